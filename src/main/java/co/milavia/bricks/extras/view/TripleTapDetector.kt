package co.`milavia`.bricks.extras.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * Counts taps that follow each other within the double tap timeout and reports them as a single,
 * double or triple tap once the count is known: a third tap is reported at once, one or two taps
 * when the timeout passes without another tap. The other gesture events are passed on as they
 * come. Between [onAttached] and [onDetached] the detector may hold pending tap callbacks.
 */
class TripleTapDetector(context: Context, private val listener: OnTapGestureListener) {

    private val tapTimeout = ViewConfiguration.getDoubleTapTimeout().toLong()
    private val handler = Handler(Looper.getMainLooper())
    private val gestureDetector = GestureDetector(context, GestureForwarder())
    private var attached = false
    private var tapCount = 0
    private var lastTapEvent: MotionEvent? = null

    private val confirmTaps = Runnable { confirm() }

    init {
        // Double taps are counted here, not by the platform detector.
        gestureDetector.setOnDoubleTapListener(null)
        gestureDetector.setIsLongpressEnabled(true)
    }

    fun onAttached() {
        attached = true
    }

    fun onDetached() {
        attached = false
        reset()
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = gestureDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_CANCEL && tapCount > 0) reset()
        return handled
    }

    private fun onTap(event: MotionEvent) {
        if (!attached) return
        tapCount++
        lastTapEvent?.recycle()
        lastTapEvent = MotionEvent.obtain(event)
        handler.removeCallbacks(confirmTaps)
        if (tapCount >= TRIPLE) {
            confirm()
        } else {
            handler.postDelayed(confirmTaps, tapTimeout)
        }
    }

    private fun confirm() {
        val event = lastTapEvent
        when (tapCount) {
            0 -> Unit
            1 -> listener.onSingleTapConfirmed(event)
            2 -> listener.onDoubleTapConfirmed(event)
            else -> listener.onTripleTapConfirmed(event)
        }
        reset()
    }

    private fun reset() {
        handler.removeCallbacks(confirmTaps)
        tapCount = 0
        lastTapEvent?.recycle()
        lastTapEvent = null
    }

    private inner class GestureForwarder : GestureDetector.OnGestureListener {

        override fun onDown(e: MotionEvent): Boolean {
            // A new press holds back the pending confirmation until it is known to be a tap.
            handler.removeCallbacks(confirmTaps)
            return listener.onDown(e)
        }

        override fun onShowPress(e: MotionEvent) = listener.onShowPress(e)

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onTap(e)
            return listener.onSingleTapUp(e) || attached
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            reset()
            return listener.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onLongPress(e: MotionEvent) {
            reset()
            listener.onLongPress(e)
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            reset()
            return listener.onFling(e1, e2, velocityX, velocityY)
        }
    }

    private companion object {
        const val TRIPLE = 3
    }
}
