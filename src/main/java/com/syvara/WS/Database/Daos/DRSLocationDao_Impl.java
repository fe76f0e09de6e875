/*
 * Stores and loads DRSLocationModel rows in the DRSLocationModel table of a Room database, mapping
 * each of its fourteen columns to and from the model's getters and setters. Writes go through
 * three statement adapters set up in the constructor (insert, delete by key, update by key) and a
 * shared statement that deletes by DRS id and location key. Each write runs in its own database
 * transaction. Reads take a pooled query, run it on the caller's thread, copy each row field by
 * field into a new model, and close the cursor and release the query in a finally block. Both
 * insertOrUpdate methods only add a transaction around logic inherited from DRSLocationDao.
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
import com.syvara.WS.Pojos.DRSLocationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Implements the abstract queries of DRSLocationDao against the database passed to the
 * constructor; every field is final and set once there.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DRSLocationDao_Impl extends DRSLocationDao {
  // The database that every adapter, statement and query in this class runs against; its
  // transaction methods bracket each write.
  private final RoomDatabase __db;

  // Holds the INSERT statement that insert passes each model through to get back the new row id.
  private final EntityInsertionAdapter<DRSLocationModel> __insertionAdapterOfDRSLocationModel;

  // Deletes one row matched only by the model's DRSLocationPK; the model's other fields are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<DRSLocationModel> __deletionAdapterOfDRSLocationModel;

  // Rewrites every column of the row whose key equals the model's DRSLocationPK.
  private final EntityDeletionOrUpdateAdapter<DRSLocationModel> __updateAdapterOfDRSLocationModel;

  // Backs delete(int, int); it must be acquired before binding and released afterwards so that
  // later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Each adapter here only supplies its SQL text through createQuery; Room compiles a statement
  // when one is first acquired, so building the DAO does no database work.
  public DRSLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // insertAndReturnId acquires this adapter's statement, calls bind below, executes it and
    // releases it again.
    this.__insertionAdapterOfDRSLocationModel = new EntityInsertionAdapter<DRSLocationModel>(__db) {
      @Override
      protected String createQuery() {
        // The column order fixes the bind positions below: 1 is DRSLocationPK and 14 is
        // ChippingSize. nullif turns a bound key of 0 into NULL, so a model still holding key 0
        // lets the database choose the key, while a model with key 12 is inserted as 12. OR IGNORE
        // means a row that breaks a constraint, such as an existing key 12, is skipped with no
        // error.
        return "INSERT OR IGNORE INTO `DRSLocationModel` (`DRSLocationPK`,`DRSLocationGUID`,`DRSFK`,`Location`,`Junction`,`RoadNumber`,`Town`,`AdditionalInformation`,`LongitudeCoordinate`,`LatitudeCoordinate`,`SurfaceDressingTypeFK`,`IsNewSurface`,`IsComplete`,`ChippingSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per model before execution; positions must match the column list in
      // createQuery one for one.
      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSLocationModel value) {
        // The key is bound as given; the nullif in the SQL, not this line, is what maps 0 to a
        // database-chosen key.
        stmt.bindLong(1, value.getDRSLocationPK());
        final String _tmp;
        // The UUID is stored as text produced by Converters.fromGUID; the read methods turn it
        // back with Converters.stringToGUID, so both must agree on the same text form.
        _tmp = Converters.fromGUID(value.getDRSLocationGUID());
        // A null from the converter is written as SQL NULL, because bindString does not accept
        // null.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // DRSFK is bound with bindLong and has no null branch, so it is always stored as a number.
        stmt.bindLong(3, value.getDRSFK());
        // Each text column follows the same rule: a null field becomes SQL NULL, otherwise the
        // string is bound as is, so an empty string stays distinct from NULL.
        if (value.getLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocation());
        }
        if (value.getJunction() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getJunction());
        }
        if (value.getRoadNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoadNumber());
        }
        if (value.getTown() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTown());
        }
        if (value.getAdditionalInformation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdditionalInformation());
        }
        // Coordinates are kept as text, not numbers, so whatever string the model holds, for
        // example "-1.5", is stored and returned unchanged.
        if (value.getLongitudeCoordinate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLongitudeCoordinate());
        }
        if (value.getLatitudeCoordinate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLatitudeCoordinate());
        }
        // SurfaceDressingTypeFK is nullable, so a missing type is stored as NULL rather than 0;
        // the read methods check isNull to bring it back as null.
        if (value.getSurfaceDressingTypeFK() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSurfaceDressingTypeFK());
        }
        final int _tmp_1;
        // Booleans are stored as 1 or 0; the read methods treat any nonzero value as true.
        _tmp_1 = value.getIsNewSurface() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIsComplete() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        // ChippingSize has no null case, so the model's double is always written.
        stmt.bindDouble(14, value.getChippingSize());
      }
    };
    // The key is the only parameter, so deleting a model removes whichever row currently has that
    // key, even if its other columns differ from the model.
    this.__deletionAdapterOfDRSLocationModel = new EntityDeletionOrUpdateAdapter<DRSLocationModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DRSLocationModel` WHERE `DRSLocationPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSLocationModel value) {
        stmt.bindLong(1, value.getDRSLocationPK());
      }
    };
    // Used by update; handle binds the model, runs the statement and reports how many rows
    // changed.
    this.__updateAdapterOfDRSLocationModel = new EntityDeletionOrUpdateAdapter<DRSLocationModel>(__db) {
      @Override
      protected String createQuery() {
        // The key appears twice, in SET at position 1 and in WHERE at position 15, both from the
        // same getter, so the key itself never changes. OR FAIL makes a constraint violation raise
        // an error instead of being skipped.
        return "UPDATE OR FAIL `DRSLocationModel` SET `DRSLocationPK` = ?,`DRSLocationGUID` = ?,`DRSFK` = ?,`Location` = ?,`Junction` = ?,`RoadNumber` = ?,`Town` = ?,`AdditionalInformation` = ?,`LongitudeCoordinate` = ?,`LatitudeCoordinate` = ?,`SurfaceDressingTypeFK` = ?,`IsNewSurface` = ?,`IsComplete` = ?,`ChippingSize` = ? WHERE `DRSLocationPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSLocationModel value) {
        // Positions 1 to 14 are bound exactly as in the insert adapter, so a column added to one
        // statement has to be added to the other at the same position.
        stmt.bindLong(1, value.getDRSLocationPK());
        final String _tmp;
        _tmp = Converters.fromGUID(value.getDRSLocationGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getDRSFK());
        if (value.getLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocation());
        }
        if (value.getJunction() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getJunction());
        }
        if (value.getRoadNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoadNumber());
        }
        if (value.getTown() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTown());
        }
        if (value.getAdditionalInformation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdditionalInformation());
        }
        if (value.getLongitudeCoordinate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLongitudeCoordinate());
        }
        if (value.getLatitudeCoordinate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLatitudeCoordinate());
        }
        if (value.getSurfaceDressingTypeFK() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSurfaceDressingTypeFK());
        }
        final int _tmp_1;
        _tmp_1 = value.getIsNewSurface() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIsComplete() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        stmt.bindDouble(14, value.getChippingSize());
        // Position 15 feeds the WHERE clause; if no row has the model's key, for example a new
        // model still at 0, the update changes nothing and raises no error.
        stmt.bindLong(15, value.getDRSLocationPK());
      }
    };
    // The SQL puts DRSFK first and DRSLocationPK second, which sets the binding order used in
    // delete(int, int).
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DRSLocationModel WHERE DRSFK = ? AND DRSLocationPK = ?";
        return _query;
      }
    };
  }

  // Returns the row id of the insert. When OR IGNORE skips a conflicting row, the Android
  // statement reports -1, so callers must check for that value before using the id.
  @Override
  public Long insert(final DRSLocationModel drs) {
    // Room rejects this blocking call when the current thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // With the begin, setTransactionSuccessful, endTransaction sequence, an exception from the
    // adapter skips the success mark, and endTransaction then rolls the write back.
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfDRSLocationModel.insertAndReturnId(drs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure so the transaction is always closed; inside an outer
      // transaction, only the outermost end commits.
      __db.endTransaction();
    }
  }

  // Removes the row with the model's DRSLocationPK in one transaction; a key with no row deletes
  // nothing and raises no error, and no count is returned.
  @Override
  public void delete(final DRSLocationModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDRSLocationModel.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes all columns of the model over the row with the same key; the count from handle is
  // dropped, so a caller cannot tell whether any row matched.
  @Override
  public void update(final DRSLocationModel drs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDRSLocationModel.handle(drs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The work is done by the superclass implementation; this override only puts it inside one
  // transaction, so if it throws part way through the list none of its writes are kept.
  @Override
  public void insertOrUpdate(final List<DRSLocationModel> drss) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(drss);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The same transaction wrapper for a single model; the int is whatever the superclass method
  // computes, passed through unchanged.
  @Override
  public int insertOrUpdate(final DRSLocationModel drs) {
    __db.beginTransaction();
    try {
      int _result = super.insertOrUpdate(drs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Parameters come as (locationID, drsID) while the SQL filters on DRSFK first, so drsID is bound
  // to position 1 and locationID to position 2. Example: delete(42, 7) removes the row with key 42
  // only if its DRSFK is 7 and returns 1; if that row belongs to another DRS it returns 0.
  @Override
  public int delete(final int locationID, final int drsID) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; the outer finally releases it even if the
    // delete throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, drsID);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, locationID);
    try {
      // The transaction opens after binding; the inner finally ends it before the outer one
      // releases the statement.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, which is 0 when no row matches
        // both values.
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

  // Looks up one row by DRSLocationPK alone and returns null when none exists; unlike the
  // two-argument get, it does not check DRSFK.
  @Override
  public DRSLocationModel get(final int drsLocationPimaryKey) {
    final String _sql = "SELECT * FROM DRSLocationModel WHERE DRSLocationPK = ?";
    // Takes a pooled query object sized for one argument; it goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to a long for binding and compared with the integer key column.
    _statement.bindLong(_argIndex, drsLocationPimaryKey);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than copied first; null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before reading; a missing column throws at once instead
      // of yielding wrong data.
      final int _cursorIndexOfDRSLocationPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSLocationPK");
      final int _cursorIndexOfDRSLocationGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSLocationGUID");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
      final int _cursorIndexOfJunction = CursorUtil.getColumnIndexOrThrow(_cursor, "Junction");
      final int _cursorIndexOfRoadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadNumber");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "Town");
      final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "AdditionalInformation");
      final int _cursorIndexOfLongitudeCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "LongitudeCoordinate");
      final int _cursorIndexOfLatitudeCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "LatitudeCoordinate");
      final int _cursorIndexOfSurfaceDressingTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceDressingTypeFK");
      final int _cursorIndexOfIsNewSurface = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNewSurface");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
      final int _cursorIndexOfChippingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ChippingSize");
      final DRSLocationModel _result;
      // moveToFirst is false on an empty result, which leads to the null return; only the first
      // row is read even if more match.
      if (_cursor.moveToFirst()) {
        _result = new DRSLocationModel();
        // getInt returns 0 for a NULL value, so the model's key is set even if the column were
        // empty.
        _result.setDRSLocationPK(_cursor.getInt(_cursorIndexOfDRSLocationPK));
        final UUID _tmpDRSLocationGUID;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSLocationGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSLocationGUID);
        }
        // The text, or null when the column is NULL, goes through stringToGUID, mirroring fromGUID
        // on insert and update.
        _tmpDRSLocationGUID = Converters.stringToGUID(_tmp);
        _result.setDRSLocationGUID(_tmpDRSLocationGUID);
        _result.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
        final String _tmpJunction;
        if (_cursor.isNull(_cursorIndexOfJunction)) {
          _tmpJunction = null;
        } else {
          _tmpJunction = _cursor.getString(_cursorIndexOfJunction);
        }
        _result.setJunction(_tmpJunction);
        final String _tmpRoadNumber;
        if (_cursor.isNull(_cursorIndexOfRoadNumber)) {
          _tmpRoadNumber = null;
        } else {
          _tmpRoadNumber = _cursor.getString(_cursorIndexOfRoadNumber);
        }
        _result.setRoadNumber(_tmpRoadNumber);
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        _result.setTown(_tmpTown);
        final String _tmpAdditionalInformation;
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _tmpAdditionalInformation = null;
        } else {
          _tmpAdditionalInformation = _cursor.getString(_cursorIndexOfAdditionalInformation);
        }
        _result.setAdditionalInformation(_tmpAdditionalInformation);
        final String _tmpLongitudeCoordinate;
        if (_cursor.isNull(_cursorIndexOfLongitudeCoordinate)) {
          _tmpLongitudeCoordinate = null;
        } else {
          _tmpLongitudeCoordinate = _cursor.getString(_cursorIndexOfLongitudeCoordinate);
        }
        _result.setLongitudeCoordinate(_tmpLongitudeCoordinate);
        final String _tmpLatitudeCoordinate;
        if (_cursor.isNull(_cursorIndexOfLatitudeCoordinate)) {
          _tmpLatitudeCoordinate = null;
        } else {
          _tmpLatitudeCoordinate = _cursor.getString(_cursorIndexOfLatitudeCoordinate);
        }
        _result.setLatitudeCoordinate(_tmpLatitudeCoordinate);
        // Unlike the key columns, this one checks isNull first, because getInt would turn NULL
        // into 0 and erase the difference between no type and type 0.
        final Integer _tmpSurfaceDressingTypeFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceDressingTypeFK)) {
          _tmpSurfaceDressingTypeFK = null;
        } else {
          _tmpSurfaceDressingTypeFK = _cursor.getInt(_cursorIndexOfSurfaceDressingTypeFK);
        }
        _result.setSurfaceDressingTypeFK(_tmpSurfaceDressingTypeFK);
        final boolean _tmpIsNewSurface;
        final int _tmp_1;
        // Example: a stored 1 gives true, 0 gives false, and a NULL reads as 0 and gives false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewSurface);
        _tmpIsNewSurface = _tmp_1 != 0;
        _result.setIsNewSurface(_tmpIsNewSurface);
        final boolean _tmpIsComplete;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_2 != 0;
        _result.setIsComplete(_tmpIsComplete);
        // getDouble turns NULL into 0.0, so an unset chipping size reads back as 0.
        _result.setChippingSize(_cursor.getDouble(_cursorIndexOfChippingSize));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both steps run even when the mapping throws, so the cursor is closed and the pooled query
      // goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // The arguments come in the reverse order of delete(int, int): here the first is the DRS id and
  // the second the location key. Example: get(7, 42) returns row 42 only when its DRSFK is 7,
  // otherwise null; swapping the arguments looks up row 7 in DRS 42.
  @Override
  public DRSLocationModel get(final int drsID, final int locationID) {
    final String _sql = "SELECT * FROM DRSLocationModel WHERE DRSLocationPK = ? AND DRSFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // locationID goes to position 1 because this SQL lists DRSLocationPK first.
    _statement.bindLong(_argIndex, locationID);
    _argIndex = 2;
    // drsID fills position 2, the DRSFK filter.
    _statement.bindLong(_argIndex, drsID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSLocationPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSLocationPK");
      final int _cursorIndexOfDRSLocationGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSLocationGUID");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
      final int _cursorIndexOfJunction = CursorUtil.getColumnIndexOrThrow(_cursor, "Junction");
      final int _cursorIndexOfRoadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadNumber");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "Town");
      final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "AdditionalInformation");
      final int _cursorIndexOfLongitudeCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "LongitudeCoordinate");
      final int _cursorIndexOfLatitudeCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "LatitudeCoordinate");
      final int _cursorIndexOfSurfaceDressingTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceDressingTypeFK");
      final int _cursorIndexOfIsNewSurface = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNewSurface");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
      final int _cursorIndexOfChippingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ChippingSize");
      final DRSLocationModel _result;
      // The mapping is copied field by field in every read method, so a change to the column
      // mapping must be repeated in each of them.
      if (_cursor.moveToFirst()) {
        _result = new DRSLocationModel();
        _result.setDRSLocationPK(_cursor.getInt(_cursorIndexOfDRSLocationPK));
        final UUID _tmpDRSLocationGUID;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSLocationGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSLocationGUID);
        }
        _tmpDRSLocationGUID = Converters.stringToGUID(_tmp);
        _result.setDRSLocationGUID(_tmpDRSLocationGUID);
        _result.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
        final String _tmpJunction;
        if (_cursor.isNull(_cursorIndexOfJunction)) {
          _tmpJunction = null;
        } else {
          _tmpJunction = _cursor.getString(_cursorIndexOfJunction);
        }
        _result.setJunction(_tmpJunction);
        final String _tmpRoadNumber;
        if (_cursor.isNull(_cursorIndexOfRoadNumber)) {
          _tmpRoadNumber = null;
        } else {
          _tmpRoadNumber = _cursor.getString(_cursorIndexOfRoadNumber);
        }
        _result.setRoadNumber(_tmpRoadNumber);
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        _result.setTown(_tmpTown);
        final String _tmpAdditionalInformation;
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _tmpAdditionalInformation = null;
        } else {
          _tmpAdditionalInformation = _cursor.getString(_cursorIndexOfAdditionalInformation);
        }
        _result.setAdditionalInformation(_tmpAdditionalInformation);
        final String _tmpLongitudeCoordinate;
        if (_cursor.isNull(_cursorIndexOfLongitudeCoordinate)) {
          _tmpLongitudeCoordinate = null;
        } else {
          _tmpLongitudeCoordinate = _cursor.getString(_cursorIndexOfLongitudeCoordinate);
        }
        _result.setLongitudeCoordinate(_tmpLongitudeCoordinate);
        final String _tmpLatitudeCoordinate;
        if (_cursor.isNull(_cursorIndexOfLatitudeCoordinate)) {
          _tmpLatitudeCoordinate = null;
        } else {
          _tmpLatitudeCoordinate = _cursor.getString(_cursorIndexOfLatitudeCoordinate);
        }
        _result.setLatitudeCoordinate(_tmpLatitudeCoordinate);
        final Integer _tmpSurfaceDressingTypeFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceDressingTypeFK)) {
          _tmpSurfaceDressingTypeFK = null;
        } else {
          _tmpSurfaceDressingTypeFK = _cursor.getInt(_cursorIndexOfSurfaceDressingTypeFK);
        }
        _result.setSurfaceDressingTypeFK(_tmpSurfaceDressingTypeFK);
        final boolean _tmpIsNewSurface;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewSurface);
        _tmpIsNewSurface = _tmp_1 != 0;
        _result.setIsNewSurface(_tmpIsNewSurface);
        final boolean _tmpIsComplete;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_2 != 0;
        _result.setIsComplete(_tmpIsComplete);
        _result.setChippingSize(_cursor.getDouble(_cursorIndexOfChippingSize));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of the table in whatever order the database yields them, as there is no
  // ORDER BY; an empty table gives an empty list, never null.
  @Override
  public List<DRSLocationModel> getAll() {
    final String _sql = "SELECT * FROM DRSLocationModel";
    // The query takes no arguments, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSLocationPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSLocationPK");
      final int _cursorIndexOfDRSLocationGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSLocationGUID");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
      final int _cursorIndexOfJunction = CursorUtil.getColumnIndexOrThrow(_cursor, "Junction");
      final int _cursorIndexOfRoadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadNumber");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "Town");
      final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "AdditionalInformation");
      final int _cursorIndexOfLongitudeCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "LongitudeCoordinate");
      final int _cursorIndexOfLatitudeCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "LatitudeCoordinate");
      final int _cursorIndexOfSurfaceDressingTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceDressingTypeFK");
      final int _cursorIndexOfIsNewSurface = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNewSurface");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
      final int _cursorIndexOfChippingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ChippingSize");
      // The list is sized to the cursor's row count before the loop, so it does not need to grow
      // while rows are added.
      final List<DRSLocationModel> _result = new ArrayList<DRSLocationModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext reads every row once, including the
      // first.
      while (_cursor.moveToNext()) {
        final DRSLocationModel _item;
        _item = new DRSLocationModel();
        _item.setDRSLocationPK(_cursor.getInt(_cursorIndexOfDRSLocationPK));
        final UUID _tmpDRSLocationGUID;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSLocationGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSLocationGUID);
        }
        _tmpDRSLocationGUID = Converters.stringToGUID(_tmp);
        _item.setDRSLocationGUID(_tmpDRSLocationGUID);
        _item.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final String _tmpJunction;
        if (_cursor.isNull(_cursorIndexOfJunction)) {
          _tmpJunction = null;
        } else {
          _tmpJunction = _cursor.getString(_cursorIndexOfJunction);
        }
        _item.setJunction(_tmpJunction);
        final String _tmpRoadNumber;
        if (_cursor.isNull(_cursorIndexOfRoadNumber)) {
          _tmpRoadNumber = null;
        } else {
          _tmpRoadNumber = _cursor.getString(_cursorIndexOfRoadNumber);
        }
        _item.setRoadNumber(_tmpRoadNumber);
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        _item.setTown(_tmpTown);
        final String _tmpAdditionalInformation;
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _tmpAdditionalInformation = null;
        } else {
          _tmpAdditionalInformation = _cursor.getString(_cursorIndexOfAdditionalInformation);
        }
        _item.setAdditionalInformation(_tmpAdditionalInformation);
        final String _tmpLongitudeCoordinate;
        if (_cursor.isNull(_cursorIndexOfLongitudeCoordinate)) {
          _tmpLongitudeCoordinate = null;
        } else {
          _tmpLongitudeCoordinate = _cursor.getString(_cursorIndexOfLongitudeCoordinate);
        }
        _item.setLongitudeCoordinate(_tmpLongitudeCoordinate);
        final String _tmpLatitudeCoordinate;
        if (_cursor.isNull(_cursorIndexOfLatitudeCoordinate)) {
          _tmpLatitudeCoordinate = null;
        } else {
          _tmpLatitudeCoordinate = _cursor.getString(_cursorIndexOfLatitudeCoordinate);
        }
        _item.setLatitudeCoordinate(_tmpLatitudeCoordinate);
        final Integer _tmpSurfaceDressingTypeFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceDressingTypeFK)) {
          _tmpSurfaceDressingTypeFK = null;
        } else {
          _tmpSurfaceDressingTypeFK = _cursor.getInt(_cursorIndexOfSurfaceDressingTypeFK);
        }
        _item.setSurfaceDressingTypeFK(_tmpSurfaceDressingTypeFK);
        final boolean _tmpIsNewSurface;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewSurface);
        _tmpIsNewSurface = _tmp_1 != 0;
        _item.setIsNewSurface(_tmpIsNewSurface);
        final boolean _tmpIsComplete;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_2 != 0;
        _item.setIsComplete(_tmpIsComplete);
        _item.setChippingSize(_cursor.getDouble(_cursorIndexOfChippingSize));
        // Each row gets its own new model, so entries in the list never share an object.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same mapping as getAll, limited to rows whose DRSFK equals drsID; a DRS with no
  // locations yields an empty list.
  @Override
  public List<DRSLocationModel> getAll(final int drsID) {
    // The filter is on DRSFK only, so every location of that DRS comes back.
    final String _sql = "SELECT * FROM DRSLocationModel WHERE DRSFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drsID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSLocationPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSLocationPK");
      final int _cursorIndexOfDRSLocationGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSLocationGUID");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
      final int _cursorIndexOfJunction = CursorUtil.getColumnIndexOrThrow(_cursor, "Junction");
      final int _cursorIndexOfRoadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadNumber");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "Town");
      final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "AdditionalInformation");
      final int _cursorIndexOfLongitudeCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "LongitudeCoordinate");
      final int _cursorIndexOfLatitudeCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "LatitudeCoordinate");
      final int _cursorIndexOfSurfaceDressingTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceDressingTypeFK");
      final int _cursorIndexOfIsNewSurface = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNewSurface");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
      final int _cursorIndexOfChippingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ChippingSize");
      final List<DRSLocationModel> _result = new ArrayList<DRSLocationModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DRSLocationModel _item;
        _item = new DRSLocationModel();
        _item.setDRSLocationPK(_cursor.getInt(_cursorIndexOfDRSLocationPK));
        final UUID _tmpDRSLocationGUID;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSLocationGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSLocationGUID);
        }
        _tmpDRSLocationGUID = Converters.stringToGUID(_tmp);
        _item.setDRSLocationGUID(_tmpDRSLocationGUID);
        _item.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final String _tmpJunction;
        if (_cursor.isNull(_cursorIndexOfJunction)) {
          _tmpJunction = null;
        } else {
          _tmpJunction = _cursor.getString(_cursorIndexOfJunction);
        }
        _item.setJunction(_tmpJunction);
        final String _tmpRoadNumber;
        if (_cursor.isNull(_cursorIndexOfRoadNumber)) {
          _tmpRoadNumber = null;
        } else {
          _tmpRoadNumber = _cursor.getString(_cursorIndexOfRoadNumber);
        }
        _item.setRoadNumber(_tmpRoadNumber);
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        _item.setTown(_tmpTown);
        final String _tmpAdditionalInformation;
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _tmpAdditionalInformation = null;
        } else {
          _tmpAdditionalInformation = _cursor.getString(_cursorIndexOfAdditionalInformation);
        }
        _item.setAdditionalInformation(_tmpAdditionalInformation);
        final String _tmpLongitudeCoordinate;
        if (_cursor.isNull(_cursorIndexOfLongitudeCoordinate)) {
          _tmpLongitudeCoordinate = null;
        } else {
          _tmpLongitudeCoordinate = _cursor.getString(_cursorIndexOfLongitudeCoordinate);
        }
        _item.setLongitudeCoordinate(_tmpLongitudeCoordinate);
        final String _tmpLatitudeCoordinate;
        if (_cursor.isNull(_cursorIndexOfLatitudeCoordinate)) {
          _tmpLatitudeCoordinate = null;
        } else {
          _tmpLatitudeCoordinate = _cursor.getString(_cursorIndexOfLatitudeCoordinate);
        }
        _item.setLatitudeCoordinate(_tmpLatitudeCoordinate);
        final Integer _tmpSurfaceDressingTypeFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceDressingTypeFK)) {
          _tmpSurfaceDressingTypeFK = null;
        } else {
          _tmpSurfaceDressingTypeFK = _cursor.getInt(_cursorIndexOfSurfaceDressingTypeFK);
        }
        _item.setSurfaceDressingTypeFK(_tmpSurfaceDressingTypeFK);
        final boolean _tmpIsNewSurface;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewSurface);
        _tmpIsNewSurface = _tmp_1 != 0;
        _item.setIsNewSurface(_tmpIsNewSurface);
        final boolean _tmpIsComplete;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_2 != 0;
        _item.setIsComplete(_tmpIsComplete);
        _item.setChippingSize(_cursor.getDouble(_cursorIndexOfChippingSize));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row of the given DRS, or null if it has none; LIMIT 1 comes with no ORDER BY, so
  // which row is returned when several match is left to the database.
  @Override
  public DRSLocationModel getFirst(final int drsID) {
    final String _sql = "SELECT * FROM DRSLocationModel WHERE DRSFK = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drsID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSLocationPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSLocationPK");
      final int _cursorIndexOfDRSLocationGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSLocationGUID");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
      final int _cursorIndexOfJunction = CursorUtil.getColumnIndexOrThrow(_cursor, "Junction");
      final int _cursorIndexOfRoadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadNumber");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "Town");
      final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "AdditionalInformation");
      final int _cursorIndexOfLongitudeCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "LongitudeCoordinate");
      final int _cursorIndexOfLatitudeCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "LatitudeCoordinate");
      final int _cursorIndexOfSurfaceDressingTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceDressingTypeFK");
      final int _cursorIndexOfIsNewSurface = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNewSurface");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
      final int _cursorIndexOfChippingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ChippingSize");
      final DRSLocationModel _result;
      // With LIMIT 1 the cursor holds at most one row.
      if (_cursor.moveToFirst()) {
        _result = new DRSLocationModel();
        _result.setDRSLocationPK(_cursor.getInt(_cursorIndexOfDRSLocationPK));
        final UUID _tmpDRSLocationGUID;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSLocationGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSLocationGUID);
        }
        _tmpDRSLocationGUID = Converters.stringToGUID(_tmp);
        _result.setDRSLocationGUID(_tmpDRSLocationGUID);
        _result.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
        final String _tmpJunction;
        if (_cursor.isNull(_cursorIndexOfJunction)) {
          _tmpJunction = null;
        } else {
          _tmpJunction = _cursor.getString(_cursorIndexOfJunction);
        }
        _result.setJunction(_tmpJunction);
        final String _tmpRoadNumber;
        if (_cursor.isNull(_cursorIndexOfRoadNumber)) {
          _tmpRoadNumber = null;
        } else {
          _tmpRoadNumber = _cursor.getString(_cursorIndexOfRoadNumber);
        }
        _result.setRoadNumber(_tmpRoadNumber);
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        _result.setTown(_tmpTown);
        final String _tmpAdditionalInformation;
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _tmpAdditionalInformation = null;
        } else {
          _tmpAdditionalInformation = _cursor.getString(_cursorIndexOfAdditionalInformation);
        }
        _result.setAdditionalInformation(_tmpAdditionalInformation);
        final String _tmpLongitudeCoordinate;
        if (_cursor.isNull(_cursorIndexOfLongitudeCoordinate)) {
          _tmpLongitudeCoordinate = null;
        } else {
          _tmpLongitudeCoordinate = _cursor.getString(_cursorIndexOfLongitudeCoordinate);
        }
        _result.setLongitudeCoordinate(_tmpLongitudeCoordinate);
        final String _tmpLatitudeCoordinate;
        if (_cursor.isNull(_cursorIndexOfLatitudeCoordinate)) {
          _tmpLatitudeCoordinate = null;
        } else {
          _tmpLatitudeCoordinate = _cursor.getString(_cursorIndexOfLatitudeCoordinate);
        }
        _result.setLatitudeCoordinate(_tmpLatitudeCoordinate);
        final Integer _tmpSurfaceDressingTypeFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceDressingTypeFK)) {
          _tmpSurfaceDressingTypeFK = null;
        } else {
          _tmpSurfaceDressingTypeFK = _cursor.getInt(_cursorIndexOfSurfaceDressingTypeFK);
        }
        _result.setSurfaceDressingTypeFK(_tmpSurfaceDressingTypeFK);
        final boolean _tmpIsNewSurface;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewSurface);
        _tmpIsNewSurface = _tmp_1 != 0;
        _result.setIsNewSurface(_tmpIsNewSurface);
        final boolean _tmpIsComplete;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_2 != 0;
        _result.setIsComplete(_tmpIsComplete);
        _result.setChippingSize(_cursor.getDouble(_cursorIndexOfChippingSize));
      } else {
        // Reached when the DRS has no location rows.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Converters is called here only through static methods, so the list of converters that must be
  // supplied to the database for this DAO is empty.
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList is immutable, so callers cannot add to the returned list.
    return Collections.emptyList();
  }
}
