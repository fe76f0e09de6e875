/*
 * Shows the colour choice step for a road lining item. It keeps the ids from the launching intent
 * in fields and passes them on. Each of the three colour buttons opens DRSRoadliningItemSelect
 * with SOR 1 and its own SUBCAT of 1, 2 or 3. The hardware back key is disabled, so the user
 * leaves by the on-screen back button, by close-all (which returns to DRSRoadlininItem_List), or
 * by the exit dialog, which ends the whole process.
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
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

@SuppressWarnings("ALL")
public class DRSRLIColour extends OriaActivity {
	public static final int HIDEMESSAGE = 1;
	public static final int SHOWMESSAGE = 2;

	/**
	 * Every id starts at -1 and keeps that value only when the launching intent has no extras;
	 * subcat is set only by the colour buttons.
	 */
	private long locid = -1;
	private long typeid = -1;
	private long catid = -1;
	private long subcat = -1;
	private long eod_id = -1;
	private long DRSID = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		viewID = R.layout.activity_drsrlicolour_screen;
		setContentView(viewID);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The location arrives under the key LOCID but is forwarded to the item select screen
			// under LOC, so the two keys must not be swapped. When extras exist, a missing key
			// reads as 0, not -1.
			locid = extras.getLong("LOCID");
			DRSID = extras.getLong("DRSID");
			typeid = extras.getLong("TYPE");
			catid = extras.getLong("CAT");
			eod_id = extras.getLong("eodID");
		}
	}

	public void startDebug() {
	}

	public void onCloseAllClick(View v){
		Intent IntentPopup = new Intent(getApplicationContext(), DRSRoadlininItem_List.class);
		IntentPopup.putExtra("eodID", eod_id);
		IntentPopup.putExtra("LOCID", locid);
		IntentPopup.putExtra("DRSID", DRSID);
		// CLEAR_TOP finishes every activity above an existing DRSRoadlininItem_List in the task,
		// this one included, so the user returns to the list and the selection screens above it
		// leave the back stack.
		IntentPopup.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(IntentPopup);
	}

	/**
	 * The databases are closed before finish and System.exit(0), because exit ends the process at
	 * once and nothing after it runs.
	 */
	public void closeApplication() {
		// Call on the database to close relevant connection
		Database.closeDatabases();

		// Call the garbage collector
		System.gc();

		finish();
		System.exit(0);
	}

	/**
	 * Left empty so the hardware back key does nothing while this screen is shown.
	 */
	@Override
	public void onBackPressed() {
		// Let's make this button do nothing, i.e. pretend it doesnt exist...
	}

	public void onBackClick(View v) {
		// The back button just closes this form, effectively the form will
		// disappear...
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		System.gc();
	}

	public void onCloseClick(View v) {
		try {
			closeAppDialog();
		} catch (Exception ex) {
			// Any failure while building or showing the dialog is logged and reported in an error
			// dialog instead of crashing the screen.
			OriaLog.w("***General Exception in onCloseClick()*** \n"
					+ ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when closing screen, please check logs");
		}

	}

	private void closeAppDialog() {
		// Ask user if they are sure they want to quit the application

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// Cancelable, so a tap outside the dialog or the back key dismisses it, just as No does.
		builder.setCancelable(true);
		builder.setTitle("Exit the Application?");
		builder.setInverseBackgroundForced(true);

		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						closeApplication();
					}
				});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss(); // dismisses the AlertBox
			}
		});

		AlertDialog alert = builder.create();

		// Show the popup to user
		alert.show();
	}

	public void WhiteClick(View v){
		try {
			// SOR is always 1 from this screen; subcat is stored in the field as well as sent, and
			// White maps to 1.
			long sor = 1;
			subcat = 1;
		    Intent DRSRLISelectIntent = new Intent(this, DRSRoadliningItemSelect.class);
		    
		    DRSRLISelectIntent.putExtra("DRSID", DRSID);
		    DRSRLISelectIntent.putExtra("SOR", sor);
			DRSRLISelectIntent.putExtra("LOC", locid);
			DRSRLISelectIntent.putExtra("TYPE", typeid);
			DRSRLISelectIntent.putExtra("CAT", catid);
			DRSRLISelectIntent.putExtra("SUBCAT", subcat);
		    DRSRLISelectIntent.putExtra("eodID", eod_id);
		    startActivity(DRSRLISelectIntent);
			

		} catch (Exception ex) {
			// A failure while building or starting the intent is logged and shown in an error
			// dialog, and this screen stays open.
			OriaLog.w("***General Exception in ScreedClick()*** \n"
					+ ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	public void YRClick(View v){
		try {
			long sor = 1;
			// Same as WhiteClick except that SUBCAT is 2.
			subcat = 2;
		    Intent DRSRLISelectIntent = new Intent(this, DRSRoadliningItemSelect.class);
		    
		    DRSRLISelectIntent.putExtra("DRSID", DRSID);
		    DRSRLISelectIntent.putExtra("SOR", sor);
			DRSRLISelectIntent.putExtra("LOC", locid);
			DRSRLISelectIntent.putExtra("TYPE", typeid);
			DRSRLISelectIntent.putExtra("CAT", catid);
			DRSRLISelectIntent.putExtra("SUBCAT", subcat);
		    DRSRLISelectIntent.putExtra("eodID", eod_id);
		    startActivity(DRSRLISelectIntent);
			

		} catch (Exception ex) {
			OriaLog.w("***General Exception in ScreedClick()*** \n"
					+ ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	public void OtherClick(View v){
		try {
			long sor = 1;
			// Same as WhiteClick except that SUBCAT is 3; DRSRLIQuantity pre-fills a quantity of
			// 1.0 when it receives TYPE 2, CAT 12 and this SUBCAT.
			subcat = 3;
		    Intent DRSRLISelectIntent = new Intent(this, DRSRoadliningItemSelect.class);
		    
		    DRSRLISelectIntent.putExtra("DRSID", DRSID);
		    DRSRLISelectIntent.putExtra("SOR", sor);
			DRSRLISelectIntent.putExtra("LOC", locid);
			DRSRLISelectIntent.putExtra("TYPE", typeid);
			DRSRLISelectIntent.putExtra("CAT", catid);
			DRSRLISelectIntent.putExtra("SUBCAT", subcat);
		    DRSRLISelectIntent.putExtra("eodID", eod_id);
		    startActivity(DRSRLISelectIntent);
			

		} catch (Exception ex) {
			OriaLog.w("***General Exception in ScreedClick()*** \n"
					+ ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}
}
