/*
 * Implements DRSItemDao over a Room database for DRSRoadliningItemModel rows. On the way in, each
 * model is turned into bound SQL parameters; on the way out, models are rebuilt from cursor rows.
 * The constructor sets up three entity adapters (insert-or-ignore, delete by key, update-or-fail)
 * and two reusable delete statements, and all of them share the one database handle. Every write
 * opens and closes its own transaction here. Every read binds its arguments and runs the query,
 * then closes the cursor and releases the statement in a finally block. The GUID goes through
 * Converters in both directions, and the nullable item key and description map to and from SQL
 * NULL.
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
import com.syvara.WS.Pojos.DRSRoadliningItemModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DRSItemDao_Impl extends DRSItemDao {
  /**
   * Every adapter, statement and transaction below goes through this one database handle.
   */
  private final RoomDatabase __db;

  /**
   * Used by insert; because of OR IGNORE in its SQL, insertAndReturnId yields -1 instead of
   * throwing when a row clashes with an existing one.
   */
  private final EntityInsertionAdapter<DRSRoadliningItemModel> __insertionAdapterOfDRSRoadliningItemModel;

  /**
   * Deletes by primary key alone; no other field of the model passed in is read.
   */
  private final EntityDeletionOrUpdateAdapter<DRSRoadliningItemModel> __deletionAdapterOfDRSRoadliningItemModel;

  /**
   * Rewrites all six columns of the row whose key equals the model's key.
   */
  private final EntityDeletionOrUpdateAdapter<DRSRoadliningItemModel> __updateAdapterOfDRSRoadliningItemModel;

  /**
   * Reusable compiled DELETE that matches both the location and item keys, used by delete(int,
   * int).
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable compiled DELETE that matches the location key alone, used by delete(int).
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public DRSItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDRSRoadliningItemModel = new EntityInsertionAdapter<DRSRoadliningItemModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound key of 0 into NULL, so a model whose key is 0 does not store 0 as
        // its key. OR IGNORE makes a clashing row be skipped rather than raise an error.
        return "INSERT OR IGNORE INTO `DRSRoadliningItemModel` (`DRSRoadliningItemPK`,`DRSRoadliningItemGUID`,`DRSLocationFK`,`RoadliningItemFK`,`RoadliningItemDescription`,`Quantity`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSRoadliningItemModel value) {
        // Placeholder order must match the column list above: 1 key, 2 GUID text, 3 location key,
        // 4 item key, 5 description, 6 quantity.
        stmt.bindLong(1, value.getDRSRoadliningItemPK());
        final String _tmp;
        // The GUID is stored as text. A null from the converter is written as SQL NULL because
        // bindString does not accept null.
        _tmp = Converters.fromGUID(value.getDRSRoadliningItemGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getDRSLocationFK());
        // The item key is a nullable Integer, so it is checked before being unboxed into bindLong.
        if (value.getRoadliningItemFK() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRoadliningItemFK());
        }
        if (value.getRoadliningItemDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoadliningItemDescription());
        }
        stmt.bindDouble(6, value.getQuantity());
      }
    };
    this.__deletionAdapterOfDRSRoadliningItemModel = new EntityDeletionOrUpdateAdapter<DRSRoadliningItemModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DRSRoadliningItemModel` WHERE `DRSRoadliningItemPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSRoadliningItemModel value) {
        // Only the key is bound, so a model whose key matches no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value.getDRSRoadliningItemPK());
      }
    };
    this.__updateAdapterOfDRSRoadliningItemModel = new EntityDeletionOrUpdateAdapter<DRSRoadliningItemModel>(__db) {
      @Override
      protected String createQuery() {
        // OR FAIL turns a constraint violation into an error for this statement. The key is set to
        // its own value, so the row keeps its key.
        return "UPDATE OR FAIL `DRSRoadliningItemModel` SET `DRSRoadliningItemPK` = ?,`DRSRoadliningItemGUID` = ?,`DRSLocationFK` = ?,`RoadliningItemFK` = ?,`RoadliningItemDescription` = ?,`Quantity` = ? WHERE `DRSRoadliningItemPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSRoadliningItemModel value) {
        stmt.bindLong(1, value.getDRSRoadliningItemPK());
        final String _tmp;
        _tmp = Converters.fromGUID(value.getDRSRoadliningItemGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getDRSLocationFK());
        if (value.getRoadliningItemFK() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRoadliningItemFK());
        }
        if (value.getRoadliningItemDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoadliningItemDescription());
        }
        stmt.bindDouble(6, value.getQuantity());
        // Parameter 7 feeds the WHERE clause with the same key as parameter 1, so a model whose
        // key is absent from the table updates nothing.
        stmt.bindLong(7, value.getDRSRoadliningItemPK());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // RoadliningItemFK is compared with =, so rows whose item key is NULL never match and are
        // left in place.
        final String _query = "DELETE FROM DRSRoadliningItemModel WHERE DRSLocationFK = ? AND RoadliningItemFK = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DRSRoadliningItemModel WHERE DRSLocationFK = ? ";
        return _query;
      }
    };
  }

  /**
   * Returns the new row id, or -1 when OR IGNORE skipped the row.
   */
  @Override
  public Long insert(DRSRoadliningItemModel obj) {
    // Stops a blocking call made from inside a suspending transaction on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfDRSRoadliningItemModel.insertAndReturnId(obj);
      // Only this call makes endTransaction commit; an exception thrown earlier skips it and the
      // work rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DRSRoadliningItemModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDRSRoadliningItemModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Gives no result, so a missing row goes unnoticed; a constraint failure surfaces as an
   * exception and the transaction rolls back.
   */
  @Override
  public void update(DRSRoadliningItemModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDRSRoadliningItemModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the superclass's list handling in one transaction, so whatever it does for the list
   * commits or rolls back as a unit.
   */
  @Override
  public void insertOrUpdate(List<DRSRoadliningItemModel> drss) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(drss);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * drsID is matched against DRSLocationFK and itemID against RoadliningItemFK.
   */
  @Override
  public void delete(int drsID, int itemID) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must go back through release in the outer finally, so later calls can
    // reuse it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Arguments are bound before the transaction opens, and each bind overwrites any value left
    // from an earlier use of the shared statement.
    _stmt.bindLong(_argIndex, drsID);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, itemID);
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded, and deleting zero rows is not an error.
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
   * Deletes every row for the location key passed as drsID.
   */
  @Override
  public void delete(int drsID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, drsID);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  /**
   * Looks up one row by primary key and returns null when there is none.
   */
  @Override
  public DRSRoadliningItemModel get(int drsRoadLiningItemPK) {
    final String _sql = "SELECT * FROM DRSRoadliningItemModel WHERE DRSRoadliningItemPK = ?";
    // Borrows a query object from Room's pool sized for one argument; release in the finally block
    // hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drsRoadLiningItemPK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws rather than reading the wrong field.
      final int _cursorIndexOfDRSRoadliningItemPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSRoadliningItemPK");
      final int _cursorIndexOfDRSRoadliningItemGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSRoadliningItemGUID");
      final int _cursorIndexOfDRSLocationFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSLocationFK");
      final int _cursorIndexOfRoadliningItemFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemFK");
      final int _cursorIndexOfRoadliningItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemDescription");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final DRSRoadliningItemModel _result;
      // Only the first row is read; a key lookup has at most one, and an empty cursor yields null.
      if (_cursor.moveToFirst()) {
        _result = new DRSRoadliningItemModel();
        _result.setDRSRoadliningItemPK(_cursor.getInt(_cursorIndexOfDRSRoadliningItemPK));
        final String _tmp;
        // A NULL GUID column is passed to the converter as null rather than read with getString.
        if (_cursor.isNull(_cursorIndexOfDRSRoadliningItemGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSRoadliningItemGUID);
        }
        _result.setDRSRoadliningItemGUID(Converters.stringToGUID(_tmp));
        _result.setDRSLocationFK(_cursor.getInt(_cursorIndexOfDRSLocationFK));
        final Integer _tmpRoadliningItemFK;
        // isNull is checked first so that a NULL item key comes back as null, not as whatever
        // getInt returns for NULL.
        if (_cursor.isNull(_cursorIndexOfRoadliningItemFK)) {
          _tmpRoadliningItemFK = null;
        } else {
          _tmpRoadliningItemFK = _cursor.getInt(_cursorIndexOfRoadliningItemFK);
        }
        _result.setRoadliningItemFK(_tmpRoadliningItemFK);
        final String _tmpRoadliningItemDescription;
        if (_cursor.isNull(_cursorIndexOfRoadliningItemDescription)) {
          _tmpRoadliningItemDescription = null;
        } else {
          _tmpRoadliningItemDescription = _cursor.getString(_cursorIndexOfRoadliningItemDescription);
        }
        _result.setRoadliningItemDescription(_tmpRoadliningItemDescription);
        _result.setQuantity(_cursor.getDouble(_cursorIndexOfQuantity));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the query object is returned to
      // its pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a location's row for one item key. Rows with a NULL item key never match, and if several
   * rows share the pair, only the first one the cursor returns is used.
   */
  @Override
  public DRSRoadliningItemModel get(int drsLocationFK, int RoadliningItemFK) {
    final String _sql = "SELECT * FROM DRSRoadliningItemModel WHERE DRSLocationFK = ? AND RoadliningItemFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drsLocationFK);
    _argIndex = 2;
    _statement.bindLong(_argIndex, RoadliningItemFK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSRoadliningItemPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSRoadliningItemPK");
      final int _cursorIndexOfDRSRoadliningItemGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSRoadliningItemGUID");
      final int _cursorIndexOfDRSLocationFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSLocationFK");
      final int _cursorIndexOfRoadliningItemFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemFK");
      final int _cursorIndexOfRoadliningItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemDescription");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final DRSRoadliningItemModel _result;
      if (_cursor.moveToFirst()) {
        _result = new DRSRoadliningItemModel();
        _result.setDRSRoadliningItemPK(_cursor.getInt(_cursorIndexOfDRSRoadliningItemPK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSRoadliningItemGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSRoadliningItemGUID);
        }
        _result.setDRSRoadliningItemGUID(Converters.stringToGUID(_tmp));
        _result.setDRSLocationFK(_cursor.getInt(_cursorIndexOfDRSLocationFK));
        final Integer _tmpRoadliningItemFK;
        if (_cursor.isNull(_cursorIndexOfRoadliningItemFK)) {
          _tmpRoadliningItemFK = null;
        } else {
          _tmpRoadliningItemFK = _cursor.getInt(_cursorIndexOfRoadliningItemFK);
        }
        _result.setRoadliningItemFK(_tmpRoadliningItemFK);
        final String _tmpRoadliningItemDescription;
        if (_cursor.isNull(_cursorIndexOfRoadliningItemDescription)) {
          _tmpRoadliningItemDescription = null;
        } else {
          _tmpRoadliningItemDescription = _cursor.getString(_cursorIndexOfRoadliningItemDescription);
        }
        _result.setRoadliningItemDescription(_tmpRoadliningItemDescription);
        _result.setQuantity(_cursor.getDouble(_cursorIndexOfQuantity));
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
   * Reads every row into a new list in the order SQLite returns them; an empty table gives an
   * empty list, not null.
   */
  @Override
  public List<DRSRoadliningItemModel> getAll() {
    final String _sql = "SELECT * FROM DRSRoadliningItemModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSRoadliningItemPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSRoadliningItemPK");
      final int _cursorIndexOfDRSRoadliningItemGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSRoadliningItemGUID");
      final int _cursorIndexOfDRSLocationFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSLocationFK");
      final int _cursorIndexOfRoadliningItemFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemFK");
      final int _cursorIndexOfRoadliningItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemDescription");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      // Capacity is set to the row count up front, so adding each row never grows the list.
      final List<DRSRoadliningItemModel> _result = new ArrayList<DRSRoadliningItemModel>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once and stops after
      // the last.
      while(_cursor.moveToNext()) {
        final DRSRoadliningItemModel _item;
        _item = new DRSRoadliningItemModel();
        _item.setDRSRoadliningItemPK(_cursor.getInt(_cursorIndexOfDRSRoadliningItemPK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSRoadliningItemGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSRoadliningItemGUID);
        }
        _item.setDRSRoadliningItemGUID(Converters.stringToGUID(_tmp));
        _item.setDRSLocationFK(_cursor.getInt(_cursorIndexOfDRSLocationFK));
        final Integer _tmpRoadliningItemFK;
        if (_cursor.isNull(_cursorIndexOfRoadliningItemFK)) {
          _tmpRoadliningItemFK = null;
        } else {
          _tmpRoadliningItemFK = _cursor.getInt(_cursorIndexOfRoadliningItemFK);
        }
        _item.setRoadliningItemFK(_tmpRoadliningItemFK);
        final String _tmpRoadliningItemDescription;
        if (_cursor.isNull(_cursorIndexOfRoadliningItemDescription)) {
          _tmpRoadliningItemDescription = null;
        } else {
          _tmpRoadliningItemDescription = _cursor.getString(_cursorIndexOfRoadliningItemDescription);
        }
        _item.setRoadliningItemDescription(_tmpRoadliningItemDescription);
        _item.setQuantity(_cursor.getDouble(_cursorIndexOfQuantity));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getAll but limited to one location's rows. There is no ORDER BY, so the order
   * is not fixed.
   */
  @Override
  public List<DRSRoadliningItemModel> getAll(int drsLocationFK) {
    final String _sql = "SELECT * FROM DRSRoadliningItemModel WHERE DRSLocationFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drsLocationFK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSRoadliningItemPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSRoadliningItemPK");
      final int _cursorIndexOfDRSRoadliningItemGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSRoadliningItemGUID");
      final int _cursorIndexOfDRSLocationFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSLocationFK");
      final int _cursorIndexOfRoadliningItemFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemFK");
      final int _cursorIndexOfRoadliningItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemDescription");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final List<DRSRoadliningItemModel> _result = new ArrayList<DRSRoadliningItemModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DRSRoadliningItemModel _item;
        _item = new DRSRoadliningItemModel();
        _item.setDRSRoadliningItemPK(_cursor.getInt(_cursorIndexOfDRSRoadliningItemPK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSRoadliningItemGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSRoadliningItemGUID);
        }
        _item.setDRSRoadliningItemGUID(Converters.stringToGUID(_tmp));
        _item.setDRSLocationFK(_cursor.getInt(_cursorIndexOfDRSLocationFK));
        final Integer _tmpRoadliningItemFK;
        if (_cursor.isNull(_cursorIndexOfRoadliningItemFK)) {
          _tmpRoadliningItemFK = null;
        } else {
          _tmpRoadliningItemFK = _cursor.getInt(_cursorIndexOfRoadliningItemFK);
        }
        _item.setRoadliningItemFK(_tmpRoadliningItemFK);
        final String _tmpRoadliningItemDescription;
        if (_cursor.isNull(_cursorIndexOfRoadliningItemDescription)) {
          _tmpRoadliningItemDescription = null;
        } else {
          _tmpRoadliningItemDescription = _cursor.getString(_cursorIndexOfRoadliningItemDescription);
        }
        _item.setRoadliningItemDescription(_tmpRoadliningItemDescription);
        _item.setQuantity(_cursor.getDouble(_cursorIndexOfQuantity));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an immutable empty list of converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
