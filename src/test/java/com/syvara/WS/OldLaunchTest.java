package com.syvara.WS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.widget.ListAdapter;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Objects.OriaListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * The older program's start on a fresh install. OriaLauncher sets up the databases and opens
 * the splash screen, which opens LoginScreen; that starts the background service, and its Refresh lists
 * the users the back office sends (stubs/backoffice/data.json); a login runs the first full pull.
 */
@RunWith(RobolectricTestRunner.class)
public class OldLaunchTest {
    private ServiceController<? extends Service> service;

    @After
    public void close() throws Exception {
        if (service != null) OldApp.stop(service);
        Database.closeDatabases();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void launcherLeadsToLoginScreenListingTheBackOfficeUsers() throws Exception {
        OldApp.freshInstall();
        LoginScreen login = OldApp.launch();

        // the service is started by its action, which resolves to BackgroundService
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ResolveInfo info = login.getPackageManager().resolveService(started, 0);
        assertEquals("com.syvara.WS.Background.BackgroundService", info.serviceInfo.name);
        service = Robolectric.buildService((Class<? extends Service>) Class.forName(info.serviceInfo.name), started).create();
        NotificationManager nm = (NotificationManager) login.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());

        // an address stored with a closing slash still reaches the back office
        Database.db.execSQL("UPDATE Settings SET SettingValue = 'http://127.0.0.1/' WHERE SettingName = 'ServerIP'");
        login.onRefreshClick(login.getListView());
        ListAdapter users = login.getListView().getAdapter();
        OldApp.waitFor(() -> users.getCount() > 0, 60);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < users.getCount(); i++)
            names.add(((OriaListItem) users.getItem(i)).itemName);
        assertTrue(names.toString(), names.containsAll(Arrays.asList("scarter", "areid")));
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheFirstLoginPullsTheBackOfficeData() throws Exception {
        OldApp.freshInstall();
        LoginScreen login = OldApp.launch();
        OldApp.logon(login, "scarter", "grit456");
        assertEquals("Login failed.  Check Username and Password", ShadowToast.getTextOfLatestToast());
        assertNull(OriaLauncher.user);
        assertNull(shadowOf(login).peekNextStartedActivityForResult());

        OldApp.logon(login, "scarter", "lines123");
        OldApp.waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null, 120);
        OldApp.next(login, HomeScreen.class);
        assertEquals("scarter", OriaLauncher.user.userName);
        assertFalse(com.syvara.WS.Background.Comms.DataManager.needsFirstTimeUpdate());
        Cursor c = Database.db.rawQuery("SELECT COUNT(*) FROM cmOperative", null);
        c.moveToFirst();
        assertTrue(c.getInt(0) > 0);
        c.close();
    }
}
