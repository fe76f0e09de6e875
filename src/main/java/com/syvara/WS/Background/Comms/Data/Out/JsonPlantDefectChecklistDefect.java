package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one defect row that belongs to a plant defect checklist check.
 */
public class JsonPlantDefectChecklistDefect extends JsonBuilder {
	
	/* Builder objects */
	public static final String pdcd_PlantVehicleDefectGUID 	= "PlantVehicleDefectGUID";
	public static final String pdcd_TSequence 				= "TSequence";
	public static final String pdcd_PlantDefectChecklistId	= "PlantDefectChecklistId";
	public static final String pdcd_PlantDefectOther		= "PlantDefectOther";
	
	/**
	 * Builder for rows of the mcPlantDefectChecklistDefect table.
	 */
	public JsonPlantDefectChecklistDefect() {
		super("mcPlantDefectChecklistDefect");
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
			if(dCur.getString(dCur.getColumnIndex("PlantDefectChecklistDefectGUID")).equals(""))
				throw new Exception(Utils.formatJSONBuildValidationMsg("PlantDefectChecklistDefectGUID"));
			
			jo.put(pdcd_PlantVehicleDefectGUID, 	dCur.getString(dCur.getColumnIndex("PlantDefectChecklistDefectGUID")));
			// The stored sequence is sent plus one, and the same value is passed to
			// UpdateTSequence below.
			jo.put(pdcd_TSequence, 			(dCur.getInt(dCur.getColumnIndex(pdcd_TSequence))+1));
			// PlantDefectChecklistFK is not validated and is sent as read.
			jo.put(pdcd_PlantDefectChecklistId, 	dCur.getInt(dCur.getColumnIndex("PlantDefectChecklistFK")));
			jo.put(pdcd_PlantDefectOther, 	dCur.getString(dCur.getColumnIndex(pdcd_PlantDefectOther)));
			
			UpdateTSequence(dCur.getInt(dCur.getColumnIndex(pdcd_TSequence)) + 1, dCur.getInt(dCur.getColumnIndex("_id")));
		} catch (JSONException jsone) {
			OriaLog.e("JSONException during 'JsonPlantDefectChecklistDefect' data parsing.\n" + jsone, jsone);
		}
		
		return jo;
	}

}
