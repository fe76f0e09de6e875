/*
 * Declares Room access for VehicleChecklistModel rows. It offers insert, delete, update and upsert
 * like the risk-assessment DAO, plus a read filtered by vehicle.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvara.WS.Pojos.VehicleChecklistModel;

import java.util.List;

@Dao
public abstract class ChecklistVehicleDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(VehicleChecklistModel model);

    @Delete
    public abstract void delete(VehicleChecklistModel model);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(VehicleChecklistModel model);

    /**
     * Tries each model's IGNORE insert first, in list order. Update is called only when the insert
     * returns -1 because the key already exists.
     */
    public void insertOrUpdate(List<VehicleChecklistModel> models) {
        for (VehicleChecklistModel model : models) {
            if (insert(model) == -1) {
                update(model);
            }
        }
    }

    @Query("SELECT * FROM VehicleChecklistModel")
    public abstract List<VehicleChecklistModel> getAll();

    /**
     * Returns only the rows whose VehicleFK equals vehicleID. An id with no rows gives an empty
     * list.
     */
    @Query("SELECT * FROM VehicleChecklistModel WHERE VehicleFK = :vehicleID")
    public abstract List<VehicleChecklistModel> getAll(int vehicleID);
}
