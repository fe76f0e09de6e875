/*
 * Reads and writes rows of the mcDRSPOWRiskAssessment table through the shared Database.db handle,
 * and maps each row onto the public fields of DRSPOWRiskAssessment. The query helpers return
 * cursors already moved to the first row. convertCursorToDRSPOWObject turns the current row into
 * an object, or into a default object with _id -1 when the cursor is null or empty, and callers
 * treat _id > 0 as "found". Lookups chain from DRS to DRSLocation to assessment and stop at the
 * first match. Creation inserts a row with a random GUID, reads it back to learn its _id, then
 * adds child rows in DRSPOWRiskAssessmentResult keyed by that _id.
 */
package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.Utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class DRSPOWRiskAssessment
{
    /**
     * The -1 and empty-string defaults mark an object that was not filled from a row; every
     * existence test in this class checks _id > 0.
     */
    public long _id = -1;
    public long TSequence = -1;
    public long DRSLocationFK = -1;
    public long OperativeFK = -1;
    public Date RiskAssessmentDate = Utils.getDateToday();
    public Date DateModified = Utils.getDateToday();
    public String DRSPOWRiskAssessmentGUID = "";
    public String DataUUID = "";

    /**
     * Returns the first assessment row for the location, or a default object with _id -1 when
     * there is none; this method closes the cursor itself.
     */
    public static DRSPOWRiskAssessment getCurrentDRSPOWRA(long locid)
    {
        Cursor cc = getAllCurrentDRSPOWRA(locid);

        DRSPOWRiskAssessment ra = convertCursorToDRSPOWObject(cc);

        if (cc != null)
            cc.close();

        return ra;
    }

    public static Cursor getAllCurrentDRSPOWRA(long locid) {

        // The location id is concatenated into the where clause and no order is given, so when
        // several rows match a location, which one comes first is not fixed by this code.
        Cursor DRSPOWRACursor = Database.db.query("mcDRSPOWRiskAssessment",
                new String[]
                        {
                                "_id",
                                "DRSPOWRiskAssessmentGUID",
                                "TSequence",
                                "DRSLocationFK",
                                "OperativeFK",
                                "RiskAssessmentDate",
                                "DataUUID",
                                "DateModified"
                        },
                "DRSLocationFK = " + locid, null, null, null, null);
        // Positioning on the first row lets convertCursorToDRSPOWObject read it directly. On an
        // empty result the cursor has no row, but getCount() is 0, so conversion falls back to
        // defaults rather than reading.
        if (DRSPOWRACursor != null) {
            DRSPOWRACursor.moveToFirst();
        }

        return DRSPOWRACursor;
    }

    public static Cursor getDRSPOWRAForID(long id) {

        Cursor DRSPOWRACursor = Database.db.query("mcDRSPOWRiskAssessment",
                new String[]{
                        "_id",
                        "DRSPOWRiskAssessmentGUID",
                        "TSequence",
                        "DRSLocationFK",
                        "OperativeFK",
                        "RiskAssessmentDate",
                        "DataUUID",
                        "DateModified"
                },
                "_id = " + id, null, null, null, null);
        if (DRSPOWRACursor != null) {
            DRSPOWRACursor.moveToFirst();
        }

        return DRSPOWRACursor;
    }

    /**
     * Returns up to howmany rows, highest _id first; the limit is passed as text, so 5 becomes
     * "5". A null howmany throws at toString().
     */
    public static Cursor getTheLastDRSPOWRA(Integer howmany) {

        Cursor DRSPOWRACursor = Database.db.query("mcDRSPOWRiskAssessment",
                new String[]{
                        "_id",
                        "DRSPOWRiskAssessmentGUID",
                        "TSequence",
                        "DRSLocationFK",
                        "OperativeFK",
                        "RiskAssessmentDate",
                        "DataUUID",
                        "DateModified"
                },
                null, null, null, null, "_id DESC ",howmany.toString());
        if (DRSPOWRACursor != null) {
            DRSPOWRACursor.moveToFirst();
        }

        return DRSPOWRACursor;
    }


    /**
     * Walks every DRSLocation cursor row for drsid and returns the assessment of the first
     * location that has one, otherwise a default object. Example: locations 4 and 9 where only 9
     * has a row gives _id -1 for 4, so the loop continues, then 9's row is returned and the loop
     * breaks. Each per-location cursor is closed before the next one is read.
     */
    public static DRSPOWRiskAssessment getDRSPOWRiskAssessmentForThisDRS(long drsid) {
        DRSPOWRiskAssessment result = new DRSPOWRiskAssessment();

        Cursor ccDRSLocation = DRSLocation.getAllCurrentDRSLocations(drsid);

        if (ccDRSLocation != null && ccDRSLocation.moveToFirst()) {
            do {

                DRSLocation drslocation = DRSLocation.convertCursorToDRSLObject(ccDRSLocation);
                Cursor ccDRSPOWRiskAssessment = getAllCurrentDRSPOWRA(drslocation._id);
                DRSPOWRiskAssessment drspowra = convertCursorToDRSPOWObject(ccDRSPOWRiskAssessment);

                if (ccDRSPOWRiskAssessment != null) {
                    ccDRSPOWRiskAssessment.close();

                }

                if (drspowra._id > 0) {
                    result = drspowra;
                    break;
                }
            } while (ccDRSLocation.moveToNext());
        }

        if (ccDRSLocation != null) {
            ccDRSLocation.close();
        }
        return result;
    }

    /**
     * Walks the DRS records of the EOD in the order getDRSsForEODLastFirst returns them, keeps
     * only those whose JobFK equals that of the DRS for drsid, and returns the first one with an
     * assessment; otherwise a default object.
     */
    public static DRSPOWRiskAssessment getDRSPOWRiskAssessmentForThisEODAndDRSJob(long eodid, long drsid) {
        DRSPOWRiskAssessment result = new DRSPOWRiskAssessment();

        DRS givenDRS = DRS.getDRSForID(drsid);

        Cursor ccDRS = DRS.getDRSsForEODLastFirst(eodid);

        if (ccDRS != null && ccDRS.moveToFirst()) {

            do {
                DRS drs = DRS.convertCursorToDRSObject(ccDRS);

                // Not only check if the DRS is for the same EOD, but also check if it is also for the same job
                if (drs.JobFK==givenDRS.JobFK) {

                    DRSPOWRiskAssessment possibleDRSPOWRA = DRSPOWRiskAssessment.getDRSPOWRiskAssessmentForThisDRS(drs._id);

                    if (possibleDRSPOWRA._id > 0) {
                        result = possibleDRSPOWRA;
                        break;
                    }
                }
            } while (ccDRS.moveToNext());

        }
        if (ccDRS != null)
            ccDRS.close();

        return result;
    }



    /**
     * Writes TSequence 0, today's date and empty DataUUID and DateModified. The row id returned by
     * insert is discarded, so callers re-query by location to learn the new _id.
     */
    public static void InsertNewDRSPOWRA(long locid, long optfk) {

        UUID drspowrauuid = UUID.randomUUID();
        String drspowraUUIDString = drspowrauuid.toString();

        ContentValues DRSPOWRAValues = new ContentValues();
        DRSPOWRAValues.put("DRSPOWRiskAssessmentGUID", drspowraUUIDString);
        DRSPOWRAValues.put("TSequence", 0);
        DRSPOWRAValues.put("DRSLocationFK", locid);
        DRSPOWRAValues.put("OperativeFK", optfk);
        DRSPOWRAValues.put("RiskAssessmentDate", Utils.parseDateToString(Utils.getDateToday()));
        DRSPOWRAValues.put("DataUUID", "");
        DRSPOWRAValues.put("DateModified", "");

        //We are currently not checking if this is successful or not.
        Database.db.insert("mcDRSPOWRiskAssessment", null, DRSPOWRAValues);

    }

    /**
     * Deletes only the assessment rows that match both location and operative; rows in
     * mcDRSPOWRiskAssessmentResult are not touched here.
     */
    public static void DeleteDRSPOWRA(long locid,long optid) {
        Database.db.delete("mcDRSPOWRiskAssessment", "DRSLocationFK = " + locid+ " AND OperativeFK = " + optid, null);
    }

    /**
     * Result rows are deleted first, while the parent _id values can still be read from the
     * assessment rows that are deleted afterwards.
     */
    public static void DeleteForLocation(long locid){
        // Delete all DRSPOWRiskAssessment results for this particular risk assessment
        Cursor powrac = DRSPOWRiskAssessment.getAllCurrentDRSPOWRA(locid);

        if (powrac != null) {
            // No moveToFirst check is made because the cursor is already positioned. On an empty
            // cursor the conversion gives _id -1, so DeleteForDRSPOWRA runs once with -1.
            do {
                DRSPOWRiskAssessment powra = DRSPOWRiskAssessment.convertCursorToDRSPOWObject(powrac);
                DRSPOWRiskAssessmentResult.DeleteForDRSPOWRA(powra._id);
            } while (powrac.moveToNext());

            powrac.close();
        }

        Database.db.delete("mcDRSPOWRiskAssessment", "DRSLocationFK = " + locid, null);
    }

    /**
     * Reads the cursor's current row without moving it, so the cursor must already be on a row
     * whenever it has any; the query helpers here ensure this with moveToFirst.
     */
    public static DRSPOWRiskAssessment convertCursorToDRSPOWObject(Cursor DRSLItemData) {
        DRSPOWRiskAssessment DRSPOWRAItem;
        if (DRSLItemData != null && DRSLItemData.getCount() >= 1) {
            DRSPOWRAItem = new DRSPOWRiskAssessment();
            DRSPOWRAItem._id = DRSLItemData.getLong(DRSLItemData.getColumnIndex("_id"));
            DRSPOWRAItem.TSequence = DRSLItemData.getLong(DRSLItemData.getColumnIndex("TSequence"));
            DRSPOWRAItem.DRSLocationFK = DRSLItemData.getLong(DRSLItemData.getColumnIndex("DRSLocationFK"));
            DRSPOWRAItem.OperativeFK = DRSLItemData.getLong(DRSLItemData.getColumnIndex("OperativeFK"));
            DRSPOWRAItem.DRSPOWRiskAssessmentGUID = DRSLItemData.getString(DRSLItemData.getColumnIndex("DRSPOWRiskAssessmentGUID"));
            DRSPOWRAItem.DataUUID = DRSLItemData.getString(DRSLItemData.getColumnIndex("DataUUID"));
            DRSPOWRAItem.DateModified = Utils.parseStringToDate(DRSLItemData.getString(DRSLItemData.getColumnIndex("DateModified")));
            DRSPOWRAItem.RiskAssessmentDate = Utils.parseStringToDate(DRSLItemData.getString(DRSLItemData.getColumnIndex("RiskAssessmentDate")));
        } else {
            DRSPOWRAItem = new DRSPOWRiskAssessment();
        }


        return DRSPOWRAItem;
    }

    /**
     * True only when the location has a row whose first-returned _id is positive; the cursor is
     * closed before the answer is returned.
     */
    public static boolean existDRSPOWRA(long locid)
    {
        Cursor DRSPOWRACursor = getAllCurrentDRSPOWRA(locid);

        DRSPOWRiskAssessment powraobj = convertCursorToDRSPOWObject(DRSPOWRACursor);

        if(DRSPOWRACursor!= null)
            DRSPOWRACursor.close();

        if (powraobj._id > 0)
        {
            return true;
        } else
        {
            return false;
        }

    }


    /**
     * Ignores this and writes the passed object. Rows are matched by GUID, not _id, so the object
     * must carry the GUID the row was inserted with. DateModified is always set to today, whatever
     * the object holds.
     */
    public void updateDatabase (DRSPOWRiskAssessment drspowra){

        ContentValues DRSPOWRAValues = new ContentValues();
        DRSPOWRAValues.put("DRSPOWRiskAssessmentGUID", drspowra.DRSPOWRiskAssessmentGUID);
        DRSPOWRAValues.put("TSequence", drspowra.TSequence);
        DRSPOWRAValues.put("DataUUID", drspowra.DataUUID);
        DRSPOWRAValues.put("DateModified", Utils.parseDateToString(Utils.getDateToday()));
        DRSPOWRAValues.put("DRSLocationFK", drspowra.DRSLocationFK);
        DRSPOWRAValues.put("OperativeFK", drspowra.OperativeFK);
        DRSPOWRAValues.put("RiskAssessmentDate", Utils.parseDateToString(drspowra.RiskAssessmentDate));

        Database.db.update("mcDRSPOWRiskAssessment", DRSPOWRAValues, "DRSPOWRiskAssessmentGUID = ?", new String[]{drspowra.DRSPOWRiskAssessmentGUID});



    }

    /**
     * Adds at most two messages to issueList. The first is added when any result row of this
     * assessment has status <= 0. The second is added when DataUUID is empty or MCData returns no
     * row for it with the 7L argument. Messages go into a local list first and are appended
     * together. Exceptions are logged and rethrown.
     */
    public void EnsureIsReadyForSending(List<String> issueList) throws Exception {
        try{
            List<String> myIssueList = new ArrayList<>();

            Cursor cc = DRSPOWRiskAssessmentResult.getAllCurrentDRSPOWRAResults(this._id);
            if (cc!=null && cc.moveToFirst())
            {
                do {
                    DRSPOWRiskAssessmentResult drsrar = DRSPOWRiskAssessmentResult.convertCursorToDRSPOWObject(cc);

                    // Status 0 is what InsertNewDRSPOWRAR writes, so untouched checks count as
                    // incomplete. The loop stops at the first one, and the cursor is closed on
                    // both exits.
                    if (drsrar.POWRiskAssessmentStatusFK <=0) {
                        myIssueList.add("A Risk assessment exists, but has not been completed.");
                        cc.close();
                        break;
                    } else{
                        if(!cc.moveToNext()){
                            cc.close();
                            break;
                        }
                    }

                }while(true);
            }

            Cursor cursor = MCData.getAllData(this.DataUUID, 7L);
            if (DataUUID.isEmpty() || cursor == null || !cursor.moveToFirst()) {
                // The signature message is skipped if issueList already holds it, so several
                // assessments reporting into one list add it once; the incomplete message has no
                // such guard.
                if(!issueList.contains("A Risk assessment exists, but it has not been signed.")){
                    myIssueList.add("A Risk assessment exists, but it has not been signed.");
                }

            }

            if (cursor != null)
                cursor.close();

            if(!myIssueList.isEmpty()){
                issueList.addAll(myIssueList);
            }


        }catch(Exception ex){
            OriaLog.w("***General Exception in DRSPOWRiskAssessment::EnsureIsReadyForSending()*** \n" + ex.getMessage(),ex);
            throw ex;
        }

    }

    /**
     * Returns drspowraid unchanged when the location already has an assessment. Otherwise it
     * inserts one for the logged-in user's operative, reads it back for its _id, seeds one
     * status-0 result row per non-archived check, and returns the new _id. Example: three checks
     * with one archived gives two result rows.
     */
    public static long CreateIfNeeded(long locid, long drspowraid){
        if(!DRSPOWRiskAssessment.existDRSPOWRA(locid)){
            //Insert a new risk assessment and update locs cursor.
            //we need an operative. Take the logged in operative
            Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
            DRSPOWRiskAssessment.InsertNewDRSPOWRA(locid, opt.OperativePK);

            Cursor drspowrac = DRSPOWRiskAssessment.getAllCurrentDRSPOWRA(locid);
            DRSPOWRiskAssessment drspowrareal = DRSPOWRiskAssessment.convertCursorToDRSPOWObject(drspowrac);
            if (drspowrac != null)
                drspowrac.close();

            // Besides the true passed here, each check is filtered again on IsArchived == 0 before
            // a result row is inserted.
            Cursor powracc = POWRiskAssessment.getAllPOWRiskAssessmentChecks(true);
            if (powracc != null) {
                if (powracc.moveToFirst()) {
                    do {
                        POWRiskAssessment powrac = POWRiskAssessment.convertCursorToPOWRACItem(powracc);
                        if (powrac.IsArchived==0) {
                            DRSPOWRiskAssessmentResult.InsertNewDRSPOWRAR(drspowrareal._id, powrac.POWRiskAssessmentPK);
                        }
                    } while (powracc.moveToNext());
                }
            }

            if (powracc != null)
                powracc.close();

            drspowraid = drspowrareal._id;
        }

        return drspowraid;

    }

    /**
     * Acts only when tolocid has no assessment. It creates one, then copies the check, status and
     * reason of each result of fromlocid's first assessment into new rows with fresh GUIDs. It
     * returns the new _id, or -1 (the default object) when tolocid already had an assessment.
     */
    public static long CreateRAandCopyFromOneLocationToAnother(long fromlocid, long tolocid){

        DRSPOWRiskAssessment drspowra_new = new DRSPOWRiskAssessment();

        if(!DRSPOWRiskAssessment.existDRSPOWRA(tolocid)) {
            Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
            DRSPOWRiskAssessment.InsertNewDRSPOWRA(tolocid, opt.OperativePK);

            Cursor drspowrac = DRSPOWRiskAssessment.getAllCurrentDRSPOWRA(tolocid);
            drspowra_new = DRSPOWRiskAssessment.convertCursorToDRSPOWObject(drspowrac);
            if (drspowrac != null)
                drspowrac.close();

            // If fromlocid has no assessment, this object has _id -1 and the results lookup below
            // runs with -1.
            DRSPOWRiskAssessment drspowra_old = DRSPOWRiskAssessment.getCurrentDRSPOWRA(fromlocid);

            Cursor cRiskAssResults = DRSPOWRiskAssessmentResult.getAllCurrentDRSPOWRAResults(drspowra_old._id);

            if (cRiskAssResults!= null) {
                if (cRiskAssResults.moveToFirst()) {
                    do {
                        DRSPOWRiskAssessmentResult old_rar = DRSPOWRiskAssessmentResult.convertCursorToDRSPOWObject(cRiskAssResults);

                        DRSPOWRiskAssessmentResult new_rar = new DRSPOWRiskAssessmentResult();
                        new_rar.DRSPOWRiskAssessmentFK = drspowra_new._id;
                        new_rar.POWRiskAssessmentStatusFK = old_rar.POWRiskAssessmentStatusFK;
                        new_rar.POWRiskAssmentFK = old_rar.POWRiskAssmentFK;
                        new_rar.ReasonFailed = old_rar.ReasonFailed;

                        DRSPOWRiskAssessmentResult.InsertNewDRSPOWRARObject(new_rar, drspowra_new._id);
                    } while (cRiskAssResults.moveToNext());
                }
                
            }

            if (cRiskAssResults != null) {
                cRiskAssResults.close();
            }
        }


        return drspowra_new._id;
    }



}
