/*
 * Drives the taxpayer search end to end under Robolectric. A signed-in home screen opens the
 * search web screen, and the test plays the portal by calling the object the screen registered as
 * the "Android" JavaScript interface. The tests then check the taxpayer screen, the stored history
 * row and the statistics count. The fields webScreen, web, portal and dialog are set by openSearch
 * and used by type, search and the tests, so openSearch must run first in any test that touches
 * them. Time on the main looper only moves through later, and database work goes through db, which
 * waits on the app's write executor.
 */
package ixbebex.in.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import ixbebex.in.AppRule;
import ixbebex.in.R;
import ixbebex.in.Session.SessionLogin;
import ixbebex.in.activity.GstSearchHistoryActivity;
import ixbebex.in.activity.GstSeatchWebview;
import ixbebex.in.activity.HomeActivity;
import ixbebex.in.activity.TaxpayerViewActivity;
import ixbebex.in.database.IxbeBexDatabase;
import ixbebex.in.modal.GstSearchHistoryModal;
import ixbebex.in.modal.StatisticsDbModal;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J6 taxpayer search and J7 its history; the portal's part is played through the "Android" bridge. */
@RunWith(RobolectricTestRunner.class)
public class TaxpayerSearchTest {
    @Rule public AppRule app = new AppRule();

    /**
     * Fifteen characters; the mistakes test drops the last one to get the invalid-GSTIN toast.
     */
    static final String GSTIN = "29AAPCT7788Q1ZQ";
    /**
     * A data URI handed to the screen as the captcha; the tests only check that it yields a
     * drawable.
     */
    static final String CAPTCHA_PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";
    /**
     * Kept as its own constant so a test can strip it with replace and get a taxpayer with no
     * principal address.
     */
    static final String ADDRESS = ",\"pradr\":{\"adr\":\"12 Tool Lane, Hubballi, 580020\"}";
    /**
     * lgnm and tradeNam are expected in the name and business-name fields, and the address is
     * expected split at its commas onto separate lines ending in a period.
     */
    static final String TAXPAYER = "{\"gstin\":\"" + GSTIN + "\",\"lgnm\":\"TUNGABHADRA TOOLS PRIVATE LIMITED\",\"tradeNam\":\"Tungabhadra Tools\","
            + "\"ctj\":\"Range - EAST\",\"dty\":\"Regular\",\"ctb\":\"Private Limited Company\",\"sts\":\"Active\",\"stj\":\"State - Karnataka\"" + ADDRESS + "}";
    /**
     * Four entries in one nested array: a March GSTR3B and GSTR1, an Annual GSTR9, and an April
     * GSTR1, all in financial year 2019-2020.
     */
    static final String FILING = "{\"filingStatus\":[[" + row("2019-2020", "March", "GSTR3B", "20-04-2020") + "," + row("2019-2020", "March", "GSTR1", "11-04-2020")
            + "," + row("2019-2020", "Annual", "GSTR9", "30-09-2020") + "," + row("2019-2020", "April", "GSTR1", "11-05-2019") + "]]}";

    /**
     * Set by openSearch; later used to destroy the screen while answers are still pending.
     */
    ActivityController<GstSeatchWebview> webScreen;
    GstSeatchWebview web;
    /**
     * The bridge object the screen exposes to the page; the tests call its send methods as the
     * portal page would.
     */
    GstSeatchWebview.WebAppInterface portal;
    /**
     * Decor view of the search dialog, so its fields can be found by id.
     */
    View dialog;

    /**
     * Builds one filing entry with keys fy, taxp, rtntype and dof; values are pasted in unescaped,
     * so they must not contain quotes.
     */
    static String row(String fy, String taxp, String type, String dof) {
        return "{\"fy\":\"" + fy + "\",\"taxp\":\"" + taxp + "\",\"rtntype\":\"" + type + "\",\"dof\":\"" + dof + "\"}";
    }

    /** Home -> "Search taxpayer" tile -> GstSeatchWebview with the search dialog; the portal sends a captcha. */
    void openSearch(String email) {
        // Signs in with the given email and display name and returns the home screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, AppRule.signIn(email, "user")).setup().get();
        home.findViewById(R.id.search_taxpayer).performClick();
        // Saved before the web screen is built below, so its setup sees this profile.
        SessionLogin.saveCompanyProfile("{\"results\":[{\"500\":\"javascript:portal()\"}]}"); // no search part after the usual cut
        // Builds the activity that the tile click started.
        webScreen = Robolectric.buildActivity(GstSeatchWebview.class, shadowOf(home).getNextStartedActivity()).setup();
        web = webScreen.get();
        portal = (GstSeatchWebview.WebAppInterface) shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("Android");
        // Without this, later getNextStartedActivity calls would return the sign-in's start rather
        // than what the search starts.
        shadowOf(web).clearNextStartedActivities(); // the sign-in's picker
        portal.sendCaptcha(CAPTCHA_PNG);
        // Lets posted work run, after which a DialogFragment tagged "search" exists to look up.
        later(1);
        dialog = ((DialogFragment) web.getSupportFragmentManager().findFragmentByTag("search")).getDialog().getWindow().getDecorView();
    }

    /**
     * setQuery with false fills the field without submitting it; only the button click starts the
     * search.
     */
    void type(String gstin, String captcha) {
        ((SearchView) dialog.findViewById(R.id.search_gst)).setQuery(gstin, false);
        ((EditText) dialog.findViewById(R.id.et_captcha)).setText(captcha);
        dialog.findViewById(R.id.search_buttons).performClick();
    }

    /** The user searches; the portal answers with taxpayer and filing JSON; returns the screen the app opens. */
    TaxpayerViewActivity search(String taxpayer, String filing) {
        type(GSTIN, "A1B2C3");
        portal.sendResult(taxpayer);
        portal.sendFilingStatus(filing);
        later(1);
        // Null means the app started nothing, which the mistakes test expects for rejected
        // answers.
        Intent next = shadowOf(web).getNextStartedActivity();
        return next == null ? null : Robolectric.buildActivity(TaxpayerViewActivity.class, next).setup().get();
    }

    static void later(int seconds) {
        // Advances the looper clock and runs every task due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static IxbeBexDatabase base() {
        return IxbeBexDatabase.getDatabase(RuntimeEnvironment.getApplication());
    }

    static <T> T db(Callable<T> query) {
        // Blocks until the executor runs the query; any failure, including one thrown by the
        // query, becomes an AssertionError carrying the cause.
        try {
            return IxbeBexDatabase.databaseWriteExecutor.submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static List<GstSearchHistoryModal> history(String email) {
        return db(() -> base().gstSearchHistoryDao().getGstHistory(email));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The label beside a value in the overview. */
    static String label(View root, int id) {
        // Takes the first child of the value's parent group, so the label must sit first in that
        // group.
        return ((TextView) ((ViewGroup) root.findViewById(id).getParent()).getChildAt(0)).getText().toString();
    }

    @Test
    public void searchShowsTaxpayerAndStoresHistoryAndCount() {
        String email = "search@example.com";
        openSearch(email);
        // Inserted before the search so that one search brings its count to 1, as the last
        // assertion expects.
        StatisticsDbModal row = new StatisticsDbModal(); // the local count row a returning user's Dashboard keeps
        row.setMailId(email);
        db(() -> {
            base().statisticsDao().insert(row);
            return null;
        });
        // The captcha sent in openSearch must already be showing as an image.
        assertNotNull(((ImageView) dialog.findViewById(R.id.captcha_image)).getDrawable());
        type(GSTIN, "A1B2C3");
        // Typing passes the GSTIN and captcha to the bridge and marks a taxpayer search as
        // pending.
        assertEquals(GSTIN, portal.getGstin());
        assertEquals("A1B2C3", portal.getCaptcha());
        assertTrue(portal.isTaxPayerSearch());
        portal.sendResult(TAXPAYER);
        portal.sendFilingStatus(FILING);
        later(1);
        Intent next = shadowOf(web).getNextStartedActivity();
        TaxpayerViewActivity t = Robolectric.buildActivity(TaxpayerViewActivity.class, next).setup().get();
        AppRule.idle();
        View v = t.getWindow().getDecorView();
        assertEquals(GSTIN, text(v, R.id.tax_payer_gstin));
        assertEquals("TUNGABHADRA TOOLS PRIVATE LIMITED", text(v, R.id.tax_payer_name));
        assertEquals("Tungabhadra Tools", text(v, R.id.business_name));
        // The address string is split at each comma, each line break is followed by the leading
        // space of the next part, and a period and line break end it.
        assertEquals("12 Tool Lane,\n Hubballi,\n 580020.\n", text(v, R.id.location));
        assertEquals("Yes", text(v, R.id.tax_eligible));
        // The labels and dates come from the latest GSTR1 and GSTR3B rows: GSTR1 on 11-04-2020
        // beats 11-05-2019 in the other period.
        assertEquals("Last GSTR 1 filed", label(v, R.id.last_filing));
        assertEquals("11-04-2020", text(v, R.id.last_filing));
        assertEquals("Last GSTR 3B filed", label(v, R.id.lastfiling_gstrb));
        assertEquals("20-04-2020", text(v, R.id.lastfiling_gstrb));
        assertFalse(portal.isTaxPayerSearch()); // a fresh captcha was asked for
        assertEquals("", ((EditText) dialog.findViewById(R.id.et_captcha)).getText().toString());
        // The history row is written off the main thread, so the test waits for it rather than
        // reading once.
        AppRule.await(() -> history(email).size() == 1);
        GstSearchHistoryModal h = history(email).get(0);
        assertEquals(GSTIN, h.getGstin());
        assertEquals("TUNGABHADRA TOOLS PRIVATE LIMITED", h.getCompanyId());
        // The filing JSON is stored exactly as the portal sent it, which lets history show the
        // result offline.
        assertEquals(FILING, h.getFiling_table());
        AppRule.await(() -> db(() -> base().statisticsDao().getStatisticsList(email)).getGstinSearchCount() == 1);
    }

    @Test
    public void filingStatusTabGroupsPeriodsNewestFirstWithoutAnnual() {
        // Opens the taxpayer screen directly with the same extras, with no portal involved.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TaxpayerViewActivity.class).putExtra("taxpayer", TAXPAYER).putExtra("filingTable", FILING);
        TaxpayerViewActivity t = Robolectric.buildActivity(TaxpayerViewActivity.class, i).setup().get();
        ((ViewPager) t.findViewById(R.id.gst_info_viewpager)).setCurrentItem(1);
        AppRule.idle();
        RecyclerView rows = t.findViewById(R.id.year_recyler);
        // Four entries become two rows: the Annual entry is dropped, and March's GSTR3B and GSTR1
        // share one row.
        assertEquals(2, rows.getChildCount());
        View march = rows.getChildAt(0), april = rows.getChildAt(1);
        // Financial year 2019-2020 gives March the year 2020 and April the year 2019, and the
        // newer period comes first.
        assertEquals("March 2020", text(march, R.id.filing_month));
        assertEquals("11-04-2020", text(march, R.id.gstr1_date));
        assertEquals("20-04-2020", text(march, R.id.gstr3_date));
        assertEquals("April 2019", text(april, R.id.filing_month));
        assertEquals("11-05-2019", text(april, R.id.gstr1_date));
        // A period with no GSTR3B shows a dash.
        assertEquals("-", text(april, R.id.gstr3_date));
    }

    @Test
    public void harmlessMistakesAndPortalAnswersStoreNothing() {
        String email = "mistakes@example.com";
        openSearch(email);
        // Fourteen characters, one short of a GSTIN.
        type("29AAPCT7788Q1Z", "A1B2C3");
        assertEquals("Enter the valid GSTIN", ShadowToast.getTextOfLatestToast());
        // A five-character captcha is rejected the same way.
        type(GSTIN, "A1B2C");
        assertEquals("Enter valid captcha", ShadowToast.getTextOfLatestToast());
        // Neither rejected entry reached the bridge.
        assertNull(portal.getGstin());

        type(GSTIN, "A1B2C3");
        // A message sent in place of filing JSON is shown to the user as a toast.
        portal.sendFilingStatus("Enter valid GSTIN");
        later(1);
        assertEquals("Enter valid GSTIN", ShadowToast.getTextOfLatestToast());
        assertFalse(portal.isTaxPayerSearch()); // a fresh captcha was asked for
        assertNull(shadowOf(web).getNextStartedActivity());

        // The address is removed, so the app opens nothing.
        assertNull(search(TAXPAYER.replace(ADDRESS, ""), FILING)); // no principal address
        assertEquals("Try again", ShadowToast.getTextOfLatestToast());
        // A failed search clears the captcha field for the fresh captcha.
        assertEquals("", ((EditText) dialog.findViewById(R.id.et_captcha)).getText().toString());
        assertFalse(portal.isTaxPayerSearch());
        assertEquals(0, history(email).size());

        type(GSTIN, "A1B2C3"); // the user closes the search before the portal's answers show
        portal.sendResult(TAXPAYER);
        portal.sendFilingStatus(FILING);
        // All answers are queued on the looper but not run until later below, after the screen is
        // gone.
        portal.sendCaptcha(CAPTCHA_PNG);
        dialog.findViewById(R.id.iv_back).performClick();
        webScreen.pause().stop().destroy();
        later(1);
        // Answers that arrive after the screen is destroyed open nothing and store nothing.
        assertNull(shadowOf(web).getNextStartedActivity());
        assertEquals(0, history(email).size());
    }

    @Test
    public void historyViewsStoredResultOfflineOrPutsGstinBackForSearchAgain() throws InterruptedException {
        openSearch("history@example.com");
        search(TAXPAYER, FILING);
        // The search icon opens the history list.
        dialog.findViewById(R.id.iv_search).performClick();
        Intent open = shadowOf(web).getNextStartedActivity();
        GstSearchHistoryActivity h = AppRule.drawnBeforeRead(GstSearchHistoryActivity.class, open);
        RecyclerView list = h.findViewById(R.id.history_recycler);
        // The list fills from the database in the background, so the test waits for its one row.
        AppRule.await(() -> list.getChildCount() == 1);
        assertEquals(GSTIN, text(list.getChildAt(0), R.id.gst_number));
        assertEquals("TUNGABHADRA TOOLS PRIVATE LIMITED", text(list.getChildAt(0), R.id.tax_payer_name));

        choose(list, 1); // View history
        TaxpayerViewActivity t = Robolectric.buildActivity(TaxpayerViewActivity.class, shadowOf(h).getNextStartedActivity()).setup().get();
        assertEquals("TUNGABHADRA TOOLS PRIVATE LIMITED", text(t.getWindow().getDecorView(), R.id.tax_payer_name));

        choose(list, 0); // Search again
        assertTrue(h.isFinishing());
        // Hands the history screen's result back to the web screen, as the system would.
        shadowOf(web).receiveResult(open, shadowOf(h).getResultCode(), shadowOf(h).getResultIntent());
        AppRule.idle();
        // Search again puts the stored GSTIN back into the search field.
        assertEquals(GSTIN, ((SearchView) dialog.findViewById(R.id.search_gst)).getQuery().toString());
    }

    /**
     * Clicks the first history row, then picks the entry at the given index from the options
     * dialog it opens.
     */
    static void choose(RecyclerView list, int item) {
        list.getChildAt(0).performClick();
        ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Builds the entry's view from the adapter so the click is delivered with that view, its
        // position and an id equal to the index.
        choices.performItemClick(choices.getAdapter().getView(item, null, choices), item, item);
        AppRule.idle();
    }
}
