package com.syvara.WS.Timesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.EOD;
import com.syvara.WS.Database.Objects.Timesheet;
import com.syvara.WS.Objects.OriaUser;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The older program's timesheet of an end of day (TodayScreen's Timesheet button): TimesheetDetails
 * writes the hours and flags to mcTimesheet and each operative's subsistence claim for JsonTimesheet.
 */
@RunWith(RobolectricTestRunner.class)
public class OldTimesheetTest {
    private static final File DIR = new File("/data/data/com.syvara.WS/databases");
    private EOD eod;

    @Before
    public void endOfDayWithTwoOperatives() {
        File[] files = DIR.listFiles();
        if (files != null)
            for (File f : files)
                f.delete();
        DIR.mkdirs();
        new Database(RuntimeEnvironment.getApplication());

        insert("cmOperative", "OperativePK", 7, "MobileUserFK", 5, "Forename", "Sam", "Surname", "Carter");
        insert("cmOperative", "OperativePK", 8, "MobileUserFK", 6, "Forename", "Alex", "Surname", "Reid");
        OriaLauncher.user = new OriaUser();
        OriaLauncher.user._id = 1;
        OriaLauncher.user.systemUserID = 5;
        OriaLauncher.IsHistoric = false;

        Timesheet ts = Timesheet.getTimesheetForGUID(Timesheet.InsertNewTimesheet());
        eod = EOD.InsertNewEOD((int) ts._id);
        long drs = insert("mcDRS", "EODGUID", eod.EODGUID, "OperativeFK", 7);
        insert("mcDRSOperative", "DRSFK", drs, "OperativeFK", 7);
        insert("mcDRSOperative", "DRSFK", drs, "OperativeFK", 8);
    }

    @After
    public void close() {
        OriaLauncher.user = null;
        Database.closeDatabases();
    }

    private static long insert(String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2)
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        return Database.db.insert(table, null, values);
    }

    private TimesheetDetails open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimesheetDetails.class).putExtra("eodID", eod._id);
        return Robolectric.buildActivity(TimesheetDetails.class, intent).setup().get();
    }

    @Test
    public void savesTheTimesheetAndSubsistenceClaims() {
        TimesheetDetails screen = open();
        ((EditText) screen.findViewById(R.id.timesheet_hours)).setText("8");
        ((EditText) screen.findViewById(R.id.timesheet_minutes)).setText("30");
        ((CheckBox) screen.findViewById(R.id.timesheet_isstoppedbypolice)).setChecked(true);
        ((EditText) screen.findViewById(R.id.timesheet_stoppedbypolice)).setText("A1 checkpoint");
        ((CheckBox) screen.findViewById(R.id.timesheet_isclaimsubstance)).setChecked(true);
        ListView list = screen.getListView();
        assertEquals(2, list.getAdapter().getCount());
        // rows are by surname: Carter (7), Reid (8); tick Reid's claim
        ((CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.RowCheckbox)).setChecked(true);

        screen.onOKClick(list);

        assertTrue(screen.isFinishing());
        Timesheet ts = Timesheet.getTimesheetForEOD(eod._id);
        assertEquals(8, ts.TotalHours);
        assertEquals(30, ts.TotalMinutes);
        assertEquals(1, ts.IsStoppedByPolice);
        assertEquals("A1 checkpoint", ts.StoppedByPolice);
        assertEquals(1, ts.IsClaimSubstance);
        Cursor c = Database.db.rawQuery("SELECT OperativeFK, IsClaimSubstance FROM TimesheetDRSOperativeValues WHERE TimesheetFK = ? ORDER BY OperativeFK",
                new String[] { String.valueOf(ts._id) });
        assertTrue(c.moveToFirst());
        assertEquals(7, c.getLong(0));
        assertEquals(0, c.getInt(1));
        assertTrue(c.moveToNext());
        assertEquals(8, c.getLong(0));
        assertEquals(1, c.getInt(1));
        c.close();
    }

    @Test
    public void minutesOverAnHourAreRefused() {
        TimesheetDetails screen = open();
        ((EditText) screen.findViewById(R.id.timesheet_minutes)).setText("75");

        screen.onOKClick(screen.getListView());

        assertFalse(screen.isFinishing());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, Timesheet.getTimesheetForEOD(eod._id).TotalMinutes);
    }
}
