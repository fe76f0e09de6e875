package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the outgoing object for one incident report row.
 */
public class JsonIncidentReport extends JsonBuilder {
	
	/* Builder objects */
	public static final String ir_IncidentReportGUID 	= "IncidentReportGUID";
	public static final String ir_TSequence 			= "TSequence";
	public static final String ir_IncidentDate 			= "IncidentDate";
	public static final String ir_IncidentId 			= "IncidentId";
	public static final String ir_OtherIncident 		= "OtherIncident";
		
	/**
	 * Builder for rows of the mcIncidentReport table.
	 */
	public JsonIncidentReport() {
		super("mcIncidentReport");
	}
	
	/**
	 * Builds the JSON object for the current row of the Cursor.
	 * 
	 * @param dCur The Cursor positioned on the row to build
	 */
	@Override
	public JSONObject Build(Cursor dCur) throws Exception{
		
		/* Now ready to build the JSON segment */
		JSONObject jo = new JSONObject();
		try {
			
			/* First checks on mandatory fields */
			if(dCur.getString(dCur.getColumnIndex(ir_IncidentReportGUID)).equals(""))
				throw new Exception(Utils.formatJSONBuildValidationMsg(ir_IncidentReportGUID));
			if(dCur.getString(dCur.getColumnIndex(ir_IncidentDate)).equals(""))
				throw new Exception(Utils.formatJSONBuildValidationMsg(ir_IncidentDate));
			
			jo.put(ir_IncidentReportGUID, 	dCur.getString(dCur.getColumnIndex(ir_IncidentReportGUID)));
			// The sequence is sent one above the stored value. For example, a stored 0 is sent as
			// 1.
			jo.put(ir_TSequence, 			(dCur.getInt(dCur.getColumnIndex(ir_TSequence))+1));
			jo.put(ir_IncidentDate, 		dCur.getString(dCur.getColumnIndex(ir_IncidentDate)));
			// IncidentFK is not validated, so a 0 or unset link is sent as is.
			jo.put(ir_IncidentId, 			dCur.getInt(dCur.getColumnIndex("IncidentFK")));
			jo.put(ir_OtherIncident, 		dCur.getString(dCur.getColumnIndex(ir_OtherIncident)));
		
			// This receives the same incremented value that was put into the JSON.
			UpdateTSequence(dCur.getInt(dCur.getColumnIndex(ir_TSequence)) + 1, dCur.getInt(dCur.getColumnIndex("_id")));
		} catch (JSONException jsone) {
			OriaLog.e("JSONException during 'JsonIncidentReport' data parsing.\n" + jsone, jsone);
		}
		
		return jo;
	}

}
