/*
 * Maps rows of the mcIncidentReport table to IncidentReport objects and back, through the shared
 * Database.db handle. The static query methods return open cursors already moved to their first
 * row. convertCursorToIncidentreportObject reads that row into a new object, and the caller must
 * close the cursor afterwards, as existIncidentReportInTimesheet does. updateDatabase writes an
 * object back, inserting or updating depending on its _id. The delete methods remove rows either
 * by timesheet and incident or by row id.
 */
package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class IncidentReport {
    /**
     * -1 marks an object with no stored row; updateDatabase inserts when _id is not positive and
     * then stores the generated row id here.
     */
    public long _id = -1;
    public long TSequence = -1;
    public long TimesheetFK = 0;
    public long IncidentFK = -1;
    /**
     * Only a default: updateDatabase always writes today's date instead of this field, so it
     * reflects the stored value only after loading from a cursor.
     */
    public Date DateModified = Utils.getDateToday();
    public Date IncidentDate = Utils.getDateToday();
    /**
     * An empty value is replaced by a random UUID the first time updateDatabase saves the object.
     */
    public String IncidentReportGUID = "";
    public String OtherIncident = "";

    public IncidentReport() {

    }

    public void EnsureIsReadyForSending(List<String> issueList) throws Exception {
    }

    /**
     * The cursor stays open and positioned at the first row; the caller must read and close it.
     */
    public static Cursor getAllCurrentIncidentReportsForTimesheetFK(long timesheetid) {
        Cursor IncidentReportCursor = Database.db.query("mcIncidentReport", new String[]{"_id","IncidentReportGUID","TSequence", "TimesheetFK", "IncidentDate", "IncidentFK", "OtherIncident", "DateModified"}, "TimesheetFK = " + timesheetid, null, null, null, null);
        if (IncidentReportCursor != null) {
            IncidentReportCursor.moveToFirst();
        }
        return IncidentReportCursor;
    }

    /**
     * ifk is matched against IncidentFK, so this selects all reports of one incident type within
     * the timesheet.
     */
    public static Cursor getAllCurrentIncidentReportsForTimesheetFKAndIFK(long timesheetid, long ifk) {
        Cursor IncidentReportCursor = Database.db.query("mcIncidentReport", new String[]{"_id","IncidentReportGUID","TSequence", "TimesheetFK", "IncidentDate", "IncidentFK", "OtherIncident", "DateModified"}, "TimesheetFK = " + timesheetid + " AND IncidentFK = " + ifk, null, null, null, null);
        if (IncidentReportCursor != null) {
            IncidentReportCursor.moveToFirst();
        }
        return IncidentReportCursor;
    }

    /**
     * Matching on both keys returns nothing when the row id exists but belongs to another
     * timesheet.
     */
    public static Cursor getCurrentIncidentReportForTimesheetFKAndID(long timesheetid, long id) {
        Cursor IncidentReportCursor = Database.db.query("mcIncidentReport", new String[]{"_id","IncidentReportGUID","TSequence", "TimesheetFK", "IncidentDate", "IncidentFK", "OtherIncident", "DateModified"}, "TimesheetFK = " + timesheetid + " AND _id = " + id, null, null, null, null);
        if (IncidentReportCursor != null) {
            IncidentReportCursor.moveToFirst();
        }
        return IncidentReportCursor;
    }

    /**
     * Rows are ordered newest first by _id and limited to howmany, so howmany 1 gives only the
     * latest report for that timesheet and incident; a null howmany throws at toString.
     */
    public static Cursor getTheLastIncidentReport(long timesheetid, long fid, Integer howmany) {
        Cursor IncidentReportCursor = Database.db.query("mcIncidentReport", new String[]{"_id","IncidentReportGUID","TSequence", "TimesheetFK", "IncidentDate", "IncidentFK", "OtherIncident", "DateModified"}, "TimesheetFK = " + timesheetid + " AND IncidentFK = " + fid, null, null, null, "_id DESC", howmany.toString());
        if (IncidentReportCursor != null) {
            IncidentReportCursor.moveToFirst();
        }
        return IncidentReportCursor;
    }


    /**
     * Reads only the current row, so the cursor must already be positioned, as the query methods
     * here leave it; a null or empty cursor gives a default object with _id -1, never null.
     */
    public static IncidentReport convertCursorToIncidentreportObject(Cursor IRItemData) {
        IncidentReport ITItem;
        if (IRItemData != null && IRItemData.getCount() >= 1) {
            ITItem = new IncidentReport();
            ITItem._id = IRItemData.getLong(IRItemData.getColumnIndex("_id"));
            ITItem.TSequence = IRItemData.getLong(IRItemData.getColumnIndex("TSequence"));
            ITItem.TimesheetFK = IRItemData.getLong(IRItemData.getColumnIndex("TimesheetFK"));
            ITItem.IncidentFK = IRItemData.getLong(IRItemData.getColumnIndex("IncidentFK"));
            ITItem.IncidentReportGUID = IRItemData.getString(IRItemData.getColumnIndex("IncidentReportGUID"));
            ITItem.OtherIncident = IRItemData.getString(IRItemData.getColumnIndex("OtherIncident"));
            ITItem.DateModified = Utils.parseStringToDate(IRItemData.getString(IRItemData.getColumnIndex("DateModified")));
            ITItem.IncidentDate = Utils.parseStringToDate(IRItemData.getString(IRItemData.getColumnIndex("IncidentDate")));

        } else {
            ITItem = new IncidentReport();
        }
        return ITItem;
    }

    /**
     * The incidentreportid argument is compared with IncidentFK, not _id; a match yields a
     * positive stored _id while no match yields the default -1, and the finally closes the cursor
     * even if conversion throws.
     */
    public static boolean existIncidentReportInTimesheet(long timesheetid, long incidentreportid) {
        Cursor IncidentReportCursor = getAllCurrentIncidentReportsForTimesheetFKAndIFK(timesheetid, incidentreportid);
        IncidentReport incidentreportobj;
        try {
            incidentreportobj = convertCursorToIncidentreportObject(IncidentReportCursor);
        } finally {
            if (IncidentReportCursor != null) {
                IncidentReportCursor.close();
            }
        }
        return incidentreportobj._id > 0;
    }

    /**
     * Removes every row of the timesheet with that IncidentFK, which may be several.
     */
    public static void DeleteIncidentReport(long timesheetid, long incidentreportid) {
        Database.db.delete("mcIncidentReport", "TimesheetFK = " + timesheetid + " AND IncidentFK = " + incidentreportid, null);
    }

    /**
     * Deletes by row id alone, whatever timesheet the row belongs to.
     */
    public static void DeleteIncidentReportForID(long incidentreportid) {
        Database.db.delete("mcIncidentReport", "_id = " + incidentreportid, null);
    }

    /**
     * Updates the database with details of the given IncidentReport Item
     */
    public void updateDatabase(IncidentReport incidentreport) {
        // Works on the incidentreport argument, not on this, and writes any new GUID and _id back
        // into that argument.
        ContentValues IncidentReportValues = new ContentValues();
        // The generated GUID is stored in the object, so later saves of the same object reuse it
        // rather than creating another.
        if (incidentreport.IncidentReportGUID == null || incidentreport.IncidentReportGUID.isEmpty()) {
            incidentreport.IncidentReportGUID = UUID.randomUUID().toString();
        }
        IncidentReportValues.put("IncidentReportGUID", incidentreport.IncidentReportGUID);
        IncidentReportValues.put("TSequence", incidentreport.TSequence);
        IncidentReportValues.put("TimesheetFK", incidentreport.TimesheetFK);
        IncidentReportValues.put("IncidentDate", Utils.parseDateToString(incidentreport.IncidentDate));
        IncidentReportValues.put("IncidentFK", incidentreport.IncidentFK);
        IncidentReportValues.put("OtherIncident", incidentreport.OtherIncident);
        IncidentReportValues.put("DateModified", Utils.parseDateToString(Utils.getDateToday()));
        // A positive _id means the row exists and is updated in place; otherwise insertOrThrow
        // adds it, throwing SQLException on failure, and the new row id makes the next call an
        // update.
        if (incidentreport._id > 0) {
            Database.db.update("mcIncidentReport", IncidentReportValues, "_id = " + incidentreport._id, null);
        } else {
            incidentreport._id = Database.db.insertOrThrow("mcIncidentReport", null, IncidentReportValues);
        }
    }
}
