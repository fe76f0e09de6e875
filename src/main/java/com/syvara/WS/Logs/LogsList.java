/*
 * Lists log records from Log.getLogs as rows with a level-coloured indicator and opens LogDetails
 * for the tapped row. getData keeps one cursor in primaryCursor and closes the previous one before
 * each query. Records whose id is not positive are skipped. onCreate here only sets the layout,
 * and onRefreshClick empties the list and reloads it through getData.
 */
package com.syvara.WS.Logs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.syvara.WS.Database.Objects.Log;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class LogsList extends OriaListActivity
{
	public Handler messageHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_log_list;
		setContentView(viewID);
	}	
	
	public void onBackClick(View v) 
	{
      	finish();	
	}
	
	public void onRefreshClick(View v) 
	{
		// Both collections are cleared so a refresh does not append a second copy of every row.
		listItems.clear();		
		listAdapter.clear();
		
		getData();
	}

	protected void getData()
	{
		//ensure the previous cursor is closed, if our refresh button is pressed more than once
		if (primaryCursor != null) 
		{
		  if (!primaryCursor.isClosed()) 
		  {
			  primaryCursor.close();
		  }
		  primaryCursor = null;
		}

		// The cursor is kept in the field so the next refresh can close it before querying again.
		primaryCursor = Log.getLogs(50);
		
		// A null cursor or an empty result skips the loop, and the adapter is still notified,
		// giving an empty list.
		if (primaryCursor != null && primaryCursor.moveToFirst())
		{
			do
			{
		        Log log = new Log(primaryCursor);
				// Records with id 0 or less are left out of the list.
				if (log != null && log._id > 0)
				{
					//icons
					String imageResourceName = "drawable/right_arrow";
					String secondaryIconResourceName = "drawable/status_red_indicator"; 
					String imageIndicatorWarningResourceName = "drawable/status_amber_indicator";
					String imageIndicatorInfoResourceName = "drawable/status_green_indicator";					
					OriaListItem item = new OriaListItem();
					item._rowLayoutID = R.layout.threerowwithdualiconendlayout;
					item.itemID = log._id;
					item.iconResourceName = imageResourceName;					
					
					// Level 4 or higher keeps the red indicator, level 3 gets amber, anything
					// lower green; for example level 5 is red, 3 is amber and 1 is green.
					if (log.LogLevel >= 4)
						secondaryIconResourceName = secondaryIconResourceName;
					else if (log.LogLevel >= 3)
						secondaryIconResourceName = imageIndicatorWarningResourceName;
					else 
						secondaryIconResourceName = imageIndicatorInfoResourceName;
					
					item.iconSecondaryResourceName = secondaryIconResourceName;
					// The pattern gives day, short month name, year and 24-hour time.
					item.itemName =	Utils.parseDateToString (log.LogDate, "dd MMM yyyy HH:mm"); 			
					item.itemDescription = log.Message;
					item.itemInformation = log.getLogLevel();
					listAdapter.add(item);
				} 
			}while (primaryCursor.moveToNext());
		}
		
		listAdapter.notifyDataSetChanged();

	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) 
	{
		super.onListItemClick(l, v, position, id);		
		// The adapter item at the tapped position is cast to OriaListItem to read its id.
		OriaListItem clickedItem = (OriaListItem)l.getItemAtPosition(position);
		//all items are details;
		openItem(clickedItem, v.getContext());
	}
	
	/**
	 * Open the details activity of 
	 * the clicked item
	 * 
	 */
	private void openItem(OriaListItem clickedItem, Context ctx)
	{
		// The row's itemID, set from the log _id, is sent as the "logId" extra that
		// LogDetails.onCreate reads.
		Intent LogDetailsIntent = new Intent(LogsList.this,com.syvara.WS.Logs.LogDetails.class);
		LogDetailsIntent.putExtra("logId", clickedItem.itemID);
		startActivity(LogDetailsIntent);
	}
}
