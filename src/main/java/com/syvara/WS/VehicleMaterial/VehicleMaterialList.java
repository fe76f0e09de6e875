/*
 * Shows the stock entries recorded for one vehicle and one end-of-day record, either the initial
 * stock (StartOfDay = 1) or the closing stock (StartOfDay = 0), chosen by the EndOfDay extra.
 * onCreate reads the vehicle, end-of-day id, mode and title from the launching intent, and getData
 * turns each VehicleMaterial row into a list item that shows the material name and total quantity.
 * Tapping a row opens MaterialQuantitySet, and the add button opens VMMaterialCategory; both carry
 * the same vehicle, end-of-day and mode extras. Back validates the initial stock before leaving,
 * and the context menu deletes a row and then restarts this screen.
 */
package com.syvara.WS.VehicleMaterial;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.Material;
import com.syvara.WS.Database.Objects.VehicleMaterial;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class VehicleMaterialList extends OriaListActivity
{
    /**
     * Stays -1 only when the intent carries no extras bundle; a bundle without "eodID" yields 0
     * from getLong.
     */
    private long     eod_id         = -1;
    private boolean endOfDay        = false;
    private String  titleText       = "";
    /**
     * Set to -1 in onCreate and, like eod_id, becomes 0 if a bundle exists but lacks "VehicleID".
     */
    private long     forcedVehicle;
    private TextView title;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        viewID = R.layout.activity_vehiclematerial_list;
        setContentView(viewID);

        this.title = (TextView) this.findViewById(R.id.title_text);
        forcedVehicle = -1;

        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            eod_id = extras.getLong("eodID");
            forcedVehicle = extras.getLong("VehicleID");
            endOfDay = extras.getBoolean("EndOfDay");
            titleText = extras.getString("TitleText");
        }

        this.title.setText(titleText);

        ListView list = getListView();
        registerForContextMenu(list);

        //Make the add button invisible if the item is marked as historic.
        if (OriaLauncher.IsHistoric)
        {
            ImageButton addBtn = findViewById(R.id.btn_title_add);
            addBtn.setVisibility(View.GONE);
        }

        hideKeyboard();
    }


    /**
     * The empty override ignores the system back press, so this screen is left only through
     * onBackClick, onHomeClick or the restart after a delete.
     */
    @Override
    public void onBackPressed() { }

    protected void hideKeyboard()
    {
    }

    /**
     * In closing-stock mode this simply finishes; in initial-stock mode it checks the start-of-day
     * rows and may show a dialog instead of leaving.
     */
    public void onBackClick(View v)
    {
        if(!endOfDay) {

            // Stays -1 when the query returns no row, because the SQLiteDoneException below is
            // swallowed.
            long triggerFirstEODDialog = -1;

            // Adds up the truck and boiler quantities over all start-of-day rows for this vehicle
            // and end-of-day record.
            SQLiteStatement triggerFirstEODStatement = Database.db.compileStatement("Select SUM(TruckQuantity) + SUM(BoilerQuantity) from mcVehicleMaterial where VehicleFK = " + forcedVehicle + " AND StartOfDay = 1 AND EODFK = " + eod_id);
            try {
                triggerFirstEODDialog = triggerFirstEODStatement.simpleQueryForLong();
            } catch (android.database.sqlite.SQLiteDoneException ex) {
                //Case when we have an empty set
            } catch (Throwable t) {   // Throwable includes Exception and other stuff
                throw t;
            } finally {
                triggerFirstEODStatement.close();
            }

            // Counts the start-of-day rows; checkEODData turns false as soon as any single row
            // totals zero or less.
            int materialCount = 0;

            Boolean checkEODData = true;

            // Closes the cursor left by getData before replacing it, so the old one is not left
            // open.
            if (primaryCursor != null && !primaryCursor.isClosed())
            {
                primaryCursor.close();
            }
            primaryCursor = VehicleMaterial.getAllCurrentVMs(forcedVehicle, eod_id, 1);
            if (primaryCursor != null)
            {
                if (primaryCursor.getCount() > 0)
                {
                    // Reads the current row before the first moveToNext, so it relies on
                    // getAllCurrentVMs returning a cursor already on its first row.
                    do
                    {
                        materialCount++;
                        VehicleMaterial mcVehicleMaterial = VehicleMaterial.convertCursorToVM(primaryCursor);
                        if ((mcVehicleMaterial.TruckQuantity + mcVehicleMaterial.BoilerQuantity) <= 0)
                        {
                            checkEODData = false;
                        }
                    } while (primaryCursor.moveToNext());
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setInverseBackgroundForced(true);

            // Example: with no rows, the count is 0 and the sum is -1 or 0, so the user is asked
            // to confirm; Yes finishes and No stays. If rows exist but one has truck 0 and boiler
            // 0, the second branch only informs and stays. Otherwise the screen finishes.
            if (triggerFirstEODDialog <= 0 && materialCount <= 0) {
                builder.setTitle("You have not set an initial stock on this vehicle. Is this correct?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
            else if(!checkEODData)
            {
                builder.setTitle("You have not set an initial stock for some / all materials on this vehicle.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
            else
            {
                finish();
            }
        }
            else{
                finish();
            }
    }



    public void onHomeClick(View v)
    {
        Utils.goHome(this);
    }


    /**
     * Rebuilds the list from the database for the current mode, closing and dropping any earlier
     * cursor first.
     */
    @Override
    protected void getData()
    {
        if (primaryCursor != null)
        {
            if (!primaryCursor.isClosed())
            {
                primaryCursor.close();
            }
            primaryCursor = null;
        }

        long startOfDayFlag;

        // 1 selects initial-stock rows; closing-stock mode switches it to 0.
        startOfDayFlag =1;

        if (endOfDay)
        {
            startOfDayFlag =0;
        }

        primaryCursor = VehicleMaterial.getAllCurrentVMs(forcedVehicle, eod_id, startOfDayFlag);

        if (primaryCursor != null)
        {
            if (primaryCursor.getCount() > 0) {
                do {
                    VehicleMaterial mcVehicleMaterial = VehicleMaterial.convertCursorToVM(primaryCursor);

                    //Assume Icon
                    String iconName = "drawable/right_arrow";

                    // Looks up each row's material separately; rows whose material is not found or
                    // has an _id of 0 or less are left out of the list.
                    Cursor MaterialC = Material.getMaterialForID(mcVehicleMaterial.MaterialFK);
                    Material mcMaterial = Material.convertCursorToMaterialObject(MaterialC);

                    if (mcMaterial != null) {
                        if (mcMaterial._id > 0) {
                            OriaListItem item = new OriaListItem();
                            item._rowLayoutID = R.layout.tworowwithiconendlayout;
                            // The item id is the VehicleMaterial row id, not the material id;
                            // openItem and the delete path depend on this.
                            item.itemID = mcVehicleMaterial._id;
                            item.iconResourceName = iconName;
                            item.itemName = mcMaterial.MaterialName;
                            // Example: truck 3 and boiler 2 with unit "kg" give "5 x kg".
                            item.itemDescription = (mcVehicleMaterial.TruckQuantity + mcVehicleMaterial.BoilerQuantity) + " x " + mcMaterial.Unit;
                            listAdapter.add(item);
                        }

                    }
                } while (primaryCursor.moveToNext());
            }
        }
        // Redraws the list once, after all rows have been added.
        listAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);
        // Reads the item back from the list at the tapped position, so the row's VehicleMaterial
        // id goes to openItem.
        OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);
        openItem(clickedItem, v.getContext());
    }

    /**
     * Passes the vehicle, end-of-day id and mode on, so the material picker works on the same
     * record. Any failure is logged and reported in a dialog instead of being thrown.
     */
    public void onAddClick(View v) {
        try {

            Intent MaterialSelectIntent;
            MaterialSelectIntent = new Intent(this, VMMaterialCategory.class);
            MaterialSelectIntent.putExtra("VehicleID", forcedVehicle);
            MaterialSelectIntent.putExtra("eodID", eod_id);
            MaterialSelectIntent.putExtra("EndOfDay", endOfDay);
            startActivity(MaterialSelectIntent);

        } catch (Exception ex) {
            OriaLog.e("***General Exception in onAddClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
        }
    }


    /**
     * Opens the quantity screen for an existing row: "ID" holds the VehicleMaterial row id and
     * "MaterialID" is sent as -1.
     */
    private void openItem(OriaListItem clickedItem, Context ctx)
    {
        //Go to MaterialQuantitySet Ativity and tell it what Item they clicked on.
        Intent MaterialQuantitySelect;

        MaterialQuantitySelect = new Intent(this, MaterialQuantitySet.class);
        MaterialQuantitySelect.putExtra("VehicleID", forcedVehicle);
        MaterialQuantitySelect.putExtra("MaterialID", -1);
        MaterialQuantitySelect.putExtra("ID", clickedItem.itemID);
        MaterialQuantitySelect.putExtra("EODFK", eod_id);
        MaterialQuantitySelect.putExtra("EndOfDay", endOfDay);
        startActivity(MaterialQuantitySelect);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        // Only the activity's list gets the menu, and its single entry, id 1, is Delete.
        if (v.getId() == android.R.id.list)
        {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

            OriaListItem li = listAdapter.getItem(info.position);
            menu.setHeaderTitle(li.itemName + " Menu");
            menu.setHeaderIcon(R.drawable.blue_question);
            menu.add(Menu.NONE, 1, 1, "Delete");
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        boolean blnMenuHandled = false;
        // The menu info gives the position of the long-pressed row, which is used to find its list
        // item.
        final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        OriaListItem li = listAdapter.getItem(info.position);
        int menuItemIndex = item.getItemId();

        // Any other id returns false, so the selection is left to other handlers.
        if (menuItemIndex == 1)
        {
            deleteConfirm(li, li.itemName, this);
            blnMenuHandled = true;
        }
        return blnMenuHandled;
    }

    private void deleteConfirm(OriaListItem li, String filename, Context ctx)
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);

        alertDialog.setTitle("Confirm Delete...");
        alertDialog.setMessage("Are you sure you want delete " + li.itemName + "?");

        // The listener is given the row id and this activity, which it uses to delete the row and
        // to build the restart intent.
        DeleteClickListener iDeleteClickListener = new DeleteClickListener();
        iDeleteClickListener.itemID = li.itemID;
        iDeleteClickListener.iContext = this;
        alertDialog.setPositiveButton("YES", iDeleteClickListener);

        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.show();
    }

    /**
     * Inner class, so it reads the outer endOfDay, eod_id and forcedVehicle directly.
     */
    class DeleteClickListener implements DialogInterface.OnClickListener
    {
        long itemID;
        Context iContext;

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            // In initial-stock mode, deleting an entry also removes the closing-stock row for the
            // same material, vehicle and end-of-day record.
            if(!endOfDay) {
                long endStockMatch = -1;

                Cursor vmCursor = VehicleMaterial.getVehicleMaterialById(this.itemID);
                // The row's foreign keys are copied into vehicleMat before the cursor is closed,
                // and the matching query below uses them.
                VehicleMaterial vehicleMat = VehicleMaterial.convertCursorToVM(vmCursor);
                if (vmCursor != null && !vmCursor.isClosed()) {
                    vmCursor.close();
                }
                SQLiteStatement EndStockIDStatement = Database.db.compileStatement("SELECT _id from mcVehicleMaterial where MaterialFK = "
                        + vehicleMat.MaterialFK + " AND VehicleFK = " + vehicleMat.VehicleFK + " AND StartOfDay = 0 AND EODFK = " +
                        vehicleMat.EodFK);
                try {
                     endStockMatch = EndStockIDStatement.simpleQueryForLong();
                } catch (android.database.sqlite.SQLiteDoneException ex) {
                    //Case when we have an empty set
                } catch (Throwable t) {   // Throwable includes Exception and other stuff
                    throw t;
                } finally {
                    EndStockIDStatement.close();
                }

                // Row ids are positive, so -1, left by an empty result, skips this deletion.
                if (endStockMatch > 0) {
                    VehicleMaterial.DeleteVehicleMaterial(endStockMatch);
                }



            }

                // The selected row itself is deleted in both modes.
                VehicleMaterial.DeleteVehicleMaterial(this.itemID);

            // Finishes this instance and starts a new one with the same vehicle, end-of-day id and
            // mode, so the list is rebuilt from the database. The title is reset to a fixed text
            // for the mode, not the one originally passed in.
            VehicleMaterialList.this.finish();
            Intent VMEditorIntent;

            VMEditorIntent = new Intent(this.iContext, VehicleMaterialList.class);
            VMEditorIntent.putExtra("eodID", eod_id);
            VMEditorIntent.putExtra("VehicleID", forcedVehicle);
            VMEditorIntent.putExtra("EndOfDay", endOfDay);

            if(!endOfDay)
            {VMEditorIntent.putExtra("TitleText", "Initial Stock");}
            else
            {VMEditorIntent.putExtra("TitleText", "Closing Stock");}

            startActivity(VMEditorIntent);

        }
    }
}
