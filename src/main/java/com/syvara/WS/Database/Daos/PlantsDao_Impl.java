/*
 * Stores and reads PlantModel rows in the PlantModel table through one RoomDatabase. The
 * constructor builds three prepared-statement adapters: insert-or-ignore, delete by key and
 * update-or-fail by key. Each single-row write method wraps its adapter call in its own
 * transaction. insertOrUpdate runs the inherited batch logic inside an outer transaction, so the
 * per-row transactions nest in it and commit or roll back together. The two read methods bind a
 * query, walk the cursor and copy each column into a new PlantModel, closing the cursor and
 * releasing the pooled query in a finally block.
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

import com.syvara.WS.Pojos.PlantModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlantsDao_Impl extends PlantsDao {
  // Shared by the three adapters and every method; all transactions and queries here run on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlantModel> __insertionAdapterOfPlantModel;

  private final EntityDeletionOrUpdateAdapter<PlantModel> __deletionAdapterOfPlantModel;

  private final EntityDeletionOrUpdateAdapter<PlantModel> __updateAdapterOfPlantModel;

  public PlantsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlantModel = new EntityInsertionAdapter<PlantModel>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE skips a row whose PlantPK already exists instead of throwing or replacing it;
        // insertAndReturnId then reports -1 instead of a row id.
        return "INSERT OR IGNORE INTO `PlantModel` (`PlantPK`,`PlantName`,`PlantDescription`,`IsUsageRequired`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlantModel value) {
        stmt.bindLong(1, value.getPlantPK());
        // Null strings go through bindNull so the column stores SQL NULL.
        if (value.getPlantName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlantName());
        }
        if (value.getPlantDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlantDescription());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0.
        _tmp = value.getIsUsageRequired() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfPlantModel = new EntityDeletionOrUpdateAdapter<PlantModel>(__db) {
      @Override
      protected String createQuery() {
        // Only the key is matched, so the model's other fields do not affect which row is removed;
        // a key with no row deletes nothing.
        return "DELETE FROM `PlantModel` WHERE `PlantPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlantModel value) {
        stmt.bindLong(1, value.getPlantPK());
      }
    };
    this.__updateAdapterOfPlantModel = new EntityDeletionOrUpdateAdapter<PlantModel>(__db) {
      @Override
      protected String createQuery() {
        // The key is both the new value and the WHERE match, so it never changes; OR FAIL makes a
        // constraint violation throw and stop this statement.
        return "UPDATE OR FAIL `PlantModel` SET `PlantPK` = ?,`PlantName` = ?,`PlantDescription` = ?,`IsUsageRequired` = ? WHERE `PlantPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlantModel value) {
        stmt.bindLong(1, value.getPlantPK());
        if (value.getPlantName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlantName());
        }
        if (value.getPlantDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlantDescription());
        }
        final int _tmp;
        _tmp = value.getIsUsageRequired() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Parameter 5 is the WHERE key, the same PlantPK bound as parameter 1.
        stmt.bindLong(5, value.getPlantPK());
      }
    };
  }

  @Override
  public Long insert(PlantModel model) {
    // Throws if called while a suspending transaction is active on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the new row id, or -1 when the row was skipped because its PlantPK already exists.
      Long _result = __insertionAdapterOfPlantModel.insertAndReturnId(model);
      // Without this mark, endTransaction rolls the insert back; if the adapter throws, this line
      // is skipped and nothing is kept.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PlantModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlantModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PlantModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlantModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<PlantModel> objList) {
    // Each inner insert and update opens its own transaction, which nests inside this one. If any
    // of them throws, this outer transaction is never marked successful and the whole list is
    // rolled back.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PlantModel get(int id) {
    final String _sql = "SELECT * FROM PlantModel WHERE PlantPK = ?";
    // Takes a pooled query with one argument slot; the finally block returns it after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking columns up by name throws if a column is missing from the result, rather than
      // reading a wrong index.
      final int _cursorIndexOfPlantPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantPK");
      final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantName");
      final int _cursorIndexOfPlantDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDescription");
      final int _cursorIndexOfIsUsageRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUsageRequired");
      final PlantModel _result;
      // Only the first row is read. For example, get(7) with no row keyed 7 returns null.
      if(_cursor.moveToFirst()) {
        _result = new PlantModel();
        final int _tmpPlantPK;
        _tmpPlantPK = _cursor.getInt(_cursorIndexOfPlantPK);
        _result.setPlantPK(_tmpPlantPK);
        final String _tmpPlantName;
        if (_cursor.isNull(_cursorIndexOfPlantName)) {
          _tmpPlantName = null;
        } else {
          _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
        }
        _result.setPlantName(_tmpPlantName);
        final String _tmpPlantDescription;
        if (_cursor.isNull(_cursorIndexOfPlantDescription)) {
          _tmpPlantDescription = null;
        } else {
          _tmpPlantDescription = _cursor.getString(_cursorIndexOfPlantDescription);
        }
        _result.setPlantDescription(_tmpPlantDescription);
        final boolean _tmpIsUsageRequired;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUsageRequired);
        // Any non-zero stored value, not only 1, becomes true.
        _tmpIsUsageRequired = _tmp != 0;
        _result.setIsUsageRequired(_tmpIsUsageRequired);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before its query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlantModel> getAll() {
    final String _sql = "SELECT * FROM PlantModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlantPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantPK");
      final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantName");
      final int _cursorIndexOfPlantDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDescription");
      final int _cursorIndexOfIsUsageRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUsageRequired");
      // Capacity comes from the row count; an empty table yields an empty list, not null.
      final List<PlantModel> _result = new ArrayList<PlantModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlantModel _item;
        _item = new PlantModel();
        final int _tmpPlantPK;
        _tmpPlantPK = _cursor.getInt(_cursorIndexOfPlantPK);
        _item.setPlantPK(_tmpPlantPK);
        final String _tmpPlantName;
        if (_cursor.isNull(_cursorIndexOfPlantName)) {
          _tmpPlantName = null;
        } else {
          _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
        }
        _item.setPlantName(_tmpPlantName);
        final String _tmpPlantDescription;
        if (_cursor.isNull(_cursorIndexOfPlantDescription)) {
          _tmpPlantDescription = null;
        } else {
          _tmpPlantDescription = _cursor.getString(_cursorIndexOfPlantDescription);
        }
        _item.setPlantDescription(_tmpPlantDescription);
        final boolean _tmpIsUsageRequired;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUsageRequired);
        _tmpIsUsageRequired = _tmp != 0;
        _item.setIsUsageRequired(_tmpIsUsageRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because each field is bound and read with the built-in int, string and boolean handling,
  // so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
