package mobi.garlavel.gallery.cache

/**
 * Quality of the content download connection, as seen from recent download results.
 */
enum class ConnectionQuality {
    NORMAL,
    POOR
}
