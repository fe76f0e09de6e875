/*
 * Edits the quantity of one road lining item at a location, and the description of items not
 * linked to another item. When DRSRLI is above 0, the existing row is loaded into the fields,
 * validated and written back. Otherwise the fields get defaults, and OK inserts a new row that
 * uses RLITMP as the item reference. After a save, DRSOperative.BonusCalculationForAll
 * recalculates for the DRSID and the screen closes; a failed check keeps it open behind a dialog.
 */
package com.syvara.WS.DRS;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvara.WS.Database.Objects.DRSOperative;
import com.syvara.WS.Database.Objects.DRSRoadliningItem;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

@SuppressWarnings("ALL")
public class DRSRLIQuantity extends OriaActivity {
	private EditText Quantity;
	private EditText RoadliningItemDescription;

	/**
	 * When extras exist, a missing key reads as 0, so 0 rather than -1 marks a new item; the -1
	 * defaults survive only when there are no extras at all.
	 */
	private long drsrliid = -1;
	private long locid = -1;
	public long cat = -1;
	public long typeid = -1;
	public long subcat = -1;
	private long DRSID = -1;
	private long RLITMP = -1;

	/**
	 * Holds the object last written by updateDatabase; getData uses its own local variable of the
	 * same name.
	 */
	private DRSRoadliningItem rli;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		viewID = R.layout.activity_drsrliquantity;
		setContentView(viewID);

		prepPage();
	}

	private void prepPage() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			drsrliid = extras.getLong("DRSRLI");
			locid = extras.getLong("LOC");
			DRSID = extras.getLong("DRSID");
			RLITMP = extras.getLong("RLITMP");
			typeid = extras.getLong("TYPE");
			cat = extras.getLong("CAT");
			subcat = extras.getLong("SUBCAT");
		}

		this.Quantity = (EditText) findViewById(R.id.Quantity);
		this.RoadliningItemDescription = (EditText) findViewById(R.id.roadliningitemdescription);
		getData();
	}

	public void getData() {
		if (drsrliid > 0) {
			Cursor drsrlic = DRSRoadliningItem
					.getAllDRSRLIForIDAndLoc(drsrliid, locid);
			DRSRoadliningItem rli = DRSRoadliningItem
					.convertCursorToDRSRLIObject(drsrlic);

			if (drsrlic != null) {
				drsrlic.close();
			}

			if (rli != null && rli._id > 0) {
				Double qty = new Double(rli.Quantity);

				// A stored 0 becomes the text 0.0 and is then cleared, so the user sees an empty
				// box instead of zero.
				Quantity.setText(qty.toString());

				if (Quantity.getText().toString().equals(new String("0.0"))) {
					Quantity.setText("");
				}

				RoadliningItemDescription
						.setText(rli.RoadliningItemDescription);
			}

			// A row linked to an item (RoadliningItemFK above 0) hides the description and its
			// label; only unlinked rows keep it editable.
			if (rli != null && rli.RoadliningItemFK > 0) {
				RoadliningItemDescription.setEnabled(false);
				RoadliningItemDescription.setVisibility(View.GONE);
				((TextView) findViewById(R.id.roadliningitemdescriptionlabel))
						.setVisibility(View.GONE);

			} else {
				RoadliningItemDescription.setEnabled(true);
			}
		} else {
			Quantity.setText("0.0");
			// New items start at 0.0, except the combination TYPE 2, CAT 12, SUBCAT 3, which
			// starts at 1.0.
			if (typeid == 2) {
				if (cat == 12) {
					if (subcat == 3) {
						Quantity.setText("1.0");
					}
				}
			}
			RoadliningItemDescription.setText("");

			// With RLITMP 0 the user types the description, and validateData requires it; any
			// other value hides the field.
			if (RLITMP == 0) {
				RoadliningItemDescription.setEnabled(true);
			} else {
				RoadliningItemDescription.setEnabled(false);
				RoadliningItemDescription.setVisibility(View.GONE);
				((TextView) findViewById(R.id.roadliningitemdescriptionlabel))
						.setVisibility(View.GONE);

			}
		}
	}

	public void onBackClick(View v) {
		// The back button just closes this form, effectively the form will
		// disappear...
		finish();
	}

	private boolean validateData(View v) {
		boolean valid = true;

		try {
			// A description is required only for a new item with no RLITMP; an edited item is not
			// checked, even if its description is blank.
			if (drsrliid == 0 && RLITMP == 0) {
				String description = RoadliningItemDescription.getText()
						.toString().trim();
				if (description.isEmpty()) {
					valid = false;
					throw new Exception(
							"You must enter a Road Lining Item Description");
				}
			}

			// A blank quantity is written back as 0, so the parse below succeeds and the saved
			// value is 0; text that is not a number makes parseDouble throw, and its message
			// appears in the validation dialog.
			if (Quantity.getText().toString().trim().isEmpty()) {
				Quantity.setText("0");
			}
			Double i = Double.parseDouble(Quantity.getText().toString());

			// For example, -2 fails, while 0 and 3.5 pass.
			if(i < 0) {
				valid = false;
				throw new Exception("Quantity Must Be zero or above");
			}

		} catch (Exception ex) {
			Utils.showValidationDialog(v.getContext(), ex.getMessage());
			valid = false;
		}

		return valid;
	}

	public void onOKClick(View v) {
		try {
			// validateData runs before any write, and finish follows only a save, so invalid input
			// leaves the screen open for correction.
			if (drsrliid > 0) {
				if (validateData(v)) {
					updateDatabase();
					finish();
				}

			} else {
				
				if (validateData(v)) {
					String sqty = Quantity.getText().toString();
					double newqty = new Double(sqty).doubleValue();
					// The quantity text is parsed again here; validateData has already replaced a
					// blank with 0.
					DRSRoadliningItem.InsertNewDRSRLI(locid, RLITMP, newqty, RoadliningItemDescription.getText().toString());					
					DRSOperative.BonusCalculationForAll(DRSID);					
					finish();
				}
			}
		} catch (Exception ex) {
			OriaLog.e(
					"***General Exception in DRSRLIQuantity::onClick()*** \n"
							+ ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when saving data, please check logs");
		}
	}

	private DRSRoadliningItem prepObject() {
		// Rereads the row and overwrites only Quantity and the description from the fields, so the
		// other columns keep their stored values.
		Cursor drsrlic = DRSRoadliningItem.getAllDRSRLIForIDAndLoc(drsrliid,
				locid);
		DRSRoadliningItem rlicopy = DRSRoadliningItem
				.convertCursorToDRSRLIObject(drsrlic);

		if (rlicopy != null) {
			String sqty = Quantity.getText().toString();
			rlicopy.Quantity = new Double(sqty).doubleValue();
			rlicopy.RoadliningItemDescription = RoadliningItemDescription
					.getText().toString();
		}

		if (drsrlic != null) {
			drsrlic.close();
		}

		return rlicopy;
	}

	private void updateDatabase() {
		// When OriaLauncher.IsHistoric is set, nothing is written, yet onOKClick still closes the
		// screen.
		if (!OriaLauncher.IsHistoric) {
			rli = prepObject();
			//update database
			if (rli != null) {
				rli.updateDatabase(rli);
				DRSOperative.BonusCalculationForAll(DRSID);
			}
		}
	}
}
