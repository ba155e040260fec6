package mobi.garlavel.gallery_new.items.controllers.poster.tiling

import javax.inject.Inject
import mobi.garlavel.gallery.items.controllers.poster.tiling.TiledPosterImagePresenter
import mobi.garlavel.gallery.items.controllers.poster.tiling.TilingGalleryController

/**
 * The tiled poster presenter of the new gallery: the same presenter as the older gallery's, built
 * in the new gallery's graph.
 */
class NewTiledPosterImagePresenter @Inject constructor(
    tilingGalleryController: TilingGalleryController
) : TiledPosterImagePresenter(tilingGalleryController)
