/*
 * Fit-centers a picture into the size Glide requests; cache key, equality and hash all rest on one
 * constant ID, so every instance counts as the same transformation.
 */
package notificationview

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Scales the picture of a fullscreen notification to fit the view it is shown in, keeping its
 * proportions.
 */
class ImageTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Mixing the ID into the disk cache key keeps results of this transformation apart from
        // other transformations and lets any instance find them again.
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is ImageTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "notificationview.ImageTransformation"
    }
}
