/*
 * Lists up to 200 past end-of-day rows, each joined with its DRS records and job, leaving out the
 * end of day whose id came in the "eodID" extra. getData closes any previous cursor, runs one
 * query, and turns each row into a three-line list item showing job code and site, DRS number,
 * reformatted date and time, and customer. onRefreshClick empties the list and calls getData
 * again. Tapping an item opens TodayScreen with that end-of-day id and an HEOD extra of 1.
 */
package com.syvara.WS.History;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.HomeScreen;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;
import com.syvara.WS.Today.TodayScreen;
import com.syvara.WS.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HistoryEOD_List extends OriaListActivity {
	
	/**
	 * Stays -1 when the starting intent carries no extras, and is then used as the value the query
	 * excludes.
	 */
	private long eod_id = -1;
    /**
     * mm and hm are reused for every row: they hold the date part and the time part of the current
     * row's EODDate.
     */
    private String mm = "";
    private String hm = "";
      
  /** Called when the activity is first created. */
  @Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
	Bundle extras = getIntent().getExtras();   
    if(extras !=null) {
    	eod_id = extras.getLong("eodID");
    }
    
    viewID  = R.layout.activity_historiceod_list;
    setContentView(viewID);
    
  }
  
  
  public void onBackClick(View v)
	{
		Intent HomeIntent = new Intent(this,HomeScreen.class);  
  		startActivity(HomeIntent);  	
  		finish();
	}
  
  public void onRefreshClick(View v)
  	{  		
	  	// Both the item list and the adapter are emptied so that getData adds every row again from
	  	// an empty list.
	  	listItems.clear();
	  	listAdapter.clear();
	  	getData();
  	}
  
    /**
	 * Load the end of day history list, excluding the current end of day.
	 */
	@Override
	protected void getData() {

		try {
			// Closes the cursor from an earlier load before it is replaced, so a refresh does not
			// leave it open.
			if (primaryCursor != null) {
				if (primaryCursor.isClosed() == false)
					primaryCursor.close();
				primaryCursor = null;
			}

    		// The inner JOIN gives one row per DRS of each end of day, and ends of day without a
    		// DRS are dropped. The LEFT JOIN keeps DRS rows that have no matching job, with the
    		// job columns null. Rows come newest end of day first, then in DRS id order within it.
    		String query = "SELECT mcEndOfDay._id, mcEndOfDay.EODDate, " +
    							"mcDRS.DRSNo, cmJob.JobCode, cmJob.Site, cmJob.CustomerName, " +
    							"cmJob.OrderNo " +	    							
		    							"FROM mcEndOfDay " +
		    							"JOIN mcDRS ON mcDRS.EODGUID = mcEndOfDay.EODGUID " +		    							
		    							"LEFT JOIN cmJob ON cmJob.JobPK = mcDRS.JobFK " + 
		    							"WHERE mcEndOfDay._id <> " + eod_id + " " +
		    							"ORDER BY mcEndOfDay.EODDate DESC, mcDRS._id " +
		    							"LIMIT 200";	    		
	    		
	    		primaryCursor = Database.db.rawQuery(query, null);

			if (primaryCursor != null) {
				if (primaryCursor.moveToFirst()) {													
                    
                     String imageResourceName = "drawable/right_arrow";                     
                     
			         do {								  
									 
	                    //EOD Date     
	                     mm = primaryCursor.getString(primaryCursor.getColumnIndex("EODDate"));
	                     // EODDate is cut by position as "YYYY-MM-DD hh:mm:ss": characters 11 to
	                     // 18 give hm "hh:mm:ss" and characters 0 to 9 give mm "YYYY-MM-DD". A
	                     // shorter value throws; the catch below then logs it and shows the error
	                     // dialog.
	                     hm = mm.substring(11, 19);
	                     mm = mm.substring(0, 10);
	                     
	                     // The date part is parsed and formatted again only to reorder it from
	                     // year-month-day to day/month/year for display.
	                     SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd"); 
	                     Date dateObj = curFormater.parse(mm); 
	                     SimpleDateFormat postFormater = new SimpleDateFormat("dd/MM/yyyy"); 

	                     String newDateStr = postFormater.format(dateObj);

				        OriaListItem item = new OriaListItem();
						item._rowLayoutID = R.layout.threerowwithiconendlayout;
						item.itemID = primaryCursor.getLong(primaryCursor.getColumnIndex("_id"));
						item.iconResourceName = imageResourceName;
						item.itemName = (primaryCursor.getString(primaryCursor.getColumnIndex("JobCode")) + " - " + primaryCursor.getString(primaryCursor.getColumnIndex("Site")));
						// An empty DRSNo is shown as "N/A".
						item.itemDescription = (("DRS Number:") + (primaryCursor.getString(primaryCursor.getColumnIndex("DRSNo")).length() == 0 ?  "N/A" : primaryCursor.getString(primaryCursor.getColumnIndex("DRSNo"))) + " - " + ("EOD Date:") + newDateStr +", " + hm);																
						item.itemInformation = primaryCursor.getString(primaryCursor.getColumnIndex("CustomerName"));
						listAdapter.add(item); 
															
		        		 										
		            }
		        
		            while (primaryCursor.moveToNext());
		    			}
				}
		    		
					// The adapter is notified once, after all rows have been added.
					listAdapter.notifyDataSetChanged();
				
			} catch (Exception ex) {
				OriaLog.e("***General Exception in getData()*** \n" + ex.getMessage(),ex);
				Utils.showErrorDialog(this, "Error when opening screen, please check logs");
			}
		
	}
 
	/**
	 * Method is called when a list item is selected
	 * 
	 * @param l
	 *            ListView that fired the event
	 * @param v
	 *            View that was clicked
	 * @param position
	 *            The index of the item
	 * @param id
	 *            The row id of the item (primary key)
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);		
		// get the selected listitem and open it
		OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);
		openItem(clickedItem, v.getContext());
	}

	/**
	 * Open the selected end of day on the Today screen in history mode
	 * 
	 * @param clickedItem
	 *            The selected list item
	 * @param ctx
	 *            The contect that was used to fire the event
	 */
	private void openItem(OriaListItem clickedItem, Context ctx) {
		try {

            // Sent as the HEOD extra together with the selected end-of-day id, so TodayScreen
            // receives the history-mode flag the method comment describes.
            long historyEOD = 1;
              Intent TodayIntent = new Intent(this,TodayScreen.class);
              TodayIntent.putExtra("eodID", clickedItem.itemID);
              TodayIntent.putExtra("HEOD", historyEOD);
              startActivity(TodayIntent);
			
			
		} catch (Exception ex) {
			OriaLog.e("***General Exception in openItem()*** \n" + ex.getMessage(),ex);
			Utils.showErrorDialog(ctx, "Error when opening screen, please check logs");	
					
		}
	}
    
    public Handler messageHandler;

           
  
}
