/*
 * Pages through road lining item lists, one RoadLiningItemListFragment per Tab. Each Tab's
 * RoadLiningType picks the fragment's content and its name supplies the title. setList replaces
 * the tabs and asks the pager to refresh its pages.
 */
package com.syvara.WS.Adapters.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syvara.WS.Enums.RoadLiningType;
import com.syvara.WS.Fragments.RoadLiningItem.RoadLiningItemListFragment;

import java.util.ArrayList;
import java.util.List;

public class RoadLiningPagerAdapter extends FragmentStatePagerAdapter {

    private List<Tab> tabs = new ArrayList<>();

    public RoadLiningPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes the list copied in by setList.
        return RoadLiningItemListFragment.newInstance(tabs.get(position).type);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).name;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    /**
     * Copies the given tabs so later edits to the caller's list do not change the pager.
     */
    public void setList(List<Tab> tabs) {
        this.tabs.clear();
        this.tabs.addAll(tabs);
        notifyDataSetChanged();
    }

    public static class Tab{
        public String name;
        public RoadLiningType type;

        public Tab(String name, RoadLiningType type){
            this.name = name;
            this.type = type;
        }
    }
}
