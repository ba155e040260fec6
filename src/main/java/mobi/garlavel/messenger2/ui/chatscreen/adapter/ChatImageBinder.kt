package mobi.garlavel.messenger2.ui.chatscreen.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger.ui.utils.ImageLoaderUtils
import mobi.garlavel.messenger.ui.utils.Size
import mobi.garlavel.util.AnimationUtils

@FragmentScope
class ChatImageBinder @Inject constructor(
    private val fragment: Fragment
) {

    /**
     * Shared by both public loaders. The listener sets the bitmap and toggles ivContentType
     * itself, so callers must pass the badge view that belongs to the same item as ivThumb.
     */
    private fun loadWithListener(
        imageUrl: String,
        ivThumb: ImageView,
        ivContentType: ImageView,
        needBlur: Boolean,
        size: Size,
        onSuccess: () -> Unit,
        onError: (e: Throwable?) -> Unit
    ) {
        // Made visible before the request so that both the fade-in and the error state show up in
        // it.
        ivThumb.visibility = View.VISIBLE

        val listener = object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                showError(ivThumb, ivContentType)
                onError(e)
                // Returning false lets Glide still pass the failure on to its target.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any,
                target: Target<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                AnimationUtils.animateFadeIn(ivThumb)
                ivThumb.setImageBitmap(resource)

                // Do not show any hints/badges over the blur image
                ViewUtils.setViewVisibility(ivContentType, isVisible = !needBlur)
                onSuccess()
                // Returning false lets Glide also deliver the bitmap to its target after this
                // listener has set it.
                return false
            }
        }

        if (needBlur) {
            ImageLoaderUtils.loadBluredImage(fragment.context!!, imageUrl, size, ivThumb, listener, true)
        } else {
            ImageLoaderUtils.loadImage(fragment.context!!, imageUrl, size, ivThumb, listener)
        }
    }

    /**
     * Loads image, replaces it with blur
     *
     * @param url - url of a thumbnail
     * @param imageView - view to populate with thumb
     * @param contentType - view to hide in case of success and show in case of failure
     * @param size - image size for load
     * @param onSuccess - callback to execute when glide load is successfully finished
     * @param onError - callback to execute when glide load is failed
     */
    fun loadBlurredThumbnail(
        url: String,
        imageView: ImageView,
        contentType: ImageView,
        size: Size = Size(useWidth = -1, useHeight = -1),
        onSuccess: () -> Unit = {},
        onError: (e: Throwable?) -> Unit = {}
    ) {
        loadWithListener(url, imageView, contentType, true, size, onSuccess, onError)
    }

    fun loadThumbnail(
        url: String,
        imageView: ImageView,
        contentType: ImageView,
        size: Size = Size(useWidth = -1, useHeight = -1),
        onSuccess: () -> Unit = {},
        onError: (e: Throwable?) -> Unit = {}
    ) {
        loadWithListener(url, imageView, contentType, false, size, onSuccess, onError)
    }

    /**
     * Clears any previous thumbnail and fixes the view at 320 by 320. This gives the error icon,
     * shown in the content-type badge slot, a stable box whatever size the last bind left.
     */
    fun showError(imageView: ImageView, contentType: ImageView) {
        imageView.setImageDrawable(null)
        ViewUtils.resizeView(320, 320, imageView)
        contentType.setImageResource(R.drawable.error)
        contentType.visibility = View.VISIBLE
    }

    companion object
}
