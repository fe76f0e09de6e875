package com.syvara.WS.Activities.DRS;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvara.WS.Activities.Job.JobActivity;
import com.syvara.WS.Activities.Job.JobsActivity;
import com.syvara.WS.Activities.Vehicles.NewDay;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.NewApp;
import com.syvara.WS.R;
import com.syvara.WS.Views.DatePickerHW;
import com.syvara.WS.Views.SpinnerHW;

import java.util.Calendar;
import java.util.Date;

/**
 * The way to a job's first DRS as a user goes: the day started with its vehicle checked (NewDay), the
 * job picked from its tab of the job list, and the DRS form that the job opens filled in and saved.
 */
public final class DrsDay {

    private DrsDay() {}

    public static DatabaseManager db() {
        return NewApp.app().getDatabase();
    }

    /** The day started and the job with this code (J201 lining, J202 antiskid) opened. */
    public static NewDay day(String code) throws Exception {
        NewDay day = NewDay.start();
        day.passChecklist();
        JobsActivity jobs = day.toJobs();
        ((TabLayout) jobs.findViewById(R.id.pts)).getTabAt(code.equals("J202") ? 1 : 0).select();
        ViewPager pager = jobs.findViewById(R.id.drsPager);
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).requireView().findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> list.getChildCount() > 0, 10);
        NewApp.row(list, code).performClick();
        day.job = NewApp.next(jobs, JobActivity.class);
        return day;
    }

    static Date at(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** Fills the DRS form: 08:00 to 12:00, on site for the given time, lookups picked. */
    static void fill(DRSDetailActivity detail, int siteHours, int siteMinutes) {
        ((DatePickerHW) detail.findViewById(R.id.idStartTime)).setDate(at(8, 0));
        ((DatePickerHW) detail.findViewById(R.id.idEndTime)).setDate(at(12, 0));
        ((DatePickerHW) detail.findViewById(R.id.idHoursOnSite)).setDate(at(siteHours, siteMinutes));
        ((SpinnerHW) detail.findViewById(R.id.idPersonInstructing)).setSelected("Site engineer");
        ((SpinnerHW) detail.findViewById(R.id.idSurfaceType)).setSelected("Asphalt");
        ((SpinnerHW) detail.findViewById(R.id.idSurfaceCondition)).setSelected("Dry");
        ((SpinnerHW) detail.findViewById(R.id.idWeatherCondition)).setSelected("Sunny");
    }

    /** The hub of the job's first DRS, saved from the form that the job opens. */
    public static DRSActivity firstDrs(JobActivity job) throws Exception {
        DRSDetailActivity detail = NewApp.next(job, DRSDetailActivity.class);
        fill(detail, 3, 30);
        detail.findViewById(R.id.idSave).performClick();
        return NewApp.next(detail, DRSActivity.class);
    }
}
