/*
 * Holds one cmMaterialStockLocation row linking a material to a stock location. A query finds the
 * link for a given material and location, and a converter maps the cursor's current row to an
 * object, returning defaults when nothing matched.
 */
package com.syvara.WS.Database.Objects;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;

public class MaterialStockLocation {
		
	//SQL Objects
	public long _id = -1;
	public long MaterialFK = -1;
	public long StockLocationFK = -1;
	public Date DateModified = Utils.getDateToday();
		
	//General/Reference Objects
	public String TStamp = "";
	
	public MaterialStockLocation() { }
	
	/**
	 * Both keys are concatenated into the selection; the cursor comes back on its first row and
	 * the caller must close it.
	 */
	public static Cursor getMaterialStockLocationForMatAndLoc(long mid, long loc){
    	Cursor MaterialStockLocationsCursor = Database.db.query("cmMaterialStockLocation", 
       			  new String[] {"_id","MaterialFK","StockLocationFK", "DateModified", "TStamp"}, "MaterialFK = " + mid + " AND StockLocationFK = " + loc, null, 
       	                null, null, null); 
       	if (MaterialStockLocationsCursor != null) {
       		MaterialStockLocationsCursor.moveToFirst(); 
       	}  
       	return MaterialStockLocationsCursor; 
    }
	
	/**
	 * Expects the cursor on a row, as the query leaves it; a null or empty cursor yields the
	 * default object with _id, MaterialFK and StockLocationFK at -1.
	 */
	public static MaterialStockLocation convertCursorToMaterialStockLocationObject(Cursor MaterialStockLocationItemData) {
		MaterialStockLocation MaterialStockLocationItem = new MaterialStockLocation();
		if (MaterialStockLocationItemData == null || MaterialStockLocationItemData.getCount() < 1 ){ return MaterialStockLocationItem; }
		
		MaterialStockLocationItem._id = MaterialStockLocationItemData.getLong(MaterialStockLocationItemData.getColumnIndex("_id"));
		MaterialStockLocationItem.MaterialFK = MaterialStockLocationItemData.getLong(MaterialStockLocationItemData.getColumnIndex("MaterialFK"));		
		MaterialStockLocationItem.StockLocationFK = MaterialStockLocationItemData.getLong(MaterialStockLocationItemData.getColumnIndex("StockLocationFK"));
		
		MaterialStockLocationItem.TStamp = MaterialStockLocationItemData.getString(MaterialStockLocationItemData.getColumnIndex("TStamp"));
		MaterialStockLocationItem.DateModified = Utils.parseStringToDate(MaterialStockLocationItemData.getString(MaterialStockLocationItemData.getColumnIndex("DateModified")));
		
		return MaterialStockLocationItem;
	}
}
