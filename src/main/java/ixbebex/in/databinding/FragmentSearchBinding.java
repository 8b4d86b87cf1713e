/*
 * Gives typed access to the views of the fragment_search layout, whose root is a LinearLayout.
 * Both inflate overloads build the view tree and pass it to bind, which looks up each required
 * child by id, wraps the included header in its own BackHeaderBinding, and stores every result in
 * a final public field. bind either returns a complete binding or throws, so none of the view
 * fields can be null. Callers keep one instance per inflated tree and reach views through its
 * fields instead of repeated lookups.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import ixbebex.in.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView captchaImage;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final LinearLayout gstDetailLayout;

  @NonNull
  public final ViewPager gstInfoViewpager;

  @NonNull
  public final LinearLayout gstNotFound;

  /**
   * Holds a nested binding instead of the raw header view, so code reaches the header through that
   * binding rather than through lookups in this class.
   */
  @NonNull
  public final BackHeaderBinding header;

  @NonNull
  public final CardView searchButtons;

  @NonNull
  public final SearchView searchGst;

  @NonNull
  public final TabLayout timelineTab;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull ImageView captchaImage, @NonNull EditText etCaptcha,
      @NonNull LinearLayout gstDetailLayout, @NonNull ViewPager gstInfoViewpager,
      @NonNull LinearLayout gstNotFound, @NonNull BackHeaderBinding header,
      @NonNull CardView searchButtons, @NonNull SearchView searchGst,
      @NonNull TabLayout timelineTab) {
    this.rootView = rootView;
    this.adView = adView;
    this.captchaImage = captchaImage;
    this.etCaptcha = etCaptcha;
    this.gstDetailLayout = gstDetailLayout;
    this.gstInfoViewpager = gstInfoViewpager;
    this.gstNotFound = gstNotFound;
    this.header = header;
    this.searchButtons = searchButtons;
    this.searchGst = searchGst;
    this.timelineTab = timelineTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind always receives the layout's own root and not the
    // parent. The root is added to the parent by hand only when asked, which throws if the parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one error path. id is reassigned before each
    // lookup, so after a break it still holds the id of the view that was missing.
    missingId: {
      id = R.id.ad_view;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.captcha_image;
      ImageView captchaImage = rootView.findViewById(id);
      if (captchaImage == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = rootView.findViewById(id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.gst_detail_layout;
      LinearLayout gstDetailLayout = rootView.findViewById(id);
      if (gstDetailLayout == null) {
        break missingId;
      }

      id = R.id.gst_info_viewpager;
      ViewPager gstInfoViewpager = rootView.findViewById(id);
      if (gstInfoViewpager == null) {
        break missingId;
      }

      id = R.id.gst_not_found;
      LinearLayout gstNotFound = rootView.findViewById(id);
      if (gstNotFound == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is found as a plain View and then passed to BackHeaderBinding.bind. Anything
      // that call throws propagates before search_buttons and the later ids are checked.
      BackHeaderBinding binding_header = BackHeaderBinding.bind(header);

      id = R.id.search_buttons;
      CardView searchButtons = rootView.findViewById(id);
      if (searchButtons == null) {
        break missingId;
      }

      id = R.id.search_gst;
      SearchView searchGst = rootView.findViewById(id);
      if (searchGst == null) {
        break missingId;
      }

      id = R.id.timeline_tab;
      TabLayout timelineTab = rootView.findViewById(id);
      if (timelineTab == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with
      // ClassCastException, even after every lookup has passed.
      return new FragmentSearchBinding((LinearLayout) rootView, adView, captchaImage, etCaptcha,
          gstDetailLayout, gstInfoViewpager, gstNotFound, binding_header, searchButtons, searchGst,
          timelineTab);
    }
    // For example, if captcha_image is absent, the ad_view check passes, id becomes
    // R.id.captcha_image, and the null check breaks out. The message then ends with that entry's
    // resource name, of the form package:id/captcha_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
