/*
 * Each row binds a MonthArray's name and selected flag to a check box; a change updates the flag
 * and then rescans the whole list to report the checked names and return periods. setMonthArray
 * has to be called before rows are bound, and setInterface before any box changes.
 */
package ixbebex.in.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ixbebex.in.databinding.MonthViewBinding;
import ixbebex.in.modal.MonthArray;

import java.util.ArrayList;

/**
 * Months of a financial year with check boxes. Every change reports the checked month names and
 * their return periods, in list order and paired by index.
 */
public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthHolder> {

    ArrayList<MonthArray> monthArrays;
    MonthSelcted monthSelcted;

    @NonNull
    @Override
    public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonthHolder(MonthViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
        MonthArray month = monthArrays.get(position);
        holder.binding.text.setText(month.getMonthName());
        // Clearing the old listener first stops setChecked on a recycled row from firing it and
        // reporting a change for another month.
        holder.binding.checkbox.setOnCheckedChangeListener(null);
        holder.binding.checkbox.setChecked(month.isSelected());
        holder.binding.checkbox.setOnCheckedChangeListener((button, checked) -> {
            month.setSelected(checked);
            ArrayList<String> months = new ArrayList<>();
            ArrayList<String> rtnPeriods = new ArrayList<>();
            // Rebuilt from scratch on each change: with rows A, B and C and then B and C ticked,
            // the report is [B, C] with the periods of B and C.
            for (MonthArray m : monthArrays) {
                if (m.isSelected()) {
                    months.add(m.getMonthName());
                    rtnPeriods.add(m.getRtnPeriod());
                }
            }
            monthSelcted.selectedMonth(months, rtnPeriods);
        });
        // A row tap toggles the box, which runs the listener above.
        holder.itemView.setOnClickListener(v -> holder.binding.checkbox.toggle());
    }

    @Override
    public int getItemCount() {
        return monthArrays == null ? 0 : monthArrays.size();
    }

    /**
     * A month starts checked when its return period is among the ones chosen before.
     */
    public void setMonthArray(ArrayList<MonthArray> monthArrays, ArrayList<String> selectedMonths, ArrayList<String> rtnPeriods) {
        this.monthArrays = monthArrays;
        for (MonthArray month : monthArrays) {
            // Matching uses return periods only; the list is updated in place with no notify, so
            // an adapter already attached needs a refresh from the caller.
            month.setSelected(rtnPeriods.contains(month.getRtnPeriod()));
        }
    }

    public void setInterface(MonthSelcted monthSelcted) {
        this.monthSelcted = monthSelcted;
    }

    public class MonthHolder extends RecyclerView.ViewHolder {

        MonthViewBinding binding;

        public MonthHolder(MonthViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface MonthSelcted {
        void selectedMonth(ArrayList<String> filingPeriods, ArrayList<String> rtnPeriod);
    }
}
