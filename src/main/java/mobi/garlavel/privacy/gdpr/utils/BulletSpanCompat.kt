package mobi.garlavel.privacy.gdpr.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * A bullet of a given colour and radius in the leading margin, on the first line of the span; the
 * text starts gapWidth after it. The platform BulletSpan takes a radius only from API 28.
 */
class BulletSpanCompat(
    private val gapWidth: Int,
    private val color: Int,
    private val bulletRadius: Int
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 2 * bulletRadius + gapWidth

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if ((text as Spanned).getSpanStart(this) != start) {
            return
        }
        val oldStyle = p.style
        val oldColor = p.color
        p.color = color
        p.style = Paint.Style.FILL
        val yPosition = (top + bottom) / 2f
        val xPosition = x + dir * bulletRadius.toFloat()
        c.drawCircle(xPosition, yPosition, bulletRadius.toFloat(), p)
        p.color = oldColor
        p.style = oldStyle
    }
}
