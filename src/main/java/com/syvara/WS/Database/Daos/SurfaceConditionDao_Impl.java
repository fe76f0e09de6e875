/*
 * Implements SurfaceConditionDao against a RoomDatabase. It binds model fields into prepared SQL
 * and maps cursor rows back into SurfaceConditionModel objects. Each single-row write opens its
 * own transaction and commits only if the statement completes without throwing. The two composite
 * methods wrap the inherited logic in an outer transaction, so the inserts and updates it calls
 * nest inside it and commit or roll back together. The three lookups acquire a pooled query and
 * read the SurfaceConditionPK and Condition columns by name. Each lookup closes its cursor and
 * releases its query in a finally block.
 */
package com.syvara.WS.Database.Daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvara.WS.Pojos.SurfaceConditionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SurfaceConditionDao_Impl extends SurfaceConditionDao {
  // The database shared by all three adapters and every query; it supplies the begin, success and
  // end transaction calls used by each write.
  private final RoomDatabase __db;

  // The prepared INSERT OR IGNORE statement used by insert; when the key clashes, the stored row
  // is left untouched.
  private final EntityInsertionAdapter<SurfaceConditionModel> __insertionAdapterOfSurfaceConditionModel;

  // The prepared delete keyed only by SurfaceConditionPK.
  private final EntityDeletionOrUpdateAdapter<SurfaceConditionModel> __deletionAdapterOfSurfaceConditionModel;

  // The prepared update keyed by SurfaceConditionPK; OR FAIL makes a constraint violation throw
  // instead of being skipped silently.
  private final EntityDeletionOrUpdateAdapter<SurfaceConditionModel> __updateAdapterOfSurfaceConditionModel;

  public SurfaceConditionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurfaceConditionModel = new EntityInsertionAdapter<SurfaceConditionModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `SurfaceConditionModel` (`SurfaceConditionPK`,`Condition`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SurfaceConditionModel value) {
        // Binding order matches the column list: the key goes to slot 1 and the condition to slot
        // 2, and a null condition is stored as SQL NULL.
        stmt.bindLong(1, value.getSurfaceConditionPK());
        if (value.getCondition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCondition());
        }
      }
    };
    this.__deletionAdapterOfSurfaceConditionModel = new EntityDeletionOrUpdateAdapter<SurfaceConditionModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `SurfaceConditionModel` WHERE `SurfaceConditionPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SurfaceConditionModel value) {
        // Only the key is bound, so a row is deleted whenever its key matches, whatever condition
        // the object carries.
        stmt.bindLong(1, value.getSurfaceConditionPK());
      }
    };
    this.__updateAdapterOfSurfaceConditionModel = new EntityDeletionOrUpdateAdapter<SurfaceConditionModel>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR FAIL `SurfaceConditionModel` SET `SurfaceConditionPK` = ?,`Condition` = ? WHERE `SurfaceConditionPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SurfaceConditionModel value) {
        // The key is bound twice, once as the new value in SET and once as the WHERE match. For
        // example, key 7 with condition "Wet" becomes SET key 7, Condition "Wet" WHERE key 7, so
        // the row keeps its key.
        stmt.bindLong(1, value.getSurfaceConditionPK());
        if (value.getCondition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCondition());
        }
        stmt.bindLong(3, value.getSurfaceConditionPK());
      }
    };
  }

  @Override
  public Long insert(SurfaceConditionModel surfaceCondition) {
    // This Room check stops the blocking call from running in a context inherited from a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the new row id, or -1 when OR IGNORE skipped the row;
      // insertOrUpdate depends on that -1 to decide whether to update.
      Long _result = __insertionAdapterOfSurfaceConditionModel.insertAndReturnId(surfaceCondition);
      // Marking success before endTransaction is what commits the write; if the insert throws,
      // endTransaction rolls it back instead.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SurfaceConditionModel surfaceCondition) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected row count, which is dropped here, so deleting a key that is
      // not stored changes nothing and does not throw.
      __deletionAdapterOfSurfaceConditionModel.handle(surfaceCondition);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SurfaceConditionModel surfaceCondition) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update whose key matches no row changes nothing and raises no error; only a constraint
      // violation throws, because of OR FAIL.
      __updateAdapterOfSurfaceConditionModel.handle(surfaceCondition);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(List<SurfaceConditionModel> surfaceConditions) {
    // The outer transaction skips the suspending-transaction check because the nested insert and
    // update calls each run it themselves.
    __db.beginTransaction();
    try {
      // Each insert and update in the inherited loop begins a nested transaction. An exception
      // from any of them bypasses setTransactionSuccessful, so endTransaction rolls back every row
      // of the batch.
      super.insertOrUpdate(surfaceConditions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllToString() {
    __db.beginTransaction();
    try {
      // The inherited getAll and its mapping to strings run inside this transaction, so they share
      // a single view of the table.
      List<String> _result = super.getAllToString();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SurfaceConditionModel get(Integer surfaceConditionPK) {
    final String _sql = "SELECT * FROM SurfaceConditionModel WHERE SurfaceConditionPK =?";
    // The pooled query has one argument slot; it must be released after use, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as SQL NULL, and "= NULL" matches no row, so the lookup then returns
    // null.
    if (surfaceConditionPK == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, surfaceConditionPK);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a result set without either column throws rather than
      // reading the wrong data.
      final int _cursorIndexOfSurfaceConditionPK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceConditionPK");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "Condition");
      final SurfaceConditionModel _result;
      // Only the first row is read; an empty result returns null instead of an object.
      if(_cursor.moveToFirst()) {
        _result = new SurfaceConditionModel();
        final int _tmpSurfaceConditionPK;
        _tmpSurfaceConditionPK = _cursor.getInt(_cursorIndexOfSurfaceConditionPK);
        _result.setSurfaceConditionPK(_tmpSurfaceConditionPK);
        final String _tmpCondition;
        // isNull is checked first so that a NULL condition stays null on the model.
        if (_cursor.isNull(_cursorIndexOfCondition)) {
          _tmpCondition = null;
        } else {
          _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
        }
        _result.setCondition(_tmpCondition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SurfaceConditionModel get(String condition) {
    final String _sql = "SELECT * FROM SurfaceConditionModel WHERE Condition =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (condition == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Text is matched exactly as stored by the database comparison.
      _statement.bindString(_argIndex, condition);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSurfaceConditionPK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceConditionPK");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "Condition");
      final SurfaceConditionModel _result;
      // If several rows share the same Condition, only the first one the cursor yields is
      // returned.
      if(_cursor.moveToFirst()) {
        _result = new SurfaceConditionModel();
        final int _tmpSurfaceConditionPK;
        _tmpSurfaceConditionPK = _cursor.getInt(_cursorIndexOfSurfaceConditionPK);
        _result.setSurfaceConditionPK(_tmpSurfaceConditionPK);
        final String _tmpCondition;
        if (_cursor.isNull(_cursorIndexOfCondition)) {
          _tmpCondition = null;
        } else {
          _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
        }
        _result.setCondition(_tmpCondition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SurfaceConditionModel> getAll() {
    final String _sql = "SELECT * FROM SurfaceConditionModel";
    // Zero argument slots, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSurfaceConditionPK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceConditionPK");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "Condition");
      // The list's capacity is sized from the row count, and an empty table yields an empty list
      // rather than null.
      final List<SurfaceConditionModel> _result = new ArrayList<SurfaceConditionModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once, in
      // query order.
      while(_cursor.moveToNext()) {
        final SurfaceConditionModel _item;
        _item = new SurfaceConditionModel();
        final int _tmpSurfaceConditionPK;
        _tmpSurfaceConditionPK = _cursor.getInt(_cursorIndexOfSurfaceConditionPK);
        _item.setSurfaceConditionPK(_tmpSurfaceConditionPK);
        final String _tmpCondition;
        if (_cursor.isNull(_cursorIndexOfCondition)) {
          _tmpCondition = null;
        } else {
          _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
        }
        _item.setCondition(_tmpCondition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because neither column needs a type converter: the key and the condition
  // map directly to integer and text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
