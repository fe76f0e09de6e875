/*
 * Imports weather condition rows from a JSON payload into the cmWeatherCondition table, then
 * records the payload's sequence number once every row is stored. Each item in the
 * WeatherConditions array is matched on its server Id against WeatherConditionPK. A matching local
 * row is updated in place; otherwise a new row is inserted. One result flag collects failures
 * across all rows, and the sequence is saved through OriaTableSeqs only while that flag is still
 * true, so a partly failed import leaves the stored sequence unchanged.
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

/**
 * Class to import WeatherCondition data into local database
 */

public class JsonWeatherCondition {

    /**
     * Returns true only when every row was written and the sequence was saved; any JSONException,
     * such as a missing key or a wrongly typed value, is logged and yields false.
     */
    public static boolean parseItems(JSONObject jo, boolean forceClear) {
        try {
            boolean result = true;

            // clear table if we require a full refresh
            if (forceClear) {
                // The delete runs before any JSON is read, so when forceClear is set and the
                // payload then fails to parse, the table has already been emptied by the time
                // false is returned.
                Database.db.delete("cmWeatherCondition", null, null);
            }

            long updateSequence = jo.getLong("UpdateSequence");
            JSONArray arrayOfItems = jo.getJSONArray("WeatherConditions");
            for (int i = 0; i < arrayOfItems.length(); i++)
            {
                JSONObject aoiJo = arrayOfItems.getJSONObject(i);

                // get main PK to query with
                int mainPK = aoiJo.getInt("Id");

                // define content values with data
                ContentValues con = new ContentValues();
                con.put("WeatherConditionPK", aoiJo.getInt("Id"));
                con.put("WeatherConditionName", aoiJo.getString("WeatherConditionName"));
                con.put("IsArchived", aoiJo.getBoolean("IsArchived") ? 1 : 0);
                // DateModified records the device's current date at import time rather than any
                // value from the payload, while TStamp below is copied from the server.
                con.put("DateModified", Utils.parseDateToString(Utils.getDateToday(), ""));
                con.put("TStamp", aoiJo.getString("TStamp"));

                // if record already exists, then we should update. If not, we insert
                Cursor dbCursor = Database.db.query("cmWeatherCondition", new String[] { "_id" }, "WeatherConditionPK = " + mainPK, null, null, null, null);
                if (dbCursor != null && dbCursor.moveToFirst()) {
                    // Putting the existing local _id into the values means the update rewrites it
                    // with the same number, so the row keeps its local key.
                    con.put("_id", dbCursor.getInt(0));

                    // update record with local _id value
                    int nor = Database.db.update("cmWeatherCondition", con, "_id = " + dbCursor.getInt(0), null);
                    // update returns the number of rows changed; zero means the matched row was
                    // not written, which marks the whole import as failed but lets the loop carry
                    // on with the remaining items.
                    if (nor <= 0) {
                        result = false;
                    }
                } else {
                    // insert record
                    long nor = Database.db.insert("cmWeatherCondition", null, con);
                    // insert returns -1 on error, which this test catches.
                    if (nor <= 0) {
                        result = false;
                    }
                }
                if (dbCursor != null) {
                    // Each cursor is closed inside the loop so that one query per item does not
                    // leave cursors open.
                    dbCursor.close();
                }
            }

            // if we imported all records, then save sequenceNumber back
            if (result) {
                OriaLog.i("Importing 'WeatherCondition' data for sequence number " + updateSequence + " succeeded.\n");

                // save sequenceNumber back
                if (!OriaTableSeqs.updateSeq("WeatherCondition", updateSequence)) {
                    OriaLog.e("Sequence number (" + updateSequence + ") for 'WeatherCondition' failed to update.\n");
                    result = false;
                }
            } else {
                OriaLog.e("Importing 'WeatherCondition' data for sequence number " + updateSequence + " failed to import all objects.\n");
            }

            return result;
        } catch (JSONException jsone) {
            OriaLog.e("JSONException during 'WeatherCondition' data parsing.\n" + jsone, jsone);
            return false;
        }
    }
}
