/*
 * Form screen that creates a company or, when a company arrives in the intent, edits it. Tapping
 * the button checks that name and GSTIN are filled, then asks the presenter to look up the
 * upper-cased GSTIN. Only when the presenter calls showResult is the form copied into the company
 * and stored through the view model, as an insert for a new record or an update otherwise.
 * Progress and errors from the lookup come back through the view callbacks.
 */
package ixbebex.in.activity;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;

import androidx.lifecycle.ViewModelProvider;

import ixbebex.in.databinding.ActivityCreateCompanyBinding;
import ixbebex.in.modal.CommonModel;
import ixbebex.in.modal.Company;
import ixbebex.in.modal.GstModel;
import ixbebex.in.presenters.CreateCompanyPresenter;
import ixbebex.in.utils.WaitingDialog;
import ixbebex.in.viewmodel.GstViewModel;

/**
 * Creates a company, or edits the one passed as "company". The GSTIN is looked up before the
 * company is saved; the caller gets RESULT_OK.
 */
public class CreateCompanyActivity extends BaseActivity implements CreateCompanyPresenter.CreateCompanyView {

    ActivityCreateCompanyBinding binding;
    CreateCompanyPresenter presenter;
    GstViewModel gstViewModel;
    Company company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateCompanyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        gstViewModel = new ViewModelProvider(this).get(GstViewModel.class);
        presenter = new CreateCompanyPresenter(this);
        initUI();
    }

    @Override
    public void initUI() {
        // Null means create mode; the title, the button text and the later insert-or-update choice
        // all follow from it.
        company = getIntent().getParcelableExtra("company");
        binding.header.tvTitle.setText(company == null ? "Create company" : "Edit company");
        binding.header.ivBack.setOnClickListener(v -> finish());
        if (company != null) {
            binding.etCompanyName.setText(company.getCompanyName());
            binding.etGstin.setText(company.getGstin());
            binding.etPassword.setText(company.getPassword());
            // Remember starts ticked only when a non-empty password was stored, matching how
            // showResult saves it.
            binding.rememberCheck.setChecked(company.getPassword() != null && !company.getPassword().isEmpty());
            binding.bCreate.setText("Update");
        }
        // A null transformation method means the text is visible, so each tap switches between
        // masked and plain.
        binding.imageViewHide.setOnClickListener(v -> binding.etPassword.setTransformationMethod(
                binding.etPassword.getTransformationMethod() == null ? PasswordTransformationMethod.getInstance() : null));
        binding.bCreate.setOnClickListener(v -> {
            if (binding.etCompanyName.getText().toString().trim().isEmpty()) {
                showToast("Enter company name");
            } else if (binding.etGstin.getText().toString().trim().isEmpty()) {
                showToast("Enter GSTIN");
            } else {
                presenter.getGst(binding.etGstin.getText().toString().trim().toUpperCase());
            }
        });
    }

    @Override
    public void showResult(GstModel gstModel) {
        if (company == null)
            company = new Company();
        company.setCompanyName(binding.etCompanyName.getText().toString().trim());
        company.setGstin(binding.etGstin.getText().toString().trim().toUpperCase());
        // The portal password is kept only when "remember" is ticked.
        company.setPassword(binding.rememberCheck.isChecked() ? binding.etPassword.getText().toString() : "");
        // An id of 0 marks a company with no stored row yet, so it is inserted; any other id
        // updates that row.
        if (company.getId() == 0)
            gstViewModel.insertCompany(company);
        else
            gstViewModel.updateCompanty(company);
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showCommonResult(CommonModel model) {
    }

    @Override
    public void showProgress() {
        WaitingDialog.show(this);
    }

    @Override
    public void hideProgress() {
        WaitingDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }
}
