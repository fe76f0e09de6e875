/*
 * Lists the DRS records of the current job and getCurrentEODID(), filtered by the anti-skid flag
 * from the launching intent, and opens the chosen record in DRSActivity. The list is rebuilt on a
 * background task at every onResume. Records are numbered from 1 in the order the DAO returns
 * them, and each row carries the record's last progress and its weather, surface type and surface
 * condition lookups. Deleting a record asks for confirmation first. Adding a record marks a
 * not-started job as started and then opens the detail screen.
 */
package com.syvara.WS.Activities.DRS;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.RecyclerViews.DRSAdapter;
import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class DRSListActivity extends WSActivity {
    /**
     * Filled by refresh() and trimmed by the confirmed delete, so its positions match the rows on
     * screen.
     */
    private DRSAdapter adapter;
    /**
     * Read from the "AntiSkid" extra, false when absent; it filters the list and is passed on to
     * the detail screen for new records.
     */
    private boolean isAntiSkid;

    public static Intent GetIntent(Context context, boolean isAntiSkid) {
        Intent myIntent = new Intent(context, DRSListActivity.class);
        myIntent.putExtra("AntiSkid", isAntiSkid);
        return myIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("DRS List");
        setContentView(R.layout.activity_drslist);
        isAntiSkid = getIntent().getBooleanExtra("AntiSkid", false);

        RecyclerView recyclerView = findViewById(R.id.idRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DRSAdapter(new DRSAdapter.Listener() {
            @Override
            public void OnClick(final DRSAdapter.Item item) {
                startActivity(DRSActivity.GetIntent(getApplicationContext(), item.drs.getDRSPK()));
            }

            @Override
            public void OnDelete(final DRSAdapter.Item item, int position) {
                // Passes the record's key and the row position tapped, so the same row can be
                // removed once the user confirms.
                resetDRS(item.drs.getDRSPK(), position);
            }
        });
        recyclerView.setAdapter(adapter);

        findViewById(R.id.idAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a job whose last progress is NOT_STARTED moves to STARTED. A job that is
                // already started or further along is left as it is.
                if (db.jobMobileDao().getLastProgress(jobId).getProgress().equals(JobProgressType.NOT_STARTED)) {
                    updateJobProgress(JobProgressType.STARTED);
                }
               // Opens the detail screen with ID 0 instead of an existing key, carrying this
               // list's anti-skid mode.
               startActivity(DRSDetailActivity.GetIntent(getApplicationContext(), 0, isAntiSkid, true));
            }
        });
    }

    /**
     * Nothing changes until the positive button is pressed; then the record is deleted through
     * deleteDRS before its row is removed at the captured index. Cancelling leaves both the
     * database and the adapter unchanged.
     */
    protected void resetDRS(int drsID, int index) {
        MyAlertDialog.Create(this).setText(getString(R.string.reset_drs_warning)).setCancelable(true)
                .setListener(new MyAlertDialog.DialogListener() {
                    @Override
                    public void onClickPositive() {
                        deleteDRS(drsID);
                        adapter.delete(index);
                    }

                    @Override public void onClickNegative() {}
                }).show();
    }

    /**
     * Database reads run in doInBackground and the adapter is updated in onPostExecute, so the
     * list is only touched after every lookup has finished.
     */
    private void refresh() {
        new MyAsyncTask2<List<DRSAdapter.Item>>(new MyAsyncTask2.Listener<List<DRSAdapter.Item>>() {
            @Override
            public List<DRSAdapter.Item> doInBackground() {
                List<DRSAdapter.Item> items = new ArrayList<>();

                // The numbers are display positions, not stored keys: three returned records get
                // "1", "2" and "3". They are set only on the loaded objects and recomputed on
                // every refresh.
                int counter = 1;
                List<DRSModel> drss = db.drsDao().getAllNotHistory(jobId, getCurrentEODID(), isAntiSkid);
                for (DRSModel drs : drss) {
                    drs.setDRSNo(String.valueOf(counter));
                    items.add(new DRSAdapter.Item(drs,
                            db.drsProgressDao().getLastProgress(drs.getDRSPK())
                            ,
                            db.weatherConditionDao().get(drs.getWeatherConditionFK())
                            ,
                            db.surfaceTypesDao().get(drs.getSurfaceTypeFK())
                            ,
                            db.surfaceConditionDao().get(drs.getSurfaceConditionFK())

                    ));
                    counter++;
                }
                return items;
            }

            @Override
            public void onPostExecute(List<DRSAdapter.Item> list) {
                // Replaces the whole list, so rows deleted or added elsewhere show up.
                adapter.setList(list);
            }
        }).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshing on resume brings in records created or changed in the detail and DRS screens.
        refresh();
    }
}
