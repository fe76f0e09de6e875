/*
 * Shows the lines of one stock take, whose id arrives in the "STOCKTAKEID" extra, with each line's
 * material name, quantity and unit, and lets the user add, open, delete, duplicate and send.
 * getData rebuilds the rows from a cursor of lines and looks up each line's material. The Delete
 * and Duplicate context-menu items open confirmation dialogs whose listeners change the database,
 * then finish and relaunch this activity with the same stock take id. Back closes the screen only
 * when every line has a non-empty quantity. Send queues the stock take through BackgroundOutbox
 * and returns to StockTake_List. When OriaLauncher.IsHistoric is set, the add button is hidden and
 * onMaterialClick does nothing.
 */
package com.syvara.WS.StockTake;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.syvara.WS.Background.BackgroundOutbox;
import com.syvara.WS.Database.Objects.DRSPOWRiskAssessmentResult;
import com.syvara.WS.Database.Objects.Material;
import com.syvara.WS.Database.Objects.StockTakeLine;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class StockTakeLine_List extends OriaListActivity
{

    // Bundle Identifiers
    private long stockTakeID = -1;
    public Handler messageHandler;
    /**
     * Bundle key under which the list view's scroll state is saved and restored.
     */
    private static final String LIST_STATE = "listState";
	/**
	 * Carries the list view state from onRestoreInstanceState to the next onResume, where it is
	 * applied once and then cleared.
	 */
	private Parcelable mListState = null;

    /**
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        viewID = R.layout.activity_stocktakeline_list;
        setContentView(viewID);

        // Get Extras
        Bundle extras = getIntent().getExtras();

        if (extras != null)
        {
        	stockTakeID = extras.getLong("STOCKTAKEID");
        }

        // get the listview
        ListView list = getListView();

        registerForContextMenu(list);

        // Historic stock takes cannot gain new lines, so the add button is removed from the
        // layout.
        if (OriaLauncher.IsHistoric)
        {
            ImageButton addButton = (ImageButton) findViewById(R.id.btn_title_add);
            addButton.setVisibility(ImageButton.GONE);
        }
    }
    
	@Override
	   protected void onRestoreInstanceState(Bundle state) {
	       super.onRestoreInstanceState(state);
	       // Only the list state is restored
	       mListState = state.getParcelable(LIST_STATE);
	   }
	
	   @Override
	   protected void onResume() {
	       super.onResume();
	       // onResume runs after onRestoreInstanceState, so the restored position is applied here.
	       // The field is then nulled so later resumes do not jump back to it.
	       if (mListState != null) {
	           getListView().onRestoreInstanceState(mListState);
	       }
	       mListState = null;
	   }
	
	   @Override
	   protected void onSaveInstanceState(Bundle state) {
	       super.onSaveInstanceState(state);

	       // The list view's own state is saved under LIST_STATE, separately from the activity's
	       // state.
	       mListState = getListView().onSaveInstanceState();
	       state.putParcelable(LIST_STATE, mListState);
	   }
	
    /**
     * Action to perform when Back button is clicked
     *
     * @param v
     * @see android.view.View
     */
    public void onBackClick(View v)
    {
        // The screen stays open, showing a validation dialog, while any line still has a blank
        // quantity.
        if(validateQuantity(v))
            finish();
    }


    /**
     * Walks every line of this stock take. The first line whose Quantity is exactly "" throws, the
     * catch shows its message and returns false, and the finally block closes the cursor on both
     * paths. A null cursor, meaning no lines to check, returns true. Any other exception thrown
     * while reading the lines also makes the result false.
     */
    private boolean validateQuantity(View v) {
        boolean valid = true;
        Cursor stlC = null;
        try
        {

            stlC = StockTakeLine.getAllCurrentStockTakeLines(stockTakeID);

            if (stlC != null)
            {

                // The first row is converted before moveToNext, so the cursor must already be
                // positioned on a row when it is returned.
                do
                {

                    StockTakeLine stockTakeLine = StockTakeLine.convertCursorToSTLObject(stlC);
                    if (stockTakeLine != null && stockTakeLine._id > 0)
                    {
                        // This is an exact comparison with the empty string, so a quantity made
                        // only of spaces counts as filled in.
                        if (stockTakeLine.Quantity.equals(""))
                        {
                            throw new Exception("Quantity cannot be left blank");
                        }

                    }

                }
                while (stlC.moveToNext());

            }
        }
        catch (Exception ex)
        {
            valid = false;
            Utils.showValidationDialog(v.getContext(), ex.getMessage());
        }
        finally
        {
            if (stlC != null && !stlC.isClosed())
            {
                stlC.close();
            }
        }

        return valid;
    }


    /**
     * Action to perform when Refresh button is clicked
     *
     * @param v
     * @see android.view.View
     */
    public void onRefreshClick(View v)
    {
        listItems.clear();
        listAdapter.clear();
        getData();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.syvara.WS.Objects.OriaListActivity#getData()
     */
    protected void getData()
    {

        // No icon is chosen per line, so every row gets the same empty icon name.
        String imageResourceName = "";

        // check if Cursor is open, and close it if it is
        if (primaryCursor != null)
        {
            if (!primaryCursor.isClosed())
            {
                primaryCursor.close();
            }
            primaryCursor = null;
        }

        // The previous cursor is closed above, because refreshes and relaunches call getData
        // again.
        primaryCursor = StockTakeLine.getAllCurrentStockTakeLines(stockTakeID);

        if (primaryCursor != null)
        {
            do
            {
                StockTakeLine stockTakeLine = StockTakeLine.convertCursorToSTLObject(primaryCursor);
                if (stockTakeLine != null && stockTakeLine._id > 0)
                {
                    // Each line looks up its material through a separate cursor, which is closed
                    // as soon as it has been converted.
                    Cursor materialC = Material.getMaterialForID(stockTakeLine.MaterialFK);
                    Material material = Material.convertCursorToMaterialObject(materialC);
                    if (materialC != null && !materialC.isClosed())
                    {
                        materialC.close();
                    }

                    OriaListItem item = new OriaListItem();
                    item._rowLayoutID = R.layout.threerowwithiconendlayout;
                    item.itemID = stockTakeLine._id;
                    item.iconResourceName = imageResourceName;
                    item.itemName = "Material: " + material.MaterialName;
                    item.itemInformation = "Quantity: " + stockTakeLine.Quantity;
                    item.itemDescription = "Unit: " + material.Unit;

                    // Rows for lines whose DateModified is null are drawn with colored rows. All
                    // other rows are drawn plainly.
                    if (stockTakeLine.DateModified == null)
                        item.colorRows = true;
                    else
                        item.colorRows = false;

                    listAdapter.add(item);
                }
            }
            while (primaryCursor.moveToNext());
        }

        listAdapter.notifyDataSetChanged();
    }

    /* (non-Javadoc)
     * @see com.syvara.WS.Objects.OriaListActivity#onListItemClick(android.widget.ListView, android.view.View, int, long)
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);
        // Tapping a row opens STMaterialDetails for that line, passing its id as "STLID".
        OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);

        openItem(clickedItem, v.getContext());
    }

    /**
     * Action to perform When Add button is clicked
     *
     * @param v
     * @see android.view.View
     */
    public void onAddClick(View v)
    {
        // Adding starts at STMaterialCategory with this stock take's id. If the activity cannot be
        // started, the error is logged and shown instead.
        try
        {
            // Create an intent to invoke the material category activity.
            Intent stockTakeAddIntent = new Intent(this, STMaterialCategory.class);
            stockTakeAddIntent.putExtra("STOCKTAKEID", stockTakeID);
            startActivity(stockTakeAddIntent);

        }
        catch (Exception ex)
        {
            OriaLog.e("***General Exception in onAddClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        // The menu is built only for the list view. Item ids 1 and 2 must match the ids checked in
        // onContextItemSelected.
        if (v.getId() == android.R.id.list)
        {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            OriaListItem li = listAdapter.getItem(info.position);

            menu.setHeaderTitle(li.itemName);
            menu.setHeaderIcon(R.drawable.blue_question);
            menu.add(Menu.NONE, 1, 1, "Delete");
            menu.add(Menu.NONE, 2, 2, "Duplicate");
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {

        boolean menuRan = false;

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        OriaListItem li = listAdapter.getItem(info.position);

        int menuItemIndex = item.getItemId();

        // Ids other than 1 and 2 return false, which lets the system carry on with its normal menu
        // handling.
        if (menuItemIndex == 1)
        {
            deleteConfirm(li, li.itemName, this);
            menuRan = true;
        }
        else if (menuItemIndex == 2)
        {
            duplicateConfirm(li, li.itemName, this);
            menuRan = true;
        }

        return menuRan;
    }

    private void deleteConfirm(OriaListItem li, String filename, Context ctx)
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle("Confirm Delete...");
        alertDialog.setMessage("Are you sure you want delete " + li.itemName + "?");

        DeleteClickListener iDeleteClickListener = new DeleteClickListener();
        // The row's id is copied into the listener when the dialog is built, so it stays tied to
        // the row that was long-pressed.
        iDeleteClickListener.itemID = li.itemID;
        iDeleteClickListener.iContext = this;

        alertDialog.setPositiveButton("YES", iDeleteClickListener);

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

    class DeleteClickListener implements DialogInterface.OnClickListener
    {
        long itemID;
        Context iContext;

        public void onClick(DialogInterface dialog, int which)
        {
            //Delete here
            StockTakeLine.DeleteForID(itemID);
            // After the delete, this activity is closed and started again with the same
            // STOCKTAKEID, so the list is rebuilt from the database.
            finish();
            Intent stockTakeListIntent = new Intent(iContext, StockTakeLine_List.class);
            stockTakeListIntent.putExtra("STOCKTAKEID", stockTakeID);
            startActivity(stockTakeListIntent);

        }
    }

    private void duplicateConfirm(OriaListItem li, String filename, Context ctx)
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle("Confirm Duplicate...");
        alertDialog.setMessage("Duplicate item " + li.itemName + "?");

        DuplicateClickListener duplicateClickListener = new DuplicateClickListener();
        duplicateClickListener.itemID = li.itemID;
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
        long itemID;
        Context iContext;

        public void onClick(DialogInterface dialog, int which)
        {
            //Get item from DB first
            StockTakeLine line = StockTakeLine.getSTLForID(itemID);
            // The copy is added to this screen's stock take with the same material and quantity as
            // the original line. The screen is then relaunched so the new line appears.
            StockTakeLine.InsertNewDRSRLI(stockTakeID, line.MaterialFK, line.Quantity);

            finish();
            Intent stockTakeListIntent = new Intent(iContext, StockTakeLine_List.class);
            stockTakeListIntent.putExtra("STOCKTAKEID", stockTakeID);
            startActivity(stockTakeListIntent);
        }
    }

    private void openItem(OriaListItem clickedItem, Context ctx)
    {
        try
        {

            // Create an intent to open the material details.
            Intent stockTakeAddIntent = new Intent(this, STMaterialDetails.class);
            stockTakeAddIntent.putExtra("STLID", clickedItem.itemID);
            startActivity(stockTakeAddIntent);

        }
        catch (Exception ex)
        {
            OriaLog.e("***General Exception in openItem()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(ctx, "Error when opening screen, please check logs");
        }

    }

    /**
     * Handles a button press inside a row. Rows for historic stock takes are left untouched. For
     * the row that contains the pressed button, it records a result through
     * DRSPOWRiskAssessmentResult using the row item's additionalData and itemID, then turns that
     * row's image green.
     */
    public void onMaterialClick(View view)
    {

        if (!OriaLauncher.IsHistoric)
        {
            System.out.println("view " + view);
            ListView lv = getListView();
            // getChildCount counts only the rows on screen, so child index item matches the list
            // position getFirstVisiblePosition() + item. Example: if the first visible position is
            // 5, child 2 is listItems[7].
            int itemCount = lv.getChildCount();
            for (int item = 0; item < itemCount; item++)
            {
                long powraPK = -1;
                long drspowraID = -1;

                Object li[] = listItems.toArray();
                if (item < li.length)
                {

                    if (li[item] instanceof OriaListItem)
                    {

                        OriaListItem iOriaListItem = (OriaListItem) li[lv.getFirstVisiblePosition() + item];
                        powraPK = iOriaListItem.itemID;
                        drspowraID = iOriaListItem.additionalData;
                    }

                }

                View iv = lv.getChildAt(item);
                if (iv instanceof LinearLayout)
                {
                    ImageView iImageView = null;

                    boolean changeImage = false;

                    LinearLayout ll = (LinearLayout) iv;
                    int subitemCount = ll.getChildCount();
                    // Only direct children are checked for an ImageView, and the last one found is
                    // the one updated. Buttons are searched one level deeper, inside ViewGroup
                    // children, and compared by identity with the pressed view.
                    for (int subitem = 0; subitem < subitemCount; subitem++)
                    {

                        View siv = ll.getChildAt(subitem);
                        if (siv instanceof ImageView)
                        {
                            iImageView = (ImageView) siv;
                        }

                        if (siv instanceof ViewGroup)
                        {
                            ViewGroup vg = (ViewGroup) siv;
                            int childCount = vg.getChildCount();
                            for (int chld = 0; chld < childCount; chld++)
                            {
                                View cView = vg.getChildAt(chld);
                                if (cView instanceof Button)
                                {
                                    if (cView.equals(view))
                                    {
                                        System.out.println("found at " + item + "," + subitem + "," + chld + ",itemID=" + powraPK);
                                        DRSPOWRiskAssessmentResult.InsertOrUpdate(drspowraID, powraPK, 1L, "");
                                        changeImage = true;
                                    }
                                }
                            }
                        }

                    }

                    if (changeImage && iImageView != null)
                    {
                        iImageView.setImageDrawable(getResources().getDrawable(R.drawable.status_green_indicator));
                        ((OriaListItem) li[lv.getFirstVisiblePosition() + item]).iconResourceName = "drawable/status_green_indicator";
                        lv.invalidate();
                    }
                }
            }
            // If the list is showing a different adapter, listAdapter is reattached.
            if (lv.getAdapter() != listAdapter)
            {
                lv.setAdapter(listAdapter);
            }

        }

    }

    /**
     * Action to perform when Send button is clicked
     *
     * @param v
     * @see android.view.View
     */
    public void onSendClick(View v)
    {
        try
        {
            // Exceptions thrown while building or showing the dialog are logged as warnings and
            // shown as an error dialog.
            sendStockTakeDialog(v);

        }
        catch (Exception ex)
        {
            OriaLog.w("***General Exception in onSendClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error when sending EOD, please check logs");
        }
    }

    /**
     * Dialog to display when user clicks the send button
     *
     * @param v View on which the dialog must be displayed
     */
    private void sendStockTakeDialog(View v)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setIcon(R.drawable.blue_bullet);

        // Only the dialog title depends on OriaLauncher.IsHistoric. The send action behaves the
        // same either way.
        if (!OriaLauncher.IsHistoric)
        {
            Button button = (Button) findViewById(R.id.eoddate);
            builder.setTitle("Send the Stocktake?");
        }
        else
        {
            Button button = (Button) findViewById(R.id.eoddate);
            builder.setTitle("Send the Historic Stocktake?");
        }
        builder.setInverseBackgroundForced(true);

        // Inside the anonymous listener, this refers to the listener, so the activity is captured
        // here for use as the Intent context.
        final StockTakeLine_List list = this;
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which)
            {
                try
                {
                    // The stock take is queued before navigation. If queuing throws, the dialog is
                    // dismissed, an error dialog is shown, and this screen stays open.
                    sendStockTake();
                    dialog.dismiss();

                    Intent serverScreenIntent = new Intent(list, StockTake_List.class);
					/*
					 * Clear the activities above StockTake_List
					 * from the stack so this screen is not
					 * returned to.
					 */
                    serverScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivity(serverScreenIntent);
                    Utils.popupToast("The Stocktake record will be sent when a connection is available.", null, true);
                }
                catch (Exception ex)
                {
                    dialog.dismiss();
                    showErrorForSend("Error sending End of Day!", ex.getMessage());
                }
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The Close button has no listener, so it only dismisses the dialog.
     */
    private void showErrorForSend(String errorTitle, String error)
    {
        new AlertDialog.Builder(this)
                .setTitle(errorTitle)
                .setMessage(error)
                .setNeutralButton("Close", null)
                .show();
    }

    /**
     * postStockTake takes an int, so the long stock take id is narrowed with a cast. Failures are
     * logged and rethrown so the caller's catch can show the error.
     */
    private void sendStockTake() throws Exception
    {
        try
        {
            BackgroundOutbox.postStockTake((int) stockTakeID);
        }
        catch (Exception ex)
        {
            OriaLog.w("Error when building StockTake\n" + ex.getMessage(), ex);
            throw ex;
        }
    }

    private void goHome()
    {
        Utils.goHome(this);
    }

}
