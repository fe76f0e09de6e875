/*
 * Shows the materials already recorded against one DRS and handles editing, deleting and adding
 * batches for them. getData fills a three-line header from the DRS record and adds one row per
 * current DRS material, joining each row to its Material and StockLocation. Tapping a row opens
 * DRSMaterialDetails for that record, onAddClick starts at DRSMaterialCategory, and the long-press
 * menu either deletes after confirmation or opens DRSMaterialDetails flagged as a duplicate. OK
 * moves on to DRSLocation_List, and the eodID from the intent is passed to every screen opened.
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
import com.syvara.WS.Database.Objects.DRSMaterial;
import com.syvara.WS.Database.Objects.Material;
import com.syvara.WS.Database.Objects.StockLocation;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

import java.util.Map;

@SuppressWarnings("unused")
public class DRSMaterial_List extends OriaListActivity {

	public long mid, vid;
	public Handler messageHandler;
	public String imageResourceName;
	/**
	 * These hold the cursor and row object of the latest getData pass. drsmc also becomes
	 * primaryCursor, so the next refresh closes it.
	 */
	public Cursor drsmc;
	public DRSMaterial drsm;
	private long eod_id = -1;
	/**
	 * Taken from the intent; drstmp is re-fetched from it in each handler rather than loaded once.
	 */
	private long DRSID = -1;
	public DRS drstmp;



	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_drsmaterial_list;
		setContentView(viewID);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Get DRS ID
			DRSID = extras.getLong("DRSID");
			eod_id = extras.getLong("eodID");
		}
		// Setup context menu
		ListView list = getListView();
		// Long-pressing a row then calls onCreateContextMenu with the ListView as the view.
		registerForContextMenu(list);
		// In historic mode the add/remove title button is hidden, so no materials can be added
		// from here.
		if (OriaLauncher.IsHistoric) {
			// No adding when historic
			ImageButton btnAdd = (ImageButton) findViewById(R.id.btn_title_addremove);
			btnAdd.setVisibility(View.GONE);
		}
	}

	public void onBackClick(View v) {
		finish();
	}

	public void onOKClick(View v) {
		// The DRS record is reloaded here, and both the DRSID and the job key sent on come from
		// that fresh record.
		drstmp = DRS.getDRSForID(DRSID);
		// Go to list of locations for this DRS
		Intent DRSLocationListIntent = new Intent(this,
				DRSLocation_List.class);
		DRSLocationListIntent.putExtra("DRSID",
				drstmp == null ? -1 : drstmp._id);
		DRSLocationListIntent.putExtra("JOBID", drstmp.JobFK);
		DRSLocationListIntent.putExtra("eodID", eod_id);
		startActivity(DRSLocationListIntent);
	}

	@Override
	protected void getData() {
		// A cursor from an earlier pass is closed before the new query replaces it.
		if (primaryCursor != null) {
			if (!primaryCursor.isClosed())
				primaryCursor.close();
			primaryCursor = null;
		}
		// Current DRS information for DRS ID passed in
		drstmp = DRS.getDRSForID(DRSID);
		// Header info at top of screen
		try {
			if (drstmp != null) {
				Map<Integer, String> drsinfo = drstmp.getDetailsForDRSHeader();
				TextView txt = (TextView) findViewById(R.id.drs_toptext);
				// Keys 1, 2 and 3 of the header map fill the top, middle and bottom text views. An
				// exception here is only logged, and the list is still built afterwards.
				txt.setText(drsinfo.get(1));
				txt = (TextView) findViewById(R.id.drs_midtext);
				txt.setText(drsinfo.get(2));
				txt = (TextView) findViewById(R.id.drs_bottomtext);
				txt.setText(drsinfo.get(3));
			}
		} catch (Exception ex) {
			// Error
			OriaLog.e(
					"***General Exception in DRSDetailsChecklist::getData()*** \n"
							+ ex.getMessage(), ex);
		}
		// Get any DRS Material items from DRS Material which has this DRSID
		drsmc = DRSMaterial
				.getAllCurrentDRSMaterials(drstmp == null ? -1 : drstmp._id);
		// Without a DRS record the query runs for id -1. The cursor doubles as primaryCursor so
		// that the next getData closes it.
		primaryCursor = drsmc;
		if (primaryCursor != null) {
			// Like the select screen, this converts the current row before the first moveToNext.
			do {
				drsm = DRSMaterial.convertCursorToDRSMObject(primaryCursor);
				// Get Material information
				Cursor secCursor = Material.getMaterialForID(drsm.MaterialFK);
				Material material;
				if (secCursor != null) {
					// A row is left out when the DRS material _id is 0 or below, or when the
					// joined material's _id is 0 or below.
					if (drsm._id > 0) {
						material = Material
								.convertCursorToMaterialObject(secCursor);
						OriaListItem li = null;
						if (material != null) {
							if (material._id > 0) {
								li = new OriaListItem();
								li._rowLayoutID = R.layout.threerowwithiconendlayout;
								li.materialID = material.MaterialPK;
								// itemID keeps the DRS material row id for opening and deleting;
								// materialID keeps the material key that addBatch sends as MID.
								li.itemID = drsm._id;
								li.iconResourceName = "drawable/popup_indicator";
								li.itemName = material.MaterialName;
								// For quantity 2.5, unit kg and batch A12 this reads "2.5 kg -
								// Batch No. A12"; a quantity of 3 prints as 3.0 because
								// Double.toString is used.
								li.itemDescription = Double
										.toString(drsm.Quantity) + " "
										+ material.Unit + " - Batch No. "
										+ drsm.BatchNo;
								// The third line is the name of the stock location referenced by
								// the DRS material.
								li.itemInformation = StockLocation
										.getStockLocationForPK(
												drsm.StockLocationFK).StockLocationName;
								listAdapter.add(li);
							}
						}
					}
					secCursor.close();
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
		// Open the details of the clicked DRS material
		long id = -1;
		id = clickedItem.itemID;
		drstmp = DRS.getDRSForID(DRSID);
		// The record is fetched by DRSID and row id only to get its MaterialFK for the MID extra;
		// ID carries the row id that was tapped.
		Cursor midc = DRSMaterial.getDRSMaterialForDRSandID(DRSID, id);
		DRSMaterial drsmat = DRSMaterial.convertCursorToDRSMObject(midc);
		// Closed once the row has been converted, since only the object is needed afterwards.
		if (midc != null)
			midc.close();
		Intent DRSMSWIntentPopup = new Intent(this, DRSMaterialDetails.class);
		DRSMSWIntentPopup.putExtra("DRSID", drstmp == null ? -1 : drstmp._id);
		DRSMSWIntentPopup.putExtra("JOBID", drstmp.JobFK);
		DRSMSWIntentPopup.putExtra("MID", drsmat.MaterialFK);
		DRSMSWIntentPopup.putExtra("ID", id);
		DRSMSWIntentPopup.putExtra("eodID", eod_id);
		startActivity(DRSMSWIntentPopup);
	}

	public void onAddClick(View v) {
		try {

			// DRSMaterialCategory
			Intent DRSMaterialSelectIntent = new Intent(this,
					DRSMaterialCategory.class);
			DRSMaterialSelectIntent.putExtra("eodID", eod_id);
			// drstmp is whatever getData or an earlier handler last loaded. Any failure while
			// building or starting the intent is logged and shown in a dialog.
			DRSMaterialSelectIntent.putExtra("DRSID", drstmp._id);
			startActivity(DRSMaterialSelectIntent);			
		} catch (Exception ex) {
			// Error
			OriaLog.e("***General Exception in onAddClick()*** \n"
					+ ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(),
					"Error when opening screen, please check logs");
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// Only the ListView gets this menu; the item ids 1 and 2 set here are the ones matched in
		// onContextItemSelected.
		if (v.getId() == android.R.id.list) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			OriaListItem li = listAdapter.getItem(info.position);
			menu.setHeaderTitle(li.itemName + " Menu");
			menu.setHeaderIcon(R.drawable.blue_question);
			menu.add(Menu.NONE, 1, 1, "Delete");
			menu.add(Menu.NONE, 2, 2, "Add another batch number");
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		OriaListItem li;
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		li = listAdapter.getItem(info.position);
		// Ids other than 1 or 2 return false, leaving the item for other handlers.
		int menuItemIndex = item.getItemId();
		// based on index of menu selected do relevant action
		if (menuItemIndex == 1) {
			deleteConfirm(li, li.itemName, DRSMaterial_List.this);
		} else if (menuItemIndex == 2) {
			addBatch(li, li.itemName, DRSMaterial_List.this);
		} else {
			return false;
		}
		return true;
	}

	private void deleteConfirm(OriaListItem li, String filename, Context ctx) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
		alertDialog.setTitle("Confirm Delete...");
		alertDialog.setMessage("Are you sure you want delete " + li.itemName
				+ "?");
		DeleteClickListener iDeleteClickListener = new DeleteClickListener();
		// The row id is copied into the listener, so the YES button deletes the record that was
		// long-pressed.
		iDeleteClickListener.itemID = li.itemID;
		iDeleteClickListener.iContext = DRSMaterial_List.this;
		// Setting Positive "Yes" Button
		alertDialog.setPositiveButton("YES", iDeleteClickListener);
		// Setting Negative "NO" Button
		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		// Showing Alert Message
		alertDialog.show();
	}

	private void addBatch(final OriaListItem li, final String filename, final Context ctx) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
		alertDialog.setTitle("Additional batch");
		alertDialog.setMessage("Add a new batch number and quantity for "
				+ li.itemName + "?");
		// Add listener for YES button
		alertDialog.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Runs only on YES. It reloads the DRS and sends the material key as MID
						// and the existing row id as ID, with Duplicate true, unlike a plain row
						// tap.
						drstmp = DRS.getDRSForID(DRSID);
						vid = li.materialID;
						long tmpmid = 1;
						// Screen to choose batch no. and quantity
						Intent DRSMSWIntentPopup = new Intent(ctx,
								DRSMaterialDetails.class);
						DRSMSWIntentPopup.putExtra("DRSID", drstmp._id);
						DRSMSWIntentPopup.putExtra("MID", vid);
						DRSMSWIntentPopup.putExtra("TMPMID", tmpmid);
						DRSMSWIntentPopup.putExtra("Duplicate", true);
						DRSMSWIntentPopup.putExtra("ID", li.itemID);
						DRSMSWIntentPopup.putExtra("eodID", eod_id);
						startActivity(DRSMSWIntentPopup);
					}
				});
		// Add listener for NO button
		alertDialog.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Close dialog
						dialog.cancel();
					}
				});
		alertDialog.show();
	}

	/**
	 * Positive-button handler for deleteConfirm; it deletes by the outer DRSID together with its
	 * own itemID.
	 */
	class DeleteClickListener implements DialogInterface.OnClickListener {
		long itemID;
		Context iContext;

		@Override
		public void onClick(DialogInterface dialog, final int which) {
			DRSMaterial.DeleteDRSMaterialForID(DRSID, itemID);
			// After the delete this screen finishes and a fresh DRSMaterial_List starts with the
			// same ids, so the list is rebuilt from the database.
			finish();
			//Redraw screen
			Intent DRSMatCatIntent = new Intent(iContext,
					DRSMaterial_List.class);
			DRSMatCatIntent.putExtra("eodID", eod_id);
			DRSMatCatIntent.putExtra("DRSID", DRSID);
			startActivity(DRSMatCatIntent);
		}
	}
}
