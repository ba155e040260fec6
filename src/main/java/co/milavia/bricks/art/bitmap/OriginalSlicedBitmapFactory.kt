/*
 * Decodes image data from a path, stream or byte array, applies the EXIF orientation, and cuts the
 * result into tiles of at most 2048 px per side inside a SlicedBitmap. The path and stream
 * overloads read the bytes and pass them to the byte-array overload, which decodes them and passes
 * the bitmap to the bitmap overload. Any stage that fails returns null. Bitmaps are taken from the
 * shared BitmapPoolProvider pool, and each intermediate bitmap goes back to it once its pixels
 * have been copied into tiles.
 */
package co.`milavia`.bricks.art.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPoolProvider
import co.`milavia`.bricks.art.bitmap.recycle.tryToRecycle
import co.`milavia`.bricks.utils.ExifUtils
import java.io.InputStream

class OriginalSlicedBitmapFactory(private val bitmapDecoder: BitmapDecoder): SlicedBitmapFactory {
    /**
     * When isBitmapHardwareAccelerate is true, the region is copied with createBitmap. Otherwise a
     * pooled bitmap of exactly width by height receives the source region at its origin through a
     * Canvas.
     */
    private fun cropBitmap(pool: BitmapPool, source: Bitmap, x: Int, y: Int, width: Int, height: Int): Bitmap {
        if (isBitmapHardwareAccelerate(source)) {
            return Bitmap.createBitmap(source, x, y, width, height)
        }

        val crop = pool[width, height]
        // A pooled bitmap keeps whatever alpha flag it had before, so the flag is copied from the
        // source.
        crop.setHasAlpha(source.hasAlpha())

        val canvas = Canvas(crop)
        val from = Rect(x, y, x + width, y + height)
        val to = Rect(0, 0, width, height)
        canvas.drawBitmap(source, from, to, null)

        return crop
    }

    override fun create(path: String, meta: BitmapLoadMeta): SlicedBitmap? {
        val bytes = bitmapDecoder.readBitmapData(path)
        // Missing or empty data counts as a failed load and is never passed to the decoder.
        return if (bytes == null || bytes.isEmpty()) null else {
            create(bytes, 0, bytes.size, meta)
        }
    }

    override fun create(inputStream: InputStream, meta: BitmapLoadMeta): SlicedBitmap? {
        val bytes = bitmapDecoder.readBitmapData(inputStream)
        return if (bytes == null || bytes.isEmpty()) null else {
            create(bytes, 0, bytes.size, meta)
        }
    }

    override fun create(data: ByteArray, offset: Int, length: Int, meta: BitmapLoadMeta): SlicedBitmap? {
        val pool = BitmapPoolProvider.bitmapPool
        val options = bitmapDecoder.getDefaultOptions(meta.isMutable)
        options.inJustDecodeBounds = true
        options.inSampleSize = 1
        // With inJustDecodeBounds set, only outWidth and outHeight are filled. They stay
        // non-positive when the header cannot be read, and the check below turns that into null.
        BitmapFactory.decodeByteArray(data, offset, length, options) //decode only header
        val width = options.outWidth
        val height = options.outHeight

        return if (width <= 0 || height <= 0) {
            null
        } else {
            options.inJustDecodeBounds = false
            val originBitmapSize = Point(width, height)
            options.inSampleSize = getSampleSize(meta.size, originBitmapSize, meta.isOvershoot)

            var bitmap: Bitmap
            try {
                // decode into a pooled bitmap
                bitmap = pool[width, height, options.inPreferredConfig]
                options.inBitmap = bitmap
                if (bitmapDecoder.decodeBitmap(data, offset, length, options) == null) {
                    pool.tryToRecycle(bitmap)
                    return null
                }
            } catch (ex: IllegalArgumentException) {
                options.inBitmap = null
                bitmap = bitmapDecoder.decodeBitmap(data, offset, length, options) ?: return null
            }
            create(bitmap, meta)
        }
    }

    override fun create(sourceBitmap: Bitmap, meta: BitmapLoadMeta): SlicedBitmap? {
        val pool = BitmapPoolProvider.bitmapPool
        val transformed: Bitmap

        val exifTransform = ExifUtils.getExifTransform(meta.orientation)
        transformed = if (exifTransform != null) {
            val m = Matrix()
            exifTransform.rotation?.let { m.postRotate(it.toFloat()) }
            exifTransform.scaleX?.let { m.postScale(it.toFloat(), 1f) }
            Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.width, sourceBitmap.height, m, false).also {
                // createBitmap can return the source itself, so the source goes back to the pool
                // only when a new bitmap was made.
                if (it !== sourceBitmap) pool.tryToRecycle(sourceBitmap)
            }
        } else {
            sourceBitmap
        }

        val width = transformed.width
        val height = transformed.height
        // Crop insets are measured inward from each edge, so the tiled area ends at width minus
        // right and height minus bottom.
        val xLimit = width - meta.crop.right
        val yLimit = height - meta.crop.bottom

        // slice into tiles of at most 2048 px per side
        val list = ArrayList<BitmapPiece>()
        var shouldRecycleTransformed = true
        var x = meta.crop.left
        // Tiles are built column by column. For example, a 5000 by 3000 image with no crop gives
        // columns 0–2048, 2048–4096 and 4096–5000 and rows 0–2048 and 2048–3000, which makes six
        // pieces, with the last column and row clipped by min.
        while (x < xLimit) {
            val nextX = x + 2048
            val xRight = Math.min(nextX, xLimit)
            var y = meta.crop.top
            while (y < yLimit) {
                val nextY = y + 2048
                val yRight = Math.min(nextY, yLimit)

                val rect = Rect(x, y, xRight, yRight)
                val crop = cropBitmap(pool, transformed, rect.left, rect.top, rect.width(), rect.height())

                // A crop that is the transformed bitmap itself now lives in a piece, so it must
                // not be returned to the pool.
                if (crop == transformed) {
                    shouldRecycleTransformed = false
                }

                list.add(BitmapPiece(crop, rect))
                y = nextY
            }
            x = nextX
        }

        if(shouldRecycleTransformed) {
            pool.tryToRecycle(transformed)
        }

        // A crop that leaves no area, such as left at or beyond xLimit, produces no tiles and so
        // returns null.
        return if (list.isEmpty()) {
            Log.e("BitmapUtils", "Slice failed")
            null
        } else {
            // The reported size is the cropped area, which matches the union of the tile rects.
            SlicedBitmap(
                width = width - meta.crop.left - meta.crop.right,
                height = height - meta.crop.top - meta.crop.bottom,
                pieces = list,
                isMutable = meta.isMutable
            )
        }
    }
}
