/*
 * Collects twelve views of the filter bottom sheet layout, whose root is a ConstraintLayout, into
 * final public fields. Control runs from inflate to bind to the private constructor. bind checks
 * each ID in turn and stops at the first null, so an instance exists only when every view is
 * present. The two Guideline views are required like the rest, so removing either from the layout
 * makes bind throw.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class FragmentFilterBottomSheetBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, and getRoot returns it with that type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout asendoingsortIcon;

  @NonNull
  public final TextView clearFilter;

  @NonNull
  public final LinearLayout desentingsortIcon;

  /**
   * Guidelines are layout anchors in a ConstraintLayout, yet they are looked up and must exist
   * just like the visible views.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RelativeLayout highToLow;

  @NonNull
  public final LinearLayout hignhtoLowIcon;

  @NonNull
  public final LinearLayout invSortingLayout;

  @NonNull
  public final RelativeLayout lowToHigh;

  @NonNull
  public final LinearLayout lowToLhignIcon;

  @NonNull
  public final RelativeLayout sortAscending;

  @NonNull
  public final RelativeLayout sortDescending;

  /**
   * Arguments follow the same order as the lookups in bind, so adding a view means updating the
   * field, this parameter list, the assignments and the final return together.
   */
  private FragmentFilterBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout asendoingsortIcon, @NonNull TextView clearFilter,
      @NonNull LinearLayout desentingsortIcon, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull RelativeLayout highToLow,
      @NonNull LinearLayout hignhtoLowIcon, @NonNull LinearLayout invSortingLayout,
      @NonNull RelativeLayout lowToHigh, @NonNull LinearLayout lowToLhignIcon,
      @NonNull RelativeLayout sortAscending, @NonNull RelativeLayout sortDescending) {
    this.rootView = rootView;
    this.asendoingsortIcon = asendoingsortIcon;
    this.clearFilter = clearFilter;
    this.desentingsortIcon = desentingsortIcon;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.highToLow = highToLow;
    this.hignhtoLowIcon = hignhtoLowIcon;
    this.invSortingLayout = invSortingLayout;
    this.lowToHigh = lowToHigh;
    this.lowToLhignIcon = lowToLhignIcon;
    this.sortAscending = sortAscending;
    this.sortDescending = sortDescending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. A non-null parent is used only for layout params, and attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.fragment_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails on this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before it searches, so a break leaves id pointing at the failed view.
    // For example, if the first four lookups succeed and guideline2 is absent, the message ends
    // with the guideline2 ID's full resource name.
    missingId: {
      id = R.id.asendoingsort_icon;
      LinearLayout asendoingsortIcon = rootView.findViewById(id);
      if (asendoingsortIcon == null) {
        break missingId;
      }

      // clear_filter is also an ID in the date search layout. findViewById searches only rootView
      // and its descendants, so the shared name does not mix up the two layouts.
      id = R.id.clear_filter;
      TextView clearFilter = rootView.findViewById(id);
      if (clearFilter == null) {
        break missingId;
      }

      id = R.id.desentingsort_icon;
      LinearLayout desentingsortIcon = rootView.findViewById(id);
      if (desentingsortIcon == null) {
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

      id = R.id.high_to_low;
      RelativeLayout highToLow = rootView.findViewById(id);
      if (highToLow == null) {
        break missingId;
      }

      id = R.id.hignhto_low_icon;
      LinearLayout hignhtoLowIcon = rootView.findViewById(id);
      if (hignhtoLowIcon == null) {
        break missingId;
      }

      id = R.id.inv_sorting_layout;
      LinearLayout invSortingLayout = rootView.findViewById(id);
      if (invSortingLayout == null) {
        break missingId;
      }

      id = R.id.low_to_high;
      RelativeLayout lowToHigh = rootView.findViewById(id);
      if (lowToHigh == null) {
        break missingId;
      }

      id = R.id.low_to_lhign_icon;
      LinearLayout lowToLhignIcon = rootView.findViewById(id);
      if (lowToLhignIcon == null) {
        break missingId;
      }

      id = R.id.sort_ascending;
      RelativeLayout sortAscending = rootView.findViewById(id);
      if (sortAscending == null) {
        break missingId;
      }

      id = R.id.sort_descending;
      RelativeLayout sortDescending = rootView.findViewById(id);
      if (sortDescending == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. A different root type fails here with
      // ClassCastException rather than with the missing-ID message.
      return new FragmentFilterBottomSheetBinding((ConstraintLayout) rootView, asendoingsortIcon,
          clearFilter, desentingsortIcon, guideline1, guideline2, highToLow, hignhtoLowIcon,
          invSortingLayout, lowToHigh, lowToLhignIcon, sortAscending, sortDescending);
    }
    // Only a break reaches this point, and id then holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
