package ixbebex.in.base;

import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import ixbebex.in.databinding.ProgressBinding;

/**
 * Base for the app's dialog screens: a modal progress dialog over them.
 * Cancelling the progress (back key) calls OnDismiss().
 */
public class BaseDialogue extends DialogFragment {

    private Dialog progressDialog;

    protected void showProgressDialogue() {
        // Built once and reused, so repeated calls show the same dialog instead of stacking new
        // ones.
        if (progressDialog == null) {
            progressDialog = new Dialog(requireActivity());
            progressDialog.setContentView(ProgressBinding.inflate(LayoutInflater.from(requireActivity())).getRoot());
            progressDialog.setCanceledOnTouchOutside(false);
            // Touching outside never cancels; only the back key reaches OnDismiss.
            progressDialog.setOnCancelListener(dialog -> OnDismiss());
        }
        progressDialog.show();
    }

    public void dismissProgress() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Empty by default; subclasses override it to react to a cancelled progress.
     */
    protected void OnDismiss() {
    }
}
