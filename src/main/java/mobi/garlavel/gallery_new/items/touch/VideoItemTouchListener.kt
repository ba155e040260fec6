package mobi.garlavel.gallery_new.items.touch

/**
 * An item view that plays video and reacts to a tap on it.
 */
interface VideoItemTouchListener {
    fun onVideoTapped()
}
