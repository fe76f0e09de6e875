/*
 * Declares the database operations on risk assessment rows: single and bulk reads, a lookup across
 * the other locations of one DRS, updates, deletes by object or key, and insert-or-update helpers.
 * The helpers call the ignoring insert first and fall back to an update when it reports -1. Each
 * helper runs as one transaction.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.DRSPOWRiskAssessmentModel;

import java.util.List;

@Dao
public abstract class DRSPOWRiskAssessmentDao {

    /**
     * Returns the new row id, or -1 when a constraint conflict makes the insert skip the row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(DRSPOWRiskAssessmentModel drsPOWRiskAssessmentModel);

    @Query("SELECT * FROM DRSPOWRiskAssessmentModel")
    public abstract List<DRSPOWRiskAssessmentModel> getAll();

    /**
     * Returns one row for the location, or null when none exists.
     */
    @Query("SELECT * FROM DRSPOWRiskAssessmentModel WHERE DRSLocationFK = :locationID ")
    public abstract DRSPOWRiskAssessmentModel get(int locationID);

    /**
     * Sorts descending, so this yields the most recently dated assessment for the DRS outside the
     * excluded location; rows with no date sort last in SQLite.
     */
    @Query("SELECT DRSPOWRiskAssessmentModel.* " +
            "FROM DRSPOWRiskAssessmentModel " +
            "INNER JOIN DRSLocationModel ON DRSLocationModel.DRSLocationPK = DRSPOWRiskAssessmentModel.DRSLocationFK " +
            "WHERE DRSPOWRiskAssessmentModel.DRSLocationFK != :locationIDExcluded AND DRSLocationModel.DRSFK = :drsID " +
            "ORDER BY RiskAssessmentDate DESC " +
            "LIMIT 1")
    public abstract DRSPOWRiskAssessmentModel getPrevious(int drsID, int locationIDExcluded);

    @Update
    public abstract void update(DRSPOWRiskAssessmentModel drsPOWRiskAssessmentModel);
    @Delete
    public abstract void delete(DRSPOWRiskAssessmentModel drsPOWRiskAssessmentModel);

    @Query("DELETE FROM DRSPOWRiskAssessmentModel WHERE DRSPOWRiskAssessmentPK = :pk")
    public abstract void delete(int pk);

    /**
     * Works through the list in order, and updates by key each model whose insert was skipped.
     */
    @Transaction
    public void insertOrUpdate(final List<DRSPOWRiskAssessmentModel> modelsList){
        for (DRSPOWRiskAssessmentModel model : modelsList) {
            if(insert(model) == -1)
                update(model);
        }
    }

    /**
     * Returns the new row id after an insert; on conflict it updates the row and returns the
     * model's own key, for example 5 when the model's PK is 5.
     */
    @Transaction
    public long insertOrUpdate(final DRSPOWRiskAssessmentModel model){
        long insertReturnVal = insert(model);

        if(insertReturnVal == -1) { // insert failed as a row already exists in the DB.
            update(model);
            insertReturnVal = model.getDRSPOWRiskAssessmentPK();
        }

        return insertReturnVal;
    }
}
