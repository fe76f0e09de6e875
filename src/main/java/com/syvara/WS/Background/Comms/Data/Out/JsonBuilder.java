/*
 * Base for builders that turn one row of a local table into a JSON object for sending. Subclasses
 * pass their table name to the constructor, override Build(Cursor), and call UpdateTSequence to
 * store the sequence value they sent.
 */
package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Database.Database;

import org.json.JSONObject;

/**
 * Base class used to build JSON data for transmission
 */
public class JsonBuilder {

    protected String tableName = "";


    protected JsonBuilder(String tableName) {
        this.tableName = tableName;
    }


    /**
     * Looks up the row by its local _id and passes the cursor, unmoved, to the subclass override.
     */
    public JSONObject Build(int _id) throws Exception {

        Cursor dbCursor = Database.db.query(tableName, null, "_id = " + _id, null, null, null, null);
        JSONObject jo = Build(dbCursor);
        if (dbCursor != null) {
            dbCursor.close();
        }
        return jo;
    }


    public JSONObject Build(Cursor dbCursor) throws Exception {
        throw new Exception("'JsonBuilder.Build' method Not Yet Implemented");
    }


    protected void UpdateTSequence(int sequence, int _id) {
        Database.db.execSQL("UPDATE " + tableName + " SET TSequence = " + sequence + " WHERE _id = " + _id);
    }
}
