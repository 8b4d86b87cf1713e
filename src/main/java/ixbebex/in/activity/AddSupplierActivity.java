/*
 * Lets the user add a supplier, made of a name and a GSTIN, under the company passed in the
 * launching intent's "company" parcelable extra. Without that extra only the back button is wired,
 * and the create button does nothing. On create, the input goes through validation(), the name is
 * capitalised, and the supplier is inserted through GstViewModel for the company id. The same
 * supplier is also posted to supplierLiveData for its observers. When the presenter delivers GST
 * details, showResult() fills the detail views from a GstModel.
 */
package ixbebex.in.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import ixbebex.in.R;
import ixbebex.in.databinding.ActivityAddSupplierBinding;
import ixbebex.in.modal.CommonModel;
import ixbebex.in.modal.Company;
import ixbebex.in.modal.GstModel;
import ixbebex.in.modal.Supplier;
import ixbebex.in.presenters.CreateCompanyPresenter;
import ixbebex.in.viewmodel.GstViewModel;

public class AddSupplierActivity extends BaseActivity implements CreateCompanyPresenter.CreateCompanyView {


    /**
     * Created in onCreate after initUI(), with this activity as its view callback.
     */
    CreateCompanyPresenter createCompanyPresenter;
    private ActivityAddSupplierBinding binding;
    private GstViewModel gstViewModel;
    /**
     * Set to true once showResult() has filled in GST details.
     */
    boolean isValidGst = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddSupplierBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Scoped to this activity and set before initUI() wires the create button that uses it.
        gstViewModel = new ViewModelProvider(this).get(GstViewModel.class);
        initUI();
        createCompanyPresenter = new CreateCompanyPresenter(this);

    }

    @Override
    public void initUI() {
        // changeActivity(Class) adds CLEAR_TOP and NEW_TASK and finishes this activity, so back
        // always returns to the home screen.
        binding.header.ivBack.setOnClickListener(view -> {
            changeActivity(HomeActivity.class);
        });
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Company company = extras.getParcelable("company");
            if (company != null) {

                // AllCaps turns lower-case letters into upper case as they are typed, so the GSTIN
                // is validated and saved in upper case.
                binding.etGstin.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                binding.etGstin.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });


                binding.header.tvTitle.setText("Add Supplier");
                // The first character of the company name becomes the avatar letter. An empty name
                // would make substring(0, 1) throw StringIndexOutOfBoundsException.
                String companyAlphabeticValue = company.getCompanyName().substring(0, 1);
                binding.tvCompanyName.setText(companyAlphabeticValue);

                binding.tvName.setText(company.getCompanyName());

                binding.bCreate.setOnClickListener(view -> {
                    if (validation()) {
                        String name = binding.etSupplierName.getText().toString();
                        // validation() has already rejected an empty name, so substring(0, 1) is
                        // safe here. Example: "mEHTA traders" becomes "M" + "ehta traders", giving
                        // "Mehta traders".
                        String supplierName = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
                        String gstin = binding.etGstin.getText().toString();
                        Supplier supplier = new Supplier();
                        supplier.setSupplierName(supplierName);
                        supplier.setGstin(gstin);
                        // Stored under the company id. The same object is posted so observers of
                        // supplierLiveData can add it without reading the database again.
                        gstViewModel.insertSupplier(company.getId(), supplier);
                        gstViewModel.supplierLiveData.postValue(supplier);
                        // The fields are cleared and the activity stays open, so another supplier
                        // can be entered straight away.
                        binding.etGstin.setText("");
                        binding.etSupplierName.setText("");
                        showToast("Supplier added");

                    }
                });

            }
        }
    }

    /**
     * The checks run in order and stop at the first failure with a single toast. The GSTIN format
     * check is left to SupplierImportActivity.isValidGSTNo.
     */
    private boolean validation() {
        String supplierName = binding.etSupplierName.getText().toString();
        String gstin = binding.etGstin.getText().toString();

        if (supplierName.isEmpty()) {
            showToast("Supplier name is empty");
            return false;
        }

        if (gstin.isEmpty()) {
            showToast("GSTIN is empty");
            return false;
        }

        if (!SupplierImportActivity.isValidGSTNo(gstin)) {
            showToast("Enter valid GSTIN");
            return false;
        }

        return true;

    }

    /**
     * Shows the GST detail block and prefills the supplier name with the trade name. Only a status
     * exactly equal to "Active" (case-sensitive) is coloured green; any other value is red. A null
     * status would throw on equals.
     */
    @Override
    public void showResult(GstModel gstModel) {
        binding.gstDetailActivity.setVisibility(View.VISIBLE);
        binding.etSupplierName.setText(gstModel.getTradename());
        binding.constitution.setText(gstModel.getConstitution());
        binding.gstStatus.setText(gstModel.getStatus());
        if (gstModel.getStatus().equals("Active")) {
            binding.gstStatus.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.gstStatus.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        binding.lastUpdatedDate.setText(gstModel.getLastUpdateDate());
        isValidGst = true;
    }

    @Override
    public void showCommonResult(CommonModel response) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Presenter errors are shown only as a toast.
     */
    @Override
    public void showError(String error) {
        showToast(error);
    }


}
