package mobi.garlavel.gallery.items

import javax.inject.Inject

/**
 * Fetches the content of the gallery items for the content load dispatcher of the gallery. The
 * tree uses it only as an injected dependency of that dispatcher, so it has no members yet.
 */
class GalleryContentFetcherController @Inject constructor()
