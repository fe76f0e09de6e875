/*
 * Reads and writes material rows in the MaterialModel table through a RoomDatabase. The
 * constructor builds three statement adapters (insert, delete and update) that bind a
 * MaterialModel's fields to SQL parameters. Each write method runs one adapter call inside its own
 * transaction. Each read method acquires a pooled query, binds its arguments, copies each cursor
 * row column by column into a new MaterialModel, and closes the cursor and releases the statement
 * in a finally block. Flags are stored as integers 0 and 1. Two lookups return distinct keys:
 * colour keys for a type, then paint category keys for a type and colour.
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

import com.syvara.WS.Pojos.MaterialModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MaterialsDao_Impl extends MaterialsDao {
  /**
   * Shared by all three adapters and every query below: writes open transactions on it and reads
   * run cursors against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MaterialModel> __insertionAdapterOfMaterialModel;

  private final EntityDeletionOrUpdateAdapter<MaterialModel> __deletionAdapterOfMaterialModel;

  private final EntityDeletionOrUpdateAdapter<MaterialModel> __updateAdapterOfMaterialModel;

  /**
   * The adapters are created once here and reused by every later write call.
   */
  public MaterialsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaterialModel = new EntityInsertionAdapter<MaterialModel>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE means a row that breaks a key or other constraint is skipped instead of
        // throwing.
        return "INSERT OR IGNORE INTO `MaterialModel` (`MaterialPK`,`MaterialName`,`Unit`,`MaterialTypeFK`,`MaterialColourFK`,`MaterialPaintCategoryFK`,`HasBoilerStock`,`BatchNoRequired`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MaterialModel value) {
        // Parameter order must match the column list in createQuery: 1 key, 2 name, 3 unit, 4 to 6
        // the three foreign keys, 7 and 8 the flags.
        stmt.bindLong(1, value.getMaterialPK());
        // Strings may be null, so they go through bindNull; Android's bindString rejects a null
        // value.
        if (value.getMaterialName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMaterialName());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnit());
        }
        stmt.bindLong(4, value.getMaterialTypeFK());
        stmt.bindLong(5, value.getMaterialColourFK());
        stmt.bindLong(6, value.getMaterialPaintCategoryFK());
        final int _tmp;
        // SQLite has no boolean type, so each flag is written as 1 for true and 0 for false; the
        // readers below turn any non-zero value back into true.
        _tmp = value.getHasBoilerStock() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isBatchNoRequired() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    this.__deletionAdapterOfMaterialModel = new EntityDeletionOrUpdateAdapter<MaterialModel>(__db) {
      @Override
      protected String createQuery() {
        // Only the key is bound, so the delete matches by MaterialPK alone and ignores the model's
        // other fields.
        return "DELETE FROM `MaterialModel` WHERE `MaterialPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MaterialModel value) {
        stmt.bindLong(1, value.getMaterialPK());
      }
    };
    this.__updateAdapterOfMaterialModel = new EntityDeletionOrUpdateAdapter<MaterialModel>(__db) {
      @Override
      protected String createQuery() {
        // OR FAIL stops the statement on a constraint violation and raises an error; the caller's
        // transaction then rolls back.
        return "UPDATE OR FAIL `MaterialModel` SET `MaterialPK` = ?,`MaterialName` = ?,`Unit` = ?,`MaterialTypeFK` = ?,`MaterialColourFK` = ?,`MaterialPaintCategoryFK` = ?,`HasBoilerStock` = ?,`BatchNoRequired` = ? WHERE `MaterialPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MaterialModel value) {
        stmt.bindLong(1, value.getMaterialPK());
        if (value.getMaterialName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMaterialName());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnit());
        }
        stmt.bindLong(4, value.getMaterialTypeFK());
        stmt.bindLong(5, value.getMaterialColourFK());
        stmt.bindLong(6, value.getMaterialPaintCategoryFK());
        final int _tmp;
        _tmp = value.getHasBoilerStock() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isBatchNoRequired() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // Parameter 9 fills the WHERE clause with the same key as parameter 1. The row is found by
        // its current key, so update never changes a key. A model with no matching row updates
        // nothing and raises no error.
        stmt.bindLong(9, value.getMaterialPK());
      }
    };
  }

  @Override
  public Long insert(final MaterialModel materialModel) {
    // Throws if a suspending transaction is active on this database and this thread does not hold
    // it, so this blocking write cannot interleave with it.
    __db.assertNotSuspendingTransaction();
    Long _result;
    __db.beginTransaction();
    try {
      // Returns the new rowid. When OR IGNORE skips a conflicting row, nothing is inserted and the
      // result is -1.
      _result = __insertionAdapterOfMaterialModel.insertAndReturnId(materialModel);
      // Marking success before endTransaction is what commits. If the insert throws, this step is
      // skipped and the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void delete(final MaterialModel materialModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of deleted rows, which is discarded here, so deleting a model
      // with no row is a silent no-op.
      __deletionAdapterOfMaterialModel.handle(materialModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MaterialModel materialModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure from OR FAIL propagates as an exception after endTransaction rolls
      // back.
      __updateAdapterOfMaterialModel.handle(materialModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<MaterialModel> materials) {
    // Runs the base-class method in one transaction so all of its writes commit together. A
    // transaction begun by any method it calls nests inside this one, and an exception anywhere
    // rolls back the whole batch.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(materials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MaterialModel get(final int materialID) {
    final String _sql = "SELECT * FROM MaterialModel WHERE MaterialPK = ?";
    // Takes a pooled statement sized for one argument. It must be released in the finally block so
    // the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite parameter positions start at 1.
    _statement.bindLong(_argIndex, materialID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if the result lacks one of the columns.
      final int _cursorIndexOfMaterialPK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialPK");
      final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "Unit");
      final int _cursorIndexOfMaterialTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialTypeFK");
      final int _cursorIndexOfMaterialColourFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialColourFK");
      final int _cursorIndexOfMaterialPaintCategoryFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialPaintCategoryFK");
      final int _cursorIndexOfHasBoilerStock = CursorUtil.getColumnIndexOrThrow(_cursor, "HasBoilerStock");
      final int _cursorIndexOfBatchNoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchNoRequired");
      final MaterialModel _result;
      // Only the first matching row is read. With no match, the method returns null rather than an
      // empty model.
      if(_cursor.moveToFirst()) {
        _result = new MaterialModel();
        _result.setMaterialPK(_cursor.getInt(_cursorIndexOfMaterialPK));
        final String _tmpMaterialName;
        // A NULL column is kept as null in the model instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfMaterialName)) {
          _tmpMaterialName = null;
        } else {
          _tmpMaterialName = _cursor.getString(_cursorIndexOfMaterialName);
        }
        _result.setMaterialName(_tmpMaterialName);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _result.setUnit(_tmpUnit);
        _result.setMaterialTypeFK(_cursor.getInt(_cursorIndexOfMaterialTypeFK));
        _result.setMaterialColourFK(_cursor.getInt(_cursorIndexOfMaterialColourFK));
        _result.setMaterialPaintCategoryFK(_cursor.getInt(_cursorIndexOfMaterialPaintCategoryFK));
        final boolean _tmpHasBoilerStock;
        // Any non-zero stored value reads as true: both 1 and 5 give true, and only 0 gives false.
        _tmpHasBoilerStock = _cursor.getInt(_cursorIndexOfHasBoilerStock) != 0;
        _result.setHasBoilerStock(_tmpHasBoilerStock);
        final boolean _tmpBatchNoRequired;
        _tmpBatchNoRequired = _cursor.getInt(_cursorIndexOfBatchNoRequired) != 0;
        _result.setBatchNoRequired(_tmpBatchNoRequired);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both the normal path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MaterialModel> getAll() {
    final String _sql = "SELECT * FROM MaterialModel";
    // The query has no arguments, so the statement is acquired with size 0. Every row is returned
    // in SQLite's order, and an empty table gives an empty list, never null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMaterialPK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialPK");
      final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "Unit");
      final int _cursorIndexOfMaterialTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialTypeFK");
      final int _cursorIndexOfMaterialColourFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialColourFK");
      final int _cursorIndexOfMaterialPaintCategoryFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialPaintCategoryFK");
      final int _cursorIndexOfHasBoilerStock = CursorUtil.getColumnIndexOrThrow(_cursor, "HasBoilerStock");
      final int _cursorIndexOfBatchNoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchNoRequired");
      // getCount sizes the list to the row count up front.
      final List<MaterialModel> _result = new ArrayList<MaterialModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialModel _item;
        _item = new MaterialModel();
        _item.setMaterialPK(_cursor.getInt(_cursorIndexOfMaterialPK));
        final String _tmpMaterialName;
        if (_cursor.isNull(_cursorIndexOfMaterialName)) {
          _tmpMaterialName = null;
        } else {
          _tmpMaterialName = _cursor.getString(_cursorIndexOfMaterialName);
        }
        _item.setMaterialName(_tmpMaterialName);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        _item.setMaterialTypeFK(_cursor.getInt(_cursorIndexOfMaterialTypeFK));
        _item.setMaterialColourFK(_cursor.getInt(_cursorIndexOfMaterialColourFK));
        _item.setMaterialPaintCategoryFK(_cursor.getInt(_cursorIndexOfMaterialPaintCategoryFK));
        final boolean _tmpHasBoilerStock;
        _tmpHasBoilerStock = _cursor.getInt(_cursorIndexOfHasBoilerStock) != 0;
        _item.setHasBoilerStock(_tmpHasBoilerStock);
        final boolean _tmpBatchNoRequired;
        _tmpBatchNoRequired = _cursor.getInt(_cursorIndexOfBatchNoRequired) != 0;
        _item.setBatchNoRequired(_tmpBatchNoRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MaterialModel> getAll(final List<Integer> materialIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM MaterialModel WHERE MaterialPK IN (");
    // A null list still gets one placeholder, which is bound to NULL below. IN (NULL) matches no
    // row, so the result is empty.
    final int _inputSize = (materialIds == null) ? 1 : materialIds.size();
    // Adds one comma-separated ? per id. For ids [4, 9, 12] the SQL ends IN (?,?,?), with 4, 9 and
    // 12 bound at positions 1 to 3. An empty list gives IN (), which SQLite accepts and which
    // matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, so a list longer than SQLite's limit on
    // bound parameters makes the query fail.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (materialIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : materialIds) {
        // A null element binds as NULL and never matches a key. A duplicate id still returns its
        // row only once, because IN tests membership.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        // Advances for every element, null or not, so each value lands on its own placeholder.
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMaterialPK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialPK");
      final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "Unit");
      final int _cursorIndexOfMaterialTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialTypeFK");
      final int _cursorIndexOfMaterialColourFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialColourFK");
      final int _cursorIndexOfMaterialPaintCategoryFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialPaintCategoryFK");
      final int _cursorIndexOfHasBoilerStock = CursorUtil.getColumnIndexOrThrow(_cursor, "HasBoilerStock");
      final int _cursorIndexOfBatchNoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchNoRequired");
      final List<MaterialModel> _result = new ArrayList<MaterialModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialModel _item_1;
        _item_1 = new MaterialModel();
        _item_1.setMaterialPK(_cursor.getInt(_cursorIndexOfMaterialPK));
        final String _tmpMaterialName;
        if (_cursor.isNull(_cursorIndexOfMaterialName)) {
          _tmpMaterialName = null;
        } else {
          _tmpMaterialName = _cursor.getString(_cursorIndexOfMaterialName);
        }
        _item_1.setMaterialName(_tmpMaterialName);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _item_1.setUnit(_tmpUnit);
        _item_1.setMaterialTypeFK(_cursor.getInt(_cursorIndexOfMaterialTypeFK));
        _item_1.setMaterialColourFK(_cursor.getInt(_cursorIndexOfMaterialColourFK));
        _item_1.setMaterialPaintCategoryFK(_cursor.getInt(_cursorIndexOfMaterialPaintCategoryFK));
        final boolean _tmpHasBoilerStock;
        _tmpHasBoilerStock = _cursor.getInt(_cursorIndexOfHasBoilerStock) != 0;
        _item_1.setHasBoilerStock(_tmpHasBoilerStock);
        final boolean _tmpBatchNoRequired;
        _tmpBatchNoRequired = _cursor.getInt(_cursorIndexOfBatchNoRequired) != 0;
        _item_1.setBatchNoRequired(_tmpBatchNoRequired);
        _result.add(_item_1);
      }
      // Rows come back in SQLite's order, not in the order of materialIds.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MaterialModel> getAll(final String filterText) {
    // The filter is a bound parameter wrapped in % on the SQL side, so it matches names that
    // contain it anywhere. For example, 'oak' matches 'Dark Oak' because SQLite's LIKE ignores
    // ASCII case by default. Any % or _ inside filterText acts as a wildcard.
    final String _sql = "SELECT * FROM MaterialModel WHERE MaterialName LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null filter makes the whole pattern NULL, so no row matches. An empty string gives '%%',
    // which matches every non-null name. Rows with a NULL MaterialName never match.
    if (filterText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterText);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMaterialPK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialPK");
      final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "Unit");
      final int _cursorIndexOfMaterialTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialTypeFK");
      final int _cursorIndexOfMaterialColourFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialColourFK");
      final int _cursorIndexOfMaterialPaintCategoryFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialPaintCategoryFK");
      final int _cursorIndexOfHasBoilerStock = CursorUtil.getColumnIndexOrThrow(_cursor, "HasBoilerStock");
      final int _cursorIndexOfBatchNoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchNoRequired");
      final List<MaterialModel> _result = new ArrayList<MaterialModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialModel _item;
        _item = new MaterialModel();
        _item.setMaterialPK(_cursor.getInt(_cursorIndexOfMaterialPK));
        final String _tmpMaterialName;
        if (_cursor.isNull(_cursorIndexOfMaterialName)) {
          _tmpMaterialName = null;
        } else {
          _tmpMaterialName = _cursor.getString(_cursorIndexOfMaterialName);
        }
        _item.setMaterialName(_tmpMaterialName);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        _item.setMaterialTypeFK(_cursor.getInt(_cursorIndexOfMaterialTypeFK));
        _item.setMaterialColourFK(_cursor.getInt(_cursorIndexOfMaterialColourFK));
        _item.setMaterialPaintCategoryFK(_cursor.getInt(_cursorIndexOfMaterialPaintCategoryFK));
        final boolean _tmpHasBoilerStock;
        _tmpHasBoilerStock = _cursor.getInt(_cursorIndexOfHasBoilerStock) != 0;
        _item.setHasBoilerStock(_tmpHasBoilerStock);
        final boolean _tmpBatchNoRequired;
        _tmpBatchNoRequired = _cursor.getInt(_cursorIndexOfBatchNoRequired) != 0;
        _item.setBatchNoRequired(_tmpBatchNoRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MaterialModel> getAll(final int materialTypeID, final int colourFK,
      final int paintCategoryFK) {
    // All three keys must match exactly; no value acts as a wildcard for any of them.
    final String _sql = "SELECT * FROM MaterialModel WHERE MaterialTypeFK = ? AND MaterialColourFK = ? AND MaterialPaintCategoryFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialTypeID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, colourFK);
    _argIndex = 3;
    _statement.bindLong(_argIndex, paintCategoryFK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMaterialPK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialPK");
      final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "Unit");
      final int _cursorIndexOfMaterialTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialTypeFK");
      final int _cursorIndexOfMaterialColourFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialColourFK");
      final int _cursorIndexOfMaterialPaintCategoryFK = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialPaintCategoryFK");
      final int _cursorIndexOfHasBoilerStock = CursorUtil.getColumnIndexOrThrow(_cursor, "HasBoilerStock");
      final int _cursorIndexOfBatchNoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchNoRequired");
      final List<MaterialModel> _result = new ArrayList<MaterialModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialModel _item;
        _item = new MaterialModel();
        _item.setMaterialPK(_cursor.getInt(_cursorIndexOfMaterialPK));
        final String _tmpMaterialName;
        if (_cursor.isNull(_cursorIndexOfMaterialName)) {
          _tmpMaterialName = null;
        } else {
          _tmpMaterialName = _cursor.getString(_cursorIndexOfMaterialName);
        }
        _item.setMaterialName(_tmpMaterialName);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        _item.setMaterialTypeFK(_cursor.getInt(_cursorIndexOfMaterialTypeFK));
        _item.setMaterialColourFK(_cursor.getInt(_cursorIndexOfMaterialColourFK));
        _item.setMaterialPaintCategoryFK(_cursor.getInt(_cursorIndexOfMaterialPaintCategoryFK));
        final boolean _tmpHasBoilerStock;
        _tmpHasBoilerStock = _cursor.getInt(_cursorIndexOfHasBoilerStock) != 0;
        _item.setHasBoilerStock(_tmpHasBoilerStock);
        final boolean _tmpBatchNoRequired;
        _tmpBatchNoRequired = _cursor.getInt(_cursorIndexOfBatchNoRequired) != 0;
        _item.setBatchNoRequired(_tmpBatchNoRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getColours(final int materialTypeID) {
    // Returns each colour key used by materials of the given type once. With no ORDER BY, the
    // order is whatever SQLite yields.
    final String _sql = "SELECT DISTINCT MaterialModel.MaterialColourFK FROM MaterialModel WHERE MaterialTypeFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialTypeID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // The only selected column is at index 0. A NULL key becomes a null element, so a caller
        // that unboxes must check for it.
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

  @Override
  public List<Integer> getPaint(final int materialTypeID, final int materialColourID) {
    // Goes one step past getColours: it returns the paint category keys used by materials of the
    // given type and colour, each once, in SQLite's order.
    final String _sql = "SELECT DISTINCT MaterialModel.MaterialPaintCategoryFK FROM MaterialModel WHERE MaterialTypeFK = ? AND MaterialColourFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialTypeID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, materialColourID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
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
   * Returns an empty list because every column binds directly as an integer or string, with the
   * flags converted inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
