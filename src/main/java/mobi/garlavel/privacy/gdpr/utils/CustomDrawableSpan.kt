/*
 * Draws a drawable at its intrinsic size in the leading margin of spanned text, only on the line
 * where the span starts, centered vertically within that line.
 */
package mobi.garlavel.privacy.gdpr.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spanned
import android.text.style.DrawableMarginSpan

class CustomDrawableSpan : DrawableMarginSpan {

    private val drawable: Drawable

    constructor(drawable: Drawable) : super(drawable) {
        this.drawable = drawable
    }

    constructor(drawable: Drawable, pad: Int) : super(drawable, pad) {
        this.drawable = drawable
    }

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
        layout: Layout
    ) {
        // The text must be a Spanned; later lines covered by the span return here, so the drawable
        // appears only once.
        if ((text as Spanned).getSpanStart(this) != start) {
            return
        }

        // Multi-line layouts add extra spacing below each line; leave it out when centering
        val lineBottom = if (layout.lineCount > 1) bottom - layout.spacingAdd.toInt() else bottom

        val dw: Int = drawable.intrinsicWidth
        val dh: Int = drawable.intrinsicHeight
        // Vertical centering: top 0, lineBottom 40 and drawable height 20 give dt 10, so the
        // bounds run from 10 to 30.
        val dt: Int = (top + (lineBottom - dh)) / 2
        drawable.setBounds(x, dt, x + dw, dh + dt)
        drawable.draw(c)
    }
}
