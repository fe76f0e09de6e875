/*
 * Builds the outgoing JSON for one vehicle checklist check row. The GUID, date, vehicle and
 * operative are checked, and the scalar columns are copied. The GUID of the linked end-of-day row
 * is then resolved with a single-value query. Every result row whose VehicleChecklistCheckFK is
 * this row's _id is built by JsonVehicleChecklistCheckResult into a nested array, and the
 * incremented sequence and row _id are passed to UpdateTSequence last.
 */
package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteStatement;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonVehicleChecklistCheck extends JsonBuilder {
	public static final String vcc_					= "VehicleChecklistCheck";
	public static final String vcc_VehicleChecklistCheckGUID		= "VehicleChecklistCheckGUID";
	public static final String vcc_TSequence						= "TSequence";
	public static final String vcc_VehicleId						= "VehicleId";
	public static final String vcc_OperativeId						= "OperativeId";
	public static final String vcc_VehicleChecklistDate				= "VehicleChecklistDate";
	public static final String vcc_DataUUID							= "DataUUID";
	public static final String vcc_StartOfDay						= "StartOfDay";
	public static final String vcc_IsChanged						= "IsChanged";
	public static final String vcc_StartingMileage					= "StartingMileage";

	public static final String	vcc_aVehicleChecklistCheckResults	= "VehicleChecklistCheckResults";

    public JsonVehicleChecklistCheck() {
        super("mcVehicleChecklistCheck");
    }
	
	/**
	 * Validation failures throw a plain Exception up to the caller. A JSONException is logged and
	 * the partly filled object is still returned.
	 */
	@Override
	public JSONObject Build(Cursor dbCursor)  throws Exception {
        JSONObject jo = new JSONObject();
		try {
			if (dbCursor.getString(dbCursor.getColumnIndex("VehicleChecklistCheckGUID")).equals("")) throw new Exception(Utils.formatJSONBuildValidationMsg(vcc_VehicleChecklistCheckGUID));
			if (dbCursor.getString(dbCursor.getColumnIndex("VehicleChecklistDate")).equals("")) throw new Exception(Utils.formatJSONBuildValidationMsg(vcc_VehicleChecklistDate));
			// Zero or negative foreign keys are rejected; a VehicleFK of 0 stops the build before
			// any key is written.
			if (dbCursor.getInt(dbCursor.getColumnIndex("VehicleFK")) <= 0) throw new Exception(Utils.formatJSONBuildValidationMsg("VehicleFK"));
			if (dbCursor.getInt(dbCursor.getColumnIndex("OperativeFK")) <= 0) throw new Exception(Utils.formatJSONBuildValidationMsg("OperativeFK"));

			jo.put(vcc_VehicleChecklistCheckGUID,	dbCursor.getString(dbCursor.getColumnIndex("VehicleChecklistCheckGUID")));
			// Sent as the stored value plus one, so 0 becomes 1.
			jo.put(vcc_TSequence,					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1);
			jo.put(vcc_VehicleId,					dbCursor.getInt(dbCursor.getColumnIndex("VehicleFK")));
			jo.put(vcc_OperativeId,					dbCursor.getInt(dbCursor.getColumnIndex("OperativeFK")));
			jo.put(vcc_VehicleChecklistDate,		dbCursor.getString(dbCursor.getColumnIndex("VehicleChecklistDate")));
			jo.put(vcc_DataUUID,					dbCursor.getString(dbCursor.getColumnIndex("DataUUID")));
			// Unlike the flags in the timesheet builders, these three are sent as raw integers,
			// not booleans.
			jo.put(vcc_StartOfDay,					dbCursor.getInt(dbCursor.getColumnIndex("StartOfDay")));
			jo.put(vcc_IsChanged,					dbCursor.getInt(dbCursor.getColumnIndex("IsChanged")));
			jo.put(vcc_StartingMileage,				dbCursor.getInt(dbCursor.getColumnIndex("StartingMileage")));

			int eodID = dbCursor.getInt(dbCursor.getColumnIndex("EndOfDayFK"));
			// simpleQueryForString returns only the first column of the first matching row.
			SQLiteStatement statement = Database.db.compileStatement("Select EODGUID from mcEndOfDay where _id = " + eodID);
			String eod = "";
			try {
				eod = statement.simpleQueryForString();
			} catch (SQLiteDoneException doneException) {
				//no matching end of day leaves the GUID empty
			} finally {
				statement.close();
			}
			jo.put("EODGUID", eod);

			JSONArray jaVehicleChecklistCheckResults = new JSONArray();
			JSONObject jo_VehicleChecklistCheckResult = null;
			Cursor dbc = Database.db.query("mcVehicleChecklistCheckResult",
										   null,
										   "VehicleChecklistCheckFK = " + dbCursor.getInt(dbCursor.getColumnIndex("_id")),
										   null,
										   null,
										   null,
										   null);
			// The finally closes the cursor even when a result build throws, so the exception
			// still propagates but the cursor does not stay open.
			if (dbc != null) {
				try {
				if (dbc.moveToFirst()) {
					do {
						jo_VehicleChecklistCheckResult = (new JsonVehicleChecklistCheckResult()).Build(dbc);
						jaVehicleChecklistCheckResults.put(jo_VehicleChecklistCheckResult);
					} while (dbc.moveToNext());
				}
				} finally {
					dbc.close();
				}
			}
			// With no result rows, an empty array is sent.
			jo.put(vcc_aVehicleChecklistCheckResults, jaVehicleChecklistCheckResults);

			UpdateTSequence(dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1, dbCursor.getInt(dbCursor.getColumnIndex("_id")));
		} catch (JSONException jsone) {
			OriaLog.e("JSONException during 'JsonEndOfDay' data parsing.\n" + jsone, jsone);
		}
		return jo;
	}

}
