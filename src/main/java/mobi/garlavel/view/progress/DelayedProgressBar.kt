package mobi.garlavel.view.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/**
 * A progress bar whose visibility can be changed later instead of at once: after a delay (so a
 * short load never flashes the bar), or when the owner says so (a bar asked to show while its
 * screen is not on view waits for usePostponed). A change made at once cancels any delayed or
 * postponed one. The visibility callback hears every change that is applied.
 */
open class DelayedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    fun interface VisibilityCallback {
        fun progressBarVisibilityChanged(visibility: Int)
    }

    private var visibilityCallback: VisibilityCallback? = null

    private var pendingVisibility: Int? = null

    private var postponedVisible = false

    private val applyPendingVisibility = Runnable {
        pendingVisibility?.let {
            pendingVisibility = null
            applyVisibility(it)
        }
    }

    fun setVisibilityCallback(callback: VisibilityCallback?) {
        visibilityCallback = callback
    }

    override fun setVisibility(visibility: Int) {
        cancelPending()
        applyVisibility(visibility)
    }

    /**
     * Applies the visibility after delayMillis; 0 applies it at once. A later change replaces it.
     */
    fun setVisibilityWithDelay(visibility: Int, delayMillis: Long) {
        if (delayMillis <= 0L) {
            setVisibility(visibility)
            return
        }
        cancelPending()
        pendingVisibility = visibility
        postDelayed(applyPendingVisibility, delayMillis)
    }

    /**
     * Remembers that the bar is to be shown; it shows on the next usePostponed call.
     */
    fun postponeSetVisible() {
        cancelPending()
        postponedVisible = true
    }

    /**
     * Shows the bar if showing it was postponed; does nothing otherwise.
     */
    fun usePostponed() {
        if (postponedVisible) {
            setVisibility(View.VISIBLE)
        }
    }

    /**
     * Hides the bar after delayMillis, fading it out over fadeDurationMillis (0 hides it at once).
     */
    fun hide(fadeDurationMillis: Int, delayMillis: Long) {
        cancelPending()
        if (fadeDurationMillis <= 0) {
            setVisibilityWithDelay(View.GONE, delayMillis)
            return
        }
        animate()
            .alpha(0f)
            .setStartDelay(delayMillis)
            .setDuration(fadeDurationMillis.toLong())
            .withEndAction {
                setVisibility(View.GONE)
                alpha = 1f
            }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(applyPendingVisibility)
        pendingVisibility = null
        super.onDetachedFromWindow()
    }

    private fun cancelPending() {
        postponedVisible = false
        pendingVisibility = null
        removeCallbacks(applyPendingVisibility)
        animate().cancel()
        alpha = 1f
    }

    private fun applyVisibility(visibility: Int) {
        val changed = getVisibility() != visibility
        super.setVisibility(visibility)
        if (changed) {
            visibilityCallback?.progressBarVisibilityChanged(visibility)
        }
    }
}
