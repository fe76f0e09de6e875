/*
 * Maps one row of the Outbox table to public fields and fetches its large columns on demand. A row
 * is filled either by the ID constructor, which runs and closes its own query, or from a caller's
 * cursor already on a row; both go through convertCursorToObject. getData and getJSON run fresh
 * queries keyed on the loaded _id, so the object must be loaded first. getStatus and getType turn
 * numeric codes into display text, and getOutboxList hands back an open cursor of recent rows.
 */
package com.syvara.WS.Database.Objects;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;

public class Outbox {

    /**
     * Stays 0 until a row is loaded, and getData and getJSON use it in their WHERE clause, so an
     * unloaded object queries for _id 0.
     */
    public long _id = 0;
    public String tDescription = "";
    public int tType = 0;
    public String tGUID = "";
    public String tGroupGUID = "";
    public String tGroupSessionGUID = "";
    public int tGroupSessionSendSequence = 0;
    public int tSequence = 0;
    public int tStatus = 0;
    public Date tDateCreated = null;
    public Date tDateSent = null;
    public String tLastSendState = "";

    public Outbox() {
    }

    /**
     * Loads the row whose _id equals ID. When no row matches or the query throws, the error is
     * logged and the fields keep their defaults.
     */
    public Outbox(long ID) {
        Cursor Result = null;
        try {
            // Load from database
            String[] outboxColumns = {
                    "_id",
                    "TDescription",
                    "TType",
                    "TGUID",
                    "TGroupGUID",
                    "TGroupSessionGUID",
                    "TGroupSessionSendSequence",
                    "TSequence",
                    "TStatus",
                    "TDateCreated",
                    "TDateSent",
                    "TLastSendState"
            };
            // The selected columns are exactly those convertCursorToObject reads; TData and TJSON
            // are left out and fetched later by getData and getJSON.
            Result = Database.db.query("Outbox", outboxColumns, "_id = " + ID, null, null, null, null);
            // moveToFirst returns false for an empty result, so a missing row skips the mapping
            // instead of reading from an invalid position.
            if (Result != null && Result.moveToFirst())
                convertCursorToObject(Result);
        } catch (Exception ex) {
            OriaLog.e("Error, 'Outbox::Outbox' failed.\n" + ex, ex);
        } finally {
            // Closing in finally releases the cursor on success, on an empty result and on an
            // exception alike.
            if (Result != null) {
                Result.close();
            }
        }
    }

    /**
     * Reads the row the cursor is on without moving or closing it, so the caller positions the
     * cursor and keeps ownership. Unlike the ID constructor, errors here are not caught.
     */
    public Outbox(Cursor logCursor) {
        convertCursorToObject(logCursor);
    }

    /**
     * Every named column must be in the cursor, because getColumnIndex returns -1 for a missing
     * one and the getter then fails. The two dates are read as text and converted by
     * Utils.parseStringToDate.
     */
    private void convertCursorToObject(Cursor Data) {
        // Initialise the basics
        _id = Data.getInt(Data.getColumnIndex("_id"));
        tDescription = Data.getString(Data.getColumnIndex("TDescription"));
        tType = Data.getInt(Data.getColumnIndex("TType"));
        tGUID = Data.getString(Data.getColumnIndex("TGUID"));
        tGroupGUID = Data.getString(Data.getColumnIndex("TGroupGUID"));
        tGroupSessionGUID = Data.getString(Data.getColumnIndex("TGroupSessionGUID"));
        tGroupSessionSendSequence = Data.getInt(Data.getColumnIndex("TGroupSessionSendSequence"));
        tSequence = Data.getInt(Data.getColumnIndex("TSequence"));
        tStatus = Data.getInt(Data.getColumnIndex("TStatus"));
        tDateCreated = Utils.parseStringToDate(Data.getString(Data.getColumnIndex("TDateCreated")));
        tDateSent = Utils.parseStringToDate(Data.getString(Data.getColumnIndex("TDateSent")));
        tLastSendState = Data.getString(Data.getColumnIndex("TLastSendState"));
    }

    public void EnsureIsReadyForSending(List<String> issueList) throws Exception {
    }

    // CALCULATED FIELDS

    public String getStatus() {
        String statusText = "";
        // Codes other than 0, 1 and 2 match no case and give an empty string.
        switch (tStatus) {
            case 0:
                statusText = "Unsent";
                break;
            case 1:
                statusText = "Sent";
                break;
            case 2:
                statusText = "Not Sent with Errors";
                break;
        }
        return statusText;
    }

    public String getType() {
        String statusText = "";
        // Code 4 and any other unlisted value give an empty string; tType 5, for example, gives
        // "Vehicle Checklist".
        switch (tType) {
            case 1:
                statusText = "EOD";
                break;
            case 2:
                statusText = "DRS";
                break;
            case 3:
                statusText = "Image/Data";
                break;
            case 5:
                statusText = "Vehicle Checklist";
                break;
            case 6:
                statusText = "Plant Defect Checklist";
                break;
        }
        return statusText;
    }


    /**
     * Fetches the TData blob in its own query on the current _id. Returns null when no row matches
     * or the query fails.
     */
    public byte[] getData() {
        byte[] Value = null;
        Cursor Result = null;
        try {
            // Load from database
            Result = Database.db.query("Outbox", new String[]{"_id", "TData"}, "_id = " + _id, null, null, null, null);

            if (Result != null)
                if (Result.moveToFirst())
                    Value = Result.getBlob(Result.getColumnIndex("TData"));
        } catch (Exception ex) {
            OriaLog.e("Error, 'Outbox::getData' failed to load.\n" + ex, ex);
        } finally {
            if (Result != null) {
                Result.close();
            }
        }
        return Value;
    }

    /**
     * Same lookup as getData for the TJSON text; returns an empty string when no row matches or
     * the query fails.
     */
    public String getJSON() {
        String Value = "";
        Cursor Result = null;
        try {
            // Load from database
            Result = Database.db.query("Outbox", new String[]{"_id", "TJSON"}, "_id = " + _id, null, null, null, null);

            if (Result != null)
                if (Result.moveToFirst())
                    Value = Result.getString(Result.getColumnIndex("TJSON"));
        } catch (Exception ex) {
            OriaLog.e("Error, 'Outbox::getJSON' failed to load.\n" + ex, ex);
        } finally {
            if (Result != null) {
                Result.close();
            }
        }
        return Value;
    }

    // COLLECTION-LEVEL CALCULATED FIELDS

    public static Cursor getOutboxList(Integer Count) {
        // Stays null when the query throws, including when Count is null and toString fails.
        Cursor Data = null;
        try {
            String[] outboxColumns = {
                    "_id",
                    "TDescription",
                    "TType",
                    "TGUID", "TGroupGUID", "TGroupSessionGUID", "TGroupSessionSendSequence",
                    "TSequence",
                    "TJSON",
                    "TStatus",
                    "TDateCreated",
                    "TDateSent",
                    "TLastSendState"
            };
            // Newest rows come first by TDateCreated, capped at Count rows through the LIMIT
            // argument. The caller must close the cursor and can build each row with
            // Outbox(Cursor), since every column that constructor reads is selected.
            Data = Database.db.query("Outbox", outboxColumns, null, null, null, null, "TDateCreated DESC", Count.toString());

        } catch (Exception ex) {
            OriaLog.e("Error, 'Outbox::getOutboxList' failed to load.\n" + ex, ex);
        }
        return Data;
    }

}
