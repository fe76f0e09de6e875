/*
 * Hosts the job list as tabbed pages: a ViewPager fed by JobViewAdapter is linked to the
 * TabLayout, opening on the page named by the "page" extra. It exposes the database and current
 * end-of-day id to its fragments through OnFragmentInteractionListener.
 */
package com.syvara.WS.Activities.Job;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.ViewPager.JobViewAdapter;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.Fragments.Job.OnFragmentInteractionListener;
import com.syvara.WS.R;

public class JobsActivity extends WSActivity implements OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.jobs);
        setContentView(R.layout.activity_jobs);

        refreshTabs();
    }

    private void refreshTabs() {
        ViewPager viewPager = findViewById(R.id.drsPager);
        // A fresh adapter is set each time, so the pages are rebuilt from the fragment manager.
        viewPager.setAdapter(new JobViewAdapter(getSupportFragmentManager()));

        TabLayout tabLayout = findViewById(R.id.pts);
        tabLayout.setupWithViewPager(viewPager);
        // The "page" extra defaults to 0, the first tab; false skips the scroll animation.
        viewPager.setCurrentItem(getIntent().getIntExtra("page", 0), false);
    }

    @Override
    public DatabaseManager db() {
        return db;
    }

    @Override
    public int getCurrentEODID() {
        // This only forwards to WSActivity so that the listener interface can reach the value.
        return super.getCurrentEODID();
    }
}
