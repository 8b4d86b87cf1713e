/*
 * Binds the year_view layout, a LinearLayout root with filing_type and year text views, into a
 * holder that exposes both. inflate inflates the view detached, attaches it only on request and
 * passes the root to bind. bind finds the two views in order and throws a NullPointerException
 * naming the first id that is not found.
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

public final class YearViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filingType;

  @NonNull
  public final TextView year;

  private YearViewBinding(@NonNull LinearLayout rootView, @NonNull TextView filingType,
      @NonNull TextView year) {
    this.rootView = rootView;
    this.filingType = filingType;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the view is not added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.year_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup. If filing_type is missing, the year lookup is skipped and
    // the error names filing_type.
    missingId: {
      id = R.id.filing_type;
      TextView filingType = rootView.findViewById(id);
      if (filingType == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // instead.
      return new YearViewBinding((LinearLayout) rootView, filingType, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
