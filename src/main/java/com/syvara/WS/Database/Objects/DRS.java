/*
 * Maps one row of the mcDRS table to an object with public fields and back again, and runs the
 * queries, inserts, updates and deletes that keep those rows in step with the rest of the local
 * database. Reads go through one shared column list and end in convertCursorToDRSObject, which
 * needs the cursor already on a row. Writes go through InsertNewDRS for new rows and
 * updateDatabase for later edits. Most queries scope rows to the signed-in operative, whose
 * OperativePK is looked up from OriaLauncher.user on each call, so a user must be signed in first.
 * EnsureIsReadyForSending walks the DRS and its child records to build a list of human-readable
 * validation issues.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Cloneable is implemented so that copy() can use Object.clone; without it clone would throw and
 * copy would return null.
 */
public class DRS implements Cloneable {

	/**
	 * Local row id; -1 marks an object that has not been read from or saved to mcDRS, which is
	 * what the blank DRS returned by the lookup methods carries.
	 */
	public long _id = -1;
	/**
	 * Set from the signed-in user in the constructor, but updateDatabase writes the current
	 * operative's OperativePK rather than this value.
	 */
	public long OperativeFK = -1;
	/**
	 * Written and read as stored; nothing in this class changes it after InsertNewDRS stores 0.
	 */
	public long TSequence = 0;
	public long JobFK = -1;
	/**
	 * The Is* and Favourite flags are held as longs that mirror integer columns, 0 for false and 1
	 * for true as InsertNewDRS writes them.
	 */
	public long IsWeekendWork = 0;
	public long IsNightWork = 0;
	public long IsSiteInstruction = 0;
	public long IsDrying = 0;
	/**
	 * Lookup keys default to -1 on a new object, while InsertNewDRS stores 0 for them in the row.
	 */
	public long WeatherConditionFK = -1;
	public long SurfaceConditionFK = -1;
	public long SurfaceTypeFK = -1;
	public long IsJobComplete = 0;
    /**
     * InsertNewDRS stores 1 here for every new row; updateDatabase writes back whatever the object
     * holds.
     */
    public long ToSend = 0;
    /**
     * Time on site is split into whole hours and minutes, each stored in its own column.
     */
    public long HoursOnSite = 0;
    public long MinutesOnSite = 0;
    public long Favourite = 0;
    public long IsLooseChippingSigns = 0;
	/**
	 * Random UUID text assigned by InsertNewDRS; empty on an object built by the constructor.
	 */
	public String DRSGUID = "";
    /**
     * Links the DRS to its EOD by GUID, not by the EOD's local _id; the EOD queries filter on this
     * column.
     */
    public String EODGUID = "";
	public String DRSNo = "";
	public String OrderNo = "";
	public String JobCode = "";
	public String SiteInstructionNo = "";
	public String PersonInstructing = "";
	/**
	 * Null on a fresh row read back from the database only if Utils.parseStringToDate returns null
	 * for the stored text; updateDatabase stores an empty string for a null date.
	 */
	public Date StartDateTime;
	public Date FinishDateTime;
	public String WeatherConditionOther = "";
	public String SurfaceConditionOther = "";
	public String SurfaceTypeOther = "";
	public String InspectorName = "";
	public String CustomerName = "";
    /**
     * Used by EnsureIsReadyForSending as the key passed to MCData.getAllData when it looks for the
     * signature file.
     */
    public String DataUUID = ""; //Signature data
	/**
	 * updateDatabase always stores the current time from Utils here, ignoring this field.
	 */
	public Date DateModified;
    public String Notes = "";
    /**
     * The temperature and related text fields have no initializer, so they stay null on a DRS
     * built by the constructor until a row is read into them.
     */
    public String AmbientTemperatureStart;
    public String AmbientTemperatureFinish;
    public String SurfaceTemperatureStart;
    public String SurfaceTemperatureFinish;
    public String ResinTemperatureStart;
    public String ResinTemperatureFinish;
    public String HotAntiskidTemperatureStart;
    public String HotAntiskidTemperatureFinish;
    public String DewPointTemperature;
    public String TrafficManagementSuppliedBy;
    public String RelativeHumidity;
    public String AdhesionTest;

    /**
     * Builds an unsaved DRS: no row id, owned by the signed-in user when there is one, with start
     * and modified times from Utils.getDateToday and no finish time, so hasValidDates is false
     * until a finish time is set.
     */
    public DRS()
    {
        this._id = -1;
  		// A missing user or a non-positive id leaves the owner at -1 instead of throwing.
  		if(OriaLauncher.user != null && OriaLauncher.user._id > 0)
            this.OperativeFK = OriaLauncher.user._id;
  		else
            this.OperativeFK = -1;

        this.EODGUID = "";
        this.StartDateTime = Utils.getDateToday();
  		this.DateModified = Utils.getDateToday();
  		this.DRSGUID = "";
    }

    /**
     * Returns a copy whose Date fields are separate objects, so changing a time on the copy does
     * not change the original; String fields are shared, which is harmless as Strings are
     * immutable.
     */
    public DRS copy() {
        DRS oo = null;

        try {
            // Object.clone makes a shallow field-by-field copy, so each mutable Date is replaced
            // just below.
            oo = (DRS)this.clone();

            if (this.StartDateTime != null)
                oo.StartDateTime = new Date(this.StartDateTime.getTime());

            if (this.FinishDateTime != null)
                oo.FinishDateTime = new Date(this.FinishDateTime.getTime());

            if(this.DateModified != null)
                oo.DateModified = new Date(this.DateModified.getTime());

        } catch (CloneNotSupportedException cnsex) {
            // On failure the caller gets null rather than an exception, so callers must check the
            // result.
            OriaLog.e("Could not clone EOD.\n" + cnsex.getMessage(), cnsex);
            oo = null;
        }
        return oo;
    }

    /**
     * Builds the three header lines for a DRS, keyed 1 to 3 in display order; the LinkedHashMap
     * keeps that order because later puts replace values under existing keys without moving them.
     */
    public Map<Integer, String> getDetailsForDRSHeader () {

        Map<Integer, String> returnValue = new LinkedHashMap<Integer, String>();
        // Placeholders stand for key 1 when no Job can be found; keys 2 and 3 are always
        // overwritten below.
        returnValue.put(1, "Job: N/A");
        returnValue.put(2, "Customer: N/A; Order Number: N/A; DRS Number:N/A");

        returnValue.put(3, "Times: N/A");

        String value = "";

        if (JobFK > 0) {
            Job job = Job.getJobForID(JobFK);

            if (job != null) {
                // Uses the DRS's own JobCode with the job's Site, for example JobCode "J1" and
                // Site "Depot" give "Job: J1 - Depot".
                returnValue.put(1, "Job: " + JobCode + " - " + job.Site);

                value += "Customer: ";
                value += job.CustomerName.isEmpty() ? "N/A" : job.CustomerName;
            }
        }

        value += "; Order Number:";
        value += OrderNo.isEmpty() ? "N/A" : OrderNo;
        value += "; DRS Number:";
        value += DRSNo.isEmpty() ? "N/A" : DRSNo;

        returnValue.put(2, value);
        // A missing start or finish time shows as an empty string after its label rather than
        // "N/A"; set times use the pattern "dd MMM yyyy HH:mm".
        returnValue.put(3, String.format("Start Time: %s; End Time: %s", (StartDateTime != null ? Utils.parseDateToString(StartDateTime, "dd MMM yyyy HH:mm") : ""), (FinishDateTime != null ? Utils.parseDateToString(FinishDateTime, "dd MMM yyyy HH:mm") : "")));

        return returnValue;
    }

    /**
     * Returns every DRS of the signed-in operative in the given EOD, in the database's default
     * order, with the cursor on its first row; the caller must close it. Returns null when no EOD
     * has that id.
     */
    public static Cursor getDRSsForEOD(long eod_id){

        Cursor DRSCursor = null;

        // The EOD is looked up by local id only to get its EODGUID, which is what mcDRS stores.
        EOD eod = EOD.getEODForID(eod_id);
        // Dereferences OriaLauncher.user, so a user must be signed in before this is called.
        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);

        if(eod != null) {
            // The column list is the same in every query here, and convertCursorToDRSObject reads
            // each of these columns by name, so a column added to the table must be added to every
            // list.
            DRSCursor = Database.db.query("mcDRS",
                    new String[]{ "_id","DRSGUID","TSequence", "EODGUID", "JobFK", "DRSNo", "OrderNo", "JobCode", "OperativeFK",
                                  "IsWeekendWork", "IsNightWork", "IsSiteInstruction", "SiteInstructionNo", "IsDrying", "PersonInstructing",
                                  "StartDateTime", "FinishDateTime", "WeatherConditionFK", "SurfaceConditionFK", "SurfaceTypeFK",
                                  "WeatherConditionOther", "SurfaceConditionOther", "SurfaceTypeOther", "InspectorName", "CustomerName",
                                  "IsJobComplete", "HoursOnSite", "MinutesOnSite", "Notes","AmbientTemperatureStart","AmbientTemperatureFinish","SurfaceTemperatureStart",
                                  "SurfaceTemperatureFinish","ResinTemperatureStart","ResinTemperatureFinish","HotAntiskidTemperatureStart",
                                  "HotAntiskidTemperatureFinish","DewPointTemperature","TrafficManagementSuppliedBy","IsLooseChippingSigns",
                                  "RelativeHumidity","AdhesionTest", "DataUUID", "ToSend", "DateModified", "Favourite"},
                                  "EODGUID = '" + eod.EODGUID + "' AND OperativeFK = " + opt.OperativePK,
                                  null, null, null, null);



            // Positions the cursor so callers can read the first row straight away; callers that
            // loop with do/while must still check the cursor is not empty.
            if(DRSCursor != null)
                DRSCursor.moveToFirst();
        }

        return DRSCursor;
    }

    /**
     * Same rows as getDRSsForEOD but ordered by _id descending, so the most recently inserted DRS
     * comes first.
     */
    public static Cursor getDRSsForEODLastFirst(long eod_id){

        Cursor DRSCursor = null;

        EOD eod = EOD.getEODForID(eod_id);
        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);

        if(eod != null) {
            // This query overload takes a limit argument, passed as null here so all matching rows
            // are returned.
            DRSCursor = Database.db.query("mcDRS",
                    new String[]{ "_id","DRSGUID","TSequence", "EODGUID", "JobFK", "DRSNo", "OrderNo", "JobCode", "OperativeFK",
                                  "IsWeekendWork", "IsNightWork", "IsSiteInstruction", "SiteInstructionNo", "IsDrying", "PersonInstructing",
                                  "StartDateTime", "FinishDateTime", "WeatherConditionFK", "SurfaceConditionFK", "SurfaceTypeFK",
                                  "WeatherConditionOther", "SurfaceConditionOther", "SurfaceTypeOther", "InspectorName", "CustomerName",
                                  "IsJobComplete", "HoursOnSite", "MinutesOnSite", "Notes","AmbientTemperatureStart","AmbientTemperatureFinish","SurfaceTemperatureStart",
                                  "SurfaceTemperatureFinish","ResinTemperatureStart","ResinTemperatureFinish","HotAntiskidTemperatureStart",
                                  "HotAntiskidTemperatureFinish","DewPointTemperature","TrafficManagementSuppliedBy","IsLooseChippingSigns",
                                  "RelativeHumidity","AdhesionTest", "DataUUID", "ToSend", "DateModified", "Favourite"},
                                  "EODGUID = '" + eod.EODGUID + "' AND OperativeFK = " + opt.OperativePK,
                                  null, null, null, "_id DESC", null);


            if(DRSCursor != null)
                DRSCursor.moveToFirst();
        }

        return DRSCursor;
    }

    /**
     * Returns a cursor over every DRS of the signed-in operative for the job, with no ordering or
     * limit applied, positioned on its first row; the caller must close it.
     */
    public static Cursor getTheLastDRSForJob(long job_id) {

        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
        Cursor DRSCursor = Database.db.query("mcDRS",
                new String[]{ "_id","DRSGUID","TSequence", "EODGUID", "JobFK", "DRSNo", "OrderNo", "JobCode", "OperativeFK",
                        "IsWeekendWork", "IsNightWork", "IsSiteInstruction", "SiteInstructionNo", "IsDrying", "PersonInstructing",
                        "StartDateTime", "FinishDateTime", "WeatherConditionFK", "SurfaceConditionFK", "SurfaceTypeFK",
                        "WeatherConditionOther", "SurfaceConditionOther", "SurfaceTypeOther", "InspectorName", "CustomerName",
                        "IsJobComplete", "HoursOnSite", "MinutesOnSite", "Notes","AmbientTemperatureStart","AmbientTemperatureFinish","SurfaceTemperatureStart",
                        "SurfaceTemperatureFinish","ResinTemperatureStart","ResinTemperatureFinish","HotAntiskidTemperatureStart",
                        "HotAntiskidTemperatureFinish","DewPointTemperature","TrafficManagementSuppliedBy","IsLooseChippingSigns",
                        "RelativeHumidity","AdhesionTest", "DataUUID", "ToSend", "DateModified", "Favourite"},
                        "JobFK = '" + job_id + "' AND OperativeFK = " + opt.OperativePK,
                        null, null, null, null);



        if(DRSCursor != null)
            DRSCursor.moveToFirst();

        return DRSCursor;
    }

    /**
     * Finds the signed-in operative's newest DRS by _id other than the given one, across all EODs,
     * and always returns an object: a blank DRS with _id -1 when there is no such row.
     */
    public static DRS getTheLastDRSBeforeThisOne(long curr_drs_id) {
        DRS returnvalue = null;

        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
        // Ordering by _id descending with a limit of "1" picks the highest id, for example with
        // rows 4, 7 and 9 and curr_drs_id 9 it returns row 7.
        Cursor DRSCursor = Database.db.query("mcDRS",
                new String[]{ "_id","DRSGUID","TSequence", "EODGUID", "JobFK", "DRSNo", "OrderNo", "JobCode", "OperativeFK",
                        "IsWeekendWork", "IsNightWork", "IsSiteInstruction", "SiteInstructionNo", "IsDrying", "PersonInstructing",
                        "StartDateTime", "FinishDateTime", "WeatherConditionFK", "SurfaceConditionFK", "SurfaceTypeFK",
                        "WeatherConditionOther", "SurfaceConditionOther", "SurfaceTypeOther", "InspectorName", "CustomerName",
                        "IsJobComplete", "HoursOnSite", "MinutesOnSite", "Notes","AmbientTemperatureStart","AmbientTemperatureFinish","SurfaceTemperatureStart",
                        "SurfaceTemperatureFinish","ResinTemperatureStart","ResinTemperatureFinish","HotAntiskidTemperatureStart",
                        "HotAntiskidTemperatureFinish","DewPointTemperature","TrafficManagementSuppliedBy","IsLooseChippingSigns",
                        "RelativeHumidity","AdhesionTest", "DataUUID", "ToSend", "DateModified", "Favourite"},
                        "_id <> " + curr_drs_id + " AND OperativeFK = " + opt.OperativePK,
                        null, null, null, "_id DESC", "1");


        if(DRSCursor != null)
            DRSCursor.moveToFirst();


        // convertCursorToDRSObject reads the row before the cursor is closed below; closing first
        // would make the read fail.
        returnvalue = DRS.convertCursorToDRSObject(DRSCursor);

        if(DRSCursor != null)
            DRSCursor.close();

        if(returnvalue == null)
            returnvalue = new DRS();

        return returnvalue;
    }

    /**
     * Like getTheLastDRSBeforeThisOne but restricted to one EOD; an unknown eod_id leaves the
     * cursor null, which ends in a blank DRS with _id -1.
     */
    public static DRS getTheLastDRSBeforeThisOneForEOD(long eod_id, long curr_drs_id) {
        DRS returnvalue = null;

        Cursor DRSCursor = null;

        EOD eod = EOD.getEODForID(eod_id);
        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);

        if(eod != null) {
            DRSCursor = Database.db.query("mcDRS",
                    new String[]{ "_id","DRSGUID","TSequence", "EODGUID", "JobFK", "DRSNo", "OrderNo", "JobCode", "OperativeFK",
                            "IsWeekendWork", "IsNightWork", "IsSiteInstruction", "SiteInstructionNo", "IsDrying", "PersonInstructing",
                            "StartDateTime", "FinishDateTime", "WeatherConditionFK", "SurfaceConditionFK", "SurfaceTypeFK",
                            "WeatherConditionOther", "SurfaceConditionOther", "SurfaceTypeOther", "InspectorName", "CustomerName",
                            "IsJobComplete", "HoursOnSite", "MinutesOnSite", "Notes","AmbientTemperatureStart","AmbientTemperatureFinish","SurfaceTemperatureStart",
                            "SurfaceTemperatureFinish","ResinTemperatureStart","ResinTemperatureFinish","HotAntiskidTemperatureStart",
                            "HotAntiskidTemperatureFinish","DewPointTemperature","TrafficManagementSuppliedBy","IsLooseChippingSigns",
                            "RelativeHumidity","AdhesionTest", "DataUUID", "ToSend", "DateModified", "Favourite"},
                            "EODGUID = '" + eod.EODGUID + "' AND _id <> "+ curr_drs_id + " AND OperativeFK = " + opt.OperativePK,
                            null, null, null, "_id DESC", "1");

        }

        if(DRSCursor != null)
            DRSCursor.moveToFirst();

        returnvalue = DRS.convertCursorToDRSObject(DRSCursor);

        if(DRSCursor != null)
            DRSCursor.close();

        if(returnvalue == null)
            returnvalue = new DRS();

        return returnvalue;
    }

    /**
     * Runs the same filter, order and limit of one row as getTheLastDRSBeforeThisOneForEOD but
     * hands back the open cursor, or null for an unknown EOD; the caller must close it.
     */
    public static Cursor getAllDRSBeforeThisOneForEOD(long eod_id, long curr_drs_id) {
        Cursor DRSCursor = null;

        EOD eod = EOD.getEODForID(eod_id);
        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);

        if(eod != null) {
            DRSCursor = Database.db.query("mcDRS",
                    new String[]{ "_id","DRSGUID","TSequence", "EODGUID", "JobFK", "DRSNo", "OrderNo", "JobCode", "OperativeFK",
                            "IsWeekendWork", "IsNightWork", "IsSiteInstruction", "SiteInstructionNo", "IsDrying", "PersonInstructing",
                            "StartDateTime", "FinishDateTime", "WeatherConditionFK", "SurfaceConditionFK", "SurfaceTypeFK",
                            "WeatherConditionOther", "SurfaceConditionOther", "SurfaceTypeOther", "InspectorName", "CustomerName",
                            "IsJobComplete", "HoursOnSite", "MinutesOnSite", "Notes","AmbientTemperatureStart","AmbientTemperatureFinish","SurfaceTemperatureStart",
                            "SurfaceTemperatureFinish","ResinTemperatureStart","ResinTemperatureFinish","HotAntiskidTemperatureStart",
                            "HotAntiskidTemperatureFinish","DewPointTemperature","TrafficManagementSuppliedBy","IsLooseChippingSigns",
                            "RelativeHumidity","AdhesionTest", "DataUUID", "ToSend", "DateModified", "Favourite"},
                            "EODGUID = '" + eod.EODGUID + "' AND _id <> "+ curr_drs_id + " AND OperativeFK = " + opt.OperativePK,
                            null, null, null, "_id DESC", "1");

        }

        if(DRSCursor != null)
            DRSCursor.moveToFirst();

        return DRSCursor;
    }

    /**
     * Returns the newest DRS for the job within the EOD for the signed-in operative, or a blank
     * DRS with _id -1 when the EOD is unknown or no row matches.
     */
    public static DRS getTheLastDRSForEODAndJob(long eod_id, long job_id){

        Cursor drsCursor = null;
        EOD eod = EOD.getEODForID(eod_id);
        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);

        if(eod != null) {

            drsCursor = Database.db.query("mcDRS",
                    new String[]{ "_id","DRSGUID","TSequence", "EODGUID", "JobFK", "DRSNo", "OrderNo", "JobCode", "OperativeFK",
                            "IsWeekendWork", "IsNightWork", "IsSiteInstruction", "SiteInstructionNo", "IsDrying", "PersonInstructing",
                            "StartDateTime", "FinishDateTime", "WeatherConditionFK", "SurfaceConditionFK", "SurfaceTypeFK",
                            "WeatherConditionOther", "SurfaceConditionOther", "SurfaceTypeOther", "InspectorName", "CustomerName",
                            "IsJobComplete", "HoursOnSite", "MinutesOnSite", "Notes","AmbientTemperatureStart","AmbientTemperatureFinish","SurfaceTemperatureStart",
                            "SurfaceTemperatureFinish","ResinTemperatureStart","ResinTemperatureFinish","HotAntiskidTemperatureStart",
                            "HotAntiskidTemperatureFinish","DewPointTemperature","TrafficManagementSuppliedBy","IsLooseChippingSigns",
                            "RelativeHumidity","AdhesionTest", "DataUUID", "ToSend", "DateModified", "Favourite"},
                            "JobFK = '" + job_id + "' AND EODGUID = '" + eod.EODGUID + "' AND OperativeFK = " + opt.OperativePK,
                            null, null, null, "_id DESC", "1");

        }

        if(drsCursor != null)
            drsCursor.moveToFirst();

        DRS returnvalue = DRS.convertCursorToDRSObject(drsCursor);

        if(drsCursor != null)
            drsCursor.close();

        if(returnvalue == null)
            returnvalue = new DRS();

        return returnvalue;
    }

    /**
     * Returns the newest DRS in the EOD for the signed-in operative, or a blank DRS with _id -1
     * when the EOD is unknown or empty.
     */
    public static DRS getTheLastDRSForEOD(long eod_id){

        Cursor drsCursor = null;
        EOD eod = EOD.getEODForID(eod_id);
        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);

        if(eod != null)
            drsCursor = Database.db.query("mcDRS",
                    new String[]{ "_id","DRSGUID","TSequence", "EODGUID", "JobFK", "DRSNo", "OrderNo", "JobCode", "OperativeFK",
                            "IsWeekendWork", "IsNightWork", "IsSiteInstruction", "SiteInstructionNo", "IsDrying", "PersonInstructing",
                            "StartDateTime", "FinishDateTime", "WeatherConditionFK", "SurfaceConditionFK", "SurfaceTypeFK",
                            "WeatherConditionOther", "SurfaceConditionOther", "SurfaceTypeOther", "InspectorName", "CustomerName",
                            "IsJobComplete", "HoursOnSite", "MinutesOnSite", "Notes","AmbientTemperatureStart","AmbientTemperatureFinish","SurfaceTemperatureStart",
                            "SurfaceTemperatureFinish","ResinTemperatureStart","ResinTemperatureFinish","HotAntiskidTemperatureStart",
                            "HotAntiskidTemperatureFinish","DewPointTemperature","TrafficManagementSuppliedBy","IsLooseChippingSigns",
                            "RelativeHumidity","AdhesionTest", "DataUUID", "ToSend", "DateModified", "Favourite"},
                            "EODGUID = '" + eod.EODGUID + "' AND OperativeFK = " + opt.OperativePK,
                            null, null, null, "_id DESC", "1");

        if(drsCursor != null)
            drsCursor.moveToFirst();

        DRS returnvalue = DRS.convertCursorToDRSObject(drsCursor);

        if(drsCursor != null)
            drsCursor.close();

        if(returnvalue == null)
            returnvalue = new DRS();

        return returnvalue;
    }

    /**
     * Returns the newest rows by _id from every operative, as no operative filter is applied;
     * howmany becomes the SQL limit, for example 3 gives at most three rows. A null howmany throws
     * on toString. The caller must close the cursor.
     */
    public static Cursor getTheLastDRS(Integer howmany){

        Cursor drsCursor = Database.db.query("mcDRS",
                new String[]{ "_id","DRSGUID","TSequence", "EODGUID", "JobFK", "DRSNo", "OrderNo", "JobCode", "OperativeFK",
                        "IsWeekendWork", "IsNightWork", "IsSiteInstruction", "SiteInstructionNo", "IsDrying", "PersonInstructing",
                        "StartDateTime", "FinishDateTime", "WeatherConditionFK", "SurfaceConditionFK", "SurfaceTypeFK",
                        "WeatherConditionOther", "SurfaceConditionOther", "SurfaceTypeOther", "InspectorName", "CustomerName",
                        "IsJobComplete", "HoursOnSite", "MinutesOnSite", "Notes","AmbientTemperatureStart","AmbientTemperatureFinish","SurfaceTemperatureStart",
                        "SurfaceTemperatureFinish","ResinTemperatureStart","ResinTemperatureFinish","HotAntiskidTemperatureStart",
                        "HotAntiskidTemperatureFinish","DewPointTemperature","TrafficManagementSuppliedBy","IsLooseChippingSigns",
                        "RelativeHumidity","AdhesionTest", "DataUUID", "ToSend", "DateModified", "Favourite"},
                        null,
                        null, null, null, "_id DESC", howmany.toString());

        if(drsCursor != null)
            drsCursor.moveToFirst();

        return drsCursor;
    }

    /**
     * Inserts a new mcDRS row for the job and EOD, then reads it back so the returned object
     * carries the database-assigned _id. Both the EOD and the Job must exist; otherwise nothing is
     * inserted and a blank DRS with _id -1 is returned, so callers can test _id > 0 to tell the
     * cases apart.
     */
    public static DRS InsertNewDRS(long jobfk, long eod_id){

        DRS drs = null;
        EOD eod = EOD.getEODForID(eod_id);
        Job job = Job.getJobForID(jobfk);
        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);

        if(eod != null && job != null) {

            // A random UUID gives the DRS a GUID of its own, independent of the local _id.
            UUID drsuuid = UUID.randomUUID();
            String drsUUIDString = drsuuid.toString();

            ContentValues DRSValues = new ContentValues();
            DRSValues.put("DRSGUID", drsUUIDString);
            DRSValues.put("TSequence", 0);
            DRSValues.put("EODGUID", eod.EODGUID);
            DRSValues.put("JobFK", jobfk);
            DRSValues.put("DRSNo", "");
            // Order number and job code are copied from the Job when the row is created, so later
            // edits to the Job do not change this DRS.
            DRSValues.put("OrderNo",  job.OrderNo);
            DRSValues.put("JobCode", job.JobCode);
            DRSValues.put("OperativeFK", opt.OperativePK);
            DRSValues.put("IsWeekendWork", 0);
            DRSValues.put("IsNightWork", 0);
            DRSValues.put("IsSiteInstruction", 0);
            DRSValues.put("SiteInstructionNo", "");
            DRSValues.put("IsDrying", 0);
            DRSValues.put("PersonInstructing", "");
            // Dates start as empty strings in the row, which is also how updateDatabase stores a
            // null date.
            DRSValues.put("StartDateTime", "");
            DRSValues.put("FinishDateTime", "");
            DRSValues.put("WeatherConditionFK", 0);
            DRSValues.put("SurfaceConditionFK", 0);
            DRSValues.put("SurfaceTypeFK", 0);
            DRSValues.put("WeatherConditionOther", "");
            DRSValues.put("SurfaceConditionOther", "");
            DRSValues.put("SurfaceTypeOther", "");
            DRSValues.put("InspectorName", "");
            DRSValues.put("CustomerName", "");
            DRSValues.put("IsJobComplete", 0);
            DRSValues.put("HoursOnSite", 0);
            DRSValues.put("MinutesOnSite", 0);
            DRSValues.put("Notes", "");
            DRSValues.put("AmbientTemperatureStart", "");
            DRSValues.put("AmbientTemperatureFinish", "");
            DRSValues.put("SurfaceTemperatureStart", "");
            DRSValues.put("SurfaceTemperatureFinish", "");
            DRSValues.put("ResinTemperatureStart", "");
            DRSValues.put("ResinTemperatureFinish", "");
            DRSValues.put("HotAntiskidTemperatureStart", "");
            DRSValues.put("HotAntiskidTemperatureFinish", "");
            DRSValues.put("DewPointTemperature", "");
            DRSValues.put("TrafficManagementSuppliedBy", "");
            DRSValues.put("IsLooseChippingSigns", 0);
            DRSValues.put("RelativeHumidity", "");
            DRSValues.put("AdhesionTest", "");
            DRSValues.put("DataUUID", "");
            // New rows start flagged 1 for sending and 1 for favourite.
            DRSValues.put("ToSend", 1);
            DRSValues.put("DateModified", "");
            DRSValues.put("Favourite", 1);


            // SQLiteDatabase.insert returns -1 on failure, which the check below treats as no row.
            long id = Database.db.insert("mcDRS", null, DRSValues);

            if(id > 0)
                drs = DRS.getDRSForID(id);
        }


        if(drs == null)
            drs = new DRS();

        return drs;
    }

	/**
	 * Copies the cursor's current row into a new DRS without moving the cursor, so the caller must
	 * position it first. A null or empty cursor yields a blank DRS with _id -1 instead of null.
	 */
	public static DRS convertCursorToDRSObject(Cursor DRSItemData) {

		DRS DRSItem;

		// getCount only says the cursor has rows; the read below still uses whatever row the
		// cursor is on.
		if (DRSItemData != null && DRSItemData.getCount() >= 1) {
			DRSItem = new DRS();


            // getColumnIndex returns -1 for a column missing from the query's projection, which
            // makes the read fail, so every query feeding this method must select all of these
            // columns.
            DRSItem._id = DRSItemData.getLong(DRSItemData.getColumnIndex("_id"));

			DRSItem.OperativeFK = DRSItemData.getLong(DRSItemData.getColumnIndex("OperativeFK"));
			DRSItem.TSequence = DRSItemData.getLong(DRSItemData.getColumnIndex("TSequence"));
			DRSItem.JobFK = DRSItemData.getLong(DRSItemData.getColumnIndex("JobFK"));
			DRSItem.IsWeekendWork = DRSItemData.getLong(DRSItemData.getColumnIndex("IsWeekendWork"));
			DRSItem.IsNightWork = DRSItemData.getLong(DRSItemData.getColumnIndex("IsNightWork"));
			DRSItem.IsSiteInstruction = DRSItemData.getLong(DRSItemData.getColumnIndex("IsSiteInstruction"));
			DRSItem.IsDrying = DRSItemData.getLong(DRSItemData.getColumnIndex("IsDrying"));
			DRSItem.WeatherConditionFK = DRSItemData.getLong(DRSItemData.getColumnIndex("WeatherConditionFK"));
			DRSItem.SurfaceConditionFK = DRSItemData.getLong(DRSItemData.getColumnIndex("SurfaceConditionFK"));
			DRSItem.SurfaceTypeFK = DRSItemData.getLong(DRSItemData.getColumnIndex("SurfaceTypeFK"));
			DRSItem.IsJobComplete = DRSItemData.getLong(DRSItemData.getColumnIndex("IsJobComplete"));
            DRSItem.ToSend = DRSItemData.getLong(DRSItemData.getColumnIndex("ToSend"));
            DRSItem.Favourite = DRSItemData.getLong(DRSItemData.getColumnIndex("Favourite"));

			// getString returns null for a NULL column, so these String fields can become null
			// even though they default to "".
			DRSItem.DRSGUID = DRSItemData.getString(DRSItemData.getColumnIndex("DRSGUID"));
            DRSItem.EODGUID = DRSItemData.getString(DRSItemData.getColumnIndex("EODGUID"));
			DRSItem.DRSNo = DRSItemData.getString(DRSItemData.getColumnIndex("DRSNo"));
			DRSItem.OrderNo = DRSItemData.getString(DRSItemData.getColumnIndex("OrderNo"));
			DRSItem.JobCode = DRSItemData.getString(DRSItemData.getColumnIndex("JobCode"));
			DRSItem.SiteInstructionNo = DRSItemData.getString(DRSItemData.getColumnIndex("SiteInstructionNo"));
			DRSItem.PersonInstructing = DRSItemData.getString(DRSItemData.getColumnIndex("PersonInstructing"));
			DRSItem.WeatherConditionOther = DRSItemData.getString(DRSItemData.getColumnIndex("WeatherConditionOther"));
			DRSItem.SurfaceConditionOther = DRSItemData.getString(DRSItemData.getColumnIndex("SurfaceConditionOther"));
			DRSItem.SurfaceTypeOther = DRSItemData.getString(DRSItemData.getColumnIndex("SurfaceTypeOther"));
			DRSItem.InspectorName = DRSItemData.getString(DRSItemData.getColumnIndex("InspectorName"));
			DRSItem.CustomerName = DRSItemData.getString(DRSItemData.getColumnIndex("CustomerName"));
            DRSItem.Notes = DRSItemData.getString(DRSItemData.getColumnIndex("Notes"));
            DRSItem.AmbientTemperatureStart = DRSItemData.getString(DRSItemData.getColumnIndex("AmbientTemperatureStart"));
            DRSItem.AmbientTemperatureFinish = DRSItemData.getString(DRSItemData.getColumnIndex("AmbientTemperatureFinish"));
            DRSItem.SurfaceTemperatureStart = DRSItemData.getString(DRSItemData.getColumnIndex("SurfaceTemperatureStart"));
            DRSItem.SurfaceTemperatureFinish = DRSItemData.getString(DRSItemData.getColumnIndex("SurfaceTemperatureFinish"));
            DRSItem.ResinTemperatureStart = DRSItemData.getString(DRSItemData.getColumnIndex("ResinTemperatureStart"));
            DRSItem.ResinTemperatureFinish = DRSItemData.getString(DRSItemData.getColumnIndex("ResinTemperatureFinish"));
            DRSItem.HotAntiskidTemperatureStart = DRSItemData.getString(DRSItemData.getColumnIndex("HotAntiskidTemperatureStart"));
            DRSItem.HotAntiskidTemperatureFinish = DRSItemData.getString(DRSItemData.getColumnIndex("HotAntiskidTemperatureFinish"));
            DRSItem.DewPointTemperature = DRSItemData.getString(DRSItemData.getColumnIndex("DewPointTemperature"));
            DRSItem.TrafficManagementSuppliedBy = DRSItemData.getString(DRSItemData.getColumnIndex("TrafficManagementSuppliedBy"));
            DRSItem.IsLooseChippingSigns = DRSItemData.getLong(DRSItemData.getColumnIndex("IsLooseChippingSigns"));
            DRSItem.RelativeHumidity = DRSItemData.getString(DRSItemData.getColumnIndex("RelativeHumidity"));
            DRSItem.AdhesionTest = DRSItemData.getString(DRSItemData.getColumnIndex("AdhesionTest"));
            DRSItem.DataUUID = DRSItemData.getString(DRSItemData.getColumnIndex("DataUUID"));

			// Dates are stored as text and turned back into Date objects by
			// Utils.parseStringToDate.
			DRSItem.StartDateTime = Utils.parseStringToDate(DRSItemData.getString(DRSItemData.getColumnIndex("StartDateTime")));
			DRSItem.FinishDateTime = Utils.parseStringToDate(DRSItemData.getString(DRSItemData.getColumnIndex("FinishDateTime")));
			DRSItem.DateModified = Utils.parseStringToDate(DRSItemData.getString(DRSItemData.getColumnIndex("DateModified")));
            DRSItem.HoursOnSite = DRSItemData.getLong(DRSItemData.getColumnIndex("HoursOnSite"));
            DRSItem.MinutesOnSite = DRSItemData.getLong(DRSItemData.getColumnIndex("MinutesOnSite"));

		} else
			DRSItem = new DRS();

		return DRSItem;
	}

	/**
	 * Reads one DRS by local row id; an id with no row gives a blank DRS with _id -1, never null.
	 */
	public static DRS getDRSForID(long id) {

		Cursor DRSHasCursor = Database.db.query("mcDRS",
				new String[]{"_id","DRSGUID","TSequence", "EODGUID", "JobFK", "DRSNo", "OrderNo", "JobCode", "OperativeFK",
						"IsWeekendWork", "IsNightWork", "IsSiteInstruction", "SiteInstructionNo", "IsDrying", "PersonInstructing",
						"StartDateTime", "FinishDateTime", "WeatherConditionFK", "SurfaceConditionFK", "SurfaceTypeFK",
						"WeatherConditionOther", "SurfaceConditionOther", "SurfaceTypeOther", "InspectorName", "CustomerName",
						"IsJobComplete", "HoursOnSite", "MinutesOnSite", "Notes","AmbientTemperatureStart","AmbientTemperatureFinish","SurfaceTemperatureStart",
						"SurfaceTemperatureFinish","ResinTemperatureStart","ResinTemperatureFinish","HotAntiskidTemperatureStart",
						"HotAntiskidTemperatureFinish","DewPointTemperature","TrafficManagementSuppliedBy","IsLooseChippingSigns",
						"RelativeHumidity","AdhesionTest", "DataUUID", "ToSend", "DateModified", "Favourite"},
				"_id = " + id,
				null, null, null, null);


		if(DRSHasCursor != null)
			DRSHasCursor.moveToFirst();

        DRS returnvalue = DRS.convertCursorToDRSObject(DRSHasCursor);

        if(DRSHasCursor != null)
            DRSHasCursor.close();

        if(returnvalue == null)
            returnvalue = new DRS();

		return returnvalue;
	}

    /**
     * True only when both times are set and the finish is strictly after the start; for example a
     * start of 08:00 with a finish of 08:00 fails, while a finish of 09:00 passes.
     */
    public boolean hasValidDates() {
        boolean bResult = true;

        if(StartDateTime==null)
        {
            bResult = false;
        } else if(FinishDateTime==null) {
            bResult = false;
        } else if(FinishDateTime.before(StartDateTime)) {
            bResult = false;
        } else if (FinishDateTime.equals(StartDateTime)) {
            bResult = false;
        }

        return bResult;
    }

    /**
     * Returns the opposite of hasValidDates: true when either time is missing or the finish is not
     * after the start.
     */
    public boolean hasChecklist() {
        boolean bResult = true;

        if (hasValidDates())
        {
            bResult = false;
        }

        return bResult;
    }

	/**
	 * Writes every field of the given drs, not of this object, to the row whose _id equals
	 * drs._id, and reports whether at least one row changed. An unsaved drs with _id -1 matches no
	 * row and returns false.
	 */
	public Boolean updateDatabase(DRS drs) {

        String startdate = "";
        String finishdate = "";

		ContentValues DRSValues = new ContentValues();
		Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);


        // Null dates are stored as empty strings; set dates use the default format of
        // Utils.parseDateToString.
        if(drs.StartDateTime != null)
            startdate = Utils.parseDateToString(drs.StartDateTime);

        if(drs.FinishDateTime != null)
            finishdate = Utils.parseDateToString(drs.FinishDateTime);

        DRSValues.put("DRSGUID", drs.DRSGUID);
        DRSValues.put("TSequence", drs.TSequence);
		DRSValues.put("EODGUID", drs.EODGUID);
		DRSValues.put("JobFK", drs.JobFK);
		DRSValues.put("DRSNo", drs.DRSNo);
		DRSValues.put("OrderNo", drs.OrderNo);
		DRSValues.put("JobCode", drs.JobCode);
		// The owner is always replaced by the signed-in operative's OperativePK, so saving a DRS
		// moves it to whoever is signed in.
		DRSValues.put("OperativeFK", opt.OperativePK);
		DRSValues.put("IsWeekendWork", drs.IsWeekendWork);
		DRSValues.put("IsNightWork", drs.IsNightWork);
		DRSValues.put("IsSiteInstruction", drs.IsSiteInstruction);
		DRSValues.put("SiteInstructionNo", drs.SiteInstructionNo);
		DRSValues.put("IsDrying", drs.IsDrying);
		DRSValues.put("PersonInstructing", drs.PersonInstructing);
		DRSValues.put("StartDateTime", startdate);
		DRSValues.put("FinishDateTime", finishdate);
		DRSValues.put("WeatherConditionFK", drs.WeatherConditionFK);
		DRSValues.put("SurfaceConditionFK", drs.SurfaceConditionFK);
		DRSValues.put("SurfaceTypeFK", drs.SurfaceTypeFK);
		DRSValues.put("WeatherConditionOther", drs.WeatherConditionOther);
		DRSValues.put("SurfaceConditionOther", drs.SurfaceConditionOther);
		DRSValues.put("SurfaceTypeOther", drs.SurfaceTypeOther);
		DRSValues.put("InspectorName", drs.InspectorName);
		DRSValues.put("CustomerName", drs.CustomerName);
		DRSValues.put("IsJobComplete", drs.IsJobComplete);
        DRSValues.put("HoursOnSite", drs.HoursOnSite);
        DRSValues.put("MinutesOnSite", drs.MinutesOnSite);
        DRSValues.put("Notes", drs.Notes);
        DRSValues.put("AmbientTemperatureStart", drs.AmbientTemperatureStart);
        DRSValues.put("AmbientTemperatureFinish", drs.AmbientTemperatureFinish);
        DRSValues.put("SurfaceTemperatureStart", drs.SurfaceTemperatureStart);
        DRSValues.put("SurfaceTemperatureFinish", drs.SurfaceTemperatureFinish);
        DRSValues.put("ResinTemperatureStart", drs.ResinTemperatureStart);
        DRSValues.put("ResinTemperatureFinish", drs.ResinTemperatureFinish);
        DRSValues.put("HotAntiskidTemperatureStart", drs.HotAntiskidTemperatureStart);
        DRSValues.put("HotAntiskidTemperatureFinish", drs.HotAntiskidTemperatureFinish);
        DRSValues.put("DewPointTemperature", drs.DewPointTemperature);
        DRSValues.put("TrafficManagementSuppliedBy", drs.TrafficManagementSuppliedBy);
        DRSValues.put("IsLooseChippingSigns", drs.IsLooseChippingSigns);
        DRSValues.put("RelativeHumidity", drs.RelativeHumidity);
        DRSValues.put("AdhesionTest", drs.AdhesionTest);
        DRSValues.put("DataUUID", drs.DataUUID);
        DRSValues.put("ToSend", drs.ToSend);
        // The modified time is stamped by the save itself rather than taken from drs.DateModified.
        DRSValues.put("DateModified", Utils.parseDateToString(Utils.getDateToday()));
        DRSValues.put("Favourite", drs.Favourite);



		return Database.db.update("mcDRS", DRSValues, "_id = " + drs._id, null) > 0;
	}

    /**
     * Deletes the DRS's location, material, operative, vehicle, plant and waiting-time records by
     * DRS id, then the DRS row itself; a drsid with no row deletes nothing.
     */
    public static void DeleteDRS(long drsid){

        DRSLocation.DeleteForDRS(drsid);
        DRSMaterial.DeleteForDRS(drsid);
        DRSOperative.DeleteForDRS(drsid);
        DRSVehicle.DeleteForDRS(drsid);
        DRSPlant.DeleteForDRS(drsid);
        DRSWaitingTime.DeleteForDRS(drsid);

        Database.db.delete("mcDRS", "_id = " + drsid , null);
    }

    /**
     * Counts operative records on the DRS whose start and finish times match the DRS's own times.
     * The match compares the stored text, so both tables must hold the times in the same format;
     * for example if two of three operatives still have the DRS times, the result is 2.
     */
    public static long NumberOfOperativesDefaultStartFinishTime(long drsid){

        long i = 0;

        String sql = "";

        sql += " where drsop.StartTime == drs.StartDateTime and drsop.FinishTime == drs.FinishDateTime and drs._id = " + drsid;

        Cursor c = Database.db.rawQuery(
                " SELECT count(*) as Counter FROM MCDRSOperative drsop  inner join MCDRS drs on drsop.DRSFK = drs._id " + sql, null);
        // count(*) yields exactly one row, so the loop runs once; a null cursor leaves the result
        // at 0.
        if(c != null && c.moveToFirst())
        {
            do
            {
                i = c.getLong(c.getColumnIndex("Counter"));
            } while(c.moveToNext());
        }
        if(c != null) c.close();

        return i;


    }

    /**
     * Adds the value to a history table of traffic-management suppliers unless an entry differing
     * only in letter case already exists; the first spelling stored is kept. Blank or all-space
     * input is ignored, and any exception, including one from a null argument, is logged as a
     * warning and not passed on.
     */
    public void UpdateTrafficManagementSuppliedByHistory(String trafficMangementSuppliedBy)
    {
        try
        {
            if(!trafficMangementSuppliedBy.trim().isEmpty())
            {
                // The value is bound as a parameter, and upper() in SQL is matched against
                // toUpperCase in Java, so "abc Ltd" and "ABC LTD" count as the same entry.
                String sql = "select count(*) as Counter from appTrafficManagementSuppliedByHistory where upper(TrafficManagementSuppliedBy) = ?";

                Cursor c = Database.db.rawQuery(sql, new String[]{ trafficMangementSuppliedBy.toUpperCase() });
                if(c != null)
                {
                    c.moveToFirst();

                    if(c.getLong(c.getColumnIndex("Counter"))==0)
                    {
                        ContentValues TrafficValues = new ContentValues();
                        TrafficValues.put("TrafficManagementSuppliedBy", trafficMangementSuppliedBy);

                        Database.db.insert("appTrafficManagementSuppliedByHistory", null, TrafficValues);
                    }
                    c.close();
                }
            }
        }
        catch(Exception ex)
        {
            OriaLog.w("Failed to save reason for traffic management by" + ex.getMessage(), ex);
        }

    }

    /**
     * Collects every validation problem with this DRS and its child records into a local list,
     * then appends them to issueList under a header naming the job, followed by an empty string as
     * a separator. Nothing is added when there are no issues. Any exception is logged and
     * rethrown; because issues are appended only at the end, issueList is left unchanged when that
     * happens.
     */
    public void EnsureIsReadyForSending(List<String> issueList) throws Exception {
        try {
            List<String> myIssueList = new ArrayList<>();

            // The job is dereferenced on the next line, so a JobFK with no Job throws and goes
            // through the catch below.
            Job job = Job.getJobForID(JobFK);

            String sValidationIssueHeader = "Validation issues with DRS '" + job.JobCode + " - " + job.Site + "':";

            if(StartDateTime == null)
                myIssueList.add("'Default Start Time' field is missing.");

            if(FinishDateTime == null)
                myIssueList.add("'Default End Time' field is missing.");


            if(SiteInstructionNo.isEmpty())
                myIssueList.add("'Site Instruction No' field is missing.");

            if(PersonInstructing.isEmpty())
                myIssueList.add("'Person Instructing' field is missing.");


            // Each child record checks itself and adds its own messages to the same local list, in
            // the order operatives, locations, materials, plants, vehicles, then waiting times.
            Cursor cc = DRSOperative.getAllOperativesForDRS(_id);

            if (cc != null && cc.moveToFirst()) {
                do {
                    DRSOperative drsopt = DRSOperative.convertCursorToDRSOperativeObject(cc);

                    drsopt.EnsureIsReadyForSending(myIssueList);

                } while (cc.moveToNext());
            }

            if (cc != null) cc.close();

            cc = DRSLocation.getAllCurrentDRSLocations(_id);

            // Each location is told whether the job is non-productive, which is passed on to its
            // own checks.
            if(cc != null && cc.moveToFirst()){
                do{
                    DRSLocation oo = DRSLocation.convertCursorToDRSLObject(cc);
                    oo.EnsureIsReadyForSending(myIssueList, job.IsNonProductive);

                }while(cc.moveToNext());
            }
            else
            {
                // A DRS with no locations is reported only when the job is productive, that is
                // when IsNonProductive is 0.
                if (job.IsNonProductive == 0)
                    myIssueList.add("No Locations or Roadlining Items have been added.");
            }

            if(cc != null) cc.close();


            cc = DRSMaterial.getAllCurrentDRSMaterials(_id);

            if (cc != null && cc.moveToFirst()) {
                do {
                    DRSMaterial oo = DRSMaterial.convertCursorToDRSMObject(cc);
                    oo.EnsureIsReadyForSending(myIssueList);

                } while (cc.moveToNext());
            }

            if (cc != null) cc.close();


            cc = DRSPlant.getAllCurrentDRSPlants(_id);

            if (cc != null && cc.moveToFirst()) {
                do {
                    DRSPlant oo = DRSPlant.convertCursorToDRSPObject(cc);
                    oo.EnsureIsReadyForSending(myIssueList);

                } while (cc.moveToNext());
            }

            if (cc != null) cc.close();


            cc = DRSVehicle.getAllCurrentDRSVehicles(_id);

            if (cc != null && cc.moveToFirst()) {
                do {
                    DRSVehicle oo = DRSVehicle.convertCursorToDRSVObject(cc);
                    oo.EnsureIsReadyForSending(myIssueList);

                } while (cc.moveToNext());
            }

            if (cc != null) cc.close();


            cc = DRSWaitingTime.getAllCurrentDRSWaitingTimes(_id);

            if (cc != null && cc.moveToFirst()) {
                do {
                    DRSWaitingTime oo = DRSWaitingTime.convertCursorToDRSWTObject(cc);
                    oo.EnsureIsReadyForSending(myIssueList);

                } while (cc.moveToNext());
            }

            if (cc != null) cc.close();


            boolean hasSigniture = false;
            if(!DataUUID.isEmpty()) {
                // Only the first data row is checked: the signature counts only if that row has a
                // non-empty FilePath and the file exists on the device.
                Cursor cursor = MCData.getAllData(DataUUID, 5L);
                if (cursor != null && cursor.moveToFirst()) {

                    String filepath = cursor.getString(cursor.getColumnIndex("FilePath"));

                    if (!filepath.equals("")) {
                        File imagefile = new File(filepath);

                        if(imagefile.exists())
                            hasSigniture = true;
                    }
                }

                if(cursor != null)cursor.close();
            }

            // An empty DataUUID, a missing row, an empty path or a missing file all end in the
            // same message.
            if (!hasSigniture)
                myIssueList.add("Signature is missing.");



            if(!myIssueList.isEmpty()){
                issueList.add(sValidationIssueHeader);
                issueList.addAll(myIssueList);
                issueList.add("");
            }
        }
        catch(Exception ex) {
            OriaLog.w("***General Exception in DRS::EnsureIsReadyForSending()*** \n" + ex.getMessage(), ex);
            throw ex;
        }
    }

}
