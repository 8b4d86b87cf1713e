/*
 * Shows a splash screen for three seconds, then routes to the intro, the home screen or sign-in,
 * based on flags read from SessionLogin.
 */
package ixbebex.in.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ixbebex.in.R;
import ixbebex.in.Session.SessionLogin;
import ixbebex.in.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initUI();
    }

    @Override
    public void initUI() {

        // The 3000 ms delay is posted on the calling thread's looper, which is the main thread
        // here because initUI runs from onCreate.
        new Handler(Looper.myLooper()).postDelayed(this::moveToNextScreen, 3000);

    }

    private void moveToNextScreen() {

        // The intro flag is cleared before the intro opens, so it shows only once.
        if (SessionLogin.getIntro()) {
            SessionLogin.saveIntro(false);
            startActivity(new Intent(mActivity, JavaIntro.class));
            finish();
        } else if (SessionLogin.getLoginSession()) {
            startActivity(new Intent(mActivity, HomeActivity.class));
            finish();
        } else {
            // Only this branch adds a fade transition, and it calls no finish here, unlike the two
            // branches above.
            changeActivity(SignInActivity.class);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

    }
}
