/*
 * Binds the waiting dialog layout, a FrameLayout root with two progress bars and a dismiss text
 * view, all three required. The inflate overloads inflate the view detached, attach it to the
 * parent only on request and pass it to bind. bind looks up each child in turn and returns the
 * holder only when all three are found, otherwise it throws.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class ViewWaitingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final TextView dismiss;

  @NonNull
  public final ProgressBar rotateloading;

  private ViewWaitingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull TextView dismiss,
      @NonNull ProgressBar rotateloading) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.dismiss = dismiss;
    this.rotateloading = rotateloading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaitingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaitingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the view joins the parent only through the explicit
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.view_waiting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaitingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that was
    // missing. For example, if dismiss is absent, the message reports dismiss's resource name and
    // rotateloading is never looked up.
    missingId: {
      id = R.id.ProgressBar;
      ProgressBar ProgressBar = rootView.findViewById(id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = rootView.findViewById(id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.rotateloading;
      ProgressBar rotateloading = rootView.findViewById(id);
      if (rotateloading == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewWaitingDialogBinding((FrameLayout) rootView, ProgressBar, dismiss,
          rotateloading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
