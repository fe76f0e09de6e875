/*
 * Converts the current plant cursor row into a JSON object. An empty GUID or a PlantFK of zero or
 * less throws before anything is copied. It then adds the GUID, the raised TSequence, the plant id
 * and the usage hours, and passes the raised sequence and _id to UpdateTSequence. A JSONException
 * goes to OriaLog.e and the partly built object is returned.
 */
package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDRSPlant extends JsonBuilder 
{
	public static final String drsp_DRSPlantGUID				= "DRSPlantGUID";
    public static final String drsp_TSequence		    		= "TSequence";
    public static final String drsp_PlantId	 					= "PlantId";
    public static final String drsp_UseageHours  				= "UseageHours";
    
    public JsonDRSPlant()
    {
    	super("mcDRSPlant");
    }
    
	@Override
	public JSONObject Build(Cursor dbCursor) throws Exception 
	{
		JSONObject jo = new JSONObject();

		try 
		{
			if (dbCursor.getString(dbCursor.getColumnIndex("DRSPlantGUID")).equals(""))
				throw new Exception(Utils.formatJSONBuildValidationMsg("DRSPlantGUID"));
			
			if (dbCursor.getInt(dbCursor.getColumnIndex("PlantFK")) <= 0)
				throw new Exception(Utils.formatJSONBuildValidationMsg("PlantFK"));
			
			jo.put(drsp_DRSPlantGUID, 
					dbCursor.getString(dbCursor.getColumnIndex("DRSPlantGUID")));
			
			jo.put(drsp_TSequence, 
					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1);
			
			jo.put(drsp_PlantId, 
					dbCursor.getInt(dbCursor.getColumnIndex("PlantFK")));
			
			// This is read as a double, so fractional usage such as 2.5 hours is kept.
			jo.put(drsp_UseageHours, 
					dbCursor.getDouble(dbCursor.getColumnIndex("UseageHours")));
			
			// A stored TSequence of 7 is sent as 8, and 8 is passed here.
			UpdateTSequence(
					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1,
					dbCursor.getInt(dbCursor.getColumnIndex("_id")));
		} 
		catch (JSONException jsone) 
		{
			OriaLog.e("JSONException during 'JsonDRSPlant' data parsing.\n" + jsone, jsone);
		}

		return jo;
	}
}
