package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class DRSOperative {

	/**
	 * -1 marks an object not loaded from the table. existOperativeInDRS relies on this.
	 */
	public long _id=-1;												//Primary Key of database table
	public long TSequence=-1;										//Sequence number
	public long DRSFK=-1;											//Foreign key of the DRS Item
	public long OperativeFK=-1;										//Foreign Key of the Operative
	
	public long Hours = 0;											//Duration Hours
	public long Minutes = 0;										//Duration Minutes
	
	public long LabourVariationReasonFK = -1;						//Labour Variation Foreign Key to LabourVariationReason 
	public double Bonus = (double) 0;								//Bonus Number 
	public Date DateModified = Utils.getDateToday();				//Date Modified
	public String DRSOperativeGUID = "";							//Unique guid for this operative
	
	public Date StartTime = Utils.getDateToday();					//DateTime of the start of the Operative work
	public Date FinishTime = Utils.getDateToday();					//DateTime of the finish of the Operative work
	public String VariationReason = "";								//Reason for the variation of the labour
	
	//Get all DRS Operatives -----------------------
	public static Cursor getAllOperatives() {
		
		Cursor DRSOperativeCursor = Database.db.query("mcDRSOperative", 
				new String[] {
								 "_id"
								,"DRSOperativeGUID"
								,"TSequence"
								,"DRSFK"
								,"OperativeFK"
								,"StartTime"
								,"FinishTime"
								,"Hours"
								,"Minutes"
								,"LabourVariationReasonFK"
								,"VariationReason"
								,"Bonus"
								,"DateModified"
							}, null, null, null, null, null);
				
		//if there is at least one record, move cursor to beginning			
		if (DRSOperativeCursor != null) {
			// The cursor is left on the first row so convertCursorToDRSOperativeObject can read it
			// directly.
			DRSOperativeCursor.moveToFirst();
		}
		
		//return cursor, no data if no record found
		return DRSOperativeCursor;
		
	}
	
	//Get all DRS Operatives in a forced DRS ID -----
	public static Cursor getAllOperativesForDRS(long DRSFK) {
		
		Cursor DRSOperativeCursor = Database.db.query("mcDRSOperative", 
				new String[] {
								 "_id"
								,"DRSOperativeGUID"
								,"TSequence"
								,"DRSFK"
								,"OperativeFK"
								,"StartTime"
								,"FinishTime"
								,"Hours"
								,"Minutes"
								,"LabourVariationReasonFK"
								,"VariationReason"
								,"Bonus"
								,"DateModified"
							}, "DRSFK = " + DRSFK, null, null, null, null);
				
		//if there is at least one record, move cursor to beginning			
		if (DRSOperativeCursor != null) {
			DRSOperativeCursor.moveToFirst();
		}
		
		//return cursor, no data if no record found
		return DRSOperativeCursor;
		
	}
	
	//Get all DRS Operatives for a Forced User ID --
	public static Cursor getOperativesForuserID(long OperativeFK) {
		
		Cursor DRSOperativeCursor = Database.db.query("mcDRSOperative", 
				new String[] {
								 "_id"
								,"DRSOperativeGUID"
								,"TSequence"
								,"DRSFK"
								,"OperativeFK"
								,"StartTime"
								,"FinishTime"
								,"Hours"
								,"Minutes"
								,"LabourVariationReasonFK"
								,"VariationReason"
								,"Bonus"
								,"DateModified"
							}, "OperativeFK = " + OperativeFK, null, null, null, null);
				
		//if there is at least one record, move cursor to beginning			
		if (DRSOperativeCursor != null) {
			DRSOperativeCursor.moveToFirst();
		}
		
		//return cursor, no data if no record found
		return DRSOperativeCursor;
		
	}
	
	//Get DRS Operatives for a Forced User ID and DRS
	public static Cursor getOperativesForuserIDandDRS(long OperativeFK, long DRSFK) {
		Cursor DRSOperativeCursor = Database.db.query("mcDRSOperative", 
				new String[] {
								 "_id"
								,"DRSOperativeGUID"
								,"TSequence"
								,"DRSFK"
								,"OperativeFK"
								,"StartTime"
								,"FinishTime"
								,"Hours"
								,"Minutes"
								,"LabourVariationReasonFK"
								,"VariationReason"
								,"Bonus"
								,"DateModified"
							}, "OperativeFK = " + OperativeFK + " AND DRSFK=" + DRSFK, null, null, null, null);
				
		//if there is at least one record, move cursor to beginning			
		if (DRSOperativeCursor != null) {
			DRSOperativeCursor.moveToFirst();
		}
		
		//return cursor, no data if no record found
		return DRSOperativeCursor;
	}
	
	/**
	 * Newest rows first by _id, limited to howmany, which must not be null.
	 */
	public static Cursor getTheLastOperative(Integer howmany) {
		Cursor DRSOperativeCursor = Database.db.query("mcDRSOperative", 
				new String[] {
								 "_id"
								,"DRSOperativeGUID"
								,"TSequence"
								,"DRSFK"
								,"OperativeFK"
								,"StartTime"
								,"FinishTime"
								,"Hours"
								,"Minutes"
								,"LabourVariationReasonFK"
								,"VariationReason"
								,"Bonus"
								,"DateModified"
							}, null, null, null, null, "_id DESC", howmany.toString());
				
		//if there is at least one record, move cursor to beginning			
		if (DRSOperativeCursor != null) {
			DRSOperativeCursor.moveToFirst();
		}
		
		//return cursor, no data if no record found
		return DRSOperativeCursor;
	}
	
	/**
	 * True only when a row for this operative and DRS has an _id above 0.
	 */
	public static boolean existOperativeInDRS(long OperativePK, long DRSPK) {

		//Get Current Operative
		Cursor drsoc = getOperativesForuserIDandDRS(OperativePK, DRSPK);
		DRSOperative drsoobj = convertCursorToDRSOperativeObject(drsoc);
		if (drsoc != null) { drsoc.close(); }
		
		//if Id=-1 means no found, otherwise found
		return (drsoobj._id > 0);
	}	
	
	public static void InsertNewDRSOperative(long DRSID, long OperativeFK, Date StartDate, Date FinishDate) {

		// A new random GUID is made for every insert.
		UUID drsouuid = UUID.randomUUID();
		String drsoUUIDString = drsouuid.toString();
		
		long min=0;
		long h=0;
		
		// With either date missing, Hours and Minutes stay 0 and the times are stored as empty
		// strings.
		if (StartDate != null && FinishDate != null) {
	    	// Whole minutes between the two dates, with seconds truncated. For example, 09:00 to
	    	// 11:45 gives 165, split into min 45 and h 2. If finish is before start, Java's %
	    	// keeps the sign: -90 gives min -30 and h -1.
	    	long mintmp = (FinishDate.getTime() - StartDate.getTime()) / 1000 / 60;
        	min = mintmp % 60;
        	h = (mintmp - min) / 60;
		}
		
		//Set values for the DRSO
		ContentValues DRSOValues = new ContentValues();
		DRSOValues.put("DRSOperativeGUID", drsoUUIDString);
		DRSOValues.put("TSequence", 0);
		DRSOValues.put("DRSFK", DRSID);
		DRSOValues.put("OperativeFK", OperativeFK);
		DRSOValues.put("StartTime", (StartDate == null) ? "" : Utils.parseDateToString(StartDate));
		DRSOValues.put("FinishTime", (FinishDate == null) ? "" : Utils.parseDateToString(FinishDate));
		DRSOValues.put("Hours", h);
		DRSOValues.put("Minutes", min);
		// New rows store 0 here, while an unloaded object holds -1.
		DRSOValues.put("LabourVariationReasonFK", 0);
		DRSOValues.put("VariationReason", "");
		// The bonus is worked out before the insert, while no row for this pair exists yet.
		DRSOValues.put("Bonus", BonusCalculation(DRSID, OperativeFK));
		DRSOValues.put("DateModified", "");
		
		Database.db.insert("mcDRSOperative", null, DRSOValues); 				
	}
	
	//Convert cursor to DRSOperative Object
	public static DRSOperative convertCursorToDRSOperativeObject(Cursor DRSOperativeItemData) {

		DRSOperative DRSOperativeItem;

		// An empty or null cursor yields a default object with _id -1, which callers test for.
		// Only the row the cursor currently points at is read.
		if ((DRSOperativeItemData != null) && (DRSOperativeItemData.getCount() >= 1)) {
			DRSOperativeItem = new DRSOperative();
			DRSOperativeItem._id = DRSOperativeItemData.getLong(DRSOperativeItemData.getColumnIndex("_id"));
			DRSOperativeItem.TSequence = DRSOperativeItemData.getLong(DRSOperativeItemData.getColumnIndex("TSequence"));
			DRSOperativeItem.DRSFK = DRSOperativeItemData.getLong(DRSOperativeItemData.getColumnIndex("DRSFK"));
			DRSOperativeItem.OperativeFK = DRSOperativeItemData.getLong(DRSOperativeItemData.getColumnIndex("OperativeFK"));
			DRSOperativeItem.Hours = DRSOperativeItemData.getLong(DRSOperativeItemData.getColumnIndex("Hours"));
			DRSOperativeItem.Minutes = DRSOperativeItemData.getLong(DRSOperativeItemData.getColumnIndex("Minutes"));
			DRSOperativeItem.LabourVariationReasonFK = DRSOperativeItemData.getLong(DRSOperativeItemData.getColumnIndex("LabourVariationReasonFK"));
			DRSOperativeItem.Bonus = DRSOperativeItemData.getDouble(DRSOperativeItemData.getColumnIndex("Bonus"));
			DRSOperativeItem.DRSOperativeGUID = DRSOperativeItemData.getString(DRSOperativeItemData.getColumnIndex("DRSOperativeGUID"));
			DRSOperativeItem.StartTime = Utils.parseStringToDate(DRSOperativeItemData.getString(DRSOperativeItemData.getColumnIndex("StartTime")));
			DRSOperativeItem.FinishTime = Utils.parseStringToDate(DRSOperativeItemData.getString(DRSOperativeItemData.getColumnIndex("FinishTime")));
			DRSOperativeItem.VariationReason = DRSOperativeItemData.getString(DRSOperativeItemData.getColumnIndex("VariationReason"));
			DRSOperativeItem.DateModified = Utils.parseStringToDate(DRSOperativeItemData.getString(DRSOperativeItemData.getColumnIndex("DateModified")));

		} else {
			DRSOperativeItem = new DRSOperative();
		}

		return DRSOperativeItem;
	}	
	
	//Delete a DRSOperative From DRS
	public static void DeleteDRSOperative(long DRSFK, long OperativeFK) {
		
		Database.db.delete("mcDRSOperative", 
						   "DRSFK = " + DRSFK + " AND " + 
						   "OperativeFK = " + OperativeFK, null);
	}
	
	//Delete All DRSOperatives From a DRS
	public static void DeleteForDRS(long DRSFK) {
		
		Database.db.delete("mcDRSOperative", 
						   "DRSFK = " + DRSFK, null);
	}
	
	//Update Database Entry for DRSOperative
	public static Boolean updateDatabase(DRSOperative drso) {
		
		// Missing times are taken from the parent DRS. This also changes the object the caller
		// passed in.
		if (drso.FinishTime == null || drso.StartTime == null) {
			DRS drs = DRS.getDRSForID(drso.DRSFK);		
			drso.StartTime = drs.StartDateTime;
			drso.FinishTime = drs.FinishDateTime;
		}
		
		long min, h, mintmp;
		// The stored Hours and Minutes are always recomputed from the times, so the object's own
		// Hours and Minutes fields are ignored here.
		mintmp = (drso.FinishTime.getTime() - drso.StartTime.getTime()) / 1000 / 60;
    	min = mintmp % 60;
    	h = (mintmp - min) / 60;

		ContentValues DRSOValues = new ContentValues();
		
		DRSOValues.put("Hours", h);
		DRSOValues.put("Minutes", min);
		DRSOValues.put("LabourVariationReasonFK", drso.LabourVariationReasonFK);
		DRSOValues.put("Bonus", drso.Bonus);
		DRSOValues.put("StartTime", Utils.parseDateToString(drso.StartTime));
		DRSOValues.put("FinishTime", Utils.parseDateToString(drso.FinishTime));
		DRSOValues.put("VariationReason", drso.VariationReason);   		
		
		// Rows are matched by DRSFK and OperativeFK, not _id, so every row for that pair gets
		// these values. Returns true if at least one row changed.
		return (Database.db.update("mcDRSOperative", DRSOValues, "DRSFK = " + drso.DRSFK + " AND " + 
																			"OperativeFK = " + drso.OperativeFK, null) > 0);
	}	
	
	//Bonus Value Calculation all Operatives ------------------------------------
	public static void BonusCalculationForAll(long DRSFK) {

		Cursor drsoptc = getAllOperativesForDRS(DRSFK);
		if (drsoptc != null && drsoptc.getCount() > 0) {
			do {
				DRSOperative drsopt = convertCursorToDRSOperativeObject(drsoptc);
				Cursor cmoptc = Operative.getOperativeForID(drsopt.OperativeFK);
				Operative cmopt = Operative.convertCursorToOperativeVObject(cmoptc);
				// The operative cursor is closed here, once its values have been copied into
				// cmopt.
				if (cmoptc != null) { cmoptc.close(); }
				// updateDatabase also recomputes Hours and Minutes from the stored times.
				drsopt.Bonus = BonusCalculation(DRSFK, cmopt.OperativePK);
				updateDatabase(drsopt);				
			} while (drsoptc.moveToNext());
		}
		if (drsoptc != null) { drsoptc.close(); }
		
	}	
	
	//Bonus Value Calculation for one Operative ------------------------------------
	public static double BonusCalculation(long DRSFK, long OperativePK) {
	
		DRS drs = DRS.getDRSForID(DRSFK);
		Job job = Job.getJobForID(drs.JobFK);

		//Find the right Operative in DRS ---------------------------
		double BonusAmount=0;
			
		Cursor drsoptc = DRSOperative.getOperativesForuserIDandDRS(OperativePK, DRSFK);
		// The cursor is only null-checked, so the body runs once even when no row matches. That is
		// what happens when this is called from InsertNewDRSOperative before the row exists: the
		// converted object keeps _id -1.
		if (drsoptc != null) {
			do {
				// The amount restarts for each matching row, so the value returned is the one
				// computed for the last row in the cursor.
				BonusAmount=0;
				DRSOperative drsopt = DRSOperative.convertCursorToDRSOperativeObject(drsoptc);
				
				// A non-zero job FixedBonusRate replaces the per-item sum. For example, a job rate
				// of 5 with an operative rate of 1.5 gives 7.5.
				if (job.FixedBonusRate !=0) {
					
					Cursor cmoptc; 
					// _id -1 means no stored row was found, so the operative is looked up by the
					// OperativePK argument rather than by the empty record's OperativeFK.
					if (drsopt._id < 0) {
						cmoptc = Operative.getOperativeForID(OperativePK);
					} else {
						cmoptc = Operative.getOperativeForID(drsopt.OperativeFK);
					}
					Operative cmopt = Operative.convertCursorToOperativeVObject(cmoptc);
					if (cmoptc != null) { cmoptc.close(); }
					BonusAmount = job.FixedBonusRate * cmopt.BonusRate;
					
				} else {//If no FixedBonus
					//Bonus record for each item
					Cursor drslocc = DRSLocation.getAllCurrentDRSLocations(DRSFK);
					if (drslocc != null) {
						do {
							DRSLocation drsloc = DRSLocation.convertCursorToDRSLObject(drslocc);
							//Bonus record for current location item
							Cursor drsrlic = DRSRoadliningItem.getAllCurrentDRSRLI(drsloc._id);
							if (drsrlic != null && drsrlic.getCount() > 0 ) {
								do {
									DRSRoadliningItem drsrli = DRSRoadliningItem.convertCursorToDRSRLIObject(drsrlic);
									Cursor rlic = RoadliningItem.getRLIlForRLIFK(drsrli.RoadliningItemFK);
									RoadliningItem rli = RoadliningItem.convertCursorToRLIObject(rlic);
									if (rlic != null) { rlic.close(); }
									Cursor cmoptc = Operative.getOperativeForID(OperativePK);
									Operative cmopt = Operative.convertCursorToOperativeVObject(cmoptc);
									if (cmoptc != null) { cmoptc.close(); }
									// Each item adds Quantity × item BonusRate × operative
									// BonusRate. For example, 10 × 0.5 × 2 adds 10.
									BonusAmount += drsrli.Quantity * rli.BonusRate * cmopt.BonusRate;
								}  while (drsrlic.moveToNext());
							}
							if (drsrlic != null) { drsrlic.close(); }
						}  while (drslocc.moveToNext());
					}
					if (drslocc != null) { drslocc.close(); }
				}
			} while (drsoptc.moveToNext());
		}
		if (drsoptc != null) { drsoptc.close(); }
		return BonusAmount;
	}
	
	//Start and Finish Date/Times --------------------------------------
	//Boolean for saying to a selected DRS if dates sent by parameters are different to everyone in DRS
	public static Boolean AnyOperativeDatesNotLikeThis(long DRSFK, Date StartTime, Date FinishTime) {
		
		Boolean result = false;
		
			Cursor drsoptc = getAllOperativesForDRS(DRSFK);
			if (drsoptc != null && drsoptc.getCount() > 0) {
				do {
					DRSOperative drsopt = convertCursorToDRSOperativeObject(drsoptc);
					
					// A stored row with a time missing counts as different. The ButNotEmpty variant
					// skips such rows instead.
					if (!StartTime.equals(drsopt.StartTime) ||  !FinishTime.equals(drsopt.FinishTime)) {
						// One differing row is enough, so the loop stops at the first.
						result = true;
						break;
					}
				} while (drsoptc.moveToNext());
			}
			if (drsoptc != null) { drsoptc.close(); }

		return result;
	}
	
	//Boolean for saying to a selected DRS if dates sent by parameters are different to everyone in DRS, but excluding empties
	public static Boolean AnyOperativeDatesNotLikeThisButNotEmpty(long DRSFK, Date StartTime, Date FinishTime) {
		
		Boolean result = false;
		
			Cursor drsoptc = getAllOperativesForDRS(DRSFK);
			if (drsoptc != null && drsoptc.getCount() > 0) {
				do {
					DRSOperative drsopt = convertCursorToDRSOperativeObject(drsoptc);
					
					// Rows with either time missing are never counted as different.
					if (drsopt.StartTime != null && drsopt.FinishTime != null) {
						if (drsopt.StartTime.compareTo(StartTime) != 0 ||  drsopt.FinishTime.compareTo(FinishTime) != 0) {
							result = true;
							break;
						}
					}
				} while (drsoptc.moveToNext());
			}
			if (drsoptc != null) { drsoptc.close(); }

		return result;
	}	
	
	//Update all of the operatives start / finish times given a specific DRS, sorting their times
	public static void UpdateOperativeDatesAndSortTime(long DRSFK) {

		Cursor drsoptc = getAllOperativesForDRS(DRSFK);
		if (drsoptc != null && drsoptc.getCount() > 0) {
			do {
				DRSOperative drsopt = convertCursorToDRSOperativeObject(drsoptc);
				DRS drs = DRS.getDRSForID(DRSFK);
				// Every row takes the DRS times, whatever it held before.
				drsopt.StartTime = drs.StartDateTime;
				drsopt.FinishTime = drs.FinishDateTime;
				updateDatabase(drsopt);				
			} while (drsoptc.moveToNext());
		}
		if (drsoptc != null) { drsoptc.close(); }
	}
	
	//Update all of the operatives start / finish times given a specific DRS that are not set, sorting their times
	public static void UpdateOperativeDatesIfEmptyAndSortTime(long DRSFK) {

		Cursor drsoptc = getAllOperativesForDRS(DRSFK);
		if (drsoptc != null && drsoptc.getCount() > 0) {
			do {
				DRSOperative drsopt = convertCursorToDRSOperativeObject(drsoptc);
				// Only rows with a missing start or finish are overwritten. Rows with both times
				// set keep them.
				if (drsopt.StartTime == null || drsopt.FinishTime == null) {

					DRS drs = DRS.getDRSForID(DRSFK);
					drsopt.StartTime = drs.StartDateTime;
					drsopt.FinishTime = drs.FinishDateTime;
					updateDatabase(drsopt);								
				}
			} while (drsoptc.moveToNext());
		}
		if (drsoptc != null) { drsoptc.close(); }
	}
	
	//Check if it's ready for sending for validation, if not adds to an issueList
	public void EnsureIsReadyForSending(List<String> issueList) throws Exception {
		
		try {
			
			//Start time
			if (this.StartTime == null) {
				issueList.add("The Labour Start Time must be filled in.");
			}

			//Finish Time
			if (this.FinishTime == null) {
				issueList.add("The Labour Finish Time must be filled in.");
			}
			
		} catch (Exception ex) {
			// The exception is logged and then rethrown, so callers still see it.
			OriaLog.w("***General Exception in DRSOperative::EnsureIsReadyForSending()*** \n" + ex.getMessage(), ex);
			throw ex;
		}
	}	
}
