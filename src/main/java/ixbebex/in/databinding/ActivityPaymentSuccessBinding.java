/*
 * Binds the activity_payment_success layout to typed view references. inflate builds the view tree
 * and hands its root to bind, which finds the done card, the header and two text views by id and
 * stops at the first one that is absent. The header is wrapped in a BackHeaderWhiteBinding, and
 * getRoot returns the RelativeLayout at the top of the tree.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class ActivityPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView done;

  /**
   * Nested binding for the view with id header, created by BackHeaderWhiteBinding.bind while bind
   * runs.
   */
  @NonNull
  public final BackHeaderWhiteBinding header;

  @NonNull
  public final TextView paymentId;

  @NonNull
  public final TextView successMessage;

  private ActivityPaymentSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView done, @NonNull BackHeaderWhiteBinding header,
      @NonNull TextView paymentId, @NonNull TextView successMessage) {
    this.rootView = rootView;
    this.done = done;
    this.header = header;
    this.paymentId = paymentId;
    this.successMessage = successMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so bind receives the layout root rather than the
   * parent, while parent still supplies layout params. When attachToParent is true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that failed; only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.done;
      CardView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      BackHeaderWhiteBinding headerBinding = BackHeaderWhiteBinding.bind(header);

      id = R.id.payment_id;
      TextView paymentId = rootView.findViewById(id);
      if (paymentId == null) {
        break missingId;
      }

      id = R.id.success_message;
      TextView successMessage = rootView.findViewById(id);
      if (successMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityPaymentSuccessBinding((RelativeLayout) rootView, done, headerBinding,
          paymentId, successMessage);
    }
    // Builds the message from the resource name; a missing success_message gives the prefix
    // followed by the full name of R.id.success_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
