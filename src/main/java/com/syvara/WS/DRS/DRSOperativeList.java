/*
 * Lists the operatives recorded on one DRS and lets the user open, add or delete them. The DRS and
 * EOD IDs arrive as intent extras and are passed on to every screen started from here. getData
 * fills the header and list, and gives stored rows that lack proper times the DRS start and finish
 * times. Deleting goes through a context menu and a confirm dialog. After a delete, the timesheet
 * total for the EOD is recomputed from every operative row of every DRS in that EOD, and then the
 * screen restarts itself so the list is rebuilt.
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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.DRSOperative;
import com.syvara.WS.Database.Objects.Operative;
import com.syvara.WS.Database.Objects.Timesheet;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

import java.util.Map;

public class DRSOperativeList extends OriaListActivity {
	public DRS drs;
	public long jobid = -1;
	public String imageResourceName;
	public Handler messageHandler;

	/**
	 * Both stay -1 when the intent carries no extras; they are forwarded unchanged to the
	 * material, select, details and restarted list screens.
	 */
	private long eod_id = -1,DRSID = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.viewID = R.layout.activity_drsoperatives_list;
		setContentView(viewID);
		
		Bundle extras = getIntent().getExtras();
		if (extras != null){
			DRSID = extras.getLong("DRSID"); 
			eod_id = extras.getLong("eodID");
		}
			
		drs = DRS.getDRSForID(DRSID);
		
		ListView list = this.getListView();
		// The list must be registered here for a long press to reach onCreateContextMenu.
		registerForContextMenu(list);
		
		// Historic data is view-only, so the add/remove button is hidden.
		if (OriaLauncher.IsHistoric){
			ImageButton btn_addremove = (ImageButton) findViewById(R.id.btn_title_addremove);
			btn_addremove.setVisibility(View.GONE);
		}
	}
	
	/*
	 * Handle button clicks.
	 */
	public void onBackClick(View v)
    {
		finish();
    }
	
	public void onOKClick(View v)
    {
		// OK moves forward to the material list for the same DRS and EOD rather than saving
		// anything here.
		Intent DRSMaterialListIntent = new Intent(this, DRSMaterial_List.class);
		DRSMaterialListIntent.putExtra("eodID", eod_id);
		DRSMaterialListIntent.putExtra("DRSID", DRSID); 
		startActivity(DRSMaterialListIntent);
    }

	@Override
	protected void getData() {
		// Closes any cursor left from an earlier load before a new one is assigned.
		if (primaryCursor != null)
		{
			if (primaryCursor.isClosed() == false) primaryCursor.close();
			primaryCursor = null;
		}
		
		try {
			if (drs != null){
				// Keys 1 to 3 of the map fill the top, middle and bottom header lines; a failure
				// here is logged and the list still loads.
				Map<Integer, String> detailsMap = drs.getDetailsForDRSHeader();
				((TextView) findViewById(R.id.drs_toptext)).setText(detailsMap.get(1));
				((TextView) findViewById(R.id.drs_midtext)).setText(detailsMap.get(2));
				((TextView) findViewById(R.id.drs_bottomtext)).setText(detailsMap.get(3));
			}
					
		} catch (Exception ex){
			OriaLog.e("***General Exception in DRSDetailsChecklist::getData()*** \n" + ex.getMessage(), ex);
		}		
		
	    // -1 is used when the DRS lookup failed.
	    primaryCursor = DRSOperative.getAllOperativesForDRS(drs == null ? -1 : drs._id);
		if (primaryCursor != null)
		{
			// The do-while reads a row before advancing, so it depends on the cursor arriving
			// already positioned on its first row.
			do
			{
				DRSOperative drsoperative = DRSOperative.convertCursorToDRSOperativeObject(primaryCursor);
				Cursor Operativecur = Operative.getOperativeForID(drsoperative.OperativeFK);
				Operative operative = Operative.convertCursorToOperativeVObject(Operativecur);
				if (Operativecur != null) Operativecur.close();
				// Rows whose operative cannot be resolved to a record with a positive _id are left
				// out of the list.
				if (operative != null && operative._id > 0){
										
					// A row with no start, no finish, or matching start and finish is given the
					// DRS header times and saved. It is then re-read, so the hours and minutes
					// shown below are the values stored after the update.
					if (drsoperative.StartTime == null || drsoperative.FinishTime == null || drsoperative.StartTime == drsoperative.FinishTime){
						drsoperative.StartTime = drs.StartDateTime;
						drsoperative.FinishTime = drs.FinishDateTime;
						DRSOperative.updateDatabase(drsoperative);
						
						// Reloads this DRS's row for the operative.
						Cursor dc = DRSOperative.getOperativesForuserIDandDRS(drsoperative.OperativeFK, drs._id);
						drsoperative = DRSOperative.convertCursorToDRSOperativeObject(dc);
						if (dc != null) dc.close();
					}
					
					OriaListItem item = new OriaListItem();
					item._rowLayoutID = R.layout.threerowwithiconendlayout;
					// The operative's PK becomes the item ID, which openItem and the delete
					// listener use to identify the operative.
					item.itemID = operative.OperativePK;
					item.iconResourceName = "drawable/popup_indicator";
					item.itemName = operative.Surname;
					Long hrs = new Long(drsoperative.Hours);
					Long mins = new Long(drsoperative.Minutes);;
					item.itemDescription = "Hours: " + hrs.toString() + ",    Minutes: " + mins.toString();
					item.itemInformation = operative.Forename;
					listAdapter.add(item);				
				}				
			} while (primaryCursor.moveToNext());
		}		
		listAdapter.setNotifyOnChange(true);		
	}	
	
	@Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);		
		OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);		
		openItem(clickedItem, v.getContext());		
	}
	private void openItem(OriaListItem clickedItem, Context ctx)
	{
		Intent DRSODetailsIntent = new Intent(this, DRSOperativeDetails.class);		
		DRSODetailsIntent.putExtra("DRSID", drs == null ? -1 : drs._id);
		DRSODetailsIntent.putExtra("OPTID", clickedItem.itemID);
		DRSODetailsIntent.putExtra("eodID", eod_id);
		
		startActivity(DRSODetailsIntent);
	}
	
	/*
	 * Handle add/remove/edit clicks.
	 */
	public void onAddClick(View v)
    {
		try {
	    	Intent DRSoperativesSelectIntent = new Intent(this, DRSOperativeSelect.class);
	    	DRSoperativesSelectIntent.putExtra("DRSID", DRSID);
	    	DRSoperativesSelectIntent.putExtra("eodID", eod_id);
       	startActivity(DRSoperativesSelectIntent);
		} catch (Exception ex) {
			OriaLog.e("***General Exception in onAddClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
    }
	
	/*
	 * Call back for delete item "confirm/decline"
	 */
    class DeleteClickListener implements DialogInterface.OnClickListener {
        Context iContext;
        long itemID;

		@Override
        public void onClick(DialogInterface dialog, int which) {

        	// The delete has to happen before UpdateTimesheetTime, because the recount reads the
        	// remaining DRS operative rows.
        	DRSOperative.DeleteDRSOperative(DRSID, itemID);
        	
        	// Update the Timesheet (for the current EOD) with the new total hours.
        	UpdateTimesheetTime(eod_id);
        	
        	// Close and reopen this screen to refresh the list.
			DRSOperativeList.this.finish();	
			// Restarts this screen with the same DRS and EOD so onCreate and getData rebuild the
			// list from the database.
			Intent DRSOperativeListIntent = new Intent(iContext, DRSOperativeList.class);
			DRSOperativeListIntent.putExtra("DRSID", DRSID);
			DRSOperativeListIntent.putExtra("eodID", eod_id);
	       	startActivity(DRSOperativeListIntent);
	       	
        }
    }
    
	/*
	 * Closes the screen when the positive button of a dialog is pressed.
	 */
	DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
	    // Only the positive button closes the screen; any other button value is ignored.
	    @Override
	    public void onClick(DialogInterface dialog, int which) {
	        switch (which){
	        case DialogInterface.BUTTON_POSITIVE:
	            //Yes button clicked
	            finish();
	            break;
	        }
	    }
	};

    /*
	 * Create Menu for Context Menu event.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
	                                ContextMenu.ContextMenuInfo menuInfo) {
	    // Only the list view gets the menu; its single entry has ID 1, which onContextItemSelected
	    // checks for.
	    if (v.getId() == android.R.id.list) {
	        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			// The menu position indexes the adapter, giving the operative whose name heads the
			// menu.
			OriaListItem li = listAdapter.getItem(info.position);
	        menu.setHeaderTitle(li.itemName + " Menu");
	        menu.setHeaderIcon(R.drawable.blue_question);
	        menu.add(Menu.NONE, 1, 1, "Delete");
	    }
	}

	/*
	 * Handle when user selects an option from the context menu
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) 
	{
		boolean result = true;
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		OriaListItem li = listAdapter.getItem(info.position);
		
		int   menuItemIndex = item.getItemId();

		if (menuItemIndex == 1)
		{
			deleteConfirm(li, li.itemName, this);
		}
		else
		{
			// Returning false for any other ID leaves it to other handlers.
			result = false;
		}
		return result;
	}	
	
	/*
	 * Delete button (Context menu)
	 */
	private void deleteConfirm(OriaListItem li, final String filename, final Context ctx)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
		// Setting Dialog Title
		alertDialog.setTitle("Confirm Delete...");
		alertDialog.setMessage("Are you sure you want delete " + li.itemName + "?");		
		DeleteClickListener iDeleteClickListener = new DeleteClickListener();
    	// The ID is copied onto a new listener for each dialog, so each YES press deletes the
    	// operative the menu was opened on.
    	iDeleteClickListener.itemID = li.itemID;
    	iDeleteClickListener.iContext = this;		
		// On pressing YES button
		alertDialog.setPositiveButton("YES", iDeleteClickListener);

		// on pressing cancel button
		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		        dialog.cancel();
		    }
		});
		alertDialog.show();	
	}
	
	/**
	 * Adds up the hours and minutes of every operative row on every DRS in the EOD and stores the
	 * normalised total on that EOD's timesheet. The loop reuses the drs field, so afterwards it
	 * holds the last DRS read, not the one this screen opened with.
	 */
	public void UpdateTimesheetTime(long eod_id){
		long th = 0;
		long tm = 0;
		Timesheet ts = Timesheet.getTimesheetForEOD(eod_id);
		
		Cursor drsc = DRS.getDRSsForEOD(eod_id);
		// With no DRS cursor the timesheet is not touched.
		if (drsc != null)
		{
			do
			{
				drs = DRS.convertCursorToDRSObject(drsc);					
				if (drs != null && drs._id > 0){			
					Cursor drsoptc = DRSOperative.getAllOperativesForDRS(drs._id);
					if (drsoptc != null)
					{
						do
						{
							DRSOperative drsopt = DRSOperative.convertCursorToDRSOperativeObject(drsoptc);			
							if (drsopt != null && drsopt._id > 0)
							{
								th = th + drsopt.Hours;
								tm = tm + drsopt.Minutes;
							}
						} while (drsoptc.moveToNext());
						drsoptc.close();
					}
				}				
			} while (drsc.moveToNext());
			drsc.close();

			// Everything is converted to minutes before being split again, so overflowing minutes
			// carry into hours. For example, 3 h and 130 min give 310 min, which is stored as 5 h
			// 10 min.
			long difference_min = th * 60 + tm; 
			ts.TotalHours = (long) Math.floor(difference_min / 60);
			ts.TotalMinutes = (long) (difference_min % 60f);
			ts.updateDatabasehm(ts);
		}
	}
}
