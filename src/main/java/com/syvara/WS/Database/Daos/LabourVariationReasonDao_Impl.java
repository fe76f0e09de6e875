/*
 * Runs the LabourVariationReasonModel table operations declared in LabourVariationReasonDao
 * against a RoomDatabase. The constructor builds the insert, delete and update adapters once, each
 * keyed on LabourVariationReasonPK, and each single-row write wraps one adapter call in its own
 * transaction. insertOrUpdate and getAllToString run the inherited logic inside an outer
 * transaction, so the insert, update and getAll calls they make nest inside it. The reads bind
 * their argument into an acquired query and copy each cursor row into a new
 * LabourVariationReasonModel.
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

import com.syvara.WS.Pojos.LabourVariationReasonModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LabourVariationReasonDao_Impl extends LabourVariationReasonDao {
  private final RoomDatabase __db;

  // With OR IGNORE, a clashing insert does nothing. insertAndReturnId reports that as -1, and the
  // inherited insertOrUpdate uses the -1 to choose an update.
  private final EntityInsertionAdapter<LabourVariationReasonModel> __insertionAdapterOfLabourVariationReasonModel;

  private final EntityDeletionOrUpdateAdapter<LabourVariationReasonModel> __deletionAdapterOfLabourVariationReasonModel;

  // On a constraint clash, OR FAIL stops this one statement with an error. The SET writes
  // LabourVariationReasonPK back to the value the WHERE matches on, so in effect only Reason
  // changes.
  private final EntityDeletionOrUpdateAdapter<LabourVariationReasonModel> __updateAdapterOfLabourVariationReasonModel;

  public LabourVariationReasonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLabourVariationReasonModel = new EntityInsertionAdapter<LabourVariationReasonModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `LabourVariationReasonModel` (`LabourVariationReasonPK`,`Reason`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LabourVariationReasonModel value) {
        stmt.bindLong(1, value.getLabourVariationReasonPK());
        // A null reason is bound as SQL NULL, because bindString does not accept null.
        if (value.getReason() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReason());
        }
      }
    };
    this.__deletionAdapterOfLabourVariationReasonModel = new EntityDeletionOrUpdateAdapter<LabourVariationReasonModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `LabourVariationReasonModel` WHERE `LabourVariationReasonPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LabourVariationReasonModel value) {
        stmt.bindLong(1, value.getLabourVariationReasonPK());
      }
    };
    this.__updateAdapterOfLabourVariationReasonModel = new EntityDeletionOrUpdateAdapter<LabourVariationReasonModel>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR FAIL `LabourVariationReasonModel` SET `LabourVariationReasonPK` = ?,`Reason` = ? WHERE `LabourVariationReasonPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LabourVariationReasonModel value) {
        stmt.bindLong(1, value.getLabourVariationReasonPK());
        if (value.getReason() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReason());
        }
        // Parameter 3 fills the WHERE clause, so the row updated is the one with the model's own
        // LabourVariationReasonPK; if no row has it, nothing is written and no error is raised.
        stmt.bindLong(3, value.getLabourVariationReasonPK());
      }
    };
  }

  // Returns the new row id, or -1 when the insert was ignored; the insertOrUpdate path depends on
  // that -1.
  @Override
  public Long insert(final LabourVariationReasonModel reason) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfLabourVariationReasonModel.insertAndReturnId(reason);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by LabourVariationReasonPK only, so a model with a matching key but a different Reason
  // still removes the row.
  @Override
  public void delete(final LabourVariationReasonModel reason) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLabourVariationReasonModel.handle(reason);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs in its own transaction, which nests inside the outer one when reached from
  // insertOrUpdate.
  @Override
  public void update(final LabourVariationReasonModel reason) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLabourVariationReasonModel.handle(reason);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The outer transaction makes the whole list all-or-nothing. If any insert or update throws,
  // endTransaction runs without setTransactionSuccessful, and every change made so far for the
  // list is rolled back.
  @Override
  public void insertOrUpdate(final List<LabourVariationReasonModel> reasons) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(reasons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the inherited mapping in a transaction so the getAll read inside it runs within one
  // transaction.
  @Override
  public List<String> getAllToString() {
    __db.beginTransaction();
    try {
      List<String> _result = super.getAllToString();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the reason with the given LabourVariationReasonPK, or null when there is none.
  @Override
  public LabourVariationReasonModel get(final int reasonId) {
    final String _sql = "SELECT * FROM LabourVariationReasonModel WHERE LabourVariationReasonPK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reasonId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLabourVariationReasonPK = CursorUtil.getColumnIndexOrThrow(_cursor, "LabourVariationReasonPK");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "Reason");
      final LabourVariationReasonModel _result;
      if(_cursor.moveToFirst()) {
        _result = new LabourVariationReasonModel();
        final int _tmpLabourVariationReasonPK;
        _tmpLabourVariationReasonPK = _cursor.getInt(_cursorIndexOfLabourVariationReasonPK);
        _result.setLabourVariationReasonPK(_tmpLabourVariationReasonPK);
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        _result.setReason(_tmpReason);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose Reason equals the text; if several rows hold the same text, the
  // query does not fix which one comes first.
  @Override
  public LabourVariationReasonModel get(final String reason) {
    final String _sql = "SELECT * FROM LabourVariationReasonModel WHERE Reason = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, but Reason = NULL is never true in SQL, so a null lookup
    // always returns null.
    if (reason == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reason);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLabourVariationReasonPK = CursorUtil.getColumnIndexOrThrow(_cursor, "LabourVariationReasonPK");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "Reason");
      final LabourVariationReasonModel _result;
      if(_cursor.moveToFirst()) {
        _result = new LabourVariationReasonModel();
        final int _tmpLabourVariationReasonPK;
        _tmpLabourVariationReasonPK = _cursor.getInt(_cursorIndexOfLabourVariationReasonPK);
        _result.setLabourVariationReasonPK(_tmpLabourVariationReasonPK);
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        _result.setReason(_tmpReason);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every reason with no declared order; an empty table gives an empty list.
  @Override
  public List<LabourVariationReasonModel> getAll() {
    final String _sql = "SELECT * FROM LabourVariationReasonModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLabourVariationReasonPK = CursorUtil.getColumnIndexOrThrow(_cursor, "LabourVariationReasonPK");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "Reason");
      final List<LabourVariationReasonModel> _result = new ArrayList<LabourVariationReasonModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LabourVariationReasonModel _item;
        _item = new LabourVariationReasonModel();
        final int _tmpLabourVariationReasonPK;
        _tmpLabourVariationReasonPK = _cursor.getInt(_cursorIndexOfLabourVariationReasonPK);
        _item.setLabourVariationReasonPK(_tmpLabourVariationReasonPK);
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        _item.setReason(_tmpReason);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because this class uses no converter instances.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
