/*
 * Maps PlantDefectChecklistDefectModel objects to and from rows of the
 * PlantDefectChecklistDefectModel SQLite table through Room. The constructor builds three entity
 * adapters and one shared delete statement, all tied to the same database. Each insert, update and
 * delete binds the model's six fields in column order inside its own transaction. Each lookup
 * binds its arguments to a pooled query, reads every column by name into a fresh model, and
 * releases the cursor and query in a finally block. A nullable column maps to a null Java value,
 * and Answer is stored as an integer 1 or 0.
 */
package com.syvara.WS.Database.Daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvara.WS.Database.Converters;
import com.syvara.WS.Pojos.PlantDefectChecklistDefectModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Implements the abstract DAO so that each of its abstract operations runs a fixed SQL statement
 * against the database given to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlantDefectChecklistDefectDao_Impl extends PlantDefectChecklistDefectDao {
  // The database that every statement, transaction and adapter in this class runs on; the adapters
  // receive it in the constructor so they can compile their statements against it.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR IGNORE: a row whose key or unique constraint clashes with an
  // existing row is skipped without an exception, and insertAndReturnId then reports -1 instead of
  // a row id.
  private final EntityInsertionAdapter<PlantDefectChecklistDefectModel> __insertionAdapterOfPlantDefectChecklistDefectModel;

  // Delete adapter that matches rows by primary key only, so every other field of the passed model
  // is ignored.
  private final EntityDeletionOrUpdateAdapter<PlantDefectChecklistDefectModel> __deletionAdapterOfPlantDefectChecklistDefectModel;

  // Update adapter using UPDATE OR FAIL: a constraint violation raises an exception from handle
  // rather than being skipped.
  private final EntityDeletionOrUpdateAdapter<PlantDefectChecklistDefectModel> __updateAdapterOfPlantDefectChecklistDefectModel;

  // Reusable compiled DELETE by raw key, handed out by acquire and given back by release on each
  // call to delete(int).
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PlantDefectChecklistDefectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlantDefectChecklistDefectModel = new EntityInsertionAdapter<PlantDefectChecklistDefectModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a bound key of 0 into NULL, which SQLite replaces with a fresh rowid
        // when the column is an INTEGER PRIMARY KEY; for example, a model with PK 0 gets a new key
        // while a model with PK 7 is inserted as key 7.
        return "INSERT OR IGNORE INTO `PlantDefectChecklistDefectModel` (`PlantDefectChecklistDefectPK`,`PlantDefectChecklistDefectGUID`,`PlantDefectChecklistCheckFK`,`PlantDefectChecklistFK`,`PlantDefectOther`,`Answer`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlantDefectChecklistDefectModel value) {
        // Parameter numbers follow the column list above: 1 key, 2 GUID text, 3 check FK, 4
        // checklist FK, 5 other text, 6 answer.
        stmt.bindLong(1, value.getPlantDefectChecklistDefectPK());
        // The GUID is bound as the text that Converters.fromGUID produces, and a null result is
        // stored as SQL NULL.
        final String _tmp = Converters.fromGUID(value.getPlantDefectChecklistDefectGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The check FK is a primitive int, so it is always bound as a number and this column is
        // never written as NULL here.
        stmt.bindLong(3, value.getPlantDefectChecklistCheckFK());
        // The checklist FK is nullable; a null is kept as SQL NULL, which is the value
        // getAllOtherReason filters on.
        if (value.getPlantDefectChecklistFK() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPlantDefectChecklistFK());
        }
        if (value.getPlantDefectOther() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlantDefectOther());
        }
        // Answer is three-valued: true is stored as 1, false as 0, and null as SQL NULL, so an
        // unanswered row stays distinct from a false one.
        final Integer _tmp_1;
        if (value.getAnswer() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getAnswer() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfPlantDefectChecklistDefectModel = new EntityDeletionOrUpdateAdapter<PlantDefectChecklistDefectModel>(__db) {
      @Override
      protected String createQuery() {
        // Matches on the key alone; if no row has that key, nothing is deleted and no error is
        // raised.
        return "DELETE FROM `PlantDefectChecklistDefectModel` WHERE `PlantDefectChecklistDefectPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlantDefectChecklistDefectModel value) {
        stmt.bindLong(1, value.getPlantDefectChecklistDefectPK());
      }
    };
    this.__updateAdapterOfPlantDefectChecklistDefectModel = new EntityDeletionOrUpdateAdapter<PlantDefectChecklistDefectModel>(__db) {
      @Override
      protected String createQuery() {
        // The key is both written and used in the WHERE clause with the same value, so an update
        // never moves a row to another key, and a model whose key has no row changes nothing.
        return "UPDATE OR FAIL `PlantDefectChecklistDefectModel` SET `PlantDefectChecklistDefectPK` = ?,`PlantDefectChecklistDefectGUID` = ?,`PlantDefectChecklistCheckFK` = ?,`PlantDefectChecklistFK` = ?,`PlantDefectOther` = ?,`Answer` = ? WHERE `PlantDefectChecklistDefectPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlantDefectChecklistDefectModel value) {
        // Parameters 1 to 6 use the same binding and null rules as the insert adapter, so insert
        // and update store a model identically.
        stmt.bindLong(1, value.getPlantDefectChecklistDefectPK());
        final String _tmp = Converters.fromGUID(value.getPlantDefectChecklistDefectGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getPlantDefectChecklistCheckFK());
        if (value.getPlantDefectChecklistFK() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPlantDefectChecklistFK());
        }
        if (value.getPlantDefectOther() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlantDefectOther());
        }
        final Integer _tmp_1;
        if (value.getAnswer() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getAnswer() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // Parameter 7 fills the WHERE clause; it is the same key as parameter 1.
        stmt.bindLong(7, value.getPlantDefectChecklistDefectPK());
      }
    };
    // Compiled once per DAO and reused, so repeated deletes by key don't prepare new SQL each
    // time.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PlantDefectChecklistDefectModel WHERE PlantDefectChecklistDefectPK = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final PlantDefectChecklistDefectModel drs) {
    // Room check that this blocking call is not made from inside a suspending (coroutine)
    // transaction, where it could not take part safely.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row because of a conflict.
      Long _result = __insertionAdapterOfPlantDefectChecklistDefectModel.insertAndReturnId(drs);
      // Marking success before endTransaction is what commits; if the insert throws, this line is
      // skipped and endTransaction in finally rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PlantDefectChecklistDefectModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the keyed DELETE for this one model; its affected-row count is discarded, so
      // the caller cannot tell whether a row matched.
      __deletionAdapterOfPlantDefectChecklistDefectModel.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PlantDefectChecklistDefectModel drs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure from UPDATE OR FAIL throws out of handle, which skips
      // setTransactionSuccessful, so endTransaction rolls the change back.
      __updateAdapterOfPlantDefectChecklistDefectModel.handle(drs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<PlantDefectChecklistDefectModel> drss) {
    // The parent class's insertOrUpdate runs inside this one transaction, so all writes it makes
    // for the list commit together or roll back together.
    __db.beginTransaction();
    try {
      // Each insert, update or delete the parent makes opens a transaction nested inside this one,
      // and nothing is committed until the outer transaction ends successfully.
      super.insertOrUpdate(drss);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int insertOrUpdate(final PlantDefectChecklistDefectModel drs) {
    __db.beginTransaction();
    try {
      // The parent's int result is returned unchanged; this override only adds the transaction
      // around it.
      int _result = super.insertOrUpdate(drs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts, and the outer
    // finally gives it back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows removed: 1 if a row had this key, 0 if none did.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement to the shared slot lets the next delete(int) reuse it instead of
      // compiling a new one.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public PlantDefectChecklistDefectModel get(final int checkID, final int defectCheckID) {
    // Both foreign keys must match; a row whose checklist FK is NULL can never satisfy the
    // equality, so rows recorded without a checklist link are never returned here.
    final String _sql = "SELECT * FROM PlantDefectChecklistDefectModel WHERE PlantDefectChecklistCheckFK = ? AND PlantDefectChecklistFK IS NOT NULL AND PlantDefectChecklistFK = ?";
    // Takes a pooled query with two argument slots, filled by the next bind calls in order:
    // checkID first, then defectCheckID.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, defectCheckID);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so the cursor
    // must be closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name and throw if a column is missing, so the mapping
      // does not depend on the column order that SELECT * returns.
      final int _cursorIndexOfPlantDefectChecklistDefectPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistDefectPK");
      final int _cursorIndexOfPlantDefectChecklistDefectGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistDefectGUID");
      final int _cursorIndexOfPlantDefectChecklistCheckFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistCheckFK");
      final int _cursorIndexOfPlantDefectChecklistFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistFK");
      final int _cursorIndexOfPlantDefectOther = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectOther");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "Answer");
      final PlantDefectChecklistDefectModel _result;
      // Only the first matching row is read; if several rows share both keys, the others are
      // ignored, and no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new PlantDefectChecklistDefectModel();
        final int _tmpPlantDefectChecklistDefectPK;
        // The key is read with getInt, so the model holds it as an int.
        _tmpPlantDefectChecklistDefectPK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistDefectPK);
        _result.setPlantDefectChecklistDefectPK(_tmpPlantDefectChecklistDefectPK);
        final UUID _tmpPlantDefectChecklistDefectGUID;
        final String _tmp;
        // A NULL GUID column reaches Converters.stringToGUID as null, and the model receives
        // whatever that converter returns for null.
        if (_cursor.isNull(_cursorIndexOfPlantDefectChecklistDefectGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlantDefectChecklistDefectGUID);
        }
        _tmpPlantDefectChecklistDefectGUID = Converters.stringToGUID(_tmp);
        _result.setPlantDefectChecklistDefectGUID(_tmpPlantDefectChecklistDefectGUID);
        final int _tmpPlantDefectChecklistCheckFK;
        _tmpPlantDefectChecklistCheckFK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistCheckFK);
        _result.setPlantDefectChecklistCheckFK(_tmpPlantDefectChecklistCheckFK);
        final Integer _tmpPlantDefectChecklistFK;
        // A NULL checklist FK becomes a null Integer rather than 0, keeping it distinct from a
        // real key of 0.
        if (_cursor.isNull(_cursorIndexOfPlantDefectChecklistFK)) {
          _tmpPlantDefectChecklistFK = null;
        } else {
          _tmpPlantDefectChecklistFK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistFK);
        }
        _result.setPlantDefectChecklistFK(_tmpPlantDefectChecklistFK);
        final String _tmpPlantDefectOther;
        if (_cursor.isNull(_cursorIndexOfPlantDefectOther)) {
          _tmpPlantDefectOther = null;
        } else {
          _tmpPlantDefectOther = _cursor.getString(_cursorIndexOfPlantDefectOther);
        }
        _result.setPlantDefectOther(_tmpPlantDefectOther);
        final Boolean _tmpAnswer;
        final Integer _tmp_1;
        // Answer is read back as three values: NULL gives null, 0 gives false, and any other
        // integer gives true, so a stored 2 would also read as true.
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAnswer);
        }
        if (_tmp_1 == null) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _tmp_1 != 0;
        }
        _result.setAnswer(_tmpAnswer);
      } else {
        // No matching row yields null rather than an empty model, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query back to the pool happen on every path,
      // including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PlantDefectChecklistDefectModel get(final int id) {
    // Lookup by primary key; at most one row can match, and a missing key returns null.
    final String _sql = "SELECT * FROM PlantDefectChecklistDefectModel WHERE PlantDefectChecklistDefectPK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlantDefectChecklistDefectPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistDefectPK");
      final int _cursorIndexOfPlantDefectChecklistDefectGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistDefectGUID");
      final int _cursorIndexOfPlantDefectChecklistCheckFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistCheckFK");
      final int _cursorIndexOfPlantDefectChecklistFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistFK");
      final int _cursorIndexOfPlantDefectOther = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectOther");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "Answer");
      final PlantDefectChecklistDefectModel _result;
      // The column mapping below is the same as in get(checkID, defectCheckID): nullable columns
      // become null and Answer becomes null, false or true.
      if(_cursor.moveToFirst()) {
        _result = new PlantDefectChecklistDefectModel();
        final int _tmpPlantDefectChecklistDefectPK;
        _tmpPlantDefectChecklistDefectPK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistDefectPK);
        _result.setPlantDefectChecklistDefectPK(_tmpPlantDefectChecklistDefectPK);
        final UUID _tmpPlantDefectChecklistDefectGUID;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlantDefectChecklistDefectGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlantDefectChecklistDefectGUID);
        }
        _tmpPlantDefectChecklistDefectGUID = Converters.stringToGUID(_tmp);
        _result.setPlantDefectChecklistDefectGUID(_tmpPlantDefectChecklistDefectGUID);
        final int _tmpPlantDefectChecklistCheckFK;
        _tmpPlantDefectChecklistCheckFK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistCheckFK);
        _result.setPlantDefectChecklistCheckFK(_tmpPlantDefectChecklistCheckFK);
        final Integer _tmpPlantDefectChecklistFK;
        if (_cursor.isNull(_cursorIndexOfPlantDefectChecklistFK)) {
          _tmpPlantDefectChecklistFK = null;
        } else {
          _tmpPlantDefectChecklistFK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistFK);
        }
        _result.setPlantDefectChecklistFK(_tmpPlantDefectChecklistFK);
        final String _tmpPlantDefectOther;
        if (_cursor.isNull(_cursorIndexOfPlantDefectOther)) {
          _tmpPlantDefectOther = null;
        } else {
          _tmpPlantDefectOther = _cursor.getString(_cursorIndexOfPlantDefectOther);
        }
        _result.setPlantDefectOther(_tmpPlantDefectOther);
        final Boolean _tmpAnswer;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAnswer);
        }
        if (_tmp_1 == null) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _tmp_1 != 0;
        }
        _result.setAnswer(_tmpAnswer);
      } else {
        // An unknown key leaves the cursor empty, so the method returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlantDefectChecklistDefectModel> getAll() {
    // Reads the whole table with no filter or ordering, so rows come back in whatever order SQLite
    // scans them.
    final String _sql = "SELECT * FROM PlantDefectChecklistDefectModel";
    // Zero argument slots, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlantDefectChecklistDefectPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistDefectPK");
      final int _cursorIndexOfPlantDefectChecklistDefectGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistDefectGUID");
      final int _cursorIndexOfPlantDefectChecklistCheckFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistCheckFK");
      final int _cursorIndexOfPlantDefectChecklistFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistFK");
      final int _cursorIndexOfPlantDefectOther = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectOther");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "Answer");
      // The list is sized to the row count up front; an empty table gives an empty list, never
      // null.
      final List<PlantDefectChecklistDefectModel> _result = new ArrayList<PlantDefectChecklistDefectModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and ends the loop
      // after the last row.
      while(_cursor.moveToNext()) {
        final PlantDefectChecklistDefectModel _item;
        _item = new PlantDefectChecklistDefectModel();
        final int _tmpPlantDefectChecklistDefectPK;
        _tmpPlantDefectChecklistDefectPK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistDefectPK);
        _item.setPlantDefectChecklistDefectPK(_tmpPlantDefectChecklistDefectPK);
        final UUID _tmpPlantDefectChecklistDefectGUID;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlantDefectChecklistDefectGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlantDefectChecklistDefectGUID);
        }
        _tmpPlantDefectChecklistDefectGUID = Converters.stringToGUID(_tmp);
        _item.setPlantDefectChecklistDefectGUID(_tmpPlantDefectChecklistDefectGUID);
        final int _tmpPlantDefectChecklistCheckFK;
        _tmpPlantDefectChecklistCheckFK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistCheckFK);
        _item.setPlantDefectChecklistCheckFK(_tmpPlantDefectChecklistCheckFK);
        final Integer _tmpPlantDefectChecklistFK;
        if (_cursor.isNull(_cursorIndexOfPlantDefectChecklistFK)) {
          _tmpPlantDefectChecklistFK = null;
        } else {
          _tmpPlantDefectChecklistFK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistFK);
        }
        _item.setPlantDefectChecklistFK(_tmpPlantDefectChecklistFK);
        final String _tmpPlantDefectOther;
        if (_cursor.isNull(_cursorIndexOfPlantDefectOther)) {
          _tmpPlantDefectOther = null;
        } else {
          _tmpPlantDefectOther = _cursor.getString(_cursorIndexOfPlantDefectOther);
        }
        _item.setPlantDefectOther(_tmpPlantDefectOther);
        final Boolean _tmpAnswer;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAnswer);
        }
        if (_tmp_1 == null) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _tmp_1 != 0;
        }
        _item.setAnswer(_tmpAnswer);
        // Each row becomes a new model instance, so changing one returned item does not affect any
        // other.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlantDefectChecklistDefectModel> getAll(final int checkID) {
    // All rows for one check, whether or not a checklist FK is set; this is the union of what
    // getAllOtherReason and the linked-row lookups return.
    final String _sql = "SELECT * FROM PlantDefectChecklistDefectModel WHERE PlantDefectChecklistCheckFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlantDefectChecklistDefectPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistDefectPK");
      final int _cursorIndexOfPlantDefectChecklistDefectGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistDefectGUID");
      final int _cursorIndexOfPlantDefectChecklistCheckFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistCheckFK");
      final int _cursorIndexOfPlantDefectChecklistFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistFK");
      final int _cursorIndexOfPlantDefectOther = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectOther");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "Answer");
      // No rows for the check gives an empty list, not null.
      final List<PlantDefectChecklistDefectModel> _result = new ArrayList<PlantDefectChecklistDefectModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlantDefectChecklistDefectModel _item;
        _item = new PlantDefectChecklistDefectModel();
        final int _tmpPlantDefectChecklistDefectPK;
        _tmpPlantDefectChecklistDefectPK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistDefectPK);
        _item.setPlantDefectChecklistDefectPK(_tmpPlantDefectChecklistDefectPK);
        final UUID _tmpPlantDefectChecklistDefectGUID;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlantDefectChecklistDefectGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlantDefectChecklistDefectGUID);
        }
        _tmpPlantDefectChecklistDefectGUID = Converters.stringToGUID(_tmp);
        _item.setPlantDefectChecklistDefectGUID(_tmpPlantDefectChecklistDefectGUID);
        final int _tmpPlantDefectChecklistCheckFK;
        _tmpPlantDefectChecklistCheckFK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistCheckFK);
        _item.setPlantDefectChecklistCheckFK(_tmpPlantDefectChecklistCheckFK);
        final Integer _tmpPlantDefectChecklistFK;
        if (_cursor.isNull(_cursorIndexOfPlantDefectChecklistFK)) {
          _tmpPlantDefectChecklistFK = null;
        } else {
          _tmpPlantDefectChecklistFK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistFK);
        }
        _item.setPlantDefectChecklistFK(_tmpPlantDefectChecklistFK);
        final String _tmpPlantDefectOther;
        if (_cursor.isNull(_cursorIndexOfPlantDefectOther)) {
          _tmpPlantDefectOther = null;
        } else {
          _tmpPlantDefectOther = _cursor.getString(_cursorIndexOfPlantDefectOther);
        }
        _item.setPlantDefectOther(_tmpPlantDefectOther);
        final Boolean _tmpAnswer;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAnswer);
        }
        if (_tmp_1 == null) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _tmp_1 != 0;
        }
        _item.setAnswer(_tmpAnswer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlantDefectChecklistDefectModel> getAllFail(final int checkID) {
    // Answer = 0 keeps only rows stored as false; rows with Answer NULL do not match because NULL
    // = 0 is not true in SQL, and rows stored as 1 are excluded.
    final String _sql = "SELECT * FROM PlantDefectChecklistDefectModel WHERE PlantDefectChecklistCheckFK = ? AND Answer = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlantDefectChecklistDefectPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistDefectPK");
      final int _cursorIndexOfPlantDefectChecklistDefectGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistDefectGUID");
      final int _cursorIndexOfPlantDefectChecklistCheckFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistCheckFK");
      final int _cursorIndexOfPlantDefectChecklistFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistFK");
      final int _cursorIndexOfPlantDefectOther = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectOther");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "Answer");
      // Same mapping as getAll, so every returned model has Answer set to false.
      final List<PlantDefectChecklistDefectModel> _result = new ArrayList<PlantDefectChecklistDefectModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlantDefectChecklistDefectModel _item;
        _item = new PlantDefectChecklistDefectModel();
        final int _tmpPlantDefectChecklistDefectPK;
        _tmpPlantDefectChecklistDefectPK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistDefectPK);
        _item.setPlantDefectChecklistDefectPK(_tmpPlantDefectChecklistDefectPK);
        final UUID _tmpPlantDefectChecklistDefectGUID;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlantDefectChecklistDefectGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlantDefectChecklistDefectGUID);
        }
        _tmpPlantDefectChecklistDefectGUID = Converters.stringToGUID(_tmp);
        _item.setPlantDefectChecklistDefectGUID(_tmpPlantDefectChecklistDefectGUID);
        final int _tmpPlantDefectChecklistCheckFK;
        _tmpPlantDefectChecklistCheckFK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistCheckFK);
        _item.setPlantDefectChecklistCheckFK(_tmpPlantDefectChecklistCheckFK);
        final Integer _tmpPlantDefectChecklistFK;
        if (_cursor.isNull(_cursorIndexOfPlantDefectChecklistFK)) {
          _tmpPlantDefectChecklistFK = null;
        } else {
          _tmpPlantDefectChecklistFK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistFK);
        }
        _item.setPlantDefectChecklistFK(_tmpPlantDefectChecklistFK);
        final String _tmpPlantDefectOther;
        if (_cursor.isNull(_cursorIndexOfPlantDefectOther)) {
          _tmpPlantDefectOther = null;
        } else {
          _tmpPlantDefectOther = _cursor.getString(_cursorIndexOfPlantDefectOther);
        }
        _item.setPlantDefectOther(_tmpPlantDefectOther);
        final Boolean _tmpAnswer;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAnswer);
        }
        if (_tmp_1 == null) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _tmp_1 != 0;
        }
        _item.setAnswer(_tmpAnswer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlantDefectChecklistDefectModel> getAllOtherReason(final int checkID) {
    // Selects the rows for a check that have no checklist FK, which are exactly the rows
    // get(checkID, defectCheckID) can never return.
    final String _sql = "SELECT * FROM PlantDefectChecklistDefectModel WHERE PlantDefectChecklistCheckFK = ? AND PlantDefectChecklistFK IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlantDefectChecklistDefectPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistDefectPK");
      final int _cursorIndexOfPlantDefectChecklistDefectGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistDefectGUID");
      final int _cursorIndexOfPlantDefectChecklistCheckFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistCheckFK");
      final int _cursorIndexOfPlantDefectChecklistFK = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectChecklistFK");
      final int _cursorIndexOfPlantDefectOther = CursorUtil.getColumnIndexOrThrow(_cursor, "PlantDefectOther");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "Answer");
      // A check with no such rows gives an empty list; every returned model has a null checklist
      // FK.
      final List<PlantDefectChecklistDefectModel> _result = new ArrayList<PlantDefectChecklistDefectModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlantDefectChecklistDefectModel _item;
        _item = new PlantDefectChecklistDefectModel();
        final int _tmpPlantDefectChecklistDefectPK;
        _tmpPlantDefectChecklistDefectPK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistDefectPK);
        _item.setPlantDefectChecklistDefectPK(_tmpPlantDefectChecklistDefectPK);
        final UUID _tmpPlantDefectChecklistDefectGUID;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlantDefectChecklistDefectGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlantDefectChecklistDefectGUID);
        }
        _tmpPlantDefectChecklistDefectGUID = Converters.stringToGUID(_tmp);
        _item.setPlantDefectChecklistDefectGUID(_tmpPlantDefectChecklistDefectGUID);
        final int _tmpPlantDefectChecklistCheckFK;
        _tmpPlantDefectChecklistCheckFK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistCheckFK);
        _item.setPlantDefectChecklistCheckFK(_tmpPlantDefectChecklistCheckFK);
        final Integer _tmpPlantDefectChecklistFK;
        if (_cursor.isNull(_cursorIndexOfPlantDefectChecklistFK)) {
          _tmpPlantDefectChecklistFK = null;
        } else {
          _tmpPlantDefectChecklistFK = _cursor.getInt(_cursorIndexOfPlantDefectChecklistFK);
        }
        _item.setPlantDefectChecklistFK(_tmpPlantDefectChecklistFK);
        final String _tmpPlantDefectOther;
        if (_cursor.isNull(_cursorIndexOfPlantDefectOther)) {
          _tmpPlantDefectOther = null;
        } else {
          _tmpPlantDefectOther = _cursor.getString(_cursorIndexOfPlantDefectOther);
        }
        _item.setPlantDefectOther(_tmpPlantDefectOther);
        final Boolean _tmpAnswer;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAnswer);
        }
        if (_tmp_1 == null) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _tmp_1 != 0;
        }
        _item.setAnswer(_tmpAnswer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converter instances supplied at runtime; the Converters
  // methods used above are called statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
