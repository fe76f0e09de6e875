package com.syvara.WS.Activities.Job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Vehicles.NewDay;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.NewApp;
import com.syvara.WS.Pojos.IncidentReportModel;
import com.syvara.WS.R;
import com.syvara.WS.Views.DatePickerHW;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** An incident reported on the job, kept against the day's timesheet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class NewIncidentTest {

    @Test
    public void incidentIsReportedOnTheJob() throws Exception {
        NewDay day = NewDay.withJob("J201");
        NewApp.next(day.job, com.syvara.WS.Activities.DRS.DRSDetailActivity.class).finish();
        day.job.findViewById(R.id.idIncident).performClick();
        IncidentReportActivity reports = NewApp.next(day.job, IncidentReportActivity.class);
        reports.findViewById(R.id.idAdd).performClick();
        IncidentsActivity incidents = NewApp.next(reports, IncidentsActivity.class);
        RecyclerView types = incidents.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> types.getChildCount() == 2, 10);
        NewApp.row(types, "Near miss").performClick();
        NewApp.back(incidents, reports);

        // the date is required
        Dialog dialog = ShadowDialog.getLatestDialog();
        DatePickerHW date = dialog.findViewById(R.id.idDate);
        date.setDate(null);
        dialog.findViewById(R.id.idSubmit).performClick();
        NewApp.settle(300);
        assertTrue(dialog.isShowing());
        DatabaseManager db = NewApp.app().getDatabase();
        int job = db.jobMobileDao().getTodayJobs(db.endOfDayDao().getCurrentEODID()).get(0).getJobMobilePK();
        assertTrue(db.incidentReportDao().getAll(job).isEmpty());

        date.setDate(new Date());
        dialog.findViewById(R.id.idSubmit).performClick();
        RecyclerView list = reports.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> list.getChildCount() == 1, 10);
        NewApp.row(list, "Near miss");
        List<IncidentReportModel> stored = db.incidentReportDao().getAll(job);
        assertEquals(301, stored.get(0).getIncidentFK().intValue());
        assertEquals(db.endOfDayDao().getCurrentEOD().getTimesheetFK(), stored.get(0).getTimesheetFK());
    }
}
