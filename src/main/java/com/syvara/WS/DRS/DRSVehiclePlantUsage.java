/*
 * Edits the usage hours recorded for one plant on one DRS, identified by the PLANTID and DRSID
 * intent extras. getData loads the stored hours into the single field, and validateData accepts
 * any number of zero or above. OK either updates the existing DRS plant row or, outside historic
 * mode, inserts a new one before closing. Back also runs validation, so an invalid value keeps the
 * screen open.
 */
package com.syvara.WS.DRS;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.syvara.WS.Database.Objects.DRSPlant;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class DRSVehiclePlantUsage extends OriaActivity {
	private EditText Usage;
	/**
	 * Both ids stay -1 when the intent carries no extras.
	 */
	private long drsid = -1;
	private long plantid = -1;

	/** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewID = R.layout.activity_drsvehicleplantusage;
        setContentView(viewID);
        prepPage();
    }
    
    private void prepPage() {
    	 Bundle extras = getIntent().getExtras();
 			if (extras != null) {
 				plantid = extras.getLong("PLANTID"); 
 				drsid = extras.getLong("DRSID"); 
 				}
    	 
    	 Usage = (EditText) findViewById(R.id.Usage);
    	 
    	 getData();
    }
    
    private boolean validateData(View v)
    {
    	boolean isvalid = true;
    	try{
        	if(Usage.getText().toString().trim().isEmpty()){
        		// A blank field is written back and saved as 0 hours.
        		Usage.setText("0");
        	}
        	double u = Double.parseDouble(Usage.getText().toString());
        	// Non-numeric text and negative values both end in the same dialog and a false result;
        	// "0" and "2.5" pass.
        	if (u < 0) throw new Exception("Usage must be zero or above");
        	}catch (Exception ex) {
            	Utils.showValidationDialog(v.getContext(), "Usage must be a valid positive number.");
            	isvalid = false; }
    	return isvalid;
    }
    
    public void getData() {
		
		Cursor cs = DRSPlant.getDRSPlantForDRSandP(drsid, plantid);
		DRSPlant drsplant = DRSPlant.convertCursorToDRSPObject(cs);
		// A stored value of 0 shows as an empty field rather than "0.0"; a stored 2.5 shows as
		// "2.5".
		if (drsplant != null && drsplant._id > 0) {
				Double h = new Double(drsplant.UseageHours);
				Usage.setText(h.toString());
				if(Usage.getText().toString().equals(new String("0.0"))) {
  	 					 Usage.setText("");
  	 					} 
		}
		else{
			// With no stored row the field is left empty.
			Double h = 0.0;
			Usage.setText(h.toString());
			if(Usage.getText().toString().equals(new String("0.0"))) {
	 					 Usage.setText("");
 					} 
		}
		if(Usage.getText().toString().equals(new String("0"))) {
 					 Usage.setText("");
 					} 
	}

    public void onBackClick(View v) {
    	 try{
    		 // An invalid value keeps the screen open; only an exception closes it anyway.
    		 if (validateData(v)){
    			 finish();
    		 }//end if
    		 
    	 }//end try
         catch (Exception ex) {
 			OriaLog.e("***General Exception in DRSVehiclePlantUsage::onBackClick()*** \n" + ex.getMessage(), ex);
 			Utils.showErrorDialog(v.getContext(), "Error on back, please check logs");	
 			finish();
     	      
     	 }//end catch
    	}
    
    public void onOKClick(View v) {
    	try{
    		// Exceptions raised while validating are only logged and shown, and saving then still
    		// goes ahead.
    		if (!validateData(v)){return;}
    	}catch (Exception ex) {
    		OriaLog.e("***General Exception in DRSVehiclePlantusage::onOKClick()*** \n" + ex.getMessage(), ex);
    		Utils.showErrorDialog(v.getContext(), "Error when saving data, please check logs");
    	}
      	 try{
      		if(Usage.getText().toString().trim().isEmpty()){
        		Usage.setText("0");
        	}
      		  Cursor cs = DRSPlant.getDRSPlantForDRSandP(drsid, plantid);
      	      DRSPlant drsplant = DRSPlant.convertCursorToDRSPObject(cs);        	
      	      
      			// An existing record is updated. Otherwise, outside historic mode, a new row is
      			// inserted with the parsed usage.
      			if(drsplant._id > 0) updateDatabase(drsplant); 
        		else if (!OriaLauncher.IsHistoric) {
       		    String su = Usage.getText().toString();
        		double u = new Double(su);
        		DRSPlant.InsertNewDRSPlant(drsid, plantid, u);
       	      	}
		        		 	
        		finish();
      	 }//end try
      	 catch (Exception ex)
   	 {	 
   		OriaLog.e("***General Exception in onClick()*** \n" + ex.getMessage(), ex);
   	Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
      		 }
    	}
    
    private void updateDatabase(DRSPlant drsplant){
    	// Historic mode leaves the row unchanged, though onOKClick still finishes.
    	if (!OriaLauncher.IsHistoric) {
        	DRSPlant drstempp = drsplant;
       		String su = Usage.getText().toString();
        	// Only the hours on the loaded row are replaced before that same object is written
        	// back.
        	drstempp.UseageHours = new Double(su);
   		drstempp.updateDatabase(drstempp);
        					
        	
        }//end if
    }
    
	    
}
