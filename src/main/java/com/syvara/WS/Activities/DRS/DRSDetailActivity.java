/*
 * Shows and edits one daily record (DRSModel) for the current job, then persists it with its start
 * progress entry and operative rows. onCreate loads the record by the "drsID" extra, or builds a
 * new one seeded from the job and the previous record, and copies its fields into the widgets.
 * save() runs validate(), copies the widgets back into the same drsModel, and inserts or updates
 * it. The temperature dialog edits that shared drsModel in memory only, so its values reach the
 * database only through a later save(). The anti-skid flag from the intent decides which extra
 * section is shown, read and written.
 */
package com.syvara.WS.Activities.DRS;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.RecyclerViews.PreviousTrafficManagementAdapter;
import com.syvara.WS.Core.Logger;
import com.syvara.WS.Enums.DRSProgressType;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.DRSOperativeModel;
import com.syvara.WS.Pojos.DRSProgressModel;
import com.syvara.WS.Pojos.TrafficManagementModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Views.DatePickerHW;
import com.syvara.WS.Views.SpinnerHW;
import com.syvara.WS.Views.TextEditHW;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Every field below is bound in onCreate; save() and validate() read the widgets later, so
 * onCreate must have run before either is called.
 */
public class DRSDetailActivity extends WSActivity {

    DatePickerHW startTime;
    DatePickerHW endTime;
    DatePickerHW hoursOnSite;
    CheckBox  weekend;
    CheckBox night;
    CheckBox  drying;
    CheckBox  siteInstructions;
    TextEditHW siteInstructionsNo;
    TextEditHW orderNumber;
    CheckBox jobCompleted;
    TextEditHW notes;
    DRSModel drsModel;
    SpinnerHW personInstructing;
    SpinnerHW surfaceType;
    SpinnerHW surfaceCondition;
    SpinnerHW weatherCondition;
    /**
     * Holds the shared "required field" message, loaded once in onCreate and reused by most checks
     * in validate().
     */
    String error;
    CheckBox looseChipping;
    TextEditHW trafficManagement;
    TextEditHW adhesionTest;
    /**
     * Set only by confirming the adhesion dialog; while true, validate() requires the adhesion
     * text to be filled in anti-skid mode.
     */
    boolean isAdhesionTest;
    boolean isAntiSkid;
    /**
     * When true, save() opens DRSActivity for the saved record after closing this screen.
     */
    boolean isNewDRS;

    /**
     * Builds the launch intent without "newDRS", so the extra reads as false in onCreate and no
     * follow-up screen opens after saving.
     */
    public static Intent GetIntent(Context context, int DRSPK, boolean isAntiSkid){
        Intent activity = new Intent(context, DRSDetailActivity.class);
        activity.putExtra("drsID",DRSPK);
        activity.putExtra("AntiSkid",isAntiSkid);
        return activity;
    }

    /**
     * Same as the shorter overload but also passes "newDRS", which controls whether save()
     * continues into DRSActivity.
     */
    public static Intent GetIntent(Context context, int DRSPK, boolean isAntiSkid, boolean isNewDRS){
        Intent activity = new Intent(context, DRSDetailActivity.class);
        activity.putExtra("drsID",DRSPK);
        activity.putExtra("AntiSkid",isAntiSkid);
        activity.putExtra("newDRS",isNewDRS);
        return activity;
    }

    /**
     * Binds every widget, resolves or creates drsModel, wires the buttons, fills the lookup
     * spinners and copies the model into the form. The spinner arrays must be set before
     * setSelected or setOther is called on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.checklist_and_details));
        setContentView(R.layout.activity_drsdetail);

        startTime = findViewById(R.id.idStartTime);
        endTime = findViewById(R.id.idEndTime);
        hoursOnSite = findViewById(R.id.idHoursOnSite);
        weekend = findViewById(R.id.idWeekendWork);
        night = findViewById(R.id.idNightWork);
        drying = findViewById(R.id.idDrying);
        siteInstructions = findViewById(R.id.idSiteInstructions);
        siteInstructionsNo = findViewById(R.id.idSiteInstructionsNo);
        orderNumber = findViewById(R.id.idOrderNumber);
        jobCompleted = findViewById(R.id.idJobCompleted);
        notes = findViewById(R.id.idNotes);
        personInstructing = findViewById(R.id.idPersonInstructing);
        surfaceType = findViewById(R.id.idSurfaceType);
        surfaceCondition = findViewById(R.id.idSurfaceCondition);
        weatherCondition = findViewById(R.id.idWeatherCondition);
        looseChipping = findViewById(R.id.idLooseChippingSigns);
        trafficManagement = findViewById(R.id.idTrafficManagement);
        adhesionTest = findViewById(R.id.idAdhesionTest);
        error = getString(R.string.required_field);

        // A missing "drsID" extra reads as -1; if the lookup yields null for it, a fresh record is
        // built below.
        drsModel = db.drsDao().get(getIntent().getIntExtra("drsID",-1));
        isAntiSkid = getIntent().getBooleanExtra("AntiSkid",false);
        isNewDRS = getIntent().getBooleanExtra("newDRS", false);

        if (drsModel == null){
            drsModel = new DRSModel();
            DRSModel lastDRSModel= db.drsDao().getLastDRS(jobId, isAntiSkid);
            // For a new record the start time follows on from the job's last record of the same
            // anti-skid kind when one exists. Otherwise it uses the current hour at half past,
            // e.g. 14:07 becomes 14:30.
            if (lastDRSModel==null){
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.set(Calendar.MINUTE,30);
                drsModel.setStartDateTime(calendar.getTime());
            } else {
                drsModel.setStartDateTime(lastDRSModel.getFinishDateTime());
            }
            // Both identifiers are random, so two new records never share a GUID; the order number
            // and job code are copied from the current job and can still be edited.
            drsModel.setDRSGUID(UUID.randomUUID());
            drsModel.setDataUUID(UUID.randomUUID());
            drsModel.setJobFK(jobId);
            drsModel.setOrderNo(getCurrentJob().getOrderNo());
            drsModel.setJobCode(getCurrentJob().getJobCode());
            drsModel.setCreationDate(new Date());
        }

        // The anti-skid widgets are only shown, wired and filled when the intent flag is set;
        // save() reads them under the same flag.
        findViewById(R.id.idAntiSkidLayout).setVisibility(isAntiSkid ? View.VISIBLE : View.GONE);

        findViewById(R.id.idSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });

        findViewById(R.id.idTemperature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createTemperatureDialog(drsModel);
            }
        });

        if(isAntiSkid) {
            findViewById(R.id.idTrafficManagementPrevious).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    createPreviousDialog();
                }
            });

            adhesionTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Once the field is active, taps do nothing here. The confirmation only shows
                    // while it is inactive, and declining leaves it inactive with a short message.
                    if (!adhesionTest.isActive()) {
                        MyAlertDialog.Create(DRSDetailActivity.this)
                                .setText(getString(R.string.adhesionCheck))
                                .setListener(new MyAlertDialog.DialogListener() {
                                    @Override
                                    public void onClickPositive() {
                                        isAdhesionTest = true;
                                        adhesionTest.setActive(true);
                                    }

                                    @Override
                                    public void onClickNegative() {
                                        Toast.makeText(getApplicationContext(), R.string.adhesionNegative, Toast.LENGTH_SHORT).show();
                                    }
                                }).show();
                    }
                }
            });

            // A stored adhesion text re-activates the field but leaves isAdhesionTest false, so
            // validate() does not demand that text unless the dialog is confirmed again.
            looseChipping.setChecked(drsModel.getIsLooseChippingSigns());
            if (drsModel.getAdhesionTest() != null && !drsModel.getAdhesionTest().isEmpty()) {
                adhesionTest.setActive(true);
                adhesionTest.setText(drsModel.getAdhesionTest());
            }

            trafficManagement.setText(drsModel.getTrafficManagementSuppliedBy());
        }

        // Each lookup spinner lists all names from its table; the stored foreign keys are turned
        // back into one of these names below.
        surfaceType.setArray(db.surfaceTypesDao().getAllToString());
        weatherCondition.setArray(db.weatherConditionDao().getAllToString());
        surfaceCondition.setArray(db.surfaceConditionDao().getAllToString());
        personInstructing.setArray(db.personInstructingDao().getAllToString());

        startTime.setDate(drsModel.getStartDateTime());
        endTime.setDate(drsModel.getFinishDateTime());
        // Hours on site are held as a time of day: today's date with the stored hours and minutes,
        // e.g. 3 h 15 min shows as 03:15.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE,drsModel.getMinutesOnSite());
        calendar.set(Calendar.HOUR_OF_DAY,drsModel.getHoursOnSite());
        hoursOnSite.setDate(calendar.getTime());
        weekend.setChecked(drsModel.getIsWeekendWork());
        night.setChecked(drsModel.getIsNightWork());
        drying.setChecked(drsModel.getIsDrying());
        siteInstructions.setChecked(drsModel.getIsSiteInstruction());
        siteInstructionsNo.setText(drsModel.getSiteInstructionNo());
        orderNumber.setText(drsModel.getOrderNo());
        jobCompleted.setChecked(drsModel.getIsJobComplete());
        notes.setText(drsModel.getNotes());
        personInstructing.setSelected(drsModel.getPersonInstructing());
        // When the stored foreign key finds a row, its name is selected. Otherwise the record used
        // free text, which is restored through setOther. The same pattern repeats for weather and
        // surface condition.
        if (db.surfaceTypesDao().get(drsModel.getSurfaceTypeFK()) != null)
            surfaceType.setSelected(db.surfaceTypesDao().get(drsModel.getSurfaceTypeFK()).getSurface());
        else
            surfaceType.setOther(drsModel.getSurfaceTypeOther());
        if (db.weatherConditionDao().get(drsModel.getWeatherConditionFK()) != null)
            weatherCondition.setSelected(db.weatherConditionDao().get(drsModel.getWeatherConditionFK()).getWeatherConditionName());
        else
            weatherCondition.setOther(drsModel.getWeatherConditionOther());
        if (db.surfaceConditionDao().get(drsModel.getSurfaceConditionFK()) != null)
            surfaceCondition.setSelected(db.surfaceConditionDao().get(drsModel.getSurfaceConditionFK()).getCondition());
        else
            surfaceCondition.setOther(drsModel.getSurfaceConditionOther());
        // Runs once on open so missing or inconsistent values are flagged before the user edits
        // anything.
        validate();
    }

    /**
     * Nothing is written unless validate() passes. Field values are copied into drsModel first,
     * then the record is inserted or updated, and for a fresh insert the progress and operative
     * rows follow.
     */
    private void save(){

        if (!validate()) {
            return;
        }

        // Dates are read with getDate(true), while validate() uses getDate() without the argument.
        drsModel.setAntiSkid(isAntiSkid);
        drsModel.setStartDateTime(startTime.getDate(true));
        drsModel.setFinishDateTime(endTime.getDate(true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(hoursOnSite.getDate());
        // Only HOUR_OF_DAY and MINUTE are taken from the picker, so the stored duration ranges
        // from 0:00 to 23:59.
        drsModel.setHoursOnSite(calendar.get(Calendar.HOUR_OF_DAY));
        drsModel.setMinutesOnSite(calendar.get(Calendar.MINUTE));
        drsModel.setIsWeekendWork(weekend.isChecked());
        drsModel.setIsNightWork(night.isChecked());
        drsModel.setIsDrying(drying.isChecked());
        drsModel.setIsSiteInstruction(siteInstructions.isChecked());
        drsModel.setSiteInstructionNo(siteInstructionsNo.getText());
        drsModel.setOrderNo(orderNumber.getText());
        drsModel.setIsJobComplete(jobCompleted.isChecked());
        drsModel.setNotes(notes.getText());
        drsModel.setPersonInstructing(personInstructing.getSelectedItem());

        // The supplier name is also kept in a separate traffic-management table. An existing name
        // only has its updated date refreshed, and a new name gets a row; createPreviousDialog
        // lists these rows.
        if (isAntiSkid) {
            String trafficManagementText = trafficManagement.getText();
            drsModel.setTrafficManagementSuppliedBy(trafficManagementText);
            drsModel.setIsLooseChippingSigns(looseChipping.isChecked());
            drsModel.setAdhesionTest(adhesionTest.getText());

            TrafficManagementModel LastTraffic = db.drsDao().getTrafficManagement(trafficManagementText);
            if (LastTraffic!=null){
                LastTraffic.setUpdatedDate(new Date());
                db.drsDao().updateTrafficManagement(LastTraffic);
            } else {
                LastTraffic = new TrafficManagementModel();
                LastTraffic.setName(trafficManagementText);
                LastTraffic.setUpdatedDate(new Date());
                db.drsDao().insertTrafficManagement(LastTraffic);
            }
        }

        // For each lookup, either free text or a foreign key is stored and the other is cleared,
        // so a record never carries both. A non-other choice is resolved to its primary key by
        // looking up the selected name.
        if (weatherCondition.isOtherSelected()){
            drsModel.setWeatherConditionOther(weatherCondition.getSelectedItem());
            drsModel.setWeatherConditionFK(null);
        } else {
            drsModel.setWeatherConditionFK(db.weatherConditionDao().get(weatherCondition.getSelectedItem()).getWeatherConditionPK());
            drsModel.setWeatherConditionOther(null);
        }
        if (surfaceCondition.isOtherSelected()){
            drsModel.setSurfaceConditionFK(null);
            drsModel.setSurfaceConditionOther(surfaceCondition.getSelectedItem());
        } else {
            drsModel.setSurfaceConditionOther(null);
            drsModel.setSurfaceConditionFK(db.surfaceConditionDao().get(surfaceCondition.getSelectedItem()).getSurfaceConditionPK());
        }
        if (surfaceType.isOtherSelected()){
            drsModel.setSurfaceTypeFK(null);
            drsModel.setSurfaceTypeOther(surfaceType.getSelectedItem());
        } else {
            drsModel.setSurfaceTypeOther(null);
            drsModel.setSurfaceTypeFK(db.surfaceTypesDao().get(surfaceType.getSelectedItem()).getSurfaceTypePK());
        }

        // An insert result of -1 is treated as "the row already exists": the record is updated
        // instead and its own DRSPK becomes the result. Any other value is the new row's key and
        // triggers the first-save work below.
        int result = db.drsDao().insert(drsModel).intValue();
        if (result == -1){
            db.drsDao().update(drsModel);
            result = drsModel.getDRSPK();
        } else {
            // A STARTED progress entry is added only if the new record has no progress yet, so
            // repeating this step never adds a second start entry.
            if(db.drsDao().getLastProgress(result) == null){
                DRSProgressModel drsProgress = new DRSProgressModel();
                drsProgress.setDRSFK(result);
                drsProgress.setProgress(DRSProgressType.STARTED);
                drsProgress.setTime(new Date());
                db.drsProgressDao().insert(drsProgress);
            }

            // This local shadows the field, so the saved record is reached as this.drsModel below,
            // while drsModel here is the record returned for the new key.
            DRSModel drsModel = db.drsDao().getLastDRS(result);

            if (drsModel != null) {
                // Copy the operatives of the previous DRS onto the new one
                List<DRSOperativeModel> drsOperativeModels = db.drsOperativesDao().getAll(drsModel.getDRSPK());
                for (DRSOperativeModel drsOperativeModel : drsOperativeModels) {
                    DRSOperativeModel newDrsOperativeModel = new DRSOperativeModel(drsOperativeModel);
                    // Each copied operative gets the new record's start and finish and the span
                    // split into whole hours and leftover minutes, e.g. 08:00 to 10:45 gives 2 h
                    // and 165 % 60 = 45 min. Without both dates, the copied times stay as they
                    // were.
                    if (this.drsModel.getStartDateTime()!=null && this.drsModel.getFinishDateTime()!=null){
                        Duration duration = Duration.between(this.drsModel.getStartDateTime().toInstant(), this.drsModel.getFinishDateTime().toInstant());
                        long hours = duration.toHours();
                        long minutes = duration.toMinutes() % 60;
                        newDrsOperativeModel.setStartTime(this.drsModel.getStartDateTime());
                        newDrsOperativeModel.setFinishTime(this.drsModel.getFinishDateTime());
                        newDrsOperativeModel.setHours((int) hours);
                        newDrsOperativeModel.setMinutes((int) minutes);
                    }
                    // The copy gets a fresh GUID and points at the new record, so the original
                    // operative rows stay untouched.
                    newDrsOperativeModel.setDRSOperativeGUID(UUID.randomUUID());
                    newDrsOperativeModel.setDRSFK(result);
                    db.drsOperativesDao().insert(newDrsOperativeModel);
                }
            } else {
                // With no previous record, one operative row is created for the operative ID
                // stored in shared preferences, timed the same way as copied rows.
                DRSOperativeModel drsOperative = new DRSOperativeModel();
                drsOperative.setDRSOperativeGUID(UUID.randomUUID());
                drsOperative.setOperativeFK(mySharedPreferences.getOperativeID());
                drsOperative.setDRSFK(result);
                if (this.drsModel.getStartDateTime()!=null && this.drsModel.getFinishDateTime()!=null){
                    Duration duration = Duration.between(this.drsModel.getStartDateTime().toInstant(),this.drsModel.getFinishDateTime().toInstant());
                    long hours = duration.toHours();
                    long minutes = duration.toMinutes() % 60;
                    drsOperative.setStartTime(this.drsModel.getStartDateTime());
                    drsOperative.setFinishTime(this.drsModel.getFinishDateTime());
                    drsOperative.setHours((int) hours);
                    drsOperative.setMinutes((int) minutes);
                }
                db.drsOperativesDao().insert(drsOperative);
            }

        }
        // The screen closes in every successful save; DRSActivity is started afterwards only for
        // new records, receiving the saved key.
        finish();
        if(isNewDRS) {
            Intent intent = DRSActivity.GetIntent(getApplicationContext(), result);
            startActivity(intent);
        }
    }

    /**
     * Marks every failing widget with an error rather than stopping at the first failure, and
     * returns true only when none failed.
     */
    private boolean validate() {

        boolean isValid = true;

        if (startTime.isEmpty()) {
            startTime.setError(error);
            isValid = false;
        }

        // The finish may equal the start but not come before it; an empty finish is accepted.
        if (!startTime.isEmpty() && !endTime.isEmpty()) {
            Date endDate = endTime.getDate();
            Date startDate = startTime.getDate();
            if (endDate.before(startDate)) {
                endTime.setError(getString(R.string.end_date_error));
                isValid = false;
            }
        }

        if (hoursOnSite.isEmpty()) {
            hoursOnSite.setError(getString(R.string.required_field));
            isValid = false;
        } else if (!endTime.isEmpty() && !startTime.isEmpty()){
            Date endDate = endTime.getDate();
            Date startDate = startTime.getDate();
            long difference = endDate.getTime() - startDate.getTime();
            // One extra minute is allowed. E.g. 08:00 to 10:00 gives 120 + 1 = 121 minutes, so
            // 2:01 on site passes and 2:02 fails.
            long differenceMinutes = TimeUnit.MILLISECONDS.toMinutes(difference) + 1;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(hoursOnSite.getDate());
            long hoursOnSiteMinutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

            if (hoursOnSiteMinutes > differenceMinutes) {
                hoursOnSite.setError(getString(R.string.hour_minutes_error));
                isValid = false;
            }
        }

        if (personInstructing.getSelectedItem()==null){
            personInstructing.setError(error);
            isValid = false;
        }
        if (surfaceType.getSelectedItem()==null){
            surfaceType.setError(error);
            isValid = false;
        }
        if (surfaceCondition.getSelectedItem()==null){
            surfaceCondition.setError(error);
            isValid = false;
        }
        if (weatherCondition.getSelectedItem()==null){
            weatherCondition.setError(error);
            isValid = false;
        }

        // A picker value of exactly 00:00 counts as missing, so at least one minute on site is
        // required.
        if (hoursOnSite.getDate()==null){
            hoursOnSite.setError(error);
            isValid = false;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(hoursOnSite.getDate());
            if (calendar.get(Calendar.HOUR_OF_DAY)==0 && calendar.get(Calendar.MINUTE)==0){
                hoursOnSite.setError(error);
                isValid = false;
            }
        }

        // The adhesion text is required only in anti-skid mode after the adhesion dialog has been
        // confirmed in this session.
        if (isAntiSkid && isAdhesionTest && (adhesionTest.getText()==null || adhesionTest.getText().isEmpty())) {
            adhesionTest.setError(error);
            isValid = false;
        }

        return isValid;
    }

    /**
     * Relative humidity choices from 0 to 100 inclusive, 101 entries, held as strings for the
     * spinner.
     */
    private List<String> getHumidityArray(){
        List<String> temperatureArray = new ArrayList<>();
        for (int i = 0; i<=100; i++)
        {
            temperatureArray.add(String.valueOf(i));
        }
        return temperatureArray;
    }

    /**
     * Hot anti-skid temperature choices from 190 to 250 inclusive, 61 entries.
     */
    private List<String> getHotAntiSkidTmpArray() {
        List<String> temperatureArray = new ArrayList<>();
        for (int i = 190; i <= 250; i++) {
            temperatureArray.add(String.valueOf(i));
        }
        return temperatureArray;
    }

    /**
     * Ambient, surface and resin temperature choices from -5 to 30 inclusive, 36 entries.
     */
    private List<String> getTemperatureArray(){
        List<String> temperatureArray = new ArrayList<>();
        for (int i = -5; i<=30; i++)
        {
            temperatureArray.add(String.valueOf(i));
        }
        return temperatureArray;
    }

    /**
     * Recomputes the dew point shown in the dialog whenever ambient start or humidity changes, and
     * writes the result only to the text field. Missing spinners or an empty selection return
     * without changing it.
     */
    private void calculateDewPoint(TextEditHW DewPointTemperature, SpinnerHW ambientStart, SpinnerHW RelativeHumidity) {
        if (ambientStart == null || RelativeHumidity == null)
            return;

        try {
            if (ambientStart.isNothingSelected() || RelativeHumidity.isNothingSelected())
                return;

            Double tInComplete = ambientStart.getDecimalSelected();
            Double utInComplete = RelativeHumidity.getDecimalSelected();

            // A null decimal, or a humidity of zero for which no dew point exists, is routed into the
            // NumberFormatException branch, which resets the dew point to "0.00" and explains which
            // inputs to check.
            if (tInComplete == null || utInComplete == null || utInComplete <= 0) {
                throw new NumberFormatException();
            }

            // Magnus approximation with constants 17.625 and 243.04. E.g. 20 and 50 % give ln(0.5)
            // + 352.5 / 263.04 ≈ 0.647, then 243.04 × 0.647 / (17.625 − 0.647) ≈ 9.26.
            double value = Math.log(utInComplete / 100) + (tInComplete * 17.625) / (tInComplete + 243.04);
            double solution = 243.04 * value / (17.625 - value);

            DewPointTemperature.setText(String.format("%.2f", solution));
        }
        catch (NumberFormatException e) {
            DewPointTemperature.setText("0.00");
            showErrorDialog("An error occurred during the calculation. Please check the ambient start temperature and relative humidity.");
        }
        catch (Exception e) {
            Logger.Log(e, "calculateDewPoint", getApplicationContext());
            showErrorDialog("Something failed. Please try again.");
        }
    }

    /**
     * Lists previously used traffic-management suppliers; tapping one fills the supplier field and
     * closes the dialog. The list comes from the table that save() maintains.
     */
    private void createPreviousDialog(){
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_previous_traffic_management, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(true)
                .create();

        RecyclerView recyclerView = dialogView.findViewById(R.id.idRecyclerViewManagement);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

        PreviousTrafficManagementAdapter previousTrafficManagementAdapter = new PreviousTrafficManagementAdapter(new PreviousTrafficManagementAdapter.OnClickListener() {
            @Override
            public void OnClick(String model) {
                trafficManagement.setText(model);
                alertDialog.dismiss();
            }
        });
        recyclerView.setAdapter(previousTrafficManagementAdapter);

        List<TrafficManagementModel> previousDRSModels = db.drsDao().getTrafficManagements();
        previousTrafficManagementAdapter.setItems(previousDRSModels);

        alertDialog.show();
    }

    /**
     * Edits the temperature readings of the record passed in. Submit writes the choices into that
     * model and closes the dialog, and cancelling leaves the model unchanged. Neither path touches
     * the database.
     */
    private void createTemperatureDialog(final DRSModel drsModel) {

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_temperature, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(true)
                .create();

        SpinnerHW ambientStart = dialogView.findViewById(R.id.idAmbientStart);
        SpinnerHW ambientFinish = dialogView.findViewById(R.id.idAmbientFinish);
        SpinnerHW SurfaceFinish = dialogView.findViewById(R.id.idSurfaceFinish);
        SpinnerHW SurfaceStart = dialogView.findViewById(R.id.idSurfaceStart);
        SpinnerHW ResinStart = dialogView.findViewById(R.id.idResinStart);
        SpinnerHW ResinFinish = dialogView.findViewById(R.id.idResinFinish);
        SpinnerHW HotStart = dialogView.findViewById(R.id.idHotStart);
        SpinnerHW HotFinish = dialogView.findViewById(R.id.idHotFinish);
        SpinnerHW RelativeHumidity = dialogView.findViewById(R.id.idRelativeHumidity);
        TextEditHW dewPoint = dialogView.findViewById(R.id.idDewPoint);

        // Each spinner gets its own list, and the lists are filled before setSelected so the
        // stored strings can be matched against them.
        ambientStart.setArray(getTemperatureArray());
        ambientFinish.setArray(getTemperatureArray());
        SurfaceFinish.setArray(getTemperatureArray());
        SurfaceStart.setArray(getTemperatureArray());
        ResinStart.setArray(getTemperatureArray());
        ResinFinish.setArray(getTemperatureArray());
        HotStart.setArray(getHotAntiSkidTmpArray());
        HotFinish.setArray(getHotAntiSkidTmpArray());
        RelativeHumidity.setArray(getHumidityArray());

        ambientFinish.setSelected(drsModel.getAmbientTemperatureFinish());
        ambientStart.setSelected(drsModel.getAmbientTemperatureStart());
        SurfaceFinish.setSelected(drsModel.getSurfaceTemperatureFinish());
        SurfaceStart.setSelected(drsModel.getSurfaceTemperatureStart());
        ResinStart.setSelected(drsModel.getResinTemperatureStart());
        ResinFinish.setSelected(drsModel.getResinTemperatureFinish());
        HotStart.setSelected(drsModel.getHotAntiskidTemperatureStart());
        HotFinish.setSelected(drsModel.getHotAntiskidTemperatureFinish());
        RelativeHumidity.setSelected(drsModel.getRelativeHumidity());
        // The stored dew point is shown as saved; it only changes when a listener below fires
        // calculateDewPoint.
        dewPoint.setText(drsModel.getDewPointTemperature());

        // Both listeners recompute from the current pair of selections, so changing either input
        // refreshes the dew point.
        ambientStart.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                calculateDewPoint(dewPoint, ambientStart, RelativeHumidity);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        RelativeHumidity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                calculateDewPoint(dewPoint, ambientStart, RelativeHumidity);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // All ten values are copied back, including an unchanged dew point, and reach the database
        // only when save() runs later.
        dialogView.findViewById(R.id.idSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               drsModel.setAmbientTemperatureStart(ambientStart.getSelectedItem());
               drsModel.setAmbientTemperatureFinish(ambientFinish.getSelectedItem());
               drsModel.setSurfaceTemperatureFinish(SurfaceFinish.getSelectedItem());
               drsModel.setSurfaceTemperatureStart(SurfaceStart.getSelectedItem());
               drsModel.setResinTemperatureStart(ResinStart.getSelectedItem());
               drsModel.setResinTemperatureFinish(ResinFinish.getSelectedItem());
               drsModel.setHotAntiskidTemperatureStart(HotStart.getSelectedItem());
               drsModel.setHotAntiskidTemperatureFinish(HotFinish.getSelectedItem());
               drsModel.setRelativeHumidity(RelativeHumidity.getSelectedItem());
               drsModel.setDewPointTemperature(dewPoint.getText());
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }
}
