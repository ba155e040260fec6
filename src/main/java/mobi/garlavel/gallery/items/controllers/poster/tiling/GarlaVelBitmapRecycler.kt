package mobi.garlavel.gallery.items.controllers.poster.tiling

import android.graphics.Bitmap
import javax.inject.Inject
import mobi.garlavel.gallery.items.controllers.poster.tiling.lib.drawable.decoder.TiledBitmapDecoder

/**
 * Frees the memory of the tiles the gallery no longer shows.
 */
class GarlaVelBitmapRecycler @Inject constructor() : TiledBitmapDecoder.BitmapRecycler {

    override fun recycle(bitmap: Bitmap) {
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
    }
}
