/*
 * Entry activity that prepares process-wide state and then hands over to SplashScreen and
 * finishes. It sets up a logging directory, an uncaught-exception handler writing there, the
 * application context, a shared UpdateManager and the Database. Its static fields are shared
 * across the app; user holds the logged-in user that LoginScreen sets and clears.
 */
package com.syvara.WS;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.Objects.OriaUser;
import com.syvara.WS.Updates.UpdateManager;
import com.syvara.WS.Utils.Utils;

import java.io.File;

public class OriaLauncher extends OriaActivity {
	
	public static UpdateManager updateManager;
	/**
	 * Null when no one is logged in; set by LoginScreen.logonSuccess and cleared by deauth.
	 */
	public static OriaUser user;
	public static Context applicationContext;
	public static Database db;
	
	public static final boolean debugMode = true;
	public static final String debugPassword = "tester";
	
	
	public static final int HIGH_PRIORITY_UPDATES   = 1;
	public static final int MEDIUM_PRIORITY_UPDATES = 2;
	public static final int LOW_PRIORITY_UPDATES    = 3;
	
	public static int colourScheme = 2;
	public static boolean IsHistoric = false;
	
	public static long SleepMode = 2L;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Static fields outlive activities in the same process, so this makes a fresh launch
		// always start logged out.
		this.user = null;
		
		
		// Create the logging directory if it doesnt exist.
		try 
		{
			File file = new File("/sdcard/oria/WS/logging/");
			file.mkdirs();
		} catch (SecurityException se) 
		{
			OriaLog.w("Security Exception while setting up loggin directory.\n" + se.getMessage(), se);
		}
		
		// Setup the global exception handler.
		Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler("/sdcard/oria/WS/logging/", null));
		
		super.onCreate(savedInstanceState);
		
		getWindow().setWindowAnimations(android.R.style.Animation_Toast);
		
		this.viewID = R.layout.activity_splash_screen;
		
		this.setContentView(this.viewID);
		getWindow().setWindowAnimations(android.R.style.Animation_Toast);
	
		applicationContext = this.getApplicationContext();
		
		// Created only when null, so a relaunch in the same process reuses the existing
		// UpdateManager; db follows the same rule.
		if (updateManager == null) updateManager = new UpdateManager();
		
		
		continueLaunch();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
		
	private void continueLaunch()
	{		
		try {
			if (db == null) 
			{
				db = new Database(this);
			}
			
		} catch (SQLException sqlex) {
			// A database error is shown and logged, but the launch still continues to the splash
			// screen.
			Utils.popupToast("Databases are not correctly loaded.  Correct application behaviour is not guarenteed.", this.getApplicationContext(), true);
			
			OriaLog.e("Database Error.\n" + sqlex.getMessage(), sqlex);
		}
		
		launchSplashScreen();
	}
	
	private void launchSplashScreen()
	{
		Intent splashScreenIntent = new Intent(this, SplashScreen.class);
		startActivity(splashScreenIntent);
		this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		finish();
	}
	
	/**
	 * Returns the logged-in user's id if it is positive, else the last-login id from the database
	 * if positive, else -1. For example, with no user and a stored last-login id of 5 it returns
	 * 5.
	 */
	public static long getUpdateUser()
	{
		long userID = -1;

		if(user != null && user._id > 0)
		{
			userID = user._id;
		}
		else // Get the current user from the database, that was used for last login.
		{
			if(OriaUser.getLastLoginUserID() > 0) userID = OriaUser.getLastLoginUserID();
		}
	
		return userID;
	}
}
