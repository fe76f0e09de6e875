/*
 * Lists the vehicles linked to one DRS, each with its status for the current end-of-day record:
 * whether the checklist is done, how many materials and how many plants. Row actions open
 * VehicleActivity, delete removes the link after confirmation, and Add opens
 * DRSVehiclesListActivity to choose the linked vehicles. refresh rebuilds every row on a
 * background task each time the screen resumes, so links changed in the chooser and work done in
 * VehicleActivity appear on return.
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
import com.syvara.WS.Activities.Vehicles.VehicleActivity;
import com.syvara.WS.Adapters.RecyclerViews.DRSVehiclesAdapter;
import com.syvara.WS.Pojos.VehicleModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class DRSVehiclesActivity extends WSActivity {
    /**
     * DRS key from the "DRSID" extra; it scopes the vehicle list and the link deletions.
     */
    private int drsID;
    /**
     * Read from the intent, but Save closes the screen whether it is set or not.
     */
    private boolean isWorkflow;

    public static Intent GetIntent(Context context, int drsID) {
        Intent intent = new Intent(context, DRSVehiclesActivity.class);
        intent.putExtra("DRSID", drsID);
        return intent;
    }
    public static Intent GetIntent(Context context, int drsID, boolean isWorkflow) {
        Intent intent = new Intent(context, DRSVehiclesActivity.class);
        intent.putExtra("DRSID", drsID);
        intent.putExtra("isWorkflow", isWorkflow);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.vehicles));
        setContentView(R.layout.activity_drsvehicles);

        drsID = getIntent().getIntExtra("DRSID", -1);
        isWorkflow = getIntent().getBooleanExtra("isWorkflow", false);
        if (drsID <= 0) {
            finish();
        }

        RecyclerView recyclerView = findViewById(R.id.idRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // The adapter is stored in the field so that the delete dialog and refresh can update the
        // same instance the RecyclerView shows.
        recyclerView.setAdapter(jobVehiclesAdapter = new DRSVehiclesAdapter(new DRSVehiclesAdapter.OnClickListener() {
            @Override
            public void OnClick(DRSVehiclesAdapter.Item item) {
                // A row tap and the checklist action open VehicleActivity the same way, with no
                // extra argument.
                startActivity(VehicleActivity.GetIntentForDRS(getApplicationContext(), item.vehicleModel.getVehiclePK()));
            }

            @Override
            public void OnDelete(final DRSVehiclesAdapter.Item item) {
                MyAlertDialog.Create(DRSVehiclesActivity.this).setText(getString(R.string.remove_vehicle)).setListener(new MyAlertDialog.DialogListener() {
                    @Override
                    public void onClickPositive() {
                        // The row is removed from the adapter only when the DAO reports at least
                        // one deleted link, so a failed delete leaves the list unchanged.
                        if(db.drsVehicleDao().delete(item.vehicleModel.getVehiclePK(), drsID) > 0)
                            jobVehiclesAdapter.remove(item);
                    }

                    @Override
                    public void onClickNegative() {

                    }
                }).show();
            }

            @Override
            public void OnClickChecklist(DRSVehiclesAdapter.Item item) {
                startActivity(VehicleActivity.GetIntentForDRS(getApplicationContext(), item.vehicleModel.getVehiclePK()));
            }

            @Override
            public void OnClickMaterial(DRSVehiclesAdapter.Item item) {
                // The material and plant actions differ only in the extra integer passed, 2 here
                // and 1 for plants.
                startActivity(VehicleActivity.GetIntentForDRS(getApplicationContext(), item.vehicleModel.getVehiclePK(), 2));
            }

            @Override
            public void OnClickPlant(DRSVehiclesAdapter.Item item) {
                startActivity(VehicleActivity.GetIntentForDRS(getApplicationContext(), item.vehicleModel.getVehiclePK(), 1));
            }
        }, true));


        findViewById(R.id.idAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Links are edited in the chooser screen; this list catches up through the refresh
                // in onResume.
                startActivity(DRSVehiclesListActivity.GetIntent(getApplicationContext(), drsID));
            }
        });
        findViewById(R.id.idSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isWorkflow){
                }
                // Nothing is written on Save, because links are changed by the chooser and by the
                // delete dialog as they happen.
                finish();
            }
        });
    }

    private DRSVehiclesAdapter jobVehiclesAdapter;

    /**
     * Builds one adapter item per linked vehicle and does the per-vehicle queries off the UI
     * thread.
     */
    private void refresh() {
        new MyAsyncTask2<>(new MyAsyncTask2.Listener<List<DRSVehiclesAdapter.Item>>() {
            @Override
            public List<DRSVehiclesAdapter.Item> doInBackground() {
                List<DRSVehiclesAdapter.Item> rows = new ArrayList<>();
                List<VehicleModel> vehicleModels = db.drsVehicleDao().getAllVehicles(drsID);
                for (VehicleModel vehicleModel : vehicleModels) {
                    DRSVehiclesAdapter.Item item = new DRSVehiclesAdapter.Item();
                    item.vehicleModel = vehicleModel;
                    // The checklist counts as done when a check exists for this vehicle and
                    // end-of-day with the flag set to true.
                    item.isChecklistCompleted = db.vehicleChecklistCheckDao().get(vehicleModel.getVehiclePK(), getCurrentEODID(), true) != null;
                    // For example, three material records for the vehicle under the current
                    // end-of-day give nMaterials = 3.
                    item.nMaterials = db.vehicleMaterialDao().getAll(vehicleModel.getVehiclePK(), getCurrentEODID(), true).size();
                    // This DAO takes the end-of-day id first and the vehicle key second, the
                    // reverse of the material query.
                    item.nPlants = db.drsPlantDao().getAll(getCurrentEODID(), vehicleModel.getVehiclePK()).size();
                    rows.add(item);
                }
                return rows;
            }

            @Override
            public void onPostExecute(List<DRSVehiclesAdapter.Item> models) {
                jobVehiclesAdapter.setList(models);
            }
        }).execute();
    }
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }
}
