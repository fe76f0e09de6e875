/*
 * Upserts a JSON batch of incidents into cmIncident, keyed on the server Id, which is stored as
 * IncidentPK. With ForceClear the table is emptied first, so the batch becomes its full contents.
 * Each item is looked up by IncidentPK and then updated in place or inserted. Any failed write
 * turns the result false while the loop goes on. Only a fully successful batch stores its
 * UpdateSequence under "Incident"; a JSONException returns false before the sequence is touched.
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

public class JsonIncident {

	public static boolean parseItems(JSONObject jo, boolean ForceClear){
		try {
			boolean result = true;
			if(ForceClear){
				Database.db.delete("cmIncident", null, null);					
			}	
			
			long updateSequence = jo.getLong("UpdateSequence");									
			JSONArray arrayOfItems = jo.getJSONArray("Incidents");
			for (int i = 0; i < arrayOfItems.length(); i++) {
				JSONObject aoiJo = arrayOfItems.getJSONObject(i);								
				int mainPK = 	aoiJo.getInt("Id");				
				
				ContentValues values = new ContentValues();

				values.put("IncidentPK", aoiJo.getInt("Id"));
				values.put("Incident", aoiJo.getString("Incident"));					
				values.put("IsArchived", aoiJo.getBoolean("IsArchived") ? 1 : 0);
				// DateModified is the local date of the import, not a value taken from the server.
				values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));
				values.put("TStamp", aoiJo.getString("TStamp"));					
												
				Cursor dbCursor = Database.db.query("cmIncident", new String[] { "_id" }, "IncidentPK = " + mainPK, null, null, null, null);
				if(dbCursor != null && dbCursor.moveToFirst()){
					// Carrying the existing _id into the values keeps the local row id unchanged
					// on update.
					values.put("_id", dbCursor.getInt(0));					
					int nor = Database.db.update("cmIncident", values, "_id = " + dbCursor.getInt(0), null);
					if(nor <= 0){
						result = false;
					}
				} else {
					// SQLite insert returns -1 on failure, so this check catches that case as well
					// as a zero id.
					if (Database.db.insert("cmIncident", null, values) <= 0){
						result = false;	
					}
				}					
									
				if(dbCursor != null){
					dbCursor.close();
				}
			}
			if(result){
				//All db operations successful, Update the Import/Export sequence.
				OriaLog.i("Importing 'Incident' data for sequence number " + updateSequence + " succeeded.\n");
				if(!OriaTableSeqs.updateSeq("Incident", updateSequence)){
					OriaLog.e("Sequence number (" + updateSequence + ") for 'Incident' failed to update.\n");
					result = false;
				}
			} else {
				OriaLog.e("Importing 'Incident' data for sequence number " + updateSequence + " failed to import all objects.\n");
			}
			
			return result;
			
		} catch (JSONException jsone) {			
			OriaLog.e("JSONException during incident parsing.\n" + jsone, jsone);			
		}
		
		return false;
	}
}
