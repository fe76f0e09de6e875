package com.syvara.WS.Today;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.syvara.WS.Checklist.CheckList;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.VCLR;
import com.syvara.WS.HomeScreen;
import com.syvara.WS.OldApp;
import com.syvara.WS.VehicleChecklist.DatePickerPopup;
import com.syvara.WS.VehicleChecklist.VehicleSelectionList;
import com.syvara.WS.VehicleChecklist.VehiclesPopup;

/** Test support for the older program's day: a day started as a user starts it, its vehicle checks passed. */
public final class OldDay {
    private OldDay() {}

    /** Home "Today", the date picker's OK (today), the first vehicle ticked, OK: the vehicle list of the new day. */
    public static VehicleSelectionList start(HomeScreen home) {
        OldApp.tap(home, "Today");
        DatePickerPopup picker = OldApp.next(home, DatePickerPopup.class);
        OldApp.tap(picker, "OK");
        VehiclesPopup vehicles = OldApp.next(picker, VehiclesPopup.class);
        OldApp.pick(vehicles.getListView(), 0);
        OldApp.tap(vehicles, "OK");
        return OldApp.next(vehicles, VehicleSelectionList.class);
    }

    /** A fresh install, user scarter's day started with its start-of-day checks passed, the vehicle list left, then Home "Today". */
    public static TodayScreen today() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        VehicleSelectionList selection = start(home);
        Cursor vcl = Database.db.rawQuery("SELECT _id, VehicleFK FROM mcVehicleChecklistCheck WHERE StartOfDay = 1", null);
        while (vcl.moveToNext()) {
            Cursor checks = CheckList.getChecklist(vcl.getLong(1));
            for (boolean row = checks.getCount() > 0; row; row = checks.moveToNext())
                VCLR.InsertOrUpdateVCLR(0, vcl.getLong(0), CheckList.convertCursorToCheckList(checks).VehicleChecklistPK, 0, 1, "");
            checks.close();
        }
        vcl.close();
        OldApp.tap(selection, "Back");
        OldApp.resume(home);
        OldApp.tap(home, "Today");
        return OldApp.next(home, TodayScreen.class);
    }

    /** One number from the older program's database. */
    public static long count(String sql, Object... args) {
        String[] a = new String[args.length];
        for (int i = 0; i < args.length; i++) a[i] = String.valueOf(args[i]);
        return DatabaseUtils.longForQuery(Database.db, sql, a);
    }
}
