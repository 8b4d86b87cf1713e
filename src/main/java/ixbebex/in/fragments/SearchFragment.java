/*
 * Runs a GSTIN search in a dialog and turns the replies into a saved history entry and a taxpayer
 * screen. The search button checks the typed GSTIN (forced to upper case) and the captcha, then
 * hands both to searchInterface.doSearch. The host answers through three public methods:
 * setCaptcha shows the captcha image, setGstResult stores the taxpayer JSON, and sendFilingStatus
 * stores the filing JSON and calls showResult. showResult parses both strings with Gson and
 * publishes them to SharedClasses. It then records the search through GstViewModel and starts
 * TaxpayerViewActivity. A GSTIN can also be picked from GstSearchHistoryActivity, which returns it
 * through onActivityResult.
 */
package ixbebex.in.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;

import ixbebex.in.R;
import ixbebex.in.Session.SessionLogin;
import ixbebex.in.activity.GstSearchHistoryActivity;
import ixbebex.in.activity.GstSeatchWebview;
import ixbebex.in.activity.TaxpayerViewActivity;
import ixbebex.in.base.BaseDialogue;
import ixbebex.in.databinding.FragmentSearchBinding;
import ixbebex.in.fragments.search.FilingStatusFragment;
import ixbebex.in.fragments.search.GstOverviewFragment;
import ixbebex.in.modal.Company;
import ixbebex.in.modal.GstSearchHistoryModal;
import ixbebex.in.modal.ReturnTableModal;
import ixbebex.in.modal.SharedClasses;
import ixbebex.in.modal.TaxpayerModal;
import ixbebex.in.utils.Utils;
import ixbebex.in.utils.ViewPagerAdapter;
import ixbebex.in.viewmodel.GstViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Dialog screen that validates a GSTIN and a captcha, sends both through the search interface,
 * then turns the two JSON replies into a history entry and opens the taxpayer view. The caller
 * must call setInterface before the user can press search, because searchInterface is used
 * without a null check.
 */
public class SearchFragment extends BaseDialogue {
    /**
     * Set in onCreateView and nulled in onDestroyView; the delayed callbacks check it for null so
     * they do nothing once the view is gone.
     */
    private FragmentSearchBinding binding;
    /**
     * Scoped to this fragment; read only in showResult, to insert the history row and update the
     * search statistics.
     */
    private GstViewModel gstViewModel;
    Company company;
    String gstin;
    /**
     * Called from the search button, from sendFilingStatus and from showResult, so it has to be
     * set before any of those run.
     */
    GstSeatchWebview.GstSearchInteface searchInterface;
    String jsons = "{\"Administrative Office\":[\"(JURISDICTION - STATE)\",\"State - TamilNadu\",\"Division - ERODE\",\"Zone - TIRUPPUR - I\",\"Circle - TIRUPPUR (RURAL)-2\"],\"Other Office\":[\"(JURISDICTION - CENTER)\",\"Commisionerate - COIMBATORE\",\"Division - COIMBATORE - I\",\"Range - COIMBATORE - IB\"],\"Date of Registration\":\"01/07/2017\",\"Constitution of Business\":\"Partnership\",\"GSTIN / UIN  Status\":\"Active\",\"Effective Date of Cancellation\":\"\",\"Taxpayer Type \":\"Regular\",\"Compliance Rating\":\"NA\",\"Annual Aggregate Turnover\":\"Slab: Rs.1.5 Cr. to 5 Cr.\",\"FilingdetailsforGSTR3B\":[{\"FinancialYear\":\"2020-2021\",\"TaxPeriod\":\"September\",\"Dateoffiling\":\"17/11/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR3B\"},{\"FinancialYear\":\"2020-2021\",\"TaxPeriod\":\"August\",\"Dateoffiling\":\"12/11/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR3B\"},{\"FinancialYear\":\"2020-2021\",\"TaxPeriod\":\"July\",\"Dateoffiling\":\"10/11/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR3B\"},{\"FinancialYear\":\"2020-2021\",\"TaxPeriod\":\"June\",\"Dateoffiling\":\"21/10/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR3B\"},{\"FinancialYear\":\"2020-2021\",\"TaxPeriod\":\"May\",\"Dateoffiling\":\"08/10/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR3B\"},{\"FinancialYear\":\"2020-2021\",\"TaxPeriod\":\"April\",\"Dateoffiling\":\"20/09/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR3B\"},{\"FinancialYear\":\"2019-2020\",\"TaxPeriod\":\"March\",\"Dateoffiling\":\"10/09/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR3B\"},{\"FinancialYear\":\"2019-2020\",\"TaxPeriod\":\"February\",\"Dateoffiling\":\"14/08/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR3B\"},{\"FinancialYear\":\"2019-2020\",\"TaxPeriod\":\"January\",\"Dateoffiling\":\"20/06/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR3B\"},{\"FinancialYear\":\"2019-2020\",\"TaxPeriod\":\"December\",\"Dateoffiling\":\"23/03/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR3B\"}],\"FilingdetailsforGSTR1\":[{\"FinancialYear\":\"2020-2021\",\"TaxPeriod\":\"September\",\"Dateoffiling\":\"12/11/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR1\"},{\"FinancialYear\":\"2020-2021\",\"TaxPeriod\":\"August\",\"Dateoffiling\":\"12/11/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR1\"},{\"FinancialYear\":\"2020-2021\",\"TaxPeriod\":\"July\",\"Dateoffiling\":\"07/11/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR1\"},{\"FinancialYear\":\"2020-2021\",\"TaxPeriod\":\"June\",\"Dateoffiling\":\"12/10/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR1\"},{\"FinancialYear\":\"2020-2021\",\"TaxPeriod\":\"May\",\"Dateoffiling\":\"08/10/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR1\"},{\"FinancialYear\":\"2020-2021\",\"TaxPeriod\":\"April\",\"Dateoffiling\":\"25/07/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR1\"},{\"FinancialYear\":\"2019-2020\",\"TaxPeriod\":\"March\",\"Dateoffiling\":\"08/06/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR1\"},{\"FinancialYear\":\"2019-2020\",\"TaxPeriod\":\"February\",\"Dateoffiling\":\"11/03/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR1\"},{\"FinancialYear\":\"2019-2020\",\"TaxPeriod\":\"January\",\"Dateoffiling\":\"27/02/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR1\"},{\"FinancialYear\":\"2019-2020\",\"TaxPeriod\":\"December\",\"Dateoffiling\":\"09/01/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR1\"}],\"FilingdetailsforGSTR9\":[{\"FinancialYear\":\"2018-2019\",\"TaxPeriod\":\"Annual\",\"Dateoffiling\":\"30/09/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR9\"},{\"FinancialYear\":\"2017-2018\",\"TaxPeriod\":\"Annual\",\"Dateoffiling\":\"22/08/2019\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR9\"}],\"FilingdetailsforGSTR9C\":[{\"FinancialYear\":\"2017-2018\",\"TaxPeriod\":\"Annual\",\"Dateoffiling\":\"02/02/2020\",\"Status\":\"Filed\",\"rtrnType\":\"GSTR9C\"}],\"address\":[{\"Type\":\"Principal\",\"NatureofBusinessActivitiesbeingcarriedoutatPlaceofBusiness\":\"Factory / Manufacturing, Works Contract, Export, Recipient of Goods or Services\",\"Address\":\"12/3-A, SAMPLE MILL COMPOUND, MAIN ROAD, SAMPLE POST, Tiruppur, Tamil Nadu, 641605\",\"ContactDetails\":\"9000000000\\n\\nEmail Address : contact@mail.example\"},{\"Type\":\"Additional\",\"NatureofBusinessActivitiesbeingcarriedoutatPlaceofBusiness\":\"Factory / Manufacturing, Works Contract, Export, Recipient of Goods or Services\",\"Address\":\"45/6B, SAMPLE NAGAR, SAMPLE POST, Tiruppur, Tamil Nadu, 641605\",\"ContactDetails\":\"9000000000\\n\\nEmail Address : contact@mail.example\"}]}\n";
    /**
     * Raw filing-status reply; assigned only inside sendFilingStatus's delayed runnable, right
     * before showResult reads it, and later saved in history and passed on as the "filingTable"
     * extra.
     */
    String filingTableJson="";
    /**
     * Raw taxpayer reply from setGstResult; while it is still empty, showResult takes its "Try
     * again" branch.
     */
    String taxpayerJson="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned root view itself.
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, for DialogFragmentTheme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI reads the binding, so it can only run after onCreateView has inflated it.
        initUI();
        // Created after initUI; nothing reads it until showResult, which only runs from a later
        // callback.
        gstViewModel = new ViewModelProvider(this).get(GstViewModel.class);
    }

    private void initUI() {
        // The back arrow closes the whole hosting activity, not just this dialog.
        binding.header.ivBack.setOnClickListener(v -> getActivity().finish());
        binding.header.ivSearch1.setVisibility(View.VISIBLE);
        binding.header.ivSearch.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), GstSearchHistoryActivity.class);
            intent.putExtra("isFromSearch", true);
            // Request code 100 is the one onActivityResult checks to fill in the picked GSTIN.
            startActivityForResult(intent, 100);
        });
        binding.header.trailingIconTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // The progress dialog appears 300 ms after setup and stays up until setCaptcha delivers a
        // captcha image and dismisses it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showProgressDialogue();
            }
        }, 300);
        // SearchView does not expose its text field, so the appcompat search_src_text id is used
        // to reach it and add the upper-case filter.
        TextView textView = binding.searchGst.findViewById(androidx.appcompat.R.id.search_src_text);
        textView.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        binding.searchButtons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and the first one that fails shows a toast and stops the
                // search.
                if (binding.searchGst.getQuery().toString().isEmpty()){
                    showError("Enter GSTIN to search");
                    return;
                }
                // Only the length check trims, so a query of three spaces passes the empty check
                // but fails here with length 0, while a 15-character GSTIN with surrounding spaces
                // passes.
                if (binding.searchGst.getQuery().toString().trim().length()!=15){
                    showError("Enter the valid GSTIN");
                    return;
                }
                if (binding.etCaptcha.getText().toString().isEmpty()){
                    showError("Enter captcha");
                    return;
                }
                // The captcha is neither trimmed nor changed in case; it must be exactly 6
                // characters as typed.
                if (binding.etCaptcha.getText().toString().length()!=6){
                    showError("Enter valid captcha");
                    return;
                }

                // The GSTIN is sent trimmed and the captcha exactly as entered; results come back
                // later through setGstResult and sendFilingStatus.
                searchInterface.doSearch(binding.searchGst.getQuery().toString().trim(), binding.etCaptcha.getText().toString());
                Utils.hideSoftKeyboard(getActivity());
                // This progress dialog is dismissed only in setCaptcha.
                showProgressDialogue();
            }
        });
        // Ads are loaded when the pro-user flag is null or "false"; any other value, for example
        // "true", hides the ad view.
        if (SessionLogin.getUserPojo().getResults().getOutput().getProUser() == null || SessionLogin.getUserPojo().getResults().getOutput().getProUser().equals("false"))
            setupAd();
        else
            binding.adView.setVisibility(View.GONE);
    }

    void setupAd(){
        AdRequest adRequest =
                new AdRequest.Builder().build();
        // Loads a default ad request into the ad view from the layout.
        binding.adView.loadAd(adRequest);
    }

    /**
     * Accepts a data-URL or bare base64 PNG, because the "data:image/png;base64," prefix is
     * stripped before decoding. A null value is ignored and the progress dialog stays up. The work
     * is delayed 500 ms and then moved to the UI thread, so the callback may come from any thread;
     * it is dropped if the screen was closed meanwhile.
     */
    public void setCaptcha(String base64) {
        if (base64 != null) {
            new Handler().postDelayed(() -> {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    if (binding == null) return;
                    dismissProgress();
                    byte[] decodedString = Base64.decode(base64.replace("data:image/png;base64,", ""), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    binding.captchaImage.setImageBitmap(bitmap);

                });
            }, 500);
        }

    }

    private void setupViewPager(ViewPager viewPager) {
        binding.timelineTab.setupWithViewPager(viewPager); // Tab defined in XML file
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        adapter.addFragment(new GstOverviewFragment(), "GSTIN Overview");
        adapter.addFragment(new FilingStatusFragment(), "Filing Status");
        viewPager.setAdapter(adapter);
    }


    @Override
    protected void OnDismiss() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes the pending runnables in setCaptcha and sendFilingStatus
        // return early instead of touching a destroyed view.
        binding = null;
    }

    public void setInterface(GstSeatchWebview.GstSearchInteface searchInterface, Company company, String gstin) {
        this.searchInterface = searchInterface;
        this.company = company;
        this.gstin = gstin;
    }

    /**
     * An empty string is ignored. The literal "Enter valid GSTIN" is treated as an error message
     * rather than JSON; a fresh captcha is requested, and its arrival dismisses the progress.
     */
    public void sendFilingStatus(String s) {
        if (!s.isEmpty()) {
            if (s.equals("Enter valid GSTIN")) {
                getActivity().runOnUiThread(() -> searchInterface.generateCaptcha());
                showError("Enter valid GSTIN");
                return;
            }
            Log.i("TAG", "Response result " + s+"\n"+s);

            // Waits one second, then runs on the UI thread, unless the screen was closed meanwhile.
            // A fresh captcha is requested for the next search before the result is shown.
            new Handler().postDelayed(() -> {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    if (binding == null) return;
                    filingTableJson=s;
                    searchInterface.generateCaptcha();
                    showResult();
                });
            }, 1000);
        }

    }
    /**
     * Only the first argument is kept. It must arrive before sendFilingStatus's one-second delay
     * ends, because showResult parses taxpayerJson at that point.
     */
    public void setGstResult(String result,String result2) {
        taxpayerJson=result;
    }


    void showError(String message){
        // Uses the long duration so server-side messages such as "Enter valid GSTIN" stay visible.
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
    void showResult(){
        // filingTableJson is never empty here, because sendFilingStatus only stores non-empty
        // replies.
        ReturnTableModal returnTableModal=new Gson().fromJson(filingTableJson, ReturnTableModal.class);
        TaxpayerModal taxpayerModal=new Gson().fromJson(taxpayerJson,TaxpayerModal.class);
        // On failure the old captcha is treated as used up: a new one is requested and the captcha
        // field is cleared, while the GSTIN stays so the user can retry at once.
        if (taxpayerModal == null || taxpayerModal.getPradr() == null) {
            searchInterface.generateCaptcha();
            binding.etCaptcha.setText("");
            showError("Try again");
            return;
        }
        // getFilingStatus() is indexed as an array of arrays, and only its first inner array is
        // used, so the reply needs at least one group.
        List<ReturnTableModal.FilingStatus> filingStatuses=new ArrayList<>(Arrays.asList(returnTableModal.getFilingStatus()[0]));
        // Exact, case-sensitive match on the return type; entries of other types, such as GSTR9,
        // are left out of both lists.
        List<ReturnTableModal.FilingStatus> returnGstr3b=filingStatuses.stream().filter(m->m.getRtntype().equals("GSTR3B")).collect(Collectors.toList());
        List<ReturnTableModal.FilingStatus> returnGstr1=filingStatuses.stream().filter(m->m.getRtntype().equals("GSTR1")).collect(Collectors.toList());

        // The GSTR3B list is passed to setGstr1Data and the GSTR1 list to setGstr3Data, as in
        // TaxpayerViewActivity; GstOverviewFragment reads them the same way (gstr1Data is its
        // "GSTR 3B" value).
        SharedClasses.setGstr1Data(returnGstr3b);
        SharedClasses.setGstr3Data(returnGstr1);
        if (taxpayerModal != null) {
            // Written to SharedClasses static state before the activity starts, so these values
            // replace those of any earlier search.
            SharedClasses.setTaxpayerModal(taxpayerModal);
            SharedClasses.setReturnTableModal(returnTableModal);
            GstSearchHistoryModal modal = new GstSearchHistoryModal();
            modal.setDateTime(Utils.getCurrentDateInFormat());
            modal.setDate(Utils.getCurrentDate());
            // The history row is labelled with getLgnm(), or "Not Found" when that is null.
            modal.setCompanyId(taxpayerModal.getLgnm() == null ? "Not Found" : taxpayerModal.getLgnm());
            modal.setPassword("");
            modal.setFiling_table(this.filingTableJson);
            modal.setTaxpayerDetails(this.taxpayerJson);
            // The GSTIN is read from the query before the next step clears the field.
            modal.setGstin(binding.searchGst.getQuery().toString());

            // The form is reset so the dialog is empty when the user comes back from the taxpayer
            // screen.
            binding.searchGst.setQuery("", true);
            binding.etCaptcha.setText("");
            // The history row is inserted first and the search statistics are updated after it.
            gstViewModel.insertSearchHistory(modal);
            gstViewModel.updateGsinSearchStatistics();
            Intent intent = new Intent(getActivity(), TaxpayerViewActivity.class);
            // Both raw JSON strings are passed along so the next screen can parse them again.
            intent.putExtra("filingTable", filingTableJson);
            intent.putExtra("taxpayer", taxpayerJson);
            startActivity(intent);
        } else {
            searchInterface.generateCaptcha();
            showError("Try again");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the history picker started above is handled; data is
        // expected to carry the "gst" extra then.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // submit is false, so the picked GSTIN only fills the field and the user still has to
            // enter a captcha and press search.
            binding.searchGst.setQuery(data.getStringExtra("gst"), false);
            binding.gstDetailLayout.setVisibility(View.GONE);
        }
    }
}
