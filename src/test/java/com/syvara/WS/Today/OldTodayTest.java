package com.syvara.WS.Today;

import static com.syvara.WS.Today.OldDay.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.syvara.WS.DRS.DRS_List;
import com.syvara.WS.Database.Database;
import com.syvara.WS.HomeScreen;
import com.syvara.WS.OldApp;
import com.syvara.WS.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OldTodayTest {
    @After
    public void close() { Database.closeDatabases(); }

    @Test
    public void startingADayStoresTheEODTimesheetAndTickedVehicle() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        OldDay.start(home);
        assertEquals(1, count("SELECT COUNT(*) FROM mcEndOfDay WHERE Status = 1 AND ToSend = 1 AND OperativeFK = 11"));
        assertEquals(1, count("SELECT COUNT(*) FROM mcTimesheet t JOIN mcEndOfDay e ON e.TimesheetFK = t._id"));
        assertEquals(31, count("SELECT VehicleFK FROM mcVehicleChecklistCheck WHERE StartOfDay = 1"));
    }

    @Test
    public void todayShowsTheDayAndOpensTheDRSListOnlyAfterTheVehicleChecks() throws Exception {
        TodayScreen today = OldDay.today();
        assertEquals("Today's Work", ((TextView) today.findViewById(R.id.titletextanddate)).getText().toString());
        assertTrue(((Button) today.findViewById(R.id.eoddate)).getText().length() > 0);
        OldApp.tap(today, "DRS");
        OldApp.next(today, DRS_List.class);
    }
}
