/*
 * Binds the payment screen's LinearLayout root to typed references for an image, a pay button, a
 * rupee text and its container, plus a nested binding for the included white header. The two
 * inflate overloads end in bind, which resolves each id in order. bind builds the header binding
 * as soon as its view is found and constructs this class only when all five lookups succeed.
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
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a LinearLayout, the type bind casts the supplied root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView decImage;

  /**
   * A nested BackHeaderWhiteBinding, not a view; the header's own views are reached through it.
   */
  @NonNull
  public final BackHeaderWhiteBinding header;

  @NonNull
  public final LinearLayout payButton;

  @NonNull
  public final TextView rupee;

  @NonNull
  public final LinearLayout rupeeLayout;

  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView decImage,
      @NonNull BackHeaderWhiteBinding header, @NonNull LinearLayout payButton,
      @NonNull TextView rupee, @NonNull LinearLayout rupeeLayout) {
    this.rootView = rootView;
    this.decImage = decImage;
    this.header = header;
    this.payButton = payButton;
    this.rupee = rupee;
    this.rupeeLayout = rupeeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all descendants, and each call returns a new binding.
   */
  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block
    // and its id is reported.
    int id;
    missingId: {
      id = R.id.dec_image;
      ImageView decImage = rootView.findViewById(id);
      if (decImage == null) {
        break missingId;
      }

      // The header is found as a plain View and then wrapped; anything BackHeaderWhiteBinding.bind
      // throws propagates before pay_button and the later ids are checked.
      id = R.id.header;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      BackHeaderWhiteBinding header = BackHeaderWhiteBinding.bind(headerView);

      id = R.id.pay_button;
      LinearLayout payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.rupee;
      TextView rupee = rootView.findViewById(id);
      if (rupee == null) {
        break missingId;
      }

      id = R.id.rupee_layout;
      LinearLayout rupeeLayout = rootView.findViewById(id);
      if (rupeeLayout == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the LinearLayout cast comes last, so a root of
      // another type fails here with a ClassCastException.
      return new ActivityPaymentBinding((LinearLayout) rootView, decImage, header, payButton, rupee,
          rupeeLayout);
    }
    // id holds the first missing id after a break, for example R.id.rupee if only that view is
    // absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
