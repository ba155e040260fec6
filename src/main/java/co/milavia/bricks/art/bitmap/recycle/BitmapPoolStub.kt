/*
 * A pool that keeps nothing: every get allocates a new bitmap and put recycles the one it is
 * given. As a result, clearMemory and trimMemory have nothing to release, and getDirty behaves the
 * same as get.
 */
package co.`milavia`.bricks.art.bitmap.recycle

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build

class BitmapPoolStub: BitmapPool {
    @TargetApi(Build.VERSION_CODES.O)
    private fun validateConfig(config: Bitmap.Config?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        if (config == Bitmap.Config.HARDWARE) {
            throw IllegalArgumentException("Cannot create a mutable Bitmap with config: $config")
        }
    }

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        validateConfig(config)
        return Bitmap.createBitmap(width, height, config)
    }

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap = get(width, height, config)

    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun clearMemory() {}

    override fun trimMemory(level: Int) {}
}
