/*
 * Maps PlantDefectChecklistCheckModel objects to and from rows of the table of the same name on a
 * RoomDatabase. It provides insert, update and delete, lookups by primary key and by end of day,
 * vehicle, plant and start-of-day flag, and a full scan. Writes go through adapters built once in
 * the constructor; they bind the model's fields in a fixed column order, turning GUIDs and dates
 * into strings and longs through Converters and booleans into 1 or 0. Reads reverse those
 * conversions from a cursor. Every pooled query or shared statement is released in a finally
 * block, so it goes back to its pool even when a call throws.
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
import com.syvara.WS.Pojos.PlantDefectChecklistCheckModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlantDefectChecklistCheckDao_Impl extends PlantDefectChecklistCheckDao {
  // Database that every adapter, shared statement and query in this class runs against; the same
  // instance opens and ends every transaction here.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call; its bind order must match the
  // column list in its query.
  private final EntityInsertionAdapter<PlantDefectChecklistCheckModel> __insertionAdapterOfPlantDefectChecklistCheckModel;

  private final EntityDeletionOrUpdateAdapter<PlantDefectChecklistCheckModel> __deletionAdapterOfPlantDefectChecklistCheckModel;

  private final EntityDeletionOrUpdateAdapter<PlantDefectChecklistCheckModel> __updateAdapterOfPlantDefectChecklistCheckModel;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PlantDefectChecklistCheckDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlantDefectChecklistCheckModel = new EntityInsertionAdapter<PlantDefectChecklistCheckModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a primary key of 0 into NULL, so SQLite assigns a fresh rowid. Any other
        // key is stored as given. OR IGNORE skips a row whose key already exists instead of
        // throwing. For example, PK 0 may yield a new id of 7, while PK 5 with row 5 present
        // inserts nothing.
        return "INSERT OR IGNORE INTO `PlantDefectChecklistCheckModel` (`PlantDefectChecklistCheckPK`,`PlantDefectChecklistCheckGUID`,`EndOfDayFK`,`PlantFK`,`OperativeFK`,`VehicleFK`,`StartOfDay`,`IsChanged`,`EODGUID`,`PlantDefectChecklistDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlantDefectChecklistCheckModel value) {
        // Slots 1 to 10 follow the column list above one for one; reordering either side without
        // the other writes values into the wrong columns.
        stmt.bindLong(1, value.getPlantDefectChecklistCheckPK());
        final String _tmp;
        // A null GUID string from the converter is bound as SQL NULL rather than passed to
        // bindString.
        _tmp = Converters.fromGUID(value.getPlantDefectChecklistCheckGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getEndOfDayFK());
        stmt.bindLong(4, value.getPlantFK());
        stmt.bindLong(5, value.getOperativeFK());
        stmt.bindLong(6, value.getVehicleFK());
        final int _tmp_1;
        // Booleans are stored as 1 or 0, which the getters below turn back into booleans with a
        // nonzero test.
        _tmp_1 = value.getStartOfDay() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIsChanged() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final String _tmp_3;
        _tmp_3 = Converters.fromGUID(value.getEODGUID());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final Long _tmp_4;
        // The date is stored as the Long the converter returns; a null Long becomes SQL NULL.
        _tmp_4 = Converters.dateToTimestamp(value.getPlantDefectChecklistDate());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfPlantDefectChecklistCheckModel = new EntityDeletionOrUpdateAdapter<PlantDefectChecklistCheckModel>(__db) {
      @Override
      protected String createQuery() {
        // Only the primary key identifies the row to delete; every other field of the passed model
        // is ignored.
        return "DELETE FROM `PlantDefectChecklistCheckModel` WHERE `PlantDefectChecklistCheckPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlantDefectChecklistCheckModel value) {
        stmt.bindLong(1, value.getPlantDefectChecklistCheckPK());
      }
    };
    this.__updateAdapterOfPlantDefectChecklistCheckModel = new EntityDeletionOrUpdateAdapter<PlantDefectChecklistCheckModel>(__db) {
      @Override
      protected String createQuery() {
        // Every column is rewritten, including the key itself. OR FAIL makes a constraint
        // violation raise an error instead of being silently skipped.
        return "UPDATE OR FAIL `PlantDefectChecklistCheckModel` SET `PlantDefectChecklistCheckPK` = ?,`PlantDefectChecklistCheckGUID` = ?,`EndOfDayFK` = ?,`PlantFK` = ?,`OperativeFK` = ?,`VehicleFK` = ?,`StartOfDay` = ?,`IsChanged` = ?,`EODGUID` = ?,`PlantDefectChecklistDate` = ? WHERE `PlantDefectChecklistCheckPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlantDefectChecklistCheckModel value) {
        stmt.bindLong(1, value.getPlantDefectChecklistCheckPK());
        final String _tmp;
        _tmp = Converters.fromGUID(value.getPlantDefectChecklistCheckGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getEndOfDayFK());
        stmt.bindLong(4, value.getPlantFK());
        stmt.bindLong(5, value.getOperativeFK());
        stmt.bindLong(6, value.getVehicleFK());
        final int _tmp_1;
        _tmp_1 = value.getStartOfDay() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIsChanged() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final String _tmp_3;
        _tmp_3 = Converters.fromGUID(value.getEODGUID());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = Converters.dateToTimestamp(value.getPlantDefectChecklistDate());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        // Slot 11 is the WHERE key and gets the same PK as slot 1, so the key column keeps its
        // value. If no row has that key, nothing changes and no error is raised.
        stmt.bindLong(11, value.getPlantDefectChecklistCheckPK());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for the vehicle and plant pair, whatever its end-of-day key or
        // start-of-day flag.
        final String _query = "DELETE FROM PlantDefectChecklistCheckModel WHERE VehicleFK = ? AND PlantFK = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final PlantDefectChecklistCheckModel drs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped the row because the key already
      // exists.
      Long _result = __insertionAdapterOfPlantDefectChecklistCheckModel.insertAndReturnId(drs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The insert commits only if setTransactionSuccessful was reached. An exception from the
      // adapter skips that call, and the work is rolled back here.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PlantDefectChecklistCheckModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row matching the model's primary key; when no row matches, the call changes
      // nothing and does not throw.
      __deletionAdapterOfPlantDefectChecklistCheckModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PlantDefectChecklistCheckModel drs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlantDefectChecklistCheckModel.handle(drs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<PlantDefectChecklistCheckModel> drss) {
    __db.beginTransaction();
    try {
      // The base class logic runs inside one transaction, so all rows in the list commit together.
      // An exception on any row rolls back the rows already written in this call.
      super.insertOrUpdate(drss);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final PlantDefectChecklistCheckModel drs) {
    __db.beginTransaction();
    try {
      // Returns whatever the base class computes; the transaction only decides whether its writes
      // are kept.
      long _result = super.insertOrUpdate(drs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final int vehicleID, final int plantID) {
    __db.assertNotSuspendingTransaction();
    // The compiled delete statement is shared across calls. The outer finally hands it back even
    // if binding succeeds but execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, vehicleID);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, plantID);
    try {
      __db.beginTransaction();
      try {
        // Number of rows removed, which is 0 when the vehicle and plant pair has no rows.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public PlantDefectChecklistCheckModel get(final int eodFK, final int vehicleID, final int plantID,
      final boolean startOfDay) {
    // The join keeps only checks whose plant appears in DRSPlantModel for the given end of day.
    // The end-of-day filter uses DRSPlantModel.eodFK, not the check's own EndOfDayFK. For example,
    // eodFK 3, vehicle 12, plant 40 and startOfDay true bind the values 3, 12, 40 and 1.
    final String _sql = "SELECT PlantDefectChecklistCheckModel.* FROM PlantDefectChecklistCheckModel INNER JOIN DRSPlantModel ON DRSPlantModel.PlantFK = PlantDefectChecklistCheckModel.PlantFK WHERE DRSPlantModel.eodFK = ? AND PlantDefectChecklistCheckModel.VehicleFK = ? AND PlantDefectChecklistCheckModel.PlantFK = ? AND StartOfDay = ?";
    // The second argument is the number of placeholders in the SQL, here 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eodFK);
    _argIndex = 2;
    _statement.bindLong(_argIndex, vehicleID);
    _argIndex = 3;
    _statement.bindLong(_argIndex, plantID);
    _argIndex = 4;
    final int _tmp = startOfDay ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the result set lacks that column, so a schema rename fails here
      // rather than reading a wrong column.
      final int _cursorIndexOfPlantDefectChecklistCheckPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistCheckPK");
      final int _cursorIndexOfPlantDefectChecklistCheckGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistCheckGUID");
      final int _cursorIndexOfEndOfDayFK = CursorUtil.getColumnIndexOrThrow(_cursor, "EndOfDayFK");
      final int _cursorIndexOfPlantFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantFK");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
      final int _cursorIndexOfStartOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "StartOfDay");
      final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "IsChanged");
      final int _cursorIndexOfEODGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "EODGUID");
      final int _cursorIndexOfPlantDefectChecklistDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistDate");
      final PlantDefectChecklistCheckModel _result;
      // Only the first row is used. If several DRSPlantModel rows share the plant and end of day,
      // the join repeats the check and the extra copies are dropped. Null is returned when nothing
      // matches.
      if (_cursor.moveToFirst()) {
        _result = new PlantDefectChecklistCheckModel();
        _result.setPlantDefectChecklistCheckPK(_cursor.getInt(_cursorIndexOfPlantDefectChecklistCheckPK));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlantDefectChecklistCheckGUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPlantDefectChecklistCheckGUID);
        }
        // A NULL GUID column is passed to the converter as null rather than skipped.
        _result.setPlantDefectChecklistCheckGUID(Converters.stringToGUID(_tmp_1));
        _result.setEndOfDayFK(_cursor.getInt(_cursorIndexOfEndOfDayFK));
        _result.setPlantFK(_cursor.getInt(_cursorIndexOfPlantFK));
        _result.setOperativeFK(_cursor.getInt(_cursorIndexOfOperativeFK));
        _result.setVehicleFK(_cursor.getInt(_cursorIndexOfVehicleFK));
        final boolean _tmpStartOfDay;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfStartOfDay);
        // Any nonzero stored value reads back as true, not just 1.
        _tmpStartOfDay = _tmp_2 != 0;
        _result.setStartOfDay(_tmpStartOfDay);
        final boolean _tmpIsChanged;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsChanged);
        _tmpIsChanged = _tmp_3 != 0;
        _result.setIsChanged(_tmpIsChanged);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEODGUID)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfEODGUID);
        }
        _result.setEODGUID(Converters.stringToGUID(_tmp_4));
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPlantDefectChecklistDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfPlantDefectChecklistDate);
        }
        // A NULL date column reaches fromTimestamp as a null Long.
        _result.setPlantDefectChecklistDate(Converters.fromTimestamp(_tmp_5));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query object goes back to its pool, on both the
      // normal and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PlantDefectChecklistCheckModel get(final int id) {
    // Primary key lookup; null is returned when no row has the given key.
    final String _sql = "SELECT * FROM PlantDefectChecklistCheckModel WHERE PlantDefectChecklistCheckPK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlantDefectChecklistCheckPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistCheckPK");
      final int _cursorIndexOfPlantDefectChecklistCheckGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistCheckGUID");
      final int _cursorIndexOfEndOfDayFK = CursorUtil.getColumnIndexOrThrow(_cursor, "EndOfDayFK");
      final int _cursorIndexOfPlantFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantFK");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
      final int _cursorIndexOfStartOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "StartOfDay");
      final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "IsChanged");
      final int _cursorIndexOfEODGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "EODGUID");
      final int _cursorIndexOfPlantDefectChecklistDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistDate");
      final PlantDefectChecklistCheckModel _result;
      if (_cursor.moveToFirst()) {
        _result = new PlantDefectChecklistCheckModel();
        _result.setPlantDefectChecklistCheckPK(_cursor.getInt(_cursorIndexOfPlantDefectChecklistCheckPK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlantDefectChecklistCheckGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlantDefectChecklistCheckGUID);
        }
        _result.setPlantDefectChecklistCheckGUID(Converters.stringToGUID(_tmp));
        _result.setEndOfDayFK(_cursor.getInt(_cursorIndexOfEndOfDayFK));
        _result.setPlantFK(_cursor.getInt(_cursorIndexOfPlantFK));
        _result.setOperativeFK(_cursor.getInt(_cursorIndexOfOperativeFK));
        _result.setVehicleFK(_cursor.getInt(_cursorIndexOfVehicleFK));
        final boolean _tmpStartOfDay;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStartOfDay);
        _tmpStartOfDay = _tmp_1 != 0;
        _result.setStartOfDay(_tmpStartOfDay);
        final boolean _tmpIsChanged;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsChanged);
        _tmpIsChanged = _tmp_2 != 0;
        _result.setIsChanged(_tmpIsChanged);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEODGUID)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEODGUID);
        }
        _result.setEODGUID(Converters.stringToGUID(_tmp_3));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPlantDefectChecklistDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfPlantDefectChecklistDate);
        }
        _result.setPlantDefectChecklistDate(Converters.fromTimestamp(_tmp_4));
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
  public List<PlantDefectChecklistCheckModel> getAll() {
    // Full table scan with no ORDER BY, so SQLite decides the row order.
    final String _sql = "SELECT * FROM PlantDefectChecklistCheckModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlantDefectChecklistCheckPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistCheckPK");
      final int _cursorIndexOfPlantDefectChecklistCheckGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistCheckGUID");
      final int _cursorIndexOfEndOfDayFK = CursorUtil.getColumnIndexOrThrow(_cursor, "EndOfDayFK");
      final int _cursorIndexOfPlantFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantFK");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
      final int _cursorIndexOfStartOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "StartOfDay");
      final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "IsChanged");
      final int _cursorIndexOfEODGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "EODGUID");
      final int _cursorIndexOfPlantDefectChecklistDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistDate");
      // The list is sized to the row count up front; an empty table yields an empty list, never
      // null.
      final List<PlantDefectChecklistCheckModel> _result = new ArrayList<PlantDefectChecklistCheckModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlantDefectChecklistCheckModel _item;
        _item = new PlantDefectChecklistCheckModel();
        _item.setPlantDefectChecklistCheckPK(_cursor.getInt(_cursorIndexOfPlantDefectChecklistCheckPK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlantDefectChecklistCheckGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlantDefectChecklistCheckGUID);
        }
        _item.setPlantDefectChecklistCheckGUID(Converters.stringToGUID(_tmp));
        _item.setEndOfDayFK(_cursor.getInt(_cursorIndexOfEndOfDayFK));
        _item.setPlantFK(_cursor.getInt(_cursorIndexOfPlantFK));
        _item.setOperativeFK(_cursor.getInt(_cursorIndexOfOperativeFK));
        _item.setVehicleFK(_cursor.getInt(_cursorIndexOfVehicleFK));
        final boolean _tmpStartOfDay;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStartOfDay);
        _tmpStartOfDay = _tmp_1 != 0;
        _item.setStartOfDay(_tmpStartOfDay);
        final boolean _tmpIsChanged;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsChanged);
        _tmpIsChanged = _tmp_2 != 0;
        _item.setIsChanged(_tmpIsChanged);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEODGUID)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEODGUID);
        }
        _item.setEODGUID(Converters.stringToGUID(_tmp_3));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPlantDefectChecklistDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfPlantDefectChecklistDate);
        }
        _item.setPlantDefectChecklistDate(Converters.fromTimestamp(_tmp_4));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converter instances need to be supplied, because Converters is used only through static
    // calls.
    return Collections.emptyList();
  }
}
