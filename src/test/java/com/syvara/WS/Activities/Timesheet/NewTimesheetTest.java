package com.syvara.WS.Activities.Timesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.DRS.DRSDetailActivity;
import com.syvara.WS.Activities.DRS.DRSListActivity;
import com.syvara.WS.Activities.DRS.DrsDay;
import com.syvara.WS.Activities.Utils.SignatureActivity;
import com.syvara.WS.Activities.Utils.WebActivity;
import com.syvara.WS.Activities.Vehicles.NewDay;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.Enums.DataType;
import com.syvara.WS.NewApp;
import com.syvara.WS.Pojos.DataModel;
import com.syvara.WS.Pojos.TimesheetModel;
import com.syvara.WS.R;
import com.syvara.WS.Views.DatePickerHW;
import com.syvara.WS.Views.SpinnerHW;
import com.syvara.WS.Views.TextEditHW;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The day's timesheet, with subsistence claims and the operative's signature. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class NewTimesheetTest {

    @Test
    public void timesheetIsFilledInSignedAndSaved() throws Exception {
        NewDay day = NewDay.withJob("J201");
        DrsDay.firstDrs(day.job);
        day.job.findViewById(R.id.idTimeSheet).performClick();
        TimesheetActivity sheet = NewApp.next(day.job, TimesheetActivity.class);
        // hours come from the DRS's time on site
        TextEditHW hours = sheet.findViewById(R.id.idHours);
        assertEquals("3", hours.getText());
        assertEquals("30", ((TextEditHW) sheet.findViewById(R.id.idMinutes)).getText());
        ((TextEditHW) sheet.findViewById(R.id.idMinutes)).setText("15");
        ((CheckBox) sheet.findViewById(R.id.idStoppedPoliceCheck)).setChecked(true);
        ((TextEditHW) sheet.findViewById(R.id.idStoppedPoliceText)).setText("Speed check, A38");

        // not signed yet: Save refuses
        sheet.findViewById(R.id.idBtn).performClick();
        assertEquals(NewApp.app().getString(R.string.signature_required), NewApp.dialogText());
        assertFalse(sheet.isFinishing());

        // subsistence for the DRS's operative
        ((CheckBox) sheet.findViewById(R.id.idClaimSubsistenceCheck)).setChecked(true);
        sheet.findViewById(R.id.idClaimSubsistenceBtn).performClick();
        TimesheetSubsistenceOperativesActivity claims = NewApp.next(sheet, TimesheetSubsistenceOperativesActivity.class);
        RecyclerView operatives = claims.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> operatives.getChildCount() == 2, 10);
        NewApp.row(operatives, "Sam Carter").performClick();
        claims.findViewById(R.id.idBtn).performClick();
        NewApp.back(claims, sheet);

        // the weekly sheet opens in the app's browser
        sheet.findViewById(R.id.idViewBonusBtn).performClick();
        WebActivity web = NewApp.next(sheet, WebActivity.class);
        assertEquals(NewApp.app().getString(R.string.TIME_SHEET_URL), org.robolectric.Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.idWebView)).getLastLoadedUrl());

        sheet.findViewById(R.id.idSignatureView).performClick();
        SignatureActivity signature = NewApp.next(sheet, SignatureActivity.class);
        NewApp.sign(signature);
        NewApp.back(signature, sheet);
        sheet.findViewById(R.id.idBtn).performClick();
        assertTrue(sheet.isFinishing());

        DatabaseManager db = NewApp.app().getDatabase();
        TimesheetModel saved = db.timesheetDao().get(db.endOfDayDao().getCurrentEOD().getTimesheetFK());
        assertEquals(3, saved.getTotalHours());
        assertEquals(15, saved.getTotalMinutes());
        assertTrue(saved.getIsStoppedByPolice());
        assertEquals("Speed check, A38", saved.getStoppedByPolice());
        assertTrue(saved.getIsClaimSubstance());
        DataModel signed = db.dataDao().getByUUID(saved.getDataUUID());
        assertEquals(DataType.OperativeSignatureTimesheet.getId(), signed.getDataTypeFK());
        assertEquals("Carter", signed.getSurname());
        assertTrue(db.timesheetDRSOperativeDao().getAll().get(0).getIsClaimSubstance());
    }

    @Test
    public void onSiteMinutesOfTheDaysDrsAreCarriedIntoHours() throws Exception {
        NewDay day = NewDay.withJob("J201");
        DrsDay.firstDrs(day.job);
        // a second DRS of the job, 45 minutes on site: with the first's 3:30 that is 4 hours 15
        day.job.findViewById(R.id.idDrsBtn).performClick();
        DRSListActivity drsList = NewApp.next(day.job, DRSListActivity.class);
        drsList.findViewById(R.id.idAdd).performClick();
        DRSDetailActivity second = NewApp.next(drsList, DRSDetailActivity.class);
        ((DatePickerHW) second.findViewById(R.id.idHoursOnSite)).setDate(new java.util.GregorianCalendar(2026, 0, 1, 0, 45).getTime());
        ((SpinnerHW) second.findViewById(R.id.idPersonInstructing)).setSelected("Site engineer");
        ((SpinnerHW) second.findViewById(R.id.idSurfaceType)).setSelected("Asphalt");
        ((SpinnerHW) second.findViewById(R.id.idSurfaceCondition)).setSelected("Dry");
        ((SpinnerHW) second.findViewById(R.id.idWeatherCondition)).setSelected("Sunny");
        second.findViewById(R.id.idSave).performClick();
        day.job.findViewById(R.id.idTimeSheet).performClick();
        TimesheetActivity sheet = NewApp.next(day.job, TimesheetActivity.class);
        assertEquals("4", ((TextEditHW) sheet.findViewById(R.id.idHours)).getText());
        assertEquals("15", ((TextEditHW) sheet.findViewById(R.id.idMinutes)).getText());
    }
}
