/*
 * Shows the shared Status.GlobalStatus on one screen: getData ticks two check boxes for the last
 * pull and send results, fills six date fields, and adds one list row per communication error
 * entry. Rows whose text is exactly "OK" get a green icon and any other text a red one. The
 * refresh button clears the list and reloads, and onCreate here only sets the layout.
 */
package com.syvara.WS.MobileStatus;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;
import com.syvara.WS.Updates.UpdateManager;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class StatusDetails  extends OriaListActivity 
{
	long logId = -1;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_status_screen;
		setContentView(viewID);
	}

	/**
	 * An empty override means the hardware back key does not close the screen; onBackClick is the
	 * way out.
	 */
	@Override 
	public void onBackPressed() 
	{
		
	}
	
	public void onBackClick(View v) 
	{
      	finish();	
	}

	public void onHomeClick(View v) 
	{
		Utils.goHome(v.getContext());
	}

	public void onUpdateClick(View v) 
	{
		UpdateManager.updateCheck(v.getContext(), true);
	}	
	
	public void onRefreshClick(View v) 
	{
		// Cleared first, or each refresh would add another copy of every entry.
		listItems.clear();		
		listAdapter.clear();
		getData();
	}
	
	public void getData()
	{
		try
		{
			CheckBox dataBox = (CheckBox)findViewById(R.id.status_lastDataPullWasSuccessful);
			dataBox.setChecked(Status.GlobalStatus.getLastDataPullWasSuccessful());

			dataBox = (CheckBox)findViewById(R.id.status_lastDataSendWasSuccessful);
			dataBox.setChecked(Status.GlobalStatus.getLastDataSendWasSuccessful());


			EditText dateField = (EditText) findViewById(R.id.status_lastDataUpdateCheck);
			Date dataDate = Status.GlobalStatus.getLastDataUpdateCheck();
			// A date not yet set shows "-"; otherwise Date.toString's default form is used.
			dateField.setText(dataDate == null ? "-" : dataDate.toString());

			dateField = (EditText) findViewById(R.id.status_lastSoftwareUpdateCheck);
			dataDate = Status.GlobalStatus.getLastSoftwareUpdateCheck();
			dateField.setText(dataDate == null ? "-" : dataDate.toString());

			dateField = (EditText) findViewById(R.id.status_lastSuccessfulDataPull);
			dataDate = Status.GlobalStatus.getLastSuccessfulDataPull();
			dateField.setText(dataDate == null ? "-" : dataDate.toString());
			
			dateField = (EditText) findViewById(R.id.status_lastSuccessfulDataSend);
			dataDate = Status.GlobalStatus.getLastSuccessfulDataSend();
			dateField.setText(dataDate == null ? "-" : dataDate.toString());
			
			dateField = (EditText) findViewById(R.id.status_nextDataUpdateCheck);
			dataDate = Status.GlobalStatus.getNextDataUpdateCheck();
			dateField.setText(dataDate == null ? "-" : dataDate.toString());

			dateField = (EditText) findViewById(R.id.status_nextSoftwareUpdateCheck);
			dataDate = Status.GlobalStatus.getNextSoftwareUpdateCheck();
			dateField.setText(dataDate == null ? "-" : dataDate.toString());

			// Works on the copy returned by Status, so building rows does not hold the Status
			// lock.
			Map<String, String> comLocalList = Status.GlobalStatus.getComErrorStatusItems();
			Iterator iterator = comLocalList.entrySet().iterator();
			while (iterator.hasNext()) 
			{
				Map.Entry mEntry = (Entry) iterator.next();
				
				String imageResourceName = "drawable/status_green_indicator"; 
				String secondaryIconResourceName = "drawable/status_red_indicator"; 
				OriaListItem item = new OriaListItem();
				item._rowLayoutID = R.layout.tworowwithiconendlayout;
				// Every row gets the same id of -1.
				item.itemID = -1;
				
				// The match is exact and case-sensitive; a null value also fails it and gets the
				// red icon.
				if (!Status.ESE_OK.equals(mEntry.getValue()))
					imageResourceName = secondaryIconResourceName;				

				item.iconResourceName = imageResourceName;
				item.itemName = (String) mEntry.getKey(); 
				item.itemDescription = (String) mEntry.getValue();
				item.itemInformation = "";
				listAdapter.add(item);
			}
		}
		catch(Exception ex)
		{
			// An exception stops filling part way, leaving any fields and rows set before it.
			OriaLog.e("Error when loading status data", ex);
		}
	}
}
