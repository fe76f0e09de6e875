/*
 * Syncs the local database from the server before opening TodayActivity, with sync progress shown
 * on a progress bar. With a network the sync runs every time. Without one, the app goes on to
 * TodayActivity only if shared preferences say the database was populated before. Otherwise it
 * shows a dialog whose cancel paths finish the activity. Sync callbacks drive progress, completion
 * and errors, and the errorActive flag keeps repeated error callbacks from stacking dialogs.
 */
package com.syvara.WS.Activities.Core;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvara.WS.Core.Logger;
import com.syvara.WS.Core.ServiceManager;
import com.syvara.WS.R;
import com.syvara.WS.Utils.NetworkUtils;

public class VersionActivity extends WSActivity {
    /**
     * Set when the first sync error dialog is shown and never reset, so later errors are only
     * logged.
     */
    private boolean errorActive = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBarActionActive(false);
        setContentView(R.layout.activity_version);


        if (NetworkUtils.isNetworkAvailable(this)) {
            populateDatabase();
        } else {
            // On an offline first run there is no local data to show, so the only way out is to
            // close this screen.
            if(!mySharedPreferences.isDatabasePopulated()) {
                new AlertDialog.Builder(this)
                        .setTitle("First run")
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                finish();
                            }
                        })
                        .setMessage("The application requires an internet connection to to run for the first time. Without an internet connection you cannot proceed.")
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        }).show();
            } else {
                goToToday();
            }
        }
    }

    private void populateDatabase() {
        final ProgressBar status = (ProgressBar) findViewById(R.id.loaded);

        status.setVisibility(View.VISIBLE);
        findViewById(R.id.update).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.status)).setText("Populating database");

        // Progress values from the sync go straight to the progress bar, so they are read against
        // the bar's configured maximum.
        _manager.syncDatabase( new ServiceManager.ServiceRequestWithStatus() {
            @Override
            public void progress(int progress) {
                status.setProgress(progress);
            }

            @Override
            public void onComplete() {
                goToToday();
            }

            @Override
            public void onError(Throwable throwable, String from) {
                // Each error is logged with the name of the failing step, even when no dialog is
                // shown.
                Logger.Log(from + " " + throwable, getApplicationContext());

                // Only show the error dialog once, even if several sync steps fail
                if(!errorActive) {
                    new AlertDialog.Builder(VersionActivity.this).setTitle("Error")
                            .setMessage("Failed to sync with server. The application will need to close.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // OK only finishes this activity. Cancelling the dialog with
                                    // Back or an outside touch also removes the task.
                                    finish();
                                }
                            })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    VersionActivity.this.finishAndRemoveTask();
                                }
                            })
                            .show();

                    errorActive = true;
                }
            }
        });
    }

    private void goToToday() {
        Intent intent = new Intent(getApplicationContext(), TodayActivity.class);
        // Clearing the task leaves TodayActivity as the only screen, so Back cannot return to the
        // sync screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
