package com.syvara.WS.History;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;

public class HistoryScreen extends OriaActivity {

	// result codes for onReceiveResult()
	static private final int STATUS_RUNNING = 1;
	/**
	 * These codes must match those sent by whatever calls onReceiveResult. Any other value is
	 * ignored by the switch.
	 */
	static private final int STATUS_FINISHED = 0;
	
	private static final int STATUS_ERROR = -1;

	// message codes for messageHandler
	public static final int HIDEMESSAGE = 1;
	public static final int SHOWMESSAGE = 2;
	
	private View infoBarView;
	private TextView infoText;

	private boolean buttonPressed = false;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		viewID  = R.layout.activity_history_screen;
        setContentView(viewID);

	}
	
	/**
	 * A Handler built with no Looper binds to the creating thread, here the main thread, so
	 * handleMessage runs there.
	 */
	public Handler messageHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
			case SHOWMESSAGE:
				String updateMessage = msg.getData().getString("UpdateMessage");
				// An empty message falls back to "Updating...". The bundle must carry the
				// UpdateMessage key, as a missing key gives null here.
				if(updateMessage.equals("")){
					showInfoBar("Updating...");
				}else{
					showInfoBar(updateMessage);
				}
				break;
			case HIDEMESSAGE:
				showInfoBarNoInfo();
				break;
			}
		}
		
	};
	
	public void startDebug() {
	}
	
	/**
	 * Databases are closed before System.exit ends the process. Nothing placed after exit would
	 * run.
	 */
	public void closeApplication() {

        // Close the database and finish  
        Database.closeDatabases();
        
        System.gc();
     	finish();
        System.exit(0);
        return;
    }

	/**
	 * Disable back button.
	 */
	@Override
	public void onBackPressed() {
		// The hardware back key is ignored, so onBackClick and the close dialog are the only ways
		// out.
		return;
	}
	
	/**
	 * Return to previous actvity.
	 * 
	 * @param v
	 */
	public void onBackClick(View v) {
		
			finish();
			return;
	
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// force garbage collection at each app restart and resume
		System.gc();
		buttonPressed = false;
	}

	public void onRefreshClick(View v) {
	}

	public void onCloseClick(View v) {

	    closeAppDialog();
	}

	private void closeAppDialog() {
	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
	 * @param v
	 */
	public void onJobsClick(View v) {
	}

	
	
	public void onDRSClick(View v) {
	}
	
	public void onLogoClick(View v){
	}

	/**
	 * @param infotext
	 */
	private void showInfoBar(String infotext) {
		final String it = infotext;
		// Posted to the UI thread so this can be called from any thread.
		runOnUiThread(new Runnable() {
			public void run() {
				// Does nothing until both views are set.
				if (infoBarView != null && infoText != null) {
					infoBarView.setVisibility(View.VISIBLE);
					infoText.setText(it);
				}
			}
		});
	}

	private void showInfoBarNoInfo() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (infoBarView != null)
					infoBarView.setVisibility(View.GONE);

			}
		});
	}
	
	/**
	 * Update the refresh button and progress icon
	 * @param inProgress true if sync is in progress
	 */
	private void updateRefreshStatus(boolean inProgress){
		// The refresh button and progress indicator swap, so exactly one of them is visible.
		findViewById(R.id.btn_title_refresh).setVisibility(inProgress ? View.GONE : View.VISIBLE);
		findViewById(R.id.title_refresh_progress).setVisibility(inProgress ? View.VISIBLE:View.GONE);
	}
	
	 /**
     * Update the refresh status from a sync result code
     * @param resultCode one of the STATUS_ codes
     * @param resultData extra result data, holds the error text on error
     */
	public void onReceiveResult(int resultCode, Bundle resultData) {
	    	
		switch(resultCode){
		case STATUS_FINISHED:
			updateRefreshStatus(false);
			break;
		case STATUS_RUNNING:
			updateRefreshStatus(true);
			break;
		case STATUS_ERROR:
			//Error happened down the line
			updateRefreshStatus(false);
			// An error bundle must carry Intent.EXTRA_TEXT, which fills the toast's format string.
			String errortext = resultData.getString(Intent.EXTRA_TEXT);
			String text = getString(R.string.toast_sync_error,errortext);
			Toast.makeText(this,text,Toast.LENGTH_LONG).show();
			break;
		}
		
	}
	
}
