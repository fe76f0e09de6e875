/*
 * Lets the user choose who signs a DRS: customer, inspector or current user. It can also close the
 * whole application after confirmation. The DRS key read in onCreate is passed on with a TYPEID of
 * 2 for customer, 1 for inspector or 3 for user. Customer and inspector first go to
 * DRSSignatureName to enter a name, while the user choice opens Signature directly. Each choice
 * finishes this screen before starting the next one, so going back from there does not return
 * here.
 */
package com.syvara.WS.DRS;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.Objects.Signature;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class DRSSignatureOptions extends OriaActivity {

	public static final int HIDEMESSAGE = 1;
	public static final int SHOWMESSAGE = 2;

	/**
	 * Stays -1 only when the Intent has no extras; the value is forwarded unchanged to the next
	 * screen.
	 */
	private long DRSID = -1;
	private long SignatureType = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_drssignatureoptions_screen;
		setContentView(viewID);

		// Bundle.getLong returns 0 when the key is absent, so extras without a DRSID give 0 rather
		// than -1.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			DRSID = extras.getLong("DRSID");
		}

	}
	/****************************************************************************************************
	 * Debug
	 ****************************************************************************************************/
	public void startDebug() {

	}

	/**
	 * System.exit(0) ends the process, so the databases are closed first; nothing after this call
	 * runs.
	 */
	public void closeApplication() {//Closes the databases and exits the application

		Database.closeDatabases();
		System.gc();

		finish();
		System.exit(0);
	}

	/**
	 * Leaving the method empty means the hardware back key does nothing; only onBackClick leaves
	 * the screen.
	 */
	@Override
	public void onBackPressed() {
		//Nothing , just disables the default call.
	}

	public void onBackClick(View v) {
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		System.gc();
	}

	public void onCloseClick(View v) {//asks whether to close the application
		try {
			closeAppDialog();
		} catch (Exception ex) {
			OriaLog.w("***General Exception in onCloseClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when closing screen, please check logs");
		}

	}

	/**
	 * Yes dismisses the dialog and then exits the application; No and cancelling only dismiss it.
	 */
	private void closeAppDialog() {//Confirms that the user request to close was in fact deliberate
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle("Exit the Application?");
		builder.setInverseBackgroundForced(true);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				closeApplication();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		AlertDialog alert = builder.create();

		alert.show();
	}


	public void CustomerClick(View v) {
		try {

			// Calling finish before startActivity removes this screen from the back stack; the new
			// screen still starts from this context.
			finish();
			//Open the signature name screen.

			SignatureType = 2;
			Intent DRSSignatureNameIntent = new Intent(DRSSignatureOptions.this, DRSSignatureName.class);
			DRSSignatureNameIntent.putExtra("DRSID", DRSID);

			// TYPEID 2 makes DRSSignatureName show and save CustomerName.
			DRSSignatureNameIntent.putExtra("TYPEID", SignatureType);
			startActivity(DRSSignatureNameIntent);

		} catch (Exception ex) {
			OriaLog.w("***General Exception in ScreedClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	public void InspectorClick(View v) {
		try {
			finish();
			//Open the signature name screen.

			SignatureType = 1;
			Intent DRSSignatureNameIntent = new Intent(DRSSignatureOptions.this, DRSSignatureName.class);
			DRSSignatureNameIntent.putExtra("DRSID", DRSID);

			// TYPEID 1 makes DRSSignatureName show and save InspectorName.
			DRSSignatureNameIntent.putExtra("TYPEID", SignatureType);
			startActivity(DRSSignatureNameIntent);

		} catch (Exception ex) {
			OriaLog.w("***General Exception in ScreedClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	/**
	 * Skips the name screen, so no NAME extra is added here; TYPE "DRS" matches what
	 * DRSSignatureName sends to Signature.
	 */
	public void UserClick(View v) {
		try {
			finish();
			//Open the signature screen.

			SignatureType = 3;
			String type = new String("DRS");
			Intent SignatureIntent = new Intent(DRSSignatureOptions.this, Signature.class);
			SignatureIntent.putExtra("DRSID", DRSID);
			SignatureIntent.putExtra("TYPEID", SignatureType);
			SignatureIntent.putExtra("TYPE", type);
			startActivity(SignatureIntent);

		} catch (Exception ex) {
			OriaLog.w("***General Exception in ScreedClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}
} //end activity
