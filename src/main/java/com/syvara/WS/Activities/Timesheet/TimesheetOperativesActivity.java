/*
 * Shows, read-only, everyone working today as one flat list. For each of today's jobs there is a
 * job header, then for each non-history DRS of that job a DRS header, then that DRS's operatives.
 * The list is rebuilt through MyAsyncTask2 on every resume, so changes made on other screens
 * appear when the user returns.
 */
package com.syvara.WS.Activities.Timesheet;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.RecyclerViews.TimesheetOperativesAdapter;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.DRSOperativeModel;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class TimesheetOperativesActivity extends WSActivity {
    /**
     * Created in onCreate; refresh replaces its whole list each time.
     */
    TimesheetOperativesAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(R.string.labour);
        setContentView(R.layout.activity_timesheet_operatives);
        RecyclerView recyclerView = findViewById(R.id.idRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(TimesheetOperativesActivity.this, RecyclerView.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new TimesheetOperativesAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * The items are built in doInBackground and handed to the adapter in onPostExecute. Items with
     * nameHeader set are headers. Operative items instead carry the DRS operative row and the
     * operative it points to, in the order job, DRS, operatives.
     */
    private void refresh() {
        MyAsyncTask2<List<TimesheetOperativesAdapter.Item>> asyncTask = new MyAsyncTask2<>(new MyAsyncTask2.Listener<List<TimesheetOperativesAdapter.Item>>() {
            @Override
            public List<TimesheetOperativesAdapter.Item> doInBackground() {
                List<TimesheetOperativesAdapter.Item> items = new ArrayList<>();
                List<JobMobileModel> jobMobileModels = db.jobMobileDao().getTodayJobs(TimesheetOperativesActivity.this.getCurrentEODID());
                for (JobMobileModel jobMobileModel : jobMobileModels) {
                    TimesheetOperativesAdapter.Item jobItem = new TimesheetOperativesAdapter.Item();
                    jobItem.nameHeader = "Job: " + jobMobileModel.getJobCode();
                    items.add(jobItem);
                    List<DRSModel> drsModels = db.drsDao().getAllNotHistory(jobMobileModel.getJobMobilePK(), TimesheetOperativesActivity.this.getCurrentEODID());
                    for (DRSModel drsModel : drsModels) {
                        TimesheetOperativesAdapter.Item drsItem = new TimesheetOperativesAdapter.Item();
                        drsItem.nameHeader = "DRS: " + drsModel.getDRSNo();
                        items.add(drsItem);
                        List<DRSOperativeModel> drsOperativeModels = db.drsOperativesDao().getAll(drsModel.getDRSPK());
                        for (DRSOperativeModel drsOperativeModel : drsOperativeModels) {
                            TimesheetOperativesAdapter.Item item = new TimesheetOperativesAdapter.Item();
                            item.drsOperativeModel = drsOperativeModel;
                            // The operative record is looked up through the DRS operative's
                            // OperativeFK, so the adapter gets both the DRS link and the
                            // operative's own data.
                            item.operativeModel = db.operativesDao().get(drsOperativeModel.getOperativeFK());
                            items.add(item);
                        }
                    }
                }
                return items;
            }

            @Override
            public void onPostExecute(List<TimesheetOperativesAdapter.Item> items) {
                TimesheetOperativesActivity.this.adapter.setList(items);
            }
        });
        asyncTask.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so this one call fills the list on first display too.
        refresh();
    }
}
