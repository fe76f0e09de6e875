/*
 * Reads and writes the WeatherConditionModel table, which has an integer key column and a nullable
 * name column, through a shared Room database. The constructor builds three statement adapters
 * once, and the insert, delete and update methods each run their adapter inside their own
 * transaction. The two list-level overrides wrap the superclass logic in one transaction so its
 * work commits or rolls back together. The three read methods acquire a pooled query, bind the key
 * or name, map cursor rows onto new model objects, and close the cursor and release the query in
 * finally.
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

import com.syvara.WS.Pojos.WeatherConditionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WeatherConditionDao_Impl extends WeatherConditionDao {
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so inserting a key that already exists leaves the stored row unchanged
  // instead of throwing, and the insert then reports -1 rather than a row id.
  private final EntityInsertionAdapter<WeatherConditionModel> __insertionAdapterOfWeatherConditionModel;

  private final EntityDeletionOrUpdateAdapter<WeatherConditionModel> __deletionAdapterOfWeatherConditionModel;

  // Uses UPDATE OR FAIL, so a constraint violation during the update throws instead of being
  // skipped.
  private final EntityDeletionOrUpdateAdapter<WeatherConditionModel> __updateAdapterOfWeatherConditionModel;

  public WeatherConditionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeatherConditionModel = new EntityInsertionAdapter<WeatherConditionModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `WeatherConditionModel` (`WeatherConditionPK`,`WeatherConditionName`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WeatherConditionModel value) {
        stmt.bindLong(1, value.getWeatherConditionPK());
        // Android's bindString rejects null, so a missing name has to be bound as SQL NULL
        // explicitly.
        if (value.getWeatherConditionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWeatherConditionName());
        }
      }
    };
    this.__deletionAdapterOfWeatherConditionModel = new EntityDeletionOrUpdateAdapter<WeatherConditionModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `WeatherConditionModel` WHERE `WeatherConditionPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WeatherConditionModel value) {
        stmt.bindLong(1, value.getWeatherConditionPK());
      }
    };
    this.__updateAdapterOfWeatherConditionModel = new EntityDeletionOrUpdateAdapter<WeatherConditionModel>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR FAIL `WeatherConditionModel` SET `WeatherConditionPK` = ?,`WeatherConditionName` = ? WHERE `WeatherConditionPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WeatherConditionModel value) {
        stmt.bindLong(1, value.getWeatherConditionPK());
        if (value.getWeatherConditionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWeatherConditionName());
        }
        // The WHERE clause reuses the same key that is written to position 1, so an update
        // rewrites the name of an existing row but can never move a row to a different key.
        stmt.bindLong(3, value.getWeatherConditionPK());
      }
    };
  }

  @Override
  public Long insert(final WeatherConditionModel weatherCondition) {
    // Rejects the call if a suspending transaction is active on this thread, since the blocking
    // transaction below must not run inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfWeatherConditionModel.insertAndReturnId(weatherCondition);
      // Marking success before endTransaction commits the write; if the adapter throws, finally
      // ends the transaction unmarked and it rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WeatherConditionModel weatherCondition) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is matched only by key, and deleting a key that is not in the table affects zero
      // rows without an error.
      __deletionAdapterOfWeatherConditionModel.handle(weatherCondition);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WeatherConditionModel weatherCondition) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so updating a key that does not exist silently
      // changes nothing.
      __updateAdapterOfWeatherConditionModel.handle(weatherCondition);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<WeatherConditionModel> models) {
    // Any transactions opened by calls inside the superclass body nest within this one, so a
    // failure partway through undoes every change made for the list.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllToString() {
    // Running the superclass read inside a transaction gives it a consistent view of the table
    // even if it queries more than once.
    __db.beginTransaction();
    try {
      List<String> _result = super.getAllToString();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public WeatherConditionModel get(final Integer WeatherConditionPK) {
    // A null key binds SQL NULL, and "= NULL" never matches in SQL, so get(null) always returns
    // null rather than a row.
    final String _sql = "SELECT * FROM WeatherConditionModel WHERE WeatherConditionPK =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (WeatherConditionPK == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, WeatherConditionPK);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly, with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping does not depend on the column order that
      // SELECT * returns.
      final int _cursorIndexOfWeatherConditionPK = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionPK");
      final int _cursorIndexOfWeatherConditionName = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionName");
      final WeatherConditionModel _result;
      // Only the first matching row is read; with no match the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new WeatherConditionModel();
        _result.setWeatherConditionPK(_cursor.getInt(_cursorIndexOfWeatherConditionPK));
        final String _tmpWeatherConditionName;
        if (_cursor.isNull(_cursorIndexOfWeatherConditionName)) {
          _tmpWeatherConditionName = null;
        } else {
          _tmpWeatherConditionName = _cursor.getString(_cursorIndexOfWeatherConditionName);
        }
        _result.setWeatherConditionName(_tmpWeatherConditionName);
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
  public WeatherConditionModel get(final String WeatherConditionName) {
    final String _sql = "SELECT * FROM WeatherConditionModel WHERE WeatherConditionName =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (WeatherConditionName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, WeatherConditionName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWeatherConditionPK = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionPK");
      final int _cursorIndexOfWeatherConditionName = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionName");
      final WeatherConditionModel _result;
      // Names are not used as the key, so several rows may match; with no ORDER BY, whichever row
      // SQLite returns first is used.
      if(_cursor.moveToFirst()) {
        _result = new WeatherConditionModel();
        _result.setWeatherConditionPK(_cursor.getInt(_cursorIndexOfWeatherConditionPK));
        final String _tmpWeatherConditionName;
        if (_cursor.isNull(_cursorIndexOfWeatherConditionName)) {
          _tmpWeatherConditionName = null;
        } else {
          _tmpWeatherConditionName = _cursor.getString(_cursorIndexOfWeatherConditionName);
        }
        _result.setWeatherConditionName(_tmpWeatherConditionName);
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
  public List<WeatherConditionModel> getAll() {
    final String _sql = "SELECT * FROM WeatherConditionModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWeatherConditionPK = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionPK");
      final int _cursorIndexOfWeatherConditionName = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionName");
      // The list is presized from the row count, so an empty table gives an empty list, never
      // null.
      final List<WeatherConditionModel> _result = new ArrayList<WeatherConditionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WeatherConditionModel _item;
        _item = new WeatherConditionModel();
        _item.setWeatherConditionPK(_cursor.getInt(_cursorIndexOfWeatherConditionPK));
        final String _tmpWeatherConditionName;
        if (_cursor.isNull(_cursorIndexOfWeatherConditionName)) {
          _tmpWeatherConditionName = null;
        } else {
          _tmpWeatherConditionName = _cursor.getString(_cursorIndexOfWeatherConditionName);
        }
        _item.setWeatherConditionName(_tmpWeatherConditionName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because both columns map to built-in SQLite types.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
