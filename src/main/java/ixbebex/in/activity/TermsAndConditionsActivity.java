/*
 * Shows a terms screen: the close button finishes the activity, and the agree button opens
 * SignInActivity with a fade transition.
 */
package ixbebex.in.activity;

import android.os.Bundle;
import android.view.View;

import ixbebex.in.R;
import ixbebex.in.databinding.ActivityTermsConditionsBinding;

public class TermsAndConditionsActivity extends BaseActivity {

    private ActivityTermsConditionsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermsConditionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }

    @Override
    public void initUI() {
        binding.ivClose.setOnClickListener(view -> finish());
        // Agreeing calls no finish here; only the close button does.
        binding.bAgree.setOnClickListener(view -> {
            changeActivity(SignInActivity.class);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        });
    }
}
