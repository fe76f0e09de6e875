/*
 * Reads operatives from the cmOperative table. It can return all of them sorted by surname then
 * forename, those linked to one DRS through mcDRSOperative, or a single one by OperativePK or
 * MobileUserFK. Query methods return cursors on their first row for the caller to close, and
 * convertCursorToOperativeVObject maps the current row. getOperativeForMobileuserFK wraps query,
 * conversion and closing in one call, and DeleteOperative removes a row by its local _id.
 */
package com.syvara.WS.Database.Objects;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;

public class Operative {
	
	
	//SQL Objects
	public long _id = -1;
	/**
	 * -1 means the value was not loaded from a row; BonusRate uses -1 as well, although it is a
	 * double.
	 */
	public long OperativePK = -1;
	public long MobileUserFK = -1;
	public long IsArchived = -1;
	public double BonusRate = -1;
	public Date DateModified = Utils.getDateToday();
		
	//General/Reference Objects
	public String Forename = "";
	public String Surname = "";
	public String TStamp = "";
	
	public Operative() { }

	public static Cursor getAllOperatives(){
       	Cursor OperativesCursor = Database.db.query("cmOperative", 
       			  new String[] {"_id","OperativePK","Forename","Surname", "MobileUserFK","BonusRate", "IsArchived", "DateModified", "TStamp"}, null, null, 
       	                null, null, "Surname, Forename"); 
       	if (OperativesCursor != null) {
    		OperativesCursor.moveToFirst(); 
    	}  
       	return OperativesCursor; 
    }
	
	/**
	 * The inner join keeps only operatives whose OperativePK appears as OperativeFK in an
	 * mcDRSOperative row for this DRSFK, so an operative linked twice to the same DRS appears
	 * twice. Results are ordered by surname, then forename.
	 */
	public static Cursor getAllOperativesForDRS(long drsid){
		//operatives linked to the given DRS, ordered by name
    	String whereclause = " where mcDRSOperative.DRSFK = " + drsid + " order by cmOperative.Surname, cmOperative.Forename";
    	Cursor OperativesCursor = Database.db.rawQuery("select cmOperative._id, cmOperative.OperativePK, cmOperative.Forename, cmOperative.Surname, cmOperative.MobileUserFK, cmOperative.BonusRate, cmOperative.IsArchived, cmOperative.DateModified, cmOperative.TStamp from cmOperative  inner join mcDRSOperative on cmOperative.OperativePK = mcDRSOperative.OperativeFK " + whereclause, null);
       	if (OperativesCursor != null) {
    		OperativesCursor.moveToFirst(); 
    	}  
       	return OperativesCursor; 
    }
	
	/**
	 * Selects by OperativePK, not the local _id; the key is written into the selection text.
	 */
	public static Cursor getOperativeForID(long uid){
    	Cursor OperativesCursor = Database.db.query("cmOperative", 
    			  new String[] {"_id","OperativePK","Forename","Surname", "MobileUserFK","BonusRate", "IsArchived", "DateModified", "TStamp"}, "OperativePK = " + uid, null, 
    	                null, null, null); 
    	if (OperativesCursor != null) {
    		OperativesCursor.moveToFirst(); 
    	} 
    	return OperativesCursor; 
    }
	
	/**
	 * Reads the cursor's current row; a null or empty cursor gives a default Operative with _id
	 * -1.
	 */
	public static Operative convertCursorToOperativeVObject(Cursor OperativeItemData) {
		Operative OperativeItem = new Operative();
		if (OperativeItemData == null || OperativeItemData.getCount() < 1 ){ return OperativeItem; }
		
		OperativeItem._id = OperativeItemData.getLong(OperativeItemData.getColumnIndex("_id"));
		OperativeItem.OperativePK = OperativeItemData.getLong(OperativeItemData.getColumnIndex("OperativePK"));		
		OperativeItem.MobileUserFK = OperativeItemData.getLong(OperativeItemData.getColumnIndex("MobileUserFK"));
		OperativeItem.IsArchived = OperativeItemData.getLong(OperativeItemData.getColumnIndex("IsArchived"));
		OperativeItem.BonusRate = OperativeItemData.getDouble(OperativeItemData.getColumnIndex("BonusRate"));
		
		OperativeItem.Forename = OperativeItemData.getString(OperativeItemData.getColumnIndex("Forename"));
		OperativeItem.Surname = OperativeItemData.getString(OperativeItemData.getColumnIndex("Surname"));
		OperativeItem.TStamp = OperativeItemData.getString(OperativeItemData.getColumnIndex("TStamp"));
		OperativeItem.DateModified = Utils.parseStringToDate(OperativeItemData.getString(OperativeItemData.getColumnIndex("DateModified")));
		
		return OperativeItem;
	}

	public void EnsureIsReadyForSending(List<String> issueList) throws Exception {
	}
	
	/**
	 * Deletes by the local _id column. Any exception is logged as a warning and not passed on, so
	 * callers cannot tell whether the delete ran.
	 */
	public static void DeleteOperative(long _id) {
		try{
			Database.db.delete("cmOperative", "_id  = "+_id, null);
		}
		catch(Exception exc){
			String Error = "***General Exception in VCLR::DeleteVehicleChecklistOtherReasonFailed()*** \n" + exc.getMessage();
			OriaLog.w(Error, exc);
		}
	}

	/**
	 * Returns the first operative whose MobileUserFK matches, or a default Operative with _id -1
	 * if none does; the cursor is closed before returning.
	 */
	public static Operative getOperativeForMobileuserFK(long muid) {
		Operative result = new Operative();
		Cursor OperativesCursor = Database.db.query("cmOperative", 
    			  new String[] {"_id","OperativePK","Forename","Surname", "MobileUserFK","BonusRate", "IsArchived", "DateModified", "TStamp"}, "MobileUserFK = " + muid, null, 
    	                null, null, null); 
    	if (OperativesCursor != null) {
    		OperativesCursor.moveToFirst(); 
    		result = convertCursorToOperativeVObject(OperativesCursor);
    	}
    	if(OperativesCursor != null) { OperativesCursor.close(); }
		return result;
	}
}
