/*
 * Declares Room access for POWRiskAssessmentModel rows: an insert that skips conflicting rows,
 * delete and update matched by key, a full read, and an upsert built from insert and update.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvara.WS.Pojos.POWRiskAssessmentModel;

import java.util.List;

@Dao
public abstract class ChecklistPOWRiskAssessmentDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(POWRiskAssessmentModel model);

    @Delete
    public abstract void delete(POWRiskAssessmentModel model);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(POWRiskAssessmentModel model);

    /**
     * Upserts each model in list order. The IGNORE insert returns -1 when the row is skipped
     * because its key already exists, and only then is update called. An empty list does nothing,
     * and a null list throws NullPointerException.
     */
    public void insertOrUpdate(List<POWRiskAssessmentModel> models) {
        for (POWRiskAssessmentModel model : models) {
            if (insert(model) == -1) {
                update(model);
            }
        }
    }

    @Query("SELECT * FROM POWRiskAssessmentModel")
    public abstract List<POWRiskAssessmentModel> getAll();
}
