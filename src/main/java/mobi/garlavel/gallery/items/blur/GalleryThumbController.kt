package mobi.garlavel.gallery.items.blur

import javax.inject.Inject

/**
 * Loads the thumbs of the gallery items for the content load dispatcher of the gallery. The tree
 * uses it only as an injected dependency of that dispatcher, so it has no members yet.
 */
class GalleryThumbController @Inject constructor()
