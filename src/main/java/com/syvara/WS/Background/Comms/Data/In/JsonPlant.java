/*
 * Loads plant records from a JSON payload into cmPlant and then saves the payload's update
 * sequence. An optional full clear comes first. Each entry is then upserted by matching PlantPK
 * against its server Id. The boolean result is true only if every row was written and the sequence
 * was saved.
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

public class JsonPlant {

	public static boolean parseItems(JSONObject jo, boolean forceClear)
	{
		try
		{
			boolean result = true;
			
			if(forceClear)
				Database.db.delete("cmPlant", null, null);

			// A missing UpdateSequence or Plants key throws before any row is touched, apart from
			// a clear that has already run, and the method returns false.
			long updateSequence = jo.getLong("UpdateSequence");

			JSONArray arrayOfItems = jo.getJSONArray("Plants");
			
			for(int i = 0; i < arrayOfItems.length(); ++i)
			{
				JSONObject jsonObject = arrayOfItems.getJSONObject(i);
				
				int mainPk = jsonObject.getInt("Id");

				ContentValues values = new ContentValues();

				values.put("PlantPK", jsonObject.getInt("Id"));
				values.put("PlantName", jsonObject.getString("PlantName"));
				values.put("PlantDescription", jsonObject.getString("PlantDescription"));
				// IsUsageRequired and IsArchived are both stored as 1 or 0.
				values.put("IsUsageRequired", jsonObject.getBoolean("IsUsageRequired") ? 1 : 0);	
				values.put("IsArchived", jsonObject.getBoolean("IsArchived") ? 1 : 0);	
				values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));	
				values.put("TStamp", jsonObject.getString("TStamp"));
				
		        Cursor dbCursor = Database.db.query("cmPlant", new String[] {"_id"}, "PlantPK = " + mainPk, null, null, null, null);

		 		// moveToFirst is false on an empty result, so a new Id falls through to insert.
		 		if(dbCursor != null && dbCursor.moveToFirst())
		 		{
		 			values.put("_id", dbCursor.getInt(0));

		 			int nor = Database.db.update("cmPlant", values, "_id = " + dbCursor.getInt(0), null);
			 		
				 	if(nor <= 0)
						result = false;
		 		}
		 		else
		 		{
		 			long nor = Database.db.insert("cmPlant", null, values);
			 		
					// insert returns -1 on failure. For example, with three plants where the
					// second insert fails, the first and third rows are still written, result
					// becomes false, and the sequence stays unchanged.
					if(nor <= 0)
						result = false;
		 		}
		 		
		 		if(dbCursor != null)
		 			dbCursor.close();

			}
			
			if(result)
			{
				OriaLog.i("Importing 'Plant' data for sequence number " + updateSequence + " succeeded.\n");
				
				if(!OriaTableSeqs.updateSeq("Plant", updateSequence))
				{
					OriaLog.e("Sequence number (" + updateSequence + ") for 'Plant' failed to update.\n");
					result = false;
				}
			}
			else
			{
				OriaLog.e("Importing 'Plant' data for sequence number " + updateSequence + " failed to import all objects.\n");
			}

			return result;
		}
		catch(JSONException e)
    	{
			OriaLog.e("JSONException during 'Plant' data parsing.\n" + e, e);
    	}
		
		return false;
	}

}
