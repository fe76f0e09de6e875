/*
 * Persists timesheet records in the mcTimesheet table and loads them back as Timesheet objects.
 * InsertNewTimesheet creates a zeroed row for the current user's operative and returns its new
 * GUID, which getTimesheetForGUID can use to load it; the other lookups go by _id or by the
 * timesheet linked to an end-of-day record. Every lookup goes through convertCursorToTSObject and
 * returns a default Timesheet rather than null when no row is found. Edits are saved by two
 * separate updates, one for hours and minutes and one for the flags and text fields, and
 * EnsureIsReadyForSending checks a loaded record for a captured signature and a rest-day reason.
 */
package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.Utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Timesheet record stored in the mcTimesheet table.
 */
public class Timesheet {
    public long _id = -1;                                //PK - Primary Key ID
    public Date TimesheetDate;                        //Timesheet Date
    public long OperativeFK;
    public long TotalHours;
    public long TotalMinutes;
    /**
     * The Is fields act as 0/1 flags: new rows store 0 and the rest-day check compares with 1.
     */
    public long IsStoppedByPolice;
    public String StoppedByPolice;
    public long IsCashBasis;
    public String CashBasis;
    public String Notes;
    public long IsRestDay;
    public long IsClaimSubstance;
    public String RestDayReason;
    /**
     * Key under which MCData holds attached data for this timesheet; the signature check looks up
     * type 6 under it.
     */
    public String DataUUID;
    public long TSequence;                            //Transaction Sequence
    public Date DateModified;                        //Date modified
    public String TimesheetGUID;                        //Timesheet UUID

    /*******************************************************/
    /*****************Constructors Below********************/
    /*******************************************************/
    public Timesheet() {
        // A default timesheet takes the logged-in user's _id as its operative when one is set,
        // else -1; it is also the object every lookup returns on a miss, so its _id of -1 marks
        // that no row was found.
        if(OriaLauncher.user != null && OriaLauncher.user._id > 0)
        {
            OperativeFK = OriaLauncher.user._id;
        }
        else
        {
            OperativeFK = -1;
        }
        TimesheetDate = Utils.getDateToday();
        DateModified = Utils.getDateToday();
        TimesheetGUID = "";
    }

    /*******************************************************/
    /**************Timesheet Get Functions Below*************/
    /*******************************************************/
    public static Timesheet getTimesheetForEOD(long eodId) {
        Timesheet timesheet = null;
        // Both the EOD and the current user's operative are loaded first, and the query requires
        // the timesheet to be the one the EOD points to and to belong to that operative, so
        // another operative's timesheet comes back as a default object. OriaLauncher.user must be
        // set here.
        EOD eod = EOD.getEODForID(eodId);
        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
        Cursor TimesheetCursor = Database.db.query("mcTimesheet",
                new String[]{"_id", "TimesheetGUID", "TSequence", "TimesheetDate", "OperativeFK", "TotalHours", "TotalMinutes",
                        "IsStoppedByPolice", "StoppedByPolice","IsCashBasis", "CashBasis", "Notes", "IsClaimSubstance", "DataUUID", "IsRestDay", "RestDayReason", "DateModified"},
                "_id=" + eod.TimesheetFK + " AND OperativeFK=" + opt.OperativePK,
                null, null, null,
                null);

        // Unlike the GUID and ID lookups, this one has no try/catch, so a query failure reaches
        // the caller.
        if (TimesheetCursor != null && TimesheetCursor.moveToFirst()) {
            timesheet = convertCursorToTSObject(TimesheetCursor);
        }

        if (TimesheetCursor != null) {
            TimesheetCursor.close();
        }

        if (timesheet == null) {
            timesheet = new Timesheet();
        }

        return timesheet;
    }

    public static Timesheet getTimesheetForGUID(String TSGUID) {
        Timesheet ts = null;

        try {
            // The GUID is bound as a selection argument rather than joined into the clause text.
            Cursor TimesheetCursor = Database.db.query("mcTimesheet",
                    new String[]{"_id", "TimesheetGUID", "TSequence", "TimesheetDate", "OperativeFK", "TotalHours", "TotalMinutes",
                            "IsStoppedByPolice", "StoppedByPolice","IsCashBasis", "CashBasis", "Notes", "IsClaimSubstance", "DataUUID", "IsRestDay", "RestDayReason", "DateModified"},
                    "TimesheetGUID = ?",
                    new String[]{TSGUID}, null, null,
                    null);

            if (TimesheetCursor != null && TimesheetCursor.moveToFirst()) {
                ts = convertCursorToTSObject(TimesheetCursor);
            }

            if (TimesheetCursor != null) {
                TimesheetCursor.close();
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, so the caller receives a default Timesheet
            // instead of an exception.
            e.printStackTrace(System.out);
        }

        if (ts == null) {
            ts = new Timesheet();
        }

        return ts;
    }

    public static Timesheet getTimesheetForID(long ID) {
        Timesheet ts = null;

        try {
            Cursor TimesheetCursor = Database.db.query("mcTimesheet",
                    new String[]{"_id", "TimesheetGUID", "TSequence", "TimesheetDate", "OperativeFK", "TotalHours", "TotalMinutes",
                            "IsStoppedByPolice", "StoppedByPolice", "IsCashBasis", "CashBasis", "Notes", "IsClaimSubstance", "DataUUID", "IsRestDay", "RestDayReason", "DateModified"},
                    "_id = " + ID,
                    null, null, null,
                    null);

            if (TimesheetCursor != null && TimesheetCursor.moveToFirst()) {
                ts = convertCursorToTSObject(TimesheetCursor);
            }

            if (TimesheetCursor != null) {
                TimesheetCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }

        if (ts == null) {
            ts = new Timesheet();
        }

        return ts;
    }

    /**
     * Creates a timesheet dated today for the operative mapped to the current user's systemUserID,
     * with zero hours and minutes, every flag 0 and empty text fields. Returns the GUID rather
     * than a row id, so callers reload the row with getTimesheetForGUID.
     */
    public static String InsertNewTimesheet() {
        UUID tsuuid = UUID.randomUUID();
        String tsUUIDString = tsuuid.toString();

        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);

        ContentValues TimeSheetValues = new ContentValues();
        TimeSheetValues.put("TimesheetGUID", tsUUIDString);
        TimeSheetValues.put("TSequence", 0);
        TimeSheetValues.put("TimesheetDate", Utils.parseDateToString(Utils.getDateToday()));
        TimeSheetValues.put("OperativeFK", opt.OperativePK);
        TimeSheetValues.put("TotalHours", 0);
        TimeSheetValues.put("TotalMinutes", 0);
		TimeSheetValues.put("IsStoppedByPolice", 0);
        TimeSheetValues.put("StoppedByPolice", "");
        TimeSheetValues.put("IsCashBasis", 0);
        TimeSheetValues.put("CashBasis", "");
        TimeSheetValues.put("Notes", "");
        TimeSheetValues.put("IsClaimSubstance", 0);
        TimeSheetValues.put("DataUUID", "");
        TimeSheetValues.put("IsRestDay",0);
        TimeSheetValues.put("RestDayReason", "");
        // DateModified stays empty; neither update method in this class sets it.
        TimeSheetValues.put("DateModified", "");

		Database.db.insert("mcTimesheet", null, TimeSheetValues);

        return tsUUIDString;
    }

    /**
     * Reads the cursor's current row, so the caller must have moved it to a row first; a null or
     * empty cursor gives a default Timesheet.
     */
    public static Timesheet convertCursorToTSObject(Cursor TSItemData) {
        Timesheet TSItem;
        if (TSItemData != null && TSItemData.getCount() >= 1) {
            TSItem = new Timesheet();
            TSItem._id = TSItemData.getLong(TSItemData.getColumnIndex("_id"));
            TSItem.OperativeFK = TSItemData.getLong(TSItemData.getColumnIndex("OperativeFK"));
            TSItem.TSequence = TSItemData.getLong(TSItemData.getColumnIndex("TSequence"));
            TSItem.TotalHours = TSItemData.getLong(TSItemData.getColumnIndex("TotalHours"));
            TSItem.TotalMinutes = TSItemData.getLong(TSItemData.getColumnIndex("TotalMinutes"));
            TSItem.IsStoppedByPolice = TSItemData.getLong(TSItemData.getColumnIndex("IsStoppedByPolice"));
            TSItem.IsCashBasis = TSItemData.getLong(TSItemData.getColumnIndex("IsCashBasis"));
            TSItem.TimesheetDate = Utils.parseStringToDate(TSItemData.getString(TSItemData.getColumnIndex("TimesheetDate")));
            TSItem.DateModified = Utils.parseStringToDate(TSItemData.getString(TSItemData.getColumnIndex("DateModified")));
            TSItem.TimesheetGUID = TSItemData.getString(TSItemData.getColumnIndex("TimesheetGUID"));
            TSItem.StoppedByPolice = TSItemData.getString(TSItemData.getColumnIndex("StoppedByPolice"));
            TSItem.CashBasis = TSItemData.getString(TSItemData.getColumnIndex("CashBasis"));
            TSItem.Notes = TSItemData.getString(TSItemData.getColumnIndex("Notes"));
            TSItem.DataUUID = TSItemData.getString(TSItemData.getColumnIndex("DataUUID"));
            TSItem.IsRestDay = TSItemData.getLong(TSItemData.getColumnIndex("IsRestDay"));
            TSItem.RestDayReason = TSItemData.getString(TSItemData.getColumnIndex("RestDayReason"));
            TSItem.IsClaimSubstance = TSItemData.getLong(TSItemData.getColumnIndex("IsClaimSubstance"));
        } else { //Invalid Record, Clear object
            TSItem = new Timesheet();
        }

        return TSItem;
    }

    /**
     * Saves only TotalHours and TotalMinutes for the row with ts._id; updateDatabase saves the
     * other editable fields, so a full save needs both calls.
     */
    public void updateDatabasehm(Timesheet ts) {
        ContentValues TSValues = new ContentValues();

        TSValues.put("TotalHours", ts.TotalHours);
        TSValues.put("TotalMinutes", ts.TotalMinutes);

        Database.db.update("mcTimesheet", TSValues, "_id = " + ts._id, null);
    }

    /**
     * Saves the flags, their texts, notes, DataUUID and the rest-day fields, leaving hours,
     * minutes and both dates as stored.
     */
    public void updateDatabase(Timesheet ts) {
        ContentValues TSValues = new ContentValues();

        TSValues.put("IsStoppedByPolice", ts.IsStoppedByPolice);
        TSValues.put("StoppedByPolice", ts.StoppedByPolice);
        TSValues.put("IsCashBasis", ts.IsCashBasis);
        TSValues.put("CashBasis", ts.CashBasis);
        TSValues.put("IsClaimSubstance", ts.IsClaimSubstance);
        TSValues.put("Notes", ts.Notes);
        TSValues.put("DataUUID", ts.DataUUID);
        TSValues.put("IsRestDay", ts.IsRestDay);
        TSValues.put("RestDayReason", ts.RestDayReason);

        Database.db.update("mcTimesheet", TSValues, "_id = " + ts._id, null);
    }

    /**
     * Check the timesheet for needed information.
     *
     * @param issueList a list of issues
     * @throws Exception
     */
    public void EnsureIsReadyForSending(List<String> issueList)
            throws Exception {

        try {
            // Issues gather in a local list and reach the caller's list only after every check has
            // run without an exception.
            List<String> myIssueList = new ArrayList<String>();

            boolean hasSigniture = false;

            // Has electronic signature been captured? (data type 6 holds the signature)
            if (DataUUID != null && !DataUUID.isEmpty()) {
                // Only the first type 6 row is examined; it counts as a signature when its
                // FilePath is non-empty and that file exists on the device. A null or empty
                // DataUUID skips the lookup, so the signature is reported missing.
                Cursor cursor = MCData.getAllData(DataUUID, 6L);
                if (cursor != null && cursor.moveToFirst()) {
                    String filepath = cursor.getString(cursor.getColumnIndex("FilePath"));
                    if (!filepath.equals("")) {
                        File imagefile = new File(filepath);
                        if(imagefile.exists()){
                            hasSigniture = true;
                        }
                    }
                }

                if (cursor != null) {
                    cursor.close();
                }
            }

            if (!hasSigniture) {
                myIssueList.add("The Timesheet signature is missing.");
            }

            // For example IsRestDay 1 with RestDayReason "" adds this message; a null
            // RestDayReason with IsRestDay 1 throws NullPointerException, which the catch logs and
            // rethrows.
            if(IsRestDay == 1 && RestDayReason.isEmpty()) {
                myIssueList.add("You must enter a rest day reason.");
            }

            if (!myIssueList.isEmpty()) {
                issueList.addAll(myIssueList);
            }
        } catch (Exception ex) {
            // The exception is logged with its message and then rethrown, so the caller still sees
            // the failure and no issues are added.
            OriaLog.w("***General Exception in Timesheet::EnsureIsReadyForSending()*** \n" + ex.getMessage(), ex);
            throw ex;
        }
    }
}
