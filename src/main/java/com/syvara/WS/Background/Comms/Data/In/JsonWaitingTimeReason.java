/*
 * Loads waiting-time reasons from a JSON payload into cmWaitingTimeReason, each with a name, a
 * photo-required flag and an archive flag. Every entry is matched on WaitingTimeReasonPK and
 * either updated in place or inserted. Each write's result is folded into one success flag. The
 * flag controls whether OriaTableSeqs stores the payload's UpdateSequence and is returned, and a
 * JSON error returns false at once.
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

public class JsonWaitingTimeReason
{
	public static boolean parseItems(JSONObject mainObj, boolean wipeData)
	{
		boolean allOk = true;
		try
		{
			if (wipeData)
				Database.db.delete("cmWaitingTimeReason", null, null);

			long seqNo = mainObj.getLong("UpdateSequence");
			JSONArray jaItems = mainObj.getJSONArray("WaitingTimeReasons");
			for (int c = 0; c < jaItems.length(); c++)
			{
				JSONObject obj = jaItems.getJSONObject(c);
				int itemPK = obj.getInt("Id");

				ContentValues values = new ContentValues();
				values.put("WaitingTimeReasonPK", obj.getInt("Id"));
				values.put("WaitingTimeReasonName", obj.getString("WaitingTimeReasonName"));
				// Both flags become 1 or 0 for SQLite. A missing IsPhotoRequired key throws and
				// ends the whole import, not just this entry.
				values.put("IsPhotoRequired", obj.getBoolean("IsPhotoRequired") ? 1 : 0);
				values.put("IsArchived", obj.getBoolean("IsArchived") ? 1 : 0);
				values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));
				values.put("TStamp", obj.getString("TStamp"));

				//Cursor to see if we have a record already stored with this ID
				Cursor dbCursor = Database.db.query("cmWaitingTimeReason", new String[] { "_id" },
						"WaitingTimeReasonPK = " + itemPK, null, null, null, null);

				if (dbCursor != null && dbCursor.moveToFirst())
				{
					//We do - update it
					values.put("_id", dbCursor.getInt(0));
					if (Database.db.update("cmWaitingTimeReason", values, "_id = " + dbCursor.getInt(0), null) <= 0)
						allOk = false;
				}
				else
				{
					//No, we don't - insert it
					if (Database.db.insert("cmWaitingTimeReason", null, values) <= 0)
						allOk = false;
				}

				// The cursor is closed on both paths before the next entry opens a new one.
				if (dbCursor != null)
					dbCursor.close();
			}

			if (allOk)
			{
				OriaLog.i("Importing 'WaitingTimeReason' data for sequence number " + seqNo + " succeeded.\n");
				//If it all went in okay - update the sequence number
				if (!OriaTableSeqs.updateSeq("WaitingTimeReason", seqNo))
				{
					OriaLog.e("Sequence number (" + seqNo + ") for 'WaitingTimeReason' failed to update.\n");
					allOk = false;
				}
			}
			else
			{
				// This is logged once for the whole run, and which entries failed is not recorded.
				OriaLog.e("Importing 'WaitingTimeReason' data for sequence number " + seqNo + " failed to import all objects.\n");
			}
		}
		catch (JSONException jsone)
		{
			OriaLog.e("JSONException during 'WaitingTimeReason' data parsing.\n" + jsone, jsone);
			allOk = false;
		}

		return allOk;
	}

}
