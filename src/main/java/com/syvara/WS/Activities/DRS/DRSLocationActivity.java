/*
 * Edits one location of a DRS in a tabbed pager. An existing location is loaded by DRS ID and
 * location ID; otherwise a fresh model with a random GUID is prepared for that DRS. Tab fragments
 * reach the shared model, the database and the historic check through the
 * OnLocationFragmentInteractionListener methods, and save() is part of that interface. save()
 * validates and saves the detail fragment, which inserts or updates the location and stores its
 * key. Only for a location that already existed does it also validate and save the POW risk
 * assessment fragment. After the first successful save of a new location, the tabs are rebuilt in
 * non-new mode.
 */
package com.syvara.WS.Activities.DRS;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Activities.Job.RoadLiningActivity;
import com.syvara.WS.Adapters.ViewPager.LocationViewAdapter;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.Fragments.Location.LocationDetailFragment;
import com.syvara.WS.Fragments.Location.LocationPowFragment;
import com.syvara.WS.Fragments.Location.OnLocationFragmentInteractionListener;
import com.syvara.WS.Pojos.DRSLocationModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DRSLocationActivity extends WSActivity implements OnLocationFragmentInteractionListener {
    /**
     * Request code checked in onActivityResult. A successful result moves the pager to page 1,
     * while RoadLiningActivity.requestCode moves it to page 2.
     */
    private final int REQUEST_ADD_ITEM = 9998;

    private LocationViewAdapter adapter;
    /**
     * True while the model has no row loaded from the database. It hides the tab strip and is
     * passed to the pager adapter.
     */
    private boolean isNew;
    /**
     * The single model shared by all tabs through getDrsLocation(); save() writes the stored key
     * back into it.
     */
    private DRSLocationModel drsLocationModel;
    private ViewPager pager;

    /**
     * page chooses the starting tab. The three-argument form leaves it unset, so refreshTabs()
     * opens tab 0.
     */
    public static Intent GetIntent(Context context, int drsID, int locationDRSID, int page) {
        Intent intent = new Intent(context, DRSLocationActivity.class);
        intent.putExtra("locationDRSID", locationDRSID);
        intent.putExtra("drsID", drsID);
        intent.putExtra("page", page);
        return intent;
    }

    public static Intent GetIntent(Context context, int drsID, int locationDRSID) {
        Intent intent = new Intent(context, DRSLocationActivity.class);
        intent.putExtra("locationDRSID", locationDRSID);
        intent.putExtra("drsID", drsID);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.location_and_items));
        setContentView(R.layout.activity_drslocation);

        int drsID = getIntent().getIntExtra("drsID", 0);
        int locationID = getIntent().getIntExtra("locationDRSID", -1);
        // A missing or non-positive DRS ID (default 0) ends the screen before any model is built.
        if (drsID <= 0) {
            finish();
            return;
        }

        drsLocationModel = db.drsLocationDao().get(drsID, locationID);
        isNew = false;
        // When the lookup finds no row, the model is built here and tied to the DRS through its
        // foreign key, and isNew is set.
        if (drsLocationModel == null) {
            drsLocationModel = new DRSLocationModel();
            drsLocationModel.setDRSLocationGUID(UUID.randomUUID());
            drsLocationModel.setDRSFK(drsID);
            isNew = true;
        }

        refreshTabs();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void refreshTabs() {
        pager = findViewById(R.id.drsPager);
        // Keeps up to three pages on each side created, so their fragments stay among those save()
        // goes through.
        pager.setOffscreenPageLimit(3);
        // A new adapter is built on each call, so calling this again after the first save
        // recreates the pages with the updated isNew.
        adapter = new LocationViewAdapter(getSupportFragmentManager(), isNew);
        pager.setAdapter(adapter);

        TabLayout pts = findViewById(R.id.pts);
        pts.setupWithViewPager(pager);
        // The tab strip stays hidden until the location has been saved, so a new location shows
        // only the first page.
        pts.setVisibility(isNew ? View.GONE : View.VISIBLE);

        // The "page" extra is applied again on each rebuild, including the one after a new
        // location is saved.
        int page = getIntent().getIntExtra("page", 0);
        pager.setCurrentItem(page, false);
    }

    @Override
    public void save() {
        Utils.hideKeyboard(this);

        List<String> errors = new ArrayList<>();

        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LocationDetailFragment) {
                LocationDetailFragment l = (LocationDetailFragment) fragment;
                if (!l.validate()) {
                    errors.add("Failed to validate details.");
                } else {
                    l.save();

                    // insertOrUpdate returns the row key, which is stored back on the model so the
                    // POW check and later saves see it.
                    int id = db.drsLocationDao().insertOrUpdate(drsLocationModel);
                    drsLocationModel.setDRSLocationPK(id);
                }
            }

            if (fragment instanceof LocationPowFragment) {

                // The POW tab is skipped entirely for new locations. An existing one without a
                // positive key records an error instead of saving.
                if (!isNew) {
                    if (drsLocationModel.getDRSLocationPK() <= 0) {
                        errors.add("Failed to validate pow risk assessment.");
                        // continue moves on to the next fragment and keeps the errors gathered so
                        // far.
                        continue;
                    }

                    LocationPowFragment p = (LocationPowFragment) fragment;
                    if (!p.validate()) {
                        errors.add("Failed to validate pow risk assessment.");
                        continue;
                    }

                    p.save();
                }
            }
        }

        if (errors.size() == 0) {
            // A new location stays open with its tabs now shown. An existing one shows a
            // confirmation and closes when the positive button is pressed.
            if (isNew) {
                isNew = false;
                refreshTabs();
                MyAlertDialog.Create(this).setText(getString(R.string.location_created)).show();
            } else {
                MyAlertDialog.Create(this).setText(getString(R.string.location_saved)).setListener(new MyAlertDialog.DialogListener() {
                    @Override
                    public void onClickPositive() {
                        finish();
                    }

                    @Override
                    public void onClickNegative() {

                    }
                }).show();
            }
        } else {
            // Errors are joined one per line; a details failure plus a POW failure gives "Failed
            // to validate details.\nFailed to validate pow risk assessment.\n".
            StringBuilder sb = new StringBuilder();
            for (String error : errors) {
                sb.append(error).append("\n");
            }
            MyAlertDialog.Create(this).setText(sb.toString()).setCancelable(true).show();
        }
    }

    @Override
    public boolean isDRSHistoric() {
        // Uses the model's DRS foreign key, which is set on both the loaded and the newly built
        // path.
        return isDRSHistoric(drsLocationModel.getDRSFK());
    }

    @Override
    public DRSLocationModel getDrsLocation() {
        return drsLocationModel;
    }

    @Override
    public DatabaseManager getDb() {
        return db;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results leave the pager where it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Both branches check pager for null before moving it.
        if (requestCode == REQUEST_ADD_ITEM) {
            if (pager != null) {
                pager.setCurrentItem(1);
            }
        } else if (requestCode == RoadLiningActivity.requestCode) {
            if (pager != null) {
                pager.setCurrentItem(2);
            }
        }
    }
}
