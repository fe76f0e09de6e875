package com.syvara.WS.Database.Daos;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.EndOfDayModel;

import java.util.Date;
import java.util.List;

/**
 * End of day rows. The current end of day is the latest one that is not finished yet: it stays
 * current until every job and DRS of the day has been sent, and after that none is current until
 * work is started again.
 */
@Dao
public abstract class EndOfDayDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(EndOfDayModel job);

    @Delete
    public abstract void delete(EndOfDayModel user);

    @Update
    public abstract void update(EndOfDayModel job);

    @Query("UPDATE EndOfDayModel SET finished = :finished where EndOfDayPK = :eodid")
    public abstract void finish(int eodid, boolean finished);

    @Query("SELECT * FROM EndOfDayModel WHERE EndOfDayPK = :id")
    public abstract EndOfDayModel get(int id);

    @Query("SELECT * FROM EndOfDayModel ORDER BY EODDate DESC LIMIT 1")
    protected abstract EndOfDayModel getLast();

    @Query("SELECT * FROM EndOfDayModel WHERE EODDate < :date ORDER BY EODDate DESC LIMIT 1")
    public abstract EndOfDayModel getPrevious(Date date);

    @Query("SELECT * FROM EndOfDayModel")
    public abstract List<EndOfDayModel> getAll();

    /**
     * The id of the current end of day, or -1 when there is none (TodayActivity tests for -1).
     */
    @Transaction
    public int getCurrentEODID() {
        EndOfDayModel eod = getCurrentEOD();

        return eod == null ? -1 : eod.getEndOfDayPK();
    }

    @Transaction
    public EndOfDayModel getCurrentEOD() {
        EndOfDayModel last = getLast();

        if (last == null || last.isFinished())
            return null;

        return last;
    }

    // insert returns -1 when the row already exists, so it is updated instead
    @Transaction
    public int insertOrUpdate(@NonNull EndOfDayModel model) {
        int id = insert(model).intValue();

        if (id == -1) {
            update(model);
            id = model.getEndOfDayPK();
        }

        return id;
    }

    @Transaction
    public void insertOrUpdate(List<EndOfDayModel> jobs) {
        for (EndOfDayModel job : jobs) {
            insertOrUpdate(job);
        }
    }
}
