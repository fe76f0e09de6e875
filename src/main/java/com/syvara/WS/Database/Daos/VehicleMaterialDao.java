/*
 * Declares the queries and writes for the VehicleMaterialModel table, filtered by check, material,
 * missing flag and service form. It builds insert-or-update from an insert that skips conflicts
 * and an update matched by primary key.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvara.WS.Pojos.VehicleMaterialModel;

import java.util.List;

@Dao
public abstract class VehicleMaterialDao {
    @Query("SELECT * FROM VehicleMaterialModel WHERE VehicleChecklistCheckFK =? AND MaterialFK = ?")
    public abstract List<VehicleMaterialModel> getAll(int check, int material);

    @Query("SELECT * FROM VehicleMaterialModel WHERE VehicleChecklistCheckFK =? AND MaterialFK = ? AND IsMissing = ?")
    public abstract List<VehicleMaterialModel> getAll(int check, int material, boolean missing);

    @Query("SELECT VehicleMaterialPK FROM VehicleMaterialModel WHERE VehicleChecklistCheckFK =? AND MaterialFK = ? AND IsMissing = ?")
    public abstract List<Integer> getAllIds(int check, int material, boolean missing);

    /**
     * Returns one VehicleMaterialPK for each ServiceFormFK and MaterialFK pair among materials
     * whose check belongs to the run sheet, largest key first. SQLite takes that key from one row
     * of each group.
     */
    @Query("SELECT VM.VehicleMaterialPK FROM VehicleMaterialModel VM" +
            " INNER JOIN VehicleChecklistCheckModel VCC ON VCC.VehicleChecklistCheckPK =  VM.VehicleChecklistCheckFK" +
            " WHERE VCC.DriverRunSheetFK =?" +
            " GROUP BY VM.ServiceFormFK, MaterialFK" +
            " ORDER BY VM.VehicleMaterialPK DESC")
    public abstract List<Integer> getAllIdsForDRS(int driverRunSheetFK);

    @Query("SELECT * FROM VehicleMaterialModel WHERE VehicleChecklistCheckFK =? AND MaterialFK = ? AND IsMissing = ? AND ServiceFormFK = ? COLLATE NOCASE")
    public abstract VehicleMaterialModel get(int check, int material, boolean missing, int form);

    @Delete
    public abstract int delete(VehicleMaterialModel item);

    @Query("DELETE FROM VehicleMaterialModel WHERE VehicleChecklistCheckFK =? AND MaterialFK = ?")
    public abstract int delete(int check, int material);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(VehicleMaterialModel item);

    @Update
    public abstract void update(VehicleMaterialModel item);

    // insert ignores conflicts and returns -1 when the row already exists
    public void insertOrUpdate(List<VehicleMaterialModel> items) {
        // Each item is handled on its own. Any conflict the insert skips, not only a clash on the
        // key, leads to an update that finds its row by the item's primary key.
        for (VehicleMaterialModel i : items) {
            Long result = insert(i);
            if (result == -1) {
                update(i);
            }
        }
    }

    public long insertOrUpdate(VehicleMaterialModel item) {
        long result = insert(item);
        if (result == -1) {
            update(item);
            // On the update path the result is the item's own key. For example, an existing row
            // with key 7 returns 7 instead of -1.
            result = item.getVehicleMaterialPK();
        }
        return result;
    }
}
