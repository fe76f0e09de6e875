/*
 * Implements the Room data-access contract for JobMobileModel rows, plus one read of the
 * JobProgressModel table. Writes run through reusable adapters and shared statements that the
 * constructor builds once against a single RoomDatabase. Reads open a cursor, look up each column
 * by name and copy the row into setters. Dates are stored as nullable Long timestamps through
 * Converters, and booleans as 1 or 0. Single-statement operations each get their own transaction.
 * Several methods instead wrap a superclass method in one outer transaction, so every query that
 * method makes commits or rolls back together.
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
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.Pojos.JobProgressModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Each public method wraps or runs SQL against the same database handle. No method holds per-call
 * state in fields, so the instance can serve repeated calls. The cached adapters and statements
 * are acquired and released per call rather than kept bound.
 */
@SuppressWarnings("unchecked")
public final class JobMobileDao_Impl extends JobMobileDao {
  /**
   * The single database that every adapter, shared statement and transaction in this class is tied
   * to. It is passed in once and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter that compiles its INSERT text once and rebinds all fifteen columns for every
   * entity passed to insert.
   */
  private final EntityInsertionAdapter<JobMobileModel> __insertionAdapterOfJobMobileModel;

  /**
   * Delete adapter that matches only on JobMobilePK, so the other fields of the passed entity do
   * not affect which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<JobMobileModel> __deletionAdapterOfJobMobileModel;

  /**
   * Whole-row update adapter keyed on JobMobilePK. It overwrites every column, including nullable
   * ones, with the entity's current values.
   */
  private final EntityDeletionOrUpdateAdapter<JobMobileModel> __updateAdapterOfJobMobileModel;

  /**
   * Reusable two-parameter statement that changes only finishTime, used by update(int, Date) so
   * callers need not load the full entity first.
   */
  private final SharedSQLiteStatement __updateAdapterOfJobMobileModelFinishTime;

  /**
   * Reusable one-parameter delete by primary key, used by delete(int) when the caller has the key
   * but no entity.
   */
  private final SharedSQLiteStatement __deleteAdapterOfJobMobileModelDelete;

  /**
   * Builds all five statement holders up front. Each one compiles its SQL lazily from createQuery
   * and reuses it across calls on this database.
   */
  public JobMobileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding order must match the column order in the INSERT text exactly: position 1 is
    // JobMobilePK, and so on through position 15 for eodID.
    this.__insertionAdapterOfJobMobileModel = new EntityInsertionAdapter<JobMobileModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a key of 0 into NULL before it reaches JobMobilePK. For example, 0 is
        // sent as NULL while 17 is stored as 17, so a fresh entity with an unset key can get one
        // from the database. OR IGNORE means a row whose key or other constraint already conflicts
        // is skipped instead of raising an error.
        return "INSERT OR IGNORE INTO `JobMobileModel` (`JobMobilePK`,`JobFK`,`JobDate`,`CustomerFK`,`CustomerName`,`OrderNo`,`Site`,`JobCode`,`FixedBonusRate`,`IsComplete`,`JobTypeFK`,`finishTime`,`TodayDay`,`isNonProductive`,`eodID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, JobMobileModel value) {
        // The primary key is always bound as a number here. The nullif in the SQL, not this bind,
        // decides whether it becomes NULL.
        stmt.bindLong(1, value.getJobMobilePK());
        stmt.bindLong(2, value.getJobFK());
        final Long _tmp;
        // Converters.dateToTimestamp returns a nullable Long. A null result must go through
        // bindNull, because bindLong cannot take a null and unboxing it would throw.
        _tmp = Converters.dateToTimestamp(value.getJobDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        stmt.bindLong(4, value.getCustomerFK());
        // Text columns are null-checked one by one because SupportSQLiteStatement.bindString
        // rejects null. A missing customer name is stored as SQL NULL rather than an empty string.
        if (value.getCustomerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerName());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderNo());
        }
        if (value.getSite() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSite());
        }
        if (value.getJobCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getJobCode());
        }
        // The bonus rate is a primitive double, so it is never NULL in the table; an unset rate is
        // stored as 0.0.
        stmt.bindDouble(9, value.getFixedBonusRate());
        final int _tmp_1;
        // SQLite has no boolean type, so completion is stored as 1 for true and 0 for false. Reads
        // map any non-zero value back to true.
        _tmp_1 = value.getIsComplete() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        stmt.bindLong(11, value.getJobTypeFK());
        final Long _tmp_2;
        _tmp_2 = Converters.dateToTimestamp(value.getFinishTime());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final Long _tmp_3;
        // TodayDay takes the same nullable timestamp path as JobDate and finishTime: null becomes
        // SQL NULL, otherwise epoch-based milliseconds from the converter.
        _tmp_3 = Converters.dateToTimestamp(value.getTodayDay());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.isNonProductive() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        // eodID is the last of the fifteen VALUES placeholders. Reads elsewhere in this class
        // filter by the same column.
        stmt.bindLong(15, value.getEodID());
      }
    };
    // handle binds the entity's key into the DELETE. If no row has that key, nothing changes and
    // no error is raised.
    this.__deletionAdapterOfJobMobileModel = new EntityDeletionOrUpdateAdapter<JobMobileModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `JobMobileModel` WHERE `JobMobilePK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, JobMobileModel value) {
        stmt.bindLong(1, value.getJobMobilePK());
      }
    };
    // This update adapter shares its SET bindings with the insert adapter but adds a sixteenth
    // parameter for the WHERE clause.
    this.__updateAdapterOfJobMobileModel = new EntityDeletionOrUpdateAdapter<JobMobileModel>(__db) {
      @Override
      protected String createQuery() {
        // OR FAIL stops this single statement on a constraint violation, such as changing
        // JobMobilePK to a key already in use. With no matching row the update simply affects zero
        // rows; it never inserts one.
        return "UPDATE OR FAIL `JobMobileModel` SET `JobMobilePK` = ?,`JobFK` = ?,`JobDate` = ?,`CustomerFK` = ?,`CustomerName` = ?,`OrderNo` = ?,`Site` = ?,`JobCode` = ?,`FixedBonusRate` = ?,`IsComplete` = ?,`JobTypeFK` = ?,`finishTime` = ?,`TodayDay` = ?,`isNonProductive` = ?,`eodID` = ? WHERE `JobMobilePK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, JobMobileModel value) {
        // Position 1 sets JobMobilePK to the same value that position 16 matches on, so a
        // whole-row update leaves the key unchanged.
        stmt.bindLong(1, value.getJobMobilePK());
        stmt.bindLong(2, value.getJobFK());
        final Long _tmp;
        _tmp = Converters.dateToTimestamp(value.getJobDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        stmt.bindLong(4, value.getCustomerFK());
        if (value.getCustomerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerName());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderNo());
        }
        if (value.getSite() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSite());
        }
        if (value.getJobCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getJobCode());
        }
        stmt.bindDouble(9, value.getFixedBonusRate());
        final int _tmp_1;
        _tmp_1 = value.getIsComplete() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        stmt.bindLong(11, value.getJobTypeFK());
        final Long _tmp_2;
        _tmp_2 = Converters.dateToTimestamp(value.getFinishTime());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = Converters.dateToTimestamp(value.getTodayDay());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.isNonProductive() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        stmt.bindLong(15, value.getEodID());
        // The WHERE key comes from the same getter as the SET key. An entity holding a key of 0,
        // or one not yet saved, therefore updates nothing.
        stmt.bindLong(16, value.getJobMobilePK());
      }
    };
    // Shared statement: acquire hands back a compiled statement, and release makes it available
    // again. Callers must release it even on failure, or later calls cannot reuse it.
    this.__updateAdapterOfJobMobileModelFinishTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE JobMobileModel SET finishTime = ? WHERE JobMobilePK = ?";
        return _query;
      }
    };
    // Same acquire and release contract as the finish-time statement, applied to a plain delete by
    // key.
    this.__deleteAdapterOfJobMobileModelDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM JobMobileModel WHERE JobMobilePK = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id from insertAndReturnId. When OR IGNORE skips the row because of a conflict,
   * SQLite reports no insert, which the platform surfaces as -1 rather than an exception.
   */
  @Override
  public Long insert(final JobMobileModel job) {
    // Blocks this blocking call from running inside a coroutine-suspending transaction, where it
    // could deadlock the database connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is captured before setTransactionSuccessful so that the transaction commits only
      // after the insert itself has returned without throwing.
      final Long _result = __insertionAdapterOfJobMobileModel.insertAndReturnId(job);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction always runs. It commits if setTransactionSuccessful was reached and rolls
      // back if the insert threw.
      __db.endTransaction();
    }
  }

  /**
   * Deletes by the entity's primary key inside its own transaction. A missing row leaves the table
   * unchanged without reporting it.
   */
  @Override
  public void delete(final JobMobileModel job) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so callers cannot tell from this method
      // whether anything was deleted.
      __deletionAdapterOfJobMobileModel.handle(job);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row whose key matches the entity. The row count is discarded
   * here as well.
   */
  @Override
  public void update(final JobMobileModel job) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An OR FAIL constraint violation surfaces as an exception, which skips
      // setTransactionSuccessful and rolls the transaction back in the finally block.
      __updateAdapterOfJobMobileModel.handle(job);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass query logic inside one outer transaction. Any DAO calls that logic makes
   * join this transaction and see a consistent view, and if it throws, all of its work is rolled
   * back.
   */
  @Override
  public List<JobMobileModel> getTodayJobsToDisplay(final int eodID) {
    // Unlike the single-statement methods, these wrapped methods do not call
    // assertNotSuspendingTransaction before beginning.
    __db.beginTransaction();
    try {
      final List<JobMobileModel> _result = super.getTodayJobsToDisplay(eodID);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same outer-transaction wrapper as getTodayJobsToDisplay, delegating the filtering for the
   * given eodID to the superclass.
   */
  @Override
  public List<JobMobileModel> getTodayJobs(final int eodID) {
    __db.beginTransaction();
    try {
      final List<JobMobileModel> _result = super.getTodayJobs(eodID);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the superclass filter on eodID and the non-productive flag in one transaction. The list
   * is returned only after the commit has been marked successful.
   */
  @Override
  public List<JobMobileModel> getTodayJobsNonProductive(final int eodID, final boolean isNonProductive) {
    __db.beginTransaction();
    try {
      final List<JobMobileModel> _result = super.getTodayJobsNonProductive(eodID, isNonProductive);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Even a read-only check is wrapped in a transaction, so every lookup the superclass makes for
   * jobID and eodID sees the same snapshot.
   */
  @Override
  public boolean isHistoric(final int jobID, final int eodID) {
    __db.beginTransaction();
    try {
      final boolean _result = super.isHistoric(jobID, eodID);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every insert or update the superclass performs for the list commits together. If any one of
   * them throws, none of the list's changes are kept.
   */
  @Override
  public void insertOrUpdate(final List<JobMobileModel> jobs) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(jobs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets finishTime for one row by key without loading the entity. A null finishTime clears the
   * column to NULL.
   */
  @Override
  public void update(final int jobMobilePK, final Date finishTime) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in the outer finally block, so an
    // exception during execution still hands it back for reuse.
    SupportSQLiteStatement _stmt = __updateAdapterOfJobMobileModelFinishTime.acquire();
    int _argIndex = 1;
    final Long _tmp;
    // The Date is converted before binding. For example, a Date of 1000 ms after the epoch would
    // be bound as the Long 1000, assuming the converter uses epoch milliseconds, and a null Date
    // is bound as NULL.
    _tmp = Converters.dateToTimestamp(finishTime);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    // Parameter 2 is the WHERE key, matching the order of the placeholders in the shared UPDATE
    // text.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, jobMobilePK);
    // The transaction opens only after binding succeeds. Execution failures roll back the
    // transaction, and the statement is still released.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release runs whether or not execution threw, returning the compiled statement to the
      // holder so the next caller can acquire it.
      __updateAdapterOfJobMobileModelFinishTime.release(_stmt);
    }
  }

  /**
   * Deletes one row by key using the shared statement. A missing key affects zero rows and raises
   * no error.
   */
  @Override
  public void delete(final int jobMobilePK) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release order as update(int, Date). Skipping the release
    // would leave the shared statement locked for later callers.
    SupportSQLiteStatement _stmt = __deleteAdapterOfJobMobileModelDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, jobMobilePK);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteAdapterOfJobMobileModelDelete.release(_stmt);
    }
  }

  /**
   * Looks up one row by primary key and returns it, or null when no row matches.
   */
  @Override
  public JobMobileModel get(final int jobMobilePK) {
    final String _sql = "SELECT * FROM JobMobileModel WHERE JobMobilePK = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. It is handed
    // back through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobMobilePK);
    __db.assertNotSuspendingTransaction();
    // The false argument skips cancellation support. The cursor is fully read and closed before
    // this method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so changes to the table's column order do not matter. A
      // renamed or missing column makes getColumnIndexOrThrow throw instead of reading the wrong
      // data.
      final int _cursorIndexOfJobMobilePK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobMobilePK");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      final int _cursorIndexOfJobDate = CursorUtil.getColumnIndexOrThrow(_cursor, "JobDate");
      final int _cursorIndexOfCustomerFK = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerFK");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNo");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "Site");
      final int _cursorIndexOfJobCode = CursorUtil.getColumnIndexOrThrow(_cursor, "JobCode");
      final int _cursorIndexOfFixedBonusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "FixedBonusRate");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
      final int _cursorIndexOfJobTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobTypeFK");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTime");
      final int _cursorIndexOfTodayDay = CursorUtil.getColumnIndexOrThrow(_cursor, "TodayDay");
      final int _cursorIndexOfIsNonProductive = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonProductive");
      final int _cursorIndexOfEodID = CursorUtil.getColumnIndexOrThrow(_cursor, "eodID");
      final JobMobileModel _result;
      // Only the first row is read. Because JobMobilePK is the lookup key, at most one row is
      // expected here.
      if(_cursor.moveToFirst()) {
        _result = new JobMobileModel();
        // Integer columns are read with getInt without a null check. Only the date and text
        // columns are tested with isNull first.
        _result.setJobMobilePK(_cursor.getInt(_cursorIndexOfJobMobilePK));
        _result.setJobFK(_cursor.getInt(_cursorIndexOfJobFK));
        final Date _tmpJobDate;
        final Long _tmp;
        // The null check is needed because getLong on a NULL column would yield 0, which would
        // turn a missing date into the epoch.
        if (_cursor.isNull(_cursorIndexOfJobDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfJobDate);
        }
        // Converters.fromTimestamp receives the nullable Long unchanged, including null when the
        // column is NULL.
        _tmpJobDate = Converters.fromTimestamp(_tmp);
        _result.setJobDate(_tmpJobDate);
        _result.setCustomerFK(_cursor.getInt(_cursorIndexOfCustomerFK));
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _result.setCustomerName(_tmpCustomerName);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _result.setOrderNo(_tmpOrderNo);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        _result.setSite(_tmpSite);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _result.setJobCode(_tmpJobCode);
        // A stored REAL comes back as a double. A NULL would read as 0.0, because no isNull check
        // guards this column.
        _result.setFixedBonusRate(_cursor.getDouble(_cursorIndexOfFixedBonusRate));
        final boolean _tmpIsComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
        // Any non-zero integer counts as complete. For example, 1 gives true and 0 gives false.
        _tmpIsComplete = _tmp_1 != 0;
        _result.setIsComplete(_tmpIsComplete);
        _result.setJobTypeFK(_cursor.getInt(_cursorIndexOfJobTypeFK));
        final Date _tmpFinishTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFinishTime);
        }
        _tmpFinishTime = Converters.fromTimestamp(_tmp_2);
        _result.setFinishTime(_tmpFinishTime);
        final Date _tmpTodayDay;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTodayDay)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTodayDay);
        }
        _tmpTodayDay = Converters.fromTimestamp(_tmp_3);
        _result.setTodayDay(_tmpTodayDay);
        final boolean _tmpIsNonProductive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNonProductive);
        _tmpIsNonProductive = _tmp_4 != 0;
        // The stored flag is written through setNonProductive, while the insert and update paths
        // read it back through isNonProductive.
        _result.setNonProductive(_tmpIsNonProductive);
        _result.setEodID(_cursor.getInt(_cursorIndexOfEodID));
      } else {
        // An empty result yields null rather than an empty entity, so callers must check for null
        // before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in every case, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose JobCode equals the argument, or null when none match. If several
   * rows share a code, which one comes first is not specified by the query.
   */
  @Override
  public JobMobileModel get(final String jobCode) {
    final String _sql = "SELECT * FROM JobMobileModel WHERE JobCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code is bound as NULL, but in SQL the comparison JobCode = NULL is never true, so a
    // null argument always returns null here.
    if (jobCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jobCode);
    }
    __db.assertNotSuspendingTransaction();
    // From here on the column mapping is identical to get(int).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobMobilePK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobMobilePK");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      final int _cursorIndexOfJobDate = CursorUtil.getColumnIndexOrThrow(_cursor, "JobDate");
      final int _cursorIndexOfCustomerFK = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerFK");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNo");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "Site");
      final int _cursorIndexOfJobCode = CursorUtil.getColumnIndexOrThrow(_cursor, "JobCode");
      final int _cursorIndexOfFixedBonusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "FixedBonusRate");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
      final int _cursorIndexOfJobTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobTypeFK");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTime");
      final int _cursorIndexOfTodayDay = CursorUtil.getColumnIndexOrThrow(_cursor, "TodayDay");
      final int _cursorIndexOfIsNonProductive = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonProductive");
      final int _cursorIndexOfEodID = CursorUtil.getColumnIndexOrThrow(_cursor, "eodID");
      final JobMobileModel _result;
      if(_cursor.moveToFirst()) {
        _result = new JobMobileModel();
        _result.setJobMobilePK(_cursor.getInt(_cursorIndexOfJobMobilePK));
        _result.setJobFK(_cursor.getInt(_cursorIndexOfJobFK));
        final Date _tmpJobDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfJobDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfJobDate);
        }
        _tmpJobDate = Converters.fromTimestamp(_tmp);
        _result.setJobDate(_tmpJobDate);
        _result.setCustomerFK(_cursor.getInt(_cursorIndexOfCustomerFK));
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _result.setCustomerName(_tmpCustomerName);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _result.setOrderNo(_tmpOrderNo);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        _result.setSite(_tmpSite);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _result.setJobCode(_tmpJobCode);
        _result.setFixedBonusRate(_cursor.getDouble(_cursorIndexOfFixedBonusRate));
        final boolean _tmpIsComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_1 != 0;
        _result.setIsComplete(_tmpIsComplete);
        _result.setJobTypeFK(_cursor.getInt(_cursorIndexOfJobTypeFK));
        final Date _tmpFinishTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFinishTime);
        }
        _tmpFinishTime = Converters.fromTimestamp(_tmp_2);
        _result.setFinishTime(_tmpFinishTime);
        final Date _tmpTodayDay;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTodayDay)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTodayDay);
        }
        _tmpTodayDay = Converters.fromTimestamp(_tmp_3);
        _result.setTodayDay(_tmpTodayDay);
        final boolean _tmpIsNonProductive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNonProductive);
        _tmpIsNonProductive = _tmp_4 != 0;
        _result.setNonProductive(_tmpIsNonProductive);
        _result.setEodID(_cursor.getInt(_cursorIndexOfEodID));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds this job's most recent mobile row by finishTime, or null when the job has no rows.
   */
  @Override
  public JobMobileModel getPrevious(final int jobPK) {
    // With DESC ordering SQLite sorts NULL finishTime values last, so an unfinished row is
    // returned only when no row for the job has a finish time. LIMIT 1 keeps the cursor to a
    // single row.
    final String _sql = "SELECT * FROM JobMobileModel WHERE JobFK = ? ORDER BY finishTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobPK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobMobilePK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobMobilePK");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      final int _cursorIndexOfJobDate = CursorUtil.getColumnIndexOrThrow(_cursor, "JobDate");
      final int _cursorIndexOfCustomerFK = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerFK");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNo");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "Site");
      final int _cursorIndexOfJobCode = CursorUtil.getColumnIndexOrThrow(_cursor, "JobCode");
      final int _cursorIndexOfFixedBonusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "FixedBonusRate");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
      final int _cursorIndexOfJobTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobTypeFK");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTime");
      final int _cursorIndexOfTodayDay = CursorUtil.getColumnIndexOrThrow(_cursor, "TodayDay");
      final int _cursorIndexOfIsNonProductive = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonProductive");
      final int _cursorIndexOfEodID = CursorUtil.getColumnIndexOrThrow(_cursor, "eodID");
      final JobMobileModel _result;
      // moveToFirst fails only when no row for this JobFK exists, which leads to the null return
      // below.
      if(_cursor.moveToFirst()) {
        _result = new JobMobileModel();
        _result.setJobMobilePK(_cursor.getInt(_cursorIndexOfJobMobilePK));
        _result.setJobFK(_cursor.getInt(_cursorIndexOfJobFK));
        final Date _tmpJobDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfJobDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfJobDate);
        }
        _tmpJobDate = Converters.fromTimestamp(_tmp);
        _result.setJobDate(_tmpJobDate);
        _result.setCustomerFK(_cursor.getInt(_cursorIndexOfCustomerFK));
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _result.setCustomerName(_tmpCustomerName);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _result.setOrderNo(_tmpOrderNo);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        _result.setSite(_tmpSite);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _result.setJobCode(_tmpJobCode);
        _result.setFixedBonusRate(_cursor.getDouble(_cursorIndexOfFixedBonusRate));
        final boolean _tmpIsComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_1 != 0;
        _result.setIsComplete(_tmpIsComplete);
        _result.setJobTypeFK(_cursor.getInt(_cursorIndexOfJobTypeFK));
        final Date _tmpFinishTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFinishTime);
        }
        _tmpFinishTime = Converters.fromTimestamp(_tmp_2);
        _result.setFinishTime(_tmpFinishTime);
        final Date _tmpTodayDay;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTodayDay)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTodayDay);
        }
        _tmpTodayDay = Converters.fromTimestamp(_tmp_3);
        _result.setTodayDay(_tmpTodayDay);
        final boolean _tmpIsNonProductive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNonProductive);
        _tmpIsNonProductive = _tmp_4 != 0;
        _result.setNonProductive(_tmpIsNonProductive);
        _result.setEodID(_cursor.getInt(_cursorIndexOfEodID));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every JobMobileModel row in table order. An empty table gives an empty list, never
   * null.
   */
  @Override
  public List<JobMobileModel> getAll() {
    final String _sql = "SELECT * FROM JobMobileModel";
    // The zero argument count matches the SQL, which has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobMobilePK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobMobilePK");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      final int _cursorIndexOfJobDate = CursorUtil.getColumnIndexOrThrow(_cursor, "JobDate");
      final int _cursorIndexOfCustomerFK = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerFK");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNo");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "Site");
      final int _cursorIndexOfJobCode = CursorUtil.getColumnIndexOrThrow(_cursor, "JobCode");
      final int _cursorIndexOfFixedBonusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "FixedBonusRate");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
      final int _cursorIndexOfJobTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobTypeFK");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTime");
      final int _cursorIndexOfTodayDay = CursorUtil.getColumnIndexOrThrow(_cursor, "TodayDay");
      final int _cursorIndexOfIsNonProductive = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonProductive");
      final int _cursorIndexOfEodID = CursorUtil.getColumnIndexOrThrow(_cursor, "eodID");
      // getCount sizes the list to the number of rows, so adding items never needs to grow it.
      final List<JobMobileModel> _result = new ArrayList<JobMobileModel>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once and does
      // not run at all on an empty cursor.
      while(_cursor.moveToNext()) {
        final JobMobileModel _item;
        _item = new JobMobileModel();
        _item.setJobMobilePK(_cursor.getInt(_cursorIndexOfJobMobilePK));
        _item.setJobFK(_cursor.getInt(_cursorIndexOfJobFK));
        final Date _tmpJobDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfJobDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfJobDate);
        }
        _tmpJobDate = Converters.fromTimestamp(_tmp);
        _item.setJobDate(_tmpJobDate);
        _item.setCustomerFK(_cursor.getInt(_cursorIndexOfCustomerFK));
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _item.setOrderNo(_tmpOrderNo);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        _item.setSite(_tmpSite);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _item.setJobCode(_tmpJobCode);
        _item.setFixedBonusRate(_cursor.getDouble(_cursorIndexOfFixedBonusRate));
        final boolean _tmpIsComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_1 != 0;
        _item.setIsComplete(_tmpIsComplete);
        _item.setJobTypeFK(_cursor.getInt(_cursorIndexOfJobTypeFK));
        final Date _tmpFinishTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFinishTime);
        }
        _tmpFinishTime = Converters.fromTimestamp(_tmp_2);
        _item.setFinishTime(_tmpFinishTime);
        final Date _tmpTodayDay;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTodayDay)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTodayDay);
        }
        _tmpTodayDay = Converters.fromTimestamp(_tmp_3);
        _item.setTodayDay(_tmpTodayDay);
        final boolean _tmpIsNonProductive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNonProductive);
        _tmpIsNonProductive = _tmp_4 != 0;
        _item.setNonProductive(_tmpIsNonProductive);
        _item.setEodID(_cursor.getInt(_cursorIndexOfEodID));
        // Each row builds a new entity, so the list holds independent objects that share no state
        // with each other or with the cursor.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the newest JobProgressModel row for a job by Time. It returns null when the job has no
   * progress rows.
   */
  @Override
  public JobProgressModel getLastProgress(final int jobPK) {
    // This query reads the JobProgressModel table even though the class otherwise maps
    // JobMobileModel. Its column lookups therefore use that table's names: progress, JobFK and
    // Time.
    final String _sql = "SELECT * FROM JobProgressModel WHERE JobFK = ? ORDER BY Time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobPK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final JobProgressModel _result;
      if(_cursor.moveToFirst()) {
        _result = new JobProgressModel();
        // progress is stored as an int and mapped back to its progress type through
        // Converters.fromProgressType.
        _result.setProgress(Converters.fromProgressType(_cursor.getInt(_cursorIndexOfProgress)));
        _result.setJobFK(_cursor.getInt(_cursorIndexOfJobFK));
        final Date _tmpTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTime);
        }
        // Time takes the same nullable timestamp path as the job dates, with NULL passed to the
        // converter as null.
        _tmpTime = Converters.fromTimestamp(_tmp);
        _result.setTime(_tmpTime);
      } else {
        // A job with no progress rows gives null, not a default progress value.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose non-productive flag matches the argument. The list is empty when none
   * match.
   */
  @Override
  public List<JobMobileModel> getAll(final boolean isNonProductive) {
    final String _sql = "SELECT * FROM JobMobileModel WHERE isNonProductive = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The boolean must be bound as 1 or 0 to match how the insert and update adapters store it.
    // For example, false selects rows stored with 0.
    _tmp = isNonProductive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobMobilePK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobMobilePK");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      final int _cursorIndexOfJobDate = CursorUtil.getColumnIndexOrThrow(_cursor, "JobDate");
      final int _cursorIndexOfCustomerFK = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerFK");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNo");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "Site");
      final int _cursorIndexOfJobCode = CursorUtil.getColumnIndexOrThrow(_cursor, "JobCode");
      final int _cursorIndexOfFixedBonusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "FixedBonusRate");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
      final int _cursorIndexOfJobTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobTypeFK");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTime");
      final int _cursorIndexOfTodayDay = CursorUtil.getColumnIndexOrThrow(_cursor, "TodayDay");
      final int _cursorIndexOfIsNonProductive = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonProductive");
      final int _cursorIndexOfEodID = CursorUtil.getColumnIndexOrThrow(_cursor, "eodID");
      // Same per-row mapping as getAll(), with the temporary names shifted by one because _tmp
      // holds the bound flag.
      final List<JobMobileModel> _result = new ArrayList<JobMobileModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JobMobileModel _item;
        _item = new JobMobileModel();
        _item.setJobMobilePK(_cursor.getInt(_cursorIndexOfJobMobilePK));
        _item.setJobFK(_cursor.getInt(_cursorIndexOfJobFK));
        final Date _tmpJobDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfJobDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfJobDate);
        }
        _tmpJobDate = Converters.fromTimestamp(_tmp_1);
        _item.setJobDate(_tmpJobDate);
        _item.setCustomerFK(_cursor.getInt(_cursorIndexOfCustomerFK));
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _item.setOrderNo(_tmpOrderNo);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        _item.setSite(_tmpSite);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _item.setJobCode(_tmpJobCode);
        _item.setFixedBonusRate(_cursor.getDouble(_cursorIndexOfFixedBonusRate));
        final boolean _tmpIsComplete;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_2 != 0;
        _item.setIsComplete(_tmpIsComplete);
        _item.setJobTypeFK(_cursor.getInt(_cursorIndexOfJobTypeFK));
        final Date _tmpFinishTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfFinishTime);
        }
        _tmpFinishTime = Converters.fromTimestamp(_tmp_3);
        _item.setFinishTime(_tmpFinishTime);
        final Date _tmpTodayDay;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTodayDay)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfTodayDay);
        }
        _tmpTodayDay = Converters.fromTimestamp(_tmp_4);
        _item.setTodayDay(_tmpTodayDay);
        final boolean _tmpIsNonProductive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsNonProductive);
        _tmpIsNonProductive = _tmp_5 != 0;
        _item.setNonProductive(_tmpIsNonProductive);
        _item.setEodID(_cursor.getInt(_cursorIndexOfEodID));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list means no converter instances need to be supplied by the database. Every
   * Converters call in this class is a static method.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
