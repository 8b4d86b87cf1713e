/*
 * Gives app fragments shared setup and helpers for the host activity. onAttach keeps the context,
 * and onCreate builds a FragmentHelper over the fragment's manager. onViewCreated caches the host
 * activity, builds Utils from it, records the activity's class name and hides the soft keyboard.
 * The activity-switching and alert helpers use mActivity, so they depend on onViewCreated having
 * run first.
 */
package ixbebex.in.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ixbebex.in.Helper.FragmentHelper;
import ixbebex.in.utils.Utils;

public class BaseFragment extends Fragment {
    Context mContext;
    /**
     * Static, so it is shared by every instance; each onViewCreated overwrites it with its host
     * activity's simple class name.
     */
    private static String TAG = "";

    public Activity mActivity;
    public Utils utils;

    FragmentHelper mFragmentHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance, over the fragment manager that holds this fragment.
        mFragmentHelper = new FragmentHelper(getFragmentManager());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        utils = new Utils(mActivity);
        TAG = mActivity.getClass().getSimpleName();
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the new view's window token, so a keyboard still open when this screen appears is
        // closed.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    protected void changeActivity(Class activity, Bundle objbundle) {

        Intent intent = new Intent(mActivity, activity);
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are finished and it comes to the front instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(objbundle);
        requireActivity().startActivity(intent);
    }

    protected void changeActivity(Class activity, Bundle objbundle, int requestCode) {

        Intent intent = new Intent(mActivity, activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(objbundle);
        // Started through the host activity, so the result goes to the activity's onActivityResult
        // with this request code.
        requireActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * Unlike the other overloads, this one adds no CLEAR_TOP flag and no extras.
     */
    protected void changeActivity(Class activity, int requestCode) {

        Intent intent = new Intent(mActivity, activity);
        requireActivity().startActivityForResult(intent, requestCode);
    }


    protected void changeActivity(Class activity) {

        Intent intent = new Intent(mActivity, activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        requireActivity().startActivity(intent);
    }


    protected void finish() {
        requireActivity().finish();
    }

    protected void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    public void showToast(String message) {
        // Uses getActivity() rather than mActivity, so it can be called before
        // onViewCreated has run.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    public void alertBox(String message) {
        // A null listener on OK means the button only dismisses the dialog.
        new MaterialAlertDialogBuilder(mActivity).setMessage(message).setPositiveButton("OK", null).show();
    }

    public void alertBox(int message) {
        // Takes a string resource id and resolves it through the activity's resources.
        new MaterialAlertDialogBuilder(mActivity).setMessage(mActivity.getResources().getString(message)).setPositiveButton("OK", null).show();
    }


}
