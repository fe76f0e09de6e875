/*
 * Implements the incident DAO on a RoomDatabase, using reusable insert, delete and update
 * statement adapters plus cursor-mapping reads. Each single write runs in its own transaction.
 * insertOrUpdate and getAllToString wrap their inherited loops in one outer transaction, which the
 * nested calls join. Reads map the IncidentPK and Incendent columns by name into new IncidentModel
 * objects: getAll returns a list, and both get overloads return the first row or null.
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

import com.syvara.WS.Pojos.IncidentModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IncidentsDao_Impl extends IncidentsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IncidentModel> __insertionAdapterOfIncidentModel;

  private final EntityDeletionOrUpdateAdapter<IncidentModel> __deletionAdapterOfIncidentModel;

  private final EntityDeletionOrUpdateAdapter<IncidentModel> __updateAdapterOfIncidentModel;

  public IncidentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIncidentModel = new EntityInsertionAdapter<IncidentModel>(__db) {
      @Override
      protected String createQuery() {
        // Unlike the incident-report insert, the key is bound as given. A model with IncidentPK 0
        // is stored with key 0, and a second such model is ignored as a conflict.
        return "INSERT OR IGNORE INTO `IncidentModel` (`IncidentPK`,`Incendent`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, IncidentModel value) {
        // Bind indexes follow the column list: 1 is the key and 2 is Incendent, which is bound as
        // NULL when absent.
        stmt.bindLong(1, value.getIncidentPK());
        if (value.getIncendent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIncendent());
        }
      }
    };
    this.__deletionAdapterOfIncidentModel = new EntityDeletionOrUpdateAdapter<IncidentModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `IncidentModel` WHERE `IncidentPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, IncidentModel value) {
        stmt.bindLong(1, value.getIncidentPK());
      }
    };
    this.__updateAdapterOfIncidentModel = new EntityDeletionOrUpdateAdapter<IncidentModel>(__db) {
      @Override
      protected String createQuery() {
        // The key is bound at 1 and 3 from the same value, so it never changes. OR FAIL raises an
        // error on a constraint conflict.
        return "UPDATE OR FAIL `IncidentModel` SET `IncidentPK` = ?,`Incendent` = ? WHERE `IncidentPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, IncidentModel value) {
        stmt.bindLong(1, value.getIncidentPK());
        if (value.getIncendent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIncendent());
        }
        stmt.bindLong(3, value.getIncidentPK());
      }
    };
  }

  @Override
  public Long insert(final IncidentModel incidentsModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the new row id, or -1 when the key already exists; the inherited insertOrUpdate
      // checks for that value.
      final Long _result = __insertionAdapterOfIncidentModel.insertAndReturnId(incidentsModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final IncidentModel incidentsModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so a key with no row deletes nothing and raises no
      // error.
      __deletionAdapterOfIncidentModel.handle(incidentsModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final IncidentModel incidentModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIncidentModel.handle(incidentModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<IncidentModel> allIncidents) {
    // Outer transaction: the nested insert and update calls join it, and an exception anywhere in
    // the list rolls back every row written so far.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(allIncidents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllToString() {
    // The inherited loop's getAll query runs inside this transaction, which writes nothing and
    // ends as successful.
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
  public List<IncidentModel> getAll() {
    final String _sql = "SELECT * FROM IncidentModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name once; a missing column throws.
      final int _cursorIndexOfIncidentPK = CursorUtil.getColumnIndexOrThrow(_cursor, "IncidentPK");
      final int _cursorIndexOfIncendent = CursorUtil.getColumnIndexOrThrow(_cursor, "Incendent");
      final List<IncidentModel> _result = new ArrayList<IncidentModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IncidentModel _item;
        _item = new IncidentModel();
        final int _tmpIncidentPK;
        // IncidentPK is read with getInt, while Incendent is checked with isNull so that a NULL
        // stays null.
        _tmpIncidentPK = _cursor.getInt(_cursorIndexOfIncidentPK);
        _item.setIncidentPK(_tmpIncidentPK);
        final String _tmpIncendent;
        if (_cursor.isNull(_cursorIndexOfIncendent)) {
          _tmpIncendent = null;
        } else {
          _tmpIncendent = _cursor.getString(_cursorIndexOfIncendent);
        }
        _item.setIncendent(_tmpIncendent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public IncidentModel get(final int id) {
    // IncidentPK is the key, so at most one row matches.
    final String _sql = "SELECT * FROM IncidentModel WHERE IncidentPK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id fills the single placeholder that acquire was told to expect.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIncidentPK = CursorUtil.getColumnIndexOrThrow(_cursor, "IncidentPK");
      final int _cursorIndexOfIncendent = CursorUtil.getColumnIndexOrThrow(_cursor, "Incendent");
      final IncidentModel _result;
      // moveToFirst returns false when no row matches, and null is returned; otherwise only the
      // first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new IncidentModel();
        final int _tmpIncidentPK;
        _tmpIncidentPK = _cursor.getInt(_cursorIndexOfIncidentPK);
        _result.setIncidentPK(_tmpIncidentPK);
        final String _tmpIncendent;
        if (_cursor.isNull(_cursorIndexOfIncendent)) {
          _tmpIncendent = null;
        } else {
          _tmpIncendent = _cursor.getString(_cursorIndexOfIncendent);
        }
        _result.setIncendent(_tmpIncendent);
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
  public IncidentModel get(final String IncidentName) {
    final String _sql = "SELECT * FROM IncidentModel WHERE Incendent =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and = NULL is never true in SQL, so the call returns null. When
    // several rows share a name, only the first one the cursor yields is returned.
    if (IncidentName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, IncidentName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIncidentPK = CursorUtil.getColumnIndexOrThrow(_cursor, "IncidentPK");
      final int _cursorIndexOfIncendent = CursorUtil.getColumnIndexOrThrow(_cursor, "Incendent");
      final IncidentModel _result;
      if(_cursor.moveToFirst()) {
        _result = new IncidentModel();
        final int _tmpIncidentPK;
        _tmpIncidentPK = _cursor.getInt(_cursorIndexOfIncidentPK);
        _result.setIncidentPK(_tmpIncidentPK);
        final String _tmpIncendent;
        if (_cursor.isNull(_cursorIndexOfIncendent)) {
          _tmpIncendent = null;
        } else {
          _tmpIncendent = _cursor.getString(_cursorIndexOfIncendent);
        }
        _result.setIncendent(_tmpIncendent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the pooled query returned in
      // every case.
      _cursor.close();
      _statement.release();
    }
  }

  // No converter instances have to be supplied from outside for this entity.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
