/*
 * Lists companies from GstViewModel in a RecyclerView, with a search box filtering the adapter as
 * the user types. The list loads through UpdateAsync: the query runs on the database write
 * executor, and the rows are filled in on the main thread. Creating or editing opens
 * CreateCompanyActivity with request code 100 or 101, and an OK result re-runs initUI to rebuild
 * and reload the list. Deleting asks for confirmation, then removes the row at once and deletes
 * the record in the background. An ad is loaded unless the session user is a pro user.
 */
package ixbebex.in.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdRequest;

import ixbebex.in.Session.SessionLogin;
import ixbebex.in.activity.CreateCompanyActivity;
import ixbebex.in.adapter.CompanyAdapter;
import ixbebex.in.databinding.FragmentCompanyBinding;
import ixbebex.in.modal.Company;
import ixbebex.in.viewmodel.GstViewModel;

import java.util.ArrayList;
import java.util.List;

public class CompanyFragment extends BaseFragment implements CompanyAdapter.Listener {
    private FragmentCompanyBinding binding;
    private CompanyAdapter companyAdapter;
    private GstViewModel gstViewModel;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCompanyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must exist before initUI runs, because the background load calls into it.
        gstViewModel = new ViewModelProvider(this).get(GstViewModel.class);
        initUI();
    }

    private void initUI() {

        // Request code 100 marks a create; onActivityResult reloads the list on OK.
        binding.bCreate.setOnClickListener(view -> startActivityForResult(new Intent(getActivity(), CreateCompanyActivity.class), 100));

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on every keystroke; returning false leaves the SearchView's default
                // handling in place. The adapter is assigned below, before any typing can happen.
                companyAdapter.getFilter().filter(s);
                return false;
            }
        });

        // The adapter starts from the fragment's companies list, which stays empty; rows arrive
        // through addAll when the load finishes.
        companyAdapter = new CompanyAdapter(getContext(), companies, this, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvCompanies.setLayoutManager(layoutManager);
        binding.rvCompanies.setAdapter(companyAdapter);
        // Each initUI call builds a new adapter and reloads from the database.
        getCompanies();


        // A missing proUser value, or the value "false", counts as a free user: the ad is loaded
        // and shown. A pro user's ad view is hidden.
        if (SessionLogin.getUserPojo().getResults().getOutput().getProUser() != null && !SessionLogin.getUserPojo().getResults().getOutput().getProUser().equals("false")) {
            binding.adView.setVisibility(View.GONE);
        } else {
            setupAd();
            binding.adView.setVisibility(View.VISIBLE);
        }
    }


    void setupAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }


    void getCompanies() {
        // Queued behind the pending database writes, so a company just created or edited is read back.
        new UpdateAsync().executeOnExecutor(ixbebex.in.database.IxbeBexDatabase.databaseWriteExecutor);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(Company company) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("company", company);
    }

    @Override
    public void onDelete(Company company, int position) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle("Do you really want to delete ? ");
        alert.setPositiveButton("Yes", (dialog, which) -> {
            // The record is deleted on AsyncTask's background executor, while the row is removed
            // from the adapter by position at once, without waiting for the delete.
            AsyncTask.execute(() -> gstViewModel.deleteCompany(company.getId()));
            companyAdapter.deleteCompany(position);
            dialog.dismiss();
        });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.show();
    }

    @Override
    public void onEdit(Company company, int position) {
        Intent intent = new Intent(getActivity(), CreateCompanyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("company", company);
        intent.putExtras(bundle);
        // Request code 101 marks an edit; the company travels as a Parcelable under "company".
        startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Re-running initUI resets the listeners, swaps in a fresh adapter, reloads the
            // companies and checks the ad state again.
            initUI();
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            initUI();
        }
    }

    /**
     * Only the initial list handed to the adapter; UpdateAsync has its own field of the same name,
     * which hides this one inside the task.
     */
    ArrayList<Company> companies = new ArrayList<>();

    /**
     * doInBackground runs on the executor given to executeOnExecutor, and onPostExecute runs back
     * on the main thread, where views may be touched.
     */
    class UpdateAsync extends AsyncTask {
        List<Company> companies = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // Kept in the task's field until onPostExecute hands it to the adapter.
            companies = gstViewModel.getCompanies();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The user left the screen while the load ran: its views are gone.
            if (binding == null) return;
            // Clears the old rows first, so a reload doesn't duplicate them. If the query returned
            // null, the list stays empty and neither view's visibility changes.
            companyAdapter.removeAll();
            if (companies != null) {
                if (companies.size() > 0) {
                    binding.noDatafound.setVisibility(View.GONE);
                    binding.rvCompanies.setVisibility(View.VISIBLE);
                    companyAdapter.addAll(companies);

                } else {
                    // An empty result shows the no-data view in place of the list.
                    binding.noDatafound.setVisibility(View.VISIBLE);
                    binding.rvCompanies.setVisibility(View.GONE);

                }
            }
        }
    }
}
