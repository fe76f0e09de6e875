/*
 * Shift screen for one end-of-day record whose id arrives in the "eodID" extra. The start button
 * opens VehicleSelectionList unless that record's timesheet is marked as a rest day. The end
 * button opens CompleteVehicleSelectionList with no such check. Both forward the same id.
 */
package com.syvara.WS.VehicleChecklist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvara.WS.Database.Objects.Timesheet;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class VehicleShift extends OriaActivity {

	/**
	 * Stays 0, the long default, when the intent carries no extras.
	 */
	private long eod_id;
	/**
	 * Set true only when the start button actually opens the next screen, and reset on refusal or
	 * error.
	 */
	private boolean buttonPressed = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		viewID = R.layout.activity_vehicleshift_screen;
		View mainView = inflater.inflate(viewID, null);
		
		Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
        	eod_id = extras.getLong("eodID");
		}
        
       	setContentView(mainView);
	}

	public void onBackClick(View v)
	{
		finish();
	}
	
	public void onStartShiftClick(View v)
	{
		try
		{
			// The timesheet lookup is used directly; any exception it throws lands in the catch
			// below, which logs it and shows a generic error dialog.
			if(Timesheet.getTimesheetForEOD(eod_id).IsRestDay == 1)
			{
				Utils.showDialog(v.getContext(), "You cannot access this menu item", "You have marked this Timesheet as a 'rest day'");
				buttonPressed = false;
			}
			else
			{
				buttonPressed = true;
				Intent checkListIntent = new Intent(this, VehicleSelectionList.class);
				// A click from the layout always supplies a view, so "FromBaseScreen" is the
				// normal flag; a direct call with null sends "NoCheckLists" instead.
				if(v != null)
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
        }
		catch(Exception ex)
		{
			buttonPressed = false;
			OriaLog.w("***General Exception in onVCClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}
	
	/**
	 * Unlike the start button, this opens its screen even on a rest day, and nothing here catches
	 * exceptions.
	 */
	public void onEndShiftClick(View v)
	{
		Intent checkListIntent = new Intent(this, CompleteVehicleSelectionList.class);
		if(v != null)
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
}
