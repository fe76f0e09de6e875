/*
 * Lists the non-productive jobs that can be added to the current end-of-day. The list is rebuilt
 * on every resume, using the job keys of today's displayed jobs as input to the non-productive job
 * query. Choosing a job is refused once five jobs already exist. Otherwise it creates a mobile job
 * flagged non-productive, records NOT_STARTED progress, stores the new id as the current job and
 * opens the DRS hub.
 */
package com.syvara.WS.Activities.NonProductive;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.RecyclerViews.JobsNonProductiveAdapter;
import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.Pojos.JobModel;
import com.syvara.WS.Pojos.JobProgressModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NonProductiveJobsActivity extends WSActivity {


    private JobsNonProductiveAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.add_nonproductive_job);

        setContentView(R.layout.activity_non_productive_jobs);

        RecyclerView recyclerView = findViewById(R.id.idRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter = new JobsNonProductiveAdapter(new JobsNonProductiveAdapter.OnClickListener() {
            @Override
            public void onClick(JobModel jobModel) {
                List<JobMobileModel> todayJobs = db.jobMobileDao().getTodayJobs(getCurrentEODID());

                // The limit counts every job for the current end-of-day. With four jobs a fifth
                // can still be added; with five, the warning dialog appears instead.
                if (todayJobs.size() >= 5) {
                    MyAlertDialog.Create(NonProductiveJobsActivity.this).setText(getString(R.string.max_jobs_warning)).show();
                } else {
                    JobMobileModel jobMobileModel = new JobMobileModel(jobModel);
                    jobMobileModel.setTodayDay(new Date());
                    jobMobileModel.setJobFK(jobModel.getJobPK());
                    jobMobileModel.setNonProductive(true);
                    jobMobileModel.setEodID(getCurrentEODID());

                    // The generated key of the new mobile job row becomes the foreign key for its
                    // progress row and the stored current job id.
                    int jobId = db.jobMobileDao().insert(jobMobileModel).intValue();

                    JobProgressModel jobProgressModel = new JobProgressModel();
                    jobProgressModel.setJobFK(jobId);
                    jobProgressModel.setProgress(JobProgressType.NOT_STARTED);
                    jobProgressModel.setTime(new Date());

                    db.jobProgressDao().insert(jobProgressModel);
                    // The id is saved before the hub is started, because the hub works on the
                    // current job.
                    mySharedPreferences.setJobID(jobId);

                    Intent intent = new Intent(getApplicationContext(), NonProductiveDRSActivity.class);
                    startActivity(intent);
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * doInBackground collects the job keys of today's displayed jobs and runs the non-productive
     * query. onPostExecute hands the result to the adapter.
     */
    private void refresh() {
        MyAsyncTask2<List<JobModel>> asyncTask2 = new MyAsyncTask2<>(new MyAsyncTask2.Listener<List<JobModel>>() {
            @Override
            public List<JobModel> doInBackground() {
                List<Integer> list = new ArrayList<>();

                List<JobMobileModel> todayJobsToDisplay = db.jobMobileDao().getTodayJobsToDisplay(getCurrentEODID());

                for (JobMobileModel jobMobileModel : todayJobsToDisplay) {
                    list.add(jobMobileModel.getJobFK());
                }

                return db.jobDao().getAllNonProductive(list);
            }

            @Override
            public void onPostExecute(List<JobModel> jobModels) {
                adapter.setJobs(jobModels);
            }
        });

        asyncTask2.execute();

    }
}
