/*
 * Loads and saves cached map objects through the DAO, using the mapper to convert between entities
 * and domain objects.
 */
package app.map.cache

import mobi.garlavel.map.clustering_exp.models.MapSimpleObject

import mobi.garlavel.orm.dao.MapsDao

class MapSimpleObjectsCacheRepository(
    private val mapsDao: MapsDao,
    private val dataMapper: MapSimpleObjectMapper,
) {

    fun loadMapObjects(): ArrayList<MapSimpleObject> {
        return ArrayList(
            mapsDao.fetchMapSimpleObjects()
                .mapNotNull {
                    // mapNotNull drops any entity the mapper turns into null. The result is copied
                    // into a new ArrayList that the caller may change.
                    dataMapper.toDomain(it)
                }
        )
    }

    fun saveMapObjects(data: List<MapSimpleObject>) {
        // The whole converted list goes to the DAO in a single insert call.
        mapsDao.insertMapSimpleObjects(data.mapNotNull {
            dataMapper.toEntity(it)
        })
    }
}
