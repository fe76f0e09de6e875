package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.JobModel;

import java.util.List;

/**
 * Jobs pulled from the office. The lists leave out the jobs already added to today
 * (jobsExcluded). Job type 2 is antiskid; the recent list is the jobs used last, newest first.
 */
@Dao
public abstract class JobDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(JobModel job);

    @Delete
    public abstract void delete(JobModel user);

    @Update
    public abstract void update(JobModel job);

    @Query("SELECT * FROM JobModel WHERE JobPK = :jobID")
    public abstract JobModel get(int jobID);

    @Query("SELECT * FROM JobModel WHERE JobPK NOT IN (:jobsExcluded) AND JobTypeFK != 2")
    public abstract List<JobModel> getAll(List<Integer> jobsExcluded);

    @Query("SELECT * FROM JobModel WHERE JobCode  LIKE '%' || :filter || '%' AND JobPK NOT IN (:jobsExcluded) AND JobTypeFK != 2")
    public abstract List<JobModel> getAll(String filter, List<Integer> jobsExcluded);

    @Query("SELECT * FROM JobModel WHERE JobPK NOT IN (:jobsExcluded) AND LastTimeUsed IS NOT NULL ORDER BY LastTimeUsed DESC LIMIT :limit")
    public abstract List<JobModel> getAll(List<Integer> jobsExcluded, int limit);

    @Query("SELECT * FROM JobModel WHERE JobCode  LIKE '%' || :filter || '%' AND JobPK NOT IN (:jobsExcluded) AND LastTimeUsed IS NOT NULL ORDER BY LastTimeUsed DESC LIMIT :limit")
    public abstract List<JobModel> getAll(String filter, List<Integer> jobsExcluded, int limit);

    @Query("SELECT * FROM JobModel WHERE JobPK NOT IN (:jobsExcluded) AND JobTypeFK = 2")
    public abstract List<JobModel> getAllAntiskid(List<Integer> jobsExcluded);

    @Query("SELECT * FROM JobModel WHERE JobCode  LIKE '%' || :filter || '%' AND JobPK NOT IN (:jobsExcluded) AND JobTypeFK = 2")
    public abstract List<JobModel> getAllAntiskid(String filter, List<Integer> jobsExcluded);

    @Query("SELECT DISTINCT JobModel.* FROM JobModel INNER JOIN NonProductiveJobModel ON JobFK = JobPK WHERE JobPK NOT IN (:jobsExcluded)")
    public abstract List<JobModel> getAllNonProductive(List<Integer> jobsExcluded);

    // insert returns -1 when the job is already stored, so it is updated instead. The office does
    // not know LastTimeUsed, so the stored value is kept and the recent list survives a refresh.
    @Transaction
    public void insertOrUpdate(List<JobModel> jobs) {
        for (JobModel job : jobs) {
            if (insert(job) == -1) {
                JobModel stored = get(job.getJobPK());
                if (job.getLastTimeUsed() == null && stored != null) {
                    job.setLastTimeUsed(stored.getLastTimeUsed());
                }
                update(job);
            }
        }
    }
}
