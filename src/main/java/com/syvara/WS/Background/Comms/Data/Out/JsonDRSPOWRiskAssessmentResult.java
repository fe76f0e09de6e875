/*
 * Serialises one risk assessment result row into a JSON object, and JsonDRSPOWRiskAssessment calls
 * it once per row of the child cursor it opens. Only the GUID is validated. The other columns are
 * copied as stored, TSequence is sent raised by one, and at the end the raised value and the row's
 * _id go to UpdateTSequence.
 */
package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDRSPOWRiskAssessmentResult extends JsonBuilder 
{
	public static final String drspowrar_DRSPOWRiskAssessmentResultGUID	= "DRSPOWRiskAssessmentResultGUID";
    public static final String drspowrar_TSequence		    			= "TSequence";
    public static final String drspowrar_POWRiskAssessmentId	 		= "POWRiskAssessmentId";
    public static final String drspowrar_POWRiskAssessmentStatus		= "POWRiskAssessmentStatus";
    public static final String drspowrar_ReasonFailed					= "ReasonFailed";
    
    public JsonDRSPOWRiskAssessmentResult()
    {
    	// This is the same name the parent assessment builder queries to fetch these rows.
    	super("mcDRSPOWRiskAssessmentResult");
    }
    
	@Override
	public JSONObject Build(Cursor dbCursor) throws Exception 
	{
		JSONObject jo = new JSONObject();

		try 
		{
			if (dbCursor.getString(dbCursor.getColumnIndex("DRSPOWRiskAssessmentResultGUID")).equals(""))
				throw new Exception(Utils.formatJSONBuildValidationMsg("DRSPOWRiskAssessmentResultGUID"));
			
			jo.put(drspowrar_DRSPOWRiskAssessmentResultGUID, 
					dbCursor.getString(dbCursor.getColumnIndex("DRSPOWRiskAssessmentResultGUID")));
			
			jo.put(drspowrar_TSequence, 
					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1);
			
			// ReasonFailed is sent whatever the status value is, and no check ties the two
			// together.
			jo.put(drspowrar_ReasonFailed, 
					dbCursor.getString(dbCursor.getColumnIndex("ReasonFailed")));
			
			// The column is read as POWRiskAssmentFK, spelled exactly as here, so getColumnIndex
			// only finds it under that spelling.
			jo.put(drspowrar_POWRiskAssessmentId, 
					dbCursor.getInt(dbCursor.getColumnIndex("POWRiskAssmentFK")));
			
			jo.put(drspowrar_POWRiskAssessmentStatus, 
					dbCursor.getInt(dbCursor.getColumnIndex("POWRiskAssessmentStatusFK")));
			
			UpdateTSequence(
					dbCursor.getInt(dbCursor.getColumnIndex("TSequence")) + 1,
					dbCursor.getInt(dbCursor.getColumnIndex("_id")));
		} 
		catch (JSONException jsone) 
		{
			OriaLog.e("JSONException during " +
					"'JsonDRSPOWRiskAssessmentResult' data parsing.\n" + jsone, jsone);
		}

		return jo;
	}
}
