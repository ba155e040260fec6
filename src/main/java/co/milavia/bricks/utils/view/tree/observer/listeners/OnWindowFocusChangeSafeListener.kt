/*
 * Window-focus listener that registers on construction through the base class and forwards each
 * focus change to changed, true when the window gains focus. It stays registered until
 * removeListener is called or the view detaches.
 */
package co.`milavia`.bricks.utils.view.tree.observer.listeners

import android.view.View
import android.view.ViewTreeObserver

/**
 * Analog of
 * {@link android.view.ViewTreeObserver.OnWindowFocusChangeListener}
 */
class OnWindowFocusChangeSafeListener(
    view: View,
    private val changed: (Boolean) -> Unit
) : BaseViewTreeObserverSafeListener(view),
    ViewTreeObserver.OnWindowFocusChangeListener {

    override fun addListenerTo(observer: ViewTreeObserver) {
        observer.addOnWindowFocusChangeListener(this)
    }

    override fun removeListenerFrom(observer: ViewTreeObserver) {
        observer.removeOnWindowFocusChangeListener(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        changed(hasFocus)
    }
}
