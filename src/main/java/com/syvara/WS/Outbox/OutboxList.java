/*
 * Shows outbox entries as a list, each row giving the type, description, creation time and a
 * coloured status indicator, and lets the user open an entry or change its status from a
 * long-press menu. getData appends one row per entry from a fresh cursor into listAdapter. Because
 * it only appends, every reload (the refresh button and both mark actions) clears listItems and
 * listAdapter first. Tapping a row opens OutboxDetails for that entry's id. The context menu
 * offers actions chosen by each row's stored status and routes them to MarkAsRead or MarkAsToSend,
 * which ask BackgroundService to change the record and reload the list on success.
 */
package com.syvara.WS.Outbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syvara.WS.Background.BackgroundService;
import com.syvara.WS.Database.Objects.Outbox;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class OutboxList extends OriaListActivity {
	
	public Handler messageHandler;
	
    /** Called when the activity is first created. */
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {    	
        super.onCreate(savedInstanceState);
        viewID = R.layout.activity_outbox_list;
        setContentView(viewID);

        // Allow menu option by assigning a list to this activity
        ListView list = getListView();
        
        // Registering the list makes a long press on a row call onCreateContextMenu below with the
        // list as the view.
        registerForContextMenu(list);
        
    }

    public void onBackClick(View v) {
    	finish();
    }
    
    public void onRefreshClick(View v) {
		// getData only appends rows, so both collections are emptied first; without this a refresh
		// would show every entry twice.
		listItems.clear();
		listAdapter.clear();
    	getData();
    }
    
	// Get list of all outstanding messages
    @Override
    protected void getData() {

    	try
    	{
    		// A cursor from an earlier load is closed before being replaced, so the old query's
    		// resources are released.
    		if (primaryCursor != null) {
    			
    			if (primaryCursor.isClosed() == false)
    				primaryCursor.close();
    			
    			primaryCursor = null;
    		}

    		primaryCursor = Outbox.getOutboxList(50);
    		
    		if (primaryCursor != null && primaryCursor.moveToFirst()) 
    		{
	    		
	    		do {
	    			
	    			Outbox ob = new Outbox(primaryCursor);
	    			
	    			// Rows whose id is not positive are skipped, so the adapter only holds entries
	    			// that can be opened by id.
	    			if (ob != null && ob._id > 0) {
		        		
		        		String imageResourceName  	= "drawable/right_arrow";
		        		String secondaryIconName = "drawable/status_green_indicator";
	        			String imageIndicatorToSendResourceName = "drawable/status_amber_indicator";
	        			String imageIndicatorToSendWithErrorsResourceName = "drawable/status_red_indicator"; 
		        		
		        		OriaListItem item = new OriaListItem();
		        		
		        		item._rowLayoutID		= R.layout.threerowwithdualiconendlayout;
		        		item.itemID				= ob._id;
		        		item.iconResourceName 	= imageResourceName;
		        		// Status 1 shows green, 2 red, anything else amber
		        		item.iconSecondaryResourceName = ob.tStatus != 1 ? ob.tStatus == 2 ? imageIndicatorToSendWithErrorsResourceName : imageIndicatorToSendResourceName : secondaryIconName;
		    			item.itemName			= ob.getType();
		    			item.itemDescription	= ob.tDescription;
		    			item.itemInformation 	= Utils.parseDateToString(ob.tDateCreated, "dd MMM yyyy HH:mm");
		                // The raw status is kept on the item so the context menu can pick its
		                // actions without querying the entry again.
		                item.additionalData 	= ob.tStatus;	    	        		
		        		listAdapter.add(item);
	    			}
	    		} while (primaryCursor.moveToNext());
    		}
    		
    		// The list is redrawn once after all rows are added; when the cursor is null or empty
    		// it is simply left blank.
    		listAdapter.notifyDataSetChanged();
    	}
    	catch(Exception ex)
    	{
    		// A failure shows the message to the user and logs it; rows added before the failure
    		// stay in the list.
    		Utils.showErrorDialog(this, "Cannot open outbox: " + ex.getMessage());
    		OriaLog.e("** Exception *** OutboxList::getData(): " + ex.getMessage(), ex);
    	}		
    }  

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

    	super.onListItemClick(l, v, position, id);
    	
    	OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);
    	
    	openItem(clickedItem, v.getContext());
    }
    
    // Open an outbox entry
	private void openItem(OriaListItem clickedItem, Context ctx)
	{
		Intent outboxDetailsIntent = new Intent(this, OutboxDetails.class);
		// OutboxDetails reads this long back with getLong under the same key.
		outboxDetailsIntent.putExtra("itemID", clickedItem.itemID);
		startActivity(outboxDetailsIntent);  		
	}  
	
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    	
    	if (v.getId()==android.R.id.list) 
    	{
    		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
    		
    		OriaListItem li = listAdapter.getItem(info.position);
    		menu.setHeaderTitle(li.itemName + " Menu");
    		menu.setHeaderIcon(R.drawable.blue_question);
    		
			// Status 2 gets both actions and status 0 gets only Mark as Sent; status 1, for
			// example, adds no actions, so the menu shows just its header.
			if(li.additionalData == 2L || li.additionalData == 0L)
			{
				menu.add(Menu.NONE, 1, 1, "Mark as Sent");
			}
			if(li.additionalData == 2L)
			{
				menu.add(Menu.NONE, 2, 2, "Mark as ToSend/Resend");
			}
    	}
    }
      
    @Override
    public boolean onContextItemSelected(MenuItem item) {
    	
    	boolean handled = true;
    	
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
		OriaListItem li = listAdapter.getItem(info.position); 

		// Ids 1 and 2 must match those given to menu.add in onCreateContextMenu; any other id
		// returns false so the framework can pass the selection on.
		int menuItemIndex = item.getItemId();
		
		if(menuItemIndex == 1)
		{
			MarkAsRead(li, this);			
		}
		else if(menuItemIndex == 2)
		{
			MarkAsToSend(li, this);
		}
		else
		{
			handled = false;
		}
		
    	return handled;
    }
    
    public void MarkAsRead(OriaListItem li, Context ctx)
    {
		try
		{
			// A false result means the record was not changed, so the user gets a toast and the
			// list is left as it is; on success the list is cleared and reloaded to show the new
			// status.
			if(BackgroundService.MarkOutboxItemAsSent((int)li.itemID, ctx) == false)
			{
				Utils.popupToast("Cannot change data at this time, please try again later", ctx, true);		
			}
			else
			{
				listItems.clear();
				listAdapter.clear();
		    	getData();
			}
		}
		catch(Exception ex)
		{
			Utils.showErrorDialog(ctx, "Unable to Mark record as Sent " + ex.getMessage());
			OriaLog.e("Unable to Mark outbox record as Sent " + ex.getMessage(), ex);
		}
    }
    
    public void MarkAsToSend(OriaListItem li, Context ctx)
    {
    	try
		{
			// Same flow as MarkAsRead, but the change goes through
			// MarkOutboxItemAsToSendIfWasError.
			if(BackgroundService.MarkOutboxItemAsToSendIfWasError((int)li.itemID, ctx) == false)
			{
				Utils.popupToast("Cannot change data at this time, please try again later", ctx, true);		
			}
			else
			{
				listItems.clear();
				listAdapter.clear();
		    	getData();
			}
		}
		catch(Exception ex)
		{
			Utils.showErrorDialog(ctx, "Unable to Mark record as Resend " + ex.getMessage());
			OriaLog.e("Unable to Mark outox record as Resend " + ex.getMessage(), ex);
		}   	
    	    	
    }
}
