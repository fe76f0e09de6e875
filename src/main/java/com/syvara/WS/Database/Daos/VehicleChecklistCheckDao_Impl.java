/*
 * Stores VehicleChecklistCheckModel rows in a Room database and reads them back. The constructor
 * builds three statement adapters on the shared __db: one inserts, one deletes and one updates.
 * The insert, delete and update methods hand a model to one of these adapters inside a transaction
 * that commits only when no exception escapes. The two insertOrUpdate overloads instead wrap the
 * base class's logic in a single transaction, so its inner calls commit or roll back together.
 * Each read method binds its arguments into a pooled query and walks the cursor, converting every
 * column back to the model's Java type; it closes the cursor and releases the query in a finally
 * block.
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
import com.syvara.WS.Pojos.VehicleChecklistCheckModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleChecklistCheckDao_Impl extends VehicleChecklistCheckDao {
  // Database shared by every adapter and query here; all transactions and cursors are opened on
  // it.
  private final RoomDatabase __db;

  // Insert adapter whose statement skips a conflicting row instead of failing; the caller then
  // sees an id of -1 rather than an exception.
  private final EntityInsertionAdapter<VehicleChecklistCheckModel> __insertionAdapterOfVehicleChecklistCheckModel;

  // Delete adapter that matches on VehicleChecklistCheckPK alone, so every other field of the
  // passed model is ignored.
  private final EntityDeletionOrUpdateAdapter<VehicleChecklistCheckModel> __deletionAdapterOfVehicleChecklistCheckModel;

  // Update adapter that rewrites every column of the row whose key equals the model's key.
  private final EntityDeletionOrUpdateAdapter<VehicleChecklistCheckModel> __updateAdapterOfVehicleChecklistCheckModel;

  // Builds the three adapters once, so every insert, delete and update reuses them on the same
  // database.
  public VehicleChecklistCheckDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleChecklistCheckModel = new EntityInsertionAdapter<VehicleChecklistCheckModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a key of 0 into NULL, so a new model with PK 0 is stored under a key the
        // database assigns, while a model with PK 7 is inserted as 7 or skipped if 7 already
        // exists.
        return "INSERT OR IGNORE INTO `VehicleChecklistCheckModel` (`VehicleChecklistCheckPK`,`VehicleChecklistCheckGUID`,`DataUUID`,`EndOfDayFK`,`VehicleFK`,`OperativeFK`,`VehicleChecklistDate`,`StartOfDay`,`IsChanged`,`EODGUID`,`StartingMileage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          VehicleChecklistCheckModel value) {
        stmt.bindLong(1, value.getVehicleChecklistCheckPK());
        // Nullable values go through Converters; when a converter yields null the column is bound
        // to SQL NULL, since bindString takes no null.
        final String _tmp = Converters.fromGUID(value.getVehicleChecklistCheckGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = Converters.fromGUID(value.getDataUUID());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // The foreign keys are plain ints bound as they are, so 0 is stored as 0 here, unlike the
        // key in parameter 1.
        stmt.bindLong(4, value.getEndOfDayFK());
        stmt.bindLong(5, value.getVehicleFK());
        stmt.bindLong(6, value.getOperativeFK());
        // The date is stored as the Long the converter returns, or as NULL when the converter
        // returns null.
        final Long _tmp_2 = Converters.dateToTimestamp(value.getVehicleChecklistDate());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        // Booleans are stored as 1 or 0, and the readers below treat any nonzero value as true.
        final int _tmp_3 = value.getStartOfDay() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4 = value.getIsChanged() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final String _tmp_5 = Converters.fromGUID(value.getEODGUID());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        stmt.bindLong(11, value.getStartingMileage());
      }
    };
    this.__deletionAdapterOfVehicleChecklistCheckModel = new EntityDeletionOrUpdateAdapter<VehicleChecklistCheckModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `VehicleChecklistCheckModel` WHERE `VehicleChecklistCheckPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          VehicleChecklistCheckModel value) {
        // A model whose key matches no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getVehicleChecklistCheckPK());
      }
    };
    this.__updateAdapterOfVehicleChecklistCheckModel = new EntityDeletionOrUpdateAdapter<VehicleChecklistCheckModel>(__db) {
      @Override
      protected String createQuery() {
        // OR FAIL makes a constraint violation stop the statement with an error, which propagates
        // out of update() and rolls back its transaction.
        return "UPDATE OR FAIL `VehicleChecklistCheckModel` SET `VehicleChecklistCheckPK` = ?,`VehicleChecklistCheckGUID` = ?,`DataUUID` = ?,`EndOfDayFK` = ?,`VehicleFK` = ?,`OperativeFK` = ?,`VehicleChecklistDate` = ?,`StartOfDay` = ?,`IsChanged` = ?,`EODGUID` = ?,`StartingMileage` = ? WHERE `VehicleChecklistCheckPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          VehicleChecklistCheckModel value) {
        // Parameter 1 sets the key to the same value parameter 12 uses to find the row, so the key
        // itself never changes through update; a model with key 0 or an unknown key matches no row
        // and nothing is written.
        stmt.bindLong(1, value.getVehicleChecklistCheckPK());
        final String _tmp = Converters.fromGUID(value.getVehicleChecklistCheckGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = Converters.fromGUID(value.getDataUUID());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        stmt.bindLong(4, value.getEndOfDayFK());
        stmt.bindLong(5, value.getVehicleFK());
        stmt.bindLong(6, value.getOperativeFK());
        final Long _tmp_2 = Converters.dateToTimestamp(value.getVehicleChecklistDate());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final int _tmp_3 = value.getStartOfDay() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4 = value.getIsChanged() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final String _tmp_5 = Converters.fromGUID(value.getEODGUID());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        stmt.bindLong(11, value.getStartingMileage());
        stmt.bindLong(12, value.getVehicleChecklistCheckPK());
      }
    };
  }

  @Override
  public Long insert(final VehicleChecklistCheckModel obj) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    Long _result = null;
    __db.beginTransaction();
    try {
      // Yields the new row id, or -1 when the OR IGNORE clause skipped the row, for example
      // because a row with the same non-zero key already exists.
      _result = __insertionAdapterOfVehicleChecklistCheckModel.insertAndReturnId(obj);
      // Marking success before endTransaction is what commits; if the adapter throws, this step is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void delete(final VehicleChecklistCheckModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVehicleChecklistCheckModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VehicleChecklistCheckModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only a constraint failure throws here; a key that matches nothing simply updates zero
      // rows.
      __updateAdapterOfVehicleChecklistCheckModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<VehicleChecklistCheckModel> items) {
    // The whole list runs in one transaction, so if any item throws, every insert and update
    // already made for the list is rolled back together.
    __db.beginTransaction();
    try {
      // The base-class logic calls insert and update, which open their own transactions; these
      // nest inside this one and are committed only when it commits.
      super.insertOrUpdate(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final VehicleChecklistCheckModel item) {
    long _total = 0;
    __db.beginTransaction();
    try {
      _total = super.insertOrUpdate(item);
      __db.setTransactionSuccessful();
      // The finally block still runs after this return, so the commit completes before the value
      // reaches the caller.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VehicleChecklistCheckModel> getAll() {
    final String _sql = "SELECT * FROM VehicleChecklistCheckModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws
      // instead of letting the loop read the wrong field.
      final int _cursorIndexOfVehicleChecklistCheckPK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistCheckPK");
      final int _cursorIndexOfVehicleChecklistCheckGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistCheckGUID");
      final int _cursorIndexOfDataUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataUUID");
      final int _cursorIndexOfEndOfDayFK = CursorUtil.getColumnIndexOrThrow(_cursor, "EndOfDayFK");
      final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfVehicleChecklistDate = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistDate");
      final int _cursorIndexOfStartOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "StartOfDay");
      final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "IsChanged");
      final int _cursorIndexOfEODGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "EODGUID");
      final int _cursorIndexOfStartingMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "StartingMileage");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<VehicleChecklistCheckModel> _result = new ArrayList<VehicleChecklistCheckModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false after the last.
      while(_cursor.moveToNext()) {
        final VehicleChecklistCheckModel _item;
        _item = new VehicleChecklistCheckModel();
        final int _tmpVehicleChecklistCheckPK;
        // The key and the other int columns are read with getInt and no NULL check, unlike the
        // GUID and date columns.
        _tmpVehicleChecklistCheckPK = _cursor.getInt(_cursorIndexOfVehicleChecklistCheckPK);
        _item.setVehicleChecklistCheckPK(_tmpVehicleChecklistCheckPK);
        final UUID _tmpVehicleChecklistCheckGUID;
        final String _tmp;
        // Nullable text columns are checked first, so NULL reaches the converter as null rather
        // than as a string.
        if (_cursor.isNull(_cursorIndexOfVehicleChecklistCheckGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVehicleChecklistCheckGUID);
        }
        _tmpVehicleChecklistCheckGUID = Converters.stringToGUID(_tmp);
        _item.setVehicleChecklistCheckGUID(_tmpVehicleChecklistCheckGUID);
        final UUID _tmpDataUUID;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDataUUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDataUUID);
        }
        _tmpDataUUID = Converters.stringToGUID(_tmp_1);
        _item.setDataUUID(_tmpDataUUID);
        final int _tmpEndOfDayFK;
        _tmpEndOfDayFK = _cursor.getInt(_cursorIndexOfEndOfDayFK);
        _item.setEndOfDayFK(_tmpEndOfDayFK);
        final int _tmpVehicleFK;
        _tmpVehicleFK = _cursor.getInt(_cursorIndexOfVehicleFK);
        _item.setVehicleFK(_tmpVehicleFK);
        final int _tmpOperativeFK;
        _tmpOperativeFK = _cursor.getInt(_cursorIndexOfOperativeFK);
        _item.setOperativeFK(_tmpOperativeFK);
        final Date _tmpVehicleChecklistDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVehicleChecklistDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfVehicleChecklistDate);
        }
        // The stored Long goes back through Converters.fromTimestamp, with a NULL column passed on
        // as null.
        _tmpVehicleChecklistDate = Converters.fromTimestamp(_tmp_2);
        _item.setVehicleChecklistDate(_tmpVehicleChecklistDate);
        final boolean _tmpStartOfDay;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfStartOfDay);
        // Any nonzero stored value reads as true: both 1 and 2 give true, and 0 gives false.
        _tmpStartOfDay = _tmp_3 != 0;
        _item.setStartOfDay(_tmpStartOfDay);
        final boolean _tmpIsChanged;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsChanged);
        _tmpIsChanged = _tmp_4 != 0;
        _item.setIsChanged(_tmpIsChanged);
        final UUID _tmpEODGUID;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEODGUID)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfEODGUID);
        }
        _tmpEODGUID = Converters.stringToGUID(_tmp_5);
        _item.setEODGUID(_tmpEODGUID);
        final int _tmpStartingMileage;
        _tmpStartingMileage = _cursor.getInt(_cursorIndexOfStartingMileage);
        _item.setStartingMileage(_tmpStartingMileage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // release returns the query object to Room's shared pool, so it must not be used after this
      // point.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VehicleChecklistCheckModel> getAll(final int eodFK) {
    // Only checks belonging to one end-of-day record are returned; no match gives an empty list.
    final String _sql = "SELECT * FROM VehicleChecklistCheckModel WHERE EndOfDayFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQL parameters are numbered from 1.
    _statement.bindLong(_argIndex, eodFK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehicleChecklistCheckPK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistCheckPK");
      final int _cursorIndexOfVehicleChecklistCheckGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistCheckGUID");
      final int _cursorIndexOfDataUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataUUID");
      final int _cursorIndexOfEndOfDayFK = CursorUtil.getColumnIndexOrThrow(_cursor, "EndOfDayFK");
      final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfVehicleChecklistDate = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistDate");
      final int _cursorIndexOfStartOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "StartOfDay");
      final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "IsChanged");
      final int _cursorIndexOfEODGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "EODGUID");
      final int _cursorIndexOfStartingMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "StartingMileage");
      final List<VehicleChecklistCheckModel> _result = new ArrayList<VehicleChecklistCheckModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleChecklistCheckModel _item;
        _item = new VehicleChecklistCheckModel();
        final int _tmpVehicleChecklistCheckPK;
        _tmpVehicleChecklistCheckPK = _cursor.getInt(_cursorIndexOfVehicleChecklistCheckPK);
        _item.setVehicleChecklistCheckPK(_tmpVehicleChecklistCheckPK);
        final UUID _tmpVehicleChecklistCheckGUID;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfVehicleChecklistCheckGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVehicleChecklistCheckGUID);
        }
        _tmpVehicleChecklistCheckGUID = Converters.stringToGUID(_tmp);
        _item.setVehicleChecklistCheckGUID(_tmpVehicleChecklistCheckGUID);
        final UUID _tmpDataUUID;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDataUUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDataUUID);
        }
        _tmpDataUUID = Converters.stringToGUID(_tmp_1);
        _item.setDataUUID(_tmpDataUUID);
        final int _tmpEndOfDayFK;
        _tmpEndOfDayFK = _cursor.getInt(_cursorIndexOfEndOfDayFK);
        _item.setEndOfDayFK(_tmpEndOfDayFK);
        final int _tmpVehicleFK;
        _tmpVehicleFK = _cursor.getInt(_cursorIndexOfVehicleFK);
        _item.setVehicleFK(_tmpVehicleFK);
        final int _tmpOperativeFK;
        _tmpOperativeFK = _cursor.getInt(_cursorIndexOfOperativeFK);
        _item.setOperativeFK(_tmpOperativeFK);
        final Date _tmpVehicleChecklistDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVehicleChecklistDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfVehicleChecklistDate);
        }
        _tmpVehicleChecklistDate = Converters.fromTimestamp(_tmp_2);
        _item.setVehicleChecklistDate(_tmpVehicleChecklistDate);
        final boolean _tmpStartOfDay;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfStartOfDay);
        _tmpStartOfDay = _tmp_3 != 0;
        _item.setStartOfDay(_tmpStartOfDay);
        final boolean _tmpIsChanged;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsChanged);
        _tmpIsChanged = _tmp_4 != 0;
        _item.setIsChanged(_tmpIsChanged);
        final UUID _tmpEODGUID;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEODGUID)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfEODGUID);
        }
        _tmpEODGUID = Converters.stringToGUID(_tmp_5);
        _item.setEODGUID(_tmpEODGUID);
        final int _tmpStartingMileage;
        _tmpStartingMileage = _cursor.getInt(_cursorIndexOfStartingMileage);
        _item.setStartingMileage(_tmpStartingMileage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getAllVehiclesIDs(final int eodFK) {
    // Only VehicleFK is selected, with no DISTINCT, so a vehicle that has one row with StartOfDay
    // 1 and one with StartOfDay 0 under the same eodFK appears twice, for example [5, 5].
    final String _sql = "SELECT VehicleChecklistCheckModel.VehicleFK FROM VehicleChecklistCheckModel WHERE EndOfDayFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eodFK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        final Integer _tmp;
        // Column 0 is the single selected column; a NULL VehicleFK is kept as a null element
        // rather than turned into 0.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _item = _tmp;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one check by end-of-day record, vehicle and start flag, and returns null when no row
  // matches.
  @Override
  public VehicleChecklistCheckModel get(final int vehicleID, final int eodID,
      final boolean startOfDay) {
    final String _sql = "SELECT * FROM VehicleChecklistCheckModel WHERE EndOfDayFK = ? AND VehicleFK = ? AND StartOfDay = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Binding follows the order of the SQL, so eodID goes to parameter 1 and vehicleID to
    // parameter 2, the reverse of the method's argument order.
    _statement.bindLong(_argIndex, eodID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, vehicleID);
    _argIndex = 3;
    // The flag is bound as 1 or 0 to match how bind() stores it, so true finds only rows stored
    // with 1, not rows with other nonzero values.
    final int _tmp = startOfDay ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehicleChecklistCheckPK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistCheckPK");
      final int _cursorIndexOfVehicleChecklistCheckGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistCheckGUID");
      final int _cursorIndexOfDataUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataUUID");
      final int _cursorIndexOfEndOfDayFK = CursorUtil.getColumnIndexOrThrow(_cursor, "EndOfDayFK");
      final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfVehicleChecklistDate = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistDate");
      final int _cursorIndexOfStartOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "StartOfDay");
      final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "IsChanged");
      final int _cursorIndexOfEODGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "EODGUID");
      final int _cursorIndexOfStartingMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "StartingMileage");
      final VehicleChecklistCheckModel _result;
      // Only the first matching row is read; any further matches are ignored, and the query does
      // not fix which row comes first.
      if(_cursor.moveToFirst()) {
        _result = new VehicleChecklistCheckModel();
        final int _tmpVehicleChecklistCheckPK;
        _tmpVehicleChecklistCheckPK = _cursor.getInt(_cursorIndexOfVehicleChecklistCheckPK);
        _result.setVehicleChecklistCheckPK(_tmpVehicleChecklistCheckPK);
        final UUID _tmpVehicleChecklistCheckGUID;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVehicleChecklistCheckGUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfVehicleChecklistCheckGUID);
        }
        _tmpVehicleChecklistCheckGUID = Converters.stringToGUID(_tmp_1);
        _result.setVehicleChecklistCheckGUID(_tmpVehicleChecklistCheckGUID);
        final UUID _tmpDataUUID;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDataUUID)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDataUUID);
        }
        _tmpDataUUID = Converters.stringToGUID(_tmp_2);
        _result.setDataUUID(_tmpDataUUID);
        final int _tmpEndOfDayFK;
        _tmpEndOfDayFK = _cursor.getInt(_cursorIndexOfEndOfDayFK);
        _result.setEndOfDayFK(_tmpEndOfDayFK);
        final int _tmpVehicleFK;
        _tmpVehicleFK = _cursor.getInt(_cursorIndexOfVehicleFK);
        _result.setVehicleFK(_tmpVehicleFK);
        final int _tmpOperativeFK;
        _tmpOperativeFK = _cursor.getInt(_cursorIndexOfOperativeFK);
        _result.setOperativeFK(_tmpOperativeFK);
        final Date _tmpVehicleChecklistDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfVehicleChecklistDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfVehicleChecklistDate);
        }
        _tmpVehicleChecklistDate = Converters.fromTimestamp(_tmp_3);
        _result.setVehicleChecklistDate(_tmpVehicleChecklistDate);
        final boolean _tmpStartOfDay;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfStartOfDay);
        _tmpStartOfDay = _tmp_4 != 0;
        _result.setStartOfDay(_tmpStartOfDay);
        final boolean _tmpIsChanged;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsChanged);
        _tmpIsChanged = _tmp_5 != 0;
        _result.setIsChanged(_tmpIsChanged);
        final UUID _tmpEODGUID;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfEODGUID)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfEODGUID);
        }
        _tmpEODGUID = Converters.stringToGUID(_tmp_6);
        _result.setEODGUID(_tmpEODGUID);
        final int _tmpStartingMileage;
        _tmpStartingMileage = _cursor.getInt(_cursorIndexOfStartingMileage);
        _result.setStartingMileage(_tmpStartingMileage);
      } else {
        // No match yields null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list; the conversions in this class call Converters' static methods directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
