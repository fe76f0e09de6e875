package com.syvara.WS.Activities.NonProductive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.syvara.WS.Activities.Core.TodayActivity;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.Enums.DRSProgressType;
import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.NewApp;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.R;
import com.syvara.WS.Views.SpinnerHW;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** N11: a non-productive job added from Today's drawer, its details and reasons, and its finish. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class NewNonProductiveTest {

    @Test
    public void aNonProductiveJobIsDetailedGivenReasonsAndFinished() throws Exception {
        TodayActivity today = NewApp.today();
        DatabaseManager db = NewApp.app().getDatabase();
        ((NavigationView) today.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.add_non_productivity_job, 0);
        NonProductiveJobsActivity jobs = NewApp.next(today, NonProductiveJobsActivity.class);
        RecyclerView list = jobs.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> list.getChildCount() == 1, 10);
        NewApp.row(list, "NP-TRAVEL").performClick();
        // no DRS yet: the hub hands over to the details, 07:00 to 13:00 of the day
        NonProductiveDRSActivity first = NewApp.next(jobs, NonProductiveDRSActivity.class);
        NonProductiveDetailsActivity details = NewApp.next(first, NonProductiveDetailsActivity.class);
        ((SpinnerHW) details.findViewById(R.id.idPersonInstructing)).setSelected("Council inspector");
        details.findViewById(R.id.idSave).performClick();
        NonProductiveDRSActivity hub = NewApp.next(details, NonProductiveDRSActivity.class);
        JobMobileModel job = db.jobMobileDao().getTodayJobs(db.endOfDayDao().getCurrentEODID()).get(0);
        assertTrue(job.isNonProductive());
        DRSModel drs = db.drsDao().getAll(job.getJobMobilePK()).get(0);
        assertEquals(6, drs.getHoursOnSite());
        assertEquals("Council inspector", drs.getPersonInstructing());
        assertEquals(6, db.drsOperativesDao().getAll(drs.getDRSPK()).get(0).getHours());

        hub.findViewById(R.id.idReasons).performClick();
        NonProductiveReasonsActivity reasons = NewApp.next(hub, NonProductiveReasonsActivity.class);
        RecyclerView ticks = reasons.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> ticks.getChildCount() > 0, 10);
        for (int i = 0; i < ticks.getChildCount(); i++) System.out.println("ROW " + ((android.widget.TextView) ticks.getChildAt(i).findViewById(R.id.idTitle)).getText());
        NewApp.row(ticks, "Give way line").performClick();
        reasons.findViewById(R.id.idSave).performClick();
        int location = db.drsLocationDao().getFirst(drs.getDRSPK()).getDRSLocationPK();
        assertEquals(Integer.valueOf(102), db.drsItemDao().getAll(location).get(0).getRoadliningItemFK());
        hub.onResume();
        assertEquals(hub.getString(R.string.reasons) + " (1)", ((android.widget.TextView) hub.findViewById(R.id.idReasons).findViewById(R.id.idTxt)).getText().toString());

        hub.findViewById(R.id.idFinishWork).performClick();
        NewApp.next(hub, TodayActivity.class);
        assertEquals(DRSProgressType.COMPLETED, db.drsDao().getLastProgress(drs.getDRSPK()));
        assertEquals(JobProgressType.COMPLETED, db.jobMobileDao().getLastProgress(job.getJobMobilePK()).getProgress());
        assertTrue(db.jobMobileDao().get(job.getJobMobilePK()).isComplete());
    }
}
