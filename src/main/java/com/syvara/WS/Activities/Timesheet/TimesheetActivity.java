/*
 * Shows and saves the end-of-day timesheet for the current end-of-day record: hours and minutes on
 * site, the police-stop and cash-basis notes, free notes, the subsistence claim and the
 * operative's signature. onCreate loads the end-of-day record, then its timesheet, then the stored
 * signature, and closes the screen if either record is missing. It makes sure a
 * timesheet-operative link row exists for every operative on today's DRS, which the subsistence
 * screen later reads and updates. The form is then filled from the model, and the save button
 * writes it back only after the signature and time checks pass.
 */
package com.syvara.WS.Activities.Timesheet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Activities.Utils.SignatureActivity;
import com.syvara.WS.Activities.Utils.WebActivity;
import com.syvara.WS.Enums.DataType;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.DRSOperativeModel;
import com.syvara.WS.Pojos.DataModel;
import com.syvara.WS.Pojos.EndOfDayModel;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.Pojos.TimesheetDRSOperativeModel;
import com.syvara.WS.Pojos.TimesheetModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.Views.TextEditHW;

import java.util.List;
import java.util.UUID;

public class TimesheetActivity extends WSActivity {
    /**
     * Request codes for startActivityForResult, so onActivityResult can tell which screen replied.
     */
    private static final int SUBSISTENCE_OPERATIVES = 1;
    private static final int SIGNATURE = 2;
    private TimesheetModel timesheetModel;
    private TextEditHW hours;
    private TextEditHW minutes;
    private CheckBox stoppedByPolice;
    private CheckBox cashBasis;

    private TextEditHW stoppedByPoliceTxt;
    private TextEditHW cashBasisTxt;

    private CheckBox claimSubsistenceCheck;
    private TextEditHW notes;
    /**
     * Stored signature data, or null while none has been captured. validate refuses to save while
     * it is null, and save reads its UUID.
     */
    private DataModel signature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(R.string.timesheet);
        setContentView(R.layout.activity_timesheet);
        // Returning right after finish() skips all view and listener setup, so nothing below runs
        // without both records loaded.
        EndOfDayModel endOfDayModel = db.endOfDayDao().get(this.getCurrentEODID());
        if (endOfDayModel == null) {
            finish();
            return;
        }
        this.timesheetModel = db.timesheetDao().get(endOfDayModel.getTimesheetFK());
        if (this.timesheetModel == null) {
            finish();
            return;
        }
        this.signature = db.dataDao().getByUUID(this.timesheetModel.getDataUUID());
        // Runs after timesheetModel is loaded because every link row is keyed by its primary key.
        createTimesheetOperatives();
        this.hours = findViewById(R.id.idHours);
        this.minutes = findViewById(R.id.idMinutes);
        View btnOperatives = findViewById(R.id.idOperativesBtn);
        View btnWeeklySheet = findViewById(R.id.idViewBonusBtn);
        this.stoppedByPolice = findViewById(R.id.idStoppedPoliceCheck);
        this.cashBasis = findViewById(R.id.idCashBasisCheck);
        this.stoppedByPoliceTxt = findViewById(R.id.idStoppedPoliceText);
        this.cashBasisTxt = findViewById(R.id.idCashBasisText);
        this.claimSubsistenceCheck = findViewById(R.id.idClaimSubsistenceCheck);
        View claimSusbstenceBtn = this.findViewById(R.id.idClaimSubsistenceBtn);
        this.notes = this.findViewById(R.id.idNotes);

        this.stoppedByPolice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                stoppedByPoliceTxt.setActive(isChecked);
            }
        });

        this.cashBasis.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                cashBasisTxt.setActive(isChecked);
            }
        });

        claimSubsistenceCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                claimSusbstenceBtn.setEnabled(isChecked);
            }
        });

        View signatureView = findViewById(R.id.idSignatureView);
        signatureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no signature yet, a new one is started with a fresh random UUID; otherwise
                // the existing drawing is opened by its GUID for editing.
                if (signature == null)
                    startActivityForResult(SignatureActivity.GetIntentForNew(getApplicationContext(), UUID.randomUUID().toString(), -1, DataType.OperativeSignatureTimesheet, -1), SIGNATURE);
                else
                    startActivityForResult(SignatureActivity.GetIntentForExisting(getApplicationContext(), signature.getDataGUID().toString()), SIGNATURE);
            }
        });

        btnWeeklySheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(WebActivity.GetIntent(getApplicationContext(), getString(R.string.TIME_SHEET_URL)));
            }
        });

        btnOperatives.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), TimesheetOperativesActivity.class));
            }
        });

        claimSusbstenceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The subsistence screen receives this timesheet's key and updates the link rows
                // made by createTimesheetOperatives.
                startActivityForResult(TimesheetSubsistenceOperativesActivity.GetIntent(getApplicationContext(), timesheetModel.getTimesheetPK()), SUBSISTENCE_OPERATIVES);
            }
        });
        this.findViewById(R.id.idBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    save();
                    finish();
                }
            }
        });

        // Both calls must come after every findViewById above, because they write straight into
        // those views.
        setSignature();
        setData();
    }

    /**
     * Fills the form from the timesheet. When both stored totals are zero, time on site is summed
     * from today's non-history DRS of today's jobs. That sum is shown but not stored until save.
     */
    private void setData() {
        // Zero hours and zero minutes together count as not yet entered, so a timesheet saved as
        // 0h 0m is recalculated from the DRS each time the screen opens.
        if (timesheetModel.getTotalHours() == 0 && timesheetModel.getTotalMinutes() == 0) {
            List<JobMobileModel> jobMobileModels = db.jobMobileDao().getTodayJobs(this.getCurrentEODID());
            for (JobMobileModel jobMobileModel : jobMobileModels) {
                List<DRSModel> drsModels = db.drsDao().getAllNotHistory(jobMobileModel.getJobMobilePK(), this.getCurrentEODID());
                for (DRSModel drsModel : drsModels) {
                    timesheetModel.setTotalHours(timesheetModel.getTotalHours() + drsModel.getHoursOnSite());
                    // Minutes are added as they come and carried into hours after the loop. For
                    // example, 2h40 plus 1h30 shows 4 hours and 10 minutes.
                    timesheetModel.setTotalMinutes(timesheetModel.getTotalMinutes() + drsModel.getMinutesOnSite());
                }
            }
            // Carries whole hours out of the minute total: 3 hours and 130 minutes becomes 3 +
            // 130/60 = 5 hours and 130 % 60 = 10 minutes.
            timesheetModel.setTotalHours(timesheetModel.getTotalHours() + timesheetModel.getTotalMinutes() / 60);
            timesheetModel.setTotalMinutes(timesheetModel.getTotalMinutes() % 60);
        }

        hours.setText(String.valueOf(timesheetModel.getTotalHours()));
        minutes.setText(String.valueOf(timesheetModel.getTotalMinutes()));
        stoppedByPoliceTxt.setText(timesheetModel.getStoppedByPolice());
        cashBasisTxt.setText(timesheetModel.getCashBasis());
        notes.setText(timesheetModel.getNotes());

        stoppedByPolice.setChecked(timesheetModel.getIsStoppedByPolice());
        // setChecked only fires the listener when the state changes, so the text field and the
        // button state are set here directly. Otherwise an unchecked box loaded as unchecked would
        // leave its field in the layout's default state.
        stoppedByPoliceTxt.setActive(timesheetModel.getIsStoppedByPolice());
        cashBasis.setChecked(timesheetModel.getIsCashBasis());
        cashBasisTxt.setActive(timesheetModel.getIsCashBasis());
        claimSubsistenceCheck.setChecked(timesheetModel.getIsClaimSubstance());
        this.findViewById(R.id.idClaimSubsistenceBtn).setEnabled(timesheetModel.getIsClaimSubstance());
    }

    /**
     * Checks the signature first, so a missing signature is reported before the time fields. Hours
     * or minutes alone is enough; both fields are flagged only when both are empty.
     */
    private boolean validate() {
        if (signature == null) {
            MyAlertDialog.Create(this).setCancelable(true).setError(true).setText(R.string.signature_required).show();
            return false;
        }
        if (hours.isEmpty() && minutes.isEmpty()) {
            hours.setError(R.string.required_field);
            minutes.setError(R.string.required_field);
            return false;
        }
        return true;
    }

    private void save() {
        // Only one of hours/minutes is required; an empty one counts as zero
        timesheetModel.setTotalHours(hours.isEmpty() ? 0 : Integer.valueOf(hours.getText()));
        timesheetModel.setTotalMinutes(minutes.isEmpty() ? 0 : Integer.valueOf(minutes.getText()));
        timesheetModel.setStoppedByPolice(stoppedByPoliceTxt.getText());
        timesheetModel.setCashBasis(cashBasisTxt.getText());
        timesheetModel.setNotes(notes.getText());
        timesheetModel.setIsStoppedByPolice(stoppedByPolice.isChecked());
        timesheetModel.setIsCashBasis(cashBasis.isChecked());
        timesheetModel.setIsClaimSubstance(claimSubsistenceCheck.isChecked());
        // signature cannot be null here, because the click handler calls save only after validate
        // has passed.
        timesheetModel.setDataUUID(signature.getUUID());
        // insertOrUpdate writes the same record that was loaded in onCreate, so its primary key is
        // kept.
        db.timesheetDao().insertOrUpdate(timesheetModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored. Only SIGNATURE is handled below, because the
        // subsistence screen writes its choices straight to the database.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == SIGNATURE) {
            if (data.hasExtra("DataGUID")) {
                String guid = data.getStringExtra("DataGUID");
                // The signature screen returns the GUID as a string under "DataGUID". It is
                // reloaded from the database so the UUID that save stores is current.
                this.signature = db.dataDao().get(UUID.fromString(guid));
                this.setSignature();
            }
        }
    }

    /**
     * Loads the stored drawing bytes for the signature's GUID and shows them in the same view that
     * opens the signature screen. With no signature, the view keeps its layout image.
     */
    private void setSignature() {
        if (this.signature != null) {
            byte[] byteArray = Utils.getDrawing(getApplicationContext(), this.signature.getDataGUID());
            Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            ImageView imageView = findViewById(R.id.idSignatureView);
            imageView.setImageBitmap(bmp);
        }
    }

    /**
     * Walks today's jobs, their non-history DRS and each DRS's operatives, and inserts one link
     * row per operative that lacks one for this timesheet. Existing rows are left alone, so
     * running this on every open keeps earlier subsistence choices. New rows start with no
     * subsistence claimed.
     */
    private void createTimesheetOperatives() {
        List<JobMobileModel> jobMobileModels = db.jobMobileDao().getTodayJobs(this.getCurrentEODID());
        for (JobMobileModel jobMobileModel : jobMobileModels) {
            List<DRSModel> drsModels = db.drsDao().getAllNotHistory(jobMobileModel.getJobMobilePK(), this.getCurrentEODID());
            for (DRSModel drsModel : drsModels) {
                List<DRSOperativeModel> drsOperativeModels = db.drsOperativesDao().getAll(drsModel.getDRSPK());
                for (DRSOperativeModel drsOperativeModel : drsOperativeModels) {
                    TimesheetDRSOperativeModel mTimesheetDRSOperativeModel = db.timesheetDRSOperativeDao().get(this.timesheetModel.getTimesheetPK(), drsOperativeModel.getDRSOperativePK());
                    if (mTimesheetDRSOperativeModel == null) {
                        mTimesheetDRSOperativeModel = new TimesheetDRSOperativeModel();
                        mTimesheetDRSOperativeModel.setTimeSheetDRSOperativeGUID(UUID.randomUUID());
                        mTimesheetDRSOperativeModel.setDRSOperativeFK(drsOperativeModel.getDRSOperativePK());
                        mTimesheetDRSOperativeModel.setTimesheetFK(this.timesheetModel.getTimesheetPK());
                        mTimesheetDRSOperativeModel.setIsClaimSubstance(false);
                        db.timesheetDRSOperativeDao().insert(mTimesheetDRSOperativeModel);
                    }
                }
            }
        }
    }
}
