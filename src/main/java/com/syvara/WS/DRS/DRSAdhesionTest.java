package com.syvara.WS.DRS;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;

/**
 * Popup that collects an adhesion test result and hands it back under "AdhesionTestResult".
 */
public class DRSAdhesionTest extends OriaActivity{
	
	/**
	 * The ID of the DRS document to be displayed in this view.
	 */
	private long DRSID;
	/**
	 * The EditText used to enter the adhesion test result.
	 */
	private EditText adhesionTestResult;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		viewID = R.layout.activity_drsadhesiontestpopup;
		setContentView(viewID);
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			DRSID = extras.getLong("DRSID"); 
		}
		
		// Must run after setContentView, or findViewById finds no field.
		prepPage();
	}

	protected void prepPage(){
		
		// Get the layout view references
		adhesionTestResult = (EditText) findViewById(R.id.adhesionTestResult);
	}
	/**
	 * Get all the data and details related to this page and display it on the screen.
	 */
	protected void getData() {
		
		
	}
	
	/**
	 * When the Back button is clicked we should close this view without saving anything.
	 * @param v
	 */
	public void onBackClick(final View v) {
		Intent returnIntent = new Intent();
		// The typed text is returned even on cancel, so callers must check the result code before
		// using it.
		returnIntent.putExtra("AdhesionTestResult",adhesionTestResult.getText().toString());
		setResult(RESULT_CANCELED,returnIntent);
		finish();
	}

	/**
	 * When the Ok button is clicked we should close the view.  If saving of data is desired, do it here.
	 * @param v
	 */
	public void onOKClick(final View v) {
		Intent returnIntent = new Intent();
		returnIntent.putExtra("AdhesionTestResult",adhesionTestResult.getText().toString());
		setResult(RESULT_OK,returnIntent);
		finish();
	}


}
