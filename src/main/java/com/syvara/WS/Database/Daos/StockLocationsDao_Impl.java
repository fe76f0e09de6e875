/*
 * Implements StockLocationsDao on a RoomDatabase, turning StockLocationModel objects into rows of
 * the two-column StockLocationModel table (key and name) and back. The constructor builds three
 * statement adapters for insert, delete and update. Each write method runs one adapter inside its
 * own transaction. The read methods take a pooled query, walk the cursor and copy each column into
 * a fresh model. insertOrUpdate wraps the inherited batch call in one enclosing transaction, and
 * every read closes its cursor and releases its pooled statement in a finally block.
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

import com.syvara.WS.Pojos.StockLocationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StockLocationsDao_Impl extends StockLocationsDao {
  // Shared database handle: the adapters, the queries and the transactions opened below all run
  // against it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert call, rebinding the statement per
  // entity.
  private final EntityInsertionAdapter<StockLocationModel> __insertionAdapterOfStockLocationModel;

  private final EntityDeletionOrUpdateAdapter<StockLocationModel> __deletionAdapterOfStockLocationModel;

  private final EntityDeletionOrUpdateAdapter<StockLocationModel> __updateAdapterOfStockLocationModel;

  public StockLocationsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStockLocationModel = new EntityInsertionAdapter<StockLocationModel>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE turns a conflicting row into a no-op instead of an error, and
        // insertAndReturnId then yields -1 instead of a row id. The key is bound as given, so a
        // model with PK 0 is inserted with key 0.
        return "INSERT OR IGNORE INTO `StockLocationModel` (`StockLocationPK`,`StockLocationName`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final StockLocationModel entity) {
        statement.bindLong(1, entity.getStockLocationPK());
        // bindString is only given non-null names; a null name is stored as SQL NULL.
        if (entity.getStockLocationName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStockLocationName());
        }
      }
    };
    this.__deletionAdapterOfStockLocationModel = new EntityDeletionOrUpdateAdapter<StockLocationModel>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched on the key alone, so the model's name plays no part. A key with no row
        // deletes nothing and raises no error.
        return "DELETE FROM `StockLocationModel` WHERE `StockLocationPK` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final StockLocationModel entity) {
        statement.bindLong(1, entity.getStockLocationPK());
      }
    };
    this.__updateAdapterOfStockLocationModel = new EntityDeletionOrUpdateAdapter<StockLocationModel>(__db) {
      @Override
      protected String createQuery() {
        // The key is set to itself and also used in WHERE, so the row keeps its key and only the
        // name changes. OR FAIL turns a constraint violation into an exception.
        return "UPDATE OR FAIL `StockLocationModel` SET `StockLocationPK` = ?,`StockLocationName` = ? WHERE `StockLocationPK` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final StockLocationModel entity) {
        statement.bindLong(1, entity.getStockLocationPK());
        if (entity.getStockLocationName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStockLocationName());
        }
        // Placeholders 1 and 3 come from the same getter, so the SET clause can never move the row
        // to another key.
        statement.bindLong(3, entity.getStockLocationPK());
      }
    };
  }

  @Override
  public Long insert(final StockLocationModel stockLocationModel) {
    // Throws if called while a suspending transaction is open. The transaction that follows makes
    // the insert atomic, because endTransaction in finally rolls back unless
    // setTransactionSuccessful was reached.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row. For example, inserting PK 7
      // when row 7 exists leaves row 7 untouched and returns -1.
      final Long _result = this.__insertionAdapterOfStockLocationModel.insertAndReturnId(stockLocationModel);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void delete(final StockLocationModel stockLocationModel) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle binds the key and runs the DELETE. Its affected-row count is dropped, so callers
      // cannot tell whether a row was removed.
      this.__deletionAdapterOfStockLocationModel.handle(stockLocationModel);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void update(final StockLocationModel stockLocationModel) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Updating a PK that has no row changes nothing and does not throw; OR FAIL only reacts to
      // constraint violations.
      this.__updateAdapterOfStockLocationModel.handle(stockLocationModel);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<StockLocationModel> locations) {
    // One transaction spans the whole inherited call. If that call throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every change the call
    // made.
    this.__db.beginTransaction();
    try {
      super.insertOrUpdate(locations);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public StockLocationModel get(final int PK) {
    final String _sql = "SELECT * FROM StockLocationModel WHERE StockLocationPK = ?";
    // Pooled query with one argument slot; it must be released in finally so the pool can reuse
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, PK);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Columns are found by name, so the mapping does not depend on column order in SELECT *; a
      // missing column throws.
      final int _cursorIndexOfStockLocationPK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockLocationPK");
      final int _cursorIndexOfStockLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "StockLocationName");
      final StockLocationModel _result;
      // Only the first row is read. A key with no row returns null rather than an empty model.
      if (_cursor.moveToFirst()) {
        _result = new StockLocationModel();
        final int _tmpStockLocationPK;
        _tmpStockLocationPK = _cursor.getInt(_cursorIndexOfStockLocationPK);
        _result.setStockLocationPK(_tmpStockLocationPK);
        final String _tmpStockLocationName;
        // The NULL check comes before getString so that a NULL name reaches the model as null.
        if (_cursor.isNull(_cursorIndexOfStockLocationName)) {
          _tmpStockLocationName = null;
        } else {
          _tmpStockLocationName = _cursor.getString(_cursorIndexOfStockLocationName);
        }
        _result.setStockLocationName(_tmpStockLocationName);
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
  public StockLocationModel get(final String name) {
    // Matches on name. If several rows share a name, only the first one SQLite yields is returned,
    // and with no ORDER BY that row is not fixed.
    final String _sql = "SELECT * FROM StockLocationModel WHERE StockLocationName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL, but NULL = NULL is not true in SQL. So get(null) returns null
    // even when rows without a name exist.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfStockLocationPK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockLocationPK");
      final int _cursorIndexOfStockLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "StockLocationName");
      final StockLocationModel _result;
      if (_cursor.moveToFirst()) {
        _result = new StockLocationModel();
        final int _tmpStockLocationPK;
        _tmpStockLocationPK = _cursor.getInt(_cursorIndexOfStockLocationPK);
        _result.setStockLocationPK(_tmpStockLocationPK);
        final String _tmpStockLocationName;
        if (_cursor.isNull(_cursorIndexOfStockLocationName)) {
          _tmpStockLocationName = null;
        } else {
          _tmpStockLocationName = _cursor.getString(_cursorIndexOfStockLocationName);
        }
        _result.setStockLocationName(_tmpStockLocationName);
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
  public List<StockLocationModel> getAll() {
    final String _sql = "SELECT * FROM StockLocationModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfStockLocationPK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockLocationPK");
      final int _cursorIndexOfStockLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "StockLocationName");
      // Pre-sized to the row count, so an empty table yields an empty list, never null. Row order
      // is whatever SQLite returns.
      final List<StockLocationModel> _result = new ArrayList<StockLocationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockLocationModel _item;
        _item = new StockLocationModel();
        final int _tmpStockLocationPK;
        _tmpStockLocationPK = _cursor.getInt(_cursorIndexOfStockLocationPK);
        _item.setStockLocationPK(_tmpStockLocationPK);
        final String _tmpStockLocationName;
        if (_cursor.isNull(_cursorIndexOfStockLocationName)) {
          _tmpStockLocationName = null;
        } else {
          _tmpStockLocationName = _cursor.getString(_cursorIndexOfStockLocationName);
        }
        _item.setStockLocationName(_tmpStockLocationName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllToString() {
    // Only the name column is selected, so each value is read at index 0. A row with a NULL name
    // adds a null entry, which keeps the list length equal to the row count.
    final String _sql = "SELECT StockLocationModel.StockLocationName FROM StockLocationModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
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

  // Returns an empty list: no converter class is needed for a long key and a text name.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
