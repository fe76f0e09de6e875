package com.syvara.WS.DRS;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.syvara.WS.Database.Objects.DRSVehicle;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

/**
 * Edits the start and finish mileage of one vehicle on one DRS. The row is found by the DRSID and
 * VID passed in the intent.
 */
public class DRSVehicleMileage extends OriaActivity {

	private EditText StartMileage;
	private EditText FinishMileage;
	private DRSVehicle drsv;
	private long drsid;
	private long vid;

	/****************************************************************************************************** 
	 * Creates screen
	 * 
	 * */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		viewID = R.layout.activity_drsvehiclemileage;
		setContentView(viewID);

		getIntent().getExtras();

		prepPage();
	}


	/****************************************************************************************************** 
	 * Sets up the screen fields
	 * @ return void
	 * 
	 */
	private void prepPage() {
		try {

			// The ids stay at -1 when there are no extras. A missing key in existing extras gives
			// 0.
			drsid = -1;
			vid = -1;
			//Get Extra information from the Intent.
			Bundle extras = getIntent().getExtras();
			//Get the data from the passed in Bundle. 
			if (extras != null) {
				drsid = extras.getLong("DRSID");
				vid = extras.getLong("VID");
			}
			StartMileage = (EditText) findViewById(R.id.StartMileage);
			FinishMileage = (EditText) findViewById(R.id.FinishMileage);
			getData();

		} catch (Exception ex) {
			// Errors here are only logged, and the fields stay empty.
			OriaLog.e("***General Exception in DRSVehicleMileage::prepPage()*** \n" + ex.getMessage(), ex);
		}

	}

	/****************************************************************************************************** 
	 * Validates the fields are numeric
	 * @ return boolean  -  Data is valid.
	 * param View v
	 * 
	 */
	private boolean validateData(View v) {//Ensures that both mileage fields are numbers of zero or above 
		// Blank fields are written back as "0", so they count as valid and are saved as 0.
		// Examples: "" becomes "0" and passes, "-5" fails, "12.5" fails parseInt, and "3000000000"
		// fails because it is above the int limit even though the value is stored as Long.
		boolean dataIsValid = true;
		//If the StartMileage is empty set it to zero.
		if (StartMileage.getText().toString().trim().isEmpty()) {
			StartMileage.setText("0");
		}
		//If the FinishMileage is empty set it to zero.
		if (FinishMileage.getText().toString().trim().isEmpty()) {
			FinishMileage.setText("0");
		}
		try {
			int i = Integer.parseInt(StartMileage.getText().toString());
			if (i < 0) {
				throw new Exception("StartMileage Must Be zero or above");
			}
		} catch (Exception e) {
			dataIsValid = false;
			Utils.showValidationDialog(v.getContext(),"StartMileage must be a valid positive number.");
			// Returns after the first bad field, so only one dialog is shown.
			return dataIsValid;
		}


		try {
			int i = Integer.parseInt(FinishMileage.getText().toString());
			if (i < 0) {
				throw new Exception("FinishMileage Must Be zero or above");
			}
		} catch (Exception e) {
			dataIsValid = false;
			Utils.showValidationDialog(v.getContext(),"FinishMileage must be a valid positive number.");
		}
		return dataIsValid;
	}

	/****************************************************************************************************** 
	 * Retrieve the Data from the DRSVehicle Object on the UI
	 * @ return void
	 * 
	 */
	public void getData() {
		try {
			Cursor drsvc = DRSVehicle.getDRSVehicleForDRSandV(drsid,vid);
			drsv = DRSVehicle.convertCursorToDRSVObject(drsvc);

			if (drsv != null && drsv._id > 0) {

				// Negative values are shown as 0, and 0 is shown blank. Stored -3 and 0 both show
				// as an empty field, and 120 shows "120". A blank field is saved back as 0.
				Long sm = new Long(drsv.StartMileage);
				//Show negative values as zero; zero is shown as an empty field.
				if(sm<0) sm=0L;
				StartMileage.setText(sm.toString());
				if(StartMileage.getText().toString().equals(new String("0"))){
					StartMileage.setText("");
				}

				Long fm = new Long(drsv.FinishMileage);
				//Show negative values as zero; zero is shown as an empty field.
				if(fm<0) fm=0L;
				FinishMileage.setText(fm.toString());
				if(FinishMileage.getText().toString().equals(new String("0"))){
					FinishMileage.setText("");
				}
			}
		} catch (Exception ex) {
			OriaLog.e("***General Exception in DRSVehicleMileage::getData()*** \n" + ex.getMessage(), ex);
		}
	}

	/****************************************************************************************************** 
	 * If Back button is selected then finish and exit the screen
	 * @ return void
	 * @param View v
	 * 
	 */
	public void onBackClick(View v) {
		//Back button
		finish();
	}

	/***********************
	 * checks that data is valid and saves it to the database if it is 
	 * @return no returns
	 * 
	*/
	public void onOKClick(View v) {
		try {
			//If validation failed don't save or navigate back
			// just return and allow the user to clean up the mess.
			if (validateData(v)) {
				// The screen closes only after a valid save attempt. A failed validation keeps it
				// open with the entered values.
				updateDatabase();
				finish();
			}
		} catch (Exception ex) {
			OriaLog.w("***General Exception in onClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(),"Error when saving data, please check logs");
		}
	}



	/**
	 * Re-reads the row rather than reusing drsv, then overwrites only the two mileages. The
	 * blank-to-"0" step is repeated so parsing below cannot see an empty string.
	 */
	private DRSVehicle prepObject() {
		
		//If the StartMileage is empty set it to zero.
		if (StartMileage.getText().toString().trim().isEmpty()) {
			StartMileage.setText("0");
		}
		//If the FinishMileage is empty set it to zero.
		if (FinishMileage.getText().toString().trim().isEmpty()) {
			FinishMileage.setText("0");
		}
		
		Cursor drsvc = DRSVehicle.getDRSVehicleForDRSandV(drsid,vid);
		DRSVehicle drsVCopy = DRSVehicle.convertCursorToDRSVObject(drsvc);
	
		if (drsVCopy != null) {
			String ssm = StartMileage.getText().toString();
			// new Long accepts the full long range, but validateData has already limited both
			// fields to the int range.
			drsVCopy.StartMileage= new Long(ssm);
			String sfm = FinishMileage.getText().toString();
			drsVCopy.FinishMileage=new Long(sfm);
			
		}
		return drsVCopy;
	}

	/***********************
	 * saves the mileage to the database unless the record is historic 
	 * @return no returns
	 * 
	*/
	private void updateDatabase() {

		//Historic records are not saved.
		if (!OriaLauncher.IsHistoric) {
			// A historic record is not written, yet onOKClick still closes the screen.
			drsv = prepObject();
			if (drsv != null)
				drsv.updateDatabase(drsv);
		}
	}

	

}
