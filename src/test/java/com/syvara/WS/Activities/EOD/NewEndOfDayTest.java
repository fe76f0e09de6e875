package com.syvara.WS.Activities.EOD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvara.WS.Activities.DRS.DRSActivity;
import com.syvara.WS.Activities.Core.TodayActivity;
import com.syvara.WS.Activities.DRS.DrsDay;
import com.syvara.WS.Activities.NonProductive.NewNonProductiveTest;
import com.syvara.WS.Activities.NonProductive.NonProductiveDRSActivity;
import com.syvara.WS.Activities.Timesheet.TimesheetActivity;
import com.syvara.WS.Activities.Utils.SignatureActivity;
import com.syvara.WS.Activities.Vehicles.NewDay;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.Enums.DRSProgressType;
import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.NewApp;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.R;
import com.syvara.WS.Views.SpinnerHW;
import com.syvara.WS.Views.TextEditHW;

import backoffice.BackOffice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The end of day, from Today's button to the back office, with its preconditions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class NewEndOfDayTest {

    /** A DRS of J201 with its location and 12 road studs, finished; the van had `studs` at start. */
    static DRSActivity workedDay(NewDay[] day, int studs) throws Exception {
        day[0] = DrsDay.day("J201", studs);
        DRSActivity hub = DrsDay.firstDrs(day[0].job);
        DrsDay.location(hub);
        DrsDay.material(hub, "studs", "Road studs");
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((TextEditHW) quantity.findViewById(R.id.idQuantity)).setText("12");
        ((SpinnerHW) quantity.findViewById(R.id.idLocation)).setSelected("Main depot");
        quantity.findViewById(R.id.idSubmit).performClick();
        hub.findViewById(R.id.idFinishDRS).performClick();
        return hub;
    }

    /** From the job's hub: the timesheet signed and saved. */
    static void signTimesheet(NewDay day) {
        day.job.findViewById(R.id.idTimeSheet).performClick();
        TimesheetActivity timesheet = NewApp.next(day.job, TimesheetActivity.class);
        timesheet.findViewById(R.id.idSignatureView).performClick();
        SignatureActivity signature = NewApp.next(timesheet, SignatureActivity.class);
        NewApp.sign(signature);
        NewApp.back(signature, timesheet);
        timesheet.findViewById(R.id.idBtn).performClick();
    }

    /** Today's End of day: the finished DRS is ticked in the list, so Send can be tapped. */
    static MaterialDiscrepancyActivity send(NewDay day) throws Exception {
        day.today.findViewById(R.id.idEodBtn).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rows = list.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> rows.getChildCount() == 2, 5);
        assertTrue(((android.widget.CheckBox) rows.getChildAt(1).findViewById(R.id.idCheck)).isChecked());
        assertTrue(list.findViewById(R.id.idSend).isEnabled());
        list.findViewById(R.id.idSend).performClick();
        return NewApp.next(day.today, MaterialDiscrepancyActivity.class);
    }

    @Test
    public void theDayIsSentWithItsDrsAndNumbered() throws Exception {
        NewDay[] day = new NewDay[1];
        workedDay(day, 40);
        signTimesheet(day[0]);
        MaterialDiscrepancyActivity materials = send(day[0]);
        materials.findViewById(R.id.idSave).performClick();
        NewApp.back(materials, day[0].today);

        DatabaseManager db = NewApp.app().getDatabase();
        DRSModel drs = db.drsDao().getAll().get(0);
        NewApp.waitFor(() -> db.drsDao().get(drs.getDRSPK()).getDRSNo() != null, 20);
        NewApp.waitFor(() -> day[0].today.getString(R.string.drs_sent).equals(NewApp.dialogText()), 10);
        assertEquals(DRSProgressType.SENT, db.drsDao().getLastProgress(drs.getDRSPK()));
        assertEquals(JobProgressType.SENT, db.jobMobileDao().getLastProgress(drs.getJobFK()).getProgress());

        JsonObject sent = null;
        // every DRS and the job sent: the day is finished
        com.syvara.WS.Pojos.EndOfDayModel day1 = db.drsDao().getEOD(drs.getDRSPK());
        assertTrue(day1.isFinished());
        String eod = day1.getEODGUID().toString();
        for (JsonElement one : BackOffice.stored("api/submit/endofday"))
            if (one.getAsJsonObject().getAsJsonObject("EndOfDay").get("EODGUID").getAsString().equals(eod))
                sent = one.getAsJsonObject();
        JsonObject job = sent.getAsJsonArray("Jobs").get(0).getAsJsonObject();
        assertEquals(201, job.get("JobID").getAsInt());
        JsonObject sentDrs = job.getAsJsonArray("DRSList").get(0).getAsJsonObject();
        assertEquals(drs.getDRSGUID().toString(), sentDrs.get("DRSGUID").getAsString());
        JsonObject location = sentDrs.getAsJsonArray("DRSLocations").get(0).getAsJsonObject();
        assertEquals("High Street", location.get("Location").getAsString());
        assertEquals(2, location.getAsJsonObject("POWRiskAssessments").getAsJsonArray("Answers").size());
        assertEquals(12, sentDrs.getAsJsonArray("DRSMaterials").get(0).getAsJsonObject().get("Quantity").getAsInt());
        assertEquals(11, sentDrs.getAsJsonArray("DRSOperatives").get(0).getAsJsonObject().get("OperativeFK").getAsInt());
        // then each of the DRS's files: the assessment's signature and its photo
        java.util.List<com.syvara.WS.Pojos.DataModel> files = db.dataDao().getAllButSignaturesForDRS(drs.getDRSPK());
        assertEquals(2, files.size());
        for (com.syvara.WS.Pojos.DataModel file : files)
            NewApp.sentFile("DataGUID", file.getDataGUID().toString(), com.syvara.WS.Utils.Utils.getDrawing(NewApp.app(), file.getFilePath()));
    }

    @Test
    public void anUnsignedTimesheetOrUnbalancedStockStopsTheDay() throws Exception {
        NewDay[] day = new NewDay[1];
        // the van had no road studs at start of day, yet the DRS used 12
        workedDay(day, 0);
        day[0].today.findViewById(R.id.idEodBtn).performClick();
        assertEquals(day[0].today.getString(R.string.timesheet_incomplete), NewApp.dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.idYES).performClick();
        NewApp.next(day[0].today, TimesheetActivity.class);

        signTimesheet(day[0]);
        MaterialDiscrepancyActivity materials = send(day[0]);
        materials.findViewById(R.id.idSave).performClick();
        assertEquals(materials.getString(R.string.material_error_discrepancy), NewApp.dialogText());
        assertTrue(!materials.isFinishing());
        DatabaseManager db = NewApp.app().getDatabase();
        assertEquals(DRSProgressType.COMPLETED, db.drsDao().getLastProgress(db.drsDao().getAll().get(0).getDRSPK()));
    }

    @Test
    public void aNonProductiveDayGoesStraightToTheOffice() throws Exception {
        NonProductiveDRSActivity hub = NewNonProductiveTest.hub();
        DatabaseManager db = NewApp.app().getDatabase();
        DRSModel drs = db.drsDao().getAll().get(0);
        hub.findViewById(R.id.idTimeSheet).performClick();
        TimesheetActivity timesheet = NewApp.next(hub, TimesheetActivity.class);
        timesheet.findViewById(R.id.idSignatureView).performClick();
        SignatureActivity signature = NewApp.next(timesheet, SignatureActivity.class);
        NewApp.sign(signature);
        NewApp.back(signature, timesheet);
        timesheet.findViewById(R.id.idBtn).performClick();
        hub.findViewById(R.id.idFinishWork).performClick();
        TodayActivity today = NewApp.next(hub, TodayActivity.class);

        // job and DRS finished are ticked already: Send can be tapped, and no stock is asked about
        today.findViewById(R.id.idEodBtn).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list.findViewById(R.id.idSend).isEnabled());
        list.findViewById(R.id.idSend).performClick();
        NewApp.waitFor(() -> today.getString(R.string.drs_sent).equals(NewApp.dialogText()), 20);
        assertEquals(DRSProgressType.SENT, db.drsDao().getLastProgress(drs.getDRSPK()));
        JsonObject sent = null;
        for (JsonElement one : BackOffice.stored("api/submit/endofday"))
            if (one.toString().contains(drs.getDRSGUID().toString()))
                sent = one.getAsJsonObject();
        JsonObject sentDrs = sent.getAsJsonArray("Jobs").get(0).getAsJsonObject().getAsJsonArray("DRSList").get(0).getAsJsonObject();
        assertEquals(0, sentDrs.getAsJsonArray("DRSLocations").size());
        assertEquals(0, sentDrs.getAsJsonArray("DRSMaterials").size());
        assertEquals(6, sentDrs.getAsJsonArray("DRSOperatives").get(0).getAsJsonObject().get("Hours").getAsInt());
    }

    @Test
    public void aDayWithNoVanStillOpensItsStockCheck() throws Exception {
        NewDay[] day = new NewDay[1];
        workedDay(day, 0);
        // the van taken off the day: nothing stands against the DRS's 12 studs
        day[0].job.findViewById(R.id.idJobVehicle).performClick();
        EODVehiclesActivity vans = NewApp.next(day[0].job, EODVehiclesActivity.class);
        RecyclerView rows = vans.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> rows.getChildCount() == 1, 10);
        rows.getChildAt(0).findViewById(R.id.idDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idYES).performClick();
        signTimesheet(day[0]);
        MaterialDiscrepancyActivity materials = send(day[0]);
        materials.findViewById(R.id.idSave).performClick();
        assertEquals(materials.getString(R.string.material_error_discrepancy), NewApp.dialogText());
    }
}
