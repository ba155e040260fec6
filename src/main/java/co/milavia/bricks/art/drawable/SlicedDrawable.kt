package co.`milavia`.bricks.art.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import co.`milavia`.bricks.art.bitmap.SlicedBitmap
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool

/**
 * Draws a sliced bitmap, or the part of it inside the crop, stretched to the bounds. Its intrinsic
 * size is that of the crop, or of the whole picture without one.
 */
class SlicedDrawable(val slicedBitmap: SlicedBitmap) : Drawable() {

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    private val crop = Rect(0, 0, slicedBitmap.width, slicedBitmap.height)
    private val source = Rect()
    private val target = RectF()

    /**
     * The part of the picture to show, in picture pixels; null or empty shows it all.
     */
    fun setCrop(cropRect: Rect?) {
        if (cropRect == null || cropRect.isEmpty) {
            crop.set(0, 0, slicedBitmap.width, slicedBitmap.height)
        } else {
            crop.set(cropRect)
            if (!crop.intersect(0, 0, slicedBitmap.width, slicedBitmap.height)) crop.setEmpty()
        }
        invalidateSelf()
    }

    /**
     * The cropped part of the picture at full resolution, in a bitmap from the pool.
     */
    fun getCroppedBitmap(pool: BitmapPool): Bitmap {
        val result = pool.getDirty(crop.width().coerceAtLeast(1), crop.height().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        result.eraseColor(0)
        val canvas = Canvas(result)
        drawPieces(canvas, RectF(0f, 0f, result.width.toFloat(), result.height.toFloat()))
        return result
    }

    override fun draw(canvas: Canvas) {
        if (crop.isEmpty) return
        drawPieces(canvas, RectF(bounds))
    }

    /**
     * Draws every piece that overlaps the crop, mapping crop coordinates onto [area].
     */
    private fun drawPieces(canvas: Canvas, area: RectF) {
        if (crop.isEmpty) return
        val scaleX = area.width() / crop.width()
        val scaleY = area.height() / crop.height()
        for (piece in slicedBitmap.pieces) {
            if (piece.bitmap.isRecycled) continue
            val overlap = Rect(piece.rect)
            if (!overlap.intersect(crop)) continue
            source.set(
                overlap.left - piece.rect.left, overlap.top - piece.rect.top,
                overlap.right - piece.rect.left, overlap.bottom - piece.rect.top
            )
            target.set(
                area.left + (overlap.left - crop.left) * scaleX,
                area.top + (overlap.top - crop.top) * scaleY,
                area.left + (overlap.right - crop.left) * scaleX,
                area.top + (overlap.bottom - crop.top) * scaleY
            )
            canvas.drawBitmap(piece.bitmap, source, target, paint)
        }
    }

    /**
     * A new drawable of the whole picture, sharing its pieces: the crop mode shows it, and a crop is set on it.
     */
    override fun getConstantState(): ConstantState = object : ConstantState() {
        override fun newDrawable(): Drawable = SlicedDrawable(slicedBitmap)
        override fun getChangingConfigurations(): Int = 0
    }

    override fun getIntrinsicWidth(): Int = crop.width()

    override fun getIntrinsicHeight(): Int = crop.height()

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
