/*
 * Holds an editable table of imported suppliers, one row per GstImportModal, with a serial number,
 * a GSTIN field and a name field. Each edit is written back into the model at the bound position.
 * A GSTIN edit is rechecked with SupplierImportActivity.isValidGSTNo. After any edit the whole
 * list is handed to ShowArray.finalArray. A right-side error icon marks an invalid GSTIN or an
 * empty name, and tapping the icon reports a message through ShowArray.showError. getItemViewType
 * returns the position, so RecyclerView, which pools holders by view type, reuses a holder only
 * for the same position its watchers were written for.
 */
package ixbebex.in.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ixbebex.in.R;
import ixbebex.in.activity.SupplierImportActivity;
import ixbebex.in.databinding.GstImportViewBinding;
import ixbebex.in.modal.GstImportModal;

import java.util.List;

public class GstImportAdapter extends RecyclerView.Adapter<GstImportAdapter.GstImportHolder> {

    List<GstImportModal> gstImportModals;
    ShowArray showArray;

    @NonNull
    @Override
    public GstImportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GstImportViewBinding binding = GstImportViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GstImportHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GstImportHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.binding.supplierGstin.setText(gstImportModals.get(position).getSupplierGstin());
        holder.binding.supplierName.setText(gstImportModals.get(position).getSupplierName());
        // AllCaps turns typed letters into capitals before they reach the field and the model.
        holder.binding.supplierGstin.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // Serial numbers are one-based: position 0 shows "1".
        holder.binding.sNo.setText("" + (position + 1));
        // The initial icon follows the stored validity flag, not a fresh check of the text.
        if (!gstImportModals.get(position).isVaidGst()) {
            // Add the error icon as a drawable to the EditText
            holder.binding.supplierGstin.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_error_outline_24, 0);
        } else {
            // Remove the error icon from the EditText
            holder.binding.supplierGstin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Reads back the text just set from the model, so a null or empty supplier name starts
        // with the error icon.
        if (holder.binding.supplierName.getText().toString().isEmpty()) {
            holder.binding.supplierName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_error_outline_24, 0);
        } else {
            // Remove the error icon from the EditText
            holder.binding.supplierName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        holder.binding.supplierName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Guards against edits arriving after clearAll has emptied the list, when the
                // captured position would be out of range.
                if (position < gstImportModals.size()) {
                    gstImportModals.get(position).setSupplierName(editable.toString());
                    if (editable.toString().isEmpty()) {
                        // Add the error icon as a drawable to the EditText
                        holder.binding.supplierName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_error_outline_24, 0);
                    } else {
                        // Remove the error icon from the EditText
                        holder.binding.supplierName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    // The full list is reported on every keystroke, not only the changed row.
                    showArray.finalArray(gstImportModals);
                }
            }
        });

        holder.binding.supplierGstin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (position < gstImportModals.size()) {
                    // The trimmed text is both stored and validated, so surrounding spaces never
                    // make a GSTIN invalid.
                    gstImportModals.get(position).setSupplierGstin(editable.toString().trim());
                    if (SupplierImportActivity.isValidGSTNo(editable.toString().trim())) {
                        gstImportModals.get(position).setVaidGst(true);
                        holder.binding.supplierGstin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        gstImportModals.get(position).setVaidGst(false);
                        // Add the error icon as a drawable to the EditText
                        holder.binding.supplierGstin.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_error_outline_24, 0);

                    }
                    showArray.finalArray(gstImportModals);
                }
            }
        });

        // A tap counts as hitting the icon when the finger lifts within the icon's width from the
        // right edge. For example, a 600 px wide field with a 48 px icon needs x ≥ 552.
        holder.binding.supplierGstin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Get the compound drawable for the right side of the EditText
                Drawable rightDrawable = holder.binding.supplierGstin.getCompoundDrawables()[2];

                // Check if the right drawable was clicked
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && rightDrawable != null && motionEvent.getX() >= holder.binding.supplierGstin.getWidth() - rightDrawable.getBounds().width()) {
                    // Report the error
                    showArray.showError("Invalid or empty GSTIN");

                    // Consuming the up event keeps the icon tap from also being handled as an
                    // ordinary tap on the field.
                    return true;
                }
                // Any other touch falls through to the field's normal handling.
                return false;
            }
        });

        holder.binding.supplierName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Get the compound drawable for the right side of the EditText
                Drawable rightDrawable = holder.binding.supplierName.getCompoundDrawables()[2];

                // Check if the right drawable was clicked
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && rightDrawable != null && motionEvent.getX() >= holder.binding.supplierName.getWidth() - rightDrawable.getBounds().width()) {
                    // Report the error
                    showArray.showError("Supplier name cannot be empty");
                    return true;
                }
                return false;
            }
        });

    }


    class GstImportHolder extends RecyclerView.ViewHolder {

        GstImportViewBinding binding;

        public GstImportHolder(GstImportViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void clearAll() {
        // The size must be read before clear(), since afterwards it is 0. With 5 rows the range
        // 0–4 is announced as removed.
        int removedCount = gstImportModals.size();
        // Clears the very list object passed to setArrays, so the caller's list is emptied too.
        this.gstImportModals.clear();
        notifyItemRangeRemoved(0, removedCount);
    }

    @Override
    public int getItemCount() {
        return gstImportModals == null ? 0 : gstImportModals.size();
    }

    /**
     * Stores the caller's list by reference and does not notify, so the caller must refresh the
     * adapter after calling this.
     */
    public void setArrays(List<GstImportModal> gstImportModals, ShowArray showArray) {
        this.gstImportModals = gstImportModals;
        this.showArray = showArray;
    }

    /**
     * Callback to the screen: finalArray receives the whole edited list after every change, and
     * showError receives a message to display.
     */
    public interface ShowArray {
        void finalArray(List<GstImportModal> gstImportModalList);

        void showError(String name);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the item id, so ids follow row positions rather than
        // suppliers.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, which stops holders from being swapped between
        // rows.
        return position;
    }


}
