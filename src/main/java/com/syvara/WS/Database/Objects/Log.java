/*
 * Reads entries from the log table in the separate Database.log_db database. The constructors fill
 * an entry either by id or from a cursor the caller supplies, both through convertCursorToObject.
 * getDetails fetches the Details column on demand, and getLogs returns the newest entries first.
 * Query exceptions are caught, leaving default fields, an empty string or a null cursor.
 */
package com.syvara.WS.Database.Objects;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;

public class Log {

    public long _id = 0;
    public Date LogDate = null;
    public int LogLevel = 0;
    public String Message = "";

    public Log() {

    }
    
    /**
     * If no row matches or the query throws, fields keep their defaults, with _id 0.
     */
    public Log(long id) {
    	Cursor dbResult = null;
    	
    	try {
	    	dbResult = Database.log_db.query("log", new String[] {"_id", "LogDate", "LogLevel", "Message"}, "_id = " + id, null, null, null, null);
	        if (dbResult != null && dbResult.moveToFirst())
	        	convertCursorToObject(dbResult);
    	} catch (Exception e) {
    		
    	} finally {
    		if (dbResult != null)
    			dbResult.close();
    	}
    }
    
    /**
     * The cursor must already be on a valid row; it is neither moved nor closed here.
     */
    public Log(Cursor logCursor) {
		convertCursorToObject(logCursor);
    }
    
	private void convertCursorToObject(Cursor cursor) {
		this._id = cursor.getInt(cursor.getColumnIndex("_id"));
		this.LogDate = Utils.parseStringToDate(cursor.getString(cursor.getColumnIndex("LogDate")));
		this.LogLevel = cursor.getInt(cursor.getColumnIndex("LogLevel"));
		this.Message = cursor.getString(cursor.getColumnIndex("Message"));
	}

    public void EnsureIsReadyForSending(List<String> issueList) throws Exception {
    }
    
    /**
     * Maps levels 0 to 5 to names; any other value returns an empty string.
     */
    public String getLogLevel() {
    	String level = "";
    	
    	switch (this.LogLevel) {
	    	case 0:
				level = "Debug";
				break;
			case 1:
				level = "Vebose";
				break;
			case 2:
				level = "Info";
				break;
			case 3:
				level = "Warning";
				break;
			case 4:
				level = "Error";
				break;
			case 5:
				level = "Critical";
				break;
    	}
    		
    	return level;
    }
    
    /**
     * Details is not loaded by the constructors, so each call runs a fresh query by _id; it
     * returns an empty string when no row matches or the query throws.
     */
    public String getDetails() {
    	String result = "";
    	Cursor dbResult = null;
    	
    	try {
	    	dbResult = Database.log_db.query("log", new String[] {"_id", "Details"}, "_id = " + this._id, null, null, null, null);
	        if (dbResult != null && dbResult.moveToFirst()) {
	        	result = dbResult.getString(dbResult.getColumnIndex("Details"));  
	        }
    	} catch (Exception e) {
    		
    	} finally {
    		if (dbResult != null)
    			dbResult.close();
    	}
    	
    	return result;
        
    }
	
	/**
	 * Sorted by LogDate descending and limited to howMany rows; unlike the other helpers the
	 * cursor is not moved to its first row, and it is null if the query throws.
	 */
	public static Cursor getLogs(Integer howMany) {
		Cursor dbResult = null;
		try	{
	        dbResult = Database.log_db.query("log", new String[] {"_id", "LogDate", "LogLevel", "Message"}, null, null, null, null, "LogDate DESC", howMany.toString());
		} catch (Exception e) {
		}
		
		return dbResult;
	}
}
