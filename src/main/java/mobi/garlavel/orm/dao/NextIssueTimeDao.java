package mobi.garlavel.orm.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import mobi.garlavel.orm.model.NextIssueTime;

/**
 * Keeps the one saved time of the next issue; every row has id 0, so an insert replaces it.
 */
@Dao
public interface NextIssueTimeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(NextIssueTime nextIssueTime);

    /**
     * Fails with EmptyResultSetException while no time is saved.
     */
    @Query("SELECT * FROM NextIssueTime LIMIT 1")
    Single<NextIssueTime> getNextIssueTime();
}
