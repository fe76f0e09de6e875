/*
 * Runs an end-of-day synchronization as a scheduled job: it builds a ServiceManager on a new
 * thread with the application's database and syncs the end-of-day id passed in the "eodid" extra.
 * Success finishes the job; an error is logged and the job asks to be rescheduled.
 */
package com.syvara.WS.Core;

import android.app.job.JobParameters;
import android.app.job.JobService;

@Deprecated
public class SynchronizeEodService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        doBackgroundWork(params);
        // True tells the scheduler the work goes on in another thread, so jobFinished must be
        // called later, as the listener does.
        return true;
    }

    private void doBackgroundWork(final JobParameters parameters) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                ServiceManager sm = new ServiceManager(getApplicationContext(), ((TApplication) getApplication()).getDatabase());

                sm.synchronize(new ServiceManager.SyncronizeListener() {
                    @Override
                    public void onComplete() {
                        jobFinished(parameters, false);
                    }

                    @Override
                    public void onError(Throwable ex, String source) {
                        Logger.Log(ex, source, getApplicationContext());
                        // Passing true asks the scheduler to run the job again under its backoff
                        // policy.
                        jobFinished(parameters, true);
                    }
                }, parameters.getExtras().getInt("eodid"));
            }
        }).start();
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Asks for a reschedule if the system stops the job early; the worker thread itself is not
        // interrupted here.
        return true;
    }
}
