package com.syvara.WS.DRS;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.Objects.Signature;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

/** 
 * DRSSignatureName allows a user to set the name of the signature that is then captured on the screen
 * Any name field on the DRS screen that requires a signature is set on this page 
 * Inspector and Customer will have the name recorded and then a signature recorded
*/

public class DRSSignatureName extends OriaActivity {
	/**
	 * The DRS is loaded in prepPage from the id passed in the intent. getData fills the Name field
	 * from it, and prepObject writes the field back to it.
	 */
	private DRS drs;                                    //Drs that is being edited
	private long drsid = -1;                            //Primary key for the DRS being edited
	private long typeid = -1;                           //Signature type: 1 inspector, 2 customer, 3 current user
	private EditText Name;                              //The name that is to be attached to the signature that is recorded

	/*************
	* Creates the page and sets the layout
	* Through setContentView the program connects the UI elements in the xml layout to the backend code
	* @param savedInstanceState bundle
	* @return No return value
	**************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Code has to set the viewID first, when it loads the top menu settings it uses viewID
		viewID = R.layout.activity_drssignaturename;
		//Set's the layout to the activity_drssignaturename.xml
		setContentView(viewID);
		prepPage();
	}
	/*************
	* Reads the DRS id and signature type passed to DRSSignatureName and loads the DRS
	* @param No parameter values
	* @return No return value
	**************/

	private void prepPage() {
		//get the Intent used to create the view
		Bundle extras = getIntent().getExtras();
		//if the intent was not empty read the PK
		if (extras != null) {
			// If the extras exist but a key is missing, getLong returns 0, not -1. Without any
			// extras both ids stay at -1.
			typeid = extras.getLong("TYPEID");
			drsid = extras.getLong("DRSID");
		}
		Name = (EditText) findViewById(R.id.Name);
		//initialise the object
		drs = DRS.getDRSForID(drsid);
		//*retrieve the data
		getData();

	}
	/*************
	* Fills the Name field for the signature from the DRS
	* @param No parameter values
	* @return No return value
	**************/

	public void getData() {//Collects information of the signatures
		//if Drs is not empty and the key is greater than 0 then display the existing data  
		if (drs != null && drs._id > 0) {
			// Only types 1 and 2 keep a name on the DRS. Type 3 leaves the field as the layout
			// sets it.
			if (typeid == 1) {
				Name.setText(drs.InspectorName.toString());
			}

			if (typeid == 2) {
				Name.setText(drs.CustomerName.toString());
			}
		}
	}
	/*************
	* This function creates a standard "Back"  button object
	* @param v View
	* @return No return value
	**************/

	public void onBackClick(View v) {
		//Back button
		finish();
	}

	/*************
	* This function updates the database with the name entered into the field
	*  
	* It then opens the signature screen for the DRS, passing the name for the inspector, customer or current user
	* @param v View
	* @return No return value
	**************/
	public void onOKClick(View v) {
		// The name is saved first because the DRS is re-read below to fill NAME. On a historic
		// record nothing is saved, so NAME carries the stored name, not the typed one.
		updateDatabase();
		//Redirect the user to the signature page 
		try {
			// finish() does not stop this method; it only keeps this screen off the back stack
			// behind the signature screen.
			finish();
			//get the object
			String type = new String("DRS");
			DRS drstmp = DRS.getDRSForID(drsid);
			Intent SignatureIntent = new Intent(DRSSignatureName.this, Signature.class);
			//pass the DRS, the signature type and the name to the signature screen 
			SignatureIntent.putExtra("DRSID", drsid);
			SignatureIntent.putExtra("TYPEID", typeid);
			SignatureIntent.putExtra("TYPE", type);
			if (typeid == 1) {
				SignatureIntent.putExtra("NAME", drstmp.InspectorName);
			}
			if (typeid == 2) {
				SignatureIntent.putExtra("NAME", drstmp.CustomerName);
			}
			if (typeid == 3) {
				// For type 3 the name comes from the logged-in user, not from the DRS.
				SignatureIntent.putExtra("NAME", OriaLauncher.user.userName);
			}
			startActivity(SignatureIntent);
		} catch (Exception ex) {
			OriaLog.w("***General Exception in onClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	/*************
	* This function takes the DRS object and sets the name entered in the form on it
	* @param No parameter values
	* @return the updated DRS
	**************/
	private DRS prepObject() {

		// This is the same object as drs, not a copy, so the edits change drs itself.
		DRS drscopy = drs;
		if (drscopy != null) {
			if (typeid == 1) {
				drscopy.InspectorName = Name.getText().toString();
			}
			if (typeid == 2) {
				drscopy.CustomerName = Name.getText().toString();
			}
		}
		return drscopy;
	}

	/*************
	* This function is linked to prepObject and changes the data on the database based on the information in the form
	* @param no parameters
	* @return no return
	**************/
	private void updateDatabase() {

		//Historic records are not saved.
		if (!OriaLauncher.IsHistoric) {
			// prepObject returns null only when drs is null, and then nothing is written.
			drs = prepObject();

			if (drs != null)
				drs.updateDatabase(drs);

		}

	}

} ///end of the activity
