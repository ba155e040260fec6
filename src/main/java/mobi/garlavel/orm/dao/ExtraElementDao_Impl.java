/*
 * Stores ExtraElementEntity rows through Room and fetches a single one by element type. Each row
 * has a type, an int priority and three string-list columns. The one StringListConverter turns the
 * lists into strings on insert and back into lists on read, so both directions use the same
 * encoding. Inserts take a whole list in one transaction; the lookup returns the first match or
 * null. Both calls block the caller's thread.
 */
package mobi.garlavel.orm.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import mobi.garlavel.data.entity.elements.ExtraElementEntity;
import mobi.garlavel.orm.db.converters.StringListConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExtraElementDao_Impl implements ExtraElementDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExtraElementEntity> __insertionAdapterOfExtraElementEntity;

  // One converter instance is created with the DAO and used for all three list columns on both
  // insert and read.
  private final StringListConverter __stringListConverter = new StringListConverter();

  public ExtraElementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once in the constructor and reused for every insert; each entity is bound through bind
    // below.
    this.__insertionAdapterOfExtraElementEntity = new EntityInsertionAdapter<ExtraElementEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that conflicts on a key or unique constraint replace the
        // stored one instead of aborting the batch.
        return "INSERT OR REPLACE INTO `ExtraElementEntity` (`elementType`,`priority`,`chatsV2`,`topChannels`,`comments`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExtraElementEntity value) {
        // A null element type is stored as SQL NULL rather than failing the bind.
        if (value.getElementType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getElementType());
        }
        stmt.bindLong(2, value.getPriority());
        // Each list is turned into one string by the converter; if the converter returns null, the
        // column is bound as NULL instead.
        final String _tmp = __stringListConverter.toString(value.getChatsV2());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __stringListConverter.toString(value.getTopChannels());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __stringListConverter.toString(value.getComments());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(List<ExtraElementEntity> extraElementEntities) {
    // Room throws here if this blocking call runs inside a suspending transaction, before this
    // method opens its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the list is written within one transaction, so an exception part way rolls
      // back the rows already written; an empty list commits nothing.
      __insertionAdapterOfExtraElementEntity.insert(extraElementEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ExtraElementEntity query(String elementType) {
    final String _sql = "SELECT * FROM ExtraElementEntity WHERE elementType = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the = comparison never true in SQL, so a null element type finds no row
    // and yields null.
    if (elementType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, elementType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfElementType = CursorUtil.getColumnIndexOrThrow(_cursor, "elementType");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfChatsV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "chatsV2");
      final int _cursorIndexOfTopChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "topChannels");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final ExtraElementEntity _result;
      // Only the first matching row is read; without ORDER BY, which one that is has no fixed rule
      // if several share the type.
      if(_cursor.moveToFirst()) {
        final String _tmpElementType;
        if (_cursor.isNull(_cursorIndexOfElementType)) {
          _tmpElementType = null;
        } else {
          _tmpElementType = _cursor.getString(_cursorIndexOfElementType);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final List<String> _tmpChatsV2;
        final String _tmp;
        // A NULL column hands null to fromString, so what the entity receives for a missing list
        // depends on the converter.
        if (_cursor.isNull(_cursorIndexOfChatsV2)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfChatsV2);
        }
        _tmpChatsV2 = __stringListConverter.fromString(_tmp);
        final List<String> _tmpTopChannels;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTopChannels)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTopChannels);
        }
        _tmpTopChannels = __stringListConverter.fromString(_tmp_1);
        final List<String> _tmpComments;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfComments);
        }
        _tmpComments = __stringListConverter.fromString(_tmp_2);
        _result = new ExtraElementEntity(_tmpElementType,_tmpPriority,_tmpChatsV2,_tmpTopChannels,_tmpComments);
      } else {
        // No match gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if a conversion or constructor
      // call throws.
      _cursor.close();
      _statement.release();
    }
  }
}
