/*
 * Implements DRSProgressDao on a RoomDatabase for DRSProgressModel rows, whose progress enum and
 * Time value are stored as integers through Converters. Writes go through two adapters built once
 * in the constructor. One is an INSERT OR IGNORE that binds all three columns, and the other is a
 * DELETE that matches on progress and DRSFK only. Each write runs in its own transaction. Each
 * read binds its arguments to a pooled RoomSQLiteQuery, maps rows back through the same
 * converters, and closes the cursor and releases the statement in a finally block.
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
import com.syvara.WS.Enums.DRSProgressType;
import com.syvara.WS.Pojos.DRSProgressModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DRSProgressDao_Impl extends DRSProgressDao {
  /**
   * Database handle shared by both adapters and every query; each method first asserts it is not
   * inside a suspending transaction.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DRSProgressModel> __insertionAdapterOfDRSProgressModel;

  private final EntityDeletionOrUpdateAdapter<DRSProgressModel> __deletionAdapterOfDRSProgressModel;

  public DRSProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE turns a conflicting row into a silent no-op instead of an exception, so a failed
    // insert shows only in the returned id.
    this.__insertionAdapterOfDRSProgressModel = new EntityInsertionAdapter<DRSProgressModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DRSProgressModel` (`progress`,`DRSFK`,`Time`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSProgressModel value) {
        // progress is stored as the integer from Converters.toDRSProgress, the same conversion
        // used by the delete adapter and by get, so stored and looked-up values match.
        stmt.bindLong(1, Converters.toDRSProgress(value.getProgress()));
        stmt.bindLong(2, value.getDRSFK());
        final Long _tmp;
        _tmp = Converters.dateToTimestamp(value.getTime());
        // A null timestamp is bound as SQL NULL; binding it with bindLong would unbox null and
        // throw.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    // Only progress and DRSFK pick the rows to delete, and the model's Time is ignored, so every
    // row with that pair is removed whatever its time.
    this.__deletionAdapterOfDRSProgressModel = new EntityDeletionOrUpdateAdapter<DRSProgressModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DRSProgressModel` WHERE `progress` = ? AND `DRSFK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSProgressModel value) {
        stmt.bindLong(1, Converters.toDRSProgress(value.getProgress()));
        stmt.bindLong(2, value.getDRSFK());
      }
    };
  }

  @Override
  public Long insert(DRSProgressModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When OR IGNORE skips the row this returns -1 rather than a new row id, the same value the
      // insertOrUpdate methods in DRSVehicleDao and DataDao test for.
      Long _result = __insertionAdapterOfDRSProgressModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending without setTransactionSuccessful rolls the write back, so an exception from the
      // adapter leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DRSProgressModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the model and runs the DELETE; if no row matches, nothing is removed and no error is
      // raised.
      __deletionAdapterOfDRSProgressModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DRSProgressModel getLastProgress(int DRSFK) {
    // Newest Time first; SQLite sorts NULL as smallest, so a row with no Time is returned only
    // when no timed row exists for that DRSFK.
    final String _sql = "SELECT * FROM DRSProgressModel WHERE DRSFK = ? ORDER BY Time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, DRSFK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result lacks any of the three columns, before any row is read.
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final DRSProgressModel _result;
      // moveToFirst is false on an empty result, so a DRSFK with no rows yields null, which
      // callers must handle.
      if(_cursor.moveToFirst()) {
        _result = new DRSProgressModel();
        _result.setProgress(Converters.fromDRSProgressType(_cursor.getInt(_cursorIndexOfProgress)));
        _result.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        // The isNull check passes null to fromTimestamp instead of letting getLong read NULL as 0.
        _result.setTime(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getLong(_cursorIndexOfTime)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to RoomSQLiteQuery's pool, and the
      // statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DRSProgressModel get(int DRSFK, DRSProgressType DRSProgress) {
    // There is no ORDER BY, so if several rows match, the one returned is whichever SQLite yields
    // first.
    final String _sql = "SELECT * FROM DRSProgressModel WHERE DRSFK = ? AND progress = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, DRSFK);
    _argIndex = 2;
    _statement.bindLong(_argIndex, Converters.toDRSProgress(DRSProgress));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final DRSProgressModel _result;
      if(_cursor.moveToFirst()) {
        _result = new DRSProgressModel();
        _result.setProgress(Converters.fromDRSProgressType(_cursor.getInt(_cursorIndexOfProgress)));
        _result.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        _result.setTime(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getLong(_cursorIndexOfTime)));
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
  public List<DRSProgressModel> getAll(int DRSFK) {
    final String _sql = "SELECT * FROM DRSProgressModel WHERE DRSFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, DRSFK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      // The list is presized from getCount; an unknown DRSFK gives an empty list, never null.
      final List<DRSProgressModel> _result = new ArrayList<DRSProgressModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DRSProgressModel _item;
        _item = new DRSProgressModel();
        _item.setProgress(Converters.fromDRSProgressType(_cursor.getInt(_cursorIndexOfProgress)));
        _item.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        _item.setTime(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getLong(_cursorIndexOfTime)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DRSProgressModel> getAll() {
    // Returns every row for all DRSFK values, unfiltered and in no set order.
    final String _sql = "SELECT * FROM DRSProgressModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final List<DRSProgressModel> _result = new ArrayList<DRSProgressModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DRSProgressModel _item;
        _item = new DRSProgressModel();
        _item.setProgress(Converters.fromDRSProgressType(_cursor.getInt(_cursorIndexOfProgress)));
        _item.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        _item.setTime(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getLong(_cursorIndexOfTime)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so no converter classes are declared as required here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
