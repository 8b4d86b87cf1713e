/*
 * Lists the invoices of one month inside a row of InvoiceParentAdapter. Each row shows the date,
 * the trimmed invoice number, the total value and the summed GST, with both amounts formatted as
 * rupees. A tap sends the row's InvoicesArray to the InvoiceSelectedInterface set by setArray.
 */
package ixbebex.in.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ixbebex.in.databinding.InvoiceChildBinding;
import ixbebex.in.modal.InvoicesArray;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class InvoiceChildAdapter extends RecyclerView.Adapter<InvoiceChildAdapter.InovoiceChildView> {

    List<InvoicesArray> arrayList;
    InvoiceParentAdapter.InvoiceSelectedInterface invoiceSelectedInterface;

    @NonNull
    @Override
    public InovoiceChildView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InvoiceChildBinding binding = InvoiceChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InovoiceChildView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InovoiceChildView holder, final int position) {
        holder.binding.invoiceDate.setText(arrayList.get(position).getInvoiceDate());
        // Thousands separators are stripped before parsing, so "1,234.5" becomes 1234.5 and is
        // shown as "₹ 1,234.50". A value that is non-numeric after stripping makes parseDouble
        // throw.
        holder.binding.invoiceAmount.setText(getRuppeeSign(Double.parseDouble(arrayList.get(position).getTotalInvoiceValue().replaceAll(",", "").trim())));
        holder.binding.invoiceNumber.setText(arrayList.get(position).getInvoiceNo().trim());
        holder.itemView.setOnClickListener(view -> {
            invoiceSelectedInterface.selectedInvoice(arrayList.get(position));
        });
        // GST is the sum of state, integrated and central tax, each with commas removed. For
        // example, "900" + "0" + "900" gives 1800.0, shown as "₹ 1,800.00".
        double gstSum = Double.parseDouble(arrayList.get(position).getStateTax().replaceAll(",","")) + Double.parseDouble(arrayList.get(position).getIntegratedTax().replaceAll(",","")) + Double.parseDouble(arrayList.get(position).getCentralTax().replaceAll(",", ""));
        holder.binding.gstValue.setText(getRuppeeSign(gstSum));
    }

    @Override
    public int getItemCount() {
        // A null list, including the case where the map had no entry for this month, yields zero
        // rows.
        return arrayList == null ? 0 : arrayList.size();
    }

    public void setArray(List<InvoicesArray> arrayList, InvoiceParentAdapter.InvoiceSelectedInterface invoiceSelectedInterface) {
        this.arrayList = arrayList;
        this.invoiceSelectedInterface = invoiceSelectedInterface;
    }



    public class InovoiceChildView extends RecyclerView.ViewHolder {

        InvoiceChildBinding binding;

        public InovoiceChildView(InvoiceChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Formats with the en-IN number locale and exactly two decimals, prefixed by the rupee sign
     * and a space. For example, 5 becomes "₹ 5.00".
     */
    public String getRuppeeSign(double ruppee) {
        NumberFormat indianFormat = NumberFormat.getNumberInstance(new Locale("en", "in"));
        indianFormat.setMinimumFractionDigits(2);
        indianFormat.setMaximumFractionDigits(2);

        return "\u20b9 " +indianFormat.format(ruppee);
    }
}
