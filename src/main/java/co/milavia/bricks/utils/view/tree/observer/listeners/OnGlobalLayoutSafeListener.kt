/*
 * Global-layout listener that registers itself on construction through the base class, calls
 * changed after each layout pass, and, when oneShot is true, unregisters after the first call.
 */
package co.`milavia`.bricks.utils.view.tree.observer.listeners

import android.view.View
import android.view.ViewTreeObserver

class OnGlobalLayoutSafeListener(
    view: View,
    private val oneShot: Boolean,
    private val changed: () -> Unit
) : BaseViewTreeObserverSafeListener(view),
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun addListenerTo(observer: ViewTreeObserver) {
        observer.addOnGlobalLayoutListener(this)
    }

    override fun removeListenerFrom(observer: ViewTreeObserver) {
        observer.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        changed()
        if (oneShot) removeListener()
    }
}
