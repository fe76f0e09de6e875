package com.syvara.WS.Activities.Stocktake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvara.WS.Activities.Core.TodayActivity;
import com.syvara.WS.Activities.Job.MaterialActivity;
import com.syvara.WS.Activities.Vehicles.VehiclesActivity;
import com.syvara.WS.Core.MySharedPreferences;
import com.syvara.WS.NewApp;
import com.syvara.WS.Pojos.StockTakeModel;
import com.syvara.WS.R;
import com.syvara.WS.Views.TextEditHW;

import backoffice.BackOffice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Stock takes, kept on the device and submitted to the back office. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class NewStocktakeTest {

    static StocktakeActivity open() throws Exception {
        TodayActivity today = NewApp.today();
        ((NavigationView) today.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.stocktake, 0);
        return NewApp.next(today, StocktakeActivity.class);
    }

    @Test
    public void stockTakeIsSubmittedToTheBackOffice() throws Exception {
        StocktakeActivity stocktakes = open();
        stocktakes.findViewById(R.id.idAdd).performClick();
        StockTakeDetailActivity detail = NewApp.next(stocktakes, StockTakeDetailActivity.class);
        ((Spinner) detail.findViewById(R.id.idStockDescription).findViewById(R.id.idSpinnerCustomView)).setSelection(1);
        ((Spinner) detail.findViewById(R.id.idDepot).findViewById(R.id.idSpinnerCustomView)).setSelection(2);
        ((TextEditHW) detail.findViewById(R.id.idReference)).setText("REF-9");
        detail.findViewById(R.id.idVehicle).findViewById(R.id.idEditText).performClick();
        VehiclesActivity vehicles = NewApp.next(detail, VehiclesActivity.class);
        RecyclerView vehicleRows = vehicles.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> vehicleRows.getChildCount() == 2, 10);
        NewApp.row(vehicleRows, "LV11 ABC").performClick();
        NewApp.back(vehicles, detail);
        detail.findViewById(R.id.idSubmit).performClick();
        NewApp.back(detail, stocktakes);

        RecyclerView list = stocktakes.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> list.getChildCount() == 1, 10);
        assertTrue(NewApp.shows(list.getChildAt(0), "Weekly count"));
        assertTrue(NewApp.shows(list.getChildAt(0), "North yard"));
        list.getChildAt(0).findViewById(R.id.idMaterials).performClick();
        StockTakeMaterialsActivity lines = NewApp.next(stocktakes, StockTakeMaterialsActivity.class);
        lines.findViewById(R.id.idAdd).performClick();
        MaterialActivity materials = NewApp.next(lines, MaterialActivity.class);
        ((SearchView) materials.findViewById(R.id.idSearchView)).setQuery("white", false);
        RecyclerView found = materials.getSupportFragmentManager().findFragmentById(R.id.idFragment).requireView().findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> found.getChildCount() == 1, 10);
        NewApp.row(found, "White CR paint").performClick();
        NewApp.back(materials, lines);
        RecyclerView lineRows = lines.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> lineRows.getChildCount() == 1, 10);
        lineRows.getChildAt(0).performClick();
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((TextEditHW) quantity.findViewById(R.id.idQuantity)).setText("12.5");
        quantity.findViewById(R.id.idSubmit).performClick();
        lines.finish();
        NewApp.back(lines, stocktakes);

        stocktakes.findViewById(R.id.idStocktakeSubmit).performClick();
        NewApp.waitFor(() -> NewApp.app().getString(R.string.stocktake_submit_pass).equals(NewApp.dialogText()), 10);
        StockTakeModel kept = NewApp.app().getDatabase().stockTakeDao().getAll().get(0);
        JsonObject sent = null;
        for (JsonElement batch : BackOffice.stored("api/submit/stocktake"))
            for (JsonElement one : batch.getAsJsonArray())
                if (one.getAsJsonObject().get("StockTakeGUID").getAsString().equals(kept.getStockTakeGUID().toString()))
                    sent = one.getAsJsonObject();
        assertEquals(81, sent.get("StockTakeDescriptionFK").getAsInt());
        assertEquals(72, sent.get("StockLocationFK").getAsInt());
        assertEquals(31, sent.get("VehicleFK").getAsInt());
        assertEquals("REF-9", sent.get("Reference").getAsString());
        JsonObject line = sent.getAsJsonArray("Materials").get(0).getAsJsonObject();
        assertEquals(91, line.get("MaterialFK").getAsInt());
        assertEquals(12.5, line.get("Quantity").getAsDouble(), 0);
    }

    @Test
    public void stockTakeNeedsDescriptionAndDepotAndReportsARefusedSubmit() throws Exception {
        StocktakeActivity stocktakes = open();
        stocktakes.findViewById(R.id.idAdd).performClick();
        StockTakeDetailActivity detail = NewApp.next(stocktakes, StockTakeDetailActivity.class);
        detail.findViewById(R.id.idSubmit).performClick();
        assertFalse(detail.isFinishing());
        assertTrue(NewApp.app().getDatabase().stockTakeDao().getAll().isEmpty());

        // a back office that refuses the call (here: a token it did not sign) gives the fail dialog
        MySharedPreferences.GetInstance(NewApp.app()).setToken("not.a.token");
        stocktakes.findViewById(R.id.idStocktakeSubmit).performClick();
        NewApp.waitFor(() -> NewApp.app().getString(R.string.stocktake_submit_fail).equals(NewApp.dialogText()), 10);
    }
}
