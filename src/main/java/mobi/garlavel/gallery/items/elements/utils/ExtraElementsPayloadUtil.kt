/*
 * Finds the extra element of a given type among the loaded gallery items.
 */
package mobi.garlavel.gallery.items.elements.utils

import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraElementItem
import mobi.garlavel.gallery.content.GalleryItemsData
import mobi.garlavel.rest.content.extraElements.ExtraElement

object ExtraElementsPayloadUtil {

    fun getItemExtraElement(
        galleryItemsData: GalleryItemsData?,
        @ExtraElement.ExtraElementType type: String
    ): ExtraElement? {
        if (galleryItemsData == null) return null
        val items = galleryItemsData.galleryItems.value?.content ?: return null
        // The first matching item wins. A missing data object, missing content or no match each
        // give null.
        val item = items.firstOrNull { it != null && it.type!! == "TYPE_EXTRA_ELEMENT" && (it as GalleryAdapterExtraElementItem).extraElementType == type }
        return (item as? GalleryAdapterExtraElementItem)?.extraElement
    }
}
