/*
 * Lets the user pick a material, either by drilling through type, colour and paint lookups shown
 * as pager tabs, or from a single list in a frame that shows text-search results or the vehicle's
 * materials. MaterialListFragment instances report taps through onClick, which updates the three
 * selected IDs and calls refreshTabs to rebuild the tabs; each fragment then pulls its rows back
 * through getItems for its LookupType. The shared fields vehicleMaterialsPressed, isFilter and
 * filter decide which query getMaterials runs, and only one of the pager and the frame is visible
 * at a time. Picking a material finishes with RESULT_OK and the incoming IDs plus the new one.
 */
package com.syvara.WS.Activities.Job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.RecyclerViews.MaterialsAdapter;
import com.syvara.WS.Adapters.ViewPager.MaterialPagerAdapter;
import com.syvara.WS.Enums.LookupType;
import com.syvara.WS.Fragments.Material.MaterialListFragment;
import com.syvara.WS.Pojos.Lookup;
import com.syvara.WS.Pojos.MaterialModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MaterialActivity extends WSActivity implements MaterialListFragment.OnMaterialFragmentInteractionListener {
    private MaterialPagerAdapter adapter;
    private ViewPager pager;

    /**
     * Selected lookup IDs for each level; 0 means nothing chosen, and refreshTabs and goBackTab
     * treat any value above 0 as chosen.
     */
    private int materialTypeID, materialColourID, materialPaintCategoryID;

    private FrameLayout frameLayout;
    /**
     * True while the frame list is shown, for either a text search or vehicle mode; getMaterials
     * uses it to pick between the text query and the ID query.
     */
    private boolean isFilter = false;
    private String filter;
    /**
     * idsAdded holds materials already added, which are marked selected and extended on a pick;
     * idsMaterialsVehicle is the fixed set listed in vehicle mode.
     */
    private List<Integer> idsAdded, idsMaterialsVehicle;

    /**
     * Puts only the idsAdded extra; idsMaterialsVehicle is not put, unlike the overload below.
     */
    public static Intent GetIntent(Context context, List<Integer> ids) {
        Intent intent = new Intent(context, MaterialActivity.class);
        intent.putExtra("idsAdded", Utils.listToArray(ids));
        return intent;
    }

    public static Intent GetIntent(Context context, List<Integer> idsAdded, List<Integer> idsMaterialsVehicle) {
        Intent intent = new Intent(context, MaterialActivity.class);
        intent.putExtra("idsAdded", Utils.listToArray(idsAdded));
        intent.putExtra("idsMaterialsVehicle", Utils.listToArray(idsMaterialsVehicle));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.material);

        setContentView(R.layout.activity_material);

        idsAdded = Utils.ArrayToList(getIntent().getIntArrayExtra("idsAdded"));
        idsMaterialsVehicle =  Utils.ArrayToList(getIntent().getIntArrayExtra("idsMaterialsVehicle"));

        frameLayout = findViewById(R.id.idFragment);
        pager = findViewById(R.id.drsPager);

        adapter = new MaterialPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.pts);
        tabLayout.setupWithViewPager(pager);

        // The frame hosts one NONE-type fragment, which lists materials through the default branch
        // of getItems; it stays hidden until a search or vehicle mode starts.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.idFragment, MaterialListFragment.newInstance(LookupType.NONE));
        transaction.commit();

        frameLayout.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);

        ((SearchView) findViewById(R.id.idSearchView)).setIconifiedByDefault(false);
        ((SearchView) findViewById(R.id.idSearchView)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing leaves vehicle mode and restores the button colour, so the text search
                // replaces the vehicle list rather than combining with it.
                if (vehicleMaterialsPressed) {
                    vehicleMaterialsPressed = false;
                    findViewById(R.id.idVehicleItems).setBackgroundColor(getColor(R.color.colorPrimaryDark));
                }
                // An empty query returns to the pager and clears filter; any other text shows the
                // frame and stores the text for getMaterials.
                isFilter = !s.isEmpty();
                if (s.isEmpty()) {
                    pager.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.GONE);
                    filter = null;
                } else {
                    pager.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.VISIBLE);
                    filter = s;
                }
                // Every MaterialListFragment, in the pager and in the frame, rereads its rows
                // through getItems so the new mode takes effect.
                for(Fragment fragment : getSupportFragmentManager().getFragments()){
                    if (fragment instanceof  MaterialListFragment)
                        ((MaterialListFragment) fragment).refresh();
                }
                return false;
            }
        });

        // With all IDs at 0 this yields only the "Material Type" tab, so the tab strip is hidden
        // and page 0 is shown.
        refreshTabs();

        findViewById(R.id.idSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        // The vehicle button appears only when at least one vehicle material ID was passed in.
        findViewById(R.id.idVehicleItems).setVisibility(idsMaterialsVehicle.size() > 0 ? View.VISIBLE : View.GONE);

        findViewById(R.id.idVehicleItems).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pressAllMaterialsVehicles(!vehicleMaterialsPressed);
            }
        });
    }

    boolean changes = false;
    boolean vehicleMaterialsPressed = false;

    /**
     * Toggles vehicle mode: on hides the pager, shows the frame and makes getMaterials list
     * idsMaterialsVehicle; off returns to the pager. isFilter follows the mode, so turning it off
     * also drops the search-mode flag.
     */
    private void pressAllMaterialsVehicles(boolean pressAllMaterialsVehicles) {
        vehicleMaterialsPressed = pressAllMaterialsVehicles;
        isFilter = pressAllMaterialsVehicles;
        pager.setVisibility(pressAllMaterialsVehicles ? View.GONE : View.VISIBLE);
        frameLayout.setVisibility(isFilter ? View.VISIBLE : View.GONE);
        findViewById(R.id.idVehicleItems).setBackgroundColor(getColor(vehicleMaterialsPressed? R.color.wj_green : R.color.colorPrimaryDark));
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MaterialListFragment)
                ((MaterialListFragment) fragment).refresh();
        }
    }

    /**
     * Builds tabs in the order type, colour, paint, material, each titled with the chosen lookup
     * name or a placeholder. A colour tab appears only after a type with real colours is chosen,
     * and a paint tab only after a colour with real paints is chosen. Example: type 3 chosen and
     * getColours returns [0], so the tabs are Type and Material.
     */
    private void refreshTabs() {
        List<MaterialPagerAdapter.Tab> list = new ArrayList<>();

        if (materialTypeID > 0)
            list.add(new MaterialPagerAdapter.Tab(db.lookupDao().get(materialTypeID, LookupType.MATERIAL_TYPE).getName(), LookupType.MATERIAL_TYPE));
        else
            list.add(new MaterialPagerAdapter.Tab("Material Type", LookupType.MATERIAL_TYPE));

        // Whether the final material tab is added: true once a paint is chosen, or when a level
        // below the chosen one has no real options.
        boolean result = materialPaintCategoryID > 0;

        if (materialTypeID > 0) {
            List<Integer> colourIds = db.materialsDao().getColours(materialTypeID);
            // A list holding only 0 counts as no colours; getItems also skips 0 entries, so such a
            // tab would be empty.
            boolean noColours = colourIds.size() <= 0 || (colourIds.size() == 1 && colourIds.contains(0));
            if (noColours) {
                result = true;
            } else {

                if (materialColourID > 0)
                    list.add(new MaterialPagerAdapter.Tab(db.lookupDao().get(materialColourID, LookupType.MATERIAL_COLOUR).getName(), LookupType.MATERIAL_COLOUR));
                else
                    list.add(new MaterialPagerAdapter.Tab("Material Colour", LookupType.MATERIAL_COLOUR));

                if (materialColourID > 0) {
                    List<Integer> ids = db.materialsDao().getPaint(materialTypeID, materialColourID);
                    // Same rule as for colours: no paint IDs, or only 0, means the paint level is
                    // skipped and materials can be listed directly.
                    boolean today = ids.size() <= 0 || (ids.size() == 1 &&
                            ids.contains(0));
                    if (today) {
                        result = true;
                    } else {
                        if (materialPaintCategoryID > 0)
                            list.add(new MaterialPagerAdapter.Tab(db.lookupDao().get(materialPaintCategoryID, LookupType.MATERIAL_PAINT).getName(), LookupType.MATERIAL_PAINT));
                        else
                            list.add(new MaterialPagerAdapter.Tab("Material Paint", LookupType.MATERIAL_PAINT));
                    }
                }
            }
        }

        if (result) {
            list.add(new MaterialPagerAdapter.Tab("Material", LookupType.NONE));
        }
        // With a single tab there is nothing to switch between, so the strip is hidden.
        findViewById(R.id.pts).setVisibility(list.size() <= 1 ? View.GONE : View.VISIBLE);
        adapter.setList(list);
        // Jumps to the last tab, which is always the deepest level now open.
        pager.setCurrentItem(list.size() - 1, true);
        // Fragments refresh so selection highlights and the material list match the current IDs.
        for(Fragment fragment : getSupportFragmentManager().getFragments()){
            if (fragment instanceof  MaterialListFragment)
                ((MaterialListFragment) fragment).refresh();
        }
    }

    /**
     * Clears the deepest chosen ID, paint first, then colour, then type, and returns whether
     * anything was cleared.
     */
    private boolean goBackTab() {
        if (materialPaintCategoryID > 0) {
            materialPaintCategoryID = 0;
            return true;
        }
        if (materialColourID > 0) {
            materialColourID = 0;
            return true;
        }
        if (materialTypeID > 0) {
            materialTypeID = 0;
            return true;
        }
        return false;
    }

    @Override
    protected boolean canGoBack() {
        return true;
    }

    @Override
    public void onClick(int PK, boolean complete, LookupType type) {
        switch (type) {
            case MATERIAL_TYPE:
                materialTypeID = PK;
                materialColourID = 0;
                materialPaintCategoryID = 0;
                break;
            case MATERIAL_COLOUR:
                materialColourID = PK;
                materialPaintCategoryID = 0;
                break;
            case MATERIAL_PAINT:
                materialPaintCategoryID = PK;
                break;
            case NONE:
                changes = true;
                if (complete)
                    onPressMaterial(PK);
                break;
        }
        refreshTabs();
    }

    /**
     * Returns all previously added IDs with PK appended under "ids", then closes the screen.
     */
    private void onPressMaterial(int PK) {
        Intent intent = new Intent();
        idsAdded.add(PK);
        intent.putExtra("ids", Utils.listToArray(idsAdded));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public List<MaterialsAdapter.Item> getItems(LookupType type) {
        List<MaterialsAdapter.Item> list = new ArrayList<>();
        switch (type) {
            case MATERIAL_TYPE:
                for (Lookup lookup : db.lookupDao().getAll(LookupType.MATERIAL_TYPE)) {
                    MaterialsAdapter.Item item = new MaterialsAdapter.Item(lookup.getPK(), lookup.getName());
                    if (lookup.getPK() == materialTypeID)
                        item.isSelected = true;
                    list.add(item);
                }
                break;
            case MATERIAL_COLOUR:
                for (Integer integer : db.materialsDao().getColours(materialTypeID)) {
                    if (integer == 0)
                        continue;
                    Lookup lookup = db.lookupDao().get(integer, LookupType.MATERIAL_COLOUR);
                    MaterialsAdapter.Item item = new MaterialsAdapter.Item(lookup.getPK(), lookup.getName());
                    if (lookup.getPK() == materialColourID)
                        item.isSelected = true;
                    list.add(item);
                }
                break;
            case MATERIAL_PAINT:
                for (Integer integer : db.materialsDao().getPaint(materialTypeID, materialColourID)) {
                    if (integer == 0)
                        continue;
                    Lookup lookup = db.lookupDao().get(integer, LookupType.MATERIAL_PAINT);
                    MaterialsAdapter.Item item = new MaterialsAdapter.Item(lookup.getPK(), lookup.getName());
                    if (lookup.getPK() == materialPaintCategoryID)
                        item.isSelected = true;
                    list.add(item);
                }
                break;
            default:
                for (MaterialModel materialModel : getMaterials()) {
                    MaterialsAdapter.Item item = new MaterialsAdapter.Item(materialModel.getMaterialPK(), materialModel.getMaterialName());
                    if (idsAdded.contains(item.id))
                        item.isSelected = true;
                    list.add(item);
                }
                break;
        }
        return list;
    }

    /**
     * Vehicle mode takes precedence; otherwise the text filter is used while isFilter is set, and
     * the three selected IDs are used when it is not.
     */
    private List<MaterialModel> getMaterials() {
        if (!vehicleMaterialsPressed) {
            return !isFilter ? db.materialsDao().getAll(materialTypeID, materialColourID, materialPaintCategoryID) : db.materialsDao().getAll(filter);
        } else {
            return db.materialsDao().getAll(idsMaterialsVehicle);
        }
    }

}
