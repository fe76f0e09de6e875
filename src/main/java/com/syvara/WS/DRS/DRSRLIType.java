/*
 * First step of adding a road lining item: the type button decides which screen comes next. Paint
 * and Thermoplastic open DRSRLICategory with TYPE 1 or 2. Antiskid and SOR open
 * DRSRoadliningItemSelect directly with SOR 1. The text item button opens DRSRLIQuantity for a new
 * typed item, but only after DRSRLICategory.CheckIfItemsExist returns false for the location.
 * DRSID, location and eodID come from the launching intent and are forwarded on every path. The
 * hardware back key does nothing, and the exit dialog ends the whole process.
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
public class DRSRLIType extends OriaActivity {
	public static final int HIDEMESSAGE = 1;
	public static final int SHOWMESSAGE = 2;


	/**
	 * Type codes sent as the TYPE extra: Paint, Thermoplastic and Antiskid send 1, 2 and 3, while
	 * SORClick sends 0.
	 */
	public static final int RLIT_Paint = 1;
	public static final int RLIT_Themoplastic = 2;
	public static final int RLIT_Antiskid = 3;
	public static final int RLIT_SOR = 4;
	public static final int RLIT_Other = 5;

	private long locid = -1;
	private long typeid = -1;
	private long DRSID = -1;
	private long eod_id = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		viewID = R.layout.activity_drsrlitype_screen;
		setContentView(viewID);

		// The location is read from the key LOC here but passed on as LOCID to DRSRLICategory and
		// the close-all list, and as LOC to the item select and quantity screens.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			DRSID = extras.getLong("DRSID");
			locid = extras.getLong("LOC");
			eod_id = extras.getLong("eodID");
		}
	}

	public void startDebug() {
	}

	/**
	 * The databases are closed before finish and System.exit(0), because exit ends the process at
	 * once.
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

	public void onCloseAllClick(View v){
		Intent IntentPopup = new Intent(getApplicationContext(), DRSRoadlininItem_List.class);
		IntentPopup.putExtra("eodID", eod_id);
		IntentPopup.putExtra("LOCID", locid);
		IntentPopup.putExtra("DRSID", DRSID);
		// CLEAR_TOP finishes the activities above an existing DRSRoadlininItem_List, so the user
		// returns to the list and the selection screens leave the back stack.
		IntentPopup.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(IntentPopup);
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
  
	public void PaintClick(View v){
		try {
			// typeid is stored in the field before it is sent, so the field holds the last type
			// chosen.
			typeid = RLIT_Paint;
		    Intent RLIColourIntent = new Intent(this, DRSRLICategory.class);
		    
			RLIColourIntent.putExtra("DRSID", DRSID);
		    RLIColourIntent.putExtra("LOCID", locid);
		    RLIColourIntent.putExtra("TYPE", typeid);
		    RLIColourIntent.putExtra("eodID", eod_id);
		    startActivity(RLIColourIntent);
			

		} catch (Exception ex) {
			OriaLog.w("***General Exception in ScreedClick()*** \n"
					+ ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
		
	}

	public void ThermoplasticClick(View v){
		try {
			// Same path as Paint, with TYPE 2.
			typeid = RLIT_Themoplastic;
		    Intent RLIColourIntent = new Intent(this, DRSRLICategory.class);
		    
			RLIColourIntent.putExtra("DRSID", DRSID);
		    RLIColourIntent.putExtra("LOCID", locid);
		    RLIColourIntent.putExtra("TYPE", typeid);
		    RLIColourIntent.putExtra("eodID", eod_id);
		    startActivity(RLIColourIntent);
			

		} catch (Exception ex) {
			OriaLog.w("***General Exception in ScreedClick()*** \n"
					+ ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	public void AntiskidClick(View v){
		try {
			typeid = RLIT_Antiskid;
			long sor = 1;
			// Antiskid skips the category step: it sends SUBCAT 0 and no CAT extra at all.
			long subcat = 0;
		    Intent DRSRLISelectIntent = new Intent(this, DRSRoadliningItemSelect.class);
		    
		    DRSRLISelectIntent.putExtra("DRSID", DRSID);
		    DRSRLISelectIntent.putExtra("SOR", sor);
			DRSRLISelectIntent.putExtra("LOC", locid);
			DRSRLISelectIntent.putExtra("TYPE", typeid);
			DRSRLISelectIntent.putExtra("SUBCAT", subcat);
		    DRSRLISelectIntent.putExtra("eodID", eod_id);
		    startActivity(DRSRLISelectIntent);
			

		} catch (Exception ex) {
			OriaLog.w("***General Exception in ScreedClick()*** \n"
					+ ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	public void SORClick(View v){
		try {
			// SOR items go straight to selection with TYPE, CAT and SUBCAT all 0; the typeid field
			// is overwritten with 0 as well.
			typeid = 0;
			long catid = 0;
			long sor = 1;
			long subcat = 0;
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
			OriaLog.w("***General Exception in OnSOR()*** \n"
					+ ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	public void TextItemClick(View v) {
	    
		// Only when CheckIfItemsExist returns false for this location can a text item be added;
		// otherwise an OK-only warning appears and no screen opens.
		if(DRSRLICategory.CheckIfItemsExist(locid,true) == false)
		{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
 
        // Setting Dialog Title
        alertDialog.setTitle("Warning! Non Productive Items");
 
        // Setting Dialog Message
        alertDialog.setMessage("Please use appropriate Non Productive code when applicable. Continue to add Text item?");
 
        // Inside the listener, this refers to the listener, so the activity is captured here to
        // serve as the Intent's Context.
        final DRSRLIType type = this;
        
        // On pressing YES button
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
            	try {
            		Intent DRSRLIQIntentPopup;
            	    DRSRLIQIntentPopup = new Intent(type, DRSRLIQuantity.class);
                    DRSRLIQIntentPopup.putExtra("eodID",eod_id);
                    // DRSRLI 0 and RLITMP 0 make DRSRLIQuantity create a new item whose
                    // description the user must type.
                    DRSRLIQIntentPopup.putExtra("DRSRLI",0);
                    DRSRLIQIntentPopup.putExtra("RLITMP",0);
                    DRSRLIQIntentPopup.putExtra("LOC",locid);
                    DRSRLIQIntentPopup.putExtra("DRSID", DRSID);
                    startActivity(DRSRLIQIntentPopup);
            	} catch (Exception ex) {
        			OriaLog.w("***General Exception in ScreedClick()*** \n"
        					+ ex.getMessage(), ex);
        			// v is the button that opened this dialog, so its Context is this activity.
        			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
        		}
            }
        });
 
        // on pressing NO button
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Closes the dialog with no further action, leaving the user on the type screen.
                dialog.cancel();
            }
        });
 
        // Showing Alert Message
        alertDialog.show();
		}
		else
		{
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			 
	        // Setting Dialog Title
	        alertDialog.setTitle("Warning! Non Productive Items");
	 
	        // Setting Dialog Message
	        alertDialog.setMessage("Road marking items or text lines cannot be used with non-productive items");
	        // Only an OK button is set, so this dialog can only be closed.
	        alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	                dialog.cancel();
	            }
	        });
	 
	        // Showing Alert Message
	        alertDialog.show();
		}
	}
	
}
