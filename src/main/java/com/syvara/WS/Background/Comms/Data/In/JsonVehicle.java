/*
 * Imports vehicles and their linked plants from a JSON payload into cmVehicle and cmVehiclePlant.
 * Each vehicle gets its own database transaction. That transaction first rebuilds the vehicle's
 * plant links, then upserts the vehicle row keyed on VehiclePK. A shared success flag decides
 * whether each transaction commits, whether the 'Vehicle' sequence advances to UpdateSequence, and
 * what is returned.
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

public class JsonVehicle
{
	public static boolean parseItems(JSONObject mainObj, boolean wipeData)
	{
		boolean allOk = true;
		try
		{
			if (wipeData)
				Database.db.delete("cmVehicle", null, null);

			// Both tables are cleared outside any transaction, before the payload is read.
			if (wipeData)
				Database.db.delete("cmVehiclePlant", null, null);

			long seqNo = mainObj.getLong("UpdateSequence");
			JSONArray jaItems = mainObj.getJSONArray("Vehicles");
			for (int c = 0; c < jaItems.length(); c++)
			{
				// endTransaction in the finally block rolls back everything done for this vehicle
				// unless setTransactionSuccessful was reached. That includes the case where a
				// JSONException escapes to the outer catch.
				Database.db.beginTransaction(); //Start the transaction.
				try
				{
					JSONObject obj = jaItems.getJSONObject(c);
					int vehiclePK = obj.getInt("Id");

					ContentValues values = new ContentValues();
					values.put("VehiclePK", obj.getInt("Id"));
					values.put("VehicleName", obj.getString("VehicleName"));
					values.put("RegistrationNumber", obj.getString("RegistrationNumber"));
					values.put("IsArchived", obj.getBoolean("IsArchived") ? 1 : 0);
					values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));
					values.put("TStamp", obj.getString("TStamp"));

					//This has inner items, lets handle them
					JSONArray jaPlants = obj.getJSONArray("Plants");
					// Existing links are deleted and rebuilt from the Plants array, so a vehicle
					// sent with an empty array ends with no plant links.
					Database.db.delete("cmVehiclePlant", "VehicleFK = " + vehiclePK, null);
					for (int l = 0; l < jaPlants.length(); l++)
					{
						JSONObject slJo = jaPlants.getJSONObject(l);

						ContentValues sl_values = new ContentValues();
						sl_values.put("VehicleFK", vehiclePK);
						sl_values.put("PlantFK", slJo.getInt("PlantId"));
						sl_values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), "yyyy-MM-dd'T'HH:mm:ss"));
						// The TStamp comes from the parent vehicle rather than the plant entry.
						// The insert result is not checked, so a failed link insert leaves allOk
						// unchanged.
						sl_values.put("TStamp", obj.getString("TStamp"));

						Database.db.insert("cmVehiclePlant", null, sl_values);
					}

					//Cursor to see if we have a record already stored with this ID
					Cursor dbCursor = Database.db.query("cmVehicle", new String[] { "_id" },
							"VehiclePK = " + vehiclePK, null, null, null, null);

					if (dbCursor != null && dbCursor.moveToFirst())
					{
						//We do - update it
						values.put("_id", dbCursor.getInt(0));
						if (Database.db.update("cmVehicle", values, "_id = " + dbCursor.getInt(0), null) <= 0)
							allOk = false;
					}
					else
					{
						//No, we don't - insert it
						if (Database.db.insert("cmVehicle", null, values) <= 0)
							allOk = false;
					}

					if (dbCursor != null)
						dbCursor.close();

					// allOk is never reset inside the loop, so once one vehicle fails, every later
					// vehicle's transaction also ends unmarked and is rolled back.
					if (allOk) //All okay - commit.
						Database.db.setTransactionSuccessful();
				}
				finally
				{
					Database.db.endTransaction(); //Process changes.
				}
			}

			if (allOk)
			{
				OriaLog.i("Importing 'Vehicle' data for sequence number " + seqNo + " succeeded.\n");
				//If it all went in okay - update the sequence number
				if (!OriaTableSeqs.updateSeq("Vehicle", seqNo))
				{
					OriaLog.e("Sequence number (" + seqNo + ") for 'Vehicle' failed to update.\n");
					allOk = false;
				}
			}
			else
			{
				OriaLog.e("Importing 'Vehicle' data for sequence number " + seqNo + " failed to import all objects.\n");
			}
		}
		catch (JSONException jsone)
		{
			OriaLog.e("JSONException during 'Vehicle' data parsing.\n" + jsone, jsone);
			allOk = false;
		}

		return allOk;
	}

}
