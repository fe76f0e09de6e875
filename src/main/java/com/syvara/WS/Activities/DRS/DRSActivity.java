/*
 * Shows the hub screen for one DRS record, picked by the ID in the launching intent, with one
 * button per section that opens that section's activity for the same ID. onCreate loads the record
 * once and closes the screen if no record is found. onResume then rebuilds every button title with
 * a live count from the database, so the counts change after the user returns from a section
 * screen. The finish button stamps the finish time, saves the record, logs a COMPLETED progress
 * entry and closes the screen.
 */
package com.syvara.WS.Activities.DRS;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Enums.DRSProgressType;
import com.syvara.WS.Enums.DataType;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.DRSProgressModel;
import com.syvara.WS.Pojos.DataModel;
import com.syvara.WS.Pojos.VehicleChecklistCheckModel;
import com.syvara.WS.R;
import com.syvara.WS.Views.MenuButtonView;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

public class DRSActivity extends WSActivity {
    /**
     * Primary key of the record shown, read from the "DRSID" extra, or -1 when that extra is
     * absent; every section button passes it on.
     */
    protected int drsID;
    /**
     * Copied from the loaded record so the details screen opens in the same anti-skid mode.
     */
    protected boolean isAntiSkid;

    /**
     * The extra key "DRSID" must match the key onCreate reads, or the screen closes at once.
     */
    public static Intent GetIntent(Context context, int drsID) {
        Intent myIntent = new Intent(context, DRSActivity.class);
        myIntent.putExtra("DRSID", drsID);
        return myIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("DRS");
        setContentView(R.layout.activity_drs);

        ImageView background = findViewById(R.id.idBackground);
        Picasso.get().load(R.drawable.background_transparency_3).into(background);

        drsID = getIntent().getIntExtra("DRSID", -1);
        DRSModel drsModel = db.drsDao().get(drsID);
        // A missing record ends the screen before any listener is attached, so no button can run
        // against a null model.
        if (drsModel == null) {
            finish();
            return;
        }

        isAntiSkid = drsModel.isAntiSkid();

        // Each listener reads drsID and isAntiSkid when it is clicked, not when it is created, and
        // opens its screen with the application context.
        findViewById(R.id.idDetailsBtn).setOnClickListener(v -> {
            startActivity(DRSDetailActivity.GetIntent(getApplicationContext(), drsID, isAntiSkid));
        });
        findViewById(R.id.idVehicles).setOnClickListener(v -> {
            startActivity(DRSVehiclesActivity.GetIntent(getApplicationContext(), drsID));
        });
        findViewById(R.id.idLabourBtn).setOnClickListener(v -> {
            startActivity(DRSOperativesActivity.GetIntent(getApplicationContext(), drsID));
        });
        findViewById(R.id.idLocationBtn).setOnClickListener(v -> {
            startActivity(DRSLocationsActivity.GetIntent(getApplicationContext(), drsID));
        });
        findViewById(R.id.idMaterialBtn).setOnClickListener(v -> {
            startActivity(DRSMaterialsActivity.GetIntent(getApplicationContext(), drsID));
        });
        findViewById(R.id.idPicturesBtn).setOnClickListener(v -> {
            startActivity(DRSPicturesActivity.GetIntent(getApplicationContext(), drsID));
        });
        findViewById(R.id.idSignatures).setOnClickListener(v -> {
            startActivity(DRSSignaturesActivity.GetIntent(getApplicationContext(), drsID));
        });
        findViewById(R.id.idSketches).setOnClickListener(v -> {
            startActivity(DRSSketchesActivity.GetIntent(getApplicationContext(), drsID));
        });

        DRSProgressModel drsProgress = db.drsProgressDao().getLastProgress(drsID);
        boolean isStarted = drsProgress != null && drsProgress.getProgress() == DRSProgressType.STARTED;

        findViewById(R.id.idFinishDRS).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The steps run in order: the finish time is written to the record and saved, then
                // a COMPLETED progress row is added for the record's key, then the screen closes.
                drsModel.setFinishDateTime(new Date());
                db.drsDao().update(drsModel);
                updateDRSProgress(drsModel.getDRSPK(), DRSProgressType.COMPLETED);
                finish();
            }
        });
    }

    /**
     * Counts the signatures stored for this DRS plus one entry for each vehicle checklist check
     * under getCurrentEODID(). For example, 2 DRS signatures and 3 checks give 5.
     */
    public int getSignaturesNumber() {
        List<DataModel> sigs = db.dataDao().getAllSignaturesForDRS(drsID);

        List<VehicleChecklistCheckModel> vehicleCheckLists = db.vehicleChecklistCheckDao().getAll(getCurrentEODID());
        for (VehicleChecklistCheckModel vehicle : vehicleCheckLists) {
            // The looked-up rows are only counted and never read, so each check adds exactly one
            // to the total.
            sigs.add(db.dataDao().getByUUID(vehicle.getDataUUID()));
        }

        return sigs.size();
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and after each return from a section screen. Each of the seven
        // titles becomes its label string followed by a bracketed count, for example label + "
        // (4)".
        super.onResume();

        ((MenuButtonView) findViewById(R.id.idMaterialBtn)).setTitle(getString(R.string.material) + " (" + db.drsMaterialDao().getAll(drsID).size() + ")");
        ((MenuButtonView) findViewById(R.id.idLocationBtn)).setTitle(getString(R.string.location_and_items) + " (" + db.drsLocationDao().getAll(drsID).size() + ")");
        ((MenuButtonView) findViewById(R.id.idLabourBtn)).setTitle(getString(R.string.labour) + " (" + db.drsOperativesDao().getAll(drsID).size() + ")");
        ((MenuButtonView) findViewById(R.id.idVehicles)).setTitle(getString(R.string.vehicles) + " (" + db.drsVehicleDao().getAllVehicles(drsID).size() + ")");
        ((MenuButtonView) findViewById(R.id.idPicturesBtn)).setTitle(getString(R.string.pictures) + " (" + db.dataDao().getAllForDRS(drsID, DataType.CameraImage).size() + ")");
        ((MenuButtonView) findViewById(R.id.idSignatures)).setTitle(getString(R.string.signatures) + " (" + getSignaturesNumber() + ")");
        ((MenuButtonView) findViewById(R.id.idSketches)).setTitle(getString(R.string.sketches) + " (" + db.dataDao().getAllForDRS(drsID, DataType.SketchImage).size() + ")");
    }
}
