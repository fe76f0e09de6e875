/*
 * Shows one non-productive DRS, with its header text and counts of labour, reasons and signatures,
 * and opens the related sub-screens or sends the end of day. onResume calls getData, so the counts
 * are refreshed each time the user returns from a sub-screen. Every navigation handler is guarded
 * by the shared buttonPressed flag, which onResume or a failure clears again. Sending runs in this
 * order: onSendClick checks areReasonsDone, sendEODDialog asks for confirmation, PreSendChecks
 * validates the EOD, sendEOD queues it through BackgroundOutbox, and goHome leaves the screen.
 */
package com.syvara.WS.DRS;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.syvara.WS.Background.BackgroundOutbox;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.DRSLocation;
import com.syvara.WS.Database.Objects.EOD;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.Objects.SignatureList;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Timesheet.TimesheetDetails;
import com.syvara.WS.Utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DRSNonProductiveDetails extends OriaActivity {

	private long JOBID = -1;
	/**
	 * Read from the "DRSID" extra. It stays -1 only when the intent carries no extras at all. It
	 * is used to look up the DRS and is passed on to the sub-screens.
	 */
	private long DRSID = -1;
	private View infoBarView;
	private TextView infoText;
	private DRS drs;
	/**
	 * Set in sendEODDialog by comparing the current EOD's id with eod_id, and used only to choose
	 * the confirmation title.
	 */
	private boolean isHistoric = false;

	public final static String TITLE_LABOUR = "Labour";
	public final static String TITLE_NON_PRODUCTIVE_REASONS = "Reasons";
	public final static String TITLE_SIGNITURES = "Signatures";

	/**
	 * Message codes for messageHandler: HIDEMESSAGE hides the info bar and SHOWMESSAGE shows it
	 * with text.
	 */
	public final static int HIDEMESSAGE = 1;
	public final static int SHOWMESSAGE = 2;

	/**
	 * Result codes that onReceiveResult maps onto the refresh button and progress indicator.
	 */
	private static final int STATUS_ERROR = -1;
	private static final int STATUS_FINISHED = 0;
	private static final int STATUS_RUNNING = 1;	

	/**
	 * Set when a handler starts opening a screen, so repeated taps are ignored until onResume or a
	 * caught exception clears it.
	 */
	private boolean buttonPressed = false;
	// eod id supplied via the intent extras
	private long eod_id = -1;
	private boolean allowExitForCheck_OneOperative = false;
	private boolean allowExitForCheck_RoadliningItemsDone = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		viewID = R.layout.activity_drsnonproductivedetails_screen;

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View mainView = inflater.inflate(viewID, null);
		setContentView(mainView);
		
		Bundle extras = getIntent().getExtras();
		
		if(extras != null) {
			// Bundle.getLong returns 0 for a missing key, so an extras bundle without "DRSID" or
			// "eodID" gives 0 rather than -1.
			DRSID = extras.getLong("DRSID");
			eod_id = extras.getLong("eodID");			
		}
		
		// hide send if in historic
		if(OriaLauncher.IsHistoric){
			((ImageButton)mainView.findViewById(R.id.send_button)).setVisibility(View.GONE);
		}

	}

	
	/**
	 * Loads the DRS and fills the screen. Header lines come from map keys 1 to 3. Each button
	 * shows a row count, e.g. 3 rows in mcDRSOperative for this DRS gives "Labour (3)". A null DRS
	 * leaves the screen unchanged, and any exception is only logged.
	 */
	private void getData() {
		
		try {
			
			drs = DRS.getDRSForID(DRSID);
			
			if(drs!=null){
																													
					// populate the screen
					Map<Integer, String> detailsMap = drs.getDetailsForDRSHeader();
			
					// get the widget
					((TextView) findViewById(R.id.drs_toptext)).setText(detailsMap.get(1));
					((TextView) findViewById(R.id.drs_midtext)).setText(detailsMap.get(2));
					((TextView) findViewById(R.id.drs_bottomtext)).setText(detailsMap.get(3));
																										
					// get labour count
					int labourCount = Database.getCountForDatabaseAndTable(Database.db, "mcDRSOperative", String.format("%s = %d", "DRSFK", drs._id));
					
					// get last reasons count
					Cursor drslC = DRSLocation.getTheLastDRSLocations(1, drs._id);
					// Only the most recent location is counted, and an _id of 0 or less is treated
					// as no location, so the reasons count stays 0.
					DRSLocation drsl = DRSLocation.convertCursorToDRSLObject(drslC);

					int reasonsCount = 0;
					if(drsl._id>0)
					{
						reasonsCount = Database.getCountForDatabaseAndTable(Database.db, "mcDRSRoadliningItem", String.format("%s = %d", "DRSLocationFK", drsl._id));
					}
					
					// get Signatures count
					int signatureCount = 0;
					// Signatures are counted only when DataUUID is non-empty. They are mcData rows
					// with that UUID whose DataTypeFK is 1, 2 or 5.
					if (!drs.DataUUID.isEmpty()) {
						signatureCount = Database.getCountForDatabaseAndTable(Database.db, "mcData", String.format("%s = '%s' AND (%s = %d OR %s = %d OR %s = %d)", "UUID", drs.DataUUID, "DataTypeFK", 1, "DataTypeFK", 2, "DataTypeFK", 5));
					}
					
					((Button) findViewById(R.id.drsdetails_labour)).setText(String.format("%s (%d)", TITLE_LABOUR, labourCount));
					((Button) findViewById(R.id.drsdetails_reasons)).setText(String.format("%s (%d)", TITLE_NON_PRODUCTIVE_REASONS, reasonsCount));
					((Button) findViewById(R.id.drsdetails_signatures)).setText(String.format("%s (%d)", TITLE_SIGNITURES, signatureCount));

					
				}
			
		} catch (Exception ex) {
			OriaLog.e("***General Exception in DRSDetails::getData()*** \n" + ex.getMessage(), ex);

		}
	}

	
	public void startDebug() {
	}

	

	
	/**
	 * Reached only from the Yes button of closeAppDialog. It closes the databases, finishes the
	 * activity and then ends the whole process with System.exit(0).
	 */
	public void closeApplication() {
		Database.closeDatabases();
		System.gc();
		finish();
		System.exit(0);
	}

	/**
	 * Left empty so the hardware back key does nothing here.
	 */
	@Override
	public void onBackPressed() {
		// back key disabled; navigation is handled by onBackClick
	}
	
	/**
	 * Opens the non-productive list for the same eod_id. This activity is not finished here.
	 */
	public void onBackClick(View v) {
		// goto drs non-prod list screen
		Intent DRSlistIntent = new Intent(this, DRS_NonProductive_List.class);
		DRSlistIntent.putExtra("eodID",eod_id);
		startActivity(DRSlistIntent);
	}
	

	/**
	 * Clearing buttonPressed re-enables the buttons after a sub-screen closes, and getData
	 * re-reads the counts so changes made there appear.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		System.gc();
		buttonPressed = false;
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);	
		
		// populate screen
		this.getData();		
	}
	
	public void onCloseClick(View v) {
		
		try {
			// Failures while building the dialog also clear buttonPressed and show an error
			// dialog.
			this.closeAppDialog();			
			
		} catch (Exception ex) {
			buttonPressed = false;
			OriaLog.e("***General Exception in DRSDetails::onCloseClick()*** \n"
					+ ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when closing screen, please check logs");
		}
		
	}
	
	private void closeAppDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(DRSNonProductiveDetails.this);
		builder.setCancelable(true);
		builder.setTitle("Exit the Application?");
		builder.setInverseBackgroundForced(true);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					closeApplication();
				}
			});

		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

		AlertDialog alert = builder.create();
		alert.show();
		
	}
	
	/**
	 * Opens the checklist with both eodID and DRSID so it can load the same DRS.
	 */
	public void onDRSChecklistClick(View v) {
		try {
			if (!buttonPressed) {
				buttonPressed = true;
				
				Intent DRSDetailsIntentPopup = new Intent(this, DRSNonProductiveDetailsChecklist.class);
				DRSDetailsIntentPopup.putExtra("eodID",eod_id);
				DRSDetailsIntentPopup.putExtra("DRSID", DRSID);
				startActivity(DRSDetailsIntentPopup);
			}

		} catch (Exception ex) {
			buttonPressed = false;
			OriaLog.w("***General Exception in DRSDetails::onDRSChecklistClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}
	
	/**
	 * Informational alert whose OK button has no listener and only dismisses.
	 */
	private void showNoChecklistDatesAlert(final View v) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
		builder.setCancelable(true);
		builder.setIcon(R.drawable.blue_bullet);
		builder.setTitle("Please fill in default Start and Finish time!");
		builder.setMessage("The Default Start and Finish time in the 'DRS Checklist and Details' screen must be filled in correctly before you can access this menu item.");
		builder.setInverseBackgroundForced(true);
		builder.setPositiveButton("OK", null);

		AlertDialog alert = builder.create();
		alert.show();
		
	}
	/**
	 * Makes sure a location exists before opening the reasons list. If the last location's _id is
	 * negative, a new "Non-Productive DRS Location" row is inserted and its returned id is used;
	 * otherwise the existing id is reused.
	 */
	public void onNonProductiveReasonsClick(View v) {
		try {
			if (!buttonPressed) {
				buttonPressed = true;
				// create the location if needed
				DRSLocation loc = DRSLocation.getTheLastDRSLocation(DRSID);
				long locationID = -1;
				if(loc._id<0){
					locationID =  DRSLocation.InsertNewDRSLocation(DRSID,"Non-Productive DRS Location",-1L,0L,0L,0.0,"","","","","","");
				}
				else{
					locationID = loc._id;
				}
								
				// Passed as a long, so the receiving screen must read a long extra.
				long IsNonProductive = 1;
				Intent DRSRLIIntent = new Intent(this, DRSNonProductiveRoadlininItem_List.class);
				DRSRLIIntent.putExtra("eodID",eod_id);
				DRSRLIIntent.putExtra("LOCID", locationID);
				DRSRLIIntent.putExtra("DRSID", DRSID);
				DRSRLIIntent.putExtra("IsNonProductive", IsNonProductive);
				startActivity(DRSRLIIntent);
			}

		} catch (Exception ex) {
			buttonPressed = false;
			OriaLog.w("***General Exception in DRSDetails::onDRSClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}
	
	public void onDRSLabourClick(View v) {
		try {
			if (!buttonPressed) {
				buttonPressed = true;
								
				// When hasChecklist() is true, the alert is shown instead of the labour list, and
				// the flag is cleared because no new screen opens.
				if(drs.hasChecklist()){
					showNoChecklistDatesAlert(v);	
					buttonPressed = false;
					}
				else{
				Intent DRSOperativeListIntent = new Intent(this, DRSOperativeList.class);
				DRSOperativeListIntent.putExtra("eodID",eod_id);
				DRSOperativeListIntent.putExtra("DRSID", DRSID);
				startActivity(DRSOperativeListIntent);
				}
			}

		} catch (Exception ex) {
			buttonPressed = false;
			OriaLog.w("***General Exception in DRSDetails::onDRSLabourClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}
	
	
	/**
	 * The timesheet screen receives only the EOD id, not the DRS.
	 */
	public void onTimeSheetClick(View v) {
		try {
			if (!buttonPressed) {
				buttonPressed = true;
				Intent TimesheetIntent = new Intent(this, TimesheetDetails.class);
				TimesheetIntent.putExtra("eodID",eod_id);
				startActivity(TimesheetIntent);				
			}

		} catch (Exception ex) {
			buttonPressed = false;
			OriaLog.w("***General Exception in onTimeSheetClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	
	public void onDRSSignatureClick(View v) {
		try {
			if (!buttonPressed) {
				buttonPressed = true;

				String TYPE = "DRS";

				long IsNonProductive = 1;

				Intent drsSignatureIntent = new Intent(this, SignatureList.class);
				// Uses drs._id rather than DRSID, so it relies on getData having loaded the DRS.
				drsSignatureIntent.putExtra("DRSID", drs._id);
				drsSignatureIntent.putExtra("TYPE", TYPE);
				drsSignatureIntent.putExtra("IsNonProductive", IsNonProductive);
				drsSignatureIntent.putExtra("eodID",eod_id);
				startActivity(drsSignatureIntent);
			}

		} catch (Exception ex) {
			buttonPressed = false;
			OriaLog.w("***General Exception in DRSDetails::onDRSClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}
	
	/**
	 * Both cases route through runOnUiThread, so messages may come from any thread that holds this
	 * handler. For SHOWMESSAGE an empty "UpdateMessage" falls back to "Updating...".
	 */
	public Handler messageHandler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
				case HIDEMESSAGE:
					showInfoBarNoInfo();
					break;
	
				case SHOWMESSAGE:
					String updateMessage = msg.getData().getString("UpdateMessage");
					if (updateMessage.equals(""))
						showInfoBar("Updating...");
						else
							showInfoBar(updateMessage);
						
						break;
				}
			};
		};
		
		/**
		 * Does nothing unless both infoBarView and infoText are non-null.
		 */
		private void showInfoBar(final String infotext) {
		final String it = infotext;
		runOnUiThread(new Runnable() {
			public void run() {
				if (infoBarView != null) {
					if (infoText != null) {
						infoBarView.setVisibility(View.VISIBLE);
						infoText.setText(it);
					}
				}
			}
		});
		
		}
		
		private void showInfoBarNoInfo() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (infoBarView != null) {
					infoBarView.setVisibility(View.GONE);
				}
			}
		});
	}
	
	/**
	 * true shows the progress indicator and hides the refresh button; false does the reverse.
	 */
	private void updateRefreshStatus(boolean refreshStatus) {
		findViewById(R.id.btn_title_refresh).setVisibility(refreshStatus ? View.GONE : View.VISIBLE);
		findViewById(R.id.title_refresh_progress).setVisibility(refreshStatus ? View.VISIBLE : View.GONE);
	}
	
	public void onReceiveResult(int resultCode, Bundle resultData) {
		switch (resultCode) {
		case STATUS_RUNNING:
			updateRefreshStatus(true);
			break;

		case STATUS_FINISHED:
			updateRefreshStatus(false);
			break;

		case STATUS_ERROR:
			updateRefreshStatus(false);
			// The error toast embeds the EXTRA_TEXT string carried in resultData.
			String errorText = getString(R.string.toast_sync_error, resultData.getString(Intent.EXTRA_TEXT));
			Toast.makeText(this, errorText, Toast.LENGTH_LONG).show();
			break;
		}
	}
	
/**
 * Sending is offered only when at least one reason exists; otherwise a dialog explains why it
 * cannot be sent.
 */
public void onSendClick(final View v) {
		
		try {
			
			
			boolean reasonsDone = this.areReasonsDone();
														
			if(reasonsDone) {
				sendEODDialog(v);
			} else {						
				Utils.showDialog(v.getContext(), "Cannot Send Non-Productive DRS!", "You must ensure that you have selected at least one Non-Productive Reason");				
			}
			
		} catch (Exception ex) {
			OriaLog.w("***General Exception in onSendClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when sending EOD, please check logs");
		}
	}
	
	/**
	 * Repeats getData's reasons query. It returns true only when the last location has an _id
	 * above 0 and one or more mcDRSRoadliningItem rows, e.g. 0 rows gives false.
	 */
	public boolean areReasonsDone()
	{
		boolean reasonsDone = false;
				
		Cursor drslC = DRSLocation.getTheLastDRSLocations(1, drs._id);
		DRSLocation drsl = DRSLocation.convertCursorToDRSLObject(drslC);

		int reasonsCount = 0;
		if(drsl._id>0)
		{
			reasonsCount = Database.getCountForDatabaseAndTable(Database.db, "mcDRSRoadliningItem", String.format("%s = %d", "DRSLocationFK", drsl._id));
			if(reasonsCount>0)
				reasonsDone=true;
		}
		
		return reasonsDone;
				
	}
	
	
	/**
	 * Throws on a null EOD. It refreshes the date via EOD.UpdateDate when OperativeFK is 0 or
	 * less, then collects problems from EnsureIsReadyForSending. Any problems open the failure
	 * report and make it return false.
	 */
	private boolean PreSendChecks(EOD eod) throws Exception {

		List<String> issueList = new ArrayList<String>();

		if (eod == null)
			throw new Exception("There is no EOD object to send");

		if (eod.OperativeFK <= 0)
			EOD.UpdateDate(eod);

		eod.EnsureIsReadyForSending(issueList);

		if (!issueList.isEmpty())
		{
			//Process List
			Intent DRSlistIntent = new Intent(this, DRSSendingFailReport.class);
			// The cast holds because issueList was created as an ArrayList.
			DRSlistIntent.putStringArrayListExtra("LIST", (ArrayList<String>) issueList);
			startActivity(DRSlistIntent);
		}

		return issueList.isEmpty();

	}
	
	private void sendEODDialog(final View v) {

		// The EOD counts as historic whenever its id differs from the current EOD's id.
		if(EOD.getCurrentEOD()._id == eod_id)
		isHistoric = false;
		else
		isHistoric = true;
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setIcon(R.drawable.blue_bullet);

		if(!isHistoric) {
			builder.setTitle("Send all the records for '" + EOD.getCurrentEOD().EODDate + "' now?");
		}
		else {
			// The historic title takes its date from the text of the eoddate button in the layout.
			Button btnEODDate = (Button) findViewById(R.id.eoddate);
			builder.setTitle("Send all the Historic records for '" + btnEODDate.getText() + "' now?");
		}

		builder.setInverseBackgroundForced(true);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				
					try {
							// The EOD is reloaded by id at confirmation time. On success it is
							// queued, the dialog dismissed, the app sent home and a toast shown.
							// Any exception dismisses the dialog and shows its message.
							EOD eod = EOD.getEODForID(eod_id);
							
							if (PreSendChecks(eod)){
								sendEOD(eod);
								dialog.dismiss();
								goHome();
								Utils.popupToast("The End of Day and DRS records will be sent when a connection is available.", null, true);
							}
					} catch (Exception ex) {
						dialog.dismiss();
						showErrorForSend("Error sending End of Day!", ex.getMessage());
					}
				}
			});

		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

		AlertDialog alert = builder.create();
		alert.show();
	
	}

	
	private void showErrorForSend(String errorTitle, String error) {
		
		new AlertDialog.Builder(this).setTitle(errorTitle).setMessage(error).setNeutralButton("Close", null).show();
		
	}
	
	/**
	 * A null EOD does nothing. The id is cast to int for postEOD, and failures are logged and
	 * rethrown so the confirmation dialog's catch reports them.
	 */
	private void sendEOD(EOD eod) throws Exception {
		
		if (eod != null) {
			try {
				BackgroundOutbox.postEOD((int)eod._id);			
				
			} catch (Exception ex) {
				OriaLog.w("Error when building EOD\n" + ex.getMessage(), ex);
				throw ex;
			}
		}
		
	}
		
	/**
	 * Delegates navigation to the home screen to Utils.goHome with this activity.
	 */
	private void goHome() {
		Utils.goHome(this);
	}
}
