/*
 * Lists the defects recorded against one plant checklist check and lets the user add, edit or
 * delete them. getData reads every defect row for the check. Each row is labelled from its
 * checklist entry, or as "Other" with its free text and a popup icon when no entry comes back. The
 * add button opens PlantDefectSelect, tapping an 'other' row opens PlantDefectOtherEditor, and a
 * long press offers Delete behind a confirmation dialog. When the record is deleted, the dialog's
 * listener finishes this screen and starts a new one.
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

import com.syvara.WS.Database.Objects.PlantDefectChecklist;
import com.syvara.WS.Database.Objects.PlantVehicleDefect;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class VehiclePlantDefectList extends OriaListActivity {
	private long plantdefectchecklistcheck;
	private long eod_id = -1;
	private long startOfDay = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_vehicleplantdefect_list;
		setContentView(viewID);
		// Stays -1 only when there are no extras; the caller must pass the check id under "PVCLC",
		// not the "PlantDefectChecklistCheckFK" key the other screens use.
		plantdefectchecklistcheck = -1;
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			eod_id = extras.getLong("eodID");
			plantdefectchecklistcheck = extras.getLong("PVCLC");
			startOfDay = extras.getLong("StartOfDay");
		}
		
		ListView list = getListView();
		// Long presses on the list then reach onCreateContextMenu.
		registerForContextMenu(list);
		
		// When OriaLauncher.IsHistoric is set the add button is hidden, so no new defects can be
		// chosen from this screen.
		if (OriaLauncher.IsHistoric){
			ImageButton btnAdd = (ImageButton) findViewById(R.id.btn_title_add);
			btnAdd.setVisibility(View.GONE);
		}
		
		hideKeyboard();
	}

	protected void hideKeyboard(){
		//do nothing here because we don't need it for this activity
	}
	
	@Override
    public void onBackPressed() {
        // Back press is disabled on this activity
    }

	/**
	 * The hardware back key is ignored, so this button and the home button are the ways to leave.
	 */
	public void onBackClick(View v) {
		finish();
	}

	public void onHomeClick(View v) {
		Utils.goHome(this);
	}

	
	@Override
	protected void getData() {

		if (primaryCursor != null) {
			if (!primaryCursor.isClosed()) {
				primaryCursor.close();
			}
			primaryCursor = null;
		}
		
		// Fetches every defect row for the check id alone.
		primaryCursor = PlantVehicleDefect.GetAllPDCLDforVehicleIDAndPID(plantdefectchecklistcheck);
		
		if (primaryCursor != null && primaryCursor.getCount() > 0) {
            do {
            	PlantVehicleDefect mcPlantVehicleDefect = PlantVehicleDefect.convertCursorToVCLR(primaryCursor);
            	
            	// Looks up the checklist entry named by the defect's foreign key.
            	Cursor PlantDefectC = PlantDefectChecklist.getPlantDefectChecklistById(mcPlantVehicleDefect.PlantDefectChecklistFK);
            	PlantDefectChecklist PlantDefect = PlantDefectChecklist.convertCursorToPlantDefectChecklist(PlantDefectC);
            	if (PlantDefectC != null) PlantDefectC.close();
            	
            	String imageResourceName = "";

            	OriaListItem item = new OriaListItem();
				item._rowLayoutID = R.layout.tworowwithiconendlayout;
				// The row id is the defect record's id, not the checklist entry's, and openItem
				// and the delete both use it.
				item.itemID = mcPlantVehicleDefect._id;
				item.iconResourceName = imageResourceName;
				
				// With no checklist entry the row shows as an 'other' defect. For example, text
				// "Loose panel" shows as Other / Loose panel with the popup icon.
				if (PlantDefect == null) {
					item.itemName = "Other";
					item.itemDescription = mcPlantVehicleDefect.PlantDefectOther;
					item.iconResourceName = "drawable/popup_indicator";
				} else {
					item.itemName = PlantDefect.Defect;
					item.itemDescription = PlantDefect.DefectDescription;
				}
				
				listAdapter.add(item);
            } while (primaryCursor.moveToNext());
		}
		
		listAdapter.notifyDataSetChanged();
	}

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	super.onListItemClick(l, v, position, id);
   
        // Get the item that was clicked
        final OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);
        openItem(clickedItem, v.getContext());
    }
    
    /**
     * Opens the tick list for this check; an error opening it is logged and shown in a dialog.
     */
    public void onAddClick(View v) {
    	try {
    		Intent PlantdefectSelectIntent = new Intent(this, PlantDefectSelect.class);
    		PlantdefectSelectIntent.putExtra("PlantDefectChecklistCheckFK", plantdefectchecklistcheck);
    		PlantdefectSelectIntent.putExtra("eodID", eod_id);
    		PlantdefectSelectIntent.putExtra("StartOfDay", startOfDay);
			startActivity(PlantdefectSelectIntent);
    	}
    	catch (Exception ex) {
    		OriaLog.e("***General Exception in onAddClick()*** \n" + ex.getMessage(), ex);
    		Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
    	}
    }
    
    private void openItem(OriaListItem clickedItem, Context ctx) {
    	// Reloads the defect by its id to read its checklist key.
    	Cursor opdc = PlantVehicleDefect.GetPDCLDforID(clickedItem.itemID);
		PlantVehicleDefect opd = PlantVehicleDefect.convertCursorToVCLR(opdc);
		if (opdc != null) opdc.close();

		// Only 'other' defects (no checklist entry) can be edited
		if (opd.PlantDefectChecklistFK == 0) {
			Intent PDntentPopup = new Intent(this, PlantDefectOtherEditor.class);
			PDntentPopup.putExtra("eodID", eod_id);
			PDntentPopup.putExtra("PlantDefectChecklistCheckFK", plantdefectchecklistcheck);
			// The editor gets the same check and EOD ids plus the id of the defect to edit.
			PDntentPopup.putExtra("PlantDefectChecklistDefectId", opd._id);
			startActivity(PDntentPopup);
		}
    }
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The Delete item is added only for long presses on the list itself.
        if (v.getId()==android.R.id.list) {
            AdapterView.AdapterContextMenuInfo info=(AdapterView.AdapterContextMenuInfo)menuInfo;
            OriaListItem li=listAdapter.getItem(info.position);

            menu.setHeaderTitle(li.itemName + " Menu");
            menu.setHeaderIcon(R.drawable.blue_question);
            // Item id 1 is the id onContextItemSelected checks for.
            menu.add(Menu.NONE, 1, 1, "Delete");
        }
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info=(AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        final OriaListItem li=listAdapter.getItem(info.position);
        boolean result=true;
        int menuItemIndex = item.getItemId();

         // Any other id returns false so the menu selection is passed on to other handlers.
         if(menuItemIndex == 1){
        	 deleteConfirm(li, li.itemName, this);
        } else {
        	 result=false;
        }
         
        return(result);
    }
    
    private void deleteConfirm(OriaListItem li, String filename, Context ctx) {
    	AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
    	 
        // Setting Dialog Title
        alertDialog.setTitle("Confirm Delete...");
 
        // Setting Dialog Message
        alertDialog.setMessage("Are you sure you want delete " + li.itemName + "?");
        
        //Create the Click Listener
        DeleteClickListener iDeleteClickListener = new DeleteClickListener();
        // The listener carries the defect row id to delete and this activity as the context for
        // the restart.
        iDeleteClickListener.itemID = li.itemID;
        iDeleteClickListener.iContext = this;
 
        // Setting Yes Button
        alertDialog.setPositiveButton("YES", iDeleteClickListener);
 
        // Setting Negative "NO" Button
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
	           // Cancelling closes the dialog and deletes nothing.
	           dialog.cancel();
            }
        });
 
        // Showing Alert Message
        alertDialog.show();
    }
    
    /**
     * A non-static inner class, so its onClick can read the outer activity's eod_id, check id and
     * startOfDay and call its finish().
     */
    class DeleteClickListener implements DialogInterface.OnClickListener {
        long itemID;
        Context iContext;

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Deletes by the defect row id taken from the long-pressed item.
			PlantVehicleDefect.DeletePlantDefectChecklistDefect(itemID);
       	 
			// The list is refreshed by finishing and starting a new instance rather than by
			// reloading in place. The new instance receives eodID, PVCLC and StartOfDay.
			finish();
            // relist this 
			Intent PlantDefectIntent = new Intent(iContext, VehiclePlantDefectList.class);
			// Uses the same keys that onCreate reads, so the new instance loads the same check.
			PlantDefectIntent.putExtra("eodID",
					eod_id);
			PlantDefectIntent.putExtra("PVCLC",
					plantdefectchecklistcheck);
			PlantDefectIntent.putExtra("StartOfDay", startOfDay);
			startActivity(PlantDefectIntent);
		}
    }
}
