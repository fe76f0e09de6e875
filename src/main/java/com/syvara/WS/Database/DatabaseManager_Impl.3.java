package com.syvara.WS.Database;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * Database implementation: builds the invalidation tracker for the database
 * tables, clears every table in one transaction, and maps each DAO class to
 * its required type converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseManager_Impl extends DatabaseManager {

  // The invalidation tracker watches only the table names passed here, so LiveData or Flow queries
  // on a table left out of this list never refresh when that table changes. Each name must match
  // the table name exactly, including irregular spellings such as "RoadLinningCategory" and
  // "RoadLiningTypeModel". An entity added to the schema must be added here as well.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables, so this map stays empty. A capacity of zero is enough.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // There are no database views, so no view has to be linked to the tables it reads from.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "JobMobileModel","JobModel","RoadliningItemModel","RoadLinningCategory","RoadLinningColourModel","PlantDefectChecklistModel","POWRiskAssessmentModel","VehicleChecklistModel","VehicleChecklistReasonFailedModel","OperativeModel","IncidentModel","LabourVariationReasonModel","PlantModel","StockLocationModel","StockTakeDescriptionModel","WaitingTimeReasonModel","WeatherConditionModel","MaterialModel","PersonInstructingModel","SurfaceTypeModel","SurfaceDressingTypeModel","SurfaceConditionModel","IncidentReportModel","TimesheetModel","EndOfDayModel","DRSModel","TimesheetDRSOperativeModel","DRSOperativeModel","DataModel","VehicleMaterialModel","DRSVehicleModel","StockTakeModel","StockTakeLineModel","VehicleChecklistCheckResultModel","VehicleChecklistCheckModel","DRSMaterialModel","DRSPlantModel","DRSLocationModel","DRSPOWRiskAssessmentResultModel","DRSPOWRiskAssessmentModel","DRSProgressModel","Lookup","RoadLiningTypeModel","JobProgressModel","NonProductiveJobModel","ScheduleOfRatesModel","DRSRoadliningItemModel","ErrorModel","PlantDefectChecklistDefectModel","PlantDefectChecklistCheckModel","TrafficManagementModel","VehicleModel");
  }

  // Every row in every entity table is removed in a single transaction. Either all tables end up
  // empty or, if any DELETE throws, none are changed. Must be called off the main thread.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes, checkpoint and VACUUM below block
    // until they finish.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // The DELETE order follows the tracker's table list, not the parent and child links. Keep
      // one DELETE for every table in that list, or the missing table keeps its rows after a
      // "clear all".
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
      // Without this call, endTransaction rolls back every DELETE above, and the tables keep their
      // rows.
      super.setTransactionSuccessful();
    } finally {
      // This runs in finally, so the transaction always ends, whether by commit or by rollback
      // after a failed DELETE. Ending the outermost transaction also lets Room tell observers
      // which tables changed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If the caller already held an outer transaction, the
      // endTransaction above only closed the nested one, so the space reclaim is skipped. The
      // checkpoint and this check also run after a rollback.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so the pages freed by the deletes go back to the file system
        // instead of staying as free pages.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation needs. Room uses this
  // to match converter instances given to the database builder with the DAOs that use them. A DAO
  // missing from this map gets no converters checked or supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are the DAO interface classes, not the _Impl classes, because callers request DAOs by
    // interface. Each DAO appears once, so a later put for the same key would replace the earlier
    // list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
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
    return _typeConvertersMap;
  }
}
