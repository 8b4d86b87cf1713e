/*
 * Shows one row per month of filing history, with dates in a gstr1 and a gstr3 column. setArrays
 * supplies a map from month key to that month's filing entries and two month lists; months sets
 * the row count and default label, and both lists index into the map. Rows alternate between the
 * divider and white tints. A month with one or two entries has its label replaced by the first
 * entry's grouping year and each date put in the column matching that entry's return type, with
 * "-" where a column has no entry.
 */
package ixbebex.in.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import ixbebex.in.R;
import ixbebex.in.databinding.FilingViewBinding;
import ixbebex.in.modal.GstTypePojo;
import ixbebex.in.modal.ReturnTableModal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FilingAdapter extends RecyclerView.Adapter<FilingAdapter.FilingHolder> {
    List<GstTypePojo.RawData> rawData;
    /**
     * Month key to that month's filing entries; each listed month needs a key here, even if its
     * list is empty.
     */
    Map<String, List<ReturnTableModal.FilingStatus>> resultMap;
    ArrayList<String> months;
    ArrayList<String> sortedMonths;

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public FilingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FilingViewBinding filingViewBinding = FilingViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FilingHolder(filingViewBinding);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("UseCompatLoadingForColorStateLists")
    @Override
    public void onBindViewHolder(@NonNull FilingHolder holder, int position) {
        holder.filingViewBinding.filingMonth.setText(months.get(position));
        // Even positions get the divider tint and odd ones white, so rows 0, 2 and 4 are tinted.
        if (position % 2 == 0) {
            holder.filingViewBinding.background.setBackgroundTintList(holder.itemView.getContext().getResources().getColorStateList(R.color.divider));
        } else {
            holder.filingViewBinding.background.setBackgroundTintList(holder.itemView.getContext().getResources().getColorStateList(R.color.white));
        }
        // Counts are looked up with the sortedMonths key, but the rows are read with the months
        // key. The two lists must line up by index.
        if (resultMap.get(sortedMonths.get(position)).size() == 0) {
            // No entries: both columns show "-" and the label from months stays.
            holder.filingViewBinding.gstr1Date.setText("-");
            holder.filingViewBinding.gstr3Date.setText("-");
        } else if (resultMap.get(sortedMonths.get(position)).size() == 1) {
            // With one entry, only the column for its return type gets its date: "GSTR3B" goes to
            // gstr3Date, any other type to gstr1Date, and the other column shows "-".
            holder.filingViewBinding.filingMonth.setText(resultMap.get(months.get(position)).get(0).getGroupingYear());
            if (resultMap.get(months.get(position)).get(0).getRtntype().equals("GSTR3B")) {
                holder.filingViewBinding.gstr3Date.setText(resultMap.get(months.get(position)).get(0).getDof());
                holder.filingViewBinding.gstr1Date.setText("-");
            } else {
                holder.filingViewBinding.gstr3Date.setText("-");
                holder.filingViewBinding.gstr1Date.setText(resultMap.get(months.get(position)).get(0).getDof());
            }
        } else if (resultMap.get(months.get(position)).size() == 2) {
            // With two entries, the first entry's type decides the columns: if it is "GSTR3B" its
            // date goes to gstr3Date and the second's to gstr1Date; otherwise the two swap.
            holder.filingViewBinding.filingMonth.setText(resultMap.get(months.get(position)).get(0).getGroupingYear());
            if (resultMap.get(months.get(position)).get(0).getRtntype().equals("GSTR3B")) {
                holder.filingViewBinding.gstr3Date.setText(resultMap.get(months.get(position)).get(0).getDof());
                holder.filingViewBinding.gstr1Date.setText(resultMap.get(months.get(position)).get(1).getDof());
            } else {
                holder.filingViewBinding.gstr3Date.setText(resultMap.get(months.get(position)).get(1).getDof());
                holder.filingViewBinding.gstr1Date.setText(resultMap.get(months.get(position)).get(0).getDof());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null months list shows no rows, and the map and sortedMonths are read only when a row
        // binds.
        return months == null ? 0 : months.size();
    }

    public class FilingHolder extends RecyclerView.ViewHolder {
        FilingViewBinding filingViewBinding;

        public FilingHolder(@NonNull FilingViewBinding itemView) {
            super(itemView.getRoot());
            this.filingViewBinding = itemView;
        }
    }

    /**
     * The three arguments are kept by reference. months gives the item count, so it must not be
     * longer than sortedMonths.
     */
    public void setArrays(Map<String, List<ReturnTableModal.FilingStatus>> resultMap, ArrayList<String> months, ArrayList<String> sortedMonths) {
        this.resultMap = resultMap;
        this.months = months;
        this.sortedMonths = sortedMonths;
    }
}
