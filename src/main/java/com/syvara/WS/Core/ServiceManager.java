/*
 * Wraps the app's server calls: login through a Retrofit session, a pull sync that calls every
 * method declared on IServicePullRequests, and push syncs of stock take, a single DRS or all of
 * today's jobs through ServicePushRequest. Each sync passes one ServiceRequest listener to many
 * requests, and that listener counts completions in the shared requests field until an expected
 * total is reached, then notifies the caller once. The counter is reset at the start of each sync,
 * so one instance tracks one sync at a time. Response turns Retrofit callbacks into a two-method
 * listener.
 */
package com.syvara.WS.Core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.android.volley.VolleyLog;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.Pojos.Login;
import com.syvara.WS.Retrofit.RetrofitClient;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class ServiceManager {

    private DatabaseManager db;
    private Context _context;


    /**
     * Completions seen in the current sync run; each sync method resets it to zero before starting
     * requests.
     */
    private int requests;
    /**
     * Set after the first error in synchronizeDRS so later errors from the same run are not
     * reported.
     */
    private boolean error;

    public ServiceManager(Context context, DatabaseManager db) {
        this.db = db;
        _context = context;
        requests = 0;
        String TAG = "TAG";
        String msg = "Message";
        VolleyLog.v(TAG, msg);
    }

    /**
     * Returns null only when no TelephonyManager is available; otherwise returns the found
     * identifier or an empty string.
     */
    public String getDeviceIMEI() {
        String deviceUniqueIdentifier = null;
        TelephonyManager tm = (TelephonyManager) _context.getSystemService(Context.TELEPHONY_SERVICE);
        if (null != tm) {
            // Android version below 10
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Below Android 10 the MEID is preferred and the IMEI is the fallback, both
                // needing READ_PHONE_STATE.
                if (PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(_context, Manifest.permission.READ_PHONE_STATE)) {
                    deviceUniqueIdentifier = tm.getMeid();
                    if (null == deviceUniqueIdentifier) {
                        deviceUniqueIdentifier = tm.getImei();
                    }
                } else {
                    // The permission request does not wait for an answer, so this call still ends
                    // up returning an empty string.
                    requestPhoneStatePermission();
                }
            }
            // Android version 10+
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Directly call getAndroidId method (no need to check permission)
                deviceUniqueIdentifier = getAndroidId();
            }
            // Normalises a missing identifier to an empty string so callers such as login do not
            // get null when a TelephonyManager exists.
            if (null == deviceUniqueIdentifier) {
                deviceUniqueIdentifier = "";
            }
        }
        return deviceUniqueIdentifier;
    }

    private void requestPhoneStatePermission() {
        // Casts the stored context, so the manager must be built with an Activity when this path
        // can run; the result arrives in that Activity with request code 1.
        ActivityCompat.requestPermissions((Activity) _context, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
    }

    private String getAndroidId() {
        @SuppressLint("HardwareIds")
        String androidId = Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }


    public void login(final String pass, final String user, final OnLoginListener onLoginListener) {
        // The parameters arrive as (pass, user) but are sent as (user, pass), with the fixed grant
        // type "password" and the device identifier.
        RetrofitClient.getSession(_context).login(user, pass, "password", getDeviceIMEI()).enqueue(new Response<>(new Response.Listener<Login>() {
            @Override
            public void OnComplete(Login obj) {
                onLoginListener.onLogin(obj);
            }

            @Override
            public void OnError(Throwable e) {
                // The throwable is dropped; callers only learn that login failed.
                onLoginListener.onFailure();
            }
        }));
    }

    private void setProgress(final ServiceRequestWithStatus onStatus, int current, int completed) {
        // Percentage is truncated, e.g. 3 of 7 gives 42.857, which becomes 42.
        final double progress = 100.0 * current / completed;
        onStatus.progress((int) progress);
    }

    public void syncDatabase(final ServiceRequestWithStatus onStatus) {

        // Each declared interface method counts as one request that is expected to call onComplete
        // once.
        final int TotalRequest = IServicePullRequests.class.getDeclaredMethods().length;

        requests = 0;
        ServiceRequest onListener = new ServiceRequest() {
            @Override
            public void onComplete(String method) {
                // Used to track number of completed requests.

                requests += 1;
                setProgress(onStatus, requests, TotalRequest);

                // Errors never increment the counter, so a failed pull request keeps onComplete
                // and the last-update date from ever being set.
                if (requests < TotalRequest) {
                    return;
                }
                // The update date is stored before the caller is told the sync finished.
                MySharedPreferences.GetInstance(_context).setLastDatabaseUpdate(new Date());

                onStatus.onComplete();
            }

            @Override
            public void onError(Throwable e, String method) {
                onStatus.onError(e, method);
            }
        };

        ServicePullRequests request = new ServicePullRequests(db, _context);
        // Every pull request declared in IServicePullRequests is invoked with the shared listener
        for (Method meth : IServicePullRequests.class.getDeclaredMethods())
            try {
                // ServicePullRequests must implement each interface method taking a single
                // ServiceRequest; an exception thrown while a method runs is reported and the loop
                // goes on to the rest.
                meth.invoke(request, onListener);
            } catch (InvocationTargetException | IllegalAccessException e) {
                onStatus.onError(e, "IServicePullRequest error.");
            }


    }

    public void synchronizeStockTake(final SyncronizeListener syncronizeListener) {

        // Single request, so its completion or error is passed straight through.
        new ServicePushRequest(db, _context).submitStockTake(new ServiceRequest() {
            @Override
            public void onComplete(String method) {
                syncronizeListener.onComplete();
            }

            @Override
            public void onError(Throwable e, String method) {
                syncronizeListener.onError(e, method);
            }
        });
    }

    public void synchronizeDRS(final SyncronizeListener syncronizeListener, int eodid, DRSModel DRSModel) {
        // One completion per non-signature data row plus one more; e.g. 4 rows need 5 completions
        // before onComplete fires.
        final int TotalRequest = db.dataDao().getAllButSignaturesForDRS(DRSModel.getDRSPK()).size() + 1;
        requests = 0;
        error = false;
        ServiceRequest onListener = new ServiceRequest() {
            @Override
            public void onComplete(String method) {
                //Used to track number of completed requests.
                requests += 1;
                if (requests < TotalRequest) {
                    return;
                }
                syncronizeListener.onComplete();
            }

            @Override
            public void onError(Throwable e, String method) {
                // Only the first error is logged and reported
                if (!error) {
                    Logger.Log(e, method, _context);
                    syncronizeListener.onError(e, method);
                    error = true;
                }
            }
        };

        new ServicePushRequest(db, _context).submitToOffice(DRSModel, eodid, onListener);

    }

    /**
     * Unlike synchronizeDRS, this variant does not suppress repeated errors.
     */
    public void synchronize(final SyncronizeListener syncronizeListener, final int eodid) {

        final int TotalRequest;

        //Loop through all the different jobs created today
        List<JobMobileModel> jobs = db.jobMobileDao().getTodayJobs(eodid);

        //Count the number of requests made based on the number of jobs and the number of DRS for each job.
        int total = 0;
        // Sums the non-signature data rows of every DRS under every job for this eodid; e.g. two
        // DRS with 2 and 3 rows give 5, so 6 completions are awaited.
        for (JobMobileModel job : jobs) {
            List<DRSModel> DRSModels = db.drsDao().getAll(job.getJobMobilePK());
            for (DRSModel DRSModel : DRSModels) {
                List<?> DAOList = db.dataDao().getAllButSignaturesForDRS(DRSModel.getDRSPK());
                total += DAOList.size();
            }
        }
        //Add one extra request.
        TotalRequest = total + 1;

        requests = 0;

        ServiceRequest onListener = new ServiceRequest() {
            @Override
            public void onComplete(String method) {
                //Used to track number of completed requests.
                requests += 1;

                //If there are still uncompleted requests
                if (requests < TotalRequest) {
                    return;
                }

                syncronizeListener.onComplete();
            }

            @Override
            public void onError(Throwable e, String method) {
                // Each error is logged and forwarded, so the caller may receive several onError
                // calls in one run.
                Logger.Log(e, method, _context);
                syncronizeListener.onError(e, method);
            }
        };

        //Start synchronizing
        new ServicePushRequest(db, _context).submitToOffice(jobs, eodid, onListener);

    }

    public interface OnLoginListener {
        void onLogin(Login login);

        void onFailure();
    }

    public interface OnMultipleRequestListener {
        void onCompleted();

        void onError(Throwable e);

        void onSuccess();
    }

    public interface SyncronizeListener {
        void onComplete();

        void onError(Throwable e, String method);
    }

    public interface ServiceRequest {
        void onComplete(String method);

        void onError(Throwable e, String method);
    }

    /**
     * Counts successes and failures of a batch; failures are reported but never count toward
     * completion, so onCompleted fires only when successes reach exactly total.
     */
    public static class MultipleRequest {

        OnMultipleRequestListener listener;
        int total;
        int success = 0;
        int fail = 0;

        public MultipleRequest(int total, OnMultipleRequestListener listener) {
            this.total = total;
            this.listener = listener;
        }

        private void check() {
            // All requests completed
            if (success == total) {
                listener.onCompleted();
            }
        }

        public void fail(Throwable e) {
            fail++;
            listener.onError(e);
            check();
        }

        public void success() {
            success++;
            listener.onSuccess();
            check();
        }
    }

    public interface ServiceRequestWithStatus {
        void onComplete();

        void onError(Throwable e, String method);

        void progress(int value);
    }


    public static class Response<T> implements Callback<T> {

        private Listener<T> listener;

        public Response(Listener<T> listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(Call<T> call, retrofit2.Response<T> response) {
            T responseBody = response.body();
            // Success needs a 2xx status and a body, except for POST calls, where an empty body is
            // accepted and null is passed to OnComplete.
            if (response.isSuccessful() && (responseBody != null || call.request().method().equals("POST"))) {
                listener.OnComplete(responseBody);
            } else {
                try {
                    // The server's error body text becomes the exception message; without one, the
                    // response's string form is used, and a read failure is forwarded as the
                    // IOException itself.
                    if (response.errorBody() != null)
                        listener.OnError(new Exception(response.errorBody().string()));
                    else
                        listener.OnError(new Exception(response.toString()));
                } catch (IOException e) {
                    listener.OnError(e);
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Transport-level failures such as no connection reach the listener unchanged.
            listener.OnError(t);
        }

        public interface Listener<T> {
            void OnComplete(T t);

            void OnError(Throwable t);
        }

    }
}
