/*
 * Shows the incident reports saved against one timesheet and lets the user open, add or delete
 * them. onResume rebuilds the list from the database through getData, so returning from the select
 * or details screens shows current rows. Row ids are report ids, and openItem turns a row back
 * into a report to pass its id and incident key to IncidentreportDetails. Deletion runs through a
 * context menu, a confirm dialog and DeleteClickListener, which restarts this screen with the same
 * timesheet id.
 */
package com.syvara.WS.AccidentOrIncident;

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

import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.DRSLocation;
import com.syvara.WS.Database.Objects.Incident;
import com.syvara.WS.Database.Objects.IncidentReport;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class IncidentReportList extends OriaListActivity {
	
	public DRSLocation drsl;
	public Cursor drsmc;
	public DRS drstmp;
	public String imageResourceName;
	public Handler messageHandler;	
	public long mid;
	/**
	 * Stays -1 only when the intent has no extras at all; if extras exist without the key, getLong
	 * yields 0 instead.
	 */
	public long timesheetid = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_incidentreport_list;
		setContentView(viewID);
		Bundle extras = getIntent().getExtras(); 
		if (extras != null) {
			timesheetid = extras.getLong("TIMESHEETID");
		}
		ListView list = getListView();
	    registerForContextMenu(list);
	    // In historic mode the add button is hidden, so onAddClick cannot be reached from it.
	    if (OriaLauncher.IsHistoric){
	    	ImageButton btn_title_addremove =(ImageButton) findViewById(R.id.btn_title_addremove);
	    	btn_title_addremove.setVisibility(View.GONE);
	    }

	}
	
    public void onBackClick(View v) {
    	finish();
    }
   
    public void onOKClick(View v) {
  	
	}
	@Override
	protected void onResume(){
		super.onResume();
		// Both the backing list and the adapter are emptied before reloading; otherwise each
		// resume would append another copy of every row.
		listItems.clear();
		listAdapter.clear();
		getData();
	}
	
	@Override
	protected void getData() {
		// The previous query cursor is closed before a new one replaces it, so repeated resumes do
		// not pile up open cursors.
		if (primaryCursor != null) {
			if (!primaryCursor.isClosed()) primaryCursor.close();
			primaryCursor = null;
		}
		
		IncidentReport incidentreport;
		Cursor incidentc;
		Incident incident;
		
		primaryCursor = IncidentReport.getAllCurrentIncidentReportsForTimesheetFK(timesheetid);
		if (primaryCursor != null) 
		{
			// The do-while reads the current row before moving, so it depends on the query helper
			// handing back a cursor already on its first row.
			do	
			{
					
				incidentreport = IncidentReport.convertCursorToIncidentreportObject(primaryCursor);
				// Rows without a positive id are skipped, and so are reports whose incident lookup
				// yields null.
				if (incidentreport._id > 0){
				incidentc = Incident.getIncidentForID(incidentreport.IncidentFK);
				incident = Incident.convertCursorToIncidentItem(incidentc);
				if (incidentc != null && !incidentc.isClosed()) incidentc.close();
				if (incident != null){
				OriaListItem item = new OriaListItem();
				item._rowLayoutID = R.layout.threerowwithiconendlayout;
				item.itemID = incidentreport._id;
				item.iconResourceName = "drawable/popup_indicator";
				// A foreign key of 0 marks the free-text Other choice, matching the --Other-- row
				// of IncidentReportSelect, whose id is 0.
				if (incidentreport.IncidentFK==0){
					item.itemName = "Other";
				}
				else{
					item.itemName = incident.Incident;
				}
				// The second line shows the free text typed on the details screen.
				item.itemDescription = incidentreport.OtherIncident;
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

		OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);
        openItem(clickedItem, v.getContext());
	}
	
    private void openItem(OriaListItem clickedItem, Context ctx) {
     
		// The report is reloaded to read its IncidentFK, which the list row does not carry. No
		// TMPI extra is sent, so IncidentreportDetails reads it as 0 and takes its edit path
		// instead of creating a report.
		Cursor irfkc= IncidentReport.getCurrentIncidentReportForTimesheetFKAndID(timesheetid,clickedItem.itemID);
		IncidentReport irfk = IncidentReport.convertCursorToIncidentreportObject(irfkc);
		if (irfkc != null && !irfkc.isClosed()) irfkc.close();
		
    	Intent IncidentReportPopup = new Intent(this, IncidentreportDetails.class);
    	IncidentReportPopup.putExtra("TIMESHEETID", timesheetid);	   
    	IncidentReportPopup.putExtra("IRID", clickedItem.itemID);	   
    	IncidentReportPopup.putExtra("IRFK", irfk.IncidentFK);	   
    	
        startActivity(IncidentReportPopup);
	}
    
    public void onAddClick(View v) {
    	// A failed launch is logged and shown as an error dialog instead of ending the app.
    	try {
    		Intent IncidentReportSelectIntent = new Intent(this, IncidentReportSelect.class);
    		IncidentReportSelectIntent.putExtra("TIMESHEETID", timesheetid);	   
    		startActivity(IncidentReportSelectIntent); 
    	} catch (Exception ex) {
    		OriaLog.e("***General Exception in onAddClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs"); 		
    	}
    }
    
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	    if (v.getId() == android.R.id.list) { 
	    	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
	    	OriaListItem li = listAdapter.getItem(info.position);	    
	        menu.setHeaderTitle(li.itemName + " Menu");  
	        menu.setHeaderIcon(R.drawable.blue_question);
	        // Item id 1 is the only action, and onContextItemSelected matches on that same id.
	        menu.add(Menu.NONE, 1, 1, "Delete");
        }
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
	    boolean handled = false;
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
		OriaListItem li = listAdapter.getItem(info.position);
	    int menuItemIndex = item.getItemId();
        if (menuItemIndex == 1) {
        	handled = true;
        	deleteConfirm(li, li.itemName, this);
        }
        
        // Any other menu id returns false, leaving the event unhandled here.
        return handled;
	}
	
	/**
	 * YES hands the report id to a DeleteClickListener; NO only closes the dialog and changes
	 * nothing.
	 */
	private void deleteConfirm(OriaListItem li, String filename, Context ctx) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);  
	    alertDialog.setTitle("Confirm Delete...");
	    alertDialog.setMessage("Are you sure you want delete " + li.itemName + "?");
	    
	    DeleteClickListener iDeleteClickListener = new DeleteClickListener();
	    iDeleteClickListener.itemID = li.itemID;
	    iDeleteClickListener.iContext = this;
	    
	    alertDialog.setPositiveButton("YES",iDeleteClickListener);  
	    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {  
	    	public void onClick(DialogInterface dialog, int which) {  
		      		dialog.cancel();  
		      	}  
	    });  
	      
		// Showing Alert Message  
		alertDialog.show();		
	}
	   
	/**
	 * A non-static inner class, so onClick can read the enclosing screen's timesheetid and call
	 * its finish and startActivity.
	 */
	class DeleteClickListener implements DialogInterface.OnClickListener {
		long itemID;
		Context iContext;
		
		public void onClick(DialogInterface dialog, int which) {
			IncidentReport.DeleteIncidentReportForID(itemID);
			// After the delete, this screen is finished and a fresh one opened with the same
			// timesheet id, so the list is rebuilt without the removed row.
			finish();           
			Intent IncidentReportIntent = new Intent(iContext, IncidentReportList.class);
			IncidentReportIntent.putExtra("TIMESHEETID", timesheetid);	   
			startActivity(IncidentReportIntent);
		}
	}
}
