/*
 * Base for list screens. onCreate builds an item list shared with an OriaListAdapter and registers
 * the activity with OriaUpdater. onResume clears both and calls the subclass's getData to refill
 * them. Cursors held in primaryCursor and secondaryCursor are closed in onPause when doPauseResume
 * is set, and in onDestroy, which also unregisters the activity and detaches background drawables
 * down the view tree. OriaUpdater.update reaches the activity through updateHandler, which calls
 * threadedRefersh.
 */
package com.syvara.WS.Objects;

import android.app.ListActivity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;

public abstract class OriaListActivity extends ListActivity
{
	protected OriaListAdapter listAdapter;                    // adapter for list view
	protected ArrayList<OriaListItem> listItems = null;    // list of items


	protected int viewID;
	protected boolean gettingData = false;
	
	/**
	 * When false, onPause keeps the cursors open and onResume skips reloading after the first
	 * resume.
	 */
	public boolean doPauseResume = true;
	public boolean isFirstResume = true;

	public static final int UPDATE_LIST = 1;
	protected Cursor primaryCursor;
    protected Cursor secondaryCursor;
    
    /**
     * Built with no Looper argument, so it is bound to the thread that constructs the activity.
     */
    public Handler updateHandler = new Handler()
    {

		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case UPDATE_LIST:
					threadedRefersh();
					break;
			}
			
		}
   	
   };
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	
		super.onCreate(savedInstanceState);
		primaryCursor = null;
		secondaryCursor = null;
		viewID = -1;
		prepareList();
		OriaUpdater.add(this);
	}

	
	@Override 
	protected void onDestroy()
	{
		super.onDestroy();
		if(primaryCursor != null && !primaryCursor.isClosed())
		{
			primaryCursor.close();
		}
		if(secondaryCursor != null && !secondaryCursor.isClosed())
		{
			secondaryCursor.close();
		}
		primaryCursor = null;
		secondaryCursor = null;
		OriaUpdater.remove(this);
		// Walks the view tree that is on screen, starting from the window's root view.
		unbindDrawables(getWindow().getDecorView());
		
		System.gc();
	}
	
	/**
	 * Recursively clears each background drawable's callback, then empties each ViewGroup once its
	 * children are done; adapter views such as the list itself throw UnsupportedOperationException
	 * from removeAllViews, which is caught and ignored.
	 */
	private void unbindDrawables(View v)
	{
		View view;
		if(v != null)
		{
			view = v;
		}
		else
		{
			LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = li.inflate(viewID, null);	
		}
	    if (view!= null)
	    {
	    	if (view.getBackground() != null)
	    	{
	    		view.getBackground().setCallback(null);
	    	}
	    	if (view instanceof ViewGroup)
	    	{
	    		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
	    		{
	    			unbindDrawables(((ViewGroup) view).getChildAt(i));
	    		}
	    	
	            try
	            {
	            	((ViewGroup) view).removeAllViews();
	            }
	            catch(UnsupportedOperationException une)
	            {
	            	
	            }
	    	}
	    }
	}

	// protected methods
	protected abstract void getData();
	
	/**
	 * The adapter was built on listItems, so both clears act on the same backing list before
	 * getData refills it.
	 */
	protected void refreshList()
	{
		listItems.clear();
		listAdapter.clear();
		getData();
	}
	
	protected void threadedRefersh()
	{
	
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// Reloads on every resume when doPauseResume is set; otherwise only the first resume after
		// onCreate loads data.
		if(doPauseResume || isFirstResume)
		{
			listItems.clear();
			listAdapter.clear();
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			getData();

		}
		isFirstResume = false;
	}

	@Override
	public void onBackPressed()
	{
		
	}
	

	@Override
	protected void onPause()
	{
		// Closing and nulling the cursors here lets the reload in onResume reopen them; with
		// doPauseResume false they stay open until onDestroy.
		if(doPauseResume)
		{
			if(primaryCursor != null && !primaryCursor.isClosed())
			{
				primaryCursor.close();
			}
			
			if(secondaryCursor != null && !secondaryCursor.isClosed())
			{
				secondaryCursor.close();
			}
			primaryCursor = null;
			secondaryCursor = null;

		}
		super.onPause();
	}


	/**
	 * Must run before onResume, which clears listItems and listAdapter; onCreate calls it first.
	 */
	public void prepareList()
	{
		listItems = new ArrayList<OriaListItem>();
		listAdapter = new OriaListAdapter(this, listItems);
		setListAdapter(listAdapter);
	}
}
