package decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.IOException
import java.io.InputStream

/**
 * Decodes image streams into bitmaps.
 */
class ImageStreamDecoder private constructor() {

    /**
     * Decodes the whole stream and applies the options' rotation.
     *
     * @throws IOException when the stream holds no decodable image
     */
    @Throws(IOException::class)
    fun decode(stream: InputStream, options: DecodeOptions): DecodedImage {
        val decoded = BitmapFactory.decodeStream(stream) ?: throw IOException("Not an image")
        if (options.rotation % FULL_TURN == 0) return DecodedImage(decoded)
        val matrix = Matrix().apply { postRotate(options.rotation.toFloat()) }
        val rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        if (rotated !== decoded) decoded.recycle()
        return DecodedImage(rotated)
    }

    companion object {
        private const val FULL_TURN = 360

        private val sharedDecoder by lazy { ImageStreamDecoder() }

        @JvmStatic
        fun getInstance(): ImageStreamDecoder = sharedDecoder
    }
}
