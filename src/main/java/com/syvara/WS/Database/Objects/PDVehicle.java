/*
 * Holds one vehicle-to-plant link from cmVehiclePlant: getPlantDefactIDByVid fetches the links for
 * a vehicle, and convertCursorToPDVehicle maps the row the cursor is on.
 */
package com.syvara.WS.Database.Objects;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;

public class PDVehicle{

    /**
     * -1 marks a key that was not read from a row.
     */
    public long _id = -1;
    public long VehicleFK = -1;
    public long PlantFK = -1;
    public String TStamp = "";
    public Date DateModified = Utils.getDateToday();

    /**
     * Returns null for an empty cursor; otherwise reads the current row without moving the cursor.
     */
    public static PDVehicle convertCursorToPDVehicle(Cursor PDVehicleData) {

        if (PDVehicleData.getCount() < 1) {
            PDVehicle PDvehicle = null;
            return PDvehicle;
        } else {

            PDVehicle PDvehicle = new PDVehicle();

            PDvehicle._id = PDVehicleData.getLong(PDVehicleData.getColumnIndex("_id"));
            PDvehicle.PlantFK = PDVehicleData.getLong(PDVehicleData.getColumnIndex("PlantFK"));
            PDvehicle.VehicleFK = PDVehicleData.getLong(PDVehicleData.getColumnIndex("VehicleFK"));
            PDvehicle.TStamp = PDVehicleData.getString(PDVehicleData.getColumnIndex("TStamp"));
            PDvehicle.DateModified = Utils.parseStringToDate(PDVehicleData.getString(PDVehicleData.getColumnIndex("DateModified")));
            return PDvehicle;
        }
    }

    public static Cursor getPlantDefactIDByVid(long VehicleFK) {

        String[] PDVehicleColumns = {"_id", "VehicleFK", "PlantFK", "DateModified", "TStamp"};

        // Selects every cmVehiclePlant row with this VehicleFK, then moves to the first, so the
        // result can go straight to convertCursorToPDVehicle; the caller closes it.
        Cursor PDVehicleCursor = Database.db.query("cmVehiclePlant", PDVehicleColumns, "VehicleFK = " + VehicleFK, null, null, null, null, null);

        if (PDVehicleCursor != null) {
            PDVehicleCursor.moveToFirst();
        }
        return PDVehicleCursor;
    }

    public void EnsureIsReadyForSending(List<String> issueList) throws Exception
    {
    }

}
