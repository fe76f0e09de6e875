/*
 * Shows the waiting-time entries recorded against one DRS and lets the user open, add or delete
 * them. onCreate reads the DRSID and eodID extras. Every screen started from here gets those same
 * two ids: the camera list, the details screen, the reason picker, and this screen again after a
 * delete. getData fills the header from the DRS, then builds one row per waiting-time record,
 * using that record's reason to choose the label and icon. Deleting runs from the context menu to
 * a confirm dialog to DeleteClickListener, which removes the record and restarts this activity.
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
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.DRSLocation;
import com.syvara.WS.Database.Objects.DRSWaitingTime;
import com.syvara.WS.Database.Objects.WaitingTimeReason;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

import java.util.Map;

public class DRSWaitingTimeList extends OriaListActivity {

	public DRSLocation drsl;
	public DRS drstmp;
	public String imageResourceName; 
	public Cursor drsmc;
	/**
	 * Stays -1 only when the intent has no extras at all. Bundle.getLong returns 0 for a missing
	 * key, so a bundle without DRSID yields 0.
	 */
	public long drsid = -1;
	

	public long mid;
	public Handler messageHandler;

	/**
	 * Holds the end-of-day id, which is passed on unchanged to every screen this one starts.
	 */
	private long eod_id = -1;

	SimpleCursorAdapter theAdapterWaitingTime = null;
	Spinner theSpinnerWaitingTime = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		viewID = R.layout.activity_drswaitingtime_list;
		setContentView(viewID);
		
		Bundle extras = getIntent().getExtras();
		if(extras !=null)
	    {
			drsid = extras.getLong("DRSID");
			eod_id = extras.getLong("eodID");
	    }

		ListView list = getListView();
		registerForContextMenu(list);

		// In historic mode the title-bar add button is hidden, so the reason picker cannot be
		// opened from here.
		if (OriaLauncher.IsHistoric) {
			ImageButton add = (ImageButton) findViewById(R.id.btn_title_addremove);
			add.setVisibility(View.GONE);
		}
	}

	public void onBackClick(View v) {
		finish();
	}

	/**
	 * OK moves forward to the camera list for the same DRS instead of closing this screen.
	 */
	public void onOKClick(View v) {
		Intent DRSCameraIntent = new Intent(this, DRSCameraList.class);
		DRSCameraIntent.putExtra("DRSID", drsid);
		DRSCameraIntent.putExtra("eodID", eod_id);
		startActivity(DRSCameraIntent);	
	}
	
	@Override
	protected void getData() {
		
		// Closes any cursor left from an earlier load before the new one replaces it.
		if (primaryCursor != null) {
			if (!primaryCursor.isClosed())
				primaryCursor.close();
			primaryCursor = null;

		}

		try
		{
			DRS drs = DRS.getDRSForID(drsid);	
			if (drs!=null)
			{
				// The header lines are keyed 1, 2 and 3 for the top, middle and bottom text views.
				// A missing key passes null to setText.
				Map<Integer, String> detailsMap = drs.getDetailsForDRSHeader();
				((TextView) findViewById(R.id.drs_toptext)).setText(detailsMap.get(1));			
				((TextView) findViewById(R.id.drs_midtext)).setText(detailsMap.get(2));
				((TextView) findViewById(R.id.drs_bottomtext)).setText(detailsMap.get(3));
			}
		}
		catch (Exception ex) {
			// A failure while building the header is only logged, so the waiting-time list below
			// still loads.
			OriaLog.e("***General Exception in DRSDetailsChecklist::getData()*** \n"
					+ ex.getMessage(), ex);
		}

		primaryCursor = DRSWaitingTime.getAllCurrentDRSWaitingTimes(drsid);
		OriaListItem item; 
		if (primaryCursor != null) {
			
			// The current row is read before moveToNext is called, so this loop relies on the
			// cursor already being positioned on its first row.
			do {
				DRSWaitingTime drswt = DRSWaitingTime.convertCursorToDRSWTObject(primaryCursor);
				// Each record does its own reason lookup, and the reason cursor is closed as soon
				// as it has been converted.
				Cursor wtrc = WaitingTimeReason.getWaitingTimeReasonsForID(drswt.WaitingTimeReasonFK);
				WaitingTimeReason wtr = WaitingTimeReason.convertCursorToWaitingTimeItem(wtrc);
				if (wtrc != null)
					wtrc.close();
			
				if ((drswt != null) && (drswt._id > 0)) {							
					item = new OriaListItem();
					item._rowLayoutID = R.layout.threerowwithiconendlayout;
					item.itemID = drswt._id;
					
					// A negative reason id marks the free-text Other entry. It always gets the
					// photo-required icon and the label Other, while real reasons use their stored
					// name and IsPhotoRequired flag.
					if (wtr.IsPhotoRequired == 1 || wtr._id < 0) 
					item.iconResourceName = "drawable/ic_title_photorequired_default";
					else
					item.iconResourceName = "drawable/popup_indicator";
										
					if(wtr._id < 0){
					item.itemName =  "Other";
					}else{
					item.itemName = wtr.WaitingTimeReasonName;
					}
					// For example, Hours 1 and Minutes 5 produce "Hours:1, Minutes:5".
					item.itemInformation = String.format("Hours:%d, Minutes:%d", drswt.Hours,drswt.Minutes);
					item.itemDescription = drswt.OtherWaitingTimeReason;
					listAdapter.add(item);	
				}
			} while (primaryCursor.moveToNext());
		}
		// From here on, changes to the adapter refresh the list view without an explicit notify
		// call.
		listAdapter.setNotifyOnChange(true);
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		OriaListItem clickedItem = (OriaListItem) (l
				.getItemAtPosition(position));
		openItem(clickedItem, v.getContext());
	}

	private void openItem(OriaListItem clickedItem, Context ctx) {
		long id = clickedItem.itemID;
			
		// The record is re-read by id only to get its reason key, which the details screen
		// receives as WTRID alongside the record id.
		Cursor tmpwtc = DRSWaitingTime.getDRSWaitingTimesForID(id);
		DRSWaitingTime tmpwt = DRSWaitingTime.convertCursorToDRSWTObject(tmpwtc);
		if (tmpwtc != null)
			tmpwtc.close();
		Intent DRSWTIntentPopup = new Intent(this, DRSWaitingTimeDetails.class);
		DRSWTIntentPopup.putExtra("DRSID", drsid);
		DRSWTIntentPopup.putExtra("ID", clickedItem.itemID);
		DRSWTIntentPopup.putExtra("WTRID", tmpwt.WaitingTimeReasonFK);
		DRSWTIntentPopup.putExtra("eodID", eod_id);
		startActivity(DRSWTIntentPopup);
	}
	
	public void onAddClick(View v) {
		try {
			Intent DRSWaitingTimeSelectIntent = new Intent(this,
					DRSWaitingTimeSelect.class);
			DRSWaitingTimeSelectIntent.putExtra("DRSID", drsid);
			DRSWaitingTimeSelectIntent.putExtra("eodID", eod_id);
			startActivity(DRSWaitingTimeSelectIntent);
		} catch (Exception ex) {
			OriaLog.e("***General Exception in onAddClick()*** \n"
					+ ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(),
					"Error when opening screen, please check logs");
		}
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// Only the list view gets this menu. Its single Delete entry uses item id 1, which
		// onContextItemSelected matches.
		if (v.getId() == android.R.id.list) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

			OriaListItem li = listAdapter.getItem(info.position);

			menu.setHeaderTitle(li.itemName + " Menu");
			menu.setHeaderIcon(R.drawable.blue_question);
			menu.add(Menu.NONE, 1, 1, "Delete");
		}
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean reccontextselect = true;
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		OriaListItem li = listAdapter.getItem(info.position);

		int menuItemIndex = item.getItemId();

		// Id 1 opens the delete confirmation and reports the selection as handled. Any other id
		// returns false.
		switch (menuItemIndex) {
		case 1:
			deleteConfirm(li, li.itemName, this);

			reccontextselect = true;
			break;

		default:
			reccontextselect = false;
			break;

		}

		return reccontextselect;
	}
	
	/**
	 * Only YES deletes anything, through a listener that carries the row's record id. NO just
	 * cancels the dialog.
	 */
	private void deleteConfirm(OriaListItem li, String filename, Context ctx) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);

		alertDialog.setTitle("Confirm Delete...");

		alertDialog.setMessage("Are you sure you want delete " + li.itemName + "?");

		DeleteClickListener iDeleteClickListener = new DeleteClickListener();
		iDeleteClickListener.itemID = li.itemID;
		iDeleteClickListener.iContext = this;

		alertDialog.setPositiveButton("YES", iDeleteClickListener);

		alertDialog.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});

		alertDialog.show();
	}

	/**
	 * This is an inner class, so it reads the activity's drsid and eod_id and calls the activity's
	 * finish and startActivity.
	 */
	class DeleteClickListener implements DialogInterface.OnClickListener {
		Context iContext;

		long itemID;

		public void onClick(DialogInterface dialog, int which) {

			// The delete is keyed by both the DRS id and the waiting-time record id.
			DRSWaitingTime.DeleteDRSWaitingTimeForID(drsid, itemID);

			// Restart the list so it reflects the deletion
			finish();
			Intent DRSWaitingTimeListIntent = new Intent(iContext,
					DRSWaitingTimeList.class);
			DRSWaitingTimeListIntent.putExtra("DRSID", drsid);
			DRSWaitingTimeListIntent.putExtra("eodID", eod_id);
			startActivity(DRSWaitingTimeListIntent);
		}
	}

}
