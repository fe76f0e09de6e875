/*
 * Asks for a vehicle's starting mileage at start of day, fills the field with a suggested value,
 * and on either button saves the value and opens the checklist screen. onCreate builds the
 * suggestion in stages. It starts with the checklist's stored StartingMileage, or the last DRS
 * vehicle's FinishMileage if the stored value is 0. The latest DRS vehicle's finish mileage
 * replaces this if it is larger than the stored value. The hardware back key is ignored, so the
 * screen can only be left through the two buttons, and both write the mileage first.
 */
package com.syvara.WS.VehicleChecklist;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.syvara.WS.Checklist.CheckListList;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.DRSVehicle;
import com.syvara.WS.Database.Objects.VCL;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;

/**
 * Starting mileage entry
 *
 */
public class StartingMileagePopup extends OriaActivity {
	private long eod_id = -1;
	private long startOfDay = -1;
	private long vehicleID = -1;
	private EditText mileage;
	private String eodDate;
	private long startMileage = 0;
	private long finishMileage = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_starting_mileage_popup;
		setContentView(viewID);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			eod_id = extras.getLong("eodID");
			vehicleID = extras.getLong("VehicleID");
			// Read as an int because VehicleSelectionList puts this extra as the int 1.
			startOfDay = extras.getInt("StartOfDay");
			eodDate = extras.getString("EODDate");
		}
		mileage = (EditText) findViewById(R.id.startingmileagetext);

		@SuppressWarnings("resource")
		Cursor current = VCL.GetCurrentVCLforVehicleID(vehicleID, eod_id, 1);
		VCL checklist = VCL.convertCursorToVCL(current);
		if (current != null) {
			current.close();
		}
		long sm = 0;

		// Example: stored 0 and last DRS finish 12000 shows 12000. If the latest DRS record's
		// finish is 12500, the check below replaces it with 12500. A stored 13000 stays, because
		// 12500 is not greater.
		if (checklist.StartingMileage != 0) {
			mileage.setText(String.valueOf(checklist.StartingMileage));
		} else {
			@SuppressWarnings("resource")
			Cursor lastc = DRSVehicle.GetLastDRSForVehicle(vehicleID, 1);
			DRSVehicle lastdrsv = DRSVehicle.convertCursorToDRSVObject(lastc);
			if (lastc != null) {
				lastc.close();
			}

			if (lastdrsv._id > 0) {
				sm = lastdrsv.FinishMileage;
			}
			mileage.setText(String.valueOf(sm));
		}

		Cursor drsvc = DRSVehicle.getLatestDRSVehicleForV(vehicleID);
		DRSVehicle drsv = DRSVehicle.convertCursorToDRSVObject(drsvc);
		if (drsvc != null) {
			drsvc.close();
		}

		if ((drsv != null) && (drsv._id > 0)) {
			// Negative mileages from the DRS record are clamped to 0 before they are compared.
			sm = new Long(drsv.StartMileage);
			if (sm < 0) {
				sm = 0L;
			}
			startMileage = sm;

			sm = new Long(drsv.FinishMileage);
			if (sm < 0) {
				sm = 0L;
			}
			finishMileage = sm;
		}
		if (this.finishMileage > checklist.StartingMileage) {
			mileage.setText(String.valueOf(this.finishMileage));
		}
	}

	@Override
	public void onBackPressed() {
		// Don't do anything, prevent the back-button navigation
	}

	/* OnClick */
	public void onBackClick(View v) {
		// Only the start-of-day row (StartOfDay = 1) for this vehicle and end-of-day record is
		// updated. The typed text is bound as entered, including an empty string.
		Database.db.execSQL("Update mcVehicleChecklistCheck set StartingMileage = ? where VehicleFK = ? AND EndOfDayFK = ? AND StartOfDay = 1",
				new Object[] { mileage.getText().toString(), vehicleID, eod_id });

		Intent CheckListIntent = new Intent(this, CheckListList.class);
		CheckListIntent.putExtra("eodID", eod_id);
		CheckListIntent.putExtra("VehicleID", vehicleID);
		CheckListIntent.putExtra("StartOfDay", 1);
		CheckListIntent.putExtra("EODDate", eodDate);
		startActivity(CheckListIntent);

		// finish removes this popup, so going back from the checklist does not return to it.
		finish();
	}

	public void onOKClick(View v) {
		Database.db.execSQL("Update mcVehicleChecklistCheck set StartingMileage = ? where VehicleFK = ? AND EndOfDayFK = ? AND StartOfDay = 1",
				new Object[] { mileage.getText().toString(), vehicleID, eod_id });

		Intent CheckListIntent = new Intent(this, CheckListList.class);
		CheckListIntent.putExtra("eodID", eod_id);
		CheckListIntent.putExtra("VehicleID", vehicleID);
		CheckListIntent.putExtra("StartOfDay", 1);
		CheckListIntent.putExtra("EODDate", eodDate);
		startActivity(CheckListIntent);

		finish();
	}
}
