/*
 * Builds its intro layout in code: a centered column with the app name, a one-line description and
 * a button. The button opens TermsAndConditionsActivity and finishes this screen, so Back does not
 * return to the intro.
 */
package ixbebex.in.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixbebex.in.R;

/**
 * First-run intro, opened once by SplashActivity; "Get started" leads to the terms screen.
 */
public class JavaIntro extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    @Override
    public void initUI() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // These padding values are raw pixels, unlike setTextSize below, which takes scaled
        // pixels.
        layout.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        title.setTextSize(24);
        TextView text = new TextView(this);
        text.setText("Search taxpayers, fetch GSTR-2A invoices of your suppliers and calculate GST.");
        text.setPadding(0, 24, 0, 24);
        Button start = new Button(this);
        start.setText("Get started");
        start.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, TermsAndConditionsActivity.class));
            finish();
        });
        layout.addView(title);
        layout.addView(text);
        layout.addView(start);
        setContentView(layout);
    }
}
