/*
 * Imports a JSON batch of materials into cmMaterial, and their stock location links into
 * cmMaterialStockLocation. ForceClear empties both tables first. Each material runs in its own
 * transaction, which deletes its old links, inserts the new ones, and then updates the material by
 * MaterialPK or inserts it. Any exception for one material is caught inside the loop, so later
 * materials are still processed. The UpdateSequence is stored under "Material" only when every
 * material succeeded.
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

public class JsonMaterial {

	public static boolean parseItems(JSONObject jo, boolean ForceClear) {		
		boolean result = true;
		try {
			if(ForceClear){
				Database.db.delete("cmMaterial", null, null);					
			}	
			if(ForceClear){
				Database.db.delete("cmMaterialStockLocation", null, null);					
			}	
			long updateSequence = jo.getLong("UpdateSequence");									
			JSONArray arrayOfItems = jo.getJSONArray("Materials");
			for (int i = 0; i < arrayOfItems.length(); i++) {
				Database.db.beginTransaction();				
				try{					
					JSONObject aoiJo = arrayOfItems.getJSONObject(i);								
					// A missing or non-integer Id throws here and goes to the per-item catch, not
					// to the outer JSONException handler.
					int mainPK = 	aoiJo.getInt("Id");				
												
					ContentValues values = new ContentValues();
					values.put("MaterialPK", aoiJo.getInt("Id"));
					values.put("MaterialName", aoiJo.getString("MaterialName"));			
					values.put("Unit", aoiJo.getString("Unit"));
					values.put("MaterialTypeFK", aoiJo.getInt("MaterialType"));
					values.put("MaterialColourFK", aoiJo.getInt("MaterialColour"));
					values.put("MaterialPaintCategoryFK", aoiJo.getInt("MaterialPaintCategory"));
					values.put("HasBoilerStock", aoiJo.getBoolean("HasBoilerStock") ? 1 : 0);
					values.put("IsArchived", aoiJo.getBoolean("IsArchived") ? 1 : 0);
					values.put("BatchNoRequired", aoiJo.getBoolean("BatchNoRequired") ? 1 : 0);					
					values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));
					values.put("TStamp", aoiJo.getString("TStamp"));			
					
					
					//PROCESS STOCK LOCATION JSON
					JSONArray jaStockLocations = aoiJo.getJSONArray("StockLocations");
					//Clear existing StockLocations related to Material
					Database.db.delete("cmMaterialStockLocation", "MaterialFK = " + mainPK, null);
					
					// Links are rebuilt from scratch after the delete above. Each link gets the
					// material's TStamp and a DateModified formatted with an explicit pattern.
					for (int j = 0; j < jaStockLocations.length(); j++) {
						JSONObject slJo = jaStockLocations.getJSONObject(j);
						ContentValues sl_values = new ContentValues();
						sl_values.put("MaterialFK", mainPK);
						sl_values.put("StockLocationFK", slJo.getInt("StockLocationId"));
						sl_values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), "yyyy-MM-dd'T'HH:mm:ss"));
						sl_values.put("TStamp", aoiJo.getString("TStamp"));
						Database.db.insert("cmMaterialStockLocation", null, sl_values);
					}
						
					Cursor dbCursor = Database.db.query("cmMaterial", new String[] { "_id" }, "MaterialPK = " + mainPK, null, null, null, null);
					if(dbCursor != null && dbCursor.moveToFirst()){
						values.put("_id", dbCursor.getInt(0));					
						int nor = Database.db.update("cmMaterial", values, "_id = " + dbCursor.getInt(0), null);
						if(nor <= 0){							
							result = false;
						}
					} else {
						if (Database.db.insert("cmMaterial", null, values) <= 0){							
							result = false;
						}
					}				
					if(dbCursor != null){
						dbCursor.close();
					}				
					// After the first failure result stays false, so this material's transaction
					// and every later one are rolled back.
					if(result){
						Database.db.setTransactionSuccessful();					
					}
				} catch (Exception e){
					// Any exception in one material, including JSON errors, is logged here and
					// rolls that material back. It sets result to false, so the loop continues
					// but the sequence is not recorded.
					OriaLog.e(e.getMessage());
					result = false;
				} finally{
					// Commits only if setTransactionSuccessful ran; otherwise the material and its
					// links roll back together.
					Database.db.endTransaction();
				}
			}
		
			// Success also needs the sequence write. If that write fails, the method returns false
			// even though the rows stay committed.
			if(result){
				OriaLog.i("Importing 'Material' data for sequence number " + updateSequence + " succeeded.\n");			
				if(!OriaTableSeqs.updateSeq("Material", updateSequence)){
					OriaLog.e("Sequence number (" + updateSequence + ") for 'Material' failed to update.\n");
					result = false;
				}
			} else {
				OriaLog.e("Importing 'Material' data for sequence number " + updateSequence + " failed to import all objects.\n");			
			}
			
		} catch (JSONException jsone) {			
			// Only UpdateSequence or the Materials array can raise this here, since item errors
			// are caught inside the loop.
			OriaLog.e("JSONException during 'Material' data parsing.\n" + jsone, jsone);			
			result = false;
			
		}
		return result;
	}
}
