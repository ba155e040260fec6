/*
 * Forwards each layout-change callback unchanged, with all nine arguments in the same order, to
 * the listener given at construction, adding no filtering or state of its own.
 */
package view.listeners

import android.view.View

/**
 * Passes every layout change on to the wrapped listener.
 */
class LayoutChangeListenerWrapper(
    private val listener: View.OnLayoutChangeListener
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        listener.onLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }
}
