package co.`milavia`.bricks.touch.strategy

import android.view.View

/**
 * Hides the view with INVISIBLE, so it keeps its place in the layout.
 */
object VisibilityHideStrategy : HideStrategy {
    override fun hide(view: View) {
        view.visibility = View.INVISIBLE
    }

    override fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
