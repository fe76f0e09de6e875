package com.syvara.WS.Activities.DRS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Job.OperativesActivity;
import com.syvara.WS.NewApp;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.DRSOperativeModel;
import com.syvara.WS.R;
import com.syvara.WS.Views.SpinnerHW;
import com.syvara.WS.Views.TextEditHW;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The sections of a DRS that its hub opens, each filled in as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class NewDRSSectionsTest {

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static RecyclerView list(android.app.Activity a, int count) throws InterruptedException {
        RecyclerView rv = a.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> rv.getChildCount() == count, 10);
        return rv;
    }

    @Test
    public void labourIsAddedWithItsHoursAndVariationReason() throws Exception {
        DRSActivity hub = DrsDay.firstDrs(DrsDay.day("J201").job);
        int drs = DrsDay.db().drsDao().getAll().get(0).getDRSPK();
        hub.findViewById(R.id.idLabourBtn).performClick();
        DRSOperativesActivity labour = NewApp.next(hub, DRSOperativesActivity.class);
        list(labour, 1);
        labour.findViewById(R.id.idAdd).performClick();
        OperativesActivity operatives = NewApp.next(labour, OperativesActivity.class);
        // the operative already on the DRS is not offered again
        RecyclerView rv = list(operatives, 2);
        rv.getChildAt(0).performClick();
        NewApp.back(operatives, labour);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("4", ((TextEditHW) dialog.findViewById(R.id.idHours)).getText());
        ((TextEditHW) dialog.findViewById(R.id.idHours)).setText("2");
        ((TextEditHW) dialog.findViewById(R.id.idMinutes)).setText("15");
        ((SpinnerHW) dialog.findViewById(R.id.idLabour)).setSelected("Crew member absent");
        dialog.findViewById(R.id.idSubmit).performClick();
        list(labour, 2);
        DRSOperativeModel added = DrsDay.db().drsOperativesDao().getAll(drs).get(1);
        assertEquals(2, added.getHours());
        assertEquals(15, added.getMinutes());
        assertEquals(Integer.valueOf(312), added.getLabourVariationReasonFK());
        labour.findViewById(R.id.idSave).performClick();
        NewApp.back(labour, hub);
        hub.onResume();
        assertEquals("Labour (2)", text(hub.findViewById(R.id.idLabourBtn), R.id.idTxt));
    }

    @Test
    public void theDaysVehicleIsTickedForTheDrsWithItsFinishMileage() throws Exception {
        DRSActivity hub = DrsDay.firstDrs(DrsDay.day("J201").job);
        int drs = DrsDay.db().drsDao().getAll().get(0).getDRSPK();
        hub.findViewById(R.id.idVehicles).performClick();
        DRSVehiclesActivity vehicles = NewApp.next(hub, DRSVehiclesActivity.class);
        vehicles.findViewById(R.id.idAdd).performClick();
        DRSVehiclesListActivity pick = NewApp.next(vehicles, DRSVehiclesListActivity.class);
        NewApp.row(list(pick, 1), "LV11 ABC").performClick();
        for (View b : ((View) pick.findViewById(R.id.idSave).getParent()).getTouchables()) b.performClick(); // each button the picker shows (Save alone)
        assertEquals(31, DrsDay.db().drsVehicleDao().getAll(drs).get(0).getVehicleFK());
        NewApp.back(pick, vehicles);
        vehicles.onResume();
        NewApp.row(list(vehicles, 1), "LV11 ABC").findViewById(R.id.idBody).performClick();
        com.syvara.WS.Activities.Vehicles.VehicleActivity vehicle = NewApp.next(vehicles, com.syvara.WS.Activities.Vehicles.VehicleActivity.class);
        ((TextEditHW) vehicle.findViewById(R.id.checklist_finish_mileage)).setText("48300");
        vehicle.findViewById(R.id.idSave).performClick();
        int eod = DrsDay.db().endOfDayDao().getCurrentEODID();
        assertEquals(48300, DrsDay.db().drsVehicleDao().getEOD(eod, 31).getFinishMileage());
        hub.onResume();
        assertEquals("Vehicles (1)", text(hub.findViewById(R.id.idVehicles), R.id.idTxt));
    }

    @Test
    public void aLocationGetsItsDetailsRiskAssessmentAndItems() throws Exception {
        DRSActivity hub = DrsDay.firstDrs(DrsDay.day("J201").job);
        int drs = DrsDay.db().drsDao().getAll().get(0).getDRSPK();
        DRSLocationsActivity locations = DrsDay.location(hub);
        com.syvara.WS.Pojos.DRSLocationModel stored = DrsDay.db().drsLocationDao().getAll(drs).get(0);
        assertEquals("High Street", stored.getLocation());
        assertEquals(Integer.valueOf(352), stored.getSurfaceDressingTypeFK());
        com.syvara.WS.Pojos.DRSPOWRiskAssessmentModel assessment = DrsDay.db().drspowRiskAssessmentDao().get(stored.getDRSLocationPK());
        assertEquals(7, DrsDay.db().dataDao().getByUUID(assessment.getDataUUID()).getDataTypeFK());
        assertEquals("Gloves worn out", DrsDay.db().drspowRiskAssessmentResultDao().get(assessment.getDRSPOWRiskAssessmentPK(), 322).getReasonFailed());

        // a road-lining item: type, category, colour, then the item and its quantity
        locations.onResume();
        NewApp.row(list(locations, 1), "High Street").findViewById(R.id.idItems).performClick();
        DRSLocationActivity again = NewApp.next(locations, DRSLocationActivity.class);
        DrsDay.page(again, com.syvara.WS.Fragments.Location.LocationItemFragment.class).findViewById(R.id.idAdd).performClick();
        com.syvara.WS.Activities.Job.RoadLiningActivity lining = NewApp.next(again, com.syvara.WS.Activities.Job.RoadLiningActivity.class);
        for (String level : new String[]{"Thermoplastic", "Longitudinal", "White", "100mm centre line"}) {
            NewApp.settle(100);
            androidx.viewpager.widget.ViewPager pager = lining.findViewById(R.id.drsPager);
            RecyclerView rv = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).requireView().findViewById(R.id.idRecyclerView);
            NewApp.waitFor(() -> rv.getChildCount() > 0, 5);
            NewApp.row(rv, level).performClick();
        }
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((TextEditHW) quantity.findViewById(R.id.idQuantity)).setText("25");
        quantity.findViewById(R.id.idSubmit).performClick();
        NewApp.back(lining, again);
        com.syvara.WS.Pojos.DRSRoadliningItemModel item = DrsDay.db().drsItemDao().getAll(stored.getDRSLocationPK()).get(0);
        assertEquals(Integer.valueOf(101), item.getRoadliningItemFK());
        assertEquals(25.0, item.getQuantity(), 0);
        hub.onResume();
        assertEquals(hub.getString(R.string.location_and_items) + " (1)", text(hub.findViewById(R.id.idLocationBtn), R.id.idTxt));

        // a second location may take over the first one's assessment ("No" copies it)
        locations.findViewById(R.id.idAdd).performClick();
        DRSLocationActivity second = NewApp.next(locations, DRSLocationActivity.class);
        View details = DrsDay.page(second, com.syvara.WS.Fragments.Location.LocationDetailFragment.class);
        ((TextEditHW) details.findViewById(R.id.idRoadName)).setText("Church Lane");
        details.findViewById(R.id.idSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idYES).performClick();
        for (Dialog shown : ShadowDialog.getShownDialogs())
            if (shown.isShowing() && second.getString(R.string.pow_warning).equals(text(shown.findViewById(android.R.id.content), R.id.idText)))
                shown.findViewById(R.id.idNO).performClick();
        com.syvara.WS.Pojos.DRSLocationModel church = DrsDay.db().drsLocationDao().getAll(drs).get(1);
        com.syvara.WS.Pojos.DRSPOWRiskAssessmentModel copied = DrsDay.db().drspowRiskAssessmentDao().get(church.getDRSLocationPK());
        assertEquals(assessment.getDataUUID(), copied.getDataUUID());
        assertEquals(2, DrsDay.db().drspowRiskAssessmentResultDao().getAll(copied.getDRSPOWRiskAssessmentPK()).size());

        // the failure's photo is among the DRS's pictures, and cannot be deleted while the assessment uses it
        hub.findViewById(R.id.idPicturesBtn).performClick();
        DRSPicturesActivity pictures = NewApp.next(hub, DRSPicturesActivity.class);
        android.widget.GridView grid = pictures.findViewById(R.id.idGridView);
        NewApp.settle(100);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        com.syvara.WS.Activities.Utils.ImageViewDialogActivity view = NewApp.next(pictures, com.syvara.WS.Activities.Utils.ImageViewDialogActivity.class);
        view.findViewById(R.id.idDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idYES).performClick();
        NewApp.back(view, pictures);
        assertEquals(1, DrsDay.db().dataDao().getAllForDRS(drs, com.syvara.WS.Enums.DataType.CameraImage).size());
    }

    @Test
    public void aMaterialNeedsAQuantityAndItsBatchNumber() throws Exception {
        DRSActivity hub = DrsDay.firstDrs(DrsDay.day("J201").job);
        int drs = DrsDay.db().drsDao().getAll().get(0).getDRSPK();
        DRSMaterialsActivity materials = DrsDay.material(hub, "White", "White CR paint");
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextEditHW quantity = dialog.findViewById(R.id.idQuantity);
        TextEditHW batch = dialog.findViewById(R.id.idBatch);
        ((SpinnerHW) dialog.findViewById(R.id.idLocation)).setSelected("North yard");
        // 0 is no quantity, and this paint needs its batch number
        quantity.setText("0");
        dialog.findViewById(R.id.idSubmit).performClick();
        assertTrue(dialog.isShowing() && DrsDay.db().drsMaterialDao().getAll(drs).isEmpty());
        quantity.setText("5");
        dialog.findViewById(R.id.idSubmit).performClick();
        assertTrue(dialog.isShowing() && DrsDay.db().drsMaterialDao().getAll(drs).isEmpty());
        batch.setText("B-17");
        dialog.findViewById(R.id.idSubmit).performClick();
        com.syvara.WS.Pojos.DRSMaterialModel stored = DrsDay.db().drsMaterialDao().get(drs, 91);
        assertEquals(5, stored.getQuantity());
        assertEquals("B-17", stored.getBatchNo());
        assertEquals(Integer.valueOf(72), stored.getStockLocationFK());
        NewApp.row(list(materials, 1), "White CR paint");
        hub.onResume();
        assertEquals(hub.getString(R.string.material) + " (1)", text(hub.findViewById(R.id.idMaterialBtn), R.id.idTxt));
    }

    @Test
    public void aReopenedMaterialKeepsItsBatchNumber() throws Exception {
        DRSActivity hub = DrsDay.firstDrs(DrsDay.day("J201").job);
        int drs = DrsDay.db().drsDao().getAll().get(0).getDRSPK();
        DRSMaterialsActivity materials = DrsDay.material(hub, "Yellow", "Yellow OPE paint");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextEditHW) dialog.findViewById(R.id.idQuantity)).setText("3");
        ((TextEditHW) dialog.findViewById(R.id.idBatch)).setText("Y-4");
        ((SpinnerHW) dialog.findViewById(R.id.idLocation)).setSelected("Main depot");
        dialog.findViewById(R.id.idSubmit).performClick();
        // opened again from the list and submitted as it shows
        NewApp.row(list(materials, 1), "Yellow OPE paint").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idSubmit).performClick();
        assertEquals("Y-4", DrsDay.db().drsMaterialDao().get(drs, 92).getBatchNo());
    }
}
