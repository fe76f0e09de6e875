/*
 * Pages through material lists, one MaterialListFragment per Tab. Each Tab's LookupType picks the
 * fragment's content and its name is the page title. setList swaps in a new set of tabs and tells
 * the pager to refresh.
 */
package com.syvara.WS.Adapters.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syvara.WS.Enums.LookupType;
import com.syvara.WS.Fragments.Material.MaterialListFragment;

import java.util.ArrayList;
import java.util.List;

public class MaterialPagerAdapter extends FragmentStatePagerAdapter {

    private List<Tab> tabs = new ArrayList<>();

    public MaterialPagerAdapter(FragmentManager fm){
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built for the tab at this position. The position indexes the list set
        // by setList.
        return MaterialListFragment.newInstance(tabs.get(position).type);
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
        public LookupType type;

        public Tab(String name, LookupType type){
            this.name = name;
            this.type = type;
        }
    }
}
