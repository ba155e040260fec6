package co.`milavia`.bricks.bitmaptransformations

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Crops 10% from the top and 10% from the bottom of images
 * whose height is more than 0.75 of their width.
 */
internal class AdImageCropTransformation() : BitmapTransformation() {
    /**
     * Encoded once per instance; these bytes are the whole disk cache key, so all instances share
     * cached results.
     */
    private val keyBytes = ID.toByteArray(Key.CHARSET)

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {

        //crop only when image height is more than 0.75 of the image width.
        return if (toTransform.height.toFloat() / toTransform.width.toFloat() > 0.75f) {
            // Example: a 1000x1000 bitmap (ratio 1.0 > 0.75) gives newY 100 and newHeight 800,
            // keeping rows 100 to 899.
            val newY = toTransform.height * 0.1f //10% top
            val newHeight =
                toTransform.height - 2 * newY //keep 80% in the middle, will crop 10% from top and bottom

            // Returns a new bitmap of the middle region; the input is returned unchanged when the
            // ratio is 0.75 or less.
            Bitmap.createBitmap(
                toTransform,
                0, newY.toInt(), // xy offset
                toTransform.width, newHeight.toInt()
            )
        } else toTransform
    }

    /**
     * Every instance writes the same ID, so any change to the crop rule needs a new ID.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }

    companion object {
        private const val ID = "mobi.garlavel.comments.nativeads.renderer.renderers.googleads.AdImageCrop"
    }
}
