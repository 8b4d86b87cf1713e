/*
 * Runs Google sign-in backed by Firebase, looks the user up on the server, and then opens the home
 * screen. A login tap calls signIn, which checks the network and the terms checkbox, signs out of
 * both Firebase and Google, and then starts the Google picker. onActivityResult turns the returned
 * account's ID token into a Firebase credential, and a successful Firebase sign-in asks
 * UserPresenter for the server user. The presenter answers through the UserView callbacks, and
 * updateUI saves the session, user, bearer token and server record before moving on. The Firebase
 * user and the latest UserPojo are kept in fields so later callbacks can reuse them.
 */
package ixbebex.in.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import ixbebex.in.Session.SessionLogin;
import ixbebex.in.databinding.ActivitySigninBinding;
import ixbebex.in.modal.User;
import ixbebex.in.modal.UserPojo;
import ixbebex.in.presenters.UserPresenter;
import ixbebex.in.utils.Utils;
import ixbebex.in.utils.WaitingDialog;

public class SignInActivity extends BaseActivity implements UserPresenter.UserView {
    private ActivitySigninBinding binding;
    UserPojo userPojo;

    // google authentication
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code attached to the Google sign-in launch; onActivityResult only handles results
     * that carry this same value.
     */
    private static final int RC_SIGN_IN = 101;
    private FirebaseAuth mAuth;
    /**
     * Firebase user captured after a successful credential sign-in; updateUI later reads its name,
     * email and photo from it.
     */
    FirebaseUser user;

    //Api
    UserPresenter userPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySigninBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initUI();
    }

    @Override
    public void initUI() {
        // The activity is both the context and the UserView, so presenter results arrive in
        // showUser, showError and the other overrides below.
        userPresenter = new UserPresenter(this, this);

        mAuth = FirebaseAuth.getInstance();

        configureGoogleSignIn();

        String text = "Terms and Conditions of use";
        SpannableString ss = new SpannableString(text);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // Underlines the whole label, from index 0 to its length, so it reads as a link.
        ss.setSpan(underlineSpan, 0, ss.length(), 0);
        binding.privacy.setText(ss);

        // Opens the terms page; isTerms set to true makes TermsActivity title it as terms rather
        // than privacy policy.
        binding.privacy.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), TermsActivity.class);
            intent.putExtra("isTerms", true);
            intent.putExtra("url", "http://terms.example/termsofuse.html");
            startActivity(intent);
        });

    }

    private void configureGoogleSignIn() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID")
                .requestEmail()
                .build();
        // The client built here is reused by signIn for both the sign-out and the sign-in intent,
        // so initUI must run before any login tap.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    @Override
    public void onStart() {
        super.onStart();
        mAuth.getCurrentUser();
        // Always start from a signed-out state
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
    }

    /**
     * Finishes a sign-in. The waiting dialog is dismissed on every path, and nothing is saved
     * unless both the Firebase user and the server record are present.
     */
    private void updateUI(FirebaseUser firebaseUser, UserPojo userPojo) {
        WaitingDialog.dismiss();
        if (firebaseUser == null || userPojo == null) {
            return;
        }
        SessionLogin.saveLoginSession();

        User user = new User();
        // Capitalises only the first letter and lowercases the rest, e.g. "aBC dEF" becomes "Abc
        // def".
        user.setName(firebaseUser.getDisplayName().substring(0, 1).toUpperCase() + firebaseUser.getDisplayName().substring(1).toLowerCase());
        user.setEmail(firebaseUser.getEmail());
        if (firebaseUser.getPhotoUrl() != null) {
            user.setImage(firebaseUser.getPhotoUrl().toString());
        } else {
            // Stores an empty string rather than null when the account has no photo.
            user.setImage("");
        }
        SessionLogin.saveUser(user);
        // The token is saved with a "bearer " prefix, the same form that updateUserPojo writes.
        SessionLogin.saveToken("bearer " + userPojo.getResults().getToken());
        SessionLogin.saveUserPojo(userPojo);
        changeActivity(HomeActivity.class);
    }

    private void signIn() {
        if (!Utils.isNetworkConnected(getApplicationContext())) {
            showToast("Please check your internet connection");
            return;
        }

        // Sign-in is refused until the terms checkbox is ticked; the network check runs first, so
        // an offline user sees the connection message instead.
        if (!binding.privacyCheck.isChecked()) {
            showToast("Please read and agree to the terms and conditions before proceeding");
            return;
        }
        WaitingDialog.show(SignInActivity.this);

        // Both Firebase and the Google client are signed out first, so Google shows its account
        // chooser instead of silently reusing the last account.
        mAuth.signOut();
        mGoogleSignInClient.signOut().addOnCompleteListener(this,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@androidx.annotation.NonNull Task<Void> task) {
                        // The dialog shown above only covers the sign-out. It is closed before the
                        // Google screen takes over and is shown again in onActivityResult.
                        WaitingDialog.dismiss();
                        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                        startActivityForResult(signInIntent, RC_SIGN_IN);

                    }
                });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other request code only reach the superclass.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // If getResult throws ApiException, both calls below are skipped, so no dialog is
            // opened and the failure is only logged.
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // Firebase sign-in completes asynchronously, so the dialog shown next stays up
                // until updateUI dismisses it or hideProgress is called.
                firebaseAuthWithGoogle(account.getIdToken());
                WaitingDialog.show(SignInActivity.this);
            } catch (ApiException e) {
                // Google Sign In failed
                Log.w("", "Google sign in failed", e);
            }
        }
    }

    private void firebaseAuthWithGoogle(String idToken) {
        // Only the Google ID token is passed; the access token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@androidx.annotation.NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, fetch the user's account from the server
                            Log.d("", "signInWithCredential:success");
                            // Kept in the field because the presenter's answer arrives later in
                            // showUser, which hands this user to updateUI.
                            user = mAuth.getCurrentUser();
                            userPresenter.getUser(user.getEmail(), user.getDisplayName());

                        } else {
                            // If sign in fails, display a message to the user.
                            Log.w("", "signInWithCredential:failure", task.getException());
                            Snackbar.make(binding.rootLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                            // Passing nulls makes updateUI only close the waiting dialog.
                            updateUI(null, null);
                        }
                    }
                });
    }

    /**
     * Starts the sign-in flow; all of the checks live in signIn.
     */
    public void onClickLogin(View view) {
        signIn();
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
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showUser(UserPojo userPojo) {
        // updateUI uses the parameter, so the field is set afterwards only for later callbacks
        // such as showMismatchDeviceIdError and updateUserAndSignin.
        updateUI(user, userPojo);
        this.userPojo = userPojo;
    }

    /**
     * Asks whether to move the login to this device. "Yes" sends the id from the stored userPojo
     * to updateId; "No" only closes the dialog.
     */
    @Override
    public void showMismatchDeviceIdError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Logout from other devices and login here.");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Reads the field, so a UserPojo must already have arrived through showUser or
                // updateUserPojo.
                userPresenter.updateId(userPojo.getResults().getOutput().get_id());
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void showCompanyProfile(String msg) {

    }

    @Override
    public void updateUserAndSignin() {
        // Reuses the stored Firebase user and UserPojo; if either is unset, updateUI only
        // dismisses the dialog.
        updateUI(user, userPojo);
    }

    @Override
    public void updateUserPojo(UserPojo userPojo) {
        // Refreshes the saved bearer token and keeps the new record for a later
        // updateUserAndSignin, without leaving the screen.
        SessionLogin.saveToken("bearer " + userPojo.getResults().getToken());
        this.userPojo = userPojo;
    }

    /**
     * The body is empty and super is not called, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
