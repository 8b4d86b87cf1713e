/*
 * Binds the activity_gst2a_history layout, a ConstraintLayout root holding a back image, title
 * texts, a SearchView, a RecyclerView and a view_files LinearLayout. Inflation always passes
 * through bind, which checks the eight views in declaration order and throws on the first absent
 * id, naming it. The binding holds references only, so adapters, query listeners and click
 * handlers are set by the caller afterwards.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class ActivityGst2aHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final TextView leadingIconTitle;

  /**
   * This is the AndroidX SearchView, not android.widget.SearchView, so code written against the
   * framework class will not match this field.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView trailingIconTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewFiles;

  /**
   * Private, so bind is the only path in, and it runs only after bind has confirmed each view is
   * present.
   */
  private ActivityGst2aHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView historyRecycler,
      @NonNull TextView leadingIconTitle, @NonNull SearchView searchView,
      @NonNull TextView trailingIconTitle, @NonNull TextView tvTitle, @NonNull LinearLayout viewFiles) {
    this.rootView = rootView;
    this.back = back;
    this.headerLayout = headerLayout;
    this.historyRecycler = historyRecycler;
    this.leadingIconTitle = leadingIconTitle;
    this.searchView = searchView;
    this.trailingIconTitle = trailingIconTitle;
    this.tvTitle = tvTitle;
    this.viewFiles = viewFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGst2aHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height are not applied until something
    // later attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGst2aHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, then added below; a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_gst2a_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGst2aHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id first, so a break leaves it naming exactly the view that was not
    // found.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.history_recycler;
      // findViewById searches the whole subtree under rootView, so this view need not be a direct
      // child.
      RecyclerView historyRecycler = rootView.findViewById(id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.leading_icon_title;
      TextView leadingIconTitle = rootView.findViewById(id);
      if (leadingIconTitle == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.trailing_icon_title;
      TextView trailingIconTitle = rootView.findViewById(id);
      if (trailingIconTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_files;
      LinearLayout viewFiles = rootView.findViewById(id);
      if (viewFiles == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // after all lookups have passed.
      return new ActivityGst2aHistoryBinding((ConstraintLayout) rootView, back, headerLayout,
          historyRecycler, leadingIconTitle, searchView, trailingIconTitle, tvTitle, viewFiles);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
