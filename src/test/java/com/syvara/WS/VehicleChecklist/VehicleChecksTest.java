package com.syvara.WS.VehicleChecklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.widget.EditText;
import android.widget.Spinner;

import com.syvara.WS.Checklist.CheckListList;
import com.syvara.WS.Checklist.ChecklistPopupEditor;
import com.syvara.WS.Checklist.ChecklistReasonForFailPopup;
import com.syvara.WS.Database.Database;
import com.syvara.WS.HomeScreen;
import com.syvara.WS.Objects.Signature;
import com.syvara.WS.OldApp;
import com.syvara.WS.R;
import com.syvara.WS.Today.OldDay;
import com.syvara.WS.Today.TodayScreen;
import com.syvara.WS.VehicleMaterial.MaterialQuantitySet;
import com.syvara.WS.VehicleMaterial.VMMaterialCategory;
import com.syvara.WS.VehicleMaterial.VMMaterialSelect;
import com.syvara.WS.VehicleMaterial.VehicleMaterialList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older program's vehicle shift (TodayScreen → Vehicle Checklist → VehicleShift): the start-of-day checks
 * of each vehicle with mileage, fail reasons and driver, what leaving the vehicle list queues, and the
 * closing checks and stock at the end of the shift. Lookup data comes from the back office (data.json).
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleChecksTest {
    @After
    public void close() {
        Database.closeDatabases();
    }

    /** Home → Today (the day already started) → Vehicle Checklist. */
    static VehicleShift shift(HomeScreen home) {
        OldApp.resume(home);
        OldApp.tap(home, "Today");
        TodayScreen today = OldApp.next(home, TodayScreen.class);
        OldApp.tap(today, "Vehicle Checklist");
        return OldApp.next(today, VehicleShift.class);
    }

    /** The vehicle's Checklist button, past the mileage popup. */
    static CheckListList checks(VehicleSelectionList vehicles, String mileage) {
        OldApp.tapInRow(vehicles.getListView(), 0, "Checklist");
        StartingMileagePopup popup = OldApp.next(vehicles, StartingMileagePopup.class);
        ((EditText) popup.findViewById(R.id.startingmileagetext)).setText(mileage);
        OldApp.tap(popup, "OK");
        return OldApp.next(popup, CheckListList.class);
    }

    static String one(String sql) {
        return DatabaseUtils.stringForQuery(Database.db, sql, null);
    }

    @Test
    public void startShiftChecksAreStoredAndQueued() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        OldDay.start(home);
        VehicleShift shift = shift(home);
        OldApp.tap(shift, "Start Shift");
        VehicleSelectionList vehicles = OldApp.next(shift, VehicleSelectionList.class);
        CheckListList checks = checks(vehicles, "48250");
        OldApp.tapInRow(checks.getListView(), 0, "Pass");    // Tyres
        OldApp.tapInRow(checks.getListView(), 1, "Fail");    // Beacons
        ChecklistPopupEditor reason = OldApp.next(checks, ChecklistPopupEditor.class);
        ((EditText) reason.findViewById(R.id.checklist_editor_reason_for_fail)).setText("Wiper split");
        OldApp.tap(reason, "Back");
        OldApp.tap(checks, "Back");
        OldApp.answer("No");                                  // no plant on this vehicle
        OperativePopup driver = OldApp.next(checks, OperativePopup.class);
        OldApp.pick(driver.getListView(), 2);                 // Alex Reid (12): the names run Z to A
        Signature signature = OldApp.next(driver, Signature.class);
        OldApp.draw(signature);
        OldApp.tap(signature, "Save");
        OldApp.answer("Yes");
        assertTrue(signature.isFinishing());
        OldApp.tap(vehicles, "Back");                         // copies the two results to the end-of-day check

        assertEquals("2", one("SELECT COUNT(DISTINCT r.VehicleChecklistCheckResultGUID) FROM mcVehicleChecklistCheckResult r"
                + " JOIN mcVehicleChecklistCheck c ON r.VehicleChecklistCheckFK = c._id WHERE c.StartOfDay = 0"));
        assertEquals("48250", one("SELECT StartingMileage FROM mcVehicleChecklistCheck WHERE StartOfDay = 1"));
        assertEquals("1", one("SELECT count(*) FROM mcVehicleChecklistCheck WHERE StartOfDay = 0 AND OperativeFK = 12"));
        JSONObject sent = new JSONObject(one("SELECT TJSON FROM Outbox WHERE TType = 5")).getJSONObject("VehicleChecklistCheck");
        assertEquals(48250, sent.getInt("StartingMileage"));
        assertEquals(12, sent.getInt("OperativeId"));
        JSONArray results = sent.getJSONArray("VehicleChecklistCheckResults");
        assertEquals(2, results.length());
        assertTrue(results.getJSONObject(0).getBoolean("IsPass"));
        assertFalse(results.getJSONObject(1).getBoolean("IsPass"));
        assertEquals("Wiper split", results.getJSONObject(1).getString("OtherReasonFailed"));
        // the driver's signature goes first, as a file of the check's data
        assertEquals(sent.getString("DataUUID"), new JSONObject(one("SELECT TJSON FROM Outbox WHERE TType = 3")).getString("UUID"));
    }

    @Test
    public void failReasonIsRequiredAndOffersTheCrewsEarlierReasons() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        CheckListList checks = checks(OldDay.start(home), "0");
        OldApp.tapInRow(checks.getListView(), 0, "Fail");
        ChecklistPopupEditor reason = OldApp.next(checks, ChecklistPopupEditor.class);
        OldApp.tap(reason, "Back");                           // "Other" and no text
        assertFalse(reason.isFinishing());
        assertEquals("0", one("SELECT count(*) FROM mcVehicleChecklistCheckResult"));
        ((Spinner) reason.findViewById(R.id.checklist_editor_checklist_status)).setSelection(0);
        OldApp.tap(reason, "Back");                           // a listed reason
        assertTrue(reason.isFinishing());

        OldApp.tapInRow(checks.getListView(), 1, "Fail");
        reason = OldApp.next(checks, ChecklistPopupEditor.class);
        ((EditText) reason.findViewById(R.id.checklist_editor_reason_for_fail)).setText("Lens cracked");
        OldApp.tap(reason, "Back");
        OldApp.tapInRow(checks.getListView(), 1, "Fail");
        reason = OldApp.next(checks, ChecklistPopupEditor.class);
        OldApp.tap(reason, "Previous reasons");
        ChecklistReasonForFailPopup earlier = OldApp.next(reason, ChecklistReasonForFailPopup.class);
        assertEquals(1, earlier.getListView().getAdapter().getCount());
        OldApp.pick(earlier.getListView(), 0);
        OldApp.back(earlier, reason);
        assertEquals("Lens cracked", ((EditText) reason.findViewById(R.id.checklist_editor_reason_for_fail)).getText().toString());

        assertEquals("62", one("SELECT VehicleChecklistReasonFailedFK FROM mcVehicleChecklistCheckResult WHERE VehicleChecklistFK = 51 AND IsPass = 0"));
        assertEquals("Lens cracked", one("SELECT OtherReasonFailed FROM mcVehicleChecklistCheckResult WHERE VehicleChecklistFK = 52 AND IsPass = 0"));
    }

    @Test
    public void endShiftStoresClosingChecksAndStock() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        VehicleSelectionList vehicles = OldDay.start(home);
        OldApp.tapInRow(vehicles.getListView(), 0, "Material");
        VehicleMaterialList opening = OldApp.next(vehicles, VehicleMaterialList.class);
        OldApp.tap(opening, "Add");
        VMMaterialCategory category = OldApp.next(opening, VMMaterialCategory.class);
        OldApp.tap(category, "Studs");
        VMMaterialSelect material = OldApp.next(category, VMMaterialSelect.class);
        OldApp.pick(material.getListView(), 0);               // Road studs (93)
        MaterialQuantitySet quantity = OldApp.next(material, MaterialQuantitySet.class);
        ((EditText) quantity.findViewById(R.id.material_truckquantity)).setText("200");
        OldApp.tap(quantity, "OK");
        OldApp.tap(vehicles, "Back");                         // makes the end-of-day copies

        VehicleShift shift = shift(home);
        OldApp.tap(shift, "End Shift");
        CompleteVehicleSelectionList end = OldApp.next(shift, CompleteVehicleSelectionList.class);
        OldApp.tapInRow(end.getListView(), 0, "Checklist");
        CheckListList checks = OldApp.next(end, CheckListList.class);
        OldApp.tapInRow(checks.getListView(), 0, "Pass");
        OldApp.tap(checks, "Back");
        assertTrue(checks.isFinishing());
        OldApp.tapInRow(end.getListView(), 0, "Material");
        VehicleMaterialList closing = OldApp.next(end, VehicleMaterialList.class);
        OldApp.pick(closing.getListView(), 0);
        quantity = OldApp.next(closing, MaterialQuantitySet.class);
        ((EditText) quantity.findViewById(R.id.material_truckquantity)).setText("150");
        OldApp.tap(quantity, "OK");

        assertEquals("1", one("SELECT IsChanged FROM mcVehicleChecklistCheck WHERE StartOfDay = 0"));
        assertEquals("1", one("SELECT r.IsPass FROM mcVehicleChecklistCheckResult r JOIN mcVehicleChecklistCheck c"
                + " ON r.VehicleChecklistCheckFK = c._id WHERE c.StartOfDay = 0 AND r.VehicleChecklistFK = 51"));
        assertEquals(200, Double.parseDouble(one("SELECT TruckQuantity FROM mcVehicleMaterial WHERE StartOfDay = 1 AND MaterialFK = 93")), 0);
        assertEquals(150, Double.parseDouble(one("SELECT TruckQuantity FROM mcVehicleMaterial WHERE StartOfDay = 0 AND MaterialFK = 93")), 0);
    }
}
