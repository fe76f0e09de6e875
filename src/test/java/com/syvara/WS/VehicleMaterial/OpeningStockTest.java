package com.syvara.WS.VehicleMaterial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.widget.EditText;

import com.syvara.WS.Database.Database;
import com.syvara.WS.OldApp;
import com.syvara.WS.R;
import com.syvara.WS.Today.OldDay;
import com.syvara.WS.VehicleChecklist.VehicleSelectionList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A vehicle's opening stock (the vehicle list's Material): leaving asks when no stock or a zero quantity
 * was set, and each opening quantity gets its closing row for the end of the shift.
 */
@RunWith(RobolectricTestRunner.class)
public class OpeningStockTest {
    @After
    public void close() {
        Database.closeDatabases();
    }

    private static VehicleMaterialList set(VehicleMaterialList list, int row, String quantity) {
        MaterialQuantitySet set;
        if (row < 0) {
            OldApp.tap(list, "Add");
            VMMaterialCategory category = OldApp.next(list, VMMaterialCategory.class);
            OldApp.tap(category, "Studs");
            VMMaterialSelect select = OldApp.next(category, VMMaterialSelect.class);
            OldApp.pick(select.getListView(), 0);
            set = OldApp.next(select, MaterialQuantitySet.class);
        } else {
            OldApp.pick(list.getListView(), row);
            set = OldApp.next(list, MaterialQuantitySet.class);
        }
        ((EditText) set.findViewById(R.id.material_truckquantity)).setText(quantity);
        OldApp.tap(set, "OK");
        return OldApp.next(set, VehicleMaterialList.class);  // the list again, on top
    }

    @Test
    public void leavingAsksUntilEveryMaterialHasAQuantity() throws Exception {
        VehicleSelectionList vehicles = OldDay.start(OldApp.home("scarter", "lines123"));
        OldApp.tapInRow(vehicles.getListView(), 0, "Material");
        VehicleMaterialList stock = OldApp.next(vehicles, VehicleMaterialList.class);
        OldApp.tap(stock, "Back");
        assertEquals("You have not set an initial stock on this vehicle. Is this correct?",
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        OldApp.answer("No");
        assertFalse(stock.isFinishing());

        stock = set(stock, -1, "");  // a cleared quantity is saved as 0
        assertEquals(0, DatabaseUtils.longForQuery(Database.db, "SELECT TruckQuantity FROM mcVehicleMaterial WHERE StartOfDay = 1", null));
        OldApp.tap(stock, "Back");
        assertEquals("You have not set an initial stock for some / all materials on this vehicle.",
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        OldApp.answer("OK");
        assertFalse(stock.isFinishing());

        stock = set(stock, 0, "12.5");
        OldApp.tap(stock, "Back");
        assertTrue(stock.isFinishing());
        assertEquals("12.5", DatabaseUtils.stringForQuery(Database.db, "SELECT TruckQuantity FROM mcVehicleMaterial WHERE StartOfDay = 1", null));
        assertEquals(0, OldDay.count("SELECT TruckQuantity FROM mcVehicleMaterial WHERE StartOfDay = 0"));
    }
}
