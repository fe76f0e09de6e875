/*
 * Lists the plants checked for one vehicle within an end-of-day record, and lets the user add a
 * plant, open a plant's defects or delete its check. The launch extras eodID, VehicleID,
 * StartOfDay and EODDate are kept in fields and passed on to PlantSelect, to
 * VehiclePlantDefectList and to the relaunch after a delete. getData walks the vehicle's checklist
 * rows, looks up each row's plant and adds one list item per plant, keyed by PlantPK. openItem and
 * the delete listener both combine that plant id with the vehicle and end-of-day ids to find the
 * matching checklist row again.
 */
package com.syvara.WS.PlantDefact;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.syvara.WS.Database.Objects.PlantDefact;
import com.syvara.WS.Database.Objects.PlantVehicle;
import com.syvara.WS.Database.Objects.PlantVehicleDefect;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class PlantDefactList extends OriaListActivity {
	
	/**
	 * These four values identify the day and vehicle being worked on; they are set only from the
	 * launch extras and are forwarded to every screen this one opens.
	 */
	private long eod_id = -1;
	private long startOfDay = -1;
    private long forcedVehicle = -1;
    private String eodDate;
    	
    @Override
    protected void onCreate(Bundle savedInstanceState) {    	
        super.onCreate(savedInstanceState);
        viewID = R.layout.activity_plantdefect_list;
        setContentView(viewID);

        // Reset before the extras are read, so a launch without extras queries with -1 rather than
        // a leftover value.
        forcedVehicle = -1;
        Bundle extras = getIntent().getExtras();
		if(extras !=null)
		{
			eod_id = extras.getLong("eodID");
			forcedVehicle = extras.getLong("VehicleID");
			startOfDay = extras.getLong("StartOfDay");
			eodDate = extras.getString("EODDate"); 
		}
        
        // Allow menu option by assigning a list to this activity
        ListView list = getListView();
        registerForContextMenu(list);
        
        // In historic mode the add button is hidden so no new plant can be added from here; rows
        // can still be opened.
        if (OriaLauncher.IsHistoric) {
        	ImageButton addImageButton = (ImageButton)findViewById(R.id.btn_title_add);
        	addImageButton.setVisibility(View.GONE);
        }
        
        hideKeyboard();
        
    }
    
    // Hide software keyboard.
    protected void hideKeyboard()
    {    	
    	// Do nothing here
    }    
    
    // Block default functionality of back button
    @Override
    public void onBackPressed() {}
    
    public void onBackClick(View v) {
    	finish();
    }

	public void onHomeClick(View v) {        			
		Utils.goHome(this);
	}

	@Override
    protected void getData() {
		
		// A cursor from an earlier load is closed before being replaced.
		if (primaryCursor != null) {
			
			if (primaryCursor.isClosed() == false)
				primaryCursor.close();
			
			primaryCursor = null;
		}
		
		// Each row of this cursor is one plant's checklist entry for the vehicle, selected by
		// forcedVehicle, eod_id and startOfDay.
		primaryCursor = PlantVehicle.GetCurrentPDCLforVehicleID(forcedVehicle,eod_id,startOfDay);

		Cursor plantCursor;

		if(primaryCursor != null && primaryCursor.getCount() > 0)
			do {
				PlantVehicle mcPlantVehicle = PlantVehicle.convertCursorToPDCL(primaryCursor);
				// The plant is looked up through the row's PlantFK, and its cursor is closed right
				// after conversion, so each pass opens and closes one extra cursor.
				plantCursor = PlantDefact.getPlantDefactById(mcPlantVehicle.PlantFK);
				PlantDefact plantdefect = PlantDefact.convertCursorToPlantDefact(plantCursor);
				if (plantCursor != null)
					plantCursor.close();
				
				// A row whose plant lookup yields nothing or a non-positive id adds no item.
				if (plantdefect != null && plantdefect._id > 0) {
	        		
	        		String imageResourceName = "drawable/right_arrow";
	        		
	        		OriaListItem item = new OriaListItem();
	        		
	        		item._rowLayoutID		= R.layout.tworowwithiconendlayout;
	        		// The item id is the plant's PlantPK, which openItem and the delete listener
	        		// use as the plant id in their checklist lookups.
	        		item.itemID				= plantdefect.PlantPK;
	        		item.iconResourceName 	= imageResourceName;
	    			item.itemName			= plantdefect.PlantName;
	        		item.itemDescription	= plantdefect.PlantDescription;
	        		listAdapter.add(item);
				}

		} while(primaryCursor.moveToNext());
		
		listAdapter.notifyDataSetChanged();
    }
	
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

    	super.onListItemClick(l, v, position, id);
    	
    	OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);
    	
    	openItem(clickedItem, v.getContext());
    }

    // Open plant selection for the current vehicle and end of day
    public void onAddClick(View v) {
    	
    	try {
    		Intent PlantsSelectIntent = new Intent(this, PlantSelect.class);
    		PlantsSelectIntent.putExtra("VehicleID",forcedVehicle);
    		PlantsSelectIntent.putExtra("eodID",eod_id);
    		PlantsSelectIntent.putExtra("StartOfDay",startOfDay);
    		PlantsSelectIntent.putExtra("EODDate",eodDate);
    		startActivity(PlantsSelectIntent);    		
    	}
    	catch (Exception ex) {
            OriaLog.e("***General Exception in onAddClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
    	}
    }

	private void openItem(OriaListItem clickedItem, Context ctx)
	{
		//the plant id is the clickedItem.itemID
		//get PDCL for the vehicle and plant id
		long plantid = clickedItem.itemID;		
		// The checklist row is found from the vehicle, the clicked plant, eod_id and startOfDay,
		// and its _id is passed on as PVCLC.
		Cursor  pvclcc = PlantVehicle.GetCurrentPDCLforVehicleIDAndPID(forcedVehicle,plantid,eod_id,startOfDay);	//pvclc
		PlantVehicle pvclc = PlantVehicle.convertCursorToPDCL(pvclcc);
		if (pvclcc != null)
			pvclcc.close();
		
		//pass the end of day id, the PDCL id and start of day to the vehicle plant defect page
		Intent PlantDefectIntent = new Intent(this,VehiclePlantDefectList.class);
		PlantDefectIntent.putExtra("eodID", eod_id);
		PlantDefectIntent.putExtra("PVCLC", pvclc._id);
		PlantDefectIntent.putExtra("StartOfDay", startOfDay);
		startActivity(PlantDefectIntent);
		
	}
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    	
    	if (v.getId()==android.R.id.list) 
    	{
    		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
    		
    		OriaListItem li = listAdapter.getItem(info.position);
    		menu.setHeaderTitle(li.itemName + " Menu");
    		menu.setHeaderIcon(R.drawable.blue_question);
    		// Only one action, id 1, is offered; onContextItemSelected maps it to the delete
    		// confirmation.
    		menu.add(Menu.NONE, 1, 1, "Delete");    		
    	}
    }
      
    @Override
    public boolean onContextItemSelected(MenuItem item) {
    	
    	boolean handled = true;
		
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
		OriaListItem li = listAdapter.getItem(info.position); 

		int menuItemIndex = item.getItemId();
		
		if(menuItemIndex == 1)
		{
			deleteConfirm(li, li.itemName, this);			
		}
		else
		{
			handled = false;
		}
		
    	return handled;
    }

    private void deleteConfirm(OriaListItem li, String filename, Context ctx)
    {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);		
		alertDialog.setTitle("Confirm Delete...");
		alertDialog.setMessage("Are you sure you want delete " + li.itemName + "?");
		
		DeleteClickListener iDeleteClickListener = new DeleteClickListener();
		// The listener stores the chosen row's plant id, because the dialog's click callback
		// receives only the dialog and the button.
		iDeleteClickListener.itemID = li.itemID;
		iDeleteClickListener.iContext = this;

		alertDialog.setPositiveButton("YES",iDeleteClickListener);
		// NO just cancels the dialog and leaves the list unchanged.
		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		alertDialog.show();		
    }	
    
	/* DeleteClickListener handles the dialog popup asking if you want to delete a plant check */
	class DeleteClickListener implements DialogInterface.OnClickListener {
		/**
		 * As an inner class, the listener also reads forcedVehicle, eod_id, startOfDay and eodDate
		 * from the enclosing activity.
		 */
		long itemID;
		Context iContext;
		
		public void onClick(DialogInterface dialog, int which) {
			// Looks up the checklist entry before removing the plant check, so its defects can
			// then be deleted by that entry's id.
			//get the PDCL for plant and vehicle
			Cursor plantdefcheckc = PlantVehicle.GetCurrentPDCLforVehicleIDAndPID(forcedVehicle,itemID,eod_id);
			PlantVehicle plantdefcheck = PlantVehicle.convertCursorToPDCL(plantdefcheckc);
			if (plantdefcheckc != null)
				plantdefcheckc.close();
			// The check row is deleted by end of day, vehicle and plant, then its defects are
			// deleted by the checklist id read above.
			PlantVehicle.DeletePlantDefectChecklistCheck(eod_id,forcedVehicle,itemID);
			PlantVehicleDefect.DeletePlantDefectChecklistDefectForPDCLCFK(plantdefcheck._id);
			// Rather than rebuilding the list in place, the activity finishes and starts a new
			// copy with the same four extras, so the list loads again without the deleted plant.
			finish();
			Intent PDEditorIntent = new Intent(iContext, PlantDefactList.class);
			PDEditorIntent.putExtra("eodID",eod_id);
			PDEditorIntent.putExtra("VehicleID",forcedVehicle);
			PDEditorIntent.putExtra("StartOfDay",startOfDay);
			PDEditorIntent.putExtra("EODDate",eodDate);
	    	startActivity(PDEditorIntent);			
		}
	}		
}
