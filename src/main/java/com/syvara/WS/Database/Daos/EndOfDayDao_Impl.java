/*
 * Stores and reads EndOfDayModel rows in a Room database. The constructor builds reusable insert,
 * delete and update adapters and a shared statement for setting the finished flag, all tied to one
 * RoomDatabase handle. Each write runs inside its own transaction on that handle. Each read builds
 * a query, opens a cursor and maps the columns into fresh EndOfDayModel objects, with Converters
 * handling the GUID and date columns. getCurrentEODID, getCurrentEOD and both insertOrUpdate
 * overloads hand their work to the superclass and only add a transaction around it.
 */
package com.syvara.WS.Database.Daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvara.WS.Database.Converters;
import com.syvara.WS.Pojos.EndOfDayModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Implements the abstract queries of EndOfDayDao against the RoomDatabase given to the
 * constructor; every adapter and statement built there is bound to that same database and reused
 * on each call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EndOfDayDao_Impl extends EndOfDayDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EndOfDayModel> __insertionAdapterOfEndOfDayModel;

  private final EntityDeletionOrUpdateAdapter<EndOfDayModel> __deletionAdapterOfEndOfDayModel;

  private final EntityDeletionOrUpdateAdapter<EndOfDayModel> __updateAdapterOfEndOfDayModel;

  // Compiled statement reused by finish; every acquire must be matched by a release so the next
  // caller can take it.
  private final SharedSQLiteStatement __preparedStmtOfFinish;

  public EndOfDayDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEndOfDayModel = new EntityInsertionAdapter<EndOfDayModel>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE makes a conflicting row be skipped rather than thrown; nullif turns a key of 0
        // into NULL, so a new model with EndOfDayPK 0 gets a key picked by SQLite while a model
        // with key 5 is stored as 5.
        return "INSERT OR IGNORE INTO `EndOfDayModel` (`EndOfDayPK`,`EODGUID`,`EODDate`,`OperativeFK`,`TimesheetFK`,`MaterialMismatch`,`finished`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EndOfDayModel value) {
        stmt.bindLong(1, value.getEndOfDayPK());
        final String _tmp;
        // The GUID goes through Converters, and a null result is bound as SQL NULL instead of a
        // string.
        _tmp = Converters.fromGUID(value.getEODGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final Long _tmp_1;
        // The date is stored as a long from Converters, with a null result bound as SQL NULL.
        _tmp_1 = Converters.dateToTimestamp(value.getEODDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        stmt.bindLong(4, value.getOperativeFK());
        stmt.bindLong(5, value.getTimesheetFK());
        if (value.getMaterialMismatch() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMaterialMismatch());
        }
        final int _tmp_2;
        // SQLite has no boolean type, so finished is written as 1 or 0; the readers below treat
        // any nonzero value as true.
        _tmp_2 = value.isFinished() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
      }
    };
    this.__deletionAdapterOfEndOfDayModel = new EntityDeletionOrUpdateAdapter<EndOfDayModel>(__db) {
      @Override
      protected String createQuery() {
        // Matches on the primary key only, so the other fields of the passed model play no part,
        // and a key that matches no row deletes nothing.
        return "DELETE FROM `EndOfDayModel` WHERE `EndOfDayPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EndOfDayModel value) {
        stmt.bindLong(1, value.getEndOfDayPK());
      }
    };
    this.__updateAdapterOfEndOfDayModel = new EntityDeletionOrUpdateAdapter<EndOfDayModel>(__db) {
      @Override
      protected String createQuery() {
        // OR FAIL throws on a constraint violation; update then never reaches
        // setTransactionSuccessful, so endTransaction rolls the change back.
        return "UPDATE OR FAIL `EndOfDayModel` SET `EndOfDayPK` = ?,`EODGUID` = ?,`EODDate` = ?,`OperativeFK` = ?,`TimesheetFK` = ?,`MaterialMismatch` = ?,`finished` = ? WHERE `EndOfDayPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EndOfDayModel value) {
        // Parameters 1 to 7 mirror the insert binding, so the key column is set to its own current
        // value.
        stmt.bindLong(1, value.getEndOfDayPK());
        final String _tmp;
        _tmp = Converters.fromGUID(value.getEODGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = Converters.dateToTimestamp(value.getEODDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        stmt.bindLong(4, value.getOperativeFK());
        stmt.bindLong(5, value.getTimesheetFK());
        if (value.getMaterialMismatch() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMaterialMismatch());
        }
        final int _tmp_2;
        _tmp_2 = value.isFinished() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        // Parameter 8 fills the WHERE clause, so the row is located by the model's current key; a
        // model whose key is 0 matches no row and updates nothing.
        stmt.bindLong(8, value.getEndOfDayPK());
      }
    };
    this.__preparedStmtOfFinish = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only the finished column and leaves every other column of the row as it was.
        final String _query = "UPDATE EndOfDayModel SET finished = ? where EndOfDayPK = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final EndOfDayModel job) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the new row id, or -1 when OR IGNORE skipped the row, for example when the key
      // already exists.
      final Long _result = __insertionAdapterOfEndOfDayModel.insertAndReturnId(job);
      // Marking success is what makes endTransaction commit; an exception from the adapter skips
      // this line and the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EndOfDayModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the model's key and runs the delete; a key with no matching row changes
      // nothing and raises no error.
      __deletionAdapterOfEndOfDayModel.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EndOfDayModel job) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEndOfDayModel.handle(job);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getCurrentEODID() {
    __db.beginTransaction();
    try {
      // Runs the superclass logic inside one transaction, so any DAO writes it makes commit
      // together or all roll back if it throws.
      int _result = super.getCurrentEODID();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EndOfDayModel getCurrentEOD() {
    __db.beginTransaction();
    try {
      // As with getCurrentEODID, the superclass result is returned only after the transaction has
      // been marked successful.
      EndOfDayModel _result = super.getCurrentEOD();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int insertOrUpdate(final EndOfDayModel model) {
    __db.beginTransaction();
    try {
      // The int comes straight from the superclass; this override only adds the transaction around
      // the call.
      int _result = super.insertOrUpdate(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<EndOfDayModel> jobs) {
    __db.beginTransaction();
    try {
      // An exception escaping the superclass call rolls back every write it made for the whole
      // list, not just the failing item.
      super.insertOrUpdate(jobs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void finish(final int eodid, final boolean finished) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts; the outer try guarantees
    // it is released even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfFinish.acquire();
    int _argIndex = 1;
    final int _tmp;
    // finished is encoded as 1 or 0, the same way the insert and update adapters store it.
    _tmp = finished ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // eodid fills the WHERE clause; if no row has that key the update changes zero rows silently,
    // and the returned count is ignored.
    _stmt.bindLong(_argIndex, eodid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfFinish.release(_stmt);
    }
  }

  @Override
  public EndOfDayModel get(final int id) {
    // Looks up one row by primary key; the id is bound as a long.
    final String _sql = "SELECT * FROM EndOfDayModel WHERE EndOfDayPK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once before any row is read, and the lookup throws if
      // the result lacks the column.
      final int _cursorIndexOfEndOfDayPK = CursorUtil.getColumnIndexOrThrow(_cursor, "EndOfDayPK");
      final int _cursorIndexOfEODGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "EODGUID");
      final int _cursorIndexOfEODDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EODDate");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfTimesheetFK = CursorUtil.getColumnIndexOrThrow(_cursor, "TimesheetFK");
      final int _cursorIndexOfMaterialMismatch = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialMismatch");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final EndOfDayModel _result;
      // A key matches at most one row, and when none matches the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new EndOfDayModel();
        _result.setEndOfDayPK(_cursor.getInt(_cursorIndexOfEndOfDayPK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEODGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEODGUID);
        }
        final UUID _tmp_1;
        // The converter receives null when the stored GUID column is NULL.
        _tmp_1 = Converters.stringToGUID(_tmp);
        _result.setEODGUID(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEODDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfEODDate);
        }
        final Date _tmp_3;
        _tmp_3 = Converters.fromTimestamp(_tmp_2);
        _result.setEODDate(_tmp_3);
        _result.setOperativeFK(_cursor.getInt(_cursorIndexOfOperativeFK));
        _result.setTimesheetFK(_cursor.getInt(_cursorIndexOfTimesheetFK));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMaterialMismatch)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMaterialMismatch);
        }
        _result.setMaterialMismatch(_tmp_4);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFinished);
        // Any nonzero stored value reads as finished, for example 2 gives true and 0 gives false.
        _tmp_5 = _tmp_6 != 0;
        _result.setFinished(_tmp_5);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws, so neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  protected EndOfDayModel getLast() {
    // Picks the row with the greatest EODDate; SQLite sorts NULL below every value, so with DESC a
    // row with a NULL date comes back only when every row has a NULL date.
    final String _sql = "SELECT * FROM EndOfDayModel ORDER BY EODDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEndOfDayPK = CursorUtil.getColumnIndexOrThrow(_cursor, "EndOfDayPK");
      final int _cursorIndexOfEODGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "EODGUID");
      final int _cursorIndexOfEODDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EODDate");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfTimesheetFK = CursorUtil.getColumnIndexOrThrow(_cursor, "TimesheetFK");
      final int _cursorIndexOfMaterialMismatch = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialMismatch");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final EndOfDayModel _result;
      // An empty table yields null.
      if(_cursor.moveToFirst()) {
        _result = new EndOfDayModel();
        _result.setEndOfDayPK(_cursor.getInt(_cursorIndexOfEndOfDayPK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEODGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEODGUID);
        }
        final UUID _tmp_1;
        _tmp_1 = Converters.stringToGUID(_tmp);
        _result.setEODGUID(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEODDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfEODDate);
        }
        final Date _tmp_3;
        _tmp_3 = Converters.fromTimestamp(_tmp_2);
        _result.setEODDate(_tmp_3);
        _result.setOperativeFK(_cursor.getInt(_cursorIndexOfOperativeFK));
        _result.setTimesheetFK(_cursor.getInt(_cursorIndexOfTimesheetFK));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMaterialMismatch)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMaterialMismatch);
        }
        _result.setMaterialMismatch(_tmp_4);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFinished);
        _tmp_5 = _tmp_6 != 0;
        _result.setFinished(_tmp_5);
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
  public EndOfDayModel getPrevious(final Date date) {
    // The comparison is strict, so a row whose EODDate equals the given date is excluded; a row
    // one millisecond earlier in stored value would be the one returned if no later earlier row
    // exists.
    final String _sql = "SELECT * FROM EndOfDayModel WHERE EODDate < ? ORDER BY EODDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    // The argument goes through the same converter used when writing, so both sides compare as
    // stored longs; a null date binds NULL, and since no value is less than NULL the query then
    // returns null.
    _tmp = Converters.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEndOfDayPK = CursorUtil.getColumnIndexOrThrow(_cursor, "EndOfDayPK");
      final int _cursorIndexOfEODGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "EODGUID");
      final int _cursorIndexOfEODDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EODDate");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfTimesheetFK = CursorUtil.getColumnIndexOrThrow(_cursor, "TimesheetFK");
      final int _cursorIndexOfMaterialMismatch = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialMismatch");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final EndOfDayModel _result;
      // No earlier row, including when the table is empty, gives null.
      if(_cursor.moveToFirst()) {
        _result = new EndOfDayModel();
        _result.setEndOfDayPK(_cursor.getInt(_cursorIndexOfEndOfDayPK));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEODGUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEODGUID);
        }
        final UUID _tmp_2;
        _tmp_2 = Converters.stringToGUID(_tmp_1);
        _result.setEODGUID(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEODDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfEODDate);
        }
        final Date _tmp_4;
        _tmp_4 = Converters.fromTimestamp(_tmp_3);
        _result.setEODDate(_tmp_4);
        _result.setOperativeFK(_cursor.getInt(_cursorIndexOfOperativeFK));
        _result.setTimesheetFK(_cursor.getInt(_cursorIndexOfTimesheetFK));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMaterialMismatch)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMaterialMismatch);
        }
        _result.setMaterialMismatch(_tmp_5);
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFinished);
        _tmp_6 = _tmp_7 != 0;
        _result.setFinished(_tmp_6);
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
  public List<EndOfDayModel> getAll() {
    // There is no ORDER BY, so the order of the returned list is not defined.
    final String _sql = "SELECT * FROM EndOfDayModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEndOfDayPK = CursorUtil.getColumnIndexOrThrow(_cursor, "EndOfDayPK");
      final int _cursorIndexOfEODGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "EODGUID");
      final int _cursorIndexOfEODDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EODDate");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfTimesheetFK = CursorUtil.getColumnIndexOrThrow(_cursor, "TimesheetFK");
      final int _cursorIndexOfMaterialMismatch = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialMismatch");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      // The list is sized to the row count up front; an empty table gives an empty list, never
      // null.
      final List<EndOfDayModel> _result = new ArrayList<EndOfDayModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final EndOfDayModel _item;
        _item = new EndOfDayModel();
        _item.setEndOfDayPK(_cursor.getInt(_cursorIndexOfEndOfDayPK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEODGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEODGUID);
        }
        final UUID _tmp_1;
        _tmp_1 = Converters.stringToGUID(_tmp);
        _item.setEODGUID(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEODDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfEODDate);
        }
        final Date _tmp_3;
        _tmp_3 = Converters.fromTimestamp(_tmp_2);
        _item.setEODDate(_tmp_3);
        _item.setOperativeFK(_cursor.getInt(_cursorIndexOfOperativeFK));
        _item.setTimesheetFK(_cursor.getInt(_cursorIndexOfTimesheetFK));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMaterialMismatch)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMaterialMismatch);
        }
        _item.setMaterialMismatch(_tmp_4);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFinished);
        _tmp_5 = _tmp_6 != 0;
        _item.setFinished(_tmp_5);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no converter instances have to be supplied to this class; the Converters calls
  // above are static.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
