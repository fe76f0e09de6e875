/*
 * Shows the locations of one DRS record as a list, with header text for the DRS and a total of the
 * roadlining area across its locations. onCreate reads the DRS and eod ids from the launching
 * intent, and getData rebuilds the list from a location cursor, summing each location's roadlining
 * items as it goes. Taps on a row, on its roadlining button or on its POW risk assessment button
 * find the matching location id and start the detail, item list or risk assessment screen, passing
 * the DRS and eod ids forward. A long-press menu deletes a location after a confirmation dialog,
 * then finishes and restarts this activity so the list is rebuilt.
 */
package com.syvara.WS.DRS;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.DRSLocation;
import com.syvara.WS.Database.Objects.DRSPOWRiskAssessment;
import com.syvara.WS.Database.Objects.DRSRoadliningItem;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

import java.util.Map;

public class DRSLocation_List extends OriaListActivity
{
	/**
	 * DRS record loaded for drsid; getData and onAddClick reload it and leave it null when no
	 * record matches.
	 */
	public DRS drstmp;
	/**
	 * Cursor of current locations; it is also stored as primaryCursor, so the next getData closes
	 * it.
	 */
	public Cursor drsmc;
	/**
	 * Holds the last location converted while getData walks the cursor.
	 */
	public DRSLocation drsl;
	/**
	 * Stays -1 only when the intent has no extras; Bundle.getLong returns 0 if extras exist but
	 * lack the key.
	 */
	public long drsid = -1;
	public Handler messageHandler;
	public long mid;
	public String imageResourceName;
	
	private long eod_id = -1;

	// location passed on when a new risk assessment is created
	private long locationIdForDRSPOWRAR = 0;
	/**
	 * Reset to 0 at each getData, then rounded to two decimals before display.
	 */
	private double sqmTotal = 0.0;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// viewID is assigned before setContentView, so the base list activity can see which layout
		// is in use.
		viewID = R.layout.activity_drslocation_list;
		setContentView(viewID);
		
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			drsid = extras.getLong("DRSID");
			eod_id = extras.getLong("eodID");
		}
		
		ListView list = getListView();
		registerForContextMenu(list);
		
		// In historic mode the add button is hidden, so no new location can be started from this
		// screen.
		if (OriaLauncher.IsHistoric)
		{
			ImageButton addButton = (ImageButton)findViewById(R.id.btn_title_add);
			addButton.setVisibility(View.GONE);
		}
	}
	 
	public void onBackClick(View v)
	{
		finish();
	}
	
	public void onOKClick(View v)
	{
		// Moves forward to the waiting time list with the same ids; this activity is not finished,
		// so Back returns here.
		Intent DRSwaitinTimeListIntent = new Intent(this, DRSWaitingTimeList.class);
		DRSwaitinTimeListIntent.putExtra("eodID", eod_id);
		DRSwaitinTimeListIntent.putExtra("DRSID", drsid);
		startActivity(DRSwaitinTimeListIntent);
	}
	
	
	@Override
	protected void getData()
	{
		try
		{
			// Closes the cursor from a previous getData before fetching again, so repeated
			// refreshes do not leave cursors open.
			if(primaryCursor != null)
			{
				if(primaryCursor.isClosed() == false) { primaryCursor.close(); }
				primaryCursor = null;
			}
			drstmp = DRS.getDRSForID(drsid);
			// A failure while filling the header is logged here and the list is still built below.
			try{
				if (drstmp != null)
				{
					// Keys 1, 2 and 3 of the map feed the top, middle and bottom header lines in
					// that order.
					Map<Integer, String> map = drstmp.getDetailsForDRSHeader();
					
					TextView drsDet = (TextView)findViewById(R.id.drs_toptext);
					drsDet.setText(map.get(1));
					drsDet = (TextView)findViewById(R.id.drs_midtext);
					drsDet.setText(map.get(2));
					drsDet = (TextView)findViewById(R.id.drs_bottomtext);
					drsDet.setText(map.get(3));
					
				}				

			}
			catch (Exception ex)
			{
				OriaLog.e("***General Exception in DRSDetailsChecklist::getData()*** \n" + ex.getMessage(), ex);
			}
			
			// When no DRS was found, -1 is passed as the id.
			drsmc = DRSLocation.getAllCurrentDRSLocations(drstmp==null?-1:drstmp._id);
			primaryCursor = drsmc;
			sqmTotal = 0;
			if (primaryCursor != null)
			{
				// The do-while converts the row the cursor is on before advancing, so it needs the
				// returned cursor to be positioned on its first row already.
				do
				{
					drsl = DRSLocation.convertCursorToDRSLObject(primaryCursor);
					if (drsl != null)
					{
						// Rows whose id is not positive are left out of both the list and the area
						// total.
						if(drsl._id > 0)
						{
							OriaListItem item = new OriaListItem();
							item._rowLayoutID = R.layout.threerowwithiconbuttonendlayoutdrslocation;
							item.itemID = drsl._id;
							item.iconResourceName = "drawable/popup_indicator";
							item.itemName = drsl.Location;
							// Shows as "junction - road number", for example "A12 - 3" when
							// Junction is "A12" and RoadNumber is "3".
							item.itemInformation =  drsl.Junction + " - " + drsl.RoadNumber;
							item.itemDescription = drsl.Town;
							listAdapter.add(item);
							
							//Get total area square meters
							Cursor RLICursor = DRSRoadliningItem.getAllCurrentDRSRLI(drsl._id);
							// Adds the area of every roadlining item of this location to the
							// total; the inner cursor is closed once it has been walked.
							if (RLICursor != null)
							{
								do
								{
									DRSRoadliningItem drsrli = DRSRoadliningItem.convertCursorToDRSRLIObject(RLICursor);
									if (drsrli != null)
									{
										if(drsrli._id > 0)
										{
											double sqm = drsrli.GetAreaSquareMeters();
											sqmTotal += sqm;
										}
									}
									
								} while (RLICursor.moveToNext());
								RLICursor.close();
							}
						}
					}
				} while(primaryCursor.moveToNext());
			}
			
		listAdapter.setNotifyOnChange(true);
		// Rounds to two decimals: 12.3456 becomes 1234.56, rounds to 1235, then divides back to
		// 12.35.
		sqmTotal = ((double)Math.round(sqmTotal*100)/100);
		TextView tvSQMTotal = (TextView) findViewById(R.id.sqm_total_location);
		tvSQMTotal.setText("Total area square metre: " + new Double(sqmTotal).toString());
	    }
		catch (Exception ex)
		{
			OriaLog.e("***General Exception in DRSLocation_List::getData()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(this, "Error when opening screen, please check logs");
		}
	}
			   
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
	    
		// The clicked position maps directly to an adapter item, which is always an OriaListItem
		// here.
		Object item = l.getItemAtPosition(position);
	    OriaListItem clickedItem = (OriaListItem)item;
	    
	    openItem(clickedItem, v.getContext());
	}
	
	 /**
	  * Opens the detail screen for an existing location by passing its id as LOCID.
	  */
	 private void openItem(OriaListItem clickedItem, Context ctx)
	   {
		   Intent DRSLocationdetailsIntent = new Intent(this, DRSLocationDetails.class);
			DRSLocationdetailsIntent.putExtra("DRSID", drsid);
			DRSLocationdetailsIntent.putExtra("LOCID", clickedItem.itemID);
			DRSLocationdetailsIntent.putExtra("eodID", eod_id);
			startActivity(DRSLocationdetailsIntent);
	   }

	/**
	 * Starts the detail screen without a LOCID, so the detail screen receives no location to load.
	 */
	public void onAddClick(View v)
	{
		try
		{
			drstmp = DRS.getDRSForID(drsid);
			Intent DRSLocationdetailsIntent = new Intent(this, DRSLocationDetails.class);
			
			DRSLocationdetailsIntent.putExtra("eodID", eod_id);
			// Uses the id of the freshly reloaded DRS, or -1 when none matches drsid.
			DRSLocationdetailsIntent.putExtra("DRSID", drstmp==null?-1:drstmp._id);
			
			startActivity(DRSLocationdetailsIntent);
		}
		catch (Exception ex)
		{
			OriaLog.e("***General Exception in DRSLocation_List::onAddClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo)
	{
		// Only the list view gets a menu; its single entry has item id 1, which
		// onContextItemSelected treats as Delete.
		if (v.getId()==android.R.id.list)
		{
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			OriaListItem li = listAdapter.getItem(info.position);
			menu.setHeaderTitle(li.itemName + " Menu");
			menu.setHeaderIcon(R.drawable.blue_question);
			menu.add(Menu.NONE, 1, 1, "Delete");
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		OriaListItem li = listAdapter.getItem(info.position);
		int menuItemIndex = item.getItemId();
		boolean isProcessed = false;
		
		// Any other menu id returns false so the event passes on.
		if (menuItemIndex == 1)
	    {
			deleteConfirm(li, li.itemName, this);
			isProcessed = true;
	    }
		
		return isProcessed;
	}

	/**
	 * YES runs a DeleteClickListener carrying the row's id; NO just cancels the dialog.
	 */
	private void deleteConfirm(OriaListItem li, String filename, Context ctx) //Creates confirmation dialog
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
		  alertDialog.setTitle("Confirm Delete...");
		  alertDialog.setMessage("Are you sure you want delete " + li.itemName + "?");
		  DeleteClickListener iDeleteClickListener = new DeleteClickListener();
		  iDeleteClickListener.itemID = li.itemID;
		  iDeleteClickListener.iContext = this;
		  alertDialog.setPositiveButton("YES", iDeleteClickListener);
		  alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener()
		  {
			 @Override
		      public void onClick(DialogInterface dialog, int which)
			 {
		    	 dialog.cancel();
		      }
		  });
		  alertDialog.show(); 
	}
	
	/**
	 * As an inner class it reads drsid and eod_id from the enclosing activity when clicked.
	 */
	class DeleteClickListener implements DialogInterface.OnClickListener 
	{
		long itemID;
		Context iContext;
		DeleteClickListener() 
		{
		}

		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			// Deletes the location, finishes this screen and starts a new copy with the same ids,
			// so the list and area total are rebuilt from the database.
			DRSLocation.DeleteLocation(this.itemID);
			finish();
			Intent DRSLocationIntent = new Intent(iContext, DRSLocation_List.class);
			DRSLocationIntent.putExtra("DRSID", drsid);
			DRSLocationIntent.putExtra("eodID", eod_id);
			startActivity(DRSLocationIntent);
		}
	} 
	
	/**
	 * Opens the roadlining item list for the location whose row button was pressed.
	 */
	public void onRLIClick(View view)
	{
		try
		{
			
			DRS drs = DRS.getDRSForID(drsid);
			// When hasChecklist returns true, a message about the default start and finish time is
			// shown and no screen is opened.
			if(drs.hasChecklist())
			{
				
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(true);
				builder.setIcon(R.drawable.blue_bullet);
				builder.setTitle("Please fill in default Start and Finish time!");
				builder.setMessage("The Default Start and Finish time in the 'DRS Checklist and Details' screen must be filled in correctly before you can access this menu item.");
				builder.setInverseBackgroundForced(true);
				builder.setPositiveButton("OK", null);
				
				AlertDialog alert = builder.create();
				alert.show();
			}
			else
			{
				findViewById(R.id.roadliningitem);
	
				ListView lv = getListView();
		
				// Find the row whose button was clicked
				int itemCount = lv.getChildCount();
				// ListView only has child views for rows on screen, so child i stands for adapter
				// position getFirstVisiblePosition()+i; with the first visible row at 5, child 2
				// is item 7.
				for(int item = 0; item < itemCount; item++)
				{
					long itemID = -1;
					Object[] li = listItems.toArray();
					if(item < li.length)
					{
						if (li[item] instanceof OriaListItem)
						{
							OriaListItem iOriaListItem = (OriaListItem)li[lv.getFirstVisiblePosition()+item];
							itemID = iOriaListItem.itemID;
						}
					}
					View iv = lv.getChildAt(item);
					if(iv instanceof LinearLayout)
					{
						LinearLayout itemView = (LinearLayout)iv;
						//This is for INDIVIDUAL ROWS
						int subitemCount = itemView.getChildCount();
		
						for(int subitem = 0; subitem < subitemCount; subitem++)
						{
							View siv = itemView.getChildAt(subitem);
							if(siv instanceof ImageView) { }
							// The pressed button is matched by identity against the direct
							// children of each row layout.
							if(siv instanceof Button) 
							{
								if(siv.equals(view))
								{
									Intent DRSRLIIntent = new Intent(this, DRSRoadlininItem_List.class);
									DRSRLIIntent.putExtra("eodID", eod_id);
									DRSRLIIntent.putExtra("LOCID", itemID);
									DRSRLIIntent.putExtra("DRSID", drsid);
									startActivity(DRSRLIIntent);
								}
						    }
						}
					}
				}
			}
		}
		catch (Exception ex)
		{
			OriaLog.e("***General Exception in DRSLocation_List::onRLIClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(this, "Error when opening screen, please check logs");
		}
	}
	
	/**
	 * Finds the pressed row's location as onRLIClick does, then opens its POW risk assessment or
	 * offers to create one.
	 */
	public void onPOWRAClick(View view)
	{
		try
		{
			findViewById(R.id.powriskassessment);
	
			ListView lv = getListView();
	
			// Find the row whose button was clicked
			int itemCount = lv.getChildCount();
			for(int item = 0; item < itemCount; item++)
			{
				long itemID = -1;
				Object[] li = listItems.toArray();
				if(item < li.length)
				{
					if (li[item] instanceof OriaListItem)
					{
						OriaListItem iOriaListItem = (OriaListItem)li[lv.getFirstVisiblePosition()+item];
						itemID = iOriaListItem.itemID;
					}
				}
				View iv = lv.getChildAt(item);
				if(iv instanceof LinearLayout)
				{
					LinearLayout itemView = (LinearLayout)iv;
					//This is for INDIVIDUAL ROWS
					int subitemCount = itemView.getChildCount();
	
					for(int subitem = 0; subitem < subitemCount; subitem++)
					{
						View siv = itemView.getChildAt(subitem);
						if(siv instanceof ImageView) { }
						if(siv instanceof Button) 
						{
							if(siv.equals(view))
							{
								// Get POW risk assessment for this DRS location
								Cursor drspowratmpc = DRSPOWRiskAssessment.getAllCurrentDRSPOWRA(itemID);
								
								DRSPOWRiskAssessment drspowratmp = DRSPOWRiskAssessment.convertCursorToDRSPOWObject(drspowratmpc);
								// The cursor is closed right after its row is converted to an
								// object.
								if (drspowratmpc != null) { drspowratmpc.close(); }
								long locationId = itemID;
								// A non-positive id means the location has no assessment of its
								// own, so the DRS-level one is looked up.
								if(drspowratmp._id <= 0) 
								{
									// if not a DRS location for POWRA
									// then get POWRA for DRS level
									drspowratmp = DRSPOWRiskAssessment.getDRSPOWRiskAssessmentForThisDRS(drsid);
									if(drspowratmp._id > 0) 
									{
										// Set default DRS location location ID for POWRA 
										locationId = drspowratmp.DRSLocationFK;
									}
								}
								if(drspowratmp._id > 0) {
									Intent DRSPOWRAIntent = new Intent(this, DRSPOWRA_List.class);
									DRSPOWRAIntent.putExtra("LOCID", locationId);
									DRSPOWRAIntent.putExtra("DRSID", drsid);
									DRSPOWRAIntent.putExtra("POWRA", drspowratmp._id);
									DRSPOWRAIntent.putExtra("eodID", eod_id);
									startActivity(DRSPOWRAIntent);
								} else {
									// Neither lookup found an assessment, so the user is asked
									// whether to create one for this row's location.
									AskAboutCreate(this, itemID);
								}
							}
					    }
					}
				}
			}
		}
		catch (Exception ex)
		{
			OriaLog.e("***General Exception in DRSLocation_List::onPOWRAClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(this, "Error when opening screen, please check logs");
		}
	}
	
	/**
	 * The finally block resets locationIdForDRSPOWRAR to 0 as soon as the dialog has been shown,
	 * not after the user answers.
	 */
	private void AskAboutCreate(Context v, long drslocid) {
		try
		{
			this.locationIdForDRSPOWRAR = drslocid;

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(true);
			builder.setTitle("Create a new Risk Assessment?");
			builder.setIcon(R.drawable.blue_question);
			builder.setMessage("There is no Risk Assessment for this Location, do you wish to create one?");
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) { 
					dialog.dismiss();
					// CreateIfNeeded is given the row's location id and drsid, and its returned id
					// is sent on as the POWRA extra.
					long iDRSPOWRAR = DRSPOWRiskAssessment.CreateIfNeeded(drslocid, drsid);
					
					Intent DRSPOWRAIntent = new Intent(v, DRSPOWRA_List.class);
					DRSPOWRAIntent.putExtra("LOCID", iDRSPOWRAR);
					DRSPOWRAIntent.putExtra("DRSID", drsid);
					DRSPOWRAIntent.putExtra("POWRA", iDRSPOWRAR);
					DRSPOWRAIntent.putExtra("eodID", eod_id);
					startActivity(DRSPOWRAIntent);
				}
			});
		 	builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
	
			AlertDialog alert = builder.create();
			alert.show();
		}
		catch (Exception ex)
		{
			OriaLog.e("***General Exception in DRSLocation_List::AskAboutCreate()*** \n" + ex.getMessage(), ex);
		}
		finally
		{
			this.locationIdForDRSPOWRAR = 0;
		}
	}
	
	
}
