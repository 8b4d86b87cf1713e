/*
 * Binds the activity_gst_search_history layout, whose LinearLayout root contains an included
 * header, a RecyclerView and a no_data TextView. bind checks these three views in that order and
 * wraps the header in its own BackHeaderBinding. It throws naming the first id that is absent.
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

/**
 * Unlike the Gst2a bindings, the root type is LinearLayout, and getRoot returns that type.
 */
public final class ActivityGstSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackHeaderBinding header;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final TextView noData;

  private ActivityGstSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull BackHeaderBinding header, @NonNull RecyclerView historyRecycler,
      @NonNull TextView noData) {
    this.rootView = rootView;
    this.header = header;
    this.historyRecycler = historyRecycler;
    this.noData = noData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGstSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGstSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when requested, happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gst_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGstSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header's own views are resolved by BackHeaderBinding; this method only checks that the
      // header view exists.
      BackHeaderBinding binding_header = BackHeaderBinding.bind(header);

      id = R.id.history_recycler;
      RecyclerView historyRecycler = rootView.findViewById(id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityGstSearchHistoryBinding((LinearLayout) rootView, binding_header,
          historyRecycler, noData);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
