package mobi.garlavel.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

import java.util.concurrent.CopyOnWriteArrayList

/**
 * A RelativeLayout that lets others take the touches of its children: when any intercept
 * listener returns true the layout takes the gesture.
 */
open class RelativeLayoutEx @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val interceptTouchListeners = CopyOnWriteArrayList<OnTouchListener>()

    fun addOnInterceptTouchListener(listener: OnTouchListener) {
        interceptTouchListeners.addIfAbsent(listener)
    }

    fun removeOnInterceptTouchListener(listener: OnTouchListener) {
        interceptTouchListeners.remove(listener)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var intercept = false
        for (listener in interceptTouchListeners) {
            intercept = listener.onTouch(this, ev) || intercept
        }
        return intercept || super.onInterceptTouchEvent(ev)
    }
}
