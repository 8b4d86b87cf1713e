/*
 * Gives typed access to the views of the fragment_gst layout: an AdView from Google Mobile Ads,
 * two buttons, two LinearLayouts, two guidelines, a RecyclerView, a SearchView and one included
 * view. Callers go through inflate or bind. bind looks up each ID in order and throws at the first
 * missing one. The included view is not stored as a raw view but is passed to
 * ItemCompanyBinding.bind, and the resulting nested binding object is kept in its place.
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

import com.google.android.gms.ads.AdView;

import ixbebex.in.R;

public final class FragmentGstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button bCreate;

  @NonNull
  public final LinearLayout bCreateLayout;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Button importSupplier;

  @NonNull
  public final LinearLayout noDatafound;

  /**
   * Nested binding built in bind from the view with ID quick_search, rather than a widget field
   * looked up by type.
   */
  @NonNull
  public final ItemCompanyBinding quickSearch;

  @NonNull
  public final RecyclerView rvCompanies;

  @NonNull
  public final SearchView searchView;

  private FragmentGstBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull Button bCreate, @NonNull LinearLayout bCreateLayout, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Button importSupplier,
      @NonNull LinearLayout noDatafound, @NonNull ItemCompanyBinding quickSearch,
      @NonNull RecyclerView rvCompanies, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.adView = adView;
    this.bCreate = bCreate;
    this.bCreateLayout = bCreateLayout;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.importSupplier = importSupplier;
    this.noDatafound = noDatafound;
    this.quickSearch = quickSearch;
    this.rvCompanies = rvCompanies;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. A non-null parent only provides layout params until the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_gst, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGstBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out with id set to that view, so only the first missing
    // ID is reported. For example, if ad_view is absent, no other lookup runs and the message
    // names ad_view.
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

      id = R.id.b_create_layout;
      LinearLayout bCreateLayout = rootView.findViewById(id);
      if (bCreateLayout == null) {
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

      id = R.id.import_supplier;
      Button importSupplier = rootView.findViewById(id);
      if (importSupplier == null) {
        break missingId;
      }

      id = R.id.no_datafound;
      LinearLayout noDatafound = rootView.findViewById(id);
      if (noDatafound == null) {
        break missingId;
      }

      id = R.id.quick_search;
      // Typed as a plain View because only its presence is checked here. Its children are handled
      // by ItemCompanyBinding.bind on the next line.
      View quickSearch = rootView.findViewById(id);
      if (quickSearch == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind receives a non-null view. Because it
      // runs before the remaining lookups, any exception it throws surfaces ahead of a missing
      // rv_companies or search_view.
      ItemCompanyBinding binding_quickSearch = ItemCompanyBinding.bind(quickSearch);

      id = R.id.rv_companies;
      RecyclerView rvCompanies = rootView.findViewById(id);
      if (rvCompanies == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The nested binding, not the raw quick_search
      // view, is what gets stored.
      return new FragmentGstBinding((ConstraintLayout) rootView, adView, bCreate, bCreateLayout,
          guideline1, guideline2, importSupplier, noDatafound, binding_quickSearch, rvCompanies,
          searchView);
    }
    // id holds the ID that broke out of the block, turned here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
