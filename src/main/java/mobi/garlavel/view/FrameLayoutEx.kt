package mobi.garlavel.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A FrameLayout that lets others watch its touches without replacing its own touch handling.
 *
 * Dispatch listeners (also added through addTouchListener) see every event that reaches the
 * layout, before its children do; what they return is ignored. Intercept listeners are asked for
 * every event the layout may intercept: when any of them returns true the layout takes the
 * gesture from its children. Every listener is called with this layout as the view.
 */
open class FrameLayoutEx @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val interceptTouchListeners = CopyOnWriteArrayList<OnTouchListener>()
    private val dispatchTouchListeners = CopyOnWriteArrayList<OnTouchListener>()

    fun addOnInterceptTouchListener(listener: OnTouchListener) {
        interceptTouchListeners.addIfAbsent(listener)
    }

    fun removeOnInterceptTouchListener(listener: OnTouchListener) {
        interceptTouchListeners.remove(listener)
    }

    fun addOnDispatchTouchListener(listener: OnTouchListener) {
        dispatchTouchListeners.addIfAbsent(listener)
    }

    fun removeOnDispatchTouchListener(listener: OnTouchListener) {
        dispatchTouchListeners.remove(listener)
    }

    fun addTouchListener(listener: OnTouchListener) = addOnDispatchTouchListener(listener)

    fun removeTouchListener(listener: OnTouchListener) = removeOnDispatchTouchListener(listener)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        for (listener in dispatchTouchListeners) {
            listener.onTouch(this, ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var intercept = false
        // Every listener sees the event, even after one has asked to intercept it.
        for (listener in interceptTouchListeners) {
            intercept = listener.onTouch(this, ev) || intercept
        }
        return intercept || super.onInterceptTouchEvent(ev)
    }
}
