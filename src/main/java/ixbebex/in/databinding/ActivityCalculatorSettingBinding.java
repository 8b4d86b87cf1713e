/*
 * Binds the calculator-settings layout, whose root is a LinearLayout, into typed fields: a
 * spinner, five rate inputs, a header binding and two text views. inflate loads
 * R.layout.activity_calculator_setting and passes the tree to bind. bind resolves each id in field
 * order and either returns a complete instance or throws, naming the first missing view. Because
 * the fields are final and set once, any code holding this binding sees the same views for its
 * whole life.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class ActivityCalculatorSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner demimalsValue;

  /**
   * There are five separate EditText fields, one per gst_rate_N id. Each must be present, so
   * dropping any of them from the layout makes bind throw.
   */
  @NonNull
  public final EditText gstRate1;

  @NonNull
  public final EditText gstRate2;

  @NonNull
  public final EditText gstRate3;

  @NonNull
  public final EditText gstRate4;

  @NonNull
  public final EditText gstRate5;

  @NonNull
  public final BackHeaderBinding header;

  @NonNull
  public final TextView resetRates;

  @NonNull
  public final TextView saveRates;

  private ActivityCalculatorSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner demimalsValue, @NonNull EditText gstRate1,
      @NonNull EditText gstRate2, @NonNull EditText gstRate3, @NonNull EditText gstRate4,
      @NonNull EditText gstRate5, @NonNull BackHeaderBinding header, @NonNull TextView resetRates,
      @NonNull TextView saveRates) {
    this.rootView = rootView;
    this.demimalsValue = demimalsValue;
    this.gstRate1 = gstRate1;
    this.gstRate2 = gstRate2;
    this.gstRate3 = gstRate3;
    this.gstRate4 = gstRate4;
    this.gstRate5 = gstRate5;
    this.header = header;
    this.resetRates = resetRates;
    this.saveRates = saveRates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the root gets LayoutParams of the parent's type, while attaching
    // is left to the addView call; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_calculator_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here with id naming that view. For example, a layout without
    // reset_rates gets through header and fails on R.id.reset_rates before save_rates is tried.
    missingId: {
      id = R.id.demimals_value;
      AppCompatSpinner demimalsValue = rootView.findViewById(id);
      if (demimalsValue == null) {
        break missingId;
      }

      id = R.id.gst_rate_1;
      EditText gstRate1 = rootView.findViewById(id);
      if (gstRate1 == null) {
        break missingId;
      }

      id = R.id.gst_rate_2;
      EditText gstRate2 = rootView.findViewById(id);
      if (gstRate2 == null) {
        break missingId;
      }

      id = R.id.gst_rate_3;
      EditText gstRate3 = rootView.findViewById(id);
      if (gstRate3 == null) {
        break missingId;
      }

      id = R.id.gst_rate_4;
      EditText gstRate4 = rootView.findViewById(id);
      if (gstRate4 == null) {
        break missingId;
      }

      id = R.id.gst_rate_5;
      EditText gstRate5 = rootView.findViewById(id);
      if (gstRate5 == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view is wrapped in BackHeaderBinding, a different type from the white header
      // that some sibling layouts use.
      BackHeaderBinding binding_header = BackHeaderBinding.bind(header);

      id = R.id.reset_rates;
      TextView resetRates = rootView.findViewById(id);
      if (resetRates == null) {
        break missingId;
      }

      id = R.id.save_rates;
      TextView saveRates = rootView.findViewById(id);
      if (saveRates == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a LinearLayout fails on
      // the cast.
      return new ActivityCalculatorSettingBinding((LinearLayout) rootView, demimalsValue, gstRate1,
          gstRate2, gstRate3, gstRate4, gstRate5, binding_header, resetRates, saveRates);
    }
    // Converts the last attempted id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
