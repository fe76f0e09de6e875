/*
 * Persists ErrorModel rows through Room. The constructor prepares insert, delete and update
 * adapters once, each write runs in its own transaction, and getAll reads the rows whose Sent flag
 * equals the argument. Description and Exception are bound as NULL when the model field is null,
 * CreatedDate passes through Converters as a long, and Sent is stored as 1 or 0. Reads undo the
 * same encoding field by field.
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

import com.syvara.WS.Database.Converters;
import com.syvara.WS.Pojos.ErrorModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ErrorDao_Impl extends ErrorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ErrorModel> __insertionAdapterOfErrorModel;

  private final EntityDeletionOrUpdateAdapter<ErrorModel> __deletionAdapterOfErrorModel;

  private final EntityDeletionOrUpdateAdapter<ErrorModel> __updateAdapterOfErrorModel;

  public ErrorDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfErrorModel = new EntityInsertionAdapter<ErrorModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif maps an id of 0 to NULL so SQLite picks the key for a new model, while OR IGNORE
        // skips a row whose id already exists.
        return "INSERT OR IGNORE INTO `ErrorModel` (`id`,`Description`,`Exception`,`CreatedDate`,`Sent`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ErrorModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getException() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getException());
        }
        final Long _tmp;
        // A null result from the converter is stored as SQL NULL.
        _tmp = Converters.dateToTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final int _tmp_1;
        // Sent is written as 1 or 0, which is the encoding getAll filters on.
        _tmp_1 = value.isSent() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__deletionAdapterOfErrorModel = new EntityDeletionOrUpdateAdapter<ErrorModel>(__db) {
      @Override
      protected String createQuery() {
        // Only the id is used to find the row; a missing id deletes nothing.
        return "DELETE FROM `ErrorModel` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ErrorModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfErrorModel = new EntityDeletionOrUpdateAdapter<ErrorModel>(__db) {
      @Override
      protected String createQuery() {
        // OR FAIL throws on a constraint violation, and update then rolls back because success is
        // never marked.
        return "UPDATE OR FAIL `ErrorModel` SET `id` = ?,`Description` = ?,`Exception` = ?,`CreatedDate` = ?,`Sent` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ErrorModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getException() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getException());
        }
        final Long _tmp;
        _tmp = Converters.dateToTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.isSent() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // Parameter 6 fills the WHERE clause with the model's current id, so the id column is
        // rewritten with its own value.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public Long insert(final ErrorModel errorModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row.
      final Long _result = __insertionAdapterOfErrorModel.insertAndReturnId(errorModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ErrorModel errorModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfErrorModel.handle(errorModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ErrorModel errorModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfErrorModel.handle(errorModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ErrorModel> getAll(final boolean sent) {
    final String _sql = "SELECT * FROM ErrorModel WHERE Sent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // true binds 1 and false binds 0, so a row holding some other nonzero value would match
    // neither filter even though it would read back as sent.
    _tmp = sent ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "Exception");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
      // Presized to the row count; no match gives an empty list, never null.
      final List<ErrorModel> _result = new ArrayList<ErrorModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ErrorModel _item;
        _item = new ErrorModel();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfException)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfException);
        }
        _item.setException(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final Date _tmp_4;
        _tmp_4 = Converters.fromTimestamp(_tmp_3);
        _item.setCreatedDate(_tmp_4);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSent);
        // Any nonzero stored value reads as sent.
        _tmp_5 = _tmp_6 != 0;
        _item.setSent(_tmp_5);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No converter instances need to be supplied; the Converters calls above are static.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
