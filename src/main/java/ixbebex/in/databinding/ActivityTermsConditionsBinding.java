/*
 * Inflates activity_terms_conditions and keeps references to the agree button and the close icon.
 * bind looks up b_agree and then iv_close and throws on the first one missing, so both fields are
 * never null.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

/**
 * Binds activity_terms_conditions, the terms prompt: the close icon and the agree button.
 */
public final class ActivityTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button with id b_agree; click handling is set by whatever screen uses this binding.
   */
  @NonNull
  public final Button bAgree;

  @NonNull
  public final ImageView ivClose;

  private ActivityTermsConditionsBinding(@NonNull LinearLayout rootView, @NonNull Button bAgree,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.bAgree = bAgree;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root's layout params are resolved only when a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards, so attachToParent=true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_terms_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsConditionsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks out with id left on the failing view.
    missingId: {
      id = R.id.b_agree;
      Button bAgree = rootView.findViewById(id);
      if (bAgree == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root must be a LinearLayout.
      return new ActivityTermsConditionsBinding((LinearLayout) rootView, bAgree, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its full resource name, taken from the id left by the
    // labelled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
