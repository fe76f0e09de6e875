package com.syvara.WS.DRS;

import static com.syvara.WS.Today.OldDay.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.EOD;
import com.syvara.WS.Database.Objects.PlantVehicle;
import com.syvara.WS.Jobs.JobsPopup;
import com.syvara.WS.OldApp;
import com.syvara.WS.Objects.Sketch;
import com.syvara.WS.R;
import com.syvara.WS.Today.OldDay;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

/** The sections of the older program's DRS hub, each as a user fills it in. */
@RunWith(RobolectricTestRunner.class)
public class OldDRSSectionsTest {
    @After
    public void close() { Database.closeDatabases(); }

    private static String text(String sql) {
        return DatabaseUtils.stringForQuery(Database.db, sql, null);
    }

    private static String dialogMessage() {
        return String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
    }

    private static String label(Activity a, int id) {
        return ((Button) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theChecklistStoresTheDRSAndTheLabourTimesButNoMoreTimeOnSiteThanTheDay() throws Exception {
        DRSDetails d = OldDRS.open(OldDay.today(), "DRS");
        OldApp.tap(d, "Checklist and Details");
        DRSDetailsChecklist c = OldApp.next(d, DRSDetailsChecklist.class);
        OldDRS.pickTime(c, R.id.startdrstime, 8);
        OldDRS.pickTime(c, R.id.finishdrstime, 10);
        ((EditText) c.findViewById(R.id.HoursOnSite)).setText("3");
        for (int id : new int[] {R.id.surfacetype, R.id.surfacecondition, R.id.weathercondition, R.id.personinstructing})
            ((Spinner) c.findViewById(id)).setSelection(0);
        OldApp.tap(c, "Back");
        assertEquals("Hours/Minutes on site must be less than or equal to the difference between start and end time.", dialogMessage());
        assertFalse(c.isFinishing());

        ((EditText) c.findViewById(R.id.HoursOnSite)).setText("2");
        OldApp.tap(c, "Back");
        assertTrue(c.isFinishing());
        assertEquals("PO-7731|2|N/A", text("SELECT OrderNo || '|' || HoursOnSite || '|' || SiteInstructionNo FROM mcDRS"));
        assertTrue(text("SELECT StartDateTime FROM mcDRS").endsWith(" 08:00:00"));
        assertTrue(text("SELECT FinishTime FROM mcDRSOperative").endsWith(" 10:00:00"));
    }

    @Test
    public void anAntiskidChecklistAlsoStoresTemperaturesAdhesionAndTrafficManagement() throws Exception {
        DRSDetails d = OldDRS.open(OldDay.today(), "DRS Anti-skid");
        OldApp.tap(d, "Checklist and Details");
        DRSDetailsChecklist c = OldApp.next(d, DRSDetailsChecklist.class);
        c.findViewById(R.id.temperatures).performClick();
        DRSDetailsTemperature temperatures = OldApp.next(c, DRSDetailsTemperature.class);
        Spinner airStart = (Spinner) temperatures.findViewById(R.id.ats);
        airStart.setSelection(2);
        String picked = String.valueOf(((android.database.Cursor) airStart.getSelectedItem()).getString(1));
        OldApp.tap(temperatures, "Back");
        assertEquals(picked, text("SELECT AmbientTemperatureStart FROM mcDRS"));

        c.findViewById(R.id.adhesiontestbuton).performClick();
        OldDRS.answer(AlertDialog.BUTTON_POSITIVE); // the surface is less than 28 days old
        DRSAdhesionTest adhesion = OldApp.next(c, DRSAdhesionTest.class);
        ((EditText) adhesion.findViewById(R.id.adhesionTestResult)).setText("1.2 MPa");
        OldApp.tap(adhesion, "OK");
        OldApp.back(adhesion, c);
        ((EditText) c.findViewById(R.id.TrafficManagementSuppliedBy)).setText("Acme TM");
        OldDRS.pickTime(c, R.id.startdrstime, 8);
        OldDRS.pickTime(c, R.id.finishdrstime, 10);
        ((EditText) c.findViewById(R.id.HoursOnSite)).setText("2");
        for (int id : new int[] {R.id.surfacetype, R.id.surfacecondition, R.id.weathercondition, R.id.personinstructing})
            ((Spinner) c.findViewById(id)).setSelection(0);
        OldApp.tap(c, "Back");
        assertEquals("1.2 MPa|Acme TM", text("SELECT AdhesionTest || '|' || TrafficManagementSuppliedBy FROM mcDRS"));

        OldApp.resume(d);
        OldApp.tap(d, "Checklist and Details");
        DRSDetailsChecklist again = OldApp.next(d, DRSDetailsChecklist.class);
        OldApp.tap(again, "Previous traffic management");
        DRSTrafficManagementByPopup history = OldApp.next(again, DRSTrafficManagementByPopup.class);
        OldApp.pick(history.getListView(), 0);
        OldApp.back(history, again);
        assertEquals("Acme TM", ((EditText) again.findViewById(R.id.TrafficManagementSuppliedBy)).getText().toString());
    }

    @Test
    public void vehiclesKeepTheirMileageAndPlantItsHoursWithinTheLimits() throws Exception {
        DRSDetails d = OldDRS.open(OldDay.today(), "DRS");
        PlantVehicle.InsertNewPDCL(21, 31, EOD.getCurrentEOD()._id, 0, ""); // the closing plant check of the van's line marker
        d.findViewById(R.id.drsdetails_vehicles).performClick();
        DRSVehiclesList vehicles = OldApp.next(d, DRSVehiclesList.class);
        OldApp.tap(vehicles, "Add");
        DRSVehiclesSelect select = OldApp.next(vehicles, DRSVehiclesSelect.class);
        OldApp.pick(select.getListView(), 0);
        OldApp.tap(select, "OK");
        OldApp.resume(vehicles);
        OldApp.pick(vehicles.getListView(), 0);
        DRSVehicleMileageHours mileage = OldApp.next(vehicles, DRSVehicleMileageHours.class);
        ((EditText) mileage.findViewById(R.id.StartMileage)).setText("48210");
        ((EditText) mileage.findViewById(R.id.FinishMileage)).setText("48800");
        OldApp.tap(mileage, "OK");
        assertEquals("The vehicle mileage is greater than 500 miles. Please adjust", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        ((EditText) mileage.findViewById(R.id.FinishMileage)).setText("48250");

        OldApp.pick(mileage.getListView(), 0); // the line marker
        DRSVehiclePlantUsage usage = OldApp.next(mileage, DRSVehiclePlantUsage.class);
        ((EditText) usage.findViewById(R.id.Usage)).setText("1.5");
        OldApp.tap(usage, "OK");
        OldApp.tap(mileage, "OK");
        assertTrue(mileage.isFinishing());
        assertEquals("31|48210|48250", text("SELECT VehicleFK || '|' || StartMileage || '|' || FinishMileage FROM mcDRSVehicle"));
        assertEquals("21|1.5", text("SELECT PlantFK || '|' || UseageHours FROM mcDRSPlant"));
        OldApp.tap(vehicles, "Back");
        assertTrue(vehicles.isFinishing());
        OldApp.resume(d);
        assertEquals("Vehicles (1)", label(d, R.id.drsdetails_vehicles));

        Database.db.execSQL("INSERT INTO mcDRSPlant (DRSFK, PlantFK, VehicleFK, UseageHours) SELECT _id, 22, 31, 2.5 FROM mcDRS"); // the van's boiler
        // no screen shows a Plant button (the vehicles list's rows have none), so the plant usage starts as its callers start it
        Intent plants = new Intent().putExtra("DRSID", count("SELECT _id FROM mcDRS")).putExtra("VID", 31L).putExtra("eodID", EOD.getCurrentEOD()._id);
        ListView usages = Robolectric.buildActivity(DRSPlantUsage.class, plants).setup().get().getListView();
        assertEquals("1.5", ((EditText) ((ViewGroup) usages.getAdapter().getView(0, null, usages)).getChildAt(1)).getText().toString());
        assertEquals("2.5", ((EditText) ((ViewGroup) usages.getAdapter().getView(1, null, usages)).getChildAt(1)).getText().toString());
    }

    @Test
    public void aWaitingTimeIsStoredAndAReasonThatNeedsAPhotoOpensTheCamera() throws Exception {
        DRSDetails d = OldDRS.open(OldDay.today(), "DRS");
        d.findViewById(R.id.drsdetails_delays_and_waiting).performClick();
        DRSWaitingTimeList waits = OldApp.next(d, DRSWaitingTimeList.class);
        OldApp.tap(waits, "Add");
        DRSWaitingTimeSelect reasons = OldApp.next(waits, DRSWaitingTimeSelect.class);
        int row = 0;
        while (!"Waiting for traffic management".equals(((com.syvara.WS.Objects.OriaListItem) reasons.getListView().getAdapter().getItem(row)).itemName)) row++;
        OldApp.pick(reasons.getListView(), row);
        DRSWaitingTimeDetails details = OldApp.next(reasons, DRSWaitingTimeDetails.class);
        ((EditText) details.findViewById(R.id.Hours)).setText("1");
        ((EditText) details.findViewById(R.id.Minutes)).setText("30");
        OldApp.tap(details, "OK");
        OldDRS.answer(AlertDialog.BUTTON_POSITIVE); // take a picture
        OldApp.next(details, DRSCamera.class);
        assertEquals("371|1|30", text("SELECT WaitingTimeReasonFK || '|' || Hours || '|' || Minutes FROM mcDRSWaitingTime"));

        OldApp.resume(waits);
        OldApp.tap(waits, "Add");
        DRSWaitingTimeSelect again = OldApp.next(waits, DRSWaitingTimeSelect.class);
        OldApp.tap(again, "OK");
        assertTrue(again.isFinishing());
        assertEquals(1, count("SELECT COUNT(*) FROM mcDRSWaitingTime WHERE WaitingTimeReasonFK = 371 AND Hours = 1 AND Minutes = 30"));
    }

    @Test
    public void labourGetsAnotherOperativeAndDRSDetailsAsksAboutWorkingAlone() throws Exception {
        DRSDetails d = OldDRS.open(OldDay.today(), "DRS");
        OldDRS.checklist(d);
        OldApp.tap(d, "Back");
        assertEquals("Labour only contains one operative, please confirm you are working alone?", dialogMessage());

        d.findViewById(R.id.drsdetails_labour).performClick();
        DRSOperativeList labour = OldApp.next(d, DRSOperativeList.class);
        OldApp.tap(labour, "Add");
        DRSOperativeSelect select = OldApp.next(labour, DRSOperativeSelect.class);
        OldApp.tap(select, "Show all");
        OldApp.pick(select.getListView(), 0); // Park
        OldApp.tap(select, "OK");
        OldApp.resume(labour);
        assertEquals(2, labour.getListView().getAdapter().getCount());
        assertEquals(2, count("SELECT COUNT(*) FROM mcDRSOperative WHERE StartTime LIKE '% 08:00:00' AND FinishTime LIKE '% 10:00:00'"));

        OldApp.pick(labour.getListView(), 1);
        DRSOperativeDetails details = OldApp.next(labour, DRSOperativeDetails.class);
        OldDRS.pickTime(details, R.id.finishtime, 9);
        ((EditText) details.findViewById(R.id.VariationReason)).setText("Left early");
        OldApp.tap(details, "OK");
        assertTrue(details.isFinishing());
        assertEquals(1, count("SELECT COUNT(*) FROM mcDRSOperative WHERE FinishTime LIKE '% 09:00:00' AND VariationReason = 'Left early'"));

        OldApp.resume(d);
        OldApp.tap(d, "Back");
        DRS_List list = OldApp.next(d, DRS_List.class);

        OldApp.tap(list, "Add"); // a second DRS, from 10:00 (the first one's finish) to 13:30
        JobsPopup jobs = OldApp.next(list, JobsPopup.class);
        OldApp.tap(jobs, "Show all");
        OldApp.pick(jobs.getListView(), 0);
        DRS_List both = OldApp.next(jobs, DRS_List.class);
        Database.db.execSQL("UPDATE mcDRS SET FinishDateTime = datetime(StartDateTime, '+210 minutes') WHERE _id = (SELECT MAX(_id) FROM mcDRS)");
        OldApp.pick(both.getListView(), 1);
        DRSDetails second = OldApp.next(both, DRSDetails.class);
        second.findViewById(R.id.drsdetails_labour).performClick();
        DRSOperativeList secondLabour = OldApp.next(second, DRSOperativeList.class);
        assertEquals(1, secondLabour.getListView().getAdapter().getCount());
        assertEquals("Hours: 3,    Minutes: 30", ((com.syvara.WS.Objects.OriaListItem) secondLabour.getListView().getAdapter().getItem(0)).itemDescription);
    }

    @Test
    public void anOperativeAddedAfterTheItemsGetsTheirBonus() throws Exception {
        DRSDetails d = OldDRS.open(OldDay.today(), "DRS");
        OldDRS.checklist(d);
        OldDRS.location(d); // 150 of item 101, bonus rate 0.12
        d.findViewById(R.id.drsdetails_labour).performClick();
        DRSOperativeList labour = OldApp.next(d, DRSOperativeList.class);
        OldApp.tap(labour, "Add");
        DRSOperativeSelect select = OldApp.next(labour, DRSOperativeSelect.class);
        OldApp.tap(select, "Show all");
        OldApp.pick(select.getListView(), 0); // Park, bonus rate 1.0
        OldApp.tap(select, "OK");
        assertEquals("18.0", text("SELECT Bonus FROM mcDRSOperative WHERE OperativeFK = 13"));
    }

    @Test
    public void materialsNeedABatchNumberWhereTheMaterialAsksAndAStockLocationOrText() throws Exception {
        DRSDetails d = OldDRS.open(OldDay.today(), "DRS");
        OldDRS.checklist(d);
        d.findViewById(R.id.drsdetails_material).performClick();
        DRSMaterial_List materials = OldApp.next(d, DRSMaterial_List.class);
        OldApp.tap(materials, "Add");
        DRSMaterialCategory category = OldApp.next(materials, DRSMaterialCategory.class);
        OldApp.tap(category, "Paint");
        DRSMaterialPaint paint = OldApp.next(category, DRSMaterialPaint.class);
        OldApp.tap(paint, "CR");
        DRSMaterialSelect select = OldApp.next(paint, DRSMaterialSelect.class);
        OldApp.pick(select.getListView(), 0); // White CR paint
        DRSMaterialDetails details = OldApp.next(select, DRSMaterialDetails.class);
        ((EditText) details.findViewById(R.id.Quantity)).setText("25");
        OldApp.tap(details, "OK");
        assertEquals("Batch No cannot be left blank", dialogMessage());
        ((EditText) details.findViewById(R.id.BatchNo)).setText("B-77");
        OldApp.tap(details, "OK");
        assertEquals("You must either enter a valid stock location or add a value to the Non Stocked Material field.", dialogMessage());
        ((Spinner) details.findViewById(R.id.stocklocation)).setSelection(1); // Main depot
        OldApp.tap(details, "OK");
        assertTrue(details.isFinishing());
        assertEquals("91|25.0|B-77|71", text("SELECT MaterialFK || '|' || Quantity || '|' || BatchNo || '|' || StockLocationFK FROM mcDRSMaterial"));
        OldApp.resume(materials);
        assertEquals(1, materials.getListView().getAdapter().getCount());
    }

    @Test
    public void aLocationKeepsItsSignedRiskAssessmentAndItems() throws Exception {
        DRSDetails d = OldDRS.open(OldDay.today(), "DRS");
        OldDRS.checklist(d);
        d.findViewById(R.id.drsdetails_locations_and_items).performClick();
        DRSLocation_List locations = OldApp.next(d, DRSLocation_List.class);
        OldApp.tap(locations, "Add");
        DRSLocationDetails location = OldApp.next(locations, DRSLocationDetails.class);
        OldApp.tap(location, "OK");
        assertEquals("You must enter a Road Name.", dialogMessage());
        OldApp.tap(location, "Back");
        OldApp.resume(d);
        OldDRS.location(d);
        assertEquals("A38 northbound", text("SELECT Location FROM mcDRSLocation"));
        assertEquals(2, count("SELECT COUNT(*) FROM mcDRSPOWRiskAssessmentResult WHERE POWRiskAssessmentStatusFK = 1"));
        assertEquals(1, count("SELECT COUNT(*) FROM mcData m JOIN mcDRSPOWRiskAssessment a ON a.DataUUID = m.UUID WHERE m.DataTypeFK = 7"));
        assertEquals("101|150.0", text("SELECT RoadliningItemFK || '|' || Quantity FROM mcDRSRoadliningItem"));
        assertEquals("Locations & Items (1)", label(d, R.id.drsdetails_locations_and_items));
    }

    @Test
    public void aFailedRiskAssessmentCheckReopensWithItsReason() throws Exception {
        DRSDetails d = OldDRS.open(OldDay.today(), "DRS");
        d.findViewById(R.id.drsdetails_locations_and_items).performClick();
        DRSLocation_List locations = OldApp.next(d, DRSLocation_List.class);
        OldApp.tap(locations, "Add");
        DRSLocationDetails location = OldApp.next(locations, DRSLocationDetails.class);
        ((EditText) location.findViewById(R.id.DRSLocationLocation)).setText("A38 northbound");
        OldApp.tap(location, "OK");
        DRSPOWRA_List powra = OldApp.next(location, DRSPOWRA_List.class);
        OldApp.tapInRow(powra.getListView(), 0, "Fail");
        DRSPOWRARCheck check = OldApp.next(powra, DRSPOWRARCheck.class);
        ((EditText) check.findViewById(R.id.reasonfailed)).setText("Cones missing");
        OldApp.tap(check, "OK");
        OldApp.answer("No");
        OldApp.resume(powra);
        OldApp.pick(powra.getListView(), 0);
        DRSPOWRARCheck again = OldApp.next(powra, DRSPOWRARCheck.class);
        assertEquals("Cones missing", ((EditText) again.findViewById(R.id.reasonfailed)).getText().toString());
    }

    @Test
    public void aPhotoAndASketchAreKeptAsFilesOfTheDRS() throws Exception {
        DRSDetails d = OldDRS.open(OldDay.today(), "DRS");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back); // the device's camera
        d.findViewById(R.id.drsdetails_camera_images).performClick();
        DRSCameraList photos = OldApp.next(d, DRSCameraList.class);
        OldApp.tap(photos, "Take Photo");
        DRSCamera camera = OldApp.next(photos, DRSCamera.class);
        SurfaceView preview = (SurfaceView) ((ViewGroup) camera.findViewById(R.id.preview)).getChildAt(0);
        for (SurfaceHolder.Callback shown : shadowOf(preview).getFakeSurfaceHolder().getCallbacks())
            shown.surfaceCreated(preview.getHolder());
        OldApp.tap(camera, "Take Photo");
        assertTrue(camera.isFinishing());
        OldApp.resume(photos);
        assertEquals(1, photos.getListView().getAdapter().getCount());

        OldApp.tap(photos, "OK");
        SketchList sketches = OldApp.next(photos, SketchList.class);
        OldApp.tap(sketches, "New Sketch");
        Sketch pad = OldApp.next(sketches, Sketch.class);
        OldApp.draw(pad);
        OldApp.tap(pad, "Save");
        assertTrue(pad.isFinishing());
        assertTrue(new File(text("SELECT FilePath FROM mcData WHERE DataTypeFK = 3")).exists());
        assertTrue(new File(text("SELECT FilePath FROM mcData WHERE DataTypeFK = 4")).exists());
        OldApp.resume(d);
        assertEquals("Camera Images (1)", label(d, R.id.drsdetails_camera_images));
        assertEquals("Sketches (1)", label(d, R.id.drsdetails_sketches));
    }

    @Test
    public void aCustomerSignsUnderTheNameTyped() throws Exception {
        DRSDetails d = OldDRS.open(OldDay.today(), "DRS");
        d.findViewById(R.id.drsdetails_signatures).performClick();
        Activity list = OldApp.next(d, com.syvara.WS.Objects.SignatureList.class);
        OldApp.tap(list, "New Signature");
        DRSSignatureOptions options = OldApp.next(list, DRSSignatureOptions.class);
        OldApp.tap(options, "Customer");
        DRSSignatureName name = OldApp.next(options, DRSSignatureName.class);
        ((EditText) name.findViewById(R.id.Name)).setText("J Smith");
        OldApp.tap(name, "OK");
        OldDRS.sign(name);
        assertEquals("J Smith", text("SELECT CustomerName FROM mcDRS"));
        assertEquals(1, count("SELECT COUNT(*) FROM mcData m JOIN mcDRS d ON d.DataUUID = m.UUID WHERE m.DataTypeFK = 1"));
        OldApp.resume(d);
        assertEquals("Signatures (1)", label(d, R.id.drsdetails_signatures));
    }
}
