/*
 * Maps rows of the mcDRSMaterial table, each linking a DRS (DRSFK) to a material (MaterialFK) with
 * quantity, batch and stock location, to and from DRSMaterial objects via Database.db. Lookups
 * return cursors moved to their first row, and convertCursorToDRSMObject turns the current row
 * into an object, or for a null or empty cursor a default one with _id -1. existMaterialInDRS
 * relies on that default to answer whether a DRS already holds a material. New rows start with
 * zero quantity and empty text, and updateDatabase writes an edited object back to the row matched
 * by DRS, material and id.
 */
package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class DRSMaterial{
	/**
	 * -1 means not loaded from a row; existMaterialInDRS treats any _id above 0 as present.
	 */
	public long _id = -1;
	public long TSequence = -1;
	public long DRSFK = -1;
	public long MaterialFK = -1;
	public long StockLocationFK = -1;
	public double Quantity = -1;
	/**
	 * Replaced when loaded from a row and written back by updateDatabase as a GMT string.
	 */
	public Date DateModified = Utils.getDateToday();
	public String DRSMaterialGUID = "";
	public String NonStockedMaterial = "";
	public String BatchNo = "";
	
	/*
	 * Retrieve all materials for given DRS.
	 */
	public static Cursor getAllCurrentDRSMaterials(long drsid) {
		// No order is given, so rows come in whatever order the database returns; the caller must
		// close the cursor.
		Cursor DRSMaterialCursor = Database.db.query("mcDRSMaterial", new String[] {
				"_id", 
				"DRSMaterialGUID"
				,"TSequence"
				,"DRSFK"
				,"MaterialFK"
				,"NonStockedMaterial"
				,"Quantity"
				,"BatchNo"
				,"StockLocationFK"
				,"DateModified" }, "DRSFK = " + drsid, null, null,
				null, null);
		
		if (DRSMaterialCursor != null) {
			DRSMaterialCursor.moveToFirst();
			}
		return DRSMaterialCursor;	
	}
	
	/*
	 * Retrieve all materials for given DRS and M.
	 */
	public static Cursor getDRSMaterialForDRSandM(long drsid, long mid) {
		// Can match several rows if the same material was added to the DRS more than once;
		// converting the cursor reads only the first.
		Cursor DRSMaterialCursor = Database.db.query("mcDRSMaterial", new String[] {
				"_id", 
				"DRSMaterialGUID",
				"TSequence",
				"DRSFK",
				"MaterialFK",
				"NonStockedMaterial",
				"Quantity",
				"BatchNo",
				"StockLocationFK",
				"DateModified" }, "DRSFK = " + drsid + " AND MaterialFK = "+mid, null, null,
				null, null);
		
		if (DRSMaterialCursor != null) {
			DRSMaterialCursor.moveToFirst();
			}
		return DRSMaterialCursor;	
	}
	
	/*
	 * Retrieve all materials for given DRS and id.
	 */
	public static Cursor getDRSMaterialForDRSandID(long drsid, long id) {
		Cursor DRSMaterialCursor = Database.db.query("mcDRSMaterial", new String[] {
				"_id", 
				"DRSMaterialGUID",
				"TSequence",
				"DRSFK",
				"MaterialFK",
				"NonStockedMaterial",
				"Quantity",
				"BatchNo",
				"StockLocationFK",
				"DateModified" }, "DRSFK = " + drsid + " AND _id = "+id, null, null,
				null, null);
		
		if (DRSMaterialCursor != null) {
			DRSMaterialCursor.moveToFirst();
			}
		return DRSMaterialCursor;	
	}
	
	/*
	 * See if the given material is in the DRS.
	 */
	public static boolean existMaterialInDRS(long drsid, long mid) {
		Cursor drsmCursor = DRSMaterial.getDRSMaterialForDRSandM(drsid, mid);
		DRSMaterial drsmobj;
		// The finally block closes the cursor even if conversion throws.
		try {
			drsmobj = convertCursorToDRSMObject(drsmCursor);
		} finally {
			if (drsmCursor != null) {
				drsmCursor.close();
			}
		}
		// Example: a DRS holding material 12 gives that row's positive _id and true; an empty
		// cursor gives the default -1 and false.
		if (drsmobj._id > 0){
			return true;
		}else{
			return false;
		}
	}


	
	/*
	 * Insert a new record into the database.
	 */
	public static void InsertNewDRSMaterial(long drsid, long mid) {
		UUID drsmuuid = UUID.randomUUID();
		String drsmUUIDString = drsmuuid.toString();
		
		ContentValues DRSMValues = new ContentValues();
		//only if the drsfk is valid can we add
		if (drsid > 0){
			// Each new row gets a fresh GUID; quantity, stock location and TSequence start at 0,
			// and the text fields start empty.
			DRSMValues.put("DRSMaterialGUID", drsmUUIDString);
			DRSMValues.put("TSequence", 0);
			DRSMValues.put("DRSFK", drsid);
			DRSMValues.put("MaterialFK", mid);
			DRSMValues.put("Quantity", 0);
			DRSMValues.put("NonStockedMaterial", "");
			DRSMValues.put("BatchNo", "");
			DRSMValues.put("StockLocationFK", 0);
			DRSMValues.put("DateModified", "");
			Database.db.insert("mcDRSMaterial", null, DRSMValues);
		}
	}

	/*
	 * Delete the records for the given DRS and material.
	 */
	public static void DeleteDRSMaterial(long drsid, long mid) {
		// Removes every row that pairs this DRS with this material, not just one of them.
		Database.db.delete("mcDRSMaterial", "DRSFK = " + drsid + " AND MaterialFK = " +mid, null);		
	}
	
	/*
	 * Delete the record for the given DRS and id.
	 */
	public static void DeleteDRSMaterialForID(long drsid, long id) {
		Database.db.delete("mcDRSMaterial", "DRSFK = " + drsid + " AND _id = " + id, null);		
	}
	
	/*
	 * Delete all materials for a DRS.
	 */
	public static void DeleteForDRS(long drsid) {
		Database.db.delete("mcDRSMaterial", "DRSFK = " + drsid, null);		
	}
	
	/*
	 * Convert the given cursor into a DRS material object.
	 */
	public static DRSMaterial convertCursorToDRSMObject(Cursor DRSMItemData) {
		DRSMaterial DRSMItem;
		
		// A null or empty cursor gives a default object with _id -1; otherwise the row the cursor
		// currently sits on is read.
		if (DRSMItemData != null && DRSMItemData.getCount() >= 1) {
			DRSMItem = new DRSMaterial();
			
			DRSMItem._id = DRSMItemData.getLong(DRSMItemData.getColumnIndex("_id"));
			DRSMItem.TSequence = DRSMItemData.getLong(DRSMItemData.getColumnIndex("TSequence"));
			DRSMItem.DRSFK = DRSMItemData.getLong(DRSMItemData.getColumnIndex("DRSFK"));
			DRSMItem.MaterialFK = DRSMItemData.getLong(DRSMItemData.getColumnIndex("MaterialFK"));
			DRSMItem.StockLocationFK = DRSMItemData.getLong(DRSMItemData.getColumnIndex("StockLocationFK"));
			DRSMItem.Quantity = DRSMItemData.getDouble(DRSMItemData.getColumnIndex("Quantity"));
			DRSMItem.DRSMaterialGUID = DRSMItemData.getString(DRSMItemData.getColumnIndex("DRSMaterialGUID"));
			DRSMItem.NonStockedMaterial = DRSMItemData.getString(DRSMItemData.getColumnIndex("NonStockedMaterial"));
			DRSMItem.BatchNo = DRSMItemData.getString(DRSMItemData.getColumnIndex("BatchNo"));
			DRSMItem.DateModified = Utils.parseStringToDate(DRSMItemData.getString(DRSMItemData.getColumnIndex("DateModified")));
		}
		else {
			DRSMItem = new DRSMaterial();
		}
		return DRSMItem;
	}

	/*
	 * Update the database.
	 */
	public Boolean updateDatabase(DRSMaterial drsm) {
		ContentValues DRSMValues = new ContentValues();

		DRSMValues.put("DRSMaterialGUID", drsm.DRSMaterialGUID);
		DRSMValues.put("TSequence", drsm.TSequence);
		DRSMValues.put("DRSFK", drsm.DRSFK);
		DRSMValues.put("MaterialFK", drsm.MaterialFK);
		DRSMValues.put("NonStockedMaterial", drsm.NonStockedMaterial);
		DRSMValues.put("Quantity", drsm.Quantity);
		DRSMValues.put("BatchNo", drsm.BatchNo);
		DRSMValues.put("StockLocationFK", drsm.StockLocationFK);
		// store the object's DateModified as a GMT string
		String gmt = "";
		// A null DateModified is written as an empty string instead of a date.
		if (drsm.DateModified != null) {
			gmt = drsm.DateModified.toGMTString();
		}
		DRSMValues.put("DateModified", gmt);
		// Matching on DRSFK, MaterialFK and _id means that an object whose DRSFK or MaterialFK was
		// changed after loading updates no row.
		long bool = Database.db.update("mcDRSMaterial", DRSMValues, "DRSFK = " + drsm.DRSFK + " AND MaterialFK = " + drsm.MaterialFK + " AND _id = " + drsm._id, null);
		// True only when at least one row was changed.
		return bool>0;
	}
	
	/*
	 * Retrieve n the last DRSMaterials for given DRS m combination.
	 */
	public static Cursor getTheLastDRSMaterial(long drsid, long mid,
			Integer howmany) {
		// Highest _id first, limited to howmany rows, so a value of 1 returns the latest-added row
		// for the pair; a null howmany throws NullPointerException.
		Cursor DRSMaterialCursor = Database.db.query("mcDRSMaterial", new String[] {
				"_id", 
				"DRSMaterialGUID",
				"TSequence",
				"DRSFK",
				"MaterialFK",
				"NonStockedMaterial",
				"Quantity",
				"BatchNo",
				"StockLocationFK",
				"DateModified" }, "DRSFK = " + drsid + " AND MaterialFK = "+mid, null, null, null, "_id DESC", howmany.toString());
		if (DRSMaterialCursor != null) {
			DRSMaterialCursor.moveToFirst();
			}
		return DRSMaterialCursor;
	}

	/*
	 * Add to the issue list whatever keeps this material from being sent.
	 */
	public void EnsureIsReadyForSending(List<String> issueList) throws Exception{

		//no checks for this happen here...
	}		

}
