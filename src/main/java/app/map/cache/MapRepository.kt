/*
 * Passes map work on to two repositories: object caching goes to one and camera saving to the
 * other, with no change to the data on the way.
 */
package app.map.cache

import mobi.garlavel.map.clustering_exp.models.MapSimpleObject

class MapRepository(
    private val mapSimpleObjectsCacheRepository: MapSimpleObjectsCacheRepository,
    private val mapCameraRepository: MapCameraRepository
) {

    /**
     * Returns the cache repository's list, already converted to domain objects.
     */
    fun getCachedObjects() = mapSimpleObjectsCacheRepository.loadMapObjects()

    fun saveCameraPosition(cameraPosition: MapCameraPosition) {
        mapCameraRepository.saveCameraPosition(cameraPosition)
    }

    fun saveMapObjects(data: List<MapSimpleObject>) {
        mapSimpleObjectsCacheRepository.saveMapObjects(data)
    }
}
