/*
 * Lists the road lining items recorded against one location of a daily record sheet, showing each
 * item's area and quantity and a rounded total area, and lets the user open, add or delete items.
 * getData rebuilds the header text, the list rows and the total from a fresh cursor, and keeps
 * that cursor in primaryCursor. Leaving through back or OK first scans that cursor for any item
 * with a zero quantity and, if one is found, asks for confirmation; confirming sets a flag that
 * lets the next exit through. Deleting an item recalculates operative bonuses for the sheet, then
 * restarts this screen with the same extras.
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
import com.syvara.WS.Database.Objects.DRSRoadliningItem;
import com.syvara.WS.Database.Objects.RoadliningItem;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

import java.util.Map;

public class DRSRoadlininItem_List extends OriaListActivity {
	public String imageResourceName;
	public Handler messageHandler;
	/**
	 * The location, end-of-day and sheet ids stay at -1 when the screen is started without extras.
	 */
	public long locid = -1;
	public long eod_id = -1;
	public Cursor drsmc;
	public long DRSID = -1;
	public DRS drstmp;
	public DRSRoadliningItem drsrli;
	private double sqmTotal = 0;
	/**
	 * Once true it stays true for the life of this activity; it is set when a scan finds no
	 * zero-quantity row or when the user answers Yes.
	 */
	private boolean allowExitForCheck_AnyRLIWithZeroDone = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_drsroadlininitem_list;
		setContentView(viewID);

		// These keys match the ones the delete listener uses to restart this screen.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			eod_id = extras.getLong("eodID");
			locid = extras.getLong("LOCID");
			DRSID = extras.getLong("DRSID");

		}
		ListView list = this.getListView();
		// Registering the list is what makes a long press raise the Delete context menu.
		this.registerForContextMenu(list);

		// In historic mode items cannot be added, and both exit buttons skip the zero-quantity
		// check.
		if (OriaLauncher.IsHistoric) {
			ImageButton btnAdd = (ImageButton) findViewById(R.id.btn_title_add);
			btnAdd.setVisibility(View.GONE);
		}
	}

	public void onBackClick(View v) {
		if (OriaLauncher.IsHistoric || isAnyRLIWithZeroDone() == true) {
			finish();
		} else {
			askIfTheyWantExitForAnyRLIWithZeroDone(v);
		}
	}

	public void onOKClick(View v) {
		if (OriaLauncher.IsHistoric || isAnyRLIWithZeroDone() == true) {
			finish();
		} else {
			askIfTheyWantExitForAnyRLIWithZeroDone(v);
		}
	}

	/**
	 * True means exit is allowed. It walks primaryCursor from the first row, skipping rows that
	 * fail to convert, have an id of 0 or less, or have a non-zero Quantity, and stops at the
	 * first zero-quantity row. Example: quantities 3 then 0 stop on the second row, the flag stays
	 * false and false is returned.
	 */
	public boolean isAnyRLIWithZeroDone() {

		if (allowExitForCheck_AnyRLIWithZeroDone == false) {
			boolean wasZero = false;
			if (primaryCursor != null) {
				if (primaryCursor.moveToFirst()) {
					do {
						DRSRoadliningItem drsrli = DRSRoadliningItem
								.convertCursorToDRSRLIObject(primaryCursor);
						if (drsrli == null || drsrli._id <= 0
								|| drsrli.Quantity != 0) {
							continue;
						}
						wasZero = true;
						break;
					} while (primaryCursor.moveToNext());
				}
			}
			// Caching a passing result means later calls skip the scan.
			if (wasZero == false) {
				allowExitForCheck_AnyRLIWithZeroDone = true;
			}
		}
		return allowExitForCheck_AnyRLIWithZeroDone;
	}

	private void askIfTheyWantExitForAnyRLIWithZeroDone(final View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
		// Not cancelable, so the user must choose Yes or No.
		builder.setCancelable(false);

		builder.setIcon(R.drawable.blue_question);
		builder.setTitle("Road Lining Item Validation");
		builder.setMessage("Some item(s) have a quantity of zero, please confirm this is correct?");
		builder.setInverseBackgroundForced(true);

		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The flag is set before re-entering onBackClick, so isAnyRLIWithZeroDone
						// returns true without rescanning and the screen finishes.
						allowExitForCheck_AnyRLIWithZeroDone = true;
						onBackClick(v);
					}
				});

		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	protected void getData() {
		// The previous cursor is closed before being replaced, so repeated refreshes do not leave
		// cursors open.
		if (primaryCursor != null) {
			if (!primaryCursor.isClosed())
				primaryCursor.close();
			primaryCursor = null;
		}
		// Set Header details on this screen
		try {
			DRS drs = DRS.getDRSForID(DRSID);
			if (drs != null) {
				// Keys 1, 2 and 3 of the header map fill the top, middle and bottom header lines.
				Map<Integer, String> detailsMap = drs.getDetailsForDRSHeader();

				TextView ItemNameTextView = (TextView) findViewById(R.id.drs_toptext);
				TextView ItemInfoTextView = (TextView) findViewById(R.id.drs_midtext);
				TextView ItemDescTextView = (TextView) findViewById(R.id.drs_bottomtext);

				ItemNameTextView.setText(detailsMap.get(1));
				ItemInfoTextView.setText(detailsMap.get(2));
				ItemDescTextView.setText(detailsMap.get(3));
			}
		} catch (Exception ex) {
			// A header failure is only logged, so the item list below still loads.
			OriaLog.e("***General Exception in DRSDetailsChecklist::getData()*** \n"
					+ ex.getMessage(), ex);
		}
		// This cursor stays open in primaryCursor because isAnyRLIWithZeroDone reads it again on
		// exit.
		primaryCursor = DRSRoadliningItem.getAllCurrentDRSRLI(locid);
		if (primaryCursor != null) {
			sqmTotal = 0;
			do {
				drsrli = DRSRoadliningItem
						.convertCursorToDRSRLIObject(primaryCursor);

				// Rows that fail to convert or have an id of 0 or less add no list entry and
				// nothing to the total.
				if (drsrli != null && drsrli._id > 0) {
					// get RLI object from fk
					RoadliningItem rli = new RoadliningItem();
					// A foreign key of 0 skips the lookup, and the name falls back to the stored
					// description whenever the item object has an id of 0 or less.
					if (drsrli.RoadliningItemFK != 0) {
						Cursor cRLI = RoadliningItem
								.getRLIlForRLIFK(drsrli.RoadliningItemFK);
						rli = RoadliningItem
								.convertCursorToRLIObject(cRLI);
						if (cRLI != null)
							cRLI.close();
					}

					OriaListItem item = new OriaListItem();
					item._rowLayoutID = R.layout.threerowwithiconendlayout;
					item.itemID = drsrli._id;
					item.iconResourceName = "drawable/popup_indicator";
					item.itemName = rli._id <= 0 ? drsrli.RoadliningItemDescription
							: rli.RoadliningItemName;

					Double rate = drsrli.Quantity;
					double sqm = drsrli.GetAreaSquareMeters();
					// now round to 2 decimal places
					sqm = Math.round(sqm * 100.0) / 100.0;
					item.itemInformation = "Area: " + sqm;
					item.itemDescription = "Quantity: " + rate.toString();

					// The total adds the already rounded per-item areas.
					sqmTotal = sqmTotal + sqm;
					listAdapter.add(item);
				}
			} while (primaryCursor.moveToNext());
		}

		// Rounding again trims floating-point drift from the sum, so 0.1 plus 0.2 shows as 0.3.
		sqmTotal = Math.round(sqmTotal * 100.0) / 100.0;
		TextView tvG = (TextView) findViewById(R.id.sqm_total);
		tvG.setText("Total area square metre: "
				+ (new Double(sqmTotal).toString()));

		listAdapter.setNotifyOnChange(true);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);
		Context ctx = v.getContext();

		openItem(clickedItem, ctx);

	}

	private void openItem(OriaListItem clickedItem, Context ctx) {
		Intent DRSRLIQIntentPopup;
		long drsrliid = clickedItem.itemID;

		DRSRLIQIntentPopup = new Intent(DRSRoadlininItem_List.this,
				DRSRLIQuantity.class);
		DRSRLIQIntentPopup.putExtra("eodID", eod_id);
		// The row's own id is passed as DRSRLI, so the quantity screen works on this existing
		// record.
		DRSRLIQIntentPopup.putExtra("DRSRLI", drsrliid);
		DRSRLIQIntentPopup.putExtra("LOC", locid);
		DRSRLIQIntentPopup.putExtra("DRSID", DRSID);
		this.startActivity(DRSRLIQIntentPopup);

	}

	public void onAddClick(View v) {
		// In DRSRoadliningItemSelect, an SOR value of 1 selects the query limited to the job's
		// schedule of rates.
		long sor = 1;
		try {
			Intent DRSRLISelectIntent = new Intent(DRSRoadlininItem_List.this,
					DRSRLIType.class);
			DRSRLISelectIntent.putExtra("SOR", sor);
			DRSRLISelectIntent.putExtra("LOC", locid);
			DRSRLISelectIntent.putExtra("DRSID", DRSID);
			DRSRLISelectIntent.putExtra("eodID", eod_id);
			this.startActivity(DRSRLISelectIntent);
		} catch (Exception ex) {
			OriaLog.e(
					"***General Exception in onAddClick()*** \n"
							+ ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(),
					"Error when opening screen, please check logs");
		}
	}

	// This code is for the long click context menu
	// ================================================
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// Only the list view gets this menu.
		if (v.getId() == android.R.id.list) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			OriaListItem li = listAdapter.getItem(info.position);

			menu.setHeaderTitle(li.itemName + " Menu");
			menu.setHeaderIcon(R.drawable.blue_question);

			String[] menuItems = new String[] { "Delete" };
			for (int i = 0; i < menuItems.length; i++) {
				// Ids start at 1, so Delete gets id 1, which onContextItemSelected matches.
				menu.add(Menu.NONE, (i + 1), (i + 1), menuItems[i]);
			}
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		OriaListItem li = listAdapter.getItem(info.position);

		boolean r = true;
		switch (item.getItemId()) {
		case 1:
			deleteConfirm(li, li.itemName, this);
			break;
		// Returning false for any other id leaves the selection to other handlers.
		default:
			r = false;
		}
		return r;
	}

	private void deleteConfirm(OriaListItem li, String filename, Context ctx) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
		alertDialog.setTitle("Confirm Delete...");
		alertDialog.setMessage("Are you sure you want delete " + li.itemName
				+ "?");

		// The listener carries the item id because the dialog's own callback arguments do not
		// identify the row.
		DeleteClickListener iDeleteClickListener = new DeleteClickListener();
		iDeleteClickListener.itemID = li.itemID;
		iDeleteClickListener.iContext = this;
		alertDialog.setPositiveButton("YES", iDeleteClickListener);

		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});

		alertDialog.show();
	}

	/**
	 * As an inner class it reads DRSID, locid and eod_id from the enclosing activity.
	 */
	class DeleteClickListener implements DialogInterface.OnClickListener {
		long itemID;

		Context iContext;

		@SuppressWarnings("UseSpecificCatch")
		public void onClick(DialogInterface dialog, int which) {
			try {
				DRSRoadliningItem.DeleteDRSRLIForID(itemID);

				// Recalculate bonuses for all operatives on this DRS
				DRSOperative.BonusCalculationForAll(DRSID);
			} catch (Exception ex) {
				OriaLog.e(
						"***General Exception in DRSRoadlininItem_List::DeleteClickListener::onClick()*** \n"
								+ ex.getMessage(), ex);
				Utils.showErrorDialog(null,
						"Error when saving data, please check logs");
			}

			// The screen is finished and started again instead of refreshing the adapter, and this
			// runs whether or not the delete succeeded.
			DRSRoadlininItem_List.this.finish();
			Intent DRSRLIIntent = new Intent(iContext,
					DRSRoadlininItem_List.class);
			DRSRLIIntent.putExtra("eodID", eod_id);
			DRSRLIIntent.putExtra("LOCID", locid);
			DRSRLIIntent.putExtra("DRSID", DRSID);
			DRSRoadlininItem_List.this.startActivity(DRSRLIIntent);
		}
	}

}
