/*
 * Inflates activity_terms and keeps references to the included back header, as a
 * BackHeaderBinding, and to the WebView. bind checks the header first and the WebView second, and
 * throws on the first one missing.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

/**
 * Binds activity_terms, the terms / privacy page: the back header and the WebView.
 */
public final class ActivityTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included header; its own children are checked when it is created in bind.
   */
  @NonNull
  public final BackHeaderBinding header;

  @NonNull
  public final WebView webView;

  private ActivityTermsBinding(@NonNull LinearLayout rootView, @NonNull BackHeaderBinding header,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view itself, so attachToParent=true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id naming the missing view, and the code
    // after the block throws.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Throws from BackHeaderBinding.bind if the header lacks any of its own children.
      BackHeaderBinding binding_header = BackHeaderBinding.bind(header);

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout root must be one.
      return new ActivityTermsBinding((LinearLayout) rootView, binding_header, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
