package mobi.garlavel.util.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs the image: it is scaled down by sampling, then each pixel becomes the mean of the pixels
 * within radius of it (a box blur run twice in each direction, close to a gaussian). The result
 * keeps the reduced size; Glide scales it into the view. isTextureRender asks for an ARGB_8888
 * result, which texture views need.
 */
class BlurTransformation(
    private val radius: Int,
    private val sampling: Int,
    private val isTextureRender: Boolean
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = maxOf(1, toTransform.width / sampling)
        val height = maxOf(1, toTransform.height / sampling)
        val config = if (isTextureRender || toTransform.config == null) Bitmap.Config.ARGB_8888 else toTransform.config
        val bitmap = pool.get(width, height, config)
        val canvas = Canvas(bitmap)
        canvas.scale(1f / sampling, 1f / sampling)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        blur(bitmap, radius)
        return bitmap
    }

    private fun blur(bitmap: Bitmap, radius: Int) {
        if (radius < 1) {
            return
        }
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        val buffer = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        repeat(2) {
            boxBlur(pixels, buffer, width, height, radius, horizontal = true)
            boxBlur(buffer, pixels, width, height, radius, horizontal = false)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    }

    /**
     * One pass of a box blur along rows (horizontal) or columns, from src into dst, with a running
     * sum over the window; pixels beyond the edge repeat the edge pixel.
     */
    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val window = radius * 2 + 1
        for (line in 0 until lines) {
            fun index(position: Int): Int {
                val p = position.coerceIn(0, length - 1)
                return if (horizontal) line * width + p else p * width + line
            }
            var a = 0
            var r = 0
            var g = 0
            var b = 0
            for (i in -radius..radius) {
                val color = src[index(i)]
                a += color ushr 24
                r += (color shr 16) and 0xFF
                g += (color shr 8) and 0xFF
                b += color and 0xFF
            }
            for (position in 0 until length) {
                dst[index(position)] = ((a / window) shl 24) or ((r / window) shl 16) or ((g / window) shl 8) or (b / window)
                val outColor = src[index(position - radius)]
                val inColor = src[index(position + radius + 1)]
                a += (inColor ushr 24) - (outColor ushr 24)
                r += ((inColor shr 16) and 0xFF) - ((outColor shr 16) and 0xFF)
                g += ((inColor shr 8) and 0xFF) - ((outColor shr 8) and 0xFF)
                b += (inColor and 0xFF) - (outColor and 0xFF)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$sampling$isTextureRender".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling &&
            other.isTextureRender == isTextureRender

    override fun hashCode(): Int = ID.hashCode() + radius * 1000 + sampling * 10 + if (isTextureRender) 1 else 0

    private companion object {
        const val ID = "mobi.garlavel.util.glide.BlurTransformation"
    }
}
