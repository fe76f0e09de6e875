package com.syvara.WS.AccidentOrIncident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.EOD;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OldApp;
import com.syvara.WS.R;
import com.syvara.WS.Today.OldDay;
import com.syvara.WS.Today.TodayScreen;
import com.syvara.WS.Utils.DateTimePicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Incident reports of a day (TodayScreen → Incident Report): an incident from the list or an "other" one,
 * its date, stored against the day's timesheet, which the end of day sends.
 */
@RunWith(RobolectricTestRunner.class)
public class IncidentReportTest {
    @After
    public void close() {
        Database.closeDatabases();
    }

    /** Add, the incident at row picked: its details screen. */
    static IncidentreportDetails add(IncidentReportList reports, int row) {
        OldApp.tap(reports, "Add");
        IncidentReportSelect select = OldApp.next(reports, IncidentReportSelect.class);
        OldApp.pick(select.getListView(), row);
        assertTrue(select.isFinishing());
        return OldApp.next(select, IncidentreportDetails.class);
    }

    static void pickDate(IncidentreportDetails details) {
        details.findViewById(R.id.incidentdatebutton).performClick();
        DateTimePicker picker = OldApp.next(details, DateTimePicker.class);
        picker.findViewById(R.id.dtpOk).performClick();
        OldApp.back(picker, details);
    }

    @Test
    public void incidentIsStoredOnTheDaysTimesheet() throws Exception {
        TodayScreen today = OldDay.today();
        OldApp.tap(today, "Incident Report");
        IncidentReportList reports = OldApp.next(today, IncidentReportList.class);
        IncidentreportDetails details = add(reports, 0);    // Near miss (301)
        pickDate(details);
        OldApp.tap(details, "OK");
        assertTrue(details.isFinishing());
        OldApp.resume(reports);

        ListView list = reports.getListView();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Near miss", ((OriaListItem) list.getAdapter().getItem(0)).itemName);
        long timesheet = EOD.getCurrentEOD().TimesheetFK;
        assertEquals(1, OldDay.count("SELECT count(*) FROM mcIncidentReport WHERE TimesheetFK = ? AND IncidentFK = 301 AND IncidentDate <> ''", timesheet));

        OldApp.tap(reports, "Add");                         // Near miss shows ticked: OK keeps its report
        OldApp.tap(OldApp.next(reports, IncidentReportSelect.class), "OK");
        assertEquals(1, OldDay.count("SELECT count(*) FROM mcIncidentReport WHERE IncidentFK = 301"));
    }

    @Test
    public void anOtherIncidentIsDescribedAndNeedsADate() throws Exception {
        TodayScreen today = OldDay.today();
        OldApp.tap(today, "Incident Report");
        IncidentReportList reports = OldApp.next(today, IncidentReportList.class);
        IncidentreportDetails details = add(reports, 2);    // --Other--
        ((EditText) details.findViewById(R.id.OtherIncidents)).setText("Cone struck by a car");
        OldApp.tap(details, "OK");                          // no date yet
        assertFalse(details.isFinishing());
        assertEquals(0, OldDay.count("SELECT count(*) FROM mcIncidentReport"));
        pickDate(details);
        OldApp.tap(details, "OK");
        assertTrue(details.isFinishing());
        OldApp.resume(reports);
        assertEquals("Other", ((OriaListItem) reports.getListView().getAdapter().getItem(0)).itemName);
        assertEquals(1, OldDay.count("SELECT count(*) FROM mcIncidentReport WHERE IncidentFK = 0 AND OtherIncident = 'Cone struck by a car'"));
    }
}
