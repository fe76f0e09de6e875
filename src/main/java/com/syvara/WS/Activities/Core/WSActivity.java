/*
 * Base activity for the app's screens. onCreate loads the shared preferences, database and
 * ServiceManager and reads the current job id. setContentView wraps each subclass layout in a
 * common frame with an action bar, a job header and navigation links, and it needs those fields,
 * so onCreate must run first. onResume starts location tracking once per instance and checks the
 * login token. The class also gives subclasses helpers to record job and DRS progress, to show
 * that history in dialogs, to delete a job or DRS with its child rows in one transaction, and to
 * start a server synchronization behind a loading dialog.
 */
package com.syvara.WS.Activities.Core;

import android.app.AlertDialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Job.JobActivity;
import com.syvara.WS.Activities.Timesheet.TimesheetActivity;
import com.syvara.WS.Adapters.RecyclerViews.ProgressAdapter;
import com.syvara.WS.Core.Logger;
import com.syvara.WS.Core.MySharedPreferences;
import com.syvara.WS.Core.ServiceManager;
import com.syvara.WS.Core.TApplication;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.Enums.DRSProgressType;
import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.Pojos.DRSLocationModel;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.DRSPOWRiskAssessmentModel;
import com.syvara.WS.Pojos.DRSProgressModel;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.Pojos.JobProgressModel;
import com.syvara.WS.Pojos.OperativeModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.DateUtils;
import com.syvara.WS.Utils.LocationUtils;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class WSActivity extends AppCompatActivity {

    /**
     * Built in onCreate with this activity as context; synchronize creates its own separate
     * ServiceManager with the application context instead.
     */
    protected ServiceManager _manager;
    /**
     * Read from preferences in onCreate and set to 0 by resetJob. getCurrentJob looks it up each
     * time, so an id with no matching row hides the job header and navigation buttons.
     */
    protected int jobId;
    protected MySharedPreferences mySharedPreferences;

    /**
     * Read only inside setContentView, so a subclass must call setBarActionActive before
     * setContentView for the change to take effect.
     */
    private boolean isBarActionActive = true;
    protected DatabaseManager db;
    private LocationListener locationListener;

    private AlertDialog loadingScreen;
    /**
     * Flipped by each tap on the job header to expand or collapse the extra job details.
     */
    private boolean showFullJobDescription = false;
    /**
     * Like isBarActionActive, this is read only when setContentView runs.
     */
    private boolean logoActive =false;
    /**
     * Id of the scheduled background job that onCreate cancels each time any of these screens is
     * created.
     */
    private static final int SYNCRONIZE_JOB = 12345;



    /**
     * Creates the dialog lazily on first use and reuses it afterwards; onDestroy clears it, so a
     * later call builds a new one.
     */
    protected void showLoading() {
        if(loadingScreen == null)
            loadingScreen = Utils.CreateLoadingDialog(this);
        loadingScreen.show();
    }
    /**
     * Does nothing if showLoading was never called, so it can be called on any path.
     */
    protected void dimissLoading(){
        if(loadingScreen!=null)
        loadingScreen.dismiss();
    }

    protected boolean isLogoActive() {
        return logoActive;
    }

    protected void setLogoActive(boolean logoActive) {
        this.logoActive = logoActive;
    }

    /**
     * Looks up the operative whose id is stored in preferences; what comes back for an unknown id
     * depends on the DAO.
     */
    protected OperativeModel getOperative() {
        return db.operativesDao().get(mySharedPreferences.getOperativeID());
    }

    /**
     * Hook for subclasses. Returning false blocks both the system back action and the frame's back
     * button.
     */
    protected boolean canGoBack() {
        return true;
    }

    /**
     * Runs before canGoBack is checked, so it runs even when going back is then refused.
     */
    protected void onBackEvent() {
    }

    @Override
    public void onBackPressed() {
        onBackEvent();
        if (canGoBack())
            super.onBackPressed();
    }

    /**
     * Shows a cancelable error dialog with literal text; the overload below takes a string
     * resource id.
     */
    protected void showErrorDialog(String error) {
        MyAlertDialog.Create(this)
                .setError(true)
                .setCancelable(true)
                .setText(error)
                .show();
    }

    protected void showErrorDialog(int errorID) {
        MyAlertDialog.Create(this)
                .setError(true)
                .setCancelable(true)
                .setText(errorID)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any pending scheduled job with id SYNCRONIZE_JOB is cancelled before the shared objects
        // are set up.
        super.onCreate(savedInstanceState);

        ((JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(SYNCRONIZE_JOB);

        mySharedPreferences = MySharedPreferences.GetInstance(getApplicationContext());

        db = ((TApplication) getApplication()).getDatabase();
        _manager = new ServiceManager(this, db);

        // The support action bar is hidden because setContentView supplies the frame's own bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        jobId = mySharedPreferences.getJobID();
    }

    @Override
    public void setContentView(int layoutResID) {

        // For TodayActivity the stored job id becomes -1 in preferences only. The jobId field
        // keeps the value read in onCreate.
        if (this instanceof TodayActivity)
            mySharedPreferences.setJobID(-1);

        // Does not inflate the subclass layout directly. It sets the activity_ws frame through the
        // AppCompat delegate, then inflates layoutResID into idContainer with attachToRoot true.
        getDelegate().setContentView(R.layout.activity_ws);
        ViewGroup group = findViewById(R.id.idContainer);
        LayoutInflater.from(this).inflate(layoutResID, group, true);

        findViewById(R.id.idActionBar).setVisibility(isBarActionActive ? View.VISIBLE : View.GONE);
        // Mirrors onBackPressed, but it calls finish instead of super.onBackPressed.
        findViewById(R.id.idBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackEvent();
                if (canGoBack())
                    finish();
            }
        });

        // The DRS link is hidden only when a current job exists and is non-productive. With no job
        // the link stays visible, though its parent navigation block is hidden further down.
        findViewById(R.id.idDRSLink).setVisibility(getCurrentJob() != null && getCurrentJob().isNonProductive() ? View.GONE : View.VISIBLE);

        findViewById(R.id.idHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored job id is set to 0 before TodayActivity is restarted with the task
                // cleared, so the home screen opens with no job selected and the back stack is
                // discarded.
                mySharedPreferences.setJobID(0);
                Intent intent = new Intent(getApplicationContext(), TodayActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        // JobActivity gets no click listener on the DRS link, so tapping the link there does
        // nothing instead of opening another JobActivity.
        if (!(this instanceof JobActivity))
            findViewById(R.id.idDRSLink).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getApplicationContext(), JobActivity.class));
                }
            });

        findViewById(R.id.idTimeSheetLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), TimesheetActivity.class));
            }
        });


        findViewById(R.id.idLogo).setVisibility(logoActive?View.VISIBLE:View.GONE);
        // Header and navigation buttons are both shown only when jobId matches a stored job. For
        // example, with job code J100 at site Depot the header reads "Job: J100 Location: Depot".
        JobMobileModel model = getCurrentJob();
        findViewById(R.id.idJobHeader).setVisibility(model != null ? View.VISIBLE : View.GONE);
        findViewById(R.id.idNavigationButtons).setVisibility(model != null ? View.VISIBLE : View.GONE);
        if (model != null) {
            TextView idJobHeaderTxt = findViewById(R.id.idJobHeaderTxt);
            idJobHeaderTxt.setText("Job: " + model.getJobCode() + " Location: " + model.getSite());

            ((TextView) findViewById(R.id.idWSJobCostumer)).setText(model.getCustomerName());
            ((TextView) findViewById(R.id.idWSJobLocation)).setText(model.getSite());
            ((TextView) findViewById(R.id.idWSJobOrderNumber)).setText(model.getOrderNo());
            ((TextView) findViewById(R.id.idWSJobStartTime)).setText(DateUtils.GetDateString(model.getJobDate()));

        }

        // The listener is attached even when the header is hidden. Each tap toggles the details
        // and rotates the arrow to 180 degrees (expanded) or back to 0 over 200 ms.
        findViewById(R.id.idJobHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFullJobDescription = !showFullJobDescription;

                if (showFullJobDescription) {
                    findViewById(R.id.idWSJobHeaderExtra).setVisibility(View.VISIBLE);
                    findViewById(R.id.idJobHeaderArrow).animate().rotation(180).setDuration(200).start();
                } else {
                    findViewById(R.id.idJobHeaderArrow).animate().rotation(0).setDuration(200).start();
                    findViewById(R.id.idWSJobHeaderExtra).setVisibility(View.GONE);
                }

            }
        });
        ((TextView) findViewById(R.id.idWSTitle)).setText(getTitle());

    }
    /**
     * Only works after setContentView, because idWSTitle exists only in the frame layout.
     */
    protected void setTitleWS(String title) {
        ((TextView) findViewById(R.id.idWSTitle)).setText(title);
    }

    @Override
    protected void onResume() {
        super.onResume();


        // The listener is created and registered once per activity instance. Each location update
        // is written to shared preferences for other code to read.
        if (locationListener == null) {

            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    MySharedPreferences.GetInstance(WSActivity.this).setLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            };
            LocationUtils.GetLocation(this, locationListener);
        }
        // MainActivity and LoginActivity skip the token check, which keeps the restart to
        // MainActivity from re-triggering the warning there.
        if (!(this instanceof MainActivity) && !(this instanceof LoginActivity)) {

            // The warning dialog cannot be dismissed. Its positive button restarts MainActivity
            // with the task cleared, and its negative button does nothing.
            if (isTokenExpired()) {
                MyAlertDialog
                        .Create(this)
                        .setText(R.string.token_expire_warning)
                        .setCancelable(false)
                        .setError(true)
                        .setPositiveListener(new MyAlertDialog.DialogListener() {
                            @Override
                            public void onClickPositive() {
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }

                            @Override
                            public void onClickNegative() {

                            }
                        })
                        .show();
            } else {
                // Runs only when the token is still valid, on every resume of a covered screen.
                TApplication application = (TApplication) getApplication();
                application.sendAllErrors();
            }
        }
    }

    /**
     * Queries the database on every call and returns no cached copy; setContentView calls it three
     * times.
     */
    protected JobMobileModel getCurrentJob() {
        return db.jobMobileDao().get(jobId);
    }

    protected void setBarActionActive(boolean bool) {
        isBarActionActive = bool;
    }


    /**
     * Clears the job in both the field and preferences and hides the header. The navigation
     * buttons and DRS link keep their current visibility.
     */
    protected void resetJob() {
        jobId = 0;
        mySharedPreferences.setJobID(0);
        findViewById(R.id.idJobHeader).setVisibility(View.GONE);
    }

    /**
     * The token is expired when it is null or empty, when no expiry date is stored, or when now is
     * strictly after the expiry. For example, with an expiry of 10:00, a check at 10:00:01 returns
     * true.
     */
    protected boolean isTokenExpired() {
        return mySharedPreferences.getToken() == null || mySharedPreferences.getToken().isEmpty() ||
                mySharedPreferences.getExpiresTokenDate() == null || new Date().after(mySharedPreferences.getExpiresTokenDate());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Each call inserts a new timestamped row and updates none, so calling it twice records the
     * same progress twice.
     */
    protected void updateJobProgress(int jobID, JobProgressType jobProgress) {
        JobProgressModel model = new JobProgressModel();
        model.setJobFK(jobID);
        model.setProgress(jobProgress);
        model.setTime(new Date());

        db.jobProgressDao().insert(model);
    }

    /**
     * Uses the jobId field read in onCreate or cleared by resetJob.
     */
    protected void updateJobProgress(JobProgressType jobProgress) {
        updateJobProgress(jobId, jobProgress);
    }

    /**
     * Records the progress like updateJobProgress does. For ARCHIVED it also sets the DRS row's
     * flag through update(drsID, true).
     */
    protected void updateDRSProgress(int drsID, DRSProgressType drsProgress) {
        DRSProgressModel model = new DRSProgressModel();
        model.setDRSFK(drsID);
        model.setProgress(drsProgress);
        model.setTime(new Date());

        db.drsProgressDao().insert(model);

        if (drsProgress.equals(DRSProgressType.ARCHIVED)) {
            db.drsDao().update(drsID, true);
        }
    }

    /**
     * Lists every progress entry for the DRS, in the order the DAO returns them, as a date plus
     * the lowercased text of the progress type's string resource.
     */
    protected void showDRSProgress(int drsID) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_progress, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(true)
                .create();

        RecyclerView recyclerView = view.findViewById(R.id.idRecyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

        ProgressAdapter adapter = new ProgressAdapter();

        List<ProgressAdapter.Item> list = new ArrayList<>();
        for (DRSProgressModel m : db.drsProgressDao().getAll(drsID)) {
            ProgressAdapter.Item item = new ProgressAdapter.Item();
            item.date = m.getTime();
            item.name = getString(m.getProgress().getText()).toLowerCase();
            list.add(item);
        }
        adapter.setList(list);
        recyclerView.setAdapter(adapter);

        dialog.show();
    }

    /**
     * Same dialog as showDRSProgress, filled from job progress rows instead.
     */
    protected void showProgress(int jobID) {
        View view = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(true)
                .create();

        RecyclerView recyclerView = view.findViewById(R.id.idRecyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

        ProgressAdapter adapter = new ProgressAdapter();

        List<ProgressAdapter.Item> list = new ArrayList<>();
        for (JobProgressModel m : db.jobProgressDao().getAll(jobID)) {
            ProgressAdapter.Item item = new ProgressAdapter.Item();
            item.date = m.getTime();
            item.name = getString(m.getProgress().getText()).toLowerCase();
            list.add(item);
        }
        adapter.setList(list);
        recyclerView.setAdapter(adapter);

        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Dismissing and dropping the dialog here keeps it from staying attached to a destroyed
     * activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(loadingScreen!=null){
            loadingScreen.dismiss();
            loadingScreen = null;
        }
    }

    /**
     * Deletes child rows before their parents. For each DRS of the job it removes vehicles and
     * operatives, then each location's items, risk assessment results, risk assessment and the
     * location itself, then materials and data rows. Finally it removes the job's DRS rows and the
     * job. If any step throws, Room's runInTransaction rolls the whole deletion back.
     */
    protected void deleteJob(final int jobId) {
        db.runInTransaction(new Runnable() {
            @Override
            public void run() {
                List<DRSModel> list = db.drsDao().getAll(jobId);

                for (DRSModel m : list) {
                    int drspk = m.getDRSPK();

                    db.drsVehicleDao().delete(drspk);
                    db.drsOperativesDao().delete(drspk);

                    List<DRSLocationModel> locationModels = db.drsLocationDao().getAll(drspk);

                    for (DRSLocationModel locationM : locationModels) {
                        db.drsItemDao().delete(locationM.getDRSLocationPK());

                        DRSPOWRiskAssessmentModel rOWRiskAssessmentModel = db.drspowRiskAssessmentDao().get(locationM.getDRSLocationPK());

                        // A location may have no risk assessment. In that case only its items and
                        // the location row are removed.
                        if (rOWRiskAssessmentModel != null) {
                            db.drspowRiskAssessmentResultDao().delete(rOWRiskAssessmentModel.getDRSPOWRiskAssessmentPK());
                            db.drspowRiskAssessmentDao().delete(rOWRiskAssessmentModel);
                        }
                        db.drsLocationDao().delete(locationM);
                    }
                    db.drsMaterialDao().delete(drspk);

                    db.dataDao().delete(drspk);
                }

                db.drsDao().deleteAll(jobId);
                db.jobMobileDao().delete(jobId);
            }
        });
    }

    /**
     * Clears every table, not only DRS data, and sets the last database update time to the epoch
     * (new Date(0)). It then restarts at VersionActivity with the task cleared.
     */
    protected void deleteAllDRSs() {
        db.clearAllTables();
        MySharedPreferences.GetInstance(getApplicationContext()).setLastDatabaseUpdate(new Date(0));

        Intent intent = new Intent(getApplicationContext(), VersionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Same cascade as the per-DRS body of deleteJob, applied to one DRS and ending with that DRS
     * row.
     */
    protected void deleteDRS(final int drsID) {
        db.runInTransaction(new Runnable() {
            @Override
            public void run() {
                db.drsVehicleDao().delete(drsID);
                db.drsOperativesDao().delete(drsID);

                List<DRSLocationModel> locationModels = db.drsLocationDao().getAll(drsID);

                for (DRSLocationModel locationM : locationModels) {
                    db.drsItemDao().delete(locationM.getDRSLocationPK());

                    DRSPOWRiskAssessmentModel rOWRiskAssessmentModel = db.drspowRiskAssessmentDao().get(locationM.getDRSLocationPK());

                    if (rOWRiskAssessmentModel != null) {
                        db.drspowRiskAssessmentResultDao().delete(rOWRiskAssessmentModel.getDRSPOWRiskAssessmentPK());
                        db.drspowRiskAssessmentDao().delete(rOWRiskAssessmentModel);
                    }
                    db.drsLocationDao().delete(locationM);
                }
                db.drsMaterialDao().delete(drsID);

                db.dataDao().delete(drsID);


                db.drsDao().delete(drsID);

            }
        });
    }

    /**
     * Both checks pass the current end-of-day id to the DAO, so the result depends on which
     * end-of-day record is current.
     */
    protected boolean isJobHistoric() {
        return db.jobMobileDao().isHistoric(jobId, getCurrentEODID());
    }

    protected boolean isDRSHistoric(int drsID) {
        return db.drsDao().isHistoric(drsID, getCurrentEODID());
    }

    protected int getCurrentEODID() {
        return db.endOfDayDao().getCurrentEODID();
    }

    /**
     * Generic AsyncTask that forwards its two steps to a Listener. Under the AsyncTask contract,
     * the listener's doInBackground runs on a worker thread and its onPostExecute runs on the main
     * thread with the returned value.
     */
    public static class MyAsyncTask2<T> extends AsyncTask<Void, Void, T> {

        Listener<T> listener;

        public interface Listener<T> {
            T doInBackground();

            void onPostExecute(T t);
        }

        public MyAsyncTask2(Listener<T> listener) {
            this.listener = listener;
        }

        @Override
        protected T doInBackground(Void... voids) {
            return listener.doInBackground();
        }

        @Override
        protected void onPostExecute(T t) {
            listener.onPostExecute(t);
        }
    }


    /**
     * Returns 0 at once, before the sync finishes. The outcome arrives only through the listener,
     * which closes the loading dialog and shows a success or error message. The current end-of-day
     * id is passed along with the listener.
     */
    public int synchronize() {

        showLoading();
        TApplication application =((TApplication) getApplication());
        ServiceManager serviceManager = new ServiceManager(getApplicationContext(), application.getDatabase());
        serviceManager.synchronize(
                new ServiceManager.SyncronizeListener() {
                    @Override
                    public void onComplete() {
                        dimissLoading();
                        MyAlertDialog.Create(WSActivity.this)
                                .setCancelable(true)
                                .setText(R.string.drs_sent)
                                .show();
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                        // The failure is logged before the user sees the generic error dialog, and
                        // the loading dialog is dismissed last.
                        Logger.Log(e,message,getApplicationContext());
                        MyAlertDialog.Create(WSActivity.this)
                                .setCancelable(true)
                                .setError(true)
                                .setText(R.string.error_occurred)
                                .show();
                        dimissLoading();
                    }
                }, getCurrentEODID()
                );

        return 0;
    }
}
