/*
 * Converts the current waiting time row into a JSON object. The GUID must be non-empty, or a plain
 * Exception leaves Build. The reason id, the free-text other reason, hours and minutes are copied
 * unchecked. TSequence is sent one above its stored value, and last the same raised value and the
 * row's _id are passed to UpdateTSequence. A JSONException is caught and passed to OriaLog.e, and
 * the object built so far is returned.
 */
package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDRSWaitingTime extends JsonBuilder 
{
	public static final String drswt_DRSWaitingTimeGUID		    		= "DRSWaitingTimeGUID";
    public static final String drswt_TSequence	    					= "TSequence";
    public static final String drswt_WaitingTimeReasonId 				= "WaitingTimeReasonId";
    public static final String drswt_OtherWaitingTimeReason 			= "OtherWaitingTimeReason";
    public static final String drswt_Hours 								= "Hours";
    public static final String drswt_Minutes 							= "Minutes";
    
    public JsonDRSWaitingTime()
    {
    	super("mcDRSWaitingTime");
    }
    
	@Override
	public JSONObject Build(Cursor dbCursor) throws Exception 
	{
		JSONObject jo = new JSONObject();

		try 
		{
			if (dbCursor.getString(dbCursor.getColumnIndex("DRSWaitingTimeGUID")).equals(""))
				throw new Exception(Utils.formatJSONBuildValidationMsg("DRSWaitingTimeGUID"));
			
			jo.put(drswt_DRSWaitingTimeGUID, 
					dbCursor.getString(dbCursor.getColumnIndex("DRSWaitingTimeGUID")));
			
			jo.put(drswt_TSequence, 
					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1);
			
			// There is no range check, so a reason id of zero is sent as it is, alongside any
			// OtherWaitingTimeReason text.
			jo.put(drswt_WaitingTimeReasonId, 
					dbCursor.getInt(dbCursor.getColumnIndex("WaitingTimeReasonFK")));
			
			jo.put(drswt_OtherWaitingTimeReason, 
					dbCursor.getString(dbCursor.getColumnIndex("OtherWaitingTimeReason")));
			
			jo.put(drswt_Hours, 
					dbCursor.getInt(dbCursor.getColumnIndex("Hours")));
			
			jo.put(drswt_Minutes, 
					dbCursor.getInt(dbCursor.getColumnIndex("Minutes")));
			
			// A stored TSequence of 0 goes out as 1, and 1 is passed here.
			UpdateTSequence(
					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1,
					dbCursor.getInt(dbCursor.getColumnIndex("_id")));
		} 
		catch (JSONException jsone) 
		{
			// Only JSONException is caught here, so the validation Exception above passes through
			// to the caller.
			OriaLog.e("JSONException during 'JsonDRSWaitingTime' data parsing.\n" + jsone, jsone);
		}

		return jo;
	}
}
