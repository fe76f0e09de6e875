/*
 * Implements NonProductiveJobsDao against a RoomDatabase. The constructor builds an insert adapter
 * that skips conflicting rows and a delete adapter keyed on NonProductiveJobPK. The single-row
 * insert and the delete each run one adapter call in their own transaction. The list insert opens
 * an outer transaction and delegates to the base-class loop, whose per-model inserts nest inside
 * it. get reads the first row for a job key into a model, or returns null.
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

import com.syvara.WS.Pojos.NonProductiveJobModel;

import java.util.Collections;
import java.util.List;

public final class NonProductiveJobsDao_Impl extends NonProductiveJobsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NonProductiveJobModel> __insertionAdapterOfNonProductiveJobModel;

  private final EntityDeletionOrUpdateAdapter<NonProductiveJobModel> __deletionAdapterOfNonProductiveJobModel;

  public NonProductiveJobsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNonProductiveJobModel = new EntityInsertionAdapter<NonProductiveJobModel>(__db) {
      @Override
      protected String createQuery() {
        // The column order here must match bind: parameter 1 is the row key and parameter 2 is the
        // job key.
        return "INSERT OR IGNORE INTO `NonProductiveJobModel` (`NonProductiveJobPK`,`JobFK`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NonProductiveJobModel value) {
        stmt.bindLong(1, value.getNonProductiveJobPK());
        stmt.bindLong(2, value.getJobFK());
      }
    };
    this.__deletionAdapterOfNonProductiveJobModel = new EntityDeletionOrUpdateAdapter<NonProductiveJobModel>(__db) {
      @Override
      protected String createQuery() {
        // The delete matches on NonProductiveJobPK only, so the JobFK on the passed model is
        // ignored.
        return "DELETE FROM `NonProductiveJobModel` WHERE `NonProductiveJobPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NonProductiveJobModel value) {
        stmt.bindLong(1, value.getNonProductiveJobPK());
      }
    };
  }

  @Override
  public Long insert(final NonProductiveJobModel model) {
    __db.assertNotSuspendingTransaction();
    Long _result;
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped a conflicting row.
      _result = __insertionAdapterOfNonProductiveJobModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void delete(final NonProductiveJobModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNonProductiveJobModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<NonProductiveJobModel> jobModels) {
    // Each insert(model) in the base loop begins a nested transaction, and none of them commits
    // until this outer one is marked successful. An exception from any element rolls back every
    // row this call inserted.
    __db.beginTransaction();
    try {
      super.insert(jobModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NonProductiveJobModel get(final int jobID) {
    final String _sql = "SELECT * FROM NonProductiveJobModel WHERE JobFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNonProductiveJobPK = CursorUtil.getColumnIndexOrThrow(_cursor, "NonProductiveJobPK");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      final NonProductiveJobModel _result;
      // Only the first row for the job key is read. With no row, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new NonProductiveJobModel();
        _result.setNonProductiveJobPK(_cursor.getInt(_cursorIndexOfNonProductiveJobPK));
        _result.setJobFK(_cursor.getInt(_cursorIndexOfJobFK));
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
   * Returns an empty list because both columns are plain integers bound directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
