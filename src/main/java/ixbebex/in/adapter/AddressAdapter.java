/*
 * Shows supplier addresses as text rows, one address per row, with each comma-separated part on
 * its own line. setList keeps the array by reference and does not notify the adapter, and a null
 * array shows no rows. Each bound row is sized to the screen width divided by 1.1.
 */
package ixbebex.in.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ixbebex.in.databinding.TextviewBinding;
import ixbebex.in.modal.SuppierSearchPojo;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {
    public SuppierSearchPojo.Address[] addrs;

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextviewBinding textviewBinding = TextviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AddressHolder(textviewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
        // split keeps the text around each comma as it is, so "12 Main Rd, Pune" gives "12 Main
        // Rd" and " Pune" with its leading space; a string with no comma yields one part.
        String[] addr = this.addrs[position].getAddress().split(",");
        StringBuilder stringBuilder = new StringBuilder();
        // Every part, the last included, is followed by a newline, so the text ends with a line
        // break.
        for (int i = 0; i < addr.length; i++) {
            stringBuilder.append(addr[i]);
            stringBuilder.append("\n");
        }
        holder.binding.textView.setText(stringBuilder.toString());
        // The item view's existing LayoutParams object is changed in place; no setLayoutParams
        // call follows.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // On a 1080-pixel-wide screen, 1080 / 1.1 is about 981.8, which the cast truncates to 981.
        params.width = (int) (getScreenWidth(holder.itemView.getContext()) / 1.1);
    }

    @Override
    public int getItemCount() {
        return this.addrs == null ? 0 : this.addrs.length;
    }

    public class AddressHolder extends RecyclerView.ViewHolder {
        TextviewBinding binding;

        public AddressHolder(@NonNull TextviewBinding itemView) {
            super(itemView.getRoot());

            binding = itemView;
        }
    }

    public void setList(SuppierSearchPojo.Address[] list) {
        this.addrs = list;
    }

    public int getScreenWidth(Context c) {
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
}
