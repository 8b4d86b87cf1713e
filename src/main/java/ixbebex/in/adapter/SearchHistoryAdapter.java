/*
 * Shows search history rows and forwards a tapped row to the listener passed with the data.
 * setArray stores the list and listener together without notifying, so a list set after the
 * adapter is attached shows only after a refresh.
 */
package ixbebex.in.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ixbebex.in.databinding.SearchHistoryViewBinding;
import ixbebex.in.modal.GstSearchHistoryModal;

import java.util.List;

/**
 * Taxpayer search history: GSTIN, legal name (stored in companyId) and search time. A tap hands
 * the row to the listener, which offers "Search again" or "View history".
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryHolder> {

    List<GstSearchHistoryModal> modalList;
    OnClickInterface clickInterface;

    @NonNull
    @Override
    public SearchHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchHistoryHolder(SearchHistoryViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHistoryHolder holder, int position) {
        GstSearchHistoryModal modal = modalList.get(position);
        holder.binding.gstNumber.setText(modal.getGstin());
        holder.binding.taxPayerName.setText(modal.getCompanyId());
        // The stored date-time string is shown as it is, with no formatting.
        holder.binding.searchTime.setText(modal.getDateTime());
        // The listener is read at tap time, so setArray must have supplied a non-null one.
        holder.itemView.setOnClickListener(v -> clickInterface.onItemClicked(modal));
    }

    @Override
    public int getItemCount() {
        // Zero rows until setArray provides a list.
        return modalList == null ? 0 : modalList.size();
    }

    public void setArray(List<GstSearchHistoryModal> modalList, OnClickInterface clickInterface) {
        this.modalList = modalList;
        this.clickInterface = clickInterface;
    }

    public class SearchHistoryHolder extends RecyclerView.ViewHolder {

        SearchHistoryViewBinding binding;

        public SearchHistoryHolder(SearchHistoryViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnClickInterface {
        void onItemClicked(GstSearchHistoryModal modal);
    }
}
