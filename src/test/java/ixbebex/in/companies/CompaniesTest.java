/*
 * Tests the company and supplier screens from a signed-in HomeActivity, checking both the views
 * and the rows stored in IxbeBexDatabase. Storage serves the "media" and "picker" authorities and
 * maps each Uri to a real File. The app's writes therefore land on disk, and its reads find the
 * workbooks built by picked(). Before each test, signIn() signs in with an email derived from the
 * test's name, keeps a GstViewModel scoped to Home and seeds data through it. db() runs reads on
 * the database's write executor, so they queue behind pending inserts and deletes, and await()
 * advances the looper clock between polls so lists and filters can redraw.
 */
package ixbebex.in.companies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import ixbebex.in.AppRule;
import ixbebex.in.R;
import ixbebex.in.activity.AddSupplierActivity;
import ixbebex.in.activity.CreateCompanyActivity;
import ixbebex.in.activity.HomeActivity;
import ixbebex.in.activity.SupplierImportActivity;
import ixbebex.in.database.IxbeBexDatabase;
import ixbebex.in.fragments.GstFragment;
import ixbebex.in.modal.Company;
import ixbebex.in.modal.Supplier;
import ixbebex.in.viewmodel.GstViewModel;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My Companies (list, filter, create, edit, delete) and suppliers outside the portal (add by hand, sample
 * format, .xls import). The GSTR-2A gate refuses every user here (expired trial), so the GSTR 2A screen is
 * put into HomeActivity's fragment host directly, as showFragment(2) would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CompaniesTest {
    @Rule public AppRule app = new AppRule();
    @Rule public TestName test = new TestName();
    HomeActivity home;
    String email;
    /**
     * Scoped to this Home instance; seed(), find() and db() reach the stored rows through it.
     */
    GstViewModel vm;

    /** Stands in for the device's MediaStore ("media") and the document picker's provider ("picker"). */
    public static class Storage extends ContentProvider {
        /**
         * Static, so one map serves both registered authorities and a Uri from either resolves;
         * signIn() clears it before each test.
         */
        static final Map<Uri, File> files = new HashMap<>();

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues v) {
            // Uris are numbered by the map's size, which also counts documents put in by picked():
            // the first entry of all gets ".../1" appended.
            Uri u = Uri.withAppendedPath(uri, "" + (files.size() + 1));
            // The file lies under external storage at RELATIVE_PATH/DISPLAY_NAME;
            // "Documents/Sample Supplier" with "supplier_format.xls" gives the file read back in
            // the sample-format test.
            File f = new File(Environment.getExternalStorageDirectory(), v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + "/" + v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            files.put(u, f);
            // "w" opens without truncating; an appending stream does the same without the host's descriptor hooks.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(u, () -> {
                try { return new FileOutputStream(f, true); } catch (Exception e) { throw new RuntimeException(e); }
            });
            return u;
        }

        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            if (p == null) p = new String[]{OpenableColumns.DISPLAY_NAME}; // all of a document's columns: no _data
            MatrixCursor c = new MatrixCursor(p);
            Object[] row = new Object[p.length];
            // Only DISPLAY_NAME gets a value, the file's own name, and other requested columns
            // stay null; a Uri not in files throws NullPointerException here.
            for (int i = 0; i < p.length; i++) if (p[i].equals(OpenableColumns.DISPLAY_NAME)) row[i] = files.get(uri).getName();
            c.addRow(row);
            return c;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Creates missing parent folders, so a write under a new relative path succeeds.
            files.get(uri).getParentFile().mkdirs();
            // parseMode turns the resolver's mode string, such as "r", "w" or "rw", into the
            // descriptor's open flags.
            return ParcelFileDescriptor.open(files.get(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        /**
         * Reports one row changed without storing anything; delete reports none.
         */
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }
    }

    @Before
    public void signIn() {
        Storage.files.clear();
        // The same provider class is registered under both authorities, and both share the static
        // files map.
        Robolectric.setupContentProvider(Storage.class, "media");
        Robolectric.setupContentProvider(Storage.class, "picker");
        email = test.getMethodName().toLowerCase() + "@example.com"; // each test's own rows
        home = Robolectric.buildActivity(HomeActivity.class, AppRule.signIn(email, "Meera Nair")).setup().get();
        // The provider is scoped to Home, so this view model belongs to the current Home and is
        // cleared with it.
        vm = new ViewModelProvider(home).get(GstViewModel.class);
    }

    static void later(long ms) {
        // idleFor moves the paused main-looper clock forward and runs every task due within that
        // window, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** AppRule.await, letting the clock run so that layouts and filters get their frames. */
    static void await(BooleanSupplier c) {
        // Each poll advances the clock by 50 ms before checking, on top of AppRule.await's 20 ms
        // real sleep; at most 500 polls run before the timeout.
        AppRule.await(() -> { later(50); return c.getAsBoolean(); });
    }

    static <T> T db(Callable<T> query) {
        try {
            // Blocking on get() means the query runs after every task already queued on this
            // executor. Any failure, including the query's own exception, becomes an
            // AssertionError.
            return IxbeBexDatabase.databaseWriteExecutor.submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The intent the app started with this action or class, or null (other screens' starts are passed over). */
    Intent started(String what) {
        // Intents are consumed until one matches, so the non-matching starts it skips are gone for
        // later calls.
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; )
            if (what.equals(i.getAction()) || i.getComponent() != null && what.equals(i.getComponent().getClassName())) return i;
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** This user's stored company with this GSTIN. */
    Company find(String gstin) {
        // The GSTIN must match exactly, including case.
        for (Company c : db(vm::getCompanies)) if (c.getGstin().equals(gstin)) return c;
        return null;
    }

    /**
     * Inserts go through the view model asynchronously, so seed waits for the stored row before it
     * uses the id the database assigned; every supplier gets the same GSTIN.
     */
    Company seed(String name, String gstin, String... suppliers) {
        Company c = new Company();
        c.setCompanyName(name);
        c.setGstin(gstin);
        c.setPassword("");
        vm.insertCompany(c);
        AppRule.await(() -> find(gstin) != null);
        Company stored = find(gstin);
        for (String s : suppliers) {
            Supplier sp = new Supplier();
            sp.setSupplierName(s);
            sp.setGstin("27AAKFS4321M1ZV");
            vm.insertSupplier(stored.getId(), sp);
        }
        // With no suppliers, the expected count is 0 and the wait returns on its first check.
        AppRule.await(() -> db(() -> vm.getSuppliers(stored.getId())).size() == suppliers.length);
        return stored;
    }

    /** The drawer's "My Companies"; returns its list. */
    RecyclerView openCompanies() {
        // performClick calls the listener even while the drawer is closed, so the test does not
        // open it first.
        home.findViewById(R.id.ll_company).performClick();
        later(100);
        return home.findViewById(R.id.rv_companies);
    }

    static List<String> rows(RecyclerView rv) {
        // Only attached child views are read, i.e. rows laid out on screen, not the adapter's
        // whole list; each entry is "name gstin".
        List<String> t = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            t.add(((TextView) r.findViewById(R.id.tv_name)).getText() + " " + ((TextView) r.findViewById(R.id.tv_gstin)).getText());
        }
        return t;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void companiesOfTheSignedInUserAreListedAndFilteredByNameOrGstin() throws InterruptedException {
        seed("Sahyadri Traders", "27AAKFS4321M1ZV");
        seed("Tungabhadra Tools", "29AAPCT7788Q1ZQ");
        RecyclerView rv = openCompanies();
        await(() -> rv.getChildCount() == 2);
        assertEquals(List.of("Sahyadri Traders 27AAKFS4321M1ZV", "Tungabhadra Tools 29AAPCT7788Q1ZQ"), rows(rv));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ad_view).getVisibility()); // a free user's banner
        SearchView search = home.findViewById(R.id.search_view);
        // The filter matches either field, ignoring case: "tunga" matches a name, and "27aakfs"
        // matches a GSTIN.
        search.setQuery("tunga", false);
        await(() -> rv.getChildCount() == 1);
        assertEquals(List.of("Tungabhadra Tools 29AAPCT7788Q1ZQ"), rows(rv));
        search.setQuery("27aakfs", false);
        // Waits on the row's content, since the count is 1 both before and after this query
        // changes.
        await(() -> rows(rv).equals(List.of("Sahyadri Traders 27AAKFS4321M1ZV")));
        search.setQuery("", false);
        await(() -> rv.getChildCount() == 2);

        // another user signed in on this device sees none of them
        home = Robolectric.buildActivity(HomeActivity.class, AppRule.signIn("kiran@example.com", "Kiran Rao")).setup().get();
        RecyclerView other = openCompanies();
        await(() -> home.findViewById(R.id.no_datafound).getVisibility() == View.VISIBLE);
        assertEquals(0, other.getAdapter().getItemCount());

        // the user leaves My Companies, then GSTR 2A, while each list still loads
        CountDownLatch slowDisk = new CountDownLatch(1);
        IxbeBexDatabase.databaseWriteExecutor.execute(() -> { try { slowDisk.await(); } catch (InterruptedException e) { } });
        AppRule.readAfter(() -> {
            home.findViewById(R.id.ll_gst_calculator).performClick();
            home.findViewById(R.id.ll_company).performClick();
            later(1000);
            home.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new GstFragment(), HomeActivity.GST_FARGMENT).commitNow();
            home.findViewById(R.id.ll_gst_calculator).performClick();
            later(1000);
            slowDisk.countDown();
        });
        // An empty query used only as a barrier: it returns once every earlier task on the
        // executor has finished.
        db(() -> null);
        later(100);
        assertEquals("GST Calculator", AppRule.text(home, R.id.tv_title));
    }

    @Test
    public void createRefusesAnEmptyNameAndAnUnknownGstinThenListsTheCompany() {
        RecyclerView rv = openCompanies();
        await(() -> home.findViewById(R.id.no_datafound).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.b_create).performClick();
        Intent create = started(CreateCompanyActivity.class.getName());
        CreateCompanyActivity screen = Robolectric.buildActivity(CreateCompanyActivity.class, create).setup().get();
        screen.findViewById(R.id.b_create).performClick();
        // An empty name is refused before any lookup, so the toast is shown at once.
        assertEquals("Enter company name", toast());

        type(screen, R.id.et_company_name, "Marina Foods");
        type(screen, R.id.et_gstin, "33AAGCM1357D1ZX");
        screen.findViewById(R.id.b_create).performClick();
        // This refusal comes after a background GSTIN lookup against the backend, hence the wait
        // for the toast.
        await(() -> "Invalid GST number".equals(toast()));
        assertFalse(screen.isFinishing());

        CountDownLatch slowDisk = new CountDownLatch(1); // the insert is still pending when the list reloads
        IxbeBexDatabase.databaseWriteExecutor.execute(() -> { try { slowDisk.await(); } catch (InterruptedException e) { } });
        // A lowercase GSTIN is accepted and stored in upper case, as find() confirms below.
        type(screen, R.id.et_gstin, "33aagcm1357d1zv");
        screen.findViewById(R.id.b_create).performClick();
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Home reloads its list on this result while the insert is still held behind the latch;
        // the rows appear only after countDown.
        shadowOf(home).receiveResult(create, Activity.RESULT_OK, null);
        later(200);
        slowDisk.countDown();
        await(() -> rv.getChildCount() == 1);
        assertEquals(List.of("Marina Foods 33AAGCM1357D1ZV"), rows(rv));
        assertEquals(email, find("33AAGCM1357D1ZV").getUserEmail());

        // Closes port 8085 for the rest of the test, so the next lookup fails.
        app.backend.stop(); // no connection: the GSTIN lookup fails
        CreateCompanyActivity offline = Robolectric.buildActivity(CreateCompanyActivity.class, create).setup().get();
        type(offline, R.id.et_company_name, "Kaveri Mills");
        type(offline, R.id.et_gstin, "33AAGCM1357D1ZV");
        offline.findViewById(R.id.b_create).performClick();
        await(() -> "Something went wrong... Try again".equals(toast()));
        assertFalse(offline.isFinishing());
    }

    @Test
    public void editChangesTheSameCompany() {
        Company c = seed("Rohini Stationers", "07BXNPR2468K1ZQ");
        RecyclerView rv = openCompanies();
        await(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        Intent edit = started(CreateCompanyActivity.class.getName());
        CreateCompanyActivity screen = Robolectric.buildActivity(CreateCompanyActivity.class, edit).setup().get();
        assertEquals("Rohini Stationers", ((TextView) screen.findViewById(R.id.et_company_name)).getText().toString());
        assertEquals("Update", ((TextView) screen.findViewById(R.id.b_create)).getText().toString());
        type(screen, R.id.et_company_name, "Rohini Stationers Delhi");
        screen.findViewById(R.id.b_create).performClick();
        // Saving finishes the edit screen, and the result passed to Home reloads the list.
        await(screen::isFinishing);
        shadowOf(home).receiveResult(edit, Activity.RESULT_OK, null);
        await(() -> rows(rv).equals(List.of("Rohini Stationers Delhi 07BXNPR2468K1ZQ")));
        assertEquals(1, db(vm::getCompanies).size());
        // An edit updates the existing row in place: there is still one company, and it keeps its
        // id.
        assertEquals(c.getId(), find("07BXNPR2468K1ZQ").getId());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheCompanyWithItsSuppliersOnly() {
        Company gone = seed("Sahyadri Traders", "27AAKFS4321M1ZV", "Alpha", "Beta");
        Company kept = seed("Tungabhadra Tools", "29AAPCT7788Q1ZQ", "Gamma");
        RecyclerView rv = openCompanies();
        await(() -> rv.getChildCount() == 2);
        SearchView search = home.findViewById(R.id.search_view);
        search.setQuery("sahy", false);
        await(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you really want to delete ? ", shadowOf(ask).getTitle().toString());
        // Cancel leaves the filtered row in place.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        later(100);
        assertEquals(List.of("Sahyadri Traders 27AAKFS4321M1ZV"), rows(rv));

        rv.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // Confirm deletes the company; the filter stays "sahy", so the list becomes empty.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> rv.getChildCount() == 0);
        search.setQuery("", false); // the deleted company stays gone once the search is cleared
        await(() -> rows(rv).equals(List.of("Tungabhadra Tools 29AAPCT7788Q1ZQ")));
        // The company's two suppliers go with it, while the other company keeps its one supplier.
        AppRule.await(() -> db(() -> vm.getSuppliers(gone.getId())).isEmpty());
        assertNull(db(() -> vm.getCompany(gone.getId())));
        assertEquals(1, db(() -> vm.getSuppliers(kept.getId())).size());
    }

    /** The GSTR 2A screen, put in Home's fragment host from behind the expiry gate, and its import popup. */
    AlertDialog importPopup() {
        // commitNow attaches the fragment synchronously, so its views exist on the next line.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new GstFragment(), HomeActivity.GST_FARGMENT).commitNow();
        RecyclerView rv = home.findViewById(R.id.rv_companies);
        // The fragment's company list reuses the rv_companies id; the import button is clicked
        // only once that list shows a row.
        await(() -> rv.getChildCount() > 0);
        home.findViewById(R.id.import_supplier).performClick();
        later(100);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void chooseCompany(AlertDialog popup, String label) {
        // Opens the company dropdown; labels read "name - GSTIN", and if no label matches, nothing
        // is chosen.
        popup.findViewById(R.id.company_name_dialogue).performClick();
        later(100);
        // The dropdown is a PopupWindow, found through the application shadow's latest popup.
        RecyclerView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_recycler);
        for (int i = 0; i < items.getChildCount(); i++)
            if (((TextView) items.getChildAt(i).findViewById(R.id.text)).getText().toString().equals(label)) items.getChildAt(i).performClick();
        later(100);
    }

    @Test
    public void aSupplierAddedByHandIsSavedUnderTheChosenCompany() {
        Company c = seed("Marina Foods", "33AAGCM1357D1ZV");
        AlertDialog popup = importPopup();
        popup.findViewById(R.id.add_suppier).performClick();
        // Without a chosen company, Add supplier only shows a toast and starts no screen.
        assertEquals("Select the company", toast());
        assertNull(started(AddSupplierActivity.class.getName()));
        chooseCompany(popup, "Marina Foods - 33AAGCM1357D1ZV");
        popup.findViewById(R.id.add_suppier).performClick();
        AddSupplierActivity add = Robolectric.buildActivity(AddSupplierActivity.class, started(AddSupplierActivity.class.getName())).setup().get();
        assertEquals("Marina Foods", ((TextView) add.findViewById(R.id.tv_name)).getText().toString());

        // Checks run in order: name present, then GSTIN present, then GSTIN format; each click
        // stops at the first failure.
        add.findViewById(R.id.b_create).performClick();
        assertEquals("Supplier name is empty", toast());
        type(add, R.id.et_supplier_name, "rohini STATIONERS");
        add.findViewById(R.id.b_create).performClick();
        assertEquals("GSTIN is empty", toast());
        type(add, R.id.et_gstin, "07BXNPR2468K1AQ");
        add.findViewById(R.id.b_create).performClick();
        assertEquals("Enter valid GSTIN", toast());
        type(add, R.id.et_gstin, "07bxnpr2468k1zq");
        add.findViewById(R.id.b_create).performClick();
        assertEquals("Supplier added", toast());
        // After a successful add, the GSTIN field is cleared for the next entry.
        assertEquals("", ((TextView) add.findViewById(R.id.et_gstin)).getText().toString());
        AppRule.await(() -> db(() -> vm.getSuppliers(c.getId())).size() == 1);
        Supplier s = db(() -> vm.getSuppliers(c.getId())).get(0);
        // The stored name is capitalised on its first letter only, and the GSTIN is stored in
        // upper case.
        assertEquals("Rohini stationers 07BXNPR2468K1ZQ", s.getSupplierName() + " " + s.getGstin());
    }

    @Test
    public void gstinRule() {
        assertTrue(SupplierImportActivity.isValidGSTNo("29AAPCT7788Q1ZQ"));
        // Lowercase letters fail, so the check is case-sensitive.
        assertFalse(SupplierImportActivity.isValidGSTNo("29aapct7788q1zq"));
        assertFalse(SupplierImportActivity.isValidGSTNo("29AAPCT7788Q0ZQ")); // 13th may not be 0
        assertFalse(SupplierImportActivity.isValidGSTNo("29AAPCT7788Q1YQ")); // 14th must be Z
        assertFalse(SupplierImportActivity.isValidGSTNo("29AAPCT7788Q1Z")); // 14 characters
        // No whitespace is trimmed, and null is refused rather than throwing.
        assertFalse(SupplierImportActivity.isValidGSTNo(" 29AAPCT7788Q1ZQ"));
        assertFalse(SupplierImportActivity.isValidGSTNo(null));
    }

    @Test
    public void theSampleFormatIsSavedInDocumentsAndReadsBackWithItsHeader() throws Exception {
        seed("Marina Foods", "33AAGCM1357D1ZV");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        importPopup().findViewById(R.id.sample_format).performClick();
        later(100);
        assertEquals("download successful as supplier format", toast());
        File saved = new File(Environment.getExternalStorageDirectory(), "Documents/Sample Supplier/supplier_format.xls");
        Sheet sheet = Workbook.getWorkbook(saved).getSheet(0);
        // The header row holds GSTIN in column 0 and Supplier name in column 1.
        assertEquals("GSTIN", sheet.getCell(0, 0).getContents());
        assertEquals("Supplier name", sheet.getCell(1, 0).getContents());
    }

    static Uri picked(String name, String[][] rows) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name); // the picker's own storage
        WritableWorkbook w = Workbook.createWorkbook(f);
        WritableSheet s = w.createSheet("Suppliers", 0);
        for (int r = 0; r < rows.length; r++)
            for (int c = 0; c < rows[r].length; c++) s.addCell(new Label(c, r, rows[r][c]));
        w.write();
        w.close();
        Uri u = Uri.parse("content://picker/document/" + name);
        // Registering the Uri lets Storage answer the app's display-name query and openFile for
        // it.
        Storage.files.put(u, f);
        return u;
    }

    /** Upload in the popup, the picker answering with this document; returns what the app starts next. */
    Intent upload(AlertDialog popup, Uri document) {
        popup.findViewById(R.id.upload_excel).performClick();
        later(100);
        // The app asks for a document with ACTION_OPEN_DOCUMENT; the test answers it with the
        // given Uri.
        Intent picker = started(Intent.ACTION_OPEN_DOCUMENT);
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        later(100);
        // Null when the app refuses the file and starts no import screen.
        return started(SupplierImportActivity.class.getName());
    }

    static List<String> importRows(RecyclerView rv) {
        List<String> t = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView g = rv.getChildAt(i).findViewById(R.id.supplier_gstin), n = rv.getChildAt(i).findViewById(R.id.supplier_name);
            // "(!)" marks a field whose end compound drawable, the error icon, is set; an empty
            // field with an icon reads as just "(!)".
            t.add(g.getText() + (g.getCompoundDrawables()[2] != null ? "(!)" : "") + " " + n.getText() + (n.getCompoundDrawables()[2] != null ? "(!)" : ""));
        }
        return t;
    }

    /** Touches the error icon at the right end of a row's field. */
    static void tapIcon(TextView field) {
        // A lone ACTION_UP at x = getRight() - 1 and y = 1, near the field's right end where the
        // end drawable is drawn.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.getRight() - 1, 1, 0);
        field.dispatchTouchEvent(up);
    }

    @Test
    public void importRefusesXlsxThenUploadsTheValidRowsAndKeepsTheBadOnes() throws Exception {
        Company c = seed("Marina Foods", "33AAGCM1357D1ZV");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AlertDialog popup = importPopup();
        popup.findViewById(R.id.upload_excel).performClick();
        assertEquals("Select the company", toast());
        chooseCompany(popup, "Marina Foods - 33AAGCM1357D1ZV");

        // The .xlsx extension is refused, so no import screen starts.
        assertNull(upload(popup, picked("suppliers.xlsx", new String[][]{{"GSTIN", "Supplier name"}})));
        assertEquals("Upload valid file format. Please refer the sample supplier_format.xls", toast());

        Intent next = upload(popup, picked("suppliers.xls", new String[][]{{"GSTIN", "Supplier name"},
                {"29AAPCT7788Q1ZQ", "Tungabhadra Tools"}, {"33AAGCM1357D1Z", "Sahyadri Foods"}, {"07BXNPR2468K1ZQ", ""}, {"27AAKFS4321M1ZV", "Sahyadri Traders"}}));
        SupplierImportActivity imp = Robolectric.buildActivity(SupplierImportActivity.class, next).setup().get();
        RecyclerView rv = imp.findViewById(R.id.supplier_recycler);
        await(() -> rv.getChildCount() == 4);
        // The GSTIN that is one character short and the empty name are each flagged; the other
        // rows load unflagged.
        assertEquals(List.of("29AAPCT7788Q1ZQ Tungabhadra Tools", "33AAGCM1357D1Z(!) Sahyadri Foods", "07BXNPR2468K1ZQ (!)",
                "27AAKFS4321M1ZV Sahyadri Traders"), importRows(rv));
        imp.findViewById(R.id.import_excel).performClick(); // a second file before the upload: its bad row stays too
        shadowOf(imp).receiveResult(shadowOf(imp).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(picked("more.xls", new String[][]{{"GSTIN", "Supplier name"}, {"", "Kaveri Mills"}})));
        await(() -> rv.getChildCount() == 5);

        imp.findViewById(R.id.upload_array).performClick();
        later(1000);
        // Only the two rows with no flags are saved; the three flagged rows stay on screen.
        assertEquals("2 Suppliers added successfully", toast());
        await(() -> rv.getChildCount() == 3);
        assertEquals(List.of("33AAGCM1357D1Z(!) Sahyadri Foods", "07BXNPR2468K1ZQ (!)", "(!) Kaveri Mills"), importRows(rv));
        List<Supplier> saved = db(() -> vm.getSuppliers(c.getId()));
        assertEquals(2, saved.size());
        // Saved suppliers come back in insertion order.
        assertEquals("Tungabhadra Tools", saved.get(0).getSupplierName()); // in the order they were added
        assertEquals("27AAKFS4321M1ZV", saved.get(1).getGstin());

        imp.findViewById(R.id.import_excel).performClick(); // "Import excel": a document with no real path is copied, then read
        shadowOf(imp).receiveResult(shadowOf(imp).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(picked("last.xls", new String[][]{{"GSTIN", "Supplier name"}, {"", "Godavari Mills"}})));
        await(() -> rv.getChildCount() == 4);
        // The copied document's row is appended after the three rows kept from the previous
        // upload.
        assertEquals("(!) Godavari Mills", importRows(rv).get(3));
    }

    @Test
    public void importRowErrorsAreExplainedAndFixedRowsUploadOnTheNextTry() throws Exception {
        Company c = seed("Marina Foods", "33AAGCM1357D1ZV");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AlertDialog popup = importPopup();
        chooseCompany(popup, "Marina Foods - 33AAGCM1357D1ZV");
        SupplierImportActivity imp = Robolectric.buildActivity(SupplierImportActivity.class,
                upload(popup, picked("rows.xls", new String[][]{{"GSTIN", "Supplier name"}, {"33aagcm1357d1zv", "Marina Foods"}, {"", ""}}))).setup().get();
        RecyclerView rv = imp.findViewById(R.id.supplier_recycler);
        await(() -> rv.getChildCount() == 2);
        // The lowercase GSTIN is flagged, because the import check is case-sensitive like
        // isValidGSTNo; the empty row is flagged on both fields.
        assertEquals(List.of("33aagcm1357d1zv(!) Marina Foods", "(!) (!)"), importRows(rv));
        EditText gstin = rv.getChildAt(1).findViewById(R.id.supplier_gstin), name = rv.getChildAt(1).findViewById(R.id.supplier_name);
        tapIcon(gstin);
        assertEquals("Invalid or empty GSTIN", toast());
        tapIcon(name);
        assertEquals("Supplier name cannot be empty", toast());

        imp.findViewById(R.id.upload_array).performClick();
        later(1000);
        // With no valid row, nothing is saved and both rows stay.
        assertEquals("0 Suppliers added successfully", toast());
        await(() -> rv.getChildCount() == 2);

        ((EditText) rv.getChildAt(0).findViewById(R.id.supplier_gstin)).setText("33AAGCM1357D1ZV");
        ((EditText) rv.getChildAt(1).findViewById(R.id.supplier_gstin)).setText("27AAKFS4321M1ZV");
        ((EditText) rv.getChildAt(1).findViewById(R.id.supplier_name)).setText("Sahyadri Traders");
        // Editing the fields clears their icons at once, before any upload.
        assertEquals(List.of("33AAGCM1357D1ZV Marina Foods", "27AAKFS4321M1ZV Sahyadri Traders"), importRows(rv));
        imp.findViewById(R.id.upload_array).performClick();
        later(1000);
        assertEquals("2 Suppliers added successfully", toast());
        // When every row uploads, the import screen finishes.
        assertTrue(imp.isFinishing());
        AppRule.await(() -> db(() -> vm.getSuppliers(c.getId())).size() == 2);
    }
}
