package com.syvara.WS.Jobs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.syvara.WS.Database.Objects.Job;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;

/* Lists the jobs of the type passed in the JOBTYPE extra.
 * Clicking a job opens its details.
 */

public class Jobs_List extends OriaListActivity {
	
	public Handler messageHandler;
	/**
	 * jobType stays 0 when the intent has no extras, and Bundle.getLong also gives 0 when the
	 * JOBTYPE key is absent.
	 */
	private long jobType = 0;
	
   /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // call the super class onCreate to complete the creation of activity like
        // the view hierarchy
        super.onCreate(savedInstanceState);
  
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	jobType = extras.getLong("JOBTYPE");
        	}
        
        getData();

        //Get the ID for the correct layout
        viewID = R.layout.activity_job_list;

    	//Inflate the view and the controls using the correct layout
        setContentView(viewID);
 
    }   
    
    public void onBackClick(View v) {
       	this.finish();
     }
    
    public void onRefreshClick(View v) {
    	// Both lists are emptied first, so getData appends to empty lists and a refresh does not
    	// duplicate every row.
    	listItems.clear();
    	listAdapter.clear();
    	getData();
    }
       
    @Override
    protected void getData() {
    	// Any earlier cursor is closed before querying again, so repeated refreshes do not leave
    	// cursors open.
    	if (primaryCursor != null) {
    		if (!primaryCursor.isClosed()) {
    			primaryCursor.close();
    		}
    		primaryCursor = null;
    	}
    	primaryCursor = Job.getAllJobs(jobType);

    	if (primaryCursor != null) {
    		// The do-while reads the current row before advancing, so the first row is used
    		// without calling moveToNext.
    		do {
    			Job job = Job.convertCursorToJobsItem(primaryCursor);
    			// Rows that fail conversion or have no positive _id are skipped.
    			if (job != null && job._id > 0) {

    				String imageResourceName = "drawable/right_arrow";

    				OriaListItem item = new OriaListItem();
    				item._rowLayoutID = R.layout.threerowwithiconendlayout;
    				item.itemID = job._id;
    				item.iconResourceName = imageResourceName;
    				item.itemName = job.CustomerName;
    				item.itemDescription = job.Site;
    				item.itemInformation = job.OrderNo;
    				listAdapter.add(item);
    			}
    		} while (primaryCursor.moveToNext());
    	}

    	listAdapter.notifyDataSetChanged();
    }    
    
    @Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		OriaListItem clickedItem = (OriaListItem)l.getItemAtPosition(position);
		openItem(clickedItem, v.getContext());
    }
	
    private void openItem(OriaListItem clickedItem, Context ctx) {
    
		//Open the item!
	 	Intent JobDetailsIntent = new Intent(this, JobDetails.class);
	 	// The details screen receives the row's _id under the "jobID" key.
	 	JobDetailsIntent.putExtra("jobID", clickedItem.itemID);
	 	startActivity(JobDetailsIntent);
    }

}
