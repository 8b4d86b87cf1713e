/*
 * Lists strings in rows and reports a tapped row to a listener. setList keeps the list by
 * reference without notifying the adapter, and setInterface stores the listener that every row
 * click calls, so it must be set before any row is tapped. A null list shows no rows.
 */
package ixbebex.in.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ixbebex.in.databinding.ChooserViewBinding;

import java.util.ArrayList;

public class ChooserAdapter extends RecyclerView.Adapter<ChooserAdapter.ModelHolder> {

    ArrayList<String> items;
    ModelClicked modelClicked;

    @NonNull
    @Override
    public ModelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChooserViewBinding chooserViewBinding = ChooserViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ModelHolder(chooserViewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ModelHolder holder, int position) {
        holder.binding.text.setText(this.items.get(position));
        // The listener gets the string and the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modelClicked.clickedItemModel(items.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * Callback for a row tap, given the row's text and its position.
     */
    public interface ModelClicked {
        void clickedItemModel(String item, int position);
    }


    class ModelHolder extends RecyclerView.ViewHolder {
        ChooserViewBinding binding;

        public ModelHolder(@NonNull ChooserViewBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public void setList(ArrayList<String> items) {
        this.items = items;
    }

    public void setInterface(ModelClicked modelClicked) {
        this.modelClicked = modelClicked;
    }
}
