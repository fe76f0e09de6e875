/*
 * Lists the current operative's stock takes whose ToSend is 0, lets the user toggle rows on and
 * off, pick a target date, and duplicate every selected stock take to that date. getData rebuilds
 * the whole list from a database cursor and ticks the rows whose ids are in selected. Each refresh
 * and each row tap clears the adapter and calls getData again, so the selected id list is the only
 * state carried across rebuilds. The picked date comes back through onActivityResult and fills
 * stocktakeDate, and onAddSelectedClick needs that date and at least one selection before it asks
 * for confirmation. Confirming duplicates each id, finishes this screen and opens StockTake_List.
 */
package com.syvara.WS.StockTake;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.syvara.WS.Database.Objects.Operative;
import com.syvara.WS.Database.Objects.StockLocation;
import com.syvara.WS.Database.Objects.StockTake;
import com.syvara.WS.Database.Objects.StockTakeDescription;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListAdapter;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.DateTimePicker;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.VehicleChecklist.Objects.Vehicle;

import java.util.ArrayList;
import java.util.Date;

public class StockTakeHistorical_List extends OriaListActivity
{

	private Button StartTimeButton;
	/**
	 * Ids of the rows the user has toggled on. It survives list rebuilds, getData reads it to
	 * choose each row's icon, and the duplicate listener receives it.
	 */
	private ArrayList<Long> selected;
	/**
	 * Null until setStartTime parses a picked date. While it is null, onAddSelectedClick will not
	 * offer duplication.
	 */
	Date stocktakeDate;
	/**
	 * Stays -1 when the launching intent carries no extras.
	 */
	private long eod_id = -1;
	private boolean isHistoric = false;
	public Handler messageHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		viewID = R.layout.activity_stock_take_historical__list;

		setContentView(viewID);

		//Get Extras
		Bundle extras = getIntent().getExtras();

		//Determine if valid info has been passed for eod_id
		if (extras != null)
		{
			eod_id = extras.getLong("eodID");
		}

		// get the listview
		ListView list = getListView();
		registerForContextMenu(list);

		selected = new ArrayList<Long>();

		StartTimeButton = (Button) findViewById(R.id.stocktakedate);
		StartTimeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				getStartTime();
			}
		});

		getData();
	}

	public void onBackClick(View v)
	{
		finish();
	}

	public void onRefreshClick(View v)
	{
		listItems.clear();
		listAdapter.clear();
		getData();
	}

	private void getStartTime()
	{
		String startTimeToShow = this.StartTimeButton.getText().toString();

		// An empty button means no date has been picked yet, so the picker is seeded from
		// Utils.getDateToday15M instead.
		if (startTimeToShow.isEmpty())
		{
			startTimeToShow = Utils.parseDateToString(Utils.getDateToday15M());
		}
		/*
		 * Use intent to show user a date-time picker
		 */
		Intent intent = new Intent(this, DateTimePicker.class);
		intent.putExtra("ReturnDateCode", 1);
		intent.putExtra("IsFifteenMinutes", true);
		intent.putExtra("DefaultDate", startTimeToShow);
		// The result returns to onActivityResult under request code 1, the only code that method
		// handles.
		startActivityForResult(intent, 1);
	}

	protected void getData()
	{
		// check if Cursor is open, and close it if it is
		if (primaryCursor != null)
		{
			if (!primaryCursor.isClosed())
			{
				primaryCursor.close();
			}
			primaryCursor = null;
		}

		listAdapter.theViewInflateListener = new StockTakeViewInflateListener();
		Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID);
		primaryCursor = StockTake.getAllCurrentStockTakes(opt.OperativePK);

		if (primaryCursor != null)
		{

			// The first row is converted before moveToNext is called, so the cursor must already
			// be positioned on a row when getAllCurrentStockTakes returns it.
			do
			{
				StockTake stockTake = StockTake.convertCursorToSTbject(primaryCursor);
				// Rows that fail to convert, have no positive _id, or have a ToSend value other
				// than 0 are left out of the list.
				if (stockTake != null && stockTake._id > 0 && stockTake.ToSend == 0)
				{

					StockTakeDescription stockTakeDescription = StockTakeDescription
							.getStockTakeDescriptionForPK(stockTake.StockTakeDescriptionFK);

					String stockLocationString = "N/A";
					String vehicleString = "N/A";
					String vehicleregno = "";

					// Depot and vehicle lookups run only for positive foreign keys. Otherwise the
					// row shows "N/A" and an empty registration.
					if (stockTake.DepotFK > 0)
					{

						StockLocation stockLocation = StockLocation.getStockLocationForPK(stockTake.DepotFK);
						stockLocationString = stockLocation.StockLocationName;

					}

					if (stockTake.VehicleFK > 0)
					{

						Cursor vehicleC = Vehicle.getvehicleForID(stockTake.VehicleFK);
						Vehicle vehicle = Vehicle.convertCursorToVehicle(vehicleC);
						vehicleString = vehicle.VehicleName;
						vehicleregno = vehicle.RegistrationNumber;
						if (vehicleC != null)
							vehicleC.close();

					}

					String imageResourceName = "";
					// Example: tapping the row with _id 42 adds 42 to selected, and the rebuild
					// gives that row the "drawable/ok_blue" icon. Tapping it again removes 42, and
					// the icon name goes back to empty.
					if (this.selected.contains(stockTake._id))
						imageResourceName = "drawable/ok_blue";

					OriaListItem item = new OriaListItem();
					item._rowLayoutID = R.layout.threerowsandbuttonstocktake_historical;
					item.itemID = stockTake._id;
					item.iconResourceName = imageResourceName;
					item.itemName = "Description: " + stockTakeDescription.StockTakeDescriptionName;
					item.itemInformation = "Depot:: " + stockLocationString + ";Date: "
							+ Utils.parseDateToString(stockTake.StockTakeDate, "dd MMM yyyy");
					item.itemDescription = "Vehicle: " + vehicleString + " - " + vehicleregno;

					listAdapter.add(item);
				}
			}
			while (primaryCursor.moveToNext());
		}
		listAdapter.notifyDataSetChanged();
	}

	private void goHome()
	{
		Utils.goHome(this);
	}

	private class StockTakeViewInflateListener implements OriaListAdapter.ViewInflateListener
	{

		public void doneInflate(View v, int itemID)
		{

		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);

		// The selection is toggled and then the list is fully rebuilt, so the tick icons match the
		// new selection.
		OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);

		if (this.selected.contains(clickedItem.itemID))
			this.selected.remove(Long.valueOf(clickedItem.itemID));
		else
			this.selected.add(clickedItem.itemID);

		listItems.clear();
		listAdapter.clear();
		getData();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		switch (requestCode)
		{
			case 1:

				// Only resultCode 1 is accepted. Any other result, including a cancelled picker,
				// leaves the button and stocktakeDate unchanged.
				if (resultCode == 1)
					setStartTime(data.getStringExtra("DateTime"));

				break;
		}
	}

	private void setStartTime(String newTime)
	{
		if (newTime == null || newTime.isEmpty())
		{
			StartTimeButton.setText("");
		}
		else
		{
			Date d = Utils.parseStringToDate(newTime);
			if (d != null)
			{
				// The reformatted text is parsed again below, so stocktakeDate holds the value
				// shown on the button. Clearing the button in the other branches does not reset
				// stocktakeDate.
				StartTimeButton.setText(Utils.parseDateToString(d,
						"dd MMM yyyy HH:mm"));

				this.stocktakeDate = Utils.parseStringToDate(StartTimeButton.getText().toString());
			}
			else
			{
				StartTimeButton.setText("");
			}
		}

	}

	public void onAddSelectedClick(View view)
	{
		// A missing selection is reported before a missing date, so with neither present the user
		// is first asked to select stock takes.
		if (this.stocktakeDate != null && this.selected.size() > 0)
		{
			duplicateConfirm(this);
		}
		else if (this.selected.size() == 0)
		{
			Toast.makeText(getApplicationContext(), "Please select stocktake(s) to duplicate.", Toast.LENGTH_LONG)
					.show();
		}
		else
		{
			Toast.makeText(getApplicationContext(), "Please enter a date.", Toast.LENGTH_LONG).show();
		}

	}

	private void duplicateConfirm(Context ctx)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
		alertDialog.setTitle("Confirm Duplicate...");
		alertDialog.setMessage("Duplicate stocktake(s)?");

		DuplicateClickListener duplicateClickListener = new DuplicateClickListener();
		// The listener holds a reference to the same list, not a copy, so it duplicates whatever
		// is selected when YES is tapped.
		duplicateClickListener.selectedItems = this.selected;
		duplicateClickListener.iContext = this;

		alertDialog.setPositiveButton("YES", duplicateClickListener);

		// Setting Negative "NO" Button
		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
			}
		});

		// Showing Alert Message
		alertDialog.show();

	}

	class DuplicateClickListener implements DialogInterface.OnClickListener
	{
		ArrayList<Long> selectedItems;
		Context iContext;

		public void onClick(DialogInterface dialog, int which)
		{
			// Each selected id is duplicated using the enclosing activity's stocktakeDate as it
			// stands at click time.
			for (int i = 0; i < this.selectedItems.size(); i++)
			{
				long itemID = this.selectedItems.get(i);
				StockTake.DuplicateForID(itemID, stocktakeDate, true);
			}
			// This screen closes and StockTake_List is started fresh, presumably so the new copies
			// appear there.
			finish();

			Intent STListIntent = new Intent(iContext, StockTake_List.class);
			startActivity(STListIntent);
		}
	}

}
