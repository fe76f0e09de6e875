package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Row object for the mcDRSPlant table: the usage hours of one plant on a DRS. An _id of -1 marks
 * an object not loaded from a row.
 */
public class DRSPlant {
	public long _id = -1;
	public long TSequence = -1;
	public long DRSFK = -1;
	public long PlantFK = -1;
	public double UseageHours = 0;
	public Date DateModified = Utils.getDateToday();
	public String DRSPlantGUID = "";

	private static final String[] COLUMNS = new String[] {
			"_id", "DRSPlantGUID", "TSequence", "DRSFK", "PlantFK", "UseageHours", "DateModified" };

	private static Cursor query(String selection, String[] args) {
		Cursor c = Database.db.query("mcDRSPlant", COLUMNS, selection, args, null, null, null);
		if (c != null) {
			c.moveToFirst();
		}
		return c;
	}

	/*
	 * Retrieve all plants for the given DRS.
	 */
	public static Cursor getAllCurrentDRSPlants(long drsid) {
		return query("DRSFK = ?", new String[] { String.valueOf(drsid) });
	}

	/*
	 * Retrieve the row for the given DRS and plant.
	 */
	public static Cursor getDRSPlantForDRSandP(long drsid, long plantid) {
		return query("DRSFK = ? AND PlantFK = ?", new String[] { String.valueOf(drsid), String.valueOf(plantid) });
	}

	public static void InsertNewDRSPlant(long drsid, long plantid, double usage) {
		ContentValues DRSPValues = new ContentValues();
		DRSPValues.put("DRSPlantGUID", UUID.randomUUID().toString());
		DRSPValues.put("TSequence", 0);
		DRSPValues.put("DRSFK", drsid);
		DRSPValues.put("PlantFK", plantid);
		DRSPValues.put("UseageHours", usage);
		DRSPValues.put("DateModified", "");
		Database.db.insert("mcDRSPlant", null, DRSPValues);
	}

	public static void DeleteForDRS(long drsid) {
		Database.db.delete("mcDRSPlant", "DRSFK = ?", new String[] { String.valueOf(drsid) });
	}

	/*
	 * Reads the cursor's current row. A null or empty cursor gives a default object with _id -1.
	 */
	public static DRSPlant convertCursorToDRSPObject(Cursor DRSPData) {
		DRSPlant DRSP = new DRSPlant();
		if (DRSPData != null && DRSPData.getCount() >= 1) {
			DRSP._id = DRSPData.getLong(DRSPData.getColumnIndex("_id"));
			DRSP.TSequence = DRSPData.getLong(DRSPData.getColumnIndex("TSequence"));
			DRSP.DRSFK = DRSPData.getLong(DRSPData.getColumnIndex("DRSFK"));
			DRSP.PlantFK = DRSPData.getLong(DRSPData.getColumnIndex("PlantFK"));
			DRSP.UseageHours = DRSPData.getDouble(DRSPData.getColumnIndex("UseageHours"));
			DRSP.DRSPlantGUID = DRSPData.getString(DRSPData.getColumnIndex("DRSPlantGUID"));
			DRSP.DateModified = Utils.parseStringToDate(DRSPData.getString(DRSPData.getColumnIndex("DateModified")));
		}
		return DRSP;
	}

	/*
	 * Writes the usage hours of the row with the argument's _id.
	 */
	public boolean updateDatabase(DRSPlant drsp) {
		ContentValues DRSPValues = new ContentValues();
		DRSPValues.put("UseageHours", drsp.UseageHours);
		DRSPValues.put("DateModified", Utils.parseDateToString(Utils.getDateToday()));
		return Database.db.update("mcDRSPlant", DRSPValues, "_id = ?", new String[] { String.valueOf(drsp._id) }) > 0;
	}

	public void EnsureIsReadyForSending(List<String> issueList) throws Exception {
		//no checks for this happen here...
	}
}
