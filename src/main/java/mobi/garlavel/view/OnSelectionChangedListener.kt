package mobi.garlavel.view

/**
 * Told when the selection (or the cursor) of an [EmojiconEditTextEx] moves.
 */
interface OnSelectionChangedListener {
    fun onSelectionChanged(oldStart: Int, oldEnd: Int, newStart: Int, newEnd: Int)
}
