/*
 * Stores and reads job progress entries in the JobProgressModel table through a RoomDatabase. Each
 * entry is a progress code, a job id and a timestamp, with JobProgressType and Date values passed
 * through Converters on the way in and on the way out. The two writes go through adapters built
 * once in the constructor, and each write runs in its own transaction. The reads bind their
 * arguments into an acquired query, copy the cursor rows into new JobProgressModel objects, and
 * close the cursor and release the query in finally blocks. A row is picked for deletion by its
 * progress code together with its job id.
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
import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.Pojos.JobProgressModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JobProgressDao_Impl extends JobProgressDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert. With OR IGNORE, a row that breaks a
  // uniqueness constraint is skipped instead of raising an error.
  private final EntityInsertionAdapter<JobProgressModel> __insertionAdapterOfJobProgressModel;

  // Deletes by the pair of progress code and job id only, so the Time of the passed model has no
  // effect on which row goes.
  private final EntityDeletionOrUpdateAdapter<JobProgressModel> __deletionAdapterOfJobProgressModel;

  public JobProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJobProgressModel = new EntityInsertionAdapter<JobProgressModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `JobProgressModel` (`progress`,`JobFK`,`Time`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, JobProgressModel value) {
        // Parameter positions follow the column list in the query: 1 is progress, 2 is JobFK, 3 is
        // Time.
        stmt.bindLong(1, Converters.toJobProgress(value.getProgress()));
        stmt.bindLong(2, value.getJobFK());
        final Long _tmp;
        _tmp = Converters.dateToTimestamp(value.getTime());
        // A null timestamp from the converter is stored as SQL NULL. getLastProgress then sorts it
        // after every dated row, because SQLite places NULLs last in descending order.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfJobProgressModel = new EntityDeletionOrUpdateAdapter<JobProgressModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `JobProgressModel` WHERE `progress` = ? AND `JobFK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, JobProgressModel value) {
        stmt.bindLong(1, Converters.toJobProgress(value.getProgress()));
        stmt.bindLong(2, value.getJobFK());
      }
    };
  }

  // Returns the new row id, or -1 when OR IGNORE skipped the row, so callers can tell a fresh
  // entry from a clashing one.
  @Override
  public Long insert(final JobProgressModel model) {
    __db.assertNotSuspendingTransaction();
    // If setTransactionSuccessful is not reached before endTransaction, the work is rolled back,
    // so an exception from the adapter leaves the table unchanged.
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfJobProgressModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose progress and JobFK match the model; if no row matches, nothing changes
  // and no error is raised.
  @Override
  public void delete(final JobProgressModel job) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfJobProgressModel.handle(job);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the progress of the newest entry for the job, or null when the job has none. Example:
  // entries for job 7 at times 100 and 250 give the progress stored at 250.
  @Override
  public JobProgressType getLastProgress(final int jobId) {
    final String _sql = "SELECT progress FROM JobProgressModel WHERE JobFK = ? ORDER BY Time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final JobProgressType _result;
      if(_cursor.moveToFirst()) {
        final JobProgressType _tmp;
        // Column 0 is the only column the query selects, so no index lookup by name is needed.
        _tmp = Converters.fromProgressType(_cursor.getInt(0));
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when a
      // conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the entry for a job at one progress value, or null when there is no such row; if
  // several rows match, only the first is read.
  @Override
  public JobProgressModel get(final int jobId, final JobProgressType progress) {
    final String _sql = "SELECT * FROM JobProgressModel WHERE JobFK = ? AND progress = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, Converters.toJobProgress(progress));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name because SELECT * fixes no order; a missing column
      // throws here.
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final JobProgressModel _result;
      if(_cursor.moveToFirst()) {
        _result = new JobProgressModel();
        final JobProgressType _tmpProgress;
        _tmpProgress = Converters.fromProgressType(_cursor.getInt(_cursorIndexOfProgress));
        _result.setProgress(_tmpProgress);
        final int _tmpJobFK;
        _tmpJobFK = _cursor.getInt(_cursorIndexOfJobFK);
        _result.setJobFK(_tmpJobFK);
        final Date _tmpTime;
        final Long _tmp_1;
        // Time is nullable in storage, so a NULL column reaches the converter as a null Long
        // instead of calling getLong on a null value.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTime);
        }
        _tmpTime = Converters.fromTimestamp(_tmp_1);
        _result.setTime(_tmpTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every entry for the job oldest first, or an empty list when there are none; rows with
  // a NULL Time come first, since SQLite sorts NULLs lowest.
  @Override
  public List<JobProgressModel> getAll(final int jobId) {
    final String _sql = "SELECT * FROM JobProgressModel WHERE JobFK = ? ORDER BY Time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final List<JobProgressModel> _result = new ArrayList<JobProgressModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JobProgressModel _item;
        _item = new JobProgressModel();
        final JobProgressType _tmpProgress;
        _tmpProgress = Converters.fromProgressType(_cursor.getInt(_cursorIndexOfProgress));
        _item.setProgress(_tmpProgress);
        final int _tmpJobFK;
        _tmpJobFK = _cursor.getInt(_cursorIndexOfJobFK);
        _item.setJobFK(_tmpJobFK);
        final Date _tmpTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTime);
        }
        _tmpTime = Converters.fromTimestamp(_tmp_1);
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the entries of all jobs; with no ORDER BY, the order is whatever SQLite yields.
  @Override
  public List<JobProgressModel> getAll() {
    final String _sql = "SELECT * FROM JobProgressModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final List<JobProgressModel> _result = new ArrayList<JobProgressModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JobProgressModel _item;
        _item = new JobProgressModel();
        final JobProgressType _tmpProgress;
        _tmpProgress = Converters.fromProgressType(_cursor.getInt(_cursorIndexOfProgress));
        _item.setProgress(_tmpProgress);
        final int _tmpJobFK;
        _tmpJobFK = _cursor.getInt(_cursorIndexOfJobFK);
        _item.setJobFK(_tmpJobFK);
        final Date _tmpTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTime);
        }
        _tmpTime = Converters.fromTimestamp(_tmp_1);
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because this class needs no converter instances supplied from outside; Converters is
  // called through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
