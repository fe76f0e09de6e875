/*
 * Wraps the private "WS_PREFS" SharedPreferences store to save the session: operative, user, token
 * and its expiry, current job, last location and last database update time. Each GetInstance call
 * makes a new wrapper, so the stored file is the only state shared between instances. Setters
 * write with apply, which is asynchronous. Getters read through the prefs field, with defaults
 * when a key is missing: 0 for the operative, -1 for the job, "" for strings, and millisecond 0
 * for dates.
 */
package com.syvara.WS.Core;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import java.util.Date;

public class MySharedPreferences {
    private static final String KEY_PREFS = "WS_PREFS";
    private static final String KEY_JOB_ID = "KEY_JOB_ID";
    private static final String KEY_OPERATIVE = "KEY_OPERATIVE";
    private static final String KEY_USER = "KEY_USER";
    private static final String KEY_TOKEN = "KEY_TOKEN";
    private static final String KEY_LATITUDE = "KEY_LATITUDE";
    private static final String KEY_LONGITUDE = "KEY_LONGITUDE";
    private static final String KEY_DATABASE_LAST_UPDATE = "KEY_DATABASE_LAST_UPDATE";
    private SharedPreferences prefs;
    private static final String KEY_TOKEN_EXPIRES = "KEY_TOKEN_EXPIRES";
    private Context context;


    public static MySharedPreferences GetInstance(Context context) {
        return new MySharedPreferences(context);
    }

    /**
     * SharedPreferences has no double type, so the value is stored as its raw 64-bit pattern in a
     * long. getDouble turns that pattern back into the exact same double.
     */
    private void putDouble(String key, double value) {
        final SharedPreferences prefs = context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, Double.doubleToRawLongBits(value));
        edit.apply();
    }

    private double getDouble(String key) {
        // A missing key gives long 0, whose bit pattern is 0.0, so an unset location reads as
        // latitude 0, longitude 0.
        return Double.longBitsToDouble(prefs.getLong(key, 0));
    }


    private void putString(String key, String value) {

        SharedPreferences prefs = context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.apply();
    }


    private void putLong(String key, long value) {

        SharedPreferences prefs = context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    private void putInt(String key, int value) {

        SharedPreferences prefs = context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    /**
     * Private so that instances are made only through GetInstance.
     */
    private MySharedPreferences(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE);
    }

    public void setLocation(Location location) {
        putDouble(KEY_LATITUDE, location.getLatitude());
        putDouble(KEY_LONGITUDE, location.getLongitude());
    }

    public Location getLocation() {
        // A new Location is built on each call. Only the latitude and longitude are restored, not
        // the time or accuracy.
        Location location = new Location("gps");
        location.setLatitude(getDouble(KEY_LATITUDE));
        location.setLongitude(getDouble(KEY_LONGITUDE));
        return location;
    }

    public void setOperativeID(int operativeID) {
        putInt(KEY_OPERATIVE, operativeID);
    }

    public int getOperativeID() {
        return prefs.getInt(KEY_OPERATIVE, 0);
    }

    public void setuser(String user) {
        putString(KEY_USER, user);
    }

    public String getUser() {
        return prefs.getString(KEY_USER, "");
    }

    public void setToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public String getToken() {
        return prefs.getString(KEY_TOKEN, "");
    }

    public void setJobID(int job) {
        putInt(KEY_JOB_ID, job);
    }

    /**
     * -1 is returned when no job has been stored.
     */
    public int getJobID() {
        return prefs.getInt(KEY_JOB_ID, -1);
    }

    /**
     * A null date is ignored, which leaves any earlier expiry in place.
     */
    public void setExpiresTokenDate(Date date) {
        if (date == null)
            return;
        putLong(KEY_TOKEN_EXPIRES, date.getTime());
    }

    public Date getExpiresTokenDate() {
        return new Date(prefs.getLong(KEY_TOKEN_EXPIRES, 0));
    }

    /**
     * There is no null check here, so a null date throws NullPointerException.
     */
    public void setLastDatabaseUpdate(Date date){
        putLong(KEY_DATABASE_LAST_UPDATE, date.getTime());
    }
    public Date getLastDatabaseUpdate(){return new Date(prefs.getLong(KEY_DATABASE_LAST_UPDATE, 0)); }

    /**
     * This tests only whether the key exists, so it turns true after the first
     * setLastDatabaseUpdate, whatever date was stored.
     */
    public boolean isDatabasePopulated(){
        return prefs.contains(KEY_DATABASE_LAST_UPDATE);
    }
}
