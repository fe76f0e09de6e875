/*
 * Concrete Room implementation of the road lining type DAO, holding one database handle and three
 * statement adapters built once in the constructor. Insert, delete and update each run their
 * adapter inside their own transaction, committing only if the statement returns without throwing.
 * The batch upsert wraps the inherited loop in one outer transaction, so its nested insert and
 * update calls commit or roll back together. The two queries bind arguments into a pooled
 * statement, map each cursor row onto a new model, and always close the cursor and release the
 * statement.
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

import com.syvara.WS.Pojos.RoadLiningTypeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoadliningTypeDao_Impl extends RoadliningTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoadLiningTypeModel> __insertionAdapterOfRoadLiningTypeModel;

  private final EntityDeletionOrUpdateAdapter<RoadLiningTypeModel> __deletionAdapterOfRoadLiningTypeModel;

  private final EntityDeletionOrUpdateAdapter<RoadLiningTypeModel> __updateAdapterOfRoadLiningTypeModel;

  public RoadliningTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoadLiningTypeModel = new EntityInsertionAdapter<RoadLiningTypeModel>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE makes a key clash skip the row rather than throw; insertAndReturnId then
        // yields -1, which the batch upsert treats as the signal to update.
        return "INSERT OR IGNORE INTO `RoadLiningTypeModel` (`RoadLinningTypePK`,`Type`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoadLiningTypeModel value) {
        // Parameters are 1-based and follow the column order in the SQL above; a null Type needs
        // an explicit bindNull because bindString does not accept null.
        stmt.bindLong(1, value.RoadLinningTypePK);
        if (value.Type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Type);
        }
      }
    };
    this.__deletionAdapterOfRoadLiningTypeModel = new EntityDeletionOrUpdateAdapter<RoadLiningTypeModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `RoadLiningTypeModel` WHERE `RoadLinningTypePK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoadLiningTypeModel value) {
        // Only the key is bound, so the row removed is whichever one has this model's
        // RoadLinningTypePK, whatever its Type holds.
        stmt.bindLong(1, value.RoadLinningTypePK);
      }
    };
    this.__updateAdapterOfRoadLiningTypeModel = new EntityDeletionOrUpdateAdapter<RoadLiningTypeModel>(__db) {
      @Override
      protected String createQuery() {
        // The key is both set and matched, and slot 3 gets the same value as slot 1, so the key
        // never changes and only Type is rewritten; a model whose key matches no row changes
        // nothing.
        return "UPDATE OR FAIL `RoadLiningTypeModel` SET `RoadLinningTypePK` = ?,`Type` = ? WHERE `RoadLinningTypePK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoadLiningTypeModel value) {
        stmt.bindLong(1, value.RoadLinningTypePK);
        if (value.Type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Type);
        }
        stmt.bindLong(3, value.RoadLinningTypePK);
      }
    };
  }

  @Override
  public Long insert(final RoadLiningTypeModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    try {
      Long _result = __insertionAdapterOfRoadLiningTypeModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RoadLiningTypeModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRoadLiningTypeModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RoadLiningTypeModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoadLiningTypeModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<RoadLiningTypeModel> models) {
    // One outer transaction covers the whole list: if any insert or update throws, nothing in the
    // batch is committed, because nested transactions on Android roll back with their outermost
    // one.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RoadLiningTypeModel get(final int pk) {
    final String _sql = "select * from RoadLiningTypeModel where RoadLinningTypePK = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the cursor is read only inside the try so
    // finally can close it and return the statement to the pool.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoadLinningTypePK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadLinningTypePK");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final RoadLiningTypeModel _result;
      // Only the first row is read; with no matching key the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final RoadLiningTypeModel _tmpResult = new RoadLiningTypeModel();
        _tmpResult.RoadLinningTypePK = _cursor.getInt(_cursorIndexOfRoadLinningTypePK);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpResult.Type = null;
        } else {
          _tmpResult.Type = _cursor.getString(_cursorIndexOfType);
        }
        _result = _tmpResult;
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
  public List<RoadLiningTypeModel> getAll() {
    final String _sql = "select * from RoadLiningTypeModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoadLinningTypePK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadLinningTypePK");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      // The list is presized to the row count, e.g. capacity 3 when the table holds three rows; an
      // empty table gives an empty list, not null.
      final List<RoadLiningTypeModel> _result = new ArrayList<RoadLiningTypeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoadLiningTypeModel _item;
        _item = new RoadLiningTypeModel();
        _item.RoadLinningTypePK = _cursor.getInt(_cursorIndexOfRoadLinningTypePK);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.Type = null;
        } else {
          _item.Type = _cursor.getString(_cursorIndexOfType);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because both columns map straight to int and String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
