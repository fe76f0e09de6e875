package com.syvara.WS.Background;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.syvara.WS.Background.Comms.Data.Out.JsonDRS;
import com.syvara.WS.Background.Comms.Data.Out.JsonEndOfDay;
import com.syvara.WS.Background.Comms.Data.Out.JsonPlantDefectChecklistCheck;
import com.syvara.WS.Background.Comms.Data.Out.JsonStockTake;
import com.syvara.WS.Background.Comms.Data.Out.JsonVehicleChecklistCheck;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Queues records into the Outbox table for sending. Each post method writes one session with a
 * fresh TGroupSessionGUID. The session's data entries come first, numbered 1..n by
 * TGroupSessionSendSequence, and the record itself comes last at n+1. All of it is written in one
 * transaction, so a failure leaves no partial session. TType marks the kind of entry: 1 end of
 * day, 2 DRS, 3 data, 4 stock take, 5 vehicle checklist, 6 plant checklist.
 */
public class BackgroundOutbox {

    /**
     * Make an outbox entry out of a data entry.
     */
    private static void postDataLocal (Cursor dbData, String tGroupGUID, String tGroupSessionGUID, int tSequence, int tGroupSessionSendSequence) throws OutboxException  {
        // Copies only the cursor's current row. The caller owns the cursor position and passes a
        // send sequence it has already incremented. Only JSONException is converted here; a failed
        // insertOrThrow propagates as an unchecked SQLException and rolls back the caller's
        // transaction.
        try {
            JSONObject joDataDetails = new JSONObject();
            joDataDetails.put("ObjectID", dbData.getInt(dbData.getColumnIndex("_id")));
            joDataDetails.put("DataGUID", dbData.getString(dbData.getColumnIndex("DataGUID")));
            joDataDetails.put("TSequence", dbData.getInt(dbData.getColumnIndex("TSequence")));
            joDataDetails.put("UUID", dbData.getString(dbData.getColumnIndex("UUID")));
            joDataDetails.put("FileType", dbData.getString(dbData.getColumnIndex("FileType")));
            joDataDetails.put("FilePath", dbData.getString(dbData.getColumnIndex("FilePath")));
            joDataDetails.put("Title", dbData.getString(dbData.getColumnIndex("Title")));
            joDataDetails.put("Description", dbData.getString(dbData.getColumnIndex("Description")));
            joDataDetails.put("DataTypeFK", dbData.getInt(dbData.getColumnIndex("DataTypeFK")));

            // Put data properties into a ContentValues common collection...
            ContentValues values = new ContentValues();
            // Every data row is described as an image, whatever its FileType.
            values.put("TDescription", "Image - " + dbData.getString(dbData.getColumnIndex("Title")));
            values.put("TType", 3);
            values.put("TGUID", UUID.randomUUID().toString());
            values.put("TGroupGUID", tGroupGUID);
            values.put("TGroupSessionGUID", tGroupSessionGUID);
            values.put("TGroupSessionSendSequence", tGroupSessionSendSequence);
            values.put("TSequence", tSequence);
            values.put("TJSON", joDataDetails.toString());
            // TStatus 0 is the pending state, the same one MarkOutboxItemAsToSendIfWasError
            // restores.
            values.put("TStatus", 0);
            // The raw blob travels in TData, while TJSON carries only the metadata.
            values.put("TData", dbData.getBlob(dbData.getColumnIndex("Data")));
            values.put("TDateCreated", Utils.parseDateToString(Utils.getDateToday()));
            values.putNull("TDateSent");

            Database.db.insertOrThrow("Outbox", null, values);
        } catch (JSONException jsone) {
            OriaLog.e("JSONException during 'JsonDRSLocation' data parsing.\n" + jsone, jsone);
            // Callers rethrow OutboxException unchanged, so this message reaches the user instead
            // of their generic one.
            throw new OutboxException("Error when building Data object (photo), please check logs and try again");
        }
    }



    /*****************************************************************
       MarkOutboxItemAsSent

       This function will mark the specified outbox item as sent, and reset its Last
       Send State.
     *****************************************************************/
    public static void MarkOutboxItemAsSent(int itemId, Context ctx)
    {

        // TStatus 1 marks the item as sent.
        String sql = "UPDATE Outbox SET " +
                "TStatus = 1, " +
                "TLastSendState = '''' " +
                "WHERE _id = " + itemId;
        Database.db.execSQL(sql);

    }

    /*****************************************************************
     MarkOutboxItemAsToSendIfWasError

     This function will mark the specified outbox item as 'to send' if it was in
     an errored state.
     *****************************************************************/
    public static void MarkOutboxItemAsToSendIfWasError(int itemId, Context ctx)
    {

        // The TStatus = 2 condition makes this a no-op for pending or sent items, so it can be
        // called on any item after a send attempt.
        String sql = "UPDATE Outbox SET " +
                "TStatus = 0, " +
                "TLastSendState = '''' " +
                "WHERE _id = " + itemId +
                " AND TStatus = 2";
        Database.db.execSQL(sql);

    }


    /*****************************************************************
     postDRS

     This function will generate a DRS for sending, including its data, to the outbox.
     *****************************************************************/
    public static void postDRS (int id) throws Exception {
        try {
            // Nothing is queued when the row is missing or ToSend is not 1, so repeat calls do not
            // queue the same DRS twice.
            Cursor dbDRS = Database.db.query("mcDRS", null,
                    "_id = " + id,
                    null, null, null, null);

            if (dbDRS != null && dbDRS.moveToFirst() && dbDRS.getInt(dbDRS.getColumnIndex("ToSend")) == 1) {
                // When called from postEOD, this transaction nests inside that one. SQLiteDatabase
                // commits only if every level marked success, so a DRS failure rolls back the
                // whole end of day.
                Database.db.beginTransaction();
                Cursor dbData = null;
                Cursor dbDRSLocation = null;
                Cursor dbDRSPOWRiskAssessment = null;
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("DRS", new JsonDRS().Build(dbDRS));

                    // Every entry of the session shares one TSequence: the stored value plus one.
                    int tSequence = dbDRS.getInt(dbDRS.getColumnIndex("TSequence")) + 1;
                    // Incremented before each use, so the first data entry gets 1. With two images
                    // to send, they take 1 and 2 and the DRS entry takes 3.
                    int tGroupSessionSendSequence = 0;
                    String tGroupSessionGUID = UUID.randomUUID().toString();

                    // Fetch all data referenced in the DRS, including location risk assessment data

                    dbData = Database.db.query("mcData", null,
                            "UUID = ?",
                            new String[] { String.valueOf(dbDRS.getString(dbDRS.getColumnIndex("DataUUID"))) },
                            null, null, null);

                    if (dbData != null && dbData.moveToFirst()) {
                        do {
                            // Data rows whose ToSend is not 1 are skipped without stopping the
                            // loop.
                            if (dbData.getInt(dbData.getColumnIndex("ToSend")) == 1) {
                                // Include this data
                                postDataLocal(dbData, dbDRS.getString(dbDRS.getColumnIndex("EODGUID")), tGroupSessionGUID, tSequence, ++tGroupSessionSendSequence);
                            }
                        } while (dbData.moveToNext());
                    }
                    if (dbData != null) {
                        dbData.close();
                    }

                    // Fetch all Locations related to this DRS
                    dbDRSLocation = Database.db.query("mcDRSLocation", null,
                            "DRSFK = " + dbDRS.getInt(dbDRS.getColumnIndex("_id")),
                            null, null, null, null);

                    // Data attached to each location's risk assessment joins the same session
                    // after the DRS's own data.
                    if (dbDRSLocation != null && dbDRSLocation.moveToFirst()) {
                        do {
                            // Fetch all data for this Location Risk Assessment
                            dbDRSPOWRiskAssessment = Database.db.query("mcDRSPOWRiskAssessment", null,
                                    "DRSLocationFK = " + dbDRSLocation.getInt(dbDRSLocation.getColumnIndex("_id")),
                                    null, null, null, null);

                            if (dbDRSPOWRiskAssessment != null && dbDRSPOWRiskAssessment.moveToFirst()) {
                                // Reuses dbData; the cursor it held before is already closed
                                // above.
                                dbData = Database.db.query("mcData", null,
                                        "UUID = ?",
                                        new String[] { String.valueOf(dbDRSPOWRiskAssessment.getString(dbDRSPOWRiskAssessment.getColumnIndex("DataUUID"))) },
                                        null, null, null);
                                if (dbData != null && dbData.moveToFirst()) {
                                    do {
                                        if (dbData.getInt(dbData.getColumnIndex("ToSend")) == 1) {
                                            // Include this data
                                            postDataLocal(dbData, dbDRS.getString(dbDRS.getColumnIndex("EODGUID")), tGroupSessionGUID, tSequence, ++tGroupSessionSendSequence);
                                        }
                                    } while (dbData.moveToNext());
                                }
                                if (dbData != null) {
                                    dbData.close();
                                }
                            }
                            if (dbDRSPOWRiskAssessment != null) {
                                dbDRSPOWRiskAssessment.close();
                            }

                        } while (dbDRSLocation.moveToNext());
                    }
                    if (dbDRSLocation != null) {
                        dbDRSLocation.close();
                    }

                    ContentValues values = new ContentValues();
                    values.put("TDescription", "EODGUID - " + dbDRS.getString(dbDRS.getColumnIndex("EODGUID")));
                    values.put("TType", 2);
                    values.put("TGUID", UUID.randomUUID().toString());
                    // DRS entries are grouped under their end of day's EODGUID, so they share
                    // TGroupGUID with the end of day they belong to.
                    values.put("TGroupGUID", dbDRS.getString(dbDRS.getColumnIndex("EODGUID")));
                    values.put("TGroupSessionGUID", tGroupSessionGUID);
                    // The DRS record always takes the last send sequence of its session.
                    values.put("TGroupSessionSendSequence", ++tGroupSessionSendSequence);
                    values.put("TSequence", tSequence);
                    values.put("TJSON", jo.toString());
                    values.put("TStatus", 0);
                    values.putNull("TData");
                    values.put("TDateCreated", Utils.parseDateToString(Utils.getDateToday()));
                    values.put("TDateSent", "");
                    Database.db.insertOrThrow("Outbox", null, values);

                    // ToSend is cleared in the same transaction as the insert. A rollback leaves
                    // the DRS pending for a retry, and a commit stops it being queued again.
                    String sSQL = String.format("UPDATE %s SET %s=%d WHERE %s=%d",
                            "mcDRS",
                            "ToSend", 0,
                            "_id", id);
                    Database.db.execSQL(sSQL);

                    // Commit all updates to the database...
                    Database.db.setTransactionSuccessful();
                } finally {
                    Database.db.endTransaction();
                    if (dbData != null) {
                        dbData.close();
                    }
                    if (dbDRSPOWRiskAssessment != null) {
                        dbDRSPOWRiskAssessment.close();
                    }
                    if (dbDRSLocation != null) {
                        dbDRSLocation.close();
                    }
                    // The cursor is closed here whether or not the transaction committed.
                    if (dbDRS != null) {
                        dbDRS.close();
                    }
                }
                // Nulled so that the close below, meant for the not-to-send path, does not run a
                // second time.
                dbDRS = null;
            }
            if (dbDRS != null) {
                dbDRS.close();
            }
        } catch (OutboxException ex) {
            // Rethrown unchanged so a message from postDataLocal is not replaced by the generic
            // one.
            throw ex;
        } catch (Exception ex) {
            OriaLog.e("Exception during 'postDRS' data parsing.\n" + ex, ex);
            // This wraps in a plain Exception, not OutboxException; postEOD's generic handler then
            // replaces it with its own message.
            throw new Exception("Error when building DRS, please check logs and try again");
        }
    }


    /*****************************************************************
     postEOD

     This function will generate an END OF DAY for sending, including its data, to the outbox.
     *****************************************************************/
    public static void postEOD (int id) throws OutboxException {
        try {
            Cursor dbEOD = Database.db.query("mcEndOfDay", null,
                    "_id = " + id,
                    null, null, null, null);


            // Same guard as postDRS: only an existing row with ToSend = 1 is queued.
            if (dbEOD != null && dbEOD.moveToFirst() && dbEOD.getInt(dbEOD.getColumnIndex("ToSend")) == 1) {
                Database.db.beginTransaction();
                Cursor dbDRS = null;
                try
                {
                    // Fetch all DRSs related to this END OF DAY that are still to be sent, and send those first.
                    dbDRS = Database.db.query("mcDRS", null,
                            "EODGUID = ?",
                            new String[] { String.valueOf(dbEOD.getString(dbEOD.getColumnIndex("EODGUID"))) },
                            null, null, null);

                    // Each pending DRS is queued as its own session before the end of day, so its
                    // Outbox rows are inserted first.
                    if (dbDRS != null && dbDRS.moveToFirst())
                    {
                        do
                        {
                            if (dbDRS.getInt(dbDRS.getColumnIndex("ToSend")) == 1)
                            {
                                // Include this DRS
                                postDRS(dbDRS.getInt(dbDRS.getColumnIndex("_id")));
                            }
                        }while(dbDRS.moveToNext());
                    }
                    if (dbDRS!=null)
                        dbDRS.close();


                    // The end of day session gets its own GUID and send sequence, separate from
                    // any DRS sessions queued above.
                    int tSequence =  dbEOD.getInt(dbEOD.getColumnIndex("TSequence")) + 1;
                    int tGroupSessionSendSequence = 0;
                    String tGroupSessionGUID = UUID.randomUUID().toString();

                    // Fetch all data referenced in the Timesheet

                    Cursor dbTimesheet = Database.db.query("mcTimesheet", null,
                            "_id = " + dbEOD.getInt(dbEOD.getColumnIndex("TimesheetFK")),
                            null, null, null, null);
                    // Only the one timesheet named by TimesheetFK is read. Without that row, no
                    // timesheet data is attached.
                    if (dbTimesheet != null && dbTimesheet.moveToFirst())
                    {
                        Cursor dbData = Database.db.query("mcData", null,
                                "UUID = ?",
                                new String[] { String.valueOf(dbTimesheet.getString(dbTimesheet.getColumnIndex("DataUUID"))) },
                                null, null, null);
                        if (dbData != null && dbData.moveToFirst())
                        {
                            do
                            {
                                if (dbData.getInt(dbData.getColumnIndex("ToSend")) == 1)
                                {
                                    // Include this data
                                    postDataLocal (dbData, dbEOD.getString(dbEOD.getColumnIndex("EODGUID")), tGroupSessionGUID, tSequence, ++tGroupSessionSendSequence);
                                }
                            }while(dbData.moveToNext());
                        }
                        if (dbData!=null)
                            dbData.close();
                    }
                    if (dbTimesheet!=null)
                        dbTimesheet.close();

                    // Fetch all data referenced in the non START OF DAY Vehicle Checklist Checks related to this END OF DAY
                    Cursor dbVCL = Database.db.query("mcVehicleChecklistCheck", null,
                            "EndOfDayFK = " + id + " AND StartOfDay = 0",
                            null, null, null, null);

                    // The query excludes start-of-day checks, so their data is not attached to
                    // this session.
                    if (dbVCL != null && dbVCL.moveToFirst())
                    {
                        // Walks every row just like the do/while loops above; the moveToNext at
                        // the end of the body is what advances it.
                        while (!dbVCL.isAfterLast())
                        {
                            Cursor dbData = Database.db.query("mcData", null,
                                    "UUID = ?",
                                    new String[] { String.valueOf(dbVCL.getString(dbVCL.getColumnIndex("DataUUID"))) },
                                    null, null, null);

                            if (dbData != null && dbData.moveToFirst())
                            {
                                do
                                {
                                    if (dbData.getInt(dbData.getColumnIndex("ToSend")) == 1)
                                    {
                                        // Include this data, if it's to be sent
                                        postDataLocal(dbData, dbEOD.getString(dbEOD.getColumnIndex("EODGUID")), tGroupSessionGUID, tSequence, ++tGroupSessionSendSequence);
                                    }
                                }while(dbData.moveToNext());
                            }
                            if (dbData!=null)
                                dbData.close();

                            // Move to next Vehicle Checklist Check
                            dbVCL.moveToNext();
                        }
                    }
                    if (dbVCL!=null)
                        dbVCL.close();

                    JSONObject jo = new JSONObject();
                    jo.put("EndOfDay", new JsonEndOfDay().Build(dbEOD));


                    ContentValues values = new ContentValues();
                    values.put("TDescription", "End Of Day - " + dbEOD.getString(dbEOD.getColumnIndex("EODGUID")) + " ("  + dbEOD.getString(dbEOD.getColumnIndex("EODDate")) + ")");
                    values.put("TType", 1);
                    values.put("TGUID", UUID.randomUUID().toString());
                    values.put("TGroupGUID", dbEOD.getString(dbEOD.getColumnIndex("EODGUID")));
                    values.put("TGroupSessionGUID", tGroupSessionGUID);
                    // The end of day record takes the last send sequence. With one timesheet image
                    // and one checklist image to send, they get 1 and 2 and the end of day gets 3.
                    values.put("TGroupSessionSendSequence", ++tGroupSessionSendSequence);
                    values.put("TSequence", tSequence);
                    values.put("TJSON", jo.toString());
                    values.put("TStatus", 0);
                    values.putNull("TData");
                    values.put("TDateCreated", Utils.parseDateToString(Utils.getDateToday()));
                    values.put("TDateSent", "");
                    Database.db.insertOrThrow("Outbox", null, values);

                    // Status is reset to 0 alongside ToSend, in the same transaction as the
                    // insert, so both change only on commit.
                    String sSQL = String.format("UPDATE %s SET %s=%d, %s=%d WHERE %s=%d",
                            "mcEndOfDay",
                            "ToSend", 0, "Status", 0,
                            "_id", id);
                    Database.db.execSQL(sSQL);

                    // Commit all updates to the database...
                    Database.db.setTransactionSuccessful();
                }finally{
                    Database.db.endTransaction();
                    if (dbDRS != null)
                        dbDRS.close();
                    if (dbEOD != null)
                        dbEOD.close();
                }
                dbEOD = null;
            }
            if (dbEOD != null)
                dbEOD.close();
        } catch (OutboxException ex) {
            throw ex;
        } catch (Exception ex) {
            OriaLog.e("Exception during 'postEOD' data parsing.\n" + ex, ex);
            // Every other failure leaves here as OutboxException, including the plain Exception
            // thrown by postDRS.
            throw new OutboxException("Error when building END OF DAY, please check logs.");
        }
    }


    /*****************************************************************
     postVehicleChecklist

     This function will build a Vehicle Checklist check for sending
     *****************************************************************/
    public static void postVehicleChecklist (int id) throws OutboxException {
        try {

            Cursor dbVehicleChecklistCheck = Database.db.query("mcVehicleChecklistCheck", null,
                    "_id = " + id,
                    null, null, null, null);


            // No ToSend check is made and no flag is cleared afterwards, so each call for an
            // existing row queues a fresh session.
            if (dbVehicleChecklistCheck != null && dbVehicleChecklistCheck.moveToFirst())
            {
                Database.db.beginTransaction();
                try
                {
                    // As in the other posts, all entries of this session share the stored
                    // TSequence plus one.
                    int tSequence = dbVehicleChecklistCheck.getInt(dbVehicleChecklistCheck.getColumnIndex("TSequence")) + 1;
                    int tGroupSessionSendSequence = 0;
                    String tGroupSessionGUID = UUID.randomUUID().toString();

                    // Fetch all data referenced in the Vehicle Checklist Check

                    Cursor dbData = Database.db.query("mcData", null,
                            "UUID = ?",
                            new String[] { String.valueOf(dbVehicleChecklistCheck.getString(dbVehicleChecklistCheck.getColumnIndex("DataUUID"))) },
                            null, null, null);
                    if (dbData != null && dbData.moveToFirst())
                    {
                        do
                        {
                            if (dbData.getInt(dbData.getColumnIndex("ToSend")) == 1)
                            {
                                // Include this data
                                postDataLocal (dbData, dbVehicleChecklistCheck.getString(dbVehicleChecklistCheck.getColumnIndex("VehicleChecklistCheckGUID")), tGroupSessionGUID, tSequence, ++tGroupSessionSendSequence);
                            }
                        }while(dbData.moveToNext());
                    }
                    if (dbData!=null)
                        dbData.close();

                    JSONObject jo = new JSONObject();
                    jo.put("VehicleChecklistCheck", new JsonVehicleChecklistCheck().Build(dbVehicleChecklistCheck));


                    // Chuck into outbox for sending

                    ContentValues values = new ContentValues();
                    values.put("TDescription", "VehicleChecklistCheck - " + dbVehicleChecklistCheck.getString(dbVehicleChecklistCheck.getColumnIndex("VehicleChecklistCheckGUID")) + " ("  + dbVehicleChecklistCheck.getString(dbVehicleChecklistCheck.getColumnIndex("VehicleChecklistDate")) + ")");
                    values.put("TType", 5);
                    values.put("TGUID", UUID.randomUUID().toString());
                    // The data entries and the check itself share VehicleChecklistCheckGUID as
                    // TGroupGUID.
                    values.put("TGroupGUID", dbVehicleChecklistCheck.getString(dbVehicleChecklistCheck.getColumnIndex("VehicleChecklistCheckGUID")));
                    values.put("TGroupSessionGUID", tGroupSessionGUID);
                    // The check follows its data: with one image to send, the image gets 1 and the
                    // check gets 2.
                    values.put("TGroupSessionSendSequence", ++tGroupSessionSendSequence);
                    values.put("TSequence", tSequence);
                    values.put("TJSON", jo.toString());
                    values.put("TStatus", 0);
                    values.putNull("TData");
                    values.put("TDateCreated", Utils.parseDateToString(Utils.getDateToday()));
                    values.put("TDateSent", "");
                    Database.db.insertOrThrow("Outbox", null, values);

                    // Commit all updates to the database...
                    Database.db.setTransactionSuccessful();
                }finally{
                    Database.db.endTransaction();
                    if (dbVehicleChecklistCheck != null)
                        dbVehicleChecklistCheck.close();
                }
                dbVehicleChecklistCheck = null;
            }
            if (dbVehicleChecklistCheck != null)
                dbVehicleChecklistCheck.close();
        } catch (OutboxException ex) {
            throw ex;
        } catch (Exception ex) {
            OriaLog.e("Exception during 'postVehicleChecklist' data parsing.\n" + ex, ex);
            // Reached also by a failed insertOrThrow, since SQLException is unchecked and lands in
            // this handler.
            throw new OutboxException("Error when building VEHICLECHECKLIST, please check logs.");
        }
    }


    /*****************************************************************
     postPlantChecklist

     This function will generate a Plant Checklist for sending to the outbox.
     *****************************************************************/
    public static void postPlantChecklist (int id) throws OutboxException {
        try {
            Cursor dbPlantChecklistCheck = Database.db.query("mcPlantDefectChecklistCheck", null,
                    "_id = " + id,
                    null, null, null, null);


            // No ToSend flag is checked or cleared here, so each call for an existing row queues
            // another entry.
            if (dbPlantChecklistCheck != null && dbPlantChecklistCheck.moveToFirst()) {
                Database.db.beginTransaction();
                try {
                    // No data rows are attached, so the plant check is the only entry of its
                    // session and takes send sequence 1.
                    int tSequence = dbPlantChecklistCheck.getInt(dbPlantChecklistCheck.getColumnIndex("TSequence")) + 1;
                    int tGroupSessionSendSequence = 0;
                    String tGroupSessionGUID = UUID.randomUUID().toString();

                    JSONObject jo = new JSONObject();

                    jo.put("PlantDefectChecklistCheck", new JsonPlantDefectChecklistCheck().Build(dbPlantChecklistCheck));

                    ContentValues values = new ContentValues();
                    values.put("TDescription", "PlantDefectChecklistCheck - " + dbPlantChecklistCheck.getString(dbPlantChecklistCheck.getColumnIndex("PlantDefectChecklistCheckGUID")) + " ("  + dbPlantChecklistCheck.getString(dbPlantChecklistCheck.getColumnIndex("PlantDefectChecklistDate")) + ")");
                    values.put("TType", 6);
                    values.put("TGUID", UUID.randomUUID().toString());
                    // The check's own GUID groups the entry, as with vehicle checklist checks.
                    values.put("TGroupGUID", dbPlantChecklistCheck.getString(dbPlantChecklistCheck.getColumnIndex("PlantDefectChecklistCheckGUID")));
                    values.put("TGroupSessionGUID", tGroupSessionGUID);
                    values.put("TGroupSessionSendSequence", ++tGroupSessionSendSequence);
                    values.put("TSequence", tSequence);
                    values.put("TJSON", jo.toString());
                    values.put("TStatus", 0);
                    values.putNull("TData");
                    values.put("TDateCreated", Utils.parseDateToString(Utils.getDateToday()));
                    values.put("TDateSent", "");
                    Database.db.insertOrThrow("Outbox", null, values);

                    // Commit all updates to the database...
                    Database.db.setTransactionSuccessful();
                } finally {
                    Database.db.endTransaction();
                    if (dbPlantChecklistCheck != null)
                        dbPlantChecklistCheck.close();
                }
                dbPlantChecklistCheck = null;
            }
            if (dbPlantChecklistCheck != null)
                dbPlantChecklistCheck.close();
        } catch (OutboxException ex) {
            throw ex;
        } catch (Exception ex) {
            OriaLog.e("Exception during 'postPlantChecklist' data parsing.\n" + ex, ex);
            throw new OutboxException("Error when building PLANTCHECKLIST, please check logs.");
        }
    }


    /*****************************************************************
     postStockTake

     This function will generate a Stock Take for sending to the outbox.
     *****************************************************************/
    public static void postStockTake (int id) throws OutboxException {
        try {
            Cursor dbStockTake = Database.db.query("mcStockTake", null,
                    "_id = " + id,
                    null, null, null, null);


            // Only rows still flagged ToSend = 1 are queued; the flag is cleared below in the same
            // transaction.
            if (dbStockTake != null && dbStockTake.moveToFirst() && dbStockTake.getInt(dbStockTake.getColumnIndex("ToSend")) == 1) {
                Database.db.beginTransaction();
                try {
                    int tSequence = dbStockTake.getInt(dbStockTake.getColumnIndex("TSequence")) + 1;
                    int tGroupSessionSendSequence = 0;
                    String tGroupSessionGUID = UUID.randomUUID().toString();

                    JSONObject jo = new JSONObject();

                    jo.put("StockTake", new JsonStockTake().Build(dbStockTake));

                    ContentValues values = new ContentValues();
                    values.put("TDescription", "Stocktake - " + dbStockTake.getString(dbStockTake.getColumnIndex("StockTakeGUID")) + " ("  + dbStockTake.getString(dbStockTake.getColumnIndex("StockTakeDate")) + ")");
                    values.put("TType", 4);
                    values.put("TGUID", UUID.randomUUID().toString());
                    values.put("TGroupGUID", dbStockTake.getString(dbStockTake.getColumnIndex("StockTakeGUID")));
                    values.put("TGroupSessionGUID", tGroupSessionGUID);
                    // The stock take has no attached data, so it is the sole entry of its session
                    // at send sequence 1.
                    values.put("TGroupSessionSendSequence", ++tGroupSessionSendSequence);
                    values.put("TSequence", tSequence);
                    values.put("TJSON", jo.toString());
                    values.put("TStatus", 0);
                    values.putNull("TData");
                    values.put("TDateCreated", Utils.parseDateToString(Utils.getDateToday()));
                    values.put("TDateSent", "");
                    Database.db.insertOrThrow("Outbox", null, values);

                    // Commit all updates to the database...

                    String sSQL = String.format("UPDATE %s SET %s=%d WHERE %s=%d",
                            "mcStockTake",
                            "ToSend", 0,
                            "_id", id);
                    // Runs before setTransactionSuccessful, so the flag clears only if the insert
                    // commits too.
                    Database.db.execSQL(sSQL);
                    Database.db.setTransactionSuccessful();
                } finally {
                    Database.db.endTransaction();
                    // Closed here on both success and failure; the null assignment below prevents
                    // a second close.
                    if (dbStockTake != null)
                        dbStockTake.close();
                }
                dbStockTake = null;
            }
            if (dbStockTake != null)
                dbStockTake.close();
        } catch (OutboxException ex) {
            throw ex;
        } catch (Exception ex) {
            OriaLog.e("Exception during 'postStockTake' data parsing.\n" + ex, ex);
            throw new OutboxException("Error when building STOCKTAKE, please check logs.");
        }
    }


}
