package com.hz.constantdelight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The device's part of a run: boots the app the way a launcher does, shows what is on the screen
 * (activity, visible texts, dialogs and popups over it), saves screenshots, and takes a user's input
 * from standard input, a line each. Run through {@link AppStart}; surefire skips it (no "Test" suffix).
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSession {
    private static final String HELP =
            "tap <text|id> | type [#id] <text> | swipe left|right | back | wait <ms> | allow | deny | screenshot | launch | quit";
    private final LinkedList<ActivityController<? extends Activity>> stack = new LinkedList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final java.util.Map<Activity, Intent> requests = new java.util.HashMap<>();
    private final java.util.Map<Activity, Activity> requesters = new java.util.HashMap<>();
    /** The system's permission prompt on screen: the asking activity and its request. */
    private Activity asking;
    private ShadowActivity.IntentForResult permissionRequest;
    /** The system's prompt to turn Bluetooth on, over the activity that asked for it. */
    private boolean askingBluetooth;
    private int shots;
    private int toastsShown;

    @Test
    public void run() throws Exception {
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(500);
        show();
        screenshot();
        System.out.println("commands: " + HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] parts = line.split("\\s+", 2);
            String arg = parts.length > 1 ? parts[1] : "";
            if (stack.isEmpty() && !parts[0].matches("launch|wait|quit")) {
                System.out.println("(the app is not running: launch or quit)");
                continue;
            }
            switch (parts[0]) {
                case "launch":
                    if (stack.isEmpty()) launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
                    else System.out.println("(the app is already open)");
                    break;
                case "tap": tap(arg); break;
                case "type": type(arg); break;
                case "swipe": swipe("left".equals(arg) ? 1 : -1); break;
                case "back": top().onBackPressed(); break;
                case "wait": settle(arg.isEmpty() ? 1000 : Long.parseLong(arg)); break;
                case "allow": case "deny": answerPermissions("allow".equals(parts[0])); break;
                case "screenshot": if (!stack.isEmpty()) screenshot(); continue;
                case "quit": return;
                default: System.out.println("commands: " + HELP); continue;
            }
            settle(500);
            show();
        }
    }

    private Activity top() {
        return stack.getFirst().get();
    }

    /** Lets time pass: the main looper's clock and, in real time, the app's background threads. */
    private void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Starts the activities the app asked for and ends the ones it finished, as the system would. */
    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // an activity started for a result gets it back when the one started finishes
            Activity from = stack.isEmpty() ? null : top();
            ShadowActivity.IntentForResult request = from == null ? null : shadowOf(from).peekNextStartedActivityForResult();
            if (request != null && request.intent.filterEquals(next)) {
                shadowOf(from).getNextStartedActivityForResult();
            } else {
                request = null;
            }
            if (request != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                asking = from;
                permissionRequest = request;
                continue;
            }
            launch(next);
            if (request != null && !stack.isEmpty() && stack.getFirst().get() != from) {
                requests.put(stack.getFirst().get(), request.intent);
                requesters.put(stack.getFirst().get(), from);
            }
        }
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> c = it.next();
            if (c.get().isFinishing()) {
                Activity requester = requesters.remove(c.get());
                if (requester != null && !requester.isFinishing()) {
                    shadowOf(requester).receiveResult(requests.remove(c.get()),
                            shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
                boolean wasTop = c == stack.getFirst();
                c.pause().stop().destroy();
                it.remove();
                if (wasTop && !stack.isEmpty()) {
                    turnFor(top().getComponentName());
                    stack.getFirst().restart().resume();
                }
            }
        }
    }

    /** The user's answer to the system's permission prompt, handed to the activity that asked. */
    private void answerPermissions(boolean allow) {
        if (askingBluetooth) {
            askingBluetooth = false;
            if (allow && android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable()) {
                app.sendBroadcast(new Intent(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED)
                        .putExtra(android.bluetooth.BluetoothAdapter.EXTRA_STATE, android.bluetooth.BluetoothAdapter.STATE_ON));
            }
            stack.getFirst().pause().resume();
            return;
        }
        if (asking == null) {
            System.out.println("(no permission is asked for)");
            return;
        }
        String[] names = permissionRequest.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(app).grantPermissions(names);
        Activity activity = asking;
        asking = null;
        // the system's way back: it also ends the activity's pending request, so it may ask again
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, permissionRequest.requestCode),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, answer));
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(intent.getAction()) && !stack.isEmpty()) {
            askingBluetooth = true;
            return;
        }
        if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
            System.out.println("(outside the app: " + intent + ")");
            return;
        }
        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) c.get().finish();
            } else if (!stack.isEmpty()) {
                stack.getFirst().pause().stop();
            }
            turnFor(intent.getComponent());
            stack.addFirst(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user turns the phone as the screen asks: on its side for a landscape one, else upright. */
    private void turnFor(ComponentName screen) {
        try {
            boolean landscape = app.getPackageManager().getActivityInfo(screen, 0).screenOrientation
                    == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            RuntimeEnvironment.setQualifiers(landscape ? "+land" : "+port");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every window on the screen, bottom first: the activities', dialogs', popups'. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> out = new ArrayList<>();
            for (View v : (List<View>) views.get(instance)) {
                if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) out.add(v);
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<View> screen() {
        List<View> out = new ArrayList<>();
        View decor = top().getWindow().getDecorView();
        out.add(decor);
        for (View w : windows()) {
            if (w != decor && w.getWindowToken() != null && !isActivityDecor(w)) out.add(w);
        }
        return out;
    }

    private boolean isActivityDecor(View w) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getWindow().getDecorView() == w) return true;
        }
        return false;
    }

    private void show() {
        List<android.widget.Toast> toasts = shadowOf(app).getShownToasts();
        for (android.widget.Toast toast : toasts.subList(toastsShown, toasts.size())) {
            System.out.println("-- toast: \"" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "\"");
        }
        toastsShown = toasts.size();
        if (stack.isEmpty()) {
            System.out.println("== the app has no activity left: it ended (launch starts it again)");
            return;
        }
        System.out.println("== screen: " + top().getClass().getSimpleName());
        List<View> windows = screen();
        for (int i = 0; i < windows.size(); i++) {
            if (i > 0) System.out.println("-- over it: " + windows.get(i).getClass().getSimpleName());
            print(windows.get(i));
        }
        if (asking != null) {
            System.out.println("-- the system asks: allow " + String.join(", ", permissionRequest.intent
                    .getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + "? (allow | deny)");
        }
        if (askingBluetooth) System.out.println("-- the system asks: turn Bluetooth on? (allow | deny)");
    }

    private void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString().trim().replace('\n', ' ');
            if (v instanceof EditText) {
                System.out.println("  [field" + (id.isEmpty() ? "" : " #" + id) + "] \"" + text + "\""
                        + (t.getHint() != null ? " hint \"" + t.getHint() + "\"" : ""));
            } else if (!text.isEmpty()) {
                System.out.println("  " + (clickable(v) ? "[" + (id.isEmpty() ? "tap" : "#" + id) + "] " : "")
                        + "\"" + text + "\"");
            } else if (v.isClickable() && !id.isEmpty()) {
                System.out.println("  [#" + id + "]");
            }
        } else if (v.isClickable() && !id.isEmpty() && !(v instanceof ViewGroup && hasText((ViewGroup) v))) {
            System.out.println("  [#" + id + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
        }
    }

    private static boolean hasText(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof TextView && ((TextView) c).getText().length() > 0) return true;
            if (c instanceof ViewGroup && hasText((ViewGroup) c)) return true;
        }
        return false;
    }

    private static boolean clickable(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable()) return true;
        }
        return false;
    }

    private static String idName(View v) {
        if ((v.getId() >>> 24) != 0x7f) return ""; // the app's own ids only
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The top-most shown view whose id name or text matches: exact text first, then a part of it. */
    private View find(String what) {
        String id = what.startsWith("#") ? what.substring(1) : what;
        List<View> windows = screen();
        for (int pass = 0; pass < 3; pass++) {
            for (int i = windows.size() - 1; i >= 0; i--) {
                View hit = find(windows.get(i), what, id, pass);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static View find(View v, String text, String id, int pass) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (pass == 0 && id.equals(idName(v))) return v;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (pass == 1 && t.equals(text) || pass == 2 && !t.isEmpty() && t.contains(text)) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View hit = find(g.getChildAt(i), text, id, pass);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private void tap(String what) {
        View v = find(what);
        if (v == null) {
            System.out.println("(nothing shown matches \"" + what + "\")");
            return;
        }
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        if (!target.isClickable()) target = v;
        target.performClick();
    }

    /** A swipe across the top-most pager shown: the next page (left) or the previous one (right). */
    private void swipe(int step) {
        List<View> windows = screen();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View pager = pager(windows.get(i));
            if (pager instanceof ViewPager2) {
                ViewPager2 p = (ViewPager2) pager;
                p.setCurrentItem(p.getCurrentItem() + step);
                return;
            }
            if (pager instanceof ViewPager) {
                ViewPager p = (ViewPager) pager;
                p.setCurrentItem(p.getCurrentItem() + step);
                return;
            }
        }
        System.out.println("(nothing to swipe)");
    }

    private static View pager(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ViewPager2 || v instanceof ViewPager) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = pager(g.getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private void type(String arg) {
        View field = null;
        String text = arg;
        if (arg.startsWith("#")) {
            String[] parts = arg.split("\\s+", 2);
            field = find(parts[0]);
            text = parts.length > 1 ? parts[1] : "";
        }
        if (field == null) field = top().getCurrentFocus();
        if (!(field instanceof EditText)) field = firstEmptyField(top().getWindow().getDecorView());
        if (!(field instanceof EditText)) {
            System.out.println("(no text field shown)");
            return;
        }
        field.requestFocus();
        ((EditText) field).setText(text);
    }

    private static View firstEmptyField(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof EditText && ((EditText) v).getText().length() == 0) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = firstEmptyField(g.getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Draws the activity and every dialog or popup over it into one PNG. */
    private void screenshot() throws Exception {
        List<View> windows = screen();
        View decor = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View w : windows.subList(1, windows.size())) {
            WindowManager.LayoutParams lp = w.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? (WindowManager.LayoutParams) w.getLayoutParams() : new WindowManager.LayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            int x = (bitmap.getWidth() - w.getWidth()) / 2;
            int y = (bitmap.getHeight() - w.getHeight()) / 2;
            int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (vertical == Gravity.BOTTOM) y = bitmap.getHeight() - w.getHeight();
            if (vertical == Gravity.TOP) y = lp.y;
            canvas.save();
            canvas.translate(x, y);
            w.draw(canvas);
            canvas.restore();
        }
        File out = new File(System.getProperty("screenshot.dir", "target/screens"),
                String.format("screen-%02d.png", ++shots));
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
