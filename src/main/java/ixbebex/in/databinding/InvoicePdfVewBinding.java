/*
 * Binds the invoice_pdf_vew layout, a LinearLayout root with text fields, nested containers, a
 * logo ImageView and a plain View, into public final fields. inflate builds the tree and passes
 * its root to bind. bind looks up thirteen children by id in a fixed order and throws with the
 * resource name of the first one that is absent. headerLinear is not looked up: it is the root
 * itself, so it and getRoot() refer to the same object.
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

public final class InvoicePdfVewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gstAmount;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout headerLinear;

  @NonNull
  public final TextView invoiceAmount;

  @NonNull
  public final TextView invoiceDate;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final TextView invoiceTyoe;

  @NonNull
  public final LinearLayout itemsDetails;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView returnPeriod;

  @NonNull
  public final LinearLayout returnPeriodLayout;

  @NonNull
  public final LinearLayout supplierDetails;

  @NonNull
  public final TextView supplierGstin;

  @NonNull
  public final TextView supplierName;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup, but subtype methods need
   * a cast.
   */
  @NonNull
  public final View underlineView;

  private InvoicePdfVewBinding(@NonNull LinearLayout rootView, @NonNull TextView gstAmount,
      @NonNull LinearLayout headerLinear, @NonNull TextView invoiceAmount,
      @NonNull TextView invoiceDate, @NonNull TextView invoiceNumber, @NonNull TextView invoiceTyoe,
      @NonNull LinearLayout itemsDetails, @NonNull ImageView logoImage,
      @NonNull TextView returnPeriod, @NonNull LinearLayout returnPeriodLayout,
      @NonNull LinearLayout supplierDetails, @NonNull TextView supplierGstin,
      @NonNull TextView supplierName, @NonNull View underlineView) {
    this.rootView = rootView;
    this.gstAmount = gstAmount;
    this.headerLinear = headerLinear;
    this.invoiceAmount = invoiceAmount;
    this.invoiceDate = invoiceDate;
    this.invoiceNumber = invoiceNumber;
    this.invoiceTyoe = invoiceTyoe;
    this.itemsDetails = itemsDetails;
    this.logoImage = logoImage;
    this.returnPeriod = returnPeriod;
    this.returnPeriodLayout = returnPeriodLayout;
    this.supplierDetails = supplierDetails;
    this.supplierGstin = supplierGstin;
    this.supplierName = supplierName;
    this.underlineView = underlineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicePdfVewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against a container and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicePdfVewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; addView
    // attaches it afterwards. When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.invoice_pdf_vew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicePdfVewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first failure breaks out at once, so only the first
    // missing id is reported even when several are absent.
    missingId: {
      id = R.id.gst_amount;
      TextView gstAmount = rootView.findViewById(id);
      if (gstAmount == null) {
        break missingId;
      }

      // This step does no lookup, so id keeps R.id.gst_amount; no break follows, so that value is
      // never reported. If the root is not a LinearLayout, ClassCastException is thrown here
      // before the remaining lookups run.
      LinearLayout headerLinear = (LinearLayout) rootView;

      id = R.id.invoice_amount;
      TextView invoiceAmount = rootView.findViewById(id);
      if (invoiceAmount == null) {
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

      id = R.id.invoice_tyoe;
      TextView invoiceTyoe = rootView.findViewById(id);
      if (invoiceTyoe == null) {
        break missingId;
      }

      id = R.id.items_details;
      LinearLayout itemsDetails = rootView.findViewById(id);
      if (itemsDetails == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.return_period;
      TextView returnPeriod = rootView.findViewById(id);
      if (returnPeriod == null) {
        break missingId;
      }

      id = R.id.return_period_layout;
      LinearLayout returnPeriodLayout = rootView.findViewById(id);
      if (returnPeriodLayout == null) {
        break missingId;
      }

      id = R.id.supplier_details;
      LinearLayout supplierDetails = rootView.findViewById(id);
      if (supplierDetails == null) {
        break missingId;
      }

      id = R.id.supplier_gstin;
      TextView supplierGstin = rootView.findViewById(id);
      if (supplierGstin == null) {
        break missingId;
      }

      id = R.id.supplier_name;
      TextView supplierName = rootView.findViewById(id);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.underline_view;
      // findViewById searches the root and its descendants, so underline_view may sit at any depth
      // under the root.
      View underlineView = rootView.findViewById(id);
      if (underlineView == null) {
        break missingId;
      }

      // The first argument and headerLinear are the same object, so rootView and headerLinear
      // alias one another.
      return new InvoicePdfVewBinding((LinearLayout) rootView, gstAmount, headerLinear,
          invoiceAmount, invoiceDate, invoiceNumber, invoiceTyoe, itemsDetails, logoImage,
          returnPeriod, returnPeriodLayout, supplierDetails, supplierGstin, supplierName,
          underlineView);
    }
    // getResourceName returns a package:type/entry string. For example, a missing logo gives a
    // message ending in "id/logo_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
