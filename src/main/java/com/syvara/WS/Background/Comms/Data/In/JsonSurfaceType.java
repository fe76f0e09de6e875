/*
 * Loads surface types from a JSON payload into cmSurfaceType. Each entry is matched on
 * SurfaceTypePK: an existing row is overwritten, otherwise a row is added, and the outcome of
 * every write feeds one success flag. That flag decides whether OriaTableSeqs records the
 * payload's UpdateSequence, and it is what parseItems returns.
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

public class JsonSurfaceType
{
	public static boolean parseItems(JSONObject mainObj, boolean wipeData)
	{
		boolean allOk = true;
		try
		{
			if (wipeData)
				Database.db.delete("cmSurfaceType", null, null);

			long seqNo = mainObj.getLong("UpdateSequence");
			JSONArray jaItems = mainObj.getJSONArray("SurfaceTypes");
			for (int c = 0; c < jaItems.length(); c++)
			{
				JSONObject obj = jaItems.getJSONObject(c);
				int mainPK = obj.getInt("Id");

				ContentValues values = new ContentValues();
				values.put("SurfaceTypePK", obj.getInt("Id"));
				values.put("Surface", obj.getString("Surface"));
				// SQLite has no boolean column type, so the flag is stored as 1 or 0. getBoolean
				// throws JSONException when the key is missing, which ends the whole import.
				values.put("IsArchived", obj.getBoolean("IsArchived") ? 1 : 0);
				values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));
				values.put("TStamp", obj.getString("TStamp"));

				//Cursor to see if we have a record already stored with this ID
				Cursor dbCursor = Database.db.query("cmSurfaceType", new String[] { "_id" },
						"SurfaceTypePK = " + mainPK, null, null, null, null);

				if (dbCursor != null && dbCursor.moveToFirst())
				{
					//We do - update it
					values.put("_id", dbCursor.getInt(0));
					// update returns the number of rows changed, so 0 here counts as a failure,
					// just like an insert returning -1.
					if (Database.db.update("cmSurfaceType", values, "_id = " + dbCursor.getInt(0), null) <= 0)
						allOk = false;
				}
				else
				{
					//No, we don't - insert it
					if (Database.db.insert("cmSurfaceType", null, values) <= 0)
						allOk = false;
				}

				if (dbCursor != null)
					dbCursor.close();
			}

			if (allOk)
			{
				OriaLog.i("Importing 'SurfaceType' data for sequence number " + seqNo + " succeeded.\n");
				//If it all went in okay - update the sequence number
				if (!OriaTableSeqs.updateSeq("SurfaceType", seqNo))
				{
					OriaLog.e("Sequence number (" + seqNo + ") for 'SurfaceType' failed to update.\n");
					allOk = false;
				}
			}
			else
			{
				OriaLog.e("Importing 'SurfaceType' data for sequence number " + seqNo + " failed to import all objects.\n");
			}
		}
		catch (JSONException jsone)
		{
			// Rows written before the bad entry stay in the table, but the sequence number is left
			// unchanged and false is returned.
			OriaLog.e("JSONException during 'SurfaceType' data parsing.\n" + jsone, jsone);
			allOk = false;
		}

		return allOk;
	}
}
