/*
 * Turns raw touch events on one view into tap, long-press, double-tap, triple-tap and zoom
 * callbacks. onTouch drops events with more than two pointers. When zoom is enabled, it passes
 * each event to the scale detector, then to the triple-tap detector only while no scale is in
 * progress, and then to the zoom controller; otherwise only the triple-tap detector sees it. Both
 * detectors are given this object as their callback, and each gesture callback forwards to its
 * listener with the target view.
 */
package co.`milavia`.bricks.touch.listener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.view.ScaleGestureDetectorCompat
import co.`milavia`.bricks.extras.view.TripleTapDetector
import co.`milavia`.bricks.touch.config.TouchConfig
import co.`milavia`.bricks.touch.container.TargetContainer
import co.`milavia`.bricks.touch.controller.ZoomViewController

class CompositeTouchListener(
    private val targetContainer: TargetContainer,
    private val targetView: View,
    private val config: TouchConfig,
    private val tapListener: TapListener,
    private val longPressListener: LongPressListener,
    private val doubleTapListener: DoubleTapListener,
    private val tripleTapListener: TripleTapListener,
    private val zoomListener: ZoomListener
) : View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener, SimpleOnTapGestureListener {

    private val zoomViewController: ZoomViewController by lazy {
        ZoomViewController(targetContainer, targetView, config, zoomListener)
    }

    private val scaleGestureDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(targetView.context, this).apply {
            // Quick scale (double tap then drag) is turned off so that a double tap cannot start a
            // zoom.
            ScaleGestureDetectorCompat.setQuickScaleEnabled(this, false)
        }
    }
    private val tripleTapDetector: TripleTapDetector by lazy {
        TripleTapDetector(targetView.context, this).apply {
            // Runs once, when the lazy detector is first used.
            onAttached()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // A three-finger event (pointerCount 3 > 2) is consumed without reaching any detector or
        // the zoom controller.
        if (event.pointerCount > MAX_POINTER_COUNT) {
            return true
        }
        // Tap detection is skipped while a scale gesture is in progress.
        if (config.isZoomEnabled) {
            // Fed first so that isInProgress below already reflects this event.
            scaleGestureDetector.onTouchEvent(event)
            if (!scaleGestureDetector.isInProgress) {
                tripleTapDetector.onTouchEvent(event)
            }
            zoomViewController.onTouch(event)
        } else {
            tripleTapDetector.onTouchEvent(event)
        }

        // Returning true claims the gesture, so the view keeps receiving its later move and up
        // events.
        return true
    }

    override fun onScale(detector: ScaleGestureDetector) =
        zoomViewController.onScale(detector.scaleFactor)

    override fun onScaleBegin(detector: ScaleGestureDetector) =
        zoomViewController.onScaleBegin()

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        zoomViewController.onScaleEnd()
    }

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        tapListener.onTap(targetView)
        return true
    }

    override fun onDoubleTapConfirmed(e: MotionEvent?): Boolean {
        doubleTapListener.onDoubleTap(targetView)
        return true
    }

    override fun onTripleTapConfirmed(e: MotionEvent?): Boolean {
        tripleTapListener.onTripleTap(targetView)
        return true
    }

    override fun onLongPress(e: MotionEvent?) {
        longPressListener.onLongPress(targetView)
    }

    private companion object {
        const val MAX_POINTER_COUNT = 2
    }
}
