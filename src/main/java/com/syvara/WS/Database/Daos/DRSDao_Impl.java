/*
 * Moves DRS report rows, traffic-management rows and one joined end-of-day row between SQLite
 * tables and the DRSModel, TrafficManagementModel and EndOfDayModel objects, using Room. Each
 * write binds an object's getters to numbered placeholders of a fixed SQL string and runs that
 * statement inside its own transaction on the shared database. Each read runs a pooled query and
 * looks up every column position by name once. It then copies each row into a new model through
 * its setters. Dates and UUIDs pass through static Converters calls in both directions, booleans
 * are stored as 1 and 0, and a null text value becomes SQL NULL. Several methods only wrap the
 * superclass logic of the same name in a transaction.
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
import com.syvara.WS.Enums.DRSProgressType;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.EndOfDayModel;
import com.syvara.WS.Pojos.TrafficManagementModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The unchecked and deprecation warnings raised by the Room types used below are turned off for
 * the whole class. The annotation only affects warnings at build time and has no effect on how any
 * statement binds or runs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DRSDao_Impl extends DRSDao {
  // The single database that every adapter, shared statement and query in this class is created
  // against. Every beginTransaction and endTransaction pair below runs on it. A call made on a
  // thread that already holds a transaction therefore opens a nested level rather than a separate
  // transaction.
  private final RoomDatabase __db;

  // Used only by insert. It binds all 46 DRSModel columns, and its OR IGNORE clause skips a row
  // whose key already exists instead of throwing.
  private final EntityInsertionAdapter<DRSModel> __insertionAdapterOfDRSModel;

  // The same insert pattern for the three-column traffic-management table, used only by
  // insertTrafficManagement.
  private final EntityInsertionAdapter<TrafficManagementModel> __insertionAdapterOfTrafficManagementModel;

  // Matches rows on DRSPK alone and is used by delete(DRSModel). None of the other fields of the
  // passed object take part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<DRSModel> __deletionAdapterOfDRSModel;

  // Rewrites all 46 columns of the row matched by DRSPK and is used by update(DRSModel). The
  // shared statements further down change a single column instead.
  private final EntityDeletionOrUpdateAdapter<DRSModel> __updateAdapterOfDRSModel;

  // Rewrites the three traffic-management columns of the row matched by TrafficManagementPK and is
  // used by updateTrafficManagement.
  private final EntityDeletionOrUpdateAdapter<TrafficManagementModel> __updateAdapterOfTrafficManagementModel;

  // Sets only the archived column of one DRS row. It backs update(int, boolean) and is acquired
  // and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Sets only DRSNo of one DRS row and backs update(int, String). The _1 suffix keeps it apart
  // from the archived statement, because both serve overloads named update.
  private final SharedSQLiteStatement __preparedStmtOfUpdate_1;

  // Sets only CheckToSend of one DRS row and backs updateSend. Every other column of that row is
  // left as it is.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSend;

  // Deletes every DRS row with a given JobFK, so it is scoped to one job rather than to the whole
  // table. It backs deleteAll(int).
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Deletes one row by DRSPK from a plain int and backs delete(int). Callers can remove a row
  // without loading a model first.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Creates every adapter and shared statement against the given database. No SQL runs here: each
  // createQuery string is only compiled when its statement is first acquired. All of them share
  // one database, so their transactions nest on that database's connection.
  public DRSDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous adapter pairs createQuery, which supplies the SQL, with bind, which fills one
    // compiled statement per entity before Room executes it.
    this.__insertionAdapterOfDRSModel = new EntityInsertionAdapter<DRSModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a bound DRSPK of 0 into NULL, so SQLite generates the key for that
        // row. A model with DRSPK 0 is stored under a new key. A model with DRSPK 15 is stored as
        // 15, or skipped by OR IGNORE if 15 is already taken. The order of this column list fixes
        // the placeholder numbers in bind: 1 is DRSPK and 46 is creationDate.
        return "INSERT OR IGNORE INTO `DRSModel` (`DRSPK`,`DRSGUID`,`EODGUID`,`JobFK`,`DRSNo`,`OrderNo`,`JobCode`,`OperativeFK`,`IsWeekendWork`,`IsNightWork`,`IsSiteInstruction`,`SiteInstructionNo`,`IsDrying`,`PersonInstructing`,`StartDateTime`,`FinishDateTime`,`WeatherConditionFK`,`SurfaceConditionFK`,`SurfaceTypeFK`,`WeatherConditionOther`,`SurfaceConditionOther`,`SurfaceTypeOther`,`InspectorName`,`CustomerName`,`IsJobComplete`,`HoursOnSite`,`MinutesOnSite`,`Notes`,`AmbientTemperatureStart`,`AmbientTemperatureFinish`,`SurfaceTemperatureStart`,`SurfaceTemperatureFinish`,`ResinTemperatureStart`,`ResinTemperatureFinish`,`HotAntiskidTemperatureStart`,`HotAntiskidTemperatureFinish`,`DewPointTemperature`,`TrafficManagementSuppliedBy`,`IsLooseChippingSigns`,`RelativeHumidity`,`AdhesionTest`,`DataUUID`,`CheckToSend`,`AntiSkid`,`archived`,`creationDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The placeholder numbers here must stay in step with the column list in createQuery. Adding
      // a column to one without the other shifts every later value into the wrong column or leaves
      // a placeholder unbound.
      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSModel value) {
        // DRSPK is bound exactly as the getter returns it. The mapping from 0 to a generated key
        // happens in the SQL through nullif, not in Java.
        stmt.bindLong(1, value.getDRSPK());
        final String _tmp;
        // The UUID becomes text through Converters.fromGUID. If the converter returns null, the
        // column gets SQL NULL instead of a string.
        _tmp = Converters.fromGUID(value.getDRSGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.fromGUID(value.getEODGUID());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // JobFK comes from a primitive getter, so it is bound with no null branch; a model that
        // never set it writes whatever int the getter returns.
        stmt.bindLong(4, value.getJobFK());
        // Nullable strings follow this pattern throughout. bindString does not accept null, so a
        // null getter result is sent through bindNull instead.
        if (value.getDRSNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDRSNo());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderNo());
        }
        if (value.getJobCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getJobCode());
        }
        // OperativeFK is a primitive int like JobFK, so it is written directly with no NULL case.
        stmt.bindLong(8, value.getOperativeFK());
        final int _tmp_2;
        // Booleans are stored as 1 for true and 0 for false. The readers below turn any non-zero
        // value back into true.
        _tmp_2 = value.getIsWeekendWork() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIsNightWork() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getIsSiteInstruction() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        // SiteInstructionNo is kept as text whether or not IsSiteInstruction is set; the two
        // columns are written independently, so a number can be stored while the flag is 0.
        if (value.getSiteInstructionNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSiteInstructionNo());
        }
        final int _tmp_5;
        _tmp_5 = value.getIsDrying() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        // PersonInstructing is optional text: null on the model becomes NULL in the row.
        if (value.getPersonInstructing() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPersonInstructing());
        }
        final Long _tmp_6;
        // A Date is stored as the Long returned by Converters.dateToTimestamp. A null Long is
        // written as NULL, so an unset start time stays unset when read back.
        _tmp_6 = Converters.dateToTimestamp(value.getStartDateTime());
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        final Long _tmp_7;
        // FinishDateTime uses the same conversion as the start time. Nothing here checks that
        // finish comes after start, so any pair of dates is stored as given.
        _tmp_7 = Converters.dateToTimestamp(value.getFinishDateTime());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_7);
        }
        // The three condition and type foreign keys are boxed Integers, so unlike JobFK they can
        // be NULL in the row. The readers keep that NULL apart from 0.
        if (value.getWeatherConditionFK() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getWeatherConditionFK());
        }
        if (value.getSurfaceConditionFK() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getSurfaceConditionFK());
        }
        if (value.getSurfaceTypeFK() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getSurfaceTypeFK());
        }
        // The three free-text companions of those foreign keys are stored independently of them,
        // so a row can hold both a key and text, or neither.
        if (value.getWeatherConditionOther() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getWeatherConditionOther());
        }
        if (value.getSurfaceConditionOther() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSurfaceConditionOther());
        }
        if (value.getSurfaceTypeOther() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSurfaceTypeOther());
        }
        // InspectorName and CustomerName are plain optional text with the usual null-to-NULL rule.
        if (value.getInspectorName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getInspectorName());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCustomerName());
        }
        // IsJobComplete uses the same 1/0 encoding as the other flags.
        final int _tmp_8;
        _tmp_8 = value.getIsJobComplete() ? 1 : 0;
        stmt.bindLong(25, _tmp_8);
        // Hours and minutes go into separate integer columns with no normalising: 90 minutes stays
        // 90 and is not carried into HoursOnSite.
        stmt.bindLong(26, value.getHoursOnSite());
        stmt.bindLong(27, value.getMinutesOnSite());
        if (value.getNotes() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getNotes());
        }
        // Temperatures, humidity, dew point and the adhesion test are bound as text. Whatever
        // string the model holds is stored exactly, and SQL never compares these values as
        // numbers.
        if (value.getAmbientTemperatureStart() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAmbientTemperatureStart());
        }
        if (value.getAmbientTemperatureFinish() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAmbientTemperatureFinish());
        }
        if (value.getSurfaceTemperatureStart() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSurfaceTemperatureStart());
        }
        if (value.getSurfaceTemperatureFinish() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSurfaceTemperatureFinish());
        }
        if (value.getResinTemperatureStart() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getResinTemperatureStart());
        }
        if (value.getResinTemperatureFinish() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getResinTemperatureFinish());
        }
        if (value.getHotAntiskidTemperatureStart() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getHotAntiskidTemperatureStart());
        }
        if (value.getHotAntiskidTemperatureFinish() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getHotAntiskidTemperatureFinish());
        }
        if (value.getDewPointTemperature() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDewPointTemperature());
        }
        // TrafficManagementSuppliedBy is free text here; nothing in this binding links it to a row
        // of the TrafficManagementModel table.
        if (value.getTrafficManagementSuppliedBy() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getTrafficManagementSuppliedBy());
        }
        final int _tmp_9;
        // IsLooseChippingSigns is one more 1/0 flag, written at position 39 between the two text
        // columns around it.
        _tmp_9 = value.getIsLooseChippingSigns() ? 1 : 0;
        stmt.bindLong(39, _tmp_9);
        if (value.getRelativeHumidity() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getRelativeHumidity());
        }
        // AdhesionTest at position 41 is the last plain text column before the UUID and flag
        // block.
        if (value.getAdhesionTest() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getAdhesionTest());
        }
        final String _tmp_10;
        // DataUUID goes through the same fromGUID call as DRSGUID and EODGUID, so three columns in
        // total hold UUIDs stored as text.
        _tmp_10 = Converters.fromGUID(value.getDataUUID());
        if (_tmp_10 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_10);
        }
        final int _tmp_11;
        // CheckToSend, AntiSkid and archived are read through is-style getters but use the same
        // 1/0 encoding. AntiSkid and archived are the columns the filtered readers below select
        // on.
        _tmp_11 = value.isCheckToSend() ? 1 : 0;
        stmt.bindLong(43, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isAntiSkid() ? 1 : 0;
        stmt.bindLong(44, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isArchived() ? 1 : 0;
        stmt.bindLong(45, _tmp_13);
        final Long _tmp_14;
        // creationDate is the sort key of every getLastDRS overload. A null date is written as
        // NULL, and those rows come after dated ones when sorted in descending order.
        _tmp_14 = Converters.dateToTimestamp(value.getCreationDate());
        if (_tmp_14 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_14);
        }
      }
    };
    // Traffic-management insert with the same OR IGNORE and nullif rules as the DRS insert. A key
    // of 0 gets a generated key, and an existing key leaves the stored row untouched.
    this.__insertionAdapterOfTrafficManagementModel = new EntityInsertionAdapter<TrafficManagementModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `TrafficManagementModel` (`TrafficManagementPK`,`Name`,`UpdatedDate`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TrafficManagementModel value) {
        // Position 1 is the key, 2 the name and 3 the UpdatedDate timestamp, in the same order as
        // the column list above.
        stmt.bindLong(1, value.getTrafficManagementPK());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final Long _tmp;
        _tmp = Converters.dateToTimestamp(value.getUpdatedDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    // Only the key is bound. Deleting a model whose DRSPK matches no row removes nothing and
    // raises no error.
    this.__deletionAdapterOfDRSModel = new EntityDeletionOrUpdateAdapter<DRSModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DRSModel` WHERE `DRSPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSModel value) {
        stmt.bindLong(1, value.getDRSPK());
      }
    };
    this.__updateAdapterOfDRSModel = new EntityDeletionOrUpdateAdapter<DRSModel>(__db) {
      @Override
      protected String createQuery() {
        // OR FAIL makes a constraint violation end the statement with an error. The SET list
        // includes DRSPK, and position 47 binds the same getDRSPK() value as position 1, so the
        // key is written back over itself. Changing DRSPK on a model therefore makes this
        // statement target a different row; it does not renumber the original one.
        return "UPDATE OR FAIL `DRSModel` SET `DRSPK` = ?,`DRSGUID` = ?,`EODGUID` = ?,`JobFK` = ?,`DRSNo` = ?,`OrderNo` = ?,`JobCode` = ?,`OperativeFK` = ?,`IsWeekendWork` = ?,`IsNightWork` = ?,`IsSiteInstruction` = ?,`SiteInstructionNo` = ?,`IsDrying` = ?,`PersonInstructing` = ?,`StartDateTime` = ?,`FinishDateTime` = ?,`WeatherConditionFK` = ?,`SurfaceConditionFK` = ?,`SurfaceTypeFK` = ?,`WeatherConditionOther` = ?,`SurfaceConditionOther` = ?,`SurfaceTypeOther` = ?,`InspectorName` = ?,`CustomerName` = ?,`IsJobComplete` = ?,`HoursOnSite` = ?,`MinutesOnSite` = ?,`Notes` = ?,`AmbientTemperatureStart` = ?,`AmbientTemperatureFinish` = ?,`SurfaceTemperatureStart` = ?,`SurfaceTemperatureFinish` = ?,`ResinTemperatureStart` = ?,`ResinTemperatureFinish` = ?,`HotAntiskidTemperatureStart` = ?,`HotAntiskidTemperatureFinish` = ?,`DewPointTemperature` = ?,`TrafficManagementSuppliedBy` = ?,`IsLooseChippingSigns` = ?,`RelativeHumidity` = ?,`AdhesionTest` = ?,`DataUUID` = ?,`CheckToSend` = ?,`AntiSkid` = ?,`archived` = ?,`creationDate` = ? WHERE `DRSPK` = ?";
      }

      // Positions 1 to 46 follow the insert binding exactly. Only position 47, the WHERE key, is
      // extra.
      @Override
      protected void bind(SupportSQLiteStatement stmt, DRSModel value) {
        // There is no nullif in the update SQL, so a DRSPK of 0 is bound as 0 and matches only a
        // row whose key really is 0.
        stmt.bindLong(1, value.getDRSPK());
        final String _tmp;
        _tmp = Converters.fromGUID(value.getDRSGUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.fromGUID(value.getEODGUID());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // JobFK is rewritten on every full update, so a model loaded from one job and saved with
        // another JobFK moves the row to that job.
        stmt.bindLong(4, value.getJobFK());
        if (value.getDRSNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDRSNo());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderNo());
        }
        if (value.getJobCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getJobCode());
        }
        stmt.bindLong(8, value.getOperativeFK());
        final int _tmp_2;
        // Every flag is rewritten from the model. A model holding stale flags overwrites values
        // that the single-column statements set in the meantime.
        _tmp_2 = value.getIsWeekendWork() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIsNightWork() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getIsSiteInstruction() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        if (value.getSiteInstructionNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSiteInstructionNo());
        }
        final int _tmp_5;
        _tmp_5 = value.getIsDrying() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        if (value.getPersonInstructing() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPersonInstructing());
        }
        final Long _tmp_6;
        // Dates use the same converter and NULL rule as on insert, so a full update can clear a
        // stored start time by passing null.
        _tmp_6 = Converters.dateToTimestamp(value.getStartDateTime());
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        final Long _tmp_7;
        _tmp_7 = Converters.dateToTimestamp(value.getFinishDateTime());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_7);
        }
        // Boxed foreign keys keep their NULL case here too: setting one to null on the model
        // clears the column.
        if (value.getWeatherConditionFK() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getWeatherConditionFK());
        }
        if (value.getSurfaceConditionFK() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getSurfaceConditionFK());
        }
        if (value.getSurfaceTypeFK() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getSurfaceTypeFK());
        }
        if (value.getWeatherConditionOther() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getWeatherConditionOther());
        }
        if (value.getSurfaceConditionOther() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSurfaceConditionOther());
        }
        if (value.getSurfaceTypeOther() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSurfaceTypeOther());
        }
        if (value.getInspectorName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getInspectorName());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCustomerName());
        }
        final int _tmp_8;
        _tmp_8 = value.getIsJobComplete() ? 1 : 0;
        stmt.bindLong(25, _tmp_8);
        // Hours and minutes are overwritten as stored integers, with no carry between them.
        stmt.bindLong(26, value.getHoursOnSite());
        stmt.bindLong(27, value.getMinutesOnSite());
        if (value.getNotes() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getNotes());
        }
        if (value.getAmbientTemperatureStart() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAmbientTemperatureStart());
        }
        if (value.getAmbientTemperatureFinish() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAmbientTemperatureFinish());
        }
        if (value.getSurfaceTemperatureStart() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSurfaceTemperatureStart());
        }
        if (value.getSurfaceTemperatureFinish() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSurfaceTemperatureFinish());
        }
        if (value.getResinTemperatureStart() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getResinTemperatureStart());
        }
        if (value.getResinTemperatureFinish() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getResinTemperatureFinish());
        }
        if (value.getHotAntiskidTemperatureStart() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getHotAntiskidTemperatureStart());
        }
        if (value.getHotAntiskidTemperatureFinish() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getHotAntiskidTemperatureFinish());
        }
        if (value.getDewPointTemperature() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDewPointTemperature());
        }
        if (value.getTrafficManagementSuppliedBy() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getTrafficManagementSuppliedBy());
        }
        final int _tmp_9;
        _tmp_9 = value.getIsLooseChippingSigns() ? 1 : 0;
        stmt.bindLong(39, _tmp_9);
        if (value.getRelativeHumidity() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getRelativeHumidity());
        }
        if (value.getAdhesionTest() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getAdhesionTest());
        }
        final String _tmp_10;
        // DataUUID is rewritten like the other UUID columns, so a null UUID on the model clears
        // the stored one.
        _tmp_10 = Converters.fromGUID(value.getDataUUID());
        if (_tmp_10 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_10);
        }
        final int _tmp_11;
        // CheckToSend is written from the model as well, so a full update also resets whatever
        // updateSend last set.
        _tmp_11 = value.isCheckToSend() ? 1 : 0;
        stmt.bindLong(43, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isAntiSkid() ? 1 : 0;
        stmt.bindLong(44, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isArchived() ? 1 : 0;
        stmt.bindLong(45, _tmp_13);
        final Long _tmp_14;
        // creationDate is not protected from change: a full update writes the model's value, which
        // changes where the row falls in the getLastDRS ordering.
        _tmp_14 = Converters.dateToTimestamp(value.getCreationDate());
        if (_tmp_14 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_14);
        }
        // The WHERE key comes from the same getter as position 1, so the two always agree within
        // one call.
        stmt.bindLong(47, value.getDRSPK());
      }
    };
    this.__updateAdapterOfTrafficManagementModel = new EntityDeletionOrUpdateAdapter<TrafficManagementModel>(__db) {
      @Override
      protected String createQuery() {
        // The same key-to-itself pattern: positions 1 and 4 both carry getTrafficManagementPK(). A
        // key with no row updates nothing and raises no error.
        return "UPDATE OR FAIL `TrafficManagementModel` SET `TrafficManagementPK` = ?,`Name` = ?,`UpdatedDate` = ? WHERE `TrafficManagementPK` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TrafficManagementModel value) {
        stmt.bindLong(1, value.getTrafficManagementPK());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final Long _tmp;
        _tmp = Converters.dateToTimestamp(value.getUpdatedDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Binding the key last fills the fourth placeholder. Without it the WHERE would compare
        // against NULL, which is never true, and the update would change nothing.
        stmt.bindLong(4, value.getTrafficManagementPK());
      }
    };
    // Shared statement: acquire hands back the cached compiled statement when it is free, or a new
    // one while another caller holds it, and release returns it for the next call.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // DRSMODEL in upper case is the same table as DRSModel, because SQLite matches table names
        // without regard to case.
        final String _query = "UPDATE DRSMODEL SET archived = ? WHERE DRSPK = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The number may be null; update(int, String) binds NULL in that case, which clears DRSNo
        // on the row.
        final String _query = "UPDATE DRSMODEL SET DRSNo = ? WHERE DRSPK = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the CheckToSend flag changes. Unlike the full update adapter, the rest of the row
        // is left alone.
        final String _query = "UPDATE DRSMODEL SET CheckToSend = ? WHERE DRSPK = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The trailing space in the SQL has no effect. A job with no rows simply deletes nothing.
        final String _query = "DELETE FROM DRSModel WHERE JobFK = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same WHERE as the delete adapter, fed from a plain int so no model has to be loaded.
        final String _query = "DELETE FROM DRSModel WHERE DRSPK = ?";
        return _query;
      }
    };
  }

  // Inserts one DRS row in its own transaction and returns the row id from insertAndReturnId. With
  // DRSPK 0 that is the newly generated key. Because of OR IGNORE, a key that already exists
  // inserts nothing, and the id returned is -1 rather than an exception.
  @Override
  public Long insert(final DRSModel drs) {
    // Room's check that this call is not made inside a suspending transaction. It runs before any
    // transaction starts, so nothing is left half done when it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and the endTransaction in finally
    // rolls the transaction back; the exception still reaches the caller.
    try {
      final Long _result = __insertionAdapterOfDRSModel.insertAndReturnId(drs);
      // This must come after the write and before endTransaction. Without it, endTransaction would
      // roll the insert back even when the insert succeeded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, so the transaction is always closed. If this thread already had a
      // transaction open, this only ends the nested level, and the commit waits for the outer
      // transaction.
      __db.endTransaction();
    }
  }

  // The same pattern as insert for a traffic-management row. It returns the generated or given
  // key, or -1 when a row with that key already exists.
  @Override
  public Long insertTrafficManagement(final TrafficManagementModel trafficManagementModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfTrafficManagementModel.insertAndReturnId(trafficManagementModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose DRSPK equals the model's, in one transaction. The affected-row count
  // from handle is not returned, so the caller sees the same result whether a row was deleted or
  // none matched.
  @Override
  public void delete(final DRSModel drs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDRSModel.handle(drs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites all columns of the matching row in one transaction. A model whose key matches no
  // row changes nothing and raises nothing. A constraint error raised by OR FAIL propagates, and
  // the finally block rolls the transaction back.
  @Override
  public void update(final DRSModel drs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDRSModel.handle(drs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Full-row update for a traffic-management entry, with the same transaction handling and the
  // same silent no-op when the key is unknown.
  @Override
  public void updateTrafficManagement(final TrafficManagementModel trafficManagementModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTrafficManagementModel.handle(trafficManagementModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass isHistoric inside one transaction. Every statement it issues sees one
  // consistent state, and any writes it makes commit or roll back together. An exception from
  // super skips setTransactionSuccessful, so the finally block rolls back and the exception
  // propagates.
  @Override
  public boolean isHistoric(final int drsID, final int currentEODID) {
    __db.beginTransaction();
    try {
      boolean _result = super.isHistoric(drsID, currentEODID);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Transaction wrapper around the superclass query for one job and the current end-of-day id. The
  // list super produces is returned as it is, after the transaction has been marked successful.
  @Override
  public List<DRSModel> getAllNotHistory(final int jobID, final int currentEODID) {
    __db.beginTransaction();
    try {
      List<DRSModel> _result = super.getAllNotHistory(jobID, currentEODID);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The three-argument overload adds the antiskid flag. It is a separate method with its own
  // wrapper, so the two overloads never share one transaction unless the caller opens one.
  @Override
  public List<DRSModel> getAllNotHistory(final int jobID, final int currentEODID,
      final boolean antiskid) {
    __db.beginTransaction();
    try {
      List<DRSModel> _result = super.getAllNotHistory(jobID, currentEODID, antiskid);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The same wrapper for the superclass variant that selects rows to check before sending. Its
  // result passes through unchanged.
  @Override
  public List<DRSModel> getAllNotHistoryCheckToSend(final int jobID, final int currentEODID) {
    __db.beginTransaction();
    try {
      List<DRSModel> _result = super.getAllNotHistoryCheckToSend(jobID, currentEODID);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The same wrapper for the superclass history query of one end-of-day id. An exception inside
  // super rolls back and propagates.
  @Override
  public List<DRSModel> getAllHistory(final int currentEODID) {
    __db.beginTransaction();
    try {
      List<DRSModel> _result = super.getAllHistory(currentEODID);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass insertOrUpdate over the whole list inside one transaction. Either every
  // write made for the list commits, or an exception rolls all of them back. Any method of this
  // class that super calls and that begins its own transaction only opens a nested level inside
  // this one.
  @Override
  public void insertOrUpdate(final List<DRSModel> drss) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(drss);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets only the archived flag of one row. update(7, true) runs SET archived = 1 WHERE DRSPK = 7.
  // An id with no row changes nothing, and archived rows drop out of the filtered readers below.
  @Override
  public void update(final int drsID, final boolean archived) {
    __db.assertNotSuspendingTransaction();
    // The outer finally hands this statement back to the shared slot once the transaction has
    // ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // _argIndex is reassigned, not incremented. Positions 1 and 2 follow the order of the
    // placeholders in the SQL: the SET value first, then the WHERE key.
    int _argIndex = 1;
    final int _tmp;
    _tmp = archived ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, drsID);
    // The outer try releases the statement and the inner try ends the transaction. Nesting them
    // this way ends the transaction before the statement goes back for reuse.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete reports how many rows changed, but that count is not passed back to
        // the caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Sets DRSNo for one row. A null number writes NULL, so update(7, null) leaves row 7 without a
  // number.
  @Override
  public void update(final int drsID, final String no) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_1.acquire();
    int _argIndex = 1;
    // bindString does not accept null, so null goes through this explicit bindNull branch instead.
    if (no == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, no);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, drsID);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate_1.release(_stmt);
    }
  }

  // Sets CheckToSend for one row to 1 or 0 from isCheck. updateSend(12, false) binds 0 at position
  // 1 and 12 at position 2.
  @Override
  public void updateSend(final int drsID, final boolean isCheck) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSend.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isCheck ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, drsID);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSend.release(_stmt);
    }
  }

  // Deletes all DRS rows of one job in a single statement and transaction, and leaves rows of
  // other jobs in place. The number of rows removed is not reported.
  @Override
  public void deleteAll(final int jobID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, jobID);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Id-based delete in its own transaction. An id with no row is a no-op and raises nothing.
  @Override
  public void delete(final int drsID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, drsID);
    try {
      // The transaction starts only after the statement is bound, so a failure during binding
      // never leaves a transaction open.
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

  // Loads one DRS row by key, or returns null when no row has that key. Each of the 46 columns is
  // read and copied into a new model, and the cursor and pooled query are released before the
  // method returns. The caller gets a model that is not tied to the database.
  @Override
  public DRSModel get(final int drsID) {
    // SELECT * returns the table's columns in schema order. The lookups below find them by name,
    // so that order does not matter to this code.
    final String _sql = "SELECT * FROM DRSModel WHERE DRSPK = ?";
    // Takes a query object from Room's pool, sized for one argument. The release in finally
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding, so any int value is sent unchanged.
    _statement.bindLong(_argIndex, drsID);
    // The check runs after binding but before the query executes, so a misuse throws before any
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied first. null means no cancellation
    // signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the result lacks a named column, before any row is read. A
      // renamed column therefore fails here instead of being read as a wrong value.
      final int _cursorIndexOfDRSPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPK");
      final int _cursorIndexOfDRSGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSGUID");
      final int _cursorIndexOfEODGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "EODGUID");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      final int _cursorIndexOfDRSNo = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSNo");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNo");
      final int _cursorIndexOfJobCode = CursorUtil.getColumnIndexOrThrow(_cursor, "JobCode");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfIsWeekendWork = CursorUtil.getColumnIndexOrThrow(_cursor, "IsWeekendWork");
      final int _cursorIndexOfIsNightWork = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNightWork");
      final int _cursorIndexOfIsSiteInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSiteInstruction");
      final int _cursorIndexOfSiteInstructionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteInstructionNo");
      final int _cursorIndexOfIsDrying = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrying");
      final int _cursorIndexOfPersonInstructing = CursorUtil.getColumnIndexOrThrow(_cursor, "PersonInstructing");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDateTime");
      final int _cursorIndexOfFinishDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishDateTime");
      final int _cursorIndexOfWeatherConditionFK = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionFK");
      final int _cursorIndexOfSurfaceConditionFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceConditionFK");
      final int _cursorIndexOfSurfaceTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTypeFK");
      final int _cursorIndexOfWeatherConditionOther = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionOther");
      final int _cursorIndexOfSurfaceConditionOther = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceConditionOther");
      final int _cursorIndexOfSurfaceTypeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTypeOther");
      final int _cursorIndexOfInspectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectorName");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfIsJobComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsJobComplete");
      final int _cursorIndexOfHoursOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "HoursOnSite");
      final int _cursorIndexOfMinutesOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "MinutesOnSite");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "Notes");
      final int _cursorIndexOfAmbientTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "AmbientTemperatureStart");
      final int _cursorIndexOfAmbientTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "AmbientTemperatureFinish");
      final int _cursorIndexOfSurfaceTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTemperatureStart");
      final int _cursorIndexOfSurfaceTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTemperatureFinish");
      final int _cursorIndexOfResinTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ResinTemperatureStart");
      final int _cursorIndexOfResinTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "ResinTemperatureFinish");
      final int _cursorIndexOfHotAntiskidTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "HotAntiskidTemperatureStart");
      final int _cursorIndexOfHotAntiskidTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "HotAntiskidTemperatureFinish");
      final int _cursorIndexOfDewPointTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "DewPointTemperature");
      final int _cursorIndexOfTrafficManagementSuppliedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "TrafficManagementSuppliedBy");
      final int _cursorIndexOfIsLooseChippingSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLooseChippingSigns");
      final int _cursorIndexOfRelativeHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "RelativeHumidity");
      final int _cursorIndexOfAdhesionTest = CursorUtil.getColumnIndexOrThrow(_cursor, "AdhesionTest");
      final int _cursorIndexOfDataUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataUUID");
      final int _cursorIndexOfCheckToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckToSend");
      final int _cursorIndexOfAntiSkid = CursorUtil.getColumnIndexOrThrow(_cursor, "AntiSkid");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      // These 46 lookups list the same columns as the insert and update SQL. A new column has to
      // be added to all three places and to the reading block below.
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      // Final and assigned on both branches below, so every path sets it exactly once.
      final DRSModel _result;
      // moveToFirst is false for an empty result, which leads to the null branch. Only the first
      // row is ever read.
      if(_cursor.moveToFirst()) {
        // A new model per call. Its fields start from whatever DRSModel's constructor sets, and
        // every column below overwrites them.
        _result = new DRSModel();
        final int _tmpDRSPK;
        // Primitive int columns are read with getInt and no null check, unlike the nullable
        // columns that follow.
        _tmpDRSPK = _cursor.getInt(_cursorIndexOfDRSPK);
        _result.setDRSPK(_tmpDRSPK);
        final String _tmp;
        // isNull is checked first so a NULL column reaches the converter as null. Whatever the
        // converter returns is what the model receives.
        if (_cursor.isNull(_cursorIndexOfDRSGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSGUID);
        }
        final UUID _tmpDRSGUID;
        // The read-side counterpart of the fromGUID call in bind. DRSGUID, EODGUID and DataUUID
        // are all read this way.
        _tmpDRSGUID = Converters.stringToGUID(_tmp);
        _result.setDRSGUID(_tmpDRSGUID);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEODGUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEODGUID);
        }
        final UUID _tmpEODGUID;
        _tmpEODGUID = Converters.stringToGUID(_tmp_1);
        _result.setEODGUID(_tmpEODGUID);
        final int _tmpJobFK;
        // JobFK is read as a plain int and is the column that getAll(int) and the job-scoped
        // getLastDRS filter on.
        _tmpJobFK = _cursor.getInt(_cursorIndexOfJobFK);
        _result.setJobFK(_tmpJobFK);
        final String _tmpDRSNo;
        // Nullable text is read only when present; a NULL cell becomes a null String instead of an
        // empty one.
        if (_cursor.isNull(_cursorIndexOfDRSNo)) {
          _tmpDRSNo = null;
        } else {
          _tmpDRSNo = _cursor.getString(_cursorIndexOfDRSNo);
        }
        _result.setDRSNo(_tmpDRSNo);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _result.setOrderNo(_tmpOrderNo);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _result.setJobCode(_tmpJobCode);
        final int _tmpOperativeFK;
        // OperativeFK, like JobFK, has no null branch on read, just as it had none on write.
        _tmpOperativeFK = _cursor.getInt(_cursorIndexOfOperativeFK);
        _result.setOperativeFK(_tmpOperativeFK);
        final boolean _tmpIsWeekendWork;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsWeekendWork);
        // Any non-zero integer reads as true, so a stored 1 or 2 both give true and only 0 gives
        // false.
        _tmpIsWeekendWork = _tmp_2 != 0;
        _result.setIsWeekendWork(_tmpIsWeekendWork);
        final boolean _tmpIsNightWork;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNightWork);
        _tmpIsNightWork = _tmp_3 != 0;
        _result.setIsNightWork(_tmpIsNightWork);
        final boolean _tmpIsSiteInstruction;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSiteInstruction);
        _tmpIsSiteInstruction = _tmp_4 != 0;
        _result.setIsSiteInstruction(_tmpIsSiteInstruction);
        final String _tmpSiteInstructionNo;
        if (_cursor.isNull(_cursorIndexOfSiteInstructionNo)) {
          _tmpSiteInstructionNo = null;
        } else {
          _tmpSiteInstructionNo = _cursor.getString(_cursorIndexOfSiteInstructionNo);
        }
        _result.setSiteInstructionNo(_tmpSiteInstructionNo);
        final boolean _tmpIsDrying;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDrying);
        _tmpIsDrying = _tmp_5 != 0;
        _result.setIsDrying(_tmpIsDrying);
        final String _tmpPersonInstructing;
        if (_cursor.isNull(_cursorIndexOfPersonInstructing)) {
          _tmpPersonInstructing = null;
        } else {
          _tmpPersonInstructing = _cursor.getString(_cursorIndexOfPersonInstructing);
        }
        _result.setPersonInstructing(_tmpPersonInstructing);
        final Long _tmp_6;
        // A timestamp is read as a Long only when the cell is not NULL, then turned into a Date by
        // Converters.fromTimestamp, the counterpart of dateToTimestamp on the write side.
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfStartDateTime);
        }
        final Date _tmpStartDateTime;
        // A null Long goes to the converter unchanged, so a NULL start time returns as whatever
        // fromTimestamp gives for null.
        _tmpStartDateTime = Converters.fromTimestamp(_tmp_6);
        _result.setStartDateTime(_tmpStartDateTime);
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfFinishDateTime)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfFinishDateTime);
        }
        final Date _tmpFinishDateTime;
        _tmpFinishDateTime = Converters.fromTimestamp(_tmp_7);
        _result.setFinishDateTime(_tmpFinishDateTime);
        final Integer _tmpWeatherConditionFK;
        // The boxed Integer keeps NULL apart from 0 for these optional keys. A plain getInt would
        // have no way to report that the value is absent.
        if (_cursor.isNull(_cursorIndexOfWeatherConditionFK)) {
          _tmpWeatherConditionFK = null;
        } else {
          _tmpWeatherConditionFK = _cursor.getInt(_cursorIndexOfWeatherConditionFK);
        }
        _result.setWeatherConditionFK(_tmpWeatherConditionFK);
        final Integer _tmpSurfaceConditionFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceConditionFK)) {
          _tmpSurfaceConditionFK = null;
        } else {
          _tmpSurfaceConditionFK = _cursor.getInt(_cursorIndexOfSurfaceConditionFK);
        }
        _result.setSurfaceConditionFK(_tmpSurfaceConditionFK);
        final Integer _tmpSurfaceTypeFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceTypeFK)) {
          _tmpSurfaceTypeFK = null;
        } else {
          _tmpSurfaceTypeFK = _cursor.getInt(_cursorIndexOfSurfaceTypeFK);
        }
        _result.setSurfaceTypeFK(_tmpSurfaceTypeFK);
        // The free-text fields are read independently of their foreign keys, mirroring how they
        // were written.
        final String _tmpWeatherConditionOther;
        if (_cursor.isNull(_cursorIndexOfWeatherConditionOther)) {
          _tmpWeatherConditionOther = null;
        } else {
          _tmpWeatherConditionOther = _cursor.getString(_cursorIndexOfWeatherConditionOther);
        }
        _result.setWeatherConditionOther(_tmpWeatherConditionOther);
        final String _tmpSurfaceConditionOther;
        if (_cursor.isNull(_cursorIndexOfSurfaceConditionOther)) {
          _tmpSurfaceConditionOther = null;
        } else {
          _tmpSurfaceConditionOther = _cursor.getString(_cursorIndexOfSurfaceConditionOther);
        }
        _result.setSurfaceConditionOther(_tmpSurfaceConditionOther);
        final String _tmpSurfaceTypeOther;
        if (_cursor.isNull(_cursorIndexOfSurfaceTypeOther)) {
          _tmpSurfaceTypeOther = null;
        } else {
          _tmpSurfaceTypeOther = _cursor.getString(_cursorIndexOfSurfaceTypeOther);
        }
        _result.setSurfaceTypeOther(_tmpSurfaceTypeOther);
        final String _tmpInspectorName;
        if (_cursor.isNull(_cursorIndexOfInspectorName)) {
          _tmpInspectorName = null;
        } else {
          _tmpInspectorName = _cursor.getString(_cursorIndexOfInspectorName);
        }
        _result.setInspectorName(_tmpInspectorName);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _result.setCustomerName(_tmpCustomerName);
        final boolean _tmpIsJobComplete;
        final int _tmp_8;
        // Completion is decoded with the same non-zero test as every other flag.
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsJobComplete);
        _tmpIsJobComplete = _tmp_8 != 0;
        _result.setIsJobComplete(_tmpIsJobComplete);
        final int _tmpHoursOnSite;
        // Hours and minutes come back as the two stored integers; no total on-site time is
        // computed here.
        _tmpHoursOnSite = _cursor.getInt(_cursorIndexOfHoursOnSite);
        _result.setHoursOnSite(_tmpHoursOnSite);
        final int _tmpMinutesOnSite;
        // A minutes value above 59 is returned as stored, since no carry into hours was made on
        // write.
        _tmpMinutesOnSite = _cursor.getInt(_cursorIndexOfMinutesOnSite);
        _result.setMinutesOnSite(_tmpMinutesOnSite);
        final String _tmpNotes;
        // Notes keep their stored text exactly; NULL becomes null.
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(_tmpNotes);
        final String _tmpAmbientTemperatureStart;
        // Temperature fields come back as the stored strings, with no parsing or unit handling.
        if (_cursor.isNull(_cursorIndexOfAmbientTemperatureStart)) {
          _tmpAmbientTemperatureStart = null;
        } else {
          _tmpAmbientTemperatureStart = _cursor.getString(_cursorIndexOfAmbientTemperatureStart);
        }
        _result.setAmbientTemperatureStart(_tmpAmbientTemperatureStart);
        final String _tmpAmbientTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfAmbientTemperatureFinish)) {
          _tmpAmbientTemperatureFinish = null;
        } else {
          _tmpAmbientTemperatureFinish = _cursor.getString(_cursorIndexOfAmbientTemperatureFinish);
        }
        _result.setAmbientTemperatureFinish(_tmpAmbientTemperatureFinish);
        final String _tmpSurfaceTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfSurfaceTemperatureStart)) {
          _tmpSurfaceTemperatureStart = null;
        } else {
          _tmpSurfaceTemperatureStart = _cursor.getString(_cursorIndexOfSurfaceTemperatureStart);
        }
        _result.setSurfaceTemperatureStart(_tmpSurfaceTemperatureStart);
        final String _tmpSurfaceTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfSurfaceTemperatureFinish)) {
          _tmpSurfaceTemperatureFinish = null;
        } else {
          _tmpSurfaceTemperatureFinish = _cursor.getString(_cursorIndexOfSurfaceTemperatureFinish);
        }
        _result.setSurfaceTemperatureFinish(_tmpSurfaceTemperatureFinish);
        final String _tmpResinTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfResinTemperatureStart)) {
          _tmpResinTemperatureStart = null;
        } else {
          _tmpResinTemperatureStart = _cursor.getString(_cursorIndexOfResinTemperatureStart);
        }
        _result.setResinTemperatureStart(_tmpResinTemperatureStart);
        final String _tmpResinTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfResinTemperatureFinish)) {
          _tmpResinTemperatureFinish = null;
        } else {
          _tmpResinTemperatureFinish = _cursor.getString(_cursorIndexOfResinTemperatureFinish);
        }
        _result.setResinTemperatureFinish(_tmpResinTemperatureFinish);
        final String _tmpHotAntiskidTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfHotAntiskidTemperatureStart)) {
          _tmpHotAntiskidTemperatureStart = null;
        } else {
          _tmpHotAntiskidTemperatureStart = _cursor.getString(_cursorIndexOfHotAntiskidTemperatureStart);
        }
        _result.setHotAntiskidTemperatureStart(_tmpHotAntiskidTemperatureStart);
        final String _tmpHotAntiskidTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfHotAntiskidTemperatureFinish)) {
          _tmpHotAntiskidTemperatureFinish = null;
        } else {
          _tmpHotAntiskidTemperatureFinish = _cursor.getString(_cursorIndexOfHotAntiskidTemperatureFinish);
        }
        _result.setHotAntiskidTemperatureFinish(_tmpHotAntiskidTemperatureFinish);
        final String _tmpDewPointTemperature;
        if (_cursor.isNull(_cursorIndexOfDewPointTemperature)) {
          _tmpDewPointTemperature = null;
        } else {
          _tmpDewPointTemperature = _cursor.getString(_cursorIndexOfDewPointTemperature);
        }
        _result.setDewPointTemperature(_tmpDewPointTemperature);
        final String _tmpTrafficManagementSuppliedBy;
        if (_cursor.isNull(_cursorIndexOfTrafficManagementSuppliedBy)) {
          _tmpTrafficManagementSuppliedBy = null;
        } else {
          _tmpTrafficManagementSuppliedBy = _cursor.getString(_cursorIndexOfTrafficManagementSuppliedBy);
        }
        _result.setTrafficManagementSuppliedBy(_tmpTrafficManagementSuppliedBy);
        final boolean _tmpIsLooseChippingSigns;
        final int _tmp_9;
        // The loose-chipping flag is decoded like the others: non-zero reads as true.
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLooseChippingSigns);
        _tmpIsLooseChippingSigns = _tmp_9 != 0;
        _result.setIsLooseChippingSigns(_tmpIsLooseChippingSigns);
        final String _tmpRelativeHumidity;
        if (_cursor.isNull(_cursorIndexOfRelativeHumidity)) {
          _tmpRelativeHumidity = null;
        } else {
          _tmpRelativeHumidity = _cursor.getString(_cursorIndexOfRelativeHumidity);
        }
        _result.setRelativeHumidity(_tmpRelativeHumidity);
        final String _tmpAdhesionTest;
        if (_cursor.isNull(_cursorIndexOfAdhesionTest)) {
          _tmpAdhesionTest = null;
        } else {
          _tmpAdhesionTest = _cursor.getString(_cursorIndexOfAdhesionTest);
        }
        _result.setAdhesionTest(_tmpAdhesionTest);
        final String _tmp_10;
        // DataUUID follows the same NULL check and converter as the other two UUID columns.
        if (_cursor.isNull(_cursorIndexOfDataUUID)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfDataUUID);
        }
        final UUID _tmpDataUUID;
        // The converter result is passed to the setter directly, so whatever stringToGUID returns
        // for stored text is what the model holds.
        _tmpDataUUID = Converters.stringToGUID(_tmp_10);
        _result.setDataUUID(_tmpDataUUID);
        final boolean _tmpCheckToSend;
        final int _tmp_11;
        // CheckToSend as read here reflects the last full update or updateSend, whichever ran
        // last.
        _tmp_11 = _cursor.getInt(_cursorIndexOfCheckToSend);
        _tmpCheckToSend = _tmp_11 != 0;
        _result.setCheckToSend(_tmpCheckToSend);
        final boolean _tmpAntiSkid;
        final int _tmp_12;
        // AntiSkid decides which job-scoped lists this row appears in.
        _tmp_12 = _cursor.getInt(_cursorIndexOfAntiSkid);
        _tmpAntiSkid = _tmp_12 != 0;
        _result.setAntiSkid(_tmpAntiSkid);
        final boolean _tmpArchived;
        final int _tmp_13;
        // archived is read back like any flag, so get returns archived rows as well; only some
        // readers filter them out.
        _tmp_13 = _cursor.getInt(_cursorIndexOfArchived);
        _tmpArchived = _tmp_13 != 0;
        _result.setArchived(_tmpArchived);
        final Long _tmp_14;
        // creationDate is the last column, and its NULL case is kept so that an undated row reads
        // back with a null-derived Date.
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getLong(_cursorIndexOfCreationDate);
        }
        final Date _tmpCreationDate;
        // The date passed to the setter is the value that getLastDRS sorts on in the database.
        _tmpCreationDate = Converters.fromTimestamp(_tmp_14);
        _result.setCreationDate(_tmpCreationDate);
      } else {
        // No row with that key: null is returned, so callers need a null check before use.
        _result = null;
      }
      // The return happens inside try, so the finally block below still frees the cursor and
      // query.
      return _result;
    } finally {
      // Runs on every path, including when a column lookup throws, so the cursor is never left
      // open.
      _cursor.close();
      // Returns the query object to Room's pool. It must not be used after this point.
      _statement.release();
    }
  }

  // Reads every DRS row in the table, archived rows included, into a new list. With no ORDER BY,
  // the order is whatever SQLite returns and is not guaranteed. An empty table gives an empty
  // list, never null.
  @Override
  public List<DRSModel> getAll() {
    // No WHERE clause: the whole table is loaded in one query, so the cost grows with the table.
    final String _sql = "SELECT * FROM DRSModel";
    // The argument count is 0 because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same suspending-transaction check as in the other readers, made before the query runs.
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without a copy, and closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column positions are found once, before the loop, and reused for every row.
      final int _cursorIndexOfDRSPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPK");
      final int _cursorIndexOfDRSGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSGUID");
      final int _cursorIndexOfEODGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "EODGUID");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      final int _cursorIndexOfDRSNo = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSNo");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNo");
      final int _cursorIndexOfJobCode = CursorUtil.getColumnIndexOrThrow(_cursor, "JobCode");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfIsWeekendWork = CursorUtil.getColumnIndexOrThrow(_cursor, "IsWeekendWork");
      final int _cursorIndexOfIsNightWork = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNightWork");
      final int _cursorIndexOfIsSiteInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSiteInstruction");
      final int _cursorIndexOfSiteInstructionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteInstructionNo");
      final int _cursorIndexOfIsDrying = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrying");
      final int _cursorIndexOfPersonInstructing = CursorUtil.getColumnIndexOrThrow(_cursor, "PersonInstructing");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDateTime");
      final int _cursorIndexOfFinishDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishDateTime");
      final int _cursorIndexOfWeatherConditionFK = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionFK");
      final int _cursorIndexOfSurfaceConditionFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceConditionFK");
      final int _cursorIndexOfSurfaceTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTypeFK");
      final int _cursorIndexOfWeatherConditionOther = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionOther");
      final int _cursorIndexOfSurfaceConditionOther = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceConditionOther");
      final int _cursorIndexOfSurfaceTypeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTypeOther");
      final int _cursorIndexOfInspectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectorName");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfIsJobComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsJobComplete");
      final int _cursorIndexOfHoursOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "HoursOnSite");
      final int _cursorIndexOfMinutesOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "MinutesOnSite");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "Notes");
      final int _cursorIndexOfAmbientTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "AmbientTemperatureStart");
      final int _cursorIndexOfAmbientTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "AmbientTemperatureFinish");
      final int _cursorIndexOfSurfaceTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTemperatureStart");
      final int _cursorIndexOfSurfaceTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTemperatureFinish");
      final int _cursorIndexOfResinTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ResinTemperatureStart");
      final int _cursorIndexOfResinTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "ResinTemperatureFinish");
      final int _cursorIndexOfHotAntiskidTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "HotAntiskidTemperatureStart");
      final int _cursorIndexOfHotAntiskidTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "HotAntiskidTemperatureFinish");
      final int _cursorIndexOfDewPointTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "DewPointTemperature");
      final int _cursorIndexOfTrafficManagementSuppliedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "TrafficManagementSuppliedBy");
      final int _cursorIndexOfIsLooseChippingSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLooseChippingSigns");
      final int _cursorIndexOfRelativeHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "RelativeHumidity");
      final int _cursorIndexOfAdhesionTest = CursorUtil.getColumnIndexOrThrow(_cursor, "AdhesionTest");
      final int _cursorIndexOfDataUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataUUID");
      final int _cursorIndexOfCheckToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckToSend");
      final int _cursorIndexOfAntiSkid = CursorUtil.getColumnIndexOrThrow(_cursor, "AntiSkid");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      // The list is sized from the cursor's row count up front, so it does not grow while rows are
      // added.
      final List<DRSModel> _result = new ArrayList<DRSModel>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and skips the
      // body entirely when there are no rows.
      while(_cursor.moveToNext()) {
        final DRSModel _item;
        // A fresh model per row, so no two list entries share an object.
        _item = new DRSModel();
        final int _tmpDRSPK;
        // Each row's key is read first, as in get, so every item carries the DRSPK that update and
        // delete match on.
        _tmpDRSPK = _cursor.getInt(_cursorIndexOfDRSPK);
        _item.setDRSPK(_tmpDRSPK);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSGUID);
        }
        final UUID _tmpDRSGUID;
        // UUID text is converted per row; a NULL cell gives the converter null.
        _tmpDRSGUID = Converters.stringToGUID(_tmp);
        _item.setDRSGUID(_tmpDRSGUID);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEODGUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEODGUID);
        }
        final UUID _tmpEODGUID;
        _tmpEODGUID = Converters.stringToGUID(_tmp_1);
        _item.setEODGUID(_tmpEODGUID);
        final int _tmpJobFK;
        // JobFK is read per row, so rows of different jobs can sit in the same list here.
        _tmpJobFK = _cursor.getInt(_cursorIndexOfJobFK);
        _item.setJobFK(_tmpJobFK);
        final String _tmpDRSNo;
        if (_cursor.isNull(_cursorIndexOfDRSNo)) {
          _tmpDRSNo = null;
        } else {
          _tmpDRSNo = _cursor.getString(_cursorIndexOfDRSNo);
        }
        _item.setDRSNo(_tmpDRSNo);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _item.setOrderNo(_tmpOrderNo);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _item.setJobCode(_tmpJobCode);
        final int _tmpOperativeFK;
        _tmpOperativeFK = _cursor.getInt(_cursorIndexOfOperativeFK);
        _item.setOperativeFK(_tmpOperativeFK);
        final boolean _tmpIsWeekendWork;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsWeekendWork);
        // Flags decode with != 0 for each row independently.
        _tmpIsWeekendWork = _tmp_2 != 0;
        _item.setIsWeekendWork(_tmpIsWeekendWork);
        final boolean _tmpIsNightWork;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNightWork);
        _tmpIsNightWork = _tmp_3 != 0;
        _item.setIsNightWork(_tmpIsNightWork);
        final boolean _tmpIsSiteInstruction;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSiteInstruction);
        _tmpIsSiteInstruction = _tmp_4 != 0;
        _item.setIsSiteInstruction(_tmpIsSiteInstruction);
        final String _tmpSiteInstructionNo;
        if (_cursor.isNull(_cursorIndexOfSiteInstructionNo)) {
          _tmpSiteInstructionNo = null;
        } else {
          _tmpSiteInstructionNo = _cursor.getString(_cursorIndexOfSiteInstructionNo);
        }
        _item.setSiteInstructionNo(_tmpSiteInstructionNo);
        final boolean _tmpIsDrying;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDrying);
        _tmpIsDrying = _tmp_5 != 0;
        _item.setIsDrying(_tmpIsDrying);
        final String _tmpPersonInstructing;
        if (_cursor.isNull(_cursorIndexOfPersonInstructing)) {
          _tmpPersonInstructing = null;
        } else {
          _tmpPersonInstructing = _cursor.getString(_cursorIndexOfPersonInstructing);
        }
        _item.setPersonInstructing(_tmpPersonInstructing);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfStartDateTime);
        }
        final Date _tmpStartDateTime;
        // Start times convert per row through fromTimestamp; NULL stays unset.
        _tmpStartDateTime = Converters.fromTimestamp(_tmp_6);
        _item.setStartDateTime(_tmpStartDateTime);
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfFinishDateTime)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfFinishDateTime);
        }
        final Date _tmpFinishDateTime;
        _tmpFinishDateTime = Converters.fromTimestamp(_tmp_7);
        _item.setFinishDateTime(_tmpFinishDateTime);
        final Integer _tmpWeatherConditionFK;
        if (_cursor.isNull(_cursorIndexOfWeatherConditionFK)) {
          _tmpWeatherConditionFK = null;
        } else {
          // Optional foreign keys stay null for rows where they are NULL, instead of becoming 0.
          _tmpWeatherConditionFK = _cursor.getInt(_cursorIndexOfWeatherConditionFK);
        }
        _item.setWeatherConditionFK(_tmpWeatherConditionFK);
        final Integer _tmpSurfaceConditionFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceConditionFK)) {
          _tmpSurfaceConditionFK = null;
        } else {
          _tmpSurfaceConditionFK = _cursor.getInt(_cursorIndexOfSurfaceConditionFK);
        }
        _item.setSurfaceConditionFK(_tmpSurfaceConditionFK);
        final Integer _tmpSurfaceTypeFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceTypeFK)) {
          _tmpSurfaceTypeFK = null;
        } else {
          _tmpSurfaceTypeFK = _cursor.getInt(_cursorIndexOfSurfaceTypeFK);
        }
        _item.setSurfaceTypeFK(_tmpSurfaceTypeFK);
        final String _tmpWeatherConditionOther;
        if (_cursor.isNull(_cursorIndexOfWeatherConditionOther)) {
          _tmpWeatherConditionOther = null;
        } else {
          _tmpWeatherConditionOther = _cursor.getString(_cursorIndexOfWeatherConditionOther);
        }
        _item.setWeatherConditionOther(_tmpWeatherConditionOther);
        final String _tmpSurfaceConditionOther;
        if (_cursor.isNull(_cursorIndexOfSurfaceConditionOther)) {
          _tmpSurfaceConditionOther = null;
        } else {
          _tmpSurfaceConditionOther = _cursor.getString(_cursorIndexOfSurfaceConditionOther);
        }
        _item.setSurfaceConditionOther(_tmpSurfaceConditionOther);
        final String _tmpSurfaceTypeOther;
        if (_cursor.isNull(_cursorIndexOfSurfaceTypeOther)) {
          _tmpSurfaceTypeOther = null;
        } else {
          _tmpSurfaceTypeOther = _cursor.getString(_cursorIndexOfSurfaceTypeOther);
        }
        _item.setSurfaceTypeOther(_tmpSurfaceTypeOther);
        final String _tmpInspectorName;
        if (_cursor.isNull(_cursorIndexOfInspectorName)) {
          _tmpInspectorName = null;
        } else {
          _tmpInspectorName = _cursor.getString(_cursorIndexOfInspectorName);
        }
        _item.setInspectorName(_tmpInspectorName);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item.setCustomerName(_tmpCustomerName);
        final boolean _tmpIsJobComplete;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsJobComplete);
        _tmpIsJobComplete = _tmp_8 != 0;
        _item.setIsJobComplete(_tmpIsJobComplete);
        final int _tmpHoursOnSite;
        // Hours and minutes are copied as stored for each row.
        _tmpHoursOnSite = _cursor.getInt(_cursorIndexOfHoursOnSite);
        _item.setHoursOnSite(_tmpHoursOnSite);
        final int _tmpMinutesOnSite;
        _tmpMinutesOnSite = _cursor.getInt(_cursorIndexOfMinutesOnSite);
        _item.setMinutesOnSite(_tmpMinutesOnSite);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item.setNotes(_tmpNotes);
        final String _tmpAmbientTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfAmbientTemperatureStart)) {
          _tmpAmbientTemperatureStart = null;
        } else {
          _tmpAmbientTemperatureStart = _cursor.getString(_cursorIndexOfAmbientTemperatureStart);
        }
        _item.setAmbientTemperatureStart(_tmpAmbientTemperatureStart);
        final String _tmpAmbientTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfAmbientTemperatureFinish)) {
          _tmpAmbientTemperatureFinish = null;
        } else {
          _tmpAmbientTemperatureFinish = _cursor.getString(_cursorIndexOfAmbientTemperatureFinish);
        }
        _item.setAmbientTemperatureFinish(_tmpAmbientTemperatureFinish);
        final String _tmpSurfaceTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfSurfaceTemperatureStart)) {
          _tmpSurfaceTemperatureStart = null;
        } else {
          _tmpSurfaceTemperatureStart = _cursor.getString(_cursorIndexOfSurfaceTemperatureStart);
        }
        _item.setSurfaceTemperatureStart(_tmpSurfaceTemperatureStart);
        final String _tmpSurfaceTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfSurfaceTemperatureFinish)) {
          _tmpSurfaceTemperatureFinish = null;
        } else {
          _tmpSurfaceTemperatureFinish = _cursor.getString(_cursorIndexOfSurfaceTemperatureFinish);
        }
        _item.setSurfaceTemperatureFinish(_tmpSurfaceTemperatureFinish);
        final String _tmpResinTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfResinTemperatureStart)) {
          _tmpResinTemperatureStart = null;
        } else {
          _tmpResinTemperatureStart = _cursor.getString(_cursorIndexOfResinTemperatureStart);
        }
        _item.setResinTemperatureStart(_tmpResinTemperatureStart);
        final String _tmpResinTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfResinTemperatureFinish)) {
          _tmpResinTemperatureFinish = null;
        } else {
          _tmpResinTemperatureFinish = _cursor.getString(_cursorIndexOfResinTemperatureFinish);
        }
        _item.setResinTemperatureFinish(_tmpResinTemperatureFinish);
        final String _tmpHotAntiskidTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfHotAntiskidTemperatureStart)) {
          _tmpHotAntiskidTemperatureStart = null;
        } else {
          _tmpHotAntiskidTemperatureStart = _cursor.getString(_cursorIndexOfHotAntiskidTemperatureStart);
        }
        _item.setHotAntiskidTemperatureStart(_tmpHotAntiskidTemperatureStart);
        final String _tmpHotAntiskidTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfHotAntiskidTemperatureFinish)) {
          _tmpHotAntiskidTemperatureFinish = null;
        } else {
          _tmpHotAntiskidTemperatureFinish = _cursor.getString(_cursorIndexOfHotAntiskidTemperatureFinish);
        }
        _item.setHotAntiskidTemperatureFinish(_tmpHotAntiskidTemperatureFinish);
        final String _tmpDewPointTemperature;
        if (_cursor.isNull(_cursorIndexOfDewPointTemperature)) {
          _tmpDewPointTemperature = null;
        } else {
          _tmpDewPointTemperature = _cursor.getString(_cursorIndexOfDewPointTemperature);
        }
        _item.setDewPointTemperature(_tmpDewPointTemperature);
        final String _tmpTrafficManagementSuppliedBy;
        if (_cursor.isNull(_cursorIndexOfTrafficManagementSuppliedBy)) {
          _tmpTrafficManagementSuppliedBy = null;
        } else {
          _tmpTrafficManagementSuppliedBy = _cursor.getString(_cursorIndexOfTrafficManagementSuppliedBy);
        }
        _item.setTrafficManagementSuppliedBy(_tmpTrafficManagementSuppliedBy);
        final boolean _tmpIsLooseChippingSigns;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLooseChippingSigns);
        _tmpIsLooseChippingSigns = _tmp_9 != 0;
        _item.setIsLooseChippingSigns(_tmpIsLooseChippingSigns);
        final String _tmpRelativeHumidity;
        if (_cursor.isNull(_cursorIndexOfRelativeHumidity)) {
          _tmpRelativeHumidity = null;
        } else {
          _tmpRelativeHumidity = _cursor.getString(_cursorIndexOfRelativeHumidity);
        }
        _item.setRelativeHumidity(_tmpRelativeHumidity);
        final String _tmpAdhesionTest;
        if (_cursor.isNull(_cursorIndexOfAdhesionTest)) {
          _tmpAdhesionTest = null;
        } else {
          _tmpAdhesionTest = _cursor.getString(_cursorIndexOfAdhesionTest);
        }
        _item.setAdhesionTest(_tmpAdhesionTest);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfDataUUID)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfDataUUID);
        }
        final UUID _tmpDataUUID;
        // DataUUID converts per row like the other UUIDs.
        _tmpDataUUID = Converters.stringToGUID(_tmp_10);
        _item.setDataUUID(_tmpDataUUID);
        final boolean _tmpCheckToSend;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfCheckToSend);
        _tmpCheckToSend = _tmp_11 != 0;
        _item.setCheckToSend(_tmpCheckToSend);
        final boolean _tmpAntiSkid;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAntiSkid);
        // AntiSkid is read but not filtered on in this overload, so both kinds of rows are
        // returned.
        _tmpAntiSkid = _tmp_12 != 0;
        _item.setAntiSkid(_tmpAntiSkid);
        final boolean _tmpArchived;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfArchived);
        // archived is read but not filtered on, so archived rows appear alongside live ones.
        _tmpArchived = _tmp_13 != 0;
        _item.setArchived(_tmpArchived);
        final Long _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getLong(_cursorIndexOfCreationDate);
        }
        final Date _tmpCreationDate;
        // creationDate is converted per row. The list itself is not sorted by it.
        _tmpCreationDate = Converters.fromTimestamp(_tmp_14);
        _item.setCreationDate(_tmpCreationDate);
        // The item is added only after every setter has run, so each entry is complete.
        _result.add(_item);
      }
      // Returned inside try, so the finally block still runs.
      return _result;
    } finally {
      // The cursor is closed on every path, then the query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // All DRS rows of one job, archived rows and both AntiSkid values included, in no guaranteed
  // order. A job with no rows, or an id no row uses, yields an empty list.
  @Override
  public List<DRSModel> getAll(final int jobID) {
    // Only JobFK is filtered; the trailing space in the SQL has no effect.
    final String _sql = "SELECT * FROM DRSModel WHERE JobFK = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The job id is the only bound value, at position 1.
    _statement.bindLong(_argIndex, jobID);
    __db.assertNotSuspendingTransaction();
    // The query runs only after the id is bound and the transaction check has passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups match those in get and getAll, so the same 46 fields are filled.
      final int _cursorIndexOfDRSPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPK");
      final int _cursorIndexOfDRSGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSGUID");
      final int _cursorIndexOfEODGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "EODGUID");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      final int _cursorIndexOfDRSNo = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSNo");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNo");
      final int _cursorIndexOfJobCode = CursorUtil.getColumnIndexOrThrow(_cursor, "JobCode");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfIsWeekendWork = CursorUtil.getColumnIndexOrThrow(_cursor, "IsWeekendWork");
      final int _cursorIndexOfIsNightWork = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNightWork");
      final int _cursorIndexOfIsSiteInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSiteInstruction");
      final int _cursorIndexOfSiteInstructionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteInstructionNo");
      final int _cursorIndexOfIsDrying = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrying");
      final int _cursorIndexOfPersonInstructing = CursorUtil.getColumnIndexOrThrow(_cursor, "PersonInstructing");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDateTime");
      final int _cursorIndexOfFinishDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishDateTime");
      final int _cursorIndexOfWeatherConditionFK = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionFK");
      final int _cursorIndexOfSurfaceConditionFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceConditionFK");
      final int _cursorIndexOfSurfaceTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTypeFK");
      final int _cursorIndexOfWeatherConditionOther = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionOther");
      final int _cursorIndexOfSurfaceConditionOther = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceConditionOther");
      final int _cursorIndexOfSurfaceTypeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTypeOther");
      final int _cursorIndexOfInspectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectorName");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfIsJobComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsJobComplete");
      final int _cursorIndexOfHoursOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "HoursOnSite");
      final int _cursorIndexOfMinutesOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "MinutesOnSite");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "Notes");
      final int _cursorIndexOfAmbientTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "AmbientTemperatureStart");
      final int _cursorIndexOfAmbientTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "AmbientTemperatureFinish");
      final int _cursorIndexOfSurfaceTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTemperatureStart");
      final int _cursorIndexOfSurfaceTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTemperatureFinish");
      final int _cursorIndexOfResinTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ResinTemperatureStart");
      final int _cursorIndexOfResinTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "ResinTemperatureFinish");
      final int _cursorIndexOfHotAntiskidTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "HotAntiskidTemperatureStart");
      final int _cursorIndexOfHotAntiskidTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "HotAntiskidTemperatureFinish");
      final int _cursorIndexOfDewPointTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "DewPointTemperature");
      final int _cursorIndexOfTrafficManagementSuppliedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "TrafficManagementSuppliedBy");
      final int _cursorIndexOfIsLooseChippingSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLooseChippingSigns");
      final int _cursorIndexOfRelativeHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "RelativeHumidity");
      final int _cursorIndexOfAdhesionTest = CursorUtil.getColumnIndexOrThrow(_cursor, "AdhesionTest");
      final int _cursorIndexOfDataUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataUUID");
      final int _cursorIndexOfCheckToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckToSend");
      final int _cursorIndexOfAntiSkid = CursorUtil.getColumnIndexOrThrow(_cursor, "AntiSkid");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      // Presized from the count of this job's rows only.
      final List<DRSModel> _result = new ArrayList<DRSModel>(_cursor.getCount());
      // Each row of the job is visited once; zero rows leave the list empty.
      while(_cursor.moveToNext()) {
        final DRSModel _item;
        _item = new DRSModel();
        final int _tmpDRSPK;
        _tmpDRSPK = _cursor.getInt(_cursorIndexOfDRSPK);
        _item.setDRSPK(_tmpDRSPK);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSGUID);
        }
        final UUID _tmpDRSGUID;
        _tmpDRSGUID = Converters.stringToGUID(_tmp);
        _item.setDRSGUID(_tmpDRSGUID);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEODGUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEODGUID);
        }
        final UUID _tmpEODGUID;
        _tmpEODGUID = Converters.stringToGUID(_tmp_1);
        _item.setEODGUID(_tmpEODGUID);
        final int _tmpJobFK;
        // Every row's JobFK equals the bound id, since it is the only filter.
        _tmpJobFK = _cursor.getInt(_cursorIndexOfJobFK);
        _item.setJobFK(_tmpJobFK);
        final String _tmpDRSNo;
        if (_cursor.isNull(_cursorIndexOfDRSNo)) {
          _tmpDRSNo = null;
        } else {
          _tmpDRSNo = _cursor.getString(_cursorIndexOfDRSNo);
        }
        _item.setDRSNo(_tmpDRSNo);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _item.setOrderNo(_tmpOrderNo);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _item.setJobCode(_tmpJobCode);
        final int _tmpOperativeFK;
        _tmpOperativeFK = _cursor.getInt(_cursorIndexOfOperativeFK);
        _item.setOperativeFK(_tmpOperativeFK);
        final boolean _tmpIsWeekendWork;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsWeekendWork);
        // Weekend-work flag, decoded with the same non-zero test.
        _tmpIsWeekendWork = _tmp_2 != 0;
        _item.setIsWeekendWork(_tmpIsWeekendWork);
        final boolean _tmpIsNightWork;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNightWork);
        _tmpIsNightWork = _tmp_3 != 0;
        _item.setIsNightWork(_tmpIsNightWork);
        final boolean _tmpIsSiteInstruction;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSiteInstruction);
        _tmpIsSiteInstruction = _tmp_4 != 0;
        _item.setIsSiteInstruction(_tmpIsSiteInstruction);
        final String _tmpSiteInstructionNo;
        if (_cursor.isNull(_cursorIndexOfSiteInstructionNo)) {
          _tmpSiteInstructionNo = null;
        } else {
          _tmpSiteInstructionNo = _cursor.getString(_cursorIndexOfSiteInstructionNo);
        }
        _item.setSiteInstructionNo(_tmpSiteInstructionNo);
        final boolean _tmpIsDrying;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDrying);
        _tmpIsDrying = _tmp_5 != 0;
        _item.setIsDrying(_tmpIsDrying);
        final String _tmpPersonInstructing;
        if (_cursor.isNull(_cursorIndexOfPersonInstructing)) {
          _tmpPersonInstructing = null;
        } else {
          _tmpPersonInstructing = _cursor.getString(_cursorIndexOfPersonInstructing);
        }
        _item.setPersonInstructing(_tmpPersonInstructing);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfStartDateTime);
        }
        final Date _tmpStartDateTime;
        // Start-time conversion, identical to the other readers.
        _tmpStartDateTime = Converters.fromTimestamp(_tmp_6);
        _item.setStartDateTime(_tmpStartDateTime);
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfFinishDateTime)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfFinishDateTime);
        }
        final Date _tmpFinishDateTime;
        _tmpFinishDateTime = Converters.fromTimestamp(_tmp_7);
        _item.setFinishDateTime(_tmpFinishDateTime);
        final Integer _tmpWeatherConditionFK;
        if (_cursor.isNull(_cursorIndexOfWeatherConditionFK)) {
          _tmpWeatherConditionFK = null;
        } else {
          _tmpWeatherConditionFK = _cursor.getInt(_cursorIndexOfWeatherConditionFK);
        }
        _item.setWeatherConditionFK(_tmpWeatherConditionFK);
        final Integer _tmpSurfaceConditionFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceConditionFK)) {
          _tmpSurfaceConditionFK = null;
        } else {
          // The boxed key keeps NULL for rows without a surface condition.
          _tmpSurfaceConditionFK = _cursor.getInt(_cursorIndexOfSurfaceConditionFK);
        }
        _item.setSurfaceConditionFK(_tmpSurfaceConditionFK);
        final Integer _tmpSurfaceTypeFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceTypeFK)) {
          _tmpSurfaceTypeFK = null;
        } else {
          _tmpSurfaceTypeFK = _cursor.getInt(_cursorIndexOfSurfaceTypeFK);
        }
        _item.setSurfaceTypeFK(_tmpSurfaceTypeFK);
        final String _tmpWeatherConditionOther;
        if (_cursor.isNull(_cursorIndexOfWeatherConditionOther)) {
          _tmpWeatherConditionOther = null;
        } else {
          _tmpWeatherConditionOther = _cursor.getString(_cursorIndexOfWeatherConditionOther);
        }
        _item.setWeatherConditionOther(_tmpWeatherConditionOther);
        final String _tmpSurfaceConditionOther;
        if (_cursor.isNull(_cursorIndexOfSurfaceConditionOther)) {
          _tmpSurfaceConditionOther = null;
        } else {
          _tmpSurfaceConditionOther = _cursor.getString(_cursorIndexOfSurfaceConditionOther);
        }
        _item.setSurfaceConditionOther(_tmpSurfaceConditionOther);
        final String _tmpSurfaceTypeOther;
        if (_cursor.isNull(_cursorIndexOfSurfaceTypeOther)) {
          _tmpSurfaceTypeOther = null;
        } else {
          _tmpSurfaceTypeOther = _cursor.getString(_cursorIndexOfSurfaceTypeOther);
        }
        _item.setSurfaceTypeOther(_tmpSurfaceTypeOther);
        final String _tmpInspectorName;
        if (_cursor.isNull(_cursorIndexOfInspectorName)) {
          _tmpInspectorName = null;
        } else {
          _tmpInspectorName = _cursor.getString(_cursorIndexOfInspectorName);
        }
        _item.setInspectorName(_tmpInspectorName);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item.setCustomerName(_tmpCustomerName);
        final boolean _tmpIsJobComplete;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsJobComplete);
        _tmpIsJobComplete = _tmp_8 != 0;
        _item.setIsJobComplete(_tmpIsJobComplete);
        final int _tmpHoursOnSite;
        _tmpHoursOnSite = _cursor.getInt(_cursorIndexOfHoursOnSite);
        _item.setHoursOnSite(_tmpHoursOnSite);
        final int _tmpMinutesOnSite;
        // Minutes come back raw, as stored.
        _tmpMinutesOnSite = _cursor.getInt(_cursorIndexOfMinutesOnSite);
        _item.setMinutesOnSite(_tmpMinutesOnSite);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item.setNotes(_tmpNotes);
        final String _tmpAmbientTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfAmbientTemperatureStart)) {
          _tmpAmbientTemperatureStart = null;
        } else {
          _tmpAmbientTemperatureStart = _cursor.getString(_cursorIndexOfAmbientTemperatureStart);
        }
        _item.setAmbientTemperatureStart(_tmpAmbientTemperatureStart);
        final String _tmpAmbientTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfAmbientTemperatureFinish)) {
          _tmpAmbientTemperatureFinish = null;
        } else {
          _tmpAmbientTemperatureFinish = _cursor.getString(_cursorIndexOfAmbientTemperatureFinish);
        }
        _item.setAmbientTemperatureFinish(_tmpAmbientTemperatureFinish);
        final String _tmpSurfaceTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfSurfaceTemperatureStart)) {
          _tmpSurfaceTemperatureStart = null;
        } else {
          _tmpSurfaceTemperatureStart = _cursor.getString(_cursorIndexOfSurfaceTemperatureStart);
        }
        _item.setSurfaceTemperatureStart(_tmpSurfaceTemperatureStart);
        final String _tmpSurfaceTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfSurfaceTemperatureFinish)) {
          _tmpSurfaceTemperatureFinish = null;
        } else {
          _tmpSurfaceTemperatureFinish = _cursor.getString(_cursorIndexOfSurfaceTemperatureFinish);
        }
        _item.setSurfaceTemperatureFinish(_tmpSurfaceTemperatureFinish);
        final String _tmpResinTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfResinTemperatureStart)) {
          _tmpResinTemperatureStart = null;
        } else {
          _tmpResinTemperatureStart = _cursor.getString(_cursorIndexOfResinTemperatureStart);
        }
        _item.setResinTemperatureStart(_tmpResinTemperatureStart);
        final String _tmpResinTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfResinTemperatureFinish)) {
          _tmpResinTemperatureFinish = null;
        } else {
          _tmpResinTemperatureFinish = _cursor.getString(_cursorIndexOfResinTemperatureFinish);
        }
        _item.setResinTemperatureFinish(_tmpResinTemperatureFinish);
        final String _tmpHotAntiskidTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfHotAntiskidTemperatureStart)) {
          _tmpHotAntiskidTemperatureStart = null;
        } else {
          _tmpHotAntiskidTemperatureStart = _cursor.getString(_cursorIndexOfHotAntiskidTemperatureStart);
        }
        _item.setHotAntiskidTemperatureStart(_tmpHotAntiskidTemperatureStart);
        final String _tmpHotAntiskidTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfHotAntiskidTemperatureFinish)) {
          _tmpHotAntiskidTemperatureFinish = null;
        } else {
          _tmpHotAntiskidTemperatureFinish = _cursor.getString(_cursorIndexOfHotAntiskidTemperatureFinish);
        }
        _item.setHotAntiskidTemperatureFinish(_tmpHotAntiskidTemperatureFinish);
        final String _tmpDewPointTemperature;
        if (_cursor.isNull(_cursorIndexOfDewPointTemperature)) {
          _tmpDewPointTemperature = null;
        } else {
          _tmpDewPointTemperature = _cursor.getString(_cursorIndexOfDewPointTemperature);
        }
        _item.setDewPointTemperature(_tmpDewPointTemperature);
        final String _tmpTrafficManagementSuppliedBy;
        if (_cursor.isNull(_cursorIndexOfTrafficManagementSuppliedBy)) {
          _tmpTrafficManagementSuppliedBy = null;
        } else {
          _tmpTrafficManagementSuppliedBy = _cursor.getString(_cursorIndexOfTrafficManagementSuppliedBy);
        }
        _item.setTrafficManagementSuppliedBy(_tmpTrafficManagementSuppliedBy);
        final boolean _tmpIsLooseChippingSigns;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLooseChippingSigns);
        _tmpIsLooseChippingSigns = _tmp_9 != 0;
        _item.setIsLooseChippingSigns(_tmpIsLooseChippingSigns);
        final String _tmpRelativeHumidity;
        if (_cursor.isNull(_cursorIndexOfRelativeHumidity)) {
          _tmpRelativeHumidity = null;
        } else {
          _tmpRelativeHumidity = _cursor.getString(_cursorIndexOfRelativeHumidity);
        }
        _item.setRelativeHumidity(_tmpRelativeHumidity);
        final String _tmpAdhesionTest;
        if (_cursor.isNull(_cursorIndexOfAdhesionTest)) {
          _tmpAdhesionTest = null;
        } else {
          _tmpAdhesionTest = _cursor.getString(_cursorIndexOfAdhesionTest);
        }
        _item.setAdhesionTest(_tmpAdhesionTest);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfDataUUID)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfDataUUID);
        }
        final UUID _tmpDataUUID;
        // DataUUID is converted for each of the job's rows.
        _tmpDataUUID = Converters.stringToGUID(_tmp_10);
        _item.setDataUUID(_tmpDataUUID);
        final boolean _tmpCheckToSend;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfCheckToSend);
        _tmpCheckToSend = _tmp_11 != 0;
        _item.setCheckToSend(_tmpCheckToSend);
        final boolean _tmpAntiSkid;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAntiSkid);
        // Both AntiSkid values are possible in this list, since the query does not filter on it.
        _tmpAntiSkid = _tmp_12 != 0;
        _item.setAntiSkid(_tmpAntiSkid);
        final boolean _tmpArchived;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfArchived);
        // archived is returned as stored; this overload does not exclude archived rows.
        _tmpArchived = _tmp_13 != 0;
        _item.setArchived(_tmpArchived);
        final Long _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getLong(_cursorIndexOfCreationDate);
        }
        final Date _tmpCreationDate;
        // The creation date is converted but does not affect the list order.
        _tmpCreationDate = Converters.fromTimestamp(_tmp_14);
        _item.setCreationDate(_tmpCreationDate);
        // The row is added after it is fully populated.
        _result.add(_item);
      }
      // An empty list is returned when the job has no rows.
      return _result;
    } finally {
      // Cleanup order is the same as in every reader here: close the cursor, then release the
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one job's rows that carry the given AntiSkid flag and are not archived. getAll(4,
  // true) binds 4 and 1 and returns job 4's unarchived antiskid rows. A row with archived = 1 or
  // AntiSkid = 0 is left out. The order is not guaranteed, and no match gives an empty list.
  @Override
  public List<DRSModel> getAll(final int jobID, final boolean isAntiSkid) {
    // The filters compare against the exact stored encoding the writers use: 1 for true and 0 for
    // false.
    final String _sql = "SELECT * FROM DRSModel WHERE JobFK = ? AND AntiSkid = ? AND archived = 0";
    // The pooled query is sized for two arguments, the job id and the flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobID);
    _argIndex = 2;
    final int _tmp;
    // The boolean is bound as 1 or 0 so that it compares equal to the stored flag.
    _tmp = isAntiSkid ? 1 : 0;
    // Position 2 is the AntiSkid placeholder; archived = 0 is a literal in the SQL and takes no
    // binding.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // The query runs once both placeholders are bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPK");
      final int _cursorIndexOfDRSGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSGUID");
      final int _cursorIndexOfEODGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "EODGUID");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      final int _cursorIndexOfDRSNo = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSNo");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNo");
      final int _cursorIndexOfJobCode = CursorUtil.getColumnIndexOrThrow(_cursor, "JobCode");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfIsWeekendWork = CursorUtil.getColumnIndexOrThrow(_cursor, "IsWeekendWork");
      final int _cursorIndexOfIsNightWork = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNightWork");
      final int _cursorIndexOfIsSiteInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSiteInstruction");
      final int _cursorIndexOfSiteInstructionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteInstructionNo");
      final int _cursorIndexOfIsDrying = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrying");
      final int _cursorIndexOfPersonInstructing = CursorUtil.getColumnIndexOrThrow(_cursor, "PersonInstructing");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDateTime");
      final int _cursorIndexOfFinishDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishDateTime");
      final int _cursorIndexOfWeatherConditionFK = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionFK");
      final int _cursorIndexOfSurfaceConditionFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceConditionFK");
      final int _cursorIndexOfSurfaceTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTypeFK");
      final int _cursorIndexOfWeatherConditionOther = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionOther");
      final int _cursorIndexOfSurfaceConditionOther = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceConditionOther");
      final int _cursorIndexOfSurfaceTypeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTypeOther");
      final int _cursorIndexOfInspectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectorName");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfIsJobComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsJobComplete");
      final int _cursorIndexOfHoursOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "HoursOnSite");
      final int _cursorIndexOfMinutesOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "MinutesOnSite");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "Notes");
      final int _cursorIndexOfAmbientTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "AmbientTemperatureStart");
      final int _cursorIndexOfAmbientTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "AmbientTemperatureFinish");
      final int _cursorIndexOfSurfaceTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTemperatureStart");
      final int _cursorIndexOfSurfaceTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTemperatureFinish");
      final int _cursorIndexOfResinTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ResinTemperatureStart");
      final int _cursorIndexOfResinTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "ResinTemperatureFinish");
      final int _cursorIndexOfHotAntiskidTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "HotAntiskidTemperatureStart");
      final int _cursorIndexOfHotAntiskidTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "HotAntiskidTemperatureFinish");
      final int _cursorIndexOfDewPointTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "DewPointTemperature");
      final int _cursorIndexOfTrafficManagementSuppliedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "TrafficManagementSuppliedBy");
      final int _cursorIndexOfIsLooseChippingSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLooseChippingSigns");
      final int _cursorIndexOfRelativeHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "RelativeHumidity");
      final int _cursorIndexOfAdhesionTest = CursorUtil.getColumnIndexOrThrow(_cursor, "AdhesionTest");
      final int _cursorIndexOfDataUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataUUID");
      final int _cursorIndexOfCheckToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckToSend");
      final int _cursorIndexOfAntiSkid = CursorUtil.getColumnIndexOrThrow(_cursor, "AntiSkid");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      // Sized from the filtered count, so archived rows do not take up capacity.
      final List<DRSModel> _result = new ArrayList<DRSModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DRSModel _item;
        _item = new DRSModel();
        final int _tmpDRSPK;
        _tmpDRSPK = _cursor.getInt(_cursorIndexOfDRSPK);
        _item.setDRSPK(_tmpDRSPK);
        // The temporaries are numbered one higher than in the other readers because _tmp already
        // holds the bound flag. The reading steps themselves are the same.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDRSGUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDRSGUID);
        }
        final UUID _tmpDRSGUID;
        // UUID conversion, unchanged from the other readers apart from the variable name.
        _tmpDRSGUID = Converters.stringToGUID(_tmp_1);
        _item.setDRSGUID(_tmpDRSGUID);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEODGUID)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEODGUID);
        }
        final UUID _tmpEODGUID;
        _tmpEODGUID = Converters.stringToGUID(_tmp_2);
        _item.setEODGUID(_tmpEODGUID);
        final int _tmpJobFK;
        // JobFK always equals the bound job id in this result.
        _tmpJobFK = _cursor.getInt(_cursorIndexOfJobFK);
        _item.setJobFK(_tmpJobFK);
        final String _tmpDRSNo;
        if (_cursor.isNull(_cursorIndexOfDRSNo)) {
          _tmpDRSNo = null;
        } else {
          _tmpDRSNo = _cursor.getString(_cursorIndexOfDRSNo);
        }
        _item.setDRSNo(_tmpDRSNo);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _item.setOrderNo(_tmpOrderNo);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _item.setJobCode(_tmpJobCode);
        final int _tmpOperativeFK;
        _tmpOperativeFK = _cursor.getInt(_cursorIndexOfOperativeFK);
        _item.setOperativeFK(_tmpOperativeFK);
        final boolean _tmpIsWeekendWork;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsWeekendWork);
        // Flag decoding is unchanged: non-zero reads as true.
        _tmpIsWeekendWork = _tmp_3 != 0;
        _item.setIsWeekendWork(_tmpIsWeekendWork);
        final boolean _tmpIsNightWork;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNightWork);
        _tmpIsNightWork = _tmp_4 != 0;
        _item.setIsNightWork(_tmpIsNightWork);
        final boolean _tmpIsSiteInstruction;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSiteInstruction);
        _tmpIsSiteInstruction = _tmp_5 != 0;
        _item.setIsSiteInstruction(_tmpIsSiteInstruction);
        final String _tmpSiteInstructionNo;
        if (_cursor.isNull(_cursorIndexOfSiteInstructionNo)) {
          _tmpSiteInstructionNo = null;
        } else {
          _tmpSiteInstructionNo = _cursor.getString(_cursorIndexOfSiteInstructionNo);
        }
        _item.setSiteInstructionNo(_tmpSiteInstructionNo);
        final boolean _tmpIsDrying;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDrying);
        _tmpIsDrying = _tmp_6 != 0;
        _item.setIsDrying(_tmpIsDrying);
        final String _tmpPersonInstructing;
        if (_cursor.isNull(_cursorIndexOfPersonInstructing)) {
          _tmpPersonInstructing = null;
        } else {
          _tmpPersonInstructing = _cursor.getString(_cursorIndexOfPersonInstructing);
        }
        _item.setPersonInstructing(_tmpPersonInstructing);
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfStartDateTime);
        }
        final Date _tmpStartDateTime;
        // Start-time conversion, with the temporary name shifted by one.
        _tmpStartDateTime = Converters.fromTimestamp(_tmp_7);
        _item.setStartDateTime(_tmpStartDateTime);
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfFinishDateTime)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfFinishDateTime);
        }
        final Date _tmpFinishDateTime;
        _tmpFinishDateTime = Converters.fromTimestamp(_tmp_8);
        _item.setFinishDateTime(_tmpFinishDateTime);
        final Integer _tmpWeatherConditionFK;
        if (_cursor.isNull(_cursorIndexOfWeatherConditionFK)) {
          _tmpWeatherConditionFK = null;
        } else {
          _tmpWeatherConditionFK = _cursor.getInt(_cursorIndexOfWeatherConditionFK);
        }
        _item.setWeatherConditionFK(_tmpWeatherConditionFK);
        final Integer _tmpSurfaceConditionFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceConditionFK)) {
          _tmpSurfaceConditionFK = null;
        } else {
          _tmpSurfaceConditionFK = _cursor.getInt(_cursorIndexOfSurfaceConditionFK);
        }
        _item.setSurfaceConditionFK(_tmpSurfaceConditionFK);
        final Integer _tmpSurfaceTypeFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceTypeFK)) {
          _tmpSurfaceTypeFK = null;
        } else {
          _tmpSurfaceTypeFK = _cursor.getInt(_cursorIndexOfSurfaceTypeFK);
        }
        _item.setSurfaceTypeFK(_tmpSurfaceTypeFK);
        final String _tmpWeatherConditionOther;
        if (_cursor.isNull(_cursorIndexOfWeatherConditionOther)) {
          _tmpWeatherConditionOther = null;
        } else {
          _tmpWeatherConditionOther = _cursor.getString(_cursorIndexOfWeatherConditionOther);
        }
        _item.setWeatherConditionOther(_tmpWeatherConditionOther);
        final String _tmpSurfaceConditionOther;
        if (_cursor.isNull(_cursorIndexOfSurfaceConditionOther)) {
          _tmpSurfaceConditionOther = null;
        } else {
          _tmpSurfaceConditionOther = _cursor.getString(_cursorIndexOfSurfaceConditionOther);
        }
        _item.setSurfaceConditionOther(_tmpSurfaceConditionOther);
        final String _tmpSurfaceTypeOther;
        if (_cursor.isNull(_cursorIndexOfSurfaceTypeOther)) {
          _tmpSurfaceTypeOther = null;
        } else {
          _tmpSurfaceTypeOther = _cursor.getString(_cursorIndexOfSurfaceTypeOther);
        }
        _item.setSurfaceTypeOther(_tmpSurfaceTypeOther);
        final String _tmpInspectorName;
        if (_cursor.isNull(_cursorIndexOfInspectorName)) {
          _tmpInspectorName = null;
        } else {
          _tmpInspectorName = _cursor.getString(_cursorIndexOfInspectorName);
        }
        _item.setInspectorName(_tmpInspectorName);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item.setCustomerName(_tmpCustomerName);
        final boolean _tmpIsJobComplete;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsJobComplete);
        _tmpIsJobComplete = _tmp_9 != 0;
        _item.setIsJobComplete(_tmpIsJobComplete);
        final int _tmpHoursOnSite;
        _tmpHoursOnSite = _cursor.getInt(_cursorIndexOfHoursOnSite);
        _item.setHoursOnSite(_tmpHoursOnSite);
        final int _tmpMinutesOnSite;
        _tmpMinutesOnSite = _cursor.getInt(_cursorIndexOfMinutesOnSite);
        _item.setMinutesOnSite(_tmpMinutesOnSite);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item.setNotes(_tmpNotes);
        final String _tmpAmbientTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfAmbientTemperatureStart)) {
          _tmpAmbientTemperatureStart = null;
        } else {
          _tmpAmbientTemperatureStart = _cursor.getString(_cursorIndexOfAmbientTemperatureStart);
        }
        _item.setAmbientTemperatureStart(_tmpAmbientTemperatureStart);
        final String _tmpAmbientTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfAmbientTemperatureFinish)) {
          _tmpAmbientTemperatureFinish = null;
        } else {
          _tmpAmbientTemperatureFinish = _cursor.getString(_cursorIndexOfAmbientTemperatureFinish);
        }
        _item.setAmbientTemperatureFinish(_tmpAmbientTemperatureFinish);
        final String _tmpSurfaceTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfSurfaceTemperatureStart)) {
          _tmpSurfaceTemperatureStart = null;
        } else {
          _tmpSurfaceTemperatureStart = _cursor.getString(_cursorIndexOfSurfaceTemperatureStart);
        }
        _item.setSurfaceTemperatureStart(_tmpSurfaceTemperatureStart);
        final String _tmpSurfaceTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfSurfaceTemperatureFinish)) {
          _tmpSurfaceTemperatureFinish = null;
        } else {
          _tmpSurfaceTemperatureFinish = _cursor.getString(_cursorIndexOfSurfaceTemperatureFinish);
        }
        _item.setSurfaceTemperatureFinish(_tmpSurfaceTemperatureFinish);
        final String _tmpResinTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfResinTemperatureStart)) {
          _tmpResinTemperatureStart = null;
        } else {
          _tmpResinTemperatureStart = _cursor.getString(_cursorIndexOfResinTemperatureStart);
        }
        _item.setResinTemperatureStart(_tmpResinTemperatureStart);
        final String _tmpResinTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfResinTemperatureFinish)) {
          _tmpResinTemperatureFinish = null;
        } else {
          _tmpResinTemperatureFinish = _cursor.getString(_cursorIndexOfResinTemperatureFinish);
        }
        _item.setResinTemperatureFinish(_tmpResinTemperatureFinish);
        final String _tmpHotAntiskidTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfHotAntiskidTemperatureStart)) {
          _tmpHotAntiskidTemperatureStart = null;
        } else {
          _tmpHotAntiskidTemperatureStart = _cursor.getString(_cursorIndexOfHotAntiskidTemperatureStart);
        }
        _item.setHotAntiskidTemperatureStart(_tmpHotAntiskidTemperatureStart);
        final String _tmpHotAntiskidTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfHotAntiskidTemperatureFinish)) {
          _tmpHotAntiskidTemperatureFinish = null;
        } else {
          _tmpHotAntiskidTemperatureFinish = _cursor.getString(_cursorIndexOfHotAntiskidTemperatureFinish);
        }
        _item.setHotAntiskidTemperatureFinish(_tmpHotAntiskidTemperatureFinish);
        final String _tmpDewPointTemperature;
        if (_cursor.isNull(_cursorIndexOfDewPointTemperature)) {
          _tmpDewPointTemperature = null;
        } else {
          _tmpDewPointTemperature = _cursor.getString(_cursorIndexOfDewPointTemperature);
        }
        _item.setDewPointTemperature(_tmpDewPointTemperature);
        final String _tmpTrafficManagementSuppliedBy;
        if (_cursor.isNull(_cursorIndexOfTrafficManagementSuppliedBy)) {
          _tmpTrafficManagementSuppliedBy = null;
        } else {
          _tmpTrafficManagementSuppliedBy = _cursor.getString(_cursorIndexOfTrafficManagementSuppliedBy);
        }
        _item.setTrafficManagementSuppliedBy(_tmpTrafficManagementSuppliedBy);
        final boolean _tmpIsLooseChippingSigns;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsLooseChippingSigns);
        _tmpIsLooseChippingSigns = _tmp_10 != 0;
        _item.setIsLooseChippingSigns(_tmpIsLooseChippingSigns);
        final String _tmpRelativeHumidity;
        if (_cursor.isNull(_cursorIndexOfRelativeHumidity)) {
          _tmpRelativeHumidity = null;
        } else {
          _tmpRelativeHumidity = _cursor.getString(_cursorIndexOfRelativeHumidity);
        }
        _item.setRelativeHumidity(_tmpRelativeHumidity);
        final String _tmpAdhesionTest;
        if (_cursor.isNull(_cursorIndexOfAdhesionTest)) {
          _tmpAdhesionTest = null;
        } else {
          _tmpAdhesionTest = _cursor.getString(_cursorIndexOfAdhesionTest);
        }
        _item.setAdhesionTest(_tmpAdhesionTest);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfDataUUID)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfDataUUID);
        }
        final UUID _tmpDataUUID;
        _tmpDataUUID = Converters.stringToGUID(_tmp_11);
        _item.setDataUUID(_tmpDataUUID);
        final boolean _tmpCheckToSend;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCheckToSend);
        _tmpCheckToSend = _tmp_12 != 0;
        _item.setCheckToSend(_tmpCheckToSend);
        final boolean _tmpAntiSkid;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfAntiSkid);
        // AntiSkid here always decodes to the requested flag, since the query filtered on its
        // stored value.
        _tmpAntiSkid = _tmp_13 != 0;
        _item.setAntiSkid(_tmpAntiSkid);
        final boolean _tmpArchived;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfArchived);
        // archived always decodes to false here, because only rows storing 0 pass the filter.
        _tmpArchived = _tmp_14 != 0;
        _item.setArchived(_tmpArchived);
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfCreationDate);
        }
        final Date _tmpCreationDate;
        // The creation date is converted but not used for ordering in this overload.
        _tmpCreationDate = Converters.fromTimestamp(_tmp_15);
        _item.setCreationDate(_tmpCreationDate);
        _result.add(_item);
      }
      // No matching row gives an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed and the query released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the progress of the newest DRSPROGRESSMODEL entry for one DRS, or null when it has
  // none. Entries are sorted by Time in descending order and LIMIT 1 keeps the first. When two
  // entries share the same Time, the SQL does not fix which one wins.
  @Override
  public DRSProgressType getLastProgress(final int drsID) {
    // DRSFK links a progress entry to a DRS row. Only the progress column is selected, not a whole
    // row.
    final String _sql = "SELECT progress FROM DRSPROGRESSMODEL WHERE DRSFK = ? ORDER BY Time DESC LIMIT 1";
    // The pool is asked for a query with one argument, the DRS id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drsID);
    // The suspending-transaction check runs before the query, as elsewhere.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DRSProgressType _result;
      // An empty result means no progress is recorded, and null is returned.
      if (_cursor.moveToFirst()) {
        // Column 0 is read directly because the query selects exactly one column. Converters maps
        // the stored int to a DRSProgressType.
        _result = Converters.fromDRSProgressType(_cursor.getInt(0));
      } else {
        // Null is returned rather than a default progress value.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when the conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the most recently created unarchived row of one job with the given AntiSkid flag,
  // leaving out one id. Say job 2 has unarchived antiskid rows 5 and 9, with 9 created later:
  // getLastDRS(2, true, 9) returns row 5. An excluded id that matches no row excludes nothing.
  // When no row qualifies, the result is null.
  @Override
  public DRSModel getLastDRS(final int jobID, final boolean isAntiSkid, final int drsIDexcluded) {
    // In descending order a NULL creationDate sorts after every dated row, so an undated row is
    // returned only when no dated row qualifies. Among rows with equal dates, which one comes
    // first is not fixed.
    final String _sql = "SELECT * FROM DRSModel WHERE JobFK = ? AND AntiSkid = ? AND archived = 0 AND DRSPK != ? ORDER BY creationDate DESC LIMIT 1";
    // Three placeholders: job id, flag, excluded id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobID);
    _argIndex = 2;
    final int _tmp;
    _tmp = isAntiSkid ? 1 : 0;
    // The flag goes to position 2 as 1 or 0.
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // The excluded id goes last, matching DRSPK != ? in the SQL.
    _statement.bindLong(_argIndex, drsIDexcluded);
    __db.assertNotSuspendingTransaction();
    // The query runs after all three values are bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPK");
      final int _cursorIndexOfDRSGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSGUID");
      final int _cursorIndexOfEODGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "EODGUID");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      final int _cursorIndexOfDRSNo = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSNo");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNo");
      final int _cursorIndexOfJobCode = CursorUtil.getColumnIndexOrThrow(_cursor, "JobCode");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfIsWeekendWork = CursorUtil.getColumnIndexOrThrow(_cursor, "IsWeekendWork");
      final int _cursorIndexOfIsNightWork = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNightWork");
      final int _cursorIndexOfIsSiteInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSiteInstruction");
      final int _cursorIndexOfSiteInstructionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteInstructionNo");
      final int _cursorIndexOfIsDrying = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrying");
      final int _cursorIndexOfPersonInstructing = CursorUtil.getColumnIndexOrThrow(_cursor, "PersonInstructing");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDateTime");
      final int _cursorIndexOfFinishDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishDateTime");
      final int _cursorIndexOfWeatherConditionFK = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionFK");
      final int _cursorIndexOfSurfaceConditionFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceConditionFK");
      final int _cursorIndexOfSurfaceTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTypeFK");
      final int _cursorIndexOfWeatherConditionOther = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionOther");
      final int _cursorIndexOfSurfaceConditionOther = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceConditionOther");
      final int _cursorIndexOfSurfaceTypeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTypeOther");
      final int _cursorIndexOfInspectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectorName");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfIsJobComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsJobComplete");
      final int _cursorIndexOfHoursOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "HoursOnSite");
      final int _cursorIndexOfMinutesOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "MinutesOnSite");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "Notes");
      final int _cursorIndexOfAmbientTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "AmbientTemperatureStart");
      final int _cursorIndexOfAmbientTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "AmbientTemperatureFinish");
      final int _cursorIndexOfSurfaceTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTemperatureStart");
      final int _cursorIndexOfSurfaceTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTemperatureFinish");
      final int _cursorIndexOfResinTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ResinTemperatureStart");
      final int _cursorIndexOfResinTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "ResinTemperatureFinish");
      final int _cursorIndexOfHotAntiskidTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "HotAntiskidTemperatureStart");
      final int _cursorIndexOfHotAntiskidTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "HotAntiskidTemperatureFinish");
      final int _cursorIndexOfDewPointTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "DewPointTemperature");
      final int _cursorIndexOfTrafficManagementSuppliedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "TrafficManagementSuppliedBy");
      final int _cursorIndexOfIsLooseChippingSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLooseChippingSigns");
      final int _cursorIndexOfRelativeHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "RelativeHumidity");
      final int _cursorIndexOfAdhesionTest = CursorUtil.getColumnIndexOrThrow(_cursor, "AdhesionTest");
      final int _cursorIndexOfDataUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataUUID");
      final int _cursorIndexOfCheckToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckToSend");
      final int _cursorIndexOfAntiSkid = CursorUtil.getColumnIndexOrThrow(_cursor, "AntiSkid");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final DRSModel _result;
      // LIMIT 1 leaves at most one row, so one moveToFirst decides between a model and null.
      if(_cursor.moveToFirst()) {
        _result = new DRSModel();
        final int _tmpDRSPK;
        _tmpDRSPK = _cursor.getInt(_cursorIndexOfDRSPK);
        _result.setDRSPK(_tmpDRSPK);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDRSGUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDRSGUID);
        }
        final UUID _tmpDRSGUID;
        // The temporaries here are shifted by one, as in getAll(int, boolean), because _tmp holds
        // the bound flag.
        _tmpDRSGUID = Converters.stringToGUID(_tmp_1);
        _result.setDRSGUID(_tmpDRSGUID);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEODGUID)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEODGUID);
        }
        final UUID _tmpEODGUID;
        _tmpEODGUID = Converters.stringToGUID(_tmp_2);
        _result.setEODGUID(_tmpEODGUID);
        final int _tmpJobFK;
        _tmpJobFK = _cursor.getInt(_cursorIndexOfJobFK);
        _result.setJobFK(_tmpJobFK);
        final String _tmpDRSNo;
        if (_cursor.isNull(_cursorIndexOfDRSNo)) {
          _tmpDRSNo = null;
        } else {
          _tmpDRSNo = _cursor.getString(_cursorIndexOfDRSNo);
        }
        _result.setDRSNo(_tmpDRSNo);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _result.setOrderNo(_tmpOrderNo);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _result.setJobCode(_tmpJobCode);
        final int _tmpOperativeFK;
        _tmpOperativeFK = _cursor.getInt(_cursorIndexOfOperativeFK);
        _result.setOperativeFK(_tmpOperativeFK);
        final boolean _tmpIsWeekendWork;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsWeekendWork);
        _tmpIsWeekendWork = _tmp_3 != 0;
        _result.setIsWeekendWork(_tmpIsWeekendWork);
        final boolean _tmpIsNightWork;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNightWork);
        _tmpIsNightWork = _tmp_4 != 0;
        _result.setIsNightWork(_tmpIsNightWork);
        final boolean _tmpIsSiteInstruction;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSiteInstruction);
        _tmpIsSiteInstruction = _tmp_5 != 0;
        _result.setIsSiteInstruction(_tmpIsSiteInstruction);
        final String _tmpSiteInstructionNo;
        if (_cursor.isNull(_cursorIndexOfSiteInstructionNo)) {
          _tmpSiteInstructionNo = null;
        } else {
          _tmpSiteInstructionNo = _cursor.getString(_cursorIndexOfSiteInstructionNo);
        }
        _result.setSiteInstructionNo(_tmpSiteInstructionNo);
        final boolean _tmpIsDrying;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDrying);
        _tmpIsDrying = _tmp_6 != 0;
        _result.setIsDrying(_tmpIsDrying);
        final String _tmpPersonInstructing;
        if (_cursor.isNull(_cursorIndexOfPersonInstructing)) {
          _tmpPersonInstructing = null;
        } else {
          _tmpPersonInstructing = _cursor.getString(_cursorIndexOfPersonInstructing);
        }
        _result.setPersonInstructing(_tmpPersonInstructing);
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfStartDateTime);
        }
        final Date _tmpStartDateTime;
        _tmpStartDateTime = Converters.fromTimestamp(_tmp_7);
        _result.setStartDateTime(_tmpStartDateTime);
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfFinishDateTime)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfFinishDateTime);
        }
        final Date _tmpFinishDateTime;
        _tmpFinishDateTime = Converters.fromTimestamp(_tmp_8);
        _result.setFinishDateTime(_tmpFinishDateTime);
        final Integer _tmpWeatherConditionFK;
        if (_cursor.isNull(_cursorIndexOfWeatherConditionFK)) {
          _tmpWeatherConditionFK = null;
        } else {
          _tmpWeatherConditionFK = _cursor.getInt(_cursorIndexOfWeatherConditionFK);
        }
        _result.setWeatherConditionFK(_tmpWeatherConditionFK);
        final Integer _tmpSurfaceConditionFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceConditionFK)) {
          _tmpSurfaceConditionFK = null;
        } else {
          _tmpSurfaceConditionFK = _cursor.getInt(_cursorIndexOfSurfaceConditionFK);
        }
        _result.setSurfaceConditionFK(_tmpSurfaceConditionFK);
        final Integer _tmpSurfaceTypeFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceTypeFK)) {
          _tmpSurfaceTypeFK = null;
        } else {
          _tmpSurfaceTypeFK = _cursor.getInt(_cursorIndexOfSurfaceTypeFK);
        }
        _result.setSurfaceTypeFK(_tmpSurfaceTypeFK);
        final String _tmpWeatherConditionOther;
        if (_cursor.isNull(_cursorIndexOfWeatherConditionOther)) {
          _tmpWeatherConditionOther = null;
        } else {
          _tmpWeatherConditionOther = _cursor.getString(_cursorIndexOfWeatherConditionOther);
        }
        _result.setWeatherConditionOther(_tmpWeatherConditionOther);
        final String _tmpSurfaceConditionOther;
        if (_cursor.isNull(_cursorIndexOfSurfaceConditionOther)) {
          _tmpSurfaceConditionOther = null;
        } else {
          _tmpSurfaceConditionOther = _cursor.getString(_cursorIndexOfSurfaceConditionOther);
        }
        _result.setSurfaceConditionOther(_tmpSurfaceConditionOther);
        final String _tmpSurfaceTypeOther;
        if (_cursor.isNull(_cursorIndexOfSurfaceTypeOther)) {
          _tmpSurfaceTypeOther = null;
        } else {
          _tmpSurfaceTypeOther = _cursor.getString(_cursorIndexOfSurfaceTypeOther);
        }
        _result.setSurfaceTypeOther(_tmpSurfaceTypeOther);
        final String _tmpInspectorName;
        if (_cursor.isNull(_cursorIndexOfInspectorName)) {
          _tmpInspectorName = null;
        } else {
          _tmpInspectorName = _cursor.getString(_cursorIndexOfInspectorName);
        }
        _result.setInspectorName(_tmpInspectorName);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _result.setCustomerName(_tmpCustomerName);
        final boolean _tmpIsJobComplete;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsJobComplete);
        _tmpIsJobComplete = _tmp_9 != 0;
        _result.setIsJobComplete(_tmpIsJobComplete);
        final int _tmpHoursOnSite;
        _tmpHoursOnSite = _cursor.getInt(_cursorIndexOfHoursOnSite);
        _result.setHoursOnSite(_tmpHoursOnSite);
        final int _tmpMinutesOnSite;
        _tmpMinutesOnSite = _cursor.getInt(_cursorIndexOfMinutesOnSite);
        _result.setMinutesOnSite(_tmpMinutesOnSite);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(_tmpNotes);
        final String _tmpAmbientTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfAmbientTemperatureStart)) {
          _tmpAmbientTemperatureStart = null;
        } else {
          _tmpAmbientTemperatureStart = _cursor.getString(_cursorIndexOfAmbientTemperatureStart);
        }
        _result.setAmbientTemperatureStart(_tmpAmbientTemperatureStart);
        final String _tmpAmbientTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfAmbientTemperatureFinish)) {
          _tmpAmbientTemperatureFinish = null;
        } else {
          _tmpAmbientTemperatureFinish = _cursor.getString(_cursorIndexOfAmbientTemperatureFinish);
        }
        _result.setAmbientTemperatureFinish(_tmpAmbientTemperatureFinish);
        final String _tmpSurfaceTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfSurfaceTemperatureStart)) {
          _tmpSurfaceTemperatureStart = null;
        } else {
          _tmpSurfaceTemperatureStart = _cursor.getString(_cursorIndexOfSurfaceTemperatureStart);
        }
        _result.setSurfaceTemperatureStart(_tmpSurfaceTemperatureStart);
        final String _tmpSurfaceTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfSurfaceTemperatureFinish)) {
          _tmpSurfaceTemperatureFinish = null;
        } else {
          _tmpSurfaceTemperatureFinish = _cursor.getString(_cursorIndexOfSurfaceTemperatureFinish);
        }
        _result.setSurfaceTemperatureFinish(_tmpSurfaceTemperatureFinish);
        final String _tmpResinTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfResinTemperatureStart)) {
          _tmpResinTemperatureStart = null;
        } else {
          _tmpResinTemperatureStart = _cursor.getString(_cursorIndexOfResinTemperatureStart);
        }
        _result.setResinTemperatureStart(_tmpResinTemperatureStart);
        final String _tmpResinTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfResinTemperatureFinish)) {
          _tmpResinTemperatureFinish = null;
        } else {
          _tmpResinTemperatureFinish = _cursor.getString(_cursorIndexOfResinTemperatureFinish);
        }
        _result.setResinTemperatureFinish(_tmpResinTemperatureFinish);
        final String _tmpHotAntiskidTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfHotAntiskidTemperatureStart)) {
          _tmpHotAntiskidTemperatureStart = null;
        } else {
          _tmpHotAntiskidTemperatureStart = _cursor.getString(_cursorIndexOfHotAntiskidTemperatureStart);
        }
        _result.setHotAntiskidTemperatureStart(_tmpHotAntiskidTemperatureStart);
        final String _tmpHotAntiskidTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfHotAntiskidTemperatureFinish)) {
          _tmpHotAntiskidTemperatureFinish = null;
        } else {
          _tmpHotAntiskidTemperatureFinish = _cursor.getString(_cursorIndexOfHotAntiskidTemperatureFinish);
        }
        _result.setHotAntiskidTemperatureFinish(_tmpHotAntiskidTemperatureFinish);
        final String _tmpDewPointTemperature;
        if (_cursor.isNull(_cursorIndexOfDewPointTemperature)) {
          _tmpDewPointTemperature = null;
        } else {
          _tmpDewPointTemperature = _cursor.getString(_cursorIndexOfDewPointTemperature);
        }
        _result.setDewPointTemperature(_tmpDewPointTemperature);
        final String _tmpTrafficManagementSuppliedBy;
        if (_cursor.isNull(_cursorIndexOfTrafficManagementSuppliedBy)) {
          _tmpTrafficManagementSuppliedBy = null;
        } else {
          _tmpTrafficManagementSuppliedBy = _cursor.getString(_cursorIndexOfTrafficManagementSuppliedBy);
        }
        _result.setTrafficManagementSuppliedBy(_tmpTrafficManagementSuppliedBy);
        final boolean _tmpIsLooseChippingSigns;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsLooseChippingSigns);
        _tmpIsLooseChippingSigns = _tmp_10 != 0;
        _result.setIsLooseChippingSigns(_tmpIsLooseChippingSigns);
        final String _tmpRelativeHumidity;
        if (_cursor.isNull(_cursorIndexOfRelativeHumidity)) {
          _tmpRelativeHumidity = null;
        } else {
          _tmpRelativeHumidity = _cursor.getString(_cursorIndexOfRelativeHumidity);
        }
        _result.setRelativeHumidity(_tmpRelativeHumidity);
        final String _tmpAdhesionTest;
        if (_cursor.isNull(_cursorIndexOfAdhesionTest)) {
          _tmpAdhesionTest = null;
        } else {
          _tmpAdhesionTest = _cursor.getString(_cursorIndexOfAdhesionTest);
        }
        _result.setAdhesionTest(_tmpAdhesionTest);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfDataUUID)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfDataUUID);
        }
        final UUID _tmpDataUUID;
        _tmpDataUUID = Converters.stringToGUID(_tmp_11);
        _result.setDataUUID(_tmpDataUUID);
        final boolean _tmpCheckToSend;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCheckToSend);
        _tmpCheckToSend = _tmp_12 != 0;
        _result.setCheckToSend(_tmpCheckToSend);
        final boolean _tmpAntiSkid;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfAntiSkid);
        _tmpAntiSkid = _tmp_13 != 0;
        // AntiSkid decodes to the requested flag, since it was filtered on.
        _result.setAntiSkid(_tmpAntiSkid);
        final boolean _tmpArchived;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfArchived);
        _tmpArchived = _tmp_14 != 0;
        // archived decodes to false for the same reason.
        _result.setArchived(_tmpArchived);
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfCreationDate);
        }
        final Date _tmpCreationDate;
        // The creation date returned is the one that won the ordering.
        _tmpCreationDate = Converters.fromTimestamp(_tmp_15);
        _result.setCreationDate(_tmpCreationDate);
      } else {
        // Null when the job has no other unarchived row with that flag.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest unarchived row across all jobs and both AntiSkid values, apart from the
  // excluded id. With unarchived rows 3 and 8, and 8 created later, getLastDRS(8) returns row 3.
  // Null when no other unarchived row exists.
  @Override
  public DRSModel getLastDRS(final int drsIDexcluded) {
    // Without the job and flag filters, only archived and the excluded key narrow the result. NULL
    // creation dates again sort last.
    final String _sql = "SELECT * FROM DRSModel WHERE archived = 0 AND DRSPK != ? ORDER BY creationDate DESC LIMIT 1";
    // One placeholder: the excluded id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // An id that matches no row excludes nothing, so the newest unarchived row overall is
    // returned.
    _statement.bindLong(_argIndex, drsIDexcluded);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPK");
      final int _cursorIndexOfDRSGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSGUID");
      final int _cursorIndexOfEODGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "EODGUID");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      final int _cursorIndexOfDRSNo = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSNo");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNo");
      final int _cursorIndexOfJobCode = CursorUtil.getColumnIndexOrThrow(_cursor, "JobCode");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfIsWeekendWork = CursorUtil.getColumnIndexOrThrow(_cursor, "IsWeekendWork");
      final int _cursorIndexOfIsNightWork = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNightWork");
      final int _cursorIndexOfIsSiteInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSiteInstruction");
      final int _cursorIndexOfSiteInstructionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteInstructionNo");
      final int _cursorIndexOfIsDrying = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrying");
      final int _cursorIndexOfPersonInstructing = CursorUtil.getColumnIndexOrThrow(_cursor, "PersonInstructing");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDateTime");
      final int _cursorIndexOfFinishDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishDateTime");
      final int _cursorIndexOfWeatherConditionFK = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionFK");
      final int _cursorIndexOfSurfaceConditionFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceConditionFK");
      final int _cursorIndexOfSurfaceTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTypeFK");
      final int _cursorIndexOfWeatherConditionOther = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionOther");
      final int _cursorIndexOfSurfaceConditionOther = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceConditionOther");
      final int _cursorIndexOfSurfaceTypeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTypeOther");
      final int _cursorIndexOfInspectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectorName");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfIsJobComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsJobComplete");
      final int _cursorIndexOfHoursOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "HoursOnSite");
      final int _cursorIndexOfMinutesOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "MinutesOnSite");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "Notes");
      final int _cursorIndexOfAmbientTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "AmbientTemperatureStart");
      final int _cursorIndexOfAmbientTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "AmbientTemperatureFinish");
      final int _cursorIndexOfSurfaceTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTemperatureStart");
      final int _cursorIndexOfSurfaceTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTemperatureFinish");
      final int _cursorIndexOfResinTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ResinTemperatureStart");
      final int _cursorIndexOfResinTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "ResinTemperatureFinish");
      final int _cursorIndexOfHotAntiskidTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "HotAntiskidTemperatureStart");
      final int _cursorIndexOfHotAntiskidTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "HotAntiskidTemperatureFinish");
      final int _cursorIndexOfDewPointTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "DewPointTemperature");
      final int _cursorIndexOfTrafficManagementSuppliedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "TrafficManagementSuppliedBy");
      final int _cursorIndexOfIsLooseChippingSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLooseChippingSigns");
      final int _cursorIndexOfRelativeHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "RelativeHumidity");
      final int _cursorIndexOfAdhesionTest = CursorUtil.getColumnIndexOrThrow(_cursor, "AdhesionTest");
      final int _cursorIndexOfDataUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataUUID");
      final int _cursorIndexOfCheckToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckToSend");
      final int _cursorIndexOfAntiSkid = CursorUtil.getColumnIndexOrThrow(_cursor, "AntiSkid");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final DRSModel _result;
      // At most one row because of LIMIT 1; an empty result leads to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new DRSModel();
        final int _tmpDRSPK;
        _tmpDRSPK = _cursor.getInt(_cursorIndexOfDRSPK);
        _result.setDRSPK(_tmpDRSPK);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDRSGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDRSGUID);
        }
        final UUID _tmpDRSGUID;
        // The temporaries here start at _tmp again, because this query binds no flag.
        _tmpDRSGUID = Converters.stringToGUID(_tmp);
        _result.setDRSGUID(_tmpDRSGUID);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEODGUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEODGUID);
        }
        final UUID _tmpEODGUID;
        _tmpEODGUID = Converters.stringToGUID(_tmp_1);
        _result.setEODGUID(_tmpEODGUID);
        final int _tmpJobFK;
        _tmpJobFK = _cursor.getInt(_cursorIndexOfJobFK);
        _result.setJobFK(_tmpJobFK);
        final String _tmpDRSNo;
        if (_cursor.isNull(_cursorIndexOfDRSNo)) {
          _tmpDRSNo = null;
        } else {
          _tmpDRSNo = _cursor.getString(_cursorIndexOfDRSNo);
        }
        _result.setDRSNo(_tmpDRSNo);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _result.setOrderNo(_tmpOrderNo);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _result.setJobCode(_tmpJobCode);
        final int _tmpOperativeFK;
        _tmpOperativeFK = _cursor.getInt(_cursorIndexOfOperativeFK);
        _result.setOperativeFK(_tmpOperativeFK);
        final boolean _tmpIsWeekendWork;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsWeekendWork);
        _tmpIsWeekendWork = _tmp_2 != 0;
        _result.setIsWeekendWork(_tmpIsWeekendWork);
        final boolean _tmpIsNightWork;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNightWork);
        _tmpIsNightWork = _tmp_3 != 0;
        _result.setIsNightWork(_tmpIsNightWork);
        final boolean _tmpIsSiteInstruction;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSiteInstruction);
        _tmpIsSiteInstruction = _tmp_4 != 0;
        _result.setIsSiteInstruction(_tmpIsSiteInstruction);
        final String _tmpSiteInstructionNo;
        if (_cursor.isNull(_cursorIndexOfSiteInstructionNo)) {
          _tmpSiteInstructionNo = null;
        } else {
          _tmpSiteInstructionNo = _cursor.getString(_cursorIndexOfSiteInstructionNo);
        }
        _result.setSiteInstructionNo(_tmpSiteInstructionNo);
        final boolean _tmpIsDrying;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDrying);
        _tmpIsDrying = _tmp_5 != 0;
        _result.setIsDrying(_tmpIsDrying);
        final String _tmpPersonInstructing;
        if (_cursor.isNull(_cursorIndexOfPersonInstructing)) {
          _tmpPersonInstructing = null;
        } else {
          _tmpPersonInstructing = _cursor.getString(_cursorIndexOfPersonInstructing);
        }
        _result.setPersonInstructing(_tmpPersonInstructing);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfStartDateTime);
        }
        final Date _tmpStartDateTime;
        _tmpStartDateTime = Converters.fromTimestamp(_tmp_6);
        _result.setStartDateTime(_tmpStartDateTime);
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfFinishDateTime)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfFinishDateTime);
        }
        final Date _tmpFinishDateTime;
        _tmpFinishDateTime = Converters.fromTimestamp(_tmp_7);
        _result.setFinishDateTime(_tmpFinishDateTime);
        final Integer _tmpWeatherConditionFK;
        if (_cursor.isNull(_cursorIndexOfWeatherConditionFK)) {
          _tmpWeatherConditionFK = null;
        } else {
          _tmpWeatherConditionFK = _cursor.getInt(_cursorIndexOfWeatherConditionFK);
        }
        _result.setWeatherConditionFK(_tmpWeatherConditionFK);
        final Integer _tmpSurfaceConditionFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceConditionFK)) {
          _tmpSurfaceConditionFK = null;
        } else {
          _tmpSurfaceConditionFK = _cursor.getInt(_cursorIndexOfSurfaceConditionFK);
        }
        _result.setSurfaceConditionFK(_tmpSurfaceConditionFK);
        final Integer _tmpSurfaceTypeFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceTypeFK)) {
          _tmpSurfaceTypeFK = null;
        } else {
          _tmpSurfaceTypeFK = _cursor.getInt(_cursorIndexOfSurfaceTypeFK);
        }
        _result.setSurfaceTypeFK(_tmpSurfaceTypeFK);
        final String _tmpWeatherConditionOther;
        if (_cursor.isNull(_cursorIndexOfWeatherConditionOther)) {
          _tmpWeatherConditionOther = null;
        } else {
          _tmpWeatherConditionOther = _cursor.getString(_cursorIndexOfWeatherConditionOther);
        }
        _result.setWeatherConditionOther(_tmpWeatherConditionOther);
        final String _tmpSurfaceConditionOther;
        if (_cursor.isNull(_cursorIndexOfSurfaceConditionOther)) {
          _tmpSurfaceConditionOther = null;
        } else {
          _tmpSurfaceConditionOther = _cursor.getString(_cursorIndexOfSurfaceConditionOther);
        }
        _result.setSurfaceConditionOther(_tmpSurfaceConditionOther);
        final String _tmpSurfaceTypeOther;
        if (_cursor.isNull(_cursorIndexOfSurfaceTypeOther)) {
          _tmpSurfaceTypeOther = null;
        } else {
          _tmpSurfaceTypeOther = _cursor.getString(_cursorIndexOfSurfaceTypeOther);
        }
        _result.setSurfaceTypeOther(_tmpSurfaceTypeOther);
        final String _tmpInspectorName;
        if (_cursor.isNull(_cursorIndexOfInspectorName)) {
          _tmpInspectorName = null;
        } else {
          _tmpInspectorName = _cursor.getString(_cursorIndexOfInspectorName);
        }
        _result.setInspectorName(_tmpInspectorName);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _result.setCustomerName(_tmpCustomerName);
        final boolean _tmpIsJobComplete;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsJobComplete);
        _tmpIsJobComplete = _tmp_8 != 0;
        _result.setIsJobComplete(_tmpIsJobComplete);
        final int _tmpHoursOnSite;
        _tmpHoursOnSite = _cursor.getInt(_cursorIndexOfHoursOnSite);
        _result.setHoursOnSite(_tmpHoursOnSite);
        final int _tmpMinutesOnSite;
        _tmpMinutesOnSite = _cursor.getInt(_cursorIndexOfMinutesOnSite);
        _result.setMinutesOnSite(_tmpMinutesOnSite);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(_tmpNotes);
        final String _tmpAmbientTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfAmbientTemperatureStart)) {
          _tmpAmbientTemperatureStart = null;
        } else {
          _tmpAmbientTemperatureStart = _cursor.getString(_cursorIndexOfAmbientTemperatureStart);
        }
        _result.setAmbientTemperatureStart(_tmpAmbientTemperatureStart);
        final String _tmpAmbientTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfAmbientTemperatureFinish)) {
          _tmpAmbientTemperatureFinish = null;
        } else {
          _tmpAmbientTemperatureFinish = _cursor.getString(_cursorIndexOfAmbientTemperatureFinish);
        }
        _result.setAmbientTemperatureFinish(_tmpAmbientTemperatureFinish);
        final String _tmpSurfaceTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfSurfaceTemperatureStart)) {
          _tmpSurfaceTemperatureStart = null;
        } else {
          _tmpSurfaceTemperatureStart = _cursor.getString(_cursorIndexOfSurfaceTemperatureStart);
        }
        _result.setSurfaceTemperatureStart(_tmpSurfaceTemperatureStart);
        final String _tmpSurfaceTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfSurfaceTemperatureFinish)) {
          _tmpSurfaceTemperatureFinish = null;
        } else {
          _tmpSurfaceTemperatureFinish = _cursor.getString(_cursorIndexOfSurfaceTemperatureFinish);
        }
        _result.setSurfaceTemperatureFinish(_tmpSurfaceTemperatureFinish);
        final String _tmpResinTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfResinTemperatureStart)) {
          _tmpResinTemperatureStart = null;
        } else {
          _tmpResinTemperatureStart = _cursor.getString(_cursorIndexOfResinTemperatureStart);
        }
        _result.setResinTemperatureStart(_tmpResinTemperatureStart);
        final String _tmpResinTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfResinTemperatureFinish)) {
          _tmpResinTemperatureFinish = null;
        } else {
          _tmpResinTemperatureFinish = _cursor.getString(_cursorIndexOfResinTemperatureFinish);
        }
        _result.setResinTemperatureFinish(_tmpResinTemperatureFinish);
        final String _tmpHotAntiskidTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfHotAntiskidTemperatureStart)) {
          _tmpHotAntiskidTemperatureStart = null;
        } else {
          _tmpHotAntiskidTemperatureStart = _cursor.getString(_cursorIndexOfHotAntiskidTemperatureStart);
        }
        _result.setHotAntiskidTemperatureStart(_tmpHotAntiskidTemperatureStart);
        final String _tmpHotAntiskidTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfHotAntiskidTemperatureFinish)) {
          _tmpHotAntiskidTemperatureFinish = null;
        } else {
          _tmpHotAntiskidTemperatureFinish = _cursor.getString(_cursorIndexOfHotAntiskidTemperatureFinish);
        }
        _result.setHotAntiskidTemperatureFinish(_tmpHotAntiskidTemperatureFinish);
        final String _tmpDewPointTemperature;
        if (_cursor.isNull(_cursorIndexOfDewPointTemperature)) {
          _tmpDewPointTemperature = null;
        } else {
          _tmpDewPointTemperature = _cursor.getString(_cursorIndexOfDewPointTemperature);
        }
        _result.setDewPointTemperature(_tmpDewPointTemperature);
        final String _tmpTrafficManagementSuppliedBy;
        if (_cursor.isNull(_cursorIndexOfTrafficManagementSuppliedBy)) {
          _tmpTrafficManagementSuppliedBy = null;
        } else {
          _tmpTrafficManagementSuppliedBy = _cursor.getString(_cursorIndexOfTrafficManagementSuppliedBy);
        }
        _result.setTrafficManagementSuppliedBy(_tmpTrafficManagementSuppliedBy);
        final boolean _tmpIsLooseChippingSigns;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLooseChippingSigns);
        _tmpIsLooseChippingSigns = _tmp_9 != 0;
        _result.setIsLooseChippingSigns(_tmpIsLooseChippingSigns);
        final String _tmpRelativeHumidity;
        if (_cursor.isNull(_cursorIndexOfRelativeHumidity)) {
          _tmpRelativeHumidity = null;
        } else {
          _tmpRelativeHumidity = _cursor.getString(_cursorIndexOfRelativeHumidity);
        }
        _result.setRelativeHumidity(_tmpRelativeHumidity);
        final String _tmpAdhesionTest;
        if (_cursor.isNull(_cursorIndexOfAdhesionTest)) {
          _tmpAdhesionTest = null;
        } else {
          _tmpAdhesionTest = _cursor.getString(_cursorIndexOfAdhesionTest);
        }
        _result.setAdhesionTest(_tmpAdhesionTest);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfDataUUID)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfDataUUID);
        }
        final UUID _tmpDataUUID;
        _tmpDataUUID = Converters.stringToGUID(_tmp_10);
        _result.setDataUUID(_tmpDataUUID);
        final boolean _tmpCheckToSend;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfCheckToSend);
        _tmpCheckToSend = _tmp_11 != 0;
        _result.setCheckToSend(_tmpCheckToSend);
        final boolean _tmpAntiSkid;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAntiSkid);
        _tmpAntiSkid = _tmp_12 != 0;
        // AntiSkid can be either value here, since it was not filtered.
        _result.setAntiSkid(_tmpAntiSkid);
        final boolean _tmpArchived;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfArchived);
        _tmpArchived = _tmp_13 != 0;
        // archived is always false, because of the archived = 0 filter.
        _result.setArchived(_tmpArchived);
        final Long _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getLong(_cursorIndexOfCreationDate);
        }
        final Date _tmpCreationDate;
        _tmpCreationDate = Converters.fromTimestamp(_tmp_14);
        // This row's creation date is the newest among those that qualified.
        _result.setCreationDate(_tmpCreationDate);
      } else {
        // Null when every other row is archived or the table holds only the excluded row.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest unarchived row of one job with the given AntiSkid flag, with no exclusion.
  // It gives the same result as the three-argument overload called with an id that matches no row.
  // Null when nothing qualifies.
  @Override
  public DRSModel getLastDRS(final int jobID, final boolean isAntiSkid) {
    // The same ordering as the other getLastDRS queries: creationDate descending, NULLs last, ties
    // unspecified.
    final String _sql = "SELECT * FROM DRSModel WHERE JobFK = ? AND AntiSkid = ? AND archived = 0 ORDER BY creationDate DESC LIMIT 1";
    // Two placeholders: job id and flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobID);
    _argIndex = 2;
    final int _tmp;
    _tmp = isAntiSkid ? 1 : 0;
    // The flag is bound as 1 or 0 at position 2.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDRSPK = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSPK");
      final int _cursorIndexOfDRSGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSGUID");
      final int _cursorIndexOfEODGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "EODGUID");
      final int _cursorIndexOfJobFK = CursorUtil.getColumnIndexOrThrow(_cursor, "JobFK");
      final int _cursorIndexOfDRSNo = CursorUtil.getColumnIndexOrThrow(_cursor, "DRSNo");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNo");
      final int _cursorIndexOfJobCode = CursorUtil.getColumnIndexOrThrow(_cursor, "JobCode");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfIsWeekendWork = CursorUtil.getColumnIndexOrThrow(_cursor, "IsWeekendWork");
      final int _cursorIndexOfIsNightWork = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNightWork");
      final int _cursorIndexOfIsSiteInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSiteInstruction");
      final int _cursorIndexOfSiteInstructionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteInstructionNo");
      final int _cursorIndexOfIsDrying = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrying");
      final int _cursorIndexOfPersonInstructing = CursorUtil.getColumnIndexOrThrow(_cursor, "PersonInstructing");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDateTime");
      final int _cursorIndexOfFinishDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishDateTime");
      final int _cursorIndexOfWeatherConditionFK = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionFK");
      final int _cursorIndexOfSurfaceConditionFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceConditionFK");
      final int _cursorIndexOfSurfaceTypeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTypeFK");
      final int _cursorIndexOfWeatherConditionOther = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherConditionOther");
      final int _cursorIndexOfSurfaceConditionOther = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceConditionOther");
      final int _cursorIndexOfSurfaceTypeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTypeOther");
      final int _cursorIndexOfInspectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectorName");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfIsJobComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsJobComplete");
      final int _cursorIndexOfHoursOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "HoursOnSite");
      final int _cursorIndexOfMinutesOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "MinutesOnSite");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "Notes");
      final int _cursorIndexOfAmbientTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "AmbientTemperatureStart");
      final int _cursorIndexOfAmbientTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "AmbientTemperatureFinish");
      final int _cursorIndexOfSurfaceTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTemperatureStart");
      final int _cursorIndexOfSurfaceTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "SurfaceTemperatureFinish");
      final int _cursorIndexOfResinTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ResinTemperatureStart");
      final int _cursorIndexOfResinTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "ResinTemperatureFinish");
      final int _cursorIndexOfHotAntiskidTemperatureStart = CursorUtil.getColumnIndexOrThrow(_cursor, "HotAntiskidTemperatureStart");
      final int _cursorIndexOfHotAntiskidTemperatureFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "HotAntiskidTemperatureFinish");
      final int _cursorIndexOfDewPointTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "DewPointTemperature");
      final int _cursorIndexOfTrafficManagementSuppliedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "TrafficManagementSuppliedBy");
      final int _cursorIndexOfIsLooseChippingSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLooseChippingSigns");
      final int _cursorIndexOfRelativeHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "RelativeHumidity");
      final int _cursorIndexOfAdhesionTest = CursorUtil.getColumnIndexOrThrow(_cursor, "AdhesionTest");
      final int _cursorIndexOfDataUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "DataUUID");
      final int _cursorIndexOfCheckToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckToSend");
      final int _cursorIndexOfAntiSkid = CursorUtil.getColumnIndexOrThrow(_cursor, "AntiSkid");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final DRSModel _result;
      // One moveToFirst is enough because LIMIT 1 allows at most one row.
      if(_cursor.moveToFirst()) {
        _result = new DRSModel();
        final int _tmpDRSPK;
        _tmpDRSPK = _cursor.getInt(_cursorIndexOfDRSPK);
        _result.setDRSPK(_tmpDRSPK);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDRSGUID)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDRSGUID);
        }
        final UUID _tmpDRSGUID;
        _tmpDRSGUID = Converters.stringToGUID(_tmp_1);
        _result.setDRSGUID(_tmpDRSGUID);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEODGUID)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEODGUID);
        }
        final UUID _tmpEODGUID;
        _tmpEODGUID = Converters.stringToGUID(_tmp_2);
        _result.setEODGUID(_tmpEODGUID);
        final int _tmpJobFK;
        _tmpJobFK = _cursor.getInt(_cursorIndexOfJobFK);
        _result.setJobFK(_tmpJobFK);
        final String _tmpDRSNo;
        if (_cursor.isNull(_cursorIndexOfDRSNo)) {
          _tmpDRSNo = null;
        } else {
          _tmpDRSNo = _cursor.getString(_cursorIndexOfDRSNo);
        }
        _result.setDRSNo(_tmpDRSNo);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _result.setOrderNo(_tmpOrderNo);
        final String _tmpJobCode;
        if (_cursor.isNull(_cursorIndexOfJobCode)) {
          _tmpJobCode = null;
        } else {
          _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        }
        _result.setJobCode(_tmpJobCode);
        final int _tmpOperativeFK;
        _tmpOperativeFK = _cursor.getInt(_cursorIndexOfOperativeFK);
        _result.setOperativeFK(_tmpOperativeFK);
        final boolean _tmpIsWeekendWork;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsWeekendWork);
        _tmpIsWeekendWork = _tmp_3 != 0;
        _result.setIsWeekendWork(_tmpIsWeekendWork);
        final boolean _tmpIsNightWork;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNightWork);
        _tmpIsNightWork = _tmp_4 != 0;
        _result.setIsNightWork(_tmpIsNightWork);
        final boolean _tmpIsSiteInstruction;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSiteInstruction);
        _tmpIsSiteInstruction = _tmp_5 != 0;
        _result.setIsSiteInstruction(_tmpIsSiteInstruction);
        final String _tmpSiteInstructionNo;
        if (_cursor.isNull(_cursorIndexOfSiteInstructionNo)) {
          _tmpSiteInstructionNo = null;
        } else {
          _tmpSiteInstructionNo = _cursor.getString(_cursorIndexOfSiteInstructionNo);
        }
        _result.setSiteInstructionNo(_tmpSiteInstructionNo);
        final boolean _tmpIsDrying;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDrying);
        _tmpIsDrying = _tmp_6 != 0;
        _result.setIsDrying(_tmpIsDrying);
        final String _tmpPersonInstructing;
        if (_cursor.isNull(_cursorIndexOfPersonInstructing)) {
          _tmpPersonInstructing = null;
        } else {
          _tmpPersonInstructing = _cursor.getString(_cursorIndexOfPersonInstructing);
        }
        _result.setPersonInstructing(_tmpPersonInstructing);
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfStartDateTime);
        }
        final Date _tmpStartDateTime;
        _tmpStartDateTime = Converters.fromTimestamp(_tmp_7);
        _result.setStartDateTime(_tmpStartDateTime);
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfFinishDateTime)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfFinishDateTime);
        }
        final Date _tmpFinishDateTime;
        _tmpFinishDateTime = Converters.fromTimestamp(_tmp_8);
        _result.setFinishDateTime(_tmpFinishDateTime);
        final Integer _tmpWeatherConditionFK;
        if (_cursor.isNull(_cursorIndexOfWeatherConditionFK)) {
          _tmpWeatherConditionFK = null;
        } else {
          _tmpWeatherConditionFK = _cursor.getInt(_cursorIndexOfWeatherConditionFK);
        }
        _result.setWeatherConditionFK(_tmpWeatherConditionFK);
        final Integer _tmpSurfaceConditionFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceConditionFK)) {
          _tmpSurfaceConditionFK = null;
        } else {
          _tmpSurfaceConditionFK = _cursor.getInt(_cursorIndexOfSurfaceConditionFK);
        }
        _result.setSurfaceConditionFK(_tmpSurfaceConditionFK);
        final Integer _tmpSurfaceTypeFK;
        if (_cursor.isNull(_cursorIndexOfSurfaceTypeFK)) {
          _tmpSurfaceTypeFK = null;
        } else {
          _tmpSurfaceTypeFK = _cursor.getInt(_cursorIndexOfSurfaceTypeFK);
        }
        _result.setSurfaceTypeFK(_tmpSurfaceTypeFK);
        final String _tmpWeatherConditionOther;
        if (_cursor.isNull(_cursorIndexOfWeatherConditionOther)) {
          _tmpWeatherConditionOther = null;
        } else {
          _tmpWeatherConditionOther = _cursor.getString(_cursorIndexOfWeatherConditionOther);
        }
        _result.setWeatherConditionOther(_tmpWeatherConditionOther);
        final String _tmpSurfaceConditionOther;
        if (_cursor.isNull(_cursorIndexOfSurfaceConditionOther)) {
          _tmpSurfaceConditionOther = null;
        } else {
          _tmpSurfaceConditionOther = _cursor.getString(_cursorIndexOfSurfaceConditionOther);
        }
        _result.setSurfaceConditionOther(_tmpSurfaceConditionOther);
        final String _tmpSurfaceTypeOther;
        if (_cursor.isNull(_cursorIndexOfSurfaceTypeOther)) {
          _tmpSurfaceTypeOther = null;
        } else {
          _tmpSurfaceTypeOther = _cursor.getString(_cursorIndexOfSurfaceTypeOther);
        }
        _result.setSurfaceTypeOther(_tmpSurfaceTypeOther);
        final String _tmpInspectorName;
        if (_cursor.isNull(_cursorIndexOfInspectorName)) {
          _tmpInspectorName = null;
        } else {
          _tmpInspectorName = _cursor.getString(_cursorIndexOfInspectorName);
        }
        _result.setInspectorName(_tmpInspectorName);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _result.setCustomerName(_tmpCustomerName);
        final boolean _tmpIsJobComplete;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsJobComplete);
        _tmpIsJobComplete = _tmp_9 != 0;
        _result.setIsJobComplete(_tmpIsJobComplete);
        final int _tmpHoursOnSite;
        _tmpHoursOnSite = _cursor.getInt(_cursorIndexOfHoursOnSite);
        _result.setHoursOnSite(_tmpHoursOnSite);
        final int _tmpMinutesOnSite;
        _tmpMinutesOnSite = _cursor.getInt(_cursorIndexOfMinutesOnSite);
        _result.setMinutesOnSite(_tmpMinutesOnSite);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(_tmpNotes);
        final String _tmpAmbientTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfAmbientTemperatureStart)) {
          _tmpAmbientTemperatureStart = null;
        } else {
          _tmpAmbientTemperatureStart = _cursor.getString(_cursorIndexOfAmbientTemperatureStart);
        }
        _result.setAmbientTemperatureStart(_tmpAmbientTemperatureStart);
        final String _tmpAmbientTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfAmbientTemperatureFinish)) {
          _tmpAmbientTemperatureFinish = null;
        } else {
          _tmpAmbientTemperatureFinish = _cursor.getString(_cursorIndexOfAmbientTemperatureFinish);
        }
        _result.setAmbientTemperatureFinish(_tmpAmbientTemperatureFinish);
        final String _tmpSurfaceTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfSurfaceTemperatureStart)) {
          _tmpSurfaceTemperatureStart = null;
        } else {
          _tmpSurfaceTemperatureStart = _cursor.getString(_cursorIndexOfSurfaceTemperatureStart);
        }
        _result.setSurfaceTemperatureStart(_tmpSurfaceTemperatureStart);
        final String _tmpSurfaceTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfSurfaceTemperatureFinish)) {
          _tmpSurfaceTemperatureFinish = null;
        } else {
          _tmpSurfaceTemperatureFinish = _cursor.getString(_cursorIndexOfSurfaceTemperatureFinish);
        }
        _result.setSurfaceTemperatureFinish(_tmpSurfaceTemperatureFinish);
        final String _tmpResinTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfResinTemperatureStart)) {
          _tmpResinTemperatureStart = null;
        } else {
          _tmpResinTemperatureStart = _cursor.getString(_cursorIndexOfResinTemperatureStart);
        }
        _result.setResinTemperatureStart(_tmpResinTemperatureStart);
        final String _tmpResinTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfResinTemperatureFinish)) {
          _tmpResinTemperatureFinish = null;
        } else {
          _tmpResinTemperatureFinish = _cursor.getString(_cursorIndexOfResinTemperatureFinish);
        }
        _result.setResinTemperatureFinish(_tmpResinTemperatureFinish);
        final String _tmpHotAntiskidTemperatureStart;
        if (_cursor.isNull(_cursorIndexOfHotAntiskidTemperatureStart)) {
          _tmpHotAntiskidTemperatureStart = null;
        } else {
          _tmpHotAntiskidTemperatureStart = _cursor.getString(_cursorIndexOfHotAntiskidTemperatureStart);
        }
        _result.setHotAntiskidTemperatureStart(_tmpHotAntiskidTemperatureStart);
        final String _tmpHotAntiskidTemperatureFinish;
        if (_cursor.isNull(_cursorIndexOfHotAntiskidTemperatureFinish)) {
          _tmpHotAntiskidTemperatureFinish = null;
        } else {
          _tmpHotAntiskidTemperatureFinish = _cursor.getString(_cursorIndexOfHotAntiskidTemperatureFinish);
        }
        _result.setHotAntiskidTemperatureFinish(_tmpHotAntiskidTemperatureFinish);
        final String _tmpDewPointTemperature;
        if (_cursor.isNull(_cursorIndexOfDewPointTemperature)) {
          _tmpDewPointTemperature = null;
        } else {
          _tmpDewPointTemperature = _cursor.getString(_cursorIndexOfDewPointTemperature);
        }
        _result.setDewPointTemperature(_tmpDewPointTemperature);
        final String _tmpTrafficManagementSuppliedBy;
        if (_cursor.isNull(_cursorIndexOfTrafficManagementSuppliedBy)) {
          _tmpTrafficManagementSuppliedBy = null;
        } else {
          _tmpTrafficManagementSuppliedBy = _cursor.getString(_cursorIndexOfTrafficManagementSuppliedBy);
        }
        _result.setTrafficManagementSuppliedBy(_tmpTrafficManagementSuppliedBy);
        final boolean _tmpIsLooseChippingSigns;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsLooseChippingSigns);
        _tmpIsLooseChippingSigns = _tmp_10 != 0;
        _result.setIsLooseChippingSigns(_tmpIsLooseChippingSigns);
        final String _tmpRelativeHumidity;
        if (_cursor.isNull(_cursorIndexOfRelativeHumidity)) {
          _tmpRelativeHumidity = null;
        } else {
          _tmpRelativeHumidity = _cursor.getString(_cursorIndexOfRelativeHumidity);
        }
        _result.setRelativeHumidity(_tmpRelativeHumidity);
        final String _tmpAdhesionTest;
        if (_cursor.isNull(_cursorIndexOfAdhesionTest)) {
          _tmpAdhesionTest = null;
        } else {
          _tmpAdhesionTest = _cursor.getString(_cursorIndexOfAdhesionTest);
        }
        _result.setAdhesionTest(_tmpAdhesionTest);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfDataUUID)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfDataUUID);
        }
        final UUID _tmpDataUUID;
        _tmpDataUUID = Converters.stringToGUID(_tmp_11);
        _result.setDataUUID(_tmpDataUUID);
        final boolean _tmpCheckToSend;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCheckToSend);
        _tmpCheckToSend = _tmp_12 != 0;
        _result.setCheckToSend(_tmpCheckToSend);
        final boolean _tmpAntiSkid;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfAntiSkid);
        _tmpAntiSkid = _tmp_13 != 0;
        // AntiSkid matches the requested flag in any row returned.
        _result.setAntiSkid(_tmpAntiSkid);
        final boolean _tmpArchived;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfArchived);
        _tmpArchived = _tmp_14 != 0;
        _result.setArchived(_tmpArchived);
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfCreationDate);
        }
        final Date _tmpCreationDate;
        _tmpCreationDate = Converters.fromTimestamp(_tmp_15);
        // The creation date returned is the newest for this job and flag.
        _result.setCreationDate(_tmpCreationDate);
      } else {
        // Null when the job has no unarchived row with that flag.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on every path, as in the other readers.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the end-of-day record reached from a DRS through its job: DRSModel.JobFK joins
  // JobMobileModel.JobMobilePK, then JobMobileModel.eodID joins EndOfDayModel.EndOfDayPK. Because
  // both joins are inner joins, null is returned when the DRS row, its job or that end-of-day row
  // is missing.
  @Override
  public EndOfDayModel getEOD(final int drsID) {
    // Selecting only EndOfDayModel.* keeps the DRS columns out of the result. The EODGUID looked
    // up below is therefore the end-of-day table's column, not the DRS column with the same name.
    final String _sql = "SELECT EndOfDayModel.* FROM DRSModel INNER JOIN JobMobileModel On DRSModel.JobFK = JobMobileModel.JobMobilePK INNER JOIN EndOfDayModel ON EndOfDayModel.EndOfDayPK = JobMobileModel.eodID WHERE DRSModel.DRSPK = ? LIMIT 1";
    // One placeholder, the DRS key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The DRS id is bound where the WHERE clause filters on DRSModel.DRSPK.
    _statement.bindLong(_argIndex, drsID);
    __db.assertNotSuspendingTransaction();
    // The join runs as a single query; no separate lookup of the job is made.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups cover EndOfDayModel's seven columns, not DRSModel's.
      final int _cursorIndexOfEndOfDayPK = CursorUtil.getColumnIndexOrThrow(_cursor, "EndOfDayPK");
      final int _cursorIndexOfEODGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "EODGUID");
      final int _cursorIndexOfEODDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EODDate");
      final int _cursorIndexOfOperativeFK = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeFK");
      final int _cursorIndexOfTimesheetFK = CursorUtil.getColumnIndexOrThrow(_cursor, "TimesheetFK");
      final int _cursorIndexOfMaterialMismatch = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialMismatch");
      // The finished column is lower-case in the table, and the lookup uses the same spelling.
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final EndOfDayModel _result;
      // LIMIT 1 with moveToFirst: at most one end-of-day record is built.
      if(_cursor.moveToFirst()) {
        _result = new EndOfDayModel();
        final int _tmpEndOfDayPK;
        // The end-of-day key is read as a plain int.
        _tmpEndOfDayPK = _cursor.getInt(_cursorIndexOfEndOfDayPK);
        _result.setEndOfDayPK(_tmpEndOfDayPK);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEODGUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEODGUID);
        }
        final UUID _tmpEODGUID;
        // Its UUID text goes through the same stringToGUID converter as the DRS UUIDs.
        _tmpEODGUID = Converters.stringToGUID(_tmp);
        _result.setEODGUID(_tmpEODGUID);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEODDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEODDate);
        }
        final Date _tmpEODDate;
        // EODDate uses the same timestamp converter as the DRS dates; NULL stays null.
        _tmpEODDate = Converters.fromTimestamp(_tmp_1);
        _result.setEODDate(_tmpEODDate);
        final int _tmpOperativeFK;
        _tmpOperativeFK = _cursor.getInt(_cursorIndexOfOperativeFK);
        _result.setOperativeFK(_tmpOperativeFK);
        final int _tmpTimesheetFK;
        // TimesheetFK is read with getInt and no null branch, like OperativeFK just above.
        _tmpTimesheetFK = _cursor.getInt(_cursorIndexOfTimesheetFK);
        _result.setTimesheetFK(_tmpTimesheetFK);
        final String _tmpMaterialMismatch;
        // MaterialMismatch is nullable text with the usual NULL check.
        if (_cursor.isNull(_cursorIndexOfMaterialMismatch)) {
          _tmpMaterialMismatch = null;
        } else {
          _tmpMaterialMismatch = _cursor.getString(_cursorIndexOfMaterialMismatch);
        }
        _result.setMaterialMismatch(_tmpMaterialMismatch);
        final boolean _tmpFinished;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFinished);
        // finished decodes with the same non-zero test as the DRS flags.
        _tmpFinished = _tmp_2 != 0;
        _result.setFinished(_tmpFinished);
      } else {
        // No joined row means null; the three reasons listed above look the same to the caller.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // All traffic management entries, newest UpdatedDate first and NULL dates last.
  // Duplicate names all appear, and a NULL name stays null.
  @Override
  public List<TrafficManagementModel> getTrafficManagements() {
    // The SQL has no placeholders, so nothing is bound, and the ordering comes entirely from the
    // SQL.
    final String _sql = "SELECT * FROM TrafficManagementModel ORDER BY UpdatedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same suspending-transaction check as the other readers, made before querying.
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The three traffic-management columns are looked up by name once, before the loop.
      final int _cursorIndexOfTrafficManagementPK = CursorUtil.getColumnIndexOrThrow(_cursor, "TrafficManagementPK");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdatedDate");
      // Sized from the row count, so an empty table gives an empty list.
      final List<TrafficManagementModel> _result = new ArrayList<TrafficManagementModel>(_cursor.getCount());
      // Each row is visited once in the order the SQL sorted them.
      while(_cursor.moveToNext()) {
        final TrafficManagementModel _item = new TrafficManagementModel();
        // The key is read as a plain int and set directly, with no temporary.
        _item.setTrafficManagementPK(_cursor.getInt(_cursorIndexOfTrafficManagementPK));
        // A compact form of the null check used elsewhere: a NULL Name becomes null before it
        // reaches the setter.
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        // UpdatedDate is read as a Long when present and converted by fromTimestamp, so a NULL
        // stays whatever the converter gives for null.
        _item.setUpdatedDate(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfUpdatedDate) ? null : _cursor.getLong(_cursorIndexOfUpdatedDate)));
        _result.add(_item);
      }
      // Returned inside try, so the finally block still runs.
      return _result;
    } finally {
      // The cursor is closed and the query released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one entry by exact name and returns the first matching row, or null. A null name is
  // bound as NULL, and because Name = NULL is never true in SQL, that call always returns null.
  // Under SQLite's default BINARY collation the match is case-sensitive.
  @Override
  public TrafficManagementModel getTrafficManagement(final String name) {
    // Equality on Name is the only filter. There is no ORDER BY, so with duplicate names the row
    // returned is not fixed.
    final String _sql = "SELECT * FROM TrafficManagementModel WHERE Name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString does not accept null, so a null name is bound through bindNull and then matches
    // nothing.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs after the name is bound and the transaction check has passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same three column lookups as getTrafficManagements.
      final int _cursorIndexOfTrafficManagementPK = CursorUtil.getColumnIndexOrThrow(_cursor, "TrafficManagementPK");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdatedDate");
      final TrafficManagementModel _result;
      // Only the first row the cursor yields is read. Duplicate names beyond it are ignored.
      if(_cursor.moveToFirst()) {
        _result = new TrafficManagementModel();
        final int _tmpTrafficManagementPK;
        // The key of the matched row is copied first.
        _tmpTrafficManagementPK = _cursor.getInt(_cursorIndexOfTrafficManagementPK);
        _result.setTrafficManagementPK(_tmpTrafficManagementPK);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Long _tmp;
        // A NULL UpdatedDate is passed to the converter as null, as in the list reader.
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfUpdatedDate);
        }
        final Date _tmpUpdatedDate;
        // fromTimestamp turns the stored Long back into a Date.
        _tmpUpdatedDate = Converters.fromTimestamp(_tmp);
        _result.setUpdatedDate(_tmpUpdatedDate);
      } else {
        // Null when no entry has that exact name.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converter classes that have to be supplied when the database is built. The
  // Converters methods used above are all called statically, so no converter instance is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
