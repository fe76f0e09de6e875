/*
 * Implements SurfaceDessingTypeDao on a RoomDatabase. It binds model fields into prepared
 * statements and maps cursor rows back into SurfaceDressingTypeModel objects. Each single-row
 * write runs in its own transaction, committed only when the statement returns normally.
 * insertOrUpdate and getAllToString wrap the inherited loops in an outer transaction, inside which
 * the per-row writes nest. Lookups acquire a pooled query, read the SurfaceDressingTypePK and
 * DressingType columns by name, and close the cursor and release the query in finally.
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

import com.syvara.WS.Pojos.SurfaceDressingTypeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SurfaceDessingTypeDao_Impl extends SurfaceDessingTypeDao {
  // The database shared by all three adapters and every query, and the source of every transaction
  // call in this class.
  private final RoomDatabase __db;

  // The prepared INSERT OR IGNORE statement; a key clash leaves the stored row as it was, and the
  // insert reports -1.
  private final EntityInsertionAdapter<SurfaceDressingTypeModel> __insertionAdapterOfSurfaceDressingTypeModel;

  // The prepared delete, matched only on SurfaceDressingTypePK.
  private final EntityDeletionOrUpdateAdapter<SurfaceDressingTypeModel> __deletionAdapterOfSurfaceDressingTypeModel;

  // The prepared update matched on SurfaceDressingTypePK; OR FAIL turns a constraint violation
  // into an exception.
  private final EntityDeletionOrUpdateAdapter<SurfaceDressingTypeModel> __updateAdapterOfSurfaceDressingTypeModel;

  public SurfaceDessingTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurfaceDressingTypeModel = new EntityInsertionAdapter<SurfaceDressingTypeModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `SurfaceDressingTypeModel` (`SurfaceDressingTypePK`,`DressingType`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SurfaceDressingTypeModel value) {
        // The key fills slot 1 and the dressing type fills slot 2, in the order of the column
        // list; a null dressing type is stored as SQL NULL.
        stmt.bindLong(1, value.getSurfaceDressingTypePK());
        if (value.getDressingType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDressingType());
        }
      }
    };
    this.__deletionAdapterOfSurfaceDressingTypeModel = new EntityDeletionOrUpdateAdapter<SurfaceDressingTypeModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `SurfaceDressingTypeModel` WHERE `SurfaceDressingTypePK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SurfaceDressingTypeModel value) {
        // The dressing type is ignored here, so any object with a matching key removes that row.
        stmt.bindLong(1, value.getSurfaceDressingTypePK());
      }
    };
    this.__updateAdapterOfSurfaceDressingTypeModel = new EntityDeletionOrUpdateAdapter<SurfaceDressingTypeModel>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR FAIL `SurfaceDressingTypeModel` SET `SurfaceDressingTypePK` = ?,`DressingType` = ? WHERE `SurfaceDressingTypePK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SurfaceDressingTypeModel value) {
        // The key fills both the SET slot and the WHERE slot. For example, key 3 with type "Foam"
        // becomes SET key 3, DressingType "Foam" WHERE key 3, leaving the key unchanged.
        stmt.bindLong(1, value.getSurfaceDressingTypePK());
        if (value.getDressingType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDressingType());
        }
        stmt.bindLong(3, value.getSurfaceDressingTypePK());
      }
    };
  }

  @Override
  public Long insert(SurfaceDressingTypeModel surfaceDessingType) {
    // This Room check stops the blocking write from running in a context inherited from a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the new row id, or -1 when the insert was ignored; the inherited
      // insertOrUpdate branches on that value.
      Long _result = __insertionAdapterOfSurfaceDressingTypeModel.insertAndReturnId(surfaceDessingType);
      // Setting success before endTransaction commits the write; an exception skips this line, and
      // the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SurfaceDressingTypeModel surfaceDessingType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected row count is discarded, so deleting an absent key is a silent no-op.
      __deletionAdapterOfSurfaceDressingTypeModel.handle(surfaceDessingType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SurfaceDressingTypeModel surfaceDessingType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updating a key that is not stored touches no row and does not throw.
      __updateAdapterOfSurfaceDressingTypeModel.handle(surfaceDessingType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(List<SurfaceDressingTypeModel> surfaceDessingTypes) {
    // No suspending-transaction check here; each nested insert and update performs its own.
    __db.beginTransaction();
    try {
      // Each row's insert, and its possible update, nests inside this transaction. An exception
      // from any row skips setTransactionSuccessful below, so none of the batch is kept.
      super.insertOrUpdate(surfaceDessingTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllToString() {
    __db.beginTransaction();
    try {
      // Running the inherited listing inside a transaction makes the read and its conversion to
      // strings see a single state of the table.
      List<String> _result = super.getAllToString();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SurfaceDressingTypeModel get(int surfaceDressingTypePK) {
    final String _sql = "SELECT * FROM SurfaceDressingTypeModel WHERE SurfaceDressingTypePK = ?";
    // The pooled query has one argument slot and must be released, which the finally block
    // guarantees.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A primitive int cannot be null, so no null branch is needed, unlike the text lookup below.
    _statement.bindLong(_argIndex, surfaceDressingTypePK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name; a result without them throws instead of returning a partly
      // filled model.
      final int _cursorIndexOfSurfaceDressingTypePK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceDressingTypePK");
      final int _cursorIndexOfDressingType = CursorUtil.getColumnIndexOrThrow(_cursor, "DressingType");
      final SurfaceDressingTypeModel _result;
      // Only the first row is mapped; when no key matches, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new SurfaceDressingTypeModel();
        final int _tmpSurfaceDressingTypePK;
        _tmpSurfaceDressingTypePK = _cursor.getInt(_cursorIndexOfSurfaceDressingTypePK);
        _result.setSurfaceDressingTypePK(_tmpSurfaceDressingTypePK);
        final String _tmpDressingType;
        if (_cursor.isNull(_cursorIndexOfDressingType)) {
          _tmpDressingType = null;
        } else {
          _tmpDressingType = _cursor.getString(_cursorIndexOfDressingType);
        }
        _result.setDressingType(_tmpDressingType);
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
  public SurfaceDressingTypeModel get(String dressingType) {
    final String _sql = "SELECT * FROM SurfaceDressingTypeModel WHERE DressingType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, which "= NULL" never matches, so the method then returns
    // null.
    if (dressingType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dressingType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSurfaceDressingTypePK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceDressingTypePK");
      final int _cursorIndexOfDressingType = CursorUtil.getColumnIndexOrThrow(_cursor, "DressingType");
      final SurfaceDressingTypeModel _result;
      // When several rows share this dressing type, only the first one the cursor yields is
      // returned.
      if(_cursor.moveToFirst()) {
        _result = new SurfaceDressingTypeModel();
        final int _tmpSurfaceDressingTypePK;
        _tmpSurfaceDressingTypePK = _cursor.getInt(_cursorIndexOfSurfaceDressingTypePK);
        _result.setSurfaceDressingTypePK(_tmpSurfaceDressingTypePK);
        final String _tmpDressingType;
        // A NULL column is kept as null on the model instead of being read as text.
        if (_cursor.isNull(_cursorIndexOfDressingType)) {
          _tmpDressingType = null;
        } else {
          _tmpDressingType = _cursor.getString(_cursorIndexOfDressingType);
        }
        _result.setDressingType(_tmpDressingType);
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
  public List<SurfaceDressingTypeModel> getAll() {
    final String _sql = "SELECT * FROM SurfaceDressingTypeModel";
    // No placeholders, so the query has zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSurfaceDressingTypePK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceDressingTypePK");
      final int _cursorIndexOfDressingType = CursorUtil.getColumnIndexOrThrow(_cursor, "DressingType");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<SurfaceDressingTypeModel> _result = new ArrayList<SurfaceDressingTypeModel>(_cursor.getCount());
      // The cursor starts before the first row, so the loop maps every row once, in query order.
      while(_cursor.moveToNext()) {
        final SurfaceDressingTypeModel _item;
        _item = new SurfaceDressingTypeModel();
        final int _tmpSurfaceDressingTypePK;
        _tmpSurfaceDressingTypePK = _cursor.getInt(_cursorIndexOfSurfaceDressingTypePK);
        _item.setSurfaceDressingTypePK(_tmpSurfaceDressingTypePK);
        final String _tmpDressingType;
        if (_cursor.isNull(_cursorIndexOfDressingType)) {
          _tmpDressingType = null;
        } else {
          _tmpDressingType = _cursor.getString(_cursorIndexOfDressingType);
        }
        _item.setDressingType(_tmpDressingType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the key and dressing type map directly to integer and text, so
  // no type converter is required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
