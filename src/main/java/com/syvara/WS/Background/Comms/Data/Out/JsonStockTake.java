/*
 * Turns one mcStockTake row into a JSON object and nests its mcStockTakeLine rows, each built by
 * JsonStockTakeLine. No field is checked here: the depot, vehicle, description and user keys are
 * copied straight from the row. The outgoing TSequence is the stored value plus one, and it is
 * passed with the row's _id to UpdateTSequence after the lines are built.
 */
package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonStockTake extends JsonBuilder {
	
	/* Builder objects */
	public static final String st_StockTakeGUID 			= "StockTakeGUID";
	public static final String st_TSequence 				= "TSequence";
	public static final String st_StockTakeDate 			= "StockTakeDate";
	public static final String st_DepotFK 					= "DepotFK";
	public static final String st_VehicleFK 				= "VehicleFK";
	public static final String st_StockTakeDescriptionFK 	= "StockTakeDescriptionFK";
	public static final String st_UserFK 					= "UserFK";
	public static final String st_Reference 				= "Reference";
	public static final String st_aStockTakeLine 			= "StockTakeLine";
	
	public static final String st_ = "StockTake";
	
	/**
	 * Builder for rows of the mcStockTake table.
	 */
	public JsonStockTake() {
		super("mcStockTake");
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
			
			jo.put(st_StockTakeGUID, 	dCur.getString(dCur.getColumnIndex(st_StockTakeGUID)));
			// Stored value plus one, e.g. 2 goes out as 3, the same value passed to
			// UpdateTSequence below.
			jo.put(st_TSequence, 	(dCur.getInt(dCur.getColumnIndex(st_TSequence))+1));
			jo.put(st_StockTakeDate, 	dCur.getString(dCur.getColumnIndex(st_StockTakeDate)));
			jo.put(st_DepotFK, 	dCur.getInt(dCur.getColumnIndex(st_DepotFK)));
			jo.put(st_VehicleFK, 	dCur.getInt(dCur.getColumnIndex(st_VehicleFK)));
			jo.put(st_StockTakeDescriptionFK, 	dCur.getInt(dCur.getColumnIndex(st_StockTakeDescriptionFK)));
			jo.put(st_UserFK, 	dCur.getInt(dCur.getColumnIndex(st_UserFK)));
			jo.put(st_Reference, 	dCur.getString(dCur.getColumnIndex(st_Reference)));
			
			JSONArray jaStockTakeLine = new JSONArray();
			// Lines are linked through StockTakeFK to this row's _id; when there are none, an
			// empty StockTakeLine array is sent.
			Cursor dbc = Database.db.query("mcStockTakeLine", 
					null, 
					"StockTakeFK = " + dCur.getInt(dCur.getColumnIndex("_id")), 
					null, 
					null, 
					null, 
					null);
			
			// The Cursor is closed even if a line build throws, and such an exception also skips
			// the UpdateTSequence call.
			try {
				if(dbc != null && dbc.moveToFirst() == true){
					do{
						jaStockTakeLine.put(new JsonStockTakeLine().Build(dbc));
					} while(dbc.moveToNext() == true);
				}
			} finally {
				if(dbc != null) dbc.close();
			}
			
			jo.put(st_aStockTakeLine, 	jaStockTakeLine);
			
			UpdateTSequence(dCur.getInt(dCur.getColumnIndex(st_TSequence)) + 1, dCur.getInt(dCur.getColumnIndex("_id")));
		} catch (JSONException jsone) {
			// Only JSON errors are caught; the partly filled object is still returned.
			OriaLog.e("JSONException during 'JsonStockTake' data parsing.\n" + jsone, jsone);
		}
		
		return jo;
	}

}
