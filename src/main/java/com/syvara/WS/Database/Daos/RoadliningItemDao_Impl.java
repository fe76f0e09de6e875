/*
 * Room-backed data access for the RoadliningItemModel table. Each write method wraps a prepared
 * insert, delete or update adapter in its own transaction. Each read method binds its arguments to
 * a pooled query, walks the cursor and copies every column into new model objects or Integer
 * lists. The read queries narrow step by step: whole items by key, by name or by type, colour and
 * category. The job-scoped variants join ScheduleOfRatesModel and keep only items linked to a
 * given job. Several queries either exclude or select only category 12, so that value splits the
 * table in two.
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

import com.syvara.WS.Pojos.RoadliningItemModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO handed a RoomDatabase at construction. All statements and queries go through that
 * one database handle, so the class holds no state of its own beyond the three prepared adapters
 * built once in the constructor.
 */
@SuppressWarnings("unchecked")
public final class RoadliningItemDao_Impl extends RoadliningItemDao {
  /**
   * Shared database handle used to open transactions, run queries and build the adapters. Every
   * method depends on it being the same open database.
   */
  private final RoomDatabase __db;

  /**
   * Prepared insert statement reused by insert; its SQL and binding order are fixed once in the
   * constructor.
   */
  private final EntityInsertionAdapter<RoadliningItemModel> __insertionAdapterOfRoadliningItemModel;

  /**
   * Prepared delete statement that only needs the primary key of the passed model.
   */
  private final EntityDeletionOrUpdateAdapter<RoadliningItemModel> __deletionAdapterOfRoadliningItemModel;

  /**
   * Prepared update statement that rewrites every column of the row matched by primary key.
   */
  private final EntityDeletionOrUpdateAdapter<RoadliningItemModel> __updateAdapterOfRoadliningItemModel;

  /**
   * Builds the three adapters against the given database so their SQL is compiled lazily and
   * reused across calls instead of being rebuilt per write.
   */
  public RoadliningItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoadliningItemModel = new EntityInsertionAdapter<RoadliningItemModel>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE makes a conflicting insert, such as a duplicate primary key, skip the row
        // instead of throwing. In that case the row id reported back is -1 rather than a real id,
        // so callers of insert must check for it.
        return "INSERT OR IGNORE INTO `RoadliningItemModel` (`RoadliningItemPK`,`RoadliningItemName`,`BonusRate`,`RoadliningItemCategoryFK`,`RoadliningItemColourFK`,`RoadliningItemTypeFK`,`AreaM2`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoadliningItemModel value) {
        // Placeholders are 1-based and must follow the column list above in order: key, name,
        // bonus rate, the three foreign keys, then area. Reordering either side would store values
        // in the wrong columns.
        stmt.bindLong(1, value.getRoadliningItemPK());
        // bindString rejects a Java null, so a missing name is bound explicitly as SQL NULL; every
        // other field is a primitive and is bound directly.
        if (value.getRoadliningItemName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoadliningItemName());
        }
        stmt.bindDouble(3, value.getBonusRate());
        stmt.bindLong(4, value.getRoadliningItemCategoryFK());
        stmt.bindLong(5, value.getRoadliningItemColourFK());
        stmt.bindLong(6, value.getRoadliningItemTypeFK());
        stmt.bindDouble(7, value.getAreaM2());
      }
    };
    this.__deletionAdapterOfRoadliningItemModel = new EntityDeletionOrUpdateAdapter<RoadliningItemModel>(__db) {
      @Override
      protected String createQuery() {
        // Only the primary key selects the row. Other fields of the passed model are ignored, so a
        // stale or partly filled object still deletes the right row.
        return "DELETE FROM `RoadliningItemModel` WHERE `RoadliningItemPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoadliningItemModel value) {
        // The single placeholder receives the key read from the model at the moment of the call.
        stmt.bindLong(1, value.getRoadliningItemPK());
      }
    };
    this.__updateAdapterOfRoadliningItemModel = new EntityDeletionOrUpdateAdapter<RoadliningItemModel>(__db) {
      @Override
      protected String createQuery() {
        // OR FAIL stops the statement with an error on a constraint conflict instead of replacing
        // or ignoring rows. The key appears both in SET and in WHERE, so the row is found and
        // rewritten by the same key value.
        return "UPDATE OR FAIL `RoadliningItemModel` SET `RoadliningItemPK` = ?,`RoadliningItemName` = ?,`BonusRate` = ?,`RoadliningItemCategoryFK` = ?,`RoadliningItemColourFK` = ?,`RoadliningItemTypeFK` = ?,`AreaM2` = ? WHERE `RoadliningItemPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RoadliningItemModel value) {
        // Positions 1 to 7 fill the SET list in the same order as the insert binding. A change to
        // one binding must be mirrored in the other.
        stmt.bindLong(1, value.getRoadliningItemPK());
        if (value.getRoadliningItemName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoadliningItemName());
        }
        stmt.bindDouble(3, value.getBonusRate());
        stmt.bindLong(4, value.getRoadliningItemCategoryFK());
        stmt.bindLong(5, value.getRoadliningItemColourFK());
        stmt.bindLong(6, value.getRoadliningItemTypeFK());
        stmt.bindDouble(7, value.getAreaM2());
        // The eighth placeholder feeds the WHERE clause with the model's current key. Because
        // position 1 gets the same value, this method cannot move a row to a new key; a model
        // whose key matches no row updates nothing.
        stmt.bindLong(8, value.getRoadliningItemPK());
      }
    };
  }

  /**
   * Runs the single-row insert and returns the new row id, or -1 when OR IGNORE skipped the row.
   */
  @Override
  public Long insert(RoadliningItemModel data) {
    // Refuses to run on a thread inside a coroutine-suspending transaction, where this blocking
    // call could deadlock the database.
    __db.assertNotSuspendingTransaction();
    // The begin, success flag and end in finally make the write atomic. If insertAndReturnId
    // throws, success is never flagged and endTransaction rolls back.
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfRoadliningItemModel.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose key matches data. A key with no row simply deletes nothing.
   */
  @Override
  public void delete(RoadliningItemModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and executes the prepared DELETE within the open transaction.
      __deletionAdapterOfRoadliningItemModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites all columns of the row with the model's key, inside its own transaction so a failure
   * leaves the old row intact.
   */
  @Override
  public void update(RoadliningItemModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoadliningItemModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited batch logic for the whole list inside one outer transaction. Any insert or
   * update it reaches through this object opens a nested transaction that only commits when this
   * outer one is marked successful and ended. A failure partway therefore rolls back the entire
   * batch rather than leaving some items written.
   */
  @Override
  public void insertOrUpdate(List<RoadliningItemModel> items) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RoadliningItemModel get(int roadliningItemPK) {
    final String _sql = "SELECT * FROM RoadliningItemModel WHERE RoadliningItemPK = ?";
    // acquire takes a statement from a shared pool sized for one argument. The release call in
    // finally must always follow, or the pooled object is never returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roadliningItemPK);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as returned rather than copied into memory first, and
    // null means no cancellation signal; the cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading, so the row copy does not
      // depend on the SELECT * column order. A renamed or missing column throws here instead of
      // returning wrong data.
      final int _cursorIndexOfRoadliningItemPK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemPK");
      final int _cursorIndexOfRoadliningItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemName");
      final int _cursorIndexOfBonusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "BonusRate");
      final int _cursorIndexOfRoadliningItemCategoryFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemCategoryFK");
      final int _cursorIndexOfRoadliningItemColourFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemColourFK");
      final int _cursorIndexOfRoadliningItemTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemTypeFK");
      final int _cursorIndexOfAreaM2 = CursorUtil.getColumnIndexOrThrow(_cursor, "AreaM2");
      final RoadliningItemModel _result;
      // Only the first row is read; an empty cursor yields null and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new RoadliningItemModel();
        _result.setRoadliningItemPK(_cursor.getInt(_cursorIndexOfRoadliningItemPK));
        final String _tmpRoadliningItemName;
        // The name is the only nullable column copied. A NULL stays null instead of becoming a
        // string.
        if (_cursor.isNull(_cursorIndexOfRoadliningItemName)) {
          _tmpRoadliningItemName = null;
        } else {
          _tmpRoadliningItemName = _cursor.getString(_cursorIndexOfRoadliningItemName);
        }
        _result.setRoadliningItemName(_tmpRoadliningItemName);
        // Bonus rate and area are read as doubles to match their bindDouble storage; the key and
        // the three foreign keys are read as ints.
        _result.setBonusRate(_cursor.getDouble(_cursorIndexOfBonusRate));
        _result.setRoadliningItemCategoryFK(_cursor.getInt(_cursorIndexOfRoadliningItemCategoryFK));
        _result.setRoadliningItemColourFK(_cursor.getInt(_cursorIndexOfRoadliningItemColourFK));
        _result.setRoadliningItemTypeFK(_cursor.getInt(_cursorIndexOfRoadliningItemTypeFK));
        _result.setAreaM2(_cursor.getDouble(_cursorIndexOfAreaM2));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both happen even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoadliningItemModel> getAll(String roadliningItemName) {
    // The argument is wrapped in % on both sides by SQL concatenation. An empty string gives '%%',
    // which matches every non-null name. A null argument makes the whole pattern NULL, so no row
    // matches and the result is an empty list. A % or _ typed by the user also acts as a wildcard.
    final String _sql = "SELECT * FROM RoadliningItemModel WHERE RoadliningItemName LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null search text is bound as SQL NULL, because bindString rejects null. The query then
    // returns no rows rather than throwing.
    if (roadliningItemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roadliningItemName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoadliningItemPK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemPK");
      final int _cursorIndexOfRoadliningItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemName");
      final int _cursorIndexOfBonusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "BonusRate");
      final int _cursorIndexOfRoadliningItemCategoryFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemCategoryFK");
      final int _cursorIndexOfRoadliningItemColourFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemColourFK");
      final int _cursorIndexOfRoadliningItemTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemTypeFK");
      final int _cursorIndexOfAreaM2 = CursorUtil.getColumnIndexOrThrow(_cursor, "AreaM2");
      // The list is pre-sized to the row count so adding the rows never has to grow it.
      final List<RoadliningItemModel> _result = new ArrayList<RoadliningItemModel>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row exactly once and
      // the loop ends cleanly on an empty result.
      while(_cursor.moveToNext()) {
        final RoadliningItemModel _item;
        _item = new RoadliningItemModel();
        _item.setRoadliningItemPK(_cursor.getInt(_cursorIndexOfRoadliningItemPK));
        final String _tmpRoadliningItemName;
        if (_cursor.isNull(_cursorIndexOfRoadliningItemName)) {
          _tmpRoadliningItemName = null;
        } else {
          _tmpRoadliningItemName = _cursor.getString(_cursorIndexOfRoadliningItemName);
        }
        _item.setRoadliningItemName(_tmpRoadliningItemName);
        _item.setBonusRate(_cursor.getDouble(_cursorIndexOfBonusRate));
        _item.setRoadliningItemCategoryFK(_cursor.getInt(_cursorIndexOfRoadliningItemCategoryFK));
        _item.setRoadliningItemColourFK(_cursor.getInt(_cursorIndexOfRoadliningItemColourFK));
        _item.setRoadliningItemTypeFK(_cursor.getInt(_cursorIndexOfRoadliningItemTypeFK));
        _item.setAreaM2(_cursor.getDouble(_cursorIndexOfAreaM2));
        // Each row becomes a new model object. The returned list is never null, only possibly
        // empty.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoadliningItemModel> getAll() {
    final String _sql = "SELECT * FROM RoadliningItemModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoadliningItemPK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemPK");
      final int _cursorIndexOfRoadliningItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemName");
      final int _cursorIndexOfBonusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "BonusRate");
      final int _cursorIndexOfRoadliningItemCategoryFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemCategoryFK");
      final int _cursorIndexOfRoadliningItemColourFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemColourFK");
      final int _cursorIndexOfRoadliningItemTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemTypeFK");
      final int _cursorIndexOfAreaM2 = CursorUtil.getColumnIndexOrThrow(_cursor, "AreaM2");
      final List<RoadliningItemModel> _result = new ArrayList<RoadliningItemModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoadliningItemModel _item;
        _item = new RoadliningItemModel();
        _item.setRoadliningItemPK(_cursor.getInt(_cursorIndexOfRoadliningItemPK));
        final String _tmpRoadliningItemName;
        if (_cursor.isNull(_cursorIndexOfRoadliningItemName)) {
          _tmpRoadliningItemName = null;
        } else {
          _tmpRoadliningItemName = _cursor.getString(_cursorIndexOfRoadliningItemName);
        }
        _item.setRoadliningItemName(_tmpRoadliningItemName);
        _item.setBonusRate(_cursor.getDouble(_cursorIndexOfBonusRate));
        _item.setRoadliningItemCategoryFK(_cursor.getInt(_cursorIndexOfRoadliningItemCategoryFK));
        _item.setRoadliningItemColourFK(_cursor.getInt(_cursorIndexOfRoadliningItemColourFK));
        _item.setRoadliningItemTypeFK(_cursor.getInt(_cursorIndexOfRoadliningItemTypeFK));
        _item.setAreaM2(_cursor.getDouble(_cursorIndexOfAreaM2));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoadliningItemModel> getAll(int type, int colour, int category) {
    // All three keys must match, and category 12 is always excluded. Passing category 12 therefore
    // always returns an empty list. For example, type 2, colour 1, category 5 returns only rows
    // with exactly those three values.
    final String _sql = "SELECT * FROM RoadliningItemModel WHERE RoadliningItemTypeFK = ? AND RoadliningItemColourFK = ? AND RoadliningItemCategoryFK = ? AND RoadliningItemCategoryFK != 12";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments bind in the order type, colour, category, matching the placeholder order in the
    // WHERE clause; swapping two ints would still compile but filter on the wrong columns.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, colour);
    _argIndex = 3;
    _statement.bindLong(_argIndex, category);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoadliningItemPK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemPK");
      final int _cursorIndexOfRoadliningItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemName");
      final int _cursorIndexOfBonusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "BonusRate");
      final int _cursorIndexOfRoadliningItemCategoryFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemCategoryFK");
      final int _cursorIndexOfRoadliningItemColourFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemColourFK");
      final int _cursorIndexOfRoadliningItemTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemTypeFK");
      final int _cursorIndexOfAreaM2 = CursorUtil.getColumnIndexOrThrow(_cursor, "AreaM2");
      final List<RoadliningItemModel> _result = new ArrayList<RoadliningItemModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoadliningItemModel _item;
        _item = new RoadliningItemModel();
        _item.setRoadliningItemPK(_cursor.getInt(_cursorIndexOfRoadliningItemPK));
        final String _tmpRoadliningItemName;
        if (_cursor.isNull(_cursorIndexOfRoadliningItemName)) {
          _tmpRoadliningItemName = null;
        } else {
          _tmpRoadliningItemName = _cursor.getString(_cursorIndexOfRoadliningItemName);
        }
        _item.setRoadliningItemName(_tmpRoadliningItemName);
        _item.setBonusRate(_cursor.getDouble(_cursorIndexOfBonusRate));
        _item.setRoadliningItemCategoryFK(_cursor.getInt(_cursorIndexOfRoadliningItemCategoryFK));
        _item.setRoadliningItemColourFK(_cursor.getInt(_cursorIndexOfRoadliningItemColourFK));
        _item.setRoadliningItemTypeFK(_cursor.getInt(_cursorIndexOfRoadliningItemTypeFK));
        _item.setAreaM2(_cursor.getDouble(_cursorIndexOfAreaM2));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoadliningItemModel> getAllSor(int jobFK, String roadliningItemName) {
    // DISTINCT collapses duplicates from the join. If item 5 has two schedule rows for job 3, it
    // is listed once, not twice. Items with no schedule row for the job never appear, because the
    // join is INNER.
    final String _sql = "SELECT DISTINCT RoadliningItemModel.* FROM RoadliningItemModel INNER JOIN ScheduleOfRatesModel ON ScheduleOfRatesModel.RoadliningItemFK = RoadliningItemModel.RoadliningItemPK WHERE ScheduleOfRatesModel.JobFK = ? AND RoadliningItemName LIKE '%' || ? || '%' AND RoadliningItemCategoryFK != 12";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobFK);
    _argIndex = 2;
    // As in the single-argument name search, a null name makes the LIKE pattern NULL and the
    // result empty.
    if (roadliningItemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roadliningItemName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoadliningItemPK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemPK");
      final int _cursorIndexOfRoadliningItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemName");
      final int _cursorIndexOfBonusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "BonusRate");
      final int _cursorIndexOfRoadliningItemCategoryFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemCategoryFK");
      final int _cursorIndexOfRoadliningItemColourFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemColourFK");
      final int _cursorIndexOfRoadliningItemTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemTypeFK");
      final int _cursorIndexOfAreaM2 = CursorUtil.getColumnIndexOrThrow(_cursor, "AreaM2");
      final List<RoadliningItemModel> _result = new ArrayList<RoadliningItemModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoadliningItemModel _item;
        _item = new RoadliningItemModel();
        _item.setRoadliningItemPK(_cursor.getInt(_cursorIndexOfRoadliningItemPK));
        final String _tmpRoadliningItemName;
        if (_cursor.isNull(_cursorIndexOfRoadliningItemName)) {
          _tmpRoadliningItemName = null;
        } else {
          _tmpRoadliningItemName = _cursor.getString(_cursorIndexOfRoadliningItemName);
        }
        _item.setRoadliningItemName(_tmpRoadliningItemName);
        _item.setBonusRate(_cursor.getDouble(_cursorIndexOfBonusRate));
        _item.setRoadliningItemCategoryFK(_cursor.getInt(_cursorIndexOfRoadliningItemCategoryFK));
        _item.setRoadliningItemColourFK(_cursor.getInt(_cursorIndexOfRoadliningItemColourFK));
        _item.setRoadliningItemTypeFK(_cursor.getInt(_cursorIndexOfRoadliningItemTypeFK));
        _item.setAreaM2(_cursor.getDouble(_cursorIndexOfAreaM2));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoadliningItemModel> getAllSor(int type, int colour, int category, int jobFK) {
    final String _sql = "SELECT DISTINCT RoadliningItemModel.* FROM RoadliningItemModel INNER JOIN ScheduleOfRatesModel ON ScheduleOfRatesModel.RoadliningItemFK = RoadliningItemModel.RoadliningItemPK WHERE RoadliningItemModel.RoadliningItemTypeFK = ? AND RoadliningItemModel.RoadliningItemColourFK = ? AND RoadliningItemModel.RoadliningItemCategoryFK = ? AND ScheduleOfRatesModel.JobFK = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Four placeholders bind as type, colour, category, then job, following their order in the
    // WHERE clause.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, colour);
    _argIndex = 3;
    _statement.bindLong(_argIndex, category);
    _argIndex = 4;
    _statement.bindLong(_argIndex, jobFK);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoadliningItemPK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemPK");
      final int _cursorIndexOfRoadliningItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemName");
      final int _cursorIndexOfBonusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "BonusRate");
      final int _cursorIndexOfRoadliningItemCategoryFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemCategoryFK");
      final int _cursorIndexOfRoadliningItemColourFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemColourFK");
      final int _cursorIndexOfRoadliningItemTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemTypeFK");
      final int _cursorIndexOfAreaM2 = CursorUtil.getColumnIndexOrThrow(_cursor, "AreaM2");
      final List<RoadliningItemModel> _result = new ArrayList<RoadliningItemModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoadliningItemModel _item;
        _item = new RoadliningItemModel();
        _item.setRoadliningItemPK(_cursor.getInt(_cursorIndexOfRoadliningItemPK));
        final String _tmpRoadliningItemName;
        if (_cursor.isNull(_cursorIndexOfRoadliningItemName)) {
          _tmpRoadliningItemName = null;
        } else {
          _tmpRoadliningItemName = _cursor.getString(_cursorIndexOfRoadliningItemName);
        }
        _item.setRoadliningItemName(_tmpRoadliningItemName);
        _item.setBonusRate(_cursor.getDouble(_cursorIndexOfBonusRate));
        _item.setRoadliningItemCategoryFK(_cursor.getInt(_cursorIndexOfRoadliningItemCategoryFK));
        _item.setRoadliningItemColourFK(_cursor.getInt(_cursorIndexOfRoadliningItemColourFK));
        _item.setRoadliningItemTypeFK(_cursor.getInt(_cursorIndexOfRoadliningItemTypeFK));
        _item.setAreaM2(_cursor.getDouble(_cursorIndexOfAreaM2));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoadliningItemModel> getAllNonProductive() {
    final String _sql = "SELECT * FROM RoadliningItemModel WHERE RoadliningItemCategoryFK = 12";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoadliningItemPK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemPK");
      final int _cursorIndexOfRoadliningItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemName");
      final int _cursorIndexOfBonusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "BonusRate");
      final int _cursorIndexOfRoadliningItemCategoryFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemCategoryFK");
      final int _cursorIndexOfRoadliningItemColourFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemColourFK");
      final int _cursorIndexOfRoadliningItemTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "RoadliningItemTypeFK");
      final int _cursorIndexOfAreaM2 = CursorUtil.getColumnIndexOrThrow(_cursor, "AreaM2");
      final List<RoadliningItemModel> _result = new ArrayList<RoadliningItemModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoadliningItemModel _item;
        _item = new RoadliningItemModel();
        _item.setRoadliningItemPK(_cursor.getInt(_cursorIndexOfRoadliningItemPK));
        final String _tmpRoadliningItemName;
        if (_cursor.isNull(_cursorIndexOfRoadliningItemName)) {
          _tmpRoadliningItemName = null;
        } else {
          _tmpRoadliningItemName = _cursor.getString(_cursorIndexOfRoadliningItemName);
        }
        _item.setRoadliningItemName(_tmpRoadliningItemName);
        _item.setBonusRate(_cursor.getDouble(_cursorIndexOfBonusRate));
        _item.setRoadliningItemCategoryFK(_cursor.getInt(_cursorIndexOfRoadliningItemCategoryFK));
        _item.setRoadliningItemColourFK(_cursor.getInt(_cursorIndexOfRoadliningItemColourFK));
        _item.setRoadliningItemTypeFK(_cursor.getInt(_cursorIndexOfRoadliningItemTypeFK));
        _item.setAreaM2(_cursor.getDouble(_cursorIndexOfAreaM2));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getTypes() {
    // Lists each distinct type key once, in no guaranteed order, since there is no ORDER BY.
    final String _sql = "SELECT DISTINCT RoadliningItemModel.RoadliningItemTypeFK FROM RoadliningItemModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query selects a single column, so every value is read from cursor position 0 instead
      // of being looked up by name.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL type key is kept as a null entry in the list instead of being turned into 0, so
        // callers unboxing the Integers must allow for null.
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
  public List<Integer> getColours() {
    // Lists each distinct colour key across the whole table, with no category exclusion.
    final String _sql = "SELECT DISTINCT RoadliningItemModel.RoadliningItemColourFK FROM RoadliningItemModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  @Override
  public List<Integer> getColours(int type, int category) {
    final String _sql = "SELECT DISTINCT RoadliningItemModel.RoadliningItemColourFK FROM RoadliningItemModel WHERE RoadliningItemModel.RoadliningItemTypeFK = ? AND RoadliningItemModel.RoadliningItemCategoryFK = ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, category);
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

  @Override
  public List<Integer> getCategories() {
    // Distinct categories with 12 removed, the counterpart of getAllNonProductive.
    final String _sql = "SELECT DISTINCT RoadliningItemModel.RoadliningItemCategoryFK FROM RoadliningItemModel WHERE RoadliningItemCategoryFK != 12 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  @Override
  public List<Integer> getCategories(int type) {
    final String _sql = "SELECT DISTINCT RoadliningItemModel.RoadliningItemCategoryFK FROM RoadliningItemModel WHERE RoadliningItemModel.RoadliningItemTypeFK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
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

  @Override
  public List<Integer> getSORCategories(int type, int jobFK) {
    final String _sql = "SELECT DISTINCT RoadliningItemModel.RoadliningItemCategoryFK FROM RoadliningItemModel INNER JOIN ScheduleOfRatesModel ON ScheduleOfRatesModel.RoadliningItemFK = RoadliningItemModel.RoadliningItemPK WHERE RoadliningItemModel.RoadliningItemTypeFK = ? AND ScheduleOfRatesModel.JobFK = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, jobFK);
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

  @Override
  public List<Integer> getSORColour(int type, int category, int jobFK) {
    final String _sql = "SELECT DISTINCT RoadliningItemModel.RoadliningItemColourFK FROM RoadliningItemModel INNER JOIN ScheduleOfRatesModel ON ScheduleOfRatesModel.RoadliningItemFK = RoadliningItemModel.RoadliningItemPK WHERE RoadliningItemModel.RoadliningItemTypeFK = ? AND RoadliningItemModel.RoadliningItemCategoryFK = ? AND ScheduleOfRatesModel.JobFK = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, category);
    _argIndex = 3;
    _statement.bindLong(_argIndex, jobFK);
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

  @Override
  public List<Integer> getSORTypes(int jobFK) {
    final String _sql = "SELECT DISTINCT RoadliningItemModel.RoadliningItemTypeFK FROM RoadliningItemModel INNER JOIN ScheduleOfRatesModel ON ScheduleOfRatesModel.RoadliningItemFK = RoadliningItemModel.RoadliningItemPK WHERE ScheduleOfRatesModel.JobFK = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobFK);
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
   * The mapped columns are primitives or String, so no type converters are needed and an empty
   * list is returned.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
