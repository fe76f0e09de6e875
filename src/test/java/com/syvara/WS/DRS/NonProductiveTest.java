package com.syvara.WS.DRS;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.HomeScreen;
import com.syvara.WS.Jobs.NonProductiveJobsPopup;
import com.syvara.WS.OldApp;
import com.syvara.WS.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NonProductiveTest {
    @After
    public void close() { Database.closeDatabases(); }

    static void dump(String sql) {
        Cursor c = Database.db.rawQuery(sql, null);
        while (c.moveToNext()) System.out.println("ROW " + android.database.DatabaseUtils.dumpCurrentRowToString(c));
        c.close();
    }

    @Test
    public void nonProductiveDayIsSent() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        home.onNonProductiveClick(new View(home));
        DRS_NonProductive_List list = OldApp.next(home, DRS_NonProductive_List.class);
        list.onAddClick(null);
        NonProductiveJobsPopup jobs = OldApp.next(list, NonProductiveJobsPopup.class);
        System.out.println("np jobs " + jobs.getListView().getAdapter().getCount());
        OldApp.pick(jobs.getListView(), 0);
        DRS_NonProductive_List list2 = OldApp.next(jobs, DRS_NonProductive_List.class);
        System.out.println("np drs " + list2.getListView().getAdapter().getCount());
        OldApp.pick(list2.getListView(), 0);
        DRSNonProductiveDetails details = OldApp.next(list2, DRSNonProductiveDetails.class);
        OldApp.tap(details, "Checklist and Details");
        DRSNonProductiveDetailsChecklist checklist = OldApp.next(details, DRSNonProductiveDetailsChecklist.class);
        checklist.onBackClick(checklist.findViewById(R.id.HoursOnSite));
        System.out.println("checklist finishing " + checklist.isFinishing() + " " + ShadowDialog.getLatestDialog());
        OldApp.resume(details);
        details.onNonProductiveReasonsClick(null);
        DRSNonProductiveRoadlininItem_List reasons = OldApp.next(details, DRSNonProductiveRoadlininItem_List.class);
        reasons.onAddClick(null);
        DRSRoadliningItemSelect sel = OldApp.next(reasons, DRSRoadliningItemSelect.class);
        System.out.println("reasons " + sel.getListView().getAdapter().getCount());
        OldApp.pick(sel.getListView(), 0);
        DRSRLIQuantity q = OldApp.next(sel, DRSRLIQuantity.class);
        ((EditText) q.findViewById(R.id.Quantity)).setText("1");
        q.onOKClick(q.findViewById(R.id.Quantity));
        System.out.println("q finishing " + q.isFinishing());
        OldApp.resume(reasons);
        System.out.println("reason rows " + reasons.getListView().getAdapter().getCount());
        reasons.onOKClick(reasons.getListView());
        System.out.println("reasons finishing " + reasons.isFinishing());
        OldApp.resume(details);
        OldApp.tap(details, "Signatures (0)");
        com.syvara.WS.Objects.SignatureList sigs = OldApp.next(details, com.syvara.WS.Objects.SignatureList.class);
        sigs.onSignatureClick(null);
        com.syvara.WS.Objects.Signature sig = OldApp.next(sigs, com.syvara.WS.Objects.Signature.class);
        OldApp.draw(sig);
        sig.onBackClick(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("sig finishing " + sig.isFinishing());
        sigs.onBackClick(null);
        OldApp.resume(details);
        OldApp.tap(details, "Time Sheet");
        com.syvara.WS.Timesheet.TimesheetDetails ts = OldApp.next(details, com.syvara.WS.Timesheet.TimesheetDetails.class);
        ts.onSignatureClick(null);
        com.syvara.WS.Objects.Signature tsig = OldApp.next(ts, com.syvara.WS.Objects.Signature.class);
        OldApp.draw(tsig);
        tsig.onBackClick(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("tsig finishing " + tsig.isFinishing());
        ts.onOKClick(ts.getListView());
        System.out.println("ts finishing " + ts.isFinishing());
        OldApp.resume(details);
        details.onSendClick(details.findViewById(R.id.send_button));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("dialog " + org.robolectric.Shadows.shadowOf(d).getTitle());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("after send: toast " + ShadowToast.getTextOfLatestToast() + " dialog " + org.robolectric.Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        android.content.Intent n = shadowOf(details).peekNextStartedActivityForResult() == null ? null : shadowOf(details).peekNextStartedActivityForResult().intent;
        System.out.println("next " + n + " " + (n == null ? "" : n.getExtras()));
        dump("SELECT TType, TJSON FROM Outbox");
        dump("SELECT * FROM mcDRS");
        dump("SELECT * FROM mcDRSOperative");
        dump("SELECT * FROM mcDRSLocation");
    }
}
