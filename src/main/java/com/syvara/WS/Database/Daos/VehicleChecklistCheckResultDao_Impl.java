/*
 * Maps VehicleChecklistCheckResultModel objects to and from rows of the
 * VehicleChecklistCheckResultModel table for the abstract VehicleChecklistCheckResultDao it
 * extends. The constructor builds three statement adapters, for insert, delete and update, which
 * copy model getters into SQL parameters in column order. The insert, delete and update methods
 * each run one adapter inside their own transaction, and insertOrUpdate wraps the parent's logic
 * in a transaction. The read methods bind their arguments, run a query and copy each cursor row
 * into a new model through its setters. They close the cursor and release the statement in finally
 * blocks.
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

import com.syvara.WS.Database.Converters;
import com.syvara.WS.Pojos.VehicleChecklistCheckResultModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@SuppressWarnings("unchecked")
public final class VehicleChecklistCheckResultDao_Impl extends VehicleChecklistCheckResultDao {
  /**
   * Database that every query, adapter and transaction in this class goes through.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter; its compiled statement is reused, with parameters rebound for each item.
   */
  private final EntityInsertionAdapter<VehicleChecklistCheckResultModel> __insertionAdapterOfVehicleChecklistCheckResultModel;

  /**
   * Delete adapter, keyed only on the primary key column.
   */
  private final EntityDeletionOrUpdateAdapter<VehicleChecklistCheckResultModel> __deletionAdapterOfVehicleChecklistCheckResultModel;

  /**
   * Update adapter, which rewrites every column of the row found by its primary key.
   */
  private final EntityDeletionOrUpdateAdapter<VehicleChecklistCheckResultModel> __updateAdapterOfVehicleChecklistCheckResultModel;

  public VehicleChecklistCheckResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleChecklistCheckResultModel = new EntityInsertionAdapter<VehicleChecklistCheckResultModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a primary key of 0 into NULL, so the database can assign the key (PK
        // 0 inserts NULL, PK 12 inserts 12). OR IGNORE skips a row that breaks a constraint
        // instead of raising an error.
        return "INSERT OR IGNORE INTO `VehicleChecklistCheckResultModel` (`VehicleChecklistCheckResultPK`,`VehicleChecklistCheckResultGUID`,`VehicleChecklistCheckFK`,`VehicleChecklistFK`,`IsPass`,`VehicleChecklistReasonFailedFK`,`OtherReasonFailed`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleChecklistCheckResultModel value) {
        // Parameter numbers follow the column list: 1 key, 2 GUID, 3 check FK, 4 checklist FK, 5
        // pass flag, 6 reason FK, 7 other reason.
        stmt.bindLong(1, value.getVehicleChecklistCheckResultPK());
        final String _tmp;
        // The UUID goes through Converters to a string; if that gives null, the column gets SQL
        // NULL.
        _tmp = Converters.fromGUID(value.getVehicleChecklistCheckResultGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getVehicleChecklistCheckFK());
        stmt.bindLong(4, value.getVehicleChecklistFK());
        final int _tmp_1;
        // Booleans are stored as integers: true is 1 and false is 0.
        _tmp_1 = value.getIsPass() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // The reason FK is a nullable Integer. Testing for null first binds NULL instead of
        // unboxing a null value.
        if (value.getVehicleChecklistReasonFailedFK() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getVehicleChecklistReasonFailedFK());
        }
        if (value.getOtherReasonFailed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOtherReasonFailed());
        }
      }
    };
    this.__deletionAdapterOfVehicleChecklistCheckResultModel = new EntityDeletionOrUpdateAdapter<VehicleChecklistCheckResultModel>(__db) {
      @Override
      protected String createQuery() {
        // Only the primary key is matched, so the item's other fields play no part. A key with no
        // row deletes nothing.
        return "DELETE FROM `VehicleChecklistCheckResultModel` WHERE `VehicleChecklistCheckResultPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleChecklistCheckResultModel value) {
        stmt.bindLong(1, value.getVehicleChecklistCheckResultPK());
      }
    };
    this.__updateAdapterOfVehicleChecklistCheckResultModel = new EntityDeletionOrUpdateAdapter<VehicleChecklistCheckResultModel>(__db) {
      @Override
      protected String createQuery() {
        // OR FAIL makes a constraint violation raise an error rather than replace or skip the row.
        // The key is written back to itself, because parameters 1 and 8 receive the same value.
        return "UPDATE OR FAIL `VehicleChecklistCheckResultModel` SET `VehicleChecklistCheckResultPK` = ?,`VehicleChecklistCheckResultGUID` = ?,`VehicleChecklistCheckFK` = ?,`VehicleChecklistFK` = ?,`IsPass` = ?,`VehicleChecklistReasonFailedFK` = ?,`OtherReasonFailed` = ? WHERE `VehicleChecklistCheckResultPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleChecklistCheckResultModel value) {
        // Parameters 1 to 7 are bound exactly as in the insert adapter; parameter 8 is the WHERE
        // key.
        stmt.bindLong(1, value.getVehicleChecklistCheckResultPK());
        final String _tmp;
        _tmp = Converters.fromGUID(value.getVehicleChecklistCheckResultGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getVehicleChecklistCheckFK());
        stmt.bindLong(4, value.getVehicleChecklistFK());
        final int _tmp_1;
        _tmp_1 = value.getIsPass() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getVehicleChecklistReasonFailedFK() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getVehicleChecklistReasonFailedFK());
        }
        if (value.getOtherReasonFailed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOtherReasonFailed());
        }
        // The same key is bound again for the WHERE clause, so this statement cannot change a
        // row's key and only finds the row that already has it.
        stmt.bindLong(8, value.getVehicleChecklistCheckResultPK());
      }
    };
  }

  @Override
  public Long insert(VehicleChecklistCheckResultModel item) {
    // Room's check that rejects this blocking call when it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the new row id, or -1 when OR IGNORE skipped the row. If it
      // throws, the commit is never marked and endTransaction rolls back.
      Long _result = __insertionAdapterOfVehicleChecklistCheckResultModel.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(VehicleChecklistCheckResultModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here. A missing row is not
      // an error.
      __deletionAdapterOfVehicleChecklistCheckResultModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(VehicleChecklistCheckResultModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The updated row count is discarded as well, so an item whose key matches no row updates
      // nothing and reports nothing.
      __updateAdapterOfVehicleChecklistCheckResultModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(List<VehicleChecklistCheckResultModel> items) {
    // Runs the parent's list logic in one transaction, so the whole list commits together, or none
    // of it does if any item throws.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(VehicleChecklistCheckResultModel item) {
    // Same single transaction around the parent's one-item insert-or-update, so its steps commit
    // or roll back together.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllPreviousReasons() {
    // Collects each distinct free-text reason that is neither NULL nor empty. For example, rows
    // with "Flat tyre", "", NULL and "Flat tyre" give one entry, "Flat tyre". With no ORDER BY,
    // the list order is whatever SQLite returns.
    final String _sql = "SELECT DISTINCT OtherReasonFailed FROM VehicleChecklistCheckResultModel Where OtherReasonFailed IS NOT NULL AND OtherReasonFailed != ''";
    // Takes a pooled query object with zero arguments; it must be released in the finally block so
    // it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presizes the list to the row count, so an empty table returns an empty list, not null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // This null branch is kept even though the WHERE clause already excludes NULL values.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VehicleChecklistCheckResultModel> getAll() {
    final String _sql = "SELECT * FROM VehicleChecklistCheckResultModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // instead of returning -1.
      final int _cursorIndexOfVehicleChecklistCheckResultPK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistCheckResultPK");
      final int _cursorIndexOfVehicleChecklistCheckResultGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistCheckResultGUID");
      final int _cursorIndexOfVehicleChecklistCheckFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistCheckFK");
      final int _cursorIndexOfVehicleChecklistFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistFK");
      final int _cursorIndexOfIsPass = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPass");
      final int _cursorIndexOfVehicleChecklistReasonFailedFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistReasonFailedFK");
      final int _cursorIndexOfOtherReasonFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "OtherReasonFailed");
      final List<VehicleChecklistCheckResultModel> _result = new ArrayList<VehicleChecklistCheckResultModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleChecklistCheckResultModel _item;
        _item = new VehicleChecklistCheckResultModel();
        final int _tmpVehicleChecklistCheckResultPK;
        // The key is read as an int, matching the model's int setter.
        _tmpVehicleChecklistCheckResultPK = _cursor.getInt(_cursorIndexOfVehicleChecklistCheckResultPK);
        _item.setVehicleChecklistCheckResultPK(_tmpVehicleChecklistCheckResultPK);
        final String _tmpVehicleChecklistCheckResultGUID;
        if (_cursor.isNull(_cursorIndexOfVehicleChecklistCheckResultGUID)) {
          _tmpVehicleChecklistCheckResultGUID = null;
        } else {
          _tmpVehicleChecklistCheckResultGUID = _cursor.getString(_cursorIndexOfVehicleChecklistCheckResultGUID);
        }
        final UUID _tmpVehicleChecklistCheckResultGUID_1;
        // The stored string is turned back into a UUID by Converters, the reverse of the
        // conversion used when binding.
        _tmpVehicleChecklistCheckResultGUID_1 = Converters.stringToGUID(_tmpVehicleChecklistCheckResultGUID);
        _item.setVehicleChecklistCheckResultGUID(_tmpVehicleChecklistCheckResultGUID_1);
        final int _tmpVehicleChecklistCheckFK;
        _tmpVehicleChecklistCheckFK = _cursor.getInt(_cursorIndexOfVehicleChecklistCheckFK);
        _item.setVehicleChecklistCheckFK(_tmpVehicleChecklistCheckFK);
        final int _tmpVehicleChecklistFK;
        _tmpVehicleChecklistFK = _cursor.getInt(_cursorIndexOfVehicleChecklistFK);
        _item.setVehicleChecklistFK(_tmpVehicleChecklistFK);
        final boolean _tmpIsPass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPass);
        // Any non-zero value counts as a pass, not just 1.
        _tmpIsPass = _tmp != 0;
        _item.setIsPass(_tmpIsPass);
        final Integer _tmpVehicleChecklistReasonFailedFK;
        // A NULL reason FK becomes a null Integer, not 0, so callers can tell "no reason" apart
        // from key 0.
        if (_cursor.isNull(_cursorIndexOfVehicleChecklistReasonFailedFK)) {
          _tmpVehicleChecklistReasonFailedFK = null;
        } else {
          _tmpVehicleChecklistReasonFailedFK = _cursor.getInt(_cursorIndexOfVehicleChecklistReasonFailedFK);
        }
        _item.setVehicleChecklistReasonFailedFK(_tmpVehicleChecklistReasonFailedFK);
        final String _tmpOtherReasonFailed;
        if (_cursor.isNull(_cursorIndexOfOtherReasonFailed)) {
          _tmpOtherReasonFailed = null;
        } else {
          _tmpOtherReasonFailed = _cursor.getString(_cursorIndexOfOtherReasonFailed);
        }
        _item.setOtherReasonFailed(_tmpOtherReasonFailed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VehicleChecklistCheckResultModel> getAll(int checklistID) {
    // Filters only on VehicleChecklistCheckFK, which is bound from the checklistID argument.
    final String _sql = "SELECT * FROM VehicleChecklistCheckResultModel WHERE VehicleChecklistCheckFK =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQL parameters count from 1, so the only argument goes to index 1.
    _statement.bindLong(_argIndex, checklistID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehicleChecklistCheckResultPK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistCheckResultPK");
      final int _cursorIndexOfVehicleChecklistCheckResultGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistCheckResultGUID");
      final int _cursorIndexOfVehicleChecklistCheckFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistCheckFK");
      final int _cursorIndexOfVehicleChecklistFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistFK");
      final int _cursorIndexOfIsPass = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPass");
      final int _cursorIndexOfVehicleChecklistReasonFailedFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistReasonFailedFK");
      final int _cursorIndexOfOtherReasonFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "OtherReasonFailed");
      final List<VehicleChecklistCheckResultModel> _result = new ArrayList<VehicleChecklistCheckResultModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleChecklistCheckResultModel _item;
        _item = new VehicleChecklistCheckResultModel();
        final int _tmpVehicleChecklistCheckResultPK;
        _tmpVehicleChecklistCheckResultPK = _cursor.getInt(_cursorIndexOfVehicleChecklistCheckResultPK);
        _item.setVehicleChecklistCheckResultPK(_tmpVehicleChecklistCheckResultPK);
        final String _tmpVehicleChecklistCheckResultGUID;
        if (_cursor.isNull(_cursorIndexOfVehicleChecklistCheckResultGUID)) {
          _tmpVehicleChecklistCheckResultGUID = null;
        } else {
          _tmpVehicleChecklistCheckResultGUID = _cursor.getString(_cursorIndexOfVehicleChecklistCheckResultGUID);
        }
        final UUID _tmpVehicleChecklistCheckResultGUID_1;
        _tmpVehicleChecklistCheckResultGUID_1 = Converters.stringToGUID(_tmpVehicleChecklistCheckResultGUID);
        _item.setVehicleChecklistCheckResultGUID(_tmpVehicleChecklistCheckResultGUID_1);
        final int _tmpVehicleChecklistCheckFK;
        _tmpVehicleChecklistCheckFK = _cursor.getInt(_cursorIndexOfVehicleChecklistCheckFK);
        _item.setVehicleChecklistCheckFK(_tmpVehicleChecklistCheckFK);
        final int _tmpVehicleChecklistFK;
        _tmpVehicleChecklistFK = _cursor.getInt(_cursorIndexOfVehicleChecklistFK);
        _item.setVehicleChecklistFK(_tmpVehicleChecklistFK);
        final boolean _tmpIsPass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPass);
        _tmpIsPass = _tmp != 0;
        _item.setIsPass(_tmpIsPass);
        final Integer _tmpVehicleChecklistReasonFailedFK;
        if (_cursor.isNull(_cursorIndexOfVehicleChecklistReasonFailedFK)) {
          _tmpVehicleChecklistReasonFailedFK = null;
        } else {
          _tmpVehicleChecklistReasonFailedFK = _cursor.getInt(_cursorIndexOfVehicleChecklistReasonFailedFK);
        }
        _item.setVehicleChecklistReasonFailedFK(_tmpVehicleChecklistReasonFailedFK);
        final String _tmpOtherReasonFailed;
        if (_cursor.isNull(_cursorIndexOfOtherReasonFailed)) {
          _tmpOtherReasonFailed = null;
        } else {
          _tmpOtherReasonFailed = _cursor.getString(_cursorIndexOfOtherReasonFailed);
        }
        _item.setOtherReasonFailed(_tmpOtherReasonFailed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VehicleChecklistCheckResultModel get(int checklistID, int questionID) {
    // checklistID is bound to VehicleChecklistCheckFK and questionID to VehicleChecklistFK; both
    // must match.
    final String _sql = "SELECT * FROM VehicleChecklistCheckResultModel WHERE VehicleChecklistCheckFK = ? AND VehicleChecklistFK = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checklistID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, questionID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehicleChecklistCheckResultPK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistCheckResultPK");
      final int _cursorIndexOfVehicleChecklistCheckResultGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistCheckResultGUID");
      final int _cursorIndexOfVehicleChecklistCheckFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistCheckFK");
      final int _cursorIndexOfVehicleChecklistFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistFK");
      final int _cursorIndexOfIsPass = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPass");
      final int _cursorIndexOfVehicleChecklistReasonFailedFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistReasonFailedFK");
      final int _cursorIndexOfOtherReasonFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "OtherReasonFailed");
      final VehicleChecklistCheckResultModel _result;
      // Only the first row is read. With no ORDER BY, the query does not fix which row that is
      // when several match. With no match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new VehicleChecklistCheckResultModel();
        final int _tmpVehicleChecklistCheckResultPK;
        _tmpVehicleChecklistCheckResultPK = _cursor.getInt(_cursorIndexOfVehicleChecklistCheckResultPK);
        _result.setVehicleChecklistCheckResultPK(_tmpVehicleChecklistCheckResultPK);
        final String _tmpVehicleChecklistCheckResultGUID;
        if (_cursor.isNull(_cursorIndexOfVehicleChecklistCheckResultGUID)) {
          _tmpVehicleChecklistCheckResultGUID = null;
        } else {
          _tmpVehicleChecklistCheckResultGUID = _cursor.getString(_cursorIndexOfVehicleChecklistCheckResultGUID);
        }
        final UUID _tmpVehicleChecklistCheckResultGUID_1;
        _tmpVehicleChecklistCheckResultGUID_1 = Converters.stringToGUID(_tmpVehicleChecklistCheckResultGUID);
        _result.setVehicleChecklistCheckResultGUID(_tmpVehicleChecklistCheckResultGUID_1);
        final int _tmpVehicleChecklistCheckFK;
        _tmpVehicleChecklistCheckFK = _cursor.getInt(_cursorIndexOfVehicleChecklistCheckFK);
        _result.setVehicleChecklistCheckFK(_tmpVehicleChecklistCheckFK);
        final int _tmpVehicleChecklistFK;
        _tmpVehicleChecklistFK = _cursor.getInt(_cursorIndexOfVehicleChecklistFK);
        _result.setVehicleChecklistFK(_tmpVehicleChecklistFK);
        final boolean _tmpIsPass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPass);
        _tmpIsPass = _tmp != 0;
        _result.setIsPass(_tmpIsPass);
        final Integer _tmpVehicleChecklistReasonFailedFK;
        if (_cursor.isNull(_cursorIndexOfVehicleChecklistReasonFailedFK)) {
          _tmpVehicleChecklistReasonFailedFK = null;
        } else {
          _tmpVehicleChecklistReasonFailedFK = _cursor.getInt(_cursorIndexOfVehicleChecklistReasonFailedFK);
        }
        _result.setVehicleChecklistReasonFailedFK(_tmpVehicleChecklistReasonFailedFK);
        final String _tmpOtherReasonFailed;
        if (_cursor.isNull(_cursorIndexOfOtherReasonFailed)) {
          _tmpOtherReasonFailed = null;
        } else {
          _tmpOtherReasonFailed = _cursor.getString(_cursorIndexOfOtherReasonFailed);
        }
        _result.setOtherReasonFailed(_tmpOtherReasonFailed);
      } else {
        // No matching row gives null rather than an empty model, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists no type converters for this class. Converters is called directly through its static
   * methods instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
