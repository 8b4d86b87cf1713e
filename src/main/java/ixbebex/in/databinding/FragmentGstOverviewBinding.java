/*
 * Binds twelve views of the fragment_gst_overview layout, eleven TextViews and one RecyclerView,
 * to final fields on a LinearLayout root. inflate creates the tree detached, optionally adds it to
 * the parent, and calls bind. bind searches the tree for each ID in the order written and returns
 * an instance only when every one resolves. A missing ID ends the search at once and raises a
 * NullPointerException with that ID's resource name, so later views are never looked up.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class FragmentGstOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adOffice;

  /**
   * The only child that is not a TextView. findViewById casts its result to the declared type, so
   * a view of another type under this ID fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RecyclerView addressRecycler;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final TextView constitution;

  @NonNull
  public final TextView gstStatus;

  @NonNull
  public final TextView lastFiling;

  @NonNull
  public final TextView lastfilingGstrb;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView otherOffice;

  @NonNull
  public final TextView payerType;

  @NonNull
  public final TextView searchedGst;

  @NonNull
  public final TextView taxEligible;

  /**
   * Private, and called only after bind has found all twelve views, so no argument reaching it is
   * null.
   */
  private FragmentGstOverviewBinding(@NonNull LinearLayout rootView, @NonNull TextView adOffice,
      @NonNull RecyclerView addressRecycler, @NonNull TextView businessName,
      @NonNull TextView constitution, @NonNull TextView gstStatus, @NonNull TextView lastFiling,
      @NonNull TextView lastfilingGstrb, @NonNull TextView location, @NonNull TextView otherOffice,
      @NonNull TextView payerType, @NonNull TextView searchedGst, @NonNull TextView taxEligible) {
    this.rootView = rootView;
    this.adOffice = adOffice;
    this.addressRecycler = addressRecycler;
    this.businessName = businessName;
    this.constitution = constitution;
    this.gstStatus = gstStatus;
    this.lastFiling = lastFiling;
    this.lastfilingGstrb = lastfilingGstrb;
    this.location = location;
    this.otherOffice = otherOffice;
    this.payerType = payerType;
    this.searchedGst = searchedGst;
    this.taxEligible = taxEligible;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGstOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGstOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A non-null parent only supplies layout params, and
    // attachToParent decides whether addView follows.
    View root = inflater.inflate(R.layout.fragment_gst_overview, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGstOverviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a null result breaks out with that value. For example, if
    // the first six views resolve but lastfiling_gstrb does not, the exception names
    // lastfiling_gstrb and the last five IDs are never searched.
    missingId: {
      id = R.id.ad_office;
      TextView adOffice = rootView.findViewById(id);
      if (adOffice == null) {
        break missingId;
      }

      id = R.id.address_recycler;
      RecyclerView addressRecycler = rootView.findViewById(id);
      if (addressRecycler == null) {
        break missingId;
      }

      id = R.id.business_name;
      TextView businessName = rootView.findViewById(id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.constitution;
      TextView constitution = rootView.findViewById(id);
      if (constitution == null) {
        break missingId;
      }

      id = R.id.gst_status;
      TextView gstStatus = rootView.findViewById(id);
      if (gstStatus == null) {
        break missingId;
      }

      id = R.id.last_filing;
      TextView lastFiling = rootView.findViewById(id);
      if (lastFiling == null) {
        break missingId;
      }

      // lastfiling_gstrb and last_filing are separate IDs, and both must be present.
      id = R.id.lastfiling_gstrb;
      TextView lastfilingGstrb = rootView.findViewById(id);
      if (lastfilingGstrb == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.other_office;
      TextView otherOffice = rootView.findViewById(id);
      if (otherOffice == null) {
        break missingId;
      }

      id = R.id.payer_type;
      TextView payerType = rootView.findViewById(id);
      if (payerType == null) {
        break missingId;
      }

      id = R.id.searched_gst;
      TextView searchedGst = rootView.findViewById(id);
      if (searchedGst == null) {
        break missingId;
      }

      id = R.id.tax_eligible;
      TextView taxEligible = rootView.findViewById(id);
      if (taxEligible == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentGstOverviewBinding((LinearLayout) rootView, adOffice, addressRecycler,
          businessName, constitution, gstStatus, lastFiling, lastfilingGstrb, location, otherOffice,
          payerType, searchedGst, taxEligible);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
