/*
 * A ConstraintLayout that reports through supportsLayer a flag read from its XML attributes, and
 * declares no overlapping rendering, so alpha changes can skip an offscreen buffer.
 */
package mobi.garlavel.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.SupportLayer
import mobi.garlavel.R

class ConstraintLayoutEx @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), SupportLayer {
    private var layerSupported: Boolean = false

    init {
        if (attrs != null) {
            val arr = context.obtainStyledAttributes(attrs, R.styleable.mobi_garlavel_view_ConstraintLayoutEx)
            // Index 0 is the first attribute in the styleable; without attrs the flag stays false.
            layerSupported = arr.getBoolean(0, false)
            arr.recycle()
        }
    }

    override fun supportsLayer() = layerSupported
    override fun hasOverlappingRendering(): Boolean = false
}
