package com.syvara.WS.Activities.DRS;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.navigation.NavigationView;
import com.syvara.WS.Activities.Core.TodayActivity;
import com.syvara.WS.Activities.Job.JobActivity;
import com.syvara.WS.Activities.Job.JobsActivity;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.NewApp;
import com.syvara.WS.Pojos.DRSVehicleModel;
import com.syvara.WS.Pojos.EndOfDayModel;
import com.syvara.WS.Pojos.VehicleChecklistCheckModel;
import com.syvara.WS.Pojos.VehicleChecklistCheckResultModel;
import com.syvara.WS.Pojos.VehicleChecklistModel;
import com.syvara.WS.R;
import com.syvara.WS.Views.SpinnerHW;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/**
 * The way to a job's first DRS as a user goes: Today's drawer "Add job" (which opens the day), the
 * start-of-day vehicle check (N5, another job: stored here as VehicleActivity stores it), the job
 * list, the job, and the DRS checklist and details filled in and saved into the DRS hub.
 */
public final class DrsDay {

    private DrsDay() {}

    public static DatabaseManager db() {
        return NewApp.app().getDatabase();
    }

    public static void menu(TodayActivity today, int item) {
        ((NavigationView) today.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    /** The start-of-day check of the Crew truck (31 passes all its checks), as N5 leaves it. */
    static void vehicleChecked(int vehicle) {
        EndOfDayModel eod = db().endOfDayDao().getCurrentEOD();
        DRSVehicleModel v = new DRSVehicleModel();
        v.setEodFK(eod.getEndOfDayPK());
        v.setDRSVehicleGUID(UUID.randomUUID());
        v.setVehicleFK(vehicle);
        db().drsVehicleDao().insertOrUpdate(v);
        VehicleChecklistCheckModel check = new VehicleChecklistCheckModel();
        check.setVehicleFK(vehicle);
        check.setVehicleChecklistCheckGUID(UUID.randomUUID());
        check.setEndOfDayFK(eod.getEndOfDayPK());
        check.setEODGUID(eod.getEODGUID());
        check.setStartOfDay(true);
        check.setVehicleChecklistDate(new Date());
        check.setStartingMileage(48210);
        check.setDataUUID(UUID.randomUUID());
        check.setOperativeFK(11);
        int id = (int) db().vehicleChecklistCheckDao().insertOrUpdate(check);
        for (VehicleChecklistModel q : db().checklistVehicleDao().getAll(vehicle)) {
            VehicleChecklistCheckResultModel r = new VehicleChecklistCheckResultModel();
            r.setVehicleChecklistCheckFK(id);
            r.setVehicleChecklistCheckResultGUID(UUID.randomUUID());
            r.setVehicleChecklistFK(q.getVehicleChecklistPK());
            r.setIsPass(true);
            db().vehicleChecklistCheckResultDao().insertOrUpdate(r);
        }
    }

    /** Today → Add job (the day opens; its vehicle checked) → the job with this code → JobActivity. */
    public static JobActivity job(TodayActivity today, String code) throws Exception {
        menu(today, R.id.add_job);
        NewApp.next(today, com.syvara.WS.Activities.EOD.EODVehiclesActivity.class).finish();
        vehicleChecked(31);
        menu(today, R.id.add_job);
        JobsActivity jobs = NewApp.next(today, JobsActivity.class);
        ViewPager pager = jobs.findViewById(R.id.drsPager);
        // antiskid jobs (type 2) are on the second tab
        ((TabLayout) jobs.findViewById(R.id.pts)).getTabAt(code.equals("J202") ? 1 : 0).select();
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        NewApp.waitFor(() -> row(page.requireView().findViewById(R.id.idRecyclerView), code) != null, 10);
        row(page.requireView().findViewById(R.id.idRecyclerView), code).performClick();
        return NewApp.next(jobs, JobActivity.class);
    }

    static View row(RecyclerView rv, String code) {
        for (int i = 0; i < rv.getChildCount(); i++)
            if (code.equals(((TextView) rv.getChildAt(i).findViewById(R.id.idWorkinstructionNumber)).getText().toString()))
                return rv.getChildAt(i);
        return null;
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
        ((com.syvara.WS.Views.DatePickerHW) detail.findViewById(R.id.idStartTime)).setDate(at(8, 0));
        ((com.syvara.WS.Views.DatePickerHW) detail.findViewById(R.id.idEndTime)).setDate(at(12, 0));
        ((com.syvara.WS.Views.DatePickerHW) detail.findViewById(R.id.idHoursOnSite)).setDate(at(siteHours, siteMinutes));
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
