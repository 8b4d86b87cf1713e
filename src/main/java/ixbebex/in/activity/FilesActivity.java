/*
 * Lists the .pdf and .xls files in the export folder and opens a tapped one in another app. Each
 * file becomes a FileModal carrying its name, a short type, its MIME type, its path and a content
 * URI from FileProvider, and the adapter's callback turns that URI and MIME type into a view
 * intent.
 */
package ixbebex.in.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import ixbebex.in.adapter.FilesAdapter;
import ixbebex.in.databinding.ActivityFilesBinding;
import ixbebex.in.modal.FileModal;
import ixbebex.in.utils.pdfutils.PDFCreationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Lists the exported Excel and PDF files, newest first, and opens the one tapped.
 */
public class FilesActivity extends BaseActivity {

    ActivityFilesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFilesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }

    @Override
    public void initUI() {
        binding.header.tvTitle.setText("Files");
        binding.header.ivBack.setOnClickListener(v -> finish());
        binding.header.trailingIconTitle.setOnClickListener(v -> finish());
        // listFiles returns null when the folder is missing or unreadable, hence the null check
        // below.
        File[] files = PDFCreationUtils.getFolder().listFiles((dir, name) -> name.endsWith(".pdf") || name.endsWith(".xls"));
        ArrayList<FileModal> fileModals = new ArrayList<>();
        if (files != null) {
            // Sorted by last-modified time, descending, so the newest export comes first.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            for (File file : files) {
                boolean pdf = file.getName().endsWith(".pdf");
                // The MIME type follows the extension; getUriForFile throws
                // IllegalArgumentException unless this authority names a FileProvider configured
                // to cover the folder.
                fileModals.add(new FileModal(file.getName(), pdf ? "pdf" : "xls", pdf ? "application/pdf" : "application/vnd.ms-excel",
                        file.getPath(), FileProvider.getUriForFile(getApplicationContext(), "ixbebex.in.provider", file)));
            }
        }
        if (fileModals.isEmpty())
            showToast("Files not found");
        FilesAdapter filesAdapter = new FilesAdapter();
        filesAdapter.setArrays(fileModals, fileModal -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(fileModal.getUri(), fileModal.getFile());
            // The viewer app can read the content URI only through this temporary read grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException ex) {
                showToast("No handler for this type of file");
            }
        });
        binding.filesRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.filesRecycler.setAdapter(filesAdapter);
    }
}
