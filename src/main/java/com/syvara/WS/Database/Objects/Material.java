/*
 * Reads materials from the cmMaterial table into Material objects. The static query methods return
 * cursors already on their first row. They can return every material, one by MaterialPK, or those
 * of a type narrowed by colour or paint category. convertCursorToMaterialObject maps the current
 * row to an object, falling back to defaults when the cursor is null or empty, and callers must
 * close the cursors.
 */
package com.syvara.WS.Database.Objects;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;

public class Material {
	/**
	 * Material type codes compared with MaterialTypeFK; getMaterialsForTypeColourPCategory decides
	 * from them which extra filter applies.
	 */
	public static final int TScreed = 1;
	public static final int TSpray = 2;
	public static final int TPaint = 3;
	public static final int TStuds = 4;
	public static final int TAnti_Skid = 5;
	public static final int TOther = 6;
		
	//SQL Objects
	public long _id = -1;
	/**
	 * -1 marks a key or flag not loaded from a row; converting a row overwrites each of these.
	 */
	public long MaterialPK = -1;
	public long MaterialTypeFK = -1;
	public long MaterialColourFK = -1;
	public long MaterialPaintCategoryFK = -1;
	public long HasBoilerStock = -1;
	public long IsArchived = -1;
	public long BatchNoRequired;
	public Date DateModified = Utils.getDateToday();
		
	//General/Reference Objects
	public String MaterialName = "";
	public String Unit = "";
	public String TStamp = "";
	
	public Material() { }

	/**
	 * Every material row, with no filter and no sort order, positioned on the first row.
	 */
	public static Cursor getAllMaterials(){
       	Cursor MaterialsCursor = Database.db.query("cmMaterial", 
       			  new String[] {"_id","MaterialPK","MaterialName","MaterialTypeFK", "MaterialColourFK","MaterialPaintCategoryFK", "Unit", "HasBoilerStock", "IsArchived", "DateModified", "BatchNoRequired", "TStamp"}, null, null, 
       	                null, null, null); 
       	if (MaterialsCursor != null) {
    		MaterialsCursor.moveToFirst(); 
    	}  
       	return MaterialsCursor; 
    }
	
	/**
	 * Looks up by MaterialPK rather than the local _id column; the key is written into the
	 * selection text.
	 */
	public static Cursor getMaterialForID(long mid){
    	Cursor MaterialsCursor = Database.db.query("cmMaterial", 
    			  new String[] {"_id","MaterialPK","MaterialName","MaterialTypeFK", "MaterialColourFK","MaterialPaintCategoryFK", "Unit", "HasBoilerStock", "IsArchived", "DateModified", "BatchNoRequired", "TStamp"}, "MaterialPK = " + mid, null, 
    	                null, null, null); 
    	if (MaterialsCursor != null) {
    		MaterialsCursor.moveToFirst(); 
    	}  
    	return MaterialsCursor; 
    }
	
	/**
	 * Only screed filters on colour and only paint filters on paint category; the other types
	 * ignore cid and pcid.
	 */
	public static Cursor getMaterialsForTypeColourPCategory(long tid, long cid, long pcid){
		String filter = "";
		switch ((int)tid) {   	
    	case TScreed:
    		// Example: tid 1 and cid 7 give 'MaterialTypeFK = 1 AND MaterialColourFK = 7'.
    		filter = String.format("MaterialTypeFK = %d AND MaterialColourFK = %d", tid, cid);
    		break;
    	case TSpray:
    		filter = String.format("MaterialTypeFK = %d", tid);
    		break;
    	case TPaint:
    		filter = String.format("MaterialTypeFK = %d AND MaterialPaintCategoryFK = %d", tid, pcid);
    		break;
    	case TStuds:
    		filter = String.format("MaterialTypeFK = %d", tid);
    		break;
    	case TAnti_Skid:
    		filter = String.format("MaterialTypeFK = %d", tid);
    		break;
    	case TOther:
    		filter = String.format("MaterialTypeFK = %d", tid);
    		break;
    	}
		
    	// For a tid outside 1 to 6 the filter stays empty, and an empty selection adds no WHERE
    	// clause, so all materials are returned.
    	Cursor MaterialsCursor = Database.db.query("cmMaterial", 
			  new String[] {"_id","MaterialPK","MaterialName","MaterialTypeFK", "MaterialColourFK","MaterialPaintCategoryFK", "Unit", "HasBoilerStock", "IsArchived", "DateModified", "BatchNoRequired", "TStamp"}, filter, null, 
                null, null, null); 
    	if (MaterialsCursor != null) {
    		MaterialsCursor.moveToFirst(); 
    	}  
    	return MaterialsCursor; 
    }
	
	/**
	 * Maps the cursor's current row; a null or empty cursor returns the defaults, with _id -1.
	 */
	public static Material convertCursorToMaterialObject(Cursor MaterialItemData) {
		Material MaterialItem = new Material();
		if (MaterialItemData == null || MaterialItemData.getCount() < 1 ){ return MaterialItem; }
		
		MaterialItem._id = MaterialItemData.getLong(MaterialItemData.getColumnIndex("_id"));
		MaterialItem.MaterialPK = MaterialItemData.getLong(MaterialItemData.getColumnIndex("MaterialPK"));		
		MaterialItem.MaterialTypeFK = MaterialItemData.getLong(MaterialItemData.getColumnIndex("MaterialTypeFK"));
		MaterialItem.HasBoilerStock = MaterialItemData.getLong(MaterialItemData.getColumnIndex("HasBoilerStock"));
		MaterialItem.IsArchived = MaterialItemData.getLong(MaterialItemData.getColumnIndex("IsArchived"));
		// Read as an int and widened to the long field.
		MaterialItem.BatchNoRequired = MaterialItemData.getInt(MaterialItemData.getColumnIndex("BatchNoRequired"));
		
		MaterialItem.MaterialColourFK = MaterialItemData.getLong(MaterialItemData.getColumnIndex("MaterialColourFK"));
		MaterialItem.MaterialPaintCategoryFK = MaterialItemData.getLong(MaterialItemData.getColumnIndex("MaterialPaintCategoryFK"));
		
		MaterialItem.MaterialName = MaterialItemData.getString(MaterialItemData.getColumnIndex("MaterialName"));
		MaterialItem.Unit = MaterialItemData.getString(MaterialItemData.getColumnIndex("Unit"));
		MaterialItem.TStamp = MaterialItemData.getString(MaterialItemData.getColumnIndex("TStamp"));
		MaterialItem.DateModified = Utils.parseStringToDate(MaterialItemData.getString(MaterialItemData.getColumnIndex("DateModified")));
		
		return MaterialItem;
	}

	public void EnsureIsReadyForSending(List<String> issueList) throws Exception {
	}
}
