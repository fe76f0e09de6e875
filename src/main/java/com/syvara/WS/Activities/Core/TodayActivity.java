/*
 * Runs the operative's working day from a single home screen. Starting work creates a timesheet
 * and an end-of-day row, then chains through the vehicle list (via onActivityResult) to adding
 * jobs. Today's jobs are loaded from the local database into a list. Ending the day checks the
 * timesheet, vehicle and plant checklists in turn, then opens a job/DRS checklist dialog whose
 * Send button copies start-of-day vehicle materials, checklists and plant checks into end-of-day
 * rows, flags DRSs to send, and moves on to material discrepancy and synchronize. The "eod" local
 * broadcast reports the outcome back; it is registered only between onResume and onPause. Every
 * step reads the inherited db, mySharedPreferences and current end-of-day id, so the order is
 * create day → vehicles → jobs → end of day.
 */
package com.syvara.WS.Activities.Core;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.navigation.NavigationView;
import com.syvara.WS.Activities.EOD.EODVehiclesActivity;
import com.syvara.WS.Activities.EOD.MaterialDiscrepancyActivity;
import com.syvara.WS.Activities.Job.JobActivity;
import com.syvara.WS.Activities.Job.JobsActivity;
import com.syvara.WS.Activities.NonProductive.NonProductiveDRSActivity;
import com.syvara.WS.Activities.NonProductive.NonProductiveJobsActivity;
import com.syvara.WS.Activities.Stocktake.StocktakeActivity;
import com.syvara.WS.Activities.Timesheet.TimesheetActivity;
import com.syvara.WS.Activities.Utils.HistoryActivity;
import com.syvara.WS.Activities.Utils.SignatureActivity;
import com.syvara.WS.Adapters.RecyclerViews.EODJobDrsAdapter;
import com.syvara.WS.Adapters.RecyclerViews.JobsMobileAdapter;
import com.syvara.WS.Adapters.RecyclerViews.SimpleRVAdapter;
import com.syvara.WS.Core.Logger;
import com.syvara.WS.Core.ServiceManager;
import com.syvara.WS.Enums.DRSProgressType;
import com.syvara.WS.Enums.DataType;
import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.Pojos.DRSMaterialModel;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.DRSPlantModel;
import com.syvara.WS.Pojos.EndOfDayModel;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.Pojos.PlantDefectChecklistCheckModel;
import com.syvara.WS.Pojos.PlantDefectChecklistDefectModel;
import com.syvara.WS.Pojos.TimesheetModel;
import com.syvara.WS.Pojos.VehicleChecklistCheckModel;
import com.syvara.WS.Pojos.VehicleChecklistCheckResultModel;
import com.syvara.WS.Pojos.VehicleChecklistModel;
import com.syvara.WS.Pojos.VehicleMaterialModel;
import com.syvara.WS.Pojos.VehicleModel;
import com.syvara.WS.R;
import com.syvara.WS.Retrofit.RetrofitClient;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.Views.DatePickerHW;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TodayActivity extends WSActivity {
    /**
     * Adapter for today's jobs; created once in onCreate and refilled by refresh() each time the
     * activity resumes or data changes.
     */
    private JobsMobileAdapter adapter;
    DrawerLayout drawer;
    /**
     * Request codes matched in onActivityResult; each one decides which screen or action follows a
     * RESULT_OK return.
     */
    static final int REQUEST_CODE_MATERIALS_CHECK = 99;
    static final int REQUEST_CODE_EOD = 88;
    static final int REQUEST_CODE_VEHICLES_EOD = 111;
    static final int REQUEST_CODE_START_WORK= 112;
    /**
     * Set only by addJob when it has to create the day first, reset in onCreate, and read by the
     * REQUEST_CODE_VEHICLES_EOD branch of onActivityResult.
     */
    private boolean openAddJob = false;

    // Handles the "eod" broadcast with the result of sending jobs and DRSs
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a "success" extra are ignored entirely.
            if(intent.hasExtra("success")){
                boolean success = intent.getBooleanExtra("success",false);
                // A single flag covers the whole batch, so every job id and DRS id in the intent
                // gets the same SENT or ERROR progress.
                for (Integer jobID : Utils.ArrayToList(intent.getIntArrayExtra("jobIds"))){
                    updateJobProgress(jobID, success ? JobProgressType.SENT : JobProgressType.ERROR);
                }
                for (Integer drsID : Utils.ArrayToList(intent.getIntArrayExtra("drsIds"))){
                    updateDRSProgress(drsID, success ? DRSProgressType.SENT : DRSProgressType.ERROR);
                }
                // Rebuilds the list first so the new progress states are visible under the dialog.
                refresh();
                if(success){
                    MyAlertDialog.Create(TodayActivity.this).setText(R.string.drs_sent).setCancelable(true).show();

                    // The day is finished only when every job of the day and each of its
                    // non-history DRSs reports SENT; one ERROR or unsent item leaves the day open.
                    if(isJobsAndDrsSent())
                        db.endOfDayDao().finish(getCurrentEODID(),true);

                    // Rebuilds again because finishing the end-of-day row can change what
                    // getTodayJobsToDisplay returns.
                    refresh();
                }
                else{
                    MyAlertDialog.Create(TodayActivity.this).setText(R.string.drs_not_sent).setError(true).setCancelable(true).show();
                }
            }
        }
    };

    /**
     * Returns true when there are no jobs, because both loops are empty. Example: one job whose
     * second DRS is ERROR returns false at the DRS check before the job's own progress is looked
     * at.
     */
    private boolean isJobsAndDrsSent() {
        for(JobMobileModel job : db.jobMobileDao().getTodayJobs(getCurrentEODID())){
            for (DRSModel drsModel : db.drsDao().getAllNotHistory(job.getJobMobilePK(), getCurrentEODID())) {
                if(!db.drsDao().getLastProgress(drsModel.getDRSPK()).equals(DRSProgressType.SENT))
                    return false;
            }
            if(!db.jobMobileDao().getLastProgress(job.getJobMobilePK()).getProgress().equals(JobProgressType.SENT))
                return false;
        }

        return true;
    }

    /**
     * Used by addJob to decide between the vehicle list and the jobs screen. Unlike
     * isVehicleComplete, an empty vehicle list counts as incomplete, so a day needs at least one
     * vehicle. Each vehicle needs the true-flagged checklist check, which the send step later
     * copies into a check with start-of-day set to false.
     */
    private boolean isVehicleChecklistCompleted() {
        if(db.drsVehicleDao().getAllVehiclesEOD(getCurrentEODID()).isEmpty())
            return false;

        for (VehicleModel vehicleModel : db.drsVehicleDao().getAllVehiclesEOD(getCurrentEODID())) {
            if(db.vehicleChecklistCheckDao().get(vehicleModel.getVehiclePK(), getCurrentEODID(),true) == null)
                return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openAddJob = false;
        setBarActionActive(false);
        setLogoActive(true);
        setContentView(R.layout.activity_today);
        Picasso.get().load(R.drawable.background_transparent).into(((ImageView) findViewById(R.id.idBackground)));

        // Drawer layout
        drawer = findViewById(R.id.drawer_layout);

        RecyclerView rvJobs = findViewById(R.id.idRecyclerView);
        rvJobs.setLayoutManager(new LinearLayoutManager(TodayActivity.this, LinearLayoutManager.VERTICAL, false));
        // Callbacks for each job row: a tap opens the job, progress comes from the job progress
        // table, and delete goes through the resetJob confirmation.
        adapter = new JobsMobileAdapter(new JobsMobileAdapter.OnClickListener() {
            @Override
            public void onClick(JobMobileModel job) {
                onClickJob(job);
            }

            @Override
            public JobProgressType getJobProgress(int jobID) {
                return db.jobProgressDao().getLastProgress(jobID);
            }

            @Override
            public void showProgress(int jobID) {
                // The qualified super call reaches the activity's showProgress; an unqualified
                // call here would resolve to this anonymous method and recurse.
                TodayActivity.super.showProgress(jobID);
            }

            @Override
            public void delete(int jobID) {
                resetJob(jobID);
            }
        });
        rvJobs.setAdapter(adapter);

        findViewById(R.id.idNavigationBar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.START);
            }
        });

        findViewById(R.id.idEodBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickEOD();
            }
        });

        findViewById(R.id.idStartWork).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickStartWork();
            }
        });

        setupNavigationBar();

    }

    /**
     * Fills the drawer header with the stored user name and maps each drawer item to one action;
     * returning true marks the item as handled.
     */
    private void setupNavigationBar(){
        // Navigation View
        TextView tvUserName = ((NavigationView)findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.idUserName);
        tvUserName.setText(mySharedPreferences.getUser());

        // Click
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch(item.getItemId())
                {
                    case R.id.customer_disclaimer:
                        goToCustomerDisclaimer();
                        break;
                    case R.id.add_job:
                        addJob();
                        break;

                    case R.id.link_map:
                        openMap();
                        break;
                    case R.id.send_errors:
                        sendErrors();
                        break;
                    case R.id.add_non_productivity_job:
                        addNonProductive();
                        break;
                    case R.id.about:
                        onClickAbout();
                        break;
                    case R.id.reset_data:
                        resetData();
                        break;
                    case R.id.refresh_jobs:
                        // Restarts at VersionActivity with a cleared task, so the back stack is
                        // dropped and jobs are loaded again from there.
                        Intent activityIntent = new Intent(getApplicationContext(), VersionActivity.class);
                        activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(activityIntent);
                        break;
                    case R.id.show_connection:
                        checkConnection();
                        break;
                    case R.id.history:
                        Intent intent = new Intent(getApplicationContext(), HistoryActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.log_out:
                        onClickLogOut();
                        break;
                    case R.id.vehicles:
                        showVehiclesList();
                        break;
                    case R.id.stocktake:
                        startActivity(new Intent(getApplicationContext(), StocktakeActivity.class));
                        break;
                }
                return true;
            }
        });
    }

    /**
     * On the first tap of the day this creates the day and opens the vehicle list for result; a
     * RESULT_OK return goes to addJob through onActivityResult. After that, the button behaves
     * like Add Job.
     */
    private void onClickStartWork() {
        if(!hasWorkStarted()){
            // Create EOD
            createEOD();
            // Show vehicle list
            startActivityForResult(EODVehiclesActivity.GetIntent(getApplicationContext(),true,true),REQUEST_CODE_START_WORK);
        }
        else{
            addJob();
        }
    }

    private boolean hasWorkStarted() {
        // Work counts as started whenever a current end-of-day row exists.
        return db.endOfDayDao().getCurrentEOD() != null;
    }

    private void createEOD(){
        // The guard makes repeated calls harmless: only one timesheet/end-of-day pair is created
        // per open day.
        if(db.endOfDayDao().getCurrentEOD() == null){
            Calendar calendar = Calendar.getInstance();
            // Rounds the minutes down to a quarter hour, e.g. 10:37 becomes 10:30; seconds and
            // milliseconds are left as they are.
            calendar.set(Calendar.MINUTE, (calendar.get(Calendar.MINUTE)/15)*15);

            // Timesheet
            TimesheetModel timesheetModel = new TimesheetModel();
            timesheetModel.setTimesheetGUID(UUID.randomUUID());
            timesheetModel.setTimesheetDate(calendar.getTime());
            timesheetModel.setOperativeFK(mySharedPreferences.getOperativeID());
            // The timesheet is inserted first because the end-of-day row stores its generated id
            // as timesheetFK.
            int timesheetID = db.timesheetDao().insert(timesheetModel).intValue();


            // EOD
            EndOfDayModel eodModel = new EndOfDayModel();
            eodModel.setEODGUID(UUID.randomUUID());
            eodModel.setEODDate(calendar.getTime());
            eodModel.setTimesheetFK(timesheetID);
            db.endOfDayDao().insertOrUpdate(eodModel);
        }
    }

    /**
     * Checks run in a fixed order (timesheet, vehicle checklists, plant checklists), and the first
     * one that fails shows its dialog and stops. Only when all pass does the end-of-day list open.
     * A day with no jobs gets an error instead.
     */
    private void onClickEOD(){
        if(db.jobMobileDao().getTodayJobs(getCurrentEODID()).size() > 0) {
            TimesheetModel ts = db.timesheetDao().get(db.endOfDayDao().getCurrentEOD().getTimesheetFK());
            // A timesheet counts as filled in once it has a data UUID.
            if (ts.getDataUUID() == null) {
                MyAlertDialog.Create(TodayActivity.this).setCancelable(true).setText(R.string.timesheet_incomplete).setListener(new MyAlertDialog.DialogListener() {
                    @Override
                    public void onClickPositive() {
                        startActivity(new Intent(getApplicationContext(),TimesheetActivity.class));
                    }
                    @Override
                    public void onClickNegative() { }
                }).show();
            }
            else if(!isVehicleComplete()){
                MyAlertDialog.Create(TodayActivity.this).setCancelable(true).setError(true).setText(R.string.vehicle_checklist_error).setPositiveListener(new MyAlertDialog.DialogListener() {
                    @Override
                    public void onClickPositive() {
                        // Both the vehicle and the plant failure lead to the same vehicles screen,
                        // where those checklists are completed.
                        startActivity(EODVehiclesActivity.GetIntent(getApplicationContext(), true));
                    }
                    @Override
                    public void onClickNegative() { }
                }).show();
            }
            else if(!isPlantComplete()){
                MyAlertDialog.Create(TodayActivity.this).setCancelable(true).setError(true).setText(R.string.plant_checklist_error).setPositiveListener(new MyAlertDialog.DialogListener() {
                    @Override
                    public void onClickPositive() {
                        startActivity(EODVehiclesActivity.GetIntent(getApplicationContext(), true));
                    }
                    @Override
                    public void onClickNegative() { }
                }).show();
            }
            else {
                endOfDayList();
            }
        }
        else{
            MyAlertDialog.Create(TodayActivity.this).setError(true).setCancelable(true).setText(R.string.end_day_no_jobs).show();
        }
    }

    /**
     * Every plant attached to every vehicle of the day needs a true-flagged plant defect check.
     * Vehicles without plant pass, and a day with no vehicles returns true.
     */
    private boolean isPlantComplete() {

        for (VehicleModel vehicle : db.drsVehicleDao().getAllVehiclesEOD(getCurrentEODID())){
            for (DRSPlantModel plant : db.drsPlantDao().getAll(getCurrentEODID(), vehicle.getVehiclePK())){
                PlantDefectChecklistCheckModel model = db.plantDefectChecklistCheckDao().get(getCurrentEODID(), vehicle.getVehiclePK(),plant.getPlantFK(), true);
                if(model == null)
                    return false;
            }
        }

        return true;
    }

    /**
     * Unlike isVehicleChecklistCompleted, a day with no vehicles passes here.
     */
    private boolean isVehicleComplete() {

        // Non productive
        if(db.jobMobileDao().getTodayJobsNonProductive(getCurrentEODID(), false).size() == 0 && db.jobMobileDao().getTodayJobsNonProductive(getCurrentEODID(), true).size() > 0)
            return true;

        for (VehicleModel vehicle : db.drsVehicleDao().getAllVehiclesEOD(getCurrentEODID())){
            VehicleChecklistCheckModel model = db.vehicleChecklistCheckDao().get(vehicle.getVehiclePK(), getCurrentEODID(),true);
            if(model == null)
                return false;

        }

        return true;
    }

    private void goToCustomerDisclaimer() {
        // Only an end-of-day id above zero counts as a started day here.
        if(getCurrentEODID() <= 0) {
            MyAlertDialog.Create(this).setText(R.string.not_eod).setError(true).setCancelable(true).show();
            return;
        }

        LinearLayout linearLayout = new LinearLayout(getApplicationContext());
        // The dialog is built before the adapter so the click listener can capture it and dismiss
        // it after opening the signature screen.
        AlertDialog alertDialog = new AlertDialog.Builder(TodayActivity.this).setView(linearLayout).setCancelable(true).create();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        int margin = getResources().getDimensionPixelSize(R.dimen.layout_margin);
        layoutParams.setMargins(margin,margin,margin,margin);
        linearLayout.setLayoutParams(layoutParams);

        RecyclerView recyclerView = new RecyclerView(getApplicationContext());
        recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        linearLayout.addView(recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

        List<Pair<Integer, String>> drsList = new ArrayList<>();
        int i;
        // Lists every DRS of today's jobs, including history ones, labelled "<job code> DRS: n",
        // with n restarting at 1 for each job. Example: job A12 with two DRSs gives "A12 DRS: 1"
        // and "A12 DRS: 2".
        for (JobMobileModel job : db.jobMobileDao().getTodayJobs(getCurrentEODID())){
            i = 1;
            for (DRSModel drsModel : db.drsDao().getAll(job.getJobMobilePK())){
                drsList.add(new Pair<>(drsModel.getDRSPK(), job.getJobCode() + " DRS: " + i));
                i++;
            }
        }

        SimpleRVAdapter adapter = new SimpleRVAdapter(new SimpleRVAdapter.Listener() {
            @Override
            public void onClick(int drsID) {
                DRSModel drsModel = db.drsDao().get(drsID);
                // A DRS that no longer exists is ignored and the dialog stays open.
                if(drsModel != null){
                    startActivity(SignatureActivity.GetIntentForNew(getApplicationContext(), drsModel.getDataUUID().toString(), drsID, DataType.InspectorSignature, -1));
                    alertDialog.dismiss();
                }
            }
        },getResources().getDimension(R.dimen.txt_size_4));
        adapter.setData(drsList);
        recyclerView.setAdapter(adapter);

        alertDialog.show();
    }

    /**
     * Three outcomes: no day yet, so create it and open the vehicle list; a day without completed
     * vehicle checks, so open the vehicle list again; otherwise open the jobs screen. Each
     * RESULT_OK from the vehicle list comes back here, so the list keeps reopening until the
     * checks are done or the user leaves without RESULT_OK.
     */
    private void addJob() {
        if (!hasWorkStarted()){
            // Create EOD
            openAddJob = true;
            createEOD();
            // Show vehicle list
            startActivityForResult(EODVehiclesActivity.GetIntent(getApplicationContext(),true,true), REQUEST_CODE_START_WORK);
        }
        else {
            // Ask for vehicle's
            if(!isVehicleChecklistCompleted()){
                // Show vehicle list
                startActivityForResult(EODVehiclesActivity.GetIntent(getApplicationContext(),true,true), REQUEST_CODE_START_WORK);
            }
            else{
                // Open add job
                startActivity(new Intent(getApplicationContext(), JobsActivity.class));
            }
        }
    }

    private void onClickJob(JobMobileModel jobMobileModel){
        // The selected job is passed to the next screen through shared preferences; refresh()
        // resets it to -1 when this screen returns.
        mySharedPreferences.setJobID(jobMobileModel.getJobMobilePK());
        if(jobMobileModel.isNonProductive())
            startActivity(new Intent(getApplicationContext(), NonProductiveDRSActivity.class));
        else
            startActivity(new Intent(getApplicationContext(), JobActivity.class));
    }

    /**
     * Shows a checkable list of today's jobs with their DRSs underneath. The adapter reports
     * through onCheck whether everything is ticked, and the Send button is enabled only in that
     * case.
     */
    private void endOfDayList() {
        View view = getLayoutInflater().inflate(R.layout.dialog_end_of_day_list, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(TodayActivity.this).setView(view).setCancelable(true).create();

        RecyclerView rv = view.findViewById(R.id.idRecyclerView);


        rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(TodayActivity.this, LinearLayoutManager.VERTICAL, false));
        final EODJobDrsAdapter adapter = new EODJobDrsAdapter(new EODJobDrsAdapter.Listener() {
            @Override
            public void onCheck(boolean fullChecked) {
                view.findViewById(R.id.idSend).setEnabled(fullChecked);
            }

            @Override
            public void onClickJob(JobMobileModel job) {
            }

            @Override
            public void onClickDRS(JobMobileModel job, int drsPK) {

            }
        });

        rv.setAdapter(adapter);

        List<EODJobDrsAdapter.Item> dataList = new ArrayList<>();
        for(JobMobileModel job : db.jobMobileDao().getTodayJobs(getCurrentEODID())){
            // Add the job
            EODJobDrsAdapter.Item itemJob = new EODJobDrsAdapter.Item();
            JobProgressType lastProgress = db.jobProgressDao().getLastProgress(job.getJobMobilePK());
            // Jobs start ticked when they are COMPLETED or ERROR; DRSs below start ticked when
            // they are COMPLETED, SENT or ERROR.
            itemJob.isCheck =  lastProgress.equals(JobProgressType.COMPLETED) || lastProgress.equals(JobProgressType.ERROR);
            itemJob.jobID = job.getJobMobilePK();
            itemJob.jobNo = job.getJobCode();
            itemJob.jobProgressType = db.jobProgressDao().getLastProgress(job.getJobMobilePK());
            itemJob.jobMobileModel = job;
            dataList.add(itemJob);
            int i = 1;
            for (DRSModel drsModel : db.drsDao().getAllNotHistory(job.getJobMobilePK(), getCurrentEODID())){
                DRSProgressType progressType = db.drsProgressDao().getLastProgress(drsModel.getDRSPK()).getProgress();
                // Archived DRSs are left out and use no number. Example: DRSs ARCHIVED then
                // COMPLETED are shown as just "1".
                if(progressType.equals(DRSProgressType.ARCHIVED))
                    continue;
                EODJobDrsAdapter.Item itemDrs = new EODJobDrsAdapter.Item();
                itemDrs.jobNo = job.getJobCode();
                itemDrs.jobID = job.getJobMobilePK();
                itemDrs.drsNo = String.valueOf(i);
                itemDrs.isCheck =  progressType.equals(DRSProgressType.COMPLETED) || progressType.equals(DRSProgressType.SENT) || progressType.equals(DRSProgressType.ERROR);
                itemDrs.drsProgressType = progressType;
                itemDrs.drsID = drsModel.getDRSPK();
                itemDrs.jobMobileModel = job;
                itemDrs.isDRS = true;
                i++;
                dataList.add(itemDrs);
            }
        }

        adapter.setList(dataList);
        view.findViewById(R.id.idSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True on a day of only non-productive jobs; such days skip copying vehicle data
                // and go straight to synchronize.
                boolean addNonProductive = db.jobMobileDao().getTodayJobsNonProductive(getCurrentEODID(), false).size() == 0 && db.jobMobileDao().getTodayJobsNonProductive(getCurrentEODID(), true).size() > 0;
                if(!addNonProductive) {
                    // Vehicles without end-of-day materials
                    for (VehicleModel vehicleModel : db.drsVehicleDao().getAllVehiclesEOD(getCurrentEODID())) {
                        // Vehicles that already have end-of-day material rows are skipped, so
                        // pressing Send again adds no duplicates.
                        if (db.vehicleMaterialDao().getAll(vehicleModel.getVehiclePK(), getCurrentEODID(), false).isEmpty()) {
                            for (VehicleMaterialModel vmm : db.vehicleMaterialDao().getAll(vehicleModel.getVehiclePK(), getCurrentEODID(), true)) {
                                VehicleMaterialModel model = new VehicleMaterialModel(vmm);
                                // Primary key 0 lets the insert generate a new row instead of
                                // overwriting the start-of-day one.
                                model.setVehicleMaterialPK(0);
                                model.setStartOfDay(false);
                                // End-of-day stock is the start quantity minus what today's DRSs
                                // used. Example: 20 on the truck with DRS uses of 3 and 4.5 gives
                                // 12.5.
                                model.setTruckQuantity(vmm.getTruckQuantity() - getTotalQuantity(getCurrentEODID(), vmm.getMaterialFK()));
                                db.vehicleMaterialDao().insert(model);
                            }
                        }
                    }

                    // Vehicle Checklist | Plant
                    for (VehicleModel vehicle : db.drsVehicleDao().getAllVehiclesEOD(getCurrentEODID())) {
                        VehicleChecklistCheckModel vehicleChecklistCheckName = db.vehicleChecklistCheckDao().get(vehicle.getVehiclePK(), getCurrentEODID(), true);

                        // An end-of-day check is created only when a start-of-day check exists and
                        // no end-of-day one does yet, so a second Send changes nothing.
                        if (vehicleChecklistCheckName != null && db.vehicleChecklistCheckDao().get(vehicle.getVehiclePK(), getCurrentEODID(), false) == null) {

                            VehicleChecklistCheckModel vehicleChecklistCheckModel = new VehicleChecklistCheckModel();
                            vehicleChecklistCheckModel.setVehicleFK(vehicle.getVehiclePK());
                            vehicleChecklistCheckModel.setVehicleChecklistCheckGUID(UUID.randomUUID());
                            EndOfDayModel eodModel = db.endOfDayDao().get(getCurrentEODID());
                            // Without an end-of-day row the whole click ends here: the dialog
                            // stays open and no DRS send flags are written.
                            if (eodModel == null)
                                return;
                            vehicleChecklistCheckModel.setEndOfDayFK(eodModel.getEndOfDayPK());
                            vehicleChecklistCheckModel.setEODGUID(eodModel.getEODGUID());
                            vehicleChecklistCheckModel.setStartOfDay(false);
                            vehicleChecklistCheckModel.setVehicleChecklistDate(new Date());
                            // Mileage, data UUID and operative are carried over from the
                            // start-of-day check; the GUID and date are new.
                            vehicleChecklistCheckModel.setStartingMileage(vehicleChecklistCheckName.getStartingMileage());
                            vehicleChecklistCheckModel.setDataUUID(vehicleChecklistCheckName.getDataUUID());
                            vehicleChecklistCheckModel.setOperativeFK(vehicleChecklistCheckName.getOperativeFK());
                            int idVehicleChecklistCheck = (int) db.vehicleChecklistCheckDao().insertOrUpdate(vehicleChecklistCheckModel);
                            // Results are copied only if insertOrUpdate returned a positive row id
                            // for the new check.
                            if (idVehicleChecklistCheck > 0) {
                                for (VehicleChecklistModel vehicleChecklistModel : db.checklistVehicleDao().getAll(vehicle.getVehiclePK())) {
                                    VehicleChecklistCheckResultModel vehicleChecklistCheckResultName = db.vehicleChecklistCheckResultDao().get(vehicleChecklistCheckName.getVehicleChecklistCheckPK(), vehicleChecklistModel.getVehicleChecklistPK());
                                    if (vehicleChecklistCheckResultName != null) {
                                        // Reuses an existing end-of-day result for this checklist
                                        // item if one exists, otherwise creates a new one, then
                                        // overwrites pass/fail and reasons from the start-of-day
                                        // result.
                                        VehicleChecklistCheckResultModel vehicleChecklistCheckResultModel = db.vehicleChecklistCheckResultDao().get(idVehicleChecklistCheck, vehicleChecklistModel.getVehicleChecklistPK());
                                        if (vehicleChecklistCheckResultModel == null) {
                                            vehicleChecklistCheckResultModel = new VehicleChecklistCheckResultModel();
                                            vehicleChecklistCheckResultModel.setVehicleChecklistCheckFK(idVehicleChecklistCheck);
                                            vehicleChecklistCheckResultModel.setVehicleChecklistCheckResultGUID(UUID.randomUUID());
                                            vehicleChecklistCheckResultModel.setVehicleChecklistFK(vehicleChecklistModel.getVehicleChecklistPK());
                                        }
                                        vehicleChecklistCheckResultModel.setIsPass(vehicleChecklistCheckResultName.getIsPass());
                                        vehicleChecklistCheckResultModel.setVehicleChecklistReasonFailedFK(vehicleChecklistCheckResultName.getVehicleChecklistReasonFailedFK());
                                        // A missing free-text reason is stored as an empty string.
                                        vehicleChecklistCheckResultModel.setOtherReasonFailed(vehicleChecklistCheckResultName.getOtherReasonFailed() != null ? vehicleChecklistCheckResultName.getOtherReasonFailed() : "");
                                        db.vehicleChecklistCheckResultDao().insertOrUpdate(vehicleChecklistCheckResultModel);
                                    }
                                }
                            }
                        }
                        for (DRSPlantModel drsPlantModel : db.drsPlantDao().getAll(getCurrentEODID(), vehicle.getVehiclePK())) {
                            PlantDefectChecklistCheckModel plantDefectChecklistCheckName = db.plantDefectChecklistCheckDao().get(getCurrentEODID(), vehicle.getVehiclePK(), drsPlantModel.getPlantFK(), false);
                            // Plant with no end-of-day check gets a copy of its start-of-day check
                            // with a new GUID and start-of-day set to false. Each recorded defect
                            // is then copied with a new GUID and linked to the new check's id.
                            if (plantDefectChecklistCheckName == null) {
                                plantDefectChecklistCheckName = db.plantDefectChecklistCheckDao().get(getCurrentEODID(), vehicle.getVehiclePK(), drsPlantModel.getPlantFK(), true);
                                PlantDefectChecklistCheckModel plantDefectChecklistCheckModel = new PlantDefectChecklistCheckModel(plantDefectChecklistCheckName);
                                plantDefectChecklistCheckModel.setPlantDefectChecklistCheckGUID(UUID.randomUUID());
                                plantDefectChecklistCheckModel.setStartOfDay(false);
                                int idPlantDefectChecklistCheck = db.plantDefectChecklistCheckDao().insert(plantDefectChecklistCheckModel).intValue();
                                for (PlantDefectChecklistDefectModel deviceDefect : db.plantDefectChecklistDefectDao().getAll(plantDefectChecklistCheckName.getPlantDefectChecklistCheckPK())) {
                                    PlantDefectChecklistDefectModel plantDefectChecklistDefectModel = new PlantDefectChecklistDefectModel(deviceDefect);
                                    plantDefectChecklistDefectModel.setPlantDefectChecklistDefectGUID(UUID.randomUUID());
                                    plantDefectChecklistDefectModel.setPlantDefectChecklistCheckFK(idPlantDefectChecklistCheck);
                                    db.plantDefectChecklistDefectDao().insert(plantDefectChecklistDefectModel);
                                }
                            }
                        }
                    }

                }
                // Every non-history DRS of the day gets its send flag from its checkbox; DRSs left
                // out of the list, such as archived ones, are set to false.
                for (JobMobileModel job : db.jobMobileDao().getTodayJobs(getCurrentEODID())){
                    for (DRSModel drsModel : db.drsDao().getAllNotHistory(job.getJobMobilePK(),getCurrentEODID())){
                        EODJobDrsAdapter.Item item = adapter.getByDRS(drsModel.getDRSPK());
                        if(item != null && item.isCheck)
                            db.drsDao().updateSend(drsModel.getDRSPK(),true);
                        else
                            db.drsDao().updateSend(drsModel.getDRSPK(),false);
                    }
                }
                alertDialog.dismiss();
                // Other days go to MaterialDiscrepancyActivity first, and a RESULT_OK return then
                // reaches synchronize through REQUEST_CODE_EOD.
                if(addNonProductive)
                    synchronize();
                else
                    startActivityForResult(new Intent(getApplicationContext(), MaterialDiscrepancyActivity.class), REQUEST_CODE_EOD);
            }
        });

        alertDialog.show();
    }

    /**
     * Sums one material's quantity over the non-history DRSs of the day's jobs, counting 0 for
     * DRSs without that material. Jobs are filtered by the argument and DRSs by the current day;
     * the send step passes the current id, so both match.
     */
    public double getTotalQuantity(int endOfDayPK, int idMaterial){
        double quantity = 0;
        for(JobMobileModel job : db.jobMobileDao().getTodayJobs(endOfDayPK)){
            for(DRSModel drsModel : db.drsDao().getAllNotHistory(job.getJobMobilePK(), getCurrentEODID())) {
                DRSMaterialModel drsMaterialModel = db.drsMaterialDao().get(drsModel.getDRSPK(),idMaterial);
                quantity += (drsMaterialModel != null) ? drsMaterialModel.getQuantity() : 0;
            }
        }
        return quantity;
    }

    private void startWorkBtnCheck() {
        // When a day exists, shows its start date and time on the start-work picker.
        if(getCurrentEODID() > 0){
            ((DatePickerHW)findViewById(R.id.idStartWorkTime)).setDate(db.endOfDayDao().getCurrentEOD().getEODDate());
        }
    }

    private void showVehiclesList()
    {
        // Only -1 is treated as "no day" here.
        if(getCurrentEODID() != -1){
            startActivity(EODVehiclesActivity.GetIntent(getApplicationContext(), true, true));
        }
        else {
            MyAlertDialog.Create(TodayActivity.this).setError(true).setText(R.string.not_eod).setCancelable(true).show();
        }
    }

    private void openMap() {
        // Opens the maps page in whatever app handles web views.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/")));
    }

    private void sendErrors() {
        sendDatabase();
    }

    private void onClickAbout() {
        // Shows the installed versionName. If the package lookup fails, the error is only logged
        // and no dialog appears.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            MyAlertDialog.Create(TodayActivity.this).setText("Version: " + version + "\n" + "Example Corp").show();
        } catch (PackageManager.NameNotFoundException e) {
            Logger.Log(e,getApplicationContext());
        }
    }

    /**
     * Unlike addJob, this ensures a day exists but goes straight to the non-productive jobs list
     * without asking for vehicles.
     */
    private void addNonProductive() {
        // Insert eod if not started
        if(!hasWorkStarted())
            createEOD();

        // Open non productive
        startActivity(new Intent(getApplicationContext(), NonProductiveJobsActivity.class));
    }

    private void resetData() {
        // Every DRS is deleted only after the user confirms.
        MyAlertDialog.Create(this).setText(getString(R.string.reset_data_warning)).setCancelable(true).setListener(new MyAlertDialog.DialogListener() {
            @Override
            public void onClickPositive() {
                deleteAllDRSs();
            }
            @Override
            public void onClickNegative() { }
        }).show();
    }

    /**
     * With no network the dialog appears straight away and no request is sent. Otherwise a single
     * GET to the configured query URL decides the message: any response means stable, any error
     * means not found. The queue is stopped in both callbacks.
     */
    private void checkConnection(){
        showLoading();
        if(Utils.isNetworkAvailable(TodayActivity.this)) {
            RequestQueue queue = Volley.newRequestQueue(this);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, getString(R.string.QUERY_URL),
                                                            new Response.Listener<String>() {
                                                                @Override
                                                                public void onResponse(String response) {
                                                                    // response
                                                                    queue.stop();
                                                                    dimissLoading();
                                                                    MyAlertDialog.Create(TodayActivity.this).setText("Connection is stable.").show();
                                                                }
                                                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            queue.stop();
                            dimissLoading();
                            MyAlertDialog.Create(TodayActivity.this).setText("Internet not found.").setError(true).show();
                        }
                    }) {

            };

            // add it to the RequestQueue
            queue.add(stringRequest);
        }
        else{
            dimissLoading();
            MyAlertDialog.Create(TodayActivity.this).setText("Internet not found.").setError(true).show();
        }
    }

    private void onClickLogOut(){
        // After confirmation, the stored token is cleared and MainActivity starts in a fresh task,
        // so back cannot return here.
        MyAlertDialog.Create(this).setText(getString(R.string.log_out_msg)).setListener(new MyAlertDialog.DialogListener() {
            @Override
            public void onClickPositive() {
                mySharedPreferences.setToken(null);
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onClickNegative() {

            }
        }).show();
    }

    @Override
    protected void onResume() {
        // Registered on every resume and unregistered in onPause, so "eod" results are handled
        // only while this screen is in front.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("eod"));
        super.onResume();
        // Refreshes on every resume so changes made in child screens appear.
        refresh();
    }

    /**
     * Rebuilds the screen state: clears the selected job, closes the drawer without animation,
     * shows the day's start time, and loads the jobs to display in the background. With no jobs,
     * the list and buttons are hidden and the start-work panel is shown.
     */
    private void refresh() {
        // Reset id
        mySharedPreferences.setJobID(-1);

        // Close drawer
        drawer.closeDrawer(Gravity.START, false);

        // Show the start time of the current EOD
        startWorkBtnCheck();

        // Jobs
        new MyAsyncTask2<>(new MyAsyncTask2.Listener<List<JobsMobileAdapter.Item>>() {
            @Override
            public List<JobsMobileAdapter.Item> doInBackground() {
                List<JobsMobileAdapter.Item> jobs = new ArrayList<>();
                for (JobMobileModel jobMobileModel : db.jobMobileDao().getTodayJobsToDisplay(getCurrentEODID()))
                    jobs.add(new JobsMobileAdapter.Item(jobMobileModel));
                return jobs;
            }

            @Override
            public void onPostExecute(List<JobsMobileAdapter.Item> data) {
                adapter.setJobs(data);
                findViewById(R.id.idRecyclerView).setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
                findViewById(R.id.idLayoutButtons).setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
                findViewById(R.id.idStartWorkLayout).setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
            }
        }).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK moves the flow on; a cancelled child screen leaves the user here.
        if(resultCode == RESULT_OK){
            if(requestCode == REQUEST_CODE_MATERIALS_CHECK){
                startActivityForResult(new Intent(getApplicationContext(), MaterialDiscrepancyActivity.class), REQUEST_CODE_EOD);
            }
            else if(requestCode == REQUEST_CODE_EOD){
                synchronize();
            }
            else if(requestCode == REQUEST_CODE_VEHICLES_EOD && openAddJob){
                startActivity(new Intent(getApplicationContext(), JobsActivity.class));
            }
            else if(requestCode == REQUEST_CODE_START_WORK){
                // Returning from the vehicle list runs addJob again, which opens the jobs screen
                // once vehicle checks are complete.
                addJob();
            }
        }
    }

    private void resetJob(final int jobID) {
        // After confirmation the job is deleted and the list is rebuilt.
        MyAlertDialog.Create(this).setText(getString(R.string.reset_drs_warning)).setCancelable(true).setListener(new MyAlertDialog.DialogListener() {
            @Override
            public void onClickPositive() {
                deleteJob(jobID);
                refresh();
            }

            @Override
            public void onClickNegative() { }
        }).show();
    }

    @Override
    protected void onPause() {
        // Unregister since the activity is not visible
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onPause();
    }

    /**
     * Uploads the app's WS.db database file as a multipart part named "file". If the file is
     * missing, it returns silently before any loading indicator is shown.
     */
    private void sendDatabase(){
        try {
            File file = new File(getDataDir() + "/databases", "WS.db");
            if(!file.exists())
                return;
            RequestBody requestBody = RequestBody.create(Utils.file2Array(file));
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

            showLoading();
            RetrofitClient.getSession(getApplicationContext()).uploadDatabase(body).enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<Void>() {
                @Override
                public void OnComplete(Void model) {
                    // The result is posted to the UI thread so the loading indicator and dialog
                    // are handled there, whichever thread the service callback runs on.
                    TodayActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dimissLoading();
                            MyAlertDialog.Create(TodayActivity.this).setText("Errors sent successfully.").show();
                        }
                    });
                }

                @Override
                public void OnError(Throwable t) {
                    TodayActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dimissLoading();
                            MyAlertDialog.Create(TodayActivity.this).setError(true).setText("Failed to send the error log.").show();
                        }
                    });
                }
            }));

        } catch (Exception e) {
            // Failures before the upload is queued, such as reading the file, are logged, the
            // loading indicator is hidden and an error dialog is shown.
            Logger.Log(e,getApplicationContext());
            dimissLoading();
            MyAlertDialog.Create(TodayActivity.this).setError(true).setText("Failed to send the error log.").show();
        }
    }
}
