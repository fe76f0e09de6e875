/*
 * Runs the RoadliningColourDao operations on the RoadLinningColourModel table, which holds a key
 * and the colour text. The constructor prepares insert, delete and update adapters on the shared
 * database. Every write method calls one adapter inside a transaction. insertOrUpdate nests the
 * inherited per-row calls in one outer transaction. get and getAll read cursor rows straight into
 * the public fields of new RoadLinningColourModel objects.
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

import com.syvara.WS.Pojos.RoadLinningColourModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoadliningColourDao_Impl extends RoadliningColourDao {
  // The one database used by all adapters, transactions and queries in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoadLinningColourModel> __insertionAdapterOfRoadLinningColourModel;

  private final EntityDeletionOrUpdateAdapter<RoadLinningColourModel> __deletionAdapterOfRoadLinningColourModel;

  private final EntityDeletionOrUpdateAdapter<RoadLinningColourModel> __updateAdapterOfRoadLinningColourModel;

  public RoadliningColourDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoadLinningColourModel = new EntityInsertionAdapter<RoadLinningColourModel>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE leaves an existing row with the same RoadliningItemColourPK untouched and
        // makes the insert report -1.
        return "INSERT OR IGNORE INTO `RoadLinningColourModel` (`RoadliningItemColourPK`,`Colour`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoadLinningColourModel value) {
        stmt.bindLong(1, value.RoadliningItemColourPK);
        // A null Colour is bound as SQL NULL.
        if (value.Colour == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Colour);
        }
      }
    };
    this.__deletionAdapterOfRoadLinningColourModel = new EntityDeletionOrUpdateAdapter<RoadLinningColourModel>(__db) {
      @Override
      protected String createQuery() {
        // Matches on the key only; a missing key deletes nothing.
        return "DELETE FROM `RoadLinningColourModel` WHERE `RoadliningItemColourPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoadLinningColourModel value) {
        stmt.bindLong(1, value.RoadliningItemColourPK);
      }
    };
    this.__updateAdapterOfRoadLinningColourModel = new EntityDeletionOrUpdateAdapter<RoadLinningColourModel>(__db) {
      @Override
      protected String createQuery() {
        // The key is rewritten with its own value and also used to find the row; OR FAIL throws on
        // a constraint violation.
        return "UPDATE OR FAIL `RoadLinningColourModel` SET `RoadliningItemColourPK` = ?,`Colour` = ? WHERE `RoadliningItemColourPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoadLinningColourModel value) {
        stmt.bindLong(1, value.RoadliningItemColourPK);
        if (value.Colour == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Colour);
        }
        // The WHERE key, matching the value bound as argument 1.
        stmt.bindLong(3, value.RoadliningItemColourPK);
      }
    };
  }

  @Override
  public Long insert(RoadLinningColourModel order) {
    // Throws if a suspending transaction is active on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id for a new row, or -1 when an existing key made the insert be ignored.
      Long _result = __insertionAdapterOfRoadLinningColourModel.insertAndReturnId(order);
      // Only a marked transaction is committed by endTransaction; a throw skips the mark and rolls
      // the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RoadLinningColourModel order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRoadLinningColourModel.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(RoadLinningColourModel order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoadLinningColourModel.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<RoadLinningColourModel> objList) {
    // The per-row transactions opened by insert and update join this one; one failing row leaves
    // it unmarked and undoes the whole batch.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RoadLinningColourModel get(int id) {
    final String _sql = "SELECT * FROM RoadLinningColourModel WHERE RoadliningItemColourPK = ?";
    // A pooled query with one bound argument; the finally block releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoadliningItemColourPK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemColourPK");
      final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "Colour");
      final RoadLinningColourModel _result;
      // Reads just the first row; no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new RoadLinningColourModel();
        _result.RoadliningItemColourPK = _cursor.getInt(_cursorIndexOfRoadliningItemColourPK);
        if (_cursor.isNull(_cursorIndexOfColour)) {
          _result.Colour = null;
        } else {
          _result.Colour = _cursor.getString(_cursorIndexOfColour);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query returns to the pool after its cursor is closed.
      _statement.release();
    }
  }

  @Override
  public List<RoadLinningColourModel> getAll() {
    final String _sql = "SELECT * FROM RoadLinningColourModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoadliningItemColourPK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemColourPK");
      final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "Colour");
      // Pre-sized by the row count; an empty table returns an empty list.
      final List<RoadLinningColourModel> _result = new ArrayList<RoadLinningColourModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoadLinningColourModel _item;
        _item = new RoadLinningColourModel();
        _item.RoadliningItemColourPK = _cursor.getInt(_cursorIndexOfRoadliningItemColourPK);
        if (_cursor.isNull(_cursorIndexOfColour)) {
          _item.Colour = null;
        } else {
          _item.Colour = _cursor.getString(_cursorIndexOfColour);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, as the int and string fields need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
