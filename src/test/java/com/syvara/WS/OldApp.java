package com.syvara.WS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Objects.OriaListItem;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Test support for the older program: a fresh install, and the way from OriaLauncher through SplashScreen
 * and LoginScreen to HomeScreen as a user goes. The background service is not started here (a test that
 * needs it builds it), so nothing syncs behind a test's back.
 */
public final class OldApp {
    public static final String DB_DIR = "/data/data/com.syvara.WS/databases";

    private OldApp() {}

    /** Empties the app's database folder (as a new install has it), resets the launcher's statics and starts the back office. */
    public static void freshInstall() throws Exception {
        try { Database.closeDatabases(); } catch (NullPointerException notOpenYet) { }
        File[] files = new File(DB_DIR).listFiles();
        if (files != null)
            for (File f : files)
                f.delete();
        new File(DB_DIR).mkdirs();
        OriaLauncher.db = null;
        OriaLauncher.user = null;
        OriaLauncher.IsHistoric = false;
        OriaLauncher.SleepMode = 2L;
        // a device's shared storage is mounted (signatures, photos and sketches go there)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        backoffice.BackOffice.start(backoffice.BackOffice.PORT);
    }

    /** Idles the main looper, letting background threads run, until done holds (fails after seconds). */
    public static void waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
        for (long end = System.currentTimeMillis() + seconds * 1000L; !done.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The next activity started (for a result or not), created and shown. Robolectric keeps one list of started
     * intents for the whole app, and a separate one "for result" that holds both kinds: use only the ForResult
     * calls (peekNextStartedActivityForResult) beside this, or the two lists drift apart.
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), started);
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started.intent).setup().get();
    }

    /** Hands the result of the finished child back to the parent that started it, as Android does. */
    public static void back(Activity child, Activity parent) {
        assertTrue(child.getClass().getSimpleName() + " did not finish", child.isFinishing());
        ShadowActivity sc = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), sc.getResultCode(), sc.getResultIntent());
    }

    /** The screen comes back on top after the ones it started closed: Android pauses and resumes it (the lists reload there). */
    public static void resume(Activity a) {
        android.app.Instrumentation i = new android.app.Instrumentation();
        i.callActivityOnPause(a);
        i.callActivityOnResume(a);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stops the background service as Android does, and waits until its sync loop has ended (so none runs into the next test). */
    public static void stop(org.robolectric.android.controller.ServiceController<? extends android.app.Service> service) throws Exception {
        service.destroy();
        waitForService("updatesStopped", true);
    }

    /** Waits until a sync the app started (BackgroundService.updateChunk) has ended, so no test closes the database under it. */
    public static void settle() throws Exception {
        waitForService("updateInProgress", false);
    }

    /** Waits until BackgroundService's static flag field holds value. */
    private static void waitForService(String field, boolean value) throws Exception {
        java.lang.reflect.Field flag = com.syvara.WS.Background.BackgroundService.class.getDeclaredField(field);
        flag.setAccessible(true);
        waitFor(() -> {
            try {
                return flag.getBoolean(null) == value;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }, 60);
    }

    /** Launcher, splash (its 10 s), login screen. */
    public static LoginScreen launch() {
        Activity launcher = Robolectric.buildActivity(OriaLauncher.class).setup().get();
        SplashScreen splash = next(launcher, SplashScreen.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return next(splash, LoginScreen.class);
    }

    /** Refresh (GetUsers), pick the user, type the password, OK. */
    public static void logon(LoginScreen login, String user, String password) throws Exception {
        ListView list = login.getListView();
        login.onRefreshClick(list);
        android.app.Dialog refreshing = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        waitFor(() -> !refreshing.isShowing() && position(list.getAdapter(), user) >= 0, 60);
        int pos = position(list.getAdapter(), user);
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.logonbutton).performClick();
    }

    /** A fresh install's way to HomeScreen as user: launch, log on, and the first login's full pull. */
    public static HomeScreen home(String user, String password) throws Exception {
        freshInstall();
        LoginScreen login = launch();
        logon(login, user, password);
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null, 120);
        return next(login, HomeScreen.class);
    }

    /** Taps the shown view whose text is label (a button of the screen), as a user does. */
    public static void tap(Activity a, String label) {
        View v = find(a.getWindow().getDecorView(), label);
        assertNotNull("no \"" + label + "\" on " + a.getClass().getSimpleName(), v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row n of the list. */
    public static void pick(ListView list, int n) {
        list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getAdapter().getItemId(n));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button labelled label in row n of the list (these screens look for the tapped button among the rows shown). */
    public static void tapInRow(ListView list, int n, String label) {
        View v = find(row(list, n), label);
        assertNotNull("no \"" + label + "\" in row " + n, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses row n of the list and picks label from the menu that opens (Delete, Duplicate...). */
    public static void longPressRow(ListView list, int n, String label) {
        list.showContextMenuForChild(row(list, n));
        ListView menu = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++)
            if (label.equals(String.valueOf(menu.getAdapter().getItem(i)))) {
                pick(menu, i);
                return;
            }
        throw new AssertionError("no \"" + label + "\" in the menu");
    }

    private static View row(ListView list, int n) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(n - list.getFirstVisiblePosition());
    }

    /** Taps the button labelled label (Yes, No, OK...) of the dialog shown last. */
    public static void answer(String label) {
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", d);
        for (int which : new int[] { -1, -2, -3 })
            if (d.getButton(which) != null && label.contentEquals(d.getButton(which).getText())) {
                d.getButton(which).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no \"" + label + "\" in the dialog");
    }

    /** Lays out and draws the screen as a device shows it (a signature pad takes its size from that). */
    public static void draw(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 480, 800);
        d.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && label.equalsIgnoreCase(((TextView) v).getText().toString())) return v;
        if (v.getContentDescription() != null && label.equalsIgnoreCase(v.getContentDescription().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    private static int position(ListAdapter a, String user) {
        for (int i = 0; a != null && i < a.getCount(); i++)
            if (user.equals(((OriaListItem) a.getItem(i)).itemName)) return i;
        return -1;
    }
}
