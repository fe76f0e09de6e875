/*
 * Shows the material quantities that failed to match, as passed in the LIST extra, and makes the
 * user enter a reason before leaving. The reason is written to the MaterialMismatch column of the
 * mcEndOfDay row whose _id is the eod_id extra, and the screen then closes.
 */
package com.syvara.WS.VehicleMaterial;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;

import java.util.ArrayList;

public class MismatchError extends OriaActivity
{
	ArrayList<String> listofproblems = new ArrayList<String>();

	private long eod_id;
	private EditText reason;
	TextView LegalText;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_mismatcherror_report;
		setContentView(viewID);

	    Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
        	listofproblems = extras.getStringArrayList("LIST");
        	eod_id = extras.getLong("eod_id");
        }

		reason = (EditText) findViewById(R.id.reason_for_mismatch);
		LegalText = (TextView) findViewById (R.id.licenceText);

        String  licText = "These material quantities do not match up:\n\n";

        // Each problem string goes on its own line under the fixed heading.
        for(int i = 0; i < listofproblems.size(); i ++)
        {
        	licText += listofproblems.get(i).toString() + "\n";
        }

        LegalText.setText(licText);
		hideKeyboard();
	}

	protected void hideKeyboard()
	{
	 InputMethodManager mgr = (InputMethodManager)
	getSystemService(Context.INPUT_METHOD_SERVICE);
	 // LegalText only supplies a window token, so the keyboard hides even though no field has
	 // focus yet.
	 mgr.hideSoftInputFromWindow(LegalText.getWindowToken(), 0);
	}

	/**
	 * The system back key does nothing, so the only way out is onBackClick with a reason entered.
	 */
	@Override
	public void onBackPressed() {}

	public void onBackClick(View v)
	{
		String reasonForMismatch = reason.getText().toString();

		// Any non-empty text, including spaces only, is accepted. Empty text shows a dialog and
		// the screen stays open.
		if(reasonForMismatch != null && !reasonForMismatch.isEmpty())
		{
			ContentValues MValues = new ContentValues();
			MValues.put("MaterialMismatch", reasonForMismatch);
			// The id is joined into the clause as text, so eod_id 42 gives _id = 42 and only that
			// row is changed.
			String where = "_id = " + eod_id;
			Database.db.update("mcEndOfDay",  MValues,  where,  null);

			hideKeyboard();
			finish();
		}
		else
		{
    		AlertDialog.Builder material = new AlertDialog.Builder(this);
    		material.setCancelable(true);
    		material.setIcon(R.drawable.blue_bullet);
    		material.setTitle("A reason for mismatch must be entered.");
    		material.setInverseBackgroundForced(true);
    		material.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        	{
        		@Override
        		public void onClick(DialogInterface dialog, int which)
        		{
        			dialog.dismiss();
        		}
        	} );
        	AlertDialog alert = material.create();
        	alert.show();
		}
	}

}
