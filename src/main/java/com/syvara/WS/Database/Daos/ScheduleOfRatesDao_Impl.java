/*
 * Concrete Room implementation of the schedule of rates DAO, which links road lining items to jobs
 * through rows holding SORPK, RoadliningItemFK and JobFK. The constructor builds insert, delete
 * and update statement adapters once over a shared database handle, and each single-row write runs
 * in its own transaction. isSor and the batch insertOrUpdate wrap the inherited logic in an outer
 * transaction, so the lookups and writes of a batch commit or roll back together. The two queries
 * bind job and item keys into pooled statements and map cursor rows back into models through their
 * setters.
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

import com.syvara.WS.Pojos.ScheduleOfRatesModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleOfRatesDao_Impl extends ScheduleOfRatesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScheduleOfRatesModel> __insertionAdapterOfScheduleOfRatesModel;

  private final EntityDeletionOrUpdateAdapter<ScheduleOfRatesModel> __deletionAdapterOfScheduleOfRatesModel;

  private final EntityDeletionOrUpdateAdapter<ScheduleOfRatesModel> __updateAdapterOfScheduleOfRatesModel;

  public ScheduleOfRatesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleOfRatesModel = new EntityInsertionAdapter<ScheduleOfRatesModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound SORPK of 0 into NULL, leaving the database to pick the key instead
        // of storing 0; OR IGNORE makes any other conflict skip the row and return -1.
        return "INSERT OR IGNORE INTO `ScheduleOfRatesModel` (`SORPK`,`RoadliningItemFK`,`JobFK`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ScheduleOfRatesModel value) {
        // Binding order matches the column list: key first, then item, then job.
        stmt.bindLong(1, value.getSORPK());
        stmt.bindLong(2, value.getRoadliningItemFK());
        stmt.bindLong(3, value.getJobFK());
      }
    };
    this.__deletionAdapterOfScheduleOfRatesModel = new EntityDeletionOrUpdateAdapter<ScheduleOfRatesModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ScheduleOfRatesModel` WHERE `SORPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ScheduleOfRatesModel value) {
        // Deletion matches on SORPK alone, so a model with only its item and job keys set removes
        // nothing unless its SORPK matches a row.
        stmt.bindLong(1, value.getSORPK());
      }
    };
    this.__updateAdapterOfScheduleOfRatesModel = new EntityDeletionOrUpdateAdapter<ScheduleOfRatesModel>(__db) {
      @Override
      protected String createQuery() {
        // Slots 1 and 4 both take the model's SORPK, so the key itself stays put while the item
        // and job links are overwritten; OR FAIL turns a constraint breach into an exception.
        return "UPDATE OR FAIL `ScheduleOfRatesModel` SET `SORPK` = ?,`RoadliningItemFK` = ?,`JobFK` = ? WHERE `SORPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ScheduleOfRatesModel value) {
        stmt.bindLong(1, value.getSORPK());
        stmt.bindLong(2, value.getRoadliningItemFK());
        stmt.bindLong(3, value.getJobFK());
        stmt.bindLong(4, value.getSORPK());
      }
    };
  }

  @Override
  public Long insert(final ScheduleOfRatesModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A thrown exception skips setTransactionSuccessful, so endTransaction in finally undoes the
      // insert.
      Long _result = __insertionAdapterOfScheduleOfRatesModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScheduleOfRatesModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScheduleOfRatesModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ScheduleOfRatesModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScheduleOfRatesModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean isSor(final int jobFk, final int itemFk) {
    // The wrapping transaction makes the inner get run inside it; the answer is only whether get
    // found a row, e.g. job 7 with item 3 gives true once that pair has been linked.
    __db.beginTransaction();
    try {
      boolean _result = super.isSor (jobFk, itemFk);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<Integer> sorIds, final int jobFk) {
    // Outer transaction for the whole batch: each isSor check and each insert or update nests
    // inside it, and a failure on any id rolls back the links already added for earlier ids.
    __db.beginTransaction();
    try {
      super.insertOrUpdate (sorIds, jobFk);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ScheduleOfRatesModel get(final int jobFk, final int itemFk) {
    // The job key fills the first placeholder and the item key the second, matching the order in
    // the WHERE clause.
    final String _sql = "select * from ScheduleOfRatesModel where JobFK = ? AND RoadliningItemFK = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobFk);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemFk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSORPK = CursorUtil.getColumnIndexOrThrow(_cursor, "SORPK");
      final int _cursorIndexOfRoadliningItemFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemFK");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      final ScheduleOfRatesModel _result;
      // Only the first matching row is mapped; if the pair is not linked the result is null, which
      // isSor reads as false.
      if(_cursor.moveToFirst()) {
        final ScheduleOfRatesModel _tmpResult = new ScheduleOfRatesModel();
        _tmpResult.setSORPK(_cursor.getInt(_cursorIndexOfSORPK));
        _tmpResult.setRoadliningItemFK(_cursor.getInt(_cursorIndexOfRoadliningItemFK));
        _tmpResult.setJobFK(_cursor.getInt(_cursorIndexOfJobFK));
        _result = _tmpResult;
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
  public List<ScheduleOfRatesModel> getAll(final int jobFk) {
    final String _sql = "select * from ScheduleOfRatesModel where JobFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobFk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSORPK = CursorUtil.getColumnIndexOrThrow(_cursor, "SORPK");
      final int _cursorIndexOfRoadliningItemFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemFK");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      // Presized to the cursor's row count; a job with no linked items yields an empty list.
      final List<ScheduleOfRatesModel> _result = new ArrayList<ScheduleOfRatesModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleOfRatesModel _item;
        _item = new ScheduleOfRatesModel();
        _item.setSORPK(_cursor.getInt(_cursorIndexOfSORPK));
        _item.setRoadliningItemFK(_cursor.getInt(_cursorIndexOfRoadliningItemFK));
        _item.setJobFK(_cursor.getInt(_cursorIndexOfJobFK));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to int, so no type converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
