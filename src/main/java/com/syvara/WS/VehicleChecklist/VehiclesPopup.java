/*
 * Picker listing non-archived vehicles, where a tick means a vehicle checklist (VCL) exists for
 * the current EOD. Tapping a row only flips its tick in memory. The tick lives solely in each
 * OriaListItem's iconResourceName, which getData sets, openItem toggles and onOKClick reads. OK
 * then reconciles the ticks with the database, first creating a timesheet and EOD when none is
 * current, and opens VehicleSelectionList. A rest-day button, shown only when the AskAboutRestDay
 * extra is true, can instead record a rest day and jump to TodayScreen.
 */
package com.syvara.WS.VehicleChecklist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.syvara.WS.Database.Objects.EOD;
import com.syvara.WS.Database.Objects.Timesheet;
import com.syvara.WS.Database.Objects.VCL;
import com.syvara.WS.Database.Objects.VehicleMaterial;
import com.syvara.WS.HomeScreen;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;
import com.syvara.WS.Today.TodayScreen;
import com.syvara.WS.VehicleChecklist.Objects.Vehicle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;

public class VehiclesPopup extends OriaListActivity 
{
	/**
	 * Stays -1 when no extras arrive, so VCL lookups in getData then match that id.
	 */
	private long eod_id = -1;
	private String eodDate;
	public long vehicleID;
	public String imageResourceName;
	/**
	 * Bundle.getBoolean returns false when the key is absent, so the rest-day button is hidden
	 * unless the caller asks for it.
	 */
	private Boolean askAboutRestDay = false;
	public Handler messageHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		viewID = R.layout.activity_vehicles_popup;
		setContentView(viewID);
		
		Bundle extras = getIntent().getExtras();
		if(extras != null)
		{
			eod_id = extras.getLong("eodID");
			askAboutRestDay = extras.getBoolean("AskAboutRestDay");
			eodDate = extras.getString("EODDate");
		}

		if(!askAboutRestDay)
		{
			ImageButton btnRest = (ImageButton)  findViewById(R.id.btn_title_rest);
			btnRest.setVisibility(View.GONE);
		}
	}
	
	/**
	 * On "Yes", the existing current EOD is used as it is. Only when none exists is a timesheet
	 * created, flagged as a rest day and linked to a new EOD, then saved; TodayScreen then opens
	 * with that EOD. "No" just closes the dialog. Any exception while building the dialog is
	 * swallowed, so nothing appears.
	 */
	private void setAsRestDay()
	{
		try
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(true);
			builder.setIcon(R.drawable.blue_question);
			builder.setTitle("Is this a Rest Day?");
	        builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					EOD thisEOD = EOD.getCurrentEOD();
					if(thisEOD == null || thisEOD._id < 0)
					{
						String TSGUID = Timesheet.InsertNewTimesheet();
						Timesheet ts = Timesheet.getTimesheetForGUID(TSGUID);
						ts.IsRestDay = 1;
						// The EOD is linked to the timesheet through its id narrowed to int, which
						// is the type passed to InsertNewEOD.
						int tsid = (int)ts._id;
						thisEOD = EOD.InsertNewEOD(tsid);
						ts.updateDatabase(ts);
					}
					StartTodayScreen(thisEOD._id);
					finish();
				}
			});
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
		catch(Exception e)
		{
			
		}
	}
	
	public void onBackClick(View v)
	{
		finish();
	}

	/**
	 * The rest-day button is hidden when askAboutRestDay is false, and this check also ignores
	 * clicks in that case.
	 */
	public void onRestDay(View v)
	{
		if(askAboutRestDay)
			setAsRestDay();
	}
	
	public void StartTodayScreen(long eod)
	{
		Intent todayScreenIntent = new Intent(this, TodayScreen.class);
		todayScreenIntent.putExtra("eodID", eod);
		startActivity(todayScreenIntent);
	}
	
	/**
	 * Counts rows carrying the tick marker; onOKClick uses a zero count in rest-day mode to close
	 * without touching the database.
	 */
	private int GetCheckedCount(ArrayList<OriaListItem> items)
	{
		int count = 0;
		for (int i = 0; i < items.size(); i++)
		{
			OriaListItem vehiclesitem = listItems.get(i);
            if (vehiclesitem.iconResourceName == "drawable/ok_blue")
            {
            	count++;
            }
		}
		return count;
	}
	
	public void onOKClick(View v)
	{
		// Reconciles every row. A ticked row gets a VCL and an unticked row loses it, under the
		// current EOD, or under a new one when none existed. For example, with no current EOD and
		// rows A ticked and B unticked: a timesheet and EOD are created, A's materials from eod_id
		// are copied to the new EOD, A gets a VCL there, and B's VCL there is removed if present.
		int numvehicles = listAdapter.getCount();
		int exist = 1;
		
		if(askAboutRestDay && GetCheckedCount(listItems) == 0)
		{
			finish();
		}
		else
		{
			if(numvehicles == 0)
			{	
				finish();
			}
			else
			{
				// thisEOD is non-null only when a new EOD had to be created here, and that fact
				// drives every branch in the loop.
				EOD thisEOD = null; 
				EOD eod = EOD.getCurrentEOD();
				if(eod == null || eod._id < 0)
				{
					String TSGUID = Timesheet.InsertNewTimesheet();
					Timesheet ts = Timesheet.getTimesheetForGUID(TSGUID);
					int tsid = (int)ts._id;
					thisEOD = EOD.InsertNewEOD(tsid);
				}
				for (int i = 0; i < numvehicles; i++) 
				{
		            OriaListItem vehiclesitem = listItems.get(i);
		            
		            if(vehiclesitem.iconResourceName == "drawable/ok_blue")
		            {
		            	if(thisEOD != null)
		            	{
		    				// Materials recorded for this vehicle under the old eod_id are
		    				// re-inserted under the new EOD with both numeric values set to 0.0.
		    				Cursor materialsC = VehicleMaterial.getAllCurrentVMs(vehiclesitem.itemID, eod_id, 1);
		            		if(materialsC != null && materialsC.getCount() > 0)
		            		{
		            			do
		            			{
		            				VehicleMaterial material = VehicleMaterial.convertCursorToVM(materialsC);
		            				VehicleMaterial.InsertNewVM(material.MaterialFK, material.VehicleFK, 0.0, 0.0, 1, thisEOD._id);
		            			} while(materialsC.moveToNext());
		            		}
		            		if(materialsC != null)
		            			materialsC.close();
		            	}
		            	
		            	if(VCL.existVCL(vehiclesitem.itemID, eod_id) == false &&
		            			eod != null && eod._id > 0)
		            	{
			            	try
		            		{
		            			// With an empty date from the intent, the EOD's own date is
		            			// formatted as yyyy-MM-dd'T'HH:mm:ss followed by a literal Z and
		            			// kept for later rows.
		            			if(eodDate.equals("")) 
		            			{
		        					DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		        					eodDate = dateFormat.format(eod.EODDate);
		            			}
		                		if(VCL.InsertNewVCL(vehiclesitem.itemID, eod_id, 1, eodDate) <= 0)
		                		{	
		                			OriaLog.e("Cannot insert VCL into database");
		                		}
		            		}
		            		catch(Exception e)
		            		{
		            			Toast.makeText(getApplicationContext(), "Cannot insert vehicle into database", Toast.LENGTH_LONG).show();
		            		}
		            	}
		            	
		        		// For a newly created EOD, the VCL goes under thisEOD._id, because eod_id
		        		// still holds the id the screen was opened with.
		        		if((eod == null || eod._id < 0) && !VCL.existVCL(vehiclesitem.itemID, thisEOD._id))
		        			VCL.InsertNewVCL(vehiclesitem.itemID, thisEOD._id, 1, eodDate);
		            }
		            else
		            {
		            	if(VCL.existVCL(vehiclesitem.itemID, eod_id) == true &&
		            			eod != null && eod._id > 0)
		            		VCL.DeleteVCL(vehiclesitem.itemID, eod_id);
		            	
		        		if((eod == null || eod._id < 0) && VCL.existVCL(vehiclesitem.itemID, thisEOD._id))
		        			VCL.DeleteVCL(vehiclesitem.itemID, thisEOD._id);
		            }
		        }

				// Later screens must see the newly created EOD, so the id passed on is switched to
				// it.
				if(thisEOD != null)
					eod_id = thisEOD._id;
					
				if(exist > 0)
	        	{
		            try
		            {
						// finish() only schedules this activity's close, so the next screen can
						// still be started from it afterwards.
						finish();
						Intent vehicleselectionScreenIntent = new Intent(this, VehicleSelectionList.class);
						vehicleselectionScreenIntent.putExtra("eodID", eod_id);
						startActivity(vehicleselectionScreenIntent);
		            }
		           	catch(Exception e)
		            {
		           	}
	        	}
	        	else
	        	{
					Intent homeScreenIntent = new Intent(this, HomeScreen.class);
					startActivity(homeScreenIntent);   		
	        	}
			}
		}
	}
	
	@Override
	protected void getData() 
	{	
		// Any previous cursor is closed and dropped before reloading, so repeated calls do not
		// leave cursors open.
		if(primaryCursor != null)
		{
			if(!primaryCursor.isClosed())
				primaryCursor.close();
			primaryCursor = null;
		}
		
		primaryCursor = Vehicle.getAllVehicles();
		if(primaryCursor != null) {
			// getAllVehicles leaves the cursor on its first row, so this do-while reads that row
			// before advancing. On an empty table one pass still runs, and the default Vehicle it
			// yields has _id -1, so it is filtered out.
			do {
				Vehicle vehicle = Vehicle.convertCursorToVehicle(primaryCursor);
				if(vehicle != null && vehicle._id > 0 && vehicle.IsArchived == 0)
				{
					OriaListItem item = new OriaListItem();
					item._rowLayoutID = R.layout.threerowwithiconendlayout;
					item.itemID = vehicle.VehicleID;
					// A row is ticked when a VCL exists for this vehicle under eod_id; its cursor
					// is closed as soon as it has been converted.
					Cursor vcls = VCL.GetCurrentVCLforVehicleID(vehicle.VehicleID, eod_id, 1);
					VCL vcl = VCL.convertCursorToVCL(vcls);
					if(vcls != null)
						vcls.close();
					if(vcl._id > 0)
						item.iconResourceName = "drawable/ok_blue";
					else
						item.iconResourceName = "";
					item.itemName = vehicle.RegistrationNumber;
					item.itemDescription = vehicle.VehicleName;
					item.itemInformation = "";
					listAdapter.add(item);
				}
			}
			while(primaryCursor.moveToNext());
			// Descending string order puts ticked rows first, because "drawable/ok_blue" compares
			// greater than the empty string.
			listAdapter.sort(new Comparator<OriaListItem>(){
	            @Override
	            public int compare(OriaListItem object1, OriaListItem object2) {
	                return object2.iconResourceName.compareTo(object1.iconResourceName);
	            }
	        });
		}
		
		// Reset notified to true for any changes to the listAdapter from here on
    	listAdapter.setNotifyOnChange(true);
	}

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) 
    {
    	super.onListItemClick(l, v, position, id);
		// The item is taken from the ListView at the tapped position, so it reflects the sorted
		// order.
		OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);
    	openItem(clickedItem, v.getContext(), position);
    }
    
    private void openItem(OriaListItem clickedItem, Context ctx, int position)
    {
		// Flips the row's tick and records the vehicle and its new marker in public fields. The
		// adapter is reattached if the list lost it, and notified so the row redraws. Nothing is
		// saved until onOKClick.
		vehicleID = clickedItem.itemID;
		ListView lv = getListView();
		
        if(clickedItem.iconResourceName == "drawable/ok_blue")
        	imageResourceName = "";
        else
        	imageResourceName = "drawable/ok_blue";
        
        clickedItem.iconResourceName = imageResourceName;
        lv.invalidate();
        if(lv.getAdapter() != listAdapter) {
            lv.setAdapter(listAdapter);
        }
        listAdapter.notifyDataSetChanged();
    }
}
