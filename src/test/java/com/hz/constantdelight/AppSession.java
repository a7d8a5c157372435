/*
 * Drives an app from typed commands: run() wires a MediaStore provider and camera and gallery
 * activities into the package manager, launches the app, then dispatches each line a daemon thread
 * queues from standard input. Activities live in stack, top first. Each command ends with
 * settle(), whose follow() turns the app's start requests into pushed activities, permission
 * prompts or picture pickers and tears down finishing ones, returning results through requests and
 * requesters. Pending overlays are held in fields that back, allow, deny and pick answer and
 * show() prints. Tap, type, swipe, scroll and the printout find views through screen().
 */
package com.hz.constantdelight;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.contrarywind.view.WheelView;

import com.hz.constantdelight.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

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
 * from standard input, a line each; time goes on for the app between lines. It plays the system's part
 * too: the permission prompt and settings page, and the gallery or camera an app asks for a picture.
 * Run through {@link AppStart}; surefire skips it (no "Test" suffix).
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSession {
    /**
     * Printed once at start and again for any unknown command.
     */
    private static final String HELP =
            "tap <text|id> [n] | type [#id] <text> | swipe left|right|up|down [#id] | back | wait <ms> | allow | deny | pick <n> | screenshot | launch | quit";
    /**
     * The app's open activities, top first (launch uses addFirst). getFirst is the one on screen
     * and the one every command acts on.
     */
    private final LinkedList<ActivityController<? extends Activity>> stack = new LinkedList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Keyed by an activity started for a result: the intent that started it, handed back to the
     * requester through receiveResult when the activity finishes.
     */
    private final java.util.Map<Activity, Intent> requests = new java.util.HashMap<>();
    /**
     * Keyed the same way: the activity waiting for that result. follow removes both entries when
     * the started activity finishes.
     */
    private final java.util.Map<Activity, Activity> requesters = new java.util.HashMap<>();
    /**
     * The system's permission prompt, or its settings page for the app, on screen: the asking
     * activity, its request (null when nothing waits for the answer) and the permissions.
     */
    private Activity asking;
    private ShadowActivity.IntentForResult permissionRequest;
    /** The system's prompt to turn Bluetooth on, over the activity that asked for it. */
    private boolean askingBluetooth;
    /**
     * The permission names the prompt is about, in request order; answerPermissions builds its
     * results array in that same order.
     */
    private String[] asked;
    /**
     * True for a settings page. There every asked name is shown, refusals are not counted, and the
     * result is RESULT_CANCELED with no data.
     */
    private boolean settingsPage;
    /** How often the user refused each permission: after twice the system no longer asks (Android 11). */
    private final java.util.Map<String, Integer> refusals = new java.util.HashMap<>();
    /** The gallery or camera the app asked for a picture: the asking activity and its request. */
    private Activity picking;
    private ShadowActivity.IntentForResult pictureRequest;
    /**
     * Numbers the screenshot files; it is incremented before use, so the first file is
     * screen-01.png.
     */
    private int shots;
    /**
     * How many of the shown toasts show() has already printed, so each toast is printed once.
     */
    private int toastsShown;

    @Test
    public void run() throws Exception {
        // A MediaStore provider backed by Device.Gallery, registered under MediaStore's authority
        // so content-resolver calls to that authority reach it.
        Device.Gallery media = new Device.Gallery();
        android.content.pm.ProviderInfo mediaInfo = new android.content.pm.ProviderInfo();
        mediaInfo.authority = MediaStore.AUTHORITY;
        mediaInfo.exported = true;
        media.attachInfo(app, mediaInfo);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        // the phone's camera and gallery apps, which apps ask for a picture
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        ComponentName gallery = new ComponentName("com.android.gallery", "com.android.gallery.Gallery");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        pick.addAction(Intent.ACTION_GET_CONTENT);
        pick.addDataType("image/*");
        // CATEGORY_DEFAULT is added because implicit activity intents only resolve against filters
        // that declare it.
        for (IntentFilter filter : new IntentFilter[]{capture, pick}) filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registered so resolveActivity and intent queries find a camera and a gallery. follow
        // intercepts them only when they are started for a result; otherwise launch reports them
        // as outside the app.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, pick);
        // a fresh install: all-files access is off until the user allows it in the system's settings
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        // The launcher's intent, followed by 500 ms of app time so the first screen's startup work
        // is done before it is printed and captured.
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(500);
        show();
        screenshot();
        System.out.println("commands: " + HELP);
        // the user's lines, read as they come; until one has come, time goes on for the app
        java.util.concurrent.BlockingQueue<String> lines = new java.util.concurrent.LinkedBlockingQueue<>();
        // A distinct String object: the loop compares with !=, so only this sentinel ends it,
        // never a typed line with the same text.
        String end = new String("end of input");
        // Reads on its own thread, so the main loop can keep advancing the app's time while no
        // line has come. It queues the sentinel in finally, on end of input or on a read error.
        Thread user = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String l; (l = in.readLine()) != null; ) lines.add(l);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            } finally {
                lines.add(end);
            }
        }, "user");
        // A daemon thread, so a readLine still blocked after quit does not keep the JVM running.
        user.setDaemon(true);
        user.start();
        String line;
        // poll returns null at once when no line is waiting, instead of blocking.
        while ((line = lines.poll()) != end) {
            if (line == null) {
                // No line yet, so 100 ms more pass for the app before polling again.
                settle(100);
                continue;
            }
            line = line.trim();
            // Blank lines and # comments are skipped without settling or printing the screen.
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            // Splits off the command at the first run of spaces and keeps the rest as one
            // argument: "tap Log in 2" gives "tap" and "Log in 2".
            String[] parts = line.split("\\s+", 2);
            String arg = parts.length > 1 ? parts[1] : "";
            // With no activity left, only launch, wait and quit make sense; the other commands
            // would call top() on an empty stack.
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
                case "swipe":
                    // "up" or "down", optionally followed by an id, scrolls; any other argument
                    // swipes, with step 1 for left and -1 otherwise. The first word is stripped
                    // off, so "up #list" gives direction 1 and "#list".
                    if (arg.matches("(up|down)(\\s+\\S+)?")) scroll(arg.startsWith("up") ? 1 : -1, arg.replaceFirst("^\\S+\\s*", ""));
                    else swipe(arg.startsWith("left") ? 1 : -1, arg.replaceFirst("^\\S+\\s*", ""));
                    break;
                case "back":
                    // back closes the system's overlays first: the permission prompt as a
                    // dismissal, then the picker as a cancel, and only then does the back key
                    // reach the app.
                    if (asking != null) answerPermissions(false, true);
                    else if (picking != null) answerPicture(Activity.RESULT_CANCELED, null);
                    else backKey();
                    break;
                case "pick": pick(arg); break;
                // Without an argument wait is 1000 ms; an argument that is not a number throws
                // NumberFormatException out of run.
                case "wait": settle(arg.isEmpty() ? 1000 : Long.parseLong(arg)); break;
                case "allow": case "deny": answerPermissions("allow".equals(parts[0]), false); break;
                // continue skips the settling and the screen print that follow every other
                // command.
                case "screenshot": if (!stack.isEmpty()) screenshot(); continue;
                case "quit": return;
                default: System.out.println("commands: " + HELP); continue;
            }
            // Every handled command is followed by 500 ms of app time and a fresh print of the
            // screen.
            settle(500);
            show();
        }
    }

    private Activity top() {
        // The head of stack; it throws NoSuchElementException when the stack is empty, which is
        // why callers check isEmpty first.
        return stack.getFirst().get();
    }

    /** Lets time pass: the main looper's clock and, in real time, the app's background threads. */
    private void settle(long millis) throws InterruptedException {
        // Works in 100 ms steps: 500 gives five looper steps, each followed by follow() and 50 ms
        // of real sleep, then a final idle runs whatever is due now.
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
        // Drains, in order, every activity start the app has made since the last call.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // an activity started for a result gets it back when the one started finishes
            Activity from = stack.isEmpty() ? null : top();
            // The for-result entry is only peeked at and is taken only when it describes this same
            // start (filterEquals), so a plain startActivity does not use up a pending request.
            ShadowActivity.IntentForResult request = from == null ? null : shadowOf(from).peekNextStartedActivityForResult();
            if (request != null && request.intent.filterEquals(next)) {
                shadowOf(from).getNextStartedActivityForResult();
            } else {
                request = null;
            }
            // The start is routed by kind: a permission request becomes the prompt, our package's
            // two settings pages become a settings page, and a picture request becomes the picker.
            // Anything else is launched.
            if (request != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                ask(from, request, next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES), false);
                continue;
            }
            String ours = "package:" + app.getPackageName();
            if (ours.equals(next.getDataString()) && Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(next.getAction())) {
                ask(from, request, new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE}, true);
                continue;
            }
            if (ours.equals(next.getDataString()) && Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(next.getAction())) {
                // The app's details page offers every permission refused so far, whatever the
                // count.
                ask(from, request, refusals.keySet().toArray(new String[0]), true);
                continue;
            }
            // A picture request counts only when it was started for a result. The asking activity
            // stops while the picker is up, and answerPicture restarts it.
            if (request != null && java.util.Arrays.asList(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT,
                    MediaStore.ACTION_IMAGE_CAPTURE).contains(next.getAction())) {
                picking = from;
                pictureRequest = request;
                stack.getFirst().pause().stop();
                continue;
            }
            launch(next);
            // The request is recorded only when launch really pushed a new activity; it returns
            // without one for Bluetooth and for intents outside the app.
            if (request != null && !stack.isEmpty() && stack.getFirst().get() != from) {
                requests.put(stack.getFirst().get(), request.intent);
                requesters.put(stack.getFirst().get(), from);
            }
        }
        // Second pass: finishing activities are torn down at any depth of the stack, not only the
        // top one.
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> c = it.next();
            if (c.get().isFinishing()) {
                Activity requester = requesters.remove(c.get());
                if (requester != null && !requester.isFinishing()) {
                    shadowOf(requester).receiveResult(requests.remove(c.get()),
                            shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
                boolean wasTop = c == stack.getFirst();
                View decor = c.get().getWindow().getDecorView();
                // Both tokens are read before destroy, while the decor still holds them;
                // closeWindows then removes the dialogs and popups attached with them.
                IBinder[] tokens = {tokenOf(decor), decor.getWindowToken()};
                c.pause().stop().destroy();
                closeWindows(tokens, c.get().getClass().getName());
                // The removal goes through the iterator, so the loop can go on over the rest of
                // the stack.
                it.remove();
                // The next activity comes back only if the finished one was on top: it gets its
                // orientation back first, then restart and resume.
                if (wasTop && !stack.isEmpty()) {
                    turnFor(top().getComponentName());
                    stack.getFirst().restart().resume();
                }
            }
        }
    }

    /**
     * The system asks the user about the permissions not granted yet, over the activity (it pauses);
     * when the user refused them all twice already, it answers at once without asking.
     */
    private void ask(Activity from, ShadowActivity.IntentForResult request, String[] names, boolean settings) {
        asking = from;
        permissionRequest = request;
        asked = names;
        settingsPage = settings;
        // A settings page always shows. A prompt with nothing left to show (every name granted or
        // refused twice) is answered at once as a dismissal, and the activity is never paused.
        if (settings || !open().isEmpty()) {
            stack.getFirst().pause();
        } else {
            answerPermissions(false, true);
        }
    }

    /** The asked permissions the system shows to the user: not granted, not refused twice. */
    private List<String> open() {
        List<String> out = new ArrayList<>();
        for (String name : asked) {
            // && binds tighter than ||: a settings page lists every asked name; otherwise a name
            // is listed if it is not granted and refused fewer than twice. Refused once it is
            // listed, refused twice it is left out.
            if (settingsPage || app.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED
                    && refusals.getOrDefault(name, 0) < 2) {
                out.add(name);
            }
        }
        return out;
    }

    /**
     * The user's answer (dismissed: the prompt closed with back, which refuses without counting),
     * handed to the asking activity through its result as the system does; a plain refusal lets the
     * app explain and ask again (shouldShowRequestPermissionRationale), a second one is for good.
     */
    private void answerPermissions(boolean allow, boolean dismissed) {
        // The Bluetooth prompt takes the same allow, deny and back commands and is answered first.
        // Allowing turns the adapter on and broadcasts STATE_ON, and the activity under the prompt
        // gets a pause and a resume as it closes.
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
        // Only the shown names change: allow grants the name and clears its count, a plain deny on
        // the prompt adds one refusal, and back or a settings page leave the counts as they are.
        for (String name : open()) {
            if (allow) {
                shadowOf(app).grantPermissions(name);
                refusals.remove(name);
            } else if (!dismissed && !settingsPage) {
                refusals.merge(name, 1, Integer::sum);
            }
            // The rationale flag is on only right after a first refusal: count 1 gives true, count
            // 2 (refused for good) gives false, and an allowed name gives false.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(name, !allow && refusals.getOrDefault(name, 0) == 1);
        }
        // Results cover every asked name in order, including names granted earlier and never
        // shown.
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) results[i] = app.checkSelfPermission(asked[i]);
        Activity activity = asking;
        // Cleared before the result is handed over, so show() stops printing the prompt.
        asking = null;
        if (permissionRequest != null) {
            // A settings page returns RESULT_CANCELED with no data. A prompt returns RESULT_OK
            // with the names and the grant result for each name as extras.
            shadowOf(activity).receiveResult(permissionRequest.intent, settingsPage ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                    settingsPage ? null : new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        }
        // Resumes only if the activity is still on top, alive and paused by the prompt; an
        // immediate answer from ask() finds it resumed and leaves it as it is.
        if (!stack.isEmpty() && top() == activity && !activity.isFinishing() && !activity.isResumed()) stack.getFirst().resume();
    }

    /** The gallery's or the camera's answer: picture N of the gallery, as the picked one or the one taken. */
    private void pick(String arg) throws java.io.IOException {
        List<java.io.File> pictures = Device.Gallery.pictures();
        // A missing or non-numeric argument becomes 0, which the range check rejects. N starts at
        // 1, so "pick 1" is pictures.get(0).
        int n = arg.matches("\\d+") ? Integer.parseInt(arg) : 0;
        if (picking == null || n < 1 || n > pictures.size()) {
            System.out.println(picking == null ? "(no app asks for a picture)" : "(pick 1 to " + pictures.size() + ")");
            return;
        }
        // By default the result carries the picture's gallery URI, as a pick does.
        Intent data = new Intent().setData(Device.Gallery.uri(n));
        android.net.Uri output = pictureRequest.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A camera request with EXTRA_OUTPUT gets the picture's bytes written to that URI and a
        // result with no data. One without EXTRA_OUTPUT gets a decoded bitmap under the "data"
        // extra.
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(pictureRequest.intent.getAction()) && output != null) {
            try (java.io.OutputStream out = app.getContentResolver().openOutputStream(output)) {
                java.nio.file.Files.copy(pictures.get(n - 1).toPath(), out);
            }
            data = null;
        } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(pictureRequest.intent.getAction())) {
            data = new Intent().putExtra("data", android.graphics.BitmapFactory.decodeFile(pictures.get(n - 1).getPath()));
        }
        answerPicture(Activity.RESULT_OK, data);
    }

    private void answerPicture(int resultCode, Intent data) {
        Activity activity = picking;
        picking = null;
        shadowOf(activity).receiveResult(pictureRequest.intent, resultCode, data);
        // The asker was stopped when the picker came up, so it is restarted and then resumed,
        // unless it has finished or is no longer on top.
        if (!stack.isEmpty() && top() == activity && !activity.isFinishing()) stack.getFirst().restart().resume();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // A Bluetooth enable request starts no activity; it only raises the flag that
        // answerPermissions and show read. With an empty stack it resolves like any other intent.
        if (android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(intent.getAction()) && !stack.isEmpty()) {
            askingBluetooth = true;
            return;
        }
        // Intents that resolve to nothing, or to another package, are only reported.
        if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
            System.out.println("(outside the app: " + intent + ")");
            return;
        }
        // The resolved component is set explicitly, so the built activity's intent names the class
        // that was resolved.
        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            // FLAG_ACTIVITY_CLEAR_TASK finishes every open activity. follow destroys them later,
            // after the new one is on top, so none of them comes back.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) c.get().finish();
            } else if (!stack.isEmpty()) {
                // Otherwise the current top pauses and stops before the new activity is set up
                // over it.
                stack.getFirst().pause().stop();
            }
            turnFor(intent.getComponent());
            // setup() takes the new activity through create, start and resume, and it becomes the
            // head of the stack.
            stack.addFirst(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user turns the phone as the screen asks: on its side for a landscape one, else upright. */
    private void turnFor(ComponentName screen) {
        try {
            // Only SCREEN_ORIENTATION_LANDSCAPE counts as landscape; every other orientation value
            // turns the phone upright.
            boolean landscape = app.getPackageManager().getActivityInfo(screen, 0).screenOrientation
                    == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            // "+land" and "+port" change only the orientation qualifier and keep the rest of the
            // configuration.
            RuntimeEnvironment.setQualifiers(landscape ? "+land" : "+port");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every window on the screen, bottom first: the activities', dialogs', popups'. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            // The window roots come from WindowManagerGlobal's private mViews list, read by
            // reflection.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> out = new ArrayList<>();
            for (View v : (List<View>) views.get(instance)) {
                // Hidden roots, and roots no longer attached, are left out.
                if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) out.add(v);
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The top activity's window and those over it: its dialogs (its token) and popup windows (a
     * token of one of its windows). Windows of the activities below stay behind it, off the screen.
     */
    private List<View> screen() {
        List<View> out = new ArrayList<>();
        View decor = top().getWindow().getDecorView();
        out.add(decor);
        // Starts from the activity window's own token and its window token. Each window that joins
        // adds its own window token, so a popup over a dialog over the activity is found too,
        // provided the dialog comes earlier in windows().
        java.util.Set<IBinder> tokens = new java.util.HashSet<>(java.util.Arrays.asList(tokenOf(decor), decor.getWindowToken()));
        for (View w : windows()) {
            if (w != decor && tokenOf(w) != null && tokens.contains(tokenOf(w))) {
                out.add(w);
                tokens.add(w.getWindowToken());
            }
        }
        return out;
    }

    /** The back key goes to the window on top: a dialog or popup over the activity first, else the activity. */
    private void backKey() {
        List<View> windows = screen();
        View window = windows.get(windows.size() - 1);
        // With only the activity's window on screen, the activity's onBackPressed runs. Otherwise
        // the top-most window gets a full down and up pair.
        if (windows.size() == 1) {
            top().onBackPressed();
            return;
        }
        window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
    }

    private static IBinder tokenOf(View window) {
        // Null when the view's params are not window params; screen() skips such windows.
        return window.getLayoutParams() instanceof WindowManager.LayoutParams
                ? ((WindowManager.LayoutParams) window.getLayoutParams()).token : null;
    }

    /** As the system does when an activity is destroyed: the windows it left open (leaked) are closed. */
    private static void closeWindows(IBinder[] tokens, String who) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            // closeAll is passed the token, the activity's class name and "Activity" for each
            // non-null token.
            java.lang.reflect.Method closeAll = global.getMethod("closeAll", IBinder.class, String.class, String.class);
            for (IBinder token : tokens) {
                if (token != null) closeAll.invoke(instance, token, who, "Activity");
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void show() {
        List<android.widget.Toast> toasts = shadowOf(app).getShownToasts();
        // Only toasts added since the last call are printed; toastsShown then moves to the end of
        // the list.
        for (android.widget.Toast toast : toasts.subList(toastsShown, toasts.size())) {
            // The toast's text is read from its shadow by reflection; when that is null, the
            // latest toast's text is printed instead.
            String text = org.robolectric.util.ReflectionHelpers.getField(shadowOf(toast), "text");
            System.out.println("-- toast: \"" + (text != null ? text : org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) + "\"");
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
            System.out.println((settingsPage ? "-- the system's settings for the app: allow " : "-- the system asks: allow ")
                    + String.join(", ", open()) + "? (allow | deny)");
        }
        if (picking != null) {
            boolean camera = MediaStore.ACTION_IMAGE_CAPTURE.equals(pictureRequest.intent.getAction());
            System.out.println(camera ? "-- the camera: which picture does it take? (pick N | back)"
                    : "-- the gallery: pick a picture (pick N | back)");
            List<java.io.File> pictures = Device.Gallery.pictures();
            for (int i = 0; i < pictures.size(); i++) System.out.println("  " + (i + 1) + " " + pictures.get(i).getName());
        }
        if (askingBluetooth) System.out.println("-- the system asks: turn Bluetooth on? (allow | deny)");
    }

    private void print(View v) {
        // An invisible or gone view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Trimmed, and newlines turned into spaces, so each view prints on one line.
            String text = t.getText().toString().trim().replace('\n', ' ');
            if (v instanceof EditText) {
                System.out.println("  [field" + (id.isEmpty() ? "" : " #" + id) + "] \"" + text + "\""
                        + (t.getHint() != null ? " hint \"" + t.getHint() + "\"" : ""));
            } else if (!text.isEmpty()) {
                // Text is marked tappable when it or any of its parents is clickable: as [#id]
                // when it has an id, else as [tap].
                System.out.println("  " + (clickable(v) ? "[" + (id.isEmpty() ? "tap" : "#" + id) + "] " : "")
                        + "\"" + text + "\"");
            } else if (v.isClickable() && !id.isEmpty()) {
                System.out.println("  [#" + id + "]");
            }
        } else if (v instanceof WheelView) {
            WheelView wheel = (WheelView) v;
            // An empty wheel or one without an adapter prints an empty entry instead of calling
            // getItem.
            Object item = wheel.getAdapter() == null || wheel.getAdapter().getItemsCount() == 0 ? ""
                    : wheel.getAdapter().getItem(wheel.getCurrentItem());
            System.out.println("  [wheel" + (id.isEmpty() ? "" : " #" + id) + "] \"" + item + "\"");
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
            // An id without an entry name throws, and such a view prints with no id.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The top-most shown view whose id name or text matches: exact text first, then a part of it. */
    private View find(String what) {
        String id = what.startsWith("#") ? what.substring(1) : what;
        List<View> windows = screen();
        // Three passes over all windows, top-most first: 0 matches id names, 1 exact text and 2
        // text containing the string. An id anywhere on screen beats text in the top window.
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
        // Pass 0 compares the name without its '#'; passes 1 and 2 compare the raw string, so
        // "#login" only matches as text when the text itself has the '#'.
        if (pass == 0 && id.equals(idName(v))) return v;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (pass == 1 && t.equals(text) || pass == 2 && !t.isEmpty() && t.contains(text)) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are searched last to first, so a view drawn over its siblings wins.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View hit = find(g.getChildAt(i), text, id, pass);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The n-th view (1 first) in the order the screen print lists them whose id name or text matches. */
    private View find(String what, int n) {
        String id = what.startsWith("#") ? what.substring(1) : what;
        for (int pass = 0; pass < 3; pass++) {
            List<View> hits = new ArrayList<>();
            for (View w : screen()) collect(w, what, id, pass, hits);
            // Hits come in print order: windows bottom first, then children first to last. The
            // first pass with any hit decides, so with three "OK" texts n=2 gives the second, and
            // an n past the count gives null instead of a looser pass.
            if (!hits.isEmpty()) return n <= hits.size() ? hits.get(n - 1) : null;
        }
        return null;
    }

    private static void collect(View v, String text, String id, int pass, List<View> hits) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (pass == 0 && id.equals(idName(v))) hits.add(v);
        if (pass > 0 && v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (pass == 1 && t.equals(text) || pass == 2 && !t.isEmpty() && t.contains(text)) hits.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), text, id, pass, hits);
        }
    }

    private void tap(String arg) {
        String what = arg;
        int n = 0;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(.+)\\s+(\\d+)").matcher(arg);
        // A trailing number counts as an index only when the whole argument matches nothing: "Item
        // 2" taps a view showing "Item 2" if there is one, else the second match of "Item".
        if (m.matches() && find(arg) == null) {
            what = m.group(1);
            n = Integer.parseInt(m.group(2));
        }
        View v = n > 0 ? find(what, n) : find(what);
        if (v == null) {
            System.out.println("(nothing shown matches \"" + arg + "\")");
            return;
        }
        // Climbs to the nearest clickable parent; if there is none, the matched view itself is
        // clicked.
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        if (!target.isClickable()) target = v;
        target.performClick();
    }

        /**
     * A swipe across (left: what lies to the right comes into view) the top-most pager shown, to the
     * next or previous page, else a list that scrolls sideways, by most of its width; or across the
     * one with that id.
     */
    private void swipe(int step, String id) {
        List<View> windows = screen();
        // With an id, that view is the root searched in every round; without one, each window is
        // tried, top-most first.
        View at = id.isEmpty() ? null : find(id.startsWith("#") ? id : "#" + id);
        for (int i = windows.size() - 1; i >= 0; i--) {
            View root = id.isEmpty() ? windows.get(i) : at;
            View pager = root == null ? null : pager(root);
            if (pager instanceof ViewPager2) {
                ViewPager2 p = (ViewPager2) pager;
                // The current item is set instead of dragging, so a pager that ignores touches,
                // such as NoScrollPager, still turns.
                p.setCurrentItem(p.getCurrentItem() + step);
                return;
            }
            if (pager instanceof ViewPager) {
                ViewPager p = (ViewPager) pager;
                p.setCurrentItem(p.getCurrentItem() + step);
                return;
            }
            View list = root == null ? null : across(root, step);
            if (list != null) {
                // Moves by three quarters of the width: a 1080 px list moves 810 px, positive for
                // left.
                list.scrollBy(step * list.getWidth() * 3 / 4, 0);
                return;
            }
        }
        System.out.println("(nothing to swipe)");
    }

    private static View across(View v, int step) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // Only a ViewGroup that can still scroll this way counts; one at its end is passed over
        // for a child that still can.
        if (v instanceof ViewGroup && v.canScrollHorizontally(step)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = across(g.getChildAt(i), step);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /**
     * A finger dragged up (1: what lies below comes into view) or down (-1) over a list, scroll view
     * or wheel: the one with that id, else the one under the middle of the top-most window that has
     * one, else its largest. A list or scroll view (or the one around it that still can) moves by most
     * of its height; at its end the finger pulls it (a refresh or load-more, where it has one); a
     * wheel turns by one entry.
     */
    private void scroll(int direction, String id) {
        View list = null;
        if (!id.isEmpty()) {
            View v = find(id.startsWith("#") ? id : "#" + id);
            // With an id: the view itself or its nearest scrolling parent, else the largest
            // scrolling view inside it.
            list = v == null ? null : outer(v) != null ? outer(v) : largest(v);
        } else {
            List<View> windows = screen();
            for (int i = windows.size() - 1; i >= 0 && list == null; i--) {
                View w = windows.get(i);
                // The middle of the window, in window coordinates as viewAt expects them.
                View under = viewAt(w, w.getWidth() / 2, w.getHeight() / 2);
                // When this window has nothing that scrolls, list stays null and the window below
                // is tried.
                list = under != null && outer(under) != null ? outer(under) : largest(w);
            }
        }
        View target = list;
        // Climbs to the first view that is a wheel or can still move this way; null means the view
        // is at its end and so is every view around it.
        while (target != null && !(target instanceof WheelView || target.canScrollVertically(direction))) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        // A 1600 px view scrolled up (1) moves by 1600 * 3 / 4 = 1200 px.
        int by = target == null ? 0 : direction * target.getHeight() * 3 / 4;
        if (list == null) {
            System.out.println("(nothing shown scrolls)");
        } else if (target == null) {
            int[] at = new int[2];
            list.getLocationInWindow(at);
            // At the end, the finger drags from the list's middle by half the root's height
            // against direction: "up" on a 1920 px root gives dy = -960.
            drag(list.getRootView(), at[0] + list.getWidth() / 2f, at[1] + list.getHeight() / 2f, -direction * list.getRootView().getHeight() / 2f);
        } else if (target instanceof WheelView) {
            turn((WheelView) target, direction);
        } else if (target instanceof AbsListView) {
            ((AbsListView) target).scrollListBy(by);
        } else {
            target.scrollBy(0, by);
        }
    }

    /** A list, scroll view or wheel that moves up and down. */
    private static boolean scrolling(View v) {
        // A RecyclerView needs a vertical layout manager; any other ViewGroup counts if it can
        // move either way right now.
        return v instanceof WheelView || v instanceof AbsListView || v instanceof ScrollView || v instanceof NestedScrollView
                || v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() != null
                && ((RecyclerView) v).getLayoutManager().canScrollVertically()
                || v instanceof ViewGroup && (v.canScrollVertically(1) || v.canScrollVertically(-1));
    }

    /** The view or the nearest of its parents that scrolls. */
    private static View outer(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (scrolling(p)) return p;
        }
        return null;
    }

    /** The shown view that scrolls with the largest part on the screen, inside v. */
    private static View largest(View v) {
        android.graphics.Rect shown = new android.graphics.Rect();
        // Views with no part on screen are skipped together with their children.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(shown)) return null;
        View best = scrolling(v) ? v : null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = largest(g.getChildAt(i));
                // Only a strictly larger visible area replaces the best, so on a tie the outer
                // view or the earlier child is kept.
                if (hit != null && (best == null || area(hit) > area(best))) best = hit;
            }
        }
        return best;
    }

    private static int area(View v) {
        android.graphics.Rect shown = new android.graphics.Rect();
        v.getGlobalVisibleRect(shown);
        return shown.width() * shown.height();
    }

    /** The deepest shown view at that point of its window. */
    private static View viewAt(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // A hit needs x and y inside the view's bounds in the window, left and top edges included,
        // right and bottom excluded.
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // The last child is tried first, because it is drawn over the others.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View hit = viewAt(g.getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        }
        return v;
    }

    /** A slow drag over the view by dy, in steps, that stops before it lifts (no fling). */
    private static void drag(View v, float x, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        // 20 moves 16 ms apart cover dy (48 px a step for dy = -960). A last move at the end point
        // after a long pause (t+320 to t+600) leaves no speed at the lift, so nothing flings.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 20, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 620, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The finger moves over the wheel until the next entry (up) or the previous one sits in the middle, then lifts. */
    private static void turn(WheelView wheel, int direction) {
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        int from = wheel.getCurrentItem();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        float dy = 0;
        // Moves the finger 2 px at a time (upward for "up") until the current item changes,
        // stopping after a wheel's height of travel: at most 150 moves for a 300 px wheel.
        while (wheel.getCurrentItem() == from && Math.abs(dy) < wheel.getHeight()) {
            dy -= direction * 2;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private static View pager(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // The first pager found, depth first, in child order.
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
        // A first word starting with '#' names the field and the rest is the text: "type #name
        // Ann". Without '#' the whole argument is the text.
        if (arg.startsWith("#")) {
            String[] parts = arg.split("\\s+", 2);
            field = find(parts[0]);
            text = parts.length > 1 ? parts[1] : "";
        }
        // Without a named field, the focused view is used, then the first empty field of the
        // activity's window; dialogs are not searched in that last step.
        if (field == null) field = top().getCurrentFocus();
        if (!(field instanceof EditText)) field = firstEmptyField(top().getWindow().getDecorView());
        if (!(field instanceof EditText)) {
            System.out.println("(no text field shown)");
            return;
        }
        // The field takes focus first; setText then replaces any text already in it.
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
        // The activity window's size, at least 1×1, because createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View w : windows.subList(1, windows.size())) {
            WindowManager.LayoutParams lp = w.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? (WindowManager.LayoutParams) w.getLayoutParams() : new WindowManager.LayoutParams();
            // A dimming window darkens everything drawn before it: dimAmount 0.6 gives black at
            // alpha 153.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            // Centered by default; BOTTOM gravity puts the window at the foot and TOP at its y
            // offset. Horizontal gravity is not applied.
            int x = (bitmap.getWidth() - w.getWidth()) / 2;
            int y = (bitmap.getHeight() - w.getHeight()) / 2;
            int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (vertical == Gravity.BOTTOM) y = bitmap.getHeight() - w.getHeight();
            if (vertical == Gravity.TOP) y = lp.y;
            // save and restore keep each window's translation from carrying over to the next one.
            canvas.save();
            canvas.translate(x, y);
            w.draw(canvas);
            canvas.restore();
        }
        // The directory comes from the screenshot.dir property, with target/screens as the
        // default; the launch screenshot is screen-01.png.
        File out = new File(System.getProperty("screenshot.dir", "target/screens"),
                String.format("screen-%02d.png", ++shots));
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
