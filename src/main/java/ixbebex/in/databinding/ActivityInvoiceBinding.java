/*
 * Binds the invoice list screen's layout to typed references for its twenty-six named views plus
 * the root ConstraintLayout. Both inflate overloads end in bind, and so does a caller holding a
 * view tree inflated elsewhere. bind looks up every id under the root and calls the private
 * constructor only once all lookups succeed. Every field is final, so the references stay fixed
 * for the life of the binding.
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
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

/**
 * Instances come only from bind, so every public field is non-null and belongs to the same view
 * tree as the root.
 */
public final class ActivityInvoiceBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot with the narrower ConstraintLayout type, matching the
   * cast bind applies to the supplied root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView dateFilter;

  @NonNull
  public final ImageView dateFilterApplied;

  /**
   * downloadExcel and downloadPdf are RelativeLayouts while downloadInvoice and viewFiles are
   * LinearLayouts. If a container's type changes in the layout, the matching field type must
   * change too, or the implicit cast of findViewById's result in bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout downloadExcel;

  @NonNull
  public final LinearLayout downloadInvoice;

  @NonNull
  public final RelativeLayout downloadPdf;

  @NonNull
  public final TextView exceededInvoice;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final LinearLayout filterLabel;

  @NonNull
  public final TextView filterText;

  /**
   * Guidelines are looked up like any other view, so removing either guideline from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * A nested ConstraintLayout distinct from the root; code needing the whole screen should go
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView invoiceRecycler;

  @NonNull
  public final TextView leadingIconTitle;

  @NonNull
  public final LinearLayout llCompanyName;

  @NonNull
  public final TextView notFound;

  /**
   * This is the AppCompat SearchView, not android.widget.SearchView, and the layout must use the
   * same class for the cast in bind to succeed.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageView sortApplied;

  @NonNull
  public final ImageView sortArray;

  @NonNull
  public final TextView trailingIconTitle;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvGstin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewFiles;

  /**
   * Stores views that bind has already checked and adds no checks of its own. Several parameters
   * share a type, so a swapped argument in the call from bind would still compile; the order must
   * match exactly.
   */
  private ActivityInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView dateFilter, @NonNull ImageView dateFilterApplied,
      @NonNull RelativeLayout downloadExcel, @NonNull LinearLayout downloadInvoice,
      @NonNull RelativeLayout downloadPdf, @NonNull TextView exceededInvoice,
      @NonNull LinearLayout filter, @NonNull LinearLayout filterLabel,
      @NonNull TextView filterText, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView invoiceRecycler,
      @NonNull TextView leadingIconTitle, @NonNull LinearLayout llCompanyName,
      @NonNull TextView notFound, @NonNull SearchView searchView, @NonNull ImageView sortApplied,
      @NonNull ImageView sortArray, @NonNull TextView trailingIconTitle,
      @NonNull TextView tvCompanyName, @NonNull TextView tvGstin, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewFiles) {
    this.rootView = rootView;
    this.back = back;
    this.dateFilter = dateFilter;
    this.dateFilterApplied = dateFilterApplied;
    this.downloadExcel = downloadExcel;
    this.downloadInvoice = downloadInvoice;
    this.downloadPdf = downloadPdf;
    this.exceededInvoice = exceededInvoice;
    this.filter = filter;
    this.filterLabel = filterLabel;
    this.filterText = filterText;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.headerLayout = headerLayout;
    this.invoiceRecycler = invoiceRecycler;
    this.leadingIconTitle = leadingIconTitle;
    this.llCompanyName = llCompanyName;
    this.notFound = notFound;
    this.searchView = searchView;
    this.sortApplied = sortApplied;
    this.sortArray = sortArray;
    this.trailingIconTitle = trailingIconTitle;
    this.tvCompanyName = tvCompanyName;
    this.tvGstin = tvGstin;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewFiles = viewFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container until something
   * adds it.
   */
  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent so the root's layout attributes are resolved into params for it,
   * but attachment is always done by hand. With attach set to true, LayoutInflater would return
   * the parent instead of the new root, and bind would search the wrong tree. When attachToParent
   * is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the inflated root is already attached to
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * findViewById searches the given view and all of its descendants, so each id may sit at any
   * depth. Each call builds a new binding; nothing is cached.
   */
  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block
    // and its id is reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it holds the missing one.
      // Example: if back and date_filter are found but date_filter_applied is not, the break
      // leaves id equal to R.id.date_filter_applied, and the message names that resource.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.date_filter;
      ImageView dateFilter = rootView.findViewById(id);
      if (dateFilter == null) {
        break missingId;
      }

      id = R.id.date_filter_applied;
      ImageView dateFilterApplied = rootView.findViewById(id);
      if (dateFilterApplied == null) {
        break missingId;
      }

      id = R.id.download_excel;
      RelativeLayout downloadExcel = rootView.findViewById(id);
      if (downloadExcel == null) {
        break missingId;
      }

      id = R.id.download_invoice;
      LinearLayout downloadInvoice = rootView.findViewById(id);
      if (downloadInvoice == null) {
        break missingId;
      }

      id = R.id.download_pdf;
      RelativeLayout downloadPdf = rootView.findViewById(id);
      if (downloadPdf == null) {
        break missingId;
      }

      id = R.id.exceeded_invoice;
      TextView exceededInvoice = rootView.findViewById(id);
      if (exceededInvoice == null) {
        break missingId;
      }

      id = R.id.filter;
      LinearLayout filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_label;
      LinearLayout filterLabel = rootView.findViewById(id);
      if (filterLabel == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = rootView.findViewById(id);
      if (filterText == null) {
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

      id = R.id.invoice_recycler;
      RecyclerView invoiceRecycler = rootView.findViewById(id);
      if (invoiceRecycler == null) {
        break missingId;
      }

      id = R.id.leading_icon_title;
      TextView leadingIconTitle = rootView.findViewById(id);
      if (leadingIconTitle == null) {
        break missingId;
      }

      id = R.id.ll_company_name;
      LinearLayout llCompanyName = rootView.findViewById(id);
      if (llCompanyName == null) {
        break missingId;
      }

      id = R.id.not_found;
      TextView notFound = rootView.findViewById(id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sort_applied;
      ImageView sortApplied = rootView.findViewById(id);
      if (sortApplied == null) {
        break missingId;
      }

      id = R.id.sort_array;
      ImageView sortArray = rootView.findViewById(id);
      if (sortArray == null) {
        break missingId;
      }

      id = R.id.trailing_icon_title;
      TextView trailingIconTitle = rootView.findViewById(id);
      if (trailingIconTitle == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_gstin;
      TextView tvGstin = rootView.findViewById(id);
      if (tvGstin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_files;
      LinearLayout viewFiles = rootView.findViewById(id);
      if (viewFiles == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The cast to ConstraintLayout comes
      // last, so a root of another type that does contain every id still fails here with a
      // ClassCastException rather than the missing-view message.
      return new ActivityInvoiceBinding((ConstraintLayout) rootView, back, dateFilter,
          dateFilterApplied, downloadExcel, downloadInvoice, downloadPdf, exceededInvoice, filter,
          filterLabel, filterText, guideline1, guideline2, headerLayout, invoiceRecycler,
          leadingIconTitle, llCompanyName, notFound, searchView, sortApplied, sortArray,
          trailingIconTitle, tvCompanyName, tvGstin, tvName, tvTitle, viewFiles);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message
    // and runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
