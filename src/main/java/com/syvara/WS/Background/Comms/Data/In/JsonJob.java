/*
 * Imports a JSON batch of jobs into cmJob, together with each job's schedule of rates in
 * cmScheduleOfRates. ForceClear empties both tables before the batch. Each job runs in its own
 * transaction: its old rate rows are deleted, the new ones are inserted, and then the job row is
 * updated by JobPK or inserted. The transaction is committed only while result is still true.
 * After the loop, success stores UpdateSequence under "Job"; a failed write or a JSONException
 * leaves the sequence unchanged.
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

public class JsonJob {

	public static boolean parseItems(JSONObject jo, boolean ForceClear) {
		boolean result = true;
		try {			
			if(ForceClear == true){
				Database.db.delete("cmJob", null, null);				
			}
			if(ForceClear == true){
				Database.db.delete("cmScheduleOfRates", null, null);
			}
			long updateSequence = jo.getLong("UpdateSequence");									
			JSONArray arrayOfItems = jo.getJSONArray("Jobs");
			for (int i = 0; i < arrayOfItems.length(); i++) {
				// Transactions are per job, so a failure rolls back only that job's rate and job
				// rows; jobs committed earlier stay.
				Database.db.beginTransaction();
				try{
					JSONObject aoiJo = arrayOfItems.getJSONObject(i);
					int mainPK = 	aoiJo.getInt("Id");	
					
					ContentValues values = new ContentValues();
					values.put("JobPK", aoiJo.getInt("Id"));
					values.put("JobDate", aoiJo.getString("JobDate"));			
					values.put("CustomerFK", aoiJo.getInt("CustomerId"));
					values.put("CustomerName", aoiJo.getString("CustomerName"));
					values.put("OrderNo", aoiJo.getString("OrderNo"));
					values.put("Site", aoiJo.getString("Site"));
					values.put("JobCode", aoiJo.getString("JobCode"));
					values.put("FixedBonusRate", aoiJo.getDouble("FixedBonusRate"));			
					values.put("IsComplete", aoiJo.getBoolean("IsComplete") ? 1 : 0);
					values.put("IsNonProductive", aoiJo.getBoolean("IsNonProductive") ? 1 : 0);
					values.put("JobTypeFK", aoiJo.getInt("JobType"));		
					values.put("IsArchived", aoiJo.getBoolean("IsArchived") ? 1 : 0);
					values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));
					values.put("TStamp", aoiJo.getString("TStamp"));			
					
					
					//PROCESS SCHEDULE OF RATE JSON
					JSONArray jaStockLocations = aoiJo.getJSONArray("ScheduleOfRates");
					//Clear existing Schedule of Rates related to Job
					Database.db.delete("cmScheduleOfRates", "JobFK = " + mainPK, null);
					
					// The job's rate rows were just deleted, so this loop rebuilds the full set
					// from the JSON; an empty ScheduleOfRates array leaves the job with none. Each
					// rate row takes the parent job's TStamp.
					for (int j = 0; j < jaStockLocations.length(); j++) {
						JSONObject slJo = jaStockLocations.getJSONObject(j);
						ContentValues sl_values = new ContentValues();
						sl_values.put("JobFK", mainPK);
						sl_values.put("RoadliningItemFK", slJo.getInt("RoadliningItemId"));
						sl_values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));
						sl_values.put("TStamp", aoiJo.getString("TStamp"));
						Database.db.insert("cmScheduleOfRates", null, sl_values);
					}
						
					Cursor dbCursor = Database.db.query("cmJob", new String[] { "_id" }, "JobPK = " + mainPK, null, null, null, null);
					if(dbCursor != null && dbCursor.moveToFirst()){
						values.put("_id", dbCursor.getInt(0));					
						int nor = Database.db.update("cmJob", values, "_id = " + dbCursor.getInt(0), null);
						if(nor <= 0){							
							result = false;
						}
					} else {
						if (Database.db.insert("cmJob", null, values) <= 0){							
							result = false;
						}
					}				
					if(dbCursor != null){
						dbCursor.close();
					}				
					// Once result is false, every later job in the batch is also left uncommitted,
					// since result is never reset.
					if(result){
						Database.db.setTransactionSuccessful();					
					}
				
					
				} finally{
					// endTransaction without setTransactionSuccessful rolls back. A JSONException
					// thrown mid-job passes through here, rolling that job back, and then ends the
					// loop in the outer catch.
					Database.db.endTransaction();
				}
			}
		
			if(result){
				OriaLog.i("Importing 'Job' data for sequence number " + updateSequence + " succeeded.\n");			
				if(!OriaTableSeqs.updateSeq("Job", updateSequence)){
					OriaLog.e("Sequence number (" + updateSequence + ") for 'Job' failed to update.\n");
					result = false;
				}
			} else {
				OriaLog.e("Importing 'Job' data for sequence number " + updateSequence + " failed to import all objects.\n");			
				result = false;
			}
			
		} catch (JSONException jsone) {			
			OriaLog.e("JSONException during 'Job' data parsing.\n" + jsone, jsone);
			result = false;
		}
		return result;
	}
}
