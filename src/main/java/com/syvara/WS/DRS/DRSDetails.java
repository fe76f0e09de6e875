/*
 * Shows one DRS record's header and how many rows each of its sections holds, with buttons that
 * open each section's list screen, a send action and a guarded way back to the DRS list. onResume
 * clears the double-tap guard and calls getData, so the header text and the count in every button
 * label are re-read each time the screen comes back to the front. The section buttons share the
 * buttonPressed flag, so only one child screen starts per visit. Leaving through onBackClick runs
 * three checks in a fixed order; two of them can be waived in a dialog, which sets a flag and
 * calls onBackClick again. Sending asks for confirmation, validates through the DRS object and
 * queues the record in the background outbox.
 */
package com.syvara.WS.DRS;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.syvara.WS.Database.Objects.DRSRoadliningItem;
import com.syvara.WS.Database.Objects.DRSVehicle;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.Objects.SignatureList;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DRSDetails extends OriaActivity{
	
	/**
	 * Not assigned anywhere in this class, so onDRSDWClick passes -1 as the JOBID extra.
	 */
	private long JOBID = -1;
    /**
     * Taken from the launching intent. It stays -1 only when the intent has no extras at all.
     */
    private long DRSID = -1;  
    /**
     * Double-tap guard shared by the section buttons. It is set before a child activity starts and
     * cleared in onResume, in each catch block, and when an alert is shown instead of a new
     * screen.
     */
    private boolean buttonPressed = false;
    private long eod_id = -1;
    private long jobType = 0;
    
    /**
     * Result codes read by onReceiveResult. Any other code is ignored there.
     */
    private static final int STATUS_ERROR = -1;
    private static final int STATUS_FINISHED = 0;
    private static final int STATUS_RUNNING = 1;
    
    /**
     * Values of Message.what handled by messageHandler.
     */
    public static final int HIDEMESSAGE = 1;
    public static final int SHOWMESSAGE = 2;
    
    /**
     * Button label prefixes. getData appends the row count in brackets, e.g. "Vehicles (3)".
     */
    public static final String TITLE_VEHICLES = "Vehicles";
	public static final String TITLE_LABOUR = "Labour";
	public static final String TITLE_LOCATION_AND_ITEMS = "Locations & Items";
	public static final String TITLE_MATERIAL = "Material";
    public static final String TITLE_DELAYS_AND_WAITING = "Delays & Waiting";
    public static final String TITLE_CAMERIA_IMAGES = "Camera Images";
	public static final String TITLE_SKETCHES = "Sketches";
    public static final String TITLE_SIGNITURES = "Signatures";

	private DRS drs;
	
	private View infoBarView;
	private TextView infoText;

    /**
     * Once either flag is true it stays true for the life of this activity instance. It is set by
     * a passing check or by the user's "continue" answer, so that check is skipped on later back
     * presses.
     */
    private boolean allowExitForCheck_OneOperative = false;
    private boolean allowExitForCheck_RoadliningItemsDone = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// viewID is set before inflating because the inflate call reads it.
		viewID = R.layout.activity_drsdetails_screen;
		LayoutInflater layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(viewID, null);
        setContentView(view);
    	// Bundle.getLong returns 0 for a key that is missing, so a bundle without "DRSID" gives 0
    	// rather than -1.
    	Bundle extras = getIntent().getExtras(); 
        if(extras != null)
        {
        	DRSID = extras.getLong("DRSID");
        	eod_id = extras.getLong("eodID");
        	jobType = extras.getLong("JOBTYPE");
        }

        // Historic records cannot be sent, so the send button is removed from the layout entirely.
        // Data is not loaded here; onResume, which always follows onCreate, calls getData.
        if (OriaLauncher.IsHistoric) {
            ImageButton sendButton = (ImageButton) view.findViewById(R.id.send_button);
            sendButton.setVisibility(View.GONE);
        }

    }

	/**
	 * Fills the three header lines from keys 1 to 3 of the DRS header map, then sets each section
	 * button's label to its title plus a row count. If no DRS matches DRSID, the labels keep their
	 * layout text. Any exception is logged and swallowed, so the screen still opens.
	 */
	private void getData() {
		try{
			// The loaded object is kept in the drs field. The click handlers and both exit checks
			// read drs._id, drs.JobFK and drs.hasChecklist() from it.
			drs = DRS.getDRSForID(DRSID);
			if (drs != null) {
				Map<Integer, String> detailsMap = drs.getDetailsForDRSHeader();
                ((TextView)findViewById(R.id.drs_toptext)).setText(detailsMap.get(1));
                ((TextView)findViewById(R.id.drs_midtext)).setText(detailsMap.get(2));
                ((TextView)findViewById(R.id.drs_bottomtext)).setText(detailsMap.get(3));

                // Each count is a row count over one table, filtered on DRSFK. For example, with
                // drs._id 42 the filter is "DRSFK = 42".
                int iTITLE_VEHICLES = Database.getCountForDatabaseAndTable(Database.db, "mcDRSVehicle", String.format("%s = %d", "DRSFK", drs._id));
                int iTITLE_LABOUR = Database.getCountForDatabaseAndTable(Database.db, "mcDRSOperative", String.format("%s = %d", "DRSFK", drs._id));
                int iTITLE_LOCATION_AND_ITEMS = Database.getCountForDatabaseAndTable(Database.db, "mcDRSLocation", String.format("%s = %d", "DRSFK", drs._id));
                int iTITLE_MATERIAL = Database.getCountForDatabaseAndTable(Database.db, "mcDRSMaterial", String.format("%s = %d", "DRSFK", drs._id));
                int iTITLE_DELAYS_AND_WAITING = Database.getCountForDatabaseAndTable(Database.db, "mcDRSWaitingTime", String.format("%s = %d", "DRSFK", drs._id));
                // data type 3: camera images
                int iTITLE_CAMERIA_IMAGES = drs.DataUUID.isEmpty()?0:Database.getCountForDatabaseAndTable(Database.db, "mcData", String.format("%s = '%s' AND %s = %d", "UUID", drs.DataUUID, "DataTypeFK", 3));
                // data type 4: sketches
                int iTITLE_SKETCHES = drs.DataUUID.isEmpty()?0:Database.getCountForDatabaseAndTable(Database.db, "mcData", String.format("%s = '%s' AND %s = %d", "UUID", drs.DataUUID, "DataTypeFK", 4));
                // data types 1, 2 and 5: signatures
                int iTITLE_SIGNITURES = drs.DataUUID.isEmpty()?0:Database.getCountForDatabaseAndTable(Database.db, "mcData", String.format("%s = '%s' AND (%s = %d OR %s = %d OR %s = %d)", "UUID", drs.DataUUID, "DataTypeFK", 1, "DataTypeFK", 2, "DataTypeFK", 5));

                ((Button) findViewById(R.id.drsdetails_vehicles)).setText(String.format("%s (%d)", TITLE_VEHICLES, iTITLE_VEHICLES));
                ((Button) findViewById(R.id.drsdetails_labour)).setText(String.format("%s (%d)", TITLE_LABOUR, iTITLE_LABOUR));
                ((Button) findViewById(R.id.drsdetails_locations_and_items)).setText(String.format("%s (%d)", TITLE_LOCATION_AND_ITEMS, iTITLE_LOCATION_AND_ITEMS));
                ((Button) findViewById(R.id.drsdetails_material)).setText(String.format("%s (%d)", TITLE_MATERIAL, iTITLE_MATERIAL));
                ((Button) findViewById(R.id.drsdetails_delays_and_waiting)).setText(String.format("%s (%d)", TITLE_DELAYS_AND_WAITING, iTITLE_DELAYS_AND_WAITING));
                ((Button) findViewById(R.id.drsdetails_camera_images)).setText(String.format("%s (%d)", TITLE_CAMERIA_IMAGES, iTITLE_CAMERIA_IMAGES));
                ((Button) findViewById(R.id.drsdetails_sketches)).setText(String.format("%s (%d)", TITLE_SKETCHES, iTITLE_SKETCHES));
                ((Button) findViewById(R.id.drsdetails_signatures)).setText(String.format("%s (%d)", TITLE_SIGNITURES, iTITLE_SIGNITURES));
			}

		} catch (Exception ex) {
			// Failures are only logged. The buttons then show whatever labels they had before.
			OriaLog.e("***General Exception in DRSDetails::getData()*** \n" + ex.getMessage(), ex);
		}
	}
    public void startDebug(){
    }

    /**
     * Databases are closed before the process is ended. System.exit(0) stops the whole app
     * process, not just this screen.
     */
    public void closeApplication(){
    	Database.closeDatabases();
		System.gc();
    	finish();
		System.exit(0);
    }
    /**
     * With this empty override the system back key does nothing. The only way back to the DRS list
     * is onBackClick, which runs the checks below.
     */
    @Override
    public void onBackPressed(){
    	//stub
    }
    
    /**
     * Checks run in order: operative count, road lining items versus material, then vehicle
     * mileage. Each dialog's "continue" button sets its flag and calls this method again, so the
     * next check runs on the second pass. The mileage check has no override and must be fixed
     * before leaving. Historic records skip every check.
     */
    public void onBackClick(View v) {
        if (!OriaLauncher.IsHistoric) {

            if (!isOneOperativeDone()) {
                askIfTheyWantExitForOneOperativeDone(v);
                return;
            }

            if (!isRoadliningItemsDone()) {
                askIfTheyWantExitForRoadliningItemsDone(v);
                return;
            }

            if (DRSVehicle.existVehicleWithZeroMileageInDRS(DRSID)) {
                Utils.showValidationDialog(v.getContext(), "You must enter a mileage greater than zero for all vehicles. ");
                return;
            }

        }
        // The list screen is started with the same eodID and JOBTYPE this screen received.
        Intent DRSlistIntent = new Intent(this, DRS_List.class);
		DRSlistIntent.putExtra("eodID", eod_id);
		DRSlistIntent.putExtra("JOBTYPE", jobType);
        startActivity(DRSlistIntent);        
    }

    /**
     * Returns true when the DRS has more than one operative row, or when the user has already
     * confirmed working alone. For example, a count of 1 returns false and onBackClick shows the
     * confirmation dialog. A count of 0 also returns false.
     */
    public boolean isOneOperativeDone() {

        //If there is already at least 2 or more - do not need to enter further
        if (allowExitForCheck_OneOperative)
            return allowExitForCheck_OneOperative;

        //Make sure have enough operatives (multiple)
        int iLabourCount = Database.getCountForDatabaseAndTable(Database.db,
                "mcDRSOperative",
                String.format("%s = %d",
                        "DRSFK", drs._id));
        if (iLabourCount > 1) {
            // The flag is cached, so later back presses do not query the table again.
            allowExitForCheck_OneOperative = true;
        }

        return allowExitForCheck_OneOperative;

    }

    /**
     * Passes when the DRS has at least one material row. With no material, it passes only if no
     * road lining item has a quantity above zero. For example, 0 materials and 2 items with
     * quantities returns false, and the warning dialog is shown.
     */
    public boolean isRoadliningItemsDone() {

        //if we have already entered once, don't worry about it again
        if (allowExitForCheck_RoadliningItemsDone)
            return allowExitForCheck_RoadliningItemsDone;

        //If there's a least one material
        int iTITLE_MATERIAL = Database.getCountForDatabaseAndTable(Database.db,
                "mcDRSMaterial",
                String.format("%s = %d",
                        "DRSFK", drs._id));
        if (iTITLE_MATERIAL > 0) {

            allowExitForCheck_RoadliningItemsDone = true;

        } else {
            //Alternatively, if they have items > 0 quantity, warning message
            int iNumberOfItemsWithQuantity = DRSRoadliningItem.getNumberOfRLIsForDRSWithGreaterThanZeroQuantity(DRSID);
            // With no material and no quantified items, there is nothing to match, so exit is
            // allowed.
            if (iNumberOfItemsWithQuantity == 0) {
                allowExitForCheck_RoadliningItemsDone = true;
            }
        }

        return allowExitForCheck_RoadliningItemsDone;
    }



    /**
     * Not cancelable, so the user must pick a button. "Yes" records the confirmation and re-runs
     * onBackClick from the top, which then moves on to the road lining check.
     */
    private void askIfTheyWantExitForOneOperativeDone(final View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());

        builder.setCancelable(false);
        builder.setIcon(R.drawable.blue_question);
        builder.setTitle("DRS Validation");
        builder.setMessage("Labour only contains one operative, please confirm you are working alone?");
        builder.setInverseBackgroundForced(true);

        builder.setPositiveButton("Yes, I am working alone", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                allowExitForCheck_OneOperative = true;
                onBackClick(v);
            }
        });
        builder.setNegativeButton("No, return to DRS Details", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same pattern as the operative dialog. "Continue" waives this check for the rest of this
     * instance and re-enters onBackClick, which then checks vehicle mileage.
     */
    private void askIfTheyWantExitForRoadliningItemsDone(final View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());

        builder.setCancelable(false);
        builder.setIcon(R.drawable.blue_question);
        builder.setTitle("DRS Validation");
        builder.setMessage("Road lining items have been added (with a quantity greater than zero), therefore at least one quantity of material must also be added! Please add at least one quantity of material.");
        builder.setInverseBackgroundForced(true);

        builder.setPositiveButton("Continue to exit anyway", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                allowExitForCheck_RoadliningItemsDone = true;
                onBackClick(v);
            }
        });
        builder.setNegativeButton("Return to DRS Details", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onResume(){
		super.onResume();
		System.gc();
		buttonPressed = false;
		// Keeps the soft keyboard hidden whenever the screen is shown.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		//populate the labels on top of the screen
		getData();
	}
	
    /**
     * Only exceptions thrown while building or showing the exit dialog reach the catch block. The
     * dialog's buttons run later, outside this try.
     */
    public void onCloseClick(View v){
    	try{
    		closeAppDialog();
		} catch (Exception ex) {
			buttonPressed = false;
			OriaLog.e("***General Exception in DRSDetails::onCloseClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when closing screen, please check logs");
		}
    }
    
    /**
     * Cancelable, so touching outside or pressing back dismisses it the same way as "No".
     */
    private void closeAppDialog(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setCancelable(true);
        builder.setTitle("Exit the Application?");
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            	dialog.dismiss();
            	closeApplication();            	
            }
        })
        .setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                 dialog.dismiss();
            }
        });
        
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    /**
     * Like the other section handlers, this one does nothing while buttonPressed is set. That
     * stops a second tap from starting a duplicate activity before onResume runs again.
     */
    public void onDRSChecklistClick(View v){
    	try{
	    	if (!buttonPressed){
	    		buttonPressed = true;
		    	Intent DRSDetailsIntentPopup = new Intent(this, DRSDetailsChecklist.class);        
				DRSDetailsIntentPopup.putExtra("eodID", eod_id);
				DRSDetailsIntentPopup.putExtra("DRSID", DRSID);
		        startActivity(DRSDetailsIntentPopup);
	    	}
    	} catch (Exception ex) {
    		buttonPressed = false;
    		OriaLog.w("***General Exception in DRSDetails::onDRSChecklistClick()*** \n" + ex.getMessage(), ex);
    		Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
    }

    public void onDRSVehicleClick(View v){
    	try{
	    	if (!buttonPressed){
	    		buttonPressed = true;
		    	Intent DRSVehiclesIntent = new Intent(this, DRSVehiclesList.class);        
				DRSVehiclesIntent.putExtra("DRSID", DRSID);
				DRSVehiclesIntent.putExtra("eodID", eod_id);
		        startActivity(DRSVehiclesIntent);
	    	}
    	} catch (Exception ex) {
    		buttonPressed = false;
    		OriaLog.w("***General Exception in DRSDetails::onDRSClick()*** \n" + ex.getMessage(), ex);
    		Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
    }
    public void onDRSDWClick(View v){
    	try{
	    	if (!buttonPressed){
	    		buttonPressed = true;
		    	Intent DRSWaitingTimeListIntent = new Intent(this, DRSWaitingTimeList.class);
		    	DRSWaitingTimeListIntent.putExtra("JOBID", JOBID);
		    	DRSWaitingTimeListIntent.putExtra("DRSID", DRSID);
		    	DRSWaitingTimeListIntent.putExtra("eodID", eod_id);
		        startActivity(DRSWaitingTimeListIntent);
	    	}
    	} catch (Exception ex) {
    		buttonPressed = false;
    		OriaLog.w("***General Exception in DRSDetails::onDRSLabourClick()*** \n" + ex.getMessage(), ex);
    		Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
    }

    /**
     * Alert shown by the labour, material and send actions whenever drs.hasChecklist() returns
     * true.
     */
    private void showNoChecklistDatesAlert(View v){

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
	 * The flag is cleared straight after the alert because no child activity starts. Without the
	 * reset, the button would stay locked until the next onResume.
	 */
	public void onDRSLabourClick(View v){
    	try{
	    	if (!buttonPressed){
	    		buttonPressed = true;

				if(drs.hasChecklist()){
					showNoChecklistDatesAlert(v);
                    buttonPressed = false;
				}
				else
				{

					Intent DRSOperativeListIntent = new Intent(this, DRSOperativeList.class);

					DRSOperativeListIntent.putExtra("eodID", eod_id);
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
     * Same gate as labour: if drs.hasChecklist() is true, an alert is shown and the material list
     * does not open.
     */
    public void onDRSMaterialsClick(View v){
    	try{
	    	if (!buttonPressed){
	    		buttonPressed = true;

				if(drs.hasChecklist()){
					showNoChecklistDatesAlert(v);
                    buttonPressed = false;
				}
				else
				{
					Intent DRSMatCatIntent = new Intent(this, DRSMaterial_List.class);
					DRSMatCatIntent.putExtra("eodID", eod_id);
					DRSMatCatIntent.putExtra("DRSID", DRSID);
					startActivity(DRSMatCatIntent);
				}
	    	}
    	} catch (Exception ex) {
    		buttonPressed = false;
    		OriaLog.w("***General Exception in DRSDetails::onDRSClick()*** \n" + ex.getMessage(), ex);
    		Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
    }
    
    /**
     * JOBID is taken from the loaded DRS (drs.JobFK), not from the JOBID field.
     */
    public void onDRSRLIClick(View v){
    	try{
	    	if (!buttonPressed){
	    		buttonPressed = true;
		    	Intent DRSLocationIntent = new Intent(this, DRSLocation_List.class);        
		    	DRSLocationIntent.putExtra("DRSID", DRSID);
		    	DRSLocationIntent.putExtra("JOBID", drs.JobFK);
		    	DRSLocationIntent.putExtra("eodID", eod_id);
		        startActivity(DRSLocationIntent);
	    	}
    	} catch (Exception ex) {
    		buttonPressed = false;
    		OriaLog.w("***General Exception in DRSDetails::onDRSClick()*** \n" + ex.getMessage(), ex);
    		Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
    }
    
    /**
     * Only DRSID and the DRS's JobFK are passed; no eodID extra is sent to the camera list.
     */
    public void onDRSCameraClick(View v){
    	try{
	    	if (!buttonPressed){
	    		buttonPressed = true;
		    	Intent DRSCameraIntent = new Intent(this, DRSCameraList.class);        
		    	DRSCameraIntent.putExtra("DRSID", DRSID);
		    	DRSCameraIntent.putExtra("JOBID", drs.JobFK);
		        startActivity(DRSCameraIntent);
	    	}
    	} catch (Exception ex) {
    		buttonPressed = false;
    		OriaLog.w("***General Exception in DRSDetails::onDRSClick()*** \n" + ex.getMessage(), ex);
    		Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
    }

	/**
	 * The extra comes from drs._id of the loaded record rather than the DRSID field. The two are
	 * equal when the lookup in getData succeeded.
	 */
	public void onDRSSketchClick(View v){
		try{
			if (!buttonPressed){
				buttonPressed = true;
				Intent drsSketchListIntent = new Intent(this, SketchList.class);
				drsSketchListIntent.putExtra("DRSID", drs._id);
				startActivity(drsSketchListIntent);
			}
		} catch (Exception ex) {
			buttonPressed = false;
			OriaLog.w("***General Exception in DRSDetails::onDRSClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

    /**
     * SignatureList is reached with TYPE "DRS" so it knows which kind of record the DRSID refers
     * to.
     */
    public void onDRSSignatureClick(View v){
    	try{
	    	if (!buttonPressed){
	    		buttonPressed = true;
	    		String TYPE = "DRS";
		    	Intent drsSignatureIntent = new Intent(this, SignatureList.class);        
		    	drsSignatureIntent.putExtra("DRSID",drs._id);
		    	drsSignatureIntent.putExtra("TYPE", TYPE);
		    	drsSignatureIntent.putExtra("eodID", eod_id);
		        startActivity(drsSignatureIntent);
	    	}
    	} catch (Exception ex) {
    		buttonPressed = false;
    		OriaLog.w("***General Exception in DRSDetails::onDRSClick()*** \n" + ex.getMessage(), ex);
    		Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
    }

	/**
	 * Not guarded by buttonPressed. Each tap builds a new confirmation dialog, or shows the alert
	 * when drs.hasChecklist() is true.
	 */
	public void onSendClick(View v){
		try {
			if(drs.hasChecklist())
			{
				showNoChecklistDatesAlert(v);
			}
			else
			{
				sendDRSDialog(v);
			}
		} catch (Exception ex) {
    		OriaLog.w("***General Exception in DRSDetails::onSendClick()*** \n" + ex.getMessage(), ex);
    		Utils.showErrorDialog(v.getContext(), "Error when sending EOD, please check logs");
		}
	}
    
	/**
	 * On "Yes" the record is queued only if PreSendChecks passes. When issues are found, the
	 * report screen is opened instead and no toast is shown. An exception from either step closes
	 * the dialog and shows its message in an error dialog.
	 */
	private void sendDRSDialog(View v) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setCancelable(true);
        builder.setIcon(R.drawable.blue_bullet);
        builder.setTitle("Send the DRS record now?");
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            	try {
                    if (PreSendChecks(drs)) {//check to make sure it's ok to send
                        sendDRS(drs);//actually send the thing
                        dialog.dismiss();
                        Utils.popupToast("The DRS record will be sent when a connection is available.", null, true);

                    }
            	} catch (Exception ex) {
            		dialog.dismiss();
            		showErrorForSend("Error sending DRS!", ex.getMessage());
            	}
            }
        })
        .setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            	dialog.dismiss();
            }
        });
        
        AlertDialog alert = builder.create();
        alert.show();
		
	}
	/**
	 * Throws when there is no DRS to send. Otherwise the DRS adds a text for each problem it finds
	 * to issueList. A non-empty list opens DRSSendingFailReport with the texts under "LIST", and
	 * the method returns false. An empty list returns true.
	 */
	private boolean PreSendChecks(DRS drs) throws Exception {
		
		List<String> issueList = new ArrayList<String>();
		
		if(drs==null)
			throw new Exception("There is no DRS object to send");
		
		drs.EnsureIsReadyForSending(issueList);

		if(!issueList.isEmpty())
		{
			
			Intent DRSlistIntent = new Intent(this, DRSSendingFailReport.class);
			// The cast holds because issueList was created as an ArrayList above.
			DRSlistIntent.putStringArrayListExtra("LIST", (ArrayList<String>) issueList);
			startActivity(DRSlistIntent);
		}
		
		return issueList.isEmpty();
	}
	private void showErrorForSend(String errorTitle, String error) {

		new AlertDialog.Builder(this)
		.setTitle(errorTitle)
		.setMessage(error)
		.setNeutralButton("Close", null)
		.show();
	}
	/**
	 * Does nothing for a null DRS. Failures from the outbox are logged and then rethrown, so
	 * sendDRSDialog can show them to the user.
	 */
	private void sendDRS(DRS drs) throws Exception {
		
		if(drs != null){
			
			try {

                // The id is narrowed from long to int here, so it has to fit in the int range to
                // reach the outbox unchanged.
                BackgroundOutbox.postDRS((int) drs._id);

			} catch (Exception ex) {
				OriaLog.w("Error when building DRS for sending: \n" + ex.getMessage(), ex);
				throw ex;
			}
		}
	}

    /**
     * Posts to the UI thread, so it can be called from any thread. Nothing happens while either
     * info bar view is null.
     */
    private void showInfoBar(final String infotext) {

        runOnUiThread(new Runnable() {
            public void run() {
                if (infoBarView != null
                        && infoText != null) {
                    infoBarView.setVisibility(View.VISIBLE);
                    infoText.setText(infotext);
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
     * true means a refresh is running: the refresh button is hidden and the progress indicator is
     * shown. false does the reverse.
     */
    private void updateRefreshStatus(boolean refreshStatus) {
        findViewById(R.id.btn_title_refresh).setVisibility(refreshStatus ? View.GONE : View.VISIBLE);
        findViewById(R.id.title_refresh_progress).setVisibility(!refreshStatus ? View.GONE : View.VISIBLE);
    }

    public void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case STATUS_RUNNING:
                updateRefreshStatus(true);
                break;
            case STATUS_FINISHED:


                updateRefreshStatus(false);

                break;
            // The error text comes from the EXTRA_TEXT entry of resultData and is placed into the
            // toast_sync_error string resource.
            case STATUS_ERROR:

                updateRefreshStatus(false);

                // Handle the error
                String error = getString(R.string.toast_sync_error, resultData.getString(Intent.EXTRA_TEXT));
                Toast.makeText(this, error, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates it. This field is set
     * while the activity is being constructed. A SHOWMESSAGE message must carry an "UpdateMessage"
     * string in its data bundle; an empty string shows "Updating..." instead.
     */
    public Handler messageHandler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {
                case HIDEMESSAGE:
                    showInfoBarNoInfo();
                    break;
                case SHOWMESSAGE:
                    String updateMessage = msg.getData().getString("UpdateMessage");

                    if (updateMessage.equals("")) {
                        showInfoBar("Updating...");
                    } else {
                        showInfoBar(updateMessage);
                    }
                    break;
            }
        }
    };
}
