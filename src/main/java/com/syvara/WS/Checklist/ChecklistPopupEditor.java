package com.syvara.WS.Checklist;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.VCLR;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

/**
 * Generates the popup editor for saving the reason a check list has failed
 */
public class ChecklistPopupEditor extends OriaActivity {
	/**
	 * Request code used to recognise the result coming back from the previous-reasons popup.
	 */
	static final int CHECKLIST_REASONFORFAILPOPUP_DIALOG_ID = 1;

	// The main correlation of the correct record
	private long mcVCLFK;
	private long cmVCLFK;

	// This is the text entered by the user.
	private EditText checkListReasonForFail;

	// Opens the list of previous reasons
	private Button PreviousReasonsButton;

	SimpleCursorAdapter theAdapter = null;
	Spinner theSpinner = null;

	/** This is the standard onCreate method that gets called when the Activity is created. */
	@Override
	protected void onCreate(Bundle savedJobEditorInstance) {
		super.onCreate(savedJobEditorInstance);

		viewID = R.layout.activity_checklist_editor_popup;
		setContentView(viewID);

		// Retrieve the main associated primary IDs for the records in the table
		// we are editing.
		Bundle extras = getIntent().getExtras();
		// Extras are assumed present. Both ids are needed to find and save the VCLR record.
		mcVCLFK = extras.getLong("mcVCLFK");
		cmVCLFK = extras.getLong("cmVCLFK");

		// prepPage must run first, because getData writes into the reason text field that prepPage
		// looks up.
		this.prepPage();
		this.getData();
	}

	/** This method generally will be used to setup listeners and any other initial GUI prep. */
	protected void prepPage() {

		// Setup PreviousReasons Button
		this.checkListReasonForFail = (EditText) findViewById(R.id.checklist_editor_reason_for_fail);
		this.PreviousReasonsButton = (Button) findViewById(R.id.checklist_previousotherreason);
		this.PreviousReasonsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showReasonsForFail();
			}
		});
	}

	/** Loads the previous reasons the team has entered. */
	private void showReasonsForFail() {

		Intent checkListReasonForFailPopup = new Intent(this, ChecklistReasonForFailPopup.class);
		checkListReasonForFailPopup.putExtra("cmVCLFK", this.cmVCLFK);

		startActivityForResult(checkListReasonForFailPopup, CHECKLIST_REASONFORFAILPOPUP_DIALOG_ID);
	}

	/** Processes any activity that has returned. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case CHECKLIST_REASONFORFAILPOPUP_DIALOG_ID:

			// The result carries either the PK of a listed reason or, when that PK is 0 or less,
			// typed text in ReasonFailed.
			if (resultCode == RESULT_OK) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					long vehicleChecklistReasonFailedFK = extras.getLong("VehicleChecklistReasonFailedFK");

					// if the value is greater than 0, then run loop to select correct ID
					if (vehicleChecklistReasonFailedFK > 0) {
						// The PK is mapped to the row _id because the spinner's item ids come from
						// the _id column. If no row is found, _id stays 0, which selects the
						// "Other" row.
						long _id = 0;
						Cursor c =
							Database.db.rawQuery("select _id from cmVehicleChecklistReasonFailed where vehicleChecklistReasonFailedPK = "
																+ vehicleChecklistReasonFailedFK, null);
						if (c != null && c.moveToFirst()) {
							_id = c.getLong(c.getColumnIndex("_id"));
						}
						if (c != null) {
							c.close();
						}

						theSpinner.setSelection(getIndex(theSpinner, _id));
						this.checkListReasonForFail.setText(extras.getString(""));
					} else {
						// The "Other" row has _id 0.
						theSpinner.setSelection(getIndex(theSpinner, 0));
						this.checkListReasonForFail.setText(extras.getString("ReasonFailed"));
					}
				}

			}
			break;
		}
	}

	/**
	 * getIndex
	 * 
	 * Matches the id to the index of a spinner
	 * 
	 * @param spinner
	 *            spinner to be searched
	 * @param _id
	 *            ID to check for
	 * @return index of the id in the item list
	 */
	private int getIndex(Spinner spinner, long _id) {
		// When nothing matches, position 0 is returned. When several positions match, the last one
		// wins.
		int index = 0;

		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemIdAtPosition(i) == _id) {
				index = i;
			}
		}
		return index;
	}

	/**
	 * onBackPressed
	 * 
	 * The hardware back button is ignored; leaving goes through onBackClick
	 */
	@Override
	public void onBackPressed() {}

	/**
	 * onBackClick
	 * 
	 * Handles back button and what happens if user it tries to leave without entering a reason
	 * 
	 * @param v
	 */
	public void onBackClick(final View v) {

		// The spinner's items are rows of the reasons cursor, so the selection is read as a
		// Cursor.
		Cursor c = (Cursor) theSpinner.getSelectedItem();
		long vclrffk = c.getLong(c.getColumnIndex("VehicleChecklistReasonFailedPK"));

		// A listed reason is selected
		if (vclrffk != 0) {
			// A listed reason replaces any typed text, and the saved record gets empty
			// other-reason text.
			this.checkListReasonForFail.setText("");

			if (this.theSpinner != null && this.checkListReasonForFail.getText().toString().equals("")) {
				// Do the update
				VCLR vclr = VCLR.getVCLRID(mcVCLFK, cmVCLFK);
				// Saved as a failure, with 0 as the pass value and the chosen reason's PK.
				VCLR.InsertOrUpdateVCLR(vclr._id, mcVCLFK, cmVCLFK, vclrffk, 0, "");

			}
			this.finish();

		// "Other" is selected and a reason is typed
		} else if (this.checkListReasonForFail.getText().toString().length() > 0) {
			VCLR vclr = VCLR.getVCLRID(mcVCLFK, cmVCLFK);
			VCLR.InsertOrUpdateVCLR(vclr._id, mcVCLFK, cmVCLFK, 0, 0, this.checkListReasonForFail.getText().toString());
			this.finish();
		} else {
			// "Other" with empty text keeps the screen open and saves nothing.
			Utils.showDialog(v.getContext(), "The reason for fail will not be saved.", "You have to enter a reason for the Vehicle check list failure.");
		}
	}

	/**
	 * onHomeClick
	 * 
	 * Is run when the home button is pressed. Closes this screen
	 * 
	 * @param v
	 */
	public void onHomeClick(View v) {
		this.finish();
	}

	/**
	 * getData
	 * 
	 * Loads the reasons into the spinner and selects the saved one
	 */
	protected void getData() {

		VCLR vclr = VCLR.getVCLRID(mcVCLFK, cmVCLFK);

		// We can assume that the "other" field is 0/0 as this is cannot have an entry
		Cursor c = Database.db.rawQuery("SELECT " + "_id AS _id, " + "VehicleChecklistReasonFailedPK AS VehicleChecklistReasonFailedPK, "
														+ "Reason AS Reason " + " FROM cmVehicleChecklistReasonFailed WHERE IsArchived=0 " + " UNION " + "SELECT 0,0,'Other'"
														+ " ORDER BY _id DESC", null);

		// The activity takes over this cursor's lifecycle, since the adapter keeps reading from
		// it.
		this.startManagingCursor(c);

		// Create some 'fields'
		String[] from = new String[] { "Reason" };
		int[] to = new int[] { android.R.id.text1 };

		SimpleCursorAdapter adapter =
			new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item, c, from, to);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		theAdapter = adapter;

		Spinner s = (Spinner) findViewById(R.id.checklist_editor_checklist_status);
		s.setAdapter(adapter);
		theSpinner = s;

		// Select the reason already given for this record, if any. The "Other"
		// entry has a reason ID of zero.
		int POS = -1;
		// POS matches the spinner position, because the adapter shows this same cursor in the same
		// order.
		if (c.moveToFirst()) {
			do {
				POS++;
				long xvclrffk = c.getLong(c.getColumnIndex("VehicleChecklistReasonFailedPK"));
				if (vclr.VehicleChecklistReasonFailedFK == xvclrffk) {

					s.setSelection(POS);

					// "Other" shows the typed reason, a listed reason clears the text
					if (vclr.VehicleChecklistReasonFailedFK == 0) {

						// "Other" shows the saved typed reason.
						this.checkListReasonForFail.setText(vclr.OtherReasonFailed);
						return;
					}

					this.checkListReasonForFail.setText("");
					return;
				}
			} while (c.moveToNext());
		}
	}
}
