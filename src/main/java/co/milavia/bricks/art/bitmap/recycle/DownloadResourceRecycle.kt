package co.`milavia`.bricks.art.bitmap.recycle

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import co.`milavia`.bricks.art.bitmap.SlicedBitmap
import mobi.garlavel.gallery.cache.DownloadResource

/**
 * Hands the picture a download left in the LiveData (a bitmap or a sliced bitmap) back to the
 * pool; other data is left alone.
 */
fun BitmapPool.tryToRecycle(resourceData: LiveData<out DownloadResource<*>?>?) {
    when (val data = resourceData?.value?.data) {
        is Bitmap -> tryToRecycle(data)
        is SlicedBitmap -> tryToRecycle(data)
    }
}
