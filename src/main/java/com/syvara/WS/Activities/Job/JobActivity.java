/*
 * Shows the day's work menu for the current job and gates finishing the day behind a set of
 * completion checks. onCreate wires each menu button to its screen, keeps only one of the two DRS
 * buttons depending on the job type, and sends the user straight to the DRS detail screen when the
 * job has no DRS yet. Each is...Completed style check reads the database for the job's non-history
 * DRS records in the current end-of-day and returns null when satisfied, or an Intent for the
 * first screen that must be fixed. finishWork turns those results into the checklist dialog and,
 * once everything passes and a timesheet exists, marks the job and its open DRS records complete.
 */
package com.syvara.WS.Activities.Job;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Activities.DRS.DRSDetailActivity;
import com.syvara.WS.Activities.DRS.DRSListActivity;
import com.syvara.WS.Activities.DRS.DRSLocationActivity;
import com.syvara.WS.Activities.DRS.DRSLocationsActivity;
import com.syvara.WS.Activities.DRS.DRSOperativesActivity;
import com.syvara.WS.Activities.DRS.DRSSignaturesActivity;
import com.syvara.WS.Activities.DRS.DRSVehiclesActivity;
import com.syvara.WS.Activities.EOD.EODVehiclesActivity;
import com.syvara.WS.Activities.Timesheet.TimesheetActivity;
import com.syvara.WS.Activities.Vehicles.VehicleActivity;
import com.syvara.WS.Adapters.RecyclerViews.ChecksAdapter;
import com.syvara.WS.Core.Logger;
import com.syvara.WS.Enums.DRSProgressType;
import com.syvara.WS.Enums.DataType;
import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.Pojos.DRSLocationModel;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.DRSOperativeModel;
import com.syvara.WS.Pojos.DRSProgressModel;
import com.syvara.WS.Pojos.DRSVehicleModel;
import com.syvara.WS.Pojos.EndOfDayModel;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.Pojos.TimesheetModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Relies on WSActivity for db, jobId, getCurrentJob, getCurrentEODID and the progress update
 * helpers, so those must be ready before onCreate touches the database.
 */
public class JobActivity extends WSActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Today's Work");
        setContentView(R.layout.activity_job);

        Picasso.get().load(R.drawable.background_transparency_2).into((ImageView) findViewById(R.id.idBackground));

        findViewById(R.id.idTimeSheet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), TimesheetActivity.class));
            }
        });

        findViewById(R.id.idDrsBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), DRSListActivity.class));
            }
        });

        findViewById(R.id.idDrsAntiSkidBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(DRSListActivity.GetIntent(getApplicationContext(), true));
            }
        });

        findViewById(R.id.idMaps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/"));
                startActivity(intent);
            }
        });

        findViewById(R.id.idFinishWork).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWork();
            }
        });

        findViewById(R.id.idIncident).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), IncidentReportActivity.class));
            }
        });

        findViewById(R.id.idJobVehicle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(EODVehiclesActivity.GetIntent(getApplicationContext(), true, true));
            }
        });

        // Job type key 2 keeps only the anti-skid DRS button and every other type keeps only the
        // plain DRS button, so the grid never shows both; the same comparison decides the
        // anti-skid flag passed to the DRS detail screen below.
        if(getCurrentJob().getJobTypeFK() != 2) {
            ((ViewGroup) findViewById(R.id.idGridView)).removeView(findViewById(R.id.idDrsAntiSkidBtn));
        }else{
            ((ViewGroup) findViewById(R.id.idGridView)).removeView(findViewById(R.id.idDrsBtn));
        }

        // This uses getAll rather than getAllNotHistory, so any DRS ever stored for the job,
        // history included, stops the automatic redirect.
        List<DRSModel> drsModelList = db.drsDao().getAll(jobId);
        if(drsModelList.size() == 0){
            // The job only moves to STARTED from NOT_STARTED, so reopening this screen never rolls
            // back a later progress state.
            if(db.jobMobileDao().getLastProgress(jobId).getProgress().equals(JobProgressType.NOT_STARTED))
                updateJobProgress(JobProgressType.STARTED);


            // With no DRS recorded, the user is sent straight to the detail screen with DRS id 0
            // while this menu stays underneath in the back stack.
            startActivity(DRSDetailActivity.GetIntent(getApplicationContext(), 0, getCurrentJob().getJobTypeFK() == 2, true));
        }
    }

    /**
     * Shows a green tick for a passed check and a red cross for a failed one by swapping the
     * drawable and tinting it.
     */
    private void setIcon(boolean isComplete, ImageView imageView) {
        if (isComplete) {
            imageView.setImageResource(R.drawable.baseline_check_white_18dp);
            imageView.setColorFilter(getColor(R.color.wj_green));
        } else {
            imageView.setImageResource(R.drawable.baseline_clear_white_18dp);
            imageView.setColorFilter(getColor(R.color.red));
        }
    }

    /**
     * Passes only when every current DRS has at least one operative; the first DRS without any
     * returns its operatives screen, and no DRS at all returns the DRS list.
     */
    private Intent isDrsLabourCompleted() {
        List<DRSModel> drsModels = db.drsDao().getAllNotHistory(jobId, getCurrentEODID());

        if (drsModels.isEmpty())
            return new Intent(this, DRSListActivity.class);

        for (DRSModel drsModel : db.drsDao().getAllNotHistory(jobId, getCurrentEODID())) {
            if (db.drsOperativesDao().getAll(drsModel.getDRSPK()).isEmpty())
                return DRSOperativesActivity.GetIntent(this, drsModel.getDRSPK());
        }

        return null;
    }

    /**
     * Passes only when every current DRS has at least one vehicle attached; the first DRS with
     * none returns its vehicles screen.
     */
    private Intent isDrsVehiclesCompleted() {
        List<DRSModel> drsModels = db.drsDao().getAllNotHistory(jobId, getCurrentEODID());

        if (drsModels.isEmpty())
            return new Intent(this, DRSListActivity.class);

        for (DRSModel drsModel : db.drsDao().getAllNotHistory(jobId, getCurrentEODID())) {
            List<DRSVehicleModel> list = db.drsVehicleDao().getAll(drsModel.getDRSPK());
            if (list.isEmpty()) {
                return DRSVehiclesActivity.GetIntent(this, drsModel.getDRSPK());
            }
        }

        return null;
    }

    /**
     * Fails on a finish mileage of zero or one below the start: start 1200 with finish 1150 fails,
     * and finish 1250 passes. The vehicles are read by end-of-day id, so the same set is checked
     * for each DRS and a failure points at the first DRS's vehicles screen.
     */
    public Intent isVehicleMileageFinished() {
        List<DRSModel> drsModelList = db.drsDao().getAllNotHistory(jobId, getCurrentEODID());
        if (drsModelList.isEmpty())
            return new Intent(this, DRSListActivity.class);

        for (DRSModel drsModel : drsModelList) {
            List<DRSVehicleModel> drsVehicleModels = db.drsVehicleDao().getAllForEOD(getCurrentEODID());

            if (drsVehicleModels.isEmpty()) {
                return DRSVehiclesActivity.GetIntent(this, drsModel.getDRSPK());
            }

            for (DRSVehicleModel drsVehicleModel : drsVehicleModels) {
                if (drsVehicleModel.getFinishMileage() == 0 || drsVehicleModel.getFinishMileage() < drsVehicleModel.getStartMileage())
                    return DRSVehiclesActivity.GetIntent(this, drsModel.getDRSPK());
            }
        }

        return null;
    }

    /**
     * Each vehicle on each DRS needs a checklist record for the current end-of-day; a missing one
     * opens that vehicle's screen rather than the DRS screen, while a DRS with no vehicles opens
     * its vehicles screen.
     */
    private Intent isDrsVehiclesChecklistCompleted() {
        List<DRSModel> drsModels = db.drsDao().getAllNotHistory(jobId, getCurrentEODID());

        if(drsModels.isEmpty())
            return new Intent(this, DRSListActivity.class);

        for(DRSModel drsModel: db.drsDao().getAllNotHistory(jobId, getCurrentEODID())) {
            List<DRSVehicleModel> drsVehicleModels = db.drsVehicleDao().getAll(drsModel.getDRSPK());

            if (drsVehicleModels.isEmpty()) {
                return DRSVehiclesActivity.GetIntent(this, drsModel.getDRSPK());
            }

            for(DRSVehicleModel drsVehicleModel: drsVehicleModels){
                if(db.vehicleChecklistCheckDao().get(drsVehicleModel.getVehicleFK(),getCurrentEODID(), true) == null)
                    return VehicleActivity.GetIntent(this, drsVehicleModel.getVehicleFK());
            }
        }

        return null;
    }

    /**
     * Passes only when every current DRS has at least one location; otherwise the first DRS
     * without locations gets its locations screen.
     */
    private Intent isLocationsCompleted(){
        List<DRSModel> drsModels = db.drsDao().getAllNotHistory(jobId, getCurrentEODID());

        if(drsModels.isEmpty())
            return new Intent(this, DRSListActivity.class);

        for(DRSModel drsModel: db.drsDao().getAllNotHistory(jobId, getCurrentEODID())) {
            List<DRSLocationModel> locationModels = db.drsLocationDao().getAll(drsModel.getDRSPK());
            if(locationModels.isEmpty())
                return DRSLocationsActivity.GetIntent(this, drsModel.getDRSPK());
        }

        return null;
    }

    /**
     * A location without a risk assessment record opens that location with the final argument 1,
     * while the items check below uses 2 for the same screen. A DRS with no locations fails here
     * too, so this check and the items check can fail together with the location check.
     */
    private Intent isLocationsPOWRACOmpleted(){
        List<DRSModel> drsModels = db.drsDao().getAllNotHistory(jobId, getCurrentEODID());

        if(drsModels.isEmpty())
            return new Intent(this, DRSListActivity.class);

        for(DRSModel drsModel: db.drsDao().getAllNotHistory(jobId, getCurrentEODID())) {
            List<DRSLocationModel> locationModels = db.drsLocationDao().getAll(drsModel.getDRSPK());
            if(locationModels.isEmpty())
                return DRSLocationsActivity.GetIntent(this, drsModel.getDRSPK());

            for(DRSLocationModel locationModel: locationModels){
                if(db.drspowRiskAssessmentDao().get(locationModel.getDRSLocationPK()) == null)
                    return DRSLocationActivity.GetIntent(this, drsModel.getDRSPK(), locationModel.getDRSLocationPK(), 1);
            }
        }

        return null;
    }

    /**
     * Each location needs at least one item; the first empty location, in DRS then location order,
     * decides which screen opens.
     */
    private Intent isLocationsItemsCompleted(){
        List<DRSModel> drsModels = db.drsDao().getAllNotHistory(jobId, getCurrentEODID());

        if(drsModels.isEmpty())
            return new Intent(this, DRSListActivity.class);

        for(DRSModel drsModel: db.drsDao().getAllNotHistory(jobId, getCurrentEODID())) {
            List<DRSLocationModel> locationModels = db.drsLocationDao().getAll(drsModel.getDRSPK());
            if(locationModels.isEmpty())
                return DRSLocationsActivity.GetIntent(this, drsModel.getDRSPK());

            for(DRSLocationModel locationModel: locationModels){
                if(db.drsItemDao().getAll(locationModel.getDRSLocationPK()).isEmpty())
                    return DRSLocationActivity.GetIntent(this, drsModel.getDRSPK(), locationModel.getDRSLocationPK(), 2);
            }
        }

        return null;
    }

    /**
     * Looks for stored data of type OperativeSignatureDRS per DRS; a DRS with none opens its
     * signatures screen.
     */
    public Intent isOperativeSignatureCompleted() {
        List<DRSModel> drsModels = db.drsDao().getAllNotHistory(jobId, getCurrentEODID());

        if(drsModels.isEmpty())
            return new Intent(this, DRSListActivity.class);

        for(DRSModel drsModel: drsModels){
            if(db.dataDao().getAllForDRS(drsModel.getDRSPK(), DataType.OperativeSignatureDRS).size() == 0)
                return DRSSignaturesActivity.GetIntent(this, drsModel.getDRSPK());
        }

        return null;
    }

    /**
     * A DRS fails only when both hours and minutes on site are zero, so 0 hours 15 minutes passes;
     * the detail screen is opened with that DRS's own anti-skid flag.
     */
    public Intent isDRSTimeGreaterThan0() {
        List<DRSModel> drsModels = db.drsDao().getAllNotHistory(jobId, getCurrentEODID());

        if(drsModels.isEmpty())
            return new Intent(this, DRSListActivity.class);

        for(DRSModel drsModel: drsModels) {
            if(drsModel.getHoursOnSite() == 0 && drsModel.getMinutesOnSite() == 0)
                return DRSDetailActivity.GetIntent(this, drsModel.getDRSPK(), drsModel.isAntiSkid());
        }

        return null;
    }

    /**
     * An operative with both hours and minutes at zero fails. A DRS with no operatives adds
     * nothing here because its inner loop is empty; the labour check reports that case instead.
     */
    public Intent isOperativesTimeGreaterThan0() {
        List<DRSModel> drsModels = db.drsDao().getAllNotHistory(jobId, getCurrentEODID());

        if(drsModels.isEmpty())
            return new Intent(this, DRSListActivity.class);

        for(DRSModel drsModel: drsModels) {
            List<DRSOperativeModel> drsOperativeModels = db.drsOperativesDao().getAll(drsModel.getDRSPK());

            for(DRSOperativeModel operativeModel: drsOperativeModels){
                if(operativeModel.getHours() == 0 && operativeModel.getMinutes() == 0)
                    return DRSOperativesActivity.GetIntent(this, drsModel.getDRSPK());
            }
        }

        return null;
    }

    /**
     * Every check runs again each time the dialog opens, so the list reflects the database as it
     * is now and not a stored result.
     */
    public void finishWork() {


        View dialogView = getLayoutInflater().inflate(R.layout.dialog_finish_work, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(true)
                .create();

        final Button button = dialogView.findViewById(R.id.idEnd);
        RecyclerView recyclerView = dialogView.findViewById(R.id.idRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        final List<ChecksAdapter.Item> items = new ArrayList<>();

        // The first row passes when the job has any non-history DRS for this end-of-day and always
        // links to the DRS list, even when passed; taps on passed rows are ignored anyway.
        items.add(new ChecksAdapter.Item(getString(R.string.check_drs_empty), !db.drsDao().getAllNotHistory(jobId, getCurrentEODID()).isEmpty(), new Intent(this, DRSListActivity.class)));

        //Std DRS Checks
        Intent operative = isOperativeSignatureCompleted();
        // Each row stores the check's Intent as its fix target, so a null Intent means passed and
        // is never started.
        items.add(new ChecksAdapter.Item(getString(R.string.check_drs_operative_signature), operative == null, operative));

        Intent vehicle = isDrsVehiclesCompleted();
        items.add(new ChecksAdapter.Item(getString(R.string.check_drs_vehicle), vehicle == null, vehicle));

        Intent vehicleChecklist = isDrsVehiclesChecklistCompleted();
        items.add(new ChecksAdapter.Item(getString(R.string.check_vehicle_checklist), vehicleChecklist == null, vehicleChecklist));

        Intent vehicleMileageFinished = isVehicleMileageFinished();
        items.add(new ChecksAdapter.Item(getString(R.string.check_vehicle_mileage), vehicleMileageFinished == null, vehicleMileageFinished));

        Intent drsLabour = isDrsLabourCompleted();
        items.add(new ChecksAdapter.Item(getString(R.string.check_drs_labour), drsLabour == null, drsLabour));

        Intent drsLocations = isLocationsCompleted();
        items.add(new ChecksAdapter.Item(getString(R.string.check_drs_location), drsLocations == null, drsLocations));

        Intent drsPowRaa = isLocationsPOWRACOmpleted();
        items.add(new ChecksAdapter.Item(getString(R.string.check_powra), drsPowRaa == null, drsPowRaa));

        Intent drsLocationsItems = isLocationsItemsCompleted();
        items.add(new ChecksAdapter.Item(getString(R.string.check_locations_items), drsLocationsItems == null, drsLocationsItems));

        //Time Checks
        Intent time = isDRSTimeGreaterThan0();
        items.add(new ChecksAdapter.Item(getString(R.string.check_drs_time), time == null, time));


        Intent operativeTime = isOperativesTimeGreaterThan0();
        items.add(new ChecksAdapter.Item(getString(R.string.check_operatives_time), operativeTime == null, operativeTime));

        // Tapping an incomplete item dismisses the dialog and opens the screen that fixes it. Tapping
        // a complete item does nothing. Any exception, such as a bad position, is logged instead
        // of crashing.
        ChecksAdapter checksAdapter = new ChecksAdapter(new ChecksAdapter.Listener() {
            @Override
            public void OnClick(int pos) {

                try {

                    ChecksAdapter.Item item = items.get(pos);
                    if (item == null)
                        return;

                    if (!item.check) {
                        alertDialog.dismiss();
                        startActivity(item.intent);
                    }
                }catch (Exception ex){
                    Logger.Log(ex, getApplicationContext());
                }
            }
        });
        recyclerView.setAdapter(checksAdapter);
        checksAdapter.setList(items);
        // The End button is enabled only when the adapter reports every row passed, and it is set
        // once when the dialog is built; fixing something means leaving and opening the dialog
        // again.
        button.setEnabled(checksAdapter.isEverythingCompleted());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without an end-of-day record or its timesheet the tap silently does nothing.
                EndOfDayModel endOfDayModel = db.endOfDayDao().get(getCurrentEODID());
                if(endOfDayModel == null)
                    return;

                TimesheetModel timesheetModel = db.timesheetDao().get(endOfDayModel.getTimesheetFK());
                if(timesheetModel == null)
                    return;

                // A timesheet with a data UUID counts as filled in; without one the user is asked
                // to complete it, and the job stays open.
                if(timesheetModel.getDataUUID() != null) {

                    JobMobileModel jobMobileModel = getCurrentJob();
                    jobMobileModel.setFinishTime(new Date());
                    jobMobileModel.setComplete(true);
                    for(DRSModel drsModel : db.drsDao().getAllNotHistory(jobId, getCurrentEODID())){
                        DRSProgressModel drsProgressModel = db.drsProgressDao().getLastProgress(drsModel.getDRSPK());

                        if(drsProgressModel != null) {
                            if (drsProgressModel.getProgress() == DRSProgressType.STARTED
                                    || drsProgressModel.getProgress() == DRSProgressType.NONE) {
                                // Only DRS records whose latest progress is STARTED or NONE are
                                // closed, and their finish time is the job's date rather than the
                                // moment of the tap. A DRS with no progress record is left
                                // untouched.
                                drsModel.setFinishDateTime(jobMobileModel.getJobDate());
                                db.drsDao().update(drsModel);

                                updateDRSProgress(drsModel.getDRSPK(), DRSProgressType.COMPLETED);
                            }
                        }
                    }

                    // The job row is saved after the DRS loop, and its progress is marked
                    // COMPLETED only then, so the DRS records are closed before the job.
                    db.jobMobileDao().update(jobMobileModel);
                    updateJobProgress(JobProgressType.COMPLETED);

                    alertDialog.dismiss();
                    // Closing this activity as well as the dialog returns the user to whatever
                    // screen opened the job.
                    finish();
                }else{

                    MyAlertDialog.Create(JobActivity.this)
                            .setText("Would you like to complete the timesheet?")
                            .setPositiveListener(new MyAlertDialog.DialogListener() {
                                @Override
                                public void onClickPositive() {
                                    startActivity(new Intent(JobActivity.this, TimesheetActivity.class));
                                }

                                @Override
                                public void onClickNegative() {

                                }
                            }).show();
                }
            }
        });
        alertDialog.show();
    }
}
