/*
 * Binds the files layout: a LinearLayout root holding a RecyclerView and an included back header.
 * inflate loads R.layout.activity_files and calls bind. bind finds both views, wraps the header in
 * BackHeaderBinding and returns the binding, or throws naming whichever of the two ids was missing
 * first.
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

public final class ActivityFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView filesRecycler;

  @NonNull
  public final BackHeaderBinding header;

  private ActivityFilesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView filesRecycler, @NonNull BackHeaderBinding header) {
    this.rootView = rootView;
    this.filesRecycler = filesRecycler;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot to its window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // files_recycler is checked before header, so if both are absent the error names
    // files_recycler.
    missingId: {
      id = R.id.files_recycler;
      RecyclerView filesRecycler = rootView.findViewById(id);
      if (filesRecycler == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      BackHeaderBinding binding_header = BackHeaderBinding.bind(header);

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here.
      return new ActivityFilesBinding((LinearLayout) rootView, filesRecycler, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
