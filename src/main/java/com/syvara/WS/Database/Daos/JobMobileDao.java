/*
 * Room data-access contract for jobs, combining plain queries with Java helpers that decide which
 * jobs belong to an end-of-day id. getLastProgress finds a job's latest type-4 progress row. The
 * helpers judge each job by that row's progress value and by the job's eodID. getTodayJobs and
 * getTodayJobsNonProductive call isHistoric for every job, and isHistoric re-reads the job by key
 * and then its last progress, so each job costs two further queries.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.Pojos.JobProgressModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Dao
public abstract class JobMobileDao {

    @Query("select * from JobMobileModel")
    public abstract List<JobMobileModel> getAll();


    /**
     * Room binds the boolean as 1 or 0 and compares it with isNonProductiveJob.
     */
    @Query("select * from JobMobileModel where isNonProductiveJob=:isNonProductive")
    public abstract List<JobMobileModel> getAll(boolean isNonProductive);

    @Query("select * from JobMobileModel where jobMobilePK=:jobID")
    public abstract JobMobileModel get(int jobID);

    @Query("select * from JobMobileModel where job=:jobNo")
    public abstract JobMobileModel get(String jobNo);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(JobMobileModel jobMobileModel);

    /**
     * Only type-4 rows count. They are ordered newest progressDate first, with ties broken by the
     * higher progressPK, and Room returns the first row or null. Only four columns are selected
     * into the result.
     */
    @Query("select p.progressPK,p.job_FK,p.progress,p.progressDate from JobMobileModel j " +
            "join progressmodel p on p.job_FK = j.jobMobilePK " +
            "where p.progressType=4 " +
            "and j.jobMobilePK=:jobID " +
            "order by p.progressDate desc, p.progressPK desc")
    public abstract JobProgressModel getLastProgress(int jobID);

    @Update
    public abstract void update(JobMobileModel jobMobileModel);

    @Delete
    public abstract void delete(JobMobileModel jobMobileModel);

    @Query("delete from JobMobileModel where jobMobilePK=:jobID")
    public abstract void delete(int jobID);

    /**
     * Sets only lastProgressDate on the job with this key and leaves every other column as it was.
     */
    @Query("update jobmobilemodel set lastProgressDate=:date where jobmobilepk=:jobID")
    public abstract void update(int jobID,Date date);


    public void insertOrUpdate(List<JobMobileModel> jobs) {
        for (JobMobileModel job : jobs) {

            if (insert(job) == -1) {
                update(job);
            }
        }
    }

    /**
     * Example: a job with eodID 5, asked about with eodID 6 and having a non-archived type-4 row,
     * is historic. With no type-4 row it is not historic, whatever its eodID, and an unknown job
     * id is not historic either.
     */
    public boolean isHistoric(int jobID, int eodID) {

        JobMobileModel job = get(jobID);

        if (job == null) return false;

        JobProgressModel jpDto = getLastProgress(job.getJobMobilePK());

        if (jpDto == null) return false;

        return jpDto.getProgress().equals(JobProgressType.ARCHIVED) || job.getEodID() != eodID;
    }

    //get a list of jobs that are not historic for the given end of day
    public List<JobMobileModel> getTodayJobs(int eodID) {
        List<JobMobileModel> todayJobs = new ArrayList<>();
        List<JobMobileModel> allJobs = getAll();


        for (JobMobileModel job : allJobs) {

            if (!isHistoric(job.getJobMobilePK(), eodID)) {
                todayJobs.add(job);
            }
        }

        return todayJobs;
    }

    public List<JobMobileModel> getTodayJobsNonProductive(int eodID, boolean isNonProductive) {
        List<JobMobileModel> todayJobs = new ArrayList<>();
        List<JobMobileModel> allJobs = getAll(isNonProductive);


        for (JobMobileModel job : allJobs) {

            if (!isHistoric(job.getJobMobilePK(), eodID)) {
                todayJobs.add(job);
            }
        }

        return todayJobs;
    }

    /**
     * Keeps unarchived jobs whose eodID equals the given one. A job with no type-4 progress row
     * counts as unarchived.
     */
    public List<JobMobileModel> getTodayJobsToDisplay(int eodID) {
        List<JobMobileModel> todayJobs = new ArrayList<>();
        List<JobMobileModel> allJobs = getAll();


        for (JobMobileModel job : allJobs) {
            JobProgressModel jpDto = getLastProgress(job.getJobMobilePK());


            // Unlike getTodayJobs, a job without a type-4 row is kept here only when its eodID
            // matches.
            if (jpDto == null || !jpDto.getProgress().equals(JobProgressType.ARCHIVED)) {
                if (job.getEodID() == eodID)
                    todayJobs.add(job);
            }
        }

        return todayJobs;
    }

    //get the job with the highest jobMobilePK below the given one
    @Query("select * from jobmobilemodel "+
    "where jobmobilepk in ("+
    "select max(jobmobilepk) from jobmobilemodel where jobmobilepk<:jobID)")
    public abstract JobMobileModel getPrevious(int jobID);

}
