/*
 * Serialises one mcDRS row into the DRS JSON object, including six child arrays read from tables
 * linked by DRSFK. Build first rejects a row that lacks its job, operative, GUIDs or start and
 * finish times. It then copies the scalar columns under the key constants and builds locations,
 * materials, operatives, plants, vehicles and waiting times, each row through its own builder.
 * Only after every child is built is the DRS row's own TSequence raised to the value that was
 * sent. One cursor variable is reused for all child queries, so the finally block can close
 * whichever cursor is still open.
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
 * Bound to the mcDRS table through the base constructor, so the inherited UpdateTSequence writes
 * to that table.
 */
public class JsonDRS extends JsonBuilder {

    public JsonDRS() {
        super("mcDRS");
    }


    /**
     * These constants are the JSON key names written into the outgoing object; for foreign keys
     * they differ from the column names read, for example the JobFK column is sent under JobId.
     */
    public static final String drs_                         = "DRS";
    public static final String drs_JobId                    = "JobId";
    public static final String drs_EODGUID                  = "EODGUID";
    public static final String drs_DRSGUID                  = "DRSGUID";
    public static final String drs_TSequence                = "TSequence";
    public static final String drs_OperativeId              = "OperativeId";
    public static final String drs_StartDateTime            = "StartDateTime";
    public static final String drs_FinishDateTime           = "FinishDateTime";
    public static final String drs_DRSNo                    = "DRSNo";
    public static final String drs_OrderNo                  = "OrderNo";
    public static final String drs_JobCode                  = "JobCode";
    public static final String drs_WeatherConditionId       = "WeatherConditionId";
    public static final String drs_SurfaceTypeId            = "SurfaceTypeId";
    public static final String drs_SurfaceConditionId       = "SurfaceConditionId";
    public static final String drs_WeatherConditionOther    = "WeatherConditionOther";
    public static final String drs_SurfaceTypeOther         = "SurfaceTypeOther";
    public static final String drs_SurfaceConditionOther    = "SurfaceConditionOther";
    public static final String drs_IsWeekendWork            = "IsWeekendWork";
    public static final String drs_IsNightWork              = "IsNightWork";
    public static final String drs_IsSiteInstruction        = "IsSiteInstruction";
    public static final String drs_IsDrying                 = "IsDrying";
    public static final String drs_SiteInstructionNo        = "SiteInstructionNo";
    public static final String drs_PersonInstructing        = "PersonInstructing";
    public static final String drs_InspectorName            = "InspectorName";
    public static final String drs_CustomerName             = "CustomerName";
    public static final String drs_IsJobComplete            = "IsJobComplete";
    public static final String drs_HoursOnSite              = "HoursOnSite";
    public static final String drs_MinutesOnSite            = "MinutesOnSite";
    public static final String drs_Notes                    = "Notes";
    public static final String drs_AmbientTemperatureStart  = "AmbientTemperatureStart";
    public static final String drs_AmbientTemperatureFinish = "AmbientTemperatureFinish";
    public static final String drs_SurfaceTemperatureStart  = "SurfaceTemperatureStart";
    public static final String drs_SurfaceTemperatureFinish = "SurfaceTemperatureFinish";
    public static final String drs_ResinTemperatureStart    = "ResinTemperatureStart";
    public static final String drs_ResinTemperatureFinish   = "ResinTemperatureFinish";

    public static final String drs_HotAntiskidTemperatureStart    = "HotAntiskidTemperatureStart";

    public static final String drs_HotAntiskidTemperatureFinish   = "HotAntiskidTemperatureFinish";
    public static final String drs_DewPointTemperature      = "DewPointTemperature";

    public static final String drs_TrafficManagementSuppliedBy    = "TrafficManagementSuppliedBy";

    public static final String drs_IsLooseChippingSigns     = "IsLooseChippingSigns";
    public static final String drs_RelativeHumidity         = "RelativeHumidity";
    public static final String drs_AdhesionTest             = "AdhesionTest";
    public static final String drs_DataUUID                 = "DataUUID";

    // array list object names
    public static final String drs_aDRSLocations            = "DRSLocations";
    /**
     * These keys hold arrays of child objects, each of which is put even when it has no elements.
     */
    public static final String drs_aDRSMaterials            = "DRSMaterials";
    public static final String drs_aDRSOperatives           = "DRSOperatives";
    public static final String drs_aDRSPlants               = "DRSPlants";
    public static final String drs_aDRSVehicles             = "DRSVehicles";
    public static final String drs_aDRSWaitingTimes         = "DRSWaitingTimes";



    /**
     * Reads the cursor's current row, so the caller must have positioned it on the DRS row.
     * Returns the JSON and, as a side effect, raises the row's stored TSequence by one. Throws a
     * plain Exception for a failed required-field check, or for a JSONException after logging it.
     */
    @Override
    public JSONObject Build(Cursor dbCursor) throws Exception {
        JSONObject jo = new JSONObject();
        Cursor dbc = null;

        try {
            // validations for required fields
            if (dbCursor.getInt(dbCursor.getColumnIndex("JobFK")) <= 0) {
                throw new Exception(Utils.formatJSONBuildValidationMsg("JobFK"));
            }
            // Required text fields are compared only against the empty string, so a value made of
            // spaces passes this check.
            if (dbCursor.getString(dbCursor.getColumnIndex("EODGUID")).equals("")) {
                throw new Exception(Utils.formatJSONBuildValidationMsg("EODGUID"));
            }
            if (dbCursor.getString(dbCursor.getColumnIndex("DRSGUID")).equals("")) {
                throw new Exception(Utils.formatJSONBuildValidationMsg("DRSGUID"));
            }
            if (dbCursor.getInt(dbCursor.getColumnIndex("OperativeFK")) <= 0) {
                throw new Exception(Utils.formatJSONBuildValidationMsg("OperativeFK"));
            }
            if (dbCursor.getString(dbCursor.getColumnIndex("StartDateTime")).equals("")) {
                throw new Exception(Utils.formatJSONBuildValidationMsg("StartDateTime"));
            }
            if (dbCursor.getString(dbCursor.getColumnIndex("FinishDateTime")).equals("")) {
                throw new Exception(Utils.formatJSONBuildValidationMsg("FinishDateTime"));
            }

            jo.put(drs_DRSGUID,                     dbCursor.getString(dbCursor.getColumnIndex("DRSGUID")));
            // The sent sequence is one above the stored value: a stored 4 goes out as 5, and the
            // update at the end of Build stores that same 5, so building the same row twice sends
            // 5 and then 6.
            jo.put(drs_TSequence,                   dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1);
            jo.put(drs_EODGUID,                     dbCursor.getString(dbCursor.getColumnIndex("EODGUID")));
            jo.put(drs_JobId,                       dbCursor.getInt(dbCursor.getColumnIndex("JobFK")));
            jo.put(drs_DRSNo,                       dbCursor.getString(dbCursor.getColumnIndex("DRSNo")));
            jo.put(drs_OrderNo,                     dbCursor.getString(dbCursor.getColumnIndex("OrderNo")));
            jo.put(drs_JobCode,                     dbCursor.getString(dbCursor.getColumnIndex("JobCode")));
            jo.put(drs_OperativeId,                 dbCursor.getInt(dbCursor.getColumnIndex("OperativeFK")));
            // Flags are stored as integers; any non-zero value becomes true in the JSON, so 1 and
            // 2 both send true, and only 0 sends false.
            jo.put(drs_IsWeekendWork,               dbCursor.getInt(dbCursor.getColumnIndex("IsWeekendWork")) != 0);
            jo.put(drs_IsNightWork,                 dbCursor.getInt(dbCursor.getColumnIndex("IsNightWork")) != 0);
            jo.put(drs_IsSiteInstruction,           dbCursor.getInt(dbCursor.getColumnIndex("IsSiteInstruction")) != 0);
            jo.put(drs_SiteInstructionNo,           dbCursor.getString(dbCursor.getColumnIndex("SiteInstructionNo")));
            jo.put(drs_IsDrying,                    dbCursor.getInt(dbCursor.getColumnIndex("IsDrying")) != 0);
            jo.put(drs_PersonInstructing,           dbCursor.getString(dbCursor.getColumnIndex("PersonInstructing")));
            jo.put(drs_StartDateTime,               dbCursor.getString(dbCursor.getColumnIndex("StartDateTime")));
            jo.put(drs_FinishDateTime,              dbCursor.getString(dbCursor.getColumnIndex("FinishDateTime")));
            // Lookup ids are sent as integers under Id names, while the free-text Other fields
            // that follow carry what was typed when no listed option applied.
            jo.put(drs_WeatherConditionId,          dbCursor.getInt(dbCursor.getColumnIndex("WeatherConditionFK")));
            jo.put(drs_SurfaceConditionId,          dbCursor.getInt(dbCursor.getColumnIndex("SurfaceConditionFK")));
            jo.put(drs_SurfaceTypeId,               dbCursor.getInt(dbCursor.getColumnIndex("SurfaceTypeFK")));
            jo.put(drs_WeatherConditionOther,       dbCursor.getString(dbCursor.getColumnIndex("WeatherConditionOther")));
            jo.put(drs_SurfaceConditionOther,       dbCursor.getString(dbCursor.getColumnIndex("SurfaceConditionOther")));
            jo.put(drs_SurfaceTypeOther,            dbCursor.getString(dbCursor.getColumnIndex("SurfaceTypeOther")));
            jo.put(drs_InspectorName,               dbCursor.getString(dbCursor.getColumnIndex("InspectorName")));
            jo.put(drs_CustomerName,                dbCursor.getString(dbCursor.getColumnIndex("CustomerName")));
            jo.put(drs_IsJobComplete,               dbCursor.getInt(dbCursor.getColumnIndex("IsJobComplete")) != 0);
            jo.put(drs_HoursOnSite,                 dbCursor.getInt(dbCursor.getColumnIndex("HoursOnSite")));
            jo.put(drs_MinutesOnSite,               dbCursor.getInt(dbCursor.getColumnIndex("MinutesOnSite")));
            jo.put(drs_Notes,                       dbCursor.getString(dbCursor.getColumnIndex("Notes")));
            // Temperature and similar readings are passed through as the stored text, not
            // converted to numbers, so the receiver gets exactly what was saved.
            jo.put(drs_AmbientTemperatureStart,     dbCursor.getString(dbCursor.getColumnIndex("AmbientTemperatureStart")));
            jo.put(drs_AmbientTemperatureFinish,    dbCursor.getString(dbCursor.getColumnIndex("AmbientTemperatureFinish")));
            jo.put(drs_SurfaceTemperatureStart,     dbCursor.getString(dbCursor.getColumnIndex("SurfaceTemperatureStart")));
            jo.put(drs_SurfaceTemperatureFinish,    dbCursor.getString(dbCursor.getColumnIndex("SurfaceTemperatureFinish")));
            jo.put(drs_ResinTemperatureStart,       dbCursor.getString(dbCursor.getColumnIndex("ResinTemperatureStart")));
            jo.put(drs_ResinTemperatureFinish,      dbCursor.getString(dbCursor.getColumnIndex("ResinTemperatureFinish")));
            jo.put(drs_HotAntiskidTemperatureStart, dbCursor.getString(dbCursor.getColumnIndex("HotAntiskidTemperatureStart")));
            jo.put(drs_HotAntiskidTemperatureFinish,dbCursor.getString(dbCursor.getColumnIndex("HotAntiskidTemperatureFinish")));
            jo.put(drs_DewPointTemperature,         dbCursor.getString(dbCursor.getColumnIndex("DewPointTemperature")));
            jo.put(drs_TrafficManagementSuppliedBy, dbCursor.getString(dbCursor.getColumnIndex("TrafficManagementSuppliedBy")));
            jo.put(drs_IsLooseChippingSigns,        dbCursor.getInt(dbCursor.getColumnIndex("IsLooseChippingSigns")) != 0);
            jo.put(drs_RelativeHumidity,            dbCursor.getString(dbCursor.getColumnIndex("RelativeHumidity")));
            jo.put(drs_AdhesionTest,                dbCursor.getString(dbCursor.getColumnIndex("AdhesionTest")));
            jo.put(drs_DataUUID,                    dbCursor.getString(dbCursor.getColumnIndex("DataUUID")));

            // array objects
            JSONArray jaDRSLocations = new JSONArray();
            // Each child query matches on this row's local _id, not on its GUID, so child rows
            // must carry the parent's local key in DRSFK.
            dbc = Database.db.query("mcDRSLocation", null, "DRSFK = " + dbCursor.getInt(dbCursor.getColumnIndex("_id")), null, null, null, null);
            if (dbc != null && dbc.moveToFirst()) {
                do {
                    // A fresh builder reads whichever child row the cursor is on; the do/while
                    // after moveToFirst visits each row once and skips the body when there are
                    // none, leaving an empty array.
                    jaDRSLocations.put(new JsonDRSLocation().Build(dbc));
                } while (dbc.moveToNext());
            }
            if (dbc != null) {
                // Closing here frees this cursor before dbc is reassigned to the next query;
                // otherwise the earlier cursor would stay open.
                dbc.close();
            }
            jo.put(drs_aDRSLocations, jaDRSLocations);

            JSONArray jaDRSMaterials = new JSONArray();
            // Same pattern as the locations, repeated for materials, operatives, plants, vehicles
            // and waiting times, each from its own table with the same DRSFK match.
            dbc = Database.db.query("mcDRSMaterial", null, "DRSFK = " + dbCursor.getInt(dbCursor.getColumnIndex("_id")), null, null, null, null);
            if (dbc != null && dbc.moveToFirst()) {
                do {
                    jaDRSMaterials.put(new JsonDRSMaterial().Build(dbc));
                } while (dbc.moveToNext());
            }
            if (dbc != null) {
                dbc.close();
            }
            jo.put(drs_aDRSMaterials, jaDRSMaterials);

            JSONArray jaDRSOperatives = new JSONArray();
            dbc = Database.db.query("mcDRSOperative", null, "DRSFK = " + dbCursor.getInt(dbCursor.getColumnIndex("_id")), null, null, null, null);
            if (dbc != null && dbc.moveToFirst()) {
                do {
                    jaDRSOperatives.put(new JsonDRSOperative().Build(dbc));
                } while (dbc.moveToNext());
            }
            if (dbc != null) {
                dbc.close();
            }
            jo.put(drs_aDRSOperatives, jaDRSOperatives);

            JSONArray jaDRSPlants = new JSONArray();
            dbc = Database.db.query("mcDRSPlant", null, "DRSFK = " + dbCursor.getInt(dbCursor.getColumnIndex("_id")), null, null, null, null);
            if (dbc != null && dbc.moveToFirst()) {
                do {
                    jaDRSPlants.put(new JsonDRSPlant().Build(dbc));
                } while (dbc.moveToNext());
            }
            if (dbc != null) {
                dbc.close();
            }
            jo.put(drs_aDRSPlants, jaDRSPlants);

            JSONArray jaDRSVehicles = new JSONArray();
            dbc = Database.db.query("mcDRSVehicle", null, "DRSFK = " + dbCursor.getInt(dbCursor.getColumnIndex("_id")), null, null, null, null);
            if (dbc != null && dbc.moveToFirst()) {
                do {
                    jaDRSVehicles.put(new JsonDRSVehicle().Build(dbc));
                } while (dbc.moveToNext());
            }
            if (dbc != null) {
                dbc.close();
            }
            jo.put(drs_aDRSVehicles, jaDRSVehicles);

            JSONArray jaDRSWaitingTimes = new JSONArray();
            dbc = Database.db.query("mcDRSWaitingTime", null, "DRSFK = " + dbCursor.getInt(dbCursor.getColumnIndex("_id")), null, null, null, null);
            if (dbc != null && dbc.moveToFirst()) {
                do {
                    jaDRSWaitingTimes.put(new JsonDRSWaitingTime().Build(dbc));
                } while (dbc.moveToNext());
            }
            if (dbc != null) {
                dbc.close();
            }
            jo.put(drs_aDRSWaitingTimes, jaDRSWaitingTimes);

            // update TSequence number
            UpdateTSequence(dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1, dbCursor.getInt(dbCursor.getColumnIndex("_id")));

            return jo;

        } catch (JSONException jsone) {
            OriaLog.e("JSONException during 'JsonDRS' data parsing.\n" + jsone, jsone);
            throw new Exception("Error when parsing JsonDRS");
        } finally {
            // Covers an exception thrown while a child cursor is being read and has not yet been
            // closed; on the normal path that cursor is already closed, and the isClosed check
            // skips it.
            if (dbc != null && !dbc.isClosed()) {
                dbc.close();
            }
        }
    }
}
