/*
 * Turns one mcPlantDefectChecklistCheck row into a JSON object, rejecting rows that lack a GUID or
 * a date, or whose PlantFK or OperativeFK is not positive. Build copies the row's fields, looks up
 * the GUID of the linked mcEndOfDay row, and nests this check's mcPlantDefectChecklistDefect rows
 * through JsonPlantDefectChecklistDefect. JsonEndOfDay calls it for each end-of-day check, so a
 * validation exception raised here also aborts that outer build. The outgoing TSequence is the
 * stored value plus one, and it is passed with the row's _id to UpdateTSequence once the defects
 * are built.
 */
package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteStatement;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPlantDefectChecklistCheck extends JsonBuilder {
	
	/* Builder objects */
	public static final String pdcc_PlantDefectChecklistCheckGUID 	= "PlantDefectChecklistCheckGUID";
	public static final String pdcc_TSequence 				= "TSequence";
	public static final String pdcc_PlantId 				= "PlantId";
	public static final String pdcc_VehicleId 				= "VehicleId";
	public static final String pdcc_OperativeId 			= "OperativeId";
	public static final String pdcc_PlantDefectChecklistDate		= "PlantDefectChecklistDate";
	public static final String pdcc_StartOfDay 				= "StartOfDay";
	public static final String pdcc_IsChanged 				= "IsChanged";
	public static final String pdcc_aPlantDefectChecklistDefects 	= "PlantDefectChecklistDefects";
		
	public static final String pdcc_ 	= "PlantDefectChecklistCheck";
	
	/**
	 * Builder for rows of the mcPlantDefectChecklistCheck table.
	 */
	public JsonPlantDefectChecklistCheck() {
		super("mcPlantDefectChecklistCheck");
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
			if(dCur.getString(dCur.getColumnIndex(pdcc_PlantDefectChecklistCheckGUID)).equals(""))
				throw new Exception(Utils.formatJSONBuildValidationMsg(pdcc_PlantDefectChecklistCheckGUID));
			if(dCur.getString(dCur.getColumnIndex(pdcc_PlantDefectChecklistDate)).equals(""))
				throw new Exception(Utils.formatJSONBuildValidationMsg(pdcc_PlantDefectChecklistDate));
			// Plant and operative references must be positive; VehicleFK is not checked and is
			// sent as read.
			if(dCur.getInt(dCur.getColumnIndex("PlantFK")) <= 0)
				throw new Exception(Utils.formatJSONBuildValidationMsg("PlantFK"));
			if(dCur.getInt(dCur.getColumnIndex("OperativeFK")) <= 0)
				throw new Exception(Utils.formatJSONBuildValidationMsg("OperativeFK"));
			
			jo.put(pdcc_PlantDefectChecklistCheckGUID, 	dCur.getString(dCur.getColumnIndex(pdcc_PlantDefectChecklistCheckGUID)));
			// Stored value plus one, e.g. 0 goes out as 1.
			jo.put(pdcc_TSequence, 			(dCur.getInt(dCur.getColumnIndex(pdcc_TSequence))+1));
			jo.put(pdcc_PlantId, 			dCur.getInt(dCur.getColumnIndex("PlantFK")));
			jo.put(pdcc_VehicleId, 			dCur.getInt(dCur.getColumnIndex("VehicleFK")));
			jo.put(pdcc_OperativeId, 		dCur.getInt(dCur.getColumnIndex("OperativeFK")));
			jo.put(pdcc_PlantDefectChecklistDate, 	dCur.getString(dCur.getColumnIndex(pdcc_PlantDefectChecklistDate)));
			jo.put(pdcc_StartOfDay, 		dCur.getInt(dCur.getColumnIndex(pdcc_StartOfDay)));
			jo.put(pdcc_IsChanged, 			dCur.getInt(dCur.getColumnIndex(pdcc_IsChanged)));
			
			// The row holds only the numeric EndOfDayFK, so the GUID is read from mcEndOfDay with
			// a single-value statement.
			int eodID = dCur.getInt(dCur.getColumnIndex("EndOfDayFK"));
			SQLiteStatement statement = Database.db.compileStatement("Select EODGUID from mcEndOfDay where _id = " + eodID);
			String eod = "";
			// simpleQueryForString throws SQLiteDoneException when no row matches, which leaves
			// eod as the empty string; the statement is closed either way.
			try{
				eod = statement.simpleQueryForString();
			}catch(SQLiteDoneException sqlde){
				// No matching end of day: send an empty GUID
			}finally{
				statement.close();
			}
			jo.put("EODGUID", 	eod);
			
			// Plant defects
			JSONArray jaPlantDefectChecklistCheckDefects = new JSONArray();
			
			// Defects are linked to this check through its _id.
			Cursor dbc = Database.db.query("mcPlantDefectChecklistDefect", 
									null, 
									"PlantDefectChecklistCheckFK = " + dCur.getInt(dCur.getColumnIndex("_id")), 
									null, 
									null, 
									null, 
									null);
			
			// The inner try/finally closes this Cursor even if a defect builder throws, for
			// example on a missing defect GUID.
			try{
				if(dbc != null && dbc.moveToFirst() == true){
					do{
						jaPlantDefectChecklistCheckDefects.put(new JsonPlantDefectChecklistDefect().Build(dbc));
					} while(dbc.moveToNext() == true);
				}
			}finally{
				if(dbc != null) dbc.close();
			}
			
			jo.put(pdcc_aPlantDefectChecklistDefects, 	jaPlantDefectChecklistCheckDefects);
			
			// Reached only after all defects are built, so a failing defect skips this call.
			UpdateTSequence(dCur.getInt(dCur.getColumnIndex(pdcc_TSequence)) + 1, dCur.getInt(dCur.getColumnIndex("_id")));
		} catch (JSONException jsone) {
			// A JSONException is logged and the partly filled object is still returned.
			OriaLog.e("JSONException during 'PlantDefectChecklistCheck' data parsing.\n" + jsone, jsone);
		}
		
		return jo;
	}

}
