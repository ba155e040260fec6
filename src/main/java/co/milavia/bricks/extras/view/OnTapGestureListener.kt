package co.`milavia`.bricks.extras.view

import android.view.MotionEvent

/**
 * The gesture callbacks of [TripleTapDetector]: the plain gesture events, and single, double and
 * triple taps once the tap count is known.
 */
interface OnTapGestureListener {

    fun onDown(e: MotionEvent?): Boolean

    fun onShowPress(e: MotionEvent?)

    fun onSingleTapUp(e: MotionEvent?): Boolean

    fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean

    fun onLongPress(e: MotionEvent?)

    fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean

    fun onSingleTapConfirmed(e: MotionEvent?): Boolean

    fun onDoubleTapConfirmed(e: MotionEvent?): Boolean

    fun onTripleTapConfirmed(e: MotionEvent?): Boolean
}
