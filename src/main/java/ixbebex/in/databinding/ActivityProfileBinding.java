/*
 * Binds the activity_profile layout to fourteen typed child references plus its ConstraintLayout
 * root. Both inflate overloads end in bind, which checks each id in a fixed order (ad_view first,
 * updated_dates last) and throws on the first one that is absent. The header view is found as a
 * plain View and turned into a BackHeaderBinding, so its own children are reached through that
 * nested object. All references are final, so one instance always describes the same view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import ixbebex.in.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout editProfile;

  /**
   * Nested binding built from the view with id header; its own lookups run inside this class's
   * bind.
   */
  @NonNull
  public final BackHeaderBinding header;

  @NonNull
  public final RelativeLayout helpandsupport;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView logout;

  @NonNull
  public final RelativeLayout privacyPolicy;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final RelativeLayout referToFriends;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final RelativeLayout termsAndConditions;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView updatedDate;

  @NonNull
  public final TextView updatedDates;

  private ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull RelativeLayout editProfile, @NonNull BackHeaderBinding header,
      @NonNull RelativeLayout helpandsupport, @NonNull ImageView ivProfile, @NonNull TextView logout,
      @NonNull RelativeLayout privacyPolicy, @NonNull TextView profileName,
      @NonNull RelativeLayout referToFriends, @NonNull TextView subscription,
      @NonNull RelativeLayout termsAndConditions, @NonNull TextView text1,
      @NonNull TextView updatedDate, @NonNull TextView updatedDates) {
    this.rootView = rootView;
    this.adView = adView;
    this.editProfile = editProfile;
    this.header = header;
    this.helpandsupport = helpandsupport;
    this.ivProfile = ivProfile;
    this.logout = logout;
    this.privacyPolicy = privacyPolicy;
    this.profileName = profileName;
    this.referToFriends = referToFriends;
    this.subscription = subscription;
    this.termsAndConditions = termsAndConditions;
    this.text1 = text1;
    this.updatedDate = updatedDate;
    this.updatedDates = updatedDates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root gets no layout params from
   * any container.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The third argument to inflater.inflate is always false, so the inflated root, not the parent,
   * is what bind receives. Attaching is done by addView afterwards, which needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id keeps the
    // last id that was tried. For example, if ad_view is found but edit_profile is not, the break
    // leaves id equal to R.id.edit_profile.
    missingId: {
      id = R.id.ad_view;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      RelativeLayout editProfile = rootView.findViewById(id);
      if (editProfile == null) {
        break missingId;
      }

      // The header is looked up as a plain View because it is bound separately; any exception from
      // BackHeaderBinding.bind passes straight out of this method.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      BackHeaderBinding headerBinding = BackHeaderBinding.bind(header);

      id = R.id.helpandsupport;
      RelativeLayout helpandsupport = rootView.findViewById(id);
      if (helpandsupport == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      RelativeLayout privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.refer_to_friends;
      RelativeLayout referToFriends = rootView.findViewById(id);
      if (referToFriends == null) {
        break missingId;
      }

      id = R.id.subscription;
      TextView subscription = rootView.findViewById(id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      RelativeLayout termsAndConditions = rootView.findViewById(id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.updated_date;
      TextView updatedDate = rootView.findViewById(id);
      if (updatedDate == null) {
        break missingId;
      }

      id = R.id.updated_dates;
      TextView updatedDates = rootView.findViewById(id);
      if (updatedDates == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new ActivityProfileBinding((ConstraintLayout) rootView, adView, editProfile,
          headerBinding, helpandsupport, ivProfile, logout, privacyPolicy, profileName,
          referToFriends, subscription, termsAndConditions, text1, updatedDate, updatedDates);
    }
    // The resource name is used instead of the bare int so the exception names the missing view
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
