/*
 * Binds the invoice details screen's layout to typed references: twenty-four TextView and
 * LinearLayout fields, one nested binding for an included header, and the root ConstraintLayout.
 * Both inflate overloads inflate the layout without attaching it through the inflater and then
 * call bind. bind resolves each id in a fixed order, builds the nested header binding as soon as
 * its view is found, and constructs this class only when every lookup has succeeded.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

/**
 * Only bind creates instances, so all fields are non-null and come from a single view tree.
 */
public final class ActivityInvoiceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amemdmentType;

  @NonNull
  public final TextView applicablePercentage;

  @NonNull
  public final TextView ceneralTax;

  @NonNull
  public final TextView cessValue;

  /**
   * Holds a nested BackHeaderBinding rather than a view, so the included header's own views are
   * reached through this field and not directly on this class.
   */
  @NonNull
  public final BackHeaderBinding header;

  /**
   * header3 through header8 are plain TextViews with their own ids and have no tie to the header
   * binding above despite the shared prefix.
   */
  @NonNull
  public final TextView header3;

  @NonNull
  public final TextView header4;

  @NonNull
  public final TextView header5;

  @NonNull
  public final TextView header6;

  @NonNull
  public final TextView header7;

  @NonNull
  public final TextView header8;

  @NonNull
  public final TextView integratedTax;

  @NonNull
  public final TextView invoiceDate;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final TextView invoiceType;

  @NonNull
  public final TextView invoicevalue;

  @NonNull
  public final TextView placeOfSupply;

  @NonNull
  public final TextView revisedInvNumber;

  @NonNull
  public final TextView revisedInvoiceDate;

  @NonNull
  public final TextView stateTax;

  @NonNull
  public final TextView supplyAttractedReverse;

  @NonNull
  public final TextView taxAmended;

  @NonNull
  public final TextView taxableValue;

  @NonNull
  public final TextView totalTaxValue;

  /**
   * Unlike totalTaxValue, a TextView, totalValue is a LinearLayout; the field type must match the
   * layout, or the implicit cast in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout totalValue;

  /**
   * Only assigns fields; every argument has already been checked by bind. The many TextView
   * parameters mean a swapped pair would still compile, so the order must match the call in bind.
   */
  private ActivityInvoiceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amemdmentType, @NonNull TextView applicablePercentage,
      @NonNull TextView ceneralTax, @NonNull TextView cessValue, @NonNull BackHeaderBinding header,
      @NonNull TextView header3, @NonNull TextView header4, @NonNull TextView header5,
      @NonNull TextView header6, @NonNull TextView header7, @NonNull TextView header8,
      @NonNull TextView integratedTax, @NonNull TextView invoiceDate,
      @NonNull TextView invoiceNumber, @NonNull TextView invoiceType,
      @NonNull TextView invoicevalue, @NonNull TextView placeOfSupply,
      @NonNull TextView revisedInvNumber, @NonNull TextView revisedInvoiceDate,
      @NonNull TextView stateTax, @NonNull TextView supplyAttractedReverse,
      @NonNull TextView taxAmended, @NonNull TextView taxableValue,
      @NonNull TextView totalTaxValue, @NonNull LinearLayout totalValue) {
    this.rootView = rootView;
    this.amemdmentType = amemdmentType;
    this.applicablePercentage = applicablePercentage;
    this.ceneralTax = ceneralTax;
    this.cessValue = cessValue;
    this.header = header;
    this.header3 = header3;
    this.header4 = header4;
    this.header5 = header5;
    this.header6 = header6;
    this.header7 = header7;
    this.header8 = header8;
    this.integratedTax = integratedTax;
    this.invoiceDate = invoiceDate;
    this.invoiceNumber = invoiceNumber;
    this.invoiceType = invoiceType;
    this.invoicevalue = invoicevalue;
    this.placeOfSupply = placeOfSupply;
    this.revisedInvNumber = revisedInvNumber;
    this.revisedInvoiceDate = revisedInvoiceDate;
    this.stateTax = stateTax;
    this.supplyAttractedReverse = supplyAttractedReverse;
    this.taxAmended = taxAmended;
    this.taxableValue = taxableValue;
    this.totalTaxValue = totalTaxValue;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given, typed narrowly so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView has already happened, so a failing bind leaves the new root inside parent.
    return bind(root);
  }

  /**
   * Each call performs a fresh set of descendant lookups and returns a new binding.
   */
  @NonNull
  public static ActivityInvoiceDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block
    // and its id is reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it holds the missing id. Example:
      // if everything through cess_value is found but header is not, id is R.id.header when the
      // block is left.
      id = R.id.amemdment_type;
      TextView amemdmentType = rootView.findViewById(id);
      if (amemdmentType == null) {
        break missingId;
      }

      id = R.id.applicable_percentage;
      TextView applicablePercentage = rootView.findViewById(id);
      if (applicablePercentage == null) {
        break missingId;
      }

      id = R.id.ceneral_tax;
      TextView ceneralTax = rootView.findViewById(id);
      if (ceneralTax == null) {
        break missingId;
      }

      id = R.id.cess_value;
      TextView cessValue = rootView.findViewById(id);
      if (cessValue == null) {
        break missingId;
      }

      // The included header is found as a plain View and wrapped by BackHeaderBinding.bind.
      // Anything that call throws propagates from here before header3 and the later ids are
      // checked.
      id = R.id.header;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      BackHeaderBinding header = BackHeaderBinding.bind(headerView);

      id = R.id.header3;
      TextView header3 = rootView.findViewById(id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.header4;
      TextView header4 = rootView.findViewById(id);
      if (header4 == null) {
        break missingId;
      }

      id = R.id.header5;
      TextView header5 = rootView.findViewById(id);
      if (header5 == null) {
        break missingId;
      }

      id = R.id.header6;
      TextView header6 = rootView.findViewById(id);
      if (header6 == null) {
        break missingId;
      }

      id = R.id.header7;
      TextView header7 = rootView.findViewById(id);
      if (header7 == null) {
        break missingId;
      }

      id = R.id.header8;
      TextView header8 = rootView.findViewById(id);
      if (header8 == null) {
        break missingId;
      }

      id = R.id.integrated_tax;
      TextView integratedTax = rootView.findViewById(id);
      if (integratedTax == null) {
        break missingId;
      }

      id = R.id.invoice_date;
      TextView invoiceDate = rootView.findViewById(id);
      if (invoiceDate == null) {
        break missingId;
      }

      id = R.id.invoice_number;
      TextView invoiceNumber = rootView.findViewById(id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.invoice_type;
      TextView invoiceType = rootView.findViewById(id);
      if (invoiceType == null) {
        break missingId;
      }

      id = R.id.invoicevalue;
      TextView invoicevalue = rootView.findViewById(id);
      if (invoicevalue == null) {
        break missingId;
      }

      id = R.id.place_of_supply;
      TextView placeOfSupply = rootView.findViewById(id);
      if (placeOfSupply == null) {
        break missingId;
      }

      id = R.id.revised_inv_number;
      TextView revisedInvNumber = rootView.findViewById(id);
      if (revisedInvNumber == null) {
        break missingId;
      }

      id = R.id.revised_invoice_date;
      TextView revisedInvoiceDate = rootView.findViewById(id);
      if (revisedInvoiceDate == null) {
        break missingId;
      }

      id = R.id.state_tax;
      TextView stateTax = rootView.findViewById(id);
      if (stateTax == null) {
        break missingId;
      }

      id = R.id.supply_attracted_reverse;
      TextView supplyAttractedReverse = rootView.findViewById(id);
      if (supplyAttractedReverse == null) {
        break missingId;
      }

      id = R.id.tax_amended;
      TextView taxAmended = rootView.findViewById(id);
      if (taxAmended == null) {
        break missingId;
      }

      id = R.id.taxable_value;
      TextView taxableValue = rootView.findViewById(id);
      if (taxableValue == null) {
        break missingId;
      }

      id = R.id.total_tax_value;
      TextView totalTaxValue = rootView.findViewById(id);
      if (totalTaxValue == null) {
        break missingId;
      }

      id = R.id.total_value;
      LinearLayout totalValue = rootView.findViewById(id);
      if (totalValue == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The root is cast to ConstraintLayout
      // last, so a root of another type fails with a ClassCastException even when every id is
      // present.
      return new ActivityInvoiceDetailsBinding((ConstraintLayout) rootView, amemdmentType,
          applicablePercentage, ceneralTax, cessValue, header, header3, header4, header5, header6,
          header7, header8, integratedTax, invoiceDate, invoiceNumber, invoiceType, invoicevalue,
          placeOfSupply, revisedInvNumber, revisedInvoiceDate, stateTax, supplyAttractedReverse,
          taxAmended, taxableValue, totalTaxValue, totalValue);
    }
    // getResourceName maps the numeric id to its package:type/name string and runs only on
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull return type honest.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
