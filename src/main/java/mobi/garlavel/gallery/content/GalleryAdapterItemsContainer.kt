package mobi.garlavel.gallery.content

import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem

/**
 * Container for the gallery adapter items
 */
data class GalleryAdapterItemsContainer(val content: MutableList<GalleryAdapterItem?>? = null)
