/*
 * Shows the DRS records of one end-of-day batch whose linked job is marked non-productive, and
 * lets the user open, add or delete them. The batch id comes from the "eodID" extra and is passed
 * on to every screen this one starts. getData rebuilds the adapter from a fresh database cursor,
 * adding one row per DRS that passes the checks. A long press offers Delete; confirming it removes
 * the record, finishes this screen and starts a new copy for the same batch, so the list is
 * rebuilt from scratch.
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
import com.syvara.WS.Jobs.NonProductiveJobsPopup;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class DRS_NonProductive_List extends OriaListActivity
{
	public Handler messageHandler;
	/**
	 * Stays -1 when the intent has no extras; if extras exist but lack "eodID", Bundle.getLong
	 * gives 0 instead.
	 */
	private long eod_id = -1L;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		viewID = R.layout.activity_drs_list;
		setContentView(viewID);

		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			eod_id = extras.getLong("eodID");
		}

		ListView list = getListView();
		registerForContextMenu(list);

		// In historic mode the add button is hidden, so only existing records can be browsed.
		if (OriaLauncher.IsHistoric == true)
		{
			((ImageButton) findViewById(R.id.btn_title_add)).setVisibility(View.GONE);
		}

		getData();
	}

	public void onBackClick(View v)
	{
		Utils.goHome(v.getContext());
	}

	public void onRefreshClick(View v)
	{
		// Both collections are emptied first because getData only appends; without this a refresh
		// would show each row twice.
		listItems.clear();
		listAdapter.clear();
		getData();
	}

	@Override
	protected void getData()
	{
		// Any cursor left from an earlier load is closed before it is replaced, so repeated
		// refreshes do not leave cursors open.
		if (primaryCursor != null)
		{
			if (primaryCursor.isClosed() == false)
			{
				primaryCursor.close();
			}

			primaryCursor = null;
		}

		primaryCursor = DRS.getDRSsForEOD(eod_id);
		if (primaryCursor != null)
		{
			// A do-while reads the current row before moving, so it relies on the returned cursor
			// already sitting on its first row.
			do
			{
				DRS drs = DRS.convertCursorToDRSObject(primaryCursor);
				// Rows are skipped if they do not convert, have an id of 0 or less, point to no
				// valid job, or point to a job whose IsNonProductive flag is not 1.
				if (drs != null && drs._id > 0)
				{
					Job j = Job.getJobForID(drs.JobFK);
					if (j != null && j._id > 0)
					{
						if (j.IsNonProductive == 1)
						{
							String imageResourceName = "drawable/right_arrow";
							String imageSecondResourceName;
							// ToSend equal to 1 shows the send icon; any other value shows the
							// sent icon.
							if (drs.ToSend == 1)
							{
								imageSecondResourceName = "drawable/icon_send";
							}
							else
							{
								imageSecondResourceName = "drawable/ok_sent";
							}

							OriaListItem item = new OriaListItem();
							item._rowLayoutID = R.layout.threerowwithdualiconendlayout;
							item.itemID = drs._id;
							item.iconResourceName = imageResourceName;
							item.iconSecondaryResourceName = imageSecondResourceName;
							// For example JobCode "J7" and Site "Depot" give the title "J7 -
							// Depot".
							item.itemName = j.JobCode + " - " + j.Site;

							// Historic rows show the DRS number, or "N/A" when it is empty,
							// together with the order number; otherwise only the order number is
							// shown.
							if (OriaLauncher.IsHistoric == true)
							{
								String drsno = "";
								if (drs.DRSNo.toString().length() > 0)
								{
									drsno = drs.DRSNo.toString();
								}
								else
								{
									drsno = "N/A";
								}

								item.itemInformation = "DRS Number: " + drsno + "; Order number: " + j.OrderNo;
							}
							else
							{
								item.itemInformation = j.OrderNo;
							}

							item.itemDescription = j.CustomerName;
							listAdapter.add(item);
						}
					}
				}
			}
			while (primaryCursor.moveToNext());
		}

		listAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);

		// The item comes from the list view at the tapped position, and its itemID is the DRS id
		// stored by getData.
		OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);

		this.openItem(clickedItem, v.getContext());
	}

	private void openItem(OriaListItem clickedItem, Context ctx)
	{
		try
		{

			DRS drsitm = DRS.getDRSForID(clickedItem.itemID);


			// The details screen only opens if the DRS can still be loaded by that id; exceptions
			// are logged and reported in an error dialog.
			if (drsitm != null)
			{
				Intent DRSDetailsIntent = new Intent(this, DRSNonProductiveDetails.class);
				DRSDetailsIntent.putExtra("eodID", eod_id);
				DRSDetailsIntent.putExtra("DRSID", clickedItem.itemID);
				startActivity(DRSDetailsIntent);
			}
		}
		catch (Exception ex)
		{
			OriaLog.e("***General Exception in openItem()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(ctx, "Error when opening screen, please check logs");
		}
	}

	public void onAddClick(View v)
	{
		try
		{
			Intent jobsListIntent = new Intent(this, NonProductiveJobsPopup.class);
			jobsListIntent.putExtra("eodID", eod_id);
			startActivity(jobsListIntent);
		}
		catch (Exception ex)
		{
			OriaLog.e("***General Exception in onAddClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	{
		// The menu is built only for the activity's own list view, and its only entry has id 1.
		if (v.getId() == android.R.id.list)
		{
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			OriaListItem li = listAdapter.getItem(info.position);

			menu.setHeaderTitle(li.itemName);
			menu.setHeaderIcon(R.drawable.blue_question);
			menu.add(Menu.NONE, 1, 1, "Delete");
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		OriaListItem li = listAdapter.getItem(info.position);

		int menuItemIndex = item.getItemId();

		// Returning false for any other id lets the framework keep dispatching the selection.
		if (menuItemIndex == 1)
		{
			this.deleteConfirm(li, li.itemName, this);
		}
		else
		{
			return false;
		}

		return true;
	}

	private void deleteConfirm(OriaListItem li, String filename, Context ctx)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);

		alertDialog.setTitle("Confirm Delete...");
		alertDialog.setMessage("Are you sure you want delete " + li.itemName + "?");

		DeleteClickListener iDeleteClickListener = new DeleteClickListener();
		iDeleteClickListener.itemID = li.itemID;
		iDeleteClickListener.iContext = this;
		alertDialog.setPositiveButton("YES", iDeleteClickListener);

		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
			}
		});

		alertDialog.show();
	}

	/**
	 * Handles the YES button: it deletes the DRS with the stored itemID, then replaces this
	 * activity with a new instance for the same batch, reading eod_id from the enclosing activity.
	 */
	class DeleteClickListener implements DialogInterface.OnClickListener
	{
		Context iContext;
		long itemID;

		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			DRS.DeleteDRS(itemID);
			DRS_NonProductive_List.this.finish();
			Intent DRSListIntent = new Intent(iContext, DRS_NonProductive_List.class);
			DRSListIntent.putExtra("eodID", eod_id);
			startActivity(DRSListIntent);
		}
	}
}
