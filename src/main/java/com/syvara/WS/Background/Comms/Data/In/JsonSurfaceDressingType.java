/*
 * Copies the surface dressing types carried by a JSON payload into cmSurfaceDressingType,
 * upserting each entry keyed on its server Id. Write results are collected into one flag. A single
 * failed insert or update fails the whole call, while the remaining entries are still written. The
 * table's sequence number moves to the payload's UpdateSequence only when that flag survives, and
 * the flag is returned to the caller.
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

public class JsonSurfaceDressingType
{
	public static boolean parseItems(JSONObject mainObj, boolean wipeData)
	{
		boolean allOk = true;
		try
		{
			// Clearing happens first, so a JSONException anywhere later leaves an emptied or
			// partly refilled table and the old sequence number.
			if (wipeData)
				Database.db.delete("cmSurfaceDressingType", null, null);

			long seqNo = mainObj.getLong("UpdateSequence");
			JSONArray jaItems = mainObj.getJSONArray("SurfaceDressingTypes");
			for (int c = 0; c < jaItems.length(); c++)
			{
				JSONObject obj = jaItems.getJSONObject(c);
				int sdtPK = obj.getInt("Id");

				ContentValues values = new ContentValues();
				values.put("SurfaceDressingTypePK", obj.getInt("Id"));
				values.put("DressingType", obj.getString("DressingType"));
				values.put("IsArchived", obj.getBoolean("IsArchived") ? 1 : 0);
				values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));
				values.put("TStamp", obj.getString("TStamp"));

				//Cursor to see if we have a record already stored with this ID
				Cursor dbCursor = Database.db.query("cmSurfaceDressingType", new String[] { "_id" },
						"SurfaceDressingTypePK = " + sdtPK, null, null, null, null);

				// Every JSON read for an entry happens before the query opens, so a malformed
				// entry throws without leaving this cursor open.
				if (dbCursor != null && dbCursor.moveToFirst())
				{
					//We do - update it
					values.put("_id", dbCursor.getInt(0));
					if (Database.db.update("cmSurfaceDressingType", values, "_id = " + dbCursor.getInt(0), null) <= 0)
						allOk = false;
				}
				else
				{
					//No, we don't - insert it
					if (Database.db.insert("cmSurfaceDressingType", null, values) <= 0)
						allOk = false;
				}

				if (dbCursor != null)
					dbCursor.close();
			}

			// This is skipped after any failed write, which keeps the stored sequence at its
			// previous value.
			if (allOk)
			{
				OriaLog.i("Importing 'SurfaceDressingType' data for sequence number " + seqNo + " succeeded.\n");
				//If it all went in okay - update the sequence number
				if (!OriaTableSeqs.updateSeq("SurfaceDressingType", seqNo))
				{
					OriaLog.e("Sequence number (" + seqNo + ") for 'SurfaceDressingType' failed to update.\n");
					allOk = false;
				}
			}
			else
			{
				OriaLog.e("Importing 'SurfaceDressingType' data for sequence number " + seqNo + " failed to import all objects.\n");
			}
		}
		catch (JSONException jsone)
		{
			OriaLog.e("JSONException during 'SurfaceDressingType' data parsing.\n" + jsone, jsone);
			allOk = false;
		}

		return allOk;
	}
}
