/*
 * Shows the vehicles linked to one DRS record, each with its start and finish mileage, and sends
 * the user on to the mileage, plant usage, vehicle selection or operative screens. onCreate reads
 * the DRSID and eodID extras, and getData uses them to fill the header text and the list rows. If
 * the list comes out empty, getData closes this screen and opens DRSVehiclesSelect in its place.
 * Buttons inside a row call mileage or plants, which work out which visible row holds the pressed
 * button and pass on that row's vehicle ID.
 */
package com.syvara.WS.DRS;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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

public class DRSVehiclesPopup extends OriaListActivity
{
	/**
	 * Vehicle ID of the row last opened through openItem.
	 */
	public long vid = -1; 
	public long jobid = -1;
	/**
	 * _id of the DRS record loaded in getData, sent to the mileage and plant screens; stays -1
	 * when no record was found.
	 */
	public long drsId = -1;
	public Handler messageHandler;
	public	String imageResourceName;
	/**
	 * Key taken from the DRSID extra, used to look up the DRS and passed unchanged to the
	 * selection and operative screens.
	 */
	public long DRSID = -1;
	/**
	 * Taken from the eodID extra and passed to every screen this activity opens except
	 * DRSPlantUsage.
	 */
	private long eod_id=-1;
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		viewID = R.layout.activity_drsvehicles_list;
		setContentView(viewID);

		// With no extras, both IDs stay at -1.
		Bundle extras = getIntent().getExtras();
		if (extras != null) 
		{
			DRSID=extras.getLong("DRSID");
			eod_id=extras.getLong("eodID");
		}
		// In historic mode the add/remove title button is hidden.
		if (OriaLauncher.IsHistoric)
		{
			((ImageButton) findViewById(R.id.btn_title_addremove)).setVisibility(View.GONE);
		}
	}
	
	public void onBackClick(View v)
	{
		finish();
	}
	
	/**
	 * Opens the operative list for the same DRSID and eodID; this screen is not finished, so it
	 * stays beneath.
	 */
	public void onOKClick(View v)
	{
		Intent DRSOperativeListIntent = new Intent(this, DRSOperativeList.class);
		DRSOperativeListIntent.putExtra("DRSID", DRSID);
		DRSOperativeListIntent.putExtra("eodID", eod_id);
		startActivity(DRSOperativeListIntent);
	}
	
	@Override
	protected void getData()
	{
		// Any cursor from an earlier load is closed before it is replaced, so reloading does not
		// leave cursors open.
		if (primaryCursor != null)
		{
			if (!primaryCursor.isClosed())
			{
				primaryCursor.close();
			}
			primaryCursor = null;
		}
		
		DRS drs = DRS.getDRSForID(DRSID);
		if (drs != null)
		{
			drsId = drs._id;
		}

		// Got the details of the DRS - Lets work out what vehicles have been associated with it!
		if (drs != null)
		{
			try 
			{ 
				// Map keys 1 to 3 fill the top, middle and bottom header lines; a failure here is
				// only logged, so the vehicle list still loads.
				Map<Integer,String> headerdetails = drs.getDetailsForDRSHeader();
				((TextView)findViewById(R.id.drs_toptext)).setText(headerdetails.get(1));
				((TextView)findViewById(R.id.drs_midtext)).setText(headerdetails.get(2));
				((TextView)findViewById(R.id.drs_bottomtext)).setText(headerdetails.get(3));
		    } 
		    catch (Exception ex) 
		    { 
		    	OriaLog.e("***General Exception in DRSVehiclesPopup::getData()*** \n" + ex.getMessage(), ex); 
		    } 
		}
		//Now get vehicles
		Cursor drsvc = DRSVehicle.getAllCurrentDRSVehicles(drs == null ? -1 : drs._id);
		primaryCursor = drsvc;
		
		if (primaryCursor != null)
		{
			// The do-while handles the cursor's current row before calling moveToNext, so it
			// depends on the returned cursor already sitting on its first row.
			do 
			{
				DRSVehicle drsv = DRSVehicle.convertCursorToDRSVObject(primaryCursor);
				// Each DRS vehicle row needs a second lookup to get the registration and name; a
				// row whose vehicle is missing or has _id of 0 or less gets no list entry.
				Cursor secCursor = Vehicle.getvehicleForID(drsv.VehicleFK);
				if (secCursor != null)
				{
					Vehicle v = Vehicle.convertCursorToVehicle(secCursor);
					secCursor.close();
					if(v != null && v._id > 0)
					{
						OriaListItem item = new OriaListItem();
						item._rowLayoutID = R.layout.threerowwithiconbuttonsendlayout;
						// itemID holds VehicleID, and openItem, mileage and plants forward it as
						// VID.
						item.itemID = v.VehicleID;	//vehicle id
						item.iconResourceName = "";
						item.itemName = v.RegistrationNumber;
						item.itemDescription =v.VehicleName;
						Long fm = new Long(drsv.FinishMileage);
						Long sm = new Long(drsv.StartMileage);
						// For example, StartMileage 1200 and FinishMileage 1350 give "Start
						// mileage: 1200,    Finish mileage: 1350".
						item.itemInformation = "Start mileage: "+sm.toString()+",    Finish mileage: "+ fm.toString();
						listAdapter.add(item);
					}
				}
			} while(primaryCursor.moveToNext());
		}

		listAdapter.setNotifyOnChange(true);
		
		//if there are no vehicles, go back to the vehicles select screen
		if(listAdapter.isEmpty())
		{
			// Finishing first takes the empty list off the back stack, so the selection screen
			// replaces it.
			finish();
			Intent DRSVehiclesSelectIntent = new Intent(this, DRSVehiclesSelect.class);
			DRSVehiclesSelectIntent.putExtra("eodID", eod_id);
			DRSVehiclesSelectIntent.putExtra("DRSID", DRSID);
			startActivity(DRSVehiclesSelectIntent);
		}

	}
	
	@Override
	protected void onListItemClick(ListView l, final View v, int position, long id) 
	{
		super.onListItemClick(l, v, position, id);
			
		OriaListItem clickedItem = (OriaListItem)l.getItemAtPosition(position);
		   
		openItem(clickedItem, v.getContext());
	}
	
	private void openItem(OriaListItem clickedItem, Context ctx)
	{
		vid = clickedItem.itemID;
		DRS.getDRSForID(clickedItem.itemID);
		
		// Opens the mileage editor for the tapped row, passing the loaded DRS _id, the row's
		// vehicle ID and eodID.
		Intent DRSVMIntentPopup = new Intent(this, DRSVehicleMileage.class);
	    DRSVMIntentPopup.putExtra("DRSID", drsId);
	    DRSVMIntentPopup.putExtra("VID", vid);
	    DRSVMIntentPopup.putExtra("eodID", eod_id);

		startActivity(DRSVMIntentPopup);
	}

	/**
	 * Row button handler: walks the visible rows and compares each row's Button children with the
	 * pressed view. A visible child maps to listItems by adding getFirstVisiblePosition; for
	 * example, first visible position 5 and child 2 give listItems entry 7.
	 */
	public void mileage(View view)
	{
		ListView lv = getListView();
		
		int itemCount = lv.getChildCount();
		for (int item = 0; item < itemCount; item++) 
		{
			long itemID = -1;
			Object[] li = listItems.toArray();
			if (item < li.length)
			{
				if (li[item] instanceof OriaListItem)
				{
					OriaListItem iOriaListItem = (OriaListItem)li[lv.getFirstVisiblePosition() + item];
					itemID = iOriaListItem.itemID;
				}
			}
			// Only direct children of LinearLayout rows are compared, so a button nested deeper in
			// a row is never matched.
			View iv = lv.getChildAt(item);
			if (iv instanceof LinearLayout)
			{	
				LinearLayout itemView = (LinearLayout)iv;
				
				int subitemCount = itemView.getChildCount();
				
				for (int subitem = 0; subitem < subitemCount; subitem++)
				{
					View siv = itemView.getChildAt(subitem);
					if (siv instanceof Button)
					{
						if (siv.equals(view))
						{
						    Intent DRSVMIntentPopup = new Intent(this, DRSVehicleMileage.class);
						    DRSVMIntentPopup.putExtra("DRSID", drsId);
						    DRSVMIntentPopup.putExtra("VID", itemID);
						    DRSVMIntentPopup.putExtra("eodID", eod_id);

							startActivity(DRSVMIntentPopup);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Uses the same row lookup as mileage but opens the plant usage screen, passing only the DRS
	 * _id and the vehicle ID.
	 */
	public void plants(View view)
	{
		ListView lv = getListView();
		
		int itemCount = lv.getChildCount();
		for (int item = 0; item < itemCount; item++) {
			long itemID = -1;
			Object[] li = listItems.toArray();
			if (item < li.length)
			{
				if (li[item] instanceof OriaListItem)
				{
					OriaListItem iOriaListItem = (OriaListItem) li[lv.getFirstVisiblePosition() + item];
					itemID = iOriaListItem.itemID;
				}
			}
			View iv = lv.getChildAt(item);
			if (iv instanceof LinearLayout) {	
				LinearLayout itemView = (LinearLayout) iv; 
				
				int subitemCount = itemView.getChildCount();
				
				for (int subitem = 0; subitem < subitemCount; subitem++) {
					View siv = itemView.getChildAt(subitem);
					if (siv instanceof Button) {
						if (siv.equals(view)) {
						    Intent DRSPUIntentPopup = new Intent(this, DRSPlantUsage.class);
						    DRSPUIntentPopup.putExtra("DRSID", drsId);
						    DRSPUIntentPopup.putExtra("VID", itemID);

							startActivity(DRSPUIntentPopup);
						}
					}
				}
			}
		}
	}
	/**
	 * Opens vehicle selection for this DRS; if the launch throws, the error is logged and shown in
	 * an error dialog.
	 */
	public void onAddClick(View v)
	{
		try
		{
			Intent DRSVehiclesSelectIntent = new Intent(this, DRSVehiclesSelect.class);
			DRSVehiclesSelectIntent.putExtra("eodID", eod_id);
			DRSVehiclesSelectIntent.putExtra("DRSID", DRSID);
			startActivity(DRSVehiclesSelectIntent);
		}
		catch (Exception ex) 
		{ 
	    	OriaLog.e("***General Exception in onAddClick()*** \n" + ex.getMessage(), ex); 
	    	Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
	    } 
	}
}
