/*
 * Lets the user mark which operatives claim subsistence on one timesheet, whose key arrives as the
 * "timeSheetID" intent extra. Each time the screen resumes, a list of DRS headers and operative
 * rows is built, with each row's tick taken from the stored timesheet-operative link. The save
 * button writes every operative row's tick back to its link row, then returns RESULT_OK and
 * closes. It only updates link rows that already exist, so it depends on TimesheetActivity having
 * created them for the same timesheet.
 */
package com.syvara.WS.Activities.Timesheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.RecyclerViews.TimesheetClaimSubAdapter;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.DRSOperativeModel;
import com.syvara.WS.Pojos.TimesheetDRSOperativeModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class TimesheetSubsistenceOperativesActivity extends WSActivity {
    /**
     * Key of the timesheet whose operative links are read and updated; it is always positive once
     * onCreate gets past its check.
     */
    private int timesheetID;
    TimesheetClaimSubAdapter adapter;

    /**
     * The extra key must match the one read in onCreate; the caller passes the timesheet's primary
     * key.
     */
    public static Intent GetIntent(Context context, int timesheetID) {
        Intent intent = new Intent(context, TimesheetSubsistenceOperativesActivity.class);
        intent.putExtra("timeSheetID", timesheetID);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(R.string.subsistence_operatives);
        setContentView(R.layout.activity_subsistence_operatives);
        // -1 is the default when the extra is missing. Any value of 0 or less closes the screen
        // before the list or button is set up.
        this.timesheetID = getIntent().getIntExtra("timeSheetID", -1);
        if (this.timesheetID <= 0) {
            finish();
            return;
        }
        RecyclerView recyclerView = findViewById(R.id.idRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(TimesheetSubsistenceOperativesActivity.this, RecyclerView.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new TimesheetClaimSubAdapter();
        recyclerView.setAdapter(adapter);

        findViewById(R.id.idBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Header items have nameHeader set and no operative, so only operative items,
                // those with a null nameHeader, are written back.
                for(TimesheetClaimSubAdapter.Item item: adapter.getList()){
                    if(item.nameHeader == null){
                        TimesheetDRSOperativeModel timesheetDRSOperativeModel = db.timesheetDRSOperativeDao().get(timesheetID, item.drsOperativeModel.getDRSOperativePK());
                        // Operatives without a link row for this timesheet are skipped rather than
                        // inserted, so their choice is not saved.
                        if(timesheetDRSOperativeModel != null){
                            timesheetDRSOperativeModel.setIsClaimSubstance(item.isSelected);
                            db.timesheetDRSOperativeDao().update(timesheetDRSOperativeModel);
                        }
                    }
                }
                // The caller's onActivityResult does not act on this result, because the database
                // has already been updated.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void refresh() {
        MyAsyncTask2<List<TimesheetClaimSubAdapter.Item>> asyncTask = new MyAsyncTask2<>(new MyAsyncTask2.Listener<List<TimesheetClaimSubAdapter.Item>>() {
            @Override
            public List<TimesheetClaimSubAdapter.Item> doInBackground() {
                List<TimesheetClaimSubAdapter.Item> items = new ArrayList<>();
                List<DRSModel> drsModels = db.drsDao().getAllNotHistory(jobId, getCurrentEODID());
                for (DRSModel drsModel : drsModels) {
                    TimesheetClaimSubAdapter.Item item1 = new TimesheetClaimSubAdapter.Item();
                    item1.nameHeader = "DRS: " + drsModel.getDRSPK();
                    items.add(item1);
                    List<DRSOperativeModel> drsOperativeModels = db.drsOperativesDao().getAll(drsModel.getDRSPK());
                    for(DRSOperativeModel drsOperativeModel: drsOperativeModels){
                        TimesheetClaimSubAdapter.Item item = new TimesheetClaimSubAdapter.Item();
                        item.drsOperativeModel = drsOperativeModel;
                        item.operativeModel = db.operativesDao().get(drsOperativeModel.getOperativeFK());
                        // Each row starts ticked or not from the flag stored on its link row, so
                        // the list reopens showing the saved choices.
                        item.isSelected = db.timesheetDRSOperativeDao().get(TimesheetSubsistenceOperativesActivity.this.timesheetID, drsOperativeModel.getDRSOperativePK()).getIsClaimSubstance();
                        items.add(item);
                    }
                }
                return items;
            }

            @Override
            public void onPostExecute(List<TimesheetClaimSubAdapter.Item> items) {
                TimesheetSubsistenceOperativesActivity.this.adapter.setList(items);
            }
        });
        asyncTask.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first display, since onResume follows onCreate.
        refresh();
    }
}
