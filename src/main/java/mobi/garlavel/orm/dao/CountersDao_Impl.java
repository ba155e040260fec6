/*
 * Stores and reads the Counters row, an id plus five int counts, through Room. Writes go through a
 * shared insertion adapter, wrapped in a Completable that runs only when subscribed. Reads come in
 * two forms that run the same query but handle an empty table differently: getCounters returns
 * null at once on the caller's thread, while getCountersRx defers the query to subscription and
 * signals an error instead of null.
 */
package mobi.garlavel.orm.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mobi.garlavel.orm.model.Counters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountersDao_Impl implements CountersDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call; it compiles the SQL and binds
  // all six columns for each Counters written.
  private final EntityInsertionAdapter<Counters> __insertionAdapterOfCounters;

  public CountersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCounters = new EntityInsertionAdapter<Counters>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites an existing row that conflicts on a key or unique
        // constraint, so writing new counts for a stored id replaces the old row instead of
        // failing.
        return "INSERT OR REPLACE INTO `Counters` (`id`,`featured`,`subscriptions`,`collective`,`news`,`recommended`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Counters value) {
        // All six values are primitives bound as longs, so no column is ever written as NULL from
        // here.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFeatured());
        stmt.bindLong(3, value.getSubscriptions());
        stmt.bindLong(4, value.getCollective());
        stmt.bindLong(5, value.getNews());
        stmt.bindLong(6, value.getRecommended());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insert(final Counters counters) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCounters.insert(counters);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // A Callable of Void has to return something; null is the only value, and Completable
        // discards it.
        return null;
      }
    });
  }

  @Override
  public Counters getCounters() {
    // SQLite matches table names without regard to case, so counters finds the Counters table.
    final String _sql = "SELECT * FROM counters LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
      final int _cursorIndexOfSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptions");
      final int _cursorIndexOfCollective = CursorUtil.getColumnIndexOrThrow(_cursor, "collective");
      final int _cursorIndexOfNews = CursorUtil.getColumnIndexOrThrow(_cursor, "news");
      final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
      final Counters _result;
      // Without ORDER BY, which row LIMIT 1 returns is not fixed if the table holds more than one.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpFeatured;
        // The id is read as a long and each count as an int, matching the types the insert binds.
        _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured);
        final int _tmpSubscriptions;
        _tmpSubscriptions = _cursor.getInt(_cursorIndexOfSubscriptions);
        final int _tmpCollective;
        _tmpCollective = _cursor.getInt(_cursorIndexOfCollective);
        final int _tmpNews;
        _tmpNews = _cursor.getInt(_cursorIndexOfNews);
        final int _tmpRecommended;
        _tmpRecommended = _cursor.getInt(_cursorIndexOfRecommended);
        _result = new Counters(_tmpId,_tmpFeatured,_tmpSubscriptions,_tmpCollective,_tmpNews,_tmpRecommended);
      } else {
        // An empty table gives null here, not an exception; the Rx variant below handles the same
        // case differently.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<Counters> getCountersRx() {
    final String _sql = "SELECT * FROM counters LIMIT 1";
    // The statement is acquired when getCountersRx is called, not on subscribe, and the same
    // statement is reused by every subscription to the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Counters>() {
      @Override
      public Counters call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
          final int _cursorIndexOfSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptions");
          final int _cursorIndexOfCollective = CursorUtil.getColumnIndexOrThrow(_cursor, "collective");
          final int _cursorIndexOfNews = CursorUtil.getColumnIndexOrThrow(_cursor, "news");
          final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
          final Counters _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpFeatured;
            _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured);
            final int _tmpSubscriptions;
            _tmpSubscriptions = _cursor.getInt(_cursorIndexOfSubscriptions);
            final int _tmpCollective;
            _tmpCollective = _cursor.getInt(_cursorIndexOfCollective);
            final int _tmpNews;
            _tmpNews = _cursor.getInt(_cursorIndexOfNews);
            final int _tmpRecommended;
            _tmpRecommended = _cursor.getInt(_cursorIndexOfRecommended);
            _result = new Counters(_tmpId,_tmpFeatured,_tmpSubscriptions,_tmpCollective,_tmpNews,_tmpRecommended);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty table becomes an EmptyResultSetException
          // delivered through onError, with the SQL text in its message.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays open so later subscriptions can
          // run the query again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
