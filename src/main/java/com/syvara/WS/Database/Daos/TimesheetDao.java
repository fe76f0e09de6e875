/*
 * Declares Room data access for TimesheetModel rows: an insert that ignores conflicts, delete,
 * update, a full read, a lookup by WorkScheduleItemFK, and insertOrUpdate for one model or for a
 * list.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.TimesheetModel;

import java.util.List;

@Dao
public abstract class TimesheetDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(TimesheetModel timesheetModel);

    @Delete
    public abstract void delete(TimesheetModel model);

    @Query("SELECT * FROM TimesheetModel")
    public abstract List<TimesheetModel> getAll();

    @Update
    public abstract void update(TimesheetModel timesheetModel);

    /**
     * Looks up by WorkScheduleItemFK rather than by the key, and when several rows match, only one
     * of them is returned.
     */
    @Query("SELECT * FROM TimesheetModel WHERE WorkScheduleItemFK = :ID")
    public abstract TimesheetModel get(int ID);

    // insert returns -1 when the row already exists, so it is updated instead
    @Transaction
    public void insertOrUpdate(List<TimesheetModel> timesheetItems) {

        // The @Transaction makes the list one unit, so an exception on any element rolls back the
        // rows written before it.
        for (TimesheetModel timesheetItem : timesheetItems) {

            long id = insert(timesheetItem);
            if (id == -1) {
                update(timesheetItem);
            }
        }
    }

    @Transaction
    public void insertOrUpdate(TimesheetModel timesheetItem) {

        long id = insert(timesheetItem);
        if (id == -1) {
            update(timesheetItem);
        }
    }
}
