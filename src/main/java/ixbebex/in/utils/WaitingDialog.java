/*
 * Keeps one static Dialog. show first dismisses the previous dialog, then builds a non-cancellable
 * one from the waiting layout, whose dismiss view closes it through dismiss().
 */
package ixbebex.in.utils;

import android.app.Activity;
import android.app.Dialog;

import ixbebex.in.databinding.ViewWaitingDialogBinding;

/**
 * One app-wide waiting dialog; show() replaces any dialog still showing.
 */
public class WaitingDialog {

    private static Dialog dialog;

    public static void show(Activity activity) {
        dismiss();
        ViewWaitingDialogBinding binding = ViewWaitingDialogBinding.inflate(activity.getLayoutInflater());
        dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        // Back presses and outside touches do not close it, so the code that shows it must reach
        // dismiss on every path, errors included.
        dialog.setCancelable(false);
        binding.dismiss.setOnClickListener(v -> dismiss());
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a second dismiss does nothing.
        dialog = null;
    }
}
