package com.syvara.WS.Today;

import static com.syvara.WS.Today.OldDay.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.syvara.WS.Background.Comms.DataManager;
import com.syvara.WS.DRS.DRSSendingFailReport;
import com.syvara.WS.DRS.DRS_List;
import com.syvara.WS.DRS.OldDRS;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.EOD;
import com.syvara.WS.Database.Objects.VehicleMaterial;
import com.syvara.WS.History.HistoryEOD_List;
import com.syvara.WS.HomeScreen;
import com.syvara.WS.OldApp;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Timesheet.TimesheetDetails;
import com.syvara.WS.Utils.DateTimePicker;
import com.syvara.WS.VehicleChecklist.DatePickerPopup;
import com.syvara.WS.VehicleChecklist.VehiclesPopup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The older program's day: starting it, its Today hub, history and sending the end of day. */
@RunWith(RobolectricTestRunner.class)
public class OldTodayTest {
    @After
    public void close() { Database.closeDatabases(); }

    private static String dialogMessage() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    private static String report(DRSSendingFailReport report) {
        return ((TextView) report.findViewById(R.id.licenceText)).getText().toString();
    }

    @Test
    public void startingADayStoresTheEODTimesheetAndTickedVehicle() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        OldDay.start(home);
        assertEquals(1, count("SELECT COUNT(*) FROM mcEndOfDay WHERE Status = 1 AND ToSend = 1 AND OperativeFK = 11"));
        assertEquals(1, count("SELECT COUNT(*) FROM mcTimesheet t JOIN mcEndOfDay e ON e.TimesheetFK = t._id"));
        assertEquals(31, count("SELECT VehicleFK FROM mcVehicleChecklistCheck WHERE StartOfDay = 1"));
    }

    @Test
    public void aRestDayShutsTheDRSAndNeedsAReasonBeforeItIsSent() throws Exception {
        HomeScreen home = OldApp.home("areid", "grit456");
        OldApp.tap(home, "Today");
        DatePickerPopup picker = OldApp.next(home, DatePickerPopup.class);
        OldApp.tap(picker, "OK");
        VehiclesPopup vehicles = OldApp.next(picker, VehiclesPopup.class);
        OldApp.tap(vehicles, "Rest Day");
        OldDRS.answer(AlertDialog.BUTTON_POSITIVE);
        TodayScreen today = OldApp.next(vehicles, TodayScreen.class);
        assertEquals(1, count("SELECT IsRestDay FROM mcTimesheet"));
        OldApp.tap(today, "DRS");
        assertEquals("You have marked this Timesheet as a 'rest day'", dialogMessage());
        OldApp.tap(today, "Send");
        OldDRS.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(report(OldApp.next(today, DRSSendingFailReport.class)).contains("You must enter a rest day reason."));
    }

    @Test
    public void todayKeepsItsNewStartTimeAndOpensTheDRSListOnlyAfterTheVehicleChecks() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        OldApp.tap(OldDay.start(home), "Back");
        OldApp.resume(home);
        OldApp.tap(home, "Today");
        TodayScreen today = OldApp.next(home, TodayScreen.class);
        assertEquals("Today's Work", ((TextView) today.findViewById(R.id.titletextanddate)).getText().toString());

        today.findViewById(R.id.eoddate).performClick();
        DateTimePicker picker = OldApp.next(today, DateTimePicker.class);
        ((NumberPicker) picker.findViewById(R.id.dtpHour)).setValue(6);
        ((NumberPicker) picker.findViewById(R.id.dtpMinute)).setValue(0);
        picker.findViewById(R.id.dtpOk).performClick();
        OldApp.back(picker, today);
        assertTrue(((Button) today.findViewById(R.id.eoddate)).getText().toString().endsWith("06:00"));
        assertTrue(DatabaseUtils.stringForQuery(Database.db, "SELECT EODDate FROM mcEndOfDay", null).endsWith(" 06:00:00"));

        OldApp.tap(today, "DRS");
        assertTrue(dialogMessage().startsWith("You must choose at least one Vehicle and fill in a Vehicle Check List"));
    }

    @Test
    public void sendingTheSignedDayQueuesItAndTheBackOfficeGetsIt() throws Exception {
        TodayScreen today = OldDay.today();
        OldApp.tap(today, "Time Sheet");
        TimesheetDetails timesheet = OldApp.next(today, TimesheetDetails.class);
        OldApp.tap(timesheet, "Signature");
        OldDRS.sign(timesheet);
        OldApp.resume(timesheet);
        OldApp.tap(timesheet, "Save");
        OldApp.resume(today);
        String guid = EOD.getCurrentEOD().EODGUID;

        OldApp.tap(today, "Send");
        OldDRS.answer(AlertDialog.BUTTON_POSITIVE);
        OldApp.next(today, HomeScreen.class);
        assertEquals(1, count("SELECT COUNT(*) FROM Outbox WHERE TType = 1"));
        assertEquals(1, count("SELECT COUNT(*) FROM Outbox WHERE TType = 3")); // the timesheet signature
        assertEquals(0, count("SELECT Status + ToSend FROM mcEndOfDay"));

        assertTrue(DataManager.sendOutgoing(today, OriaLauncher.user));
        assertEquals(0, count("SELECT COUNT(*) FROM Outbox WHERE TStatus <> 1"));
        boolean arrived = false;
        for (JsonElement e : backoffice.BackOffice.stored("SendEndOfDay"))
            arrived |= guid.equals(e.getAsJsonObject().getAsJsonObject("EndOfDay").get("EODGUID").getAsString());
        assertTrue(arrived);
    }

    @Test
    public void historyOpensAPastDayReadOnly() throws Exception {
        TodayScreen today = OldDay.today();
        OldDRS.add(today, "DRS");
        OldApp.resume(today);
        OldApp.tap(today, "Back");
        HomeScreen home = OldApp.next(today, HomeScreen.class);
        OldApp.tap(home, "Reset"); // the day marked historic
        OldDRS.answer(AlertDialog.BUTTON_POSITIVE);
        OldApp.tap(home, "Today"); // a new current day, the last day's vehicle still ticked
        DatePickerPopup day = OldApp.next(home, DatePickerPopup.class);
        OldApp.tap(day, "OK");
        OldApp.tap(OldApp.next(day, VehiclesPopup.class), "OK");
        OldApp.resume(home);
        String current = DatabaseUtils.stringForQuery(Database.db, "SELECT EODDate FROM mcEndOfDay WHERE Status = 1", null);

        OldApp.tap(home, "History");
        HistoryEOD_List history = OldApp.next(home, HistoryEOD_List.class);
        ListView days = history.getListView();
        assertEquals("J201 - A38 Ring Road", ((OriaListItem) days.getAdapter().getItem(0)).itemName);
        OldApp.pick(days, 0);
        TodayScreen past = OldApp.next(history, TodayScreen.class);
        assertEquals("Historic Work", ((TextView) past.findViewById(R.id.titletextanddate)).getText().toString());
        assertEquals(View.GONE, past.findViewById(R.id.send_button).getVisibility());
        past.findViewById(R.id.eoddate).performClick();   // the past day's date set to 06:00
        DateTimePicker picker = OldApp.next(past, DateTimePicker.class);
        ((NumberPicker) picker.findViewById(R.id.dtpHour)).setValue(6);
        ((NumberPicker) picker.findViewById(R.id.dtpMinute)).setValue(0);
        picker.findViewById(R.id.dtpOk).performClick();
        OldApp.back(picker, past);
        assertEquals(current, DatabaseUtils.stringForQuery(Database.db, "SELECT EODDate FROM mcEndOfDay WHERE Status = 1", null));
        assertTrue(DatabaseUtils.stringForQuery(Database.db, "SELECT EODDate FROM mcEndOfDay WHERE Status = 0", null).endsWith(" 06:00:00"));
        OldApp.tap(past, "DRS");
        DRS_List drss = OldApp.next(past, DRS_List.class);
        assertEquals(View.GONE, drss.findViewById(R.id.btn_title_add).getVisibility());
        assertTrue(((OriaListItem) drss.getListView().getAdapter().getItem(0)).itemInformation.startsWith("DRS Number: N/A"));
    }

    @Test
    public void stockThatDoesNotBalanceStopsTheSendAndTheReportNamesTheMaterialAndDRS() throws Exception {
        TodayScreen today = OldDay.today();
        OldDRS.add(today, "DRS");
        OldApp.resume(today);
        long eod = EOD.getCurrentEOD()._id;
        VehicleMaterial.InsertNewVM(93, 31, 20, 0, 1, eod); // opening stock: 20 studs
        VehicleMaterial.InsertNewVM(93, 31, 5, 0, 0, eod);  // closing stock: 5
        Database.db.execSQL("INSERT INTO mcDRSMaterial (DRSFK, MaterialFK, Quantity) SELECT _id, 93, 12 FROM mcDRS"); // 12 used

        OldApp.tap(today, "Send");
        OldDRS.answer(AlertDialog.BUTTON_POSITIVE);
        String text = report(OldApp.next(today, DRSSendingFailReport.class));
        assertTrue(text, text.contains("Material : Road studs\n   -Discrepency : -3.0\n") && text.contains("   -DRS : J201"));
        assertEquals(0, count("SELECT COUNT(*) FROM Outbox WHERE TType IN (1, 2)"));
    }
}
