/*
 * Maps DataModel objects to and from rows of the DataModel SQLite table through the Room library,
 * implementing the DataDao methods it overrides against one RoomDatabase. Writes use reusable
 * prepared statements held in the fields: an insertion adapter, delete and update adapters keyed
 * on DataPK, and four shared DELETE statements. Each write acquires its statement, binds
 * parameters, runs inside a transaction and releases the statement. Reads bind a pooled
 * RoomSQLiteQuery, copy each cursor row field by field into a new DataModel, then close the cursor
 * and release the query. UUID columns cross the boundary as strings via Converters in both
 * directions, and both insertOrUpdate overloads run DataDao's own logic inside a single
 * transaction.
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
import com.syvara.WS.Enums.DataType;
import com.syvara.WS.Pojos.DataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Concrete DAO bound to a single RoomDatabase; every statement and query below runs against that
 * database, so an instance must not be shared across different database objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataDao_Impl extends DataDao {
  // Database that owns the transactions and compiled statements used by every method; it is fixed
  // at construction.
  private final RoomDatabase __db;

  // Reusable compiled INSERT statement; insert() hands it a model and gets back the new row id.
  private final EntityInsertionAdapter<DataModel> __insertionAdapterOfDataModel;

  // Reusable compiled DELETE keyed only on DataPK; the other fields of the model passed in play no
  // part in matching.
  private final EntityDeletionOrUpdateAdapter<DataModel> __deletionAdapterOfDataModel;

  // Reusable compiled UPDATE keyed on DataPK; every column of the row is rewritten from the model.
  private final EntityDeletionOrUpdateAdapter<DataModel> __updateAdapterOfDataModel;

  // Shared DELETE by FilePath, acquired and released around each call to delete(String) so the
  // compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPath;

  // Shared DELETE by DataGUID, used by delete(UUID); the UUID is bound in the same string form the
  // insert adapter writes.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGuid;

  // Shared DELETE by DRSFK, used by delete(int); it can remove many rows in one call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDrsfk;

  // Shared DELETE by DataPK, used by deleteId; it does the same matching as the delete adapter but
  // takes a bare id instead of a model.
  private final SharedSQLiteStatement __preparedStmtOfDeleteId;

  // Only stores the SQL text of each statement through createQuery; the base classes compile it
  // against __db when the statement is first acquired, so no SQL runs here.
  public DataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataModel = new EntityInsertionAdapter<DataModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound DataPK of 0 into NULL so SQLite can assign the key; a model with
        // DataPK 0 gets a new key, while DataPK 7 is inserted as 7. OR IGNORE skips a row that
        // breaks a constraint instead of throwing.
        return "INSERT OR IGNORE INTO `DataModel` (`DataPK`,`DataGUID`,`UUID`,`FileType`,`FilePath`,`Title`,`Description`,`DataTypeFK`,`DataString`,`Name`,`Surname`,`DRSFK`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DataModel value) {
        // Positions 1 to 12 follow the column order in the INSERT text; reordering either one
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getDataPK());
        final String _tmp;
        // UUIDs are stored as text; when the converter yields null the column is bound as SQL NULL
        // rather than passed to bindString.
        _tmp = Converters.fromGUID(value.getDataGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.fromGUID(value.getUUID());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // Each nullable text field gets an explicit NULL bind, because bindString takes only a
        // non-null value.
        if (value.getFileType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileType());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        // DataTypeFK and DRSFK come from primitive getters, so they are always bound as numbers
        // and never as NULL.
        stmt.bindLong(8, value.getDataTypeFK());
        if (value.getDataString() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDataString());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSurname());
        }
        stmt.bindLong(12, value.getDRSFK());
      }
    };
    this.__deletionAdapterOfDataModel = new EntityDeletionOrUpdateAdapter<DataModel>(__db) {
      @Override
      protected String createQuery() {
        // Only the primary key is bound, so a model whose DataPK matches no row deletes nothing
        // and raises no error.
        return "DELETE FROM `DataModel` WHERE `DataPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DataModel value) {
        stmt.bindLong(1, value.getDataPK());
      }
    };
    this.__updateAdapterOfDataModel = new EntityDeletionOrUpdateAdapter<DataModel>(__db) {
      @Override
      protected String createQuery() {
        // OR FAIL stops the statement with an error on a constraint violation. Parameter 13 feeds
        // the WHERE clause, and both it and parameter 1 come from getDataPK, so an update can
        // never move a row to a different key.
        return "UPDATE OR FAIL `DataModel` SET `DataPK` = ?,`DataGUID` = ?,`UUID` = ?,`FileType` = ?,`FilePath` = ?,`Title` = ?,`Description` = ?,`DataTypeFK` = ?,`DataString` = ?,`Name` = ?,`Surname` = ?,`DRSFK` = ? WHERE `DataPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DataModel value) {
        // For a model with DataPK 7, position 1 and position 13 both receive 7, giving SET DataPK
        // = 7 ... WHERE DataPK = 7.
        stmt.bindLong(1, value.getDataPK());
        final String _tmp;
        _tmp = Converters.fromGUID(value.getDataGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.fromGUID(value.getUUID());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getFileType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileType());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        stmt.bindLong(8, value.getDataTypeFK());
        if (value.getDataString() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDataString());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSurname());
        }
        stmt.bindLong(12, value.getDRSFK());
        // The WHERE value is bound last, after the twelve SET values, matching the placeholder
        // order in the query.
        stmt.bindLong(13, value.getDataPK());
      }
    };
    this.__preparedStmtOfDeleteByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL parameter here matches no row, because the SQL comparison FilePath = NULL is
        // never true.
        final String _query = "DELETE FROM DataModel WHERE FilePath = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DataModel WHERE DataGUID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDrsfk = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row that carries the given DRSFK, not only the first.
        final String _query = "DELETE FROM DataModel WHERE DRSFK = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DataModel WHERE DataPK = ?";
        return _query;
      }
    };
  }

  // Returns the id that the adapter's insertAndReturnId reports for the new row; under INSERT OR
  // IGNORE a skipped row produces no insert, and Android reports -1 in that case.
  @Override
  public Long insert(final DataModel dataModel) {
    // Fails fast if the current thread is inside a suspending (coroutine) Room transaction, where
    // a blocking call like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfDataModel.insertAndReturnId(dataModel);
      // Marks the work for commit; if insertAndReturnId throws, this line is skipped and
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure so the transaction is always closed.
      __db.endTransaction();
    }
  }

  // Matches the row by DataPK only, through the delete adapter, inside its own transaction.
  @Override
  public void delete(final DataModel dataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were affected, but that count is dropped here, so callers
      // cannot tell whether a row was actually deleted.
      __deletionAdapterOfDataModel.handle(dataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row whose DataPK equals the model's; a model with no matching row
  // changes nothing.
  @Override
  public void update(final DataModel dataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure under OR FAIL throws out of handle, skipping setTransactionSuccessful
      // so the transaction is rolled back.
      __updateAdapterOfDataModel.handle(dataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All reads and writes made by DataDao's list logic share this one transaction, so the whole
  // batch commits together or rolls back together when an exception escapes.
  @Override
  public void insertOrUpdate(final List<DataModel> models) {
    // Unlike the other writes, this path does not call assertNotSuspendingTransaction before
    // opening the transaction.
    __db.beginTransaction();
    try {
      // The decision between inserting and updating lives in DataDao; this override only adds the
      // transaction around it.
      super.insertOrUpdate(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final DataModel dataModel) {
    __db.beginTransaction();
    try {
      // Returns whatever DataDao's single-model logic returns, after the transaction is marked
      // successful.
      long _result = super.insertOrUpdate(dataModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed whose FilePath equals the argument; a null path binds NULL
  // and removes 0 rows.
  @Override
  public int delete(final String path) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; the outer finally must release it, or later calls
    // cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPath.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens; only executing the statement runs inside it.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    // Two nested try blocks: the inner one closes the transaction, the outer one returns the
    // statement to its holder even when the delete throws.
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByPath.release(_stmt);
    }
  }

  // Converts the UUID to its stored string form before binding; when the converter yields null, no
  // row can match and the result is 0.
  @Override
  public int delete(final UUID dataGuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGuid.acquire();
    int _argIndex = 1;
    final String _tmp;
    // The DataGUID column is compared as text, so the argument must go through the same converter
    // the insert and update adapters use, or the values would never match.
    _tmp = Converters.fromGUID(dataGuid);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByGuid.release(_stmt);
    }
  }

  // Deletes every row whose DRSFK equals drsID and returns how many were removed, which may be 0
  // or many.
  @Override
  public int delete(final int drsID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDrsfk.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, drsID);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByDrsfk.release(_stmt);
    }
  }

  // Deletes by primary key and returns 1 when the row existed and 0 otherwise, since DataPK
  // identifies at most one row.
  @Override
  public int deleteId(final int dataModelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dataModelId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteId.release(_stmt);
    }
  }

  // Returns the first row whose FilePath matches, or null when none does; a null path also yields
  // null, because = NULL never matches.
  @Override
  public DataModel get(final String path) {
    final String _sql = "SELECT * FROM DataModel WHERE FilePath = ?";
    // Takes a pooled query object sized for one argument; the finally block at the end releases it
    // back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Parameters are bound before the query runs; RoomSQLiteQuery keeps the value until release.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal, so the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name; a missing column throws here instead of reading
      // the wrong data later.
      final int _cursorIndexOfDataPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DataPK");
      final int _cursorIndexOfDataGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataGUID");
      final int _cursorIndexOfUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FileType");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfDataTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DataTypeFK");
      final int _cursorIndexOfDataString = CursorUtil.getColumnIndexOrThrow(_cursor, "DataString");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "Surname");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final DataModel _result;
      // The query has no LIMIT, so when several rows share the path, only the first row returned
      // by SQLite is used and the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new DataModel();
        // Fields are copied in the same order as the INSERT columns; GUID text is turned back into
        // a UUID by Converters.
        _result.setDataPK(_cursor.getInt(_cursorIndexOfDataPK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDataGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDataGUID);
        }
        // A NULL column is passed to the converter as null rather than read with getString.
        _result.setDataGUID(Converters.stringToGUID(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUUID);
        }
        _result.setUUID(Converters.stringToGUID(_tmp_1));
        // Nullable text columns map SQL NULL to Java null; DataTypeFK and DRSFK are read as plain
        // ints.
        _result.setFileType(_cursor.isNull(_cursorIndexOfFileType) ? null : _cursor.getString(_cursorIndexOfFileType));
        _result.setFilePath(_cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath));
        _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _result.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _result.setDataTypeFK(_cursor.getInt(_cursorIndexOfDataTypeFK));
        _result.setDataString(_cursor.isNull(_cursorIndexOfDataString) ? null : _cursor.getString(_cursorIndexOfDataString));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setSurname(_cursor.isNull(_cursorIndexOfSurname) ? null : _cursor.getString(_cursorIndexOfSurname));
        _result.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
      } else {
        // No matching row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on every path including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single row by primary key, returning null when no row has that DataPK.
  @Override
  public DataModel get(final int dataPK) {
    final String _sql = "SELECT * FROM DataModel WHERE DataPK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // DataPK is bound as a long; any int argument fits without loss.
    _statement.bindLong(_argIndex, dataPK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDataPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DataPK");
      final int _cursorIndexOfDataGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataGUID");
      final int _cursorIndexOfUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FileType");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfDataTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DataTypeFK");
      final int _cursorIndexOfDataString = CursorUtil.getColumnIndexOrThrow(_cursor, "DataString");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "Surname");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final DataModel _result;
      if(_cursor.moveToFirst()) {
        _result = new DataModel();
        _result.setDataPK(_cursor.getInt(_cursorIndexOfDataPK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDataGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDataGUID);
        }
        _result.setDataGUID(Converters.stringToGUID(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUUID);
        }
        _result.setUUID(Converters.stringToGUID(_tmp_1));
        _result.setFileType(_cursor.isNull(_cursorIndexOfFileType) ? null : _cursor.getString(_cursorIndexOfFileType));
        _result.setFilePath(_cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath));
        _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _result.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _result.setDataTypeFK(_cursor.getInt(_cursorIndexOfDataTypeFK));
        _result.setDataString(_cursor.isNull(_cursorIndexOfDataString) ? null : _cursor.getString(_cursorIndexOfDataString));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setSurname(_cursor.isNull(_cursorIndexOfSurname) ? null : _cursor.getString(_cursorIndexOfSurname));
        _result.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the first row whose DataGUID matches the converted UUID, or returns null.
  @Override
  public DataModel get(final UUID guid) {
    final String _sql = "SELECT * FROM DataModel WHERE DataGUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // The result variables further down use _tmp_1 and _tmp_2 because _tmp already holds the bound
    // GUID string.
    _tmp = Converters.fromGUID(guid);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDataPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DataPK");
      final int _cursorIndexOfDataGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataGUID");
      final int _cursorIndexOfUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FileType");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfDataTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DataTypeFK");
      final int _cursorIndexOfDataString = CursorUtil.getColumnIndexOrThrow(_cursor, "DataString");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "Surname");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final DataModel _result;
      if(_cursor.moveToFirst()) {
        _result = new DataModel();
        _result.setDataPK(_cursor.getInt(_cursorIndexOfDataPK));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDataGUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDataGUID);
        }
        _result.setDataGUID(Converters.stringToGUID(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUUID)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUUID);
        }
        _result.setUUID(Converters.stringToGUID(_tmp_2));
        _result.setFileType(_cursor.isNull(_cursorIndexOfFileType) ? null : _cursor.getString(_cursorIndexOfFileType));
        _result.setFilePath(_cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath));
        _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _result.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _result.setDataTypeFK(_cursor.getInt(_cursorIndexOfDataTypeFK));
        _result.setDataString(_cursor.isNull(_cursorIndexOfDataString) ? null : _cursor.getString(_cursorIndexOfDataString));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setSurname(_cursor.isNull(_cursorIndexOfSurname) ? null : _cursor.getString(_cursorIndexOfSurname));
        _result.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches on the UUID column rather than DataGUID; both store UUIDs as text through the same
  // converter.
  @Override
  public DataModel getByUUID(final UUID uuid) {
    // LIMIT 1 makes the database stop after one match, whereas the other single-row lookups rely
    // on moveToFirst alone.
    final String _sql = "SELECT * FROM DataModel WHERE UUID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = Converters.fromGUID(uuid);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDataPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DataPK");
      final int _cursorIndexOfDataGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataGUID");
      final int _cursorIndexOfUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FileType");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfDataTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DataTypeFK");
      final int _cursorIndexOfDataString = CursorUtil.getColumnIndexOrThrow(_cursor, "DataString");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "Surname");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final DataModel _result;
      if(_cursor.moveToFirst()) {
        _result = new DataModel();
        _result.setDataPK(_cursor.getInt(_cursorIndexOfDataPK));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDataGUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDataGUID);
        }
        _result.setDataGUID(Converters.stringToGUID(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUUID)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUUID);
        }
        _result.setUUID(Converters.stringToGUID(_tmp_2));
        _result.setFileType(_cursor.isNull(_cursorIndexOfFileType) ? null : _cursor.getString(_cursorIndexOfFileType));
        _result.setFilePath(_cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath));
        _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _result.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _result.setDataTypeFK(_cursor.getInt(_cursorIndexOfDataTypeFK));
        _result.setDataString(_cursor.isNull(_cursorIndexOfDataString) ? null : _cursor.getString(_cursorIndexOfDataString));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setSurname(_cursor.isNull(_cursorIndexOfSurname) ? null : _cursor.getString(_cursorIndexOfSurname));
        _result.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row for the given DRSFK whose DataTypeFK is neither 3 nor 4, in the order SQLite
  // returns them; an empty list means no match.
  @Override
  public List<DataModel> getAllSignaturesForDRS(final int selectedDrsfk) {
    // The two excluded type values are written into the SQL text, so this filter does not go
    // through Converters.toDataType the way getAllForDRS does.
    final String _sql = "SELECT * FROM DataModel WHERE DataTypeFK != 3 AND DataTypeFK != 4 AND DRSFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, selectedDrsfk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDataPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DataPK");
      final int _cursorIndexOfDataGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataGUID");
      final int _cursorIndexOfUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FileType");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfDataTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DataTypeFK");
      final int _cursorIndexOfDataString = CursorUtil.getColumnIndexOrThrow(_cursor, "DataString");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "Surname");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      // The list is pre-sized to the cursor's row count, so filling it never has to grow the list.
      final List<DataModel> _result = new ArrayList<DataModel>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited once, and an empty cursor
      // skips the loop and returns an empty list.
      while(_cursor.moveToNext()) {
        final DataModel _item;
        _item = new DataModel();
        _item.setDataPK(_cursor.getInt(_cursorIndexOfDataPK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDataGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDataGUID);
        }
        _item.setDataGUID(Converters.stringToGUID(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUUID);
        }
        _item.setUUID(Converters.stringToGUID(_tmp_1));
        _item.setFileType(_cursor.isNull(_cursorIndexOfFileType) ? null : _cursor.getString(_cursorIndexOfFileType));
        _item.setFilePath(_cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath));
        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _item.setDataTypeFK(_cursor.getInt(_cursorIndexOfDataTypeFK));
        _item.setDataString(_cursor.isNull(_cursorIndexOfDataString) ? null : _cursor.getString(_cursorIndexOfDataString));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setSurname(_cursor.isNull(_cursorIndexOfSurname) ? null : _cursor.getString(_cursorIndexOfSurname));
        _item.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows that match both the given type and the given DRSFK; the list is empty, never
  // null, when nothing matches.
  @Override
  public List<DataModel> getAllForDRS(final int drsFK, final DataType dataTypeFk) {
    // The placeholder order is DataTypeFK first and DRSFK second, so the binds below must keep
    // that order.
    final String _sql = "SELECT * FROM DataModel WHERE DataTypeFK = ? AND DRSFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The enum is converted to the number stored in DataTypeFK before binding; its mapping lives
    // in Converters.toDataType.
    _statement.bindLong(_argIndex, Converters.toDataType(dataTypeFk));
    // For drsFK 5, position 1 receives the converted type and position 2 receives 5.
    _argIndex = 2;
    _statement.bindLong(_argIndex, drsFK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDataPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DataPK");
      final int _cursorIndexOfDataGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataGUID");
      final int _cursorIndexOfUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FileType");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfDataTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DataTypeFK");
      final int _cursorIndexOfDataString = CursorUtil.getColumnIndexOrThrow(_cursor, "DataString");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "Surname");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final List<DataModel> _result = new ArrayList<DataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataModel _item;
        _item = new DataModel();
        _item.setDataPK(_cursor.getInt(_cursorIndexOfDataPK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDataGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDataGUID);
        }
        _item.setDataGUID(Converters.stringToGUID(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUUID);
        }
        _item.setUUID(Converters.stringToGUID(_tmp_1));
        _item.setFileType(_cursor.isNull(_cursorIndexOfFileType) ? null : _cursor.getString(_cursorIndexOfFileType));
        _item.setFilePath(_cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath));
        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _item.setDataTypeFK(_cursor.getInt(_cursorIndexOfDataTypeFK));
        _item.setDataString(_cursor.isNull(_cursorIndexOfDataString) ? null : _cursor.getString(_cursorIndexOfDataString));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setSurname(_cursor.isNull(_cursorIndexOfSurname) ? null : _cursor.getString(_cursorIndexOfSurname));
        _item.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters only on DRSFK and not on DataTypeFK, so the result holds every row of that DRSFK
  // whatever its type.
  @Override
  public List<DataModel> getAllButSignaturesForDRS(final int drsFK) {
    // Same row-to-model copying as the other list queries; only this WHERE clause differs.
    final String _sql = "SELECT * FROM DataModel WHERE DRSFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drsFK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDataPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DataPK");
      final int _cursorIndexOfDataGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataGUID");
      final int _cursorIndexOfUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FileType");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfDataTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DataTypeFK");
      final int _cursorIndexOfDataString = CursorUtil.getColumnIndexOrThrow(_cursor, "DataString");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "Surname");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final List<DataModel> _result = new ArrayList<DataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataModel _item;
        _item = new DataModel();
        _item.setDataPK(_cursor.getInt(_cursorIndexOfDataPK));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDataGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDataGUID);
        }
        _item.setDataGUID(Converters.stringToGUID(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUUID);
        }
        _item.setUUID(Converters.stringToGUID(_tmp_1));
        _item.setFileType(_cursor.isNull(_cursorIndexOfFileType) ? null : _cursor.getString(_cursorIndexOfFileType));
        _item.setFilePath(_cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath));
        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _item.setDataTypeFK(_cursor.getInt(_cursorIndexOfDataTypeFK));
        _item.setDataString(_cursor.isNull(_cursorIndexOfDataString) ? null : _cursor.getString(_cursorIndexOfDataString));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setSurname(_cursor.isNull(_cursorIndexOfSurname) ? null : _cursor.getString(_cursorIndexOfSurname));
        _item.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters supplied at runtime; it calls the static
  // methods of Converters directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
