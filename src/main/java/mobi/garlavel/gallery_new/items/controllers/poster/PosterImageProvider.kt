/*
 * Picks the poster presenter type for a gallery image by checking its runtime type. A TiledImage
 * gets a presenter from the tiled provider, and a SlicedBitmap gets one from the sliced provider.
 */
package mobi.garlavel.gallery_new.items.controllers.poster

import co.`milavia`.bricks.art.bitmap.SlicedBitmap
import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.gallery.items.controllers.poster.PosterImagePresenter
import mobi.garlavel.gallery.items.controllers.poster.sliced.SlicedPosterImagePresenter
import mobi.garlavel.gallery.items.controllers.poster.tiling.lib.entity.TiledImage
import mobi.garlavel.gallery_new.items.controllers.poster.tiling.NewTiledPosterImagePresenter

class PosterImageProvider @Inject constructor(
    private val slicedPresenterProvider: Provider<SlicedPosterImagePresenter>,
    private val tiledPresenterProvider: Provider<NewTiledPosterImagePresenter>
) {

    /**
     * The checks run in order, so a value that is both types gets the tiled presenter. Any other
     * type throws IllegalArgumentException naming the value.
     */
    fun get(galleryImage: Any): PosterImagePresenter {
        return when (galleryImage) {
            is TiledImage -> tiledPresenterProvider.get()
            is SlicedBitmap -> slicedPresenterProvider.get()
            else -> throw IllegalArgumentException("Unsupported galleryImage=$galleryImage")
        }
    }

}
