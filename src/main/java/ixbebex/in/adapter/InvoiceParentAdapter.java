/*
 * Shows one row per month key in monthArray. Each row has a heading and a nested vertical
 * RecyclerView that lists that month's invoices from the map. A tap on any nested invoice is
 * passed up through the single InvoiceSelectedInterface given to setArrays. Keys must begin with a
 * two-digit month followed by a four-digit year, since the heading is cut from those character
 * positions.
 */
package ixbebex.in.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixbebex.in.databinding.InvoiceParentViewBinding;
import ixbebex.in.modal.InvoicesArray;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InvoiceParentAdapter extends RecyclerView.Adapter<InvoiceParentAdapter.InvoiceParentView> {

    ArrayList<String> monthArray;
    Map<String, List<InvoicesArray>> invoiceAMaps;
    InvoiceSelectedInterface invoiceSelectedInterface;
    int sortType;
    Map<String, List<InvoicesArray>> mapsCopy;
    /**
     * Starts as an empty string, so the value is non-null before getFilterValue is ever called.
     */
    String filterString = "";

    @NonNull
    @Override
    public InvoiceParentView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InvoiceParentViewBinding binding = InvoiceParentViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InvoiceParentView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceParentView holder, final int position) {
        // The first two characters give the month number 1–12, which becomes an index 0–11 into
        // the default locale's month names. Key "07…" gives months[6], "July" in English, and the
        // year is characters 2–5. A month outside 1–12 throws.
        String monthString = new DateFormatSymbols().getMonths()[Integer.parseInt(monthArray.get(position).substring(0, 2)) - 1];
        String year = monthArray.get(position).substring(2, 6);
        String months = monthString + " - " + year;
        holder.binding.invoiceMonth.setText(months);
        // A fresh child adapter and layout manager are built on every bind, so a recycled row
        // carries nothing over from the month it showed before.
        InvoiceChildAdapter adapter = new InvoiceChildAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.VERTICAL, false);
        holder.binding.invoiceChildRecycler.setLayoutManager(manager);
        holder.binding.invoiceChildRecycler.setAdapter(adapter);
        // A month key with no map entry passes null, which the child adapter treats as an empty
        // list.
        adapter.setArray(invoiceAMaps.get(monthArray.get(position)), (InvoicesArray arrays) -> {
            invoiceSelectedInterface.selectedInvoice(arrays);
        });
    }

    @Override
    public int getItemCount() {
        return monthArray == null ? 0 : monthArray.size();
    }

    public void getFilterValue(String filterString) {
        // Stores the text and rebinds every row.
        this.filterString = filterString;
        notifyDataSetChanged();
    }

    public interface InvoiceSelectedInterface {

        void selectedInvoice(InvoicesArray invoicesArray);
    }

    /**
     * Keeps the caller's map and list by reference, with no copy and no notify; mapsCopy points to
     * the same map object.
     */
    public void setArrays(Map<String, List<InvoicesArray>> invoiceAMaps, ArrayList<String> monthArray, InvoiceSelectedInterface invoiceSelectedInterface) {
        this.invoiceAMaps = invoiceAMaps;
        this.invoiceSelectedInterface = invoiceSelectedInterface;
        this.monthArray = monthArray;
        mapsCopy = invoiceAMaps;
    }

    class InvoiceParentView extends RecyclerView.ViewHolder {

        InvoiceParentViewBinding binding;

        public InvoiceParentView(InvoiceParentViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
