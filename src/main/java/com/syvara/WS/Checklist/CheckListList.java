package com.syvara.WS.Checklist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.syvara.WS.Database.Objects.VCL;
import com.syvara.WS.Database.Objects.VCLR;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.PlantDefact.PlantDefactList;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.VehicleChecklist.OperativePopup;
import com.syvara.WS.VehicleMaterial.VehicleMaterialList;

/**
 * Generates the checklist and all associated actions
 */
public class CheckListList extends OriaListActivity{

	/**
	 * These stay at -1, and eodDate stays null, when the activity is started without extras.
	 */
	private long forcedVehicle = -1;
	private long eod_id = -1;
	private long startOfDay = -1;
	private String eodDate;
	
	public CheckListList() {
		super();
		doPauseResume = false;
	}

	/** This method is called when the activity is created */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		viewID = R.layout.activity_checklist_list;

		setContentView(viewID);
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			eod_id = extras.getLong("eodID");
			forcedVehicle = extras.getLong("VehicleID");
			// Read as an int extra. Only the value 1 makes onBackClick ask the plant question, and
			// the same value is passed on to the VCL lookups.
			startOfDay = extras.getInt("StartOfDay");
			eodDate = extras.getString("EODDate");
		}
	}


	/**
	 * onBackPressed
	 * 
	 * The hardware back button is ignored; leaving goes through onBackClick
	 */
	@Override
	public void onBackPressed() {}

	/**
	 * onBackClick
	 * 
	 * At start of day, asks whether there is any plant. Yes opens the stock list and the plant editor, no opens only the stock list.
	 * Otherwise just closes the screen.
	 *
	 * @param v is the view on which the back button is pressed.
	 */
	public void onBackClick(final View v) {
		
		try
		{
			// At start of day, leaving always goes through the plant question. Otherwise the
			// screen just closes.
			if (startOfDay == 1) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setCancelable(true);
	    	builder.setTitle("Is there any Plant for this vehicle?");
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
							// This screen is finished first so it is not returned to. The
							// activities below open in the order started, so the last one started
							// ends up on top.
							CheckListList.this.finish();
							
							Intent VMEditorIntent = new Intent(v.getContext(),VehicleMaterialList.class);
							VMEditorIntent.putExtra("eodID", eod_id);
							VMEditorIntent.putExtra("VehicleID", forcedVehicle);
							VMEditorIntent.putExtra("TitleText", "Initial Stock");
							CheckListList.this.startActivity(VMEditorIntent);
							
							Intent PDEditorIntent = new Intent(v.getContext(),PlantDefactList.class);
							PDEditorIntent.putExtra("eodID", eod_id);
							PDEditorIntent.putExtra("VehicleID", forcedVehicle);
							PDEditorIntent.putExtra("StartOfDay",startOfDay);
							PDEditorIntent.putExtra("EODDate",eodDate);
							CheckListList.this.startActivity(PDEditorIntent);
							
							// The driver section is opened only when OriaLauncher.IsHistoric is
							// false.
							if(!OriaLauncher.IsHistoric){
								// open up driver section
								Intent DriverIntent = new Intent(v.getContext(),OperativePopup.class);
								DriverIntent.putExtra("EODID", eod_id);
								DriverIntent.putExtra("VehicleID", forcedVehicle);
								CheckListList.this.startActivity(DriverIntent);
							}
						}
						
					});
			

			builder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
							CheckListList.this.finish();
							
							Intent VMEditorIntent = new Intent(v.getContext(),VehicleMaterialList.class);
							VMEditorIntent.putExtra("eodID", eod_id);
							VMEditorIntent.putExtra("VehicleID", forcedVehicle);
							VMEditorIntent.putExtra("TitleText", "Initial Stock");
							CheckListList.this.startActivity(VMEditorIntent);
							
							if(!OriaLauncher.IsHistoric){
								// open up driver section
								Intent DriverIntent = new Intent(v.getContext(),OperativePopup.class);
								DriverIntent.putExtra("EODID", eod_id);
								DriverIntent.putExtra("VehicleID", forcedVehicle);
								CheckListList.this.startActivity(DriverIntent);
							}
						}
					});

			AlertDialog  alert = builder.create();
			alert.show();	
			}
			else
			{
				this.finish();
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * onHomeClick
	 * 
	 * Returns to the home screen
	 * 
	 * @param v
	 */
	public void onHomeClick(View v) {
		Utils.goHome(this);
	}

	/**
	 * getData
	 * 
	 * This is used to generate the entire list when the page is opened the first time
	 * 
	 * @param forcedVehicle
	 */
	protected void getData(long forcedVehicle) {

		try {
			// The previous cursor is closed and dropped before requerying, so reloading the list
			// does not leave it open.
			if (primaryCursor != null) {
				if (!primaryCursor.isClosed()) {
					primaryCursor.close();
				}
				primaryCursor = null;
			}

			primaryCursor = CheckList.getChecklist(forcedVehicle);

			// Iterate and build list if there are items to display
			if (primaryCursor != null && primaryCursor.getCount() > 0) {
				// A do-while is used because getChecklist has already moved to the first row, and
				// the count check guarantees there is one.
				do {
					CheckList checklist = CheckList.convertCursorToCheckList(primaryCursor);
					if (checklist != null && checklist._id > 0) {
						
						// Indicates which icon to display
						String imageResourceName;

						// Get the current VCL for the vehicle
						Cursor cvlc = VCL.GetCurrentVCLforVehicleID(forcedVehicle,eod_id,startOfDay);
						VCL vcl = VCL.convertCursorToVCL(cvlc);
						if (cvlc != null) {
							cvlc.close();
						}

						// Load VCLR into class member from objects
						VCLR vclr = VCLR.getVCLRID(vcl._id, checklist.VehicleChecklistPK);

						// Set the icon based on VCLR
						if (vclr._id > 0){
							if (vclr.IsPass == 1)
								imageResourceName = "drawable/status_green_indicator";
							else if (vclr.IsPass == 0)
								imageResourceName = "drawable/status_red_indicator";
							else 
								imageResourceName = "drawable/status_red_indicator";
						} else {
							imageResourceName = "drawable/blue_question";
						}

						// If this does not have a VCLR AND it has already been archived then do NOT display it.
						if (vclr._id > 0 || checklist.IsArchived != 1) {			
							OriaListItem item = new OriaListItem();
							item._rowLayoutID = R.layout.tworowsandbuttonsvehicle;
							// itemID holds VehicleChecklistPK. passupdate and failupdate pass it
							// on as the checklist key for VCLR.
							item.itemID = checklist.VehicleChecklistPK;
							item.iconResourceName = imageResourceName;
							item.itemName = checklist.CheckName;
							item.itemDescription = checklist.CheckDescription;
							listAdapter.add(item);
						}
					}
				} while (primaryCursor.moveToNext());
			}

			// The adapter is notified once, after all rows have been added.
			listAdapter.notifyDataSetChanged();

		} catch (Exception ex) {
			OriaLog.e("***General Exception in CheckListList::getData()*** \n" + ex.getMessage(), ex);
			
			Utils.showErrorDialog(this, "Error when opening screen, please check logs");
		}
	}
	
	/**
	 * onListitemClick
	 * 
	 * Does not do anything because the click events are handled directly by the icons
	 * 
	 * @param l
	 * @param v
	 * @param position
	 * @param id
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {}

	/**
	 * getData
	 * 
	 * Gets the data from the primary CheckList
	 * 
	 */
	@Override
	protected void getData() {
		getData(forcedVehicle);
	}
	
	/**
	 * passupdate
	 * 
	 * Sets up the reference to the "Pass" button in the list and handles the green icon and save for that 
	 * 
	 * @param view
	 */
	public void passupdate(View view) {
	
		System.out.println("view " + view);

		// Only the rows on screen are walked, since getChildCount counts visible children. The
		// clicked button is matched by identity among the grandchildren of each row.
		ListView lv = getListView();

		int itemCount = lv.getChildCount();
		for(int item = 0; item < itemCount; item++) {
			
			long itemID = -1;
			Object[] li = listItems.toArray();
			if(item < li.length && li[item] instanceof OriaListItem) {
				// Child row item is list position getFirstVisiblePosition() + item. For example,
				// the first visible position 5 and child 2 give list item 7.
				OriaListItem iOriaListItem = (OriaListItem)li[lv.getFirstVisiblePosition()+item];
				itemID = iOriaListItem.itemID;
			}

			View iv = lv.getChildAt(item);
			if(iv instanceof LinearLayout) {

				ImageView iImageView = null;
				boolean changeImage = false;

				LinearLayout itemView = (LinearLayout)iv;
				int subitemCount = itemView.getChildCount();
				for(int subitem = 0; subitem < subitemCount; subitem++) {

					View siv = itemView.getChildAt(subitem);
					if(siv instanceof ImageView) {
						iImageView = (ImageView)siv;
					}

					if(siv instanceof ViewGroup) {

						ViewGroup subitemView = (ViewGroup)siv;
						int childCount = subitemView.getChildCount();
						for(int chld = 0; chld < childCount; chld++) {

							View cView = subitemView.getChildAt(chld);
							if(cView instanceof Button && cView.equals(view)) {

								System.out.println("found at " + item +"," + subitem +"," + chld + ",itemID=" + itemID);
								
								Cursor vclcur = VCL.GetCurrentVCLforVehicleID(forcedVehicle,eod_id,startOfDay);
								VCL vclc = VCL.convertCursorToVCL(vclcur);
								VCLR vclr = VCLR.getVCLRID(vclc._id, itemID);
								// Records a pass for this check: no failure reason, 1 as the pass
								// value and empty other-reason text.
								VCLR.InsertOrUpdateVCLR(vclr._id, vclc._id, itemID, 0, 1, "");

								if(vclcur != null) {
									vclcur.close();
								}

								changeImage = true;
							}
						}
					}
				}

				if(changeImage && iImageView != null) {
					// The stored list item is updated as well as the icon, so the green state
					// survives when the row is redrawn.
					iImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.status_green_indicator));
					OriaListItem iOriaListItem = (OriaListItem)li[lv.getFirstVisiblePosition()+item];
					iOriaListItem.iconResourceName = "drawable/status_green_indicator";

					lv.invalidate();
				}
			}
		}

		// The adapter is reattached only if the list no longer holds this activity's adapter.
		if(lv.getAdapter() != this.listAdapter) {
			lv.setAdapter(this.listAdapter);
		}

	}

	/**
	 * failupdate
	 * 
	 * Sets up the reference to the "Fail" button in the list and handles the red icon for that. Also opens the popup editor for the fail reason.
	 * 
	 * @param view
	 */
	public void failupdate(View view) {

		System.out.println("view " + view);
		
		ListView lv = getListView();
		int itemCount = lv.getChildCount();
		for(int item = 0; item < itemCount; item++) {
	
			long itemID = -1;
			Object[] li = listItems.toArray();
			if(item < li.length && li[item] instanceof OriaListItem) {
				OriaListItem iOriaListItem = (OriaListItem)li[lv.getFirstVisiblePosition()+item];
				itemID = iOriaListItem.itemID;
			}
			
			Intent CheckListPopupEditorIntent = null;
			
			View iv = lv.getChildAt(item);
			if(iv instanceof LinearLayout) {

				ImageView iImageView = null;
				boolean changeImage = false;

				LinearLayout itemView = (LinearLayout)iv;
				int subitemCount = itemView.getChildCount();
				for(int subitem = 0; subitem < subitemCount; subitem++) {

					View siv = itemView.getChildAt(subitem);
					if(siv instanceof ImageView) {
						iImageView = (ImageView)siv;
					}					
					
					if(siv instanceof ViewGroup) {

						ViewGroup subitemView = (ViewGroup)siv;
						int childCount = subitemView.getChildCount();
						for(int chld = 0; chld < childCount; chld++) {

							View cView = subitemView.getChildAt(chld);

							if(cView instanceof Button && cView.equals(view)) {

							System.out.println("found at " + item +"," + subitem +"," + chld + ",itemID=" + itemID);
								
								// Only the current VCL's id is needed here. The failure itself is
								// saved by ChecklistPopupEditor when it is left with a reason.
								Cursor vclcur = VCL.GetCurrentVCLforVehicleID(forcedVehicle,eod_id,startOfDay);
								VCL vcl = VCL.convertCursorToVCL(vclcur);

								if(vclcur != null) {
									vclcur.close();
								}
								
								CheckListPopupEditorIntent = new Intent(cView.getContext(),ChecklistPopupEditor.class);
								CheckListPopupEditorIntent.putExtra("forcedVehicle", forcedVehicle);
								CheckListPopupEditorIntent.putExtra("mcVCLFK", vcl._id);
								CheckListPopupEditorIntent.putExtra("cmVCLFK", itemID);

								changeImage = true;
							}
						}
					}
				}
				// The icon turns red straight away, before any reason has been saved.
				if(changeImage && iImageView != null) {
					iImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.status_red_indicator));
					OriaListItem iOriaListItem = (OriaListItem)li[lv.getFirstVisiblePosition()+item];
					iOriaListItem.iconResourceName = "drawable/status_red_indicator";
					lv.invalidate();
	
				}

				// This runs inside the row loop, so the editor opens once, for the row holding the
				// clicked button.
				if(CheckListPopupEditorIntent != null) {
					this.startActivity(CheckListPopupEditorIntent);
				}
			}
		}

		if(lv.getAdapter() != this.listAdapter) {
			lv.setAdapter(this.listAdapter);
		}
	}	

}
