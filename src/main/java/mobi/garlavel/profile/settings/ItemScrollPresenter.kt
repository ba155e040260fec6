/*
 * Scrolls a settings screen to a chosen item and then flashes that item. The host hands in its
 * NestedScrollView with attach and clears it with detach. The highlight is posted on the item 500
 * ms after the scroll starts. It brightens the item's TransitionDrawable background, asks for the
 * reverse transition right away, and later animates the item's main text colour toward blue.
 */
package mobi.garlavel.profile.settings

import android.animation.ObjectAnimator
import android.graphics.drawable.TransitionDrawable
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.view.settings.SettingsItemLayout

class ItemScrollPresenter @Inject constructor()  {

    private var nestedScrollView: NestedScrollView? = null


    /**
     * Without an attached view the scroll is skipped, but the highlight is still posted. The
     * target y is the item's bottom edge within its parent.
     */
    fun animateScrollAndHighLight(settingsItemLayout: SettingsItemLayout) {
        nestedScrollView?.smoothScrollTo(0, settingsItemLayout.bottom)
        settingsItemLayout.postDelayed({
            animateHighlight(settingsItemLayout)
        }, 500)

    }

    private fun animateHighlight(
        settingsItemLayout: SettingsItemLayout
    ) {
        // Requires the item's background to be a TransitionDrawable, or this cast throws.
        val transitionDrawable = settingsItemLayout.background as TransitionDrawable
        transitionDrawable.startTransition(DURATION_HIGHLIGHT_BRIGHT)

        // The property name resolves to the item's mainTextColor setter. The colour moves one way
        // only, from the current value to blue, and is never reset here.
        val colorAnimator = ObjectAnimator
            .ofArgb(
                settingsItemLayout,
                "mainTextColor",
                settingsItemLayout.mainTextColor,
                ContextCompat.getColor(
                    settingsItemLayout.context,
                    R.color.blue
                )
            )
            .setDuration(START_HIGHLIGHT_ANIMATION_DURATION.toLong())

        // With the 500 ms post, the colour change starts about 1000 ms after the scroll call and
        // ends near 1200 ms.
        colorAnimator.startDelay = DURATION_HIGHLIGHT_UNCHANGED_DELAY
        colorAnimator.start()

        transitionDrawable.reverseTransition(DURATION_HIGHLIGHT_DARK)
    }

    fun attach(nestedScrollView: NestedScrollView) {
        this.nestedScrollView = nestedScrollView
    }

    fun detach() {
        this.nestedScrollView = null
    }
}
