/*
 * Binds the search_history_view layout, a LinearLayout root holding three TextViews: gstNumber,
 * searchTime and taxPayerName. inflate builds the tree and passes its root to bind. bind looks up
 * the three ids in that order and throws NullPointerException naming the first one missing.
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

public final class SearchHistoryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gstNumber;

  @NonNull
  public final TextView searchTime;

  @NonNull
  public final TextView taxPayerName;

  private SearchHistoryViewBinding(@NonNull LinearLayout rootView, @NonNull TextView gstNumber,
      @NonNull TextView searchTime, @NonNull TextView taxPayerName) {
    this.rootView = rootView;
    this.gstNumber = gstNumber;
    this.searchTime = searchTime;
    this.taxPayerName = taxPayerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached, with its layout params not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent; attaching afterwards via
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.search_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first absent id. For example, with gst_number present and search_time
    // missing, id is R.id.search_time and tax_payer_name is never checked.
    missingId: {
      id = R.id.gst_number;
      TextView gstNumber = rootView.findViewById(id);
      if (gstNumber == null) {
        break missingId;
      }

      id = R.id.search_time;
      TextView searchTime = rootView.findViewById(id);
      if (searchTime == null) {
        break missingId;
      }

      id = R.id.tax_payer_name;
      TextView taxPayerName = rootView.findViewById(id);
      if (taxPayerName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or ClassCastException is thrown even when all three views
      // were found.
      return new SearchHistoryViewBinding((LinearLayout) rootView, gstNumber, searchTime,
          taxPayerName);
    }
    // getResourceName yields a package:id/name string, so the message ends in something like
    // "id/search_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
