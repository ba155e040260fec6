package comments

/**
 * Whether trending comments show the content thumb.
 */
enum class TrendingCommentsThumbMode {
    DEFAULT,
    WITH_THUMB,
    WITHOUT_THUMB
}
