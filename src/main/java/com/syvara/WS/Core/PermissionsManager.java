package com.syvara.WS.Core;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.syvara.WS.Utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks and requests location, phone state and, below Android 10, storage permissions together
 * under a single request code.
 */
public class PermissionsManager {
    /**
     * The activity's permission result callback receives this code for every request made here.
     */
    private static final int REQUEST_CODE = 1;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] PERMISSIONS_PHONE_STATE = {
            Manifest.permission.READ_PHONE_STATE};
    private Activity context;


    /**
     * Constructor
     *
     * @param context the current activity
     */
    public PermissionsManager(Activity context) {
        this.context = context;
    }

    /**
     * Check to see we have the necessary storage permissions for this app.
     * Always granted from Android 10 on.
     */
    private boolean isStoragePermissionsGranted(){
        int permission;

        // From Android 10 on, the storage permissions are not checked at all.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return true;


        permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(permission != PackageManager.PERMISSION_GRANTED)
            return false;


        permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        if(permission != PackageManager.PERMISSION_GRANTED)
            return false;


        return true;
    }

    /**
     * Check to see we have the necessary permissions for this app for locations
     *
     * @return true or false
     */
    private boolean isLocationPermissionsGranted() {
        int permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }

    /**
     * Check to see we have the necessary permissions for this app for phone state
     *
     * @return true or false
     */
    private boolean isPhoneStatePermissionsGranted() {
        int permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Request and push permission popup
     *
     * @return true or false
     */
    public boolean requestPermissions() {

        // Only groups with a missing permission are requested. Each group is added whole: if fine
        // location is granted but coarse is denied, both are asked for.
        List<String> permissions = new ArrayList<String>();

        if (!isLocationPermissionsGranted())
            permissions.addAll(Arrays.asList(PermissionsManager.PERMISSIONS_LOCATION));

        // The SDK check repeats what isStoragePermissionsGranted already gives, since it returns
        // true from Android 10 on.
        if (!isStoragePermissionsGranted() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            permissions.addAll(Arrays.asList(PermissionsManager.PERMISSIONS_STORAGE));

        if (!isPhoneStatePermissionsGranted()) {
            permissions.addAll(Arrays.asList(PermissionsManager.PERMISSIONS_PHONE_STATE));
        }

        if (!permissions.isEmpty()) {
            // The request is asynchronous. false means the outcome arrives later in the activity's
            // result callback with REQUEST_CODE.
            ActivityCompat.requestPermissions(context, Utils.listStringToArray(permissions), REQUEST_CODE);
            return false;
        }

        return true;
    }

    /**
     * Check information for permissions
     *
     * @return true for all permission are allowed false for not all granted
     */
    public  boolean checkPermissions(){

        // Same checks as requestPermissions, but no prompt is ever shown. Use this after the
        // result callback to see whether everything was granted.
        List<String> permissions = new ArrayList<String>();

        if (!isLocationPermissionsGranted())
            permissions.addAll(Arrays.asList(PermissionsManager.PERMISSIONS_LOCATION));

        if (!isStoragePermissionsGranted() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            permissions.addAll(Arrays.asList(PermissionsManager.PERMISSIONS_STORAGE));

        if (!isPhoneStatePermissionsGranted()) {
            permissions.addAll(Arrays.asList(PermissionsManager.PERMISSIONS_PHONE_STATE));
        }

        if (!permissions.isEmpty()) {
            return false;
        }

        return true;
    }
}
