package com.syvara.WS.Database;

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
 * Database manager implementation holding references to its DAOs.
 */
public final class DatabaseManager_Impl extends DatabaseManager {
  /**
   * Each field is volatile and starts null until assigned. A reference written by one thread is
   * then seen, fully built, by any thread that reads the field afterwards. Volatile gives
   * visibility only, not mutual exclusion. Code that checks a field for null and then assigns it
   * still needs its own lock if exactly one instance per field is required. The same rule holds
   * for every field below.
   */
  private volatile DataDao _dataDao;

  private volatile IncidentsDao _incidentsDao;

  private volatile LookupDao _lookupDao;

  private volatile ErrorDao _errorDao;

  private volatile PersonInstructingDao _personInstructingDao;

  private volatile JobProgressDao _jobProgressDao;

  private volatile TimesheetDao _timesheetDao;

  private volatile OperativesDao _operativesDao;

  private volatile JobDao _jobDao;

  private volatile SurfaceTypesDao _surfaceTypesDao;

  private volatile NonProductiveJobsDao _nonProductiveJobsDao;

  private volatile JobMobileDao _jobMobileDao;

  private volatile PlantsDao _plantsDao;

  private volatile WaitingTimeReasonDao _waitingTimeReasonDao;

  private volatile WeatherConditionDao _weatherConditionDao;

  private volatile TimesheetDRSOperativeDao _timesheetDRSOperativeDao;

  private volatile MaterialsDao _materialsDao;

  private volatile RoadliningTypeDao _roadliningTypeDao;

  private volatile RoadliningColourDao _roadliningColourDao;

  private volatile LabourVariationReasonDao _labourVariationReasonDao;

  private volatile IncidentReportDao _incidentReportDao;

  private volatile RoadliningItemDao _roadliningItemDao;

  private volatile SurfaceDessingTypeDao _surfaceDessingTypeDao;

  private volatile DRSDao _dRSDao;

  private volatile DRSProgressDao _dRSProgressDao;

  private volatile DRSItemDao _dRSItemDao;

  private volatile DRSOperativesDao _dRSOperativesDao;

  private volatile DRSLocationDao _dRSLocationDao;

  private volatile SurfaceConditionDao _surfaceConditionDao;

  private volatile DRSPlantDao _dRSPlantDao;

  private volatile DRSMaterialDao _dRSMaterialDao;

  private volatile DRSVehicleDao _dRSVehicleDao;

  private volatile VehiclesDao _vehiclesDao;

  private volatile VehicleChecklistCheckDao _vehicleChecklistCheckDao;

  private volatile VehicleMaterialDao _vehicleMaterialDao;

  private volatile ChecklistVehicleDao _checklistVehicleDao;

  private volatile ChecklistVehicleReasonFailDao _checklistVehicleReasonFailDao;

  private volatile ScheduleOfRatesDao _scheduleOfRatesDao;

  private volatile PlantDefectChecklistDao _plantDefectChecklistDao;

  private volatile PlantDefectChecklistCheckDao _plantDefectChecklistCheckDao;

  private volatile PlantDefectChecklistDefectDao _plantDefectChecklistDefectDao;

  private volatile StockTakeLineDao _stockTakeLineDao;

  private volatile StockTakeDescriptionDao _stockTakeDescriptionDao;

  private volatile StockTakeDao _stockTakeDao;

  private volatile RoadliningCategoriesDao _roadliningCategoriesDao;

  private volatile DRSPOWRiskAssessmentDao _dRSPOWRiskAssessmentDao;

  private volatile DRSPOWRiskAssessmentResultDao _dRSPOWRiskAssessmentResultDao;

  private volatile ChecklistPOWRiskAssessmentDao _checklistPOWRiskAssessmentDao;

  private volatile StockLocationsDao _stockLocationsDao;

  private volatile VehicleChecklistCheckResultDao _vehicleChecklistCheckResultDao;

  private volatile EndOfDayDao _endOfDayDao;
}
