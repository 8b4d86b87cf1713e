/*
 * Binds the activity_supplier_import layout: two guidelines, the header, the table header row, the
 * import areas, a text view, the supplier RecyclerView and an upload area. inflate builds the tree
 * and passes its root to bind, which resolves every child by id in declaration order. The header
 * view becomes a nested BackHeaderBinding. bind returns an instance only when every lookup
 * succeeds; otherwise it throws naming the first absent id.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class ActivitySupplierImportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Nested binding made from the view with id header; its children are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final BackHeaderBinding header;

  @NonNull
  public final LinearLayout headerTable;

  @NonNull
  public final LinearLayout importExcel;

  @NonNull
  public final LinearLayout importExcelLayout;

  @NonNull
  public final TextView otAvailble;

  /**
   * Holds the RecyclerView found by id. Its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView supplierRecycler;

  @NonNull
  public final LinearLayout uploadArray;

  private ActivitySupplierImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull BackHeaderBinding header,
      @NonNull LinearLayout headerTable, @NonNull LinearLayout importExcel,
      @NonNull LinearLayout importExcelLayout, @NonNull TextView otAvailble,
      @NonNull RecyclerView supplierRecycler, @NonNull LinearLayout uploadArray) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.header = header;
    this.headerTable = headerTable;
    this.importExcel = importExcel;
    this.importExcelLayout = importExcelLayout;
    this.otAvailble = otAvailble;
    this.supplierRecycler = supplierRecycler;
    this.uploadArray = uploadArray;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplierImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false, so the inflated root, not parent, goes to
   * bind. Attaching happens afterwards with addView, and only when attachToParent is true; parent
   * must then be non-null.
   */
  @NonNull
  public static ActivitySupplierImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_supplier_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplierImportBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so the error path can report the lookup that broke out; any
    // later views are not searched.
    missingId: {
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

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Exceptions from BackHeaderBinding.bind, such as a missing child inside the header, pass
      // straight out of this method.
      BackHeaderBinding headerBinding = BackHeaderBinding.bind(header);

      id = R.id.header_table;
      LinearLayout headerTable = rootView.findViewById(id);
      if (headerTable == null) {
        break missingId;
      }

      id = R.id.import_excel;
      LinearLayout importExcel = rootView.findViewById(id);
      if (importExcel == null) {
        break missingId;
      }

      id = R.id.import_excel_layout;
      LinearLayout importExcelLayout = rootView.findViewById(id);
      if (importExcelLayout == null) {
        break missingId;
      }

      id = R.id.ot_availble;
      TextView otAvailble = rootView.findViewById(id);
      if (otAvailble == null) {
        break missingId;
      }

      id = R.id.supplier_recycler;
      // The generic result is cast on assignment, so a view with this id that is not a
      // RecyclerView throws ClassCastException.
      RecyclerView supplierRecycler = rootView.findViewById(id);
      if (supplierRecycler == null) {
        break missingId;
      }

      id = R.id.upload_array;
      LinearLayout uploadArray = rootView.findViewById(id);
      if (uploadArray == null) {
        break missingId;
      }

      // Reached only after all nine child lookups succeed. The root cast fails with
      // ClassCastException unless the layout's top view is a ConstraintLayout.
      return new ActivitySupplierImportBinding((ConstraintLayout) rootView, guideline1, guideline2,
          headerBinding, headerTable, importExcel, importExcelLayout, otAvailble, supplierRecycler,
          uploadArray);
    }
    // For example, if upload_array is the only view absent, id is R.id.upload_array here and its
    // resource name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
