/*
 * Stores and queries vehicle checklist check rows in the mcVehicleChecklistCheck table, each keyed
 * by an end-of-day id, a vehicle id and a StartOfDay flag. Static methods insert, update and
 * delete rows. The query methods return cursors already moved to their first row, and
 * convertCursorToVCL turns that row into a VCL object. Callers close those cursors themselves, as
 * existVCL and DeleteVCL do. A VCL whose _id stays at -1 means no row was found, and
 * hasNoVCLsOrVLCsThatHaveNotBeenCompleted walks checks, checklists and VCLR results to find
 * unanswered checklists.
 */
package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Checklist.CheckList;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.Utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class VCL {

    /**
     * -1 marks an object not loaded from a stored row; existVCL and DeleteVCL test _id > 0 to tell
     * a real row from the empty default.
     */
    public long _id = -1;
    public long TSequence;
    public long EndOfDayFK;
    public long VehicleFK;
    public long OperativeFK;
    public Date VehicleChecklistDate;
    public Date DateModified;
    public String DataUUID;
    public long StartingMileage;
    public String VehicleChecklistCheckGUID;

    public VCL() {
        // Falls back to -1 when no user is logged in or the user's id is not positive, so a new
        // object does not carry 0 as an operative key.
        if (OriaLauncher.user != null && OriaLauncher.user._id > 0) {
            OperativeFK = OriaLauncher.user._id;
        } else {
            OperativeFK = -1;
        }
        EndOfDayFK = -1L;
        VehicleChecklistDate = Utils.getDateToday();
        DateModified = Utils.getDateToday();
        VehicleChecklistCheckGUID = "";
    }

    /**
     * Creates a check row with a fresh random GUID and zero TSequence, IsChanged and
     * StartingMileage, and returns the result of the insert. The operative is looked up from
     * OriaLauncher.user.systemUserID, so a user must be logged in. The date string is parsed and
     * formatted again so it is stored in the format Utils writes. DateModified is stored empty.
     */
    public static long InsertNewVCL(long vehicleFK, long eodid, long startOfDay, String date) {
        UUID vcluuid = UUID.randomUUID();
        String vclUUIDString = vcluuid.toString();
        Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);

        ContentValues VCLValues = new ContentValues();
        VCLValues.put("VehicleChecklistCheckGUID", vclUUIDString);
        VCLValues.put("TSequence", 0);
        VCLValues.put("EndOfDayFK", eodid);
        VCLValues.put("OperativeFK", opt.OperativePK);
        VCLValues.put("VehicleFK", vehicleFK);
        VCLValues.put("VehicleChecklistDate", Utils.parseDateToString(Utils.parseStringToDate(date)));
        VCLValues.put("DateModified", "");
        VCLValues.put("StartOfDay", startOfDay);
        VCLValues.put("IsChanged", 0);
        VCLValues.put("StartingMileage", 0);
        return Database.db.insert("mcVehicleChecklistCheck", null, VCLValues);
    }

    /**
     * Reassigns the operative on every row for this vehicle and end of day, whatever its
     * StartOfDay value.
     */
    public static void UpdateOperative(long operativeID, long eodid, long vehicleID) {
        Database.db.execSQL("Update mcVehicleChecklistCheck set OperativeFK = " + operativeID + " where EndOfDayFK = " + eodid + " AND VehicleFK = " + vehicleID);
    }

    /**
     * Writes the same DataUUID, as a quoted string literal, to every row for this vehicle and end
     * of day, start-of-day or not.
     */
    public static void UpdateDataUUID(long vehicleID, long eodid, String DataUUID) {
        Database.db.execSQL("Update mcVehicleChecklistCheck set DataUUID = '" + DataUUID + "' where EndOfDayFK = " + eodid + " AND VehicleFK = " + vehicleID);
    }

    /**
     * Reads the row the cursor currently points at, so the cursor must already be positioned, as
     * the query methods here leave it. A null or empty cursor gives a fresh VCL with _id -1.
     * StartOfDay is not read.
     */
    public static VCL convertCursorToVCL(Cursor VCLData) {
        VCL vcl;
        if (VCLData != null && VCLData.getCount() >= 1) {
            vcl = new VCL();
            vcl._id = VCLData.getLong(VCLData.getColumnIndex("_id"));
            vcl.TSequence = VCLData.getLong(VCLData.getColumnIndex("TSequence"));
            vcl.EndOfDayFK = VCLData.getLong(VCLData.getColumnIndex("EndOfDayFK"));
            vcl.VehicleFK = VCLData.getLong(VCLData.getColumnIndex("VehicleFK"));
            vcl.OperativeFK = VCLData.getLong(VCLData.getColumnIndex("OperativeFK"));
            vcl.VehicleChecklistCheckGUID = VCLData.getString(VCLData.getColumnIndex("VehicleChecklistCheckGUID"));
            vcl.DateModified = Utils.parseStringToDate(VCLData.getString(VCLData.getColumnIndex("DateModified")));
            vcl.DataUUID = VCLData.getString(VCLData.getColumnIndex("DataUUID"));
            vcl.VehicleChecklistDate = Utils.parseStringToDate(VCLData.getString(VCLData.getColumnIndex("VehicleChecklistDate")));
            vcl.StartingMileage = VCLData.getLong(VCLData.getColumnIndex("StartingMileage"));

        } else {
            vcl = new VCL();
        }
        return vcl;
    }

    /**
     * Returns every check for one end of day, with both StartOfDay values included.
     */
    public static Cursor getAllCurrentVCLs(long eodid) {
        Cursor VCLCursor = Database.db.query("mcVehicleChecklistCheck",
                new String[]{"_id", "VehicleChecklistCheckGUID", "TSequence", "EndOfDayFK", "VehicleFK", "OperativeFK", "VehicleChecklistDate", "DateModified", "DataUUID", "StartingMileage"}
                ,
                "EndOfDayFK = " + eodid,
                null, null, null, null);
        if (VCLCursor != null)
            VCLCursor.moveToFirst();
        return VCLCursor;
    }
    public static Cursor getAllCurrentVCLs(long eodid, long startOfDay) {
        Cursor VCLCursor = Database.db.query("mcVehicleChecklistCheck",
                new String[]{"_id", "VehicleChecklistCheckGUID", "TSequence", "EndOfDayFK", "VehicleFK", "OperativeFK", "VehicleChecklistDate", "DateModified", "DataUUID", "StartingMileage"}
                ,
                "EndOfDayFK = " + eodid + " AND StartOfDay = " + startOfDay,
                null, null, null, null);
        if (VCLCursor != null)
            VCLCursor.moveToFirst();
        return VCLCursor;
    }

    /**
     * Matches on vehicle and end of day only, so rows with either StartOfDay value come back, and
     * convertCursorToVCL reads just the first.
     */
    public static Cursor GetCurrentVCLforVehicleID(long VehicleID, long eodid) {
        Cursor VCLCursor = Database.db.query("mcVehicleChecklistCheck",
                new String[]{"_id", "VehicleChecklistCheckGUID", "TSequence", "EndOfDayFK", "VehicleFK", "OperativeFK", "VehicleChecklistDate", "DateModified", "DataUUID", "StartingMileage"}
                ,
                "EndOfDayFK = " + eodid + " AND VehicleFK = " + VehicleID,
                null, null, null, null);
        if (VCLCursor != null)
            VCLCursor.moveToFirst();
        return VCLCursor;
    }
    public static Cursor GetCurrentVCLforVehicleID(long VehicleID, long eodid, long startOfDay) {
        Cursor VCLCursor = Database.db.query("mcVehicleChecklistCheck",
                new String[]{"_id", "VehicleChecklistCheckGUID", "TSequence", "EndOfDayFK", "VehicleFK", "OperativeFK", "VehicleChecklistDate", "DateModified", "DataUUID", "StartingMileage"}
                ,
                "EndOfDayFK = " + eodid + " AND StartOfDay = " + startOfDay + " AND VehicleFK = " + VehicleID,
                null, null, null, null);
        if (VCLCursor != null)
            VCLCursor.moveToFirst();
        return VCLCursor;
    }
    public static Cursor GetVCLforID(long vclID) {
        Cursor VCLCursor = Database.db.query("mcVehicleChecklistCheck",
                new String[]{"_id", "VehicleChecklistCheckGUID", "TSequence", "EndOfDayFK", "VehicleFK", "OperativeFK", "VehicleChecklistDate", "DateModified", "DataUUID", "StartingMileage"}
                ,
                "_id = " + vclID,
                null, null, null, null);
        if (VCLCursor != null)
            VCLCursor.moveToFirst();
        return VCLCursor;
    }

    /**
     * Uses the argument rather than this object, and writes only DataUUID to the row whose GUID
     * matches vcl.VehicleChecklistCheckGUID.
     */
    public void updateDatabase(VCL vcl) {
        ContentValues VCLValues = new ContentValues();
        VCLValues.put("DataUUID", vcl.DataUUID);
        Database.db.update("mcVehicleChecklistCheck", VCLValues, "VehicleChecklistCheckGUID = '" + vcl.VehicleChecklistCheckGUID + "'", null);
    }

    /**
     * True when at least one check exists for the vehicle and end of day, with any StartOfDay
     * value, because only the first row's _id is tested.
     */
    public static boolean existVCL(long vid, long eodid) {
        boolean result = false;
        Cursor cc = GetCurrentVCLforVehicleID(vid, eodid);
        VCL vclobj = convertCursorToVCL(cc);
        if (cc != null)
            cc.close();
        if (vclobj._id > 0) {
            result = true;
        }
        return result;
    }

    /**
     * Results are removed before their check rows, so no result is left pointing at a deleted
     * check. Results are deleted for the _id of every matching row.
     */
    public static void DeleteVCL(long vid, long eodid) {
        Cursor cc = GetCurrentVCLforVehicleID(vid, eodid);
        VCL vclobj = convertCursorToVCL(cc);
        if (cc != null)
            cc.close();
        // The deletes run only when a row was found, and both then remove rows with any StartOfDay
        // value.
        if (vclobj._id > 0) {
            Database.db.delete("mcVehicleChecklistCheckResult", "VehicleChecklistCheckFK IN (SELECT _id FROM mcVehicleChecklistCheck WHERE VehicleFK = " + vid + " AND EndOfDayFK = " + eodid + ")", null);

            Database.db.delete("mcVehicleChecklistCheck", "VehicleFK = " + vid + " AND EndOfDayFK = " + eodid, null);
        }
    }

    /**
     * Returns true when there are no checks, or when some check lacks a result for a non-archived
     * checklist of its vehicle. It returns false only when every check has a result for each such
     * checklist. For example, two checks whose vehicles have three and two active checklists give
     * true if one of the two is unanswered.
     */
    public static boolean hasNoVCLsOrVLCsThatHaveNotBeenCompleted(long eodid, long startOfDay) {
        boolean result = true;
        Cursor cursor = getAllCurrentVCLs(eodid, startOfDay);
        // moveToFirst is tested here so an empty cursor skips the loop and result stays true.
        if (cursor != null && cursor.moveToFirst()) {
            boolean bHasUnfilledInVCLRs = false;
            while (true) {
                //extract each check list header relevant to the vehicle
                Cursor vcursor = CheckList.getChecklist(cursor.getLong(cursor.getColumnIndex("VehicleFK")));

                if (vcursor != null && vcursor.moveToFirst()) {
                    do {
                        //extract current check list
                        CheckList checklist = CheckList.convertCursorToCheckList(vcursor);
                        if (checklist != null && checklist._id > 0 && checklist.IsArchived == 0) {
                            //check whether VCLR exists
                            long vclcid = cursor.getLong(cursor.getColumnIndex("_id"));
                            // A VCLR with _id -1 means no result is stored for this check and
                            // checklist pair.
                            VCLR vclr = VCLR.getVCLRID(vclcid, checklist.VehicleChecklistPK);
                            if (vclr._id <= 0) {
                                bHasUnfilledInVCLRs = true;
                                // Leaves only the checklist loop; the test below then ends the
                                // outer loop as well.
                                break;
                            }
                        }
                    } while (vcursor.moveToNext());
                }
                if (vcursor != null)
                    vcursor.close();

                // Moves to the next check while nothing is missing; otherwise it falls through,
                // records the flag and stops.
                if (!bHasUnfilledInVCLRs && cursor.moveToNext()) {
                    continue;
                }
            result = bHasUnfilledInVCLRs;
            break;
            }
        }
        if (cursor != null)
            cursor.close();

        return result;
    }

    /**
     * Validates the checks for this object's EndOfDayFK with StartOfDay 0 only. Issues are
     * gathered in a local list and added to the caller's list after a header line, followed by an
     * empty line; nothing is added when there are none. Any exception is logged and rethrown.
     */
    public void EnsureIsReadyForSending(List<String> issueList) throws Exception {
        try {
            List<String> myIssueList = new ArrayList<String>();

            String sValidationIssueHeader = "Validation issues with Vehicle Check List:";

            if (hasNoVCLsOrVLCsThatHaveNotBeenCompleted(EndOfDayFK,0)) {
                myIssueList.add("You must have at least one vehicle and the check list for each and every vehicle must be complete.");
            }


            if (!myIssueList.isEmpty()) {
                issueList.add(sValidationIssueHeader);
                issueList.addAll(myIssueList);
                issueList.add("");
            }


        } catch (Exception ex) {
            OriaLog.w("***General Exception in VCL::EnsureIsReadyForSending()*** \n" + ex.getMessage(), ex);
            throw ex;
        }
    }


}
