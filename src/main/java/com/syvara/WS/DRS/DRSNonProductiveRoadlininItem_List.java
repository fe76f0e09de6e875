/*
 * Lists the road lining items recorded against one location of a DRS, and lets the user open one
 * to edit its quantity, add a new one or delete one, with a check for zero quantities before
 * leaving. The DRSID, LOCID and eodID extras arrive in onCreate and are passed on to the screens
 * this one starts. getData rebuilds the adapter from a fresh primaryCursor, which
 * isAnyRLIWithZeroDone later rescans; the back and OK handlers run that check unless the app is in
 * historic mode. Deleting goes through a confirmation dialog whose listener removes the row,
 * recalculates operative bonuses for the DRS and relaunches this screen to refresh it.
 */
package com.syvara.WS.DRS;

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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.DRSOperative;
import com.syvara.WS.Database.Objects.DRSRoadliningItem;
import com.syvara.WS.Database.Objects.RoadliningItem;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

import java.util.Map;

public class DRSNonProductiveRoadlininItem_List extends OriaListActivity {
    public Cursor drsmc;
    public DRSRoadliningItem drsrli;
    public DRS drstmp;
    public String imageResourceName;
    public Handler messageHandler;

    /**
     * These ids stay at -1 only when the intent carries no extras at all; if extras exist but a
     * key is missing, Bundle.getLong returns 0 instead.
     */
    public long locid = -1;
    public long eod_id = -1;
    public long DRSID = -1;
    public long IsNonProductive = -1;
    private double sqmTotal = 0;
    /**
     * Latches to true once a scan finds no zero-quantity row or the user confirms the zero
     * quantities, and is never reset, so later checks skip the cursor scan.
     */
    private boolean allowExitForCheck_AnyRLIWithZeroDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Set up the activity and the layout
        viewID=R.layout.activity_drsnonproductiveroadlininitem_list;
        setContentView(viewID);

        //get parent data
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            eod_id = extras.getLong("eodID");
            locid = extras.getLong("LOCID");
            DRSID = extras.getLong("DRSID");
        }
        ListView list = this.getListView();
        registerForContextMenu(list);

        // In historic mode the add button is hidden, and the back and OK handlers also skip the
        // zero-quantity check.
        if(OriaLauncher.IsHistoric) {
            ImageButton btn= (ImageButton)this.findViewById(com.syvara.WS.R.id.btn_title_add);
            btn.setVisibility(View.GONE);
        }
    }

    public void onBackClick(View v) {
        // Leaves at once unless the screen is editable and some item has a zero quantity, in which
        // case the user must confirm first.
        if(!OriaLauncher.IsHistoric && !isAnyRLIWithZeroDone()) {
            //force exit if they're OK with this...
            askIfTheyWantExitForAnyRLIWithZeroDone(v);
        } else {
            finish();
        }
    }

    public void onOKClick(View v) {
        // Same path as onBackClick, including the confirmation dialog.
        if(!OriaLauncher.IsHistoric && !isAnyRLIWithZeroDone()) {
            //force exit if they're OK with this...
            askIfTheyWantExitForAnyRLIWithZeroDone(v);
        } else {
            finish();
        }
    }

    /**
     * Despite its name, returns true when leaving is allowed: either the flag was already set, or
     * a scan from the first row finds no saved item (id above zero) whose quantity is exactly
     * zero. A scan that finds a zero leaves the flag false, so the next call scans again. The scan
     * moves primaryCursor, so nothing should rely on its position afterwards.
     */
    public boolean isAnyRLIWithZeroDone() {
        if(!allowExitForCheck_AnyRLIWithZeroDone) {
            boolean wasZero = false;

            if (primaryCursor != null && primaryCursor.moveToFirst()) {
                do {
                    //convert Cursor to road lining item object
                    DRSRoadliningItem drsrli = DRSRoadliningItem.convertCursorToDRSRLIObject(primaryCursor);
                    if (drsrli != null && drsrli._id > 0) {
                        // An exact comparison, so a quantity such as 0.001 does not count as zero.
                        if (drsrli.Quantity == 0.00) {
                            wasZero = true;
                            break;
                        }
                    }
                }
                while (primaryCursor.moveToNext());
            }

            if (!wasZero) {
                allowExitForCheck_AnyRLIWithZeroDone = true;
            }
        }
        return allowExitForCheck_AnyRLIWithZeroDone;
    }

    /**
     * The dialog cannot be cancelled, so the user must answer with one of its two buttons.
     */
    private void askIfTheyWantExitForAnyRLIWithZeroDone(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setCancelable(false);
        builder.setIcon(R.drawable.blue_question);
        builder.setTitle("Road Lining Item Validation");
        builder.setMessage("Some item(s) have a quantity of zero, please confirm this is correct?");
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which){
                dialog.dismiss();

                // Setting the flag before re-entering onBackClick makes that call finish instead
                // of showing this dialog again; No only closes the dialog and keeps the screen
                // open.
                allowExitForCheck_AnyRLIWithZeroDone = true;
                onBackClick(v);
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which){
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Replaces the list contents: closes any previous cursor, fills the three header lines from
     * the DRS details map (keys 1 to 3), then adds one row per saved item for the location. A
     * failure while filling the header is logged and the list is still loaded.
     */
    @Override
    protected void getData()
    {
        if(primaryCursor != null) {
            if(!primaryCursor.isClosed())
                primaryCursor.close();
            primaryCursor = null;
        }

        try {
            //set the heading labels...
            DRS drs = DRS.getDRSForID(DRSID);
            if (drs != null) {
                Map<Integer, String> detailsMap = drs.getDetailsForDRSHeader();
                ((TextView) findViewById(R.id.drs_toptext)).setText(detailsMap.get(1));
                ((TextView) findViewById(R.id.drs_midtext)).setText(detailsMap.get(2));
                ((TextView) findViewById(R.id.drs_bottomtext)).setText(detailsMap.get(3));
            }
        } catch (Exception ex) {
            OriaLog.e("***General Exception in DRSDetailsChecklist::getData()*** \n" + ex.getMessage(), ex);
        }

        // The loop reads the current row before advancing, so it expects this cursor to come back
        // already positioned on its first row.
        primaryCursor = DRSRoadliningItem.getAllCurrentDRSRLI(locid);
        if (primaryCursor != null)
        {
            sqmTotal = 0;
            do
            {
                //convert Cursor to road lining item object
                drsrli = DRSRoadliningItem.convertCursorToDRSRLIObject(primaryCursor);
                if(drsrli != null && drsrli._id > 0) {
                    RoadliningItem rli = new RoadliningItem();
                    // A zero foreign key means no catalog item is linked, so no lookup is made;
                    // the lookup cursor is closed once it has been converted.
                    if (drsrli.RoadliningItemFK != 0) {
                        Cursor cRLI = RoadliningItem.getRLIlForRLIFK(drsrli.RoadliningItemFK);
                        rli = RoadliningItem.convertCursorToRLIObject(cRLI);
                        if (cRLI != null)
                            cRLI.close();
                    }

                    //set up and add the item to the list
                    OriaListItem item = new OriaListItem();

                    item._rowLayoutID = R.layout.threerowwithiconendlayout;
                    item.itemID = drsrli._id;
                    item.iconResourceName = "drawable/popup_indicator";
                    // Shows the catalog name when the lookup produced an item with a positive id,
                    // otherwise the item's own description.
                    item.itemName = rli._id <= 0 ? drsrli.RoadliningItemDescription : rli.RoadliningItemName;

                    Double rate = drsrli.Quantity;

                    double sqm = drsrli.GetAreaSquareMeters();
                    // Rounds to two decimals: 3.456 becomes 345.6, then 346, then 3.46.
                    sqm = Math.round(sqm * 100);
                    sqm = sqm / 100;

                    item.itemDescription = "Quantity: " + rate.toString();

                    sqmTotal += sqm;

                    listAdapter.add(item);
                }
            }
            while (primaryCursor.moveToNext());
        }

        // The sum of rounded values is rounded again to drop floating-point residue, e.g. 0.1 +
        // 0.2 giving 0.30000000000000004 becomes 0.3.
        sqmTotal = Math.round(sqmTotal * 100);
        sqmTotal = sqmTotal / 100;

        listAdapter.setNotifyOnChange(true);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

        // The row's itemID is the DRS road lining item id set in getData, and it is what the
        // quantity screen receives.
        super.onListItemClick(l, v, position, id);

        //pull the item based on the selection
        OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);

        //call the function to open this item
        openItem(clickedItem, v.getContext());
    }

    private void openItem(OriaListItem clickedItem, Context ctx) {
        long drsrliid = clickedItem.itemID;

        Intent DRSRLIQIntentPopup = new Intent(this, DRSRLIQuantity.class);
        DRSRLIQIntentPopup.putExtra("eodID", eod_id);
        DRSRLIQIntentPopup.putExtra("DRSRLI", drsrliid);
        // Location goes out under the key LOC, whereas this screen itself reads LOCID.
        DRSRLIQIntentPopup.putExtra("LOC", locid);
        DRSRLIQIntentPopup.putExtra("DRSID", DRSID);
        startActivity(DRSRLIQIntentPopup);
    }

    public void onAddClick(View v) {

        try
        {
            // These fixed type, category, subcategory and SOR ids are sent unchanged with every
            // add request.
            long typeid = 2;
            long catid = 12;
            long subcat = 3;
            long sor = 2;

            //open dialog to pick DRSRoadliningItem from RoadliningItem
            Intent DRSRLISelectIntent = new Intent(this, DRSRoadliningItemSelect.class);
            DRSRLISelectIntent.putExtra("DRSID", DRSID);
            DRSRLISelectIntent.putExtra("SOR", sor);
            DRSRLISelectIntent.putExtra("LOC", locid);
            DRSRLISelectIntent.putExtra("TYPE", typeid);
            DRSRLISelectIntent.putExtra("CAT", catid);
            DRSRLISelectIntent.putExtra("SUBCAT", subcat);
            DRSRLISelectIntent.putExtra("eodID", eod_id);
            startActivity(DRSRLISelectIntent);
        }
        catch(Exception ex)
        {
            OriaLog.e("***General Exception in onAddClick()*** \n" + ex.getMessage(),ex);
            Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Only the list view gets a menu; its single entry has id 1, which onContextItemSelected
        // maps to the delete confirmation.
        if (v.getId()==android.R.id.list) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

            // get the currently selected list item
            OriaListItem li = listAdapter.getItem(info.position);
            menu.setHeaderTitle(li.itemName + " Menu");
            menu.setHeaderIcon(R.drawable.blue_question);

            menu.add(Menu.NONE, 1, 1, "Delete");
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        OriaListItem li = listAdapter.getItem(info.position);
        int menuItemIndex = item.getItemId();

        switch (menuItemIndex)
        {
            case 1: // DELETE
                deleteConfirm(li,  li.itemName, this);
                return true;
            default:
                // Returning false for any other id lets Android pass the selection on to other
                // handlers.
                return false;
        }
    }

    /**
     * YES hands the row id to a DeleteClickListener; NO just cancels the dialog.
     */
    private void deleteConfirm(OriaListItem li, String filename, Context ctx) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);

        // Setting Dialog Title
        alertDialog.setTitle("Confirm Delete...");
        // Setting Dialog Message
        alertDialog.setMessage("Are you sure you want delete " + li.itemName + "?");

        DeleteClickListener iDeleteClickListener = new DeleteClickListener();
        iDeleteClickListener.itemID = li.itemID;
        iDeleteClickListener.iContext = this;
        // Setting Positive "Delete" Button
        alertDialog.setPositiveButton("YES", iDeleteClickListener);

        // Setting Negative "Cancel" Button
        alertDialog.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Being an inner class, it reads DRSID, locid and eod_id from the enclosing activity and
     * starts activities through it.
     */
    class DeleteClickListener implements DialogInterface.OnClickListener {
        long itemID;
        Context iContext;
        public void onClick(DialogInterface dialog, int which) {

            try
            {
                DRSRoadliningItem.DeleteDRSRLIForID(itemID);

                // Bonuses for all operatives on the DRS are recomputed after each deletion.
                DRSOperative.BonusCalculationForAll(DRSID);
            }
            catch(Exception ex)
            {
                OriaLog.e("***General Exception in DRSRoadlininItem_List::DeleteClickListener::onClick()*** \n" + ex.getMessage(),ex);
                Utils.showErrorDialog(null, "Error when saving data, please check logs");
            }

            // Finishing and relaunching with the same extras rebuilds the list from the database;
            // this runs whether or not the delete succeeded, since the catch block does not
            // return.
            finish();

            //refresh
            Intent DRSRLIIntent = new Intent(iContext, DRSNonProductiveRoadlininItem_List.class);
            DRSRLIIntent.putExtra("eodID", eod_id);
            DRSRLIIntent.putExtra("LOCID", locid);
            DRSRLIIntent.putExtra("DRSID", DRSID);
            startActivity(DRSRLIIntent);
        }
    }
}
