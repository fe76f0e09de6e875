/*
 * Shows the active (non-archived) operatives as a list, records the one the user taps against the
 * current vehicle checklist, then opens the driver signature screen. onCreate reads the end-of-day
 * and vehicle IDs from the intent extras, and every later step uses that pair. Tapping a row, Back
 * and OK all call AddSignatures and then finish. Only a row tap calls VCL.UpdateOperative first,
 * so Back and OK open the signature screen without changing the operative.
 */
package com.syvara.WS.VehicleChecklist;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.syvara.WS.Database.Objects.Operative;
import com.syvara.WS.Database.Objects.VCL;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.Objects.Signature;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

import java.util.Comparator;

/**
 * Operative selection list
 *
 */
public class OperativePopup extends OriaListActivity {
	public String imageResourceName;
	public long operativeID;
	public Handler messageHandler;

	/**
	 * Both IDs stay -1 when the activity is started without extras.
	 */
	private long vehicleID = -1L;
	private long eod_id = -1L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_operative_popup;
		setContentView(viewID);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			this.eod_id = extras.getLong("EODID");
			this.vehicleID = extras.getLong("VehicleID");
		}
	}

	/* OnClick */
	public void onBackClick(View v) {
		AddSignatures();
		finish();
	}

	public void onOKClick(View v) {
		AddSignatures();
		finish();
	}

	/* OnClick Finish */

	protected void getData() {
		// Closes any earlier cursor before the query is run again, so repeated loads do not leave
		// cursors open.
		if (primaryCursor != null) {
			if (!primaryCursor.isClosed())
				primaryCursor.close();
			primaryCursor = null;
		}
		primaryCursor = Operative.getAllOperatives();

		if (primaryCursor != null) {
			// The do/while converts the current row before the first moveToNext, so it relies on
			// the cursor already sitting on its first row.
			do {
				Operative operative = Operative.convertCursorToOperativeVObject(primaryCursor);
				// Only rows with a positive _id and IsArchived equal to 0 are listed.
				if ((operative != null) && (operative._id > 0) && (operative.IsArchived == 0)) {
					OriaListItem item = new OriaListItem();
					item._rowLayoutID = R.layout.threerowwithiconendlayout;
					// The row keeps OperativePK, not _id; openItem passes this value to
					// VCL.UpdateOperative.
					item.itemID = operative.OperativePK;
					item.itemName = operative.Forename + " " + operative.Surname;
					item.itemDescription = "";
					item.itemInformation = "";

					listAdapter.add(item);
				}
			} while (primaryCursor.moveToNext());

			// The comparator compares object2 against object1, so names sort in descending order,
			// for example "Zoe Adams" before "Adam Zane".
			listAdapter.sort(new Comparator<OriaListItem>() {
				@Override
				public int compare(OriaListItem object1, OriaListItem object2) {
					return (object2.itemName.compareTo(object1.itemName));
				}
			});
		}
		listAdapter.setNotifyOnChange(true);
	}

	/**
	 * Assign the clicked operative on item click
	 * 
	 * @param l
	 * @param v
	 * @param position
	 * @param id
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);
		openItem(clickedItem, v.getContext(), position);
	}

	private void openItem(OriaListItem clickedItem, Context ctx, final int position) {
		operativeID = clickedItem.itemID;
		// The chosen operative is written before the signature screen opens, so that screen sees
		// the updated checklist.
		VCL.UpdateOperative(operativeID, eod_id, vehicleID);
		AddSignatures();
		finish();
	}

	public void AddSignatures() {
		try {
			@SuppressWarnings("resource")
			Cursor check = VCL.GetCurrentVCLforVehicleID(this.vehicleID, this.eod_id);
			// Only one checklist object is needed, so the cursor is closed right after conversion.
			VCL checklist = VCL.convertCursorToVCL(check);
			if (check != null && !check.isClosed())
				check.close();
			boolean overwrite = false;

			// overwrite is true only when a checklist with a positive _id and a non-empty DataUUID
			// already exists; the flag is passed to the signature screen.
			if ((checklist != null) && (checklist._id > 0) && (checklist.DataUUID != null) && (!checklist.DataUUID.isEmpty())) {
				overwrite = true;
			}

			String type = "DRIVER";
			long typeid = 3; // DRIVER

			Intent drsSignatureIntent = new Intent(this, Signature.class);
			drsSignatureIntent.putExtra("DRSID", checklist._id);
			drsSignatureIntent.putExtra("TYPEID", typeid);
			drsSignatureIntent.putExtra("TYPE", type);
			drsSignatureIntent.putExtra("Overwrite", overwrite);

			startActivity(drsSignatureIntent);
		} catch (Exception ex) {
			OriaLog.e("***General Exception in onAddClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(this, "Error when opening screen, please check logs");
		}
	}
}
