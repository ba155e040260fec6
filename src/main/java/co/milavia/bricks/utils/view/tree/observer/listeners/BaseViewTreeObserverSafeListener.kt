/*
 * Registers a ViewTreeObserver listener on construction and copes with the observer being
 * replaced. The constructor stores the view's current observer, watches attach state and calls
 * addListenerTo; each attach refreshes the stored observer, and detaching runs removeListener,
 * which also stops watching attach state.
 */
package co.`milavia`.bricks.utils.view.tree.observer.listeners

import android.view.View
import android.view.ViewTreeObserver

abstract class BaseViewTreeObserverSafeListener protected constructor(view: View) {
    private val targetView: View = view
    private var treeObserver: ViewTreeObserver
    private val attachStateListener: View.OnAttachStateChangeListener =
        object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                treeObserver = v.viewTreeObserver
            }

            override fun onViewDetachedFromWindow(v: View) {
                removeListener()
            }
        }

    protected abstract fun addListenerTo(observer: ViewTreeObserver)
    protected abstract fun removeListenerFrom(observer: ViewTreeObserver)

    fun removeListener() {
        // A dead observer can no longer be used, so removal falls back to the view's current
        // observer.
        if (treeObserver.isAlive) {
            removeListenerFrom(treeObserver)
        } else {
            removeListenerFrom(targetView.viewTreeObserver)
        }
        targetView.removeOnAttachStateChangeListener(attachStateListener)
    }

    init {
        treeObserver = view.viewTreeObserver
        view.addOnAttachStateChangeListener(attachStateListener)
        addListenerTo(treeObserver)
    }
}
