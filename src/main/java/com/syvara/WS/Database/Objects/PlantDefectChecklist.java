/*
 * Reads defect checklist rows from cmPlantDefectChecklist. Three static queries select by
 * checklist key, by plant, or all rows, and each returns a cursor moved to its first row.
 * convertCursorToPlantDefectChecklist copies only the row the cursor is on, so for results with
 * several rows the caller steps with moveToNext, converts each row, then closes the cursor.
 */
package com.syvara.WS.Database.Objects;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;

public class PlantDefectChecklist{
    /**
     * -1 defaults mark a checklist item that was not read from a row.
     */
    public long _id = -1;
    public long PlantDefectChecklistPK = -1;
    public long PlantFK = -1;
    public String Defect = "";
    public String DefectDescription = "";
    public long IsArchived = -1;
    public String TStamp = "";
    public Date DateModified = Utils.getDateToday();

    public static PlantDefectChecklist convertCursorToPlantDefectChecklist(Cursor PlantDefactData) {
        PlantDefectChecklist PlDefChk;

        // Returns null for an empty cursor, unlike the PlantDefact converter, which returns a
        // default object, so callers must check for null.
        if (PlantDefactData.getCount() < 1) {
            PlDefChk = null;

        } else {
            PlDefChk = new PlantDefectChecklist();

            PlDefChk._id = PlantDefactData.getLong(PlantDefactData.getColumnIndex("_id"));
            PlDefChk.PlantDefectChecklistPK = PlantDefactData.getLong(PlantDefactData.getColumnIndex("PlantDefectChecklistPK"));
            PlDefChk.PlantFK = PlantDefactData.getLong(PlantDefactData.getColumnIndex("PlantFK"));

            PlDefChk.IsArchived = PlantDefactData.getLong(PlantDefactData.getColumnIndex("IsArchived"));
            PlDefChk.Defect = PlantDefactData.getString(PlantDefactData.getColumnIndex("Defect"));
            PlDefChk.DefectDescription = PlantDefactData.getString(PlantDefactData.getColumnIndex("DefectDescription"));
            PlDefChk.TStamp = PlantDefactData.getString(PlantDefactData.getColumnIndex("TStamp"));
            PlDefChk.DateModified = Utils.parseStringToDate(PlantDefactData.getString(PlantDefactData.getColumnIndex("DateModified")));

        }
        return PlDefChk;
    }

    public static Cursor getPlantDefectChecklistById(long id){
        String[] plantDefColumns = {"_id", "PlantDefectChecklistPK", "PlantFK", "Defect","DefectDescription", "IsArchived", "DateModified", "TStamp"};

        // Matches on PlantDefectChecklistPK rather than the local _id.
        Cursor PlantDefectChecklistCursor = Database.db.query("cmPlantDefectChecklist", plantDefColumns,
                "PlantDefectChecklistPK = " + id, null, null, null,null, null);

        if (PlantDefectChecklistCursor != null) {
            PlantDefectChecklistCursor.moveToFirst();
        }
        return PlantDefectChecklistCursor;
    }

    public static Cursor getAllPlantDefects() {

        String[] plantDefColumns = {"_id", "PlantDefectChecklistPK", "PlantFK", "Defect", "DefectDescription", "IsArchived", "DateModified", "TStamp"};

        // Unfiltered and unordered, so archived defects are included.
        Cursor PlantDefectChecklistCursor = Database.db.query("cmPlantDefectChecklist", plantDefColumns,
                null, null, null, null, null, null);

        if (PlantDefectChecklistCursor != null) {
            PlantDefectChecklistCursor.moveToFirst(); }

        return PlantDefectChecklistCursor;
    }

    public static Cursor getPlantDefectChecklistByPlant(long pid){
        String[] plantDefColumns = {"_id", "PlantDefectChecklistPK", "PlantFK", "Defect","DefectDescription", "IsArchived", "DateModified", "TStamp"};

        // Selects every defect whose PlantFK equals pid. Several rows can match, and the cursor
        // starts on the first.
        Cursor PlantDefectChecklistCursor = Database.db.query("cmPlantDefectChecklist", plantDefColumns,
                "PlantFK = " + pid, null, null, null,null, null);

        if (PlantDefectChecklistCursor != null) {
            PlantDefectChecklistCursor.moveToFirst();
        }
        return PlantDefectChecklistCursor;

    }


    public void EnsureIsReadyForSending(List<String> issueList) throws Exception
    {
    }

}
