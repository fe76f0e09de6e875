/*
 * Shows the materials recorded for one vehicle, one EOD and one phase of the day (start or end),
 * and lets the user add materials, set their truck quantity and remove them. All reads and writes
 * go through the database that the host activity exposes via mListener, so the fragment keeps no
 * copy of the data beyond the adapter rows and a queue of materials still to be confirmed. Adding
 * opens MaterialActivity with the already-recorded ids. Its result deletes deselected rows and
 * queues the new ones. The queued materials then get a quantity dialog one at a time, each
 * dialog's submit or cancel opening the next.
 */
package com.syvara.WS.Fragments.Vehicle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Job.MaterialActivity;
import com.syvara.WS.Adapters.RecyclerViews.VehicleMaterialsAdapter;
import com.syvara.WS.Pojos.MaterialModel;
import com.syvara.WS.Pojos.VehicleMaterialModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.Views.TextEditHW;

import java.util.ArrayList;
import java.util.List;

/**
 * Equipment (Materials) + ability to add
 */
public class VehicleMaterialFragment extends Fragment {

    /**
     * Argument keys written by newInstance and read back in onCreate; both sides must use the same
     * constants.
     */
    private static final String VEHICLE_PARAM = "vehicle";
    private static final String START_PARAM = "startOfDay";
    private VehicleMaterialsAdapter adapter;

    private int vehicleID;
    private boolean startOfDay;

    /**
     * Host activity set in onAttach and cleared in onDetach; every database access, the EOD id and
     * the historic flag come from here, so it is only usable while attached.
     */
    private OnInteractionFragment mListener;
    /**
     * New, not yet saved models waiting for their quantity dialog, in the order the picker
     * returned their ids; checkIfMaterialToAdd takes from the front.
     */
    private List<VehicleMaterialModel> materialQueue = new ArrayList<>();

    public VehicleMaterialFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the arguments in a Bundle rather than in fields so they are restored when the system
     * recreates the fragment.
     */
    public static VehicleMaterialFragment newInstance(int vehicleID, boolean startOfDay) {
        VehicleMaterialFragment fragment = new VehicleMaterialFragment();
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
            // Defaults to true only when the key is absent; if there are no arguments at all both
            // fields keep their Java defaults of 0 and false.
            startOfDay = getArguments().getBoolean(START_PARAM, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_vehicle_material, container, false);
        RecyclerView rv = rootView.findViewById(R.id.idRecyclerView);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(rv.getContext(), DividerItemDecoration.VERTICAL));
        adapter = new VehicleMaterialsAdapter(new VehicleMaterialsAdapter.OnClickListener() {
            @Override
            public void OnClick(VehicleMaterialsAdapter.Item model, int position) {
                // Edits an existing row, so refresh is false and only this adapter position is
                // redrawn after saving.
                createDialogAdd(model.materialModel, model.vehicleMaterialModel, position, false);
            }

            @Override
            public void OnDelete(VehicleMaterialsAdapter.Item model, int position) {
                // Ignored for historic data; the adapter row is removed only when the DAO reports
                // at least one deleted row, so the list and the database stay in step.
                if (!mListener.isHistoric())
                    if (mListener.getDatabase().vehicleMaterialDao().delete(model.vehicleMaterialModel) > 0)
                        adapter.remove(position);
            }
        });
        rv.setAdapter(adapter);

        rootView.findViewById(R.id.idAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids already stored for this vehicle, EOD and phase are handed to the picker;
                // request code 1 is the one onActivityResult checks.
                startActivityForResult(MaterialActivity.GetIntent(getContext(), mListener.getDatabase().vehicleMaterialDao().getAllIds(vehicleID, mListener.getEODID(), startOfDay)), 1);
            }
        });
        rootView.findViewById(R.id.idAdd).setVisibility(mListener.isHistoric() ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.idSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the rows in the database, not the adapter, to decide whether to warn.
                if (mListener.getDatabase().vehicleMaterialDao().getAll(vehicleID, mListener.getEODID(), startOfDay).size() == 0) {
                    // Positive still finishes via onClickDone; negative does nothing, so the user
                    // stays on this screen.
                    MyAlertDialog.Create(getActivity())
                            .setCancelable(true)
                            .setText("You haven't added any materials.")
                            .setPositiveListener(new MyAlertDialog.DialogListener() {
                                @Override
                                public void onClickPositive() {
                                    mListener.onClickDone();
                                }

                                @Override
                                public void onClickNegative() {
                                }
                            })
                            .show();
                } else {
                    mListener.onClickDone();
                }
            }
        });
        // When the host names a material (id above 0), its quantity dialog opens straight away
        // with refresh true, so the position 0 passed here is never used; nothing opens if either
        // lookup returns null.
        if (mListener.getMaterialID() > 0) {
            createDialogAdd(
                    mListener.getDatabase().materialsDao().get(mListener.getMaterialID()),
                    mListener.getDatabase().vehicleMaterialDao().get(vehicleID, mListener.getMaterialID(), startOfDay, mListener.getEODID()),
                    0,
                    true
            );
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in other screens.
        refresh();
    }

    private void refresh() {
        List<VehicleMaterialsAdapter.Item> list = new ArrayList<>();
        // Each stored row is paired with its material record by foreign key; these queries run
        // synchronously on the calling thread.
        for (VehicleMaterialModel model : mListener.getDatabase().vehicleMaterialDao().getAll(vehicleID, mListener.getEODID(), startOfDay)) {
            VehicleMaterialsAdapter.Item item = new VehicleMaterialsAdapter.Item();
            item.vehicleMaterialModel = model;
            item.materialModel = mListener.getDatabase().materialsDao().get(model.getMaterialFK());
            list.add(item);
        }
        adapter.setItems(list);
    }

    /**
     * The refresh flag picks between reloading the whole list, which is needed for newly inserted
     * rows that have no adapter position yet, and redrawing only the given position.
     */
    private void createDialogAdd(final MaterialModel materialModel, final VehicleMaterialModel model, final int position, final boolean refresh) {
        if (materialModel != null && model != null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_material, null);
            final AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                    .setView(view)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            checkIfMaterialToAdd();
                        }
                    })
                    .setCancelable(true)
                    .create();
            final TextEditHW truck = view.findViewById(R.id.idTruck);
            final TextEditHW unit = view.findViewById(R.id.idUnit);
            TextView name = view.findViewById(R.id.idName);
            name.setText(materialModel.getMaterialName());
            unit.setText(materialModel.getUnit());
            // Whole quantities show without a decimal part; fractional ones are shown in full.
            double storedQuantity = Double.valueOf(model.getTruckQuantity());
            // For example, a stored 5.0 is shown as "5" and 2.5 as "2.5".
            truck.setText(storedQuantity == Math.floor(storedQuantity) ? String.valueOf((int) storedQuantity) : String.valueOf(storedQuantity));
            truck.requestFocus();
            view.findViewById(R.id.idSubmit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty or non-numeric text leaves the dialog open without saving.
                    double quantity;
                    try {
                        quantity = Double.valueOf(truck.getText());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // insertOrUpdate covers both an edited existing row and a queued model that is
                    // saved here for the first time.
                    model.setTruckQuantity(quantity);
                    mListener.getDatabase().vehicleMaterialDao().insertOrUpdate(model);
                    if (refresh)
                        refresh();
                    else
                        adapter.notifyItemChanged(position);
                    alertDialog.dismiss();
                    // Dismissing first, then showing the next queued material, keeps only one
                    // dialog open at a time.
                    checkIfMaterialToAdd();
                }
            });
            // In historic mode the dialog still shows the values but cannot save them.
            view.findViewById(R.id.idSubmit).setEnabled(!mListener.isHistoric());
            alertDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.hasExtra("ids")) {
                        int[] ids = data.getIntArrayExtra("ids");
                        // Converted to a list so the deletion loop below can use contains.
                        List<Integer> intList = Utils.ArrayToList(ids);
                        // Stored materials that the user deselected are deleted; for example,
                        // stored {2,5} with selection {5,9} deletes 2.
                        for (Integer id : mListener.getDatabase().vehicleMaterialDao().getAllIds(vehicleID, mListener.getEODID(), startOfDay)) {
                            if (!intList.contains(id)) {
                                mListener.getDatabase().vehicleMaterialDao().delete(mListener.getDatabase().vehicleMaterialDao().get(vehicleID, id, startOfDay, mListener.getEODID()));
                            }
                        }
                        // Selected ids with no stored row become unsaved models in the queue; they
                        // reach the database only when their dialog is submitted, so with
                        // selection {5,9} only 9 is queued.
                        for (Integer id : intList) {
                            if (mListener.getDatabase().vehicleMaterialDao().get(vehicleID, id, startOfDay, mListener.getEODID()) == null) {
                                VehicleMaterialModel model = new VehicleMaterialModel();
                                model.setMaterialFK(id);
                                model.setEODFK(mListener.getEODID());
                                model.setVehicleFK(vehicleID);
                                model.setStartOfDay(startOfDay);
                                materialQueue.add(model);
                            }
                        }
                        // Starts the dialog chain with the first queued material.
                        checkIfMaterialToAdd();
                    }
                }
            }
        }
    }

    /**
     * Takes the oldest queued model and opens its dialog with refresh true; an empty queue ends
     * the chain.
     */
    private void checkIfMaterialToAdd() {
        if (!materialQueue.isEmpty()) {
            VehicleMaterialModel model = materialQueue.get(0);
            materialQueue.remove(0);
            createDialogAdd(mListener.getDatabase().materialsDao().get(model.getMaterialFK()), model, 0, true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnInteractionFragment, otherwise attaching fails immediately
        // with an exception.
        if (context instanceof OnInteractionFragment) {
            mListener = (OnInteractionFragment) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released so the fragment holds no reference to the activity after detaching.
        mListener = null;
    }
}
