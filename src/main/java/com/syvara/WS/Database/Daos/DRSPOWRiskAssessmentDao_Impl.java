/*
 * Carries out each operation of the risk assessment DAO against a RoomDatabase, using SQL prepared
 * once per instance. The constructor builds statement adapters for insert, delete and update, plus
 * a shared statement for delete by key, and the write methods wrap each adapter call in a
 * transaction. The three reads bind their arguments into a pooled query, map cursor rows into
 * models by column name, and convert GUID and date columns through Converters. The
 * insert-or-update overrides open a transaction and then run the abstract class's loop inside it,
 * so the nested insert and update calls join that transaction.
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
import com.syvara.WS.Pojos.DRSPOWRiskAssessmentModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@SuppressWarnings("unchecked")
public final class DRSPOWRiskAssessmentDao_Impl extends DRSPOWRiskAssessmentDao {
  /**
   * The database that every statement and transaction in this class runs against; the adapters
   * below are built on it as well.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert; its statement skips conflicting rows instead of failing.
   */
  private final EntityInsertionAdapter<DRSPOWRiskAssessmentModel> __insertionAdapterOfDRSPOWRiskAssessmentModel;

  private final EntityDeletionOrUpdateAdapter<DRSPOWRiskAssessmentModel> __deletionAdapterOfDRSPOWRiskAssessmentModel;

  /**
   * Writes all six columns and matches the row by its current key.
   */
  private final EntityDeletionOrUpdateAdapter<DRSPOWRiskAssessmentModel> __updateAdapterOfDRSPOWRiskAssessmentModel;

  /**
   * Pooled statement for deleting by key, acquired and released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DRSPOWRiskAssessmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in the SQL must match the bind indexes below: 1 key, 2 GUID, 3 location, 4
    // operative, 5 date, 6 data UUID.
    this.__insertionAdapterOfDRSPOWRiskAssessmentModel = new EntityInsertionAdapter<DRSPOWRiskAssessmentModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a key of 0 into NULL, so SQLite assigns a fresh rowid. For example, a new
        // model with key 0 gets the next id, while a model with key 12 keeps 12, and if row 12
        // already exists the insert is skipped.
        return "INSERT OR IGNORE INTO `DRSPOWRiskAssessmentModel` (`DRSPOWRiskAssessmentPK`,`DRSPOWRiskAssessmentGUID`,`DRSLocationFK`,`OperativeFK`,`RiskAssessmentDate`,`DataUUID`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSPOWRiskAssessmentModel value) {
        stmt.bindLong(1, value.getDRSPOWRiskAssessmentPK());
        final String _tmp;
        _tmp = Converters.fromGUID(value.getDRSPOWRiskAssessmentGUID());
        // A null converted value is bound as SQL NULL rather than as a string.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getDRSLocationFK());
        stmt.bindLong(4, value.getOperativeFK());
        final Long _tmp_1;
        // Dates are stored as the Long given by the converter; a null result leaves the column
        // NULL.
        _tmp_1 = Converters.dateToTimestamp(value.getRiskAssessmentDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = Converters.fromGUID(value.getDataUUID());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    // Deletes match only on the key, so the other fields of the passed model play no part.
    this.__deletionAdapterOfDRSPOWRiskAssessmentModel = new EntityDeletionOrUpdateAdapter<DRSPOWRiskAssessmentModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DRSPOWRiskAssessmentModel` WHERE `DRSPOWRiskAssessmentPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSPOWRiskAssessmentModel value) {
        stmt.bindLong(1, value.getDRSPOWRiskAssessmentPK());
      }
    };
    this.__updateAdapterOfDRSPOWRiskAssessmentModel = new EntityDeletionOrUpdateAdapter<DRSPOWRiskAssessmentModel>(__db) {
      @Override
      protected String createQuery() {
        // The SET key and the WHERE key come from the same getter, so the key itself never changes
        // here. When no row has that key, nothing is updated and no error is raised. OR FAIL stops
        // the statement with an exception on a constraint violation.
        return "UPDATE OR FAIL `DRSPOWRiskAssessmentModel` SET `DRSPOWRiskAssessmentPK` = ?,`DRSPOWRiskAssessmentGUID` = ?,`DRSLocationFK` = ?,`OperativeFK` = ?,`RiskAssessmentDate` = ?,`DataUUID` = ? WHERE `DRSPOWRiskAssessmentPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSPOWRiskAssessmentModel value) {
        stmt.bindLong(1, value.getDRSPOWRiskAssessmentPK());
        final String _tmp;
        _tmp = Converters.fromGUID(value.getDRSPOWRiskAssessmentGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getDRSLocationFK());
        stmt.bindLong(4, value.getOperativeFK());
        final Long _tmp_1;
        _tmp_1 = Converters.dateToTimestamp(value.getRiskAssessmentDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = Converters.fromGUID(value.getDataUUID());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // Index 7 is the WHERE placeholder, bound with the same key as index 1.
        stmt.bindLong(7, value.getDRSPOWRiskAssessmentPK());
      }
    };
    // Same SQL as the query on delete(int); one statement is shared across calls through acquire
    // and release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DRSPOWRiskAssessmentModel WHERE DRSPOWRiskAssessmentPK = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the new rowid, or -1 when INSERT OR IGNORE skipped the row; the transaction lets the
   * write commit on its own when no outer transaction is open.
   */
  @Override
  public Long insert(final DRSPOWRiskAssessmentModel drsPOWRiskAssessmentModel) {
    // Checks with Room that this blocking call is not made from within a suspending transaction
    // before it touches the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfDRSPOWRiskAssessmentModel.insertAndReturnId(drsPOWRiskAssessmentModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even if the insert throws, so the transaction is always closed; without
      // setTransactionSuccessful having run, it rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose key equals the model's key; a missing row leaves the table unchanged.
   */
  @Override
  public void delete(final DRSPOWRiskAssessmentModel drsPOWRiskAssessmentModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDRSPOWRiskAssessmentModel.handle(drsPOWRiskAssessmentModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replaces all columns of the row that has the model's key, inside its own transaction.
   */
  @Override
  public void update(final DRSPOWRiskAssessmentModel drsPOWRiskAssessmentModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDRSPOWRiskAssessmentModel.handle(drsPOWRiskAssessmentModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Opens a transaction before running the abstract class's loop, so the inner insert and update
   * calls nest in it. The whole list commits together or, if any step throws, none of it does.
   */
  @Override
  public void insertOrUpdate(final List<DRSPOWRiskAssessmentModel> modelsList) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(modelsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping for one model: the result is the new rowid or, when the insert was skipped, the
   * model's key after the update.
   */
  @Override
  public long insertOrUpdate(final DRSPOWRiskAssessmentModel model) {
    __db.beginTransaction();
    try {
      final long _result = super.insertOrUpdate(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The key is bound before the transaction starts; the outer finally returns the statement to the
   * pool even if the delete throws.
   */
  @Override
  public void delete(final int pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pk);
    try {
      __db.beginTransaction();
      try {
        // The affected row count is discarded, so deleting a key that does not exist is silent.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns the latest assessment of the DRS outside the excluded location, or null when the join
   * finds none.
   */
  @Override
  public DRSPOWRiskAssessmentModel getPrevious(final int drsID, final int locationIDExcluded) {
    final String _sql = "SELECT DRSPOWRiskAssessmentModel.* FROM DRSPOWRiskAssessmentModel INNER JOIN DRSLocationModel ON DRSLocationModel.DRSLocationPK = DRSPOWRiskAssessmentModel.DRSLocationFK WHERE DRSPOWRiskAssessmentModel.DRSLocationFK != ? AND DRSLocationModel.DRSFK = ? ORDER BY RiskAssessmentDate DESC LIMIT 1";
    // Pooled query sized for two arguments; it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders are bound in SQL order, not parameter order: the excluded location is the first
    // ?, the DRS id the second.
    _statement.bindLong(_argIndex, locationIDExcluded);
    _argIndex = 2;
    _statement.bindLong(_argIndex, drsID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once; a missing column throws before any row is
      // read.
      final int _cursorIndexOfDRSPOWRiskAssessmentPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPOWRiskAssessmentPK");
      final int _cursorIndexOfDRSPOWRiskAssessmentGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPOWRiskAssessmentGUID");
      final int _cursorIndexOfDRSLocationFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSLocationFK");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfRiskAssessmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RiskAssessmentDate");
      final int _cursorIndexOfDataUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataUUID");
      final DRSPOWRiskAssessmentModel _result;
      // LIMIT 1 leaves at most one row; moveToFirst is false on an empty result, which gives null.
      if (_cursor.moveToFirst()) {
        _result = new DRSPOWRiskAssessmentModel();
        final int _tmpDRSPOWRiskAssessmentPK;
        _tmpDRSPOWRiskAssessmentPK = _cursor.getInt(_cursorIndexOfDRSPOWRiskAssessmentPK);
        _result.setDRSPOWRiskAssessmentPK(_tmpDRSPOWRiskAssessmentPK);
        final UUID _tmpDRSPOWRiskAssessmentGUID;
        final String _tmp;
        // A NULL column is passed to the converter as null instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfDRSPOWRiskAssessmentGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSPOWRiskAssessmentGUID);
        }
        _tmpDRSPOWRiskAssessmentGUID = Converters.stringToGUID(_tmp);
        _result.setDRSPOWRiskAssessmentGUID(_tmpDRSPOWRiskAssessmentGUID);
        final int _tmpDRSLocationFK;
        _tmpDRSLocationFK = _cursor.getInt(_cursorIndexOfDRSLocationFK);
        _result.setDRSLocationFK(_tmpDRSLocationFK);
        final int _tmpOperativeFK;
        _tmpOperativeFK = _cursor.getInt(_cursorIndexOfOperativeFK);
        _result.setOperativeFK(_tmpOperativeFK);
        final Date _tmpRiskAssessmentDate;
        final Long _tmp_1;
        // Dates come back as the stored Long timestamp, and the converter turns them into a Date.
        if (_cursor.isNull(_cursorIndexOfRiskAssessmentDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfRiskAssessmentDate);
        }
        _tmpRiskAssessmentDate = Converters.fromTimestamp(_tmp_1);
        _result.setRiskAssessmentDate(_tmpRiskAssessmentDate);
        final UUID _tmpDataUUID;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDataUUID)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDataUUID);
        }
        _tmpDataUUID = Converters.stringToGUID(_tmp_2);
        _result.setDataUUID(_tmpDataUUID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit, including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row as a list; an empty table gives an empty list, never null.
   */
  @Override
  public List<DRSPOWRiskAssessmentModel> getAll() {
    final String _sql = "SELECT * FROM DRSPOWRiskAssessmentModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSPOWRiskAssessmentPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPOWRiskAssessmentPK");
      final int _cursorIndexOfDRSPOWRiskAssessmentGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPOWRiskAssessmentGUID");
      final int _cursorIndexOfDRSLocationFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSLocationFK");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfRiskAssessmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RiskAssessmentDate");
      final int _cursorIndexOfDataUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataUUID");
      // Capacity is set to the cursor's row count, so the list does not grow while it fills.
      final List<DRSPOWRiskAssessmentModel> _result = new ArrayList<DRSPOWRiskAssessmentModel>(_cursor.getCount());
      // A fresh cursor sits before the first row, so this loop visits each row exactly once.
      while(_cursor.moveToNext()) {
        final DRSPOWRiskAssessmentModel _item;
        _item = new DRSPOWRiskAssessmentModel();
        final int _tmpDRSPOWRiskAssessmentPK;
        _tmpDRSPOWRiskAssessmentPK = _cursor.getInt(_cursorIndexOfDRSPOWRiskAssessmentPK);
        _item.setDRSPOWRiskAssessmentPK(_tmpDRSPOWRiskAssessmentPK);
        final UUID _tmpDRSPOWRiskAssessmentGUID;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSPOWRiskAssessmentGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSPOWRiskAssessmentGUID);
        }
        _tmpDRSPOWRiskAssessmentGUID = Converters.stringToGUID(_tmp);
        _item.setDRSPOWRiskAssessmentGUID(_tmpDRSPOWRiskAssessmentGUID);
        final int _tmpDRSLocationFK;
        _tmpDRSLocationFK = _cursor.getInt(_cursorIndexOfDRSLocationFK);
        _item.setDRSLocationFK(_tmpDRSLocationFK);
        final int _tmpOperativeFK;
        _tmpOperativeFK = _cursor.getInt(_cursorIndexOfOperativeFK);
        _item.setOperativeFK(_tmpOperativeFK);
        final Date _tmpRiskAssessmentDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRiskAssessmentDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfRiskAssessmentDate);
        }
        _tmpRiskAssessmentDate = Converters.fromTimestamp(_tmp_1);
        _item.setRiskAssessmentDate(_tmpRiskAssessmentDate);
        final UUID _tmpDataUUID;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDataUUID)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDataUUID);
        }
        _tmpDataUUID = Converters.stringToGUID(_tmp_2);
        _item.setDataUUID(_tmpDataUUID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row for the location, or null. When one location has several rows, the SQL
   * has no ORDER BY, so which row comes first is not fixed.
   */
  @Override
  public DRSPOWRiskAssessmentModel get(final int locationID) {
    final String _sql = "SELECT * FROM DRSPOWRiskAssessmentModel WHERE DRSLocationFK = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSPOWRiskAssessmentPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPOWRiskAssessmentPK");
      final int _cursorIndexOfDRSPOWRiskAssessmentGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPOWRiskAssessmentGUID");
      final int _cursorIndexOfDRSLocationFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSLocationFK");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfRiskAssessmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RiskAssessmentDate");
      final int _cursorIndexOfDataUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataUUID");
      final DRSPOWRiskAssessmentModel _result;
      if (_cursor.moveToFirst()) {
        _result = new DRSPOWRiskAssessmentModel();
        final int _tmpDRSPOWRiskAssessmentPK;
        _tmpDRSPOWRiskAssessmentPK = _cursor.getInt(_cursorIndexOfDRSPOWRiskAssessmentPK);
        _result.setDRSPOWRiskAssessmentPK(_tmpDRSPOWRiskAssessmentPK);
        final UUID _tmpDRSPOWRiskAssessmentGUID;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSPOWRiskAssessmentGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSPOWRiskAssessmentGUID);
        }
        _tmpDRSPOWRiskAssessmentGUID = Converters.stringToGUID(_tmp);
        _result.setDRSPOWRiskAssessmentGUID(_tmpDRSPOWRiskAssessmentGUID);
        final int _tmpDRSLocationFK;
        _tmpDRSLocationFK = _cursor.getInt(_cursorIndexOfDRSLocationFK);
        _result.setDRSLocationFK(_tmpDRSLocationFK);
        final int _tmpOperativeFK;
        _tmpOperativeFK = _cursor.getInt(_cursorIndexOfOperativeFK);
        _result.setOperativeFK(_tmpOperativeFK);
        final Date _tmpRiskAssessmentDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRiskAssessmentDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfRiskAssessmentDate);
        }
        _tmpRiskAssessmentDate = Converters.fromTimestamp(_tmp_1);
        _result.setRiskAssessmentDate(_tmpRiskAssessmentDate);
        final UUID _tmpDataUUID;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDataUUID)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDataUUID);
        }
        _tmpDataUUID = Converters.stringToGUID(_tmp_2);
        _result.setDataUUID(_tmpDataUUID);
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
   * Returns no classes, so no converter instances need supplying for this DAO; the Converters
   * methods used here are called statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
