package com.syvara.WS.Activities.Job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.DRS.DRSListActivity;
import com.syvara.WS.Activities.DRS.DrsDay;
import com.syvara.WS.Activities.EOD.EODVehiclesActivity;
import com.syvara.WS.Activities.Timesheet.TimesheetActivity;
import com.syvara.WS.Activities.Utils.SignatureActivity;
import com.syvara.WS.Activities.Vehicles.NewDay;
import com.syvara.WS.Activities.Vehicles.VehicleActivity;
import com.syvara.WS.Activities.Vehicles.VehiclesActivity;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.Enums.DRSProgressType;
import com.syvara.WS.Enums.DataType;
import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.NewApp;
import com.syvara.WS.Pojos.DRSLocationModel;
import com.syvara.WS.Pojos.DRSPOWRiskAssessmentModel;
import com.syvara.WS.Pojos.DRSRoadliningItemModel;
import com.syvara.WS.Pojos.DRSVehicleModel;
import com.syvara.WS.Pojos.DataModel;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.R;

import java.util.Date;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The job's hub and "Finish work" with its eleven checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class NewFinishWorkTest {

    /** Taps Finish work and waits for its eleven checks to show. */
    static Dialog finishWork(JobActivity job) throws Exception {
        job.findViewById(R.id.idFinishWork).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView checks = dialog.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> checks.getChildCount() == 11, 10);
        return dialog;
    }

    static View check(Dialog dialog, int name) {
        return NewApp.row(dialog.findViewById(R.id.idRecyclerView), NewApp.app().getString(name));
    }

    /** A DRS vehicle for the vehicle, as the DRS's vehicle list stores one. */
    static void drsVehicle(DatabaseManager db, int drs, int vehicle) {
        DRSVehicleModel model = new DRSVehicleModel();
        model.setDRSFK(drs);
        model.setDRSVehicleGUID(UUID.randomUUID());
        model.setVehicleFK(vehicle);
        db.drsVehicleDao().insertOrUpdate(model);
    }

    /**
     * What the DRS's own screens store: the operative's signature, the van on the
     * DRS with its finish mileage, and one location with its risk assessment and a road-lining item.
     */
    static void completeDrs(DatabaseManager db, int eod, int drs) {
        DataModel signature = new DataModel();
        signature.setDataGUID(UUID.randomUUID());
        signature.setUUID(UUID.randomUUID());
        signature.setDataTypeFK(DataType.OperativeSignatureDRS.getId());
        signature.setDRSFK(drs);
        db.dataDao().insertOrUpdate(signature);
        drsVehicle(db, drs, 31);
        DRSVehicleModel van = db.drsVehicleDao().getEOD(eod, 31);
        van.setFinishMileage(van.getStartMileage() + 42);
        db.drsVehicleDao().update(van);
        DRSLocationModel location = new DRSLocationModel();
        location.setDRSLocationGUID(UUID.randomUUID());
        location.setDRSFK(drs);
        location.setLocation("A38");
        int locationPK = db.drsLocationDao().insert(location).intValue();
        DRSPOWRiskAssessmentModel powra = new DRSPOWRiskAssessmentModel();
        powra.setDRSPOWRiskAssessmentGUID(UUID.randomUUID());
        powra.setDRSLocationFK(locationPK);
        powra.setRiskAssessmentDate(new Date());
        db.drspowRiskAssessmentDao().insert(powra);
        DRSRoadliningItemModel item = new DRSRoadliningItemModel();
        item.setDRSRoadliningItemGUID(UUID.randomUUID());
        item.setDRSLocationFK(locationPK);
        item.setRoadliningItemFK(101);
        item.setQuantity(120);
        db.drsItemDao().insert(item);
    }

    @Test
    public void finishWorkCompletesTheJob() throws Exception {
        NewDay day = NewDay.withJob("J201");
        DrsDay.firstDrs(day.job);
        DatabaseManager db = NewApp.app().getDatabase();
        int eod = db.endOfDayDao().getCurrentEODID();
        JobMobileModel job = db.jobMobileDao().getTodayJobs(eod).get(0);
        int drs = db.drsDao().getAll(job.getJobMobilePK()).get(0).getDRSPK();
        completeDrs(db, eod, drs);

        Dialog finish = finishWork(day.job);
        assertTrue(finish.findViewById(R.id.idEnd).isEnabled());
        // the timesheet is not signed yet: End offers it instead
        finish.findViewById(R.id.idEnd).performClick();
        assertFalse(day.job.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.idYES).performClick();
        TimesheetActivity sheet = NewApp.next(day.job, TimesheetActivity.class);
        sheet.findViewById(R.id.idSignatureView).performClick();
        SignatureActivity signature = NewApp.next(sheet, SignatureActivity.class);
        NewApp.sign(signature);
        NewApp.back(signature, sheet);
        sheet.findViewById(R.id.idBtn).performClick();
        NewApp.back(sheet, day.job);

        finish.findViewById(R.id.idEnd).performClick();
        assertTrue(day.job.isFinishing());
        JobMobileModel done = db.jobMobileDao().get(job.getJobMobilePK());
        assertTrue(done.getIsComplete());
        assertNotNull(done.getFinishTime());
        assertEquals(JobProgressType.COMPLETED, db.jobProgressDao().getLastProgress(job.getJobMobilePK()));
        assertEquals(DRSProgressType.COMPLETED, db.drsDao().getLastProgress(drs));

        // Today lists the job as completed
        RecyclerView list = day.today.findViewById(R.id.idRecyclerView);
        NewApp.back(day.jobs, day.today);
        NewApp.waitFor(() -> list.getChildCount() == 1, 10);
        assertTrue(NewApp.shows(NewApp.row(list, "J201"), NewApp.app().getString(R.string.completed)));
    }

    @Test
    public void failedChecksLinkToTheScreensThatFixThem() throws Exception {
        NewDay day = NewDay.withJob("J201");
        // with the DRS form that the hub opened still unsaved, End is off and the DRS check opens the DRS list
        Dialog finish = finishWork(day.job);
        assertFalse(finish.findViewById(R.id.idEnd).isEnabled());
        check(finish, R.string.check_drs_empty).performClick();
        assertEquals(DRSListActivity.class.getName(), shadowOf(day.job).getNextStartedActivityForResult().intent.getComponent().getClassName());
        DrsDay.firstDrs(day.job);

        // a second van joins the day but its check is left undone, and the DRS takes it
        day.job.findViewById(R.id.idJobVehicle).performClick();
        EODVehiclesActivity eodVehicles = NewApp.next(day.job, EODVehiclesActivity.class);
        eodVehicles.findViewById(R.id.idAdd).performClick();
        VehiclesActivity vehicles = NewApp.next(eodVehicles, VehiclesActivity.class);
        RecyclerView rows = vehicles.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> rows.getChildCount() == 2, 10);
        NewApp.row(rows, "CT19 XYZ").performClick();
        DatabaseManager db = NewApp.app().getDatabase();
        int eod = db.endOfDayDao().getCurrentEODID();
        int drs = db.drsDao().getAll(db.jobMobileDao().getTodayJobs(eod).get(0).getJobMobilePK()).get(0).getDRSPK();
        drsVehicle(db, drs, 32);

        // the vehicle checklist check opens that van's checklist
        finish = finishWork(day.job);
        check(finish, R.string.check_vehicle_checklist).performClick();
        VehicleActivity checklist = NewApp.next(day.job, VehicleActivity.class);
        assertFalse(checklist.isFinishing());
        assertEquals(32, checklist.getIntent().getIntExtra("vehicleID", -1));
    }
}
