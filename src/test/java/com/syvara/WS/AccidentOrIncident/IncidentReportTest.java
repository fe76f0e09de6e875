package com.syvara.WS.AccidentOrIncident;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.HomeScreen;
import com.syvara.WS.OldApp;
import com.syvara.WS.R;
import com.syvara.WS.Today.TodayScreen;
import com.syvara.WS.Utils.DateTimePicker;
import com.syvara.WS.VehicleChecklist.DatePickerPopup;
import com.syvara.WS.VehicleChecklist.VehiclesPopup;
import com.syvara.WS.VehicleChecklist.VehicleSelectionList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IncidentReportTest {
    @After
    public void close() { Database.closeDatabases(); }

    @Test
    public void incidentIsStoredOnTheTimesheet() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        home.onTodayClick(null);
        DatePickerPopup picker = OldApp.next(home, DatePickerPopup.class);
        picker.onOKClick(null);
        VehiclesPopup vehicles = OldApp.next(picker, VehiclesPopup.class);
        OldApp.pick(vehicles.getListView(), 0);
        vehicles.onOKClick(null);
        OldApp.next(vehicles, VehicleSelectionList.class);
        home.onTodayClick(null);
        TodayScreen today = OldApp.next(home, TodayScreen.class);
        today.onIRClick(new View(today));
        IncidentReportList reports = OldApp.next(today, IncidentReportList.class);
        reports.onAddClick(null);
        IncidentReportSelect select = OldApp.next(reports, IncidentReportSelect.class);
        System.out.println("incidents " + select.getListView().getAdapter().getCount());
        OldApp.pick(select.getListView(), 0);
        IncidentreportDetails details = OldApp.next(select, IncidentreportDetails.class);
        System.out.println("date button '" + ((android.widget.Button) details.findViewById(R.id.incidentdatebutton)).getText() + "' " + ((android.widget.TextView) details.findViewById(R.id.inctext)).getText());
        details.findViewById(R.id.incidentdatebutton).performClick();
        DateTimePicker dtp = OldApp.next(details, DateTimePicker.class);
        dtp.findViewById(R.id.dtpOk).performClick();
        OldApp.back(dtp, details);
        System.out.println("date button '" + ((android.widget.Button) details.findViewById(R.id.incidentdatebutton)).getText() + "'");
        ((EditText) details.findViewById(R.id.OtherIncidents)).setText("Cone struck by car");
        details.onOKClick(details.findViewById(R.id.OtherIncidents));
        System.out.println("details finishing " + details.isFinishing());
        OldApp.resume(reports);
        System.out.println("reports " + reports.getListView().getAdapter().getCount());
        Cursor c = Database.db.rawQuery("SELECT * FROM mcIncidentReport", null);
        while (c.moveToNext()) System.out.println("IR " + android.database.DatabaseUtils.dumpCurrentRowToString(c));
    }
}
