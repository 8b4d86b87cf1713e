/*
 * Shows the signed-in user's profile from the session and links out to editing, web pages, mail,
 * sharing and logout. showUser runs on every onResume, so changes saved by the edit screen appear
 * on return. It reads both the stored User and the stored UserPojo; the subscription state drives
 * both the status text and whether a banner ad loads. Logout clears the login flag, signs out of
 * Firebase, resets the first-time flag and finishes the task before opening sign-in.
 */
package ixbebex.in.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.auth.FirebaseAuth;

import ixbebex.in.Session.SessionLogin;
import ixbebex.in.databinding.ActivityProfileBinding;
import ixbebex.in.modal.UserPojo;
import ixbebex.in.utils.Utils;

/**
 * The user's profile: name, photo and subscription from the session, with edit, terms, privacy,
 * help, refer and logout.
 */
public class ProfileActivity extends BaseActivity {

    ActivityProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown again on return, since ProfileUpdateActivity saves a new user.
        showUser();
    }

    @Override
    public void initUI() {
        binding.header.tvTitle.setText("Profile");
        binding.header.ivBack.setOnClickListener(v -> finish());
        binding.header.trailingIconTitle.setOnClickListener(v -> finish());
        binding.editProfile.setOnClickListener(v -> changeActivityWithStack(ProfileUpdateActivity.class));
        // Both pages open in TermsActivity; isTerms tells it which of the two the URL is.
        binding.termsAndConditions.setOnClickListener(v -> openPage(true, "http://terms.example/termsofuse.html"));
        binding.privacyPolicy.setOnClickListener(v -> openPage(false, "http://terms.example/privacypolicy.html"));
        // A bare mailto: URI with ACTION_SENDTO offers only apps that handle mail and leaves the
        // recipient empty.
        binding.helpandsupport.setOnClickListener(v -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, "Help and support"), "Help and support")));
        binding.referToFriends.setOnClickListener(v -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Try this GST app: https://play.google.com/store/apps/details?id=ixbebex.in"), "Refer to friends")));
        binding.logout.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("Are you sure you want to logout ? ")
                .setPositiveButton("Yes", (dialog, which) -> {
                    SessionLogin.clearLoginSession();
                    FirebaseAuth.getInstance().signOut();
                    SessionLogin.saveFirstTime(false);
                    // Home stays below this screen, so the whole task is closed.
                    finishAffinity();
                    changeActivity(SignInActivity.class);
                })
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .show());
    }

    void showUser() {
        // getUser and getUserPojo return null when nothing is saved, so this method needs a
        // session with both objects stored.
        binding.profileName.setText(SessionLogin.getUser().getName());
        binding.text1.setText(SessionLogin.getUser().getEmail());
        if (!SessionLogin.getUser().getImage().isEmpty())
            Glide.with(this).load(SessionLogin.getUser().getImage()).into(binding.ivProfile);
        UserPojo.Output output = SessionLogin.getUserPojo().getResults().getOutput();
        // Pro is any non-null proUser other than the string "false": "true" gives Subscribed,
        // while null or "false" give Free trial.
        boolean pro = output.getProUser() != null && !output.getProUser().equals("false");
        binding.subscription.setText(pro ? "Subscribed" : "Free trial");
        // expiryInDays is parsed as an integer: "5" gives "Valid till", while "0" or "-2" give
        // "Expired on"; a non-numeric value throws NumberFormatException.
        binding.updatedDates.setText(Integer.parseInt(SessionLogin.getUserPojo().getResults().getExpiryInDays()) > 0 ? "Valid till" : "Expired on");
        binding.updatedDate.setText(Utils.convertDate(output.getExpiryDate()));
        // Subscribers get no ad; others load one each time the profile is shown.
        if (pro) {
            binding.adView.setVisibility(View.GONE);
        } else {
            binding.adView.loadAd(new AdRequest.Builder().build());
        }
    }

    void openPage(boolean isTerms, String url) {
        Intent intent = new Intent(getApplicationContext(), TermsActivity.class);
        intent.putExtra("isTerms", isTerms);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
