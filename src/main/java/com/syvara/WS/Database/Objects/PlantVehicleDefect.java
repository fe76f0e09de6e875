/*
 * Reads and writes rows of mcPlantDefectChecklistDefect, each linking a check row in
 * mcPlantDefectChecklistCheck to a checklist defect entry, with optional free text. InsertNewPDCLD
 * returns the new row id, which callers can pass to GetPDCLDforID. The query methods return
 * cursors moved to their first row for convertCursorToVCLR to read. Unlike PlantVehicle, nothing
 * here depends on the logged-in user.
 */
package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class PlantVehicleDefect {


    /**
     * -1 until read from the table.
     */
    public long _id;


    public long TSequence;


    /**
     * _id of the owning check row; PlantVehicle's delete methods remove defects by this key.
     */
    public long PlantDefectChecklistCheckFK;


    public long PlantDefectChecklistFK;


    public String PlantDefectChecklistDefectGUID;


    public String PlantDefectOther;


    public Date DateModified;

    /**
     * Only _id and DateModified are set. The foreign keys default to 0 and the strings to null.
     */
    public PlantVehicleDefect(){

        this._id = -1;
        this.DateModified = Utils.getDateToday();
    }

    /**
     * Inserts with a random GUID, TSequence 0 and an empty DateModified. Returns the row id from
     * SQLiteDatabase.insert, which is -1 if the insert fails.
     */
    public static long InsertNewPDCLD(long mcPDCLFK, long cmPDCLFK, String otherdefect)
    {
        UUID  pdclduuid = UUID.randomUUID();
        String pdclduuidString = pdclduuid.toString();

        ContentValues PDCLDValues = new ContentValues();
        PDCLDValues.put("PlantDefectChecklistDefectGUID", pdclduuidString);
        PDCLDValues.put("TSequence", 0);
        PDCLDValues.put("PlantDefectChecklistCheckFK", mcPDCLFK);
        PDCLDValues.put("PlantDefectChecklistFK", cmPDCLFK);
        PDCLDValues.put("PlantDefectOther", otherdefect);

        PDCLDValues.put("DateModified","");
        return Database.db.insert("mcPlantDefectChecklistDefect", null, PDCLDValues);
    }

    /**
     * Returns every defect recorded against one check row, positioned on the first.
     */
    public static Cursor GetAllPDCLDforVehicleIDAndPID(long pdclcfk)
    {
        // Query the checklist defect table to get the records
        Cursor PDCLCursor = Database.db.query("mcPlantDefectChecklistDefect",
                new String[] { "_id", "PlantDefectChecklistDefectGUID", "TSequence",
                        "PlantDefectChecklistCheckFK", "PlantDefectChecklistFK", "PlantDefectOther","DateModified"},
                "PlantDefectChecklistCheckFK = " + pdclcfk,
                null,null,null,null);

        // Return the cursor
        if (PDCLCursor != null)
            PDCLCursor.moveToFirst();
        return PDCLCursor;
    }

    /**
     * Shows whether a given defect entry is already recorded for a check; an empty cursor means it
     * is not.
     */
    public static Cursor GetPDCLDforPDCLCAndPDC(long pdclcfk, long pdcfk)
    {
        // Query the checklist defect table to get the record
        Cursor PDCLCursor = Database.db.query("mcPlantDefectChecklistDefect",
                new String[] { "_id", "PlantDefectChecklistDefectGUID", "TSequence",
                        "PlantDefectChecklistCheckFK", "PlantDefectChecklistFK", "PlantDefectOther","DateModified"},
                "PlantDefectChecklistCheckFK = " + pdclcfk + " AND PlantDefectChecklistFK = " + pdcfk,
                null,null,null,null);

        // Return the cursor
        if (PDCLCursor != null)
            PDCLCursor.moveToFirst();
        return PDCLCursor;
    }

    public static Cursor GetPDCLDforID(long id)
    {
        // Query the checklist defect table to get the record
        Cursor PDCLCursor = Database.db.query("mcPlantDefectChecklistDefect",
                new String[] { "_id", "PlantDefectChecklistDefectGUID", "TSequence",
                        "PlantDefectChecklistCheckFK", "PlantDefectChecklistFK", "PlantDefectOther","DateModified"},
                "_id = " + id,
                null,null,null,null);

        // Return the cursor
        if (PDCLCursor != null)
            PDCLCursor.moveToFirst();
        return PDCLCursor;
    }


    public static void DeletePlantDefectChecklistDefect(long id)
    {
        Database.db.delete("mcPlantDefectChecklistDefect", "_id = " + id,null);
    }


    /**
     * Removes all defects of one check row but leaves the check itself.
     */
    public static void DeletePlantDefectChecklistDefectForPDCLCFK(long pdclcfk)
    {
        Database.db.delete("mcPlantDefectChecklistDefect", "PlantDefectChecklistCheckFK = " + pdclcfk,null);
    }


    /**
     * Reads the current row as convertCursorToPDCL does. An empty cursor gives a default object
     * with _id -1.
     */
    public static PlantVehicleDefect convertCursorToVCLR(Cursor PDCLDData)
    {
        PlantVehicleDefect pdcld = null;
        if (PDCLDData.getCount() < 1)
        {
            pdcld = new PlantVehicleDefect();
        }
        else
        {
            pdcld = new PlantVehicleDefect();
            pdcld._id = PDCLDData.getLong(PDCLDData.getColumnIndex("_id"));
            pdcld.TSequence = PDCLDData.getLong(PDCLDData.getColumnIndex("TSequence"));
            pdcld.PlantDefectChecklistCheckFK = PDCLDData.getLong(PDCLDData.getColumnIndex("PlantDefectChecklistCheckFK"));
            pdcld.PlantDefectChecklistFK = PDCLDData.getLong(PDCLDData.getColumnIndex("PlantDefectChecklistFK"));
            pdcld.PlantDefectChecklistDefectGUID = PDCLDData.getString(PDCLDData.getColumnIndex("PlantDefectChecklistDefectGUID"));
            pdcld.PlantDefectOther = PDCLDData.getString(PDCLDData.getColumnIndex("PlantDefectOther"));

            pdcld.DateModified = Utils.parseStringToDate(  PDCLDData.getString(PDCLDData.getColumnIndex("DateModified")));
        }

        return pdcld;
    }


    /**
     * Writes back only PlantDefectOther for the row with pvd._id, so changes to other fields on
     * the object are not saved. With _id -1, no row matches.
     */
    public static void updateDatabase(PlantVehicleDefect pvd){
        ContentValues PVDValues = new ContentValues();
        PVDValues.put("PlantDefectOther",pvd.PlantDefectOther);
        Database.db.update("mcPlantDefectChecklistDefect",PVDValues,"_id = "+pvd._id,null);

    }


    public void EnsureIsReadyForSending(List<String> issueList) throws Exception {
    }
}
