/*
 * Gives default implementations of the tap gesture callbacks: each Boolean callback returns false,
 * meaning not handled, and each Unit one does nothing. Implementers such as CompositeTouchListener
 * override only the gestures they handle.
 */
package co.`milavia`.bricks.touch.listener

import android.view.MotionEvent
import co.`milavia`.bricks.extras.view.OnTapGestureListener

interface SimpleOnTapGestureListener : OnTapGestureListener {

    override fun onDoubleTapConfirmed(e: MotionEvent?) = false

    override fun onDown(e: MotionEvent?) = false

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float) = false

    override fun onLongPress(e: MotionEvent?) = Unit

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) = false

    override fun onShowPress(e: MotionEvent?) = Unit

    override fun onSingleTapConfirmed(e: MotionEvent?) = false

    override fun onSingleTapUp(e: MotionEvent?) = false

    override fun onTripleTapConfirmed(e: MotionEvent?) = false
}
