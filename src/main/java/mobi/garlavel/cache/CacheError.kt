package mobi.garlavel.cache

/**
 * Why writing to the media cache failed.
 */
enum class CacheError {
    NO_SPACE_LEFT
}
