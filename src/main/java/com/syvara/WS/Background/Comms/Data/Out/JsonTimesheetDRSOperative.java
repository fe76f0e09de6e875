/*
 * Builds the JSON for one timesheet DRS operative row. After checking its GUID, it sends the
 * incremented sequence, looks up the linked DRS operative's GUID by DRSOperativeFK and adds the
 * claim-substance flag. Last, it passes the sent sequence and the row _id to UpdateTSequence.
 */
package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonTimesheetDRSOperative extends JsonBuilder {
	public static final String tdrso_TimesheetDRSOperativeGUID		= "TimesheetDRSOperativeGUID";
	public static final String tdrso_TSequence						= "TSequence";
	public static final String tdrso_DRSOperativeGUID				= "DRSOperativeGUID";
	public static final String tdrso_IsClaimSubstance				= "IsClaimSubstance";

    public JsonTimesheetDRSOperative() {
        super("mcTimesheetDRSOperative");
    }

	@Override
	public JSONObject Build(Cursor dbCursor)  throws Exception {
        JSONObject jo = new JSONObject();
		try {
			if (dbCursor.getString(dbCursor.getColumnIndex("TimesheetDRSOperativeGUID")).equals("")) throw new Exception(Utils.formatJSONBuildValidationMsg(tdrso_TimesheetDRSOperativeGUID));

			jo.put(tdrso_TimesheetDRSOperativeGUID,	dbCursor.getString(dbCursor.getColumnIndex("TimesheetDRSOperativeGUID")));
			jo.put(tdrso_TSequence,					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1);

			// If no mcDRSOperative row has that _id, the DRSOperativeGUID key is left out of the
			// object rather than sent empty.
			Cursor dbc = Database.db.query("mcDRSOperative", new String[] {"_id", "DRSOperativeGUID"}, "_id = " + dbCursor.getInt(dbCursor.getColumnIndex("DRSOperativeFK")),
					null, null, null, null);
			if (dbc != null && dbc.moveToFirst()) {
				jo.put(tdrso_DRSOperativeGUID,		dbc.getString(dbc.getColumnIndex("DRSOperativeGUID")));
			}
			if (dbc != null) dbc.close();
			// The value is read as a long and compared with zero, so any non-zero stored value is
			// sent as true.
			jo.put(tdrso_IsClaimSubstance,		dbCursor.getLong(dbCursor.getColumnIndex("IsClaimSubstance")) != 0);

			UpdateTSequence(dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1, dbCursor.getInt(dbCursor.getColumnIndex("_id")));
		} catch (JSONException jsone) {
			OriaLog.e("JSONException during 'JsonTimesheetDRSOperative' data parsing.\n" + jsone, jsone);
		}
		return jo;
	}

}
