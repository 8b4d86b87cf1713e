/*
 * Binds the header layout, a RelativeLayout with two ImageViews, a LinearLayout and two TextViews,
 * each exposed through a final field. inflate produces the tree detached, optionally adds it to
 * the parent, and hands it to bind. bind resolves the ids one after another and stops at the first
 * one findViewById cannot find, so a binding either holds all five views or is never created.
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

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Unlike ivSearch, this field is a LinearLayout, so ImageView methods cannot be called on it.
   */
  @NonNull
  public final LinearLayout ivSearch1;

  @NonNull
  public final TextView leadingIconTitle;

  @NonNull
  public final TextView tvTitle;

  private HeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNav,
      @NonNull ImageView ivSearch, @NonNull LinearLayout ivSearch1,
      @NonNull TextView leadingIconTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNav = ivNav;
    this.ivSearch = ivSearch;
    this.ivSearch1 = ivSearch1;
    this.leadingIconTitle = leadingIconTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params, and attaching is done by hand. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets the single throw after the block report whichever view
    // was missing first.
    missingId: {
      id = R.id.iv_nav;
      ImageView ivNav = rootView.findViewById(id);
      if (ivNav == null) {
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

      id = R.id.leading_icon_title;
      TextView leadingIconTitle = rootView.findViewById(id);
      if (leadingIconTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HeaderBinding((RelativeLayout) rootView, ivNav, ivSearch, ivSearch1,
          leadingIconTitle, tvTitle);
    }
    // For example, if only tv_title is missing, the four earlier lookups succeed, id ends as
    // R.id.tv_title, and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
