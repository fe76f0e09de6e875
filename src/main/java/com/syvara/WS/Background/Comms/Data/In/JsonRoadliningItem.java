/*
 * Imports roadlining items from JSON into cmRoadliningItem, including each item's bonus rate,
 * area, and the type, category and colour references. The table is optionally cleared first. Each
 * item is then upserted by its server Id. The method returns true only when every write and the
 * final sequence update succeed.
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

public class JsonRoadliningItem {

	public static boolean parseItems(JSONObject jo, boolean forceClear)
	{
		try
		{
			boolean result = true;
			
			if(forceClear)
				Database.db.delete("cmRoadliningItem", null, null);

			long updateSequence = jo.getLong("UpdateSequence");

			JSONArray arrayOfItems = jo.getJSONArray("RoadliningItems");
			
			for(int i = 0; i < arrayOfItems.length(); ++i)
			{
				JSONObject aoiJo = arrayOfItems.getJSONObject(i);
				
				// Id is read once for the lookup and again for the stored PK column, and both
				// reads give the same value.
				int mainPK = aoiJo.getInt("Id");

				ContentValues values = new ContentValues();
				
				values.put("RoadliningItemPK", aoiJo.getInt("Id"));
				values.put("RoadliningItemName", aoiJo.getString("RoadliningItemName"));	
				// BonusRate and AreaM2 are read as doubles. A value that is present but not
				// numeric raises a JSONException and ends the whole import with false.
				values.put("BonusRate", aoiJo.getDouble("BonusRate"));
				// The type, category and colour FKs come from plain integer fields in the JSON
				// entry.
				values.put("RoadliningItemTypeFK", aoiJo.getInt("RoadliningItemType"));
				values.put("RoadliningItemCategoryFK", aoiJo.getInt("RoadliningItemCategory"));
				values.put("RoadliningItemColourFK", aoiJo.getInt("RoadliningItemColour"));
				values.put("AreaM2", aoiJo.getDouble("AreaM2"));	
				values.put("IsArchived", aoiJo.getBoolean("IsArchived") ? 1 : 0);	
				values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));	
				values.put("TStamp", aoiJo.getString("TStamp"));

		        Cursor dbCursor = Database.db.query("cmRoadliningItem", new String[] {"_id"}, "RoadliningItemPK = " + mainPK, null, null, null, null);

		 		if(dbCursor != null && dbCursor.moveToFirst())
		 		{
		 			values.put("_id", dbCursor.getInt(0));
		 			
		 			int nor = Database.db.update("cmRoadliningItem", values, "_id = " + dbCursor.getInt(0), null);
			 		
				 	if(nor <= 0)
						result = false;
		 		}
		 		else
		 		{
		 			// Insert is used when no local row carries this RoadliningItemPK.
		 			long nor = Database.db.insert("cmRoadliningItem", null, values);
			 		
					if(nor <= 0)
						result = false;
		 		}
		 		
		 		if(dbCursor != null)
		 			dbCursor.close();

			}
			
			if(result)
			{
				OriaLog.i("Importing 'RoadliningItem' data for sequence number " + updateSequence + " succeeded.\n");
				
				// The sequence is stored only after a fully successful pass.
				if(!OriaTableSeqs.updateSeq("RoadliningItem", updateSequence))
				{
					OriaLog.e("Sequence number (" + updateSequence + ") for 'RoadliningItem' failed to update.\n");
					result = false;
				}
			}
			else
			{
				OriaLog.e("Importing 'RoadliningItem' data for sequence number " + updateSequence + " failed to import all objects.\n");
			}
			
			return result;
		}
		catch(JSONException e)
    	{
			// Rows written before the failing item stay in the table, and the sequence is left
			// unchanged.
			OriaLog.e("JSONException during 'RoadliningItem' data parsing.\n" + e, e);
    	}
		
		return false;
	}
}
