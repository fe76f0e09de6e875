/*
 * Picks operatives to add to a DRS. The candidates are either the operatives of the previous DRS
 * or all operatives, with archived ones and those already on this DRS left out. Tapping a row
 * toggles its check icon, clears the mark on every other row, and then calls onOKClick straight
 * away. onOKClick inserts each checked operative not yet on the DRS, using the DRS start and
 * finish times, and closes the screen, so one tap adds one operative. The list items, adapter and
 * the showAllOperatives flag are the state that getData, the toggle button and the click handlers
 * share.
 */
package com.syvara.WS.DRS;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.DRSOperative;
import com.syvara.WS.Database.Objects.Operative;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;

public class DRSOperativeSelect extends OriaListActivity {
	public DRS drstmp;
	/**
	 * The DRS before this one; its operatives are the default candidate list.
	 */
	public DRS drslast;
	public long jobid,vid;
	public String imageResourceName;
	public Handler messageHandler;
	Button btn;
	
	private long eod_id = -1,DRSID = -1;
	/**
	 * false shows the previous DRS's operatives, and true shows every operative; it is flipped by
	 * the toggle button.
	 */
	private boolean showAllOperatives = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_drsoperatives_select;
		setContentView(viewID);
		
		Bundle extras = getIntent().getExtras();
		if (extras != null){
			DRSID = extras.getLong("DRSID"); 
			eod_id = extras.getLong("eodID");
		}
			
		drstmp = DRS.getDRSForID(DRSID);
		drslast = DRS.getTheLastDRSBeforeThisOne(DRSID);
		btn = (Button) findViewById(R.id.showallorlastdrsoperativesbutton);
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
		int numoperatives = listAdapter.getCount();
		OriaListItem operativesitem;
					
		// The icon name is what marks a row as chosen; no other selection state is kept.
		for (int i = 0; i < numoperatives; ++i)
		{
			operativesitem = listItems.get(i);
			if (operativesitem.iconResourceName == "drawable/ok_blue"){
				// The existence check stops the same operative from being added twice to this DRS.
				if(DRSOperative.existOperativeInDRS(operativesitem.itemID, drstmp == null ? -1 : drstmp._id) == false){
					if(drstmp != null){
						long id = operativesitem.itemID;
					}
					DRSOperative.InsertNewDRSOperative(drstmp._id, operativesitem.itemID, drstmp.StartDateTime, drstmp.FinishDateTime);
				}
			}
		}
		
		try {
			finish();
		} catch (Exception ex){
			
		}
    }
	
	/*
	 * Initialise the list page.
	 */
	@Override
    protected void getData() {
		if (primaryCursor != null)
		{
			if (primaryCursor.isClosed() == false) primaryCursor.close();
			primaryCursor = null;
		}
		
		// Cleared first because the toggle button calls getData again, and the old rows would
		// otherwise stay in the list.
		listAdapter.clear();	

		if (showAllOperatives == true){
			primaryCursor = Operative.getAllOperatives();
		} else {
			primaryCursor = Operative.getAllOperativesForDRS(drslast._id);			
		}
		
		if (primaryCursor != null)
		{
			do
			{
				Operative operative = Operative.convertCursorToOperativeVObject(primaryCursor);
				if (operative != null && operative._id > 0 && operative.IsArchived == 0){
					// Operatives already on this DRS are hidden, so only new additions can be
					// picked.
					if(DRSOperative.existOperativeInDRS(operative.OperativePK, DRSID) == false){
						OriaListItem item = new OriaListItem();
						item._rowLayoutID = R.layout.threerowwithiconendlayout;
						item.itemID = operative.OperativePK;
						item.iconResourceName = "";
						item.itemName = operative.Surname;
						item.itemDescription = operative.Forename;
						item.itemInformation = "";
						listAdapter.add(item);
					}
				}				
			} while (primaryCursor.moveToNext());
		}		
		listAdapter.setNotifyOnChange(true);
	}
	
	/*
	 * Handle Show All Operatives/Show Previous DRS Operativess button
	 */
	public void onShowAllOrLastDRSOperativesClick(View v)
    {
		// The flag is flipped before reloading, and the button text then describes the other mode
		// the next press will switch to.
		showAllOperatives = !showAllOperatives;
		
		getData();
		
		if (showAllOperatives == true){
			btn.setText("Press here to show previous DRS operatives only");
		} else {
			btn.setText("Press here to show all operatives");
		}

    }

	/*
	 * Handle list clicks.
	 */
	@Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);		
		OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);		
		openItem(clickedItem, v.getContext(), position);		
	}
	private void openItem(OriaListItem clickedItem, Context ctx, int position)
	{
		int numjobs = listAdapter.getCount();
		View v = null;
		OriaListItem operativessitem;
		
		// keep persons ID
		vid = clickedItem.itemID;

		// Toggle the selection mark of the clicked item.
		if (clickedItem.iconResourceName == "drawable/ok_blue"){
			imageResourceName = "";
		} else {
			imageResourceName = "drawable/ok_blue";
		}

		// Unmarks every other row, so at most the clicked row carries the check icon when
		// onOKClick runs.
		for (int i = 0; i < numjobs; ++i)
		{
			operativessitem = listItems.get(i);
			if (operativessitem.itemID != vid){
				operativessitem.iconResourceName = "";
			}
		}

		clickedItem.iconResourceName = imageResourceName;		
		
		// The item is put back in the same position and the adapter is re-set so the changed icon
		// is redrawn.
		listItems.remove(position);
		listItems.add(position, clickedItem);
		
		this.setListAdapter(listAdapter);
		listAdapter.notifyDataSetChanged();
		// Passes a null view; onOKClick does not read it, saves the selection and closes the
		// screen.
		this.onOKClick(v);
	}

}
