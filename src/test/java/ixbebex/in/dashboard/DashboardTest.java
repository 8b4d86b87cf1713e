/*
 * Robolectric tests that drive HomeActivity and the screens it launches against the backend
 * reached through UserApiClient, checking the server's user, the local database and the
 * SessionLogin cache. Each test calls signIn first, which opens Home and waits for the first day's
 * refresh. Later steps reopen Home either on the same day, which keeps the cached user, or through
 * openNextDay, which forces a refresh. The home field always holds the latest Home, so dash and
 * the shadow lookups act on that screen. server() and setOnServer read and write the server's
 * user, and db runs queries on the app's write executor.
 */
package ixbebex.in.dashboard;

import static ixbebex.in.AppRule.text;
import static ixbebex.in.AppRule.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import ixbebex.in.AppRule;
import ixbebex.in.R;
import ixbebex.in.Session.SessionLogin;
import ixbebex.in.activity.GstSeatchWebview;
import ixbebex.in.activity.HomeActivity;
import ixbebex.in.activity.PaymentActivity;
import ixbebex.in.activity.ProfileActivity;
import ixbebex.in.activity.ProfileUpdateActivity;
import ixbebex.in.activity.SignInActivity;
import ixbebex.in.activity.TermsActivity;
import ixbebex.in.database.IxbeBexDatabase;
import ixbebex.in.modal.Company;
import ixbebex.in.modal.StatisticsDbModal;
import ixbebex.in.modal.Supplier;
import ixbebex.in.modal.UserPojo;
import ixbebex.in.network.MainInterface;
import ixbebex.in.network.UserApiClient;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.Callable;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home after sign-in: dashboard, daily refresh and statistics, profile, the GSTR-2A expiry gate, subscribe, update prompt. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * The rule supplies app.backend, which later tests use to mark an order paid and to stop the
     * server.
     */
    @Rule public AppRule app = new AppRule();
    /**
     * Not final, so a test can switch users before signIn; server() and localStatistics() read it
     * on every call.
     */
    String email = "ravi.kumar@example.com";
    /**
     * Same day format as the stored refresh day, for example 01-01-2000 as saved by openNextDay;
     * TODAY uses UTC while the refresh check compares the default zone's date.
     */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final String TODAY = LocalDate.now(ZoneOffset.UTC).format(DAY); // the stand-in's expiry: the day the account was made
    /**
     * Replaced by every call to open, so taps and dash read the most recently built Home.
     */
    HomeActivity home;

    /** Signs in and opens Home; waits for the first day's refresh (statistics and token reach the server). */
    void signIn() {
        open(AppRule.signIn(email, "Ravi Kumar"));
        while (shadowOf(home).getNextStartedActivity() != null) ; // the sign-in's picker
        // Each server() call fetches afresh, so the wait ends only once the refresh has written
        // both fields on the server.
        AppRule.await(() -> server().getStatistics() != null && server().getDeviceToken() != null);
    }

    void open(Intent intent) {
        // setup runs create, start and resume; idle then lets pending callbacks land before any
        // assertion.
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        AppRule.idle();
    }

    /** Opens Home again as on a later day (the stored refresh day is yesterday's). */
    void openNextDay() {
        // A date far in the past never equals today's, so the next open treats the day as new and
        // refetches the user and statistics.
        SessionLogin.saveTodayDate("01-01-2000");
        open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    static MainInterface api() {
        return UserApiClient.getInstance().getApi(MainInterface.class);
    }

    UserPojo.Output server() {
        // blockingFirst waits for the response, so this can be polled inside await and always
        // reflects the server, not the session cache.
        return api().getUser(email).blockingFirst().getResults().getOutput();
    }

    /** Stores fields on the server's user through auth/updateUser, as the app's own calls do. */
    static void setOnServer(String key, Object value) {
        JsonObject json = new JsonObject();
        // The id comes from the cached session user, so this works only after signIn has stored
        // one.
        json.addProperty("id", SessionLogin.getUserPojo().getResults().getOutput().get_id());
        // toJsonTree lets one helper store a plain string such as "1.13" or a nested object such
        // as the statistics counts.
        json.add(key, new com.google.gson.Gson().toJsonTree(value));
        // A failed write stops the test here rather than as a confusing mismatch later.
        assertEquals("200", api().updateId(json).blockingFirst().getStatus());
    }

    static <T> T db(Callable<T> query) throws Exception {
        // The query is queued on the executor the app uses for database writes, and get() blocks
        // until it returns, rethrowing any failure wrapped in ExecutionException.
        return IxbeBexDatabase.databaseWriteExecutor.submit(query).get();
    }

    static IxbeBexDatabase base() {
        return IxbeBexDatabase.getDatabase(RuntimeEnvironment.getApplication());
    }

    StatisticsDbModal localStatistics() {
        try {
            // Returns null while no row exists for the current email, which the statistics test
            // asserts right after the first sign-in.
            return db(() -> base().statisticsDao().getStatisticsList(email));
        } catch (Exception e) {
            // Wrapping the checked exception lets callers and await conditions use this without a
            // throws clause.
            throw new AssertionError(e);
        }
    }

    String dash(int id) {
        // The fragment is looked up by tag on every call, so the text comes from the current Home
        // even after fragments were swapped.
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.DASHBOARD);
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    static Intent tap(Activity a, int id) {
        a.findViewById(id).performClick();
        AppRule.idle();
        // Returns null when the click started no activity.
        return shadowOf(a).getNextStartedActivity();
    }

    static <T extends Activity> T start(Intent intent, Class<T> expected) {
        // Checking the class first makes a wrong navigation fail with the target's name instead of
        // inside setup.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The message of the latest dialog of any kind (BaseActivity.alertBox builds a material one). */
    static String latestMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null covers no dialog, a dismissed one, and one without the standard message view, so
        // await can poll until a message dialog shows.
        if (d == null || !d.isShowing() || d.findViewById(android.R.id.message) == null) return null;
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void dashboardShowsTheUserAndItsTilesAndDrawerOpenTheirScreens() throws Exception {
        signIn();
        // The sign-in name "Ravi Kumar" appears here as "Ravi kumar".
        assertEquals("Ravi kumar", dash(R.id.profile_name));
        assertEquals(email, dash(R.id.text1));
        // A new account's trial expiry is its creation day, so right after sign-in it is already
        // expired on TODAY.
        assertEquals("Your trial period expired on " + TODAY, dash(R.id.subscription));
        // The refresh uploads the Firebase instance token as the device token.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), server().getDeviceToken());
        // The cached company profile must equal the server's response body exactly.
        assertEquals(api().getCompanyProfile().blockingFirst().string(), SessionLogin.getCOmpanyProfile());

        // Each row pairs the dashboard tile with the drawer entry that opens the same fragment;
        // titles and tags share the row index.
        int[][] fragments = {{R.id.company, R.id.ll_company}, {R.id.calculator, R.id.ll_gst_calculator}};
        String[] titles = {"My Companies", "GST Calculator"};
        String[] tags = {HomeActivity.COMPANY_FARGMENT, HomeActivity.CALCULATOR_FRAGMENT};
        for (int i = 0; i < 2; i++) {
            for (int id : fragments[i]) {
                tap(home, id);
                assertEquals(titles[i], text(home, R.id.tv_title));
                assertTrue(home.getSupportFragmentManager().findFragmentByTag(tags[i]).isAdded());
                // Returning to the dashboard before the next tap makes each id start from Home.
                tap(home, R.id.ll_dashboard);
                assertEquals("Home", text(home, R.id.tv_title));
                assertEquals(email, dash(R.id.text1));
            }
        }
        // These entries launch activities, so only the started intent's class is checked.
        int[][] activities = {{R.id.search_taxpayer, R.id.ll_gst_search}, {R.id.show_profile, R.id.user_layout}};
        Class<?>[] targets = {GstSeatchWebview.class, ProfileActivity.class};
        for (int i = 0; i < 2; i++) {
            for (int id : activities[i]) {
                assertEquals(targets[i].getName(), tap(home, id).getComponent().getClassName());
            }
        }
    }

    @Test
    public void statisticsAreCreatedThenCopiedLocallyThenReportedFromTheLocalCounts() throws Exception {
        email = "meera.shah@example.com"; // a user no other test stores locally
        signIn(); // the server had none: created at zero, nothing stored locally
        UserPojo.Output.Statistics s = server().getStatistics();
        // The counts are strings, so this joined text is "0000" only when all four are "0".
        assertEquals("0000", s.getCompaniesCount() + s.getSuppliersCount() + s.getInvoicesSearchCount() + s.getTaxpayerSearchCount());
        assertNull(localStatistics());

        JsonObject counts = new JsonObject();
        counts.addProperty("taxpayerSearchCount", 4);
        counts.addProperty("invoicesSearchCount", 2);
        // Only two of the four counts are set, which the copy to the local row must carry over.
        setOnServer("statistics", counts);
        openNextDay(); // no local row: the server's counts are copied into it
        // The local copy is written asynchronously after the open, hence the wait.
        AppRule.await(() -> localStatistics() != null);
        StatisticsDbModal row = localStatistics();
        assertEquals(4, row.getGstinSearchCount());
        assertEquals(2, row.getInviceSearchCount());

        Company company = new Company();
        company.setUserEmail(email);
        company.setGstin("27AAPFU0939F1ZV");
        db(() -> {
            base().companyDao().insert(company);
            // The company's id is read back after insert so the suppliers link to the generated
            // key.
            int id = base().companyDao().getAllCompany(email).get(0).getId();
            for (String gstin : new String[] {"29AAGCB7383J1Z4", "07AAACH7409R1ZZ"}) {
                Supplier supplier = new Supplier();
                supplier.setGstin(gstin);
                supplier.setCompanyId(id);
                base().supplierDao().insert(supplier);
            }
            // Increments the local taxpayer search count, which the copy set to 4.
            base().statisticsDao().updateTaxpayer(email);
            return null;
        });
        openNextDay(); // a local row: the local counts go to the server
        // Waiting on the company count marks the upload: 1 company, 2 supplier rows, taxpayer
        // 4+1=5, invoices unchanged at 2.
        AppRule.await(() -> "1".equals(server().getStatistics().getCompaniesCount()));
        s = server().getStatistics();
        assertEquals("2", s.getSuppliersCount());
        assertEquals("5", s.getTaxpayerSearchCount());
        assertEquals("2", s.getInvoicesSearchCount());
    }

    @Test
    public void userIsRefreshedOnceADayAndANewerServerVersionForcesTheUpdatePrompt() {
        signIn();
        // Set above the cached version 1.12 that the next assertions read.
        setOnServer("version", "1.13");
        // A marker that lets the wait below see the same-day open refetch the company profile.
        SessionLogin.saveCompanyProfile("{}");
        open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)); // the same day: the cached user
        AppRule.await(() -> !SessionLogin.getCOmpanyProfile().equals("{}"));
        // Same day, so the cached user is kept: still 1.12 and no update prompt.
        assertEquals("1.12", SessionLogin.getUserPojo().getResults().getOutput().getVersion());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The new day refetches the user, whose version 1.13 brings up the update dialog.
        openNextDay();
        AlertDialog d = dialog();
        assertEquals("1.13", SessionLogin.getUserPojo().getResults().getOutput().getVersion());
        // The refresh stores today's date in the default zone, so another open today would not
        // refresh again.
        assertEquals(LocalDate.now().format(DAY), SessionLogin.getDateforReferesh());
        assertEquals("New version available !", shadowOf(d).getTitle().toString());
        // The prompt cannot be cancelled, so the only way on is its button.
        assertFalse(shadowOf(d).isCancelable());
        // The positive button opens the store listing for the app's package.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=ixbebex.in", store.getDataString());
        AppRule.await(() -> localStatistics() != null); // the refresh's statistics write ends within this test
    }

    @Test
    public void gstr2aStaysClosedBehindTheExpiredDialogWhoseSubscribeAsksForTheProfile() {
        signIn();
        // The dashboard tile and the drawer entry go through the same expiry gate.
        for (int id : new int[] {R.id.gst_2a, R.id.ll_gst}) {
            tap(home, id);
            AlertDialog d = dialog();
            assertEquals("  Expired !", ((TextView) shadowOf(d).getCustomTitleView()).getText().toString());
            assertEquals("Your trial period expired on " + TODAY, shadowOf(d).getMessage().toString());
            // While expired, the GSTR-2A fragment is never added and the title stays on Home.
            assertNull(home.getSupportFragmentManager().findFragmentByTag(HomeActivity.GST_FARGMENT));
            assertEquals("Home", text(home, R.id.tv_title));
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "Subscribe now" without a GSTIN
            AppRule.idle();
            assertEquals("Please update your profile", ShadowToast.getTextOfLatestToast());
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(ProfileUpdateActivity.class.getName(), next.getComponent().getClassName());
            // The forSubscribe extra makes the profile screen go on to payment after saving.
            assertTrue(next.getBooleanExtra("forSubscribe", false));
        }
        open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("position", 2)); // Home opened at GSTR 2A
        // The negative button only dismisses the dialog.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(email, dash(R.id.text1)); // the dashboard is beneath the dialog
        // A first back press on Home shows a toast instead of leaving.
        home.onBackPressed();
        assertEquals("Please click back again to exit", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subscribeNeedsAGstinThenPaymentSucceedsOnlyForAPaidOrder() {
        signIn();
        // Without a GSTIN on the profile, subscribing first asks for one.
        Intent next = tap(home, R.id.subscribe_button);
        assertTrue(next.getBooleanExtra("forSubscribe", false));
        ProfileUpdateActivity update = start(next, ProfileUpdateActivity.class);
        // forSubscribe changes the update button's wording.
        assertEquals("Update and subscribe", text(update, R.id.update_text));
        ((TextView) update.findViewById(R.id.gstin_number)).setText("27AAPFU0939F1ZV");
        update.findViewById(R.id.update_profile).performClick();
        // The screen finishes only after the save, so the server check below sees the GSTIN.
        AppRule.await(update::isFinishing);
        assertEquals("27AAPFU0939F1ZV", server().getGstin());
        // Saving with forSubscribe starts payment straight away.
        assertEquals(PaymentActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());

        // With a GSTIN stored, both the subscribe button and the expired dialog's button open
        // payment directly.
        assertEquals(PaymentActivity.class.getName(), tap(home, R.id.subscribe_button).getComponent().getClassName());
        tap(home, R.id.gst_2a);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.idle();
        PaymentActivity pay = start(shadowOf(home).getNextStartedActivity(), PaymentActivity.class);
        pay.findViewById(R.id.pay_button).performClick();
        // The first press creates an order that is not yet paid, and the message ends with its
        // order id.
        AppRule.await(() -> latestMessage() != null);
        String unpaid = latestMessage();
        assertTrue(unpaid, unpaid.startsWith("Payment not received for order "));
        // The order id is the message's last word, taken after the final space.
        String orderId = unpaid.substring(unpaid.lastIndexOf(' ') + 1);
        ShadowDialog.getLatestDialog().dismiss();

        app.backend.markPaid(orderId); // the payment went through outside the app
        pay.findViewById(R.id.pay_button).performClick();
        // The second press ends on the success layout, whose payment_id view shows the same order
        // id.
        AppRule.await(() -> pay.findViewById(R.id.payment_id) != null);
        assertEquals(orderId, text(pay, R.id.payment_id));
        assertEquals("Payment received for order " + orderId, text(pay, R.id.success_message));

        PaymentActivity offline = start(new Intent(home, PaymentActivity.class), PaymentActivity.class);
        app.backend.stop(); // no connection: the order request fails
        // The order request fails without a server, and the generic error message is shown.
        offline.findViewById(R.id.pay_button).performClick();
        AppRule.await(() -> "Something went wrong... Try again".equals(latestMessage()));
    }

    @Test
    public void profileShowsTheUserSavesEditsOpensTermsAndLogsOut() {
        signIn();
        // The controller is kept so the screen can be paused and resumed after the edit.
        ActivityController<ProfileActivity> c = Robolectric.buildActivity(ProfileActivity.class, tap(home, R.id.user_layout)).setup();
        ProfileActivity profile = c.get();
        assertEquals("Ravi kumar", text(profile, R.id.profile_name));
        assertEquals(email, text(profile, R.id.text1));
        // A user who is not pro shows the free-trial wording with its expiry day.
        assertEquals("Free trial", text(profile, R.id.subscription));
        assertEquals("Expired on", text(profile, R.id.updated_dates));
        assertEquals(TODAY, text(profile, R.id.updated_date));

        ProfileUpdateActivity update = start(tap(profile, R.id.edit_profile), ProfileUpdateActivity.class);
        ((TextView) update.findViewById(R.id.name)).setText("Ravi K");
        ((TextView) update.findViewById(R.id.city)).setText("Pune");
        update.findViewById(R.id.update_profile).performClick();
        AppRule.await(update::isFinishing);
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        // Without forSubscribe, saving only finishes the screen.
        assertNull("no payment without forSubscribe", shadowOf(update).getNextStartedActivity());
        assertEquals("Pune", server().getCity());
        // Resuming reloads the shown name from the saved profile.
        c.pause().resume();
        assertEquals("Ravi K", text(profile, R.id.profile_name));

        assertEquals("Terms and conditions", text(start(tap(profile, R.id.terms_and_conditions), TermsActivity.class), R.id.tv_title));
        assertEquals("Privacy policy", text(start(tap(profile, R.id.privacy_policy), TermsActivity.class), R.id.tv_title));

        tap(profile, R.id.logout);
        // Confirming logout clears the login session and returns to sign-in.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.idle();
        assertEquals(SignInActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SessionLogin.getLoginSession());
    }

    @Test
    public void expiryWordingFollowsTrialOrSubscription() {
        signIn();
        // proUser null or "false" means trial wording, with "day" for 1 and "days" otherwise;
        // "true" reads "valid till" for positive days and "expired on" for negative ones, with
        // 2031-03-31 shown as 31-03-2031.
        String[][] cases = { // proUser, expiryInDays, dashboard text
            {null, "1", "Your trial period ends in 1 day"},
            {"false", "5", "Your trial period ends in 5 days"},
            {"true", "30", "Your subscription is valid till 31-03-2031"},
            {"true", "-2", "Your subscription expired on 31-03-2031"},
        };
        for (String[] k : cases) {
            UserPojo pojo = SessionLogin.getUserPojo();
            pojo.getResults().getOutput().setProUser(k[0]);
            pojo.getResults().getOutput().setExpiryDate("2031-03-31T00:00:00.000Z");
            pojo.getResults().setExpiryInDays(k[1]);
            SessionLogin.saveUserPojo(pojo);
            open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)); // the same day: no refresh
            assertEquals(k[2], dash(R.id.subscription));
        }
        // The last case leaves an expired subscription, so the gate's dialog uses the subscription
        // wording.
        tap(home, R.id.gst_2a);
        assertEquals("Your subscription expired on 31-03-2031", shadowOf(dialog()).getMessage().toString());
    }
}
