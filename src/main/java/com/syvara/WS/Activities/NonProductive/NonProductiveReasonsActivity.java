/*
 * Lets the user tick non-productive reasons for a DRS. The screen needs a positive drsID extra and
 * a first location for that DRS; without either it closes at once. Each tick inserts a row linking
 * the location and the reason, and each untick deletes that row. Changes are therefore saved
 * immediately, and Save only closes the screen. On every resume the reason list is rebuilt, with
 * each box checked when its link row exists.
 */
package com.syvara.WS.Activities.NonProductive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.RecyclerViews.NonProductiveReasonsAdapter;
import com.syvara.WS.Pojos.DRSLocationModel;
import com.syvara.WS.Pojos.DRSRoadliningItemModel;
import com.syvara.WS.Pojos.RoadliningItemModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NonProductiveReasonsActivity extends WSActivity {


    /**
     * Key of the DRS's first location. Every reason row hangs off it, and the hub counts reasons
     * through the same first location.
     */
    private int locationID;
    private NonProductiveReasonsAdapter adapter;

    public static Intent GetIntent(Context context, int drsId) {
        Intent intent = new Intent(context, NonProductiveReasonsActivity.class);
        intent.putExtra("drsID", drsId);
        return intent;
    }

    public static Intent GetIntent(Context context, int drsId, boolean isWorkflow) {
        Intent intent = new Intent(context, NonProductiveReasonsActivity.class);
        intent.putExtra("drsID", drsId);
        intent.putExtra("isWorkflow", isWorkflow);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int drsID = getIntent().getIntExtra("drsID", 0);

        // A missing extra reads as 0, so it also ends here.
        if (drsID <= 0) {

            finish();
        } else {


            setTitle(R.string.reasons);

            setContentView(R.layout.activity_non_productive_reasons);

            RecyclerView recyclerView = findViewById(R.id.idRecyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

            DRSLocationModel firstLocation = db.drsLocationDao().getFirst(drsID);

            if (firstLocation == null) {


                finish();
            } else {


                locationID = firstLocation.getDRSLocationPK();

                adapter = new NonProductiveReasonsAdapter(new NonProductiveReasonsAdapter.Listener() {
                    @Override
                    public void OnClick(NonProductiveReasonsAdapter.Item item) {
                        // A checked item inserts a new link row with a fresh GUID. An unchecked
                        // item removes the row for this location and reason.
                        if (item.isChecked) {

                            DRSRoadliningItemModel model = new DRSRoadliningItemModel();
                            model.setDRSLocationFK(locationID);
                            model.setRoadliningItemFK(item.ID);
                            model.setDRSRoadliningItemGUID(UUID.randomUUID());
                            db.drsItemDao().insert(model);
                        } else {
                            db.drsItemDao().delete(locationID, item.ID);
                        }
                    }
                });
                recyclerView.setAdapter(adapter);

                findViewById(R.id.idSave).setOnClickListener(v -> finish());
            }


        }
    }


    /**
     * Calling finish inside onCreate skips onResume, so refresh only runs once the adapter and
     * location have been set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }


    private void refresh() {
        MyAsyncTask2<List<NonProductiveReasonsAdapter.Item>> asyncTask2 = new MyAsyncTask2<>(new MyAsyncTask2.Listener<List<NonProductiveReasonsAdapter.Item>>() {
            @Override
            public List<NonProductiveReasonsAdapter.Item> doInBackground() {
                List<NonProductiveReasonsAdapter.Item> items = new ArrayList<>();

                List<RoadliningItemModel> all = db.roadliningItemDao().getAllNonProductive();

                for (RoadliningItemModel item : all) {

                    NonProductiveReasonsAdapter.Item item1 = new NonProductiveReasonsAdapter.Item();
                    item1.title = item.getRoadliningItemName();
                    // A reason counts as checked when a link row exists for this location, which
                    // costs one lookup per reason.
                    item1.isChecked = db.drsItemDao().get(locationID, item.getRoadliningItemPK()) != null;
                    item1.ID = item.getRoadliningItemPK();

                    items.add(item1);

                }

                return items;
            }

            @Override
            public void onPostExecute(List<NonProductiveReasonsAdapter.Item> items) {
                adapter.setList(items);
            }
        });

        asyncTask2.execute();
    }

    /**
     * Request code 1 with RESULT_OK opens the DRS hub and closes this screen; any other result is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(getApplicationContext(), NonProductiveDRSActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }
}
