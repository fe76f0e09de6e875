/*
 * Runs an Android service that, on creation, starts a background thread which checks on each pass
 * whether a data sync or an application update check is due, from the last check times and
 * intervals read from settings. A sync pulls data, sends outgoing items and runs housekeeping, and
 * its outcome sets the static sleep mode that picks the next sync interval. The service also
 * registers a battery receiver and GPS and network location listeners that keep their latest
 * readings in static fields for other code to read. Static flags keep syncs, sends and
 * housekeeping from overlapping, and onDestroy clears the loop flag and unregisters the receiver
 * and listeners.
 */
package com.syvara.WS.Background;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.syvara.WS.Background.Comms.DataManager;
import com.syvara.WS.Database.DBUtils;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.MobileStatus.Status;
import com.syvara.WS.Objects.OriaTableSeqs;
import com.syvara.WS.Objects.OriaUser;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Settings.Settings;
import com.syvara.WS.Updates.UpdateManager;
import com.syvara.WS.Utils.Utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Local service that periodically pulls and sends data, checks for application
 * updates and tracks location and battery state.
 */  
public class BackgroundService extends Service {

	/**
	 * 120000 ms, the window isBetterLocation uses to call one fix significantly newer or older
	 * than another.
	 */
	private final static int TWO_MINUTES = 1000 * 60 * 2;
	protected static BroadcastReceiver batteryReceiver;
	
	public static TelephonyManager telephonyManager;
	/**
	 * Battery fields are written only by batteryReceiver and keep these defaults until the first
	 * battery broadcast arrives.
	 */
	protected static int batteryLevel = 0;
	protected static float batteryVoltage = (float) 0.0;
	protected static float batteryTemperature = (float) 0.0;
	protected static String batteryTechnology = "";
	protected static int status = BatteryManager.BATTERY_STATUS_UNKNOWN;
	protected static int health = BatteryManager.BATTERY_HEALTH_UNKNOWN;
	/**
	 * Set in onCreate to the running service instance.
	 */
	private static Context context;
	/**
	 * GPS coordinates written by processLocation; the network pair below is written by
	 * processNetworkLocation.
	 */
	protected static double latitude = 0;
	protected static double longitude = 0;
	protected static double networkLatitude = 0;
	protected static double networkLongitude = 0;
	public static boolean gotLocation = false;
	public static boolean gotNetworkLocation = false;
	public static Location staticlocation;
	public static Location networkLocation;
	protected static LocationManager locationManager;
	protected static LocationProvider locationProvider;
	private static LocationListener gpsLocationListener;
	private static LocationListener networkLocationListener;
	/**
	 * 1000 ms pause at the end of each enabled loop pass, so due checks are noticed within about a
	 * second.
	 */
	private static int SUB_SLEEP = 2 * 500;	
	
	/**
	 * Becomes true when updateLoop leaves its while loop, so callers can tell the thread has
	 * finished.
	 */
	private static boolean updatesStopped;

	/**
	 * Claimed only through claimUpdate and cleared in updateChunk's finally block, so at most one
	 * sync runs between the loop thread and a forced thread.
	 */
	private static volatile boolean updateInProgress = false;
	/**
	 * Plain check-then-set flag shared by sendUpdates and both MarkOutbox methods, so marking an
	 * item and sending do not run together.
	 */
	private static boolean sendInProgress = false;

	/**
	 * Guards HouseKeeping against a second run while one is already in progress.
	 */
	private static boolean houseKeeping = false;
    /** For showing and hiding our notification. */
    private NotificationManager notificationManager;
    private static final int REPORT_MSG = 1;
    
    /**
     * Body of updateThread, which keeps running passes until updatesRunning is cleared or the
     * thread is interrupted.
     */
    private static Runnable updateLoop = new Runnable() {
		
		public void run() {
			boolean updateDataCheckLog = false;
			boolean updateAppCheckLog = false;
			
			updatesStopped = false;
			
			while (updatesRunning) {
				boolean BGSEnabled = true;
				// The service counts as disabled only when a stored setting with a positive id has
				// the exact value "False"; a missing setting leaves it enabled.
				Settings setting = Settings.getSettingByName("Background Service Enabled");
				if(setting != null){
					if(setting._id > 0){
						if(setting.SettingValue.equals("False")) BGSEnabled = false;
					}
				}
				
				if(BGSEnabled){
					// Defaults of five minutes between syncs and 24 hours between application
					// checks, used when the sleep mode is not 1, 2 or 3.
					long SLEEP = 1000 * 60 * 5;
					long updateSleep = 24;
					try {
						// Sleep mode 1, 2 and 3 pick the high, mid and low priority interval
						// settings; the value is taken as milliseconds, because it is added with
						// Calendar.MILLISECOND below.
						if(OriaLauncher.SleepMode == 1L){
							String newSetting = Settings.getSettingByName("HighPriUpdateInterval").SettingValue;
							SLEEP = Long.valueOf(newSetting);
						}else if(OriaLauncher.SleepMode == 2L){
							String newSetting = Settings.getSettingByName("MidPriUpdateInterval").SettingValue;
							SLEEP = Long.valueOf(newSetting);
						}else if(OriaLauncher.SleepMode == 3L){
							String newSetting = Settings.getSettingByName("LowPriUpdateInterval").SettingValue;
							SLEEP = Long.valueOf(newSetting);
						}
						
						String minAppUpdateInterval = Settings.getSettingByName("MinimumApplicationUpdateInterval").SettingValue; //Retrieve update interval setting (from db) in hours
						updateSleep = Long.valueOf(minAppUpdateInterval);
						
						
						// Sync is due once lastCheckTime plus SLEEP is in the past, e.g. last
						// check at 10:00 with SLEEP 300000 is due on the first pass after 10:05.
						Calendar c = Calendar.getInstance(); 
						c.setTime(lastCheckTime); 
						c.add(Calendar.MILLISECOND, (int)SLEEP);
						if(c.before(Calendar.getInstance())){
							// The check time is moved forward even when a forced run makes the
							// sync below be skipped, so the next scheduled sync waits a full
							// interval.
							lastCheckTime = Calendar.getInstance().getTime();
							Status.GlobalStatus.putLastDataUpdateCheck(lastCheckTime);
							if(!updatesForcedRunning) updateChunk();
							updateDataCheckLog = true;
						}
						else if(updateDataCheckLog){
							Status.GlobalStatus.putNextDataUpdateCheck(c.getTime());
							OriaLog.d("Next Data Update Will Be At " + Utils.parseDateToString(c.getTime()));
							updateDataCheckLog = false;
							}
						
						c = Calendar.getInstance(); 
						c.setTime(lastUpdateCheckTime); 
						// The application check interval is counted in hours, e.g. 24 means one
						// check per day after lastUpdateCheckTime.
						c.add(Calendar.HOUR_OF_DAY, (int)updateSleep);
						if(c.before(Calendar.getInstance())){
							if (OriaLauncher.applicationContext != null) {
								// If update checks are not allowed, lastUpdateCheckTime is not
								// advanced, so the check stays due and is retried on later passes.
								if (UpdateManager.allowUpdateCheck) {
									lastUpdateCheckTime = Calendar.getInstance().getTime();
									Status.GlobalStatus.putLastSoftwareUpdateCheck(lastUpdateCheckTime);
									UpdateManager.updateCheck(OriaLauncher.applicationContext, false);
									DBUtils.TidyUp();
								}
							}
							updateAppCheckLog = true;
						}
						else if(updateAppCheckLog){
							Status.GlobalStatus.putNextSoftwareUpdateCheck(c.getTime());
							OriaLog.d("Next Application Update Check Will Be At " + Utils.parseDateToString(c.getTime()));
							updateAppCheckLog = false;
							}
						
						Thread.sleep(SUB_SLEEP);
					} catch (InterruptedException ie) {
						OriaLog.e("***InterruptedException Exception*** - Error in updateLoop", ie);
						ie.printStackTrace();
						updatesRunning = false;
					} catch (Exception ex) {
						OriaLog.e("***Unknown Exception*** - Error in updateLoop" + ex, ex);
					}
				}
			}
			updatesStopped = true;
		}
	};
    /**
     * One-off sync started by forceUpdates; it clears updatesForcedRunning on every path,
     * including a disabled service and an exception, so later forced runs can start.
     */
    private static Runnable updateLoopForced = new Runnable() {

		public void run() {
			boolean BGSEnabled = true;
			Settings setting = Settings.getSettingByName("Background Service Enabled");
			if(setting != null){
				if(setting._id > 0){
					if(setting.SettingValue.equals("False")) BGSEnabled = false;
				}
			}
			
			if(BGSEnabled){
				try {
					updateChunk();
					updatesForcedRunning = false;
				} catch (Exception ex) {
					updatesForcedRunning = false;
					OriaLog.e("***Unknown Exception*** - Error in updateLoop" + ex, ex);
				}
			}else{
				updatesForcedRunning = false;
			}
		}
	};
    /**
     * Set by startUpdates; updatesForcedRunning is set by forceUpdates and makes the regular loop
     * skip its own sync while a forced one runs.
     */
    private static Thread updateThread;
    private static boolean updatesRunning;
    private static boolean updatesForcedRunning;
    
    /**
     * Both times start at an early 1970 date, so the first loop pass finds both the sync and the
     * application check due.
     */
    private static Date lastCheckTime = Utils.parseStringToDate("1970-01-01 00:00:00");
    private static Date lastUpdateCheckTime = Utils.parseStringToDate("1970-01-01 00:00:00");

    /**
     * Handler that only passes messages to the base class; REPORT_MSG is sent in onCreate and
     * removed in onDestroy.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    
	/**
	 * Returns the manager stored by setupLocationListener, or null before that has run.
	 */
	public static LocationManager getLocationManager(){
		if(locationManager != null){
			return locationManager;
		}else {
			return null;
		}
	}

    /**
     * Fills in the shared database, application context and update manager if they are still null
     * before starting the listeners and the update thread, since the loop reads settings and uses
     * the application context.
     */
    @Override
    public void onCreate() {
    	context = this;
        if(OriaLauncher.db == null){
        	OriaLog.w("Primary database was Null");
    		OriaLauncher.db = new Database(getApplicationContext());
    	}
        

        if(OriaLauncher.applicationContext == null)
        	OriaLauncher.applicationContext = getApplicationContext();

        if(OriaLauncher.updateManager == null)
        	OriaLauncher.updateManager = new UpdateManager();
        
        setupLocationListener(this);
        
        notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // Display a notification about us starting.  We put an icon in the status bar.
        showNotification();
        handler.sendEmptyMessage(REPORT_MSG);
        
        startUpdates();
    }

    /**
     * Runs one sync: pull, then send, then housekeeping, with each outcome stored in the global
     * status and any failure marking the whole run as failed.
     */
    public static void updateChunk() {
    	boolean BGSEnabled = true;
    	boolean success = true;
    	
    	try{
    		Settings setting = Settings.getSettingByName("Background Service Enabled");
    		if(setting != null){
				if(setting._id > 0){
					if(setting.SettingValue.equals("False")) BGSEnabled = false;
				}
    		}
    		
    		// claimUpdate returns false when another thread's sync is running, so a concurrent
    		// call does nothing.
    		if(BGSEnabled && claimUpdate()){
    			try{
    			// A failed pull still goes on to send outgoing data.
    			boolean pulled = requestUpdates();
    			Status.GlobalStatus.putLastDataPullWasSuccessful(pulled);
    			if(!pulled){
    				success = false;
    			}
    			
    			boolean sent = sendUpdates();
    			Status.GlobalStatus.putLastDataSendWasSuccessful(sent);
    			if(!sent){
    				success = false;
    			}
    			
    			HouseKeeping();
    			} finally{
    			// Cleared in finally so an exception during pull, send or housekeeping does not
    			// leave the claim set forever.
    			updateInProgress = false;
    			}
    			
	    		// A fully successful run sets mid priority (mode 2) and any failure sets high
	    		// priority (mode 1), which the loop then maps to its interval settings.
	    		if(success){
	    			OriaLauncher.SleepMode = 2L;
	    		}
	    		else{
	    			OriaLauncher.SleepMode = 1L;
	    		}
    		}
    	} catch (Exception ex) {
    		OriaLog.e("***General Exception in updateChunk()*** \n"+ ex.getMessage(), ex);
		}
    }
    
    /**
     * Synchronized so the test and set of updateInProgress happen as one step.
     */
    private static synchronized boolean claimUpdate() {
    	if(updateInProgress) return false;
    	updateInProgress = true;
    	return true;
    }
    
    /**
     * Returns false when there is no update user (id of zero or less) or when the refresh throws.
     */
    private static boolean requestUpdates() {
    	try{
	    	long userID = OriaLauncher.getUpdateUser();
	    	if(userID > 0){
	    		OriaUser user = OriaUser.getUser(userID);
	    		return DataManager.refreshAllDataSeqs(OriaLauncher.applicationContext, user);
	    	}
    	} catch (Exception ex) {
    		OriaLog.e("***General Exception in requestUpdates()*** \n"+ ex.getMessage(), ex);
		}
    	return false;
    }
    
    /**
     * When a send is already in progress, returns true without sending; with no update user it
     * returns false.
     */
    private static boolean sendUpdates() {
    	try{
    		boolean success = true;
	    	if(!sendInProgress){
	    		sendInProgress = true;
	    		try{
	    			long userID = OriaLauncher.getUpdateUser();
	    			if(userID > 0){
	    				OriaUser user = OriaUser.getUser(userID);
	    				success = DataManager.sendOutgoing(OriaLauncher.applicationContext, user);
	    			}
	    			else success = false;
	    		} finally{
	    			sendInProgress = false;
	    		}
	    		
	    	}
	    	return success;
    	} catch (Exception ex) {
    		OriaLog.e("***General Exception in sendUpdates()*** \n"+ ex.getMessage(), ex);
		}
    	return false;
    }
    
    /**
     * Clearing the flag stops the loop after its current pass, and the interrupt wakes it from
     * Thread.sleep at once.
     */
    public static void stopUpdates() {
		updatesRunning = false;
		updateThread.interrupt();
		OriaLog.i("Service stopped!");
	}

	/**
	 * Sets the run flag before starting a new thread, so the loop's while test passes on its first
	 * check.
	 */
	public static void startUpdates() {
		updatesRunning = true;
		
		updateThread = new Thread(updateLoop);
		updateThread.start();
	}

	/**
	 * Starts a forced thread only when none is marked running; the flag is cleared by
	 * updateLoopForced when it ends.
	 */
	public static void forceUpdates() {
		if(!updatesForcedRunning){
			updatesForcedRunning = true;
			Thread forcedThread = new Thread(updateLoopForced);
			forcedThread.start();
		}
	}
	
    

    /**
     * Cancels the notification, stops the loop and unregisters the battery receiver and both
     * location listeners registered during onCreate.
     */
    @Override
    public void onDestroy() {
        // Cancel the persistent notification.
        notificationManager.cancel(R.string.background_service_notification);

        // Tell the user we stopped.
        Toast.makeText(this, R.string.background_service_stopped, Toast.LENGTH_SHORT).show();

        handler.removeMessages(REPORT_MSG);
        
        updatesRunning = false;

        if(batteryReceiver != null) getApplicationContext().unregisterReceiver(batteryReceiver);
        if(locationManager != null){
        	if(gpsLocationListener != null) locationManager.removeUpdates(gpsLocationListener);
        	if(networkLocationListener != null) locationManager.removeUpdates(networkLocationListener);
        }

        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Show a notification while this service is running.
     */
    private void showNotification() {
        // Use the same text for the ticker and the expanded notification
        CharSequence text = getText(R.string.background_service_notification);

        // The icon depends on connectivity: the connected icon only when an active network reports
        // connected, otherwise the no-connection icon.
        Notification notification = null;
        
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE); 
        
        if(cm != null){
        	NetworkInfo nwInfo = cm.getActiveNetworkInfo();
        	if(nwInfo != null){
            	if(nwInfo.isConnected()){
        	        // Set the icon, scrolling text and timestamp
            		notification = new Notification(R.drawable.oria_connection, text,
                            System.currentTimeMillis());
            	}else{
    	        // Set the icon, scrolling text and timestamp
            		notification = new Notification(R.drawable.oria_no_connection, text,
		                    System.currentTimeMillis());
        		}
            }
        	else{
		        // Set the icon, scrolling text and timestamp
        		notification = new Notification(R.drawable.oria_no_connection, text,
	                    System.currentTimeMillis());
        	}
        }
        else{
	        // Set the icon, scrolling text and timestamp
        	notification = new Notification(R.drawable.oria_no_connection, text,
                    System.currentTimeMillis());
        }
        
        // The PendingIntent to launch our activity if the user selects this notification
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, Controller.class), PendingIntent.FLAG_IMMUTABLE);
        
        // Set the info for the views that show in the notification panel.
        Notification.Builder builder = new Notification.Builder(this);
        // From Android O a notification channel must exist, so a low importance channel is created
        // and the builder is rebuilt for it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new android.app.NotificationChannel("oria", getText(R.string.remote_service_label), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "oria");
        }
        // Only the icon and timestamp of the first notification object are reused; the built
        // notification replaces it.
        notification = builder.setSmallIcon(notification.icon).setTicker(text).setWhen(notification.when)
                .setContentTitle(getText(R.string.remote_service_label)).setContentText(text).setContentIntent(contentIntent).build();

        // Send the notification.
        notificationManager.notify(R.string.background_service_notification, notification);
    }
    
    /**
     * Runs the user check and then old-data cleanup, skipping the call if a previous one has not
     * finished.
     */
    public static void HouseKeeping(){
		if(!houseKeeping) {
			houseKeeping = true;
			try{
			checkUsers();
			cleanOldData();
			} finally{
			houseKeeping = false;
			}
		}
	}
    
    /**
     * Passes the stored sequence for the Users table to DataManager.getUsers.
     */
    private static void checkUsers(){
		long usersSeq = OriaTableSeqs.getSeq("Users");
		DataManager.getUsers(usersSeq, OriaLauncher.applicationContext);
    }
    
	/**
	 * Computes the cut-off date from the Maximum Data Age setting (in days, default 31).
	 */
	public static void cleanOldData() {
		String maximumAgeDays = Settings.getSettingByName("MaximumDataAge").SettingValue;
		long days = 31;
		// A non-numeric setting is logged and the default of 31 days is kept.
		try{ days = Long.valueOf(maximumAgeDays); }catch(NumberFormatException nfex){
			OriaLog.e("NumberFormatException while getting MaximumDataAge Settings.\n" + nfex.getMessage(), nfex);
		}
		
		Calendar c = Calendar.getInstance(); 
		// E.g. a setting of "7" moves the calendar back seven days from now.
		c.add(Calendar.DATE, -1 * (int)days);
	}
	
	

	protected static void setPowerUsage(boolean onoffFlag) {
	}
	
	/**
	 * Keeps whichever is better, the new fix or the last known GPS fix, in the GPS fields; a null
	 * last known fix always counts as worse, so the else branch never reads a null.
	 */
	protected static void processLocation(Location location) {
		Location lastKnown = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (isBetterLocation(location, lastKnown)){
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			
			staticlocation =  location;
		} else {
			latitude = lastKnown.getLatitude();
			longitude = lastKnown.getLongitude();
			
			staticlocation =  lastKnown;
		}
		gotLocation = true;
	}
	
	/**
	 * Same choice as processLocation, but against the last known network fix and into the network
	 * fields.
	 */
	protected static void processNetworkLocation(Location location) {
		Location lastKnown = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (isBetterLocation(location, lastKnown)){
			networkLatitude = location.getLatitude();
			networkLongitude = location.getLongitude();
			
			networkLocation =  location;
		} else {
			networkLatitude = lastKnown.getLatitude();
			networkLongitude = lastKnown.getLongitude();
			
			networkLocation =  lastKnown;
		}
		gotNetworkLocation = true;
	}
	
	/** Determines whether one Location reading is better than the current Location fix
	  * @param location  The new Location that you want to evaluate
	  * @param currentBestLocation  The current Location fix, to which you want to compare the new one
	  */
	protected static boolean isBetterLocation(Location location, Location currentBestLocation) {
		// E.g. a fix three minutes newer wins; one three minutes older loses; within two minutes a
		// newer fix with accuracy 50 against 20 wins only from the same provider, and one more
		// than 200 worse never wins that way.
		boolean result = false;
	    if (currentBestLocation == null) {
	        // A new location is always better than no location
	        result = true;
	    } else {
		    // Check whether the new location fix is newer or older
		    long timeDelta = location.getTime() - currentBestLocation.getTime();
		    boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
		    boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
		    boolean isNewer = timeDelta > 0;
		
		    // If it's been more than two minutes since the current location, use the new location
		    // because the user has likely moved
		    if (isSignificantlyNewer) {
		        result = true;
		    // If the new location is more than two minutes older, it must be worse
		    } else if (isSignificantlyOlder) {
		        result = false;
		    } else {
			    // Check whether the new location fix is more or less accurate
			    int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
			    boolean isLessAccurate = accuracyDelta > 0;
			    boolean isMoreAccurate = accuracyDelta < 0;
			    boolean isSignificantlyLessAccurate = accuracyDelta > 200;

		        // Check if the old and new location are from the same provider
		        boolean isFromSameProvider = isSameProvider(location.getProvider(), currentBestLocation.getProvider());

		        // Determine location quality using a combination of timeliness and accuracy
		        if (isMoreAccurate) {
		        	result = true;
		        } else if (isNewer && !isLessAccurate) {
		        	result = true;
		        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
		            result = true;
		        }
		    }
	    }
	    return result;
	}
	
	/**
	 * Two null providers count as the same; otherwise compares the strings with equals.
	 */
	private static boolean isSameProvider(String provider1, String provider2) {
	    if (provider1 == null) {
	      return provider2 == null;
	    }
	    return provider1.equals(provider2);
	}
	
	/**
	 * Registers the battery receiver on the application context, which onDestroy unregisters, then
	 * the GPS listener, then the network listener.
	 */
	public static void setupLocationListener(Context ctx) {
		batteryReceiver = new BroadcastReceiver() {
	         public void onReceive(Context context, Intent intent) {
	             String action = intent.getAction();
	             if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
	                 batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);//Retrieve Battery Sensor Data
	                 // The extra is in millivolts, so e.g. 4200 becomes 4.2 volts after the
	                 // division below.
	                 batteryVoltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0); 
	                 
	                 if(batteryVoltage != 0) batteryVoltage = batteryVoltage/1000;//Get a Fractional Decimal Voltage Value
	                 
	                 // The extra is in tenths of a degree, so e.g. 285 becomes 28.5 after dividing
	                 // by 10.
	                 batteryTemperature  = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
	                 
	                 if(batteryTemperature != 0) batteryTemperature  = batteryTemperature /10;//Get a Fractional Decimal Temperature Value 
	                 
	                 batteryTechnology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
	                 
	                 status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
	                 // Charging or full passes true to setPowerUsage, and any other status passes
	                 // false.
	                 if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
	                     setPowerUsage(true);
	                 } else if (status == BatteryManager.BATTERY_STATUS_DISCHARGING) {
	                     setPowerUsage(false);
	                 }else if (status == BatteryManager.BATTERY_STATUS_FULL) {
	                     setPowerUsage(true);
	                 }else if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
	                     setPowerUsage(false);
	                 }else {
	                     setPowerUsage(false);
	                 }
	                 
	                 health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
	             } 
	         }
	     };
	     
	     
		ctx.getApplicationContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// Acquire a reference to the system Location Manager
		locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
		// Define a listener that responds to location updates
		LocationListener locationListener = new LocationListener() {
		    public void onLocationChanged(Location location) {
		    	processLocation(location);
		    }

		    public void onStatusChanged(String provider, int status, Bundle extras) {}

		    public void onProviderEnabled(String provider) {}

		    public void onProviderDisabled(String provider) {}
		  };

		// Register the listener with the Location Manager to receive location updates
		  try{
			  // Stored before the request so onDestroy can remove it even when the request throws.
			  gpsLocationListener = locationListener;
			  // A minimum time and distance of zero ask for every GPS update the provider
			  // delivers.
			  locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
		  } catch (IllegalArgumentException iaex) {
			  OriaLog.w("There is no GPS available.  Why did you buy the cheap device?\n"+ iaex.getMessage(), iaex);
		  }
		  
	     setupGSMLocationManager(ctx);
	}
	
	public static void setupGSMLocationManager(Context ctx) {
		LocationManager gsmLocationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
		
	    try{
	    	// The network listener is stored in networkLocationListener as it is registered, so
	    	// onDestroy can remove it.
	    	gsmLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkLocationListener = new LocationListener() {
	    	    public void onLocationChanged(Location location) {
	    	        gotNetworkLocation = true;
	    	        processNetworkLocation(location);
	    	    }

	    	    public void onStatusChanged(String provider, int status, Bundle extras) {}
	    	    public void onProviderDisabled(String provider) {}
	    	    public void onProviderEnabled(String provider) {}
	    	  });
	    }catch(IllegalArgumentException iaex){
	    	OriaLog.w( "IllegalArgumentException while setting up setupGSMLocationManager.  This will happen on the emulator.\n"+ iaex.getMessage(), iaex);
	    }
	    // Asks the telephony stack for a fresh cell location after the listener is registered.
	    CellLocation.requestLocationUpdate();
	}
	  
	  /**
	   * Marks the item only when no send is running and returns false without marking otherwise.
	   */
	  public static boolean MarkOutboxItemAsSent(int itemId, Context ctx){
		  boolean result = true;
		  if(!sendInProgress){
			try{
				sendInProgress = true;
					BackgroundOutbox.MarkOutboxItemAsSent(itemId, ctx);
			} finally{
				sendInProgress = false;
			}
		  }else{
			  result = false;
		  }
		  
		  return result;
	  }
	  
	  /**
	   * Same guard as MarkOutboxItemAsSent, but resets an item in error so it is sent again.
	   */
	  public static boolean MarkOutboxItemAsToSendIfWasError(int itemId, Context ctx){
		  boolean result = true;
		  if(!sendInProgress){
			try{
				sendInProgress = true;
					BackgroundOutbox.MarkOutboxItemAsToSendIfWasError(itemId, ctx);
			} finally{
				sendInProgress = false;
			}
		  }else{
			  result = false;
		  }
		  
		  return result;
	  }

    /**
     * Empty activity used as the target when the user taps the service notification.
     */
    public static class Controller extends Activity {
    }
}
