/*
 * Lists the user's companies and offers supplier import for one of them. onViewCreated gets
 * GstViewModel, and initUI then wires the list, search box, quick-search row, ad and buttons, and
 * starts UpdateAsync to load companies off the main thread. Tapping a company, the quick-search
 * row or bCreate opens WebSearchActivity with different extras. showPopup opens a dialog that sets
 * the company and companyId fields, downloads a sample spreadsheet, or asks for storage
 * permission. onRequestPermissionsResult then saves the sample or opens a file picker, and
 * onActivityResult checks the picked name ends in "xls" before passing its uri and companyId to
 * SupplierImportActivity.
 */
package ixbebex.in.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdRequest;

import ixbebex.in.R;
import ixbebex.in.Session.SessionLogin;
import ixbebex.in.activity.AddSupplierActivity;
import ixbebex.in.activity.HomeActivity;
import ixbebex.in.activity.SupplierImportActivity;
import ixbebex.in.activity.WebSearchActivity;
import ixbebex.in.adapter.CompanyAdapter;
import ixbebex.in.databinding.FragmentGstBinding;
import ixbebex.in.dialogues.PopUpClass;
import ixbebex.in.modal.Company;
import ixbebex.in.utils.FileUtils;
import ixbebex.in.viewmodel.GstViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.io.IOUtils;

public class GstFragment extends BaseFragment {

    /**
     * Static, so it is shared by every instance; it is null between onDestroyView and the next
     * onCreateView, so a late callback checks it first.
     */
    private static FragmentGstBinding binding;
    /**
     * Replaced each time initUI runs, including the re-run after request code 100 returns
     * RESULT_OK.
     */
    private CompanyAdapter companyAdapter;
    GstViewModel gstViewModel;
    /**
     * Handed to CompanyAdapter and read by the company picker in showPopup; UpdateAsync keeps its
     * own separate list.
     */
    ArrayList<Company> companies = new ArrayList<>();
    /**
     * Set by the company picker in showPopup and passed to AddSupplierActivity; it stays null
     * until a company is picked.
     */
    Company company = null;
    TextView textFileName;

    String filePath;
    /**
     * Set with company by the picker and sent to SupplierImportActivity; it is 0 until a company
     * is picked.
     */
    int companyId;
    String fileName;
    Uri documentUrl = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentGstBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initUI, because the task that getCompany starts reads gstViewModel on
        // its worker thread.
        gstViewModel = new ViewModelProvider(this).get(GstViewModel.class);
        initUI();
    }

    private void initUI() {
        companyAdapter = new CompanyAdapter(getContext(), companies, new CompanyAdapter.Listener() {
            @Override
            public void onClick(Company company) {
                // Only "0" and "1" are handled, so for any other GST_TYPE a tap does nothing; "1"
                // adds isSearch=true, while "0" passes just the company through changeActivity.
                if (HomeActivity.GST_TYPE.equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("company", company);
                    changeActivity(WebSearchActivity.class, bundle);
                } else if (HomeActivity.GST_TYPE.equals("1")) {

                    Intent intent = new Intent(getActivity(), WebSearchActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("company", company);
                    intent.putExtras(bundle);
                    intent.putExtra("isSearch", true);
                    startActivity(intent);
                }
            }

            @Override
            public void onEdit(Company company, int position) {

            }

            @Override
            public void onDelete(Company company, int position) {

            }
        }, false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.rvCompanies.setLayoutManager(linearLayoutManager);
        binding.rvCompanies.setAdapter(companyAdapter);

        // The quick-search row reuses the company item layout, with the arrow shown, the action
        // view hidden and a "Q" letter badge.
        binding.quickSearch.arrowView.setVisibility(View.VISIBLE);
        binding.quickSearch.actionView.setVisibility(View.GONE);
        binding.quickSearch.tvCompanyName.setText("Q");
        binding.quickSearch.tvCompanyName.setBackgroundColor(getResources().getColor(R.color.google_sign_in));
        binding.quickSearch.tvName.setText("Quick search");
        binding.quickSearch.tvGstin.setText("Search using any company");
        binding.quickSearch.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (HomeActivity.GST_TYPE.equals("0")) {
                    Bundle bundle = new Bundle();
                    // A Company with empty gstin, name and password, so WebSearchActivity gets a
                    // non-null company; bCreate below passes null instead.
                    Company company = new Company();
                    company.setGstin("");
                    company.setCompanyName("");
                    company.setPassword("");
                    bundle.putParcelable("company", company);
                    changeActivity(WebSearchActivity.class, bundle);
                } else if (HomeActivity.GST_TYPE.equals("1")) {

                    Intent intent = new Intent(getActivity(), WebSearchActivity.class);
                    Bundle bundle = new Bundle();
                    Company company = new Company();
                    company.setGstin("");
                    company.setCompanyName("");
                    company.setPassword("");
                    bundle.putParcelable("company", company);
                    intent.putExtras(bundle);
                    intent.putExtra("isSearch", true);
                    startActivity(intent);
                }

            }
        });


        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false lets SearchView do its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on every keystroke; Filter.filter runs the filtering on a worker thread
                // and publishes results back on the main thread.
                companyAdapter.getFilter().filter(s);
                return false;
            }
        });


        binding.importSupplier.setOnClickListener(view -> {
            showPopup();
        });

        //get the company
        getCompany();

        binding.bCreate.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), WebSearchActivity.class);
            // Unlike the quick-search row, this passes a null company plus both isQuickSearch and
            // isSearch flags.
            intent.putExtra("isQuickSearch", true);
            intent.putExtra("isSearch", true);
            Bundle bundle = new Bundle();
            bundle.putParcelable("company", null);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // Ads load when proUser is null or the string "false"; any other value hides the ad view.
        // The chain expects the session user and its nested results to be non-null.
        if ((SessionLogin.getUserPojo().getResults().getOutput().getProUser() == null) || SessionLogin.getUserPojo().getResults().getOutput().getProUser().equals("false"))
            setupAd();
        else
            binding.adView.setVisibility(View.GONE);


    }

    void setupAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }

    //get the companies
    void getCompany() {
        // A fresh task is made on each call, because an AsyncTask instance can be executed only
        // once.
        UpdateAsync updateAsync = new UpdateAsync();
        updateAsync.execute();
    }

    /**
     * Inner class, so it reaches gstViewModel and companyAdapter; doInBackground runs on a worker
     * thread and onPostExecute on the main thread.
     */
    class UpdateAsync extends AsyncTask {

        /**
         * Shadows the fragment's companies field; written in doInBackground and read in
         * onPostExecute.
         */
        List<Company> companies = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objects) {

            companies = gstViewModel.getCompanies();

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The user left the screen while the load ran: its views are gone.
            if (binding == null) return;

            // Clears first, so the list shows only this load's result.
            companyAdapter.removeAll();

            // A null result leaves both views as they were, with the adapter already emptied; an
            // empty list shows the no-data view instead.
            if (companies != null) {
                if (companies.size() > 0) {
                    binding.noDatafound.setVisibility(View.GONE);
                    binding.rvCompanies.setVisibility(View.VISIBLE);
                    companyAdapter.addAll(companies);
                } else {
                    binding.noDatafound.setVisibility(View.VISIBLE);
                    binding.rvCompanies.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the shared reference so the destroyed view tree is not kept;
        // UpdateAsync.onPostExecute checks for null.
        binding = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-running initUI builds a new adapter and reloads the companies.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            initUI();
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String filePath = null;

            File file = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String[] projection = {
                        MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                        MediaStore.Files.FileColumns.MEDIA_TYPE,
                        MediaStore.Files.FileColumns.MIME_TYPE,
                        MediaStore.Files.FileColumns._ID,
                };

                Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {

                        // Indexes follow the projection order: 1 is DISPLAY_NAME, 2 MEDIA_TYPE, 3
                        // MIME_TYPE, 4 _ID.
                        int mediaTypeColumn = 2;
                        int mimeTypeColumn = 3;
                        int idColumn = 4;

                        String displayName = cursor.getString(1);
                        cursor.getString(mediaTypeColumn);
                        cursor.getString(mimeTypeColumn);
                        long id = cursor.getLong(idColumn);
                        // Suffix check is case-sensitive: "supplier_format.xls" passes, while
                        // "list.xlsx" (ends in "lsx") and "LIST.XLS" both get the toast.
                        if (!displayName.endsWith("xls")) {
                            showToast("Upload valid file format. Please refer the sample supplier_format.xls");
                            cursor.close();
                            return;
                        } else {
                            ContentUris.withAppendedId(uri, id);


                            Intent intent = new Intent(getActivity(), SupplierImportActivity.class);
                            // The picked uri travels as a string under "imageUri", together with
                            // the companyId chosen in the dialog.
                            intent.putExtra("imageUri", uri.toString());
                            intent.putExtra("companyId", companyId);
                            startActivity(intent);
                        }
                    }
                    cursor.close();
                }
            } else {
                // Below Q the uri is resolved to a filesystem path by FileUtils, and the name
                // check runs on that File below.
                filePath = FileUtils.getRealPath(getActivity(), uri);
                file = new File(filePath);
            }
            // This branch runs only below Q, where file was set just above.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (!file.getName().endsWith("xls")) {
                    showToast("Upload valid file format. Please refer the sample supplier_format.xls");
                } else {
                    Intent intent = new Intent(getActivity(), SupplierImportActivity.class);
                    intent.putExtra("imageUri", uri.toString());
                    intent.putExtra("companyId", companyId);
                    startActivity(intent);
                }
            }

        } else if (requestCode == 115 && resultCode == Activity.RESULT_OK) {

            // Resolves documentUrl through getPath and only logs the result.
            String path = getPath(documentUrl);
            File file = new File(path);
            Log.i("TAG", "File Path " + path + "  " + file.getPath());
        }
    }

    /**
     * Copies the stream into a new temp file with an .xls suffix, marked for deletion when the JVM
     * exits. try-with-resources closes the output even if the copy throws; closing in is left to
     * the caller.
     */
    public static File stream2file(InputStream in) throws IOException {

        final File tempFile = File.createTempFile("stream2file", ".xls");
        tempFile.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(tempFile)) {
            IOUtils.copy(in, out);
        }
        return tempFile;
    }

    /**
     * Reads the DATA column for the uri. It falls back to uri.getPath() when the query returns no
     * cursor or the column value is null or empty.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
        String filePath;
        if (cursor == null) {
            filePath = uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndexOrThrow(projection[0]);
            filePath = cursor.getString(idx);
            cursor.close();
        }
        if (filePath == null || filePath.isEmpty()) {
            filePath = uri.getPath();
        }
        return filePath;
    }


    /**
     * Builds a new dialog on each call. Its company picker sets company and companyId, which the
     * add-supplier and upload actions require, and the sample link and upload action route through
     * the permission codes 111 and 112.
     */
    void showPopup() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);

        View layout = getLayoutInflater().inflate(R.layout.excel_import_layout, null);
        builder.setView(layout);

        textFileName = layout.findViewById(R.id.excelfile_name);

        LinearLayout uploadLayout = layout.findViewById(R.id.upload_excel);
        LinearLayout addSupplierLayout = layout.findViewById(R.id.add_suppier);

        TextView sampleText = layout.findViewById(R.id.sample_format);
        TextView companyNameTv = layout.findViewById(R.id.company_name_dialogue);

        SpannableString content = new SpannableString("Download upload format - supplier_format.xls");
        // Underlines the whole text so it reads as a link.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        sampleText.setText(content);

        sampleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "Excel download success");

                // From M on, storage access is a runtime permission, so the save waits for the 111
                // result in onRequestPermissionsResult; earlier versions save at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            111);
                } else {
                    saveResourceToFile();
                }
            }
        });

        companyNameTv.setOnClickListener(view -> {
            ArrayList<String> gstNames = new ArrayList<>();

            // Each label is "name - gstin", and the pick callback matches on the same format.
            for (int i = 0; i < companies.size(); i++)
                gstNames.add(companies.get(i).getCompanyName() + " - " + companies.get(i).getGstin());

            PopUpClass popUpClass = new PopUpClass();
            popUpClass.initWindow(companyNameTv);
            popUpClass.setItems(gstNames);
            popUpClass.setInterface((text, position) -> {

                // The loop does not stop at the first match, so if two companies share both name
                // and gstin, the last one in the list is kept.
                for (Company company : companies) {
                    if (text.equals(company.getCompanyName() + " - " + company.getGstin())) {
                        this.company = company;
                        this.companyId = company.getId();
                        companyNameTv.setText(company.getCompanyName());
                    }
                }

            });
            popUpClass.showPopupWindow(companyNameTv, getActivity(), true);
        });

        addSupplierLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty picker text means no company has been chosen yet.
                if (companyNameTv.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Select the company", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(getActivity(), AddSupplierActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("company", company);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        uploadLayout.setOnClickListener(view -> {
            if (companyNameTv.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Select the company", Toast.LENGTH_SHORT).show();
                return;
            }
            // Asks with code 112; once granted, onRequestPermissionsResult opens the file picker.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        112);

            }
        });
        AlertDialog alertDialog = builder.create();
        // Replaces the default dialog background with a transparent one, so only the inflated
        // layout draws.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Used from Q on. It creates a MediaStore entry named supplier_format.xls, copies the raw
     * sample into it through a file descriptor, then updates IS_PENDING. An IOException deletes
     * the entry and shows the error toast.
     */
    public void saveFileAfter10() {
        InputStream ins = null;
        OutputStream outs = null;


        try {
            String filename = "supplier_format.xls";
            String mimeType = "application/vnd.ms-excel";
            ins = getResources().openRawResource(R.raw.sample_supplier);
            String destinationPath = Environment.DIRECTORY_DOCUMENTS;
            // The literal is non-empty, so the folder is Documents/Sample Supplier.
            if (!TextUtils.isEmpty("Sample Supplier")) {
                destinationPath = destinationPath + File.separator + "Sample Supplier";
            }

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, destinationPath);
            values.put(MediaStore.MediaColumns.TITLE, filename);
            // MediaStore stores DATE_ADDED in seconds and DATE_TAKEN in milliseconds, hence the
            // two different conversions.
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());

            Uri uri = null;
            ContentResolver resolver = getActivity().getContentResolver();

            try {
                uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
                ParcelFileDescriptor pfd = null;
                try {
                    // "rwt" opens for read-write and truncates any existing content first.
                    pfd = getActivity().getContentResolver().openFileDescriptor(uri, "rwt");
                    FileOutputStream fileOutputStream =
                            new FileOutputStream(pfd.getFileDescriptor());
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = ins.read(buf)) > 0) {
                        fileOutputStream.write(buf, 0, len);
                    }

                    fileOutputStream.close();
                    ins.close();
                    pfd.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Closes the descriptor, and the failure removes the entry below.
                    IOUtils.closeQuietly(pfd);
                    throw new IOException(e);
                }

                // After clear, the update sends only IS_PENDING=0.
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                getActivity().getContentResolver().update(uri, values, null, null);

                // A null stream from openOutputStream becomes an IOException, so the catch below
                // deletes the entry.
                outs = resolver.openOutputStream(uri);
                if (outs == null)
                    throw new IOException("Failed to get output stream.");

            } catch (IOException e) {
                //Don't leave an orphan entry in the MediaStore
                resolver.delete(uri, null, null);
                showToast("Error in downlaoding the file. Try again");
                return;
            } finally {
                try {
                    if (outs != null) {
                        outs.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Reached only when the sample was written; a failure returned above.
            showToast("download successful as supplier format");

        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Used below Q. It writes the raw sample to the public Downloads folder as
     * supplier_format.xls, and FileOutputStream replaces any existing file of that name.
     */
    public void saveResourceToFile() {
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = getResources().openRawResource(R.raw.sample_supplier);
            out = new FileOutputStream(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + "supplier_format.xls"));

            byte[] buff = new byte[1024];
            int read;
            // Read and write errors end in the outer catch and show the error toast.
            while ((read = in.read(buff, 0, 1024)) != -1) {
                out.write(buff, 0, read);
            }

            showToast("download successful as supplier format");

        } catch (IOException e) {
            e.printStackTrace();
            showToast("Error in downlaoding the file. Try again");
        } finally {
            // Each stream closes in its own try, so a failure closing one still lets the other
            // close.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // Only the first result, WRITE_EXTERNAL_STORAGE, is checked; an empty array, as from a
        // cancelled request, does nothing.
        if (requestCode == 111 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveFileAfter10();
            } else {
                saveResourceToFile();
            }

        } else if (requestCode == 112 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Both pickers accept any MIME type with request code 1; the "xls" name check
                // happens in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("*/*");
                startActivityForResult(intent, 1);
            } else {
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Choose a file"), 1);
            }
        }
    }
}
