/*
 * The methods TripleTapDetector calls; it forwards the gesture events and the confirmed tap counts
 * here.
 */
package co.`milavia`.bricks.extras.view

import android.view.MotionEvent

/**
 * Handles nothing: every callback reports not consumed, so subclasses override only what they
 * need.
 */
abstract class SimpleTapGestureListener : OnTapGestureListener {

    /**
     * TripleTapDetector.onTouchEvent returns this result for a down event, so only an override
     * that returns true reports the press as handled.
     */
    override fun onDown(e: MotionEvent?): Boolean = false

    override fun onShowPress(e: MotionEvent?) = Unit

    /**
     * The detector ORs this with its attached flag, so a tap still counts as handled while it is
     * attached.
     */
    override fun onSingleTapUp(e: MotionEvent?): Boolean = false

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean = false

    override fun onLongPress(e: MotionEvent?) = Unit

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean = false

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean = false

    override fun onDoubleTapConfirmed(e: MotionEvent?): Boolean = false

    override fun onTripleTapConfirmed(e: MotionEvent?): Boolean = false
}
