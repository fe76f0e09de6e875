/*
 * Android screen for editing or creating one location of a DRS job. onCreate reads the DRS,
 * location and eod ids from the intent, loads the stored location row, and getData fills the text
 * fields, check boxes and a surface dressing type spinner from it. Coordinates come either from
 * GPS updates, which onDRSLocationGetGPSLocationClick starts and the stopLocationSearch flag
 * gates, or from the map screen's result; both paths go through SetAddressFromCoordinates, which
 * reverse geocodes the road, town and address text. onOKClick validates the form, then updates the
 * existing row or inserts a new one and sends the user on to the POW risk assessment list. onPause
 * stops location updates.
 */
package com.syvara.WS.DRS;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.DRSLocation;
import com.syvara.WS.Database.Objects.DRSPOWRiskAssessment;
import com.syvara.WS.Database.Objects.MCData;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Mapping.MapScreen;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class DRSLocationDetails extends OriaActivity implements LocationListener {
	/**
	 * Both ids are reset to -1 in onCreate before the extras are read; in onOKClick, locid > 0
	 * chooses updating the loaded row over inserting a new one.
	 */
	private long drsid;
	private long locid;
	/**
	 * Stays -1 unless the intent supplies eodID; it is only forwarded to the risk assessment
	 * lookup and to the list screen.
	 */
	private long eod_id=-1;
	private EditText Location;
    private EditText Junction;
    private EditText RoadNumber;
    private EditText Town;
    private EditText AdditionalInformation;    
	private EditText LatitudeCoordinate;
	private EditText LongitudeCoordinate;	
    private EditText ChippingSize;
    private CheckBox IsNewSurface;
    private CheckBox IsComplete;
    private Button DRSLocationGetGPSLocationButton;
    private Button DRSLocationStopGPSLocationButton;
    private Button DRSLocationMapButton;    
    /**
     * drsl is built from the drslc cursor in onCreate and must exist before getData runs, because
     * getData reads every field from it.
     */
    DRSLocation drsl;
    Cursor drslc;
    /**
     * Null until the GPS button is first pressed, which is why onPause checks it before removing
     * updates.
     */
    private LocationManager locationManager;
    private String provider;
    private static final int LOCATIONMAP_DIALOG_ID = 1;
    /**
     * Starts true so location callbacks are ignored until Get GPS is pressed; the OK, Map and Stop
     * handlers set it back to true so a late fix cannot overwrite the fields.
     */
    private boolean stopLocationSearch = true;
    

    /**
     * Kept as fields so onOKClick can read the selected spinner row after getData has built the
     * adapter.
     */
    SimpleCursorAdapter theAdapterSurfaceType = null;
    Spinner theSpinnerSurfaceType = null;
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        drsid=-1L;
        locid=-1L;
        viewID = R.layout.activity_drslocationdetails;
        setContentView(viewID);      
        // Bundle.getLong returns 0 for a missing key, so a missing LOCID gives locid 0, which
        // onOKClick treats as a new location.
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
         eod_id =extras.getLong("eodID");
     	drsid=extras.getLong("DRSID");
         locid=extras.getLong("LOCID");
        }
        
        // Loaded before prepPage because prepPage ends by calling getData, which copies drsl into
        // the views.
        drslc = DRSLocation.getDRSLocationsForLocID(drsid,locid);
        drsl = DRSLocation.convertCursorToDRSLObject(drslc);

        prepPage();
	}    
    
    private void prepPage() {        
    	
        Location = (EditText) findViewById(R.id.DRSLocationLocation);
        Junction = (EditText) findViewById(R.id.DRSLocationJunction);
        RoadNumber = (EditText) findViewById(R.id.DRSLocationRoadNumber);
        Town = (EditText) findViewById(R.id.DRSLocationTown); 
        AdditionalInformation = (EditText) findViewById(R.id.DRSLocationAdditionalInformation);   
        LongitudeCoordinate = (EditText) findViewById(R.id.DRSLocationLongitudeCoordinate);
        LatitudeCoordinate = (EditText) findViewById(R.id.DRSLocationLatitudeCoordinate);
        ChippingSize = (EditText) findViewById(R.id.ChippingSize);   
        IsNewSurface = (CheckBox) findViewById(R.id.IsNewSurface);
        IsComplete = (CheckBox) findViewById(R.id.IsComplete);
        
        DRSLocationGetGPSLocationButton = (Button) findViewById(R.id.drsLocationGetGPSLocation);
        DRSLocationStopGPSLocationButton = (Button) findViewById(R.id.drsLocationStopGPSLocation);
        DRSLocationMapButton = (Button) findViewById(R.id.drsLocationMap);
        // The coordinate fields can't be typed into, so their text only comes from GPS, the map
        // result or the stored row.
        LongitudeCoordinate.setEnabled(false);
        LatitudeCoordinate.setEnabled(false);
        getData();      
       
    }
    
	public void getData() {
		try 
		{			
			// If any of these stored values is null, toString throws and the catch below only logs
			// it, so the remaining fields and the spinner are left unset.
			Location.setText(drsl.Location.toString());
			Junction.setText(drsl.Junction.toString());
			RoadNumber.setText(drsl.RoadNumber.toString());
			Town.setText(drsl.Town.toString()); 
			AdditionalInformation.setText(drsl.AdditionalInformation.toString());          
			LongitudeCoordinate.setText(drsl.LongitudeCoordinate.toString());
			LatitudeCoordinate.setText(drsl.LatitudeCoordinate.toString());
			IsNewSurface.setChecked((drsl.IsNewSurface==1));
            IsComplete.setChecked((drsl.IsComplete==1));
            // A negative stored chipping size is shown as 0.0; for example -1 becomes "0.0".
            Double cz=new Double(drsl.ChippingSize);
            if(cz < 0) cz=0.0;
			ChippingSize.setText(cz.toString());
			//begin drop down
			//prepare a cursor with all SDTs for the drop down list
			Cursor sdt = Database.db.rawQuery("SELECT 0 AS _id, 0 AS SurfaceDressingTypePK, 'None' AS DressingType , 0 AS IsArchived UNION SELECT _id, SurfaceDressingTypePK, DressingType, IsArchived FROM cmSurfaceDressingType WHERE IsArchived=0 ORDER BY _id ASC", null);

			// Hands the cursor to the activity so it is deactivated and requeried with the
			// activity's lifecycle rather than closed here.
			startManagingCursor(sdt);

			// Create an array to specify the fields we want to display in the list (only Dressing Type)
			String[] from = new String[]{"DressingType"};

			// and an array of the fields we want to bind those fields to (in this case just text1)
			int[] to = new int[]{android.R.id.text1};

			// Now create a simple cursor adapter and set it to display
			SimpleCursorAdapter adaptersdt = new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item, sdt, from, to);
			adaptersdt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			theAdapterSurfaceType = adaptersdt;
			Spinner ssdt = (Spinner) findViewById(R.id.surfacedressingtype);
			ssdt.setAdapter(adaptersdt);
			theSpinnerSurfaceType = ssdt;
			//End drop down
			//now find the chosen SDT and select it in the drop down list
			int POS=-1; //begins at -1 so the first row (None) gets position 0
			if(sdt.moveToFirst()){
				do{
					POS=POS+1;
					if(drsl.SurfaceDressingTypeFK==sdt.getLong(sdt.getColumnIndex("SurfaceDressingTypePK"))){
						ssdt.setSelection(POS);
						break;
					}
				}while(sdt.moveToNext());
			}
		}	     
	    catch (Exception ex) 
	    {				
			OriaLog.e("*** Error in DRSLocationDetails::getData()"+ex,ex);
    	}
	}  
	
	 public void onBackClick(View v) {
    	   finish();
     }
	 /**
	  * Only the road name (the Location field) is required. An empty chipping size is written back
	  * into the field as "0", so onOKClick parses "0". A non-numeric value makes parseDouble
	  * throw, and a negative one throws on purpose, so both reach the same catch and dialog; for
	  * example "abc" and "-2" both fail.
	  */
	 private boolean validateData(View v)
	 	{
	 	boolean isValid = true;

	 	try
	 	{
	 		if (Location.getText().toString().trim().isEmpty()){
    			Utils.showValidationDialog(v.getContext(), "You must enter a Road Name.");
    			isValid = false;
    		}else{
                    if(ChippingSize.getText().toString().trim().isEmpty()) ChippingSize.setText("0");
                    Double i = Double.parseDouble(ChippingSize.getText().toString());
	                if(i< 0) throw new Exception("ChippingSize Must Be zero or above");
    		}
	 	}
	 	catch (Exception ex)
	 	{
	 		Utils.showValidationDialog(v.getContext(), "ChippingSize must be a valid positive number.");
	 		isValid = false;
	 	}

	 	return isValid;
	 }    
     public void onOKClick(View v) {
 		try
		{
 		// Stops GPS fixes from rewriting the fields while they are being saved or while the dialog
 		// is open.
 		stopLocationSearch = true;
 		if (validateData(v))
         {
        	long ns;
         	if(IsNewSurface.isChecked())ns=1;else ns=0;
         	long ic;
         	if(IsComplete.isChecked())ic=1;else ic=0;
         	
         	double csvalue;
        	String cs = ChippingSize.getText().toString();
        	if(cs.equals(""))
         	{
         		csvalue = 0;
         	}
         	else
         	{
         		csvalue = new Double(cs);
         	}
         	
            // Editing path: the loaded object is updated in place and written back, then the
            // screen closes without touching risk assessments.
            if (locid > 0) {          
            	// This is the same object as drsl, not a copy, so drsl's fields change too.
            	DRSLocation drsloccopy = drsl;
            	drsloccopy.ChippingSize=csvalue;
            	drsloccopy.IsComplete=ic;
            	drsloccopy.IsNewSurface=ns;
            	drsloccopy.Location=Location.getText().toString();
            	drsloccopy.Junction=Junction.getText().toString();
            	drsloccopy.RoadNumber=RoadNumber.getText().toString();
            	drsloccopy.Town=Town.getText().toString();
            	drsloccopy.AdditionalInformation=AdditionalInformation.getText().toString();
        		// The placeholder text written when no fix is available is stored as an empty
        		// coordinate rather than saved literally.
        		if(LongitudeCoordinate.getText().toString().equals("Location not available"))
        		{
        			drsloccopy.LongitudeCoordinate="";
        		}
        		else
        		{
        			drsloccopy.LongitudeCoordinate=LongitudeCoordinate.getText().toString();
        		}
        		if(LatitudeCoordinate.getText().toString().equals("Location not available"))
        		{
        			drsloccopy.LatitudeCoordinate="";
        		}
        		else
        		{
        			drsloccopy.LatitudeCoordinate=LatitudeCoordinate.getText().toString();
        		}
            	// A cursor adapter's selected item is its cursor moved to that row, so this reads
            	// the chosen type's PK; the None row gives 0.
            	Cursor c = (Cursor) theSpinnerSurfaceType.getSelectedItem();
            	drsloccopy.SurfaceDressingTypeFK=c.getLong(c.getColumnIndex("SurfaceDressingTypePK"));
            	drsloccopy.updateDatabase(drsloccopy);
            	finish();              
            }
            else {
            	
                // Both lookups run before the insert: one for an assessment already linked to this
                // DRS, one for the last assessment of this eod and job. Their _id values decide
                // which route follows.
                DRSPOWRiskAssessment raForThisDRS = DRSPOWRiskAssessment.getDRSPOWRiskAssessmentForThisDRS(drsid);
                DRSPOWRiskAssessment raLastForThisEODAndJob = DRSPOWRiskAssessment.getDRSPOWRiskAssessmentForThisEODAndDRSJob(eod_id, drsid);
                
                Cursor c = (Cursor) theSpinnerSurfaceType.getSelectedItem();
                long sdtfk;
				sdtfk = c.getLong(c.getColumnIndex("SurfaceDressingTypePK"));
                // The coordinate texts are passed as shown in the fields, with the placeholder stored as an empty value.
                locid = DRSLocation.InsertNewDRSLocation(drsid, Location.getText().toString(), sdtfk,ns,ic,csvalue,Junction.getText().toString(),RoadNumber.getText().toString(),Town.getText().toString(),AdditionalInformation.getText().toString(),LongitudeCoordinate.getText().toString().equals("Location not available") ? "" : LongitudeCoordinate.getText().toString(),LatitudeCoordinate.getText().toString().equals("Location not available") ? "" : LatitudeCoordinate.getText().toString());

                // With neither assessment present, a new one is created for the new location and
                // the list opens on it. finish only schedules closing, so the intent still starts.
                if (raForThisDRS._id <= 0 && raLastForThisEODAndJob._id <= 0 ) {
                    finish();
                    Intent DRSPOWRARSelectIntent = new Intent(v.getContext(), DRSPOWRA_List.class);
                    DRSPOWRARSelectIntent.putExtra("DRSID", drsid);
                    DRSPOWRARSelectIntent.putExtra("POWRA", DRSPOWRiskAssessment.CreateIfNeeded(locid, 0));
                    DRSPOWRARSelectIntent.putExtra("LOCID", locid);
                    DRSPOWRARSelectIntent.putExtra("eodID", eod_id);
                    DRSLocationDetails.this.startActivity(DRSPOWRARSelectIntent);
                }
                else {
                	// Otherwise the user is asked whether the assessment changed. Cancelling the
                	// dialog runs neither branch; the new location is already inserted and this
                	// screen stays open.
                	try
            		{
            			AlertDialog.Builder builder = new AlertDialog.Builder(DRSLocationDetails.this);
            			builder.setCancelable(true);
            			builder.setTitle("Is there any change to the POW Risk assessment?");
            			builder.setInverseBackgroundForced(true);

            			// Yes: reuse this DRS's assessment together with its own location id, or
            			// create one for the new location if there is none, then open the list on
            			// it.
            			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            				@SuppressWarnings("deprecation")
                            public void onClick(DialogInterface dialog, int which) {
            					dialog.dismiss();
            					DRSLocationDetails.this.finish();
            					long raid =-1;
            					long locationid=-1;
            					if (raForThisDRS._id > 0) {
            						raid=raForThisDRS._id;
            						locationid=raForThisDRS.DRSLocationFK;
            						// An attached DataUUID has its first media record of type 7
            						// deleted and is then cleared. The UUID is cleared only when
            						// such a record exists, and the cursor is closed either way.
            						if(!raForThisDRS.DataUUID.isEmpty())
     		                    	{
                                         Cursor CurMediaData = MCData.getAllData(raForThisDRS.DataUUID,7);
                                         if ( CurMediaData != null && CurMediaData.moveToFirst())
             		                    	{
                                             MCData.Delete(CurMediaData.getInt(CurMediaData.getColumnIndex("_id")),CurMediaData.getString(CurMediaData.getColumnIndex("FilePath")));
             		                        	raForThisDRS.DataUUID="";
             		                        	raForThisDRS.updateDatabase(raForThisDRS);
             		                    	}
          		                    	if ( CurMediaData != null )
          		                    	{
          		                    		CurMediaData.close();
          		                    	}
     		                    	}
            						
            					}
            					else {
            						raid =DRSPOWRiskAssessment.CreateIfNeeded(locid, 0);
            						locationid=locid;
            					}
            					Intent DRSPOWRARSelectIntent = new Intent(v.getContext(), DRSPOWRA_List.class);
            					DRSPOWRARSelectIntent.putExtra("DRSID", drsid);
            					DRSPOWRARSelectIntent.putExtra("POWRA", raid);
            					DRSPOWRARSelectIntent.putExtra("LOCID", locationid);
            					DRSPOWRARSelectIntent.putExtra("eodID", eod_id);
            					DRSLocationDetails.this.startActivity(DRSPOWRARSelectIntent);
            				}
            			});

            			// No: when this DRS has no assessment of its own, the last one from this
            			// eod and job is copied to the new location and opened. If this DRS
            			// already has one, the screen simply closes.
            			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            				public void onClick(DialogInterface dialog, int which) {
            					if (raForThisDRS._id <= 0) {
            						long newraid = DRSPOWRiskAssessment.CreateRAandCopyFromOneLocationToAnother(raLastForThisEODAndJob.DRSLocationFK, locid);
            						long locationid=locid;

            						Intent DRSPOWRARSelectIntent = new Intent(v.getContext(), DRSPOWRA_List.class);
            						DRSPOWRARSelectIntent.putExtra("DRSID", drsid);
            						DRSPOWRARSelectIntent.putExtra("POWRA", newraid);
            						DRSPOWRARSelectIntent.putExtra("LOCID", locationid);
            						DRSPOWRARSelectIntent.putExtra("eodID", eod_id);
            						DRSLocationDetails.this.startActivity(DRSPOWRARSelectIntent);
            					}

            					dialog.dismiss();   	            		
            					DRSLocationDetails.this.finish();
            				}
            			});

            			AlertDialog alert = builder.create();
            			alert.show();
            		}
            		catch (Exception ex)
            		{
            			OriaLog.e("***General Exception in onOKClick()*** \n" + ex.getMessage(), ex);
            			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
            		}

                }
            }
        }
                
     }		
    	catch (Exception ex)
 		{
    		OriaLog.e("***General Exception in DRSLocationDetails::onOKClick()*** \n" + ex.getMessage(), ex);
 			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
 		}
     }
     
     @Override
 	protected void onResume() 
 	{
 		super.onResume();
 	}
     
     @Override
 	protected void onPause() {
 		super.onPause();
 		try
 		{
 			if (locationManager != null)
 			{
 				// Unregisters this listener. onResume does not register it again, so after
 				// returning the user must press Get GPS once more.
 				locationManager.removeUpdates(this);
 			}
 		}
 		catch (Exception ex)
 		{
 			OriaLog.w("***General Exception in onPause()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(this, "Error when closing screen, please check logs");
 		}
 	}
     
     @Override
     public void onLocationChanged(Location location) {

    	 // Updates stay registered after Stop; fixes that arrive while the flag is true are simply
    	 // dropped here.
    	 if(stopLocationSearch!=true){
     	double longitudeCoordinate = location.getLongitude();
     	double latitudeCoordinate = location.getLatitude();
     	
     	SetAddressFromCoordinates(longitudeCoordinate, latitudeCoordinate);      
    	 }
     }
     /**
      * The coordinates are written first, so they are kept even when geocoding throws IOException.
      * Geocoder.getFromLocation takes latitude first. Up to 100 results are requested, but only
      * the first is used, and its values replace whatever the user had typed in the road, town and
      * additional information fields.
      */
     private void SetAddressFromCoordinates(double longitudeCoordinate, double latitudeCoordinate)
     {
     	LongitudeCoordinate.setText(String.valueOf(longitudeCoordinate));
 		LatitudeCoordinate.setText(String.valueOf(latitudeCoordinate));
 		
 		Geocoder gcd = new Geocoder(this, Locale.getDefault());
 	    List<Address> addresses;
 		try {
 			addresses = gcd.getFromLocation(latitudeCoordinate, longitudeCoordinate, 100);
 			if (addresses != null && addresses.size() > 0)
 		    {
 		    	String ret = addresses.get(0).getThoroughfare(); 
 		    	if (ret == null)
 		    		ret = addresses.get(0).getAddressLine(0); 
 		    	if (ret == null)
 		    		ret = addresses.get(0).getAddressLine(1);
 		    	if (ret == null)
 		    		ret = "";
 		   		    				    			
 		    	Location.setText(ret); 
 		    		    	
 		    	ret = addresses.get(0).getLocality();
 		    	if (ret == null)
 		    		ret = addresses.get(0).getAddressLine(1);
 		    	if (ret == null)
 		    		ret = addresses.get(0).getAddressLine(2); 		    	
 		    	if (ret == null)
 		    		ret = ""; 		
 		    	
 		    	Town.setText(ret);
 		    			    	
 		    	StringBuilder sb = new StringBuilder();
 		    	if (addresses.get(0).getAddressLine(0) != null)
 		    	{
 		    		sb.append(addresses.get(0).getAddressLine(0) + ", ");
 		    	}
 		    	if (addresses.get(0).getAddressLine(1) != null)
 		    	{
 		    		sb.append(addresses.get(0).getAddressLine(1) + ", ");
 		    	}
 		    	if (addresses.get(0).getAddressLine(2) != null)
 		    	{
 		    		sb.append(addresses.get(0).getAddressLine(2) + ", ");
 		    	}
 		    	if (addresses.get(0).getAddressLine(3) != null)
 		    	{
 		    		sb.append(addresses.get(0).getAddressLine(3) + ", ");
 		    	}
 		    	if (addresses.get(0).getAddressLine(4) != null)
 		    	{
 		    		sb.append(addresses.get(0).getAddressLine(4) + ", ");
 		    	}
 		    	if (addresses.get(0).getAddressLine(5) != null)
 		    	{
 		    		sb.append(addresses.get(0).getAddressLine(5));
 		    	}

 		    	AdditionalInformation.setText(sb.toString());
 		    }		
 		} catch (IOException ex) {
 			OriaLog.e("***General Exception in DRSLocationDetails::onLocationChanged()*** \n" + ex.getMessage(), ex);
 		}	
     	
     }
     
     @Override
     public void onStatusChanged(String provider, int status, Bundle extras) { }

     @Override
     public void onProviderEnabled(String provider) {
       // Only a toast; a provider becoming enabled does not restart the location search.
       Toast.makeText(this, "Enabled new provider " + provider,
           Toast.LENGTH_SHORT).show();
     }

     @Override
     public void onProviderDisabled(String provider) {
       Toast.makeText(this, "Disabled provider " + provider,
           Toast.LENGTH_SHORT).show();
     }
     
     /**
      * Pauses GPS and passes the current coordinates to the map as strings, with the placeholder
      * sent as empty. Request code 1 matches the case handled in onActivityResult.
      */
     public void onDRSLocationMapClick(View v) 
     {      	
    	stopLocationSearch = true;
    	String longitudeCoordinate = "";
    	String latitudeCoordinate = "";
    	
    	if(!LongitudeCoordinate.getText().toString().equals("Location not available"))
    	{
    		longitudeCoordinate=LongitudeCoordinate.getText().toString();
    	}
    	if(!LatitudeCoordinate.getText().toString().equals("Location not available"))
    	{
    		latitudeCoordinate=LatitudeCoordinate.getText().toString();
    	}
    	
    	Intent mapIntent = new Intent(this, MapScreen.class);
    	mapIntent.putExtra("LONCOORD", longitudeCoordinate);
    	mapIntent.putExtra("LATCOORD", latitudeCoordinate);
    	
    	startActivityForResult(mapIntent, 1);
     }  
     
     @SuppressWarnings("unused")
 	public void onDRSLocationStopGPSLocationClick(View v) 
     {      	
    	stopLocationSearch = true;
     } 
     public void onDRSLocationGetGPSLocationClick(View v) 
     {

 		try 
 		{
 			stopLocationSearch = false;
 			// When GPS is off the settings screen is opened, but the code still continues and
 			// registers with whatever provider getBestProvider picks.
 			boolean enabled = ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);

 			// Check if enabled and if not send user to the GPS settings
 			if (!enabled) {
 				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
 				startActivity(intent);
 			}
 			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

 			// Define the criteria how to select the location provider -> use
 			// default
 			Criteria criteria = new Criteria();
 			// Passing false lets getBestProvider return a provider that is currently disabled.
 			provider = locationManager.getBestProvider(criteria, false);
 			Location location = locationManager.getLastKnownLocation(provider);

 			// Initialize the location fields
 			locationManager.requestLocationUpdates(provider, 400, 1, this);
 			// A cached last fix is applied at once through onLocationChanged, which passes the
 			// flag check because it was cleared above; without one, both fields show the
 			// placeholder text that onOKClick and the map click treat as empty.
 			if (location != null) {
 				System.out.println("Provider " + provider + " has been selected.");
 				onLocationChanged(location);

 			} else {
 		    	LongitudeCoordinate.setText("Location not available");
 		    	LatitudeCoordinate.setText("Location not available");
 			}     	
 			
 		}
 		catch (Exception e)
 		{
 			// Any exception during provider lookup or registration ends up in this one dialog.
 			Utils.showErrorDialog(v.getContext(), "Network service was unable to get any location details.");
 		}		
     }         
     
     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         switch (requestCode) {
         case 1:
             // The map returns its coordinates as strings; they are parsed and go through the same
             // geocoding path as a GPS fix, overwriting the address fields.
             if (resultCode == RESULT_OK) {
                 // Retrieve the response
                 Bundle extras = data.getExtras();
                 if (extras != null) 
                 {             	
        	    	double longitudeCoordinate = Double.valueOf(data.getStringExtra("LONCOORD"));
        	    	double latitudeCoordinate = Double.valueOf(data.getStringExtra("LATCOORD"));
        	    	
        	    	SetAddressFromCoordinates(longitudeCoordinate, latitudeCoordinate);      	                     
                 }
             }
             break;
         
         }
 	}
	 
}
