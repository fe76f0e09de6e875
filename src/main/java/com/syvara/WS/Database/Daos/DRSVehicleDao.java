/*
 * Declares Room queries over DRSVehicleModel rows, split by the IsEOD flag into a working set (0)
 * and an EOD set (1) for each DRSFK. Upsert helpers try an ignore-on-conflict insert and fall back
 * to an update when the insert is skipped.
 */
package com.syvara.WS.Database.Daos;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.DRSVehicleModel;
import com.syvara.WS.Pojos.VehicleModel;

import java.util.List;

@Dao
public abstract class DRSVehicleDao {
    
    //region Queries (Get)
    @Query("Select * From DRSVehicleModel order by DRSVehiclePK")
    public abstract List<DRSVehicleModel> getAll();

    @Query("Select * From DRSVehicleModel Where DRSFK=:drsID And IsEOD = 0")
    public abstract List<DRSVehicleModel> getAll(int drsID);

    /**
     * Returns only the vehicles column of each working row, mapped to VehicleModel;
     * getAllVehiclesEOD does the same for IsEOD = 1.
     */
    @Query("Select vehicles from DRSVehicleModel Where DRSFK=:drsID And IsEOD = 0")
    public abstract List<VehicleModel> getAllVehicles(int drsID);

    /**
     * Deletes only the working rows of the DRS and leaves its EOD rows, returning how many rows
     * were removed.
     */
    @Query("DELETE from DRSVehicleModel Where DRSFK=:drsID And IsEOD = 0")
    public abstract int delete(int drsID);

    @Query("DELETE from DRSVehicleModel Where DRSFK=:drsID And IsEOD = 0 And VehiclesFK = :vehicleID")
    public abstract int delete(int drsID, int vehicleID);

    @Query("Select * From DRSVehicleModel Where DRSFK=:drsID And IsEOD = 1")
    public abstract List<DRSVehicleModel> getAllForEOD(int drsID);

    @Query("Select vehicles from DRSVehicleModel Where DRSFK=:drsID And IsEOD = 1")
    public abstract List<VehicleModel> getAllVehiclesEOD(int drsID);

    @Query("Select * From DRSVehicleModel where DRSVehiclePK=:drsVehicleID;")
    public abstract DRSVehicleModel get(int drsVehicleID);

    /**
     * Unlike getEOD this ignores IsEOD, so it can return a working or an EOD row for the pair;
     * only one row comes back even if several match.
     */
    @Query("Select * From DRSVehicleModel where DRSFK=:drsID And VehiclesFK = :vehicleID")
    public abstract DRSVehicleModel get(int drsID, int vehicleID);

    @Query("Select * From DRSVehicleModel where DRSFK=:drsID And VehiclesFK = :vehicleID And IsEOD = 1")
    public abstract DRSVehicleModel getEOD(int drsID, int vehicleID);

    @Query("Select VehiclesFK from DRSVehicleModel Where DRSFK=:drsID And IsEOD = 0")
    public abstract List<Integer> getAllVehiclesIds(int drsID);

    @Query("Select VehiclesFK from DRSVehicleModel Where DRSFK=:drsID And IsEOD = 1")
    public abstract List<Integer> getAllVehiclesEODIds(int drsID);

    @Query("DELETE from DRSVehicleModel Where DRSFK=:drsID And VehiclesFK = :vehicleID And IsEOD = 1")
    public abstract int deleteEOD(int drsID, int vehicleID);
    //endregion

    //region Transactions
    @Transaction
    public void insertOrUpdate(List<DRSVehicleModel> drss) {
        long insertedIndex = -1;

        // The @Transaction wraps the whole loop, so an exception on any model rolls back every
        // insert and update made before it.
        for (DRSVehicleModel drs : drss) {
            insertedIndex = insert(drs);

            // A result of -1 means the insert was skipped on conflict, so the existing row is
            // overwritten by update, which matches on primary key.
            if (insertedIndex == -1) {
                update(drs);
            }
        }
    }

    @Transaction
    public int insertOrUpdate(@NonNull DRSVehicleModel drs) {
        int insertedIndex = insert(drs).intValue();

        if (insertedIndex == -1) {
            update(drs);
            // Returns the row id either way: a fresh insert given id 57 returns 57, and an ignored
            // insert of a model with DRSVehiclePK 12 updates that row and returns 12.
            insertedIndex = drs.getDRSVehiclePK();
        }

        return insertedIndex;
    }
    //endregion

    //region Manual queries
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(DRSVehicleModel drs);

    @Update
    public abstract void update(DRSVehicleModel drs);

    @Delete
    public abstract void delete(DRSVehicleModel drs);
    //endregion
}
