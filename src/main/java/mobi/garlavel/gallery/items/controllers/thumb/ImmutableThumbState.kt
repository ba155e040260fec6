package mobi.garlavel.gallery.items.controllers.thumb

/**
 * A snapshot of the thumb of an item: its status, whether the item shows a thumb at all, and
 * whether the thumb is shown blurred (then it covers the content until the user reveals it).
 */
data class ImmutableThumbState(
    val status: ThumbStatus,
    val shouldShowThumb: Boolean,
    val needToBlur: Boolean
) {
    companion object {
        @JvmField
        val UNDEFINED = ImmutableThumbState(ThumbStatus.UNDEFINED, false, false)
    }
}
