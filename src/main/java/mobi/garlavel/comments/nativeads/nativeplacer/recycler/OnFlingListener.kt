package mobi.garlavel.comments.nativeads.nativeplacer.recycler

/**
 * The flings of a list that places ads between its items.
 */
interface OnFlingListener {
    fun onFling(velocityX: Int, velocityY: Int)
}
