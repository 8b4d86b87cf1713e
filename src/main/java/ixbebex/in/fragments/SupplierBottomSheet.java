/*
 * Adds a supplier to a company after its GSTIN has been checked online. Once the upper-cased GSTIN
 * reaches 15 characters it goes to AddSupplierInterface.gstin. The host sends the reply back to
 * setGstResult, which after a one-second delay parses it with Gson and fills in the trade name,
 * registration date, constitution and a green or red status. Saving needs a name, a GSTIN and
 * isValidGst. A saved supplier is inserted through GstViewModel and posted to its
 * supplierLiveData, then the form is reset and the host is told. setInterface must come before the
 * view is created, because initUI only sets up the form when company is non-null.
 */
package ixbebex.in.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;

import ixbebex.in.R;
import ixbebex.in.Session.SessionLogin;
import ixbebex.in.base.BaseDialogue;
import ixbebex.in.databinding.FragmentSupplierBottomSheetBinding;
import ixbebex.in.modal.Company;
import ixbebex.in.modal.SearchedTaxpayerModel;
import ixbebex.in.modal.Supplier;
import ixbebex.in.viewmodel.GstViewModel;

public class SupplierBottomSheet extends BaseDialogue {
    private FragmentSupplierBottomSheetBinding binding;
    /**
     * Receives each GSTIN lookup request and the notice that a supplier was added.
     */
    AddSupplierInterface suppilerInterface;
    /**
     * Its id owns every inserted supplier, and its name fills the title and avatar.
     */
    Company company;
    private GstViewModel gstViewModel;
    /**
     * Last raw lookup response. A delayed runnable for an older response finds a newer one here
     * and does nothing.
     */
    String result = "";
    /**
     * Cleared on every edit of the GSTIN, on every new lookup response and after saving. It becomes
     * true only one second after a non-error response that is still the latest.
     */
    boolean isValidGst = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSupplierBottomSheetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The view model is created before initUI because the create button's handler saves
        // through it.
        gstViewModel = new ViewModelProvider(this).get(GstViewModel.class);
        initUI();
    }

    void initUI() {
        // Without a company only the back button and the ad are set up; the GSTIN field and create
        // button get no listeners.
        if (company != null) {
            binding.gstDetailActivity.setVisibility(View.GONE);
            binding.etGstin.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            binding.header.tvTitle.setText(company.getCompanyName());
            binding.etGstin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // An edited GSTIN is no longer the one the last lookup verified.
                    isValidGst = false;
                    // Any length of 15 or more starts a lookup, so typing a 16th character sends a
                    // second one; the old details are hidden until setGstResult answers and
                    // dismisses the progress.
                    if (editable.length() >= 15) {
                        suppilerInterface.gstin(editable.toString());
                        binding.gstDetailActivity.setVisibility(View.GONE);
                        binding.etSupplierName.setText("");
                        binding.validLabel.setVisibility(View.GONE);
                        showProgressDialogue();
                    }
                }
            });
            // Only the first character of the company name is shown, as an avatar initial.
            binding.tvCompanyName.setText(company.getCompanyName().substring(0, 1));
            binding.tvName.setText(company.getCompanyName());
            binding.bCreate.setOnClickListener(view -> {
                if (validation()) {
                    String name = binding.etSupplierName.getText().toString();
                    // Capitalises the first letter and lower-cases the rest, so "aBC tRADERS"
                    // becomes "Abc traders"; validation has already made sure the name is not
                    // empty.
                    name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
                    String gstin = binding.etGstin.getText().toString();
                    Supplier supplier = new Supplier();
                    supplier.setSupplierName(name);
                    supplier.setGstin(gstin);
                    // The supplier is inserted under the company id, and the same object is posted
                    // to supplierLiveData for observers.
                    gstViewModel.insertSupplier(company.getId(), supplier);
                    gstViewModel.supplierLiveData.postValue(supplier);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("company", company);
                    binding.gstDetailActivity.setVisibility(View.GONE);
                    binding.etSupplierName.setText("");
                    // Clearing the GSTIN fires afterTextChanged with length 0, which starts no
                    // lookup.
                    binding.etGstin.setText("");
                    isValidGst = false;
                    showToast("Supplier added successfully !");
                    // The host is told only after the form has been reset.
                    suppilerInterface.supplierAdded();
                }
            });
        }
        binding.header.ivBack.setOnClickListener(v -> dismiss());
        // Ads follow the same rule as elsewhere: shown when the pro-user flag is null or "false",
        // hidden otherwise.
        if (SessionLogin.getUserPojo().getResults().getOutput().getProUser() == null || SessionLogin.getUserPojo().getResults().getOutput().getProUser().equals("false"))
            setupAd();
        else
            binding.adView.setVisibility(View.GONE);
    }

    void setupAd(){
        AdRequest adRequest =
                new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }

    /**
     * The flag is cleared and the progress dismissed before anything else, so an empty reply
     * simply leaves the GSTIN unverified.
     */
    public void setGstResult(String s) {
        result = s;
        isValidGst = false;
        dismissProgress();
        if (!result.isEmpty()) {
            // The error label appears after the same one-second delay as a successful result, and
            // isValidGst stays false.
            if (result.equals("Enter valid GSTIN")) {
                new Handler().postDelayed(() -> {
                    if (getActivity() == null) return; // the sheet was closed meanwhile
                    getActivity().runOnUiThread(() -> {
                        binding.validLabel.setVisibility(View.VISIBLE);
                    });
                }, 1000);
                return;
            }

            new Handler().postDelayed(() -> {
                if (getActivity() == null) return; // the sheet was closed meanwhile
                getActivity().runOnUiThread(() -> {
                    // A newer reply came in the meantime: it alone decides.
                    if (!s.equals(result)) return;
                    isValidGst = true;
                    binding.validLabel.setVisibility(View.GONE);
                    binding.gstDetailActivity.setVisibility(View.VISIBLE);
                    // The reply is parsed into SearchedTaxpayerModel; the trade name fills the
                    // supplier name field, which the user can still edit before saving.
                    SearchedTaxpayerModel suppilerModel = new Gson().fromJson(result, SearchedTaxpayerModel.class);
                    binding.etSupplierName.setText(suppilerModel.getTradeName());
                    binding.lastUpdatedDate.setText(suppilerModel.getDateofRegistration());
                    binding.constitution.setText(suppilerModel.getConstitutionofBusiness());
                    // Only the exact status "Active" turns green; any other value, for example
                    // "Cancelled", is shown in red.
                    if (suppilerModel.getGSTINUINStatus().equals("Active"))
                        binding.gstStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                    else binding.gstStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                    binding.gstStatus.setText(suppilerModel.getGSTINUINStatus());
                });
            }, 1000);
        }
    }

    @Override
    protected void OnDismiss() {

    }

    /**
     * This must be called before the view is created, because initUI reads company only once.
     */
    public void setInterface(AddSupplierInterface suppilerInterface, Company company) {
        this.suppilerInterface = suppilerInterface;
        this.company = company;
    }

    /**
     * Checks run in order and stop at the first failure; isValidGst is true only when the latest
     * lookup succeeded and the GSTIN has not been edited since.
     */
    private boolean validation() {
        String name = binding.etSupplierName.getText().toString();
        String gstin = binding.etGstin.getText().toString();
        if (name.isEmpty()) {
            showToast("Supplier name is empty");
            return false;
        } else if (gstin.isEmpty()) {
            showToast("GSTIN is empty");
            return false;
        } else if (!isValidGst) {
            showToast("Gst is invalid");
            return false;
        }
        return true;
    }

    void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
    public interface SuppilerInterface {
        void gstin(String s);

        void sendCaptcha(String s);
        void do2bDownload(boolean download,String path);

        void doSearch(String gstin,String captcha);
        void changeCompany(Company company);
    }
    /**
     * Of these methods, this sheet calls only gstin and supplierAdded.
     */
    public interface AddSupplierInterface {
        void gstin(String s);

        void doSearch(String gstin,String captcha);
        void supplierAdded();

        void sendCaptcha(String s);
    }
}
