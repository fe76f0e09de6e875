/*
 * Lists the vehicles that have current checklist records for one end-of-day id, and gives each row
 * buttons that open that vehicle's end-of-day checklist, plant defect list or closing stock
 * screen. onCreate reads the end-of-day id and the title from the launching intent. getData turns
 * each checklist row into a list item whose itemID is the vehicle's id. Each button handler finds
 * the row that holds the clicked button, maps it back to that list item, and passes the same
 * end-of-day id and vehicle id on to the next screen.
 */
package com.syvara.WS.VehicleChecklist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syvara.WS.Checklist.CheckListList;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.VCL;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.LoginScreen;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.PlantDefact.PlantDefactList;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.VehicleChecklist.Objects.Vehicle;
import com.syvara.WS.VehicleMaterial.VehicleMaterialList;

public class CompleteVehicleSelectionList extends OriaListActivity {
	
	/**
	 * Stays empty when no extras arrive, but Bundle.getString returns null for a missing key, so
	 * later code checks for null as well.
	 */
	String titleText = "";	
	TextView infoText;
	TextView title;
	private Button vehicleChecklist;
	private Button plantChecklist;	
	/**
	 * Stays -1 unless the launching intent carries extras; it is used both as an intent extra and
	 * as the EndOfDayFK filter in the button handlers' updates.
	 */
	private long eod_id = -1L;

	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)	{
	
		super.onCreate(savedInstanceState);
		
	   	Bundle bundle = getIntent().getExtras();
    	if(bundle != null)
    	{
    		eod_id = bundle.getLong("eodID");
    		titleText = bundle.getString("TitleText");
    	}
	
		viewID = R.layout.activity_completevehicle_selection_list;
		
		setContentView(viewID);
		
		// A null title leaves the layout's own title text unchanged.
		if(titleText != null)
		{
			title =(TextView)findViewById(R.id.title_text);
			title.setText(titleText);
		}		
	}

	public void onBackClick(View v) {		
		// The question is asked only on the closing stock confirmation screen; every other title
		// simply closes.
		if( titleText != null && titleText.equals("Confirm Closing Stock"))
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(true);
	        builder.setIcon(R.drawable.blue_question);
			builder.setTitle("Are there any more defects to report?");
			builder.setInverseBackgroundForced(true);		
			
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					// The checklist opens only when exactly one vehicle is listed, because there
					// is then no doubt which vehicle the user means; with zero or several
					// vehicles, Yes just closes the dialog and the screen stays open.
					if(listItems.size() == 1)
					{
						OriaListItem item = listItems.get(0);
						if(item != null)
						{						
													
			            	 Intent CheckListIntent = new Intent(getApplicationContext(),CheckListList.class);
			            	 CheckListIntent.putExtra("eodID", eod_id);
			            	 CheckListIntent.putExtra("VehicleID", item.itemID);
			            	 // StartOfDay 0 is the same value the button handlers use when they
			            	 // flag records.
			            	 CheckListIntent.putExtra("StartOfDay", 0);
			                 startActivity(CheckListIntent);	

						}
					}
					dialog.dismiss();
				}
			});		
			
			// No means the user is done, so the dialog and this screen both close.
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					finish();					
				}
			});
			
			AlertDialog alert = builder.create();
			alert.show();
		}
		else
		{
			finish();		
		}	
	
	}	
	
	/**
	 * Clears the activities above the login screen, drops the logged-in user held in
	 * OriaLauncher.user, then finishes this screen.
	 */
	protected void forceLogout(Context ctx)
	{
		Intent intent = new Intent(ctx, LoginScreen.class);
		
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		OriaLauncher.user = null;
		finish();
	}
	
	@Override
	protected void getData() {
		try
		{
			
			// Any cursor from an earlier load is closed and dropped first, so reloading does not
			// leave an open cursor behind.
			if (primaryCursor != null)
			{
				if (!primaryCursor.isClosed())
					primaryCursor.close();
			
				primaryCursor = null;
			}
			
			primaryCursor = VCL.getAllCurrentVCLs(eod_id, 0L);
			if (primaryCursor != null && primaryCursor.getCount() > 0)
			{
				do{
					VCL vcl =  VCL.convertCursorToVCL(primaryCursor);
					
					// Rows that fail to convert, or that have a non-positive _id, add nothing to
					// the list.
					if(vcl != null && vcl._id > 0)
					{
						Cursor vehiclecur = Vehicle.getvehicleForID(vcl.VehicleFK );
						Vehicle vehicle = Vehicle.convertCursorToVehicle(vehiclecur);
						// The vehicle cursor is closed as soon as it has been converted, because
						// only the Vehicle object is kept.
						if (vehiclecur != null && !vehiclecur.isClosed())
							vehiclecur.close();
						
						String imageResourceName = "";

						OriaListItem item = new OriaListItem();
						
						// This row layout holds the buttons that vchecklist, plantdefect and
						// vMaterial find when they search the row's child views.
						item._rowLayoutID = R.layout.tworowsandbuttonsoptionsforcompletevehicle;
						
						
						// itemID carries the vehicle id, which the button handlers send on as
						// VehicleID and use as VehicleFK.
						item.itemID = vehicle.VehicleID;
						item.iconResourceName = imageResourceName;
						item.itemName = vehicle.RegistrationNumber;
						item.itemDescription = vehicle.VehicleName;
						listAdapter.add(item);
					}
				}while(primaryCursor.moveToNext()); 
				
			}
			
			// The cursor is closed and cleared once every row has been read, so that the next load
			// starts fresh.
			if (primaryCursor != null && !primaryCursor.isClosed())
			{
				primaryCursor.close();
			}
			
			primaryCursor = null;
		}
		catch (Exception ex)
		{
			// Any failure while loading is logged and shown to the user, and the screen is left
			// with whatever items were already added.
			OriaLog.e("***General Exception in VehicleSelectionList::getData()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(CompleteVehicleSelectionList.this, "Error when opening screen, please check logs");
		}
		
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		try
		{
			super.onListItemClick(l, v, position, id);
			
			// The row's own list item is read back from the ListView by its position and passed on
			// to openItem.
			OriaListItem clickedItem = (OriaListItem)l.getItemAtPosition(position);
			openItem(clickedItem, v.getContext());
		}
		catch (Exception ex)
		{
			OriaLog.e("***General Exception in VehicleSelectionList::onListItemClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(CompleteVehicleSelectionList.this, "Error when opening screen, please check logs");
		}

	}

	private void openItem(OriaListItem clickedItem, Context ctx) {
	}

	public void onAddClick(View v) {
	}




	/**
	 * Handles a tap on a row's vehicle checklist button. Button clicks do not report which row
	 * they came from, so the handler searches the rows now on screen for the clicked view.
	 */
	public void vchecklist(View view)
	{
		try
		{
			//get the row the clicked button is in
			   ListView lv = getListView();
			   // getChildCount counts only the rows currently on screen, not every list item.
			   int itemCount =  lv.getChildCount();
			  
			   long itemID = -1L; 
			   for(int item = 0; item < itemCount;item++ ){
				   // Resetting itemID for each row means a row with no matching list item is
				   // searched with the id -1.
				   itemID = -1L; //invalidate it for checking later
				   Object [] li = listItems.toArray();
				   if(item <li.length)
					{
						if(li[item] instanceof OriaListItem){
							// On-screen child index item matches adapter position firstVisible +
							// item; for example, with first visible position 4, the third
							// on-screen row (item 2) reads listItems[6].
							OriaListItem iOriaListItem =(OriaListItem)( li[lv.getFirstVisiblePosition()+ item]);
							itemID =  iOriaListItem.itemID;
						}
					}
				   View iv = lv.getChildAt(item);
				   if(iv instanceof LinearLayout)
				   {
					   LinearLayout itemView =(LinearLayout) iv;
					   int subitemCount = itemView.getChildCount();
					   // The clicked button sits two levels below the row: row LinearLayout, then
					   // a nested ViewGroup, then the Button itself.
					   for(int subitem = 0; subitem < subitemCount; subitem++)
					   {
						   View siv = itemView.getChildAt(subitem);
						   if(siv instanceof ViewGroup)
						   {
							   ViewGroup subitemView = (ViewGroup)siv;							   
							   int childCount  = subitemView.getChildCount(); 
							   for(int chld =0; chld < childCount; chld++)
							   {
								   View cView =subitemView.getChildAt(chld);
								   if(cView instanceof Button)
								   {
									   // Views are compared with equals against the clicked view,
									   // so only the row that holds that exact button acts.
									   if(cView.equals(view)){
										   System.out.println("found at "+item+","+subitem+","+chld+",itemID="+itemID);				
										   	// Flags this vehicle's end-of-day checklist records
										   	// for this end-of-day id as changed before the
										   	// checklist screen opens.
										   	Database.db.execSQL(
												"Update mcVehicleChecklistCheck set IsChanged = 1 where StartOfDay = 0 AND EndOfDayFK = " + eod_id + " AND "
												+	"VehicleFK = " + itemID );
										   	

										   
							            	 Intent CheckListIntent = new Intent(CompleteVehicleSelectionList.this,CheckListList.class);
							            	 CheckListIntent.putExtra("eodID", eod_id);
							            	 CheckListIntent.putExtra("VehicleID", itemID);
							            	 CheckListIntent.putExtra("StartOfDay", 0);
							                 startActivity(CheckListIntent);									               
									   }
										   
								   }									   
							   }
						   }						  
					   } 
				   }
			   }
		   }
		catch (Exception ex)
		{
			OriaLog.e("***General Exception in VehicleSelectionList::vchecklist()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
		   
	}
	
	
	/**
	 * Uses the same row search as vchecklist, but flags the plant defect records and opens the
	 * plant defect list.
	 */
	public void plantdefect(View view)
	{
		try
		{
			   ListView lv = getListView();
			   int itemCount =  lv.getChildCount();
			  
			   long itemID = -1L; 
			   for(int item = 0; item < itemCount;item++ ){
				   itemID = -1L; //invalidate it for checking later
				   Object [] li = listItems.toArray();
				   if(item <li.length)
					{
						if(li[item] instanceof OriaListItem){
							OriaListItem iOriaListItem =(OriaListItem)( li[lv.getFirstVisiblePosition()+ item]);
							itemID =  iOriaListItem.itemID;
						}
					}
				   View iv = lv.getChildAt(item);
				   if(iv instanceof LinearLayout)
				   {
					   LinearLayout itemView =(LinearLayout) iv;
					   int subitemCount = itemView.getChildCount();
					   for(int subitem = 0; subitem < subitemCount; subitem++)
					   {
						   View siv = itemView.getChildAt(subitem);
						   if(siv instanceof ViewGroup)
						   {
							   ViewGroup subitemView = (ViewGroup)siv;							   
							   int childCount  = subitemView.getChildCount(); 
							   for(int chld =0; chld < childCount; chld++)
							   {
								   View cView =subitemView.getChildAt(chld);
								   if(cView instanceof Button)
								   {
									   if(cView.equals(view)){
										   System.out.println("found at "+item+","+subitem+","+chld+",itemID="+itemID);
										   
										   	// Sets IsChanged on the plant defect records that
										   	// match StartOfDay 0, this end-of-day id and the
										   	// vehicle found.
										   	Database.db.execSQL("Update mcPlantDefectChecklistCheck set IsChanged = 1 where StartOfDay = 0 AND EndOfDayFK = " + eod_id + " AND "
												+	"VehicleFK = " + itemID );
										   	
										   
							            	 Intent PDEditorIntent = new Intent(CompleteVehicleSelectionList.this,PlantDefactList.class);
							            	 PDEditorIntent.putExtra("eodID", eod_id);
							            	 PDEditorIntent.putExtra("VehicleID", itemID);
							            	 // StartOfDay is sent here as a long, 0L, where
							            	 // vchecklist sends an int.
							            	 PDEditorIntent.putExtra("StartOfDay", 0L);
							                 startActivity(PDEditorIntent);									               
									   }
									   
								   }
								   
							   }
						   }						  
					   } 
				   }
			   }
		   
		}
		catch (Exception ex)
		{
			OriaLog.e("***General Exception in VehicleSelectionList::plantdefect()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
		
	}
	
	/**
	 * Uses the same row search as vchecklist but makes no database update; it opens the vehicle
	 * material list in closing stock mode.
	 */
	public void vMaterial(View view)
	{
		try
		{
			   ListView lv = getListView();
			   int itemCount =  lv.getChildCount();
			  
			   long itemID = -1L; 
			   for(int item = 0; item < itemCount;item++ ){
				   itemID = -1L; //invalidate it for checking later
				   Object [] li = listItems.toArray();
				   if(item <li.length)
					{
						if(li[item] instanceof OriaListItem){
							OriaListItem iOriaListItem =(OriaListItem)( li[lv.getFirstVisiblePosition()+ item]);
							itemID =  iOriaListItem.itemID;
						}
					}
				   View iv = lv.getChildAt(item);
				   if(iv instanceof LinearLayout)
				   {
					   LinearLayout itemView =(LinearLayout) iv;
					   int subitemCount = itemView.getChildCount();
					   for(int subitem = 0; subitem < subitemCount; subitem++)
					   {
						   View siv = itemView.getChildAt(subitem);
						   if(siv instanceof ViewGroup)
						   {
							   ViewGroup subitemView = (ViewGroup)siv;							   
							   int childCount  = subitemView.getChildCount(); 
							   for(int chld =0; chld < childCount; chld++)
							   {
								   View cView =subitemView.getChildAt(chld);
								   if(cView instanceof Button)
								   {
									   if(cView.equals(view)){
										   System.out.println("found at "+item+","+subitem+","+chld+",itemID="+itemID);
										   														
										   
							            	 Intent VMEditorIntent = new Intent(CompleteVehicleSelectionList.this, VehicleMaterialList.class);

			                            	 VMEditorIntent.putExtra("eodID", eod_id);
			                            	 VMEditorIntent.putExtra("VehicleID", itemID);
			                              	 // EndOfDay true and the TitleText "Closing Stock" are
			                              	 // extras that VehicleMaterialList reads.
			                              	 VMEditorIntent.putExtra("EndOfDay", true);
			                            	 VMEditorIntent.putExtra("TitleText", "Closing Stock");
							                 startActivity(VMEditorIntent);									               
									   }
									   
								   }
								   
							   }
						   }						  
					   } 
				   }
			   }
		   
		}
		catch (Exception ex)
		{
			OriaLog.e("***General Exception in VehicleSelectionList::plantdefect()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
		
	}
}
