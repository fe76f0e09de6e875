/*
 * Lists the non-archived materials that match the TypeFK, ColourFK and PaintCatFK passed in, and
 * opens DRSMaterialDetails for the one tapped. onCreate reads the ids, loads the DRS record into
 * drstmp, then builds the list through getData. openItem later takes the DRS id from drstmp rather
 * than from drsid. Each row's itemID holds the material primary key, and that key is what gets
 * sent on as MID.
 */
package com.syvara.WS.DRS;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.Material;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;

@SuppressWarnings("unused")
public class DRSMaterialSelect extends OriaListActivity {

	public long vid = -1;
	public Handler messageHandler;
	/**
	 * These remain -1 only when no extras arrive; a key missing from extras that are present reads
	 * as 0.
	 */
	public long drsid = -1, tid = -1, cid = -1, pcid = -1;
	public String imageResourceName;

	public DRS drstmp;
	private long eod_id = -1;



	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_drsmaterial_select;
		setContentView(viewID);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			drsid = extras.getLong("DRSID");
			tid = extras.getLong("TypeFK");
			cid = extras.getLong("ColourFK");
			pcid = extras.getLong("PaintCatFK");
			eod_id = extras.getLong("eodID");
		}
		// Loaded before any tap can happen, because openItem reads drstmp._id for the DRSID extra.
		drstmp = DRS.getDRSForID(drsid);
		getData();
	}

	public void onBackClick(View v) {
		finish();
	}

	public void onCloseAllClick(View v) {
		Intent intent = new Intent(getApplicationContext(), DRSMaterial_List.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("eodID", eod_id);
		intent.putExtra("DRSID", drsid);
		startActivity(intent);
	}

	public void onOKClick(View v) {
		// Work out how many materials have been added
		int nummaterials = listAdapter.getCount();
		// Counts rows whose icon string is the ok_blue drawable; the screen is closed whichever
		// branch runs.
		int exist = 0;
		for (int i = 0; i < nummaterials; i++) {
			OriaListItem materialsitem = listItems.get(i);
			if (materialsitem.iconResourceName == "drawable/ok_blue") {
				exist++;
			}
		}
		if (exist > 0) {
			try {
				finish();
			} catch (Exception e) {
			}
		} else {
			finish();
		}
	}
	@Override
	protected void getData() {
		// Any cursor left from an earlier call is closed and dropped before the new query, so
		// repeated refreshes do not leave cursors open.
		if (primaryCursor != null) {
			if (!primaryCursor.isClosed())
				primaryCursor.close();
			primaryCursor = null;
		}
		primaryCursor = Material.getMaterialsForTypeColourPCategory(tid, cid, pcid);
		Material material;
		if (primaryCursor != null) {
			// The current row is converted before the first moveToNext, so the first row used is
			// whichever one the cursor already stands on. Rows with _id 0 or below, or with
			// IsArchived other than 0, are skipped.
			do {
				material = Material.convertCursorToMaterialObject(primaryCursor);
				OriaListItem li = null;
				if (material != null) {
					if (material._id > 0 && material.IsArchived == 0) {
						li = new OriaListItem();
						li._rowLayoutID = R.layout.threerowwithiconendlayout;
						li.itemID = material.MaterialPK;
						li.iconResourceName = "drawable/popup_indicator";
						li.itemName = material.MaterialName;
						li.itemDescription = "";
						li.itemInformation = "";
						listAdapter.add(li);
					}
				}
			} while (primaryCursor.moveToNext());
		}
		listAdapter.setNotifyOnChange(true);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);
		openItem(clickedItem, v.getContext(), position);
	}

	private void openItem(OriaListItem clickedItem, Context ctx,
			int position) {
		vid = clickedItem.itemID;
		// Every pick from this list sends TMPMID 1 and Duplicate false. DRSMaterial_List.addBatch
		// sends the same TMPMID but with Duplicate true.
		long tmpmid = 1;
		Intent DRSMSWIntentPopup = new Intent(this, DRSMaterialDetails.class);
		DRSMSWIntentPopup.putExtra("DRSID", drstmp._id);
		DRSMSWIntentPopup.putExtra("MID", vid);
		DRSMSWIntentPopup.putExtra("Duplicate", false);
		DRSMSWIntentPopup.putExtra("TMPMID", tmpmid);
		DRSMSWIntentPopup.putExtra("eodID", eod_id);
		startActivity(DRSMSWIntentPopup);
	}
}
