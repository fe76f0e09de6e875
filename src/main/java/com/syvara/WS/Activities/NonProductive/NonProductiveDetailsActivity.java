/*
 * Creates or edits a DRS record's start and end times, hours on site and person instructing. With
 * a drsID extra the record is loaded from the database; otherwise a new record with default times
 * is built. Moving the start or end picker recomputes the hours-on-site picker from the span
 * between them. Save validates the fields and then inserts or updates the record. A first insert
 * also marks the DRS and the job STARTED and creates a timesheet, one location and one operative
 * row for the signed-in operative. After a successful save it opens the DRS hub and closes.
 */
package com.syvara.WS.Activities.NonProductive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Enums.DRSProgressType;
import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.Pojos.DRSLocationModel;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.DRSOperativeModel;
import com.syvara.WS.Pojos.TimesheetModel;
import com.syvara.WS.R;
import com.syvara.WS.Views.DatePickerHW;
import com.syvara.WS.Views.SpinnerHW;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

public class NonProductiveDetailsActivity extends WSActivity {

    DatePickerHW startTime;
    DatePickerHW endTime;
    SpinnerHW personInstructing;
    /**
     * Holds a duration rather than a time of day, kept in the date's hour and minute fields; for
     * example, 6 h 30 min is stored as 06:30.
     */
    DatePickerHW hourOnSite;

    DRSModel drsModel;
    boolean isWorkflow;

    /**
     * Get the intent for current activity
     *
     * @param context current context
     * @param drsId   id for DRS record
     * @return the intent for current activity
     */

    public static Intent GetIntent(Context context, int drsId) {
        Intent intent = new Intent(context, NonProductiveDetailsActivity.class);
        intent.putExtra("drsID", drsId);
        return intent;
    }

    public static Intent GetIntent(Context context) {
        return new Intent(context, NonProductiveDetailsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.checklist_and_details);

        setContentView(R.layout.activity_non_productive_details);

        startTime = findViewById(R.id.idStartTime);
        endTime = findViewById(R.id.idEndTime);
        hourOnSite = findViewById(R.id.idHoursOnSite);
        personInstructing = findViewById(R.id.idPersonInstructing);

        personInstructing.setArray(db.personInstructingDao().getAllToString());

        // Without the extra, id 0 is looked up, and the null check below then treats the screen as
        // creating a new record.
        int drsId = getIntent().getIntExtra("drsID", 0);


        drsModel = db.drsDao().get(drsId);

        // New-record defaults: the start is 07:00 on the current end-of-day date and the finish is
        // six hours later, at 13:00. Hours on site are 6 and minutes 0, matching that span. Fresh
        // GUIDs are generated, and the order number and job code are copied from the current job.
        if (drsModel == null) {
            isWorkflow = true;

            drsModel = new DRSModel();

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(db.endOfDayDao().getCurrentEOD().getEODDate());
            calendar.set(Calendar.HOUR_OF_DAY, 7);
            calendar.set(Calendar.MINUTE, 0);

            drsModel.setStartDateTime(calendar.getTime());
            calendar.add(Calendar.HOUR_OF_DAY, 6);
            drsModel.setFinishDateTime(calendar.getTime());
            drsModel.setDRSGUID(UUID.randomUUID());
            drsModel.setDataUUID(UUID.randomUUID());
            drsModel.setJobFK(jobId);
            drsModel.setOrderNo(getCurrentJob().getOrderNo());
            drsModel.setJobCode(getCurrentJob().getJobCode());
            drsModel.setCreationDate(new Date());
            drsModel.setMinutesOnSite(0);
            drsModel.setHoursOnSite(6);

        }

        startTime.setDate(drsModel.getStartDateTime());
        endTime.setDate(drsModel.getFinishDateTime());

        // The stored hours and minutes are written into today's date, so the picker shows the
        // duration as a clock time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, drsModel.getMinutesOnSite());
        calendar.set(Calendar.HOUR_OF_DAY, drsModel.getHoursOnSite());

        hourOnSite.setDate(calendar.getTime());

        personInstructing.setSelected(drsModel.getPersonInstructing());

        // A start later than the end only sets an error and leaves hours on site unchanged.
        // Otherwise the span is split into whole hours and leftover minutes. For example, 07:15 to
        // 13:00 is 345 minutes, which gives 5 h 45 min and is shown as 05:45.
        startTime.setOnDateChange(dateTime -> {
            if (dateTime.compareTo(endTime.getDate()) > 0) {
                startTime.setError(R.string.end_date_error);
            } else {

                Duration between = Duration.between(dateTime.toInstant(), endTime.getDate().toInstant());
                long hours = between.toHours();
                long minutes = between.toMinutes() % 60;


                Calendar calendar1 = Calendar.getInstance();
                calendar1.set(Calendar.MINUTE, (int) minutes);
                calendar1.set(Calendar.HOUR_OF_DAY, (int) hours);
                hourOnSite.setDate(calendar1.getTime());

            }

        });

        // Same rule as the start handler, applied when the end moves: an end before the start sets
        // an error, otherwise hours on site are recomputed.
        endTime.setOnDateChange(dateTime -> {
            if (startTime.getDate().compareTo(dateTime) > 0) {
                this.endTime.setError(R.string.end_date_error);
            } else {

                Duration between = Duration.between(startTime.getDate().toInstant(), dateTime.toInstant());
                long hours = between.toHours();
                long minutes = between.toMinutes() % 60;


                Calendar calendar1 = Calendar.getInstance();
                calendar1.set(Calendar.MINUTE, (int) minutes);
                calendar1.set(Calendar.HOUR_OF_DAY, (int) hours);
                hourOnSite.setDate(calendar1.getTime());
            }
        });

        // A successful save opens a fresh hub, which now finds the record, and closes this screen.
        findViewById(R.id.idSave).setOnClickListener(v -> {
            if (validate() && save()) {
                Intent intent = new Intent(getApplicationContext(), NonProductiveDRSActivity.class);
                startActivity(intent);
                finish();
            }

        });
    }


    /**
     * Copies the pickers into the model; the hour and minute fields of the hours-on-site date
     * become the stored duration.
     */
    private boolean save() {
        if (!validate()) {
            return false;
        }

        drsModel.setStartDateTime(startTime.getDate());
        drsModel.setFinishDateTime(endTime.getDate());

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(hourOnSite.getDate());
        drsModel.setHoursOnSite(calendar.get(Calendar.HOUR_OF_DAY));
        drsModel.setMinutesOnSite(calendar.get(Calendar.MINUTE));
        drsModel.setPersonInstructing(personInstructing.getSelectedItem());


        // An insert result of -1 is taken to mean no row was added, and the existing record is
        // updated instead. Any other value is the new primary key.
        int drsID = db.drsDao().insert(drsModel).intValue();

        if (drsID == -1) {

            db.drsDao().update(drsModel);

        } else {
            drsModel.setDRSPK(drsID);
            updateDRSProgress(drsID, DRSProgressType.STARTED);
            updateJobProgress(JobProgressType.STARTED);

            TimesheetModel timesheetModel = new TimesheetModel();
            timesheetModel.setTimesheetGUID(UUID.randomUUID());
            timesheetModel.setTimesheetDate(new Date());
            timesheetModel.setOperativeFK(mySharedPreferences.getOperativeID());

            db.timesheetDao().insert(timesheetModel);

            // The hub and the reasons screen both read the DRS's first location, so this row has
            // to exist for reasons to be attached and counted.
            DRSLocationModel locationModel = new DRSLocationModel();
            locationModel.setDRSLocationGUID(UUID.randomUUID());
            locationModel.setDRSFK(drsID);
            locationModel.setLocation("Non-Productive DRS Location");


            DRSOperativeModel operativeModel = new DRSOperativeModel();
            operativeModel.setDRSOperativeGUID(UUID.randomUUID());
            operativeModel.setOperativeFK(mySharedPreferences.getOperativeID());
            operativeModel.setDRSFK(drsID);


            // The operative's hours come from the full start-to-finish span, not from the
            // hours-on-site picker. For example, 07:00 to 13:00 gives 6 h 0 min.
            if (drsModel.getStartDateTime() != null && drsModel.getFinishDateTime() != null) {
                Duration between = Duration.between((drsModel.getStartDateTime().toInstant()), (drsModel.getFinishDateTime().toInstant()));

                long hours = between.toHours();
                long minutes = between.toMinutes() % 60;

                operativeModel.setStartTime(drsModel.getStartDateTime());
                operativeModel.setFinishTime(drsModel.getFinishDateTime());
                operativeModel.setHours((int) hours);
                operativeModel.setMinutes((int) minutes);
            }

            db.drsOperativesDao().insert(operativeModel);

            db.drsLocationDao().insert(locationModel);
        }

        return true;
    }

    /**
     * Each failing field gets its own error instead of stopping at the first one, so the user sees
     * every problem at once. An empty end time is not an error on its own.
     */
    private boolean validate() {
        boolean inputValid = true;

        if (startTime.isEmpty()) {
            startTime.setError(getString(R.string.required_field));
            inputValid = false;
        }

        if (personInstructing.getSelectedItem() == null) {
            personInstructing.setError(getString(R.string.required_field));
            inputValid = false;
        }

        if (hourOnSite.isEmpty()) {
            hourOnSite.setError(getString(R.string.required_field));
            inputValid = false;
        } else if (!endTime.isEmpty() && !startTime.isEmpty()) {
            // The span and the hours on site are compared in milliseconds. For a 07:00 to 13:00
            // span (21,600,000 ms), 6:00 passes because it is equal, while 6:30 (23,400,000 ms)
            // fails.
            long startTimeDiff = endTime.getDate().getTime() - startTime.getDate().getTime();

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(hourOnSite.getDate());

            // Time on site may not exceed the span between start and end
            if (((calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000) + (calendar.get(Calendar.MINUTE) * 60 * 1000)) > startTimeDiff) {
                hourOnSite.setError(getString(R.string.hour_minutes_error));
                inputValid = false;
            }

        }

        return inputValid;
    }
}
