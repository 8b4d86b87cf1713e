/*
 * Holds typed references to every view of the add-supplier layout, so callers avoid repeated id
 * lookups. Callers get an instance from one of the inflate overloads, which inflate
 * R.layout.activity_add_supplier and pass the tree to bind, or by calling bind on a tree that is
 * already inflated. bind looks up each required id in a fixed order and wraps the included header
 * in its own binding type. It then either returns a fully populated instance or throws, naming the
 * first id it could not find. Fields are final and set once in the private constructor, so a
 * binding always reflects the tree it was built from.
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

import ixbebex.in.R;

public final class ActivityAddSupplierBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed through getRoot, which is the view callers
   * hand to setContentView or a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Guidelines are anchors for the ConstraintLayout, but bind treats them like any other view, so
   * removing one from the layout makes bind throw.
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
   * A nested binding for the included header layout rather than a raw view, so callers reach the
   * header's children through this object's own fields.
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
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private so instances are only built by bind once every lookup has succeeded; each argument is
   * stored unchanged.
   */
  private ActivityAddSupplierBinding(@NonNull ConstraintLayout rootView, @NonNull Button bCreate,
      @NonNull TextView constitution, @NonNull EditText etGstin, @NonNull EditText etSupplierName,
      @NonNull LinearLayout gstDetailActivity, @NonNull TextView gstStatus,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull BackHeaderWhiteBinding header,
      @NonNull TextView lastUpdatedDate, @NonNull LinearLayout llCompanyName,
      @NonNull RelativeLayout relativeGstin, @NonNull RelativeLayout relativeUsername,
      @NonNull TextView tvCompanyName, @NonNull TextView tvName, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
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
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityAddSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params have no container to resolve against,
    // and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the
    // parent's type, while attaching is left to the explicit addView below; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are looked up after any attach, so the same checks apply whether or not the root was
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddSupplierBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below with id still holding the
    // id it tried, and only the path through every check reaches the return.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if et_gstin is absent,
      // b_create and constitution are found, id is left as R.id.et_gstin and the exception names
      // it.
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

      // The include is found as a plain View and then handed to the header's own binding type,
      // which gives typed access to its children.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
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

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityAddSupplierBinding((ConstraintLayout) rootView, bCreate, constitution,
          etGstin, etSupplierName, gstDetailActivity, gstStatus, guideline1, guideline2, guideline3,
          guideline4, binding_header, lastUpdatedDate, llCompanyName, relativeGstin, relativeUsername,
          tvCompanyName, tvName, view1, view2);
    }
    // getResourceName turns the numeric id into its package-qualified entry name, so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned for a tree that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
