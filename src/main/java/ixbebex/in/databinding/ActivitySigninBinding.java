/*
 * Binds the activity_signin layout: four guidelines, the Google image, login area, privacy text
 * and checkbox, and two text views. bind resolves each by id in a fixed order and throws on the
 * first one that is absent. rootLayout is not looked up at all; it is the root view itself, so it
 * and getRoot always return the same object.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class ActivitySigninBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final RelativeLayout login;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final CheckBox privacyCheck;

  /**
   * Holds the same ConstraintLayout as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  private ActivitySigninBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ImageView ivGoogle, @NonNull RelativeLayout login, @NonNull TextView privacy,
      @NonNull CheckBox privacyCheck, @NonNull ConstraintLayout rootLayout, @NonNull TextView text,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivGoogle = ivGoogle;
    this.login = login;
    this.privacy = privacy;
    this.privacyCheck = privacyCheck;
    this.rootLayout = rootLayout;
    this.text = text;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always called with attach set to false, so bind receives the new root. The root is
   * added to parent afterwards only when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    int id;
    // Each branch records its id before searching, so a break carries the failing id to the error
    // path below.
    missingId: {
      id = R.id.guideline1;
      // If a view with this id exists but is not a Guideline, the implicit cast of the generic
      // result throws ClassCastException.
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_google;
      ImageView ivGoogle = rootView.findViewById(id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.login;
      RelativeLayout login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacy_check;
      CheckBox privacyCheck = rootView.findViewById(id);
      if (privacyCheck == null) {
        break missingId;
      }

      // The root view is reused here instead of searched by id, so this step can never break to
      // the missing-id path. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same object as
      // rootLayout.
      return new ActivitySigninBinding((ConstraintLayout) rootView, guideline1, guideline2,
          guideline3, guideline4, ivGoogle, login, privacy, privacyCheck, rootLayout, text, text1);
    }
    // For example, with text present but text1 absent, id is R.id.text1 and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
