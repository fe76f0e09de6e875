/*
 * Loads one cmStockLocation row by StockLocationPK into a StockLocation object.
 * getStockLocationForPK runs the query, positions the cursor on its first row, converts that row
 * and closes the cursor, so callers receive a detached object rather than the cursor.
 */
package com.syvara.WS.Database.Objects;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;

public class StockLocation {
    public long _id = -1;
    public long StockLocationPK = -1;
    public String StockLocationName = "";
    /**
     * Holds the value read from the row; -1 remains only when nothing was loaded.
     */
    public long IsArchived = -1;
    public Date DateModified = Utils.getDateToday();
    public String TStamp = "";

    public static StockLocation getStockLocationForPK(long ipk) {
        StockLocation sl = new StockLocation();

        Cursor StockLocationCursor = Database.db.query("cmStockLocation",
                new String[] { "_id", "StockLocationPK", "StockLocationName", "IsArchived", "DateModified", "TStamp" },
                "StockLocationPK = " + ipk, null, null, null, null);

        // When no row has the key the cursor is empty, and the converter returns a default object
        // whose ids stay at -1.
        if (StockLocationCursor != null) {
            StockLocationCursor.moveToFirst();
            sl = convertCursorToStockLocationItem(StockLocationCursor);
            StockLocationCursor.close();
        }

        return sl;
    }

    /**
     * Reads the current row by column name, so any cursor positioned on a row with these columns
     * can be passed. A null or empty cursor gives a new default object.
     */
    public static StockLocation convertCursorToStockLocationItem(Cursor StockLocationItemData) {
        StockLocation stockLocation;
        if ((StockLocationItemData != null) && (StockLocationItemData.getCount() >= 1)) {
            stockLocation = new StockLocation();
            stockLocation._id = StockLocationItemData.getLong(StockLocationItemData.getColumnIndex("_id"));
            stockLocation.StockLocationPK = StockLocationItemData.getLong(StockLocationItemData.getColumnIndex("StockLocationPK"));
            stockLocation.DateModified = Utils.parseStringToDate(StockLocationItemData.getString(StockLocationItemData.getColumnIndex("DateModified")));
            stockLocation.IsArchived = StockLocationItemData.getLong(StockLocationItemData.getColumnIndex("IsArchived"));
            stockLocation.StockLocationName = StockLocationItemData.getString(StockLocationItemData.getColumnIndex("StockLocationName"));
            stockLocation.TStamp = StockLocationItemData.getString(StockLocationItemData.getColumnIndex("TStamp"));
        } else {
            stockLocation = new StockLocation();
        }

        return stockLocation;
    }
}
