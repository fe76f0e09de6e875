/*
 * Implements the incident-report DAO against a RoomDatabase. It holds one reusable statement
 * adapter for each kind of write (insert, delete, update) and reads rows back through a cursor
 * loop. Each single write runs in its own transaction. The insert-or-update overloads open an
 * outer transaction around the inherited loop, so the insert and update calls nested inside it
 * join that transaction. On write the GUID goes through Converters.fromGUID and the date through
 * dateToTimestamp; on read they come back through stringToGUID and fromTimestamp.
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
import com.syvara.WS.Pojos.IncidentReportModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IncidentReportDao_Impl extends IncidentReportDao {
  // Database that every statement and transaction here runs against; the adapters below are bound
  // to it as well.
  private final RoomDatabase __db;

  // Prepares the INSERT OR IGNORE statement once and reuses it. insertAndReturnId yields the new
  // row id, or -1 when a key conflict made SQLite skip the row.
  private final EntityInsertionAdapter<IncidentReportModel> __insertionAdapterOfIncidentReportModel;

  // Deletes by primary key alone; no other field of the passed model is bound.
  private final EntityDeletionOrUpdateAdapter<IncidentReportModel> __deletionAdapterOfIncidentReportModel;

  // Rewrites every column of the row whose key equals the model's key.
  private final EntityDeletionOrUpdateAdapter<IncidentReportModel> __updateAdapterOfIncidentReportModel;

  public IncidentReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIncidentReportModel = new EntityInsertionAdapter<IncidentReportModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a key of 0 into NULL, so SQLite assigns a fresh key. For example, a
        // model with IncidentReportPK 0 gets the next row id, while one with 12 is stored as 12,
        // or ignored if 12 already exists. The column order here fixes bind indexes 1 to 7 below.
        return "INSERT OR IGNORE INTO `IncidentReportModel` (`IncidentReportPK`,`IncidentReportGUID`,`TimesheetFK`,`IncidentDate`,`IncidentFK`,`OtherIncident`,`JobID`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, IncidentReportModel value) {
        stmt.bindLong(1, value.getIncidentReportPK());
        // The GUID is stored as the string Converters returns; a null result is bound as SQL NULL,
        // because bindString is not given null.
        final String _tmp = Converters.fromGUID(value.getIncidentReportGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getTimesheetFK());
        // The date is stored as the Long timestamp Converters returns, or as NULL when that result
        // is null.
        final Long _tmp_1 = Converters.dateToTimestamp(value.getIncidentDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // IncidentFK and OtherIncident are nullable, so each one gets an explicit NULL bind
        // instead of a value bind.
        if (value.getIncidentFK() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIncidentFK());
        }
        if (value.getOtherIncident() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOtherIncident());
        }
        stmt.bindLong(7, value.jobID);
      }
    };
    this.__deletionAdapterOfIncidentReportModel = new EntityDeletionOrUpdateAdapter<IncidentReportModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `IncidentReportModel` WHERE `IncidentReportPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, IncidentReportModel value) {
        stmt.bindLong(1, value.getIncidentReportPK());
      }
    };
    this.__updateAdapterOfIncidentReportModel = new EntityDeletionOrUpdateAdapter<IncidentReportModel>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR FAIL stops with an error on a constraint conflict instead of replacing rows.
        // The key is bound twice from the same model value, at index 1 in SET and index 8 in
        // WHERE, so this statement never changes the key itself.
        return "UPDATE OR FAIL `IncidentReportModel` SET `IncidentReportPK` = ?,`IncidentReportGUID` = ?,`TimesheetFK` = ?,`IncidentDate` = ?,`IncidentFK` = ?,`OtherIncident` = ?,`JobID` = ? WHERE `IncidentReportPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, IncidentReportModel value) {
        stmt.bindLong(1, value.getIncidentReportPK());
        final String _tmp = Converters.fromGUID(value.getIncidentReportGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getTimesheetFK());
        final Long _tmp_1 = Converters.dateToTimestamp(value.getIncidentDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getIncidentFK() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIncidentFK());
        }
        if (value.getOtherIncident() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOtherIncident());
        }
        stmt.bindLong(7, value.jobID);
        // Selects the target row. If no row has this key, nothing is updated and no error is
        // raised.
        stmt.bindLong(8, value.getIncidentReportPK());
      }
    };
  }

  @Override
  public Long insert(final IncidentReportModel incidentReportModel) {
    // Throws if called inside a suspending Room transaction. The transaction wraps the single
    // insert, so the insert commits only after insertAndReturnId returns.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // -1 here signals an ignored conflict; the inherited insertOrUpdate relies on that value to
      // fall back to update.
      final Long _result = __insertionAdapterOfIncidentReportModel.insertAndReturnId(incidentReportModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final IncidentReportModel incidentReportModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, so the result is 0 when no row had the key and
      // 1 when the row was deleted.
      int _total = 0;
      _total +=__deletionAdapterOfIncidentReportModel.handle(incidentReportModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final IncidentReportModel incidentReportModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so callers cannot tell whether any row
      // matched.
      __updateAdapterOfIncidentReportModel.handle(incidentReportModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<IncidentReportModel> incidentReportModel) {
    // The outer transaction makes the whole list one unit. The insert and update calls begin
    // nested transactions that join it. If any call throws, endTransaction runs without
    // setTransactionSuccessful, and every row written so far is rolled back.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(incidentReportModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final IncidentReportModel incidentReportModel) {
    // Same outer transaction for one model, so the insert attempt and the fallback update commit
    // or roll back together.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(incidentReportModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<IncidentReportModel> getAll(final int jobID) {
    // jobID in the WHERE clause matches the JobID column because SQLite compares identifiers
    // without regard to case.
    final String _sql = "SELECT * FROM IncidentReportModel WHERE jobID =?";
    // The 1 is the number of bind arguments. The pooled query is given back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobID);
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor; null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws here
      // instead of being read from a wrong index.
      final int _cursorIndexOfIncidentReportPK = CursorUtil.getColumnIndexOrThrow(_cursor, "IncidentReportPK");
      final int _cursorIndexOfIncidentReportGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "IncidentReportGUID");
      final int _cursorIndexOfTimesheetFK = CursorUtil.getColumnIndexOrThrow(_cursor, "TimesheetFK");
      final int _cursorIndexOfIncidentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "IncidentDate");
      final int _cursorIndexOfIncidentFK = CursorUtil.getColumnIndexOrThrow(_cursor, "IncidentFK");
      final int _cursorIndexOfOtherIncident = CursorUtil.getColumnIndexOrThrow(_cursor, "OtherIncident");
      final int _cursorIndexOfJobID = CursorUtil.getColumnIndexOrThrow(_cursor, "JobID");
      // getCount sizes the list up front. With no matching rows the result is an empty list, never
      // null.
      final List<IncidentReportModel> _result = new ArrayList<IncidentReportModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IncidentReportModel _item;
        _item = new IncidentReportModel();
        final int _tmpIncidentReportPK;
        _tmpIncidentReportPK = _cursor.getInt(_cursorIndexOfIncidentReportPK);
        _item.setIncidentReportPK(_tmpIncidentReportPK);
        final UUID _tmpIncidentReportGUID;
        final String _tmp;
        // Nullable columns are checked with isNull before they are read, so a SQL NULL reaches
        // Converters as null instead of as a default value.
        if (_cursor.isNull(_cursorIndexOfIncidentReportGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfIncidentReportGUID);
        }
        _tmpIncidentReportGUID = Converters.stringToGUID(_tmp);
        _item.setIncidentReportGUID(_tmpIncidentReportGUID);
        final int _tmpTimesheetFK;
        _tmpTimesheetFK = _cursor.getInt(_cursorIndexOfTimesheetFK);
        _item.setTimesheetFK(_tmpTimesheetFK);
        final Date _tmpIncidentDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIncidentDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfIncidentDate);
        }
        _tmpIncidentDate = Converters.fromTimestamp(_tmp_1);
        _item.setIncidentDate(_tmpIncidentDate);
        final Integer _tmpIncidentFK;
        // IncidentFK is an Integer, so a NULL column stays null in the model.
        if (_cursor.isNull(_cursorIndexOfIncidentFK)) {
          _tmpIncidentFK = null;
        } else {
          _tmpIncidentFK = _cursor.getInt(_cursorIndexOfIncidentFK);
        }
        _item.setIncidentFK(_tmpIncidentFK);
        final String _tmpOtherIncident;
        if (_cursor.isNull(_cursorIndexOfOtherIncident)) {
          _tmpOtherIncident = null;
        } else {
          _tmpOtherIncident = _cursor.getString(_cursorIndexOfOtherIncident);
        }
        _item.setOtherIncident(_tmpOtherIncident);
        final int _tmpJobID;
        _tmpJobID = _cursor.getInt(_cursorIndexOfJobID);
        // jobID is set on the field directly, the same way the binds read it.
        _item.jobID = _tmpJobID;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the pooled query returned in
      // every case.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<IncidentReportModel> getAll() {
    // Same mapping as getAll(int) without the job filter; acquire gets 0 because this SQL has no
    // placeholders.
    final String _sql = "SELECT * FROM IncidentReportModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIncidentReportPK = CursorUtil.getColumnIndexOrThrow(_cursor, "IncidentReportPK");
      final int _cursorIndexOfIncidentReportGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "IncidentReportGUID");
      final int _cursorIndexOfTimesheetFK = CursorUtil.getColumnIndexOrThrow(_cursor, "TimesheetFK");
      final int _cursorIndexOfIncidentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "IncidentDate");
      final int _cursorIndexOfIncidentFK = CursorUtil.getColumnIndexOrThrow(_cursor, "IncidentFK");
      final int _cursorIndexOfOtherIncident = CursorUtil.getColumnIndexOrThrow(_cursor, "OtherIncident");
      final int _cursorIndexOfJobID = CursorUtil.getColumnIndexOrThrow(_cursor, "JobID");
      final List<IncidentReportModel> _result = new ArrayList<IncidentReportModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IncidentReportModel _item;
        _item = new IncidentReportModel();
        final int _tmpIncidentReportPK;
        _tmpIncidentReportPK = _cursor.getInt(_cursorIndexOfIncidentReportPK);
        _item.setIncidentReportPK(_tmpIncidentReportPK);
        final UUID _tmpIncidentReportGUID;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfIncidentReportGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfIncidentReportGUID);
        }
        _tmpIncidentReportGUID = Converters.stringToGUID(_tmp);
        _item.setIncidentReportGUID(_tmpIncidentReportGUID);
        final int _tmpTimesheetFK;
        _tmpTimesheetFK = _cursor.getInt(_cursorIndexOfTimesheetFK);
        _item.setTimesheetFK(_tmpTimesheetFK);
        final Date _tmpIncidentDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIncidentDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfIncidentDate);
        }
        _tmpIncidentDate = Converters.fromTimestamp(_tmp_1);
        _item.setIncidentDate(_tmpIncidentDate);
        final Integer _tmpIncidentFK;
        if (_cursor.isNull(_cursorIndexOfIncidentFK)) {
          _tmpIncidentFK = null;
        } else {
          _tmpIncidentFK = _cursor.getInt(_cursorIndexOfIncidentFK);
        }
        _item.setIncidentFK(_tmpIncidentFK);
        final String _tmpOtherIncident;
        if (_cursor.isNull(_cursorIndexOfOtherIncident)) {
          _tmpOtherIncident = null;
        } else {
          _tmpOtherIncident = _cursor.getString(_cursorIndexOfOtherIncident);
        }
        _item.setOtherIncident(_tmpOtherIncident);
        final int _tmpJobID;
        _tmpJobID = _cursor.getInt(_cursorIndexOfJobID);
        _item.jobID = _tmpJobID;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty: this DAO needs no converter instances supplied from outside, since Converters is only
  // called through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
