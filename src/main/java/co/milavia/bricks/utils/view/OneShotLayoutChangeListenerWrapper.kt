package co.`milavia`.bricks.utils.view

import android.view.View

/**
 * Wraps the listener so it runs on the first layout change only: the wrapper removes itself from
 * the view before calling it.
 */
fun View.OnLayoutChangeListener.oneShot(): View.OnLayoutChangeListener =
    OneShotLayoutChangeListenerWrapper(this)

private class OneShotLayoutChangeListenerWrapper(
    private val listener: View.OnLayoutChangeListener
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        listener.onLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }
}
