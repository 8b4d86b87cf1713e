/*
 * Binds the fragment_supplier_bottom_sheet layout: a ConstraintLayout root holding an ad view, a
 * button, two EditTexts, six TextViews, four Guidelines, two LinearLayouts, two RelativeLayouts,
 * two plain Views and an included header. inflate creates the tree detached, optionally adds it to
 * the parent, and then calls bind. bind resolves every required id in field order and either
 * returns a binding with all fields filled or throws naming the first missing id. The private
 * constructor sets each field once, so a binding stays tied to the one tree it was built from, and
 * inflating again yields a new tree and a new binding.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import ixbebex.in.R;

public final class FragmentSupplierBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button bCreate;

  @NonNull
  public final TextView constitution;

  @NonNull
  public final EditText etGstin;

  @NonNull
  public final EditText etSupplierName;

  @NonNull
  public final LinearLayout gstDetailActivity;

  @NonNull
  public final TextView gstStatus;

  /**
   * Guidelines are invisible ConstraintLayout helpers. Moving one at run time, for example by
   * changing its guide percent, shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * Holds the included header as a BackHeaderWhiteBinding, so the header is reached through that
   * binding's own fields, not through lookups here.
   */
  @NonNull
  public final BackHeaderWhiteBinding header;

  @NonNull
  public final TextView lastUpdatedDate;

  @NonNull
  public final LinearLayout llCompanyName;

  @NonNull
  public final RelativeLayout relativeGstin;

  @NonNull
  public final RelativeLayout relativeUsername;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView validLabel;

  /**
   * Typed as plain View, so only View methods are available on these two without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private FragmentSupplierBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adView, @NonNull Button bCreate, @NonNull TextView constitution,
      @NonNull EditText etGstin, @NonNull EditText etSupplierName,
      @NonNull LinearLayout gstDetailActivity, @NonNull TextView gstStatus,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull BackHeaderWhiteBinding header,
      @NonNull TextView lastUpdatedDate, @NonNull LinearLayout llCompanyName,
      @NonNull RelativeLayout relativeGstin, @NonNull RelativeLayout relativeUsername,
      @NonNull TextView tvCompanyName, @NonNull TextView tvName, @NonNull TextView validLabel,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.adView = adView;
    this.bCreate = bCreate;
    this.constitution = constitution;
    this.etGstin = etGstin;
    this.etSupplierName = etSupplierName;
    this.gstDetailActivity = gstDetailActivity;
    this.gstStatus = gstStatus;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.header = header;
    this.lastUpdatedDate = lastUpdatedDate;
    this.llCompanyName = llCompanyName;
    this.relativeGstin = relativeGstin;
    this.relativeUsername = relativeUsername;
    this.tvCompanyName = tvCompanyName;
    this.tvName = tvName;
    this.validLabel = validLabel;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, so callers can use ConstraintLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplierBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplierBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the root gets matching layout params, and attaching happens
    // by hand below. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_supplier_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplierBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first, so a break out of this block leaves id pointing at the view
    // that was not found, and the code after the block reports that one.
    missingId: {
      id = R.id.ad_view;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.b_create;
      Button bCreate = rootView.findViewById(id);
      if (bCreate == null) {
        break missingId;
      }

      id = R.id.constitution;
      TextView constitution = rootView.findViewById(id);
      if (constitution == null) {
        break missingId;
      }

      id = R.id.et_gstin;
      EditText etGstin = rootView.findViewById(id);
      if (etGstin == null) {
        break missingId;
      }

      id = R.id.et_supplier_name;
      EditText etSupplierName = rootView.findViewById(id);
      if (etSupplierName == null) {
        break missingId;
      }

      id = R.id.gst_detail_activity;
      LinearLayout gstDetailActivity = rootView.findViewById(id);
      if (gstDetailActivity == null) {
        break missingId;
      }

      id = R.id.gst_status;
      TextView gstStatus = rootView.findViewById(id);
      if (gstStatus == null) {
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
      // The header is located as a plain View and then handed to BackHeaderWhiteBinding.bind.
      // Anything that call throws propagates before last_updated_date and the later ids are
      // checked.
      BackHeaderWhiteBinding binding_header = BackHeaderWhiteBinding.bind(header);

      id = R.id.last_updated_date;
      TextView lastUpdatedDate = rootView.findViewById(id);
      if (lastUpdatedDate == null) {
        break missingId;
      }

      id = R.id.ll_company_name;
      LinearLayout llCompanyName = rootView.findViewById(id);
      if (llCompanyName == null) {
        break missingId;
      }

      id = R.id.relative_gstin;
      RelativeLayout relativeGstin = rootView.findViewById(id);
      if (relativeGstin == null) {
        break missingId;
      }

      id = R.id.relative_username;
      RelativeLayout relativeUsername = rootView.findViewById(id);
      if (relativeUsername == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.valid_label;
      TextView validLabel = rootView.findViewById(id);
      if (validLabel == null) {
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

      // The cast requires the layout root to be a ConstraintLayout. Any other root fails here with
      // ClassCastException after all lookups succeeded.
      return new FragmentSupplierBottomSheetBinding((ConstraintLayout) rootView, adView, bCreate,
          constitution, etGstin, etSupplierName, gstDetailActivity, gstStatus, guideline1,
          guideline2, guideline3, guideline4, binding_header, lastUpdatedDate, llCompanyName,
          relativeGstin, relativeUsername, tvCompanyName, tvName, validLabel, view1, view2);
    }
    // For example, if et_gstin is missing, ad_view, b_create and constitution pass, id is set to
    // R.id.et_gstin, and the null check breaks out. getResourceName then turns that id into a name
    // of the form package:id/et_gstin for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
