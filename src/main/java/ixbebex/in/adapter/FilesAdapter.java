/*
 * Lists files with their name and an icon for their kind, and passes a tapped file to a
 * FileSelectedInterface. setArrays sets both the list and the listener by reference, without
 * notifying the adapter; a null list shows no rows. The icon is chosen by Android version: on
 * Android 10 (Q) and later from getFile(), compared with the PDF MIME type string, and on earlier
 * versions from getFileType().
 */
package ixbebex.in.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ixbebex.in.R;
import ixbebex.in.databinding.FileViewBinding;
import ixbebex.in.modal.FileModal;

import java.util.ArrayList;

public class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.FileViewHolder> {

    ArrayList<FileModal> fileModals;
    private FileSelectedInterface fileSelectedInterface;

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FileViewBinding fileViewBinding = FileViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FileViewHolder(fileViewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        holder.fileViewBinding.fileName.setText(fileModals.get(position).getFileName());
        // On Q and later, a getFile() value of exactly "application/pdf" gets the PDF icon and any
        // other non-null value the Excel icon; a null value leaves the icon untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (fileModals.get(position).getFile() != null) {
                if (fileModals.get(position).getFile().equals("application/pdf")) {
                    holder.fileViewBinding.typeImage.setImageResource(R.drawable.pdf);
                } else {
                    holder.fileViewBinding.typeImage.setImageResource(R.drawable.excel);
                }
            }
        } else {
            // Below Q, only a type of exactly "xls" gets the Excel icon; every other type, such as
            // "pdf", gets the PDF icon.
            if (fileModals.get(position).getFileType().equals("xls")) {
                holder.fileViewBinding.typeImage.setImageResource(R.drawable.excel);
            } else {
                holder.fileViewBinding.typeImage.setImageResource(R.drawable.pdf);
            }
        }
        // The click hands over the FileModal at the position captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fileSelectedInterface.selectedFile(fileModals.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return fileModals == null ? 0 : fileModals.size();
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        FileViewBinding fileViewBinding;

        public FileViewHolder(@NonNull FileViewBinding itemView) {
            super(itemView.getRoot());
            this.fileViewBinding = itemView;
        }
    }

    /**
     * Call this before rows are tapped, since each click calls the stored listener.
     */
    public void setArrays(ArrayList<FileModal> arrays, FileSelectedInterface fileSelectedInterface) {
        this.fileModals = arrays;
        this.fileSelectedInterface = fileSelectedInterface;
    }

    public interface FileSelectedInterface {
        void selectedFile(FileModal fileModal);
    }
}
