/*
 * Upserts a JSON batch of operatives into cmOperative, keyed on the server Id, which is stored as
 * OperativePK. Each row holds the name, mobile user link, bonus rate and archive flag. ForceClear
 * empties the table before the batch. Items are written one by one without a transaction, so a
 * failing item leaves earlier ones in place while result turns false. The UpdateSequence is
 * recorded under "Operative" only after a fully successful batch.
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

public class JsonOperative {

	public static boolean parseItems(JSONObject jo, boolean ForceClear) {
		try {
			boolean result = true;
			if(ForceClear){
				Database.db.delete("cmOperative", null, null);					
			}				
			long updateSequence = jo.getLong("UpdateSequence");									
			JSONArray arrayOfItems = jo.getJSONArray("Operatives");
			for (int i = 0; i < arrayOfItems.length(); i++) {
				JSONObject aoiJo = arrayOfItems.getJSONObject(i);								
				int mainPK = 	aoiJo.getInt("Id");				
											
				
				ContentValues values = new ContentValues();
				values.put("OperativePK", aoiJo.getInt("Id"));
				values.put("Forename", aoiJo.getString("Forename"));
				values.put("Surname", aoiJo.getString("Surname"));			
				values.put("MobileUserFK", aoiJo.getInt("MobileUserId"));
				// getDouble accepts numeric strings as well as numbers. A missing field throws and
				// abandons the rest of the batch.
				values.put("BonusRate", aoiJo.getDouble("BonusRate"));
				values.put("IsArchived", aoiJo.getBoolean("IsArchived") ? 1 : 0);
				values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));
				values.put("TStamp", aoiJo.getString("TStamp"));				
												
								
				Cursor dbCursor = Database.db.query("cmOperative", new String[] { "_id" }, "OperativePK = " + mainPK, null, null, null, null);
				// moveToFirst is false when no row has this OperativePK, which selects the insert
				// branch.
				if(dbCursor != null && dbCursor.moveToFirst()){
					values.put("_id", dbCursor.getInt(0));					
					int nor = Database.db.update("cmOperative", values, "_id = " + dbCursor.getInt(0), null);
					if(nor <= 0){
						result = false;
					}
				} else {
					if (Database.db.insert("cmOperative", null, values) <= 0){
						result = false;	
					}
				}					
									
				if(dbCursor != null){
					dbCursor.close();
				}
			}
			if(result){
				OriaLog.i("Importing 'Operative' data for sequence number " + updateSequence + " succeeded.\n");
				if(!OriaTableSeqs.updateSeq("Operative", updateSequence)){
					OriaLog.e("Sequence number (" + updateSequence + ") for 'Operative' failed to update.\n");
					result = false;
				}
			} else {
				OriaLog.e("Importing 'Operative' data for sequence number " + updateSequence + " failed to import all objects.\n");
			}
			
			return result;
			
		} catch (JSONException jsone) {			
			OriaLog.e("JSONException during 'Operative' data parsing.\n" + jsone, jsone);			
		}
		
		// On the JSONException path, rows written before the error remain, but the sequence is not
		// advanced.
		return false;
	}
}
