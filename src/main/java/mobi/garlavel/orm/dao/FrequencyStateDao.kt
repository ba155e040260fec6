/*
 * Keeps one frequency state per gallery id in a session database, read and written through RxJava
 * types that do nothing until subscribed.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single
import mobi.garlavel.orm.model.FrequencyState

@Dao
interface FrequencyStateDao {

    /**
     * Fails with EmptyResultSetException when the gallery has no stored state.
     */
    @Query("SELECT * FROM FrequencyState WHERE galleryId = :galleryId")
    fun getByGalleryId(galleryId: String): Single<FrequencyState>

    /**
     * Replaces any stored state with the same key.
     */
    @Insert(onConflict = REPLACE)
    fun insert(state: FrequencyState): Completable
}
