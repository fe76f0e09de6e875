/*
 * Stores vehicle checklist items from a JSON payload in cmVehicleChecklist, each tied to a vehicle
 * through VehicleFK. Entries are upserted one by one by their server Id without a transaction, and
 * any failed write clears the success flag. That flag is returned at the end and also gates
 * recording the payload's UpdateSequence under 'VehicleChecklist'.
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

public class JsonVehicleChecklist
{
	public static boolean parseItems(JSONObject mainObj, boolean wipeData)
	{
		boolean allOk = true;
		try
		{
			if (wipeData)
				Database.db.delete("cmVehicleChecklist", null, null);

			// UpdateSequence is read before the loop, so a payload without it fails before any
			// entry is written, though a requested wipe has already happened.
			long seqNo = mainObj.getLong("UpdateSequence");
			JSONArray jaItems = mainObj.getJSONArray("VehicleChecklists");
			for (int c = 0; c < jaItems.length(); c++)
			{
				JSONObject obj = jaItems.getJSONObject(c);
				int itemPK = obj.getInt("Id");

				ContentValues values = new ContentValues();
				values.put("VehicleChecklistPK", obj.getInt("Id"));
				// The vehicle id is stored as given, and nothing here checks that a matching
				// cmVehicle row exists.
				values.put("VehicleFK", obj.getInt("VehicleId"));
				values.put("CheckName", obj.getString("CheckName"));
				values.put("CheckDescription", obj.getString("CheckDescription"));
				values.put("IsArchived", obj.getBoolean("IsArchived") ? 1 : 0);
				values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));
				values.put("TStamp", obj.getString("TStamp"));

				//Cursor to see if we have a record already stored with this ID
				Cursor dbCursor = Database.db.query("cmVehicleChecklist", new String[] { "_id" },
						"VehicleChecklistPK = " + itemPK, null, null, null, null);

				// Example: two entries with Id 5 in one array insert the first and then update
				// that same row with the second, so the last one wins.
				if (dbCursor != null && dbCursor.moveToFirst())
				{
					//We do - update it
					values.put("_id", dbCursor.getInt(0));
					if (Database.db.update("cmVehicleChecklist", values, "_id = " + dbCursor.getInt(0), null) <= 0)
						allOk = false;
				}
				else
				{
					//No, we don't - insert it
					if (Database.db.insert("cmVehicleChecklist", null, values) <= 0)
						allOk = false;
				}

				if (dbCursor != null)
					dbCursor.close();
			}

			if (allOk)
			{
				OriaLog.i("Importing 'VehicleChecklist' data for sequence number " + seqNo + " succeeded.\n");
				//If it all went in okay - update the sequence number
				if (!OriaTableSeqs.updateSeq("VehicleChecklist", seqNo))
				{
					OriaLog.e("Sequence number (" + seqNo + ") for 'VehicleChecklist' failed to update.\n");
					allOk = false;
				}
			}
			else
			{
				OriaLog.e("Importing 'VehicleChecklist' data for sequence number " + seqNo + " failed to import all objects.\n");
			}
		}
		catch (JSONException jsone)
		{
			OriaLog.e("JSONException during 'VehicleChecklist' data parsing.\n" + jsone, jsone);
			allOk = false;
		}

		return allOk;
	}

}
