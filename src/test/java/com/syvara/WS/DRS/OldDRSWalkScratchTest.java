package com.syvara.WS.DRS;

import static com.syvara.WS.Today.OldDay.count;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Jobs.JobsPopup;
import com.syvara.WS.OldApp;
import com.syvara.WS.R;
import com.syvara.WS.Today.OldDay;
import com.syvara.WS.Today.TodayScreen;
import com.syvara.WS.Utils.DateTimePicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OldDRSWalkScratchTest {
    @After
    public void close() { Database.closeDatabases(); }

    static DRSDetails details() throws Exception {
        TodayScreen today = OldDay.today();
        OldApp.tap(today, "DRS");
        DRS_List list = OldApp.next(today, DRS_List.class);
        OldApp.tap(list, "Add");
        JobsPopup jobs = OldApp.next(list, JobsPopup.class);
        OldApp.tap(jobs, "Show all");
        OldApp.pick(jobs.getListView(), 0);
        DRS_List list2 = OldApp.next(jobs, DRS_List.class);
        OldApp.pick(list2.getListView(), 0);
        return OldApp.next(list2, DRSDetails.class);
    }

    static void pickTime(Activity from, int viewId, int hour) {
        from.findViewById(viewId).performClick();
        DateTimePicker p = OldApp.next(from, DateTimePicker.class);
        ((NumberPicker) p.findViewById(R.id.dtpHour)).setValue(hour);
        p.findViewById(R.id.dtpOk).performClick();
        OldApp.back(p, from);
    }

    static void dlg(String where) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("@@ DIALOG at " + where + ": " + shadowOf(d).getTitle() + " / " + (d instanceof android.app.AlertDialog ? shadowOf((android.app.AlertDialog) d).getMessage() : ""));
        }
        System.out.println("@@ TOAST at " + where + ": " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walk() throws Exception {
        DRSDetails d = details();
        try {
            OldApp.tap(d, "Checklist and Details");
            DRSDetailsChecklist c = OldApp.next(d, DRSDetailsChecklist.class);
            pickTime(c, R.id.startdrstime, 8);
            pickTime(c, R.id.finishdrstime, 10);
            ((EditText) c.findViewById(R.id.HoursOnSite)).setText("2");
            for (int id : new int[] {R.id.surfacetype, R.id.surfacecondition, R.id.weathercondition, R.id.personinstructing})
                ((android.widget.Spinner) c.findViewById(id)).setSelection(0);
            OldApp.tap(c, "Back");
            dlg("checklist");
            System.out.println("@@ checklist finishing " + c.isFinishing());
            System.out.println(count("SELECT COUNT(*) FROM mcDRS WHERE StartDateTime <> '' AND FinishDateTime <> ''") + " drs times; op times " +
                    count("SELECT COUNT(*) FROM mcDRSOperative WHERE StartTime <> ''"));
            OldApp.resume(d);
        } catch (Throwable e) { e.printStackTrace(System.out); }
        try {
            d.findViewById(R.id.drsdetails_vehicles).performClick();
            DRSVehiclesList vl = OldApp.next(d, DRSVehiclesList.class);
            OldApp.tap(vl, "Add");
            DRSVehiclesSelect vs = OldApp.next(vl, DRSVehiclesSelect.class);
            System.out.println("@@ vehicles to select " + vs.getListView().getAdapter().getCount());
            OldApp.pick(vs.getListView(), 0);
            OldApp.tap(vs, "OK");
            System.out.println("@@ drs vehicles " + count("SELECT COUNT(*) FROM mcDRSVehicle"));
            System.out.println("@@ vl rows " + vl.getListView().getAdapter().getCount() + " children " + vl.getListView().getChildCount());
            OldApp.resume(vl);
            System.out.println("@@ vl rows " + vl.getListView().getAdapter().getCount() + " children " + vl.getListView().getChildCount());
            OldApp.pick(vl.getListView(), 0);
            Activity mh = OldApp.next(vl, DRSVehicleMileageHours.class);
            ((EditText) mh.findViewById(R.id.StartMileage)).setText("48210");
            ((EditText) mh.findViewById(R.id.FinishMileage)).setText("48250");
            OldApp.tap(mh, "OK");
            dlg("mileage");
            OldApp.resume(vl);
            System.out.println("@@ mileage finishing " + mh.isFinishing() + " " + count("SELECT COUNT(*) FROM mcDRSVehicle WHERE FinishMileage > 0"));
        } catch (Throwable e) { e.printStackTrace(System.out); }
        OldApp.resume(d);
        try {
            d.findViewById(R.id.drsdetails_labour).performClick();
            DRSOperativeList ol = OldApp.next(d, DRSOperativeList.class);
            OldApp.tap(ol, "Add");
            DRSOperativeSelect os = OldApp.next(ol, DRSOperativeSelect.class);
            System.out.println("@@ operatives offered " + os.getListView().getAdapter().getCount());
            OldApp.tap(os, "Show all");
            System.out.println("@@ operatives offered (all) " + os.getListView().getAdapter().getCount());
            OldApp.pick(os.getListView(), 0);
            OldApp.tap(os, "OK");
            OldApp.resume(ol);
            System.out.println("@@ drs operatives " + count("SELECT COUNT(*) FROM mcDRSOperative") + " rows " + ol.getListView().getAdapter().getCount());
            OldApp.tap(ol, "OK");
            DRSMaterial_List ml = OldApp.next(ol, DRSMaterial_List.class);
            OldApp.tap(ml, "Add");
            DRSMaterialCategory mc = OldApp.next(ml, DRSMaterialCategory.class);
            OldApp.tap(mc, "Studs");
            DRSMaterialSelect ms = OldApp.next(mc, DRSMaterialSelect.class);
            System.out.println("@@ studs " + ms.getListView().getAdapter().getCount());
            OldApp.pick(ms.getListView(), 0);
            DRSMaterialDetails md = OldApp.next(ms, DRSMaterialDetails.class);
            ((EditText) md.findViewById(R.id.Quantity)).setText("12");
            ((android.widget.Spinner) md.findViewById(R.id.stocklocation)).setSelection(1);
            OldApp.tap(md, "OK");
            dlg("material");
            System.out.println("@@ material finishing " + md.isFinishing() + " " + count("SELECT COUNT(*) FROM mcDRSMaterial WHERE Quantity = 12"));
            OldApp.tap(ms, "OK");
            OldApp.resume(ml);
            System.out.println("@@ ml rows " + ml.getListView().getAdapter().getCount());
            OldApp.tap(ml, "OK");
            DRSLocation_List ll = OldApp.next(ml, DRSLocation_List.class);
            OldApp.tap(ll, "Add");
            DRSLocationDetails ld = OldApp.next(ll, DRSLocationDetails.class);
            ((EditText) ld.findViewById(R.id.DRSLocationLocation)).setText("A38 northbound");
            OldApp.tap(ld, "OK");
            dlg("location");
            DRSPOWRA_List pl = OldApp.next(ld, DRSPOWRA_List.class);
            System.out.println("@@ powra rows " + pl.getListView().getAdapter().getCount() + " children " + pl.getListView().getChildCount());
            for (int i = 0; i < pl.getListView().getChildCount(); i++) rowButton(pl.getListView(), i, "Pass").performClick();
            System.out.println("@@ powra results " + count("SELECT COUNT(*) FROM mcDRSPOWRiskAssessmentResult WHERE POWRiskAssessmentStatusFK = 1"));
            OldApp.tap(pl, "Sign");
            com.syvara.WS.Objects.Signature sg = OldApp.next(pl, com.syvara.WS.Objects.Signature.class);
            OldApp.draw(sg);
            OldApp.tap(sg, "Save");
            dlg("sign");
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            System.out.println("@@ sign finishing " + sg.isFinishing() + " mcData " + count("SELECT COUNT(*) FROM mcData WHERE DataTypeFK = 7"));
            OldApp.resume(pl);
            OldApp.tap(pl, "OK");
            dlg("powra ok");
            System.out.println("@@ powra finishing " + pl.isFinishing());
            OldApp.resume(ll);
            System.out.println("@@ locations " + ll.getListView().getAdapter().getCount());
            OldApp.tapInRow(ll.getListView(), 0, "Items");
            DRSRoadlininItem_List rl = OldApp.next(ll, DRSRoadlininItem_List.class);
            OldApp.tap(rl, "Add");
            DRSRLIType rt = OldApp.next(rl, DRSRLIType.class);
            OldApp.tap(rt, "Schedule of Rates");
            DRSRoadliningItemSelect rs = OldApp.next(rt, DRSRoadliningItemSelect.class);
            System.out.println("@@ sor items " + rs.getListView().getAdapter().getCount());
            OldApp.pick(rs.getListView(), 0);
            OldApp.tap(rs, "OK");
            OldApp.resume(rl);
            System.out.println("@@ rl rows " + rl.getListView().getAdapter().getCount());
            OldApp.pick(rl.getListView(), 0);
            DRSRLIQuantity rq = OldApp.next(rl, DRSRLIQuantity.class);
            ((EditText) rq.findViewById(R.id.Quantity)).setText("150");
            OldApp.tap(rq, "OK");
            dlg("rli qty");
            System.out.println("@@ rli finishing " + rq.isFinishing() + " items " + count("SELECT COUNT(*) FROM mcDRSRoadliningItem WHERE Quantity = 150"));
            OldApp.resume(rl);
            System.out.println("@@ rl rows " + rl.getListView().getAdapter().getCount());
            OldApp.tap(rl, "OK");
            dlg("rl ok");
            OldApp.resume(ll);
            OldApp.tap(ll, "OK");
            DRSWaitingTimeList wl = OldApp.next(ll, DRSWaitingTimeList.class);
            OldApp.tap(wl, "Add");
            DRSWaitingTimeSelect wsel = OldApp.next(wl, DRSWaitingTimeSelect.class);
            System.out.println("@@ wt reasons " + wsel.getListView().getAdapter().getCount());
            OldApp.pick(wsel.getListView(), 1);
            DRSWaitingTimeDetails wd = OldApp.next(wsel, DRSWaitingTimeDetails.class);
            ((EditText) wd.findViewById(R.id.Hours)).setText("0");
            ((EditText) wd.findViewById(R.id.Minutes)).setText("30");
            OldApp.tap(wd, "OK");
            dlg("wt");
            android.app.Dialog dd = ShadowDialog.getLatestDialog();
            if (dd != null && dd.isShowing()) ((android.app.AlertDialog) dd).getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            System.out.println("@@ wt finishing " + wd.isFinishing() + " " + count("SELECT COUNT(*) FROM mcDRSWaitingTime WHERE Minutes = 30"));
            OldApp.resume(wl);
            OldApp.tap(wl, "OK");
            DRSCameraList cl = OldApp.next(wl, DRSCameraList.class);
            System.out.println("@@ camera list " + cl.getListView().getAdapter().getCount());
        } catch (Throwable e) { e.printStackTrace(System.out); }
        OldApp.resume(d);
        try {
            d.findViewById(R.id.drsdetails_signatures).performClick();
            com.syvara.WS.Objects.SignatureList sl = OldApp.next(d, com.syvara.WS.Objects.SignatureList.class);
            OldApp.tap(sl, "New Signature");
            DRSSignatureOptions so = OldApp.next(sl, DRSSignatureOptions.class);
            OldApp.tap(so, "User");
            com.syvara.WS.Objects.Signature sg = OldApp.next(so, com.syvara.WS.Objects.Signature.class);
            OldApp.draw(sg);
            OldApp.tap(sg, "Save");
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            System.out.println("@@ user sig " + count("SELECT COUNT(*) FROM mcData WHERE DataTypeFK = 5"));
            OldApp.resume(sl);
            System.out.println("@@ sig rows " + sl.getListView().getAdapter().getCount());
        } catch (Throwable e) { e.printStackTrace(System.out); }
        OldApp.resume(d);
        try {
            OldApp.tap(d, "Send");
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            dlg("send");
            android.content.Intent fail = shadowOf(d).peekNextStartedActivityForResult() == null ? null : shadowOf(d).peekNextStartedActivityForResult().intent;
            if (fail != null) System.out.println("@@ started " + fail.getComponent() + " " + fail.getStringArrayListExtra("LIST"));
            System.out.println("@@ outbox " + count("SELECT COUNT(*) FROM Outbox WHERE TType = 2") + " / " + count("SELECT COUNT(*) FROM Outbox WHERE TType = 3"));
        } catch (Throwable e) { e.printStackTrace(System.out); }
    }

    static android.view.View rowButton(android.widget.ListView lv, int row, String label) {
        android.view.ViewGroup r = (android.view.ViewGroup) lv.getChildAt(row);
        java.util.ArrayDeque<android.view.View> q = new java.util.ArrayDeque<>();
        q.add(r);
        while (!q.isEmpty()) {
            android.view.View v = q.poll();
            if (v instanceof android.widget.Button && label.contentEquals(((android.widget.Button) v).getText())) return v;
            if (v instanceof android.view.ViewGroup)
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) q.add(((android.view.ViewGroup) v).getChildAt(i));
        }
        throw new AssertionError("no " + label + " in row " + row);
    }
}