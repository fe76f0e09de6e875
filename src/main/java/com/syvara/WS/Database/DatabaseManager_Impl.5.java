package com.syvara.WS.Database;

import com.syvara.WS.Database.Daos.DRSItemDao;
import com.syvara.WS.Database.Daos.DRSItemDao_Impl;
import com.syvara.WS.Database.Daos.DRSLocationDao;
import com.syvara.WS.Database.Daos.DRSLocationDao_Impl;
import com.syvara.WS.Database.Daos.DRSMaterialDao;
import com.syvara.WS.Database.Daos.DRSMaterialDao_Impl;
import com.syvara.WS.Database.Daos.DRSPOWRiskAssessmentDao;
import com.syvara.WS.Database.Daos.DRSPOWRiskAssessmentDao_Impl;
import com.syvara.WS.Database.Daos.DRSPOWRiskAssessmentResultDao;
import com.syvara.WS.Database.Daos.DRSPOWRiskAssessmentResultDao_Impl;
import com.syvara.WS.Database.Daos.DRSProgressDao;
import com.syvara.WS.Database.Daos.DRSProgressDao_Impl;
import com.syvara.WS.Database.Daos.EndOfDayDao;
import com.syvara.WS.Database.Daos.EndOfDayDao_Impl;
import com.syvara.WS.Database.Daos.JobProgressDao;
import com.syvara.WS.Database.Daos.JobProgressDao_Impl;
import com.syvara.WS.Database.Daos.LookupDao;
import com.syvara.WS.Database.Daos.LookupDao_Impl;
import com.syvara.WS.Database.Daos.NonProductiveJobsDao;
import com.syvara.WS.Database.Daos.NonProductiveJobsDao_Impl;
import com.syvara.WS.Database.Daos.PlantDefectChecklistDao;
import com.syvara.WS.Database.Daos.PlantDefectChecklistDao_Impl;
import com.syvara.WS.Database.Daos.PlantDefectChecklistDefectDao;
import com.syvara.WS.Database.Daos.PlantDefectChecklistDefectDao_Impl;
import com.syvara.WS.Database.Daos.RoadliningTypeDao;
import com.syvara.WS.Database.Daos.RoadliningTypeDao_Impl;
import com.syvara.WS.Database.Daos.ScheduleOfRatesDao;
import com.syvara.WS.Database.Daos.ScheduleOfRatesDao_Impl;
import com.syvara.WS.Database.Daos.StockTakeDao;
import com.syvara.WS.Database.Daos.StockTakeDao_Impl;
import com.syvara.WS.Database.Daos.StockTakeLineDao;
import com.syvara.WS.Database.Daos.StockTakeLineDao_Impl;
import com.syvara.WS.Database.Daos.VehicleMaterialDao;
import com.syvara.WS.Database.Daos.VehicleMaterialDao_Impl;

/**
 * Lazily created, thread-safe accessors for the data access objects of the
 * database, each one caching its DAO in a volatile field.
 */
public final class DatabaseManager_Impl extends DatabaseManager {
  /**
   * The fields are volatile so that a thread taking the unlocked fast path sees a fully built DAO.
   * Without it, that thread could see a reference published before the constructor finished. Every
   * getter below relies on this.
   */
  private volatile DRSItemDao _dRSItemDao;

  private volatile DRSLocationDao _dRSLocationDao;

  /**
   * One volatile field per getter. Adding a DAO means adding both a field and a getter with the
   * same double-checked shape.
   */
  private volatile DRSMaterialDao _dRSMaterialDao;

  private volatile DRSPOWRiskAssessmentDao _dRSPOWRiskAssessmentDao;

  private volatile DRSPOWRiskAssessmentResultDao _dRSPOWRiskAssessmentResultDao;

  private volatile DRSProgressDao _dRSProgressDao;

  private volatile EndOfDayDao _endOfDayDao;

  private volatile JobProgressDao _jobProgressDao;

  private volatile LookupDao _lookupDao;

  private volatile NonProductiveJobsDao _nonProductiveJobsDao;

  private volatile PlantDefectChecklistDao _plantDefectChecklistDao;

  private volatile PlantDefectChecklistDefectDao _plantDefectChecklistDefectDao;

  private volatile RoadliningTypeDao _roadliningTypeDao;

  private volatile ScheduleOfRatesDao _scheduleOfRatesDao;

  private volatile StockTakeDao _stockTakeDao;

  private volatile StockTakeLineDao _stockTakeLineDao;

  private volatile VehicleMaterialDao _vehicleMaterialDao;

  /**
   * The getters below all follow this same pattern: an unlocked read, then a locked re-check and
   * create. A change to one should be made to all of them, or the instances stop being shared.
   */
  @Override
  public PlantDefectChecklistDefectDao plantDefectChecklistDefectDao() {
    // Nothing here ever clears the field once it is set. Every later call therefore returns the
    // same DAO without taking the lock.
    if (_plantDefectChecklistDefectDao != null) {
      return _plantDefectChecklistDefectDao;
    } else {
      // Every getter locks this same instance. So the first creation of one DAO waits on the first
      // creation of any other, and on any other code that synchronizes on this object.
      synchronized(this) {
        // Checked again under the lock because two threads can both see null at the outer check.
        // Without this second check, each would build its own DAO and callers could end up holding
        // different instances.
        if(_plantDefectChecklistDefectDao == null) {
          // Each DAO is handed this manager. If the constructor throws, the field stays null and
          // the next call tries again.
          _plantDefectChecklistDefectDao = new PlantDefectChecklistDefectDao_Impl(this);
        }
        // Returned inside the lock, so the value read is either the one just written or the one
        // set by the thread that got here first.
        return _plantDefectChecklistDefectDao;
      }
    }
  }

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
