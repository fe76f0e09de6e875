/*
 * Applies a JSON batch of DRS numbers to the mcDRS table and, if every write succeeded, records
 * the batch's UpdateSequence under "DRSNumber" through OriaTableSeqs. Each item is matched by
 * DRSGUID. Only rows already present are updated, and items with no matching row are passed over
 * without an insert. A failed update, a failed sequence write or a JSONException makes the result
 * false, and in each of these cases the sequence is left unchanged.
 */
package com.syvara.WS.Background.Comms.Data.In;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaTableSeqs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonDRSNumber {

	public static boolean parseItems(JSONObject jo, boolean ForceClear) {
		boolean result = true;
		try {						
			long updateSequence = jo.getLong("UpdateSequence");									
			JSONArray arrayOfItems = jo.getJSONArray("DRSNumbers");
			
			for (int i = 0; i < arrayOfItems.length(); i++) {
				JSONObject aoiJo = arrayOfItems.getJSONObject(i);
				String DRSGUID = aoiJo.getString("DRSGUID");
				String DRSNo = aoiJo.getString("DRSNo");
				
				ContentValues values = new ContentValues();
				values.put("DRSGUID", DRSGUID);
				values.put("DRSNo", DRSNo);
				// Parameter binding on DRSGUID keeps the GUID text out of the SQL string.
				Cursor dbCursor = Database.db.query("mcDRS", new String[] { "_id" }, "DRSGUID = ?", new String[] { DRSGUID }, null, null, null);
				if(dbCursor != null && dbCursor.moveToFirst()){
					values.put("_id", dbCursor.getInt(0));					
					int nor = Database.db.update("mcDRS", values, "_id = " + dbCursor.getInt(0), null);
					// A zero row count marks the whole batch as failed, but the loop still goes on
					// to the remaining items.
					if(nor <= 0){
						result = false;
					}
				}
				
				if(dbCursor != null){
					dbCursor.close();
				}
			}
			if(result){
				//All db operations successful, Update the Import/Export sequence.
				OriaLog.i("Importing 'DRSNumbers' data for sequence number " + updateSequence + " succeeded.\n");
				if(!OriaTableSeqs.updateSeq("DRSNumber", updateSequence)){
					OriaLog.e("Sequence number (" + updateSequence + ") for 'DRSNumbers' failed to update.\n");
					result = false;
				}
			} else {
				OriaLog.e("Importing 'DRSNumbers' data for sequence number " + updateSequence + " failed to import all objects.\n");
			}
			
		} catch (JSONException jsone) {			
			OriaLog.e("JSONException during 'DRSNumbers' data parsing.\n" + jsone, jsone);
			result = false;
		}
		return result;
	}
}
