/*
 * Builds the JSON for one risk assessment row together with all of its result rows. It first
 * checks the GUID, OperativeFK and RiskAssessmentDate, then copies the header columns. It then
 * queries mcDRSPOWRiskAssessmentResult for rows whose DRSPOWRiskAssessmentFK equals this row's
 * _id. Each of those rows becomes an object through JsonDRSPOWRiskAssessmentResult, collected in
 * an array under DRSPOWRiskAssessmentResults. Each child Build calls UpdateTSequence for its own
 * row before this row's call runs last. A child validation failure propagates out of this Build
 * once the child cursor is closed.
 */
package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonDRSPOWRiskAssessment extends JsonBuilder 
{
	public static final String drspowra_DRSPOWRiskAssessmentGUID	= "DRSPOWRiskAssessmentGUID";
    public static final String drspowra_TSequence		    		= "TSequence";
    public static final String drspowra_OperativeId	 				= "OperativeId";
    public static final String drspowra_RiskAssessmentDate  		= "RiskAssessmentDate";
    public static final String drspowra_DataUUID					= "DataUUID";
    public static final String drspowra_aDRSPOWRiskAssessmentResults= "DRSPOWRiskAssessmentResults";
    
    public JsonDRSPOWRiskAssessment()
    {
    	super("mcDRSPOWRiskAssessment");
    }
    
	@Override
	public JSONObject Build(Cursor dbCursor) throws Exception 
	{
		JSONObject jo = new JSONObject();

		try 
		{
			if (dbCursor.getString(dbCursor.getColumnIndex("DRSPOWRiskAssessmentGUID")).equals(""))
				throw new Exception(Utils.formatJSONBuildValidationMsg("DRSPOWRiskAssessmentGUID"));
			
			if (dbCursor.getInt(dbCursor.getColumnIndex("OperativeFK")) <= 0)
				throw new Exception(Utils.formatJSONBuildValidationMsg("OperativeFK"));
			
			if (dbCursor.getString(dbCursor.getColumnIndex("RiskAssessmentDate")).equals(""))
				throw new Exception(Utils.formatJSONBuildValidationMsg("RiskAssessmentDate"));
			
			jo.put(drspowra_DRSPOWRiskAssessmentGUID, 
					dbCursor.getString(dbCursor.getColumnIndex("DRSPOWRiskAssessmentGUID")));
			
			jo.put(drspowra_TSequence, 
					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1);
			
			jo.put(drspowra_OperativeId, 
					dbCursor.getInt(dbCursor.getColumnIndex("OperativeFK")));
			
			jo.put(drspowra_RiskAssessmentDate, 
					dbCursor.getString(dbCursor.getColumnIndex("RiskAssessmentDate")));
			
			jo.put(drspowra_DataUUID, 
					dbCursor.getString(dbCursor.getColumnIndex("DataUUID")));
			
			JSONArray jaDRSPOWRiskAssessmentResults = new JSONArray();			
			// The _id is concatenated into the selection string, and a null projection fetches
			// every column, which lets the child builder read its columns by name.
			Cursor dbc = Database.db.query("mcDRSPOWRiskAssessmentResult", null, "DRSPOWRiskAssessmentFK = " +
					dbCursor.getInt(dbCursor.getColumnIndex("_id")), null, null, null, null);
			
			try
			{
			// A null cursor or no matching rows leaves the array empty, and the empty array is
			// still put into the object.
			if (dbc != null && dbc.moveToFirst())
			{
				do
				{
					JsonDRSPOWRiskAssessmentResult jsondrspowra = 
							new JsonDRSPOWRiskAssessmentResult();
					
					jaDRSPOWRiskAssessmentResults.put(jsondrspowra.Build(dbc));
				} while (dbc.moveToNext());
			}
			}
			finally
			{
				// This runs even when a child Build throws, so the child cursor is closed on every
				// way out of the loop.
				if (dbc != null)
					dbc.close();
			}
			
			jo.put(drspowra_aDRSPOWRiskAssessmentResults, 
					jaDRSPOWRiskAssessmentResults);
			
			// If a JSONException stops Build before this point, results already built keep their
			// own sequence updates while this row's update is skipped.
			UpdateTSequence(
					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1,
					dbCursor.getInt(dbCursor.getColumnIndex("_id")));
		} 
		catch (JSONException jsone) 
		{
			OriaLog.e("JSONException during " +
					"'DRSPOWRiskAssessment' data parsing.\n" + jsone, jsone);
		}

		return jo;
	}
}
