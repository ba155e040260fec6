/*
 * Lays out and starts loading the preview of a chat media message inside a row view, either from a
 * remote thumbnail described by a ChatMediaFile or from a local content URI. Both bind and
 * bindLocal size ivThumb so its longer side fits THUMBNAIL_MAX_HEIGHT while keeping the aspect
 * ratio, then hand the download to ChatImageBinder, choosing its blurred or plain loader by
 * needBlur. Wide enough blurred previews also get the hidden-content hint shown over them. Remote
 * load failures are reported to ChatAnalyticsManager, while a missing local file gets
 * ChatImageBinder's error state instead.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.emoji.widget.EmojiTextView
import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import kotlin.math.floor
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger.ui.utils.Size
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.models.ChatMediaFile
import mobi.garlavel.util.GarlaVelUtils

@FragmentScope
class ChatMediaBinder @Inject constructor(
    private val chatImageBinder: ChatImageBinder,
    private val chatAnalyticsManager: ChatAnalyticsManager
) {

    /**
     * Scales the longer side to THUMBNAIL_MAX_HEIGHT and the shorter side by the same ratio,
     * rounding down: 1560x1000 gives a ratio of 2.0 and so 780x500, while 780x1560 gives 390x780.
     * A square input takes the else branch and becomes 780x780. If either dimension is zero or
     * negative, both come back as WRAP_CONTENT, so the view sizes itself to the loaded image.
     */
    private fun calculateContentSize(contentThumbWidth: Int, contentThumbHeight: Int): ContentSize {
        var width: Int
        var height: Int

        if (contentThumbWidth > 0 && contentThumbHeight > 0) {
            if (contentThumbWidth > contentThumbHeight) {
                width = THUMBNAIL_MAX_HEIGHT
                height = floor(contentThumbHeight / (contentThumbWidth / THUMBNAIL_MAX_HEIGHT.toFloat())).toInt()
            } else {
                width = floor(contentThumbWidth / (contentThumbHeight / THUMBNAIL_MAX_HEIGHT.toFloat())).toInt()
                height = THUMBNAIL_MAX_HEIGHT
            }
        } else {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        return ContentSize(width, height)
    }

    /**
     * Only these three type strings change the badge; any other value leaves ivContentType with
     * the icon and visibility it already had.
     */
    private fun applyContentTypeIcon(contentType: String, ivContentType: ImageView) {
        when (contentType) {
            "img" -> {
                ivContentType.visibility = View.GONE
                ivContentType.setImageDrawable(null)
            }
            "gif" -> {
                ivContentType.setImageResource(R.drawable.messenger_gif_message)
                ivContentType.visibility = View.VISIBLE
            }
            "video" -> {
                ivContentType.setImageResource(R.drawable.messenger_video_message)
                ivContentType.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Binds a remote media item; content.type and content.thumb must be non-null or the assertions
     * throw before any load starts. The hint is hidden first and only re-shown further down for
     * wide blurred previews.
     */
    fun bind(contentRootView: View, content: ChatMediaFile, needBlur: Boolean) {
        contentRootView.findViewById<TextView>(R.id.tvHiddenContentHint)!!.visibility = View.GONE

        val previewSize = calculateContentSize(content.thumbWidth, content.thumbHeight)
        val width = previewSize.width
        val height = previewSize.height

        val ivThumb = contentRootView.findViewById<ImageView>(R.id.ivThumb)
        ViewUtils.resizeView(width, height, ivThumb!!)

        contentRootView.findViewById<FrameLayout>(R.id.containerContent)!!.visibility = View.VISIBLE

        val ivContentType = contentRootView.findViewById<ImageView>(R.id.ivContentType)
        applyContentTypeIcon(content.type!!, ivContentType!!)

        val previewUrl = content.thumb
        val container: FrameLayout = contentRootView.findViewById(R.id.containerContent)!!
        // The content container is enabled only while the preview is blurred.
        container.isEnabled = needBlur

        SystemClock.elapsedRealtime()

        if (needBlur) {
            // WRAP_CONTENT is a negative constant, so a preview with unknown source dimensions
            // never passes this check and never shows the hint.
            if (previewSize.width > contentRootView.context.resources.getDimensionPixelSize(R.dimen.hidden_content_hint_width)) {
                contentRootView.findViewById<TextView>(R.id.tvHiddenContentHint)!!.visibility = View.VISIBLE
            }

            // Both loaders are asked for Size(THUMBNAIL_MAX_HEIGHT) whatever size the view was
            // given; on failure analytics receives the exception's string, or null when Glide
            // supplies no exception.
            chatImageBinder.loadBlurredThumbnail(
                previewUrl!!,
                ivThumb!!,
                ivContentType!!,
                Size(THUMBNAIL_MAX_HEIGHT),
                onError = { e -> chatAnalyticsManager.trackChatMediaDownloadError(e?.toString()) }
            )
        } else {
            chatImageBinder.loadThumbnail(
                previewUrl!!,
                ivThumb!!,
                ivContentType!!,
                Size(THUMBNAIL_MAX_HEIGHT),
                onError = { e -> chatAnalyticsManager.trackChatMediaDownloadError(e?.toString()) }
            )
        }
    }

    /**
     * Shows the error container with a random emoji as its text; the content container's
     * visibility is left unchanged.
     */
    fun bindError(contentRootView: View) {
        contentRootView.findViewById<LinearLayout>(R.id.containerError)!!.visibility = View.VISIBLE
        contentRootView.findViewById<EmojiTextView>(R.id.tvFailedToLoad)!!.text = GarlaVelUtils.getRandomEmoji()
    }

    /**
     * Returns true only when a local preview load was started. False means either there is no URI,
     * which shows the error container, or the URI's content is unavailable, which shows
     * ChatImageBinder's error state inside the content container.
     */
    fun bindLocal(contentRootView: View, uri: String?, width: Int?, height: Int?, needBlur: Boolean): Boolean {
        if (uri == null) {
            bindError(contentRootView)
            return false
        }

        val isExist = UriUtils.isContentAvailable(Uri.parse(uri), contentRootView.context)
        if (!isExist) {
            contentRootView.findViewById<TextView>(R.id.tvHiddenContentHint)!!.visibility = View.GONE
            contentRootView.findViewById<FrameLayout>(R.id.containerContent)!!.visibility = View.VISIBLE

            val ivThumb: ImageView = contentRootView.findViewById(R.id.ivThumb)!!
            val ivContentType: ImageView = contentRootView.findViewById(R.id.ivContentType)!!
            chatImageBinder.showError(ivThumb, ivContentType)

            return false
        }

        // The computed size is used only when both dimensions are known; otherwise the view wraps
        // its content, which also keeps the hint check below from passing.
        val previewSize: ContentSize = if (width != null && height != null) {
            calculateContentSize(width, height)
        } else {
            ContentSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val contentWidth = previewSize.width
        val contentHeight = previewSize.height

        val ivThumb: ImageView = contentRootView.findViewById(R.id.ivThumb)!!
        ViewUtils.resizeView(contentWidth, contentHeight, ivThumb)

        contentRootView.findViewById<TextView>(R.id.tvHiddenContentHint)!!.visibility = View.GONE
        contentRootView.findViewById<FrameLayout>(R.id.containerContent)!!.visibility = View.VISIBLE

        if (needBlur) {
            if (previewSize.width > contentRootView.context.resources.getDimensionPixelSize(R.dimen.hidden_content_hint_width)) {
                contentRootView.findViewById<TextView>(R.id.tvHiddenContentHint)!!.visibility = View.VISIBLE
            }

            // Unlike bind, local loads pass no callbacks, so failures are not reported to
            // analytics, although ChatImageBinder still shows its error state.
            chatImageBinder.loadBlurredThumbnail(
                uri,
                contentRootView.findViewById(R.id.ivThumb)!!,
                contentRootView.findViewById(R.id.ivContentType)!!,
                Size(THUMBNAIL_MAX_HEIGHT)
            )
        } else {
            chatImageBinder.loadThumbnail(
                uri,
                contentRootView.findViewById(R.id.ivThumb)!!,
                contentRootView.findViewById(R.id.ivContentType)!!,
                Size(THUMBNAIL_MAX_HEIGHT)
            )
        }

        return true
    }

    companion object {
        /**
         * Caps the longer side of the preview, whether that is width or height, and is also the
         * request size passed to ChatImageBinder.
         */
        const val THUMBNAIL_MAX_HEIGHT = 780
    }
}
