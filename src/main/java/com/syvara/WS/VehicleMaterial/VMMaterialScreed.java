package com.syvara.WS.VehicleMaterial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

/**
 * <strong>VMMaterialScreed</strong>
 * 
 * The activity for selecting the colour category and showing a list of the materials with that category and type
 */

public class VMMaterialScreed extends OriaActivity 
{
	public static final int HIDEMESSAGE = 1;
	public static final int SHOWMESSAGE = 2;
	
	/**
	 * Unlike the other screens, this has no -1 default, so without extras it stays 0. eod_id still
	 * defaults to -1.
	 */
	public long vehicleid;
	private boolean endOfDay;
	
	private long eod_id = -1;
		
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        viewID = R.layout.activity_drsmaterialscreed_screen;

        setContentView(viewID);         
        Bundle extras = getIntent().getExtras();

    	if (extras != null)
    	{
    		vehicleid = extras.getLong("VehicleID");
    		eod_id = extras.getLong("eodID");
    		endOfDay = extras.getBoolean("EndOfDay");
    	}
    }   
    
	/**
	 * Action to take on back pressed.  Disabled
	 */
	@Override
	public void onBackPressed()
	{
		return;
	}		
	
    /**
	 * Event Handler for when the user clicks the back button
	 * @param v A reference to the View that has been clicked
	 */    
    public void onBackClick(View v) 
    { 
    	finish(); 
    }      	
    
	/**
	 * Event Handler for when the user clicks the close button
	 * @param v A reference to the View that has been clicked
	 */     
    public void onCloseAllClick(View v) 
    {           
    	Intent VMEditorIntent = new Intent(this, VehicleMaterialList.class);
    	// Closes the screens above an existing VehicleMaterialList rather than stacking another
    	// one.
    	VMEditorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
	 * Event Handler for when the user clicks the White Button
	 * @param v A reference to the View that has been clicked
	 */     
    public void WhiteClick(View v) 
    {
    	// Screed buttons send TypeFK 1 with PaintCatFK 0. ColourFK picks the group: 1 for white, 2
    	// for yellow/red.
    	long TypeFK = 1;
    	long ColourFK = 1;
    	long PaintCatFK = 0;
    	
		try
		{		
			Intent ScreedWhiteIntent = new Intent(this, VMMaterialSelect.class);
	    	ScreedWhiteIntent.putExtra("TypeFK",TypeFK);
	    	ScreedWhiteIntent.putExtra("ColourFK",ColourFK);
	    	ScreedWhiteIntent.putExtra("PaintCatFK",PaintCatFK);	       				
			ScreedWhiteIntent.putExtra("VehicleID",vehicleid);
			ScreedWhiteIntent.putExtra("EndOfDay",endOfDay);	  
			ScreedWhiteIntent.putExtra("eodID", eod_id);
	    	startActivity(ScreedWhiteIntent);      		       		
		}
		catch(Exception ex)
		{
			OriaLog.w("***General Exception in WhiteClick()*** \n" + ex.getMessage(),ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
    }    

	/**
	 * Event Handler for when the user clicks the Yellow/Red Button
	 * @param v A reference to the View that has been clicked
	 */     
    public void YellowRedClick(View v) 
    {
    	long TypeFK = 1;
    	long ColourFK = 2;
    	long PaintCatFK = 0;
    	
		try
		{		
			Intent ScreedWhiteIntent = new Intent(this, VMMaterialSelect.class);
	    	ScreedWhiteIntent.putExtra("TypeFK",TypeFK);
	    	ScreedWhiteIntent.putExtra("ColourFK",ColourFK);
	    	ScreedWhiteIntent.putExtra("PaintCatFK",PaintCatFK);	       				
			ScreedWhiteIntent.putExtra("VehicleID",vehicleid);
			ScreedWhiteIntent.putExtra("EndOfDay",endOfDay);	  
			ScreedWhiteIntent.putExtra("eodID", eod_id);
	    	startActivity(ScreedWhiteIntent);      		       		
		}
		catch(Exception ex)
		{
			OriaLog.w("***General Exception in YellowRedClick()*** \n" + ex.getMessage(),ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
    }          
}
