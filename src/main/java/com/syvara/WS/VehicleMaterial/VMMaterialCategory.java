/*
 * Serves as a menu for a vehicle's material stock count, started with a vehicle id, an end-of-day
 * key and a flag for start or end of day, which it forwards to the screens it opens. Screed and
 * paint have their own screens; spray rib, studs, anti-skid and other each open VMMaterialSelect
 * with their own TypeFK and zero colour and paint category. From here the user can also return to
 * VehicleMaterialList, open the vehicle checklist, send the end-of-day records, or exit the app
 * after confirming. A Handler and onReceiveResult drive an info bar and a refresh indicator.
 */
package com.syvara.WS.VehicleMaterial;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syvara.WS.Background.BackgroundOutbox;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.VehicleChecklist.VehicleSelectionList;

public class VMMaterialCategory extends OriaActivity
{

	/**
	 * Message codes for messageHandler: HIDEMESSAGE hides the info bar and SHOWMESSAGE shows the
	 * UpdateMessage text from the message data.
	 */
	public static final int HIDEMESSAGE = 1;
	public static final int SHOWMESSAGE = 2;

	/**
	 * Result codes read by onReceiveResult; any other code is ignored.
	 */
	private static final int STATUS_ERROR = -1;
	private static final int STATUS_FINISHED = 0;
	private static final int STATUS_RUNNING = 1;

	private long vehicleid = -1;
	private boolean endOfDay = false;

	private View infoBarView;
	private TextView infoText;
	private long eod_id = -1;

	public Handler messageHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case HIDEMESSAGE:
					showInfoBarNoInfo();
					break;
				case SHOWMESSAGE:
					String updateMessage = msg.getData().getString("UpdateMessage");
					// An empty message falls back to the generic Updating... text.
					if (updateMessage.equals("")) {
						showInfoBar("Updating...");
					} else {
						showInfoBar(updateMessage);
					}
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_drsmaterialcategory_screen;
		setContentView(viewID);

		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			vehicleid = extras.getLong("VehicleID");
			eod_id = extras.getLong("eodID");
			endOfDay = extras.getBoolean("EndOfDay");
		}
	}

	public void startDebug()
	{
	}

	/**
	 * Closes the databases and then ends the whole process with System.exit, so every screen of
	 * the app goes, not just this one.
	 */
	public void closeApplication()
	{
		Database.closeDatabases();
		System.gc();

		finish();
		System.exit(0);
	}

	/**
	 * The system back key is ignored. The screen is left through the back button, close-all, send
	 * or exit.
	 */
	@Override
	public void onBackPressed() {}

	public void onBackClick(View v)
	{
		finish();
	}

	/**
	 * Sends the same extras that MaterialQuantitySet sends, with the title Closing Stock or
	 * Initial Stock chosen by the end-of-day flag. CLEAR_TOP drops any screens above an existing
	 * list.
	 */
	public void onCloseAllClick(View v)
	{
		Intent VMEditorIntent = new Intent(this, VehicleMaterialList.class);
		VMEditorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		VMEditorIntent.putExtra("eodID", eod_id);
		VMEditorIntent.putExtra("VehicleID", vehicleid);
		if(endOfDay)
		{
		VMEditorIntent.putExtra("TitleText", "Closing Stock");
		}
		else
		{
		VMEditorIntent.putExtra("TitleText", "Initial Stock");
		}
		VMEditorIntent.putExtra("EndOfDay", endOfDay);
		startActivity(VMEditorIntent);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Requests a garbage collection every time the screen comes back to the front.
		System.gc();
	}

	public void onCloseClick(View v)
	{
		try
		{
			closeAppDialog();
		}
		catch(Exception ex)
		{
			OriaLog.w("***General Exception in onCloseClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when closing screen, please check logs");
		}
	}

	/**
	 * Yes ends the app through closeApplication. No, the back key or a tap outside only dismisses
	 * the dialog.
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
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				closeApplication();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}


	public void ScreedClick(View v)
	{
		try
		{
			Intent ScreedIntent = new Intent(this, VMMaterialScreed.class);
			ScreedIntent.putExtra("eodID", eod_id);
			ScreedIntent.putExtra("VehicleID", vehicleid);
			ScreedIntent.putExtra("EndOfDay", endOfDay);
			startActivity(ScreedIntent);
		}
		catch(Exception ex)
		{
			OriaLog.w("***General Exception in ScreedClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	public void PaintClick(View v)
	{
		try
		{
			Intent PaintIntent = new Intent(this, VMMaterialPaint.class);
			PaintIntent.putExtra("eodID", eod_id);
			PaintIntent.putExtra("VehicleID", vehicleid);
			PaintIntent.putExtra("EndOfDay", endOfDay);
			startActivity(PaintIntent);
		}
		catch(Exception ex)
		{
			OriaLog.w("***General Exception in paintClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	public void SprayRibClick(View v)
	{
		// TypeFK selects what VMMaterialSelect lists: 2 here, 4 for studs, 5 for anti-skid and 6
		// for other. Colour and paint category stay 0 in all four.
		long TypeFK = 2;
		long ColourFK = 0;
		long PaintCatFK = 0;

		try
		{
			Intent SprayRibIntent = new Intent(this, VMMaterialSelect.class);
			SprayRibIntent.putExtra("TypeFK", TypeFK);
			SprayRibIntent.putExtra("ColourFK", ColourFK);
			SprayRibIntent.putExtra("PaintCatFK", PaintCatFK);
			SprayRibIntent.putExtra("VehicleID", vehicleid);
			SprayRibIntent.putExtra("EndOfDay", endOfDay);
			SprayRibIntent.putExtra("eodID", eod_id);
			startActivity(SprayRibIntent);
		}
		catch(Exception ex)
		{
			OriaLog.w("***General Exception in SprayRibClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	public void StudsClick(View v)
	{
		long TypeFK = 4;
		long ColourFK = 0;
		long PaintCatFK = 0;

		try
		{
			Intent StudsIntent = new Intent(this, VMMaterialSelect.class);
			StudsIntent.putExtra("TypeFK", TypeFK);
			StudsIntent.putExtra("ColourFK", ColourFK);
			StudsIntent.putExtra("PaintCatFK", PaintCatFK);
			StudsIntent.putExtra("VehicleID", vehicleid);
			StudsIntent.putExtra("EndOfDay", endOfDay);
			StudsIntent.putExtra("eodID", eod_id);
			startActivity(StudsIntent);

		}
		catch(Exception ex)
		{
			OriaLog.w("***General Exception in StudsClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	public void AntiSkidClick(View v)
	{
		long TypeFK = 5;
		long ColourFK = 0;
		long PaintCatFK = 0;

		try
		{
			Intent AntiSkidIntent = new Intent(this, VMMaterialSelect.class);
			AntiSkidIntent.putExtra("TypeFK", TypeFK);
			AntiSkidIntent.putExtra("ColourFK", ColourFK);
			AntiSkidIntent.putExtra("PaintCatFK", PaintCatFK);
			AntiSkidIntent.putExtra("VehicleID", vehicleid);
			AntiSkidIntent.putExtra("EndOfDay", endOfDay);
			AntiSkidIntent.putExtra("eodID", eod_id);
			startActivity(AntiSkidIntent);
		}
		catch(Exception ex)
		{
			OriaLog.w("***General Exception in AntiSkidClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	public void OtherClick(View v)
	{
		long TypeFK = 6;
		long ColourFK = 0;
		long PaintCatFK = 0;

		try
		{
			Intent OtherIntent = new Intent(this, VMMaterialSelect.class);
			OtherIntent.putExtra("TypeFK", TypeFK);
			OtherIntent.putExtra("ColourFK", ColourFK);
			OtherIntent.putExtra("PaintCatFK", PaintCatFK);
			OtherIntent.putExtra("VehicleID", vehicleid);
			OtherIntent.putExtra("EndOfDay", endOfDay);
			OtherIntent.putExtra("eodID", eod_id);
			startActivity(OtherIntent);	
		}
		catch(Exception ex)
		{
			OriaLog.w("***General Exception in OtherClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	public void onVCClick(View v)
	{
		try
		{
			Intent checkListIntent = new Intent(this, VehicleSelectionList.class);
			// A button click always supplies a view, which gives FromBaseScreen; a direct call
			// with null asks for NoCheckLists instead. The end-of-day key goes along in both
			// cases.
			if (v != null)
			{
			checkListIntent.putExtra("FromBaseScreen", true);
			}
			else
			{
				checkListIntent.putExtra("NoCheckLists", true);
			}
			checkListIntent.putExtra("eodID", eod_id);
			startActivity(checkListIntent);
		}
		catch(Exception ex)
		{
			OriaLog.w("***General Exception in onVCClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}


	public void onSendClick(View v)
	{
		try
		{
			sendEODDialog(v);
		}
		catch(Exception ex)
		{
			OriaLog.w("***General Exception in onSendClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when sending EOD, please check logs");
		}
	}


	private void sendEODDialog(View v)
	{

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setIcon(android.R.drawable.alert_light_frame);
		builder.setTitle("Send the records now?");
		builder.setInverseBackgroundForced(true);
		// goHome runs only after sendEOD returns. If sendEOD throws, the dialog closes, the
		// exception message is shown, and the user stays on this screen.
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				try
				{
					sendEOD();
					dialog.dismiss();
					goHome();
				}
				catch (Exception ex)
				{
					dialog.dismiss();
					showErrorForSend("Error sending End of Day!", ex.getMessage());
				}
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	private void showErrorForSend(String errorTitle, String error)
	{
		// A Close button with no listener just dismisses the dialog.
		new AlertDialog.Builder(this)
				.setTitle(errorTitle)
				.setMessage(error)
				.setNeutralButton("Close", null)
				.show();
	}

	/**
	 * Posts the end-of-day records through BackgroundOutbox with argument 0. On failure it logs,
	 * shows its own error dialog and rethrows, so the Yes handler adds a second dialog with the
	 * exception message.
	 */
	private void sendEOD() throws Exception
	{
		try
		{
			BackgroundOutbox.postEOD(0);
		}
		catch (Exception ex)
		{
			OriaLog.w("Error when building EOD\n" + ex.getMessage(), ex);
			Utils.showErrorDialog(this, "Error when sending EOD, please check logs");
			throw ex;
		}
	}

	private void goHome()
	{
		Utils.goHome(this);
	}

	/**
	 * Both info bar helpers post to the UI thread, so they can be called from any thread. The null
	 * checks skip the change while the bar views are unset.
	 */
	private void showInfoBar(String infotext)
	{
		final String it = infotext;
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (infoBarView != null && infoText != null) {
					infoBarView.setVisibility(View.VISIBLE);
					infoText.setText(it);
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
				if (infoBarView != null)
					infoBarView.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * true shows the progress indicator in place of the refresh button; false does the reverse.
	 */
	private void updateRefreshStatus(boolean refreshStatus)
	{
		findViewById(R.id.btn_title_refresh).setVisibility(refreshStatus ? View.GONE : View.VISIBLE);
		findViewById(R.id.title_refresh_progress).setVisibility(refreshStatus ? View.VISIBLE : View.GONE);
	}

	public void onReceiveResult(int resultCode, Bundle resultData)
	{
		switch (resultCode)
		{
		case STATUS_RUNNING:
			updateRefreshStatus(true);
			break;
		case STATUS_FINISHED:
			updateRefreshStatus(false);
			break;
		case STATUS_ERROR:
			updateRefreshStatus(false);
			// The error toast fills the toast_sync_error string with the EXTRA_TEXT entry of the
			// result data.
			String errorText = getString(R.string.toast_sync_error, resultData.getString(Intent.EXTRA_TEXT));
			Toast.makeText(this, errorText, Toast.LENGTH_LONG).show();
			break;
		}
	}

}
