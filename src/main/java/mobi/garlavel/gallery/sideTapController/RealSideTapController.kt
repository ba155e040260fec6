package mobi.garlavel.gallery.sideTapController

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import co.`milavia`.bricks.extras.utils.DisplayUtils

import kotlin.math.abs

import mobi.garlavel.R
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.sideTapController.tapoverlay.TapOverlayManager
import mobi.garlavel.gallery_new.NewGalleryFragment

/**
 * Turns taps on the start and end side views into previous and next gallery scrolls, unless the
 * touch starts inside a registered click-interceptor area.
 */
class RealSideTapController(private val context: Context,
                            private val tapOverlayManager: TapOverlayManager) : SideTapController {

    companion object

    private var galleryFragment: Fragment? = null
    private var sideTapStartView: View? = null
    private var sideTapEndView: View? = null
    private val touchListener = OnTouchListener()
    private val clickInterceptors = ArrayList<ClickInterceptor>()
    private val redOverlayColor = ContextCompat.getColor(context, R.color.red_60)
    private val blueOverlayColor = ContextCompat.getColor(context, R.color.blue_alpha50)

    @SuppressLint("ClickableViewAccessibility")
    override fun attach(galleryFragment: Fragment) {
        this.galleryFragment = galleryFragment
        sideTapStartView = galleryFragment.view?.findViewById(R.id.vSideTapStart)
        sideTapEndView = galleryFragment.view?.findViewById(R.id.vSideTapEnd)
        sideTapStartView?.setOnTouchListener(touchListener)
        sideTapEndView?.setOnTouchListener(touchListener)
        // With the tap overlay enabled, side areas are tinted blue and interceptors red so the tap
        // zones can be seen.
        if (tapOverlayManager.isTapOverlayEnabled) {
            sideTapStartView?.setBackgroundColor(blueOverlayColor)
            sideTapEndView?.setBackgroundColor(blueOverlayColor)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun detach() {
        // Drop listeners and references so nothing from the detached fragment's views is kept.
        sideTapStartView?.setOnTouchListener(null)
        sideTapEndView?.setOnTouchListener(null)
        sideTapStartView = null
        sideTapEndView = null
        clickInterceptors.clear()
        galleryFragment = null
    }

    override fun removeClickInterceptor(view: View) {
        clickInterceptors.remove(ClickInterceptor(view))
    }

    override fun addClickInterceptors(clickInterceptors: MutableList<ClickInterceptor>) {
        this.clickInterceptors.addAll(clickInterceptors)
        if (tapOverlayManager.isTapOverlayEnabled) {
            // Only the newly passed interceptors are tinted, because the parameter shadows the
            // field.
            clickInterceptors.forEach { it.view?.setBackgroundColor(redOverlayColor) }
        }
    }

    override fun removeClickInterceptorsByTag(tag: String) {
        clickInterceptors.removeAll { it.tag == tag }
    }

    override fun addClickInterceptor(view: View) {
        clickInterceptors.add(ClickInterceptor(view))
        if (tapOverlayManager.isTapOverlayEnabled) {
            view.setBackgroundColor(redOverlayColor)
        }
    }

    private fun scrollToNextItem() {
        // Any other fragment type, or no attached fragment, makes this a no-op.
        when (galleryFragment) {
            is GalleryFragment -> {
                (galleryFragment as GalleryFragment).scrollToNextItem()
            }
            is NewGalleryFragment -> {
                (galleryFragment as NewGalleryFragment).scrollToNextItem()
            }
        }
    }

    private fun scrollToPreviousItem() {
        when (galleryFragment) {
            is GalleryFragment -> {
                (galleryFragment as GalleryFragment).scrollToPreviousItem()
            }
            is NewGalleryFragment -> {
                (galleryFragment as NewGalleryFragment).scrollToPreviousItem()
            }
        }
    }

    private inner class OnTouchListener : View.OnTouchListener {

        private var touchStarted = false
        private var lastTouchPoint: Point? = null
        private val visibleRect = Rect()

        private fun isTouchInInterceptArea(event: MotionEvent): Boolean {
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()
            // Stored on every DOWN, before any early return. It is the origin that handleSideTap
            // compares the UP against.
            lastTouchPoint = Point(x, y)
            clickInterceptors.forEach {
                // visibleRect is reused and overwritten for each interceptor. A null view ends the
                // scan with false, and later interceptors are not checked.
                it.view?.getGlobalVisibleRect(visibleRect)
                        ?: return false
                val bottomPadding = DisplayUtils.dpToPx(context, it.interceptAreaBottomPaddingDp)
                // Horizontal midpoint of the visible rect. For example, left 0 and right 1080 give
                // 540.
                val right = visibleRect.left + abs(visibleRect.left - visibleRect.right) / 2
                // -1 means no fixed height, so the split is at the vertical midpoint. For example,
                // top 200 and bottom 1000 give 600, and TOP_START_QUARTER becomes (0, 200, 540,
                // 600).
                val bottom = if (it.interceptAreaHeightDp != -1) {
                    val interceptHeight = DisplayUtils.dpToPx(context, it.interceptAreaHeightDp)
                    if (it.isTopInterceptArea) {
                        visibleRect.top + interceptHeight
                    } else {
                        visibleRect.bottom - interceptHeight
                    }
                } else {
                    visibleRect.top + abs(visibleRect.top - visibleRect.bottom) / 2
                }
                when (it.interceptArea) {
                    InterceptArea.TOP_START_QUARTER ->
                        visibleRect.set(visibleRect.left, visibleRect.top, right, bottom)
                    InterceptArea.TOP_END_QUARTER ->
                        visibleRect.set(right, visibleRect.top, visibleRect.right, bottom)
                    // The bottom-start area is shifted up by the bottom padding.
                    InterceptArea.BOTTOM_START_QUARTER ->
                        visibleRect.set(visibleRect.left, bottom - bottomPadding,
                                right, visibleRect.bottom - bottomPadding)
                    else -> {}
                }
                // Other area types keep the whole visible rect as the hit area.
                if (visibleRect.contains(x, y)) {
                    return true
                }
            }
            return false
        }

        private fun handleSideTap(view: View, event: MotionEvent) {
            // A tap counts only if UP lands within 50 raw pixels of the DOWN point on both axes.
            // Larger moves are ignored.
            val eventXMin = event.rawX.toInt() - 50
            val eventXMax = event.rawX.toInt() + 50
            val eventYMin = event.rawY.toInt() - 50
            val eventYMax = event.rawY.toInt() + 50
            lastTouchPoint?.let { touchPoint ->
                if (touchPoint.x in eventXMin..eventXMax && touchPoint.y in eventYMin..eventYMax) {
                    when {
                        view.id == sideTapStartView?.id -> scrollToPreviousItem()
                        view.id == sideTapEndView?.id -> scrollToNextItem()
                        else -> return
                    }
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            var mTouchStarted = touchStarted
            // On DOWN inside an intercept area this returns false, leaving the event unconsumed so
            // it can reach the views underneath. Otherwise the event is consumed.
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> mTouchStarted = isTouchInInterceptArea(motionEvent)
                MotionEvent.ACTION_UP -> handleSideTap(view, motionEvent)
            }
            return !mTouchStarted
        }
    }
}
