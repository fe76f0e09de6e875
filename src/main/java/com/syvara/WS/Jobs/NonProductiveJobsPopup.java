/*
 * Lets the user pick one open non-productive job and turns that pick into a site record for the
 * end-of-day entry passed in "eodID". getData fills the list from the job cursor, keeping only
 * jobs that are neither archived nor complete. Tapping a row toggles a blue tick on it, clears the
 * tick from every other row, and then runs onOKClick straight away. onOKClick creates a record
 * with fixed times for the ticked row, then opens the non-productive list for the same end-of-day
 * id and closes the popup. Since only one row can be ticked at a time, each tap that sets a tick
 * produces at most one record.
 */
package com.syvara.WS.Jobs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.syvara.WS.DRS.DRS_NonProductive_List;
import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.DRSOperative;
import com.syvara.WS.Database.Objects.Job;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class NonProductiveJobsPopup extends OriaListActivity {

	public String imageResourceName;
	Button btn;
	/**
	 * Stays -1 when the intent has no extras; if extras exist but lack "eodID", Bundle.getLong
	 * gives 0 instead.
	 */
	private long eod_id = -1;
	private boolean showAllJobs = false;
	
	/**
	 * Holds the list id, which is the JobPK, of the row most recently tapped; openItem uses it to
	 * decide which rows lose their tick.
	 */
	public long jobID;

	public Handler messageHandler;
	private EditText Search;
	int saj;
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // call the super class onCreate to complete the creation of activity like
        // the view hierarchy
        super.onCreate(savedInstanceState);
 
        //Get the ID for the correct layout
        viewID = R.layout.activity_nonproductivejobs_popup;

    	//Inflate the view and the controls using the correct layout
        setContentView(viewID);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	eod_id = extras.getLong("eodID");
        }

		ListView list = getListView();
		registerForContextMenu(list);        
				
		btn = (Button)findViewById(R.id.showallorfavjobsbutton);
        
    }
    
    public void onBackClick(View v) {
       	this.finish();
     }
    
    public void onOKClick(View v) {
    	
    	try
        {
            // The count comes from the adapter, but rows are read from listItems, so both must
            // hold the same rows in the same order.
            int numjobs = listAdapter.getCount();


            DRS drstmp;

            for (int i=0; i<numjobs; i++) {


                OriaListItem jobsitem = listItems.get(i);

                //Check if the selected item has the correct icon - Non Productive screen this will be ok_blue

                if (jobsitem.iconResourceName ==  "drawable/ok_blue") {
                    // The new record's times are fixed at 07:00 to 11:00 today, so HoursOnSite 4
                    // and MinutesOnSite 0 match them (11 - 7 = 4).
                    drstmp = DRS.InsertNewDRS(jobsitem.itemID, eod_id);

                    drstmp.StartDateTime = Utils.getDateToday();
                    drstmp.StartDateTime.setHours(7);
                    drstmp.StartDateTime.setMinutes(0);
                    drstmp.StartDateTime.setSeconds(0);
                    drstmp.FinishDateTime = Utils.getDateToday();
                    drstmp.FinishDateTime.setHours(11);
                    drstmp.FinishDateTime.setMinutes(0);
                    drstmp.FinishDateTime.setSeconds(0);
                    drstmp.HoursOnSite = 4;
                    drstmp.MinutesOnSite = 0;
                    drstmp.SiteInstructionNo = "N/A";
                    drstmp.updateDatabase(drstmp);

                    // Links one operative row to the new record, using the record's own
                    // OperativeFK; the two trailing values are left null.
                    DRSOperative.InsertNewDRSOperative(drstmp._id, drstmp.OperativeFK, null, null);

                    Intent DRSListIntent = new Intent(this, DRS_NonProductive_List.class);

                    DRSListIntent.putExtra("eodID", eod_id);

                    // Started once for each marked row in the loop. The popup closes, as JobsPopup
                    // does, so the marked row can't be added twice.
                    startActivity(DRSListIntent);
                    finish();
                }
            }
        }
		catch (Exception ex) {
    		// Any failure is written to logcat and, through OriaLog.e, to the log database; the
    		// popup stays open.
    		OriaLog.e("***General exception in NonProductiveJobsPopup::onOKClick*** " + ex, ex);			  
    	}

    }
    
    @Override
    protected void getData() {
  	  	// Closes the previous cursor before re-querying so a refresh does not leave it open.
  	  	if (primaryCursor !=null) {
	  		if (!primaryCursor.isClosed()) {
		  		primaryCursor.close();	  			
	  		}
	  		primaryCursor = null;
		}
  	  	
  	  		 primaryCursor = Job.getAllNonProductiveJobs();
  	  	
  	  	if (primaryCursor != null)
	  	{
  	  		do
	  		{
  	  			Job job = Job.convertCursorToJobsItem(primaryCursor);
  	  			// Only saved jobs (positive _id) that are not archived and not complete are
  	  			// listed.
  	  			if (job != null && job._id > 0 && job.IsArchived == 0 && job.IsComplete == 0) {  	  				
  	  				OriaListItem item = new OriaListItem();
  	  				item._rowLayoutID = R.layout.threerowwithiconendlayout;
  	  				// The row id is the JobPK, not the local _id, and onOKClick passes this value
  	  				// on to DRS.InsertNewDRS.
  	  				item.itemID = job.JobPK;
  	  				// An empty icon name marks a row as not ticked; onOKClick acts only on rows
  	  				// set to "drawable/ok_blue".
  	  				item.iconResourceName = "";
  	  				item.itemName = job.JobCode + " - " + job.Site;
  	  				item.itemInformation = job.OrderNo;
  	  				item.itemDescription = job.CustomerName;
  	  				listAdapter.add(item);
  	  			}
  	  		}
	  		while (primaryCursor.moveToNext());
  	  	}
  	  	listAdapter.setNotifyOnChange(true);
    }
    
    @Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		OriaListItem clickedItem = (OriaListItem)l.getItemAtPosition(position);
		openItem(clickedItem, v.getContext(),position);
    }
    
    /**
     * Toggles the tick on the tapped row and clears every other row. Tapping an unticked row ticks
     * it, so onOKClick creates its record and closes the popup. Tapping the row that is already
     * ticked clears it, so onOKClick finds nothing ticked and does nothing.
     */
    private void openItem(OriaListItem clickedItem, Context ctx, int position) {
      
    	int numjobs = listAdapter.getCount();
      View v = null;
      jobID = clickedItem.itemID;

	  if (clickedItem.iconResourceName ==  "drawable/ok_blue")
	      imageResourceName = "";
	  else
		  imageResourceName = "drawable/ok_blue";
      
      for (int i=0; i<numjobs; i++) {
          	OriaListItem jobsitem = listItems.get(i);
          	  if (jobsitem.itemID != jobID )
          	  jobsitem.iconResourceName = "";
      } 

	  clickedItem.iconResourceName = imageResourceName;
	  // Removing and re-inserting at the same position puts the updated item back without changing
	  // the order of the rows.
	  listItems.remove(position);
	  listItems.add(position, clickedItem);

      setListAdapter(listAdapter);
      listAdapter.notifyDataSetChanged();
      // The view argument is null here, which is fine because onOKClick never reads its view.
      onOKClick(v);
    }

}
