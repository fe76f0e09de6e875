/*
 * Stores and reads rows of the mcData table, each describing a signature or image file by its
 * path, its owning UUID, a numeric data type and a ToSend flag. The static query methods return
 * cursors already moved to their first row. convertCursorToMCDataObject turns the current row into
 * an MCData, and the exist helpers and getDataForPath build on it and close the cursor themselves.
 * InsertNewMCData creates a row with defaults chosen by the type code, while updateDatabase,
 * Delete and DeleteData change or remove rows through the shared Database.db handle.
 */
package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class MCData {
	/**
	 * Type codes stored in DataTypeFK; InsertNewMCData picks a default title and file type for
	 * each of the values 1 to 8.
	 */
	public static final int CustomerSignature = 1;
	public static final int InspectorSignature = 2;
	public static final int CameraImage = 3;
	public static final int SketchImage = 4;
	public static final int OperativeSignatureDRS = 5;
	public static final int OperativeSignatureTimesheet = 6;
	public static final int OperativeSignaturePOWChecklist = 7;
	public static final int DriverSignature = 8;
	
	//SQL Objects
	public long _id = -1;
	/**
	 * TSequence, DataTypeFK and ToSend mirror the columns of the same names, and -1 marks a value
	 * not loaded from a row; the unset _id above also stays -1, which the exist helpers read as no
	 * match.
	 */
	public long TSequence;
	public long DataTypeFK = -1;
	public long ToSend = -1;
	/**
	 * Defaults to today on construction and is replaced by the parsed DateModified column when a
	 * row is converted.
	 */
	public Date DateModified = Utils.getDateToday();
		
	//General/Reference Objects
	public String DataGUID = "";
	/**
	 * Holds the UUID column, the owner reference that most queries filter on, as distinct from
	 * DataGUID, the row's own random identifier.
	 */
	public String DataUUID = "";
	public String FileType = "";
	public String FilePath = "";
	public String Title = "";
	public String Description = "";
	
	/**
	 * Contents of the Data blob column; rows inserted by InsertNewMCData store NULL there, so this
	 * stays null for them.
	 */
	public byte[] Data = null;
	
	public MCData() { }

	/**
	 * Selects rows whose UUID matches TypeGUID and whose DataTypeFK equals the given number; the
	 * number is written into the SQL text while the UUID is bound as a parameter. The returned
	 * cursor sits on the first row and must be closed by the caller.
	 */
	public static Cursor getAllData(String  TypeGUID, long DataTypeFK){
    	Cursor MCDataCursor = Database.db.query("mcData", 
    			  new String[] {"_id", "DataGUID","TSequence","UUID", "FileType", "FilePath","Title", "Description", "DataTypeFK", "Data", "ToSend", "DateModified"}, "UUID = ? AND DataTypeFK = " + DataTypeFK, new String[] {String.valueOf(TypeGUID)}, 
    	                null, null, null); 
    	// Moving to the first row lets convertCursorToMCDataObject read the result directly; on an
    	// empty result the move fails and the count stays 0.
    	if (MCDataCursor != null) {
    		MCDataCursor.moveToFirst(); 
    	}  
    	return MCDataCursor; 
    }
	
	/**
	 * Same columns as getAllData but filtered only on UUID, so rows of every data type for that
	 * owner are returned.
	 */
	public static Cursor getAllDataForUUID(String TypeGUID){
    	Cursor MCDataCursor = Database.db.query("mcData", 
    			  new String[] {"_id", "DataGUID","TSequence","UUID", "FileType", "FilePath","Title", "Description", "DataTypeFK", "Data", "ToSend", "DateModified"}, "UUID = ?", new String[] {String.valueOf(TypeGUID)}, 
    	                null, null, null); 
    	if (MCDataCursor != null) {
    		MCDataCursor.moveToFirst(); 
    	}  
    	return MCDataCursor; 
    }
	
	/**
	 * Matches on both FilePath and UUID; existPathInMCData(Path, DataUUID) uses it to test one
	 * owner's files.
	 */
	public static Cursor getAllDataForPath(String Path, String DataUUID){
    	Cursor MCDataCursor = Database.db.query("mcData", 
    			  new String[] {"_id", "DataGUID","TSequence","UUID", "FileType", "FilePath","Title", "Description", "DataTypeFK", "Data", "ToSend", "DateModified"}, "FilePath = ? AND UUID = ?", new String[] {String.valueOf(Path), String.valueOf(DataUUID)}, 
    	                null, null, null); 
    	if (MCDataCursor != null) {
    		MCDataCursor.moveToFirst(); 
    	}  
    	return MCDataCursor; 
    }
	
	/**
	 * Returns the first row with this FilePath, or a blank MCData with _id -1 when none matches;
	 * the cursor is closed here, so callers get only the object.
	 */
	public static MCData getDataForPath(String Path){
    	MCData mcdata = new MCData();
    	Cursor c = getAllDataJustForPath(Path);
    	if(c != null && c.moveToFirst()){
    		mcdata = convertCursorToMCDataObject(c);
    	}
    	if(c != null) { c.close(); }
    	return mcdata; 
    }
	
	/**
	 * Filters on FilePath alone, so rows for the same path under different UUIDs are all returned.
	 */
	public static Cursor getAllDataJustForPath(String Path){
    	Cursor MCDataCursor = Database.db.query("mcData", 
    			  new String[] {"_id", "DataGUID","TSequence","UUID", "FileType", "FilePath","Title", "Description", "DataTypeFK", "Data", "ToSend", "DateModified"}, "FilePath = ?", new String[] {String.valueOf(Path)}, 
    	                null, null, null); 
    	if (MCDataCursor != null) {
    		MCDataCursor.moveToFirst(); 
    	}  
    	return MCDataCursor; 
    }
	
	/**
	 * The type number is concatenated into the selection and the UUID is bound; existTypeInMCData
	 * relies on this query.
	 */
	public static Cursor getAllDataForType(long type, String DataUUID){
    	Cursor MCDataCursor = Database.db.query("mcData", 
    			  new String[] {"_id", "DataGUID","TSequence","UUID", "FileType", "FilePath","Title", "Description", "DataTypeFK", "Data", "ToSend", "DateModified"}, "DataTypeFK = " + type + " AND UUID = ?", new String[] {String.valueOf(DataUUID)}, 
    	                null, null, null); 
    	if (MCDataCursor != null) {
    		MCDataCursor.moveToFirst(); 
    	}  
    	return MCDataCursor; 
    }
	
	/**
	 * Inserts one mcData row for a file and its owner UUID, filling Title and FileType from the
	 * type code, marking ToSend as 1 and leaving Data NULL. Any failure, including an SQLException
	 * from insertOrThrow, is logged and rethrown.
	 */
	public static void InsertNewMCData(String FilePath, int DataTypeFK, String DataUUID, String Description) throws Exception {
		try{
			// A fresh random UUID becomes the row's DataGUID, so two inserts for the same path
			// give two distinct rows.
			UUID msdatauuid = UUID.randomUUID();
			String msdatauuidtring = msdatauuid.toString();
			
			ContentValues MCDataValues = new ContentValues();
			// titleSet and fileTypeSet stay 0, so the first test in every case below is false and
			// the default Title and FileType are always assigned.
			int titleSet = 0; 
			String Title = null;
			int fileTypeSet = 0;
			String FileType = null;
			
			// Example: DataTypeFK 4 with a null Description yields Title 'Sketch Image From
			// Device', Description '' and FileType 'Sketch Image'. A code outside 1 to 8 leaves
			// Title and FileType null and Description as passed.
			switch(DataTypeFK){//1=Cus signature; 2=insp; 3=camera; 4=sketch
			case 1: 
				{ 
				if(titleSet!=0 && !Title.isEmpty()){ /*Keep Title */ }
				else{ Title = "Customer Signature From Device"; }
				// A null or empty description becomes an empty string; a non-empty one is kept.
				if(Description != null && !Description.isEmpty()){ /*Keep Desc */ }
				else{ Description = ""; }
				if(fileTypeSet!=0 && !FileType.isEmpty()){ /*Keep FileType */ }
				else{ FileType = "Customer Signature"; }			
				} break;
			case 2: 
				{ 
				if(titleSet!=0 && !Title.isEmpty()){ /*Keep Title */ }
				else{ Title = "Inspector Signature From Device"; }
				if(Description != null && !Description.isEmpty()){ /*Keep Desc */ }
				else{ Description = ""; }
				if(fileTypeSet!=0 && !FileType.isEmpty()){ /*Keep FileType */ }
				else{ FileType = "Inspector Signature"; }			
				} break;
			case 3: 
				{ 
				if(titleSet!=0 && !Title.isEmpty()){ /*Keep Title */ }
				else{ Title = "Camera Image From Device"; }
				if(Description != null && !Description.isEmpty()){ /*Keep Desc */ }
				else{ Description = ""; }
				if(fileTypeSet!=0 && !FileType.isEmpty()){ /*Keep FileType */ }
				else{ FileType = "Camera Signature"; }			
				} break;
			case 4: 
				{ 
				if(titleSet!=0 && !Title.isEmpty()){ /*Keep Title */ }
				else{ Title = "Sketch Image From Device"; }
				if(Description != null && !Description.isEmpty()){ /*Keep Desc */ }
				else{ Description = ""; }
				if(fileTypeSet!=0 && !FileType.isEmpty()){ /*Keep FileType */ }
				else{ FileType = "Sketch Image"; }			
				} break;
			case 5: 
				{ 
				if(titleSet!=0 && !Title.isEmpty()){ /*Keep Title */ }
				else{ Title = "Operative Signature From Device"; }
				if(Description != null && !Description.isEmpty()){ /*Keep Desc */ }
				else{ Description = ""; }
				if(fileTypeSet!=0 && !FileType.isEmpty()){ /*Keep FileType */ }
				else{ FileType = "Operative Signature (DRS)"; }			
				} break;
			case 6: 
				{ 
				if(titleSet!=0 && !Title.isEmpty()){ /*Keep Title */ }
				else{ Title = "Operative Signature Timesheet From Device"; }
				if(Description != null && !Description.isEmpty()){ /*Keep Desc */ }
				else{ Description = ""; }
				if(fileTypeSet!=0 && !FileType.isEmpty()){ /*Keep FileType */ }
				else{ FileType = "Operative Signature (Timesheet)"; }			
				} break;	
			case 7: 
				{ 
				if(titleSet!=0 && !Title.isEmpty()){ /*Keep Title */ }
				else{ Title = "Operative Signature POW Checklist From Device"; }
				if(Description != null && !Description.isEmpty()){ /*Keep Desc */ }
				else{ Description = ""; }
				if(fileTypeSet!=0 && !FileType.isEmpty()){ /*Keep FileType */ }
				else{ FileType = "Operative Signature (POW)"; }			
				} break;
			case 8: 
				{ 
				if(titleSet!=0 && !Title.isEmpty()){ /*Keep Title */ }
				else{ Title = "Driver Signature Image From Device"; }
				if(Description != null && !Description.isEmpty()){ /*Keep Desc */ }
				else{ Description = ""; }
				if(fileTypeSet!=0 && !FileType.isEmpty()){ /*Keep FileType */ }
				else{ FileType = "Driver Signatures Image"; }			
				} break;
			default:{}
			}
			
			MCDataValues.put("DataGUID", msdatauuidtring);
			MCDataValues.put("TSequence", 0);
			MCDataValues.put("UUID", DataUUID);
			MCDataValues.put("FileType", FileType);
			MCDataValues.put("FilePath", FilePath);
			MCDataValues.put("Title", Title);
			MCDataValues.put("Description", Description);
			MCDataValues.put("DataTypeFK", DataTypeFK);
			// ToSend 1 flags the new row for sending, and Data is written as NULL since only the
			// file path is stored.
			MCDataValues.put("ToSend", 1);
			MCDataValues.putNull("Data");
			// The date is stored as text, and convertCursorToMCDataObject parses it back with
			// Utils.parseStringToDate.
			MCDataValues.put("DateModified", Utils.parseDateToString(Utils.getDateToday()));
			Database.db.insertOrThrow("mcData", null, MCDataValues);
		}
		catch(Exception ex){
			// Logging and then rethrowing leaves the caller responsible for handling the failure.
			OriaLog.e("MCData::InsertNewMCData" +ex.getMessage(), ex);
			throw ex;
		}
	}
	
	/**
	 * Reads the cursor's current row, so the cursor must already be on a row, as the query methods
	 * leave it. A null or empty cursor gives a default object with _id -1 and empty strings.
	 * Columns are looked up by name, so every one read here must be in the cursor's projection.
	 */
	public static MCData convertCursorToMCDataObject(Cursor MCDataItemData) {
		MCData MCDataItem = new MCData();
		if (MCDataItemData == null || MCDataItemData.getCount() < 1 ){ return MCDataItem; }
		
		MCDataItem._id = MCDataItemData.getLong(MCDataItemData.getColumnIndex("_id"));
		MCDataItem.TSequence = MCDataItemData.getLong(MCDataItemData.getColumnIndex("TSequence"));
		MCDataItem.ToSend = MCDataItemData.getLong(MCDataItemData.getColumnIndex("ToSend"));
		MCDataItem.DataTypeFK = MCDataItemData.getLong(MCDataItemData.getColumnIndex("DataTypeFK"));		
		MCDataItem.DateModified = Utils.parseStringToDate(MCDataItemData.getString(MCDataItemData.getColumnIndex("DateModified")));
		
		MCDataItem.DataGUID = MCDataItemData.getString(MCDataItemData.getColumnIndex("DataGUID"));
		MCDataItem.DataUUID = MCDataItemData.getString(MCDataItemData.getColumnIndex("UUID"));
		MCDataItem.FileType = MCDataItemData.getString(MCDataItemData.getColumnIndex("FileType"));
		MCDataItem.FilePath = MCDataItemData.getString(MCDataItemData.getColumnIndex("FilePath"));
		MCDataItem.Title = MCDataItemData.getString(MCDataItemData.getColumnIndex("Title"));
		MCDataItem.Description = MCDataItemData.getString(MCDataItemData.getColumnIndex("Description"));
		
		MCDataItem.Data = MCDataItemData.getBlob(MCDataItemData.getColumnIndex("Data"));
		
		return MCDataItem;
	}
	
	/**
	 * True when a row exists for this path and UUID; an empty result leaves _id at -1, so the _id
	 * > 0 test fails.
	 */
	public static boolean existPathInMCData(String Path, String DataUUID){
		Cursor c = getAllDataForPath(Path, DataUUID);
		MCData mcdata = convertCursorToMCDataObject(c);
		if(c != null) { c.close(); }
		return mcdata._id > 0;
	}
	
	/**
	 * Path-only variant: a row under any UUID counts as a match.
	 */
	public static boolean existPathInMCData(String Path){
		Cursor c = getAllDataJustForPath(Path);
		MCData mcdata = convertCursorToMCDataObject(c);
		if(c != null) { c.close(); }
		return mcdata._id > 0;
	}
	
	/**
	 * True when the owner already has at least one row of this data type.
	 */
	public static boolean existTypeInMCData(long Type, String DataUUID){
		Cursor c = getAllDataForType(Type, DataUUID);
		MCData mcdata = convertCursorToMCDataObject(c);
		if(c != null) { c.close(); }
		return mcdata._id > 0;
	}
	
	/**
	 * Writes only Title and Description to the row chosen by the argument's _id; the receiver's
	 * own fields are not used. If no row has that _id, nothing changes.
	 */
	public void updateDatabase(MCData mcdata) {
		ContentValues MCDataValues = new ContentValues();
		MCDataValues.put("Title", mcdata.Title);
		MCDataValues.put("Description", mcdata.Description);
		Database.db.update("mcData", MCDataValues, "_id = " + mcdata._id, null);
    }
	
	/**
	 * Removes the row by _id and then, for a non-empty filepath, deletes that file from storage. A
	 * null filepath throws NullPointerException after the row is already deleted.
	 */
	public static void Delete(long id, String filepath) {
		Database.db.delete("mcData", "_id = " + id, null);
		
		if(!filepath.equals("")){
			File imagefile = new File(filepath);
			if(imagefile.exists()){
				
			}
			imagefile.delete();
		}
	}
	
	/**
	 * Removes every row with this FilePath regardless of UUID; unlike Delete, it leaves the file
	 * itself in place.
	 */
	public static void DeleteData(String filepath) {
		Database.db.delete("mcData", "FilePath = ?", new String[] {String.valueOf(filepath)});
	}
	
	public void EnsureIsReadyForSending(List<String> issueList) throws Exception {
	}
}
