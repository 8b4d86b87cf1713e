/*
 * Drives the GST portal inside a WebView on the user's behalf and links the page to a set of
 * dialog fragments: login, 2A search, company details and supplier entry. onCreate reads a script
 * string from the stored company profile, takes the company's credentials from the launch intent,
 * builds the WebView with a JavaScript bridge named "Android", and shows the login fragment.
 * Fragment callbacks write search parameters and flags into the bridge and reload the page. After
 * every page finish, LoadInSame loads the profile script into the page, and the page reports
 * results back through the bridge to whichever fragment is open. The class also saves a sample
 * supplier sheet and imports a picked sheet, using request codes 111, 112, 1 and 100.
 */
package ixbebex.in.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import ixbebex.in.R;
import ixbebex.in.Session.SessionLogin;
import ixbebex.in.databinding.ActivityWenSearchBinding;
import ixbebex.in.fragments.SupplierBottomSheet;
import ixbebex.in.modal.Company;
import ixbebex.in.network.UserRepository;
import ixbebex.in.utils.FileUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragments below are created once with the activity and reused. Each one is shown only after
 * an isAdded/isHidden check, so repeated callbacks do not stack copies of the same dialog.
 */
public class WebSearchActivity extends AppCompatActivity {

    ActivityWenSearchBinding binding;
    Company company;
    boolean isTaxpayerSearch;
    /**
     * initWebView replaces this each time it runs. Callbacks read the field when they fire, so
     * they always reach the newest bridge, not the one that existed when they were registered.
     */
    WebviewViewInterface webAppInterface;
    String userName = "";
    String password = "";
    /**
     * Passed as the fourth constructor argument of the bridge, so "1" is the bridge's scriptFile
     * until a setScriptFile call replaces it.
     */
    String type = "1";
    String gstNumber = "";
    String month = "";
    String year = "";
    /**
     * Gates the yearData capture in sendData. It starts true, is cleared by the first payload, and
     * is set true again by the bridge's dismiss.
     */
    boolean isYearData = true;
    boolean isHistorySearch = false;
    String supplierName = "";
    /**
     * Starts as the launch intent. Company-switch callbacks replace it with the intent they
     * receive, and gotoSearch reads its isQuickSearch extra.
     */
    Intent dataIntent = null;
    GstLoginActivity gstLoginActivity = new GstLoginActivity();
    Gst2aActivity gst2aActivity = new Gst2aActivity();
    /**
     * Holds the first sendData payload received since start or the last dismiss. Both search
     * dialogs are given this value.
     */
    String yearData = "";
    SupplierBottomSheet supplierBottomSheet = new SupplierBottomSheet();
    CompanyDetailsActivity companyDetailsActivity = new CompanyDetailsActivity();
    /**
     * Loaded into the page as a URL one second after each page finishes. It is separate from the
     * bridge's own scriptFile, which holds the URL or month that the fragments pass in.
     */
    String scriptFile = "";
    boolean isQuickSearch = false;
    /**
     * Written on the UI thread in onPageStarted and read on the bridge thread by getPassword.
     * volatile makes the latest write visible to that second thread.
     */
    volatile String currentPageUrl = null;

    /**
     * Returns true only for an https URL whose host is exactly gst.gov.in or ends in
     * ".gst.gov.in", ignoring case. Host "services.gst.gov.in" passes. A plain http scheme fails.
     * A host that only starts with "gst.gov.in" and continues with another domain fails too. The
     * result is false before the first page has started loading, because currentPageUrl is still
     * null.
     */
    private boolean isPortalPage() {
        String url = currentPageUrl;
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return "https".equalsIgnoreCase(uri.getScheme()) && host != null
                && (host.equalsIgnoreCase("gst.gov.in") || host.toLowerCase().endsWith(".gst.gov.in"));
    }

    /**
     * The order matters here. initWebView must run before setLoginIterface, because
     * setLoginIterface calls webAppInterface straight away and the field is null until initWebView
     * creates the bridge.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWenSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // A missing or malformed profile throws JSONException. The catch below logs it, and
            // scriptFile stays "".
            JSONObject jsonObject = new JSONObject(SessionLogin.getCOmpanyProfile());
            JSONArray jsonArray = jsonObject.getJSONArray("results");
            if(jsonArray != null)
            {
                // Only the first entry of "results" is read. An empty array makes getJSONObject(0)
                // throw JSONException, which is handled by the same catch.
                JSONObject items = jsonArray.getJSONObject(0);
                if(items != null) {
                    scriptFile = items.getString("500");
                    // Keeps at most the first 6077 characters. A 7000-character value is cut to
                    // 6077, and a 100-character value is kept whole.
                    scriptFile = scriptFile.substring(0,Math.min(6077, scriptFile.length()));
                    Log.i("TAG", "Script file"+scriptFile);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataIntent = getIntent();

        // The launch intent must carry extras, since getExtras() is dereferenced directly. If the
        // "company" extra is absent, company stays null and the credentials stay empty strings.
        company = getIntent().getExtras().getParcelable("company");
        isTaxpayerSearch = getIntent().getBooleanExtra("isSearch", false);
        if (company != null) {
            userName = company.getGstin();
            password = company.getPassword();
        }
        initWebView(binding.webView);
        setLoginIterface();

    }

    /**
     * Posts the JSON through UserRepository on the io scheduler and observes on the main thread.
     * Every observer callback is empty, so the response body and any error are dropped.
     */
    public void sendScript(JsonObject jsonObject) {
        UserRepository.sendScript(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override

                    public void onSubscribe(@NonNull Disposable d) {
                    }


                    @Override

                    public void onNext(@NonNull ResponseBody baseModal) {

                    }

                    @Override

                    public void onError(@NonNull Throwable e) {
                    }

                    @Override

                    public void onComplete() {
                    }
                });
    }

    /**
     * Points the bridge at a dropdown endpoint with the literal string "null" as params, wires the
     * login fragment's callbacks, and shows that fragment as non-cancelable. setLoginIterface is
     * also called again after each company switch. Because the fragment is reused, setInterface
     * replaces the earlier callbacks.
     */
    void setLoginIterface() {
        webAppInterface.setScriptFile("https://return.gst.gov.in/returns/auth/api/dropdown","null");
        gstLoginActivity.setInterface(new SupplierBottomSheet.SuppilerInterface() {
            @Override
            public void do2bDownload(boolean isBulkDownload, String month) {
                Log.i("TAG", "Came to search 2" + month);
            }

            @Override
            public void changeCompany(Company company) {

                // Switching company here rebuilds the WebView through initWebView. That creates a
                // new bridge holding the new credentials and reloads the login page, so every flag
                // held by the old bridge is dropped.
                WebSearchActivity.this.company = company;
                userName = WebSearchActivity.this.company.getGstin();
                password = WebSearchActivity.this.company.getPassword();
                initWebView(binding.webView);

            }

            @Override
            public void gstin(String gstin) {
                // Marks the bridge for a taxpayer search of this GSTIN, then reloads. The delayed
                // script in LoadInSame runs after the reload finishes.
                webAppInterface.setSearchGst(gstin);
                webAppInterface.setLoaded(true);
                webAppInterface.setTaxPayerSearch(true);
                binding.webView.reload();


            }

            @Override
            public void sendCaptcha(String captcha) {

                // Stores the captcha and marks login as clicked without reloading. These values
                // reach the page only when its script next reads them through the bridge.
                webAppInterface.setCaptcha(captcha);
                webAppInterface.setCaptchaSend(false);
                webAppInterface.setLoginClicked(true);
                webAppInterface.setLoaded(true);
                webAppInterface.setTaxPayerSearch(false);

            }

            @Override
            public void doSearch(String month, String supplier) {
                Log.i("TAG", "Came to search 2" + month);

            }
        }, company, intent -> {
        });
        gstLoginActivity.setCancelable(false);
        // isAdded keeps a second show from running while the reused fragment is already attached.
        if (!gstLoginActivity.isAdded())
            gstLoginActivity.show(getSupportFragmentManager(), "Web");
    }

    /**
     * Configures the WebView, registers a fresh bridge under the name "Android", resets its login
     * and loaded flags, and loads the login page. A bridge added this way becomes visible to page
     * script only on the next page load, and the loadUrl at the end supplies that load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    void initWebView(WebView myWebView) {
        myWebView.getSettings().setLoadWithOverviewMode(true);
        myWebView.getSettings().setBuiltInZoomControls(false);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setDatabaseEnabled(true);
        myWebView.getSettings().setDomStorageEnabled(true);

        myWebView.getSettings().setAllowContentAccess(true);

        myWebView.getSettings().setSupportZoom(false);
        myWebView.setWebChromeClient(new WebChromeClient());
        myWebView.setWebViewClient(new LoadInSame());
        binding.hideLinear.setVisibility(View.GONE);
        // The bridge is built from the current userName and password and from type, so each call
        // takes whatever company is current at that moment.
        myWebView.addJavascriptInterface(webAppInterface = new WebviewViewInterface(getApplicationContext(), userName, password, type), "Android");
        webAppInterface.setLoginClicked(false);
        webAppInterface.setLoaded(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging is switched on only when the app is built with
            // FLAG_DEBUGGABLE set.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        // This listener only logs the URL. No download is started from here.
        myWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Log.i("TAG", "URL To download " + url);
        });

        myWebView.loadUrl("https://services.gst.gov.in/services/login");

    }


    /**
     * Asks the user to confirm a download, then queues it with DownloadManager into the public
     * Downloads folder under the name guessed from the URL, content disposition and MIME type.
     */
    public void downloadDialog(String url, String userAgent, String contentDisposition, String mimetype) {
        final String filename = URLUtil.guessFileName(url, contentDisposition, mimetype); //Here we are getting attachment file name like "data.xls"

        // Show a dialog to user
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are you sure");
        builder.setMessage("Download file " + filename);

        // If user click yes then download the file
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //Creating a download request


                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url.replace("blob:", "")));
                request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url.replace("blob:", "")));
                request.addRequestHeader("User-Agent", userAgent);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                // The system shows a notification when the download completes, and the file lands
                // in Downloads under the guessed name.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                dm.enqueue(request);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Close dialog
                dialog.cancel();
            }
        });
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 111 comes from the sample-format link and code 112 from the upload button. A denied
        // permission or an empty grantResults array does nothing.
        if (requestCode == 111 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // From Android Q onward the file is written through MediaStore. Older versions write
            // straight to the public Downloads folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveFileAfter10();
            } else {
                saveResourceToFile();
            }
        } else if (requestCode == 112 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent();
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The chooser result comes back to onActivityResult with request code 1.
            startActivityForResult(Intent.createChooser(intent, "Choose a file"), 1);
        }
    }

    /**
     * Copies the raw sample sheet into MediaStore as Documents/Sample Supplier/supplier_format.xls
     * and shows a success or error toast. Any IOException on the way deletes the inserted row and
     * nulls filesUri, which switches the toast to the error text.
     */
    public void saveFileAfter10() {
        InputStream inputStream = null;
        try {
            inputStream = getResources().openRawResource(R.raw.sample_supplier);
            String relativeLocation = Environment.DIRECTORY_DOCUMENTS;
            // The checked string is a non-empty constant, so the subfolder is always appended and
            // the path becomes "Documents/Sample Supplier".
            if (!TextUtils.isEmpty("Sample Supplier")) {
                relativeLocation = relativeLocation + File.separator + "Sample Supplier";
            }

            final ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "supplier_format.xls");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.ms-excel");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
            contentValues.put(MediaStore.MediaColumns.TITLE, "supplier_format.xls");
            // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, following the
            // MediaStore column units.
            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());

            final ContentResolver resolver = getContentResolver();
            OutputStream outputStream = null;
            Uri filesUri = null;
            try {
                final Uri contentUri = MediaStore.Files.getContentUri("external");
                filesUri = resolver.insert(contentUri, contentValues);

                // Mode "rwt" opens the new entry for writing and truncates it. Both the descriptor
                // and the stream close when this block exits.
                try (ParcelFileDescriptor pfd = getContentResolver().
                            openFileDescriptor(filesUri, "rwt");
                     OutputStream out = new FileOutputStream(pfd.getFileDescriptor())) {

                    // Copy the data from the local file to the URI
                    byte[] buf = new byte[4096];
                    int len;
                    // Copies in 4096-byte chunks and stops when read returns 0 or -1.
                    while ((len = inputStream.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }

                    inputStream.close();
                } catch (Exception e) {
                    throw new IOException(e); // a failed copy removes the entry below
                }

                // Clearing the values first means the update below changes only IS_PENDING.
                contentValues.clear();
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                getContentResolver().update(filesUri, contentValues, null, null);

                // This stream is opened only to confirm the entry is writable. A null result sends
                // control to the delete path, and the finally block closes the stream otherwise.
                outputStream = resolver.openOutputStream(filesUri);
                if (outputStream == null) {
                    throw new IOException("Failed to get output stream.");
                }
            } catch (IOException e) {

                // Error, clear the URI
                if (filesUri != null) {
                    resolver.delete(filesUri, null, null);
                    filesUri = null;
                }

            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


            Toast.makeText(getApplicationContext(), filesUri != null ? " download successful as supplier format" : "Error in downlaoding the file. Try again", Toast.LENGTH_SHORT).show();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * The pre-Q path writes the raw sample sheet to Downloads/supplier_format.xls with a plain
     * FileOutputStream, which replaces any existing file of that name.
     */
    public void saveResourceToFile() {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        // If you need to optimise, just increase the buffer.
        try {
            inputStream = getResources().openRawResource(R.raw.sample_supplier);
            // If the file cannot be opened, FileNotFoundException is thrown, and the outer catch
            // reports it as the same error toast.
            fileOutputStream = new FileOutputStream(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/supplier_format.xls"));
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];
            int length = 0;
            try {
                // Copies 1024 bytes at a time until read returns -1, which marks the end of the
                // resource.
                while ((length = inputStream.read(buffer, 0, bufferSize)) != -1) {
                    fileOutputStream.write(buffer, 0, length); // a failed write is reported below
                }
                Toast.makeText(getApplicationContext(), "download successful as supplier format", Toast.LENGTH_SHORT).show();


            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Error in downlaoding the file. Try again", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error in downlaoding the file. Try again", Toast.LENGTH_SHORT).show();
        } finally {
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * Wires the reused 2A fragment for a quick search and shows it. Its callbacks load a URL or
     * month and its params into the bridge and reload the page. Its company-switch callback goes
     * back to the login flow using the same WebView and bridge.
     */
    void showSearch() {
        gst2aActivity.setInterface(new SupplierBottomSheet.SuppilerInterface() {
            @Override
            public void do2bDownload(boolean isBulkDownload, String month) {
                // The month goes in as the bridge's scriptFile with empty params, and the 2B flag
                // tells the page that this run is a 2B download.
                webAppInterface.setScriptFile(month, "");
                webAppInterface.setLoaded(true);
                webAppInterface.setTaxPayerSearch(false);
                webAppInterface.setIs2bdownload(true);
                binding.webView.reload();
            }

            @Override
            public void changeCompany(Company company) {

            }

            @Override
            public void gstin(String gstin) {
                // Setting this false makes sendSearchDatas deliver the result to the 2A fragment
                // instead of the supplier sheet.
                webAppInterface.searchFromImportSuppiler = false;
                webAppInterface.setSearchGst(gstin);
                webAppInterface.setLoaded(true);
                webAppInterface.setTaxPayerSearch(true);
                binding.webView.reload();
            }

            @Override
            public void sendCaptcha(String captcha) {

            }

            @Override
            public void doSearch(String url, String params) {
                webAppInterface.setScriptFile(url, params);
                webAppInterface.setLoaded(true);
                webAppInterface.setTaxPayerSearch(false);
                binding.webView.reload();
            }
        }, company, dataIntent -> {
            // The lambda parameter dataIntent shadows the field of the same name. The new company
            // takes its id from "companyId", which defaults to 0 when the extra is absent.
            Company company = new Company();
            company.setGstin(dataIntent.getStringExtra("userName"));
            company.setPassword(dataIntent.getStringExtra("password"));
            company.setCompanyName(dataIntent.getStringExtra("companyName"));
            company.setId(dataIntent.getIntExtra("companyId", 0));
            userName = company.getGstin();
            password = company.getPassword();
            WebSearchActivity.this.company = company;
            webAppInterface.setCaptchaSend(false);
            webAppInterface.setLoginClicked(false);
            // dismiss closes any visible dialog and sets isYearData back to true, so the next
            // sendData after logging in fills yearData again.
            webAppInterface.dismiss();
            // This re-shows the login fragment and also resets the bridge's scriptFile to the
            // dropdown endpoint.
            setLoginIterface();
            // Qualified with WebSearchActivity.this so the field is set, not the lambda parameter.
            // gotoSearch reads this intent later.
            WebSearchActivity.this.dataIntent = dataIntent;
            gstLoginActivity.setUI(userName, password);
            // Only the page is reloaded here. The existing bridge and its flags are kept, whereas
            // initWebView would create a new bridge.
            binding.webView.loadUrl("https://services.gst.gov.in/services/login");


        }, null, yearData, "", "", year, month, "","", true);
        // The fragment is shown when it is not attached or when it is attached but hidden.
        if (!gst2aActivity.isAdded() || gst2aActivity.isHidden())
            gst2aActivity.show(getSupportFragmentManager(), "fragment");
    }


    /**
     * The object exposed to page script as "Android". The page reads credentials, search
     * parameters and flags through the getters, and reports results through sendData,
     * sendSearchDatas and the captcha methods. Because the class is inner, its methods reach the
     * activity's fragments and fields directly. WebView calls annotated methods on its own
     * background thread, not the main thread.
     */
    public class WebviewViewInterface {
        boolean hide;
        boolean isCaptchaSend;
        boolean isLoginClicked;
        String captcha;
        String searchGst;
        boolean taxPayerSearch = false;
        boolean isLoaded = false;
        String userName;
        String password;
        /**
         * Distinct from the activity's scriptFile. It holds the search URL, or the month for a 2B
         * download, as set through setScriptFile.
         */
        String scriptFile;
        String params;
        boolean is2bdownload = false;
        /**
         * Starts true, so search results go to the supplier sheet until a 2A gstin callback sets
         * this to false.
         */
        boolean searchFromImportSuppiler = true;
        Context context;
        /**
         * Captures the outer activity so the static CompanyDetailsCallbacks can reach it through
         * the bridge.
         */
        WebSearchActivity activity = WebSearchActivity.this;

        public WebviewViewInterface(Context context, String userName, String password, String scriptFile) {
            this.context = context;
            this.userName = userName;
            this.password = password;
            this.scriptFile = scriptFile;
        }

        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_SHORT).show();
        }

        /**
         * Forwards the payload to the 2A fragment only while that fragment is attached, then
         * clears the loaded flag. The first call after start or dismiss also stores the payload in
         * yearData: with payloads A then B, yearData stays A until dismiss runs.
         */
        @JavascriptInterface
        public void sendData(String data) {
            if (gst2aActivity.isAdded()) {
                gst2aActivity.setGstResult(data, "");
            }

            setLoaded(false);
            if (isYearData) {
                yearData = data;
                isYearData = false;
            }

        }

        @JavascriptInterface

        public boolean isHide() {
            return hide;
        }

        @JavascriptInterface
        public void setSearchGst(String gstNumber) {
            this.searchGst = gstNumber;
        }

        @JavascriptInterface
        public String getSearchGst() {
            return searchGst;
        }

        @JavascriptInterface
        public void setTaxPayerSearch(boolean taxPayerSearch) {
            this.taxPayerSearch = taxPayerSearch;
        }

        @JavascriptInterface
        public boolean isTaxPayerSearch() {
            return taxPayerSearch;
        }

        @JavascriptInterface

        public void invalidMessage(String message) {
            gstLoginActivity.invalidCaptcha(message);
        }

        @JavascriptInterface

        public void dismiss() {
            isYearData = true;
            webAppInterface.setLoaded(true);
            webAppInterface.setTaxPayerSearch(false);
            if (gst2aActivity.isVisible()) {
                gst2aActivity.dismissProgress();
                gst2aActivity.dismiss();
            }
            if (companyDetailsActivity.isVisible())
                companyDetailsActivity.dismiss();
            if (supplierBottomSheet.isVisible()) {
                supplierBottomSheet.dismissProgress();
                supplierBottomSheet.dismiss();
            }
        }

        @JavascriptInterface

        public void hide(boolean hide) {

        }

        @JavascriptInterface

        public void loginSuccess() {

        }

        @JavascriptInterface

        public void sendSearchDatas(String data) {
            webAppInterface.setLoaded(false);
            if (searchFromImportSuppiler)
                supplierBottomSheet.setGstResult(data);
            else
                gst2aActivity.setGstResult(data, "");
            Log.i("TAG", "Search Data " + data);

        }

        @JavascriptInterface

        public void setCaptchaImage(String data) {
            gstLoginActivity.setCaptcha(data);
        }

        @JavascriptInterface

        public boolean isCaptchaSend() {
            return isCaptchaSend;
        }

        @JavascriptInterface

        public void setCaptchaSend(boolean isCaptchaSend) {
            this.isCaptchaSend = isCaptchaSend;
        }

        @JavascriptInterface

        public void setLoginClicked(boolean isLoginClicked) {
            this.isLoginClicked = isLoginClicked;
        }

        @JavascriptInterface

        public boolean isLoginClicked() {
            return isLoginClicked;
        }

        @JavascriptInterface

        public String getCaptcha() {
            return captcha;
        }

        @JavascriptInterface

        public String getParams() {
            return params;
        }

        @JavascriptInterface

        public void setCaptcha(String captcha) {
            this.captcha = captcha;
        }

        @JavascriptInterface

        public void setScriptFile(String scriptFile, String params) {
            this.scriptFile = scriptFile;
            this.params = params;
        }

        @JavascriptInterface

        public void setPassword(String password) {
            this.password = password;
        }

        @JavascriptInterface

        public String getPassword() {
            // Returns null unless the last page to start loading is an https page on a GST portal
            // host, as checked by isPortalPage.
            if (!isPortalPage()) {
                return null;
            }
            return password;
        }

        @JavascriptInterface

        public String getScriptFile() {
            return scriptFile;
        }

        @JavascriptInterface

        public String getUserName() {
            return userName;
        }

        @JavascriptInterface

        public boolean isLoaded() {
            return isLoaded;
        }

        @JavascriptInterface

        public void setLoaded(boolean loaded) {
            isLoaded = loaded;
        }

        @JavascriptInterface

        public void setIs2bdownload(boolean is2bdownload) {
            this.is2bdownload = is2bdownload;
        }

        @JavascriptInterface

        public boolean is2bDownload() {
            return is2bdownload;
        }

        @JavascriptInterface

        public void gotoSearch() {
            runOnUiThread(() -> { // the page calls this on the bridge thread; the dialogs show on the main thread
            if (dataIntent.getBooleanExtra("isQuickSearch", false)) {
                showSearch();
            } else {
                companyDetailsActivity.setInterface(new CompanyDetailsCallbacks(this), company, dataIntent);
                companyDetailsActivity.setCancelable(false);
                if (!companyDetailsActivity.isAdded() || companyDetailsActivity.isHidden())
                    companyDetailsActivity.show(getSupportFragmentManager(), "company");
            }
            });

        }
    }

    /**
     * Static, so it reaches the activity only through the bridge's activity field. The bridge it
     * holds is the one whose gotoSearch created it.
     */
    static class CompanyDetailsCallbacks implements CompanyDetailsActivity.FragmentsInterface {
        final WebSearchActivity.WebviewViewInterface webviewViewInterface;

        CompanyDetailsCallbacks(WebSearchActivity.WebviewViewInterface webviewViewInterface) {
            this.webviewViewInterface = webviewViewInterface;
        }

        @Override
        public void sendData(Intent intent) {
            Company company = new Company();
            company.setGstin(intent.getStringExtra("userName"));
            company.setPassword(intent.getStringExtra("password"));
            company.setCompanyName(intent.getStringExtra("companyName"));
            company.setId(intent.getIntExtra("companyId", 0));
            webviewViewInterface.userName = company.getGstin();
            webviewViewInterface.password = company.getPassword();
            webviewViewInterface.activity.company = company;
            webviewViewInterface.activity.webAppInterface.setCaptchaSend(false);
            webviewViewInterface.activity.webAppInterface.setLoginClicked(false);
            webviewViewInterface.dismiss();
            webviewViewInterface.activity.setLoginIterface();
            webviewViewInterface.activity.dataIntent = intent;
            webviewViewInterface.activity.gstLoginActivity.setUI(webviewViewInterface.userName, webviewViewInterface.password);
            webviewViewInterface.activity.binding.webView.loadUrl("https://services.gst.gov.in/services/login");
        }

        @Override
        public void showSearch(String gstin, String supplierName, String year, String months, String returnPeriod, String type, boolean isQuickSearch) {
            webviewViewInterface.activity.gst2aActivity.setInterface(new SupplierBottomSheet.SuppilerInterface() {
                @Override
                public void sendCaptcha(String captcha) {

                }

                @Override
                public void doSearch(String url, String params) {
                    webviewViewInterface.activity.webAppInterface.setScriptFile(url, params);
                    webviewViewInterface.activity.webAppInterface.setLoaded(true);
                    webviewViewInterface.activity.webAppInterface.setTaxPayerSearch(false);
                    // A normal search clears the 2B flag, so a run after a 2B download is not
                    // treated as a download.
                    webviewViewInterface.activity.webAppInterface.setIs2bdownload(false);
                    webviewViewInterface.activity.binding.webView.reload();
                }

                @Override
                public void do2bDownload(boolean isBulkDownload, String month) {
                    // The 2B download passes month as the first script argument and an empty second
                    // one. It is the only path here that sets setIs2bdownload(true).
                    webviewViewInterface.activity.webAppInterface.setScriptFile(month, "");
                    webviewViewInterface.activity.webAppInterface.setLoaded(true);
                    webviewViewInterface.activity.webAppInterface.setTaxPayerSearch(false);
                    webviewViewInterface.activity.webAppInterface.setIs2bdownload(true);
                    webviewViewInterface.activity.binding.webView.reload();
                }

                @Override
                public void changeCompany(Company company) {

                }

                @Override
                public void gstin(String gstin) {
                    // Routes the result to the 2A fragment in the same way as the activity's gstin
                    // callback.
                    webviewViewInterface.searchFromImportSuppiler = false;
                    webviewViewInterface.activity.webAppInterface.setSearchGst(gstin);
                    webviewViewInterface.activity.webAppInterface.setLoaded(true);
                    webviewViewInterface.activity.webAppInterface.setTaxPayerSearch(true);
                    webviewViewInterface.activity.binding.webView.reload();
                }


            }, webviewViewInterface.activity.company, intent -> {

                // The same company-switch sequence as sendData, run from inside the 2A dialog.
                Company company = new Company();
                company.setGstin(intent.getStringExtra("userName"));
                company.setPassword(intent.getStringExtra("password"));
                company.setCompanyName(intent.getStringExtra("companyName"));
                company.setId(intent.getIntExtra("companyId", 0));
                webviewViewInterface.userName = company.getGstin();
                webviewViewInterface.password = company.getPassword();
                webviewViewInterface.activity.company = company;
                webviewViewInterface.activity.webAppInterface.setCaptchaSend(false);
                webviewViewInterface.activity.webAppInterface.setLoginClicked(false);
                webviewViewInterface.dismiss();
                webviewViewInterface.activity.setLoginIterface();
                webviewViewInterface.activity.dataIntent = intent;
                webviewViewInterface.activity.gstLoginActivity.setUI(webviewViewInterface.userName, webviewViewInterface.password);
                webviewViewInterface.activity.binding.webView.loadUrl("https://services.gst.gov.in/services/login");


            }, null, webviewViewInterface.activity.yearData, supplierName, gstin, year, months, returnPeriod, type, isQuickSearch);

            if (!webviewViewInterface.activity.gst2aActivity.isAdded() || webviewViewInterface.activity.gst2aActivity.isHidden()) {
                webviewViewInterface.activity.gst2aActivity.show(webviewViewInterface.activity.getSupportFragmentManager(), "fragment");
            }

        }

        @Override
        public void showGstnSearch(boolean isQuickSearch) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(webviewViewInterface.activity);
            alertDialog.setCancelable(true);
            LayoutInflater layoutInflater = webviewViewInterface.activity.getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.excel_import_layout, null);
            alertDialog.setView(view);
            LinearLayout uploadExcel = view.findViewById(R.id.upload_excel);
            LinearLayout addSuppiler = view.findViewById(R.id.add_suppier);
            TextView format = view.findViewById(R.id.sample_format);
            TextView textView = view.findViewById(R.id.company_name_dialogue);
            textView.setVisibility(View.GONE);
            SpannableString spannableString = new SpannableString("Download upload format - supplier_format.xls");
            // The underline spans the whole label so it reads as a link.
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            format.setText(spannableString);
            format.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        webviewViewInterface.activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                    } else {
                        webviewViewInterface.activity.saveResourceToFile();
                    }
                }
            });
            addSuppiler.setOnClickListener(view1 -> {
                // supplierAdded refreshes the company details list. gstin runs a taxpayer search
                // and routes its result to the supplier sheet by setting searchFromImportSuppiler
                // back to true.
                webviewViewInterface.activity.supplierBottomSheet.setInterface(new SupplierBottomSheet.AddSupplierInterface() {
                    @Override
                    public void sendCaptcha(String captcha) {

                    }

                    @Override
                    public void doSearch(String gstin, String captcha) {

                    }

                    @Override
                    public void supplierAdded() {
                        webviewViewInterface.activity.companyDetailsActivity.refresh();
                    }

                    @Override
                    public void gstin(String gstin) {
                        webviewViewInterface.activity.webAppInterface.setSearchGst(gstin);
                        webviewViewInterface.activity.webAppInterface.setLoaded(true);
                        webviewViewInterface.activity.webAppInterface.setTaxPayerSearch(true);
                        webviewViewInterface.activity.binding.webView.reload();
                        webviewViewInterface.searchFromImportSuppiler = true;
                    }
                }, webviewViewInterface.activity.company);
                if (!webviewViewInterface.activity.supplierBottomSheet.isAdded() || webviewViewInterface.activity.supplierBottomSheet.isHidden()) {
                    webviewViewInterface.activity.supplierBottomSheet.show(webviewViewInterface.activity.getSupportFragmentManager(), "gstin");
                }
            });
            uploadExcel.setOnClickListener(view12 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    webviewViewInterface.activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
                } else {
                    Intent intent = new Intent();
                    intent.setType("*/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent = Intent.createChooser(intent, "Choose a file");

                    webviewViewInterface.activity.startActivityForResult(intent, 1);
                }
            });

            AlertDialog dialog = alertDialog.create();
            // getWindow() is non-null once create() has returned. Making its background
            // transparent leaves only the inflated layout visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri uri = data.getData();

            // FileUtils resolves the content URI to a path only for the extension check. The
            // import activity receives the original URI string.
            File selectedFile = new File(FileUtils.getRealPath(getApplicationContext(), uri));
            if (!selectedFile.getName().endsWith("xls")) {
                Toast.makeText(getApplicationContext(), "Upload valid file format. Please refer the sample supplier_format.xls", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getApplicationContext(), SupplierImportActivity.class);
                intent.putExtra("imageUri", uri.toString());
                intent.putExtra("companyId", company.getId());
                intent.putExtra("isFromWebview", true);
                startActivityForResult(intent, 100);
            }


        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            companyDetailsActivity.refresh();
        }
    }

    /**
     * Records each page URL as loading starts, for isPortalPage. After each page finishes, it
     * loads the activity's scriptFile into the same WebView one second later. Every reload that a
     * callback triggers therefore runs the script again.
     */
    private class LoadInSame extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            currentPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Run the script a second after the page has finished loading
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.loadUrl(scriptFile);
                }
            }, 1000);

            super.onPageFinished(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // handleRequest returns null for every URL, so WebView loads each resource itself
            // without interception.
            return handleRequest(request.getUrl().toString());
        }

        private WebResourceResponse handleRequest(String url) {


            return null;
        }
    }

    /**
     * The empty override without a super call makes the back key do nothing, so the activity and
     * its dialogs stay open.
     */
    @Override
    public void onBackPressed() {

    }
}
