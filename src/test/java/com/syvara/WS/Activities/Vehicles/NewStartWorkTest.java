package com.syvara.WS.Activities.Vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvara.WS.Activities.Job.JobsActivity;
import com.syvara.WS.Activities.Job.MaterialActivity;
import com.syvara.WS.Activities.Utils.SignatureActivity;
import com.syvara.WS.Activities.Vehicles.Plant.PlantDefectActivity;
import com.syvara.WS.Activities.Vehicles.Plant.PlantsActivity;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.Fragments.Vehicle.VehicleMaterialFragment;
import com.syvara.WS.Fragments.Vehicle.VehiclePlantFragment;
import com.syvara.WS.NewApp;
import com.syvara.WS.Pojos.VehicleChecklistCheckModel;
import com.syvara.WS.R;
import com.syvara.WS.Views.TextEditHW;

import backoffice.BackOffice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Start work and the start-of-day vehicle, plant and material checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class NewStartWorkTest {

    /** The view of the vehicle screen's page of this type. */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment)) return fragment.requireView();
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void startOfDayChecksAreSentToTheBackOffice() throws Exception {
        NewDay day = NewDay.start();
        day.passChecklist();

        // plant: the line marker added, its burner passed, 6 hours of use
        RecyclerView list = day.eod.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> list.getChildCount() == 1, 10);
        NewApp.row(list, "LV11 ABC").findViewById(R.id.idPlant).performClick();
        VehicleActivity vehicle = NewApp.next(day.eod, VehicleActivity.class);
        View plantPage = page(vehicle, VehiclePlantFragment.class);
        plantPage.findViewById(R.id.idAdd).performClick();
        PlantsActivity plants = NewApp.next(vehicle, PlantsActivity.class);
        RecyclerView plantRows = plants.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> plantRows.getChildCount() == 2, 10);
        NewApp.row(plantRows, "Line marker").performClick();
        plants.findViewById(R.id.idSave).performClick();
        NewApp.back(plants, vehicle);
        RecyclerView added = plantPage.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> added.getChildCount() == 1, 10);
        NewApp.row(added, "Line marker").performClick();
        PlantDefectActivity defects = NewApp.next(vehicle, PlantDefectActivity.class);
        ((TextEditHW) defects.findViewById(R.id.idUsageHours)).setText("6");
        RecyclerView defectRows = defects.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> defectRows.getChildCount() == 1, 10);
        NewApp.row(defectRows, "Burner").findViewById(R.id.checklist_item_pass).performClick();
        defects.findViewById(R.id.idDone).performClick();
        NewApp.back(defects, vehicle);
        plantPage.findViewById(R.id.idSave).performClick();

        // material: 40 road studs on the truck
        View materialPage = page(vehicle, VehicleMaterialFragment.class);
        materialPage.findViewById(R.id.idAdd).performClick();
        MaterialActivity materials = NewApp.next(vehicle, MaterialActivity.class);
        ((SearchView) materials.findViewById(R.id.idSearchView)).setQuery("studs", false);
        RecyclerView found = materials.getSupportFragmentManager().findFragmentById(R.id.idFragment).requireView().findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> found.getChildCount() == 1, 10);
        NewApp.row(found, "Road studs").performClick();
        NewApp.back(materials, vehicle);
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((TextEditHW) quantity.findViewById(R.id.idTruck)).setText("40");
        quantity.findViewById(R.id.idSubmit).performClick();
        materialPage.findViewById(R.id.idSave).performClick();
        NewApp.back(vehicle, day.eod);

        // the list counts them; Save, and yes to sending
        NewApp.waitFor(() -> NewApp.shows(list, "(1)"), 10);
        assertTrue(NewApp.shows(list.getChildAt(0).findViewById(R.id.idPlant), "(1)"));
        assertTrue(NewApp.shows(list.getChildAt(0).findViewById(R.id.idMaterials), "(1)"));
        day.eod.findViewById(R.id.idSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idYES).performClick();
        NewApp.waitFor(() -> NewApp.app().getString(R.string.vehicle_checklist_sent).equals(NewApp.dialogText()), 10);
        ShadowDialog.getLatestDialog().findViewById(R.id.idYES).performClick();
        NewApp.back(day.eod, day.today);
        NewApp.next(day.today, JobsActivity.class);

        DatabaseManager db = NewApp.app().getDatabase();
        VehicleChecklistCheckModel check = db.vehicleChecklistCheckDao().get(31, db.endOfDayDao().getCurrentEODID(), true);
        JsonObject sent = null;
        for (JsonElement batch : BackOffice.stored("api/submit/vehiclechecklist"))
            for (JsonElement one : batch.getAsJsonArray())
                if (one.getAsJsonObject().get("VehicleChecklistCheckGUID").getAsString().equals(check.getVehicleChecklistCheckGUID().toString()))
                    sent = one.getAsJsonObject();
        assertEquals(31, sent.get("VehicleFK").getAsInt());
        assertEquals(11, sent.get("OperativeFK").getAsInt());
        assertEquals(48210, sent.get("StartingMileage").getAsInt());
        JsonArray answers = sent.getAsJsonArray("Answers");
        assertTrue(answers.get(0).getAsJsonObject().get("IsPass").getAsBoolean());
        assertFalse(answers.get(1).getAsJsonObject().get("IsPass").getAsBoolean());
        assertEquals(61, answers.get(1).getAsJsonObject().get("VehicleChecklistReasonFailedFK").getAsInt());
        com.syvara.WS.Pojos.DataModel signature = db.dataDao().getByUUID(check.getDataUUID());
        byte[] drawn = com.syvara.WS.Utils.Utils.getDrawing(NewApp.app(), signature.getDataGUID());
        org.junit.Assert.assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, java.util.Arrays.copyOf(drawn, 8));
        assertEquals(8, NewApp.sentFile("UUID", sent.get("DataUUID").getAsString(), drawn).get("DataTypeFK").getAsInt());
    }

    @Test
    public void checklistRefusesGapsAndMileageOutsideItsRules() throws Exception {
        NewDay day = NewDay.start();
        DatabaseManager db = NewApp.app().getDatabase();
        int eod = db.endOfDayDao().getCurrentEODID();

        // nothing answered, no signature: Done lists what is missing and stores nothing
        day.vehicle.findViewById(R.id.idSave).performClick();
        assertTrue(NewApp.dialogText().contains(NewApp.app().getString(R.string.signature_required)));
        assertTrue(NewApp.dialogText().contains(NewApp.app().getString(R.string.checklist_fail)));
        assertNull(db.vehicleChecklistCheckDao().get(31, eod, true));
        day.passChecklist();

        // a DRS's vehicle page asks for the finish mileage: above the start, by 500 at most
        VehicleActivity drsVehicle = Robolectric.buildActivity(VehicleActivity.class, VehicleActivity.GetIntentForDRS(NewApp.app(), 31)).setup().get();
        TextEditHW finish = drsVehicle.findViewById(R.id.checklist_finish_mileage);
        assertEquals(View.VISIBLE, finish.getVisibility());
        String[] refused = {"48210", "48711"};
        int[] messages = {R.string.finish_mileage_greater_than_start, R.string.mileage_greater_than_500};
        for (int i = 0; i < refused.length; i++) {
            finish.setText(refused[i]);
            drsVehicle.findViewById(R.id.idSave).performClick();
            assertTrue(NewApp.dialogText().contains(NewApp.app().getString(messages[i])));
            assertEquals(0, db.drsVehicleDao().getEOD(eod, 31).getFinishMileage());
        }
        finish.setText("48710");
        drsVehicle.findViewById(R.id.idSave).performClick();
        assertEquals(48710, db.drsVehicleDao().getEOD(eod, 31).getFinishMileage());
    }

    /** The day with CT19 ticked as well, its one check passed and signed, then LV11's; both listed on the day. */
    private static NewDay twoVans() throws Exception {
        NewDay day = NewDay.start();
        NewApp.row(day.vehicles.findViewById(R.id.idRecyclerView), "CT19 XYZ").performClick();
        VehicleActivity truck = NewApp.next(day.vehicles, VehicleActivity.class);
        NewApp.row(truck.findViewById(R.id.idRecyclerView), "Tyres").findViewById(R.id.checklist_item_pass).performClick();
        truck.findViewById(R.id.idSignatureView).performClick();
        SignatureActivity signature = NewApp.next(truck, SignatureActivity.class);
        NewApp.sign(signature);
        NewApp.back(signature, truck);
        NewApp.back(truck, day.vehicles);
        day.passChecklist();
        RecyclerView list = day.eod.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> list.getChildCount() == 2, 10);
        return day;
    }

    /** The van's plant page, after the plant is picked there from the day's list. */
    private static View pickPlant(NewDay day, String van, String plant) throws Exception {
        NewApp.row(day.eod.findViewById(R.id.idRecyclerView), van).findViewById(R.id.idPlant).performClick();
        VehicleActivity vehicle = NewApp.next(day.eod, VehicleActivity.class);
        View plantPage = page(vehicle, VehiclePlantFragment.class);
        plantPage.findViewById(R.id.idAdd).performClick();
        PlantsActivity plants = NewApp.next(vehicle, PlantsActivity.class);
        RecyclerView plantRows = plants.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> plantRows.getChildCount() == 2, 10);
        NewApp.row(plantRows, plant).performClick();
        plants.findViewById(R.id.idSave).performClick();
        NewApp.back(plants, vehicle);
        return plantPage;
    }

    @Test
    public void aVansPlantPickerLeavesTheOtherVansPlant() throws Exception {
        NewDay day = twoVans();
        // the line marker on LV11, then the boiler on CT19
        pickPlant(day, "LV11 ABC", "Line marker");
        pickPlant(day, "CT19 XYZ", "Boiler");
        DatabaseManager db = NewApp.app().getDatabase();
        assertEquals(1, db.drsPlantDao().getAll(db.endOfDayDao().getCurrentEODID(), 31).size());
    }

    @Test
    public void deletingAVansPlantLeavesTheOtherVansLinkToIt() throws Exception {
        NewDay day = twoVans();
        // the line marker on both vans, then deleted from LV11's plant page
        pickPlant(day, "CT19 XYZ", "Line marker");
        RecyclerView added = pickPlant(day, "LV11 ABC", "Line marker").findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> added.getChildCount() == 1, 10);
        NewApp.row(added, "Line marker").findViewById(R.id.idDelete).performClick();
        DatabaseManager db = NewApp.app().getDatabase();
        int eod = db.endOfDayDao().getCurrentEODID();
        assertNull(db.drsPlantDao().get(eod, 31, 21));
        assertEquals(1, db.drsPlantDao().getAll(eod, 32).size());
    }
}
