/*
 * Shows one supplier's invoices, which arrive as a JSON string in the intent, and exports them to
 * Excel or PDF. initUI parses that JSON into InvoicesArray rows according to the "type" extra
 * (amendments, credit/debit notes, or plain B2B). It looks up place-of-supply codes in the bundled
 * state.json and, when "isView" is set, records a history entry through GstViewModel.
 * invoicesArrays keeps every parsed row, while invoicesCopy holds what the search box or filter
 * label last chose to display; setRecyclerValue groups a list by invoice month, sorts it and hands
 * it to InvoiceParentAdapter. The download buttons set downloadType and go through
 * requestPermission to generateExcelInvocie or generatePdfReport, which renders PDFs in chunks of
 * SECTOR invoices through createPDFFile and then merges them.
 */
package ixbebex.in.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import ixbebex.in.R;
import ixbebex.in.adapter.InvoiceParentAdapter;
import ixbebex.in.adapter.InvoicePdfAdapter;
import ixbebex.in.databinding.ActivityInvoiceBinding;
import ixbebex.in.dialogues.FilterBottomSheet;
import ixbebex.in.fragments.DateFilterFragment;
import ixbebex.in.modal.AmendmentPojo;
import ixbebex.in.modal.B2bPojo;
import ixbebex.in.modal.Company;
import ixbebex.in.modal.DdPojo;
import ixbebex.in.modal.Gst2aModal;
import ixbebex.in.modal.InvoicesArray;
import ixbebex.in.modal.StatePojo;
import ixbebex.in.utils.Utils;
import ixbebex.in.utils.pdfutils.PDFCreationUtils;
import ixbebex.in.utils.pdfutils.PdfBitmapCache;
import ixbebex.in.viewmodel.GstViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * initUI and showToast are not defined here; onCreate calls initUI only after the binding and the
 * ViewModel exist, because initUI uses both.
 */
public class InvoiceActivity extends BaseActivity {
    /**
     * invoiceType is read from the "type" extra before the empty-result check and goes into the
     * history entry, the Excel header block and the PDF; type holds the same extra and selects the
     * parsing and column layout.
     */
    String gstin,invoiceType;
    ActivityInvoiceBinding binding;
    private GstViewModel gstViewModel;
     TextView text;
    /**
     * Chunk size for PDF export: invoicesArrays is rendered SECTOR rows at a time, one PDF per
     * chunk, before the chunks are merged.
     */
    private int SECTOR = 100;
    /**
     * START and END are the bounds passed to subList for the chunk being rendered, END exclusive;
     * LIST_SIZE is the total row count. Only END has an initializer here, and generatePdfReport
     * resets all three before each export.
     */
    private int START,LIST_SIZE,END = 100;
    /**
     * Decides in onCreateEveryPdfFile whether another chunk follows; generatePdfReport sets it to
     * true only when the list is longer than SECTOR.
     */
    private boolean IS_MANY_PDF_FILE;
    /**
     * NO_OF_PDF_FILE is the 1-based number of the chunk in progress and is advanced after each
     * chunk finishes; NO_OF_FILE is the chunk count, the ceiling of LIST_SIZE over SECTOR.
     */
    private int NO_OF_PDF_FILE = 1, NO_OF_FILE;
    /**
     * Replaced by each createProgressBar call, so onProgress, dismiss and onComplete always act on
     * the dialog created most recently.
     */
    private ProgressDialog progressDialog;
    /**
     * Every parsed row in the order the JSON lists them; the search, both exports and the filter
     * reset all read from this list.
     */
    ArrayList<InvoicesArray> invoicesArrays=new ArrayList<>();
    /**
     * The rows currently on screen; when no search text is active it is the same list object as
     * invoicesArrays, not a copy.
     */
    List<InvoicesArray> invoicesCopy= new ArrayList<>();
    /**
     * Month keys handed to the adapter next to the grouped map; setRecyclerValue clears and
     * refills it on every call.
     */
    ArrayList<String> monthsValue=new ArrayList<>();
    /**
     * Filled only on the "isView" path, where its name and id go into the history entry.
     */
    Company company=null;

    /**
     * Current invoice-number sort (-1 none, 0 ascending, 1 descending) and total-value sort (-1
     * none, 0 ascending, 1 descending), kept so the filter label and the sort sheet reuse them.
     */
    int sortType=-1;
    int priceSort=-1;
    /**
     * Created once; each setRecyclerValue call hands it new grouped data instead of building a new
     * adapter.
     */
    InvoiceParentAdapter invoiceParentAdapter=new InvoiceParentAdapter();
    /**
     * Raw JSON from the "invoice" extra; it is parsed once in initUI and then stored unchanged in
     * the history entry.
     */
    String values="";
    String type="";
    /**
     * Which export the permission result starts: 0 none yet, 1 Excel, 2 PDF.
     */
    int downloadType=0;
    /**
     * An empty from/to date means no date filter is active. yearMonths is the period text written
     * into the Excel header and passed to the PDF builder.
     */
    String selectedfromDate="",selectedtoDate="",supplierName="",yearMonths="";
    /**
     * Only compared against in onActivityResult.
     */
    int CREATE_FILE_REQUEST_CODE=101;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        gstViewModel=new ViewModelProvider(this).get(GstViewModel.class);
        initUI();
    }

    @Override
    public void initUI() {
            Intent i=getIntent();
            // Nothing below runs without an intent, and that includes the sort, filter and
            // download click listeners, which are attached inside this block.
            if (i!=null){
                gstin=getIntent().getStringExtra("gstin");
                supplierName=getIntent().getStringExtra("supplierName");
                binding.tvName.setText(supplierName);
                // Forces the GSTIN field to upper case for anything typed into it; text given to
                // setText also passes through the filter.
                binding.tvGstin.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                binding.tvGstin.setText(gstin);
                binding.back.setOnClickListener(view->{
                    finish();
                });
                binding.trailingIconTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                binding.viewFiles.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getApplicationContext(), FilesActivity.class));
                    }
                });
                // Shows the supplier's first character as an avatar letter; the guard skips null
                // or empty names, where substring would throw.
                if (supplierName != null && supplierName.length() != 0)
                    binding.tvCompanyName.setText(supplierName.substring(0, 1));
                 values = getIntent().getStringExtra("invoice");
                invoiceType=getIntent().getStringExtra("type");
                yearMonths=getIntent().getStringExtra("months");
                // Only when opened with "isView" is a search recorded: the statistics counter is
                // updated and a Gst2aModal with the company, period, search type and the raw JSON
                // is inserted.
                if (getIntent().getBooleanExtra("isView",false)){
                    company=getIntent().getExtras().getParcelable("company");
                    Gst2aModal gst2aModal=new Gst2aModal();
                    gst2aModal.setDateTime(Utils.getCurrentDateInFormat());
                    gst2aModal.setGstin(gstin);
                    gst2aModal.setCompanyName(company.getCompanyName());
                    gst2aModal.setCompanyId(company.getId());
                    gst2aModal.setReturnPeriod(getIntent().getStringExtra("returnPeriod"));
                    gst2aModal.setSearchType(invoiceType);
                     gst2aModal.setSupplierName(supplierName);
                    gst2aModal.setDate(Utils.getCurrentDate());
                    gst2aModal.setInvoice(values);
                    // On this path the period text becomes the year and months extras joined by a
                    // space, replacing the plain months value read above.
                    yearMonths=getIntent().getStringExtra("year")+" "+getIntent().getStringExtra("months");
                    gst2aModal.setYearMonth(yearMonths);
                    gstViewModel.updateInvoiceSearchStatistics();
                    gstViewModel.insertGst2aHistory(gst2aModal);
                }
                // These three exact strings are the JSON shapes with an empty invoice or note
                // list. The return leaves initUI entirely, so everything after it, including the
                // sort, filter and download listeners, is not set up for that screen.
                if (values.equals("{\"b2b\":[{\"inv\":[]}]}") || values.equals("{\"cdn\":[{\"nt\":[]}]}") || values.equals("{\"b2ba\":[{\"inv\":[]}]}") ){
                    binding.notFound.setVisibility(View.VISIBLE);
                    binding.downloadInvoice.setVisibility(View.GONE);
                    return;
                }else {
                    binding.notFound.setVisibility(View.GONE);
                    binding.filterLabel.setVisibility(View.GONE);
                    binding.invoiceRecycler.setVisibility(View.VISIBLE);
                    binding.downloadInvoice.setVisibility(View.VISIBLE);
                    binding.searchView.setVisibility(View.VISIBLE);
                }
                // type holds the same extra as invoiceType and picks both the JSON model here and
                // the column layout in the Excel export.
                type=i.getStringExtra("type");
                List<String> lines;
                // The JSON is split on newlines only for this emptiness check; the parsing below
                // uses the whole string.
                lines=new ArrayList<>(Arrays.asList(values.split("\n")));
                    if (lines.size() == 0) {
                        showToast("Invoices not found");
                        return;
                    }
                    // The type strings must match exactly; any other value, including an
                    // unexpected one, is parsed as plain B2B.
                    if (type.equals("Amendments to B2B Invoices")) {
                        Gson gson = new Gson();
                        AmendmentPojo amendmentPojo = gson.fromJson(values, AmendmentPojo.class);
                        // Only the first element of the b2ba array is read; each of its invoices
                        // becomes one row.
                        new ArrayList<>(Arrays.asList(amendmentPojo.getB2ba()[0].getInv())).forEach(inv -> {
                            // Read state Json file...
                            String s = Utils.parseFileToString(getApplicationContext(), "state.json");
                            // Within this branch state.json is read and parsed again for every
                            // invoice, where the B2B branch below parses it once.
                            StatePojo statePojo = new Gson().fromJson(s, StatePojo.class);
                            List<StatePojo.State> state = new ArrayList<>(Arrays.asList(statePojo.getSheet2())).stream().filter(obj -> obj.getStateCode().equals(inv.getPos())).collect(Collectors.toList());
                            // The revised number and date (inum, idt) fill the first two slots and
                            // the original ones (oinum, oidt) the next two. The place of supply is
                            // the state whose code equals pos, or "Not found" when no state
                            // matches; nullChecker turns missing fields into "-".
                            InvoicesArray invoicesArray = new InvoicesArray(nullChecker(inv.getInum()),nullChecker(inv.getIdt()),nullChecker(inv.getOinum()),nullChecker(inv.getOidt()),nullChecker(inv.getInv_typ()), state!=null && state.size() == 0 ? "Not found" : state.get(0).getState(), nullChecker(inv.getRchrg()), "-", nullChecker(inv.getVal()), nullChecker(inv.getTxval()), nullChecker(inv.getIamt()), nullChecker(inv.getCamt()), nullChecker(inv.getSamt()), nullChecker(inv.getCsamt()),nullChecker( inv.getAspd()),nullChecker(inv.getAtyp()));
                            invoicesArrays.add(invoicesArray);
                        });
                    } else if (type.equals("Credit/Debit Notes")) {
                        Gson gson = new Gson();
                        DdPojo ddPojo = gson.fromJson(values, DdPojo.class);
                        // Only the first cdn element's notes are read, one row per note.
                        new ArrayList<>(Arrays.asList(ddPojo.getCdn()[0].getNt())).forEach(it -> {
                            // The note number and date fill the two slots that B2B rows leave
                            // empty, the original invoice number and date follow, and the note
                            // type and p_gst take the invoice-type and place-of-supply slots. The
                            // CDN Excel columns read them back from those same getters.
                            InvoicesArray invoicesArray = new InvoicesArray(nullChecker(it.getNt_num()),nullChecker(it.getNt_dt()),nullChecker(it.getInum()),nullChecker(it.getIdt()), nullChecker(it.getNtty()), nullChecker(it.getP_gst()), "-", "",nullChecker( it.getVal()), nullChecker(it.getTxval()), nullChecker(it.getIamt()), nullChecker(it.getCamt()), nullChecker(it.getSamt()), nullChecker(it.getCsamt()),nullChecker(it.getAspd()),nullChecker(it.getAtyp()));
                            invoicesArrays.add(invoicesArray);
                        });
                    } else {
                        Gson gson = new Gson();
                        B2bPojo b2bJSON = gson.fromJson(values, B2bPojo.class);
                        // Only the first b2b element is used, as with the other types.
                        List<B2bPojo.B2b.Inv> invArray = new ArrayList<>(Arrays.asList(b2bJSON.getB2b()[0].getInv()));
                        // Read state Json file...
                        String s = Utils.parseFileToString(getApplicationContext(), "state.json");
                        StatePojo statePojo = new Gson().fromJson(s, StatePojo.class);
                        List<StatePojo.State> state = new ArrayList<>(Arrays.asList(statePojo.getSheet2()));
                        // Each invoice's pos code is matched against the state list parsed once
                        // above; with no match the row shows "Not found".
                        invArray.forEach((B2bPojo.B2b.Inv inv) -> {
                            List<StatePojo.State> state1= state.stream().filter(obj -> obj.getStateCode().equals(inv.getPos())).collect(Collectors.toList());
                            // Plain B2B rows have no revised number or date, so the first two
                            // slots are empty strings rather than "-".
                            InvoicesArray invoicesArray = new InvoicesArray("", "", nullChecker(inv.getInum()), nullChecker(inv.getIdt()), nullChecker(inv.getInv_typ()), state1!=null && state1.size() == 0 ? "Not found" : state1.get(0).getState(), nullChecker(inv.getRchrg()), "-",nullChecker( inv.getVal()),nullChecker( inv.getTxval()), nullChecker(inv.getIamt()), nullChecker(inv.getCamt()), nullChecker(inv.getSamt()), nullChecker(inv.getCsamt()),nullChecker( inv.getAspd()),nullChecker( inv.getAtyp()));
                            invoicesArrays.add(invoicesArray);
                        });
                    }
                    InvoicePdfAdapter invoicePdfAdapter=new InvoicePdfAdapter();
                // From here invoicesCopy and invoicesArrays are one list until a search or filter
                // replaces invoicesCopy.
                invoicesCopy=invoicesArrays;
                LinearLayoutManager layoutManager=new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL,false);
                binding.invoiceRecycler.setLayoutManager(layoutManager);
                binding.invoiceRecycler.setAdapter(invoicePdfAdapter);
                // The second setAdapter replaces the first, so the grouped parent adapter is the
                // one that shows the rows.
                binding.invoiceRecycler.setAdapter(invoiceParentAdapter);
                // The first display uses no sort, so rows within each month keep the JSON order.
                setRecyclerValue(invoicesArrays,-1,-1);
                binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Search matches case-insensitively against invoice number, total value or
                        // date. It always filters the full list, so each keystroke starts fresh.
                        if (!newText.equals("")) {
                            ArrayList<InvoicesArray> matchingInvoices = new ArrayList<>();
                            for (int i = 0; i < invoicesArrays.size(); i++) {
                                if (invoicesArrays.get(i).getInvoiceNo().toLowerCase().contains(newText.toLowerCase()) || invoicesArrays.get(i).getTotalInvoiceValue().toLowerCase().contains(newText.toLowerCase()) || invoicesArrays.get(i).getInvoiceDate().toLowerCase().contains(newText.toLowerCase()))
                                    matchingInvoices.add(invoicesArrays.get(i));
                            }
                            invoicesCopy = matchingInvoices;
                            setRecyclerValue(invoicesCopy,-1,-1);
                        } else {
                            invoicesCopy=invoicesArrays;
                            setRecyclerValue(invoicesCopy,-1,-1);
                        }
                        return false;
                    }
                });
            }
        binding.sortArray.setOnClickListener(view -> {
            // The sheet is shown before setInterface is called on it.
            FilterBottomSheet fragment = new FilterBottomSheet();
            fragment.show(getSupportFragmentManager(), "Filter");
            // Sort choices come back through InvoiceSortListener. The current sortType and
            // priceSort are passed in so the sheet can show them.
            fragment.setInterface(new InvoiceSortListener(this),sortType,priceSort);
        });
        binding.dateFilter.setOnClickListener(view -> {
            // The current from/to range is passed so the picker can start from the active filter.
            DateFilterFragment dateFilterFragment = new DateFilterFragment();
            dateFilterFragment.show(getSupportFragmentManager(), "dateFilter");
            dateFilterFragment.setInterface(new InvoiceDateFilterListener(this),selectedfromDate,selectedtoDate);
        });
        // Tapping the filter label clears the date range and shows the full list again, in the
        // active sort.
        binding.filterLabel.setOnClickListener(view -> {
            binding.dateFilterApplied.setVisibility(View.GONE);
            selectedtoDate="";
            selectedfromDate="";
            binding.filterLabel.setVisibility(View.GONE);
            invoicesCopy=invoicesArrays;
            setRecyclerValue(invoicesCopy,sortType,priceSort);
        });
        binding.downloadExcel.setOnClickListener(view -> {
            // The choice is stored before asking for permission because the answer arrives later
            // in onRequestPermissionsResult, which reads it.
            downloadType=1;
            requestPermission();
            });
        binding.downloadPdf.setOnClickListener(view -> {
            downloadType=2;
            requestPermission();
        });
    }

    /**
     * Writes every invoice, not the filtered or sorted view, to an .xls file named after the
     * supplier plus the current epoch milliseconds. On Android Q and later the file is created
     * through MediaStore under Documents/Cbots-Ixbebex, and jxl then writes to the file path that
     * the entry resolves to. On older versions it writes directly into that folder on external
     * storage.
     */
    void generateExcelInvocie(){
    // Slashes in the name become underscores so they cannot act as path separators; "A/B Traders"
    // gives "A_B Traders_" plus the epoch milliseconds and ".xls".
    final String fileName = binding.tvName.getText().toString().replace("/", "_") + "_" + new Date().getTime() + ".xls";
    File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        String relativeLocation = Environment.DIRECTORY_DOCUMENTS;
        // The check is on a constant non-empty string, so the subfolder is always appended to
        // Documents.
        if (! TextUtils.isEmpty("Cbots-Ixbebex"))
            relativeLocation += File.separator + "Cbots-Ixbebex";
        String filePath = new SimpleDateFormat("ddMMyyyyhhmmss").format(Calendar.getInstance().getTime());
        ContentValues values = new ContentValues();
        values.put (MediaStore.MediaColumns.DISPLAY_NAME,fileName);
        values.put (MediaStore.MediaColumns.MIME_TYPE, "application/vnd.ms-excel");
        values.put (MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
        values.put (MediaStore.MediaColumns.TITLE, fileName);
        values.put (MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put (MediaStore.MediaColumns.DATE_TAKEN,System.currentTimeMillis());
        ContentResolver resolver = getContentResolver ();
        OutputStream outputStream = null;
        Uri item = null;
        file = null;
        try {
            // Creates the MediaStore entry that the real file path is read from below.
            item = resolver.insert (MediaStore.Files.getContentUri("external"), values);
            try {
                // Opening the new entry in "rwt" mode and closing it at once makes the file exist
                // on disk before its path is looked up.
                final ParcelFileDescriptor parcelFileDescriptor = getContentResolver()
                        .openFileDescriptor(item, "rwt");
                parcelFileDescriptor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            values.clear ();
            // Clearing IS_PENDING makes the entry visible to other apps before the content is
            // written.
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            getContentResolver().update(item, values, null, null);
            // This stream is only checked for null and then closed in finally; the workbook is
            // written through the File built from the DATA path, not through this stream.
            outputStream = resolver.openOutputStream (item);
            // getRealPathFromURI reads the entry's DATA column, the file-system path jxl needs.
            file = new File(getRealPathFromURI(item));
            if (outputStream == null) {
                throw new IOException ("Failed to get output stream.");
            }
        } catch (IOException e) {
            // On failure the half-made MediaStore entry is removed so no empty file is left
            // listed, then the method stops before any workbook is built.
            if (item != null) {
                resolver.delete (item, null, null);
            }
            showToast("Failed to download invoices");
            return;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close ();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    } else {
        // Pre-Q path: writes straight under the external storage root; mkdirs does nothing if the
        // folder already exists.
        File folder = Environment.getExternalStorageDirectory();
        File path = new File(folder.getAbsolutePath() + "/" + "Cbots-Ixbebex");
        path.mkdirs();
        file =  new File(path, fileName);
    }
        WorkbookSettings wbSettings = new WorkbookSettings();
        wbSettings.setLocale(new Locale("en","EN"));

        try {
        // Two try levels: IOException from creating or writing the workbook is caught outside,
        // WriteException from adding cells inside; both end in the same failure toast.
        WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
        WritableSheet sheet = workbook.createSheet("First Sheet", 0);
        sheet.getSettings().setShowGridLines(false);
        try {

            // The app logo is re-encoded as PNG bytes because WritableImage takes PNG data.
            Bitmap bitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.logo_011)).getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG,100,stream);
            byte[]imageBit = stream.toByteArray();
            // jxl places the image by column and row with a size in cells: it starts at column 9,
            // row 1 and spans 3 columns by 3 rows, above the info block.
            WritableImage image =new WritableImage(9,1,3,3,imageBit);
            sheet.addImage(image);
            // Info block: labels in column 8 and values in column 9 on rows 6 to 9, all
            // zero-based.
            sheet.addCell(new jxl.write.Label(8, 6, "Supplier name", createCompanyCells(true)));
            sheet.addCell(new jxl.write.Label(9, 6, supplierName, createCompanyCells(false)));
            sheet.addCell(new jxl.write.Label(8, 7, "GSTIN", createCompanyCells(true)));
            sheet.addCell(new jxl.write.Label(9, 7, gstin, createCompanyCells(false)));
            sheet.addCell(new jxl.write.Label(8, 8, "Invoice period", createCompanyCells(true)));
            sheet.addCell(new jxl.write.Label(9, 8, yearMonths, createCompanyCells(false)));
            sheet.addCell(new jxl.write.Label(8, 9, "Search type", createCompanyCells(true)));
            sheet.addCell(new jxl.write.Label(9, 9, invoiceType, createCompanyCells(false)));
            // Each value cell is merged across columns 9 to 12 so long names fit on one line.
            sheet.mergeCells(9,6,12,6);
            sheet.mergeCells(9,7,12,7);
            sheet.mergeCells(9,8,12,8);
            sheet.mergeCells(9,9,12,9);
            // Headers go on zero-based row 11 and data starts on row 12; column 0 stays empty in
            // every layout.
            if (type.equals("Amendments to B2B Invoices")) {
                sheet.addCell(new Label(1, 11, "Revised Invoice No.", createFormatCellStatus(false)));
                sheet.addCell(new Label(2, 11, "Revised Invoice Date", createFormatCellStatus(false)));
                sheet.addCell(new Label(3, 11, "Original Invoice No.", createFormatCellStatus(false)));
                sheet.addCell(new Label(4, 11, "Original Invoice Date", createFormatCellStatus(false)));
                sheet.addCell(new Label(5, 11, "Invoice Type", createFormatCellStatus(false)));
                sheet.addCell(new Label(6, 11, "Place Of Supply", createFormatCellStatus(false)));
                sheet.addCell(new Label(7, 11, "Supply attract Reverse Charge", createFormatCellStatus(false)));
                sheet.addCell(new Label(8, 11, "Applicable Percentage(%)", createFormatCellStatus(false)));
                sheet.addCell(new Label(9, 11, "Total Invoice Value (₹)", createFormatCellStatus(false)));
                sheet.addCell(new Label(10, 11, "Total Taxable Value (₹)", createFormatCellStatus(false)));
                sheet.addCell(new Label(11, 11, "Integrated Tax (₹)", createFormatCellStatus(false)));
                sheet.addCell(new Label(12, 11, "Central Tax (₹)", createFormatCellStatus(false)));
                sheet.addCell(new Label(13, 11, "State/UT Tax (₹)", createFormatCellStatus(false)));
                sheet.addCell(new Label(14, 11, "CESS (₹)", createFormatCellStatus(false)));
                sheet.addCell(new Label(15, 11, "Tax period in which amended", createFormatCellStatus(false)));
                sheet.addCell(new Label(16, 11, "Amendment Type", createFormatCellStatus(false)));
                // Invoice i lands on row i + 12, so the third invoice (i = 2) is on zero-based row
                // 14, the 15th row the spreadsheet shows. These 16 columns reach column 16.
                for (int i = 0; i < invoicesArrays.size(); i++) {
                    sheet.addCell(new Label(1, i + 12,invoicesArrays.get(i).getRevisedInvoiceNumber(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(2, i + 12,invoicesArrays.get(i).getRevisedInvoiceDate(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(3, i + 12,invoicesArrays.get(i).getInvoiceNo(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(4, i + 12,invoicesArrays.get(i).getInvoiceDate(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(5, i + 12,invoicesArrays.get(i).getInvoiceType(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(6, i + 12,invoicesArrays.get(i).getPlaceOfSupply(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(7, i + 12,invoicesArrays.get(i).getSupplyattractReverseCharge(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(8, i + 12,invoicesArrays.get(i).getApplicablePercentage(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(9, i + 12,invoicesArrays.get(i).getTotalInvoiceValue(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(10, i + 12,invoicesArrays.get(i).getTotalTaxableValue(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(11, i + 12,invoicesArrays.get(i).getIntegratedTax(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(12, i + 12,invoicesArrays.get(i).getCentralTax(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(13, i + 12,invoicesArrays.get(i).getStateTax(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(14, i + 12,invoicesArrays.get(i).getCESS(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(15, i + 12,invoicesArrays.get(i).getTaxperiodinwhichamended(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(16, i + 12,invoicesArrays.get(i).getAmendmentType(), createFormatCellStatus(true)));
                }
            } else if (type.equals("Credit/Debit Notes")) {
                // The credit/debit layout has 14 columns and no reverse-charge or total-value
                // column.
                sheet.addCell(new Label(1, 11, "Note type", createFormatCellStatus(false)));
                sheet.addCell(new Label(2, 11, "Credit/debit note no.", createFormatCellStatus(false)));
                sheet.addCell(new Label(3, 11, "Credit/debit note date", createFormatCellStatus(false)));
                sheet.addCell(new Label(4, 11, "Original invoice no.", createFormatCellStatus(false)));
                sheet.addCell(new Label(5, 11, "Original invoice date", createFormatCellStatus(false)));
                sheet.addCell(new Label(6, 11, "Pre GST Regime", createFormatCellStatus(false)));
                sheet.addCell(new Label(7, 11, "Applicable percentage(%)", createFormatCellStatus(false)));
                sheet.addCell(new Label(8, 11, "Taxable Value (₹)", createFormatCellStatus(false)));
                sheet.addCell(new Label(9, 11, "Integrated Tax (₹)", createFormatCellStatus(false)));
                sheet.addCell(new Label(10, 11, "Central Tax (₹)", createFormatCellStatus(false)));
                sheet.addCell(new Label(11, 11, "State/UT Tax (₹)", createFormatCellStatus(false)));
                sheet.addCell(new Label(12, 11, "CESS (₹)", createFormatCellStatus(false)));
                sheet.addCell(new Label(13, 11, "Tax period in which amended", createFormatCellStatus(false)));
                sheet.addCell(new Label(14, 11, "Amendment Type", createFormatCellStatus(false)));
                for (int i = 0; i < invoicesArrays.size(); i++) {
                    // These getters return the slots initUI filled for notes: note type from the
                    // invoice-type slot, note number and date from the revised slots, p_gst under
                    // "Pre GST Regime" from the place-of-supply slot.
                    sheet.addCell(new Label(1, i + 12, invoicesArrays.get(i).getInvoiceType(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(2, i + 12,invoicesArrays.get(i).getRevisedInvoiceNumber(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(3, i + 12,invoicesArrays.get(i).getRevisedInvoiceDate(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(4, i + 12,invoicesArrays.get(i).getInvoiceNo(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(5, i + 12,invoicesArrays.get(i).getInvoiceDate(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(6, i + 12,invoicesArrays.get(i).getPlaceOfSupply(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(7, i + 12,invoicesArrays.get(i).getApplicablePercentage(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(8, i + 12,invoicesArrays.get(i).getTotalTaxableValue() , createFormatCellStatus(true)));
                    sheet.addCell(new Label(9, i + 12,invoicesArrays.get(i).getIntegratedTax(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(10, i + 12,invoicesArrays.get(i).getCentralTax(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(11, i + 12,invoicesArrays.get(i).getStateTax(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(12, i + 12,invoicesArrays.get(i).getCESS(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(13, i + 12,invoicesArrays.get(i).getTaxperiodinwhichamended(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(14, i + 12,invoicesArrays.get(i).getAmendmentType(), createFormatCellStatus(true)));
                }
            } else {
                // Plain B2B layout, 14 columns. Every layout iterates invoicesArrays, so searches
                // and date filters do not change the export.
                sheet.addCell(new Label(1, 11, "Invoice No.", createFormatCellStatus(false)));
                sheet.addCell(new Label(2, 11, "Invoice Date", createFormatCellStatus(false)));
                sheet.addCell(new Label(3, 11, "Invoice Type", createFormatCellStatus(false)));
                sheet.addCell(new Label(4, 11, "Place Of Supply", createFormatCellStatus(false)));
                sheet.addCell(new Label(5, 11, "Supply attract Reverse Charge", createFormatCellStatus(false)));
                sheet.addCell(new Label(6, 11, "Applicable Percentage(%)", createFormatCellStatus(false)));
                sheet.addCell(new Label(7, 11, "Total Invoice Value (₹)", createFormatCellStatus(false)));
                sheet.addCell(new Label(8, 11, "Total Taxable Value (₹)", createFormatCellStatus(false)));
                sheet.addCell(new Label(9, 11, "Integrated Tax (₹)", createFormatCellStatus(false)));
                sheet.addCell(new Label(10, 11, "Central Tax (₹)", createFormatCellStatus(false)));
                sheet.addCell(new Label(11, 11, "State/UT Tax (₹)", createFormatCellStatus(false)));
                sheet.addCell(new Label(12, 11, "CESS (₹)", createFormatCellStatus(false)));
                sheet.addCell(new Label(13, 11, "Tax period in which amended", createFormatCellStatus(false)));
                sheet.addCell(new Label(14, 11, "Amendment Type", createFormatCellStatus(false)));
                for (int i = 0; i < invoicesArrays.size(); i++) {
                    sheet.addCell(new Label(1, i + 12,invoicesArrays.get(i).getInvoiceNo(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(2, i + 12,invoicesArrays.get(i).getInvoiceDate(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(3, i + 12,invoicesArrays.get(i).getInvoiceType(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(4, i + 12,invoicesArrays.get(i).getPlaceOfSupply(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(5, i + 12,invoicesArrays.get(i).getSupplyattractReverseCharge(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(6, i + 12,invoicesArrays.get(i).getApplicablePercentage(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(7, i + 12,invoicesArrays.get(i).getTotalInvoiceValue(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(8, i + 12,invoicesArrays.get(i).getTotalTaxableValue(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(9, i + 12,invoicesArrays.get(i).getIntegratedTax(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(10, i + 12,invoicesArrays.get(i).getCentralTax(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(11, i + 12,invoicesArrays.get(i).getStateTax(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(12, i + 12,invoicesArrays.get(i).getCESS(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(13, i + 12,invoicesArrays.get(i).getTaxperiodinwhichamended(), createFormatCellStatus(true)));
                    sheet.addCell(new Label(14, i + 12,invoicesArrays.get(i).getAmendmentType(), createFormatCellStatus(true)));
                }
            }
            // write must come before close; close without write would produce no sheet data.
            workbook.write();
            workbook.close();
            showToast("Invoices downloaded successfully inside Cbots-Ixbebex folder");
        } catch (WriteException e) {
            e.printStackTrace();
            showToast("Failed to download invoices");
        }
    } catch (IOException e) {
        e.printStackTrace();
        Log.i("TAG","Invoice download "+e.getMessage());
        showToast("Failed to download invoices");
    }
}

    /**
     * Resolves a MediaStore content URI to the file path stored in its DATA column.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = { MediaStore.Files.FileColumns.DATA };
        CursorLoader loader = new CursorLoader(getApplicationContext(), contentUri, proj, null, null, null);
        // loadInBackground runs the query synchronously on the calling thread; the first row's
        // value is taken.
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    /**
     * Format for the supplier info block: bold Arial 10, left aligned, not wrapped, thin black
     * border; labels (isHeader true) also get a light grey fill. A new format is built on every
     * call.
     */
    public WritableCellFormat createCompanyCells(boolean isHeader)
            throws WriteException {
        WritableFont cellFont = new WritableFont(WritableFont.createFont("Arial"), 10,
                WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        WritableCellFormat cellFormat = new WritableCellFormat(cellFont);
        cellFormat.setWrap(false);
        cellFormat.setAlignment(Alignment.LEFT);
        cellFormat.setShrinkToFit(false);
        cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        cellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
        if(isHeader){
            cellFormat.setBackground(Colour.GRAY_25);
        }

        return cellFormat;
    }
    /**
     * Format for the invoice table: bold for the header row (isData false), regular for data rows,
     * centred, wrapped and bordered with thin black lines.
     */
    public WritableCellFormat createFormatCellStatus(boolean isData) throws WriteException {
        WritableFont cellFont;
        if (isData)
            cellFont = new WritableFont(WritableFont.createFont("Arial"),
                    10,
                    WritableFont.NO_BOLD,
                    false,
                    UnderlineStyle.NO_UNDERLINE,
                    Colour.BLACK);
        else
            cellFont = new WritableFont(WritableFont.createFont("Arial"),
                    10,
                    WritableFont.BOLD,
                    false,
                    UnderlineStyle.NO_UNDERLINE,
                    Colour.BLACK);
        WritableCellFormat cellFormat = new WritableCellFormat(cellFont);
        cellFormat.setWrap(true);
        cellFormat.setAlignment(Alignment.CENTRE);
        cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        cellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
        return cellFormat;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == CREATE_FILE_REQUEST_CODE&& resultCode == RESULT_OK){
            Log.i("TAG","Returned data "+resultData);
        } else {
            Log.i("TAG","Returned data Acces denied");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 111 is the code requestPermission uses. Only the first grant result, write storage, is
        // checked; if it is refused nothing happens and no message is shown.
        if (requestCode==111    ){
            if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                // downloadType picks Excel (1) or PDF (2); the PDF file name prefix is the
                // supplier name with slashes replaced, plus a trailing underscore.
                if (downloadType==1)
                    generateExcelInvocie();
                else if (downloadType==2)
                    generatePdfReport(binding.tvName.getText().toString().replace("/", "_") + "_");
            }
        }
    }

    /**
     * From Android M on, the export always waits for the permission answer in
     * onRequestPermissionsResult; on older versions it runs at once.
     */
    private void requestPermission(){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},111);
        }else {
            if (downloadType==1)
                generateExcelInvocie();
            else if (downloadType==2)
                generatePdfReport(binding.tvName.getText().toString().replace("/", "_") + "_");
        }
    }
    /**
     * Sets up the chunk counters and starts the first chunk; createPDFFile's callback then steps
     * through the others. With 250 invoices: 250 / 100 = 2, remainder 50, so NO_OF_FILE = 3 and
     * the first chunk is rows 0 to 100.
     */
    private void generatePdfReport(String fileName) {
        LIST_SIZE = invoicesArrays.size();
        NO_OF_FILE = LIST_SIZE / SECTOR ;
        if (LIST_SIZE % SECTOR != 0) {
            NO_OF_FILE++;
        }

        // IS_MANY_PDF_FILE is set only when there are more than SECTOR invoices. With exactly 100,
        // END stays 100 and one file is made.
        START = 0; END = SECTOR; NO_OF_PDF_FILE = 1;
        // With 40 invoices END becomes 40 and the single chunk covers the whole list.
        if (LIST_SIZE > SECTOR) {
            IS_MANY_PDF_FILE = true;
        } else {
            END = LIST_SIZE;
        }
        createPDFFile(fileName);
    }
    /**
     * Groups the list by invoice month and optionally sorts each month's group. sort orders by
     * invoice number (0 ascending, 1 descending). valueSort orders by total value (0 ascending,
     * 1 descending). -1 means leave as is. If both are given, the value sort runs
     * last and decides the final order.
     */
    void setRecyclerValue(List<InvoicesArray> list, int sort, int valueSort){
          // groupingBy collects into a HashMap by default, so month order on screen follows the
          // map's iteration order, not calendar order.
          Map<String, List<InvoicesArray>> groupdMap =
                  list.stream().collect(Collectors.groupingBy(it -> it.getInvoiceMonth()));
          monthsValue.clear();
          // Each month's list is sorted in place; the adapter receives these same list objects.
          groupdMap.keySet().forEach(it->{
              monthsValue.add(it);
              if (sort!=-1){
                  if (sort==0){
                      Collections.sort(groupdMap.get(it), new Comparator<InvoicesArray>() {
                          @Override
                          public int compare(InvoicesArray a1, InvoicesArray a2) {
                              // Invoice numbers are compared by their digits alone, so "INV-12"
                              // counts as 12.
                              return Long.compare(extractInt(a1.getInvoiceNo()), extractInt(a2.getInvoiceNo()));
                          }

                          long extractInt(String s) {
                              String num = s.replaceAll("\\D", "");
                              // return 0 if no digits found
                              return num.isEmpty() ? 0 : Long.parseLong(num);
                          }
                      });
                  }else if (sort==1){
                      Collections.sort(groupdMap.get(it), new Comparator<InvoicesArray>() {
                          @Override
                          public int compare(InvoicesArray a1, InvoicesArray a2) {
                              return Long.compare(extractInt(a1.getInvoiceNo()), extractInt(a2.getInvoiceNo()));
                          }

                          long extractInt(String s) {
                              String num = s.replaceAll("\\D", "");
                              // return 0 if no digits found
                              return num.isEmpty() ? 0 : Long.parseLong(num);
                          }
                      });
                      // Sorting ascending and then reversing gives descending invoice numbers;
                      // equal numbers end up in the opposite order to their ascending order.
                      Collections.reverse(groupdMap.get(it));

                  }
              }
              if (valueSort!=-1){
                  if (valueSort==1){
                      Collections.sort(groupdMap.get(it), new Comparator<InvoicesArray>() {
                          @Override
                          public int compare(InvoicesArray a1, InvoicesArray a2) {
                              // Commas are removed before parsing, so "1,234.50" compares as
                              // 1234.5; the extractInt helper in these two comparators is not
                              // called.
                              return Double.compare(Double.parseDouble(a1.getTotalInvoiceValue().replaceAll(",","").trim()), Double.parseDouble(a2.getTotalInvoiceValue().replaceAll(",","").trim()));
                          }

                          int extractInt(String s) {
                              String num = s.replaceAll("\\D", "");
                              // return 0 if no digits found
                              return num.isEmpty() ? 0 : Integer.parseInt(num);
                          }
                      });
                      // Reversing the ascending value sort gives highest total first.
                      Collections.reverse(groupdMap.get(it));
                  }else {
                      // Any valueSort other than -1 and 1 takes this ascending branch.
                      Collections.sort(groupdMap.get(it), new Comparator<InvoicesArray>() {
                          @Override
                          public int compare(InvoicesArray a1, InvoicesArray a2) {
                              return Double.compare(Double.parseDouble(a1.getTotalInvoiceValue().replaceAll(",","").trim()), Double.parseDouble(a2.getTotalInvoiceValue().replaceAll(",","").trim()));
                          }

                          int extractInt(String s) {
                              String num = s.replaceAll("\\D", "");
                              // return 0 if no digits found
                              return num.isEmpty() ? 0 : Integer.parseInt(num);
                          }
                      });
                  }
              }
          });
            // Tapping an invoice opens InvoiceDetailsActivity with the row under "invoice" and the
            // search type under "type".
            invoiceParentAdapter.setArrays(groupdMap, monthsValue, invoicesArray -> {
                Intent intent=new Intent(getApplicationContext(), InvoiceDetailsActivity.class);
                Bundle bundle=new Bundle();
                bundle.putParcelable("invoice", invoicesArray);
                intent.putExtra("type",type);
                intent.putExtras(bundle);
                startActivity(intent);
            });
            // A full refresh is needed because the grouped map and month keys are replaced
            // wholesale.
            invoiceParentAdapter.notifyDataSetChanged();
    }
    /**
     * Parses a date written day-month-year with dashes; on a parse failure it prints the stack
     * trace and returns null.
     */
    final  Date getDate(String invoiceDate){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MM-yyyy");
        Date date= null;
        try {
            date = simpleDateFormat.parse(invoiceDate);
            System.out.println(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    /**
     * Renders one chunk, invoicesArrays from START to END, and on each chunk's completion either
     * renders the next one recursively or merges all chunks.
     */
    private void createPDFFile(String fileName) {
        // subList is a view on invoicesArrays, so the list must not change size while a chunk is
        // being rendered.
        List<InvoicesArray> finalList = invoicesArrays.subList(START, END);
        // The bitmap cache is cleared and rebuilt for every chunk so bitmaps from the previous
        // chunk are released.
        PdfBitmapCache.clearMemory();
        PdfBitmapCache.initBitmapCache(getApplicationContext());
        // NO_OF_PDF_FILE tells PDFCreationUtils which chunk this is; the activity is passed twice,
        // once as context and once more as the last argument.
        PDFCreationUtils pdfCreationUtils = new PDFCreationUtils(this, finalList, 1, NO_OF_PDF_FILE, fileName,supplierName,gstin,yearMonths,invoiceType,this);
        // Only the first chunk opens the progress dialog; later chunks report into the same
        // dialog.
        if (NO_OF_PDF_FILE == 1) {
            createProgressBarForPDFCreation(PDFCreationUtils.TOTAL_PROGRESS_BAR);
        }
        pdfCreationUtils.createPDF(new PDFCreationUtils.PDFCallback() {
            @Override
            public void onProgress(int progress) {
                InvoiceActivity.this.progressDialog.setProgress(progress);
            }

            @Override
            public void onCreateEveryPdfFile() {
                // Trace with 250 invoices: after chunk 1 the count becomes 2, not yet past
                // NO_OF_FILE = 3, so START = 100 and END = 200. After chunk 2 it becomes 3, START
                // = 200 and END shrinks to 250. After chunk 3 it becomes 4, and 3 == 4 - 1 starts
                // the merge.
                if (IS_MANY_PDF_FILE) {
                    NO_OF_PDF_FILE++;
                    if (NO_OF_FILE == (NO_OF_PDF_FILE - 1)) {
                        progressDialog.dismiss();
                        createProgressBarForMergePDF();
                        pdfCreationUtils.downloadAndCombinePDFs(fileName, InvoiceActivity.this);
                    } else {
                        //new iteration of every 100 receipt
                        START = END;
                        // Only the last chunk is short: END is first pulled back so that adding
                        // SECTOR below lands exactly on LIST_SIZE, e.g. (200 - 100) + 50 + 100 =
                        // 250. When the size divides evenly this never applies.
                        if ((LIST_SIZE % SECTOR != 0) && (NO_OF_FILE == NO_OF_PDF_FILE)) {
                            END = (START - SECTOR) + (LIST_SIZE % SECTOR);
                        }
                        END = END + SECTOR;
                        createPDFFile(fileName);
                    }
                } else {
                    // Single-chunk case: the creation dialog gives way to the merge dialog and the
                    // one PDF goes through the same merge step.
                    progressDialog.dismiss();
                    createProgressBarForMergePDF();
                    pdfCreationUtils.downloadAndCombinePDFs(fileName, InvoiceActivity.this);
                }
            }

            @Override
            public void onComplete(String filePath) {
                // Closes the merge dialog; a null path only skips the message.
                progressDialog.dismiss();
                if (filePath != null) {
                    Toast.makeText(InvoiceActivity.this, "pdf file "+filePath, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Exception e) {
                // onError may arrive off the main thread, so the log call and the failure notice
                // are posted to the UI thread.
                InvoiceActivity.this.runOnUiThread(() -> {
                    Log.i("TAG","Error to "+e);
                    showToast("Failed to download invoices");
                });
            }
        });
    }
    /**
     * Offers Open, Share or Close for a finished file; the dialog cannot be cancelled, so one of
     * the three must be picked.
     */
    public void openDialogue(String filePath){
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        TextView textView=new TextView(getApplicationContext());
        textView.setText("  Select");
        textView.setPadding(20, 30, 20, 30);
        textView.setTextSize(20F);
        textView.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        textView.setTextColor(Color.WHITE);
        String[] listItem = new String[]{"Open", "Share","Close"};
        listDialog.setCustomTitle(textView).setItems(listItem, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            // Index 0 opens the file in a viewer, 1 shares it, 2 only closes the
                            // dialog.
                            case 0:downloadFile(filePath);
                                break;
                            case 1:sharePdf(filePath);
                                dialog.dismiss();
                                break;
                            case 2:dialog.dismiss();
                        }
                    }
                });
        AlertDialog dialog=listDialog.create();
        dialog.setCancelable(false);
        ListView views=dialog.getListView();
        views.setDivider(new ColorDrawable(Color.GRAY));
        views.setDividerHeight(1);
        views.setFooterDividersEnabled(false);
        // An empty footer view is appended below the three items.
        views.addFooterView(new View(getApplicationContext()));
        dialog.show();
    }

    void downloadFile(String filePath){
        Log.i("TAG","FIle names"+filePath);
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        mime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
       // The authority must match the provider declared for this app, and the file must lie in one
       // of its configured paths, or getUriForFile throws.
       final  Uri fileuri = FileProvider.getUriForFile(
        getApplicationContext(),
        "ixbebex.in.provider", new File(filePath));
        Uri reqFile= Uri.fromFile(new File(filePath));

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // setFlags replaces the flags added just above, so the read grant is set again here
        // together with CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ContentResolver contentResolver = getContentResolver();
        // The MIME type comes from the provider for the content URI, so the viewer is chosen by
        // the file's actual type.
        String type = contentResolver.getType(fileuri);
        String extension=mime.getExtensionFromMimeType(type);
        intent.setDataAndType(fileuri,type);
        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "No handler for this type of file", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shares one PDF through a chooser; SEND_MULTIPLE is used with a one-item URI list.
     */
    private void sharePdf(String filePath){
        Intent sendIntent = new Intent(
                                Intent.ACTION_SEND_MULTIPLE);
                        sendIntent.setType("application/pdf");
                        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                File pdfFile = new File(filePath);
                        ArrayList<Uri> listUris = new ArrayList<Uri>();
                Uri uri = FileProvider.getUriForFile(this,
                        "ixbebex.in.provider", new File(filePath));
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // As in downloadFile, setFlags overwrites the earlier flags and re-adds the read
                // grant so the receiving app can open the URI.
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_GRANT_READ_URI_PERMISSION);
                listUris.add(uri);


            sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                                listUris);

                        try {
                                startActivity(Intent.createChooser(sendIntent, "Choose"));
                            } catch (ActivityNotFoundException ex) {
                                Toast.makeText(this,
                                        "Not found", Toast.LENGTH_SHORT)
                                        .show();
                            }
                    }
    /**
     * Determinate horizontal bar whose maximum and message both use TOTAL_PROGRESS_BAR; it cannot
     * be cancelled, so only the PDF callbacks close it.
     */
    private void createProgressBarForPDFCreation(int TOTAL_PROGRESS_BAR) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(String.format(getString(R.string.msg_progress_pdf), String.valueOf(TOTAL_PROGRESS_BAR)));
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(TOTAL_PROGRESS_BAR);
        progressDialog.show();
    }

    /**
     * Spinner-style dialog for the merge step; onComplete dismisses it.
     */
    private void createProgressBarForMergePDF() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.msg_progress_merger_pdf));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Replaces only null with "-"; an empty string is returned unchanged.
     */
    public String nullChecker(String value){
        if (value==null)
            return "-";
        else
            return value;
    }
}
