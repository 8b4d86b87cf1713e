/*
 * Holds typed references to the seven id-bearing views of the company layout, whose root is a
 * ConstraintLayout: an AdView from Google Mobile Ads, a Button, two Guidelines, a LinearLayout, a
 * RecyclerView and an AppCompat SearchView. inflate builds the tree, adds it to a parent only when
 * asked, then passes the root to bind. bind searches for each id in order and throws
 * NullPointerException naming the first one not found. Only when all are present does it call the
 * private constructor.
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

/**
 * All fields are final and set once, so each points at the same view for the binding's lifetime;
 * no adapter, query listener or ad request is set up here.
 */
public final class FragmentCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button bCreate;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout noDatafound;

  @NonNull
  public final RecyclerView rvCompanies;

  @NonNull
  public final SearchView searchView;

  private FragmentCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull Button bCreate, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull LinearLayout noDatafound, @NonNull RecyclerView rvCompanies,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.adView = adView;
    this.bCreate = bCreate;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.noDatafound = noDatafound;
    this.rvCompanies = rvCompanies;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the layout root itself is returned; the parent
    // only supplies layout params, and attaching is done by hand.
    View root = inflater.inflate(R.layout.fragment_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the exception below.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the absent view. For
    // example, a layout without the search view breaks with id equal to R.id.search_view.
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

      id = R.id.no_datafound;
      LinearLayout noDatafound = rootView.findViewById(id);
      if (noDatafound == null) {
        break missingId;
      }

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

      // The cast requires the layout root to stay a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentCompanyBinding((ConstraintLayout) rootView, adView, bCreate, guideline1,
          guideline2, noDatafound, rvCompanies, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so a missing view is identified without mapping
    // numeric ids back by hand.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
