/*
 * Binds the views of the activity_gst2a layout to typed final fields, so callers can reach them
 * without doing their own lookups. Both inflate overloads end in bind. bind finds each required
 * view by id in a fixed order, stops at the first one that is absent and throws with that id's
 * resource name. Otherwise it builds the object through the private constructor. The instance only
 * holds references, and the views stay owned by the hierarchy that getRoot returns.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

/**
 * Every field is final and set once in the constructor, so a binding reflects exactly the views
 * found when bind ran. A fresh inflation needs a new binding.
 */
public final class ActivityGst2aBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a ConstraintLayout, which is also the type bind
   * casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView companyName;

  /**
   * Typed as AutoCompleteTextView rather than TextView, so adapter and dropdown methods are
   * reachable without a cast.
   */
  @NonNull
  public final AutoCompleteTextView etSupplierName;

  /**
   * Both Guideline fields are looked up and null-checked like any other view, so removing one from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final TextView invoiceType;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView leadingIconTitle;

  @NonNull
  public final TextView months;

  @NonNull
  public final Button searchGst;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final LinearLayout supplierNameLayout;

  @NonNull
  public final TextView trailingIconTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView years;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ActivityGst2aBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView companyName, @NonNull AutoCompleteTextView etSupplierName,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout headerLayout, @NonNull LinearLayout history,
      @NonNull TextView invoiceType, @NonNull ImageView ivSearch, @NonNull TextView leadingIconTitle,
      @NonNull TextView months, @NonNull Button searchGst, @NonNull TextView supplierName,
      @NonNull LinearLayout supplierNameLayout, @NonNull TextView trailingIconTitle,
      @NonNull TextView tvTitle, @NonNull TextView years) {
    this.rootView = rootView;
    this.back = back;
    this.companyName = companyName;
    this.etSupplierName = etSupplierName;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.headerLayout = headerLayout;
    this.history = history;
    this.invoiceType = invoiceType;
    this.ivSearch = ivSearch;
    this.leadingIconTitle = leadingIconTitle;
    this.months = months;
    this.searchGst = searchGst;
    this.supplierName = supplierName;
    this.supplierNameLayout = supplierNameLayout;
    this.trailingIconTitle = trailingIconTitle;
    this.tvTitle = tvTitle;
    this.years = years;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_width and layout_height are not turned into layout
   * params, and the result is not attached anywhere.
   */
  @NonNull
  public static ActivityGst2aBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGst2aBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so LayoutInflater can build matching layout
    // params from the root's XML without adding the root. The add, when requested, is done on the
    // next lines, and passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_gst2a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the layout lacks the months view, the lookups from back through leading_icon_title
   * succeed and the break fires at months. The exception then names that resource, so only the
   * first missing id in this order is ever reported.
   */
  @NonNull
  public static ActivityGst2aBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.et_supplier_name;
      AutoCompleteTextView etSupplierName = rootView.findViewById(id);
      if (etSupplierName == null) {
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

      id = R.id.header_layout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.invoice_type;
      TextView invoiceType = rootView.findViewById(id);
      if (invoiceType == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.leading_icon_title;
      TextView leadingIconTitle = rootView.findViewById(id);
      if (leadingIconTitle == null) {
        break missingId;
      }

      id = R.id.months;
      TextView months = rootView.findViewById(id);
      if (months == null) {
        break missingId;
      }

      id = R.id.search_gst;
      Button searchGst = rootView.findViewById(id);
      if (searchGst == null) {
        break missingId;
      }

      id = R.id.supplier_name;
      TextView supplierName = rootView.findViewById(id);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.supplier_name_layout;
      LinearLayout supplierNameLayout = rootView.findViewById(id);
      if (supplierNameLayout == null) {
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

      id = R.id.years;
      TextView years = rootView.findViewById(id);
      if (years == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other type throws ClassCastException
      // here, even though every child was found.
      return new ActivityGst2aBinding((ConstraintLayout) rootView, back, companyName, etSupplierName,
          guideline1, guideline2, headerLayout, history, invoiceType, ivSearch, leadingIconTitle,
          months, searchGst, supplierName, supplierNameLayout, trailingIconTitle, tvTitle, years);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
