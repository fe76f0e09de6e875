package com.syvara.WS.Activities.Job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvara.WS.Activities.Core.LoginActivity;
import com.syvara.WS.Core.MySharedPreferences;
import com.syvara.WS.Core.TApplication;
import com.syvara.WS.Pojos.JobModel;
import com.syvara.WS.R;
import com.syvara.WS.Views.TextEditHW;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import backoffice.BackOffice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The newer program's job list: after signing in, JobsActivity shows its three tabs, each listing
 * the jobs of the database that belong to it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewJobsScreenTest {

    /** Runs the main looper until the condition holds or ten seconds pass. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static JobModel job(int pk, String code, int type, Date lastUsed) {
        JobModel job = new JobModel();
        job.setJobPK(pk);
        job.setJobCode(code);
        job.setCustomerName("County Highways");
        job.setSite("A38 Ring Road");
        job.setOrderNo("PO-" + pk);
        job.setJobDate(new Date());
        job.setJobTypeFK(type);
        job.setLastTimeUsed(lastUsed);
        return job;
    }

    /** The job codes that the pager's current page shows. */
    private static List<String> shownCodes(ViewPager pager) {
        List<String> codes = new ArrayList<>();
        // For a page that exists, instantiateItem hands back its fragment.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        RecyclerView rv = page.requireView().findViewById(R.id.idRecyclerView);
        for (int i = 0; i < rv.getChildCount(); i++) {
            codes.add(((TextView) rv.getChildAt(i).findViewById(R.id.idWorkinstructionNumber)).getText().toString());
        }
        return codes;
    }

    @Test
    public void jobsTabsListTheirJobsFromTheDatabase() throws Exception {
        BackOffice.start(BackOffice.PORT);
        TApplication app = (TApplication) RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextEditHW) login.findViewById(R.id.user)).setText("scarter");
        ((TextEditHW) login.findViewById(R.id.password)).setText("lines123");
        login.findViewById(R.id.sign_in_button).performClick();
        await(() -> !MySharedPreferences.GetInstance(app).getToken().isEmpty());
        assertFalse(MySharedPreferences.GetInstance(app).getToken().isEmpty());

        app.getDatabase().jobDao().insert(job(1, "J1", 1, null));
        app.getDatabase().jobDao().insert(job(2, "J2", 2, null));
        app.getDatabase().jobDao().insert(job(3, "J3", 1, new Date()));

        ActivityController<JobsActivity> controller = Robolectric.buildActivity(JobsActivity.class).setup();
        JobsActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.drsPager);
        TabLayout tabs = activity.findViewById(R.id.pts);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Antiskid", tabs.getTabAt(1).getText().toString());

        await(() -> shownCodes(pager).size() == 2);
        assertEquals(List.of("J1", "J3"), shownCodes(pager));

        tabs.getTabAt(1).select();
        await(() -> shownCodes(pager).size() == 1);
        assertEquals(List.of("J2"), shownCodes(pager));
    }
}
