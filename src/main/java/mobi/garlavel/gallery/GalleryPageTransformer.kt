package mobi.garlavel.gallery

import javax.inject.Inject

/**
 * The page transformer of a gallery pager, injected into the gallery screens.
 */
class GalleryPageTransformer @Inject constructor()
