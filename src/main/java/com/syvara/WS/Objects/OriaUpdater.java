/*
 * Keeps a static registry of live list activities, added in their onCreate and removed in
 * onDestroy; update asks each of them to refresh.
 */
package com.syvara.WS.Objects;

import android.os.Message;

import java.util.ArrayList;

public final class OriaUpdater
{
	private static ArrayList<OriaListActivity> activities = new ArrayList<OriaListActivity>();
	
	public static void add(OriaListActivity activity)
	{
		activities.add(activity);
	}
	
	public static void remove(OriaListActivity activity)
	{
		if(activities.contains(activity))
		{
			activities.remove(activity);
		}
	}
	
	public static void update()
	{
		for(int i=0; i<activities.size(); i++)
		{
			  Message msg = activities.get(i).updateHandler.obtainMessage();
			  msg.what = OriaListActivity.UPDATE_LIST;
			  // handleMessage is called directly rather than sent, so each refresh runs
			  // synchronously on the caller's thread.
			  activities.get(i).updateHandler.handleMessage(msg);
		}
	}
}
