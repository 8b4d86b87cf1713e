/*
 * Base class for the app's activities. onCreate builds a FragmentHelper on the support fragment
 * manager, stores this activity in mActivity, colours the status bar and creates a Utils for the
 * activity. mActivity is assigned before setStatusBarColor and Utils, which both read it.
 * Subclasses must call super.onCreate before using these fields and must implement initUI. The
 * navigation helpers differ in intent flags, in extras and in whether the current activity
 * finishes.
 */
package ixbebex.in.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ixbebex.in.Helper.FragmentHelper;
import ixbebex.in.R;
import ixbebex.in.utils.Utils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * These fields are public and are filled in onCreate, so they are null until super.onCreate
     * has run.
     */
    public FragmentHelper mFragmentHelper;
    public Activity mActivity;
    public Utils utils;
    public String rs = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentHelper = new FragmentHelper(getSupportFragmentManager());
        mActivity = this;
        setStatusBarColor();
        utils = new Utils(mActivity);
    }



    /**
     * Runs only on API 19 and above. It clears the translucent-status flag and enables system bar
     * background drawing, which the window needs before the status bar colour shows. Exceptions
     * are printed and swallowed, so a failure leaves the default colour.
     */
    private void setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Window window = mActivity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }


    public abstract void initUI();

    public void moveNext() {
    }

    /**
     * Uses the application context, so the long toast can outlive this activity.
     */
    public void showToast(String toast) {
        Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_LONG).show();
    }

    /**
     * CLEAR_TOP removes any activities above an existing instance of the target. This activity is
     * not finished.
     */
    protected void changeActivity(Class target, Bundle bundle) {
        Intent intent = new Intent(mActivity, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // Starts the target with CLEAR_TOP and NEW_TASK, then finishes this activity
    protected void changeActivity(Class target) {
        Intent intent = new Intent(mActivity, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * A plain start with no flags, so this activity stays on the back stack beneath the target.
     */
    protected void changeActivityWithStack(Class target) {
        Intent intent = new Intent(mActivity, target);
        startActivity(intent);
    }

    protected void changeActivityWithStack(Class target, Bundle bundle) {
        Intent intent = new Intent(mActivity, target);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Same as the two-argument form, but the target's result comes back to onActivityResult under
     * the given code.
     */
    protected void changeActivity(Class target, Bundle bundle, int code) {
        Intent intent = new Intent(mActivity, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivityForResult(intent, code);
    }

    /**
     * The OK button has a null listener, so tapping it only dismisses the dialog.
     */
    public void alertBox(String message) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(mActivity);
        materialAlertDialogBuilder.setMessage(message).setPositiveButton("OK", null).show();
    }

    /**
     * Takes a string resource id and resolves it through mActivity's resources.
     */
    public void alertBox(int message) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(mActivity);
        materialAlertDialogBuilder.setMessage(mActivity.getResources().getString(message)).setPositiveButton("OK", null).show();
    }
}
