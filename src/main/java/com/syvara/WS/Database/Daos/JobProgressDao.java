/*
 * Room data-access contract for job progress rows: insert with conflicts ignored, delete, and
 * queries by job and progress type ordered by datetime(progressDate).
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.Pojos.JobProgressModel;

import java.util.List;

@Dao
public abstract class JobProgressDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(JobProgressModel jobProgressModel);

    //get a Job progress based on progressID and jobID
    @Query("select * from progressmodel where Job_FK=:jobID and progressType=:progressID order by datetime(progressDate)")
    public abstract JobProgressModel get(int jobID,JobProgressType progressID);


    /**
     * Only types 4 and above are considered, newest first, with limit 1.
     */
    @Query("select * from progressmodel " +
            "where job_FK=:jobID " +
            "and progressType>=4 " +
            "order by datetime(progressDate) desc limit 1")
    public abstract JobProgressType getLastProgress(int jobID);


    @Delete
    public abstract void delete(JobProgressModel jobProgressModel);

    @Query("select * from progressmodel")
    public abstract List<JobProgressModel> getAll();

    /**
     * Returns the job's rows oldest first by datetime(progressDate).
     */
    @Query("select * from progressmodel where job_FK=:jobID order by datetime(progressDate)")
    public abstract List<JobProgressModel> getAll(int jobID);
}
