/*
 * Inflates activity_taxpayer_view and keeps typed references to its views: the detail layout, the
 * view pager, the tab layout, the two text views and the included header, which gets its own
 * BackHeaderBinding. bind looks up each id in a fixed order and throws on the first missing one,
 * so a binding object exists only when every view was found. Callers use either inflate or bind on
 * a view they already have.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import ixbebex.in.R;

/**
 * Binds activity_taxpayer_view, the taxpayer details screen: header, name and GSTIN, and the tabbed
 * pager.
 */
public final class ActivityTaxpayerViewBinding implements ViewBinding {
  /**
   * The layout's root view, cast to LinearLayout in bind; a root of any other type makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gstDetailLayout;

  @NonNull
  public final ViewPager gstInfoViewpager;

  /**
   * Binding of the included header, so its back icon and title are reached through it and not by
   * id on this root.
   */
  @NonNull
  public final BackHeaderBinding header;

  @NonNull
  public final TextView taxPayerGstin;

  @NonNull
  public final TextView taxPayerName;

  @NonNull
  public final TabLayout timelineTab;

  private ActivityTaxpayerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gstDetailLayout, @NonNull ViewPager gstInfoViewpager,
      @NonNull BackHeaderBinding header, @NonNull TextView taxPayerGstin,
      @NonNull TextView taxPayerName, @NonNull TabLayout timelineTab) {
    this.rootView = rootView;
    this.gstDetailLayout = gstDetailLayout;
    this.gstInfoViewpager = gstInfoViewpager;
    this.header = header;
    this.taxPayerGstin = taxPayerGstin;
    this.taxPayerName = taxPayerName;
    this.timelineTab = timelineTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxpayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places the root with setContentView
    // or addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxpayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view itself, so the binding is built the same
    // way in both cases; attachToParent=true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_taxpayer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxpayerViewBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the missing view's id,
    // which is turned into a resource name for the exception below.
    missingId: {
      id = R.id.gst_detail_layout;
      LinearLayout gstDetailLayout = rootView.findViewById(id);
      if (gstDetailLayout == null) {
        break missingId;
      }

      id = R.id.gst_info_viewpager;
      ViewPager gstInfoViewpager = rootView.findViewById(id);
      if (gstInfoViewpager == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header binding does its own lookups and throws from BackHeaderBinding.bind if one of
      // the header's children is missing, before the later ids are checked.
      BackHeaderBinding binding_header = BackHeaderBinding.bind(header);

      id = R.id.tax_payer_gstin;
      TextView taxPayerGstin = rootView.findViewById(id);
      if (taxPayerGstin == null) {
        break missingId;
      }

      id = R.id.tax_payer_name;
      TextView taxPayerName = rootView.findViewById(id);
      if (taxPayerName == null) {
        break missingId;
      }

      id = R.id.timeline_tab;
      TabLayout timelineTab = rootView.findViewById(id);
      if (timelineTab == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root cast requires the layout root to be a
      // LinearLayout.
      return new ActivityTaxpayerViewBinding((LinearLayout) rootView, gstDetailLayout,
          gstInfoViewpager, binding_header, taxPayerGstin, taxPayerName, timelineTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tax_payer_name is absent, the message ends with that view's full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
