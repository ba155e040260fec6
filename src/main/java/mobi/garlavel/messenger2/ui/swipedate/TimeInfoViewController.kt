/*
 * Turns horizontal drags on the messages container into changes of the shared progress held by
 * ChatTimeInfoAnimationDirector. The intercept listener watches moves and claims the gesture once
 * it is mostly horizontal, past the touch slop and pointing left. After that, the touch listener
 * feeds each move's horizontal step into the progress, clamped to 0..timeViewWidth. On release,
 * the progress animates back to timeViewWidth. attach() must run before detach(), because detach
 * reads the lateinit view holder.
 */
package mobi.garlavel.messenger2.ui.swipedate

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.view.FrameLayoutEx

@FragmentScope
class TimeInfoViewController @Inject constructor(
        private val animationDirector: ChatTimeInfoAnimationDirector
) {

    private lateinit var viewHolder: TimeInfoViewHolder
    private val touchListener = TouchListener()
    private val interceptTouchListener = InterceptTouchListener()
    private val touchTracker = TouchTracker()

    fun attach(view: View) {
        viewHolder = TimeInfoViewHolder(view)

        // Progress starts at the time view's width in pixels. A leftward drag lowers it toward 0.
        animationDirector.postProgress(viewHolder.getTimeViewWidth())

        viewHolder.containerView!!.findViewById<FrameLayoutEx>(R.id.viewMessagesContainer)!!.setOnTouchListener(touchListener)
        viewHolder.containerView!!.findViewById<FrameLayoutEx>(R.id.viewMessagesContainer)!!.addOnInterceptTouchListener(interceptTouchListener)
    }

    fun detach() {
        viewHolder.containerView!!.findViewById<FrameLayoutEx>(R.id.viewMessagesContainer)!!.setOnTouchListener(null)
        viewHolder.containerView!!.findViewById<FrameLayoutEx>(R.id.viewMessagesContainer)!!.removeOnInterceptTouchListener(interceptTouchListener)
    }

    private class TimeInfoViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
        private val timeViewWidth = view.context.resources.getDimension(R.dimen.time_view_width)

        fun getTimeViewWidth(): Float {
            return timeViewWidth
        }

        fun getTouchSlop(): Int {
            return touchSlop
        }
    }

    enum class TouchType {
        IN_IDLE, IN_SCROLL
    }

    private inner class TouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return touchTracker.onTouchEvent(event)
        }
    }

    private inner class InterceptTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return touchTracker.onInterceptEvent(event)
        }
    }

    private inner class TouchTracker {
        /**
         * Bounds in degrees for isInAngleRange. The range is half-open, 135 to 225, which is
         * within 45 degrees of straight left.
         */
        private val minAngle = 135f
        private val maxAngle = 225f
        private val downPoint = PointF(-1f, -1f)
        private val currentPoint = PointF(-1f, -1f)
        /**
         * Both listeners share this state: the intercept pass sets IN_SCROLL and the touch pass
         * reads it.
         */
        private var touchType = TouchType.IN_IDLE

        private val deltaX: Float
            get() = currentPoint.x - downPoint.x

        private val deltaY: Float
            get() = currentPoint.y - downPoint.y

        private val isInAngleRange: Boolean
            get() {
                // calculate angle in atan2 system
                val atanAngle = (Math.atan2(
                        downPoint.y.toDouble() - currentPoint.y, currentPoint.x.toDouble() - downPoint.x) + Math.PI) * 180.0 / Math.PI
                // convert to Android system
                val angle = (atanAngle + 180.0) % 360.0
                // Flipping y makes this the usual math angle normalised to 0..360. For a move 10
                // px left with no vertical change, atan2(0, -10) = π gives atanAngle 360, and
                // angle is (360 + 180) % 360 = 180, which is in range.
                return angle >= minAngle && angle < maxAngle
            }

        fun onInterceptEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> setDownPoint(event.x, event.y)
                MotionEvent.ACTION_MOVE -> {
                    setCurrentPoint(event.x, event.y)
                    val deltaX = Math.abs(deltaX)
                    val deltaY = Math.abs(deltaY)
                    val isInAngleRange = isInAngleRange
                    // For example, a move of (-20, 5) with a slop of 8 claims the gesture: 20 > 5,
                    // 20 > 8 and the angle is about 166 degrees. A rightward move never claims it.
                    if (deltaX > deltaY && deltaX > viewHolder.getTouchSlop() && isInAngleRange) {
                        touchType = TouchType.IN_SCROLL
                        return true
                    }
                }
                MotionEvent.ACTION_UP -> reset()
            }

            return false
        }

        // Returns true, if event should be consumed
        fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> setDownPoint(event.x, event.y)
                MotionEvent.ACTION_MOVE -> {
                    // The delta is measured from the previous event's point, so each move scrolls
                    // only its own increment.
                    val deltaX = event.x - currentPoint.x
                    setCurrentPoint(event.x, event.y)
                    if (touchType == TouchType.IN_SCROLL) {
                        scrollBy(deltaX)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> reset()
            }

            // Consumes every event once a scroll is claimed, until ACTION_UP or ACTION_CANCEL resets it.
            return touchType != TouchType.IN_IDLE
        }

        private fun reset() {
            // Kotlin's indexed-assignment convention turns this into PointF.set(x, y), setting
            // both coordinates back to the -1 sentinel.
            downPoint[-1f] = -1f
            currentPoint[-1f] = -1f

            if (touchType == TouchType.IN_SCROLL) {
                // Only a claimed scroll animates back. The request is dropped if an animation is
                // still running.
                animationDirector.animateTo(viewHolder.getTimeViewWidth())
            }
            touchType = TouchType.IN_IDLE
        }

        private fun setDownPoint(x: Float, y: Float) {
            downPoint[x] = y
        }

        private fun setCurrentPoint(x: Float, y: Float) {
            currentPoint[x] = y
        }

        private fun scrollBy(value: Float): Boolean {
            val currentProgress = animationDirector.getCurrentProgress()
            // The step is clamped so progress stays within 0..width. With width 60 and progress
            // 50, a step of +20 becomes min(20, 10) = 10, giving 60. A step of -70 becomes
            // max(-50, -70) = -50, giving 0. At either bound, a step toward it returns early
            // without posting.
            val correctValue = if (value >= 0) {
                if (currentProgress >= viewHolder.getTimeViewWidth()) {
                    return false
                } else {
                    min(value, viewHolder.getTimeViewWidth() - currentProgress)
                }
            } else {
                if (currentProgress <= 0) {
                    return false
                } else {
                    max(-currentProgress, value)
                }
            }

            // no need to check 'max'
            val newValue = if (currentProgress + correctValue < 0) 0f else currentProgress + correctValue
            animationDirector.postProgress(newValue)
            return false
        }
    }
}
