/*
 * Shows the non-archived risk assessment checks as a list and lets the user tick the ones that
 * belong to the record passed in as "POWRA". getData builds the rows and marks a row with the
 * ok_blue icon when a result already links that check to the record. Each tap flips the row's icon
 * in memory only. onOKClick then writes the ticks to the database, adding missing results and
 * deleting unticked ones, and chooses where to go next.
 */
package com.syvara.WS.DRS;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.syvara.WS.Database.Objects.POWRiskAssessment;
import com.syvara.WS.HomeScreen;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;

public class DRSPOWRiskAssessmentSelect extends OriaListActivity {

    /**
     * Stays -1 when no extras arrive. When extras exist without the key, Bundle.getLong gives 0
     * instead.
     */
    public long drspowraFK = -1;
    public long locid = -1;
    public String imageResourceName;
    public Handler messageHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewID = R.layout.activity_drspowrar_select;
        setContentView(viewID);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            drspowraFK = extras.getLong("POWRA");
            locid = extras.getLong("LOCID");
        }
        getData();
    }

    public void onBackClick(View v)
    {
        finish();
    }

    public void onOKClick(View v)
    {
        int exist = 0;
        // The loop reads listItems by index up to the adapter's count, so the two must hold the
        // same rows in the same order.
        int numpowrac = listAdapter.getCount();
        for (int i = 0; i < numpowrac; i++) {
            OriaListItem powracheckitem = listItems.get(i);
            // A row counts as ticked when its icon is the ok_blue name that getData or openItem
            // set.
            if(powracheckitem.iconResourceName == "drawable/ok_blue") {
                exist ++;
                // An insert happens only when no result exists yet, so pressing OK twice adds no
                // duplicate.
                if(!com.syvara.WS.Database.Objects.DRSPOWRiskAssessmentResult.existDRSPOWRAR( powracheckitem.itemID, drspowraFK)) {
                    com.syvara.WS.Database.Objects.DRSPOWRiskAssessmentResult.InsertNewDRSPOWRAR(drspowraFK, powracheckitem.itemID);
                }
            } else {
                if (com.syvara.WS.Database.Objects.DRSPOWRiskAssessmentResult.existDRSPOWRAR( powracheckitem.itemID, drspowraFK)) {
                    com.syvara.WS.Database.Objects.DRSPOWRiskAssessmentResult.DeleteDRSPOWRAR(powracheckitem.itemID, drspowraFK);
                }
            }
        }
        // For example, two ticked rows close this screen, and zero ticked rows open HomeScreen
        // while this screen stays open.
        if (exist > 0) {
            try {
                this.finish();
            } catch (Exception e) {
            }
        } else {
            Intent homeScreenIntent = new Intent(this,
                    HomeScreen.class);
            startActivity(homeScreenIntent);


        }
    }

    @Override
    protected void getData() {

        // Any earlier cursor is closed first so a reload does not leave it open.
        if (primaryCursor != null) {
            if (!primaryCursor.isClosed())
                primaryCursor.close();
            primaryCursor = null;
        }

        primaryCursor = POWRiskAssessment.getAllPOWRiskAssessmentChecks(true);
        if (primaryCursor != null) {
            // The body runs before moveToNext, so the cursor's current row is read before the
            // cursor advances.
            do {
                POWRiskAssessment powrar = POWRiskAssessment.convertCursorToPOWRACItem(primaryCursor);
                // Rows with no object, a non-positive id or a nonzero IsArchived flag are skipped.
                if (powrar != null && powrar._id > 0 && powrar.IsArchived == 0) {
                    OriaListItem item = new OriaListItem();
                    item._rowLayoutID = R.layout.threerowwithiconendlayout;
                    item.itemID = powrar._id;
                    if(com.syvara.WS.Database.Objects.DRSPOWRiskAssessmentResult.existDRSPOWRAR( powrar._id, drspowraFK)) {
                        item.iconResourceName = "drawable/ok_blue";
                    } else {
                        item.iconResourceName = "";
                    }
                    item.itemName = powrar.RiskAssessment;
                    item.itemDescription = "";
                    item.itemInformation = "";
                    this.listAdapter.add(item);
                }
            } while (primaryCursor.moveToNext());
        }
        this.listAdapter.setNotifyOnChange(true);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        OriaListItem clickedItem = (OriaListItem)l.getItemAtPosition(position);
        openItem(clickedItem, v.getContext(), position);
    }

    private void openItem(OriaListItem clickedItem, Context ctx, int position)
    {

        // Toggles between ticked and unticked. An unticked row holds an empty icon name, so the
        // first tap ticks it.
        if (clickedItem.iconResourceName == "drawable/ok_blue")
            imageResourceName = "";
        else
            imageResourceName = "drawable/ok_blue";

        clickedItem.iconResourceName = imageResourceName;

        // The changed item is put back at the same index, and the adapter is set again and
        // notified so that the row redraws with its new icon.
        listItems.remove(position);
        listItems.add(position, clickedItem);
        setListAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

}
