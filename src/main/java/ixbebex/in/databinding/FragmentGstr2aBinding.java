/*
 * Wraps the inflated fragment_gstr2a layout, whose root is a FrameLayout with no child views
 * looked up, so the binding carries only that root. inflate builds the view tree and hands it to
 * bind, which checks for null and casts.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class FragmentGstr2aBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentGstr2aBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGstr2aBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGstr2aBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attaching is done by
    // hand afterwards. With attachToParent true and a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_gstr2a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGstr2aBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGstr2aBinding((FrameLayout) rootView);
  }
}
