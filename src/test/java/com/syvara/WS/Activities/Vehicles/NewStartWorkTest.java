package com.syvara.WS.Activities.Vehicles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.TodayActivity;
import com.syvara.WS.Activities.EOD.EODVehiclesActivity;
import com.syvara.WS.Activities.Utils.SignatureActivity;
import com.syvara.WS.NewApp;
import com.syvara.WS.R;
import com.syvara.WS.Views.SignatureView;
import com.syvara.WS.Views.TextEditHW;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class NewStartWorkTest {

    static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++)
            if (has(rv.getChildAt(i), text)) return rv.getChildAt(i);
        throw new AssertionError("no row " + text);
    }

    static boolean has(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    static View page(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.requireView();
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void startOfDayChecksAreSentToTheBackOffice() throws Exception {
        TodayActivity today = NewApp.today();
        today.findViewById(R.id.idStartWork).performClick();
        EODVehiclesActivity eod = NewApp.next(today, EODVehiclesActivity.class);
        VehiclesActivity vehicles = NewApp.awaitNext(eod, VehiclesActivity.class, 10);
        RecyclerView rv = vehicles.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> rv.getChildCount() == 2, 10);
        row(rv, "LV11 ABC").performClick();
        VehicleActivity vehicle = NewApp.next(vehicles, VehicleActivity.class);
        RecyclerView checks = vehicle.findViewById(R.id.idRecyclerView);
        System.out.println("CHECKS " + checks.getChildCount() + " mileage " + ((TextEditHW) vehicle.findViewById(R.id.idStartMileage)).getText()
                + " driver " + ((TextEditHW) vehicle.findViewById(R.id.idTextDriver)).getText());
        row(checks, "Tyres").findViewById(R.id.checklist_item_pass).performClick();
        row(checks, "Beacons").findViewById(R.id.checklist_item_fail).performClick();
        Dialog fail = ShadowDialog.getLatestDialog();
        ((Spinner) fail.findViewById(R.id.idSpinnerCustomView)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        fail.findViewById(R.id.idSubmit).performClick();
        vehicle.findViewById(R.id.idSignatureView).performClick();
        SignatureActivity signature = NewApp.next(vehicle, SignatureActivity.class);
        SignatureView pad = signature.findViewById(R.id.idSignatureView);
        System.out.println("PAD " + pad.getWidth() + "x" + pad.getHeight());
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 50, 0));
        pad.draw(new Canvas(Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888)));
        signature.findViewById(R.id.idSave).performClick();
        NewApp.back(signature, vehicle);
        System.out.println("VEH finishing " + vehicle.isFinishing());
        NewApp.back(vehicle, vehicles);
        vehicles.findViewById(R.id.idSave).performClick();
        NewApp.back(vehicles, eod);
        RecyclerView list = eod.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> list.getChildCount() == 1, 10);
        row(list, "LV11 ABC").findViewById(R.id.idPlant).performClick();
        VehicleActivity plantPage = NewApp.next(eod, VehicleActivity.class);
        System.out.println("PAGE " + ((androidx.viewpager.widget.ViewPager) plantPage.findViewById(R.id.drsPager)).getCurrentItem());
        View plantTab = page(plantPage, com.syvara.WS.Fragments.Vehicle.VehiclePlantFragment.class);
        plantTab.findViewById(R.id.idAdd).performClick();
        com.syvara.WS.Activities.Vehicles.Plant.PlantsActivity plants = NewApp.next(plantPage, com.syvara.WS.Activities.Vehicles.Plant.PlantsActivity.class);
        RecyclerView plantRows = plants.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> plantRows.getChildCount() == 2, 10);
        row(plantRows, "Line marker").performClick();
        plants.findViewById(R.id.idSave).performClick();
        NewApp.back(plants, plantPage);
        RecyclerView added = plantTab.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> added.getChildCount() == 1, 10);
        row(added, "Line marker").performClick();
        com.syvara.WS.Activities.Vehicles.Plant.PlantDefectActivity defects = NewApp.next(plantPage, com.syvara.WS.Activities.Vehicles.Plant.PlantDefectActivity.class);
        ((TextEditHW) defects.findViewById(R.id.idUsageHours)).setText("6");
        RecyclerView defectRows = defects.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> defectRows.getChildCount() == 1, 10);
        row(defectRows, "Burner").findViewById(R.id.checklist_item_pass).performClick();
        defects.findViewById(R.id.idDone).performClick();
        NewApp.back(defects, plantPage);
        plantTab.findViewById(R.id.idSave).performClick();
        View materialTab = page(plantPage, com.syvara.WS.Fragments.Vehicle.VehicleMaterialFragment.class);
        materialTab.findViewById(R.id.idAdd).performClick();
        com.syvara.WS.Activities.Job.MaterialActivity materials = NewApp.next(plantPage, com.syvara.WS.Activities.Job.MaterialActivity.class);
        ((androidx.appcompat.widget.SearchView) materials.findViewById(R.id.idSearchView)).setQuery("studs", false);
        RecyclerView found = materials.getSupportFragmentManager().findFragmentById(R.id.idFragment).requireView().findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> found.getChildCount() == 1, 10);
        row(found, "Road studs").performClick();
        NewApp.back(materials, plantPage);
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((TextEditHW) quantity.findViewById(R.id.idTruck)).setText("40");
        quantity.findViewById(R.id.idSubmit).performClick();
        materialTab.findViewById(R.id.idSave).performClick();
        NewApp.back(plantPage, eod);
        NewApp.waitFor(() -> has(list, "(1)"), 10);
        eod.findViewById(R.id.idSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idYES).performClick();
        Dialog asked = ShadowDialog.getLatestDialog();
        NewApp.waitFor(() -> ShadowDialog.getLatestDialog() != asked, 10);
        Dialog sent = ShadowDialog.getLatestDialog();
        System.out.println("SENT " + ((TextView) sent.findViewById(R.id.idText)).getText());
        sent.findViewById(R.id.idYES).performClick();
        NewApp.back(eod, today);
        com.syvara.WS.Activities.Job.JobsActivity jobs = NewApp.next(today, com.syvara.WS.Activities.Job.JobsActivity.class);
        NewApp.settle(1000);
        System.out.println("STORED " + backoffice.BackOffice.stored("api/submit/vehiclechecklist"));
        System.out.println("DATA " + backoffice.BackOffice.stored("api/submit/data").toString().substring(0, 300));
    }
}
