/*
 * Declares the vehicle checklist check operations and builds an upsert from them: insertOrUpdate
 * tries insert first and calls update when insert returns -1, which it takes to mean the row was
 * not written. The list form handles each model in turn.
 */
package com.syvara.WS.Database.Daos;

import com.syvara.WS.Pojos.VehicleChecklistCheckModel;

import java.util.List;

public abstract class VehicleChecklistCheckDao {
    public abstract Long insert(VehicleChecklistCheckModel vehicleChecklistCheckModel);

    public abstract void update(VehicleChecklistCheckModel vehicleChecklistCheckModel);

    public abstract void delete(VehicleChecklistCheckModel vehicleChecklistCheckModel);

    public void insertOrUpdate(List<VehicleChecklistCheckModel> vehicleChecklistCheckModels) {
        for (VehicleChecklistCheckModel checkModel : vehicleChecklistCheckModels) {
            long rowID = insert(checkModel);

            if(rowID == -1){
                update(checkModel);
            }
        }
    }

    public long insertOrUpdate(VehicleChecklistCheckModel vehicleChecklistCheckModel) {
        long rowID = insert(vehicleChecklistCheckModel);

        if(rowID == -1){
            update(vehicleChecklistCheckModel);

            // After an update no new id exists, so the model's own key is returned; for example, a
            // stored model with key 7 gives 7.
            rowID = vehicleChecklistCheckModel.getVehicleChecklistCheckPK();
        }

        return rowID;
    }

    public abstract List<VehicleChecklistCheckModel> getAll();

    public abstract List<VehicleChecklistCheckModel> getAll(int vehicleID);

    public abstract VehicleChecklistCheckModel get(int vehicleID, int shiftPK, boolean shift);

    public abstract List<Integer> getAllVehiclesIDs(int shiftPK);
}
