/*
 * Maps rows of the mcStockTakeLine table, each holding a quantity for one material within one
 * stock take, to and from StockTakeLine objects. Static methods query, insert and delete rows
 * through the shared Database.db handle, and convertCursorToSTLObject turns the current cursor row
 * into an object for the single-row lookups. A line is created with a fresh GUID, quantity "0" by
 * default and an empty DateModified; updateDatabase later writes the counted quantity and stamps
 * today's date. The single-row lookups never return null: a missing row yields a default object
 * whose _id is -1.
 */
package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class StockTakeLine {

    /**
     * -1 marks an object not loaded from a row; the lookups return such an object when nothing
     * matches.
     */
    public long _id = -1;			                        //PK - Primary Key ID/auto increment ID
    public long TSequence = -1;			                    //Transaction Sequence
    public long StockTakeFK = -1;
    public long MaterialFK = -1;
    /**
     * Held as text, as written by InsertNewDRSRLI and updateDatabase.
     */
    public String Quantity = "";
    public Date DateModified = Utils.getDateToday();		//Date modified
    public String StockTakeLineGUID = "";                       //StockTakeLine UUID

    /**
     * Returns a cursor over every line of the stock take in ascending _id order, already moved to
     * its first row; the caller owns it and must close it.
     */
    public static Cursor getAllCurrentStockTakeLines(long stockTakeFK)
    {
        Cursor STLineCursor = Database.db.query(
                "mcStockTakeLine",
                new String[] { "_id", "StockTakeLineGUID", "TSequence", "StockTakeFK", "MaterialFK", "Quantity", "DateModified" },
                "StockTakeFK = " + stockTakeFK,
                null, null, null, "_id ASC",
                null);

        if(STLineCursor != null) {
            STLineCursor.moveToFirst();
        }

        return STLineCursor;
    }

    /**
     * Nothing prevents two rows with the same stock take and material, and this query has no
     * ordering, so with duplicates the row returned is whichever the cursor yields first.
     */
    public static StockTakeLine getSTLForSTandMat(long st, long mat)
    {
        Cursor StockTakeLineCursor = Database.db.query("mcStockTakeLine",
                new String[] { "_id", "StockTakeLineGUID", "TSequence", "StockTakeFK", "MaterialFK", "Quantity", "DateModified" },
                "StockTakeFK = " + st + " AND MaterialFK = " + mat,
                null, null, null,
                null);

        if(StockTakeLineCursor != null) {
            StockTakeLineCursor.moveToFirst();
        }

        // Conversion reads the cursor's current row, which is why moveToFirst must run before it.
        StockTakeLine line = convertCursorToSTLObject(StockTakeLineCursor);

        if(StockTakeLineCursor != null) {
            StockTakeLineCursor.close();
        }

        if(line == null) {
            line = new StockTakeLine();
        }

        return line;
    }

    public static StockTakeLine getSTLForID(long id)
    {
        Cursor StockTakeLineCursor = Database.db.query("mcStockTakeLine",
                new String[] { "_id", "StockTakeLineGUID", "TSequence", "StockTakeFK", "MaterialFK", "Quantity", "DateModified" },
                "_id = " + id,
                null, null, null,
                null);

        if(StockTakeLineCursor != null) {
            StockTakeLineCursor.moveToFirst();
        }

        StockTakeLine line = convertCursorToSTLObject(StockTakeLineCursor);

        if(StockTakeLineCursor != null) {
            StockTakeLineCursor.close();
        }

        if(line == null) {
            line = new StockTakeLine();
        }

        return line;
    }

    public static void InsertNewDRSRLI(long st, long mat)
    {
        // Defaults the quantity to "0".
        InsertNewDRSRLI(st, mat, "0");
    }

    /**
     * Each call inserts a new row with its own random GUID and TSequence 0, without checking for
     * an existing line for the same stock take and material.
     */
    public static void InsertNewDRSRLI(long st, long mat, String quantity)
    {
        UUID stluuid = UUID.randomUUID();
        String stlUUIDString = stluuid.toString();

        ContentValues SRLineValues = new ContentValues();
        SRLineValues.put("StockTakeLineGUID", stlUUIDString);
        SRLineValues.put("TSequence", 0);
        SRLineValues.put("StockTakeFK", st);
        SRLineValues.put("MaterialFK", mat);
        SRLineValues.put("Quantity", quantity);
        // DateModified stays empty until updateDatabase stamps it.
        SRLineValues.put("DateModified", "");

        Database.db.insert("mcStockTakeLine", null, SRLineValues);
    }

    public static void DeleteForID(long id)
    {
        Database.db.delete("mcStockTakeLine", "_id = " + id, null);
    }

    public static void DeleteForStockTake(long st)
    {
        // Removes every line of the stock take in one statement.
        Database.db.delete("mcStockTakeLine", "StockTakeFK = " + st, null);
    }

    public static StockTakeLine convertCursorToSTLObject(Cursor STLItemData)
    {
        StockTakeLine STLItem;

        // A non-empty cursor is read at its current position; a null or empty cursor gives a
        // default object with _id -1.
        if(STLItemData != null && STLItemData.getCount() >= 1)
        {
            STLItem = new StockTakeLine();
            STLItem._id = STLItemData.getLong(STLItemData.getColumnIndex("_id"));
            STLItem.TSequence = STLItemData.getLong(STLItemData.getColumnIndex("TSequence"));
            STLItem.StockTakeFK = STLItemData.getLong(STLItemData.getColumnIndex("StockTakeFK"));
            STLItem.MaterialFK = STLItemData.getLong(STLItemData.getColumnIndex("MaterialFK"));
            STLItem.Quantity = STLItemData.getString(STLItemData.getColumnIndex("Quantity"));
            STLItem.StockTakeLineGUID = STLItemData.getString(STLItemData.getColumnIndex("StockTakeLineGUID"));
            STLItem.DateModified = Utils.parseStringToDate(STLItemData.getString(STLItemData.getColumnIndex("DateModified")));
        }
        else
        {//Empty Return
            STLItem = new StockTakeLine();
        }

        return STLItem;
    }

    /**
     * Writes only Quantity and today's date, leaving the other columns as stored; the keys come
     * from the argument, not from this object.
     */
    public Boolean updateDatabase(StockTakeLine stockTakeLine)
    {
        ContentValues STLValues = new ContentValues();
        STLValues.put("Quantity", stockTakeLine.Quantity);
        STLValues.put("DateModified", Utils.parseDateToString(Utils.getDateToday()));

        // Matching on all three keys requires the row to still belong to that stock take and
        // material; for keys 5, 12 and 40 the clause is StockTakeFK = 5 AND MaterialFK = 12 AND
        // _id = 40. Returns true only when at least one row changed.
        return Database.db.update("mcStockTakeLine", STLValues, "StockTakeFK = " + stockTakeLine.StockTakeFK + " AND MaterialFK = " + stockTakeLine.MaterialFK + " AND _id = " + stockTakeLine._id, null) > 0;
    }

    /**
     * Stock take lines need no checks before sending.
     *
     * @param issueList a list of issues
     * @throws Exception
     */
    public void EnsureIsReadyForSending(List<String> issueList)
            throws Exception {
    }
}
