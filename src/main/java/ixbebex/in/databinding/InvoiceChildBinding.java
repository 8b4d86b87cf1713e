/*
 * Binds invoice_child, a LinearLayout with four TextViews, through final fields. inflate builds
 * the tree detached, and bind resolves gst_value, invoice_amount, invoice_date and invoice_number
 * in that order. It returns a complete binding or throws for the first missing id.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class InvoiceChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gstValue;

  @NonNull
  public final TextView invoiceAmount;

  @NonNull
  public final TextView invoiceDate;

  @NonNull
  public final TextView invoiceNumber;

  private InvoiceChildBinding(@NonNull LinearLayout rootView, @NonNull TextView gstValue,
      @NonNull TextView invoiceAmount, @NonNull TextView invoiceDate,
      @NonNull TextView invoiceNumber) {
    this.rootView = rootView;
    this.gstValue = gstValue;
    this.invoiceAmount = invoiceAmount;
    this.invoiceDate = invoiceDate;
    this.invoiceNumber = invoiceNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so bind always sees this layout's own root. Attaching is
    // manual and throws if requested with a null parent.
    View root = inflater.inflate(R.layout.invoice_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its id, so a break leaves id naming the failed view. No later
    // lookup runs after a miss.
    missingId: {
      id = R.id.gst_value;
      TextView gstValue = rootView.findViewById(id);
      if (gstValue == null) {
        break missingId;
      }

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

      // The cast expects a LinearLayout root. Another root type throws ClassCastException here.
      return new InvoiceChildBinding((LinearLayout) rootView, gstValue, invoiceAmount, invoiceDate,
          invoiceNumber);
    }
    // For example, if invoice_date is missing, gst_value and invoice_amount pass, id stays
    // R.id.invoice_date, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
