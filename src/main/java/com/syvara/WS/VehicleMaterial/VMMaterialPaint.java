package com.syvara.WS.VehicleMaterial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

/**
 * <strong>VMMaterialPaint</strong>
 * 
 * The screen for choosing what paint consumables are loaded in the vehicle
 */
public class VMMaterialPaint extends OriaActivity
{
	public static final int HIDEMESSAGE = 1;
	public static final int SHOWMESSAGE = 2;
	
	/**
	 * Stays -1 only when the screen is started with no extras at all. If extras exist but a key is
	 * missing, Bundle.getLong returns 0 and that value is used.
	 */
	public long vehicleid = -1;
	public boolean endOfDay = false;
	private long eod_id = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		viewID = R.layout.activity_drsmaterialpaint_screen;
		
		setContentView(viewID);
		
		Bundle extras = getIntent().getExtras();
    	// With no extras, the defaults are kept and forwarded unchanged by every button below.
    	if (extras != null)
    	{
    		vehicleid = extras.getLong("VehicleID");
    		eod_id = extras.getLong("eodID");
    		endOfDay = extras.getBoolean("EndOfDay");
    	}
	}
	
	/**
	 * The hardware back key is ignored. This screen is left only through onBackClick or
	 * onCloseAllClick.
	 */
	@Override
	public void onBackPressed()
	{
		return;
	}
	
	/**
	 * Event Handler for clicking the back button
	 * @param v Reference to the View that was clicked
	 */
	public void onBackClick(View v)
	{
		finish();
	}
	
	/**
	 * Event Handler for clicking the close all button
	 * @param v Reference to the View that was clicked
	 */
    public void onCloseAllClick(View v) 
    {
    	Intent VMEditorIntent = new Intent(this, VehicleMaterialList.class);
    	// If VehicleMaterialList is already in the task, CLEAR_TOP closes the screens stacked
    	// above it, this one included, instead of stacking another list on top.
    	VMEditorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	// VehicleID, eodID and EndOfDay are passed back so the list reopens for the same vehicle
    	// and stock period. The title is chosen from endOfDay.
    	VMEditorIntent.putExtra("eodID",eod_id);
    	VMEditorIntent.putExtra("VehicleID",vehicleid);
    	if(endOfDay)
    	{
    		VMEditorIntent.putExtra("TitleText","Closing Stock");    		       				
    	}
    	else
    	{
    		VMEditorIntent.putExtra("TitleText","Initial Stock");
    	}    
    	VMEditorIntent.putExtra("EndOfDay",endOfDay);
    	startActivity(VMEditorIntent); 
    }	
    
	/**
	 * Event Handler for clicking on the CR paint button
	 * @param v Reference to the View that was clicked
	 */
	public void onCRClick(View v)
	{
		// Every button on this screen sends TypeFK 3 and ColourFK 0. Only PaintCatFK differs, from
		// 1 here to 6 for consumables, and VMMaterialSelect queries materials by these three
		// values.
		long TypeFK = 3;
		long ColourFK = 0;
		long PaintCatFK = 1;
		
		try
		{		
			Intent CRIntent = new Intent(this, VMMaterialSelect.class);
	    	CRIntent.putExtra("TypeFK",TypeFK);
	    	CRIntent.putExtra("ColourFK",ColourFK);
	    	CRIntent.putExtra("PaintCatFK",PaintCatFK);
	    	// VehicleID, EndOfDay and eodID are forwarded unchanged so the select screen's
	    	// close-all can return to the same list.
	    	CRIntent.putExtra("VehicleID",vehicleid);	    	
			CRIntent.putExtra("EndOfDay",endOfDay);	   
			CRIntent.putExtra("eodID", eod_id);
	    	startActivity(CRIntent);      		       		
		}
		catch(Exception ex)
		{
			OriaLog.w("***General Exception in WhiteClick()*** \n" + ex.getMessage(),ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}	

	/**
	 * Event Handler for clicking on the OPE paint button
	 * @param v Reference to the View that was clicked
	 */
	public void onOPEClick(View v)
	{
		long TypeFK = 3;
		long ColourFK = 0;
		long PaintCatFK = 2;
		
		try
		{		
			Intent OPEIntent = new Intent(this, VMMaterialSelect.class);
	    	OPEIntent.putExtra("TypeFK",TypeFK);
	    	OPEIntent.putExtra("ColourFK",ColourFK);
	    	OPEIntent.putExtra("PaintCatFK",PaintCatFK);
	    	OPEIntent.putExtra("VehicleID",vehicleid);	    	
			OPEIntent.putExtra("EndOfDay",endOfDay);	   
			OPEIntent.putExtra("eodID", eod_id);
	    	startActivity(OPEIntent);      		       		
		}
		catch(Exception ex)
		{
			OriaLog.w("***General Exception in YellowRedClick()*** \n" + ex.getMessage(),ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}		
		
	/**
	 * Event Handler for clicking on the mma paint button
	 * @param v Reference to the View that was clicked
	 */
	public void onMMAClick(View v)
	{
		long TypeFK = 3;
		long ColourFK = 0;
		long PaintCatFK = 3;
		
		try
		{		
			Intent MMAIntent = new Intent(this, VMMaterialSelect.class);
	    	MMAIntent.putExtra("TypeFK",TypeFK);
	    	MMAIntent.putExtra("ColourFK",ColourFK);
	    	MMAIntent.putExtra("PaintCatFK",PaintCatFK);
	    	MMAIntent.putExtra("VehicleID",vehicleid);	    	
			MMAIntent.putExtra("EndOfDay",endOfDay);	   
			MMAIntent.putExtra("eodID", eod_id);
	    	startActivity(MMAIntent);      		       		
		}
		catch(Exception ex)
		{
			OriaLog.w("***General Exception in YellowRedClick()*** \n" + ex.getMessage(),ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}			
	
	/**
	 * Event Handler for clicking on the mma spray paint button
	 * @param v Reference to the View that was clicked
	 */
	public void onMMASprayClick(View v)
	{
		long TypeFK = 3;
		long ColourFK = 0;
		// The keys and value types (all long) must match what VMMaterialSelect reads with getLong.
		long PaintCatFK = 4;
		
		try
		{		
			Intent MMASprayIntent = new Intent(this, VMMaterialSelect.class);
			MMASprayIntent.putExtra("TypeFK",TypeFK);
			MMASprayIntent.putExtra("ColourFK",ColourFK);
			MMASprayIntent.putExtra("PaintCatFK",PaintCatFK);
			MMASprayIntent.putExtra("VehicleID",vehicleid);	    	
			MMASprayIntent.putExtra("EndOfDay",endOfDay);	   
			MMASprayIntent.putExtra("eodID", eod_id);
			startActivity(MMASprayIntent);      		       		
		}
		catch(Exception ex)
		{
			OriaLog.w("***General Exception in YellowRedClick()*** \n" + ex.getMessage(),ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}					
	
	/**
	 * Event Handler for clicking on the roll grip button
	 * @param v Reference to the View that was clicked
	 */
	public void onRollGripClick(View v)
	{
		long TypeFK = 3;
		long ColourFK = 0;
		long PaintCatFK = 5;
		
		try
		{		
			Intent RollGripIntent = new Intent(this, VMMaterialSelect.class);
			RollGripIntent.putExtra("TypeFK",TypeFK);
			RollGripIntent.putExtra("ColourFK",ColourFK);
			RollGripIntent.putExtra("PaintCatFK",PaintCatFK);
			RollGripIntent.putExtra("VehicleID",vehicleid);	    	
			RollGripIntent.putExtra("EndOfDay",endOfDay);	   
			RollGripIntent.putExtra("eodID", eod_id);
			startActivity(RollGripIntent);      		       		
		}
		catch(Exception ex)
		{
			OriaLog.w("***General Exception in YellowRedClick()*** \n" + ex.getMessage(),ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}		
	
	/**
	 * Event Handler for clicking on the consumables button
	 * @param v Reference to the View that was clicked
	 */
	public void onConsumablesClick(View v)
	{
		long TypeFK = 3;
		long ColourFK = 0;
		long PaintCatFK = 6;
		
		try
		{		
			Intent ConsumablesIntent = new Intent(this, VMMaterialSelect.class);
			ConsumablesIntent.putExtra("TypeFK",TypeFK);
			ConsumablesIntent.putExtra("ColourFK",ColourFK);
			ConsumablesIntent.putExtra("PaintCatFK",PaintCatFK);
			ConsumablesIntent.putExtra("VehicleID",vehicleid);	    	
			ConsumablesIntent.putExtra("EndOfDay",endOfDay);	   
			ConsumablesIntent.putExtra("eodID", eod_id);
			startActivity(ConsumablesIntent);      		       		
		}
		catch(Exception ex)
		{
			OriaLog.w("***General Exception in YellowRedClick()*** \n" + ex.getMessage(),ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}		
}
