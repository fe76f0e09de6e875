/*
 * Shows the defect checklist for the plant that belongs to one checklist check, lets the user tick
 * or untick each defect, and saves the ticks as defect records. getData finds the check's plant
 * through PlantVehicle and lists that plant's non-archived checklist entries. A row starts ticked
 * when a defect record already exists for the check and that entry. Tapping a row flips its icon
 * between "drawable/ok_blue" and empty, and onOKClick turns each icon into an insert or a delete.
 * onOtherClick saves the ticks first, then creates a blank defect and opens the free-text editor
 * on it.
 */
package com.syvara.WS.PlantDefact;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.PlantDefectChecklist;
import com.syvara.WS.Database.Objects.PlantVehicle;
import com.syvara.WS.Database.Objects.PlantVehicleDefect;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;

public class PlantDefectSelect extends OriaListActivity {
	/**
	 * Both ids stay at -1 only when the intent has no extras, because Bundle.getLong returns 0 for
	 * a missing key.
	 */
	private long eod_id = -1;
	private long plantdefectchecklistcheck = -1;
	public Handler messageHandler;
	public DRS drstmp;
	public long jobid;
	public String imageResourceName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_plantdefect_select;
		setContentView(viewID);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			eod_id = extras.getLong("eodID");
			plantdefectchecklistcheck =  extras.getLong("PlantDefectChecklistCheckFK");
		}
	}

	public void onBackClick(View v) {
		finish();
	}
	
	public void onOtherClick(View v) {
		try {
			// Saves the current ticks; onOKClick calls finish(), but that only marks the activity
			// to close, so the lines below still run.
			onOKClick(v);
			// A checklist key of 0 with empty text makes an 'other' defect, which
			// VehiclePlantDefectList opens in the editor; the returned value is handed on as the
			// defect id.
			long result = PlantVehicleDefect.InsertNewPDCLD(plantdefectchecklistcheck, 0, "");
			
			Intent PDntentPopup = new Intent(this, PlantDefectOtherEditor.class);
			PDntentPopup.putExtra("eodID", eod_id);
			PDntentPopup.putExtra("PlantDefectChecklistCheckFK", plantdefectchecklistcheck);
			PDntentPopup.putExtra("PlantDefectChecklistDefectId", result);
			startActivity(PDntentPopup);
			
			finish();			
		} catch (Exception ex) {
			OriaLog.e("Error when creating 'other' defect (onOtherClick): " + ex, ex);
		}
	}	
	
	/*
	 * When 'OK' is clicked update chacklist defects appropriately 
	 */
	public void onOKClick(View v) {			
		try {
			// Counts rows through the adapter but reads them from listItems, so both must hold the
			// same rows in the same order, as openItem keeps them.
			int numplantdefects = listAdapter.getCount();
			
			for (int i = 0; i < numplantdefects; i++) {
				final OriaListItem plantsitem = listItems.get(i);
				Cursor cc = PlantVehicleDefect.GetPDCLDforPDCLCAndPDC(plantdefectchecklistcheck, plantsitem.itemID);
				PlantVehicleDefect pvd = PlantVehicleDefect.convertCursorToVCLR(cc);
				if (cc != null){
					cc.close();
				}

				// The tick is stored only in the icon name. For example, an unticked row whose
				// record has id 12 deletes record 12, and a ticked row with no record gets a new
				// one.
				if (plantsitem.iconResourceName == "drawable/ok_blue") {
					// If the item is selected insert it if it doesn't already exist!
					// If the ID would be 0 or less the item is new
					if (pvd._id <= 0) {
						PlantVehicleDefect.InsertNewPDCLD(plantdefectchecklistcheck, plantsitem.itemID, "");
					}
				} else {
					// An unselected item that has an existing record needs to be deleted
					if (pvd._id > 0) {
						PlantVehicleDefect.DeletePlantDefectChecklistDefect(pvd._id); 
					}	
				}
			}
			// Reached only when every row is saved; if any call throws, the error is logged and
			// the screen stays open with the rows up to that point already written.
			finish();
		} 
		catch (Exception ex)
		{
			OriaLog.e("Error when saving defects (onOKClick): " + ex, ex);
	    }		
	}
	
	@Override
	protected void getData() {
		// The previous cursor is closed before a reload so it is not left open.
		if (primaryCursor != null) {
			if (!primaryCursor.isClosed()) {
				primaryCursor.close();
			}
			primaryCursor = null;
		}

		// The check row is read only to learn which plant it belongs to.
		Cursor mcPDCLCC = PlantVehicle.GetCurrentPDCLforID(plantdefectchecklistcheck, eod_id);
		PlantVehicle mcPDCLC = PlantVehicle.convertCursorToPDCL(mcPDCLCC);
		if (mcPDCLCC != null) {
			mcPDCLCC.close();
		}
		
		primaryCursor = PlantDefectChecklist.getPlantDefectChecklistByPlant(mcPDCLC.PlantFK);

		// The do-while reads the current row before moving, so the cursor must already be on its
		// first row when it is returned.
		if (primaryCursor != null && primaryCursor.getCount() > 0) {
            do {
            	final PlantDefectChecklist plantdefect = PlantDefectChecklist.convertCursorToPlantDefectChecklist(primaryCursor);
	    					 
            	Cursor mcplantdefectc = PlantVehicleDefect.GetPDCLDforPDCLCAndPDC(plantdefectchecklistcheck, plantdefect.PlantDefectChecklistPK);
            	PlantVehicleDefect mcplantdefect = PlantVehicleDefect.convertCursorToVCLR(mcplantdefectc);
            	if (mcplantdefectc != null) {
            		mcplantdefectc.close();
            	}
            	
            	// Archived entries and entries with an id of 0 or less are skipped, although their
            	// defect lookup above has already run.
            	if (plantdefect != null && plantdefect._id > 0 && plantdefect.IsArchived == 0) {
					OriaListItem item = new OriaListItem();
					item._rowLayoutID = R.layout.threerowwithiconendlayout;
					item.itemID = plantdefect.PlantDefectChecklistPK;
					if (mcplantdefect._id > 0) {
						item.iconResourceName = "drawable/ok_blue";
					} else {
						item.iconResourceName = "";
					}
					item.itemName = plantdefect.Defect;
					item.itemDescription = plantdefect.DefectDescription;
					item.itemInformation = "";
					
					listAdapter.add(item);
    	        }
	           
            } while (primaryCursor.moveToNext());
		}
	}

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	super.onListItemClick(l, v, position, id);
   
        // Get the item that was clicked
        final OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);
        openItem(clickedItem, v.getContext(), position);
    }
    
    /**
     * Toggles the row's tick, writes the item back at the same index, and resets the adapter so
     * the row redraws with its new icon.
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
