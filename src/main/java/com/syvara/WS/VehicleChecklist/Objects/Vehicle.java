/*
 * Maps rows of the cmVehicle table to Vehicle objects and back through the shared Database.db
 * connection. getvehicleForID and getAllVehicles return cursors already moved to their first row.
 * convertCursorToVehicle then reads whichever row the cursor is on, and insertVehicles writes an
 * array of objects back as rows.
 */
package com.syvara.WS.VehicleChecklist.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;

public class Vehicle
{
	/**
	 * Every numeric field starts at -1 and every string at empty, so an object not filled from a
	 * row has _id -1; VehiclesPopup.getData skips such objects by requiring _id > 0.
	 */
	public long IsArchived = -1;
	public long _id = -1;
	public long VehicleID = -1;
	public String VehicleName = "";
	public String RegistrationNumber = "";
	
	/**
	 * Field-by-field copy; the strings are shared references, which is harmless because Java
	 * strings are immutable.
	 */
	public Vehicle copy() {
		Vehicle newVehicle = new Vehicle();
		newVehicle._id = _id;
		newVehicle.VehicleID = VehicleID;
		newVehicle.VehicleName = VehicleName;
		newVehicle.RegistrationNumber = RegistrationNumber;
		newVehicle.IsArchived = IsArchived;
		return newVehicle;
	}
	
	/**
	 * IsArchived is not compared, so two vehicles differing only in archive state count as equal.
	 * The parameter type is Vehicle rather than Object, so this method is picked only when the
	 * argument's static type is Vehicle.
	 */
	public boolean equals(Vehicle comparison)
	{
		return (this._id == comparison._id &&
				this.VehicleID == comparison.VehicleID &&
				this.RegistrationNumber.equals(comparison.RegistrationNumber) &&
				this.VehicleName.equals(comparison.VehicleName));
	}
	
	/**
	 * Reads the cursor's current row without moving it, so the caller positions the cursor. An
	 * empty cursor yields a default Vehicle with _id -1.
	 */
	public static Vehicle convertCursorToVehicle(Cursor VehicleData)
	{
		Vehicle vehicle;
		if(VehicleData.getCount() < 1)
		{
			vehicle = new Vehicle();
		}
		else 
		{
			vehicle = new Vehicle();
			vehicle._id = VehicleData.getLong(VehicleData.getColumnIndex("_id"));
			vehicle.VehicleID = VehicleData.getLong(VehicleData.getColumnIndex("VehiclePK"));
			vehicle.VehicleName = VehicleData.getString(VehicleData.getColumnIndex("VehicleName"));
			vehicle.RegistrationNumber = VehicleData.getString(VehicleData.getColumnIndex("RegistrationNumber"));
			vehicle.IsArchived = VehicleData.getInt(VehicleData.getColumnIndex("IsArchived"));
		}
		return vehicle;
	}

	/**
	 * Returns null when VehiclePK is zero or negative, for example 0; otherwise the cursor is
	 * positioned on its first match.
	 */
	public static Cursor getvehicleForID(long VehiclePK)
	{
		Cursor VehicleCursor = null;
		if(VehiclePK > 0)
		{
			VehicleCursor = Database.db.query("cmVehicle", 
					new String[]{"_id", "VehiclePK", "vehicleName", "RegistrationNumber", "IsArchived", "DateModified", "TStamp"}, 
					"VehiclePK = " + VehiclePK, null, null, null, null, null);
		}
		if(VehicleCursor != null)
			VehicleCursor.moveToFirst();
		
		return VehicleCursor;
	}

	/**
	 * One insert per element; the object's own _id is written, so rows keep the ids they arrived
	 * with.
	 */
	public static void insertVehicles(Vehicle[] Vehicles)
	{
		for(int i=0;i<Vehicles.length;i++)
		{
			ContentValues VehicleValues = new ContentValues();
			VehicleValues.put("_id", Vehicles[i]._id);
			VehicleValues.put("VehiclePK", Vehicles[i].VehicleID);
			VehicleValues.put("RegistrationNumber", Vehicles[i].RegistrationNumber);
			VehicleValues.put("VehicleName", Vehicles[i].VehicleName);
			VehicleValues.put("IsArchived", Vehicles[i].IsArchived);
			Database.db.insert("cmVehicle", null, VehicleValues);
		}
	}
	
	/**
	 * No filter is applied, so archived rows are included and callers must skip them.
	 */
	public static Cursor getAllVehicles()
	{
		Cursor VehicleCursor = 
				Database.db.query("cmVehicle", new String[]{"_id", "VehiclePK", "vehicleName", "RegistrationNumber", "IsArchived", "DateModified", "TStamp"}, 
				null, null, null, null, null);
		if(VehicleCursor != null)
			VehicleCursor.moveToFirst();
		return VehicleCursor;
	}
}
