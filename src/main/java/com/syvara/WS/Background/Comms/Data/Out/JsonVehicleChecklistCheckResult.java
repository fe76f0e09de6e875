/*
 * Builds the JSON for one checklist result row. It requires a GUID and a positive
 * VehicleChecklistFK, then copies the pass flag, the failure reason fields and the checklist id.
 * Last, it passes the incremented sequence and the row _id to UpdateTSequence.
 */
package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonVehicleChecklistCheckResult extends JsonBuilder {
	public static final String vccr_VehicleChecklistCheckResultGUID	= "VehicleChecklistCheckResultGUID";
	public static final String vccr_TSequence						= "TSequence";
	public static final String vccr_IsPass							= "IsPass";
	public static final String vccr_VehicleChecklistReasonFailedId	= "VehicleChecklistReasonFailedId";
	public static final String vccr_OtherReasonFailed				= "OtherReasonFailed";
	public static final String vccr_VehicleChecklistId				= "VehicleChecklistId";

    public JsonVehicleChecklistCheckResult() {
        super("mcVehicleChecklistCheckResult");
    }
	
	/**
	 * Validation failures throw a plain Exception that is not caught here, while a JSONException
	 * is logged and the partial object returned. When called from JsonVehicleChecklistCheck, a
	 * validation failure ends the parent build too.
	 */
	@Override
	public JSONObject Build(Cursor dbCursor)  throws Exception {
        JSONObject jo = new JSONObject();
		try {
			if (dbCursor.getString(dbCursor.getColumnIndex("VehicleChecklistCheckResultGUID")).equals("")) throw new Exception(Utils.formatJSONBuildValidationMsg(vccr_VehicleChecklistCheckResultGUID));
			if (dbCursor.getInt(dbCursor.getColumnIndex("VehicleChecklistFK")) <= 0) throw new Exception(Utils.formatJSONBuildValidationMsg("VehicleChecklistFK"));

			jo.put(vccr_VehicleChecklistCheckResultGUID,			dbCursor.getString(dbCursor.getColumnIndex("VehicleChecklistCheckResultGUID")));
			jo.put(vccr_TSequence,									dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1);
			// Any non-zero IsPass is sent as true.
			jo.put(vccr_IsPass,										dbCursor.getInt(dbCursor.getColumnIndex("IsPass")) != 0);
			// Unlike VehicleChecklistFK, this id is not validated, so a zero is sent as it is.
			jo.put(vccr_VehicleChecklistReasonFailedId,				dbCursor.getInt(dbCursor.getColumnIndex("VehicleChecklistReasonFailedFK")));
			jo.put(vccr_OtherReasonFailed,							dbCursor.getString(dbCursor.getColumnIndex("OtherReasonFailed")));
			jo.put(vccr_VehicleChecklistId,							dbCursor.getInt(dbCursor.getColumnIndex("VehicleChecklistFK")));
			
			UpdateTSequence(dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1, dbCursor.getInt(dbCursor.getColumnIndex("_id")));
		} catch (JSONException jsone) {
			OriaLog.e("JSONException during 'JsonVehicleChecklistCheckResult' data parsing.\n" + jsone, jsone);
		}
		return jo;
	}

}
