package com.syvara.WS.Activities.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.syvara.WS.Core.MySharedPreferences;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.NewApp;
import com.syvara.WS.R;

import java.util.Date;
import java.util.UUID;

import backoffice.BackOffice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * MainActivity's permission gate, signing in against the back office, the sync of
 * every lookup table in VersionActivity, and logging out; the token's expiry gate, error capture and
 * upload and the location kept on resume.
 */
@RunWith(RobolectricTestRunner.class)
public class NewStartTest {

    private final MySharedPreferences prefs = MySharedPreferences.GetInstance(NewApp.app());

    @Test
    public void signInSyncsAndOpensTodayThenLogOutReturnsToLogin() throws Exception {
        TodayActivity today = NewApp.today();
        // the claims of the back office's token
        assertEquals("scarter", prefs.getUser());
        assertEquals(11, prefs.getOperativeID());
        assertTrue(prefs.getExpiresTokenDate().after(new Date()));
        assertEquals("scarter", ((TextView) ((NavigationView) today.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.idUserName)).getText().toString());
        // every lookup table pulled, and the time of it kept
        assertEquals("Near miss", NewApp.app().getDatabase().incidentsDao().get(301).getIncendent());
        assertTrue(prefs.getLastDatabaseUpdate().getTime() > 0);

        // a resumed screen asks for a fix, and the fix is kept
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.48);
        fix.setLongitude(-1.89);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) today.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        NewApp.settle(100);
        assertEquals(52.48, prefs.getLocation().getLatitude(), 1e-9);

        // again from the drawer: refresh jobs runs the sync once more
        ((NavigationView) today.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.refresh_jobs, 0);
        long first = prefs.getLastDatabaseUpdate().getTime();
        NewApp.sync(today);
        assertTrue(prefs.getLastDatabaseUpdate().getTime() >= first);

        // confirm, the token is dropped and the start sends the user to sign in
        ((NavigationView) today.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.log_out, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.idYES).performClick();
        assertTrue(prefs.getToken() == null || prefs.getToken().isEmpty());
        NewApp.next(NewApp.next(today, MainActivity.class), LoginActivity.class);
    }

    @Test
    public void deniedPermissionsKeepTheUserOnMainActivity() throws Exception {
        NewApp.freshInstall();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertTrue(java.util.Arrays.asList(names).contains(android.Manifest.permission.ACCESS_FINE_LOCATION));
        int[] denied = new int[names.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(request.requestCode, names, denied);
        assertNull(shadowOf(main).peekNextStartedActivityForResult());
        assertFalse(main.isFinishing());
    }

    @Test
    public void wrongPasswordStoresNoTokenAndLetsTheUserRetry() throws Exception {
        NewApp.freshInstall();
        LoginActivity login = NewApp.next(NewApp.launch(), LoginActivity.class);
        NewApp.signIn(login, "scarter", "wrong");
        NewApp.waitFor(() -> login.findViewById(R.id.sign_in_button).getVisibility() == View.VISIBLE, 10);
        assertEquals("", prefs.getToken());
        assertNull(shadowOf(login).peekNextStartedActivityForResult());
        // an empty password is refused before anything is sent
        NewApp.signIn(login, "scarter", "");
        assertEquals(View.VISIBLE, login.findViewById(R.id.sign_in_button).getVisibility());
    }

    @Test
    public void offlineTheAppGoesOnOnlyAfterOneFullSync() throws Exception {
        NewApp.freshInstall();
        LoginActivity login = NewApp.next(NewApp.launch(), LoginActivity.class);
        NewApp.signIn(login, "scarter", "lines123");
        MainActivity main = NewApp.awaitNext(login, MainActivity.class, 30);
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // the first run cannot go on offline: Cancel is the only way out
        VersionActivity version = NewApp.next(main, VersionActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        NewApp.settle(0);
        assertTrue(version.isFinishing());
        assertFalse(prefs.isDatabasePopulated());

        // online, the next start syncs; offline after that, the stored data is used
        shadowOf(connectivity).setActiveNetworkInfo(network);
        TodayActivity today = NewApp.sync(NewApp.launch());
        long synced = prefs.getLastDatabaseUpdate().getTime();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ((NavigationView) today.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.refresh_jobs, 0);
        NewApp.next(NewApp.next(today, VersionActivity.class), TodayActivity.class);
        assertEquals(synced, prefs.getLastDatabaseUpdate().getTime());
    }

    @Test
    public void anExpiredTokenHoldsBackErrorsAndSendsEveryScreenBackToSignIn() throws Exception {
        NewApp.today();
        DatabaseManager db = NewApp.app().getDatabase();
        // a crash on any thread becomes an ErrorModel row
        String marker = "crash " + UUID.randomUUID();
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException(marker));
        assertTrue(db.errorDao().getAll(false).stream().anyMatch(e -> e.getException().contains(marker)));

        // the next day: the token's twelve hours have passed
        prefs.setExpiresTokenDate(new Date(System.currentTimeMillis() - 1000));
        TodayActivity today = Robolectric.buildActivity(TodayActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        assertTrue("the dialog cannot be cancelled", dialog.isShowing());
        NewApp.settle(500);
        assertTrue("nothing is sent with an expired token", db.errorDao().getAll(true).isEmpty());
        dialog.findViewById(R.id.idYES).performClick();
        LoginActivity login = NewApp.next(NewApp.next(today, MainActivity.class), LoginActivity.class);

        // signed in again, the first screen that resumes sends the error, and it is marked sent
        NewApp.signIn(login, "scarter", "lines123");
        NewApp.sync(NewApp.awaitNext(login, MainActivity.class, 30));
        NewApp.waitFor(() -> db.errorDao().getAll(false).isEmpty(), 10);
        assertTrue(db.errorDao().getAll(true).stream().anyMatch(e -> e.getException().contains(marker)));
        boolean stored = false;
        for (JsonElement sent : BackOffice.stored("api/Log/error"))
            stored |= sent.getAsJsonObject().get("Exception").getAsString().contains(marker)
                    && sent.getAsJsonObject().get("Description").getAsString().equals("Mobile");
        assertTrue(stored);
    }
}
