/*
 * Room DAO that uses the camera position and simple map object tables as hand-off stores. Callers
 * insert with replace on conflict, and the poll methods read and then delete inside one
 * transaction, so polled rows are removed as they are returned.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import mobi.garlavel.map.cache.CameraPositionEntity
import mobi.garlavel.map.cache.MapSimpleObjectEntity

@Dao
abstract class MapsDao {

    /**
     * Reads one camera position row, in an order the query leaves unspecified, and deletes it by
     * id. On an empty table it returns null and deletes nothing.
     */
    @Transaction
    open fun pollFirstCameraPosition(): CameraPositionEntity? {
        val cameraPositionEntity: CameraPositionEntity? = fetchCameraPosition()
        cameraPositionEntity?.let { deleteCameraPositionById(it.id) }
        return cameraPositionEntity
    }

    /**
     * Returns every stored map object and empties the table. The transaction keeps an insert from
     * landing between the read and the delete, where it would be removed without being returned.
     */
    @Transaction
    open fun pollMapSimpleObjects(): List<MapSimpleObjectEntity> {
        val mapSimpleObjectList: List<MapSimpleObjectEntity> = fetchMapSimpleObjects()
        deleteAllMapSimpleObjects()
        return mapSimpleObjectList
    }

    @Insert(onConflict = REPLACE)
    abstract fun insertNewCameraPosition(cameraPositionEntity: CameraPositionEntity)

    @Insert(onConflict = REPLACE)
    abstract fun insertMapSimpleObject(mapSimpleObjectEntity: MapSimpleObjectEntity)

    @Insert(onConflict = REPLACE)
    abstract fun insertMapSimpleObjects(mapSimpleObjectEntities: List<MapSimpleObjectEntity>)

    @Query("SELECT * FROM CameraPositionEntity LIMIT 1")
    abstract fun fetchCameraPosition(): CameraPositionEntity?

    @Query("SELECT * FROM MapSimpleObjectEntity")
    abstract fun fetchMapSimpleObjects(): List<MapSimpleObjectEntity>

    @Query("DELETE FROM CameraPositionEntity WHERE id = :id")
    abstract fun deleteCameraPositionById(id: Int)

    @Query("DELETE FROM MapSimpleObjectEntity")
    abstract fun deleteAllMapSimpleObjects()
}
