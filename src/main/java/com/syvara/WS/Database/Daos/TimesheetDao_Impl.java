/*
 * Stores and loads TimesheetModel rows in SQLite through Room. The constructor builds three
 * adapters that hold the insert, delete and update SQL and copy model fields into statement
 * parameters, while get and getAll copy cursor columns back into new models. Each write runs
 * inside a transaction on the shared database, and both insertOrUpdate overloads wrap the
 * superclass logic in one transaction so its steps commit or roll back together. Booleans are
 * stored as 1 or 0, GUID fields as strings and the date as a Long timestamp via Converters, and
 * reads reverse these conversions.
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
import com.syvara.WS.Pojos.TimesheetModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimesheetDao_Impl extends TimesheetDao {
  // Shared database that every transaction and query in this class goes through.
  private final RoomDatabase __db;

  // Writes one model per call; its insertAndReturnId result is what insert returns.
  private final EntityInsertionAdapter<TimesheetModel> __insertionAdapterOfTimesheetModel;

  // Removes rows by key only, built below from the model's TimesheetPK.
  private final EntityDeletionOrUpdateAdapter<TimesheetModel> __deletionAdapterOfTimesheetModel;

  // Rewrites every column of the row whose key matches the model's TimesheetPK.
  private final EntityDeletionOrUpdateAdapter<TimesheetModel> __updateAdapterOfTimesheetModel;

  public TimesheetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimesheetModel = new EntityInsertionAdapter<TimesheetModel>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR IGNORE skips a row that breaks a constraint instead of throwing, so no row is
        // written and insert reports -1. nullif(?, 0) turns a key of 0 into NULL so the database
        // assigns the key. For example, a new model with TimesheetPK 0 gets a fresh key, while one
        // with 12 keeps 12 and is ignored if that key is already taken.
        return "INSERT OR IGNORE INTO `TimesheetModel` (`TimesheetPK`,`TimesheetGUID`,`OperativeFK`,`TimesheetDate`,`TotalHours`,`TotalMinutes`,`IsStoppedByPolice`,`StoppedByPolice`,`IsCashBasis`,`CashBasis`,`Notes`,`IsClaimSubstance`,`DataUUID`,`IsRestDay`,`RestDayReason`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TimesheetModel value) {
        // Parameter indexes must follow the column order in createQuery; index 1 is the key, which
        // nullif maps to NULL when it is 0.
        stmt.bindLong(1, value.getTimesheetPK());
        final String _tmp;
        _tmp = Converters.fromGUID(value.getTimesheetGUID());
        // A null converter result is bound as SQL NULL rather than as a string.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getOperativeFK());
        final Long _tmp_1;
        // The date is stored as a Long timestamp; a null result is stored as NULL, not 0, so a
        // missing date stays distinct from a real one.
        _tmp_1 = Converters.dateToTimestamp(value.getTimesheetDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        stmt.bindLong(5, value.getTotalHours());
        stmt.bindLong(6, value.getTotalMinutes());
        final int _tmp_2;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; get and getAll read any
        // nonzero value back as true.
        _tmp_2 = value.getIsStoppedByPolice() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        // Nullable text columns bind NULL explicitly because bindString does not accept null.
        if (value.getStoppedByPolice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStoppedByPolice());
        }
        final int _tmp_3;
        _tmp_3 = value.getIsCashBasis() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getCashBasis() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCashBasis());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNotes());
        }
        final int _tmp_4;
        _tmp_4 = value.getIsClaimSubstance() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final String _tmp_5;
        _tmp_5 = Converters.fromGUID(value.getDataUUID());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.getIsRestDay() ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        if (value.getRestDayReason() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRestDayReason());
        }
      }
    };
    this.__deletionAdapterOfTimesheetModel = new EntityDeletionOrUpdateAdapter<TimesheetModel>(__db) {
      @Override
      protected String createQuery() {
        // Only the key is used, so the other fields of the passed model do not matter; if no row
        // has that key, nothing is removed and no error is raised.
        return "DELETE FROM `TimesheetModel` WHERE `TimesheetPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TimesheetModel value) {
        stmt.bindLong(1, value.getTimesheetPK());
      }
    };
    this.__updateAdapterOfTimesheetModel = new EntityDeletionOrUpdateAdapter<TimesheetModel>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR FAIL throws on a constraint violation instead of replacing or ignoring. The
        // key column is set to its own value and bound again as the sixteenth parameter for WHERE,
        // so a model whose key is absent changes nothing.
        return "UPDATE OR FAIL `TimesheetModel` SET `TimesheetPK` = ?,`TimesheetGUID` = ?,`OperativeFK` = ?,`TimesheetDate` = ?,`TotalHours` = ?,`TotalMinutes` = ?,`IsStoppedByPolice` = ?,`StoppedByPolice` = ?,`IsCashBasis` = ?,`CashBasis` = ?,`Notes` = ?,`IsClaimSubstance` = ?,`DataUUID` = ?,`IsRestDay` = ?,`RestDayReason` = ? WHERE `TimesheetPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TimesheetModel value) {
        stmt.bindLong(1, value.getTimesheetPK());
        final String _tmp;
        _tmp = Converters.fromGUID(value.getTimesheetGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getOperativeFK());
        final Long _tmp_1;
        _tmp_1 = Converters.dateToTimestamp(value.getTimesheetDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        stmt.bindLong(5, value.getTotalHours());
        stmt.bindLong(6, value.getTotalMinutes());
        final int _tmp_2;
        _tmp_2 = value.getIsStoppedByPolice() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (value.getStoppedByPolice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStoppedByPolice());
        }
        final int _tmp_3;
        _tmp_3 = value.getIsCashBasis() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getCashBasis() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCashBasis());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNotes());
        }
        final int _tmp_4;
        _tmp_4 = value.getIsClaimSubstance() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final String _tmp_5;
        _tmp_5 = Converters.fromGUID(value.getDataUUID());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.getIsRestDay() ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        if (value.getRestDayReason() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRestDayReason());
        }
        // The WHERE key must equal parameter 1 so the row keeps its key while every other column
        // is overwritten.
        stmt.bindLong(16, value.getTimesheetPK());
      }
    };
  }

  @Override
  public Long insert(final TimesheetModel _timesheet) {
    // Rejects a call made from within a suspending transaction, which this blocking path cannot
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row, so an insert-then-update
      // routine can test for -1.
      Long _result = __insertionAdapterOfTimesheetModel.insertAndReturnId(_timesheet);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TimesheetModel _timesheet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but the count is discarded, so a missing row
      // goes unreported.
      __deletionAdapterOfTimesheetModel.handle(_timesheet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TimesheetModel _timesheet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, a key with no matching row updates nothing and raises no error.
      __updateAdapterOfTimesheetModel.handle(_timesheet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<TimesheetModel> _timesheets) {
    // Opens the transaction before the superclass runs, so the transactions opened by insert and
    // update inside it nest in this one and commit once at the end; if any step throws, the whole
    // list is rolled back.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(_timesheets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final TimesheetModel _timesheets) {
    // Same wrapping for a single model, so whatever the superclass does for it applies as one
    // unit.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(_timesheets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TimesheetModel get(final int timesheetPK) {
    final String _sql = "SELECT * FROM TimesheetModel WHERE TimesheetPK = ?";
    // Borrows a pooled statement sized for one argument; release in the finally block returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timesheetPK);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the column order returned by SELECT * does
      // not matter, and a missing column throws before any row is read.
      final int _cursorIndexOfTimesheetPK = CursorUtil.getColumnIndexOrThrow(_cursor, "TimesheetPK");
      final int _cursorIndexOfTimesheetGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "TimesheetGUID");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfTimesheetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TimesheetDate");
      final int _cursorIndexOfTotalHours = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalHours");
      final int _cursorIndexOfTotalMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalMinutes");
      final int _cursorIndexOfIsStoppedByPolice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsStoppedByPolice");
      final int _cursorIndexOfStoppedByPolice = CursorUtil.getColumnIndexOrThrow(_cursor, "StoppedByPolice");
      final int _cursorIndexOfIsCashBasis = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCashBasis");
      final int _cursorIndexOfCashBasis = CursorUtil.getColumnIndexOrThrow(_cursor, "CashBasis");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "Notes");
      final int _cursorIndexOfIsClaimSubstance = CursorUtil.getColumnIndexOrThrow(_cursor, "IsClaimSubstance");
      final int _cursorIndexOfDataUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataUUID");
      final int _cursorIndexOfIsRestDay = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRestDay");
      final int _cursorIndexOfRestDayReason = CursorUtil.getColumnIndexOrThrow(_cursor, "RestDayReason");
      final TimesheetModel _result;
      // Only the first row is read; if no row has that key, the method returns null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = new TimesheetModel();
        // The key, OperativeFK, hours and minutes are read with getInt without an isNull check.
        _result.setTimesheetPK(_cursor.getInt(_cursorIndexOfTimesheetPK));
        final String _tmp;
        // isNull is checked first so that a NULL column passes null to the converter instead of a
        // string.
        if (_cursor.isNull(_cursorIndexOfTimesheetGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTimesheetGUID);
        }
        _result.setTimesheetGUID(Converters.stringToGUID(_tmp));
        _result.setOperativeFK(_cursor.getInt(_cursorIndexOfOperativeFK));
        final Long _tmp_2;
        // A NULL date column reaches the converter as a null Long, the reverse of how bind stores
        // a missing date.
        if (_cursor.isNull(_cursorIndexOfTimesheetDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfTimesheetDate);
        }
        _result.setTimesheetDate(Converters.fromTimestamp(_tmp_2));
        _result.setTotalHours(_cursor.getInt(_cursorIndexOfTotalHours));
        _result.setTotalMinutes(_cursor.getInt(_cursorIndexOfTotalMinutes));
        final boolean _tmp_4;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsStoppedByPolice);
        // Any nonzero value counts as true; for example, a stored 1 or 2 both give true, and only
        // 0 gives false.
        _tmp_4 = _tmp_5 != 0;
        _result.setIsStoppedByPolice(_tmp_4);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStoppedByPolice)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfStoppedByPolice);
        }
        _result.setStoppedByPolice(_tmp_6);
        final boolean _tmp_7;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsCashBasis);
        _tmp_7 = _tmp_8 != 0;
        _result.setIsCashBasis(_tmp_7);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCashBasis)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCashBasis);
        }
        _result.setCashBasis(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(_tmp_10);
        final boolean _tmp_11;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsClaimSubstance);
        _tmp_11 = _tmp_12 != 0;
        _result.setIsClaimSubstance(_tmp_11);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfDataUUID)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfDataUUID);
        }
        _result.setDataUUID(Converters.stringToGUID(_tmp_13));
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsRestDay);
        _tmp_15 = _tmp_16 != 0;
        _result.setIsRestDay(_tmp_15);
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfRestDayReason)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfRestDayReason);
        }
        _result.setRestDayReason(_tmp_17);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when a column lookup or a converter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TimesheetModel> getAll() {
    final String _sql = "SELECT * FROM TimesheetModel";
    // The query has no placeholders, so the pooled statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimesheetPK = CursorUtil.getColumnIndexOrThrow(_cursor, "TimesheetPK");
      final int _cursorIndexOfTimesheetGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "TimesheetGUID");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfTimesheetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TimesheetDate");
      final int _cursorIndexOfTotalHours = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalHours");
      final int _cursorIndexOfTotalMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalMinutes");
      final int _cursorIndexOfIsStoppedByPolice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsStoppedByPolice");
      final int _cursorIndexOfStoppedByPolice = CursorUtil.getColumnIndexOrThrow(_cursor, "StoppedByPolice");
      final int _cursorIndexOfIsCashBasis = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCashBasis");
      final int _cursorIndexOfCashBasis = CursorUtil.getColumnIndexOrThrow(_cursor, "CashBasis");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "Notes");
      final int _cursorIndexOfIsClaimSubstance = CursorUtil.getColumnIndexOrThrow(_cursor, "IsClaimSubstance");
      final int _cursorIndexOfDataUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataUUID");
      final int _cursorIndexOfIsRestDay = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRestDay");
      final int _cursorIndexOfRestDayReason = CursorUtil.getColumnIndexOrThrow(_cursor, "RestDayReason");
      // The list is presized to the row count; an empty table gives an empty list, never null.
      final List<TimesheetModel> _result = new ArrayList<TimesheetModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once, including the
      // first.
      while(_cursor.moveToNext()) {
        final TimesheetModel _item;
        _item = new TimesheetModel();
        _item.setTimesheetPK(_cursor.getInt(_cursorIndexOfTimesheetPK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTimesheetGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTimesheetGUID);
        }
        _item.setTimesheetGUID(Converters.stringToGUID(_tmp));
        _item.setOperativeFK(_cursor.getInt(_cursorIndexOfOperativeFK));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTimesheetDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfTimesheetDate);
        }
        // Each row goes through the same converter and null handling as in get, so both methods
        // build equal models from equal rows.
        _item.setTimesheetDate(Converters.fromTimestamp(_tmp_2));
        _item.setTotalHours(_cursor.getInt(_cursorIndexOfTotalHours));
        _item.setTotalMinutes(_cursor.getInt(_cursorIndexOfTotalMinutes));
        final boolean _tmp_4;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsStoppedByPolice);
        _tmp_4 = _tmp_5 != 0;
        _item.setIsStoppedByPolice(_tmp_4);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStoppedByPolice)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfStoppedByPolice);
        }
        _item.setStoppedByPolice(_tmp_6);
        final boolean _tmp_7;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsCashBasis);
        _tmp_7 = _tmp_8 != 0;
        _item.setIsCashBasis(_tmp_7);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCashBasis)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCashBasis);
        }
        _item.setCashBasis(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfNotes);
        }
        _item.setNotes(_tmp_10);
        final boolean _tmp_11;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsClaimSubstance);
        _tmp_11 = _tmp_12 != 0;
        _item.setIsClaimSubstance(_tmp_11);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfDataUUID)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfDataUUID);
        }
        _item.setDataUUID(Converters.stringToGUID(_tmp_13));
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsRestDay);
        _tmp_15 = _tmp_16 != 0;
        _item.setIsRestDay(_tmp_15);
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfRestDayReason)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfRestDayReason);
        }
        _item.setRestDayReason(_tmp_17);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup matches get: the cursor is closed and the statement returned to the pool on every
      // exit path.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Converters is called statically in the bind and read code above, so no converter instance
    // has to be supplied.
    return Collections.emptyList();
  }
}
