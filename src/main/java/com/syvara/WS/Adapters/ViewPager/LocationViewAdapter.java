package com.syvara.WS.Adapters.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syvara.WS.Fragments.Location.LocationDetailFragment;
import com.syvara.WS.Fragments.Location.LocationItemFragment;
import com.syvara.WS.Fragments.Location.LocationPowFragment;

public class LocationViewAdapter extends FragmentStatePagerAdapter {

    /**
     * Titles are indexed by position, so their order must match the cases in getItem.
     */
    private final String[] tabs = new String[]{"Details", "Checklist", "Items"};
    /**
     * A location not saved yet has no PK for items or an assessment to hang on, so only the
     * Details page is counted.
     */
    private final boolean isNew;

    public LocationViewAdapter(FragmentManager fm, boolean isNew) {
        super(fm);
        this.isNew = isNew;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return LocationDetailFragment.newInstance();
            case 1:
                return LocationPowFragment.newInstance();
            default:
                return LocationItemFragment.newInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }

    @Override
    public int getCount() {
        return isNew ? 1 : tabs.length;
    }
}
