/*
 * Lets links in a TextView respond only when a touch lands inside the drawn box of the line it
 * hits, not in blank space beside shorter lines. Down and up events outside that box return false
 * before LinkMovementMethod sees them. Other actions pass straight through. One shared instance
 * comes from a lazily created singleton.
 */
package mobi.garlavel.comments.utils

import android.graphics.RectF
import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * Hack method that fixes [LinkMovementMethod] click area behavior - handles touches only within the bounds of the touched line
 */
@Suppress("LeakingThis")
class LinkableMovementMethod private constructor() : LinkMovementMethod() {

    /**
     * Reused across events to avoid allocating a rectangle per touch.
     */
    private val lineBounds = RectF()

    override fun onTouchEvent(widget: TextView, buffer: Spannable?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP -> {
                val x = event.x
                val y = event.y
                val textX = x - widget.totalPaddingLeft
                val textY = y - widget.totalPaddingTop
                // Padding and scroll are applied so the point is in the Layout's coordinate space,
                // where line bounds are measured.
                val scrollX = textX + widget.scrollX
                val scrollY = textY + widget.scrollY
                val layout: Layout = widget.layout
                val line = layout.getLineForVertical(scrollY.toInt())
                lineBounds.left = layout.getLineLeft(line)
                lineBounds.top = layout.getLineTop(line).toFloat()
                // Right edge is left plus drawn width; for a line with left 10 and width 50, a
                // touch at x 70 falls outside and is declined.
                lineBounds.right = lineBounds.left + layout.getLineWidth(line)
                lineBounds.bottom = layout.getLineBottom(line).toFloat()
                if (!lineBounds.contains(scrollX, scrollY)) {
                    return false
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        val instance: LinkableMovementMethod by lazy { SingletonHolder.instance }
    }

    private object SingletonHolder {
        val instance = LinkableMovementMethod()
    }
}
