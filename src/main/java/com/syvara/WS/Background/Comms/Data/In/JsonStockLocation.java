/*
 * Copies stock location names from a JSON payload into cmStockLocation and then records the
 * payload's update sequence. After an optional clear, each entry is matched on its server Id and
 * then either updated in place or inserted. Failures are logged and reported through the boolean
 * return value.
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

public class JsonStockLocation {

	public static boolean parseItems(JSONObject jo, boolean forceClear)
	{
		try
		{
			boolean result = true;
			 			 
			// With forceClear set, every row is reinserted, because no existing local row can
			// match.
			if(forceClear)
				Database.db.delete("cmStockLocation", null, null);

			long updateSequence = jo.getLong("UpdateSequence");

			JSONArray arrayOfItems = jo.getJSONArray("StockLocations");
			 			
			for(int i = 0; i < arrayOfItems.length(); ++i)
			{
				JSONObject aoiJo = arrayOfItems.getJSONObject(i);
				
				int mainPK = aoiJo.getInt("Id");

				ContentValues values = new ContentValues();
				
				values.put("StockLocationPK", aoiJo.getInt("Id"));
				values.put("StockLocationName", aoiJo.getString("StockLocationName"));
				values.put("IsArchived", aoiJo.getBoolean("IsArchived") ? 1 : 0);
				values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));	
				values.put("TStamp", aoiJo.getString("TStamp"));

		        // Only _id is fetched, since the lookup just has to decide between update and
		        // insert and locate the row to update.
		        Cursor dbCursor = Database.db.query("cmStockLocation", new String[] {"_id"}, "StockLocationPK = " + mainPK, null, null, null, null);

		 		if(dbCursor != null && dbCursor.moveToFirst())
		 		{
		 			values.put("_id", dbCursor.getInt(0));
		 			
		 			int nor = Database.db.update("cmStockLocation", values, "_id = " + dbCursor.getInt(0), null);
			 		
				 	if(nor <= 0)
						result = false;
		 		}
		 		else
		 		{
		 			long nor = Database.db.insert("cmStockLocation", null, values);
			 		
					// A zero or negative insert result sets the batch flag to false without
					// stopping the loop.
					if(nor <= 0)
						result = false;
		 		}
		 		
		 		if(dbCursor != null)
		 			dbCursor.close();

			}
			
			if(result)
			{
				OriaLog.i("Importing 'StockLocation' data for sequence number " + updateSequence + " succeeded.\n");
				
				if(!OriaTableSeqs.updateSeq("StockLocation", updateSequence))
				{
					OriaLog.e("Sequence number (" + updateSequence + ") for 'StockLocation' failed to update.\n");
					result = false;
				}
			}
			else
			{
				// A failed batch logs the sequence number it was importing, and that sequence is
				// not saved.
				OriaLog.e("Importing 'StockLocation' data for sequence number " + updateSequence + " failed to import all objects.\n");
			}
			
			return result;
		}
		catch(JSONException e)
    	{
			OriaLog.e("JSONException during 'StockLocation' data parsing.\n" + e, e);
    	}
		
		return false;
	}
}
