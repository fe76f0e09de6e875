/*
 * Keeps per-vehicle material quantities for an end of day in mcVehicleMaterial, with rows flagged
 * StartOfDay 1 or 0. Inserting a StartOfDay 1 entry also adds a zeroed StartOfDay 0 row for the
 * same material, which UpdateVM can later fill in by _id. The query methods return cursors moved
 * to their first row for convertCursorToVM to read, and callers close them.
 */
package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;

public class VehicleMaterial {
    public long _id = -1;
    /**
     * These -1 keys and zero quantities are what convertCursorToVM returns for an empty cursor;
     * existVM tests _id > 0.
     */
    public long VehicleFK = -1;
    public long MaterialFK = -1;
    public double TruckQuantity = 0;
    public double BoilerQuantity = 0;
    public long StartOfDay = 0;
    public long EodFK = -1;

    /**
     * True when any material row exists for the vehicle and end of day, with either StartOfDay
     * value. The cursor is closed in the finally block even if conversion throws.
     */
    public static boolean existVM(long vid, long eodid) {
        boolean result = false;
        Cursor vmCursor = GetCurrentVMforVehicleID(vid, eodid);
        VehicleMaterial vmobj;
        try {
            vmobj = convertCursorToVM(vmCursor);
        } finally {
            vmCursor.close();
        }
        if (vmobj._id > 0) {
            result = true;
        }
        return result;
    }

    public static void InsertNewVM(long MaterialFK, long vehicleFK, double truckQuantity, double boilerQuantity, long startOfDay, long eodFK) {
        ContentValues vmValues = new ContentValues();
        vmValues.put("VehicleFK", vehicleFK);
        vmValues.put("MaterialFK", MaterialFK);
        vmValues.put("TruckQuantity", truckQuantity);
        vmValues.put("BoilerQuantity", boilerQuantity);
        vmValues.put("StartOfDay", startOfDay);
        vmValues.put("EODFK", eodFK);
        Database.db.insert("mcVehicleMaterial", null, vmValues);
        // For StartOfDay 1 a second row with StartOfDay 0 and zero quantities is added, so a
        // StartOfDay 0 query for this vehicle and end of day already lists the material.
        if(startOfDay == 1)
        {
            ContentValues vmValues1 = new ContentValues();
            vmValues1.put("VehicleFK", vehicleFK);
            vmValues1.put("MaterialFK", MaterialFK);
            vmValues1.put("TruckQuantity", 0);
            vmValues1.put("BoilerQuantity", 0);
            vmValues1.put("StartOfDay", 0);
            vmValues1.put("EODFK", eodFK);
            Database.db.insert("mcVehicleMaterial", null, vmValues1);
        }
    }

    /**
     * Changes only the two quantities of one row, chosen by _id.
     */
    public static void UpdateVM(double truckQuantity, double boilerQuantity, long id) {
        ContentValues VMValues = new ContentValues();
        VMValues.put("TruckQuantity", truckQuantity);
        VMValues.put("BoilerQuantity", boilerQuantity);
        Database.db.update("mcVehicleMaterial", VMValues,"_id = " + id,null);
    }

    /**
     * Reads the current row, so the cursor must be non-null and positioned. The column is EODFK
     * while the field is EodFK.
     */
    public static VehicleMaterial convertCursorToVM(Cursor VMData) {
        VehicleMaterial vm;
        if (VMData.getCount() < 1) {
            vm = new VehicleMaterial();
        } else {
            vm = new VehicleMaterial();
            vm._id = VMData.getLong(VMData.getColumnIndex("_id"));
            vm.VehicleFK = VMData.getLong(VMData.getColumnIndex("VehicleFK"));
            vm.MaterialFK = VMData.getLong(VMData.getColumnIndex("MaterialFK"));
            vm.TruckQuantity = VMData.getDouble(VMData.getColumnIndex("TruckQuantity"));
            vm.BoilerQuantity = VMData.getDouble(VMData.getColumnIndex("BoilerQuantity"));
            vm.StartOfDay = VMData.getLong(VMData.getColumnIndex("StartOfDay"));
            vm.EodFK = VMData.getLong(VMData.getColumnIndex("EODFK"));
        }
        return vm;
    }

    public static Cursor getAllCurrentVMs(long vehicleFK, long eodFK, long startOfDay) {
        Cursor VMCursor = Database.db.query("mcVehicleMaterial",
                new String[]{"_id", "VehicleFK", "MaterialFK", "TruckQuantity", "BoilerQuantity", "StartOfDay", "EODFK"}
                ,
                "VehicleFK = " + vehicleFK + " AND StartOfDay = " + startOfDay + " AND EODFK = " + eodFK, //selection: WHERE...
                null, null, null, null);
        if (VMCursor != null) {
            VMCursor.moveToFirst();
        }
        return VMCursor;
    }
    public static Cursor getVehicleMaterialById(long VMid) {
        Cursor VehicleMaterialCursor = Database.db.query("mcVehicleMaterial",
                new String[]{"_id", "VehicleFK", "MaterialFK", "TruckQuantity", "BoilerQuantity", "StartOfDay", "EODFK"}
                ,
                "_id = " + VMid,
                null, null, null, null, null);
        if(VehicleMaterialCursor != null)
        {
            VehicleMaterialCursor.moveToFirst();
        }
        return VehicleMaterialCursor;
    }

    /**
     * Removes only this row; a companion row inserted alongside it is left in place.
     */
    public static void DeleteVehicleMaterial(long id) {
        Database.db.delete("mcVehicleMaterial","_id = " + id, null);
    }
    /**
     * Matches both StartOfDay values; callers that read one object get the first row.
     */
    public static Cursor GetCurrentVMforVehicleID(long VehicleID, long eodid) {
        Cursor VMCursor = Database.db.query("mcVehicleMaterial",
                new String[]{"_id", "VehicleFK", "MaterialFK", "TruckQuantity", "BoilerQuantity", "StartOfDay", "EODFK"}
                ,
                "EODFK = " + eodid + " AND VehicleFK = " + VehicleID,
                null, null, null, null);
        if (VMCursor != null)
            VMCursor.moveToFirst();
        return VMCursor;
    }
}
