/*
 * Lets the user pick one job, from favourite or all jobs and optionally filtered by search text,
 * and then starts a DRS for it. Every Job query is limited to the JOBTYPE extra. Tapping a job
 * marks it and runs onOKClick at once. If the "eodID" extra names no existing end of day,
 * onOKClick creates a timesheet and an end of day and carries over the last end of day's current
 * vehicles. It then inserts the DRS, seeding it from earlier DRS records, and opens VehiclesPopup
 * or DRS_List. A long press offers to remove the job from the favourites by clearing the Favourite
 * flag on its DRS records.
 */
package com.syvara.WS.Jobs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.syvara.WS.DRS.DRS_List;
import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.DRSOperative;
import com.syvara.WS.Database.Objects.EOD;
import com.syvara.WS.Database.Objects.Job;
import com.syvara.WS.Database.Objects.Timesheet;
import com.syvara.WS.Database.Objects.VCL;
import com.syvara.WS.HomeScreen;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.VehicleChecklist.VehiclesPopup;

public class JobsPopup extends OriaListActivity {
	
	
	private EditText Search;
	/**
	 * eod_id is -1 when no extras arrive and is replaced by the new end of day's id when onOKClick
	 * creates one. jobType goes to every Job query and is passed on to DRS_List.
	 */
	private long eod_id = -1, jobType = 0;
	/**
	 * showAllJobs drives the button text, while saj (1 for all jobs, 0 for favourites) alone
	 * decides which query getData runs. onShowAllOrFavJobsClick keeps the two in step.
	 */
	private boolean showAllJobs = false;
	public String imageResourceName;
	public  long jobID;
	Button btn;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		viewID  = R.layout.activity_jobs_popup;
        setContentView(viewID);
        
        Bundle extras = getIntent().getExtras();   
        if(extras !=null) {
        	eod_id = extras.getLong("eodID");
    		jobType = extras.getLong("JOBTYPE");
        }
		
		// register context menu for list
		ListView list = getListView();
		// The context menu built in onCreateContextMenu supplies the long-press "Remove" option.
		registerForContextMenu(list);
		
		btn = (Button) findViewById(R.id.showallorfavjobsbutton);
	}
		
	
	public void onBackClick(View v)
	{
		
		finish();
		return;
	}
	
	int saj;
	
	/**
	 * Called from openItem with a null view, so the error path below falls back to this activity
	 * as the dialog context.
	 */
	public void onOKClick(View v){
		
		try {
		
		    int numjobs = listAdapter.getCount();
		    // exist counts marked items. forvhcl becomes 1 when no vehicles could be carried over,
		    // which sends the user to VehiclesPopup instead of DRS_List.
		    int exist = 0, forvhcl = 0;
		    
		    // Loop through all Jobs list items    				  
			  for (int i = 0; i < numjobs; i++) {							 
	     
				  // get the job item				
				  OriaListItem jobsitem = listItems.get(i);				  				 				  			  
				 
				  // An item counts as marked when openItem has set its icon to the ok_blue
				  // resource name.
				  if (jobsitem.iconResourceName  == "drawable/ok_blue") {
					    exist = exist + 1;
					    // A new end of day is created only for the first marked item, and any
					    // later marked items reuse eod_id.
					    if (exist == 1) {
					        //insert new EOD but only once :)
					    	EOD eodtmp = EOD.getEODForID(eod_id);
							// If the end of day already exists, nothing is created and forvhcl
							// stays 0, so the flow ends on DRS_List.
							if (eodtmp == null || eodtmp._id <= 0)
							{			
							    // The timesheet is inserted first because the new end of day is
							    // created with the timesheet's id.
							    String TSGUID = Timesheet.InsertNewTimesheet();
						        Timesheet ts = Timesheet.getTimesheetForGUID(TSGUID);
						        int tsid = (int) ts._id;
							
						        //Check if there are any vehicles
							    EOD lasteod = EOD.getTheLastEOD(1);
							
                                EOD thisEOD = EOD.InsertNewEOD(tsid); 								
							    // If the insert returns null, eod_id keeps its earlier value.
							    if (thisEOD != null) {
								   eod_id = thisEOD._id;
							    }							    
							    
							    if (lasteod._id > 0) {			  						   
							       //carry the last EOD's current vehicles over to this EOD						
								   Cursor vehiclesc = VCL.getAllCurrentVCLs(lasteod._id);
								   // The do/while reads the current row before moving, so it
								   // relies on the cursor already being positioned on a row
								   // whenever getCount is above zero.
								   if (vehiclesc != null && vehiclesc.getCount() > 0) {
									   do {
										   VCL vcl = VCL.convertCursorToVCL(vehiclesc);
										   // Each valid vehicle is inserted again under the new
										   // end of day. A row that converts to an id of zero or
										   // less sets forvhcl instead.
										   if (vcl._id > 0){
										      VCL.InsertNewVCL(vcl.VehicleFK, eod_id, 1, "");
										   }else{
											   forvhcl = 1;
										   }					        		
									    }while (vehiclesc.moveToNext()) ;
									    vehiclesc.close();
								   }else{
									   if (vehiclesc != null) vehiclesc.close();
									   forvhcl = 1;
								   }								
							  }else{
								   forvhcl = 1;
							  }				    
							}
					     }
					// Both lookups run before InsertNewDRS, so they return earlier DRS records and
					// not the one being created.
					DRS lastdrs = DRS.getTheLastDRSForEOD(eod_id);
					DRS lastdrsForJob = DRS.getTheLastDRSForEODAndJob(eod_id, jobsitem.itemID);
				    DRS drstmp = DRS.InsertNewDRS(jobsitem.itemID, eod_id);
				    	
			    	// The new DRS starts when the previous DRS of this end of day finished. This
			    	// only happens when that DRS has both a start and a finish time.
			    	if (lastdrs._id > 0 && lastdrs.StartDateTime != null && lastdrs.FinishDateTime != null) {
			    		drstmp.StartDateTime = lastdrs.FinishDateTime;
			    		drstmp.updateDatabase(drstmp);
			    	}
			    	
			    	// Order number, surface, weather and instructing-person fields are copied from
			    	// the last DRS for the same job, so a repeat visit starts pre-filled.
			    	if (lastdrsForJob._id > 0) {
			    		drstmp.OrderNo = lastdrsForJob.OrderNo;
			    		drstmp.SurfaceTypeFK = lastdrsForJob.SurfaceTypeFK;
			    		drstmp.SurfaceTypeOther = lastdrsForJob.SurfaceTypeOther;
			    		drstmp.SurfaceConditionFK = lastdrsForJob.SurfaceConditionFK;
			    		drstmp.SurfaceConditionOther = lastdrsForJob.SurfaceConditionOther;
			    		drstmp.WeatherConditionFK = lastdrsForJob.WeatherConditionFK;
			    		drstmp.WeatherConditionOther = lastdrsForJob.WeatherConditionOther;
			    		drstmp.PersonInstructing = lastdrsForJob.PersonInstructing;
			    		
			    		drstmp.updateDatabase(drstmp);
			    		
			    	}	
			    	
				    // The DRS's OperativeFK is added as its first DRSOperative row, with the last
				    // two values null.
				    if (drstmp != null && drstmp._id > 0) {
				        //Add current operative to DRSOperative
				        DRSOperative.InsertNewDRSOperative(drstmp._id, drstmp.OperativeFK, null, null);
				    }			    
			    }  
		    }
		   if (exist > 0) { 
			  try {
				// The activity finishes first, so the screen opened next replaces this popup.
				finish();
			    if (forvhcl == 1){
			    	Intent vehicleScreenIntent = new Intent(this, VehiclesPopup.class);
					
				    vehicleScreenIntent.putExtra("eodID", eod_id);
					startActivity(vehicleScreenIntent);
			    }else{		   
	              Intent DRSListIntent = new Intent(this, DRS_List.class);
				  DRSListIntent.putExtra("eodID", eod_id);
				  DRSListIntent.putExtra("JOBTYPE", jobType);
				  startActivity(DRSListIntent);
			    }			  
			  }catch(Exception ex){
				OriaLog.e("***General exception in JobsPopup::onOKClick*** " + ex,ex);
			  }
			} else {
				// With nothing marked, for example after tapping an already marked job, the user
				// goes to the home screen.
				Intent homeScreenIntent = new Intent(this, HomeScreen.class);
				startActivity(homeScreenIntent);
			}
		}catch(Exception ex){
			OriaLog.e("***General exception in JobsPopup::onOKClick*** " + ex,ex);
			Utils.showErrorDialog(v != null ? v.getContext() : this, "Error when saving Job, please check logs for further information");
		}
	}
	
	
	 @Override
	protected void getData() {
		   
			// Closes any cursor from an earlier load before a new query replaces it.
			if (primaryCursor != null) {
				if (primaryCursor.isClosed() == false) {
					primaryCursor.close();
				}
				primaryCursor = null;
			}

		listAdapter.clear();
		Search = (EditText) findViewById(R.id.Search);
		
		Button button2 = (Button) findViewById(R.id.applysearch);

		Button button3 = (Button) findViewById(R.id.clearsearch);
				
			
			// Both branches make the same choice. Non-empty search text picks a search query,
			// otherwise a plain one, and saj then picks the favourites or all-jobs version of it.
			if (showAllJobs) {
				if (Search.getText().toString().length() > 0) {					
					if (saj == 0) {						
						primaryCursor = Job.getFavouriteJobsForSearch(Search.getText().toString(), jobType);						
					}else{						
						primaryCursor = Job.getAllJobsForSearch(Search.getText().toString(), jobType);						
					}	
				}else{					
					if (saj == 0) {						
						primaryCursor = Job.getFavouriteJobs(jobType);						
					}else{							
						primaryCursor = Job.getAllJobs(jobType);						
					}					
				}
				
			}else{
				if (Search.getText().toString().length() > 0) {					
					if (saj == 0) {						
						primaryCursor = Job.getFavouriteJobsForSearch(Search.getText().toString(), jobType);						
					}else{						
						primaryCursor = Job.getAllJobsForSearch(Search.getText().toString(), jobType);						
					}	
				}else{		
					if (saj == 0) {						
						primaryCursor = Job.getFavouriteJobs(jobType);						
					}else{						
						primaryCursor = Job.getAllJobs(jobType);						
					}									
				}
			}
						
			// Like the vehicle loop, this do/while reads the current row first, so it relies on
			// the Job query returning a cursor already on a row.
			if (primaryCursor != null) {
								   
			   do
					 { 
				       Job job = Job.convertCursorToJobsItem(primaryCursor);
						
						if (job != null){
							// Only jobs that are not archived, complete or non-productive are
							// listed. itemID takes JobPK, which is what the DRS insert and
							// favourite removal use. Rebuilding the items with empty icons clears
							// any earlier mark.
							if (job._id > 0 && job.IsArchived == 0 && job.IsComplete == 0 && job.IsNonProductive == 0 ) { 
							   OriaListItem item = new OriaListItem();
							   item._rowLayoutID = R.layout.threerowwithiconendlayout;
							   item.itemID = job.JobPK;
							   item.iconResourceName = "";
							   item.itemName = (job.JobCode + " - " +job.Site);
							   item.itemInformation = job.OrderNo;
							   item.itemDescription = job.CustomerName;				   
							   listAdapter.add(item);
					        } 
						}
						
						
						   
					 } 
					 while (primaryCursor.moveToNext());			
			}
			
		
		listAdapter.setNotifyOnChange(true);
					
		}
	 
	 public void onShowAllOrFavJobsClick(View v)
	 {
		 showAllJobs = !showAllJobs;
		 if (showAllJobs) {
				saj = 1;
		 }else{
					saj = 0;
		 }
		 // The list is reloaded first, and the button text is then set to offer the other view.
		 getData();
		 if (showAllJobs) {			 
			 btn.setText("Press here to show favourite jobs only");
		 }else{
			 btn.setText("Press here to show all jobs");
		 }
	 }
	 
	 public void onApplySearchClick(View v)
	  {
		  getData();		 
	  }
	 
	public void onClearSearchClick(View v)
	{
		// Emptying the search box makes getData fall back to the unfiltered queries.
		Search.setText("");
		getData();
	}

	/**
	 * Method is called when a list item is selected
	 * 
	 * @param l
	 *            ListView that fired the event
	 * @param v
	 *            View that was clicked
	 * @param position
	 *            The index of the item
	 * @param id
	 *            The row id of the item (primary key)
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// get the selected listitem and open it
		OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);
		openItem(clickedItem, v.getContext(), position);

	}


	/**
	 * Toggles the tapped job's mark and clears the mark on every item with a different itemID, so
	 * only one job is marked at a time. For example, tapping an unmarked job marks it and
	 * onOKClick finds exist = 1. Tapping the marked job unmarks it, so onOKClick finds none and
	 * goes home.
	 */
	private void openItem(OriaListItem clickedItem, Context ctx, int position) {
	
   		
   		int numjobs = listAdapter.getCount(), i;
    	View v = null;
    			
    	jobID = clickedItem.itemID;
    	
    	if (clickedItem.iconResourceName  == "drawable/ok_blue") {
    		imageResourceName = "";     		
     	}else{
     		imageResourceName = "drawable/ok_blue";     		
     	}
    	
    	
    	for (i = 0; i < numjobs; i++) {		       	
    			OriaListItem jobsitem = listItems.get(i);			    		
    			if (jobsitem.itemID != jobID ) {
    				jobsitem.iconResourceName = "";
    			}
       	}
    	
    	clickedItem.iconResourceName  = imageResourceName;
    	// The clicked item is put back at its own position before the adapter is reset and
    	// notified, so the changed icon is redrawn.
    	listItems.remove(position);
    	listItems.add(position, clickedItem);
    	setListAdapter(listAdapter);
		listAdapter.notifyDataSetChanged();
    	// v is still null here, and onOKClick accepts that.
    	onOKClick(v);
	}

	
	
	/**
	 * Create context menu for favourite jobs list
	 * 
	 * @param menu
	 * @param v
	 * @param menuInfo
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,	ContextMenu.ContextMenuInfo menuInfo) {
		// The menu is built only for the job list and not for other views that register for it.
		if (v.getId() == android.R.id.list) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			OriaListItem li = listAdapter.getItem(info.position);
			menu.setHeaderTitle(li.itemName);
			menu.setHeaderIcon(R.drawable.blue_question);
			
			// Item id 1 is the one onContextItemSelected handles.
			menu.add(Menu.NONE, 1, 1, "Remove");
			
		}
	}
	

	/**
	 * Context item was selected
	 * 
	 * @param item	
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean result = true;
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		OriaListItem li = listAdapter.getItem(info.position);
		//get the selected menu option
		int menuItemIndex = item.getItemId();
		switch (menuItemIndex) {
		case 1:
			// remove selected from favourites
			
			deleteConfirm(li, li.itemName, this);
			break;
		default:
			// Returning false leaves unknown menu ids to other handlers.
			result = false;
			break;
		}
		return result;
	}

	/**
	 * Show confirmation dialog for removing a job from the favourites
	 * 
	 * @param li
	 * @param filename
	 * @param ctx
	 *            Context that was used to fire the event
	 */
	private void deleteConfirm(OriaListItem li, String filename, Context ctx) {
		// show dialog message
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
		// Setting Dialog Title
		alertDialog.setTitle("Confirm Removing From favourite...");
		// Setting Dialog Message
		alertDialog.setMessage("Are you sure you want remove " + li.itemName
				+ " from favourite list?");
		// The listener keeps the job's JobPK from the time of the long press, so the YES handler
		// does not need the list position.
		DeleteClickListener iDeleteClickListener = new DeleteClickListener();
		iDeleteClickListener.itemID = li.itemID;
		iDeleteClickListener.iContext = JobsPopup.this;
		
		alertDialog.setPositiveButton("YES", iDeleteClickListener);

		// on pressing cancel button
		alertDialog.setNegativeButton("NO",
		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		// Showing Alert Message
		alertDialog.show();
	}

	/**
	 * On confirmation, clears the favourite flag on the job's DRS records
	 * and reloads the list.
	 */
	class DeleteClickListener implements DialogInterface.OnClickListener {
		Context iContext;
		long itemID;
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Clears Favourite on every DRS row the cursor returns, saving each row, and then
			// reloads the list. The do/while relies on the cursor already being positioned on a
			// row.
			Cursor drsc = DRS.getTheLastDRSForJob(itemID);
			if (drsc != null) {
				do {
					DRS drs = DRS.convertCursorToDRSObject(drsc);
					drs.Favourite = 0;
					drs.updateDatabase(drs);
				}while (drsc.moveToNext());
				drsc.close();
			}
			
			
			getData();

		}
	}


    public Handler messageHandler;
	
   

}
