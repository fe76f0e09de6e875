/*
 * Lets the user drill down through road lining item type, paint category and colour tabs to a list
 * of items, then record a quantity of the chosen item against one location. The three selection
 * IDs are the shared state: list fragments report taps through onClick, which updates the IDs and
 * calls refresh, and refresh rebuilds the tabs with getTabs and makes every list fragment reload
 * its rows through getItems(type). A toggle switches every query between the whole catalogue and
 * the job-scoped queries keyed by getCurrentJob().getJobFK(). Typing in the search view swaps the
 * pager for a separate list fragment that is driven by the filter text.
 */
package com.syvara.WS.Activities.Job;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.RecyclerViews.MaterialsAdapter;
import com.syvara.WS.Adapters.ViewPager.RoadLiningPagerAdapter;
import com.syvara.WS.Enums.RoadLiningType;
import com.syvara.WS.Fragments.RoadLiningItem.RoadLiningItemListFragment;
import com.syvara.WS.Pojos.DRSRoadliningItemModel;
import com.syvara.WS.Pojos.RoadLiningTypeModel;
import com.syvara.WS.Pojos.RoadLinningCategory;
import com.syvara.WS.Pojos.RoadLinningColourModel;
import com.syvara.WS.Pojos.RoadliningItemModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Views.TextEditHW;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class RoadLiningActivity extends WSActivity implements RoadLiningItemListFragment.OnFragmentInteractionListener{
    public static final int requestCode = 1500;

    /**
     * For each of the three selection IDs, 0 means nothing is chosen at that level. A colour only
     * matters under a chosen category, and a category only under a chosen type, so onClick and
     * goBackTab clear the deeper levels.
     */
    private int roadLiningTypeID;
    private int roadLiningColourID;
    private int roadLiningCategoryID;
    private int locationID;

    /**
     * False limits types, categories, colours and items to the job-scoped queries. True queries
     * the whole catalogue.
     */
    private boolean isAllItems = false;

    private ViewPager pager;
    private FrameLayout frameLayout;
    /**
     * isFilter is true exactly when filter holds non-empty search text. In that case getItems
     * ignores the selection IDs and queries by text.
     */
    private boolean isFilter = false;
    private String filter;

    private RoadLiningPagerAdapter adapter;

    /**
     * The location ID must be greater than 0, because onCreate finishes the activity at once for a
     * missing or non-positive value.
     */
    public static Intent GetIntent(Context context, int locationID) {
        Intent intent = new Intent(context, RoadLiningActivity.class);
        intent.putExtra("locationID", locationID);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.roadliningitem);

        setContentView(R.layout.activity_road_lining);
        pager = findViewById(R.id.drsPager);
        frameLayout = findViewById(R.id.idFragment);
        adapter = new RoadLiningPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        TabLayout layout = findViewById(R.id.pts);
        layout.setupWithViewPager(pager);

        // The getIntExtra default of 0 makes a missing extra fall into the finish branch. That
        // return happens before the search fragment is attached and before any click listeners are
        // wired.
        locationID = getIntent().getIntExtra("locationID", 0);
        if (locationID <= 0) {
            finish();
            return;
        }

        // The pager is shown first. The frame layout holds the search result list and stays hidden
        // until search text is entered.
        frameLayout.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // This fragment lives in the frame, apart from the pager's fragments. The search listener
        // refreshes only fragments whose IsFilter() returns true.
        transaction.replace(R.id.idFragment, RoadLiningItemListFragment.newInstance(RoadLiningType.NONE, true));
        transaction.commit();
        events();

        // With all IDs at 0, getTabs returns only the "Item Type" tab. The tab strip is therefore
        // hidden at start, because refreshTabs shows it only for more than one tab.
        refresh();
    }

    private void events() {
        findViewById(R.id.idAddTextItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a free-text item first needs the user to confirm this dialog. Confirming
                // calls createDialogAdd(null), which shows a name field instead of catalogue
                // details.
                MyAlertDialog.Create(RoadLiningActivity.this).setText(getString(R.string.non_productive_items_body))
                        .setTitle(getString(R.string.non_productive_items)).setListener(new MyAlertDialog.DialogListener() {
                            @Override
                            public void onClickPositive() {
                                createDialogAdd(null);
                            }

                            @Override
                            public void onClickNegative() {

                            }
                        }).show();

            }
        });

        // The button colour tracks the toggle: orange when all catalogue items are shown, red when
        // the list is limited to the job.
        findViewById(R.id.idShowAllItems).setBackgroundColor(getColor(isAllItems ? R.color.wj_orange : R.color.wj_red));
        findViewById(R.id.idShowAllItems).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAllItems = !isAllItems;
                findViewById(R.id.idShowAllItems).setBackgroundColor(getColor(isAllItems ? R.color.wj_orange : R.color.wj_red));
                // The selection is cleared because IDs chosen from one source may not exist in the
                // other.
                roadLiningTypeID = 0;
                roadLiningColourID = 0;
                roadLiningCategoryID = 0;
                refresh();
            }
        });

        findViewById(R.id.idDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done returns RESULT_OK whether or not anything was added.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        ((SearchView) findViewById(R.id.idSearchView)).setIconifiedByDefault(false);
        ((SearchView) findViewById(R.id.idSearchView)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Empty text restores the pager and reloads it through refresh. Non-empty text
                // shows the frame and reloads only the search fragment. Returning false leaves the
                // default handling to SearchView.
                isFilter = !s.isEmpty();
                if (s.isEmpty()) {
                    pager.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.GONE);
                    filter = null;
                    refresh();
                } else {
                    pager.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.VISIBLE);
                    filter = s;

                    FragmentManager manager = getSupportFragmentManager();
                    for (Fragment fragment : manager.getFragments()) {
                        if (fragment instanceof RoadLiningItemListFragment) {
                            RoadLiningItemListFragment fr = (RoadLiningItemListFragment) fragment;
                            if (fr.IsFilter()) {
                                fr.refresh();
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Builds tabs in drill-down order, so the last tab is always the deepest open level. For
     * example, with type 3 chosen and categories [0, 5], the tabs are [type name, "Item Paint"].
     * Picking 5 with colours [2] gives [type name, category name, "Item Colour"]. Picking colour 2
     * then appends "Item".
     */
    private List<RoadLiningPagerAdapter.Tab> getTabs() {
        List<RoadLiningPagerAdapter.Tab> tabList = new ArrayList<>();

        if (roadLiningTypeID > 0) {
            // The tab title is the chosen type's name, read from the type row by its ID.
            tabList.add(new RoadLiningPagerAdapter.Tab(db.roadliningTypeDao().get(roadLiningTypeID).Type, RoadLiningType.TYPE));
        } else {
            tabList.add(new RoadLiningPagerAdapter.Tab("Item Type", RoadLiningType.TYPE));
        }

        // The item tab appears once a colour is picked, or when a level below the chosen type has
        // nothing to choose from.
        boolean hasItem = roadLiningColourID > 0;

        if (roadLiningTypeID > 0) {
            List<Integer> categories = getCategories();
            // A list holding only 0 means the items carry no category, so it is treated the same
            // as an empty list.
            if (!categories.isEmpty() &&
                    !(categories.size() == 1 && categories.contains(0))) {
                if (roadLiningCategoryID > 0) {
                    tabList.add(new RoadLiningPagerAdapter.Tab(db.roadLinningCategoryDao().get(roadLiningCategoryID).Category,
                            RoadLiningType.CATEGORIES));
                } else  {
                    tabList.add(new RoadLiningPagerAdapter.Tab("Item Paint", RoadLiningType.CATEGORIES));
                }

                // The colour level is only considered after a category is chosen. Before that, the
                // category tab is the last one.
                if (roadLiningCategoryID > 0) {
                    List<Integer> colours = getColours();
                    if (!colours.isEmpty() &&
                            !(colours.size() == 1 && colours.contains(0))) {

                        if (roadLiningColourID > 0) {
                            tabList.add(new RoadLiningPagerAdapter.Tab(db.roadLinningColourModelDao().get(roadLiningColourID).Colour,
                                    RoadLiningType.COLOURS));
                        } else  {
                            tabList.add(new RoadLiningPagerAdapter.Tab("Item Colour", RoadLiningType.COLOURS));
                        }
                    } else {
                        // No colours to choose from: go straight to the items
                        hasItem = true;
                    }
                }
            } else {
                // No categories to choose from: go straight to the items
                hasItem = true;
            }
        }


        if (hasItem) {
            tabList.add(new RoadLiningPagerAdapter.Tab("Item", RoadLiningType.NONE));
        }

        return tabList;
    }

    /**
     * Tabs are rebuilt before items so that the adapter's tab list matches the new IDs when the
     * fragments ask getItems for their rows.
     */
    private void refresh() {
        refreshTabs();
        refreshItems();
    }

    private void refreshTabs() {
        List<RoadLiningPagerAdapter.Tab> tabs = getTabs();
        findViewById(R.id.pts).setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
        adapter.setList(tabs);
        // The pager moves to the newest, deepest tab. The index is never negative, because getTabs
        // always adds the first tab.
        pager.setCurrentItem(tabs.size() - 1, true);
    }

    private void refreshItems() {
        FragmentManager manager = getSupportFragmentManager();
        // Every list fragment reloads here, including the search fragment in the frame.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof RoadLiningItemListFragment) {
                RoadLiningItemListFragment fr = (RoadLiningItemListFragment) fragment;
                fr.refresh();
            }
        }
    }

    /**
     * Each of these lookups picks the catalogue-wide query or the job-scoped one. The job-scoped
     * form takes the current job's getJobFK() as an extra argument.
     */
    private List<Integer> getTypes() {
        if (isAllItems) {
            return db.roadliningItemDao().getTypes();
        } else {
            return db.roadliningItemDao().getSORTypes(getCurrentJob().getJobFK());
        }
    }

    private List<Integer> getColours() {
        if (isAllItems) {
            return db.roadliningItemDao().getColours(roadLiningTypeID, roadLiningCategoryID);
        } else {
            return db.roadliningItemDao().getSORColour(roadLiningTypeID, roadLiningCategoryID, getCurrentJob().getJobFK());
        }
    }

    private List<Integer> getCategories() {
        if (isAllItems) {
            return db.roadliningItemDao().getCategories(roadLiningTypeID);
        } else {
            return db.roadliningItemDao().getSORCategories(roadLiningTypeID, getCurrentJob().getJobFK());
        }
    }

    private List<RoadliningItemModel> getItems() {
        if (isAllItems) {
            if (!isFilter) {
                // A 0 ID passed here stands for an unchosen level.
                return db.roadliningItemDao().getAll(roadLiningTypeID, roadLiningColourID, roadLiningCategoryID);
            } else {
                return db.roadliningItemDao().getAll(filter);
            }
        } else {
            if (!isFilter) {
                return db.roadliningItemDao().getAllSor(roadLiningTypeID, roadLiningColourID, roadLiningCategoryID, getCurrentJob().getJobFK());
            } else {
                return db.roadliningItemDao().getAllSor(getCurrentJob().getJobFK(), filter);
            }
        }
    }

    /**
     * Works as a toggle. Tapping an item already recorded for this location deletes that record
     * and reloads the lists without a dialog. Otherwise it opens the quantity dialog, and a null
     * model means a free-text item.
     */
    private void createDialogAdd(final RoadliningItemModel roadliningItemModel) {
        DRSRoadliningItemModel itemModel = null;

        if (roadliningItemModel != null) {
            itemModel = db.drsItemDao().get(locationID, roadliningItemModel.getRoadliningItemPK());
        }

        if (roadliningItemModel != null && itemModel != null) {
            db.drsItemDao().delete(locationID, roadliningItemModel.getRoadliningItemPK());refreshItems();return;
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_item, null);
        // The dialog is cancelable, so dismissing it saves nothing.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).setCancelable(true).create();
        final TextEditHW quantity = view.findViewById(R.id.idQuantity);
        TextEditHW bonusEdit = view.findViewById(R.id.idBonus);
        TextEditHW areaEdit = view.findViewById(R.id.idArea);
        TextEditHW nameEdit = view.findViewById(R.id.idNameEdit);

        final TextEditHW name = nameEdit;
        TextView nameText = view.findViewById(R.id.idName);

        // For a catalogue item, the area, bonus rate and name are filled in from the model. The
        // submit handler reads only the quantity and, for free text, the name.
        if (roadliningItemModel != null) {
            areaEdit.setText(String.valueOf(roadliningItemModel.getAreaM2()));
            bonusEdit.setText(String.valueOf(roadliningItemModel.getBonusRate()));
            nameText.setText(roadliningItemModel.getRoadliningItemName());
        } else {
            areaEdit.setVisibility(View.GONE);
            bonusEdit.setVisibility(View.GONE);
            nameText.setVisibility(View.GONE);
            nameEdit.setVisibility(View.VISIBLE);
        }

        quantity.requestFocus();

        view.findViewById(R.id.idSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity is required. Its text is parsed with Double.valueOf, so it must be a
                // number such as 2.5.
                if (quantity.isEmpty()) {
                    quantity.setError(getString(R.string.required_field));
                } else {
                    DRSRoadliningItemModel itemModel = new DRSRoadliningItemModel();
                    itemModel.setQuantity(Double.valueOf(quantity.getText()));
                    itemModel.setDRSLocationFK(locationID);
                    // Each saved record gets a new random GUID.
                    itemModel.setDRSRoadliningItemGUID(UUID.randomUUID());

                    // A record holds either a catalogue item foreign key or a free-text
                    // description, never both.
                    if (roadliningItemModel != null) {
                        itemModel.setRoadliningItemFK(roadliningItemModel.getRoadliningItemPK());
                    } else {
                        itemModel.setRoadliningItemDescription(name.getText());
                    }

                    db.drsItemDao().insert(itemModel);

                    alertDialog.dismiss();
                    // Saving closes the activity with RESULT_OK, while removing a record (the
                    // delete branch above) keeps it open.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });

        alertDialog.show();
    }

    /**
     * Clears the deepest chosen level and returns true, or returns false when nothing is chosen.
     * It does not call refresh itself.
     */
    private boolean goBackTab() {
        if (roadLiningColourID > 0) {
            roadLiningColourID = 0;
            return true;
        }

        if (roadLiningCategoryID > 0) {
            roadLiningCategoryID = 0;
            return true;
        }

        if (roadLiningTypeID > 0) {
            roadLiningTypeID = 0;
            return true;
        }

        return false;
    }

    @Override
    public void onClick(int id, RoadLiningType type) {
        switch (type) {
            case TYPE:
                roadLiningTypeID = id;
                roadLiningColourID = 0;
                roadLiningCategoryID = 0;
                break;

            case COLOURS:
                roadLiningColourID = id;
                break;

            case CATEGORIES:
                roadLiningColourID = 0;
                roadLiningCategoryID = id;
                break;
        }

        if (type == RoadLiningType.NONE) {
            RoadliningItemModel roadliningItemModel = db.roadliningItemDao().get(id);
            createDialogAdd(roadliningItemModel);
        } else {
            refresh();
        }
    }

    @Override
    public List<MaterialsAdapter.Item> getItems(RoadLiningType type) {
        List<MaterialsAdapter.Item> result = new ArrayList<>();

        switch (type) {
            case TYPE:
                for (Integer typeId : getTypes()) {
                    if (typeId == 0) continue;
                    RoadLiningTypeModel typeModel = db.roadliningTypeDao().get(typeId);

                    // A type ID with no matching type row is left out of the list.
                    if (typeModel == null) continue;

                    MaterialsAdapter.Item item = new MaterialsAdapter.Item(typeId, typeModel.Type);
                    if (typeId == roadLiningTypeID) {
                        item.isSelected = true;
                    }
                    result.add(item);
                }
                break;

            case COLOURS:
                for (Integer colourId : getColours()) {
                    if (colourId == 0) continue;
                    RoadLinningColourModel colourModel = db.roadLinningColourModelDao().get(colourId);
                    MaterialsAdapter.Item item = new MaterialsAdapter.Item(colourModel.RoadliningItemColourPK, colourModel.Colour);
                    if (colourModel.RoadliningItemColourPK == roadLiningColourID) {
                        item.isSelected = true;
                    }
                    result.add(item);
                }
                break;

            case CATEGORIES:
                for (Integer categoryId : getCategories()) {
                    if (categoryId == 0) continue;
                    RoadLinningCategory category = db.roadLinningCategoryDao().get(categoryId);
                    MaterialsAdapter.Item item = new MaterialsAdapter.Item(category.RoadliningItemCategoryPK, category.Category);
                    if (category.RoadliningItemCategoryPK == roadLiningCategoryID) {
                        item.isSelected = true;
                    }
                    result.add(item);
                }
                break;

            case NONE:
            default:

                for (RoadliningItemModel itemModel : getItems()) {
                    MaterialsAdapter.Item item = new MaterialsAdapter.Item(itemModel.getRoadliningItemPK(), itemModel.getRoadliningItemName());
                    // For item rows, isSelected means the item is already recorded for this
                    // location. isHighlined is true when scheduleOfRatesDao().isSor returns false
                    // for this job and item.
                    item.isSelected = (db.drsItemDao().get(locationID, itemModel.getRoadliningItemPK()) != null);
                    item.isHighlined = !db.scheduleOfRatesDao().isSor(getCurrentJob().getJobFK(), itemModel.getRoadliningItemPK());
                    result.add(item);
                }

                // Collections.sort is stable, so highlined items move to the front and each group
                // keeps its query order. For example, [A(false), B(true), C(false)] becomes [B, A,
                // C].
                Collections.sort(result, new Comparator<MaterialsAdapter.Item>() {
                    @Override
                    public int compare(MaterialsAdapter.Item item, MaterialsAdapter.Item t1) {
                        if (item.isHighlined == t1.isHighlined) return 0;
                        return item.isHighlined ? -1 : 1;
                    }
                });

                break;

        }

        return result;
    }

    /**
     * Runs getTabs off the main thread and then applies the result exactly as refreshTabs does: it
     * shows the strip only for more than one tab, sets the adapter list and moves to the last tab.
     */
    public class TabsLoader extends AsyncTask<Void, Void, List<RoadLiningPagerAdapter.Tab>> {

        @Override
        protected void onPostExecute(List<RoadLiningPagerAdapter.Tab> tabs) {
            super.onPostExecute(tabs);
            findViewById(R.id.pts).setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
            adapter.setList(tabs);
            pager.setCurrentItem(tabs.size() - 1, true);
        }

        @Override
        protected List<RoadLiningPagerAdapter.Tab> doInBackground(Void... voids) {
            return getTabs();
        }
    }
}
