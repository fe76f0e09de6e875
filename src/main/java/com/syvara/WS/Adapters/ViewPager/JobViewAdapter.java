package com.syvara.WS.Adapters.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syvara.WS.Fragments.Job.JobsFragment;
import com.syvara.WS.Fragments.Job.JobsRecentFragment;

public class JobViewAdapter extends FragmentStatePagerAdapter {

    /**
     * Titles are indexed by position, so their order must match the cases in getItem.
     */
    private final String[] tabs = new String[]{"Jobs", "Antiskid", "Recent"};

    public JobViewAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return JobsFragment.newInstance(false);
            case 1:
                return JobsFragment.newInstance(true);
            default:
                return JobsRecentFragment.newInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }

    @Override
    public int getCount() {
        return tabs.length;
    }
}
