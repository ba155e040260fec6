package view.listeners

import android.view.View

/**
 * Wraps the receiver listener in a new LayoutChangeListenerWrapper on every call.
 */
fun View.OnLayoutChangeListener.wrapLayoutChangeListener(): View.OnLayoutChangeListener {
    return LayoutChangeListenerWrapper(this)
}
