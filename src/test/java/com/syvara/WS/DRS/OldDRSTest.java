package com.syvara.WS.DRS;

import static com.syvara.WS.Today.OldDay.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syvara.WS.Background.Comms.DataManager;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Jobs.JobsPopup;
import com.syvara.WS.OldApp;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Today.OldDay;
import com.syvara.WS.Today.TodayScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The older program's DRSs: adding a job's DRS, the DRS list, the DRS hub and its send. */
@RunWith(RobolectricTestRunner.class)
public class OldDRSTest {
    @After
    public void close() { Database.closeDatabases(); }

    private static String name(ListView list, int row) {
        return ((OriaListItem) list.getAdapter().getItem(row)).itemName;
    }

    @Test
    public void tickingAJobCreatesItsDRSWithTheUserAsLabourAndMakesTheJobAFavourite() throws Exception {
        TodayScreen today = OldDay.today();
        OldApp.tap(today, "DRS");
        DRS_List list = OldApp.next(today, DRS_List.class);
        OldApp.tap(list, "Add");
        JobsPopup jobs = OldApp.next(list, JobsPopup.class);
        assertEquals(0, jobs.getListView().getAdapter().getCount()); // favourites first: none yet
        OldApp.tap(jobs, "Show all");
        assertEquals("J201 - A38 Ring Road", name(jobs.getListView(), 0)); // lining jobs only
        OldApp.pick(jobs.getListView(), 0);
        DRS_List drss = OldApp.next(jobs, DRS_List.class);
        assertEquals("J201 - A38 Ring Road", name(drss.getListView(), 0));
        assertEquals(1, count("SELECT COUNT(*) FROM mcDRS d JOIN mcEndOfDay e ON e.EODGUID = d.EODGUID AND e.Status = 1 WHERE d.JobFK = 201 AND d.Favourite = 1 AND d.ToSend = 1"));
        assertEquals(11, count("SELECT OperativeFK FROM mcDRSOperative"));

        OldApp.tap(drss, "Add");
        JobsPopup again = OldApp.next(drss, JobsPopup.class);
        assertEquals("J201 - A38 Ring Road", name(again.getListView(), 0));
    }

    @Test
    public void theListShowsTheDRSsOfItsJobTypeAndDeletesOne() throws Exception {
        TodayScreen today = OldDay.today();
        DRS_List lining = OldDRS.add(today, "DRS");
        OldApp.resume(today);
        OldApp.tap(today, "DRS Anti-skid");
        DRS_List antiskid = OldApp.next(today, DRS_List.class);
        assertEquals(0, antiskid.getListView().getAdapter().getCount());

        ListView rows = lining.getListView();
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).performLongClick();
        ((ShadowAlertDialog) shadowOf(ShadowDialog.getLatestDialog())).clickOnItem(0); // "Delete"
        OldDRS.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, count("SELECT COUNT(*) FROM mcDRS"));
        assertEquals(0, OldApp.next(lining, DRS_List.class).getListView().getAdapter().getCount());
    }

    @Test
    public void sendingAReadyDRSQueuesItWithItsSignaturesAndTheBackOfficeGetsThem() throws Exception {
        DRSDetails d = OldDRS.open(OldDay.today(), "DRS");
        OldDRS.checklist(d);
        OldDRS.location(d);
        d = OldDRS.userSignature(d);
        assertEquals("Signatures (1)", ((TextView) d.findViewById(R.id.drsdetails_signatures)).getText().toString());
        OldApp.tap(d, "Send");
        OldDRS.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, count("SELECT COUNT(*) FROM Outbox WHERE TType = 2"));
        assertEquals(2, count("SELECT COUNT(*) FROM Outbox WHERE TType = 3")); // risk assessment and user signatures

        assertTrue(DataManager.sendOutgoing(d, OriaLauncher.user));
        assertEquals(0, count("SELECT COUNT(*) FROM Outbox WHERE TStatus <> 1"));
        String guid = android.database.DatabaseUtils.stringForQuery(Database.db, "SELECT DRSGUID FROM mcDRS", null);
        JsonObject sent = null;
        for (com.google.gson.JsonElement e : backoffice.BackOffice.stored("SendDRS"))
            if (guid.equals(e.getAsJsonObject().getAsJsonObject("DRS").get("DRSGUID").getAsString()))
                sent = e.getAsJsonObject().getAsJsonObject("DRS");
        assertEquals(201, sent.get("JobId").getAsInt());
        assertEquals(1, sent.getAsJsonArray("DRSLocations").size());
    }

    @Test
    public void answeringNoToDeletingASignatureKeepsIt() throws Exception {
        DRSDetails d = OldDRS.userSignature(OldDRS.open(OldDay.today(), "DRS"));
        d.findViewById(R.id.drsdetails_signatures).performClick();
        com.syvara.WS.Objects.SignatureList list = OldApp.next(d, com.syvara.WS.Objects.SignatureList.class);
        OldApp.longPressRow(list.getListView(), 0, "Delete");
        OldApp.answer("No");
        assertEquals(1, count("SELECT COUNT(*) FROM mcData WHERE DataTypeFK = 5"));
        OldApp.resume(list);
        assertEquals(1, list.getListView().getAdapter().getCount());
    }

    @Test
    public void aDRSThatIsNotReadyIsNotSentAndTheReportSaysWhy() throws Exception {
        DRSDetails d = OldDRS.open(OldDay.today(), "DRS");
        OldApp.tap(d, "Send");
        assertEquals("Please fill in default Start and Finish time!", shadowOf(ShadowDialog.getLatestDialog()).getTitle());

        OldDRS.checklist(d);
        OldApp.tap(d, "Send");
        OldDRS.answer(AlertDialog.BUTTON_POSITIVE);
        DRSSendingFailReport report = OldApp.next(d, DRSSendingFailReport.class);
        String text = ((TextView) report.findViewById(R.id.licenceText)).getText().toString();
        assertTrue(text, text.contains("No Locations or Roadlining Items have been added.") && text.contains("Signature is missing."));
        assertEquals(0, count("SELECT COUNT(*) FROM Outbox WHERE TType = 2"));
    }
}
