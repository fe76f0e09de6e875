package com.syvara.WS.Activities.Job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syvara.WS.Activities.DRS.DRSDetailActivity;
import com.syvara.WS.Activities.Vehicles.NewDay;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.NewApp;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.Pojos.JobProgressModel;
import com.syvara.WS.R;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Adding a job to today from the job list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class NewAddJobTest {

    @Test
    public void tappedJobJoinsTheDayAndOpensItsHub() throws Exception {
        NewDay day = NewDay.withJob("J201");
        DatabaseManager db = NewApp.app().getDatabase();
        List<JobMobileModel> jobs = db.jobMobileDao().getTodayJobs(db.endOfDayDao().getCurrentEODID());
        assertEquals(1, jobs.size());
        assertEquals(201, jobs.get(0).getJobFK());
        assertNotNull(db.jobDao().get(201).getLastTimeUsed());
        // the hub starts the job and opens a first DRS
        assertEquals(JobProgressType.STARTED, db.jobProgressDao().getLastProgress(jobs.get(0).getJobMobilePK()));
        NewApp.next(day.job, DRSDetailActivity.class);

        // the job list has closed; back on Today the job is listed
        RecyclerView list = day.today.findViewById(R.id.idRecyclerView);
        NewApp.back(day.jobs, day.today);
        NewApp.waitFor(() -> list.getChildCount() == 1, 10);
        NewApp.row(list, "J201");
    }

    @Test
    public void aDayTakesFiveJobsAtMost() throws Exception {
        NewDay day = NewDay.start();
        day.passChecklist();
        DatabaseManager db = NewApp.app().getDatabase();
        int eod = db.endOfDayDao().getCurrentEODID();
        // five jobs already on the day (the back office has three jobs, so these go straight into the database)
        for (int i = 0; i < 5; i++) {
            JobMobileModel job = new JobMobileModel(db.jobDao().get(202));
            job.setEodID(eod);
            JobProgressModel progress = new JobProgressModel();
            progress.setJobFK(db.jobMobileDao().insert(job).intValue());
            progress.setProgress(JobProgressType.NOT_STARTED);
            progress.setTime(new Date());
            db.jobProgressDao().insert(progress);
        }
        JobsActivity jobs = day.toJobs();
        ViewPager pager = jobs.findViewById(R.id.drsPager);
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).requireView().findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> list.getChildCount() > 0, 10);
        NewApp.row(list, "J201").performClick();
        assertEquals(NewApp.app().getString(R.string.max_jobs_warning), NewApp.dialogText());
        assertEquals(5, db.jobMobileDao().getTodayJobs(eod).size());
        assertFalse(jobs.isFinishing());
    }
}
