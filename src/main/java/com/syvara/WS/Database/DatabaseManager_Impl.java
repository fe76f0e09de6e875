/*
 * Sets up the SQLite schema behind DatabaseManager, checks it after migrations and hands out the
 * data access objects that work on it. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops, validates and opens the tables. On each open, the delegate turns on foreign key
 * enforcement and starts the invalidation tracker, whose table list from createInvalidationTracker
 * must name the same tables. clearAllTables empties those tables in one transaction and then
 * compacts the file, while getRequiredTypeConverters maps each DAO interface to the converters its
 * implementation declares. The DAO getters build each implementation over this database on first
 * use and cache it in the matching field.
 */
package com.syvara.WS.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syvara.WS.Database.Daos.ChecklistPOWRiskAssessmentDao;
import com.syvara.WS.Database.Daos.ChecklistPOWRiskAssessmentDao_Impl;
import com.syvara.WS.Database.Daos.ChecklistVehicleDao;
import com.syvara.WS.Database.Daos.ChecklistVehicleDao_Impl;
import com.syvara.WS.Database.Daos.ChecklistVehicleReasonFailDao;
import com.syvara.WS.Database.Daos.ChecklistVehicleReasonFailDao_Impl;
import com.syvara.WS.Database.Daos.DRSDao;
import com.syvara.WS.Database.Daos.DRSDao_Impl;
import com.syvara.WS.Database.Daos.DRSItemDao;
import com.syvara.WS.Database.Daos.DRSItemDao_Impl;
import com.syvara.WS.Database.Daos.DRSLocationDao;
import com.syvara.WS.Database.Daos.DRSLocationDao_Impl;
import com.syvara.WS.Database.Daos.DRSMaterialDao;
import com.syvara.WS.Database.Daos.DRSMaterialDao_Impl;
import com.syvara.WS.Database.Daos.DRSOperativesDao;
import com.syvara.WS.Database.Daos.DRSOperativesDao_Impl;
import com.syvara.WS.Database.Daos.DRSPOWRiskAssessmentDao;
import com.syvara.WS.Database.Daos.DRSPOWRiskAssessmentDao_Impl;
import com.syvara.WS.Database.Daos.DRSPOWRiskAssessmentResultDao;
import com.syvara.WS.Database.Daos.DRSPOWRiskAssessmentResultDao_Impl;
import com.syvara.WS.Database.Daos.DRSPlantDao;
import com.syvara.WS.Database.Daos.DRSPlantDao_Impl;
import com.syvara.WS.Database.Daos.DRSProgressDao;
import com.syvara.WS.Database.Daos.DRSProgressDao_Impl;
import com.syvara.WS.Database.Daos.DRSVehicleDao;
import com.syvara.WS.Database.Daos.DRSVehicleDao_Impl;
import com.syvara.WS.Database.Daos.DataDao;
import com.syvara.WS.Database.Daos.DataDao_Impl;
import com.syvara.WS.Database.Daos.EndOfDayDao;
import com.syvara.WS.Database.Daos.EndOfDayDao_Impl;
import com.syvara.WS.Database.Daos.ErrorDao;
import com.syvara.WS.Database.Daos.ErrorDao_Impl;
import com.syvara.WS.Database.Daos.IncidentReportDao;
import com.syvara.WS.Database.Daos.IncidentReportDao_Impl;
import com.syvara.WS.Database.Daos.IncidentsDao;
import com.syvara.WS.Database.Daos.IncidentsDao_Impl;
import com.syvara.WS.Database.Daos.JobDao;
import com.syvara.WS.Database.Daos.JobDao_Impl;
import com.syvara.WS.Database.Daos.JobMobileDao;
import com.syvara.WS.Database.Daos.JobMobileDao_Impl;
import com.syvara.WS.Database.Daos.JobProgressDao;
import com.syvara.WS.Database.Daos.JobProgressDao_Impl;
import com.syvara.WS.Database.Daos.LabourVariationReasonDao;
import com.syvara.WS.Database.Daos.LabourVariationReasonDao_Impl;
import com.syvara.WS.Database.Daos.LookupDao;
import com.syvara.WS.Database.Daos.LookupDao_Impl;
import com.syvara.WS.Database.Daos.MaterialsDao;
import com.syvara.WS.Database.Daos.MaterialsDao_Impl;
import com.syvara.WS.Database.Daos.NonProductiveJobsDao;
import com.syvara.WS.Database.Daos.NonProductiveJobsDao_Impl;
import com.syvara.WS.Database.Daos.OperativesDao;
import com.syvara.WS.Database.Daos.OperativesDao_Impl;
import com.syvara.WS.Database.Daos.PersonInstructingDao;
import com.syvara.WS.Database.Daos.PersonInstructingDao_Impl;
import com.syvara.WS.Database.Daos.PlantDefectChecklistCheckDao;
import com.syvara.WS.Database.Daos.PlantDefectChecklistCheckDao_Impl;
import com.syvara.WS.Database.Daos.PlantDefectChecklistDao;
import com.syvara.WS.Database.Daos.PlantDefectChecklistDao_Impl;
import com.syvara.WS.Database.Daos.PlantDefectChecklistDefectDao;
import com.syvara.WS.Database.Daos.PlantDefectChecklistDefectDao_Impl;
import com.syvara.WS.Database.Daos.PlantsDao;
import com.syvara.WS.Database.Daos.PlantsDao_Impl;
import com.syvara.WS.Database.Daos.RoadliningCategoriesDao;
import com.syvara.WS.Database.Daos.RoadliningCategoriesDao_Impl;
import com.syvara.WS.Database.Daos.RoadliningColourDao;
import com.syvara.WS.Database.Daos.RoadliningColourDao_Impl;
import com.syvara.WS.Database.Daos.RoadliningItemDao;
import com.syvara.WS.Database.Daos.RoadliningItemDao_Impl;
import com.syvara.WS.Database.Daos.RoadliningTypeDao;
import com.syvara.WS.Database.Daos.RoadliningTypeDao_Impl;
import com.syvara.WS.Database.Daos.ScheduleOfRatesDao;
import com.syvara.WS.Database.Daos.ScheduleOfRatesDao_Impl;
import com.syvara.WS.Database.Daos.StockLocationsDao;
import com.syvara.WS.Database.Daos.StockLocationsDao_Impl;
import com.syvara.WS.Database.Daos.StockTakeDao;
import com.syvara.WS.Database.Daos.StockTakeDao_Impl;
import com.syvara.WS.Database.Daos.StockTakeDescriptionDao;
import com.syvara.WS.Database.Daos.StockTakeDescriptionDao_Impl;
import com.syvara.WS.Database.Daos.StockTakeLineDao;
import com.syvara.WS.Database.Daos.StockTakeLineDao_Impl;
import com.syvara.WS.Database.Daos.SurfaceConditionDao;
import com.syvara.WS.Database.Daos.SurfaceConditionDao_Impl;
import com.syvara.WS.Database.Daos.SurfaceDessingTypeDao;
import com.syvara.WS.Database.Daos.SurfaceDessingTypeDao_Impl;
import com.syvara.WS.Database.Daos.SurfaceTypesDao;
import com.syvara.WS.Database.Daos.SurfaceTypesDao_Impl;
import com.syvara.WS.Database.Daos.TimesheetDRSOperativeDao;
import com.syvara.WS.Database.Daos.TimesheetDRSOperativeDao_Impl;
import com.syvara.WS.Database.Daos.TimesheetDao;
import com.syvara.WS.Database.Daos.TimesheetDao_Impl;
import com.syvara.WS.Database.Daos.VehicleChecklistCheckDao;
import com.syvara.WS.Database.Daos.VehicleChecklistCheckDao_Impl;
import com.syvara.WS.Database.Daos.VehicleChecklistCheckResultDao;
import com.syvara.WS.Database.Daos.VehicleChecklistCheckResultDao_Impl;
import com.syvara.WS.Database.Daos.VehicleMaterialDao;
import com.syvara.WS.Database.Daos.VehicleMaterialDao_Impl;
import com.syvara.WS.Database.Daos.VehiclesDao;
import com.syvara.WS.Database.Daos.VehiclesDao_Impl;
import com.syvara.WS.Database.Daos.WaitingTimeReasonDao;
import com.syvara.WS.Database.Daos.WaitingTimeReasonDao_Impl;
import com.syvara.WS.Database.Daos.WeatherConditionDao;
import com.syvara.WS.Database.Daos.WeatherConditionDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database manager implementation holding references to its DAOs.
 *
 * Every table in this class is described in three places: the CREATE statements in
 * createAllTables, the DROP list in dropAllTables and the expected TableInfo in onValidateSchema.
 * A column, key or index changed in one place and not the others makes onValidateSchema report a
 * mismatch the next time a migrated database is opened.
 *
 * Database implementation: builds the invalidation tracker for the database
 * tables, clears every table in one transaction, and maps each DAO class to
 * its required type converters.
 *
 * Database implementation that hands out one lazily built DAO per type. Every getter follows the
 * same rule: the first call creates the DAO bound to this database, and every later call returns
 * that same object.
 *
 * Lazily created, thread-safe accessors for the data access objects of the
 * database, each one caching its DAO in a volatile field.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseManager_Impl extends DatabaseManager {
  /**
   * Each field is volatile and starts null until assigned. A reference written by one thread is
   * then seen, fully built, by any thread that reads the field afterwards. Volatile gives
   * visibility only, not mutual exclusion. Code that checks a field for null and then assigns it
   * still needs its own lock if exactly one instance per field is required. The same rule holds
   * for every field below.
   *
   * Every DAO field is volatile because the getters read it without holding the lock. Without
   * volatile, a thread could see a non-null reference to a DAO whose construction other threads
   * had not yet finished. Each field starts null, is set once by its getter, and is never reset
   * here.
   *
   * The fields are volatile so that a thread taking the unlocked fast path sees a fully built DAO.
   * Without it, that thread could see a reference published before the constructor finished. Every
   * getter below relies on this.
   *
   * One volatile field per getter. Adding a DAO means adding both a field and a getter with the
   * same double-checked shape.
   */
  private volatile DataDao _dataDao;

  // Assigned only inside incidentsDao(), which stores an IncidentsDao_Impl built over this
  // instance.
  private volatile IncidentsDao _incidentsDao;

  // Assigned only inside lookupDao(); LookupDao is also a key in getRequiredTypeConverters, so a
  // change of DAO type touches both places.
  private volatile LookupDao _lookupDao;

  // Assigned only inside errorDao(), the getter whose inner steps are annotated below as the model
  // for the rest.
  private volatile ErrorDao _errorDao;

  // Assigned only inside personInstructingDao(); nothing in this class sets it back to null, so
  // the DAO outlives clearAllTables.
  private volatile PersonInstructingDao _personInstructingDao;

  // Assigned only inside jobProgressDao(), with a JobProgressDao_Impl that receives this database.
  private volatile JobProgressDao _jobProgressDao;

  // Assigned only inside timesheetDao(), with a TimesheetDao_Impl that receives this database.
  private volatile TimesheetDao _timesheetDao;

  // Assigned only inside operativesDao(); read without a lock on every call after the first.
  private volatile OperativesDao _operativesDao;

  // Assigned only inside jobDao(), with a JobDao_Impl built over this instance.
  private volatile JobDao _jobDao;

  // Assigned only inside surfaceTypesDao(); the table it sits beside in name is SurfaceTypeModel,
  // singular.
  private volatile SurfaceTypesDao _surfaceTypesDao;

  // Assigned only inside nonProductiveJobsDao(), with a NonProductiveJobsDao_Impl.
  private volatile NonProductiveJobsDao _nonProductiveJobsDao;

  // Assigned only inside jobMobileDao(), with a JobMobileDao_Impl built over this instance.
  private volatile JobMobileDao _jobMobileDao;

  // Assigned only inside plantsDao(); the monitor it is written under is this database object.
  private volatile PlantsDao _plantsDao;

  // Assigned only inside waitingTimeReasonDao(), with a WaitingTimeReasonDao_Impl.
  private volatile WaitingTimeReasonDao _waitingTimeReasonDao;

  // Assigned only inside weatherConditionDao(), with a WeatherConditionDao_Impl.
  private volatile WeatherConditionDao _weatherConditionDao;

  // Assigned only inside timesheetDRSOperativeDao(), with a TimesheetDRSOperativeDao_Impl.
  private volatile TimesheetDRSOperativeDao _timesheetDRSOperativeDao;

  // Assigned only inside materialsDao(), with a MaterialsDao_Impl built over this instance.
  private volatile MaterialsDao _materialsDao;

  // Assigned only inside roadliningTypeDao(), the last getter in the class.
  private volatile RoadliningTypeDao _roadliningTypeDao;

  // Assigned only inside roadLinningColourModelDao(), whose name does not match this field, so a
  // search for the field name alone does not find its accessor.
  private volatile RoadliningColourDao _roadliningColourDao;

  // Assigned only inside labourVariationReasonDao(), with a LabourVariationReasonDao_Impl.
  private volatile LabourVariationReasonDao _labourVariationReasonDao;

  // Assigned only inside incidentReportDao(), with an IncidentReportDao_Impl.
  private volatile IncidentReportDao _incidentReportDao;

  // Assigned only inside roadliningItemDao(), with a RoadliningItemDao_Impl.
  private volatile RoadliningItemDao _roadliningItemDao;

  // Assigned only inside surfaceDessingTypeDao(); field, getter and type all use the spelling
  // Dessing.
  private volatile SurfaceDessingTypeDao _surfaceDessingTypeDao;

  // Assigned only inside drsDao(); each getter for a _dRS field starts with lower-case drs
  // instead.
  private volatile DRSDao _dRSDao;

  // Assigned only inside drsProgressDao(), with a DRSProgressDao_Impl.
  private volatile DRSProgressDao _dRSProgressDao;

  // Assigned only inside drsItemDao(), with a DRSItemDao_Impl.
  private volatile DRSItemDao _dRSItemDao;

  // Assigned only inside drsOperativesDao(), with a DRSOperativesDao_Impl.
  private volatile DRSOperativesDao _dRSOperativesDao;

  // Assigned only inside drsLocationDao(), with a DRSLocationDao_Impl.
  private volatile DRSLocationDao _dRSLocationDao;

  // Assigned only inside surfaceConditionDao(), with a SurfaceConditionDao_Impl.
  private volatile SurfaceConditionDao _surfaceConditionDao;

  // Assigned only inside drsPlantDao(), with a DRSPlantDao_Impl.
  private volatile DRSPlantDao _dRSPlantDao;

  // Assigned only inside drsMaterialDao(), with a DRSMaterialDao_Impl.
  private volatile DRSMaterialDao _dRSMaterialDao;

  // Assigned only inside drsVehicleDao(), with a DRSVehicleDao_Impl.
  private volatile DRSVehicleDao _dRSVehicleDao;

  // Assigned only inside vehiclesDao(), with a VehiclesDao_Impl.
  private volatile VehiclesDao _vehiclesDao;

  // Assigned only inside vehicleChecklistCheckDao(), with a VehicleChecklistCheckDao_Impl.
  private volatile VehicleChecklistCheckDao _vehicleChecklistCheckDao;

  // Assigned only inside vehicleMaterialDao(), with a VehicleMaterialDao_Impl.
  private volatile VehicleMaterialDao _vehicleMaterialDao;

  // Assigned only inside checklistVehicleDao(), with a ChecklistVehicleDao_Impl.
  private volatile ChecklistVehicleDao _checklistVehicleDao;

  // Assigned only inside checklistVehicleReasonFailDao(), with a
  // ChecklistVehicleReasonFailDao_Impl.
  private volatile ChecklistVehicleReasonFailDao _checklistVehicleReasonFailDao;

  // Assigned only inside scheduleOfRatesDao(), with a ScheduleOfRatesDao_Impl.
  private volatile ScheduleOfRatesDao _scheduleOfRatesDao;

  // Assigned only inside plantDefectChecklistDao(); its two siblings below are cached separately.
  private volatile PlantDefectChecklistDao _plantDefectChecklistDao;

  // Assigned only inside plantDefectChecklistCheckDao(), with a PlantDefectChecklistCheckDao_Impl.
  private volatile PlantDefectChecklistCheckDao _plantDefectChecklistCheckDao;

  // Assigned only inside plantDefectChecklistDefectDao(), with a
  // PlantDefectChecklistDefectDao_Impl.
  private volatile PlantDefectChecklistDefectDao _plantDefectChecklistDefectDao;

  // Assigned only inside stockTakeLineDao(); building the stock take DAO does not fill this one.
  private volatile StockTakeLineDao _stockTakeLineDao;

  // Assigned only inside stockTakeDescriptionDao(), with a StockTakeDescriptionDao_Impl.
  private volatile StockTakeDescriptionDao _stockTakeDescriptionDao;

  // Assigned only inside stockTakeDao(), with a StockTakeDao_Impl.
  private volatile StockTakeDao _stockTakeDao;

  // Assigned only inside roadLinningCategoryDao(), whose spelling differs from both this field and
  // its type RoadliningCategoriesDao.
  private volatile RoadliningCategoriesDao _roadliningCategoriesDao;

  // Assigned only inside drspowRiskAssessmentDao(), whose name is all lower case up to Risk.
  private volatile DRSPOWRiskAssessmentDao _dRSPOWRiskAssessmentDao;

  // Assigned only inside drspowRiskAssessmentResultDao(), with a
  // DRSPOWRiskAssessmentResultDao_Impl.
  private volatile DRSPOWRiskAssessmentResultDao _dRSPOWRiskAssessmentResultDao;

  // Assigned only inside checklistPOWRiskAssessmentDao(), with a
  // ChecklistPOWRiskAssessmentDao_Impl.
  private volatile ChecklistPOWRiskAssessmentDao _checklistPOWRiskAssessmentDao;

  // Assigned only inside stockLocationsDao(), with a StockLocationsDao_Impl.
  private volatile StockLocationsDao _stockLocationsDao;

  // Assigned only inside vehicleChecklistCheckResultDao(), with a
  // VehicleChecklistCheckResultDao_Impl.
  private volatile VehicleChecklistCheckResultDao _vehicleChecklistCheckResultDao;

  // Assigned only inside endOfDayDao(), with an EndOfDayDao_Impl.
  private volatile EndOfDayDao _endOfDayDao;

  // Builds the open helper the base class uses for its connections. The delegate below carries all
  // knowledge of the schema. This method only wraps the delegate in a RoomOpenHelper, packs it
  // with the context and file name from the configuration, and lets the configured factory create
  // the helper. Nothing is opened here; the delegate's callbacks run later, when the helper first
  // opens the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(5) declares schema version 5, which RoomOpenHelper compares with the version stored
    // in the file to choose between creating, migrating or just opening. The two strings after the
    // delegate are the identity hash and the legacy hash that RoomOpenHelper checks against
    // room_master_table. The first is the same literal createAllTables writes into that table, so
    // a freshly created database passes the identity check on its first open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs on a new, empty file and again after dropAllTables when RoomOpenHelper falls back to
      // a destructive rebuild. Every statement uses IF NOT EXISTS, so a table already present is
      // kept with whatever layout it has instead of raising an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // JobMobileModel keys come from AUTOINCREMENT: SQLite records the largest key ever handed
        // out in sqlite_sequence and always goes above it, so a deleted row's key is not given to
        // a later row. JobModel below has a plain INTEGER PRIMARY KEY instead. There, a row
        // inserted without a key gets one more than the current largest, so deleting the top row
        // lets its key come back.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JobMobileModel` (`JobMobilePK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `JobFK` INTEGER NOT NULL, `JobDate` INTEGER, `CustomerFK` INTEGER NOT NULL, `CustomerName` TEXT, `OrderNo` TEXT, `Site` TEXT, `JobCode` TEXT, `FixedBonusRate` REAL NOT NULL, `IsComplete` INTEGER NOT NULL, `JobTypeFK` INTEGER NOT NULL, `finishTime` INTEGER, `TodayDay` INTEGER, `isNonProductive` INTEGER NOT NULL, `eodID` INTEGER NOT NULL)");
        // JobModel and JobMobileModel share eleven column names and types, from JobDate to
        // TodayDay, but each has its own expectation in onValidateSchema, so a change to one
        // table's columns does not have to be copied to the other for validation to pass.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JobModel` (`JobPK` INTEGER NOT NULL, `JobTmpPK` INTEGER NOT NULL, `JobDate` INTEGER, `CustomerFK` INTEGER NOT NULL, `CustomerName` TEXT, `OrderNo` TEXT, `Site` TEXT, `JobCode` TEXT, `FixedBonusRate` REAL NOT NULL, `IsComplete` INTEGER NOT NULL, `JobTypeFK` INTEGER NOT NULL, `finishTime` INTEGER, `TodayDay` INTEGER, `LastTimeUsed` INTEGER, PRIMARY KEY(`JobPK`))");
        // The three columns ending in FK are plain NOT NULL integers with no FOREIGN KEY clause,
        // so SQLite checks them against no table even with foreign_keys turned on in onOpen. Among
        // all the CREATE statements here, IncidentReportModel is the only one that declares a
        // foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoadliningItemModel` (`RoadliningItemPK` INTEGER NOT NULL, `RoadliningItemName` TEXT, `BonusRate` REAL NOT NULL, `RoadliningItemCategoryFK` INTEGER NOT NULL, `RoadliningItemColourFK` INTEGER NOT NULL, `RoadliningItemTypeFK` INTEGER NOT NULL, `AreaM2` REAL NOT NULL, PRIMARY KEY(`RoadliningItemPK`))");
        // From RoadLinningCategory through SurfaceConditionModel no table uses AUTOINCREMENT. Most
        // of them are a key plus one nullable TEXT column, and the stored key is the value the
        // inserting code supplies.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoadLinningCategory` (`RoadliningItemCategoryPK` INTEGER NOT NULL, `Category` TEXT, PRIMARY KEY(`RoadliningItemCategoryPK`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoadLinningColourModel` (`RoadliningItemColourPK` INTEGER NOT NULL, `Colour` TEXT, PRIMARY KEY(`RoadliningItemColourPK`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlantDefectChecklistModel` (`PlantDefectChecklistPK` INTEGER NOT NULL, `PlantFK` INTEGER NOT NULL, `Defect` TEXT, `DefectDescription` TEXT, PRIMARY KEY(`PlantDefectChecklistPK`))");
        // The key column is spelled POWRiskAssmentPK, and DRSPOWRiskAssessmentResultModel carries
        // the same spelling in POWRiskAssmentFK. The expected column map in onValidateSchema is
        // keyed by this exact string, so changing the spelling on one side alone makes validation
        // fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `POWRiskAssessmentModel` (`POWRiskAssmentPK` INTEGER NOT NULL, `RiskAssessment` TEXT, PRIMARY KEY(`POWRiskAssmentPK`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleChecklistModel` (`VehicleChecklistPK` INTEGER NOT NULL, `VehicleFK` INTEGER NOT NULL, `CheckName` TEXT, `CheckDescription` TEXT, PRIMARY KEY(`VehicleChecklistPK`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleChecklistReasonFailedModel` (`VehicleChecklistReasonFailedPK` INTEGER NOT NULL, `Reason` TEXT, PRIMARY KEY(`VehicleChecklistReasonFailedPK`))");
        // BonusRate is REAL NOT NULL with no DEFAULT, so every row must carry a number, 0
        // included; a null makes the insert fail with a NOT NULL constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OperativeModel` (`OperativePK` INTEGER NOT NULL, `Forename` TEXT, `Surname` TEXT, `MobileUserFK` INTEGER NOT NULL, `BonusRate` REAL NOT NULL, PRIMARY KEY(`OperativePK`))");
        // IncidentModel is the parent of the foreign key declared on IncidentReportModel. SQLite
        // does not require a parent table to exist when a child is created, so this order is not
        // what makes the link work. Checks run only while the connection has foreign_keys on,
        // which onOpen sets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IncidentModel` (`IncidentPK` INTEGER NOT NULL, `Incendent` TEXT, PRIMARY KEY(`IncidentPK`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LabourVariationReasonModel` (`LabourVariationReasonPK` INTEGER NOT NULL, `Reason` TEXT, PRIMARY KEY(`LabourVariationReasonPK`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlantModel` (`PlantPK` INTEGER NOT NULL, `PlantName` TEXT, `PlantDescription` TEXT, `IsUsageRequired` INTEGER NOT NULL, PRIMARY KEY(`PlantPK`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StockLocationModel` (`StockLocationPK` INTEGER NOT NULL, `StockLocationName` TEXT, PRIMARY KEY(`StockLocationPK`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StockTakeDescriptionModel` (`StockTakeDescriptionPK` INTEGER NOT NULL, `StockTakeDescriptionName` TEXT, PRIMARY KEY(`StockTakeDescriptionPK`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WaitingTimeReasonModel` (`WaitingTimeReasonPK` INTEGER NOT NULL, `WaitingTimeReasonName` TEXT, `IsPhotoRequired` INTEGER NOT NULL, PRIMARY KEY(`WaitingTimeReasonPK`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WeatherConditionModel` (`WeatherConditionPK` INTEGER NOT NULL, `WeatherConditionName` TEXT, PRIMARY KEY(`WeatherConditionPK`))");
        // Besides the key, MaterialModel has five NOT NULL integer columns, none with a DEFAULT,
        // so an insert without a value for any of MaterialTypeFK, MaterialColourFK,
        // MaterialPaintCategoryFK, HasBoilerStock or BatchNoRequired is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MaterialModel` (`MaterialPK` INTEGER NOT NULL, `MaterialName` TEXT, `Unit` TEXT, `MaterialTypeFK` INTEGER NOT NULL, `MaterialColourFK` INTEGER NOT NULL, `MaterialPaintCategoryFK` INTEGER NOT NULL, `HasBoilerStock` INTEGER NOT NULL, `BatchNoRequired` INTEGER NOT NULL, PRIMARY KEY(`MaterialPK`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PersonInstructingModel` (`PersonInstructingPK` INTEGER NOT NULL, `PersonInstructingName` TEXT, PRIMARY KEY(`PersonInstructingPK`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SurfaceTypeModel` (`SurfaceTypePK` INTEGER NOT NULL, `Surface` TEXT, PRIMARY KEY(`SurfaceTypePK`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SurfaceDressingTypeModel` (`SurfaceDressingTypePK` INTEGER NOT NULL, `DressingType` TEXT, PRIMARY KEY(`SurfaceDressingTypePK`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SurfaceConditionModel` (`SurfaceConditionPK` INTEGER NOT NULL, `Condition` TEXT, PRIMARY KEY(`SurfaceConditionPK`))");
        // IncidentFK references IncidentModel.IncidentPK with NO ACTION on update and delete.
        // SQLite therefore refuses to delete or re-key an incident that reports still point at,
        // and does not cascade. The column is nullable, and a null IncidentFK is never checked.
        // Example: with foreign_keys on, inserting a report with IncidentFK 7 fails unless
        // IncidentModel holds key 7, while IncidentFK null inserts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IncidentReportModel` (`IncidentReportPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IncidentReportGUID` TEXT, `TimesheetFK` INTEGER NOT NULL, `IncidentDate` INTEGER, `IncidentFK` INTEGER, `OtherIncident` TEXT, `JobID` INTEGER NOT NULL, FOREIGN KEY(`IncidentFK`) REFERENCES `IncidentModel`(`IncidentPK`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // onValidateSchema expects this index by its exact name, as non-unique and ascending, so
        // it has to stay identical in both places for an existing file to pass validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_IncidentReportModel_IncidentReportPK` ON `IncidentReportModel` (`IncidentReportPK`)");
        // With IncidentFK indexed, SQLite can find referencing reports without scanning the whole
        // table when an IncidentModel row is deleted or its key changes, which the foreign key
        // check has to do. The index name must match the one onValidateSchema lists.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_IncidentReportModel_IncidentFK` ON `IncidentReportModel` (`IncidentFK`)");
        // IsStoppedByPolice, IsCashBasis and IsRestDay are NOT NULL integers followed by the
        // nullable TEXT columns StoppedByPolice, CashBasis and RestDayReason, so each flag must
        // always be set while its text may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TimesheetModel` (`TimesheetPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TimesheetGUID` TEXT, `OperativeFK` INTEGER NOT NULL, `TimesheetDate` INTEGER, `TotalHours` INTEGER NOT NULL, `TotalMinutes` INTEGER NOT NULL, `IsStoppedByPolice` INTEGER NOT NULL, `StoppedByPolice` TEXT, `IsCashBasis` INTEGER NOT NULL, `CashBasis` TEXT, `Notes` TEXT, `IsClaimSubstance` INTEGER NOT NULL, `DataUUID` TEXT, `IsRestDay` INTEGER NOT NULL, `RestDayReason` TEXT)");
        // EODGUID is a nullable TEXT column here and in DRSModel, VehicleChecklistCheckModel and
        // PlantDefectChecklistCheckModel; none of them declares a foreign key on it, so any
        // matching by that value is left to queries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EndOfDayModel` (`EndOfDayPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `EODGUID` TEXT, `EODDate` INTEGER, `OperativeFK` INTEGER NOT NULL, `TimesheetFK` INTEGER NOT NULL, `MaterialMismatch` TEXT, `finished` INTEGER NOT NULL)");
        // DRSModel is the widest table, at 46 columns. StartDateTime is NOT NULL but
        // FinishDateTime may be null. The nullable WeatherConditionFK, SurfaceConditionFK and
        // SurfaceTypeFK each sit beside a matching Other TEXT column. Temperatures, dew point and
        // humidity are TEXT, so SQL comparisons on them compare strings, not numbers; for example,
        // the text '9' sorts after '10'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DRSModel` (`DRSPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DRSGUID` TEXT, `EODGUID` TEXT, `JobFK` INTEGER NOT NULL, `DRSNo` TEXT, `OrderNo` TEXT, `JobCode` TEXT, `OperativeFK` INTEGER NOT NULL, `IsWeekendWork` INTEGER NOT NULL, `IsNightWork` INTEGER NOT NULL, `IsSiteInstruction` INTEGER NOT NULL, `SiteInstructionNo` TEXT, `IsDrying` INTEGER NOT NULL, `PersonInstructing` TEXT, `StartDateTime` INTEGER NOT NULL, `FinishDateTime` INTEGER, `WeatherConditionFK` INTEGER, `SurfaceConditionFK` INTEGER, `SurfaceTypeFK` INTEGER, `WeatherConditionOther` TEXT, `SurfaceConditionOther` TEXT, `SurfaceTypeOther` TEXT, `InspectorName` TEXT, `CustomerName` TEXT, `IsJobComplete` INTEGER NOT NULL, `HoursOnSite` INTEGER NOT NULL, `MinutesOnSite` INTEGER NOT NULL, `Notes` TEXT, `AmbientTemperatureStart` TEXT, `AmbientTemperatureFinish` TEXT, `SurfaceTemperatureStart` TEXT, `SurfaceTemperatureFinish` TEXT, `ResinTemperatureStart` TEXT, `ResinTemperatureFinish` TEXT, `HotAntiskidTemperatureStart` TEXT, `HotAntiskidTemperatureFinish` TEXT, `DewPointTemperature` TEXT, `TrafficManagementSuppliedBy` TEXT, `IsLooseChippingSigns` INTEGER NOT NULL, `RelativeHumidity` TEXT, `AdhesionTest` TEXT, `DataUUID` TEXT, `CheckToSend` INTEGER NOT NULL, `AntiSkid` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `creationDate` INTEGER)");
        // TimesheetFK and DRSOperativeFK are NOT NULL with no declared foreign key, so SQLite
        // leaves these rows in place when the timesheet or operative row they name is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TimesheetDRSOperativeModel` (`TimeSheetDRSOperativePK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TimeSheetDRSOperativeGUID` TEXT, `TimesheetFK` INTEGER NOT NULL, `DRSOperativeFK` INTEGER NOT NULL, `IsClaimSubstance` INTEGER NOT NULL)");
        // Hours and Minutes are NOT NULL while StartTime and FinishTime may be null, so a row can
        // hold a duration without times; LabourVariationReasonFK and VariationReason are both
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DRSOperativeModel` (`DRSOperativePK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DRSOperativeGUID` TEXT, `TSequence` INTEGER NOT NULL, `DRSFK` INTEGER NOT NULL, `OperativeFK` INTEGER NOT NULL, `StartTime` INTEGER, `FinishTime` INTEGER, `Hours` INTEGER NOT NULL, `Minutes` INTEGER NOT NULL, `LabourVariationReasonFK` INTEGER, `VariationReason` TEXT, `Bonus` REAL NOT NULL)");
        // Apart from the key, only DataTypeFK and DRSFK are NOT NULL; every other column of
        // DataModel accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DataModel` (`DataPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DataGUID` TEXT, `UUID` TEXT, `FileType` TEXT, `FilePath` TEXT, `Title` TEXT, `Description` TEXT, `DataTypeFK` INTEGER NOT NULL, `DataString` TEXT, `Name` TEXT, `Surname` TEXT, `DRSFK` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleMaterialModel` (`VehicleMaterialPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `VehicleFK` INTEGER NOT NULL, `MaterialFK` INTEGER NOT NULL, `TruckQuantity` REAL NOT NULL, `StartOfDay` INTEGER NOT NULL, `EODFK` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DRSVehicleModel` (`DRSVehiclePK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DRSVehicleGUID` TEXT, `DRSFK` INTEGER NOT NULL, `VehicleFK` INTEGER NOT NULL, `StartMileage` INTEGER NOT NULL, `FinishMileage` INTEGER NOT NULL, `eodFK` INTEGER NOT NULL)");
        // StockLocationFK and StockTakeDescriptionFK are NOT NULL, while VehicleFK may be null, so
        // a stock take can be stored without any vehicle.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StockTakeModel` (`StockTakePK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `StockTakeGUID` TEXT, `StockTakeDate` INTEGER, `StockLocationFK` INTEGER NOT NULL, `VehicleFK` INTEGER, `StockTakeDescriptionFK` INTEGER NOT NULL, `UserFK` INTEGER NOT NULL, `Reference` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StockTakeLineModel` (`StockTakeLinePK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `StockTakeLineGUID` TEXT, `StockTakeFK` INTEGER NOT NULL, `MaterialFK` INTEGER NOT NULL, `Quantity` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleChecklistCheckResultModel` (`VehicleChecklistCheckResultPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `VehicleChecklistCheckResultGUID` TEXT, `VehicleChecklistCheckFK` INTEGER NOT NULL, `VehicleChecklistFK` INTEGER NOT NULL, `IsPass` INTEGER NOT NULL, `VehicleChecklistReasonFailedFK` INTEGER, `OtherReasonFailed` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleChecklistCheckModel` (`VehicleChecklistCheckPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `VehicleChecklistCheckGUID` TEXT, `DataUUID` TEXT, `EndOfDayFK` INTEGER NOT NULL, `VehicleFK` INTEGER NOT NULL, `OperativeFK` INTEGER NOT NULL, `VehicleChecklistDate` INTEGER, `StartOfDay` INTEGER NOT NULL, `IsChanged` INTEGER NOT NULL, `EODGUID` TEXT, `StartingMileage` INTEGER NOT NULL)");
        // Quantity is INTEGER here, while StockTakeLineModel and DRSRoadliningItemModel store
        // Quantity as REAL. Under SQLite's INTEGER affinity, a written 2.0 is stored as the
        // integer 2, but 2.5 stays a real value. MaterialFK is nullable, alongside the
        // NonStockedMaterial text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DRSMaterialModel` (`DRSMaterialPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DRSMaterialGUID` TEXT, `DRSFK` INTEGER NOT NULL, `MaterialFK` INTEGER, `NonStockedMaterial` TEXT, `Quantity` INTEGER NOT NULL, `BatchNo` TEXT, `StockLocationFK` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DRSPlantModel` (`DRSPlantPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DRSPlantGUID` TEXT, `eodFK` INTEGER NOT NULL, `DRSFK` INTEGER NOT NULL, `PlantFK` INTEGER NOT NULL, `UseageHours` REAL NOT NULL, `VehicleID` INTEGER NOT NULL)");
        // LongitudeCoordinate and LatitudeCoordinate are stored as TEXT; ChippingSize is REAL NOT
        // NULL with no DEFAULT, so each insert must supply it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DRSLocationModel` (`DRSLocationPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DRSLocationGUID` TEXT, `DRSFK` INTEGER NOT NULL, `Location` TEXT, `Junction` TEXT, `RoadNumber` TEXT, `Town` TEXT, `AdditionalInformation` TEXT, `LongitudeCoordinate` TEXT, `LatitudeCoordinate` TEXT, `SurfaceDressingTypeFK` INTEGER, `IsNewSurface` INTEGER NOT NULL, `IsComplete` INTEGER NOT NULL, `ChippingSize` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DRSPOWRiskAssessmentResultModel` (`DRSPOWRiskAssessmentResultPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DRSPOWRiskAssessmentResultGUID` TEXT, `DRSPOWRiskAssessmentFK` INTEGER NOT NULL, `POWRiskAssmentFK` INTEGER NOT NULL, `POWRiskAssessmentStatusFK` INTEGER NOT NULL, `ReasonFailed` TEXT, `DataID` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DRSPOWRiskAssessmentModel` (`DRSPOWRiskAssessmentPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DRSPOWRiskAssessmentGUID` TEXT, `DRSLocationFK` INTEGER NOT NULL, `OperativeFK` INTEGER NOT NULL, `RiskAssessmentDate` INTEGER, `DataUUID` TEXT)");
        // The key of DRSProgressModel is the pair (progress, DRSFK) without AUTOINCREMENT, so
        // uniqueness holds per pair. Example: rows (3, 10) and (3, 11) coexist, while a second (3,
        // 10) is a primary key conflict that a plain INSERT rejects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DRSProgressModel` (`progress` INTEGER NOT NULL, `DRSFK` INTEGER NOT NULL, `Time` INTEGER, PRIMARY KEY(`progress`, `DRSFK`))");
        // Lookup has its own AUTOINCREMENT id, and its PK column is an ordinary NOT NULL integer
        // with no UNIQUE constraint, so duplicate PK values are accepted. Example: (PK 3,
        // lookupType 1) and (PK 3, lookupType 2) both insert, each with a new id. lookupType may
        // be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Lookup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PK` INTEGER NOT NULL, `Name` TEXT, `lookupType` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoadLiningTypeModel` (`RoadLinningTypePK` INTEGER NOT NULL, `Type` TEXT, PRIMARY KEY(`RoadLinningTypePK`))");
        // Same composite key shape as DRSProgressModel, with JobFK in place of DRSFK;
        // onValidateSchema expects progress at key position 1 and JobFK at position 2, matching
        // the order inside PRIMARY KEY.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JobProgressModel` (`progress` INTEGER NOT NULL, `JobFK` INTEGER NOT NULL, `Time` INTEGER, PRIMARY KEY(`progress`, `JobFK`))");
        // JobFK is NOT NULL but not unique, so several NonProductiveJobModel rows may carry the
        // same value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NonProductiveJobModel` (`NonProductiveJobPK` INTEGER NOT NULL, `JobFK` INTEGER NOT NULL, PRIMARY KEY(`NonProductiveJobPK`))");
        // Nothing makes the pair (RoadliningItemFK, JobFK) unique, so the same pair can be
        // inserted twice and gets two different SORPK values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleOfRatesModel` (`SORPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `RoadliningItemFK` INTEGER NOT NULL, `JobFK` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DRSRoadliningItemModel` (`DRSRoadliningItemPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DRSRoadliningItemGUID` TEXT, `DRSLocationFK` INTEGER NOT NULL, `RoadliningItemFK` INTEGER, `RoadliningItemDescription` TEXT, `Quantity` REAL NOT NULL)");
        // Sent is NOT NULL while CreatedDate, Description and Exception may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ErrorModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Description` TEXT, `Exception` TEXT, `CreatedDate` INTEGER, `Sent` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlantDefectChecklistDefectModel` (`PlantDefectChecklistDefectPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PlantDefectChecklistDefectGUID` TEXT, `PlantDefectChecklistCheckFK` INTEGER NOT NULL, `PlantDefectChecklistFK` INTEGER, `PlantDefectOther` TEXT, `Answer` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlantDefectChecklistCheckModel` (`PlantDefectChecklistCheckPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PlantDefectChecklistCheckGUID` TEXT, `EndOfDayFK` INTEGER NOT NULL, `PlantFK` INTEGER NOT NULL, `OperativeFK` INTEGER NOT NULL, `VehicleFK` INTEGER NOT NULL, `StartOfDay` INTEGER NOT NULL, `IsChanged` INTEGER NOT NULL, `EODGUID` TEXT, `PlantDefectChecklistDate` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrafficManagementModel` (`TrafficManagementPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT, `UpdatedDate` INTEGER)");
        // VehiclePK has no AUTOINCREMENT; Mileage and UsedPreviousDay are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleModel` (`VehiclePK` INTEGER NOT NULL, `Mileage` INTEGER NOT NULL, `VehicleName` TEXT, `RegistrationNumber` TEXT, `UsedPreviousDay` INTEGER NOT NULL, PRIMARY KEY(`VehiclePK`))");
        // room_master_table is left out of the drop list, the DELETE list in clearAllTables and
        // the invalidation tracker's table names, so the stored hash survives a destructive
        // rebuild and a clear, and writing it notifies no observers. onValidateSchema does not
        // check it either.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on one fixed id keeps exactly one row however often createAllTables
        // runs. RoomOpenHelper reads this value on open and compares it with the identity hash
        // passed to its constructor.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '833b5098ca064315597b2a1f9d39ce88')");
      }

      // Drops every table createAllTables makes, in the same order, and then tells the registered
      // callbacks about the destructive migration. Indices go with their tables. room_master_table
      // is not dropped, so the hash row is simply overwritten when createAllTables runs
      // afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps each drop from failing when the file lacks that table.
        _db.execSQL("DROP TABLE IF EXISTS `JobMobileModel`");
        _db.execSQL("DROP TABLE IF EXISTS `JobModel`");
        _db.execSQL("DROP TABLE IF EXISTS `RoadliningItemModel`");
        _db.execSQL("DROP TABLE IF EXISTS `RoadLinningCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `RoadLinningColourModel`");
        _db.execSQL("DROP TABLE IF EXISTS `PlantDefectChecklistModel`");
        _db.execSQL("DROP TABLE IF EXISTS `POWRiskAssessmentModel`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleChecklistModel`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleChecklistReasonFailedModel`");
        _db.execSQL("DROP TABLE IF EXISTS `OperativeModel`");
        _db.execSQL("DROP TABLE IF EXISTS `IncidentModel`");
        _db.execSQL("DROP TABLE IF EXISTS `LabourVariationReasonModel`");
        _db.execSQL("DROP TABLE IF EXISTS `PlantModel`");
        _db.execSQL("DROP TABLE IF EXISTS `StockLocationModel`");
        _db.execSQL("DROP TABLE IF EXISTS `StockTakeDescriptionModel`");
        _db.execSQL("DROP TABLE IF EXISTS `WaitingTimeReasonModel`");
        _db.execSQL("DROP TABLE IF EXISTS `WeatherConditionModel`");
        _db.execSQL("DROP TABLE IF EXISTS `MaterialModel`");
        _db.execSQL("DROP TABLE IF EXISTS `PersonInstructingModel`");
        _db.execSQL("DROP TABLE IF EXISTS `SurfaceTypeModel`");
        _db.execSQL("DROP TABLE IF EXISTS `SurfaceDressingTypeModel`");
        _db.execSQL("DROP TABLE IF EXISTS `SurfaceConditionModel`");
        _db.execSQL("DROP TABLE IF EXISTS `IncidentReportModel`");
        _db.execSQL("DROP TABLE IF EXISTS `TimesheetModel`");
        _db.execSQL("DROP TABLE IF EXISTS `EndOfDayModel`");
        _db.execSQL("DROP TABLE IF EXISTS `DRSModel`");
        _db.execSQL("DROP TABLE IF EXISTS `TimesheetDRSOperativeModel`");
        _db.execSQL("DROP TABLE IF EXISTS `DRSOperativeModel`");
        _db.execSQL("DROP TABLE IF EXISTS `DataModel`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleMaterialModel`");
        _db.execSQL("DROP TABLE IF EXISTS `DRSVehicleModel`");
        _db.execSQL("DROP TABLE IF EXISTS `StockTakeModel`");
        _db.execSQL("DROP TABLE IF EXISTS `StockTakeLineModel`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleChecklistCheckResultModel`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleChecklistCheckModel`");
        _db.execSQL("DROP TABLE IF EXISTS `DRSMaterialModel`");
        _db.execSQL("DROP TABLE IF EXISTS `DRSPlantModel`");
        _db.execSQL("DROP TABLE IF EXISTS `DRSLocationModel`");
        _db.execSQL("DROP TABLE IF EXISTS `DRSPOWRiskAssessmentResultModel`");
        _db.execSQL("DROP TABLE IF EXISTS `DRSPOWRiskAssessmentModel`");
        _db.execSQL("DROP TABLE IF EXISTS `DRSProgressModel`");
        _db.execSQL("DROP TABLE IF EXISTS `Lookup`");
        _db.execSQL("DROP TABLE IF EXISTS `RoadLiningTypeModel`");
        _db.execSQL("DROP TABLE IF EXISTS `JobProgressModel`");
        _db.execSQL("DROP TABLE IF EXISTS `NonProductiveJobModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ScheduleOfRatesModel`");
        _db.execSQL("DROP TABLE IF EXISTS `DRSRoadliningItemModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ErrorModel`");
        _db.execSQL("DROP TABLE IF EXISTS `PlantDefectChecklistDefectModel`");
        _db.execSQL("DROP TABLE IF EXISTS `PlantDefectChecklistCheckModel`");
        _db.execSQL("DROP TABLE IF EXISTS `TrafficManagementModel`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleModel`");
        // mCallbacks, the base class list of database callbacks, can be null, so every
        // notification loop checks it first; the same guard appears in onCreate and onOpen.
        if (mCallbacks != null) {
          // The loop reads the size once and walks by index. A callback that appended to the list
          // during the loop would not itself be called in this pass.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Runs after the last DROP, so each callback sees a database with none of these tables
            // left.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables, so callbacks that seed rows here find
      // every table and index already in place.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened, after any create or migrate work. The order
      // matters. The handle is stored first, then foreign keys are enabled, then the invalidation
      // tracker gets the connection, and only then do user callbacks run, so they see both
      // enforcement and tracking in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open handle in the base class field mDatabase, which RoomDatabase reads to
        // know the database is open and to reach it.
        mDatabase = _db;
        // foreign_keys is a per-connection setting that SQLite leaves off by default, so it is
        // repeated on every open. Without it, the IncidentReportModel foreign key would be parsed
        // but never checked.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Hands this connection to the tracker built by createInvalidationTracker, so changes to
        // the tables it lists can be noticed from here on.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's FTS content-sync triggers before migrations run, so migration SQL can
      // rebuild or alter tables without those triggers in the way. None of the tables created here
      // is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because this schema has no FTS tables or views, so there is nothing to recreate
      // once migrations are done.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares, table by table, the layout this class expects with what the file holds, and
      // returns at the first table that differs, so one report names one table. RoomOpenHelper
      // calls this after migrations and turns an invalid result into an exception carrying the
      // message built here. Example: a migration that adds a column to JobModel without a
      // TableInfo.Column for it makes JobModel fail, with both layouts printed.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // JobMobileModel expects 15 columns, with JobMobilePK at key position 1 and position 0 for
        // every other column. JobFK, CustomerFK, FixedBonusRate, IsComplete, JobTypeFK,
        // isNonProductive and eodID are NOT NULL, and the rest may be null. The 15 given to
        // HashMap is only a sizing hint and plays no part in the comparison.
        final HashMap<String, TableInfo.Column> _columnsJobMobileModel = new HashMap<String, TableInfo.Column>(15);
        // The arguments are the column name, declared type, NOT NULL flag, position in the primary
        // key (0 when not part of it), default value and origin. A null default matches the CREATE
        // statements, none of which gives a column a DEFAULT.
        _columnsJobMobileModel.put("JobMobilePK", new TableInfo.Column("JobMobilePK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobMobileModel.put("JobFK", new TableInfo.Column("JobFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobMobileModel.put("JobDate", new TableInfo.Column("JobDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobMobileModel.put("CustomerFK", new TableInfo.Column("CustomerFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobMobileModel.put("CustomerName", new TableInfo.Column("CustomerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobMobileModel.put("OrderNo", new TableInfo.Column("OrderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobMobileModel.put("Site", new TableInfo.Column("Site", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobMobileModel.put("JobCode", new TableInfo.Column("JobCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobMobileModel.put("FixedBonusRate", new TableInfo.Column("FixedBonusRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobMobileModel.put("IsComplete", new TableInfo.Column("IsComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobMobileModel.put("JobTypeFK", new TableInfo.Column("JobTypeFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobMobileModel.put("finishTime", new TableInfo.Column("finishTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobMobileModel.put("TodayDay", new TableInfo.Column("TodayDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobMobileModel.put("isNonProductive", new TableInfo.Column("isNonProductive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobMobileModel.put("eodID", new TableInfo.Column("eodID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TableInfo equality compares these sets too, so a foreign key that a migration added to
        // JobMobileModel would fail validation while this set stays empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobMobileModel = new HashSet<TableInfo.ForeignKey>(0);
        // Likewise for indices: any index found on the live table but not listed here, or the
        // other way round, is a mismatch.
        final HashSet<TableInfo.Index> _indicesJobMobileModel = new HashSet<TableInfo.Index>(0);
        // Bundles the name, columns, foreign keys and indices into one value so a single equals
        // call decides the table.
        final TableInfo _infoJobMobileModel = new TableInfo("JobMobileModel", _columnsJobMobileModel, _foreignKeysJobMobileModel, _indicesJobMobileModel);
        final TableInfo _existingJobMobileModel = TableInfo.read(_db, "JobMobileModel");
        // A table missing from the file reads back with no columns, so it fails this same check
        // instead of throwing.
        if (! _infoJobMobileModel.equals(_existingJobMobileModel)) {
          // The message names the table and its entity class from the Pojos package, then prints
          // the expected and the found layout one after the other, which is what a developer
          // compares to find the stray column, key or index.
          return new RoomOpenHelper.ValidationResult(false, "JobMobileModel(com.syvara.WS.Pojos.JobMobileModel).\n"
                  + " Expected:\n" + _infoJobMobileModel + "\n"
                  + " Found:\n" + _existingJobMobileModel);
        }
        // JobModel expects 14 columns, with JobPK as the only key column. JobTmpPK is NOT NULL but
        // has key position 0, so despite its name it is not part of the key. LastTimeUsed, like
        // JobDate, finishTime and TodayDay, may be null.
        final HashMap<String, TableInfo.Column> _columnsJobModel = new HashMap<String, TableInfo.Column>(14);
        _columnsJobModel.put("JobPK", new TableInfo.Column("JobPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobModel.put("JobTmpPK", new TableInfo.Column("JobTmpPK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobModel.put("JobDate", new TableInfo.Column("JobDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobModel.put("CustomerFK", new TableInfo.Column("CustomerFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobModel.put("CustomerName", new TableInfo.Column("CustomerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobModel.put("OrderNo", new TableInfo.Column("OrderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobModel.put("Site", new TableInfo.Column("Site", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobModel.put("JobCode", new TableInfo.Column("JobCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobModel.put("FixedBonusRate", new TableInfo.Column("FixedBonusRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobModel.put("IsComplete", new TableInfo.Column("IsComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobModel.put("JobTypeFK", new TableInfo.Column("JobTypeFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobModel.put("finishTime", new TableInfo.Column("finishTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobModel.put("TodayDay", new TableInfo.Column("TodayDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobModel.put("LastTimeUsed", new TableInfo.Column("LastTimeUsed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobModel = new TableInfo("JobModel", _columnsJobModel, _foreignKeysJobModel, _indicesJobModel);
        final TableInfo _existingJobModel = TableInfo.read(_db, "JobModel");
        if (! _infoJobModel.equals(_existingJobModel)) {
          return new RoomOpenHelper.ValidationResult(false, "JobModel(com.syvara.WS.Pojos.JobModel).\n"
                  + " Expected:\n" + _infoJobModel + "\n"
                  + " Found:\n" + _existingJobModel);
        }
        // Seven columns, with BonusRate and AreaM2 as REAL NOT NULL. The empty foreign key set
        // matches the CREATE statement, which declares no foreign key for any of the three
        // FK-named columns.
        final HashMap<String, TableInfo.Column> _columnsRoadliningItemModel = new HashMap<String, TableInfo.Column>(7);
        _columnsRoadliningItemModel.put("RoadliningItemPK", new TableInfo.Column("RoadliningItemPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadliningItemModel.put("RoadliningItemName", new TableInfo.Column("RoadliningItemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadliningItemModel.put("BonusRate", new TableInfo.Column("BonusRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadliningItemModel.put("RoadliningItemCategoryFK", new TableInfo.Column("RoadliningItemCategoryFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadliningItemModel.put("RoadliningItemColourFK", new TableInfo.Column("RoadliningItemColourFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadliningItemModel.put("RoadliningItemTypeFK", new TableInfo.Column("RoadliningItemTypeFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadliningItemModel.put("AreaM2", new TableInfo.Column("AreaM2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoadliningItemModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoadliningItemModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoadliningItemModel = new TableInfo("RoadliningItemModel", _columnsRoadliningItemModel, _foreignKeysRoadliningItemModel, _indicesRoadliningItemModel);
        final TableInfo _existingRoadliningItemModel = TableInfo.read(_db, "RoadliningItemModel");
        if (! _infoRoadliningItemModel.equals(_existingRoadliningItemModel)) {
          return new RoomOpenHelper.ValidationResult(false, "RoadliningItemModel(com.syvara.WS.Pojos.RoadliningItemModel).\n"
                  + " Expected:\n" + _infoRoadliningItemModel + "\n"
                  + " Found:\n" + _existingRoadliningItemModel);
        }
        // The table is named RoadLinningCategory while its key is RoadliningItemCategoryPK; both
        // strings must match the CREATE statement letter for letter, since TableInfo.read looks
        // the table up by this name. Category may be null.
        final HashMap<String, TableInfo.Column> _columnsRoadLinningCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsRoadLinningCategory.put("RoadliningItemCategoryPK", new TableInfo.Column("RoadliningItemCategoryPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadLinningCategory.put("Category", new TableInfo.Column("Category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoadLinningCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoadLinningCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoadLinningCategory = new TableInfo("RoadLinningCategory", _columnsRoadLinningCategory, _foreignKeysRoadLinningCategory, _indicesRoadLinningCategory);
        final TableInfo _existingRoadLinningCategory = TableInfo.read(_db, "RoadLinningCategory");
        if (! _infoRoadLinningCategory.equals(_existingRoadLinningCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "RoadLinningCategory(com.syvara.WS.Pojos.RoadLinningCategory).\n"
                  + " Expected:\n" + _infoRoadLinningCategory + "\n"
                  + " Found:\n" + _existingRoadLinningCategory);
        }
        // Two columns, RoadliningItemColourPK and a nullable Colour. If a migration declared
        // Colour NOT NULL, the flag read back would be true against false here, and validation
        // would stop at this table.
        final HashMap<String, TableInfo.Column> _columnsRoadLinningColourModel = new HashMap<String, TableInfo.Column>(2);
        _columnsRoadLinningColourModel.put("RoadliningItemColourPK", new TableInfo.Column("RoadliningItemColourPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadLinningColourModel.put("Colour", new TableInfo.Column("Colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoadLinningColourModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoadLinningColourModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoadLinningColourModel = new TableInfo("RoadLinningColourModel", _columnsRoadLinningColourModel, _foreignKeysRoadLinningColourModel, _indicesRoadLinningColourModel);
        final TableInfo _existingRoadLinningColourModel = TableInfo.read(_db, "RoadLinningColourModel");
        if (! _infoRoadLinningColourModel.equals(_existingRoadLinningColourModel)) {
          return new RoomOpenHelper.ValidationResult(false, "RoadLinningColourModel(com.syvara.WS.Pojos.RoadLinningColourModel).\n"
                  + " Expected:\n" + _infoRoadLinningColourModel + "\n"
                  + " Found:\n" + _existingRoadLinningColourModel);
        }
        // Four columns; PlantFK is NOT NULL, while Defect and DefectDescription may be null.
        // PlantFK has key position 0, so two checklist rows may name the same plant.
        final HashMap<String, TableInfo.Column> _columnsPlantDefectChecklistModel = new HashMap<String, TableInfo.Column>(4);
        _columnsPlantDefectChecklistModel.put("PlantDefectChecklistPK", new TableInfo.Column("PlantDefectChecklistPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantDefectChecklistModel.put("PlantFK", new TableInfo.Column("PlantFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantDefectChecklistModel.put("Defect", new TableInfo.Column("Defect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantDefectChecklistModel.put("DefectDescription", new TableInfo.Column("DefectDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlantDefectChecklistModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlantDefectChecklistModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlantDefectChecklistModel = new TableInfo("PlantDefectChecklistModel", _columnsPlantDefectChecklistModel, _foreignKeysPlantDefectChecklistModel, _indicesPlantDefectChecklistModel);
        final TableInfo _existingPlantDefectChecklistModel = TableInfo.read(_db, "PlantDefectChecklistModel");
        if (! _infoPlantDefectChecklistModel.equals(_existingPlantDefectChecklistModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PlantDefectChecklistModel(com.syvara.WS.Pojos.PlantDefectChecklistModel).\n"
                  + " Expected:\n" + _infoPlantDefectChecklistModel + "\n"
                  + " Found:\n" + _existingPlantDefectChecklistModel);
        }
        // Two columns, with the key spelled POWRiskAssmentPK exactly as in the CREATE statement.
        // Renaming it only in the file leaves this map keyed by the old name, and the comparison
        // fails.
        final HashMap<String, TableInfo.Column> _columnsPOWRiskAssessmentModel = new HashMap<String, TableInfo.Column>(2);
        _columnsPOWRiskAssessmentModel.put("POWRiskAssmentPK", new TableInfo.Column("POWRiskAssmentPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPOWRiskAssessmentModel.put("RiskAssessment", new TableInfo.Column("RiskAssessment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPOWRiskAssessmentModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPOWRiskAssessmentModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPOWRiskAssessmentModel = new TableInfo("POWRiskAssessmentModel", _columnsPOWRiskAssessmentModel, _foreignKeysPOWRiskAssessmentModel, _indicesPOWRiskAssessmentModel);
        final TableInfo _existingPOWRiskAssessmentModel = TableInfo.read(_db, "POWRiskAssessmentModel");
        if (! _infoPOWRiskAssessmentModel.equals(_existingPOWRiskAssessmentModel)) {
          return new RoomOpenHelper.ValidationResult(false, "POWRiskAssessmentModel(com.syvara.WS.Pojos.POWRiskAssessmentModel).\n"
                  + " Expected:\n" + _infoPOWRiskAssessmentModel + "\n"
                  + " Found:\n" + _existingPOWRiskAssessmentModel);
        }
        // Same shape as PlantDefectChecklistModel, with VehicleFK NOT NULL and CheckName and
        // CheckDescription nullable; a vehicle may have many checklist rows, since VehicleFK is
        // not part of the key.
        final HashMap<String, TableInfo.Column> _columnsVehicleChecklistModel = new HashMap<String, TableInfo.Column>(4);
        _columnsVehicleChecklistModel.put("VehicleChecklistPK", new TableInfo.Column("VehicleChecklistPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistModel.put("VehicleFK", new TableInfo.Column("VehicleFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistModel.put("CheckName", new TableInfo.Column("CheckName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistModel.put("CheckDescription", new TableInfo.Column("CheckDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleChecklistModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleChecklistModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleChecklistModel = new TableInfo("VehicleChecklistModel", _columnsVehicleChecklistModel, _foreignKeysVehicleChecklistModel, _indicesVehicleChecklistModel);
        final TableInfo _existingVehicleChecklistModel = TableInfo.read(_db, "VehicleChecklistModel");
        if (! _infoVehicleChecklistModel.equals(_existingVehicleChecklistModel)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleChecklistModel(com.syvara.WS.Pojos.VehicleChecklistModel).\n"
                  + " Expected:\n" + _infoVehicleChecklistModel + "\n"
                  + " Found:\n" + _existingVehicleChecklistModel);
        }
        // Two columns, a key and a nullable Reason. A Reason column declared as INTEGER in the
        // file would differ in type from the TEXT expected here.
        final HashMap<String, TableInfo.Column> _columnsVehicleChecklistReasonFailedModel = new HashMap<String, TableInfo.Column>(2);
        _columnsVehicleChecklistReasonFailedModel.put("VehicleChecklistReasonFailedPK", new TableInfo.Column("VehicleChecklistReasonFailedPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistReasonFailedModel.put("Reason", new TableInfo.Column("Reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleChecklistReasonFailedModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleChecklistReasonFailedModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleChecklistReasonFailedModel = new TableInfo("VehicleChecklistReasonFailedModel", _columnsVehicleChecklistReasonFailedModel, _foreignKeysVehicleChecklistReasonFailedModel, _indicesVehicleChecklistReasonFailedModel);
        final TableInfo _existingVehicleChecklistReasonFailedModel = TableInfo.read(_db, "VehicleChecklistReasonFailedModel");
        if (! _infoVehicleChecklistReasonFailedModel.equals(_existingVehicleChecklistReasonFailedModel)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleChecklistReasonFailedModel(com.syvara.WS.Pojos.VehicleChecklistReasonFailedModel).\n"
                  + " Expected:\n" + _infoVehicleChecklistReasonFailedModel + "\n"
                  + " Found:\n" + _existingVehicleChecklistReasonFailedModel);
        }
        // Five columns; MobileUserFK and BonusRate are NOT NULL, while Forename and Surname may be
        // null. A file holding a sixth column on this table fails, because the column maps differ
        // in size.
        final HashMap<String, TableInfo.Column> _columnsOperativeModel = new HashMap<String, TableInfo.Column>(5);
        _columnsOperativeModel.put("OperativePK", new TableInfo.Column("OperativePK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperativeModel.put("Forename", new TableInfo.Column("Forename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperativeModel.put("Surname", new TableInfo.Column("Surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperativeModel.put("MobileUserFK", new TableInfo.Column("MobileUserFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperativeModel.put("BonusRate", new TableInfo.Column("BonusRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperativeModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOperativeModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperativeModel = new TableInfo("OperativeModel", _columnsOperativeModel, _foreignKeysOperativeModel, _indicesOperativeModel);
        final TableInfo _existingOperativeModel = TableInfo.read(_db, "OperativeModel");
        if (! _infoOperativeModel.equals(_existingOperativeModel)) {
          return new RoomOpenHelper.ValidationResult(false, "OperativeModel(com.syvara.WS.Pojos.OperativeModel).\n"
                  + " Expected:\n" + _infoOperativeModel + "\n"
                  + " Found:\n" + _existingOperativeModel);
        }
        // Two columns, the text one spelled Incendent. IncidentModel carries no foreign key or
        // index of its own; the link to it is declared on IncidentReportModel and compared there.
        final HashMap<String, TableInfo.Column> _columnsIncidentModel = new HashMap<String, TableInfo.Column>(2);
        _columnsIncidentModel.put("IncidentPK", new TableInfo.Column("IncidentPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncidentModel.put("Incendent", new TableInfo.Column("Incendent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIncidentModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIncidentModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIncidentModel = new TableInfo("IncidentModel", _columnsIncidentModel, _foreignKeysIncidentModel, _indicesIncidentModel);
        final TableInfo _existingIncidentModel = TableInfo.read(_db, "IncidentModel");
        if (! _infoIncidentModel.equals(_existingIncidentModel)) {
          return new RoomOpenHelper.ValidationResult(false, "IncidentModel(com.syvara.WS.Pojos.IncidentModel).\n"
                  + " Expected:\n" + _infoIncidentModel + "\n"
                  + " Found:\n" + _existingIncidentModel);
        }
        // Two columns, LabourVariationReasonPK and a nullable Reason; no table here declares a
        // foreign key into this one.
        final HashMap<String, TableInfo.Column> _columnsLabourVariationReasonModel = new HashMap<String, TableInfo.Column>(2);
        _columnsLabourVariationReasonModel.put("LabourVariationReasonPK", new TableInfo.Column("LabourVariationReasonPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabourVariationReasonModel.put("Reason", new TableInfo.Column("Reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabourVariationReasonModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLabourVariationReasonModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabourVariationReasonModel = new TableInfo("LabourVariationReasonModel", _columnsLabourVariationReasonModel, _foreignKeysLabourVariationReasonModel, _indicesLabourVariationReasonModel);
        final TableInfo _existingLabourVariationReasonModel = TableInfo.read(_db, "LabourVariationReasonModel");
        if (! _infoLabourVariationReasonModel.equals(_existingLabourVariationReasonModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LabourVariationReasonModel(com.syvara.WS.Pojos.LabourVariationReasonModel).\n"
                  + " Expected:\n" + _infoLabourVariationReasonModel + "\n"
                  + " Found:\n" + _existingLabourVariationReasonModel);
        }
        // Four columns; IsUsageRequired is NOT NULL and PlantName and PlantDescription may be
        // null.
        final HashMap<String, TableInfo.Column> _columnsPlantModel = new HashMap<String, TableInfo.Column>(4);
        _columnsPlantModel.put("PlantPK", new TableInfo.Column("PlantPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantModel.put("PlantName", new TableInfo.Column("PlantName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantModel.put("PlantDescription", new TableInfo.Column("PlantDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantModel.put("IsUsageRequired", new TableInfo.Column("IsUsageRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlantModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlantModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlantModel = new TableInfo("PlantModel", _columnsPlantModel, _foreignKeysPlantModel, _indicesPlantModel);
        final TableInfo _existingPlantModel = TableInfo.read(_db, "PlantModel");
        if (! _infoPlantModel.equals(_existingPlantModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PlantModel(com.syvara.WS.Pojos.PlantModel).\n"
                  + " Expected:\n" + _infoPlantModel + "\n"
                  + " Found:\n" + _existingPlantModel);
        }
        // Two columns. If a migration had created StockLocationName as NOT NULL, the flag read
        // back would be true against false here and the result would name StockLocationModel.
        final HashMap<String, TableInfo.Column> _columnsStockLocationModel = new HashMap<String, TableInfo.Column>(2);
        _columnsStockLocationModel.put("StockLocationPK", new TableInfo.Column("StockLocationPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockLocationModel.put("StockLocationName", new TableInfo.Column("StockLocationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStockLocationModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStockLocationModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStockLocationModel = new TableInfo("StockLocationModel", _columnsStockLocationModel, _foreignKeysStockLocationModel, _indicesStockLocationModel);
        final TableInfo _existingStockLocationModel = TableInfo.read(_db, "StockLocationModel");
        if (! _infoStockLocationModel.equals(_existingStockLocationModel)) {
          return new RoomOpenHelper.ValidationResult(false, "StockLocationModel(com.syvara.WS.Pojos.StockLocationModel).\n"
                  + " Expected:\n" + _infoStockLocationModel + "\n"
                  + " Found:\n" + _existingStockLocationModel);
        }
        // Two columns. A migration that left an extra column on this table would still fail here,
        // because equality needs the exact set of columns, not just the expected ones.
        final HashMap<String, TableInfo.Column> _columnsStockTakeDescriptionModel = new HashMap<String, TableInfo.Column>(2);
        _columnsStockTakeDescriptionModel.put("StockTakeDescriptionPK", new TableInfo.Column("StockTakeDescriptionPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockTakeDescriptionModel.put("StockTakeDescriptionName", new TableInfo.Column("StockTakeDescriptionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStockTakeDescriptionModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStockTakeDescriptionModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStockTakeDescriptionModel = new TableInfo("StockTakeDescriptionModel", _columnsStockTakeDescriptionModel, _foreignKeysStockTakeDescriptionModel, _indicesStockTakeDescriptionModel);
        final TableInfo _existingStockTakeDescriptionModel = TableInfo.read(_db, "StockTakeDescriptionModel");
        if (! _infoStockTakeDescriptionModel.equals(_existingStockTakeDescriptionModel)) {
          return new RoomOpenHelper.ValidationResult(false, "StockTakeDescriptionModel(com.syvara.WS.Pojos.StockTakeDescriptionModel).\n"
                  + " Expected:\n" + _infoStockTakeDescriptionModel + "\n"
                  + " Found:\n" + _existingStockTakeDescriptionModel);
        }
        // Three columns; IsPhotoRequired is NOT NULL and WaitingTimeReasonName may be null.
        final HashMap<String, TableInfo.Column> _columnsWaitingTimeReasonModel = new HashMap<String, TableInfo.Column>(3);
        _columnsWaitingTimeReasonModel.put("WaitingTimeReasonPK", new TableInfo.Column("WaitingTimeReasonPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitingTimeReasonModel.put("WaitingTimeReasonName", new TableInfo.Column("WaitingTimeReasonName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitingTimeReasonModel.put("IsPhotoRequired", new TableInfo.Column("IsPhotoRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaitingTimeReasonModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWaitingTimeReasonModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWaitingTimeReasonModel = new TableInfo("WaitingTimeReasonModel", _columnsWaitingTimeReasonModel, _foreignKeysWaitingTimeReasonModel, _indicesWaitingTimeReasonModel);
        final TableInfo _existingWaitingTimeReasonModel = TableInfo.read(_db, "WaitingTimeReasonModel");
        if (! _infoWaitingTimeReasonModel.equals(_existingWaitingTimeReasonModel)) {
          return new RoomOpenHelper.ValidationResult(false, "WaitingTimeReasonModel(com.syvara.WS.Pojos.WaitingTimeReasonModel).\n"
                  + " Expected:\n" + _infoWaitingTimeReasonModel + "\n"
                  + " Found:\n" + _existingWaitingTimeReasonModel);
        }
        // Two columns. A WeatherConditionName declared with another type in the file would differ
        // from TEXT and stop validation at this table.
        final HashMap<String, TableInfo.Column> _columnsWeatherConditionModel = new HashMap<String, TableInfo.Column>(2);
        _columnsWeatherConditionModel.put("WeatherConditionPK", new TableInfo.Column("WeatherConditionPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherConditionModel.put("WeatherConditionName", new TableInfo.Column("WeatherConditionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeatherConditionModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeatherConditionModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeatherConditionModel = new TableInfo("WeatherConditionModel", _columnsWeatherConditionModel, _foreignKeysWeatherConditionModel, _indicesWeatherConditionModel);
        final TableInfo _existingWeatherConditionModel = TableInfo.read(_db, "WeatherConditionModel");
        if (! _infoWeatherConditionModel.equals(_existingWeatherConditionModel)) {
          return new RoomOpenHelper.ValidationResult(false, "WeatherConditionModel(com.syvara.WS.Pojos.WeatherConditionModel).\n"
                  + " Expected:\n" + _infoWeatherConditionModel + "\n"
                  + " Found:\n" + _existingWeatherConditionModel);
        }
        // Eight columns; all five integer columns after Unit are NOT NULL, while MaterialName and
        // Unit may be null.
        final HashMap<String, TableInfo.Column> _columnsMaterialModel = new HashMap<String, TableInfo.Column>(8);
        _columnsMaterialModel.put("MaterialPK", new TableInfo.Column("MaterialPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaterialModel.put("MaterialName", new TableInfo.Column("MaterialName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaterialModel.put("Unit", new TableInfo.Column("Unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaterialModel.put("MaterialTypeFK", new TableInfo.Column("MaterialTypeFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaterialModel.put("MaterialColourFK", new TableInfo.Column("MaterialColourFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaterialModel.put("MaterialPaintCategoryFK", new TableInfo.Column("MaterialPaintCategoryFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaterialModel.put("HasBoilerStock", new TableInfo.Column("HasBoilerStock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaterialModel.put("BatchNoRequired", new TableInfo.Column("BatchNoRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaterialModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaterialModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaterialModel = new TableInfo("MaterialModel", _columnsMaterialModel, _foreignKeysMaterialModel, _indicesMaterialModel);
        final TableInfo _existingMaterialModel = TableInfo.read(_db, "MaterialModel");
        if (! _infoMaterialModel.equals(_existingMaterialModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MaterialModel(com.syvara.WS.Pojos.MaterialModel).\n"
                  + " Expected:\n" + _infoMaterialModel + "\n"
                  + " Found:\n" + _existingMaterialModel);
        }
        // Two columns. DRSModel stores PersonInstructing as TEXT rather than as a key into this
        // table, and nothing in the schema ties the two together.
        final HashMap<String, TableInfo.Column> _columnsPersonInstructingModel = new HashMap<String, TableInfo.Column>(2);
        _columnsPersonInstructingModel.put("PersonInstructingPK", new TableInfo.Column("PersonInstructingPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonInstructingModel.put("PersonInstructingName", new TableInfo.Column("PersonInstructingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonInstructingModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonInstructingModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonInstructingModel = new TableInfo("PersonInstructingModel", _columnsPersonInstructingModel, _foreignKeysPersonInstructingModel, _indicesPersonInstructingModel);
        final TableInfo _existingPersonInstructingModel = TableInfo.read(_db, "PersonInstructingModel");
        if (! _infoPersonInstructingModel.equals(_existingPersonInstructingModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PersonInstructingModel(com.syvara.WS.Pojos.PersonInstructingModel).\n"
                  + " Expected:\n" + _infoPersonInstructingModel + "\n"
                  + " Found:\n" + _existingPersonInstructingModel);
        }
        // Two columns, SurfaceTypePK and a nullable Surface. If a migration forgot to create this
        // table, the read here comes back empty and validation fails on this table.
        final HashMap<String, TableInfo.Column> _columnsSurfaceTypeModel = new HashMap<String, TableInfo.Column>(2);
        _columnsSurfaceTypeModel.put("SurfaceTypePK", new TableInfo.Column("SurfaceTypePK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceTypeModel.put("Surface", new TableInfo.Column("Surface", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurfaceTypeModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurfaceTypeModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurfaceTypeModel = new TableInfo("SurfaceTypeModel", _columnsSurfaceTypeModel, _foreignKeysSurfaceTypeModel, _indicesSurfaceTypeModel);
        final TableInfo _existingSurfaceTypeModel = TableInfo.read(_db, "SurfaceTypeModel");
        if (! _infoSurfaceTypeModel.equals(_existingSurfaceTypeModel)) {
          return new RoomOpenHelper.ValidationResult(false, "SurfaceTypeModel(com.syvara.WS.Pojos.SurfaceTypeModel).\n"
                  + " Expected:\n" + _infoSurfaceTypeModel + "\n"
                  + " Found:\n" + _existingSurfaceTypeModel);
        }
        // The table name is spelled SurfaceDressingTypeModel, and that is the name TableInfo.read
        // looks up, even though the matching DAO types use the spelling Dessing.
        final HashMap<String, TableInfo.Column> _columnsSurfaceDressingTypeModel = new HashMap<String, TableInfo.Column>(2);
        _columnsSurfaceDressingTypeModel.put("SurfaceDressingTypePK", new TableInfo.Column("SurfaceDressingTypePK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceDressingTypeModel.put("DressingType", new TableInfo.Column("DressingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurfaceDressingTypeModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurfaceDressingTypeModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurfaceDressingTypeModel = new TableInfo("SurfaceDressingTypeModel", _columnsSurfaceDressingTypeModel, _foreignKeysSurfaceDressingTypeModel, _indicesSurfaceDressingTypeModel);
        final TableInfo _existingSurfaceDressingTypeModel = TableInfo.read(_db, "SurfaceDressingTypeModel");
        if (! _infoSurfaceDressingTypeModel.equals(_existingSurfaceDressingTypeModel)) {
          return new RoomOpenHelper.ValidationResult(false, "SurfaceDressingTypeModel(com.syvara.WS.Pojos.SurfaceDressingTypeModel).\n"
                  + " Expected:\n" + _infoSurfaceDressingTypeModel + "\n"
                  + " Found:\n" + _existingSurfaceDressingTypeModel);
        }
        // Two columns, SurfaceConditionPK and a nullable Condition; DRSModel.SurfaceConditionFK
        // may hold its keys, but no foreign key is declared for it.
        final HashMap<String, TableInfo.Column> _columnsSurfaceConditionModel = new HashMap<String, TableInfo.Column>(2);
        _columnsSurfaceConditionModel.put("SurfaceConditionPK", new TableInfo.Column("SurfaceConditionPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceConditionModel.put("Condition", new TableInfo.Column("Condition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurfaceConditionModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurfaceConditionModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurfaceConditionModel = new TableInfo("SurfaceConditionModel", _columnsSurfaceConditionModel, _foreignKeysSurfaceConditionModel, _indicesSurfaceConditionModel);
        final TableInfo _existingSurfaceConditionModel = TableInfo.read(_db, "SurfaceConditionModel");
        if (! _infoSurfaceConditionModel.equals(_existingSurfaceConditionModel)) {
          return new RoomOpenHelper.ValidationResult(false, "SurfaceConditionModel(com.syvara.WS.Pojos.SurfaceConditionModel).\n"
                  + " Expected:\n" + _infoSurfaceConditionModel + "\n"
                  + " Found:\n" + _existingSurfaceConditionModel);
        }
        // Seven columns. TimesheetFK and JobID are NOT NULL, while IncidentFK is nullable so that
        // a report need not point at an incident. This is the only table whose foreign key and
        // index sets are not empty.
        final HashMap<String, TableInfo.Column> _columnsIncidentReportModel = new HashMap<String, TableInfo.Column>(7);
        _columnsIncidentReportModel.put("IncidentReportPK", new TableInfo.Column("IncidentReportPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncidentReportModel.put("IncidentReportGUID", new TableInfo.Column("IncidentReportGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncidentReportModel.put("TimesheetFK", new TableInfo.Column("TimesheetFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncidentReportModel.put("IncidentDate", new TableInfo.Column("IncidentDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncidentReportModel.put("IncidentFK", new TableInfo.Column("IncidentFK", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncidentReportModel.put("OtherIncident", new TableInfo.Column("OtherIncident", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncidentReportModel.put("JobID", new TableInfo.Column("JobID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One foreign key is expected, so the set is sized for one.
        final HashSet<TableInfo.ForeignKey> _foreignKeysIncidentReportModel = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // child columns and the parent columns. Changing either action in the CREATE statement,
        // for example to ON DELETE CASCADE, without changing it here makes validation fail.
        _foreignKeysIncidentReportModel.add(new TableInfo.ForeignKey("IncidentModel", "NO ACTION", "NO ACTION", Arrays.asList("IncidentFK"), Arrays.asList("IncidentPK")));
        // Two indices are expected on this table.
        final HashSet<TableInfo.Index> _indicesIncidentReportModel = new HashSet<TableInfo.Index>(2);
        // The arguments are the index name, the unique flag, the indexed columns and their sort
        // orders; this one must be non-unique and ascending on IncidentReportPK.
        _indicesIncidentReportModel.add(new TableInfo.Index("index_IncidentReportModel_IncidentReportPK", false, Arrays.asList("IncidentReportPK"), Arrays.asList("ASC")));
        // Non-unique ascending index on IncidentFK, under the same name createAllTables gives it.
        _indicesIncidentReportModel.add(new TableInfo.Index("index_IncidentReportModel_IncidentFK", false, Arrays.asList("IncidentFK"), Arrays.asList("ASC")));
        final TableInfo _infoIncidentReportModel = new TableInfo("IncidentReportModel", _columnsIncidentReportModel, _foreignKeysIncidentReportModel, _indicesIncidentReportModel);
        final TableInfo _existingIncidentReportModel = TableInfo.read(_db, "IncidentReportModel");
        if (! _infoIncidentReportModel.equals(_existingIncidentReportModel)) {
          return new RoomOpenHelper.ValidationResult(false, "IncidentReportModel(com.syvara.WS.Pojos.IncidentReportModel).\n"
                  + " Expected:\n" + _infoIncidentReportModel + "\n"
                  + " Found:\n" + _existingIncidentReportModel);
        }
        // Fifteen columns. OperativeFK, TotalHours, TotalMinutes and the four Is flags are NOT
        // NULL, while TimesheetDate, the GUID, the text details and DataUUID may be null.
        final HashMap<String, TableInfo.Column> _columnsTimesheetModel = new HashMap<String, TableInfo.Column>(15);
        _columnsTimesheetModel.put("TimesheetPK", new TableInfo.Column("TimesheetPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheetModel.put("TimesheetGUID", new TableInfo.Column("TimesheetGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheetModel.put("OperativeFK", new TableInfo.Column("OperativeFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheetModel.put("TimesheetDate", new TableInfo.Column("TimesheetDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheetModel.put("TotalHours", new TableInfo.Column("TotalHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheetModel.put("TotalMinutes", new TableInfo.Column("TotalMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheetModel.put("IsStoppedByPolice", new TableInfo.Column("IsStoppedByPolice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheetModel.put("StoppedByPolice", new TableInfo.Column("StoppedByPolice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheetModel.put("IsCashBasis", new TableInfo.Column("IsCashBasis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheetModel.put("CashBasis", new TableInfo.Column("CashBasis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheetModel.put("Notes", new TableInfo.Column("Notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheetModel.put("IsClaimSubstance", new TableInfo.Column("IsClaimSubstance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheetModel.put("DataUUID", new TableInfo.Column("DataUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheetModel.put("IsRestDay", new TableInfo.Column("IsRestDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheetModel.put("RestDayReason", new TableInfo.Column("RestDayReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimesheetModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimesheetModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimesheetModel = new TableInfo("TimesheetModel", _columnsTimesheetModel, _foreignKeysTimesheetModel, _indicesTimesheetModel);
        final TableInfo _existingTimesheetModel = TableInfo.read(_db, "TimesheetModel");
        if (! _infoTimesheetModel.equals(_existingTimesheetModel)) {
          return new RoomOpenHelper.ValidationResult(false, "TimesheetModel(com.syvara.WS.Pojos.TimesheetModel).\n"
                  + " Expected:\n" + _infoTimesheetModel + "\n"
                  + " Found:\n" + _existingTimesheetModel);
        }
        // Seven columns; OperativeFK, TimesheetFK and finished are NOT NULL, and finished is
        // spelled in lower case, which the map key must repeat.
        final HashMap<String, TableInfo.Column> _columnsEndOfDayModel = new HashMap<String, TableInfo.Column>(7);
        _columnsEndOfDayModel.put("EndOfDayPK", new TableInfo.Column("EndOfDayPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndOfDayModel.put("EODGUID", new TableInfo.Column("EODGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndOfDayModel.put("EODDate", new TableInfo.Column("EODDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndOfDayModel.put("OperativeFK", new TableInfo.Column("OperativeFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndOfDayModel.put("TimesheetFK", new TableInfo.Column("TimesheetFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndOfDayModel.put("MaterialMismatch", new TableInfo.Column("MaterialMismatch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndOfDayModel.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEndOfDayModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEndOfDayModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEndOfDayModel = new TableInfo("EndOfDayModel", _columnsEndOfDayModel, _foreignKeysEndOfDayModel, _indicesEndOfDayModel);
        final TableInfo _existingEndOfDayModel = TableInfo.read(_db, "EndOfDayModel");
        if (! _infoEndOfDayModel.equals(_existingEndOfDayModel)) {
          return new RoomOpenHelper.ValidationResult(false, "EndOfDayModel(com.syvara.WS.Pojos.EndOfDayModel).\n"
                  + " Expected:\n" + _infoEndOfDayModel + "\n"
                  + " Found:\n" + _existingEndOfDayModel);
        }
        // Forty-six columns, the most in the schema, so this map is the easiest place to miss one;
        // a column added by a migration but absent here makes DRSModel fail. StartDateTime is NOT
        // NULL while FinishDateTime may be null.
        final HashMap<String, TableInfo.Column> _columnsDRSModel = new HashMap<String, TableInfo.Column>(46);
        _columnsDRSModel.put("DRSPK", new TableInfo.Column("DRSPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("DRSGUID", new TableInfo.Column("DRSGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("EODGUID", new TableInfo.Column("EODGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("JobFK", new TableInfo.Column("JobFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("DRSNo", new TableInfo.Column("DRSNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("OrderNo", new TableInfo.Column("OrderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("JobCode", new TableInfo.Column("JobCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("OperativeFK", new TableInfo.Column("OperativeFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("IsWeekendWork", new TableInfo.Column("IsWeekendWork", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("IsNightWork", new TableInfo.Column("IsNightWork", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("IsSiteInstruction", new TableInfo.Column("IsSiteInstruction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("SiteInstructionNo", new TableInfo.Column("SiteInstructionNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("IsDrying", new TableInfo.Column("IsDrying", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("PersonInstructing", new TableInfo.Column("PersonInstructing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("StartDateTime", new TableInfo.Column("StartDateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("FinishDateTime", new TableInfo.Column("FinishDateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("WeatherConditionFK", new TableInfo.Column("WeatherConditionFK", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("SurfaceConditionFK", new TableInfo.Column("SurfaceConditionFK", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("SurfaceTypeFK", new TableInfo.Column("SurfaceTypeFK", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("WeatherConditionOther", new TableInfo.Column("WeatherConditionOther", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("SurfaceConditionOther", new TableInfo.Column("SurfaceConditionOther", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("SurfaceTypeOther", new TableInfo.Column("SurfaceTypeOther", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("InspectorName", new TableInfo.Column("InspectorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("CustomerName", new TableInfo.Column("CustomerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("IsJobComplete", new TableInfo.Column("IsJobComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("HoursOnSite", new TableInfo.Column("HoursOnSite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("MinutesOnSite", new TableInfo.Column("MinutesOnSite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("Notes", new TableInfo.Column("Notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("AmbientTemperatureStart", new TableInfo.Column("AmbientTemperatureStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("AmbientTemperatureFinish", new TableInfo.Column("AmbientTemperatureFinish", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("SurfaceTemperatureStart", new TableInfo.Column("SurfaceTemperatureStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("SurfaceTemperatureFinish", new TableInfo.Column("SurfaceTemperatureFinish", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("ResinTemperatureStart", new TableInfo.Column("ResinTemperatureStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("ResinTemperatureFinish", new TableInfo.Column("ResinTemperatureFinish", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("HotAntiskidTemperatureStart", new TableInfo.Column("HotAntiskidTemperatureStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("HotAntiskidTemperatureFinish", new TableInfo.Column("HotAntiskidTemperatureFinish", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("DewPointTemperature", new TableInfo.Column("DewPointTemperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("TrafficManagementSuppliedBy", new TableInfo.Column("TrafficManagementSuppliedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("IsLooseChippingSigns", new TableInfo.Column("IsLooseChippingSigns", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("RelativeHumidity", new TableInfo.Column("RelativeHumidity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("AdhesionTest", new TableInfo.Column("AdhesionTest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("DataUUID", new TableInfo.Column("DataUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("CheckToSend", new TableInfo.Column("CheckToSend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("AntiSkid", new TableInfo.Column("AntiSkid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSModel.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDRSModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDRSModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDRSModel = new TableInfo("DRSModel", _columnsDRSModel, _foreignKeysDRSModel, _indicesDRSModel);
        final TableInfo _existingDRSModel = TableInfo.read(_db, "DRSModel");
        if (! _infoDRSModel.equals(_existingDRSModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DRSModel(com.syvara.WS.Pojos.DRSModel).\n"
                  + " Expected:\n" + _infoDRSModel + "\n"
                  + " Found:\n" + _existingDRSModel);
        }
        // Five columns. The key is spelled TimeSheetDRSOperativePK with a capital S, while the
        // table name uses Timesheet; each string must match the CREATE statement as written.
        final HashMap<String, TableInfo.Column> _columnsTimesheetDRSOperativeModel = new HashMap<String, TableInfo.Column>(5);
        _columnsTimesheetDRSOperativeModel.put("TimeSheetDRSOperativePK", new TableInfo.Column("TimeSheetDRSOperativePK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheetDRSOperativeModel.put("TimeSheetDRSOperativeGUID", new TableInfo.Column("TimeSheetDRSOperativeGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheetDRSOperativeModel.put("TimesheetFK", new TableInfo.Column("TimesheetFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheetDRSOperativeModel.put("DRSOperativeFK", new TableInfo.Column("DRSOperativeFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimesheetDRSOperativeModel.put("IsClaimSubstance", new TableInfo.Column("IsClaimSubstance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimesheetDRSOperativeModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimesheetDRSOperativeModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimesheetDRSOperativeModel = new TableInfo("TimesheetDRSOperativeModel", _columnsTimesheetDRSOperativeModel, _foreignKeysTimesheetDRSOperativeModel, _indicesTimesheetDRSOperativeModel);
        final TableInfo _existingTimesheetDRSOperativeModel = TableInfo.read(_db, "TimesheetDRSOperativeModel");
        if (! _infoTimesheetDRSOperativeModel.equals(_existingTimesheetDRSOperativeModel)) {
          return new RoomOpenHelper.ValidationResult(false, "TimesheetDRSOperativeModel(com.syvara.WS.Pojos.TimesheetDRSOperativeModel).\n"
                  + " Expected:\n" + _infoTimesheetDRSOperativeModel + "\n"
                  + " Found:\n" + _existingTimesheetDRSOperativeModel);
        }
        // Twelve columns. TSequence, DRSFK, OperativeFK, Hours, Minutes and Bonus are NOT NULL,
        // and the two times, LabourVariationReasonFK and VariationReason may be null.
        final HashMap<String, TableInfo.Column> _columnsDRSOperativeModel = new HashMap<String, TableInfo.Column>(12);
        _columnsDRSOperativeModel.put("DRSOperativePK", new TableInfo.Column("DRSOperativePK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSOperativeModel.put("DRSOperativeGUID", new TableInfo.Column("DRSOperativeGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSOperativeModel.put("TSequence", new TableInfo.Column("TSequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSOperativeModel.put("DRSFK", new TableInfo.Column("DRSFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSOperativeModel.put("OperativeFK", new TableInfo.Column("OperativeFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSOperativeModel.put("StartTime", new TableInfo.Column("StartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSOperativeModel.put("FinishTime", new TableInfo.Column("FinishTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSOperativeModel.put("Hours", new TableInfo.Column("Hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSOperativeModel.put("Minutes", new TableInfo.Column("Minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSOperativeModel.put("LabourVariationReasonFK", new TableInfo.Column("LabourVariationReasonFK", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSOperativeModel.put("VariationReason", new TableInfo.Column("VariationReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSOperativeModel.put("Bonus", new TableInfo.Column("Bonus", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDRSOperativeModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDRSOperativeModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDRSOperativeModel = new TableInfo("DRSOperativeModel", _columnsDRSOperativeModel, _foreignKeysDRSOperativeModel, _indicesDRSOperativeModel);
        final TableInfo _existingDRSOperativeModel = TableInfo.read(_db, "DRSOperativeModel");
        if (! _infoDRSOperativeModel.equals(_existingDRSOperativeModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DRSOperativeModel(com.syvara.WS.Pojos.DRSOperativeModel).\n"
                  + " Expected:\n" + _infoDRSOperativeModel + "\n"
                  + " Found:\n" + _existingDRSOperativeModel);
        }
        // Twelve columns; only the key, DataTypeFK and DRSFK are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDataModel = new HashMap<String, TableInfo.Column>(12);
        _columnsDataModel.put("DataPK", new TableInfo.Column("DataPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataModel.put("DataGUID", new TableInfo.Column("DataGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataModel.put("UUID", new TableInfo.Column("UUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataModel.put("FileType", new TableInfo.Column("FileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataModel.put("FilePath", new TableInfo.Column("FilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataModel.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataModel.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataModel.put("DataTypeFK", new TableInfo.Column("DataTypeFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataModel.put("DataString", new TableInfo.Column("DataString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataModel.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataModel.put("Surname", new TableInfo.Column("Surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataModel.put("DRSFK", new TableInfo.Column("DRSFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataModel = new TableInfo("DataModel", _columnsDataModel, _foreignKeysDataModel, _indicesDataModel);
        final TableInfo _existingDataModel = TableInfo.read(_db, "DataModel");
        if (! _infoDataModel.equals(_existingDataModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DataModel(com.syvara.WS.Pojos.DataModel).\n"
                  + " Expected:\n" + _infoDataModel + "\n"
                  + " Found:\n" + _existingDataModel);
        }
        // Six columns, all NOT NULL, and unlike most tables after it there is no GUID column;
        // TruckQuantity is REAL.
        final HashMap<String, TableInfo.Column> _columnsVehicleMaterialModel = new HashMap<String, TableInfo.Column>(6);
        _columnsVehicleMaterialModel.put("VehicleMaterialPK", new TableInfo.Column("VehicleMaterialPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleMaterialModel.put("VehicleFK", new TableInfo.Column("VehicleFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleMaterialModel.put("MaterialFK", new TableInfo.Column("MaterialFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleMaterialModel.put("TruckQuantity", new TableInfo.Column("TruckQuantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleMaterialModel.put("StartOfDay", new TableInfo.Column("StartOfDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleMaterialModel.put("EODFK", new TableInfo.Column("EODFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleMaterialModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleMaterialModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleMaterialModel = new TableInfo("VehicleMaterialModel", _columnsVehicleMaterialModel, _foreignKeysVehicleMaterialModel, _indicesVehicleMaterialModel);
        final TableInfo _existingVehicleMaterialModel = TableInfo.read(_db, "VehicleMaterialModel");
        if (! _infoVehicleMaterialModel.equals(_existingVehicleMaterialModel)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleMaterialModel(com.syvara.WS.Pojos.VehicleMaterialModel).\n"
                  + " Expected:\n" + _infoVehicleMaterialModel + "\n"
                  + " Found:\n" + _existingVehicleMaterialModel);
        }
        // Seven columns; every column except DRSVehicleGUID is NOT NULL, and eodFK is spelled in
        // lower case.
        final HashMap<String, TableInfo.Column> _columnsDRSVehicleModel = new HashMap<String, TableInfo.Column>(7);
        _columnsDRSVehicleModel.put("DRSVehiclePK", new TableInfo.Column("DRSVehiclePK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSVehicleModel.put("DRSVehicleGUID", new TableInfo.Column("DRSVehicleGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSVehicleModel.put("DRSFK", new TableInfo.Column("DRSFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSVehicleModel.put("VehicleFK", new TableInfo.Column("VehicleFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSVehicleModel.put("StartMileage", new TableInfo.Column("StartMileage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSVehicleModel.put("FinishMileage", new TableInfo.Column("FinishMileage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSVehicleModel.put("eodFK", new TableInfo.Column("eodFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDRSVehicleModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDRSVehicleModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDRSVehicleModel = new TableInfo("DRSVehicleModel", _columnsDRSVehicleModel, _foreignKeysDRSVehicleModel, _indicesDRSVehicleModel);
        final TableInfo _existingDRSVehicleModel = TableInfo.read(_db, "DRSVehicleModel");
        if (! _infoDRSVehicleModel.equals(_existingDRSVehicleModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DRSVehicleModel(com.syvara.WS.Pojos.DRSVehicleModel).\n"
                  + " Expected:\n" + _infoDRSVehicleModel + "\n"
                  + " Found:\n" + _existingDRSVehicleModel);
        }
        // Eight columns. VehicleFK is nullable, while StockLocationFK, StockTakeDescriptionFK and
        // UserFK are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsStockTakeModel = new HashMap<String, TableInfo.Column>(8);
        _columnsStockTakeModel.put("StockTakePK", new TableInfo.Column("StockTakePK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockTakeModel.put("StockTakeGUID", new TableInfo.Column("StockTakeGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockTakeModel.put("StockTakeDate", new TableInfo.Column("StockTakeDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockTakeModel.put("StockLocationFK", new TableInfo.Column("StockLocationFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockTakeModel.put("VehicleFK", new TableInfo.Column("VehicleFK", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockTakeModel.put("StockTakeDescriptionFK", new TableInfo.Column("StockTakeDescriptionFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockTakeModel.put("UserFK", new TableInfo.Column("UserFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockTakeModel.put("Reference", new TableInfo.Column("Reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStockTakeModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStockTakeModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStockTakeModel = new TableInfo("StockTakeModel", _columnsStockTakeModel, _foreignKeysStockTakeModel, _indicesStockTakeModel);
        final TableInfo _existingStockTakeModel = TableInfo.read(_db, "StockTakeModel");
        if (! _infoStockTakeModel.equals(_existingStockTakeModel)) {
          return new RoomOpenHelper.ValidationResult(false, "StockTakeModel(com.syvara.WS.Pojos.StockTakeModel).\n"
                  + " Expected:\n" + _infoStockTakeModel + "\n"
                  + " Found:\n" + _existingStockTakeModel);
        }
        // Five columns; Quantity is REAL NOT NULL, unlike the INTEGER Quantity of
        // DRSMaterialModel.
        final HashMap<String, TableInfo.Column> _columnsStockTakeLineModel = new HashMap<String, TableInfo.Column>(5);
        _columnsStockTakeLineModel.put("StockTakeLinePK", new TableInfo.Column("StockTakeLinePK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockTakeLineModel.put("StockTakeLineGUID", new TableInfo.Column("StockTakeLineGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockTakeLineModel.put("StockTakeFK", new TableInfo.Column("StockTakeFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockTakeLineModel.put("MaterialFK", new TableInfo.Column("MaterialFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockTakeLineModel.put("Quantity", new TableInfo.Column("Quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStockTakeLineModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStockTakeLineModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStockTakeLineModel = new TableInfo("StockTakeLineModel", _columnsStockTakeLineModel, _foreignKeysStockTakeLineModel, _indicesStockTakeLineModel);
        final TableInfo _existingStockTakeLineModel = TableInfo.read(_db, "StockTakeLineModel");
        if (! _infoStockTakeLineModel.equals(_existingStockTakeLineModel)) {
          return new RoomOpenHelper.ValidationResult(false, "StockTakeLineModel(com.syvara.WS.Pojos.StockTakeLineModel).\n"
                  + " Expected:\n" + _infoStockTakeLineModel + "\n"
                  + " Found:\n" + _existingStockTakeLineModel);
        }
        // Seven columns. IsPass is NOT NULL, while VehicleChecklistReasonFailedFK and
        // OtherReasonFailed may both be null.
        final HashMap<String, TableInfo.Column> _columnsVehicleChecklistCheckResultModel = new HashMap<String, TableInfo.Column>(7);
        _columnsVehicleChecklistCheckResultModel.put("VehicleChecklistCheckResultPK", new TableInfo.Column("VehicleChecklistCheckResultPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistCheckResultModel.put("VehicleChecklistCheckResultGUID", new TableInfo.Column("VehicleChecklistCheckResultGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistCheckResultModel.put("VehicleChecklistCheckFK", new TableInfo.Column("VehicleChecklistCheckFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistCheckResultModel.put("VehicleChecklistFK", new TableInfo.Column("VehicleChecklistFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistCheckResultModel.put("IsPass", new TableInfo.Column("IsPass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistCheckResultModel.put("VehicleChecklistReasonFailedFK", new TableInfo.Column("VehicleChecklistReasonFailedFK", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistCheckResultModel.put("OtherReasonFailed", new TableInfo.Column("OtherReasonFailed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleChecklistCheckResultModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleChecklistCheckResultModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleChecklistCheckResultModel = new TableInfo("VehicleChecklistCheckResultModel", _columnsVehicleChecklistCheckResultModel, _foreignKeysVehicleChecklistCheckResultModel, _indicesVehicleChecklistCheckResultModel);
        final TableInfo _existingVehicleChecklistCheckResultModel = TableInfo.read(_db, "VehicleChecklistCheckResultModel");
        if (! _infoVehicleChecklistCheckResultModel.equals(_existingVehicleChecklistCheckResultModel)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleChecklistCheckResultModel(com.syvara.WS.Pojos.VehicleChecklistCheckResultModel).\n"
                  + " Expected:\n" + _infoVehicleChecklistCheckResultModel + "\n"
                  + " Found:\n" + _existingVehicleChecklistCheckResultModel);
        }
        // Eleven columns. EndOfDayFK, VehicleFK, OperativeFK, StartOfDay, IsChanged and
        // StartingMileage are NOT NULL, and the GUID, DataUUID, date and EODGUID may be null.
        final HashMap<String, TableInfo.Column> _columnsVehicleChecklistCheckModel = new HashMap<String, TableInfo.Column>(11);
        _columnsVehicleChecklistCheckModel.put("VehicleChecklistCheckPK", new TableInfo.Column("VehicleChecklistCheckPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistCheckModel.put("VehicleChecklistCheckGUID", new TableInfo.Column("VehicleChecklistCheckGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistCheckModel.put("DataUUID", new TableInfo.Column("DataUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistCheckModel.put("EndOfDayFK", new TableInfo.Column("EndOfDayFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistCheckModel.put("VehicleFK", new TableInfo.Column("VehicleFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistCheckModel.put("OperativeFK", new TableInfo.Column("OperativeFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistCheckModel.put("VehicleChecklistDate", new TableInfo.Column("VehicleChecklistDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistCheckModel.put("StartOfDay", new TableInfo.Column("StartOfDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistCheckModel.put("IsChanged", new TableInfo.Column("IsChanged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistCheckModel.put("EODGUID", new TableInfo.Column("EODGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleChecklistCheckModel.put("StartingMileage", new TableInfo.Column("StartingMileage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleChecklistCheckModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleChecklistCheckModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleChecklistCheckModel = new TableInfo("VehicleChecklistCheckModel", _columnsVehicleChecklistCheckModel, _foreignKeysVehicleChecklistCheckModel, _indicesVehicleChecklistCheckModel);
        final TableInfo _existingVehicleChecklistCheckModel = TableInfo.read(_db, "VehicleChecklistCheckModel");
        if (! _infoVehicleChecklistCheckModel.equals(_existingVehicleChecklistCheckModel)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleChecklistCheckModel(com.syvara.WS.Pojos.VehicleChecklistCheckModel).\n"
                  + " Expected:\n" + _infoVehicleChecklistCheckModel + "\n"
                  + " Found:\n" + _existingVehicleChecklistCheckModel);
        }
        // Eight columns; DRSFK and Quantity are NOT NULL, and MaterialFK, NonStockedMaterial,
        // BatchNo and StockLocationFK may be null.
        final HashMap<String, TableInfo.Column> _columnsDRSMaterialModel = new HashMap<String, TableInfo.Column>(8);
        _columnsDRSMaterialModel.put("DRSMaterialPK", new TableInfo.Column("DRSMaterialPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSMaterialModel.put("DRSMaterialGUID", new TableInfo.Column("DRSMaterialGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSMaterialModel.put("DRSFK", new TableInfo.Column("DRSFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSMaterialModel.put("MaterialFK", new TableInfo.Column("MaterialFK", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSMaterialModel.put("NonStockedMaterial", new TableInfo.Column("NonStockedMaterial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSMaterialModel.put("Quantity", new TableInfo.Column("Quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSMaterialModel.put("BatchNo", new TableInfo.Column("BatchNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSMaterialModel.put("StockLocationFK", new TableInfo.Column("StockLocationFK", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDRSMaterialModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDRSMaterialModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDRSMaterialModel = new TableInfo("DRSMaterialModel", _columnsDRSMaterialModel, _foreignKeysDRSMaterialModel, _indicesDRSMaterialModel);
        final TableInfo _existingDRSMaterialModel = TableInfo.read(_db, "DRSMaterialModel");
        if (! _infoDRSMaterialModel.equals(_existingDRSMaterialModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DRSMaterialModel(com.syvara.WS.Pojos.DRSMaterialModel).\n"
                  + " Expected:\n" + _infoDRSMaterialModel + "\n"
                  + " Found:\n" + _existingDRSMaterialModel);
        }
        // Seven columns, all NOT NULL except the GUID; UseageHours is REAL and is spelled as
        // written in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsDRSPlantModel = new HashMap<String, TableInfo.Column>(7);
        _columnsDRSPlantModel.put("DRSPlantPK", new TableInfo.Column("DRSPlantPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSPlantModel.put("DRSPlantGUID", new TableInfo.Column("DRSPlantGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSPlantModel.put("eodFK", new TableInfo.Column("eodFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSPlantModel.put("DRSFK", new TableInfo.Column("DRSFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSPlantModel.put("PlantFK", new TableInfo.Column("PlantFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSPlantModel.put("UseageHours", new TableInfo.Column("UseageHours", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSPlantModel.put("VehicleID", new TableInfo.Column("VehicleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDRSPlantModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDRSPlantModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDRSPlantModel = new TableInfo("DRSPlantModel", _columnsDRSPlantModel, _foreignKeysDRSPlantModel, _indicesDRSPlantModel);
        final TableInfo _existingDRSPlantModel = TableInfo.read(_db, "DRSPlantModel");
        if (! _infoDRSPlantModel.equals(_existingDRSPlantModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DRSPlantModel(com.syvara.WS.Pojos.DRSPlantModel).\n"
                  + " Expected:\n" + _infoDRSPlantModel + "\n"
                  + " Found:\n" + _existingDRSPlantModel);
        }
        // Fourteen columns. The address and coordinate texts and SurfaceDressingTypeFK may be
        // null, while DRSFK, IsNewSurface, IsComplete and ChippingSize are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDRSLocationModel = new HashMap<String, TableInfo.Column>(14);
        _columnsDRSLocationModel.put("DRSLocationPK", new TableInfo.Column("DRSLocationPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSLocationModel.put("DRSLocationGUID", new TableInfo.Column("DRSLocationGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSLocationModel.put("DRSFK", new TableInfo.Column("DRSFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSLocationModel.put("Location", new TableInfo.Column("Location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSLocationModel.put("Junction", new TableInfo.Column("Junction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSLocationModel.put("RoadNumber", new TableInfo.Column("RoadNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSLocationModel.put("Town", new TableInfo.Column("Town", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSLocationModel.put("AdditionalInformation", new TableInfo.Column("AdditionalInformation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSLocationModel.put("LongitudeCoordinate", new TableInfo.Column("LongitudeCoordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSLocationModel.put("LatitudeCoordinate", new TableInfo.Column("LatitudeCoordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSLocationModel.put("SurfaceDressingTypeFK", new TableInfo.Column("SurfaceDressingTypeFK", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSLocationModel.put("IsNewSurface", new TableInfo.Column("IsNewSurface", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSLocationModel.put("IsComplete", new TableInfo.Column("IsComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSLocationModel.put("ChippingSize", new TableInfo.Column("ChippingSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDRSLocationModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDRSLocationModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDRSLocationModel = new TableInfo("DRSLocationModel", _columnsDRSLocationModel, _foreignKeysDRSLocationModel, _indicesDRSLocationModel);
        final TableInfo _existingDRSLocationModel = TableInfo.read(_db, "DRSLocationModel");
        if (! _infoDRSLocationModel.equals(_existingDRSLocationModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DRSLocationModel(com.syvara.WS.Pojos.DRSLocationModel).\n"
                  + " Expected:\n" + _infoDRSLocationModel + "\n"
                  + " Found:\n" + _existingDRSLocationModel);
        }
        // Seven columns; the three foreign-key-named columns and DataID are NOT NULL, and
        // ReasonFailed may be null.
        final HashMap<String, TableInfo.Column> _columnsDRSPOWRiskAssessmentResultModel = new HashMap<String, TableInfo.Column>(7);
        _columnsDRSPOWRiskAssessmentResultModel.put("DRSPOWRiskAssessmentResultPK", new TableInfo.Column("DRSPOWRiskAssessmentResultPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSPOWRiskAssessmentResultModel.put("DRSPOWRiskAssessmentResultGUID", new TableInfo.Column("DRSPOWRiskAssessmentResultGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSPOWRiskAssessmentResultModel.put("DRSPOWRiskAssessmentFK", new TableInfo.Column("DRSPOWRiskAssessmentFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSPOWRiskAssessmentResultModel.put("POWRiskAssmentFK", new TableInfo.Column("POWRiskAssmentFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSPOWRiskAssessmentResultModel.put("POWRiskAssessmentStatusFK", new TableInfo.Column("POWRiskAssessmentStatusFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSPOWRiskAssessmentResultModel.put("ReasonFailed", new TableInfo.Column("ReasonFailed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSPOWRiskAssessmentResultModel.put("DataID", new TableInfo.Column("DataID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDRSPOWRiskAssessmentResultModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDRSPOWRiskAssessmentResultModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDRSPOWRiskAssessmentResultModel = new TableInfo("DRSPOWRiskAssessmentResultModel", _columnsDRSPOWRiskAssessmentResultModel, _foreignKeysDRSPOWRiskAssessmentResultModel, _indicesDRSPOWRiskAssessmentResultModel);
        final TableInfo _existingDRSPOWRiskAssessmentResultModel = TableInfo.read(_db, "DRSPOWRiskAssessmentResultModel");
        if (! _infoDRSPOWRiskAssessmentResultModel.equals(_existingDRSPOWRiskAssessmentResultModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DRSPOWRiskAssessmentResultModel(com.syvara.WS.Pojos.DRSPOWRiskAssessmentResultModel).\n"
                  + " Expected:\n" + _infoDRSPOWRiskAssessmentResultModel + "\n"
                  + " Found:\n" + _existingDRSPOWRiskAssessmentResultModel);
        }
        // Six columns; DRSLocationFK and OperativeFK are NOT NULL, and RiskAssessmentDate and
        // DataUUID may be null.
        final HashMap<String, TableInfo.Column> _columnsDRSPOWRiskAssessmentModel = new HashMap<String, TableInfo.Column>(6);
        _columnsDRSPOWRiskAssessmentModel.put("DRSPOWRiskAssessmentPK", new TableInfo.Column("DRSPOWRiskAssessmentPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSPOWRiskAssessmentModel.put("DRSPOWRiskAssessmentGUID", new TableInfo.Column("DRSPOWRiskAssessmentGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSPOWRiskAssessmentModel.put("DRSLocationFK", new TableInfo.Column("DRSLocationFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSPOWRiskAssessmentModel.put("OperativeFK", new TableInfo.Column("OperativeFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSPOWRiskAssessmentModel.put("RiskAssessmentDate", new TableInfo.Column("RiskAssessmentDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSPOWRiskAssessmentModel.put("DataUUID", new TableInfo.Column("DataUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDRSPOWRiskAssessmentModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDRSPOWRiskAssessmentModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDRSPOWRiskAssessmentModel = new TableInfo("DRSPOWRiskAssessmentModel", _columnsDRSPOWRiskAssessmentModel, _foreignKeysDRSPOWRiskAssessmentModel, _indicesDRSPOWRiskAssessmentModel);
        final TableInfo _existingDRSPOWRiskAssessmentModel = TableInfo.read(_db, "DRSPOWRiskAssessmentModel");
        if (! _infoDRSPOWRiskAssessmentModel.equals(_existingDRSPOWRiskAssessmentModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DRSPOWRiskAssessmentModel(com.syvara.WS.Pojos.DRSPOWRiskAssessmentModel).\n"
                  + " Expected:\n" + _infoDRSPOWRiskAssessmentModel + "\n"
                  + " Found:\n" + _existingDRSPOWRiskAssessmentModel);
        }
        // Three columns forming a composite key, so two columns carry non-zero key positions.
        final HashMap<String, TableInfo.Column> _columnsDRSProgressModel = new HashMap<String, TableInfo.Column>(3);
        // Key position 1 marks progress as the first column of the primary key.
        _columnsDRSProgressModel.put("progress", new TableInfo.Column("progress", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 2 marks DRSFK as the second key column; swapping the order in the CREATE
        // statement's PRIMARY KEY clause would swap these numbers and fail validation.
        _columnsDRSProgressModel.put("DRSFK", new TableInfo.Column("DRSFK", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSProgressModel.put("Time", new TableInfo.Column("Time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDRSProgressModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDRSProgressModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDRSProgressModel = new TableInfo("DRSProgressModel", _columnsDRSProgressModel, _foreignKeysDRSProgressModel, _indicesDRSProgressModel);
        final TableInfo _existingDRSProgressModel = TableInfo.read(_db, "DRSProgressModel");
        if (! _infoDRSProgressModel.equals(_existingDRSProgressModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DRSProgressModel(com.syvara.WS.Pojos.DRSProgressModel).\n"
                  + " Expected:\n" + _infoDRSProgressModel + "\n"
                  + " Found:\n" + _existingDRSProgressModel);
        }
        // Four columns. Only id has a key position; PK is an ordinary NOT NULL column, and Name
        // and lookupType may be null.
        final HashMap<String, TableInfo.Column> _columnsLookup = new HashMap<String, TableInfo.Column>(4);
        _columnsLookup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLookup.put("PK", new TableInfo.Column("PK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLookup.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLookup.put("lookupType", new TableInfo.Column("lookupType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLookup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLookup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLookup = new TableInfo("Lookup", _columnsLookup, _foreignKeysLookup, _indicesLookup);
        final TableInfo _existingLookup = TableInfo.read(_db, "Lookup");
        if (! _infoLookup.equals(_existingLookup)) {
          return new RoomOpenHelper.ValidationResult(false, "Lookup(com.syvara.WS.Pojos.Lookup).\n"
                  + " Expected:\n" + _infoLookup + "\n"
                  + " Found:\n" + _existingLookup);
        }
        // Two columns; the key is spelled RoadLinningTypePK while the table is
        // RoadLiningTypeModel, and both spellings are compared as written.
        final HashMap<String, TableInfo.Column> _columnsRoadLiningTypeModel = new HashMap<String, TableInfo.Column>(2);
        _columnsRoadLiningTypeModel.put("RoadLinningTypePK", new TableInfo.Column("RoadLinningTypePK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadLiningTypeModel.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoadLiningTypeModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoadLiningTypeModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoadLiningTypeModel = new TableInfo("RoadLiningTypeModel", _columnsRoadLiningTypeModel, _foreignKeysRoadLiningTypeModel, _indicesRoadLiningTypeModel);
        final TableInfo _existingRoadLiningTypeModel = TableInfo.read(_db, "RoadLiningTypeModel");
        if (! _infoRoadLiningTypeModel.equals(_existingRoadLiningTypeModel)) {
          return new RoomOpenHelper.ValidationResult(false, "RoadLiningTypeModel(com.syvara.WS.Pojos.RoadLiningTypeModel).\n"
                  + " Expected:\n" + _infoRoadLiningTypeModel + "\n"
                  + " Found:\n" + _existingRoadLiningTypeModel);
        }
        // Three columns with the same composite key layout as DRSProgressModel: progress at
        // position 1 and JobFK at position 2.
        final HashMap<String, TableInfo.Column> _columnsJobProgressModel = new HashMap<String, TableInfo.Column>(3);
        _columnsJobProgressModel.put("progress", new TableInfo.Column("progress", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobProgressModel.put("JobFK", new TableInfo.Column("JobFK", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobProgressModel.put("Time", new TableInfo.Column("Time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobProgressModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobProgressModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobProgressModel = new TableInfo("JobProgressModel", _columnsJobProgressModel, _foreignKeysJobProgressModel, _indicesJobProgressModel);
        final TableInfo _existingJobProgressModel = TableInfo.read(_db, "JobProgressModel");
        if (! _infoJobProgressModel.equals(_existingJobProgressModel)) {
          return new RoomOpenHelper.ValidationResult(false, "JobProgressModel(com.syvara.WS.Pojos.JobProgressModel).\n"
                  + " Expected:\n" + _infoJobProgressModel + "\n"
                  + " Found:\n" + _existingJobProgressModel);
        }
        // Two columns. JobFK is NOT NULL at key position 0, so it does not have to be unique.
        final HashMap<String, TableInfo.Column> _columnsNonProductiveJobModel = new HashMap<String, TableInfo.Column>(2);
        _columnsNonProductiveJobModel.put("NonProductiveJobPK", new TableInfo.Column("NonProductiveJobPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonProductiveJobModel.put("JobFK", new TableInfo.Column("JobFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNonProductiveJobModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNonProductiveJobModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNonProductiveJobModel = new TableInfo("NonProductiveJobModel", _columnsNonProductiveJobModel, _foreignKeysNonProductiveJobModel, _indicesNonProductiveJobModel);
        final TableInfo _existingNonProductiveJobModel = TableInfo.read(_db, "NonProductiveJobModel");
        if (! _infoNonProductiveJobModel.equals(_existingNonProductiveJobModel)) {
          return new RoomOpenHelper.ValidationResult(false, "NonProductiveJobModel(com.syvara.WS.Pojos.NonProductiveJobModel).\n"
                  + " Expected:\n" + _infoNonProductiveJobModel + "\n"
                  + " Found:\n" + _existingNonProductiveJobModel);
        }
        // Three columns; SORPK is the key, and RoadliningItemFK and JobFK are NOT NULL plain
        // columns.
        final HashMap<String, TableInfo.Column> _columnsScheduleOfRatesModel = new HashMap<String, TableInfo.Column>(3);
        _columnsScheduleOfRatesModel.put("SORPK", new TableInfo.Column("SORPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleOfRatesModel.put("RoadliningItemFK", new TableInfo.Column("RoadliningItemFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleOfRatesModel.put("JobFK", new TableInfo.Column("JobFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleOfRatesModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleOfRatesModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleOfRatesModel = new TableInfo("ScheduleOfRatesModel", _columnsScheduleOfRatesModel, _foreignKeysScheduleOfRatesModel, _indicesScheduleOfRatesModel);
        final TableInfo _existingScheduleOfRatesModel = TableInfo.read(_db, "ScheduleOfRatesModel");
        if (! _infoScheduleOfRatesModel.equals(_existingScheduleOfRatesModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ScheduleOfRatesModel(com.syvara.WS.Pojos.ScheduleOfRatesModel).\n"
                  + " Expected:\n" + _infoScheduleOfRatesModel + "\n"
                  + " Found:\n" + _existingScheduleOfRatesModel);
        }
        // Six columns. DRSLocationFK and Quantity are NOT NULL, while RoadliningItemFK may be
        // null, leaving RoadliningItemDescription as the only text to describe the item.
        final HashMap<String, TableInfo.Column> _columnsDRSRoadliningItemModel = new HashMap<String, TableInfo.Column>(6);
        _columnsDRSRoadliningItemModel.put("DRSRoadliningItemPK", new TableInfo.Column("DRSRoadliningItemPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSRoadliningItemModel.put("DRSRoadliningItemGUID", new TableInfo.Column("DRSRoadliningItemGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSRoadliningItemModel.put("DRSLocationFK", new TableInfo.Column("DRSLocationFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSRoadliningItemModel.put("RoadliningItemFK", new TableInfo.Column("RoadliningItemFK", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSRoadliningItemModel.put("RoadliningItemDescription", new TableInfo.Column("RoadliningItemDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRSRoadliningItemModel.put("Quantity", new TableInfo.Column("Quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDRSRoadliningItemModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDRSRoadliningItemModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDRSRoadliningItemModel = new TableInfo("DRSRoadliningItemModel", _columnsDRSRoadliningItemModel, _foreignKeysDRSRoadliningItemModel, _indicesDRSRoadliningItemModel);
        final TableInfo _existingDRSRoadliningItemModel = TableInfo.read(_db, "DRSRoadliningItemModel");
        if (! _infoDRSRoadliningItemModel.equals(_existingDRSRoadliningItemModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DRSRoadliningItemModel(com.syvara.WS.Pojos.DRSRoadliningItemModel).\n"
                  + " Expected:\n" + _infoDRSRoadliningItemModel + "\n"
                  + " Found:\n" + _existingDRSRoadliningItemModel);
        }
        // Five columns; id is the key, Sent is NOT NULL, and Description, Exception and
        // CreatedDate may be null.
        final HashMap<String, TableInfo.Column> _columnsErrorModel = new HashMap<String, TableInfo.Column>(5);
        _columnsErrorModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorModel.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorModel.put("Exception", new TableInfo.Column("Exception", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorModel.put("CreatedDate", new TableInfo.Column("CreatedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorModel.put("Sent", new TableInfo.Column("Sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrorModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrorModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrorModel = new TableInfo("ErrorModel", _columnsErrorModel, _foreignKeysErrorModel, _indicesErrorModel);
        final TableInfo _existingErrorModel = TableInfo.read(_db, "ErrorModel");
        if (! _infoErrorModel.equals(_existingErrorModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ErrorModel(com.syvara.WS.Pojos.ErrorModel).\n"
                  + " Expected:\n" + _infoErrorModel + "\n"
                  + " Found:\n" + _existingErrorModel);
        }
        // Six columns. Only the key and PlantDefectChecklistCheckFK are NOT NULL; Answer is a
        // nullable INTEGER, so a row can exist without one.
        final HashMap<String, TableInfo.Column> _columnsPlantDefectChecklistDefectModel = new HashMap<String, TableInfo.Column>(6);
        _columnsPlantDefectChecklistDefectModel.put("PlantDefectChecklistDefectPK", new TableInfo.Column("PlantDefectChecklistDefectPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantDefectChecklistDefectModel.put("PlantDefectChecklistDefectGUID", new TableInfo.Column("PlantDefectChecklistDefectGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantDefectChecklistDefectModel.put("PlantDefectChecklistCheckFK", new TableInfo.Column("PlantDefectChecklistCheckFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantDefectChecklistDefectModel.put("PlantDefectChecklistFK", new TableInfo.Column("PlantDefectChecklistFK", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantDefectChecklistDefectModel.put("PlantDefectOther", new TableInfo.Column("PlantDefectOther", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantDefectChecklistDefectModel.put("Answer", new TableInfo.Column("Answer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlantDefectChecklistDefectModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlantDefectChecklistDefectModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlantDefectChecklistDefectModel = new TableInfo("PlantDefectChecklistDefectModel", _columnsPlantDefectChecklistDefectModel, _foreignKeysPlantDefectChecklistDefectModel, _indicesPlantDefectChecklistDefectModel);
        final TableInfo _existingPlantDefectChecklistDefectModel = TableInfo.read(_db, "PlantDefectChecklistDefectModel");
        if (! _infoPlantDefectChecklistDefectModel.equals(_existingPlantDefectChecklistDefectModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PlantDefectChecklistDefectModel(com.syvara.WS.Pojos.PlantDefectChecklistDefectModel).\n"
                  + " Expected:\n" + _infoPlantDefectChecklistDefectModel + "\n"
                  + " Found:\n" + _existingPlantDefectChecklistDefectModel);
        }
        // Ten columns. EndOfDayFK, PlantFK, OperativeFK, VehicleFK, StartOfDay and IsChanged are
        // NOT NULL, while the GUID, EODGUID and date may be null.
        final HashMap<String, TableInfo.Column> _columnsPlantDefectChecklistCheckModel = new HashMap<String, TableInfo.Column>(10);
        _columnsPlantDefectChecklistCheckModel.put("PlantDefectChecklistCheckPK", new TableInfo.Column("PlantDefectChecklistCheckPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantDefectChecklistCheckModel.put("PlantDefectChecklistCheckGUID", new TableInfo.Column("PlantDefectChecklistCheckGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantDefectChecklistCheckModel.put("EndOfDayFK", new TableInfo.Column("EndOfDayFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantDefectChecklistCheckModel.put("PlantFK", new TableInfo.Column("PlantFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantDefectChecklistCheckModel.put("OperativeFK", new TableInfo.Column("OperativeFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantDefectChecklistCheckModel.put("VehicleFK", new TableInfo.Column("VehicleFK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantDefectChecklistCheckModel.put("StartOfDay", new TableInfo.Column("StartOfDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantDefectChecklistCheckModel.put("IsChanged", new TableInfo.Column("IsChanged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantDefectChecklistCheckModel.put("EODGUID", new TableInfo.Column("EODGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantDefectChecklistCheckModel.put("PlantDefectChecklistDate", new TableInfo.Column("PlantDefectChecklistDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlantDefectChecklistCheckModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlantDefectChecklistCheckModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlantDefectChecklistCheckModel = new TableInfo("PlantDefectChecklistCheckModel", _columnsPlantDefectChecklistCheckModel, _foreignKeysPlantDefectChecklistCheckModel, _indicesPlantDefectChecklistCheckModel);
        final TableInfo _existingPlantDefectChecklistCheckModel = TableInfo.read(_db, "PlantDefectChecklistCheckModel");
        if (! _infoPlantDefectChecklistCheckModel.equals(_existingPlantDefectChecklistCheckModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PlantDefectChecklistCheckModel(com.syvara.WS.Pojos.PlantDefectChecklistCheckModel).\n"
                  + " Expected:\n" + _infoPlantDefectChecklistCheckModel + "\n"
                  + " Found:\n" + _existingPlantDefectChecklistCheckModel);
        }
        // Three columns; Name and UpdatedDate may be null, and the table declares no foreign key
        // or index.
        final HashMap<String, TableInfo.Column> _columnsTrafficManagementModel = new HashMap<String, TableInfo.Column>(3);
        _columnsTrafficManagementModel.put("TrafficManagementPK", new TableInfo.Column("TrafficManagementPK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficManagementModel.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficManagementModel.put("UpdatedDate", new TableInfo.Column("UpdatedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrafficManagementModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrafficManagementModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrafficManagementModel = new TableInfo("TrafficManagementModel", _columnsTrafficManagementModel, _foreignKeysTrafficManagementModel, _indicesTrafficManagementModel);
        final TableInfo _existingTrafficManagementModel = TableInfo.read(_db, "TrafficManagementModel");
        if (! _infoTrafficManagementModel.equals(_existingTrafficManagementModel)) {
          return new RoomOpenHelper.ValidationResult(false, "TrafficManagementModel(com.syvara.WS.Pojos.TrafficManagementModel).\n"
                  + " Expected:\n" + _infoTrafficManagementModel + "\n"
                  + " Found:\n" + _existingTrafficManagementModel);
        }
        // Five columns; Mileage and UsedPreviousDay are NOT NULL, and VehicleName and
        // RegistrationNumber may be null.
        final HashMap<String, TableInfo.Column> _columnsVehicleModel = new HashMap<String, TableInfo.Column>(5);
        _columnsVehicleModel.put("VehiclePK", new TableInfo.Column("VehiclePK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleModel.put("Mileage", new TableInfo.Column("Mileage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleModel.put("VehicleName", new TableInfo.Column("VehicleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleModel.put("RegistrationNumber", new TableInfo.Column("RegistrationNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleModel.put("UsedPreviousDay", new TableInfo.Column("UsedPreviousDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleModel = new TableInfo("VehicleModel", _columnsVehicleModel, _foreignKeysVehicleModel, _indicesVehicleModel);
        final TableInfo _existingVehicleModel = TableInfo.read(_db, "VehicleModel");
        if (! _infoVehicleModel.equals(_existingVehicleModel)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleModel(com.syvara.WS.Pojos.VehicleModel).\n"
                  + " Expected:\n" + _infoVehicleModel + "\n"
                  + " Found:\n" + _existingVehicleModel);
        }
        // Reached only when every table above has matched, so a true result means the whole schema
        // agrees with this class.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "833b5098ca064315597b2a1f9d39ce88", "c26dd458c9863254dbd38909e4835489");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker RoomDatabase uses to tell observers which tables changed. Each name given
  // here gets change tracking once onOpen hands the tracker a connection. A table left off cannot
  // be observed, and asking the tracker to observe an unknown table throws.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no FTS tables exist here, so each name is tracked as itself with no shadow
    // table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views, so no view name expands into base tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker places triggers on these tables, so each name must be a table createAllTables
    // makes, spelled the same way; they follow the createAllTables order, and room_master_table is
    // not among them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "JobMobileModel","JobModel","RoadliningItemModel","RoadLinningCategory","RoadLinningColourModel","PlantDefectChecklistModel","POWRiskAssessmentModel","VehicleChecklistModel","VehicleChecklistReasonFailedModel","OperativeModel","IncidentModel","LabourVariationReasonModel","PlantModel","StockLocationModel","StockTakeDescriptionModel","WaitingTimeReasonModel","WeatherConditionModel","MaterialModel","PersonInstructingModel","SurfaceTypeModel","SurfaceDressingTypeModel","SurfaceConditionModel","IncidentReportModel","TimesheetModel","EndOfDayModel","DRSModel","TimesheetDRSOperativeModel","DRSOperativeModel","DataModel","VehicleMaterialModel","DRSVehicleModel","StockTakeModel","StockTakeLineModel","VehicleChecklistCheckResultModel","VehicleChecklistCheckModel","DRSMaterialModel","DRSPlantModel","DRSLocationModel","DRSPOWRiskAssessmentResultModel","DRSPOWRiskAssessmentModel","DRSProgressModel","Lookup","RoadLiningTypeModel","JobProgressModel","NonProductiveJobModel","ScheduleOfRatesModel","DRSRoadliningItemModel","ErrorModel","PlantDefectChecklistDefectModel","PlantDefectChecklistCheckModel","TrafficManagementModel","VehicleModel");
  }

  // Deletes every row from every schema table in one transaction, then copies the write-ahead log
  // into the main file and rebuilds the file with VACUUM. Cached DAOs and registered observers
  // stay in place; only the rows go. DELETE leaves the AUTOINCREMENT counters in sqlite_sequence
  // untouched, so keys in tables such as JobMobileModel continue above the largest ever used
  // instead of restarting at 1.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Asking for a writable handle also creates or migrates the file if no connection has been
    // opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the base class rather than _db so RoomDatabase can sync the invalidation
      // tracker first and, when the outermost transaction ends, notify observers of the tables
      // that changed.
      super.beginTransaction();
      // Defers foreign key checks until commit. IncidentModel rows are deleted before
      // IncidentReportModel rows, and with a referenced incident that DELETE would otherwise fail
      // at once; deferred, the later delete of the reports leaves nothing dangling by commit.
      // SQLite switches this setting off again when the transaction ends.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // The DELETE order follows createAllTables, not parent-before-child order; the deferred
      // check above is what lets it pass.
      _db.execSQL("DELETE FROM `JobMobileModel`");
      _db.execSQL("DELETE FROM `JobModel`");
      _db.execSQL("DELETE FROM `RoadliningItemModel`");
      _db.execSQL("DELETE FROM `RoadLinningCategory`");
      _db.execSQL("DELETE FROM `RoadLinningColourModel`");
      _db.execSQL("DELETE FROM `PlantDefectChecklistModel`");
      _db.execSQL("DELETE FROM `POWRiskAssessmentModel`");
      _db.execSQL("DELETE FROM `VehicleChecklistModel`");
      _db.execSQL("DELETE FROM `VehicleChecklistReasonFailedModel`");
      _db.execSQL("DELETE FROM `OperativeModel`");
      // IncidentModel is emptied here, while IncidentReportModel rows that reference it still
      // exist until their own DELETE further down.
      _db.execSQL("DELETE FROM `IncidentModel`");
      _db.execSQL("DELETE FROM `LabourVariationReasonModel`");
      _db.execSQL("DELETE FROM `PlantModel`");
      _db.execSQL("DELETE FROM `StockLocationModel`");
      _db.execSQL("DELETE FROM `StockTakeDescriptionModel`");
      _db.execSQL("DELETE FROM `WaitingTimeReasonModel`");
      _db.execSQL("DELETE FROM `WeatherConditionModel`");
      _db.execSQL("DELETE FROM `MaterialModel`");
      _db.execSQL("DELETE FROM `PersonInstructingModel`");
      _db.execSQL("DELETE FROM `SurfaceTypeModel`");
      _db.execSQL("DELETE FROM `SurfaceDressingTypeModel`");
      _db.execSQL("DELETE FROM `SurfaceConditionModel`");
      // After this DELETE no report refers to any incident, so the deferred foreign key check
      // finds nothing to reject at commit.
      _db.execSQL("DELETE FROM `IncidentReportModel`");
      _db.execSQL("DELETE FROM `TimesheetModel`");
      _db.execSQL("DELETE FROM `EndOfDayModel`");
      _db.execSQL("DELETE FROM `DRSModel`");
      _db.execSQL("DELETE FROM `TimesheetDRSOperativeModel`");
      _db.execSQL("DELETE FROM `DRSOperativeModel`");
      _db.execSQL("DELETE FROM `DataModel`");
      _db.execSQL("DELETE FROM `VehicleMaterialModel`");
      _db.execSQL("DELETE FROM `DRSVehicleModel`");
      _db.execSQL("DELETE FROM `StockTakeModel`");
      _db.execSQL("DELETE FROM `StockTakeLineModel`");
      _db.execSQL("DELETE FROM `VehicleChecklistCheckResultModel`");
      _db.execSQL("DELETE FROM `VehicleChecklistCheckModel`");
      _db.execSQL("DELETE FROM `DRSMaterialModel`");
      _db.execSQL("DELETE FROM `DRSPlantModel`");
      _db.execSQL("DELETE FROM `DRSLocationModel`");
      _db.execSQL("DELETE FROM `DRSPOWRiskAssessmentResultModel`");
      _db.execSQL("DELETE FROM `DRSPOWRiskAssessmentModel`");
      _db.execSQL("DELETE FROM `DRSProgressModel`");
      _db.execSQL("DELETE FROM `Lookup`");
      _db.execSQL("DELETE FROM `RoadLiningTypeModel`");
      _db.execSQL("DELETE FROM `JobProgressModel`");
      _db.execSQL("DELETE FROM `NonProductiveJobModel`");
      _db.execSQL("DELETE FROM `ScheduleOfRatesModel`");
      _db.execSQL("DELETE FROM `DRSRoadliningItemModel`");
      _db.execSQL("DELETE FROM `ErrorModel`");
      _db.execSQL("DELETE FROM `PlantDefectChecklistDefectModel`");
      _db.execSQL("DELETE FROM `PlantDefectChecklistCheckModel`");
      _db.execSQL("DELETE FROM `TrafficManagementModel`");
      _db.execSQL("DELETE FROM `VehicleModel`");
      // Reached only if every DELETE succeeded. If any DELETE throws, endTransaction in the
      // finally block rolls them all back, so the tables are never left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful ran; when this closes
      // the outermost transaction, the base class also refreshes the invalidation tracker.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main database file so the VACUUM
      // below works on current pages. The query returns a cursor that is closed at once because
      // only its side effect is wanted. This runs even after a rollback, before the exception
      // propagates.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If clearAllTables was called inside an outer
      // transaction, endTransaction above only closed the nested one, inTransaction stays true,
      // and VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the database file without the pages the deletes freed, so the file shrinks and
        // the old rows no longer sit in free pages.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation lists through its static
  // getRequiredConverters(). RoomDatabase reads this map when it is set up, to match DAOs with the
  // type converters given to the builder. A new map is built on every call.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the interface types the getters return, in the same order as the getters below, so
    // one list can be checked against the other.
    _typeConvertersMap.put(ErrorDao.class, ErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JobMobileDao.class, JobMobileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JobDao.class, JobDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoadliningItemDao.class, RoadliningItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoadliningCategoriesDao.class, RoadliningCategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoadliningColourDao.class, RoadliningColourDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChecklistPOWRiskAssessmentDao.class, ChecklistPOWRiskAssessmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChecklistVehicleDao.class, ChecklistVehicleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChecklistVehicleReasonFailDao.class, ChecklistVehicleReasonFailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OperativesDao.class, OperativesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IncidentsDao.class, IncidentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LabourVariationReasonDao.class, LabourVariationReasonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlantsDao.class, PlantsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StockLocationsDao.class, StockLocationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StockTakeDescriptionDao.class, StockTakeDescriptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaitingTimeReasonDao.class, WaitingTimeReasonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WeatherConditionDao.class, WeatherConditionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MaterialsDao.class, MaterialsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonInstructingDao.class, PersonInstructingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurfaceDessingTypeDao.class, SurfaceDessingTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurfaceTypesDao.class, SurfaceTypesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurfaceConditionDao.class, SurfaceConditionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehiclesDao.class, VehiclesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IncidentReportDao.class, IncidentReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimesheetDao.class, TimesheetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DRSDao.class, DRSDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DRSOperativesDao.class, DRSOperativesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimesheetDRSOperativeDao.class, TimesheetDRSOperativeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataDao.class, DataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleChecklistCheckDao.class, VehicleChecklistCheckDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleChecklistCheckResultDao.class, VehicleChecklistCheckResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DRSVehicleDao.class, DRSVehicleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DRSPlantDao.class, DRSPlantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlantDefectChecklistCheckDao.class, PlantDefectChecklistCheckDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlantDefectChecklistDefectDao.class, PlantDefectChecklistDefectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlantDefectChecklistDao.class, PlantDefectChecklistDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LookupDao.class, LookupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleMaterialDao.class, VehicleMaterialDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DRSMaterialDao.class, DRSMaterialDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DRSLocationDao.class, DRSLocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DRSPOWRiskAssessmentResultDao.class, DRSPOWRiskAssessmentResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DRSPOWRiskAssessmentDao.class, DRSPOWRiskAssessmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DRSItemDao.class, DRSItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleOfRatesDao.class, ScheduleOfRatesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EndOfDayDao.class, EndOfDayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StockTakeDao.class, StockTakeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StockTakeLineDao.class, StockTakeLineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JobProgressDao.class, JobProgressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DRSProgressDao.class, DRSProgressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NonProductiveJobsDao.class, NonProductiveJobsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoadliningTypeDao.class, RoadliningTypeDao_Impl.getRequiredConverters());
    // Every DAO getter type in this class appears as a key before the map is returned.
    return _typeConvertersMap;
  }

  // No auto-migrations are declared, so the list is empty. Any upgrade path has to come from
  // Migration objects given to the builder, or from a destructive fallback that runs dropAllTables
  // and then createAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // Empty because, with no auto-migrations, the builder does not have to supply any
  // AutoMigrationSpec instance.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  // The unlocked outer read returns an already built DAO. Only while the field is still null does
  // a call take the monitor, check again and build. Example: two threads both see null; the first
  // enters the monitor and stores an ErrorDao_Impl. The second then finds the field set on the
  // inner check and returns that same object instead of building another.
  @Override
  public ErrorDao errorDao() {
    // Once set, the field is never cleared in this class, so this volatile read is the whole cost
    // of every later call.
    if (_errorDao != null) {
      return _errorDao;
    } else {
      // The lock is this database object, the same monitor every getter below uses.
      synchronized(this) {
        // This second check is what stops a thread that waited for the lock from replacing a DAO
        // another thread stored meanwhile.
        if(_errorDao == null) {
          _errorDao = new ErrorDao_Impl(this);
        }
        // Returning from inside the block reads the field under the lock, so the caller gets the
        // instance stored by whichever thread got there first.
        return _errorDao;
      }
    }
  }

  // If the JobMobileDao_Impl constructor throws, the field stays null and the exception reaches
  // the caller, so the next call tries to build the DAO again.
  @Override
  public JobMobileDao jobMobileDao() {
    if (_jobMobileDao != null) {
      return _jobMobileDao;
    } else {
      synchronized(this) {
        if(_jobMobileDao == null) {
          _jobMobileDao = new JobMobileDao_Impl(this);
        }
        return _jobMobileDao;
      }
    }
  }

  // The fast path reads the volatile field twice, once to test it and once to return it. Nothing
  // here sets it back to null, so the second read cannot turn up null after the first saw a value.
  @Override
  public JobDao jobDao() {
    if (_jobDao != null) {
      return _jobDao;
    } else {
      synchronized(this) {
        if(_jobDao == null) {
          _jobDao = new JobDao_Impl(this);
        }
        return _jobDao;
      }
    }
  }

  // Because every getter locks the same object, two threads asking for different DAOs for the
  // first time wait for each other, though each waits only for one constructor to finish.
  @Override
  public RoadliningItemDao roadliningItemDao() {
    if (_roadliningItemDao != null) {
      return _roadliningItemDao;
    } else {
      synchronized(this) {
        if(_roadliningItemDao == null) {
          _roadliningItemDao = new RoadliningItemDao_Impl(this);
        }
        return _roadliningItemDao;
      }
    }
  }

  // The getter name, the field _roadliningCategoriesDao and the type RoadliningCategoriesDao are
  // each spelled differently; the converter map keys this DAO by RoadliningCategoriesDao.class.
  @Override
  public RoadliningCategoriesDao roadLinningCategoryDao() {
    if (_roadliningCategoriesDao != null) {
      return _roadliningCategoriesDao;
    } else {
      synchronized(this) {
        if(_roadliningCategoriesDao == null) {
          _roadliningCategoriesDao = new RoadliningCategoriesDao_Impl(this);
        }
        return _roadliningCategoriesDao;
      }
    }
  }

  // Returns a RoadliningColourDao although the name ends in ColourModelDao. Callers reach the DAO
  // through this name, while the cached field and the converter entry use the RoadliningColour
  // spelling.
  @Override
  public RoadliningColourDao roadLinningColourModelDao() {
    if (_roadliningColourDao != null) {
      return _roadliningColourDao;
    } else {
      synchronized(this) {
        if(_roadliningColourDao == null) {
          _roadliningColourDao = new RoadliningColourDao_Impl(this);
        }
        return _roadliningColourDao;
      }
    }
  }

  // The object returned is shared by every caller on every thread for the life of this database
  // instance, so any state ChecklistPOWRiskAssessmentDao_Impl keeps is shared as well.
  @Override
  public ChecklistPOWRiskAssessmentDao checklistPOWRiskAssessmentDao() {
    if (_checklistPOWRiskAssessmentDao != null) {
      return _checklistPOWRiskAssessmentDao;
    } else {
      synchronized(this) {
        if(_checklistPOWRiskAssessmentDao == null) {
          _checklistPOWRiskAssessmentDao = new ChecklistPOWRiskAssessmentDao_Impl(this);
        }
        return _checklistPOWRiskAssessmentDao;
      }
    }
  }

  // The DAO is built with this instance, so it belongs to this DatabaseManager_Impl; a second
  // database instance would build and cache its own ChecklistVehicleDao_Impl in its own field.
  @Override
  public ChecklistVehicleDao checklistVehicleDao() {
    if (_checklistVehicleDao != null) {
      return _checklistVehicleDao;
    } else {
      synchronized(this) {
        if(_checklistVehicleDao == null) {
          _checklistVehicleDao = new ChecklistVehicleDao_Impl(this);
        }
        return _checklistVehicleDao;
      }
    }
  }

  // After the first successful call this getter never locks again; every later call ends at the
  // outer check.
  @Override
  public ChecklistVehicleReasonFailDao checklistVehicleReasonFailDao() {
    if (_checklistVehicleReasonFailDao != null) {
      return _checklistVehicleReasonFailDao;
    } else {
      synchronized(this) {
        if(_checklistVehicleReasonFailDao == null) {
          _checklistVehicleReasonFailDao = new ChecklistVehicleReasonFailDao_Impl(this);
        }
        return _checklistVehicleReasonFailDao;
      }
    }
  }

  // The getter itself opens no connection; it only constructs an OperativesDao_Impl with this
  // database and caches it.
  @Override
  public OperativesDao operativesDao() {
    if (_operativesDao != null) {
      return _operativesDao;
    } else {
      synchronized(this) {
        if(_operativesDao == null) {
          _operativesDao = new OperativesDao_Impl(this);
        }
        return _operativesDao;
      }
    }
  }

  // clearAllTables removes rows but leaves this cached DAO in place, so code holding the
  // IncidentsDao keeps using the same object afterwards.
  @Override
  public IncidentsDao incidentsDao() {
    if (_incidentsDao != null) {
      return _incidentsDao;
    } else {
      synchronized(this) {
        if(_incidentsDao == null) {
          _incidentsDao = new IncidentsDao_Impl(this);
        }
        return _incidentsDao;
      }
    }
  }

  // Implements the abstract accessor of DatabaseManager, so callers holding the base type reach
  // this lazily built LabourVariationReasonDao_Impl.
  @Override
  public LabourVariationReasonDao labourVariationReasonDao() {
    if (_labourVariationReasonDao != null) {
      return _labourVariationReasonDao;
    } else {
      synchronized(this) {
        if(_labourVariationReasonDao == null) {
          _labourVariationReasonDao = new LabourVariationReasonDao_Impl(this);
        }
        return _labourVariationReasonDao;
      }
    }
  }

  // The field is written only inside the synchronized block, after the inner check, so at most one
  // PlantsDao_Impl is ever stored. A racing thread may still see null and take the lock once.
  @Override
  public PlantsDao plantsDao() {
    if (_plantsDao != null) {
      return _plantsDao;
    } else {
      synchronized(this) {
        if(_plantsDao == null) {
          _plantsDao = new PlantsDao_Impl(this);
        }
        return _plantsDao;
      }
    }
  }

  // Slow path traced: the first call sees null, locks, sees null again, stores a new
  // StockLocationsDao_Impl and returns it. The second call sees it at the outer check and returns
  // at once.
  @Override
  public StockLocationsDao stockLocationsDao() {
    if (_stockLocationsDao != null) {
      return _stockLocationsDao;
    } else {
      synchronized(this) {
        if(_stockLocationsDao == null) {
          _stockLocationsDao = new StockLocationsDao_Impl(this);
        }
        return _stockLocationsDao;
      }
    }
  }

  // A call arriving while another getter is building its DAO blocks until that constructor
  // returns, because both use this database as their lock.
  @Override
  public StockTakeDescriptionDao stockTakeDescriptionDao() {
    if (_stockTakeDescriptionDao != null) {
      return _stockTakeDescriptionDao;
    } else {
      synchronized(this) {
        if(_stockTakeDescriptionDao == null) {
          _stockTakeDescriptionDao = new StockTakeDescriptionDao_Impl(this);
        }
        return _stockTakeDescriptionDao;
      }
    }
  }

  // Nothing here rebuilds the DAO when the database is closed, so the same
  // WaitingTimeReasonDao_Impl is returned before and after a close.
  @Override
  public WaitingTimeReasonDao waitingTimeReasonDao() {
    if (_waitingTimeReasonDao != null) {
      return _waitingTimeReasonDao;
    } else {
      synchronized(this) {
        if(_waitingTimeReasonDao == null) {
          _waitingTimeReasonDao = new WaitingTimeReasonDao_Impl(this);
        }
        return _waitingTimeReasonDao;
      }
    }
  }

  // The monitor covers only the second check and the constructor; returning an existing DAO
  // happens outside any lock.
  @Override
  public WeatherConditionDao weatherConditionDao() {
    if (_weatherConditionDao != null) {
      return _weatherConditionDao;
    } else {
      synchronized(this) {
        if(_weatherConditionDao == null) {
          _weatherConditionDao = new WeatherConditionDao_Impl(this);
        }
        return _weatherConditionDao;
      }
    }
  }

  // MaterialsDao is also a key in getRequiredTypeConverters, so the converters MaterialsDao_Impl
  // declares belong to the object built here.
  @Override
  public MaterialsDao materialsDao() {
    if (_materialsDao != null) {
      return _materialsDao;
    } else {
      synchronized(this) {
        if(_materialsDao == null) {
          _materialsDao = new MaterialsDao_Impl(this);
        }
        return _materialsDao;
      }
    }
  }

  // Java monitors are reentrant, so a DAO constructor that called a different getter on this
  // database while the lock is held would enter it again rather than deadlock.
  @Override
  public PersonInstructingDao personInstructingDao() {
    if (_personInstructingDao != null) {
      return _personInstructingDao;
    } else {
      synchronized(this) {
        if(_personInstructingDao == null) {
          _personInstructingDao = new PersonInstructingDao_Impl(this);
        }
        return _personInstructingDao;
      }
    }
  }

  // The getter, field and DAO type use the spelling Dessing while the table is
  // SurfaceDressingTypeModel; a search for one spelling finds only part of the related code.
  @Override
  public SurfaceDessingTypeDao surfaceDessingTypeDao() {
    if (_surfaceDessingTypeDao != null) {
      return _surfaceDessingTypeDao;
    } else {
      synchronized(this) {
        if(_surfaceDessingTypeDao == null) {
          _surfaceDessingTypeDao = new SurfaceDessingTypeDao_Impl(this);
        }
        return _surfaceDessingTypeDao;
      }
    }
  }

  // Nothing builds DAOs in advance, so the first call pays for constructing SurfaceTypesDao_Impl
  // and later calls only for one volatile read.
  @Override
  public SurfaceTypesDao surfaceTypesDao() {
    if (_surfaceTypesDao != null) {
      return _surfaceTypesDao;
    } else {
      synchronized(this) {
        if(_surfaceTypesDao == null) {
          _surfaceTypesDao = new SurfaceTypesDao_Impl(this);
        }
        return _surfaceTypesDao;
      }
    }
  }

  // Never returns null: on the slow path the field is set before the return, and the fast path
  // returns only a value it has just seen to be non-null.
  @Override
  public SurfaceConditionDao surfaceConditionDao() {
    if (_surfaceConditionDao != null) {
      return _surfaceConditionDao;
    } else {
      synchronized(this) {
        if(_surfaceConditionDao == null) {
          _surfaceConditionDao = new SurfaceConditionDao_Impl(this);
        }
        return _surfaceConditionDao;
      }
    }
  }

  // Every call returns the identical VehiclesDao, so callers may keep the reference instead of
  // calling again, and identity comparisons between results hold.
  @Override
  public VehiclesDao vehiclesDao() {
    if (_vehiclesDao != null) {
      return _vehiclesDao;
    } else {
      synchronized(this) {
        if(_vehiclesDao == null) {
          _vehiclesDao = new VehiclesDao_Impl(this);
        }
        return _vehiclesDao;
      }
    }
  }

  // Any other code that synchronizes on this database object competes for the same monitor as this
  // getter's slow path.
  @Override
  public IncidentReportDao incidentReportDao() {
    if (_incidentReportDao != null) {
      return _incidentReportDao;
    } else {
      synchronized(this) {
        if(_incidentReportDao == null) {
          _incidentReportDao = new IncidentReportDao_Impl(this);
        }
        return _incidentReportDao;
      }
    }
  }

  // If the TimesheetDao_Impl constructor throws, leaving the synchronized block still releases the
  // monitor, so other getters are not blocked by the failure.
  @Override
  public TimesheetDao timesheetDao() {
    if (_timesheetDao != null) {
      return _timesheetDao;
    } else {
      synchronized(this) {
        if(_timesheetDao == null) {
          _timesheetDao = new TimesheetDao_Impl(this);
        }
        return _timesheetDao;
      }
    }
  }

  // Fills _dRSDao; the getter's lower-case drs prefix and the field's _dRS prefix differ in case,
  // which matters for text search.
  @Override
  public DRSDao drsDao() {
    if (_dRSDao != null) {
      return _dRSDao;
    } else {
      synchronized(this) {
        if(_dRSDao == null) {
          _dRSDao = new DRSDao_Impl(this);
        }
        return _dRSDao;
      }
    }
  }

  // Once built, the DRSOperativesDao_Impl stays reachable from this database object for as long as
  // that object lives.
  @Override
  public DRSOperativesDao drsOperativesDao() {
    if (_dRSOperativesDao != null) {
      return _dRSOperativesDao;
    } else {
      synchronized(this) {
        if(_dRSOperativesDao == null) {
          _dRSOperativesDao = new DRSOperativesDao_Impl(this);
        }
        return _dRSOperativesDao;
      }
    }
  }

  // With three threads arriving at once, one builds TimesheetDRSOperativeDao_Impl while the other
  // two wait on the monitor; each then finds the field set and returns it, so the constructor runs
  // once.
  @Override
  public TimesheetDRSOperativeDao timesheetDRSOperativeDao() {
    if (_timesheetDRSOperativeDao != null) {
      return _timesheetDRSOperativeDao;
    } else {
      synchronized(this) {
        if(_timesheetDRSOperativeDao == null) {
          _timesheetDRSOperativeDao = new TimesheetDRSOperativeDao_Impl(this);
        }
        return _timesheetDRSOperativeDao;
      }
    }
  }

  // DataDao_Impl receives this database, the object that owns the open helper and invalidation
  // tracker built above.
  @Override
  public DataDao dataDao() {
    if (_dataDao != null) {
      return _dataDao;
    } else {
      synchronized(this) {
        if(_dataDao == null) {
          _dataDao = new DataDao_Impl(this);
        }
        return _dataDao;
      }
    }
  }

  // Unlike clearAllTables, this getter has no main-thread check, so it can be called from any
  // thread, the main one included.
  @Override
  public VehicleChecklistCheckDao vehicleChecklistCheckDao() {
    if (_vehicleChecklistCheckDao != null) {
      return _vehicleChecklistCheckDao;
    } else {
      synchronized(this) {
        if(_vehicleChecklistCheckDao == null) {
          _vehicleChecklistCheckDao = new VehicleChecklistCheckDao_Impl(this);
        }
        return _vehicleChecklistCheckDao;
      }
    }
  }

  // Once built, each call costs one volatile read. Before that, each racing thread pays for the
  // lock and a second read once.
  @Override
  public VehicleChecklistCheckResultDao vehicleChecklistCheckResultDao() {
    if (_vehicleChecklistCheckResultDao != null) {
      return _vehicleChecklistCheckResultDao;
    } else {
      synchronized(this) {
        if(_vehicleChecklistCheckResultDao == null) {
          _vehicleChecklistCheckResultDao = new VehicleChecklistCheckResultDao_Impl(this);
        }
        return _vehicleChecklistCheckResultDao;
      }
    }
  }

  // Each getter touches only its own field, so calling drsVehicleDao() leaves every other DAO
  // field null until that field's own getter runs.
  @Override
  public DRSVehicleDao drsVehicleDao() {
    if (_dRSVehicleDao != null) {
      return _dRSVehicleDao;
    } else {
      synchronized(this) {
        if(_dRSVehicleDao == null) {
          _dRSVehicleDao = new DRSVehicleDao_Impl(this);
        }
        return _dRSVehicleDao;
      }
    }
  }

  // Callers get the DRSPlantDao interface, the same type that keys this DAO's entry in
  // getRequiredTypeConverters.
  @Override
  public DRSPlantDao drsPlantDao() {
    if (_dRSPlantDao != null) {
      return _dRSPlantDao;
    } else {
      synchronized(this) {
        if(_dRSPlantDao == null) {
          _dRSPlantDao = new DRSPlantDao_Impl(this);
        }
        return _dRSPlantDao;
      }
    }
  }

  // The three plant defect checklist DAOs each have their own field and locked build, so asking
  // for one builds neither of the others.
  @Override
  public PlantDefectChecklistCheckDao plantDefectChecklistCheckDao() {
    if (_plantDefectChecklistCheckDao != null) {
      return _plantDefectChecklistCheckDao;
    } else {
      synchronized(this) {
        if(_plantDefectChecklistCheckDao == null) {
          _plantDefectChecklistCheckDao = new PlantDefectChecklistCheckDao_Impl(this);
        }
        return _plantDefectChecklistCheckDao;
      }
    }
  }

  // A thread waiting for the monitor cannot be interrupted out of that wait, so a slow constructor
  // in another getter delays this call until it finishes.
  @Override
  public PlantDefectChecklistDefectDao plantDefectChecklistDefectDao() {
    if (_plantDefectChecklistDefectDao != null) {
      return _plantDefectChecklistDefectDao;
    } else {
      synchronized(this) {
        if(_plantDefectChecklistDefectDao == null) {
          _plantDefectChecklistDefectDao = new PlantDefectChecklistDefectDao_Impl(this);
        }
        return _plantDefectChecklistDefectDao;
      }
    }
  }

  // The DAO is built on the calling thread, so whichever thread asks first pays for construction,
  // even if that is the main thread.
  @Override
  public PlantDefectChecklistDao plantDefectChecklistDao() {
    if (_plantDefectChecklistDao != null) {
      return _plantDefectChecklistDao;
    } else {
      synchronized(this) {
        if(_plantDefectChecklistDao == null) {
          _plantDefectChecklistDao = new PlantDefectChecklistDao_Impl(this);
        }
        return _plantDefectChecklistDao;
      }
    }
  }

  // Besides the imports, this getter and the converter map are the only places in this class that
  // name LookupDao_Impl.
  @Override
  public LookupDao lookupDao() {
    if (_lookupDao != null) {
      return _lookupDao;
    } else {
      synchronized(this) {
        if(_lookupDao == null) {
          _lookupDao = new LookupDao_Impl(this);
        }
        return _lookupDao;
      }
    }
  }

  // Takes no argument; the result depends only on whether an earlier call on this instance already
  // stored a VehicleMaterialDao_Impl.
  @Override
  public VehicleMaterialDao vehicleMaterialDao() {
    if (_vehicleMaterialDao != null) {
      return _vehicleMaterialDao;
    } else {
      synchronized(this) {
        if(_vehicleMaterialDao == null) {
          _vehicleMaterialDao = new VehicleMaterialDao_Impl(this);
        }
        return _vehicleMaterialDao;
      }
    }
  }

  // The inner check runs with the lock held, so between it and the assignment no other call on
  // this database can store a DRSMaterialDao_Impl.
  @Override
  public DRSMaterialDao drsMaterialDao() {
    if (_dRSMaterialDao != null) {
      return _dRSMaterialDao;
    } else {
      synchronized(this) {
        if(_dRSMaterialDao == null) {
          _dRSMaterialDao = new DRSMaterialDao_Impl(this);
        }
        return _dRSMaterialDao;
      }
    }
  }

  // The reentrant monitor also means that if the DRSLocationDao_Impl constructor called
  // drsLocationDao() on this database, the inner check would still see null and a second instance
  // would be built, so that constructor must not call back into this getter.
  @Override
  public DRSLocationDao drsLocationDao() {
    if (_dRSLocationDao != null) {
      return _dRSLocationDao;
    } else {
      synchronized(this) {
        if(_dRSLocationDao == null) {
          _dRSLocationDao = new DRSLocationDao_Impl(this);
        }
        return _dRSLocationDao;
      }
    }
  }

  // The name is lower-case drspow, while the field and the type use DRSPOWRiskAssessmentResult;
  // the converter map key is DRSPOWRiskAssessmentResultDao.class.
  @Override
  public DRSPOWRiskAssessmentResultDao drspowRiskAssessmentResultDao() {
    if (_dRSPOWRiskAssessmentResultDao != null) {
      return _dRSPOWRiskAssessmentResultDao;
    } else {
      synchronized(this) {
        if(_dRSPOWRiskAssessmentResultDao == null) {
          _dRSPOWRiskAssessmentResultDao = new DRSPOWRiskAssessmentResultDao_Impl(this);
        }
        return _dRSPOWRiskAssessmentResultDao;
      }
    }
  }

  // Sibling of drspowRiskAssessmentResultDao with its own field, so the two DAOs are built and
  // cached separately, and one may exist while the other is still null.
  @Override
  public DRSPOWRiskAssessmentDao drspowRiskAssessmentDao() {
    if (_dRSPOWRiskAssessmentDao != null) {
      return _dRSPOWRiskAssessmentDao;
    } else {
      synchronized(this) {
        if(_dRSPOWRiskAssessmentDao == null) {
          _dRSPOWRiskAssessmentDao = new DRSPOWRiskAssessmentDao_Impl(this);
        }
        return _dRSPOWRiskAssessmentDao;
      }
    }
  }

  // The getter checks neither whether the database is open nor whether the schema matched; those
  // checks belong to the open helper and run when a connection is opened.
  @Override
  public DRSItemDao drsItemDao() {
    if (_dRSItemDao != null) {
      return _dRSItemDao;
    } else {
      synchronized(this) {
        if(_dRSItemDao == null) {
          _dRSItemDao = new DRSItemDao_Impl(this);
        }
        return _dRSItemDao;
      }
    }
  }

  // Each call after the first costs one volatile read and no allocation, so callers may call it on
  // every use instead of storing the result.
  @Override
  public ScheduleOfRatesDao scheduleOfRatesDao() {
    if (_scheduleOfRatesDao != null) {
      return _scheduleOfRatesDao;
    } else {
      synchronized(this) {
        if(_scheduleOfRatesDao == null) {
          _scheduleOfRatesDao = new ScheduleOfRatesDao_Impl(this);
        }
        return _scheduleOfRatesDao;
      }
    }
  }

  // _endOfDayDao, the last field declared, is like the others assigned in one place only, inside
  // this getter's synchronized block.
  @Override
  public EndOfDayDao endOfDayDao() {
    if (_endOfDayDao != null) {
      return _endOfDayDao;
    } else {
      synchronized(this) {
        if(_endOfDayDao == null) {
          _endOfDayDao = new EndOfDayDao_Impl(this);
        }
        return _endOfDayDao;
      }
    }
  }

  // Building StockTakeDao_Impl does not build StockTakeLineDao_Impl; the two have separate getters
  // and are cached separately.
  @Override
  public StockTakeDao stockTakeDao() {
    if (_stockTakeDao != null) {
      return _stockTakeDao;
    } else {
      synchronized(this) {
        if(_stockTakeDao == null) {
          _stockTakeDao = new StockTakeDao_Impl(this);
        }
        return _stockTakeDao;
      }
    }
  }

  // Before the first call the field is null, so code reading _stockTakeLineDao directly instead of
  // through this getter could see null; only the getter guarantees a built DAO.
  @Override
  public StockTakeLineDao stockTakeLineDao() {
    if (_stockTakeLineDao != null) {
      return _stockTakeLineDao;
    } else {
      synchronized(this) {
        if(_stockTakeLineDao == null) {
          _stockTakeLineDao = new StockTakeLineDao_Impl(this);
        }
        return _stockTakeLineDao;
      }
    }
  }

  // The monitor is held while JobProgressDao_Impl is constructed, so that constructor's cost adds
  // to the wait of any thread calling another getter at the same moment.
  @Override
  public JobProgressDao jobProgressDao() {
    if (_jobProgressDao != null) {
      return _jobProgressDao;
    } else {
      synchronized(this) {
        if(_jobProgressDao == null) {
          _jobProgressDao = new JobProgressDao_Impl(this);
        }
        return _jobProgressDao;
      }
    }
  }

  // Once set, the field is read without locking on every later call; the monitor is entered only
  // while the field is still null.
  @Override
  public DRSProgressDao drsProgressDao() {
    if (_dRSProgressDao != null) {
      return _dRSProgressDao;
    } else {
      synchronized(this) {
        if(_dRSProgressDao == null) {
          _dRSProgressDao = new DRSProgressDao_Impl(this);
        }
        return _dRSProgressDao;
      }
    }
  }

  // Returns the NonProductiveJobsDao interface; the converter list for it in
  // getRequiredTypeConverters comes from NonProductiveJobsDao_Impl, the class built here.
  @Override
  public NonProductiveJobsDao nonProductiveJobsDao() {
    if (_nonProductiveJobsDao != null) {
      return _nonProductiveJobsDao;
    } else {
      synchronized(this) {
        if(_nonProductiveJobsDao == null) {
          _nonProductiveJobsDao = new NonProductiveJobsDao_Impl(this);
        }
        return _nonProductiveJobsDao;
      }
    }
  }

  // Last getter. Each DAO interface returned by a getter here is also a key in
  // getRequiredTypeConverters, so a new DAO is kept in step by adding a field, a getter of this
  // shape and a converter entry.
  @Override
  public RoadliningTypeDao roadliningTypeDao() {
    if (_roadliningTypeDao != null) {
      return _roadliningTypeDao;
    } else {
      synchronized(this) {
        if(_roadliningTypeDao == null) {
          _roadliningTypeDao = new RoadliningTypeDao_Impl(this);
        }
        return _roadliningTypeDao;
      }
    }
  }
}
