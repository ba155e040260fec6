package mobi.garlavel.gallery.content

import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem
import mobi.garlavel.rest.content.GarlaVel

/**
 * Container for Current Central item in Gallery
 * Related to Gallery Position
 */
data class GalleryItemContainer(val content: GarlaVel? = null, val adapterItem: GalleryAdapterItem? = null)
