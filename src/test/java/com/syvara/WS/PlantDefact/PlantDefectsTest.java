package com.syvara.WS.PlantDefact;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.widget.EditText;

import com.syvara.WS.Database.Database;
import com.syvara.WS.HomeScreen;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OldApp;
import com.syvara.WS.R;
import com.syvara.WS.Today.OldDay;
import com.syvara.WS.VehicleChecklist.VehicleSelectionList;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Plant defects of a vehicle at the start of a shift (the vehicle list's Plant Defects): the plant carried,
 * its listed and other defects, and one plant checklist queued per plant when the vehicle list closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PlantDefectsTest {
    @After
    public void close() {
        Database.closeDatabases();
    }

    @Test
    public void eachPlantsDefectsAreQueuedWhenTheVehicleListCloses() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        VehicleSelectionList vehicles = OldDay.start(home);
        OldApp.tapInRow(vehicles.getListView(), 0, "Plant Defects");
        PlantDefactList plants = OldApp.next(vehicles, PlantDefactList.class);
        OldApp.tap(plants, "Add");
        PlantSelect select = OldApp.next(plants, PlantSelect.class);
        OldApp.pick(select.getListView(), 0);                 // Line marker (21)
        OldApp.pick(select.getListView(), 1);                 // Boiler (22)
        OldApp.tap(select, "OK");
        OldApp.resume(plants);
        assertEquals(2, plants.getListView().getAdapter().getCount());
        OldApp.pick(plants.getListView(), 0);
        VehiclePlantDefectList defects = OldApp.next(plants, VehiclePlantDefectList.class);
        OldApp.tap(defects, "Add");
        PlantDefectSelect defect = OldApp.next(defects, PlantDefectSelect.class);
        OldApp.pick(defect.getListView(), 0);                 // Burner (41)
        OldApp.tap(defect, "Other");
        PlantDefectOtherEditor other = OldApp.next(defect, PlantDefectOtherEditor.class);
        ((EditText) other.findViewById(R.id.otherPlantDefect)).setText("Hose worn");
        OldApp.tap(other, "OK");
        OldApp.tap(plants, "Back");
        OldApp.tap(vehicles, "Back");

        Map<Integer, JSONArray> sent = new HashMap<>();
        Cursor c = Database.db.rawQuery("SELECT TJSON FROM Outbox WHERE TType = 6", null);
        while (c.moveToNext()) {
            JSONObject check = new JSONObject(c.getString(0)).getJSONObject("PlantDefectChecklistCheck");
            sent.put(check.getInt("PlantId"), check.getJSONArray("PlantDefectChecklistDefects"));
        }
        c.close();
        assertEquals(2, sent.size());
        assertEquals(0, sent.get(22).length());
        JSONArray lineMarker = sent.get(21);
        assertEquals(2, lineMarker.length());
        assertEquals(41, lineMarker.getJSONObject(0).getInt("PlantDefectChecklistId"));
        assertEquals("Hose worn", lineMarker.getJSONObject(1).getString("PlantDefectOther"));
    }

    @Test
    public void deletingAPlantKeepsTheVehiclesOtherPlantListed() throws Exception {
        VehicleSelectionList vehicles = OldDay.start(OldApp.home("scarter", "lines123"));
        OldApp.tapInRow(vehicles.getListView(), 0, "Plant Defects");
        PlantDefactList plants = OldApp.next(vehicles, PlantDefactList.class);
        OldApp.tap(plants, "Add");
        PlantSelect select = OldApp.next(plants, PlantSelect.class);
        OldApp.pick(select.getListView(), 0);
        OldApp.pick(select.getListView(), 1);
        OldApp.tap(select, "OK");
        OldApp.resume(plants);
        OldApp.longPressRow(plants.getListView(), 0, "Delete");      // Line marker
        OldApp.answer("YES");

        PlantDefactList after = OldApp.next(plants, PlantDefactList.class);
        assertEquals(1, after.getListView().getAdapter().getCount());
        assertEquals("Boiler", ((OriaListItem) after.getListView().getAdapter().getItem(0)).itemName);
    }

    @Test
    public void untickingAPlantDeletesItsCheckWithItsDefects() throws Exception {
        VehicleSelectionList vehicles = OldDay.start(OldApp.home("scarter", "lines123"));
        OldApp.tapInRow(vehicles.getListView(), 0, "Plant Defects");
        PlantDefactList plants = OldApp.next(vehicles, PlantDefactList.class);
        OldApp.tap(plants, "Add");
        PlantSelect select = OldApp.next(plants, PlantSelect.class);
        OldApp.pick(select.getListView(), 0);                 // Line marker (21)
        OldApp.tap(select, "OK");
        OldApp.resume(plants);
        OldApp.pick(plants.getListView(), 0);
        VehiclePlantDefectList defects = OldApp.next(plants, VehiclePlantDefectList.class);
        OldApp.tap(defects, "Add");
        PlantDefectSelect defect = OldApp.next(defects, PlantDefectSelect.class);
        OldApp.pick(defect.getListView(), 0);                 // Burner
        OldApp.tap(defect, "OK");
        OldApp.resume(plants);
        OldApp.tap(plants, "Add");
        PlantSelect again = OldApp.next(plants, PlantSelect.class);
        OldApp.pick(again.getListView(), 0);                  // untick Line marker
        OldApp.tap(again, "OK");
        assertEquals(0, OldDay.count("SELECT COUNT(*) FROM mcPlantDefectChecklistDefect"));
    }
}
