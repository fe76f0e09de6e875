package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Enums.DRSProgressType;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.EndOfDayModel;
import com.syvara.WS.Pojos.TrafficManagementModel;

import java.util.ArrayList;
import java.util.List;

/**
 * DRS rows and the traffic management suppliers typed on them. A DRS is history when it is
 * archived, or when the end of day of its job is not the current one; history DRSs open read-only
 * and are listed by the history screen, the others belong to today.
 */
@Dao
public abstract class DRSDao {

    //region Manual queries
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(DRSModel drs);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insertTrafficManagement(TrafficManagementModel trafficManagementModel);

    @Delete
    public abstract void delete(DRSModel drs);

    @Update
    public abstract void update(DRSModel drs);

    @Update
    public abstract void updateTrafficManagement(TrafficManagementModel trafficManagementModel);
    //endregion

    //region Queries
    @Query("UPDATE DRSMODEL SET archived = :archived WHERE DRSPK = :drsID")
    public abstract void update(int drsID, boolean archived);

    @Query("UPDATE DRSMODEL SET DRSNo = :no WHERE DRSPK = :drsID")
    public abstract void update(int drsID, String no);

    @Query("UPDATE DRSMODEL SET CheckToSend = :isCheck WHERE DRSPK = :drsID")
    public abstract void updateSend(int drsID, boolean isCheck);

    @Query("DELETE FROM DRSModel WHERE JobFK = :jobID ")
    public abstract void deleteAll(int jobID);

    @Query("DELETE FROM DRSModel WHERE DRSPK = :drsID")
    public abstract void delete(int drsID);

    @Query("SELECT * FROM DRSModel WHERE DRSPK = :drsID")
    public abstract DRSModel get(int drsID);

    @Query("SELECT * FROM DRSModel")
    public abstract List<DRSModel> getAll();

    @Query("SELECT * FROM DRSModel WHERE JobFK = :jobID ")
    public abstract List<DRSModel> getAll(int jobID);

    @Query("SELECT * FROM DRSModel WHERE JobFK = :jobID AND AntiSkid = :isAntiSkid AND archived = 0")
    public abstract List<DRSModel> getAll(int jobID, boolean isAntiSkid);

    @Query("SELECT progress FROM DRSPROGRESSMODEL WHERE DRSFK = :drsID ORDER BY Time DESC LIMIT 1")
    public abstract DRSProgressType getLastProgress(int drsID);

    @Query("SELECT * FROM DRSModel WHERE JobFK = :jobID AND AntiSkid = :isAntiSkid AND archived = 0 AND DRSPK != :drsIDexcluded ORDER BY creationDate DESC LIMIT 1")
    public abstract DRSModel getLastDRS(int jobID, boolean isAntiSkid, int drsIDexcluded);

    @Query("SELECT * FROM DRSModel WHERE archived = 0 AND DRSPK != :drsIDexcluded ORDER BY creationDate DESC LIMIT 1")
    public abstract DRSModel getLastDRS(int drsIDexcluded);

    @Query("SELECT * FROM DRSModel WHERE JobFK = :jobID AND AntiSkid = :isAntiSkid AND archived = 0 ORDER BY creationDate DESC LIMIT 1")
    public abstract DRSModel getLastDRS(int jobID, boolean isAntiSkid);

    @Query("SELECT EndOfDayModel.* FROM DRSModel INNER JOIN JobMobileModel On DRSModel.JobFK = JobMobileModel.JobMobilePK INNER JOIN EndOfDayModel ON EndOfDayModel.EndOfDayPK = JobMobileModel.eodID WHERE DRSModel.DRSPK = :drsID LIMIT 1")
    public abstract EndOfDayModel getEOD(int drsID);

    @Query("SELECT * FROM TrafficManagementModel ORDER BY UpdatedDate DESC")
    public abstract List<TrafficManagementModel> getTrafficManagements();

    @Query("SELECT * FROM TrafficManagementModel WHERE Name = :name")
    public abstract TrafficManagementModel getTrafficManagement(String name);
    //endregion

    //region Transactions

    /**
     * Returns false for an unknown DRS, or one whose job has no end of day. Returns true when the
     * DRS is archived or its job belongs to another end of day than currentEODID.
     */
    @Transaction
    public boolean isHistoric(int drsID, int currentEODID) {
        DRSModel drs = get(drsID);

        if (drs == null) return false;

        if (drs.isArchived() || DRSProgressType.ARCHIVED.equals(getLastProgress(drsID))) return true;

        EndOfDayModel eod = getEOD(drsID);

        if (eod == null) return false;

        return eod.getEndOfDayPK() != currentEODID;
    }

    @Transaction
    public List<DRSModel> getAllNotHistory(int jobID, int currentEODID) {
        return notHistory(getAll(jobID), currentEODID);
    }

    @Transaction
    public List<DRSModel> getAllNotHistory(int jobID, int currentEODID, boolean antiskid) {
        return notHistory(getAll(jobID, antiskid), currentEODID);
    }

    /**
     * Today's DRSs of the job that were ticked for sending at the end of day.
     */
    @Transaction
    public List<DRSModel> getAllNotHistoryCheckToSend(int jobID, int currentEODID) {
        List<DRSModel> result = new ArrayList<>();

        for (DRSModel drs : getAllNotHistory(jobID, currentEODID)) {
            if (drs.isCheckToSend()) result.add(drs);
        }

        return result;
    }

    @Transaction
    public List<DRSModel> getAllHistory(int currentEODID) {
        List<DRSModel> result = new ArrayList<>();

        for (DRSModel drs : getAll()) {
            if (isHistoric(drs.getDRSPK(), currentEODID)) result.add(drs);
        }

        return result;
    }

    // insert returns -1 when the row already exists, so it is updated instead
    @Transaction
    public void insertOrUpdate(List<DRSModel> drss) {
        for (DRSModel drs : drss) {
            if (insert(drs) == -1) {
                update(drs);
            }
        }
    }
    //endregion

    private List<DRSModel> notHistory(List<DRSModel> drss, int currentEODID) {
        List<DRSModel> result = new ArrayList<>();

        for (DRSModel drs : drss) {
            if (!isHistoric(drs.getDRSPK(), currentEODID)) result.add(drs);
        }

        return result;
    }
}
