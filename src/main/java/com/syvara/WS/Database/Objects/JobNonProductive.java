/*
 * Reads the cmJobNonProductive table, whose rows refer to jobs through JobFK, via the shared
 * Database.db handle. getNonProductiveForJobFK queries, converts the first row and closes its
 * cursor. getAllNonProductiveJobs returns an open cursor over every row for the caller to read and
 * close. When no row is found, conversion yields a blank object with -1 keys.
 */
package com.syvara.WS.Database.Objects;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;

public class JobNonProductive {

    public long _id = -1;
    public long JobNonProductivePK = -1;
    public long JobFK = -1;
    public Date DateModified = Utils.getDateToday();
    public String TStamp = "";

    public JobNonProductive()
    {
    }

    /**
     * When several rows share the JobFK, only the first returned row is used.
     */
    public static JobNonProductive getNonProductiveForJobFK(long jobid)
    {
        Cursor NonProductiveCursor = Database.db.query("cmJobNonProductive", new String[]{"_id","JobNonProductivePK", "JobFK", "DateModified", "TStamp"}, "JobFK = " + jobid, null, null, null, null);
        if (NonProductiveCursor != null)
        {
            NonProductiveCursor.moveToFirst();
        }

        // The converter turns a null or empty cursor into a default object, so a job with no row
        // gives JobFK -1.
        JobNonProductive productive = convertCursorToJobNonProductiveObject(NonProductiveCursor);
        if (NonProductiveCursor != null)
            NonProductiveCursor.close();

        return productive == null ? new JobNonProductive() : productive;
    }

    public static Cursor getAllNonProductiveJobs()
    {
        // No filter is applied, so every row is returned in table order.
        Cursor NonProductiveCursor = Database.db.query("cmJobNonProductive", new String[]{"_id","JobNonProductivePK", "JobFK", "DateModified", "TStamp"}, null, null, null, null, null);
        if (NonProductiveCursor != null)
        {
            NonProductiveCursor.moveToFirst();
        }
        return NonProductiveCursor;
    }

    /**
     * Reads only the current row; the caller must have positioned the cursor, as both queries here
     * do.
     */
    public static JobNonProductive convertCursorToJobNonProductiveObject(Cursor JobNonProductiveItemData)
    {
        JobNonProductive JobNonProductiveItem;
        if (JobNonProductiveItemData != null && JobNonProductiveItemData.getCount() >= 1)
        {
            JobNonProductiveItem = new JobNonProductive();
            JobNonProductiveItem._id = JobNonProductiveItemData.getLong(JobNonProductiveItemData.getColumnIndex("_id"));
            JobNonProductiveItem.JobNonProductivePK = JobNonProductiveItemData.getLong(JobNonProductiveItemData.getColumnIndex("JobNonProductivePK"));
            JobNonProductiveItem.JobFK = JobNonProductiveItemData.getLong(JobNonProductiveItemData.getColumnIndex("JobFK"));
            JobNonProductiveItem.TStamp = JobNonProductiveItemData.getString(JobNonProductiveItemData.getColumnIndex("TStamp"));
            JobNonProductiveItem.DateModified = Utils.parseStringToDate(JobNonProductiveItemData.getString(JobNonProductiveItemData.getColumnIndex("DateModified")));
        }
        else
        {
            JobNonProductiveItem = new JobNonProductive();
        }
        return JobNonProductiveItem;
    }

}
