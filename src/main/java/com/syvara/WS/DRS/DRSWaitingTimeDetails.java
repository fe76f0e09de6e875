/*
 * Enters or edits the hours and minutes of a DRS waiting time, plus free text for the "other"
 * reason (reason key 0). An extra TMPWTR of 1 means a new entry: the reason label comes from
 * WTRID, and OK inserts a record, reads back the latest one, writes the entered values to it and
 * then asks whether to take a photo. Any other TMPWTR value edits the record whose key is in the
 * ID extra; OK updates it unless the app is in historic mode, then finishes. validateData runs
 * before either path, turning blank fields into 0 and rejecting text that is not a number, or is
 * negative.
 */
package com.syvara.WS.DRS;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.syvara.WS.Database.Objects.DRSWaitingTime;
import com.syvara.WS.Database.Objects.WaitingTimeReason;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class DRSWaitingTimeDetails extends OriaActivity 
{
	private EditText Hours;
	private EditText Minutes;
	private EditText OtherWaitingTimeReason;
	private TextView wttxt;
	
	/**
	 * drsid and wtrid come from the DRSID and WTRID extras; a wtrid of 0 stands for the "other"
	 * reason.
	 */
	private long drsid;
	private long wtrid;
	/**
	 * A value of 1 marks a new entry; any other value, including the default -1, means the record
	 * with key ID is being edited.
	 */
	private long TMPWTR = -1;
	private long ID = -1;

	
	DRSWaitingTime drswtupd;
   
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		 
		viewID = R.layout.activity_drswaitingtimedetails;
		setContentView(viewID);
		
		getIntent().getExtras();
		
		prepPage();
	}

	void showKeyboad()
	{
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}
	
	/**
	 * The fields are bound before getData runs, because getData writes to them.
	 */
	private void prepPage()
	{
		drsid = -1;
		wtrid = -1;


		Bundle extras = getIntent().getExtras();
		
		if (extras != null)
		{
			drsid = extras.getLong("DRSID");
			wtrid = extras.getLong("WTRID");
			
			TMPWTR = extras.getLong("TMPWTR");
			ID = extras.getLong("ID");
			
		}

		Hours = (EditText)findViewById(R.id.Hours);
		Minutes = (EditText)findViewById(R.id.Minutes);
		OtherWaitingTimeReason = (EditText)findViewById(R.id.OtherWaitingTimeReason);
		wttxt = (TextView)findViewById(R.id.wttext);
		getData();
		
	}
	
	public void getData()
	{
		
		// Both fields start at "0"; the end of this method turns a remaining "0" into blank text.
		Hours.setText("0");
		Minutes.setText("0");
		

		if(TMPWTR != 1)	//have clicked an entry
		{
			// For edits, the record's hours, minutes and text are loaded here; the enabled state
			// of the text box set in this branch is later replaced by the wtrid check below.
			Cursor drswtc = DRSWaitingTime.getDRSWaitingTimesForID(ID);
			DRSWaitingTime drswt = DRSWaitingTime.convertCursorToDRSWTObject(drswtc);
			if (drswtc != null)
			{
				drswtc.close();
			}
			if (drswt != null && drswt._id > 0)
			{		
				
				Long hrs = new Long(drswt.Hours);
				Hours.setText(hrs.toString());
				Long mins = new Long(drswt.Minutes);
				Minutes.setText(mins.toString());
				if(drswt.WaitingTimeReasonFK == 0)	//other reason
				{
					OtherWaitingTimeReason.setEnabled(true);
				}
				else
				{
					OtherWaitingTimeReason.setEnabled(false);
				}
				
				OtherWaitingTimeReason.setText(drswt.OtherWaitingTimeReason);
			
				Cursor wtc = WaitingTimeReason.getWaitingTimeReasonsForID(drswt.WaitingTimeReasonFK);
				WaitingTimeReason wtr = WaitingTimeReason.convertCursorToWaitingTimeItem(wtc);
				if (wtc != null)
				{
					wtc.close();
				}
				// A reason whose _id is 0 or less is labelled "Other".
				if (wtr._id > 0)
				{
					wttxt.setText(wtr.WaitingTimeReasonName.toString());
				}
				else
				{
					wttxt.setText("Other");
				}
			}
		}
		else	//new item
		{
			Cursor wtc = WaitingTimeReason.getWaitingTimeReasonsForID(wtrid);
			WaitingTimeReason wtr = WaitingTimeReason.convertCursorToWaitingTimeItem(wtc);
			if (wtc != null)
			{
				wtc.close();
			}
			if(wtr._id > 0)
			{
				wttxt.setText(wtr.WaitingTimeReasonName.toString());
			}
			else
			{
				wttxt.setText("Other");
			}
		}
		
		// The final enabled state of the free-text box depends only on the WTRID extra.
		if(wtrid == 0)
		{
			OtherWaitingTimeReason.setEnabled(true);
		}
		else
		{
			OtherWaitingTimeReason.setEnabled(false);
		}
		
		// For example, a stored 0 hours and 45 minutes shows a blank hours field and 45 in
		// minutes.
		if(Hours.getText().toString().equals(new String("0")))
		{
			Hours.setText("");
		}
		if(Minutes.getText().toString().equals(new String("0")))
		{
			Minutes.setText("");
		}
	}

	public void onBackClick(View v)
	{
		finish();
	}
	
	/**
	 * Blank fields are written back as "0" and then parsed as whole numbers, stopping at the first
	 * failure. For example, "1.5" or "-2" shows a validation dialog and returns false. Minutes
	 * above 59 are accepted.
	 */
	private boolean validateData(View v)
	{
		if (Hours.getText().toString().trim().isEmpty())
		{
			Hours.setText("0");
		}
			
		if (Minutes.getText().toString().trim().isEmpty())
		{
			Minutes.setText("0");
		}
			
		Integer OdoMeter;
		try
		{
			OdoMeter = Integer.parseInt(Hours.getText().toString());
			if (OdoMeter < 0)
			{
				throw new Exception("Hours Must Be zero or above");
			}
		} 
		catch (Exception e) 
		{	
			Utils.showValidationDialog(v.getContext(), "Hours must be a valid positive number.");
			return false;
		}

		OdoMeter = 0;
		try 
		{
			OdoMeter = Integer.valueOf(Integer.parseInt(Minutes.getText().toString()));
			if (OdoMeter < 0)
			{
				throw new Exception("Minutes Must Be zero or above");
			}
		}
		catch (Exception e) 
		{
			Utils.showValidationDialog(v.getContext(), "Minutes must be a valid positive number.");
			return false;
		}
		
		return true;
	}

	public void onOKClick(View v)
	{
	    try
		{
	    	 if(validateData(v))
	    	 {
	    		// An edit updates the record and finishes right away; a new entry finishes only
	    		// after the photo question is answered.
	    		if(TMPWTR != 1)	//then it is an amendment so just update 
	    		{
	    			updateDatabase();
	    			finish();
	    		}
	    		else //just insert new
	    		{
	    			DRSWaitingTime.InsertNewDRSWaitingTime(drsid, wtrid);
	    			//Get the last inserted record and make it look like the one we just entered details for!!
	    			Cursor wtc = DRSWaitingTime.getTheLastDRSWaitingTime(drsid, wtrid, 1);
	    			DRSWaitingTime drswaitingtime = DRSWaitingTime.convertCursorToDRSWTObject(wtc);
	    			if (wtc != null)
	    			{
	    				wtc.close();
	    			}
	    			
	    			String h = Hours.getText().toString();
	    			// new Long cannot fail here, because validateData has already made the text a
	    			// whole number.
	    			drswaitingtime.Hours = new Long(h);
	    			String m = Minutes.getText().toString();
	    			drswaitingtime.Minutes = new Long(m);
	    			drswaitingtime.OtherWaitingTimeReason = OtherWaitingTimeReason.getText().toString();
	    		
	    			drswaitingtime.updateDatabase(drswaitingtime);
	    			askIfTheyWantAPictureAndExit(v);
	    		}
	    	 }
		}
		catch (Exception ex) 
		{ 
	    	OriaLog.e("***General Exception in onClick()*** \n" + ex.getMessage(), ex); 
	    	Utils.showErrorDialog(v.getContext(), "Error when savinf data, please check logs");
	    }
	}
	
	/**
	 * The dialog cannot be cancelled, so the user must answer; both answers finish the screen, and
	 * Yes starts the camera first.
	 */
	private void askIfTheyWantAPictureAndExit(final View v)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
		builder.setCancelable(false);
		builder.setIcon(R.drawable.blue_question);
		builder.setTitle("Take Picture?");
		builder.setMessage("Do you want to take a picture to support this delay/wait?");
		builder.setInverseBackgroundForced(true);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
	    {
	          @Override
	          public void onClick(DialogInterface dialog, int which)
	          {
	        	  dialog.dismiss();
	        	  launchCamera();
	        	  finish();
	          }
	    });
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() 
		{
		    @Override
		    public void onClick(DialogInterface dialog, int which) 
		    {
		    	dialog.dismiss();
		    	finish();
		    }
		});
		AlertDialog alert = builder.create();
        alert.show();
	}
	
	private void launchCamera()
	{
		// The camera screen receives only DRSID.
		Intent cameraIntent = new Intent(this, com.syvara.WS.DRS.DRSCamera.class);
		cameraIntent.putExtra("DRSID", drsid);
		
		startActivity(cameraIntent);
		Utils.popupToast("Please take a photograph to support this reason!", null, true);
	}


	/**
	 * Reloads the record by ID and copies the entered values onto it. A toast asks for a photo
	 * when the record's reason requires one or when the reason is not found.
	 */
	private DRSWaitingTime prepObject()
	{
		DRSWaitingTime drswtcopy = null;
		
		if (Hours.getText().toString().trim().isEmpty())
		{
			Hours.setText("0");
		}
		if (Minutes.getText().toString().trim().isEmpty())
		{
			Minutes.setText("0");
		}
			
		
		Cursor drswtrc = DRSWaitingTime.getDRSWaitingTimesForID(ID);
		drswtcopy = DRSWaitingTime.convertCursorToDRSWTObject(drswtrc);
		if (drswtrc != null)
		{
			drswtrc.close();
		}
		
		Cursor wtrc = WaitingTimeReason.getWaitingTimeReasonsForID(drswtcopy.WaitingTimeReasonFK);
		WaitingTimeReason wtr = WaitingTimeReason.convertCursorToWaitingTimeItem(wtrc);
		if (wtrc != null)
		{
			wtrc.close();
		}
		if(wtr.IsPhotoRequired == 1 || wtr._id <= 0)
		{
			Utils.popupToast("Please enure you have taken a photograph to support this reason!", null, true);
		}
		
		if(drswtcopy != null)
		{
			String h = Hours.getText().toString();
			drswtcopy.Hours = new Long(h);
			String m = Minutes.getText().toString();
			drswtcopy.Minutes = new Long(m);
			drswtcopy.OtherWaitingTimeReason = OtherWaitingTimeReason.getText().toString();
			
		}
		
		return drswtcopy;
	}
	
	private void updateDatabase()
	{
		// In historic mode nothing is written, but onOKClick still finishes the screen.
		if (!OriaLauncher.IsHistoric)
		{
			drswtupd = prepObject();
			if (drswtupd != null)
			{
				drswtupd.updateDatabase(drswtupd);
			}
		}
	}
}
