package mobi.garlavel.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that scales its image to its full width and crops what is taller than the view at
 * the bottom, so the top of the image always shows. An image lower than the view is scaled up to
 * fill its height instead, centred horizontally.
 */
open class CropHeightImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        updateMatrix()
        return changed
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        updateMatrix()
    }

    private fun updateMatrix() {
        val drawable = drawable ?: return
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        if (viewWidth <= 0 || viewHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) {
            return
        }
        val widthScale = viewWidth.toFloat() / drawableWidth
        val heightScale = viewHeight.toFloat() / drawableHeight
        val scale = maxOf(widthScale, heightScale)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        // Only a horizontal overflow is centred; a vertical one is cut at the bottom.
        matrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, 0f)
        imageMatrix = matrix
    }
}
