package com.syvara.WS.Background;

import android.app.Application;
import android.content.Intent;

public class BackgroundApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();

		// The service is started by its action string each time the application process is
		// created.
		Intent service = new Intent("com.syvara.WS.Background.BACKGROUND_SERVICE");
		this.startService(service);
	}

	@Override
	public void onLowMemory()
	{
		System.gc();
		super.onLowMemory();
	}
	
	@Override
	public void onTerminate()
	{
		System.gc();
		super.onTerminate();
	}

}
