/*
 * Draws a horizontal row of translucent white dots, one per dotsCount, and measures itself to fit
 * them. Changing dotsCount re-measures and redraws the view.
 */
package mobi.garlavel.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of small dots, one per level: the nesting depth in front of a reply.
 */
class DotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(102, 255, 255, 255) }
    /**
     * Both sizes are in dp scaled to pixels: at density 2 the radius is 4 px and each dot's slot
     * is 16 px wide.
     */
    private val dotRadius = 2f * resources.displayMetrics.density
    private val dotSpacing = 8f * resources.displayMetrics.density

    var dotsCount: Int = 0
        set(value) {
            if (field == value) return
            // Negative counts are stored as 0; an unchanged value returns early and skips the
            // layout pass.
            field = value.coerceAtLeast(0)
            requestLayout()
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For 3 dots at density 2 this asks for 48 px plus padding in width and 8 px plus padding
        // in height.
        val width = (dotsCount * dotSpacing).toInt() + paddingLeft + paddingRight
        val height = (dotRadius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        for (i in 0 until dotsCount) {
            // Each dot is centred in its own slot, so at density 2 the dots sit at paddingLeft
            // plus 8, 24 and 40 px.
            canvas.drawCircle(paddingLeft + dotSpacing * i + dotSpacing / 2, centerY, dotRadius, paint)
        }
    }
}
