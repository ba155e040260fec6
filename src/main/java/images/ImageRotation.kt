package images

import android.content.Context
import android.media.ExifInterface
import android.net.Uri
import co.`milavia`.bricks.utils.ExifUtils

object ImageRotation {

    /**
     * Clockwise rotation in degrees (0, 90, 180 or 270) that shows the image at [uri] upright,
     * read from its EXIF orientation; 0 when there is none.
     */
    @JvmStatic
    fun getRotation(context: Context, uri: Uri): Int = when (ExifUtils.parse(context, uri)) {
        ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
        ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
        ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
        else -> 0
    }
}
