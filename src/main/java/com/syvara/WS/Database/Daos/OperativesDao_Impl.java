/*
 * Stores, changes and reads operative rows in a SQLite table through Room, turning each
 * OperativeModel into statement parameters and each cursor row back into a model. Writes run
 * through three prepared adapters built once in the constructor, each inside its own transaction.
 * The batch upsert wraps the base-class loop in one outer transaction so its nested writes commit
 * together. Reads bind arguments to a pooled query, copy every row into a new model and always
 * close the cursor and release the query, even when reading throws.
 */
package com.syvara.WS.Database.Daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvara.WS.Pojos.OperativeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OperativesDao_Impl extends OperativesDao {
  // Shared by every method for transactions and queries; the adapters are tied to it as well.
  private final RoomDatabase __db;

  // Runs INSERT OR IGNORE, so an existing key gives no error and the insert reports -1, which the
  // inherited upsert uses to switch to update.
  private final EntityInsertionAdapter<OperativeModel> __insertionAdapterOfOperativeModel;

  // Deletes matching on the primary key alone; the other fields of the model are not read.
  private final EntityDeletionOrUpdateAdapter<OperativeModel> __deletionAdapterOfOperativeModel;

  // Rewrites every column of the row whose key equals the model's key.
  private final EntityDeletionOrUpdateAdapter<OperativeModel> __updateAdapterOfOperativeModel;

  // The adapters only keep their SQL and binders here; statements are prepared when first used.
  public OperativesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOperativeModel = new EntityInsertionAdapter<OperativeModel>(__db) {
      @Override
      protected String createQuery() {
        // Parameter order must match the five bind calls below, indices 1 to 5, one per column
        // listed.
        return "INSERT OR IGNORE INTO `OperativeModel` (`OperativePK`,`Forename`,`Surname`,`MobileUserFK`,`BonusRate`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OperativeModel value) {
        stmt.bindLong(1, value.getOperativePK());
        // Null names are written as SQL NULL because bindString cannot take null.
        if (value.getForename() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getForename());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurname());
        }
        stmt.bindLong(4, value.getMobileUserFK());
        stmt.bindDouble(5, value.getBonusRate());
      }
    };
    this.__deletionAdapterOfOperativeModel = new EntityDeletionOrUpdateAdapter<OperativeModel>(__db) {
      @Override
      protected String createQuery() {
        // A model whose key matches no row deletes nothing and raises no error.
        return "DELETE FROM `OperativeModel` WHERE `OperativePK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OperativeModel value) {
        stmt.bindLong(1, value.getOperativePK());
      }
    };
    this.__updateAdapterOfOperativeModel = new EntityDeletionOrUpdateAdapter<OperativeModel>(__db) {
      @Override
      protected String createQuery() {
        // The key is set to itself: parameter 1 and parameter 6 both get the model's key, so the
        // row keeps its key and only the other columns change.
        return "UPDATE OR FAIL `OperativeModel` SET `OperativePK` = ?,`Forename` = ?,`Surname` = ?,`MobileUserFK` = ?,`BonusRate` = ? WHERE `OperativePK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OperativeModel value) {
        stmt.bindLong(1, value.getOperativePK());
        if (value.getForename() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getForename());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurname());
        }
        stmt.bindLong(4, value.getMobileUserFK());
        stmt.bindDouble(5, value.getBonusRate());
        stmt.bindLong(6, value.getOperativePK());
      }
    };
  }

  @Override
  public Long insert(final OperativeModel operative) {
    // Each write opens its own transaction and marks it successful only after the adapter returns;
    // if the adapter throws, endTransaction in finally rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the key already exists and the insert is ignored.
      final Long _result = __insertionAdapterOfOperativeModel.insertAndReturnId(operative);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OperativeModel operative) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any row count from the delete is not passed back to the caller.
      __deletionAdapterOfOperativeModel.handle(operative);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OperativeModel operative) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // UPDATE OR FAIL stops with an error on a constraint clash, so an exception leaves
      // setTransactionSuccessful uncalled and the change is rolled back.
      __updateAdapterOfOperativeModel.handle(operative);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<OperativeModel> operatives) {
    // The outer transaction makes the insert and update calls of the loop nest inside it, so the
    // whole list is committed at once, and a failure on any element rolls back all earlier
    // elements in the same call.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(operatives);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public OperativeModel get(final int operativePK) {
    final String _sql = "SELECT * FROM OperativeModel WHERE OperativePK = ?";
    // The query comes from a shared pool sized for one argument and must be released after use,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, operativePK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once before reading; a missing column throws here
      // instead of returning bad data.
      final int _cursorIndexOfOperativePK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativePK");
      final int _cursorIndexOfForename = CursorUtil.getColumnIndexOrThrow(_cursor, "Forename");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "Surname");
      final int _cursorIndexOfMobileUserFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MobileUserFK");
      final int _cursorIndexOfBonusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "BonusRate");
      final OperativeModel _result;
      // Only the first row is read; with no matching key the method returns null rather than an
      // empty model.
      if(_cursor.moveToFirst()) {
        _result = new OperativeModel();
        _result.setOperativePK(_cursor.getInt(_cursorIndexOfOperativePK));
        final String _tmpForename;
        if (_cursor.isNull(_cursorIndexOfForename)) {
          _tmpForename = null;
        } else {
          _tmpForename = _cursor.getString(_cursorIndexOfForename);
        }
        _result.setForename(_tmpForename);
        final String _tmpSurname;
        if (_cursor.isNull(_cursorIndexOfSurname)) {
          _tmpSurname = null;
        } else {
          _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
        }
        _result.setSurname(_tmpSurname);
        _result.setMobileUserFK(_cursor.getInt(_cursorIndexOfMobileUserFK));
        _result.setBonusRate(_cursor.getDouble(_cursorIndexOfBonusRate));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees the database resources even if
      // reading a column threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OperativeModel> getAll() {
    final String _sql = "SELECT * FROM OperativeModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOperativePK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativePK");
      final int _cursorIndexOfForename = CursorUtil.getColumnIndexOrThrow(_cursor, "Forename");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "Surname");
      final int _cursorIndexOfMobileUserFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MobileUserFK");
      final int _cursorIndexOfBonusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "BonusRate");
      // The cursor count presizes the list; an empty table gives an empty list, never null.
      final List<OperativeModel> _result = new ArrayList<OperativeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OperativeModel _item;
        _item = new OperativeModel();
        _item.setOperativePK(_cursor.getInt(_cursorIndexOfOperativePK));
        final String _tmpForename;
        if (_cursor.isNull(_cursorIndexOfForename)) {
          _tmpForename = null;
        } else {
          _tmpForename = _cursor.getString(_cursorIndexOfForename);
        }
        _item.setForename(_tmpForename);
        final String _tmpSurname;
        if (_cursor.isNull(_cursorIndexOfSurname)) {
          _tmpSurname = null;
        } else {
          _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
        }
        _item.setSurname(_tmpSurname);
        _item.setMobileUserFK(_cursor.getInt(_cursorIndexOfMobileUserFK));
        _item.setBonusRate(_cursor.getDouble(_cursorIndexOfBonusRate));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OperativeModel> getAll(final String filter) {
    // The same filter fills both placeholders, so a row matches when either name contains it:
    // filter "an" becomes the pattern '%an%' for Forename and for Surname. A null filter makes
    // both patterns NULL, since || with NULL gives NULL, so no row matches.
    final String _sql = "SELECT * FROM OperativeModel WHERE (Forename like '%' || ? || '%' OR Surname like '%' || ? || '%') ORDER BY Forename, Surname";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Argument 1 is the Forename pattern and argument 2 the Surname pattern; both get the same
    // value.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOperativePK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativePK");
      final int _cursorIndexOfForename = CursorUtil.getColumnIndexOrThrow(_cursor, "Forename");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "Surname");
      final int _cursorIndexOfMobileUserFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MobileUserFK");
      final int _cursorIndexOfBonusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "BonusRate");
      final List<OperativeModel> _result = new ArrayList<OperativeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OperativeModel _item;
        _item = new OperativeModel();
        _item.setOperativePK(_cursor.getInt(_cursorIndexOfOperativePK));
        final String _tmpForename;
        if (_cursor.isNull(_cursorIndexOfForename)) {
          _tmpForename = null;
        } else {
          _tmpForename = _cursor.getString(_cursorIndexOfForename);
        }
        _item.setForename(_tmpForename);
        final String _tmpSurname;
        if (_cursor.isNull(_cursorIndexOfSurname)) {
          _tmpSurname = null;
        } else {
          _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
        }
        _item.setSurname(_tmpSurname);
        _item.setMobileUserFK(_cursor.getInt(_cursorIndexOfMobileUserFK));
        _item.setBonusRate(_cursor.getDouble(_cursorIndexOfBonusRate));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OperativeModel> getAll(final String filter, final List<Integer> idsExcluded) {
    // The SQL is built per call because the NOT IN list needs one placeholder for each excluded
    // id.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM OperativeModel WHERE (Forename like '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR Surname like '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%') ");
    _stringBuilder.append(" AND OperativePK NOT IN (");
    // A null list still gets one placeholder, bound to NULL below; NOT IN against a list holding
    // NULL is never true in SQL, so a null list returns no rows.
    final int _inputSize = idsExcluded == null ? 1 : idsExcluded.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY Forename, Surname");
    final String _sql = _stringBuilder.toString();
    // The two filter arguments come first, then the ids: with idsExcluded [4, 9] the SQL ends in
    // NOT IN (?,?), the count is 4 and the ids fill indices 3 and 4.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // Id binding starts at 3 because indices 1 and 2 already hold the filter.
    _argIndex = 3;
    if (idsExcluded == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Each id takes the next index in list order; a null element is bound as NULL.
      for (Integer _item : idsExcluded) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOperativePK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativePK");
      final int _cursorIndexOfForename = CursorUtil.getColumnIndexOrThrow(_cursor, "Forename");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "Surname");
      final int _cursorIndexOfMobileUserFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MobileUserFK");
      final int _cursorIndexOfBonusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "BonusRate");
      final List<OperativeModel> _result = new ArrayList<OperativeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OperativeModel _item_1;
        _item_1 = new OperativeModel();
        _item_1.setOperativePK(_cursor.getInt(_cursorIndexOfOperativePK));
        final String _tmpForename;
        if (_cursor.isNull(_cursorIndexOfForename)) {
          _tmpForename = null;
        } else {
          _tmpForename = _cursor.getString(_cursorIndexOfForename);
        }
        _item_1.setForename(_tmpForename);
        final String _tmpSurname;
        if (_cursor.isNull(_cursorIndexOfSurname)) {
          _tmpSurname = null;
        } else {
          _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
        }
        _item_1.setSurname(_tmpSurname);
        _item_1.setMobileUserFK(_cursor.getInt(_cursorIndexOfMobileUserFK));
        _item_1.setBonusRate(_cursor.getDouble(_cursorIndexOfBonusRate));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column is an integer, real or text value.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
