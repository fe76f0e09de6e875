/*
 * Turns the current row of a material cursor into one outgoing JSON object. Build checks the GUID
 * and stock location before anything else. It then copies the columns into fixed JSON keys,
 * sending TSequence one higher than its stored value. Last, it passes that same raised sequence
 * and the row's _id to UpdateTSequence. A validation failure throws a plain Exception out of Build
 * before any key is written, while a JSONException goes to OriaLog.e and the object built so far
 * is returned.
 */
package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDRSMaterial extends JsonBuilder 
{
	/**
	 * These are the outgoing key names, and the cursor columns read for them differ in places:
	 * MaterialId comes from MaterialFK and StockLocationId from StockLocationFK.
	 */
	public static final String drsm_DRSMaterialGUID		= "DRSMaterialGUID";
    public static final String drsm_TSequence		    = "TSequence";
    public static final String drsm_MaterialId	 		= "MaterialId";
    public static final String drsm_NonStockedMaterial  = "NonStockedMaterial";
    public static final String drsm_Quantity			= "Quantity";
    public static final String drsm_BatchNo				= "BatchNo";
    public static final String drsm_StockLocationId		= "StockLocationId";
    
    public JsonDRSMaterial()
    {
    	super("mcDRSMaterial");
    }
    
	@Override
	public JSONObject Build(Cursor dbCursor) throws Exception 
	{
		JSONObject jo = new JSONObject();

		try 
		{
			if (dbCursor.getString(dbCursor.getColumnIndex("DRSMaterialGUID")).equals(""))
				throw new Exception(Utils.formatJSONBuildValidationMsg("DRSMaterialGUID"));
			
			// Only negative values are rejected here, so a StockLocationFK of 0 passes the check.
			if (dbCursor.getInt(dbCursor.getColumnIndex("StockLocationFK")) < 0)
				throw new Exception(Utils.formatJSONBuildValidationMsg("StockLocationFK"));
			
			jo.put(drsm_DRSMaterialGUID,
					dbCursor.getString(dbCursor
							.getColumnIndex("DRSMaterialGUID")));
			jo.put(drsm_TSequence,
					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1);
			jo.put(drsm_MaterialId,
					dbCursor.getInt(dbCursor.getColumnIndex("MaterialFK")));
			jo.put(drsm_NonStockedMaterial,
					dbCursor.getString(dbCursor.getColumnIndex("NonStockedMaterial")));
			jo.put(drsm_Quantity,
					dbCursor.getDouble(dbCursor.getColumnIndex("Quantity")));
			jo.put(drsm_BatchNo, 
					dbCursor.getString(dbCursor.getColumnIndex("BatchNo")));
			
			// The column is checked as an int above but is sent as the column's string form.
			jo.put(drsm_StockLocationId,
					dbCursor.getString(dbCursor.getColumnIndex("StockLocationFK")));

			// A stored TSequence of 4 gives 5 in the JSON and 5 here. This call runs last, so it
			// is skipped whenever a put throws.
			UpdateTSequence(
					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1,
					dbCursor.getInt(dbCursor.getColumnIndex("_id")));

		} catch (JSONException jsone) {
			OriaLog.e("JSONException during 'JsonDRSMaterial' data parsing.\n"
					+ jsone, jsone);
		}

		return jo;
	}
}
