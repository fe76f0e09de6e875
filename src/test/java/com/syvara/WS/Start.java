package com.syvara.WS;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs one of the two programs under Robolectric (its Android host here) with the back office
 * from stubs/ on this machine, and lets a user drive it from the terminal. Not a test: see README.
 * Usage: java ... com.syvara.WS.Start new|old   (the ./start script builds the class path).
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a phone of today's size (Robolectric's default screen, 320x470dp, leaves no room for a signature pad)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp", shadows = Start.PhoneCamera.class)
public class Start {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final java.util.ArrayDeque<ShadowActivity.IntentForResult> pending = new java.util.ArrayDeque<>();
    private String lastToast;
    /** A runtime permission request that waits for the user's grant or deny. */
    private ShadowActivity.IntentForResult permissions;
    /** The SurfaceViews given a surface, as a phone's window gives one to each when shown. */
    private final java.util.Set<View> surfaces = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    public static void main(String[] args) throws Exception {
        System.setProperty("ws.start", args.length > 0 ? args[0] : "new");
        backoffice.BackOffice.start(backoffice.BackOffice.PORT);
        // the app's data folder, as an install makes it: the older program writes there by absolute path
        new java.io.File("/data/data/com.syvara.WS/databases").mkdirs();
        org.junit.runner.Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void run() throws Exception {
        Class<?> launcher = Class.forName("old".equals(System.getProperty("ws.start")) ? "com.syvara.WS.OriaLauncher"
                : "com.syvara.WS.Activities.Core.MainActivity");
        // a device's shared storage is mounted (the older program keeps signatures, photos and sketches there)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Paths.get("/sdcard"));
        // the device's id and its back camera (a CameraInfo faces back unless told)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a9e81d04b76");
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        push(new Intent(RuntimeEnvironment.getApplication(), launcher), -1);
        // Android creates the manifest's content providers at start; Robolectric leaves that to its caller
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers)
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        show();
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.equals("quit")) break;
            if (line.isEmpty()) { show(); continue; }
            try {
                command(line);
            } catch (Throwable e) {
                System.out.println("! " + e);
                e.printStackTrace(System.out);
            }
            show();
        }
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) popAll(null);
        else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) popAll(cls);
        if (!stack.isEmpty()) top().pause().stop();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        requestCodes.add(requestCode);
    }

    /** Ends the activities above the first of class cls (all of them if cls is null or not there). */
    private void popAll(Class<?> cls) {
        while (!stack.isEmpty() && (cls == null || top().get().getClass() != cls)) {
            top().pause().stop().destroy();
            stack.remove(stack.size() - 1);
            requestCodes.remove(requestCodes.size() - 1);
        }
        if (cls != null && !stack.isEmpty()) {
            top().pause().stop().destroy();
            stack.remove(stack.size() - 1);
            requestCodes.remove(requestCodes.size() - 1);
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Runs what the app posted, then follows started activities, services and finished activities. */
    private void settle() throws Exception {
        for (int round = 0; round < 40; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean moved = false;
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                startService(service);
                moved = true;
            }
            if (!stack.isEmpty()) {
                Activity act = top().get();
                ShadowActivity sa = shadowOf(act);
                SurfaceView surface = first(act.getWindow().getDecorView(), SurfaceView.class);
                if (surface != null && surfaces.add(surface)) {
                    SurfaceHolder holder = surface.getHolder();
                    for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
                        callback.surfaceCreated(holder);
                        callback.surfaceChanged(holder, android.graphics.PixelFormat.RGBX_8888, surface.getWidth(), surface.getHeight());
                    }
                }
                // Robolectric hands back the newest start first: take them oldest first, as Android stacks them
                for (ShadowActivity.IntentForResult next; (next = sa.getNextStartedActivityForResult()) != null; ) pending.push(next);
                ShadowActivity.IntentForResult started = pending.poll();
                if (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
                    permissions = started;
                    moved = true;
                } else if (started != null) {
                    Intent photo = started.intent.getComponent() == null ? photoApp(started.intent) : null;
                    if (photo != null) {
                        top().pause().stop();
                        sa.receiveResult(started.intent, Activity.RESULT_OK, photo);
                        top().restart().resume();
                    } else if (started.intent.getComponent() == null && started.intent.resolveActivity(act.getPackageManager()) == null) {
                        System.out.println("(the app opened " + started.intent + ": outside this host)");
                    } else {
                        if (started.intent.getComponent() == null)
                            started.intent.setComponent(started.intent.resolveActivity(act.getPackageManager()));
                        push(started.intent, started.requestCode);
                    }
                    moved = true;
                } else if (act.isFinishing()) {
                    int code = sa.getResultCode();
                    Intent data = sa.getResultIntent();
                    Intent startIntent = act.getIntent();
                    int requestCode = requestCodes.get(requestCodes.size() - 1);
                    top().pause().stop().destroy();
                    stack.remove(stack.size() - 1);
                    requestCodes.remove(requestCodes.size() - 1);
                    if (stack.isEmpty()) {
                        System.out.println("(the program closed)");
                        System.exit(0);
                    }
                    if (requestCode >= 0) shadowOf(top().get()).receiveResult(startIntent, code, data);
                    top().restart().resume();
                    moved = true;
                }
            }
            if (!moved) {
                Thread.sleep(25);
                if (round > 8) return;
            }
        }
    }

    /** The phone's camera and gallery apps: a plain picture, written to a capture's output or picked; null for other intents. */
    private Intent photoApp(Intent intent) throws Exception {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        boolean pick = Intent.ACTION_PICK.equals(intent.getAction()) && (intent.getType() + intent.getData()).contains("image");
        if (!pick && !MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) return null;
        Uri uri = pick ? resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues())
                : intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] jpeg = picture();
        // the phone's media store, which this host lacks, keeps what is written to it
        if (MediaStore.AUTHORITY.equals(uri.getAuthority())) shadowOf(resolver).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(jpeg));
        else try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(jpeg);
        }
        return pick ? new Intent().setData(uri) : new Intent();
    }

    /** A plain picture, as a camera takes it: a small grey JPEG. */
    static byte[] picture() {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The phone's camera: its shot is a plain picture (Robolectric's camera gives none). */
    @Implements(Camera.class)
    public static class PhoneCamera extends ShadowCamera {
        @RealObject private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            super.takePicture(shutter, raw, null);
            if (jpeg != null) jpeg.onPictureTaken(picture(), camera);
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : info != null ? info.serviceInfo.name : null;
        if (name == null) return;
        Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create().startCommand(0, 1);
        System.out.println("(service started: " + name + ")");
    }

    private void command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "click": {
                View v = find(line.substring(5).trim());
                // a tap goes to the nearest view that takes it
                for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
                    if (p.isClickable()) { v = p; break; }
                v.performClick();
                break;
            }
            case "long": find(line.substring(4).trim()).performLongClick(); break;
            case "type": {
                View v = find(arg);
                if (!(v instanceof EditText)) v = first(v, EditText.class);
                v.requestFocus();
                ((EditText) v).setText(w.length > 2 ? w[2] : "");
                break;
            }
            case "pick": pick(w.length > 2 ? arg : "", Integer.parseInt(w.length > 2 ? w[2] : arg)); break;
            case "dialog": dialogButton(arg); break;
            case "menu": menu(line.substring(4).trim()); break;
            case "grant":
            case "deny": answerPermissions(w[0].equals("grant")); break;
            case "back": if (dialog() != null) dialog().onBackPressed(); else top().get().onBackPressed(); break;
            case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(arg) * 1000))); break;
            case "shot": shot(arg.isEmpty() ? "screen.png" : arg); break;
            case "draw": draw(find(arg)); break;
            default:
                System.out.println("commands: click ID|TEXT, long ID|TEXT, type ID TEXT, pick [ID] N, dialog pos|neg|neu, draw ID (a stroke: signing),"
                        + " menu [ID|TITLE], grant|deny (a permission request), back, wait SECONDS, shot FILE.png, quit;"
                        + " ID#N is the Nth view of that id or text");
        }
        settle();
    }

    private void answerPermissions(boolean grant) {
        if (permissions == null) throw new IllegalStateException("no permission request");
        String[] names = permissions.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        int requestCode = permissions.requestCode;
        permissions = null;
        top().get().onRequestPermissionsResult(requestCode, names, results);
    }

    /** The dialog on top: the last shown that still shows (a picker opened from a dialog closes back to it). */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    private View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().get().getWindow().getDecorView();
    }

    /** The first shown view with this id name or text; "KEY#N" gives the Nth of them (for rows of a list). */
    private View find(String key) {
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(key);
        int[] skip = {nth.matches() ? Integer.parseInt(nth.group(2)) - 1 : 0};
        View v = find(root(), nth.matches() ? nth.group(1) : key, skip);
        if (v == null) throw new IllegalArgumentException("no view " + key);
        return v;
    }

    private View find(View v, String key, int[] skip) {
        if (!shown(v)) return null;
        if (key.equals(idName(v)) || (v instanceof TextView && key.equalsIgnoreCase(((TextView) v).getText().toString())))
            return skip[0]-- == 0 ? v : null;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), key, skip);
                if (found != null) return found;
            }
        return null;
    }

    private <T extends View> T first(View v, Class<T> cls) {
        if (!shown(v)) return null;
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        return null;
    }

    /** Shown on screen: of a pager's pages, only the current one (its fragment the adapter's primary item). */
    private static boolean shown(View v) {
        return v.isShown() && !(v.getParent() instanceof ViewPager && !FragmentManager.findFragment(v).isMenuVisible());
    }

    private void pick(String key, int n) {
        View v = key.isEmpty() ? first(root(), AdapterView.class) : find(key);
        if (v == null || key.isEmpty() && first(root(), RecyclerView.class) != null && !(v instanceof AdapterView))
            v = first(root(), RecyclerView.class);
        if (v instanceof Spinner) ((Spinner) v).setSelection(n);
        else if (v instanceof android.widget.NumberPicker) ((android.widget.NumberPicker) v).setValue(n);
        else if (v instanceof WheelView) ((WheelView) v).setCurrentItem(n);
        else if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getAdapter().getItemId(n));
        } else if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            rv.scrollToPosition(n);
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 4000);
            rv.findViewHolderForAdapterPosition(n).itemView.performClick();
        } else throw new IllegalArgumentException("no list " + key);
    }

    private void dialogButton(String which) throws Exception {
        Dialog d = dialog();
        if (d == null) throw new IllegalStateException("no dialog");
        // the app's own yes/no dialogs show their buttons as idYES and idNO
        View own = which.startsWith("neu") ? null : find(d.getWindow().getDecorView(), which.startsWith("neg") ? "idNO" : "idYES", new int[1]);
        if (own != null) { own.performClick(); return; }
        int button = which.startsWith("neg") ? -2 : which.startsWith("neu") ? -3 : -1;
        Method getButton = d.getClass().getMethod("getButton", int.class);
        ((View) getButton.invoke(d, button)).performClick();
    }

    private void menu(String key) {
        Activity act = top().get();
        NavigationView nav = first(act.getWindow().getDecorView(), NavigationView.class);
        if (nav == null) nav = findNav(act.getWindow().getDecorView());
        Menu menu;
        if (nav != null) menu = nav.getMenu();
        else {
            menu = new PopupMenu(act, act.getWindow().getDecorView()).getMenu();
            act.onCreateOptionsMenu(menu);
            act.onPrepareOptionsMenu(menu);
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            String id = item.getItemId() != 0 ? act.getResources().getResourceEntryName(item.getItemId()) : "";
            if (key.isEmpty()) System.out.println("  menu #" + id + " \"" + item.getTitle() + "\"");
            else if (key.equals(id) || key.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                if (nav != null) menu.performIdentifierAction(item.getItemId(), 0);
                else act.onOptionsItemSelected(item);
                return;
            }
        }
        if (!key.isEmpty()) throw new IllegalArgumentException("no menu item " + key);
    }

    /** A drawer's NavigationView is shown only when the drawer is open: find it shown or not. */
    private NavigationView findNav(View v) {
        if (v instanceof NavigationView) return (NavigationView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NavigationView found = findNav(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** A stroke across the view, as a finger signs, then one frame drawn (a drawing pad sizes its image when drawn). */
    private void draw(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        int w = Math.max(v.getWidth(), 4), h = Math.max(v.getHeight(), 4);
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, w / 4f, h / 4f, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, w / 2f, h / 2f, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 3 * w / 4f, h / 3f, 0));
        v.draw(new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)));
    }

    private void shot(String file) throws Exception {
        View v = root();
        int w = v.getWidth() > 0 ? v.getWidth() : 480, h = v.getHeight() > 0 ? v.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(saved " + file + ")");
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() < 0) return "";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void show() throws Exception {
        settle();
        Activity act = top().get();
        System.out.println("=== " + act.getClass().getName().replace("com.syvara.WS.", "") + " ===");
        dump(act.getWindow().getDecorView(), 0);
        Dialog d = dialog();
        if (d != null) {
            System.out.println("--- dialog ---");
            dump(d.getWindow().getDecorView(), 0);
        }
        if (permissions != null)
            System.out.println("--- permission request (grant or deny) ---\n  " + String.join("\n  ",
                    permissions.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("toast: " + toast);
        lastToast = toast;
        System.out.print("> ");
        System.out.flush();
    }

    private void dump(View v, int depth) {
        if (!shown(v)) return;
        String id = idName(v);
        StringBuilder s = new StringBuilder();
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text.length() > 0) s.append(" \"").append(text).append('"');
            else if (((TextView) v).getHint() != null) s.append(" hint \"").append(((TextView) v).getHint()).append('"');
            if (v instanceof CompoundButton) s.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
        }
        if (v instanceof Spinner && ((Spinner) v).getSelectedItem() != null)
            s.append(" selected \"").append(((Spinner) v).getSelectedView() instanceof TextView    // a cursor row shows as its text
                    ? ((TextView) ((Spinner) v).getSelectedView()).getText() : ((Spinner) v).getSelectedItem()).append('"');
        if (v instanceof AdapterView || v instanceof RecyclerView) s.append(" (list)");
        if (!id.isEmpty() || s.length() > 0)
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + s
                    + (v.isEnabled() ? "" : " (disabled)"));
        if (v instanceof ViewGroup && !(v instanceof Spinner))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                dump(((ViewGroup) v).getChildAt(i), depth + (id.isEmpty() ? 0 : 1));
    }
}
