/*
 * Checks where the app goes at launch and through Google sign-in, using the Robolectric main
 * looper and AppRule helpers. launch builds the splash, advances the looper 3 seconds and reads
 * the activity it starts. open asserts an intent's target class before building that activity, and
 * click and press act, then drain pending work. Session state is read back through SessionLogin
 * after each flow. Each launch call replaces the splash field, so assertions about finishing
 * always refer to the newest splash.
 */
package ixbebex.in.signin;

import static ixbebex.in.AppRule.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import ixbebex.in.AppRule;
import ixbebex.in.R;
import ixbebex.in.Session.SessionLogin;
import ixbebex.in.activity.HomeActivity;
import ixbebex.in.activity.JavaIntro;
import ixbebex.in.activity.SignInActivity;
import ixbebex.in.activity.SplashActivity;
import ixbebex.in.activity.TermsActivity;
import ixbebex.in.activity.TermsAndConditionsActivity;
import ixbebex.in.modal.UserPojo;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** First run, Google sign-in (new and returning user), its harmless mistakes, device switch and logout. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Rule public AppRule app = new AppRule();
    /**
     * Shared by the tests; the device-switch test relies on the account made with it on the first
     * device.
     */
    static final String EMAIL = "asha.verma@example.com";

    Activity splash;

    /** Starts the app as the launcher does and returns where the splash routes after its 3 s. */
    Intent launch() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Null here would mean the splash routed nowhere within its 3 seconds.
        return shadowOf(splash).getNextStartedActivity();
    }

    static <T extends Activity> T open(Intent intent, Class<T> expected) {
        // Fails with both class names when routing went elsewhere, instead of building the wrong
        // screen.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppRule.idle();
        // Returns null when the click started nothing, which the tests read as "stayed on this
        // screen".
        return shadowOf(a).getNextStartedActivity();
    }

    static void press(AlertDialog d, int which) {
        d.getButton(which).performClick();
        AppRule.idle();
    }

    @Test
    public void firstRunShowsIntroOnceThenTermsThenSignIn() {
        JavaIntro intro = open(launch(), JavaIntro.class);
        assertTrue("the splash routes once and goes", splash.isFinishing());
        ViewGroup introLayout = (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
        // Picked by position: the third child of the intro's root layout is the button.
        introLayout.getChildAt(2).performClick(); // "Get started"
        TermsAndConditionsActivity terms = open(shadowOf(intro).getNextStartedActivity(), TermsAndConditionsActivity.class);
        SignInActivity signIn = open(click(terms, R.id.b_agree), SignInActivity.class);

        Intent link = click(signIn, R.id.privacy);
        // The page to show travels in the "url" extra.
        assertEquals("http://terms.example/termsofuse.html", link.getStringExtra("url"));
        TermsActivity page = open(link, TermsActivity.class);
        assertEquals("Terms and conditions", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        // The second launch skips the intro, since it has been seen and no one is signed in.
        assertEquals(SignInActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void newUserIsCreatedSignedInAndReturnsStraightToHome() {
        launch(); // the first run's intro
        HomeActivity home = open(AppRule.signIn(EMAIL, "aSHA VERMA"), HomeActivity.class);
        assertFalse(ShadowToast.showedToast("Error in creating user")); // auth/getUser's 400 before auth/newUser is no error
        UserPojo pojo = SessionLogin.getUserPojo();
        assertEquals(EMAIL, pojo.getResults().getOutput().getUserEmail());
        assertEquals(AppRule.DEVICE, pojo.getResults().getOutput().getDeviceId());
        // The stored token is the server's token prefixed with "bearer ".
        assertEquals("bearer " + pojo.getResults().getToken(), SessionLogin.getToken());
        // The display name is shown with its first letter upper-cased and the rest lower-cased.
        assertEquals("Asha verma", ((TextView) home.findViewById(R.id.text_view_name)).getText().toString());

        // With a saved session, launch goes straight to Home.
        open(launch(), HomeActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void harmlessMistakesLeaveTheSignInScreen() {
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertNull("unticked terms", click(a, R.id.login));
        assertEquals("Please read and agree to the terms and conditions before proceeding", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.privacy_check).performClick();
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline check.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A disconnected Wi-Fi network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertNull("offline", click(a, R.id.login));
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(online);
        click(a, R.id.login);
        // Answers the sign-in request with RESULT_CANCELED, as when the user backs out of the
        // account picker.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        AppRule.idle();
        Dialog last = ShadowDialog.getLatestDialog();
        assertFalse("no waiting dialog left", last != null && last.isShowing());
        assertFalse(SessionLogin.getLoginSession());
        assertFalse(a.isFinishing());
    }

    @Test
    public void deviceSwitchNoStaysYesMovesTheAccount() {
        AppRule.signIn(EMAIL, "Asha Verma"); // the account is made on the first phone
        // Clearing the session and changing the device id makes the next sign-in look like it
        // comes from another phone.
        SessionLogin.clearLoginSession();
        AppRule.setDevice("second-phone");

        SignInActivity a = AppRule.startSignIn(EMAIL, "Asha Verma");
        AlertDialog d = dialog();
        assertEquals("Logout from other devices and login here.", shadowOf(d).getMessage().toString());
        // Answering No keeps the account on the other device and signs no one in here.
        press(d, DialogInterface.BUTTON_NEGATIVE);
        Intent next;
        while ((next = shadowOf(a).getNextStartedActivity()) != null) assertNull(next.getComponent()); // only the picker
        assertFalse(SessionLogin.getLoginSession());

        a = AppRule.startSignIn(EMAIL, "Asha Verma");
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        SignInActivity b = a;
        // The move finishes in the background, so the test waits until the session is saved and
        // the sign-in screen closes.
        AppRule.await(() -> SessionLogin.getLoginSession() && b.isFinishing());
        // auth/updateUser moved it: this phone now signs in without the question
        assertEquals(HomeActivity.class.getName(), AppRule.signIn(EMAIL, "Asha Verma").getComponent().getClassName());
    }

    @Test
    public void logoutFromTheDrawerReturnsToSignIn() {
        launch(); // the first run's intro
        HomeActivity home = open(AppRule.signIn(EMAIL, "Asha Verma"), HomeActivity.class);
        home.findViewById(R.id.ll_logout).performClick();
        AlertDialog d = dialog();
        // The title's trailing space is part of the expected text.
        assertEquals("Are you sure you want to logout ? ", shadowOf(d).getTitle().toString());
        press(d, DialogInterface.BUTTON_POSITIVE);
        // After logout, Home starts the sign-in screen.
        open(shadowOf(home).getNextStartedActivity(), SignInActivity.class);
        assertFalse(SessionLogin.getLoginSession());
        // With the session cleared, launch now routes to sign-in.
        assertEquals(SignInActivity.class.getName(), launch().getComponent().getClassName());
    }
}
