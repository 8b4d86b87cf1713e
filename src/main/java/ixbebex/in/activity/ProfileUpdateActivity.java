/*
 * Fills a profile form from the stored User and UserPojo, validates the GSTIN and sends the edited
 * fields to the presenter as JSON along with the user's email. On success the returned UserPojo
 * replaces the stored one and the typed name is written into the stored User, since that object is
 * kept separately. In subscribe mode a GSTIN is required, and the payment screen opens only if the
 * saved profile comes back with one. Errors hide the progress dialog, which the click handler
 * itself shows.
 */
package ixbebex.in.activity;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import ixbebex.in.Session.SessionLogin;
import ixbebex.in.databinding.ActivityProfileUpdateBinding;
import ixbebex.in.modal.User;
import ixbebex.in.modal.UserPojo;
import ixbebex.in.presenters.ProfileUpdatePresenter;
import ixbebex.in.utils.WaitingDialog;

/**
 * Edits the profile and saves it through the backend. With "forSubscribe", payment follows once
 * a GSTIN is saved.
 */
public class ProfileUpdateActivity extends BaseActivity implements ProfileUpdatePresenter.ProfileUpdateView {

    ActivityProfileUpdateBinding binding;
    ProfileUpdatePresenter presenter;
    boolean forSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new ProfileUpdatePresenter(this);
        initUI();
    }

    @Override
    public void initUI() {
        forSubscribe = getIntent().getBooleanExtra("forSubscribe", false);
        binding.header.tvTitle.setText("Update profile");
        binding.header.ivBack.setOnClickListener(v -> finish());
        binding.header.trailingIconTitle.setOnClickListener(v -> finish());
        User user = SessionLogin.getUser();
        UserPojo.Output output = SessionLogin.getUserPojo().getResults().getOutput();
        if (!user.getImage().isEmpty())
            Glide.with(this).load(user.getImage()).into(binding.ivProfile);
        binding.name.setText(user.getName());
        binding.emailAddress.setText(user.getEmail());
        // The email is shown read-only; it reaches the presenter as a separate argument, not as a
        // JSON field.
        binding.emailAddress.setEnabled(false);
        binding.gstinNumber.setText(output.getGstin());
        binding.mobileNumber.setText(output.getMobileNumber());
        binding.street.setText(output.getStreet());
        binding.city.setText(output.getCity());
        binding.state.setText(output.getState());
        binding.pincode.setText(output.getPincode());
        if (forSubscribe)
            binding.updateText.setText("Update and subscribe");
        binding.updateProfile.setOnClickListener(v -> {
            String gstin = text(binding.gstinNumber.getText()).toUpperCase();
            // Subscribe mode needs a GSTIN; otherwise an empty one is accepted, but a non-empty
            // one must pass the format check either way.
            if (forSubscribe && gstin.isEmpty()) {
                showToast("Please enter your GSTIN");
                return;
            }
            if (!gstin.isEmpty() && !SupplierImportActivity.isValidGSTNo(gstin)) {
                showToast("Enter valid GSTIN");
                return;
            }
            JsonObject jsonObject = new JsonObject();
            // The record id comes from the stored profile read when the screen opened, not from
            // the form.
            jsonObject.addProperty("id", output.get_id());
            jsonObject.addProperty("userName", text(binding.name.getText()));
            jsonObject.addProperty("gstin", gstin);
            jsonObject.addProperty("mobileNumber", text(binding.mobileNumber.getText()));
            jsonObject.addProperty("street", text(binding.street.getText()));
            jsonObject.addProperty("city", text(binding.city.getText()));
            jsonObject.addProperty("state", text(binding.state.getText()));
            jsonObject.addProperty("pincode", text(binding.pincode.getText()));
            showProgress();
            presenter.updatePofile(jsonObject, user.getEmail());
        });
    }

    /**
     * Turns a null field into "" and trims the rest, so every JSON value is a non-null string.
     */
    static String text(CharSequence value) {
        return value == null ? "" : value.toString().trim();
    }

    @Override
    public void success(UserPojo userPojo) {
        SessionLogin.saveUserPojo(userPojo);
        User user = SessionLogin.getUser();
        user.setName(text(binding.name.getText()));
        SessionLogin.saveUser(user);
        showToast("Profile updated successfully");
        // Checks the GSTIN the server returned, not the typed one, before moving on to payment.
        String gstin = userPojo.getResults().getOutput().getGstin();
        if (forSubscribe && gstin != null && !gstin.isEmpty())
            startActivity(new Intent(getApplicationContext(), PaymentActivity.class));
        // Finishes in both cases, so Back from payment skips this form.
        finish();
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
    public void showError(String error) {
        // Hides the dialog here because the click handler showed it directly before calling the
        // presenter.
        hideProgress();
        showToast(error);
    }
}
