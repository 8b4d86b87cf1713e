/*
 * Inflates or binds back_header and keeps typed references to its two icons, the ivSearch1 layout
 * and the two text views. The activity bindings call bind on the view they find under R.id.header,
 * so a missing child here makes those bindings fail too. Lookups run in a fixed order and stop at
 * the first missing id.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

/**
 * Binds back_header, the coloured header with a back icon, a title, a history icon and a close
 * label.
 */
public final class BackHeaderBinding implements ViewBinding {
  /**
   * RelativeLayout root, cast in bind; used as the header view when the header is inflated on its
   * own.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Looked up as a LinearLayout, so the view with id iv_search1 must be a LinearLayout or a
   * subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivSearch1;

  /**
   * TextView with id trailing_icon_title.
   */
  @NonNull
  public final TextView trailingIconTitle;

  @NonNull
  public final TextView tvTitle;

  private BackHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull LinearLayout ivSearch1,
      @NonNull TextView trailingIconTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivSearch1 = ivSearch1;
    this.trailingIconTitle = trailingIconTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards, so attachToParent=true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.back_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each null lookup breaks out with id holding that view's id; the order is
    // iv_back, iv_search, iv_search1, trailing_icon_title, tv_title.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search1;
      LinearLayout ivSearch1 = rootView.findViewById(id);
      if (ivSearch1 == null) {
        break missingId;
      }

      id = R.id.trailing_icon_title;
      TextView trailingIconTitle = rootView.findViewById(id);
      if (trailingIconTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five children were found.
      return new BackHeaderBinding((RelativeLayout) rootView, ivBack, ivSearch, ivSearch1,
          trailingIconTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a header missing tv_title, this exception comes up through the bind call of the activity
    // binding that includes the header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
