package com.syvara.WS.Activities.DRS;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvara.WS.Activities.Job.JobActivity;
import com.syvara.WS.Activities.Job.JobsActivity;
import com.syvara.WS.Activities.Job.MaterialActivity;
import com.syvara.WS.Activities.Utils.SignatureActivity;
import com.syvara.WS.Activities.Vehicles.NewDay;
import com.syvara.WS.Activities.Vehicles.VehicleActivity;
import com.syvara.WS.Fragments.Location.LocationDetailFragment;
import com.syvara.WS.Fragments.Location.LocationPowFragment;
import com.syvara.WS.Fragments.Vehicle.VehicleMaterialFragment;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.NewApp;
import com.syvara.WS.R;
import com.syvara.WS.Views.DatePickerHW;
import com.syvara.WS.Views.SpinnerHW;
import com.syvara.WS.Views.TextEditHW;

import org.robolectric.shadows.ShadowDialog;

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

    public static NewDay day(String code) throws Exception {
        return day(code, 0);
    }

    /**
     * The day started with the van checked (and, if studs &gt; 0, that many road studs on it at start of
     * day), then the job with this code (J201 lining, J202 antiskid) opened.
     */
    public static NewDay day(String code, int studs) throws Exception {
        NewDay day = NewDay.start();
        day.passChecklist();
        if (studs > 0) {
            RecyclerView vans = day.eod.findViewById(R.id.idRecyclerView);
            NewApp.waitFor(() -> vans.getChildCount() == 1, 10);
            vans.getChildAt(0).findViewById(R.id.idMaterials).performClick();
            VehicleActivity van = NewApp.next(day.eod, VehicleActivity.class);
            View page = page(van, VehicleMaterialFragment.class);
            page.findViewById(R.id.idAdd).performClick();
            MaterialActivity materials = NewApp.next(van, MaterialActivity.class);
            pick(materials, "studs", "Road studs");
            NewApp.back(materials, van);
            Dialog quantity = ShadowDialog.getLatestDialog();
            ((TextEditHW) quantity.findViewById(R.id.idTruck)).setText(String.valueOf(studs));
            quantity.findViewById(R.id.idSubmit).performClick();
            page.findViewById(R.id.idSave).performClick();
            NewApp.back(van, day.eod);
        }
        JobsActivity jobs = day.toJobs();
        ((TabLayout) jobs.findViewById(R.id.pts)).getTabAt(code.equals("J202") ? 1 : 0).select();
        ViewPager pager = jobs.findViewById(R.id.drsPager);
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).requireView().findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> list.getChildCount() > 0, 10);
        NewApp.row(list, code).performClick();
        day.job = NewApp.next(jobs, JobActivity.class);
        return day;
    }

    static View page(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment)) return fragment.requireView();
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** In MaterialActivity: searches and taps the material, which closes the picker with it. */
    static void pick(MaterialActivity materials, String query, String name) throws Exception {
        ((SearchView) materials.findViewById(R.id.idSearchView)).setQuery(query, false);
        RecyclerView found = materials.getSupportFragmentManager().findFragmentById(R.id.idFragment).requireView().findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> found.getChildCount() == 1, 10);
        NewApp.row(found, name).performClick();
    }

    /** Hub → Material → Add → the material searched and picked: its quantity dialog shows. */
    public static DRSMaterialsActivity material(DRSActivity hub, String query, String name) throws Exception {
        hub.findViewById(R.id.idMaterialBtn).performClick();
        DRSMaterialsActivity materials = NewApp.next(hub, DRSMaterialsActivity.class);
        materials.findViewById(R.id.idAdd).performClick();
        MaterialActivity pick = NewApp.next(materials, MaterialActivity.class);
        pick(pick, query, name);
        NewApp.back(pick, materials);
        return materials;
    }

    /**
     * Hub → Locations: the new location "High Street" saved, then its risk assessment (traffic
     * management passed, hot materials failed for worn gloves with a photo) signed by the operative
     * and saved. Returns the location list.
     */
    public static DRSLocationsActivity location(DRSActivity hub) throws Exception {
        hub.findViewById(R.id.idLocationBtn).performClick();
        DRSLocationsActivity locations = NewApp.next(hub, DRSLocationsActivity.class);
        // with none yet, the new location opens at once, its details only
        DRSLocationActivity location = NewApp.next(locations, DRSLocationActivity.class);
        View details = page(location, LocationDetailFragment.class);
        ((TextEditHW) details.findViewById(R.id.idRoadName)).setText("High Street");
        ((TextEditHW) details.findViewById(R.id.idTown)).setText("Exeter");
        ((SpinnerHW) details.findViewById(R.id.idSurfaceDressing)).setSelected("Racked-in");
        details.findViewById(R.id.idSave).performClick();
        ShadowDialog.getLatestDialog().dismiss();

        NewApp.settle(100);
        View pow = page(location, LocationPowFragment.class);
        RecyclerView questions = pow.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> questions.getChildCount() == 2, 5);
        NewApp.row(questions, "Traffic management").findViewById(R.id.checklist_item_pass).performClick();
        NewApp.row(questions, "Hot materials").findViewById(R.id.checklist_item_fail).performClick();
        Dialog fail = ShadowDialog.getLatestDialog();
        ((TextEditHW) fail.findViewById(R.id.checklist_item_reason)).setText("Gloves worn out");
        fail.findViewById(R.id.idAddAPicture).performClick();
        NewDRSMediaTest.takePhoto(location);
        fail.findViewById(R.id.idSubmit).performClick();
        pow.findViewById(R.id.idSignatureView).performClick();
        SignatureActivity signature = NewApp.next(location, SignatureActivity.class);
        NewApp.sign(signature);
        NewApp.back(signature, location);
        pow.findViewById(R.id.idSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idYES).performClick();
        NewApp.back(location, locations);
        return locations;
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
