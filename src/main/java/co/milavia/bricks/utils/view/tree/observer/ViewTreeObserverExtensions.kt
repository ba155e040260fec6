package co.`milavia`.bricks.utils.view.tree.observer

import android.view.View
import co.`milavia`.bricks.utils.view.tree.observer.listeners.OnWindowFocusChangeSafeListener

/**
 * Calls [changed] on every window focus change of this view until the returned listener is
 * removed or the view detaches.
 */
fun View.doOnWindowFocusChange(changed: (Boolean) -> Unit): OnWindowFocusChangeSafeListener =
    OnWindowFocusChangeSafeListener(this, changed)
