/*
 * Lets the user tick which incidents apply to a timesheet and saves that choice as incident report
 * rows. getData lists every non-archived incident plus a final --Other-- row with id 0, ticking
 * those that already have a report; onOKClick then creates reports for ticked rows and deletes
 * reports for unticked ones. Tapping a row instead leaves this screen and opens
 * IncidentreportDetails in create mode for that incident.
 */
package com.syvara.WS.AccidentOrIncident;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.syvara.WS.Database.Objects.Incident;
import com.syvara.WS.Database.Objects.IncidentReport;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;

public class IncidentReportSelect extends OriaListActivity {

	public String imageResourceName;
	public Handler messageHandler;	
   	/**
   	 * Left at 0 when no extras arrive, since only the extras branch assigns it.
   	 */
   	public long timesheetid;
   	
   

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras(); 
		if (extras != null) {
			timesheetid = extras.getLong("TIMESHEETID");
		}
		getData();
		viewID = R.layout.activity_incidentreport_popup;
		setContentView(viewID);
		
		

	}
	
    public void onBackClick(View v) {
    	finish();
    }
    
   public void onOKClick(View v) {
   
	   //first loop through the incidentlist
	   
		int numincidents = listAdapter.getCount();
		IncidentReport ir;
   		for (int i=0; i < numincidents; i++) {
   			OriaListItem incidentitem = listItems.get(i);
   			// A row counts as ticked only when its icon name is exactly drawable/ok_blue.
   			if ("drawable/ok_blue".equals(incidentitem.iconResourceName)) {
				// The existence check keeps a repeated OK from adding a second report for the same
				// incident; new reports carry only the timesheet and incident keys, leaving text
				// and date to the details screen.
				if (!IncidentReport.existIncidentReportInTimesheet(timesheetid, incidentitem.itemID)){
		           		ir = new IncidentReport();
		           		ir.TimesheetFK = timesheetid;
		          		ir.IncidentFK =  incidentitem.itemID;
		           		ir.updateDatabase(ir); 
		              					                
		        }
   			}
   			else {
        			if (IncidentReport.existIncidentReportInTimesheet(timesheetid, incidentitem.itemID)) {
        				IncidentReport.DeleteIncidentReport(timesheetid, incidentitem.itemID);
        			}   			
   			}
		}
   		try {
			finish();
		} catch (Exception e) {
			
		}
    }
  
	@Override
	protected void getData() {
		if (primaryCursor != null) {
			if (!primaryCursor.isClosed()) primaryCursor.close();
			primaryCursor = null;
		}
		
		Incident incident;
		IncidentReport incitentreport;

		primaryCursor = Incident.getAllIncidents();
		if (primaryCursor != null) 
		{
			do	
			{
				
				incident = Incident.convertCursorToIncidentItem(primaryCursor);
				Cursor reportCursor = IncidentReport.getAllCurrentIncidentReportsForTimesheetFKAndIFK(timesheetid,incident.IncidentPK);
				incitentreport = IncidentReport.convertCursorToIncidentreportObject(reportCursor);
				if (reportCursor != null && !reportCursor.isClosed()) reportCursor.close();
				// Archived incidents and rows without a positive id are left off the list, though
				// their report cursor has already been opened and closed.
				if (incident 	!= null && 
					(incident._id > 0) 	&&
					(incident.IsArchived == 0)) 
				{
					OriaListItem item = new OriaListItem();
					item._rowLayoutID = R.layout.threerowwithiconendlayout;
					item.itemID = incident.IncidentPK;
					// A row with an existing report starts with ok_blue; any other icon is
					// counted as unticked by onOKClick.
					item.iconResourceName = IncidentReport.existIncidentReportInTimesheet(timesheetid, incident.IncidentPK) ? "drawable/ok_blue" : "";
					item.itemName = incident.Incident;
					item.itemDescription = incitentreport.OtherIncident;
					item.itemInformation = "";
					listAdapter.add(item);
				}
			} while (primaryCursor.moveToNext());	
		}

		// The --Other-- row uses id 0, the incident key the other screens treat as the free-text
		// Other report.
		OriaListItem item = new OriaListItem();
		item._rowLayoutID = R.layout.threerowwithiconendlayout;
		item.itemID =	0;
		item.iconResourceName = IncidentReport.existIncidentReportInTimesheet(timesheetid, 0) ? "drawable/ok_blue" : "";
		item.itemName = "--Other--";
		item.itemDescription = "";
		item.itemInformation = "";
		listAdapter.add(item);
		listAdapter.setNotifyOnChange(true);
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);
        openItem(clickedItem, v.getContext(),position);
	}
	
    private void openItem(OriaListItem clickedItem, Context ctx, int position) {
    	// TMPI 1 tells IncidentreportDetails to insert a new report on OK instead of updating one;
    	// IRID and IRFK both get the incident key, and that screen stores IRID as IncidentFK.
    	long TMPI = 1; 
    	// Finishing first takes this screen off the back stack, so closing the details screen
    	// returns past it.
    	finish();
		
    	Intent IncidentReportPopup = new Intent(this, IncidentreportDetails.class);
    	IncidentReportPopup.putExtra("TIMESHEETID", timesheetid);	   
    	IncidentReportPopup.putExtra("IRID", clickedItem.itemID);	 
    	IncidentReportPopup.putExtra("TMPI", TMPI);	 
    	IncidentReportPopup.putExtra("IRFK", clickedItem.itemID);
    	
        
      
     startActivity(IncidentReportPopup);
	}
}
