/*
 * Maps rows of the mcDRSLocation table, each tied to a DRS through DRSFK, to and from DRSLocation
 * objects on the shared Database.db handle. The query methods return cursors already moved to
 * their first row, and convertCursorToDRSLObject reads the current row into an object. For a null
 * or empty cursor it returns a default object whose _id is -1, and callers test _id > 0 to tell a
 * real row from that fallback. The delete methods remove each location's risk assessments and
 * roadlining items before the location rows themselves, and EnsureIsReadyForSending collects text
 * issues that block sending.
 */
package com.syvara.WS.Database.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class DRSLocation {
	/**
	 * -1 marks an object not loaded from a row; the lookups and deletes here test _id > 0 to know
	 * a real record was found.
	 */
	public long _id = -1;
	public long TSequence = -1;
	public long DRSFK = -1;
	public long SurfaceDressingTypeFK = -1;
	public long IsNewSurface = -1;
	public long IsComplete = -1;
	public double ChippingSize = -1;
	/**
	 * Starts as today's date and is replaced by the parsed DateModified column when the object is
	 * loaded from a cursor.
	 */
	public Date DateModified = Utils.getDateToday();
	public String DRSLocationGUID = "";
	public String Location = "";
	public String Junction = "";
	public String RoadNumber = "";
	public String Town = "";
	public String AdditionalInformation = "";
	public String LongitudeCoordinate = "";
	public String LatitudeCoordinate = "";
	
	/*
	 * Retrieve all current drs locations.
	 */
	public static Cursor getAllCurrentDRSLocations(long drsid) {
		// Selects every column that convertCursorToDRSLObject reads, filtered on the owning DRS
		// id, which is built into the selection text; no order is given, so rows come in whatever
		// order the database returns.
		Cursor DRSLocationCursor = Database.db.query("mcDRSLocation", new String[] {
				"_id", 
				"DRSLocationGUID",
				"TSequence",
				"DRSFK",
				"Location",
				"Junction",
				"RoadNumber",
				"Town",
				"AdditionalInformation",
				"LongitudeCoordinate",
				"LatitudeCoordinate",
				"SurfaceDressingTypeFK",
				"IsNewSurface",
				"IsComplete",
				"ChippingSize",
				"DateModified" }, "DRSFK = " + drsid, null, null,
				null, null);
		if (DRSLocationCursor != null) {
			// Positioning on the first row lets callers convert it at once; on an empty result
			// moveToFirst just returns false, and convertCursorToDRSLObject copes by checking
			// getCount.
			DRSLocationCursor.moveToFirst();
			}
		// The caller owns the returned cursor and must close it.
		return DRSLocationCursor;
	}

	/*
	 * Retrieve all current drs locations, in descending ID order.
	 */
	public static Cursor getAllCurrentDRSLocationsLastFirst(long drsid) {
		// Same columns and filter as getAllCurrentDRSLocations, but the location with the highest
		// _id for the DRS comes first.
		Cursor DRSLocationCursor = Database.db.query("mcDRSLocation", new String[] {
				"_id", 
				"DRSLocationGUID",
				"TSequence",
				"DRSFK",
				"Location",
				"Junction",
				"RoadNumber",
				"Town",
				"AdditionalInformation",
				"LongitudeCoordinate",
				"LatitudeCoordinate",
				"SurfaceDressingTypeFK",
				"IsNewSurface",
				"IsComplete",
				"ChippingSize",
				"DateModified" }, "DRSFK = " + drsid, null, null,
				null, "_id DESC ", null);
		if (DRSLocationCursor != null) {
			DRSLocationCursor.moveToFirst();
			}
		return DRSLocationCursor;
	}

	/*
	 * Retrieve n the last DRSLocations for given DRS
	 */
	public static Cursor getTheLastDRSLocations(Integer howmany, long drsid) {
		// howmany becomes the LIMIT text through toString, so a value of 1 returns only the
		// highest-_id location of the DRS; a null howmany throws NullPointerException.
		Cursor DRSLocationCursor = Database.db.query("mcDRSLocation", new String[] {
				"_id", 
				"DRSLocationGUID",
				"TSequence",
				"DRSFK",
				"Location",
				"Junction",
				"RoadNumber",
				"Town",
				"AdditionalInformation",
				"LongitudeCoordinate",
				"LatitudeCoordinate",
				"SurfaceDressingTypeFK",
				"IsNewSurface",
				"IsComplete",
				"ChippingSize",
				"DateModified" }, "DRSFK="+drsid, null, null, null, "_id DESC ", howmany.toString());
		if (DRSLocationCursor != null) {
			DRSLocationCursor.moveToFirst();
			}
		return DRSLocationCursor;
	}

	/*
	 * Retrieve the last DRSLocations for given DRS
	 */
	public static DRSLocation getTheLastDRSLocation(long drsid) {
		DRSLocation result = new DRSLocation();
		// Asks for a single row; if the DRS has no locations moveToFirst fails and the default
		// object with _id -1 is returned.
		Cursor cAllDRSLocations = getTheLastDRSLocations(1, drsid);
		if (cAllDRSLocations != null && cAllDRSLocations.moveToFirst()) {
			result = convertCursorToDRSLObject(cAllDRSLocations);
		}
		//always close cursor before they get GC'd
		if (cAllDRSLocations != null){
			cAllDRSLocations.close();
		}
		return result;
	}

	/*
	 * Return the last location for any DRS on the EOD for the Job that's not this DRS.
	 */
	public static DRSLocation getTheLastLocationOnAnyEODForAnyDRSForDRSJobButNotThisDRS(long eodid, long drsid) {
		// Starts as a default object, so _id stays -1 when no other DRS on the EOD with the same
		// job has a location.
		DRSLocation loc = new DRSLocation();
		DRS drs = DRS.getDRSForID(drsid);
		//get all the DRSs on the EOD
		Cursor cDRSsOnEOD = DRS.getDRSsForEODLastFirst(eodid);
		if (cDRSsOnEOD != null && cDRSsOnEOD.moveToFirst()){
			do{
				DRS drsVal = DRS.convertCursorToDRSObject(cDRSsOnEOD);
				//make sure we dont read the same as this DRS's location
				if ((drsVal._id != drs._id) && (drsVal.JobFK == drs.JobFK)){
					// Takes the highest-_id location of that other DRS and stops at the first DRS
					// that has one, in the order getDRSsForEODLastFirst returns them. Example:
					// DRSs read as 9, 7, 5 on one job with this DRS being 7: DRS 9 has no
					// locations and gives _id -1, so the loop goes on, 7 is skipped, and DRS 5's
					// last location is returned.
					loc = getTheLastDRSLocation(drsVal._id);
					if (loc._id > 0){
						break;
					}
				}
			} while(cDRSsOnEOD.moveToNext());
		}
		//always close cursor before they get GC'd
		if (cDRSsOnEOD != null){
			cDRSsOnEOD.close();
		}
		return loc;
	}

	/*
	 * Retrieve a drslocation for the given drsid, locid.
	 */
	public static Cursor getDRSLocationsForLocID(long drsid, long locid) {
		// Both the DRS and the location id must match, so a locid that belongs to another DRS
		// gives an empty cursor.
		Cursor DRSLocationCursor = Database.db.query("mcDRSLocation", new String[] {
				"_id", 
				"DRSLocationGUID",
				"TSequence",
				"DRSFK",
				"Location",
				"Junction",
				"RoadNumber",
				"Town",
				"AdditionalInformation",
				"LongitudeCoordinate",
				"LatitudeCoordinate",
				"SurfaceDressingTypeFK",
				"IsNewSurface",
				"IsComplete",
				"ChippingSize",
				"DateModified" }, "DRSFK = " + drsid + " AND _id=" + locid, null, null,
				null, null);
		if (DRSLocationCursor != null) {
			DRSLocationCursor.moveToFirst();
			}
		return DRSLocationCursor;
	}
	
	/*
	 * Retrieve a drslocation for the given locid.
	 */
	public static Cursor getLocationsForLocID(long locid) {
		// Filters on the location id alone, without the DRS, which lets DeleteLocation work from
		// just an id.
		Cursor DRSLocationCursor = Database.db.query("mcDRSLocation", new String[] {
				"_id", 
				"DRSLocationGUID",
				"TSequence",
				"DRSFK",
				"Location",
				"Junction",
				"RoadNumber",
				"Town",
				"AdditionalInformation",
				"LongitudeCoordinate",
				"LatitudeCoordinate",
				"SurfaceDressingTypeFK",
				"IsNewSurface",
				"IsComplete",
				"ChippingSize",
				"DateModified" }, "_id = "+locid, null, null ,
				null, null);
		if (DRSLocationCursor != null) {
			DRSLocationCursor.moveToFirst();
			}
		return DRSLocationCursor;
	}

	
	/*
	 * Update the database.
	 */
	public void updateDatabase(DRSLocation drsl) {
		// Writes the fields of the drsl argument, not of this object, to the row matched by both
		// its DRSFK and its _id; if either does not match a stored row, nothing is updated.
		ContentValues DRSLValues = new ContentValues();

		DRSLValues.put("DRSLocationGUID", drsl.DRSLocationGUID);
		DRSLValues.put("TSequence", drsl.TSequence);
		DRSLValues.put("DRSFK", drsl.DRSFK);
		DRSLValues.put("Location", drsl.Location);
		DRSLValues.put("Junction", drsl.Junction);
		DRSLValues.put("RoadNumber", drsl.RoadNumber);
		DRSLValues.put("Town", drsl.Town);
		DRSLValues.put("AdditionalInformation", drsl.AdditionalInformation);
		DRSLValues.put("LongitudeCoordinate", drsl.LongitudeCoordinate);
		DRSLValues.put("LatitudeCoordinate", drsl.LatitudeCoordinate);
		DRSLValues.put("SurfaceDressingTypeFK", drsl.SurfaceDressingTypeFK);
		DRSLValues.put("IsNewSurface", drsl.IsNewSurface);
		DRSLValues.put("IsComplete", drsl.IsComplete);
		DRSLValues.put("ChippingSize", drsl.ChippingSize);
		// DateModified is always set to today's date as text, whatever drsl.DateModified holds.
		DRSLValues.put("DateModified", Utils.parseDateToString(Utils.getDateToday()));
		Database.db.update("mcDRSLocation", DRSLValues, "DRSFK = "
				+ drsl.DRSFK+" AND "+"_id = "+drsl._id, null);
	}
	
	/*
	 * Insert a new record into the database.
	 */
	public static long InsertNewDRSLocation(long drsid, String location, long sdt,
			long newsurface, long iscomplete, double cippingsize, String junction, String roadNumber, String town,
			String additionalInformation, String longitudeCoordinate, String latitudeCoordinate) {
		// Each new row gets a fresh random GUID, a TSequence of 0 and an empty DateModified until
		// the first updateDatabase call.
		UUID drsluuid = UUID.randomUUID();
		String drslUUIDString = drsluuid.toString();
		
		ContentValues DRSLValues = new ContentValues();

		DRSLValues.put("DRSLocationGUID", drslUUIDString);
		DRSLValues.put("TSequence", 0);
		DRSLValues.put("DRSFK", drsid);
		DRSLValues.put("Location", location);
		DRSLValues.put("Junction", junction);
		DRSLValues.put("RoadNumber", roadNumber);
		DRSLValues.put("Town", town);
		DRSLValues.put("AdditionalInformation", additionalInformation);
		DRSLValues.put("LongitudeCoordinate", longitudeCoordinate);
		DRSLValues.put("LatitudeCoordinate", latitudeCoordinate);
		DRSLValues.put("SurfaceDressingTypeFK", sdt);
		DRSLValues.put("IsNewSurface", newsurface);
		DRSLValues.put("IsComplete", iscomplete);
		DRSLValues.put("ChippingSize", cippingsize);
		DRSLValues.put("DateModified", "");
		// The value from Database.db.insert is handed back to the caller as the new location's row
		// id.
		return Database.db.insert("mcDRSLocation", null, DRSLValues);
	}

	/*
	 * Delete all locations for a DRS.
	 */
	public static void DeleteForDRS(long drsid) {
		//delete each rl item and ra for each DRS Location
		Cursor locc = DRSLocation.getAllCurrentDRSLocations(drsid);
		// The do-while first converts the row that getAllCurrentDRSLocations left the cursor on,
		// then removes that location's risk assessments and roadlining items before moving on.
		if (locc != null){
			do{
				DRSLocation drsloctemp = DRSLocation.convertCursorToDRSLObject(locc);
				DRSPOWRiskAssessment.DeleteForLocation(drsloctemp._id);
				DRSRoadliningItem.DeleteForLocation(drsloctemp._id);
			} while(locc.moveToNext());
		}
		//always close cursor before they get GC'd
		if (locc != null){
			locc.close();
		}
		// The location rows go last, after the cursor has supplied every location id needed for
		// the child deletes.
		Database.db.delete("mcDRSLocation", "DRSFK = " + drsid, null);
	}
	
	/*
	 * Delete the given location.
	 */
	public static void DeleteLocation(long id) {
		//delete each rl item and ra for each DRS Location
		Cursor locc = DRSLocation.getLocationsForLocID(id);
		if (locc != null){
			do{
				DRSLocation drsloctemp = DRSLocation.convertCursorToDRSLObject(locc);
				//get the RA for this location, if ra is still pointing to this location, get another one
				DRSPOWRiskAssessment ra = DRSPOWRiskAssessment.getDRSPOWRiskAssessmentForThisDRS(drsloctemp.DRSFK);
				// Only a real assessment (_id > 0) whose DRSLocationFK names the location being
				// deleted is moved to another location.
				if (ra._id > 0 && ra.DRSLocationFK==drsloctemp._id){
					//now is pointing to this location, get another one on the DRS
					Cursor ccDRSLocations = DRSLocation.getAllCurrentDRSLocations(drsloctemp.DRSFK);
					if (ccDRSLocations != null && ccDRSLocations.moveToFirst()){
						do{
							DRSLocation loc = DRSLocation.convertCursorToDRSLObject(ccDRSLocations);
							// The first other location of the same DRS, in cursor order, becomes
							// the assessment's location; if the DRS has no other location, the
							// assessment keeps pointing here.
							if (loc._id != drsloctemp._id){
								ra.DRSLocationFK = loc._id;
								ra.updateDatabase(ra);
								break;
							}
						}while(ccDRSLocations.moveToNext());
					}
					//always close cursor before they get GC'd
					if (ccDRSLocations != null){
						ccDRSLocations.close();
					}
				}
				// Any assessments and roadlining items still tied to this location are then
				// removed with it.
				DRSPOWRiskAssessment.DeleteForLocation(drsloctemp._id);
				DRSRoadliningItem.DeleteForLocation(drsloctemp._id);
			} while(locc.moveToNext());
		}
		//always close cursor before they get GC'd
		if (locc != null){
			locc.close();
		}
		Database.db.delete("mcDRSLocation", "_id = " + id, null);
	}
	
	/*
	 * Convert the given cursor into a DRS location object.
	 */
	public static DRSLocation convertCursorToDRSLObject(Cursor DRSLItemData) {
		DRSLocation DRSLItem;
		
		// Reads whichever row the cursor currently sits on, so callers must position it first; a
		// null or empty cursor yields a default object with _id -1, which is how lookups report
		// "not found".
		if (DRSLItemData != null && DRSLItemData.getCount() > 0) {
			DRSLItem = new DRSLocation();
			
			DRSLItem._id = DRSLItemData.getLong(DRSLItemData.getColumnIndex("_id"));
			DRSLItem.TSequence = DRSLItemData.getLong(DRSLItemData.getColumnIndex("TSequence"));
			DRSLItem.DRSFK = DRSLItemData.getLong(DRSLItemData.getColumnIndex("DRSFK"));
			DRSLItem.SurfaceDressingTypeFK = DRSLItemData.getLong(DRSLItemData.getColumnIndex("SurfaceDressingTypeFK"));
			DRSLItem.IsNewSurface = DRSLItemData.getLong(DRSLItemData.getColumnIndex("IsNewSurface"));
			DRSLItem.IsComplete = DRSLItemData.getLong(DRSLItemData.getColumnIndex("IsComplete"));
			DRSLItem.ChippingSize = DRSLItemData.getDouble(DRSLItemData.getColumnIndex("ChippingSize"));
			DRSLItem.DRSLocationGUID = DRSLItemData.getString(DRSLItemData.getColumnIndex("DRSLocationGUID"));
			DRSLItem.Location = DRSLItemData.getString(DRSLItemData.getColumnIndex("Location"));
			DRSLItem.Junction = DRSLItemData.getString(DRSLItemData.getColumnIndex("Junction"));
			DRSLItem.RoadNumber = DRSLItemData.getString(DRSLItemData.getColumnIndex("RoadNumber"));
			DRSLItem.Town = DRSLItemData.getString(DRSLItemData.getColumnIndex("Town"));
			DRSLItem.AdditionalInformation = DRSLItemData.getString(DRSLItemData.getColumnIndex("AdditionalInformation"));
			DRSLItem.LongitudeCoordinate = DRSLItemData.getString(DRSLItemData.getColumnIndex("LongitudeCoordinate"));
			DRSLItem.LatitudeCoordinate = DRSLItemData.getString(DRSLItemData.getColumnIndex("LatitudeCoordinate"));
			// DateModified is stored as text and turned back into a Date by
			// Utils.parseStringToDate.
			DRSLItem.DateModified = Utils.parseStringToDate(DRSLItemData.getString(DRSLItemData.getColumnIndex("DateModified")));
		}
		else {
			DRSLItem = new DRSLocation();
		}
		return DRSLItem;
	}

	/*
	 * Add to the issue list whatever keeps this location from being sent.
	 */
	public void EnsureIsReadyForSending(List<String> issueList, long isNonProductive) throws Exception{

		try {
			// check the risk assessment, and its operations
			Cursor cc =  DRSPOWRiskAssessment.getAllCurrentDRSPOWRA(this._id);
			DRSPOWRiskAssessment rs = DRSPOWRiskAssessment.convertCursorToDRSPOWObject(cc);
			// The cursor is closed before the assessment's own checks run.
			if (cc != null) {cc.close();}
			if (rs._id > 0){
				rs.EnsureIsReadyForSending(issueList);
			}
			
			// check that this location has at least one RoadliningItem
			if (isNonProductive == 0){
				// count(*) returns a single row, so the loop sees one Counter value and only 0
				// adds the message.
				String sqlq = "SELECT count(*) as Counter FROM mcDRSRoadliningItem where DRSLocationFK = ?";
				Cursor RLICursor = Database.db.rawQuery(sqlq, new String[] {String.valueOf(this._id)});
				if (RLICursor != null && RLICursor.getCount() > 0){
					List<String> myIssueList = new ArrayList<String>(); 
					RLICursor.moveToFirst(); 
					do {
						if(RLICursor.getLong(RLICursor.getColumnIndex("Counter")) == 0){
							// The message is added only if issueList does not already hold it, so
							// two locations sharing the same Location text produce a single entry;
							// new messages gather in myIssueList and are appended together.
							if (!(issueList.contains("DRS Location "+this.Location+" has no Roadlining items."))){
								myIssueList.add("DRS Location "+this.Location+" has no Roadlining items.");
							}
						} 
					} while (RLICursor.moveToNext());
					RLICursor.close();
					if (!myIssueList.isEmpty()){
						issueList.addAll(myIssueList);
					}
				}
			}
				
		} catch (Exception ex) {
			// Any failure is logged with its message and rethrown unchanged, so issueList may
			// already hold entries added before the failure.
			OriaLog.w("***General Exception in DRSLocation::EnsureIsReadyForSending()*** \n" + ex.getMessage(), ex);
			// throw the exception to the caller
			throw ex;
		}
	
	}		
}
