/*
 * Implements the POWRiskAssessmentModel DAO on one RoomDatabase. The constructor builds three
 * statement adapters once, holding the INSERT OR IGNORE, DELETE and UPDATE OR FAIL SQL and binding
 * a model's fields to the placeholders. Each write method runs its adapter inside its own
 * transaction. insertOrUpdate reuses the parent loop but wraps it in one outer transaction, so the
 * per-row insert and update transactions nest inside it. getAll runs a plain SELECT and maps each
 * cursor row into a new model by column name.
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

import com.syvara.WS.Pojos.POWRiskAssessmentModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChecklistPOWRiskAssessmentDao_Impl extends ChecklistPOWRiskAssessmentDao {
  // Every method of this class starts its transactions and queries on this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<POWRiskAssessmentModel> __insertionAdapterOfPOWRiskAssessmentModel;

  private final EntityDeletionOrUpdateAdapter<POWRiskAssessmentModel> __deletionAdapterOfPOWRiskAssessmentModel;

  private final EntityDeletionOrUpdateAdapter<POWRiskAssessmentModel> __updateAdapterOfPOWRiskAssessmentModel;

  public ChecklistPOWRiskAssessmentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPOWRiskAssessmentModel = new EntityInsertionAdapter<POWRiskAssessmentModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `POWRiskAssessmentModel` (`POWRiskAssmentPK`,`RiskAssessment`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final POWRiskAssessmentModel value) {
        // Placeholders follow the column list in the SQL: 1 is the key and 2 the text. A null text
        // is bound as SQL NULL rather than left unbound.
        stmt.bindLong(1, value.getPOWRiskAssmentPK());
        if (value.getRiskAssessment() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRiskAssessment());
        }
      }
    };
    this.__deletionAdapterOfPOWRiskAssessmentModel = new EntityDeletionOrUpdateAdapter<POWRiskAssessmentModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `POWRiskAssessmentModel` WHERE `POWRiskAssmentPK` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final POWRiskAssessmentModel value) {
        // Only the key is bound, so the row removed is the one whose key matches the model,
        // whatever its other fields hold.
        stmt.bindLong(1, value.getPOWRiskAssmentPK());
      }
    };
    this.__updateAdapterOfPOWRiskAssessmentModel = new EntityDeletionOrUpdateAdapter<POWRiskAssessmentModel>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR FAIL `POWRiskAssessmentModel` SET `POWRiskAssmentPK` = ?,`RiskAssessment` = ? WHERE `POWRiskAssmentPK` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final POWRiskAssessmentModel value) {
        // The key is bound twice, as the new value at 1 and as the WHERE match at 3. The statement
        // therefore rewrites the row holding the model's own key and cannot move it to a different
        // key.
        stmt.bindLong(1, value.getPOWRiskAssmentPK());
        if (value.getRiskAssessment() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRiskAssessment());
        }
        stmt.bindLong(3, value.getPOWRiskAssmentPK());
      }
    };
  }

  @Override
  public Long insert(final POWRiskAssessmentModel model) {
    // Throws if called inside a suspending Room transaction. Otherwise the insert runs in its own
    // transaction and returns the new row id, or -1 when IGNORE skipped the row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfPOWRiskAssessmentModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction in finally commits only if setTransactionSuccessful ran. An exception from
      // the adapter skips that call, so the transaction is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final POWRiskAssessmentModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPOWRiskAssessmentModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final POWRiskAssessmentModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPOWRiskAssessmentModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<POWRiskAssessmentModel> models) {
    // One outer transaction surrounds the whole loop, and the nested insert and update
    // transactions join it. If any UPDATE OR FAIL throws, the exception skips
    // setTransactionSuccessful, and every row written earlier in this call is rolled back too.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<POWRiskAssessmentModel> getAll() {
    final String _sql = "SELECT * FROM POWRiskAssessmentModel";
    // Takes a pooled statement with zero bind arguments. It must be handed back with release,
    // which the finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong position.
      final int _cursorIndexOfPOWRiskAssmentPK = CursorUtil.getColumnIndexOrThrow(_cursor, "POWRiskAssmentPK");
      final int _cursorIndexOfRiskAssessment = CursorUtil.getColumnIndexOrThrow(_cursor, "RiskAssessment");
      // The list is sized from the row count. An empty table yields an empty list, never null.
      final List<POWRiskAssessmentModel> _result = new ArrayList<POWRiskAssessmentModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final POWRiskAssessmentModel _item;
        _item = new POWRiskAssessmentModel();
        final int _tmpPOWRiskAssmentPK;
        _tmpPOWRiskAssmentPK = _cursor.getInt(_cursorIndexOfPOWRiskAssmentPK);
        _item.setPOWRiskAssmentPK(_tmpPOWRiskAssmentPK);
        final String _tmpRiskAssessment;
        // NULL is checked explicitly so that it reaches the model as null.
        if (_cursor.isNull(_cursorIndexOfRiskAssessment)) {
          _tmpRiskAssessment = null;
        } else {
          _tmpRiskAssessment = _cursor.getString(_cursorIndexOfRiskAssessment);
        }
        _item.setRiskAssessment(_tmpRiskAssessment);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the two columns are int and String, which Room binds and reads without any type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
