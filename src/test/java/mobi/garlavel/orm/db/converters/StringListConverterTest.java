/*
 * Builds an in-memory Room session database and stores a commented-feed entity whose id list is
 * empty. It then reads the entity back by id and checks that the list column comes back as an
 * empty list.
 */
package mobi.garlavel.orm.db.converters;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import java.util.Collections;

import mobi.garlavel.data.cache.entity.MyCommentedEntity;
import mobi.garlavel.data.entity_new.PagingEntity;
import mobi.garlavel.orm.db.session.SessionDatabase2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A list column stored through StringListConverter, as the session cache keeps the ids of the user's commented feed.
 */
@RunWith(RobolectricTestRunner.class)
public class StringListConverterTest {
    @Test
    public void anEmptyListReadsBackEmpty() {
        // allowMainThreadQueries lets the DAO's getById run on the test thread; the in-memory
        // database is gone once close runs.
        SessionDatabase2 db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SessionDatabase2.class)
                .allowMainThreadQueries().build();
        // blockingAwait waits for the insert's Completable to finish, so the read on the next line
        // finds the row.
        db.myCommentedEntityDao().insert(new MyCommentedEntity("feed", new PagingEntity(), Collections.emptyList())).blockingAwait();
        assertEquals(Collections.emptyList(), db.myCommentedEntityDao().getById("feed").getItemsIds());
        db.close();
    }
}
