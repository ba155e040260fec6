package co.`milavia`.bricks.touch.container

import android.view.ViewGroup

/**
 * Gives the window decor that the zoomed copy of a view is added to; null when there is none.
 */
interface TargetContainer {
    fun getDecorView(): ViewGroup?
}
