/*
 * Runs the Lookup table operations declared in LookupDao against a RoomDatabase. Two insertion
 * adapters differ only in how they handle a conflict: OR IGNORE for insert and OR REPLACE for
 * insertReplacing. A shared delete statement is prepared once and reused. Every bind turns a
 * LookupType into a code through Converters, and every read turns the code back. insertOrUpdate
 * runs the inherited loop inside one transaction, and the per-row insertReplacing transactions
 * nest inside it.
 */
package com.syvara.WS.Database.Daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvara.WS.Database.Converters;
import com.syvara.WS.Enums.LookupType;
import com.syvara.WS.Pojos.Lookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LookupDao_Impl extends LookupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Lookup> __insertionAdapterOfLookup;

  // The OR REPLACE twin of the first adapter: a row that clashes on a uniqueness constraint is
  // deleted, and the new row is written in its place.
  private final EntityInsertionAdapter<Lookup> __insertionAdapterOfLookup_1;

  // Prepared once; acquire and release let each delete call reuse the same statement.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public LookupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLookup = new EntityInsertionAdapter<Lookup>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) writes NULL in place of an id of 0, so a Lookup whose id was never set does
        // not go in with id 0.
        return "INSERT OR IGNORE INTO `Lookup` (`id`,`PK`,`Name`,`lookupType`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Lookup value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPK());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // The type is stored as the code from Converters.toLookup, and reads map it back with
        // Converters.fromLookupType.
        stmt.bindLong(4, Converters.toLookup(value.getLookupType()));
      }
    };
    this.__insertionAdapterOfLookup_1 = new EntityInsertionAdapter<Lookup>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Lookup` (`id`,`PK`,`Name`,`lookupType`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Lookup value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPK());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, Converters.toLookup(value.getLookupType()));
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Lookup WHERE lookupType = ?";
        return _query;
      }
    };
  }

  // Adds the lookup unless it clashes with an existing row; on a clash nothing changes and no
  // error is raised.
  @Override
  public void insert(final Lookup lookup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLookup.insert(lookup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void insertReplacing(final Lookup lookup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLookup_1.insert(lookup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // If any row fails, endTransaction runs without success and the whole list is rolled back, but
  // the setLookupType calls already made on the objects stay.
  @Override
  public void insertOrUpdate(final List<Lookup> lookups, final LookupType type) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(lookups, type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row of the given type in one statement; other types are untouched, and no
  // matching rows is not an error.
  @Override
  public void delete(final LookupType type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, Converters.toLookup(type));
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in the outer finally hands the shared statement back even when the transaction
      // throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Filters on both lookupType and PK, so the same PK value can select different rows under
  // different types; returns null when nothing matches.
  @Override
  public Lookup get(final int id, final LookupType type) {
    final String _sql = "SELECT * FROM Lookup WHERE lookupType = ? AND PK =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, Converters.toLookup(type));
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PK");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfLookupType = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupType");
      final Lookup _result;
      if(_cursor.moveToFirst()) {
        _result = new Lookup();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpPK;
        _tmpPK = _cursor.getInt(_cursorIndexOfPK);
        _result.setPK(_tmpPK);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final LookupType _tmpLookupType;
        _tmpLookupType = Converters.fromLookupType(_cursor.getInt(_cursorIndexOfLookupType));
        _result.setLookupType(_tmpLookupType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all lookups of one type with no declared order, or an empty list.
  @Override
  public List<Lookup> getAll(final LookupType type) {
    final String _sql = "SELECT * FROM Lookup WHERE lookupType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, Converters.toLookup(type));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPK = CursorUtil.getColumnIndexOrThrow(_cursor, "PK");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfLookupType = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupType");
      final List<Lookup> _result = new ArrayList<Lookup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Lookup _item;
        _item = new Lookup();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpPK;
        _tmpPK = _cursor.getInt(_cursorIndexOfPK);
        _item.setPK(_tmpPK);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final LookupType _tmpLookupType;
        _tmpLookupType = Converters.fromLookupType(_cursor.getInt(_cursorIndexOfLookupType));
        _item.setLookupType(_tmpLookupType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
