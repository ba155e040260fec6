package mobi.garlavel.map.cache

import app.map.cache.MapSimpleObjectMapper

import javax.inject.Inject

import mobi.garlavel.map.clustering_exp.models.MapSimpleObject
import mobi.garlavel.orm.dao.MapsDao

/**
 * The map state kept between two visits of the map: the camera position and the objects shown.
 * Both are handed out once: reading them empties the store.
 */
class MapCacheRepository @Inject constructor(private val mapsDao: MapsDao) {

    private val mapper = MapSimpleObjectMapper()

    /**
     * The saved camera position, or null when none was saved since the last read.
     */
    val cachedCameraPosition: MapCameraPosition?
        get() = mapsDao.pollFirstCameraPosition()?.let { MapCameraPosition(it.lat, it.lng, it.zoom) }

    fun saveCameraPosition(position: MapCameraPosition) {
        mapsDao.insertNewCameraPosition(CameraPositionEntity(0, position.lat, position.lng, position.zoom))
    }

    fun saveSimpleMapObjects(objects: List<MapSimpleObject>) {
        mapsDao.insertMapSimpleObjects(objects.mapNotNull { mapper.toEntity(it) })
    }

    fun pollSimpleMapObjects(): List<MapSimpleObject> =
        mapsDao.pollMapSimpleObjects().mapNotNull { mapper.toDomain(it) }
}
