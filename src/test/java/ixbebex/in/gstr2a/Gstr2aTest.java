/*
 * Drives the GSTR-2A flow end to end under Robolectric: setUp signs in a user unique to the test
 * and saves two companies through GstViewModel, and each test opens the portal screen from a
 * company row or from history. The portal's side is played by calling the WebView's "Android"
 * JavaScript interface directly (setCaptchaImage, sendData, sendSearchDatas, gotoSearch), so no
 * page is ever loaded. Dialogs are found by fragment tag: "Web" for login, "company" for a
 * company's suppliers, "fragment" for the invoice search and "gstin" for the add-supplier sheet.
 * After each UI step the paused main looper is advanced so posted and delayed work runs before the
 * next assertion, and every database read goes through the app's write executor.
 */
package ixbebex.in.gstr2a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import ixbebex.in.AppRule;
import ixbebex.in.R;
import ixbebex.in.Session.SessionLogin;
import ixbebex.in.activity.CompanyDetailsActivity;
import ixbebex.in.activity.Gst2aHistory;
import ixbebex.in.activity.HomeActivity;
import ixbebex.in.activity.InvoiceActivity;
import ixbebex.in.activity.WebSearchActivity;
import ixbebex.in.database.IxbeBexDatabase;
import ixbebex.in.fragments.GstFragment;
import ixbebex.in.modal.Company;
import ixbebex.in.modal.Gst2aModal;
import ixbebex.in.modal.StatisticsDbModal;
import ixbebex.in.modal.Supplier;
import ixbebex.in.viewmodel.GstViewModel;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** GSTR-2A behind the expiry gate: portal login, a company's suppliers, supplier lookup, invoice fetch, history. */
@RunWith(RobolectricTestRunner.class)
public class Gstr2aTest {
    @Rule public AppRule app = new AppRule();
    /**
     * Gives the running test's method name, which setUp turns into a sign-in address so each test
     * signs in as a different user.
     */
    @Rule public TestName test = new TestName();

    /**
     * The first two are the GSTINs of the two companies setUp saves; SUP is the supplier looked up
     * and fetched, and several tests cut it to 14 characters to get an entry the screens must
     * refuse.
     */
    static final String ACME = "27AAACA1234A1Z5", BHARAT = "29AABCB5678B1Z2", SUP = "27AAKFS4321M1ZV";
    /**
     * Handed to setCaptchaImage; the test checks only that the image view gets some drawable
     * afterwards, never what it shows.
     */
    static final String CAPTCHA = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
    /**
     * The portal's year dropdown answer, with the older year listed first; the years popup is
     * expected to show them newest first, and each month's "value" is what the fetch later sends
     * as rtn_prd for that month.
     */
    static final String YEARS = "{\"data\":{\"years\":[{\"year\":\"2022-23\",\"months\":[{\"month\":\"March\",\"value\":\"032023\"}]},"
            + "{\"year\":\"2023-24\",\"months\":[{\"month\":\"April\",\"value\":\"042023\"},{\"month\":\"May\",\"value\":\"052023\"}]}]}}";
    /**
     * One B2B invoice; the fetch test checks that the intent opening InvoiceActivity carries this
     * invoice's number in its "invoice" extra.
     */
    static final String INVOICES = "{\"b2b\":[{\"inv\":[{\"inum\":\"SI-101\",\"idt\":\"05-05-2023\",\"val\":\"1180\",\"txval\":\"1000\","
            + "\"iamt\":\"0\",\"camt\":\"90\",\"samt\":\"90\",\"csamt\":\"0\",\"pos\":\"27\",\"inv_typ\":\"R\",\"rchrg\":\"N\"}]}]}";
    /**
     * A taxpayer lookup answer whose keys contain spaces; the add-supplier sheet is expected to
     * show the trade name, constitution, registration date and status taken from it.
     */
    static final String TAXPAYER = "{\"Trade Name\":\"SAHYADRI TRADERS\",\"Date of Registration\":\"15/03/2021\","
            + "\"Constitution of Business\":\"Partnership\",\"GSTIN / UIN  Status\":\"Active\"}";
    /**
     * Compared exactly with the script file the bridge holds once a B2B fetch starts, including
     * the trailing question mark.
     */
    static final String B2B_URL = "https://return.gst.gov.in/returns/auth/api/gstr2a/b2b?";

    /**
     * The activity every test starts from; tests read the activities it starts from its shadow.
     */
    HomeActivity home;
    /**
     * Bound to home, so the companies, suppliers, statistics and history it reads and writes are
     * those of the user signed in for this test.
     */
    GstViewModel vm;
    /**
     * The first company read back after setUp's inserts; its id is what suppliers and history rows
     * are tied to.
     */
    Company acme;
    String email;

    @Before
    public void setUp() {
        email = test.getMethodName().toLowerCase() + "@example.com";
        home = Robolectric.buildActivity(HomeActivity.class, AppRule.signIn(email, "Ravi Kumar")).setup().get();
        vm = new ViewModelProvider(home).get(GstViewModel.class);
        vm.insertCompany(company("Acme Traders", ACME, "pw1"));
        // Each insert is awaited before the next one starts, and the tests rely on company row 0
        // being the first company and row 1 the second.
        AppRule.await(() -> db(() -> vm.getCompanies()).size() == 1);
        vm.insertCompany(company("Bharat Steel", BHARAT, "pw2"));
        AppRule.await(() -> db(() -> vm.getCompanies()).size() == 2);
        // Read back so the stored id is known; the Company built by company() has none set.
        acme = db(() -> vm.getCompanies()).get(0);
    }

    @Test
    public void loginAsCompanyShowsCaptchaAndOpensItsSuppliers() {
        WebSearchActivity web = portalFromCompanyRow(0);
        DialogFragment login = dialog(web, "Web");
        assertEquals(ACME, text(login, R.id.et_user_name));
        assertEquals("pw1", text(login, R.id.et_password));
        ImageView captcha = login.getView().findViewById(R.id.capcha_image);
        // No image is set until the page sends one through the bridge.
        assertNull(captcha.getDrawable());
        js(web).setCaptchaImage(CAPTCHA);
        // A second of looper time lets the image handed to the bridge reach the view.
        later(1000);
        assertNotNull(captcha.getDrawable());

        type(login, R.id.et_captcha, "x7k2p");
        // Clicking login copies the typed captcha into the bridge and sets its login flag, which
        // the page would then read.
        click(login, R.id.b_login);
        assertEquals("x7k2p", js(web).getCaptcha());
        assertTrue(js(web).isLoginClicked());
        assertEquals(ACME, js(web).getUserName());
        // The portal's error text for a wrong captcha is expected back as a toast.
        js(web).invalidMessage("Enter valid Letters shown.");
        later(1000);
        assertEquals("Enter valid Letters shown.", ShadowToast.getTextOfLatestToast());

        // gotoSearch is the page's signal that login worked; the suppliers dialog then opens
        // titled with the logged-in company's name.
        js(web).gotoSearch();
        later(500);
        assertEquals("Acme Traders", text(dialog(web, "company"), R.id.tv_title));
    }

    @Test
    public void quickSearchNeedsACompanyPickedFromThePopupThenOpensTheSearch() throws Exception {
        click(gstScreen().getView(), R.id.b_create);
        SessionLogin.saveCompanyProfile("{\"results\":[{\"500\":\"javascript:portal()\"}]}"); // a script shorter than the usual cut
        WebSearchActivity web = Robolectric.buildActivity(WebSearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        WebView page = web.findViewById(R.id.web_view);
        // The WebViewClient's page-finished callback is called by hand, since no page really loads
        // here; after it the activity is expected to load the saved script exactly as stored.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://services.gst.gov.in/services/login");
        later(1000);
        assertEquals("javascript:portal()", shadowOf(page).getLastLoadedUrl());
        DialogFragment login = dialog(web, "Web");
        // Logging in with an empty user name gives a toast, and the bridge's login flag stays
        // false.
        click(login, R.id.b_login);
        assertEquals("Select or input the company", ShadowToast.getTextOfLatestToast());
        assertFalse(js(web).isLoginClicked());

        // Tapping the user-name field should open the company popup; the condition retaps until a
        // popup exists, and click returns true so it can sit inside the condition.
        AppRule.await(() -> click(login, R.id.et_user_name) && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Picking a company fills both the user name and its saved password, and passes the user
        // name to the bridge.
        pick("Bharat Steel - " + BHARAT);
        assertEquals(BHARAT, text(login, R.id.et_user_name));
        assertEquals("pw2", text(login, R.id.et_password));
        assertEquals(BHARAT, js(web).getUserName());
        loggedIn(web);
        assertTrue(js(web).isLoginClicked());
        DialogFragment search = dialog(web, "fragment");
        assertEquals("Bharat Steel", text(search, R.id.company_name));
        click(search, R.id.years);
        // The years come back in the reverse of the order YEARS lists them.
        assertEquals("[2023-24, 2022-23]", popupTexts().toString());
        // Dismissed so the next pick or popup lookup doesn't land in this one.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        type(search, R.id.et_supplier_name, SUP);
        later(500);
        // Typing a supplier GSTIN hands it to the bridge for a portal search after a short wait.
        assertEquals(SUP, js(web).getSearchGst());
        HandlerThread bridge = new HandlerThread("JavaBridge"); // the WebView calls its bridges on a thread of its own
        // A one-element array lets the lambda on the other thread record an exception for the test
        // thread to check.
        Throwable[] thrown = new Throwable[1];
        bridge.setUncaughtExceptionHandler((t, e) -> thrown[0] = e);
        bridge.start();
        // Posting on the background looper makes the bridge call arrive off the main thread, as it
        // would from a real WebView; touching views from there would throw and be recorded in
        // thrown[0].
        new Handler(bridge.getLooper()).post(() -> js(web).sendSearchDatas(TAXPAYER));
        // Each poll advances the main looper by 50 ms, so a name that the bridge posts to the main
        // thread gets the chance to show.
        AppRule.await(() -> { later(50); return text(search, R.id.supplier_name).equals("SAHYADRI TRADERS"); });
        // Quitting and joining before reading thrown makes sure any exception from the bridge
        // thread has been recorded.
        bridge.quit();
        bridge.join();
        assertNull(thrown[0]); // the name is shown from the main thread
    }

    @Test
    public void companySuppliersListFilterDeleteAndQuickSearch() {
        addSupplier("Sahyadri traders", SUP);
        addSupplier("Rohini stationers", "07BXNPR2468K1ZQ");
        WebSearchActivity web = loggedIn(portalFromCompanyRow(0));
        DialogFragment suppliers = dialog(web, "company");
        RecyclerView list = suppliers.getView().findViewById(R.id.rv_suppliers);
        // Waits until the RecyclerView has laid out both rows; the inserts are asynchronous.
        AppRule.await(() -> list.getChildCount() == 2);
        assertEquals("Rohini stationers", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString()); // in the order they were added

        ((SearchView) suppliers.getView().findViewById(R.id.search_view)).setQuery("sahy", false);
        AppRule.await(() -> list.getChildCount() == 1);
        assertEquals("Sahyadri traders", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        ((SearchView) suppliers.getView().findViewById(R.id.search_view)).setQuery("", false);
        AppRule.await(() -> list.getChildCount() == 2);

        list.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you really want to delete ? ", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row must leave both the database and the visible list before the remaining name is
        // read.
        AppRule.await(() -> db(() -> vm.getSuppliers(acme.getId())).size() == 1 && list.getChildCount() == 1);
        assertEquals("Sahyadri traders", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // The quick search opens for the current company with the supplier field empty.
        click(suppliers, R.id.quick_search);
        later(500);
        DialogFragment search = dialog(web, "fragment");
        assertEquals("Acme Traders", text(search, R.id.company_name));
        assertEquals("", text(search, R.id.et_supplier_name));
    }

    @Test
    public void addSupplierAfterAPortalLookup() {
        WebSearchActivity web = loggedIn(portalFromCompanyRow(0));
        DialogFragment suppliers = dialog(web, "company");
        click(suppliers, R.id.b_add_supplier);
        find(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.add_suppier), "Add supplier").performClick(); // the button says what it opens
        later(500);
        DialogFragment sheet = dialog(web, "gstin");

        // A GSTIN that differs from SUP only in its last character; typing it starts a taxpayer
        // lookup through the bridge.
        type(sheet, R.id.et_gstin, "27AAKFS4321M1ZX");
        assertEquals("27AAKFS4321M1ZX", js(web).getSearchGst());
        assertTrue(js(web).isTaxPayerSearch());
        // The portal's error text is expected to show the invalid label once the answer has been
        // handled.
        js(web).sendSearchDatas("Enter valid GSTIN");
        later(1500);
        assertEquals(View.VISIBLE, sheet.getView().findViewById(R.id.valid_label).getVisibility());
        type(sheet, R.id.et_supplier_name, "Somebody");
        click(sheet, R.id.b_create);
        assertEquals("Gst is invalid", ShadowToast.getTextOfLatestToast());
        // A valid answer followed, within the same wait, by an invalid one must still leave the
        // GSTIN refused, so the later answer decides.
        type(sheet, R.id.et_gstin, SUP);
        js(web).sendSearchDatas(TAXPAYER);
        js(web).sendSearchDatas("Enter valid GSTIN"); // a later lookup's answer, within the second
        later(1500);
        type(sheet, R.id.et_supplier_name, "Somebody");
        click(sheet, R.id.b_create);
        assertEquals("Gst is invalid", ShadowToast.getTextOfLatestToast());

        type(sheet, R.id.et_gstin, SUP);
        js(web).sendSearchDatas(TAXPAYER);
        later(1500);
        assertEquals("SAHYADRI TRADERS", text(sheet, R.id.et_supplier_name));
        assertEquals("Partnership", text(sheet, R.id.constitution));
        assertEquals("15/03/2021", text(sheet, R.id.last_updated_date));
        assertNotNull(find(sheet.getView(), "Date of registration"));
        TextView status = sheet.getView().findViewById(R.id.gst_status);
        assertEquals("Active", status.getText().toString());
        // An "Active" status is expected in the app's green colour.
        assertEquals(ContextCompat.getColor(web, R.color.green), status.getCurrentTextColor());
        type(sheet, R.id.et_gstin, SUP.substring(0, 14)); // edited after the lookup
        click(sheet, R.id.b_create);
        assertEquals("Gst is invalid", ShadowToast.getTextOfLatestToast());
        // After the edit, a fresh lookup is needed before saving succeeds.
        type(sheet, R.id.et_gstin, SUP);
        js(web).sendSearchDatas(TAXPAYER);
        later(1500);
        click(sheet, R.id.b_create);
        assertEquals("Supplier added successfully !", ShadowToast.getTextOfLatestToast());

        // The saved supplier must belong to the first company and carry the typed GSTIN.
        AppRule.await(() -> db(() -> vm.getSuppliers(acme.getId())).size() == 1);
        assertEquals(SUP, db(() -> vm.getSuppliers(acme.getId())).get(0).getGstin());
        RecyclerView list = suppliers.getView().findViewById(R.id.rv_suppliers);
        AppRule.await(() -> list.getChildCount() == 1);
        // The list shows the name with only its first letter capitalised, unlike the all-caps
        // trade name filled into the sheet.
        assertEquals("Sahyadri traders", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        type(sheet, R.id.et_gstin, SUP); // closed before the answer shows: nothing happens
        js(web).sendSearchDatas(TAXPAYER);
        click(sheet, R.id.iv_back);
        later(1500);
        // The sheet must be gone after the back tap, and the answer arriving later must not bring
        // it back.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void fetchInvoicesPeriodByPeriodOpensThemAndRecordsHistory() {
        addSupplier("Sahyadri traders", SUP);
        // The user's statistics row must exist before the fetch, because the test later expects
        // its invoice search count to be 1.
        StatisticsDbModal stats = new StatisticsDbModal();
        stats.setMailId(email);
        vm.insertStatistics(stats);
        // Passing null skips the dropdown answer at login, so the search dialog has to ask for the
        // years itself.
        WebSearchActivity web = loggedIn(portalFromCompanyRow(0), null);
        RecyclerView list = dialog(web, "company").getView().findViewById(R.id.rv_suppliers);
        AppRule.await(() -> list.getChildCount() == 1 && db(() -> vm.getStatisticsUser()) != null);
        list.getChildAt(0).performClick();
        later(1000);
        DialogFragment search = dialog(web, "fragment");
        assertEquals(SUP, text(search, R.id.et_supplier_name));
        // No years came with the login: the dialog asks the portal for them.
        assertEquals("https://return.gst.gov.in/returns/auth/api/dropdown", js(web).getScriptFile());
        js(web).sendData(YEARS);
        later(1500);
        // The supplier name comes from the saved supplier row, not from the portal.
        assertEquals("Sahyadri traders", text(search, R.id.supplier_name));

        // The checks run in this order: year, then months, then GSTIN length, each refused with
        // its own toast.
        click(search, R.id.search_gst);
        assertEquals("Select financial year", ShadowToast.getTextOfLatestToast());
        click(search, R.id.years);
        pick("2023-24");
        click(search, R.id.search_gst);
        assertEquals("Select months", ShadowToast.getTextOfLatestToast());
        click(search, R.id.months);
        pick("April");
        pick("May");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // Several picked months are joined by a comma with no space.
        assertEquals("April,May", text(search, R.id.months));
        type(search, R.id.et_supplier_name, SUP.substring(0, 14));
        click(search, R.id.search_gst);
        assertEquals("Enter valid gstin", ShadowToast.getTextOfLatestToast());
        type(search, R.id.et_supplier_name, SUP);
        // Lets the lookup started by retyping the GSTIN settle before the invoice type is picked.
        later(500);
        click(search, R.id.invoice_type);
        pick("B2B Invoices");

        click(search, R.id.search_gst);
        // Plain error text from the portal ends the fetch with a toast and closes its progress
        // dialog.
        js(web).sendData("Enter valid GSTIN"); // the portal knows no such supplier
        assertEquals("Enter valid GSTIN", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the fetching dialog goes with it
        click(search, R.id.search_gst);
        // The first picked month is fetched first; the params string is compared byte for byte,
        // spacing included.
        assertEquals(B2B_URL, js(web).getScriptFile());
        assertEquals("{\"rtn_prd\" : \"042023\",  \"ctin\" : \"" + SUP + "\"}", js(web).getParams());
        // A "No document found" error for the first month moves the fetch on to the next month
        // instead of stopping it.
        js(web).sendData("{\"error_cd\":\"RET11416\",\"message\":\"No document found\"}");
        later(1500);
        assertEquals("{\"rtn_prd\" : \"052023\",  \"ctin\" : \"" + SUP + "\"}", js(web).getParams());
        js(web).sendData(INVOICES);
        later(1500);
        Intent shown = shadowOf(web).getNextStartedActivity();
        assertEquals(InvoiceActivity.class.getName(), shown.getComponent().getClassName());
        assertTrue(shown.getStringExtra("invoice").contains("\"inum\":\"SI-101\""));

        InvoiceActivity invoices = Robolectric.buildActivity(InvoiceActivity.class, shown).setup().get();
        AppRule.await(() -> find(invoices.getWindow().getDecorView(), "SI-101") != null);
        // Both the history row and the counter are written by InvoiceActivity once it opens, so
        // both are awaited.
        AppRule.await(() -> db(() -> vm.getGstHistory()).size() == 1 && db(() -> vm.getStatisticsUser()).getInviceSearchCount() == 1);
        Gst2aModal row = db(() -> vm.getGstHistory()).get(0);
        // The history row stores the year and months as "year months", and every return period
        // followed by a comma, the last one included.
        assertEquals("2023-24 April,May", row.getYearMonth());
        assertEquals("042023,052023,", row.getReturnPeriod());
        assertEquals(SUP, row.getGstin());
        assertEquals("Acme Traders", row.getCompanyName());
    }

    @Test
    public void historyViewsOfflineAndSearchesAgain() throws Exception {
        pastFetch();
        // isNew true opens the history screen without asking for a result.
        Gst2aHistory history = AppRule.drawnBeforeRead(Gst2aHistory.class, new Intent(home, Gst2aHistory.class).putExtra("isNew", true));
        RecyclerView rows = history.findViewById(R.id.history_recycler);
        AppRule.await(() -> rows.getChildCount() == 1);
        // The row shows its months before its year.
        assertNotNull(find(rows, "April,May 2023-24"));
        Intent view = choose(history, rows, 1);
        // Viewing from history sets isView to false.
        assertFalse(view.getBooleanExtra("isView", true));
        InvoiceActivity offline = Robolectric.buildActivity(InvoiceActivity.class, view).setup().get();
        AppRule.await(() -> find(offline.getWindow().getDecorView(), "SI-101") != null);

        // Choosing "Search again" starts the portal screen, whose search dialog is expected to be
        // pre-filled with the stored GSTIN, year, months and invoice type.
        WebSearchActivity web = loggedIn(Robolectric.buildActivity(WebSearchActivity.class, choose(history, rows, 0)).setup().get());
        DialogFragment search = dialog(web, "fragment");
        assertEquals(SUP, text(search, R.id.et_supplier_name));
        assertEquals("2023-24", text(search, R.id.years));
        assertEquals("April,May", text(search, R.id.months));
        assertEquals("B2B Invoices", text(search, R.id.invoice_type));
        click(search, R.id.search_gst);
        assertEquals(B2B_URL, js(web).getScriptFile());
        assertEquals("{\"rtn_prd\" : \"042023\",  \"ctin\" : \"" + SUP + "\"}", js(web).getParams());
        // Starting the search again does not add a history row by itself.
        assertEquals(1, db(() -> vm.getGstHistory()).size());

        db(() -> { vm.deleteCompany(acme.getId()); return null; }); // its history stays
        // choose returns null because no activity starts when the row's company can't be found.
        assertNull(choose(history, rows, 0));
        assertEquals("Company not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyChosenFromAnotherCompanysSuppliersLogsInAgainAsThatCompany() throws Exception {
        pastFetch();
        WebSearchActivity web = loggedIn(portalFromCompanyRow(1));
        CompanyDetailsActivity bare = new CompanyDetailsActivity(); // as the system makes it again: no company set
        bare.show(web.getSupportFragmentManager(), "bare");
        later(500);
        ((SearchView) bare.getView().findViewById(R.id.search_view)).setQuery("sahy", false);
        historySearchAgain(web, bare);
        // With no company set, the bare dialog stays open after the result arrives.
        assertTrue(bare.isAdded()); // nothing to search or forward to
        bare.dismiss();

        // The real suppliers dialog closes on the result, and login reopens filled for the first
        // company, not yet submitted.
        historySearchAgain(web, dialog(web, "company"));
        assertNull(dialog(web, "company"));
        DialogFragment login = dialog(web, "Web");
        assertEquals(ACME, text(login, R.id.et_user_name));
        assertEquals("pw1", text(login, R.id.et_password));
        assertEquals(ACME, js(web).getUserName());
        assertFalse(js(web).isLoginClicked());
        DialogFragment search = dialog(loggedIn(web), "fragment");
        assertEquals("Acme Traders", text(search, R.id.company_name));
        assertEquals(SUP, text(search, R.id.et_supplier_name));
        assertEquals("April,May", text(search, R.id.months));
    }

    /** The suppliers screen's history icon; "Search again" on the past fetch; its result back to the screen. */
    static void historySearchAgain(WebSearchActivity web, DialogFragment suppliers) throws Exception {
        click(suppliers, R.id.iv_search1);
        // The history icon starts the history screen for a result.
        ShadowActivity.IntentForResult asked = shadowOf(web).getNextStartedActivityForResult();
        Gst2aHistory history = Robolectric.buildActivity(Gst2aHistory.class, asked.intent).setup().get();
        RecyclerView rows = history.findViewById(R.id.history_recycler);
        AppRule.await(() -> rows.getChildCount() == 1);
        choose(history, rows, 0);
        assertTrue(history.isFinishing());
        // The result is delivered to the portal activity by hand, since the two activities were
        // built separately.
        shadowOf(web).receiveResult(asked.intent, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        later(500);
    }

    /** A past fetch for Acme, stored as InvoiceActivity stores it. */
    void pastFetch() {
        // The fields match what the fetch test checks on a recorded row, with the invoices stored
        // as raw JSON so the offline view has something to show.
        Gst2aModal past = new Gst2aModal();
        past.setGstin(SUP);
        past.setSupplierName("Sahyadri traders");
        past.setCompanyName("Acme Traders");
        past.setCompanyId(acme.getId());
        past.setReturnPeriod("042023,052023,");
        past.setSearchType("B2B Invoices");
        past.setYearMonth("2023-24 April,May");
        past.setInvoice(INVOICES);
        past.setDateTime("12-05-2023 10:00 AM");
        past.setDate("12-05-2023");
        vm.insertGst2aHistory(past);
        AppRule.await(() -> db(() -> vm.getGstHistory()).size() == 1);
    }

    /** Taps a history row and, once the choices show, picks "Search again" (0) or "View history" (1); the row's company is read slowly. */
    static Intent choose(Gst2aHistory history, RecyclerView rows, int item) throws Exception {
        // Every AsyncTask started during the tap runs on a new thread after a 200 ms sleep, so the
        // row's company lookup finishes well after the tap; the choice dialog must still appear
        // once it does.
        AsyncTask.setDefaultExecutor(read -> new Thread(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test rather than running the read early.
                throw new AssertionError(e);
            }
            read.run();
        }).start());
        try {
            rows.getChildAt(0).performClick();
            // Waits for an AppCompat AlertDialog, the choice list, not just any dialog.
            AppRule.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restored in finally, so a failed wait doesn't leave the slow executor in place.
            AsyncTask.setDefaultExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking list position item picks the choice: 0 searches again, 1 views.
        d.getListView().performItemClick(d.getListView().getChildAt(item), item, item);
        AppRule.idle();
        // Returns null when the choice starts no activity, as when the company is gone.
        return shadowOf(history).getNextStartedActivity();
    }

    /**
     * commitNow gives the fragment a view before returning; each call replaces the screen with a
     * fresh fragment tagged "gst".
     */
    GstFragment gstScreen() {
        GstFragment gst = new GstFragment();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, gst, "gst").commitNow();
        return gst;
    }

    /** The GSTR 2A screen's company row tapped: the WebSearchActivity it starts. */
    WebSearchActivity portalFromCompanyRow(int row) {
        RecyclerView companies = gstScreen().getView().findViewById(R.id.rv_companies);
        // Both companies saved in setUp must be laid out before a row can be tapped.
        AppRule.await(() -> companies.getChildCount() == 2);
        companies.getChildAt(row).performClick();
        AppRule.idle();
        // The started intent is turned into a real activity, since Robolectric only records it.
        WebSearchActivity web = Robolectric.buildActivity(WebSearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Lets the login dialog show before callers look it up.
        later(500);
        return web;
    }

    /** Logs in through the dialog; the portal then answers the year dropdown and goes to the search. */
    static WebSearchActivity loggedIn(WebSearchActivity web) {
        return loggedIn(web, YEARS);
    }

    /**
     * A null dropdown skips the year answer, leaving the search dialog to request the years
     * itself.
     */
    static WebSearchActivity loggedIn(WebSearchActivity web, String dropdown) {
        later(500);
        DialogFragment login = dialog(web, "Web");
        type(login, R.id.et_captcha, "x7k2p");
        click(login, R.id.b_login);
        // The dropdown answer is sent before gotoSearch, so the years are known when the search
        // opens.
        if (dropdown != null) js(web).sendData(dropdown);
        js(web).gotoSearch();
        later(1500);
        return web;
    }

    void addSupplier(String name, String gstin) {
        // The row count taken before the insert makes the wait pass at exactly one more row,
        // whether or not the list was empty.
        Supplier s = new Supplier();
        s.setSupplierName(name);
        s.setGstin(gstin);
        int before = db(() -> vm.getSuppliers(acme.getId())).size();
        vm.insertSupplier(acme.getId(), s);
        AppRule.await(() -> db(() -> vm.getSuppliers(acme.getId())).size() == before + 1);
    }

    static Company company(String name, String gstin, String password) {
        Company c = new Company();
        c.setCompanyName(name);
        c.setGstin(gstin);
        c.setPassword(password);
        return c;
    }

    static WebSearchActivity.WebviewViewInterface js(WebSearchActivity web) {
        // The object registered under the name "Android" is the one page scripts call; the tests
        // call it in the page's place.
        return (WebSearchActivity.WebviewViewInterface) shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("Android");
    }

    static <T> T db(Callable<T> read) {
        try {
            // Runs the read on the database's write executor and blocks for the result; any
            // failure, including one thrown inside the read, becomes an AssertionError.
            return IxbeBexDatabase.databaseWriteExecutor.submit(read).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static DialogFragment dialog(WebSearchActivity web, String tag) {
        // Returns null when no fragment has the tag, which the tests use to check that a dialog
        // has closed.
        return (DialogFragment) web.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static String text(DialogFragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    static void type(DialogFragment f, int id, String s) {
        ((TextView) f.getView().findViewById(id)).setText(s);
        AppRule.idle();
    }

    static boolean click(DialogFragment f, int id) {
        return click(f.getView(), id);
    }

    /**
     * Always returns true so that it can sit inside an await condition; the 500 ms advance lets
     * the click's delayed work run.
     */
    static boolean click(View root, int id) {
        root.findViewById(id).performClick();
        later(500);
        return true;
    }

    /**
     * Moves the paused main looper's clock forward, running every task due within that time.
     */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void pick(String text) {
        // Clicks the nearest clickable ancestor of the view showing the text in the latest popup.
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text).performClick();
        later(300);
    }

    static List<String> popupTexts() {
        // Reads only the rows the popup's list has laid out.
        RecyclerView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_recycler);
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) texts.add(((TextView) items.getChildAt(i).findViewById(R.id.text)).getText().toString());
        return texts;
    }

    /** The clickable view showing this text. */
    static View find(View v, String text) {
        // Depth-first in child order, so the first match wins; from a matching TextView it climbs
        // to the nearest clickable ancestor, or to the topmost view reached when none is
        // clickable, and returns null when no view matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
