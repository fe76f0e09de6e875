package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.UUID;

/**
 * Row object for the mcDRSRoadliningItem table: one road-lining item (or a free-text item when
 * RoadliningItemFK is 0) and its quantity on a DRS location. An _id of -1 marks an object not
 * loaded from a row.
 */
public class DRSRoadliningItem {
	public long _id = -1;
	public long TSequence = -1;
	public long DRSLocationFK = -1;
	public long RoadliningItemFK = 0;
	public double Quantity = 0;
	public Date DateModified = Utils.getDateToday();
	public String DRSRoadliningItemGUID = "";
	public String RoadliningItemDescription = "";

	private static final String[] COLUMNS = new String[] {
			"_id", "DRSRoadliningItemGUID", "TSequence", "DRSLocationFK", "RoadliningItemFK",
			"RoadliningItemDescription", "Quantity", "DateModified" };

	private static Cursor query(String selection, String[] args) {
		Cursor c = Database.db.query("mcDRSRoadliningItem", COLUMNS, selection, args, null, null, null);
		if (c != null) {
			c.moveToFirst();
		}
		return c;
	}

	/*
	 * Retrieve all items of the given DRS location.
	 */
	public static Cursor getAllCurrentDRSRLI(long locid) {
		return query("DRSLocationFK = ?", new String[] { String.valueOf(locid) });
	}

	/*
	 * Retrieve the item with the given id on the given DRS location.
	 */
	public static Cursor getAllDRSRLIForIDAndLoc(long id, long locid) {
		return query("_id = ? AND DRSLocationFK = ?", new String[] { String.valueOf(id), String.valueOf(locid) });
	}

	/*
	 * Number of items with a quantity above zero on all locations of the given DRS.
	 */
	public static int getNumberOfRLIsForDRSWithGreaterThanZeroQuantity(long drsid) {
		Cursor c = Database.db.rawQuery("SELECT count(*) AS Counter FROM mcDRSRoadliningItem rli"
				+ " JOIN mcDRSLocation loc ON rli.DRSLocationFK = loc._id WHERE loc.DRSFK = ? AND rli.Quantity > 0",
				new String[] { String.valueOf(drsid) });
		int count = 0;
		if (c != null) {
			if (c.moveToFirst()) count = c.getInt(0);
			c.close();
		}
		return count;
	}

	public static void InsertNewDRSRLI(long locid, long rlifk, double quantity, String description) {
		ContentValues DRSRLIValues = new ContentValues();
		DRSRLIValues.put("DRSRoadliningItemGUID", UUID.randomUUID().toString());
		DRSRLIValues.put("TSequence", 0);
		DRSRLIValues.put("DRSLocationFK", locid);
		DRSRLIValues.put("RoadliningItemFK", rlifk);
		DRSRLIValues.put("RoadliningItemDescription", description);
		DRSRLIValues.put("Quantity", quantity);
		DRSRLIValues.put("DateModified", "");
		Database.db.insert("mcDRSRoadliningItem", null, DRSRLIValues);
	}

	public static void DeleteDRSRLIForID(long id) {
		Database.db.delete("mcDRSRoadliningItem", "_id = ?", new String[] { String.valueOf(id) });
	}

	public static void DeleteForLocation(long locid) {
		Database.db.delete("mcDRSRoadliningItem", "DRSLocationFK = ?", new String[] { String.valueOf(locid) });
	}

	/*
	 * Reads the cursor's current row. A null or empty cursor gives a default object with _id -1.
	 */
	public static DRSRoadliningItem convertCursorToDRSRLIObject(Cursor DRSRLIData) {
		DRSRoadliningItem DRSRLI = new DRSRoadliningItem();
		if (DRSRLIData != null && DRSRLIData.getCount() >= 1) {
			DRSRLI._id = DRSRLIData.getLong(DRSRLIData.getColumnIndex("_id"));
			DRSRLI.TSequence = DRSRLIData.getLong(DRSRLIData.getColumnIndex("TSequence"));
			DRSRLI.DRSLocationFK = DRSRLIData.getLong(DRSRLIData.getColumnIndex("DRSLocationFK"));
			DRSRLI.RoadliningItemFK = DRSRLIData.getLong(DRSRLIData.getColumnIndex("RoadliningItemFK"));
			DRSRLI.Quantity = DRSRLIData.getDouble(DRSRLIData.getColumnIndex("Quantity"));
			DRSRLI.DRSRoadliningItemGUID = DRSRLIData.getString(DRSRLIData.getColumnIndex("DRSRoadliningItemGUID"));
			DRSRLI.RoadliningItemDescription = DRSRLIData.getString(DRSRLIData.getColumnIndex("RoadliningItemDescription"));
			DRSRLI.DateModified = Utils.parseStringToDate(DRSRLIData.getString(DRSRLIData.getColumnIndex("DateModified")));
		}
		return DRSRLI;
	}

	/*
	 * Area covered: the quantity times the item's square metres per unit (0 for free-text items).
	 */
	public double GetAreaSquareMeters() {
		return Quantity * RoadliningItem.getRLIForRLIFK(RoadliningItemFK).AreaM2;
	}

	/*
	 * Writes the quantity and description of the row with the argument's _id.
	 */
	public boolean updateDatabase(DRSRoadliningItem drsrli) {
		ContentValues DRSRLIValues = new ContentValues();
		DRSRLIValues.put("Quantity", drsrli.Quantity);
		DRSRLIValues.put("RoadliningItemDescription", drsrli.RoadliningItemDescription);
		DRSRLIValues.put("DateModified", Utils.parseDateToString(Utils.getDateToday()));
		return Database.db.update("mcDRSRoadliningItem", DRSRLIValues, "_id = ?", new String[] { String.valueOf(drsrli._id) }) > 0;
	}
}
