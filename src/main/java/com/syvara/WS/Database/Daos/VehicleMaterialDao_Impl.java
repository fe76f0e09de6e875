/*
 * Implements the abstract VehicleMaterialDao on a Room database for the VehicleMaterialModel
 * table, whose rows link a vehicle and a material to a truck quantity, a start-of-day flag and an
 * EODFK. The constructor builds four reusable write statements that the insert, delete and update
 * methods bind and run inside a transaction. Each read method binds its arguments to a pooled
 * RoomSQLiteQuery, walks the cursor copying every column into a new model, then closes the cursor
 * and releases the query in a finally block. The StartOfDay flag is stored as 1 or 0 and read back
 * as true for any nonzero value.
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

import com.syvara.WS.Pojos.VehicleMaterialModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VehicleMaterialDao_Impl extends VehicleMaterialDao {
  /**
   * All adapters and statements built below are tied to this database, and every method uses it
   * for transactions and queries.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VehicleMaterialModel> __insertionAdapterOfVehicleMaterialModel;

  private final EntityDeletionOrUpdateAdapter<VehicleMaterialModel> __deletionAdapterOfVehicleMaterialModel;

  private final EntityDeletionOrUpdateAdapter<VehicleMaterialModel> __updateAdapterOfVehicleMaterialModel;

  /**
   * One compiled statement shared by calls to delete(int, int), so each use must acquire it and
   * release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public VehicleMaterialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleMaterialModel = new EntityInsertionAdapter<VehicleMaterialModel>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE skips a row that would break a constraint instead of failing or replacing it.
        // nullif(?, 0) turns a key of 0 into NULL, so a model with key 0 is written with a NULL
        // key while a model with key 7 keeps 7.
        return "INSERT OR IGNORE INTO `VehicleMaterialModel` (`VehicleMaterialPK`,`VehicleFK`,`MaterialFK`,`TruckQuantity`,`StartOfDay`,`EODFK`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleMaterialModel value) {
        // Parameter indexes follow the column list in the query above, so reordering columns there
        // means renumbering these binds.
        stmt.bindLong(1, value.getVehicleMaterialPK());
        stmt.bindLong(2, value.getVehicleFK());
        stmt.bindLong(3, value.getMaterialFK());
        stmt.bindDouble(4, value.getTruckQuantity());
        final int _tmp;
        // The boolean becomes an integer, true as 1 and false as 0, which is the form every
        // StartOfDay filter in this class compares against.
        _tmp = value.getStartOfDay() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getEODFK());
      }
    };
    this.__deletionAdapterOfVehicleMaterialModel = new EntityDeletionOrUpdateAdapter<VehicleMaterialModel>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched only by primary key; the other fields of the model passed in play no
        // part in the delete.
        return "DELETE FROM `VehicleMaterialModel` WHERE `VehicleMaterialPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleMaterialModel value) {
        stmt.bindLong(1, value.getVehicleMaterialPK());
      }
    };
    this.__updateAdapterOfVehicleMaterialModel = new EntityDeletionOrUpdateAdapter<VehicleMaterialModel>(__db) {
      @Override
      protected String createQuery() {
        // OR FAIL makes a constraint violation raise an error rather than skip the row or replace
        // another one.
        return "UPDATE OR FAIL `VehicleMaterialModel` SET `VehicleMaterialPK` = ?,`VehicleFK` = ?,`MaterialFK` = ?,`TruckQuantity` = ?,`StartOfDay` = ?,`EODFK` = ? WHERE `VehicleMaterialPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleMaterialModel value) {
        stmt.bindLong(1, value.getVehicleMaterialPK());
        stmt.bindLong(2, value.getVehicleFK());
        stmt.bindLong(3, value.getMaterialFK());
        stmt.bindDouble(4, value.getTruckQuantity());
        final int _tmp;
        _tmp = value.getStartOfDay() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getEODFK());
        // The seventh parameter is the WHERE key and takes the same value as the first, so the key
        // itself never changes and rows are found by it alone.
        stmt.bindLong(7, value.getVehicleMaterialPK());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for the vehicle and material pair, whatever its EODFK or StartOfDay
        // value.
        final String _query = "DELETE FROM VehicleMaterialModel WHERE VehicleFK = ? AND MaterialFK = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final VehicleMaterialModel vehicleMaterial) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the new rowid, or -1 when OR IGNORE skipped the row because of a
      // conflict.
      final Long _result = __insertionAdapterOfVehicleMaterialModel.insertAndReturnId(vehicleMaterial);
      // Marking success must come before endTransaction; if the insert throws, this line is
      // skipped and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final VehicleMaterialModel vehicleMaterial) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, so 0 means no row had that key.
      final int _total = __deletionAdapterOfVehicleMaterialModel.handle(vehicleMaterial);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VehicleMaterialModel vehicleMaterial) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped, so an update that matches no row finishes quietly with
      // no error.
      __updateAdapterOfVehicleMaterialModel.handle(vehicleMaterial);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<VehicleMaterialModel> objs) {
    // Runs the superclass logic inside one transaction, so if it fails part way, entries it
    // already wrote are rolled back together.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final VehicleMaterialModel objs) {
    __db.beginTransaction();
    try {
      // Passes on whatever value the superclass method returns, once the surrounding transaction
      // has been marked successful.
      final long _result = super.insertOrUpdate(objs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final int vehicleId, final int materialId) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool before binding; the outer finally returns it
    // even when the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, materialId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, 0 when no row matches the pair.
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
  public List<VehicleMaterialModel> getAll(final int vehicleFk, final int eodFk) {
    // Filters only on vehicle and EODFK, so start-of-day and other rows both appear; no match
    // gives an empty list rather than null.
    final String _sql = "SELECT * FROM VehicleMaterialModel WHERE VehicleFK = ? AND EODFK = ? ";
    // Borrows a query object sized for two arguments; release in the finally block returns it for
    // reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleFk);
    _argIndex = 2;
    _statement.bindLong(_argIndex, eodFk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop; a missing column throws here instead
      // of yielding wrong data.
      final int _cursorIndexOfVehicleMaterialPK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleMaterialPK");
      final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
      final int _cursorIndexOfMaterialFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialFK");
      final int _cursorIndexOfTruckQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "TruckQuantity");
      final int _cursorIndexOfStartOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "StartOfDay");
      final int _cursorIndexOfEODFK = CursorUtil.getColumnIndexOrThrow(_cursor, "EODFK");
      // The list is presized to the row count so adding items never needs to grow it.
      final List<VehicleMaterialModel> _result = new ArrayList<VehicleMaterialModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleMaterialModel _item;
        _item = new VehicleMaterialModel();
        final int _tmpVehicleMaterialPK;
        _tmpVehicleMaterialPK = _cursor.getInt(_cursorIndexOfVehicleMaterialPK);
        _item.setVehicleMaterialPK(_tmpVehicleMaterialPK);
        final int _tmpVehicleFK;
        _tmpVehicleFK = _cursor.getInt(_cursorIndexOfVehicleFK);
        _item.setVehicleFK(_tmpVehicleFK);
        final int _tmpMaterialFK;
        _tmpMaterialFK = _cursor.getInt(_cursorIndexOfMaterialFK);
        _item.setMaterialFK(_tmpMaterialFK);
        final double _tmpTruckQuantity;
        _tmpTruckQuantity = _cursor.getDouble(_cursorIndexOfTruckQuantity);
        _item.setTruckQuantity(_tmpTruckQuantity);
        final boolean _tmpStartOfDay;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStartOfDay);
        // Any nonzero stored value counts as true, e.g. 1 gives true and 0 gives false.
        _tmpStartOfDay = _tmp != 0;
        _item.setStartOfDay(_tmpStartOfDay);
        final int _tmpEODFK;
        _tmpEODFK = _cursor.getInt(_cursorIndexOfEODFK);
        _item.setEODFK(_tmpEODFK);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VehicleMaterialModel> getAll(final int vehicleId, final int eodFk, final boolean startOfDay) {
    // Same as the two-argument getAll with an extra StartOfDay filter; true binds as 1 and false
    // as 0.
    final String _sql = "SELECT * FROM VehicleMaterialModel WHERE VehicleFK = ? AND EODFK = ? AND StartOfDay = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, eodFk);
    _argIndex = 3;
    final int _tmp;
    _tmp = startOfDay ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehicleMaterialPK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleMaterialPK");
      final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
      final int _cursorIndexOfMaterialFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialFK");
      final int _cursorIndexOfTruckQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "TruckQuantity");
      final int _cursorIndexOfStartOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "StartOfDay");
      final int _cursorIndexOfEODFK = CursorUtil.getColumnIndexOrThrow(_cursor, "EODFK");
      final List<VehicleMaterialModel> _result = new ArrayList<VehicleMaterialModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleMaterialModel _item;
        _item = new VehicleMaterialModel();
        final int _tmpVehicleMaterialPK;
        _tmpVehicleMaterialPK = _cursor.getInt(_cursorIndexOfVehicleMaterialPK);
        _item.setVehicleMaterialPK(_tmpVehicleMaterialPK);
        final int _tmpVehicleFK;
        _tmpVehicleFK = _cursor.getInt(_cursorIndexOfVehicleFK);
        _item.setVehicleFK(_tmpVehicleFK);
        final int _tmpMaterialFK;
        _tmpMaterialFK = _cursor.getInt(_cursorIndexOfMaterialFK);
        _item.setMaterialFK(_tmpMaterialFK);
        final double _tmpTruckQuantity;
        _tmpTruckQuantity = _cursor.getDouble(_cursorIndexOfTruckQuantity);
        _item.setTruckQuantity(_tmpTruckQuantity);
        final boolean _tmpStartOfDay;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStartOfDay);
        _tmpStartOfDay = _tmp_1 != 0;
        _item.setStartOfDay(_tmpStartOfDay);
        final int _tmpEODFK;
        _tmpEODFK = _cursor.getInt(_cursorIndexOfEODFK);
        _item.setEODFK(_tmpEODFK);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getAllIds(final int vehicleId, final int eodFk, final boolean startOfDay) {
    // Selects only the MaterialFK column, so it is read by position 0 instead of by name.
    final String _sql = "SELECT VehicleMaterialModel.MaterialFK FROM VehicleMaterialModel WHERE VehicleFK = ? AND EODFK = ? AND StartOfDay = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, eodFk);
    _argIndex = 3;
    final int _tmp;
    _tmp = startOfDay ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL column becomes a null list element instead of being read as a number.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getAllIdsForDRS(final int drsId) {
    // Joins through DRSVehicleModel on VehicleFK, so the result holds materials from every vehicle
    // linked to the given DRSFK. DISTINCT merges repeats: two vehicles both holding material 5
    // give a single 5. No EODFK or StartOfDay filter applies.
    final String _sql = "SELECT DISTINCT VehicleMaterialModel.MaterialFK FROM VehicleMaterialModel INNER JOIN DRSVehicleModel ON VehicleMaterialModel.VehicleFK = DRSVehicleModel.VehicleFK WHERE DRSVehicleModel.DRSFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drsId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VehicleMaterialModel get(final int vehicleFk, final int materialFk, final boolean startOfDay,
      final int EODFK) {
    // Needs all four values to match, so a row is picked by vehicle, material, start-of-day flag
    // and EODFK together.
    final String _sql = "SELECT * FROM VehicleMaterialModel WHERE VehicleFK = ? AND MaterialFK = ? AND StartOfDay = ? AND EODFK = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleFk);
    _argIndex = 2;
    _statement.bindLong(_argIndex, materialFk);
    _argIndex = 3;
    final int _tmp;
    _tmp = startOfDay ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, EODFK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehicleMaterialPK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleMaterialPK");
      final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
      final int _cursorIndexOfMaterialFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialFK");
      final int _cursorIndexOfTruckQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "TruckQuantity");
      final int _cursorIndexOfStartOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "StartOfDay");
      final int _cursorIndexOfEODFK = CursorUtil.getColumnIndexOrThrow(_cursor, "EODFK");
      final VehicleMaterialModel _result;
      // Only the first row is read; any further rows that also match are ignored.
      if(_cursor.moveToFirst()) {
        _result = new VehicleMaterialModel();
        final int _tmpVehicleMaterialPK;
        _tmpVehicleMaterialPK = _cursor.getInt(_cursorIndexOfVehicleMaterialPK);
        _result.setVehicleMaterialPK(_tmpVehicleMaterialPK);
        final int _tmpVehicleFK;
        _tmpVehicleFK = _cursor.getInt(_cursorIndexOfVehicleFK);
        _result.setVehicleFK(_tmpVehicleFK);
        final int _tmpMaterialFK;
        _tmpMaterialFK = _cursor.getInt(_cursorIndexOfMaterialFK);
        _result.setMaterialFK(_tmpMaterialFK);
        final double _tmpTruckQuantity;
        _tmpTruckQuantity = _cursor.getDouble(_cursorIndexOfTruckQuantity);
        _result.setTruckQuantity(_tmpTruckQuantity);
        final boolean _tmpStartOfDay;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStartOfDay);
        _tmpStartOfDay = _tmp_1 != 0;
        _result.setStartOfDay(_tmpStartOfDay);
        final int _tmpEODFK;
        _tmpEODFK = _cursor.getInt(_cursorIndexOfEODFK);
        _result.setEODFK(_tmpEODFK);
      } else {
        // Callers get null, not an exception, when no row matches all four values.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because the one non-primitive mapping, the boolean flag, is
   * done inline as 1 or 0.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
