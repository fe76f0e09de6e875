/*
 * Converts the current vehicle row into JSON. An empty GUID or a VehicleFK of zero or less throws
 * before anything is copied. It then adds the GUID, TSequence plus one, the vehicle id and both
 * mileages, and hands the raised sequence and _id to UpdateTSequence. A JSONException is only
 * passed to OriaLog.e, so callers can get back an object that lacks its later keys.
 */
package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDRSVehicle extends JsonBuilder 
{
	public static final String drsv_DRSVehicleGUID				= "DRSVehicleGUID";
    public static final String drsv_TSequence		    		= "TSequence";
    public static final String drsv_VehicleId	 				= "VehicleId";
    public static final String drsv_StartMileage  				= "StartMileage";
    public static final String drsv_FinishMileage 				= "FinishMileage";
    
    public JsonDRSVehicle()
    {
    	super("mcDRSVehicle");
    }
    
	@Override
	public JSONObject Build(Cursor dbCursor) throws Exception 
	{
		JSONObject jo = new JSONObject();

		try 
		{
			if (dbCursor.getString(dbCursor.getColumnIndex("DRSVehicleGUID")).equals(""))
				throw new Exception(Utils.formatJSONBuildValidationMsg("DRSVehicleGUID"));
			
			if (dbCursor.getInt(dbCursor.getColumnIndex("VehicleFK")) <= 0)
				throw new Exception(Utils.formatJSONBuildValidationMsg("VehicleFK"));
			
			jo.put(drsv_DRSVehicleGUID, 
					dbCursor.getString(dbCursor.getColumnIndex("DRSVehicleGUID")));
			
			jo.put(drsv_TSequence, 
					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1);
			
			jo.put(drsv_VehicleId, 
					dbCursor.getInt(dbCursor.getColumnIndex("VehicleFK")));
			
			// Both mileages are read as ints and sent separately, and no check compares the finish
			// value with the start.
			jo.put(drsv_StartMileage, 
					dbCursor.getInt(dbCursor.getColumnIndex("StartMileage")));
			
			jo.put(drsv_FinishMileage, 
					dbCursor.getInt(dbCursor.getColumnIndex("FinishMileage")));
			
			// For example, a stored TSequence of 2 puts 3 in the JSON and passes 3 and the row's
			// _id here.
			UpdateTSequence(
					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1,
					dbCursor.getInt(dbCursor.getColumnIndex("_id")));
		} 
		catch (JSONException jsone) 
		{
			OriaLog.e("JSONException during 'JsonDRSVehicle' data parsing.\n" + jsone, jsone);
		}

		return jo;
	}
}
