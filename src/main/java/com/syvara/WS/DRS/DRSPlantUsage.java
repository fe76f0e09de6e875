/*
 * Lists the plant linked to the vehicle passed in as "VID", showing each plant's name, description
 * and an editable usage-hours field. getData looks up the stored usage hours for each plant under
 * the "DRSID" record, using 0 when there is none. It keeps that text in plantUsageById under the
 * row's item id. When the adapter inflates a row it calls doneInflate, which fills the row's text
 * fields with that text and collects them in PlantUsage. onOKClick only prints the collected
 * fields' text.
 */
package com.syvara.WS.DRS;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.DRSPlant;
import com.syvara.WS.Database.Objects.DRSVehicle;
import com.syvara.WS.Database.Objects.PDVehicle;
import com.syvara.WS.Database.Objects.PlantDefact;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListAdapter;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;

import java.util.HashMap;
import java.util.Vector;

public class DRSPlantUsage extends OriaListActivity implements OriaListAdapter.ViewInflateListener {

    public DRS drstmp;
    public String imageResourceName;
    public Handler messageHandler;
    public Cursor drsvc;
    public long drsid = 0;
    public DRSVehicle drsv;
    public String stringForPlantUsage;
    public HashMap<Integer, String> plantUsageById = new HashMap<Integer, String>();
    public Vector<EditText> PlantUsage;
    public long vid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is registered before any row inflates, so doneInflate sees every row.
        listAdapter.theViewInflateListener = this;
        // When extras arrive without "DRSID", Bundle.getLong overwrites this -1 with 0. vid stays
        // 0 when no extras arrive at all.
        drsid = -1;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            drsid = extras.getLong("DRSID");
            vid = extras.getLong("VID");
        }
        viewID = R.layout.activity_drsplantusage_popup;
        setContentView(viewID);
    }

    public void onBackClick(View v) {
        this.finish();
    }

    public void onOKClick(View v) {
        if (PlantUsage == null)
            return;
        for (int i = 0; i < PlantUsage.size(); i++) {
            // Each field's text goes to standard output, and nothing is written to the database
            // here.
            System.out.println(PlantUsage.get(i).getText().toString());
        }
    }

    @Override
    protected void getData() {
        if (primaryCursor != null) {
            if (!primaryCursor.isClosed())
                primaryCursor.close();
            primaryCursor = null;
        }
        primaryCursor = PDVehicle.getPlantDefactIDByVid(vid);

        if (primaryCursor != null) {
            do {
                PDVehicle pdv = PDVehicle.convertCursorToPDVehicle(primaryCursor);
                // The plant record is looked up before pdv is checked, and a missing pdv uses -1
                // as the plant key.
                Cursor drsplantc = DRSPlant.getDRSPlantForDRSandP(drsid, pdv == null ? -1 : pdv.PlantFK);
                DRSPlant drsplant = DRSPlant.convertCursorToDRSPObject(drsplantc);

                if (pdv != null && pdv._id > 0) {
                    Cursor plantc = PlantDefact.getPlantDefactById(pdv.PlantFK);
                    PlantDefact plant = PlantDefact.convertCursorToPlantDefact(plantc);
                    OriaListItem item = new OriaListItem();
                    item._rowLayoutID = R.layout.tworowsandedittext;
                    item.itemID = plant._id;
                    if (drsplant != null && drsplant._id > 0) {
                        // The hours go through Double.toString, so for example 2.5 becomes "2.5"
                        // and a missing record gives "0.0".
                        Double puh = new Double(drsplant.UseageHours);
                        setPlantUsageText(item.itemID, puh.toString());
                    } else {
                        Double puh = new Double(0);
                        setPlantUsageText(item.itemID, puh.toString());

                    }
                    item.iconResourceName = "";
                    item.itemName = plant.PlantName;
                    item.itemDescription = plant.PlantDescription;
                    listAdapter.add(item);
                }
            } while (primaryCursor.moveToNext());
        }
        listAdapter.setNotifyOnChange(true);
    }

    /**
     * The text is kept by the row's item id, to fill that row's field when it is inflated.
     */
    void setPlantUsageText(long itemID, String s) {
        // The id is narrowed to int so it matches the int item id that doneInflate looks up.
        plantUsageById.put((int) itemID, s);
    }

    // Walks the view tree and collects every EditText found.
    void findTheEditText(Object ob) {
        if (ob instanceof EditText) {
            EditText iET = (EditText) ob;
            // Every EditText under the row is appended, in depth-first order of the view tree.
            PlantUsage.add(iET);
            if (stringForPlantUsage != null)
                iET.setText(stringForPlantUsage);

        }
        // This check runs even after an EditText match, so nested views inside any container are
        // searched too.
        if (ob instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) ob;
            for (int co = 0; co < vg.getChildCount(); co++) {
                findTheEditText(vg.getChildAt(co));
            }
        }
    }

    @Override
    public void doneInflate(View v, int itemId) {
        // Fields are collected only once pending text exists for the row. PlantUsage stays null
        // until then, and onOKClick then has nothing to print.
        stringForPlantUsage = plantUsageById.get(itemId);
        if (stringForPlantUsage != null) {
            if (PlantUsage == null)
                PlantUsage = new Vector<EditText>();
            // The whole inflated row is searched, so each field in it gets this row's text.
            findTheEditText(v);
        }

    }


}
