/*
 * Callback contract for passing raw MotionEvent touch events to a listener.
 */
package ui.click

import android.view.MotionEvent

interface TouchEventListener {
    fun onTouchEvent(event: MotionEvent)
}
