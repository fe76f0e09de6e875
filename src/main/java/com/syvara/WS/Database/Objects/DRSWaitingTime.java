/*
 * Reads and writes rows of the mcDRSWaitingTime table, where each row is a waiting time entry tied
 * to a DRS record by DRSFK and to a reason by WaitingTimeReasonFK. The static queries return
 * cursors already moved to their first row, and convertCursorToDRSWTObject reads that row into a
 * DRSWaitingTime; the caller must close the cursor, as existWaitingTimereasonInDRS does.
 * InsertNewDRSWaitingTime adds a zeroed row with a fresh random GUID. updateDatabase later writes
 * the reason, hours, minutes and free-text reason back by _id.
 */
package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class DRSWaitingTime {

	/**
	 * -1 marks an object not read from a row; existWaitingTimereasonInDRS treats only a positive
	 * _id as a stored entry.
	 */
	public long _id = -1;
	public long TSequence = -1;

	public long DRSFK = -1;
	public long WaitingTimeReasonFK = -1;
	/**
	 * Stays -1 until read from a row; inserted rows start at 0 hours and 0 minutes instead.
	 */
	public long Hours = -1;
	public long Minutes = -1;
	public Date DateModified = Utils.getDateToday();
	public String DRSWaitingTimeGUID = "";

	public String OtherWaitingTimeReason = "";
	
	/**
	 * Returns every entry for one DRS, unordered. On an empty result moveToFirst leaves no current
	 * row, and convertCursorToDRSWTObject then gives the default object because getCount is 0.
	 */
	public static Cursor getAllCurrentDRSWaitingTimes(long drsid){
		Cursor DRSWaitingTimeCursor = Database.db.query(
				"mcDRSWaitingTime",
				new String[] {"_id", "DRSWaitingTimeGUID", "TSequence", "DRSFK", "WaitingTimeReasonFK", "OtherWaitingTimeReason", "Hours", "Minutes", "DateModified"},
				"DRSFK = " + drsid,
				null,
				null,
				null,
				null);
			
		if (DRSWaitingTimeCursor != null) {
			DRSWaitingTimeCursor.moveToFirst();
		}
		return DRSWaitingTimeCursor;
	}
	

	public static Cursor getAllCurrentDRSWaitingTimesForWTRFK(long drsid,long wtrfk){
		Cursor DRSWaitingTimeCursor = Database.db.query(
				"mcDRSWaitingTime",
				new String[] {"_id", "DRSWaitingTimeGUID", "TSequence", "DRSFK", "WaitingTimeReasonFK", "OtherWaitingTimeReason", "Hours", "Minutes", "DateModified"},
				"DRSFK = " + drsid + " AND WaitingTimeReasonFK = " + wtrfk,
				null,
				null,
				null,
				null);
			
		if (DRSWaitingTimeCursor != null) {
			DRSWaitingTimeCursor.moveToFirst();
		}
		return DRSWaitingTimeCursor;
	}


	/**
	 * Looks up by the local row _id, so at most one row matches.
	 */
	public static Cursor getDRSWaitingTimesForID(long id){
		Cursor DRSWaitingTimeCursor = Database.db.query(
				"mcDRSWaitingTime",
				new String[] {"_id", "DRSWaitingTimeGUID", "TSequence", "DRSFK", "WaitingTimeReasonFK", "OtherWaitingTimeReason", "Hours", "Minutes", "DateModified"},
				"_id = " + id,
				null,
				null,
				null,
				null);
			
		if (DRSWaitingTimeCursor != null) {
			DRSWaitingTimeCursor.moveToFirst();
		}
		return DRSWaitingTimeCursor;
	}

	
	/**
	 * Orders by _id descending and limits to howmany rows, so howmany = 1 returns only the
	 * highest-_id entry for that DRS and reason. howmany must not be null, because toString is
	 * called on it.
	 */
	public static Cursor getTheLastDRSWaitingTime(long drsid, long wtrfk, Integer howmany){
		
		Cursor DRSWaitingTimeCursor = Database.db.query(
				"mcDRSWaitingTime",
				new String[] {"_id", "DRSWaitingTimeGUID", "TSequence", "DRSFK", "WaitingTimeReasonFK", "OtherWaitingTimeReason", "Hours", "Minutes", "DateModified"},
				"DRSFK = " + drsid + " AND WaitingTimeReasonFK = " + wtrfk,
				null,
				null,
				null,
				"_id DESC",
				howmany.toString());

		if (DRSWaitingTimeCursor != null) {
			DRSWaitingTimeCursor.moveToFirst();
		}
		return DRSWaitingTimeCursor;
	}
	
	/**
	 * The new row has TSequence, Hours and Minutes at 0 and an empty DateModified. The new _id is
	 * not returned.
	 */
	public static void InsertNewDRSWaitingTime(long drsid, long wtrfk){
		
		UUID drswtuuid = UUID.randomUUID();
    	String drswtUUIDString = drswtuuid.toString();
    	
        ContentValues DRSWTValues = new ContentValues();

        DRSWTValues.put("DRSWaitingTimeGUID", drswtUUIDString);
        DRSWTValues.put("TSequence", 0);

        DRSWTValues.put("DRSFK", drsid);
        DRSWTValues.put("WaitingTimeReasonFK", wtrfk);
        DRSWTValues.put("OtherWaitingTimeReason", "");
        DRSWTValues.put("Hours", 0);
        DRSWTValues.put("Minutes", 0);
        DRSWTValues.put("DateModified", "");
        
        Database.db.insert("mcDRSWaitingTime", null, DRSWTValues);
	}
	
	public static void DeleteForDRS(long drsid){

		Database.db.delete("mcDRSWaitingTime", "DRSFK = " + drsid, null);
	}
	
	/**
	 * Reads whichever row the cursor is on, so it must already be positioned, as the query methods
	 * here do. A null or empty cursor yields a default object with _id -1, which lets callers test
	 * for existence without a null check.
	 */
	public static DRSWaitingTime convertCursorToDRSWTObject(Cursor DRSWTItemData) {

		DRSWaitingTime DRSWTItem;

		if (DRSWTItemData != null && DRSWTItemData.getCount() >= 1) {
			DRSWTItem = new DRSWaitingTime();

			DRSWTItem._id = DRSWTItemData.getLong(DRSWTItemData.getColumnIndex("_id"));
			DRSWTItem.TSequence = DRSWTItemData.getLong(DRSWTItemData.getColumnIndex("TSequence"));
			
			DRSWTItem.DRSFK = DRSWTItemData.getLong(DRSWTItemData.getColumnIndex("DRSFK"));
			DRSWTItem.WaitingTimeReasonFK = DRSWTItemData.getLong(DRSWTItemData.getColumnIndex("WaitingTimeReasonFK"));
			DRSWTItem.Hours = DRSWTItemData.getLong(DRSWTItemData.getColumnIndex("Hours"));
			DRSWTItem.Minutes = DRSWTItemData.getLong(DRSWTItemData.getColumnIndex("Minutes"));
			DRSWTItem.DRSWaitingTimeGUID = DRSWTItemData.getString(DRSWTItemData.getColumnIndex("DRSWaitingTimeGUID"));
			DRSWTItem.OtherWaitingTimeReason = DRSWTItemData.getString(DRSWTItemData.getColumnIndex("OtherWaitingTimeReason"));

			DRSWTItem.DateModified = Utils.parseStringToDate(DRSWTItemData.getString(DRSWTItemData .getColumnIndex("DateModified")));
					
		} else {
			DRSWTItem = new DRSWaitingTime();
		}
		return DRSWTItem;
	}

	/**
	 * The arguments come in reason-then-DRS order but are passed on in DRS-then-reason order. The
	 * cursor is closed only after conversion, because conversion reads from it.
	 */
	public static boolean existWaitingTimereasonInDRS(long waitingtimeresonid, long drsid) {

	    Cursor drswtCursor = DRSWaitingTime.getAllCurrentDRSWaitingTimesForWTRFK(drsid, waitingtimeresonid);
	    DRSWaitingTime drswtobj = DRSWaitingTime.convertCursorToDRSWTObject(drswtCursor);
	    if (drswtCursor != null) {
	        drswtCursor.close();
	    }

	    return (drswtobj._id > 0);

	}
	/**
	 * Removes every entry of that reason within the DRS, not just one row.
	 */
	public static void DeleteDRSWaitingTime(long drsid, long wtid) {

		Database.db.delete("mcDRSWaitingTime", "DRSFK = " + drsid + " AND WaitingTimeReasonFK = " + wtid, null);
	}
	/**
	 * Requires both the DRS and the row id to match, so an id belonging to another DRS deletes
	 * nothing.
	 */
	public static void DeleteDRSWaitingTimeForID(long drsid, long id) {

		Database.db.delete("mcDRSWaitingTime", "DRSFK = " + drsid + " AND _id = " + id, null);
	}
	
	/**
	 * Uses the argument rather than this. Only reason, hours, minutes and free-text reason are
	 * written; DRSFK, GUID, TSequence and DateModified keep their stored values.
	 */
	public void updateDatabase(DRSWaitingTime drswt) {

    	ContentValues DRSWTValues = new ContentValues();
    	
    	DRSWTValues.put("WaitingTimeReasonFK", drswt.WaitingTimeReasonFK);
    	DRSWTValues.put("Hours", drswt.Hours);
    	DRSWTValues.put("Minutes", drswt.Minutes);
    	
    	
    	DRSWTValues.put("OtherWaitingTimeReason", drswt.OtherWaitingTimeReason);

		Database.db.update("mcDRSWaitingTime", DRSWTValues, "_id = " + drswt._id, null);
	
	}

	public void EnsureIsReadyForSending(List<String> issueList)  throws Exception{
		//nothing is required for DRSWT
	}
}
