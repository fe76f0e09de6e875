/*
 * Shows the stock-take material category menu and turns each button into an Intent that carries
 * the current stock take id. Screed and Paint open their own sub-menus, which choose type 1 or 3
 * and a colour or paint category. Spray rib, studs, anti-skid and other go straight to
 * STMaterialSelect with a fixed TypeFK and zero colour and category. The screen can also return to
 * StockTakeLine_List, exit the whole process, show or hide an info bar through messageHandler, and
 * toggle a title-bar refresh spinner from sync result codes.
 */
package com.syvara.WS.StockTake;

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
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class STMaterialCategory extends OriaActivity
{
    /**
     * Filled from the STOCKTAKEID extra in onCreate and put into every Intent this screen starts.
     * It stays 0 when the activity is started without extras.
     */
    private long stockTakeID;
	/**
	 * Both views are read only inside the info-bar Runnables, which check each for null before
	 * using it.
	 */
	private View infoBarView;
	private TextView infoText;

    /**
     * Result codes that onReceiveResult switches on; any other code falls through and changes
     * nothing.
     */
    private static final int STATUS_RUNNING = 1;
    private static final int STATUS_FINISHED = 0;
    private static final int STATUS_ERROR = -1;
    /**
     * Values of msg.what that messageHandler understands.
     */
    public static final int HIDEMESSAGE = 1;
    public static final int SHOWMESSAGE = 2;
	
	public void startDebug()
	{
	}
	
	/**
	 * The databases are closed first, while the process is still alive. finish() then removes this
	 * activity, and System.exit(0) ends the process, so nothing after it runs.
	 */
	public void closeApplication()
	{
		Database.closeDatabases();
		
    	System.gc();  
        finish();
        System.exit(0);
	}
	
    @Override
    protected void onCreate(Bundle icicle) 
    {
        super.onCreate(icicle);
        
        viewID = R.layout.activity_drsmaterialcategory_screen;
		setContentView(viewID);
		// Send and Vehicle Checklist of the shared layout have no handler here.
		findViewById(R.id.send_button).setVisibility(View.GONE);
		findViewById(R.id.vc_button).setVisibility(View.GONE);

        // Without extras the id keeps its default of 0, and that 0 is forwarded to every screen
        // opened from here.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	this.stockTakeID = extras.getLong("STOCKTAKEID");
        }

    }
  
	@Override
	public void onBackPressed() 
	{ 
		// Hardware back button is disabled on this screen
	}

	/**
	 * The on-screen back button finishes only this activity and returns to whichever screen
	 * started it.
	 */
	public void onBackClick(View view)
	{
		finish();
	}

    public void onCloseAllClick(View view)
    {
        Intent intent = new Intent(getApplicationContext(), StockTakeLine_List.class);
        intent.putExtra("STOCKTAKEID", this.stockTakeID);
        // With CLEAR_TOP, if a StockTakeLine_List is already on the back stack, every activity
        // above it is finished and the list comes to the front with this Intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// Close all other activities
        startActivity(intent);
    }

    @Override
    public void onResume() 
    {
        super.onResume();  
    	System.gc();  
    }

	/**
	 * Any exception while building or showing the dialog is logged and reported in an error dialog
	 * instead of crashing the screen.
	 */
	public void onCloseClick(View view)                                                                                                        
	{
		try
		{
			closeAppDialog();
		}
		catch (Exception ex)
		{
			OriaLog.w("***General Exception in onCloseClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when closing screen, please check logs");
		}
	}

    /**
     * setCancelable(true) lets the user dismiss with back or an outside tap, which does nothing.
     * Yes dismisses and then calls closeApplication; No only dismisses.
     */
    private void closeAppDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Exit the Application?");
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                closeApplication();
            }});
        builder.setNegativeButton("No", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }});
		AlertDialog alert = builder.create();
		alert.show();
    }
	
   	/**
   	 * Passes only the stock take id. The Screed screen supplies TypeFK 1 and a ColourFK itself.
   	 */
   	public void ScreedClick(View view)
	{
		try
		{
			Intent ScreedIntent =
				new Intent(this, STMaterialScreed.class);
            ScreedIntent.putExtra("STOCKTAKEID", this.stockTakeID);
            startActivity(ScreedIntent);
		}
		catch (Exception ex)
		{
			OriaLog.w("***General Exception in ScreedClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}

   	/**
   	 * Passes only the stock take id. The Paint screen supplies TypeFK 3 and a PaintCatFK from 1 to
   	 * 6.
   	 */
   	public void PaintClick(View view)
	{
		try
		{
			Intent PaintIntent = 
				new Intent(this, STMaterialPaint.class);
            PaintIntent.putExtra("STOCKTAKEID", this.stockTakeID);
            startActivity(PaintIntent);
		}
		catch (Exception ex)
		{
			OriaLog.w("***General Exception in paintClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}

   	public void SprayRibClick(View view)
	{
		// The locals are long, so putExtra stores long extras rather than int. This handler sends
		// TypeFK 2 with ColourFK 0 and PaintCatFK 0.
		long TypeFK = 2;
		long ColourFK = 0;
		long PaintCatFK = 0;
 
		try
		{
			Intent SprayRibIntent = 
				new Intent(this, STMaterialSelect.class);
			SprayRibIntent.putExtra("TypeFK", TypeFK);
			SprayRibIntent.putExtra("ColourFK", ColourFK);
			SprayRibIntent.putExtra("PaintCatFK", PaintCatFK);
            SprayRibIntent.putExtra("STOCKTAKEID", this.stockTakeID);
            startActivity(SprayRibIntent);
		}
		catch (Exception ex)
		{
			OriaLog.w("***General Exception in SprayRibClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}

   	public void StudsClick(View view)
	{
		// Same pattern as SprayRibClick, with TypeFK 4.
		long TypeFK = 4;
		long ColourFK = 0;
		long PaintCatFK = 0;
 
		try
		{
			Intent StudsIntent = 
				new Intent(this, STMaterialSelect.class);
			StudsIntent.putExtra("TypeFK", TypeFK);
			StudsIntent.putExtra("ColourFK", ColourFK);
			StudsIntent.putExtra("PaintCatFK", PaintCatFK);
            StudsIntent.putExtra("STOCKTAKEID", this.stockTakeID);
            startActivity(StudsIntent);
		}
		catch (Exception ex)
		{
			OriaLog.w("***General Exception in StudsClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}
	
   	public void AntiSkidClick(View view)
	{
		// Same pattern as SprayRibClick, with TypeFK 5.
		long TypeFK = 5;
		long ColourFK = 0;
		long PaintCatFK = 0;
 
		try
		{
			Intent AntiSkidIntent = 
				new Intent(this, STMaterialSelect.class);
			AntiSkidIntent.putExtra("TypeFK", TypeFK);
			AntiSkidIntent.putExtra("ColourFK", ColourFK);
			AntiSkidIntent.putExtra("PaintCatFK", PaintCatFK);
            AntiSkidIntent.putExtra("STOCKTAKEID", this.stockTakeID);
            startActivity(AntiSkidIntent);
		}
		catch (Exception ex)
		{
			OriaLog.w("***General Exception in AntiSkidClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}

   	public void OtherClick(View view)
	{
		// Same pattern as SprayRibClick, with TypeFK 6.
		long TypeFK = 6;
		long ColourFK = 0;
		long PaintCatFK = 0;
 
		try
		{
			Intent OtherIntent = 
				new Intent(this, STMaterialSelect.class);
			OtherIntent.putExtra("TypeFK", TypeFK);
			OtherIntent.putExtra("ColourFK", ColourFK);
			OtherIntent.putExtra("PaintCatFK", PaintCatFK);
            OtherIntent.putExtra("STOCKTAKEID", this.stockTakeID);
            startActivity(OtherIntent);
		}
		catch (Exception ex)
		{
			OriaLog.w("***General Exception in OtherClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, normally
	 * the main thread. Other threads can post HIDEMESSAGE or SHOWMESSAGE to it, and SHOWMESSAGE
	 * reads its text from the "UpdateMessage" key of the message bundle.
	 */
	public Handler messageHandler = new Handler()
    {
    	@Override
        public void handleMessage(Message msg)
        {  
				
			switch (msg.what)
			{
				case HIDEMESSAGE:
					showInfoBarNoInfo();
					break;
				case SHOWMESSAGE:
					Bundle bundle = msg.getData();
					String updateMessage = bundle.getString("UpdateMessage");
					// An empty text is replaced with "Updating..." so the visible bar never shows
					// blank. For example, "" becomes "Updating...", while "Saving 3 lines" is
					// shown as given.
					if(updateMessage.equals(""))
						updateMessage = "Updating...";
					showInfoBar(updateMessage);
					break;
			}
		}
    };
    
   	private void goHome()
	{
		Utils.goHome(this);
	}

	private void showInfoBar(String infotext)
	{
		// The parameter is copied into a final local so the anonymous Runnable can capture it.
		final String text = infotext;
		
		// runOnUiThread makes the method safe to call from a worker thread, because the view
		// changes always happen on the UI thread.
		runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				if(infoBarView!=null && infoText!=null)
				{
					infoBarView.setVisibility(View.VISIBLE);
					
					infoText.setText(text);
				}
			}
		});
	}
	
	private void showInfoBarNoInfo()
	{
		runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				if(infoBarView!=null)
				{
					// GONE rather than INVISIBLE, so the bar gives up its layout space when
					// hidden.
					infoBarView.setVisibility(View.GONE);
				}
			}
		});
	}

    /**
     * Toggles the display of an indeterminate progress bar in the UI used for synchronising local
     * data with server data.
     *
     * @param refreshing Whether there is a refresh in progress.
     */
    private void updateRefreshStatus(boolean refreshing) {
        // The button and the spinner are always opposite. true hides the refresh button and shows
        // the progress view, and false does the reverse.
        findViewById(R.id.btn_title_refresh).setVisibility(refreshing ? View.GONE : View.VISIBLE);
        findViewById(R.id.title_refresh_progress).setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }
    
    /**
     * Maps sync status to the title bar. RUNNING (1) shows the spinner, FINISHED (0) hides it, and
     * ERROR (-1) hides it and also shows a long toast.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case STATUS_ERROR: {
                // Error happened during sync, show as toast.
                updateRefreshStatus(false);
                // The Intent.EXTRA_TEXT string from resultData is inserted into the
                // toast_sync_error format string.
                final String errorText = getString(R.string.toast_sync_error, resultData
                        .getString(Intent.EXTRA_TEXT));
                Toast.makeText(this, errorText, Toast.LENGTH_LONG).show();
                break;
            }
            case STATUS_FINISHED: {
                // Finish the progress animation
                updateRefreshStatus(false);
                break;
            }
            case STATUS_RUNNING: {
                // Start progress spinner for data sync.
                updateRefreshStatus(true);
                break;
            }
        }
    }
}
