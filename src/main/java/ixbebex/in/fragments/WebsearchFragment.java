/*
 * Hosts a full-screen dialog whose WebView signs into the GST portal and then scripts it, either
 * to run a taxpayer search or to walk GSTR-2 preview pages month by month. After each page load, a
 * JavaScript routine is injected following a delay. That routine reads its settings and stores its
 * progress through a WebAppInterface registered as the global Android object. Script variables are
 * lost on every navigation, so the interface keeps the state that must survive page loads: the
 * month list and index, the search flags, and the table text collected so far. Results go to
 * Gst2aActivity: search data through sendSearchDatas and setGstResult, and the invoice text, once
 * the last month is handled, as an Intent through setInvoices.
 */
package ixbebex.in.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import ixbebex.in.R;
import ixbebex.in.activity.Gst2aActivity;
import ixbebex.in.databinding.FragmentWebsearchBinding;
import ixbebex.in.modal.Company;

/**
 * The fields below seed the WebAppInterface built in initWebView. The bridge keeps its own copies,
 * so reassigning a field here after that call does not change what the script sees.
 */
public class WebsearchFragment extends DialogFragment {

    /**
     * Created in onCreateView. setCompany reads binding.webView, so it may only be called after
     * the view has been created.
     */
    FragmentWebsearchBinding binding;
    /**
     * Also written into the result Intent by WebAppInterface.addInvoiceData as the company extra.
     */
    Company company;
    WebAppInterface webAppInterface;

    /**
     * Filled from the company's GSTIN in setCompany before initWebView runs, so the bridge
     * receives it.
     */
    String userName = "";
    String password = "";
    /**
     * Passed to the bridge as its type. The injected script takes a preview branch only when
     * getType equals one of the section labels it compares against, such as B2B Invoices.
     */
    String type = "1";
    String gstNumber = "";
    /**
     * Passed to the bridge as its comma-separated month list, which the script splits into
     * monthArr and walks by index.
     */
    String month = "";
    String year = "";
    String supplierName = "";
    /**
     * Passed to the bridge; it decides whether the welcome page leads to the taxpayer search or to
     * the return dashboard.
     */
    boolean isTaxpayerSearch;
    /**
     * Written on the UI thread by the WebViewClient callbacks and read by bridge methods, which
     * WebView calls on its own background thread. Marking it volatile makes the latest URL visible
     * there.
     */
    private volatile String loadedUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be applied before the dialog is created, so it is done in onCreate
        // rather than later in the lifecycle.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is returned unattached, and DialogFragment sets it as the dialog's content.
        binding = FragmentWebsearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh Company replaces any earlier one. setCompany copies its GSTIN and password into
        // userName and password and then builds the WebView, which is why this step comes after
        // the binding exists.
        company = new Company();
        company.setGstin("DEMO_USER");
        company.setPassword("YOUR_PASSWORD");
        setCompany(company);
        // The back key only hides the dialog, which keeps the WebView and its session alive. Only
        // back is consumed; other keys reach the WebView.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if(keyCode==KeyEvent.KEYCODE_BACK) {
                getDialog().hide();
            }
            // Returning true for back also suppresses the dialog's default cancel, which would
            // otherwise dismiss the fragment.
            return keyCode==KeyEvent.KEYCODE_BACK;
        });
    }

    /**
     * Each call registers a new bridge and reloads the login page. The month index, counters,
     * flags and collected text therefore start over, and the previous bridge's state is not
     * carried across.
     */
    public void setCompany(Company company) {
        this.company = company;
        userName = company.getGstin();
        password = company.getPassword();
        initWebView(binding.webView);
    }

    /**
     * Order matters here. JavaScript is enabled and the bridge is added under the name Android
     * before the first loadUrl, because an interface added to a WebView becomes visible only to
     * pages loaded after it.
     */
    void initWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The bridge takes the fragment's field values as they are at this moment. The month field
        // becomes its month list, and index starts at 0, the first entry of that list.
        webView.addJavascriptInterface(webAppInterface = new WebAppInterface(getActivity(), userName, password, type, month, 0, year, gstNumber, isTaxpayerSearch), "Android");
        // Remote debugging is turned on only for debuggable builds, and only on API 19 or later,
        // where the method exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Updated as soon as navigation begins, so isLoginPortal checks the page that is
                // loading rather than the previous one.
                loadedUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            // Runs for every finished load, including each navigation the injected script causes.
            // The script is therefore re-injected on every page and decides what to do from
            // document.URL and from the bridge's flags.
            @Override
            public void onPageFinished(WebView view, String url) {
                // Set again at finish so the stored URL matches the page the delayed script is
                // about to run on.
                loadedUrl = url;
                // Script drives the portal: fills the login form, runs the taxpayer search and scrapes the GSTR-2 tables
                new Handler().postDelayed(() -> {
                    // The script is injected 2000 ms after load so the portal's own page code can
                    // render first. It works as a chain of stages keyed on document.URL:
                    // credentials on login, error and logout pages sent back to login, a
                    // search-or-dashboard choice on the welcome page, reading a searched GSTIN,
                    // picking year and month on the dashboard, opening the getType section on the
                    // preview page, and finally filtering counterparty tables by the searched
                    // GSTIN and reading their rows. Each stage waits with setTimeout for the page
                    // to react before reading it, and simulateClick fires pointer, mouse and
                    // change events so the page's listeners respond.
                    view.loadUrl("javascript:(function() {" +

                            "var monthArr = Android.months().split(',');" +
                            "tableData = '';" +
                            "monthArrIndex = Android.getCurrentIndex();" +

                            "var isLoaded = false;" +
                            "if(document.URL === 'https://services.gst.gov.in/services/login'){" +
                            "document.getElementById('user_pass').value = Android.getPassword();" +
                            "document.getElementById('username').value = Android.getUserName();" +
                            "simulateClick(document.getElementById('username'));" +
                            "simulateClick(document.getElementById('user_pass'));" +

                            "Android.hide(false);" +
                            "}else{" +
                            "Android.hide(true);" +
                            "}" +
                            "" +

                            "if(document.URL === 'https://services.gst.gov.in/services/logout' || document.URL === 'https://services.gst.gov.in/services/error/accessdenied' || document.URL ==='https://return.gst.gov.in/returns/error/system' || document.URL === 'https://services.gst.gov.in/services/error/system' || document.URL ===  'https://www.gst.gov.in/error/notfound') {" +
                            "Android.dismiss();" +
                            "window.location = 'https://services.gst.gov.in/services/login';" +
                            "}" +
                            "" +
                            "if(!Android.isSearchPageLoaded()) {" +
                            "Android.gotoSearch();Android.setSearchPageLoaded(true);" +
                            "} else {"+
                            "}"+
                            "" +
                            "if(document.URL === 'https://services.gst.gov.in/services/auth/fowelcome' ) {" +
                            "if(Android.isTaxpayerSearch()) {" +
                            "$('*[href=\"//services.gst.gov.in/services/auth/searchtp\"]')[0].click();" +
                            "Android.addSupplier();" +
                            "} " +
                            " else{" +
                            "Android.setSearchPageLoaded(false);" +
                            "var spans = document.getElementsByTagName('span');" +
                            "var buttons = document.getElementsByTagName('button');" +
                            "for(let i=0; i<spans.length; i++) {" +
                            "if(spans[i].innerHTML == 'Return Dashboard')" +
                            "spans[i].click();" +
                            "} "+
                            "}" +
                            "}" +

                            "" +
                            "if(Android.isToSearch())" +
                            "if (document.URL === 'https://services.gst.gov.in/services/auth/searchtp') {" +
                            "$('*[placeholder=\"Enter GSTIN/UIN of the Taxpayer\"]')[0].value = Android.getSearchGst();" +
                            "simulateClick($('*[placeholder=\"Enter GSTIN/UIN of the Taxpayer\"]')[0]);" +
                            "document.getElementById('lotsearch').click();" +
                            "setTimeout(()=> {" +
                            "if(Array.from($('span:contains(\"The GSTIN/UIN that you have entered is invalid. Please enter a valid GSTIN/UIN.\")').prev()[0].classList).includes('has-error')) {" +
                            "if(Android.isUnknowntaxapayer)" +
                            "Android.sendSearchData('Enter valid GSTIN','');" +
                            "else " +
                            "Android.sendSearchDatas('Enter valid GSTIN','');" +
                            "} else {" +

                            "var obj = new Object();" +
                            "$('p:contains(\"Taxpayer Type\")').next()[0];\n" +
                            "obj[$('[data-ng-bind=\"trans.LBL_ADMINSTRATIVE_OFFICE\"]')[0].innerHTML] = Array.from($('[data-ng-repeat=\"adm in searchTax_Payload.admOfc track by $index\"]')).map(item=>{return item.outerText});\n" +
                            "obj[$('[data-ng-bind=\"trans.LBL_OTHER_OFFICE\"]')[0].innerHTML] = Array.from($('[data-ng-repeat=\"othr in searchTax_Payload.othrOfc track by $index\"]')).map(item=>{return item.outerText});\n" +
                            "obj[$('[data-ng-bind=\"trans.LBL_DATE_REGI\"]')[0].innerHTML]  = $('[data-ng-bind=\"trans.LBL_DATE_REGI\"]').next()[0].innerText;\n" +
                            "obj[$('[data-ng-bind=\"trans.LBL_CONST_BUSI\"]')[0].innerHTML]  = $('[data-ng-bind=\"trans.LBL_CONST_BUSI\"]').next()[0].innerText;\n" +
                            "obj[$('[data-ng-bind=\"trans.LBL_GSTIN_STAT\"]')[0].innerHTML]  = $('[data-ng-bind=\"trans.LBL_GSTIN_STAT\"]').next()[0].innerText;\n" +
                            "obj[$('[data-ng-bind=\"trans.LBL_DATE_CANC\"]')[0].innerHTML]  = $('[data-ng-bind=\"trans.LBL_DATE_CANC\"]').next()[0].innerText;\n" +
                            "obj[$('p:contains(\"Taxpayer Type\")')[0].outerText]  = $('p:contains(\"Taxpayer Type\")').next()[0].outerText;\n" +
                            "obj[$('[data-ng-bind=\"trans.LBL_COMP_RATNG\"]')[0].innerHTML]  = $('[data-ng-bind=\"trans.LBL_COMP_RATNG\"]').next()[0].innerText;\n" +
                            "obj[$('[data-ng-bind=\"trans.LBL_AGG_TURNOVR\"]')[0].innerHTML]  = $('[data-ng-bind=\"trans.LBL_AGG_TURNOVR\"]').next()[0].innerText;" +
                            "$('button:contains(\"Show Filing Table\")')[0].click();" +
                            "setTimeout(()=> {" +
                            "obj['FilingdetailsforGSTR3B'] = getTableData($('h4:contains(\"Filing details for GSTR3B\")').next()[0],'GSTR3B');" +
                            "obj['FilingdetailsforGSTR1'] = getTableData($('h4:contains(\"Filing details for GSTR1\")').next()[0],'GSTR1');" +
                            "obj['FilingdetailsforGSTR9'] = getTableData($('h4:contains(\"Filing details for GSTR9\")').next()[0],'GSTR9');" +
                            "obj['FilingdetailsforGSTR9C'] =  getTableData($('h4:contains(\"Filing details for GSTR9C\")').next()[0],'GSTR9C');" +
                            "$('[href=\"#auth\"]')[0].click();" +
                            "setTimeout(()=> {" +
                            "obj['address']  = getTableData($('[ng-table=\"busiTable\"]')[0]);" +
                            "if(Android.isUnknowntaxapayer()) {" +
                            "Android.setUnKnownTaxpayer(false);" +
                            "Android.setToSearch(false);" +
                            "$('*[href=\"//return.gst.gov.in/returns/auth/dashboard\"]')[0].click();" +
                            "Android.sendSearchDatas(JSON.stringify(obj),$('p:contains(\"Trade Name\")').next()[0].outerText);" +
                            "} else { Android.sendSearchData(JSON.stringify(obj),$('p:contains(\"Trade Name\")').next()[0].outerText);" +
                            "}" +
                            "}, 1000);" +
                            "" +
                            "}, 1000);" +
                            "}" +
                            "}, 2000);" +
                            "}" +

                            "if(Android.isToSearch())" +
                            "if(document.URL === 'https://return.gst.gov.in/returns/auth/dashboard') {" +

                            "if(Android.isUnknowntaxapayer()){ $('*[href=\"//services.gst.gov.in/services/auth/searchtp\"]')[0].click();}" +
                            "setTimeout(()=> {" +
                            "var year = document.getElementsByName('fin');" +
                            "var event = document.createEvent('MouseEvents');" +
                            "event.initMouseEvent('mousedown', true, true, window);" +
                            "setTimeout(()=> {" +
                            "for (let index = 0; index<year[0].length; index++) {" +
                            "if(year[0].childNodes[index].innerHTML == Android.getYear()){" +
                            "year[0].childNodes[index].selected = true;" +
                            "simulateClick(year[0]);" +
                            "}else{" +
                            "year[0].childNodes[index].selected = false;" +
                            "}" +
                            "}" +
                            "}, 1500);" +
                            "" +
                            "setTimeout(()=> {" +
                            "var month = document.getElementsByName('mon');" +
                            "var events = document.createEvent('MouseEvents');" +
                            "events.initMouseEvent('mousedown', true, true, window);" +
                            "for (let index = 0; index<month[0].length; index++) {" +
                            "if(month[0].childNodes[index].innerHTML == monthArr[monthArrIndex]){" +
                            "month[0].childNodes[index].selected = true;" +
                            "simulateClick(month[0]);" +
                            "}" +
                            "else {" +
                            "month[0].childNodes[index].selected = false;" +
                            "}" +
                            "}" +
                            "isLoaded = true;" +
                            "}, 3000);"+
                            "}, 2000);"+
                            "" +
                            "setInterval(()=>{" +
                            "if(isLoaded){"+
                            "isLoaded = false;"+
                            "var buttons = document.getElementsByTagName('button');" +
                            "for (let i=0; i<buttons.length; i++) {" +
                            "if(buttons[i].innerHTML == 'Search')" +
                            "buttons[i].click()" +
                            "}"+
                            "}"+
                            "},1000);"+
                            "" +
                            "setInterval(()=>{" +
                            "var buttons = document.getElementsByTagName('button');" +
                            "for (let i=0; i<buttons.length; i++) {" +
                            "if (buttons[i].innerHTML == 'View'){" +
                            "buttons[i].click();" +
                            "break;"+
                            "}" +
                            "}" +
                            "},1000);"+
                            "}" +
                            "" +
                            "if(document.URL === 'https://return.gst.gov.in/returns/auth/gstr2/preview') {" +
                            "var paragraphTags = document.getElementsByTagName('p');" +
                            "for (let i=0; i<paragraphTags.length; i++) {" +
                            "if (paragraphTags[i].innerHTML == Android.getType())" +
                            "paragraphTags[i].click();" +
                            "}" +
                            "}" +
                            "" +
                            "if( Android.getType() == 'B2B Invoices')" +
                            "if(document.URL === 'https://return.gst.gov.in/returns/auth/gstr2/preview/b2bcounterpreview') {" +
                            "setTimeout(()=> {" +
                            "if(document.getElementsByName('search').length>0) {" +
                            "var name = document.getElementsByName('search');" +
                            "name[0].value = Android.getSearchGst();" +
                            "simulateClick(name[0]);" +
                            "var x = document.getElementsByTagName('td');" +
                            "setTimeout(()=> {" +
                            "if(x.length>0 && typeof x[0].childNodes[0].innerHTML!= 'undefined') { " +
                            "simulateClick(x[0].childNodes[0]);" +
                            "setTimeout(()=> {" +
                            "if(typeof $('[data-ng-if=\"inv_limit\"]')[0] !== 'undefined') {" +
                            "Android.setMaxInvoice(monthArr[monthArrIndex]);" +
                            "addMonthArrIndex();" +
                            "}" +
                            "},1000);" +
                            "}" +
                            "else {" +
                            "addMonthArrIndex();" +
                            "}" +

                            "if(document.URL === 'https://return.gst.gov.in/returns/auth/gstr2/preview/b2bcountersupplier') { " +
                            "setTimeout(()=>{" +
                            "simulateClick(document.getElementsByClassName('multiselect-parent')[0].children[0]);" +
                            "simulateClick(document.getElementById('deselectAll'));" +
                            "},500);"+
                            "setTimeout(()=>{" +
                            "var paginationList =  document.getElementsByClassName('pagination').length>0 ? document.getElementsByClassName('pagination')[0].children : '' ;"+
                            "if(paginationList!='') { for(let i=0; i<(paginationList.length-2);i++){" +
                            "let tableBodyRows = '';" +
                            "tableBodyRows = document.getElementsByTagName('tbody')[0].outerText;" +
                            "Android.addSingleInvoiceData(tableBodyRows);" +
                            "paginationList[paginationList.length-1].children[0].click();" +
                            "}}" +
                            "else{ " +
                            "let tableBodyRows = '';" +
                            "tableBodyRows = document.getElementsByTagName('tbody')[0].outerText;" +
                            "tableData = tableData.concat(tableBodyRows+'\\n'); " +
                            "Android.addSingleInvoiceData(tableBodyRows);" +
                            "}" +
                            "addMonthArrIndex();" +
                            "}, 1500);" +
                            "}" +
                            "}, 2000);" +
                            "}"+
                            "else addMonthArrIndex(); }, 3000);" +

                            "}" +
                            "if(Android.getType() == 'Credit/Debit Notes')" +
                            "if(document.URL === 'https://return.gst.gov.in/returns/auth/gstr2/preview/cdncounterpreview') {" +
                            "setTimeout(()=>{" +
                            "if(document.getElementsByName('search').length>0) {" +
                            "var name = document.getElementsByName('search');" +
                            "name[0].value = Android.getSearchGst();" +
                            "simulateClick(name[0]);" +
                            "var x = document.getElementsByTagName('td');" +
                            "setTimeout(()=> {" +

                            "if(x.length>0 && typeof x[0].childNodes[0].innerHTML!= 'undefined') { " +
                            "simulateClick(x[0].childNodes[0]);" +
                            "}" +
                            "else {" +
                            "addMonthArrIndex();" +
                            "}" +

                            "if(document.URL === 'https://return.gst.gov.in/returns/auth/gstr2/preview/cdncountersupplier') { " +
                            "setTimeout(()=>{" +
                            "simulateClick(document.getElementsByClassName('multiselect-parent')[0].children[0]);" +
                            "simulateClick(document.getElementById('deselectAll'));" +
                            "},500);"+
                            "setTimeout(()=>{" +
                            "var paginationList =  document.getElementsByClassName('pagination').length>0 ? document.getElementsByClassName('pagination')[0].children : '' ;"+
                            "if(paginationList!='') { for(let i=0; i<(paginationList.length-2);i++){" +
                            "let tableBodyRows = '';" +
                            "tableBodyRows = document.getElementsByTagName('tbody')[0].outerText;" +
                            "Android.addSingleInvoiceData(tableBodyRows);" +
                            "paginationList[paginationList.length-1].children[0].click();" +
                            "}}" +
                            "else{ " +
                            "let tableBodyRows = '';" +
                            "tableBodyRows = document.getElementsByTagName('tbody')[0].outerText;" +
                            "tableData = tableData.concat(tableBodyRows+'\\n'); " +
                            "Android.addSingleInvoiceData(tableBodyRows);" +
                            "}" +
                            "addMonthArrIndex();" +
                            "}, 1500);" +
                            "}" +
                            "}, 2000);" +
                            "}"+
                            "else addMonthArrIndex(); }, 3000);" +

                            "}" +
                            "if(Android.getType() == 'Amendments to B2B Invoices')" +
                            "if(document.URL === 'https://return.gst.gov.in/returns/auth/gstr2/preview/b2bacounterpreview') {" +
                            "setTimeout(()=>{" +
                            "if(document.getElementsByName('search').length>0) {" +
                            "var name = document.getElementsByName('search');" +
                            "name[0].value = Android.getSearchGst();" +
                            "simulateClick(name[0]);" +
                            "var x = document.getElementsByTagName('td');" +
                            "setTimeout(()=> {" +

                            "if(x.length>0 && typeof x[0].childNodes[0].innerHTML!= 'undefined') { " +
                            "simulateClick(x[0].childNodes[0]);" +
                            "}" +
                            "else {" +
                            "addMonthArrIndex();" +
                            "}" +

                            "if(document.URL === 'https://return.gst.gov.in/returns/auth/gstr2/preview/b2bacountersupplier') { " +
                            "setTimeout(()=>{" +
                            "simulateClick(document.getElementsByClassName('multiselect-parent')[0].children[0]);" +
                            "simulateClick(document.getElementById('deselectAll'));" +
                            "},500);" +
                            "setTimeout(()=>{" +
                            "var paginationList =  document.getElementsByClassName('pagination').length>0 ? document.getElementsByClassName('pagination')[0].children : '' ;"+
                            "if(paginationList!='') { for(let i=0; i<(paginationList.length-2);i++){" +
                            "let tableBodyRows = '';" +
                            "tableBodyRows = document.getElementsByTagName('tbody')[0].outerText;" +
                            "Android.addSingleInvoiceData(tableBodyRows);" +
                            "paginationList[paginationList.length-1].children[0].click();" +
                            "}}" +
                            "else{ " +
                            "let tableBodyRows = '';" +
                            "tableBodyRows = document.getElementsByTagName('tbody')[0].outerText;" +
                            "tableData = tableData.concat(tableBodyRows+'\\n'); " +
                            "Android.addSingleInvoiceData(tableBodyRows);" +
                            "}" +
                            "addMonthArrIndex();" +
                            "}, 1500);" +
                            "}" +
                            "}, 2000);" +
                            "}"+
                            "else addMonthArrIndex(); }, 3000);" +

                            "}" +
                            "function addMonthArrIndex() {" +
                            "if(monthArr.length != Android.getCurrentIndex() + 1 ) {" +
                            "document.getElementsByClassName('breadcrumb')[0].children[1].children[0].children[0].children[0].click();" +
                            "Android.addIndex();" +
                            "Android.addInvoiceData(tableData);" +

                            "} else{" +
                            "Android.setToSearch(false);" +
                            "Android.setSearchPageLoaded(true);" +
                            "Android.addInvoiceData(tableData);" +
                            "document.getElementsByClassName('breadcrumb')[0].children[1].children[0].children[0].children[0].click();" +
                            "}" +
                            "setTimeout(()=>{" +
                            "Android.clearData();" +
                            "},1000);" +
                            "}" +


                            "function getTableData( tableElement, keyName  ) {\n" +
                            " if(tableElement)\n" +
                            " {\n" +
                            "     var table =  { tableHead : (Array.from(tableElement.children[0].children[0].children)).map(item=>item.outerText.trim().replaceAll(' ','')),\n" +
                            "                    tableBody : Array.from(tableElement.children[1].children).map(item=>{ var obj = Array.from(item.cells).map(obj=>(obj.outerText).trim()); keyName?obj.push(keyName):'';return obj; }) } ;\n" +
                            "      keyName?table.tableHead.push('rtrnType'):'';\n" +
                            "      return table.tableBody.map(a => Object.assign(...table.tableHead.map((k, i) => ({ [k]: a[i] }))));\n" +
                            " }\n" +
                            " else\n" +
                            "    return [];\n" +
                            "}" +

                            "function simulateClick(item) {" +

                            "item.dispatchEvent(new PointerEvent('pointerdown', {bubbles: true}));" +
                            "item.dispatchEvent(new MouseEvent('mousedown', {bubbles: true}));" +
                            "item.dispatchEvent(new PointerEvent('pointerup', {bubbles: true}));" +
                            "item.dispatchEvent(new MouseEvent('mouseup', {bubbles: true}));" +
                            "item.dispatchEvent(new MouseEvent('mouseout', {bubbles: true}));" +
                            "item.dispatchEvent(new MouseEvent('click', {bubbles: true}));" +
                            "item.dispatchEvent(new Event('change', {bubbles: true}));" +

                            "return true; }" +

                            "})()");
                }, 2000);
                // Called at once rather than inside the delayed task, so the WebView already holds
                // focus when the script fills fields two seconds later.
                webView.requestFocus(View.FOCUS_DOWN);
                super.onPageFinished(view, url);
            }
        });
        // Every run begins at the portal login page. Later pages are reached only through clicks
        // and redirects made by the injected script.
        webView.loadUrl("https://services.gst.gov.in/services/login");
    }

    public class WebAppInterface {
        String invoiceData = "",singleInvoiceData = "";
        /**
         * Number of addInvoiceData calls so far. The result Intent is built on the call that makes
         * it equal to the number of months.
         */
        int counter = 0;
        /**
         * Read by the dashboard and search stages. While it is true, a search hands its result to
         * sendSearchDatas and then returns to the dashboard.
         */
        boolean unknowntaxapayer = false;
        /**
         * Gates both the taxpayer search stage and the dashboard stage. It starts false and the
         * script only ever sets it to false, so a Java caller has to set it true to start either
         * stage.
         */
        boolean toSearch  = false;
        /**
         * Starts true, so the first load skips gotoSearch. The welcome page's dashboard branch
         * sets it false, and the last month sets it true again.
         */
        boolean searchPageLoaded  = true;
        /**
         * Collects invoice text across months. Each addInvoiceData call moves the finished month's
         * text from invoiceBuilder into it.
         */
        StringBuilder builder = new StringBuilder();
        /**
         * Holds the table text for the month in progress, with each addSingleInvoiceData chunk
         * followed by a newline.
         */
        StringBuilder invoiceBuilder = new StringBuilder();
        SupplierBottomSheet supplierBottomSheet = new SupplierBottomSheet();
        SearchFragment searchFragment = new SearchFragment();
        /**
         * Receives both outputs: the search result through setGstResult and the finished invoice
         * Intent through setInvoices.
         */
        Gst2aActivity gst2aActivity = new Gst2aActivity();
        /**
         * Months where the preview showed the invoice-limit notice, each followed by a comma.
         */
        StringBuilder maxInvoiceMonths = new StringBuilder();
        Context mContext;
        String userName;
        String password;
        String type;
        String year;
        String months;
        /**
         * Position in the month list the script is working on. The script reads it into
         * monthArrIndex on every load and advances it through addIndex.
         */
        int index;
        String searchGst;
        boolean isTaxpayerSearch ;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c, String userName, String password, String type, String months,
                        int index, String year, String searchGst, boolean isTaxpayerSearch) {
            mContext = c;
            this.userName = userName;
            this.password = password;
            this.type = type;
            this.year = year;
            this.months = months;
            this.index = index;
            this.searchGst = searchGst;
            this.isTaxpayerSearch = isTaxpayerSearch;
        }

        @JavascriptInterface
        public void addSupplier() {

        }

        /**
         * When the script finds this false, it calls gotoSearch and sets it back to true, so the
         * false state lasts for only one page load.
         */
        @JavascriptInterface
        public boolean isSearchPageLoaded() {
            return  searchPageLoaded;
        }

        @JavascriptInterface
        public void setSearchPageLoaded(boolean searchPageLoaded) {
             this.searchPageLoaded = searchPageLoaded;
        }

        /**
         * Chooses the welcome-page branch: true follows the taxpayer search link, while false
         * clicks the span whose text is Return Dashboard.
         */
        @JavascriptInterface
        public boolean isTaxpayerSearch() {
            return isTaxpayerSearch;
        }

        @JavascriptInterface
        public void setTaxpayerSearch(boolean isTaxpayerSearch) {
            this.isTaxpayerSearch = isTaxpayerSearch;
        }

        /**
         * Not callable from the page. The value must exactly match the paragraph text of a section
         * on the GSTR-2 preview page, because the script clicks the paragraph whose innerHTML
         * equals it.
         */
        public void setType(String type) {
            this.type = type;
        }

        /**
         * Comma-separated month labels as they appear in the dashboard's mon select. The script's
         * monthArr and addInvoiceData's completion check both split on commas, so the entry count
         * sets how many months are visited.
         */
        public void setMonths(String months) {
            this.months = months;
        }

        /**
         * GSTIN that the script types into the taxpayer search box and into the search field of
         * each counterparty preview table.
         */
        public void setSearchGst(String searchGst) {
            this.searchGst = searchGst;
        }

        /**
         * Compared for exact equality with the option text in the dashboard's fin select; the
         * matching option is selected and the others are cleared.
         */
        public void setYear(String year) {
            this.year = year;
        }

        /**
         * addInvoiceData finishes only when counter equals the month count after its increment. A
         * counter left at or above that count from an earlier run therefore never matches.
         */
        public void setCounter(int counter) {
            this.counter = counter;
        }

        @JavascriptInterface
        public String getSearchGst() {
            return searchGst;
        }

        /**
         * Hands out the stored password only while the loaded page is on the portal's HTTPS
         * services host; any other page receives an empty string.
         */
        @JavascriptInterface
        public String getPassword() {
            return isLoginPortal() ? password : "";
        }

        /**
         * Reads the volatile URL once into a local so the null check and the parse see the same
         * value. Scheme and host are compared ignoring case but otherwise exactly, so a plain http
         * page or a different subdomain returns false.
         */
        private boolean isLoginPortal() {
            String url = loadedUrl;
            if (url == null) return false;
            Uri uri = Uri.parse(url);
            return "https".equalsIgnoreCase(uri.getScheme())
                    && "services.gst.gov.in".equalsIgnoreCase(uri.getHost());
        }

        @JavascriptInterface
        public String months() {
            return months;
        }

        /**
         * Uses the same host check as getPassword, so pages elsewhere receive an empty user name.
         */
        @JavascriptInterface
        public String getUserName() {
            return isLoginPortal() ? userName : "";
        }

        @JavascriptInterface
        public String getType() {
            return type;
        }

        @JavascriptInterface
        public String getYear() {
            return year;
        }

        /**
         * Called by the script's addMonthArrIndex while months remain. Trace with three months: at
         * index 0 the length 3 differs from 1, so index becomes 1, and at index 1 it becomes 2. At
         * index 2, 3 equals 3, so the script takes its final branch instead.
         */
        @JavascriptInterface
        public void addIndex() {
            index++;
        }

        @JavascriptInterface
        public boolean isToSearch() {
            return toSearch;
        }

        /**
         * Read by the script on each load to pick monthArr at this index in the dashboard month
         * select.
         */
        @JavascriptInterface
        public int getCurrentIndex() {
            return index;
        }

        /**
         * The script only increments the index, so a new run has to reset it here, normally to 0.
         */
        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * The script clears this after the last month and after a search for an unknown taxpayer,
         * leaving both gated stages idle until Java sets it again.
         */
        @JavascriptInterface
        public void setToSearch(boolean toSearch) {
            this.toSearch = toSearch;
        }

        /**
         * Called when the element bound to inv_limit appears after the supplier row is opened.
         * Example: calls with April and then May leave April,May, with a trailing comma;
         * addInvoiceData passes this on as maxInvoice and then clears it.
         */
        @JavascriptInterface
        public void setMaxInvoice(String month) {
            maxInvoiceMonths.append(month).append(",");
            Log.i("TAG", "Month to show " + month)    ;
        }

        /**
         * While true, the dashboard stage first follows the taxpayer search link. The search stage
         * then clears this flag and toSearch, goes back to the dashboard and reports through
         * sendSearchDatas.
         */
        @JavascriptInterface
        public void setUnKnownTaxpayer(boolean unknowntaxapayer) {
            this.unknowntaxapayer = unknowntaxapayer;
        }

        @JavascriptInterface
        public boolean isUnknowntaxapayer() {
            return  unknowntaxapayer;
        }

        /**
         * data is the JSON of the search object: label texts mapped to their values, the four
         * filing tables under keys such as FilingdetailsforGSTR1, and the address table. tradeName
         * is the text that follows the Trade Name label.
         */
        @JavascriptInterface
        public void sendSearchDatas(String data, String tradeName) {
            // The tables come from the script's getTableData. Header texts with spaces removed
            // become keys, and when keyName is given each row gains rtrnType. Example: headers
            // Return Period and Status with row Q1, Filed under GSTR1 give ReturnPeriod Q1, Status
            // Filed, rtrnType GSTR1; a missing table gives an empty array.
            gst2aActivity.setGstResult(data, tradeName);
        }

        @JavascriptInterface
        public void sendSearchData(String data, String tradeName) {
        }

        @JavascriptInterface
        public void gotoSearch() {
        }

        /**
         * Each call holds the visible tbody text of one table page. With pagination the script
         * makes length-minus-two calls; for example, a pagination list of 5 items gives 3 calls.
         */
        @JavascriptInterface
        public void addSingleInvoiceData(String data) {
            invoiceBuilder.append(data).append("\n");

        }

        /**
         * Clears only the cross-month builder. invoiceBuilder, counter and maxInvoiceMonths keep
         * their contents.
         */
        public void setInvoiceEmpty() {
            builder.setLength(0);
        }

        /**
         * Called once per month by the script's addMonthArrIndex, including months where no
         * supplier row was found. It folds the month's rows into builder and, on the last month,
         * builds the result Intent.
         */
        @JavascriptInterface
        public void addInvoiceData(String data) {
            counter++;
            // The month count is recomputed from months() on every call, so changing the list
            // mid-run changes the call on which the run ends.
            String[] monthList = months().split(",");
            // An empty month adds nothing, so no blank line appears for it. Trimming drops the
            // trailing newline of the month's last chunk before one newline is added back.
            if(!invoiceBuilder.toString().isEmpty())  builder.append(invoiceBuilder.toString().trim()).append("\n");
            // Cleared so the next month starts empty, even when nothing was added.
            invoiceBuilder.setLength(0);
            // Example: months April,May,June split into 3 entries, so the third call builds the
            // Intent and the first two only accumulate.
            if(monthList.length == counter) {

                // The Intent has no target component; it only carries the run's results as extras
                // to setInvoices.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("company", company);
                intent.putExtra("gstin", getSearchGst());
                intent.putExtra("supplierName", supplierName);
                intent.putExtras(bundle);
                intent.putExtra("year",year);
                intent.putExtra("months",months());
                intent.putExtra("isView", true);
                intent.putExtra("isInvoice", true);
                intent.putExtra("type", getType());
                intent.putExtra("maxInvoice", maxInvoiceMonths.toString());
                // Cleared right after being copied into the extra, so the next run starts with no
                // months flagged.
                maxInvoiceMonths.setLength(0);
                // Every month's rows in order, with the surrounding whitespace trimmed.
                intent.putExtra("invoice", builder.toString().trim());
                gst2aActivity.setInvoices(intent);

            }
        }
        @JavascriptInterface
        public void dismiss() {
        }

        /**
         * Only writes the text to the log; nothing appears on screen.
         */
        @JavascriptInterface
        public void showToast(String toast) {
            Log.i("TAG", "GST Data" + toast + " ");
        }

        @JavascriptInterface
        public void hide(boolean hide) {
        }

        @JavascriptInterface
        public void clearData()
        {
        }
    }
}
