/*
 * Renders an invoice report as a single RecyclerView using one row layout whose sections are shown
 * or hidden by position. Position 0 shows the logo, 1 the supplier name and GSTIN, 2 the return
 * period and invoice type, and 3 bold column headings. From position 4 on, each row shows one
 * invoice, so invoice index = position − 4. setAdapter stores the header values and the list, then
 * redraws the whole report.
 */
package ixbebex.in.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ixbebex.in.R;
import ixbebex.in.databinding.InvoicePdfVewBinding;
import ixbebex.in.modal.InvoicesArray;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class InvoicePdfAdapter extends RecyclerView.Adapter<InvoicePdfAdapter.InvoicePdfViewholder> {

    List<InvoicesArray> invoices;
    String returnPeriod, supplierName, supplierGstin, invoiceType;



    @NonNull
    @Override
    public InvoicePdfViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InvoicePdfVewBinding view = InvoicePdfVewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InvoicePdfViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoicePdfViewholder holder, final int position) {
        // Every branch sets the visibility of all five sections, because a holder recycled from
        // another position may still show sections from that layout.
        if (position == 0) {
            // Show Logo
            holder.view.supplierDetails.setVisibility(View.GONE);
            holder.view.logoImage.setVisibility(View.VISIBLE);
            holder.view.itemsDetails.setVisibility(View.GONE);
            holder.view.returnPeriodLayout.setVisibility(View.GONE);
            holder.view.underlineView.setVisibility(View.GONE);
        } else if (position == 1) {
            holder.view.supplierDetails.setVisibility(View.VISIBLE);
            holder.view.logoImage.setVisibility(View.GONE);
            holder.view.underlineView.setVisibility(View.GONE);
            holder.view.returnPeriodLayout.setVisibility(View.GONE);
            holder.view.itemsDetails.setVisibility(View.GONE);
            holder.view.supplierName.setText(supplierName);
            holder.view.supplierGstin.setText(supplierGstin);
        } else if (position == 2) {
            holder.view.returnPeriodLayout.setVisibility(View.VISIBLE);
            holder.view.supplierDetails.setVisibility(View.GONE);
            holder.view.logoImage.setVisibility(View.GONE);
            holder.view.underlineView.setVisibility(View.GONE);
            holder.view.itemsDetails.setVisibility(View.GONE);
            holder.view.returnPeriod.setText(returnPeriod);
            holder.view.invoiceTyoe.setText(invoiceType);
        } else if (position == 3) {
            holder.view.returnPeriodLayout.setVisibility(View.GONE);
            holder.view.underlineView.setVisibility(View.VISIBLE);
            holder.view.supplierDetails.setVisibility(View.GONE);
            holder.view.logoImage.setVisibility(View.GONE);
            holder.view.itemsDetails.setVisibility(View.VISIBLE);
            // The heading row reuses the invoice text views as column titles and then makes them
            // bold black.
            holder.view.invoiceNumber.setText("Inv num");
            holder.view.invoiceAmount.setText("Inv Amt");
            holder.view.invoiceDate.setText("Inv Dt ");
            holder.view.gstAmount.setText("Gst Val ");
            changeTextColor(holder.view.invoiceNumber, holder.itemView.getContext());
            changeTextColor(holder.view.invoiceAmount, holder.itemView.getContext());
            changeTextColor(holder.view.invoiceDate, holder.itemView.getContext());
            changeTextColor(holder.view.gstAmount, holder.itemView.getContext());
        } else {
            holder.view.supplierDetails.setVisibility(View.GONE);
            holder.view.underlineView.setVisibility(View.VISIBLE);
            holder.view.logoImage.setVisibility(View.GONE);
            holder.view.returnPeriodLayout.setVisibility(View.GONE);
            holder.view.itemsDetails.setVisibility(View.VISIBLE);
            // Position 4 maps to invoices.get(0). Commas are stripped before parsing the total.
            holder.view.invoiceAmount.setText(getRuppeeSign(Double.parseDouble(invoices.get(position - 4).getTotalInvoiceValue().replaceAll(",", ""))));
            holder.view.invoiceNumber.setText(invoices.get(position - 4).getInvoiceNo());
            holder.view.invoiceDate.setText(invoices.get(position - 4).getInvoiceDate());
            double sgst = Double.parseDouble(invoices.get(position - 4).getStateTax().replaceAll(",", ""));
            double igst = Double.parseDouble(invoices.get(position - 4).getIntegratedTax().replaceAll(",", ""));
            double cgst = Double.parseDouble(invoices.get(position - 4).getCentralTax().replaceAll(",", ""));
            // GST shown is the sum of state, integrated and central tax. For example, 90 + 0 + 90
            // gives "₹ 180.00".
            double gstAmount = sgst + igst + cgst;
            holder.view.gstAmount.setText(getRuppeeSign(gstAmount));
        }
    }

    /**
     * Turns a text view black and bold; used only for the column heading row.
     */
    void changeTextColor(TextView textView, Context context) {
        textView.setTextColor(context.getResources().getColor(R.color.black));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the header rows. An empty list still shows the four
        // header rows.
        return invoices == null ? 0 : invoices.size() + 4;
    }


    /**
     * Same formatting as InvoiceChildAdapter: en-IN locale, exactly two decimals, rupee sign and a
     * space, so 1234.5 becomes "₹ 1,234.50".
     */
    public String getRuppeeSign(double ruppee) {
        NumberFormat indianFormat = NumberFormat.getNumberInstance(new Locale("en", "in"));
        indianFormat.setMinimumFractionDigits(2);
        indianFormat.setMaximumFractionDigits(2);

        return "\u20b9 " + indianFormat.format(ruppee);
    }

    /**
     * Unlike the other adapters' setters, this one refreshes the view itself, so callers need not
     * notify after it.
     */
    public void setAdapter(List<InvoicesArray> invoices, String supplierName, String supplierGstin, String returnPeriod, String invoiceType) {
        this.invoiceType = invoiceType;
        this.supplierGstin = supplierGstin;
        this.supplierName = supplierName;
        this.returnPeriod = returnPeriod;
        this.invoices = invoices;
        notifyDataSetChanged();
    }

    public class InvoicePdfViewholder extends RecyclerView.ViewHolder {
        InvoicePdfVewBinding view;

        public InvoicePdfViewholder(InvoicePdfVewBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }

}
