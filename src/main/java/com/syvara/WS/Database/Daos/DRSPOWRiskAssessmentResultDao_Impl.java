/*
 * Maps DRSPOWRiskAssessmentResultModel objects to and from the table of the same name through
 * Room's SQLite layer. The constructor builds an insert adapter, a delete-by-key adapter, an
 * update adapter and a shared delete-by-parent statement, all tied to the same RoomDatabase. Every
 * write method here runs inside a begin/setTransactionSuccessful/end transaction, so an exception
 * thrown partway rolls the write back. The read methods bind any arguments into a pooled
 * RoomSQLiteQuery, walk the cursor, copy the seven columns onto new model objects, and close the
 * cursor and release the query in a finally block.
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
import com.syvara.WS.Pojos.DRSPOWRiskAssessmentResultModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DRSPOWRiskAssessmentResultDao_Impl extends DRSPOWRiskAssessmentResultDao {
  // Database handle shared by every adapter and query below; all transactions in this class begin
  // and end on it.
  private final RoomDatabase __db;

  // Insert adapter whose statement uses OR IGNORE, so a row that would break a key or uniqueness
  // constraint is skipped instead of raising an error.
  private final EntityInsertionAdapter<DRSPOWRiskAssessmentResultModel> __insertionAdapterOfDRSPOWRiskAssessmentResultModel;

  // Delete adapter that matches on the primary key column only, so the other fields of the passed
  // model play no part.
  private final EntityDeletionOrUpdateAdapter<DRSPOWRiskAssessmentResultModel> __deletionAdapterOfDRSPOWRiskAssessmentResultModel;

  // Update adapter that rewrites all seven columns of the row whose primary key equals the model's
  // key.
  private final EntityDeletionOrUpdateAdapter<DRSPOWRiskAssessmentResultModel> __updateAdapterOfDRSPOWRiskAssessmentResultModel;

  // Reusable compiled statement for deleting by parent key; each use must acquire it and then
  // release it so Room can hand the same compiled statement out again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DRSPOWRiskAssessmentResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDRSPOWRiskAssessmentResultModel = new EntityInsertionAdapter<DRSPOWRiskAssessmentResultModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a primary key of 0 into NULL, so a model whose key was never set lets
        // SQLite assign a fresh key when that column is an integer primary key; a nonzero key is
        // inserted as given, and if that key already exists the row is ignored.
        return "INSERT OR IGNORE INTO `DRSPOWRiskAssessmentResultModel` (`DRSPOWRiskAssessmentResultPK`,`DRSPOWRiskAssessmentResultGUID`,`DRSPOWRiskAssessmentFK`,`POWRiskAssmentFK`,`POWRiskAssessmentStatusFK`,`ReasonFailed`,`DataID`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSPOWRiskAssessmentResultModel value) {
        // Placeholders are numbered from 1 in the column order of the query above, so the column
        // list and these binds must be reordered together.
        stmt.bindLong(1, value.getDRSPOWRiskAssessmentResultPK());
        // The GUID is stored as text through Converters; a null conversion result is bound
        // explicitly as SQL NULL.
        final String _tmp = Converters.fromGUID(value.getDRSPOWRiskAssessmentResultGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getDRSPOWRiskAssessmentFK());
        stmt.bindLong(4, value.getPOWRiskAssmentFK());
        stmt.bindLong(5, value.getPOWRiskAssessmentStatusFK());
        // ReasonFailed is optional text: null is bound as SQL NULL, otherwise the string itself.
        if (value.getReasonFailed() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReasonFailed());
        }
        stmt.bindLong(7, value.getDataID());
      }
    };
    this.__deletionAdapterOfDRSPOWRiskAssessmentResultModel = new EntityDeletionOrUpdateAdapter<DRSPOWRiskAssessmentResultModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DRSPOWRiskAssessmentResultModel` WHERE `DRSPOWRiskAssessmentResultPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSPOWRiskAssessmentResultModel value) {
        stmt.bindLong(1, value.getDRSPOWRiskAssessmentResultPK());
      }
    };
    this.__updateAdapterOfDRSPOWRiskAssessmentResultModel = new EntityDeletionOrUpdateAdapter<DRSPOWRiskAssessmentResultModel>(__db) {
      @Override
      protected String createQuery() {
        // OR FAIL stops this statement with an error on a constraint violation instead of ignoring
        // it as the insert does; the key is both set by placeholder 1 and matched by placeholder 8
        // with the same value, so the row keeps its key.
        return "UPDATE OR FAIL `DRSPOWRiskAssessmentResultModel` SET `DRSPOWRiskAssessmentResultPK` = ?,`DRSPOWRiskAssessmentResultGUID` = ?,`DRSPOWRiskAssessmentFK` = ?,`POWRiskAssmentFK` = ?,`POWRiskAssessmentStatusFK` = ?,`ReasonFailed` = ?,`DataID` = ? WHERE `DRSPOWRiskAssessmentResultPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSPOWRiskAssessmentResultModel value) {
        stmt.bindLong(1, value.getDRSPOWRiskAssessmentResultPK());
        final String _tmp = Converters.fromGUID(value.getDRSPOWRiskAssessmentResultGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getDRSPOWRiskAssessmentFK());
        stmt.bindLong(4, value.getPOWRiskAssmentFK());
        stmt.bindLong(5, value.getPOWRiskAssessmentStatusFK());
        if (value.getReasonFailed() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReasonFailed());
        }
        stmt.bindLong(7, value.getDataID());
        // Placeholder 8 feeds the WHERE clause; when the key matches no row the update changes
        // nothing and raises no error.
        stmt.bindLong(8, value.getDRSPOWRiskAssessmentResultPK());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on DRSPOWRiskAssessmentFK rather than the result's own key, so one execution can
        // remove many rows, for example every result whose parent key is 12.
        final String _query = "DELETE FROM DRSPOWRiskAssessmentResultModel WHERE DRSPOWRiskAssessmentFK = ?";
        return _query;
      }
    };
  }

  // Returns the new row id from insertAndReturnId, or -1 when OR IGNORE skipped the row because it
  // conflicts with an existing one; the transaction commits only if setTransactionSuccessful is
  // reached, otherwise endTransaction rolls it back.
  @Override
  public Long insert(final DRSPOWRiskAssessmentResultModel drs) {
    // Room throws here if the caller is inside a suspending (coroutine) transaction, since this
    // method blocks its thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfDRSPOWRiskAssessmentResultModel.insertAndReturnId(drs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose primary key equals the model's key; when no row matches, nothing is
  // deleted and no error arises.
  @Override
  public void delete(final DRSPOWRiskAssessmentResultModel drs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDRSPOWRiskAssessmentResultModel.handle(drs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the OR FAIL update inside a transaction; a constraint failure throws, skipping
  // setTransactionSuccessful so the change is rolled back.
  @Override
  public void update(final DRSPOWRiskAssessmentResultModel drs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDRSPOWRiskAssessmentResultModel.handle(drs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the inherited list version of insertOrUpdate inside one transaction, so its writes commit
  // together or, on an exception, none of them do; inserts, updates or deletes made during it join
  // this transaction as nested ones.
  @Override
  public void insertOrUpdate(final List<DRSPOWRiskAssessmentResultModel> drs) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(drs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-model counterpart of the list version, wrapped the same way so whatever the inherited
  // method writes commits or rolls back as a unit.
  @Override
  public void insertOrUpdate(final DRSPOWRiskAssessmentResultModel drs) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(drs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The value is matched against DRSPOWRiskAssessmentFK by the shared statement, so every result
  // row of that parent is removed, not one row by its own key.
  @Override
  public void delete(final int DRSPOWRiskAssessmentPK) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the try, and the outer finally returns it to the shared pool
    // even if the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, DRSPOWRiskAssessmentPK);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Returns every stored result in whatever order SQLite yields them, as the query has no ORDER
  // BY; an empty table gives an empty list, never null.
  @Override
  public List<DRSPOWRiskAssessmentResultModel> getAll() {
    final String _sql = "SELECT * FROM DRSPOWRiskAssessmentResultModel";
    // The second argument is the number of bind placeholders, 0 here; acquire may hand back a
    // pooled query object, which the finally block gives back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor's rows into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow fails
      // at once if the result lacks any of these columns.
      final int _cursorIndexOfDRSPOWRiskAssessmentResultPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPOWRiskAssessmentResultPK");
      final int _cursorIndexOfDRSPOWRiskAssessmentResultGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPOWRiskAssessmentResultGUID");
      final int _cursorIndexOfDRSPOWRiskAssessmentFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPOWRiskAssessmentFK");
      final int _cursorIndexOfPOWRiskAssmentFK = CursorUtil.getColumnIndexOrThrow(_cursor, "POWRiskAssmentFK");
      final int _cursorIndexOfPOWRiskAssessmentStatusFK = CursorUtil.getColumnIndexOrThrow(_cursor, "POWRiskAssessmentStatusFK");
      final int _cursorIndexOfReasonFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "ReasonFailed");
      final int _cursorIndexOfDataID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataID");
      // Sized to the row count so the list need not grow while rows are added.
      final List<DRSPOWRiskAssessmentResultModel> _result = new ArrayList<DRSPOWRiskAssessmentResultModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DRSPOWRiskAssessmentResultModel _item;
        _item = new DRSPOWRiskAssessmentResultModel();
        final int _tmpDRSPOWRiskAssessmentResultPK;
        // Integer columns are read with getInt without a null check, unlike the two text columns,
        // which are checked with isNull first.
        _tmpDRSPOWRiskAssessmentResultPK = _cursor.getInt(_cursorIndexOfDRSPOWRiskAssessmentResultPK);
        _item.setDRSPOWRiskAssessmentResultPK(_tmpDRSPOWRiskAssessmentResultPK);
        final String _tmp;
        // A NULL GUID column stays null and is passed as null to Converters.stringToGUID.
        if (_cursor.isNull(_cursorIndexOfDRSPOWRiskAssessmentResultGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSPOWRiskAssessmentResultGUID);
        }
        _item.setDRSPOWRiskAssessmentResultGUID(Converters.stringToGUID(_tmp));
        final int _tmpDRSPOWRiskAssessmentFK;
        _tmpDRSPOWRiskAssessmentFK = _cursor.getInt(_cursorIndexOfDRSPOWRiskAssessmentFK);
        _item.setDRSPOWRiskAssessmentFK(_tmpDRSPOWRiskAssessmentFK);
        final int _tmpPOWRiskAssmentFK;
        _tmpPOWRiskAssmentFK = _cursor.getInt(_cursorIndexOfPOWRiskAssmentFK);
        _item.setPOWRiskAssmentFK(_tmpPOWRiskAssmentFK);
        final int _tmpPOWRiskAssessmentStatusFK;
        _tmpPOWRiskAssessmentStatusFK = _cursor.getInt(_cursorIndexOfPOWRiskAssessmentStatusFK);
        _item.setPOWRiskAssessmentStatusFK(_tmpPOWRiskAssessmentStatusFK);
        final String _tmpReasonFailed;
        if (_cursor.isNull(_cursorIndexOfReasonFailed)) {
          _tmpReasonFailed = null;
        } else {
          _tmpReasonFailed = _cursor.getString(_cursorIndexOfReasonFailed);
        }
        _item.setReasonFailed(_tmpReasonFailed);
        final int _tmpDataID;
        _tmpDataID = _cursor.getInt(_cursorIndexOfDataID);
        _item.setDataID(_tmpDataID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as getAll(), restricted to rows whose DRSPOWRiskAssessmentFK equals parentID; no
  // match gives an empty list.
  @Override
  public List<DRSPOWRiskAssessmentResultModel> getAll(final int parentID) {
    final String _sql = "SELECT * FROM DRSPOWRiskAssessmentResultModel WHERE DRSPOWRiskAssessmentFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSPOWRiskAssessmentResultPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPOWRiskAssessmentResultPK");
      final int _cursorIndexOfDRSPOWRiskAssessmentResultGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPOWRiskAssessmentResultGUID");
      final int _cursorIndexOfDRSPOWRiskAssessmentFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPOWRiskAssessmentFK");
      final int _cursorIndexOfPOWRiskAssmentFK = CursorUtil.getColumnIndexOrThrow(_cursor, "POWRiskAssmentFK");
      final int _cursorIndexOfPOWRiskAssessmentStatusFK = CursorUtil.getColumnIndexOrThrow(_cursor, "POWRiskAssessmentStatusFK");
      final int _cursorIndexOfReasonFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "ReasonFailed");
      final int _cursorIndexOfDataID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataID");
      final List<DRSPOWRiskAssessmentResultModel> _result = new ArrayList<DRSPOWRiskAssessmentResultModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DRSPOWRiskAssessmentResultModel _item;
        _item = new DRSPOWRiskAssessmentResultModel();
        final int _tmpDRSPOWRiskAssessmentResultPK;
        _tmpDRSPOWRiskAssessmentResultPK = _cursor.getInt(_cursorIndexOfDRSPOWRiskAssessmentResultPK);
        _item.setDRSPOWRiskAssessmentResultPK(_tmpDRSPOWRiskAssessmentResultPK);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSPOWRiskAssessmentResultGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSPOWRiskAssessmentResultGUID);
        }
        _item.setDRSPOWRiskAssessmentResultGUID(Converters.stringToGUID(_tmp));
        final int _tmpDRSPOWRiskAssessmentFK;
        _tmpDRSPOWRiskAssessmentFK = _cursor.getInt(_cursorIndexOfDRSPOWRiskAssessmentFK);
        _item.setDRSPOWRiskAssessmentFK(_tmpDRSPOWRiskAssessmentFK);
        final int _tmpPOWRiskAssmentFK;
        _tmpPOWRiskAssmentFK = _cursor.getInt(_cursorIndexOfPOWRiskAssmentFK);
        _item.setPOWRiskAssmentFK(_tmpPOWRiskAssmentFK);
        final int _tmpPOWRiskAssessmentStatusFK;
        _tmpPOWRiskAssessmentStatusFK = _cursor.getInt(_cursorIndexOfPOWRiskAssessmentStatusFK);
        _item.setPOWRiskAssessmentStatusFK(_tmpPOWRiskAssessmentStatusFK);
        final String _tmpReasonFailed;
        if (_cursor.isNull(_cursorIndexOfReasonFailed)) {
          _tmpReasonFailed = null;
        } else {
          _tmpReasonFailed = _cursor.getString(_cursorIndexOfReasonFailed);
        }
        _item.setReasonFailed(_tmpReasonFailed);
        final int _tmpDataID;
        _tmpDataID = _cursor.getInt(_cursorIndexOfDataID);
        _item.setDataID(_tmpDataID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one result by checklistID against DRSPOWRiskAssessmentFK and questionID against
  // POWRiskAssmentFK; if several rows match, only the first row the cursor yields is mapped, and
  // no match returns null.
  @Override
  public DRSPOWRiskAssessmentResultModel get(final int checklistID, final int questionID) {
    final String _sql = "SELECT * FROM DRSPOWRiskAssessmentResultModel WHERE DRSPOWRiskAssessmentFK = ? AND  POWRiskAssmentFK = ? ";
    // Two placeholders, bound in query order: 1 for checklistID, 2 for questionID.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checklistID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, questionID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSPOWRiskAssessmentResultPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPOWRiskAssessmentResultPK");
      final int _cursorIndexOfDRSPOWRiskAssessmentResultGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPOWRiskAssessmentResultGUID");
      final int _cursorIndexOfDRSPOWRiskAssessmentFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPOWRiskAssessmentFK");
      final int _cursorIndexOfPOWRiskAssmentFK = CursorUtil.getColumnIndexOrThrow(_cursor, "POWRiskAssmentFK");
      final int _cursorIndexOfPOWRiskAssessmentStatusFK = CursorUtil.getColumnIndexOrThrow(_cursor, "POWRiskAssessmentStatusFK");
      final int _cursorIndexOfReasonFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "ReasonFailed");
      final int _cursorIndexOfDataID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataID");
      final DRSPOWRiskAssessmentResultModel _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new DRSPOWRiskAssessmentResultModel();
        final int _tmpDRSPOWRiskAssessmentResultPK;
        _tmpDRSPOWRiskAssessmentResultPK = _cursor.getInt(_cursorIndexOfDRSPOWRiskAssessmentResultPK);
        _result.setDRSPOWRiskAssessmentResultPK(_tmpDRSPOWRiskAssessmentResultPK);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSPOWRiskAssessmentResultGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSPOWRiskAssessmentResultGUID);
        }
        _result.setDRSPOWRiskAssessmentResultGUID(Converters.stringToGUID(_tmp));
        final int _tmpDRSPOWRiskAssessmentFK;
        _tmpDRSPOWRiskAssessmentFK = _cursor.getInt(_cursorIndexOfDRSPOWRiskAssessmentFK);
        _result.setDRSPOWRiskAssessmentFK(_tmpDRSPOWRiskAssessmentFK);
        final int _tmpPOWRiskAssmentFK;
        _tmpPOWRiskAssmentFK = _cursor.getInt(_cursorIndexOfPOWRiskAssmentFK);
        _result.setPOWRiskAssmentFK(_tmpPOWRiskAssmentFK);
        final int _tmpPOWRiskAssessmentStatusFK;
        _tmpPOWRiskAssessmentStatusFK = _cursor.getInt(_cursorIndexOfPOWRiskAssessmentStatusFK);
        _result.setPOWRiskAssessmentStatusFK(_tmpPOWRiskAssessmentStatusFK);
        final String _tmpReasonFailed;
        if (_cursor.isNull(_cursorIndexOfReasonFailed)) {
          _tmpReasonFailed = null;
        } else {
          _tmpReasonFailed = _cursor.getString(_cursorIndexOfReasonFailed);
        }
        _result.setReasonFailed(_tmpReasonFailed);
        final int _tmpDataID;
        _tmpDataID = _cursor.getInt(_cursorIndexOfDataID);
        _result.setDataID(_tmpDataID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the row whose DataID equals dataID, or returns null when none does; with several matches
  // only the first row the cursor yields is mapped.
  @Override
  public DRSPOWRiskAssessmentResultModel get(final int dataID) {
    final String _sql = "SELECT * FROM DRSPOWRiskAssessmentResultModel WHERE DataID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSPOWRiskAssessmentResultPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPOWRiskAssessmentResultPK");
      final int _cursorIndexOfDRSPOWRiskAssessmentResultGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPOWRiskAssessmentResultGUID");
      final int _cursorIndexOfDRSPOWRiskAssessmentFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPOWRiskAssessmentFK");
      final int _cursorIndexOfPOWRiskAssmentFK = CursorUtil.getColumnIndexOrThrow(_cursor, "POWRiskAssmentFK");
      final int _cursorIndexOfPOWRiskAssessmentStatusFK = CursorUtil.getColumnIndexOrThrow(_cursor, "POWRiskAssessmentStatusFK");
      final int _cursorIndexOfReasonFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "ReasonFailed");
      final int _cursorIndexOfDataID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataID");
      final DRSPOWRiskAssessmentResultModel _result;
      if(_cursor.moveToFirst()) {
        _result = new DRSPOWRiskAssessmentResultModel();
        final int _tmpDRSPOWRiskAssessmentResultPK;
        _tmpDRSPOWRiskAssessmentResultPK = _cursor.getInt(_cursorIndexOfDRSPOWRiskAssessmentResultPK);
        _result.setDRSPOWRiskAssessmentResultPK(_tmpDRSPOWRiskAssessmentResultPK);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSPOWRiskAssessmentResultGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSPOWRiskAssessmentResultGUID);
        }
        _result.setDRSPOWRiskAssessmentResultGUID(Converters.stringToGUID(_tmp));
        final int _tmpDRSPOWRiskAssessmentFK;
        _tmpDRSPOWRiskAssessmentFK = _cursor.getInt(_cursorIndexOfDRSPOWRiskAssessmentFK);
        _result.setDRSPOWRiskAssessmentFK(_tmpDRSPOWRiskAssessmentFK);
        final int _tmpPOWRiskAssmentFK;
        _tmpPOWRiskAssmentFK = _cursor.getInt(_cursorIndexOfPOWRiskAssmentFK);
        _result.setPOWRiskAssmentFK(_tmpPOWRiskAssmentFK);
        final int _tmpPOWRiskAssessmentStatusFK;
        _tmpPOWRiskAssessmentStatusFK = _cursor.getInt(_cursorIndexOfPOWRiskAssessmentStatusFK);
        _result.setPOWRiskAssessmentStatusFK(_tmpPOWRiskAssessmentStatusFK);
        final String _tmpReasonFailed;
        if (_cursor.isNull(_cursorIndexOfReasonFailed)) {
          _tmpReasonFailed = null;
        } else {
          _tmpReasonFailed = _cursor.getString(_cursorIndexOfReasonFailed);
        }
        _result.setReasonFailed(_tmpReasonFailed);
        final int _tmpDataID;
        _tmpDataID = _cursor.getInt(_cursorIndexOfDataID);
        _result.setDataID(_tmpDataID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tells Room that no type-converter instances must be supplied for this DAO; the GUID
  // conversions above go through static Converters calls instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
