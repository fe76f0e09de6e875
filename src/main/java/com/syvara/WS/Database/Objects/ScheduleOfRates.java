/*
 * Reads cmScheduleOfRates rows, each pairing a RoadliningItemFK with a JobFK, either for one job
 * or for one job and item pair. Both query methods return an open cursor already on its first row,
 * which the caller must close. convertCursorToSORObject turns the current row into a
 * ScheduleOfRates object.
 */
package com.syvara.WS.Database.Objects;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;

public class ScheduleOfRates {
    public long _id = -1;
    public long RoadliningItemFK = -1;
    public long JobFK = -1;
    public Date DateModified = Utils.getDateToday();
    public String TStamp = "";

    public void EnsureIsReadyForSending(List<String> issueList) throws Exception {

    }

    public static Cursor getSORForRLIFKAndJobFK(long rliid, long jobid) {
        // Both keys must match. A pair with no row gives an empty cursor, which the converter
        // turns into a default object with _id -1.
        Cursor RLIsCursor = Database.db.query("cmScheduleOfRates",
                new String[] { "_id", "RoadliningItemFK", "JobFK", "DateModified", "TStamp" },
                "JobFK = " + jobid + " AND RoadliningItemFK = " + rliid,
                null, null, null, null);

        if (RLIsCursor != null) {
            RLIsCursor.moveToFirst();
        }
        return RLIsCursor;
    }

    public static Cursor getSORForJob(long jobid) {
        Cursor RLIsCursor = Database.db.query("cmScheduleOfRates",
                new String[] { "_id", "RoadliningItemFK", "JobFK", "DateModified", "TStamp" },
                "JobFK = " + jobid,
                null, null, null, null);

        if (RLIsCursor != null) {
            RLIsCursor.moveToFirst();
        }
        return RLIsCursor;
    }

    /**
     * Reads the cursor's current row by column name. A null or empty cursor returns a new default
     * object rather than null, so callers test _id to see whether a row was found.
     */
    public static ScheduleOfRates convertCursorToSORObject(Cursor SORItemData) {
        ScheduleOfRates SORItem;
        if ((SORItemData != null) && (SORItemData.getCount() >= 1)) {
            SORItem = new ScheduleOfRates();

            SORItem._id = SORItemData.getLong(SORItemData.getColumnIndex("_id"));
            SORItem.RoadliningItemFK = SORItemData.getLong(SORItemData.getColumnIndex("RoadliningItemFK"));
            SORItem.JobFK = SORItemData.getLong(SORItemData.getColumnIndex("JobFK"));
            SORItem.TStamp = SORItemData.getString(SORItemData.getColumnIndex("TStamp"));
            SORItem.DateModified = Utils.parseStringToDate(SORItemData.getString(SORItemData.getColumnIndex("DateModified")));
        } else {
            SORItem = new ScheduleOfRates();
        }

        return SORItem;
    }
}
