/*
 * Binds the activity_gst_login layout: a login Button, a captcha EditText, two TextView fields,
 * the capcha_image and reload ImageViews, four RelativeLayouts, four guidelines, three plain View
 * fields and an included header. bind looks up each id in declaration order. It hands the header
 * view to BackHeaderBinding.bind, so the header gets its own nested binding, and it throws naming
 * the first id it cannot find. Both inflate overloads route through bind, so the same checks apply
 * whichever entry point is used.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class ActivityGstLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bLogin;

  @NonNull
  public final RelativeLayout capchaEtLayout;

  @NonNull
  public final ImageView capchaImage;

  @NonNull
  public final RelativeLayout captchaLayout;

  @NonNull
  public final EditText etCaptcha;

  /**
   * Declared as TextView, not EditText, so only TextView methods are available without a cast,
   * despite the et prefix.
   */
  @NonNull
  public final TextView etPassword;

  @NonNull
  public final TextView etUserName;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * A nested binding object for the included header rather than a raw View; reach the header's
   * children through its fields.
   */
  @NonNull
  public final BackHeaderBinding header;

  @NonNull
  public final RelativeLayout relativeGstin;

  @NonNull
  public final RelativeLayout relativeUsername;

  @NonNull
  public final ImageView reload;

  /**
   * view1, view2 and view4 are plain View, so only View methods such as visibility and click
   * listeners are available on them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  /**
   * Private; values arrive only from bind, in the same order as the fields.
   */
  private ActivityGstLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button bLogin,
      @NonNull RelativeLayout capchaEtLayout, @NonNull ImageView capchaImage,
      @NonNull RelativeLayout captchaLayout, @NonNull EditText etCaptcha,
      @NonNull TextView etPassword, @NonNull TextView etUserName, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull BackHeaderBinding header, @NonNull RelativeLayout relativeGstin,
      @NonNull RelativeLayout relativeUsername, @NonNull ImageView reload, @NonNull View view1,
      @NonNull View view2, @NonNull View view4) {
    this.rootView = rootView;
    this.bLogin = bLogin;
    this.capchaEtLayout = capchaEtLayout;
    this.capchaImage = capchaImage;
    this.captchaLayout = captchaLayout;
    this.etCaptcha = etCaptcha;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.header = header;
    this.relativeGstin = relativeGstin;
    this.relativeUsername = relativeUsername;
    this.reload = reload;
    this.view1 = view1;
    this.view2 = view2;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGstLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here regardless of the flag, so the parent only supplies layout params.
    // addView below does the attach and throws a NullPointerException if the flag is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_gst_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGstLoginBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the error path can report which id failed.
    int id;
    missingId: {
      id = R.id.b_login;
      Button bLogin = rootView.findViewById(id);
      if (bLogin == null) {
        break missingId;
      }

      id = R.id.capcha_et_layout;
      RelativeLayout capchaEtLayout = rootView.findViewById(id);
      if (capchaEtLayout == null) {
        break missingId;
      }

      id = R.id.capcha_image;
      ImageView capchaImage = rootView.findViewById(id);
      if (capchaImage == null) {
        break missingId;
      }

      id = R.id.captcha_layout;
      RelativeLayout captchaLayout = rootView.findViewById(id);
      if (captchaLayout == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = rootView.findViewById(id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextView etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      TextView etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.guideline1;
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

      id = R.id.header;
      // Looked up as a plain View because it is passed straight to BackHeaderBinding.bind rather
      // than stored.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view was found. Any failure inside the nested bind is raised by
      // BackHeaderBinding rather than reported through this method's error message.
      BackHeaderBinding binding_header = BackHeaderBinding.bind(header);

      // Lookups resume after the header; if the header is missing, nothing after it is checked.
      id = R.id.relative_gstin;
      RelativeLayout relativeGstin = rootView.findViewById(id);
      if (relativeGstin == null) {
        break missingId;
      }

      id = R.id.relative_username;
      RelativeLayout relativeUsername = rootView.findViewById(id);
      if (relativeUsername == null) {
        break missingId;
      }

      id = R.id.reload;
      ImageView reload = rootView.findViewById(id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Passes binding_header, the nested binding, not the raw header view; the root cast requires
      // a ConstraintLayout.
      return new ActivityGstLoginBinding((ConstraintLayout) rootView, bLogin, capchaEtLayout,
          capchaImage, captchaLayout, etCaptcha, etPassword, etUserName, guideline1, guideline2,
          guideline3, guideline4, binding_header, relativeGstin, relativeUsername, reload, view1,
          view2, view4);
    }
    // Reached only via break. Example: a layout missing both view2 and view4 reports view2,
    // because view2 is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
