package mobi.garlavel.studio.editing.precropping.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The part of an image kept by cropping, in the image's pixels: the crop editor opens with it
 * already set.
 */
@Parcelize
data class CropImageBoundaries(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) : Parcelable
