package mobi.garlavel.gallery.items.controllers.poster.tiling

/**
 * Limits of tiled picture decoding: how many decoders a gallery keeps, and how many tiles one
 * decoder decodes at a time.
 */
object TiledImagesSettings {

    const val decodersCacheSize = 4

    const val tileLoadingConcurrency = 2
}
