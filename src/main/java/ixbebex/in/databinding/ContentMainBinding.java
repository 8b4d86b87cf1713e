/*
 * Binds content_main, whose root LinearLayout holds an included header. inflate follows the same
 * path as the other bindings: it inflates detached, optionally adds the root to the parent, then
 * binds. bind finds the include by id ll_header and wraps it in a nested HeaderBinding, so the
 * header's views are reached as llHeader's fields. A missing ll_header throws a
 * NullPointerException naming that id.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

/**
 * Binds content_main, the home content with the header and the fragment container; mainContent is
 * the root itself.
 */
public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBinding llHeader;

  @NonNull
  public final LinearLayout mainContent;

  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding llHeader,
      @NonNull LinearLayout mainContent) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; the one-argument inflate never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_header;
      View llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      // The include's own root is passed on, so HeaderBinding works on the header subtree rather
      // than on the whole content.
      HeaderBinding binding_llHeader = HeaderBinding.bind(llHeader);

      // This reuses the root instead of looking it up, so it cannot be missing, and the exception
      // path below can only report ll_header.
      LinearLayout mainContent = (LinearLayout) rootView;

      return new ContentMainBinding((LinearLayout) rootView, binding_llHeader, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
