/*
 * Imports supplier names and GST numbers from an Excel sheet, lets the user review them, and saves
 * the valid ones through GstViewModel. Rows come either from a file passed in the "imageUri" extra
 * when the screen opens or from a file picked later. valus turns the first sheet into a string
 * grid, and its header row is skipped. Each row becomes a GstImportModal flagged by isValidGSTNo
 * and is shown through GstImportAdapter, whose finalArray callback replaces the activity's lists
 * with the adapter's edited list. Uploading inserts each row that has a name and a valid number,
 * then shows only the rejected rows again, closing the screen once none remain.
 */
package ixbebex.in.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixbebex.in.adapter.GstImportAdapter;
import ixbebex.in.databinding.ActivitySupplierImportBinding;
import ixbebex.in.fragments.GstFragment;
import ixbebex.in.modal.GstImportModal;
import ixbebex.in.modal.Supplier;
import ixbebex.in.utils.FileUtils;
import ixbebex.in.utils.WaitingDialog;
import ixbebex.in.viewmodel.GstViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class SupplierImportActivity extends BaseActivity {
    ActivitySupplierImportBinding binding;
    GstImportAdapter gstImportAdapter;
    /**
     * Rows that are shown and uploaded; the adapter's finalArray callback may replace this list
     * with its own.
     */
    List<GstImportModal> gstImportModals = new ArrayList<>();
    /**
     * List filtered after an upload to find the leftover rows. In initUI it holds separate copies,
     * while onActivityResult and the finalArray callbacks make it the same list as
     * gstImportModals.
     */
    List<GstImportModal> copyGstArrays = new ArrayList<>();
    private GstViewModel gstViewModel;
    @Override
    public void initUI() {
        Intent intent = getIntent();
        gstImportAdapter = new GstImportAdapter();
        if (intent!=null) {
            File filePath = null;
            // From Android 10 (Q) on, the content stream is turned into a File by stream2file;
            // older versions resolve the URI to a file path instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    filePath = GstFragment.stream2file(getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("imageUri"))));
                } catch (IOException e) {
                    e.printStackTrace();
                    // After a read failure filePath stays null, so no rows are parsed below.
                    showToast("Failed to read the file");
                }
            } else {
                filePath = new File(FileUtils.getRealPath(getApplicationContext(), Uri.parse(getIntent().getStringExtra("imageUri"))));
            }

            String arra[][] = filePath == null ? null : valus(filePath);


            if (arra != null) {
                // first row is the header
                for (int i = 0; i < arra.length - 1; i++) {
                    String[] arr = arra[i + 1];

                    // Column 0 is the value checked against the GST pattern. Each list gets its
                    // own object built from the same cells.
                    gstImportModals.add(new GstImportModal(arr[0], arr[1], isValidGSTNo(arr[0])));
                    copyGstArrays.add(new GstImportModal(arr[0], arr[1], isValidGSTNo(arr[0])));
                }

                // With no data rows, the empty-state view is shown and the upload button is
                // hidden.
                if (gstImportModals==null || gstImportModals.size()==0){
                    binding.otAvailble.setVisibility(View.VISIBLE);
                    binding.uploadArray.setVisibility(View.GONE);
                }else {
                    binding.uploadArray.setVisibility(View.VISIBLE);
                    binding.supplierRecycler.setVisibility(View.VISIBLE);
                }


                gstImportAdapter.setArrays(gstImportModals, new GstImportAdapter.ShowArray() {
                    @Override
                    public void showError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void finalArray(List<GstImportModal> gstImportModals) {
                        SupplierImportActivity.this.gstImportModals = gstImportModals;
                        copyGstArrays = gstImportModals;
                    }
                });

            }
            gstImportAdapter.notifyDataSetChanged();
        }

        binding.header.tvTitle.setText("Import suppliers");

        binding.header.trailingIconTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.header.ivBack.setOnClickListener(view -> finish());

        binding.importExcel.setOnClickListener(view -> {
            Intent intentPicker = new Intent();
            intentPicker.setType("*/*");
            intentPicker.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intentPicker, "Choose a file"), 1);
        });


        binding.uploadArray.setOnClickListener(view -> {
            WaitingDialog.show(SupplierImportActivity.this);
            binding.uploadArray.setEnabled(false);
            // One-element array counting the rows sent; it ends equal to modals.size().
            int[]value = new int[1];

            if (gstImportModals == null || gstImportModals.size() == 0) {
                WaitingDialog.dismiss();
                binding.uploadArray.setEnabled(true);
                showToast("Import excel file to uplaod");
                return;
            }

            // Only rows with a non-empty name and a valid GST number are uploaded, so the
            // isVaidGst check inside the loop always passes.
            List<GstImportModal> modals = gstImportModals.stream().filter(gstImportModal -> !gstImportModal.getSupplierName().isEmpty() && gstImportModal.isVaidGst()).collect(Collectors.toList());

            for (int position=0;position<modals.size();position++) {

                Log.i("TAG", "Positions " + position);
                value[0]++;
                if (modals.get(position).isVaidGst()) {
                    Supplier supplier = new Supplier();
                    supplier.setSupplierName(modals.get(position).getSupplierName());
                    supplier.setGstin(modals.get(position).getSupplierGstin());
                    // companyId comes from the launching intent and defaults to 0 when absent;
                    // each inserted supplier is also posted to supplierLiveData.
                    gstViewModel.insertSupplier(getIntent().getIntExtra("companyId", 0), supplier);
                    gstViewModel.supplierLiveData.postValue(supplier);
                }


            }

            // Copied to a final local for the delayed lambda. For example, 3 uploaded rows give "3
            // Suppliers added successfully", and 1 row gives the singular text.
            int finalValue = value[0];
            // Runs on the main looper after a fixed 1000 ms delay; until then the button stays
            // disabled and the dialog stays open.
            new Handler().postDelayed(()->{
                showToast(finalValue == 1 ? "1 Supplier added successfully" : finalValue + " Suppliers added successfully");

                // keep only the rows that could not be uploaded
                List<GstImportModal> listFil = copyGstArrays.stream()
                .filter(gstImportModal -> gstImportModal.getSupplierName().isEmpty() || !gstImportModal.isVaidGst())
                .collect(Collectors.toList());

                // The adapter is cleared before changeArray hands it the leftover rows, or closes
                // the screen when there are none.
                gstImportAdapter.clearAll();
                changeArray(listFil);
                WaitingDialog.dismiss();

                // When launched with isFromWebview, the screen returns RESULT_OK and closes even
                // if rejected rows remain.
                if (getIntent().getBooleanExtra("isFromWebview", false)){
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            },1000);
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        binding.supplierRecycler.setLayoutManager(layoutManager);
        binding.supplierRecycler.setAdapter(gstImportAdapter);
    }

    private String getRealPathFromURI(Uri contentURI) {
        String result;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        CursorLoader cursorLoader = new CursorLoader(getApplicationContext(), contentURI, filePathColumn, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    /**
     * Shows the given rows and re-enables upload; an empty list closes the screen instead.
     */
    void changeArray(List<GstImportModal> gstImportModals) {
        binding.uploadArray.setEnabled(true);

        if (gstImportModals.size() == 0) {
            finish();
            return;
        }
        gstImportAdapter.setArrays(gstImportModals, new GstImportAdapter.ShowArray() {
            @Override
            public void showError(String msg) {
                showToast(msg);
            }

            @Override
            public void finalArray(List<GstImportModal> gstImportModals) {
                // Afterwards both fields point at the adapter's list, so later uploads and
                // filtering use the edited rows.
                SupplierImportActivity.this.gstImportModals = gstImportModals;
                copyGstArrays = gstImportModals;
            }
        });
        gstImportAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one used by the importExcel picker; a cancelled pick is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Get the Uri of the selected file
            Uri uri = data.getData();
            String abs = FileUtils.getRealPath(getApplicationContext(), uri);
            File file = new File(abs);
            String arra[][] = valus(file);
            if (arra == null) {
                return;
            }

            // New rows are appended, so picking a second file adds to the rows already listed
            // rather than replacing them.
            for (int i = 0; i < arra.length - 1; i++) {
                String[] arr = arra[i + 1];
                gstImportModals.add(new GstImportModal(arr[0], arr[1], isValidGSTNo(arr[0])));
            }
            // Makes copyGstArrays the same list object, so the post-upload filter sees exactly
            // these rows.
            copyGstArrays = gstImportModals;


            gstImportAdapter.setArrays(gstImportModals, new GstImportAdapter.ShowArray() {
                @Override
                public void showError(String msg) {
                    showToast(msg);
                }

                @Override
                public void finalArray(List<GstImportModal> gstImportModals) {
                    // Unlike the other two callbacks, this one updates only gstImportModals and
                    // leaves copyGstArrays pointing at the earlier list.
                    SupplierImportActivity.this.gstImportModals = gstImportModals;
                }
            });
            gstImportAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Reads the first sheet of a workbook with jxl into a rows-by-columns grid of cell text;
     * returns null when the file can't be opened or parsed.
     */
    public String[][] valus(File excel_path) {
        String[][] data = null;
        Workbook w;
        try {
            w = Workbook.getWorkbook(excel_path);
            Sheet sheet = w.getSheet(0);
            int C = sheet.getColumns();
            int R = sheet.getRows();
            // data array in which we will add all the cell data
            data = new String[R][C];
            for (int row = 0; row < R; row++) {
                for (int col = 0; col < C; col++) {
                    {
                        // jxl's getCell takes the column first, while the grid is indexed by row
                        // first, so data[row][col] mirrors the sheet layout.
                        data[row][col] = sheet.getCell(col, row).getContents();
                    }
                }
            }
            w.close();
        } catch (IOException | BiffException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySupplierImportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The view model is created before initUI, because initUI's upload handler calls it.
        gstViewModel = new ViewModelProvider(this).get(GstViewModel.class);
        initUI();
    }

    /**
     * Returns true only for a full 15-character match: 2 digits, 5 capital letters, 4 digits, a
     * capital letter, one of 1-9 or A-Z, a literal Z, then a digit or capital letter. For example,
     * "22AAAAA0000A1Z5" passes, while lowercase letters or a 14-character value fail.
     */
    public static boolean isValidGSTNo(String str) {
        // Regex to check valid
        // GST (Goods and Services Tax) number
        String regex = "^[0-9]{2}[A-Z]{5}[0-9]{4}" +
                "[A-Z]{1}[1-9A-Z]{1}" +
                "Z[0-9A-Z]{1}$";

        // Compile the ReGex
        Pattern p = Pattern.compile(regex);

        // If the string is null
        // return false
        if (str == null) {
            return false;
        }

        // Pattern class contains matcher() method
        // to find matching between given string
        // and regular expression.
        Matcher m = p.matcher(str);

        // Return if the string
        // matched the ReGex
        return m.matches();
    }

}
