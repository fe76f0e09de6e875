package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Row object for the mcDRSVehicle table: one vehicle used on a DRS with its start and finish
 * mileage. An _id of -1 marks an object not loaded from a row.
 */
public class DRSVehicle {
	public long _id = -1;
	public long TSequence = -1;
	public long DRSFK = -1;
	public long VehicleFK = -1;
	public long StartMileage = 0;
	public long FinishMileage = 0;
	public Date DateModified = Utils.getDateToday();
	public String DRSVehicleGUID = "";

	private static final String[] COLUMNS = new String[] {
			"_id", "DRSVehicleGUID", "TSequence", "DRSFK", "VehicleFK", "StartMileage", "FinishMileage", "DateModified" };

	private static Cursor query(String selection, String[] args, String orderBy, String limit) {
		Cursor c = Database.db.query("mcDRSVehicle", COLUMNS, selection, args, null, null, orderBy, limit);
		if (c != null) {
			c.moveToFirst();
		}
		return c;
	}

	/*
	 * Retrieve all vehicles for the given DRS.
	 */
	public static Cursor getAllCurrentDRSVehicles(long drsid) {
		return query("DRSFK = ?", new String[] { String.valueOf(drsid) }, null, null);
	}

	/*
	 * Retrieve the row for the given DRS and vehicle.
	 */
	public static Cursor getDRSVehicleForDRSandV(long drsid, long vid) {
		return query("DRSFK = ? AND VehicleFK = ?", new String[] { String.valueOf(drsid), String.valueOf(vid) }, null, null);
	}

	/*
	 * Retrieve the last howmany rows recorded for the given vehicle, newest first.
	 */
	public static Cursor GetLastDRSForVehicle(long vid, Integer howmany) {
		return query("VehicleFK = ?", new String[] { String.valueOf(vid) }, "_id DESC", howmany.toString());
	}

	/*
	 * Retrieve the newest row recorded for the given vehicle.
	 */
	public static Cursor getLatestDRSVehicleForV(long vid) {
		return GetLastDRSForVehicle(vid, 1);
	}

	public static boolean existVehicleInDRS(long drsid, long vid) {
		Cursor c = getDRSVehicleForDRSandV(drsid, vid);
		boolean exists = convertCursorToDRSVObject(c)._id > 0;
		if (c != null) c.close();
		return exists;
	}

	/*
	 * True when a vehicle on the DRS still has a start or finish mileage of zero or below.
	 */
	public static boolean existVehicleWithZeroMileageInDRS(long drsid) {
		Cursor c = query("DRSFK = ? AND (StartMileage <= 0 OR FinishMileage <= 0)", new String[] { String.valueOf(drsid) }, null, null);
		boolean exists = c != null && c.getCount() > 0;
		if (c != null) c.close();
		return exists;
	}

	/*
	 * Insert a new record. The start mileage is taken from the vehicle's start-of-day checklist
	 * of the given end of day.
	 */
	public static void InsertNewDRSVehicle(long drsid, long vid, long eodid) {
		if (drsid <= 0) return;
		Cursor vclc = VCL.GetCurrentVCLforVehicleID(vid, eodid, 1);
		long startMileage = VCL.convertCursorToVCL(vclc).StartingMileage;
		if (vclc != null) vclc.close();

		ContentValues DRSVValues = new ContentValues();
		DRSVValues.put("DRSVehicleGUID", UUID.randomUUID().toString());
		DRSVValues.put("TSequence", 0);
		DRSVValues.put("DRSFK", drsid);
		DRSVValues.put("VehicleFK", vid);
		DRSVValues.put("StartMileage", startMileage);
		DRSVValues.put("FinishMileage", 0);
		DRSVValues.put("DateModified", "");
		Database.db.insert("mcDRSVehicle", null, DRSVValues);
	}

	public static void DeleteDRSVehicle(long drsid, long vid) {
		Database.db.delete("mcDRSVehicle", "DRSFK = ? AND VehicleFK = ?", new String[] { String.valueOf(drsid), String.valueOf(vid) });
	}

	public static void DeleteForDRS(long drsid) {
		Database.db.delete("mcDRSVehicle", "DRSFK = ?", new String[] { String.valueOf(drsid) });
	}

	/*
	 * Reads the cursor's current row. A null or empty cursor gives a default object with _id -1.
	 */
	public static DRSVehicle convertCursorToDRSVObject(Cursor DRSVData) {
		DRSVehicle DRSV = new DRSVehicle();
		if (DRSVData != null && DRSVData.getCount() >= 1) {
			DRSV._id = DRSVData.getLong(DRSVData.getColumnIndex("_id"));
			DRSV.TSequence = DRSVData.getLong(DRSVData.getColumnIndex("TSequence"));
			DRSV.DRSFK = DRSVData.getLong(DRSVData.getColumnIndex("DRSFK"));
			DRSV.VehicleFK = DRSVData.getLong(DRSVData.getColumnIndex("VehicleFK"));
			DRSV.StartMileage = DRSVData.getLong(DRSVData.getColumnIndex("StartMileage"));
			DRSV.FinishMileage = DRSVData.getLong(DRSVData.getColumnIndex("FinishMileage"));
			DRSV.DRSVehicleGUID = DRSVData.getString(DRSVData.getColumnIndex("DRSVehicleGUID"));
			DRSV.DateModified = Utils.parseStringToDate(DRSVData.getString(DRSVData.getColumnIndex("DateModified")));
		}
		return DRSV;
	}

	/*
	 * Writes the mileages of the row with the argument's _id.
	 */
	public boolean updateDatabase(DRSVehicle drsv) {
		ContentValues DRSVValues = new ContentValues();
		DRSVValues.put("StartMileage", drsv.StartMileage);
		DRSVValues.put("FinishMileage", drsv.FinishMileage);
		DRSVValues.put("DateModified", Utils.parseDateToString(Utils.getDateToday()));
		return Database.db.update("mcDRSVehicle", DRSVValues, "_id = ?", new String[] { String.valueOf(drsv._id) }) > 0;
	}

	public void EnsureIsReadyForSending(List<String> issueList) throws Exception {
		//no checks for this happen here...
	}
}
