/*
 * Imports stock take descriptions from JSON into cmStockTakeDescription and then saves the
 * payload's update sequence. Each entry is upserted: a row with the same server Id is updated,
 * otherwise a new row is inserted. The table may be emptied first. The boolean result combines
 * every write outcome with the sequence save.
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

public class JsonStockTakeDescription {

	public static boolean parseItems(JSONObject jo, boolean forceClear)
	{
		try
		{
			boolean result = true;
			 			 
			if(forceClear)
				Database.db.delete("cmStockTakeDescription", null, null);

			long updateSequence = jo.getLong("UpdateSequence");

			// The array must be present even when empty. An empty array skips the loop and still
			// updates the sequence.
			JSONArray arrayOfItems = jo.getJSONArray("StockTakeDescriptions");
			 			
			for(int i = 0; i < arrayOfItems.length(); ++i)
			{
				JSONObject aoiJo = arrayOfItems.getJSONObject(i);
				
				int mainPK = aoiJo.getInt("Id");

				ContentValues values = new ContentValues();
				
				values.put("StockTakeDescriptionPK", aoiJo.getInt("Id"));
				values.put("StockTakeDescriptionName", aoiJo.getString("StockTakeDescriptionName"));
				values.put("IsArchived", aoiJo.getBoolean("IsArchived") ? 1 : 0);	
				// DateModified records when this device imported the row, using today's date.
				values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));	
				values.put("TStamp", aoiJo.getString("TStamp"));

		        Cursor dbCursor = Database.db.query("cmStockTakeDescription", new String[] {"_id"}, "StockTakeDescriptionPK = " + mainPK, null, null, null, null);

		 		if(dbCursor != null && dbCursor.moveToFirst())
		 		{
		 			// Putting the existing _id into the values makes the update rewrite the same
		 			// key it is matched on.
		 			values.put("_id", dbCursor.getInt(0));
		 			
		 			int nor = Database.db.update("cmStockTakeDescription", values, "_id = " + dbCursor.getInt(0), null);
			 		
				 	if(nor <= 0)
						result = false;
		 		}
		 		else
		 		{
		 			long nor = Database.db.insert("cmStockTakeDescription", null, values);
			 		
					// For example, if two of five inserts fail, the other three are still stored
					// and the method returns false.
					if(nor <= 0)
						result = false;
		 		}
		 		
		 		if(dbCursor != null)
		 			dbCursor.close();

			}
			
			if(result)
			{
				OriaLog.i("Importing 'StockTakeDescription' data for sequence number " + updateSequence + " succeeded.\n");
				
				if(!OriaTableSeqs.updateSeq("StockTakeDescription", updateSequence))
				{
					OriaLog.e("Sequence number (" + updateSequence + ") for 'StockTakeDescription' failed to update.\n");
					result = false;
				}
			}
			else
			{
				OriaLog.e("Importing 'StockTakeDescription' data for sequence number " + updateSequence + " failed to import all objects.\n");
			}
			
			return result;
		}
		catch(JSONException e)
    	{
			// The JSON error is logged with its exception, and control falls through to the false
			// return below.
			OriaLog.e("JSONException during 'StockTakeDescription' data parsing.\n" + e, e);
    	}
		
		return false;
	}
}
