/*
 * Loads one cmStockTakeDescription row by StockTakeDescriptionPK into a StockTakeDescription
 * object. getStockTakeDescriptionForPK runs the query, moves the cursor to its first row, converts
 * that row with convertCursorToStockTakeDescriptionItem and closes the cursor. Callers therefore
 * get a detached object and never the cursor.
 */
package com.syvara.WS.Database.Objects;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;

public class StockTakeDescription {
    public long _id = -1;
    public long StockTakeDescriptionPK = -1;
    public String StockTakeDescriptionName = "";
    public long IsArchived = -1;
    public Date DateModified = Utils.getDateToday();
    public String TStamp = "";

    public static StockTakeDescription getStockTakeDescriptionForPK(long ipk) {
        // Starts as a default object, so a null cursor still yields a non-null result with ids at
        // -1.
        StockTakeDescription sl = new StockTakeDescription();

        Cursor StockTakeDescriptionCursor = Database.db.query("cmStockTakeDescription",
                new String[]{"_id", "StockTakeDescriptionPK", "StockTakeDescriptionName", "IsArchived", "DateModified", "TStamp"},
                "StockTakeDescriptionPK = " + ipk, null, null, null, null);

        // An empty result passes the null check, and the converter's count test then turns it into
        // a default object.
        if (StockTakeDescriptionCursor != null) {
            StockTakeDescriptionCursor.moveToFirst();
            sl = convertCursorToStockTakeDescriptionItem(StockTakeDescriptionCursor);
            StockTakeDescriptionCursor.close();
        }

        return sl;
    }

    /**
     * Maps the cursor's current row by column name, so the caller must have positioned it. For a
     * null cursor or one with no rows it returns a new default object rather than null, leaving
     * _id and StockTakeDescriptionPK at -1.
     */
    public static StockTakeDescription convertCursorToStockTakeDescriptionItem(Cursor StockTakeDescriptionItemData) {
        StockTakeDescription stockTakeDescription;
        if ((StockTakeDescriptionItemData != null) && (StockTakeDescriptionItemData.getCount() >= 1)) {
            stockTakeDescription = new StockTakeDescription();

            stockTakeDescription._id = StockTakeDescriptionItemData.getLong(StockTakeDescriptionItemData.getColumnIndex("_id"));
            stockTakeDescription.StockTakeDescriptionPK = StockTakeDescriptionItemData.getLong(StockTakeDescriptionItemData.getColumnIndex("StockTakeDescriptionPK"));
            stockTakeDescription.DateModified = Utils.parseStringToDate(StockTakeDescriptionItemData.getString(StockTakeDescriptionItemData.getColumnIndex("DateModified")));
            stockTakeDescription.IsArchived = StockTakeDescriptionItemData.getLong(StockTakeDescriptionItemData.getColumnIndex("IsArchived"));
            stockTakeDescription.StockTakeDescriptionName = StockTakeDescriptionItemData.getString(StockTakeDescriptionItemData.getColumnIndex("StockTakeDescriptionName"));
            stockTakeDescription.TStamp = StockTakeDescriptionItemData.getString(StockTakeDescriptionItemData.getColumnIndex("TStamp"));
        } else {
            stockTakeDescription = new StockTakeDescription();
        }

        return stockTakeDescription;
    }
}
