/*
 * Lists the vehicles attached to one DRS with their start and finish mileage, and opens the
 * mileage, plant usage or mileage/hours screen from each row. The DRS id and eodID arrive as
 * intent extras and are passed on to the screens opened from here. getData reloads the header and
 * list from the DRS vehicle rows. A long press offers delete, which asks for confirmation, deletes
 * the row and restarts this activity to rebuild the list. In historic mode the add button is
 * hidden and the context menu stays empty; OK moves on to the DRS operative list.
 */
package com.syvara.WS.DRS;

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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.DRSVehicle;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.VehicleChecklist.Objects.Vehicle;

import java.util.Map;

public class DRSVehiclesList extends OriaListActivity {

	/**
	 * Vehicle id of the row last tapped in the list.
	 */
	public long vid = -1;
	public long jobid = -1;
	/**
	 * _id of the DRS loaded in getData; screens opened from rows get this value, while DRSID is
	 * the id taken from the intent.
	 */
	public long drsId = -1;
	/**
	 * Id from the intent, used to load the DRS and for the add, delete and operative-list paths.
	 */
	public long DRSID = -1;
	private long eod_id=-1;
	public String imageResourceName;

	public Handler messageHandler;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewID = R.layout.activity_drsvehicles_list;
        setContentView(viewID);
         
    	//get data out of the intent 
		 
		 Bundle extras = getIntent().getExtras();
 			if (extras != null) {
 				DRSID = extras.getLong("DRSID"); 
 				eod_id = extras.getLong("eodID"); 
 			}
		 

         ListView list = getListView(); 
 		// The context menu is what offers delete; onCreateContextMenu only fills it outside
 		// historic mode.
 		registerForContextMenu(list);
 		
 		// Historic mode hides the add button, so no vehicle can be added from here.
 		if (OriaLauncher.IsHistoric) {
 			((ImageButton) findViewById(R.id.btn_title_addremove)).setVisibility(View.GONE);
         }
    }
     
   
   
    public void onBackClick(View v) {
			 finish();
 	}
     
     public void onOKClick(View v) {
     	
     		Intent DRSOperativeListIntent;
         	DRSOperativeListIntent = new Intent(this, com.syvara.WS.DRS.DRSOperativeList.class);
         	DRSOperativeListIntent.putExtra("DRSID", DRSID);
         	DRSOperativeListIntent.putExtra("eodID", eod_id);
         	startActivity(DRSOperativeListIntent);
     	}
     
     protected void getData() {
    	 // until we know we have data close the cursor
   		 if(primaryCursor != null)
   		 {
   			 if(!primaryCursor.isClosed())
   			 {
   				 primaryCursor.close();
   			 }
   			 primaryCursor = null;
   		 }
          
         // A missing DRS leaves drsId unchanged and makes the vehicle query below use -1.
         DRS drs = DRS.getDRSForID(DRSID);
    	 
    	 if (drs != null) {
    		 drsId = drs._id;
    	 }
    	 
       	 if(drs != null) {
       		 try {
       			// Header keys 1, 2 and 3 feed the top, middle and bottom text lines; a failure
       			// here is logged and the list is still built.
       			Map<Integer, String> v = drs.getDetailsForDRSHeader();
       			((TextView) findViewById(R.id.drs_toptext)).setText(v.get(Integer.valueOf(1)));
       			((TextView) findViewById(R.id.drs_midtext)).setText(v.get(Integer.valueOf(2)));
       			((TextView) findViewById(R.id.drs_bottomtext)).setText(v.get(Integer.valueOf(3)));
       		 }
       		catch (Exception ex)
     		{
	    	   	OriaLog.e("***General Exception in DRSVehiclesPopup::getData()*** \n" + ex.getMessage(), ex);
     		}
       	 }
    	 
          Cursor c = DRSVehicle.getAllCurrentDRSVehicles( (drs == null) ? -1 : drs._id);
          primaryCursor = c;
	         if(primaryCursor != null )
	   			 {
	   				 do
	   				 {
	   					 // Each DRS vehicle row is joined to its vehicle record; rows whose
	   					 // vehicle is missing or has no positive id are left out of the list.
	   					 DRSVehicle drsv = DRSVehicle.convertCursorToDRSVObject(primaryCursor);
	   					 Cursor cs = Vehicle.getvehicleForID(drsv.VehicleFK);
	   					 if(cs!=null)
							{
	   						Vehicle vehicle = Vehicle.convertCursorToVehicle(cs);
							if(vehicle != null && vehicle._id > 0)
								{
								OriaListItem iOriaListItem = new OriaListItem();
	   		  					iOriaListItem._rowLayoutID = R.layout.threerowwithiconendlayout;
	   		  					iOriaListItem.iconResourceName = "drawable/popup_indicator";
	   		  					// VehicleID is the id later used as VID when a row is opened and
	   		  					// as the vehicle to delete.
	   		  					iOriaListItem.itemID = vehicle.VehicleID;
	   		  					iOriaListItem.itemName = vehicle.RegistrationNumber;
	   		  					iOriaListItem.itemDescription = vehicle.VehicleName;
	   		  					Long finish = new Long(drsv.FinishMileage);
	   		  					Long start = new Long(drsv.StartMileage);
	   		  					iOriaListItem.itemInformation = "Start mileage: " + start.toString() + ",    Finish mileage: " + finish.toString(); 
	   		  					listAdapter.add(iOriaListItem);
						}
	   					 }
	   					
	   				 }
	   				 while(primaryCursor.moveToNext());
	   				 //get all records. 
	   			 }
	         
	         listAdapter.setNotifyOnChange(true);//trigger only once
	         if(listAdapter.isEmpty())
	         {
	         }
    	 
     }
    
    /**
     * Positive-button handler for the delete dialog; deleteConfirm sets itemID and iContext before
     * the dialog is shown.
     */
    class DeleteClickListener implements DialogInterface.OnClickListener {
		long itemID;
		Context iContext;
		@Override
		public void onClick(DialogInterface dialog, int which) {
			//delete vehicle here.
			DRSVehicle.DeleteDRSVehicle(DRSID, itemID);
			
			// The activity finishes and a new copy is started with the same extras, so the list is
			// rebuilt from the database after the delete.
			finish();
	    	// restart this activity so the list is reloaded.
	    	Intent DRSVehiclesIntent;
	    	DRSVehiclesIntent = new Intent(iContext, com.syvara.WS.DRS.DRSVehiclesList.class);
	    	DRSVehiclesIntent.putExtra("DRSID", DRSID);
	    	DRSVehiclesIntent.putExtra("eodID", eod_id);
	    	startActivity(DRSVehiclesIntent);
	    	
		}
    	
    }
    
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		OriaListItem clickedItem = (OriaListItem)l.getItemAtPosition(position);
		Context ctx = v.getContext();
		
		openItem(clickedItem, ctx);
	}
		
	/**
	 * Opens the mileage and plant-hours screen for the tapped vehicle, forwarding drsId, the
	 * vehicle id and eodID.
	 */
	private void openItem(OriaListItem clickedItem, Context ctx)
	{
		vid =clickedItem.itemID;
		DRS.getDRSForID(clickedItem.itemID);
		Intent DRSVMIntentPopup;
		DRSVMIntentPopup = new Intent(this, com.syvara.WS.DRS.DRSVehicleMileageHours.class);
		DRSVMIntentPopup.putExtra("DRSID", drsId);
	    DRSVMIntentPopup.putExtra("VID", vid);
	    DRSVMIntentPopup.putExtra("eodID", eod_id);  
	    startActivity(DRSVMIntentPopup);
	    	
		}//end open item
		
	public void mileage(View view) {
	    ListView lv = this.getListView();
	    // getChildCount counts only the rows currently on screen, so child index item refers to
	    // list position getFirstVisiblePosition() + item; with position 3 at the top, child 1 is
	    // list item 4.
	    int itemCount = lv.getChildCount();
	    for (int item=0; item<itemCount; item++) {
	    	long itemID = -1;
	    	Object[] li = listItems.toArray();
	    	if (item< li.length && li[item] instanceof OriaListItem )
	    	{
	    	OriaListItem iOriaListItem = (OriaListItem)li[lv.getFirstVisiblePosition() + item];
	    	itemID = iOriaListItem.itemID;
	    	}
	    View iv = lv.getChildAt(item);
	    
	    // Rows are searched for the button that is the clicked view itself, and only that row
	    // launches DRSVehicleMileage; itemID stays -1 when no list item was read for the row.
	    if (!(iv instanceof LinearLayout)) continue; 
	    LinearLayout itemView = (LinearLayout)iv;
	    int subitemCount = itemView.getChildCount();
	    for (int subitem=0; subitem<subitemCount; subitem++){
	    View siv = itemView.getChildAt(subitem);
	    // open the mileage screen for the row whose button was pressed
	    if (siv instanceof Button)
	        if (siv.equals(view)){
	        	Intent DRSVMIntentPopup;
				DRSVMIntentPopup = new Intent(this, com.syvara.WS.DRS.DRSVehicleMileage.class);
				DRSVMIntentPopup.putExtra("DRSID", drsId);
			    DRSVMIntentPopup.putExtra("VID", itemID);
			    DRSVMIntentPopup.putExtra("eodID", eod_id);  
			    startActivity(DRSVMIntentPopup);
	        	
	        }
	    }
	    
	    }//end for each list item
	}  
	
	public void plants(View view) {
	    ListView lv = this.getListView();
	    // Same row search as mileage, launching DRSPlantUsage for the matching row instead.
	    int itemCount = lv.getChildCount();
	    for (int item=0; item<itemCount; item++) {
	    	long itemID = -1;
	    	Object[] li = listItems.toArray();
	    	if (item< li.length && li[item] instanceof OriaListItem )
	    	{
	    	OriaListItem iOriaListItem = (OriaListItem)li[lv.getFirstVisiblePosition() + item];
	    	itemID = iOriaListItem.itemID;
	    	}
	    View iv = lv.getChildAt(item);
	    
	    if (!(iv instanceof LinearLayout)) continue; 
	    LinearLayout itemView = (LinearLayout)iv;
	    int subitemCount = itemView.getChildCount();
	    for (int subitem=0; subitem<subitemCount; subitem++){
	    View siv = itemView.getChildAt(subitem);
	    // open the plant usage screen for the row whose button was pressed
	    if (siv instanceof Button)
	        if (siv.equals(view)){
	        	Intent DRSPUIntentPopup;
	        	DRSPUIntentPopup = new Intent(this, com.syvara.WS.DRS.DRSPlantUsage.class);
				DRSPUIntentPopup.putExtra("DRSID", drsId);
				DRSPUIntentPopup.putExtra("eodID", eod_id);  
				DRSPUIntentPopup.putExtra("VID", itemID);
				startActivity(DRSPUIntentPopup);
	        	
	        }
	    }
	    
	    }//end for each list item
	}
    
    /**
     * Opens DRSVehiclesSelect with the intent's DRSID and eodID; a failure to start it is logged
     * and shown in a dialog.
     */
    public void onAddClick(View v) {
     	 try{
    			 Intent DRSVehiclesSelectIntent;
     				DRSVehiclesSelectIntent = new Intent(this, com.syvara.WS.DRS.DRSVehiclesSelect.class);
     				DRSVehiclesSelectIntent.putExtra("eodID", eod_id);   
     				DRSVehiclesSelectIntent.putExtra("DRSID", DRSID);
     	     		startActivity(DRSVehiclesSelectIntent);
      		 
      	 }//end try
      	 catch (Exception ex)
   	 {	 
   		OriaLog.e("***General Exception in onAddClick()*** \n" + ex.getMessage(), ex);
   		Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
      		 }
    	}
    
	@Override
    public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
	// Only the list view gets a menu, and only outside historic mode; its single item has id 1,
	// which onContextItemSelected handles.
	if (v.getId() == android.R.id.list && !OriaLauncher.IsHistoric) {
	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
	OriaListItem li = listAdapter.getItem(info.position);	 
		
	menu.setHeaderTitle(li.itemName + " Menu");
    menu.setHeaderIcon(R.drawable.blue_question);
    	menu.add(Menu.NONE, 1, 1, "Delete");
	}
    }    

	@Override
		public boolean onContextItemSelected(MenuItem item) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
			OriaListItem li = listAdapter.getItem(info.position);	 
			boolean toReturn = false;
			int menuItemIndex = item.getItemId();
			
			// Id 1 is the Delete entry; any other id is reported as not handled.
			if (menuItemIndex == 1) {
				deleteConfirm(li, li.itemName, this);
				toReturn = true;
			} 

			return toReturn;
		}
	
	private void deleteConfirm( OriaListItem iOriaListItem, String filename, Context ctx)
	    {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
			 
	        // Setting Dialog Title
	        alertDialog.setTitle("Confirm Delete...");
	 
	        // Setting Dialog Message
	        alertDialog.setMessage("Are you sure you want delete " + iOriaListItem.itemName + "?");
	 
	        // Setting Positive "Yes" Button
	        DeleteClickListener iDeleteClickListener = new DeleteClickListener();
	        // The listener needs the vehicle id and a context for the restart intent, so both are
	        // set before it is attached.
	        iDeleteClickListener.itemID = iOriaListItem.itemID;
	        iDeleteClickListener.iContext = this;
	        alertDialog.setPositiveButton("YES", iDeleteClickListener);
	 
	        // Setting Negative "NO" Button
	        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            // Cancelling leaves the row in place.
	            dialog.cancel();
	            }
	        });
	 
	        // Showing Alert Message
	        alertDialog.show();
	    }
}
