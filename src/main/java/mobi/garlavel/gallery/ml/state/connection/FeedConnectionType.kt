/*
 * Network kinds, each paired with the string written into the client state.
 */
package mobi.garlavel.gallery.ml.state.connection

enum class FeedConnectionType(val type: String) {
    WIFI("netWifi"), CELLULAR("netCellular")
}
