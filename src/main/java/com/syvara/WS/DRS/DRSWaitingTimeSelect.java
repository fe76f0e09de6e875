/*
 * Lets the user see which waiting-time reasons apply to one DRS, and writes that choice back as
 * inserted or deleted waiting-time records. getData lists each unarchived reason, plus a final
 * "--Other--" row with id 0. A row is marked with the ok_blue icon when a record for that reason
 * already exists. onOKClick walks every row and brings the database in line with those icons.
 * Tapping a row instead closes this screen and opens the details screen for that reason.
 */
package com.syvara.WS.DRS;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.syvara.WS.Database.Objects.DRSWaitingTime;
import com.syvara.WS.Database.Objects.WaitingTimeReason;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;

public class DRSWaitingTimeSelect extends OriaListActivity {

	public long drsid;
	public String imageResourceName;

	public Handler messageHandler;

	private long eod_id = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		viewID = R.layout.activity_drswaitingtime_popup;
		setContentView(viewID);

		Bundle extras = getIntent().getExtras();
		if(extras !=null)
	    {
			drsid = extras.getLong("DRSID");
			eod_id = extras.getLong("eodID");
	    }
		// Unlike the waiting-time list, this screen loads its rows directly in onCreate.
		getData();
	}

	public void onBackClick(View v) {
		finish();
	}

	public void onOKClick(View v) {

		int numwaitingtimereasons = listAdapter.getCount();
		// Each row is checked against the database before any write. A ticked reason that is
		// already stored inserts nothing, and an unticked reason with no record deletes nothing,
		// so pressing OK twice changes nothing more.
		for (int i = 0; i < numwaitingtimereasons; i++) {
			// Rows are read from listItems up to the adapter's count, which requires both to hold
			// the same rows in the same order.
			OriaListItem waitingtimereasonitem = listItems.get(i);
			// Selected reasons carry the ok_blue icon
			if (waitingtimereasonitem.iconResourceName == "drawable/ok_blue") {
				boolean exist = DRSWaitingTime
						.existWaitingTimereasonInDRS(
								waitingtimereasonitem.itemID, drsid);
				if (!exist) {
					DRSWaitingTime.InsertNewDRSWaitingTime(drsid, waitingtimereasonitem.itemID);
				}
			} else {
				boolean exist = DRSWaitingTime
						.existWaitingTimereasonInDRS(
								waitingtimereasonitem.itemID, drsid);
				if (exist) {
					DRSWaitingTime.DeleteDRSWaitingTime(drsid,
							waitingtimereasonitem.itemID);
				}
			}
		}
		try {

			finish();
		} catch (Exception ex) {
		}

	}

	
	protected void getData() {
		if (primaryCursor != null) {
			if (!primaryCursor.isClosed())
				primaryCursor.close();
			primaryCursor = null;
		}
		primaryCursor = WaitingTimeReason.getAllWaitingTimeReasons();
		if (primaryCursor != null) {
		
			do {
				WaitingTimeReason waitingtimereason = WaitingTimeReason.convertCursorToWaitingTimeItem(primaryCursor);
				// The existing record for this reason, if there is one, supplies the tick and the
				// free-text description shown under the name.
				Cursor drswtc = DRSWaitingTime.getAllCurrentDRSWaitingTimesForWTRFK(drsid, waitingtimereason.WaitingTimeReasonPK);
				
				DRSWaitingTime drswt = DRSWaitingTime.convertCursorToDRSWTObject(drswtc);
				if (drswtc != null && !drswtc.isClosed())
					drswtc.close();

				// Reasons with a non-positive id or an archived flag get no row, although their
				// record lookup above has already run.
				if ((waitingtimereason != null)
						&& (waitingtimereason._id > 0) && (waitingtimereason.IsArchived == 0)) {
					
					OriaListItem item = new OriaListItem();
					item._rowLayoutID = R.layout.threerowwithiconendlayout;
					// Rows are keyed by the reason's primary key, and that is the value onOKClick
					// and the details screen receive.
					item.itemID = waitingtimereason.WaitingTimeReasonPK;
					// A reason already recorded for this DRS starts ticked, so OK keeps it.
					item.iconResourceName = drswt._id > 0 ? "drawable/ok_blue" : "";
					item.itemName = waitingtimereason.WaitingTimeReasonName;
					item.itemDescription = drswt.OtherWaitingTimeReason;
					item.itemInformation = "";
				
					listAdapter.add(item);
				}
			} while (primaryCursor.moveToNext());
		}

		// The Other row is always added last and uses reason id 0, the same id onOKClick then
		// inserts or deletes for it.
		OriaListItem item = new OriaListItem();
		item._rowLayoutID = R.layout.threerowwithiconendlayout;
		item.itemID = 0;
		item.iconResourceName = DRSWaitingTime.existWaitingTimereasonInDRS(0, drsid) ? "drawable/ok_blue" : "";
		item.itemName = "--Other--";
		item.itemDescription = "";
		item.itemInformation = "";
		listAdapter.add(item);

		 listAdapter.setNotifyOnChange(true);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		OriaListItem clickedItem = (OriaListItem) (l
				.getItemAtPosition(position));
		openItem(clickedItem, v.getContext(), position);
	}

	/**
	 * This screen finishes before the details screen starts, so backing out of details skips the
	 * picker. TMPWTR is always sent as 1.
	 */
	private void openItem(OriaListItem clickedItem, Context ctx, int position) {
		long tmpwtr = 1;
		finish();

		Intent DRSWTIntentPopup = new Intent(this, DRSWaitingTimeDetails.class);
		DRSWTIntentPopup.putExtra("DRSID", drsid);
		DRSWTIntentPopup.putExtra("WTRID", clickedItem.itemID);
		DRSWTIntentPopup.putExtra("TMPWTR", tmpwtr);
		DRSWTIntentPopup.putExtra("eodID", eod_id);
		startActivity(DRSWTIntentPopup);
		
	}
}
