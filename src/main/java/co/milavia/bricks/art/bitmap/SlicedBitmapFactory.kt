package co.`milavia`.bricks.art.bitmap

import android.graphics.Bitmap
import java.io.InputStream

/**
 * Makes sliced bitmaps from image files, streams, bytes or a bitmap, decoded and cut as the load
 * meta says. Null when there is no image to make one from.
 */
interface SlicedBitmapFactory {
    fun create(path: String, meta: BitmapLoadMeta): SlicedBitmap?

    fun create(inputStream: InputStream, meta: BitmapLoadMeta): SlicedBitmap?

    fun create(data: ByteArray, offset: Int, length: Int, meta: BitmapLoadMeta): SlicedBitmap?

    fun create(sourceBitmap: Bitmap, meta: BitmapLoadMeta): SlicedBitmap?
}
