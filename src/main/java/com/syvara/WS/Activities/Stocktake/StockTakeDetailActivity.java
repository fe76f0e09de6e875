/*
 * Edits one stocktake header (description, depot, date, reference and an optional vehicle) and
 * writes it back through the stock-take DAO. onCreate loads the record named by the id extra or,
 * when that lookup returns nothing, starts a new model with a random GUID and today's date. Both
 * spinners are filled from their lookup tables before any stored selection is applied. Picking a
 * vehicle goes out to VehiclesActivity and comes back through onActivityResult, which keeps the
 * chosen key in vehicleSelected. On submit, validate must pass before save copies the widgets into
 * the model and the screen closes.
 */
package com.syvara.WS.Activities.Stocktake;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Activities.Vehicles.VehiclesActivity;
import com.syvara.WS.Pojos.StockTakeModel;
import com.syvara.WS.Pojos.VehicleModel;
import com.syvara.WS.R;
import com.syvara.WS.Views.DatePickerHW;
import com.syvara.WS.Views.SpinnerHW;
import com.syvara.WS.Views.TextEditHW;

import java.util.Date;
import java.util.UUID;

public class StockTakeDetailActivity extends WSActivity{

    SpinnerHW description;
    DatePickerHW date;
    TextEditHW reference;
    SpinnerHW depot;
    TextEditHW vehicle;
    CheckBox complete;

    /**
     * Primary key of the chosen vehicle. It stays null until it is loaded from the record or
     * returned by the picker, and save writes it only when it is set.
     */
    Integer vehicleSelected;

    /**
     * Pass -1, as the list screen's add button does, to create a new stocktake. Any id with no
     * stored record has the same effect, because onCreate then builds a new model.
     */
    public static Intent GetIntent(Context context, int id){
        Intent intent = new Intent(context, StockTakeDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    StockTakeModel stockTakeModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.stocktake);
        setContentView(R.layout.activity_stock_take_detail);

        int stockID = getIntent().getIntExtra("id", -1);
        stockTakeModel = db.stockTakeDao().get(stockID);

        description = findViewById(R.id.idStockDescription);
        date = findViewById(R.id.idDate);
        reference = findViewById(R.id.idReference);
        depot = findViewById(R.id.idDepot);
        vehicle = findViewById(R.id.idVehicle);
        complete = findViewById(R.id.idComplete);

        description.setArray(db.stockTakeDescriptionDao().getAllNames());
        depot.setArray(db.stockLocationsDao().getAllToString());

        // The spinners must already hold their arrays here because setSelected picks by display
        // name. The stored foreign keys are turned back into names for the description and the
        // depot.
        if (stockTakeModel != null){

            description.setSelected(db.stockTakeDescriptionDao().get(stockTakeModel.getStockTakeDescriptionFK()).getStockTakeDescriptionName());
            depot.setSelected(db.stockLocationsDao().get(stockTakeModel.getStockLocationFK()).getStockLocationName());
            date.setDate(stockTakeModel.getStockTakeDate());
            reference.setText(stockTakeModel.getReference());

            // The vehicle is optional, so the field stays empty when the record has no vehicle
            // key. Otherwise it shows the name and registration joined by a hyphen: a vehicle
            // named Van 2 with registration AB12 shows as Van 2-AB12.
            if (stockTakeModel.getVehicleFK() != null){
                vehicleSelected = stockTakeModel.getVehicleFK();
                VehicleModel vehicleModel = db.vehiclesDao().get(vehicleSelected);
                vehicle.setText(vehicleModel.getVehicleName() + "-" + vehicleModel.getRegistrationNumber());
            }

        }else{
            stockTakeModel = new StockTakeModel();
            stockTakeModel.setStockTakeGUID(UUID.randomUUID());
            date.setDate(new Date());
        }

        vehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onActivityResult acts only on request code 1.
                startActivityForResult(VehiclesActivity.GetIntent(getApplicationContext(), true, false), 1);
            }
        });

        findViewById(R.id.idSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If validate fails, the screen stays open with the error marks shown and nothing
                // is saved.
                if (validate()){
                    save();
                    finish();
                }
            }
        });

    }

    private void save(){
        stockTakeModel.setReference(reference.getText());
        // Depot and description are stored as primary keys. Each key is found by looking up the
        // spinner's selected name in its table, the reverse of the name lookup done in onCreate.
        stockTakeModel.setStockLocationFK(db.stockLocationsDao().get(depot.getSelectedItem()).getStockLocationPK());
        stockTakeModel.setStockTakeDate(date.getDate());
        stockTakeModel.setStockTakeDescriptionFK(db.stockTakeDescriptionDao().get(description.getSelectedItem()).getStockTakeDescriptionPK());
        // With no selection, the model's existing vehicle key is left as it was rather than
        // cleared.
        if (vehicleSelected != null) stockTakeModel.setVehicleFK(vehicleSelected);
        db.stockTakeDao().insertOrUpdate(stockTakeModel);
    }

    /**
     * Both required spinners are checked before returning, so each missing one gets its own error
     * mark at the same time. Returns true only when both have a selection. Date, reference and
     * vehicle are not checked.
     */
    private boolean validate(){
        boolean hasError = false;
        if (description.getSelectedItem() == null){
            description.setError(getString(R.string.required_field));
            hasError = true;
        }
        if (depot.getSelectedItem() == null){
            depot.setError(getString(R.string.required_field));
            hasError = true;
        }
        return !hasError;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                int id = data.getIntExtra("id", 0);
                // An id of 0 or below leaves the current vehicle unchanged, and 0 is the default
                // when the extra is absent. A cancelled pick also leaves it unchanged.
                if (id > 0) {
                    vehicleSelected = id;
                    VehicleModel vehicleModel = db.vehiclesDao().get(id);
                    vehicle.setText(vehicleModel.getVehicleName() + "-" + vehicleModel.getRegistrationNumber());
                }
            }
        }
    }
}
