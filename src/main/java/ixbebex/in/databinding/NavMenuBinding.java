/*
 * Binds the nav_menu layout into twelve public final fields. The root is a ConstraintLayout
 * holding a profile ImageView, five LinearLayouts, a RelativeLayout, two TextViews, a nested
 * ConstraintLayout and two plain Views. inflate creates the tree and bind resolves every field by
 * id, in declaration order. A missing id stops binding and throws NullPointerException carrying
 * that id's resource name. The instance holds only these references and the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class NavMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llDashboard;

  @NonNull
  public final LinearLayout llGst;

  @NonNull
  public final LinearLayout llGstCalculator;

  @NonNull
  public final LinearLayout llGstSearch;

  /**
   * Declared as RelativeLayout, so the view under ll_logout in the layout must be a RelativeLayout
   * or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llLogout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textViewName;

  /**
   * A ConstraintLayout found by id among the root's descendants, separate from the root itself.
   */
  @NonNull
  public final ConstraintLayout userLayout;

  /**
   * Both view and view2 are typed as plain View, so any widget with these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private NavMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProfile,
      @NonNull LinearLayout llCompany, @NonNull LinearLayout llDashboard,
      @NonNull LinearLayout llGst, @NonNull LinearLayout llGstCalculator,
      @NonNull LinearLayout llGstSearch, @NonNull RelativeLayout llLogout, @NonNull TextView text1,
      @NonNull TextView textViewName, @NonNull ConstraintLayout userLayout, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.llCompany = llCompany;
    this.llDashboard = llDashboard;
    this.llGst = llGst;
    this.llGstCalculator = llGstCalculator;
    this.llGstSearch = llGstSearch;
    this.llLogout = llLogout;
    this.text1 = text1;
    this.textViewName = textViewName;
    this.userLayout = userLayout;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached, with its layout params not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; when attachToParent
    // is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.nav_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The twelve lookups run in field order and the first null ends the block. For example, if
    // ll_gst_search and view2 are both absent, only ll_gst_search is reported.
    missingId: {
      id = R.id.iv_profile;
      ImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = rootView.findViewById(id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_dashboard;
      LinearLayout llDashboard = rootView.findViewById(id);
      if (llDashboard == null) {
        break missingId;
      }

      id = R.id.ll_gst;
      LinearLayout llGst = rootView.findViewById(id);
      if (llGst == null) {
        break missingId;
      }

      id = R.id.ll_gst_calculator;
      LinearLayout llGstCalculator = rootView.findViewById(id);
      if (llGstCalculator == null) {
        break missingId;
      }

      id = R.id.ll_gst_search;
      LinearLayout llGstSearch = rootView.findViewById(id);
      if (llGstSearch == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      // findViewById infers RelativeLayout here; if the view with this id has another type, the
      // assignment throws ClassCastException rather than reaching the null check.
      RelativeLayout llLogout = rootView.findViewById(id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      // Each lookup searches the root and all its descendants, so user_layout need not be a direct
      // child of the root.
      id = R.id.user_layout;
      ConstraintLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new NavMenuBinding((ConstraintLayout) rootView, ivProfile, llCompany, llDashboard,
          llGst, llGstCalculator, llGstSearch, llLogout, text1, textViewName, userLayout, view,
          view2);
    }
    // getResourceName gives a package:id/name string, so a missing second divider yields a message
    // ending in "id/view2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
