/*
 * Drives the app from its launcher entry to Home under Robolectric with native graphics. run()
 * starts BackendStandIn on port 8085, resolves the launcher activity and passes each started
 * Intent to open(). open() builds the activity, lets main-looper work settle, prints the view tree
 * through dump() and saves a screenshot through png(). click() and findText() move between screens
 * by locating a view from its visible text and returning the Intent the click started. The shots
 * counter numbers the PNG files in the order screens were opened, so the steps must run in
 * sequence on one instance.
 */
package ixbebex.in;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import backend.BackendStandIn;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start: launches the manifest's LAUNCHER activity with the backend stand-in running and the device's
 * ANDROID_ID set, follows the screens a new user meets (splash, intro, terms, sign-in, home), prints each view
 * tree and writes a PNG of each screen to target/screenshots/. Not a *Test, so plain `mvn test` skips it:
 *   mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    /**
     * A relative path, resolved against the test JVM's working directory.
     */
    static final File OUT = new File("target/screenshots");
    /**
     * Incremented before use in open(), so the first file is named "1-<simple class name>.png",
     * the second "2-...", and so on.
     */
    int shots;

    @Test
    public void run() throws Exception {
        // Started before any activity is built, so network calls made during launch and sign-in
        // reach it; the finally block stops it even when a step throws, which frees port 8085 for
        // the next run.
        BackendStandIn server = BackendStandIn.start(8085);
        try {
            // Set before the first activity is created, so any read of ANDROID_ID during launch
            // sees this value.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "run-app-device");
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // queryIntentActivities returns the MAIN/LAUNCHER entries of this package; get(0)
            // takes the first and throws IndexOutOfBoundsException if the manifest declares none.
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
            Activity splash = open(launch.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name));
            // The main looper is paused, so delayed messages posted by the first screen run only
            // when its clock is advanced; three seconds lets them fire and start the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // If the first screen started nothing, this is null, and open() fails with a
            // NullPointerException at intent.getComponent().
            Activity intro = open(shadowOf(splash).getNextStartedActivity());
            Activity terms = open(click(intro, "Get started"));
            Activity signIn = open(click(terms, "I agree"));
            ((CheckBox) find(signIn.getWindow().getDecorView(), CheckBox.class)).setChecked(true);
            click(signIn, "Login");
            // The click starts the account picker for a result; the test answers it directly with
            // GoogleSignIn.pickerResult, so no picker screen runs.
            ShadowActivity.IntentForResult picker = shadowOf(signIn).getNextStartedActivityForResult();
            shadowOf(signIn).receiveResult(picker.intent, Activity.RESULT_OK,
                    GoogleSignIn.pickerResult("asha.verma@example.com", "asha verma", null));
            Intent home = null;
            // Sign-in finishes through a background call that posts back to the main looper, so
            // this polls up to 100 times at 100 ms, about ten seconds; if nothing starts, home
            // stays null and open(home) throws.
            for (int i = 0; i < 100 && home == null; i++) {
                Thread.sleep(100);
                idle();
                home = shadowOf(signIn).getNextStartedActivity();
            }
            open(home);
        } finally {
            server.stop();
        }
    }

    Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, resume and makes the window visible, so the decor view is
        // laid out and has a size before png() draws it.
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        // Ten rounds of a 100 ms sleep and a looper drain give background threads about a second
        // to post their results before the tree is captured.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            idle();
        }
        View root = a.getWindow().getDecorView();
        System.out.println("== " + cls.getSimpleName());
        dump(root, "");
        System.out.println("wrote " + png(root, ++shots + "-" + cls.getSimpleName()));
        return a;
    }

    /** Clicks the view showing this text and returns the activity it starts, if any. */
    static Intent click(Activity a, String text) {
        // findText returns the nearest clickable ancestor, so text inside a row or card clicks the
        // container that holds the listener.
        View v = findText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + a);
        v.performClick();
        idle();
        // Only the next started Intent is returned; it is null when the click started no activity.
        return shadowOf(a).getNextStartedActivity();
    }

    static View findText(View v, String text) {
        // The whole text must match, ignoring case: "login" matches "LOGIN" but not "Login now".
        if (v instanceof TextView && ((TextView) v).getText().toString().equalsIgnoreCase(text)) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            return c;
        }
        // Children are searched depth-first in index order, and the first match wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static View find(View v, Class<?> type) {
        // isInstance also accepts subclasses, so asking for CheckBox.class matches any subclass of
        // CheckBox.
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screenshot: draw the view into a Bitmap (real Skia rendering under GraphicsMode NATIVE) and compress to PNG. */
    static File png(View view, String name) throws IOException {
        // mkdirs() has no effect when the folder already exists; an existing file with the same
        // name is overwritten.
        OUT.mkdirs();
        File f = new File(OUT, name + ".png");
        // createBitmap throws IllegalArgumentException on a zero width or height, so the view must
        // already be laid out.
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static void dump(View v, String indent) {
        String id = "";
        try {
            // NO_ID is -1, so views without an id are skipped; an id with no resource entry
            // throws, is swallowed, and the line prints without a name.
            if (v.getId() > 0) id = " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException ignored) {
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Prints lines such as "TextView #title [0,48 720x96]" plus the quoted text, with
        // "(hidden)" for INVISIBLE or GONE; each level of depth adds two spaces of indent.
        System.out.println(indent + v.getClass().getSimpleName() + id + " [" + v.getLeft() + "," + v.getTop() + " "
                + v.getWidth() + "x" + v.getHeight() + "]" + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)") + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
