/*
 * Implements StockTakeDao on a RoomDatabase for the StockTakeModel table, mapping its eight
 * columns to and from model objects. The constructor builds insert, delete and update statement
 * adapters, and the write methods run them in their own transactions. Both insertOrUpdate
 * overloads wrap the inherited insert-then-update logic in one more transaction, so a batch
 * commits or rolls back as a whole. GUID and date fields pass through the Converters helpers in
 * both directions, and nullable fields are bound or read as SQL NULL. Every read closes its cursor
 * and releases its pooled statement in finally.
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
import com.syvara.WS.Pojos.StockTakeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StockTakeDao_Impl extends StockTakeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StockTakeModel> __insertionAdapterOfStockTakeModel;

  private final EntityDeletionOrUpdateAdapter<StockTakeModel> __deletionAdapterOfStockTakeModel;

  private final EntityDeletionOrUpdateAdapter<StockTakeModel> __updateAdapterOfStockTakeModel;

  public StockTakeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStockTakeModel = new EntityInsertionAdapter<StockTakeModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) makes a bound PK of 0 arrive as NULL, while any other PK arrives as given.
        // So PK 12 is stored as 12, or skipped with a result of -1 if row 12 already exists.
        return "INSERT OR IGNORE INTO `StockTakeModel` (`StockTakePK`,`StockTakeGUID`,`StockTakeDate`,`StockLocationFK`,`VehicleFK`,`StockTakeDescriptionFK`,`UserFK`,`Reference`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final StockTakeModel entity) {
        statement.bindLong(1, entity.getStockTakePK());
        final String _tmp;
        // The GUID is turned into a string by Converters.fromGUID; a null result is stored as SQL
        // NULL.
        _tmp = Converters.fromGUID(entity.getStockTakeGUID());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final Long _tmp_1;
        // The date is stored as the Long from Converters.dateToTimestamp, or as NULL when that
        // returns null.
        _tmp_1 = Converters.dateToTimestamp(entity.getStockTakeDate());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        // StockLocationFK, StockTakeDescriptionFK and UserFK are bound without a null check,
        // unlike VehicleFK and Reference.
        statement.bindLong(4, entity.getStockLocationFK());
        // VehicleFK may be null; a missing vehicle is stored as SQL NULL.
        if (entity.getVehicleFK() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getVehicleFK());
        }
        statement.bindLong(6, entity.getStockTakeDescriptionFK());
        statement.bindLong(7, entity.getUserFK());
        if (entity.getReference() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getReference());
        }
      }
    };
    this.__deletionAdapterOfStockTakeModel = new EntityDeletionOrUpdateAdapter<StockTakeModel>(__db) {
      @Override
      protected String createQuery() {
        // Deletes by key only; every other field of the model is ignored.
        return "DELETE FROM `StockTakeModel` WHERE `StockTakePK` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final StockTakeModel entity) {
        statement.bindLong(1, entity.getStockTakePK());
      }
    };
    this.__updateAdapterOfStockTakeModel = new EntityDeletionOrUpdateAdapter<StockTakeModel>(__db) {
      @Override
      protected String createQuery() {
        // The key is set to itself and reused in WHERE, so the row keeps its key while the other
        // seven columns are overwritten from the model, NULLs included. Unlike insert there is no
        // nullif, so a model with PK 0 matches only a row keyed 0. OR FAIL throws on a constraint
        // violation.
        return "UPDATE OR FAIL `StockTakeModel` SET `StockTakePK` = ?,`StockTakeGUID` = ?,`StockTakeDate` = ?,`StockLocationFK` = ?,`VehicleFK` = ?,`StockTakeDescriptionFK` = ?,`UserFK` = ?,`Reference` = ? WHERE `StockTakePK` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final StockTakeModel entity) {
        statement.bindLong(1, entity.getStockTakePK());
        final String _tmp;
        _tmp = Converters.fromGUID(entity.getStockTakeGUID());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = Converters.dateToTimestamp(entity.getStockTakeDate());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        statement.bindLong(4, entity.getStockLocationFK());
        if (entity.getVehicleFK() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getVehicleFK());
        }
        statement.bindLong(6, entity.getStockTakeDescriptionFK());
        statement.bindLong(7, entity.getUserFK());
        if (entity.getReference() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getReference());
        }
        // Placeholder 9 is the WHERE key, read from the same getter as placeholder 1.
        statement.bindLong(9, entity.getStockTakePK());
      }
    };
  }

  @Override
  public Long insert(final StockTakeModel stockTake) {
    // Each insert is atomic: endTransaction in finally rolls back unless setTransactionSuccessful
    // was reached.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The new row id, or -1 when OR IGNORE skipped the row. The id is only returned, never
      // written back into the model.
      final Long _result = this.__insertionAdapterOfStockTakeModel.insertAndReturnId(stockTake);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void delete(final StockTakeModel stockTake) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so deleting a missing key gives no signal.
      this.__deletionAdapterOfStockTakeModel.handle(stockTake);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void update(final StockTakeModel stockTake) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Updating a key that has no row changes nothing and does not throw.
      this.__updateAdapterOfStockTakeModel.handle(stockTake);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<StockTakeModel> getAll() {
    final String _sql = "SELECT * FROM StockTakeModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Column indices are found by name once, before the loop, and reused for every row; a
      // missing column throws.
      final int _cursorIndexOfStockTakePK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakePK");
      final int _cursorIndexOfStockTakeGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeGUID");
      final int _cursorIndexOfStockTakeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeDate");
      final int _cursorIndexOfStockLocationFK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockLocationFK");
      final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
      final int _cursorIndexOfStockTakeDescriptionFK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeDescriptionFK");
      final int _cursorIndexOfUserFK = CursorUtil.getColumnIndexOrThrow(_cursor, "UserFK");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "Reference");
      // Pre-sized to the row count, so an empty table gives an empty list. With no ORDER BY, rows
      // come in whatever order SQLite returns.
      final List<StockTakeModel> _result = new ArrayList<StockTakeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockTakeModel _item;
        _item = new StockTakeModel();
        final int _tmpStockTakePK;
        _tmpStockTakePK = _cursor.getInt(_cursorIndexOfStockTakePK);
        _item.setStockTakePK(_tmpStockTakePK);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStockTakeGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStockTakeGUID);
        }
        // stringToGUID is called even when the column was NULL, so what a missing GUID becomes is
        // up to the converter.
        _item.setStockTakeGUID(Converters.stringToGUID(_tmp));
        final Date _tmp_1;
        final Long _tmp_2;
        // A NULL date is kept as a null Long before fromTimestamp is called, so it is never read
        // through getLong.
        if (_cursor.isNull(_cursorIndexOfStockTakeDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfStockTakeDate);
        }
        _tmp_1 = Converters.fromTimestamp(_tmp_2);
        _item.setStockTakeDate(_tmp_1);
        final int _tmpStockLocationFK;
        _tmpStockLocationFK = _cursor.getInt(_cursorIndexOfStockLocationFK);
        _item.setStockLocationFK(_tmpStockLocationFK);
        // VehicleFK is read into an Integer so that a NULL column reaches the model as null; the
        // other foreign keys are read with getInt into ints.
        final Integer _tmpVehicleFK;
        if (_cursor.isNull(_cursorIndexOfVehicleFK)) {
          _tmpVehicleFK = null;
        } else {
          _tmpVehicleFK = _cursor.getInt(_cursorIndexOfVehicleFK);
        }
        _item.setVehicleFK(_tmpVehicleFK);
        final int _tmpStockTakeDescriptionFK;
        _tmpStockTakeDescriptionFK = _cursor.getInt(_cursorIndexOfStockTakeDescriptionFK);
        _item.setStockTakeDescriptionFK(_tmpStockTakeDescriptionFK);
        final int _tmpUserFK;
        _tmpUserFK = _cursor.getInt(_cursorIndexOfUserFK);
        _item.setUserFK(_tmpUserFK);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _item.setReference(_tmpReference);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StockTakeModel get(final int PK) {
    final String _sql = "SELECT * FROM StockTakeModel WHERE StockTakePK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, PK);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfStockTakePK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakePK");
      final int _cursorIndexOfStockTakeGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeGUID");
      final int _cursorIndexOfStockTakeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeDate");
      final int _cursorIndexOfStockLocationFK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockLocationFK");
      final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
      final int _cursorIndexOfStockTakeDescriptionFK = CursorUtil.getColumnIndexOrThrow(_cursor, "StockTakeDescriptionFK");
      final int _cursorIndexOfUserFK = CursorUtil.getColumnIndexOrThrow(_cursor, "UserFK");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "Reference");
      final StockTakeModel _result;
      // Only the first row for the key is mapped; if there is no row, the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new StockTakeModel();
        final int _tmpStockTakePK;
        _tmpStockTakePK = _cursor.getInt(_cursorIndexOfStockTakePK);
        _result.setStockTakePK(_tmpStockTakePK);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStockTakeGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStockTakeGUID);
        }
        _result.setStockTakeGUID(Converters.stringToGUID(_tmp));
        final Date _tmp_1;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStockTakeDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfStockTakeDate);
        }
        _tmp_1 = Converters.fromTimestamp(_tmp_2);
        _result.setStockTakeDate(_tmp_1);
        final int _tmpStockLocationFK;
        _tmpStockLocationFK = _cursor.getInt(_cursorIndexOfStockLocationFK);
        _result.setStockLocationFK(_tmpStockLocationFK);
        final Integer _tmpVehicleFK;
        if (_cursor.isNull(_cursorIndexOfVehicleFK)) {
          _tmpVehicleFK = null;
        } else {
          _tmpVehicleFK = _cursor.getInt(_cursorIndexOfVehicleFK);
        }
        _result.setVehicleFK(_tmpVehicleFK);
        final int _tmpStockTakeDescriptionFK;
        _tmpStockTakeDescriptionFK = _cursor.getInt(_cursorIndexOfStockTakeDescriptionFK);
        _result.setStockTakeDescriptionFK(_tmpStockTakeDescriptionFK);
        final int _tmpUserFK;
        _tmpUserFK = _cursor.getInt(_cursorIndexOfUserFK);
        _result.setUserFK(_tmpUserFK);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _result.setReference(_tmpReference);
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
  public void insertOrUpdate(final List<StockTakeModel> stockTakeModels) {
    // One outer transaction surrounds the batch, and each insert or update opens a nested one
    // inside it. An exception from any element skips setTransactionSuccessful, so endTransaction
    // also rolls back the elements already written.
    this.__db.beginTransaction();
    try {
      super.insertOrUpdate(stockTakeModels);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final StockTakeModel stockTakeModel) {
    // The single-model upsert gets the same wrapping, so its insert and any update commit together
    // or not at all.
    this.__db.beginTransaction();
    try {
      super.insertOrUpdate(stockTakeModel);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  // Returns an empty list; the Converters methods above are called directly as static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
