/*
 * Snapshot of a camera centre and zoom that NewMapController restores on map ready.
 */
package mobi.garlavel.map.cache

data class MapCameraPosition(val lat: Double, val lng: Double, val zoom: Float)
