package com.syvara.WS.DRS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.widget.EditText;

import com.syvara.WS.Database.Database;
import com.syvara.WS.HomeScreen;
import com.syvara.WS.Jobs.NonProductiveJobsPopup;
import com.syvara.WS.Objects.Signature;
import com.syvara.WS.Objects.SignatureList;
import com.syvara.WS.OldApp;
import com.syvara.WS.R;
import com.syvara.WS.Timesheet.TimesheetDetails;
import com.syvara.WS.Today.OldDay;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Non-productive work (Home → Non-productive): a non-productive job's DRS with its checklist, reasons,
 * signature and the timesheet's, and Send, which queues the end of day with the DRS.
 */
@RunWith(RobolectricTestRunner.class)
public class NonProductiveTest {
    @After
    public void close() {
        Database.closeDatabases();
    }

    /** Home → Non-productive → Add → the non-productive job (NP-TRAVEL, 203) → its DRS opened. */
    static DRSNonProductiveDetails addDRS(HomeScreen home) {
        OldApp.tap(home, "Non-productive");
        DRS_NonProductive_List list = OldApp.next(home, DRS_NonProductive_List.class);
        OldApp.tap(list, "Add");
        NonProductiveJobsPopup jobs = OldApp.next(list, NonProductiveJobsPopup.class);
        OldApp.pick(jobs.getListView(), 0);
        list = OldApp.next(jobs, DRS_NonProductive_List.class);
        assertTrue(jobs.isFinishing());                       // so the job can't be added twice
        OldApp.pick(list.getListView(), 0);
        return OldApp.next(list, DRSNonProductiveDetails.class);
    }

    static void sign(Activity from) {
        Signature signature = OldApp.next(from, Signature.class);
        OldApp.draw(signature);
        OldApp.tap(signature, "Save");
        OldApp.answer("Yes");
        assertTrue(signature.isFinishing());
    }

    @Test
    public void nonProductiveDayIsQueued() throws Exception {
        DRSNonProductiveDetails details = addDRS(OldApp.home("scarter", "lines123"));
        OldApp.tap(details, "Checklist and Details");
        DRSNonProductiveDetailsChecklist checklist = OldApp.next(details, DRSNonProductiveDetailsChecklist.class);
        OldApp.tap(checklist, "Back");                        // 07:00 to 11:00, person instructing as listed
        assertTrue(checklist.isFinishing());
        OldApp.resume(details);
        OldApp.tap(details, "Reasons (0)");
        DRSNonProductiveRoadlininItem_List reasons = OldApp.next(details, DRSNonProductiveRoadlininItem_List.class);
        OldApp.tap(reasons, "Add");
        DRSRoadliningItemSelect select = OldApp.next(reasons, DRSRoadliningItemSelect.class);
        OldApp.pick(select.getListView(), 0);                 // Rained off (104)
        DRSRLIQuantity quantity = OldApp.next(select, DRSRLIQuantity.class);
        ((EditText) quantity.findViewById(R.id.Quantity)).setText("1");
        OldApp.tap(quantity, "OK");
        OldApp.tap(select, "OK");
        OldApp.resume(reasons);
        OldApp.tap(reasons, "OK");
        OldApp.resume(details);
        OldApp.tap(details, "Labour (1)");                    // the crew member the job was added with
        DRSOperativeList labour = OldApp.next(details, DRSOperativeList.class);
        assertEquals(1, labour.getListView().getAdapter().getCount());
        OldApp.tap(labour, "Back");
        OldApp.resume(details);
        OldApp.tap(details, "Signatures (0)");
        SignatureList signatures = OldApp.next(details, SignatureList.class);
        OldApp.tap(signatures, "New Signature");
        sign(signatures);
        OldApp.tap(signatures, "Back");
        OldApp.resume(details);
        OldApp.tap(details, "Time Sheet");
        TimesheetDetails timesheet = OldApp.next(details, TimesheetDetails.class);
        OldApp.tap(timesheet, "Signature");
        sign(timesheet);
        OldApp.tap(timesheet, "Save");
        OldApp.resume(details);
        OldApp.tap(details, "Send");
        OldApp.answer("Yes");

        JSONObject drs = new JSONObject(DatabaseUtils.stringForQuery(Database.db, "SELECT TJSON FROM Outbox WHERE TType = 2", null)).getJSONObject("DRS");
        assertEquals(203, drs.getInt("JobId"));
        assertEquals("Site engineer", drs.getString("PersonInstructing"));
        JSONObject location = drs.getJSONArray("DRSLocations").getJSONObject(0);
        assertEquals("Non-Productive DRS Location", location.getString("Location"));
        assertEquals(104, location.getJSONArray("DRSRoadliningItems").getJSONObject(0).getInt("RoadliningItemId"));
        assertEquals(11, drs.getJSONArray("DRSOperatives").getJSONObject(0).getInt("OperativeId"));
        JSONObject eod = new JSONObject(DatabaseUtils.stringForQuery(Database.db, "SELECT TJSON FROM Outbox WHERE TType = 1", null)).getJSONObject("EndOfDay");
        assertEquals(drs.getString("EODGUID"), eod.getString("EODGUID"));
        JSONObject expected = eod.getJSONArray("ExpectedDRSs").getJSONObject(0);
        assertEquals(drs.getString("DRSGUID"), expected.getString("DRSGUID"));
        assertEquals(eod.getString("EODGUID"), expected.getString("EODGUID"));
        assertEquals(2, OldDay.count("SELECT count(*) FROM Outbox WHERE TType = 3"));    // the two signatures
    }

    @Test
    public void sendNeedsAReason() throws Exception {
        DRSNonProductiveDetails details = addDRS(OldApp.home("scarter", "lines123"));
        OldApp.tap(details, "Send");
        assertEquals("Cannot Send Non-Productive DRS!", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        assertEquals(0, OldDay.count("SELECT count(*) FROM Outbox"));
    }
}
