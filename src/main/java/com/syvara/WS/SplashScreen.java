/*
 * Shows the splash layout and moves on to LoginScreen either after SPLASHTIME or at the first
 * touch, whichever comes first; appLaunched ensures only the first of the two starts LoginScreen.
 */
package com.syvara.WS;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Objects.OriaActivity;

public class SplashScreen extends OriaActivity{
	
	/**
	 * In milliseconds: 10000 keeps the splash up for ten seconds without a touch.
	 */
	private static final long SPLASHTIME = 10000L; 
	private static final int STOPSPLASH = 0;
	private Message msg;
	private boolean appLaunched = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(android.R.anim.fade_in);
		
		this.viewID = R.layout.activity_splash_screen;
		
		this.setContentView(this.viewID);
		
		msg = new Message();
		msg.what = STOPSPLASH;
		// A delayed message leaves the main thread free to receive the touch that can cut the wait
		// short.
		splashHandler.sendMessageDelayed(msg, SPLASHTIME);
	}
	
	private Handler splashHandler = new Handler() {
				
		@Override
		public void handleMessage(Message _msg)
		{
			switch(_msg.what)
			{
				case STOPSPLASH:
					loadApp();		
				break;
			}
			
			super.handleMessage(_msg);
		}
	};
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent me){
		// Every touch calls loadApp, so the first tap skips the wait; the event is still
		// dispatched normally.
		loadApp();
		return super.dispatchTouchEvent(me);
	}
	
	public void closeApplication() {
		Database.closeDatabases();
		System.gc();
		finish();
		System.exit(0);
	}
	
	/**
	 * The empty body makes Back do nothing on this screen.
	 */
	@Override
	public void onBackPressed() {
		//Do Nothing.
	}
	
	public void loadApp() {
		// If the delayed message arrives after a touch has already started LoginScreen, this check
		// turns it into a no-op.
		if(!appLaunched)
		{
			appLaunched = true;
			
			Intent LoginIntent = new Intent(this, LoginScreen.class);
			startActivity(LoginIntent);
			
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			finish();
		}
	}

}
