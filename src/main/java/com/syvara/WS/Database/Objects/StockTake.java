/*
 * Manages stock take records kept in the local mcStockTake table. InsertNewStockTake creates a row
 * with a fresh GUID, TSequence 0 and ToSend 1, then rereads it through getStockTakeForID, which
 * maps the row with convertCursorToSTbject. updateDatabase rewrites the editable columns of an
 * existing row, and DeleteForID removes one. DuplicateForID combines these with StockTakeLine to
 * copy a stock take and its lines under a new row.
 */
package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class StockTake {
    public long _id = -1;
    public long TSequence = -1;
    public long DepotFK = -1;
    public long VehicleFK = -1;
    public long StockTakeDescriptionFK = -1;
    public long UserFK = -1;
    public long ToSend = -1;
    public long IsComplete = 0;
    public Date StockTakeDate = Utils.getDateToday();
    public Date DateModified = Utils.getDateToday();
    public String StockTakeGUID = "";
    public String Reference = "";

    /**
     * Returns an open cursor over every stock take of the user, positioned on the first row; the
     * caller must close it.
     */
    public static Cursor getAllCurrentStockTakes(long userid) {
        Cursor StockTakeCursor = Database.db.query("mcStockTake",
                new String[]{"_id", "StockTakeGUID", "TSequence", "DepotFK", "VehicleFK", "StockTakeDescriptionFK", "StockTakeDate", "UserFK", "Reference", "IsComplete", "ToSend", "DateModified"},
                "UserFK = " + userid, null, null, null, null);

        if (StockTakeCursor != null) {
            StockTakeCursor.moveToFirst();
        }

        return StockTakeCursor;
    }

    /**
     * Looks a stock take up by its local _id and always returns an object: if no row matches, the
     * converter's default object with _id -1 comes back. The cursor is closed before returning.
     */
    public static StockTake getStockTakeForID(long stid) {
        Cursor StockTakeCursor = Database.db.query("mcStockTake",
                new String[]{"_id", "StockTakeGUID", "TSequence", "DepotFK", "VehicleFK", "StockTakeDescriptionFK", "StockTakeDate", "UserFK", "Reference", "IsComplete", "ToSend", "DateModified"},
                "_id = " + stid, null, null, null, null);

        if (StockTakeCursor != null) {
            StockTakeCursor.moveToFirst();
        }

        StockTake drsp = convertCursorToSTbject(StockTakeCursor);

        if (StockTakeCursor != null) {
            StockTakeCursor.close();
        }

        if (drsp == null) {
            drsp = new StockTake();
        }

        return drsp;
    }

    public static StockTake InsertNewStockTake(long depotid, long vehicleid, long stocktakedescfk, long userid, String reference, Date stocktakeDate, long compl) {
        boolean bError = false;
        StockTake  stockTake = null;

        // A random UUID gives the record an identity that does not depend on the local _id.
        UUID stuuid = UUID.randomUUID();
        String stUUIDString = stuuid.toString();

        ContentValues DRSPValues = new ContentValues();
        DRSPValues.put("StockTakeGUID", stUUIDString);
        DRSPValues.put("TSequence", 0);
        DRSPValues.put("DepotFK", depotid);
        DRSPValues.put("VehicleFK", vehicleid);
        DRSPValues.put("StockTakeDescriptionFK", stocktakedescfk);
        DRSPValues.put("StockTakeDate", Utils.parseDateToString(stocktakeDate));
        DRSPValues.put("UserFK", userid);
        DRSPValues.put("Reference", reference);
        DRSPValues.put("IsComplete", compl);
        DRSPValues.put("ToSend", 1);
        DRSPValues.put("DateModified", Utils.parseDateToString(Utils.getDateToday()));

        // insert returns the new row id, or -1 on failure. On success the row is read back, so the
        // returned object carries the stored values and its _id. On failure a blank StockTake with
        // _id -1 is returned.
        long id = Database.db.insert("mcStockTake", null, DRSPValues);
        if (id > 0) {
            stockTake = StockTake.getStockTakeForID(id);
        } else {
            if (!bError) {
                stockTake = new StockTake();
            }
        }

        return  stockTake;
    }

    public static StockTake convertCursorToSTbject(Cursor STItemData) {
        StockTake STItem;
        if ((STItemData != null) && (STItemData.getCount() >= 1)) {
            STItem = new StockTake();

            STItem._id = STItemData.getLong(STItemData.getColumnIndex("_id"));
            STItem.TSequence = STItemData.getLong(STItemData.getColumnIndex("TSequence"));
            STItem.DepotFK = STItemData.getLong(STItemData.getColumnIndex("DepotFK"));
            STItem.VehicleFK = STItemData.getLong(STItemData.getColumnIndex("VehicleFK"));
            STItem.StockTakeDescriptionFK = STItemData.getLong(STItemData.getColumnIndex("StockTakeDescriptionFK"));

            STItem.StockTakeDate = Utils.parseStringToDate(STItemData.getString(STItemData.getColumnIndex("StockTakeDate")));
            STItem.StockTakeGUID = STItemData.getString(STItemData.getColumnIndex("StockTakeGUID"));
            // UserFK, IsComplete and ToSend are read with getInt and widened to long.
            STItem.UserFK = STItemData.getInt(STItemData.getColumnIndex("UserFK"));
            STItem.Reference = STItemData.getString(STItemData.getColumnIndex("Reference"));
            STItem.IsComplete = STItemData.getInt(STItemData.getColumnIndex("IsComplete"));
            STItem.ToSend = STItemData.getInt(STItemData.getColumnIndex("ToSend"));

            STItem.DateModified = Utils.parseStringToDate(STItemData.getString(STItemData.getColumnIndex("DateModified")));
        } else {
            STItem = new StockTake();
        }

        return STItem;
    }

    /**
     * Writes the values of the st argument, not of this instance, to the row whose _id equals
     * st._id. GUID, TSequence, UserFK and ToSend are left untouched, and DateModified is reset to
     * today.
     */
    public void updateDatabase(StockTake st) {
        ContentValues STValues = new ContentValues();
        STValues.put("DepotFK", st.DepotFK);
        STValues.put("VehicleFK", st.VehicleFK);
        STValues.put("StockTakeDescriptionFK", st.StockTakeDescriptionFK);
        STValues.put("StockTakeDate", Utils.parseDateToString(st.StockTakeDate));
        STValues.put("Reference", st.Reference);
        STValues.put("IsComplete", st.IsComplete);
        STValues.put("DateModified", Utils.parseDateToString(Utils.getDateToday()));
        Database.db.update("mcStockTake", STValues, "_id = " + st._id, null);
    }

    public static void DeleteForID(long id) {
        String deleteQuery = "_id = " + id;
        Database.db.delete("mcStockTake", deleteQuery, null);
    }

    /**
     * Copies the stock take with the original's own StockTakeDate and without its vehicle.
     */
    public static void DuplicateForID(long id) {
        StockTake existing = StockTake.getStockTakeForID(id);

        DuplicateForID(id, existing.StockTakeDate, false);
    }

    public static void DuplicateForID(long id, Date startDate, Boolean persistVehicles) {
        StockTake existing = StockTake.getStockTakeForID(id);

        // The copy gets vehicle 0 unless persistVehicles is true, and it always starts with
        // IsComplete 0. InsertNewStockTake also gives it a new GUID and ToSend 1.
        long vehicleID = 0;

        if (persistVehicles) {
            vehicleID = existing.VehicleFK;
        }

        StockTake duplicate = StockTake.InsertNewStockTake(
                existing.DepotFK,
                vehicleID,
                existing.StockTakeDescriptionFK,
                existing.UserFK,
                existing.Reference,
                startDate,
                0);

        // All source lines are read into a list and the cursor is closed before any copies are
        // inserted. The do-while converts the current row before advancing, and only lines with a
        // positive _id are kept.
        List<StockTakeLine> linesList = new LinkedList<>();

        Cursor lines = StockTakeLine.getAllCurrentStockTakeLines(id);
        if (lines != null) {
            do {
                StockTakeLine stl = StockTakeLine.convertCursorToSTLObject(lines);
                if (stl._id > 0) {
                    linesList.add(stl);
                }
            } while (lines.moveToNext());
            lines.close();
        }

        // Each kept line is inserted against the duplicate's _id with the same MaterialFK and
        // Quantity.
        for (int i = 0; i < linesList.size(); i++) {
            StockTakeLine line = linesList.get(i);
            StockTakeLine.InsertNewDRSRLI(duplicate._id, line.MaterialFK, line.Quantity);
        }
    }
}
