/*
 * Maps mcEndOfDay rows, one end-of-day record per operative, where Status 1 marks the open record.
 * getCurrentEOD, InsertNewEOD, isEODforCurrentUser and UpdateDate find the logged-in user's
 * operative through Operative.getOperativeForMobileuserFK and scope their work to its OperativePK.
 * The methods that return an EOD never return null: when there is no row, or the id or GUID is
 * blank, they return a fresh EOD with _id -1. EnsureIsReadyForSending checks the VCLs, PDCLs, DRS
 * records and timesheet tied to this record's _id, and each of them adds its problems to one
 * shared issue list.
 */
package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class EOD implements Cloneable{

	public long _id = -1;
	public long TSequence;

	public long OperativeFK;
	public Date EODDate;
	public long EODStatus;
	public long TimesheetFK;

	public long ToSend;

	public Date DateModified;

	public String EODGUID;
	
	/**
	 * Object.clone is shallow, so the copy shares the same EODDate and DateModified Date instances
	 * as the source. Changing one of those dates in place affects both objects.
	 */
	public EOD copy() {
        try {
            return (EOD) clone();
        } catch (CloneNotSupportedException cnsex) {
        	OriaLog.e("Could not clone EOD.\n" + cnsex.getMessage(), cnsex);
            return null;
        }
    }
	
	/**
	 * OperativeFK starts as the logged-in user's _id when it is positive, else -1. UpdateDate
	 * replaces any non-positive value with the operative's OperativePK.
	 */
	public EOD(){

        if(OriaLauncher.user != null && OriaLauncher.user._id > 0) {
            OperativeFK = OriaLauncher.user._id;
        } else {
            OperativeFK = -1;
        }

		EODDate = Utils.getDateToday();
		DateModified = Utils.getDateToday();
		EODGUID = "";
		
	}

	/**
	 * Filters on Status=1 for this user's operative. If several rows match, only the first one
	 * returned is used. The cursor is closed here, and no row falls back to a new EOD.
	 */
	public static EOD getCurrentEOD(){
		
		EOD eod = null;

		Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
		
		Cursor EODCursor = Database.db.query(
				"mcEndOfDay",
				new String[] {"_id", "EODGUID", "TSequence", "EODDate", "OperativeFK", "TimesheetFK", "Status", "ToSend", "DateModified"},
				"Status=1 AND OperativeFK="+opt.OperativePK,
				null,
				null,
				null,
				null);
		
		boolean isEOD = EODCursor != null && EODCursor.moveToFirst();
		
		if (isEOD) {
			eod = EOD.convertCursorToEODObject(EODCursor);
		}

        if(EODCursor != null) {
            EODCursor.close();
        }

		if (eod == null) {
			eod = new EOD();
		}
		
		return eod;
	}

	/**
	 * An id of 0 or less skips the query and returns a default EOD directly.
	 */
	public static EOD getEODForID(long id){
		
		EOD eod = null;
		
		if (id > 0){
			Cursor EODCursor = Database.db.query(
					"mcEndOfDay",
					new String[] {"_id", "EODGUID", "TSequence", "EODDate", "OperativeFK", "TimesheetFK", "Status", "ToSend", "DateModified"},
					"_id="+id,
					null,
					null,
					null,
					null);

			boolean isEOD = EODCursor != null && EODCursor.moveToFirst();
			
			if (isEOD) {
				eod = EOD.convertCursorToEODObject(EODCursor);
			}

            if(EODCursor != null) {
                EODCursor.close();
            }
		}
		
		if (eod == null) {
			eod = new EOD();
		}
		
		return eod;
	}
	
	/**
	 * An empty GUID skips the query; the GUID must not be null, because isEmpty is called on it.
	 * The value is bound as a query argument rather than joined into the SQL.
	 */
	public static EOD getEODForEODGUID(String eodGUID){
		
		EOD eod = null;
		
		if (!eodGUID.isEmpty()){
			Cursor EODCursor = Database.db.query(
					"mcEndOfDay",
					new String[] {"_id", "EODGUID", "TSequence", "EODDate", "OperativeFK", "TimesheetFK", "Status", "ToSend", "DateModified"},
					"EODGUID=?",
					new String[] {eodGUID},
					null,
					null,
					null);

			boolean isEOD = EODCursor != null && EODCursor.moveToFirst();
			
			if (isEOD) {
				eod = EOD.convertCursorToEODObject(EODCursor);
			}

            if(EODCursor != null) {
                EODCursor.close();
            }
		}
		
		if (eod == null) {
			eod = new EOD();
		}
		
		return eod;
	}
	
	/**
	 * Covers every operative. EODDate is stored as text produced by Utils.parseDateToString, so
	 * the DESC order is the text order of that format. howmany sets the row limit and must not be
	 * null.
	 */
	public static Cursor getAllHistoricEOD(Integer howmany){

		Cursor EODCursor = Database.db.query(
				"mcEndOfDay",
				new String[] {"_id", "EODGUID", "TSequence", "EODDate", "OperativeFK", "TimesheetFK", "Status", "ToSend", "DateModified"},
				null,
				null,
				null,
				null,
				"EODDate DESC",
				howmany.toString());
			
		if (EODCursor != null) {
			EODCursor.moveToFirst();
		}
		return EODCursor;
	}

    /**
     * The query can return up to howmany rows, but only the first one, with the latest EODDate,
     * becomes the result.
     */
    public static EOD getTheLastEOD(Integer howmany){
		
		EOD eod = null;
		
		Cursor EODCursor = Database.db.query(
				"mcEndOfDay",
				new String[] {"_id", "EODGUID", "TSequence", "EODDate", "OperativeFK", "TimesheetFK", "Status", "ToSend", "DateModified"},
				null,
				null,
				null,
				null,
				"EODDate DESC",
				howmany.toString());
		
		boolean isEOD = EODCursor != null && EODCursor.moveToFirst();
		
		if (isEOD) {
			eod = EOD.convertCursorToEODObject(EODCursor);
		}

        if(EODCursor != null) {
            EODCursor.close();
        }

		if (eod == null) {
			eod = new EOD();
		}
		
		return eod;
	}
	
	/**
	 * Example: the operative has open row 5; the UPDATE sets it to Status 0, then the new row is
	 * inserted with Status 1 and ToSend 1. getCurrentEOD then finds the new row. Running the
	 * UPDATE after the insert would close the new row as well.
	 */
	public static EOD InsertNewEOD(int tsfk){

		UUID eoduuid = UUID.randomUUID();
    	String eodUUIDString = eoduuid.toString();
    	
    	Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
		
        ContentValues EODValues = new ContentValues();

        EODValues.put("EODGUID", eodUUIDString);
        EODValues.put("TSequence", 0);
        
    	EODValues.put("EODDate", Utils.parseDateToString(Utils.getDateToday()));
    	EODValues.put("OperativeFK", opt.OperativePK);
    	EODValues.put("TimesheetFK", tsfk);
    	EODValues.put("Status", 1);
    	EODValues.put("ToSend", 1);
    	EODValues.put("DateModified", "");

        //go through the database and close all other EOD
    	Database.db.execSQL("UPDATE mcEndOfDay SET Status = 0 WHERE Status = 1 AND OperativeFK = " + opt.OperativePK);
    	
    	Database.db.insert("mcEndOfDay", null, EODValues);
    	
    	return EOD.getCurrentEOD();
	}

	/**
	 * The table column Status is read into the EODStatus field. Both dates go through
	 * Utils.parseStringToDate.
	 */
	public static EOD convertCursorToEODObject(Cursor EODItemData) {

		EOD EODItem;

		if (EODItemData != null && EODItemData.getCount() >= 1) {
			EODItem = new EOD();

			EODItem._id = EODItemData.getLong(EODItemData.getColumnIndex("_id"));
			EODItem.OperativeFK = EODItemData.getLong(EODItemData.getColumnIndex("OperativeFK"));
			EODItem.EODDate = Utils.parseStringToDate(EODItemData.getString(EODItemData .getColumnIndex("EODDate")));
			EODItem.TSequence = EODItemData.getLong(EODItemData.getColumnIndex("TSequence"));
			EODItem.TimesheetFK = EODItemData.getLong(EODItemData.getColumnIndex("TimesheetFK"));
			EODItem.EODStatus = EODItemData.getLong(EODItemData.getColumnIndex("Status"));
			EODItem.ToSend = EODItemData.getLong(EODItemData.getColumnIndex("ToSend"));
			EODItem.DateModified = Utils.parseStringToDate(EODItemData.getString(EODItemData .getColumnIndex("DateModified")));

			EODItem.EODGUID = EODItemData.getString(EODItemData.getColumnIndex("EODGUID"));
		} else {
			EODItem = new EOD();
		}
		return EODItem;
	}

	/**
	 * Compares against the operative's OperativePK, not the user _id that the constructor copies
	 * into OperativeFK.
	 */
	public static boolean isEODforCurrentUser(EOD eod){

		Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);

		return (opt.OperativePK == eod.OperativeFK);
	}

	/**
	 * Matches the row by GUID. A non-positive OperativeFK is set from the current operative, both
	 * on the object and in the row, so that row's OperativeFK is only written when it was missing.
	 */
	public static void UpdateDate(EOD eod){

		Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
		ContentValues EODValues = new ContentValues();

        if (eod.OperativeFK <= 0){
            eod.OperativeFK = opt.OperativePK;
            EODValues.put("OperativeFK", eod.OperativeFK);
        }

        EODValues.put("EODDate", Utils.parseDateToString(eod.EODDate));

		Database.db.update("mcEndOfDay", EODValues, "EODGUID = ?", new String[] {String.valueOf(eod.EODGUID)});
	}
	
	/**
	 * Uses the argument rather than this. Status and ToSend are written together, matched by GUID.
	 */
	public void UpdateStatus(EOD eod){

		ContentValues EODValues = new ContentValues();
		
		EODValues.put("Status", eod.EODStatus);
		EODValues.put("ToSend", eod.ToSend);

		Database.db.update("mcEndOfDay", EODValues, "EODGUID = ?", new String[] {String.valueOf(eod.EODGUID)});
	}

	/**
	 * All checks append to issueList rather than stopping at the first problem. Any exception is
	 * logged as a warning and then rethrown to the caller.
	 */
	public void EnsureIsReadyForSending(List<String> issueList) throws Exception {

		try {

			//check all the VCLs
			Cursor cc = VCL.getAllCurrentVCLs(this._id);
			// The same cursor variable is reused for the PDCL query below, so it is closed before
			// being reassigned.
			if (cc != null && cc.moveToFirst()) {
				do {

					VCL oo = VCL.convertCursorToVCL(cc);
					oo.EnsureIsReadyForSending(issueList);

				} while (cc.moveToNext());
			}
			if (cc != null) {
				cc.close();
			}

			//check all the PDCLs
			cc = PlantVehicle.getAllCurrentPDCLs(this._id);

			if (cc != null && cc.moveToFirst()) {
				do {

					PlantVehicle oo = PlantVehicle.convertCursorToPDCL(cc);
					oo.EnsureIsReadyForSending(issueList);

				} while (cc.moveToNext());
			}

			if (cc != null) {
				cc.close();
			}

			//check all the DRS
			Cursor drsc = DRS.getDRSsForEOD(this._id);

			if (drsc != null && drsc.moveToFirst()) {
				do {

					DRS drs = DRS.convertCursorToDRSObject(drsc);
					drs.EnsureIsReadyForSending(issueList);

				} while (drsc.moveToNext());
			}

			if (drsc != null) {
				drsc.close();
			}

			//check the TS
			if (this.TimesheetFK > 0){
				Timesheet ts = Timesheet.getTimesheetForEOD(this._id);
				ts.EnsureIsReadyForSending(issueList);
			}
		} catch (Exception ex) {
			OriaLog.w("***General Exception in EOD::EnsureIsReadyForSending()*** \n" + ex.getMessage(), ex);
			throw ex;
		}

	}

}
