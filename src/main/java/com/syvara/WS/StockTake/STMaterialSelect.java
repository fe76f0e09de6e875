/*
 * Lists materials matching the type, colour and paint category passed in the intent, and lets the
 * user pick several of them for a stock take. Only materials that are not archived and have a
 * stock-location record at the stock take's depot are listed. Tapping a row toggles its icon
 * between "drawable/ok_blue" and an empty name, and that icon name is the only record of whether
 * the row is selected. Both buttons walk the list and create a stock take line for each selected
 * material that has none yet. OK then finishes, while close-all reopens StockTakeLine_List.
 */
package com.syvara.WS.StockTake;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.syvara.WS.Database.Objects.Material;
import com.syvara.WS.Database.Objects.MaterialStockLocation;
import com.syvara.WS.Database.Objects.StockTake;
import com.syvara.WS.Database.Objects.StockTakeLine;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;

/*
This class shows a list of materials from which multiple can be selected
 */

public class STMaterialSelect extends OriaListActivity {

	@SuppressWarnings("unused")
    public long vid = -1;
    /**
     * Holds the icon name last set by openItem; the button handlers read the item's icon name as
     * its selected flag.
     */
    public String imageResourceName;
    public long stockTakeID = -1;
    public StockTake sttmp;
    public long tid = -1;//typeid
    public long cid = -1;//colourid
    public long pcid = -1;//paintcategory
    public Handler messageHandler;




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		viewID = R.layout.activity_drsmaterial_select;

        setContentView(viewID);	

	    Bundle extras = getIntent().getExtras();
	    
		// With no extras the ids stay -1, but if extras exist and a key is absent, Bundle.getLong
		// returns 0 for it instead.
		if (extras != null) {
			stockTakeID = extras.getLong("STOCKTAKEID");      
            tid = extras.getLong("TypeFK");
            cid = extras.getLong("ColourFK");
            pcid = extras.getLong("PaintCatFK");
		}
		sttmp = StockTake.getStockTakeForID(stockTakeID);

        getData();
	}

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Runs the same save loop as onOKClick, then opens StockTakeLine_List for this stock take with
     * CLEAR_TOP, so it returns to that list rather than just closing this screen.
     */
    public void onCloseAllClick(View view) {
        //loop through the materials list, searching for all the ones which are shown as blue (which means they have been selected by the user)
        int materialcount = listAdapter.getCount();
        OriaListItem materialsitem;
        int shownsofar = 0;
        for(int i = 0; i<materialcount; i++) {
            materialsitem = listItems.get(i);
            if (materialsitem.iconResourceName=="drawable/ok_blue") {
                StockTakeLine stl = StockTakeLine.getSTLForSTandMat(stockTakeID, materialsitem.itemID);
                // A negative _id means this stock take has no line for the material yet, so one is
                // inserted; existing lines are left untouched, which keeps reselected materials
                // from being added twice.
                if (stl._id < 0) {
                    StockTakeLine.InsertNewDRSRLI(stockTakeID,materialsitem.itemID);
                }
                shownsofar++;
            }
        }

        Intent stlactivity = new Intent(getApplicationContext(), StockTakeLine_List.class);
        stlactivity.putExtra("STOCKTAKEID", stockTakeID);
        stlactivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	//means it will go back to previously opened activities
        startActivity(stlactivity);
    }

    public void onOKClick(View view) {
        //loop through the materials list, searching for all the ones which are shown as blue (which means they have been selected by the user)
        int materialcount = listAdapter.getCount();
        OriaListItem materialsitem;
        int shownsofar = 0;
        for(int i = 0; i<materialcount; i++) {
            materialsitem = listItems.get(i);
            if (materialsitem.iconResourceName=="drawable/ok_blue") {
                StockTakeLine stl = StockTakeLine.getSTLForSTandMat(stockTakeID, materialsitem.itemID);
                if (stl._id < 0) {
                    StockTakeLine.InsertNewDRSRLI(stockTakeID,materialsitem.itemID);
                }
                shownsofar++;
            }
        }
        finish();
    }

	@Override
	protected void getData() {
		// Any earlier cursor is closed and dropped before requerying, so reloading does not leave
		// it open.
		if (primaryCursor != null) {
            if (!primaryCursor.isClosed()) {
                primaryCursor.close();
            }
            primaryCursor = null;				
		}
		    
		primaryCursor = Material.getMaterialsForTypeColourPCategory(tid, cid, pcid);

        Material material = null;
        if (primaryCursor != null) {
            do {
                material = Material.convertCursorToMaterialObject(primaryCursor);

                //need to get the stock location...do we have this material at our depot?
                StockTake st = StockTake.getStockTakeForID(stockTakeID);
                Cursor matstlocC = null;
                // The stock take's depot decides whether a material is shown: without a
                // stock-location row for this material at that depot, matstloc._id is not positive
                // and the row is skipped.
                matstlocC = MaterialStockLocation.getMaterialStockLocationForMatAndLoc(material.MaterialPK, st.DepotFK);
                MaterialStockLocation matstloc = MaterialStockLocation.convertCursorToMaterialStockLocationObject(matstlocC);
                if (matstlocC != null && !matstlocC.isClosed()) {
                    matstlocC.close();
                }
                if (material != null && material._id > 0 && material.IsArchived == 0 && matstloc._id > 0) {
                    OriaListItem item = new OriaListItem();
                    item._rowLayoutID = R.layout.threerowwithiconendlayout;
                    item.itemID = material.MaterialPK;
                    // New rows start with the popup_indicator icon, which counts as unselected
                    // because it is not "drawable/ok_blue".
                    item.iconResourceName = "drawable/popup_indicator";
                    item.itemName = material.MaterialName;
                    item.itemDescription = "";
                    item.itemInformation = "";
                    listAdapter.add(item);

                }
            } while (primaryCursor.moveToNext()) ;
        }

		listAdapter.setNotifyOnChange(true);
	}
	

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		//get the selected item
		OriaListItem clickedItem = (OriaListItem)l.getItemAtPosition(position);
		openItem(clickedItem, v.getContext(), position);
	}
	

	/*
	 * toggle the selected state of the item in question
	 */
	private void openItem(OriaListItem clickedItem, Context ctx, int position) {
	
		ListView lv = getListView();
		// Selected rows get an empty icon name and any other row becomes "drawable/ok_blue", so
		// the first tap on a popup_indicator row selects it and a second tap clears it.
		if (clickedItem.iconResourceName=="drawable/ok_blue") {
            imageResourceName = "";
        } else {
            imageResourceName = "drawable/ok_blue";
		}
		clickedItem.iconResourceName = imageResourceName;
		lv.invalidate();
		
		// The adapter is reattached if the list view is showing a different one, and then notified
		// so the tapped row redraws with its new icon.
		if (lv.getAdapter() != listAdapter) {
			lv.setAdapter(listAdapter);
		}		
		listAdapter.notifyDataSetChanged();

	}



}
