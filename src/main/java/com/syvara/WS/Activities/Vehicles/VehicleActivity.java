/*
 * Hosts a three-page pager for one vehicle's entry in the current end-of-day record. onClickDone
 * steps forward through the pages and closes after the last. The entry is loaded in onCreate and
 * shared with the hosted fragments through the OnInteractionFragment callbacks, which read it and
 * write mileage back to the database. Checklist completion is read from the checklist tables and
 * kept on the adapter. While it is false the tabs stay hidden, and going back asks whether to save
 * the checklist or drop the entry.
 */
package com.syvara.WS.Activities.Vehicles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.ViewPager.VehicleViewAdapter;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.Fragments.Vehicle.OnInteractionFragment;
import com.syvara.WS.Fragments.Vehicle.VehicleChecklistFragment;
import com.syvara.WS.Fragments.Vehicle.VehiclePlantFragment;
import com.syvara.WS.Pojos.DRSVehicleModel;
import com.syvara.WS.Pojos.VehicleChecklistCheckModel;
import com.syvara.WS.Pojos.VehicleModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Utils.Utils;

import java.util.List;

public class VehicleActivity extends WSActivity implements OnInteractionFragment {

    private boolean startOfDay;
    private int vehicleID;
    private TabLayout tabLayout;
    private ViewPager pager;
    /**
     * The vehicle's row for the current end-of-day record; onCreate closes the activity when none
     * exists, and each mileage setter writes the whole row back.
     */
    private DRSVehicleModel drsVehicleModel;
    /**
     * Defaults to the opposite of startOfDay, which itself defaults to true, so GetIntent(context,
     * id) gives false while both GetIntentForDRS factories force true.
     */
    private boolean hasFinishMileage;
    private VehicleViewAdapter adapter;

    public static Intent GetIntent(Context context, int vehicleID, int page, boolean startOfDay)
    {
        Intent intent = new Intent(context, VehicleActivity.class);
        intent.putExtra("vehicleID", vehicleID);
        intent.putExtra("page",page);
        intent.putExtra("startOfDay", startOfDay);
        return intent;
    }
    public static Intent GetIntent(Context context, int vehicleID, int page, boolean startOfDay, int materialID)
    {
        Intent intent = new Intent(context, VehicleActivity.class);
        intent.putExtra("vehicleID", vehicleID);
        intent.putExtra("page",page);
        intent.putExtra("startOfDay", startOfDay);
        intent.putExtra("materialID", materialID);
        return intent;
    }
    public static Intent GetIntent(Context context, int vehicleID, boolean startOfDay)
    {
        Intent intent = new Intent(context, VehicleActivity.class);
        intent.putExtra("vehicleID", vehicleID);
        intent.putExtra("startOfDay", startOfDay);
        return intent;
    }
    public static Intent GetIntent(Context context, int vehicleID, int page)
    {
        Intent intent = new Intent(context, VehicleActivity.class);
        intent.putExtra("vehicleID", vehicleID);
        intent.putExtra("page",page);
        return intent;
    }
    public static Intent GetIntent(Context context, int vehicleID)
    {
        Intent intent = new Intent(context, VehicleActivity.class);
        intent.putExtra("vehicleID", vehicleID);
        return intent;
    }

    /**
     * Sets "hasFinishMileage" but not "startOfDay", so startOfDay keeps its default of true
     * alongside a true hasFinishMileage.
     */
    public static Intent GetIntentForDRS(Context context, int vehicleID, int page)
    {
        Intent intent = new Intent(context, VehicleActivity.class);
        intent.putExtra("vehicleID", vehicleID);
        intent.putExtra("page",page);
        intent.putExtra("hasFinishMileage",true);
        return intent;
    }
    public static Intent GetIntentForDRS(Context context, int vehicleID)
    {
        Intent intent = new Intent(context, VehicleActivity.class);
        intent.putExtra("vehicleID", vehicleID);
        intent.putExtra("hasFinishMileage",true);
        return intent;
    }

    @Override
    protected boolean canGoBack() {
        return false;
    }

    @Override
    protected void onBackEvent()
    {
        int currentPage = pager.getCurrentItem();
        // A completed checklist lets back close at once; otherwise the dialog offers saving the
        // checklist (positive) or deleting this vehicle's entry (negative) before closing.
        if(adapter.isChecklistCompleted)
        {
            finish();
        }
        else
        {
            //-- checklist not completed, ask for save changes
            MyAlertDialog.Create(this)
                    .setText(R.string.changes_unsaved)
                    .setListener(new MyAlertDialog.DialogListener() {
                        @Override
                        public void onClickPositive() {
                            //-- find checklist fragment from fragment manager and save
                            VehicleChecklistFragment fragment = null;
                            // Takes the first VehicleChecklistFragment the fragment manager holds;
                            // with none attached there is nothing to save, so the activity just
                            // closes.
                            for(Fragment candidate : getSupportFragmentManager().getFragments())
                            {
                                if(candidate instanceof VehicleChecklistFragment)
                                {
                                    fragment = (VehicleChecklistFragment) candidate;
                                    break;
                                }
                            }
                            if(fragment == null)
                            {
                                finish();
                                return;
                            }

                            // If validate(true) fails the activity stays open; save and finish run
                            // only after it passes.
                            if (fragment.validate(true)) {
                                fragment.save();
                                finish();
                            }
                        }

                        @Override
                        public void onClickNegative() {
                            // -- delete the vehicle EOD entry
                            db.drsVehicleDao().delete(drsVehicleModel);
                            finish();
                        }
                    })
                    .setCancelable(true)
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.vehicle));
        setContentView(R.layout.activity_vehicle);

        startOfDay = getIntent().getBooleanExtra("startOfDay", true);
        vehicleID = getIntent().getIntExtra("vehicleID", -1);
        hasFinishMileage = getIntent().getBooleanExtra("hasFinishMileage",!startOfDay);

        // With no entry for this vehicle in the current end-of-day record there is nothing to
        // edit, so the activity closes before any view is wired up.
        drsVehicleModel = db.drsVehicleDao().getEOD(getEODID(),vehicleID);
        if(drsVehicleModel == null)
        {
            finish();
            return;
        }
        pager = findViewById(R.id.drsPager);
        tabLayout = findViewById(R.id.pts);
        adapter = new VehicleViewAdapter(getSupportFragmentManager(),vehicleID,startOfDay);
        // The completion flag is set before the adapter is attached, and the tab strip is hidden
        // while it is false so pages can't be picked from the tabs until the checklist is done.
        adapter.isChecklistCompleted = isChecklistCompleted();
        if(!adapter.isChecklistCompleted)
            tabLayout.setVisibility(View.GONE);
        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);


        VehicleModel vehicleModel = db.vehiclesDao().get(vehicleID);

        // A start mileage of 0 counts as unset and is seeded from the vehicle's stored mileage,
        // held in memory until a mileage setter writes the row. For example, an entry
        // VehiclesActivity created with no previous-day finish starts at 0 and shows the vehicle's
        // current mileage instead.
        if(drsVehicleModel.getStartMileage() == 0) {
            drsVehicleModel.setStartMileage(vehicleModel.getMileage());
        }
        // Page 1 opens the plant page and page 2 the material page; 0 or any other value leaves
        // the pager on its first page.
        switch(getIntent().getIntExtra("page",0))
        {
            case 1:
                goToPlant();
                break;
            case 2:
                goToMaterial();
                break;

        }


    }

    @Override
    public DatabaseManager getDatabase() {
        return db;
    }

    /**
     * Each setter updates the in-memory row and writes it straight back, so mileage needs no
     * separate save step.
     */
    @Override
    public void setStartMileage(int startMileage) {
        drsVehicleModel.setStartMileage(startMileage);
        db.drsVehicleDao().update(drsVehicleModel);
    }

    @Override
    public void setFinishMileage(int finishMileage) {
        drsVehicleModel.setFinishMileage(finishMileage);
        db.drsVehicleDao().update(drsVehicleModel);
    }

    @Override
    public int getStartMileage() {
        return drsVehicleModel.getStartMileage();
    }

    @Override
    public int getFinishMileage() {
        return drsVehicleModel.getFinishMileage();
    }

    @Override
    public int getEODID() {
        return getCurrentEODID();
    }

    /**
     * 0 unless the activity was started by the GetIntent overload that takes a materialID.
     */
    @Override
    public int getMaterialID() {
        return getIntent().getIntExtra("materialID",0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {

        // On each finger-down the keyboard is hidden when a view holds focus; the event is still
        // passed on so the tap reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            View view = getCurrentFocus();
            if (view != null)
                Utils.hideKeyboard(this);
        }

        return super.dispatchTouchEvent(ev);
    }
    public void goToPlant() {
        pager.setCurrentItem(1);
    }

    public void goToPlant(boolean onPressAdd)
    {
        pager.setCurrentItem(1);
        if (onPressAdd) {
            for(Fragment fragment : getSupportFragmentManager().getFragments())
                if(fragment instanceof VehiclePlantFragment)
                    ((VehiclePlantFragment)fragment).onPressAdd();
        }
    }

    /**
     * Complete means a checklist record exists for this vehicle, the current end-of-day record and
     * the phase given by startOfDay, and it has at least one stored result; a record with no
     * results counts as incomplete.
     */
    public boolean isChecklistCompleted()
    {
        VehicleChecklistCheckModel vehicleChecklistCheckModel = db.vehicleChecklistCheckDao().get(vehicleID, getEODID(), startOfDay);
        if(vehicleChecklistCheckModel == null)
            return false;
        else
        {
            List<?> answers =
                    db.vehicleChecklistCheckResultDao().getAll(vehicleChecklistCheckModel.getVehicleChecklistCheckPK());
            return !(answers.size() == 0);
        }
    }

    public void goToMaterial() {
        pager.setCurrentItem(2);
    }


    @Override
    public boolean isHistoric()
    {
        return isJobHistoric();
    }

    @Override
    public void onClickDone() {
        Utils.hideKeyboard(this);
        // Done moves from page 0 to plant, from 1 to material, and closes on 2. On page 0 an
        // incomplete checklist is checked again, the tabs are shown and the adapter refreshed
        // before moving on; the tabs become visible even if the new check still returns false.
        int currentPage = pager.getCurrentItem();
        switch (currentPage) {
            case 0:
                if(!adapter.isChecklistCompleted) {
                    adapter.isChecklistCompleted = isChecklistCompleted();
                    tabLayout.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
                goToPlant();
                break;
            case 1:
                goToMaterial();
                break;
            case 2:
                finish();
                break;
        }
    }

    @Override
    public boolean hasFinishMileage()
    {
        return hasFinishMileage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
