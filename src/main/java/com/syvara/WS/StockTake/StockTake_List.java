/*
 * Lists the current operative's stock takes that are still marked to send, and lets the user open,
 * add, delete, duplicate or send them. Each time the screen is shown or refreshed, CheckComplete
 * first marks as complete every listed stock take whose lines all carry a modification date.
 * getData then rebuilds the rows from the database. A completed row gets a tick icon. As each row
 * view is inflated, the adapter calls back into onButtonText, which labels the row's buttons with
 * that stock take's line count. The delete, duplicate and send actions finish this activity and
 * start a new copy of it, which reloads the list.
 */
package com.syvara.WS.StockTake;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.syvara.WS.Background.BackgroundOutbox;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.Operative;
import com.syvara.WS.Database.Objects.StockLocation;
import com.syvara.WS.Database.Objects.StockTake;
import com.syvara.WS.Database.Objects.StockTakeDescription;
import com.syvara.WS.Database.Objects.StockTakeLine;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListAdapter;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.VehicleChecklist.Objects.Vehicle;

import java.util.ArrayList;

/**
 * Uses the inherited listItems, listAdapter, primaryCursor, secondaryCursor and viewID, which the
 * methods below share. CheckComplete and getData each close and replace primaryCursor before
 * reusing it.
 */
public class StockTake_List extends OriaListActivity{
	
	public Handler messageHandler;
	/**
	 * Read from the "eodID" extra. It stays -1 when the launching intent carries no extras.
	 */
	private long eod_id = -1;
	/**
	 * Picks which title sendStockTakeDialog shows.
	 */
	private boolean isHistoric = false;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in the inherited viewID field as well as passed to setContentView.
        viewID = R.layout.activity_stocktake_list;
        
        setContentView(viewID);
        
       
        // The restart intents built by the dialog listeners below carry no extras, so extras can
        // be null here.
        Bundle extras = getIntent().getExtras();

		if (extras != null) {
            eod_id = extras.getLong("eodID");
        }
        
        ListView list = getListView();
        // Long-pressing a row calls onCreateContextMenu.
        registerForContextMenu(list);
        
        if(OriaLauncher.IsHistoric){
			//Hide rhs button if HISTORIC mode
			ImageButton imgAddSurveyButton = (ImageButton) findViewById(R.id.btn_title_add);
			imgAddSurveyButton.setVisibility(View.GONE);
        }
        
    }

    /**
     * Runs again when returning from StockTakeDetails or StockTakeLine_List. CheckComplete must
     * run before getData so that the icons reflect any IsComplete values it has just saved.
     */
    public void onResume(){
    	super.onResume();
        // Both collections are emptied first; otherwise the rows would be added again on every
        // resume.
        listItems.clear();
    	listAdapter.clear();
    	CheckComplete();
    	getData();
    }
    
    public void onBackClick(View v){
    	Utils.goHome(v.getContext());
    }
    
    /**
     * Same rebuild sequence as onResume, started by the refresh button.
     */
    public void onRefreshClick(View v){
    	listItems.clear();
    	listAdapter.clear();
    	CheckComplete();
    	getData();
    }
    
    @Override
	protected void getData(){
		// Releases the cursor left open by CheckComplete before the field is reused.
		if(primaryCursor!= null){
			if(!primaryCursor.isClosed())
				primaryCursor.close();
			primaryCursor = null;
		}
		
		// Set before any rows are added, so every inflated row gets its button label from
		// onButtonText.
		listAdapter.theViewInflateListener = new StockTakeViewInflateListener();
	
		// Needs OriaLauncher.user to be set and an operative linked to that system user.
		Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
		
		// The do-while reads the current row before the first moveToNext, so it relies on the
		// cursor arriving already on its first row.
		primaryCursor = StockTake.getAllCurrentStockTakes(opt.OperativePK);
    	if(primaryCursor != null){
    		
    		do{
    			StockTake stockTake = StockTake.convertCursorToSTbject(primaryCursor);
    			// Only rows with a real id that are still flagged ToSend are shown; CheckComplete
    			// applies the same filter.
    			if(stockTake != null && stockTake._id > 0 && stockTake.ToSend == 1){
    				StockTakeDescription stockTakeDescription = StockTakeDescription.getStockTakeDescriptionForPK(stockTake.StockTakeDescriptionFK);
    				
    				// These defaults stay when the matching foreign key is 0 or negative.
    				String stockLocationString = "N/A";
    				String vehicleString = "N/A";
    				String vehicleregno = "";
    				
    				if(stockTake.DepotFK > 0){
    					StockLocation stockLocation = StockLocation.getStockLocationForPK(stockTake.DepotFK);
    					stockLocationString = stockLocation.StockLocationName;
    				}
    				
    				if(stockTake.VehicleFK > 0){
						// The vehicle cursor is closed straight after conversion, because only the
						// converted object is needed.
						Cursor vehicleC = Vehicle.getvehicleForID(stockTake.VehicleFK);
						Vehicle vehicle = Vehicle.convertCursorToVehicle(vehicleC);
						if(vehicleC != null)
							vehicleC.close();
						vehicleString =  vehicle.VehicleName;
						vehicleregno = vehicle.RegistrationNumber;
					}
    				
    				//applying comlpleted icon
    				String imageResourceName = "";
    				
    				// IsComplete is written by CheckComplete; incomplete rows get an empty icon
    				// name.
    				if(stockTake.IsComplete == 1){
    					imageResourceName = "drawable/ok_blue";
    				}
    				
    				OriaListItem item = new OriaListItem();
					item._rowLayoutID = R.layout.threerowsandbuttonstocktake;
					// The stock take id travels with the row. openItem, the context menu actions
					// and the inflate listener all read it from here.
					item.itemID = stockTake._id;
					
					item.iconResourceName = imageResourceName;
			
					item.itemName = "Description: " + stockTakeDescription.StockTakeDescriptionName;
					// The date is shown as a two-digit day, a short month name and a four-digit
					// year.
					item.itemInformation = "Depot:: " + stockLocationString + ";" + "Date: " + Utils.parseDateToString(stockTake.StockTakeDate, "dd MMM yyyy");
					item.itemDescription = "Vehicle: " + vehicleString + " - " + vehicleregno;					
					
					listAdapter.add(item);
    			}
    		}while(primaryCursor.moveToNext());
    	}
    	// Called once, after the whole cursor has been read.
    	listAdapter.notifyDataSetChanged();
    }
    @Override
	protected void onListItemClick(ListView l, View v, int position, long id){
		super.onListItemClick(l,v,position,id);
		
		// The adapter holds only OriaListItem objects, so the cast matches what getData adds.
		OriaListItem clickedItem = (OriaListItem)l.getItemAtPosition(position);		
		
		openItem(clickedItem, v.getContext());
		
	}

	private void openItem(OriaListItem clickedItem, Context ctx) {		
		try{
			Intent stockTakeAddIntent = new Intent(this, StockTakeDetails.class);
			// Passes the row's positive id so that StockTakeDetails works on that stock take.
			stockTakeAddIntent.putExtra("STOCKTAKEID", clickedItem.itemID);
			
			startActivity(stockTakeAddIntent);
		}
		catch(Exception ex){
			OriaLog.e("***General Exception in openItem()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(ctx,"Error when opening screen, please check logs");
		}
	}
	
	public void onAddClick(View v){
		try{
			// Uses id 0, which no listed row has, because getData only adds ids above 0.
			int stid = 0;
			Intent stockTakeAddIntent = new Intent(this, StockTakeDetails.class);
			stockTakeAddIntent.putExtra("STOCKTAKEID", stid);
			startActivity(stockTakeAddIntent);
			
		}
		catch(Exception ex){
			OriaLog.e("***General Exception in onAddClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(),"Error when opening screen, please check logs");
		}
	}
    
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	  // Reacts only to the activity's own list view, the one registered in onCreate.
	  if (v.getId() == android.R.id.list) {
	    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
	    
	    // The menu info position indexes the adapter, so it gives the row that was long-pressed.
	    OriaListItem li = listAdapter.getItem(info.position);
	    menu.setHeaderTitle(li.itemName);
	    
	    menu.setHeaderIcon(R.drawable.blue_question);
	    	// Ids 1 and 2 are the values onContextItemSelected compares against.
	    	menu.add(Menu.NONE, 1, 1, "Delete");
	    	menu.add(Menu.NONE, 2, 2, "Duplicate");
	    
	  }
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
	  AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
	  OriaListItem li = listAdapter.getItem(info.position);
	  boolean handled = false;
	  int menuItemIndex = item.getItemId();
	  
	  if(menuItemIndex == 1){
		  deleteConfirm(li, li.itemName, this);
		  handled = true;
	  }else if(menuItemIndex == 2){
		  duplicateConfirm(li, li.itemName,this);
		  handled = true;
	  }
	    
	  // Returning false for any other id leaves the event to other handlers.
	  return handled;
	}
	
	private void deleteConfirm(OriaListItem li, String filename, Context ctx){
		AlertDialog.Builder alertDialog =	new AlertDialog.Builder(ctx);
		// Setting Dialog Title
		alertDialog.setTitle("Confirm Delete...");
		// Setting Dialog Message
		alertDialog.setMessage("Are you sure you want delete " + li.itemName + "?");
		//Setting Positive "Yes" Button
		DeleteClickListener iDeleteClickListener = new DeleteClickListener();
		// The id is stored on the listener because the YES callback runs later, after the menu is
		// gone.
		iDeleteClickListener.itemID = li.itemID;
		iDeleteClickListener.iContext = this;
		
		alertDialog.setPositiveButton("YES", iDeleteClickListener);
		// Setting Negative "NO" Button
		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
			}
		});
		// Showing Alert Message
		alertDialog.show();
	}
	
	private void duplicateConfirm(OriaListItem li, String filename, Context ctx){
		AlertDialog.Builder alertDialog =	new AlertDialog.Builder(ctx);
		// Setting Dialog Title
		alertDialog.setTitle("Confirm Duplicate...");
		// Setting Dialog Message
		alertDialog.setMessage("Duplicate stocktake " + li.itemName + "?");
		//Setting Positive "Yes" Button
		DuplicateClickListener duplicateClickListener = new DuplicateClickListener();
		// Same pattern as deleteConfirm: the listener carries the row id until YES is pressed.
		duplicateClickListener.itemID = li.itemID;
		duplicateClickListener.iContext = this;
		
		alertDialog.setPositiveButton("YES", duplicateClickListener);
		// Setting Negative "NO" Button
		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
			}
		});
		// Showing Alert Message
		alertDialog.show();
	}
	
	/**
	 * Handles YES in the delete dialog. It removes the stock take's lines before the stock take
	 * itself, then replaces this screen with a fresh copy that reloads the list.
	 */
	class DeleteClickListener implements DialogInterface.OnClickListener{
		long itemID;
		Context iContext;
		@Override
		public void onClick(DialogInterface dialog, int which) {
			StockTakeLine.DeleteForStockTake(itemID);
			StockTake.DeleteForID(itemID);
			// Finishing and starting a new instance rebuilds the list through onResume. The new
			// intent carries no extras.
			finish();
			Intent STListIntent = new Intent(iContext, StockTake_List.class);
			startActivity(STListIntent);
		}
	}

	class DuplicateClickListener implements DialogInterface.OnClickListener{
		long itemID;
		Context iContext;
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The copy is made by StockTake.DuplicateForID. The list is then reloaded the same way
			// as after a delete.
			StockTake.DuplicateForID(itemID);
			finish();
			Intent STListIntent = new Intent(iContext, StockTake_List.class);
			startActivity(STListIntent);
		}
	}
	
	public void onHistoricalClick(View view){		

		// Opens the separate historical list screen.
		Intent STListIntent = new Intent(getApplicationContext(), StockTakeHistorical_List.class);
		startActivity(STListIntent);
	
	}

	/**
	 * Finds which visible row holds the tapped button by walking the row views. It then opens
	 * StockTakeLine_List for that row's stock take.
	 */
	public void onMaterialClick(View view){
		if (!OriaLauncher.IsHistoric){
			System.out.println("view " + view);		
			ListView lv = getListView();
			// Counts only the row views currently on screen, not every adapter item.
			int itemCount = lv.getChildCount();
			for (int item=0; item < itemCount; item++){
				long stockTakeID = -1;
				Object[] li = listItems.toArray();
				if (item < li.length && li[item] instanceof OriaListItem) {
					// Visible child index plus the first visible position gives the listItems
					// index. For example, with position 3 as the first visible row, child 1 maps
					// to entry 4.
					OriaListItem iOriaListItem = (OriaListItem)li[lv.getFirstVisiblePosition() + item];
					stockTakeID = iOriaListItem.itemID;
				}
				
				View iv = lv.getChildAt(item); 
			    if (iv instanceof LinearLayout){
			        LinearLayout itemView = (LinearLayout) iv;
			        ImageView iImageView = null;
			        boolean changeImage = false;
			        int subitemCount = itemView.getChildCount();
			        for (int subitem = 0; subitem < subitemCount; subitem++){
			        	View siv = itemView.getChildAt(subitem);
			        	// Remembers the last ImageView among the row's direct children.
			        	if (siv instanceof ImageView){
			        		iImageView = (ImageView)siv;
			        	}
			        	
			            if (siv instanceof ViewGroup){
			            	ViewGroup subitemView = (ViewGroup)siv;
			            	int childCount = subitemView.getChildCount();
			                for(int chld = 0; chld < childCount; chld = chld + 1) {
			                  View cView = subitemView.getChildAt(chld);
			                  // Matches the exact button instance that was tapped.
			                  if (cView instanceof Button && cView.equals(view)) {
			                	  System.out.println("found at " + item + "," + subitem + "," + chld + ",itemID=" + stockTakeID);
			          				Intent stockTakeAddIntent = new Intent(this, StockTakeLine_List.class);
			          				// stockTakeID stays -1 when the listItems check above does not
			          				// pass.
			          				stockTakeAddIntent.putExtra("STOCKTAKEID", stockTakeID); 
			          				startActivity(stockTakeAddIntent);
		
			          				changeImage = true;
			                  }
			                }
			            }
			        }
			        if (changeImage && iImageView != null){
			        	OriaListItem item1 = (OriaListItem)li[lv.getFirstVisiblePosition() + item];
			        	lv.invalidate();
			        }
			    }
			}	
			// Attaches listAdapter to the list if the list holds a different adapter.
			if (lv.getAdapter() != listAdapter){
				lv.setAdapter(listAdapter);
			}
		}
	}

	public void onSendClick(View v){
		try{
			// Exceptions thrown while building the dialog are logged as warnings and shown to the
			// user.
			sendStockTakeDialog(v);
		}
		catch(Exception ex){
			OriaLog.w("***General Exception in onSendClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(),"Error when sending EOD, please check logs");
		}
	}
	
	private void sendStockTakeDialog(View v){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setIcon(R.drawable.blue_bullet);
		// The title depends on isHistoric; the rest of the dialog is the same.
		if(!isHistoric){
			Button button = (Button) findViewById(R.id.eoddate);
			
			builder.setTitle("Send all the Stocktakes?");
		}else{
			Button button = (Button) findViewById(R.id.eoddate);
			builder.setTitle("Send all the Historic Stocktakes?");
		}
		
		builder.setInverseBackgroundForced(true);
		final StockTake_List list = this;
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {	
			try{
			
				// Queues the stock takes first, then finishes and restarts this screen so that the
				// list reloads.
				sendStockTake();
				dialog.dismiss();
				finish();
				Intent serverScreenIntent = new Intent(list, StockTake_List.class);
				startActivity(serverScreenIntent);
				Utils.popupToast("The Stocktake records will be sent when a connection is available.",null,true);
	    	
			}catch(Exception ex){
				dialog.dismiss();
				// A failure in sendStockTake closes the dialog and shows the exception message in
				// a separate dialog.
				showErrorForSend("Error sending End of Day!", ex.getMessage());
			}
		}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {	
			dialog.dismiss();
		}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	private void showErrorForSend(String errorTitle, String error){
		new AlertDialog.Builder(this).setTitle(errorTitle).setMessage(error).setNeutralButton("Close", null).show();
		
	}
	
	/**
	 * Posts to BackgroundOutbox only stock takes that are still ToSend and marked complete. Others
	 * are skipped and stay on the device. Errors are logged, then rethrown to the caller.
	 */
	private void sendStockTake() throws Exception {
		try{
				Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
				Cursor stC = StockTake.getAllCurrentStockTakes(opt.OperativePK);
			   
			   if(stC != null){
				   do{
					   StockTake stockTake = StockTake.convertCursorToSTbject(stC);
					   if(stockTake != null && stockTake._id > 0 && stockTake.ToSend == 1 && stockTake.IsComplete == 1){
							// The long row id is narrowed to int for the outbox call.
							BackgroundOutbox.postStockTake((int)stockTake._id);
						}//otherwise it stays in Phone and will be posted when compeleted
				   }while(stC.moveToNext());
				   // The cursor is closed only on the normal path, after the loop ends.
				   stC.close();
			   }
		  
		  
		}catch(Exception ex){
			OriaLog.w("Error when building StockTake\n" + ex.getMessage(), ex);
			throw ex;
		}
			
	}
	
	private void goHome(){
		Utils.goHome(this);
	}
	
	public void onButtonText()
	{
		if (!OriaLauncher.IsHistoric){
			ListView lv = getListView();
			
			int itemCount = lv.getChildCount();
			
			for (int item=0; item < itemCount; item++)
			{
				long endOfDayID = -1;
				Object[] li = listItems.toArray();
				if (item < li.length && li[item] instanceof OriaListItem)
				{
					OriaListItem iOriaListItem = (OriaListItem)li[lv.getFirstVisiblePosition() + item];
					endOfDayID = iOriaListItem.itemID;
				}
				
				View iv = lv.getChildAt(item); 

			    if (iv instanceof LinearLayout)
			    {
			        LinearLayout itemView = (LinearLayout) iv;
			        ImageView iImageView = null;
			        boolean changeImage = false;
			        int subitemCount = itemView.getChildCount();
			        for (int subitem = 0; subitem < subitemCount; subitem++)
			        {
			        	View siv = itemView.getChildAt(subitem);
			        	if (siv instanceof ImageView)
			        	{
			        		iImageView = (ImageView)siv;
			        	}
			        	
			            if (siv instanceof ViewGroup)
			            {
			            	ViewGroup subitemView = (ViewGroup)siv;
			            	int childCount = subitemView.getChildCount();
			                for(int chld = 0; chld < childCount; chld = chld + 1)
			                {
			                  View cView = subitemView.getChildAt(chld);
			                  if (cView instanceof Button)
			                  {
			                	  System.out.println("found at " + item + "," + subitem + "," + chld + ",itemID=" + endOfDayID);
			          				cView = (Button)cView;
			          				((Button)cView).setText("bla"); 
			          				changeImage = true;
			                  }
			                }
			            }
			        }
			        if (changeImage && iImageView != null)
			        {
			        	OriaListItem item1 = (OriaListItem)li[lv.getFirstVisiblePosition() + item];
			        	lv.invalidate();
			        }
			        
			    }

			}	

			if (lv.getAdapter() != listAdapter)
			{
				lv.setAdapter(listAdapter);
			}
		}
	
	}
	
	/**
	 * Walks the view tree recursively from the given view. Every Button it reaches is labelled
	 * with the number of mcStockTakeLine rows for this stock take. Views that are neither a
	 * ViewGroup nor a Button are ignored. Nothing happens in historic mode.
	 */
	public void onButtonText(View itemView, int id)
	{
		if (!OriaLauncher.IsHistoric){
			if (!(itemView instanceof ViewGroup))
			{
				if (itemView instanceof Button){
					// The filter is built with %d. For example, id 12 gives "StockTakeFK = 12",
					// and three matching lines make the label "Materials (3)".
					int nomat = Database.getCountForDatabaseAndTable(Database.db, "mcStockTakeLine", String.format("%s = %d", "StockTakeFK", id));
					((Button)itemView).setText("Materials (" + nomat + ")"); 
					
				}
			}
			else
			{
				ViewGroup itemViewGroup = (ViewGroup)itemView;
				
				int itemCount = itemViewGroup.getChildCount();
				
				for (int item=0; item < itemCount; item++ )
				{
					onButtonText(itemViewGroup.getChildAt(item), id);
				}
			
			}
		}
	}
	
	/**
	 * Collects the ids of current stock takes still flagged ToSend. One becomes incomplete if it
	 * has no lines, or if any of its lines has a null DateModified. Every other collected id is
	 * saved with IsComplete set to 1. This method only ever sets the flag to 1. For example, lines
	 * with dates set, set and null leave the stock take incomplete.
	 */
	private void CheckComplete(){
		ArrayList<Long> ids = new ArrayList<Long>();
		ArrayList<Long> incompleteIDs = new ArrayList<Long>();
		
		// primaryCursor is left open at the end, and getData closes it before its own query.
		if(primaryCursor!= null){
			if(!primaryCursor.isClosed())
				primaryCursor.close();
			primaryCursor = null;
		}
		
		Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
		
		primaryCursor = StockTake.getAllCurrentStockTakes(opt.OperativePK);
    	if(primaryCursor != null){
    		
    		do{
    			
    			StockTake stockTake = StockTake.convertCursorToSTbject(primaryCursor);
    			if(stockTake != null && stockTake._id > 0 && stockTake.ToSend == 1){
    				ids.add(stockTake._id);
    				// secondaryCursor is reused once per stock take, so the previous one is closed
    				// first.
    				if(secondaryCursor!= null){
    					if(!secondaryCursor.isClosed())
    						secondaryCursor.close();
    					secondaryCursor = null;
    				}
    				
    				secondaryCursor = StockTakeLine.getAllCurrentStockTakeLines(stockTake._id);
    				if(secondaryCursor != null){
    					// A stocktake without lines counts as incomplete
    					if(secondaryCursor.getCount() == 0)
    						incompleteIDs.add(stockTake._id);
    					
    					do{
    						StockTakeLine stockTakeLine = StockTakeLine.convertCursorToSTLObject(secondaryCursor);
    						if(stockTakeLine != null && stockTakeLine._id > 0){
    							if(stockTakeLine.DateModified == null){
    								// The contains check stops one stock take being recorded once
    								// per undated line.
    								if(!incompleteIDs.contains(stockTake._id))
    									incompleteIDs.add(stockTake._id);
    							}
    						}
    					}while(secondaryCursor.moveToNext());
    				}
    				
    			}
    		}while(primaryCursor.moveToNext());
    	}
    	// Mark every stocktake whose lines have all been modified as complete
    	for(Long stID: ids){
    		// ArrayList.contains compares the boxed Long values with equals, so equal ids match
    		// even when they are different objects.
    		if(!incompleteIDs.contains(stID)){
    			// Reloads by id rather than reusing the cursor object, then saves only the changed
    			// flag.
    			StockTake stockTake = StockTake.getStockTakeForID(stID);
    			if(stockTake != null){
    				stockTake.IsComplete = 1;
    				stockTake.updateDatabase(stockTake);
    			}
    			
    		}
    	}
	}
	
	/**
	 * Connects the adapter's inflate callback to onButtonText, passing the row's item id as the
	 * stock take id.
	 */
	private class StockTakeViewInflateListener implements OriaListAdapter.ViewInflateListener {

		@Override
		public void doneInflate(View v, int itemID) {
			onButtonText(v, itemID);
		}
	}
}
