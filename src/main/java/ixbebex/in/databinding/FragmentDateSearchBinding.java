/*
 * Binds six views of the date search layout, four TextViews and two LinearLayouts, into final
 * fields on a LinearLayout root. inflate inflates the layout detached, optionally adds it to the
 * parent, then calls bind. bind finds each view by ID and throws at the first one that is absent,
 * so a returned instance always has every field set.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class FragmentDateSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyDateFilter;

  @NonNull
  public final TextView clearFilter;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final LinearLayout selectFromDate;

  @NonNull
  public final LinearLayout selectToDate;

  @NonNull
  public final TextView toDate;

  /**
   * Private, so the only way in is through bind after all six lookups have passed.
   */
  private FragmentDateSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyDateFilter, @NonNull TextView clearFilter, @NonNull TextView fromDate,
      @NonNull LinearLayout selectFromDate, @NonNull LinearLayout selectToDate,
      @NonNull TextView toDate) {
    this.rootView = rootView;
    this.applyDateFilter = applyDateFilter;
    this.clearFilter = clearFilter;
    this.fromDate = fromDate;
    this.selectFromDate = selectFromDate;
    this.selectToDate = selectToDate;
    this.toDate = toDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a given parent only shapes the layout params. Adding to the parent
    // happens in the next step.
    View root = inflater.inflate(R.layout.fragment_date_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateSearchBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's ID, and the exception after the
    // block reports it. When several views are absent, the order of lookups decides which name
    // appears.
    missingId: {
      id = R.id.apply_date_filter;
      TextView applyDateFilter = rootView.findViewById(id);
      if (applyDateFilter == null) {
        break missingId;
      }

      id = R.id.clear_filter;
      TextView clearFilter = rootView.findViewById(id);
      if (clearFilter == null) {
        break missingId;
      }

      id = R.id.from_date;
      TextView fromDate = rootView.findViewById(id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.select_from_date;
      LinearLayout selectFromDate = rootView.findViewById(id);
      if (selectFromDate == null) {
        break missingId;
      }

      id = R.id.select_to_date;
      LinearLayout selectToDate = rootView.findViewById(id);
      if (selectToDate == null) {
        break missingId;
      }

      id = R.id.to_date;
      TextView toDate = rootView.findViewById(id);
      if (toDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentDateSearchBinding((LinearLayout) rootView, applyDateFilter, clearFilter,
          fromDate, selectFromDate, selectToDate, toDate);
    }
    // getResourceName throws Resources.NotFoundException if id is not a valid resource ID of this
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
