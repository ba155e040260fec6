package co.`milavia`.bricks.art.bitmap

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool

/**
 * Power-of-two sample size that decodes an image of [originSize] close to [size]: the largest
 * one that keeps both sides at least as big as asked, or, when [isOvershoot] is set, the smallest
 * one that makes both sides fit within it. A null or empty [size] decodes at full size.
 */
fun getSampleSize(size: Point?, originSize: Point, isOvershoot: Boolean): Int {
    if (size == null || size.x <= 0 || size.y <= 0) return 1
    var sampleSize = 1
    if (isOvershoot) {
        while (originSize.x / sampleSize > size.x || originSize.y / sampleSize > size.y) {
            sampleSize *= 2
        }
    } else {
        while (originSize.x / (sampleSize * 2) >= size.x && originSize.y / (sampleSize * 2) >= size.y) {
            sampleSize *= 2
        }
    }
    return sampleSize
}

/**
 * Hardware bitmaps live in graphics memory only: their pixels can't be read or drawn into.
 */
fun isBitmapHardwareAccelerate(bitmap: Bitmap): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bitmap.config == Bitmap.Config.HARDWARE

/**
 * The drawable's own bitmap when it is a bitmap drawable, else a new bitmap it is drawn into.
 */
fun drawableToBitmap(drawable: Drawable): Bitmap {
    if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
    val bitmap = Bitmap.createBitmap(drawableWidth(drawable), drawableHeight(drawable), Bitmap.Config.ARGB_8888)
    drawInto(drawable, bitmap)
    return bitmap
}

/**
 * Like [drawableToBitmap], taking the new bitmap from the pool.
 */
fun drawableToBitmap(pool: BitmapPool, drawable: Drawable): Bitmap {
    if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
    val bitmap = pool.getDirty(drawableWidth(drawable), drawableHeight(drawable), Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(0)
    drawInto(drawable, bitmap)
    return bitmap
}

fun drawableToBitmapDrawable(pool: BitmapPool, resources: Resources, drawable: Drawable): BitmapDrawable =
    drawable as? BitmapDrawable ?: BitmapDrawable(resources, drawableToBitmap(pool, drawable))

/**
 * Drawables without an intrinsic size are drawn at 1 px.
 */
private fun drawableWidth(drawable: Drawable) = drawable.intrinsicWidth.coerceAtLeast(1)

private fun drawableHeight(drawable: Drawable) = drawable.intrinsicHeight.coerceAtLeast(1)

private fun drawInto(drawable: Drawable, bitmap: Bitmap) {
    val canvas = Canvas(bitmap)
    val oldBounds = drawable.copyBounds()
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    drawable.bounds = oldBounds
}
