/*
 * Hub screen for one non-productive job. On create it loads the first DRS record that is not in
 * history for the current job and end-of-day. If there is none, it opens the details screen to
 * create one and closes itself. Each menu button opens a sub-screen keyed by that record's primary
 * key. Each resume refreshes the counts on three of the buttons. Finishing work closes the job and
 * all its open DRS records, then returns to the today screen with the task stack cleared.
 */
package com.syvara.WS.Activities.NonProductive;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.syvara.WS.Activities.Core.TodayActivity;
import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Activities.DRS.DRSOperativesActivity;
import com.syvara.WS.Activities.DRS.DRSSignaturesActivity;
import com.syvara.WS.Activities.Timesheet.TimesheetActivity;
import com.syvara.WS.Enums.DRSProgressType;
import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.Pojos.DRSLocationModel;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.R;
import com.syvara.WS.Views.MenuButtonView;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

public class NonProductiveDRSActivity extends WSActivity {
	

    /**
     * The record every button works on; it stays null when no open record was found, and onResume
     * then skips its count refresh.
     */
    DRSModel drsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.non_productive);

        setContentView(R.layout.activity_non_productive_drs);

        ImageView idBackground = findViewById(R.id.idBackground);

        Picasso.get().load(R.drawable.background_transparency_4).into(idBackground);

        // An empty result means no DRS exists yet for this job and end-of-day. The details screen
        // is opened to create one, and this screen finishes rather than showing buttons with
        // nothing behind them.
        if (db.drsDao().getAllNotHistory(jobId, getCurrentEODID()).size() == 0) {

            Intent intent = new Intent(getApplicationContext(), NonProductiveDetailsActivity.class);
            startActivity(intent);
            finish();

        } else {

            // Only the first record of the list is used, even when several are returned.
            drsModel = db.drsDao().getAllNotHistory(jobId, getCurrentEODID()).get(0);

        }

        findViewById(R.id.idReasons).setOnClickListener(v -> {
            Intent intent = NonProductiveReasonsActivity.GetIntent(getApplicationContext(), drsModel.getDRSPK());
            startActivity(intent);
        });

        findViewById(R.id.idDetail).setOnClickListener(v -> {
            Intent intent = NonProductiveDetailsActivity.GetIntent(getApplicationContext(), drsModel.getDRSPK());
            startActivity(intent);
        });

        findViewById(R.id.idMaps).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/"));
            startActivity(intent);
        });

        findViewById(R.id.idTimeSheet).setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), TimesheetActivity.class);
            startActivity(intent);
        });

        findViewById(R.id.idSignatures).setOnClickListener(v -> {
            Intent intent = DRSSignaturesActivity.GetIntentForNonProductive(getApplicationContext(), drsModel.getDRSPK());
            startActivity(intent);
        });

        findViewById(R.id.idLabour).setOnClickListener(v -> {
            Intent intent = DRSOperativesActivity.GetIntent(getApplicationContext(), drsModel.getDRSPK());
            startActivity(intent);
        });
        findViewById(R.id.idFinishWork).setOnClickListener(v -> {

            finishWork();

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counts are reloaded on every resume, so returning from a sub-screen shows current
        // totals. The reasons count goes through the DRS's first location and then its items. The
        // get(0) there relies on the location row that the details screen inserts when it first
        // saves the DRS.
        if (drsModel != null) {

            ((MenuButtonView) findViewById(R.id.idLabour)).setTitle(getString(R.string.labour) + " (" + db.drsOperativesDao().getAll(drsModel.getDRSPK()).size() + ")");
            ((MenuButtonView) findViewById(R.id.idSignatures)).setTitle(getString(R.string.signatures) + " (" + db.dataDao().getAllSignaturesForDRS(drsModel.getDRSPK()).size() + ")");
            ((MenuButtonView) findViewById(R.id.idReasons)).setTitle(getString(R.string.reasons) + " (" + db.drsItemDao().getAll(db.drsLocationDao().getAll(drsModel.getDRSPK()).get(0).getDRSLocationPK()).size() + ")");

        }
    }

    /**
     * The job gets the current time as its finish time and is flagged complete. Each open DRS
     * takes the job date, not the current time, as its finish time; it is saved and marked
     * COMPLETED. Only then is the job saved, its progress set to COMPLETED and the job state
     * reset.
     */
    public void finishWork() {
        JobMobileModel currentJob = getCurrentJob();
        currentJob.setFinishTime(new Date());
        currentJob.setComplete(true);

        final List<DRSModel> drsModels = db.drsDao().getAllNotHistory(jobId, getCurrentEODID());
        for (DRSModel item : drsModels) {
            item.setFinishDateTime(currentJob.getJobDate());

            db.drsDao().update(item);

            updateDRSProgress(item.getDRSPK(), DRSProgressType.COMPLETED);
        }

        db.jobMobileDao().update(currentJob);
        updateJobProgress(JobProgressType.COMPLETED);
        resetJob();

        Intent intent = new Intent(getApplicationContext(), TodayActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back cannot
        // lead into the finished job's screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
