/*
 * Stores vehicle checklist failure reasons in a Room table keyed by
 * VehicleChecklistReasonFailedPK, with a Reason text column. insertOrUpdate saves a batch inside
 * one transaction: it inserts each row with conflicts ignored, and updates the row instead
 * whenever insert returns -1. getAllToString reads every row through getAll and keeps only the
 * reason text.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.VehicleChecklistReasonFailedModel;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class ChecklistVehicleReasonFailDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(VehicleChecklistReasonFailedModel toInsert);
    @Delete
    public abstract void delete(VehicleChecklistReasonFailedModel toDelete);
    /**
     * Matches the row by primary key; a constraint violation throws, and inside insertOrUpdate
     * that undoes the whole batch.
     */
    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(VehicleChecklistReasonFailedModel toUpdate);
    @Transaction
    public void insertOrUpdate(List<VehicleChecklistReasonFailedModel> listToInsert){
        for (VehicleChecklistReasonFailedModel r : listToInsert){
            // insert is ignored (returns -1) when the row already exists, so update it instead
            long success = insert(r);
            if (success == -1){
                update(r);
            }
        }
    }
    public List<String> getAllToString() {
        List<String> results = new ArrayList<>();
        // Reasons keep the query's row order, and a row with no reason contributes a null entry.
        for(VehicleChecklistReasonFailedModel r: getAll()){
            results.add(r.getReason());
        }
        return results;
    }
    @Query(value = "SELECT * FROM VehicleChecklistReasonFailedModel")
    public abstract List<VehicleChecklistReasonFailedModel> getAll();
    @Query(value = "SELECT * FROM VehicleChecklistReasonFailedModel WHERE VehicleChecklistReasonFailedPK = :id")
    public abstract VehicleChecklistReasonFailedModel get(int id);
    /**
     * If several rows share a reason, only the first row the query returns is given back; no match
     * gives null.
     */
    @Query(value = "SELECT * FROM VehicleChecklistReasonFailedModel WHERE Reason = :reason")
    public abstract VehicleChecklistReasonFailedModel get(String reason);
}
