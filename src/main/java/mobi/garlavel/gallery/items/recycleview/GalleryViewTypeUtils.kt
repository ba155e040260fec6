package mobi.garlavel.gallery.items.recycleview

/**
 * Ranges of the [GalleryItemViewType] values: content 1..299 (pictures, gifs, videos), elements
 * 300..399, extra items 400..499.
 */
object GalleryViewTypeUtils {

    @JvmStatic
    fun isContent(viewType: Int): Boolean = viewType in 1 until 300

    @JvmStatic
    fun isProjectElements(viewType: Int): Boolean = viewType in 300 until 400

    @JvmStatic
    fun isExtraItem(viewType: Int): Boolean = viewType in 400 until 500
}
