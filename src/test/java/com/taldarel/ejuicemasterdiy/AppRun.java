/*
 * Boots MainActivity in Robolectric and replays a script of user steps read from the file named by
 * the steps property, skipping blank lines and lines that start with #. Each step is parsed by
 * perform, which finds its target view on the topmost activity and dialog. After that the run
 * settles the looper, swaps in a restarted MainActivity, and follows or drops activities that the
 * app itself started. Last of all it prints the views on screen, the new notifications and any
 * remarks gathered in said, and saves a PNG of the screen. The static said buffer and the shown
 * set carry state between steps, so it is show and notifications that empty or extend them.
 */
package com.taldarel.ejuicemasterdiy;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ejuicemasterdiy.view.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: boots the app from its manifest (EJuiceApplication, MainActivity), performs the
 * steps of the file named by -Dsteps (one a line: tap ID|TEXT, longtap ID|TEXT, type ID TEXT,
 * enter ID, set ID VALUE, menu ID, back, wait MS) and after each step prints the visible views, the
 * notifications posted since the step before, and writes target/screens/NN.png.
 * When the app finishes MainActivity and starts it again (the theme choice does), the run goes on in
 * the new one; an activity of the app that a step starts (ProductsActivity) is followed until it finishes.
 * Run: mvn -B test -Dtest=AppRun -Dsteps=src/test/resources/steps/first-run.txt
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppRun {

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        // Without a steps property the run only boots the app and records the start screen as
        // 00.png.
        List<String> lines = steps == null ? new ArrayList<>() : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity activity = controller.get();
        settle();
        show(activity, 0, "start");
        // A stack of activities the app started on top of MainActivity; the last entry is where
        // steps go and what gets shown.
        List<ActivityController<? extends Activity>> opened = new ArrayList<>();
        int n = 0;
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            perform(opened.isEmpty() ? activity : opened.get(opened.size() - 1).get(), line);
            settle();
            // Checked before follow, so a MainActivity that restarts itself is replaced and not
            // pushed onto the stack as a new activity.
            ActivityController<MainActivity> next = restarted(controller);
            if (next != null) {
                controller = next;
                activity = next.get();
                settle();
            }
            follow(activity, opened);
            // The step counter is bumped before printing, so the first step's screen is 01.png and
            // the start screen stays 00.png.
            show(opened.isEmpty() ? activity : opened.get(opened.size() - 1).get(), ++n, line);
            notifications(activity);
        }
    }

    /**
     * Keyed by identity rather than equals, so a notification object is reported once even if
     * another one compares equal to it.
     */
    private static final Set<Notification> shown = Collections.newSetFromMap(new IdentityHashMap<>());

    /** Prints the notifications posted since the last call (title and text). */
    private static void notifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // add returns false for a notification already printed, which skips it.
            if (!shown.add(notification)) continue;
            System.out.println("  --- notification --- \"" + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + "\" \"" + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + '"');
        }
    }

    /** Goes on in an activity of the app that the top one started (ProductsActivity), and back when it finishes. */
    private static void follow(Activity main, List<ActivityController<? extends Activity>> opened) throws Exception {
        // Pops every finished activity from the top and takes it through pause, stop and destroy,
        // so that steps fall back to the one below.
        while (!opened.isEmpty() && opened.get(opened.size() - 1).get().isFinishing()) {
            opened.remove(opened.size() - 1).pause().stop().destroy();
        }
        Activity top = opened.isEmpty() ? main : opened.get(opened.size() - 1).get();
        Intent intent = shadowOf(top).peekNextStartedActivity();
        // Only an explicit intent for a class in the app's own package is followed; intents for
        // other apps, or from an activity that is finishing, stay queued.
        if (intent == null || intent.getComponent() == null || top.isFinishing()
                || !top.getPackageName().equals(intent.getComponent().getPackageName())) return;
        // Takes the intent off the queue, so the same start is not followed again after the next
        // step.
        shadowOf(top).getNextStartedActivity();
        opened.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        settle();
    }

    public static void perform(Activity activity, String line) throws Exception {
        // With a limit of 3, "type etName Hello world" splits into the command, the id and "Hello
        // world", so typed text keeps its spaces; target instead takes everything after the
        // command, so "tap Save all" looks for "Save all".
        String[] parts = line.split("\\s+", 3);
        String target = parts.length > 1 ? line.substring(parts[0].length()).trim() : "";
        switch (parts[0]) {
            case "tap": { View v = tapped(find(activity, target, false)); if (enabled(v)) v.performClick(); break; }
            case "longtap": { View v = find(activity, target, true); if (enabled(v)) v.performLongClick(); break; }
            case "type": field(find(activity, parts[1], false)).setText(parts.length > 2 ? parts[2] : ""); break;
            case "enter": {
                EditText field = field(find(activity, target, false));
                // Uses the field's own IME action, and falls back to DONE when none is set, so
                // that the editor listener receives the action a keyboard would send.
                int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                break;
            }
            case "set": set(find(activity, parts[1], false), parts.length > 2 ? parts[2] : ""); break;
            case "menu": shadowOf(activity).clickMenuItem(id(activity, target)); break;
            case "back": activity.onBackPressed(); break;
            // Sleeps in real time so background threads can finish, then advances the main
            // looper's clock by the same number of milliseconds so delayed messages run too.
            case "wait": Thread.sleep(Long.parseLong(target)); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.parseLong(target))); break;
            default: throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /** What a step has to say, printed under its header. */
    private static final StringBuilder said = new StringBuilder();

    /** False, after saying so, for a view that is not enabled: a user's tap there does nothing. */
    private static boolean enabled(View v) {
        // The remark names the view and its class, so a step that did nothing is still visible in
        // the output.
        if (!v.isEnabled()) said.append("  (").append(name(v)).append(' ').append(v.getClass().getSimpleName()).append(" is disabled: nothing happens)\n");
        return v.isEnabled();
    }

    /** A view that is not clickable passes the tap to its topmost visible clickable child (a FloatingActionMenu's button). */
    private static View tapped(View v) {
        if (v.isClickable()) return v;
        List<View> inside = visible(v);
        // Index 0 of the list is the view itself, so the loop stops before it and checks the
        // children from the last drawn one backwards.
        for (int i = inside.size() - 1; i > 0; i--) if (inside.get(i).isClickable()) return inside.get(i);
        return v;
    }

    /** The text field itself, or the first one inside the view (a SearchView's). */
    private static EditText field(View v) {
        // Only visible descendants are searched, in depth-first order, so the first EditText shown
        // inside wins.
        for (View c : visible(v)) if (c instanceof EditText) return (EditText) c;
        throw new IllegalArgumentException(name(v) + " has no text field");
    }

    /** A SeekBar's progress (a user's drag), or the Spinner item showing that text (a user's pick). */
    private static void set(View v, String value) {
        for (View c : visible(v)) {
            if (c instanceof SeekBar) {
                SeekBar bar = (SeekBar) c;
                // The start and stop tracking callbacks around the change copy the sequence of a
                // drag, for listeners that act only when a drag ends.
                SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
                if (listener != null) listener.onStartTrackingTouch(bar);
                try {
                    java.lang.reflect.Method internal = android.widget.ProgressBar.class.getDeclaredMethod("setProgressInternal", int.class, boolean.class, boolean.class);
                    internal.setAccessible(true);
                    // Calls the ProgressBar's internal setter by reflection with fromUser true, so
                    // the change listener sees a user's change rather than a programmatic one.
                    internal.invoke(bar, Integer.parseInt(value), true, false);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                if (listener != null) listener.onStopTrackingTouch(bar);
                return;
            }
            if (c instanceof Spinner) {
                Spinner spinner = (Spinner) c;
                Adapter adapter = spinner.getAdapter();
                for (int i = 0; i < adapter.getCount(); i++) {
                    // Inflates each adapter item afresh and searches it with all rather than
                    // visible, because a view that is not attached is never shown.
                    View item = adapter.getView(i, null, spinner);
                    for (View t : all(item)) {
                        if (t instanceof TextView && value.contentEquals(((TextView) t).getText())) {
                            spinner.setSelection(i);
                            return;
                        }
                    }
                }
                throw new IllegalArgumentException(name(v) + " has no item " + value);
            }
        }
        throw new IllegalArgumentException(name(v) + " is no SeekBar or Spinner");
    }

    /** The new MainActivity when the current one finished and started it again, else null. */
    public static ActivityController<MainActivity> restarted(ActivityController<MainActivity> controller) {
        Activity activity = controller.get();
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        // Both conditions must hold: the current activity is finishing, and the next intent it
        // started names MainActivity.
        if (!activity.isFinishing() || intent == null || intent.getComponent() == null
                || !MainActivity.class.getName().equals(intent.getComponent().getClassName())) return null;
        shadowOf(activity).getNextStartedActivity();
        // The old activity is taken down before the new one is built from the restart intent, so
        // that the extras the intent carries reach the new one.
        controller.pause().stop().destroy();
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Runs the main looper until background work has posted everything back. */
    public static void settle() throws InterruptedException {
        // Forty rounds of idling with 25 ms sleeps give background work about 1000 ms of real time
        // to post its results; the final idle runs whatever the last sleep let in.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int id(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        // getIdentifier returns 0 for an unknown name, which is turned into an error here instead
        // of a click on no item.
        if (id == 0) throw new IllegalArgumentException("no id named " + name);
        return id;
    }

    /**
     * A visible view by id name, else the clickable (or long-clickable) view showing that text, or
     * holding it, or else in its list item; the topmost dialog first.
     */
    public static View find(Activity activity, String target) {
        return find(activity, target, false);
    }

    private static View find(Activity activity, String target, boolean longClick) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched before the activity, so text that appears in both resolves
        // to the dialog.
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        roots.add(activity.getWindow().getDecorView());
        // An id is tried only when the target names one; otherwise id is 0 and only the text match
        // applies.
        int id = activity.getResources().getIdentifier(target, "id", activity.getPackageName());
        for (View root : roots) {
            for (View v : visible(root)) {
                if (id != 0 && v.getId() == id) return v;
                if (v instanceof TextView && target.contentEquals(((TextView) v).getText())) {
                    View c = v;
                    while (!pressable(c, longClick) && c.getParent() instanceof View) c = (View) c.getParent();
                    if (pressable(c, longClick)) return c;
                    // None above it: the list item's own (long-)clickable view, e.g. a category tile's icon.
                    for (c = v; c.getParent() instanceof View && !(c.getParent() instanceof RecyclerView || c.getParent() instanceof AdapterView); ) c = (View) c.getParent();
                    // The climb reached the root without meeting a list, so the text view itself
                    // is returned.
                    if (!(c.getParent() instanceof View)) return v;
                    for (View d : visible(c)) if (pressable(d, longClick)) return d;
                    return v;
                }
            }
        }
        throw new IllegalArgumentException("nothing on screen for " + target);
    }

    private static boolean pressable(View v, boolean longClick) {
        return longClick ? v.isLongClickable() : v.isClickable();
    }

    /** The view and all inside it, shown or not (an adapter's item view not on screen). */
    private static List<View> all(View root) {
        // Unlike visible, isShown is not checked, so views that are not attached or are hidden are
        // included.
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    private static String name(View v) {
        if (v.getId() == View.NO_ID) return "";
        // Views whose id has no resource entry are printed as # and the number.
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#" + v.getId(); }
    }

    private static List<View> visible(View root) {
        List<View> out = new ArrayList<>();
        // A view that is not shown drops out together with its whole subtree.
        if (!root.isShown()) return out;
        out.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(visible(g.getChildAt(i)));
        }
        return out;
    }

    public static String describe(View root) {
        StringBuilder s = new StringBuilder();
        for (View v : visible(root)) {
            String name = name(v);
            boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
            boolean hint = v instanceof TextView && ((TextView) v).getHint() != null;
            // Views with no name, no text, no hint and no checked state are left out, so the
            // listing holds only what can be addressed or read.
            if (name.isEmpty() && !text && !hint && !(v instanceof Checkable)) continue;
            s.append("  ").append(name.isEmpty() ? "-" : name).append(" ").append(v.getClass().getSimpleName());
            if (text) s.append(" \"").append(((TextView) v).getText()).append('"');
            if (hint) s.append(" hint=\"").append(((TextView) v).getHint()).append('"');
            if (v instanceof Checkable) s.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
            if (!v.isEnabled()) s.append(" [disabled]");
            s.append('\n');
        }
        return s.toString();
    }

    private static void show(Activity activity, int n, String step) throws Exception {
        View decor = activity.getWindow().getDecorView();
        System.out.println("=== " + n + ": " + step);
        System.out.print(said);
        said.setLength(0);
        System.out.print(describe(decor));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View top = null;
        if (dialog != null && dialog.isShowing()) {
            top = dialog.getWindow().getDecorView();
            System.out.println("  --- dialog ---");
            System.out.print(describe(top));
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // At least 1 by 1, because Bitmap.createBitmap rejects a zero width or height, which a
        // decor view has before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (top != null && top.getWidth() > 0) {
            // Dims the activity under a translucent black before drawing the dialog, as on a
            // device.
            canvas.drawARGB(120, 0, 0, 0);
            // Centres the dialog on the screen; a 300 px wide dialog on a 720 px screen is drawn
            // from x = (720 − 300) / 2 = 210.
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The step number is padded to two digits, so step 3 is written to 03.png and the files
        // sort in order.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d.png", n)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
