/*
 * Holds one row of the local cmJob table as public fields. The constructor fills safe defaults:
 * _id -1 (not yet saved), today's date for JobDate and DateModified, empty strings for the text
 * fields, and the logged-in user's id or -1. getAllJobs reads every column in _id order and
 * returns the cursor on its first row. convertCursorToJobsItem turns the current row into a Job.
 * delete removes the row by _id.
 */
package com.syvara.WS.Jobs.Objects;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.Utils.Utils;

import java.util.Date;

public class Job implements Cloneable {
	
	public long _id;
	public long JobPK;
	public Date JobDate;
	public long CustomerFK;
	public String CustomerName;
	public String OrderNo;
	public String Site;
	public long IsComplete;
	public long IsArchived;
	public Date DateModified;
	public String TStamp;
	
	public long UserID;

	
	public Job(){
		
		this._id = -1;
		// UserID is taken from the launcher's user only when that user exists and has a positive
		// id; otherwise it is -1.
		if (OriaLauncher.user != null && OriaLauncher.user._id > 0){
			this.UserID = OriaLauncher.user._id;
		}
		else { 
			this.UserID = -1;
		}
		this.JobDate = Utils.getDateToday();
		this.DateModified = Utils.getDateToday();
		this.CustomerName = "";
		this.OrderNo = "";
		this.Site = "";
		this.TStamp = "";
	}
	
	public Job copy(){
		Job job = null;
		
		try{
			 // Object.clone is shallow, so the copy shares its Date instances with the original;
			 // if cloning fails, the error is logged and null is returned.
			 job = (Job)this.clone();
		} catch (CloneNotSupportedException cnsex) {
			OriaLog.e("Could not clone job.\n" + cnsex.getMessage(), cnsex);
		}
		
		return job;
	}

	public static Cursor getAllJobs() {

		 Cursor  JobCursor = Database.db.query( "cmJob", 
				 new String[] { "_id", "JobPK", "JobDate", "CustomerFK", "CustomerName", "OrderNo", "Site", "IsComplete", "IsArchived", "DateModified", "TStamp"  }, 
				 null, null, null, null, "_id" );
		 System.out.println(JobCursor.getCount());
		 
		 
		if (JobCursor!=null) {
			// Moves to the first row so callers can read it at once and then loop with moveToNext.
			JobCursor.moveToFirst();
		}

		return JobCursor;
	}	
	
	/**
	 * Reads the current cursor row and never returns null. For a null or empty cursor it returns a
	 * fresh default Job whose _id is -1, which callers can filter out by testing _id > 0.
	 */
	public static Job convertCursorToJobsItem(Cursor JobsItemData) {
		Job JobsItem;
		if (JobsItemData!=null && JobsItemData.getCount() >= 1) {
			JobsItem = new Job();
				JobsItem._id = JobsItemData.getLong(JobsItemData.getColumnIndex("_id"));
				JobsItem.JobPK = JobsItemData.getLong(JobsItemData.getColumnIndex("JobPK"));

				JobsItem.JobDate = Utils.parseStringToDate(JobsItemData.getString(JobsItemData.getColumnIndex("JobDate")));
				JobsItem.CustomerFK = JobsItemData.getLong(JobsItemData.getColumnIndex("CustomerFK"));
				JobsItem.CustomerName = JobsItemData.getString(JobsItemData.getColumnIndex("CustomerName"));
				JobsItem.OrderNo   =  JobsItemData.getString(JobsItemData.getColumnIndex("OrderNo"));
				JobsItem.Site  = JobsItemData.getString(JobsItemData.getColumnIndex("Site"));

				JobsItem.IsComplete = JobsItemData.getLong(JobsItemData.getColumnIndex("IsComplete"));
				JobsItem.IsArchived = JobsItemData.getLong(JobsItemData.getColumnIndex("IsArchived"));

				JobsItem.DateModified  = Utils.parseStringToDate(JobsItemData.getString(JobsItemData.getColumnIndex("DateModified")));
				JobsItem.TStamp  = JobsItemData.getString(JobsItemData.getColumnIndex("TStamp"));

		} else {
			JobsItem = new Job();
		}
		return JobsItem;
	}
	
	/**
	 * Fills only _id and UserID, and returns null, not a default object, when the cursor is null
	 * or empty.
	 */
	public static Job convertCursorToObject(Cursor ObjectData) {
		Job Object = null;
		if (ObjectData !=null && ObjectData.getCount() >= 1) {
			Object = new Job();

			Object._id = ObjectData.getLong(ObjectData.getColumnIndex("_id"));
			Object.UserID = ObjectData.getLong(ObjectData.getColumnIndex("UserID"));
		}
		return Object;
	}

	public boolean delete() {
		// An unsaved job (_id -1 from the constructor) is never deleted. The method returns true
		// only when at least one row with that _id was removed.
		if (this._id > 0) {
			int result = Database.db.delete("cmJob", "_id="+this._id, null);
			if (result > 0){

				return true;
			}
		}
		return false;
	}
	
	public void clearOld(Date lastDate) {
	}
	
	public void cleanUp(long newDRSID){
	}
}
