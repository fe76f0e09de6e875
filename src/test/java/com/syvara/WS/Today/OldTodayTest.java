package com.syvara.WS.Today;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.EOD;
import com.syvara.WS.HomeScreen;
import com.syvara.WS.OldApp;
import com.syvara.WS.R;
import com.syvara.WS.VehicleChecklist.DatePickerPopup;
import com.syvara.WS.VehicleChecklist.VehicleSelectionList;
import com.syvara.WS.VehicleChecklist.VehiclesPopup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OldTodayTest {
    @After
    public void close() { Database.closeDatabases(); }

    @Test
    public void startADay() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        home.onTodayClick(null);
        DatePickerPopup picker = OldApp.next(home, DatePickerPopup.class);
        picker.onOKClick(null);
        VehiclesPopup vehicles = OldApp.next(picker, VehiclesPopup.class);
        ListView list = vehicles.getListView();
        System.out.println("count " + list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        vehicles.onOKClick(null);
        VehicleSelectionList sel = OldApp.next(vehicles, VehicleSelectionList.class);
        EOD eod = EOD.getCurrentEOD();
        System.out.println("eod " + eod._id + " " + eod.EODDate);
    }
}
