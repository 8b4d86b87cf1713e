/*
 * A full-screen dialog lets the user choose a supplier GSTIN, a financial year, one or more months
 * and an invoice type, then fetches invoices one return period at a time and opens InvoiceActivity
 * with the merged result. Requests go out through suppilerInterface.doSearch or
 * suppilerInterface.gstin, and the host passes each raw response back into setGstResult. The flags
 * searchFromImportSuppiler, isDropdown and searchStarted decide how that response is read.
 * setInterface must run before the view is created, because initUi reads company, the year JSON
 * and the prefilled search fields from it.
 */
package ixbebex.in.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import ixbebex.in.R;
import ixbebex.in.base.BaseDialogue;
import ixbebex.in.databinding.ActivityGst2aBinding;
import ixbebex.in.dialogues.MonthPopupClass;
import ixbebex.in.dialogues.PopUpClass;
import ixbebex.in.fragments.SupplierBottomSheet;
import ixbebex.in.modal.AmendmentPojo;
import ixbebex.in.modal.B2bNotFoundPojo;
import ixbebex.in.modal.B2bPojo;
import ixbebex.in.modal.CommonModel;
import ixbebex.in.modal.Company;
import ixbebex.in.modal.DdPojo;
import ixbebex.in.modal.GstModel;
import ixbebex.in.modal.GstYearModal;
import ixbebex.in.modal.MonthArray;
import ixbebex.in.modal.SearchedTaxpayerModel;
import ixbebex.in.modal.Supplier;
import ixbebex.in.presenters.CreateCompanyPresenter;
import ixbebex.in.viewmodel.GstViewModel;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Extends BaseDialogue, so it is shown as a dialog fragment. Of the CreateCompanyView callbacks,
 * only showProgress and showError have bodies here.
 */
public class Gst2aActivity extends BaseDialogue implements CreateCompanyPresenter.CreateCompanyView {
    ActivityGst2aBinding binding;
    SupplierBottomSheet.SuppilerInterface suppilerInterface;
    Intent searchData;
    GstViewModel viewModel;
    List<Supplier> suppliers;
    ArrayAdapter<String> adapter;
    CreateCompanyPresenter createCompanyPresenter;
    ArrayList<String> yearArray = new ArrayList<>();
    ArrayList<String> gstArray = new ArrayList<>();
    ArrayList<String> gstSelectedArray = new ArrayList<>();
    private Company company = null;
    DateFormatSymbols symbols = new DateFormatSymbols();
    String selectedGst = "";
    /**
     * These labels are compared by equals against the invoice type text in setGstResult,
     * showInnvoices and searchInvoice, so a changed label must match all of those literals.
     */
    String[] invoiceType = {"B2B Invoices", "Credit/Debit Notes", "Amendments to B2B Invoices"};
    boolean isTyped = false;
    /**
     * While true, the next response to setGstResult is treated as the financial-year dropdown JSON
     * instead of invoice data.
     */
    boolean isDropdown = false;
    /**
     * Year/month JSON that initYearArray parses; it starts as the yearModal given to setInterface
     * and is replaced by a fetched dropdown response.
     */
    String dropDown = "";
    /**
     * Index into the comma-split returnPeriod of the period whose request is currently
     * outstanding; searchForInvoices resets it to 0.
     */
    int monthsCountToSearch = 0;

    /**
     * Comma-joined return period values with a trailing comma: selecting two months gives
     * "P1,P2,", and split(",") drops the trailing empty piece, yielding two periods.
     */
    StringBuilder returnPeriod = new StringBuilder();

    /**
     * These lists collect entries across every requested period of one search; searchForInvoices
     * replaces them with fresh instances before the first request.
     */
    List<B2bPojo.B2b.Inv> b2bInvoiceArray = new ArrayList<>();
    List<DdPojo.Cdn.Nt> debitNoteArray = new ArrayList<>();
    List<AmendmentPojo.B2ba.Inv> amenddmentList = new ArrayList<>();
    B2bPojo b2bPojo = new B2bPojo();
    DdPojo debitNotePojo = new DdPojo();
    AmendmentPojo amendmentPojo = new AmendmentPojo();
    String supplier = "";
    String gstin = "";
    String years = "";
    String month = "";
    String invoiceTypeString = "";
    /**
     * Set by searchForInvoices and cleared when InvoiceActivity is launched; while false,
     * non-dropdown responses are ignored.
     */
    boolean searchStarted = false;
    /**
     * True after a typed 15-character GSTIN triggers a taxpayer lookup, so the next response is
     * parsed as SearchedTaxpayerModel and only fills the supplier name.
     */
    boolean searchFromImportSuppiler = false;
    /**
     * One-element holders for the last month labels and return periods chosen in MonthPopupClass,
     * handed back to it so the popup can show the previous selection; both are replaced when a new
     * year is picked.
     */
    ArrayList<String>[] monthArray = new ArrayList[]{new ArrayList<>()};
    ArrayList<String>[] rtnPeriods = new ArrayList[]{new ArrayList<>()};
    ProgressDialog progressDialog;
    Gst2aInterface gst2aInterface;
    boolean isQuickSearch;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityGst2aBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The returnperiod argument must not be null, since new StringBuilder(String) throws on null.
     * yearModal seeds both yearData and dropDown.
     */
    public void setInterface(SupplierBottomSheet.SuppilerInterface suppilerInterface, Company company, Gst2aInterface gst2aInterface, Intent searchData, String yearModal, String supplier, String gstin, String years, String months, String returnperiod, String invoicetype, boolean isQuickSearch) {
        this.suppilerInterface = suppilerInterface;
        this.gst2aInterface = gst2aInterface;
        this.company = company;
        this.yearData = yearModal;
        this.dropDown = yearModal;
        this.searchData = searchData;
        this.supplier = supplier;
        this.gstin = gstin;
        this.month = months;
        this.years = years;
        this.invoiceTypeString = invoicetype;
        this.isQuickSearch = isQuickSearch;
        this.returnPeriod = new StringBuilder(returnperiod);
    }

    /**
     * Lets the host receive history extras that belong to a different company than the one shown
     * here.
     */
    public interface Gst2aInterface {
        void sendData(Intent searchData);
    }

    /**
     * Receives every response sent through suppilerInterface. The mode flags select one of three
     * paths: a taxpayer lookup, the year dropdown, or one period of an invoice search.
     */
    public void setGstResult(String result, String stateCode) {
        // The taxpayer lookup path runs after 200 ms and copies the trade name into the supplier
        // name field. It runs even when the result is empty, because the emptiness check applies
        // only to the other branch.
        if (searchFromImportSuppiler) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The fragment may be detached during the delay; without getActivity() there
                    // is no UI thread to post to.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(() -> {
                        dismissProgress();
                        SearchedTaxpayerModel searchedTaxpayer = new Gson().fromJson(result, SearchedTaxpayerModel.class);
                        binding.supplierName.setText(searchedTaxpayer.getTradeName());
                    });
                }
            }, 200);
        } else if (!result.isEmpty()) {
            // This exact message is matched before any JSON parsing, so the user sees it as an
            // error instead.
            if (result.equals("Enter valid GSTIN")) {
                dismissProgress();
                showError("Enter valid GSTIN");
                return;
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(() -> {
                        // A dropdown reply replaces dropDown and rebuilds the year list.
                        // isDropdown is cleared first, so later replies go back to the invoice
                        // path.
                        if (isDropdown) {
                            isDropdown = false;
                            dropDown = result;
                            initYearArray();
                            dismissProgress();
                        } else {
                            if (searchStarted) {
                                // A reply with a non-null error code is taken as "nothing for this
                                // period". No entries are appended, but the loop below still
                                // advances to the next period.
                                B2bNotFoundPojo b2bNotFoundPojo = new Gson().fromJson(result, B2bNotFoundPojo.class);
                                if (b2bNotFoundPojo.getError_cd() == null) {
                                    if (binding.invoiceType.getText().equals("B2B Invoices")) {
                                        B2bPojo b2bPojo = new Gson().fromJson(result, B2bPojo.class);
                                        // Only the first element of the returned b2b array is
                                        // read. Its invoices are appended to the running list; the
                                        // other two types follow the same pattern.
                                        b2bInvoiceArray.addAll(new ArrayList<B2bPojo.B2b.Inv>(Arrays.asList(b2bPojo.getB2b()[0].getInv())));
                                    } else if (binding.invoiceType.getText().equals("Credit/Debit Notes")) {
                                        DdPojo ddPojo = new Gson().fromJson(result, DdPojo.class);
                                        debitNoteArray.addAll(new ArrayList<DdPojo.Cdn.Nt>(Arrays.asList(ddPojo.getCdn()[0].getNt())));
                                    } else if (binding.invoiceType.getText().equals("Amendments to B2B Invoices")) {
                                        AmendmentPojo amendmentPojo = new Gson().fromJson(result, AmendmentPojo.class);
                                        amenddmentList.addAll(new ArrayList<AmendmentPojo.B2ba.Inv>(Arrays.asList(amendmentPojo.getB2ba()[0].getInv())));
                                    }
                                }
                                // With returnPeriod "P1,P2,P3," the split yields three periods.
                                // After the reply for index 2, 2 + 1 == 3, so the merged results
                                // are shown; earlier replies increment the index and request the
                                // next period, keeping the progress dialog up.
                                if (monthsCountToSearch + 1 == returnPeriod.toString().split(",").length) {
                                    showInnvoices();
                                    dismissProgress();
                                } else {
                                    monthsCountToSearch++;
                                    searchInvoice();
                                }
                            }
                        }
                    });
                }
            }, 1000);
        }
    }

    /**
     * Rebuilds a response-shaped object around the accumulated list: one outer element whose inner
     * array holds every collected entry. It serializes that object with Gson. invoice stays empty
     * only when the type label matches none of the three, so an empty result list still opens
     * InvoiceActivity.
     */
    void showInnvoices() {
        String invoice = "";
        if (binding.invoiceType.getText().equals("B2B Invoices")) {
            B2bPojo.B2b.Inv[] aayu = new B2bPojo.B2b.Inv[b2bInvoiceArray.size()];
            for (int i = 0; i < b2bInvoiceArray.size(); i++) {
                aayu[i] = b2bInvoiceArray.get(i);
            }
            B2bPojo.B2b[] b2b = new B2bPojo.B2b[1];
            B2bPojo.B2b b = new B2bPojo.B2b();
            b.setInv(aayu);
            b2b[0] = b;
            b2bPojo.setB2b(b2b);
            invoice = new Gson().toJson(b2bPojo);
        } else if (binding.invoiceType.getText().equals("Credit/Debit Notes")) {
            DdPojo.Cdn.Nt[] aayu = new DdPojo.Cdn.Nt[debitNoteArray.size()];
            for (int i = 0; i < debitNoteArray.size(); i++) {
                aayu[i] = debitNoteArray.get(i);
            }
            DdPojo.Cdn[] cdn = new DdPojo.Cdn[1];
            DdPojo.Cdn ddNote = new DdPojo.Cdn();
            ddNote.setNt(aayu);
            cdn[0] = ddNote;
            debitNotePojo.setCdn(cdn);
            invoice = new Gson().toJson(debitNotePojo);
        } else if (binding.invoiceType.getText().equals("Amendments to B2B Invoices")) {
            AmendmentPojo.B2ba.Inv[] aayu = new AmendmentPojo.B2ba.Inv[amenddmentList.size()];
            for (int i = 0; i < amenddmentList.size(); i++) {
                aayu[i] = amenddmentList.get(i);
            }
            AmendmentPojo.B2ba[] b2ba = new AmendmentPojo.B2ba[1];
            AmendmentPojo.B2ba ddNote = new AmendmentPojo.B2ba();
            ddNote.setInv(aayu);
            b2ba[0] = ddNote;
            amendmentPojo.setB2ba(b2ba);
            invoice = new Gson().toJson(amendmentPojo);
        }
        if (invoice.isEmpty()) {
            showError("Invoice not found");
        } else {
            // InvoiceActivity receives a Company holding only name, GSTIN and id, plus the form
            // values. etSupplierName carries the GSTIN and supplierName carries the name.
            Intent intent = new Intent(getActivity(), InvoiceActivity.class);
            Bundle bundle = new Bundle();
            // Cleared here so that responses arriving after the results are shown are ignored by
            // setGstResult.
            searchStarted = false;
            Company companyCopy = new Company();
            companyCopy.setCompanyName(company.getCompanyName());
            companyCopy.setGstin(company.getGstin());
            companyCopy.setId(company.getId());
            bundle.putParcelable("company", companyCopy);
            intent.putExtra("gstin", binding.etSupplierName.getText().toString());
            intent.putExtra("supplierName", binding.supplierName.getText().toString());
            intent.putExtra("isView", true);
            intent.putExtra("type", binding.invoiceType.getText().toString());
            intent.putExtra("months", binding.months.getText().toString());
            intent.putExtra("year", binding.years.getText().toString());
            intent.putExtra("returnPeriod", returnPeriod.toString());
            intent.putExtra("invoice", invoice);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The dialog style is set in onCreate, which runs before the dialog itself is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both objects are created before initUi, because UpdateSuppliers started from there reads
        // viewModel.
        viewModel = new ViewModelProvider(this).get(GstViewModel.class);
        createCompanyPresenter = new CreateCompanyPresenter(this);
        initUi();
    }

    /**
     * Apart from the search button and the invoice type popup, all wiring happens only when a
     * company was supplied through setInterface.
     */
    void initUi() {
        if (company != null) {
            initYearArray();
            progressDialog = new ProgressDialog(getActivity());
            Bundle bundle = getArguments();
            if (bundle != null) {
                // An isInvoice argument forwards all of this fragment's arguments straight to
                // InvoiceActivity on open.
                if (bundle.getBoolean("isInvoice", false)) {
                    Intent intent = new Intent(getActivity(), InvoiceActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
            binding.back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            binding.trailingIconTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // Loads the company's suppliers off the main thread and fills the GSTIN dropdown when
            // done.
            new UpdateSuppliers().execute();
            initSearch();
            binding.history.setOnClickListener(view -> {
                // onActivityResult does not check this request code; it acts on any non-null
                // result data.
                startActivityForResult(new Intent(getActivity(), Gst2aHistory.class), 100);
            });
            binding.etSupplierName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A taxpayer lookup fires 400 ms after the text reaches 15 characters, and
                    // only if the supplier name is still blank. Picking from the dropdown or
                    // restoring a search sets the name before the GSTIN, so no lookup happens in
                    // those cases.
                    if (s.length() == 15) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (binding.supplierName.getText().toString().isEmpty()) {
                                    searchFromImportSuppiler = true;
                                    progressDialog.setMessage("Please wait...Searching taxpayer");
                                    showProgress();
                                    suppilerInterface.gstin(s.toString());
                                }
                            }
                        }, 400);
                    }
                }
            });
            binding.companyName.setText(company.getCompanyName());
        }
        // Checks the fields in order: GSTIN, years, months. It then validates the trimmed GSTIN
        // with SupplierImportActivity.isValidGSTNo before starting a search.
        binding.searchGst.setOnClickListener(view -> {
            if (binding.etSupplierName.getText().toString().isEmpty()) {
                showError("Select gstin name");
            } else if (binding.etSupplierName.getText().toString().isEmpty()) {
                showError("Enter supplier name");
            } else if (binding.years.getText().toString().isEmpty()) {
                showError("Select financial year");
            } else if (binding.months.getText().toString().isEmpty()) {
                showError("Select months");
            } else {
                if (!SupplierImportActivity.isValidGSTNo(binding.etSupplierName.getText().toString().trim())) {
                    showError("Enter valid gstin");
                } else {
                    searchForInvoices();
                }
            }
        });
        // The chosen label becomes the field text that searchInvoice and setGstResult compare
        // against.
        binding.invoiceType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopUpClass puc = new PopUpClass();
                puc.initWindow(binding.invoiceType);
                puc.setItems(new ArrayList<>(Arrays.asList(invoiceType)));
                puc.setInterface((item, position) -> {
                    binding.invoiceType.setText(item);
                });
                puc.showPopupWindow(binding.invoiceType, getActivity(), false);
            }
        });
    }

    /**
     * Resets the period index and every accumulator, then requests the first period. Each later
     * period is requested from setGstResult once the previous reply is handled.
     */
    void searchForInvoices() {
        searchFromImportSuppiler = false;
        searchStarted = true;
        monthsCountToSearch = 0;
        b2bInvoiceArray = new ArrayList<>();
        b2bPojo = new B2bPojo();
        debitNoteArray = new ArrayList<>();
        amenddmentList = new ArrayList<>();
        amendmentPojo = new AmendmentPojo();
        debitNotePojo = new DdPojo();
        searchInvoice();
        progressDialog.setMessage("Please wait...Fetching invoices");
        showProgress();
    }


    /**
     * Prefills the form from setInterface values or a history result. The GSTIN is written 50 ms
     * later through the field's own post, after the supplier name is already set, so the text
     * watcher skips its lookup. Year, months and type are applied only when years is non-empty.
     */
    void initSearch() {
        if (!gstin.isEmpty()) {
            binding.supplierName.setText(supplier);
            selectedGst = gstin;
            binding.etSupplierName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.etSupplierName.setText(gstin);
                }
            }, 50);
            if (!years.isEmpty()) {
                binding.years.setText(years);
                binding.months.setText(month);
                binding.invoiceType.setText(invoiceTypeString);
            }
        } else {
            binding.etSupplierName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.etSupplierName.setText("");

                }
            }, 50);
        }
    }

    /**
     * Picks the endpoint from the invoice type label and posts a JSON body. The body carries
     * rtn_prd, the period at monthsCountToSearch, and ctin, the first 15 characters of the GSTIN
     * field, which must therefore hold at least 15. No request is sent if the label matches none
     * of the three types.
     */
    public void searchInvoice() {
        if (binding.invoiceType.getText().equals("B2B Invoices")) {
            suppilerInterface.doSearch("https://return.gst.gov.in/returns/auth/api/gstr2a/b2b?", "{\"rtn_prd\" : " + "\"" + returnPeriod.toString().split(",")[monthsCountToSearch] + "\",  \"ctin\" : \"" + binding.etSupplierName.getText().toString().substring(0, 15) + "\"}");
        } else if (binding.invoiceType.getText().equals("Credit/Debit Notes")) {
            suppilerInterface.doSearch("https://return.gst.gov.in/returns/auth/api/gstr2a/cdn?", "{\"rtn_prd\" : " + "\"" + returnPeriod.toString().split(",")[monthsCountToSearch] + "\",  \"ctin\" : \"" + binding.etSupplierName.getText().toString().substring(0, 15) + "\"}");
        } else if (binding.invoiceType.getText().equals("Amendments to B2B Invoices")) {
            suppilerInterface.doSearch("https://return.gst.gov.in/returns/auth/api/gstr2a/b2ba?", "{\"rtn_prd\" : " + "\"" + returnPeriod.toString().split(",")[monthsCountToSearch] + "\",  \"ctin\" : \"" + binding.etSupplierName.getText().toString().substring(0, 15) + "\"}");
        }

    }

    /**
     * doInBackground queries the suppliers for company.getId(). onPostExecute, on the main thread,
     * builds "GSTIN - name" dropdown entries and attaches the adapter and listeners to the GSTIN
     * field.
     */
    class UpdateSuppliers extends AsyncTask {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            suppliers = viewModel.getSuppliers(company.getId());
            gstArray.clear();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            for (Supplier supplier : suppliers) {
                gstArray.add(supplier.getGstin() + " - " + supplier.getSupplierName());
                gstSelectedArray.add(supplier.getGstin());
            }
            // A threshold of 0 and the click listener let the full list open without typing;
            // AllCaps upper-cases any typed GSTIN.
            binding.etSupplierName.setOnClickListener(view -> binding.etSupplierName.showDropDown());
            binding.etSupplierName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            adapter = new ArrayAdapter<>(getActivity(), R.layout.chooser_view, R.id.text, gstArray);
            binding.etSupplierName.setThreshold(0);
            binding.etSupplierName.setOnItemClickListener((parent, view, position, id) -> {
                // The entry "ABC - Name" splits on "-" into GSTIN "ABC" and name "Name". The name
                // is set before the GSTIN text, so the 15-character watcher skips its lookup.
                selectedGst = parent.getItemAtPosition(position).toString().split("-")[0].trim();
                binding.supplierName.setText(parent.getItemAtPosition(position).toString().split("-")[1].trim());
                binding.supplierNameLayout.setVisibility(View.VISIBLE);
                binding.etSupplierName.setText(selectedGst);
            });
            binding.etSupplierName.setAdapter(adapter);
        }
    }

    @Override
    protected void OnDismiss() {

    }

    @Override
    public void showProgress() {
        // Delegates to BaseDialogue's progress dialog with whatever message was last set on
        // progressDialog.
        showProgressDialogue();
    }

    @Override
    public void hideProgress() {

    }

    public void setInvoices(Intent invoices) {

    }

    @Override
    public void showResult(GstModel gstModel) {

    }

    @Override
    public void showCommonResult(CommonModel commonModel) {

    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A history result whose userName extra equals this company's GSTIN restores the form fields
     * and calls initSearch without starting a search. Any other result is forwarded to the host.
     * The returnPeriod extra must be present, since a null would throw in new StringBuilder.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (company.getGstin().equals(data.getStringExtra("userName"))) {
                gstin = data.getStringExtra("gstin");
                supplier = data.getStringExtra("supplierName");
                years = data.getStringExtra("year");
                month = data.getStringExtra("months");
                invoiceTypeString = data.getStringExtra("type");
                returnPeriod = new StringBuilder(data.getStringExtra("returnPeriod"));
                Log.i("TAG", "Return period " + returnPeriod.toString());
                initSearch();
            } else {
                // Set before forwarding, so the next response reaching setGstResult is taken as
                // dropdown JSON.
                isDropdown = true;
                Intent intent = new Intent();
                intent.putExtras(data.getExtras());
                gst2aInterface.sendData(intent);
            }
        }
    }

    String yearData;

    /**
     * When dropDown is empty or lacks years, the dropdown JSON is requested and isDropdown is set,
     * so the reply comes back here through setGstResult. Otherwise it builds the sorted year list
     * and wires the year and month popups. Gson returns null for an empty string, and the isEmpty
     * test is evaluated first, so that null is never dereferenced.
     */
    void initYearArray() {
        // This local list shadows the monthArray field. It holds the MonthArray entries of the
        // selected year, while the field keeps the previous selection for the month popup.
        ArrayList<MonthArray> monthArray = new ArrayList<>();
        yearArray.clear();
        monthArray.clear();
        GstYearModal dataYears = new Gson().fromJson(dropDown, GstYearModal.class);
        if (dropDown.isEmpty() == true || dataYears.getData() == null || dataYears.getData().getYears() == null) {
            this.suppilerInterface.doSearch("https://return.gst.gov.in/returns/auth/api/dropdown", "null");
            isDropdown = true;
            showProgress();
        } else {
            GstYearModal.Data.Years[] years = dataYears.getData().getYears();
            for (GstYearModal.Data.Years year : years) {
                yearArray.add(year.getYear());
            }
            // Newest financial year first
            Collections.sort(yearArray, (lhs, rhs) -> {
                // The key is the integer before the first "-": "2022-23" sorts by 2022, so
                // "2023-24" comes before "2022-23".
                Integer lhsYear = Integer.valueOf(lhs.split("-")[0].trim());
                Integer rhsYear = Integer.valueOf(rhs.split("-")[0].trim());
                return rhsYear.compareTo(lhsYear);
            });
            binding.years.setOnClickListener(view -> {
                PopUpClass puc = new PopUpClass();
                puc.initWindow(binding.years);
                puc.setItems(yearArray);
                // Picking a year clears the month text and both selection holders. It then refills
                // the local list with that year's months, all marked unselected.
                puc.setInterface((item, position) -> {
                    monthArray.clear();
                    binding.years.setText(item);
                    this.monthArray = new ArrayList[]{new ArrayList<>()};
                    this.rtnPeriods = new ArrayList[]{new ArrayList<>()};
                    binding.months.setText("");
                    for (GstYearModal.Data.Years year : years) {
                        if (year.getYear().equals(item)) {
                            for (int i = 0; i < year.getMonths().length; i++) {
                                monthArray.add(new MonthArray(year.getMonths()[i].getMonth(), year.getMonths()[i].getValue(), false));
                            }
                        }
                    }
                });
                puc.showPopupWindow(binding.years, getActivity(), false);
            });
            binding.months.setOnClickListener(view -> {
                MonthPopupClass monthPopupClass = new MonthPopupClass();
                monthPopupClass.initWindow(binding.months);
                monthPopupClass.setItems(monthArray, this.monthArray[0], rtnPeriods[0]);
                // The callback gives parallel lists of month labels and return periods. Labels A,B
                // with periods P1,P2 produce the text "A,B", with the final comma cut by
                // substring, and returnPeriod "P1,P2,".
                monthPopupClass.setInterface((months, rtnPeriod) -> {
                    this.monthArray[0] = months;
                    this.rtnPeriods[0] = rtnPeriod;
                    StringBuilder dummy = new StringBuilder();
                    returnPeriod = new StringBuilder();
                    if (months.size() != 0) {
                        for (int i = 0; i < months.size(); i++) {
                            dummy.append(months.get(i)).append(",");
                            returnPeriod.append(rtnPeriod.get(i)).append(",");
                        }
                        binding.months.setText(dummy.toString().substring(0, dummy.toString().length() - 1));
                    } else {
                        // An empty selection leaves returnPeriod empty and the months text blank,
                        // which the search button's months check rejects.
                        binding.months.setText("");
                    }
                });
                monthPopupClass.showPopupWindow(binding.months, getActivity());
            });
        }
    }
}
