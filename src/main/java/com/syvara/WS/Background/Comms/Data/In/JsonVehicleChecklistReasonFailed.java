/*
 * Imports the entries of the VehicleChecklistReasonFaileds array, each a Reason text with an
 * archive flag, into cmVehicleChecklistReasonFailed. parseItems can empty the table first. It then
 * upserts each entry keyed on its server Id and tracks write failures in one flag without stopping
 * the loop. Only a fully successful pass records the payload's UpdateSequence. The same flag, also
 * cleared by a JSON error or a failed sequence update, is the return value.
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

public class JsonVehicleChecklistReasonFailed
{
	public static boolean parseItems(JSONObject mainObj, boolean wipeData)
	{
		boolean allOk = true;
		try
		{
			if (wipeData)
				Database.db.delete("cmVehicleChecklistReasonFailed", null, null);

			long seqNo = mainObj.getLong("UpdateSequence");
			JSONArray jaItems = mainObj.getJSONArray("VehicleChecklistReasonFaileds");
			for (int c = 0; c < jaItems.length(); c++)
			{
				JSONObject obj = jaItems.getJSONObject(c);
				int itemPK = obj.getInt("Id");

				ContentValues values = new ContentValues();
				values.put("VehicleChecklistReasonFailedPK", obj.getInt("Id"));
				values.put("Reason", obj.getString("Reason"));
				// Archived entries are kept and marked 1 rather than deleted.
				values.put("IsArchived", obj.getBoolean("IsArchived") ? 1 : 0);
				values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));
				values.put("TStamp", obj.getString("TStamp"));

				//Cursor to see if we have a record already stored with this ID
				Cursor dbCursor = Database.db.query("cmVehicleChecklistReasonFailed", new String[] { "_id" },
						"VehicleChecklistReasonFailedPK = " + itemPK, null, null, null, null);

				if (dbCursor != null && dbCursor.moveToFirst())
				{
					//We do - update it
					values.put("_id", dbCursor.getInt(0));
					// The existing _id is also put in the values, so the update writes the key
					// back with the same value and replaces every other column.
					if (Database.db.update("cmVehicleChecklistReasonFailed", values, "_id = " + dbCursor.getInt(0), null) <= 0)
						allOk = false;
				}
				else
				{
					//No, we don't - insert it
					if (Database.db.insert("cmVehicleChecklistReasonFailed", null, values) <= 0)
						allOk = false;
				}

				if (dbCursor != null)
					dbCursor.close();
			}

			if (allOk)
			{
				OriaLog.i("Importing 'VehicleChecklistReasonFailed' data for sequence number " + seqNo + " succeeded.\n");
				//If it all went in okay - update the sequence number
				if (!OriaTableSeqs.updateSeq("VehicleChecklistReasonFailed", seqNo))
				{
					// The rows are already written at this point, so false here means the data is
					// stored but its sequence number was not advanced.
					OriaLog.e("Sequence number (" + seqNo + ") for 'VehicleChecklistReasonFailed' failed to update.\n");
					allOk = false;
				}
			}
			else
			{
				OriaLog.e("Importing 'VehicleChecklistReasonFailed' data for sequence number " + seqNo + " failed to import all objects.\n");
			}
		}
		catch (JSONException jsone)
		{
			OriaLog.e("JSONException during 'VehicleChecklistReasonFailed' data parsing.\n" + jsone, jsone);
			allOk = false;
		}

		return allOk;
	}

}
