package com.syvara.WS.VehicleChecklist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syvara.WS.Checklist.CheckListList;
import com.syvara.WS.Checklist.ChecklistPopupEditor;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.EOD;
import com.syvara.WS.HomeScreen;
import com.syvara.WS.OldApp;
import com.syvara.WS.R;
import com.syvara.WS.Today.TodayScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VehicleChecksTest {
    @After
    public void close() { Database.closeDatabases(); }

    /** The row button with this text in the row at position (the screens match the tapped view among the list's children). */
    static Button rowButton(ListView list, int position, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return find(list.getChildAt(position - list.getFirstVisiblePosition()), text);
    }

    static Button find(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = find(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        return null;
    }

    /** The screen as drawn on a device (the signature pad takes its size when drawn). */
    static void draw(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 480, 800);
        d.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    static void pick(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    static long count(String sql, Object... args) {
        String[] a = new String[args.length];
        for (int i = 0; i < args.length; i++) a[i] = String.valueOf(args[i]);
        Cursor c = Database.db.rawQuery(sql, a);
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        return n;
    }

    @Test
    public void startShiftChecksAreStoredAndQueued() throws Exception {
        System.out.println("storage " + android.os.Environment.getExternalStorageState() + " " + android.os.Environment.getExternalStorageDirectory());
        HomeScreen home = OldApp.home("scarter", "lines123");
        home.onTodayClick(null);
        DatePickerPopup picker = OldApp.next(home, DatePickerPopup.class);
        picker.onOKClick(null);
        VehiclesPopup vehicles = OldApp.next(picker, VehiclesPopup.class);
        ListView vl = vehicles.getListView();
        pick(vl, 0);
        vehicles.onOKClick(null);
        OldApp.next(vehicles, VehicleSelectionList.class);
        home.onTodayClick(null);
        TodayScreen today = OldApp.next(home, TodayScreen.class);
        today.onVCClick(new View(today));
        VehicleShift shift = OldApp.next(today, VehicleShift.class);
        shift.onStartShiftClick(new View(shift));
        VehicleSelectionList sel = OldApp.next(shift, VehicleSelectionList.class);
        ListView sl = sel.getListView();
        System.out.println("vehicles " + sl.getAdapter().getCount());
        rowButton(sl, 0, "Checklist").performClick();
        StartingMileagePopup mileage = OldApp.next(sel, StartingMileagePopup.class);
        ((EditText) mileage.findViewById(R.id.startingmileagetext)).setText("48250");
        mileage.onOKClick(null);
        CheckListList checks = OldApp.next(mileage, CheckListList.class);
        ListView cl = checks.getListView();
        System.out.println("checks " + cl.getAdapter().getCount());
        rowButton(cl, 0, "Pass").performClick();
        rowButton(cl, 1, "Fail").performClick();
        ChecklistPopupEditor editor = OldApp.next(checks, ChecklistPopupEditor.class);
        ((EditText) editor.findViewById(R.id.checklist_editor_reason_for_fail)).setText("Wiper split");
        editor.onBackClick(null);
        assertTrue(editor.isFinishing());
        checks.onBackClick(cl);
        AlertDialog plantQuestion = (AlertDialog) ShadowDialog.getLatestDialog();
        plantQuestion.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        OperativePopup driver = OldApp.next(checks, OperativePopup.class);
        com.syvara.WS.PlantDefact.PlantDefactList plants = OldApp.next(checks, com.syvara.WS.PlantDefact.PlantDefactList.class);
        com.syvara.WS.VehicleMaterial.VehicleMaterialList stock = OldApp.next(checks, com.syvara.WS.VehicleMaterial.VehicleMaterialList.class);
        ListView ol = driver.getListView();
        System.out.println("operatives " + ol.getAdapter().getCount() + " " + ((com.syvara.WS.Objects.OriaListItem) ol.getAdapter().getItem(0)).itemName);
        pick(ol, 0);
        com.syvara.WS.Objects.Signature sig = OldApp.next(driver, com.syvara.WS.Objects.Signature.class);
        draw(sig);
        sig.onBackClick(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("sig finishing " + sig.isFinishing() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        plants.onAddClick(null);
        com.syvara.WS.PlantDefact.PlantSelect ps = OldApp.next(plants, com.syvara.WS.PlantDefact.PlantSelect.class);
        System.out.println("plants " + ps.getListView().getAdapter().getCount());
        pick(ps.getListView(), 0);
        ps.onOKClick(null);
        System.out.println("ps finishing " + ps.isFinishing());
        OldApp.resume(plants);
        System.out.println("plant rows " + plants.getListView().getAdapter().getCount());
        pick(plants.getListView(), 0);
        com.syvara.WS.PlantDefact.VehiclePlantDefectList defects = OldApp.next(plants, com.syvara.WS.PlantDefact.VehiclePlantDefectList.class);
        defects.onAddClick(null);
        com.syvara.WS.PlantDefact.PlantDefectSelect dsel = OldApp.next(defects, com.syvara.WS.PlantDefact.PlantDefectSelect.class);
        System.out.println("defects " + dsel.getListView().getAdapter().getCount());
        pick(dsel.getListView(), 0);
        dsel.onOtherClick(null);
        com.syvara.WS.PlantDefact.PlantDefectOtherEditor other = OldApp.next(dsel, com.syvara.WS.PlantDefact.PlantDefectOtherEditor.class);
        ((EditText) other.findViewById(R.id.otherPlantDefect)).setText("Hose worn");
        other.onOKClick(null);
        stock.onAddClick(null);
        com.syvara.WS.VehicleMaterial.VMMaterialCategory cat = OldApp.next(stock, com.syvara.WS.VehicleMaterial.VMMaterialCategory.class);
        cat.PaintClick(null);
        com.syvara.WS.VehicleMaterial.VMMaterialPaint paint = OldApp.next(cat, com.syvara.WS.VehicleMaterial.VMMaterialPaint.class);
        paint.onCRClick(null);
        com.syvara.WS.VehicleMaterial.VMMaterialSelect msel = OldApp.next(paint, com.syvara.WS.VehicleMaterial.VMMaterialSelect.class);
        System.out.println("materials " + msel.getListView().getAdapter().getCount());
        pick(msel.getListView(), 0);
        com.syvara.WS.VehicleMaterial.MaterialQuantitySet qty = OldApp.next(msel, com.syvara.WS.VehicleMaterial.MaterialQuantitySet.class);
        ((EditText) qty.findViewById(R.id.material_truckquantity)).setText("40");
        qty.onOKClick(null);
        System.out.println("vm " + count("SELECT count(*) FROM mcVehicleMaterial"));
        System.out.println("pdcl " + count("SELECT count(*) FROM mcPlantDefectChecklistCheck"));
        System.out.println("pdcld " + count("SELECT count(*) FROM mcPlantDefectChecklistDefect"));
        System.out.println("data " + count("SELECT count(*) FROM mcData"));
        sel.onBackClick(null);
        long eod = EOD.getCurrentEOD()._id;
        System.out.println("vcl " + count("SELECT count(*) FROM mcVehicleChecklistCheck WHERE EndOfDayFK = ?", eod));
        System.out.println("vclr " + count("SELECT count(*) FROM mcVehicleChecklistCheckResult"));
        System.out.println("outbox5 " + count("SELECT count(*) FROM Outbox WHERE TType = 5"));
 Cursor ob = Database.db.rawQuery("SELECT TType, TDescription, TJSON FROM Outbox", null);
        while (ob.moveToNext()) System.out.println("OB " + ob.getInt(0) + " " + ob.getString(1) + " " + ob.getString(2));
        Cursor vc = Database.db.rawQuery("SELECT * FROM mcVehicleChecklistCheck", null);
        while (vc.moveToNext()) System.out.println("VCL " + android.database.DatabaseUtils.dumpCurrentRowToString(vc));
        System.out.println("outbox6 " + count("SELECT count(*) FROM Outbox WHERE TType = 6"));
    }
}
