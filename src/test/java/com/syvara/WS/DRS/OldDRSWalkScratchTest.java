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
            System.out.println("@@ sent " + com.syvara.WS.Background.Comms.DataManager.sendOutgoing(d, com.syvara.WS.OriaLauncher.user));
            System.out.println("@@ statuses " + android.database.DatabaseUtils.dumpCursorToString(Database.db.rawQuery("SELECT TType, TStatus, TLastSendState FROM Outbox", null)));
            System.out.println("@@ SENDDRS " + backoffice.BackOffice.stored("SendDRS"));
            System.out.println("@@ UPLOAD " + backoffice.BackOffice.stored("upload"));
        } catch (Throwable e) { e.printStackTrace(System.out); }
    }

    @Test
    public void eod() throws Exception {
        TodayScreen today = OldDay.today();
        try {
            OldApp.tap(today, "Time Sheet");
            com.syvara.WS.Timesheet.TimesheetDetails ts = OldApp.next(today, com.syvara.WS.Timesheet.TimesheetDetails.class);
            OldApp.tap(ts, "Signature");
            com.syvara.WS.Objects.Signature sg = OldApp.next(ts, com.syvara.WS.Objects.Signature.class);
            OldApp.draw(sg);
            OldApp.tap(sg, "Save");
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            System.out.println("@@ ts sig " + count("SELECT COUNT(*) FROM mcData WHERE DataTypeFK = 6"));
            OldApp.resume(ts);
            OldApp.tap(ts, "Save");
            System.out.println("@@ ts finishing " + ts.isFinishing());
            OldApp.resume(today);
            OldApp.tap(today, "Send");
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            dlg("eod send");
            android.content.Intent started = shadowOf(today).peekNextStartedActivityForResult() == null ? null : shadowOf(today).peekNextStartedActivityForResult().intent;
            if (started != null) System.out.println("@@ started " + started.getComponent() + " " + started.getStringArrayListExtra("LIST"));
            System.out.println("@@ outbox " + count("SELECT COUNT(*) FROM Outbox WHERE TType = 1") + " / " + count("SELECT COUNT(*) FROM Outbox WHERE TType = 3") + " all " + count("SELECT COUNT(*) FROM Outbox"));
            System.out.println("@@ sent " + com.syvara.WS.Background.Comms.DataManager.sendOutgoing(today, com.syvara.WS.OriaLauncher.user));
            System.out.println("@@ outbox status " + count("SELECT COUNT(*) FROM Outbox WHERE TStatus = 1") + " bo eod " + backoffice.BackOffice.stored("SendEndOfDay").size() + " up " + backoffice.BackOffice.stored("upload").size());
        } catch (Throwable e) { e.printStackTrace(System.out); }
    }

    @Test
    public void antiskid() throws Exception {
        TodayScreen today = OldDay.today();
        OldApp.tap(today, "DRS Anti-skid");
        DRS_List list = OldApp.next(today, DRS_List.class);
        OldApp.tap(list, "Add");
        JobsPopup jobs = OldApp.next(list, JobsPopup.class);
        OldApp.tap(jobs, "Show all");
        System.out.println("@@ antiskid jobs " + jobs.getListView().getAdapter().getCount());
        OldApp.pick(jobs.getListView(), 0);
        DRS_List list2 = OldApp.next(jobs, DRS_List.class);
        OldApp.pick(list2.getListView(), 0);
        DRSDetails d = OldApp.next(list2, DRSDetails.class);
        try {
            OldApp.tap(d, "Checklist and Details");
            DRSDetailsChecklist c = OldApp.next(d, DRSDetailsChecklist.class);
            c.findViewById(R.id.temperatures).performClick();
            DRSDetailsTemperature t = OldApp.next(c, DRSDetailsTemperature.class);
            android.widget.Spinner ats = (android.widget.Spinner) t.findViewById(R.id.ats);
            System.out.println("@@ ats items " + ats.getAdapter().getCount());
            ats.setSelection(2);
            OldApp.tap(t, "Back");
            dlg("temps");
            System.out.println("@@ temps finishing " + t.isFinishing() + " stored '" + android.database.DatabaseUtils.stringForQuery(Database.db, "SELECT AmbientTemperatureStart FROM mcDRS", null) + "'");
            c.findViewById(R.id.adhesiontestbuton).performClick();
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            DRSAdhesionTest at = OldApp.next(c, DRSAdhesionTest.class);
            ((EditText) at.findViewById(R.id.adhesionTestResult)).setText("Pass 1.2MPa");
            OldApp.tap(at, "OK");
            OldApp.back(at, c);
            System.out.println("@@ adhesion field " + ((EditText) c.findViewById(R.id.adhesiontest)).getText());
            OldApp.tap(c, "Previous traffic management");
            DRSTrafficManagementByPopup tm = OldApp.next(c, DRSTrafficManagementByPopup.class);
            System.out.println("@@ tm history " + tm.getListView().getAdapter().getCount());
            OldApp.tap(tm, "Back");
            OldApp.back(tm, c);
            ((EditText) c.findViewById(R.id.TrafficManagementSuppliedBy)).setText("Acme TM");
            pickTime(c, R.id.startdrstime, 8);
            pickTime(c, R.id.finishdrstime, 10);
            ((EditText) c.findViewById(R.id.HoursOnSite)).setText("2");
            for (int id : new int[] {R.id.surfacetype, R.id.surfacecondition, R.id.weathercondition, R.id.personinstructing})
                ((android.widget.Spinner) c.findViewById(id)).setSelection(0);
            OldApp.tap(c, "Back");
            dlg("checklist");
            System.out.println("@@ checklist finishing " + c.isFinishing() + " " + android.database.DatabaseUtils.stringForQuery(Database.db, "SELECT AdhesionTest || '|' || TrafficManagementSuppliedBy || '|' || AmbientTemperatureStart FROM mcDRS", null)
                + " history " + count("SELECT COUNT(*) FROM appTrafficManagementSuppliedByHistory"));
        } catch (Throwable e) { e.printStackTrace(System.out); }
        OldApp.resume(d);
        try {
            d.findViewById(R.id.drsdetails_vehicles).performClick();
            DRSVehiclesList vl = OldApp.next(d, DRSVehiclesList.class);
            OldApp.tap(vl, "Add");
            DRSVehiclesSelect vs = OldApp.next(vl, DRSVehiclesSelect.class);
            OldApp.pick(vs.getListView(), 0);
            OldApp.tap(vs, "OK");
            OldApp.resume(vl);
            OldApp.pick(vl.getListView(), 0);
            DRSVehicleMileageHours mh = OldApp.next(vl, DRSVehicleMileageHours.class);
            System.out.println("@@ plants on mileage " + mh.getListView().getAdapter().getCount() + " pdcl " + count("SELECT COUNT(*) FROM mcPlantDefectChecklistCheck"));
        } catch (Throwable e) { e.printStackTrace(System.out); }
        OldApp.resume(d);
        try {
            d.findViewById(R.id.drsdetails_camera_images).performClick();
            DRSCameraList cl = OldApp.next(d, DRSCameraList.class);
            OldApp.tap(cl, "Take Photo");
            android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
            back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
            org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
            DRSCamera cam = OldApp.next(cl, DRSCamera.class);
            android.view.SurfaceView sv = (android.view.SurfaceView) ((android.view.ViewGroup) cam.findViewById(R.id.preview)).getChildAt(0);
            for (android.view.SurfaceHolder.Callback cb : shadowOf(sv).getFakeSurfaceHolder().getCallbacks()) cb.surfaceCreated(sv.getHolder());
            OldApp.tap(cam, "Take Photo");
            shadowOf(android.os.Looper.getMainLooper()).idle();
            System.out.println("@@ camera finishing " + cam.isFinishing() + " data " + count("SELECT COUNT(*) FROM mcData WHERE DataTypeFK = 3"));
            OldApp.resume(cl);
            System.out.println("@@ camera rows " + cl.getListView().getAdapter().getCount());
            OldApp.tap(cl, "OK");
            SketchList sl = OldApp.next(cl, SketchList.class);
            OldApp.tap(sl, "New Sketch");
            com.syvara.WS.Objects.Sketch sk = OldApp.next(sl, com.syvara.WS.Objects.Sketch.class);
            OldApp.draw(sk);
            OldApp.tap(sk, "Save");
            shadowOf(android.os.Looper.getMainLooper()).idle();
            System.out.println("@@ sketch finishing " + sk.isFinishing() + " data " + count("SELECT COUNT(*) FROM mcData WHERE DataTypeFK = 4"));
            OldApp.resume(sl);
            System.out.println("@@ sketch rows " + sl.getListView().getAdapter().getCount());
        } catch (Throwable e) { e.printStackTrace(System.out); }
        OldApp.resume(d);
        System.out.println("@@ labels " + ((android.widget.Button) d.findViewById(R.id.drsdetails_camera_images)).getText() + " " + ((android.widget.Button) d.findViewById(R.id.drsdetails_sketches)).getText());
    }

    @Test
    public void misc() throws Exception {
        TodayScreen today = OldDay.today();
        try {
            today.findViewById(R.id.eoddate).performClick();
            DateTimePicker p = OldApp.next(today, DateTimePicker.class);
            ((NumberPicker) p.findViewById(R.id.dtpHour)).setValue(6);
            p.findViewById(R.id.dtpOk).performClick();
            OldApp.back(p, today);
            System.out.println("@@ eod date " + ((android.widget.Button) today.findViewById(R.id.eoddate)).getText() + " stored " + android.database.DatabaseUtils.stringForQuery(Database.db, "SELECT EODDate FROM mcEndOfDay", null));
        } catch (Throwable e) { e.printStackTrace(System.out); }
        try {
            OldApp.tap(today, "DRS");
            DRS_List list = OldApp.next(today, DRS_List.class);
            OldApp.tap(list, "Add");
            JobsPopup jobs = OldApp.next(list, JobsPopup.class);
            OldApp.tap(jobs, "Show all");
            OldApp.pick(jobs.getListView(), 0);
            DRS_List list2 = OldApp.next(jobs, DRS_List.class);
            OldApp.pick(list2.getListView(), 0);
            DRSDetails d = OldApp.next(list2, DRSDetails.class);
            OldApp.tap(d, "Send");
            dlg("send no checklist");
            // material mismatch: opening 20, closing 5 (O9/O10), DRS 12
            com.syvara.WS.Database.Objects.EOD eod = com.syvara.WS.Database.Objects.EOD.getCurrentEOD();
            com.syvara.WS.Database.Objects.VehicleMaterial.InsertNewVM(93, 31, 20, 0, 1, eod._id);
            com.syvara.WS.Database.Objects.VehicleMaterial.InsertNewVM(93, 31, 5, 0, 0, eod._id);
            com.syvara.WS.Database.Objects.DRSMaterial.InsertNewDRSMaterial(count("SELECT _id FROM mcDRS"), 93);
            Database.db.execSQL("UPDATE mcDRSMaterial SET Quantity = 12");
            OldApp.tap(today, "Send");
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            DRSSendingFailReport fr = OldApp.next(today, DRSSendingFailReport.class);
            System.out.println("@@ fail report: " + ((android.widget.TextView) fr.findViewById(R.id.licenceText)).getText());
            System.out.println("@@ outbox " + count("SELECT COUNT(*) FROM Outbox WHERE TType IN (1,2)"));
            // delete the DRS
            list2.getListView().measure(0, 0);
            list2.getListView().layout(0, 0, 480, 800);
            android.view.View row = list2.getListView().getChildAt(0);
            System.out.println("@@ row " + row);
            list2.getListView().showContextMenuForChild(row);
        } catch (Throwable e) { e.printStackTrace(System.out); }
        try {
            HomeScreen_rest();
        } catch (Throwable e) { e.printStackTrace(System.out); }
    }

    void HomeScreen_rest() throws Exception {
        // rest day: a fresh day with Rest
        com.syvara.WS.HomeScreen home = OldApp.home("areid", "grit456");
        OldApp.tap(home, "Today");
        com.syvara.WS.VehicleChecklist.DatePickerPopup picker = OldApp.next(home, com.syvara.WS.VehicleChecklist.DatePickerPopup.class);
        OldApp.tap(picker, "OK");
        com.syvara.WS.VehicleChecklist.VehiclesPopup vp = OldApp.next(picker, com.syvara.WS.VehicleChecklist.VehiclesPopup.class);
        OldApp.tap(vp, "Rest Day");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TodayScreen t = OldApp.next(vp, TodayScreen.class);
        System.out.println("@@ rest day ts " + count("SELECT IsRestDay FROM mcTimesheet") + " eods " + count("SELECT COUNT(*) FROM mcEndOfDay"));
        OldApp.tap(t, "DRS");
        dlg("rest drs");
        OldApp.tap(t, "Send");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DRSSendingFailReport fr = OldApp.next(t, DRSSendingFailReport.class);
        System.out.println("@@ rest fail report: " + ((android.widget.TextView) fr.findViewById(R.id.licenceText)).getText());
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