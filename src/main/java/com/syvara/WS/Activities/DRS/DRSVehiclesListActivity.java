/*
 * Lets the user choose which vehicles of the current end-of-day record are linked to a DRS.
 * refresh builds one checkable item per end-of-day vehicle and pre-checks those that already have
 * a link row. Taps only toggle the item's flag in memory, and Save writes the differences to the
 * link table before closing. Leaving any other way discards the toggles.
 */
package com.syvara.WS.Activities.DRS;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.RecyclerViews.VehiclesAdapter;
import com.syvara.WS.Pojos.DRSVehicleModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class DRSVehiclesListActivity extends WSActivity {
    /**
     * DRS key read from the lower-case "drsID" extra.
     */
    int drsID;
    VehiclesAdapter adapter;

    public static Intent GetIntent(Context context, int drsID) {
        Intent intent = new Intent(context, DRSVehiclesListActivity.class);
        intent.putExtra("drsID", drsID);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.vehicles));
        setContentView(R.layout.activity_drsvehicles_list);
        // The older screens' Back and add of the shared layout have no handler here.
        findViewById(R.id.btn_title_back).setVisibility(View.GONE);
        findViewById(R.id.btn_title_addremove).setVisibility(View.GONE);
        drsID = getIntent().getIntExtra("drsID", -1);
        if(drsID <= 0) {
            finish();
            return;
        }

        RecyclerView recyclerView = findViewById(R.id.idRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // The click listener flips the item held by this adapter, and save reads the same items
        // back.
        recyclerView.setAdapter(adapter = new VehiclesAdapter(false, new VehiclesAdapter.OnClickListener() {
            @Override
            public void OnClick(VehiclesAdapter.Item item, int pos) {
                // Only the in-memory flag changes here; notifyItemChanged redraws the single row.
                item.isChecked = !item.isChecked;
                adapter.notifyItemChanged(pos);
            }
        }));

        findViewById(R.id.idSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // save must run before finish, and it performs its DAO calls directly on the UI
                // thread.
                save();
                finish();
            }
        });
    }

    /**
     * Compares each displayed item against its stored link: checked items with no link get a new
     * row, and unchecked items with a link are deleted. A checked item that is already linked, or
     * an unchecked one that is not, is left alone, so saving twice creates no duplicates.
     */
    void save(){
        for(VehiclesAdapter.Item item : adapter.getItems()){
            DRSVehicleModel drsVehicle = db.drsVehicleDao().get(drsID, item.vehicleModel.getVehiclePK());
            if(drsVehicle == null && item.isChecked){
                drsVehicle = new DRSVehicleModel();
                drsVehicle.setDRSFK(drsID);
                // Each new link gets a fresh random GUID, separate from its DRS and vehicle keys.
                drsVehicle.setDRSVehicleGUID(UUID.randomUUID());
                drsVehicle.setVehicleFK(item.vehicleModel.getVehiclePK());
                db.drsVehicleDao().insertOrUpdate(drsVehicle);
            } else {
                if(drsVehicle != null && !item.isChecked){
                    db.drsVehicleDao().delete(item.vehicleModel.getVehiclePK(), drsID);
                }
            }
        }
    }

    void refresh(){
        refresh(true);
    }

    /**
     * With sorting set, checked vehicles are listed first; refresh() always asks for that order.
     */
    void refresh(final boolean sorting) {
        new MyAsyncTask2<>(new MyAsyncTask2.Listener<List<VehiclesAdapter.Item>>() {
            @Override
            public List<VehiclesAdapter.Item> doInBackground() {
                // Vehicles already linked to this DRS, used only to pre-check items.
                List<Integer> registeredVehicleIds = db.drsVehicleDao().getAllVehiclesIds(drsID);
                // The candidates come from the current end-of-day, so a linked vehicle that is
                // absent from it never shows and is never touched by save.
                List<Integer> vehicleIds = db.drsVehicleDao().getAllVehiclesEODIds(getCurrentEODID());

                List<VehiclesAdapter.Item> items = new ArrayList<>();

                for(Integer vehiclesId : vehicleIds){
                    VehiclesAdapter.Item item = new VehiclesAdapter.Item();
                    item.vehicleModel = db.vehiclesDao().get(vehiclesId);
                    item.isChecked = registeredVehicleIds.contains(vehiclesId);
                    items.add(item);
                }
                // The first pass orders items by registration number, ignoring case.
                Collections.sort(items, new Comparator<VehiclesAdapter.Item>() {
                    @Override
                    public int compare(VehiclesAdapter.Item item, VehiclesAdapter.Item t1) {
                        return item.vehicleModel.getRegistrationNumber().compareToIgnoreCase(t1.vehicleModel.getRegistrationNumber());
                    }
                });
                if(sorting) {
                    // Collections.sort is stable, so this pass keeps registration order inside
                    // each group; comparing t1 before item puts true first. For example, b1
                    // (checked), A2 (unchecked) and c3 (checked) become A2, b1, c3 and then b1,
                    // c3, A2.
                    Collections.sort(items, new Comparator<VehiclesAdapter.Item>() {
                        @Override
                        public int compare(VehiclesAdapter.Item item, VehiclesAdapter.Item t1) {
                            return Boolean.compare(t1.isChecked, item.isChecked);
                        }
                    });
                }
                return items;
            }

            @Override
            public void onPostExecute(List<VehiclesAdapter.Item> models) {
                adapter.setList(models);
            }
        }).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume rebuilds the check marks from the stored links, which drops any
        // unsaved toggles.
        refresh();
    }
}
