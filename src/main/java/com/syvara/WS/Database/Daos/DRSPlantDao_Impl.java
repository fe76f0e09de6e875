/*
 * Stores and reads DRSPlantModel rows through Room on one RoomDatabase. The constructor builds
 * reusable insert, delete and update adapters and two shared statements, and each entity write
 * method runs one of them inside its own transaction. Read methods bind their arguments into a
 * pooled RoomSQLiteQuery and map each cursor row, column by column, into a DRSPlantModel,
 * converting the GUID column through Converters. Every read closes its cursor and releases its
 * query in a finally block. The two insertOrUpdate overrides wrap the base class method in a
 * transaction, so its writes commit or roll back together.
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
import com.syvara.WS.Pojos.DRSPlantModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "hiding"})
public final class DRSPlantDao_Impl extends DRSPlantDao {
  // Every adapter and statement below is built on this database, and each method begins and ends
  // its transactions on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DRSPlantModel> __insertionAdapterOfDRSPlantModel;

  private final EntityDeletionOrUpdateAdapter<DRSPlantModel> __deletionAdapterOfDRSPlantModel;

  private final EntityDeletionOrUpdateAdapter<DRSPlantModel> __updateAdapterOfDRSPlantModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DRSPlantDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDRSPlantModel = new EntityInsertionAdapter<DRSPlantModel>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR IGNORE skips a row that breaks a key or constraint instead of throwing. nullif
        // binds NULL in place of a primary key of 0: PK 0 is written as NULL, while PK 12 is
        // written as 12.
        return "INSERT OR IGNORE INTO `DRSPlantModel` (`DRSPlantPK`,`DRSPlantGUID`,`eodFK`,`DRSFK`,`PlantFK`,`UseageHours`,`VehicleID`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSPlantModel value) {
        // Bind positions 1 to 7 follow the column order in the INSERT text; reordering one without
        // the other puts values in the wrong columns.
        stmt.bindLong(1, value.getDRSPlantPK());
        final String _tmp;
        // The GUID is stored as text via Converters, and a null result is bound as SQL NULL
        // through the separate branch.
        _tmp = Converters.fromGUID(value.getDRSPlantGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getEodFK());
        stmt.bindLong(4, value.getDRSFK());
        stmt.bindLong(5, value.getPlantFK());
        stmt.bindDouble(6, value.getUseageHours());
        // VehicleID is read as a field directly, while the other columns go through getters.
        stmt.bindLong(7, value.VehicleID);
      }
    };
    this.__deletionAdapterOfDRSPlantModel = new EntityDeletionOrUpdateAdapter<DRSPlantModel>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched only by DRSPlantPK, so every other field of the passed model is ignored
        // when deleting.
        return "DELETE FROM `DRSPlantModel` WHERE `DRSPlantPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSPlantModel value) {
        stmt.bindLong(1, value.getDRSPlantPK());
      }
    };
    this.__updateAdapterOfDRSPlantModel = new EntityDeletionOrUpdateAdapter<DRSPlantModel>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR FAIL raises an error on a constraint violation. The exception leaves update()
        // before setTransactionSuccessful, so endTransaction rolls the change back.
        return "UPDATE OR FAIL `DRSPlantModel` SET `DRSPlantPK` = ?,`DRSPlantGUID` = ?,`eodFK` = ?,`DRSFK` = ?,`PlantFK` = ?,`UseageHours` = ?,`VehicleID` = ? WHERE `DRSPlantPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSPlantModel value) {
        stmt.bindLong(1, value.getDRSPlantPK());
        final String _tmp;
        _tmp = Converters.fromGUID(value.getDRSPlantGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getEodFK());
        stmt.bindLong(4, value.getDRSFK());
        stmt.bindLong(5, value.getPlantFK());
        stmt.bindDouble(6, value.getUseageHours());
        stmt.bindLong(7, value.VehicleID);
        // Position 8 is the WHERE key, the same PK as position 1. The row is found by its current
        // key and the key is rewritten to the same value, and a PK not in the table updates
        // nothing.
        stmt.bindLong(8, value.getDRSPlantPK());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only UseageHours of the single row with the given key; update(int, int) uses
        // this statement.
        final String _query = "UPDATE DRSPlantModel SET UseageHours = ? WHERE DRSPlantPK = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for an eod and plant pair, whatever its VehicleID or DRSFK.
        final String _query = "DELETE FROM DRSPlantModel WHERE eodFK = ? AND PlantFK = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final DRSPlantModel drs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; when INSERT OR IGNORE skips the row the result is -1 rather than
      // an exception.
      final Long _result = __insertionAdapterOfDRSPlantModel.insertAndReturnId(drs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DRSPlantModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model's PK and runs the DELETE; a PK not in the table deletes nothing and
      // raises no error.
      __deletionAdapterOfDRSPlantModel.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DRSPlantModel drs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDRSPlantModel.handle(drs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<DRSPlantModel> drss) {
    __db.beginTransaction();
    try {
      // Any writes the base class makes run inside this transaction. An exception from it skips
      // setTransactionSuccessful, so endTransaction rolls all of them back together.
      super.insertOrUpdate(drss);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final DRSPlantModel drs) {
    __db.beginTransaction();
    try {
      // Same transaction wrapping as the list overload, for a single model.
      super.insertOrUpdate(drs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final int id, final int hours) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The outer finally releases it even when
    // execution throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Arguments bind in SQL order: hours fills UseageHours at position 1 and id fills DRSPlantPK
    // at position 2.
    _stmt.bindLong(_argIndex, hours);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The changed-row count is discarded, so an id with no row passes silently.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public int delete(final int eodID, final int plantID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, eodID);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, plantID);
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows removed. For example, eodID 5 and plantID 3 with rows for two
        // vehicles returns 2; when nothing matches it returns 0.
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
  public DRSPlantModel get(final int DRSPlantPK) {
    final String _sql = "SELECT * FROM DRSPlantModel WHERE DRSPlantPK = ?";
    // The query is taken from a pool sized for one argument, and the finally block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, DRSPlantPK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name; a missing column throws rather than reading
      // from the wrong position.
      final int _cursorIndexOfDRSPlantPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPlantPK");
      final int _cursorIndexOfDRSPlantGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPlantGUID");
      final int _cursorIndexOfEodFK = CursorUtil.getColumnIndexOrThrow(_cursor, "eodFK");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfPlantFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantFK");
      final int _cursorIndexOfUseageHours = CursorUtil.getColumnIndexOrThrow(_cursor, "UseageHours");
      final int _cursorIndexOfVehicleID = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleID");
      final DRSPlantModel _result;
      // Only the first row is read, and no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new DRSPlantModel();
        _result.setDRSPlantPK(_cursor.getInt(_cursorIndexOfDRSPlantPK));
        final String _tmp;
        // A NULL GUID column is passed to Converters as null instead of being read with getString.
        if (_cursor.isNull(_cursorIndexOfDRSPlantGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSPlantGUID);
        }
        _result.setDRSPlantGUID(Converters.stringToGUID(_tmp));
        _result.setEodFK(_cursor.getInt(_cursorIndexOfEodFK));
        _result.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        _result.setPlantFK(_cursor.getInt(_cursorIndexOfPlantFK));
        // UseageHours is read as a double, matching bindDouble on write.
        _result.setUseageHours(_cursor.getDouble(_cursorIndexOfUseageHours));
        _result.VehicleID = _cursor.getInt(_cursorIndexOfVehicleID);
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
  public DRSPlantModel get(final int eodID, final int vehicleID, final int plantID) {
    // When several rows share these three keys only the first is returned; with none the result is
    // null.
    final String _sql = "SELECT DRSPlantModel.* FROM DRSPlantModel WHERE DRSPlantModel.eodFK = ? AND vehicleID = ? AND DRSPlantModel.PlantFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eodID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, vehicleID);
    _argIndex = 3;
    _statement.bindLong(_argIndex, plantID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSPlantPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPlantPK");
      final int _cursorIndexOfDRSPlantGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPlantGUID");
      final int _cursorIndexOfEodFK = CursorUtil.getColumnIndexOrThrow(_cursor, "eodFK");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfPlantFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantFK");
      final int _cursorIndexOfUseageHours = CursorUtil.getColumnIndexOrThrow(_cursor, "UseageHours");
      final int _cursorIndexOfVehicleID = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleID");
      final DRSPlantModel _result;
      if(_cursor.moveToFirst()) {
        _result = new DRSPlantModel();
        _result.setDRSPlantPK(_cursor.getInt(_cursorIndexOfDRSPlantPK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSPlantGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSPlantGUID);
        }
        _result.setDRSPlantGUID(Converters.stringToGUID(_tmp));
        _result.setEodFK(_cursor.getInt(_cursorIndexOfEodFK));
        _result.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        _result.setPlantFK(_cursor.getInt(_cursorIndexOfPlantFK));
        _result.setUseageHours(_cursor.getDouble(_cursorIndexOfUseageHours));
        _result.VehicleID = _cursor.getInt(_cursorIndexOfVehicleID);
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
  public List<DRSPlantModel> getAll() {
    final String _sql = "SELECT * FROM DRSPlantModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSPlantPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPlantPK");
      final int _cursorIndexOfDRSPlantGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPlantGUID");
      final int _cursorIndexOfEodFK = CursorUtil.getColumnIndexOrThrow(_cursor, "eodFK");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfPlantFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantFK");
      final int _cursorIndexOfUseageHours = CursorUtil.getColumnIndexOrThrow(_cursor, "UseageHours");
      final int _cursorIndexOfVehicleID = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleID");
      // The list is sized from getCount and comes back empty, never null, when the table has no
      // rows.
      final List<DRSPlantModel> _result = new ArrayList<DRSPlantModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final DRSPlantModel _item;
        _item = new DRSPlantModel();
        _item.setDRSPlantPK(_cursor.getInt(_cursorIndexOfDRSPlantPK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSPlantGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSPlantGUID);
        }
        _item.setDRSPlantGUID(Converters.stringToGUID(_tmp));
        _item.setEodFK(_cursor.getInt(_cursorIndexOfEodFK));
        _item.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        _item.setPlantFK(_cursor.getInt(_cursorIndexOfPlantFK));
        _item.setUseageHours(_cursor.getDouble(_cursorIndexOfUseageHours));
        _item.VehicleID = _cursor.getInt(_cursorIndexOfVehicleID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DRSPlantModel> getAll(final int eodID) {
    // Returns rows for one eod across all vehicles and plants, or an empty list when there are
    // none.
    final String _sql = "SELECT * FROM DRSPlantModel WHERE eodFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eodID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSPlantPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPlantPK");
      final int _cursorIndexOfDRSPlantGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPlantGUID");
      final int _cursorIndexOfEodFK = CursorUtil.getColumnIndexOrThrow(_cursor, "eodFK");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfPlantFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantFK");
      final int _cursorIndexOfUseageHours = CursorUtil.getColumnIndexOrThrow(_cursor, "UseageHours");
      final int _cursorIndexOfVehicleID = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleID");
      final List<DRSPlantModel> _result = new ArrayList<DRSPlantModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DRSPlantModel _item;
        _item = new DRSPlantModel();
        _item.setDRSPlantPK(_cursor.getInt(_cursorIndexOfDRSPlantPK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSPlantGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSPlantGUID);
        }
        _item.setDRSPlantGUID(Converters.stringToGUID(_tmp));
        _item.setEodFK(_cursor.getInt(_cursorIndexOfEodFK));
        _item.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        _item.setPlantFK(_cursor.getInt(_cursorIndexOfPlantFK));
        _item.setUseageHours(_cursor.getDouble(_cursorIndexOfUseageHours));
        _item.VehicleID = _cursor.getInt(_cursorIndexOfVehicleID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DRSPlantModel> getAll(final int eodID, final int vehicleID) {
    // Narrows getAll(int) to the rows of a single vehicle.
    final String _sql = "SELECT * FROM DRSPlantModel WHERE eodFK = ? AND VehicleID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eodID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, vehicleID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSPlantPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPlantPK");
      final int _cursorIndexOfDRSPlantGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPlantGUID");
      final int _cursorIndexOfEodFK = CursorUtil.getColumnIndexOrThrow(_cursor, "eodFK");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfPlantFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantFK");
      final int _cursorIndexOfUseageHours = CursorUtil.getColumnIndexOrThrow(_cursor, "UseageHours");
      final int _cursorIndexOfVehicleID = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleID");
      final List<DRSPlantModel> _result = new ArrayList<DRSPlantModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DRSPlantModel _item;
        _item = new DRSPlantModel();
        _item.setDRSPlantPK(_cursor.getInt(_cursorIndexOfDRSPlantPK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSPlantGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSPlantGUID);
        }
        _item.setDRSPlantGUID(Converters.stringToGUID(_tmp));
        _item.setEodFK(_cursor.getInt(_cursorIndexOfEodFK));
        _item.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        _item.setPlantFK(_cursor.getInt(_cursorIndexOfPlantFK));
        _item.setUseageHours(_cursor.getDouble(_cursorIndexOfUseageHours));
        _item.VehicleID = _cursor.getInt(_cursorIndexOfVehicleID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, reporting no converter classes for this DAO; here Converters is only
  // called through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
