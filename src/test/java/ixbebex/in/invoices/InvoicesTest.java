/*
 * Tests InvoiceActivity and the screens it leads to, using invoices built as portal-style JSON:
 * month sections, search, sort and date filters, the details screen, and Excel and PDF exports
 * read back with jxl and PDFBox. open() builds the activity from the extras a portal fetch or a
 * history view supplies, and shown() flattens the two-level list into a sorted string for
 * comparison. answerStorage() taps an export button and replays the permission answer under
 * request code 111. Runs in Robolectric's native graphics mode, and FileProvider's root cache is
 * emptied before each test.
 */
package ixbebex.in.invoices;

import static ixbebex.in.AppRule.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import ixbebex.in.AppRule;
import ixbebex.in.R;
import ixbebex.in.activity.FilesActivity;
import ixbebex.in.activity.Gst2aHistory;
import ixbebex.in.activity.InvoiceActivity;
import ixbebex.in.activity.InvoiceDetailsActivity;
import ixbebex.in.modal.Company;
import ixbebex.in.utils.pdfutils.PDFCreationUtils;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import jxl.Sheet;
import jxl.Workbook;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Fetched invoices (J16): months, search, sort, date filter, details; exports (J17): Excel, PDF, open/share, files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoicesTest {
    @Rule public AppRule app = new AppRule();

    /**
     * Each test passes one of these as the "type" extra together with JSON under the matching key
     * (b2b, b2ba or cdn).
     */
    static final String B2B = "B2B Invoices", B2BA = "Amendments to B2B Invoices", CDN = "Credit/Debit Notes";
    /** Two months; a number of twelve digits, decimal values, states 27, 29 and an unknown 99. */
    static final String INVOICES = b2b(inv("SI-101", "05-05-2023", "12345.5", "27"), inv("SI-7", "20-04-2023", "590.50", "29"),
            inv("SI-55", "30-04-2023", "2360", "99"), inv("INV/2023-24/000123", "19-04-2023", "99.5", "27"), inv("SI-9", "06-05-2023", "118", "27"));
    /**
     * Within each month the invoices keep their JSON order when no sort is applied.
     */
    static final String ALL = "[April - 2023: SI-7 SI-55 INV/2023-24/000123, May - 2023: SI-101 SI-9]";

    /**
     * Only number, date, total and state vary; every invoice has CGST 90 and SGST 90, so its total
     * tax is 180.
     */
    static String inv(String num, String date, String val, String pos) {
        return "{\"inum\":\"" + num + "\",\"idt\":\"" + date + "\",\"val\":\"" + val + "\",\"txval\":\"1000\",\"iamt\":\"0\",\"camt\":\"90\","
                + "\"samt\":\"90\",\"csamt\":\"0\",\"pos\":\"" + pos + "\",\"inv_typ\":\"R\",\"rchrg\":\"N\"}";
    }

    /**
     * Puts all the invoices under a single supplier entry.
     */
    static String b2b(String... inv) {
        return "{\"b2b\":[{\"inv\":[" + String.join(",", inv) + "]}]}";
    }

    /** The extras Gst2aActivity.showInnvoices sends (isView, signed in: the fetch is recorded), or Gst2aHistory's "View history". */
    static InvoiceActivity open(String type, String json, boolean fromPortal) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class).putExtra("gstin", "27AAKFS4321M1ZV")
                .putExtra("supplierName", "Shree Traders").putExtra("type", type).putExtra("invoice", json).putExtra("isView", fromPortal);
        // The portal path signs in and supplies a company so the fetch can be recorded; the
        // history path sends the combined "year months" text in months, year and yearMonths.
        if (fromPortal) {
            AppRule.signIn("ravi@example.com", "Ravi Kumar");
            Company c = new Company();
            c.setCompanyName("Acme Traders");
            c.setGstin("27AAACA1234A1Z5");
            c.setId(1);
            i.putExtra("months", "April,May").putExtra("year", "2023-24").putExtra("returnPeriod", "042023,052023,").putExtra("company", c);
        } else {
            i.putExtra("months", "2023-24 April,May").putExtra("year", "2023-24 April,May").putExtra("yearMonths", "2023-24 April,May");
        }
        // visible() attaches the window so the RecyclerViews lay out rows that the helpers can
        // read.
        InvoiceActivity a = Robolectric.buildActivity(InvoiceActivity.class, i).setup().visible().get();
        frame();
        return a;
    }

    static void frame() {
        // 50 ms of looper time is enough for posted list updates and layout to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** What the list shows: "Month - year: numbers..." per month section (sections sorted by title). */
    static String shown(Activity a) {
        frame();
        RecyclerView months = a.findViewById(R.id.invoice_recycler);
        List<String> out = new ArrayList<>();
        for (int m = 0; m < months.getChildCount(); m++) {
            StringBuilder s = new StringBuilder(((TextView) months.getChildAt(m).findViewById(R.id.invoiceMonth)).getText() + ":");
            RecyclerView rows = months.getChildAt(m).findViewById(R.id.invoice_child_recycler);
            for (int r = 0; r < rows.getChildCount(); r++)
                s.append(' ').append(((TextView) rows.getChildAt(r).findViewById(R.id.invoice_number)).getText());
            out.add(s.toString());
        }
        // Sorting compares sections by title, so section order doesn't matter; rows inside a
        // section stay in the order shown, and only laid-out rows are counted.
        Collections.sort(out);
        return out.toString();
    }

    static InvoiceDetailsActivity details(InvoiceActivity a, String number) {
        RecyclerView months = a.findViewById(R.id.invoice_recycler);
        for (int m = 0; m < months.getChildCount(); m++) {
            // Only rows that are laid out can be found and clicked.
            RecyclerView rows = months.getChildAt(m).findViewById(R.id.invoice_child_recycler);
            for (int r = 0; r < rows.getChildCount(); r++)
                if (((TextView) rows.getChildAt(r).findViewById(R.id.invoice_number)).getText().toString().equals(number))
                    rows.getChildAt(r).performClick();
        }
        return Robolectric.buildActivity(InvoiceDetailsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    /** Taps a view of the bottom sheet the tap on {@code opener} shows. */
    static DialogFragment sheet(InvoiceActivity a, int opener, String tag) {
        // Returns null if the tap showed no sheet with that tag.
        a.findViewById(opener).performClick();
        frame();
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static void pickDate(DialogFragment sheet, int field, int year, int month, int day) {
        // DatePickerDialog months count from zero, so month 3 is April and month 4 is May.
        sheet.requireView().findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.idle();
    }

    /** The system permission dialog's answer to the app's storage request. */
    static void answerStorage(InvoiceActivity a, int button, boolean grant) {
        a.findViewById(button).performClick();
        // The storage request must use code 111; the same code is replayed into
        // onRequestPermissionsResult.
        assertEquals(111, shadowOf(a).getLastRequestedPermission().requestCode);
        int answer = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // Gives the same answer for each of two requested permissions.
        a.onRequestPermissionsResult(111, shadowOf(a).getLastRequestedPermission().requestedPermissions, new int[] {answer, answer});
    }

    static File[] exports(String suffix) {
        // listFiles returns null when the folder is missing or is a plain file, as after the
        // folder is swapped for a file; an empty array keeps the length checks working.
        File[] files = PDFCreationUtils.getFolder().listFiles((d, n) -> n.endsWith(suffix));
        return files == null ? new File[0] : files;
    }

    static AlertDialog awaitOpenShare() {
        // The Open/Share choice is an AppCompat AlertDialog; the wait skips the progress dialogs
        // shown before it.
        AppRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** FileProvider keeps each authority's roots in a static cache; each test has its own storage folder. */
    @Before
    public void forgetProviderRoots() throws Exception {
        // The field is private and static, so reflection reaches it; with it emptied, the provider
        // builds its roots again from the current test's folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void showsFetchedInvoicesByMonthSearchesAndOpensDetails() {
        InvoiceActivity a = open(B2B, INVOICES, true);
        assertEquals("Shree Traders", text(a, R.id.tv_name));
        assertEquals(ALL, shown(a));
        SearchView search = a.findViewById(R.id.search_view);
        // Matching ignores case: "si-1" finds SI-101 but not SI-7 or SI-9.
        search.setQuery("si-1", false);
        assertEquals("[May - 2023: SI-101]", shown(a));
        search.setQuery("2360", false);
        assertEquals("[April - 2023: SI-55]", shown(a));
        search.setQuery("06-05", false);
        assertEquals("[May - 2023: SI-9]", shown(a));
        search.setQuery("", false);
        assertEquals(ALL, shown(a));

        InvoiceDetailsActivity d = details(a, "SI-101");
        assertEquals("Invoice No : SI-101", text(d, R.id.tv_title));
        assertEquals("05-05-2023", text(d, R.id.invoice_date));
        assertEquals("Maharashtra", text(d, R.id.place_of_supply));
        // "12345.5" is shown with the rupee sign, grouping and two decimals as "₹ 12,345.50".
        assertEquals("₹ 12,345.50", text(d, R.id.invoicevalue));
        assertEquals("₹ 90.00", text(d, R.id.state_tax));
        // Total tax here is CGST 90 plus SGST 90, with IGST and cess 0, giving 180.
        assertEquals("₹ 180.00", text(d, R.id.total_tax_value));
        assertEquals("-", text(d, R.id.revised_inv_number));
        // State 99 is unknown and shows "Not found"; 29 maps to Karnataka.
        assertEquals("Not found", text(details(a, "SI-55"), R.id.place_of_supply));
        assertEquals("Karnataka", text(details(a, "SI-7"), R.id.place_of_supply));

        // A tax written "1,090" must still parse: 90 + 1090 gives the 1,180 total.
        d = details(open(B2B, b2b(inv("SI-12", "08-05-2023", "1180", "27").replace("\"samt\":\"90\"", "\"samt\":\"1,090\"")), false), "SI-12");
        assertEquals("₹ 1,090.00", text(d, R.id.state_tax)); // a tax with a thousands separator
        assertEquals("₹ 1,180.00", text(d, R.id.total_tax_value));
        assertEquals("[May - 2023: SI-12]", shown(open(B2B, b2b(inv("SI-12", "05-05-2023", "1,18,000.00", "27")), false))); // a total with separators
    }

    @Test
    public void amendmentsAndNotesShowRevisedNumberAndDateInTheirOwnFields() {
        String b2ba = "{\"b2ba\":[{\"inv\":[{\"inum\":\"SI-101A\",\"idt\":\"10-06-2023\",\"oinum\":\"SI-101\",\"oidt\":\"05-05-2023\",\"val\":\"1180\","
                + "\"txval\":\"1000\",\"iamt\":\"180\",\"camt\":\"0\",\"samt\":\"0\",\"csamt\":\"0\",\"pos\":\"07\",\"inv_typ\":\"R\",\"rchrg\":\"N\","
                + "\"aspd\":\"062023\",\"atyp\":\"R\"}]}]}";
        InvoiceActivity a = open(B2BA, b2ba, false);
        assertEquals("[May - 2023: SI-101]", shown(a));
        InvoiceDetailsActivity d = details(a, "SI-101");
        assertEquals("SI-101A", text(d, R.id.revised_inv_number));
        assertEquals("10-06-2023", text(d, R.id.revised_invoice_date));
        assertEquals("Delhi", text(d, R.id.place_of_supply));
        assertEquals("062023", text(d, R.id.tax_amended));
        // Only IGST 180 is set, so the total tax is 180.
        assertEquals("₹ 180.00", text(d, R.id.total_tax_value));

        String cdn = "{\"cdn\":[{\"nt\":[{\"ntty\":\"C\",\"nt_num\":\"CN-4\",\"nt_dt\":\"12-06-2023\",\"inum\":\"SI-9\",\"idt\":\"06-05-2023\","
                + "\"p_gst\":\"N\",\"val\":\"118\",\"txval\":\"100\",\"iamt\":\"0\",\"camt\":\"9\",\"samt\":\"9\",\"csamt\":\"0\"}]}]}";
        d = details(open(CDN, cdn, false), "SI-9");
        assertEquals("Credit/debit note no.", text(d, R.id.header3));
        assertEquals("CN-4", text(d, R.id.revised_inv_number));
        assertEquals("12-06-2023", text(d, R.id.revised_invoice_date));
        assertEquals("C", text(d, R.id.invoice_type));
        // CGST 9 plus SGST 9 gives 18.
        assertEquals("₹ 18.00", text(d, R.id.total_tax_value));
    }

    @Test
    public void sortsEachMonthByNumberOrValueBothWaysAndClears() {
        InvoiceActivity a = open(B2B, INVOICES, false);
        SearchView search = a.findViewById(R.id.search_view);
        search.setQuery("zz", false); // a cleared search leaves the sorts all invoices
        search.setQuery("", false);
        // Ascending by number puts SI-7 before SI-55 and SI-9 before SI-101, so numbers are not
        // compared as plain text; by value, April runs 99.5, 590.50, 2360.
        String[][] orders = {
                {"sort_ascending", "[April - 2023: SI-7 SI-55 INV/2023-24/000123, May - 2023: SI-9 SI-101]"},
                {"sort_descending", "[April - 2023: INV/2023-24/000123 SI-55 SI-7, May - 2023: SI-101 SI-9]"},
                {"low_to_high", "[April - 2023: INV/2023-24/000123 SI-7 SI-55, May - 2023: SI-9 SI-101]"},
                {"high_to_low", "[April - 2023: SI-55 SI-7 INV/2023-24/000123, May - 2023: SI-101 SI-9]"},
                {"clear_filter", ALL}};
        for (String[] o : orders) {
            DialogFragment s = sheet(a, R.id.sort_array, "Filter");
            // Option ids are looked up by name so one table can drive the loop.
            s.requireView().findViewById(a.getResources().getIdentifier(o[0], "id", a.getPackageName())).performClick();
            assertEquals(o[0], o[1], shown(a));
            assertEquals(o[0], o[0].equals("clear_filter"), a.findViewById(R.id.sort_applied).getVisibility() != View.VISIBLE);
        }
    }

    @Test
    public void dateFilterKeepsBothEndsAndIsClearedFromItsLabel() {
        InvoiceActivity a = open(B2B, INVOICES, false);
        DialogFragment s = sheet(a, R.id.date_filter, "dateFilter");
        // Picks the 20th of April, with no end date yet.
        pickDate(s, R.id.select_from_date, 2023, 3, 20);
        s.requireView().findViewById(R.id.apply_date_filter).performClick();
        // Applying with only a start gives a toast, keeps the sheet open and leaves the list as it
        // was.
        assertEquals("Select to date", ShadowToast.getTextOfLatestToast());
        assertTrue(s.isAdded());
        assertEquals(ALL, shown(a));

        pickDate(s, R.id.select_to_date, 2023, 4, 5);
        s.requireView().findViewById(R.id.apply_date_filter).performClick();
        // From the 20th of April to the 5th of May keeps SI-7 and SI-101, both on an end day, and
        // drops the invoices dated the 19th and the 6th.
        assertEquals("[April - 2023: SI-7 SI-55, May - 2023: SI-101]", shown(a));
        assertEquals("20-04-2023 - 05-05-2023", text(a, R.id.filter_text));
        s = sheet(a, R.id.date_filter, "dateFilter"); // another range starts from all invoices
        pickDate(s, R.id.select_from_date, 2023, 3, 19);
        pickDate(s, R.id.select_to_date, 2023, 3, 30);
        s.requireView().findViewById(R.id.apply_date_filter).performClick();
        // The wider April range brings back the 19th invoice that the previous range had dropped.
        assertEquals("[April - 2023: SI-7 SI-55 INV/2023-24/000123]", shown(a));
        // Tapping the filter label clears the range and hides the label.
        a.findViewById(R.id.filter_label).performClick();
        assertEquals(ALL, shown(a));
        assertEquals(View.GONE, a.findViewById(R.id.filter_label).getVisibility());
    }

    @Test
    public void exportsExcelWithLogoHeaderAndOneRowPerInvoice() throws Exception {
        InvoiceActivity a = open(B2B, INVOICES, false);
        // A denied permission writes no file and shows no toast.
        answerStorage(a, R.id.download_excel, false);
        assertEquals(0, exports(".xls").length);
        assertNull(ShadowToast.getTextOfLatestToast());

        answerStorage(a, R.id.download_excel, true);
        assertEquals("Invoices downloaded successfully inside Cbots-Ixbebex folder", ShadowToast.getTextOfLatestToast());
        File[] xls = exports(".xls");
        assertEquals(1, xls.length);
        assertTrue(xls[0].getName().startsWith("Shree Traders_"));
        Workbook book = Workbook.getWorkbook(xls[0]);
        Sheet sheet = book.getSheet(0);
        // The one image on the sheet is the logo.
        assertEquals(1, sheet.getNumberOfImages());
        String[][] header = {{"Supplier name", "Shree Traders"}, {"GSTIN", "27AAKFS4321M1ZV"}, {"Invoice period", "2023-24 April,May"}, {"Search type", B2B}};
        // Header label and value pairs sit in columns 8 and 9, rows 6 to 9, counting from zero.
        for (int r = 0; r < 4; r++)
            assertEquals(Arrays.asList(header[r]), Arrays.asList(sheet.getCell(8, 6 + r).getContents(), sheet.getCell(9, 6 + r).getContents()));
        // The column header is on row 11 and invoices start on row 12, one per row in JSON order;
        // totals keep their raw text, such as "590.50", and state codes become names.
        assertEquals("Invoice No.", sheet.getCell(1, 11).getContents());
        List<String> rows = new ArrayList<>();
        for (int r = 12; r < sheet.getRows(); r++)
            rows.add(sheet.getCell(1, r).getContents() + " " + sheet.getCell(2, r).getContents() + " " + sheet.getCell(4, r).getContents() + " " + sheet.getCell(7, r).getContents());
        assertEquals(Arrays.asList("SI-101 05-05-2023 Maharashtra 12345.5", "SI-7 20-04-2023 Karnataka 590.50", "SI-55 30-04-2023 Not found 2360",
                "INV/2023-24/000123 19-04-2023 Maharashtra 99.5", "SI-9 06-05-2023 Maharashtra 118"), rows);
        book.close();
    }

    @Test
    public void exportsPdfInPartsOfAHundredWithAPagePer25RowsThenOpensAndShares() throws Exception {
        String[] many = new String[101];
        for (int k = 0; k < many.length; k++)
            many[k] = inv("SI-" + k, String.format("%02d-05-2023", 1 + k % 28), "1," + (100 + k), "27"); // totals with separators
        InvoiceActivity a = open(B2B, b2b(many), false);
        AlertDialog choice = exportPdf(a, 1);
        // The expected content URI is the provider authority plus the export folder path, with the
        // file name encoded because it contains a space.
        Uri uri = Uri.parse("content://ixbebex.in.provider/external/Documents/Cbots-Ixbebex/" + Uri.encode(exports(".pdf")[0].getName()));
        // Item 0 is Open: a view intent for the PDF with read permission granted.
        choice.getListView().performItemClick(null, 0, 0);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getData());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Item 1 is Share: a chooser wrapping a multiple-send intent that holds only this file's
        // URI.
        choice.getListView().performItemClick(null, 1, 1);
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(Collections.singletonList(uri), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        choice.dismiss();
        // exportPdf counts every PDF in the folder, so 2 here means the earlier file plus the new
        // one.
        exportPdf(a, 2).dismiss(); // a second export in the same screen starts again from the first part

        for (File f : exports(".pdf")) assertTrue(f.delete());
        // The folder is replaced by an empty plain file of the same name, so writing the PDF
        // fails.
        assertTrue(PDFCreationUtils.getFolder().delete() && PDFCreationUtils.getFolder().createNewFile()); // storage that can't take the file
        answerStorage(a, R.id.download_pdf, true);
        AppRule.await(() -> "Failed to download invoices".equals(ShadowToast.getTextOfLatestToast()));
        // The failed export must also close its progress dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Download PDF, storage granted: page progress, then the merge dialog, then Open/Share; every file has 4 + 1 pages. */
    static AlertDialog exportPdf(InvoiceActivity a, int files) throws Exception {
        answerStorage(a, R.id.download_pdf, true);
        // Right after the permission answer, the latest dialog is the page progress.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Creating 4 PDF pages", shadowOf(progress).getMessage().toString());
        AlertDialog choice = awaitOpenShare();
        assertFalse(progress.isShowing());
        // A second progress dialog for merging the parts must have been shown and already
        // dismissed by the time Open/Share appears.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d != progress
                && shadowOf((ProgressDialog) d).getMessage().toString().equals("Combining the PDF parts") && !d.isShowing()));
        assertEquals(files, exports(".pdf").length);
        for (File f : exports(".pdf"))
            try (PDDocument doc = PDDocument.load(f)) {
                assertEquals(4 + 1, doc.getNumberOfPages());
            }
        return choice;
    }

    @Test
    public void filesListShowsTheExportsWithTheirIconsAndOpensOne() {
        // Both exports show up in the files screen opened from the history screen, with an icon
        // chosen by extension, and each opens through the FileProvider with its MIME type.
        InvoiceActivity a = open(B2B, INVOICES, true);
        answerStorage(a, R.id.download_excel, true);
        answerStorage(a, R.id.download_pdf, true);
        awaitOpenShare().dismiss();
        a.findViewById(R.id.view_files).performClick();
        // The invoice screen's files button opens FilesActivity.
        assertEquals(FilesActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Built with no extras; its files button opens the same list.
        Gst2aHistory history = Robolectric.buildActivity(Gst2aHistory.class).setup().get();
        history.findViewById(R.id.view_files).performClick();
        FilesActivity files = Robolectric.buildActivity(FilesActivity.class, shadowOf(history).getNextStartedActivity()).setup().visible().get();
        frame();
        RecyclerView list = files.findViewById(R.id.files_recycler);
        // Exactly the Excel file and the PDF written above.
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.file_name)).getText().toString();
            boolean pdf = name.endsWith(".pdf");
            assertTrue(name, name.startsWith("Shree Traders_") && (pdf || name.endsWith(".xls")));
            ImageView icon = list.getChildAt(i).findViewById(R.id.type_image);
            assertEquals(pdf ? R.drawable.pdf : R.drawable.excel, shadowOf(icon.getDrawable()).getCreatedFromResId());
            list.getChildAt(i).performClick();
            Intent open = shadowOf(files).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("ixbebex.in.provider", open.getData().getAuthority());
            // The MIME type follows the extension: PDF or Excel.
            assertEquals(pdf ? "application/pdf" : "application/vnd.ms-excel", open.getType());
        }
    }
}
