/*
 * Reads plant rows from cmPlant. getPlantDefactById and getAllPlants return cursors moved to their
 * first row, and convertCursorToPlantDefact copies the current row into an object. The caller
 * keeps the cursor and closes it.
 */
package com.syvara.WS.Database.Objects;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;

public class PlantDefact {
    public long _id = -1;
    public long PlantPK = -1;
    public String PlantName = "";
    public String PlantDescription = "";
    public long IsUsageRequired = -1;
    public long IsArchived = -1;
    public String TStamp = "";
    public Date DateModified = Utils.getDateToday();

    public static PlantDefact convertCursorToPlantDefact(Cursor PlantDefactData) {
        PlantDefact PlDef;

        // An empty cursor gives a default object with _id and PlantPK at -1, not null.
        if (PlantDefactData.getCount() < 1) {
            PlDef = new PlantDefact();

        } else {
            PlDef = new PlantDefact();

            PlDef._id = PlantDefactData.getLong(PlantDefactData.getColumnIndex("_id"));
            PlDef.PlantPK = PlantDefactData.getLong(PlantDefactData.getColumnIndex("PlantPK"));

            PlDef.IsUsageRequired = PlantDefactData.getLong(PlantDefactData.getColumnIndex("IsUsageRequired"));
            PlDef.IsArchived = PlantDefactData.getLong(PlantDefactData.getColumnIndex("IsArchived"));
            PlDef.PlantDescription = PlantDefactData.getString(PlantDefactData.getColumnIndex("PlantDescription"));
            PlDef.PlantName = PlantDefactData.getString(PlantDefactData.getColumnIndex("PlantName"));
            PlDef.TStamp = PlantDefactData.getString(PlantDefactData.getColumnIndex("TStamp"));
            PlDef.DateModified = Utils.parseStringToDate(PlantDefactData.getString(PlantDefactData.getColumnIndex("DateModified")));

        }
        return PlDef;

    }

    //get Plant Defact by id
    public static Cursor getPlantDefactById(long PDid){
        String[] plantDefColumns = {"_id", "PlantPK", "PlantName", "PlantDescription", "IsUsageRequired", "IsArchived", "DateModified", "TStamp"};

        // Filters on PlantPK, which PDid is matched against, not on the local _id.
        Cursor PlantDefactCursor = Database.db.query("cmPlant", plantDefColumns, "PlantPK = " + PDid, null, null,
                null, null, null);

        // Moving to the first row lets the cursor go straight to convertCursorToPlantDefact; with
        // no match, moveToFirst returns false and the converter sees a count of 0.
        if (PlantDefactCursor != null) {
            PlantDefactCursor.moveToFirst();
        }
        return PlantDefactCursor;
    }


    //get All Plant Defacts
    public static Cursor getAllPlants() {

        String[] plantDefColumns = {"_id", "PlantPK", "PlantName", "PlantDescription", "IsUsageRequired", "IsArchived", "DateModified", "TStamp"};

        // No selection or ordering, so archived plants are included and rows come in whatever
        // order SQLite returns.
        Cursor PlantDefactCursor = Database.db.query("cmPlant", plantDefColumns, null, null, null, null,
                null, null);

        if (PlantDefactCursor != null) {
            PlantDefactCursor.moveToFirst();
        }
        return PlantDefactCursor;
    }


    public void EnsureIsReadyForSending(List<String> issueList) throws Exception
    {
    }

}
