/*
 * Shows suppliers and filters them by name or GSTIN through the Filterable interface. The
 * constructor makes suppliers and supplierCopy point at the caller's own list, so addAll,
 * addSupplier and removeSupplier change that list too. Filtering builds a new list from
 * supplierCopy and swaps it into suppliers, while an empty query swaps back the copy itself. Row
 * taps and the delete icon go to the listener.
 */
package ixbebex.in.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ixbebex.in.databinding.ItemCompanyBinding;
import ixbebex.in.modal.Supplier;

import java.util.ArrayList;
import java.util.List;

/**
 * A company's suppliers, filterable by name or GSTIN, in the company row layout with only the
 * delete action. supplierCopy is the unfiltered list; suppliers is what is shown.
 */
public class SupplierAdapter extends RecyclerView.Adapter<SupplierAdapter.ViewHolder> implements Filterable {

    private Context mContext;
    private ArrayList<Supplier> suppliers, supplierCopy;
    private Listener callBack;

    public SupplierAdapter(Context context, ArrayList<Supplier> suppliers, Listener callBack) {
        this.mContext = context;
        this.suppliers = suppliers;
        this.callBack = callBack;
        // Both fields share the same list until a non-empty filter replaces suppliers with a new
        // one.
        supplierCopy = suppliers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCompanyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Supplier supplier = suppliers.get(position);
        holder.binding.tvName.setText(supplier.getSupplierName());
        // The first letter of the name serves as an avatar; an empty name leaves it blank instead
        // of throwing from substring.
        holder.binding.tvCompanyName.setText(supplier.getSupplierName().isEmpty() ? "" : supplier.getSupplierName().substring(0, 1));
        holder.binding.tvGstin.setText(supplier.getGstin());
        holder.binding.actionView.setVisibility(View.VISIBLE);
        holder.binding.editView.setVisibility(View.GONE);
        holder.binding.arrowView.setVisibility(View.GONE);
        holder.binding.root.setOnClickListener(view -> callBack.onClick(supplier));
        holder.binding.ivDelete.setOnClickListener(view -> callBack.onDelete(supplier));
    }

    @Override
    public int getItemCount() {
        return suppliers.size();
    }

    /**
     * Replaces the list with a fresh load and shows it unfiltered.
     */
    public void addAll(List<Supplier> supplierList) {
        // Clears the held list and refills it; passing that same list in would empty it before the
        // copy.
        supplierCopy.clear();
        supplierCopy.addAll(supplierList);
        suppliers = supplierCopy;
        notifyDataSetChanged();
    }

    public void addSupplier(Supplier supplier) {
        // Added to the full list; it shows at once only when no filter is active, since suppliers
        // is then the same list.
        supplierCopy.add(supplier);
        notifyDataSetChanged();
    }

    /**
     * Does not notify; the caller refreshes the list.
     */
    public void removeSupplier(Supplier supplier) {
        // When unfiltered both fields are one list, so these two calls can remove two equal
        // entries.
        suppliers.remove(supplier);
        supplierCopy.remove(supplier);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching is a case-insensitive substring search on name or GSTIN: a key of "ab"
                // matches a supplier named "Abc".
                String key = charSequence.toString().toLowerCase();
                ArrayList<Supplier> filteredList = new ArrayList<>();
                for (Supplier row : supplierCopy) {
                    if (row.getSupplierName().toLowerCase().contains(key) || row.getGstin().toLowerCase().contains(key)) {
                        filteredList.add(row);
                    }
                }
                FilterResults filterResults = new FilterResults();
                // An empty query returns supplierCopy itself, restoring the shared list so later
                // adds show again.
                filterResults.values = key.isEmpty() ? supplierCopy : filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread after performFiltering, which runs on a worker thread,
                // so the list swap and the refresh happen together.
                suppliers = (ArrayList<Supplier>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface Listener {

        void onClick(Supplier supplier);

        void onDelete(Supplier supplier);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemCompanyBinding binding;

        public ViewHolder(@NonNull ItemCompanyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
