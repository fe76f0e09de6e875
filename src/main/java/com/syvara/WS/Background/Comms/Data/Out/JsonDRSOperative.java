/*
 * Serialises the current row of an operative cursor into a JSON object for sending. Four checks
 * run before any value is copied. The GUID, StartTime and FinishTime must not be empty strings,
 * and OperativeFK must be above zero. Each failure throws a plain Exception that Build does not
 * catch. The remaining columns are copied under fixed keys, with TSequence raised by one, and as
 * the final step the raised value goes with the row's _id to UpdateTSequence. A JSONException is
 * only passed to OriaLog.e, leaving a partly filled object as the result.
 */
package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDRSOperative extends JsonBuilder 
{
	/**
	 * These are the outgoing key names, and several take their value from a differently named FK
	 * column, such as OperativeId from OperativeFK and LabourVariationReasonId from
	 * LabourVariationReasonFK.
	 */
	public static final String drso_DRSOperativeGUID				= "DRSOperativeGUID";
    public static final String drso_TSequence		    			= "TSequence";
    public static final String drso_OperativeId	 					= "OperativeId";
    public static final String drso_StartTime  						= "StartTime";
    public static final String drso_FinishTime						= "FinishTime";
    public static final String drso_Hours		    				= "Hours";
    public static final String drso_Minutes	 						= "Minutes";
    public static final String drso_LabourVariationReasonId  		= "LabourVariationReasonId";
    public static final String drso_VariationReason					= "VariationReason";
    public static final String drso_Bonus							= "Bonus";
    
    public JsonDRSOperative()
    {
    	super("mcDRSOperative");
    }
    
	@Override
	public JSONObject Build(Cursor dbCursor) throws Exception 
	{
		JSONObject jo = new JSONObject();

		try 
		{
			if (dbCursor.getString(dbCursor.getColumnIndex("DRSOperativeGUID")).equals(""))
				throw new Exception(Utils.formatJSONBuildValidationMsg("DRSOperativeGUID"));
			
			// Unlike the material builder's stock location check, zero is rejected here too, so
			// any OperativeFK of 0 or less throws.
			if (dbCursor.getInt(dbCursor.getColumnIndex("OperativeFK")) <= 0)
				throw new Exception(Utils.formatJSONBuildValidationMsg("OperativeFK"));
			
			if (dbCursor.getString(dbCursor.getColumnIndex("StartTime")).equals(""))
				throw new Exception(Utils.formatJSONBuildValidationMsg("StartTime"));
			
			if (dbCursor.getString(dbCursor.getColumnIndex("FinishTime")).equals(""))
				throw new Exception(Utils.formatJSONBuildValidationMsg("FinishTime"));
			
			jo.put(drso_DRSOperativeGUID, 
					dbCursor.getString(dbCursor.getColumnIndex("DRSOperativeGUID")));
			
			jo.put(drso_TSequence, 
					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1);
			
			jo.put(drso_OperativeId, 
					dbCursor.getInt(dbCursor.getColumnIndex("OperativeFK")));
			
			jo.put(drso_StartTime, 
					dbCursor.getString(dbCursor.getColumnIndex("StartTime")));
			
			jo.put(drso_FinishTime, 
					dbCursor.getString(dbCursor.getColumnIndex("FinishTime")));
			
			// Hours and Minutes are copied as separate ints, and nothing here relates them to
			// StartTime and FinishTime.
			jo.put(drso_Hours, 
					dbCursor.getInt(dbCursor.getColumnIndex("Hours")));
			
			jo.put(drso_Minutes, 
					dbCursor.getInt(dbCursor.getColumnIndex("Minutes")));
			
			jo.put(drso_LabourVariationReasonId, 
					dbCursor.getInt(dbCursor.getColumnIndex("LabourVariationReasonFK")));
			
			jo.put(drso_VariationReason, 
					dbCursor.getString(dbCursor.getColumnIndex("VariationReason")));
			
			jo.put(drso_Bonus, 
					dbCursor.getDouble(dbCursor.getColumnIndex("Bonus")));
			
			// With TSequence stored as 0, the JSON carries 1 and 1 is passed here along with the
			// row's _id.
			UpdateTSequence(
					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1,
					dbCursor.getInt(dbCursor.getColumnIndex("_id")));
		} 
		catch (JSONException jsone) 
		{
			OriaLog.e("JSONException during 'JsonDRSOperative' data parsing.\n" + jsone, jsone);
		}

		return jo;
	}
}
