/*
 * Wraps the filing status layout, whose only bound child is a RecyclerView, behind a typed field.
 * inflate inflates the layout detached, optionally attaches it, and hands it to bind. bind throws
 * a NullPointerException naming the ID if the RecyclerView is not found.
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

public final class FragmentFilingStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView yearRecyler;

  private FragmentFilingStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView yearRecyler) {
    this.rootView = rootView;
    this.yearRecyler = yearRecyler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filing_status, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilingStatusBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block keeps the same shape. A null result breaks out with
    // id set, and the lines below put its name into the message.
    missingId: {
      id = R.id.year_recyler;
      RecyclerView yearRecyler = rootView.findViewById(id);
      if (yearRecyler == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast fails.
      return new FragmentFilingStatusBinding((LinearLayout) rootView, yearRecyler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
