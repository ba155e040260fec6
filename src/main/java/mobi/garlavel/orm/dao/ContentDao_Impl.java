/*
 * Reads and writes ContentFinalSizeEntity rows, each a file name paired with a long final size,
 * through Room on the caller's thread. A single insertion adapter, built in the constructor,
 * serves every insert. Single-row lookup returns null when nothing matches, the full scan returns
 * a list, and a bulk delete keeps only the named files. Writes run inside transactions; each read
 * acquires a pooled statement and releases it in a finally block.
 */
package mobi.garlavel.orm.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobi.garlavel.cache.ContentFinalSizeEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDao_Impl extends ContentDao {
  // One database handle is shared by every method; each method blocks until its statement
  // finishes.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContentFinalSizeEntity> __insertionAdapterOfContentFinalSizeEntity;

  public ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused for every insert; the adapter compiles the SQL from createQuery and
    // calls bind for each entity it writes.
    this.__insertionAdapterOfContentFinalSizeEntity = new EntityInsertionAdapter<ContentFinalSizeEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing row on a key or unique
        // constraint replaces it instead of making the insert fail.
        return "INSERT OR REPLACE INTO `ContentFinalSizeEntity` (`fileName`,`finalSize`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentFinalSizeEntity value) {
        // A null file name is bound as SQL NULL rather than causing an error at bind time.
        if (value.getFileName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileName());
        }
        stmt.bindLong(2, value.getFinalSize());
      }
    };
  }

  // No type converters are needed, since both columns map directly to a string and a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertContentSize(ContentFinalSizeEntity entity) {
    // Room throws here if this blocking call is made from inside a suspending transaction, before
    // any transaction of its own is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentFinalSizeEntity.insert(entity);
      // The transaction commits only if this line is reached; an exception from insert skips it,
      // so endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ContentFinalSizeEntity fetchContentSize(String fileName) {
    // SQLite compares column names without regard to case, so filename here matches the fileName
    // column.
    final String _sql = "SELECT * FROM ContentFinalSizeEntity WHERE filename = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and in SQL a comparison with NULL using = is never true, so no row
    // matches and the method returns null.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query; a missing column throws rather than
      // reading the wrong column.
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFinalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "finalSize");
      final ContentFinalSizeEntity _result;
      // Only the first row is read; with no matching row the result is null, not an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final long _tmpFinalSize;
        _tmpFinalSize = _cursor.getLong(_cursorIndexOfFinalSize);
        _result = new ContentFinalSizeEntity(_tmpFileName,_tmpFinalSize);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContentFinalSizeEntity> fetchAllContentSizes() {
    final String _sql = "SELECT * FROM ContentFinalSizeEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFinalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "finalSize");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<ContentFinalSizeEntity> _result = new ArrayList<ContentFinalSizeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContentFinalSizeEntity _item;
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final long _tmpFinalSize;
        _tmpFinalSize = _cursor.getLong(_cursorIndexOfFinalSize);
        _item = new ContentFinalSizeEntity(_tmpFileName,_tmpFinalSize);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteOtherContentSize(List<String> files) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL gets one placeholder per file, for example files a and b give NOT IN (?,?) with a
    // bound at index 1 and b at 2, deleting every row whose name is neither.
    _stringBuilder.append("DELETE FROM ContentFinalSizeEntity WHERE fileName NOT IN (");
    final int _inputSize = files.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : files) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is built and bound before the transaction opens; only the delete itself runs
    // inside it, and its return value is the number of rows removed.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
