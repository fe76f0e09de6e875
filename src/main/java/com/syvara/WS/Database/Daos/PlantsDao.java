/*
 * Declares the Room access methods for PlantModel rows: insert skips rows that conflict, update
 * fails on a conflict, and insertOrUpdate uses one after the other for each item.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvara.WS.Pojos.PlantModel;

import java.util.List;

@Dao
public abstract class PlantsDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(PlantModel user);

    @Delete
    public abstract void delete(PlantModel user);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(PlantModel user);

    /**
     * insert returns -1 when IGNORE skips a row that already exists, and that row is then updated;
     * for example, an existing key 5 is overwritten in place.
     */
    public void insertOrUpdate(List<PlantModel> users) {
        for (PlantModel user : users) {
            if (insert(user) == -1) {
                update(user);
            }
        }
    }

    @Query("SELECT * FROM PlantModel")
    public abstract List<PlantModel> getAll();

    @Query("SELECT * FROM PlantModel WHERE PlantPK = :id")
    public abstract PlantModel get(int id);
}
