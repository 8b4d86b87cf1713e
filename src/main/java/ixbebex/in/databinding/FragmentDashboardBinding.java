/*
 * Holds typed references to the twelve views of the dashboard layout so callers reach them without
 * repeated lookups. Callers get an instance from inflate, which inflates the layout and can attach
 * it, or from bind on a tree that is already inflated, and both paths end in bind. bind looks each
 * view up by ID in a fixed order and builds the object only when all of them are found. Otherwise
 * it throws, naming the first missing ID. Every field is final and set once in the private
 * constructor, so an instance does not change after creation.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView calculator;

  @NonNull
  public final CardView company;

  @NonNull
  public final CardView gst2a;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView javaScript;

  @NonNull
  public final LinearLayout profile;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final CardView searchTaxpayer;

  @NonNull
  public final CardView showProfile;

  @NonNull
  public final CardView subscribeButton;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final TextView text1;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor just stores them.
   */
  private FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull CardView calculator,
      @NonNull CardView company, @NonNull CardView gst2a, @NonNull ImageView ivProfile,
      @NonNull TextView javaScript, @NonNull LinearLayout profile, @NonNull TextView profileName,
      @NonNull CardView searchTaxpayer, @NonNull CardView showProfile,
      @NonNull CardView subscribeButton, @NonNull TextView subscription, @NonNull TextView text1) {
    this.rootView = rootView;
    this.calculator = calculator;
    this.company = company;
    this.gst2a = gst2a;
    this.ivProfile = ivProfile;
    this.javaScript = javaScript;
    this.profile = profile;
    this.profileName = profileName;
    this.searchTaxpayer = searchTaxpayer;
    this.showProfile = showProfile;
    this.subscribeButton = subscribeButton;
    this.subscription = subscription;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A non-null parent only supplies the root's layout params, and
    // attaching is done separately below, so bind works on the same root either way.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // Passing attachToParent true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and tells the code
    // after the block which lookup failed.
    int id;
    // Each lookup sets id first and breaks out of this block on a null result, so the return at
    // the end runs only when all twelve succeed. For example, if calculator is found but company
    // is not, the break leaves id holding the company ID and the message names that view.
    missingId: {
      id = R.id.calculator;
      CardView calculator = rootView.findViewById(id);
      if (calculator == null) {
        break missingId;
      }

      id = R.id.company;
      CardView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.gst_2a;
      CardView gst2a = rootView.findViewById(id);
      if (gst2a == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.javaScript;
      TextView javaScript = rootView.findViewById(id);
      if (javaScript == null) {
        break missingId;
      }

      id = R.id.profile;
      LinearLayout profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.search_taxpayer;
      CardView searchTaxpayer = rootView.findViewById(id);
      if (searchTaxpayer == null) {
        break missingId;
      }

      id = R.id.show_profile;
      CardView showProfile = rootView.findViewById(id);
      if (showProfile == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      CardView subscribeButton = rootView.findViewById(id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscription;
      TextView subscription = rootView.findViewById(id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type raises
      // ClassCastException here instead of the missing-ID message.
      return new FragmentDashboardBinding((LinearLayout) rootView, calculator, company, gst2a,
          ivProfile, javaScript, profile, profileName, searchTaxpayer, showProfile,
          subscribeButton, subscription, text1);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full resource
    // name so the message is readable. The local variable shares the label's name without
    // conflict, because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
