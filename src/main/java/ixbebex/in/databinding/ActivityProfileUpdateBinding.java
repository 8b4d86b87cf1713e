/*
 * Binds the activity_profile_update layout to its edit fields, profile image, update button area
 * and header. bind resolves each child by id in a fixed order, wraps the header view in a
 * BackHeaderBinding, and either returns a fully populated instance or throws naming the first
 * absent id. Both inflate overloads funnel into bind, so every instance holds a reference for each
 * field.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class ActivityProfileUpdateBinding implements ViewBinding {
  /**
   * The ConstraintLayout handed to bind, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText city;

  @NonNull
  public final AppCompatEditText emailAddress;

  @NonNull
  public final AppCompatEditText gstinNumber;

  /**
   * Binding object for the included header, built from the view with id header rather than stored
   * as a raw View.
   */
  @NonNull
  public final BackHeaderBinding header;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final AppCompatEditText mobileNumber;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatEditText pincode;

  @NonNull
  public final AppCompatEditText state;

  @NonNull
  public final AppCompatEditText street;

  @NonNull
  public final LinearLayout updateProfile;

  @NonNull
  public final TextView updateText;

  private ActivityProfileUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText city, @NonNull AppCompatEditText emailAddress,
      @NonNull AppCompatEditText gstinNumber, @NonNull BackHeaderBinding header,
      @NonNull ImageView ivProfile, @NonNull AppCompatEditText mobileNumber,
      @NonNull AppCompatEditText name, @NonNull AppCompatEditText pincode,
      @NonNull AppCompatEditText state, @NonNull AppCompatEditText street,
      @NonNull LinearLayout updateProfile, @NonNull TextView updateText) {
    this.rootView = rootView;
    this.city = city;
    this.emailAddress = emailAddress;
    this.gstinNumber = gstinNumber;
    this.header = header;
    this.ivProfile = ivProfile;
    this.mobileNumber = mobileNumber;
    this.name = name;
    this.pincode = pincode;
    this.state = state;
    this.street = street;
    this.updateProfile = updateProfile;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, so bind sees the layout's own root. When attachToParent is
   * true the root is added to parent by hand, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so the error path after the block can name whichever
    // lookup broke out. Views after the first missing one are never searched.
    missingId: {
      id = R.id.city;
      // findViewById is generic, so the assignment casts the result. If the view with id city
      // exists but is not an AppCompatEditText, this throws ClassCastException rather than
      // reaching the missing-id path.
      AppCompatEditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.email_address;
      AppCompatEditText emailAddress = rootView.findViewById(id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.gstin_number;
      AppCompatEditText gstinNumber = rootView.findViewById(id);
      if (gstinNumber == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Any exception thrown while binding the header's own children propagates out of this method
      // unchanged.
      BackHeaderBinding headerBinding = BackHeaderBinding.bind(header);

      id = R.id.iv_profile;
      ImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      AppCompatEditText mobileNumber = rootView.findViewById(id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pincode;
      AppCompatEditText pincode = rootView.findViewById(id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.state;
      AppCompatEditText state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.street;
      AppCompatEditText street = rootView.findViewById(id);
      if (street == null) {
        break missingId;
      }

      id = R.id.update_profile;
      LinearLayout updateProfile = rootView.findViewById(id);
      if (updateProfile == null) {
        break missingId;
      }

      id = R.id.update_text;
      TextView updateText = rootView.findViewById(id);
      if (updateText == null) {
        break missingId;
      }

      // All twelve children were found, so every field of the new instance is non-null.
      return new ActivityProfileUpdateBinding((ConstraintLayout) rootView, city, emailAddress,
          gstinNumber, headerBinding, ivProfile, mobileNumber, name, pincode, state, street,
          updateProfile, updateText);
    }
    // For example, if only pincode is absent, id is R.id.pincode here and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
