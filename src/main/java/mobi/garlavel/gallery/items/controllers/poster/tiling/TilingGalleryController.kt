package mobi.garlavel.gallery.items.controllers.poster.tiling

import mobi.garlavel.gallery.items.controllers.poster.tiling.lib.drawable.decoder.TiledBitmapDecoder
import mobi.garlavel.gallery.items.controllers.poster.tiling.lib.entity.TiledImage

/**
 * Lends the tile decoders of a gallery's pictures: attach before the first decoder is obtained,
 * detach when the gallery goes; a decoder obtained is given back with releaseDecoder.
 */
interface TilingGalleryController {

    fun attach()

    fun detach()

    fun obtainDecoder(tiledImage: TiledImage): TiledBitmapDecoder

    fun releaseDecoder(tiledImage: TiledImage, decoder: TiledBitmapDecoder)
}
