/*
 * Returns a device location at once and also asks the platform for one fresh fix from each of the
 * GPS and network providers. The immediate answer is the last known GPS fix, then the last known
 * network fix, then the location stored in MySharedPreferences. Fresh fixes reach only the
 * optional listener. Without both location permissions it requests them and returns null, so the
 * caller has to call again after they are granted.
 */
package com.syvara.WS.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.syvara.WS.Core.MySharedPreferences;

public class LocationUtils {
    private static FusedLocationProviderClient fusedLocationClient;

    /**
     * Asks for fresh fixes with no listener to receive them, so only the returned value is usable.
     */
    public static Location GetLocation(Activity activity){
        return GetLocation(activity, null);
    }
    public static Location GetLocation(final Activity activity, final LocationListener locationListener){
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Both fine and coarse location must be granted. If either is missing, both are requested
        // with request code 1, which is the code the activity's permission-result callback
        // receives.
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            return null;
        }
        // Wrapping the optional caller listener lets updates be requested even when that listener
        // is null. Each callback forwards only when a listener was given.
        LocationListener tmp_listener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                if(locationListener != null) locationListener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
                if(locationListener != null) locationListener.onStatusChanged(s, i, bundle);
            }

            @Override
            public void onProviderEnabled(@NonNull String s) {
                if(locationListener != null) locationListener.onProviderEnabled(s);
            }

            @Override
            public void onProviderDisabled(@NonNull String s) {
                if(locationListener != null) locationListener.onProviderDisabled(s);

            }
        };

        // One update is requested per provider, so the caller's listener can be called twice: once
        // for GPS and once for network.
        locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, tmp_listener, null);
        locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, tmp_listener, null);

        Location lastLoc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if(lastLoc == null) lastLoc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        // The stored preference is used only when neither provider has a cached fix.
        return lastLoc == null ? MySharedPreferences.GetInstance(activity).getLocation() : lastLoc;
    }
}
