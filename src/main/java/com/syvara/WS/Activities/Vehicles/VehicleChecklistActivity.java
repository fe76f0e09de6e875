/*
 * Shows a VehicleChecklistFragment on its own and answers its OnInteractionFragment callbacks with
 * fixed or locally held values: start mileage lives only in a field, finish mileage is ignored and
 * reads 0, and nothing is treated as historic. Pressing done hands the vehicle id back to the
 * caller with RESULT_OK.
 */
package com.syvara.WS.Activities.Vehicles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.Fragments.Vehicle.OnInteractionFragment;
import com.syvara.WS.Fragments.Vehicle.VehicleChecklistFragment;
import com.syvara.WS.R;

@Deprecated
public class VehicleChecklistActivity extends WSActivity implements OnInteractionFragment {
    int vehicleID;
    int startMileage;
    public static Intent GetIntent(Context context, int vehicleID, int startMileage)
    {
        Intent intent = new Intent(context,VehicleChecklistActivity.class);
        intent.putExtra("VehicleID", vehicleID);
        intent.putExtra("startMileage", startMileage);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_checklist);

        // Reads the same capitalised "VehicleID" key that GetIntent writes; a missing id gives -1
        // and a missing mileage 0.
        vehicleID = getIntent().getIntExtra("VehicleID",-1);
        startMileage = getIntent().getIntExtra("startMileage",0);
        VehicleChecklistFragment fragment = VehicleChecklistFragment.newInstance(vehicleID,true);
        getSupportFragmentManager().beginTransaction().add(R.id.idFragment,fragment).commit();
    }

    @Override
    public DatabaseManager getDatabase() {
        return db;
    }

    @Override
    public void setStartMileage(int startMileage) {
        this.startMileage = startMileage;
    }

    @Override
    public void setFinishMileage(int finishMileage) {

    }

    @Override
    public int getStartMileage() {
        return startMileage;
    }

    @Override
    public int getFinishMileage() {
        return 0;
    }

    @Override
    public boolean hasFinishMileage() {
        return false;
    }

    @Override
    public int getEODID() {
        return getCurrentEODID();
    }

    @Override
    public boolean isHistoric() {
        return false;
    }

    @Override
    public int getMaterialID() {
        return 0;
    }

    /**
     * The result uses the lowercase "vehicleID" key, not the key this activity was started with.
     */
    @Override
    public void onClickDone() {
        Intent intent = new Intent();
        intent.putExtra("vehicleID",vehicleID);
        setResult(RESULT_OK,intent);
        finish();
    }

}
