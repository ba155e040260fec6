package mobi.garlavel.gallery_new.items.touch

/**
 * Told when the content of an item view is laid out anew or zoomed.
 */
interface ContentChangeListener {
    fun onContentLayoutChanged()
    fun onContentZoomed()
}
