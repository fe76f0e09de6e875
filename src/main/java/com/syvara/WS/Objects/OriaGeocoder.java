package com.syvara.WS.Objects;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.syvara.WS.Logging.OriaLog;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class OriaGeocoder {

	private static double testLatitude = 53.20979334716977;
	private static double testLongitude = -2.170511731896437;
	
	/**
	 * Returns the first match for the postcode, or null on a geocoder IO error or no match.
	 */
	public static Address getLocationByPostcode(Context ctx, String postcode){
		Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
		Address retVal = null;

		List<Address> locations = null;
		try {
			locations = geocoder.getFromLocationName(postcode, 1);
		} catch (IOException ioex) {
			OriaLog.w("IOException while getting location from postcode.\n" + ioex.getMessage(), ioex);
		}

		if ((locations != null) && (locations.size() > 0)){
			retVal = locations.get(0);
		}
		
		return retVal;
	}
	
	/**
	 * Up to five addresses near the location; null on IO error or no result, never an empty list.
	 */
	public static List<Address> getLocationAddress(Context ctx, Location location){
		Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
		
		List<Address> addresses = null;
		int maxLocations = 5;
		try {
			addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), maxLocations);
		} catch (IOException e) {
			e.printStackTrace();
			addresses = null;
			return addresses;
		}
		
		if ((addresses != null) && (addresses.size() > 0)){
			return addresses;
		}
		else{
			return null;
		}
	}
	
	/**
	 * Same as getLocationAddress, but for the fixed test coordinates.
	 */
	public static List<Address> getTestAddress(Context ctx){
		Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
		
		List<Address> addresses = null;
		int maxLocations = 5;
		try {
			addresses = geocoder.getFromLocation(testLatitude, testLongitude, maxLocations);
		} catch (IOException e) {
			e.printStackTrace();
			addresses = null;
			return addresses;
		}
		
		if ((addresses != null) && (addresses.size() <= 0)){
			addresses = null;
		}
		return addresses;
	}
}
