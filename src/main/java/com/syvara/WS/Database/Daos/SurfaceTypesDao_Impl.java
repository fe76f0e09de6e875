/*
 * Implements the SurfaceTypesDao operations against the SurfaceTypeModel table of a Room database,
 * a table with the key column SurfaceTypePK and the text column Surface. The constructor builds
 * three statement adapters once and keeps them for the life of the object. Each adapter holds the
 * insert, delete or update SQL and binds a model's fields to it. insert, delete and update each
 * run their adapter inside a transaction of their own. insertOrUpdate and getAllToString run the
 * base class logic inside a transaction, and the three queries copy cursor rows into new
 * SurfaceTypeModel objects.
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

import com.syvara.WS.Pojos.SurfaceTypeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SurfaceTypesDao_Impl extends SurfaceTypesDao {
  /**
   * Every statement and transaction in this class runs against this database, which is set once in
   * the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SurfaceTypeModel> __insertionAdapterOfSurfaceTypeModel;

  private final EntityDeletionOrUpdateAdapter<SurfaceTypeModel> __deletionAdapterOfSurfaceTypeModel;

  private final EntityDeletionOrUpdateAdapter<SurfaceTypeModel> __updateAdapterOfSurfaceTypeModel;

  public SurfaceTypesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurfaceTypeModel = new EntityInsertionAdapter<SurfaceTypeModel>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE makes a row that breaks a constraint be skipped instead of throwing, and
        // insertAndReturnId then gives -1. The key is bound exactly as given, so a model with
        // SurfaceTypePK 0 is stored with key 0.
        return "INSERT OR IGNORE INTO `SurfaceTypeModel` (`SurfaceTypePK`,`Surface`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SurfaceTypeModel value) {
        stmt.bindLong(1, value.getSurfaceTypePK());
        // A null Surface is bound as SQL NULL instead of being passed to bindString.
        if (value.getSurface() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSurface());
        }
      }
    };
    this.__deletionAdapterOfSurfaceTypeModel = new EntityDeletionOrUpdateAdapter<SurfaceTypeModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `SurfaceTypeModel` WHERE `SurfaceTypePK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SurfaceTypeModel value) {
        stmt.bindLong(1, value.getSurfaceTypePK());
      }
    };
    this.__updateAdapterOfSurfaceTypeModel = new EntityDeletionOrUpdateAdapter<SurfaceTypeModel>(__db) {
      @Override
      protected String createQuery() {
        // The key is bound twice with the same value, in SET and in WHERE, so the row keeps its
        // key. A model whose key matches no row changes nothing, and OR FAIL makes a constraint
        // clash end in an error.
        return "UPDATE OR FAIL `SurfaceTypeModel` SET `SurfaceTypePK` = ?,`Surface` = ? WHERE `SurfaceTypePK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SurfaceTypeModel value) {
        stmt.bindLong(1, value.getSurfaceTypePK());
        if (value.getSurface() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSurface());
        }
        stmt.bindLong(3, value.getSurfaceTypePK());
      }
    };
  }

  @Override
  public Long insert(final SurfaceTypeModel row) {
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful is reached. If the adapter throws,
    // endTransaction in finally rolls it back, and inside an outer transaction this one nests.
    __db.beginTransaction();
    try {
      // Id of the new row, or -1 when OR IGNORE skipped it.
      Long _result = __insertionAdapterOfSurfaceTypeModel.insertAndReturnId(row);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SurfaceTypeModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by SurfaceTypePK only, so a key that matches no row deletes nothing, and the count
      // that handle returns is dropped.
      __deletionAdapterOfSurfaceTypeModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SurfaceTypeModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSurfaceTypeModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<SurfaceTypeModel> rows) {
    // Whatever database calls the base class method makes join this transaction. If it throws, the
    // transaction is left unmarked and endTransaction rolls all of them back.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(rows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllToString() {
    // The base class reads run inside one transaction, and the result is returned only after the
    // commit in finally.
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
  public SurfaceTypeModel get(final Integer ID) {
    final String _sql = "SELECT * FROM SurfaceTypeModel WHERE SurfaceTypePK =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ID binds SQL NULL, and "= NULL" is never true in SQL, so get(null) finds no row and
    // returns null.
    if (ID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ID);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled statement are both released in finally, even when mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read, and a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfSurfaceTypePK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTypePK");
      final int _cursorIndexOfSurface = CursorUtil.getColumnIndexOrThrow(_cursor, "Surface");
      final SurfaceTypeModel _result;
      // Only the first row is read, and an empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = new SurfaceTypeModel();
        _result.setSurfaceTypePK(_cursor.getInt(_cursorIndexOfSurfaceTypePK));
        final String _tmpSurface;
        if (_cursor.isNull(_cursorIndexOfSurface)) {
          _tmpSurface = null;
        } else {
          _tmpSurface = _cursor.getString(_cursorIndexOfSurface);
        }
        _result.setSurface(_tmpSurface);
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
  public SurfaceTypeModel get(final String SurfaceTypeValue) {
    // Matches on the text column. If several rows share one Surface, only the first row the cursor
    // returns is used, and without ORDER BY that row is not fixed.
    final String _sql = "SELECT * FROM SurfaceTypeModel WHERE Surface =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (SurfaceTypeValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, SurfaceTypeValue);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSurfaceTypePK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTypePK");
      final int _cursorIndexOfSurface = CursorUtil.getColumnIndexOrThrow(_cursor, "Surface");
      final SurfaceTypeModel _result;
      if(_cursor.moveToFirst()) {
        _result = new SurfaceTypeModel();
        _result.setSurfaceTypePK(_cursor.getInt(_cursorIndexOfSurfaceTypePK));
        final String _tmpSurface;
        if (_cursor.isNull(_cursorIndexOfSurface)) {
          _tmpSurface = null;
        } else {
          _tmpSurface = _cursor.getString(_cursorIndexOfSurface);
        }
        _result.setSurface(_tmpSurface);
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
  public List<SurfaceTypeModel> getAll() {
    final String _sql = "SELECT * FROM SurfaceTypeModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSurfaceTypePK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTypePK");
      final int _cursorIndexOfSurface = CursorUtil.getColumnIndexOrThrow(_cursor, "Surface");
      // The list is sized to the row count, so an empty table gives an empty list, never null.
      final List<SurfaceTypeModel> _result = new ArrayList<SurfaceTypeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SurfaceTypeModel _item;
        _item = new SurfaceTypeModel();
        _item.setSurfaceTypePK(_cursor.getInt(_cursorIndexOfSurfaceTypePK));
        final String _tmpSurface;
        if (_cursor.isNull(_cursorIndexOfSurface)) {
          _tmpSurface = null;
        } else {
          _tmpSurface = _cursor.getString(_cursorIndexOfSurface);
        }
        _item.setSurface(_tmpSurface);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Tells Room that this class needs no converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
