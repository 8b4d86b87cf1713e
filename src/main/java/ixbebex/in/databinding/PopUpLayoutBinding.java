/*
 * Binds the pop_up_layout layout, a LinearLayout root holding a LinearLayout named closeDropdown
 * and a RecyclerView named popRecycler. inflate builds the tree and passes its root to bind. bind
 * finds both children by id, closeDropdown first, and throws naming the first one it cannot find.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class PopUpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeDropdown;

  @NonNull
  public final RecyclerView popRecycler;

  private PopUpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closeDropdown, @NonNull RecyclerView popRecycler) {
    this.rootView = rootView;
    this.closeDropdown = closeDropdown;
    this.popRecycler = popRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params stay unresolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; attaching through
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If close_dropdown is absent, the break leaves id = R.id.close_dropdown and pop_recycler is
    // never searched; if only pop_recycler is absent, id = R.id.pop_recycler.
    missingId: {
      id = R.id.close_dropdown;
      LinearLayout closeDropdown = rootView.findViewById(id);
      if (closeDropdown == null) {
        break missingId;
      }

      id = R.id.pop_recycler;
      RecyclerView popRecycler = rootView.findViewById(id);
      if (popRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or ClassCastException is thrown here.
      return new PopUpLayoutBinding((LinearLayout) rootView, closeDropdown, popRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
