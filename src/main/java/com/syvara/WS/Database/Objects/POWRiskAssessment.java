/*
 * Reads rows of cmPOWRiskAssessment. Two static queries return cursors already moved to their
 * first row, and convertCursorToPOWRACItem copies that current row into an object. The caller owns
 * the returned cursors and must close them.
 */
package com.syvara.WS.Database.Objects;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;

public class POWRiskAssessment{
    public long _id = -1;
    public long POWRiskAssessmentPK = -1;
    public Date DateModified = Utils.getDateToday();
    public String RiskAssessment = "";
    /**
     * Has no initializer, so it starts at 0, not -1 like the keys.
     */
    public long IsArchived;
    public String TStamp = "";


    /**
     * When filterForArchived is true, only rows with IsArchived=0 come back; false passes a null
     * selection and returns every row. Rows are ordered by _id. A null argument throws on
     * unboxing.
     */
    public static Cursor getAllPOWRiskAssessmentChecks(Boolean filterForArchived){
        String sfilterForArchived = "IsArchived=0";

        String[] POWRiskACColumns = {"_id", "POWRiskAssessmentPK", "RiskAssessment", "IsArchived", "DateModified", "TStamp"};

        Cursor POWRACCursor = Database.db.query("cmPOWRiskAssessment", POWRiskACColumns,
                filterForArchived? sfilterForArchived :null,  null, null,
                null, "_id");

        if (POWRACCursor != null) {
            POWRACCursor.moveToFirst();
        }
        return POWRACCursor;
    }

    public static Cursor getPOWRiskAssessmentCheck(long id){
        String[] POWRiskACColumns = {"_id", "POWRiskAssessmentPK", "RiskAssessment", "IsArchived", "DateModified", "TStamp"};


        // Matches on POWRiskAssessmentPK rather than the local _id.
        Cursor POWRACCursor = Database.db.query("cmPOWRiskAssessment",
                POWRiskACColumns, "POWRiskAssessmentPK = " + id, null, null, null,  "_id");



        if (POWRACCursor != null) {
            POWRACCursor.moveToFirst();
        }
        return POWRACCursor;
    }


    public static POWRiskAssessment convertCursorToPOWRACItem(Cursor POWRACItemData) {
        POWRiskAssessment POWRACItem;

        // A null or empty cursor yields a default object, not null, so an _id of -1 shows that
        // nothing was found.
        if (POWRACItemData == null || POWRACItemData.getCount() < 1) {
            POWRACItem = new POWRiskAssessment();

        } else {
            POWRACItem = new POWRiskAssessment();
            POWRACItem._id = POWRACItemData.getLong(POWRACItemData.getColumnIndex("_id"));
            POWRACItem.POWRiskAssessmentPK = POWRACItemData.getLong(POWRACItemData.getColumnIndex("POWRiskAssessmentPK"));

            POWRACItem.RiskAssessment = POWRACItemData.getString(POWRACItemData.getColumnIndex("RiskAssessment"));
            POWRACItem.IsArchived = POWRACItemData.getLong(POWRACItemData.getColumnIndex("IsArchived"));
            POWRACItem.DateModified = Utils.parseStringToDate(POWRACItemData.getString(POWRACItemData.getColumnIndex("DateModified")));
            POWRACItem.TStamp = POWRACItemData.getString(POWRACItemData.getColumnIndex("TStamp"));
        }
        return POWRACItem;
    }


    public void EnsureIsReadyForSending(List<String> issueList) throws Exception
    {
    }

}
