/*
 * Lists the plant linked to one vehicle for the current EOD through DRS plant rows, each marked
 * with whether a defect checklist check exists for this phase of the day. Tapping a plant opens
 * its defect checklist, and the add button opens PlantsActivity with the plant ids already shown.
 * On return the fragment inserts links for newly picked plant and deletes links for plant no
 * longer selected. The list is rebuilt on a background task on every resume, so changes made in
 * the other screens appear when the user comes back. The host activity, reached through mListener,
 * supplies the database, the EOD id and the historic flag.
 */
package com.syvara.WS.Fragments.Vehicle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Activities.Vehicles.Plant.PlantDefectActivity;
import com.syvara.WS.Activities.Vehicles.Plant.PlantsActivity;
import com.syvara.WS.Adapters.RecyclerViews.PlantAdapter;
import com.syvara.WS.Pojos.DRSPlantModel;
import com.syvara.WS.Pojos.PlantModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Plant (just the drs plants) + ability to add (then add in any defect checklists and if necessary create defects from there)
 */
public class VehiclePlantFragment extends Fragment {

    private static final String VEHICLE_PARAM = "vehicle";
    private static final String START_PARAM = "startOfDay";
    /**
     * Ties the PlantsActivity launch in onPressAdd to the result handling in onActivityResult.
     */
    private static final int PLANT_REQUEST_CODE = 1;

    private int vehicleID;
    private boolean startOfDay;

    private PlantAdapter adapter;

    /**
     * Host activity set in onAttach and cleared in onDetach; every database call goes through it.
     */
    private OnInteractionFragment mListener;

    public VehiclePlantFragment() {
    }

    public static VehiclePlantFragment newInstance(int vehicleID, boolean startOfDay) {
        VehiclePlantFragment fragment = new VehiclePlantFragment();
        Bundle args = new Bundle();
        args.putInt(VEHICLE_PARAM, vehicleID);
        args.putBoolean(START_PARAM, startOfDay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vehicleID = getArguments().getInt(VEHICLE_PARAM);
            // Without a default, a missing key gives false, which means the end of the day.
            startOfDay = getArguments().getBoolean(START_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_vehicle_plant, container, false);
        RecyclerView rv = rootView.findViewById(R.id.idRecyclerView);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(rv.getContext(), DividerItemDecoration.VERTICAL));
        adapter = new PlantAdapter(new PlantAdapter.OnClickListener() {
            @Override
            public void OnClick(PlantModel model) {
                // Opens the defect checklist for this plant on this vehicle and phase; the
                // completion mark updates when refresh runs on return.
                startActivity(PlantDefectActivity.GetIntent(getContext(), vehicleID, model.getPlantPK(), startOfDay));
            }

            @Override
            public void OnAdd(PlantAdapter.Item model, int position) {

            }

            @Override
            public void OnDelete(PlantModel model, int position) {
                // Ignored for historic data. Otherwise this vehicle's DRS link to the plant for this
                // EOD and its checklist checks for this vehicle are both removed.
                if (!mListener.isHistoric()) {
                    mListener.getDatabase().drsPlantDao().delete(mListener.getDatabase().drsPlantDao().get(mListener.getEODID(), vehicleID, model.getPlantPK()));
                    // Checks are removed by vehicle and plant only; this call takes no EOD or
                    // phase argument.
                    mListener.getDatabase().plantDefectChecklistCheckDao().delete(vehicleID, model.getPlantPK());
                    adapter.remove(position);
                }
            }
        }, true);
        rv.setAdapter(adapter);

        rootView.findViewById(R.id.idAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPressAdd();
            }
        });
        // Historic data can be viewed but not extended.
        rootView.findViewById(R.id.idAdd).setVisibility(mListener.isHistoric() ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.idSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the rows currently in the adapter, which is filled asynchronously by
                // refresh.
                if (adapter.getItemCount() == 0) {
                    // Positive opens the plant picker; negative finishes the step without any
                    // plant.
                    MyAlertDialog.Create(getContext())
                            .setListener(new MyAlertDialog.DialogListener() {
                                @Override
                                public void onClickPositive() {
                                    onPressAdd();
                                }

                                @Override
                                public void onClickNegative() {
                                    mListener.onClickDone();
                                }
                            })
                            .setText("Do you want to add in a plant?")
                            .setCancelable(true)
                            .show();
                } else {
                    mListener.onClickDone();
                }
            }
        });
        return rootView;
    }

    /**
     * Collects the plant ids of the rows on screen so the picker can show them as already chosen;
     * for rows for plant 4 and 7 it sends [4, 7].
     */
    public void onPressAdd() {
        int[] ids = new int[adapter.getList().size()];
        for (int i = 0; i < adapter.getList().size(); i++) {
            ids[i] = adapter.getList().get(i).plantModel.getPlantPK();
        }
        startActivityForResult(PlantsActivity.GetIntent(getContext(), ids), PLANT_REQUEST_CODE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs after returning from PlantsActivity or PlantDefectActivity, which is how
        // inserted links and completed checklists become visible.
        refresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnInteractionFragment, otherwise attaching fails immediately
        // with an exception.
        if (context instanceof OnInteractionFragment) {
            mListener = (OnInteractionFragment) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released so the fragment holds no reference to the activity after detaching.
        mListener = null;
    }

    private void refresh() {
        // The listener is copied into a final local so the background work keeps the reference it
        // started with even if onDetach later clears the field.
        final OnInteractionFragment listener = mListener;
        new WSActivity.MyAsyncTask2<List<PlantAdapter.Item>>(new WSActivity.MyAsyncTask2.Listener<List<PlantAdapter.Item>>() {
            @Override
            public List<PlantAdapter.Item> doInBackground() {
                List<PlantAdapter.Item> list = new ArrayList<>();
                for (DRSPlantModel model : listener.getDatabase().drsPlantDao().getAll(listener.getEODID(), vehicleID)) {
                    PlantAdapter.Item item = new PlantAdapter.Item();
                    item.drsPlantID = model.getDRSPlantPK();
                    item.plantModel = listener.getDatabase().plantsDao().get(model.getPlantFK());
                    // A plant counts as completed when a check row exists for this EOD, vehicle,
                    // plant and phase.
                    item.isChecklistCompleted = listener.getDatabase().plantDefectChecklistCheckDao().get(listener.getEODID(), vehicleID, model.getPlantFK(), startOfDay) != null;
                    list.add(item);
                }
                return list;
            }

            @Override
            public void onPostExecute(List<PlantAdapter.Item> data) {
                // The adapter's list is replaced in one step with the freshly built items.
                adapter.setList(data);
            }
        }).execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PLANT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<Integer> ids = Utils.ArrayToList(data.getIntArrayExtra("ids"));
                // For example, existing links for plant 3 and 8 with selection [3, 5] insert 5,
                // delete 8 and keep 3.
                for (Integer id : ids) {
                    // A link is inserted only if none exists for this EOD, vehicle and plant, so
                    // ids picked again are not duplicated.
                    if (mListener.getDatabase().drsPlantDao().get(mListener.getEODID(), vehicleID, id) == null) {
                        DRSPlantModel model = new DRSPlantModel();
                        model.setEodFK(mListener.getEODID());
                        // Each new link gets a fresh random GUID.
                        model.setDRSPlantGUID(UUID.randomUUID());
                        model.setPlantFK(id);
                        model.VehicleID = vehicleID;
                        mListener.getDatabase().drsPlantDao().insertOrUpdate(model);
                    }
                }
                // This scans this vehicle's DRS plant rows of the EOD and deletes those whose
                // plant is not in the selection.
                for (DRSPlantModel model : mListener.getDatabase().drsPlantDao().getAll(mListener.getEODID(), vehicleID)) {
                    // Runs after the inserts, so the rows just added are always in the selection
                    // and survive.
                    if (!ids.contains(model.getPlantFK())) {
                        mListener.getDatabase().drsPlantDao().delete(model);
                    }
                }
            }
        }
    }
}
