package com.syvara.WS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.syvara.WS.Activities.Core.LoginActivity;
import com.syvara.WS.Activities.Core.MainActivity;
import com.syvara.WS.Activities.Core.TodayActivity;
import com.syvara.WS.Activities.Core.VersionActivity;
import com.syvara.WS.Core.TApplication;
import com.syvara.WS.Views.TextEditHW;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the newer program: a fresh install (Robolectric gives each test an empty WS.db and
 * prefs) with the back office running and the manifest's content providers created, and the way from
 * MainActivity through the permission request, LoginActivity and VersionActivity's sync to TodayActivity
 * as a user goes.
 */
public final class NewApp {

    private NewApp() {}

    public static TApplication app() {
        return (TApplication) RuntimeEnvironment.getApplication();
    }

    /** Starts the back office and creates the manifest's content providers, as Android does at start. */
    @SuppressWarnings("unchecked")
    public static void freshInstall() throws Exception {
        backoffice.BackOffice.start(backoffice.BackOffice.PORT);
        for (ProviderInfo provider : app().getPackageManager().getPackageInfo(app().getPackageName(),
                PackageManager.GET_PROVIDERS).providers)
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        // FileProvider keeps each authority's folders in a static cache, which outlives a test and its files folder
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** Idles the main looper, letting OkHttp's threads run, until done holds (fails after seconds). */
    public static void waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
        for (long end = System.currentTimeMillis() + seconds * 1000L; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() >= end) {
                StringBuilder logged = new StringBuilder();
                for (com.syvara.WS.Pojos.ErrorModel e : app().getDatabase().errorDao().getAll(false))
                    logged.append("\n  logged: ").append(e.getException().split("\n")[0]);
                throw new AssertionError("timed out; last dialog: " + dialogText() + logged);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The text of the latest dialog (MyAlertDialog's idText or an AlertDialog's message), or null. */
    public static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) return null;
        android.view.View text = d.findViewById(R.id.idText);
        if (text == null) text = d.findViewById(android.R.id.message);
        return text instanceof android.widget.TextView ? ((android.widget.TextView) text).getText().toString() : d.toString();
    }

    /** Idles the main looper for about ms while background threads run (for what must not happen). */
    public static void settle(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next activity started (by an activity or the application), created and shown. Use only the
     * ForResult calls beside this: Robolectric's "for result" list holds both kinds.
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), started);
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, started.intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** The controllers of the activities that next opened, to pause and resume them as Android does. */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    /** Waits until something is started, then opens it as next does. */
    public static <T extends Activity> T awaitNext(Activity from, Class<T> expected, int seconds) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null, seconds);
        return next(from, expected);
    }

    /** Hands the result of the finished child back to the parent that started it, as Android does. */
    public static void back(Activity child, Activity parent) {
        assertTrue(child.getClass().getSimpleName() + " did not finish", child.isFinishing());
        ShadowActivity sc = shadowOf(child);
        ActivityController<?> controller = CONTROLLERS.get(parent);
        if (controller != null)
            controller.pause();
        shadowOf(parent).receiveResult(child.getIntent(), sc.getResultCode(), sc.getResultIntent());
        if (controller != null)
            controller.resume();
    }

    /** MainActivity, its permission request (on a first start) granted as a user taps Allow; returns it. */
    public static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
        if (request != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction())) {
            shadowOf(main).getNextStartedActivityForResult();
            String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            int[] results = new int[names.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            shadowOf(app()).grantPermissions(names);
            main.onRequestPermissionsResult(request.requestCode, names, results);
        }
        return main;
    }

    /** Types user and password into LoginActivity and taps Sign in. */
    public static void signIn(LoginActivity login, String user, String password) {
        ((TextEditHW) login.findViewById(R.id.user)).setText(user);
        ((TextEditHW) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.sign_in_button).performClick();
    }

    /** VersionActivity's sync, waited for, to TodayActivity. */
    public static TodayActivity sync(Activity from) throws Exception {
        VersionActivity version = next(from, VersionActivity.class);
        waitFor(() -> shadowOf(version).peekNextStartedActivityForResult() != null || failedSync(), 30);
        if (!failedSync())
            return next(version, TodayActivity.class);
        // the back office of another test JVM that held the port has just ended: ours takes it; start again
        ShadowDialog.getLatestDialog().dismiss();
        backoffice.BackOffice.start(backoffice.BackOffice.PORT);
        return awaitNext(next(launch(), VersionActivity.class), TodayActivity.class, 30);
    }

    private static boolean failedSync() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && String.valueOf(dialogText()).startsWith("Failed to sync");
    }

    /** From a fresh install to TodayActivity as user: launch, grant, sign in, sync. */
    public static TodayActivity today(String user, String password) throws Exception {
        freshInstall();
        LoginActivity login = next(launch(), LoginActivity.class);
        signIn(login, user, password);
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null
                || login.findViewById(R.id.sign_in_button).getVisibility() == android.view.View.VISIBLE, 30);
        if (shadowOf(login).peekNextStartedActivityForResult() == null) {
            // refused: the back office of another test JVM that held the port has just ended; start ours
            backoffice.BackOffice.start(backoffice.BackOffice.PORT);
            signIn(login, user, password);
        }
        MainActivity main = awaitNext(login, MainActivity.class, 30);
        return sync(main);
    }

    public static TodayActivity today() throws Exception {
        return today("scarter", "lines123");
    }

    /** The shown row of a list that holds text somewhere in its views. */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        throw new AssertionError("no row shows " + text);
    }

    /** Whether the view or one inside it shows text. */
    public static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Signs on SignatureActivity's pad with one stroke and taps Save. Robolectric draws no frame, and the
     * pad takes its bitmap size from draw(), so it is drawn once here as a screen would.
     */
    public static void sign(Activity signature) {
        com.syvara.WS.Views.SignatureView pad = signature.findViewById(R.id.idSignatureView);
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 90, 50, 0));
        pad.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        signature.findViewById(R.id.idSave).performClick();
    }

    /**
     * The file the back office got on api/submit/data with key (UUID or DataGUID) = value, waited for and
     * rebuilt from its Base64 DataString as the office does; it must be the file the phone holds.
     */
    public static com.google.gson.JsonObject sentFile(String key, String value, byte[] onPhone) throws Exception {
        com.google.gson.JsonObject[] found = new com.google.gson.JsonObject[1];
        waitFor(() -> {
            try {
                for (com.google.gson.JsonElement data : backoffice.BackOffice.stored("api/submit/data"))
                    if (data.getAsJsonObject().get(key).getAsString().equals(value))
                        found[0] = data.getAsJsonObject();
                return found[0] != null;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }, 10);
        byte[] file = java.util.Base64.getDecoder().decode(found[0].get("DataString").getAsString());
        org.junit.Assert.assertArrayEquals(onPhone, file);
        return found[0];
    }
}
