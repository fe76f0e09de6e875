/*
 * Abstract DAO for checklist results whose insert, update, delete and queries are left to a
 * subclass. Only the two insertOrUpdate methods have bodies, and they fall back to update when
 * insert reports that the row already exists.
 */
package com.syvara.WS.Database.Daos;

import com.syvara.WS.Pojos.VehicleChecklistCheckResultModel;

import java.util.List;

public abstract class VehicleChecklistCheckResultDao {
    public abstract Long insert(VehicleChecklistCheckResultModel checkResult) ;

    public abstract void update(VehicleChecklistCheckResultModel checkResult) ;

    public abstract void delete(VehicleChecklistCheckResultModel checkResult);

    public abstract List<VehicleChecklistCheckResultModel> getAll();

    public abstract List<VehicleChecklistCheckResultModel> getAll(int checkId);

    public abstract VehicleChecklistCheckResultModel get(int checkId, int questionId) ;

    // insert returns -1 when the row already exists, in which case it is updated instead
    public void insertOrUpdate(List<VehicleChecklistCheckResultModel> items) {
        for (VehicleChecklistCheckResultModel eod : items) {
            // Each item is tried on its own; this loop opens no transaction, and an empty list
            // does nothing.
            if (insert(eod) == -1) {
                update(eod);
            }
        }
    }

    public void insertOrUpdate(VehicleChecklistCheckResultModel item) {
        if(insert(item) == -1) {
            update(item);
        }
    }

    public abstract List<String> getAllPreviousReasons();
}
