/*
 * Binds the filing_view layout to typed references for a month label and two date text views. The
 * LinearLayout root serves both as the binding's root and as its background field. inflate creates
 * the views unattached, attaches them to the parent only on request, and passes the root to bind.
 * bind fails with a NullPointerException that names the first text view it cannot find.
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

public final class FilingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView filingMonth;

  @NonNull
  public final TextView gstr1Date;

  @NonNull
  public final TextView gstr3Date;

  private FilingViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background,
      @NonNull TextView filingMonth, @NonNull TextView gstr1Date, @NonNull TextView gstr3Date) {
    this.rootView = rootView;
    this.background = background;
    this.filingMonth = filingMonth;
    this.gstr1Date = gstr1Date;
    this.gstr3Date = gstr3Date;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout parameters without attaching. The parent must not be
    // null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.filing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the "background" layout.
      LinearLayout background = (LinearLayout) rootView;

      // Only these three lookups can break out of the block. The background reference came from
      // the cast above, so a root of the wrong type throws ClassCastException rather than the
      // missing-view error.
      id = R.id.filing_month;
      TextView filingMonth = rootView.findViewById(id);
      if (filingMonth == null) {
        break missingId;
      }

      id = R.id.gstr1_date;
      TextView gstr1Date = rootView.findViewById(id);
      if (gstr1Date == null) {
        break missingId;
      }

      id = R.id.gstr3_date;
      TextView gstr3Date = rootView.findViewById(id);
      if (gstr3Date == null) {
        break missingId;
      }

      return new FilingViewBinding((LinearLayout) rootView, background, filingMonth, gstr1Date,
          gstr3Date);
    }
    // Turns the ID of the failed lookup into its resource name; for example, a missing gstr3_date
    // view is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
