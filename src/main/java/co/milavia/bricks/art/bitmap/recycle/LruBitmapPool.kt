/*
 * Adapts Glide's LruBitmapPool to the BitmapPool interface, forwarding each call unchanged. Glide
 * keeps returned bitmaps up to maxSize bytes and evicts the least recently used ones beyond that.
 */
package co.`milavia`.bricks.art.bitmap.recycle

import android.graphics.Bitmap

class LruBitmapPool(maxSize: Long) : BitmapPool {
    private val glidePool: com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool =
        com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool(maxSize)

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap = glidePool.get(width, height, config)

    /**
     * Unlike get, this does not erase the pixels of a reused bitmap, so callers must overwrite the
     * whole area.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap = glidePool.getDirty(width, height, config)

    override fun put(bitmap: Bitmap) {
        glidePool.put(bitmap)
    }

    override fun trimMemory(level: Int) {
        glidePool.trimMemory(level)
    }

    override fun clearMemory() {
        glidePool.clearMemory()
    }
}
