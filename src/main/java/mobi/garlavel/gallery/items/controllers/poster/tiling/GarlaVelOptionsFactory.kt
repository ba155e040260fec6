package mobi.garlavel.gallery.items.controllers.poster.tiling

import android.graphics.BitmapFactory
import javax.inject.Inject
import mobi.garlavel.gallery.items.controllers.poster.tiling.lib.drawable.decoder.TiledBitmapDecoder

/**
 * Decoding options of the gallery's tiles: only the sample size changes from tile to tile.
 */
class GarlaVelOptionsFactory @Inject constructor() : TiledBitmapDecoder.OptionsFactory {

    override fun create(sampleSize: Int): BitmapFactory.Options =
            BitmapFactory.Options().apply { inSampleSize = sampleSize }
}
