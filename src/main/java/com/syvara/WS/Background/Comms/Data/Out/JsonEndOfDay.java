/*
 * Turns one mcEndOfDay row into a JSON object, first checking its mandatory fields and then
 * nesting related records pulled from other tables. Build reads the row under the given Cursor and
 * embeds the linked timesheet through JsonTimesheet. It adds the end-of-day vehicle and plant
 * defect checks through their own builders, then the vehicle materials, then expected DRS links
 * built inline, and finally an empty DRS array. One helper Cursor is reused for each lookup: it is
 * closed before the next query, and the finally block closes the last one. The outgoing TSequence
 * is the stored value plus one, and that same value is passed to UpdateTSequence with the row's
 * _id.
 */
package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonEndOfDay extends JsonBuilder {
	
	/* Builder objects */
	public static final String eod_EODGUID 					= "EODGUID";
	public static final String eod_TSequence 				= "TSequence";
	public static final String eod_EODDate 					= "EODDate";
	/**
	 * OperativeId is only the output key; its value is read from the OperativeFK column.
	 */
	public static final String eod_OperativeId 				= "OperativeId";
	public static final String eod_MaterialMismatch 		= "MaterialMismatch";
	public static final String eod_aVehicleMaterials 		= "VehicleMaterials";
	public static final String eod_Timesheet 				= "Timesheet";
	public static final String eod_aVehicleChecklistChecks 	= "VehicleChecklistChecks";
	public static final String eod_aPlantDefectChecklistChecks 	= "PlantDefectChecklistChecks";
	public static final String eod_aDRSs 					= "DRSs";
	public static final String eod_aExpectedDRSs 			= "ExpectedDRSs";
	
	public static final String eod_ 						= "EndOfDay";
	
	
	/* Associated DRS objects */
	public static final String eodedrs_EODGUID 				= "EODGUID";
	/**
	 * Keys for each ExpectedDRSs entry: EODGUID and EndOfDayExpectedDRSGUID both carry the
	 * end-of-day GUID, TSequence and EODTSequence both carry its incremented sequence, and DRSGUID
	 * and DRSTSequence come from the matching mcDRS row.
	 */
	public static final String eodedrs_TSequence 			= "TSequence";
	public static final String eodedrs_EODTSequence 		= "EODTSequence";
	public static final String eodedrs_DRSGUID				= "DRSGUID";
	public static final String eodedrs_EndOfDayExpectedDRSGUID = "EndOfDayExpectedDRSGUID";
	public static final String eodedrs_DRSTSequence 		= "DRSTSequence";
	
	/**
	 * Builder for rows of the mcEndOfDay table.
	 */
	public JsonEndOfDay() {
		super("mcEndOfDay");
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
		// Shared by every child query and holds at most one open Cursor at a time; the finally
		// block closes whichever one is left.
		Cursor dbc = null;
		try {
			
			/* First checks on mandatory fields */
			if(dCur.getString(dCur.getColumnIndex(eod_EODGUID)).equals(""))
				throw new Exception(Utils.formatJSONBuildValidationMsg(eod_EODGUID));
			if(dCur.getString(dCur.getColumnIndex(eod_EODDate)).equals(""))
				throw new Exception(Utils.formatJSONBuildValidationMsg(eod_EODDate));
			// A zero or negative OperativeFK counts as missing. These validation exceptions are
			// not JSONExceptions, so they escape the catch below and reach the caller.
			if(dCur.getInt(dCur.getColumnIndex("OperativeFK")) <= 0)
				throw new Exception(Utils.formatJSONBuildValidationMsg("OperativeFK"));
			
			jo.put(eod_EODGUID, 		dCur.getString(dCur.getColumnIndex(eod_EODGUID)));
			jo.put(eod_MaterialMismatch, dCur.getString(dCur.getColumnIndex(eod_MaterialMismatch)));
			// Sent as the stored value plus one, e.g. a stored TSequence of 4 goes out as 5.
			jo.put(eod_TSequence, 		(dCur.getInt(dCur.getColumnIndex(eod_TSequence))+1));
			jo.put(eod_EODDate, 		dCur.getString(dCur.getColumnIndex(eod_EODDate)));
			jo.put(eod_OperativeId, 	dCur.getInt(dCur.getColumnIndex("OperativeFK")));
			
			// Timesheet
			JSONObject joTimesheet = new JSONObject();
			dbc = Database.db.query("mcTimesheet", 
					null, 
					"_id = " + dCur.getInt(dCur.getColumnIndex("TimesheetFK")), 
					null, 
					null, 
					null, 
					null);
			// If no mcTimesheet row matches TimesheetFK, the empty object created above is sent
			// instead.
			if(dbc != null && dbc.moveToFirst() == true)
				joTimesheet = new JsonTimesheet().Build(dbc);
			jo.put(eod_Timesheet, joTimesheet);
			
			/* Vehicle Checklist Checks */
			JSONArray jaVehicleChecklistChecks = new JSONArray();
			// Close the timesheet Cursor before reusing the variable, otherwise it would stay open
			// once dbc points at the next query.
			if(dbc != null) dbc.close();
			// Only checks linked through EndOfDayFK that have StartOfDay = 0 are included.
			dbc = Database.db.query("mcVehicleChecklistCheck", 
					null, 
					"EndOfDayFK = " + dCur.getInt(dCur.getColumnIndex("_id")) + " AND StartOfDay = 0", 
					null, 
					null, 
					null, 
					null);
			if(dbc != null && dbc.moveToFirst() == true){
				do{
					jaVehicleChecklistChecks.put(new JsonVehicleChecklistCheck().Build(dbc));
				} while(dbc.moveToNext() == true);
			}
			jo.put(eod_aVehicleChecklistChecks, 	jaVehicleChecklistChecks);
			
			/* Plant Defect Checklist Checks */
			JSONArray jaPlantDefectChecklistChecks = new JSONArray();
			if(dbc != null) dbc.close();
			dbc = Database.db.query("mcPlantDefectChecklistCheck", 
					null, 
					"EndOfDayFK = " + dCur.getInt(dCur.getColumnIndex("_id")) + " AND StartOfDay = 0", 
					null, 
					null, 
					null, 
					null);
			if(dbc != null && dbc.moveToFirst() == true){
				do{
					jaPlantDefectChecklistChecks.put(new JsonPlantDefectChecklistCheck().Build(dbc));
				} while(dbc.moveToNext() == true);
			}
			jo.put(eod_aPlantDefectChecklistChecks, 	jaPlantDefectChecklistChecks);
			
			/* Vehicle Materials */
			JSONArray jaVehicleMaterials = new JSONArray();
			if(dbc != null) dbc.close();
			// Materials are linked through the EODFK column rather than EndOfDayFK.
			dbc = Database.db.query("mcVehicleMaterial", 
					null, 
					"EODFK = " + dCur.getInt(dCur.getColumnIndex("_id")), 
					null, 
					null, 
					null, 
					null);
			if(dbc != null && dbc.moveToFirst() == true){
				do{
					jaVehicleMaterials.put(new JsonVehicleMaterials().Build(dbc));
				} while(dbc.moveToNext() == true);
			}
			jo.put(eod_aVehicleMaterials, 	jaVehicleMaterials);
			
			/* Expected DRSs */
			JSONArray jaExpectedDRSs = new JSONArray();
			if(dbc != null) dbc.close();
			// DRS rows are matched on the end-of-day GUID text through a bound argument, not on
			// the numeric _id used for the other child tables.
			dbc = Database.db.query("mcDRS", 
					null, 
					"EODGUID = ?", 
					new String[] { dCur.getString(dCur.getColumnIndex(eod_EODGUID)) }, 
					null, 
					null, 
					null);
			
			if(dbc != null && dbc.moveToFirst() == true){
				do{
					JSONObject joed = new JSONObject();
					joed.put(eodedrs_EndOfDayExpectedDRSGUID, 	dCur.getString(dCur.getColumnIndex(eod_EODGUID)));
					joed.put(eodedrs_TSequence, 				(dCur.getInt(dCur.getColumnIndex(eod_TSequence)) + 1));
					joed.put(eodedrs_DRSGUID, 					dbc.getString(dbc.getColumnIndex("DRSGUID")));
					// Uses the DRS row's own TSequence unchanged, unlike the end-of-day sequence,
					// which is sent plus one.
					joed.put(eodedrs_DRSTSequence, 				dbc.getInt(dbc.getColumnIndex(eod_TSequence)));
					joed.put(eodedrs_EODGUID, 					dCur.getString(dCur.getColumnIndex(eod_EODGUID)));
					joed.put(eodedrs_EODTSequence, 				(dCur.getInt(dCur.getColumnIndex(eod_TSequence))+1));
					
					jaExpectedDRSs.put(joed);
				} while(dbc.moveToNext() == true);
			}
			jo.put(eod_aExpectedDRSs, 	jaExpectedDRSs);
			
			// DRSs are always sent as an empty array.
			JSONArray jaDRSs = new JSONArray();
			jo.put(eod_aDRSs, 	jaDRSs);
			
			// Reached only after every child builder has succeeded, so a validation exception in
			// any child skips this call for the row.
			UpdateTSequence(dCur.getInt(dCur.getColumnIndex(eod_TSequence)) + 1, dCur.getInt(dCur.getColumnIndex("_id")));
		} catch (JSONException jsone) {
			// Only JSON errors are logged here; the partly filled object is still returned.
			OriaLog.e("JSONException during 'JsonEndOfDay' data parsing.\n" + jsone, jsone);
		} finally {
			if(dbc != null) dbc.close();
		}
		
		return jo;
	}

}
