/*
 * Implements the checklist reason DAO on a RoomDatabase with prepared SQL statements. The
 * constructor builds three statement adapters once: insert-or-ignore, delete by key and
 * update-or-fail. Each single write wraps one adapter call in its own transaction. insertOrUpdate
 * and getAllToString open an outer transaction and then call the abstract class, so the nested
 * insert, update and getAll calls join it and commit or roll back as one unit. The read methods
 * take a pooled RoomSQLiteQuery, map cursor columns by name onto new model objects, and always
 * close the cursor and release the statement.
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

import com.syvara.WS.Pojos.VehicleChecklistReasonFailedModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChecklistVehicleReasonFailDao_Impl extends ChecklistVehicleReasonFailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VehicleChecklistReasonFailedModel> __insertionAdapterOfVehicleChecklistReasonFailedModel;

  private final EntityDeletionOrUpdateAdapter<VehicleChecklistReasonFailedModel> __deletionAdapterOfVehicleChecklistReasonFailedModel;

  private final EntityDeletionOrUpdateAdapter<VehicleChecklistReasonFailedModel> __updateAdapterOfVehicleChecklistReasonFailedModel;

  // Each adapter pairs an SQL string with a bind method that fills its ? placeholders, numbered
  // from 1, from one model.
  public ChecklistVehicleReasonFailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleChecklistReasonFailedModel = new EntityInsertionAdapter<VehicleChecklistReasonFailedModel>(__db) {
      @Override
      protected String createQuery() {
        // On a conflict the table is left unchanged and insertAndReturnId yields -1, which is the
        // signal insertOrUpdate uses to fall back to update.
        return "INSERT OR IGNORE INTO `VehicleChecklistReasonFailedModel` (`VehicleChecklistReasonFailedPK`,`Reason`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleChecklistReasonFailedModel value) {
        stmt.bindLong(1, value.getVehicleChecklistReasonFailedPK());
        // A null reason is bound explicitly as SQL NULL rather than passed to bindString.
        if (value.getReason() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReason());
        }
      }
    };
    this.__deletionAdapterOfVehicleChecklistReasonFailedModel = new EntityDeletionOrUpdateAdapter<VehicleChecklistReasonFailedModel>(__db) {
      @Override
      protected String createQuery() {
        // Only the primary key is bound, so the model's reason has no effect on which row is
        // removed; if no row matches, nothing changes.
        return "DELETE FROM `VehicleChecklistReasonFailedModel` WHERE `VehicleChecklistReasonFailedPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleChecklistReasonFailedModel value) {
        stmt.bindLong(1, value.getVehicleChecklistReasonFailedPK());
      }
    };
    this.__updateAdapterOfVehicleChecklistReasonFailedModel = new EntityDeletionOrUpdateAdapter<VehicleChecklistReasonFailedModel>(__db) {
      @Override
      protected String createQuery() {
        // The key is bound twice: slot 1 rewrites it with the same value and slot 3 selects the
        // row. For example, PK 5 with reason "Brakes" runs SET PK=5, Reason='Brakes' WHERE PK=5.
        return "UPDATE OR FAIL `VehicleChecklistReasonFailedModel` SET `VehicleChecklistReasonFailedPK` = ?,`Reason` = ? WHERE `VehicleChecklistReasonFailedPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleChecklistReasonFailedModel value) {
        stmt.bindLong(1, value.getVehicleChecklistReasonFailedPK());
        if (value.getReason() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReason());
        }
        stmt.bindLong(3, value.getVehicleChecklistReasonFailedPK());
      }
    };
  }

  @Override
  public Long insert(VehicleChecklistReasonFailedModel toInsert) {
    // Room's check that this blocking call is not made while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the insert back.
      Long _result = __insertionAdapterOfVehicleChecklistReasonFailedModel.insertAndReturnId(toInsert);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(VehicleChecklistReasonFailedModel toDelete) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the bound DELETE; it returns a count of affected rows, which is discarded
      // here.
      __deletionAdapterOfVehicleChecklistReasonFailedModel.handle(toDelete);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(VehicleChecklistReasonFailedModel toUpdate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVehicleChecklistReasonFailedModel.handle(toUpdate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(List<VehicleChecklistReasonFailedModel> listToInsert) {
    // Because this outer transaction is open, a failing update after earlier successful inserts
    // rolls all of them back. An empty list just opens and commits an empty transaction.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(listToInsert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllToString() {
    // The transaction makes the getAll read and its mapping to strings a single unit of work.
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
  public List<VehicleChecklistReasonFailedModel> getAll() {
    final String _sql = "SELECT * FROM VehicleChecklistReasonFailedModel";
    // The second argument is the number of bind arguments, zero here. The pooled statement must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfVehicleChecklistReasonFailedPK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistReasonFailedPK");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "Reason");
      // The list is presized to the cursor's row count.
      final List<VehicleChecklistReasonFailedModel> _result = new ArrayList<VehicleChecklistReasonFailedModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleChecklistReasonFailedModel _item;
        _item = new VehicleChecklistReasonFailedModel();
        final int _tmpVehicleChecklistReasonFailedPK;
        // The key is read back as an int, although it is written with bindLong.
        _tmpVehicleChecklistReasonFailedPK = _cursor.getInt(_cursorIndexOfVehicleChecklistReasonFailedPK);
        _item.setVehicleChecklistReasonFailedPK(_tmpVehicleChecklistReasonFailedPK);
        final String _tmpReason;
        // The isNull check maps a NULL reason to a Java null before getString is called.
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

  @Override
  public VehicleChecklistReasonFailedModel get(int id) {
    final String _sql = "SELECT * FROM VehicleChecklistReasonFailedModel WHERE VehicleChecklistReasonFailedPK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehicleChecklistReasonFailedPK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistReasonFailedPK");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "Reason");
      final VehicleChecklistReasonFailedModel _result;
      // Only the first row is read; an empty result gives null rather than an exception.
      if(_cursor.moveToFirst()) {
        _result = new VehicleChecklistReasonFailedModel();
        final int _tmpVehicleChecklistReasonFailedPK;
        _tmpVehicleChecklistReasonFailedPK = _cursor.getInt(_cursorIndexOfVehicleChecklistReasonFailedPK);
        _result.setVehicleChecklistReasonFailedPK(_tmpVehicleChecklistReasonFailedPK);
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

  @Override
  public VehicleChecklistReasonFailedModel get(String reason) {
    final String _sql = "SELECT * FROM VehicleChecklistReasonFailedModel WHERE Reason = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null reason binds NULL, and "Reason = NULL" is never true in SQL, so get(null) finds no
    // row and returns null.
    if (reason == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reason);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehicleChecklistReasonFailedPK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleChecklistReasonFailedPK");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "Reason");
      final VehicleChecklistReasonFailedModel _result;
      if(_cursor.moveToFirst()) {
        _result = new VehicleChecklistReasonFailedModel();
        final int _tmpVehicleChecklistReasonFailedPK;
        _tmpVehicleChecklistReasonFailedPK = _cursor.getInt(_cursorIndexOfVehicleChecklistReasonFailedPK);
        _result.setVehicleChecklistReasonFailedPK(_tmpVehicleChecklistReasonFailedPK);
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

  // Returns an empty list because this DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
