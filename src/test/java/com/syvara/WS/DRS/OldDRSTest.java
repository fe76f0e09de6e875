package com.syvara.WS.DRS;

import static com.syvara.WS.Today.OldDay.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Jobs.JobsPopup;
import com.syvara.WS.OldApp;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.Today.OldDay;
import com.syvara.WS.Today.TodayScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OldDRSTest {
    @After
    public void close() { Database.closeDatabases(); }

    @Test
    public void addingAJobCreatesItsDRSWithTheUserAsLabour() throws Exception {
        TodayScreen today = OldDay.today();
        OldApp.tap(today, "DRS");
        DRS_List list = OldApp.next(today, DRS_List.class);
        OldApp.tap(list, "Add");
        JobsPopup jobs = OldApp.next(list, JobsPopup.class);
        OldApp.tap(jobs, "Show all");
        ListView lv = jobs.getListView();
        System.out.println("jobs " + lv.getAdapter().getCount() + " " + ((OriaListItem) lv.getAdapter().getItem(0)).itemName);
        OldApp.pick(lv, 0);
        DRS_List list2 = OldApp.next(jobs, DRS_List.class);
        System.out.println("drs " + list2.getListView().getAdapter().getCount());
        OldApp.pick(list2.getListView(), 0);
        DRSDetails details = OldApp.next(list2, DRSDetails.class);
        System.out.println(count("SELECT COUNT(*) FROM mcDRS") + " " + count("SELECT COUNT(*) FROM mcDRSOperative"));
    }
}
