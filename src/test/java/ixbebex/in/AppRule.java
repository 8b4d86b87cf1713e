package ixbebex.in;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import backend.BackendStandIn;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import ixbebex.in.activity.SignInActivity;
import ixbebex.in.database.IxbeBexDatabase;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Test rule: the backend stand-in on 127.0.0.1:8085 for each test, this device's ANDROID_ID, and helpers that
 * run the app's own sign-in and wait for its background calls.
 */
public class AppRule extends ExternalResource {
    public static final String DEVICE = "test-device";
    public BackendStandIn backend;

    @Override
    protected void before() throws Throwable {
        backend = BackendStandIn.start(8085);
        setDevice(DEVICE);
    }

    @Override
    protected void after() {
        backend.stop();
        try { // each test gets a new application, so the next one opens its own database and view models
            java.lang.reflect.Field db = IxbeBexDatabase.class.getDeclaredField("INSTANCE");
            db.setAccessible(true);
            if (db.get(null) != null) ((IxbeBexDatabase) db.get(null)).close();
            db.set(null, null);
            java.lang.reflect.Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void setDevice(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /** Signs in through SignInActivity (terms ticked, Login, the picker returns this account); returns the activity. */
    public static SignInActivity startSignIn(String email, String name) {
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((CheckBox) a.findViewById(R.id.privacy_check)).setChecked(true);
        a.onClickLogin(null);
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, GoogleSignIn.pickerResult(email, name, null));
        return a;
    }

    /** Signs in a user and returns the Intent the app starts afterwards (HomeActivity); the picker's is passed over. */
    public static Intent signIn(String email, String name) {
        SignInActivity a = startSignIn(email, name);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null && next[0].getComponent() != null);
        shadowOf(a).clearNextStartedActivities();
        return next[0];
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The latest AlertDialog, once it shows. */
    public static AlertDialog dialog() {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Builds the screen with its AsyncTask reads held back until it is drawn, then runs them on another thread. */
    public static <T extends Activity> T drawnBeforeRead(Class<T> screen, Intent intent) throws InterruptedException {
        List<T> a = new ArrayList<>();
        readAfter(() -> {
            a.add(Robolectric.buildActivity(screen, intent).setup().get());
            idle();
        });
        return a.get(0);
    }

    /** Runs the steps with their AsyncTask reads held back, then runs those reads on another thread. */
    public static void readAfter(Runnable steps) throws InterruptedException {
        List<Runnable> load = new ArrayList<>();
        AsyncTask.setDefaultExecutor(load::add);
        try {
            steps.run();
        } finally {
            AsyncTask.setDefaultExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
        Thread reader = new Thread(() -> load.forEach(Runnable::run));
        reader.start();
        reader.join();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background calls post their results to it); 10 s at most. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
