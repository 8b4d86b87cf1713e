/*
 * Shows one text row per string in years. onCreateViewHolder inflates a year_view row through
 * YearViewBinding, and onBindViewHolder writes years.get(position) into that row's year text view.
 * An empty list draws no rows.
 */
package ixbebex.in.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ixbebex.in.databinding.YearViewBinding;

import java.util.ArrayList;

/**
 * Year rows for the filing-status list. Nothing fills it yet: its only caller creates and drops it.
 */
public class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearHolder> {

    /**
     * Backing list for the rows; after it changes, the adapter must be notified before the
     * RecyclerView draws the new rows.
     */
    ArrayList<String> years = new ArrayList<>();

    @NonNull
    @Override
    public YearHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches rows itself; the parent is still
        // passed so the row layout's layout params are applied.
        return new YearHolder(YearViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull YearHolder holder, int position) {
        holder.binding.year.setText(years.get(position));
    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    public class YearHolder extends RecyclerView.ViewHolder {

        YearViewBinding binding;

        public YearHolder(YearViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
