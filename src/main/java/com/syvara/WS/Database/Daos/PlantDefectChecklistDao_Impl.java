/*
 * Implements the plant defect checklist DAO on a Room database. Three statement adapters built in
 * the constructor turn a PlantDefectChecklistModel into bound INSERT, DELETE and UPDATE
 * statements, and the query methods map cursor rows back into models column by column. Every write
 * runs inside its own begin, setTransactionSuccessful and end block, so an exception before
 * setTransactionSuccessful rolls the change back. The list-level insertOrUpdate, getAllNames and
 * getAllDescriptions add only that transaction and leave their logic to the parent class. All
 * methods work against the one RoomDatabase held in __db.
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

import com.syvara.WS.Pojos.PlantDefectChecklistModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlantDefectChecklistDao_Impl extends PlantDefectChecklistDao {
  // Database that every adapter and query runs against; the three adapters are bound to it at
  // construction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlantDefectChecklistModel> __insertionAdapterOfPlantDefectChecklistModel;

  private final EntityDeletionOrUpdateAdapter<PlantDefectChecklistModel> __deletionAdapterOfPlantDefectChecklistModel;

  private final EntityDeletionOrUpdateAdapter<PlantDefectChecklistModel> __updateAdapterOfPlantDefectChecklistModel;

  public PlantDefectChecklistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlantDefectChecklistModel = new EntityInsertionAdapter<PlantDefectChecklistModel>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR IGNORE skips a row whose PlantDefectChecklistPK already exists instead of
        // raising an error, so insertAndReturnId yields -1 for it rather than a row id.
        return "INSERT OR IGNORE INTO `PlantDefectChecklistModel` (`PlantDefectChecklistPK`,`PlantFK`,`Defect`,`DefectDescription`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlantDefectChecklistModel value) {
        // Parameters 1 to 4 follow the column order of the INSERT; the two ints are bound as
        // longs, and a null Defect or DefectDescription is stored as SQL NULL rather than passed
        // to bindString.
        stmt.bindLong(1, value.getPlantDefectChecklistPK());
        stmt.bindLong(2, value.getPlantFK());
        if (value.getDefect() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDefect());
        }
        if (value.getDefectDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDefectDescription());
        }
      }
    };
    this.__deletionAdapterOfPlantDefectChecklistModel = new EntityDeletionOrUpdateAdapter<PlantDefectChecklistModel>(__db) {
      @Override
      protected String createQuery() {
        // Deletes by primary key only, so the other fields of the passed model need not match the
        // stored row.
        return "DELETE FROM `PlantDefectChecklistModel` WHERE `PlantDefectChecklistPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlantDefectChecklistModel value) {
        stmt.bindLong(1, value.getPlantDefectChecklistPK());
      }
    };
    this.__updateAdapterOfPlantDefectChecklistModel = new EntityDeletionOrUpdateAdapter<PlantDefectChecklistModel>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR FAIL stops with an error on a constraint violation; because update runs it
        // inside a transaction, the exception skips setTransactionSuccessful and the change is
        // rolled back.
        return "UPDATE OR FAIL `PlantDefectChecklistModel` SET `PlantDefectChecklistPK` = ?,`PlantFK` = ?,`Defect` = ?,`DefectDescription` = ? WHERE `PlantDefectChecklistPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlantDefectChecklistModel value) {
        stmt.bindLong(1, value.getPlantDefectChecklistPK());
        stmt.bindLong(2, value.getPlantFK());
        if (value.getDefect() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDefect());
        }
        if (value.getDefectDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDefectDescription());
        }
        // The primary key is bound twice, once in SET and again for WHERE, so the row matched is
        // the one with the model's own key and that key is rewritten to the same value; a model
        // with PK 12 and no stored row 12 updates nothing.
        stmt.bindLong(5, value.getPlantDefectChecklistPK());
      }
    };
  }

  @Override
  public Long insert(final PlantDefectChecklistModel drs) {
    // Refuses to run inside a suspending transaction, then wraps the insert in its own
    // transaction. The result is the new row id, or -1 when INSERT OR IGNORE skipped an existing
    // key, which lets callers fall back to update.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfPlantDefectChecklistModel.insertAndReturnId(drs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PlantDefectChecklistModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and runs the DELETE; the count of removed rows it returns is dropped,
      // so deleting a key that is not stored passes silently.
      __deletionAdapterOfPlantDefectChecklistModel.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PlantDefectChecklistModel drs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected row count is discarded, so updating a key that is not stored
      // changes nothing and reports nothing.
      __updateAdapterOfPlantDefectChecklistModel.handle(drs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<PlantDefectChecklistModel> drss) {
    // Wraps the parent's list logic in one transaction so the whole batch commits together or, on
    // an exception, is rolled back together.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(drss);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllNames() {
    // Runs the parent's query logic inside a transaction; the result is returned only after
    // setTransactionSuccessful, and endTransaction still runs if that logic throws.
    __db.beginTransaction();
    try {
      List<String> _result = super.getAllNames();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public HashMap<String, String> getAllDescriptions() {
    // Same transaction wrapping as getAllNames, here around the parent's map of descriptions.
    __db.beginTransaction();
    try {
      HashMap<String, String> _result = super.getAllDescriptions();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PlantDefectChecklistModel get(final int id) {
    final String _sql = "SELECT * FROM PlantDefectChecklistModel WHERE PlantDefectChecklistPK = ?";
    // acquire takes a pooled query object sized for one argument; the finally block must release
    // it and close the cursor so both are returned even when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as it is rather than a copied one, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfPlantDefectChecklistPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistPK");
      final int _cursorIndexOfPlantFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantFK");
      final int _cursorIndexOfDefect = CursorUtil.getColumnIndexOrThrow(_cursor, "Defect");
      final int _cursorIndexOfDefectDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DefectDescription");
      PlantDefectChecklistModel _result = null;
      // Only the first row is read; when no row matches, _result stays null, so callers get null
      // rather than an empty model.
      if(_cursor.moveToFirst()) {
        _result = new PlantDefectChecklistModel();
        final int _tmpPlantDefectChecklistPK;
        _tmpPlantDefectChecklistPK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistPK);
        _result.setPlantDefectChecklistPK(_tmpPlantDefectChecklistPK);
        final int _tmpPlantFK;
        _tmpPlantFK = _cursor.getInt(_cursorIndexOfPlantFK);
        _result.setPlantFK(_tmpPlantFK);
        final String _tmpDefect;
        // The text columns are checked with isNull so a stored NULL becomes a Java null rather
        // than going through getString.
        if (_cursor.isNull(_cursorIndexOfDefect)) {
          _tmpDefect = null;
        } else {
          _tmpDefect = _cursor.getString(_cursorIndexOfDefect);
        }
        _result.setDefect(_tmpDefect);
        final String _tmpDefectDescription;
        if (_cursor.isNull(_cursorIndexOfDefectDescription)) {
          _tmpDefectDescription = null;
        } else {
          _tmpDefectDescription = _cursor.getString(_cursorIndexOfDefectDescription);
        }
        _result.setDefectDescription(_tmpDefectDescription);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PlantDefectChecklistModel get(final String name) {
    // Looks a model up by its Defect text; when several rows share that text, only the first row
    // the cursor returns is used.
    final String _sql = "SELECT * FROM PlantDefectChecklistModel WHERE Defect = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL, but Defect = NULL is never true in SQL, so get(null) always
    // returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlantDefectChecklistPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistPK");
      final int _cursorIndexOfPlantFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantFK");
      final int _cursorIndexOfDefect = CursorUtil.getColumnIndexOrThrow(_cursor, "Defect");
      final int _cursorIndexOfDefectDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DefectDescription");
      PlantDefectChecklistModel _result = null;
      if(_cursor.moveToFirst()) {
        _result = new PlantDefectChecklistModel();
        final int _tmpPlantDefectChecklistPK;
        _tmpPlantDefectChecklistPK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistPK);
        _result.setPlantDefectChecklistPK(_tmpPlantDefectChecklistPK);
        final int _tmpPlantFK;
        _tmpPlantFK = _cursor.getInt(_cursorIndexOfPlantFK);
        _result.setPlantFK(_tmpPlantFK);
        final String _tmpDefect;
        if (_cursor.isNull(_cursorIndexOfDefect)) {
          _tmpDefect = null;
        } else {
          _tmpDefect = _cursor.getString(_cursorIndexOfDefect);
        }
        _result.setDefect(_tmpDefect);
        final String _tmpDefectDescription;
        if (_cursor.isNull(_cursorIndexOfDefectDescription)) {
          _tmpDefectDescription = null;
        } else {
          _tmpDefectDescription = _cursor.getString(_cursorIndexOfDefectDescription);
        }
        _result.setDefectDescription(_tmpDefectDescription);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlantDefectChecklistModel> getAll() {
    final String _sql = "SELECT * FROM PlantDefectChecklistModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlantDefectChecklistPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistPK");
      final int _cursorIndexOfPlantFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantFK");
      final int _cursorIndexOfDefect = CursorUtil.getColumnIndexOrThrow(_cursor, "Defect");
      final int _cursorIndexOfDefectDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DefectDescription");
      // The list is presized to the cursor's row count; an empty table yields an empty list, never
      // null.
      final List<PlantDefectChecklistModel> _result = new ArrayList<PlantDefectChecklistModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlantDefectChecklistModel _item;
        _item = new PlantDefectChecklistModel();
        final int _tmpPlantDefectChecklistPK;
        _tmpPlantDefectChecklistPK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistPK);
        _item.setPlantDefectChecklistPK(_tmpPlantDefectChecklistPK);
        final int _tmpPlantFK;
        _tmpPlantFK = _cursor.getInt(_cursorIndexOfPlantFK);
        _item.setPlantFK(_tmpPlantFK);
        final String _tmpDefect;
        if (_cursor.isNull(_cursorIndexOfDefect)) {
          _tmpDefect = null;
        } else {
          _tmpDefect = _cursor.getString(_cursorIndexOfDefect);
        }
        _item.setDefect(_tmpDefect);
        final String _tmpDefectDescription;
        if (_cursor.isNull(_cursorIndexOfDefectDescription)) {
          _tmpDefectDescription = null;
        } else {
          _tmpDefectDescription = _cursor.getString(_cursorIndexOfDefectDescription);
        }
        _item.setDefectDescription(_tmpDefectDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlantDefectChecklistModel> getAll(final int plantID) {
    // Same row mapping as getAll, limited to rows whose PlantFK equals plantID.
    final String _sql = "SELECT * FROM PlantDefectChecklistModel WHERE PlantFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, plantID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlantDefectChecklistPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistPK");
      final int _cursorIndexOfPlantFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantFK");
      final int _cursorIndexOfDefect = CursorUtil.getColumnIndexOrThrow(_cursor, "Defect");
      final int _cursorIndexOfDefectDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DefectDescription");
      final List<PlantDefectChecklistModel> _result = new ArrayList<PlantDefectChecklistModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlantDefectChecklistModel _item;
        _item = new PlantDefectChecklistModel();
        final int _tmpPlantDefectChecklistPK;
        _tmpPlantDefectChecklistPK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistPK);
        _item.setPlantDefectChecklistPK(_tmpPlantDefectChecklistPK);
        final int _tmpPlantFK;
        _tmpPlantFK = _cursor.getInt(_cursorIndexOfPlantFK);
        _item.setPlantFK(_tmpPlantFK);
        final String _tmpDefect;
        if (_cursor.isNull(_cursorIndexOfDefect)) {
          _tmpDefect = null;
        } else {
          _tmpDefect = _cursor.getString(_cursorIndexOfDefect);
        }
        _item.setDefect(_tmpDefect);
        final String _tmpDefectDescription;
        if (_cursor.isNull(_cursorIndexOfDefectDescription)) {
          _tmpDefectDescription = null;
        } else {
          _tmpDefectDescription = _cursor.getString(_cursorIndexOfDefectDescription);
        }
        _item.setDefectDescription(_tmpDefectDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because the four columns map directly to two ints and two
  // Strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
