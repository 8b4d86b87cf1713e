/*
 * Holds typed references to the views in the calculator layout that have ids, so callers reach
 * them as fields instead of repeated lookups. The inflate overloads build the view tree from the
 * fragment_calculator layout, optionally add it to a parent, then pass its root to bind. bind
 * searches for each required id under that root in a fixed order. It throws NullPointerException
 * naming the first id it cannot find. Because the constructor is private and only bind calls it
 * after every lookup succeeds, every instance has all of its fields set to real views.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

/**
 * Every field is final and set once in the private constructor, so a binding always points at the
 * same view objects; keeping a binding alive keeps the whole inflated tree reachable.
 */
public final class FragmentCalculatorBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the view it receives to that type;
   * getRoot is the only way to read it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionIcons;

  /**
   * Buttons bound to ids b_0 through b_9 plus b_00; this class only stores them and sets no
   * listeners, text or state on any of them.
   */
  @NonNull
  public final Button b0;

  @NonNull
  public final Button b00;

  @NonNull
  public final Button b1;

  @NonNull
  public final Button b2;

  @NonNull
  public final Button b3;

  @NonNull
  public final Button b4;

  @NonNull
  public final Button b5;

  @NonNull
  public final Button b6;

  @NonNull
  public final Button b7;

  @NonNull
  public final Button b8;

  @NonNull
  public final Button b9;

  /**
   * Like bDel, bDiv, bDot, bEquals, bMinus, bMultiply, bPlus and bRemainder, this is a plain
   * Button reference; any behaviour is attached by whoever holds the binding.
   */
  @NonNull
  public final Button bAc;

  @NonNull
  public final Button bDel;

  @NonNull
  public final Button bDiv;

  @NonNull
  public final Button bDot;

  @NonNull
  public final Button bEquals;

  @NonNull
  public final Button bMinus;

  /**
   * Ten Buttons come in plus/minus pairs, one pair per number in the names (3, 5, 12, 18 and 28).
   * Each button of a pair is looked up on its own, so a layout that has only one of a pair still
   * fails to bind.
   */
  @NonNull
  public final Button bMinus12percent;

  @NonNull
  public final Button bMinus18percent;

  @NonNull
  public final Button bMinus28percent;

  @NonNull
  public final Button bMinus3percent;

  @NonNull
  public final Button bMinus5percent;

  @NonNull
  public final Button bMultiply;

  @NonNull
  public final Button bPlus;

  @NonNull
  public final Button bPlus12percent;

  @NonNull
  public final Button bPlus18percent;

  @NonNull
  public final Button bPlus28percent;

  @NonNull
  public final Button bPlus3percent;

  @NonNull
  public final Button bPlus5percent;

  @NonNull
  public final Button bRemainder;

  /**
   * The TextView fields are stored as found; this class never reads or writes their text.
   */
  @NonNull
  public final TextView calculatedText;

  @NonNull
  public final ImageView calculatorSettings;

  @NonNull
  public final TextView cgstText;

  @NonNull
  public final TextView cgstValue;

  @NonNull
  public final ImageView copyGstValue;

  @NonNull
  public final LinearLayout gstLayout;

  @NonNull
  public final TextView gstText;

  @NonNull
  public final TextView gstValue;

  /**
   * Guidelines are ConstraintLayout helpers that are not drawn and only anchor other views'
   * constraints. They are still required here, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline horizontalLine1;

  @NonNull
  public final Guideline horizontalLine2;

  @NonNull
  public final Guideline horizontalLine3;

  @NonNull
  public final Guideline horizontalLine4;

  @NonNull
  public final Guideline horizontalLine5;

  @NonNull
  public final Guideline horizontalLine6;

  @NonNull
  public final TextView resultValue;

  @NonNull
  public final TextView sgstText;

  @NonNull
  public final TextView sgstValue;

  @NonNull
  public final ImageView shareGstValue;

  @NonNull
  public final TextView totalGstValue;

  @NonNull
  public final RelativeLayout totalLayout;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView tv;

  @NonNull
  public final Guideline verticalLine1;

  @NonNull
  public final Guideline verticalLine2;

  @NonNull
  public final Guideline verticalLine3;

  @NonNull
  public final Guideline verticalLine4;

  private FragmentCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionIcons, @NonNull Button b0, @NonNull Button b00,
      @NonNull Button b1, @NonNull Button b2, @NonNull Button b3, @NonNull Button b4,
      @NonNull Button b5, @NonNull Button b6, @NonNull Button b7, @NonNull Button b8,
      @NonNull Button b9, @NonNull Button bAc, @NonNull Button bDel, @NonNull Button bDiv,
      @NonNull Button bDot, @NonNull Button bEquals, @NonNull Button bMinus,
      @NonNull Button bMinus12percent, @NonNull Button bMinus18percent,
      @NonNull Button bMinus28percent, @NonNull Button bMinus3percent,
      @NonNull Button bMinus5percent, @NonNull Button bMultiply, @NonNull Button bPlus,
      @NonNull Button bPlus12percent, @NonNull Button bPlus18percent,
      @NonNull Button bPlus28percent, @NonNull Button bPlus3percent,
      @NonNull Button bPlus5percent, @NonNull Button bRemainder,
      @NonNull TextView calculatedText, @NonNull ImageView calculatorSettings,
      @NonNull TextView cgstText, @NonNull TextView cgstValue,
      @NonNull ImageView copyGstValue, @NonNull LinearLayout gstLayout,
      @NonNull TextView gstText, @NonNull TextView gstValue,
      @NonNull Guideline horizontalLine1, @NonNull Guideline horizontalLine2,
      @NonNull Guideline horizontalLine3, @NonNull Guideline horizontalLine4,
      @NonNull Guideline horizontalLine5, @NonNull Guideline horizontalLine6,
      @NonNull TextView resultValue, @NonNull TextView sgstText,
      @NonNull TextView sgstValue, @NonNull ImageView shareGstValue,
      @NonNull TextView totalGstValue, @NonNull RelativeLayout totalLayout,
      @NonNull TextView totalText, @NonNull TextView tv, @NonNull Guideline verticalLine1,
      @NonNull Guideline verticalLine2, @NonNull Guideline verticalLine3,
      @NonNull Guideline verticalLine4) {
    this.rootView = rootView;
    this.actionIcons = actionIcons;
    this.b0 = b0;
    this.b00 = b00;
    this.b1 = b1;
    this.b2 = b2;
    this.b3 = b3;
    this.b4 = b4;
    this.b5 = b5;
    this.b6 = b6;
    this.b7 = b7;
    this.b8 = b8;
    this.b9 = b9;
    this.bAc = bAc;
    this.bDel = bDel;
    this.bDiv = bDiv;
    this.bDot = bDot;
    this.bEquals = bEquals;
    this.bMinus = bMinus;
    this.bMinus12percent = bMinus12percent;
    this.bMinus18percent = bMinus18percent;
    this.bMinus28percent = bMinus28percent;
    this.bMinus3percent = bMinus3percent;
    this.bMinus5percent = bMinus5percent;
    this.bMultiply = bMultiply;
    this.bPlus = bPlus;
    this.bPlus12percent = bPlus12percent;
    this.bPlus18percent = bPlus18percent;
    this.bPlus28percent = bPlus28percent;
    this.bPlus3percent = bPlus3percent;
    this.bPlus5percent = bPlus5percent;
    this.bRemainder = bRemainder;
    this.calculatedText = calculatedText;
    this.calculatorSettings = calculatorSettings;
    this.cgstText = cgstText;
    this.cgstValue = cgstValue;
    this.copyGstValue = copyGstValue;
    this.gstLayout = gstLayout;
    this.gstText = gstText;
    this.gstValue = gstValue;
    this.horizontalLine1 = horizontalLine1;
    this.horizontalLine2 = horizontalLine2;
    this.horizontalLine3 = horizontalLine3;
    this.horizontalLine4 = horizontalLine4;
    this.horizontalLine5 = horizontalLine5;
    this.horizontalLine6 = horizontalLine6;
    this.resultValue = resultValue;
    this.sgstText = sgstText;
    this.sgstValue = sgstValue;
    this.shareGstValue = shareGstValue;
    this.totalGstValue = totalGstValue;
    this.totalLayout = totalLayout;
    this.totalText = totalText;
    this.tv = tv;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
    this.verticalLine3 = verticalLine3;
    this.verticalLine4 = verticalLine4;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, the layout's outermost view, for
   * callers to attach or display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The inflater then has no parent to build layout params from, so the
   * root's layout_width and layout_height attributes are not applied until some container adds it.
   */
  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that the inflater returns the layout root itself rather than
    // the parent. The parent is still used to create matching layout params, and attaching is done
    // by hand below when requested.
    View root = inflater.inflate(R.layout.fragment_calculator, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate. rootView must be a LinearLayout
   * that contains every listed id itself or among its descendants, since findViewById searches the
   * whole subtree.
   */
  @NonNull
  public static FragmentCalculatorBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the exception below.
    int id;
    // A break exits this labeled block. That skips the return and falls through to the
    // resource-name lookup, with id still holding the value that failed.
    missingId: {
      // id is assigned before each lookup so that on a break it names exactly the view not found.
      // For example, if b_0 is found but b_00 is absent, id equals R.id.b_00 when the break fires,
      // and no later ids are searched.
      id = R.id.action_icons;
      LinearLayout actionIcons = rootView.findViewById(id);
      if (actionIcons == null) {
        break missingId;
      }

      id = R.id.b_0;
      Button b0 = rootView.findViewById(id);
      if (b0 == null) {
        break missingId;
      }

      id = R.id.b_00;
      Button b00 = rootView.findViewById(id);
      if (b00 == null) {
        break missingId;
      }

      id = R.id.b_1;
      Button b1 = rootView.findViewById(id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b_2;
      Button b2 = rootView.findViewById(id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.b_3;
      Button b3 = rootView.findViewById(id);
      if (b3 == null) {
        break missingId;
      }

      id = R.id.b_4;
      Button b4 = rootView.findViewById(id);
      if (b4 == null) {
        break missingId;
      }

      id = R.id.b_5;
      Button b5 = rootView.findViewById(id);
      if (b5 == null) {
        break missingId;
      }

      id = R.id.b_6;
      Button b6 = rootView.findViewById(id);
      if (b6 == null) {
        break missingId;
      }

      id = R.id.b_7;
      Button b7 = rootView.findViewById(id);
      if (b7 == null) {
        break missingId;
      }

      id = R.id.b_8;
      Button b8 = rootView.findViewById(id);
      if (b8 == null) {
        break missingId;
      }

      id = R.id.b_9;
      Button b9 = rootView.findViewById(id);
      if (b9 == null) {
        break missingId;
      }

      id = R.id.b_ac;
      Button bAc = rootView.findViewById(id);
      if (bAc == null) {
        break missingId;
      }

      id = R.id.b_del;
      Button bDel = rootView.findViewById(id);
      if (bDel == null) {
        break missingId;
      }

      id = R.id.b_div;
      Button bDiv = rootView.findViewById(id);
      if (bDiv == null) {
        break missingId;
      }

      id = R.id.b_dot;
      Button bDot = rootView.findViewById(id);
      if (bDot == null) {
        break missingId;
      }

      id = R.id.b_equals;
      Button bEquals = rootView.findViewById(id);
      if (bEquals == null) {
        break missingId;
      }

      id = R.id.b_minus;
      Button bMinus = rootView.findViewById(id);
      if (bMinus == null) {
        break missingId;
      }

      id = R.id.b_minus12percent;
      Button bMinus12percent = rootView.findViewById(id);
      if (bMinus12percent == null) {
        break missingId;
      }

      id = R.id.b_minus18percent;
      Button bMinus18percent = rootView.findViewById(id);
      if (bMinus18percent == null) {
        break missingId;
      }

      id = R.id.b_minus28percent;
      Button bMinus28percent = rootView.findViewById(id);
      if (bMinus28percent == null) {
        break missingId;
      }

      id = R.id.b_minus3percent;
      Button bMinus3percent = rootView.findViewById(id);
      if (bMinus3percent == null) {
        break missingId;
      }

      id = R.id.b_minus5percent;
      Button bMinus5percent = rootView.findViewById(id);
      if (bMinus5percent == null) {
        break missingId;
      }

      id = R.id.b_multiply;
      Button bMultiply = rootView.findViewById(id);
      if (bMultiply == null) {
        break missingId;
      }

      id = R.id.b_plus;
      Button bPlus = rootView.findViewById(id);
      if (bPlus == null) {
        break missingId;
      }

      id = R.id.b_plus12percent;
      Button bPlus12percent = rootView.findViewById(id);
      if (bPlus12percent == null) {
        break missingId;
      }

      id = R.id.b_plus18percent;
      Button bPlus18percent = rootView.findViewById(id);
      if (bPlus18percent == null) {
        break missingId;
      }

      id = R.id.b_plus28percent;
      Button bPlus28percent = rootView.findViewById(id);
      if (bPlus28percent == null) {
        break missingId;
      }

      id = R.id.b_plus3percent;
      Button bPlus3percent = rootView.findViewById(id);
      if (bPlus3percent == null) {
        break missingId;
      }

      id = R.id.b_plus5percent;
      Button bPlus5percent = rootView.findViewById(id);
      if (bPlus5percent == null) {
        break missingId;
      }

      id = R.id.b_remainder;
      Button bRemainder = rootView.findViewById(id);
      if (bRemainder == null) {
        break missingId;
      }

      id = R.id.calculated_text;
      TextView calculatedText = rootView.findViewById(id);
      if (calculatedText == null) {
        break missingId;
      }

      id = R.id.calculator_settings;
      ImageView calculatorSettings = rootView.findViewById(id);
      if (calculatorSettings == null) {
        break missingId;
      }

      id = R.id.cgst_text;
      TextView cgstText = rootView.findViewById(id);
      if (cgstText == null) {
        break missingId;
      }

      id = R.id.cgst_value;
      TextView cgstValue = rootView.findViewById(id);
      if (cgstValue == null) {
        break missingId;
      }

      id = R.id.copy_gst_value;
      ImageView copyGstValue = rootView.findViewById(id);
      if (copyGstValue == null) {
        break missingId;
      }

      id = R.id.gst_layout;
      LinearLayout gstLayout = rootView.findViewById(id);
      if (gstLayout == null) {
        break missingId;
      }

      id = R.id.gst_text;
      TextView gstText = rootView.findViewById(id);
      if (gstText == null) {
        break missingId;
      }

      id = R.id.gst_value;
      TextView gstValue = rootView.findViewById(id);
      if (gstValue == null) {
        break missingId;
      }

      // findViewById's result is cast to the declared type on assignment. If the layout holds a
      // view with this id but of another class, bind fails with ClassCastException instead of the
      // missing-view message.
      id = R.id.horizontal_line1;
      Guideline horizontalLine1 = rootView.findViewById(id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.id.horizontal_line2;
      Guideline horizontalLine2 = rootView.findViewById(id);
      if (horizontalLine2 == null) {
        break missingId;
      }

      id = R.id.horizontal_line3;
      Guideline horizontalLine3 = rootView.findViewById(id);
      if (horizontalLine3 == null) {
        break missingId;
      }

      id = R.id.horizontal_line4;
      Guideline horizontalLine4 = rootView.findViewById(id);
      if (horizontalLine4 == null) {
        break missingId;
      }

      id = R.id.horizontal_line5;
      Guideline horizontalLine5 = rootView.findViewById(id);
      if (horizontalLine5 == null) {
        break missingId;
      }

      id = R.id.horizontal_line6;
      Guideline horizontalLine6 = rootView.findViewById(id);
      if (horizontalLine6 == null) {
        break missingId;
      }

      id = R.id.result_value;
      TextView resultValue = rootView.findViewById(id);
      if (resultValue == null) {
        break missingId;
      }

      id = R.id.sgst_text;
      TextView sgstText = rootView.findViewById(id);
      if (sgstText == null) {
        break missingId;
      }

      id = R.id.sgst_value;
      TextView sgstValue = rootView.findViewById(id);
      if (sgstValue == null) {
        break missingId;
      }

      id = R.id.share_gst_value;
      ImageView shareGstValue = rootView.findViewById(id);
      if (shareGstValue == null) {
        break missingId;
      }

      id = R.id.total_gst_value;
      TextView totalGstValue = rootView.findViewById(id);
      if (totalGstValue == null) {
        break missingId;
      }

      id = R.id.total_layout;
      RelativeLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.vertical_line1;
      Guideline verticalLine1 = rootView.findViewById(id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.vertical_line2;
      Guideline verticalLine2 = rootView.findViewById(id);
      if (verticalLine2 == null) {
        break missingId;
      }

      id = R.id.vertical_line3;
      Guideline verticalLine3 = rootView.findViewById(id);
      if (verticalLine3 == null) {
        break missingId;
      }

      id = R.id.vertical_line4;
      Guideline verticalLine4 = rootView.findViewById(id);
      if (verticalLine4 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root to be a LinearLayout
      // and throws ClassCastException if the layout's root element is changed to another type.
      return new FragmentCalculatorBinding((LinearLayout) rootView, actionIcons, b0, b00, b1, b2,
          b3, b4, b5, b6, b7, b8, b9, bAc, bDel, bDiv, bDot, bEquals, bMinus, bMinus12percent,
          bMinus18percent, bMinus28percent, bMinus3percent, bMinus5percent, bMultiply, bPlus,
          bPlus12percent, bPlus18percent, bPlus28percent, bPlus3percent, bPlus5percent, bRemainder,
          calculatedText, calculatorSettings, cgstText, cgstValue, copyGstValue, gstLayout, gstText,
          gstValue, horizontalLine1, horizontalLine2, horizontalLine3, horizontalLine4,
          horizontalLine5, horizontalLine6, resultValue, sgstText, sgstValue, shareGstValue,
          totalGstValue, totalLayout, totalText, tv, verticalLine1, verticalLine2, verticalLine3,
          verticalLine4);
    }
    // Converts the numeric id to its full resource name for the message. For example, a missing
    // equals button gives "ixbebex.in:id/b_equals".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing rather than by returning null, so no partially bound
    // instance ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
