/*
 * Lists the vehicles attached to the current end-of-day record, in start-of-day or end-of-day mode
 * as chosen by an intent extra. Each onResume reloads the rows from the local database in the
 * background. When a start-of-day, non-historic record has no vehicles, the activity opens the
 * vehicle picker once, and it finishes if that picker returns without RESULT_OK. Adapter callbacks
 * open VehicleActivity for a vehicle or delete it locally. Save either sends the start-of-day
 * checklists and then uploads each one's drawing, or, at end of day, checks that all plant and
 * vehicle checklists are complete before finishing with RESULT_OK.
 */
package com.syvara.WS.Activities.EOD;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.util.Base64;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Activities.Vehicles.VehicleActivity;
import com.syvara.WS.Activities.Vehicles.VehiclesActivity;
import com.syvara.WS.Adapters.RecyclerViews.DRSVehiclesAdapter;
import com.syvara.WS.Core.Logger;
import com.syvara.WS.Core.ServiceManager;
import com.syvara.WS.Pojos.DRSPlantModel;
import com.syvara.WS.Pojos.DataModel;
import com.syvara.WS.Pojos.VehicleChecklistCheckModel;
import com.syvara.WS.Pojos.VehicleModel;
import com.syvara.WS.R;
import com.syvara.WS.Retrofit.RetrofitClient;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Utils.Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class EODVehiclesActivity extends WSActivity {

    /**
     * Makes the picker auto-open happen at most once per instance. onResume runs again after the
     * picker returns, so without this flag a list that is still empty would reopen the picker
     * every time.
     */
    private boolean isVehiclesAutoOpened;
    /**
     * Kept as a field so that refresh, validate and onclickSave all read or replace the same list
     * the screen shows.
     */
    private DRSVehiclesAdapter jobVehiclesAdapter;
    private boolean isStartOfDay;
    private boolean openVehicleChecklist;

    /**
     * Sets no extras, so onCreate falls back to start-of-day mode, because startOfDay defaults to
     * true, and openVehicleChecklist is false.
     */
    public static Intent GetIntent(Context context) {
        Intent intent = new Intent(context, EODVehiclesActivity.class);
        return intent;
    }

    public static Intent GetIntent(Context context, boolean isStartOfDay) {
        Intent intent = new Intent(context, EODVehiclesActivity.class);
        intent.putExtra("startOfDay", isStartOfDay);
        return intent;
    }

    /**
     * openVehicleChecklist is never used here directly; it is only passed on to VehiclesActivity
     * when the picker is opened.
     */
    public static Intent GetIntent(Context context, boolean isStartOfDay, boolean openVehicleChecklist) {
        Intent intent = new Intent(context, EODVehiclesActivity.class);
        intent.putExtra("startOfDay", isStartOfDay);
        intent.putExtra("openVehicleChecklist", openVehicleChecklist);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isVehiclesAutoOpened = false;
        // A missing extra means start of day. Only an explicit false switches the screen to
        // end-of-day behaviour.
        isStartOfDay = getIntent().getBooleanExtra("startOfDay", true);
        openVehicleChecklist = getIntent().getBooleanExtra("openVehicleChecklist", false);
        setTitle(getString(isStartOfDay ? R.string.start_of_day_vehicles : R.string.end_of_day_vehicles));

        setContentView(R.layout.activity_eodvehicles);
        RecyclerView recyclerView = findViewById(R.id.idRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(jobVehiclesAdapter = new DRSVehiclesAdapter(new DRSVehiclesAdapter.OnClickListener() {
            @Override
            public void OnClick(DRSVehiclesAdapter.Item item) {
                startActivity(VehicleActivity.GetIntent(getApplicationContext(), item.vehicleModel.getVehiclePK(), isStartOfDay));
            }

            @Override
            public void OnDelete(final DRSVehiclesAdapter.Item item) {
                // Historic records are read-only, so delete requests are ignored. At end of day
                // the branch below is also skipped, so deletion only works at start of day.
                if (isJobHistoric())
                    return;

                if (isStartOfDay) {
                    MyAlertDialog.Create(EODVehiclesActivity.this).setText(R.string.remove_vehicle).setListener(new MyAlertDialog.DialogListener() {
                        @Override
                        public void onClickPositive() {
                            // The row leaves the adapter only after the database reports a deleted
                            // row, which keeps the screen and the stored record in step.
                            onRemoveVehicle(item.vehicleModel.getVehiclePK(), () -> EODVehiclesActivity.this.jobVehiclesAdapter.remove(item));
                        }

                        @Override
                        public void onClickNegative() {
                        }
                    }).show();
                }
            }

            @Override
            public void OnClickChecklist(DRSVehiclesAdapter.Item item) {
                startActivity(VehicleActivity.GetIntent(getApplicationContext(), item.vehicleModel.getVehiclePK(), isStartOfDay));
            }

            @Override
            public void OnClickMaterial(DRSVehiclesAdapter.Item item) {
                startActivity(VehicleActivity.GetIntent(getApplicationContext(), item.vehicleModel.getVehiclePK(), 2, isStartOfDay));
            }

            @Override
            public void OnClickPlant(DRSVehiclesAdapter.Item item) {
                startActivity(VehicleActivity.GetIntent(getApplicationContext(), item.vehicleModel.getVehiclePK(), 1, isStartOfDay));
            }
        }, isStartOfDay));
        findViewById(R.id.idAdd).setOnClickListener(view -> startActivity(VehiclesActivity.GetIntent(getApplicationContext(), false, openVehicleChecklist)));
        // Vehicles can only be added at start of day on a record that is not historic. Otherwise
        // the Add button is removed from the layout.
        findViewById(R.id.idAdd).setVisibility(!isStartOfDay || isJobHistoric() ? View.GONE : View.VISIBLE);
        findViewById(R.id.idSave).setOnClickListener(view -> onclickSave());
    }

    private interface OnVehicleRemovedCallback {
        void onRemove();
    }

    /**
     * deleteEOD returns the number of rows removed. A result of zero means nothing matched this
     * vehicle and record, and the callback is not run.
     */
    private void onRemoveVehicle(int vehiclePK, OnVehicleRemovedCallback OnSuccessfulRemoved) {
        boolean isRemoved = db.drsVehicleDao().deleteEOD(vehiclePK, getCurrentEODID()) > 0;
        if (isRemoved)
            OnSuccessfulRemoved.onRemove();
    }

    private void onclickSave() {
        if (isStartOfDay) {
            // With no rows there is nothing to send, so the screen finishes at once. Declining the
            // prompt also finishes with RESULT_OK without sending.
            if (!jobVehiclesAdapter.getList().isEmpty()) {
                MyAlertDialog.Create(EODVehiclesActivity.this).setText("Do you want to send all the checklists?").setListener(new MyAlertDialog.DialogListener() {

                    @Override
                    public void onClickPositive() {
                        pushVehicleChecklist();
                    }

                    @Override
                    public void onClickNegative() {
                        setResult(RESULT_OK);
                        finish();
                    }
                }).setCancelable(true).show();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            // Plant checks run before vehicle checks, so when both are incomplete the plant error
            // is the one shown.
            if (isPlantCompleted()) {
                if (validate()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MyAlertDialog.Create(EODVehiclesActivity.this).setError(true).setCancelable(true).setText(R.string.vehicle_checklist_error).show();
                }
            } else {
                MyAlertDialog.Create(EODVehiclesActivity.this).setCancelable(true).setError(true).setText(R.string.plant_checklist_error).show();
            }
        }
    }

    /**
     * An empty list fails, so the end-of-day step cannot complete with no vehicles. For example,
     * with two rows where one has isChecklistCompleted false, the loop returns false at that row.
     */
    private boolean validate() {
        if (jobVehiclesAdapter.getList().isEmpty())
            return false;

        for (DRSVehiclesAdapter.Item vehicle : jobVehiclesAdapter.getList()) {
            if (!vehicle.isChecklistCompleted)
                return false;
        }

        return true;
    }

    /**
     * Returns false at the first plant on any listed vehicle that has no stored defect check for
     * this record with the false flag. With no vehicles or no plants it returns true, and validate
     * then rejects an empty list.
     */
    private boolean isPlantCompleted() {
        for (DRSVehiclesAdapter.Item vehicle : jobVehiclesAdapter.getList()) {
            List<DRSPlantModel> drsPlantModels = db.drsPlantDao().getAll(getCurrentEODID(), vehicle.vehicleModel.getVehiclePK());
            for (DRSPlantModel drsPlantModel : drsPlantModels) {
                if (db.plantDefectChecklistCheckDao().get(getCurrentEODID(), vehicle.vehicleModel.getVehiclePK(), drsPlantModel.getPlantFK(), false) == null)
                    return false;
            }
        }
        return true;
    }

    /**
     * Both variants finish with RESULT_OK on the positive button. A failed send therefore still
     * closes the screen once the user acknowledges the error.
     */
    private void showResultDialog(boolean isError) {

        MyAlertDialog.DialogListener listener = new MyAlertDialog.DialogListener() {
            @Override
            public void onClickPositive() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onClickNegative() {

            }
        };

        if (isError) {
            MyAlertDialog.Create(EODVehiclesActivity.this)
                    .setError(true)
                    .setText(R.string.vehicle_checklist_error_sent)
                    .setCancelable(true)
                    .setPositiveListener(listener)
                    .show();
        } else {
            MyAlertDialog.Create(EODVehiclesActivity.this)
                    .setText(R.string.vehicle_checklist_sent)
                    .setCancelable(true)
                    .setPositiveListener(listener)
                    .show();
        }
    }

    /**
     * Builds the payload from the database rather than the adapter. Only checklist checks stored
     * with the true flag, the same value that start-of-day mode uses in refresh, are included, and
     * vehicles without one are skipped.
     */
    private void pushVehicleChecklist() {
        List<VehicleChecklistCheckModel> vehicleChecklistModels = new ArrayList<>();

        for (VehicleModel vehicleModel : db.drsVehicleDao().getAllVehiclesEOD(getCurrentEODID())) {
            VehicleChecklistCheckModel vehicleChecklistCheckModel = db.vehicleChecklistCheckDao().get(vehicleModel.getVehiclePK(), getCurrentEODID(), true);
            if (vehicleChecklistCheckModel == null)
                continue;

            // Answers are loaded separately and attached, so each submitted check carries its own
            // results.
            vehicleChecklistCheckModel.Answers = db.vehicleChecklistCheckResultDao().getAll(vehicleChecklistCheckModel.getVehicleChecklistCheckPK());

            vehicleChecklistModels.add(vehicleChecklistCheckModel);
        }

        showLoading();

        // The success dialog appears as soon as each drawing upload has been queued, without
        // waiting for them to finish. A failed drawing upload is only logged and never changes the
        // dialog shown.
        RetrofitClient.getSession(getApplicationContext()).submitVehicleChecklist(vehicleChecklistModels).enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<Void>() {
            @Override
            public void OnComplete(Void result) {

                for (VehicleChecklistCheckModel vehicleChecklistModel : vehicleChecklistModels) {
                    DataModel dataModel = db.dataDao().getByUUID(vehicleChecklistModel.getDataUUID());
                    try {
                        byte[] bytes = Utils.getDrawing(getApplicationContext(), dataModel.getDataGUID());
                        if (bytes != null) {
                            // NO_WRAP keeps the Base64 text on a single line with no inserted line
                            // breaks before it is stored on the data record.
                            dataModel.setDataString(new String(Base64.encode(bytes, Base64.NO_WRAP), "UTF-8"));

                            RetrofitClient.getSession(getApplicationContext()).pushData(dataModel).enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<Void>() {
                                @Override
                                public void OnComplete(Void result) {

                                }

                                @Override
                                public void OnError(Throwable t) {
                                    Logger.Log("File: " + dataModel.getName() + " Failed to submit.", getApplicationContext());
                                    Logger.Log(t, getApplicationContext());
                                }
                            }));
                        }else{
                            // A check with no stored drawing bytes is logged under its data name,
                            // and no upload is attempted for it.
                            Logger.Log("File: " + dataModel.getName() + " Failed to submit.", getApplicationContext());
                        }
                    } catch (UnsupportedEncodingException ex) {
                        Logger.Log(ex, getApplicationContext());
                    }
                }


                dimissLoading();
                showResultDialog(false);
            }

            @Override
            public void OnError(Throwable t) {
                // When the checklist submission fails, no drawings are sent, and the error dialog
                // is shown before the failure is logged.
                dimissLoading();
                showResultDialog(true);
                Logger.Log(t, getApplicationContext());
            }
        }));
    }

    /**
     * Runs the database reads in the background and hands the finished list to the adapter in
     * onPostExecute.
     */
    private void refresh() {
        MyAsyncTask2<List<DRSVehiclesAdapter.Item>> asyncTask = new MyAsyncTask2<>(new MyAsyncTask2.Listener<List<DRSVehiclesAdapter.Item>>() {
            @Override
            public List<DRSVehiclesAdapter.Item> doInBackground() {
                List<DRSVehiclesAdapter.Item> items = new ArrayList<>();

                for (VehicleModel vehicleModel : db.drsVehicleDao().getAllVehiclesEOD(getCurrentEODID())) {

                    DRSVehiclesAdapter.Item item = new DRSVehiclesAdapter.Item();
                    item.vehicleModel = vehicleModel;
                    // The same isStartOfDay flag chooses between the start-of-day and end-of-day
                    // checklist and materials, so the completion ticks match the current mode.
                    item.isChecklistCompleted = db.vehicleChecklistCheckDao().get(vehicleModel.getVehiclePK(), getCurrentEODID(), isStartOfDay) != null;
                    item.nMaterials = db.vehicleMaterialDao().getAll(vehicleModel.getVehiclePK(), getCurrentEODID(), isStartOfDay).size();
                    // Plant counts are not split by mode; the same plants appear at start and at
                    // end of day.
                    item.nPlants = db.drsPlantDao().getAll(getCurrentEODID(), vehicleModel.getVehiclePK()).size();

                    items.add(item);
                }

                return items;
            }

            @Override
            public void onPostExecute(List<DRSVehiclesAdapter.Item> items) {

                // When the query returns nothing, the adapter keeps whatever list it already had.
                if (!items.isEmpty()) {
                    jobVehiclesAdapter.setList(items);
                } else if (isStartOfDay && !isJobHistoric() && !isVehiclesAutoOpened) {
                    // No vehicles yet at start of day: open the vehicle picker once
                    isVehiclesAutoOpened = true;
                    // Request code 1 is what onActivityResult checks to decide whether this screen
                    // should close.
                    startActivityForResult(VehiclesActivity.GetIntent(getApplicationContext(), false, openVehicleChecklist), 1);
                }
            }
        });
        asyncTask.execute();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If the auto-opened picker is left without RESULT_OK, this screen closes too, instead of
        // staying open empty.
        if (requestCode == 1 && resultCode != RESULT_OK)
            finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume means changes made in VehicleActivity or the picker show up
        // when the user comes back.
        refresh();
    }
}
