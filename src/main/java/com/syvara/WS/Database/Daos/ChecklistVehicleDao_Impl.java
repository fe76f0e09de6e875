/*
 * Implements the VehicleChecklistModel DAO on one RoomDatabase. Three adapters built in the
 * constructor hold the insert, delete and update SQL and bind a model's four fields to their
 * placeholders. Each single-row write runs in its own transaction, while insertOrUpdate wraps the
 * parent's insert-then-update loop in one outer transaction. The two getAll overloads share the
 * same row-to-model mapping and differ only in the optional VehicleFK filter bound from the
 * argument.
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

import com.syvara.WS.Pojos.VehicleChecklistModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChecklistVehicleDao_Impl extends ChecklistVehicleDao {
  // All transactions and queries in this class go through this one database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call; the same holds for the delete
  // and update adapters below.
  private final EntityInsertionAdapter<VehicleChecklistModel> __insertionAdapterOfVehicleChecklistModel;

  private final EntityDeletionOrUpdateAdapter<VehicleChecklistModel> __deletionAdapterOfVehicleChecklistModel;

  private final EntityDeletionOrUpdateAdapter<VehicleChecklistModel> __updateAdapterOfVehicleChecklistModel;

  public ChecklistVehicleDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleChecklistModel = new EntityInsertionAdapter<VehicleChecklistModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `VehicleChecklistModel` (`VehicleChecklistPK`,`VehicleFK`,`CheckName`,`CheckDescription`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final VehicleChecklistModel value) {
        // Placeholders follow the SQL column order: key, vehicle id, then the two text columns.
        // Each text column is bound as NULL when the model's value is null.
        stmt.bindLong(1, value.getVehicleChecklistPK());
        stmt.bindLong(2, value.getVehicleFK());
        if (value.getCheckName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCheckName());
        }
        if (value.getCheckDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCheckDescription());
        }
      }
    };
    this.__deletionAdapterOfVehicleChecklistModel = new EntityDeletionOrUpdateAdapter<VehicleChecklistModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `VehicleChecklistModel` WHERE `VehicleChecklistPK` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final VehicleChecklistModel value) {
        // Only the key is bound, so the delete matches by VehicleChecklistPK alone.
        stmt.bindLong(1, value.getVehicleChecklistPK());
      }
    };
    this.__updateAdapterOfVehicleChecklistModel = new EntityDeletionOrUpdateAdapter<VehicleChecklistModel>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR FAIL `VehicleChecklistModel` SET `VehicleChecklistPK` = ?,`VehicleFK` = ?,`CheckName` = ?,`CheckDescription` = ? WHERE `VehicleChecklistPK` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final VehicleChecklistModel value) {
        // Positions 1 to 4 set every column. The key is bound again at 5 for the WHERE clause, so
        // the row updated is the one already holding the model's key.
        stmt.bindLong(1, value.getVehicleChecklistPK());
        stmt.bindLong(2, value.getVehicleFK());
        if (value.getCheckName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCheckName());
        }
        if (value.getCheckDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCheckDescription());
        }
        // This value must equal the one at position 1; otherwise the statement would rewrite a
        // row's key instead of matching it.
        stmt.bindLong(5, value.getVehicleChecklistPK());
      }
    };
  }

  @Override
  public Long insert(final VehicleChecklistModel model) {
    // Throws if called inside a suspending Room transaction. The returned id is the new row id, or
    // -1 when the IGNORE conflict skipped the row, which insertOrUpdate relies on.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfVehicleChecklistModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits only if setTransactionSuccessful was reached; an exception from the adapter leads
      // to a rollback.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VehicleChecklistModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVehicleChecklistModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VehicleChecklistModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVehicleChecklistModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<VehicleChecklistModel> models) {
    // The outer transaction makes the batch all-or-nothing. An exception from any nested UPDATE OR
    // FAIL escapes before setTransactionSuccessful, so rows inserted or updated earlier in the
    // same call are rolled back as well.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VehicleChecklistModel> getAll() {
    final String _sql = "SELECT * FROM VehicleChecklistModel";
    // Takes a pooled statement with no bind arguments; the finally block releases it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once per query, so a change in the table's column
      // order does not affect the mapping. A missing column throws.
      final int _cursorIndexOfVehicleChecklistPK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistPK");
      final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
      final int _cursorIndexOfCheckName = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckName");
      final int _cursorIndexOfCheckDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckDescription");
      // Presized from the cursor count. No rows gives an empty list, never null.
      final List<VehicleChecklistModel> _result = new ArrayList<VehicleChecklistModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleChecklistModel _item;
        _item = new VehicleChecklistModel();
        final int _tmpVehicleChecklistPK;
        // The two int columns are read directly; only the text columns below get explicit NULL
        // checks.
        _tmpVehicleChecklistPK = _cursor.getInt(_cursorIndexOfVehicleChecklistPK);
        _item.setVehicleChecklistPK(_tmpVehicleChecklistPK);
        final int _tmpVehicleFK;
        _tmpVehicleFK = _cursor.getInt(_cursorIndexOfVehicleFK);
        _item.setVehicleFK(_tmpVehicleFK);
        final String _tmpCheckName;
        // Keeps SQL NULL as Java null in the model rather than turning it into a string.
        if (_cursor.isNull(_cursorIndexOfCheckName)) {
          _tmpCheckName = null;
        } else {
          _tmpCheckName = _cursor.getString(_cursorIndexOfCheckName);
        }
        _item.setCheckName(_tmpCheckName);
        final String _tmpCheckDescription;
        if (_cursor.isNull(_cursorIndexOfCheckDescription)) {
          _tmpCheckDescription = null;
        } else {
          _tmpCheckDescription = _cursor.getString(_cursorIndexOfCheckDescription);
        }
        _item.setCheckDescription(_tmpCheckDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement both happen in finally, even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VehicleChecklistModel> getAll(final int vehicleID) {
    // The row mapping is the same as in getAll(). The SQL text is fixed and vehicleID is bound to
    // its single placeholder, not concatenated into the string.
    final String _sql = "SELECT * FROM VehicleChecklistModel WHERE VehicleFK = ?";
    // The second argument is the number of placeholders. It must match the one ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder numbering starts at 1, and the int is widened for bindLong, e.g. a vehicleID of
    // 42 binds as 42L.
    _statement.bindLong(_argIndex, vehicleID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehicleChecklistPK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistPK");
      final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
      final int _cursorIndexOfCheckName = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckName");
      final int _cursorIndexOfCheckDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckDescription");
      final List<VehicleChecklistModel> _result = new ArrayList<VehicleChecklistModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleChecklistModel _item;
        _item = new VehicleChecklistModel();
        final int _tmpVehicleChecklistPK;
        _tmpVehicleChecklistPK = _cursor.getInt(_cursorIndexOfVehicleChecklistPK);
        _item.setVehicleChecklistPK(_tmpVehicleChecklistPK);
        final int _tmpVehicleFK;
        _tmpVehicleFK = _cursor.getInt(_cursorIndexOfVehicleFK);
        _item.setVehicleFK(_tmpVehicleFK);
        final String _tmpCheckName;
        if (_cursor.isNull(_cursorIndexOfCheckName)) {
          _tmpCheckName = null;
        } else {
          _tmpCheckName = _cursor.getString(_cursorIndexOfCheckName);
        }
        _item.setCheckName(_tmpCheckName);
        final String _tmpCheckDescription;
        if (_cursor.isNull(_cursorIndexOfCheckDescription)) {
          _tmpCheckDescription = null;
        } else {
          _tmpCheckDescription = _cursor.getString(_cursorIndexOfCheckDescription);
        }
        _item.setCheckDescription(_tmpCheckDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because all four columns are int or String, which Room handles without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
