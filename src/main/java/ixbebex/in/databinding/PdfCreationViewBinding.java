/*
 * Binds the pdf_creation_view layout, a LinearLayout root containing a RecyclerView. bind looks up
 * only the recycler by id. scroll is the root itself, so scroll and getRoot() return the same
 * object.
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

public final class PdfCreationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scroll;

  private PdfCreationViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout scroll) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfCreationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached, with its layout params not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfCreationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; if attachToParent is true the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pdf_creation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfCreationViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Only one lookup can fail, so any exception here names recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This step does no lookup, so id is unchanged. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout scroll = (LinearLayout) rootView;

      // rootView and scroll receive the same object.
      return new PdfCreationViewBinding((LinearLayout) rootView, recyclerView, scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
