/*
 * Runs every stock take line write and query against the Room database passed to the constructor.
 * The constructor builds reusable insert, delete and update adapters, plus a shared DELETE keyed
 * on stock take and material. Each write method opens a transaction on the shared database, runs
 * one of these statements and commits. Each query binds its arguments into a pooled
 * RoomSQLiteQuery and copies every cursor row into a StockTakeLineModel, converting the GUID text
 * through Converters. It then closes the cursor and releases the query in a finally block. Both
 * insertOrUpdate overloads add only a transaction around the parent's insert-then-update logic.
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
import com.syvara.WS.Pojos.StockTakeLineModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StockTakeLineDao_Impl extends StockTakeLineDao {
  // Shared by the adapters, the prepared delete and the queries; transactions begun on it nest.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StockTakeLineModel> __insertionAdapterOfStockTakeLineModel;

  private final EntityDeletionOrUpdateAdapter<StockTakeLineModel> __deletionAdapterOfStockTakeLineModel;

  private final EntityDeletionOrUpdateAdapter<StockTakeLineModel> __updateAdapterOfStockTakeLineModel;

  // Reusable DELETE by StockTakeFK and MaterialFK; every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public StockTakeLineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStockTakeLineModel = new EntityInsertionAdapter<StockTakeLineModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a key of 0 into NULL, which lets SQLite assign the key for an integer
        // primary key. Any other key is inserted as given, and with OR IGNORE an existing key
        // makes the insert return -1. For example, key 0 inserts a new row, while key 12, if
        // already stored, is skipped.
        return "INSERT OR IGNORE INTO `StockTakeLineModel` (`StockTakeLinePK`,`StockTakeLineGUID`,`StockTakeFK`,`MaterialFK`,`Quantity`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StockTakeLineModel value) {
        // Binding order follows the column list: key, GUID, stock take, material, quantity.
        stmt.bindLong(1, value.getStockTakeLinePK());
        String _tmp;
        // The UUID is turned into text by Converters.fromGUID; a null result is bound as NULL,
        // since bindString does not take null.
        _tmp = Converters.fromGUID(value.getStockTakeLineGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getStockTakeFK());
        stmt.bindLong(4, value.getMaterialFK());
        // Quantity is bound as a double, so fractional counts are kept.
        stmt.bindDouble(5, value.getQuantity());
      }
    };
    this.__deletionAdapterOfStockTakeLineModel = new EntityDeletionOrUpdateAdapter<StockTakeLineModel>(__db) {
      @Override
      protected String createQuery() {
        // Deletes by key only; the model's other fields are not checked.
        return "DELETE FROM `StockTakeLineModel` WHERE `StockTakeLinePK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StockTakeLineModel value) {
        stmt.bindLong(1, value.getStockTakeLinePK());
      }
    };
    this.__updateAdapterOfStockTakeLineModel = new EntityDeletionOrUpdateAdapter<StockTakeLineModel>(__db) {
      @Override
      protected String createQuery() {
        // Every column is rewritten from the model, and the row is chosen by the key bound again
        // at position 6. OR FAIL raises an error on a constraint violation, and a key with no row
        // updates nothing.
        return "UPDATE OR FAIL `StockTakeLineModel` SET `StockTakeLinePK` = ?,`StockTakeLineGUID` = ?,`StockTakeFK` = ?,`MaterialFK` = ?,`Quantity` = ? WHERE `StockTakeLinePK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StockTakeLineModel value) {
        stmt.bindLong(1, value.getStockTakeLinePK());
        String _tmp;
        _tmp = Converters.fromGUID(value.getStockTakeLineGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getStockTakeFK());
        stmt.bindLong(4, value.getMaterialFK());
        stmt.bindDouble(5, value.getQuantity());
        stmt.bindLong(6, value.getStockTakeLinePK());
      }
    };
    // Backs delete(int, int); the compiled statement can be handed out again on later calls.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StockTakeLineModel WHERE StockTakeFK = ? AND MaterialFK = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final StockTakeLineModel stockTakeModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row. The transaction commits only
      // if nothing threw.
      Long _result = __insertionAdapterOfStockTakeLineModel.insertAndReturnId(stockTakeModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StockTakeLineModel stockTakeModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row with the model's key; a key with no row deletes nothing.
      __deletionAdapterOfStockTakeLineModel.handle(stockTakeModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StockTakeLineModel stockTakeModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Overwrites the row with the model's key; insertOrUpdate relies on this after an ignored
      // insert.
      __updateAdapterOfStockTakeLineModel.handle(stockTakeModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<StockTakeLineModel> models) {
    // Wraps the whole loop in one transaction, so the list either commits together or, after an
    // exception, rolls back together. The inner insert and update transactions nest inside it, and
    // an empty list writes nothing.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final StockTakeLineModel model) {
    // Same single-transaction wrapping, for one model.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int stockID, final int materialID) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and given back in the outer finally, so it is
    // released even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Arguments bind in WHERE order: stock take first, then material.
    _stmt.bindLong(_argIndex, stockID);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, materialID);
    try {
      __db.beginTransaction();
      try {
        // Deletes every line of that stock take for that material; the row count returned is not
        // used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<StockTakeLineModel> getAll() {
    final String _sql = "SELECT * FROM StockTakeLineModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are found by name once before the loop; a missing column throws.
      final int _cursorIndexOfStockTakeLinePK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeLinePK");
      final int _cursorIndexOfStockTakeLineGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeLineGUID");
      final int _cursorIndexOfStockTakeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeFK");
      final int _cursorIndexOfMaterialFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialFK");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      // Presized from the row count; no rows give an empty list.
      final List<StockTakeLineModel> _result = new ArrayList<StockTakeLineModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StockTakeLineModel _item;
        _item = new StockTakeLineModel();
        final int _tmpStockTakeLinePK;
        _tmpStockTakeLinePK = _cursor.getInt(_cursorIndexOfStockTakeLinePK);
        _item.setStockTakeLinePK(_tmpStockTakeLinePK);
        final UUID _tmpStockTakeLineGUID;
        final String _tmp;
        // A NULL GUID is passed to Converters.stringToGUID as null, and that method decides what
        // the model receives.
        if (_cursor.isNull(_cursorIndexOfStockTakeLineGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStockTakeLineGUID);
        }
        _tmpStockTakeLineGUID = Converters.stringToGUID(_tmp);
        _item.setStockTakeLineGUID(_tmpStockTakeLineGUID);
        final int _tmpStockTakeFK;
        _tmpStockTakeFK = _cursor.getInt(_cursorIndexOfStockTakeFK);
        _item.setStockTakeFK(_tmpStockTakeFK);
        final int _tmpMaterialFK;
        _tmpMaterialFK = _cursor.getInt(_cursorIndexOfMaterialFK);
        _item.setMaterialFK(_tmpMaterialFK);
        final double _tmpQuantity;
        // Quantity is read back as a double, matching how it was bound.
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StockTakeLineModel> getAll(final int stockTakeID) {
    // Same row mapping as getAll(), limited to lines whose StockTakeFK equals the argument.
    final String _sql = "SELECT * FROM StockTakeLineModel WHERE StockTakeFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stockTakeID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStockTakeLinePK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeLinePK");
      final int _cursorIndexOfStockTakeLineGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeLineGUID");
      final int _cursorIndexOfStockTakeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeFK");
      final int _cursorIndexOfMaterialFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialFK");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final List<StockTakeLineModel> _result = new ArrayList<StockTakeLineModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StockTakeLineModel _item;
        _item = new StockTakeLineModel();
        final int _tmpStockTakeLinePK;
        _tmpStockTakeLinePK = _cursor.getInt(_cursorIndexOfStockTakeLinePK);
        _item.setStockTakeLinePK(_tmpStockTakeLinePK);
        final UUID _tmpStockTakeLineGUID;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStockTakeLineGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStockTakeLineGUID);
        }
        _tmpStockTakeLineGUID = Converters.stringToGUID(_tmp);
        _item.setStockTakeLineGUID(_tmpStockTakeLineGUID);
        final int _tmpStockTakeFK;
        _tmpStockTakeFK = _cursor.getInt(_cursorIndexOfStockTakeFK);
        _item.setStockTakeFK(_tmpStockTakeFK);
        final int _tmpMaterialFK;
        _tmpMaterialFK = _cursor.getInt(_cursorIndexOfMaterialFK);
        _item.setMaterialFK(_tmpMaterialFK);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getAllIds(final int stockTakeID) {
    // Reads only the MaterialFK of the stock take's lines, which sits at column index 0.
    final String _sql = "SELECT StockTakeLineModel.MaterialFK FROM StockTakeLineModel WHERE StockTakeFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stockTakeID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL MaterialFK adds a null Integer, so the list keeps one entry per row.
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
  public StockTakeLineModel get(final int stockTakeFK, final int materialFK) {
    // Looks up the line for one material within one stock take; returns null if there is none.
    final String _sql = "SELECT * FROM StockTakeLineModel WHERE StockTakeFK = ? AND MaterialFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stockTakeFK);
    _argIndex = 2;
    _statement.bindLong(_argIndex, materialFK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStockTakeLinePK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeLinePK");
      final int _cursorIndexOfStockTakeLineGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeLineGUID");
      final int _cursorIndexOfStockTakeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeFK");
      final int _cursorIndexOfMaterialFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialFK");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final StockTakeLineModel _result;
      // Only the first row is mapped, so if several lines share the pair, the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new StockTakeLineModel();
        final int _tmpStockTakeLinePK;
        _tmpStockTakeLinePK = _cursor.getInt(_cursorIndexOfStockTakeLinePK);
        _result.setStockTakeLinePK(_tmpStockTakeLinePK);
        final UUID _tmpStockTakeLineGUID;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStockTakeLineGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStockTakeLineGUID);
        }
        _tmpStockTakeLineGUID = Converters.stringToGUID(_tmp);
        _result.setStockTakeLineGUID(_tmpStockTakeLineGUID);
        final int _tmpStockTakeFK;
        _tmpStockTakeFK = _cursor.getInt(_cursorIndexOfStockTakeFK);
        _result.setStockTakeFK(_tmpStockTakeFK);
        final int _tmpMaterialFK;
        _tmpMaterialFK = _cursor.getInt(_cursorIndexOfMaterialFK);
        _result.setMaterialFK(_tmpMaterialFK);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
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
  public StockTakeLineModel get(final int stockTakeLinePK) {
    // Looks up a line by its key; no row yields null.
    final String _sql = "SELECT * FROM StockTakeLineModel WHERE StockTakeLinePK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stockTakeLinePK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStockTakeLinePK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeLinePK");
      final int _cursorIndexOfStockTakeLineGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeLineGUID");
      final int _cursorIndexOfStockTakeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeFK");
      final int _cursorIndexOfMaterialFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialFK");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final StockTakeLineModel _result;
      // moveToFirst is false on an empty result, which sends control to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new StockTakeLineModel();
        final int _tmpStockTakeLinePK;
        _tmpStockTakeLinePK = _cursor.getInt(_cursorIndexOfStockTakeLinePK);
        _result.setStockTakeLinePK(_tmpStockTakeLinePK);
        final UUID _tmpStockTakeLineGUID;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStockTakeLineGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStockTakeLineGUID);
        }
        _tmpStockTakeLineGUID = Converters.stringToGUID(_tmp);
        _result.setStockTakeLineGUID(_tmpStockTakeLineGUID);
        final int _tmpStockTakeFK;
        _tmpStockTakeFK = _cursor.getInt(_cursorIndexOfStockTakeFK);
        _result.setStockTakeFK(_tmpStockTakeFK);
        final int _tmpMaterialFK;
        _tmpMaterialFK = _cursor.getInt(_cursorIndexOfMaterialFK);
        _result.setMaterialFK(_tmpMaterialFK);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports an empty list of required converters for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
