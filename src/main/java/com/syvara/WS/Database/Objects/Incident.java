/*
 * Reads the cmIncident table, which this class only queries and never changes. getAllIncidents and
 * getIncidentForID return cursors moved to their first row. convertCursorToIncidentItem turns the
 * current row into an Incident, or into a default one with _id -1 when the cursor is null or
 * empty.
 */
package com.syvara.WS.Database.Objects;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;

public class Incident {
	
	/**
	 * _id is the local row id, while IncidentPK is the key that getIncidentForID filters on.
	 */
	public long _id = -1;
	public long IncidentPK = -1;

	public long IsArchived = -1;
	
	public Date DateModified = Utils.getDateToday();

	public String Incident = "";
	public String TStamp = "";
	
	public static Cursor getAllIncidents(){
		Cursor IncidentCursor = Database.db.query(
				"cmIncident",
				new String[] {"_id", "IncidentPK", "Incident", "IsArchived", "DateModified", "TStamp"},
				null,
				null,
				null,
				null,
				null);
			
		if (IncidentCursor != null) {
			IncidentCursor.moveToFirst();
		}
		
		return IncidentCursor;
	}
	
	/**
	 * Filters on IncidentPK, not the local _id, despite the method name.
	 */
	public static Cursor getIncidentForID(long ipk){
		Cursor IncidentCursor = Database.db.query(
				"cmIncident",
				new String[] {"_id", "IncidentPK", "Incident", "IsArchived", "DateModified", "TStamp"},
				"IncidentPK = " + ipk,
				null,
				null,
				null,
				null);
			
		if (IncidentCursor != null) {
			IncidentCursor.moveToFirst();
		}
		
		return IncidentCursor;
	}
	
	/**
	 * Reads the row the cursor is on, so it expects one of the query methods above to have
	 * positioned it.
	 */
	public static Incident convertCursorToIncidentItem(Cursor IncidentItemData) {

		Incident IncidentItem;

		if (IncidentItemData != null && IncidentItemData.getCount() >= 1) {
			IncidentItem = new Incident();

			IncidentItem._id = IncidentItemData.getLong(IncidentItemData.getColumnIndex("_id"));
			IncidentItem.IncidentPK = IncidentItemData.getLong(IncidentItemData.getColumnIndex("IncidentPK"));
			IncidentItem.DateModified = Utils.parseStringToDate(IncidentItemData.getString(IncidentItemData .getColumnIndex("DateModified")));
			IncidentItem.IsArchived = IncidentItemData.getLong(IncidentItemData.getColumnIndex("IsArchived"));

			IncidentItem.Incident = IncidentItemData.getString(IncidentItemData.getColumnIndex("Incident"));
			IncidentItem.TStamp = IncidentItemData.getString(IncidentItemData.getColumnIndex("TStamp"));
		} else {
			IncidentItem = new Incident();
		}
		return IncidentItem;
	}
}
