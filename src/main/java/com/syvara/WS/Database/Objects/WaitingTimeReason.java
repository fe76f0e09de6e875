/*
 * Maps rows of the cmWaitingTimeReason table to plain objects. The two static queries return a
 * cursor already moved to its first row, and convertCursorToWaitingTimeItem reads that current row
 * into a new instance. Field defaults of -1, empty strings and today's date mean that a null or
 * empty cursor still yields a usable object.
 */
package com.syvara.WS.Database.Objects;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;

public class WaitingTimeReason {
	/**
	 * -1 marks an instance that was not filled from a row; convertCursorToWaitingTimeItem returns
	 * these defaults when its cursor is null or has no rows.
	 */
	public long _id = -1;
	public long WaitingTimeReasonPK = -1;
	public long IsPhotoRequired = -1;
	public long IsArchived = -1;
	public Date DateModified = Utils.getDateToday();
	public String WaitingTimeReasonName = "";
	public String TStamp="";
	
	/**
	 * The cursor is moved to its first row before it is returned, so a caller can read columns or
	 * pass it straight to convertCursorToWaitingTimeItem. On an empty table moveToFirst fails and
	 * getCount is 0.
	 */
	public static Cursor getAllWaitingTimeReasons(){
		Cursor WaitingTimeReasonCursor = Database.db.query("cmWaitingTimeReason", 
				new String[] { "_id", "WaitingTimeReasonPK", "IsPhotoRequired", "IsArchived", "DateModified", "WaitingTimeReasonName", "TStamp" }, 
				null, 
				null, 
				null, 
				null, 
				null);
		
		if (WaitingTimeReasonCursor != null)
			WaitingTimeReasonCursor.moveToFirst();
		
		return WaitingTimeReasonCursor;		
	}
	
		/**
		 * The filter is built by joining the key onto the column name, so 42 becomes
		 * "WaitingTimeReasonPK = 42".
		 */
		public static Cursor getWaitingTimeReasonsForID(long wtrpk){
		Cursor WaitingTimeReasonCursor = Database.db.query("cmWaitingTimeReason", 
				new String[] { "_id", "WaitingTimeReasonPK", "IsPhotoRequired", "IsArchived", "DateModified", "WaitingTimeReasonName", "TStamp" }, 
				"WaitingTimeReasonPK = " + wtrpk, 
				null, 
				null, 
				null, 
				null);
		
		if (WaitingTimeReasonCursor != null)
			WaitingTimeReasonCursor.moveToFirst();
		
		return WaitingTimeReasonCursor;
		
	}
	
	public void EnsureIsReadyForSending(List<String> issueList) throws Exception{

	}
	
	/**
	 * Reads only the cursor's current row, so a caller walking many rows must move the cursor
	 * itself. The column names must match the projection used by the two queries above.
	 * DateModified is read as a string and parsed by Utils.parseStringToDate.
	 */
	public static WaitingTimeReason convertCursorToWaitingTimeItem(Cursor WTRItemData) {
		WaitingTimeReason wtr;
		
		if(WTRItemData == null || WTRItemData.getCount() < 1){
			wtr = new WaitingTimeReason();
		} else {
			wtr = new WaitingTimeReason();
			
			wtr._id = WTRItemData.getLong(WTRItemData.getColumnIndex("_id"));
			wtr.WaitingTimeReasonPK = WTRItemData.getLong(WTRItemData.getColumnIndex("WaitingTimeReasonPK"));
			wtr.DateModified = Utils.parseStringToDate(WTRItemData.getString(WTRItemData.getColumnIndex("DateModified")));
			wtr.IsPhotoRequired = WTRItemData.getLong(WTRItemData.getColumnIndex("IsPhotoRequired"));
			wtr.IsArchived = WTRItemData.getLong(WTRItemData.getColumnIndex("IsArchived"));
			wtr.WaitingTimeReasonName = WTRItemData.getString(WTRItemData.getColumnIndex("WaitingTimeReasonName"));
			wtr.TStamp = WTRItemData.getString(WTRItemData.getColumnIndex("TStamp"));
		}
		
		return wtr;
	}
}
