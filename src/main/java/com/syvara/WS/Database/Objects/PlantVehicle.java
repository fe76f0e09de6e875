/*
 * Reads and writes rows of the mcPlantDefectChecklistCheck table, where each row ties a plant item
 * and a vehicle to an end-of-day record for an operative. Static insert methods build
 * ContentValues and write directly through Database.db. Static query methods return a Cursor
 * already moved to its first row, which convertCursorToPDCL turns into a PlantVehicle and the
 * existPlant helpers close after reading. Most methods look up the current operative through
 * OriaLauncher.user, so a user must be set before they are called. Deleting a check first removes
 * its rows in mcPlantDefectChecklistDefect.
 */
package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class PlantVehicle {

    /**
     * Row id; -1 marks an object not read from the table, which the existence checks treat as
     * absent.
     */
    public long _id;

    public long TSequence;

    public long EndOfDayFK;

    public long PlantFK;

    public long OperativeFK;

    public long VehicleFK;

    public Date PlantDefectChecklistDate;

    public String PlantDefectChecklistCheckGUID;

    public Date DateModified;

    /**
     * OperativeFK comes from the logged-in user's _id when that is positive, otherwise -1. PlantFK
     * and TSequence keep Java's default of 0, and both dates start as today.
     */
    public PlantVehicle(){
        this._id = -1;

        if(OriaLauncher.user != null && OriaLauncher.user._id > 0)
            this.OperativeFK = OriaLauncher.user._id;
        else
            this.OperativeFK = -1;

        this.VehicleFK = -1;
        this.EndOfDayFK = -1;

        this.PlantDefectChecklistDate = Utils.getDateToday();
        this.DateModified = Utils.getDateToday();
        this.PlantDefectChecklistCheckGUID  = "";
    }

    /**
     * Creates a check row with a fresh random GUID, TSequence 0 and today's date formatted by
     * Utils. OperativeFK is taken from the Operative found for the user's systemUserID, not from
     * user._id as in the constructor. DateModified is stored as an empty string rather than a
     * date.
     */
    public static void InsertNewPDCL(long plantFK, long vehicleFK, long eodId)
    {
        UUID  pdcluuid = UUID.randomUUID();
        String pdclUUIDString = pdcluuid.toString();


        // Needs OriaLauncher.user to be set; the operative record found here supplies the
        // OperativePK written below.
        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
        ContentValues PDCLValues = new ContentValues();
        PDCLValues.put("PlantDefectChecklistCheckGUID", pdclUUIDString);
        PDCLValues.put("TSequence", 0);
        PDCLValues.put("EndOfDayFK", eodId);
        PDCLValues.put("OperativeFK", opt.OperativePK);
        PDCLValues.put("PlantFK", plantFK);
        PDCLValues.put("VehicleFK", vehicleFK);

        PDCLValues.put("PlantDefectChecklistDate", Utils.parseDateToString(Utils.getDateToday()));
        PDCLValues.put("DateModified","");

        Database.db.insert("mcPlantDefectChecklistCheck", null, PDCLValues);
    }

    /**
     * Reassigns every check row of the given end-of-day and vehicle to another operative, across
     * all plants on that vehicle; the ids are concatenated into the SQL text.
     */
    public static void UpdateOperative(long operativeID, long eodID, long vehicleID){
        Database.db.execSQL("Update mcPlantDefectChecklistCheck set OperativeFK = "+operativeID+" where EndOfDayFK = "+eodID  + " AND VehicleFK = "+vehicleID);
    }


    /**
     * Same as the three-argument insert, but also records the StartOfDay key and IsChanged 0, and
     * stores the caller's date string as given instead of formatting today's date.
     */
    public static void InsertNewPDCL(long plantFK, long vehicleFK, long eodId,long startOfDay, String date)
    {
        UUID  pdcluuid = UUID.randomUUID();
        String pdclUUIDString = pdcluuid.toString();


        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
        ContentValues PDCLValues = new ContentValues();
        PDCLValues.put("PlantDefectChecklistCheckGUID", pdclUUIDString);
        PDCLValues.put("TSequence", 0);
        PDCLValues.put("EndOfDayFK", eodId);
        PDCLValues.put("OperativeFK", opt.OperativePK);
        PDCLValues.put("PlantFK", plantFK);
        PDCLValues.put("VehicleFK", vehicleFK);
        PDCLValues.put("StartOfDay", startOfDay);
        PDCLValues.put("IsChanged", 0);
        PDCLValues.put("PlantDefectChecklistDate",date );
        PDCLValues.put("DateModified","");

        Database.db.insert("mcPlantDefectChecklistCheck", null, PDCLValues);
    }


    /**
     * Reads the cursor's current row, so the cursor must already be positioned, as the query
     * methods here do with moveToFirst. An empty cursor yields a default object with _id -1 rather
     * than null. Dates are parsed back with Utils.parseStringToDate, so the empty DateModified
     * string written by the inserts also goes through that parser.
     */
    public static PlantVehicle convertCursorToPDCL(Cursor PDCLData)
    {
        PlantVehicle pdcl = null;
        if (PDCLData.getCount() < 1)
        {
            pdcl = new PlantVehicle();
        }
        else
        {
            pdcl = new PlantVehicle();
            pdcl._id = PDCLData.getLong(PDCLData.getColumnIndex("_id"));
            pdcl.TSequence = PDCLData.getLong(PDCLData.getColumnIndex("TSequence"));
            pdcl.EndOfDayFK = PDCLData.getLong(PDCLData.getColumnIndex("EndOfDayFK"));
            pdcl.PlantFK = PDCLData.getLong(PDCLData.getColumnIndex("PlantFK"));
            pdcl.OperativeFK = PDCLData.getLong(PDCLData.getColumnIndex("OperativeFK"));
            pdcl.VehicleFK = PDCLData.getLong(PDCLData.getColumnIndex("VehicleFK"));
            pdcl.PlantDefectChecklistCheckGUID = PDCLData.getString(PDCLData.getColumnIndex("PlantDefectChecklistCheckGUID"));
            pdcl.PlantDefectChecklistDate = Utils.parseStringToDate(PDCLData.getString(PDCLData.getColumnIndex("PlantDefectChecklistDate")));
            pdcl.DateModified = Utils.parseStringToDate(PDCLData.getString(PDCLData.getColumnIndex("DateModified")));
        }

        return pdcl;
    }

    /**
     * Returns every check for the end-of-day that belongs to the current user's operative. The
     * cursor is left on its first row and the caller must close it.
     */
    public static Cursor getAllCurrentPDCLs(long eodId)
    {
        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
        // Query the checklist check table to get the records
        Cursor PDCLCursor = Database.db.query("mcPlantDefectChecklistCheck",
                new String[] { "_id", "PlantDefectChecklistCheckGUID", "TSequence",
                        "EndOfDayFK", "OperativeFK", "PlantFK", "VehicleFK", "PlantDefectChecklistDate","DateModified"},
                "EndOfDayFK = " + eodId + " AND OperativeFK = " + opt.OperativePK,
                null,null,null,null);

        // Return the cursor
        if (PDCLCursor != null)
            PDCLCursor.moveToFirst();
        return PDCLCursor;
    }

    /**
     * Matches on end-of-day and plant only, so it finds a plant's check made by any operative or
     * on any vehicle.
     */
    public static Cursor GetCurrentPDCLforPlantID(long PlantID, long eodId)
    {
        Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
        // Query the checklist check table to get the record
        Cursor PDCLCursor = Database.db.query("mcPlantDefectChecklistCheck",
                new String[] { "_id", "PlantDefectChecklistCheckGUID", "TSequence",
                        "EndOfDayFK", "OperativeFK", "PlantFK", "VehicleFK", "PlantDefectChecklistDate","DateModified"},
                "EndOfDayFK = " + eodId + " AND PlantFK = " + PlantID,
                null,null,null,null);

        // Return the cursor
        if (PDCLCursor != null)
            PDCLCursor.moveToFirst();
        return PDCLCursor;
    }

    /**
     * Narrows the plant lookup by StartOfDay; like the two-argument form, it does not filter by
     * operative.
     */
    public static Cursor GetCurrentPDCLforPlantID(long PlantID, long eodId, long startOfDay)
    {
        Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
        // Query the checklist check table to get the record
        Cursor PDCLCursor = Database.db.query("mcPlantDefectChecklistCheck",
                new String[] { "_id", "PlantDefectChecklistCheckGUID", "TSequence",
                        "EndOfDayFK", "OperativeFK", "PlantFK", "VehicleFK", "PlantDefectChecklistDate","DateModified"},
                "EndOfDayFK = " + eodId + " AND StartOfDay = "+ startOfDay+" AND PlantFK = " + PlantID,
                null,null,null,null);

        // Return the cursor
        if (PDCLCursor != null)
            PDCLCursor.moveToFirst();
        return PDCLCursor;
    }


    /**
     * Matches one plant on one vehicle for the current operative within the end-of-day. This gives
     * the same rows as GetCurrentPDCLforPlantIDAndVehicleID, whose parameters come in a different
     * order.
     */
    public static Cursor GetCurrentPDCLforVehicleIDAndPID(long vid, long PlantID, long eodId)
    {
        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
        // Query the checklist check table to get the record
        Cursor PDCLCursor = Database.db.query("mcPlantDefectChecklistCheck",
                new String[] { "_id", "PlantDefectChecklistCheckGUID", "TSequence",
                        "EndOfDayFK", "OperativeFK", "PlantFK", "VehicleFK", "PlantDefectChecklistDate","DateModified"},
                "EndOfDayFK = " + eodId + " AND OperativeFK = " + opt.OperativePK +" AND PlantFK = " + PlantID + " AND VehicleFK = " + vid,
                null,null,null,null);

        // Return the cursor
        if (PDCLCursor != null)
            PDCLCursor.moveToFirst();
        return PDCLCursor;
    }

    /**
     * Replaces the operative filter with StartOfDay, so the row can belong to any operative.
     */
    public static Cursor GetCurrentPDCLforVehicleIDAndPID(long vid, long PlantID, long eodId, long startOfDay)
    {
        Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
        // Query the checklist check table to get the record
        Cursor PDCLCursor = Database.db.query("mcPlantDefectChecklistCheck",
                new String[] { "_id", "PlantDefectChecklistCheckGUID", "TSequence",
                        "EndOfDayFK", "OperativeFK", "PlantFK", "VehicleFK", "PlantDefectChecklistDate","DateModified"},
                "EndOfDayFK = " + eodId + " AND StartOfDay = "+ startOfDay+" AND PlantFK = " + PlantID + " AND VehicleFK = " + vid,
                null,null,null,null);

        // Return the cursor
        if (PDCLCursor != null)
            PDCLCursor.moveToFirst();
        return PDCLCursor;
    }

    /**
     * Looks a check up by _id, but returns it only when it also belongs to the given end-of-day
     * and the current operative; otherwise the cursor is empty.
     */
    public static Cursor GetCurrentPDCLforID(long id, long eodId)
    {
        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
        // Query the checklist check table to get the record
        Cursor PDCLCursor = Database.db.query("mcPlantDefectChecklistCheck",
                new String[] { "_id", "PlantDefectChecklistCheckGUID", "TSequence",
                        "EndOfDayFK", "OperativeFK", "PlantFK", "VehicleFK", "PlantDefectChecklistDate","DateModified"},
                "EndOfDayFK = " + eodId + " AND OperativeFK = " + opt.OperativePK + " AND _id = " + id,
                null,null,null,null);

        // Return the cursor
        if (PDCLCursor != null)
            PDCLCursor.moveToFirst();
        return PDCLCursor;
    }

    /**
     * Returns all plant checks on a vehicle for one end-of-day and start-of-day, from any
     * operative. It is the only query here that does not look up the operative first.
     */
    public static Cursor GetCurrentPDCLforVehicleID(long VehicleID, long eodId, long startOfDay)
    {

        // Query the checklist check table to get the records
        Cursor PDCLCursor = Database.db.query("mcPlantDefectChecklistCheck",
                new String[] { "_id", "PlantDefectChecklistCheckGUID", "TSequence",
                        "EndOfDayFK", "OperativeFK", "PlantFK", "VehicleFK", "PlantDefectChecklistDate","DateModified"},
                "EndOfDayFK = " + eodId + " AND StartOfDay = "+  startOfDay+ " AND VehicleFK = " + VehicleID,
                null,null,null,null);

        // Return the cursor
        if (PDCLCursor != null)
            PDCLCursor.moveToFirst();
        return PDCLCursor;
    }


    /**
     * Deletes the defect rows before their check rows. The defect delete finds its targets through
     * a subquery on mcPlantDefectChecklistCheck, so reversing the order would leave those defects
     * behind. Both statements use the same filter, limited to the current operative.
     */
    public static void DeletePlantDefectChecklistCheck(long eodid, long vid, long pid)
    {
        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
        Database.db.delete("mcPlantDefectChecklistDefect","PlantDefectChecklistCheckFK IN (SELECT _id FROM mcPlantDefectChecklistCheck WHERE EndOfDayFK = " + eodid + " AND PlantFK = " + pid + " AND VehicleFK = " + vid+" AND OperativeFK = "+ opt.OperativePK + ")",null);
        Database.db.delete("mcPlantDefectChecklistCheck", "EndOfDayFK = " + eodid + " AND PlantFK = " + pid + " AND VehicleFK = " + vid+" AND OperativeFK = "+ opt.OperativePK,null);
    }

    /**
     * Same two-step delete, filtered by StartOfDay instead of by operative.
     */
    public static void DeletePlantDefectChecklistCheck(long eodid, long vid, long pid,long startOfDay)
    {
        Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
        Database.db.delete("mcPlantDefectChecklistDefect","PlantDefectChecklistCheckFK IN (SELECT _id FROM mcPlantDefectChecklistCheck WHERE EndOfDayFK = " + eodid + " AND PlantFK = " + pid + " AND VehicleFK = " + vid + " AND StartOfDay = "+ startOfDay + ")",null);
        Database.db.delete("mcPlantDefectChecklistCheck", "EndOfDayFK = " + eodid + " AND PlantFK = " + pid + " AND VehicleFK = " + vid + " AND StartOfDay = "+ startOfDay,null);
    }

    /**
     * True when a check exists for the plant in this end-of-day from any operative. With several
     * matches, only the first row's _id is tested. An empty result gives _id -1 and so false.
     */
    public  static boolean existPlantInEOD(long plantid, long eodid)
    {
        Cursor c = GetCurrentPDCLforPlantID(plantid,eodid);
        PlantVehicle pvobj = convertCursorToPDCL(c);
        c.close();
        return pvobj._id > 0;
    }

    /**
     * Same test, also keyed by StartOfDay.
     */
    public  static boolean existPlantInEOD(long plantid, long eodid,long startOfDay)
    {
        Cursor c = GetCurrentPDCLforPlantID(plantid,eodid,startOfDay);
        PlantVehicle pvobj = convertCursorToPDCL(c);
        c.close();
        return pvobj._id > 0;
    }


    public static Cursor GetCurrentPDCLforPlantIDAndVehicleID(long PlantID, long eodId, long vid)
    {
        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
        // Query the checklist check table to get the record
        Cursor PDCLCursor = Database.db.query("mcPlantDefectChecklistCheck",
                new String[] { "_id", "PlantDefectChecklistCheckGUID", "TSequence",
                        "EndOfDayFK", "OperativeFK", "PlantFK", "VehicleFK", "PlantDefectChecklistDate","DateModified"},
                "EndOfDayFK = " + eodId + " AND OperativeFK = " + opt.OperativePK + " AND PlantFK = " + PlantID + " AND VehicleFK = " + vid,
                null,null,null,null);

        // Return the cursor
        if (PDCLCursor != null)
            PDCLCursor.moveToFirst();
        return PDCLCursor;
    }

    /**
     * Unlike existPlantInEOD, this is limited to the current operative and one vehicle.
     */
    public static boolean existPlantInEODForVehicle(long plantid, long eodid,long vid)
    {
        Cursor c = GetCurrentPDCLforPlantIDAndVehicleID(plantid,eodid,vid);
        PlantVehicle pvobj = convertCursorToPDCL(c);
        c.close();
        return pvobj._id > 0;
    }


    public void EnsureIsReadyForSending(List<String> issueList) throws Exception {
    }
}
