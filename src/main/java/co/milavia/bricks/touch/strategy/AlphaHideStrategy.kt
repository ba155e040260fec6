package co.`milavia`.bricks.touch.strategy

import android.view.View

/**
 * Hides the view by making it fully transparent; it stays visible for layout and drawing.
 */
object AlphaHideStrategy : HideStrategy {
    override fun hide(view: View) {
        view.alpha = 0f
    }

    override fun show(view: View) {
        view.alpha = 1f
    }
}
