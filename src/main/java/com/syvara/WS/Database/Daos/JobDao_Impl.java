/*
 * Maps JobModel objects to and from the JobModel table of a Room database. Writes use three
 * adapters that the constructor builds once: an insert that ignores conflicts, a delete keyed on
 * JobPK, and an update that fails on conflict. Each write method wraps its adapter call in its own
 * transaction on the shared database. Reads build SQL with a variable-length NOT IN list of
 * excluded JobPK values and bind arguments in placeholder order. They then copy each result row's
 * fourteen columns into a new JobModel, turning stored longs back into Date through Converters and
 * 0/1 integers back into booleans. Every query closes its cursor and releases its pooled statement
 * in a finally block, even when mapping throws.
 */
package com.syvara.WS.Database.Daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvara.WS.Database.Converters;
import com.syvara.WS.Pojos.JobModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Concrete JobDao whose only state is the database and three write adapters, all fixed in the
 * constructor. Queries keep no state between calls: each acquires, binds, runs and releases its
 * own statement.
 */
public final class JobDao_Impl extends JobDao {
  /**
   * The single database all methods use, both to open transactions around writes and to run the
   * read queries.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter. The column list in its SQL fixes the 1-based placeholder positions that its
   * bind method must follow exactly: position 1 is JobPK and position 14 is LastTimeUsed.
   */
  private final EntityInsertionAdapter<JobModel> __insertionAdapterOfJobModel;

  /**
   * Delete adapter that matches rows by JobPK alone, so every other field of the object passed to
   * delete has no effect.
   */
  private final EntityDeletionOrUpdateAdapter<JobModel> __deletionAdapterOfJobModel;

  /**
   * Update adapter that rewrites all fourteen columns of the row whose JobPK equals the object's
   * JobPK.
   */
  private final EntityDeletionOrUpdateAdapter<JobModel> __updateAdapterOfJobModel;

  /**
   * Only builds the adapters around the given database; no SQL runs until one of the DAO methods
   * is called.
   */
  public JobDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJobModel = new EntityInsertionAdapter<JobModel>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a table constraint instead of raising
        // an error, so a conflicting insert adds nothing and throws nothing. The order of the
        // fourteen columns here is the order that bind below must use.
        return "INSERT OR IGNORE INTO `JobModel` (`JobPK`,`JobTmpPK`,`JobDate`,`CustomerFK`,`CustomerName`,`OrderNo`,`Site`,`JobCode`,`FixedBonusRate`,`IsComplete`,`JobTypeFK`,`finishTime`,`TodayDay`,`LastTimeUsed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, JobModel value) {
        // Both key columns are bound as plain longs and are never NULL, so a JobPK of 0 is written
        // as 0 rather than left for SQLite to assign.
        stmt.bindLong(1, value.getJobPK());
        stmt.bindLong(2, value.getJobTmpPK());
        final Long _tmp;
        // Dates are converted through Converters.dateToTimestamp. A null result is written as SQL
        // NULL instead of a number, which lets the readers below tell a missing date from a real
        // one.
        _tmp = Converters.dateToTimestamp(value.getJobDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        stmt.bindLong(4, value.getCustomerFK());
        // The four text columns follow one rule: a null string becomes SQL NULL and any other
        // value is stored as text, at positions 5 to 8 in column order.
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
        // FixedBonusRate is stored as a REAL through bindDouble, and get reads it back with
        // getDouble.
        stmt.bindDouble(9, value.getFixedBonusRate());
        final int _tmp_1;
        // The boolean is stored as an integer, 1 for true and 0 for false. Readers treat any
        // non-zero value as true.
        _tmp_1 = value.getIsComplete() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // JobTypeFK is written as a long. Several queries below split rows on whether this value
        // equals 2.
        stmt.bindLong(11, value.getJobTypeFK());
        final Long _tmp_2;
        // finishTime, TodayDay and LastTimeUsed use the same null-or-timestamp conversion as
        // JobDate, at positions 12 to 14. A NULL LastTimeUsed later keeps a row out of the limited
        // queries.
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
        final Long _tmp_4;
        _tmp_4 = Converters.dateToTimestamp(value.getLastTimeUsed());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfJobModel = new EntityDeletionOrUpdateAdapter<JobModel>(__db) {
      @Override
      protected String createQuery() {
        // Removes at most the rows whose JobPK equals the bound value. If none match, the
        // statement changes nothing and raises no error.
        return "DELETE FROM `JobModel` WHERE `JobPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, JobModel value) {
        // The only placeholder is the key, taken from the object being deleted.
        stmt.bindLong(1, value.getJobPK());
      }
    };
    this.__updateAdapterOfJobModel = new EntityDeletionOrUpdateAdapter<JobModel>(__db) {
      @Override
      protected String createQuery() {
        // OR FAIL makes a constraint violation stop this statement with an error. That error
        // propagates out of update before setTransactionSuccessful, so its transaction rolls back.
        // JobPK appears in both SET and WHERE.
        return "UPDATE OR FAIL `JobModel` SET `JobPK` = ?,`JobTmpPK` = ?,`JobDate` = ?,`CustomerFK` = ?,`CustomerName` = ?,`OrderNo` = ?,`Site` = ?,`JobCode` = ?,`FixedBonusRate` = ?,`IsComplete` = ?,`JobTypeFK` = ?,`finishTime` = ?,`TodayDay` = ?,`LastTimeUsed` = ? WHERE `JobPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, JobModel value) {
        // Positions 1 to 14 repeat the insert's bind order exactly, so a change to one column list
        // must be mirrored in both adapters.
        stmt.bindLong(1, value.getJobPK());
        stmt.bindLong(2, value.getJobTmpPK());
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
        final Long _tmp_4;
        _tmp_4 = Converters.dateToTimestamp(value.getLastTimeUsed());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
        // The WHERE key at position 15 is bound from the same getJobPK value as position 1. SET
        // therefore never changes a key, and an object whose JobPK matches no row updates nothing.
        stmt.bindLong(15, value.getJobPK());
      }
    };
  }

  @Override
  public Long insert(final JobModel job) {
    // Room's guard against running this blocking write while a suspending transaction is open on
    // the database. It must come before beginTransaction.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction so the single insert either commits fully or, if anything below throws,
    // is rolled back by endTransaction in the finally block.
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the new row. When OR IGNORE skips the row,
      // Android reports -1, so callers can tell from the result whether anything was added.
      final Long _result = __insertionAdapterOfJobModel.insertAndReturnId(job);
      // Marks the transaction for commit only after the insert returns normally. If this line is
      // skipped by an exception, the work is discarded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final JobModel user) {
    // Same guard as insert: a blocking delete must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle executes the delete for this one object. The count of affected rows it returns is
      // dropped, so callers cannot learn whether a row existed.
      __deletionAdapterOfJobModel.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction. It commits only if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final JobModel job) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the single-row update. As with delete, the affected-row count is discarded, so an
      // update that matched no row returns silently.
      __updateAdapterOfJobModel.handle(job);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<JobModel> jobs) {
    // Wraps whatever the superclass insertOrUpdate does in one transaction. Its database changes
    // then commit together, or all roll back if it throws.
    __db.beginTransaction();
    try {
      // Delegates the actual per-item work to JobDao; this override only adds the transaction
      // boundary around it.
      super.insertOrUpdate(jobs);
      // Reached only if the superclass call returned normally, so a partial run is never
      // committed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public JobModel get(final int jobID) {
    // Fetches a single job by key, using one placeholder for the id.
    final String _sql = "SELECT * FROM JobModel WHERE JobPK = ?";
    // Takes a statement from Room's pool sized for one argument. It must be handed back with
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding at position 1.
    _statement.bindLong(_argIndex, jobID);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal. The cursor stays
    // open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so mapping does not
      // depend on the column order of SELECT *. A missing column throws here rather than returning
      // wrong data.
      final int _cursorIndexOfJobPK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobPK");
      final int _cursorIndexOfJobTmpPK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobTmpPK");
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
      final int _cursorIndexOfLastTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "LastTimeUsed");
      final JobModel _result;
      // Only the first row is mapped and any further rows are ignored. An empty result skips to
      // the else branch.
      if(_cursor.moveToFirst()) {
        // A fresh JobModel is filled through setters, one column at a time, in table column order.
        _result = new JobModel();
        final int _tmpJobPK;
        // Integer columns are read with getInt and carry no null check, unlike the text and date
        // columns.
        _tmpJobPK = _cursor.getInt(_cursorIndexOfJobPK);
        _result.setJobPK(_tmpJobPK);
        final int _tmpJobTmpPK;
        _tmpJobTmpPK = _cursor.getInt(_cursorIndexOfJobTmpPK);
        _result.setJobTmpPK(_tmpJobTmpPK);
        final Date _tmpJobDate;
        final Long _tmp;
        // getLong cannot return null, so the NULL check comes first and produces a null Long.
        // Converters.fromTimestamp then receives either null or the stored number.
        if (_cursor.isNull(_cursorIndexOfJobDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfJobDate);
        }
        _tmpJobDate = Converters.fromTimestamp(_tmp);
        _result.setJobDate(_tmpJobDate);
        final int _tmpCustomerFK;
        _tmpCustomerFK = _cursor.getInt(_cursorIndexOfCustomerFK);
        _result.setCustomerFK(_tmpCustomerFK);
        final String _tmpCustomerName;
        // The isNull check keeps an SQL NULL as a Java null instead of relying on getString's
        // handling of a NULL column.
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
        final double _tmpFixedBonusRate;
        // Read back as a double, matching the REAL written by bindDouble in the adapters.
        _tmpFixedBonusRate = _cursor.getDouble(_cursorIndexOfFixedBonusRate);
        _result.setFixedBonusRate(_tmpFixedBonusRate);
        final boolean _tmpIsComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
        // Any non-zero stored value becomes true. For example, 1 gives true, 0 gives false, and 5
        // would also give true.
        _tmpIsComplete = _tmp_1 != 0;
        _result.setIsComplete(_tmpIsComplete);
        final int _tmpJobTypeFK;
        _tmpJobTypeFK = _cursor.getInt(_cursorIndexOfJobTypeFK);
        _result.setJobTypeFK(_tmpJobTypeFK);
        final Date _tmpFinishTime;
        final Long _tmp_2;
        // finishTime, TodayDay and LastTimeUsed repeat the JobDate pattern: NULL becomes null, and
        // any other value goes through Converters.fromTimestamp.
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
        final Date _tmpLastTimeUsed;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastTimeUsed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLastTimeUsed);
        }
        _tmpLastTimeUsed = Converters.fromTimestamp(_tmp_4);
        _result.setLastTimeUsed(_tmpLastTimeUsed);
      } else {
        // No matching row gives null, so callers of get must handle a missing job.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then returning the statement to the pool runs on every exit path,
      // including exceptions thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JobModel> getAll(final List<Integer> jobsExcluded) {
    // The SQL is built at run time because the number of placeholders in the NOT IN list depends
    // on the list's length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM JobModel WHERE JobPK NOT IN (");
    // A null list still gets one placeholder, bound to NULL below. In SQL, JobPK NOT IN (NULL) is
    // never true, so a null list returns no rows. An empty list gives NOT IN (), which SQLite
    // accepts as true for every row, so nothing is excluded.
    final int _inputSize = jobsExcluded == null ? 1 : jobsExcluded.size();
    // Writes one comma-separated placeholder per element. For example, a size of 3 yields NOT IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Keeps only rows whose JobTypeFK is not 2. getAllAntiskid applies the opposite test on the
    // same value.
    _stringBuilder.append(") AND JobTypeFK != 2");
    final String _sql = _stringBuilder.toString();
    // The exclusion list supplies every argument here, so the argument count equals the
    // placeholder count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // This null branch fills the single placeholder created for the null-list case, keeping bound
    // positions equal to the placeholders in the SQL.
    if (jobsExcluded == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Elements are bound in list order at positions 1 to n. For example, [3, 7] binds 3 at 1 and
      // 7 at 2. A null element becomes NULL, and because NOT IN with a NULL in the list is never
      // true, a single null element empties the whole result.
      for (Integer _item : jobsExcluded) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with the list bound. The cursor is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name-based column lookup, exactly as in get, so SELECT * column order does not matter.
      final int _cursorIndexOfJobPK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobPK");
      final int _cursorIndexOfJobTmpPK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobTmpPK");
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
      final int _cursorIndexOfLastTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "LastTimeUsed");
      // The list is presized from the cursor's row count so it does not grow while rows are added.
      final List<JobModel> _result = new ArrayList<JobModel>(_cursor.getCount());
      // moveToNext starts before the first row and visits each row once. An empty result leaves
      // the list empty; the method never returns null.
      while(_cursor.moveToNext()) {
        final JobModel _item_1;
        _item_1 = new JobModel();
        final int _tmpJobPK;
        _tmpJobPK = _cursor.getInt(_cursorIndexOfJobPK);
        _item_1.setJobPK(_tmpJobPK);
        final int _tmpJobTmpPK;
        _tmpJobTmpPK = _cursor.getInt(_cursorIndexOfJobTmpPK);
        _item_1.setJobTmpPK(_tmpJobTmpPK);
        final Date _tmpJobDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfJobDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfJobDate);
        }
        _tmpJobDate = Converters.fromTimestamp(_tmp);
        _item_1.setJobDate(_tmpJobDate);
        final int _tmpCustomerFK;
        _tmpCustomerFK = _cursor.getInt(_cursorIndexOfCustomerFK);
        _item_1.setCustomerFK(_tmpCustomerFK);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item_1.setCustomerName(_tmpCustomerName);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _item_1.setOrderNo(_tmpOrderNo);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        _item_1.setSite(_tmpSite);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _item_1.setJobCode(_tmpJobCode);
        final double _tmpFixedBonusRate;
        _tmpFixedBonusRate = _cursor.getDouble(_cursorIndexOfFixedBonusRate);
        _item_1.setFixedBonusRate(_tmpFixedBonusRate);
        final boolean _tmpIsComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_1 != 0;
        _item_1.setIsComplete(_tmpIsComplete);
        final int _tmpJobTypeFK;
        _tmpJobTypeFK = _cursor.getInt(_cursorIndexOfJobTypeFK);
        _item_1.setJobTypeFK(_tmpJobTypeFK);
        final Date _tmpFinishTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFinishTime);
        }
        _tmpFinishTime = Converters.fromTimestamp(_tmp_2);
        _item_1.setFinishTime(_tmpFinishTime);
        final Date _tmpTodayDay;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTodayDay)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTodayDay);
        }
        _tmpTodayDay = Converters.fromTimestamp(_tmp_3);
        _item_1.setTodayDay(_tmpTodayDay);
        final Date _tmpLastTimeUsed;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastTimeUsed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLastTimeUsed);
        }
        _tmpLastTimeUsed = Converters.fromTimestamp(_tmp_4);
        _item_1.setLastTimeUsed(_tmpLastTimeUsed);
        // Rows are appended in cursor order. With no ORDER BY in this query, that order is
        // whatever SQLite produces.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Same cleanup order as in get: close the cursor, then release the statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JobModel> getAll(final String filter, final List<Integer> jobsExcluded) {
    // Same construction as the list-only overload, with a JobCode filter placed before the
    // exclusion list.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // LIKE '%' || ? || '%' matches the filter anywhere inside JobCode. For example, "AB" becomes
    // the pattern %AB%, which also matches xab1, since SQLite's LIKE ignores ASCII case by
    // default. A % or _ inside the filter acts as a wildcard because nothing escapes it, and rows
    // with a NULL JobCode never match.
    _stringBuilder.append("SELECT * FROM JobModel WHERE JobCode  LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' AND JobPK NOT IN (");
    // Sizing follows the same rules as the list-only overload: a null list gives one NULL
    // placeholder and returns nothing.
    final int _inputSize = jobsExcluded == null ? 1 : jobsExcluded.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND JobTypeFK != 2");
    final String _sql = _stringBuilder.toString();
    // One extra argument for the filter, which comes before the list.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null filter makes the concatenated pattern NULL, and LIKE NULL is never true, so a null
    // filter returns no rows.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // List elements start at position 2, right after the filter. For example, filter "AB" with [5]
    // binds "AB" at 1 and 5 at 2.
    _argIndex = 2;
    if (jobsExcluded == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : jobsExcluded) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // Bindings are complete; the query runs under the same transaction guard as the other reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobPK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobPK");
      final int _cursorIndexOfJobTmpPK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobTmpPK");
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
      final int _cursorIndexOfLastTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "LastTimeUsed");
      // Presized from the row count; an empty match yields an empty list, not null.
      final List<JobModel> _result = new ArrayList<JobModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JobModel _item_1;
        _item_1 = new JobModel();
        final int _tmpJobPK;
        _tmpJobPK = _cursor.getInt(_cursorIndexOfJobPK);
        _item_1.setJobPK(_tmpJobPK);
        final int _tmpJobTmpPK;
        _tmpJobTmpPK = _cursor.getInt(_cursorIndexOfJobTmpPK);
        _item_1.setJobTmpPK(_tmpJobTmpPK);
        final Date _tmpJobDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfJobDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfJobDate);
        }
        _tmpJobDate = Converters.fromTimestamp(_tmp);
        _item_1.setJobDate(_tmpJobDate);
        final int _tmpCustomerFK;
        _tmpCustomerFK = _cursor.getInt(_cursorIndexOfCustomerFK);
        _item_1.setCustomerFK(_tmpCustomerFK);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item_1.setCustomerName(_tmpCustomerName);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _item_1.setOrderNo(_tmpOrderNo);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        _item_1.setSite(_tmpSite);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _item_1.setJobCode(_tmpJobCode);
        final double _tmpFixedBonusRate;
        _tmpFixedBonusRate = _cursor.getDouble(_cursorIndexOfFixedBonusRate);
        _item_1.setFixedBonusRate(_tmpFixedBonusRate);
        final boolean _tmpIsComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_1 != 0;
        _item_1.setIsComplete(_tmpIsComplete);
        final int _tmpJobTypeFK;
        _tmpJobTypeFK = _cursor.getInt(_cursorIndexOfJobTypeFK);
        _item_1.setJobTypeFK(_tmpJobTypeFK);
        final Date _tmpFinishTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFinishTime);
        }
        _tmpFinishTime = Converters.fromTimestamp(_tmp_2);
        _item_1.setFinishTime(_tmpFinishTime);
        final Date _tmpTodayDay;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTodayDay)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTodayDay);
        }
        _tmpTodayDay = Converters.fromTimestamp(_tmp_3);
        _item_1.setTodayDay(_tmpTodayDay);
        final Date _tmpLastTimeUsed;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastTimeUsed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLastTimeUsed);
        }
        _tmpLastTimeUsed = Converters.fromTimestamp(_tmp_4);
        _item_1.setLastTimeUsed(_tmpLastTimeUsed);
        // Each matching job is appended in cursor order; this query has no ORDER BY either.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor and statement are cleaned up whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JobModel> getAll(final List<Integer> jobsExcluded, final int limit) {
    // Returns the most recently used jobs not in the exclusion list, capped at a limit.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM JobModel WHERE JobPK NOT IN (");
    final int _inputSize = jobsExcluded == null ? 1 : jobsExcluded.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Rows with no LastTimeUsed are dropped, and the rest are sorted by the stored LastTimeUsed
    // value, largest first, before the limit applies. Unlike the unlimited getAll, this query has
    // no JobTypeFK test, so jobs of every type can appear.
    _stringBuilder.append(") AND LastTimeUsed IS NOT NULL ORDER BY LastTimeUsed DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One argument slot beyond the list, for the LIMIT placeholder at the end.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (jobsExcluded == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : jobsExcluded) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // The limit goes right after the list. For example, [3, 7] puts it at position 3, a null list
    // (one placeholder) puts it at 2, and an empty list puts it at 1.
    _argIndex = 1 + _inputSize;
    // Bound as a long. SQLite returns no rows for a LIMIT of 0 and applies no upper bound for a
    // negative one.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobPK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobPK");
      final int _cursorIndexOfJobTmpPK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobTmpPK");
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
      final int _cursorIndexOfLastTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "LastTimeUsed");
      // Holds at most limit rows, already in newest-first order from the query.
      final List<JobModel> _result = new ArrayList<JobModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JobModel _item_1;
        _item_1 = new JobModel();
        final int _tmpJobPK;
        _tmpJobPK = _cursor.getInt(_cursorIndexOfJobPK);
        _item_1.setJobPK(_tmpJobPK);
        final int _tmpJobTmpPK;
        _tmpJobTmpPK = _cursor.getInt(_cursorIndexOfJobTmpPK);
        _item_1.setJobTmpPK(_tmpJobTmpPK);
        final Date _tmpJobDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfJobDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfJobDate);
        }
        _tmpJobDate = Converters.fromTimestamp(_tmp);
        _item_1.setJobDate(_tmpJobDate);
        final int _tmpCustomerFK;
        _tmpCustomerFK = _cursor.getInt(_cursorIndexOfCustomerFK);
        _item_1.setCustomerFK(_tmpCustomerFK);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item_1.setCustomerName(_tmpCustomerName);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _item_1.setOrderNo(_tmpOrderNo);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        _item_1.setSite(_tmpSite);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _item_1.setJobCode(_tmpJobCode);
        final double _tmpFixedBonusRate;
        _tmpFixedBonusRate = _cursor.getDouble(_cursorIndexOfFixedBonusRate);
        _item_1.setFixedBonusRate(_tmpFixedBonusRate);
        final boolean _tmpIsComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_1 != 0;
        _item_1.setIsComplete(_tmpIsComplete);
        final int _tmpJobTypeFK;
        _tmpJobTypeFK = _cursor.getInt(_cursorIndexOfJobTypeFK);
        _item_1.setJobTypeFK(_tmpJobTypeFK);
        final Date _tmpFinishTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFinishTime);
        }
        _tmpFinishTime = Converters.fromTimestamp(_tmp_2);
        _item_1.setFinishTime(_tmpFinishTime);
        final Date _tmpTodayDay;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTodayDay)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTodayDay);
        }
        _tmpTodayDay = Converters.fromTimestamp(_tmp_3);
        _item_1.setTodayDay(_tmpTodayDay);
        final Date _tmpLastTimeUsed;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastTimeUsed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLastTimeUsed);
        }
        _tmpLastTimeUsed = Converters.fromTimestamp(_tmp_4);
        _item_1.setLastTimeUsed(_tmpLastTimeUsed);
        // Appending in cursor order keeps the ORDER BY LastTimeUsed DESC ordering in the returned
        // list.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Cleanup order matches the other queries: close the cursor, then release the statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JobModel> getAll(final String filter, final List<Integer> jobsExcluded,
      final int limit) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The filter pattern has the same rules as the two-argument overload: substring match, ASCII
    // case ignored, and unescaped % and _ acting as wildcards.
    _stringBuilder.append("SELECT * FROM JobModel WHERE JobCode  LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' AND JobPK NOT IN (");
    final int _inputSize = jobsExcluded == null ? 1 : jobsExcluded.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // As in the limit-only overload, rows without LastTimeUsed are dropped, and the rest are
    // ordered newest first and capped. No JobTypeFK test applies here.
    _stringBuilder.append(") AND LastTimeUsed IS NOT NULL ORDER BY LastTimeUsed DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Filter, then the list placeholders, then the limit. For example, a two-element list needs 1
    // + 2 + 1 = 4 arguments.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null filter is bound as NULL, which matches no rows.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // List elements start at 2 because position 1 holds the filter.
    _argIndex = 2;
    if (jobsExcluded == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : jobsExcluded) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // The limit takes the last position. For example, filter "AB" with [4, 9] binds "AB" at 1, 4
    // at 2, 9 at 3 and the limit at 4. A null list puts the limit at 3.
    _argIndex = 1 + _inputSize + 1;
    // A negative limit places no upper bound on the rows, and 0 returns none.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobPK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobPK");
      final int _cursorIndexOfJobTmpPK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobTmpPK");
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
      final int _cursorIndexOfLastTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "LastTimeUsed");
      // At most limit rows, each one matching the filter and carrying a non-null LastTimeUsed.
      final List<JobModel> _result = new ArrayList<JobModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JobModel _item_1;
        _item_1 = new JobModel();
        final int _tmpJobPK;
        _tmpJobPK = _cursor.getInt(_cursorIndexOfJobPK);
        _item_1.setJobPK(_tmpJobPK);
        final int _tmpJobTmpPK;
        _tmpJobTmpPK = _cursor.getInt(_cursorIndexOfJobTmpPK);
        _item_1.setJobTmpPK(_tmpJobTmpPK);
        final Date _tmpJobDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfJobDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfJobDate);
        }
        _tmpJobDate = Converters.fromTimestamp(_tmp);
        _item_1.setJobDate(_tmpJobDate);
        final int _tmpCustomerFK;
        _tmpCustomerFK = _cursor.getInt(_cursorIndexOfCustomerFK);
        _item_1.setCustomerFK(_tmpCustomerFK);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item_1.setCustomerName(_tmpCustomerName);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _item_1.setOrderNo(_tmpOrderNo);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        _item_1.setSite(_tmpSite);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _item_1.setJobCode(_tmpJobCode);
        final double _tmpFixedBonusRate;
        _tmpFixedBonusRate = _cursor.getDouble(_cursorIndexOfFixedBonusRate);
        _item_1.setFixedBonusRate(_tmpFixedBonusRate);
        final boolean _tmpIsComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_1 != 0;
        _item_1.setIsComplete(_tmpIsComplete);
        final int _tmpJobTypeFK;
        _tmpJobTypeFK = _cursor.getInt(_cursorIndexOfJobTypeFK);
        _item_1.setJobTypeFK(_tmpJobTypeFK);
        final Date _tmpFinishTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFinishTime);
        }
        _tmpFinishTime = Converters.fromTimestamp(_tmp_2);
        _item_1.setFinishTime(_tmpFinishTime);
        final Date _tmpTodayDay;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTodayDay)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTodayDay);
        }
        _tmpTodayDay = Converters.fromTimestamp(_tmp_3);
        _item_1.setTodayDay(_tmpTodayDay);
        final Date _tmpLastTimeUsed;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastTimeUsed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLastTimeUsed);
        }
        _tmpLastTimeUsed = Converters.fromTimestamp(_tmp_4);
        _item_1.setLastTimeUsed(_tmpLastTimeUsed);
        // Rows are added in the newest-first order the query produced.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JobModel> getAllAntiskid(final List<Integer> jobsExcluded) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM JobModel WHERE JobPK NOT IN (");
    // Same rules for null and empty lists: a null list binds one NULL and returns nothing, while
    // an empty list excludes nothing.
    final int _inputSize = jobsExcluded == null ? 1 : jobsExcluded.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Equality on 2 is the opposite of the != 2 test in getAll, so the two methods together cover
    // every job with a non-null JobTypeFK.
    _stringBuilder.append(") AND JobTypeFK = 2");
    final String _sql = _stringBuilder.toString();
    // The exclusion list is the only source of arguments, so the count equals the list size, or 1
    // for a null list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (jobsExcluded == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Binds each excluded key in list order from position 1. A null element empties the result,
      // as in getAll.
      for (Integer _item : jobsExcluded) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query; the cursor is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobPK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobPK");
      final int _cursorIndexOfJobTmpPK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobTmpPK");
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
      final int _cursorIndexOfLastTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "LastTimeUsed");
      // Presized from the row count; no ORDER BY applies, so the order is whatever SQLite returns.
      final List<JobModel> _result = new ArrayList<JobModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JobModel _item_1;
        _item_1 = new JobModel();
        final int _tmpJobPK;
        _tmpJobPK = _cursor.getInt(_cursorIndexOfJobPK);
        _item_1.setJobPK(_tmpJobPK);
        final int _tmpJobTmpPK;
        _tmpJobTmpPK = _cursor.getInt(_cursorIndexOfJobTmpPK);
        _item_1.setJobTmpPK(_tmpJobTmpPK);
        final Date _tmpJobDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfJobDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfJobDate);
        }
        _tmpJobDate = Converters.fromTimestamp(_tmp);
        _item_1.setJobDate(_tmpJobDate);
        final int _tmpCustomerFK;
        _tmpCustomerFK = _cursor.getInt(_cursorIndexOfCustomerFK);
        _item_1.setCustomerFK(_tmpCustomerFK);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item_1.setCustomerName(_tmpCustomerName);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _item_1.setOrderNo(_tmpOrderNo);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        _item_1.setSite(_tmpSite);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _item_1.setJobCode(_tmpJobCode);
        final double _tmpFixedBonusRate;
        _tmpFixedBonusRate = _cursor.getDouble(_cursorIndexOfFixedBonusRate);
        _item_1.setFixedBonusRate(_tmpFixedBonusRate);
        final boolean _tmpIsComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_1 != 0;
        _item_1.setIsComplete(_tmpIsComplete);
        final int _tmpJobTypeFK;
        _tmpJobTypeFK = _cursor.getInt(_cursorIndexOfJobTypeFK);
        _item_1.setJobTypeFK(_tmpJobTypeFK);
        final Date _tmpFinishTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFinishTime);
        }
        _tmpFinishTime = Converters.fromTimestamp(_tmp_2);
        _item_1.setFinishTime(_tmpFinishTime);
        final Date _tmpTodayDay;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTodayDay)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTodayDay);
        }
        _tmpTodayDay = Converters.fromTimestamp(_tmp_3);
        _item_1.setTodayDay(_tmpTodayDay);
        final Date _tmpLastTimeUsed;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastTimeUsed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLastTimeUsed);
        }
        _tmpLastTimeUsed = Converters.fromTimestamp(_tmp_4);
        _item_1.setLastTimeUsed(_tmpLastTimeUsed);
        // Each type-2 job is mapped through the same column steps as get and appended.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement matches every other query here.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JobModel> getAllAntiskid(final String filter, final List<Integer> jobsExcluded) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same LIKE pattern rules as the other filtered queries. A NULL JobCode never matches.
    _stringBuilder.append("SELECT * FROM JobModel WHERE JobCode  LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' AND JobPK NOT IN (");
    // A null list again yields one NULL placeholder and an empty result.
    final int _inputSize = jobsExcluded == null ? 1 : jobsExcluded.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND JobTypeFK = 2");
    final String _sql = _stringBuilder.toString();
    // The filter occupies position 1, ahead of the list.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null filter is bound as NULL and so matches nothing.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // List bindings begin at position 2. For example, [8] binds 8 at 2.
    _argIndex = 2;
    if (jobsExcluded == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : jobsExcluded) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobPK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobPK");
      final int _cursorIndexOfJobTmpPK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobTmpPK");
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
      final int _cursorIndexOfLastTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "LastTimeUsed");
      // Empty when nothing matches, never null.
      final List<JobModel> _result = new ArrayList<JobModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JobModel _item_1;
        _item_1 = new JobModel();
        final int _tmpJobPK;
        _tmpJobPK = _cursor.getInt(_cursorIndexOfJobPK);
        _item_1.setJobPK(_tmpJobPK);
        final int _tmpJobTmpPK;
        _tmpJobTmpPK = _cursor.getInt(_cursorIndexOfJobTmpPK);
        _item_1.setJobTmpPK(_tmpJobTmpPK);
        final Date _tmpJobDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfJobDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfJobDate);
        }
        _tmpJobDate = Converters.fromTimestamp(_tmp);
        _item_1.setJobDate(_tmpJobDate);
        final int _tmpCustomerFK;
        _tmpCustomerFK = _cursor.getInt(_cursorIndexOfCustomerFK);
        _item_1.setCustomerFK(_tmpCustomerFK);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item_1.setCustomerName(_tmpCustomerName);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _item_1.setOrderNo(_tmpOrderNo);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        _item_1.setSite(_tmpSite);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _item_1.setJobCode(_tmpJobCode);
        final double _tmpFixedBonusRate;
        _tmpFixedBonusRate = _cursor.getDouble(_cursorIndexOfFixedBonusRate);
        _item_1.setFixedBonusRate(_tmpFixedBonusRate);
        final boolean _tmpIsComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_1 != 0;
        _item_1.setIsComplete(_tmpIsComplete);
        final int _tmpJobTypeFK;
        _tmpJobTypeFK = _cursor.getInt(_cursorIndexOfJobTypeFK);
        _item_1.setJobTypeFK(_tmpJobTypeFK);
        final Date _tmpFinishTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFinishTime);
        }
        _tmpFinishTime = Converters.fromTimestamp(_tmp_2);
        _item_1.setFinishTime(_tmpFinishTime);
        final Date _tmpTodayDay;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTodayDay)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTodayDay);
        }
        _tmpTodayDay = Converters.fromTimestamp(_tmp_3);
        _item_1.setTodayDay(_tmpTodayDay);
        final Date _tmpLastTimeUsed;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastTimeUsed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLastTimeUsed);
        }
        _tmpLastTimeUsed = Converters.fromTimestamp(_tmp_4);
        _item_1.setLastTimeUsed(_tmpLastTimeUsed);
        // Rows are added in cursor order, since this query has no ORDER BY.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Cursor and statement cleanup runs even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JobModel> getAllNonProductive(final List<Integer> jobsExcluded) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The join yields one row for each matching NonProductiveJobModel row. DISTINCT collapses
    // repeats when a job has several, and JobModel.* leaves the joined table's columns out, so the
    // name lookups below see only job columns.
    _stringBuilder.append("SELECT DISTINCT JobModel.* FROM JobModel");
    // The INNER JOIN drops jobs that no NonProductiveJobModel row references through JobFK. No
    // JobTypeFK test applies, so jobs of any type can appear.
    _stringBuilder.append(" INNER JOIN NonProductiveJobModel ON JobFK = JobPK WHERE JobPK NOT IN (");
    // Null and empty lists behave as in getAll: a null list returns nothing and an empty list
    // excludes nothing.
    final int _inputSize = jobsExcluded == null ? 1 : jobsExcluded.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The exclusion list is the only source of arguments, so the count matches the placeholder
    // count built above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (jobsExcluded == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Binds each excluded key in list order from position 1. A null element empties the result.
      for (Integer _item : jobsExcluded) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    __db.assertNotSuspendingTransaction();
    // Runs the join query; the cursor is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobPK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobPK");
      final int _cursorIndexOfJobTmpPK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobTmpPK");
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
      final int _cursorIndexOfLastTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "LastTimeUsed");
      // Each distinct job appears once, because DISTINCT compares every JobModel column of the
      // joined rows.
      final List<JobModel> _result = new ArrayList<JobModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JobModel _item_1;
        _item_1 = new JobModel();
        final int _tmpJobPK;
        _tmpJobPK = _cursor.getInt(_cursorIndexOfJobPK);
        _item_1.setJobPK(_tmpJobPK);
        final int _tmpJobTmpPK;
        _tmpJobTmpPK = _cursor.getInt(_cursorIndexOfJobTmpPK);
        _item_1.setJobTmpPK(_tmpJobTmpPK);
        final Date _tmpJobDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfJobDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfJobDate);
        }
        _tmpJobDate = Converters.fromTimestamp(_tmp);
        _item_1.setJobDate(_tmpJobDate);
        final int _tmpCustomerFK;
        _tmpCustomerFK = _cursor.getInt(_cursorIndexOfCustomerFK);
        _item_1.setCustomerFK(_tmpCustomerFK);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item_1.setCustomerName(_tmpCustomerName);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _item_1.setOrderNo(_tmpOrderNo);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        _item_1.setSite(_tmpSite);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _item_1.setJobCode(_tmpJobCode);
        final double _tmpFixedBonusRate;
        _tmpFixedBonusRate = _cursor.getDouble(_cursorIndexOfFixedBonusRate);
        _item_1.setFixedBonusRate(_tmpFixedBonusRate);
        final boolean _tmpIsComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_1 != 0;
        _item_1.setIsComplete(_tmpIsComplete);
        final int _tmpJobTypeFK;
        _tmpJobTypeFK = _cursor.getInt(_cursorIndexOfJobTypeFK);
        _item_1.setJobTypeFK(_tmpJobTypeFK);
        final Date _tmpFinishTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFinishTime);
        }
        _tmpFinishTime = Converters.fromTimestamp(_tmp_2);
        _item_1.setFinishTime(_tmpFinishTime);
        final Date _tmpTodayDay;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTodayDay)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTodayDay);
        }
        _tmpTodayDay = Converters.fromTimestamp(_tmp_3);
        _item_1.setTodayDay(_tmpTodayDay);
        final Date _tmpLastTimeUsed;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastTimeUsed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLastTimeUsed);
        }
        _tmpLastTimeUsed = Converters.fromTimestamp(_tmp_4);
        _item_1.setLastTimeUsed(_tmpLastTimeUsed);
        // Each distinct job row is mapped through the same column steps as get.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so no converter instances are requested for this DAO. Converters is
   * used only through the static calls above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
