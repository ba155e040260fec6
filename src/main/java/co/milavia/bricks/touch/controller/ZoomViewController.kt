package co.`milavia`.bricks.touch.controller

import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.AccelerateDecelerateInterpolator
import co.`milavia`.bricks.touch.config.TouchConfig
import co.`milavia`.bricks.touch.container.TargetContainer
import co.`milavia`.bricks.touch.listener.ZoomListener
import co.`milavia`.bricks.touch.utils.ColorUtils
import co.`milavia`.bricks.touch.utils.MotionUtils
import co.`milavia`.bricks.touch.utils.ViewUtils
import co.`milavia`.bricks.touch.view.ZoomingViewWrapper
import kotlin.math.max
import kotlin.math.min

class ZoomViewController(
        private val targetContainer: TargetContainer,
        private val targetView: View,
        private val config: TouchConfig,
        private val zoomListener: ZoomListener) {
    companion object {
        private const val MIN_SCALE_FACTOR = 1.0f
    }

    private var backgroundView: View? = null
    private var zoomingView: View? = null
    private val currentMiddle = PointF()
    private val startMiddle = PointF()
    private var viewOrigin = Point()
    private var zoomScale = 1f


    /**
     * IDLE goes to POINTER_DOWN on the first pointer, then to ZOOMING on the second. ZOOM_ENDED
     * lasts until the return animation finishes.
     */
    private enum class ZoomState {
        IDLE, POINTER_DOWN, ZOOMING, ZOOM_ENDED
    }

    private var state = ZoomState.IDLE

    private fun attachToDecorView(view: View) {
        targetContainer.getDecorView()?.addView(view)
    }

    private fun disallowInterceptRecursively(parent: ViewParent) {
        parent.requestDisallowInterceptTouchEvent(true)
        if (parent.parent != null) disallowInterceptRecursively(parent.parent)
    }

    private fun animateBackToOrigin() {
        val nnZoomedView = zoomingView ?: return
        // Set before animating so touches are ignored until finishZoom runs.
        state = ZoomState.ZOOM_ENDED
        nnZoomedView.animate()
                .x(viewOrigin.x.toFloat())
                .y(viewOrigin.y.toFloat())
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction {
                    finishZoom()
                }.start()
    }

    private fun onPointerDown(event: MotionEvent) {
        when (state) {
            ZoomState.IDLE -> state = ZoomState.POINTER_DOWN
            ZoomState.POINTER_DOWN -> {
                state = ZoomState.ZOOMING
                MotionUtils.takeTwoPointerMiddle(startMiddle, event)
                startZooming(targetView)
            }
            else -> {
            }
        }
    }

    /**
     * Moves the copy by the pointer middle's offset from the start. Example: start middle
     * (100,200), current (130,190) and origin (10,50) place the view at (40,40).
     */
    private fun moveZoomingView(event: MotionEvent) {
        if (state == ZoomState.ZOOMING) {
            MotionUtils.takeTwoPointerMiddle(currentMiddle, event)
            currentMiddle.x -= startMiddle.x
            currentMiddle.y -= startMiddle.y
            currentMiddle.x += viewOrigin.x
            currentMiddle.y += viewOrigin.y
            zoomingView?.x = currentMiddle.x
            zoomingView?.y = currentMiddle.y
        }
    }

    private fun onPointerUp() {
        when (state) {
            // Lifting the only pointer before a second one arrives cancels the gesture.
            ZoomState.POINTER_DOWN -> state = ZoomState.IDLE
            ZoomState.ZOOMING -> animateBackToOrigin()
            else -> {}
        }
    }

    private fun updateBackgroundColor(newScale: Float) {
        val newBackgroundAlpha = ColorUtils.getColorForScale(newScale, config.maxZoomValue, MIN_SCALE_FACTOR)
        backgroundView?.setBackgroundColor(newBackgroundAlpha)
    }

    private fun finishZoom() {
        // Relies on startZooming having attached both views. The background view is kept for
        // reuse.
        detachFromDecorView(backgroundView!!)
        detachFromDecorView(zoomingView!!)
        config.targetViewHideStrategy.show(targetView)
        zoomingView = null
        resetPoint(currentMiddle)
        resetPoint(startMiddle)
        state = ZoomState.IDLE
        //Notify listener
        zoomListener.onViewEndedZooming(targetView)
    }

    private fun detachFromDecorView(view: View) {
        targetContainer.getDecorView()?.removeView(view)
    }

    private fun resetPoint(point: PointF) {
        // Sets both x and y to 0.
        point[0f] = 0f
    }

    private fun startZooming(view: View) {
        //take target view origin coordinates
        viewOrigin = ViewUtils.getViewAbsoluteCords(view)
        //create wrapper for target view to make it zoomable
        val mZoomingViewWrapper = ZoomingViewWrapper(view)
        //set background color
        mZoomingViewWrapper.setBackgroundColor(Color.BLACK)
        //set size to current view size
        mZoomingViewWrapper.layoutParams = ViewGroup.LayoutParams(view.width, view.height)
        //translate new view to target view position
        mZoomingViewWrapper.x = viewOrigin.x.toFloat()
        mZoomingViewWrapper.y = viewOrigin.y.toFloat()
        //set center pivot of zooming view as middle of pointers
        mZoomingViewWrapper.pivotX = startMiddle.x
        mZoomingViewWrapper.pivotY = startMiddle.y
        zoomingView = mZoomingViewWrapper
        //init background view
        if (backgroundView == null) {
            val mBackgroundView = View(view.context)
            mBackgroundView.setBackgroundResource(0)
            backgroundView = mBackgroundView
        }
        //add background view to decor of context
        attachToDecorView(backgroundView!!)
        //add zooming view to decor of context
        attachToDecorView(zoomingView!!)
        //disallow parents intercept touches
        disallowInterceptRecursively(view.parent)
        //hide target view according strategy
        config.targetViewHideStrategy.hide(view)
        //notify listener
        zoomListener.onViewStartedZooming(view)
    }

    //call this method inside onScale method of ScaleGestureDetector
    fun onScale(scaleFactor: Float): Boolean {
        //if we don't have ZoomingView, we can't make transformations
        if (zoomingView == null) return false
        //Calculate new scale
        zoomScale *= scaleFactor
        //Prevent out of min and max scale factors
        zoomScale = max(MIN_SCALE_FACTOR, min(zoomScale, config.maxZoomValue))
        //Apply new scale
        zoomingView?.scaleX = zoomScale
        zoomingView?.scaleY = zoomScale
        //update background color
        updateBackgroundColor(zoomScale)
        return true
    }

    //call this method inside onScaleBegin method of ScaleGestureDetector
    fun onScaleBegin(): Boolean {
        return zoomingView != null
    }

    //call this method inside onScaleEnd method of ScaleGestureDetector
    fun onScaleEnd() {
        // The next gesture starts from scale 1, matching the animation back to scale 1.
        zoomScale = 1f
    }

    //call this method inside onTouch method of target view
    fun onTouch(event: MotionEvent) {
        // ACTION_MASK drops the pointer index bits so pointer down and up events match.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> onPointerDown(event)
            MotionEvent.ACTION_MOVE -> moveZoomingView(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> onPointerUp()
            else -> {
            }
        }
    }
}
