package mobi.garlavel.gallery

import javax.inject.Inject

/**
 * The prefetch of a gallery's content, handed to the content load dispatcher of the new gallery.
 */
class GalleryContentPrefetchController @Inject constructor()
