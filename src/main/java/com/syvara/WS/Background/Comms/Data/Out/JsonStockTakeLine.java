package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Logging.OriaLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one stock take line. No fields are validated before sending.
 */
public class JsonStockTakeLine extends JsonBuilder {
	
	/* Builder objects */
	public static final String stl_StocktakeLineGUID 			= "StocktakeLineGUID";
	public static final String stl_TSequence 				= "TSequence";
	public static final String stl_MaterialFK 			= "MaterialFK";
	public static final String stl_Quantity 					= "Quantity";
	
	/**
	 * Builder for rows of the mcStockTakeLine table.
	 */
	public JsonStockTakeLine() {
		super("mcStockTakeLine");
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
			
			// The column is read as "StockTakeLineGUID" and sent under the key
			// "StocktakeLineGUID", whose "t" is lower case.
			jo.put(stl_StocktakeLineGUID, 	dCur.getString(dCur.getColumnIndex("StockTakeLineGUID")));
			jo.put(stl_TSequence, 	(dCur.getInt(dCur.getColumnIndex(stl_TSequence))+1));
			jo.put(stl_MaterialFK, 	dCur.getInt(dCur.getColumnIndex(stl_MaterialFK)));
			// The quantity is read as a double, so fractional amounts are sent unrounded.
			jo.put(stl_Quantity, 	dCur.getDouble(dCur.getColumnIndex(stl_Quantity)));
			
			UpdateTSequence(dCur.getInt(dCur.getColumnIndex(stl_TSequence)) + 1, dCur.getInt(dCur.getColumnIndex("_id")));
		} catch (JSONException jsone) {
			OriaLog.e("JSONException during 'JsonStockTakeLine' data parsing.\n" + jsone, jsone);
		}
		
		return jo;
	}

}
