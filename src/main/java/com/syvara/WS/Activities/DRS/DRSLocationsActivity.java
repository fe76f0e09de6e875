/*
 * Lists the locations of one DRS, with each row's checklist state and item count, and shows the
 * total area of all linked items. Tapping a row, its items or its checklist opens
 * DRSLocationActivity on tab 0, 2 or 1 respectively. The add button opens that screen with
 * location ID 0. A confirmed delete removes the location's POW risk assessment with its results
 * and data, then its items, then the location row. In workflow mode an empty list opens the add
 * screen on every resume; outside it, that happens once in onCreate.
 */
package com.syvara.WS.Activities.DRS;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.RecyclerViews.DrsLocationAdapter;
import com.syvara.WS.Pojos.DRSLocationModel;
import com.syvara.WS.Pojos.DRSPOWRiskAssessmentModel;
import com.syvara.WS.Pojos.DRSRoadliningItemModel;
import com.syvara.WS.Pojos.RoadliningItemModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;

import java.util.List;
import java.util.Locale;

public class DRSLocationsActivity extends WSActivity {
    private DrsLocationAdapter adapter;
    /**
     * Read from the "DRSID" extra and passed to every screen and query opened from here.
     */
    private int drsID;
    /**
     * Read from the "isWorkflow" extra and false when absent; it decides where an empty list sends
     * the user to the add screen.
     */
    private boolean isWorkflow;

    public static Intent GetIntent(Context context, int drsID) {
        Intent intent = new Intent(context, DRSLocationsActivity.class);
        intent.putExtra("DRSID", drsID);
        return intent;
    }

    public static Intent GetIntent(Context context, int drsID, boolean isWorkflow) {
        Intent intent = new Intent(context, DRSLocationsActivity.class);
        intent.putExtra("DRSID", drsID);
        intent.putExtra("isWorkflow", isWorkflow);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.location_and_items));
        setContentView(R.layout.activity_drslocations);

        isWorkflow = getIntent().getBooleanExtra("isWorkflow", false);
        drsID = getIntent().getIntExtra("DRSID", -1);
        // A missing ID (default -1) or a non-positive one finishes the activity.
        if (drsID <= 0) {
            finish();
        }


        RecyclerView recyclerView = findViewById(R.id.idRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        adapter = new DrsLocationAdapter(new DrsLocationAdapter.OnClickListener() {
            @Override
            public void OnClick(DRSLocationModel drsLocationModel, int index) {
                // Uses the two-argument intent, so the location screen opens on tab 0.
                startActivity(DRSLocationActivity.GetIntent(getApplicationContext(), drsID, drsLocationModel.getDRSLocationPK()));
            }

            @Override
            public void OnDelete(final DRSLocationModel drsLocationModel, final int index) {
                MyAlertDialog.Create(DRSLocationsActivity.this).setText("Do you want to remove this location?").setCancelable(true).setListener(new MyAlertDialog.DialogListener() {
                    @Override
                    public void onClickPositive() {
                        // Children are removed before the rows they belong to: assessment results
                        // by the assessment key, its data by UUID, the assessment, the items, and
                        // last the location. The adapter row goes only after all of them.
                        DRSPOWRiskAssessmentModel pow = db.drspowRiskAssessmentDao().get(drsLocationModel.getDRSLocationPK());
                        if (pow != null) {
                            db.drspowRiskAssessmentResultDao().delete(pow.getDRSPOWRiskAssessmentPK());
                            db.dataDao().delete(pow.getDataUUID());
                            db.drspowRiskAssessmentDao().delete(pow);
                        }

                        db.drsItemDao().delete(drsLocationModel.getDRSLocationPK());

                        db.drsLocationDao().delete(drsLocationModel);
                        adapter.remove(index);
                    }

                    @Override
                    public void onClickNegative() {

                    }
                }).show();
            }

            @Override
            public boolean IsChecklistCompleted(int drsLocationID) {
                // A location counts as completed as soon as an assessment row exists for it,
                // whatever that row holds.
                DRSPOWRiskAssessmentModel pow = db.drspowRiskAssessmentDao().get(drsLocationID);
                if (pow != null) {
                    return true;
                }
                return false;
            }

            @Override
            public int GetItems(int drsLocationID) {
                List<DRSRoadliningItemModel> items = db.drsItemDao().getAll(drsLocationID);
                return items.size();
            }

            @Override
            public void OnClickItems(DRSLocationModel drsLocationModel) {
                // Tab 2 is the items page, which is also where DRSLocationActivity goes after a
                // RoadLiningActivity result.
                startActivity(DRSLocationActivity.GetIntent(getApplicationContext(), drsID, drsLocationModel.getDRSLocationPK(), 2));
            }

            @Override
            public void OnClickChecklist(DRSLocationModel drsLocationModel) {
                // Tab 1 is the checklist page.
                startActivity(DRSLocationActivity.GetIntent(getApplicationContext(), drsID, drsLocationModel.getDRSLocationPK(), 1));

            }
        });
        recyclerView.setAdapter(adapter);

        findViewById(R.id.idAdd).setOnClickListener(v -> {
            // Location ID 0 opens the location screen for a new location.
            startActivity(DRSLocationActivity.GetIntent(getApplicationContext(), drsID, 0));
        });

        findViewById(R.id.idSave).setOnClickListener(v -> {
            if (isWorkflow) {

            }
            finish();
        });

        // Outside workflow mode, with no locations yet, the add screen opens on top so the user
        // starts by creating one. In workflow mode refresh() opens it.
        List<DRSLocationModel> locations = db.drsLocationDao().getAll(drsID);
        if (!isWorkflow && locations.size() == 0) {
            startActivity(DRSLocationActivity.GetIntent(getApplicationContext(), drsID, 0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // refresh() loads the list in the background while the total is computed here on the main
        // thread. It is shown with two decimals in the English locale: item areas 4.5 and 3 give
        // "7.50".
        refresh();

        ((TextView) findViewById(R.id.idAreaMeter)).setText(String.format(Locale.ENGLISH, "%.2f", getTotalMeter()));
    }

    private void refresh() {
        new MyAsyncTask2<List<DRSLocationModel>>(new MyAsyncTask2.Listener<List<DRSLocationModel>>() {
            @Override
            public List<DRSLocationModel> doInBackground() {
                return db.drsLocationDao().getAll(drsID);
            }

            @Override
            public void onPostExecute(List<DRSLocationModel> list) {
                // In workflow mode an empty list opens the add screen and leaves the adapter as it
                // was, so this repeats on each resume while no location exists.
                if (isWorkflow && list.size() == 0) {
                    startActivity(DRSLocationActivity.GetIntent(getApplicationContext(), drsID, 0));
                } else {
                    adapter.setItems(list);
                }
            }
        }).execute();
    }

    /**
     * Adds the catalogue area of every item under every location of this DRS. Null item rows, null
     * foreign keys and catalogue entries that are not found add nothing, so a DRS with no
     * locations gives 0.
     */
    private double getTotalMeter() {
        double total = 0;
        List<DRSLocationModel> locations = db.drsLocationDao().getAll(drsID);
        for (DRSLocationModel drsLocationModel : locations) {
            List<DRSRoadliningItemModel> drsRoadliningItems = db.drsItemDao().getAll(drsLocationModel.getDRSLocationPK());
            for (DRSRoadliningItemModel drsRoadliningItem : drsRoadliningItems) {
                if (drsRoadliningItem == null) {
                    continue;
                }
                // A null foreign key is skipped before the catalogue lookup.
                if (drsRoadliningItem.getRoadliningItemFK() == null) {
                    continue;
                }
                RoadliningItemModel item = db.roadliningItemDao().get(drsRoadliningItem.getRoadliningItemFK());
                if (item == null) {
                    continue;
                }
                total += item.getAreaM2();
            }
        }

        return total;
    }
}
