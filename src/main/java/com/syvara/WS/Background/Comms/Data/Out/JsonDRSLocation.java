/*
 * Serialises one mcDRSLocation row into JSON, adding at most one risk assessment object and an
 * array of roadlining items. Both children are found by matching DRSLocationFK to this row's local
 * _id. The location GUID must be non-empty before anything is built. Each child cursor is closed
 * in its own finally block, and the row's TSequence is raised only after both children have been
 * built.
 */
package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound to mcDRSLocation, so the inherited UpdateTSequence writes there; JsonDRS creates one
 * instance per location row.
 */
public class JsonDRSLocation extends JsonBuilder {

    public JsonDRSLocation() {
        super("mcDRSLocation");
    }


    public static final String drsl_DRSLocationGUID         = "DRSLocationGUID";
    public static final String drsl_TSequence               = "TSequence";
    public static final String drsl_Location                = "Location";
    public static final String drsl_Junction                = "Junction";
    public static final String drsl_RoadNumber              = "RoadNumber";
    public static final String drsl_Town                    = "Town";
    public static final String drsl_AdditionalInformation   = "AdditionalInformation";
    public static final String drsl_LongitudeCoordinate     = "LongitudeCoordinate";
    public static final String drsl_LatitudeCoordinate      = "LatitudeCoordinate";
    public static final String drsl_SurfaceDressingTypeId   = "SurfaceDressingTypeId";
    public static final String drsl_IsNewSurface            = "IsNewSurface";
    public static final String drsl_ChippingSize            = "ChippingSize";
    public static final String drsl_IsComplete              = "IsComplete";

    public static final String drsl_DRSPOWRiskAssessment    = "DRSPOWRiskAssessment";

    // array list object names
    public static final String drsl_aDRSRoadliningItems     = "DRSRoadliningItems";


    @Override
    public JSONObject Build(Cursor dbCursor) throws Exception {
        JSONObject jo = new JSONObject();

        try {
            // validations for required fields
            if (dbCursor.getString(dbCursor.getColumnIndex("DRSLocationGUID")).equals("")) {
                throw new Exception(Utils.formatJSONBuildValidationMsg("DRSLocationGUID"));
            }

            jo.put(drsl_DRSLocationGUID,            dbCursor.getString(dbCursor.getColumnIndex("DRSLocationGUID")));
            // Sent one above the stored value, matching the update at the end: a stored 2 goes out
            // as 3, and 3 is then stored.
            jo.put(drsl_TSequence,                  dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1);
            jo.put(drsl_Location,                   dbCursor.getString(dbCursor.getColumnIndex("Location")));
            jo.put(drsl_Junction,                   dbCursor.getString(dbCursor.getColumnIndex("Junction")));
            jo.put(drsl_RoadNumber,                 dbCursor.getString(dbCursor.getColumnIndex("RoadNumber")));
            jo.put(drsl_Town,                       dbCursor.getString(dbCursor.getColumnIndex("Town")));
            jo.put(drsl_AdditionalInformation,      dbCursor.getString(dbCursor.getColumnIndex("AdditionalInformation")));
            jo.put(drsl_LongitudeCoordinate,        dbCursor.getString(dbCursor.getColumnIndex("LongitudeCoordinate")));
            jo.put(drsl_LatitudeCoordinate,         dbCursor.getString(dbCursor.getColumnIndex("LatitudeCoordinate")));
            jo.put(drsl_SurfaceDressingTypeId,      dbCursor.getInt(dbCursor.getColumnIndex("SurfaceDressingTypeFK")));
            jo.put(drsl_IsNewSurface,               dbCursor.getInt(dbCursor.getColumnIndex("IsNewSurface")) != 0);
            // ChippingSize is the only column here read as a double, so fractional sizes keep
            // their decimals.
            jo.put(drsl_ChippingSize,               dbCursor.getDouble(dbCursor.getColumnIndex("ChippingSize")));
            jo.put(drsl_IsComplete,                 dbCursor.getInt(dbCursor.getColumnIndex("IsComplete")) != 0);

            // single object
            JSONObject joDRSPOWRiskAssessment = null;
            // Only the first matching row is used; if several risk assessments share this
            // location, the others are not sent.
            Cursor dbc = Database.db.query("mcDRSPOWRiskAssessment", null, "DRSLocationFK = " + dbCursor.getInt(dbCursor.getColumnIndex("_id")), null, null, null, null);
            try {
                if (dbc != null && dbc.moveToFirst()) {
                    joDRSPOWRiskAssessment = new JsonDRSPOWRiskAssessment().Build(dbc);
                }
            } finally {
                if (dbc != null) {
                    dbc.close();
                }
            }
            // The key is left out entirely when no assessment exists, rather than sent as null;
            // the roadlining array, by contrast, is put whenever Build returns, possibly empty.
            if (joDRSPOWRiskAssessment != null) {
                jo.put(drsl_DRSPOWRiskAssessment, joDRSPOWRiskAssessment);
            }

            // array objects
            JSONArray jaDRSRoadliningItems = new JSONArray();
            // Reuses the same cursor variable after the finally above has closed the previous
            // cursor.
            dbc = Database.db.query("mcDRSRoadliningItem", null, "DRSLocationFK = " + dbCursor.getInt(dbCursor.getColumnIndex("_id")), null, null, null, null);
            try {
                if (dbc != null && dbc.moveToFirst()) {
                    do {
                        jaDRSRoadliningItems.put(new JsonDRSRoadliningItem().Build(dbc));
                    } while (dbc.moveToNext());
                }
            } finally {
                if (dbc != null) {
                    dbc.close();
                }
            }
            jo.put(drsl_aDRSRoadliningItems, jaDRSRoadliningItems);

            // update TSequence number
            UpdateTSequence(dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1, dbCursor.getInt(dbCursor.getColumnIndex("_id")));

            return jo;

        } catch (JSONException jsone) {
            // Validation failures are plain Exceptions and pass straight through; only JSON errors
            // are logged here and rethrown as a general Exception.
            OriaLog.e("JSONException during 'JsonDRSLocation' data parsing.\n" + jsone, jsone);
            throw new Exception("Error when parsing JsonDRS");
        }
    }
}
