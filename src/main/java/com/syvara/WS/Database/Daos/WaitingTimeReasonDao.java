/*
 * Declares the Room reads and writes for WaitingTimeReasonModel rows and adds an insert-or-update
 * batch built from insert and update.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvara.WS.Pojos.WaitingTimeReasonModel;

import java.util.List;

@Dao
public abstract class WaitingTimeReasonDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(WaitingTimeReasonModel model);

    @Delete
    public abstract void delete(WaitingTimeReasonModel model);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(WaitingTimeReasonModel menuItemModel);

    /**
     * Tries each model with insert. A result of -1 means INSERT OR IGNORE skipped it because its
     * key exists, so the existing row is overwritten with update. A later duplicate key in the
     * list overwrites an earlier one.
     */
    public void insertOrUpdate(List<WaitingTimeReasonModel> models) {
        for (WaitingTimeReasonModel model : models) {
            Long result = insert(model);
            if (result == -1) {
                update(model);
            }
        }
    }

    @Query("SELECT * FROM WaitingTimeReasonModel")
    public abstract List<WaitingTimeReasonModel> getAll();
}
