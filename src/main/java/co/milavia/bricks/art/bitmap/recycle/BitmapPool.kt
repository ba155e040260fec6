/*
 * Defines how bitmaps are borrowed and returned for reuse. get hands out a bitmap of the requested
 * size and config, with ARGB_8888 as the default, put gives one back, and trimMemory and
 * clearMemory release what the pool holds.
 */
package co.`milavia`.bricks.art.bitmap.recycle

import android.graphics.Bitmap
import androidx.annotation.NonNull

interface BitmapPool {
    @NonNull
    @Throws(IllegalArgumentException::class)
    operator fun get(width: Int, height: Int): Bitmap = get(width, height, DEFAULT_CONFIG)

    @NonNull
    @Throws(IllegalArgumentException::class)
    operator fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap

    @NonNull
    @Throws(IllegalAccessException::class)
    fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap
    fun put(bitmap: Bitmap)
    fun trimMemory(level: Int)
    fun clearMemory()

    companion object {
        private val DEFAULT_CONFIG = Bitmap.Config.ARGB_8888
    }
}
