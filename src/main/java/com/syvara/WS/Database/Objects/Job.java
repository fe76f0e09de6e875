/*
 * Holds one row of the cmJob table and reads jobs through the shared Database.db handle. The query
 * methods return open cursors positioned at the first row, filtered by job type, by the
 * non-productive flag, by favourite status taken from mcDRS, or by JobCode prefix.
 * convertCursorToJobsItem turns the current row into a Job. getJobForID combines lookup and
 * conversion, closes its own cursor and falls back to a blank Job. copy gives a clone, and delete
 * removes the stored row by _id.
 */
package com.syvara.WS.Database.Objects;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;

public class Job implements Cloneable
{

	public long _id = -1;
	public long JobPK;
	public Date JobDate;
	public long CustomerFK;
	public String CustomerName;
	public String OrderNo;
	public String Site;
	public String JobCode;
	public long IsComplete;
	public long IsNonProductive;
	public long JobTypeFK;
	public long IsArchived;
	public Date DateModified;
	public long UserID;
	public double FixedBonusRate = 0.0;
	public String TStamp;

	/**
	 * UserID comes from the logged-in OriaLauncher.user when it has a positive id, otherwise -1;
	 * dates start as today and text fields as empty strings rather than null.
	 */
	public Job()
	{
		if (OriaLauncher.user != null && OriaLauncher.user._id > 0)
			UserID = OriaLauncher.user._id;
        else
            UserID = -1;
		JobDate = Utils.getDateToday();
		DateModified = Utils.getDateToday();
		CustomerName = "";
		OrderNo = "";
		Site = "";
		TStamp = "";
	}

	/**
	 * Object.clone copies fields shallowly, so the copy shares the Date objects with the original;
	 * null is returned only if clone throws.
	 */
	public Job copy()
	{
		Job job = null;

		try
		{
			job = (Job) this.clone();
		}
		catch (CloneNotSupportedException cnsex)
		{
			OriaLog.e("Could not clone job.\n" + cnsex.getMessage(), cnsex);
		}

		return job;
	}

	public void cleanUp(long newDRSID)
	{

	}

	/**
	 * Results are sorted by JobCode; the caller owns the returned cursor and must close it.
	 */
	public static Cursor getAllJobs(long jobType)
	{
		Cursor JobCursor = Database.db.query("cmJob", new String[]{"_id", "JobPK", "JobDate", "CustomerFK", "CustomerName", "OrderNo", "Site", "JobCode", "FixedBonusRate", "IsComplete", "JobTypeFK", "IsNonProductive", "IsArchived", "DateModified", "TStamp"}, "JobTypeFK=" + jobType, null, null, null, "JobCode");
		if (JobCursor != null)
		{
			JobCursor.moveToFirst();
		}
		return JobCursor;
	}

    /**
     * Matches the IsNonProductive flag across every job type.
     */
    public static Cursor getAllNonProductiveJobs()
    {
        Cursor JobCursor = Database.db.query("cmJob", new String[]{"_id", "JobPK", "JobDate", "CustomerFK", "CustomerName", "OrderNo", "Site", "JobCode", "FixedBonusRate", "IsComplete", "IsNonProductive", "JobTypeFK", "IsArchived", "DateModified", "TStamp"}, "IsNonProductive = 1", null, null, null, "JobCode");
        if (JobCursor != null)
        {
            JobCursor.moveToFirst();
        }
        return JobCursor;
    }

	public static Cursor getFavouriteJobs(long jobType)
	{
		// Picks jobs of the type whose JobPK is among at most 12 JobFK values from mcDRS rows with
		// Favourite = 1; the limit applies to that subquery, so fewer than 12 jobs may return when
		// those rows repeat a JobFK or point to other types.
		Cursor JobCursor = Database.db.rawQuery("SELECT * FROM cmJob WHERE cmJob.JobTypeFK = " + jobType +
				" AND cmJob.JobPK IN (SELECT JobFK FROM mcDRS WHERE mcDRS.Favourite = 1 LIMIT 12)", null);
		if (JobCursor != null)
		{
			JobCursor.moveToFirst();
		}
		return JobCursor;
	}

	public static Cursor getFavouriteJobsForSearch(String search, long jobType)
	{
		// The search text is bound as a parameter with % appended, so it matches codes that start
		// with it, for example "AB" matches "AB12"; SQLite LIKE ignores ASCII case.
		Cursor JobCursor = Database.db.rawQuery("SELECT * FROM cmJob WHERE cmJob.JobTypeFK = " + jobType + " AND cmJob.JobCode LIKE ? AND cmJob.JobPK IN (SELECT JobFK FROM mcDRS WHERE mcDRS.Favourite = 1 LIMIT 12)", new String[]{search + "%"});
		if (JobCursor != null)
		{
			JobCursor.moveToFirst();
		}
		return JobCursor;
	}

	public static Cursor getAllJobsForSearch(String search, long jobType)
	{
		String sel = "SELECT * FROM cmJob WHERE cmJob.JobTypeFK = " + jobType + " AND cmJob.JobCode LIKE ? ";
		Cursor JobCursor = Database.db.rawQuery(sel, new String[]{search + "%"});
		if (JobCursor != null)
		{
			JobCursor.moveToFirst();
		}
		return JobCursor;
	}

	/**
	 * Looks up by JobPK, not by the local _id; the cursor is closed here and a missing row yields
	 * a new blank Job with _id -1, never null.
	 */
	public static Job getJobForID(long jobID)
	{
		Job job = null;

		Cursor JobCursor = Database.db.query("cmJob", new String[]{"_id", "JobPK", "JobDate", "CustomerFK", "CustomerName", "OrderNo", "Site", "JobCode", "FixedBonusRate", "IsComplete", "IsNonProductive", "JobTypeFK", "IsArchived", "DateModified", "TStamp"}, "JobPK = " + jobID, null, null, null, null);

		if (JobCursor != null)
		{
			if(JobCursor.moveToFirst()){
				job = convertCursorToJobsItem(JobCursor);
			}
		}

		if(JobCursor != null)
			JobCursor.close();

		return job == null ? new Job() : job;
	}

	/**
	 * Reads only the current row, so the cursor must already be positioned; a null or empty cursor
	 * gives a blank Job.
	 */
	public static Job convertCursorToJobsItem(Cursor JobsItemData)
	{
		Job JobsItem;
		if (JobsItemData != null && JobsItemData.getCount() >= 1)
		{
			JobsItem = new Job();
			JobsItem._id = JobsItemData.getLong(JobsItemData.getColumnIndex("_id"));
			JobsItem.JobPK = JobsItemData.getLong(JobsItemData.getColumnIndex("JobPK"));
			JobsItem.JobDate = Utils.parseStringToDate(JobsItemData.getString(JobsItemData.getColumnIndex("JobDate")));
			JobsItem.CustomerFK = JobsItemData.getLong(JobsItemData.getColumnIndex("CustomerFK"));
			JobsItem.CustomerName = JobsItemData.getString(JobsItemData.getColumnIndex("CustomerName"));
			JobsItem.OrderNo = JobsItemData.getString(JobsItemData.getColumnIndex("OrderNo"));
			JobsItem.Site = JobsItemData.getString(JobsItemData.getColumnIndex("Site"));
			JobsItem.JobCode = JobsItemData.getString(JobsItemData.getColumnIndex("JobCode"));
			JobsItem.IsComplete = JobsItemData.getLong(JobsItemData.getColumnIndex("IsComplete"));
			JobsItem.IsNonProductive = JobsItemData.getLong(JobsItemData.getColumnIndex("IsNonProductive"));
			JobsItem.JobTypeFK = JobsItemData.getLong(JobsItemData.getColumnIndex("JobTypeFK"));
			JobsItem.IsArchived = JobsItemData.getLong(JobsItemData.getColumnIndex("IsArchived"));
			JobsItem.DateModified = Utils.parseStringToDate(JobsItemData.getString(JobsItemData.getColumnIndex("DateModified")));
			JobsItem.TStamp = JobsItemData.getString(JobsItemData.getColumnIndex("TStamp"));
			JobsItem.FixedBonusRate = JobsItemData.getDouble(JobsItemData.getColumnIndex("FixedBonusRate"));
		}
		else
		{
			JobsItem = new Job();
		}
		return JobsItem;
	}

	/**
	 * Fills only _id and UserID, leaving other fields at constructor defaults, and returns null
	 * rather than a blank Job for a null or empty cursor.
	 */
	public static Job convertCursorToObject(Cursor ObjectData)
	{
		Job job = null;
		if (ObjectData != null && ObjectData.getCount() >= 1)
		{
			job = new Job();
			job._id = ObjectData.getLong(ObjectData.getColumnIndex("_id"));
			job.UserID = ObjectData.getLong(ObjectData.getColumnIndex("UserID"));
		}

		return job;
	}

	public void EnsureIsReadyForSending(List<String> issueList) throws Exception {
    }

	/**
	 * Returns true only when the object has a stored row and at least one row was removed; _id is
	 * left unchanged afterwards.
	 */
	public boolean delete()
	{
	    if (_id > 0)
        {
            int result = Database.db.delete("cmJob", "_id=" + _id, null);
            if(result > 0)
                return true;
        }
        return false;
    }

	public void clearOld(Date lastDate)
    {
    }

}
