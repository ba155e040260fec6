/*
 * Holds a map camera's latitude, longitude and zoom as plain values.
 */
package app.map.cache

data class MapCameraPosition(
    val lat: Double,
    val lng: Double,
    val zoom: Float,
)
