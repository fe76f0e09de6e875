/*
 * Implements VehiclesDao on a Room database for the VehicleModel table. The constructor builds
 * three statement adapters that turn a VehicleModel into bound SQL for insert-or-ignore, delete by
 * key and update-or-fail. Each single-row write runs its adapter inside its own transaction. Reads
 * acquire a pooled RoomSQLiteQuery, run it through DBUtil.query and copy each cursor row into a
 * new VehicleModel by column name. The cursor is closed and the query released in a finally block.
 * UsedPreviousDay is stored as 1 or 0 and read back as true for any nonzero value.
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

import com.syvara.WS.Pojos.VehicleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VehiclesDao_Impl extends VehiclesDao {
  // The database that every adapter and query in this class runs against; the three adapters are
  // bound to this same instance in the constructor.
  private final RoomDatabase __db;

  // Writes all five columns with INSERT OR IGNORE, so a model whose VehiclePK already exists is
  // skipped rather than replacing the row or raising an error.
  private final EntityInsertionAdapter<VehicleModel> __insertionAdapterOfVehicleModel;

  // Matches only on VehiclePK; the model's other fields play no part in choosing the row to
  // delete.
  private final EntityDeletionOrUpdateAdapter<VehicleModel> __deletionAdapterOfVehicleModel;

  // Rewrites every column of the row whose key equals the model's VehiclePK; OR FAIL makes a
  // constraint violation throw instead of being silently skipped.
  private final EntityDeletionOrUpdateAdapter<VehicleModel> __updateAdapterOfVehicleModel;

  public VehiclesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleModel = new EntityInsertionAdapter<VehicleModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `VehicleModel` (`VehiclePK`,`Mileage`,`VehicleName`,`RegistrationNumber`,`UsedPreviousDay`) VALUES (?,?,?,?,?)";
      }

      // Parameter indexes 1 to 5 follow the column order in createQuery, so reordering either side
      // breaks the mapping; null strings go through bindNull because bindString takes only
      // non-null values.
      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleModel value) {
        stmt.bindLong(1, value.getVehiclePK());
        stmt.bindLong(2, value.getMileage());
        if (value.getVehicleName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVehicleName());
        }
        if (value.getRegistrationNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegistrationNumber());
        }
        final int _tmp;
        // The boolean becomes an integer column value, true as 1 and false as 0, which the readers
        // turn back into a boolean with != 0.
        _tmp = value.isUsedPreviousDay() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfVehicleModel = new EntityDeletionOrUpdateAdapter<VehicleModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `VehicleModel` WHERE `VehiclePK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleModel value) {
        stmt.bindLong(1, value.getVehiclePK());
      }
    };
    this.__updateAdapterOfVehicleModel = new EntityDeletionOrUpdateAdapter<VehicleModel>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR FAIL `VehicleModel` SET `VehiclePK` = ?,`Mileage` = ?,`VehicleName` = ?,`RegistrationNumber` = ?,`UsedPreviousDay` = ? WHERE `VehiclePK` = ?";
      }

      // The same binding as the insert adapter for indexes 1 to 5, plus the key again at index 6
      // for the WHERE clause.
      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleModel value) {
        stmt.bindLong(1, value.getVehiclePK());
        stmt.bindLong(2, value.getMileage());
        if (value.getVehicleName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVehicleName());
        }
        if (value.getRegistrationNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegistrationNumber());
        }
        final int _tmp;
        _tmp = value.isUsedPreviousDay() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The key is bound twice with the same value, so VehiclePK never changes through this
        // statement: a model with VehiclePK 12 updates the row where VehiclePK = 12 and leaves its
        // key at 12.
        stmt.bindLong(6, value.getVehiclePK());
      }
    };
  }

  // Returns the new rowid, or -1 when INSERT OR IGNORE skips the model because its key exists.
  // endTransaction in finally commits only if setTransactionSuccessful was reached; if
  // insertAndReturnId throws, the transaction is rolled back.
  @Override
  public Long insert(final VehicleModel vehicleModel) {
    // Room's check that this blocking call is not made while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfVehicleModel.insertAndReturnId(vehicleModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deleting a key that isn't in the table changes nothing and raises nothing; the affected-row
  // count from handle is discarded.
  @Override
  public void delete(final VehicleModel vehicleModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVehicleModel.handle(vehicleModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // If no row has the model's VehiclePK, nothing is written and no error is raised; a constraint
  // failure throws and the transaction is rolled back.
  @Override
  public void update(final VehicleModel vehicleModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVehicleModel.handle(vehicleModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Holds one transaction open while the inherited insertOrUpdate runs, so its work commits only
  // if that method returns normally, and an exception rolls all of it back.
  @Override
  public void insertOrUpdate(final List<VehicleModel> models) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row in the order SQLite yields them. An empty table gives an empty list, not
  // null.
  @Override
  public List<VehicleModel> getAll() {
    final String _sql = "SELECT * FROM VehicleModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the column order of SELECT
      // * doesn't matter; a missing column throws here before any row is read.
      final int _cursorIndexOfVehiclePK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehiclePK");
      final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "Mileage");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleName");
      final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RegistrationNumber");
      final int _cursorIndexOfUsedPreviousDay = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedPreviousDay");
      // Sized from the row count so the list does not grow while rows are added.
      final List<VehicleModel> _result = new ArrayList<VehicleModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleModel _item;
        _item = new VehicleModel();
        final int _tmpVehiclePK;
        // The key and the mileage are read as 32-bit ints.
        _tmpVehiclePK = _cursor.getInt(_cursorIndexOfVehiclePK);
        _item.setVehiclePK(_tmpVehiclePK);
        final int _tmpMileage;
        _tmpMileage = _cursor.getInt(_cursorIndexOfMileage);
        _item.setMileage(_tmpMileage);
        final String _tmpVehicleName;
        // A NULL column becomes a null field, not an empty string.
        if (_cursor.isNull(_cursorIndexOfVehicleName)) {
          _tmpVehicleName = null;
        } else {
          _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        }
        _item.setVehicleName(_tmpVehicleName);
        final String _tmpRegistrationNumber;
        if (_cursor.isNull(_cursorIndexOfRegistrationNumber)) {
          _tmpRegistrationNumber = null;
        } else {
          _tmpRegistrationNumber = _cursor.getString(_cursorIndexOfRegistrationNumber);
        }
        _item.setRegistrationNumber(_tmpRegistrationNumber);
        final boolean _tmpUsedPreviousDay;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUsedPreviousDay);
        _tmpUsedPreviousDay = _tmp != 0;
        _item.setUsedPreviousDay(_tmpUsedPreviousDay);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception. It closes the cursor and returns the pooled query
      // object, which must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Substring search over name and registration number, with rows whose UsedPreviousDay is 0
  // (false) sorted before those with 1; the query fixes no order within each group.
  @Override
  public List<VehicleModel> getAll(final String searchQuery) {
    // Example: the term "ab" matches the name "Cab 4" or the registration "AB-12", since SQLite's
    // LIKE ignores ASCII case by default. A null term makes the pattern NULL, so no row matches.
    // An empty term gives '%%', which matches every row with a non-null name or registration. A %
    // or _ inside the term acts as a wildcard.
    final String _sql = "SELECT * FROM VehicleModel WHERE VehicleName LIKE '%' || ? || '%' OR RegistrationNumber LIKE '%' || ? || '%' ORDER BY UsedPreviousDay";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same term is bound twice, at index 1 for VehicleName and at index 2 for
    // RegistrationNumber.
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehiclePK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehiclePK");
      final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "Mileage");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleName");
      final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RegistrationNumber");
      final int _cursorIndexOfUsedPreviousDay = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedPreviousDay");
      final List<VehicleModel> _result = new ArrayList<VehicleModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleModel _item;
        _item = new VehicleModel();
        final int _tmpVehiclePK;
        _tmpVehiclePK = _cursor.getInt(_cursorIndexOfVehiclePK);
        _item.setVehiclePK(_tmpVehiclePK);
        final int _tmpMileage;
        _tmpMileage = _cursor.getInt(_cursorIndexOfMileage);
        _item.setMileage(_tmpMileage);
        final String _tmpVehicleName;
        if (_cursor.isNull(_cursorIndexOfVehicleName)) {
          _tmpVehicleName = null;
        } else {
          _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        }
        _item.setVehicleName(_tmpVehicleName);
        final String _tmpRegistrationNumber;
        if (_cursor.isNull(_cursorIndexOfRegistrationNumber)) {
          _tmpRegistrationNumber = null;
        } else {
          _tmpRegistrationNumber = _cursor.getString(_cursorIndexOfRegistrationNumber);
        }
        _item.setRegistrationNumber(_tmpRegistrationNumber);
        final boolean _tmpUsedPreviousDay;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUsedPreviousDay);
        _tmpUsedPreviousDay = _tmp != 0;
        _item.setUsedPreviousDay(_tmpUsedPreviousDay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the IN list at run time with one placeholder per key.
  @Override
  public List<VehicleModel> getAll(final List<Integer> pks) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM VehicleModel WHERE VehiclePK IN (");
    // Example: pks [3, 7] gives IN (?,?), with 3 bound at index 1 and 7 at index 2. A null list
    // still gets one placeholder, bound to NULL below, and IN (NULL) matches no row. An empty list
    // gives IN (), which SQLite treats as false, so the result is empty.
    final int _inputSize = pks == null ? 1 : pks.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (pks == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : pks) {
        // A null element binds NULL, which matches nothing. A repeated key only repeats a
        // placeholder and does not duplicate rows in the result.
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
      final int _cursorIndexOfVehiclePK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehiclePK");
      final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "Mileage");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleName");
      final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RegistrationNumber");
      final int _cursorIndexOfUsedPreviousDay = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedPreviousDay");
      final List<VehicleModel> _result = new ArrayList<VehicleModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleModel _item_1;
        _item_1 = new VehicleModel();
        final int _tmpVehiclePK;
        _tmpVehiclePK = _cursor.getInt(_cursorIndexOfVehiclePK);
        _item_1.setVehiclePK(_tmpVehiclePK);
        final int _tmpMileage;
        _tmpMileage = _cursor.getInt(_cursorIndexOfMileage);
        _item_1.setMileage(_tmpMileage);
        final String _tmpVehicleName;
        if (_cursor.isNull(_cursorIndexOfVehicleName)) {
          _tmpVehicleName = null;
        } else {
          _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        }
        _item_1.setVehicleName(_tmpVehicleName);
        final String _tmpRegistrationNumber;
        if (_cursor.isNull(_cursorIndexOfRegistrationNumber)) {
          _tmpRegistrationNumber = null;
        } else {
          _tmpRegistrationNumber = _cursor.getString(_cursorIndexOfRegistrationNumber);
        }
        _item_1.setRegistrationNumber(_tmpRegistrationNumber);
        final boolean _tmpUsedPreviousDay;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUsedPreviousDay);
        _tmpUsedPreviousDay = _tmp != 0;
        _item_1.setUsedPreviousDay(_tmpUsedPreviousDay);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the matching row, or null when none matches. A null pk binds NULL, and VehiclePK =
  // NULL is never true, so that case also returns null.
  @Override
  public VehicleModel get(final Integer pk) {
    final String _sql = "SELECT * FROM VehicleModel WHERE VehiclePK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pk == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pk);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehiclePK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehiclePK");
      final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "Mileage");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleName");
      final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RegistrationNumber");
      final int _cursorIndexOfUsedPreviousDay = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedPreviousDay");
      final VehicleModel _result;
      // Only the first row is read; moveToFirst returns false on an empty result, which selects
      // the null branch.
      if(_cursor.moveToFirst()) {
        _result = new VehicleModel();
        final int _tmpVehiclePK;
        _tmpVehiclePK = _cursor.getInt(_cursorIndexOfVehiclePK);
        _result.setVehiclePK(_tmpVehiclePK);
        final int _tmpMileage;
        _tmpMileage = _cursor.getInt(_cursorIndexOfMileage);
        _result.setMileage(_tmpMileage);
        final String _tmpVehicleName;
        if (_cursor.isNull(_cursorIndexOfVehicleName)) {
          _tmpVehicleName = null;
        } else {
          _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        }
        _result.setVehicleName(_tmpVehicleName);
        final String _tmpRegistrationNumber;
        if (_cursor.isNull(_cursorIndexOfRegistrationNumber)) {
          _tmpRegistrationNumber = null;
        } else {
          _tmpRegistrationNumber = _cursor.getString(_cursorIndexOfRegistrationNumber);
        }
        _result.setRegistrationNumber(_tmpRegistrationNumber);
        final boolean _tmpUsedPreviousDay;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUsedPreviousDay);
        _tmpUsedPreviousDay = _tmp != 0;
        _result.setUsedPreviousDay(_tmpUsedPreviousDay);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no type converters are needed: every VehicleModel column binds
  // directly as an integer or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
