/*
 * A touch-event predicate that passes the first UP or CANCEL after each DOWN. It then rejects
 * every later event until the next DOWN resets it.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import android.view.MotionEvent

class MotionEventFilter : (MotionEvent) -> Boolean {

    private var upHandled = false

    override fun invoke(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                upHandled = false
                true
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                if (upHandled) {
                    false
                } else {
                    upHandled = true
                    true
                }
            }
            else -> {
                // Moves and other actions pass only while the current gesture's UP or CANCEL has
                // not yet been seen.
                !upHandled
            }
        }
    }
}
