/*
 * Builds the tabs for one vehicle: checklist, plant and material, each given the same vehicle ID
 * and start-of-day flag. Only the checklist tab is offered until isChecklistCompleted is set to
 * true. After that, all three are offered.
 */
package com.syvara.WS.Adapters.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syvara.WS.Fragments.Vehicle.VehicleChecklistFragment;
import com.syvara.WS.Fragments.Vehicle.VehicleMaterialFragment;
import com.syvara.WS.Fragments.Vehicle.VehiclePlantFragment;

public class VehicleViewAdapter extends FragmentStatePagerAdapter {

    /**
     * The titles follow the same order as the cases in getItem.
     */
    private final String[] tabs = new String[]{"Checklist","Plant","Material"};
    private final boolean startOfDay;
    private final int vehicleID;
    /**
     * After changing this, the caller must call notifyDataSetChanged so the pager reads the new
     * count.
     */
    public boolean isChecklistCompleted;


    public VehicleViewAdapter(FragmentManager fm,int vehicleID, boolean startOfDay){
        super(fm);
        this.startOfDay = startOfDay;
        this.vehicleID = vehicleID;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position){
            case 0:
                return VehicleChecklistFragment.newInstance(vehicleID, startOfDay);
            case 1:
                return VehiclePlantFragment.newInstance(vehicleID, startOfDay);
            case 2:
                return VehicleMaterialFragment.newInstance(vehicleID, startOfDay);
            // Returns null for any position other than 0, 1 or 2. getCount never exceeds 3, so the
            // pager should not ask for one.
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }

    @Override
    public int getCount() {
        // With the checklist not done, the count is 1, so only position 0 is reachable.
        return isChecklistCompleted ? tabs.length : 1;
    }
}
