/*
 * Renders a full-screen notification inside FullscreenNotificationActivity. readNotificationData
 * copies the payload's message and context data into fields, with fallbacks, and findViews caches
 * the layout's views. bindAll then paints those views from the fields, once on create and again on
 * each new intent. The hasCloseButton flag picks between two layouts: a tinted exit button with a
 * large subtitle, or a title, a subtitle and a dismiss button. loadImage fetches imageUrl with
 * Glide into the collage view and switches the progress and error views from the result, while
 * click handlers report a dismiss or a click to actionTracker before closing or opening the
 * action.
 */
package notifications.fullscreen.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import com.gnext.x.R

import mobi.garlavel.notifications.NotificationMessage
import mobi.garlavel.notifications.fullscreen.FullscreenNotificationActivity
import mobi.garlavel.view.CropHeightImageView

import notificationview.BaseNotificationView
import notificationview.ImageTransformation

import colorutils.parseColor
import colorutils.withAlpha

@Suppress("TooManyFunctions")
class FullscreenNotificationView(private val activity: FullscreenNotificationActivity) : BaseNotificationView(activity) {
    /**
     * Cached view references, set by findViews and cleared by releaseViews. Nearly every use goes
     * through ?., so binding before findViews or after releaseViews does nothing; loadImage is the
     * exception, since it needs collageView.
     */
    private var rootView: ConstraintLayout? = null
    private var iconView: ImageView? = null
    private var exitButton: ImageButton? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var bigSubtitleView: TextView? = null
    private var collageView: CropHeightImageView? = null
    private var errorImageView: ImageView? = null
    private var dismissButton: Button? = null
    private var seeMoreButton: Button? = null
    private var progressView: View? = null

    private var imageUrl: String? = null
    private var title: String = ""
    private var subtitle: String = ""

    /**
     * Defaults that stay in place until readNotificationData overwrites them; bindAll reads
     * whatever these hold at that moment.
     */
    private var backgroundColor = Color.BLACK
    private var textColor = Color.WHITE
    private var exitButtonColor = ContextCompat.getColor(activity, R.color.white_alpha30)
    private var buttonText = activity.resources.getString(R.string.fullscreen_notification_see_more)
    private var hasCloseButton = false

    override fun unbindListeners() {
        // Clears every handler that bindClickListeners sets, plus progressView's, so the views
        // stop holding lambdas that capture this object.
        exitButton?.setOnClickListener(null)
        collageView?.setOnClickListener(null)
        errorImageView?.setOnClickListener(null)
        dismissButton?.setOnClickListener(null)
        seeMoreButton?.setOnClickListener(null)
        progressView?.setOnClickListener(null)
    }

    override fun releaseViews() {
        // Dropping the references lets the views be collected; the base release runs last, after
        // this class's own fields are cleared.
        rootView = null
        iconView = null
        exitButton = null
        titleView = null
        subtitleView = null
        bigSubtitleView = null
        collageView = null
        errorImageView = null
        dismissButton = null
        seeMoreButton = null
        progressView = null
        super.releaseViews()
    }

    override fun readNotificationData() {
        // Every step tolerates null: a missing payload, contextData or message leaves empty texts,
        // a null imageUrl, and the default colors and button text.
        val notificationData = getPayload()
        val extendedParams = notificationData?.contextData
        val backgroundColorStr = extendedParams?.fullscreenColor
        val textColorStr = extendedParams?.fullscreenColorText
        val hasCloseButtonBool = extendedParams?.fullscreenHasCloseButton
        val buttonTextStr = extendedParams?.fullscreenButtonText
        val notificationMessage: NotificationMessage? = notificationData?.message
        imageUrl = notificationMessage?.imageUrl
        title = notificationMessage?.title.orEmpty()
        subtitle = notificationMessage?.subtitle.orEmpty()
        // When parseColor returns null, for example because fullscreenColor is absent, the
        // background falls back to Color.BLACK.
        backgroundColor = parseColor(backgroundColorStr) ?: Color.BLACK
        textColor = parseColor(textColorStr) ?: Color.WHITE
        // The exit tint is derived from textColor, so it follows the payload's text color. With no
        // fullscreenColorText it is white at EXIT_BUTTON_COLOR_ALPHA.
        exitButtonColor = textColor.withAlpha(EXIT_BUTTON_COLOR_ALPHA)
        hasCloseButton = hasCloseButtonBool ?: false
        buttonText = buttonTextStr ?: activity.resources.getString(R.string.fullscreen_notification_see_more)
    }

    override fun findViews() {
        rootView = activity.findViewById(R.id.rootView)
        iconView = activity.findViewById(R.id.iconImageView)
        exitButton = activity.findViewById(R.id.imageButtonExit)
        titleView = activity.findViewById(R.id.titleTextView)
        subtitleView = activity.findViewById(R.id.textViewTitle)
        bigSubtitleView = activity.findViewById(R.id.bigSubtitleTextView)
        collageView = activity.findViewById(R.id.imageViewCollage)
        errorImageView = activity.findViewById(R.id.imageViewError)
        dismissButton = activity.findViewById(R.id.dismissButton)
        seeMoreButton = activity.findViewById(R.id.buttonSeeMore)
        progressView = activity.findViewById(R.id.progressBar)
    }

    override fun loadImage() {
        // The listener only toggles the error and progress views; the bitmap itself goes through
        // showBitmap and the Glide target.
        val requestListener = object : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                showBitmap(resource)
                errorImageView?.visibility = View.GONE
                progressView?.visibility = View.GONE
                // Returning false lets Glide carry on and deliver the result to the collageView
                // target as usual.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                // The error image stays clickable, so the action can still be opened when the
                // image fails to load.
                errorImageView?.visibility = View.VISIBLE
                progressView?.visibility = View.GONE
                return false
            }
        }

        Glide
            .with(activity)
            .asBitmap()
            .load(imageUrl)
            .listener(requestListener)
            .transform(ImageTransformation())
            .into(collageView!!)
    }

    override fun bindClickListeners() {
        exitButton?.setOnClickListener {
            // Exit and dismiss both record a dismiss before finishing; the other three views
            // record a click and open the action.
            actionTracker.trackDismiss(getPayload()?.message)
            finish()
        }
        dismissButton?.setOnClickListener {
            actionTracker.trackDismiss(getPayload()?.message)
            finish()
        }
        seeMoreButton?.setOnClickListener {
            actionTracker.trackClick(getPayload()?.message)
            openAction()
        }
        collageView?.setOnClickListener {
            actionTracker.trackClick(getPayload()?.message)
            openAction()
        }
        errorImageView?.setOnClickListener {
            actionTracker.trackClick(getPayload()?.message)
            openAction()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binding follows super.onCreate, and the shown event is reported once per creation.
        super.onCreate(savedInstanceState)
        bindAll()
        actionTracker.trackShown(getPayload()?.message)
    }

    override fun onNewIntent(intent: Intent) {
        // A new intent repaints the same views and reports shown again, so each delivered intent
        // counts as its own impression.
        super.onNewIntent(intent)
        bindAll()
        actionTracker.trackShown(getPayload()?.message)
    }

    /**
     * Each step touches its own set of views, so the order of these calls does not affect the
     * result.
     */
    private fun bindAll() {
        bindBackground()
        bindTexts()
        bindDismissButton()
        bindSeeMoreButton()
    }

    private fun bindTexts() {
        // Close-button mode: the exit button replaces the dismiss button, the title is hidden, and
        // the subtitle moves to the large view.
        if (hasCloseButton) {
            exitButton?.visibility = View.VISIBLE
            exitButton?.setColorFilter(exitButtonColor)
            // INVISIBLE keeps the title's space in the layout, while GONE removes the small
            // subtitle entirely.
            titleView?.visibility = View.INVISIBLE
            subtitleView?.visibility = View.GONE
            // A blank text leaves its view's visibility as the layout or an earlier bind set it.
            if (subtitle.isNotBlank()) {
                bigSubtitleView?.apply {
                    text = subtitle
                    setTextColor(textColor)
                    visibility = View.VISIBLE
                }
            }
        } else {
            exitButton?.visibility = View.GONE
            if (title.isNotBlank()) {
                titleView?.apply {
                    text = title
                    setTextColor(textColor)
                    visibility = View.VISIBLE
                }
            }
            if (subtitle.isNotBlank()) {
                subtitleView?.apply {
                    text = subtitle
                    setTextColor(textColor)
                    visibility = View.VISIBLE
                }
            }

            bigSubtitleView?.visibility = View.GONE
        }

        // The icon is shown in both modes.
        iconView?.visibility = View.VISIBLE
    }

    private fun bindBackground() {
        rootView?.setBackgroundColor(backgroundColor)
    }

    private fun bindDismissButton() {
        dismissButton?.apply {
            // Without the close button this is the only dismiss control, and it takes the
            // payload's text color.
            if (hasCloseButton) {
                visibility = View.GONE
            } else {
                setTextColor(textColor)
                visibility = View.VISIBLE
            }
        }
    }

    private fun bindSeeMoreButton() {
        seeMoreButton?.run {
            // The cast assumes the button's parent is a ConstraintLayout, and assigning
            // layoutParams back applies the new height. Close-button mode uses the default height;
            // the other mode uses the small one.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    height = if (hasCloseButton) {
                        resources.getDimensionPixelSize(R.dimen.fullscreen_notification_2_button_height_default)
                    } else {
                        resources.getDimensionPixelSize(R.dimen.fullscreen_notification_2_button_height_small)
                    }
                }
            // buttonText holds the payload's fullscreenButtonText, or the see-more string resource
            // when that is absent.
            text = buttonText
        }
    }

    companion object {
        /**
         * Alpha fraction passed to withAlpha to tint the exit button.
         */
        private const val EXIT_BUTTON_COLOR_ALPHA = 0.3f
    }
}
