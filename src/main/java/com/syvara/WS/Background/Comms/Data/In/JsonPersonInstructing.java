/*
 * Copies the server's list of people instructing from JSON into cmPersonInstructing and then
 * advances that table's stored sequence number. Each entry is inserted or updated by its server
 * Id. Any write failure or JSON error makes the method return false.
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

public class JsonPersonInstructing {

	public static boolean parseItems(JSONObject jo, boolean forceClear) {
		try {
			boolean result = true;

			if (forceClear)
				Database.db.delete("cmPersonInstructing", null, null);

			long updateSequence = jo.getLong("UpdateSequence");

			JSONArray arrayOfItems = jo.getJSONArray("PersonInstructings");

			for (int i = 0; i < arrayOfItems.length(); ++i) {
				JSONObject aoiJo = arrayOfItems.getJSONObject(i);

				// The server Id is concatenated into the lookup's WHERE clause as an int, so no
				// argument binding is needed.
				int mainPK = aoiJo.getInt("Id");

				ContentValues values = new ContentValues();

				values.put("PersonInstructingPK", aoiJo.getInt("Id"));
				values.put("PersonInstructingName", aoiJo.getString("PersonInstructingName"));
				// The JSON boolean is stored as an integer 1 or 0. DateModified is always today's
				// date, not a value taken from the payload.
				values.put("IsArchived", aoiJo.getBoolean("IsArchived") ? 1 : 0);
				values.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));
				values.put("TStamp", aoiJo.getString("TStamp"));

				Cursor dbCursor = Database.db.query("cmPersonInstructing", new String[] { "_id" }, "PersonInstructingPK = " + mainPK, null, null, null, null);

				if (dbCursor != null && dbCursor.moveToFirst()) {
					// The located local _id is written back into the values, so the update keeps
					// the row's own key.
					values.put("_id", dbCursor.getInt(0));

					int nor = Database.db.update("cmPersonInstructing", values, "_id = " + dbCursor.getInt(0), null);

					// update reports 0 rows when nothing matched, and that marks the whole import
					// as failed.
					if (nor <= 0)
						result = false;
				} else {
					long nor = Database.db.insert("cmPersonInstructing", null, values);

					if (nor <= 0)
						result = false;
				}

				if (dbCursor != null)
					dbCursor.close();

			}

			if (result) {
				OriaLog.i("Importing 'PersonInstructing' data for sequence number " + updateSequence + " succeeded.\n");

				if (!OriaTableSeqs.updateSeq("PersonInstructing", updateSequence)) {
					OriaLog.e("Sequence number (" + updateSequence + ") for 'PersonInstructing' failed to update.\n");
					// A failed sequence update turns an otherwise complete import into a false
					// result.
					result = false;
				}
			} else {
				OriaLog.e("Importing 'PersonInstructing' data for sequence number " + updateSequence + " failed to import all objects.\n");
			}

			return result;
		}
		catch (JSONException e) {
			OriaLog.e("JSONException during 'PersonInstructing' data parsing.\n" + e, e);
		}

		return false;
	}
}
