/*
 * Turns one timesheet row from the cursor into a JSON object for sending out. It checks the
 * required columns, copies the scalar columns, then nests two arrays built from further queries on
 * Database.db. Incident reports are found by the timesheet's _id and each is built by
 * JsonIncidentReport. Operatives are reached through the first end-of-day row for the timesheet,
 * its DRS rows and their DRS operative rows, with a claim-substance lookup for each operative. The
 * cursor must already sit on a row, and only after the JSON is complete are the incremented
 * sequence and the row _id handed to UpdateTSequence.
 */
package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonTimesheet extends JsonBuilder {
	public static final String t_TimesheetGUID		= "TimesheetGUID";
	public static final String t_TSequence			= "TSequence";
	public static final String t_OperativeId		= "OperativeId";
	public static final String t_TimesheetDate		= "TimesheetDate";
	public static final String t_TotalHours			= "TotalHours";
	public static final String t_TotalMinutes		= "TotalMinutes";
	public static final String t_IsStoppedByPolice	= "IsStoppedByPolice";
	public static final String t_StoppedByPolice	= "StoppedByPolice";
	public static final String t_IsCashBasis		= "IsCashBasis";
	public static final String t_CashBasis			= "CashBasis";
	public static final String t_Notes				= "Notes";
	public static final String t_IsClaimSubstance	= "IsClaimSubstance";
	public static final String t_DataUUID			= "DataUUID";
	public static final String t_IsRestDay			= "IsRestDay";
	public static final String t_RestDayReason 		= "RestDayReason";

	/**
	 * Keys for the two nested arrays and for each operative entry. The tdrso_ values match those
	 * in JsonTimesheetDRSOperative, so entries built here carry the same keys as that builder's
	 * output.
	 */
	public static final String t_aTimesheetDRSOperatives	= "TimesheetDRSOperatives";
	public static final String t_aIncidentReports			= "IncidentReports";
	public static final String tdrso_TimesheetDRSOperativeGUID		= "TimesheetDRSOperativeGUID";
	public static final String tdrso_TSequence						= "TSequence";
	public static final String tdrso_DRSOperativeGUID				= "DRSOperativeGUID";
	public static final String tdrso_IsClaimSubstance				= "IsClaimSubstance";

    public JsonTimesheet() {
        super("mcTimesheet");
    }

	/**
	 * Validation failures throw a plain Exception, which the JSONException catch does not take, so
	 * they reach the caller and no object is returned. A JSONException is only logged, and the
	 * object built so far is returned, possibly missing later keys and arrays.
	 */
	@Override
	public JSONObject Build(Cursor dbCursor)  throws Exception {
        JSONObject jo = new JSONObject();
		try {
			// An empty GUID or date, or an OperativeFK of zero or below, stops the build before
			// any key is written.
			if (dbCursor.getString(dbCursor.getColumnIndex("TimesheetGUID")).equals("")) throw new Exception(Utils.formatJSONBuildValidationMsg(t_TimesheetGUID));
			if (dbCursor.getString(dbCursor.getColumnIndex("TimesheetDate")).equals("")) throw new Exception(Utils.formatJSONBuildValidationMsg(t_TimesheetDate));
			if (dbCursor.getInt(dbCursor.getColumnIndex("OperativeFK")) <= 0) throw new Exception(Utils.formatJSONBuildValidationMsg("OperativeFK"));

			jo.put(t_TimesheetGUID,			dbCursor.getString(dbCursor.getColumnIndex("TimesheetGUID")));
			// The stored sequence is sent one higher: a stored TSequence of 4 goes out as 5, and
			// the same 5 is put in every operative entry and passed to UpdateTSequence.
			jo.put(t_TSequence,				dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1);
			jo.put(t_OperativeId,			dbCursor.getInt(dbCursor.getColumnIndex("OperativeFK")));
			jo.put(t_TimesheetDate,			dbCursor.getString(dbCursor.getColumnIndex("TimesheetDate")));
			jo.put(t_TotalHours,			dbCursor.getInt(dbCursor.getColumnIndex("TotalHours")));
			jo.put(t_TotalMinutes,			dbCursor.getInt(dbCursor.getColumnIndex("TotalMinutes")));
			// Integer flag columns become JSON booleans by comparing with zero, so any non-zero
			// value such as 2 is sent as true.
			jo.put(t_IsStoppedByPolice,		dbCursor.getInt(dbCursor.getColumnIndex("IsStoppedByPolice")) != 0);
			jo.put(t_StoppedByPolice,		dbCursor.getString(dbCursor.getColumnIndex("StoppedByPolice")));
			jo.put(t_IsCashBasis,			dbCursor.getInt(dbCursor.getColumnIndex("IsCashBasis")) != 0);
			jo.put(t_CashBasis,				dbCursor.getString(dbCursor.getColumnIndex("CashBasis")));
			jo.put(t_Notes,					dbCursor.getString(dbCursor.getColumnIndex("Notes")));
			jo.put(t_IsClaimSubstance,		dbCursor.getInt(dbCursor.getColumnIndex("IsClaimSubstance")) != 0);
			jo.put(t_DataUUID,				dbCursor.getString(dbCursor.getColumnIndex("DataUUID")));
			jo.put(t_IsRestDay,				dbCursor.getInt(dbCursor.getColumnIndex("IsRestDay")) != 0);
			jo.put(t_RestDayReason,			dbCursor.getString(dbCursor.getColumnIndex("RestDayReason")));

			JSONArray jaIncidentReports = new JSONArray();
			JSONObject jIncidentReport = null;
			// The nested queries select rows whose TimesheetFK equals this row's _id, so the
			// cursor must include the _id column.
			Cursor dbc = Database.db.query(
					"mcIncidentReport",
					null,
					"TimesheetFK = " + dbCursor.getInt(dbCursor.getColumnIndex("_id")),
					null,
					null,
					null,
					null);
			// With no incident rows the key is still written, holding an empty array.
			if (dbc != null)
				if (dbc.moveToFirst()) {
					do {
						// Each row goes through a fresh JsonIncidentReport builder. An exception
						// from it other than JSONException leaves this method as well.
						jIncidentReport = (new JsonIncidentReport()).Build(dbc);
						jaIncidentReports.put(jIncidentReport);
					} while (dbc.moveToNext());
				}
			if (dbc != null) dbc.close();
			jo.put(t_aIncidentReports,	jaIncidentReports);

			JSONArray jaTimesheetDRSOperatives = new JSONArray();
			JSONObject jo_TimesheetDRSOperative = null;
			Cursor dbeod = Database.db.query(
							"mcEndOfDay",
							null,
							"TimesheetFK = " + dbCursor.getInt(dbCursor.getColumnIndex("_id")),
							null,
							null,
							null,
							null);
			if (dbeod != null) {
				// Only the first end-of-day row for the timesheet is used, and its EODGUID selects
				// the DRS rows whose operatives are listed. With no end-of-day row the operative
				// array is sent empty.
				if (dbeod.moveToFirst()) {
					// dbc is reused here; the incident cursor it held was closed above.
					dbc = Database.db.query(
									"mcDRS",
									null,
									"EODGUID = ?",
									new String[] {String.valueOf(dbeod.getString(dbeod.getColumnIndex("EODGUID")))},
									null,
									null,
									null);
					if (dbc != null) {
						if (dbc.moveToFirst()) {
							do {
								// Every operative row of every DRS row adds one entry, so an
								// operative appearing under two DRS rows is listed twice.
								Cursor dbco = Database.db.query(
										"mcDRSOperative",
										null,
										"DRSFK = " + dbc.getInt(dbc.getColumnIndex("_id")),
										null,
										null,
										null,
										null);
								if (dbco != null) {
									if (dbco.moveToFirst()) {
										do {
											Boolean claimSubstance = false;
											// The flag is only looked up when the timesheet's own
											// IsClaimSubstance is non-zero. Otherwise every entry
											// is sent with false.
											if (dbCursor.getInt(dbCursor.getColumnIndex("IsClaimSubstance")) != 0) {
												long TimtsheetID = dbCursor.getLong(dbCursor.getColumnIndex("_id"));
												long OperativeID = dbco.getLong(dbco.getColumnIndex("OperativeFK"));
												//select only the claim substance flag of this operative
												//for this timesheet
												StringBuilder query = new StringBuilder();
												query.append("SELECT _id, TimesheetFK, OperativeFK, IsClaimSubstance from TimesheetDRSOperativeValues ");
												query.append(String.format("WHERE TimesheetFK = %d ", TimtsheetID));
												query.append(String.format("AND OperativeFK = %d ", OperativeID));
												Cursor dbcClaimSubstance = Database.db.rawQuery(query.toString(), null);
												// When no TimesheetDRSOperativeValues row matches
												// this timesheet and operative, the flag stays
												// false. If several rows match, the first one
												// returned decides.
												if (dbcClaimSubstance != null && dbcClaimSubstance.moveToFirst())
												{
													claimSubstance = dbcClaimSubstance.getInt(dbcClaimSubstance.getColumnIndex("IsClaimSubstance")) != 0;
												}
												if (dbcClaimSubstance != null) {
													dbcClaimSubstance.close();
												}
											}
											jo_TimesheetDRSOperative = new JSONObject();
											jo_TimesheetDRSOperative.put(tdrso_TimesheetDRSOperativeGUID,	dbco.getString(dbco.getColumnIndex("DRSOperativeGUID")));
											jo_TimesheetDRSOperative.put(tdrso_TSequence,					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1);
											jo_TimesheetDRSOperative.put(tdrso_DRSOperativeGUID,			dbco.getString(dbco.getColumnIndex("DRSOperativeGUID")));
											jo_TimesheetDRSOperative.put(tdrso_IsClaimSubstance,			claimSubstance);

											jaTimesheetDRSOperatives.put(jo_TimesheetDRSOperative);
										} while (dbco.moveToNext());
									}
								}
								if (dbco != null) dbco.close();
							} while (dbc.moveToNext());
						}
					}
					if (dbc != null) dbc.close();
				}
			}
			if (dbeod != null) dbeod.close();
			jo.put(t_aTimesheetDRSOperatives,	jaTimesheetDRSOperatives);

			// Runs only after every key and array has been added, so any exception thrown above,
			// including a logged JSONException, skips it.
			UpdateTSequence(dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1, dbCursor.getInt(dbCursor.getColumnIndex("_id")));
		} catch (JSONException jsone) {
			OriaLog.e("JSONException during 'JsonTimesheet' data parsing.\n" + jsone, jsone);
		}
		return jo;
	}

}
