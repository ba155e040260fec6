package mobi.garlavel.gallery

/**
 * What the gallery screen shows as a whole: its content, the feed loading, or a report (error or
 * empty feed).
 */
enum class GalleryUIState {
    CONTENT,
    LOADING,
    REPORT
}
