package co.`milavia`.bricks.art.bitmap.recycle

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import co.`milavia`.bricks.art.bitmap.SlicedBitmap

/**
 * Hands the bitmap back to the pool for reuse, unless it is null or already recycled. The caller
 * must not use it afterwards.
 */
@JvmName("tryToRecycleBitmap")
fun BitmapPool.tryToRecycle(bitmap: Bitmap?) {
    if (bitmap != null && !bitmap.isRecycled) {
        put(bitmap)
    }
}

fun tryToRecycle(pool: BitmapPool, bitmap: Bitmap?) = pool.tryToRecycle(bitmap)

/**
 * Hands the drawable's bitmap back to the pool.
 */
fun BitmapPool.tryToRecycle(drawable: BitmapDrawable?) = tryToRecycle(drawable?.bitmap)

/**
 * Hands every tile of the picture back to the pool.
 */
fun BitmapPool.tryToRecycle(slicedBitmap: SlicedBitmap?) {
    slicedBitmap?.pieces?.forEach { tryToRecycle(it.bitmap) }
}
