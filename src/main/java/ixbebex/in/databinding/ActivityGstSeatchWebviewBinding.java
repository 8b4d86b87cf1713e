/*
 * Binds the activity_gst_seatch_webview layout, whose root is itself the WebView, so no child
 * lookups are needed. bind checks for null and casts, and both the private root and the public
 * webView field refer to that same object.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class ActivityGstSeatchWebviewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  private ActivityGstSeatchWebviewBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGstSeatchWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGstSeatchWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gst_seatch_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGstSeatchWebviewBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no findViewById call runs here that would otherwise fail
    // on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root itself; a layout whose root is not a WebView throws ClassCastException here.
    WebView webView = (WebView) rootView;

    return new ActivityGstSeatchWebviewBinding((WebView) rootView, webView);
  }
}
