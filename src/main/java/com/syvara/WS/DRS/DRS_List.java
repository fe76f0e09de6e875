/*
 * Lists the DRS records of one end-of-day record, keeping only those whose job is productive and
 * matches the requested JOBTYPE. A row tap opens the DRS details screen, the add button opens the
 * job picker, and the context menu deletes a DRS after confirmation and then restarts this screen.
 * Every screen started from here receives eodID, and all except the back path also receive
 * JOBTYPE. Each load builds its rows from a fresh cursor, and refresh clears both listItems and
 * the adapter first.
 */
package com.syvara.WS.DRS;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.syvara.WS.Database.Objects.Job;
import com.syvara.WS.Jobs.JobsPopup;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Today.TodayScreen;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.VehicleChecklist.CompleteVehicleSelectionList;

public class DRS_List extends OriaListActivity {

	public Handler messageHandler;
	private long eod_id = -1;
	/**
	 * Defaults to 0 when the extra is absent. getData compares it with each job's JobTypeFK, so
	 * only jobs of this type are listed.
	 */
	private long jobType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		viewID = R.layout.activity_drs_list;
		setContentView(viewID);
		
		Bundle extras = getIntent().getExtras();
		if(extras !=null)
	    {
			eod_id = extras.getLong("eodID");
			jobType = extras.getLong("JOBTYPE");
	    }
		
		 ListView list = getListView();
		 registerForContextMenu(list);
		 
		if (OriaLauncher.IsHistoric) {
			ImageButton add = (ImageButton) findViewById(R.id.btn_title_add);
			add.setVisibility(View.GONE);
		}
		getData();
		
	}

	/**
	 * Back does not finish this screen. It starts the today screen and then, outside historic
	 * mode, starts the closing-stock vehicle checklist after it.
	 */
	public void onBackClick(View v) {
		
		Intent TodayIntent = new Intent(this, TodayScreen.class);
		TodayIntent.putExtra("eodID",eod_id);
		startActivity(TodayIntent);
		
		if (!OriaLauncher.IsHistoric) {
			Intent checkListIntent = new Intent(v.getContext(),
					CompleteVehicleSelectionList.class);
			checkListIntent.putExtra("eodID", eod_id);
			checkListIntent.putExtra("TitleText", "Confirm Closing Stock");
			startActivity(checkListIntent);
		}
	}
	
	/**
	 * Both the backing list and the adapter are emptied first, because getData only appends rows.
	 */
	public void onRefreshClick(View v)
	{
		listItems.clear();
		listAdapter.clear();
		getData();
	}
	
	@Override
	protected void getData() {
		if (primaryCursor != null) {
			if (!primaryCursor.isClosed())
				primaryCursor.close();
			primaryCursor = null;
		}
		primaryCursor = DRS.getDRSsForEOD(eod_id);

		OriaListItem item;
		if (primaryCursor != null) {
			do {
				DRS drs = DRS.convertCursorToDRSObject(primaryCursor);
				// Each DRS triggers its own job lookup. No row is added when the DRS id is not
				// positive, or when the job is missing, non-productive or of another type.
				if ((drs != null) && (drs._id > 0)) {
						final Job job = Job.getJobForID(drs.JobFK);
						if((job != null) && (job._id>0) && (job.IsNonProductive==0) && (job.JobTypeFK == jobType)){
							String imageResourceName = "drawable/right_arrow";
							String imageSecondResourceName;
							// ToSend equal to 1 shows the send icon; any other value shows the
							// sent tick.
							if (drs.ToSend== 1)
								imageSecondResourceName = "drawable/icon_send";
							else
								imageSecondResourceName = "drawable/ok_sent";
							item = new OriaListItem();
							item._rowLayoutID = R.layout.threerowwithdualiconendlayout;
							item.itemID = drs._id;
							item.iconResourceName = imageResourceName;
							item.iconSecondaryResourceName = imageSecondResourceName;
							item.itemName = job.JobCode + " - " + job.Site;
							// Historic mode shows the DRS number, or N/A when it is empty,
							// followed by the order number. Otherwise only the order number is
							// shown. A blank order number becomes one space: DRSNo 42 with OrderNo
							// "  " gives "DRS Number: 42; Order number:  ".
							if (OriaLauncher.IsHistoric)
								item.itemInformation = "DRS Number: "
										+ (drs.DRSNo.toString().length() > 0 ? drs.DRSNo
												.toString() : "N/A")
										+ "; Order number: "
										+ (job.OrderNo.trim().equals("") ? " "
												: job.OrderNo);
							else
								item.itemInformation = job.OrderNo.trim()
										.equals("") ? " " : job.OrderNo;

							item.itemDescription = job.CustomerName;
							listAdapter.add(item);
						}	
				}
			} while (primaryCursor.moveToNext());
		}
		// The view is refreshed once, after all rows have been added.
		listAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		OriaListItem clickedItem = (OriaListItem) (l
				.getItemAtPosition(position));
		openItem(clickedItem, v.getContext());
	}

	private void openItem(OriaListItem clickedItem, Context ctx) {
		try {
			long id = clickedItem.itemID;

			// The DRS is re-read by id, and the details screen opens only if it is found. Any
			// exception is logged and shown in an error dialog instead.
			DRS drsitm = DRS.getDRSForID(id);

			if (drsitm != null) {
				Intent DRSDetailsIntent = new Intent(this,
						DRSDetails.class);
				DRSDetailsIntent.putExtra("eodID", eod_id);
				DRSDetailsIntent.putExtra("DRSID", clickedItem.itemID);
				DRSDetailsIntent.putExtra("JOBTYPE", jobType);
				
				startActivity(DRSDetailsIntent);
			}
		} catch (Exception ex) {
			OriaLog.e("***General Exception in openItem()*** \n"
					+ ex.getMessage(), ex);
			Utils.showErrorDialog(ctx,
					"Error when opening screen, please check logs");
		}
	}
	
	public void onAddClick(View v) {
		try {
			// The job picker gets the same eodID and JOBTYPE, so any DRS added there belongs to
			// this filtered list.
			Intent jobsListIntent = new Intent(this, JobsPopup.class);
			jobsListIntent.putExtra("eodID", eod_id);
			jobsListIntent.putExtra("JOBTYPE", jobType);
			startActivity(jobsListIntent);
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
		// The menu header is the row's job code and site, and the single Delete entry uses item id
		// 1.
		if (v.getId() == android.R.id.list) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

			OriaListItem li = listAdapter.getItem(info.position);

			menu.setHeaderTitle(li.itemName);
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
	 * Only YES deletes anything, through a listener holding the row's DRS id. NO just cancels the
	 * dialog.
	 */
	private void deleteConfirm(OriaListItem li, String filename, Context ctx) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);

		alertDialog.setTitle("Confirm Delete...");

		alertDialog.setMessage("Are you sure you want delete " + li.itemName
				+ "?");
		DeleteClickListener iDeleteClickListener = new DeleteClickListener();
		iDeleteClickListener.itemID = li.itemID;
		iDeleteClickListener.iContext = this;

		alertDialog.setPositiveButton("YES", iDeleteClickListener);

		// Setting Negative "NO" Button
		alertDialog.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});

		alertDialog.show();
	}

	/**
	 * This is an inner class, so it uses the activity's eod_id and jobType and calls the
	 * activity's finish and startActivity.
	 */
	class DeleteClickListener implements DialogInterface.OnClickListener {
		Context iContext;

		long itemID;

		public void onClick(DialogInterface dialog, int which) {

			// Removes the whole DRS by id. The restart below passes the same eodID and JOBTYPE so
			// the same filter applies.
			DRS.DeleteDRS(itemID);

			// Restart the list so it reflects the deletion
			finish();
			Intent DRSListIntent = new Intent(iContext,
					DRS_List.class);
			DRSListIntent.putExtra("eodID", eod_id);
			DRSListIntent.putExtra("JOBTYPE", jobType);
			startActivity(DRSListIntent);
			
		}
	}

}
