/*
 * Lists the vehicles from the current checklist entries for an eodID that are not yet linked to
 * the DRS, and lets the user mark one to attach. getData builds the rows. Tapping a row toggles
 * its mark, which is stored in iconResourceName, and clears every other row's mark. OK inserts a
 * DRS vehicle link for each marked row and then finishes; if no row is marked, it opens HomeScreen
 * instead.
 */
package com.syvara.WS.DRS;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.DRSVehicle;
import com.syvara.WS.Database.Objects.VCL;
import com.syvara.WS.HomeScreen;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;
import com.syvara.WS.VehicleChecklist.Objects.Vehicle;

public class DRSVehiclesSelect extends OriaListActivity
{
	public long vid; 
	public long jobid;
	public Handler messageHandler;
	public	String imageResourceName;
	private long DRSID = -1;
	private long eod_id=-1;
	/**
	 * DRS loaded from DRSID; its _id is the key used for inserts, with -1 used when no record was
	 * found.
	 */
	public DRS drstmp;
	
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		viewID = R.layout.activity_drsvehicles_select;
		setContentView(viewID);

		Bundle extras = getIntent().getExtras();
		if (extras != null) 
		{
			DRSID=extras.getLong("DRSID");
			eod_id=extras.getLong("eodID");
		}
	}
	
	public void onBackClick(View v)
	{
		finish();
	}
	
	/**
	 * exist counts the marked rows. With one or more, links that do not exist yet are inserted and
	 * the screen finishes; with none, HomeScreen is started and this screen stays open beneath it.
	 * The loop handles any number of marked rows, although openItem leaves at most one.
	 */
	public void onOKClick(View v)
	{
		int numvehicles = listAdapter.getCount();
		int exist = 0;
		for(int i = 0; i < numvehicles; i++)
		{
			OriaListItem vehiclesitem = listItems.get(i);
			if(vehiclesitem.iconResourceName == "drawable/ok_blue")
			{
				exist++;
				drstmp = DRS.getDRSForID(DRSID);
					
				boolean existV = DRSVehicle.existVehicleInDRS( drstmp == null ? -1 : drstmp._id, vehiclesitem.itemID);
				if(!existV)
				{
					DRSVehicle.InsertNewDRSVehicle( drstmp == null ? -1 : drstmp._id, vehiclesitem.itemID, eod_id);
				}
			}
		}
		
 		if(exist > 0)
		{
			try
			{
				finish();
			}
			catch(Exception ex)
			{
			
			}
		}
		else
		{
			Intent homeScreenIntent = new Intent(this, HomeScreen.class);
			startActivity(homeScreenIntent);
		}
	}
	
	@Override
	protected void getData()
	{
		if (primaryCursor != null)
		{
			if (!primaryCursor.isClosed())
			{
				primaryCursor.close();
			}
			primaryCursor = null;
		}
		drstmp = DRS.getDRSForID(DRSID);

		//Need to get vehicles first
		Cursor	vcl = VCL.getAllCurrentVCLs(eod_id, 1);
			
		primaryCursor = vcl;
		
		if (primaryCursor != null)
		{
			do 
			{
				VCL v = VCL.convertCursorToVCL(primaryCursor);
				Cursor secCursor = Vehicle.getvehicleForID(v.VehicleFK);
				if (secCursor != null)
				{
					Vehicle s = Vehicle.convertCursorToVehicle(secCursor);
					if(s != null && s._id > 0)
					{
						boolean existV = DRSVehicle.existVehicleInDRS( DRSID, v.VehicleFK);
						if(!existV)
						{
							OriaListItem item = new OriaListItem();
							item._rowLayoutID = R.layout.threerowwithiconendlayout;
							// itemID holds VehicleID, which onOKClick later passes to the insert.
							item.itemID = s.VehicleID;	//vehicle id
							item.iconResourceName = "";
							item.itemName = s.RegistrationNumber;
							item.itemDescription = s.VehicleName;
							item.itemInformation = "";
							listAdapter.add(item);			
						}

						
					}
					secCursor.close();
				}
			} while(primaryCursor.moveToNext());
		}
		
		listAdapter.setNotifyOnChange(true);
	}
	
	@Override
	protected void onListItemClick(ListView l, final View v, int position, long id) 
	{
		super.onListItemClick(l, v, position, id);
			
		OriaListItem clickedItem = (OriaListItem)l.getItemAtPosition(position);
		   
		openItem(clickedItem, v.getContext(), position);
	}
	
	/**
	 * Works as a single choice: tapping the marked row unmarks it, leaving none marked; tapping
	 * any other row marks it and clears all others. The item is put back at the same position so
	 * the order is kept, then the adapter is reset and notified so the icons redraw.
	 */
	private void openItem(OriaListItem clickedItem, Context ctx, int position)
	{
		int numjobs = listAdapter.getCount();
		
		vid = clickedItem.itemID;
		if(clickedItem.iconResourceName == "drawable/ok_blue")  
		{
			imageResourceName ="";
		}
		else
		{
			imageResourceName = "drawable/ok_blue";
		}
				
		for(int i = 0; i < numjobs; i++)
		{
			OriaListItem vehiclesitem = listItems.get(i);
			if(vehiclesitem.itemID != vid)
			{
				vehiclesitem.iconResourceName = "";
			}
		}
			
		clickedItem.iconResourceName = imageResourceName;
		listItems.remove(position);
		listItems.add(position, clickedItem);
				
				
		setListAdapter(listAdapter);
		listAdapter.notifyDataSetChanged();
	}
}
