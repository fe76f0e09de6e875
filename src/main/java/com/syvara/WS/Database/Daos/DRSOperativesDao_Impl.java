/*
 * Maps DRSOperativeModel objects to and from rows of the DRSOperativeModel table through Room's
 * SQLite layer. Writes go through adapters built once in the constructor: one inserts, one deletes
 * by primary key and one updates by primary key. A shared statement deletes every row for a given
 * DRSFK. Each write runs inside a database transaction that commits only when the work finishes
 * without throwing. Reads bind their arguments into a pooled RoomSQLiteQuery, walk the cursor and
 * rebuild models column by column, with Converters turning stored text back into GUIDs and stored
 * longs back into dates. The cursor and query are released in a finally block on every read path.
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
import com.syvara.WS.Pojos.DRSOperativeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO for DRSOperativeModel rows. Every method uses the single RoomDatabase passed to the
 * constructor, so all statements share that database's connection and transaction state.
 */
public final class DRSOperativesDao_Impl extends DRSOperativesDao {
  /**
   * Database that owns the connection. Every method begins, marks and ends its transactions on it,
   * and every read queries through it.
   */
  private final RoomDatabase __db;

  /**
   * Binds a model into the INSERT OR IGNORE statement. Reused for each insert call, so the SQL
   * text is compiled once per adapter rather than per row.
   */
  private final EntityInsertionAdapter<DRSOperativeModel> __insertionAdapterOfDRSOperativeModel;

  /**
   * Deletes one row matched only by DRSOperativePK. The other fields of the passed model are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<DRSOperativeModel> __deletionAdapterOfDRSOperativeModel;

  /**
   * Rewrites every column of the row whose DRSOperativePK matches the model's own key.
   */
  private final EntityDeletionOrUpdateAdapter<DRSOperativeModel> __updateAdapterOfDRSOperativeModel;

  /**
   * Pooled statement for the bulk delete by DRSFK. It must be acquired before use and released
   * afterwards so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Builds all adapters and the shared statement up front. Their SQL is only compiled lazily when
   * first used, so construction itself does no database work.
   */
  public DRSOperativesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDRSOperativeModel = new EntityInsertionAdapter<DRSOperativeModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores NULL when the model's key is 0. For an integer primary key, SQLite
        // then picks the next rowid, so new models can be inserted with a zero key. OR IGNORE
        // makes a conflicting row a silent no-op instead of an error.
        return "INSERT OR IGNORE INTO `DRSOperativeModel` (`DRSOperativePK`,`DRSOperativeGUID`,`TSequence`,`DRSFK`,`OperativeFK`,`StartTime`,`FinishTime`,`Hours`,`Minutes`,`LabourVariationReasonFK`,`VariationReason`,`Bonus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSOperativeModel value) {
        // Parameter order here must match the column list in createQuery exactly. Index 1 is the
        // key that nullif tests against 0.
        stmt.bindLong(1, value.getDRSOperativePK());
        // The GUID is stored as text. If the converter yields null the column gets NULL rather
        // than a string.
        final String _tmp = Converters.fromGUID(value.getDRSOperativeGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getTSequence());
        stmt.bindLong(4, value.getDRSFK());
        stmt.bindLong(5, value.getOperativeFK());
        // Dates are stored as a Long timestamp. A null result, for example for an unset start
        // time, is written as NULL.
        final Long _tmp_1 = Converters.dateToTimestamp(value.getStartTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Long _tmp_2 = Converters.dateToTimestamp(value.getFinishTime());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        // Hours and minutes are bound as separate integer columns. Nothing here checks or
        // normalises them, so a value such as 75 minutes is stored as given.
        stmt.bindLong(8, value.getHours());
        stmt.bindLong(9, value.getMinutes());
        // The labour variation reason key is nullable, so its null case is bound explicitly
        // instead of unboxing, which would throw.
        if (value.getLabourVariationReasonFK() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLabourVariationReasonFK());
        }
        if (value.getVariationReason() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVariationReason());
        }
        // Bonus is written as a REAL through bindDouble.
        stmt.bindDouble(12, value.getBonus());
      }
    };
    this.__deletionAdapterOfDRSOperativeModel = new EntityDeletionOrUpdateAdapter<DRSOperativeModel>(__db) {
      @Override
      protected String createQuery() {
        // Only the primary key identifies the row. If no row has that key the delete affects
        // nothing and raises no error.
        return "DELETE FROM `DRSOperativeModel` WHERE `DRSOperativePK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSOperativeModel value) {
        stmt.bindLong(1, value.getDRSOperativePK());
      }
    };
    this.__updateAdapterOfDRSOperativeModel = new EntityDeletionOrUpdateAdapter<DRSOperativeModel>(__db) {
      @Override
      protected String createQuery() {
        // Sets all twelve columns, including the key itself, on the row matched by the 13th
        // parameter. OR FAIL aborts this statement with an exception on a constraint violation,
        // which rolls back the surrounding transaction because it is then never marked successful.
        return "UPDATE OR FAIL `DRSOperativeModel` SET `DRSOperativePK` = ?,`DRSOperativeGUID` = ?,`TSequence` = ?,`DRSFK` = ?,`OperativeFK` = ?,`StartTime` = ?,`FinishTime` = ?,`Hours` = ?,`Minutes` = ?,`LabourVariationReasonFK` = ?,`VariationReason` = ?,`Bonus` = ? WHERE `DRSOperativePK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSOperativeModel value) {
        stmt.bindLong(1, value.getDRSOperativePK());
        final String _tmp = Converters.fromGUID(value.getDRSOperativeGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getTSequence());
        stmt.bindLong(4, value.getDRSFK());
        stmt.bindLong(5, value.getOperativeFK());
        final Long _tmp_1 = Converters.dateToTimestamp(value.getStartTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Long _tmp_2 = Converters.dateToTimestamp(value.getFinishTime());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        stmt.bindLong(8, value.getHours());
        stmt.bindLong(9, value.getMinutes());
        if (value.getLabourVariationReasonFK() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLabourVariationReasonFK());
        }
        if (value.getVariationReason() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVariationReason());
        }
        stmt.bindDouble(12, value.getBonus());
        // The WHERE key is bound from the same getter as parameter 1, so the row's key is
        // effectively rewritten to the value it already has.
        stmt.bindLong(13, value.getDRSOperativePK());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every operative row attached to one DRSFK. Several rows, or none, may match.
        final String _query = "DELETE FROM DRSOperativeModel WHERE DRSFK = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one model and returns its new rowid. Because of OR IGNORE, a conflicting insert adds
   * no row, and SQLite's insert call then reports -1 rather than a real id.
   */
  @Override
  public Long insert(DRSOperativeModel drs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert and the id lookup run within the transaction, so the returned id belongs to
      // this statement.
      final Long _result = __insertionAdapterOfDRSOperativeModel.insertAndReturnId(drs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose key matches the model. endTransaction in finally commits only if handle
   * returned normally.
   */
  @Override
  public void delete(DRSOperativeModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDRSOperativeModel.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A model whose key matches no row changes nothing and does not throw. A constraint failure
   * throws and leaves the table as it was.
   */
  @Override
  public void update(DRSOperativeModel drs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDRSOperativeModel.handle(drs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass's list logic inside one transaction, so its reads and writes for all items
   * commit together or roll back together if any step throws.
   */
  @Override
  public void insertOrUpdate(List<DRSOperativeModel> drss) {
    __db.beginTransaction();
    try {
      // Any DAO calls the superclass makes join this outer transaction. Their own begin/end pairs
      // nest inside it, and the commit happens only at the endTransaction below.
      super.insertOrUpdate(drss);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-item form of the same pattern: the superclass's logic for one model is made atomic by
   * wrapping it in a transaction here.
   */
  @Override
  public void insertOrUpdate(DRSOperativeModel drs) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(drs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all rows whose DRSFK equals the argument and returns how many were removed, for
   * example 3 when three operatives were attached, or 0 when none were.
   */
  @Override
  public int delete(int drs) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the try blocks. The outer finally then returns the statement to
    // the pool whether execution succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, drs);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete reports the number of rows changed by this statement. That count is
        // the method's result.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in the outer finally, after endTransaction, keeps the pooled statement available
      // to the next caller even if the transaction fails.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Looks up one row by primary key. Returns a fully populated model, or null when no row has that
   * key.
   */
  @Override
  public DRSOperativeModel get(int id) {
    final String _sql = "SELECT * FROM DRSOperativeModel WHERE DRSOperativePK = ?";
    // RoomSQLiteQuery.acquire takes a pooled query sized for one argument. It must be released in
    // the finally below or the pool entry is lost.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Reads are not wrapped in a transaction. The false argument asks for no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, since SELECT * gives no fixed order. A column
      // missing from the table throws here before any row is read.
      final int _cursorIndexOfDRSOperativePK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSOperativePK");
      final int _cursorIndexOfDRSOperativeGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSOperativeGUID");
      final int _cursorIndexOfTSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "TSequence");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishTime");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "Hours");
      final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "Minutes");
      final int _cursorIndexOfLabourVariationReasonFK = CursorUtil.getColumnIndexOrThrow(_cursor, "LabourVariationReasonFK");
      final int _cursorIndexOfVariationReason = CursorUtil.getColumnIndexOrThrow(_cursor, "VariationReason");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "Bonus");
      final DRSOperativeModel _result;
      // Only the first row is used. Since the key is unique, at most one row can match.
      if(_cursor.moveToFirst()) {
        _result = new DRSOperativeModel();
        _result.setDRSOperativePK(_cursor.getInt(_cursorIndexOfDRSOperativePK));
        // Nullable columns are checked with isNull before reading, so a stored NULL reaches the
        // converter or setter as null instead of a default value.
        _result.setDRSOperativeGUID(Converters.stringToGUID(_cursor.isNull(_cursorIndexOfDRSOperativeGUID) ? null : _cursor.getString(_cursorIndexOfDRSOperativeGUID)));
        _result.setTSequence(_cursor.getInt(_cursorIndexOfTSequence));
        _result.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        _result.setOperativeFK(_cursor.getInt(_cursorIndexOfOperativeFK));
        _result.setStartTime(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getLong(_cursorIndexOfStartTime)));
        _result.setFinishTime(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfFinishTime) ? null : _cursor.getLong(_cursorIndexOfFinishTime)));
        _result.setHours(_cursor.getInt(_cursorIndexOfHours));
        _result.setMinutes(_cursor.getInt(_cursorIndexOfMinutes));
        // The boxed reason key keeps NULL distinct from 0 when it is read back.
        if (_cursor.isNull(_cursorIndexOfLabourVariationReasonFK)) {
          _result.setLabourVariationReasonFK(null);
        } else {
          _result.setLabourVariationReasonFK(_cursor.getInt(_cursorIndexOfLabourVariationReasonFK));
        }
        _result.setVariationReason(_cursor.isNull(_cursorIndexOfVariationReason) ? null : _cursor.getString(_cursorIndexOfVariationReason));
        _result.setBonus(_cursor.getDouble(_cursorIndexOfBonus));
      } else {
        // An empty cursor, meaning no row with this key, gives a null result rather than an empty
        // model.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the row linking one operative to one DRS. If several rows share the pair, the first
   * returned by SQLite is used. Returns null when there is none.
   */
  @Override
  public DRSOperativeModel get(int drsID, int operativeID) {
    final String _sql = "SELECT * FROM DRSOperativeModel WHERE OperativeFK = ? AND DRSFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The SQL lists OperativeFK before DRSFK, so operativeID fills placeholder 1 and drsID fills
    // placeholder 2. Swapping them would match the wrong pair without any error.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, operativeID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, drsID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSOperativePK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSOperativePK");
      final int _cursorIndexOfDRSOperativeGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSOperativeGUID");
      final int _cursorIndexOfTSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "TSequence");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishTime");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "Hours");
      final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "Minutes");
      final int _cursorIndexOfLabourVariationReasonFK = CursorUtil.getColumnIndexOrThrow(_cursor, "LabourVariationReasonFK");
      final int _cursorIndexOfVariationReason = CursorUtil.getColumnIndexOrThrow(_cursor, "VariationReason");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "Bonus");
      final DRSOperativeModel _result;
      if(_cursor.moveToFirst()) {
        _result = new DRSOperativeModel();
        _result.setDRSOperativePK(_cursor.getInt(_cursorIndexOfDRSOperativePK));
        _result.setDRSOperativeGUID(Converters.stringToGUID(_cursor.isNull(_cursorIndexOfDRSOperativeGUID) ? null : _cursor.getString(_cursorIndexOfDRSOperativeGUID)));
        _result.setTSequence(_cursor.getInt(_cursorIndexOfTSequence));
        _result.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        _result.setOperativeFK(_cursor.getInt(_cursorIndexOfOperativeFK));
        _result.setStartTime(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getLong(_cursorIndexOfStartTime)));
        _result.setFinishTime(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfFinishTime) ? null : _cursor.getLong(_cursorIndexOfFinishTime)));
        _result.setHours(_cursor.getInt(_cursorIndexOfHours));
        _result.setMinutes(_cursor.getInt(_cursorIndexOfMinutes));
        if (_cursor.isNull(_cursorIndexOfLabourVariationReasonFK)) {
          _result.setLabourVariationReasonFK(null);
        } else {
          _result.setLabourVariationReasonFK(_cursor.getInt(_cursorIndexOfLabourVariationReasonFK));
        }
        _result.setVariationReason(_cursor.isNull(_cursorIndexOfVariationReason) ? null : _cursor.getString(_cursorIndexOfVariationReason));
        _result.setBonus(_cursor.getDouble(_cursorIndexOfBonus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every row in the table, in whatever order SQLite returns them. An empty table gives an
   * empty list, not null.
   */
  @Override
  public List<DRSOperativeModel> getAll() {
    final String _sql = "SELECT * FROM DRSOperativeModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSOperativePK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSOperativePK");
      final int _cursorIndexOfDRSOperativeGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSOperativeGUID");
      final int _cursorIndexOfTSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "TSequence");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishTime");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "Hours");
      final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "Minutes");
      final int _cursorIndexOfLabourVariationReasonFK = CursorUtil.getColumnIndexOrThrow(_cursor, "LabourVariationReasonFK");
      final int _cursorIndexOfVariationReason = CursorUtil.getColumnIndexOrThrow(_cursor, "VariationReason");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "Bonus");
      // The list is presized to the cursor's row count, so adding each mapped row never has to
      // grow it.
      final List<DRSOperativeModel> _result = new ArrayList<DRSOperativeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DRSOperativeModel _item;
        _item = new DRSOperativeModel();
        _item.setDRSOperativePK(_cursor.getInt(_cursorIndexOfDRSOperativePK));
        _item.setDRSOperativeGUID(Converters.stringToGUID(_cursor.isNull(_cursorIndexOfDRSOperativeGUID) ? null : _cursor.getString(_cursorIndexOfDRSOperativeGUID)));
        _item.setTSequence(_cursor.getInt(_cursorIndexOfTSequence));
        _item.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        _item.setOperativeFK(_cursor.getInt(_cursorIndexOfOperativeFK));
        _item.setStartTime(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getLong(_cursorIndexOfStartTime)));
        _item.setFinishTime(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfFinishTime) ? null : _cursor.getLong(_cursorIndexOfFinishTime)));
        _item.setHours(_cursor.getInt(_cursorIndexOfHours));
        _item.setMinutes(_cursor.getInt(_cursorIndexOfMinutes));
        if (_cursor.isNull(_cursorIndexOfLabourVariationReasonFK)) {
          _item.setLabourVariationReasonFK(null);
        } else {
          _item.setLabourVariationReasonFK(_cursor.getInt(_cursorIndexOfLabourVariationReasonFK));
        }
        _item.setVariationReason(_cursor.isNull(_cursorIndexOfVariationReason) ? null : _cursor.getString(_cursorIndexOfVariationReason));
        _item.setBonus(_cursor.getDouble(_cursorIndexOfBonus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every operative row for one DRSFK, unordered. A DRS with no operatives gives an empty
   * list.
   */
  @Override
  public List<DRSOperativeModel> getAll(int drs) {
    final String _sql = "SELECT * FROM DRSOperativeModel WHERE DRSFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drs);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSOperativePK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSOperativePK");
      final int _cursorIndexOfDRSOperativeGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSOperativeGUID");
      final int _cursorIndexOfTSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "TSequence");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishTime");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "Hours");
      final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "Minutes");
      final int _cursorIndexOfLabourVariationReasonFK = CursorUtil.getColumnIndexOrThrow(_cursor, "LabourVariationReasonFK");
      final int _cursorIndexOfVariationReason = CursorUtil.getColumnIndexOrThrow(_cursor, "VariationReason");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "Bonus");
      final List<DRSOperativeModel> _result = new ArrayList<DRSOperativeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DRSOperativeModel _item;
        _item = new DRSOperativeModel();
        _item.setDRSOperativePK(_cursor.getInt(_cursorIndexOfDRSOperativePK));
        _item.setDRSOperativeGUID(Converters.stringToGUID(_cursor.isNull(_cursorIndexOfDRSOperativeGUID) ? null : _cursor.getString(_cursorIndexOfDRSOperativeGUID)));
        _item.setTSequence(_cursor.getInt(_cursorIndexOfTSequence));
        _item.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        _item.setOperativeFK(_cursor.getInt(_cursorIndexOfOperativeFK));
        _item.setStartTime(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getLong(_cursorIndexOfStartTime)));
        _item.setFinishTime(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfFinishTime) ? null : _cursor.getLong(_cursorIndexOfFinishTime)));
        _item.setHours(_cursor.getInt(_cursorIndexOfHours));
        _item.setMinutes(_cursor.getInt(_cursorIndexOfMinutes));
        if (_cursor.isNull(_cursorIndexOfLabourVariationReasonFK)) {
          _item.setLabourVariationReasonFK(null);
        } else {
          _item.setLabourVariationReasonFK(_cursor.getInt(_cursorIndexOfLabourVariationReasonFK));
        }
        _item.setVariationReason(_cursor.isNull(_cursorIndexOfVariationReason) ? null : _cursor.getString(_cursorIndexOfVariationReason));
        _item.setBonus(_cursor.getDouble(_cursorIndexOfBonus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows for one DRS whose joined operative's forename or surname contains the filter,
   * sorted by forename and then surname. Rows whose OperativeFK has no matching OperativeModel are
   * dropped by the inner join.
   */
  @Override
  public List<DRSOperativeModel> getAll(int drs, String filter) {
    // The filter is wrapped as '%' || ? || '%', so "an" matches a forename like "Daniel". An empty
    // filter becomes '%%' and matches any non-NULL name. SQLite's LIKE ignores ASCII letter case.
    final String _sql = "SELECT drsop.* FROM DRSOperativeModel as drsop INNER JOIN OperativeModel op on op.OperativePK = drsop.OperativeFK WHERE DRSFK = ? AND (op.Forename like '%' || ? || '%' OR op.Surname like '%' || ? || '%') ORDER BY op.Forename, op.Surname";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drs);
    _argIndex = 2;
    // The same filter fills both name placeholders. A null filter makes the concatenation NULL, so
    // neither LIKE is true and no rows are returned.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 3;
    // Placeholder 3 is the surname test and must receive the same value as placeholder 2, or the
    // two name checks would use different text.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSOperativePK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSOperativePK");
      final int _cursorIndexOfDRSOperativeGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSOperativeGUID");
      final int _cursorIndexOfTSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "TSequence");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishTime");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "Hours");
      final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "Minutes");
      final int _cursorIndexOfLabourVariationReasonFK = CursorUtil.getColumnIndexOrThrow(_cursor, "LabourVariationReasonFK");
      final int _cursorIndexOfVariationReason = CursorUtil.getColumnIndexOrThrow(_cursor, "VariationReason");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "Bonus");
      final List<DRSOperativeModel> _result = new ArrayList<DRSOperativeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DRSOperativeModel _item;
        _item = new DRSOperativeModel();
        _item.setDRSOperativePK(_cursor.getInt(_cursorIndexOfDRSOperativePK));
        _item.setDRSOperativeGUID(Converters.stringToGUID(_cursor.isNull(_cursorIndexOfDRSOperativeGUID) ? null : _cursor.getString(_cursorIndexOfDRSOperativeGUID)));
        _item.setTSequence(_cursor.getInt(_cursorIndexOfTSequence));
        _item.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        _item.setOperativeFK(_cursor.getInt(_cursorIndexOfOperativeFK));
        _item.setStartTime(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getLong(_cursorIndexOfStartTime)));
        _item.setFinishTime(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfFinishTime) ? null : _cursor.getLong(_cursorIndexOfFinishTime)));
        _item.setHours(_cursor.getInt(_cursorIndexOfHours));
        _item.setMinutes(_cursor.getInt(_cursorIndexOfMinutes));
        if (_cursor.isNull(_cursorIndexOfLabourVariationReasonFK)) {
          _item.setLabourVariationReasonFK(null);
        } else {
          _item.setLabourVariationReasonFK(_cursor.getInt(_cursorIndexOfLabourVariationReasonFK));
        }
        _item.setVariationReason(_cursor.isNull(_cursorIndexOfVariationReason) ? null : _cursor.getString(_cursorIndexOfVariationReason));
        _item.setBonus(_cursor.getDouble(_cursorIndexOfBonus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the OperativeFK of each row for one DRS, one entry per row. Duplicates are kept, and
   * the list is empty when the DRS has no rows.
   */
  @Override
  public List<Integer> getAllIDs(int drs) {
    final String _sql = "SELECT OperativeFK FROM DRSOperativeModel WHERE DRSFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drs);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // The query selects a single column, so index 0 is OperativeFK. A stored NULL becomes a
        // null list entry instead of 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes for Room to supply, because Converters is only used through
   * static calls here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
