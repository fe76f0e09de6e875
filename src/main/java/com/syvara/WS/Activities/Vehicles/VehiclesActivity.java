/*
 * Lists the vehicles matching the search text in one of two modes chosen by the "once" extra. In
 * once mode a tap returns the vehicle's id to the caller and closes. Otherwise each tap toggles
 * the vehicle in the current end-of-day record, adding or deleting its entry and setting its
 * used-previous-day flag at once, so the save button only closes the screen. refresh rebuilds and
 * sorts the list from the database on each search change and in onResume.
 */
package com.syvara.WS.Activities.Vehicles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.RecyclerViews.VehiclesAdapter;
import com.syvara.WS.Pojos.DRSVehicleModel;
import com.syvara.WS.Pojos.EndOfDayModel;
import com.syvara.WS.Pojos.VehicleModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class VehiclesActivity extends WSActivity {

    VehiclesAdapter adapter;
    String filter = "";
    boolean changes = false;
    boolean once = false;

    public static Intent GetIntent(Context context, boolean once, boolean openVehicleChecklist)
    {
        Intent intent = new Intent(context,VehiclesActivity.class);
        intent.putExtra("once",once);
        intent.putExtra("openVehicleChecklist", openVehicleChecklist);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.vehicles));
        setContentView(R.layout.activity_vehicles);

        boolean openVehicleChecklist = getIntent().getBooleanExtra("openVehicleChecklist",false);
        once = getIntent().getBooleanExtra("once",false);

        RecyclerView recyclerView = findViewById(R.id.idRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter = new VehiclesAdapter(once,(item,i)->
        {
            changes = true;
            // In once mode nothing is written; the caller gets the vehicle's primary key under
            // "id".
            if(once)
            {
                Intent intent = new Intent();
                intent.putExtra("id",item.vehicleModel.getVehiclePK());
                setResult(RESULT_OK,intent);
                finish();
            }
            else {
                // The item is flipped and redrawn in place; it is not re-sorted until the next
                // refresh.
                item.isChecked = !item.isChecked;
                adapter.notifyItemChanged(i);
                if (item.isChecked) {
                    // Checking creates a new entry for the current end-of-day record with a fresh
                    // GUID and a start mileage carried over from the previous record's finish.
                    DRSVehicleModel drsVehicleModel = new DRSVehicleModel();
                    drsVehicleModel.setEodFK(getCurrentEODID());
                    drsVehicleModel.setDRSVehicleGUID(UUID.randomUUID());
                    drsVehicleModel.setVehicleFK(item.vehicleModel.getVehiclePK());
                    drsVehicleModel.setStartMileage(getPreviousMileage(item.vehicleModel.getVehiclePK()));
                    db.drsVehicleDao().insertOrUpdate(drsVehicleModel);

                    VehicleModel vehicleModel = item.vehicleModel;
                    vehicleModel.setUsedPreviousDay(true);
                    db.vehiclesDao().update(vehicleModel);
                } else {
                    db.drsVehicleDao().deleteEOD(item.vehicleModel.getVehiclePK(), getCurrentEODID());

                    VehicleModel vehicleModel = item.vehicleModel;
                    vehicleModel.setUsedPreviousDay(false);
                    db.vehiclesDao().update(vehicleModel);
                }


                // With openVehicleChecklist set, a newly checked vehicle opens VehicleActivity in
                // start-of-day mode on its first page; unchecking opens nothing.
                if (item.isChecked && openVehicleChecklist)
                    startActivity(VehicleActivity.GetIntent(getApplicationContext(),item.vehicleModel.getVehiclePK(),true));
            }
        }));
        // Hidden in once mode, where a tap already returns a result; in the other mode every
        // change is already stored, so save only reports RESULT_OK.
        findViewById(R.id.idSave).setVisibility(once ? View.GONE : View.VISIBLE);
        findViewById(R.id.idSave).setOnClickListener((e)->
        {
            setResult(RESULT_OK);
            finish();
        });
        ((SearchView)findViewById(R.id.idSearchView)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submitting and each keystroke both store the text and reload; returning false keeps
            // SearchView's own handling.
            @Override
            public boolean onQueryTextSubmit(String s) {
                filter = s;
                refresh();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                filter = s;
                refresh();
                return false;
            }
        });
    }
    /**
     * Looks up the record getPrevious returns for the current record's date and returns this
     * vehicle's finish mileage in it, or 0 when there is no such record or no entry for the
     * vehicle. For example, a finish of 45210 there starts the new entry at 45210, while 0 is
     * later replaced by the vehicle's stored mileage in VehicleActivity.onCreate.
     */
    int getPreviousMileage(int vehicleID) {
        EndOfDayModel endOfDayModel = db.endOfDayDao().get(getCurrentEODID());
        EndOfDayModel previous = db.endOfDayDao().getPrevious(endOfDayModel.getEODDate());
        if(previous != null)
        {
            DRSVehicleModel drsVehicleModel = db.drsVehicleDao().getEOD(previous.getEndOfDayPK(),vehicleID);
            if(drsVehicleModel != null)
                return drsVehicleModel.getFinishMileage();
        }
        return 0;
    }

    void refresh()
    {
        new MyAsyncTask2<>(new MyAsyncTask2.Listener<List<VehiclesAdapter.Item>>()
        {
            @Override
            public List<VehiclesAdapter.Item> doInBackground() {
                List<Integer> vehicleIds = db.drsVehicleDao().getAllVehiclesEODIds(getCurrentEODID());
                List<VehiclesAdapter.Item> list = new ArrayList<>();

                // Each vehicle is marked checked if its id is among those already entered for the
                // current end-of-day record. The sort keys negate the flags because false orders
                // before true, so checked A, previously used B and plain C come out A, B, C; ties
                // go by registration ignoring case, so "ab12" precedes "AC34".
                for(VehicleModel vehicleModel : db.vehiclesDao().getAll(filter))
                {
                    VehiclesAdapter.Item item = new VehiclesAdapter.Item();
                    item.vehicleModel = vehicleModel;
                    item.isChecked = vehicleIds.contains(vehicleModel.getVehiclePK()) && !once;
                    item.isUsedPreviousJob = vehicleModel.isUsedPreviousDay();
                    list.add(item);
                }
                // checked first, then used previously, then by registration number
                list.sort(Comparator.comparing((VehiclesAdapter.Item a) -> !a.isChecked)
                        .thenComparing(a -> !a.isUsedPreviousJob)
                        .thenComparing(a -> a.vehicleModel.getRegistrationNumber(),String.CASE_INSENSITIVE_ORDER));

                return list;
            }

            @Override
            public void onPostExecute(List<VehiclesAdapter.Item> list) {
                adapter.setList(list);
            }
        }).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The filter is taken from the search box and the list reloaded on every return, so entries
        // added or deleted in VehicleActivity show up here.
        filter = ((SearchView)findViewById(R.id.idSearchView)).getQuery().toString();
        // onCreate never calls refresh, so the first load also happens here, as onResume follows
        // onCreate.
        refresh();
    }
}
