package mobi.garlavel.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Each side moves out by span × (percentage − 1), so a 10° span at 1.5 becomes 20°; 1.0 leaves it
 * unchanged.
 */
fun LatLngBounds.changeByPercents(percentage: Double): LatLngBounds {
    val southwest = southwest
    val northeast = northeast

    val latitudeAdder = (northeast.latitude - southwest.latitude) * (percentage - 1)
    val longititudeAdder = (northeast.longitude - southwest.longitude) * (percentage - 1)

    val newPointNorthEast = LatLng(northeast.latitude + latitudeAdder, northeast.longitude + longititudeAdder)
    val newPointSouthWest = LatLng(southwest.latitude - latitudeAdder, southwest.longitude - longititudeAdder)

    return LatLngBounds.builder()
        .include(newPointNorthEast)
        .include(newPointSouthWest)
        .build()
}
