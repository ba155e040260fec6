package co.`milavia`.bricks.utils.view

import android.view.View

/**
 * Layout change listener for callers that only need to know which view was laid out.
 */
abstract class OnLayoutChangeListenerAdapter : View.OnLayoutChangeListener {

    abstract fun onLayoutChange(view: View)

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        onLayoutChange(v)
    }
}
