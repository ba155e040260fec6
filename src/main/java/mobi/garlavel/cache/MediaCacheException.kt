package mobi.garlavel.cache

/**
 * The media cache could not store or read a download.
 */
class MediaCacheException(message: String?) : Exception(message)
