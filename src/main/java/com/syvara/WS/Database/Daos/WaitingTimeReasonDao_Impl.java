/*
 * Implements WaitingTimeReasonDao on a Room database for the WaitingTimeReasonModel table. The
 * constructor builds three adapters, for insert-or-ignore, delete by key and update-or-fail. Each
 * single-row write runs its adapter inside its own transaction, and getAll copies every cursor row
 * into a new model. insertOrUpdate wraps the inherited loop in an outer transaction, so the
 * per-model insert and update calls open nested transactions that commit or roll back with it.
 * IsPhotoRequired is stored as 1 or 0 and read back as true for any nonzero value.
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

import com.syvara.WS.Pojos.WaitingTimeReasonModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WaitingTimeReasonDao_Impl extends WaitingTimeReasonDao {
  // The database that all three adapters and the getAll query run against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WaitingTimeReasonModel> __insertionAdapterOfWaitingTimeReasonModel;

  private final EntityDeletionOrUpdateAdapter<WaitingTimeReasonModel> __deletionAdapterOfWaitingTimeReasonModel;

  private final EntityDeletionOrUpdateAdapter<WaitingTimeReasonModel> __updateAdapterOfWaitingTimeReasonModel;

  public WaitingTimeReasonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWaitingTimeReasonModel = new EntityInsertionAdapter<WaitingTimeReasonModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `WaitingTimeReasonModel` (`WaitingTimeReasonPK`,`WaitingTimeReasonName`,`IsPhotoRequired`) VALUES (?,?,?)";
      }

      // Indexes 1 to 3 follow the column order in createQuery; a null name is bound with bindNull
      // because bindString takes only non-null values.
      @Override
      protected void bind(SupportSQLiteStatement stmt, WaitingTimeReasonModel value) {
        stmt.bindLong(1, value.getWaitingTimeReasonPK());
        if (value.getWaitingTimeReasonName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWaitingTimeReasonName());
        }
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false; getAll turns it back into a boolean
        // with != 0.
        _tmp = value.getIsPhotoRequired() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__deletionAdapterOfWaitingTimeReasonModel = new EntityDeletionOrUpdateAdapter<WaitingTimeReasonModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `WaitingTimeReasonModel` WHERE `WaitingTimeReasonPK` = ?";
      }

      // Only the key is bound, so the model's other fields don't affect which row is removed.
      @Override
      protected void bind(SupportSQLiteStatement stmt, WaitingTimeReasonModel value) {
        stmt.bindLong(1, value.getWaitingTimeReasonPK());
      }
    };
    this.__updateAdapterOfWaitingTimeReasonModel = new EntityDeletionOrUpdateAdapter<WaitingTimeReasonModel>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR FAIL `WaitingTimeReasonModel` SET `WaitingTimeReasonPK` = ?,`WaitingTimeReasonName` = ?,`IsPhotoRequired` = ? WHERE `WaitingTimeReasonPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WaitingTimeReasonModel value) {
        stmt.bindLong(1, value.getWaitingTimeReasonPK());
        if (value.getWaitingTimeReasonName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWaitingTimeReasonName());
        }
        final int _tmp;
        _tmp = value.getIsPhotoRequired() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // The key is bound at index 1 for SET and again at index 4 for WHERE with the same value,
        // so the row keeps its key: a model with key 5 rewrites the row whose key is 5.
        stmt.bindLong(4, value.getWaitingTimeReasonPK());
      }
    };
  }

  // Returns the new rowid, or -1 when the key already exists and the row is skipped. The inherited
  // insertOrUpdate relies on that -1 to decide when to call update.
  @Override
  public Long insert(final WaitingTimeReasonModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfWaitingTimeReasonModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WaitingTimeReasonModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWaitingTimeReasonModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updating a key with no matching row writes nothing and does not throw; a constraint failure
  // throws and the transaction rolls back.
  @Override
  public void update(final WaitingTimeReasonModel menuItemModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWaitingTimeReasonModel.handle(menuItemModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The inner insert and update calls open nested transactions inside this one. If any of them
  // throws, the exception skips setTransactionSuccessful here, so endTransaction rolls back the
  // whole batch, including models that had already been written.
  @Override
  public void insertOrUpdate(final List<WaitingTimeReasonModel> models) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row, or an empty list for an empty table, never null.
  @Override
  public List<WaitingTimeReasonModel> getAll() {
    final String _sql = "SELECT * FROM WaitingTimeReasonModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query, so the column order of SELECT *
      // doesn't matter; a missing column throws before any row is read.
      final int _cursorIndexOfWaitingTimeReasonPK = CursorUtil.getColumnIndexOrThrow(_cursor, "WaitingTimeReasonPK");
      final int _cursorIndexOfWaitingTimeReasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "WaitingTimeReasonName");
      final int _cursorIndexOfIsPhotoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPhotoRequired");
      final List<WaitingTimeReasonModel> _result = new ArrayList<WaitingTimeReasonModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WaitingTimeReasonModel _item;
        _item = new WaitingTimeReasonModel();
        final int _tmpWaitingTimeReasonPK;
        _tmpWaitingTimeReasonPK = _cursor.getInt(_cursorIndexOfWaitingTimeReasonPK);
        _item.setWaitingTimeReasonPK(_tmpWaitingTimeReasonPK);
        final String _tmpWaitingTimeReasonName;
        // A NULL name is kept as null rather than turned into an empty string.
        if (_cursor.isNull(_cursorIndexOfWaitingTimeReasonName)) {
          _tmpWaitingTimeReasonName = null;
        } else {
          _tmpWaitingTimeReasonName = _cursor.getString(_cursorIndexOfWaitingTimeReasonName);
        }
        _item.setWaitingTimeReasonName(_tmpWaitingTimeReasonName);
        final boolean _tmpIsPhotoRequired;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPhotoRequired);
        _tmpIsPhotoRequired = _tmp != 0;
        _item.setIsPhotoRequired(_tmpIsPhotoRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws. It closes the cursor and returns the pooled query
      // object for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column binds directly as an integer or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
