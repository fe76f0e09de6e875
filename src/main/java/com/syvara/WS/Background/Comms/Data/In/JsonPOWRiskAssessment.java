/*
 * Imports the server's POW risk assessment list from a JSON payload into the local
 * cmPOWRiskAssessment table and records the payload's update sequence once every row is stored.
 * The only method optionally empties the table first. It then upserts each array entry, matching
 * on the server Id, and reports success as a boolean.
 */
package com.syvara.WS.Background.Comms.Data.In;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaTableSeqs;
import com.syvara.WS.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPOWRiskAssessment {

	public static boolean parseItems(JSONObject jo, boolean forceClear)
	{
		try
		{
			boolean result = true;
			 			 
			// The clear runs before any JSON is read. If a JSONException happens later, the table
			// keeps only the rows written before it.
			if(forceClear)
				Database.db.delete("cmPOWRiskAssessment", null, null);

			long updateSequence = jo.getLong("UpdateSequence");

			JSONArray arrayOfItems = jo.getJSONArray("POWRiskAssessments");
			 			
			for(int i = 0; i < arrayOfItems.length(); ++i)
			{
				JSONObject aoiJo = arrayOfItems.getJSONObject(i);
				
				int mainPK = aoiJo.getInt("Id");

				ContentValues values = new ContentValues();
				
				values.put("POWRiskAssessmentPK", aoiJo.getInt("Id"));
				values.put("RiskAssessment", aoiJo.getString("RiskAssessment"));
				values.put("IsArchived", aoiJo.getBoolean("IsArchived") ? 1 : 0);
				values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));	
				values.put("TStamp", aoiJo.getString("TStamp"));

		        // A server Id already present means an update of that local row, so a duplicate Id
		        // later in the array overwrites the earlier one.
		        Cursor dbCursor = Database.db.query("cmPOWRiskAssessment", new String[] {"_id"}, "POWRiskAssessmentPK = " + mainPK, null, null, null, null);

		 		if(dbCursor != null && dbCursor.moveToFirst())
		 		{
		 			values.put("_id", dbCursor.getInt(0));
		 			
		 			int nor = Database.db.update("cmPOWRiskAssessment", values, "_id = " + dbCursor.getInt(0), null);
			 		
				 	// A failed write only flags the batch. The loop still writes the remaining
				 	// items.
				 	if(nor <= 0)
						result = false;
		 		}
		 		else
		 		{
		 			long nor = Database.db.insert("cmPOWRiskAssessment", null, values);
			 		
					if(nor <= 0)
						result = false;
		 		}
		 		
		 		if(dbCursor != null)
		 			dbCursor.close();

			}
			
			if(result)
			{
				OriaLog.i("Importing 'POWRiskAssessment' data for sequence number " + updateSequence + " succeeded.\n");
				
				// The sequence is stored only when every item was written, and an empty array also
				// counts as success.
				if(!OriaTableSeqs.updateSeq("POWRiskAssessment", updateSequence))
				{
					OriaLog.e("Sequence number (" + updateSequence + ") for 'POWRiskAssessment' failed to update.\n");
					result = false;
				}
			}
			else
			{
				OriaLog.e("Importing 'POWRiskAssessment' data for sequence number " + updateSequence + " failed to import all objects.\n");
			}
			
			return result;
		}
		catch(JSONException e)
    	{
			OriaLog.e("JSONException during 'POWRiskAssessment' data parsing.\n" + e, e);
    	}
		
		return false;
	}
}
