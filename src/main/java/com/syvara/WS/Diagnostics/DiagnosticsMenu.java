/*
 * Diagnostics screen for maintenance on the app's local SQLite databases, reached only through a
 * warning dialog and a password-of-the-day check. It offers copying the main and log database
 * files to external storage, deleting rows from groups of tables, zeroing the counters in
 * TableSeqs, and a tidy-up. Each long action shows a non-cancelable ProgressDialog, runs a static
 * worker on a new Thread, and sends a result code to handler. On the main thread, handler
 * dismisses the dialog that the starting method assigned and shows a toast. A wipe of the main
 * database, whether it succeeds or fails, ends with a forced logout.
 */
package com.syvara.WS.Diagnostics;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.syvara.WS.Database.DBUtils;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.LoginScreen;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.PasswordOfTheDay;
import com.syvara.WS.Utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Calendar;

public class DiagnosticsMenu extends OriaActivity{ 
    /**
     * Shared by the copy, database-wipe, log-wipe and sequence-reset actions; handler dismisses
     * this field for every code except the two checklist codes.
     */
    private ProgressDialog copyOARSDialog;
    /**
     * Used only by the checklist wipe, which is why the CHECKLIST codes dismiss this dialog rather
     * than copyOARSDialog.
     */
    private ProgressDialog wipeCheckListDialog;
    /**
     * Success codes. Each failure code below is its success code plus 100; for example
     * LOG_COPY_DONE is 6 and LOG_COPY_FAILED is 106.
     */
    private static final int OARS_COPY_DONE = 1;
    private static final int OARS_WIPE_DONE = 2;
    private static final int CHECKLIST_WIPE_DONE = 3;
    private static final int OARS_WIPE_SEQUENCE_NO_DONE = 4;
    private static final int LOG_WIPE_DONE = 5;
    private static final int LOG_COPY_DONE = 6;
    
    private static final int OARS_COPY_FAILED = 101;
    private static final int OARS_WIPE_FAILED = 102;
    private static final int CHECKLIST_WIPE_FAILED = 103;	
    private static final int OARS_WIPE_SEQUENCE_NO_FAILED = 104;
    private static final int LOG_WIPE_FAILED = 105;
    private static final int LOG_COPY_FAILED = 106;
    
    /**
     * The no-argument Handler binds to the Looper of the thread that builds it, the activity's
     * main thread here. Worker threads can therefore post codes to it, and the dismiss and toast
     * calls run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
            case OARS_COPY_DONE:
                copyOARSDialog.dismiss();
                Utils.popupToast("WS Database Copy Success.", DiagnosticsMenu.this, true);
                break;
            // A successful wipe has removed the Users and cmMobileUser rows, so the session is
            // ended here.
            case OARS_WIPE_DONE:
                copyOARSDialog.dismiss();
                Utils.popupToast("WS Database Wipe Success.  Forcing Logout.", DiagnosticsMenu.this, true);
        		forceLogout(DiagnosticsMenu.this);
                break;
            case LOG_COPY_DONE:
                copyOARSDialog.dismiss();
                Utils.popupToast("Log Database Copy Success.", DiagnosticsMenu.this, true);
                break;
            case LOG_WIPE_DONE:
                copyOARSDialog.dismiss();
                Utils.popupToast("Log Database Wipe Success.", DiagnosticsMenu.this, true);
                break;
            case CHECKLIST_WIPE_DONE:
                wipeCheckListDialog.dismiss();
                Utils.popupToast("Client Data Wipe Success.", DiagnosticsMenu.this, true);
                break;
                
            case OARS_COPY_FAILED:
                copyOARSDialog.dismiss();
                Utils.popupToast("WS Database Copy Failed.", DiagnosticsMenu.this, true);
                break;
            // Failure also forces logout, because the delete loop may have cleared some tables,
            // including the user tables, before the error.
            case OARS_WIPE_FAILED:
                copyOARSDialog.dismiss();
                Utils.popupToast("WS Database Wipe Failed.  Forcing Logout.", DiagnosticsMenu.this, true);
        		forceLogout(DiagnosticsMenu.this);
                break;
            case LOG_WIPE_FAILED:
                copyOARSDialog.dismiss();
                Utils.popupToast("Log Database Wipe Failed.", DiagnosticsMenu.this, true);
                break;
            case LOG_COPY_FAILED:
                copyOARSDialog.dismiss();
                Utils.popupToast("Log Database Copy Failed.", DiagnosticsMenu.this, true);
                break;
            case CHECKLIST_WIPE_FAILED:
                wipeCheckListDialog.dismiss();
                Utils.popupToast("Client Data Wipe Failed.", DiagnosticsMenu.this, true);
                break;
            // The sequence reset reuses copyOARSDialog, so this dismisses the dialog that
            // doWipeSequenceNos assigned.
            case OARS_WIPE_SEQUENCE_NO_DONE:
                copyOARSDialog.dismiss();
                Utils.popupToast("Wipe Sequence number succeeded.", DiagnosticsMenu.this, true);
                break;
            case OARS_WIPE_SEQUENCE_NO_FAILED:
            	copyOARSDialog.dismiss();
                Utils.popupToast("Wipe Sequence number failed.", DiagnosticsMenu.this, true);
                break;
            	
            }
        }

    };
	
	/**
	 * The layout is set first, but the non-cancelable warning dialog blocks the menu until the
	 * user answers. "Yes" leads to the password prompt and "No" finishes the activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_diagnostics_menu_screen;
		setContentView(viewID);
		
        new AlertDialog.Builder(this)
        		.setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Warning?")
                .setMessage("The functions in the diagnostics section are dangerous and can cause data loss.  "
                		+ "Only use them after reading the AcmeWS documentation or after receiving instructions from Acme Support.\n\nDo you want to continue?")
                     
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { 
                    	promptForPasswordOfTheDay();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                	public void onClick(DialogInterface dialog, int which) { 
                		exitDiagnostics();
                	}
                })
                .show();		
	}

    @Override
    public void onResume(){
    	super.onResume();
    	System.gc();
    }	
    
	/**
	 * The prompt can only be left through one of its buttons because it is non-cancelable. Ok
	 * hands the typed text to checkPWOTD, and Cancel leaves the screen.
	 */
	private void promptForPasswordOfTheDay() {

		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle("Password Of The Day");
		alert.setMessage("Enter the Password of the Day (Obtained by contacting Acme Support.)");

		final EditText input = new EditText(this);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setHint("Password of the Day");
		alert.setView(input);

		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				Editable value = input.getText();
				// Spaces and hyphens are removed before comparing, so "12-34 56" is checked as
				// "123456" and the password can be typed in groups.
				String result = value.toString().replace(" ", "").replace("-", "");

				checkPWOTD(result);
			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				exitDiagnostics();
			}
		});
		alert.setCancelable(false);
		alert.show();
	}

	/**
	 * Compares the entry with PasswordOfTheDay.GetPasswordOfTheDay(this). On a mismatch it shows a
	 * toast and finishes. On a match it does nothing, so the dialog closes and the menu stays
	 * usable.
	 */
	private void checkPWOTD(String result) {
		String pwotd = PasswordOfTheDay.GetPasswordOfTheDay(this);

		if (!result.equals(pwotd)) {
			Utils.popupToast("Incorrect PWOTD", this, true);
			exitDiagnostics();
		}
	}	
	
	private void exitDiagnostics() {

		finish();
	}	
	
	
	/**
	 * Asks for confirmation before clearing the cm tables. The "No" button has a null listener,
	 * which only closes the dialog.
	 */
	public void onWipeCheckList(View v) {

		new AlertDialog.Builder(this)
				.setIcon(
						android.R.drawable.ic_dialog_alert)
				.setTitle("Delete All Checklists?")
				.setMessage(
						"This will delete all client to mobile data, all data will be reloaded. \nDo you want to do this?")
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog,
									int which) {
								doWipeCheckList();
							}
						}).setNegativeButton("No", null)
				.show();
	}	
	private void doWipeCheckList() {
		// The arguments make the dialog indeterminate and non-cancelable, so it stays on screen
		// until handler receives a CHECKLIST result code.
		wipeCheckListDialog = ProgressDialog.show(			this,
				"",
				"Wiping CheckList Data",
				true,
				false);

		// wipeCheckLists runs off the UI thread, and its boolean result is mapped to
		// CHECKLIST_WIPE_DONE or CHECKLIST_WIPE_FAILED.
		Runnable wipeCheckRunnable = new Runnable() {
			public void run() {
				if (wipeCheckLists()) {
					handler.sendEmptyMessage(CHECKLIST_WIPE_DONE);
				} else {
					handler.sendEmptyMessage(CHECKLIST_WIPE_FAILED);
				}
			}
		};
		Thread wipeCheckThread = new Thread(wipeCheckRunnable);
		wipeCheckThread.start();
	}
	
	/**
	 * Unlike the other actions, the tidy-up runs DBUtils.TidyUpNow directly inside the click
	 * listener on the UI thread, with no progress dialog. Its Cancel button leaves the diagnostics
	 * screen instead of only closing the dialog.
	 */
	public void onTidyUpNow(View v) {

	
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle("Tidy Up");
		alert.setMessage("Run tidy up now, are you sure?)");

			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int whichButton) {
				
	              DBUtils.TidyUpNow();

	              Utils.popupToast("Tidy up has run!", DiagnosticsMenu.this, true);}
			});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				exitDiagnostics();
			}
		});
		alert.setCancelable(false);
		alert.show();
	}
		
	/**
	 * No confirmation is asked here, because the copy only reads the source file. Success or
	 * failure comes back as OARS_COPY_DONE or OARS_COPY_FAILED.
	 */
	public void onCopyWSDatabase(View v){
		copyOARSDialog = ProgressDialog.show(
				DiagnosticsMenu.this,
				"",
				"Copying WS Database",
				true,
				false);
		copyOARSDialog.show();
		Runnable copyRunnable = new Runnable() {
			public void run() {
				if (copyDatabase()) {
					handler.sendEmptyMessage(OARS_COPY_DONE);
				} else {
					handler.sendEmptyMessage(OARS_COPY_FAILED);
				}

			}
		};
		Thread copyThread = new Thread(copyRunnable);
		copyThread.start();
	}
	
	/**
	 * Confirmation guards the full wipe; "Yes" starts doWipeOARSDatabase.
	 */
	public void onWipeWSDatabase(View v){
		new AlertDialog.Builder(DiagnosticsMenu.this)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setTitle("Wipe WS Database?")
        .setMessage("This will delete the entire WS database.  Any unsent data will be lost forever and all static data will be reloaded. \nDo you want to do this?")
             
        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) { 
            	doWipeOARSDatabase();
            }
        })
        .setNegativeButton("No", null)
        .show();	
	}
	
	/**
	 * Same pattern as onCopyWSDatabase, but for the log database, with the LOG_COPY codes.
	 */
	public void onCopyLogDatabase(View v){
		copyOARSDialog = ProgressDialog.show(
				DiagnosticsMenu.this,
				"",
				"Copying Log Database",
				true,
				false);
		copyOARSDialog.show();
		Runnable copyRunnable = new Runnable() {
			public void run() {
				if (copyLogDatabase()) {
					handler.sendEmptyMessage(LOG_COPY_DONE);
				} else {
					handler.sendEmptyMessage(LOG_COPY_FAILED);
				}

			}
		};
		Thread copyThread = new Thread(copyRunnable);
		copyThread.start();
	}
	
	/**
	 * Confirmation guards deleting the log rows; "Yes" starts doWipeLogDatabase.
	 */
	public void onWipeLogDatabase(View v){
		new AlertDialog.Builder(DiagnosticsMenu.this)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setTitle("Wipe Log Database?")
        .setMessage("This will delete the entire Log database. \nDo you want to do this?")
             
        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) { 
            	doWipeLogDatabase();
            }
        })
        .setNegativeButton("No", null)
        .show();
	}
	
	/**
	 * Runs wipeDatabase on a worker thread. Both of its outcomes lead handler to forceLogout.
	 */
	private void doWipeOARSDatabase() {
		copyOARSDialog = ProgressDialog.show(
				DiagnosticsMenu.this,
				"",
				"Wiping OARS Database",
				true,
				false);
		copyOARSDialog.show();
		Runnable copyRunnable = new Runnable() {
			public void run() {
				if (wipeDatabase()) {
					handler.sendEmptyMessage(OARS_WIPE_DONE);
				} else {
					handler.sendEmptyMessage(OARS_WIPE_FAILED);
				}
			}
		};
		Thread copyThread = new Thread(copyRunnable);
		copyThread.start();
	}	
	
	/**
	 * Runs wipeLogDatabase on a worker thread and reports through the LOG_WIPE codes.
	 */
	private void doWipeLogDatabase() {
		copyOARSDialog = ProgressDialog.show(
				DiagnosticsMenu.this,
				"",
				"Wiping Log Database",
				true,
				false);
		copyOARSDialog.show();
		Runnable copyRunnable = new Runnable() {
			public void run() {
				if (wipeLogDatabase()) {
					handler.sendEmptyMessage(LOG_WIPE_DONE);
				} else {
					handler.sendEmptyMessage(LOG_WIPE_FAILED);
				}
			}
		};
		Thread copyThread = new Thread(copyRunnable);
		copyThread.start();
	}	
	
	/**
	 * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing LoginScreen in the task.
	 * Clearing OriaLauncher.user and finishing make sure this screen does not stay behind the
	 * login.
	 */
	protected void forceLogout(Context ctx) {
		
		Intent intent = new Intent(ctx, LoginScreen.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
		startActivity(intent);
		OriaLauncher.user = null;
		finish();
	}	
	
	
	/**
	 * Deletes the rows, but not the tables, of the cm static-data tables, and zeros each one's
	 * TableSeqs entry. success starts true and only an SQLException from a delete turns it false.
	 * The loop then stops, and tables cleared before the error stay cleared.
	 */
	protected static boolean wipeCheckLists() {
		boolean success = true;
		try {
			String[] tables = {	
					"cmIncident", 
					"cmJob", 
					"cmLabourVariationReason", 
					"cmMaterial",
					"cmMaterialStockLocation", 
					"cmMobileUser",  
					"cmOperative", 
					"cmPlant", 
					"cmPlantDefectChecklist",
					"cmPOWRiskAssessment", 
					"cmRoadliningItem", 
					"cmScheduleOfRates", 
					"cmStockLocation", 
					"cmSurfaceCondition", 
					"cmSurfaceDressingType", 
					"cmSurfaceType", 
					"cmVehicle", 
					"cmVehicleChecklist", 
					"cmVehicleChecklistReasonFailed", 
					"cmVehiclePlant", 
					"cmWaitingTimeReason", 
					"cmWeatherCondition"
			};
			for (int i = 0; i < tables.length; i++){
				String SQL = "DELETE FROM " + tables[i];
				
				// The "cm" prefix is dropped from the name, so "cmJob" resets the TableSeqs row
				// named "Job". This reset runs before the delete and catches its own errors, and
				// its result is ignored here.
				resetTableSeqs(tables[i].substring(2)) ;
			
				Database.db.execSQL(SQL);							
			}
		} catch (SQLException sqle) {
			OriaLog.w("Error while wiping CheckLists \n" + sqle.getMessage(), sqle);
			success = false;
		} 
		
		return success;
	}
	
	/**
	 * Deletes the rows of the same cm tables plus the mc tables, Postoffice and Users, then zeros
	 * every TableSeqs row. A failed delete returns false before any counter is reset; otherwise
	 * the result is the counter reset's result.
	 */
	protected static boolean wipeDatabase() {
		
		boolean success = false;
		try {
			String[] tables = {	"cmIncident", 
					"cmJob", 
					"cmLabourVariationReason", 
					"cmMaterial",
					"cmMaterialStockLocation", 
					"cmMobileUser",  
					"cmOperative", 
					"cmPlant", 
					"cmPlantDefectChecklist",
					"cmPOWRiskAssessment", 
					"cmRoadliningItem", 
					"cmScheduleOfRates", 
					"cmStockLocation", 
					"cmSurfaceCondition", 
					"cmSurfaceDressingType", 
					"cmSurfaceType", 
					"cmVehicle", 
					"cmVehicleChecklist", 
					"cmVehicleChecklistReasonFailed", 
					"cmVehiclePlant", 
					"cmWaitingTimeReason", 
					"cmWeatherCondition", 
					"mcData", 
					"mcDRS", 
					"mcDRSLocation",
					"mcDRSMaterial", 
					"mcDRSOperative", 
					"mcDRSPlant", 
					"mcDRSPOWRiskAssessment", 
					"mcDRSPOWRiskAssessmentResult", 
					"mcDRSRoadliningItem", 
					"mcDRSVehicle",
					"mcDRSWaitingTime", 
					"mcEndOfDay", 
					"mcIncidentReport", 
					"mcPlantDefectChecklistCheck", 
					"mcPlantDefectChecklistDefect", 
					"mcTimesheet", 
					"mcTimesheetDRSOperative", 
					"mcVehicleChecklistCheck", 
					"mcVehicleChecklistCheckResult", 
					"Postoffice", 
					"Users" };
			for (int i = 0; i < tables.length; i++){
				String SQL = "DELETE FROM " + tables[i];
			
				Database.db.execSQL(SQL);			
			}
		} catch (SQLException sqle) {
			OriaLog.e("Error while wiping Tables", sqle);
			return success;
		}
		success = resetTableSeqs();
		
		return success;
	}
	
	/**
	 * Rows are deleted from log_db. The main database's sequence numbers are left as they are.
	 */
	protected static boolean wipeLogDatabase() {
		// The table list has one entry, so the loop issues one DELETE on Database.log_db. Any
		// SQLException returns false.
		boolean success = false;
		try {
			String[] tables = { "log" };
			for (int i = 0; i < tables.length; i++){
				String SQL = "DELETE FROM " + tables[i];
				
				Database.log_db.execSQL(SQL);			
			}
		} catch (SQLException sqle) {
			OriaLog.e("Error while wiping Log Tables", sqle);
			return success;
		}
		success = true;
		return success;
	}
	
	/**
	 * Zeros TableSeq for the row whose TableName equals the argument, for example "Job". If no row
	 * matches, nothing is updated and the method still returns true.
	 */
	protected static boolean resetTableSeqs(String tableName){
		String SQL = "UPDATE TableSeqs SET TableSeq = 0 WHERE TableName='" + tableName + "';";
		boolean success;

		try {
			Database.db.execSQL(SQL);
			success = true;
		} catch (SQLException sqle) {
			OriaLog.e("Error while resetting Table Seqs", sqle);
			success = false;
		}
		return success;
	}	
	
	/**
	 * Zeros every TableSeqs row in one statement. It is used after a full wipe and by the
	 * sequence-number reset action.
	 */
	protected static boolean resetTableSeqs(){
		String SQL = "UPDATE TableSeqs SET TableSeq = 0;";
		boolean success;

		try {
			Database.db.execSQL(SQL);
			success = true;
		} catch (SQLException sqle) {
			OriaLog.e("Error while resetting Table Seqs", sqle);
			success = false;
		}
		return success;
	}
	
	/**
	 * Copies the main database file to external storage. A missing source file, or storage that
	 * can't be written, returns false.
	 */
	protected static boolean copyDatabase() {

		boolean success = false;
		try{
		    // If external storage is not writable, the method returns false without touching any
		    // file.
		    File sd = Environment.getExternalStorageDirectory();
		    if (sd.canWrite()) {
		        final String databaseName = "OriaWS.sqlite";
		        // Current epoch milliseconds are used as the file-name prefix, so a time of 1234
		        // gives "1234_OriaWS.sqlite" and each backup gets its own file instead of
		        // overwriting the last.
		        final String prefix = Long.toString(Calendar.getInstance().getTimeInMillis());
		        final String copyName = sd + "/oria/DatabaseBackup/" + prefix + "_OriaWS.sqlite";
	        
		        final String currentDBPath = "/data/data/com.syvara.WS/databases/" + databaseName;

		        File backupDir = new File(sd + "/oria/DatabaseBackup/");
		        backupDir.mkdirs();  // Ensure directories exist, if not then create them.
		        
	            File currentDB = new File(currentDBPath);
	            File backupDB = new File(copyName);

	            if (!currentDB.exists())
	            	return false;
	            
	            FileChannel src = new FileInputStream(currentDB).getChannel();
	            FileChannel dst = new FileOutputStream(backupDB).getChannel();

	            // Copies src.size() bytes from the source channel into the destination starting at
	            // position 0; success is set only after both channels are closed without an
	            // exception.
	            dst.transferFrom(src, 0, src.size());
	            src.close();
	            dst.close();
	            success = true;
		    }
	    }catch (FileNotFoundException fnfex) {
	    	OriaLog.e("File Not Found While Copying Data\n" + fnfex.getMessage(), fnfex);
	    	success = false;
	    }catch (IOException  ioex){
	    	OriaLog.e("IO Exception While Copying Data\n" + ioex.getMessage(), ioex);
	    	success = false;
	    }	        
	        
		return success;
	}
	
	/**
	 * Same steps as copyDatabase, applied to OriaLog.sqlite. It writes into the same backup
	 * directory with its own timestamp prefix.
	 */
	protected static boolean copyLogDatabase() {

		boolean success = false;
		try{
		    File sd = Environment.getExternalStorageDirectory();
		    if (sd.canWrite()) {
		        final String databaseName = "OriaLog.sqlite";
		        final String prefix = Long.toString(Calendar.getInstance().getTimeInMillis());
		        final String copyName = sd + "/oria/DatabaseBackup/" + prefix + "_OriaLog.sqlite";
	        
		        final String currentDBPath = "/data/data/com.syvara.WS/databases/" + databaseName;

		        File backupDir = new File(sd + "/oria/DatabaseBackup/");
		        backupDir.mkdirs();  // Ensure directories exist, if not then create them.
		        
	            File currentDB = new File(currentDBPath);
	            File backupDB = new File(copyName);

	            if (!currentDB.exists())
	            	return false;
	            
	            FileChannel src = new FileInputStream(currentDB).getChannel();
	            FileChannel dst = new FileOutputStream(backupDB).getChannel();

	            dst.transferFrom(src, 0, src.size());
	            src.close();
	            dst.close();
	            success = true;
		    }
	    }catch (FileNotFoundException fnfex) {
	    	OriaLog.e("File Not Found While Copying Log Data\n" + fnfex.getMessage(), fnfex);
	    	success = false;
	    }catch (IOException  ioex){
	    	OriaLog.e("IO Exception While Copying Log Data\n" + ioex.getMessage(), ioex);
	    	success = false;
	    }	        
	        
		return success;
	}
	
	/**
	 * Confirmation guards the counter reset; "Yes" starts doWipeSequenceNos.
	 */
	public void onWipeSequenceNos(View v){
		new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setTitle("Reset Sequence Numbers?")
			.setMessage("This will reset the Sequence Numbers in the WS database, all data will be set to download again. \nDo you want to do this?")
             
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) { 
					doWipeSequenceNos();
				}
			})
			.setNegativeButton("No", null)
			.show();	
	}
	
		/**
		 * Only zeros TableSeqs through resetTableSeqs() and deletes no rows. It reports with
		 * OARS_WIPE_SEQUENCE_NO_DONE or OARS_WIPE_SEQUENCE_NO_FAILED.
		 */
		private void doWipeSequenceNos() {
		copyOARSDialog = ProgressDialog.show(
				DiagnosticsMenu.this,
				"",
				"Wiping Sequence Numbers",
				true,
				false);
		copyOARSDialog.show();
		Runnable copyRunnable = new Runnable() {
			public void run() {
				if (resetTableSeqs()) {
					handler.sendEmptyMessage(OARS_WIPE_SEQUENCE_NO_DONE);
				} else {
					handler.sendEmptyMessage(OARS_WIPE_SEQUENCE_NO_FAILED);
				}
			}
		};
		Thread copyThread = new Thread(copyRunnable);
		copyThread.start();
	}	
		
	
	@Override
	public void onBackPressed() {
		// Do Nothing so they can't back button out of this screen //
	}
	
	/**
	 * With the hardware back key ignored, this handler and the dialogs' exit paths are the only
	 * ways shown here to close the screen.
	 */
	public void onBackClick(View v) {

		finish();
	}	
}
