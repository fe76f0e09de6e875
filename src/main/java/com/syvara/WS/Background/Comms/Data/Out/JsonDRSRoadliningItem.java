/*
 * Converts the current roadlining item row into a JSON object for sending. Only an empty GUID is
 * rejected, and RoadliningItemFK is copied without the range check that the plant and vehicle
 * builders apply. Quantity goes out as a double and TSequence raised by one. After every field is
 * in place, that raised value and the row's _id are passed to UpdateTSequence.
 */
package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDRSRoadliningItem extends JsonBuilder 
{
	public static final String drsri_DRSRoadliningItemGUID				= "DRSRoadliningItemGUID";
    public static final String drsri_TSequence		    				= "TSequence";
    public static final String drsri_RoadliningItemId	 				= "RoadliningItemId";
    public static final String drsri_Quantity  							= "Quantity";
    public static final String drsri_RoadliningItemDescription 			= "RoadliningItemDescription";
    
    public JsonDRSRoadliningItem()
    {
    	super("mcDRSRoadliningItem");
    }
    
	@Override
	public JSONObject Build(Cursor dbCursor) throws Exception 
	{
		JSONObject jo = new JSONObject();

		try 
		{
			if (dbCursor.getString(dbCursor.getColumnIndex("DRSRoadliningItemGUID")).equals(""))
				throw new Exception(Utils.formatJSONBuildValidationMsg("DRSRoadliningItemGUID"));
			
			jo.put(drsri_DRSRoadliningItemGUID, 
					dbCursor.getString(dbCursor.getColumnIndex("DRSRoadliningItemGUID")));
			
			jo.put(drsri_TSequence, 
					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1);
			
			// A zero or negative id is sent as it is.
			jo.put(drsri_RoadliningItemId, 
					dbCursor.getInt(dbCursor.getColumnIndex("RoadliningItemFK")));
			
			jo.put(drsri_Quantity, 
					dbCursor.getDouble(dbCursor.getColumnIndex("Quantity")));
			
			// The description is sent alongside the id, and nothing here requires either one to be
			// set.
			jo.put(drsri_RoadliningItemDescription, 
					dbCursor.getString(dbCursor.getColumnIndex("RoadliningItemDescription")));
			
			// This is skipped when a put throws, because the JSONException jumps straight to the
			// catch.
			UpdateTSequence(
					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1,
					dbCursor.getInt(dbCursor.getColumnIndex("_id")));
		} 
		catch (JSONException jsone) 
		{
			OriaLog.e("JSONException during 'JsonDRSRoadliningItem' data parsing.\n" + jsone, jsone);
		}

		return jo;
	}
}
