/*
 * Room data access for the SurfaceConditionModel table. It offers single-row insert, delete and
 * update, lookups by key or by condition text, and a full listing. insertOrUpdate merges a batch
 * by trying an insert for each item and falling back to an update. getAllToString reduces the full
 * listing to its condition strings. Both composite methods run their steps inside one transaction,
 * so the batch is written, or the listing read, as a whole.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.SurfaceConditionModel;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class SurfaceConditionDao {
    /**
     * A clashing row is skipped rather than replaced; the call returns the new row id, or -1 when
     * the row was skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(SurfaceConditionModel surfaceCondition);

    @Delete
    public abstract void delete(SurfaceConditionModel surfaceCondition);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(SurfaceConditionModel surfaceCondition);

    @Transaction
    public void insertOrUpdate(List<SurfaceConditionModel> surfaceConditions) {
        for (SurfaceConditionModel surfaceCondition :
                surfaceConditions) {
            // Example: a row with key 4 already exists, so inserting key 4 yields -1 and update
            // then overwrites that row with this object; an exception from either call rolls back
            // the whole batch.
            if (insert(surfaceCondition) == -1)
                update(surfaceCondition);
        }
    }

    @Transaction
    public List<String> getAllToString() {
        List<String> surfaceConditions = new ArrayList<>();
        for (SurfaceConditionModel surfaceCondition :
                getAll()) {
            // Entries follow the query's row order, and a row whose condition is null adds a null
            // entry.
            surfaceConditions.add(surfaceCondition.getCondition());
        }
        return surfaceConditions;
    }

    @Query("SELECT * FROM SurfaceConditionModel WHERE SurfaceConditionPK =?")
    public abstract SurfaceConditionModel get(Integer surfaceConditionPK);

    @Query("SELECT * FROM SurfaceConditionModel WHERE Condition =?")
    public abstract SurfaceConditionModel get(String condition);

    @Query("SELECT * FROM SurfaceConditionModel")
    public abstract List<SurfaceConditionModel> getAll();
}
