/*
 * Lets the user pick a map location and hands it back to the caller as an activity result.
 * Starting coordinates arrive as "LATCOORD" and "LONCOORD" string extras; when both are present
 * prepPage drops a draggable marker there and zooms to it. A long press replaces all markers with
 * a new one, and finishing a drag updates markerPosition. onOKClick returns that point under the
 * same extra names with RESULT_OK, while onBackClick returns RESULT_CANCELED with no coordinates.
 */
package com.syvara.WS.Mapping;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.Menu;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.R;

public class MapScreen extends FragmentActivity implements GoogleMap.OnMarkerClickListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnMapLongClickListener 
{
	private GoogleMap map;
	/**
	 * Last chosen point; null until a marker is placed, in which case onOKClick returns no
	 * coordinates.
	 */
	private LatLng markerPosition = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		int viewID = R.layout.activity_map_screen;

		setContentView(viewID);

    	String longitudeCoordinate = "";
    	String latitudeCoordinate = "";
    	
		Bundle extras = getIntent().getExtras();
		if (extras != null) 
		{
			// Missing extras default to empty strings so prepPage can test length instead of null.
			longitudeCoordinate = extras.getString("LONCOORD", "");
			latitudeCoordinate = extras.getString("LATCOORD", "");
		}
		
		prepPage (longitudeCoordinate, latitudeCoordinate);
	}		
	
    private void prepPage (String longitudeCoordinate, String latitudeCoordinate)
    {
    	// When no map is available, no listeners or marker are set, so onMapLongClick and the drag
    	// callbacks only run once a map exists.
    	map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
    	
    	if (map != null)
    	{
    		map.setMyLocationEnabled(true);
    		map.setOnMarkerClickListener(this);
    		map.setOnMarkerDragListener(this);
    		map.setOnMapLongClickListener(this);
    		
    		markerPosition = null;
    		
    		//place a draggable marker on the given coordinates and zoom to it
    		if (longitudeCoordinate.length() > 0 && latitudeCoordinate.length() > 0)
    		{
    			 // Double.valueOf throws on non-numeric text while the camera position is built,
    			 // before any marker is added, so the catch leaves no marker and markerPosition
    			 // null.
    			 try 
    			 {
    					// The camera is centred on the given point at zoom level 17.5.
    					CameraPosition INIT =  
    							new CameraPosition.Builder()
    							.target(new LatLng(Double.valueOf(latitudeCoordinate), Double.valueOf(longitudeCoordinate)))
    							.zoom(17.5F)
    							.build();

        				map.addMarker(	new MarkerOptions()
        						 		  .position(new LatLng(Double.valueOf(latitudeCoordinate), Double.valueOf(longitudeCoordinate)))
        						 		  .draggable(true)
        								 );

        				// Set right after the marker is placed so OK returns the starting point
        				// even if the user never drags it.
        				markerPosition = new LatLng(Double.valueOf(latitudeCoordinate), Double.valueOf(longitudeCoordinate));
        				
        				map.moveCamera(CameraUpdateFactory.newCameraPosition(INIT));
    					
    				} 
    			    catch (Exception ex) 
    				{
    					OriaLog.e("***General Exception in MapScreen::prepPage()*** \n" + ex.getMessage(), ex);
    				}
    		}    		
    	}
    	
    }

	public void onRefreshClick(View v) 
	{
		if (map == null)
			return;
		// Toggles between normal and hybrid; any other map type goes to normal.
		if (map.getMapType() == GoogleMap.MAP_TYPE_NORMAL)
			map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
		else
			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
	}

	@Override
	public void onMapLongClick(LatLng latLng)
	{
		// clear removes every marker first, so only the newest long-press marker remains.
		map.clear();
		map.addMarker(	new MarkerOptions()
							.position(latLng)
							.draggable(true));
		
		markerPosition = latLng;
	}

	@Override
	public void onMarkerDrag(Marker marker) 
	{
		
	}

	@Override
	public void onMarkerDragEnd(Marker marker) 
	{
		// Only the drop position is recorded; intermediate drag positions are not.
		markerPosition = marker.getPosition();
	}

	@Override
	public void onMarkerDragStart(Marker marker) 
	{
		
	}

	@Override
	public boolean onMarkerClick(Marker marker) 
	{
		// Returning false lets the map's default marker-click behaviour run.
		return false;
	}


	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_map_screen, menu);
		return true;
	}
	
	public void onOKClick(View v) 
	{
		Intent returnIntent = new Intent();

		// With no marker, RESULT_OK is still sent but without coordinate extras, so the caller has
		// to check for them.
		if (markerPosition != null)
		{
			// String.valueOf gives the same text form of a double that the screen parses on the
			// way in.
			returnIntent.putExtra("LONCOORD", String.valueOf(markerPosition.longitude));
			returnIntent.putExtra("LATCOORD", String.valueOf(markerPosition.latitude));
		}
		
		setResult(RESULT_OK, returnIntent);     
		finish();
	} 
	
	public void onBackClick(View v) 
	{
		Intent returnIntent = new Intent();
		setResult(RESULT_CANCELED, returnIntent);        
		finish();
	} 
}
