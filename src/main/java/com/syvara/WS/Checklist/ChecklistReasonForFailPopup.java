package com.syvara.WS.Checklist;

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
import android.widget.ListView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.VCLR;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;

/**
 * Popup listing the failure reasons recorded for one checklist check. Picking a row returns its
 * reason with RESULT_OK. Back returns RESULT_CANCELED with no extras.
 */
public class ChecklistReasonForFailPopup extends OriaListActivity {

	/**
	 * The ID of the vehicle checklist check whose failure reasons are listed in this view.
	 */
	public long cmVCLFK = -1;
	public String imageResourceName;
	public Handler messageHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

		viewID = R.layout.activity_checklistreasonforfail_popup;
		setContentView(viewID);
		
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// getLong returns 0 when the bundle has no "cmVCLFK" key, so the -1 default only
			// survives when there are no extras at all.
			cmVCLFK = extras.getLong("cmVCLFK"); 
		}

		ListView list = getListView();
		registerForContextMenu(list);
	}

	/**
	 * Cancel the current action and close this popup.
	 * @param v
	 */
	public void onBackClick(final View v) {
		Intent returnIntent = new Intent();
		setResult(RESULT_CANCELED,returnIntent);
		finish();
	}

	/**
	 * Get all the data associated with this object from the database.
	 */
	@Override
	protected void getData() {
		
		
		// Always clear out all the views and data and start blank
		listAdapter.clear();

		// Close the previous cursor before replacing it, because this method runs again after
		// every delete.
		if (primaryCursor != null) {
			if (!primaryCursor.isClosed())
				primaryCursor.close();
			primaryCursor = null;
		}

		// Query for all the failure reasons recorded for this checklist check
		String sqlStatement = "SELECT _id, ReasonFailed FROM appVehicleChecklistReasonFailedHistory " +
				"WHERE VehicleChecklistCheckFK= " + cmVCLFK + " order by ReasonFailed";
		primaryCursor = Database.db.rawQuery(sqlStatement, null);
		// The do/while reads the first row unconditionally, so it may only run when at least one
		// row exists. An empty result leaves the list empty.
		if (primaryCursor!=null && primaryCursor.getCount()>0){
			primaryCursor.moveToFirst();
			do{
				OriaListItem item=new OriaListItem();
				item._rowLayoutID=R.layout.tworowwithiconendlayout;
				item.itemID=primaryCursor.getLong(primaryCursor.getColumnIndex("_id"));
				item.iconResourceName="";
				item.itemName=primaryCursor.getString(primaryCursor.getColumnIndex("ReasonFailed"));
				item.itemDescription=" ";
				listAdapter.add(item);
			}while (primaryCursor.moveToNext());
		}
		//Reset the data in the adapter to match the above items
		listAdapter.setNotifyOnChange(true);
		
	}
	
	/**
	 * Selects a failure reason from the list.
	 * @param l The listview widget being clicked on.
	 * @param v The available view
	 * @param position The integer position of the row clicked
	 * @param id The id of the row clicked
	 */
	@Override
	protected void onListItemClick(final ListView l, final View v, final int position, final long id) {
		super.onListItemClick(l, v, position, id);
		OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);
		openItem(clickedItem, v.getContext(), position);
	}

	/**
	 * Returns the selected failure reason to the calling activity and closes this popup.
	 * @param clickedItem the item clicked
	 * @param ctx The activity context
	 */
	private void openItem(final OriaListItem clickedItem, final Context ctx, final int position) {


			// Look up the reason failed key of the clicked row
			// then return it in the result intent.
			long VCLR = 0;
			// VCLR stays 0 if the history row is gone or returns no rows, and the caller then
			// receives 0 as the key.
			Cursor c = Database.db.rawQuery("select VehicleChecklistReasonFailedFK from appVehicleChecklistReasonFailedHistory where _id = " + clickedItem.itemID, null);
			if (c!=null){
				if(c.getCount()>0){
					if(c.moveToFirst()){
						VCLR = c.getLong(c.getColumnIndex("VehicleChecklistReasonFailedFK"));
					}
				}
				c.close();
			}

		Intent returnIntent = new Intent();
		returnIntent.putExtra("VehicleChecklistReasonFailedFK",VCLR);
		returnIntent.putExtra("ReasonFailed", clickedItem.itemName);
		setResult(RESULT_OK,returnIntent);
		finish();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// Only the list gets a menu. Item id 1 must match the check in onContextItemSelected.
		if (v.getId()==android.R.id.list) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			OriaListItem li = listAdapter.getItem(info.position);
			menu.setHeaderTitle(li.itemName + " Menu");
			menu.setHeaderIcon(R.drawable.blue_question);
			menu.add(Menu.NONE, 1, 1, "Delete");
		}
	}	
	
	@Override
	public boolean onContextItemSelected(final MenuItem item) {
		boolean selected = true;
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		OriaListItem li = listAdapter.getItem(info.position);
		int menuItemIndex = item.getItemId();

		// 1 is the Delete entry. Any other id returns false so the framework can offer it
		// elsewhere.
		if (menuItemIndex == 1) {
			deleteConfirm(li, li.itemName, this);
		}
		else {
			selected = false;
		}
		
		
		return selected;
	}

	private void deleteConfirm(final OriaListItem li, final String filename, final Context ctx) {
		// custom dialog
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
		alertDialog.setTitle("Confirm Delete...");
		alertDialog.setMessage("Are you sure you want delete " + li.itemName + "?");
		DeleteClickListener iDeleteClickListener = new DeleteClickListener();
		iDeleteClickListener.itemID = li.itemID;
		iDeleteClickListener.iContext = this;
		alertDialog.setPositiveButton("YES", iDeleteClickListener);
		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int which) {
				dialog.cancel();
			}
		});
		// Showing Alert Message
		alertDialog.show();
	}

	/**
	 * Positive button of the delete dialog. It deletes the history row by its _id and then
	 * reloads, which clears the adapter and requeries.
	 */
	class DeleteClickListener implements DialogInterface.OnClickListener {
		long itemID;
		Context iContext;
		public void onClick(DialogInterface dialog, int which) {
			VCLR.DeleteVehicleChecklistReasonFailedHistory(itemID);
			getData();
		}
	}




}
