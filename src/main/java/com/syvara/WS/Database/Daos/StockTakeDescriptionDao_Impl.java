/*
 * Stores and reads StockTakeDescriptionModel rows in a Room database, where each row is a primary
 * key and a nullable name. The constructor builds three statement adapters once, holding the
 * insert, delete and update SQL, and each adapter binds a model's fields into its statement. Every
 * write method wraps its adapter call in a transaction on the shared database handle. Every read
 * runs a SELECT, looks up column indices by name, copies each cursor row into a new model, and
 * then closes the cursor and releases the pooled query in a finally block. insertOrUpdate adds
 * only a transaction around the inherited method.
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

import com.syvara.WS.Pojos.StockTakeDescriptionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StockTakeDescriptionDao_Impl extends StockTakeDescriptionDao {
  // Database handle shared by the adapters and the queries; every transaction in this class begins
  // and ends on it.
  private final RoomDatabase __db;

  // Built once and reused by insert, so the SQL is compiled through one adapter rather than per
  // call.
  private final EntityInsertionAdapter<StockTakeDescriptionModel> __insertionAdapterOfStockTakeDescriptionModel;

  private final EntityDeletionOrUpdateAdapter<StockTakeDescriptionModel> __deletionAdapterOfStockTakeDescriptionModel;

  private final EntityDeletionOrUpdateAdapter<StockTakeDescriptionModel> __updateAdapterOfStockTakeDescriptionModel;

  public StockTakeDescriptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStockTakeDescriptionModel = new EntityInsertionAdapter<StockTakeDescriptionModel>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE makes a row whose StockTakeDescriptionPK already exists leave the stored row
        // untouched, and the insert then reports -1 instead of a row id.
        return "INSERT OR IGNORE INTO `StockTakeDescriptionModel` (`StockTakeDescriptionPK`,`StockTakeDescriptionName`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StockTakeDescriptionModel value) {
        // Placeholders are 1-based: position 1 is the key and position 2 the name. A null name
        // goes through bindNull, since bindString does not accept null.
        stmt.bindLong(1, value.getStockTakeDescriptionPK());
        if (value.getStockTakeDescriptionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStockTakeDescriptionName());
        }
      }
    };
    this.__deletionAdapterOfStockTakeDescriptionModel = new EntityDeletionOrUpdateAdapter<StockTakeDescriptionModel>(__db) {
      @Override
      protected String createQuery() {
        // Only the key is matched, so the model's name has no effect on which row goes; a key with
        // no row deletes nothing.
        return "DELETE FROM `StockTakeDescriptionModel` WHERE `StockTakeDescriptionPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StockTakeDescriptionModel value) {
        stmt.bindLong(1, value.getStockTakeDescriptionPK());
      }
    };
    this.__updateAdapterOfStockTakeDescriptionModel = new EntityDeletionOrUpdateAdapter<StockTakeDescriptionModel>(__db) {
      @Override
      protected String createQuery() {
        // The key is bound twice: position 1 rewrites it to the same value and position 3 selects
        // the row, so an update never moves a row to a new key. OR FAIL stops the statement with
        // an error on a constraint violation.
        return "UPDATE OR FAIL `StockTakeDescriptionModel` SET `StockTakeDescriptionPK` = ?,`StockTakeDescriptionName` = ? WHERE `StockTakeDescriptionPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StockTakeDescriptionModel value) {
        stmt.bindLong(1, value.getStockTakeDescriptionPK());
        if (value.getStockTakeDescriptionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStockTakeDescriptionName());
        }
        stmt.bindLong(3, value.getStockTakeDescriptionPK());
      }
    };
  }

  @Override
  public Long insert(final StockTakeDescriptionModel stockTakeDescription) {
    // Rejects being called inside a Room suspending transaction, because this method blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped an existing key.
      // setTransactionSuccessful is reached only if nothing threw; otherwise endTransaction rolls
      // the insert back.
      Long _result = __insertionAdapterOfStockTakeDescriptionModel.insertAndReturnId(stockTakeDescription);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StockTakeDescriptionModel stockTakeDescription) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row with the model's key; the number of rows removed is not returned.
      __deletionAdapterOfStockTakeDescriptionModel.handle(stockTakeDescription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StockTakeDescriptionModel stockTakeDescription) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites the row whose key equals the model's key; if no row matches, nothing changes and
      // no error is raised.
      __updateAdapterOfStockTakeDescriptionModel.handle(stockTakeDescription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<StockTakeDescriptionModel> models) {
    // One outer transaction around the inherited method, so all of its writes commit together. If
    // it throws, setTransactionSuccessful is skipped and endTransaction rolls every write back.
    // The transactions begun by insert or update nest inside this one.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StockTakeDescriptionModel> getAll() {
    final String _sql = "SELECT * FROM StockTakeDescriptionModel";
    // Zero bind arguments; the statement comes from a pool and must be released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once by column name before the loop, so the column order of SELECT *
      // does not matter; a missing column throws.
      final int _cursorIndexOfStockTakeDescriptionPK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeDescriptionPK");
      final int _cursorIndexOfStockTakeDescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeDescriptionName");
      // getCount presizes the list; an empty table yields an empty list, never null.
      final List<StockTakeDescriptionModel> _result = new ArrayList<StockTakeDescriptionModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StockTakeDescriptionModel _item;
        _item = new StockTakeDescriptionModel();
        final int _tmpStockTakeDescriptionPK;
        _tmpStockTakeDescriptionPK = _cursor.getInt(_cursorIndexOfStockTakeDescriptionPK);
        _item.setStockTakeDescriptionPK(_tmpStockTakeDescriptionPK);
        final String _tmpStockTakeDescriptionName;
        // A NULL name is kept as null rather than read through getString.
        if (_cursor.isNull(_cursorIndexOfStockTakeDescriptionName)) {
          _tmpStockTakeDescriptionName = null;
        } else {
          _tmpStockTakeDescriptionName = _cursor.getString(_cursorIndexOfStockTakeDescriptionName);
        }
        _item.setStockTakeDescriptionName(_tmpStockTakeDescriptionName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllNames() {
    // The result has a single column, so the name is always at index 0.
    final String _sql = "SELECT StockTakeDescriptionModel.StockTakeDescriptionName FROM StockTakeDescriptionModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A row with a NULL name adds a null entry, so the list size always equals the row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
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
  public StockTakeDescriptionModel get(final int stockTakeDescriptionPK) {
    // Returns the model for that key, or null when no row has it.
    final String _sql = "SELECT * FROM StockTakeDescriptionModel WHERE StockTakeDescriptionPK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stockTakeDescriptionPK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStockTakeDescriptionPK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeDescriptionPK");
      final int _cursorIndexOfStockTakeDescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeDescriptionName");
      final StockTakeDescriptionModel _result;
      // Only the first row is read; moveToFirst is false on an empty result, which yields null.
      if(_cursor.moveToFirst()) {
        _result = new StockTakeDescriptionModel();
        final int _tmpStockTakeDescriptionPK;
        _tmpStockTakeDescriptionPK = _cursor.getInt(_cursorIndexOfStockTakeDescriptionPK);
        _result.setStockTakeDescriptionPK(_tmpStockTakeDescriptionPK);
        final String _tmpStockTakeDescriptionName;
        if (_cursor.isNull(_cursorIndexOfStockTakeDescriptionName)) {
          _tmpStockTakeDescriptionName = null;
        } else {
          _tmpStockTakeDescriptionName = _cursor.getString(_cursorIndexOfStockTakeDescriptionName);
        }
        _result.setStockTakeDescriptionName(_tmpStockTakeDescriptionName);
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
  public StockTakeDescriptionModel get(final String stockTakeDescriptionName) {
    // When several rows share the name, only the first row returned is used.
    final String _sql = "SELECT * FROM StockTakeDescriptionModel WHERE StockTakeDescriptionName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and because = NULL is never true in SQL, such a lookup finds no row
    // and returns null.
    if (stockTakeDescriptionName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stockTakeDescriptionName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStockTakeDescriptionPK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeDescriptionPK");
      final int _cursorIndexOfStockTakeDescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeDescriptionName");
      final StockTakeDescriptionModel _result;
      if(_cursor.moveToFirst()) {
        _result = new StockTakeDescriptionModel();
        final int _tmpStockTakeDescriptionPK;
        _tmpStockTakeDescriptionPK = _cursor.getInt(_cursorIndexOfStockTakeDescriptionPK);
        _result.setStockTakeDescriptionPK(_tmpStockTakeDescriptionPK);
        final String _tmpStockTakeDescriptionName;
        if (_cursor.isNull(_cursorIndexOfStockTakeDescriptionName)) {
          _tmpStockTakeDescriptionName = null;
        } else {
          _tmpStockTakeDescriptionName = _cursor.getString(_cursorIndexOfStockTakeDescriptionName);
        }
        _result.setStockTakeDescriptionName(_tmpStockTakeDescriptionName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO requires no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
