/*
 * Hosts a WebView on the public GST taxpayer search page with a non-cancelable SearchFragment
 * shown on top. The two communicate through WebAppInterface, which page scripts can reach as
 * "Android". The fragment's doSearch stores the GSTIN and captcha on that bridge, sets the search
 * flag and reloads the page; generateCaptcha clears the flag and reloads. Page scripts can read
 * those values and push the captcha image, the result and the filing status back into the
 * fragment. After every finished page load, the static gstfile string taken from the saved company
 * profile is loaded into the view.
 */
package ixbebex.in.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import ixbebex.in.Session.SessionLogin;
import ixbebex.in.databinding.ActivityGstSeatchWebviewBinding;
import ixbebex.in.fragments.SearchFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GstSeatchWebview extends AppCompatActivity {
    ActivityGstSeatchWebviewBinding binding;
    WebAppInterface webAppInterface ;
    SearchFragment fragment=new SearchFragment();
    /**
     * Static, so it is shared by every instance and keeps its last value if a later parse fails.
     */
    public static String gstfile="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityGstSeatchWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initWebView(binding.webView);

        try {
            JSONObject jsonObject=null;
            // Reads the first element of the "results" array in the saved profile JSON.
            // getJSONArray throws rather than returning null when the key is missing.
            JSONArray jsonArray=new JSONObject(SessionLogin.getCOmpanyProfile()).getJSONArray("results");
            if (jsonArray!=null){
                jsonObject=jsonArray.getJSONObject(0);
                if (jsonObject!=null){
                    gstfile=jsonObject.getString("500");
                    // Keeps the part after a fixed offset. min() guards short strings: a
                    // 100-character value becomes "" instead of throwing.
                    gstfile=gstfile.substring(Math.min(6077,gstfile.length()));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void initWebView(WebView view){
        view.getSettings().setLoadWithOverviewMode(true);
        view.getSettings().setBuiltInZoomControls(false);
        // JavaScript must be enabled for page scripts to call the @JavascriptInterface methods.
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setDatabaseEnabled(true);
        view.getSettings().setDomStorageEnabled(true);
        view.getSettings().setAllowContentAccess(true);
        view.getSettings().setAllowContentAccess(true);
        view.getSettings().setSupportZoom(false);
        view.setWebChromeClient(new WebChromeClient());
        // The bridge is registered before loadUrl, because added interfaces only become visible to
        // pages loaded afterwards.
        view.addJavascriptInterface(webAppInterface=new WebAppInterface(getApplicationContext()),"Android");
        fragment.setInterface(new GstSearchInteface(){

            @Override
            public void doSearch(String gstin, String captcha) {
                webAppInterface.setCaptcha(captcha);
                webAppInterface.setGstin(gstin);
                webAppInterface.setTaxPayerSearch(true);
                // The reload makes onPageFinished run again, so gstfile is loaded again with the
                // new bridge values in place.
                view.reload();
            }

            @Override
            public void generateCaptcha() {
                webAppInterface.setTaxPayerSearch(false);
                view.reload();
            }
        },null,"");
        fragment.setCancelable(false);
        // The fragment stays on top of the WebView for the whole session, and the user enters
        // input there, not on the page.
        fragment.show(getSupportFragmentManager(),"search");
        view.setWebViewClient(new LoadInSame());
        view.loadUrl("https://services.gst.gov.in/services/searchtp");
    }

    /**
     * Not calling super means the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    private class LoadInSame extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {

                // Runs 200 ms after each page finishes loading, on the main-thread handler that
                // the callback runs on.
                new Handler().postDelayed(() -> {view.loadUrl(gstfile);},200);
            super.onPageFinished(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return handleRequest(request.getUrl().toString()); //Other objects like headers are also present.
        }

        private WebResourceResponse handleRequest(String url) {
            // Returning null lets the WebView load every request normally.
            return null;
        }
    }

/**
 * Calls from page scripts arrive on a WebView-owned thread, not the main thread, so the values set
 * here cross threads.
 */
public class WebAppInterface
    {
        Context context;
        public boolean taxPayerSearch=false;
        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            context = c;
        }

        @JavascriptInterface
        public boolean isTaxPayerSearch() {
            return taxPayerSearch;
        }

        @JavascriptInterface
        public void setTaxPayerSearch(boolean taxPayerSearch) {
            this.taxPayerSearch = taxPayerSearch;
        }

        @JavascriptInterface
        public String getGstin() {
            return gstin;
        }

        @JavascriptInterface
        public void setGstin(String gstin) {
            this.gstin = gstin;
        }

        String gstin;
        String captcha;
        @JavascriptInterface
        public String getCaptcha() {
            return captcha;
        }

        @JavascriptInterface
        public void sendCaptcha( String image) {
            // The image string goes to the fragment unchanged, and the fragment decodes it there.
            fragment.setCaptcha(image);
        }
        @JavascriptInterface
        public void sendResult( String result) {
            // The single result string is passed as both arguments of setGstResult.
            fragment.setGstResult(result,result);
        }

        @JavascriptInterface
        public void sendFilingStatus( String status) {
            fragment.sendFilingStatus(status);
        }
        @JavascriptInterface
        public void setCaptcha(String captcha) {
            this.captcha = captcha;
        }
    }

    public interface GstSearchInteface{
        void doSearch(String gstin,String captcha);
        void generateCaptcha();
    }
}
