/*
 * Reads and writes check results in mcVehicleChecklistCheckResult, one row for each pair of a
 * check and a checklist. It also keeps a history of failure reasons in
 * appVehicleChecklistReasonFailedHistory. InsertOrUpdateVCLR saves a result and then adds its
 * reason to the history if that reason is not yet recorded for the checklist. getVCLRID and
 * convertCursorToVCLR turn a stored row into a VCLR, giving an object with _id -1 when none
 * exists, which VCL uses to spot unanswered checklists.
 */
package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class VCLR {
    /**
     * -1 means no stored row; getVCLRID returns objects in this state instead of null.
     */
    public long _id = -1;
    public long TSequence;
    public long VehicleChecklistCheckFK;
    public long VehicleChecklistFK;
    public String VehicleChecklistCheckResultGUID = "";
    public Date DateModified;
    public long IsPass;
    public long VehicleChecklistReasonFailedFK;
    public String OtherReasonFailed;

    public VCLR() {
        DateModified = Utils.getDateToday();
    }

    /**
     * Errors are logged and not passed on to the caller.
     */
    public static void DeleteVehicleChecklistReasonFailedHistory(long _id) {
        try {
            Database.db.delete("appVehicleChecklistReasonFailedHistory", "_id  = " + _id, null);
        } catch (Exception ex) {
            OriaLog.w("***General Exception in VCLR::DeleteVehicleChecklistReasonFailedHistory()*** \n" + ex.getMessage(), ex);
        }
    }

    /**
     * mcVCLRFK is the existing result _id: above 0 that row is updated, otherwise a new row is
     * inserted. Every call, updates included, stores a newly generated GUID.
     */
    public static void InsertOrUpdateVCLR(long mcVCLRFK, long mcVCLCFK, long cmVCLFK, long VCLRFFK, long pass, String otherrfail) {
        UUID vclruuid = UUID.randomUUID();
        String vclrUUIDString = vclruuid.toString();

        ContentValues VCLRValues = new ContentValues();
        VCLRValues.put("VehicleChecklistCheckResultGUID", vclrUUIDString);
        VCLRValues.put("TSequence", 0);
        VCLRValues.put("VehicleChecklistCheckFK", mcVCLCFK);
        VCLRValues.put("VehicleChecklistFK", cmVCLFK);
        VCLRValues.put("IsPass", pass);
        VCLRValues.put("VehicleChecklistReasonFailedFK", VCLRFFK);
        VCLRValues.put("OtherReasonFailed", otherrfail);
        VCLRValues.put("DateModified", "");
        if (mcVCLRFK > 0) {
            Database.db.update("mcVehicleChecklistCheckResult", VCLRValues, "_id=" + mcVCLRFK, null);
        } else {
            Database.db.insert("mcVehicleChecklistCheckResult", null, VCLRValues);
        }
        // History errors are caught and only logged, so the result written above stays saved even
        // if this part fails.
        try {
            // History is kept only when there is a catalog reason key or free text. With a key,
            // the key is matched; otherwise the text is compared case-insensitively, so "loose
            // mirror" matches a stored "Loose Mirror". The history's VehicleChecklistCheckFK
            // column receives cmVCLFK, the checklist key.
            if (otherrfail.length() > 0 || VCLRFFK > 0) {
                String sql;
                String[] sqlArgs = null;
                if (VCLRFFK > 0) {
                    sql = "select count(*) as Counter from appVehicleChecklistReasonFailedHistory where VehicleChecklistCheckFK = " + cmVCLFK + " and vehicleChecklistReasonFailedFK = " + VCLRFFK;
                } else {
                    sql = "select count(*) as Counter from appVehicleChecklistReasonFailedHistory where VehicleChecklistCheckFK = " + cmVCLFK + " and upper(ReasonFailed) = ?";
                    sqlArgs = new String[]{otherrfail.toUpperCase()};
                }
                Cursor c = Database.db.rawQuery(sql, sqlArgs);
                if (c != null) {
                    c.moveToFirst();
                    if (c.getLong(c.getColumnIndex("Counter")) == 0) {
                        ContentValues ReasonValues = new ContentValues();
                        // With a catalog reason, the history stores the catalog's Reason text in
                        // place of the free text passed in.
                        if (VCLRFFK > 0) {
                            Cursor c2 = Database.db.rawQuery("select Reason from cmVehicleChecklistReasonFailed where VehicleChecklistReasonFailedPK = " + VCLRFFK, null);
                            if (c2.moveToFirst()) {
                                otherrfail = c2.getString(c2.getColumnIndex("Reason"));
                                c2.close();
                            }
                        }
                        ReasonValues.put("ReasonFailed", otherrfail);
                        ReasonValues.put("VehicleChecklistCheckFK", cmVCLFK);
                        ReasonValues.put("VehicleChecklistReasonFailedFK", VCLRFFK);

                        Database.db.insert("appVehicleChecklistReasonFailedHistory", null, ReasonValues);
                    }
                    c.close();
                }
            }
        } catch (Exception ex) {
            OriaLog.w("Failed to save reason for failure history" + ex.getMessage(), ex);
        }
    }

    /**
     * Reads the current row, so the cursor must be non-null and positioned; an empty cursor gives
     * _id -1.
     */
    public static VCLR convertCursorToVCLR(Cursor VCLRData) {
        VCLR vclr;
        if (VCLRData.getCount() < 1) {
            vclr = new VCLR();
        } else {
            vclr = new VCLR();
            vclr._id = VCLRData.getLong(VCLRData.getColumnIndex("_id"));
            vclr.TSequence = VCLRData.getLong(VCLRData.getColumnIndex("TSequence"));
            vclr.VehicleChecklistCheckFK = VCLRData.getLong(VCLRData.getColumnIndex("VehicleChecklistCheckFK"));
            vclr.VehicleChecklistFK = VCLRData.getLong(VCLRData.getColumnIndex("VehicleChecklistFK"));
            vclr.IsPass = VCLRData.getLong(VCLRData.getColumnIndex("IsPass"));
            vclr.VehicleChecklistReasonFailedFK = VCLRData.getLong(VCLRData.getColumnIndex("VehicleChecklistReasonFailedFK"));
            vclr.VehicleChecklistCheckResultGUID = VCLRData.getString(VCLRData.getColumnIndex("VehicleChecklistCheckResultGUID"));
            vclr.OtherReasonFailed = VCLRData.getString(VCLRData.getColumnIndex("OtherReasonFailed"));
            vclr.DateModified = Utils.parseStringToDate(VCLRData.getString(VCLRData.getColumnIndex("DateModified")));
        }
        return vclr;
    }

    /**
     * Looks up the result for one check (vclcid) and one checklist (vclid). Non-positive ids skip
     * the query, and a missing match gives a new VCLR with _id -1, so the return is never null.
     */
    public static VCLR getVCLRID(long vclcid, long vclid) {
        VCLR vclr = null;
        if (vclcid > 0 && vclid > 0) {

            Cursor VCLRCursor = Database.db.query("mcVehicleChecklistCheckResult",
                    new String[]{"_id", "TSequence", "VehicleChecklistCheckFK", "VehicleChecklistFK", "VehicleChecklistCheckResultGUID", "IsPass", "VehicleChecklistReasonFailedFK", "OtherReasonFailed", "DateModified"}
                    , "VehicleChecklistCheckFK=" + vclcid + " AND VehicleChecklistFK=" + vclid,
                    null, null, null, null, null);
            if (VCLRCursor != null && VCLRCursor.moveToFirst()) {
                vclr = convertCursorToVCLR(VCLRCursor);
            }
            if (VCLRCursor != null) {
                VCLRCursor.close();
            }
        }
        if (vclr == null) {
            return new VCLR();
        }

        return vclr;
    }

    public void EnsureIsReadyForSending(List<String> issueList) throws Exception
    {
    }
}
