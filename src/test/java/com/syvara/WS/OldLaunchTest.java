package com.syvara.WS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ListAdapter;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Objects.OriaListItem;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The older program's start on a fresh install: OriaLauncher sets up the databases and opens the
 * splash screen, which opens LoginScreen; that starts the background service, and its Refresh
 * lists the users the back office sends (stubs/backoffice/data.json).
 */
@RunWith(RobolectricTestRunner.class)
public class OldLaunchTest {
    private ServiceController<? extends Service> service;

    @Before
    public void freshInstall() throws Exception {
        File[] files = new File("/data/data/com.syvara.WS/databases").listFiles();
        if (files != null)
            for (File f : files)
                f.delete();
        new File("/data/data/com.syvara.WS/databases").mkdirs();
        OriaLauncher.db = null;
        backoffice.BackOffice.start(backoffice.BackOffice.PORT);
    }

    @After
    public void close() {
        if (service != null) service.destroy();
        Database.closeDatabases();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void launcherLeadsToLoginScreenListingTheBackOfficeUsers() throws Exception {
        Activity launcher = Robolectric.buildActivity(OriaLauncher.class).setup().get();
        SplashScreen splash = follow(launcher, SplashScreen.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        LoginScreen login = follow(splash, LoginScreen.class);

        // the service is started by its action, which resolves to BackgroundService
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ResolveInfo info = login.getPackageManager().resolveService(started, 0);
        assertEquals("com.syvara.WS.Background.BackgroundService", info.serviceInfo.name);
        service = Robolectric.buildService((Class<? extends Service>) Class.forName(info.serviceInfo.name), started).create();
        NotificationManager nm = (NotificationManager) login.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());

        login.onRefreshClick(login.getListView());
        ListAdapter users = login.getListView().getAdapter();
        for (int i = 0; i < 200 && users.getCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < users.getCount(); i++)
            names.add(((OriaListItem) users.getItem(i)).itemName);
        assertTrue(names.toString(), names.containsAll(Arrays.asList("scarter", "areid")));
    }
}
