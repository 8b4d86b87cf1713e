/*
 * Binds the create-company form layout to typed fields. These are three text inputs, an ImageView,
 * a checkbox, a create button, four guidelines, three plain views, three RelativeLayout containers
 * and a white back header. An instance comes from inflate, which loads
 * R.layout.activity_create_company, or from bind on an existing tree. bind checks all seventeen
 * ids in a fixed order and stops at the first missing one with an exception naming it. Only a
 * fully resolved set reaches the private constructor, so every public field is non-null for the
 * binding's lifetime.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class ActivityCreateCompanyBinding implements ViewBinding {
  /**
   * Expected to be a ConstraintLayout; bind casts the view it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bCreate;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etGstin;

  /**
   * A plain EditText reference; bind applies no input type or masking to it.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final BackHeaderWhiteBinding header;

  @NonNull
  public final ImageView imageViewHide;

  @NonNull
  public final RelativeLayout relativeGstin;

  @NonNull
  public final RelativeLayout relativePassword;

  @NonNull
  public final RelativeLayout relativeUsername;

  /**
   * This class neither reads nor sets the checkbox state; callers query it through this field.
   */
  @NonNull
  public final CheckBox rememberCheck;

  /**
   * view1 to view3 are typed as plain View, so callers get no widget-specific methods without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so it is reached only from bind after every lookup succeeded; it stores each argument
   * as given.
   */
  private ActivityCreateCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull Button bCreate,
      @NonNull EditText etCompanyName, @NonNull EditText etGstin, @NonNull EditText etPassword,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull BackHeaderWhiteBinding header,
      @NonNull ImageView imageViewHide, @NonNull RelativeLayout relativeGstin,
      @NonNull RelativeLayout relativePassword, @NonNull RelativeLayout relativeUsername,
      @NonNull CheckBox rememberCheck, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.bCreate = bCreate;
    this.etCompanyName = etCompanyName;
    this.etGstin = etGstin;
    this.etPassword = etPassword;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.header = header;
    this.imageViewHide = imageViewHide;
    this.relativeGstin = relativeGstin;
    this.relativePassword = relativePassword;
    this.relativeUsername = relativeUsername;
    this.rememberCheck = rememberCheck;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; when attachToParent is true the root
    // is added with addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step records the id it tries before the lookup, so a break leaves id pointing at the
    // missing view. For example, if et_password is absent, b_create, et_company_name and et_gstin
    // resolve first and the error names et_password.
    missingId: {
      id = R.id.b_create;
      Button bCreate = rootView.findViewById(id);
      if (bCreate == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_gstin;
      EditText etGstin = rootView.findViewById(id);
      if (etGstin == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Uses the white header binding, the same type ActivityAddSupplierBinding holds.
      BackHeaderWhiteBinding binding_header = BackHeaderWhiteBinding.bind(header);

      id = R.id.image_view_hide;
      ImageView imageViewHide = rootView.findViewById(id);
      if (imageViewHide == null) {
        break missingId;
      }

      id = R.id.relative_gstin;
      RelativeLayout relativeGstin = rootView.findViewById(id);
      if (relativeGstin == null) {
        break missingId;
      }

      // relative_password is looked up after image_view_hide and relative_gstin, so when several
      // views are missing only the earliest in this order is reported.
      id = R.id.relative_password;
      RelativeLayout relativePassword = rootView.findViewById(id);
      if (relativePassword == null) {
        break missingId;
      }

      id = R.id.relative_username;
      RelativeLayout relativeUsername = rootView.findViewById(id);
      if (relativeUsername == null) {
        break missingId;
      }

      id = R.id.remember_check;
      CheckBox rememberCheck = rootView.findViewById(id);
      if (rememberCheck == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // All seventeen views have been found by this point; the cast to ConstraintLayout throws
      // ClassCastException if the layout root is of another type.
      return new ActivityCreateCompanyBinding((ConstraintLayout) rootView, bCreate, etCompanyName,
          etGstin, etPassword, guideline1, guideline2, guideline3, guideline4, binding_header,
          imageViewHide, relativeGstin, relativePassword, relativeUsername, rememberCheck, view1,
          view2, view3);
    }
    // getResourceName renders the id as its package-qualified name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
