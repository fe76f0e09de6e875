/*
 * Upserts a JSON batch of labour variation reasons into cmLabourVariationReason, keyed on the
 * server Id, which is stored as LabourVariationReasonPK. ForceClear deletes every row first. Each
 * item is updated through its existing _id, or inserted when no row matches. No transaction is
 * used, so items written before a failure stay written. The batch's UpdateSequence is stored under
 * "LabourVariationReason" only when every write succeeded; a JSONException returns false and skips
 * it.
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

public class JsonLabourVariationReason {

	public static boolean parseItems(JSONObject jo, boolean ForceClear) {
		try {
			boolean result = true;
			if(ForceClear){
				Database.db.delete("cmLabourVariationReason", null, null);					
			}							
			long updateSequence = jo.getLong("UpdateSequence");									
			JSONArray arrayOfItems = jo.getJSONArray("LabourVariationReasons");
			for (int i = 0; i < arrayOfItems.length(); i++) {
				JSONObject aoiJo = arrayOfItems.getJSONObject(i);								
				// mainPK drives the lookup below; the same Id is stored in the row's key column.
				int mainPK = 	aoiJo.getInt("Id");				
											
				
				ContentValues values = new ContentValues();
				values.put("LabourVariationReasonPK", aoiJo.getInt("Id"));
				values.put("Reason", aoiJo.getString("Reason"));									
				values.put("IsArchived", aoiJo.getBoolean("IsArchived") ? 1 : 0);
				values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));
				values.put("TStamp", aoiJo.getString("TStamp"));				
												
								
				Cursor dbCursor = Database.db.query("cmLabourVariationReason", new String[] { "_id" }, "LabourVariationReasonPK = " + mainPK, null, null, null, null);
				if(dbCursor != null && dbCursor.moveToFirst()){
					values.put("_id", dbCursor.getInt(0));					
					// Writes by the local _id rather than by the server key, using the row found
					// above.
					int nor = Database.db.update("cmLabourVariationReason", values, "_id = " + dbCursor.getInt(0), null);
					if(nor <= 0){
						result = false;
					}
				} else {
					if (Database.db.insert("cmLabourVariationReason", null, values) <= 0){
						result = false;	
					}
				}					
									
				if(dbCursor != null){
					dbCursor.close();
				}
			}
			if(result){
				OriaLog.i("Importing 'LabourVariationReason' data for sequence number " + updateSequence + " succeeded.\n");
				if(!OriaTableSeqs.updateSeq("LabourVariationReason", updateSequence)){
					OriaLog.e("Sequence number (" + updateSequence + ") for 'LabourVariationReason' failed to update.\n");
					result = false;
				}
			} else {
				OriaLog.e("Importing 'LabourVariationReason' data for sequence number " + updateSequence + " failed to import all objects.\n");
			}
			
			// True only if all writes and the sequence update succeeded.
			return result;
			
		} catch (JSONException jsone) {			
			OriaLog.e("JSONException during 'LabourVariationReason' data parsing.\n" + jsone, jsone);			
		}
		
		// Reached only from the JSONException path.
		return false;
	}
}
