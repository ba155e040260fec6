package decoder

import android.graphics.Bitmap

/**
 * A decoded image, already turned upright.
 */
class DecodedImage(val bitmap: Bitmap)
