/*
 * Shows a web page in a WebView, taking the URL from the "url" extra and the title from the
 * "isTerms" extra: true gives "Terms and conditions", and anything else gives "Privacy policy".
 */
package ixbebex.in.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ixbebex.in.databinding.ActivityTermsBinding;

public class TermsActivity extends BaseActivity {

    ActivityTermsBinding binding;

    @Override
    public void initUI() {
        String url = getIntent().getStringExtra("url");
        loadWebView(binding.webView,url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initUI uses the binding, so it must run after the inflate above.
        initUI();

        if (getIntent().getBooleanExtra("isTerms",false)){
            binding.header.tvTitle.setText("Terms and conditions");
        }else {
            binding.header.tvTitle.setText("Privacy policy");
        }

        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }




    /**
     * Enables JavaScript, wide viewport and DOM storage, keeps the default cache mode, and
     * attaches a plain WebChromeClient before loading the URL.
     */
    void loadWebView(WebView webView, String url) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.loadUrl(url);


    }

}
