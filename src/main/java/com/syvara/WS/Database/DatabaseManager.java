/*
 * Declares the app's Room database as an abstract RoomDatabase whose abstract getters each return
 * one DAO, so callers reach every table through a single object. The class holds no fields or
 * logic of its own. A DAO such as ChecklistVehicleDao is served by an _Impl class built with a
 * RoomDatabase, and all of that class's reads and writes run against that one database, including
 * the transactions it opens.
 */
package com.syvara.WS.Database;

import androidx.room.RoomDatabase;

import com.syvara.WS.Database.Daos.ChecklistPOWRiskAssessmentDao;
import com.syvara.WS.Database.Daos.ChecklistVehicleDao;
import com.syvara.WS.Database.Daos.ChecklistVehicleReasonFailDao;
import com.syvara.WS.Database.Daos.DRSDao;
import com.syvara.WS.Database.Daos.DRSItemDao;
import com.syvara.WS.Database.Daos.DRSLocationDao;
import com.syvara.WS.Database.Daos.DRSMaterialDao;
import com.syvara.WS.Database.Daos.DRSOperativesDao;
import com.syvara.WS.Database.Daos.DRSPOWRiskAssessmentDao;
import com.syvara.WS.Database.Daos.DRSPOWRiskAssessmentResultDao;
import com.syvara.WS.Database.Daos.DRSPlantDao;
import com.syvara.WS.Database.Daos.DRSProgressDao;
import com.syvara.WS.Database.Daos.DRSVehicleDao;
import com.syvara.WS.Database.Daos.DataDao;
import com.syvara.WS.Database.Daos.EndOfDayDao;
import com.syvara.WS.Database.Daos.ErrorDao;
import com.syvara.WS.Database.Daos.IncidentReportDao;
import com.syvara.WS.Database.Daos.IncidentsDao;
import com.syvara.WS.Database.Daos.JobDao;
import com.syvara.WS.Database.Daos.JobMobileDao;
import com.syvara.WS.Database.Daos.JobProgressDao;
import com.syvara.WS.Database.Daos.LabourVariationReasonDao;
import com.syvara.WS.Database.Daos.LookupDao;
import com.syvara.WS.Database.Daos.MaterialsDao;
import com.syvara.WS.Database.Daos.NonProductiveJobsDao;
import com.syvara.WS.Database.Daos.OperativesDao;
import com.syvara.WS.Database.Daos.PersonInstructingDao;
import com.syvara.WS.Database.Daos.PlantDefectChecklistCheckDao;
import com.syvara.WS.Database.Daos.PlantDefectChecklistDao;
import com.syvara.WS.Database.Daos.PlantDefectChecklistDefectDao;
import com.syvara.WS.Database.Daos.PlantsDao;
import com.syvara.WS.Database.Daos.RoadliningCategoriesDao;
import com.syvara.WS.Database.Daos.RoadliningColourDao;
import com.syvara.WS.Database.Daos.RoadliningItemDao;
import com.syvara.WS.Database.Daos.RoadliningTypeDao;
import com.syvara.WS.Database.Daos.ScheduleOfRatesDao;
import com.syvara.WS.Database.Daos.StockLocationsDao;
import com.syvara.WS.Database.Daos.StockTakeDao;
import com.syvara.WS.Database.Daos.StockTakeDescriptionDao;
import com.syvara.WS.Database.Daos.StockTakeLineDao;
import com.syvara.WS.Database.Daos.SurfaceConditionDao;
import com.syvara.WS.Database.Daos.SurfaceDessingTypeDao;
import com.syvara.WS.Database.Daos.SurfaceTypesDao;
import com.syvara.WS.Database.Daos.TimesheetDRSOperativeDao;
import com.syvara.WS.Database.Daos.TimesheetDao;
import com.syvara.WS.Database.Daos.VehicleChecklistCheckDao;
import com.syvara.WS.Database.Daos.VehicleChecklistCheckResultDao;
import com.syvara.WS.Database.Daos.VehicleMaterialDao;
import com.syvara.WS.Database.Daos.VehiclesDao;
import com.syvara.WS.Database.Daos.WaitingTimeReasonDao;
import com.syvara.WS.Database.Daos.WeatherConditionDao;

/**
 * Abstract with no getter bodies, so it cannot be instantiated directly. Because it extends
 * RoomDatabase, the beginTransaction and endTransaction calls made by the DAO implementations run
 * on this same database.
 */
public abstract class DatabaseManager extends RoomDatabase {
    public abstract LookupDao lookupDao();

    public abstract JobDao jobDao();

    public abstract JobProgressDao jobProgressDao();

    public abstract DRSDao drsDao();

    public abstract DRSProgressDao drsProgressDao();

    public abstract MaterialsDao materialsDao();

    public abstract JobMobileDao jobMobileDao();

    public abstract PlantsDao plantsDao();

    public abstract VehiclesDao vehiclesDao();

    public abstract OperativesDao operativesDao();

    public abstract ScheduleOfRatesDao scheduleOfRatesDao();

    public abstract DRSMaterialDao drsMaterialDao();

    public abstract DRSPlantDao drsPlantDao();

    public abstract DRSVehicleDao drsVehicleDao();

    public abstract NonProductiveJobsDao nonProductiveJobsDao();

    public abstract DRSOperativesDao drsOperativesDao();

    public abstract DRSLocationDao drsLocationDao();

    public abstract ErrorDao errorDao();

    public abstract PlantDefectChecklistDao plantDefectChecklistDao();

    public abstract PlantDefectChecklistCheckDao plantDefectChecklistCheckDao();

    public abstract PlantDefectChecklistDefectDao plantDefectChecklistDefectDao();

    public abstract TimesheetDao timesheetDao();

    public abstract DataDao dataDao();

    public abstract EndOfDayDao endOfDayDao();

    public abstract IncidentReportDao incidentReportDao();

    public abstract IncidentsDao incidentsDao();

    public abstract VehicleChecklistCheckDao vehicleChecklistCheckDao();

    /**
     * Returns the vehicle checklist DAO. Its insertOrUpdate runs insert then update for each model
     * inside one transaction, and getAll(int) filters rows by VehicleFK.
     */
    public abstract ChecklistVehicleDao checklistVehicleDao();

    public abstract VehicleMaterialDao vehicleMaterialDao();

    public abstract TimesheetDRSOperativeDao timesheetDRSOperativeDao();

    public abstract VehicleChecklistCheckResultDao vehicleChecklistCheckResultDao();

    /**
     * Returns the POWRiskAssessmentModel DAO. Its update uses UPDATE OR FAIL, so a constraint
     * conflict during insertOrUpdate throws and rolls back the whole batch.
     */
    public abstract ChecklistPOWRiskAssessmentDao checklistPOWRiskAssessmentDao();

    public abstract WeatherConditionDao weatherConditionDao();

    public abstract PersonInstructingDao personInstructingDao();

    public abstract SurfaceDessingTypeDao surfaceDessingTypeDao();

    public abstract SurfaceTypesDao surfaceTypesDao();

    public abstract StockTakeDao stockTakeDao();

    public abstract StockLocationsDao stockLocationsDao();

    public abstract StockTakeLineDao stockTakeLineDao();

    public abstract StockTakeDescriptionDao stockTakeDescriptionDao();

    public abstract WaitingTimeReasonDao waitingTimeReasonDao();

    public abstract LabourVariationReasonDao labourVariationReasonDao();

    public abstract ChecklistVehicleReasonFailDao checklistVehicleReasonFailDao();

    /**
     * Returns a different DAO type from checklistPOWRiskAssessmentDao above, even though the names
     * are close. Choose the getter by its return type.
     */
    public abstract DRSPOWRiskAssessmentDao drspowRiskAssessmentDao();

    public abstract DRSPOWRiskAssessmentResultDao drspowRiskAssessmentResultDao();

    /**
     * The getter name is spelled differently from the RoadliningCategoriesDao type it returns, so
     * search by the type name when tracing its callers.
     */
    public abstract RoadliningCategoriesDao roadLinningCategoryDao();

    public abstract RoadliningTypeDao roadliningTypeDao();

    /**
     * As with the categories getter, the method name does not match its RoadliningColourDao return
     * type, so search by the type name when tracing callers.
     */
    public abstract RoadliningColourDao roadLinningColourModelDao();

    public abstract RoadliningItemDao roadliningItemDao();

    public abstract SurfaceConditionDao surfaceConditionDao();

    public abstract DRSItemDao drsItemDao();
}
