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
import com.syvara.WS.Views.DatePickerHW;
import com.syvara.WS.Views.SpinnerHW;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A non-productive job added from Today's drawer, its details and reasons, and its finish. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class NewNonProductiveTest {

    /** Today → drawer "Add non-productive job" → NP-TRAVEL → its details saved → its hub. */
    public static NonProductiveDRSActivity hub() throws Exception {
        TodayActivity today = NewApp.today();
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
        return NewApp.next(details, NonProductiveDRSActivity.class);
    }

    @Test
    public void aNonProductiveJobIsDetailedGivenReasonsAndFinished() throws Exception {
        NonProductiveDRSActivity hub = hub();
        DatabaseManager db = NewApp.app().getDatabase();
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
        NewApp.row(ticks, "Rained off").performClick();
        reasons.findViewById(R.id.idSave).performClick();
        int location = db.drsLocationDao().getFirst(drs.getDRSPK()).getDRSLocationPK();
        assertEquals(Integer.valueOf(104), db.drsItemDao().getAll(location).get(0).getRoadliningItemFK());
        hub.onResume();
        assertEquals(hub.getString(R.string.reasons) + " (1)", ((android.widget.TextView) hub.findViewById(R.id.idReasons).findViewById(R.id.idTxt)).getText().toString());

        hub.findViewById(R.id.idFinishWork).performClick();
        NewApp.next(hub, TodayActivity.class);
        assertEquals(DRSProgressType.COMPLETED, db.drsDao().getLastProgress(drs.getDRSPK()));
        assertEquals(JobProgressType.COMPLETED, db.jobMobileDao().getLastProgress(job.getJobMobilePK()).getProgress());
        assertTrue(db.jobMobileDao().get(job.getJobMobilePK()).isComplete());
    }

    @Test
    public void editedDetailsAreKeptAndTimeOnSiteMustFitTheSpan() throws Exception {
        NonProductiveDRSActivity hub = hub();
        DatabaseManager db = NewApp.app().getDatabase();
        hub.findViewById(R.id.idDetail).performClick();
        NonProductiveDetailsActivity details = NewApp.next(hub, NonProductiveDetailsActivity.class);
        // 07:00 to 13:00 leaves room for 6:00 on site, not 6:30
        ((DatePickerHW) details.findViewById(R.id.idHoursOnSite)).setDate(time(6, 30));
        details.findViewById(R.id.idSave).performClick();
        assertEquals(details.getString(R.string.hour_minutes_error), ((android.widget.TextView) details.findViewById(R.id.idHoursOnSite).findViewById(R.id.idErrorText)).getText().toString());
        assertTrue(!details.isFinishing());
        ((DatePickerHW) details.findViewById(R.id.idHoursOnSite)).setDate(time(5, 0));
        ((SpinnerHW) details.findViewById(R.id.idPersonInstructing)).setSelected("Site engineer");
        details.findViewById(R.id.idSave).performClick();
        DRSModel drs = db.drsDao().getAll().get(0);
        assertEquals(5, drs.getHoursOnSite());
        assertEquals("Site engineer", drs.getPersonInstructing());
        assertEquals(1, db.drsDao().getAll().size());
    }

    static java.util.Date time(int hour, int minute) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, hour);
        c.set(java.util.Calendar.MINUTE, minute);
        return c.getTime();
    }
}
