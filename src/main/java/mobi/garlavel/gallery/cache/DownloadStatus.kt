package mobi.garlavel.gallery.cache

/**
 * The stage of a media download as its DownloadResource reports it.
 */
enum class DownloadStatus {
    /** Under way. */
    LOADING,
    /** The size of the media is known. */
    SIZE_KNOWN,
    /** Where the media comes from (network or cache) is known. */
    SOURCE_KNOWN,
    /** Downloaded, without processing. */
    LOAD_SUCCESS,
    /** Downloaded and processed; the resource holds the result. */
    PROCESS_SUCCESS,
    CANCEL,
    ERROR
}
