/*
 * Stores and reads rows of the DRSVehicleModel table through Room on one shared RoomDatabase. Each
 * row links a DRSFK value and an eodFK value to a VehicleFK, with a start and a finish mileage.
 * Writes use three entity adapters and three reusable delete statements, all built once in the
 * constructor, and each write runs in a transaction that commits only if its statement returns
 * without throwing. Reads bind their arguments to a pooled query, copy each cursor row into new
 * model objects by looked-up column index, then close the cursor and release the query in a
 * finally block. The GUID column is kept as text and passed through Converters in both directions.
 * Join queries reach into VehicleModel to return vehicles or their keys for a given DRSFK or
 * eodFK.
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
import com.syvara.WS.Pojos.DRSVehicleModel;
import com.syvara.WS.Pojos.VehicleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DRSVehicleDao_Impl extends DRSVehicleDao {
    // Database that every adapter, shared statement and query here runs against; it also owns the
    // transactions each write method opens and ends.
    private final RoomDatabase __db;

    // Used by insert on every call. Its SQL is INSERT OR IGNORE, so a row that breaks a uniqueness
    // or key constraint is skipped without raising an error.
    private final EntityInsertionAdapter<DRSVehicleModel> __insertionAdapterOfDRSVehicleModel;

    // Matches on the primary key alone, so the other fields of the model passed in play no part in
    // which row is removed.
    private final EntityDeletionOrUpdateAdapter<DRSVehicleModel> __deletionAdapterOfDRSVehicleModel;

    // Rewrites every column of the row whose key equals the model's key.
    private final EntityDeletionOrUpdateAdapter<DRSVehicleModel> __updateAdapterOfDRSVehicleModel;

    // Shared statement that deletes by DRSFK and VehicleFK together; the two-argument delete
    // acquires it and releases it around each call.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    // Shared statement that deletes every row carrying a given DRSFK, whatever the vehicle or
    // eodFK.
    private final SharedSQLiteStatement __preparedStmtOfDelete_1;

    // Shared statement that deletes rows matching both an eodFK and a VehicleFK.
    private final SharedSQLiteStatement __preparedStmtOfDeleteEOD;

    // Only hands SQL text and binding code to Room here; nothing touches a table until a method
    // below runs a statement.
    public DRSVehicleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDRSVehicleModel = new EntityInsertionAdapter<DRSVehicleModel>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns a key of 0 into NULL, so an unset key lets SQLite choose one
                // when the column is an integer primary key, while a non-zero key is stored as
                // given. Example: PK 0 is sent as NULL and the row gets a new rowid; PK 12 is
                // stored as 12.
                return "INSERT OR IGNORE INTO `DRSVehicleModel` (`DRSVehiclePK`,`DRSVehicleGUID`,`DRSFK`,`VehicleFK`,`StartMileage`,`FinishMileage`,`eodFK`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, DRSVehicleModel value) {
                stmt.bindLong(1, value.getDRSVehiclePK());
                final String _tmp;
                // The GUID is stored as text. A null result from the converter is bound as SQL
                // NULL, because bindString on Android rejects null.
                _tmp = Converters.fromGUID(value.getDRSVehicleGUID());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                // Foreign keys and mileages are ints widened to long for binding. Nothing here
                // checks that the referenced rows exist.
                stmt.bindLong(3, value.getDRSFK());
                stmt.bindLong(4, value.getVehicleFK());
                stmt.bindLong(5, value.getStartMileage());
                stmt.bindLong(6, value.getFinishMileage());
                stmt.bindLong(7, value.getEodFK());
            }
        };
        this.__deletionAdapterOfDRSVehicleModel = new EntityDeletionOrUpdateAdapter<DRSVehicleModel>(__db) {
            @Override
            protected String createQuery() {
                // A key with no matching row deletes nothing and raises no error.
                return "DELETE FROM `DRSVehicleModel` WHERE `DRSVehiclePK` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, DRSVehicleModel value) {
                stmt.bindLong(1, value.getDRSVehiclePK());
            }
        };
        this.__updateAdapterOfDRSVehicleModel = new EntityDeletionOrUpdateAdapter<DRSVehicleModel>(__db) {
            @Override
            protected String createQuery() {
                // UPDATE OR FAIL stops with a constraint exception on conflict. Because update
                // then never marks its transaction successful, the change is rolled back. The SET
                // key and the WHERE key both come from the same model, so this statement cannot
                // move a row to a different key.
                return "UPDATE OR FAIL `DRSVehicleModel` SET `DRSVehiclePK` = ?,`DRSVehicleGUID` = ?,`DRSFK` = ?,`VehicleFK` = ?,`StartMileage` = ?,`FinishMileage` = ?,`eodFK` = ? WHERE `DRSVehiclePK` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, DRSVehicleModel value) {
                // Slots 1 to 7 mirror the insert binding, including the null handling for the
                // GUID.
                stmt.bindLong(1, value.getDRSVehiclePK());
                final String _tmp;
                _tmp = Converters.fromGUID(value.getDRSVehicleGUID());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                stmt.bindLong(3, value.getDRSFK());
                stmt.bindLong(4, value.getVehicleFK());
                stmt.bindLong(5, value.getStartMileage());
                stmt.bindLong(6, value.getFinishMileage());
                stmt.bindLong(7, value.getEodFK());
                // Slot 8 fills the WHERE clause with the same key, so the row is found by its
                // current DRSVehiclePK.
                stmt.bindLong(8, value.getDRSVehiclePK());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders run DRSFK first and VehicleFK second; the caller binds in that
                // order, not in its own parameter order.
                final String _query = "DELETE FROM DRSVehicleModel WHERE DRSFK = ? AND VehicleFK = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM DRSVehicleModel WHERE DRSFK = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteEOD = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // eodFK comes first here, then VehicleFK; deleteEOD binds in this order.
                final String _query = "DELETE FROM DRSVehicleModel WHERE eodFK = ? AND VehicleFK = ?";
                return _query;
            }
        };
    }

    // Returns the row id from insertAndReturnId. Under INSERT OR IGNORE a skipped row yields -1
    // rather than an exception, so a caller that needs the key should treat -1 as not inserted.
    @Override
    public Long insert(final DRSVehicleModel drs) {
        // Throws if the thread is inside a suspending (coroutine) Room transaction, where a
        // blocking call like this one is not allowed. Each method below that calls it uses it for
        // the same reason.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            Long _result = __insertionAdapterOfDRSVehicleModel.insertAndReturnId(drs);
            // Marks the transaction for commit. This line is skipped if insertAndReturnId throws,
            // and endTransaction then rolls the work back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Removes the row whose DRSVehiclePK equals the model's key. The affected-row count from
    // handle is not returned, so the caller cannot tell a removed row from a missing one.
    @Override
    public void delete(final DRSVehicleModel user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfDRSVehicleModel.handle(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the UPDATE OR FAIL for the model's key inside its own transaction. As with delete, the
    // count of changed rows is not passed back.
    @Override
    public void update(final DRSVehicleModel drs) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfDRSVehicleModel.handle(drs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the superclass's list version of insertOrUpdate inside one transaction. All writes it
    // makes for the whole list therefore commit together, or roll back together if any step
    // throws.
    @Override
    public void insertOrUpdate(final List<DRSVehicleModel> drss) {
        // If the caller already holds a transaction, this one nests inside it, and the final
        // commit depends on the outer transaction.
        __db.beginTransaction();
        try {
            super.insertOrUpdate(drss);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns whatever the superclass's single-model insertOrUpdate returns. The transaction is
    // marked successful first, and the commit itself happens in endTransaction before the value
    // reaches the caller.
    @Override
    public int insertOrUpdate(final DRSVehicleModel drs) {
        __db.beginTransaction();
        try {
            int _result = super.insertOrUpdate(drs);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // The signature takes vehicleID first, but the SQL reads DRSFK = ? AND VehicleFK = ?, so drs
    // goes to slot 1 and vehicleID to slot 2. Example: delete(7, 3) removes rows with DRSFK 3 and
    // VehicleFK 7. Returns the count removed, or 0 when none match.
    @Override
    public int delete(final int vehicleID, final int drs) {
        __db.assertNotSuspendingTransaction();
        // acquire hands back the shared compiled statement if it is free, or a new one if another
        // caller holds it. The release in the outer finally returns it for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, drs);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, vehicleID);
        // The transaction is nested inside the release block, so the statement goes back to the
        // pool even when executing or committing throws.
        try {
            __db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows this statement changed.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    // Removes every link row for one DRSFK, across all vehicles and eodFK values, and returns how
    // many were removed.
    @Override
    public int delete(final int drs) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, drs);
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
            __preparedStmtOfDelete_1.release(_stmt);
        }
    }

    // Same pattern as the two-argument delete, keyed on eodFK. eodFK goes to slot 1 and vehicleID
    // to slot 2 to match the SQL, even though vehicleID comes first in the signature. Example:
    // deleteEOD(7, 3) removes rows with eodFK 3 and VehicleFK 7.
    @Override
    public int deleteEOD(final int vehicleID, final int eodFK) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEOD.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, eodFK);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, vehicleID);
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
            __preparedStmtOfDeleteEOD.release(_stmt);
        }
    }

    // Looks up one row by primary key and returns null when none matches.
    @Override
    public DRSVehicleModel get(final int id) {
        final String _sql = "SELECT * FROM DRSVehicleModel WHERE DRSVehiclePK = ?";
        // Takes a pooled query sized for one argument. The release in the finally returns it to
        // the pool, so _statement must not be used after this method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor into memory, so it reads straight from the
        // database. null means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before any row is read, so the code does
            // not depend on the table's column order. getColumnIndexOrThrow throws if a column is
            // missing from the result.
            final int _cursorIndexOfDRSVehiclePK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSVehiclePK");
            final int _cursorIndexOfDRSVehicleGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSVehicleGUID");
            final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
            final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
            final int _cursorIndexOfStartMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "StartMileage");
            final int _cursorIndexOfFinishMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishMileage");
            final int _cursorIndexOfEodFK = CursorUtil.getColumnIndexOrThrow(_cursor, "eodFK");
            final DRSVehicleModel _result;
            // moveToFirst is false on an empty result, which leads to the null return.
            if (_cursor.moveToFirst()) {
                _result = new DRSVehicleModel();
                final int _tmpDRSVehiclePK;
                _tmpDRSVehiclePK = _cursor.getInt(_cursorIndexOfDRSVehiclePK);
                _result.setDRSVehiclePK(_tmpDRSVehiclePK);
                final String _tmp;
                // A NULL GUID column is passed to Converters.stringToGUID as null rather than read
                // with getString.
                if (_cursor.isNull(_cursorIndexOfDRSVehicleGUID)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfDRSVehicleGUID);
                }
                _result.setDRSVehicleGUID(Converters.stringToGUID(_tmp));
                final int _tmpDRSFK;
                _tmpDRSFK = _cursor.getInt(_cursorIndexOfDRSFK);
                _result.setDRSFK(_tmpDRSFK);
                final int _tmpVehicleFK;
                _tmpVehicleFK = _cursor.getInt(_cursorIndexOfVehicleFK);
                _result.setVehicleFK(_tmpVehicleFK);
                final int _tmpStartMileage;
                _tmpStartMileage = _cursor.getInt(_cursorIndexOfStartMileage);
                _result.setStartMileage(_tmpStartMileage);
                final int _tmpFinishMileage;
                _tmpFinishMileage = _cursor.getInt(_cursorIndexOfFinishMileage);
                _result.setFinishMileage(_tmpFinishMileage);
                final int _tmpEodFK;
                _tmpEodFK = _cursor.getInt(_cursorIndexOfEodFK);
                _result.setEodFK(_tmpEodFK);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Finds the link between one DRSFK and one VehicleFK. The SQL names VehicleFK first, so
    // vehicleID fills slot 1 and drsID slot 2. Example: get(3, 7) matches DRSFK 3 and VehicleFK 7.
    // If several rows share the pair, only the first the cursor yields is returned, and with no
    // ORDER BY that choice is left to SQLite.
    @Override
    public DRSVehicleModel get(final int drsID, final int vehicleID) {
        final String _sql = "SELECT * FROM DRSVehicleModel WHERE VehicleFK = ? AND DRSFK = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, vehicleID);
        _argIndex = 2;
        _statement.bindLong(_argIndex, drsID);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDRSVehiclePK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSVehiclePK");
            final int _cursorIndexOfDRSVehicleGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSVehicleGUID");
            final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
            final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
            final int _cursorIndexOfStartMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "StartMileage");
            final int _cursorIndexOfFinishMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishMileage");
            final int _cursorIndexOfEodFK = CursorUtil.getColumnIndexOrThrow(_cursor, "eodFK");
            final DRSVehicleModel _result;
            // No match gives null instead of an empty model, so callers must check before using
            // the result.
            if (_cursor.moveToFirst()) {
                _result = new DRSVehicleModel();
                final int _tmpDRSVehiclePK;
                _tmpDRSVehiclePK = _cursor.getInt(_cursorIndexOfDRSVehiclePK);
                _result.setDRSVehiclePK(_tmpDRSVehiclePK);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfDRSVehicleGUID)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfDRSVehicleGUID);
                }
                _result.setDRSVehicleGUID(Converters.stringToGUID(_tmp));
                final int _tmpDRSFK;
                _tmpDRSFK = _cursor.getInt(_cursorIndexOfDRSFK);
                _result.setDRSFK(_tmpDRSFK);
                final int _tmpVehicleFK;
                _tmpVehicleFK = _cursor.getInt(_cursorIndexOfVehicleFK);
                _result.setVehicleFK(_tmpVehicleFK);
                final int _tmpStartMileage;
                _tmpStartMileage = _cursor.getInt(_cursorIndexOfStartMileage);
                _result.setStartMileage(_tmpStartMileage);
                final int _tmpFinishMileage;
                _tmpFinishMileage = _cursor.getInt(_cursorIndexOfFinishMileage);
                _result.setFinishMileage(_tmpFinishMileage);
                final int _tmpEodFK;
                _tmpEodFK = _cursor.getInt(_cursorIndexOfEodFK);
                _result.setEodFK(_tmpEodFK);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Finds the link between one eodFK and one VehicleFK. vehicleID is bound to slot 1 and eodFK
    // to slot 2, following the SQL order. Example: getEOD(4, 7) matches eodFK 4 and VehicleFK 7.
    // As with the DRSFK lookup, only the first matching row is read.
    @Override
    public DRSVehicleModel getEOD(final int eodFK, final int vehicleID) {
        final String _sql = "SELECT * FROM DRSVehicleModel WHERE VehicleFK = ? AND eodFK = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, vehicleID);
        _argIndex = 2;
        _statement.bindLong(_argIndex, eodFK);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDRSVehiclePK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSVehiclePK");
            final int _cursorIndexOfDRSVehicleGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSVehicleGUID");
            final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
            final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
            final int _cursorIndexOfStartMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "StartMileage");
            final int _cursorIndexOfFinishMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishMileage");
            final int _cursorIndexOfEodFK = CursorUtil.getColumnIndexOrThrow(_cursor, "eodFK");
            final DRSVehicleModel _result;
            if (_cursor.moveToFirst()) {
                _result = new DRSVehicleModel();
                final int _tmpDRSVehiclePK;
                _tmpDRSVehiclePK = _cursor.getInt(_cursorIndexOfDRSVehiclePK);
                _result.setDRSVehiclePK(_tmpDRSVehiclePK);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfDRSVehicleGUID)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfDRSVehicleGUID);
                }
                _result.setDRSVehicleGUID(Converters.stringToGUID(_tmp));
                final int _tmpDRSFK;
                _tmpDRSFK = _cursor.getInt(_cursorIndexOfDRSFK);
                _result.setDRSFK(_tmpDRSFK);
                final int _tmpVehicleFK;
                _tmpVehicleFK = _cursor.getInt(_cursorIndexOfVehicleFK);
                _result.setVehicleFK(_tmpVehicleFK);
                final int _tmpStartMileage;
                _tmpStartMileage = _cursor.getInt(_cursorIndexOfStartMileage);
                _result.setStartMileage(_tmpStartMileage);
                final int _tmpFinishMileage;
                _tmpFinishMileage = _cursor.getInt(_cursorIndexOfFinishMileage);
                _result.setFinishMileage(_tmpFinishMileage);
                final int _tmpEodFK;
                _tmpEodFK = _cursor.getInt(_cursorIndexOfEodFK);
                _result.setEodFK(_tmpEodFK);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads every row of the table into a new list in cursor order. An empty table gives an empty
    // list, never null.
    @Override
    public List<DRSVehicleModel> getAll() {
        final String _sql = "SELECT * FROM DRSVehicleModel";
        // Zero arguments, since this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDRSVehiclePK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSVehiclePK");
            final int _cursorIndexOfDRSVehicleGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSVehicleGUID");
            final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
            final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
            final int _cursorIndexOfStartMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "StartMileage");
            final int _cursorIndexOfFinishMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishMileage");
            final int _cursorIndexOfEodFK = CursorUtil.getColumnIndexOrThrow(_cursor, "eodFK");
            // The list is pre-sized to the cursor's row count, so adding rows does not grow it.
            final List<DRSVehicleModel> _result = new ArrayList<DRSVehicleModel>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and the
            // loop runs zero times on an empty result.
            while (_cursor.moveToNext()) {
                final DRSVehicleModel _item;
                _item = new DRSVehicleModel();
                final int _tmpDRSVehiclePK;
                _tmpDRSVehiclePK = _cursor.getInt(_cursorIndexOfDRSVehiclePK);
                _item.setDRSVehiclePK(_tmpDRSVehiclePK);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfDRSVehicleGUID)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfDRSVehicleGUID);
                }
                _item.setDRSVehicleGUID(Converters.stringToGUID(_tmp));
                final int _tmpDRSFK;
                _tmpDRSFK = _cursor.getInt(_cursorIndexOfDRSFK);
                _item.setDRSFK(_tmpDRSFK);
                final int _tmpVehicleFK;
                _tmpVehicleFK = _cursor.getInt(_cursorIndexOfVehicleFK);
                _item.setVehicleFK(_tmpVehicleFK);
                final int _tmpStartMileage;
                _tmpStartMileage = _cursor.getInt(_cursorIndexOfStartMileage);
                _item.setStartMileage(_tmpStartMileage);
                final int _tmpFinishMileage;
                _tmpFinishMileage = _cursor.getInt(_cursorIndexOfFinishMileage);
                _item.setFinishMileage(_tmpFinishMileage);
                final int _tmpEodFK;
                _tmpEodFK = _cursor.getInt(_cursorIndexOfEodFK);
                _item.setEodFK(_tmpEodFK);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns all link rows for one DRSFK, in whatever order SQLite yields them. The list is empty
    // when none match.
    @Override
    public List<DRSVehicleModel> getAll(final int drs) {
        final String _sql = "SELECT * FROM DRSVehicleModel WHERE DRSFK = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, drs);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDRSVehiclePK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSVehiclePK");
            final int _cursorIndexOfDRSVehicleGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSVehicleGUID");
            final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
            final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
            final int _cursorIndexOfStartMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "StartMileage");
            final int _cursorIndexOfFinishMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishMileage");
            final int _cursorIndexOfEodFK = CursorUtil.getColumnIndexOrThrow(_cursor, "eodFK");
            final List<DRSVehicleModel> _result = new ArrayList<DRSVehicleModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DRSVehicleModel _item;
                _item = new DRSVehicleModel();
                final int _tmpDRSVehiclePK;
                _tmpDRSVehiclePK = _cursor.getInt(_cursorIndexOfDRSVehiclePK);
                _item.setDRSVehiclePK(_tmpDRSVehiclePK);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfDRSVehicleGUID)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfDRSVehicleGUID);
                }
                _item.setDRSVehicleGUID(Converters.stringToGUID(_tmp));
                final int _tmpDRSFK;
                _tmpDRSFK = _cursor.getInt(_cursorIndexOfDRSFK);
                _item.setDRSFK(_tmpDRSFK);
                final int _tmpVehicleFK;
                _tmpVehicleFK = _cursor.getInt(_cursorIndexOfVehicleFK);
                _item.setVehicleFK(_tmpVehicleFK);
                final int _tmpStartMileage;
                _tmpStartMileage = _cursor.getInt(_cursorIndexOfStartMileage);
                _item.setStartMileage(_tmpStartMileage);
                final int _tmpFinishMileage;
                _tmpFinishMileage = _cursor.getInt(_cursorIndexOfFinishMileage);
                _item.setFinishMileage(_tmpFinishMileage);
                final int _tmpEodFK;
                _tmpEodFK = _cursor.getInt(_cursorIndexOfEodFK);
                _item.setEodFK(_tmpEodFK);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns all link rows for one eodFK, mapped field by field exactly as in getAll.
    @Override
    public List<DRSVehicleModel> getAllForEOD(final int eodid) {
        final String _sql = "SELECT * FROM DRSVehicleModel WHERE eodFK = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eodid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDRSVehiclePK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSVehiclePK");
            final int _cursorIndexOfDRSVehicleGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSVehicleGUID");
            final int _cursorIndexOfDRSFK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSFK");
            final int _cursorIndexOfVehicleFK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleFK");
            final int _cursorIndexOfStartMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "StartMileage");
            final int _cursorIndexOfFinishMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishMileage");
            final int _cursorIndexOfEodFK = CursorUtil.getColumnIndexOrThrow(_cursor, "eodFK");
            final List<DRSVehicleModel> _result = new ArrayList<DRSVehicleModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DRSVehicleModel _item;
                _item = new DRSVehicleModel();
                final int _tmpDRSVehiclePK;
                _tmpDRSVehiclePK = _cursor.getInt(_cursorIndexOfDRSVehiclePK);
                _item.setDRSVehiclePK(_tmpDRSVehiclePK);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfDRSVehicleGUID)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfDRSVehicleGUID);
                }
                _item.setDRSVehicleGUID(Converters.stringToGUID(_tmp));
                final int _tmpDRSFK;
                _tmpDRSFK = _cursor.getInt(_cursorIndexOfDRSFK);
                _item.setDRSFK(_tmpDRSFK);
                final int _tmpVehicleFK;
                _tmpVehicleFK = _cursor.getInt(_cursorIndexOfVehicleFK);
                _item.setVehicleFK(_tmpVehicleFK);
                final int _tmpStartMileage;
                _tmpStartMileage = _cursor.getInt(_cursorIndexOfStartMileage);
                _item.setStartMileage(_tmpStartMileage);
                final int _tmpFinishMileage;
                _tmpFinishMileage = _cursor.getInt(_cursorIndexOfFinishMileage);
                _item.setFinishMileage(_tmpFinishMileage);
                final int _tmpEodFK;
                _tmpEodFK = _cursor.getInt(_cursorIndexOfEodFK);
                _item.setEodFK(_tmpEodFK);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the vehicles linked to one DRSFK. The inner join keeps only links whose VehicleFK
    // matches an existing VehiclePK. DISTINCT collapses a vehicle linked several times into one
    // entry. Example: links (DRSFK 3, VehicleFK 7) twice and (3, 9) once give vehicles 7 and 9.
    @Override
    public List<VehicleModel> getAllVehicles(final int drs) {
        final String _sql = "SELECT DISTINCT VehicleModel.* FROM DRSVehicleModel INNER JOIN VehicleModel ON VehicleModel.VehiclePK = DRSVehicleModel.VehicleFK WHERE DRSVehicleModel.DRSFK = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, drs);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // VehicleModel.* means the cursor holds only VehicleModel's columns, none from
            // DRSVehicleModel.
            final int _cursorIndexOfVehiclePK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehiclePK");
            final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "Mileage");
            final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleName");
            final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RegistrationNumber");
            final int _cursorIndexOfUsedPreviousDay = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedPreviousDay");
            final List<VehicleModel> _result = new ArrayList<VehicleModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VehicleModel _item;
                _item = new VehicleModel();
                final int _tmpVehiclePK;
                _tmpVehiclePK = _cursor.getInt(_cursorIndexOfVehiclePK);
                _item.setVehiclePK(_tmpVehiclePK);
                final int _tmpMileage;
                _tmpMileage = _cursor.getInt(_cursorIndexOfMileage);
                _item.setMileage(_tmpMileage);
                final String _tmpVehicleName;
                // Name and registration may be NULL in the table and are kept as null strings.
                if (_cursor.isNull(_cursorIndexOfVehicleName)) {
                    _tmpVehicleName = null;
                } else {
                    _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
                }
                _item.setVehicleName(_tmpVehicleName);
                final String _tmpRegistrationNumber;
                if (_cursor.isNull(_cursorIndexOfRegistrationNumber)) {
                    _tmpRegistrationNumber = null;
                } else {
                    _tmpRegistrationNumber = _cursor.getString(_cursorIndexOfRegistrationNumber);
                }
                _item.setRegistrationNumber(_tmpRegistrationNumber);
                final boolean _tmpUsedPreviousDay;
                final int _tmp;
                // UsedPreviousDay is stored as an integer, and any non-zero value reads as true.
                // Example: 1 gives true, 0 gives false.
                _tmp = _cursor.getInt(_cursorIndexOfUsedPreviousDay);
                _tmpUsedPreviousDay = _tmp != 0;
                _item.setUsedPreviousDay(_tmpUsedPreviousDay);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same join, DISTINCT and mapping as getAllVehicles, but filtered on the link rows' eodFK
    // instead of DRSFK.
    @Override
    public List<VehicleModel> getAllVehiclesEOD(final int eodFK) {
        final String _sql = "SELECT DISTINCT VehicleModel.* FROM DRSVehicleModel INNER JOIN VehicleModel ON VehicleModel.VehiclePK = DRSVehicleModel.VehicleFK WHERE DRSVehicleModel.eodFK = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eodFK);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfVehiclePK = CursorUtil.getColumnIndexOrThrow(_cursor, "VehiclePK");
            final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "Mileage");
            final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "VehicleName");
            final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RegistrationNumber");
            final int _cursorIndexOfUsedPreviousDay = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedPreviousDay");
            final List<VehicleModel> _result = new ArrayList<VehicleModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VehicleModel _item;
                _item = new VehicleModel();
                final int _tmpVehiclePK;
                _tmpVehiclePK = _cursor.getInt(_cursorIndexOfVehiclePK);
                _item.setVehiclePK(_tmpVehiclePK);
                final int _tmpMileage;
                _tmpMileage = _cursor.getInt(_cursorIndexOfMileage);
                _item.setMileage(_tmpMileage);
                final String _tmpVehicleName;
                if (_cursor.isNull(_cursorIndexOfVehicleName)) {
                    _tmpVehicleName = null;
                } else {
                    _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
                }
                _item.setVehicleName(_tmpVehicleName);
                final String _tmpRegistrationNumber;
                if (_cursor.isNull(_cursorIndexOfRegistrationNumber)) {
                    _tmpRegistrationNumber = null;
                } else {
                    _tmpRegistrationNumber = _cursor.getString(_cursorIndexOfRegistrationNumber);
                }
                _item.setRegistrationNumber(_tmpRegistrationNumber);
                final boolean _tmpUsedPreviousDay;
                final int _tmp;
                // Same integer-to-boolean rule as above: 0 is false and any other value is true.
                _tmp = _cursor.getInt(_cursorIndexOfUsedPreviousDay);
                _tmpUsedPreviousDay = _tmp != 0;
                _item.setUsedPreviousDay(_tmpUsedPreviousDay);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same join and filter as getAllVehicles, but it selects only VehiclePK, so each distinct
    // linked vehicle key appears once.
    @Override
    public List<Integer> getAllVehiclesIds(final int drs) {
        final String _sql = "SELECT DISTINCT VehicleModel.VehiclePK FROM DRSVehicleModel INNER JOIN VehicleModel ON VehicleModel.VehiclePK = DRSVehicleModel.VehicleFK WHERE DRSVehicleModel.DRSFK = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, drs);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                // Only one column is selected, so it is read by position 0. A NULL would become a
                // null list element rather than 0.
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

    // Returns the keys of vehicles linked to one eodFK, sorted by UsedPreviousDay ascending.
    // Vehicles stored with 0 come before those with non-zero values, and the order within each
    // group is left to SQLite.
    @Override
    public List<Integer> getAllVehiclesEODIds(final int eodFK) {
        final String _sql = "SELECT DISTINCT VehicleModel.VehiclePK FROM DRSVehicleModel INNER JOIN VehicleModel ON VehicleModel.VehiclePK = DRSVehicleModel.VehicleFK WHERE DRSVehicleModel.eodFK = ? Order by UsedPreviousDay";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eodFK);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                // Read by position 0 for the same reason as in getAllVehiclesIds, with NULL kept
                // as null.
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

    // Returns an empty list. The Converters methods used here are called statically, so no
    // converter instance has to be supplied to the database.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
