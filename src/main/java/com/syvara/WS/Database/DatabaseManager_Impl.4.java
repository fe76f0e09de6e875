package com.syvara.WS.Database;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.syvara.WS.Database.Daos.ChecklistPOWRiskAssessmentDao;
import com.syvara.WS.Database.Daos.ChecklistPOWRiskAssessmentDao_Impl;
import com.syvara.WS.Database.Daos.ChecklistVehicleDao;
import com.syvara.WS.Database.Daos.ChecklistVehicleDao_Impl;
import com.syvara.WS.Database.Daos.ChecklistVehicleReasonFailDao;
import com.syvara.WS.Database.Daos.ChecklistVehicleReasonFailDao_Impl;
import com.syvara.WS.Database.Daos.DRSDao;
import com.syvara.WS.Database.Daos.DRSDao_Impl;
import com.syvara.WS.Database.Daos.DRSOperativesDao;
import com.syvara.WS.Database.Daos.DRSOperativesDao_Impl;
import com.syvara.WS.Database.Daos.DRSPlantDao;
import com.syvara.WS.Database.Daos.DRSPlantDao_Impl;
import com.syvara.WS.Database.Daos.DRSVehicleDao;
import com.syvara.WS.Database.Daos.DRSVehicleDao_Impl;
import com.syvara.WS.Database.Daos.DataDao;
import com.syvara.WS.Database.Daos.DataDao_Impl;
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
import com.syvara.WS.Database.Daos.LabourVariationReasonDao;
import com.syvara.WS.Database.Daos.LabourVariationReasonDao_Impl;
import com.syvara.WS.Database.Daos.MaterialsDao;
import com.syvara.WS.Database.Daos.MaterialsDao_Impl;
import com.syvara.WS.Database.Daos.OperativesDao;
import com.syvara.WS.Database.Daos.OperativesDao_Impl;
import com.syvara.WS.Database.Daos.PersonInstructingDao;
import com.syvara.WS.Database.Daos.PersonInstructingDao_Impl;
import com.syvara.WS.Database.Daos.PlantDefectChecklistCheckDao;
import com.syvara.WS.Database.Daos.PlantDefectChecklistCheckDao_Impl;
import com.syvara.WS.Database.Daos.PlantsDao;
import com.syvara.WS.Database.Daos.PlantsDao_Impl;
import com.syvara.WS.Database.Daos.RoadliningCategoriesDao;
import com.syvara.WS.Database.Daos.RoadliningCategoriesDao_Impl;
import com.syvara.WS.Database.Daos.RoadliningColourDao;
import com.syvara.WS.Database.Daos.RoadliningColourDao_Impl;
import com.syvara.WS.Database.Daos.RoadliningItemDao;
import com.syvara.WS.Database.Daos.RoadliningItemDao_Impl;
import com.syvara.WS.Database.Daos.StockLocationsDao;
import com.syvara.WS.Database.Daos.StockLocationsDao_Impl;
import com.syvara.WS.Database.Daos.StockTakeDescriptionDao;
import com.syvara.WS.Database.Daos.StockTakeDescriptionDao_Impl;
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
import com.syvara.WS.Database.Daos.VehiclesDao;
import com.syvara.WS.Database.Daos.VehiclesDao_Impl;
import com.syvara.WS.Database.Daos.WaitingTimeReasonDao;
import com.syvara.WS.Database.Daos.WaitingTimeReasonDao_Impl;
import com.syvara.WS.Database.Daos.WeatherConditionDao;
import com.syvara.WS.Database.Daos.WeatherConditionDao_Impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database implementation that hands out one lazily built DAO per type. Every getter follows the
 * same rule: the first call creates the DAO bound to this database, and every later call returns
 * that same object.
 */
public final class DatabaseManager_Impl extends DatabaseManager {

  /**
   * Every DAO field is volatile because the getters read it without holding the lock. Without
   * volatile, a thread could see a non-null reference to a DAO whose construction other threads
   * had not yet finished. Each field starts null, is set once by its getter, and is never reset
   * here.
   */
  private volatile ChecklistPOWRiskAssessmentDao _checklistPOWRiskAssessmentDao;

  private volatile ChecklistVehicleDao _checklistVehicleDao;

  private volatile ChecklistVehicleReasonFailDao _checklistVehicleReasonFailDao;

  private volatile DRSDao _dRSDao;

  private volatile DRSOperativesDao _dRSOperativesDao;

  private volatile DRSPlantDao _dRSPlantDao;

  private volatile DRSVehicleDao _dRSVehicleDao;

  private volatile DataDao _dataDao;

  private volatile ErrorDao _errorDao;

  private volatile IncidentReportDao _incidentReportDao;

  private volatile IncidentsDao _incidentsDao;

  private volatile JobDao _jobDao;

  private volatile JobMobileDao _jobMobileDao;

  private volatile LabourVariationReasonDao _labourVariationReasonDao;

  private volatile MaterialsDao _materialsDao;

  private volatile OperativesDao _operativesDao;

  private volatile PersonInstructingDao _personInstructingDao;

  private volatile PlantDefectChecklistCheckDao _plantDefectChecklistCheckDao;

  private volatile PlantsDao _plantsDao;

  private volatile RoadliningCategoriesDao _roadliningCategoriesDao;

  private volatile RoadliningColourDao _roadliningColourDao;

  private volatile RoadliningItemDao _roadliningItemDao;

  private volatile StockLocationsDao _stockLocationsDao;

  private volatile StockTakeDescriptionDao _stockTakeDescriptionDao;

  private volatile SurfaceConditionDao _surfaceConditionDao;

  private volatile SurfaceDessingTypeDao _surfaceDessingTypeDao;

  private volatile SurfaceTypesDao _surfaceTypesDao;

  private volatile TimesheetDRSOperativeDao _timesheetDRSOperativeDao;

  private volatile TimesheetDao _timesheetDao;

  private volatile VehicleChecklistCheckDao _vehicleChecklistCheckDao;

  private volatile VehicleChecklistCheckResultDao _vehicleChecklistCheckResultDao;

  private volatile VehiclesDao _vehiclesDao;

  private volatile WaitingTimeReasonDao _waitingTimeReasonDao;

  private volatile WeatherConditionDao _weatherConditionDao;

  /**
   * No automatic migrations are supplied, so the specs map is ignored. A new list is built on
   * every call, so a caller that changes the returned list does not affect later calls.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  /**
   * Empty because getAutoMigrations supplies nothing that needs a spec. The two methods must
   * change together: a migration that needs a spec class has to have that class listed here.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  /**
   * Returns the one ErrorDao for this database, creating it on first use with double-checked
   * locking. Repeated or concurrent calls all get the same object.
   */
  @Override
  public ErrorDao errorDao() {
    // Fast path: once the DAO exists, this read takes no lock. That is only correct because the
    // field is volatile.
    if (_errorDao != null) {
      return _errorDao;
    } else {
      // The lock is the database object itself, and every DAO getter shares it. The first creation
      // of different DAOs therefore happens one at a time, and any other code that synchronizes on
      // this database waits on the same monitor. Only the creation path takes the lock; later
      // calls return before reaching it.
      synchronized(this) {
        // Check again under the lock. Two threads can both see null at the outer test. Without
        // this check, each would build its own ErrorDao_Impl, the field would keep only the last
        // one, and the first caller would hold a DAO that no other caller shares.
        if(_errorDao == null) {
          // The DAO is given this database, so it belongs to this instance and stays cached for as
          // long as this object lives.
          _errorDao = new ErrorDao_Impl(this);
        }
        return _errorDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as errorDao(): lock-free read, then a recheck under the
   * shared lock on this database.
   */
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

  /**
   * The getter name differs from the field and type names. The instance is cached in
   * _roadliningCategoriesDao, which is the field to check when changing this method.
   */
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

  /**
   * The getter name differs from the field and type names. The instance is cached in
   * _roadliningColourDao.
   */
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

  /**
   * Returns the cached SurfaceDessingTypeDao. The spelling matches the type, field and
   * implementation class, which must all stay in step.
   */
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

  /**
   * Cached in _dRSDao. The getter and field names use different capitalisation, so searches for
   * one will not find the other.
   */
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

  /**
   * Cached in _dRSOperativesDao, following the same create-once rule as the other getters.
   */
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

  /**
   * Same pattern: the TimesheetDRSOperativeDao_Impl is created at most once per database object
   * and then reused.
   */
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

  /**
   * Same pattern: the DataDao_Impl is created at most once per database object and then reused.
   */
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

  /**
   * Cached in _dRSVehicleDao, following the same create-once rule as the other getters.
   */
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

  /**
   * Cached in _dRSPlantDao, following the same create-once rule as the other getters.
   */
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
}
