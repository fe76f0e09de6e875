package com.syvara.WS.Activities.Vehicles;

import android.app.Dialog;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syvara.WS.Activities.Core.TodayActivity;
import com.syvara.WS.Activities.EOD.EODVehiclesActivity;
import com.syvara.WS.Activities.Job.JobActivity;
import com.syvara.WS.Activities.Job.JobsActivity;
import com.syvara.WS.Activities.Utils.SignatureActivity;
import com.syvara.WS.NewApp;
import com.syvara.WS.R;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the newer program's day: Start work on Today, the start-of-day check of the van
 * "LV11 ABC" (vehicle 31 of the back office's data), and a job added to the day, as a user goes.
 */
public final class NewDay {

    public TodayActivity today;
    public EODVehiclesActivity eod;
    public VehiclesActivity vehicles;
    public VehicleActivity vehicle;
    public JobsActivity jobs;
    public JobActivity job;

    /** Signs in, taps Start work and ticks LV11 ABC in the vehicle picker, which opens its checklist. */
    public static NewDay start() throws Exception {
        NewDay day = new NewDay();
        day.today = NewApp.today();
        day.today.findViewById(R.id.idStartWork).performClick();
        day.eod = NewApp.next(day.today, EODVehiclesActivity.class);
        day.vehicles = NewApp.awaitNext(day.eod, VehiclesActivity.class, 10);
        RecyclerView list = day.vehicles.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> list.getChildCount() == 2, 10);
        NewApp.row(list, "LV11 ABC").performClick();
        day.vehicle = NewApp.next(day.vehicles, VehicleActivity.class);
        return day;
    }

    /** On the checklist page: passes Tyres and fails Beacons for the first listed reason. */
    public static void answer(VehicleActivity vehicle) {
        RecyclerView checks = vehicle.findViewById(R.id.idRecyclerView);
        NewApp.row(checks, "Tyres").findViewById(R.id.checklist_item_pass).performClick();
        NewApp.row(checks, "Beacons").findViewById(R.id.checklist_item_fail).performClick();
        Dialog fail = ShadowDialog.getLatestDialog();
        ((Spinner) fail.findViewById(R.id.idSpinnerCustomView)).setSelection(1);
        fail.findViewById(R.id.idSubmit).performClick();
    }

    /** Answers the checklist and has the driver sign: the check is saved and the vehicle screen closes. */
    public void passChecklist() {
        answer(vehicle);
        vehicle.findViewById(R.id.idSignatureView).performClick();
        SignatureActivity signature = NewApp.next(vehicle, SignatureActivity.class);
        NewApp.sign(signature);
        NewApp.back(signature, vehicle);
        NewApp.back(vehicle, vehicles);
        vehicles.findViewById(R.id.idSave).performClick();
        NewApp.back(vehicles, eod);
    }

    /** Saves the vehicle list without sending the checks: Today goes on to the job list. */
    public JobsActivity toJobs() throws Exception {
        RecyclerView list = eod.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> list.getChildCount() == 1, 10);
        eod.findViewById(R.id.idSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idNO).performClick();
        NewApp.back(eod, today);
        return NewApp.next(today, JobsActivity.class);
    }

    /** The whole start of the day, then the job with this code tapped on the list: its hub opens. */
    public static NewDay withJob(String code) throws Exception {
        NewDay day = start();
        day.passChecklist();
        JobsActivity jobs = day.jobs = day.toJobs();
        ViewPager pager = jobs.findViewById(R.id.drsPager);
        RecyclerView list = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 0)).requireView().findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> list.getChildCount() > 0, 10);
        NewApp.row(list, code).performClick();
        day.job = NewApp.next(jobs, JobActivity.class);
        return day;
    }
}
