package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The gallery's items list: a RecyclerView that knows its scroll direction and its decorations.
 */
open class GalleryRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * True when the items run horizontally; a vertical feed or no linear layout manager is false.
     */
    fun isHorizontal(): Boolean =
        (layoutManager as? LinearLayoutManager)?.orientation == LinearLayoutManager.HORIZONTAL

    private var enableTouches = true

    private var disallowInterceptStopTouch = false

    /** False makes the list ignore every touch (it neither scrolls nor passes taps to its items). */
    fun setEnableTouches(enable: Boolean) {
        enableTouches = enable
    }

    /**
     * True keeps a touch that only stops a running fling from being taken by the list, so the item
     * under the finger still gets it.
     */
    fun setDisallowInterceptStopTouch(disallow: Boolean) {
        disallowInterceptStopTouch = disallow
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (!enableTouches) {
            return true
        }
        if (disallowInterceptStopTouch && e.actionMasked == MotionEvent.ACTION_DOWN && scrollState == SCROLL_STATE_SETTLING) {
            stopScroll()
            super.onInterceptTouchEvent(e)
            return false
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (!enableTouches) {
            return false
        }
        return super.onTouchEvent(e)
    }

    fun hasDecoration(decoration: ItemDecoration): Boolean {
        for (index in 0 until itemDecorationCount) {
            if (getItemDecorationAt(index) === decoration) {
                return true
            }
        }
        return false
    }
}
