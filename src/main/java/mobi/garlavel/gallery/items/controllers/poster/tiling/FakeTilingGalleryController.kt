package mobi.garlavel.gallery.items.controllers.poster.tiling

import javax.inject.Inject
import mobi.garlavel.gallery.items.controllers.poster.tiling.lib.drawable.decoder.TiledBitmapDecoder
import mobi.garlavel.gallery.items.controllers.poster.tiling.lib.entity.TiledImage

/**
 * For galleries without the tiling experiment: keeps no decoders; each decoder lent is made for
 * that one use and destroyed when given back.
 */
class FakeTilingGalleryController @Inject constructor(
        private val bitmapRecycler: GarlaVelBitmapRecycler,
        private val optionsFactory: GarlaVelOptionsFactory
) : TilingGalleryController {

    override fun attach() {
        // do nothing
    }

    override fun detach() {
        // do nothing
    }

    override fun obtainDecoder(tiledImage: TiledImage): TiledBitmapDecoder =
            TiledBitmapDecoder(TiledImagesSettings.tileLoadingConcurrency, tiledImage.file, true, bitmapRecycler, optionsFactory)

    override fun releaseDecoder(tiledImage: TiledImage, decoder: TiledBitmapDecoder) {
        decoder.destroy()
    }
}
