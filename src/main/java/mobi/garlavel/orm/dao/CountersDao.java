/*
 * Room DAO for the counters table: a replacing insert that runs only once its Completable is
 * subscribed, and reads of the first row, either blocking or as a Single.
 */
package mobi.garlavel.orm.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import mobi.garlavel.orm.model.Counters;

/**
 * The unread counters of the feeds; the table holds one row.
 */
@Dao
public interface CountersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(Counters counters);

    @Query("SELECT * FROM counters LIMIT 1")
    Counters getCounters();

    /**
     * Unlike getCounters, which returns null on an empty table, this Single fails instead of
     * emitting.
     */
    @Query("SELECT * FROM counters LIMIT 1")
    Single<Counters> getCountersRx();
}
