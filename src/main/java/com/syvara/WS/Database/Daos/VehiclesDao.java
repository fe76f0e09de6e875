package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.VehicleModel;

import java.util.List;

@Dao
public abstract class VehiclesDao {
    /**
     * Get all vehicles
     * @return {@link List<VehicleModel>} the vehicles
     */
    @Query("SELECT * FROM VehiclesModel")
    public abstract List<VehicleModel> getAll();

    /**
     * Get all vehicles by ids
     * @param ids {@link List<Integer>} vehicle ids
     * @return {@link List<VehicleModel>} vehicles
     */
    @Query("SELECT * FROM VehiclesModel WHERE VehiclePK IN (:ids)")
    public abstract List<VehicleModel> getAll(List<Integer> ids);

    /**
     * Get all vehicles by vehicle/register name/number
     * @param name {@link String} the vehicle name
     * @return {@link List<VehicleModel>} the vehicles
     */
    @Query("SELECT * FROM VehiclesModel WHERE VehicleName LIKE :name || '%' OR RegistrationNumber LIKE :name || '%'")
    public abstract List<VehicleModel> getAll(String name);

    /**
     * Get a vehicle given an id
     * @param id {@link Integer} the vehicle id
     * @return {@link VehicleModel} the vehicle
     */
    @Query("SELECT * FROM VehiclesModel WHERE VehiclePK = :id")
    public abstract VehicleModel get(Integer id);

    /**
     * Insert a vehicle
     * @param vehicle {@link VehicleModel} vehicle to insert
     * @return {@link Long} vehicle row id
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(VehicleModel vehicle);

    /**
     * Update a vehicle
     * @param vehicle {@link VehicleModel} vehicle to update
     */
    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(VehicleModel vehicle);

    /**
     * Insert or update a list of vehicles
     * @param vehicles {@link List<VehicleModel>} list of vehicles to insert/update
     */
    @Transaction
    public void insertOrUpdate(List<VehicleModel> vehicles)
    {
        // The variable is reassigned for every element, so values never carry over between
        // iterations.
        VehicleModel existing = null;
        for (VehicleModel i : vehicles) {
            // The lookup runs inside the same transaction. A PK repeated in the list therefore
            // updates the row inserted earlier in that call.
            if ((existing = this.get(i.getVehiclePK())) == null)
                this.insert(i);
            else {
                // Only the name, mileage and registration are copied. Every other stored field
                // keeps its database value.
                existing.setVehicleName(i.getVehicleName());
                existing.setMileage(i.getMileage());
                existing.setRegistrationNumber(i.getRegistrationNumber());
                this.update(existing);
            }
        }
    }

    /**
     * Delete a {@link VehicleModel}
     * @param vehicle {@link VehicleModel}
     */
    @Delete
    public abstract void delete(VehicleModel vehicle);
};
