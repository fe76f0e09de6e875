package com.syvara.WS.DRS;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

/**
 * Pick list of names used before for "traffic management supplied by". Tapping a name returns it
 * to the calling screen as the result, and a long press offers to delete it.
 */
public class DRSTrafficManagementByPopup extends OriaListActivity{
	public long cmVCLFK = -1;
	public String imageResourceName;
	public Handler messageHandler;

	/****************************************************************************************************
	 * onCreate handler
	 * @param savedInstanceState
	 ****************************************************************************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_drstrafficmanagementby_popup;
		setContentView(viewID);

		ListView list = getListView();
		// Without this registration a long press on a row would not reach onCreateContextMenu.
		registerForContextMenu(list);
		getData();
	}

	/****************************************************************************************************
	 * Backbutton onClick handler
	 ****************************************************************************************************/
	public void onBackClick(View v) {
		// Back returns RESULT_CANCELED with no name extra, so the caller has nothing to read.
		Intent returnIntent = new Intent();
		setResult(RESULT_CANCELED, returnIntent);     
		finish();
	}
	/****************************************************************************************************
	 * getData collects data from the database
	 ****************************************************************************************************/
	@Override
	protected void getData() {
		//Reset List Adapter
		listAdapter.clear();

		//Clean up the database cursor.
		if (primaryCursor != null) {
			// getData runs again after every delete, so the previous cursor is closed before it is
			// replaced.
			if (!primaryCursor.isClosed()) {
				primaryCursor.close();
			}
			primaryCursor = null;
		}

		try {
			// ORDER BY uses the default SQLite collation, which is case-sensitive, so "Zeta" sorts
			// before "alpha".
			String sql ="SELECT _id, TrafficManagementSuppliedBy FROM appTrafficManagementSuppliedByHistory Order by TrafficManagementSuppliedBy";
			//Open the cursor and load the data into the list
			primaryCursor =  Database.db.rawQuery(sql, null);

			// moveToFirst is needed because the do-while reads a row before its first moveToNext.
			// An empty table leaves the list empty.
			if (primaryCursor != null && primaryCursor.getCount() > 0) {
				primaryCursor.moveToFirst();
				do { // Load Objects in Into List
					OriaListItem item =new OriaListItem();
					item._rowLayoutID = R.layout.tworowwithiconendlayout;
					// The row's _id is kept so a delete can target that exact row.
					item.itemID = primaryCursor.getLong(primaryCursor.getColumnIndex("_id"));
					item.iconResourceName = "";
					item.itemName = primaryCursor.getString(primaryCursor.getColumnIndex("TrafficManagementSuppliedBy"));
					item.itemDescription = " "; 
					// Add item to the Array list
					listAdapter.add(item);
				} while (primaryCursor.moveToNext());
			}
		} catch (Exception ex) {
			OriaLog.w("***General Exception in DRSTrafficManagementByPopup::getData()*** \n" + ex.getMessage(), ex);
			// A failure leaves in the list whatever rows were added before the error.
			Utils.showErrorDialog(this,"Error when opening screen, please check logs");
		}// end try
		// Keeps later clear and add calls refreshing the list view straight away.
		listAdapter.setNotifyOnChange(true);
	} //end getdata


	/****************************************************************************************************
	 * onListItemClick handler passes control to the openItem function with the data 
	 * @param l
	 * @param v
	 * @param position
	 * @param id
	 ****************************************************************************************************/
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The adapter holds OriaListItem objects, so the cast matches what getData added.
		OriaListItem clicked_item = (OriaListItem) l.getItemAtPosition(position);
		openItem(clicked_item,v.getContext(),position);
	}

	/****************************************************************************************************
	 * openItem returns the selected name to the calling page
	 * @param clicked_item
	 * @param Context
	 * @param position
	 ****************************************************************************************************/

	private void openItem(OriaListItem clicked_item, Context ctx, int position) {
		//Return the selected name as the result.
		Intent returnIntent = new Intent();
		// Callers must read the chosen name with this same key.
		returnIntent.putExtra("TrafficManagementSuppliedBy", clicked_item.itemName);
		setResult(RESULT_OK, returnIntent);    
		finish();
	}

	/****************************************************************************************************
	 * Long Click Menu for deleting items
	 * @param menu
	 * @param v
	 * @param menuInfo
	 ****************************************************************************************************/
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// Only the list itself gets the delete menu.
		if (v.getId() == android.R.id.list) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			OriaListItem li = listAdapter.getItem(info.position);
			menu.setHeaderTitle(li.itemName + " Menu");
			menu.setHeaderIcon(R.drawable.blue_question);
			//Add Menu Option for Each Line
			menu.add(Menu.NONE, 1, 1, "Delete");
		}
	}
	/****************************************************************************************************
	 * Long Click Menu item selected call delete message for item selected
	 * @param item
	 ****************************************************************************************************/
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean answer = false;
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		OriaListItem li = listAdapter.getItem(info.position);
		// Id 1 is the "Delete" entry added in onCreateContextMenu. Any other id returns false, so
		// the item is passed on for normal handling.
		int menuItemIndex = item.getItemId();
		switch (menuItemIndex) {
		case 1:
			//Call delete File Function
			answer = true;
			// Nothing is deleted until the user confirms in the dialog.
			deleteConfirm(li,li.itemName,this);
			break;
		}
		return answer;
	}

	/****************************************************************************************************
	 * deleteConfirm asks for confirmation that the data needs to be deleted
	 * @param li
	 * @param filename
	 * @param ctx
	 ****************************************************************************************************/
	private void deleteConfirm(OriaListItem li,String filename,Context ctx){
		//Show prompt to confirm.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
		// Setting Dialog Title
		alertDialog.setTitle("Confirm Delete...");	
		// Setting Dialog Message
		alertDialog.setMessage("Are you sure you want delete " +li.itemName + "?");	

		DeleteClickListener iDeleteClickListener = new DeleteClickListener();
		// The listener keeps the row id, not the list position, so it deletes the row that was
		// long-pressed even if the list is reloaded before confirming.
		iDeleteClickListener.itemID = li.itemID;
		iDeleteClickListener.iContext = this;

		// Setting Positive "Yes" Button
		alertDialog.setPositiveButton("YES", iDeleteClickListener);		

		// Setting Negative "NO" Button
		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		// Showing Alert Message
		alertDialog.show();		
	}
	/****************************************************************************************************
	 * Delete a row from the appTrafficManagementSuppliedByHistory
	 ****************************************************************************************************/
	class DeleteClickListener implements DialogInterface.OnClickListener {
		long itemID;
		Context iContext;
		@Override
		public void onClick(DialogInterface dialog, int which) {

			//delete the record
			try {
				// Deletes only the row with this _id; a missing id deletes nothing. The list is
				// reloaded afterwards whether or not the delete succeeded.
				Database.db.delete("appTrafficManagementSuppliedByHistory", "_id" + "  = " + itemID, null);
			} catch (Exception ex) {
				OriaLog.w("***General Exception in DRSTrafficManagementByPopup::DeleteClickListener()*** \n" + ex.getMessage(), ex);
			}

			//Now Empty the list and re populate the list.
			getData();
		}
	}



} //end of DRSTrafficManagementByPopup
