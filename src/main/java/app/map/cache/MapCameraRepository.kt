/*
 * Saves a camera position by mapping it to an entity and inserting that through the DAO.
 */
package app.map.cache

import mobi.garlavel.orm.dao.MapsDao

class MapCameraRepository(private val mapsDao: MapsDao) {

    private val mapper = MapCameraPositionMapper()

    fun saveCameraPosition(data: MapCameraPosition?) {
        // A null position maps to null, so nothing is inserted.
        mapper.toEntity(data)?.let { mapsDao.insertNewCameraPosition(it) }
    }
}
