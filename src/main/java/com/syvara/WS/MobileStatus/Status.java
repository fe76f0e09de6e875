/*
 * Holds the app's shared communication status in one process-wide instance, GlobalStatus: success
 * flags and timestamps for data send and pull, times of the last and next data and software update
 * checks, and a map of per-operation error text keyed by names such as the ES constants. Every
 * accessor locks on the instance, so threads see whole values. Setting a send or pull flag to true
 * also stamps the matching last-success date, and getComErrorStatusItems hands out a copy that
 * callers can iterate without holding the lock.
 */
package com.syvara.WS.MobileStatus;

import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public class Status 

{
	/**
	 * Public and static, so StatusDetails and any other caller read and write this same instance.
	 */
	public static Status GlobalStatus = new Status();
	
	/**
	 * StatusDetails compares each error entry against this value to choose a green or red icon.
	 */
	public static final String ESE_OK = "OK";
	public static final String ESCheckConnection = "CheckConnection";
	public static final String ESRefreshAllDataSeqs = "RefreshAllDataSeqs";
	public static final String ESGetTableSeq = "GetTableSeq";
	public static final String ESUpdateCheck = "UpdateCheck";
	public static final String ESSendMessage = "SendMessage";
	public static final String ESGetJSONData = "GetJSONData";
	public static final String ESPostImage = "PostImage";
	public static final String ESGetUsers = "GetUsers";

	private boolean lastDataSendWasSuccessful = false;
	private boolean lastDataPullWasSuccessful = false;

	private Date lastDataUpdateCheck;
	private Date nextDataUpdateCheck;
	private Date lastSoftwareUpdateCheck;
	private Date nextSoftwareUpdateCheck;
	private Date lastSuccessfulDataSend;
	private Date lastSuccessfulDataPull;
	
	/**
	 * LinkedHashMap keeps keys in first-insert order; putting an existing key replaces its value
	 * without moving it.
	 */
	private Map<String,String> comErrorStatusList;
	
	public Status()
	{
		comErrorStatusList = new LinkedHashMap<String,String>();
	}
	
	public String getComErrorStatusItem(String item) 
	{
		synchronized (this) 
		{
			// An unknown key returns an empty string rather than null.
			String returnValue = "";
			
			if (comErrorStatusList.containsKey(item))
				returnValue = comErrorStatusList.get(item);
			
			return returnValue;
		}
	}	
	public void putComErrorStatusItem(String item, String value) 
	{
		synchronized (this) 
		{
			comErrorStatusList.put(item, value);
		}
	}	
	
	public Map<String, String> getComErrorStatusItems() 
	{
		synchronized (this) 
		{
			// The copy keeps insertion order and is not changed by later puts.
			Map<String,String> comLocalList = new LinkedHashMap<String,String>();
			Iterator iterator = comErrorStatusList.entrySet().iterator();
			while (iterator.hasNext()) 
			{
				Map.Entry mEntry = (Entry) iterator.next();
				comLocalList.put((String)mEntry.getKey(), (String) mEntry.getValue());
			}
			
			return comLocalList;
		}
	}	
	
	public Date getLastDataUpdateCheck() 
	{
		synchronized (this)
		{
			return lastDataUpdateCheck;	
		}
	}	
	public void putLastDataUpdateCheck(Date value) 
	{
		synchronized (this)
		{
			lastDataUpdateCheck = value;	
		}
	}	

	public Date getNextDataUpdateCheck() 
	{
		synchronized (this)
		{
			return nextDataUpdateCheck;	
		}
	}	
	public void putNextDataUpdateCheck(Date value) 
	{
		synchronized (this)
		{
			nextDataUpdateCheck = value;	
		}
	}	

	public Date getLastSoftwareUpdateCheck() 
	{
		synchronized (this)
		{
			return lastSoftwareUpdateCheck;	
		}
	}	
	public void putLastSoftwareUpdateCheck(Date value) 
	{
		synchronized (this)
		{
			lastSoftwareUpdateCheck = value;	
		}
	}	

	public Date getNextSoftwareUpdateCheck() 
	{
		synchronized (this)
		{
			return nextSoftwareUpdateCheck;	
		}
	}	
	public void putNextSoftwareUpdateCheck(Date value) 
	{
		synchronized (this)
		{
			nextSoftwareUpdateCheck = value;	
		}
	}	


	public boolean getLastDataSendWasSuccessful() 
	{
		synchronized (this)
		{
			return lastDataSendWasSuccessful;	
		}
	}	
	public void putLastDataSendWasSuccessful(boolean value) 
	{
		synchronized (this)
		{
			lastDataSendWasSuccessful = value;
			
			// A false value leaves the last success date as it was, so it still shows the previous
			// success.
			if (value)
			{
				lastSuccessfulDataSend = Utils.getDateToday();
			}
		}
	}	

	public boolean getLastDataPullWasSuccessful() 
	{
		synchronized (this)
		{
			return lastDataPullWasSuccessful;	
		}
	}	
	public void putLastDataPullWasSuccessful(boolean value) 
	{
		synchronized (this)
		{
			lastDataPullWasSuccessful = value;	
			if (value)
			{
				lastSuccessfulDataPull = Utils.getDateToday(); 
			}
		}
	}	

	public Date getLastSuccessfulDataSend() 
	{
		synchronized (this)
		{
			return lastSuccessfulDataSend;	
		}
	}
	/**
	 * Sets the date directly without touching the success flag.
	 */
	public void putLastSuccessfulDataSend(Date value) 
	{
		synchronized (this)
		{
			lastSuccessfulDataSend = value;	
		}
	}	
	
	public Date getLastSuccessfulDataPull() 
	{
		synchronized (this)
		{
			return lastSuccessfulDataPull;	
		}
	}
	/**
	 * Sets the date directly without touching the success flag.
	 */
	public void putLastSuccessfulDataPull(Date value) 
	{
		synchronized (this)
		{
			lastSuccessfulDataPull = value;	
		}
	}	
}
