/*
 * Runs the RoadliningCategoriesDao operations against the RoadLinningCategory table, whose two
 * columns are the key and the category text. Three adapters built in the constructor hold the
 * insert, delete and update statements. Each write method wraps one adapter call in a transaction.
 * The batch upsert wraps the inherited loop in an outer transaction that the per-row transactions
 * join. The reads copy each cursor row into a new RoadLinningCategory through its public fields.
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

import com.syvara.WS.Pojos.RoadLinningCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoadliningCategoriesDao_Impl extends RoadliningCategoriesDao {
  // The single database on which every adapter, transaction and query here runs.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoadLinningCategory> __insertionAdapterOfRoadLinningCategory;

  private final EntityDeletionOrUpdateAdapter<RoadLinningCategory> __deletionAdapterOfRoadLinningCategory;

  private final EntityDeletionOrUpdateAdapter<RoadLinningCategory> __updateAdapterOfRoadLinningCategory;

  public RoadliningCategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoadLinningCategory = new EntityInsertionAdapter<RoadLinningCategory>(__db) {
      @Override
      protected String createQuery() {
        // An existing RoadliningItemCategoryPK makes this insert do nothing, and the caller sees
        // -1.
        return "INSERT OR IGNORE INTO `RoadLinningCategory` (`RoadliningItemCategoryPK`,`Category`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoadLinningCategory value) {
        stmt.bindLong(1, value.RoadliningItemCategoryPK);
        // A null Category is stored as SQL NULL through bindNull.
        if (value.Category == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Category);
        }
      }
    };
    this.__deletionAdapterOfRoadLinningCategory = new EntityDeletionOrUpdateAdapter<RoadLinningCategory>(__db) {
      @Override
      protected String createQuery() {
        // The row is found by key alone; deleting a key that is not stored changes nothing.
        return "DELETE FROM `RoadLinningCategory` WHERE `RoadliningItemCategoryPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoadLinningCategory value) {
        stmt.bindLong(1, value.RoadliningItemCategoryPK);
      }
    };
    this.__updateAdapterOfRoadLinningCategory = new EntityDeletionOrUpdateAdapter<RoadLinningCategory>(__db) {
      @Override
      protected String createQuery() {
        // Setting the key to its own value leaves it unchanged; OR FAIL throws on a constraint
        // violation.
        return "UPDATE OR FAIL `RoadLinningCategory` SET `RoadliningItemCategoryPK` = ?,`Category` = ? WHERE `RoadliningItemCategoryPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoadLinningCategory value) {
        stmt.bindLong(1, value.RoadliningItemCategoryPK);
        if (value.Category == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Category);
        }
        // Third argument is the WHERE key, equal to argument 1.
        stmt.bindLong(3, value.RoadliningItemCategoryPK);
      }
    };
  }

  @Override
  public Long insert(RoadLinningCategory order) {
    // Throws if a suspending transaction is active on the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields -1 for a skipped duplicate key, which is the signal insertOrUpdate uses to fall
      // back to update.
      Long _result = __insertionAdapterOfRoadLinningCategory.insertAndReturnId(order);
      // Skipping this mark, for example when the adapter throws, makes endTransaction undo the
      // insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RoadLinningCategory order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRoadLinningCategory.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(RoadLinningCategory order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoadLinningCategory.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<RoadLinningCategory> objList) {
    // A throw from any row's insert or update skips the success mark, so the rows already written
    // in this call are rolled back too.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RoadLinningCategory get(int id) {
    final String _sql = "SELECT * FROM RoadLinningCategory WHERE RoadliningItemCategoryPK = ?";
    // A pooled statement with one argument slot, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoadliningItemCategoryPK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemCategoryPK");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final RoadLinningCategory _result;
      // Only the first row is used; an unknown key returns null.
      if(_cursor.moveToFirst()) {
        _result = new RoadLinningCategory();
        _result.RoadliningItemCategoryPK = _cursor.getInt(_cursorIndexOfRoadliningItemCategoryPK);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _result.Category = null;
        } else {
          _result.Category = _cursor.getString(_cursorIndexOfCategory);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public List<RoadLinningCategory> getAll() {
    final String _sql = "SELECT * FROM RoadLinningCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoadliningItemCategoryPK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemCategoryPK");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      // Sized by the row count; no rows gives an empty list.
      final List<RoadLinningCategory> _result = new ArrayList<RoadLinningCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoadLinningCategory _item;
        _item = new RoadLinningCategory();
        _item.RoadliningItemCategoryPK = _cursor.getInt(_cursorIndexOfRoadliningItemCategoryPK);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.Category = null;
        } else {
          _item.Category = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converters, since both fields are plain int and string values.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
