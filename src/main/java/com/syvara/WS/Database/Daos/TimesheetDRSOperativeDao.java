/*
 * Declares the Room data access for TimesheetDRSOperativeModel rows: single-row insert, delete and
 * update, lookups by key or by the pair of timesheet and operative keys, a full read, and two
 * insertOrUpdate methods. Because insert ignores conflicts, insertOrUpdate can tell an existing
 * row apart and update it instead.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.TimesheetDRSOperativeModel;

import java.util.List;

@Dao
public abstract class TimesheetDRSOperativeDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(TimesheetDRSOperativeModel timesheetDRSOperativeModel);

    @Delete
    public abstract void delete(TimesheetDRSOperativeModel timesheetDRSOperativeModel);

    @Update
    public abstract void update(TimesheetDRSOperativeModel timesheetDRSOperativeModel);

    // insert returns -1 when the row already exists, so it is updated instead
    @Transaction
    public void insertOrUpdate(List<TimesheetDRSOperativeModel> timesheetDRSOperativeModels) {

        for (TimesheetDRSOperativeModel timesheetDRSOperativeModel : timesheetDRSOperativeModels) {

            // Each element is handled on its own. The @Transaction keeps the whole list in one
            // transaction, so an exception on one element also rolls back the elements written
            // before it.
            long id = insert(timesheetDRSOperativeModel);
            if (id == -1) {
                update(timesheetDRSOperativeModel);
            }
        }
    }

    @Transaction
    public void insertOrUpdate(TimesheetDRSOperativeModel timesheetDRSOperativeModel) {

        long id = insert(timesheetDRSOperativeModel);
        if (id == -1) {
            update(timesheetDRSOperativeModel);
        }
    }

    @Query("SELECT * FROM TimesheetDRSOperativeModel WHERE TimeSheetDRSOperativePK = :ID")
    public abstract TimesheetDRSOperativeModel get(int ID);

    @Query("SELECT * FROM TimesheetDRSOperativeModel WHERE TimesheetFK = :timesheetID AND DRSOperativeFK = :operativeID")
    public abstract TimesheetDRSOperativeModel get(int timesheetID, int operativeID);

    @Query("SELECT * FROM TimesheetDRSOperativeModel")
    public abstract List<TimesheetDRSOperativeModel> getAll();
}
