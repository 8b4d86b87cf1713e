/*
 * Gives typed access to the company-details layout: a supplier list, search controls, an add
 * button, an empty-state container and a back header. inflate loads
 * R.layout.activity_company_details and hands the tree to bind. bind resolves nine ids in a fixed
 * order and wraps the header include in BackHeaderBinding. It then returns a populated instance or
 * throws, naming the first id it could not find. The root is expected to be a ConstraintLayout.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class ActivityCompanyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bAddSupplier;

  @NonNull
  public final LinearLayout buttonLayouts;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final BackHeaderBinding header;

  /**
   * Required like every other field; bind does not change its visibility.
   */
  @NonNull
  public final LinearLayout noDataScreen;

  @NonNull
  public final Button quickSearch;

  /**
   * bind only locates the RecyclerView; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvSuppliers;

  /**
   * This is the androidx SearchView, so the view in the layout must be that class, or the
   * assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  private ActivityCompanyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bAddSupplier, @NonNull LinearLayout buttonLayouts,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull BackHeaderBinding header,
      @NonNull LinearLayout noDataScreen, @NonNull Button quickSearch,
      @NonNull RecyclerView rvSuppliers, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.bAddSupplier = bAddSupplier;
    this.buttonLayouts = buttonLayouts;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.header = header;
    this.noDataScreen = noDataScreen;
    this.quickSearch = quickSearch;
    this.rvSuppliers = rvSuppliers;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the explicit addView below does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_company_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed check jump straight to the throw with id still set to
    // the missing view's id.
    missingId: {
      id = R.id.b_add_supplier;
      Button bAddSupplier = rootView.findViewById(id);
      if (bAddSupplier == null) {
        break missingId;
      }

      id = R.id.button_layouts;
      LinearLayout buttonLayouts = rootView.findViewById(id);
      if (buttonLayouts == null) {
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

      // The header include is found as a View and wrapped in its own binding type.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      BackHeaderBinding binding_header = BackHeaderBinding.bind(header);

      id = R.id.no_data_screen;
      LinearLayout noDataScreen = rootView.findViewById(id);
      if (noDataScreen == null) {
        break missingId;
      }

      id = R.id.quick_search;
      Button quickSearch = rootView.findViewById(id);
      if (quickSearch == null) {
        break missingId;
      }

      id = R.id.rv_suppliers;
      RecyclerView rvSuppliers = rootView.findViewById(id);
      if (rvSuppliers == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // Only reached after all nine views resolved; the ConstraintLayout cast throws
      // ClassCastException if the root type differs.
      return new ActivityCompanyDetailsBinding((ConstraintLayout) rootView, bAddSupplier,
          buttonLayouts, guideline1, guideline2, binding_header, noDataScreen, quickSearch,
          rvSuppliers, searchView);
    }
    // The message carries the resource name, for example that of rv_suppliers if that was the
    // first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
