package com.syvara.WS.DRS;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.DRSPOWRiskAssessmentResult;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

/**
 * Records why a DRS POW risk assessment check failed. The status is shown but cannot be changed
 * here.
 */
public class DRSPOWRARCheck extends OriaActivity {
	private EditText ReasonFailed;
	private DRSPOWRiskAssessmentResult drspowrarc;

	private long powraid = -1,drspowraid = -1,drsid = -1;	
	SimpleCursorAdapter theAdapterst = null;
	Spinner theSpinnerst = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_drspowrarcheck;
		setContentView(viewID);
		
		prepPage();
	}

	/*
	 * Extract the ID of the item passed in, based on this get the particular risk assessments from the database 
	 * (associated with the particular risk assessment check item)
	 */
	private void prepPage(){
		// Extract the id of the item being drilled down into.
		powraid = -1;
		drspowraid = -1;

		Bundle extras = getIntent().getExtras();
		if (extras != null){
			powraid = extras.getLong("POWRAID");
			drspowraid = extras.getLong("DRSPOWRAID");
			drsid = extras.getLong("DRSID");
		}
		
		ReasonFailed = (EditText) findViewById(R.id.reasonfailed);
				
		getData();
	}
	
	public void getData(){		
		// Loads the result for this POWRA and DRS POWRA pair. The cursor is closed once it has
		// been converted to an object.
		Cursor powrarc = com.syvara.WS.Database.Objects.DRSPOWRiskAssessmentResult.getAllCurrentDRSPOWRAResultsChecks(powraid, drspowraid);
		drspowrarc = DRSPOWRiskAssessmentResult.convertCursorToDRSPOWObject(powrarc);
		if (powrarc != null) powrarc.close();		
		
		// get data out of object
		if (drspowrarc != null && drspowrarc._id > 0){
			ReasonFailed.setText(drspowrarc.ReasonFailed);
			
			Cursor st = Database.db.query("appPOWRiskAssessmentStatus", new String[] {"_id", "POWRiskAssessmentStatusPK","POWRiskAssessmentStatus" },  null, null, null, null, null);
			// The activity manages this cursor's lifecycle because the adapter still uses it after
			// getData returns.
			startManagingCursor(st);
			String[] from = new String[] {"POWRiskAssessmentStatus"};
			int[] to = new int[] {android.R.id.text1};
			final SimpleCursorAdapter adapterst = new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item, st, from, to);
			adapterst.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			theAdapterst = adapterst;
			final Spinner sst = (Spinner) findViewById(R.id.powrastatus);
			sst.setAdapter(adapterst);
			theSpinnerst = sst;
			
			// Matches on the row's PK column, the same column prepObject saves from.
			for (int i = 0; i < adapterst.getCount(); i++){
				Cursor row = (Cursor) adapterst.getItem(i);
				if (drspowrarc.POWRiskAssessmentStatusFK == row.getLong(row.getColumnIndex("POWRiskAssessmentStatusPK"))){
					sst.setSelection(i);
					break;
				}
			}
			
			// Disabled, so prepObject saves the status exactly as it was selected here.
			theSpinnerst.setEnabled(false);
		}
	}
	
	/*
	 * Handle button clicks.
	 */
	public void onBackClick(View v)
    {
		// Revert the status when no reason failed was entered
		if (OriaLauncher.IsHistoric == false){
			// Leaving with no reason resets the status to 0, which undoes the failed mark. A
			// failure is logged and the screen still closes.
			if(ReasonFailed.getText().toString().isEmpty()){
				
				try {				
					DRSPOWRiskAssessmentResult drspowrac = drspowrarc;
					drspowrac.POWRiskAssessmentStatusFK = 0;
					drspowrac.updateDatabase(drspowrac);					
				} catch (Exception ex) {
					OriaLog.e("Failed to revert DRSPOWRAR item" + ex, ex);
				}
			}
		}
		finish();
    }
	
	/*
	 * Handle button clicks.
	 */
	public void onOKClick(View v)
    {	
		// Must enter the reason failed if the OK button is pressed.
		if(ReasonFailed.getText().toString().isEmpty()){
			Utils.showDialog(v.getContext(), "Reason Failed?", "You must enter the reason failed!");
		} else {
			try {	
				
				// Saved before the photo question, so the reason is kept whichever answer is
				// given.
				updateDatabase();
				
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(true);
				builder.setTitle("Do you need to take a picture to support this Risk Assessment failure?");
				builder.setInverseBackgroundForced(true);
				builder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// This screen closes first, then the camera opens for the same
								// DRS.
								finish();
								
								// Call camera tab
								Intent cameraIntent = new Intent(v.getContext(), DRSCamera.class);
								cameraIntent.putExtra("DRSID", drsid);
								startActivity(cameraIntent);							
								Utils.popupToast("Please take a photograph to support this Risk Assessment failure.", null, true);
							}

						});
				builder.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								finish();
							}

						});
				AlertDialog alert = builder.create();
				alert.show();
					
			} catch (Exception ex){
				OriaLog.w("***General Exception in onDRSClick()*** \n" + ex.getMessage(), ex);
				Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
			}
		}
    }
		
	/*
	 * Prepare the object, attaching the entered information to the object fields.
	 */
	private DRSPOWRiskAssessmentResult prepObject(){
		// Assigning the reference shares the object, so these edits also change drspowrarc.
		DRSPOWRiskAssessmentResult drspowrarcCopy = drspowrarc;
		
		if(drspowrarcCopy != null){
    		drspowrarcCopy.ReasonFailed = ReasonFailed.getText().toString();
    
    		Cursor c = (Cursor) theSpinnerst.getSelectedItem();
    		// The saved status comes from the PK column of the selected spinner row.
    		drspowrarcCopy.POWRiskAssessmentStatusFK = c.getLong(c.getColumnIndex("POWRiskAssessmentStatusPK"));
		}
		
		return drspowrarcCopy;
	}
	
	/*
	 * Update the database if not in the historic drs and the item being processed is not null
	 */
	private void updateDatabase(){
		// Nothing is written for a historic DRS.
		if(OriaLauncher.IsHistoric == false){
			drspowrarc = prepObject();
			if(drspowrarc != null)
				drspowrarc.updateDatabase(drspowrarc);
		}	
	}
}
