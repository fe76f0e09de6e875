/*
 * Lists every non-archived plant and lets the user tick the ones that belong to a vehicle in one
 * end-of-day record, then adds or removes plant check rows to match. getData ticks a plant in
 * advance when PlantVehicle has a current row for the vehicle, the plant and the EOD. Tapping a
 * row flips its icon, and onOKClick compares each row's tick with existPlantInEOD, which is keyed
 * by plant, EOD and start of day. It inserts a row with the vehicle and date, or deletes one.
 */
package com.syvara.WS.PlantDefact;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.PlantDefact;
import com.syvara.WS.Database.Objects.PlantVehicle;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;

public class PlantSelect extends OriaListActivity {
	/**
	 * These values come from the intent extras and are used as keys. eodDate is used only when a
	 * new row is inserted.
	 */
	private long eod_id = -1;
	private long VehicleID = -1;
	private long startOfDay = -1;
	private String eodDate;
	public Handler messageHandler;
	public DRS drstmp;
	public long jobid;
	public String imageResourceName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_plant_select;
		setContentView(viewID);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			eod_id = extras.getLong("eodID");
			VehicleID =  extras.getLong("VehicleID");
			startOfDay = extras.getLong("StartOfDay");
			eodDate = extras.getString("EODDate");
		}
	}

	public void onBackClick(View v) {
		finish();
	}

	/*
	 * When 'OK' is clicked update the plants for this EOD appropriately 
	 */
	public void onOKClick(View v) {			
		// No try covers the database calls, so a failure ends the loop part-way and the rows
		// written before it stay written.
		final int numplants = listAdapter.getCount();
		
		for (int i = 0; i < numplants; i++) {
			final OriaListItem plantsitem = listItems.get(i);

			// Only the exact icon "drawable/ok_blue" counts as ticked. A ticked plant already in
			// the EOD and an unticked plant not in it are both left alone.
			if (plantsitem.iconResourceName == "drawable/ok_blue") {
				// If the item is selected insert it if it doesn't already exist!
				if (!PlantVehicle.existPlantInEOD(plantsitem.itemID, eod_id, startOfDay)) {
					PlantVehicle.InsertNewPDCL(plantsitem.itemID, VehicleID, eod_id, startOfDay, eodDate);
				}
			} else {
				// If the unselected plant already exists in the EOD it needs to be deleted
				if (PlantVehicle.existPlantInEOD(plantsitem.itemID, eod_id, startOfDay)) {								
					// The delete is keyed by EOD, vehicle, plant and start of day, while the
					// existence check above does not use the vehicle.
					PlantVehicle.DeletePlantDefectChecklistCheck(eod_id, VehicleID, plantsitem.itemID, startOfDay); 
				}	
			}
		}
		
		// Close the screen; any exception from finish() is ignored
		try {
			finish();
		} catch (Exception ex) {}
	}
	
	@Override
	protected void getData() {
		// The old cursor is closed before the reload so it is not left open.
		if(primaryCursor != null){
			if(!primaryCursor.isClosed()){
				primaryCursor.close();
			}
			primaryCursor = null;
		}
		
		primaryCursor = PlantDefact.getAllPlants();
		if(primaryCursor != null){
			// Rows are read before moveToNext, so the cursor must start on its first row.
			do {
				final PlantDefact plant  = PlantDefact.convertCursorToPlantDefact(primaryCursor);
				
				// Any IsArchived value other than 1 counts as active.
				if (plant.IsArchived != 1) {
					Cursor mcplantc = PlantVehicle.GetCurrentPDCLforVehicleIDAndPID(VehicleID, plant.PlantPK, eod_id);
					PlantVehicle mcplant = PlantVehicle.convertCursorToPDCL(mcplantc);
					if (mcplantc != null && !mcplantc.isClosed()) {
						mcplantc.close();
					}

					if (plant != null && plant._id > 0) {
						OriaListItem item = new OriaListItem();
						item._rowLayoutID = R.layout.threerowwithiconendlayout;
						item.itemID = plant.PlantPK;
						// A plant is ticked in advance when the lookup returns a row with a
						// positive id.
						if (mcplant._id > 0) {
							item.iconResourceName = "drawable/ok_blue";
						} else {
							item.iconResourceName = "";
						}
						item.itemName = plant.PlantName;
						item.itemDescription = plant.PlantDescription;
						item.itemInformation = "";
					
						listAdapter.add(item);
					}
				}
				
			} while (primaryCursor.moveToNext());
		}	
		
		listAdapter.setNotifyOnChange(true);
	}

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	super.onListItemClick(l, v, position, id);
   
        // Get the item that was clicked
        final OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);
        openItem(clickedItem, v.getContext(), position);
    }
    
    /**
     * Toggles the tick, puts the same item back at its index so the list order holds, and
     * reattaches the adapter so the row redraws.
     */
    private void openItem(OriaListItem clickedItem, Context ctx, int position) {
    	// Toggles the selection icon of the clicked item
        		
    	if (clickedItem.iconResourceName == "drawable/ok_blue") {
    		imageResourceName = "";
    	} else {
    		imageResourceName = "drawable/ok_blue";
    	}
    	
    	clickedItem.iconResourceName = imageResourceName;
    	listItems.remove(position);
    	listItems.add(position, clickedItem);        	
    	
    	this.setListAdapter(listAdapter);        	
    	listAdapter.notifyDataSetChanged();  
    }
}
