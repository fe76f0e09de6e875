package com.syvara.WS.System;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.syvara.WS.Background.BackgroundService;
import com.syvara.WS.Background.Comms.DataManager;
import com.syvara.WS.Database.Objects.EOD;
import com.syvara.WS.Diagnostics.DiagnosticsMenu;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Logs.LogsList;
import com.syvara.WS.MobileStatus.StatusDetails;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.Outbox.OutboxList;
import com.syvara.WS.R;
import com.syvara.WS.Settings.SettingsList;
import com.syvara.WS.Updates.UpdateManager;
import com.syvara.WS.Utils.Utils;

public class SystemScreen extends OriaActivity {
		
	TextView VersionName;
	TextView VersionBuild;
	TextView LegalText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_system_screen;
		setContentView(viewID);
	}
	
	//create check connection handler definitions...
	private final int CHECK_DONE_OK=1;
	private final int CHECK_NO_SIGNAL=-1;
	private final int CHECK_NO_AUTH=0;
	private ProgressDialog updateDialog;	
	private boolean checkClickStatus=false;
	private boolean buttonPressed=false;
	
	//Create handler which receives messages from the check connection thread.
	private Handler handler = new Handler() {
	    @Override
	    public void handleMessage(Message msg) {
	    	
	    	switch(msg.what)
	        {
	    		case CHECK_NO_AUTH:
	    			updateDialog.dismiss();
	    			Utils.popupToast("Connection Success, but the user cannot be authenticated", SystemScreen.this, true);
	    			break;
	        	case CHECK_DONE_OK:
	        		updateDialog.dismiss();
	        		Utils.popupToast("Connection Success, Message sent and received", SystemScreen.this, true);
	        		break;
	        	case CHECK_NO_SIGNAL:
	        		updateDialog.dismiss();
	        		Utils.popupToast("Could Not Communicate With Server.  Do You Have A Signal?", SystemScreen.this, true);
	        		break;
	        	default:
	        		break;
	        }
	    	checkClickStatus=false;
	    }
	};
	
	// Tests if any active networks are available...
	private boolean isnetworkAvailabe(Context con) {
		ConnectivityManager con_manager = (ConnectivityManager)con.getSystemService(Context.CONNECTIVITY_SERVICE);		
		if(con_manager!=null)
		{
			NetworkInfo[] infos = con_manager.getAllNetworkInfo();						
			if(infos!=null )
			{
				for (int i = 0; i < infos.length; ++i) {
					if ( infos[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				} 			
			}
		}		
		return false;
	}
	
	@Override
	public void onBackPressed() {
		/* Disable this, so user cannot go back out of screen */
	}
	
	public void onBackClick(View view)
	{
		finish();
	}
	
	public void onHomeClick(View view)
	{
		Utils.goHome(view.getContext());
	}
	
	public void onUpdateClick(View view)
	{
		UpdateManager.updateCheck(view.getContext(), true);
	}

	public void onTestServerClick(View view)
	{		
		if(!buttonPressed)
		{
			buttonPressed=true;
			
			try
			{
				//the checkclick status variable defines whether the test communication button has already been clicked.
				if(checkClickStatus==false)
				{
					//set the checkclick to true - the handler will then reset it to false once the comms thread has finished.
					checkClickStatus=true;
					
					//only send the message if there is an active network connection.
					if(isnetworkAvailabe(OriaLauncher.applicationContext))
					{
						//create a progress dialog on the screen, with a descriptive text.
						updateDialog = ProgressDialog.show(this, "", "Network Available... sending message...please wait.", true, false);
						updateDialog.show();
						
						//create a thread to make the actual connection, as it may take a while in case of failures and therefore block the UI.
						Runnable checkConnection=new Runnable()
						{
							@Override
							public void run() {
								try
								{
									//trigger the send and receive of a test message and see what is returned
									long result=DataManager.checkConnection(SystemScreen.this, OriaLauncher.user);
									
									if (result<0)
									{	//message receieved failed due to connection issue.
										handler.sendEmptyMessage(CHECK_NO_SIGNAL);
									}
									else if(result==0)
									{	//zero, so the server was reached but the user cannot be authenticated.
										handler.sendEmptyMessage(CHECK_NO_AUTH);
									}
									else
									{	//all good, received a message id from server, indicating  a message has been sent to server.
										handler.sendEmptyMessage(CHECK_DONE_OK);
									}
								}
								catch(Exception ex)
								{
									OriaLog.e("Error on login refresh thread", ex);
									
									//indicate failure to connect.
									handler.sendEmptyMessage(CHECK_NO_SIGNAL);
									//indicate the thread finished, so user can try and send message again.
									checkClickStatus=false;
								}
							}					
						};
						//start the thread.
						Thread thread = new Thread(checkConnection);
						thread.start();
					}
					else
					{	//user does not have an active network.
						Utils.popupToast("Network Not Availabe", view.getContext(),true);
						checkClickStatus=false;
					}
				}
			}
			catch(Exception ex)
			{
				OriaLog.e("System Screen, error when trying to connect",ex);
				Utils.popupToast("There was a issue when sending the message, see logs.!", view.getContext(),true);
				checkClickStatus=false;
			}
			buttonPressed=false;
		}
	}
	
	public void onSettingsClick(View view)
	{
		try
		{
			if(!buttonPressed)
			{
				buttonPressed=true;
				
				Intent settingsIntent = new Intent(this,SettingsList.class);
														
				//Start the screen.
				startActivity(settingsIntent);
				
				buttonPressed=false;
			}
		}
		catch (Exception ex)
		{
			buttonPressed=false;
			OriaLog.e("***General Exception in onDiagnosticsClick()*** \n" + ex.getMessage(), ex);									
			Utils.showErrorDialog(view.getContext(), "Error when opening screen.");
		}
	}
	
	public void onDiagnosticsClick(View view)
	{
		try
		{
			if(!buttonPressed)
			{
				buttonPressed=true;
				
				Intent diagnosticsIntent = new Intent(this,DiagnosticsMenu.class);
														
				//Start the screen.
				startActivity(diagnosticsIntent);
				
				buttonPressed=false;
			}
		}
		catch (Exception ex)
		{
			buttonPressed=false;
			OriaLog.e("***General Exception in onDiagnosticsClick()*** \n" + ex.getMessage(), ex);									
			Utils.showErrorDialog(view.getContext(), "Error when opening screen.");
		}
	}

	
	public void onStatusClick(View view)
	{
		try
		{
			if(!buttonPressed)
			{
				buttonPressed=true;
				
				Intent diagnosticsIntent = new Intent(this,StatusDetails.class);
														
				//Start the screen.
				startActivity(diagnosticsIntent);	
				
				buttonPressed=false;
			}
		}
		catch (Exception ex)
		{
			buttonPressed=false;
			OriaLog.e("***General Exception in onStatusClick()*** \n" + ex.getMessage(), ex);									
			Utils.showErrorDialog(view.getContext(), "Error when opening screen.");
		}
	}
	
	public void onLogsClick(View view)
	{
		try
		{
			if(!buttonPressed)
			{
				buttonPressed=true;
				
				Intent logsListIntent = new Intent(this,LogsList.class);
														
				//Start the screen.
				startActivity(logsListIntent);
				
				buttonPressed=false;
			}
		}
		catch (Exception ex)
		{			
			buttonPressed=false;
			OriaLog.e("***General Exception in onLogsClick()*** \n" + ex.getMessage(), ex);									
			Utils.showErrorDialog(view.getContext(), "Error when opening screen.");
		}
	}
	
	public void onOutboxClick(View view)
	{
		try
		{
			if(!buttonPressed)
			{
				//Only a pre-approved user can use this feature - i.e. a user who is logged in.
				if((OriaLauncher.user != null) && (OriaLauncher.user.systemUserID > 0))
				{
					buttonPressed=true;
					
					Intent outboxListIntent = new Intent(this,OutboxList.class);
															
					//Start the screen.
					startActivity(outboxListIntent);	
					
					buttonPressed=false;
				}
				else
				{
					Utils.popupToast("A user must be logged in to use the feature.", this, true);
				}
			}
		}
		catch (Exception ex)
		{
			buttonPressed=false;
			OriaLog.e("***General Exception in onOutboxClick()*** \n" + ex.getMessage(), ex);									
			Utils.showErrorDialog(view.getContext(), "Error when opening screen.");
		}
	}
	
	public void MarkTodayAsSent()
	{
		try
		{
			EOD eod = EOD.getCurrentEOD();
			
			eod.EODStatus = 0;
			eod.ToSend = 0;
			
			eod.UpdateStatus(eod);
		}
		catch (Exception ex)
		{
			OriaLog.e("***General Exception in MarkTodayAsSent()*** \n" + ex.getMessage(), ex);									
			Utils.showErrorDialog(this,"Error - Error when opening the about screen. Please contact support. Error Text:" + ex.getMessage());
		}
	}
	
	public void onMarkTodayAsSent(View view)
	{
		try
		{
			//Only a pre-approved user can use this feature - i.e. a user who is logged in.
			if((OriaLauncher.user != null) && (OriaLauncher.user.systemUserID > 0))
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(true);
				builder.setIcon(R.drawable.blue_question);
				builder.setTitle("Mark the Today records as Historic and Sent!");
				builder.setMessage("Mark the Today records as Historic and Sent, are you sure, this cannot be undone?");
				builder.setInverseBackgroundForced(true);
				builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
				{ 
					public void onClick(DialogInterface dialog, int which)
					{
						try{
							//The user has accepted the warning dialog, so update the records.
							MarkTodayAsSent();
						}
						catch (Exception ex)
						{
							dialog.dismiss();
							OriaLog.e("***General Exception in onMarkTodayAsSent()*** \n" + ex.getMessage(), ex);									
						}
					}
				});
				builder.setNegativeButton("No", new DialogInterface.OnClickListener()
				{ 
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				});
				
				AlertDialog alert = builder.create();

				alert.show();
			}
			else
			{
				Utils.popupToast("A user must be logged in to use the feature.", this, true);
			}
		}
		catch (Exception ex)
		{
			buttonPressed = false;
			OriaLog.e("***General Exception in onHelpClick()*** \n" + ex.getMessage(), ex);									
			Utils.showErrorDialog(view.getContext(), "Error - Error when opening the about screen. Please contact support. Error Text:" + ex.getMessage());
		}
	}
		
	public void onSendReceiveClick(View view)
	{
		try
		{
			BackgroundService.forceUpdates();
		}
		catch (Exception ex)
		{
			buttonPressed=false;
			OriaLog.w("***General Exception in onSendReceiveClick()*** \n" + ex.getMessage(), ex);									
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}
}
