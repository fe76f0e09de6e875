/*
 * Imports the plant defect checklist entries from JSON into cmPlantDefectChecklist, linking each
 * entry to a plant through PlantFK. The table can be wiped first. Entries are then inserted, or
 * updated when their server Id already exists locally. The update sequence is recorded only after
 * an error-free pass.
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

public class JsonPlantDefectChecklist {

	public static boolean parseItems(JSONObject jo, boolean forceClear)
	{
		try
		{
			boolean result = true;
			
			if(forceClear)
				Database.db.delete("cmPlantDefectChecklist", null, null);

			long updateSequence = jo.getLong("UpdateSequence");

			JSONArray arrayOfItems = jo.getJSONArray("PlantDefectChecklists");
			
			for(int i = 0; i < arrayOfItems.length(); ++i)
			{
				JSONObject aoiJo = arrayOfItems.getJSONObject(i);
				
				int mainPK = aoiJo.getInt("Id");

				ContentValues values = new ContentValues();
				
				values.put("PlantDefectChecklistPK", aoiJo.getInt("Id"));
				// The plant link is copied from the server's PlantId as it stands. Nothing here
				// checks that this plant exists in cmPlant.
				values.put("PlantFK", aoiJo.getInt("PlantId"));	
				values.put("Defect", aoiJo.getString("Defect"));
				values.put("DefectDescription", aoiJo.getString("DefectDescription"));
				values.put("IsArchived", aoiJo.getBoolean("IsArchived") ? 1 : 0);	
				values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));	
				values.put("TStamp", aoiJo.getString("TStamp"));

		        // The lookup is keyed on the server PK, while the write that follows targets the
		        // local _id found here.
		        Cursor dbCursor = Database.db.query("cmPlantDefectChecklist", new String[] {"_id"}, "PlantDefectChecklistPK = " + mainPK, null, null, null, null);

		 		if(dbCursor != null && dbCursor.moveToFirst())
		 		{
		 			values.put("_id", dbCursor.getInt(0));
		 			
		 			int nor = Database.db.update("cmPlantDefectChecklist", values, "_id = " + dbCursor.getInt(0), null);
			 		
				 	if(nor <= 0)
						result = false;
		 		}
		 		else
		 		{
		 			long nor = Database.db.insert("cmPlantDefectChecklist", null, values);
			 		
					if(nor <= 0)
						result = false;
		 		}
		 		
		 		// Each cursor is closed inside the loop, so none stays open across iterations. An
		 		// exception thrown after the query skips this close.
		 		if(dbCursor != null)
		 			dbCursor.close();

			}
			
			if(result)
			{
				OriaLog.i("Importing 'PlantDefectChecklist' data for sequence number " + updateSequence + " succeeded.\n");
				
				// Storing the sequence here is the last step, so the stored sequence moves only
				// after all checklist rows succeeded.
				if(!OriaTableSeqs.updateSeq("PlantDefectChecklist", updateSequence))
				{
					OriaLog.e("Sequence number (" + updateSequence + ") for 'PlantDefectChecklist' failed to update.\n");
					result = false;
				}
			}
			else
			{
				OriaLog.e("Importing 'PlantDefectChecklist' data for sequence number " + updateSequence + " failed to import all objects.\n");
			}
			
			return result;
		}
		catch(JSONException e)
    	{
			OriaLog.e("JSONException during 'PlantDefectChecklist' data parsing.\n" + e, e);
    	}
		
		return false;
	}
}
