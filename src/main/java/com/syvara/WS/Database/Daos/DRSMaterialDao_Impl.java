/*
 * Maps DRSMaterialModel objects to rows of the DRSMaterialModel table and back, all through one
 * RoomDatabase. The constructor builds three entity adapters (insert, delete, update) and two
 * reusable delete statements. Each write method runs one of them inside its own transaction on the
 * shared __db. Read methods bind their arguments to a pooled RoomSQLiteQuery, map each column by
 * name and convert the GUID column through Converters. The two insertOrUpdate methods hand the
 * work to the superclass but wrap it in one transaction, so the inherited logic commits or rolls
 * back as a single unit.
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
import com.syvara.WS.Pojos.DRSMaterialModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DRSMaterialDao_Impl extends DRSMaterialDao {
  private final RoomDatabase __db;

  /**
   * Prepares its INSERT OR IGNORE text once and binds one model per call; a row that conflicts is
   * skipped instead of raising an error.
   */
  private final EntityInsertionAdapter<DRSMaterialModel> __insertionAdapterOfDRSMaterialModel;

  /**
   * Deletes by DRSMaterialPK alone, so the other fields of the passed model have no effect on
   * which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<DRSMaterialModel> __deletionAdapterOfDRSMaterialModel;

  /**
   * Rewrites every column of the row whose key equals the model's DRSMaterialPK.
   */
  private final EntityDeletionOrUpdateAdapter<DRSMaterialModel> __updateAdapterOfDRSMaterialModel;

  /**
   * Compiled once and reused across calls; every acquire must be matched by a release so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Same reuse rule, for the statement that deletes all rows of one DRS.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public DRSMaterialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDRSMaterialModel = new EntityInsertionAdapter<DRSMaterialModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a DRSMaterialPK of 0 into NULL, so a model whose key is still the int
        // default is written with a NULL key rather than the literal 0. OR IGNORE drops a row that
        // breaks a key or uniqueness constraint without an error.
        return "INSERT OR IGNORE INTO `DRSMaterialModel` (`DRSMaterialPK`,`DRSMaterialGUID`,`DRSFK`,`MaterialFK`,`NonStockedMaterial`,`Quantity`,`BatchNo`,`StockLocationFK`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSMaterialModel value) {
        // Placeholder order follows the column list in the INSERT text: 1 key, 2 GUID string, 3
        // DRSFK, 4 MaterialFK, 5 NonStockedMaterial, 6 Quantity, 7 BatchNo, 8 StockLocationFK.
        stmt.bindLong(1, value.getDRSMaterialPK());
        // The GUID goes through Converters.fromGUID; if that yields null, column 2 is bound as
        // NULL.
        final String _tmp = Converters.fromGUID(value.getDRSMaterialGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // DRSFK and Quantity are bound with no null check, while the nullable fields below get an
        // explicit NULL when absent.
        stmt.bindLong(3, value.getDRSFK());
        if (value.getMaterialFK() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMaterialFK());
        }
        if (value.getNonStockedMaterial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNonStockedMaterial());
        }
        stmt.bindLong(6, value.getQuantity());
        if (value.getBatchNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBatchNo());
        }
        if (value.getStockLocationFK() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getStockLocationFK());
        }
      }
    };
    this.__deletionAdapterOfDRSMaterialModel = new EntityDeletionOrUpdateAdapter<DRSMaterialModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DRSMaterialModel` WHERE `DRSMaterialPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSMaterialModel value) {
        // The only placeholder is the primary key.
        stmt.bindLong(1, value.getDRSMaterialPK());
      }
    };
    this.__updateAdapterOfDRSMaterialModel = new EntityDeletionOrUpdateAdapter<DRSMaterialModel>(__db) {
      @Override
      protected String createQuery() {
        // OR FAIL ends the statement with an error on a constraint conflict, which surfaces as an
        // exception from update. The key appears both in SET and in WHERE.
        return "UPDATE OR FAIL `DRSMaterialModel` SET `DRSMaterialPK` = ?,`DRSMaterialGUID` = ?,`DRSFK` = ?,`MaterialFK` = ?,`NonStockedMaterial` = ?,`Quantity` = ?,`BatchNo` = ?,`StockLocationFK` = ? WHERE `DRSMaterialPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSMaterialModel value) {
        stmt.bindLong(1, value.getDRSMaterialPK());
        final String _tmp = Converters.fromGUID(value.getDRSMaterialGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getDRSFK());
        if (value.getMaterialFK() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMaterialFK());
        }
        if (value.getNonStockedMaterial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNonStockedMaterial());
        }
        stmt.bindLong(6, value.getQuantity());
        if (value.getBatchNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBatchNo());
        }
        if (value.getStockLocationFK() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getStockLocationFK());
        }
        // Placeholder 9 is the WHERE key; binding the same DRSMaterialPK as placeholder 1 leaves
        // the key unchanged. If no row has that key, nothing changes and no error is raised.
        stmt.bindLong(9, value.getDRSMaterialPK());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so DRSMATERIALMODEL is the same table as
        // DRSMaterialModel. Rows whose MaterialFK is NULL never match "= ?" and are kept.
        final String _query = "DELETE FROM DRSMATERIALMODEL WHERE DRSFK = ? AND MaterialFK = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every material row of the DRS, whatever its MaterialFK.
        final String _query = "DELETE FROM DRSMATERIALMODEL WHERE DRSFK = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final DRSMaterialModel drs) {
    // Fails fast when called inside a suspending transaction, because this blocking call must run
    // outside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row. endTransaction in the
      // finally block commits only if setTransactionSuccessful was reached, and otherwise rolls
      // back.
      final Long _result = __insertionAdapterOfDRSMaterialModel.insertAndReturnId(drs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DRSMaterialModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count from handle is dropped; a model whose key matches no row is a no-op.
      __deletionAdapterOfDRSMaterialModel.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DRSMaterialModel drs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With no matching key the update changes nothing and returns normally; a constraint
      // conflict throws, and the transaction is rolled back.
      __updateAdapterOfDRSMaterialModel.handle(drs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<DRSMaterialModel> drss) {
    __db.beginTransaction();
    try {
      // If the inherited method throws, setTransactionSuccessful is skipped and every change it
      // made is rolled back together; transactions it opens nest inside this one.
      super.insertOrUpdate(drss);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final DRSMaterialModel drs) {
    __db.beginTransaction();
    try {
      // Same single-transaction wrapping for one model.
      super.insertOrUpdate(drs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int drsID, final int materialID) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens; the outer finally returns the shared
    // statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, drsID);
    _stmt.bindLong(2, materialID);
    try {
      __db.beginTransaction();
      try {
        // The number of affected rows returned here is ignored, so deleting nothing is not
        // reported.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete(final int drsID) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, run and release order as the two-argument delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    _stmt.bindLong(1, drsID);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public DRSMaterialModel get(final int drsID, final int materialID) {
    // There is no LIMIT: if several rows share the DRS and material ids, the first row the cursor
    // yields is returned.
    final String _sql = "SELECT * FROM DRSMaterialModel WHERE DRSFK = ? AND MaterialFK = ?";
    // The pooled query is sized for two arguments and is released in the finally block together
    // with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drsID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, materialID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so a missing column throws instead of reading the wrong
      // index.
      final int _cursorIndexOfDRSMaterialPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSMaterialPK");
      final int _cursorIndexOfDRSMaterialGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSMaterialGUID");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfMaterialFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialFK");
      final int _cursorIndexOfNonStockedMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "NonStockedMaterial");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchNo");
      final int _cursorIndexOfStockLocationFK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockLocationFK");
      final DRSMaterialModel _result;
      // Only the first row is mapped; an empty result returns null.
      if(_cursor.moveToFirst()) {
        _result = new DRSMaterialModel();
        _result.setDRSMaterialPK(_cursor.getInt(_cursorIndexOfDRSMaterialPK));
        // A NULL GUID column reaches Converters.stringToGUID as null.
        _result.setDRSMaterialGUID(Converters.stringToGUID(_cursor.isNull(_cursorIndexOfDRSMaterialGUID) ? null : _cursor.getString(_cursorIndexOfDRSMaterialGUID)));
        _result.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        // The isNull check keeps a NULL foreign key as null rather than the 0 that getInt would
        // give.
        if (_cursor.isNull(_cursorIndexOfMaterialFK)) {
          _result.setMaterialFK(null);
        } else {
          _result.setMaterialFK(_cursor.getInt(_cursorIndexOfMaterialFK));
        }
        _result.setNonStockedMaterial(_cursor.isNull(_cursorIndexOfNonStockedMaterial) ? null : _cursor.getString(_cursorIndexOfNonStockedMaterial));
        _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        _result.setBatchNo(_cursor.isNull(_cursorIndexOfBatchNo) ? null : _cursor.getString(_cursorIndexOfBatchNo));
        if (_cursor.isNull(_cursorIndexOfStockLocationFK)) {
          _result.setStockLocationFK(null);
        } else {
          _result.setStockLocationFK(_cursor.getInt(_cursorIndexOfStockLocationFK));
        }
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
  public DRSMaterialModel get(final int id) {
    // Matches on the primary key, so at most one row comes back; returns null when none does.
    final String _sql = "SELECT * FROM DRSMaterialModel WHERE DRSMaterialPK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSMaterialPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSMaterialPK");
      final int _cursorIndexOfDRSMaterialGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSMaterialGUID");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfMaterialFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialFK");
      final int _cursorIndexOfNonStockedMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "NonStockedMaterial");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchNo");
      final int _cursorIndexOfStockLocationFK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockLocationFK");
      final DRSMaterialModel _result;
      if(_cursor.moveToFirst()) {
        _result = new DRSMaterialModel();
        _result.setDRSMaterialPK(_cursor.getInt(_cursorIndexOfDRSMaterialPK));
        _result.setDRSMaterialGUID(Converters.stringToGUID(_cursor.isNull(_cursorIndexOfDRSMaterialGUID) ? null : _cursor.getString(_cursorIndexOfDRSMaterialGUID)));
        _result.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        if (_cursor.isNull(_cursorIndexOfMaterialFK)) {
          _result.setMaterialFK(null);
        } else {
          _result.setMaterialFK(_cursor.getInt(_cursorIndexOfMaterialFK));
        }
        _result.setNonStockedMaterial(_cursor.isNull(_cursorIndexOfNonStockedMaterial) ? null : _cursor.getString(_cursorIndexOfNonStockedMaterial));
        _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        _result.setBatchNo(_cursor.isNull(_cursorIndexOfBatchNo) ? null : _cursor.getString(_cursorIndexOfBatchNo));
        if (_cursor.isNull(_cursorIndexOfStockLocationFK)) {
          _result.setStockLocationFK(null);
        } else {
          _result.setStockLocationFK(_cursor.getInt(_cursorIndexOfStockLocationFK));
        }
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
  public List<DRSMaterialModel> getAll() {
    // Has no WHERE or ORDER BY, so rows arrive in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM DRSMaterialModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSMaterialPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSMaterialPK");
      final int _cursorIndexOfDRSMaterialGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSMaterialGUID");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfMaterialFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialFK");
      final int _cursorIndexOfNonStockedMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "NonStockedMaterial");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchNo");
      final int _cursorIndexOfStockLocationFK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockLocationFK");
      // The list is presized from the row count; an empty table yields an empty list, never null.
      final List<DRSMaterialModel> _result = new ArrayList<DRSMaterialModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DRSMaterialModel _item;
        _item = new DRSMaterialModel();
        _item.setDRSMaterialPK(_cursor.getInt(_cursorIndexOfDRSMaterialPK));
        // The same per-column mapping as get, applied to each cursor row.
        _item.setDRSMaterialGUID(Converters.stringToGUID(_cursor.isNull(_cursorIndexOfDRSMaterialGUID) ? null : _cursor.getString(_cursorIndexOfDRSMaterialGUID)));
        _item.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        if (_cursor.isNull(_cursorIndexOfMaterialFK)) {
          _item.setMaterialFK(null);
        } else {
          _item.setMaterialFK(_cursor.getInt(_cursorIndexOfMaterialFK));
        }
        _item.setNonStockedMaterial(_cursor.isNull(_cursorIndexOfNonStockedMaterial) ? null : _cursor.getString(_cursorIndexOfNonStockedMaterial));
        _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        _item.setBatchNo(_cursor.isNull(_cursorIndexOfBatchNo) ? null : _cursor.getString(_cursorIndexOfBatchNo));
        if (_cursor.isNull(_cursorIndexOfStockLocationFK)) {
          _item.setStockLocationFK(null);
        } else {
          _item.setStockLocationFK(_cursor.getInt(_cursorIndexOfStockLocationFK));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DRSMaterialModel> getAll(final int drs) {
    // Returns an empty list when the DRS has no material rows.
    final String _sql = "SELECT * FROM DRSMaterialModel WHERE DRSFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drs);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSMaterialPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSMaterialPK");
      final int _cursorIndexOfDRSMaterialGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSMaterialGUID");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfMaterialFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialFK");
      final int _cursorIndexOfNonStockedMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "NonStockedMaterial");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchNo");
      final int _cursorIndexOfStockLocationFK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockLocationFK");
      final List<DRSMaterialModel> _result = new ArrayList<DRSMaterialModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DRSMaterialModel _item;
        _item = new DRSMaterialModel();
        _item.setDRSMaterialPK(_cursor.getInt(_cursorIndexOfDRSMaterialPK));
        _item.setDRSMaterialGUID(Converters.stringToGUID(_cursor.isNull(_cursorIndexOfDRSMaterialGUID) ? null : _cursor.getString(_cursorIndexOfDRSMaterialGUID)));
        _item.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        if (_cursor.isNull(_cursorIndexOfMaterialFK)) {
          _item.setMaterialFK(null);
        } else {
          _item.setMaterialFK(_cursor.getInt(_cursorIndexOfMaterialFK));
        }
        _item.setNonStockedMaterial(_cursor.isNull(_cursorIndexOfNonStockedMaterial) ? null : _cursor.getString(_cursorIndexOfNonStockedMaterial));
        _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        _item.setBatchNo(_cursor.isNull(_cursorIndexOfBatchNo) ? null : _cursor.getString(_cursorIndexOfBatchNo));
        if (_cursor.isNull(_cursorIndexOfStockLocationFK)) {
          _item.setStockLocationFK(null);
        } else {
          _item.setStockLocationFK(_cursor.getInt(_cursorIndexOfStockLocationFK));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DRSMaterialModel> getAllEOD(final int eod) {
    // Follows DRSFK to DRSModel and DRSModel.JobFK to JobMobileModel, and keeps rows whose job has
    // the given eodID. The inner joins drop materials whose DRS or job row is absent. Selecting
    // only DRSMaterialModel.* keeps the column names the mapping below expects.
    final String _sql = "SELECT DRSMaterialModel.* FROM DRSMaterialModel INNER JOIN DRSModel ON DRSFK = DRSPK INNER JOIN JobMobileModel ON DRSModel.JobFK = JobMobileModel.JobMobilePK WHERE JobMobileModel.eodID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eod);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSMaterialPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSMaterialPK");
      final int _cursorIndexOfDRSMaterialGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSMaterialGUID");
      final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
      final int _cursorIndexOfMaterialFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialFK");
      final int _cursorIndexOfNonStockedMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "NonStockedMaterial");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchNo");
      final int _cursorIndexOfStockLocationFK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockLocationFK");
      // One list element per joined row, in cursor order.
      final List<DRSMaterialModel> _result = new ArrayList<DRSMaterialModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DRSMaterialModel _item;
        _item = new DRSMaterialModel();
        _item.setDRSMaterialPK(_cursor.getInt(_cursorIndexOfDRSMaterialPK));
        _item.setDRSMaterialGUID(Converters.stringToGUID(_cursor.isNull(_cursorIndexOfDRSMaterialGUID) ? null : _cursor.getString(_cursorIndexOfDRSMaterialGUID)));
        _item.setDRSFK(_cursor.getInt(_cursorIndexOfDRSFK));
        if (_cursor.isNull(_cursorIndexOfMaterialFK)) {
          _item.setMaterialFK(null);
        } else {
          _item.setMaterialFK(_cursor.getInt(_cursorIndexOfMaterialFK));
        }
        _item.setNonStockedMaterial(_cursor.isNull(_cursorIndexOfNonStockedMaterial) ? null : _cursor.getString(_cursorIndexOfNonStockedMaterial));
        _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        _item.setBatchNo(_cursor.isNull(_cursorIndexOfBatchNo) ? null : _cursor.getString(_cursorIndexOfBatchNo));
        if (_cursor.isNull(_cursorIndexOfStockLocationFK)) {
          _item.setStockLocationFK(null);
        } else {
          _item.setStockLocationFK(_cursor.getInt(_cursorIndexOfStockLocationFK));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getAllIds(final int drs) {
    // Returns MaterialFK values, not this table's primary keys.
    final String _sql = "SELECT DRSMaterialModel.MaterialFK FROM DRSMaterialModel WHERE DRSFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drs);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // The result has one column, so it is read at index 0; a row with a NULL MaterialFK adds a
        // null element.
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
   * Reports no required converter classes; Converters is called through static methods above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
