/*
 * Stores the per-check outcomes of an assessment in mcDRSPOWRiskAssessmentResult. Each row links
 * an assessment (DRSPOWRiskAssessmentFK) to a check (POWRiskAssmentFK) with a status and a failure
 * reason. The query helpers return cursors positioned on the first row, and
 * convertCursorToDRSPOWObject maps the current row or returns defaults with _id -1. Existence
 * checks test _id > 0. InsertOrUpdate treats the (assessment, check) pair as the key, updating the
 * first matching row or else inserting one.
 */
package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class DRSPOWRiskAssessmentResult
{
    public long _id = -1;
    public long TSequence = -1;
    public long DRSPOWRiskAssessmentFK = -1; // the ID of the risk assessment itself
    public long POWRiskAssmentFK = -1; // the ID of the check
    /**
     * Completed values are the constants below (1 pass, 2 fail, 3 n/a). Rows from
     * InsertNewDRSPOWRAR start at 0, which the assessment's readiness check treats as not
     * completed.
     */
    public long POWRiskAssessmentStatusFK = -1;
    public Date DateModified = Utils.getDateToday();
    public String DRSPOWRiskAssessmentResultGUID = "";
    public String ReasonFailed = "";
    public  static final int POWRiskAssessmentStatus_PASS = 1;
    public  static final int POWRiskAssessmentStatus_FAIL = 2;
    public  static final int POWRiskAssessmentStatus_NA = 3;


    public static Cursor getAllCurrentDRSPOWRAResults(long drspowraid) {

        Cursor DRSPOWRAResultCursor = Database.db.query("mcDRSPOWRiskAssessmentResult",
                new String[]
                        {
                                "_id",
                                "DRSPOWRiskAssessmentResultGUID",
                                "TSequence",
                                "DRSPOWRiskAssessmentFK",
                                "POWRiskAssmentFK",
                                "POWRiskAssessmentStatusFK",
                                "ReasonFailed",
                                "DateModified"
                        },
                "DRSPOWRiskAssessmentFK = " + drspowraid, null, null, null, null);
        if (DRSPOWRAResultCursor != null) {
            DRSPOWRAResultCursor.moveToFirst();
        }

        return DRSPOWRAResultCursor;
    }

    /**
     * Parameters are check id then assessment id, the reverse of their order in the where clause;
     * swapping them silently matches other rows.
     */
    public static Cursor getAllCurrentDRSPOWRAResultsChecks(long powraid, long drspowraid) {

        Cursor DRSPOWRAResultCursor = Database.db.query("mcDRSPOWRiskAssessmentResult",
               new String[]
                        {
                                "_id",
                                "DRSPOWRiskAssessmentResultGUID",
                                "TSequence",
                                "DRSPOWRiskAssessmentFK",
                                "POWRiskAssmentFK",
                                "POWRiskAssessmentStatusFK",
                                "ReasonFailed",
                                "DateModified"
                        },
                "DRSPOWRiskAssessmentFK = " + drspowraid + " AND POWRiskAssmentFK = " + powraid, null, null, null, null);
        if (DRSPOWRAResultCursor != null) {
            DRSPOWRAResultCursor.moveToFirst();
        }

        return DRSPOWRAResultCursor;
    }


    /**
     * Creates an empty outcome (status 0, blank reason and DateModified) and, unlike the other
     * inserts here, returns what insert returns.
     */
    public static long InsertNewDRSPOWRAR(long drspowraid, long powra) {

        UUID drspowraruuid = UUID.randomUUID();
        String drspowrarUUIDString = drspowraruuid.toString();

        ContentValues DRSPOWRARValues = new ContentValues();
        DRSPOWRARValues.put("DRSPOWRiskAssessmentResultGUID", drspowrarUUIDString);
        DRSPOWRARValues.put("TSequence", 0);
        DRSPOWRARValues.put("DRSPOWRiskAssessmentFK", drspowraid);
        DRSPOWRARValues.put("POWRiskAssmentFK", powra);
        DRSPOWRARValues.put("POWRiskAssessmentStatusFK", 0);
        DRSPOWRARValues.put("ReasonFailed", "");
        DRSPOWRARValues.put("DateModified", "");


        return Database.db.insert("mcDRSPOWRiskAssessmentResult", null, DRSPOWRARValues);
    }

    /**
     * The assessment FK comes from drspowrafk, not from the object; the object's _id and GUID are
     * ignored and a fresh GUID is made. DateModified is set to today, unlike the other inserts in
     * this file, which leave it blank.
     */
    public static void  InsertNewDRSPOWRARObject(DRSPOWRiskAssessmentResult drspowrar, long drspowrafk) {

        UUID drspowraruuid = UUID.randomUUID();
        String drspowrarUUIDString = drspowraruuid.toString();

        ContentValues DRSPOWRARValues = new ContentValues();
        DRSPOWRARValues.put("DRSPOWRiskAssessmentResultGUID", drspowrarUUIDString);
        DRSPOWRARValues.put("TSequence", 0);
        DRSPOWRARValues.put("DRSPOWRiskAssessmentFK", drspowrafk);
        DRSPOWRARValues.put("POWRiskAssmentFK", drspowrar.POWRiskAssmentFK);
        DRSPOWRARValues.put("POWRiskAssessmentStatusFK", drspowrar.POWRiskAssessmentStatusFK);
        DRSPOWRARValues.put("ReasonFailed", drspowrar.ReasonFailed);
        DRSPOWRARValues.put("DateModified", Utils.parseDateToString(Utils.getDateToday()));


        Database.db.insert("mcDRSPOWRiskAssessmentResult", null, DRSPOWRARValues);
    }

    /**
     * Argument order is check id, then assessment id.
     */
    public static void DeleteDRSPOWRAR(long powraid,long drspowra) {
        Database.db.delete("mcDRSPOWRiskAssessmentResult", "DRSPOWRiskAssessmentFK = " + drspowra+ " AND POWRiskAssmentFK = " + powraid, null);
    }

    public static void DeleteForDRSPOWRA(long drspowra) {
        Database.db.delete("mcDRSPOWRiskAssessmentResult", "DRSPOWRiskAssessmentFK = " + drspowra, null);
    }

    /**
     * Builds the full row before the lookup, so an update also replaces the existing row's GUID
     * with a new random one, resets TSequence to 0 and blanks DateModified. If several rows share
     * the pair, only the first returned one is updated.
     */
    public static void InsertOrUpdate(long drspowraid, long powraid,long status, String otherrfail) {

        UUID drspowraruuid = UUID.randomUUID();
        String drspowrarUUIDString = drspowraruuid.toString();

        ContentValues DRSPOWRARValues = new ContentValues();
        DRSPOWRARValues.put("DRSPOWRiskAssessmentResultGUID", drspowrarUUIDString);
        DRSPOWRARValues.put("TSequence", 0);
        DRSPOWRARValues.put("DRSPOWRiskAssessmentFK", drspowraid);
        DRSPOWRARValues.put("POWRiskAssmentFK", powraid);
        DRSPOWRARValues.put("POWRiskAssessmentStatusFK", status);
        DRSPOWRARValues.put("ReasonFailed", otherrfail);
        DRSPOWRARValues.put("DateModified", "");

        Cursor checkCursor = getAllCurrentDRSPOWRAResultsChecks( powraid, drspowraid);
        DRSPOWRiskAssessmentResult powrarobj = convertCursorToDRSPOWObject(checkCursor);
        if (checkCursor != null) {
            checkCursor.close();
        }
        // Example: pair (5, 12) already stored as _id 40 gives an update of row 40; no match gives
        // _id -1, so a new row is inserted.
        if (powrarobj._id>0){

            Database.db.update("mcDRSPOWRiskAssessmentResult", DRSPOWRARValues,"_id="+ powrarobj._id, null);

        }else {
            Database.db.insert("mcDRSPOWRiskAssessmentResult", null, DRSPOWRARValues);
        }

    }


    public static boolean existDRSPOWRAR(long powraid, long drspowra)
    {
        Cursor checkCursor = getAllCurrentDRSPOWRAResultsChecks(powraid, drspowra);
        DRSPOWRiskAssessmentResult powrarobj = convertCursorToDRSPOWObject(checkCursor);
        if (checkCursor != null) {
            checkCursor.close();
        }
        if (powrarobj._id>0){
            return true;
        }else{
            return false;
        }

    }

    /**
     * Reads the current row without moving the cursor; a null or empty cursor yields a default
     * object with _id -1 and status -1.
     */
    public static DRSPOWRiskAssessmentResult convertCursorToDRSPOWObject(Cursor DRSPOWRARItemData) {
        DRSPOWRiskAssessmentResult DRSPOWRARItem;
        if (DRSPOWRARItemData != null && DRSPOWRARItemData.getCount() >= 1) {
            DRSPOWRARItem = new DRSPOWRiskAssessmentResult();
            DRSPOWRARItem._id = DRSPOWRARItemData.getLong(DRSPOWRARItemData.getColumnIndex("_id"));
            DRSPOWRARItem.TSequence = DRSPOWRARItemData.getLong(DRSPOWRARItemData.getColumnIndex("TSequence"));
            DRSPOWRARItem.DRSPOWRiskAssessmentFK = DRSPOWRARItemData.getLong(DRSPOWRARItemData.getColumnIndex("DRSPOWRiskAssessmentFK"));
            DRSPOWRARItem.POWRiskAssmentFK = DRSPOWRARItemData.getLong(DRSPOWRARItemData.getColumnIndex("POWRiskAssmentFK"));
            DRSPOWRARItem.POWRiskAssessmentStatusFK = DRSPOWRARItemData.getLong(DRSPOWRARItemData.getColumnIndex("POWRiskAssessmentStatusFK"));
            DRSPOWRARItem.DRSPOWRiskAssessmentResultGUID = DRSPOWRARItemData.getString(DRSPOWRARItemData.getColumnIndex("DRSPOWRiskAssessmentResultGUID"));
            DRSPOWRARItem.ReasonFailed = DRSPOWRARItemData.getString(DRSPOWRARItemData.getColumnIndex("ReasonFailed"));
            DRSPOWRARItem.DateModified = Utils.parseStringToDate(DRSPOWRARItemData.getString(DRSPOWRARItemData.getColumnIndex("DateModified")));
        } else {
            DRSPOWRARItem = new DRSPOWRiskAssessmentResult();
        }


        return DRSPOWRARItem;
    }



    /**
     * Writes only status and reason, matched by the argument's _id rather than this. Returns true
     * when at least one row changed, so an object with _id -1 gives false.
     */
    public Boolean updateDatabase (DRSPOWRiskAssessmentResult drspowrar){

        int retVal;
        ContentValues DRSPOWRAValues = new ContentValues();
        DRSPOWRAValues.put("POWRiskAssessmentStatusFK", drspowrar.POWRiskAssessmentStatusFK);
        DRSPOWRAValues.put("ReasonFailed", drspowrar.ReasonFailed);

        retVal = Database.db.update("mcDRSPOWRiskAssessmentResult", DRSPOWRAValues, "_id = " + drspowrar._id, null);
        return retVal > 0;


    }


    /**
     * Body is empty, so it adds nothing to issueList and never throws.
     */
    public void EnsureIsReadyForSending(List<String> issueList) throws Exception{
    }
}
