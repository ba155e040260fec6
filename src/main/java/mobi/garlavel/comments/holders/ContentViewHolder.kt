/*
 * Wraps a ViewStub holding a media block: an image, a play icon, a delayed progress bar, and a
 * reload icon with its background. The stub is inflated only when one of the getters is first
 * called. The click, long-click and reload setters only store their listeners, which are attached
 * during that inflation, so a listener must be set before the first getter call to take effect.
 * Hiding is skipped entirely while the stub is still uninflated.
 */
package mobi.garlavel.comments.holders

import android.view.View
import android.view.ViewStub
import android.widget.ImageView

import co.`milavia`.bricks.extras.utils.ViewUtils

import mobi.garlavel.R
import mobi.garlavel.view.progress.DelayedProgressBar

class ContentViewHolder(private val contentViewStub: ViewStub) {

    /**
     * Guards the single inflation, because a ViewStub can be inflated only once and a second
     * inflate would fail.
     */
    var init: Boolean = false

    private var contentLayout: View? = null
    private var contentView: ImageView? = null
    private var playView: ImageView? = null
    private var progressBarView: DelayedProgressBar? = null
    private var reloadIconBackgroundView: View? = null
    private var reloadIconImageView: View? = null
    private var clickListener: View.OnClickListener? = null
    private var reloadClickListener: View.OnClickListener? = null
    private var longClickListener: View.OnLongClickListener? = null

    // Inflates the stub lazily on first access and applies the listeners set so far
    private fun inflateContent() {
        if (init) {
            return
        }
        val container = contentViewStub.inflate()
        contentView = container.findViewById(R.id.meme)
        playView = container.findViewById(R.id.play)
        progressBarView = container.findViewById(R.id.progressBar)
        reloadIconImageView = container.findViewById(R.id.reloadAttachmentContent)
        reloadIconBackgroundView = container.findViewById(R.id.reloadAttachmentContentBackground)
        contentLayout = container
        init = true
        if (clickListener != null) {
            contentLayout!!.setOnClickListener(clickListener)
        }
        if (longClickListener != null) {
            contentLayout!!.setOnLongClickListener(longClickListener)
        }
        if (reloadClickListener != null) {
            // The same reload listener goes on both the icon and its background, so a tap on
            // either one triggers it.
            reloadIconImageView!!.setOnClickListener(reloadClickListener)
            reloadIconBackgroundView!!.setOnClickListener(reloadClickListener)
        }
    }

    /**
     * Each getter forces inflation first. Afterwards it returns null only if the inflated layout
     * lacks the id that was looked up.
     */
    fun getContentLayout(): View? {
        inflateContent()
        return contentLayout
    }

    fun getContentView(): ImageView? {
        inflateContent()
        return contentView
    }

    fun getPlayView(): ImageView? {
        inflateContent()
        return playView
    }

    fun getProgressBarView(): DelayedProgressBar? {
        inflateContent()
        return progressBarView
    }

    fun getReloadIconImageView(): View? {
        inflateContent()
        return reloadIconImageView
    }

    fun getReloadIconBackgroundView(): View? {
        inflateContent()
        return reloadIconBackgroundView
    }

    fun setOnClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }

    fun setOnLongClickListener(listener: View.OnLongClickListener) {
        longClickListener = listener
    }

    fun setOnReloadContentClickListener(listener: View.OnClickListener) {
        reloadClickListener = listener
    }

    fun hideContent() {
        // Before inflation there is nothing on screen to hide, so returning here keeps the stub
        // uninflated instead of inflating it just to hide it.
        if (!init) {
            return
        }
        ViewUtils.setViewVisibility(contentLayout, false)
    }
}
