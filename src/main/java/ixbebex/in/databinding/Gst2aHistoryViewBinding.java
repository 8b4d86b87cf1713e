/*
 * Binds gst2a_history_view, a RelativeLayout holding one ImageView and five TextViews, and exposes
 * each through a final field. inflate creates the tree detached, optionally adds it to a parent,
 * and passes the root to bind. bind resolves each child by id in field order, returning a filled
 * binding or throwing on the first one it cannot find.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class Gst2aHistoryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView searchType;

  @NonNull
  public final TextView supName;

  @NonNull
  public final TextView yearMonth;

  private Gst2aHistoryViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowView,
      @NonNull TextView companyName, @NonNull TextView date, @NonNull TextView searchType,
      @NonNull TextView supName, @NonNull TextView yearMonth) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.companyName = companyName;
    this.date = date;
    this.searchType = searchType;
    this.supName = supName;
    this.yearMonth = yearMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Gst2aHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Gst2aHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. The addView below is the only
    // attach step, and it throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.gst2a_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Gst2aHistoryViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup and read only after a break, so it always identifies
    // the lookup that failed. Views later in the order are never searched once one is missing.
    missingId: {
      id = R.id.arrow_view;
      ImageView arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.search_type;
      TextView searchType = rootView.findViewById(id);
      if (searchType == null) {
        break missingId;
      }

      id = R.id.sup_name;
      TextView supName = rootView.findViewById(id);
      if (supName == null) {
        break missingId;
      }

      id = R.id.yearMonth;
      TextView yearMonth = rootView.findViewById(id);
      if (yearMonth == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root. A layout whose root has another type throws
      // ClassCastException here.
      return new Gst2aHistoryViewBinding((RelativeLayout) rootView, arrowView, companyName, date,
          searchType, supName, yearMonth);
    }
    // For example, with every view present except yearMonth, the five earlier checks pass and id
    // is left at R.id.yearMonth. The exception message then ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
