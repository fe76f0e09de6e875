/*
 * Lets the user pick road lining items for a location, either from the job's schedule of rates
 * when SOR is 1 or from the whole item table otherwise, narrowed by the type, category and colour
 * ids passed as extras. getData decides the mode: with no category or subcategory filter and a
 * type other than 3, taps toggle a tick icon, and OK or close-all inserts a zero-quantity record
 * for each ticked item. In the other mode, a tap opens the quantity screen for the chosen item.
 * The all-items button restarts this screen with SOR 2 and the same filters.
 */
package com.syvara.WS.DRS;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.DRSRoadliningItem;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class DRSRoadliningItemSelect extends OriaListActivity 
{
	public String imageResourceName;
	public Handler messageHandler;
	private long eod_id = -1;
	private long DRSID = -1;
	/**
	 * 1 means the job's schedule of rates; anything else queries all road lining items.
	 */
	public long sor;
	public long lid;
	public DRS drstmp;
	public long cat;
	public long subcat;
	public long typeid;

	/**
	 * Set by getData from the filter extras and read by the click handlers.
	 */
	Boolean multiSelect = false;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_drsroadliningitem_select;
		setContentView(viewID);
		// Stays -1 when no extras are supplied.
		lid = -1;
	    Bundle extras = getIntent().getExtras();
	    if(extras != null)
	    {
	    	 DRSID = extras.getLong("DRSID");
	    	 sor = extras.getLong("SOR");
	         lid = extras.getLong("LOC");
	         typeid = extras.getLong("TYPE");
	         cat = extras.getLong("CAT");
	         subcat = extras.getLong("SUBCAT");
	         eod_id = extras.getLong("eodID");
	    }
	    
	    // The list is filled directly from onCreate.
	    getData();
	}

	
	/**
	 * Each ticked row is inserted with quantity 0.0 and an empty string. An exception stops the
	 * loop, but rows already inserted stay, and the screen finishes either way.
	 */
	public void onCloseAllClick(View v)
	{
		if(multiSelect)
		{
			try
			{
				int numrli = listAdapter.getCount();
				for(int i = 0; i < numrli ; i++)
				{
					OriaListItem item = listItems.get(i);
					// Whether a row is ticked is held only in its icon name, which openItem
					// toggles.
					if(item.iconResourceName == "drawable/ok_blue")
					{
						DRSRoadliningItem.InsertNewDRSRLI(lid, item.itemID, 0.0,  "");
					}
				}
			}
			catch(Exception ex)
			{
				Utils.showErrorDialog(v.getContext(), "Error when saving items, please check logs");
				OriaLog.e("Exception in DRSRoadliningItemSelect::onOKClick()", ex);
			}
		}
		finish();
	}
	
	public void onBackClick(View v)
	{
		finish();
	}

	/**
	 * Does the same inserts as onCloseAllClick; both branches of the later test end in finish, so
	 * the screen closes even if saving failed.
	 */
	public void onOKClick(View v)
	{
		int exist = 0;
		int numrli = listAdapter.getCount();
		if(multiSelect)
		{
			try
			{
				for(int i = 0; i < numrli ; i++)
				{
					OriaListItem item = listItems.get(i);
					if(item.iconResourceName == "drawable/ok_blue")
					{
						DRSRoadliningItem.InsertNewDRSRLI(lid, item.itemID, 0.0,  "");
					}
					exist++;
				}
			}
			catch(Exception ex)
			{
				Utils.showErrorDialog(v.getContext(), "Error when saving items, please check logs");
				OriaLog.e("Exception in DRSRoadliningItemSelect::onOKClick()", ex);
				
			}
		}
		if(exist > 0)
			try
			{
				finish();
			}
			catch(Exception ex)
			{
				OriaLog.e("Exception in DRSRoadliningItemSelect::onOKClick()", ex);
			}
		else
			finish();
			
	}

	
	public void onAllRLIClick(View v)
	{
		long sor = 2;  // 2 = all roadlining items rather than the job's schedule of rates
		try
		{
			Intent DRSRLISelectIntent = new Intent(DRSRoadliningItemSelect.this, DRSRoadliningItemSelect.class);
			DRSRLISelectIntent.putExtra("DRSID", DRSID);
			DRSRLISelectIntent.putExtra("SOR", sor);
			DRSRLISelectIntent.putExtra("LOC", lid);
			DRSRLISelectIntent.putExtra("TYPE", typeid);
			DRSRLISelectIntent.putExtra("CAT", cat);
			DRSRLISelectIntent.putExtra("SUBCAT", subcat);
			DRSRLISelectIntent.putExtra("eodID", eod_id);
			this.startActivity(DRSRLISelectIntent);
			finish(); // remove this screen from the stack as it is no longer needed
		}
		catch(Exception ex)
		{
			OriaLog.w("***General Exception in onAllRLIClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}

	}
	
	/**
	 * DRSRLI and RLITMP are both 0, so the quantity screen gets neither an existing record nor a
	 * chosen item, unlike openItem, which passes the tapped item in RLITMP.
	 */
	public void onOtherRLIClick(View v)
	{
		Intent DRSRLIQIntentPopup;
		
         DRSRLIQIntentPopup = new Intent(DRSRoadliningItemSelect.this, DRSRLIQuantity.class);
         DRSRLIQIntentPopup.putExtra("eodID", eod_id);
         DRSRLIQIntentPopup.putExtra("DRSRLI", 0);
         DRSRLIQIntentPopup.putExtra("RLITMP", 0);
         DRSRLIQIntentPopup.putExtra("LOC", lid);
         DRSRLIQIntentPopup.putExtra("DRSID", DRSID);
         this.startActivity(DRSRLIQIntentPopup); 
		
	}
	
    //=====================================
    @Override
    @SuppressWarnings("UseSpecificCatch")
	protected void getData()
    {
        try
        {
        	// Example: cat 0, subcat 0 and type 2 give multi-select; the same with type 3 gives
        	// single-select.
        	if(cat == 0 && subcat == 0 && typeid != 3)
        	{
        		multiSelect = true;
        	}
        	else
        	{
        		multiSelect = false;
        	}
        	
					if(primaryCursor != null)
					{
						if(!primaryCursor.isClosed())
							primaryCursor.close();
						primaryCursor = null;
					}

					StringBuilder sb = null;
					// Joins the schedule of rates to the item table and keeps only unarchived
					// items on the sheet's job; each filter of 0 is left out.
					if(sor == 1) // fetch rli from sor for main screen
					{
						// This local shadows the drstmp field and is used only to read JobFK.
						DRS drstmp = DRS.getDRSForID(DRSID);
						sb = new StringBuilder();
						sb.append("select RoadliningItemPK, RoadliningItemName ");
						sb.append("from cmScheduleOfRates ");
						sb.append("inner join cmRoadliningItem on cmScheduleOfRates.RoadliningItemFK = cmRoadliningItem.RoadliningItemPK ");
						sb.append(" where cmRoadliningItem.IsArchived = 0 and cmScheduleOfRates.JobFK = "
								+ drstmp.JobFK);
						
						if(typeid != 0){
							sb.append(" AND cmRoadliningItem.RoadliningItemTypeFK = " + typeid );
						}
						if(cat != 0){
							sb.append(" AND cmRoadliningItem.RoadliningItemCategoryFK = " + cat );
						}
						if(subcat != 0){
							sb.append(" AND cmRoadliningItem.RoadliningItemColourFK = " + subcat );
						}
						
						// Grouping collapses duplicate rows when one item appears in several rate
						// entries.
						sb.append(" group by  RoadliningItemPK, RoadliningItemName ");
						
						primaryCursor = Database.db.rawQuery(sb.toString(), null);
					}
					else
					{
						sb = new StringBuilder();
						sb.append("select RoadliningItemPK, RoadliningItemName from cmRoadliningItem ");
						// WHERE is written only when a filter follows, so the AND clauses have a
						// WHERE to attach to. Example: typeid 2 alone yields "where IsArchived = 0
						// AND RoadliningItemTypeFK = 2".
						if(typeid != 0 || cat != 0 || subcat != 0){
							sb.append(" where cmRoadliningItem.IsArchived = 0 ");	
						}
						if(typeid != 0){
							sb.append(" AND cmRoadliningItem.RoadliningItemTypeFK = " + typeid );
						}
						if(cat != 0){
							sb.append(" AND cmRoadliningItem.RoadliningItemCategoryFK = " + cat );
						}
						if(subcat != 0){
							sb.append(" AND cmRoadliningItem.RoadliningItemColourFK = " + subcat );
						}
						sb.append(" group by  RoadliningItemPK, RoadliningItemName ");
						
						primaryCursor = Database.db.rawQuery(sb.toString(), null);
					}

					if(primaryCursor != null)
					{
						// Each row is copied into a list item while the cursor is open, since the
						// finally block closes it.
						if (primaryCursor.getCount() > 0) 
						{
							primaryCursor.moveToFirst();
							do 
							{
								OriaListItem item = new OriaListItem();
								item._rowLayoutID = R.layout.threerowwithiconendlayout;
								item.itemID = primaryCursor.getLong(primaryCursor.getColumnIndex("RoadliningItemPK"));
								// Multi-select rows start with no icon, which means unticked.
								item.iconResourceName = multiSelect ? "" : "drawable/popup_indicator";
								item.itemName = primaryCursor.getString(primaryCursor.getColumnIndex("RoadliningItemName"));
								item.itemDescription = " ";
								item.itemInformation = "";

								listAdapter.add(item);
							}while(primaryCursor.moveToNext());
						}
					}
					listAdapter.setNotifyOnChange(true);
            
			
        }
        catch(Exception ex)
        {
        	OriaLog.w("***General Exception in getData()*** \n" + ex.getMessage(), ex);
        	Utils.showErrorDialog(this, "Error when opening screen, please check logs");
        }
        finally
        {
        	// The cursor is closed and nulled even on failure, because the list items already hold
        	// every row's id and name.
        	if(primaryCursor != null)
			{
				if(!primaryCursor.isClosed())
					primaryCursor.close();
				primaryCursor = null;
			}
        }
        
    }


    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) 
    {
    	super.onListItemClick(l, v, position, id);
    	
    	    	OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);
    	    	
    	    	
    	    	Context ctx = v.getContext();
    	    	openItem(clickedItem, ctx, position);

    }
    

    private void openItem(OriaListItem clickedItem, Context ctx, int position) 
    {
    	ListView lv = this.getListView();
    		
    	if(!multiSelect)
    	{
			long rli = clickedItem.itemID;
			Intent DRSRLIQIntentPopup;
			
	         DRSRLIQIntentPopup = new Intent(DRSRoadliningItemSelect.this, DRSRLIQuantity.class);
	         DRSRLIQIntentPopup.putExtra("eodID", eod_id);
	         DRSRLIQIntentPopup.putExtra("DRSRLI", 0);
	         DRSRLIQIntentPopup.putExtra("RLITMP", rli);
	         DRSRLIQIntentPopup.putExtra("LOC", lid);
	         DRSRLIQIntentPopup.putExtra("DRSID", DRSID);
	         DRSRLIQIntentPopup.putExtra("TYPE", typeid);
	         DRSRLIQIntentPopup.putExtra("CAT", cat);
	         DRSRLIQIntentPopup.putExtra("SUBCAT", subcat);
	         this.startActivity(DRSRLIQIntentPopup);    	
    	}
    	else
    	{
    		// Toggles the row: a ticked icon is cleared, and any other value becomes the tick.
    		if(clickedItem.iconResourceName == "drawable/ok_blue")
    			imageResourceName = "";
    		else
    			imageResourceName = "drawable/ok_blue";
    		
    		clickedItem.iconResourceName = imageResourceName;
    		lv.invalidate();
    		// The adapter is reattached if the list holds another one, then notified so the
    		// changed icon is redrawn.
    		if(lv.getAdapter() != listAdapter)
    			lv.setAdapter(listAdapter);
    		listAdapter.notifyDataSetChanged();
    	}
    }


}
