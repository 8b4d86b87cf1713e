/*
 * Binds the filing-view layout: a LinearLayout root with one RecyclerView and an included header
 * wrapped as BackHeaderWhiteBinding. Callers use inflate to load R.layout.activity_filing_view, or
 * call bind on an existing tree. bind resolves filing_recycler, then header, and returns a binding
 * only when both exist.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class ActivityFilingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView filingRecycler;

  /**
   * Holds the white header binding, unlike ActivityFilesBinding, which has a matching structure
   * but uses BackHeaderBinding.
   */
  @NonNull
  public final BackHeaderWhiteBinding header;

  private ActivityFilingViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView filingRecycler, @NonNull BackHeaderWhiteBinding header) {
    this.rootView = rootView;
    this.filingRecycler = filingRecycler;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root matching LayoutParams while the addView below does the attaching;
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_filing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filing_recycler;
      RecyclerView filingRecycler = rootView.findViewById(id);
      if (filingRecycler == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      BackHeaderWhiteBinding binding_header = BackHeaderWhiteBinding.bind(header);

      return new ActivityFilingViewBinding((LinearLayout) rootView, filingRecycler, binding_header);
    }
    // The id left over from the failed check becomes a resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
