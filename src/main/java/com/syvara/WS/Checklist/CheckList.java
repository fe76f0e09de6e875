package com.syvara.WS.Checklist;

import android.database.Cursor;

import com.syvara.WS.Database.Database;

/**
 * 
 * Checklist object
 * 
 * Holds the information necessary to generate and configure a checklist
 */
public class CheckList {
	public long IsArchived;
	public long _id;
	public long VehicleChecklistPK;
	public long VehicleFK;
	public String CheckName;
	public String CheckDescription;

	public CheckList() {
		// Minus one marks every id as not yet loaded. getData in CheckListList skips any checklist
		// whose _id is not above zero.
		IsArchived = -1;
		_id = -1;
		VehicleChecklistPK = -1;
		VehicleFK = -1;
		CheckName = "";
		CheckDescription = "";
	}
	
	/**
	 * copy
	 * 
	 * Copies a CheckList to a new object
	 * 
	 * @return the new object
	 */
	public CheckList copy(){
		CheckList newCheckList = new CheckList();
		newCheckList._id = this._id;
		newCheckList.VehicleChecklistPK = this.VehicleChecklistPK	;
		newCheckList.VehicleFK = this.VehicleFK;
		newCheckList.CheckName = this.CheckName;
		newCheckList.CheckDescription = this.CheckDescription;
		newCheckList.IsArchived = this.IsArchived;
		return newCheckList;
	}

	/**
	 * convertCursorToCheckList
	 * 
	 * Converts the cursor to a Checklist object
	 * 
	 * @param checkListData
	 *            cursor to be converted
	 * @return Checklist
	 */
	public static CheckList convertCursorToCheckList(Cursor checkListData) {
		CheckList checkList = null;

		// Reads the row the cursor is already on and never moves it. An empty cursor gives null
		// instead of a blank object.
		if (checkListData.getCount() < 1)
			return null;

		checkList = new CheckList();

		checkList._id = checkListData.getLong(checkListData.getColumnIndex("_id"));
		checkList.VehicleChecklistPK = checkListData.getLong(checkListData.getColumnIndex("VehicleChecklistPK"));
		checkList.VehicleFK = checkListData.getLong(checkListData.getColumnIndex("VehicleFK"));
		checkList.CheckName = checkListData.getString(checkListData.getColumnIndex("CheckName"));
		checkList.CheckDescription = checkListData.getString(checkListData.getColumnIndex("CheckDescription"));
		// The flag is read as an int and widened into the long field.
		checkList.IsArchived = checkListData.getInt(checkListData.getColumnIndex("IsArchived"));

		return checkList;
	}

	/**
	 * getChecklist
	 * 
	 * Gets the checklist from the database by the id of the VehicleFK
	 * 
	 * @param VehicleFK
	 *            the id of the vehicle foreign key
	 * @return The checklist cursor
	 */
	public static Cursor getChecklist(long VehicleFK) {
		Cursor ChecklistCursor =
			Database.db.query("cmVehicleChecklist", new String[] { "_id", "VehicleChecklistPK", "VehicleFK",
																"CheckName","CheckDescription", "IsArchived", "DateModified", "TStamp" }, "VehicleFK = "
																+ VehicleFK, null, null, null, null, null);
		// Moved to the first row so convertCursorToCheckList can read it straight away. The caller
		// owns the cursor and must close it.
		if (ChecklistCursor != null) {
			ChecklistCursor.moveToFirst();
		}
		return ChecklistCursor;
	}
}
