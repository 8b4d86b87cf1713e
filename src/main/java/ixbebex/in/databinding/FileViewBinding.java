/*
 * Binds the file_view layout, which has a ConstraintLayout root, to typed references for its file
 * name text and its type image. inflate creates the views and passes the root to bind. bind
 * returns a binding only if both children are found, and otherwise throws a NullPointerException
 * naming the first missing ID.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class FileViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView typeImage;

  private FileViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileName,
      @NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, addView attaches the view
    // instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.file_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileViewBinding bind(@NonNull View rootView) {
    int id;
    // A break exits at the first failed lookup, leaving id set to that view's ID for the error
    // message below.
    missingId: {
      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.type_image;
      ImageView typeImage = rootView.findViewById(id);
      if (typeImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the bound root has a different
      // type.
      return new FileViewBinding((ConstraintLayout) rootView, fileName, typeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
