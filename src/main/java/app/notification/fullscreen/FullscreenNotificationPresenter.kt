/*
 * Drives the full-screen notification activity: it reads the image URL from the payload, looks up
 * the activity's views, loads a rounded bitmap with Glide and wires buttons and images to tracked
 * close or open actions. The overridden hooks come from BaseNotificationView. loadImage needs
 * findViews to have run first, because it dereferences imageView with !!. It also needs
 * readImageUrl to have run first, or Glide is given a null URL. A shown event is tracked on create
 * and again on every new intent.
 */
package app.notification.fullscreen

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.gnext.x.R
import dimens.DpConverter
import mobi.garlavel.notifications.fullscreen.FullscreenNotificationActivity
import notificationview.BaseNotificationView
import notificationview.ImageTransformation

class FullscreenNotificationPresenter(
    private val activity: FullscreenNotificationActivity
) : BaseNotificationView(activity) {

    /**
     * The views are nullable so that onDestroyView can drop them; every use goes through ?. except
     * the Glide target.
     */
    private var imageView: ImageView? = null
    private var errorImageView: ImageView? = null
    private var dismissButton: Button? = null
    private var seeMoreButton: Button? = null
    private var progressBar: View? = null
    /**
     * Only readImageUrl sets this, and it stays null if the payload or its message is missing.
     */
    private var imageUrl: String? = null

    /**
     * Detaches the listeners that setClickListeners attaches, so a tap after teardown does
     * nothing.
     */
    override fun clearClickListeners() {
        imageView?.setOnClickListener(null)
        errorImageView?.setOnClickListener(null)
        dismissButton?.setOnClickListener(null)
        seeMoreButton?.setOnClickListener(null)
        progressBar?.setOnClickListener(null)
    }

    /**
     * The view fields are cleared before super, so the presenter holds no reference to the
     * destroyed views.
     */
    override fun onDestroyView() {
        imageView = null
        errorImageView = null
        dismissButton = null
        seeMoreButton = null
        progressBar = null
        super.onDestroyView()
    }

    public override fun readImageUrl() {
        imageUrl = payload?.message?.imageUrl
    }

    public override fun findViews() {
        imageView = activity.findViewById<ImageView>(R.id.imageFullscreen)
        errorImageView = activity.findViewById<ImageView>(R.id.imageFullscreenError)
        dismissButton = activity.findViewById<Button>(R.id.buttonDismiss)
        seeMoreButton = activity.findViewById<Button>(R.id.buttonSeeMore)
        progressBar = activity.findViewById<View>(R.id.progressBar)
    }

    public override fun loadImage() {
        // ImageTransformation runs first, then the corners are rounded with a radius of
        // CORNER_RADIUS_DP converted to pixels for this device.
        val options = RequestOptions().transform(
            ImageTransformation(),
            RoundedCorners(DpConverter.toPixels(activity.applicationContext, CORNER_RADIUS_DP))
        )
        Glide.with(activity)
            .asBitmap()
            .load(imageUrl)
            .listener(object : RequestListener<Bitmap> {
                // Both callbacks return false, so Glide carries on with its default handling of
                // the target; the callbacks only add setBitmap on success and toggle the error
                // image and the progress bar.
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    setBitmap(resource)
                    errorImageView?.visibility = View.GONE
                    progressBar?.visibility = View.GONE
                    return false
                }

                override fun onLoadFailed(
                    exception: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the error image is shown and stays clickable, so the user can
                    // still open the content.
                    errorImageView?.visibility = View.VISIBLE
                    progressBar?.visibility = View.GONE
                    return false
                }
            })
            .apply(options)
            .into(imageView!!)
    }

    override fun setClickListeners() {
        // Each click is tracked before its action runs, with the payload message, which may be
        // null.
        dismissButton?.setOnClickListener {
            actionTracker.trackDismiss(payload?.message)
            close()
        }
        seeMoreButton?.setOnClickListener {
            actionTracker.trackOpen(payload?.message)
            openContent()
        }
        imageView?.setOnClickListener {
            actionTracker.trackOpen(payload?.message)
            openContent()
        }
        errorImageView?.setOnClickListener {
            actionTracker.trackOpen(payload?.message)
            openContent()
        }
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        actionTracker.trackShown(payload?.message)
    }

    /**
     * Each new intent delivered to the activity counts as another shown event, tracked after super
     * has handled it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        actionTracker.trackShown(payload?.message)
    }

    private companion object {
        private const val CORNER_RADIUS_DP = 6
    }
}
