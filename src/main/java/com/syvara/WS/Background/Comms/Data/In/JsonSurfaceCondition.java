/*
 * Imports the surface-condition list from a JSON payload into the cmSurfaceCondition table and
 * reports whether every row went in. parseItems can clear the table first. It then looks up each
 * array entry by its server Id and updates the stored row or inserts a new one. A failed write
 * marks the run as failed but does not stop later entries. The payload's UpdateSequence is
 * recorded through OriaTableSeqs only when no write failed.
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

public class JsonSurfaceCondition
{
	public static boolean parseItems(JSONObject mainObj, boolean wipeData)
	{
		boolean allOk = true;
		try
		{
			// The wipe runs before any JSON is read, so a payload missing UpdateSequence or
			// SurfaceConditions still leaves the table empty.
			if (wipeData)
				Database.db.delete("cmSurfaceCondition", null, null);

			long seqNo = mainObj.getLong("UpdateSequence");
			JSONArray jaItems = mainObj.getJSONArray("SurfaceConditions");
			for (int c = 0; c < jaItems.length(); c++)
			{
				JSONObject obj = jaItems.getJSONObject(c);
				int mainPK = obj.getInt("Id");

				ContentValues values = new ContentValues();
				values.put("SurfaceConditionPK", obj.getInt("Id"));
				values.put("Condition", obj.getString("Condition"));
				values.put("IsArchived", obj.getBoolean("IsArchived") ? 1 : 0);
				values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));
				values.put("TStamp", obj.getString("TStamp"));

				//Cursor to see if we have a record already stored with this ID
				Cursor dbCursor = Database.db.query("cmSurfaceCondition", new String[] { "_id" },
						"SurfaceConditionPK = " + mainPK, null, null, null, null);

				// Example: an entry with Id 42 already stored as _id 7 updates row 7, and with no
				// match a new row is inserted. Each lookup sees earlier writes, so an Id repeated
				// in the array is updated in place and the last copy wins.
				if (dbCursor != null && dbCursor.moveToFirst())
				{
					//We do - update it
					values.put("_id", dbCursor.getInt(0));
					if (Database.db.update("cmSurfaceCondition", values, "_id = " + dbCursor.getInt(0), null) <= 0)
						allOk = false;
				}
				else
				{
					//No, we don't - insert it
					if (Database.db.insert("cmSurfaceCondition", null, values) <= 0)
						allOk = false;
				}

				if (dbCursor != null)
					dbCursor.close();
			}

			if (allOk)
			{
				OriaLog.i("Importing 'SurfaceCondition' data for sequence number " + seqNo + " succeeded.\n");
				//If it all went in okay - update the sequence number
				if (!OriaTableSeqs.updateSeq("SurfaceCondition", seqNo))
				{
					OriaLog.e("Sequence number (" + seqNo + ") for 'SurfaceCondition' failed to update.\n");
					allOk = false;
				}
			}
			else
			{
				OriaLog.e("Importing 'SurfaceCondition' data for sequence number " + seqNo + " failed to import all objects.\n");
			}
		}
		catch (JSONException jsone)
		{
			OriaLog.e("JSONException during 'SurfaceCondition' data parsing.\n" + jsone, jsone);
			allOk = false;
		}

		return allOk;
	}
}
