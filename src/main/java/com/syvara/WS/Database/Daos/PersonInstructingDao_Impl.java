/*
 * Stores, changes and reads person-instructing rows in a SQLite table through Room, with a key
 * column and a name column. Writes go through three adapters built once in the constructor, each
 * in its own transaction. The batch upsert and the name list wrap the base-class methods in an
 * outer transaction so their nested calls share it. Reads bind arguments to a pooled query, map
 * rows to new models and always close the cursor and release the query.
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

import com.syvara.WS.Pojos.PersonInstructingModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonInstructingDao_Impl extends PersonInstructingDao {
  // Shared by all methods for transactions and queries, and by the three adapters.
  private final RoomDatabase __db;

  // Runs INSERT OR IGNORE, so an existing key makes the insert report -1 instead of throwing; the
  // inherited upsert relies on that.
  private final EntityInsertionAdapter<PersonInstructingModel> __insertionAdapterOfPersonInstructingModel;

  private final EntityDeletionOrUpdateAdapter<PersonInstructingModel> __deletionAdapterOfPersonInstructingModel;

  private final EntityDeletionOrUpdateAdapter<PersonInstructingModel> __updateAdapterOfPersonInstructingModel;

  public PersonInstructingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonInstructingModel = new EntityInsertionAdapter<PersonInstructingModel>(__db) {
      @Override
      protected String createQuery() {
        // Two parameters, key then name, matching the bind indices below.
        return "INSERT OR IGNORE INTO `PersonInstructingModel` (`PersonInstructingPK`,`PersonInstructingName`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PersonInstructingModel value) {
        stmt.bindLong(1, value.getPersonInstructingPK());
        // A null name is stored as SQL NULL, because bindString cannot take null.
        if (value.getPersonInstructingName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPersonInstructingName());
        }
      }
    };
    this.__deletionAdapterOfPersonInstructingModel = new EntityDeletionOrUpdateAdapter<PersonInstructingModel>(__db) {
      @Override
      protected String createQuery() {
        // Only the key is bound, so the name field of the model has no effect on what is deleted.
        return "DELETE FROM `PersonInstructingModel` WHERE `PersonInstructingPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PersonInstructingModel value) {
        stmt.bindLong(1, value.getPersonInstructingPK());
      }
    };
    this.__updateAdapterOfPersonInstructingModel = new EntityDeletionOrUpdateAdapter<PersonInstructingModel>(__db) {
      @Override
      protected String createQuery() {
        // The key is written back to itself: index 1 and index 3 both get the model's key, so only
        // the name changes.
        return "UPDATE OR FAIL `PersonInstructingModel` SET `PersonInstructingPK` = ?,`PersonInstructingName` = ? WHERE `PersonInstructingPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PersonInstructingModel value) {
        stmt.bindLong(1, value.getPersonInstructingPK());
        if (value.getPersonInstructingName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPersonInstructingName());
        }
        stmt.bindLong(3, value.getPersonInstructingPK());
      }
    };
  }

  @Override
  public Long insert(final PersonInstructingModel personInstructing) {
    // The write is committed only if the adapter returns; an exception skips
    // setTransactionSuccessful and endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the new row id, or -1 when a row with this key already exists.
      final Long _result = __insertionAdapterOfPersonInstructingModel.insertAndReturnId(personInstructing);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PersonInstructingModel personInstructing) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPersonInstructingModel.handle(personInstructing);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PersonInstructingModel personInstructing) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPersonInstructingModel.handle(personInstructing);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<PersonInstructingModel> personInstructings) {
    // Nested transactions opened by each insert and update join this one, so the list is committed
    // as a whole or rolled back as a whole.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(personInstructings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllToString() {
    // Runs the inherited name listing inside one transaction; its single getAll query is the only
    // database work inside it.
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
  public PersonInstructingModel get(final int personInstructingPK) {
    // Returns the first row with this key, or null when none exists.
    final String _sql = "SELECT * FROM PersonInstructingModel WHERE PersonInstructingPK =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, personInstructingPK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPersonInstructingPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PersonInstructingPK");
      final int _cursorIndexOfPersonInstructingName = CursorUtil.getColumnIndexOrThrow(_cursor, "PersonInstructingName");
      final PersonInstructingModel _result;
      if(_cursor.moveToFirst()) {
        _result = new PersonInstructingModel();
        _result.setPersonInstructingPK(_cursor.getInt(_cursorIndexOfPersonInstructingPK));
        final String _tmpPersonInstructingName;
        if (_cursor.isNull(_cursorIndexOfPersonInstructingName)) {
          _tmpPersonInstructingName = null;
        } else {
          _tmpPersonInstructingName = _cursor.getString(_cursorIndexOfPersonInstructingName);
        }
        _result.setPersonInstructingName(_tmpPersonInstructingName);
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
  public PersonInstructingModel get(final String name) {
    // Names are compared with =, so the match is exact; when several rows share a name only the
    // first returned is used. A null name binds NULL, and = NULL is never true, so null gives null
    // back.
    final String _sql = "SELECT * FROM PersonInstructingModel WHERE PersonInstructingName =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPersonInstructingPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PersonInstructingPK");
      final int _cursorIndexOfPersonInstructingName = CursorUtil.getColumnIndexOrThrow(_cursor, "PersonInstructingName");
      final PersonInstructingModel _result;
      // moveToFirst is false on an empty result, which is the only way the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new PersonInstructingModel();
        _result.setPersonInstructingPK(_cursor.getInt(_cursorIndexOfPersonInstructingPK));
        final String _tmpPersonInstructingName;
        if (_cursor.isNull(_cursorIndexOfPersonInstructingName)) {
          _tmpPersonInstructingName = null;
        } else {
          _tmpPersonInstructingName = _cursor.getString(_cursorIndexOfPersonInstructingName);
        }
        _result.setPersonInstructingName(_tmpPersonInstructingName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, so the pooled query is returned even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PersonInstructingModel> getAll() {
    final String _sql = "SELECT * FROM PersonInstructingModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPersonInstructingPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PersonInstructingPK");
      final int _cursorIndexOfPersonInstructingName = CursorUtil.getColumnIndexOrThrow(_cursor, "PersonInstructingName");
      // Presized from the cursor count; an empty table yields an empty list.
      final List<PersonInstructingModel> _result = new ArrayList<PersonInstructingModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PersonInstructingModel _item;
        _item = new PersonInstructingModel();
        _item.setPersonInstructingPK(_cursor.getInt(_cursorIndexOfPersonInstructingPK));
        final String _tmpPersonInstructingName;
        if (_cursor.isNull(_cursorIndexOfPersonInstructingName)) {
          _tmpPersonInstructingName = null;
        } else {
          _tmpPersonInstructingName = _cursor.getString(_cursorIndexOfPersonInstructingName);
        }
        _item.setPersonInstructingName(_tmpPersonInstructingName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because both columns are plain integer and text values.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
