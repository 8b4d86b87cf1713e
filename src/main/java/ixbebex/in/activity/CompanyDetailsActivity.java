/*
 * A DialogFragment that lists a company's suppliers. The host must call setInterface with its
 * callbacks, the company and an optional intent before the view is created, because initUI reads
 * them. Without a company, only the back, history and filter controls are wired. Referesh loads
 * the list on the database write executor. New suppliers arrive through supplierLiveData, and a
 * deleted supplier is removed from the adapter first and then from the database. Supplier taps,
 * quick search, add supplier and history results all go back to the host through
 * FragmentsInterface.
 */
package ixbebex.in.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import ixbebex.in.R;
import ixbebex.in.adapter.SupplierAdapter;
import ixbebex.in.databinding.ActivityCompanyDetailsBinding;
import ixbebex.in.modal.Company;
import ixbebex.in.modal.Supplier;
import ixbebex.in.viewmodel.GstViewModel;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailsActivity extends DialogFragment implements SupplierAdapter.Listener {
    private ActivityCompanyDetailsBinding binding;
    private GstViewModel gstViewModel;
    private SupplierAdapter supplierAdapter;
    /**
     * This list is handed to SupplierAdapter. Referesh declares its own suppliers field, which
     * hides this one inside that class.
     */
    ArrayList<Supplier> suppliers = new ArrayList<>();
    private Company company = null;
    FragmentsInterface fragmentsInterface;
    Intent intent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the DialogFragmentTheme style to the dialog.
        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityCompanyDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment and created before initUI(), which uses it for loading and for
        // the supplier observer.
        gstViewModel = new ViewModelProvider(this).get(GstViewModel.class);
        initUI();
    }


    public void initUI() {
        // Both back controls finish the host activity rather than only dismissing the dialog.
        binding.header.ivBack.setOnClickListener(view -> {
            getActivity().finish();

        });

        binding.header.trailingIconTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        binding.header.ivSearch1.setVisibility(View.VISIBLE);
        binding.header.ivSearch1.setOnClickListener(view -> {
            // Opens Gst2aHistory with request code 100. Its result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(new Intent(getActivity(), Gst2aHistory.class), 100);
        });


        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false leaves SearchView's default submit behaviour in place. Filtering
                // happens on every text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // supplierAdapter is created only when a company is set; without one there is no
                // list to filter.
                if (supplierAdapter != null)
                    supplierAdapter.getFilter().filter(newText);
                return false;
            }

        });
        if (company != null) {
            if (intent != null) {
                // When the host was opened from a history search, the search opens at once with
                // the intent's extras, not as a quick search.
                if (intent.getBooleanExtra("isHistorySearch", false))
                    fragmentsInterface.showSearch(intent.getStringExtra("gstin"), intent.getStringExtra("supplierName"), intent.getStringExtra("year"),
                            intent.getStringExtra("months"), intent.getStringExtra("returnPeriod"), intent.getStringExtra("type"), false);
            }
            binding.header.tvTitle.setText(company.getCompanyName());

            binding.bAddSupplier.setOnClickListener(view -> {
                fragmentsInterface.showGstnSearch(false);
            });

            supplierAdapter = new SupplierAdapter(getActivity(), suppliers, this);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            binding.rvSuppliers.setLayoutManager(llm);
            binding.rvSuppliers.setAdapter(supplierAdapter);
            refresh();


            // After a supplier is consumed, the value is reset to null. LiveData re-delivers its
            // last value to an observer that becomes active again, and the null check skips that
            // value, so the same supplier is not added twice.
            gstViewModel.supplierLiveData.observe(this, supplier -> {
                if (supplier != null) {
                    gstViewModel.supplierLiveData.postValue(null);
                    supplierAdapter.addSupplier(supplier);
                }
            });

            binding.quickSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A quick search starts with every field empty and the quick-search flag set.
                    fragmentsInterface.showSearch("", "", "", "", "", "", true);
                }
            });

        }
    }


    void refresh() {
        // Queued behind the pending database writes, so a supplier just added is read back.
        new Referesh().executeOnExecutor(ixbebex.in.database.IxbeBexDatabase.databaseWriteExecutor);

    }

    /**
     * doInBackground reads the company's suppliers on the executor. onPostExecute runs on the main
     * thread and shows either the list or the empty screen. A null result leaves both views
     * unchanged.
     */
    class Referesh extends AsyncTask {

        List<Supplier> suppliers = null;

        @Override
        protected Object doInBackground(Object[] objects) {
            suppliers = gstViewModel.getSuppliers(company.getId());
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if (suppliers != null) {
                if (suppliers.size() > 0) {
                    binding.rvSuppliers.setVisibility(View.VISIBLE);
                    binding.noDataScreen.setVisibility(View.GONE);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            supplierAdapter.addAll(suppliers);

                        }
                    });
                } else {
                    binding.rvSuppliers.setVisibility(View.GONE);
                    binding.noDataScreen.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(Supplier supplier) {
        String gstin = supplier.getGstin();
        String supplierName = supplier.getSupplierName();
        fragmentsInterface.showSearch(gstin, supplierName, "", "", "", "", false);
    }

    @Override
    public void onDelete(Supplier supplier) {
        // Asks for confirmation first. On Yes, the supplier is removed from the adapter so the
        // list updates at once, then deleted in the background.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle("Do you really want to delete ? ")
                .setPositiveButton("Yes", (dialog, which) -> {
                    supplierAdapter.removeSupplier(supplier);
                    new DeleteSupplier().execute(supplier);
                    dialog.dismiss();
                }).setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        alertDialog.show();

    }


    class DeleteSupplier extends AsyncTask<Supplier, String, String> {
        @Override
        protected String doInBackground(Supplier... supplier) {
            gstViewModel.deleteSupplier(supplier[0]);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before the background delete, refreshing the
            // list after the removal.
            supplierAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Must be called before onViewCreated. Referesh and onActivityResult read the company, and
     * initUI reads the intent.
     */
    public void setInterface(FragmentsInterface fragmentsInterface, Company company, Intent intent) {
        this.company = company;
        this.fragmentsInterface = fragmentsInterface;
        this.intent = intent;
    }

    /**
     * Implemented by the host, which opens the search screens and receives forwarded results.
     */
    public interface FragmentsInterface {
        void showSearch(String gstin, String supplierName, String year, String months, String returnPeriod, String type, boolean isQuickSearch);

        void showGstnSearch(boolean isQuickSearch);

        void sendData(Intent intent);
    }


    /**
     * Handles the Gst2aHistory result. Neither requestCode nor resultCode is checked; only the
     * extras decide what happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && company != null) {
            // A result whose "userName" matches this company's GSTIN is searched here. Any other
            // result is forwarded to the host with its extras copied into a new intent. Without a
            // company (no setInterface) there is no host to search or forward to.
            if (company.getGstin().equals(data.getStringExtra("userName"))) {
                fragmentsInterface.showSearch(data.getStringExtra("gstin"), data.getStringExtra("supplierName"), data.getStringExtra("year"),
                        data.getStringExtra("months"), data.getStringExtra("returnPeriod"), data.getStringExtra("type"), false);
            } else {
                // The extras are copied into a new intent for the host.
                Intent intent = new Intent();
                intent.putExtras(data.getExtras());
                fragmentsInterface.sendData(intent);
            }
        }
    }


    /**
     * A short toast using the host activity as its context.
     */
    void showToast(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }
}
