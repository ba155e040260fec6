package mobi.garlavel.gallery.items.elements.trandingcomments.data

/**
 * Variants of the trending comments experiment: comments with the thumb of their content, without
 * it, or as before.
 */
enum class TrendingCommentsType {
    WITH_THUMB,
    WITHOUT_THUMB,
    DEFAULT
}
