/*
 * Shows companies with their name, initial and GSTIN, and lets the user search them by name or
 * GSTIN. companies holds the rows on screen and companieCopy is the full list that filtering
 * searches; the constructor sets both to the same list object, so until a filter result is
 * published, add, clear and remove through companies also change companieCopy. A row tap calls the
 * Listener's onClick, while the delete and edit icons call onDelete and onEdit with the bound
 * position. isCompany picks whether rows show edit and delete actions or an arrow.
 */
package ixbebex.in.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ixbebex.in.databinding.ItemCompanyBinding;
import ixbebex.in.modal.Company;

import java.util.ArrayList;
import java.util.List;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.ViewHolder> implements Filterable {

    private Context mContext;
    private ArrayList<Company> companies, companieCopy;
    private Listener callBack;
    /**
     * true shows actionView and hides arrowView on each row; false does the opposite.
     */
    boolean isCompany = true;

    public CompanyAdapter(Context context, ArrayList<Company> companies, Listener callBack, boolean isCompany) {
        this.mContext = context;
        this.companies = companies;
        this.callBack = callBack;
        companieCopy = companies;
        this.isCompany = isCompany;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCompanyBinding binding = ItemCompanyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Company company = companies.get(position);
        // The AllCaps filter is set before setText because a TextView also runs its input filters
        // on text set through setText, so the GSTIN shows in upper case.
        holder.itemCompanyBinding.tvGstin.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        holder.itemCompanyBinding.tvName.setText(company.getCompanyName());
        // The first character of the name serves as the initial, e.g. "Acme Ltd" gives "A".
        holder.itemCompanyBinding.tvCompanyName.setText(company.getCompanyName().substring(0, 1));
        holder.itemCompanyBinding.tvGstin.setText(company.getGstin());

        holder.itemCompanyBinding.root.setOnClickListener(view -> callBack.onClick(company));
        holder.itemCompanyBinding.ivDelete.setOnClickListener(view -> callBack.onDelete(company, position));
        holder.itemCompanyBinding.ivEdit.setOnClickListener(view -> callBack.onEdit(company, position));

        // Both branches set both views, so a recycled row never keeps the visibility from a
        // previous bind.
        if (isCompany) {
            holder.itemCompanyBinding.actionView.setVisibility(View.VISIBLE);
            holder.itemCompanyBinding.arrowView.setVisibility(View.GONE);
        } else {
            holder.itemCompanyBinding.actionView.setVisibility(View.GONE);
            holder.itemCompanyBinding.arrowView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    /**
     * Appends to the shown list and redraws all rows; while both fields are one object, the
     * company also joins the search source.
     */
    public void addCompany(Company company) {
        companies.add(company);
        notifyDataSetChanged();
    }

    public ArrayList<Company> getCompanies() {
        return companies;
    }

    /**
     * Empties the shown list in place, which also empties companieCopy while both refer to one
     * list.
     */
    public void removeAll() {
        if (companies != null) {
            companies.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends without calling notifyDataSetChanged, so the caller refreshes the view.
     */
    public void addAll(List<Company> companyList) {
        companies.addAll(companyList);
    }

    /**
     * Removes the row at position from the shown list, then removes that same Company object from
     * companieCopy so a later empty query does not bring it back.
     */
    public void deleteCompany(int position) {
        companieCopy.remove(companies.remove(position));
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // A local result: this runs on a worker thread, and the shown list is swapped in
                // publishResults, on the main thread.
                ArrayList<Company> companies;
                String charString = charSequence.toString();
                // An empty query hands back the full list object itself rather than a copy.
                if (charString.isEmpty()) {
                    companies = companieCopy;
                } else {
                    ArrayList<Company> filteredList = new ArrayList<>();
                    for (Company row : companieCopy) {
                        // A case-insensitive substring test on either field: the query "ab"
                        // matches "Abc Traders" as well as a company whose GSTIN contains "AB".
                        if (row.getCompanyName().toLowerCase().contains(charString.toLowerCase()) || row.getGstin().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    companies = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = companies;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // From here companies may be a separate filtered list, so later add, clear and
                // remove calls change only the shown rows until an empty query makes it
                // companieCopy again.
                companies = (ArrayList<Company>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Callbacks for a tapped row and for its delete and edit icons; the position passed is the one
     * bound to the row.
     */
    public interface Listener {

        void onClick(Company company);

        void onDelete(Company company, int position);

        void onEdit(Company company, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemCompanyBinding itemCompanyBinding;

        public ViewHolder(@NonNull ItemCompanyBinding itemView) {
            super(itemView.getRoot());
            this.itemCompanyBinding = itemView;
        }
    }
}
