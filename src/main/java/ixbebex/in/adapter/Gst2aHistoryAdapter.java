/*
 * Shows a list of Gst2aModal history records, one row each with date, search type, supplier,
 * company and a reordered year-month, and passes a tapped row's record to the OnClickInterface
 * given in setArray. The Filter matches the typed text without regard to case against five string
 * fields of each record in the unfiltered copy. It builds the result off the main thread and swaps
 * it into the shown list in publishResults. Clearing the text restores the full copy.
 */
package ixbebex.in.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ixbebex.in.databinding.Gst2aHistoryViewBinding;
import ixbebex.in.modal.Gst2aModal;

import java.util.ArrayList;
import java.util.List;

/**
 * Filterable history list. gst2aModalList is what is shown and gst2aModalCopy is the unfiltered
 * source; setArray makes both point to the same list, and filtering only ever reassigns
 * gst2aModalList.
 */
public class Gst2aHistoryAdapter extends RecyclerView.Adapter<Gst2aHistoryAdapter.Gst2aHistoryHolder> implements Filterable {

    List<Gst2aModal> gst2aModalList;
    OnClickInterface clickInterface;
    List<Gst2aModal> gst2aModalCopy;

    @NonNull
    @Override
    public Gst2aHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Gst2aHistoryViewBinding binding = Gst2aHistoryViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Gst2aHistoryHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Gst2aHistoryHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.binding.date.setText(gst2aModalList.get(position).getDateTime());
        holder.binding.searchType.setText(gst2aModalList.get(position).getSearchType());
        holder.binding.supName.setText(gst2aModalList.get(position).getSupplierName());
        holder.binding.companyName.setText(gst2aModalList.get(position).getCompanyName());
        // Splits yearMonth on a space and swaps the first two parts, so a value "A B" is shown as
        // "B A". The value must hold at least two space-separated parts.
        holder.binding.yearMonth.setText(gst2aModalList.get(position).getYearMonth().split(" ")[1] + " " + gst2aModalList.get(position).getYearMonth().split(" ")[0]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is looked up again at click time, by the bound position, in whichever
                // list is shown at that moment.
                clickInterface.onItemClicked(gst2aModalList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setArray runs the list is null, so the adapter reports zero rows instead of
        // throwing.
        return gst2aModalList == null ? 0 : gst2aModalList.size();
    }


    /**
     * Must be called before the list is bound or filtered; getFilter uses gst2aModalCopy without a
     * null check.
     */
    public void setArray(List<Gst2aModal> gst2aModalList, OnClickInterface clickInterface) {
        this.gst2aModalList = gst2aModalList;
        this.clickInterface = clickInterface;
        this.gst2aModalCopy = gst2aModalList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // A local result: this runs on a worker thread, and the shown list is swapped in
                // publishResults, on the main thread.
                List<Gst2aModal> gst2aModalList;
                // An empty key means no filter: the result is the same unfiltered list object that
                // setArray stored.
                final String key = charSequence.toString();
                if (key.isEmpty()) {
                    gst2aModalList = gst2aModalCopy;
                } else {
                    // Both the key and every field are lowercased, so "abc" matches a company
                    // named "ABC Traders".
                    final String lowerKey = key.toLowerCase();
                    List<Gst2aModal> search_history = new ArrayList<>();
                    for (Gst2aModal modal : gst2aModalCopy) {
                        // The GSTIN is searched even though no row displays it. Each of the five
                        // getters must return non-null, or toLowerCase throws.
                        if (modal.getCompanyName().toLowerCase().contains(lowerKey) ||
                                modal.getGstin().toLowerCase().contains(lowerKey) ||
                                modal.getSearchType().toLowerCase().contains(lowerKey) ||
                                modal.getSupplierName().toLowerCase().contains(lowerKey) ||
                                modal.getYearMonth().toLowerCase().contains(lowerKey)
                        ) {

                            search_history.add(modal);
                        }
                    }
                    gst2aModalList = (ArrayList<Gst2aModal>) search_history;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = gst2aModalList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread. The row count can change arbitrarily, so the whole list
                // is redrawn.
                gst2aModalList = (ArrayList<Gst2aModal>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }

    public class Gst2aHistoryHolder extends RecyclerView.ViewHolder {

        Gst2aHistoryViewBinding binding;

        public Gst2aHistoryHolder(Gst2aHistoryViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnClickInterface {
        void onItemClicked(Gst2aModal gst2aModal);
    }
}
