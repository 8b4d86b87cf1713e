/*
 * Renders invoices into PDF pages through an offscreen RecyclerView, then merges the part files.
 * The constructor counts this part's pages into the static TOTAL_PROGRESS_BAR. createPDF prepares
 * the view and the document; addPage then runs once per page on the main looper, and each run
 * posts the next until the last one saves the part. downloadAndCombinePDFs comes after every part
 * is saved: it merges them on a worker thread, deletes them and reports back on the main thread.
 */
package ixbebex.in.utils.pdfutils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;

import ixbebex.in.activity.InvoiceActivity;
import ixbebex.in.adapter.InvoicePdfAdapter;
import ixbebex.in.databinding.PdfCreationViewBinding;
import ixbebex.in.modal.InvoicesArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Writes one part of an invoice PDF: the invoices are drawn with InvoicePdfAdapter, a page of
 * ROWS_PER_PAGE at a time, each page as a JPEG image. downloadAndCombinePDFs joins the parts into
 * one file in the export folder, which InvoiceActivity then offers to open or share.
 */
public class PDFCreationUtils {

    /** Pages of the part being made; InvoiceActivity sizes its progress dialog with it. */
    public static int TOTAL_PROGRESS_BAR;
    /**
     * Also sizes TOTAL_PROGRESS_BAR: 60 invoices give (60 + 24) / 25 = 3 pages.
     */
    private static final int ROWS_PER_PAGE = 25;
    /**
     * Every page is A4 wide, about 595 points, but its height follows the rendered bitmap, so
     * pages are not A4 tall.
     */
    private static final float PAGE_WIDTH = PDRectangle.A4.getWidth();

    private final Activity activity;
    private final List<InvoicesArray> invoices;
    /**
     * firstPage offsets this part's progress so counts continue across parts. pdfNumber names this
     * part's cache file and is the last part merged.
     */
    private final int firstPage, pdfNumber;
    private final String supplierName, gstin, yearMonths, invoiceType;
    /**
     * Main-looper handler, so page drawing and the final callbacks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PdfCreationViewBinding view;
    private InvoicePdfAdapter adapter;
    private PDDocument document;
    private PDFCallback callback;

    public PDFCreationUtils(Activity activity, List<InvoicesArray> invoices, int firstPage, int pdfNumber, String fileName,
                            String supplierName, String gstin, String yearMonths, String invoiceType, InvoiceActivity invoiceActivity) {
        this.activity = activity;
        this.invoices = invoices;
        this.firstPage = firstPage;
        this.pdfNumber = pdfNumber;
        this.supplierName = supplierName;
        this.gstin = gstin;
        this.yearMonths = yearMonths;
        this.invoiceType = invoiceType;
        // Ceiling division with a floor of 1: 0 or 25 invoices give 1 page and 26 give 2. The
        // field is static, so a newer instance overwrites it.
        TOTAL_PROGRESS_BAR = Math.max(1, (invoices.size() + ROWS_PER_PAGE - 1) / ROWS_PER_PAGE);
    }

    /** The folder the exports go to, as InvoiceActivity writes its Excel files. */
    public static File getFolder() {
        File root = Environment.getExternalStorageDirectory();
        // From Android 10 (Q) the folder sits under Documents on primary storage; before that it
        // sits at the storage root.
        return new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new File(root, Environment.DIRECTORY_DOCUMENTS) : root, "Cbots-Ixbebex");
    }

    /**
     * Draws the pages one by one on the main thread, so the progress dialog updates between them,
     * then saves the part and calls onCreateEveryPdfFile.
     */
    public void createPDF(PDFCallback callback) {
        this.callback = callback;
        // Inflated without a window; addPage measures and lays it out by hand, so it is never
        // shown.
        view = PdfCreationViewBinding.inflate(activity.getLayoutInflater());
        adapter = new InvoicePdfAdapter();
        view.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // No item animator, so the rows rebound for each page are drawn in place with no
        // animation.
        view.recyclerView.setItemAnimator(null);
        view.recyclerView.setAdapter(adapter);
        document = new PDDocument();
        // Posted rather than called, so createPDF returns first and the caller's progress dialog
        // can show before page 0.
        handler.post(() -> addPage(0));
    }

    private void addPage(int page) {
        try {
            // Page p covers rows p*25 up to 25 more, clipped to the list: with 60 invoices, page 2
            // takes rows 50 to 59.
            int from = page * ROWS_PER_PAGE;
            adapter.setAdapter(invoices.subList(from, Math.min(from + ROWS_PER_PAGE, invoices.size())), supplierName, gstin, yearMonths, invoiceType);
            View root = view.getRoot();
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            // Exact screen width and unbounded height, so the view takes the full height of all
            // rows of the page.
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            root.layout(0, 0, width, root.getMeasuredHeight());
            // The bitmap matches the laid-out size, so the draw below captures the whole page.
            Bitmap bitmap = PdfBitmapCache.getBitmap(width, root.getMeasuredHeight());
            root.draw(new Canvas(bitmap));
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // JPEG at quality 90 keeps page images small at some loss of sharpness.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // The height scales with the bitmap: a 1080 by 2160 bitmap gives a page about 595 by
            // 1191 points, so the image fills the page without distortion.
            PDPage pdPage = new PDPage(new PDRectangle(PAGE_WIDTH, PAGE_WIDTH * bitmap.getHeight() / bitmap.getWidth()));
            document.addPage(pdPage);
            // try-with-resources closes the content stream before the next page or the save; the
            // image fills the media box from its lower-left corner.
            try (PDPageContentStream stream = new PDPageContentStream(document, pdPage)) {
                stream.drawImage(JPEGFactory.createFromByteArray(document, jpeg.toByteArray()), 0, 0,
                        pdPage.getMediaBox().getWidth(), pdPage.getMediaBox().getHeight());
            }
            // Reports the running page count across all parts.
            callback.onProgress(firstPage + page);
            // More rows remain, so the next page is posted rather than called, which lets the UI
            // redraw the progress in between.
            if (from + ROWS_PER_PAGE < invoices.size()) {
                handler.post(() -> addPage(page + 1));
                return;
            }
            // Only after the last page is the part saved to the cache and closed;
            // onCreateEveryPdfFile signals that the part file exists.
            document.save(part(pdfNumber));
            document.close();
            callback.onCreateEveryPdfFile();
        } catch (Exception e) {
            fail(e);
        }
    }

    private File part(int number) {
        // Part files are named pdf_part_1.pdf, pdf_part_2.pdf and so on; the merge finds them by
        // these same names.
        return new File(activity.getCacheDir(), "pdf_part_" + number + ".pdf");
    }

    /** The error goes to onError, then onComplete(null) closes the progress dialog. */
    private void fail(Exception e) {
        callback.onError(e);
        // Posted, so onComplete runs on the main thread even when fail is called from the merge
        // thread.
        handler.post(() -> callback.onComplete(null));
    }

    /** Joins parts 1 to this part's number, off the main thread, into fileName + time + ".pdf". */
    public void downloadAndCombinePDFs(String fileName, InvoiceActivity invoiceActivity) {
        // A plain thread keeps the merge and the file writes off the UI thread; results return
        // through handler.
        new Thread(() -> {
            try {
                File folder = getFolder();
                // Creates any missing parents; if the folder still does not exist, the merge
                // throws and fail reports it.
                folder.mkdirs();
                // The time in milliseconds gives repeated exports with the same fileName distinct
                // names.
                File file = new File(folder, fileName + new Date().getTime() + ".pdf");
                PDFMergerUtility merger = new PDFMergerUtility();
                // Parts 1 through pdfNumber must all exist, so call this on the instance that made
                // the final part.
                for (int i = 1; i <= pdfNumber; i++)
                    merger.addSource(part(i));
                merger.setDestinationFileName(file.getPath());
                // Main-memory-only merge: all parts are held in RAM while merging.
                merger.mergeDocuments(MemoryUsageSetting.setupMainMemoryOnly());
                // Parts are deleted only after a successful merge; on failure they stay in the
                // cache.
                for (int i = 1; i <= pdfNumber; i++)
                    part(i).delete();
                // onComplete gets the final path first, then the activity offers to open it.
                handler.post(() -> {
                    callback.onComplete(file.getPath());
                    invoiceActivity.openDialogue(file.getPath());
                });
            } catch (Exception e) {
                fail(e);
            }
        }).start();
    }

    /**
     * Call order: onProgress for each page, onCreateEveryPdfFile for each finished part, then
     * onComplete with the path after the merge. On failure the calls are onError, then
     * onComplete(null).
     */
    public interface PDFCallback {
        void onProgress(int progress);

        void onCreateEveryPdfFile();

        void onComplete(String filePath);

        void onError(Exception e);
    }
}
