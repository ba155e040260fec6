package bitmaps

import android.graphics.Bitmap
import utils.SlotSize

/**
 * A base interface of the transformer for bitmaps.
 */
interface BitmapTransformer {

    /**
     * Key to identify this transformer
     */
    val cacheKey: String

    /**
     * Transforms the bitmap for the given size.
     */
    suspend fun transform(input: Bitmap, size: SlotSize): Bitmap
}
