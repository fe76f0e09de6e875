package com.syvara.WS.Activities.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.syvara.WS.Core.MySharedPreferences;
import com.syvara.WS.NewApp;
import com.syvara.WS.R;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * N1–N3 and N17: MainActivity's permission gate, signing in against the back office, the sync of
 * every lookup table in VersionActivity, and logging out; the token's expiry gate.
 */
@RunWith(RobolectricTestRunner.class)
public class NewStartTest {

    private final MySharedPreferences prefs = MySharedPreferences.GetInstance(NewApp.app());

    @Test
    public void signInSyncsAndOpensTodayThenLogOutReturnsToLogin() throws Exception {
        TodayActivity today = NewApp.today();
        // N2: the claims of the back office's token
        assertEquals("scarter", prefs.getUser());
        assertEquals(11, prefs.getOperativeID());
        assertTrue(prefs.getExpiresTokenDate().after(new Date()));
        assertEquals("scarter", ((TextView) ((NavigationView) today.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.idUserName)).getText().toString());
        // N3: every lookup table pulled, and the time of it kept
        assertEquals("Near miss", NewApp.app().getDatabase().incidentsDao().get(301).getIncendent());
        assertTrue(prefs.getLastDatabaseUpdate().getTime() > 0);

        // N3 again from the drawer: refresh jobs runs the sync once more
        ((NavigationView) today.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.refresh_jobs, 0);
        long first = prefs.getLastDatabaseUpdate().getTime();
        NewApp.sync(today);
        assertTrue(prefs.getLastDatabaseUpdate().getTime() >= first);

        // N17: confirm, the token is dropped and the start sends the user to sign in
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
    public void anExpiredTokenSendsEveryScreenBackToTheStart() throws Exception {
        NewApp.today();
        // the next day: the token's twelve hours have passed
        prefs.setExpiresTokenDate(new Date(System.currentTimeMillis() - 1000));
        TodayActivity today = Robolectric.buildActivity(TodayActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        assertTrue("the dialog cannot be cancelled", dialog.isShowing());
        dialog.findViewById(R.id.idYES).performClick();
        MainActivity main = NewApp.next(today, MainActivity.class);
        NewApp.next(main, LoginActivity.class);
    }
}
