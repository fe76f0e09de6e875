/*
 * Shows and edits the start and finish mileage recorded for one vehicle on a DRS, and lists that
 * vehicle's current plant with each plant's recorded usage hours. The DRS, vehicle and eodID ids
 * arrive as intent extras. prepPage binds the two mileage fields and calls getData, which reads
 * the checklist mileage, fills empty fields from the stored DRS vehicle row and builds the list.
 * onCreate then raises the start field to the checklist mileage when that is higher than the
 * stored start mileage. OK runs validateData, then prepObject and updateDatabase write the fields
 * back before the screen closes; tapping a plant opens DRSVehiclePlantUsage for it.
 */
package com.syvara.WS.DRS;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.syvara.WS.Database.Objects.DRSPlant;
import com.syvara.WS.Database.Objects.DRSVehicle;
import com.syvara.WS.Database.Objects.PlantDefact;
import com.syvara.WS.Database.Objects.PlantVehicle;
import com.syvara.WS.Database.Objects.VCL;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class DRSVehicleMileageHours extends OriaListActivity {
	private EditText StartMileage;
	private EditText FinishMileage;
	private long drsid;
	private long vid;
	private DRSVehicle drsv;
	/**
	 * Starting mileage of the current vehicle checklist for this vehicle, set by getData; stays 0
	 * when no checklist is found.
	 */
	private Long checklistMileage = Long.valueOf(0);
	/**
	 * Stored DRS vehicle start mileage with negatives clamped to 0; stays 0 when no DRS vehicle
	 * row exists, so any positive checklist mileage then wins in onCreate.
	 */
	private long startMileage = 0;
	/**
	 * Stays -1 when the intent has no extras; it is passed to both the checklist and plant
	 * queries.
	 */
	private long eod_id =-1;
	
	
	/** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewID = R.layout.activity_drsvehiclemileagehours;
        setContentView(viewID);
        
        Bundle extras = getIntent().getExtras();
		if (extras != null){
			eod_id = extras.getLong("eodID"); 
        }
        
        prepPage();
    	// Runs after getData has filled the fields, so the checklist value replaces whatever was
    	// filled in. Example: stored start 12000 and checklist 12050 puts 12050 in the start
    	// field; with stored 12100 the field keeps 12100.
    	if (startMileage < checklistMileage){
    		StartMileage.setText(checklistMileage.toString());
    	}
    }
    
    private void prepPage() {
   	 try{
   	 // These defaults of -1 are kept when the intent has no extras.
   	 drsid = -1;
   	 vid = -1;		
		 Bundle extras = getIntent().getExtras();
			if (extras != null) {
				drsid = extras.getLong("DRSID"); 
				vid = extras.getLong("VID"); 
			}

   	 StartMileage = (EditText) findViewById(R.id.StartMileage);
   	 FinishMileage = (EditText) findViewById(R.id.FinishMileage);
   	 
 	 
 	getData();
 
   	 }//end try
   	 catch (Exception ex)
   	 {
   		// Errors are logged and swallowed, so onCreate carries on with whatever was set before the
   		// failure.
   		OriaLog.e("***General Exception in DRSVehicleMileage::prepPage()*** \n" + ex.getMessage(), ex);
   	 }
   	 
    }
    
    private boolean validateData(View v)
    {
    	boolean isvalid = false;
    	// Blank fields are written back as "0", which the checks below then reject as not above
    	// zero; the "0" stays in the field.
    	if(StartMileage.getText().toString().trim().isEmpty()){
    		StartMileage.setText("0");
    	}
    	
    	if(FinishMileage.getText().toString().trim().isEmpty()){
    		FinishMileage.setText("0");
    	}
    	
    	long smval = 0;
    	try {
    	// Integer.parseInt throws for non-numeric text and for values beyond the int range; both,
    	// like a value of 0 or below, end in the same dialog and a false result.
    	smval = Integer.parseInt(StartMileage.getText().toString());
    	if (smval <=0) throw new Exception("Start Mileage cannot be left empty and must be above zero");
    	}catch (Exception ex) {
        	Utils.showValidationDialog(v.getContext(), "Start Mileage must be a valid positive number and cannot be empty.");
        	return isvalid; }

    
    	
    	try {
        	smval = Integer.parseInt(FinishMileage.getText().toString());
        	if (smval <=0) throw new Exception("Finish Mileage cannot be left empty and must be above zero");
        	}catch (Exception ex) {
            	Utils.showValidationDialog(v.getContext(), "Finish Mileage must be a valid positive number and cannot be empty.");
            	return isvalid; }
    	
    	
    	
    	
    	// Both fields are parsed again here; the finish value must be strictly greater, so equal
    	// readings such as 1000 and 1000 are rejected.
    	long u = 0;
    	long sm = 0;
    	try {
    	u = Integer.parseInt(FinishMileage.getText().toString());
    	sm = Integer.parseInt(StartMileage.getText().toString());
    	if (u <= sm) throw new Exception("Finish mileage must be greater than the start mileage.");
    	}catch (Exception ex) {
        	Utils.showValidationDialog(v.getContext(), "Finish mileage must be greater than the start mileage.");
        	return isvalid; }
    	
    	 // A trip longer than 500 is refused: start 1000 and finish 1600 gives 600 and shows the
    	 // dialog with a false result, while 1000 to 1500 gives exactly 500 and passes.
    	 if ((Integer.parseInt(FinishMileage.getText().toString()) - 
    			    Integer.parseInt(StartMileage.getText().toString())) > 500) {
    		// set title
    		 AlertDialog.Builder dialog = new AlertDialog.Builder(v.getContext()); 
    		 dialog.setCancelable(false); 
    		 dialog.setTitle("The vehicle mileage is greater than 500 miles. Please adjust"); 
    		 dialog.setInverseBackgroundForced(true);
    		 dialog.setNegativeButton("Ok", new DialogInterface.OnClickListener() { 
      			    @Override             
      			    public void onClick(DialogInterface dialog, int which) { 
      			    	dialog.dismiss(); }        
      			    }); 
 
      			    dialog.show();
      			    return isvalid; 
      			    } else {
  				isvalid = true;
  		 }
    	

    	
    	return isvalid;
    }
    
    public void getData() {
		// Only the checklist's starting mileage is taken from this row.
		Cursor c = VCL.GetCurrentVCLforVehicleID(vid, eod_id, 1);
		VCL v = VCL.convertCursorToVCL(c);
		if (v != null) {
			checklistMileage = v.StartingMileage;
		}
             
        	 // until we know we have data close the cursor
   		 if(primaryCursor != null)
   		 {
   			 if(!primaryCursor.isClosed())
   			 {
   				 primaryCursor.close();
   			 }
   			 primaryCursor = null;
   		 }
   		 
       // this gets the current plant records for the specified vehicle.
   		 try
   		 {
   			 // Plant rows for this vehicle and eodID; the DRS vehicle lookup and the mileage
   			 // fill-in only happen when this cursor is non-null.
   			 primaryCursor = PlantVehicle.GetCurrentPDCLforVehicleID(vid,eod_id,0);
   			 if(primaryCursor != null )
   			 {
   				//first, get the DRS Vehicle for this DRS and vehicle.
   				 	Cursor cs = DRSVehicle.getDRSVehicleForDRSandV(drsid, vid);
   					drsv = DRSVehicle.convertCursorToDRSVObject(cs);
   					// Stored mileages only fill fields that are still empty, so text already in a
   					// field is kept.
   					if (drsv != null && drsv._id > 0) {
   						Long startmeter = new Long(drsv.StartMileage);
   						if (startmeter < 0) startmeter = (long) 0;
  						startMileage = startmeter;
  						if(StartMileage.getText().toString().isEmpty()){
  				    		 StartMileage.setText(startmeter.toString());
  						if(StartMileage.getText().toString().equals(new String(""))) {
  	    					 StartMileage.setText("0");
  	    					 }
  						}
  					 if(FinishMileage.getText().toString().isEmpty()){
  					    Long finishmeter = new Long(drsv.FinishMileage);
  					    if (finishmeter < 0) finishmeter = (long) 0;
  				    	 FinishMileage.setText(finishmeter.toString());
  				    	 if(FinishMileage.getText().toString().equals(new String(""))) {
  	    					 FinishMileage.setText("0");
  	    					 }
  				   	 }
   					}
   					// The row the cursor is on is converted before moveToNext, so the loop relies
   					// on the cursor already sitting on its first row.
   					do
   					{
   						
   						 PlantVehicle pdv = PlantVehicle.convertCursorToPDCL(primaryCursor);
   						 // Usage hours come from the DRS plant row matching this DRS and plant.
   						 Cursor cs2 = DRSPlant.getDRSPlantForDRSandP(drsid,pdv.PlantFK);
   							DRSPlant drsplant = DRSPlant.convertCursorToDRSPObject(cs2);
  						
  						if(pdv != null && pdv._id > 0)
  						{
  							//get plant object
  							PlantDefact plant = PlantDefact.convertCursorToPlantDefact(PlantDefact.getPlantDefactById(pdv.PlantFK));
  							
  							OriaListItem iOriaListItem = new OriaListItem();
  		  					iOriaListItem._rowLayoutID = R.layout.threerowwithiconendlayout;
  		  					// PlantPK becomes the item id that openItem passes on as PLANTID.
  		  					iOriaListItem.itemID = plant.PlantPK;
  		  					iOriaListItem.iconResourceName = "drawable/popup_indicator";
  		  					iOriaListItem.itemName = plant.PlantName;
  		  					iOriaListItem.itemInformation = plant.PlantDescription;
  		  					
  		  				   					
  		  					Double h = new Double(drsplant.UseageHours);
  							// Negative stored hours are shown as 0.0.
  							if(h < 0) h = 0.0;
  		  					iOriaListItem.itemDescription = "Hours usage: " + h.toString();
  							
  		  					listAdapter.add(iOriaListItem);
  					
  							}
  				
   					}
   					while(primaryCursor.moveToNext());//get all records.
   				 
   			 }//end if cursor is not null.
   			 listAdapter.setNotifyOnChange(true);//trigger only once
   			 
   		 }//end try
   		 catch (Exception ex)
   		 {	 
   			OriaLog.e("***General Exception in DRSVehicleMileageHours::getData()*** \n" + ex.getMessage(), ex);
   		 }
   	 
    }
    
    

    public void onBackClick(View v) {
     		finish();
    	}
    
    public void onOKClick(View v) {
    	
    	try{
    		// Nothing is saved and the screen stays open unless every check passes.
    		if (validateData(v)){
    		updateDatabase();
    		finish();
    		}
    		}catch (Exception ex)
 		{	 
 			OriaLog.w("***General Exception in onClick()*** \n" + ex.getMessage(), ex);
 			Utils.showErrorDialog(v.getContext(), "Error when saving data, please check logs");
 		}
    	
    }
    
    private DRSVehicle prepObject(){
        
       	 if(StartMileage.getText().toString().trim().isEmpty()){
       		 StartMileage.setText("0");
       	 }
       	
       	 if(FinishMileage.getText().toString().trim().isEmpty()){
       		FinishMileage.setText("0");
       	 }
       	 
       	// The row is read again and only its two mileage values are replaced from the fields; when
       	// the conversion yields null, null is returned and updateDatabase writes nothing.
       	Cursor cs = DRSVehicle.getDRSVehicleForDRSandV(drsid, vid);
		DRSVehicle drsVCopy = DRSVehicle.convertCursorToDRSVObject(cs);
		if (drsVCopy != null){
       	 
		     String ssm = StartMileage.getText().toString();
		     // Long.valueOf throws on non-numeric text; that exception reaches the catch in
		     // onOKClick and shows the error dialog.
		     drsVCopy.StartMileage= Long.valueOf(ssm); 
       	 

		     String sfm = FinishMileage.getText().toString();
		     drsVCopy.FinishMileage = Long.valueOf(sfm); 
       	 
		
		}
       	 return drsVCopy;
        }//end prepobject
    
    private void updateDatabase(){
    	// In historic mode nothing is written, yet onOKClick still finishes.
    	if (!OriaLauncher.IsHistoric) {
        	drsv = prepObject();
            if (drsv != null)
            {
            	drsv.updateDatabase(drsv);
            }
        	
        }//end if
    }
    
    
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		OriaListItem clickedItem = (OriaListItem)l.getItemAtPosition(position);
		Context ctx = v.getContext();
		
		openItem(clickedItem, ctx);
	  	
	}
	
    private void openItem(OriaListItem clickedItem, Context ctx)
    {
    	Intent DRSPlantusageIntent;
    	// Passes on the DRS, clicked plant and vehicle ids; eodID is not forwarded.
    	DRSPlantusageIntent = new Intent(this, com.syvara.WS.DRS.DRSVehiclePlantUsage.class);
    	DRSPlantusageIntent.putExtra("DRSID", drsid);
    	DRSPlantusageIntent.putExtra("PLANTID", clickedItem.itemID);
    	DRSPlantusageIntent.putExtra("VID", vid);
    	startActivity(DRSPlantusageIntent);
    }//end open item
	    
}
