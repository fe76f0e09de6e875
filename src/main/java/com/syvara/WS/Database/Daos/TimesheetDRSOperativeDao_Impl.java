/*
 * Implements TimesheetDRSOperativeDao for the TimesheetDRSOperativeModel table, whose columns are
 * a key, a GUID held as text, a timesheet key, an operative key and a boolean flag stored as an
 * integer. The constructor builds three adapters that hold the insert, delete and update SQL and
 * bind a model to it, and Converters turns the GUID into text and back. Each single-row write runs
 * in a transaction of its own. The insertOrUpdate overrides open an outer transaction around the
 * abstract class loop, and the insert and update calls that loop makes nest inside it. The three
 * queries map cursor rows back into new model objects.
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
import com.syvara.WS.Pojos.TimesheetDRSOperativeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TimesheetDRSOperativeDao_Impl extends TimesheetDRSOperativeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TimesheetDRSOperativeModel> __insertionAdapterOfTimesheetDRSOperativeModel;

  private final EntityDeletionOrUpdateAdapter<TimesheetDRSOperativeModel> __deletionAdapterOfTimesheetDRSOperativeModel;

  private final EntityDeletionOrUpdateAdapter<TimesheetDRSOperativeModel> __updateAdapterOfTimesheetDRSOperativeModel;

  public TimesheetDRSOperativeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimesheetDRSOperativeModel = new EntityInsertionAdapter<TimesheetDRSOperativeModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a key of 0 into NULL, which lets the database assign the key for a
        // model not yet stored, while any other key is stored as given. OR IGNORE skips a row that
        // breaks a constraint, and the id then comes back as -1.
        return "INSERT OR IGNORE INTO `TimesheetDRSOperativeModel` (`TimeSheetDRSOperativePK`,`TimeSheetDRSOperativeGUID`,`TimesheetFK`,`DRSOperativeFK`,`IsClaimSubstance`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TimesheetDRSOperativeModel value) {
        stmt.bindLong(1, value.getTimeSheetDRSOperativePK());
        // Converters turns the GUID into text, and a null result is bound as SQL NULL.
        final String _tmp = Converters.fromGUID(value.getTimeSheetDRSOperativeGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getTimesheetFK());
        stmt.bindLong(4, value.getDRSOperativeFK());
        // The flag is stored as 1 for true and 0 for false.
        final int _tmp_1 = value.getIsClaimSubstance() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__deletionAdapterOfTimesheetDRSOperativeModel = new EntityDeletionOrUpdateAdapter<TimesheetDRSOperativeModel>(__db) {
      @Override
      protected String createQuery() {
        // Deletes by key only, and the model's other fields are not compared.
        return "DELETE FROM `TimesheetDRSOperativeModel` WHERE `TimeSheetDRSOperativePK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TimesheetDRSOperativeModel value) {
        stmt.bindLong(1, value.getTimeSheetDRSOperativePK());
      }
    };
    this.__updateAdapterOfTimesheetDRSOperativeModel = new EntityDeletionOrUpdateAdapter<TimesheetDRSOperativeModel>(__db) {
      @Override
      protected String createQuery() {
        // The key is bound in both SET and WHERE with the same value, so it never changes. WHERE
        // compares the model's key exactly, without the nullif mapping the insert uses, so a model
        // with key 0 matches only a row stored with key 0.
        return "UPDATE OR FAIL `TimesheetDRSOperativeModel` SET `TimeSheetDRSOperativePK` = ?,`TimeSheetDRSOperativeGUID` = ?,`TimesheetFK` = ?,`DRSOperativeFK` = ?,`IsClaimSubstance` = ? WHERE `TimeSheetDRSOperativePK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TimesheetDRSOperativeModel value) {
        stmt.bindLong(1, value.getTimeSheetDRSOperativePK());
        final String _tmp = Converters.fromGUID(value.getTimeSheetDRSOperativeGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getTimesheetFK());
        stmt.bindLong(4, value.getDRSOperativeFK());
        final int _tmp_1 = value.getIsClaimSubstance() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getTimeSheetDRSOperativePK());
      }
    };
  }

  @Override
  public Long insert(final TimesheetDRSOperativeModel timesheetDRSOperativeModel) {
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // This transaction commits only when setTransactionSuccessful is reached. Called from
    // insertOrUpdate, it nests in the outer transaction.
    __db.beginTransaction();
    try {
      // Id of the new row, or -1 when OR IGNORE skipped it. insertOrUpdate depends on this -1 to
      // choose an update.
      Long _result = __insertionAdapterOfTimesheetDRSOperativeModel.insertAndReturnId(timesheetDRSOperativeModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TimesheetDRSOperativeModel timesheetDRSOperativeModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTimesheetDRSOperativeModel.handle(timesheetDRSOperativeModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TimesheetDRSOperativeModel timesheetDRSOperativeModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows that handle returns is dropped, so matching no row is not an
      // error.
      __updateAdapterOfTimesheetDRSOperativeModel.handle(timesheetDRSOperativeModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<TimesheetDRSOperativeModel> timesheetDRSOperativeModels) {
    // The outer transaction makes the whole list one unit, and every insert and update the
    // abstract loop calls nests inside it. If any of them throws, no row from the list is kept,
    // because a nested transaction that ends unmarked makes the outer one roll back.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(timesheetDRSOperativeModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final TimesheetDRSOperativeModel timesheetDRSOperativeModel) {
    // Wraps a single model the same way, so its insert and any following update commit together.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(timesheetDRSOperativeModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TimesheetDRSOperativeModel get(final int ID) {
    final String _sql = "SELECT * FROM TimesheetDRSOperativeModel WHERE TimeSheetDRSOperativePK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int key is bound directly, since a primitive has no null case.
    _statement.bindLong(_argIndex, ID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, and a missing column throws IllegalArgumentException.
      final int _cursorIndexOfTimeSheetDRSOperativePK = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeSheetDRSOperativePK");
      final int _cursorIndexOfTimeSheetDRSOperativeGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeSheetDRSOperativeGUID");
      final int _cursorIndexOfTimesheetFK = CursorUtil.getColumnIndexOrThrow(_cursor, "TimesheetFK");
      final int _cursorIndexOfDRSOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSOperativeFK");
      final int _cursorIndexOfIsClaimSubstance = CursorUtil.getColumnIndexOrThrow(_cursor, "IsClaimSubstance");
      final TimesheetDRSOperativeModel _result;
      // Only the first row is used, and no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new TimesheetDRSOperativeModel();
        _result.setTimeSheetDRSOperativePK(_cursor.getInt(_cursorIndexOfTimeSheetDRSOperativePK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTimeSheetDRSOperativeGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTimeSheetDRSOperativeGUID);
        }
        // Converters turns the text back into a GUID, and a NULL column passes null to it.
        _result.setTimeSheetDRSOperativeGUID(Converters.stringToGUID(_tmp));
        _result.setTimesheetFK(_cursor.getInt(_cursorIndexOfTimesheetFK));
        _result.setDRSOperativeFK(_cursor.getInt(_cursorIndexOfDRSOperativeFK));
        final boolean _tmpIsClaimSubstance;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsClaimSubstance);
        // Any nonzero stored value reads as true, so both 1 and 2 give true.
        _tmpIsClaimSubstance = _tmp_1 != 0;
        _result.setIsClaimSubstance(_tmpIsClaimSubstance);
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
  public TimesheetDRSOperativeModel get(final int timesheetID, final int operativeID) {
    // Both keys must match. If several rows share the pair, the first row the cursor returns is
    // used.
    final String _sql = "SELECT * FROM TimesheetDRSOperativeModel WHERE TimesheetFK = ? AND DRSOperativeFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timesheetID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, operativeID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimeSheetDRSOperativePK = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeSheetDRSOperativePK");
      final int _cursorIndexOfTimeSheetDRSOperativeGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeSheetDRSOperativeGUID");
      final int _cursorIndexOfTimesheetFK = CursorUtil.getColumnIndexOrThrow(_cursor, "TimesheetFK");
      final int _cursorIndexOfDRSOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSOperativeFK");
      final int _cursorIndexOfIsClaimSubstance = CursorUtil.getColumnIndexOrThrow(_cursor, "IsClaimSubstance");
      final TimesheetDRSOperativeModel _result;
      if(_cursor.moveToFirst()) {
        _result = new TimesheetDRSOperativeModel();
        _result.setTimeSheetDRSOperativePK(_cursor.getInt(_cursorIndexOfTimeSheetDRSOperativePK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTimeSheetDRSOperativeGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTimeSheetDRSOperativeGUID);
        }
        _result.setTimeSheetDRSOperativeGUID(Converters.stringToGUID(_tmp));
        _result.setTimesheetFK(_cursor.getInt(_cursorIndexOfTimesheetFK));
        _result.setDRSOperativeFK(_cursor.getInt(_cursorIndexOfDRSOperativeFK));
        final boolean _tmpIsClaimSubstance;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsClaimSubstance);
        _tmpIsClaimSubstance = _tmp_1 != 0;
        _result.setIsClaimSubstance(_tmpIsClaimSubstance);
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
  public List<TimesheetDRSOperativeModel> getAll() {
    final String _sql = "SELECT * FROM TimesheetDRSOperativeModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimeSheetDRSOperativePK = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeSheetDRSOperativePK");
      final int _cursorIndexOfTimeSheetDRSOperativeGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeSheetDRSOperativeGUID");
      final int _cursorIndexOfTimesheetFK = CursorUtil.getColumnIndexOrThrow(_cursor, "TimesheetFK");
      final int _cursorIndexOfDRSOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSOperativeFK");
      final int _cursorIndexOfIsClaimSubstance = CursorUtil.getColumnIndexOrThrow(_cursor, "IsClaimSubstance");
      // The list is sized to the row count, so an empty table gives an empty list.
      final List<TimesheetDRSOperativeModel> _result = new ArrayList<TimesheetDRSOperativeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimesheetDRSOperativeModel _item;
        _item = new TimesheetDRSOperativeModel();
        _item.setTimeSheetDRSOperativePK(_cursor.getInt(_cursorIndexOfTimeSheetDRSOperativePK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTimeSheetDRSOperativeGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTimeSheetDRSOperativeGUID);
        }
        _item.setTimeSheetDRSOperativeGUID(Converters.stringToGUID(_tmp));
        _item.setTimesheetFK(_cursor.getInt(_cursorIndexOfTimesheetFK));
        _item.setDRSOperativeFK(_cursor.getInt(_cursorIndexOfDRSOperativeFK));
        final boolean _tmpIsClaimSubstance;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsClaimSubstance);
        _tmpIsClaimSubstance = _tmp_1 != 0;
        _item.setIsClaimSubstance(_tmpIsClaimSubstance);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list of converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
