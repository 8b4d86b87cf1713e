package ixbebex.in.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixbebex.in.R;
import ixbebex.in.fragments.SupplierBottomSheet;
import ixbebex.in.modal.Company;

/**
 * Bridges the company-details fragment callbacks to the web search dialog, so every action ends up
 * changing state on the owning activity and then loading or reloading its WebView.
 */
class WebSearchActivityWebviewViewInterfaceClosure implements CompanyDetailsActivity.FragmentsInterface {
    final WebSearchActivity.WebviewViewInterface webviewViewInterface;

    WebSearchActivityWebviewViewInterfaceClosure(WebSearchActivity.WebviewViewInterface webviewViewInterface) {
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
        // Both flags are cleared before the login page loads, so the page script for the new
        // company starts with no captcha sent and no login clicked.
        webviewViewInterface.activity.webAppInterface.setCaptchaSend(false);
        webviewViewInterface.activity.webAppInterface.setLoginClicked(false);
        // The dialog is dismissed before the login interface is reset and the UI is filled with
        // the new credentials.
        webviewViewInterface.dismiss();
        webviewViewInterface.activity.setLoginIterface();
        webviewViewInterface.activity.dataIntent = intent;
        webviewViewInterface.activity.gstLoginActivity.setUI(webviewViewInterface.userName, webviewViewInterface.password);
        webviewViewInterface.activity.binding.webView.loadUrl("https://services.gst.gov.in/services/login");
    }

    @Override
    public void showSearch(String gstin, String fin, String gsttype, String month, String token, String eventype, boolean isFiling) {
        webviewViewInterface.activity.gst2aActivity.setInterface(new SupplierBottomSheet.SuppilerInterface() {
            @Override
            public void sendCaptcha(String captcha) {

            }

            @Override
            public void doSearch(String ov, String rt) {
                // The order matters: the script and mode flags are set first, and only then does
                // reload() pick them up. setIs2bdownload(false) keeps this path apart from the 2B
                // download.
                webviewViewInterface.activity.webAppInterface.setScriptFile(ov, rt);
                webviewViewInterface.activity.webAppInterface.setLoaded(true);
                webviewViewInterface.activity.webAppInterface.setTaxPayerSearch(false);
                webviewViewInterface.activity.webAppInterface.setIs2bdownload(false);
                webviewViewInterface.activity.binding.webView.reload();
            }

            @Override
            public void do2bDownload(boolean fin, String gstrt) {
                // The 2B download passes gstrt as the first script argument and an empty second
                // one. It is the only path here that sets setIs2bdownload(true).
                webviewViewInterface.activity.webAppInterface.setScriptFile(gstrt, "");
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
                // This flag marks that the search did not come from the import-supplier dialog.
                // The import path in showGstnSearch sets it to true instead.
                webviewViewInterface.searchFromImportSuppiler = false;
                webviewViewInterface.activity.webAppInterface.setSearchGst(gstin);
                webviewViewInterface.activity.webAppInterface.setLoaded(true);
                webviewViewInterface.activity.webAppInterface.setTaxPayerSearch(true);
                webviewViewInterface.activity.binding.webView.reload();
            }


        }, webviewViewInterface.activity.company, intent -> {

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


        }, null, webviewViewInterface.activity.yearData, fin, gstin, gsttype, month, token, eventype, isFiling);

        // The check avoids calling show() on a fragment that is already added and visible, which
        // would throw or stack a second copy.
        if (!webviewViewInterface.activity.gst2aActivity.isAdded() || webviewViewInterface.activity.gst2aActivity.isHidden()) {
            webviewViewInterface.activity.gst2aActivity.show(webviewViewInterface.activity.getSupportFragmentManager(), "fragment");
        }

    }

    @Override
    public void showGstnSearch(boolean isFiling) {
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
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        format.setText(spannableString);
        format.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 23 and up the file is not saved here. Only the permission is requested,
                // with request code 111, so the save must happen in the activity's permission
                // result.
                if (Build.VERSION.SDK_INT >= 23) {
                    webviewViewInterface.activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                } else {
                    webviewViewInterface.activity.saveResourceToFile();
                }
            }
        });
        addSuppiler.setOnClickListener(view1 -> {
            webviewViewInterface.activity.supplierBottomSheet.setInterface(new SupplierBottomSheet.AddSupplierInterface() {
                @Override
                public void sendCaptcha(String captcha) {

                }

                @Override
                public void doSearch(String rt, String ov) {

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
                    // Unlike the search in showSearch, this sets the flag after the reload is
                    // issued. It marks the search as coming from the import-supplier dialog.
                    webviewViewInterface.searchFromImportSuppiler = true;
                }
            }, webviewViewInterface.activity.company);
            if (!webviewViewInterface.activity.supplierBottomSheet.isAdded() || webviewViewInterface.activity.supplierBottomSheet.isHidden()) {
                webviewViewInterface.activity.supplierBottomSheet.show(webviewViewInterface.activity.getSupportFragmentManager(), "gstin");
            }
        });
        uploadExcel.setOnClickListener(view12 -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 112 belongs to the upload flow. Below API 23 the file chooser opens
                // at once with request code 1.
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
        // The transparent window background lets the rounded edges of the layout show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
    }
}
