/*
 * Inflates activity_wen_search and keeps references to the WebView and to the hide_linear layout.
 * bind looks up hide_linear and then web_view and throws on the first one missing. Unlike the
 * other screens here, the root is a FrameLayout.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

/**
 * Binds activity_wen_search, the portal screen: the WebView and the loading cover over it.
 */
public final class ActivityWenSearchBinding implements ViewBinding {
  /**
   * FrameLayout root; bind casts to it, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * LinearLayout with id hide_linear.
   */
  @NonNull
  public final LinearLayout hideLinear;

  @NonNull
  public final WebView webView;

  private ActivityWenSearchBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout hideLinear,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.hideLinear = hideLinear;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWenSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWenSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards, so attachToParent=true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_wen_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWenSearchBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks out with id set to the missing view.
    missingId: {
      id = R.id.hide_linear;
      LinearLayout hideLinear = rootView.findViewById(id);
      if (hideLinear == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Both views were found, so every field of the new binding is non-null.
      return new ActivityWenSearchBinding((FrameLayout) rootView, hideLinear, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing view, named by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
