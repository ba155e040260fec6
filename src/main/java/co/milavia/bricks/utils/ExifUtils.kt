package co.`milavia`.bricks.utils

import android.content.Context
import android.media.ExifInterface
import android.net.Uri

/**
 * Reads the EXIF orientation of images and turns it into the rotation and mirroring that show the
 * image upright.
 */
object ExifUtils {

    /**
     * What to do to an image to show it upright: rotate clockwise by [rotation] degrees, then
     * mirror horizontally when [scaleX] is -1. Null fields mean no such step.
     */
    class ExifTransform(val rotation: Int?, val scaleX: Int?)

    /**
     * The EXIF orientation of the image at [uri], or ORIENTATION_UNDEFINED when it can't be read.
     */
    @JvmStatic
    fun parse(context: Context, uri: Uri): Int {
        return try {
            context.contentResolver.openInputStream(uri)?.use { stream ->
                ExifInterface(stream).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )
            } ?: ExifInterface.ORIENTATION_UNDEFINED
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_UNDEFINED
        }
    }

    /**
     * The transform for an EXIF orientation; null when the image is already upright.
     */
    @JvmStatic
    fun getExifTransform(orientation: Int): ExifTransform? = when (orientation) {
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> ExifTransform(null, -1)
        ExifInterface.ORIENTATION_ROTATE_180 -> ExifTransform(180, null)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> ExifTransform(180, -1)
        ExifInterface.ORIENTATION_TRANSPOSE -> ExifTransform(90, -1)
        ExifInterface.ORIENTATION_ROTATE_90 -> ExifTransform(90, null)
        ExifInterface.ORIENTATION_TRANSVERSE -> ExifTransform(270, -1)
        ExifInterface.ORIENTATION_ROTATE_270 -> ExifTransform(270, null)
        else -> null
    }
}
