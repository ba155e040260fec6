package co.`milavia`.bricks.touch.strategy

import android.view.View

/**
 * How the target view is hidden while its zoomed copy is shown, and shown again afterwards.
 */
interface HideStrategy {
    fun hide(view: View)
    fun show(view: View)
}
